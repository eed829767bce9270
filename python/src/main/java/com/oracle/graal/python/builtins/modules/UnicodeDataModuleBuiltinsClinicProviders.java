package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.CodePointConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

/**
 * Supplies argument-clinic providers for the unicodedata builtins, one singleton per builtin
 * reached through INSTANCE. Each provider passes five ints to the ArgumentClinicProvider
 * constructor and overrides createCastNode, which is called once per argument index. Index 0 (and
 * also index 1 for the two normalization providers) gets a CodePointConversionNode or
 * TruffleStringConverterNode labelled with a lowercase name string. Every other index falls back
 * to the superclass cast.
 */
public class UnicodeDataModuleBuiltinsClinicProviders {
    public static final class DecimalNodeClinicProviderGen extends ArgumentClinicProvider {
        /**
         * Shared singleton, as in every provider here; the private constructor blocks other
         * instances.
         */
        public static final DecimalNodeClinicProviderGen INSTANCE = new DecimalNodeClinicProviderGen();

        private DecimalNodeClinicProviderGen() {
            // Decimal, Name and Digit pass 2, 2, 2, 2, 1 here. The other single-conversion
            // providers pass four zeros before the final 1.
            super(2, 2, 2, 2, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Index 0 is turned into a code point by CodePointConversionNode with the label
            // "decimal" and false. Index 1 uses the superclass cast.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("decimal", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class LookupNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final LookupNodeClinicProviderGen INSTANCE = new LookupNodeClinicProviderGen();

        private LookupNodeClinicProviderGen() {
            super(0, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Lookup converts index 0 to a TruffleString rather than a code point, so its first
            // argument goes through string conversion instead.
            switch (idx) {
                case 0:
                    return TruffleStringConverterNode.create("lookup");
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class NameNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final NameNodeClinicProviderGen INSTANCE = new NameNodeClinicProviderGen();

        private NameNodeClinicProviderGen() {
            super(2, 2, 2, 2, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Uses the same constructor values and cast layout as DecimalNodeClinicProviderGen,
            // with the label "name". For example, index 0 yields a code-point converter and index
            // 1 the default.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("name", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class CategoryNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final CategoryNodeClinicProviderGen INSTANCE = new CategoryNodeClinicProviderGen();

        private CategoryNodeClinicProviderGen() {
            super(0, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Category, like EastAsianWidth, Bidirectional, Combining and Decomposition, converts
            // only index 0 to a code point and leaves any other index to the superclass.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("category", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class DigitNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final DigitNodeClinicProviderGen INSTANCE = new DigitNodeClinicProviderGen();

        private DigitNodeClinicProviderGen() {
            super(2, 2, 2, 2, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Mirrors Decimal and Name: index 0 becomes a code point labelled "digit", and index 1
            // takes the superclass cast.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("digit", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class IsNormalizedNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final IsNormalizedNodeClinicProviderGen INSTANCE = new IsNormalizedNodeClinicProviderGen();

        private IsNormalizedNodeClinicProviderGen() {
            // IsNormalized and Normalize end their constructor values with 3 instead of 1. They
            // are also the only providers here that convert two indices.
            super(0, 0, 0, 0, 3);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Indices 0 and 1 both become TruffleStrings under the same label. Index 2 or higher
            // falls through to the default.
            switch (idx) {
                case 0:
                    return TruffleStringConverterNode.create("is_normalized");
                case 1:
                    return TruffleStringConverterNode.create("is_normalized");
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class EastAsianWidthNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final EastAsianWidthNodeClinicProviderGen INSTANCE = new EastAsianWidthNodeClinicProviderGen();

        private EastAsianWidthNodeClinicProviderGen() {
            super(0, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Converts index 0 to a code point labelled "east_asian_width". For example, index 1
            // goes to super.createCastNode.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("east_asian_width", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class BidirectionalNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final BidirectionalNodeClinicProviderGen INSTANCE = new BidirectionalNodeClinicProviderGen();

        private BidirectionalNodeClinicProviderGen() {
            super(0, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Converts index 0 to a code point labelled "bidirectional"; other indices use the
            // superclass.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("bidirectional", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class CombiningNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final CombiningNodeClinicProviderGen INSTANCE = new CombiningNodeClinicProviderGen();

        private CombiningNodeClinicProviderGen() {
            super(0, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Converts index 0 to a code point labelled "combining"; other indices use the
            // superclass.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("combining", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class NormalizeNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final NormalizeNodeClinicProviderGen INSTANCE = new NormalizeNodeClinicProviderGen();

        private NormalizeNodeClinicProviderGen() {
            super(0, 0, 0, 0, 3);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Uses the same two-string layout as IsNormalizedNodeClinicProviderGen, labelled
            // "normalize". Indices 0 and 1 are converted, and index 2 and up use the default.
            switch (idx) {
                case 0:
                    return TruffleStringConverterNode.create("normalize");
                case 1:
                    return TruffleStringConverterNode.create("normalize");
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }

    public static final class DecompositionNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final DecompositionNodeClinicProviderGen INSTANCE = new DecompositionNodeClinicProviderGen();

        private DecompositionNodeClinicProviderGen() {
            super(0, 0, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode builtinNode) {
            // Converts index 0 to a code point labelled "decomposition". Any other index, such as
            // 1, uses the superclass cast.
            switch (idx) {
                case 0:
                    return CodePointConversionNode.create("decomposition", false);
                default:
                    return super.createCastNode(idx, builtinNode);
            }
        }
    }
}
