/*
 * Supplies argument conversion for the batched builtin: argument 2 becomes a Java int and argument
 * 3 a Java boolean, while other positions keep the base provider's casts.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;

public class BatchedBuiltinsClinicProviders {

    public static final class BatchedNodeClinicProviderGen extends ArgumentClinicProvider {

        /**
         * Shared singleton; the private constructor stops other instances.
         */
        public static final BatchedNodeClinicProviderGen INSTANCE = new BatchedNodeClinicProviderGen();

        private BatchedNodeClinicProviderGen() {
            super(11, 7, 3, 3, 12);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Indexes 0, 1 and any above 3 fall through to the default case.
            switch (argIndex) {
                case 2:
                    return JavaIntConversionNode.create(false);
                case 3:
                    return JavaBooleanConverterNode.create(false, false);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }

    }
}
