/*
 * Argument conversion for two hashlib builtins, new and pbkdf2_hmac: each provider is a singleton
 * that passes five int settings to the ArgumentClinicProvider constructor and, in createCastNode,
 * picks a converter by argument index. Any index not listed is handed to the base class.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaLongConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ReadableBufferConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class HashlibModuleBuiltinsClinicProviders {

    public static final class NewNodeClinicProviderGen extends ArgumentClinicProvider {

        /**
         * A single shared instance; the constructor is private.
         */
        public static final NewNodeClinicProviderGen INSTANCE = new NewNodeClinicProviderGen();

        private NewNodeClinicProviderGen() {
            super(14, 10, 10, 10, 5);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Argument 0 becomes a TruffleString; the converter is given the builtin's name.
                case 0:
                    return TruffleStringConverterNode.create("new");
                // Argument 2 becomes a Java boolean; argument 1 falls to the default branch and
                // gets no converter from this switch.
                case 2:
                    return JavaBooleanConverterNode.create(false, true);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }

    }

    public static final class Pbkdf2HmacNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final Pbkdf2HmacNodeClinicProviderGen INSTANCE = new Pbkdf2HmacNodeClinicProviderGen();

        private Pbkdf2HmacNodeClinicProviderGen() {
            super(16, 24, 16, 16, 15);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Argument 0 is converted to a TruffleString, tagged with this builtin's name.
                case 0:
                    return TruffleStringConverterNode.create("pbkdf2_hmac");
                // Arguments 1 and 2 are both read as readable buffers, with the same flag.
                case 1:
                    return ReadableBufferConversionNode.create(false);
                case 2:
                    return ReadableBufferConversionNode.create(false);
                // Argument 3 becomes a Java long; index 4 and up use the base class's cast node.
                case 3:
                    return JavaLongConversionNode.create(false);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }

    }
}
