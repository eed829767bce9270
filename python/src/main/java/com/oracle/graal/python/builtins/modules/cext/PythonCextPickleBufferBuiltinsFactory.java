/*
 * Node class for a private C-API helper that returns the view object of a PPickleBuffer. The
 * helper is getviewobj, which takes the buffer, this node, a cached buffer-access library and an
 * inlined raise node. The first call checks that the argument is a PPickleBuffer and creates and
 * inserts the library. It then publishes the library and sets bit 0, and later calls with a
 * PPickleBuffer use the fast path. The inlined raise node shares this node's state_0_ field
 * through a sub-updater, so the two uses of that int must stay on separate bits.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.modules.pickle.PPickleBuffer;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextPickleBufferBuiltins.class)
public final class PythonCextPickleBufferBuiltinsFactory {

    @GeneratedBy(PythonCextPickleBufferBuiltins.GraalPyPrivate_PickleBuffer_viewobj.class)
    static final class GraalPyPrivate_PickleBuffer_viewobjNodeGen extends PythonCextPickleBufferBuiltins.GraalPyPrivate_PickleBuffer_viewobj {

        /**
         * Bit 0 marks getviewobj as active. The inlined raise node is given the sub-updater over
         * the one bit at offset 1. Fields marked as unsafely accessed are read and written by the
         * inlined node through the updater.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        @Node.Child private PythonBufferAccessLibrary bufferLib;

        /**
         * The updater is created once per class through a method-handle lookup on state_0_. The
         * inlined raise node reaches this instance's state through it.
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_PickleBuffer_viewobj_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * A single static instance serves every node of this class, because the per-node state
         * lives in the instance passed as the inlining target.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_PickleBuffer_viewobj_UPDATER.subUpdater(0b1, 0b1)));

        private GraalPyPrivate_PickleBuffer_viewobjNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0) {
            int state = state_0_;
            if ((state & 0b1) != 0 /* is-active */) {
                // A non-PPickleBuffer argument falls through to executeAndSpecialize, which throws
                // for it.
                if (((a0) instanceof PPickleBuffer)) {
                    PPickleBuffer a0_ = ((PPickleBuffer) (a0));
                    PythonBufferAccessLibrary bufferLibCached = this.bufferLib;
                    if (bufferLibCached != null) {
                        return PythonCextPickleBufferBuiltins.GraalPyPrivate_PickleBuffer_viewobj.getviewobj(a0_, this, bufferLibCached, INLINED_RAISE_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0);
        }

        private Object executeAndSpecialize(Object a0) {
            int state = state_0_;
            if (((a0) instanceof PPickleBuffer)) {
                PPickleBuffer a0_ = ((PPickleBuffer) (a0));
                // The library is created dispatched with a limit of 3, so the one cached instance
                // can serve buffers of differing receiver types.
                PythonBufferAccessLibrary bufferLibCached = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                bufferLibCached = Objects.requireNonNull(bufferLibCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.bufferLib = bufferLibCached;
                // The state bit is set only after bufferLib is written, but the fast path also
                // checks bufferLib for null.
                state = state | 0b1 /* add-active */;
                state_0_ = state;
                return PythonCextPickleBufferBuiltins.GraalPyPrivate_PickleBuffer_viewobj.getviewobj(a0_, this, bufferLibCached, INLINED_RAISE_NODE_);
            }
            // No specialization accepts a non-PPickleBuffer argument, so the call fails here and
            // no state changes.
            throw new UnsupportedSpecializationException(this, null, a0);
        }

        @NeverDefault
        public static PythonCextPickleBufferBuiltins.GraalPyPrivate_PickleBuffer_viewobj create() {
            return new GraalPyPrivate_PickleBuffer_viewobjNodeGen();
        }
    }

    /**
     * The library factory is resolved once and shared by all node instances for creating the
     * dispatched library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
}
