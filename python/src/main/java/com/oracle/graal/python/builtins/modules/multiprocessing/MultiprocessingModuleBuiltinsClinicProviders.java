/*
 * Supplies the argument conversions for three multiprocessing builtins. Each nested provider is a
 * single shared object reached through INSTANCE, and the argument clinic asks it, one argument
 * index at a time, for the node that converts that Python argument before the builtin body runs.
 * Any index a provider does not list falls through to ArgumentClinicProvider's default cast node.
 */
package com.oracle.graal.python.builtins.modules.multiprocessing;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ReadableBufferConversionNode;

public class MultiprocessingModuleBuiltinsClinicProviders {

    /**
     * Converts the first two arguments to Java ints. For n = 2 or higher the switch takes the
     * default branch and defers to the superclass.
     */
    public static final class RecvClinicProviderGen extends ArgumentClinicProvider {

        public static final RecvClinicProviderGen INSTANCE = new RecvClinicProviderGen();

        private RecvClinicProviderGen() {
            // The constructor is private, so INSTANCE is the only object of this class. The values
            // handed to the superclass are fixed for this builtin.
            super(0, 3, 0, 0, 3);
        }

        @Override
        public ArgumentCastNode createCastNode(int n, PythonBuiltinBaseNode builtinBaseNode) {
            return switch(n) {
            case 0 -> JavaIntConversionNode.create(false);
            case 1 -> JavaIntConversionNode.create(false);
            default -> super.createCastNode(n, builtinBaseNode);
            };
        }
    }

    /**
     * Index 0 becomes a Java int and index 1 goes through ReadableBufferConversionNode, so the
     * builtin gets the converted buffer value rather than the raw argument.
     */
    public static final class SendClinicProviderGen extends ArgumentClinicProvider {

        public static final SendClinicProviderGen INSTANCE = new SendClinicProviderGen();

        private SendClinicProviderGen() {
            super(0, 1, 0, 0, 3);
        }

        @Override
        public ArgumentCastNode createCastNode(int n, PythonBuiltinBaseNode builtinBaseNode) {
            return switch(n) {
            case 0 -> JavaIntConversionNode.create(false);
            case 1 -> ReadableBufferConversionNode.create(false);
            default -> super.createCastNode(n, builtinBaseNode);
            };
        }
    }

    /**
     * Only index 0 is converted, to a Java int; every other index uses the default.
     */
    public static final class CloseSocketClinicProviderGen extends ArgumentClinicProvider {

        public static final CloseSocketClinicProviderGen INSTANCE = new CloseSocketClinicProviderGen();

        private CloseSocketClinicProviderGen() {
            super(0, 1, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int n, PythonBuiltinBaseNode builtinBaseNode) {
            return switch(n) {
            case 0 -> JavaIntConversionNode.create(false);
            default -> super.createCastNode(n, builtinBaseNode);
            };
        }
    }


}
