/*
 * Gives two polyglot module builtins their argument conversion. Each provider is a singleton that
 * returns a Java boolean converter for one argument index and leaves every other index to the base
 * ArgumentClinicProvider.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;

public class PolyglotModuleBuiltinsClinicProviders {

    public static final class EnterForeignCriticalRegionNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final EnterForeignCriticalRegionNodeClinicProviderGen INSTANCE = new EnterForeignCriticalRegionNodeClinicProviderGen();

        private EnterForeignCriticalRegionNodeClinicProviderGen() {
            super(1, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            if (argIndex == 0) {
                // The first argument becomes a Java boolean, with false passed as the converter's
                // value.
                return JavaBooleanConverterNode.create(false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }

    public static final class RegisterInteropTypeNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final RegisterInteropTypeNodeClinicProviderGen INSTANCE = new RegisterInteropTypeNodeClinicProviderGen();

        private RegisterInteropTypeNodeClinicProviderGen() {
            super(7, 3, 3, 3, 4);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Only argument 2 is converted here; for example, indices 0, 1 and 3 all go to the
            // base provider.
            if (argIndex == 2) {
                return JavaBooleanConverterNode.create(true, false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }

}
