/*
 * Registers the `_sysconfig` module, flagged eager in its CoreFunctions annotation, with one
 * builtin, config_vars, which returns a dict of three build settings. Its node factories come from
 * SysconfigModuleBuiltinsFactory, whose generated node supplies the PythonLanguage that configVars
 * uses to read platform info.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.annotations.Builtin;
import com.oracle.graal.python.builtins.CoreFunctions;
import com.oracle.graal.python.builtins.PythonBuiltins;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.runtime.object.PFactory;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.dsl.Bind;
import com.oracle.truffle.api.dsl.GenerateNodeFactory;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.Specialization;

import java.util.List;

@CoreFunctions(defineModule = "_sysconfig", isEager = true)
public final class SysconfigModuleBuiltins extends PythonBuiltins {

    @Override
    protected List<? extends NodeFactory<? extends PythonBuiltinBaseNode>> getNodeFactories() {
        // Hands back the generated factory list, which holds only the config_vars factory.
        return SysconfigModuleBuiltinsFactory.getFactories();
    }

    @Builtin(name = "config_vars", minNumOfPositionalArgs = 0)
    @GenerateNodeFactory
    abstract static class ConfigVars extends PythonBuiltinNode {
        @Specialization
        Object configVars(@Bind PythonLanguage language) {
            // Each call builds a new dict. EXT_SUFFIX and SOABI are read from the language's
            // platform info at that moment, and Py_GIL_DISABLED is always the int 0.
            return PFactory.createDict(language, new PKeyword[]{
                            new PKeyword(PythonUtils.tsLiteral("EXT_SUFFIX"), PythonLanguage.getPlatformInfo().extensionSuffix()),
                            new PKeyword(PythonUtils.tsLiteral("SOABI"), PythonLanguage.getPlatformInfo().soabi()),
                            new PKeyword(PythonUtils.tsLiteral("Py_GIL_DISABLED"), 0),
            });
        }
    }
}
