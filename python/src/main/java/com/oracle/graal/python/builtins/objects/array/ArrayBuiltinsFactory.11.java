/*
 * Builds the executable nodes for the array builtins named below, one singleton factory per
 * builtin. Each factory accepts only an empty argument list and returns a fresh node. The nodes
 * for buffer info, copy, deep copy and append check that the receiver is a PArray and then call
 * the builtin's implementation method. The two copy nodes create a dispatched buffer-access
 * library on their first call, publish it, set a state bit, and reuse it afterwards. Buffer info
 * and append instead pass shared inlined helper nodes whose state is packed into bit ranges of the
 * host node's int fields.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the nested per-builtin factories and the one library factory they share.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Resolved once when the class loads; both copy nodes use it to create their dispatched
     * library instances, so the lookup is not repeated per node.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for the buffer info builtin; its node takes a single evaluated argument, the
     * receiver.
     */
    @GeneratedBy(ArrayBuiltins.BufferInfoNode.class)
    static final class BufferInfoNodeFactory implements NodeFactory<ArrayBuiltins.BufferInfoNode> {

        /**
         * Only instance of this factory; the constructor is private, so callers obtain it through
         * getInstance.
         */
        private static final BufferInfoNodeFactory BUFFER_INFO_NODE_FACTORY_INSTANCE = new BufferInfoNodeFactory();

        private BufferInfoNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.BufferInfoNode> getNodeClass() {
            return ArrayBuiltins.BufferInfoNode.class;
        }

        /**
         * One Node class per evaluated child argument, so buffer info is executed with exactly one
         * value, the receiver.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty signature: the node is built with no constructor arguments, which is what
         * createNode enforces.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.BufferInfoNode createNode(Object... arguments) {
            // Only the zero-argument form is valid; for example, createNode(x) with one argument
            // throws IllegalArgumentException instead of ignoring x.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.BufferInfoNode> getInstance() {
            return BUFFER_INFO_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a new node, never null, so callers may cache the result without a null
         * guard.
         */
        @NeverDefault
        public static ArrayBuiltins.BufferInfoNode create() {
            return new BufferInfoNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.BufferInfoNode.class)
        static final class BufferInfoNodeGen extends ArrayBuiltins.BufferInfoNode {

            /**
             * Lets inlined helpers read and write their state through bit ranges of state_0_
             * rather than through fields of their own.
             */
            private static final InlineSupport.StateField STATE_0_BufferInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The native-storage helper is inlined: subUpdater(0, 2) gives it bits 0 and 1 of
             * state_0_, and it keeps its single child in ensureNativeStorageNode__field1_. Because
             * the helper is a static shared object, it must always be called with this node as
             * inlining target.
             */
            private static final ArrayNodes.EnsureNativeStorageNode INLINED_ENSURE_NATIVE_STORAGE_NODE_ = ArrayNodesFactory.EnsureNativeStorageNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureNativeStorageNode.class,
                    new InlineSupport.InlinableField[]{BufferInfoNodeGen.STATE_0_BufferInfoNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureNativeStorageNode__field1_", CStructAccess.WriteObjectNewRefNode.class)}));

            /**
             * Stores the inlined helper's bits. It is compilation-final, so compiled code folds it
             * as a constant and must be invalidated when it changes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Child slot owned by the inlined native-storage helper; only that helper writes it,
             * through the reference field registered above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteObjectNewRefNode ensureNativeStorageNode__field1_;

            private BufferInfoNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                // There is only one path: a PArray receiver goes straight to bufferinfo, with this
                // node passed as the inlining target that the helper uses to locate its state and
                // child.
                if (self instanceof PArray) {
                    PArray selfPArray_ = (PArray) self;
                    return bufferinfo(selfPArray_, this, PythonLanguage.get(this), INLINED_ENSURE_NATIVE_STORAGE_NODE_);
                }
                // Deoptimize before throwing, so compiled code does not keep a path that only ends
                // in an error.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    /**
     * Factory for the copy builtin; like buffer info, its node takes one evaluated argument.
     */
    @GeneratedBy(ArrayBuiltins.CopyNode.class)
    static final class CopyNodeFactory implements NodeFactory<ArrayBuiltins.CopyNode> {

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        private CopyNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.CopyNode> getNodeClass() {
            return ArrayBuiltins.CopyNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call yields a separate node with its own lazily created library cache.
         */
        @NeverDefault
        public static ArrayBuiltins.CopyNode create() {
            return new CopyNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.CopyNode.class)
        static final class CopyNodeGen extends ArrayBuiltins.CopyNode {

            /**
             * Bit 0 records that the PArray copy specialization is active. It starts at zero, so
             * the first call always goes through executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Dispatched buffer library; null until the first PArray receiver is specialized, then
             * fixed for the node's lifetime.
             */
            @Node.Child private PythonBufferAccessLibrary bufferLib_;

            private CopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                // Fast path requires the active bit, a PArray receiver and a non-null library; if
                // any check fails, control falls through to respecialization.
                if ((state_0 & 0b1) != 0 /* is-active copy(PArray, PythonBufferAccessLibrary, PythonLanguage) */) {
                    if (self instanceof PArray) {
                        PArray selfPArray = (PArray) self;
                        PythonBufferAccessLibrary bufferLibValue = this.bufferLib_;
                        if (bufferLibValue != null) {
                            PythonLanguage language = PythonLanguage.get(this);
                            return copy(selfPArray, bufferLibValue, language);
                        }
                    }
                }
                // Leaving compiled code first means the state and field writes in
                // executeAndSpecialize take effect in a later compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self);
            }

            private PArray executeAndSpecialize(Object self) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                if (self instanceof PArray) {
                    PArray selfPArray = (PArray) self;
                    // createDispatched(2) yields a library that caches up to two receiver-specific
                    // implementations before it falls back to generic dispatch; insert adopts it
                    // as a child of this node.
                    PythonBufferAccessLibrary bufferLibValue = this.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    // A null cache would look uninitialised to the fast path, so the cache is
                    // required to be non-null here.
                    Objects.requireNonNull(bufferLibValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the library's construction before the field write, so another thread
                    // that reads a non-null bufferLib_ sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLibValue;
                    language = PythonLanguage.get(this);
                    // The state bit is set only after the library field is stored, so a reader
                    // that sees bit 0 set also finds the library.
                    state_0 = state_0 | 0b1 /* add-active copy(PArray, PythonBufferAccessLibrary, PythonLanguage) */;
                    state_0_ = state_0;
                    return copy(selfPArray, bufferLibValue, language);
                }
                // A non-PArray receiver leaves the state unchanged, so a later PArray call can
                // still specialize normally.
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    /**
     * Factory for the deep-copy builtin; its node takes two evaluated arguments, the receiver and
     * the memo.
     */
    @GeneratedBy(ArrayBuiltins.DeepCopyNode.class)
    static final class DeepCopyNodeFactory implements NodeFactory<ArrayBuiltins.DeepCopyNode> {

        private static final DeepCopyNodeFactory DEEP_COPY_NODE_FACTORY_INSTANCE = new DeepCopyNodeFactory();

        private DeepCopyNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.DeepCopyNode> getNodeClass() {
            return ArrayBuiltins.DeepCopyNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the node is executed with the receiver followed by the memo.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.DeepCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.DeepCopyNode> getInstance() {
            return DEEP_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.DeepCopyNode create() {
            return new DeepCopyNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.DeepCopyNode.class)
        static final class DeepCopyNodeGen extends ArrayBuiltins.DeepCopyNode {

            /**
             * Bit 0 marks the deep-copy specialization as active, with the same meaning as in the
             * copy node.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Node.Child private PythonBufferAccessLibrary bufferLib_;

            private DeepCopyNodeGen() {
            }

            /**
             * The memo is passed to copy untouched and is never type-checked; only the receiver
             * decides which path is taken.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object memo) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active copy(PArray, Object, PythonBufferAccessLibrary, PythonLanguage) */) {
                    if (self instanceof PArray) {
                        PArray selfPArray_ = (PArray) self;
                        PythonBufferAccessLibrary bufferLibValue = this.bufferLib_;
                        if (bufferLibValue != null) {
                            PythonLanguage language_ = PythonLanguage.get(this);
                            return copy(selfPArray_, memo, bufferLibValue, language_);
                        }
                    }
                }
                // Reached on the first call, or when the receiver is not a PArray; control goes to
                // the slow path after deoptimizing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self, memo);
            }

            private PArray executeAndSpecialize(Object self, Object memo) {
                int state_0 = state_0_;
                PythonLanguage language_ = null;
                if (self instanceof PArray) {
                    PArray selfPArray_ = (PArray) self;
                    // Same limit of two cached receiver implementations as the shallow copy node;
                    // each node owns its own instance.
                    PythonBufferAccessLibrary bufferLibValue = this.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                    Objects.requireNonNull(bufferLibValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the library before the field store, for the same reason as in the
                    // copy node.
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLibValue;
                    language_ = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active copy(PArray, Object, PythonBufferAccessLibrary, PythonLanguage) */;
                    state_0_ = state_0;
                    return copy(selfPArray_, memo, bufferLibValue, language_);
                }
                // Both the receiver and the memo are reported, so the error message shows the full
                // argument pair.
                throw new UnsupportedSpecializationException(this, null, self, memo);
            }

        }
    }

    /**
     * Factory for the class-subscript builtin, which takes the type and the index as its two
     * evaluated arguments.
     */
    @GeneratedBy(ArrayBuiltins.ClassGetItemNode.class)
    static final class ClassGetItemNodeFactory implements NodeFactory<ArrayBuiltins.ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ClassGetItemNode> getNodeClass() {
            return ArrayBuiltins.ClassGetItemNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * Has no fields and no state: every call takes the same path.
         */
        @GeneratedBy(ArrayBuiltins.ClassGetItemNode.class)
        static final class ClassGetItemNodeGen extends ArrayBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            /**
             * Neither argument is type-checked; any type and index go straight to classGetItem
             * along with the current language.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object type, Object idx) {
                PythonLanguage language = PythonLanguage.get(this);
                return classGetItem(type, idx, language);
            }

        }
    }

    /**
     * Factory for the append builtin, which takes the receiver and the value to add.
     */
    @GeneratedBy(ArrayBuiltins.AppendNode.class)
    static final class AppendNodeFactory implements NodeFactory<ArrayBuiltins.AppendNode> {

        private static final AppendNodeFactory APPEND_NODE_FACTORY_INSTANCE = new AppendNodeFactory();

        private AppendNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.AppendNode> getNodeClass() {
            return ArrayBuiltins.AppendNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.AppendNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.AppendNode> getInstance() {
            return APPEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.AppendNode create() {
            return new AppendNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.AppendNode.class)
        static final class AppendNodeGen extends ArrayBuiltins.AppendNode {

            /**
             * Packs the states of the capacity helper, the length helper and the raise helper into
             * state_0_.
             */
            private static final InlineSupport.StateField STATE_0_AppendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Capacity helper: subUpdater(0, 11) gives it bits 0 to 10 of state_0_, and its one
             * child lives in ensureCapacityNode__field1_.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class,
                    new InlineSupport.InlinableField[]{AppendNodeGen.STATE_0_AppendNode_UPDATER.subUpdater(0, 11),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureCapacityNode__field1_", Node.class)}));
            /**
             * Length helper: subUpdater(11, 5) gives it bits 11 to 15, directly after the capacity
             * helper's 11 bits, and it keeps two child slots.
             */
            private static final ArrayNodes.SetLengthNode INLINED_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class,
                    new InlineSupport.InlinableField[]{AppendNodeGen.STATE_0_AppendNode_UPDATER.subUpdater(11, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setLengthNode__field2_", Node.class)}));
            /**
             * PutValueNode needs more state than fits in the bits left in state_0_, so two more
             * int fields are registered.
             */
            private static final InlineSupport.StateField STATE_1_AppendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_AppendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * PutValueNode takes 27 bits of state_1_ and 17 bits of state_2_, 44 in all, plus the
             * eight child slots field2 to field9.
             */
            private static final ArrayNodes.PutValueNode INLINED_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class,
                    new InlineSupport.InlinableField[]{AppendNodeGen.STATE_1_AppendNode_UPDATER.subUpdater(0, 27),
                            AppendNodeGen.STATE_2_AppendNode_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field2_", PythonBufferAccessLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field8_", PyObjectIsTrueNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "putValueNode__field9_", Node.class)}));
            /**
             * Raise helper: subUpdater(16, 1) gives it bit 16. Together with 11 + 5 bits this
             * fills bits 0 to 16 of state_0_, so the ranges never overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{AppendNodeGen.STATE_0_AppendNode_UPDATER.subUpdater(16, 1)}));

            /**
             * Shared bit storage for the inlined helpers. Each helper may touch only its own
             * range; widening one range means shifting the ranges that follow it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;

            /**
             * The fields below are child slots owned by the inlined helpers and named by the
             * reference fields declared above; a renamed field must be renamed in its registration
             * too.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureCapacityNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode setLengthNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setLengthNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary putValueNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode putValueNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node putValueNode__field9_;

            private AppendNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object value) {
                // A PArray receiver goes straight to append with all four inlined helpers; the
                // value is not checked here.
                if (self instanceof PArray) {
                    PArray selfPArray_ = (PArray) self;
                    // Acts as the anchor through which the shared static helpers find their state
                    // bits and child slots on this particular node.
                    Node inliningTarget_ = this;
                    return append(frameValue, selfPArray_, value, inliningTarget_, INLINED_ENSURE_CAPACITY_NODE_, INLINED_SET_LENGTH_NODE_, INLINED_PUT_VALUE_NODE_, INLINED_RAISE_NODE_);
                }
                // Any other receiver deoptimizes and then fails, with both arguments reported in
                // the exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self, value);
            }

        }
    }

    /**
     * Factory for the extend builtin, which takes the receiver and the value to extend with.
     */
    @GeneratedBy(ArrayBuiltins.ExtendNode.class)
    static final class ExtendNodeFactory implements NodeFactory<ArrayBuiltins.ExtendNode> {

        private static final ExtendNodeFactory EXTEND_NODE_FACTORY_INSTANCE = new ExtendNodeFactory();

        private ExtendNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.ExtendNode> getNodeClass() {
            return ArrayBuiltins.ExtendNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the node is executed with the receiver followed by the value to extend
            // with.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.ExtendNode createNode(Object... arguments) {
            // As in the other factories, any non-empty argument array is rejected, because the
            // node takes no creation parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.ExtendNode> getInstance() {
            return EXTEND_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new extend node on every call and never null.
         */
        @NeverDefault
        public static ArrayBuiltins.ExtendNode create() {
            return new ExtendNodeGen();
        }
    }

}
