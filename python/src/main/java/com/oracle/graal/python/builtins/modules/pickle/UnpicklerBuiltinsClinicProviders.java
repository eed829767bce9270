/*
 * Supplies argument conversion for two Unpickler builtins. Each nested provider is a single shared
 * instance whose createCastNode maps an argument position to a cast node, and hands any position
 * it does not list to the ArgumentClinicProvider base class. The init provider converts positions
 * 2 to 4, and the find_class provider converts positions 1 and 2.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.nodes.StringLiterals;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterWithDefaultValueNode;

public class UnpicklerBuiltinsClinicProviders {
        /**
         * The private constructor leaves INSTANCE as the only object of this class.
         */
        public static final class UnpicklerInitNodeClinicProviderGen extends ArgumentClinicProvider {
        public final static UnpicklerInitNodeClinicProviderGen INSTANCE = new UnpicklerInitNodeClinicProviderGen();

        private UnpicklerInitNodeClinicProviderGen() {
            super(39, 35, 35, 35, 28);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                case 2:
                    // Position 2 is converted to a Java boolean.
                    return JavaBooleanConverterNode.create(false, true);
                case 3:
                    // Positions 3 and 4 are converted to strings, with
                    // StringLiterals.T_ASCII_UPPERCASE and StringLiterals.T_STRICT given as their
                    // respective defaults and Unpickler as the builtin name.
                    return TruffleStringConverterWithDefaultValueNode.create("Unpickler", StringLiterals.T_ASCII_UPPERCASE, false);
                case 4:
                    return TruffleStringConverterWithDefaultValueNode.create("Unpickler", StringLiterals.T_STRICT, false);
            }
            // Positions 0, 1 and anything above 4 get the base class's cast node.
            return super.createCastNode(argIndex, builtin);
        }
    }

    /**
     * Like the init provider, it is a singleton reached only through INSTANCE.
     */
    public static final class UnpicklerFindClassNodeClinicProviderGen extends ArgumentClinicProvider {
        public final static UnpicklerFindClassNodeClinicProviderGen INSTANCE = new UnpicklerFindClassNodeClinicProviderGen();

        private UnpicklerFindClassNodeClinicProviderGen() {
            super(1, 1, 1, 1, 6);
        }

        @Override
        public ArgumentCastNode createCastNode(int argIndex, PythonBuiltinBaseNode builtin) {
            switch (argIndex) {
                // Positions 1 and 2 both become TruffleStrings under the name find_class; position
                // 0 and every higher position fall through to the base class.
                case 1:
                    return TruffleStringConverterNode.create("find_class");
                case 2:
                    return TruffleStringConverterNode.create("find_class");
            }
            return super.createCastNode(argIndex, builtin);
        }
    }
}
