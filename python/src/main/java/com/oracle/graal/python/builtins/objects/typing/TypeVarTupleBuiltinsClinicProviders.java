/*
 * Describes how each argument of the TypeVarTuple constructor node is converted before the node
 * body runs. The node asks the provider for a cast node per argument index. Only indices 1 and 2
 * get special handling; every other index uses the base provider's default.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentCastNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.ArgumentClinicProvider;
import com.oracle.graal.python.nodes.function.builtins.clinic.DefaultValueNode;
import com.oracle.graal.python.nodes.function.builtins.clinic.TruffleStringConverterNode;

public class TypeVarTupleBuiltinsClinicProviders {
    public static final class TypeVarTupleNodeClinicProviderGen extends ArgumentClinicProvider {
        public static final TypeVarTupleNodeClinicProviderGen INSTANCE = new TypeVarTupleNodeClinicProviderGen();

        private TypeVarTupleNodeClinicProviderGen() {
            super(5, 5, 5, 5, 6);
        }

        @Override
        public ArgumentCastNode createCastNode(int idx, PythonBuiltinBaseNode node) {
            // Index 1 is converted to a TruffleString, with the converter labelled "TypeVarTuple".
            // Index 2 falls back to PNoDefault.NO_DEFAULT, so an omitted argument there is
            // distinguishable from an explicit None.
            switch (idx) {
                case 1:
                    return TruffleStringConverterNode.create("TypeVarTuple");
                case 2:
                    return DefaultValueNode.create(PNoDefault.NO_DEFAULT, false);
                default:
                    return super.createCastNode(idx, node);
            }
        }
    }
}
