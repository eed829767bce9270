/*
 * Supplies argument conversion for the shm_unlink and shm_open builtins. Each singleton provider
 * maps an argument index to a converter node: the name argument becomes a TruffleString labelled
 * with the builtin's name, and shm_open converts its next two arguments to Java ints. Indices
 * without a case fall back to the base provider.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class PosixShMemModuleBuiltinsClinicProviders {

    public static final class ShmUnlinkNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final ShmUnlinkNodeClinicProviderGen INSTANCE = new ShmUnlinkNodeClinicProviderGen();

        private ShmUnlinkNodeClinicProviderGen() {
            super(0, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            if (argIndex == 0) {
                // The string given is the builtin's name, which the converter receives alongside
                // the argument.
                return TruffleStringConverterNode.create("shm_unlink");
            }
            return super.createCastNode(argIndex, builtin);
        }
    }

    public static final class ShmOpenNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final ShmOpenNodeClinicProviderGen INSTANCE = new ShmOpenNodeClinicProviderGen();

        private ShmOpenNodeClinicProviderGen() {
            super(0, 6, 0, 0, 7);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Index 0 is the name, index 1 an int with no default, index 2 an int with a default;
            // for example, index 3 falls through to the base provider.
            switch (argIndex) {
                case 0:
                    return TruffleStringConverterNode.create("shm_open");
                case 1:
                    // Unlike index 2, no default value is passed here, so this argument has none
                    // in this converter.
                    return JavaIntConversionNode.create(false);
                case 2:
                    // default mode 0777
                    return JavaIntConversionNode.create(511, false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
}
