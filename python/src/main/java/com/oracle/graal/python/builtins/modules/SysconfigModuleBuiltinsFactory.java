/*
 * Builds the node for the config_vars builtin in three steps: createNode checks the arguments it
 * is handed, create wraps them in a ConfigVarsNodeGen, and that node's execute fetches the
 * PythonLanguage for itself and calls configVars with it. One shared factory instance is exposed
 * through getFactories, and SysconfigModuleBuiltins returns that list as its own node factories.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.SysconfigModuleBuiltins.ConfigVars;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.util.List;

@GeneratedBy(SysconfigModuleBuiltins.class)
public final class SysconfigModuleBuiltinsFactory {
    @GeneratedBy(SysconfigModuleBuiltins.ConfigVars.class)
    static final class ConfigVarsFactory implements NodeFactory<ConfigVars> {

        private ConfigVarsFactory() {
        }

        @Override
        public ConfigVars createNode(java.lang.Object... arguments) {
            // Accepts exactly one argument, and it must be null or a ReadArgumentNode array. So
            // createNode(null) works, while createNode() or createNode("x") reach the exception.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<ConfigVars> getNodeClass() {
            return ConfigVars.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The node declares no child execution types.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single accepted creation signature is one ReadArgumentNode array, matching the
            // check in createNode.
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        /**
         * Created once when the class loads and handed out by getInstance, so every caller shares
         * this factory.
         */
        private static final ConfigVarsFactory CONFIG_VARS_FACTORY_INSTANCE = new ConfigVarsFactory();

        static NodeFactory<ConfigVars> getInstance() {
            return CONFIG_VARS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ConfigVars create(ReadArgumentNode[] arg0Value) {
            return new ConfigVarsNodeGen(arg0Value);
        }

        @GeneratedBy(ConfigVars.class)
        static final class ConfigVarsNodeGen extends ConfigVars {

            /**
             * The argument array is not stored, since config_vars reads no arguments.
             */
            private ConfigVarsNodeGen(ReadArgumentNode[] varArgsArray) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue){
                // Resolves the language on each execute to fill the @Bind PythonLanguage parameter
                // of configVars.
                PythonLanguage in0_ = PythonLanguage.get(this);
                return this.configVars(in0_);
            }

        }
    }

    public static List<NodeFactory<ConfigVars>> getFactories() {
        // Returns a one-element list, because config_vars is the only builtin this factory class
        // builds.
        return List.of(ConfigVarsFactory.getInstance());
    }
}
