/*
 * Registers the _overlapped module only for the Windows platform. getNodeFactories returns an
 * empty list, so the module exposes no builtin functions from this class.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.annotations.PythonOS;
import com.oracle.graal.python.builtins.CoreFunctions;
import com.oracle.graal.python.builtins.PythonBuiltins;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.dsl.NodeFactory;

import java.util.List;

@CoreFunctions(defineModule = "_overlapped", os = PythonOS.PLATFORM_WIN32)
public final class OverlappedModuleBuiltins extends PythonBuiltins {
    @Override
    protected List<? extends NodeFactory<? extends PythonBuiltinBaseNode>> getNodeFactories() {
        return List.of();
    }
}
