/*
 * Gives argument-clinic providers for four pickle module builtins: dump, load, loads and dumps.
 * Each provider is a singleton INSTANCE built with five fixed integers for its
 * ArgumentClinicProvider base. Its createCastNode maps chosen argument indexes to conversion nodes
 * and hands every other index to the base provider, so adding a converted argument means adding a
 * case.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.nodes.StringLiterals;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ReadableBufferConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterWithDefaultValueNode;

public class PickleModuleBuiltinsClinicProviders {

    public static final class PickleDumpNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final PickleDumpNodeClinicProviderGen INSTANCE = new PickleDumpNodeClinicProviderGen();

        /**
         * The five integers go straight to ArgumentClinicProvider and are read only there.
         */
        private PickleDumpNodeClinicProviderGen() {
            super(55, 47, 39, 39, 24);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Index 3 becomes a Java int and index 4 a Java boolean; other indexes use the base
            // cast.
            switch (argIndex) {
                case 3:
                    return JavaIntConversionNode.create(4, true);
                case 4:
                    return JavaBooleanConverterNode.create(false, true);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class PickleLoadNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final PickleLoadNodeClinicProviderGen INSTANCE = new PickleLoadNodeClinicProviderGen();

        private PickleLoadNodeClinicProviderGen() {
            super(39, 35, 35, 35, 28);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Index 2 becomes a Java boolean. Indexes 3 and 4 become strings that fall back to the
            // T_ASCII_UPPERCASE and T_STRICT literals, and each converter is tagged with the
            // builtin name "load".
            switch (argIndex) {
                case 2:
                    return JavaBooleanConverterNode.create(false, true);
                case 3:
                    return TruffleStringConverterWithDefaultValueNode.create("load", StringLiterals.T_ASCII_UPPERCASE, false);
                case 4:
                    return TruffleStringConverterWithDefaultValueNode.create("load", StringLiterals.T_STRICT, false);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class PickleLoadsNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final PickleLoadsNodeClinicProviderGen INSTANCE = new PickleLoadsNodeClinicProviderGen();

        private PickleLoadsNodeClinicProviderGen() {
            super(37, 33, 33, 33, 30);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Like load, except index 1 is also converted, into a readable buffer, and the string
            // converters are tagged "loads".
            switch (argIndex) {
                case 1:
                    return ReadableBufferConversionNode.create(false);
                case 2:
                    return JavaBooleanConverterNode.create(false, true);
                case 3:
                    return TruffleStringConverterWithDefaultValueNode.create("loads", StringLiterals.T_ASCII_UPPERCASE, false);
                case 4:
                    return TruffleStringConverterWithDefaultValueNode.create("loads", StringLiterals.T_STRICT, false);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class PickleDumpsNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final PickleDumpsNodeClinicProviderGen INSTANCE = new PickleDumpsNodeClinicProviderGen();

        private PickleDumpsNodeClinicProviderGen() {
            super(27, 23, 19, 19, 12);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            // Same conversions as dump but one index earlier: index 2 becomes an int and index 3 a
            // boolean.
            switch (argIndex) {
                case 2:
                    return JavaIntConversionNode.create(4, true);
                case 3:
                    return JavaBooleanConverterNode.create(false, true);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }
}
