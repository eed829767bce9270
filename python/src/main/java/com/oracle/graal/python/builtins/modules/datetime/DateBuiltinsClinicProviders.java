/*
 * Sets up argument conversion for the date builtins. Each nested provider is a single shared
 * instance whose constructor passes fixed values to ArgumentClinicProvider, and whose
 * createCastNode chooses a conversion node for each argument index. strftime and __format__ turn
 * argument 1 into a TruffleString. fromordinal turns argument 1 into a Java long, and
 * fromisocalendar turns arguments 1 through 3 into Java longs. Every other index is handed to the
 * base provider.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaLongConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class DateBuiltinsClinicProviders {
    
    public static final class StrFTimeNodeClinicProviderGen extends ArgumentClinicProvider {
        /**
         * This is the one shared instance, since the private constructor below blocks any other;
         * callers reach the provider through INSTANCE.
         */
        public static final StrFTimeNodeClinicProviderGen INSTANCE = new StrFTimeNodeClinicProviderGen();
    
        private StrFTimeNodeClinicProviderGen() {
            // The five values go to the base provider unchanged; the four providers here differ
            // only in these values and in which indexes they cast.
            super(1, 1, 1, 1, 2);
        }
        @Override
        public ArgumentCastNode createCastNode(int index, PythonBuiltinBaseNode builtin) {
            switch (index) {
                case 1:
                    {
                        // The converter is given the builtin's name, "strftime", and casts the
                        // value at index 1 to a TruffleString before the builtin body runs.
                        return TruffleStringConverterNode.create("strftime");
                    }
                default:
                    {
                        // Index 0 and any index above 1 fall back to the base provider's cast
                        // node.
                        return super.createCastNode(index, builtin);
                    }
            }
        }
    }
    
    public static final class FormatNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FormatNodeClinicProviderGen INSTANCE = new FormatNodeClinicProviderGen();
    
        private FormatNodeClinicProviderGen() {
            super(1, 1, 1, 1, 2);
        }
        @Override
        public ArgumentCastNode createCastNode(int index, PythonBuiltinBaseNode builtin) {
            switch (index) {
                case 1:
                    {
                        // This has the same shape as strftime, but the converter is labelled
                        // "__format__".
                        return TruffleStringConverterNode.create("__format__");
                    }
                default:
                    {
                        return super.createCastNode(index, builtin);
                    }
            }
        }
    }
    
    public static final class FromOrdinalNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FromOrdinalNodeClinicProviderGen INSTANCE = new FromOrdinalNodeClinicProviderGen();
    
        private FromOrdinalNodeClinicProviderGen() {
            super(1, 3, 1, 1, 2);
        }
        @Override
        public ArgumentCastNode createCastNode(int index, PythonBuiltinBaseNode builtin) {
            switch (index) {
                case 1:
                    {
                        // The argument at index 1 is cast to a Java long; every long conversion in
                        // this file passes the same flag value, false.
                        return JavaLongConversionNode.create(false);
                    }
                default:
                    {
                        return super.createCastNode(index, builtin);
                    }
            }
        }
    }
    
    public static final class FromIsoCalendarNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final FromIsoCalendarNodeClinicProviderGen INSTANCE = new FromIsoCalendarNodeClinicProviderGen();
    
        private FromIsoCalendarNodeClinicProviderGen() {
            super(1, 15, 1, 1, 14);
        }
        @Override
        public ArgumentCastNode createCastNode(int index, PythonBuiltinBaseNode builtin) {
            switch (index) {
                case 1:
                    {
                        // Indexes 1, 2 and 3 each get their own long conversion node, and index 0
                        // or any higher index uses the default branch below.
                        return JavaLongConversionNode.create(false);
                    }
                case 2:
                    {
                        return JavaLongConversionNode.create(false);
                    }
                case 3:
                    {
                        return JavaLongConversionNode.create(false);
                    }
                default:
                    {
                        return super.createCastNode(index, builtin);
                    }
            }
        }
    }
}
