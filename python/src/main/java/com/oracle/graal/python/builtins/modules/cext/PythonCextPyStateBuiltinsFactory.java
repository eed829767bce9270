/*
 * Node classes for four C-API thread-state entry points. The thread-state dict getter passes the
 * current PythonContext to get, with this node as inlining target. SetAsyncExc and the private
 * module lookup accept only a Long first argument and throw UnsupportedSpecializationException
 * otherwise. The frame getter caches a ReadFrameNode child created on its first call with a Long
 * argument. Only that class has a specialize step.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextPyStateBuiltins.class)
public final class PythonCextPyStateBuiltinsFactory {

    @GeneratedBy(PythonCextPyStateBuiltins.PyThreadState_GetDict.class)
    static final class PyThreadState_GetDictNodeGen extends PythonCextPyStateBuiltins.PyThreadState_GetDict {

        private PyThreadState_GetDictNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute() {
            // This node is passed as the inlining target to get, along with the context looked up
            // from it on each call.
            Node inliningTarget = this;
            return PythonCextPyStateBuiltins.PyThreadState_GetDict.get(inliningTarget, PythonContext.get(this));
        }

        @NeverDefault
        public static PythonCextPyStateBuiltins.PyThreadState_GetDict create() {
            return new PyThreadState_GetDictNodeGen();
        }
    }

    @GeneratedBy(PythonCextPyStateBuiltins.PyThreadState_SetAsyncExc.class)
    static final class PyThreadState_SetAsyncExcNodeGen extends PythonCextPyStateBuiltins.PyThreadState_SetAsyncExc {

        private PyThreadState_SetAsyncExcNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0, Object a1) {
            // Only the first argument is type-checked; the second is passed to doIt as a plain
            // Object.
            if (((a0) instanceof Long)) {
                long a0_ = ((long) (a0));
                return doIt(a0_, a1);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, a0, a1);
        }

        @NeverDefault
        public static PythonCextPyStateBuiltins.PyThreadState_SetAsyncExc create() {
            return new PyThreadState_SetAsyncExcNodeGen();
        }
    }

    @GeneratedBy(PythonCextPyStateBuiltins.PyThreadState_GetFrame.class)
    static final class PyThreadState_GetFrameNodeGen extends PythonCextPyStateBuiltins.PyThreadState_GetFrame {

        /**
         * Bit 0 set means the ReadFrameNode child exists and a Long argument can go straight to
         * get.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Child is inserted on the first call with a Long argument and reused by all later calls.
         */
        @Node.Child private ReadFrameNode readFrameNode;

        private PyThreadState_GetFrameNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0) {
            int state = state_0_;
            if (state != 0 /* is-active PyThreadState_GetFrame.get(long, ReadFrameNode) */) {
                if (((a0) instanceof Long)) {
                    long a0_ = ((long) (a0));
                    ReadFrameNode readFrameNodeCached = this.readFrameNode;
                    // Even with the state bit set, a null child sends the call to
                    // executeAndSpecialize rather than passing null to get.
                    if (readFrameNodeCached != null) {
                        return get(a0_, readFrameNodeCached);
                    }
                }
            }
            // A non-Long argument or an unset state reaches here. For a Long argument,
            // executeAndSpecialize creates the child.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0);
        }

        private Object executeAndSpecialize(Object a0) {
            int state = state_0_;
            if (((a0) instanceof Long)) {
                long a0_ = ((long) (a0));
                // ReadFrameNode.create is inserted so the new node is adopted as this node's child
                // before it is stored.
                ReadFrameNode readFrameNodeCached = (ReadFrameNode) insert(ReadFrameNode.create());
                readFrameNodeCached = Objects.requireNonNull(readFrameNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readFrameNode = readFrameNodeCached;
                // The bit is set after the child is published behind the fence. A thread that sees
                // the bit and then reads the field still checks it for null.
                state = state | 0b1 /* add-active PyThreadState_GetFrame.get(long, ReadFrameNode) */;
                state_0_ = state;
                return get(a0_, readFrameNodeCached);
            }
            // The exception lists the argument. state_0_ and readFrameNode are left as they were.
            throw new UnsupportedSpecializationException(this, null, a0);
        }

        @NeverDefault
        public static PythonCextPyStateBuiltins.PyThreadState_GetFrame create() {
            return new PyThreadState_GetFrameNodeGen();
        }
    }

    @GeneratedBy(PythonCextPyStateBuiltins.GraalPyPrivate_State_FindModule.class)
    static final class GraalPyPrivate_State_FindModuleNodeGen extends PythonCextPyStateBuiltins.GraalPyPrivate_State_FindModule {

        private GraalPyPrivate_State_FindModuleNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0) {
            // The module lookup unboxes a Long first argument and passes it to doGeneric. It holds
            // no cached state, so it has no specialize step.
            if (((a0) instanceof Long)) {
                long a0_ = ((long) (a0));
                return doGeneric(a0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, a0);
        }

        @NeverDefault
        public static PythonCextPyStateBuiltins.GraalPyPrivate_State_FindModule create() {
            return new GraalPyPrivate_State_FindModuleNodeGen();
        }
    }
}
