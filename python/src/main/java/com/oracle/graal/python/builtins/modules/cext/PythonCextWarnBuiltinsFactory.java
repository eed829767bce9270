/*
 * Runs two C-API warning builtins as self-specializing nodes. Each node creates a CallNode on its
 * first execution, keeps it as a child and passes it on every call to the parent's warn method.
 * Bit 0 of state_0_ records that the CallNode is installed. The fast path in execute needs that
 * bit, the expected boxed argument type and a non-null callNode; otherwise it leaves compiled code
 * and goes through executeAndSpecialize, which installs the node or throws.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextWarnBuiltins.class)
@SuppressWarnings("unused")
public final class PythonCextWarnBuiltinsFactory {

    @GeneratedBy(PythonCextWarnBuiltins.GraalPyPrivate_Err_Warn.class)
    static final class GraalPyPrivate_Err_WarnNodeGen extends PythonCextWarnBuiltins.GraalPyPrivate_Err_Warn {

        /**
         * Bit 0 is set only after callNode is stored; it is compilation-final, so compiled code
         * treats it as a constant and must be invalidated before it changes.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private CallNode callNode;

        private GraalPyPrivate_Err_WarnNodeGen() {
			}

		@Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object category, Object message, Object stackLevel, Object source) {
            // Every condition must hold. For example, a stack level boxed as Integer rather than
            // Long skips this branch and reaches executeAndSpecialize, which then throws.
            if (state_0_ != 0) {
                if (stackLevel instanceof Long) {
                    long stackLevel_ = (long) stackLevel;
                    CallNode callNode_ = callNode;
                    if (callNode_ != null) {
                        return warn(category, message, stackLevel_, source, callNode_);
                    }
                }
            }
            // Invalidation comes before the state write in executeAndSpecialize, so no compiled
            // code keeps the old constant.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(category, message, stackLevel, source);
        }

        private Object executeAndSpecialize(Object category, Object message, Object stackLevel, Object source) {
            int state_0 = state_0_;

            // Only a boxed Long stack level is supported. The state is left untouched when this
            // check fails.
            if (stackLevel instanceof Long) {
                long stackLevel_ = (long) stackLevel;

                // insert adopts the new node into this tree so that it has a parent.
                CallNode callNode_ = (CallNode) insert(CallNode.create());
                Objects.requireNonNull(callNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the node's construction visible before the field write, so a
                // thread that reads callNode sees a fully built node.
                VarHandle.storeStoreFence();
                callNode = callNode_;
                state_0 = state_0 | 0b1 /* add-callNode-to-state_0 */;
                state_0_ = state_0;
                return warn(category, message, stackLevel_, source, callNode_);
            }
            // The exception carries all four original arguments.
            throw new UnsupportedSpecializationException(this, null, category, message, stackLevel, source);
        }

        @NeverDefault
        public static PythonCextWarnBuiltins.GraalPyPrivate_Err_Warn create() {
            return new GraalPyPrivate_Err_WarnNodeGen();
        }
    }

    @GeneratedBy(PythonCextWarnBuiltins.GraalPyPrivate_Err_WarnExplicit.class)
    static final class GraalPyPrivate_Err_WarnExplicitNodeGen extends PythonCextWarnBuiltins.GraalPyPrivate_Err_WarnExplicit {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private CallNode callNode;

        private GraalPyPrivate_Err_WarnExplicitNodeGen() {
			}

		@Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object category, Object message, Object filename, Object lineno, Object module, Object registry) {
            // Same guard pattern as the Err_Warn node, but here the specialized argument is the
            // line number, which must be a boxed Integer.
            if (state_0_ != 0) {
                if (lineno instanceof Integer) {
                    int lineno_ = (int) lineno;
                    CallNode callNode_ = callNode;
                    if (callNode_ != null) {
                        return warn(category, message, filename, lineno_, module, registry, callNode_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(category, message, filename, lineno, module, registry);
        }

        private Object executeAndSpecialize(Object category, Object message, Object filename, Object lineno, Object module, Object registry) {
            int state_0 = state_0_;

            if (lineno instanceof Integer) {
                int lineno_ = (int) lineno;

                // This path runs again only if the fast path missed with an Integer lineno, and
                // each such run replaces callNode with a fresh node.
                CallNode callNode_ = (CallNode) insert(CallNode.create());
                Objects.requireNonNull(callNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNode = callNode_;
                state_0 = state_0 | 0b1 /* add-callNode-to-state_0 */;
                state_0_ = state_0;
                return warn(category, message, filename, lineno_, module, registry, callNode_);
            }
            // A lineno of any other type, including Long, fails here.
            throw new UnsupportedSpecializationException(this, null, category, message, filename, lineno, module, registry);
        }

        @NeverDefault
        public static PythonCextWarnBuiltins.GraalPyPrivate_Err_WarnExplicit create() {
            return new GraalPyPrivate_Err_WarnExplicitNodeGen();
        }
    }
}
