/*
 * Supplies argument conversion for four msvcrt builtins, one nested provider per builtin. Each
 * provider is a singleton with a private constructor and passes a fixed set of values to
 * ArgumentClinicProvider. Its createCastNode picks a Java int or long conversion node for each
 * positional argument index and sends any other index to the base class. The int and long types
 * chosen here match the Integer and Long checks in the node classes that receive the converted
 * arguments.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaLongConversionNode;

public class MsvcrtModuleBuiltinsClinicProviders {

    /**
     * Converts argument 0 to long and argument 1 to int, the same order that OpenOsfHandleNodeGen
     * tests with Long and then Integer.
     */
    public static final class OpenOsfHandleNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final OpenOsfHandleNodeClinicProviderGen INSTANCE = new OpenOsfHandleNodeClinicProviderGen();

        private OpenOsfHandleNodeClinicProviderGen() {
            super(0x00000000, 0x00000003, 0x00000000, 0x00000000, 0x00000003);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode node) {
            switch (idx) {
                case 0x00000000: {
                    return JavaLongConversionNode.create(false);
                }
                case 0x00000001: {
                    return JavaIntConversionNode.create(false);
                }
            }
            // Any index other than 0 or 1 gets the base provider's default cast node, so only the
            // two declared positions are converted to Java primitives.
            return super.createCastNode(idx, node);
        }
    }

    /**
     * Converts three arguments: int, int, then long. This matches LockingNodeGen's Integer,
     * Integer, Long checks, and a mismatch would send every call to its specializing path, which
     * then throws.
     */
    public static final class LockingNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final LockingNodeClinicProviderGen INSTANCE = new LockingNodeClinicProviderGen();

        private LockingNodeClinicProviderGen() {
            super(0x00000000, 0x00000007, 0x00000000, 0x00000000, 0x00000007);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode node) {
            switch (idx) {
                case 0x00000000: {
                    return JavaIntConversionNode.create(false);
                }
                case 0x00000001: {
                    return JavaIntConversionNode.create(false);
                }
                case 0x00000002: {
                    return JavaLongConversionNode.create(false);
                }
            }
            return super.createCastNode(idx, node);
        }
    }

    /**
     * Converts a single argument to int, the only type GetOsfHandleNodeGen accepts before it
     * throws UnsupportedSpecializationException.
     */
    public static final class GetOsfHandleNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final GetOsfHandleNodeClinicProviderGen INSTANCE = new GetOsfHandleNodeClinicProviderGen();

        private GetOsfHandleNodeClinicProviderGen() {
            super(0x00000000, 0x00000001, 0x00000000, 0x00000000, 0x00000001);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode node) {
            switch (idx) {
                case 0x00000000: {
                    return JavaIntConversionNode.create(false);
                }
            }
            return super.createCastNode(idx, node);
        }
    }

    /**
     * Converts both arguments to int. SetModeNodeGen tests both for Integer and has no
     * specializing fallback, so any other boxed type there ends in
     * UnsupportedSpecializationException.
     */
    public static final class SetModeNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final SetModeNodeClinicProviderGen INSTANCE = new SetModeNodeClinicProviderGen();

        private SetModeNodeClinicProviderGen() {
            super(0x00000000, 0x00000003, 0x00000000, 0x00000000, 0x00000003);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode node) {
            switch (idx) {
                case 0x00000000: {
                    return JavaIntConversionNode.create(false);
                }
                case 0x00000001: {
                    return JavaIntConversionNode.create(false);
                }
            }
            return super.createCastNode(idx, node);
        }
    }
}
