/*
 * Implements the node classes behind the bytes concatenation, repetition and mod operations of
 * BytesCommonBuiltins, and the factories that create them. Concatenation has only a per-call
 * uncached variant, which picks one of two add overloads by checking whether both operands are
 * PBytesLike. The repetition and mod nodes start with empty state. On the first call, or when no
 * active case fits the operands, they leave compiled code, fill their caches, set state bits and
 * run the operation; later calls only test those bits. Inlined helper nodes keep their own state
 * inside bit ranges of the owning node's int state field, so every update to that field ORs bits
 * in and never overwrites it.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Both library factories are resolved once and shared by every node here: Concat fetches
     * uncached instances per call, while Mod inserts dispatched cached instances limited to three
     * receiver types.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesCommonBuiltins.ConcatNode.class)
    public static final class ConcatNodeFactory implements NodeFactory<BytesCommonBuiltins.ConcatNode> {

        @GeneratedBy(BytesCommonBuiltins.ConcatNode.class)
        public static final class ConcatNodeGen extends BytesCommonBuiltins.ConcatNode {

            /**
             * Per-call implementation with no cached state: every helper it passes on is fetched
             * with getUncached, and UnadoptableNode plus DenyReplace keep it out of node trees and
             * replacement.
             */
            @GeneratedBy(BytesCommonBuiltins.ConcatNode.class)
            @DenyReplace
            private static final class Uncached extends BytesCommonBuiltins.ConcatNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object selfValueBytes, Object otherValue) {
                    // This path uses only uncached helpers, so control is moved back to the
                    // interpreter before any work is done.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // When both operands are PBytesLike, the lighter add overload runs, needing
                    // only buffer access and byte creation.
                    if ((selfValueBytes instanceof PBytesLike) && (otherValue instanceof PBytesLike)) {
                        PBytesLike selfValue_ = (PBytesLike) selfValueBytes;
                        PBytesLike other0_ = (PBytesLike) otherValue;
                        return BytesCommonBuiltins.ConcatNode.add(selfValue_, other0_, this, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(), BytesNodesFactory.CreateBytesNodeGen.getUncached(), PRaiseNode.getUncached());
                    }
                    // All other operand pairs, including a left operand that is not PBytesLike, go
                    // to the general add, which also gets the frame, interop call data and an
                    // acquire library looked up for otherValue itself.
                    return BytesCommonBuiltins.ConcatNode.add(frameValue, selfValueBytes, otherValue, this, IndirectCallData.InteropCallData.getUncached(), BytesNodesFactory.GetBytesStorageNodeGen.getUncached(), PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(otherValue), PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(), BytesNodesFactory.CreateBytesNodeGen.getUncached(), PRaiseNode.getUncached());
                }

            }
        }
    }

    @GeneratedBy(BytesCommonBuiltins.MulNode.class)
    public static final class MulNodeFactory implements NodeFactory<BytesCommonBuiltins.MulNode> {

        /**
         * Factory instance without incoming arguments - never null.
         */
        private static final MulNodeFactory MUL_NODE_FACTORY_INSTANCE = new MulNodeFactory();

        private MulNodeFactory() {
        }

        @Override
        public BytesCommonBuiltins.MulNode createNode(Object... arguments) {
            // Only argument-free creation is supported; any non-empty argument array raises
            // IllegalArgumentException instead of building a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.lang.Class<BytesCommonBuiltins.MulNode> getNodeClass() {
            return BytesCommonBuiltins.MulNode.class;
        }

        /**
         * Declares two child slots for the operands, matching the two-operand execute of the node.
         */
        public List<java.lang.Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single empty signature, matching the argument-free create().
         */
        public List<List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Never returns null; each call builds a fresh node with empty state.
         */
        @NeverDefault
        public static BytesCommonBuiltins.MulNode create() {
            return new MulNodeGen();
        }

        /**
         * Returns the one shared factory instance held in MUL_NODE_FACTORY_INSTANCE.
         */
        public static NodeFactory<BytesCommonBuiltins.MulNode> getInstance() {
            return MUL_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(BytesCommonBuiltins.MulNode.class)
        public static final class MulNodeGen extends BytesCommonBuiltins.MulNode {

            /**
             * Gives the inlined helpers field-handle access to bit ranges of state_0_ through
             * subUpdater.
             */
            private static final InlineSupport.StateField STATE_0_MulNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Bit 0 marks repeatNode_ as created. Bits 1-2 belong to the inlined GetBytesStorage
             * and bits 3-9 to the inlined CreateBytesNode, following subUpdater(offset, length):
             * (1,2) gives bits 1-2, (3,4) gives 3-6 and (7,3) gives 7-9.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Reference slot owned by the inlined GetBytesStorage helper, filled through
             * INLINED_GET_BYTES_STORAGE_.
             */
            @Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;
            /**
             * Null until the first call goes through executeAndSpecialize.
             */
            @Child private SequenceStorageNodes.RepeatNode repeatNode_;
            /**
             * Reference slot owned by the inlined CreateBytesNode helper.
             */
            @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private MulNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object left, int right) {
                {
                    // The fast path needs both bit 0 and a non-null repeatNode_. The bit is
                    // written after the field, and the null check covers a read that still sees
                    // the older field value.
                    if ((state_0_ & 0b1) != 0) /* is-active repeatNode */ {
                        SequenceStorageNodes.RepeatNode repeatNode__ = this.repeatNode_;
                        if (repeatNode__ != null) {
                            Node inliningTarget__ = this;
                            return BytesCommonBuiltins.MulNode.mul(frameValue, left, right, inliningTarget__, INLINED_GET_BYTES_STORAGE_, repeatNode__, INLINED_CREATE_);
                        }
                    }
                }
                // Reached on the first call, or if repeatNode_ reads null, and always leads to
                // inserting a new RepeatNode.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, left, right);
            }

            /**
             * Inserts a RepeatNode built by createWithOverflowError, publishes it and sets bit 0,
             * then calls mul with the same arguments the fast path would use.
             */
            private PBytesLike executeAndSpecialize(VirtualFrame frameValue, Object leftBytesLike, int rightCnt) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                SequenceStorageNodes.RepeatNode repeatNode__ = this.insert(SequenceStorageNodes.RepeatNode.createWithOverflowError());
                repeatNode__ = Objects.requireNonNull(repeatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the stores that set up the inserted node visible before the store of its
                // reference, so a thread reading repeatNode_ never sees a half-built node.
                VarHandle.storeStoreFence();
                this.repeatNode_ = repeatNode__;
                // ORing keeps the inlined helpers' bits 1-9 intact; a plain assignment of 1 would
                // reset their specialization state.
                state_0 = state_0 | 0b1 /* add-active repeatNode */;
                this.state_0_ = state_0;
                return BytesCommonBuiltins.MulNode.mul(frameValue, leftBytesLike, rightCnt, inliningTarget__, INLINED_GET_BYTES_STORAGE_, repeatNode__, INLINED_CREATE_);
            }

            /**
             * Bits 1-2 of state_0_ and the getBytesStorage__field1_ slot back this inlined helper.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_MulNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * Bits 3-6 and 7-9 of state_0_ and the create__field2_ slot back this inlined helper.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_0_MulNode_UPDATER.subUpdater(3, 4), STATE_0_MulNode_UPDATER.subUpdater(7, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

        }
    }

    @GeneratedBy(BytesCommonBuiltins.ModNode.class)
    static final class ModNodeFactory implements NodeFactory<BytesCommonBuiltins.ModNode> {

        /**
         * Factory instance without incoming arguments - never null.
         */
        private static final ModNodeFactory MOD_NODE_FACTORY_INSTANCE = new ModNodeFactory();

        private ModNodeFactory() {
        }

        @Override
        public BytesCommonBuiltins.ModNode createNode(Object... arguments) {
            // Same creation rule as the repetition factory: arguments are rejected, and only the
            // empty call builds a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.lang.Class<BytesCommonBuiltins.ModNode> getNodeClass() {
            return BytesCommonBuiltins.ModNode.class;
        }

        public List<java.lang.Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static BytesCommonBuiltins.ModNode create() {
            return new ModNodeGen();
        }

        /**
         * Package-private access to the shared MOD_NODE_FACTORY_INSTANCE.
         */
        static NodeFactory<BytesCommonBuiltins.ModNode> getInstance() {
            return MOD_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(BytesCommonBuiltins.ModNode.class)
        static final class ModNodeGen extends BytesCommonBuiltins.ModNode {

            /**
             * Built from ModData's own lookup because mod_state_0_ is private to ModData; the
             * inlined helpers' bit ranges are cut from it.
             */
            private static final InlineSupport.StateField MOD_MOD_NODE_MOD_STATE_0_UPDATER = InlineSupport.StateField.create(ModData.lookup_(), "mod_state_0_");
            /**
             * Lets executeAndSpecialize replace mod_cache by compare-and-set, so concurrent
             * specializations see one consistent published instance.
             */
            static final InlineSupport.ReferenceField<ModData> MOD_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mod_cache", ModData.class);

            /**
             * Bit 0 marks the mod case active and bit 1 marks doOther active; zero means nothing
             * has run yet, and execute then skips straight to specialization.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * At most one ModData is published here at a time, and it is swapped as a whole rather
             * than edited in place.
             */
            @Child @InlineSupport.UnsafeAccessedField private ModData mod_cache;

            private ModNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object left, Object right) {
                {
                    int state_0 = this.state_0_;
                    if (state_0 != 0 /* is-active */) {
                        if ((state_0 & 0b1) != 0 /* is-active mod(Object, Object, Node, BytesLikeCheck, InteropCallData, BoundaryCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, CreateBytesNode) */) {
                            ModData s0_;
                            s0_ = this.mod_cache;
                            // The cache must have its active bit (bit 1 of mod_state_0_); bit 0
                            // alone only means an empty marker node was published.
                            if (s0_ != null && (s0_.mod_state_0_ & 0b10) != 0) /* is-active mod cache */ {
                                Node inliningTarget__ = s0_;
                                // BytesLikeCheck runs on left with the cache node as inlining
                                // target, so its state lives in that ModData's bits 2-16.
                                if (INLINED_MOD_CHECK_.execute(inliningTarget__, left)) {
                                    return BytesCommonBuiltins.ModNode.mod(frameValue, left, right, inliningTarget__, INLINED_MOD_CHECK_, s0_.interopCallData_, s0_.boundaryCallData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_MOD_CREATE_);
                                }
                            }
                        }
                        // doOther is used only when fallbackGuard_ confirms that the mod case
                        // would reject left, so it never takes values that mod accepts.
                        if ((state_0 & 0b10) != 0 /* is-active doOther(Object, Object) */ && fallbackGuard_(state_0, left, right)) {
                            return BytesCommonBuiltins.ModNode.doOther(left, right);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, left, right);
            }

            /**
             * True only when a ModData has at least been marked created and its BytesLikeCheck
             * rejects left. With no cache yet it returns false, which sends the call to
             * specialization instead of doOther.
             */
            private boolean fallbackGuard_(int state_0, Object left, Object right) {
                ModData s0_ = this.mod_cache;
                if (s0_ != null && (s0_.mod_state_0_ & 0b1) != 0) /* mod cache created */ {
                    if (!INLINED_MOD_CHECK_.execute(s0_, left)) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Allows at most one mod cache (count0_ < 1). Example: with an active cache whose
             * check rejects left, count0_ becomes 1 and s0_ null, the loop breaks and doOther is
             * chosen. With no cache, a new one is built and checked.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object left, Object right) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                ModData s0_;
                while (true) {
                    int count0_ = 0;
                    // Volatile read so that the state of a ModData another thread published by
                    // compare-and-set is seen complete.
                    s0_ = MOD_CACHE_UPDATER.getVolatile(this);
                    ModData s0_original = s0_;
                    if (s0_ != null) {
                        if ((s0_.mod_state_0_ & 0b10) != 0) /* is-active mod cache */ {
                            inliningTarget__ = s0_;
                            // An active cache that accepts left is reused as is; the loop exits
                            // with s0_ set.
                            if (INLINED_MOD_CHECK_.execute(inliningTarget__, left)) {
                                break;
                            }
                        }
                        if ((s0_.mod_state_0_ & 0b10) != 0 /* is-active mod cache */) {
                            count0_++;
                        }
                        // Cleared so that only a newly built node can be used past this point; an
                        // existing one that was merely marked created does not count toward the
                        // limit.
                        s0_ = null;
                    }
                    if (s0_ == null && count0_ < 1) {
                        s0_ = this.insert(new ModData());
                        inliningTarget__ = s0_;
                        // Always true for a fresh node. The empty node is marked created and
                        // published first, so the inlined check has published state to work in; a
                        // lost race restarts the loop.
                        if ((s0_.mod_state_0_ & 0b1) == 0 /* mod cache not yet created */) {
                            s0_.mod_state_0_ = s0_.mod_state_0_ | 0b1 /* mark mod cache created */;
                            if (!MOD_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            s0_original = s0_;
                            // The caches are then filled on a copy, so the published node never
                            // shows half-set fields.
                            s0_ = this.insert(new ModData(s0_));
                        }
                        // If the check rejects left, s0_ is cleared and doOther is chosen. The
                        // marker node stays published, which lets fallbackGuard_ run the check on
                        // later calls.
                        if (INLINED_MOD_CHECK_.execute(inliningTarget__, left)) {
                            IndirectCallData.InteropCallData interopCallData__ = s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                            interopCallData__ = Objects.requireNonNull(interopCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.interopCallData_ = interopCallData__;
                            IndirectCallData.BoundaryCallData boundaryCallData__ = s0_.insert(IndirectCallData.BoundaryCallData.createFor(s0_));
                            boundaryCallData__ = Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.boundaryCallData_ = boundaryCallData__;
                            // Dispatched libraries inline up to three receiver types before they
                            // fall back to a generic path.
                            PythonBufferAcquireLibrary acquireLib__ = s0_.insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                            acquireLib__ = Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.acquireLib_ = acquireLib__;
                            PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            bufferLib__ = Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            // The active bit is set on the copy before publishing, so readers see
                            // it only together with the filled child fields.
                            s0_.mod_state_0_ = s0_.mod_state_0_ | 0b10 /* add-active mod cache */;
                            // On failure the loop body ends and the whole selection restarts from
                            // a fresh volatile read.
                            if (MOD_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                state_0 = state_0 | 0b1 /* add-active mod(Object, Object, Node, BytesLikeCheck, InteropCallData, BoundaryCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, CreateBytesNode) */;
                                this.state_0_ = state_0;
                                break;
                            }
                        } else {
                            s0_ = null;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (s0_ != null) {
                    // The state field is written only if bit 0 was not already set, which avoids a
                    // store when an existing cache was reused.
                    int previousState_0 = state_0;
                    state_0 = state_0 | 0b1 /* add-active mod(Object, Object, Node, BytesLikeCheck, InteropCallData, BoundaryCallData, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, CreateBytesNode) */;
                    if (previousState_0 != state_0) {
                        this.state_0_ = state_0;
                    }
                    return BytesCommonBuiltins.ModNode.mod(frameValue, left, right, inliningTarget__, INLINED_MOD_CHECK_, s0_.interopCallData_, s0_.boundaryCallData_, s0_.acquireLib_, s0_.bufferLib_, INLINED_MOD_CREATE_);
                } else {
                    // Marks doOther active; later calls still reach it only through
                    // fallbackGuard_.
                    state_0 = state_0 | 0b10 /* add-active doOther(Object, Object) */;
                    this.state_0_ = state_0;
                    return BytesCommonBuiltins.ModNode.doOther(left, right);
                }
            }

            /**
             * The check keeps bits 2-16 of mod_state_0_ (offset 2, length 15) and three reference
             * slots in ModData.
             */
            private static final BytesNodes.BytesLikeCheck INLINED_MOD_CHECK_ = BytesNodesFactory.BytesLikeCheckNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesLikeCheck.class, MOD_MOD_NODE_MOD_STATE_0_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(ModData.lookup_(), "mod_check__field1_", Node.class), InlineSupport.ReferenceField.create(ModData.lookup_(), "mod_check__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(ModData.lookup_(), "mod_check__field3_", IsSubtypeNode.class)));
            /**
             * Byte creation keeps bits 17-20 and 21-23 of mod_state_0_ plus one profile slot.
             */
            private static final BytesNodes.CreateBytesNode INLINED_MOD_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, MOD_MOD_NODE_MOD_STATE_0_UPDATER.subUpdater(17, 4), MOD_MOD_NODE_MOD_STATE_0_UPDATER.subUpdater(21, 3), InlineSupport.ReferenceField.create(ModData.lookup_(), "mod_create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            /**
             * Cached state and child nodes of the mod specialization.
             */
            @GeneratedBy(BytesCommonBuiltins.ModNode.class)
            @DenyReplace
            private static final class ModData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bit 0 marks the node as published, bit 1 marks its caches as filled, bits 2-16
                 * belong to BytesLikeCheck and bits 17-23 to CreateBytesNode.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int mod_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node mod_check__field1_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode mod_check__field2_;
                @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode mod_check__field3_;
                @Child IndirectCallData.InteropCallData interopCallData_;
                @Child IndirectCallData.BoundaryCallData boundaryCallData_;
                @Child PythonBufferAcquireLibrary acquireLib_;
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile mod_create__field2_;

                ModData() {
                }

                /**
                 * Shallow copy: the new node takes the delegate's state bits and refers to the
                 * same child nodes, so filling one field on the copy leaves the delegate
                 * unchanged.
                 */
                ModData(ModData delegate) {
                    this.mod_state_0_ = delegate.mod_state_0_;
                    this.mod_check__field1_ = delegate.mod_check__field1_;
                    this.mod_check__field2_ = delegate.mod_check__field2_;
                    this.mod_check__field3_ = delegate.mod_check__field3_;
                    this.interopCallData_ = delegate.interopCallData_;
                    this.boundaryCallData_ = delegate.boundaryCallData_;
                    this.acquireLib_ = delegate.acquireLib_;
                    this.bufferLib_ = delegate.bufferLib_;
                    this.mod_create__field2_ = delegate.mod_create__field2_;
                }

                /**
                 * Gives the field handles built in ModNodeGen access to ModData's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }
    }
}
