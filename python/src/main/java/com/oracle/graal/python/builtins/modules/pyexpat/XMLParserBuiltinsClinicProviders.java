/*
 * Supplies argument-conversion setup for six XML parser builtins, with one singleton provider per
 * builtin. Each provider passes a fixed set of numbers to the ArgumentClinicProvider constructor
 * and overrides createCastNode, which is asked once per argument index. One index gets a specific
 * converter to a Java boolean, int, double or TruffleString, and every other index is handed back
 * to the base provider. Because INSTANCE is the only object and the constructors are private, the
 * configuration is the same for every call.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaDoubleConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class XMLParserBuiltinsClinicProviders {
    public static final class UseForeignDTDNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final UseForeignDTDNodeClinicProviderGen INSTANCE = new UseForeignDTDNodeClinicProviderGen();

        private UseForeignDTDNodeClinicProviderGen() {
            super(3, 1, 1 , 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Only index 1 gets a boolean converter; index 0 and any higher index fall back to
            // super.createCastNode.
            switch (argIndex) {
                case 1: return JavaBooleanConverterNode.create(false, true);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class SetBaseNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final SetBaseNodeClinicProviderGen INSTANCE = new SetBaseNodeClinicProviderGen();

        private SetBaseNodeClinicProviderGen() {
            super(1, 1, 1 , 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Only index 1 is converted, to a TruffleString; every other index falls back to
                // the base provider.
                case 1: return TruffleStringConverterNode.create("SetBase");
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class SetParamEntityParsingNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final SetParamEntityParsingNodeClinicProviderGen INSTANCE = new SetParamEntityParsingNodeClinicProviderGen();

        private SetParamEntityParsingNodeClinicProviderGen() {
            super(1, 3, 1 , 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Index 1 becomes a Java int through JavaIntConversionNode; other indices fall
                // back.
                case 1: return JavaIntConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class SetExpansionProtectionMaximumAmplificationNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final SetExpansionProtectionMaximumAmplificationNodeClinicProviderGen INSTANCE = new SetExpansionProtectionMaximumAmplificationNodeClinicProviderGen();

        private SetExpansionProtectionMaximumAmplificationNodeClinicProviderGen() {
            super(1, 1, 1 , 3, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Index 1 becomes a Java double; other indices, including 0, fall back.
                case 1: return JavaDoubleConversionNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class ParseNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final ParseNodeClinicProviderGen INSTANCE = new ParseNodeClinicProviderGen();

        private ParseNodeClinicProviderGen() {
            super(7, 3, 3 , 3, 4);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Unlike the other providers, the converted argument is at index 2, not 1; indices
                // 0, 1 and 3 onward use the base provider's cast.
                case 2: return JavaBooleanConverterNode.create(false, false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class SetReparseDeferralEnabledNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final SetReparseDeferralEnabledNodeClinicProviderGen INSTANCE = new SetReparseDeferralEnabledNodeClinicProviderGen();

        private SetReparseDeferralEnabledNodeClinicProviderGen() {
            super(3, 1, 1 , 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Uses the one-argument JavaBooleanConverterNode.create, whereas the UseForeignDTD
                // provider uses the two-argument form.
                case 1: return JavaBooleanConverterNode.create(false);
                default: return super.createCastNode(argIndex, builtin);
            }
        }
    }

}
