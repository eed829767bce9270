/*
 * Argument-clinic descriptions for two time builtins, strftime and __format__. Each provider is a
 * singleton whose constructor passes fixed arity settings to ArgumentClinicProvider. Its
 * createCastNode converts the argument at index 1 to a TruffleString, naming the builtin for that
 * converter; every other index uses the inherited default cast.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class TimeBuiltinsClinicProviders {

    public static final class StrFTimeNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final StrFTimeNodeClinicProviderGen INSTANCE = new StrFTimeNodeClinicProviderGen();

        private StrFTimeNodeClinicProviderGen() {
            super(1, 1, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Only index 1 gets the string conversion; argIndex 0, for example, falls through to
            // super.createCastNode.
            if (argIndex == 1) {
                return TruffleStringConverterNode.create("strftime");
            }
            return super.createCastNode(argIndex, builtin);
        }
    }

    public static final class FormatNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final FormatNodeClinicProviderGen INSTANCE = new FormatNodeClinicProviderGen();

        private FormatNodeClinicProviderGen() {
            super(1, 1, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Same rule as the strftime provider, differing only in the builtin name handed to the
            // converter.
            if (argIndex == 1) {
                return TruffleStringConverterNode.create("__format__");
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
}
