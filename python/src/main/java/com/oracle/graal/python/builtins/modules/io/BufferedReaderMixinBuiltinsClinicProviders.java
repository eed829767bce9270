/*
 * Holds six singleton argument-clinic providers, one for each buffered-reader method node, and
 * each one supplies the cast node that converts an incoming argument before the builtin runs.
 * Every provider passes fixed values to the ArgumentClinicProvider constructor and overrides
 * createCastNode so that only argument index 1 gets a custom conversion. All other indices defer
 * to the superclass. Callers reach each provider through its INSTANCE field, since every
 * constructor is private.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.IndexConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.WritableBufferConversionNode;

public class BufferedReaderMixinBuiltinsClinicProviders {

    public static final class PeekNodeClinicProviderGen extends ArgumentClinicProvider {

        /**
         * The one shared instance; because the constructor is private, no other instance can be
         * created.
         */
        public static final PeekNodeClinicProviderGen INSTANCE = new PeekNodeClinicProviderGen();

        private PeekNodeClinicProviderGen() {
            // These five constructor values are the same in the Read1, Read and Readline
            // providers; the two readinto providers differ only in the second value, 1 instead of
            // 3.
            super(1, 3, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 1:
                    // Unlike the read-style providers, which build a JavaIntConversionNode from -1
                    // and true, peek builds an IndexConversionNode from 0 and true.
                    return IndexConversionNode.create(0, true);
                default:
                    // Every index other than 1, including 0, gets the base class's cast node
                    // unchanged.
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    /**
     * Configured the same way as the Read and Readline providers, so a change to one conversion
     * alone would make these methods treat their argument differently.
     */
    public static final class Read1NodeClinicProviderGen extends ArgumentClinicProvider {

        public static final Read1NodeClinicProviderGen INSTANCE = new Read1NodeClinicProviderGen();

        private Read1NodeClinicProviderGen() {
            super(1, 3, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 1:
                    // Same conversion node and arguments as the read and readline providers use
                    // for index 1.
                    return JavaIntConversionNode.create(-1, true);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class ReadNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final ReadNodeClinicProviderGen INSTANCE = new ReadNodeClinicProviderGen();

        private ReadNodeClinicProviderGen() {
            super(1, 3, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 1:
                    return JavaIntConversionNode.create(-1, true);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class ReadInto1NodeClinicProviderGen extends ArgumentClinicProvider {

        public static final ReadInto1NodeClinicProviderGen INSTANCE = new ReadInto1NodeClinicProviderGen();

        private ReadInto1NodeClinicProviderGen() {
            // Here the second value is 1, against 3 in the peek and read-style providers.
            super(1, 1, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 1:
                    // The method-name string given to the buffer conversion is the only difference
                    // between this provider and ReadIntoNodeClinicProviderGen.
                    return WritableBufferConversionNode.create("readinto1");
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class ReadIntoNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final ReadIntoNodeClinicProviderGen INSTANCE = new ReadIntoNodeClinicProviderGen();

        private ReadIntoNodeClinicProviderGen() {
            super(1, 1, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 1:
                    // Passes readinto where the readinto1 provider passes readinto1; everything
                    // else matches.
                    return WritableBufferConversionNode.create("readinto");
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    public static final class ReadlineNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final ReadlineNodeClinicProviderGen INSTANCE = new ReadlineNodeClinicProviderGen();

        private ReadlineNodeClinicProviderGen() {
            super(1, 3, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 1:
                    // Keeps readline's index-1 conversion identical to read and read1.
                    return JavaIntConversionNode.create(-1, true);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }
}
