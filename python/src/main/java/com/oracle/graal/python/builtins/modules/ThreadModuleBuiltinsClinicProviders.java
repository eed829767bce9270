package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;

/**
 * Holds argument-clinic providers for two thread builtins, and each provider is a singleton
 * reached through INSTANCE. ArgumentClinicProvider asks createCastNode for a conversion node per
 * argument index. An index listed in the switch gets its own converter, and any other index gets
 * the superclass default.
 */
public class ThreadModuleBuiltinsClinicProviders {
    public static final class InterruptMainThreadNodeClinicProviderGen extends ArgumentClinicProvider {
        /**
         * Shared instance, and the private constructor keeps it the only one.
         */
        public static final InterruptMainThreadNodeClinicProviderGen INSTANCE = new InterruptMainThreadNodeClinicProviderGen();

        private InterruptMainThreadNodeClinicProviderGen() {
            super(0, 1, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Only index 0 is converted, to a Java int via JavaIntConversionNode with arguments 2
            // and false. For example, index 1 goes to the default.
            switch (idx) {
                case 0:
                    return JavaIntConversionNode.create(2, false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class StartJoinableThreadNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final StartJoinableThreadNodeClinicProviderGen INSTANCE = new StartJoinableThreadNodeClinicProviderGen();

        private StartJoinableThreadNodeClinicProviderGen() {
            super(7, 3, 3, 3, 4);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Only index 2 becomes a Java boolean, through JavaBooleanConverterNode.create(true,
            // true). Indices 0, 1 and 3 onward use the superclass cast.
            switch (idx) {
                case 2:
                    return JavaBooleanConverterNode.create(true, true);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }
}
