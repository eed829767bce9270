/*
 * Defines the `_tracemalloc` module with two builtins, _get_object_traceback and _get_traces. Each
 * of them always raises NotImplementedError, so neither ever returns tracing data. Node factories
 * come from TracemallocModuleBuiltinsFactory, and initialize adds nothing beyond the superclass
 * setup.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.annotations.Builtin;
import com.oracle.graal.python.builtins.CoreFunctions;
import com.oracle.graal.python.builtins.Python3Core;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.PythonBuiltins;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.truffle.api.dsl.Bind;
import com.oracle.truffle.api.dsl.GenerateNodeFactory;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.nodes.Node;

import java.util.List;

@CoreFunctions(defineModule = "_tracemalloc")
public final class TracemallocModuleBuiltins extends PythonBuiltins {

    @Override
    protected List<? extends NodeFactory<? extends PythonBuiltinBaseNode>> getNodeFactories() {
        // Returns the generated factories for the two builtins declared below.
        return TracemallocModuleBuiltinsFactory.getFactories();
    }

    @Override
    public void initialize(Python3Core core) {
        // Only delegates to the superclass; no module attributes are set here.
        super.initialize(core);
    }

    @Builtin(name = "_get_object_traceback", minNumOfPositionalArgs = 1)
    @GenerateNodeFactory
    abstract static class GetObjectTracebackNode extends PythonBuiltinNode {

        @Specialization
        static Object getObjectTraceback(@SuppressWarnings("unused") Object obj,
                        @Bind Node inliningTarget) {
            // The object must be passed because minNumOfPositionalArgs is 1, but it is never read.
            // The raise is tied to inliningTarget.
            throw PRaiseNode.raiseStatic(inliningTarget, PythonBuiltinClassType.NotImplementedError);
        }
    }

    @Builtin(name = "_get_traces")
    @GenerateNodeFactory
    abstract static class GetTracesNode extends PythonBuiltinNode {

        @Specialization
        static Object getTraces(@Bind Node inliningTarget) {
            // Takes no arguments and raises the same NotImplementedError as _get_object_traceback,
            // so callers must expect it on every call.
            throw PRaiseNode.raiseStatic(inliningTarget, PythonBuiltinClassType.NotImplementedError);
        }
    }
}
