/*
 * Provides the argument-conversion setup for the length-hint builtin as a single shared provider.
 * Its createCastNode gives the argument at index 1 an index-conversion node and leaves every other
 * index to the base provider.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.IndexConversionNode;

public class OperatorModuleBuiltinsClinicProviders {

    public static final class LengthHintNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final LengthHintNodeClinicProviderGen INSTANCE = new LengthHintNodeClinicProviderGen();

        private LengthHintNodeClinicProviderGen() {
            super(1, 3, 1, 1, 2);
        }

        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Only index 1 gets a special cast. For every other index, the base class decides what
            // conversion node, if any, is used.
            if (argIndex == 1) {
                return IndexConversionNode.create(0, false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
}
