/*
 * Chooses how arguments are converted for six signal-module builtins. Each builtin has one
 * provider class with a single shared INSTANCE and a private constructor that passes five fixed
 * integers to ArgumentClinicProvider. Its createCastNode picks a conversion node by argument
 * position and hands every other position to the base class implementation. Most providers convert
 * only position 0 to a Java int. The interrupt provider also converts position 1 to a boolean, and
 * the get-signal provider converts only position 1, with an index conversion.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.IndexConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;

public class SignalModuleBuiltinsClinicProviders {

    /**
     * Position 0 gets an int conversion and position 1 a boolean conversion. Any other index, such
     * as 2, falls to the default branch.
     */
    public static final class SigInterruptNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final SigInterruptNodeClinicProviderGen INSTANCE = new SigInterruptNodeClinicProviderGen();

        private SigInterruptNodeClinicProviderGen() {
            super(2, 1, 0, 0, 3);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch(argIndex) {
                case 0:
                    return JavaIntConversionNode.create(false);
                case 1:
                    return JavaBooleanConverterNode.create(false);
                default:
                    return super.createCastNode(argIndex, builtin);
            }
        }
    }

    /**
     * Only position 1 is converted here, using IndexConversionNode. Position 0 and all others use
     * the base class behaviour.
     */
    public static final class GetSignalNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final GetSignalNodeClinicProviderGen INSTANCE = new GetSignalNodeClinicProviderGen();

        private GetSignalNodeClinicProviderGen() {
            super(1, 3, 1, 1, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            if(argIndex == 1) {
                return IndexConversionNode.create(false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
    /**
     * Only position 0 is converted, to a Java int. This class has the same constructor values and
     * cast rule as the raise-signal and getitimer providers.
     */
    public static final class AlarmNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final AlarmNodeClinicProviderGen INSTANCE = new AlarmNodeClinicProviderGen();

        private AlarmNodeClinicProviderGen() {
            super(0, 1, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            if(argIndex == 0) {
                return JavaIntConversionNode.create(false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
    /**
     * Position 0 becomes a Java int, and any other position is left to the base provider.
     */
    public static final class RaiseSignalNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final RaiseSignalNodeClinicProviderGen INSTANCE = new RaiseSignalNodeClinicProviderGen();

        private RaiseSignalNodeClinicProviderGen() {
            super(0, 1, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            if(argIndex == 0) {
                return JavaIntConversionNode.create(false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
    /**
     * The same single int conversion at position 0 as the two providers above, with identical
     * constructor values.
     */
    public static final class GetitimerNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final GetitimerNodeClinicProviderGen INSTANCE = new GetitimerNodeClinicProviderGen();

        private GetitimerNodeClinicProviderGen() {
            super(0, 1, 0, 0, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            if(argIndex == 0) {
                return JavaIntConversionNode.create(false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
    /**
     * The constructor values differ from the other providers, but createCastNode still converts
     * only position 0, to a Java int. Every other position goes to the base class.
     */
    public static final class SetitimerNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final SetitimerNodeClinicProviderGen INSTANCE = new SetitimerNodeClinicProviderGen();

        private SetitimerNodeClinicProviderGen() {
            super(6, 7, 6, 6, 1);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            if(argIndex == 0) {
                return JavaIntConversionNode.create(false);
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
}
