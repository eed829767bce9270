/*
 * Makes PMemoryView answer the messages of two Truffle libraries, PythonBufferAcquireLibrary and
 * PythonBufferAccessLibrary, by registering one LibraryExport per library when this class is
 * initialized. Each export can create a Cached library node or an Uncached one. A Cached node
 * keeps specialization state in its own fields, so compiled code stays on a fast path. An Uncached
 * node keeps no state, runs every message behind a Truffle boundary and passes global uncached
 * helpers. Every message checks that the receiver is a PMemoryView, casts it and forwards to the
 * PMemoryView method of the same name, adding a raise node, a release-buffer node or a
 * buffer-access library where that method needs one. In the cached access export, all operations
 * that need a nested library share one bufferLib child, and state_0_ holds one bit per operation
 * to mark those already specialized.
 */
package com.oracle.graal.python.builtins.objects.memoryview;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.nio.ByteOrder;

/**
 * Holder class with no instances: it owns the two resolved library factories, the static
 * registration block and the two export classes, each with its Cached and Uncached implementation.
 */
@GeneratedBy(PMemoryView.class)
final class PMemoryViewGen {

    /**
     * Used only inside the accepts assertions, to check that a PMemoryView receiver has no dynamic
     * dispatch target, which these static exports do not expect.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);
    /**
     * Resolved once and shared by both export kinds. Cached nodes create a dispatched child
     * library from it when first specialized, and Uncached nodes ask it for the uncached instance
     * on every call.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Private and empty, so the class is never instantiated; only its static members and nested
     * classes are used.
     */
    private PMemoryViewGen() {
    }

    static {
        // Runs once when the class is initialized. Registering both exports against
        // PMemoryView.class lets library lookups for a PMemoryView receiver find these
        // implementations, so the registration must finish before any such lookup resolves.
        LibraryExport.register(PMemoryView.class, new LibraryExport[]{new PythonBufferAcquireLibraryExports(), new PythonBufferAccessLibraryExports()});
    }

    /**
     * Export for the acquire library. It hands out Cached nodes for use in an AST and Uncached
     * ones for calls made from outside one.
     */
    @GeneratedBy(PMemoryView.class)
    private static final class PythonBufferAcquireLibraryExports extends LibraryExport<PythonBufferAcquireLibrary> {

        private PythonBufferAcquireLibraryExports() {
            // Binds this export to the acquire library and the PMemoryView receiver class; the two
            // false flags and the zero are passed as they stand.
            super(PythonBufferAcquireLibrary.class, PMemoryView.class, false, false, 0);
        }

        @Override
        protected PythonBufferAcquireLibrary createUncached(Object receiver) {
            // This type check is an assertion only, so with assertions off any receiver gets an
            // Uncached node; the real type test happens later in accepts.
            assert receiver instanceof PMemoryView;
            // A new stateless Uncached instance per call; because it holds no fields, any two such
            // instances behave the same.
            PythonBufferAcquireLibrary uncachedExport = new PythonBufferAcquireLibraryExports.Uncached();
            return uncachedExport;
        }

        @Override
        protected PythonBufferAcquireLibrary createCached(Object receiver) {
            assert receiver instanceof PMemoryView;
            // Each Cached node owns its own state_0_, so what one call site has specialized never
            // affects another call site.
            return new PythonBufferAcquireLibraryExports.Cached();
        }

        /**
         * Cached acquire node: its only state is the one bit that the inlined raise node keeps in
         * state_0_.
         */
        @GeneratedBy(PMemoryView.class)
        @SuppressWarnings("javadoc")
        private static final class Cached extends PythonBufferAcquireLibrary {

