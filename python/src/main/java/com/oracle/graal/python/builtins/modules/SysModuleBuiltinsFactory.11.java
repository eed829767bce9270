/*
 * Builds and runs the node behind the GetWindowsVersion builtin, which takes no call arguments.
 * The factory's createNode checks its arguments and passes them to create, which builds
 * GetWindowsVersionNodeGen. That node's execute reads bits in state_0_ to choose between two
 * paths: return a PTuple already held in the node, or call getVersion anew on each call. The first
 * call, and any call that no active path serves, goes to executeAndSpecialize, which picks a path,
 * records it in the state bits and returns the result. Once the uncached path is chosen, the
 * cached tuple is dropped.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    /**
     * Factory to create instances of {@link SysModuleBuiltins.GetWindowsVersion GetWindowsVersion}.
     */
    @GeneratedBy(SysModuleBuiltins.GetWindowsVersion.class)
    static final class GetWindowsVersionFactory implements NodeFactory<SysModuleBuiltins.GetWindowsVersion> {

        /**
         * One shared instance, returned by getInstance; the private constructor keeps other
         * instances from being made.
         */
        private static final GetWindowsVersionFactory GET_WINDOWS_VERSION_FACTORY_INSTANCE = new GetWindowsVersionFactory();

        private GetWindowsVersionFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetWindowsVersion> getNodeClass() {
            return SysModuleBuiltins.GetWindowsVersion.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only accepted creation signature is a single ReadArgumentNode array, which
            // matches the check in createNode.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.GetWindowsVersion createNode(Object... arguments) {
            // A null array also passes this check; any other count or type of argument throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SysModuleBuiltins.GetWindowsVersion> getInstance() {
            return GET_WINDOWS_VERSION_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.GetWindowsVersion create(ReadArgumentNode[] arguments) {
            return new GetWindowsVersionNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.GetWindowsVersion.class)
        static final class GetWindowsVersionNodeGen extends SysModuleBuiltins.GetWindowsVersion {

            /**
             * Bit 0 marks the cached-version path and bit 1 marks the uncached getVersion path;
             * zero means no path has been chosen yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Set together with bit 0 and cleared when bit 1 is added; holds the tuple that
             * getVersion computed on the call that chose caching.
             */
            @CompilerDirectives.CompilationFinal private PTuple getVersionCached_version_;

            private GetWindowsVersionNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state = this.state_0_;
                if (state != 0 /* is-active */) {
                    if ((state & 0b11) != 0 /* has-cached-or-generic */) {
                        if ((state & 0b1) != 0 /* is-state_0 getVersionCached(PythonLanguage, PTuple) */) {
                            PTuple version = this.getVersionCached_version_;
                            // A null cache is never passed on; control falls through to the
                            // remaining checks and, failing those, to specialization.
                            if (version != null) {
                                PythonLanguage language = PythonLanguage.get(this);
                                assert DSLSupport.assertIdempotence(isSingleContext());
                                return SysModuleBuiltins.GetWindowsVersion.getVersionCached(language, version);
                            }
                        }
                        if ((state & 0b10) != 0 /* is-state_0 getVersion(Node, PythonLanguage) */) {
                            Node inliningTarget;
                            inliningTarget = this;
                            PythonLanguage language = PythonLanguage.get(this);
                            return SysModuleBuiltins.GetWindowsVersion.getVersion(inliningTarget, language);
                        }
                    }
                }
                // No active path matched, as on the very first call with state 0, so compiled code
                // is invalidated and the choice is made in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize();
            }

            private PTuple executeAndSpecialize() {
                int state = this.state_0_;
                PythonLanguage language = null;
                // Caching is tried only while the uncached path is inactive and the node belongs
                // to a single context; for example, state 0 in a single context becomes state 0b1.
                if ((state & 0b10) == 0)/* Not-Active */ {
                    if (this.isSingleContext()) {
                        language = PythonLanguage.get(this);
                        PTuple version = SysModuleBuiltins.GetWindowsVersion.getVersion(this, language);
                        Objects.requireNonNull(version, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the cache write before the state write, so a reader that sees bit
                        // 0 also sees the tuple.
                        VarHandle.storeStoreFence();
                        this.getVersionCached_version_ = version;
                        state = state | 0b1 /* add-active getVersionCached(PythonLanguage, PTuple) */;
                        this.state_0_ = state;
                        return SysModuleBuiltins.GetWindowsVersion.getVersionCached(language, version);
                    }
                }
                Node inliningTarget;
                inliningTarget = this;
                // Still null when the caching branch was skipped, so the language is fetched here.
                if (language == null) {
                    language = PythonLanguage.get(this);
                }
                // Switching to the uncached path clears the cache and bit 0, so bit 0 is never
                // left set beside bit 1; for example, state 0 outside a single context becomes
                // 0b10.
                this.getVersionCached_version_ = null;
                state = state & 0xfffffffe /* remove-active getVersionCached(PythonLanguage, PTuple) */;
                state = state | 0b10 /* add-active getVersion(Node, PythonLanguage) */;
                this.state_0_ = state;
                // From now on every execute call takes the getVersion branch and computes a fresh
                // result.
                return SysModuleBuiltins.GetWindowsVersion.getVersion(inliningTarget, language);
            }
        }

    }
}
