/*
 * Node factories for the array builtins `repr` and sequence item access, each exposed through one
 * shared factory instance. ReprNodeGen packs the specialization state of its inlined helpers into
 * three int words and keeps their child references in the fields below. Its first call with a
 * PArray goes through executeAndSpecialize, which creates and stores three cached children and
 * then sets the active bit; later calls take the fast path in execute. SqItemNodeGen keeps no
 * active flag of its own: every PArray call is sent straight to doIt, and any other receiver
 * deoptimizes and throws.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only the nested per-builtin factories; each factory's getInstance is the entry point for
 * obtaining it.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    @GeneratedBy(ArrayBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ArrayBuiltins.ReprNode> {

        /**
         * The private constructor makes this the only instance, and getInstance hands out the same
         * object on every call.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public ArrayBuiltins.ReprNode createNode(Object... arguments) {
            // Only a zero-argument call is accepted, matching the single empty signature reported
            // by getNodeSignatures; passing any argument at all raises IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<ArrayBuiltins.ReprNode> getNodeClass() {
            return ArrayBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, matching the single object value that execute receives after the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no constructor parameters, so create() is the only way to build
            // the node.
            return List.of(List.of());
        }

        /**
         * Each call returns a new node with all state words zero, so nothing is specialized until
         * its first execute.
         */
        @NeverDefault
        public static ArrayBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        static NodeFactory<ArrayBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Specialized node for array repr: it caches its helper nodes and delegates the actual
         * formatting to ArrayBuiltins.ReprNode.repr.
         */
        @GeneratedBy(ArrayBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ArrayBuiltins.ReprNode {

            /**
             * The state words are shared bit fields. state_1_ is given entirely to the inlined
             * repr node. state_0_ holds bit 0 as the active flag, then the get-value node at bits
             * 1–16, the repr node at bits 17–24, and the two profiles at bits 25–26 and 27–28.
             * state_2_ bits 0–6 belong to the cast node.
             */
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined repr node is a static singleton: it reads and writes its state through
             * this node's fields. The field-name strings must match the declarations below
             * exactly, because the handles are resolved by name.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                            STATE_1_ReprNode_UPDATER.subUpdater(0, 32),
                            STATE_0_ReprNode_UPDATER.subUpdater(17, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field9_", ObjectNodes.DefaultObjectReprNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field13_", Node.class)));
            /**
             * subUpdater(25, 2) gives this profile two bits of state_0_, directly after the repr
             * node's bits 17–24, so the ranges never overlap.
             */
            private static final InlinedConditionProfile INLINED_IS_EMPTY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            STATE_0_ReprNode_UPDATER.subUpdater(25, 2)));
            /**
             * Occupies bits 27–28, right after the empty-array profile; widening either range
             * would clash with its neighbour.
             */
            private static final InlinedConditionProfile INLINED_IS_UNICODE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            STATE_0_ReprNode_UPDATER.subUpdater(27, 2)));
            /**
             * A third word is needed because bits 1–28 of state_0_ are already taken and state_1_
             * is fully used by the repr node.
             */
            private static final InlineSupport.StateField STATE_2_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Uses seven bits of state_2_ plus three reference fields; the inlined node stores its
             * cached children in those fields.
             */
            private static final CastToTruffleStringNode INLINED_CAST_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            STATE_2_ReprNode_UPDATER.subUpdater(0, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field3_", Node.class)));
            /**
             * Bits 1–16 of state_0_, starting just past the active flag at bit 0, with two
             * reference fields for its buffer library and helper node.
             */
            private static final ArrayNodes.GetValueNode INLINED_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class,
                            STATE_0_ReprNode_UPDATER.subUpdater(1, 16),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field1_", PythonBufferAccessLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field2_", Node.class)));

            /**
             * Compilation-final state lets compiled code treat the bits as constants, which is why
             * every change to them is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * These fields are written only through the inlined repr node's handles, never
             * directly in this class.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode repr__field3_;
            /**
             * Declared as a compilation-final Object instead of a child, so it holds a cached
             * value that is not adopted into the node tree.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object repr__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field8_;
            @Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode repr__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field10_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node repr__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node repr__field13_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cast__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node cast__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node cast__field3_;
            /**
             * A regular, non-inlined child; it stays null until executeAndSpecialize inserts it.
             */
            @Child private ArrayBuiltins.ToUnicodeNode toUnicodeNode_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary getValueNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getValueNode__field2_;
            /**
             * Together with toStringNode_, this builder node is set once on first specialization
             * and then reused by every later repr call.
             */
            @Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Child private TruffleStringBuilder.ToStringNode toStringNode_;

            private ReprNodeGen() {
            }

            /**
             * Fast path: it succeeds only when the active bit is set, the argument is a PArray and
             * all three cached children are present.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Bit 0 alone signals the repr specialization; the higher bits of state_0_ belong
                // to inlined nodes and are not tested here.
                if ((state_0 & 0b1) != 0 /* is-active repr(VirtualFrame, Object, Node, PyObjectReprAsTruffleStringNode, InlinedConditionProfile, InlinedConditionProfile, CastToTruffleStringNode, ToUnicodeNode, GetValueNode, AppendStringNode, ToStringNode) */ && (arg0Value instanceof PArray)) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    // Each cached child is re-read and null-checked. If any is still null, the
                    // call falls through to the slow path instead of passing null to repr.
                    ArrayBuiltins.ToUnicodeNode toUnicodeNode__ = this.toUnicodeNode_;
                    if (toUnicodeNode__ != null) {
                        TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                        if (appendStringNode__ != null) {
                            TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                            if (toStringNode__ != null) {
                                // The node itself serves as the inlining target, so the inlined
                                // helpers locate their state in this node's fields.
                                Node inliningTarget__ = this;
                                return ArrayBuiltins.ReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_, INLINED_IS_EMPTY_PROFILE_, INLINED_IS_UNICODE_PROFILE_, INLINED_CAST_, toUnicodeNode__, INLINED_GET_VALUE_NODE_, appendStringNode__, toStringNode__);
                            }
                        }
                    }
                }
                // Leaving compiled code before changing state keeps compiled code from running
                // with stale compilation-final values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path: it installs the cached children, marks the specialization active and
             * performs the call; any non-PArray argument ends in an exception.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // It is set only in the PArray branch, where it is the only place it is used.
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new node as a child of this node before its reference is
                    // stored in the field.
                    ArrayBuiltins.ToUnicodeNode toUnicodeNode__ = (ArrayBuiltins.ToUnicodeNode) insert((ToUnicodeNodeFactory.create()));
                    // A null from a factory fails immediately here, instead of leaving a field the
                    // fast path would forever see as unset.
                    Objects.requireNonNull(toUnicodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the fully built child visible before the field store, so a
                    // concurrent fast path reading the field sees a complete node.
                    VarHandle.storeStoreFence();
                    this.toUnicodeNode_ = toUnicodeNode__;
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = (TruffleStringBuilder.AppendStringNode) insert((TruffleStringBuilder.AppendStringNode.create()));
                    Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendStringNode_ = appendStringNode__;
                    TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) insert((TruffleStringBuilder.ToStringNode.create()));
                    Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNode__;
                    // The flag is set only after all three fields are stored, so a fast path that
                    // sees bit 0 also finds the children non-null.
                    state_0 = state_0 | 0b1 /* add-active repr(VirtualFrame, Object, Node, PyObjectReprAsTruffleStringNode, InlinedConditionProfile, InlinedConditionProfile, CastToTruffleStringNode, ToUnicodeNode, GetValueNode, AppendStringNode, ToStringNode) */;
                    // The other bits are kept: the OR adds only bit 0 to the value read at the
                    // start, leaving the inlined nodes' bits as they were.
                    state_0_ = state_0;
                    return ArrayBuiltins.ReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_, INLINED_IS_EMPTY_PROFILE_, INLINED_IS_UNICODE_PROFILE_, INLINED_CAST_, toUnicodeNode__, INLINED_GET_VALUE_NODE_, appendStringNode__, toStringNode__);
                }
                // A non-PArray receiver leaves the state unchanged, so every such call deoptimizes
                // again and reaches this throw.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
    }

    /**
     * Factory for integer indexing into an array; its shape matches the repr factory, but with two
     * execution entries.
     */
    @GeneratedBy(ArrayBuiltins.SqItemNode.class)
    static final class SqItemNodeFactory implements NodeFactory<ArrayBuiltins.SqItemNode> {

        private static final SqItemNodeFactory SQ_ITEM_NODE_FACTORY_INSTANCE = new SqItemNodeFactory();

        private SqItemNodeFactory() {
        }

        @Override
        public ArrayBuiltins.SqItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<ArrayBuiltins.SqItemNode> getNodeClass() {
            return ArrayBuiltins.SqItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the array and the int index that execute receives.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static ArrayBuiltins.SqItemNode create() {
            return new SqItemNodeGen();
        }

        static NodeFactory<ArrayBuiltins.SqItemNode> getInstance() {
            return SQ_ITEM_NODE_FACTORY_INSTANCE;
        }

        /**
         * Node for sequence item access. It has no cached children that need creating, so it needs
         * no specialization step.
         */
        @GeneratedBy(ArrayBuiltins.SqItemNode.class)
        static final class SqItemNodeGen extends ArrayBuiltins.SqItemNode {

            /**
             * state_0_ bit 0 goes to the raise node and bits 1–16 to the get-value node; no bit is
             * reserved as an active flag.
             */
            private static final InlineSupport.StateField STATE_0_SqItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A one-bit range at offset 0, right below the get-value node's range starting at bit
             * 1.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_SqItemNode_UPDATER.subUpdater(0, 1)));
            /**
             * Same layout as in the repr node: bits 1–16 and two reference fields, whose names
             * must match the fields declared below.
             */
            private static final ArrayNodes.GetValueNode INLINED_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class,
                            STATE_0_SqItemNode_UPDATER.subUpdater(1, 16),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field1_", PythonBufferAccessLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getValueNode__field2_", Node.class)));

            /**
             * Touched only through the two inlined nodes' updaters; execute never reads it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary getValueNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getValueNode__field2_;

            private SqItemNodeGen() {
            }

            /**
             * Each PArray call goes straight to doIt along with the index; range checks and errors
             * are left to doIt and its raise node.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                // The instance check is the only guard, so this path works from the first call
                // without any prior specialization.
                if ((arg0Value instanceof PArray)) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    Node inliningTarget__ = this;
                    return ArrayBuiltins.SqItemNode.doIt(arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, INLINED_GET_VALUE_NODE_);
                }
                // Before the throw, any compiled code is invalidated, just as on the repr node's
                // slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries both the receiver and the boxed index, so the failing
                // argument types can be reported.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }
    }

}
