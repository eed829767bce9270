/*
 * Tells the argument clinic how to convert each argument of four marshal builtins. Each provider
 * is a single shared INSTANCE whose constructor passes fixed configuration to
 * ArgumentClinicProvider. Its createCastNode picks a conversion node by argument position.
 * Positions without a special conversion, including every index past the listed cases, return the
 * base class's cast node.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ReadableBufferConversionNode;

public class MarshalModuleBuiltinsClinicProviders {

    public static final class DumpNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final DumpNodeClinicProviderGen INSTANCE = new DumpNodeClinicProviderGen();
        private DumpNodeClinicProviderGen() {
            // Only indices 2 and 3 get their own conversions. Cases 0, 1 and 4 through 10 return
            // exactly what the default branch returns, so changing one position means editing only
            // its case.
            super(11, 7, 3, 3, 12);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return super.createCastNode(argIndex, builtin);
                case 1: return super.createCastNode(argIndex, builtin);
                // Index 2 becomes a Java int through a JavaIntConversionNode built with 5 and
                // false; the dumps provider uses the same settings at its index 1.
                case 2: return JavaIntConversionNode.create(5, false);
                // Index 3 is converted to a Java boolean. All four providers build their boolean
                // converter with the same (false, true) settings.
                case 3: return JavaBooleanConverterNode.create(false, true);
                case 4: return super.createCastNode(argIndex, builtin);
                case 5: return super.createCastNode(argIndex, builtin);
                case 6: return super.createCastNode(argIndex, builtin);
                case 7: return super.createCastNode(argIndex, builtin);
                case 8: return super.createCastNode(argIndex, builtin);
                case 9: return super.createCastNode(argIndex, builtin);
                case 10: return super.createCastNode(argIndex, builtin);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class LoadsNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final LoadsNodeClinicProviderGen INSTANCE = new LoadsNodeClinicProviderGen();
        private LoadsNodeClinicProviderGen() {
            super(2, 0, 0, 0, 3);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Index 0 goes through ReadableBufferConversionNode instead of the default cast.
                // It is the only buffer conversion among these providers.
                case 0: return ReadableBufferConversionNode.create(false);
                case 1: return JavaBooleanConverterNode.create(false, true);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class LoadNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final LoadNodeClinicProviderGen INSTANCE = new LoadNodeClinicProviderGen();
        private LoadNodeClinicProviderGen() {
            // Only index 1 differs from the default; index 0, index 2 and anything higher use the
            // base cast.
            super(3, 1, 1, 1, 2);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return super.createCastNode(argIndex, builtin);
                case 1: return JavaBooleanConverterNode.create(false, true);
                case 2: return super.createCastNode(argIndex, builtin);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class DumpsNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final DumpsNodeClinicProviderGen INSTANCE = new DumpsNodeClinicProviderGen();
        private DumpsNodeClinicProviderGen() {
            super(5, 3, 1, 1, 6);
        }
        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 0: return super.createCastNode(argIndex, builtin);
                // Dumps has the int and boolean conversions at indices 1 and 2, one position
                // earlier than dump, whose indices 0 and 1 both fall to the default cast.
                case 1: return JavaIntConversionNode.create(5, false);
                case 2: return JavaBooleanConverterNode.create(false, true);
                case 3: return super.createCastNode(argIndex, builtin);
                case 4: return super.createCastNode(argIndex, builtin);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }
}