            /**
             * Updater over this class's own state_0_ field, found by name through a private
             * lookup. The single bit at offset 0 is sliced off it for the inlined raise node
             * below.
             */
            private static final InlineSupport.StateField STATE_0_AcquireNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * CompilationFinal means compiled code treats the value as a constant, so a change to
             * it must come with invalidation. The UnsafeAccessedField mark is needed because
             * inlined nodes update it through the updater, not by a direct assignment.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiver) {
                // A receiver that is not a PMemoryView passes the assertion trivially and is then
                // rejected by the return value. A PMemoryView that does report a dynamic dispatch
                // target fails the assertion, because this export is static.
                assert !(receiver instanceof PMemoryView) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PMemoryView;
            }

            @Override
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Under assertions, checks that this cached node has been adopted into a node
                // tree, as cached libraries must be before use; the Uncached variant skips this
                // check.
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                // hasBuffer needs no helper nodes, so it only casts and delegates.
                return ((PMemoryView) receiver).hasBuffer();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object acquire(Object arg0Value_, int arg1Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAcquireLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The node itself is the inlining target: the static INLINED_RAISE_NODE_ keeps no
                // state of its own and reads and writes bit 0 of this instance's state_0_. Passing
                // any other node would make it use another node's state.
                Node inliningTarget__ = this;
                // The int argument is passed through unchanged. PMemoryView.acquire gets the
                // inlined raise node so that any Python error it reports is raised through this
                // node's state.
                return arg0Value.acquire(arg1Value, inliningTarget__, INLINED_RAISE_NODE_);
            }

