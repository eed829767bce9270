/*
 * Supplies argument-conversion providers for four datetime builtins, each held in a singleton
 * INSTANCE behind a private constructor. Each createCastNode picks a converter by positional
 * index. The strptime and strftime providers turn their text arguments into TruffleString, while
 * the iso-calendar and ordinal providers use JavaLongConversionNode. Index 0 and every index not
 * listed fall back to the base ArgumentClinicProvider default.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaLongConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class DateTimeBuiltinsClinicProviders {
    public static final class StrPTimeNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final StrPTimeNodeClinicProviderGen INSTANCE = new StrPTimeNodeClinicProviderGen();

        private StrPTimeNodeClinicProviderGen() {
            // The five values go to ArgumentClinicProvider unchanged; the providers below differ
            // in these values and in which indices they override.
            super(1, 1, 1, 1, 6);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Indices 1 and 2 both become TruffleString converters tagged with the builtin name
            // "strptime"; index 0 and any index above 2 take the base default.
            switch (argIndex) {
                case 1:
                    return TruffleStringConverterNode.create("strptime");
                case 2:
                    return TruffleStringConverterNode.create("strptime");
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class StrFTimeNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final StrFTimeNodeClinicProviderGen INSTANCE = new StrFTimeNodeClinicProviderGen();

        private StrFTimeNodeClinicProviderGen() {
            super(1, 1, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Only index 1 is converted here, with the name "strftime"; every other index, 0
            // included, uses the base default.
            if (argIndex == 1) {
                return TruffleStringConverterNode.create("strftime");
            }
            return super.createCastNode(argIndex, builtin);
        }
    }

    public static final class FromIsoCalendarNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FromIsoCalendarNodeClinicProviderGen INSTANCE = new FromIsoCalendarNodeClinicProviderGen();

        private FromIsoCalendarNodeClinicProviderGen() {
            super(1, 15, 1, 1, 14);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Indices 1, 2 and 3 each get their own JavaLongConversionNode built with false, so
            // one converter is never shared between arguments.
            switch (argIndex) {
                case 1:
                    return JavaLongConversionNode.create(false);
                case 2:
                    return JavaLongConversionNode.create(false);
                case 3:
                    return JavaLongConversionNode.create(false);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class FromOrdinalNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FromOrdinalNodeClinicProviderGen INSTANCE = new FromOrdinalNodeClinicProviderGen();

        private FromOrdinalNodeClinicProviderGen() {
            super(1, 3, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Index 1 alone gets a JavaLongConversionNode built with false, and all other indices
            // defer to the base class.
            if (argIndex == 1) {
                return JavaLongConversionNode.create(false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
}
