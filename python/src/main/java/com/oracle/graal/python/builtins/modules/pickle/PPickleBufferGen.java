/*
 * Makes PPickleBuffer an exporter of PythonBufferAcquireLibrary, with a cached and an uncached
 * implementation that both forward hasBuffer and acquire to PPickleBuffer's own methods. The
 * static initializer registers the export when this holder class loads, and the export's
 * createCached and createUncached pick which variant a caller gets. The cached variant builds its
 * dispatched buffer-access and buffer-acquire libraries on the first acquire, marks that in bit 0
 * of state_0_, and reuses them on later calls. Bit 1 of the same field belongs to an inlined raise
 * node. The uncached variant passes uncached library and raise instances on every call.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PPickleBuffer.class)
final class PPickleBufferGen {

    /**
     * Used only inside assertions, to check that a PPickleBuffer receiver reports no dynamic
     * dispatch target (dispatch returns null), since this export binds statically to the receiver
     * class.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    /**
     * Resolved once per class load; the cached path asks it for a dispatched library and the
     * uncached path for its uncached instance.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    static {
        // Without this registration, library lookups on a PPickleBuffer would not find these
        // implementations.
        LibraryExport.register(PPickleBuffer.class, new PythonBufferAcquireLibraryExports());
    }

    private PPickleBufferGen() {
    }

    @GeneratedBy(PPickleBuffer.class)
    private static final class PythonBufferAcquireLibraryExports extends LibraryExport<PythonBufferAcquireLibrary> {

        private PythonBufferAcquireLibraryExports() {
            // The export is bound to PythonBufferAcquireLibrary and to exactly the PPickleBuffer
            // receiver class.
            super(PythonBufferAcquireLibrary.class, PPickleBuffer.class, false, false, 0);
        }

        @Override
        protected PythonBufferAcquireLibrary createUncached(Object receiver) {
            // The receiver is only type-checked here; the uncached instance holds no per-receiver
            // data.
            assert receiver instanceof PPickleBuffer;
            PythonBufferAcquireLibrary uncached = new Uncached();
            return uncached;
        }

        @Override
        protected PythonBufferAcquireLibrary createCached(Object receiver) {
            // Each call returns a new node, so every call site keeps its own specialization state.
            assert receiver instanceof PPickleBuffer;
            return new Cached();
        }

        @GeneratedBy(PPickleBuffer.class)
        private static final class Cached extends PythonBufferAcquireLibrary {

            /**
             * Gives atomic access to state_0_ so that an inlined node can own a slice of its bits.
             */
            private static final InlineSupport.StateField STATE_0_AcquireNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            /**
             * The raise node keeps its state in bit 1 of state_0_ (offset 1, width 1), which
             * leaves bit 0 for this node's own active flag.
             */
            private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{
                                            Cached.STATE_0_AcquireNode__UPDATER.subUpdater(1, 1)}));

            /**
             * Bit 0 means both libraries are created and stored; bit 1 belongs to the inlined
             * raise node.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Null until the first acquire; it is adopted as a child through insert, so it joins
             * this node's tree.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child private PythonBufferAcquireLibrary acquireLib_;

            protected Cached() {
            }

            /**
             * Matching by instanceof means instances of any PPickleBuffer subclass are accepted as
             * well.
             */
            @Override
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof PPickleBuffer) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PPickleBuffer;
            }

            @Override
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                // hasBuffer needs no cached helpers, so it has no specialization step.
                return ((PPickleBuffer) receiver).hasBuffer();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object acquire(Object receiver, int flags) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                PPickleBuffer pickleBuffer = (PPickleBuffer) receiver;
                int state = state_0_;
                // The null checks keep the fast path from using a library that has not been stored
                // yet, even when bit 0 is already visible.
                if ((state & 0b1) != 0 /* is-active AcquireNode(PythonBufferAccessLibrary, PythonBufferAcquireLibrary) */ &&
                                bufferLib_ != null &&
                                acquireLib_ != null) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                    PythonBufferAcquireLibrary acquireLib__ = this.acquireLib_;
                    // This node is passed as the inlining target so that INLINED_RAISE_ reads and
                    // writes its state through this node's state_0_.
                    Node inliningTarget = this;
                    return pickleBuffer.acquire(flags, inliningTarget, bufferLib__, acquireLib__, INLINED_RAISE_);
                }
                // The state is about to change, so any compiled code that assumed the old state is
                // discarded before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(pickleBuffer, flags);
            }

            /**
             * Runs on the first acquire, or whenever the fast-path check fails. It creates both
             * libraries, sets bit 0, and then performs the same acquire call, so the call that
             * triggered specialization still returns a buffer.
             */
            private Object executeAndSpecialize(PPickleBuffer pickleBuffer, int flags) {
                int state = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // createDispatched(3) gives a library that caches up to three receiver kinds
                // before going generic.
                PythonBufferAccessLibrary bufferLib__ = (this.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes sure the fully built library is visible before its reference is
                // published in the field.
                VarHandle.storeStoreFence();
                this.bufferLib_ = bufferLib__;
                PythonBufferAcquireLibrary acquireLib__1 = (this.insert((PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3)));
                Objects.requireNonNull(acquireLib__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.acquireLib_ = acquireLib__1;
                // The bit is set only after both fields are stored, which the fast-path check
                // relies on.
                state |= 0b1 /* add-active AcquireNode(PythonBufferAccessLibrary, PythonBufferAcquireLibrary) */;
                state_0_ = state;
                return pickleBuffer.acquire(flags, inliningTarget, bufferLib__, acquireLib__1, INLINED_RAISE_);
            }
        }

        @GeneratedBy(PPickleBuffer.class)
        @DenyReplace
        private static final class Uncached extends PythonBufferAcquireLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @Override
            @TruffleBoundary
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof PPickleBuffer) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PPickleBuffer;
            }

            @Override
            @TruffleBoundary
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PPickleBuffer) receiver).hasBuffer();
            }

            @Override
            @TruffleBoundary
            public Object acquire(Object receiver, int flags) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                PPickleBuffer pickleBuffer = (PPickleBuffer) receiver;
                // This node is passed as the inlining target with uncached helpers;
                // @TruffleBoundary keeps the call out of compiled code.
                return pickleBuffer.acquire(flags, this,
                                PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(),
                                PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(),
                                PRaiseNode.getUncached());
            }
        }
    }

}
