/*
 * Describes argument conversion for thirteen math builtins. Each provider is one shared INSTANCE
 * whose constructor passes fixed configuration to ArgumentClinicProvider, and whose createCastNode
 * maps an argument index to the node that converts it. Most listed indices turn the argument into
 * a Java double through JavaDoubleConversionNode with the flag false, so those positions reach the
 * builtin as doubles. Every index not listed falls back to the base class's cast node.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.DefaultValueNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaDoubleConversionNode;

public class MathModuleBuiltinsClinicProviders {

    public static final class ModfNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final ModfNodeClinicProviderGen INSTANCE = new ModfNodeClinicProviderGen();
        private ModfNodeClinicProviderGen() {
            // A single-argument mapping: index 0 is the only position converted to a double, and
            // any other index goes to the base cast.
            super(0, 0, 0, 1, 1);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class PowNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final PowNodeClinicProviderGen INSTANCE = new PowNodeClinicProviderGen();
        private PowNodeClinicProviderGen() {
            // Pow converts two arguments to doubles, and a third or later index, if asked for,
            // falls back to the base cast.
            super(0, 0, 0, 3, 3);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class Atan2NodeClinicProviderGen extends ArgumentClinicProvider {
        public static final Atan2NodeClinicProviderGen INSTANCE = new Atan2NodeClinicProviderGen();
        private Atan2NodeClinicProviderGen() {
            // Same mapping as pow and fmod. Each call to createCastNode builds a new conversion
            // node, so indices 0 and 1 never share a node.
            super(0, 0, 0, 3, 3);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class FmodNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FmodNodeClinicProviderGen INSTANCE = new FmodNodeClinicProviderGen();
        private FmodNodeClinicProviderGen() {
            // Two double conversions again, at indices 0 and 1.
            super(0, 0, 0, 3, 3);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class NextAfterNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final NextAfterNodeClinicProviderGen INSTANCE = new NextAfterNodeClinicProviderGen();
        private NextAfterNodeClinicProviderGen() {
            // Unlike the two-argument providers, this one also maps index 2, which goes to
            // DefaultValueNode instead of a double conversion. Only the first two positions are
            // turned into doubles.
            super(4, 4, 4, 7, 7);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                // Index 2 is not converted to a number; it goes through a DefaultValueNode built
                // with PNone.NONE and true.
                case 2: return DefaultValueNode.create(PNone.NONE, true);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class RemainderNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final RemainderNodeClinicProviderGen INSTANCE = new RemainderNodeClinicProviderGen();
        private RemainderNodeClinicProviderGen() {
            // Two doubles, as in pow. The builtin receives converted doubles at these positions
            // rather than the objects the caller passed.
            super(0, 0, 0, 3, 3);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class LdexpNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final LdexpNodeClinicProviderGen INSTANCE = new LdexpNodeClinicProviderGen();
        private LdexpNodeClinicProviderGen() {
            // Only the first argument becomes a double. Index 1 goes to the base cast in both its
            // explicit case and the default, so this provider applies no special conversion to it.
            super(2, 2, 2, 3, 1);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return super.createCastNode(argIndex, builtin);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class IsCloseNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final IsCloseNodeClinicProviderGen INSTANCE = new IsCloseNodeClinicProviderGen();
        private IsCloseNodeClinicProviderGen() {
            // Four indices are mapped, which is the most of any provider in this group.
            super(0, 0, 0, 15, 15);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                // Indices 2 and 3 use the overload that also takes a double, here 1e-09 and then
                // 0.0, while indices 0 and 1 use the plain one-argument form.
                case 2: return JavaDoubleConversionNode.create(1e-09, false);
                case 3: return JavaDoubleConversionNode.create(0.0, false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class FmaNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FmaNodeClinicProviderGen INSTANCE = new FmaNodeClinicProviderGen();
        private FmaNodeClinicProviderGen() {
            // Three plain double conversions, at indices 0, 1 and 2; a fourth index would fall to
            // the base cast.
            super(0, 0, 0, 7, 7);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                case 2: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class UlpNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final UlpNodeClinicProviderGen INSTANCE = new UlpNodeClinicProviderGen();
        private UlpNodeClinicProviderGen() {
            // Same single conversion as modf: index 0 to a double, everything else to the base
            // cast.
            super(0, 0, 0, 1, 1);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class FrexpNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FrexpNodeClinicProviderGen INSTANCE = new FrexpNodeClinicProviderGen();
        private FrexpNodeClinicProviderGen() {
            // Index 0 alone is converted to a double here as well.
            super(0, 0, 0, 1, 1);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class FabsNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FabsNodeClinicProviderGen INSTANCE = new FabsNodeClinicProviderGen();
        private FabsNodeClinicProviderGen() {
            // One double at index 0; no other position is mapped.
            super(0, 0, 0, 1, 1);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class CopySignNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final CopySignNodeClinicProviderGen INSTANCE = new CopySignNodeClinicProviderGen();
        private CopySignNodeClinicProviderGen() {
            // Indices 0 and 1 each become a double. Nothing beyond position 1 is mapped, so any
            // later index uses the base cast.
            super(0, 0, 0, 3, 3);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return JavaDoubleConversionNode.create(false);
                case 1: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }
}
