/*
 * Two Truffle nodes that each return a byte[] built by a static doGeneric method in BytesNodes:
 * one takes a single object, the other an object plus two int arguments. Each node starts empty
 * with state 0, so its first execute call deoptimizes and goes to executeAndSpecialize. That
 * method inserts the cached child nodes and libraries, stores them in fields, sets bit 0 of
 * state_0_ and calls doGeneric. Later calls check that bit and the child fields and then call
 * doGeneric directly. The range node also has a stateless shared uncached instance, and both nodes
 * use the two library factories declared at the end.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {

    @GeneratedBy(BytesNodes.BytesFromObject.class)
    public static final class BytesFromObjectNodeGen extends BytesNodes.BytesFromObject {

        /**
         * state_0_ is split by bit ranges: bit 0 marks the specialization active, and the inlined
         * helpers below own the remaining ranges, so their offsets and widths must not overlap.
         */
        private static final InlineSupport.StateField STATE_0_BytesFromObject_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 17) gives the error profile 17 bits starting at bit 1, that is bits 1
         * through 17, plus three node fields it reaches through the named handles.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_BytesFromObject_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field3_", IsSubtypeNode.class)));
        /**
         * subUpdater(18, 4) covers bits 18 through 21, directly after the error profile's last bit
         * 17.
         */
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_BytesFromObject_UPDATER.subUpdater(18, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
        /**
         * The raise node needs one bit, bit 22, so this node uses 23 bits of state_0_ in all.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_BytesFromObject_UPDATER.subUpdater(22, 1)));

        /**
         * Compiled code treats this value as a constant, so it is only written after
         * transferToInterpreterAndInvalidate has dropped any compiled code that relied on it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private IndirectCallData.InteropCallData callData_;
        @Node.Child private PythonBufferAcquireLibrary bufferAcquireLib_;
        @Node.Child private PythonBufferAccessLibrary bufferLib_;
        @Node.Child private BytesNodes.IterableToByteNode iterableToByteNode_;
        /**
         * These four fields are located by their string names through the ReferenceField handles
         * above, so renaming a field would break the handle lookup when the class is initialized.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode errorProfile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode errorProfile__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;

        private BytesFromObjectNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public byte[] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // The fast path needs both the active bit and all four children to be non-null; if any
            // check fails, control falls through to the specialization step below.
            if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, Object) */) {
                IndirectCallData.InteropCallData callData__ = callData_;
                if (callData__ != null) {
                    PythonBufferAcquireLibrary bufferAcquireLib__ = bufferAcquireLib_;
                    if (bufferAcquireLib__ != null) {
                        PythonBufferAccessLibrary bufferLib__ = bufferLib_;
                        if (bufferLib__ != null) {
                            BytesNodes.IterableToByteNode iterableToByteNode__ = iterableToByteNode_;
                            if (iterableToByteNode__ != null) {
                                // The node passes itself as the inlining target because the
                                // inlined helpers keep their state in this node's fields and state
                                // bits.
                                Node inliningTarget__ = this;
                                return BytesNodes.BytesFromObject.doGeneric(frameValue, arg0Value, inliningTarget__, callData__, bufferAcquireLib__, bufferLib__, iterableToByteNode__, INLINED_ERROR_PROFILE_, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            // Leaves compiled code and invalidates it before state_0_ and the child fields change,
            // so compiled code never runs with a stale constant state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new child into this node's tree before it is stored; the
            // requireNonNull call enforces that a cache initializer may not yield null.
            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
            callData__ = Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the writes that set up the child before the field store that
            // publishes it, so another thread reading callData_ without a lock does not see a
            // partly built child.
            VarHandle.storeStoreFence();
            this.callData_ = callData__;
            // createDispatched(3) builds a library that caches dispatch for up to three receiver
            // types at this site before it switches to a generic lookup.
            PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) insert(BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
            bufferAcquireLib__ = Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferAcquireLib_ = bufferAcquireLib__;
            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) insert(BytesNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
            bufferLib__ = Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib__;
            BytesNodes.IterableToByteNode iterableToByteNode__ = (BytesNodes.IterableToByteNode) insert(IterableToByteNodeGen.create());
            iterableToByteNode__ = Objects.requireNonNull(iterableToByteNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.iterableToByteNode_ = iterableToByteNode__;
            // The active bit is set only after all four child fields are stored, matching the null
            // checks on the fast path.
            state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame, Object) */;
            state_0_ = state_0;
            // The first call gets its result from the same doGeneric call as the fast path, using
            // the children just created.
            return BytesNodes.BytesFromObject.doGeneric(frameValue, arg0Value, inliningTarget__, callData__, bufferAcquireLib__, bufferLib__, iterableToByteNode__, INLINED_ERROR_PROFILE_, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_NODE_);
        }

        /**
         * Each call returns a new node with state 0, so its first execute always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static BytesNodes.BytesFromObject create() {
            return new BytesFromObjectNodeGen();
        }
    }

    /**
     * Follows the same pattern as BytesFromObjectNodeGen, but with three cached children and the
     * two int arguments passed through to doGeneric unchanged.
     */
    @GeneratedBy(BytesNodes.BytesRangeFromObject.class)
    public static final class BytesRangeFromObjectNodeGen extends BytesNodes.BytesRangeFromObject {

        private static final InlineSupport.StateField STATE_0_BytesRangeFromObject_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(1, 1) gives the raise node bit 1 only; bit 0 remains the active flag, so this
         * node uses two bits of state_0_.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_BytesRangeFromObject_UPDATER.subUpdater(1, 1)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private IndirectCallData.InteropCallData callData_;
        @Node.Child private PythonBufferAcquireLibrary bufferAcquireLib_;
        @Node.Child private PythonBufferAccessLibrary bufferLib_;

        private BytesRangeFromObjectNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public byte[] execute(VirtualFrame frameValue, Object arg0Value, int arg1Value, int arg2Value) {
            int state_0 = state_0_;
            // A set active bit alone is not enough; all three child fields must also be non-null
            // before the cached path is taken.
            if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, Object, int, int) */) {
                IndirectCallData.InteropCallData callData__ = callData_;
                if (callData__ != null) {
                    PythonBufferAcquireLibrary bufferAcquireLib__ = bufferAcquireLib_;
                    if (bufferAcquireLib__ != null) {
                        PythonBufferAccessLibrary bufferLib__ = bufferLib_;
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = this;
                            return BytesNodes.BytesRangeFromObject.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, callData__, bufferAcquireLib__, bufferLib__, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        /**
         * The steps match executeAndSpecialize in the other node: insert, null check, fence, store
         * for each of the three children, and then set the active bit.
         */
        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, int arg1Value, int arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) insert(IndirectCallData.InteropCallData.createFor(this));
            callData__ = Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.callData_ = callData__;
            PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) insert(BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
            bufferAcquireLib__ = Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferAcquireLib_ = bufferAcquireLib__;
            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) insert(BytesNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
            bufferLib__ = Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib__;
            state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame, Object, int, int) */;
            state_0_ = state_0;
            return BytesNodes.BytesRangeFromObject.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, callData__, bufferAcquireLib__, bufferLib__, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static BytesNodes.BytesRangeFromObject create() {
            return new BytesRangeFromObjectNodeGen();
        }

        /**
         * Every call returns the single UNCACHED instance instead of creating a new node.
         */
        @NeverDefault
        public static BytesNodes.BytesRangeFromObject getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(BytesNodes.BytesRangeFromObject.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.BytesRangeFromObject implements UnadoptableNode {

            @Override
            public byte[] execute(VirtualFrame frameValue, Object arg0Value, int arg1Value, int arg2Value) {
                // The uncached path runs only in the interpreter; each call fetches fresh uncached
                // helpers rather than cached children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The uncached node passes itself as the inlining target, and the uncached raise
                // node and libraries need no per-node state.
                return BytesNodes.BytesRangeFromObject.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, this, IndirectCallData.InteropCallData.getUncached(), PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(), PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(), PRaiseNode.getUncached());
            }
        }

        /**
         * Created once when the class is initialized; since Uncached has no mutable fields, all
         * threads can share this one instance.
         */
        private static final Uncached UNCACHED = new Uncached();
    }

    /**
     * Resolved once when the class is initialized and shared by both nodes: createDispatched
     * builds the cached libraries, and getUncached supplies the uncached path.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Used in the same way as the access library factory, to acquire buffers from the object
     * passed to doGeneric.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
}