            /**
             * One static instance shared by all Cached acquire nodes. Its state lives in the
             * one-bit slice at offset 0 of whichever node is passed as the inlining target, so
             * each Cached node still keeps separate raise state.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_AcquireNode__UPDATER.subUpdater(0, 1)}));}

        /**
         * Uncached acquire node. As an UnadoptableNode it is never placed into a tree, and
         * DenyReplace keeps it from being replaced. Each message is a TruffleBoundary, so compiled
         * callers call it instead of inlining it.
         */
        @GeneratedBy(PMemoryView.class)
        @SuppressWarnings("javadoc")
        @DenyReplace
        private static final class Uncached extends PythonBufferAcquireLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                // Same receiver rule as the Cached variant: only PMemoryView is accepted, and a
                // PMemoryView with a dynamic dispatch target fails the assertion.
                assert !(receiver instanceof PMemoryView) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PMemoryView;
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean hasBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // There is no adoption assertion here, since uncached nodes are never adopted.
                return ((PMemoryView) receiver).hasBuffer();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object acquire(Object arg0Value_, int arg1Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // Passes itself as the node argument and the shared uncached raise node, since
                // there is no per-site state to specialize.
                return arg0Value.acquire(arg1Value, this, PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Export for the buffer access library: the reads, writes, metadata queries and release of a
     * memoryview's underlying data.
     */
    @GeneratedBy(PMemoryView.class)
    private static final class PythonBufferAccessLibraryExports extends LibraryExport<PythonBufferAccessLibrary> {

        private PythonBufferAccessLibraryExports() {
            // Binds this export to the access library and the PMemoryView receiver class, with the
            // same flags and zero as the acquire export.
            super(PythonBufferAccessLibrary.class, PMemoryView.class, false, false, 0);
        }

        @Override
        protected PythonBufferAccessLibrary createUncached(Object receiver) {
            // As with the acquire export, this type check runs only with assertions enabled.
            assert receiver instanceof PMemoryView;
            // A new stateless Uncached access node per call. Its messages fetch uncached libraries
            // on every invocation rather than caching them.
            PythonBufferAccessLibrary uncachedExport = new PythonBufferAccessLibraryExports.Uncached();
            return uncachedExport;
        }

        @Override
        protected PythonBufferAccessLibrary createCached(Object receiver) {
            assert receiver instanceof PMemoryView;
            // Each Cached access node starts with state_0_ zero and bufferLib null, so it
            // specializes lazily on the first call of each operation.
            return new PythonBufferAccessLibraryExports.Cached();
        }

        /**
         * Cached access node. The operations that need a nested library share the bufferLib child
         * and mark themselves in state_0_; release keeps its inlined nodes' state in the upper
         * bits of state_0_ and in the CallNode reference field.
         */
        @GeneratedBy(PMemoryView.class)
        @SuppressWarnings("javadoc")
        private static final class Cached extends PythonBufferAccessLibrary {

            /**
             * Updater over state_0_, sliced below for the inlined release helpers: bit 19 goes to
             * the raise node and bits 20 to 22 to the release-buffer node.
             */
            private static final InlineSupport.StateField STATE_0_ReleaseNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Storage for the CallNode used by the inlined ReleaseBufferNode. It is reached
             * through an InlineSupport.ReferenceField built from this field's name, so renaming
             * the field would break that lookup. It is a Child so that whatever is stored here is
             * adopted into the tree.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode releaseNode__release_releaseNode__field1_;

            /**
             * Bit layout: bits 0 to 18 each mark one specialized operation, from 0b1 for
             * hasInternalByteArray up to 0b1000000000000000000 for getNativePointer; bit 19 and
             * bits 20 to 22 belong to the inlined release helpers. A new operation bit must not
             * overlap those slices.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * One nested library shared by all nineteen operations that take it. Null means not
             * inserted yet, and none of the code here resets it once it is set. It is a Child so
             * the inserted node is adopted and can be compiled with this node.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib;

            protected Cached() {
            }

            @Override
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof PMemoryView) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PMemoryView;
            }

            @Override
            public int getItemSize(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // Metadata queries such as the item size need no helper nodes, so they only cast
                // and delegate, with no state bit involved.
                return ((PMemoryView) receiver).getItemSize();
            }

            @Override
            public TruffleString getFormatString(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // The format string comes back as a TruffleString straight from PMemoryView.
                return ((PMemoryView) receiver).getFormatString();
            }

            @Override
            public boolean isBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // isBuffer delegates directly; its answer comes from PMemoryView alone, not from
                // the shared library.
                return ((PMemoryView) receiver).isBuffer();
            }

            @Override
            public int getBufferLength(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // The buffer length is likewise delegated without any specialization step.
                return ((PMemoryView) receiver).getBufferLength();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void release(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The node itself is the inlining target for both static release helpers. They
                // keep their state in this instance's state_0_ bits 19 to 22 and in
                // releaseNode__release_releaseNode__field1_.
                Node inliningTarget__ = this;
                // PMemoryView.release receives the node, the raise node and the release-buffer
                // node, in that order, which must match its parameter list.
                arg0Value.release(inliningTarget__, INLINED_RELEASE_NODE__RELEASE_RAISE_NODE_, INLINED_RELEASE_NODE__RELEASE_RELEASE_NODE_);
            }

            @Override
            public boolean isReadonly(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                // The read-only flag is delegated directly without specialization.
                return ((PMemoryView) receiver).isReadonly();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean hasInternalByteArray(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Fast path: bit 0 set means the first call already inserted bufferLib. The field
                // is read again and null-checked, so a path that sees the bit but not yet the
                // child still falls through to specialization instead of passing null.
                if ((state_0 & 0b1) != 0 /* is-active hasInternalByteArrayNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.hasInternalByteArray(bufferLib__);
                    }
                }
                // Leaving the fast path deoptimizes and invalidates compiled code, because
                // state_0_ and bufferLib are about to change and compiled code relies on them as
                // constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return hasInternalByteArrayNode_AndSpecialize(arg0Value);
            }

            /**
             * Specializes hasInternalByteArray. It reuses or inserts the shared bufferLib,
             * publishes it, sets bit 0 and then performs the call. The other eighteen specialize
             * methods follow the same steps and differ only in their bit and their call.
             */
            private boolean hasInternalByteArrayNode_AndSpecialize(PMemoryView arg0Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                // If any other operation has already inserted bufferLib, it is reused, so a node
                // holds at most one nested library however many operations it specializes.
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    // insert adopts the new node as a child of this node. The dispatched library
                    // caches up to 3 receiver types before it falls back to a generic dispatch.
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    // Null is reserved to mean "not yet initialized", so a factory that returned
                    // null could never be told apart from a missing child; failing here keeps that
                    // rule.
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The field is written only while it is still null, so an existing shared child is
                // never overwritten with a second instance.
                if (this.bufferLib == null) {
                    // The store-store fence makes the new child's fields visible before the
                    // reference to it is published, so another thread that reads bufferLib never
                    // sees a half-built node.
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Example: on a fresh node state_0_ is 0, and this sets it to 0b1 (1). If readByte
                // later specializes too, it ORs in 0b100000, giving 33, and both calls then take
                // their fast paths.
                state_0 = state_0 | 0b1 /* add-active hasInternalByteArrayNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                // The call uses the local reference just obtained, so it does not depend on the
                // re-read of the field.
                return arg0Value.hasInternalByteArray(bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public byte[] getInternalByteArray(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 1 (0b10) marks getInternalByteArray as specialized; the returned array comes
                // straight from PMemoryView.
                if ((state_0 & 0b10) != 0 /* is-active getInternalByteArrayNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.getInternalByteArray(bufferLib__);
                    }
                }
                // As in each operation here, a first call or a missing child deoptimizes before
                // state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getInternalByteArrayNode_AndSpecialize(arg0Value);
            }

            /**
             * Same specialize steps as hasInternalByteArray, setting bit 1; any bufferLib inserted
             * by an earlier operation is reused.
             */
            private byte[] getInternalByteArrayNode_AndSpecialize(PMemoryView arg0Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Example: if hasInternalByteArray already set 0b1, state_0_ becomes 0b11 (3)
                // here.
                state_0 = state_0 | 0b10 /* add-active getInternalByteArrayNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.getInternalByteArray(bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void readIntoByteArray(Object arg0Value_, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 2 (0b100) marks readIntoByteArray. The index, target array and two ints are
                // forwarded in their original order, with bufferLib appended last.
                if ((state_0 & 0b100) != 0 /* is-active readIntoByteArrayNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.readIntoByteArray(arg1Value, arg2Value, arg3Value, arg4Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                readIntoByteArrayNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Specializes readIntoByteArray: it inserts or reuses bufferLib and sets bit 2 before
             * the first real read.
             */
            private void readIntoByteArrayNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // The state is written only after bufferLib is stored, so a set bit always comes
                // after a published child.
                state_0 = state_0 | 0b100 /* add-active readIntoByteArrayNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.readIntoByteArray(arg1Value, arg2Value, arg3Value, arg4Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeFromByteArray(Object arg0Value_, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 3 (0b1000) marks writeFromByteArray; the argument order matches
                // readIntoByteArray, with bufferLib appended.
                if ((state_0 & 0b1000) != 0 /* is-active writeFromByteArrayNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.writeFromByteArray(arg1Value, arg2Value, arg3Value, arg4Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeFromByteArrayNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Specializes writeFromByteArray with bit 3, sharing bufferLib with the other
             * operations.
             */
            private void writeFromByteArrayNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Example: a node that only ever reads and writes byte arrays ends with state_0_ =
                // 0b1100 (12).
                state_0 = state_0 | 0b1000 /* add-active writeFromByteArrayNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.writeFromByteArray(arg1Value, arg2Value, arg3Value, arg4Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void readIntoBuffer(Object arg0Value_, int arg1Value, Object arg2Value, int arg3Value, int arg4Value, PythonBufferAccessLibrary arg5Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 4 (0b10000) marks readIntoBuffer. Two libraries are forwarded: arg5Value,
                // supplied by the caller for the target buffer arg2Value, and this node's
                // bufferLib.
                if ((state_0 & 0b10000) != 0 /* is-active readIntoBufferNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        // arg5Value is passed through unchanged; this node neither caches nor
                        // adopts it.
                        arg0Value.readIntoBuffer(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                readIntoBufferNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }

            /**
             * Specializes readIntoBuffer with bit 4. Only bufferLib is cached; the caller's
             * library is forwarded as given.
             */
            private void readIntoBufferNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, Object arg2Value, int arg3Value, int arg4Value, PythonBufferAccessLibrary arg5Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Example: 0b10000 is 16, so a node that has specialized only this operation holds
                // state_0_ = 16.
                state_0 = state_0 | 0b10000 /* add-active readIntoBufferNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.readIntoBuffer(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public byte readByte(Object arg0Value_, int arg1Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 5 (0b100000, 32) marks readByte; the int index and bufferLib are forwarded
                // to PMemoryView.readByte.
                if ((state_0 & 0b100000) != 0 /* is-active readByteNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readByte(arg1Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The specialize call returns the byte it reads, so the first call yields the same
                // result as later fast-path calls.
                return readByteNode_AndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Specializes readByte with bit 5, inserting bufferLib only if no other operation
             * already did.
             */
            private byte readByteNode_AndSpecialize(PMemoryView arg0Value, int arg1Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Example: after readByte and writeByte have both specialized, state_0_ = 32 | 64
                // = 96, whichever came first.
                state_0 = state_0 | 0b100000 /* add-active readByteNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.readByte(arg1Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeByte(Object arg0Value_, int arg1Value, byte arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 6 (0b1000000, 64) marks writeByte; the index, the byte value and bufferLib
                // are forwarded.
                if ((state_0 & 0b1000000) != 0 /* is-active writeByteNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.writeByte(arg1Value, arg2Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeByteNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Specializes writeByte with bit 6; the shared child rule keeps a single bufferLib
             * even when writeByte specializes after readByte.
             */
            private void writeByteNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, byte arg2Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Bit 6 is ORed into the value read at entry, so bits set earlier by other
                // operations are kept.
                state_0 = state_0 | 0b1000000 /* add-active writeByteNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.writeByte(arg1Value, arg2Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public short readShortByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 7 (0b10000000, 128) marks readShortByteOrder; the ByteOrder argument is
                // passed through unchanged.
                if ((state_0 & 0b10000000) != 0 /* is-active readShortByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readShortByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readShortByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Specializes readShortByteOrder with bit 7, following the same reuse, fence and state
             * steps as above.
             */
            private short readShortByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Example: a node that has specialized only the short read and write ends with
                // state_0_ = 128 + 256 = 384.
                state_0 = state_0 | 0b10000000 /* add-active readShortByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.readShortByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeShortByteOrder(Object arg0Value_, int arg1Value, short arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 8 (0b100000000, 256) marks writeShortByteOrder; the short value and the
                // ByteOrder come before bufferLib in the forwarded call.
                if ((state_0 & 0b100000000) != 0 /* is-active writeShortByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.writeShortByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeShortByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Specializes writeShortByteOrder with bit 8.
             */
            private void writeShortByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, short arg2Value, ByteOrder arg3Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Setting bit 8 leaves bits 19 to 22, owned by the release helpers, unchanged,
                // because only an OR is applied.
                state_0 = state_0 | 0b100000000 /* add-active writeShortByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.writeShortByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public int readIntByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 9 (0b1000000000, 512) marks readIntByteOrder.
                if ((state_0 & 0b1000000000) != 0 /* is-active readIntByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readIntByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readIntByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Specializes readIntByteOrder with bit 9; the int it returns comes from the delegated
             * call made with the new or reused bufferLib.
             */
            private int readIntByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // 0b1000000000 is 512, so the int read and write together add 512 + 1024 = 1536 to
                // the state.
                state_0 = state_0 | 0b1000000000 /* add-active readIntByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.readIntByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeIntByteOrder(Object arg0Value_, int arg1Value, int arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 10 (0b10000000000, 1024) marks writeIntByteOrder.
                if ((state_0 & 0b10000000000) != 0 /* is-active writeIntByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.writeIntByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeIntByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Specializes writeIntByteOrder with bit 10.
             */
            private void writeIntByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, int arg2Value, ByteOrder arg3Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // The local state copy is written back once, after the child is published, just as
                // in every specialize method here.
                state_0 = state_0 | 0b10000000000 /* add-active writeIntByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.writeIntByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public long readLongByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 11 (0b100000000000, 2048) marks readLongByteOrder.
                if ((state_0 & 0b100000000000) != 0 /* is-active readLongByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readLongByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readLongByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Specializes readLongByteOrder with bit 11.
             */
            private long readLongByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // 0b100000000000 is 2048; the long read and write occupy bits 11 and 12.
                state_0 = state_0 | 0b100000000000 /* add-active readLongByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.readLongByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeLongByteOrder(Object arg0Value_, int arg1Value, long arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 12 (0b1000000000000, 4096) marks writeLongByteOrder; the long value and the
                // ByteOrder are forwarded before bufferLib.
                if ((state_0 & 0b1000000000000) != 0 /* is-active writeLongByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.writeLongByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeLongByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Specializes writeLongByteOrder with bit 12.
             */
            private void writeLongByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, long arg2Value, ByteOrder arg3Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // Bit 12 is the highest bit among the integer-width operations; the float and
                // double accessors follow in bits 13 to 16.
                state_0 = state_0 | 0b1000000000000 /* add-active writeLongByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.writeLongByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public float readFloatByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 13 (0b10000000000000, 8192) marks readFloatByteOrder.
                if ((state_0 & 0b10000000000000) != 0 /* is-active readFloatByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readFloatByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readFloatByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Specializes readFloatByteOrder with bit 13.
             */
            private float readFloatByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // 0b10000000000000 is 8192.
                state_0 = state_0 | 0b10000000000000 /* add-active readFloatByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.readFloatByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeFloatByteOrder(Object arg0Value_, int arg1Value, float arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 14 (0b100000000000000, 16384) marks writeFloatByteOrder.
                if ((state_0 & 0b100000000000000) != 0 /* is-active writeFloatByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.writeFloatByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeFloatByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Specializes writeFloatByteOrder with bit 14.
             */
            private void writeFloatByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, float arg2Value, ByteOrder arg3Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // The float read and write together contribute 8192 + 16384 = 24576 to state_0_.
                state_0 = state_0 | 0b100000000000000 /* add-active writeFloatByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.writeFloatByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public double readDoubleByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 15 (0b1000000000000000, 32768) marks readDoubleByteOrder.
                if ((state_0 & 0b1000000000000000) != 0 /* is-active readDoubleByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.readDoubleByteOrder(arg1Value, arg2Value, bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return readDoubleByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Specializes readDoubleByteOrder with bit 15.
             */
            private double readDoubleByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, ByteOrder arg2Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // 0b1000000000000000 is 32768.
                state_0 = state_0 | 0b1000000000000000 /* add-active readDoubleByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.readDoubleByteOrder(arg1Value, arg2Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void writeDoubleByteOrder(Object arg0Value_, int arg1Value, double arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 16 (0b10000000000000000, 65536) marks writeDoubleByteOrder.
                if ((state_0 & 0b10000000000000000) != 0 /* is-active writeDoubleByteOrderNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        arg0Value.writeDoubleByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                writeDoubleByteOrderNode_AndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Specializes writeDoubleByteOrder with bit 16.
             */
            private void writeDoubleByteOrderNode_AndSpecialize(PMemoryView arg0Value, int arg1Value, double arg2Value, ByteOrder arg3Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // After this bit, only isNative (bit 17) and getNativePointer (bit 18) remain
                // below the release helpers' slices.
                state_0 = state_0 | 0b10000000000000000 /* add-active writeDoubleByteOrderNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                arg0Value.writeDoubleByteOrder(arg1Value, arg2Value, arg3Value, bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean isNative(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 17 (0b100000000000000000, 131072) marks isNative, which PMemoryView answers
                // with the help of bufferLib.
                if ((state_0 & 0b100000000000000000) != 0 /* is-active isNativeNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.isNative(bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return isNativeNode_AndSpecialize(arg0Value);
            }

            /**
             * Specializes isNative with bit 17.
             */
            private boolean isNativeNode_AndSpecialize(PMemoryView arg0Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // 0b100000000000000000 is 131072.
                state_0 = state_0 | 0b100000000000000000 /* add-active isNativeNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.isNative(bufferLib__);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public long getNativePointer(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert PythonBufferAccessLibraryExports.assertAdopted(this);
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                int state_0 = state_0_;
                // Bit 18 (0b1000000000000000000, 262144) marks getNativePointer, the highest
                // operation bit; bit 19 is the first one handed to an inlined node.
                if ((state_0 & 0b1000000000000000000) != 0 /* is-active getNativePointerNode(PythonBufferAccessLibrary) */) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                    if (bufferLib__ != null) {
                        return arg0Value.getNativePointer(bufferLib__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getNativePointerNode_AndSpecialize(arg0Value);
            }

            /**
             * Specializes getNativePointer with bit 18.
             */
            private long getNativePointerNode_AndSpecialize(PMemoryView arg0Value) {
                int state_0 = state_0_;
                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                PythonBufferAccessLibrary bufferLib__;
                if (bufferLib__shared != null) {
                    bufferLib__ = bufferLib__shared;
                } else {
                    bufferLib__ = insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    if (bufferLib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.bufferLib == null) {
                    VarHandle.storeStoreFence();
                    this.bufferLib = bufferLib__;
                }
                // With all nineteen operations specialized, bits 0 to 18 are set, so the operation
                // bits alone add up to 2^19 - 1 = 524287.
                state_0 = state_0 | 0b1000000000000000000 /* add-active getNativePointerNode(PythonBufferAccessLibrary) */;
                state_0_ = state_0;
                return arg0Value.getNativePointer(bufferLib__);
            }

            /**
             * Static raise node for release, inlined into the one-bit slice at offset 19 of the
             * target node's state_0_. It is shared by all Cached access nodes, and each one keeps
             * its own bit.
             */
            private static final PRaiseNode INLINED_RELEASE_NODE__RELEASE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_ReleaseNode__UPDATER.subUpdater(19, 1)}));

            /**
             * Static ReleaseBufferNode for release, inlined into the three bits 20 to 22 of
             * state_0_ plus the CallNode reference field. The slice offsets must stay clear of
             * bits 0 to 18, or specialization flags and helper state would corrupt each other.
             */
            private static final MemoryViewNodes.ReleaseBufferNode INLINED_RELEASE_NODE__RELEASE_RELEASE_NODE_ = MemoryViewNodesFactory.ReleaseBufferNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodes.ReleaseBufferNode.class, new InlineSupport.InlinableField[]{STATE_0_ReleaseNode__UPDATER.subUpdater(20, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "releaseNode__release_releaseNode__field1_", CallNode.class)}));}

        /**
         * Uncached access node: not adoptable and not replaceable, with every message behind a
         * TruffleBoundary. It keeps no state, so it has no bits, no bufferLib and no release-node
         * fields.
         */
        @GeneratedBy(PMemoryView.class)
        @SuppressWarnings("javadoc")
        @DenyReplace
        private static final class Uncached extends PythonBufferAccessLibrary implements UnadoptableNode {

            protected Uncached() {
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                // Same receiver rule as the Cached variant, applied without any per-node caching.
                assert !(receiver instanceof PMemoryView) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiver instanceof PMemoryView;
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int getItemSize(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // Plain delegation; as in every Uncached method, there is no adoption assertion.
                return ((PMemoryView) receiver).getItemSize();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public TruffleString getFormatString(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The format string is delegated exactly as in the Cached variant.
                return ((PMemoryView) receiver).getFormatString();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isBuffer(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // isBuffer needs no helpers, so the Uncached path matches the Cached one apart
                // from the boundary.
                return ((PMemoryView) receiver).isBuffer();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int getBufferLength(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The buffer length needs no helpers either.
                return ((PMemoryView) receiver).getBufferLength();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void release(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // Replaces the two inlined helpers with the shared uncached raise node and the
                // uncached ReleaseBufferNode, and passes itself as the node argument.
                arg0Value.release(this, PRaiseNode.getUncached(), MemoryViewNodesFactory.ReleaseBufferNodeGen.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isReadonly(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                // The read-only flag needs no helpers.
                return ((PMemoryView) receiver).isReadonly();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean hasInternalByteArray(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // Asks the factory for the uncached access library on each call instead of caching
                // a child, which fits a node that is never adopted.
                return arg0Value.hasInternalByteArray(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public byte[] getInternalByteArray(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // Each call gets the uncached access library from the factory and passes it to
                // PMemoryView.
                return arg0Value.getInternalByteArray(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void readIntoByteArray(Object arg0Value_, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // Arguments are forwarded in the same order as the Cached variant, with the
                // uncached library in place of bufferLib.
                arg0Value.readIntoByteArray(arg1Value, arg2Value, arg3Value, arg4Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeFromByteArray(Object arg0Value_, int arg1Value, byte[] arg2Value, int arg3Value, int arg4Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The same argument order is used for the write direction.
                arg0Value.writeFromByteArray(arg1Value, arg2Value, arg3Value, arg4Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void readIntoBuffer(Object arg0Value_, int arg1Value, Object arg2Value, int arg3Value, int arg4Value, PythonBufferAccessLibrary arg5Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The caller's library for the target buffer is still forwarded as given; only
                // this node's own library becomes the uncached one.
                arg0Value.readIntoBuffer(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public byte readByte(Object arg0Value_, int arg1Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // Per-byte reads through this path cross a boundary and fetch the uncached library
                // every time.
                return arg0Value.readByte(arg1Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeByte(Object arg0Value_, int arg1Value, byte arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // Same for byte writes: a boundary crossing and an uncached library lookup on
                // every call.
                arg0Value.writeByte(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public short readShortByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The ByteOrder is passed through unchanged, as on the cached path.
                return arg0Value.readShortByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeShortByteOrder(Object arg0Value_, int arg1Value, short arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The value and the ByteOrder come before the library, matching the PMemoryView
                // method's parameter order.
                arg0Value.writeShortByteOrder(arg1Value, arg2Value, arg3Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int readIntByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The int read uses the uncached library in place of bufferLib.
                return arg0Value.readIntByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeIntByteOrder(Object arg0Value_, int arg1Value, int arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The int write mirrors the cached call, with the uncached library.
                arg0Value.writeIntByteOrder(arg1Value, arg2Value, arg3Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long readLongByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The long read uses the uncached library.
                return arg0Value.readLongByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeLongByteOrder(Object arg0Value_, int arg1Value, long arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The long write uses the uncached library.
                arg0Value.writeLongByteOrder(arg1Value, arg2Value, arg3Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public float readFloatByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The float read uses the uncached library.
                return arg0Value.readFloatByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeFloatByteOrder(Object arg0Value_, int arg1Value, float arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The float write uses the uncached library.
                arg0Value.writeFloatByteOrder(arg1Value, arg2Value, arg3Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public double readDoubleByteOrder(Object arg0Value_, int arg1Value, ByteOrder arg2Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The double read uses the uncached library.
                return arg0Value.readDoubleByteOrder(arg1Value, arg2Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public void writeDoubleByteOrder(Object arg0Value_, int arg1Value, double arg2Value, ByteOrder arg3Value) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // The double write uses the uncached library.
                arg0Value.writeDoubleByteOrder(arg1Value, arg2Value, arg3Value, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isNative(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // isNative gets the uncached library in place of the cached bufferLib.
                return arg0Value.isNative(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long getNativePointer(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PMemoryView arg0Value = (PMemoryView) arg0Value_;
                // getNativePointer uses the uncached library as well; the long it returns comes
                // straight from PMemoryView.
                return arg0Value.getNativePointer(PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
            }
        }
    }
}
