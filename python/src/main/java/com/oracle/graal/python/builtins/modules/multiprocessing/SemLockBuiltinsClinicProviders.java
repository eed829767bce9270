/*
 * Supplies the argument conversions for three SemLock builtins. Each is a single shared provider
 * whose createCastNode maps an argument index to a conversion node, and the argument clinic calls
 * it once per argument. Indices missing from a switch get ArgumentClinicProvider's default cast
 * node, and that includes index 0 in all three providers.
 */
package com.oracle.graal.python.builtins.modules.multiprocessing;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaIntToBooleanConverterNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.JavaLongConversionNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class SemLockBuiltinsClinicProviders {

    /**
     * Index 1 is read as a Java long and indices 2 and 3 as Java ints. For n = 0 or n = 4 the
     * default branch applies.
     */
    public static final class RebuildNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final RebuildNodeClinicProviderGen INSTANCE = new RebuildNodeClinicProviderGen();

        private RebuildNodeClinicProviderGen() {
            // The constructor is private, so INSTANCE is the only object of this class. The
            // superclass values are fixed constants.
            super(17, 31, 17, 17, 14);
        }

        @Override
        public ArgumentCastNode createCastNode(int n, PythonBuiltinBaseNode builtinBaseNode) {
            return switch(n) {
            case 1 -> JavaLongConversionNode.create(false);
            case 2 -> JavaIntConversionNode.create(false);
            case 3 -> JavaIntConversionNode.create(false);
            default -> super.createCastNode(n, builtinBaseNode);
            };
        }
    }

    /**
     * Only index 1 is converted, to a Java boolean through the int-to-boolean converter.
     */
    public static final class AcquireNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final AcquireNodeClinicProviderGen INSTANCE = new AcquireNodeClinicProviderGen();

        private AcquireNodeClinicProviderGen() {
            super(7, 5, 5, 5, 2);
        }

        @Override
        public ArgumentCastNode createCastNode(int n, PythonBuiltinBaseNode builtinBaseNode) {
            return switch(n) {
            // create is called with two flags here, (false, true), while
            // SemLockNodeClinicProviderGen passes the single flag false to the same converter.
            case 1 -> JavaIntToBooleanConverterNode.create(false, true);
            default -> super.createCastNode(n, builtinBaseNode);
            };
        }
    }

    /**
     * Converts indices 1 through 5, the most of the three providers.
     */
    public static final class SemLockNodeClinicProviderGen extends ArgumentClinicProvider {

        public static final SemLockNodeClinicProviderGen INSTANCE = new SemLockNodeClinicProviderGen();

        private SemLockNodeClinicProviderGen() {
            super(33, 15, 1, 1, 62);
        }

        @Override
        public ArgumentCastNode createCastNode(int n, PythonBuiltinBaseNode builtinBaseNode) {
            return switch(n) {
            // Indices 1 to 3 become Java ints, index 4 a TruffleString, and index 5 a Java boolean
            // via the int-to-boolean converter.
            case 1 -> JavaIntConversionNode.create(false);
            case 2 -> JavaIntConversionNode.create(false);
            case 3 -> JavaIntConversionNode.create(false);
            // The name "SemLock" is handed to the string converter when it is created.
            case 4 -> TruffleStringConverterNode.create("SemLock");
            case 5 -> JavaIntToBooleanConverterNode.create(false);
            default -> super.createCastNode(n, builtinBaseNode);
            };
        }
    }


}
