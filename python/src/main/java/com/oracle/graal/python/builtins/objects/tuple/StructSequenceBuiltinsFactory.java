/*
 * Supplies the node classes and factories behind three tuple built-ins of struct-sequence types
 * (repr, reduce and replace), plus two helper nodes that are only ever embedded inside them: one
 * reads a class's size attribute as an int, the other fetches the class's field names. Each
 * built-in node keeps int state words whose low bit marks its one specialization active, with the
 * remaining bits lent to embedded helper nodes through sub-ranges. A call runs a fast path when
 * that bit and its cached children are present; otherwise it drops to the interpreter, creates and
 * publishes the children, sets the bit, and then delegates. The helpers keep their state in bits
 * and reference fields owned by the hosting node.
 */
package com.oracle.graal.python.builtins.objects.tuple;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.PythonManagedClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Container for the three built-in factories and the two embeddable helper builders; getFactories
 * is the single entry point through which the built-ins are registered.
 */
@GeneratedBy(StructSequenceBuiltins.class)
@SuppressWarnings("unused")
public final class StructSequenceBuiltinsFactory {

    /**
     * Factory for the repr built-in; a single shared instance creates nodes that take no
     * constructor arguments.
     */
    @GeneratedBy(StructSequenceBuiltins.ReprNode.class)
    @SuppressWarnings("javadoc")
    static final class ReprNodeFactory implements NodeFactory<StructSequenceBuiltins.ReprNode> {

        /**
         * Repr node whose state is spread over three int words and many reference slots, because
         * five helper nodes store their state inside this node instead of owning it.
         */
        static final class ReprNodeGen extends StructSequenceBuiltins.ReprNode {

            /**
             * Handle on state_0_. Bit 0 marks the repr specialization active. Bits 1–12 go to
             * class lookup, 13–16 to field-name lookup, 17–20 to type-name lookup and 21–30 to
             * item access, which uses 31 of the 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Class lookup keeps its 12 state bits and two child references inside this node, so
             * one static instance serves every ReprNodeGen and reads state through the node passed
             * as inliningTarget.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(1, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * Field-name lookup needs exactly the four bits this helper's inline method requires,
             * plus one reference slot for its hidden-attribute reader.
             */
            private static final StructSequenceBuiltins.GetFieldNamesNode INLINED_GET_FIELD_NAMES_NODE_ = GetFieldNamesNodeGen.inline(InlineSupport.InlineTarget.create(StructSequenceBuiltins.GetFieldNamesNode.class,
                            ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(13, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFieldNamesNode__field1_", DynamicObject.GetNode.class)));
            /**
             * Type-name lookup takes four bits and one reference slot, which holds a native
             * char-pointer reader.
             */
            private static final TypeNodes.GetTpNameNode INLINED_GET_TP_NAME_NODE_ = TypeNodesFactory.GetTpNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetTpNameNode.class,
                            ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(17, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpNameNode__field1_", CStructAccess.ReadCharPtrNode.class)));
            /**
             * Scalar item access takes 10 bits, 21–30, the last run of bits that still fits in
             * state_0_.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                            ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(21, 10),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class)));
            /**
             * The repr-of-element helper needs 40 bits (32 + 8), more than the one bit left in
             * state_0_, so it spans all of state_1_ and the low 8 bits of state_2_.
             */
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Besides its 40 state bits, this helper takes twelve reference slots, field2 through
             * field13, all declared below under the same names.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                            ReprNodeGen.STATE_1_ReprNode_UPDATER.subUpdater(0, 32),
                            ReprNodeGen.STATE_2_ReprNode_UPDATER.subUpdater(0, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)));

            /**
             * Written only on the interpreter path and compilation-final, so compiled code treats
             * the current specialization bits as constants and must be invalidated before they
             * change.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getFieldNamesNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadCharPtrNode getTpNameNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field13_;
            /**
             * String-builder append and finish nodes are ordinary cached children; null means the
             * repr specialization has not yet run on this node.
             */
            @Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Child private TruffleStringBuilder.ToStringNode toStringNode_;

            /**
             * Private; instances come only from ReprNodeFactory.create.
             */
            private ReprNodeGen() {
            }

            /**
             * Fast path: the active bit alone is not enough, because both cached children must
             * also be non-null before repr is called; any miss falls through to specialization.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object object) {
                int state_0 = state_0_;
                // Only a PTuple receiver can use the repr path; any other receiver type falls
                // through to executeAndSpecialize, which throws for it.
                if ((state_0 & 0b1) != 0 /* is-active repr */ && object instanceof PTuple) {
                    PTuple tuple = (PTuple) object;
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                    if (appendStringNode__ != null) {
                        TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                        if (toStringNode__ != null) {
                            // The node itself is the inlining target, so the static helper
                            // instances above read their state from this node's fields.
                            Node inliningTarget = this;
                            return StructSequenceBuiltins.ReprNode.repr(frame, tuple, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_GET_TP_NAME_NODE_, INLINED_GET_ITEM_NODE_, INLINED_REPR_NODE_, appendStringNode__, toStringNode__);
                        }
                    }
                }
                // Invalidates compiled code before the state change, since compiled code assumed
                // the old state_0_. It is reached on the first call, for a non-PTuple receiver, or
                // if a child is still null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, object);
            }

            /**
             * Slow path. It creates and inserts both builder children, publishes them, sets bit 0
             * and runs repr, so the next call with a PTuple takes the fast path.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frame, Object object) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (object instanceof PTuple) {
                    PTuple tuple = (PTuple) object;
                    inliningTarget = this;
                    // insert adopts the new child under this node before it is stored in the
                    // field.
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = (insert(TruffleStringBuilder.AppendStringNode.create()));
                    // Null is kept as the uninitialized marker for this cache, so a null child
                    // would leave the fast path permanently unmatched; this check fails early
                    // instead.
                    Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction and adoption before the field
                    // write, so any thread that sees the non-null reference also sees an
                    // initialized node.
                    VarHandle.storeStoreFence();
                    this.appendStringNode_ = appendStringNode__;
                    TruffleStringBuilder.ToStringNode toStringNode__ = (insert(TruffleStringBuilder.ToStringNode.create()));
                    Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNode__;
                    // The bit is set only after both children are stored. For example, state_0_ 0
                    // becomes 1, and state_0_ bits from the embedded helpers are kept by the OR.
                    state_0 = state_0 | 0b1 /* add-active repr */;
                    state_0_ = state_0;
                    return StructSequenceBuiltins.ReprNode.repr(frame, tuple, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_GET_TP_NAME_NODE_, INLINED_GET_ITEM_NODE_, INLINED_REPR_NODE_, appendStringNode__, toStringNode__);
                }
                // For a receiver that is not a PTuple, state stays unchanged and the exception
                // carries this node and the offending argument.
                throw new UnsupportedSpecializationException(this, null, new Object[]{object});
            }

        }

        /**
         * Private; the single instance below is the only one created.
         */
        private ReprNodeFactory() {
        }

        @Override
        public Class<StructSequenceBuiltins.ReprNode> getNodeClass() {
            return StructSequenceBuiltins.ReprNode.class;
        }

        /**
         * One Node.class entry per execute argument after the frame: the receiver alone.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One empty signature: the node can only be built with no arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Matches the single empty signature. createNode() returns a fresh node, while a call with
         * even one argument throws IllegalArgumentException.
         */
        @Override
        public StructSequenceBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory used by getFactories.
         */
        static NodeFactory<StructSequenceBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created when the class is initialized; the factory holds no per-node state, so one
         * instance serves all nodes.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        /**
         * Each call returns a new, unspecialized node, with all state bits zero and every child
         * null.
         */
        @NeverDefault
        public static StructSequenceBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

    }

    /**
     * Lists only the three built-in factories. The size and field-name helpers have no factory
     * here and exist only embedded in the reduce, replace and repr nodes.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                ReprNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance(),
                ReplaceNodeFactory.getInstance());
    }

    /**
     * Builder for the size helper, which is only available in embedded form through inline.
     */
    @GeneratedBy(StructSequenceBuiltins.GetSizeNode.class)
    @SuppressWarnings("javadoc")
    static final class GetSizeNodeGen {

        /**
         * The host must provide 7 state bits and two reference slots. Bits 0–1 of that range
         * record the two specializations, and bits 2–6 are passed on to the number-to-size
         * conversion.
         */
        @NeverDefault
        public static StructSequenceBuiltins.GetSizeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = ReadAttributeFromObjectNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Embedded form: it cannot be adopted or replaced, and every read or write goes through
         * the host node passed as inliningTarget.
         */
        @GeneratedBy(StructSequenceBuiltins.GetSizeNode.class)
        @DenyReplace
        private static final class Inlined extends StructSequenceBuiltins.GetSizeNode implements UnadoptableNode {

            /**
             * View onto the host's 7-bit range; get and set act on whichever host is passed in.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Attribute-reader slot shared by both specializations; null until the first
             * specialization creates it.
             */
            private final InlineSupport.ReferenceField<ReadAttributeFromObjectNode> read;
            private final InlineSupport.ReferenceField<Node> asSizeNode_field1_;
            /**
             * Number-to-size conversion, itself embedded, with its state in the host bits 2–6 and
             * its one reference in asSizeNode_field1_.
             */
            private final PyNumberAsSizeNode asSizeNode;

            /**
             * The assertion checks that the host reserved the space for this helper type. Slot 0
             * is the state range and slots 1 and 2 are the references, in the order declared by
             * inline.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(StructSequenceBuiltins.GetSizeNode.class);
                this.state_0_ = target.getState(0, 7);
                this.read = target.getReference(1, ReadAttributeFromObjectNode.class);
                this.asSizeNode_field1_ = target.getReference(2, Node.class);
                // subUpdater(2, 5) hands the conversion the five bits above the two specialization
                // bits, so their updates never overlap.
                this.asSizeNode = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, state_0_.subUpdater(2, 5), asSizeNode_field1_));
            }

            /**
             * Keeps builtin class types off the generic path until doPBCT is active. For example,
             * with state 0b10 (generic only) and a PythonBuiltinClassType, this returns false, so
             * execute specializes and the state becomes 0b11. Once bit 0 is set, it returns true
             * for any class.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object klass, TruffleString name) {
                if ((state_0 & 0b1) == 0 /* is-not-active doPBCT */) {
                    if (klass instanceof PythonBuiltinClassType) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Returns the size attribute of klass, read under name, as an int. Both branches pass
             * the same shared reader and converter.
             */
            @Override
            public int execute(VirtualFrame frame, Node inliningTarget, Object klass, TruffleString name) {
                int state_0 = state_0_.get(inliningTarget);
                // The mask 0b11 skips both checks when neither specialization has run yet.
                if ((state_0 & 0b11) != 0 /* is-active doPBCT || doGeneric */) {
                    if ((state_0 & 0b1) != 0 /* is-active doPBCT */ && klass instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType builtinClass = (PythonBuiltinClassType) klass;
                        // The reader is read again on each call, and a null value sends the call
                        // to specialization rather than into doPBCT.
                        ReadAttributeFromObjectNode readAttr = this.read.get(inliningTarget);
                        if (readAttr != null) {
                            return StructSequenceBuiltins.GetSizeNode.doPBCT(frame, inliningTarget, builtinClass, name, readAttr, this.asSizeNode);
                        }
                    }
                    // Generic case: taken for non-builtin classes, and for builtin ones only once
                    // doPBCT is active and its own branch did not return.
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                        ReadAttributeFromObjectNode genericReadAttr = this.read.get(inliningTarget);
                        if (genericReadAttr != null && fallbackGuard_(state_0, inliningTarget, klass, name)) {
                            return StructSequenceBuiltins.GetSizeNode.doGeneric(frame, inliningTarget, klass, name, genericReadAttr, this.asSizeNode);
                        }
                    }
                }
                // Reached when no active specialization accepts this klass, or when the shared
                // reader is still unset.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, klass, name);
            }

            /**
             * Picks doPBCT for PythonBuiltinClassType and doGeneric for everything else, null
             * included. Whatever it picks, it sets that bit and runs the chosen case immediately.
             */
            @SuppressWarnings("static-method")
            private int executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object klass, TruffleString name) {
                int state_0 = state_0_.get(inliningTarget);
                if (klass instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType builtinClass = (PythonBuiltinClassType) klass;
                    ReadAttributeFromObjectNode readAttr;
                    // Shared cache: if the other specialization already created the reader, it is
                    // reused. So a node that saw a builtin class and then a managed one holds a
                    // single reader.
                    ReadAttributeFromObjectNode readAttr_shared = this.read.get(inliningTarget);
                    if (readAttr_shared != null) {
                        readAttr = (readAttr_shared);
                    } else {
                        // Inserted under the host, because this embedded node cannot adopt
                        // children itself.
                        readAttr = (ReadAttributeFromObjectNode) inliningTarget.insert(ReadAttributeFromObjectNode.create());
                        if (readAttr == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stored only if still unset, so a reader that is already published is never
                    // replaced.
                    if (this.read.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.read.set(inliningTarget, readAttr);
                    }
                    // Bits are only ever added. After both cases have run the state is 0b11, and
                    // execute then tries doPBCT first.
                    state_0 = state_0 | 0b1 /* add-active doPBCT */;
                    state_0_.set(inliningTarget, state_0);
                    return StructSequenceBuiltins.GetSizeNode.doPBCT(frame, inliningTarget, builtinClass, name, readAttr, this.asSizeNode);
                } else {
                    // Same reuse-or-create logic as the builtin branch, writing to the same shared
                    // slot.
                    ReadAttributeFromObjectNode genericReadAttr;
                    ReadAttributeFromObjectNode genericReadAttr_shared = this.read.get(inliningTarget);
                    if (genericReadAttr_shared != null) {
                        genericReadAttr = (genericReadAttr_shared);
                    } else {
                        genericReadAttr = (ReadAttributeFromObjectNode) inliningTarget.insert(ReadAttributeFromObjectNode.create());
                        if (genericReadAttr == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.read.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.read.set(inliningTarget, genericReadAttr);
                    }
                    // Marks the generic case. From then on, execute accepts any klass that
                    // fallbackGuard_ lets through without specializing again.
                    state_0 = state_0 | 0b10 /* add-active doGeneric */;
                    state_0_.set(inliningTarget, state_0);
                    return StructSequenceBuiltins.GetSizeNode.doGeneric(frame, inliningTarget, klass, name, genericReadAttr, this.asSizeNode);
                }
            }

        }
    }

    /**
     * Builder for the field-names helper, which is only available in embedded form.
     */
    @GeneratedBy(StructSequenceBuiltins.GetFieldNamesNode.class)
    @SuppressWarnings("javadoc")
    static final class GetFieldNamesNodeGen {

        /**
         * The host provides 4 state bits and one reference slot. Bits 0–2 mark the three class
         * kinds, and bit 3 belongs to the hidden-attribute reader.
         */
        @NeverDefault
        public static StructSequenceBuiltins.GetFieldNamesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = DynamicObject.GetNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Embedded form: it cannot be adopted, and all its state lives in the host passed as
         * inliningTarget.
         */
        @GeneratedBy(StructSequenceBuiltins.GetFieldNamesNode.class)
        @DenyReplace
        private static final class Inlined extends StructSequenceBuiltins.GetFieldNamesNode implements UnadoptableNode {

            /**
             * View onto the host's 4-bit range.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObject.GetNode> readNode_field1_;
            /**
             * Hidden-attribute reader used by the builtin and managed cases. It has one state bit,
             * bit 3, and reads through readNode_field1_.
             */
            private final HiddenAttr.ReadNode readNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(StructSequenceBuiltins.GetFieldNamesNode.class);
                // Slot 0 is the 4-bit state range and slot 1 is the object-get reference, in the
                // order declared by inline.
                this.state_0_ = target.getState(0, 4);
                this.readNode_field1_ = target.getReference(1, DynamicObject.GetNode.class);
                // subUpdater(3, 1) keeps the reader's bit clear of the three specialization bits
                // 0–2.
                this.readNode = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, state_0_.subUpdater(3, 1), readNode_field1_));
            }

            /**
             * Returns the field-name array for klass. Checks run in the order builtin class type,
             * managed class, native class, each only if its bit is set.
             */
            @Override
            public TruffleString[] execute(Node inliningTarget, Object klass) {
                int state_0 = state_0_.get(inliningTarget);
                // The mask 0b111 skips all checks until at least one class kind has been seen.
                if ((state_0 & 0b111) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active doPBCT */ && klass instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType builtinClass = (PythonBuiltinClassType) klass;
                        return StructSequenceBuiltins.GetFieldNamesNode.doPBCT(inliningTarget, builtinClass, this.readNode);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doManaged */ && klass instanceof PythonManagedClass) {
                        PythonManagedClass managedClass = (PythonManagedClass) klass;
                        return StructSequenceBuiltins.GetFieldNamesNode.doManaged(inliningTarget, managedClass, this.readNode);
                    }
                    // The native case receives only the class, with no reader or inlining target.
                    if ((state_0 & 0b100) != 0 /* is-active doNative */ && klass instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject nativeClass = (PythonAbstractNativeObject) klass;
                        return StructSequenceBuiltins.GetFieldNamesNode.doNative(nativeClass);
                    }
                }
                // Reached for a class kind not yet seen by this host, or for an unsupported value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, klass);
            }

            /**
             * Same order as execute. Each branch sets its bit and returns right away, so bits
             * build up. For example, a builtin class followed by a managed one gives state 0b011.
             */
            @SuppressWarnings("static-method")
            private TruffleString[] executeAndSpecialize(Node inliningTarget, Object klass) {
                int state_0 = state_0_.get(inliningTarget);
                // A PythonBuiltinClassType is checked first, so it never reaches the managed or
                // native branches.
                if (klass instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType builtinClass = (PythonBuiltinClassType) klass;
                    state_0 = state_0 | 0b1 /* add-active doPBCT */;
                    state_0_.set(inliningTarget, state_0);
                    return StructSequenceBuiltins.GetFieldNamesNode.doPBCT(inliningTarget, builtinClass, this.readNode);
                } else if (klass instanceof PythonManagedClass) {
                    PythonManagedClass managedClass = (PythonManagedClass) klass;
                    state_0 = state_0 | 0b10 /* add-active doManaged */;
                    state_0_.set(inliningTarget, state_0);
                    return StructSequenceBuiltins.GetFieldNamesNode.doManaged(inliningTarget, managedClass, this.readNode);
                } else if (klass instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeClass = (PythonAbstractNativeObject) klass;
                    state_0 = state_0 | 0b100 /* add-active doNative */;
                    state_0_.set(inliningTarget, state_0);
                    return StructSequenceBuiltins.GetFieldNamesNode.doNative(nativeClass);
                }
                // Any other value, null included, is rejected with the host and the class as
                // arguments, and no state bit is set.
                throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, klass});
            }

        }
    }

    /**
     * Factory for the reduce built-in; a single shared instance creates nodes that take no
     * constructor arguments.
     */
    @GeneratedBy(StructSequenceBuiltins.ReduceNode.class)
    @SuppressWarnings("javadoc")
    static final class ReduceNodeFactory implements NodeFactory<StructSequenceBuiltins.ReduceNode> {

        /**
         * Reduce node that embeds six helpers (class, size, field names, item access, dict
         * insertion and raising) and caches one slice child.
         */
        static final class ReduceNodeGen extends StructSequenceBuiltins.ReduceNode {

            /**
             * Layout of state_0_: bit 0 marks reduce active, bits 1–12 class, 13–19 size, 20–23
             * field names, 24–26 dict insertion and 27 the raise helper.
             */
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode INLINED_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(1, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field2_", GetRegisteredClassNode.class)));
            /**
             * Size lookup takes exactly the 7 bits and two reference slots its inline method
             * requires.
             */
            private static final StructSequenceBuiltins.GetSizeNode INLINED_GET_SIZE_NODE_ = GetSizeNodeGen.inline(InlineSupport.InlineTarget.create(StructSequenceBuiltins.GetSizeNode.class,
                            ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(13, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSizeNode__field1_", ReadAttributeFromObjectNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSizeNode__field2_", Node.class)));
            private static final StructSequenceBuiltins.GetFieldNamesNode INLINED_GET_FIELD_NAMES_NODE_ = GetFieldNamesNodeGen.inline(InlineSupport.InlineTarget.create(StructSequenceBuiltins.GetFieldNamesNode.class,
                            ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(20, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFieldNamesNode__field1_", DynamicObject.GetNode.class)));
            private static final InlineSupport.StateField STATE_1_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Item access needs 10 bits, but only 4 (28–31) remain in state_0_, so it takes bits
             * 0–9 of state_1_.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_SEQ_ITEM_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                            ReduceNodeGen.STATE_1_ReduceNode_UPDATER.subUpdater(0, 10),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSeqItem__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSeqItem__field2_", Node.class)));
            /**
             * Dict insertion takes 3 state bits, one storage-setter reference and two int fields
             * for its own counters or flags.
             */
            private static final PyDictSetItem INLINED_DICT_SET_ITEM_ = PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class,
                            ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(24, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dictSetItem__field1_", HashingStorageNodes.HashingStorageSetItem.class),
                            InlineSupport.IntField.create(MethodHandles.lookup(), "dictSetItem__field2_"),
                            InlineSupport.IntField.create(MethodHandles.lookup(), "dictSetItem__field3_")));
            /**
             * The raise helper needs only a single state bit and no reference slots.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(27, 1)));

            /**
             * Both words are changed only on the interpreter path; compiled code depends on their
             * values.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClass__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClass__field2_;
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode getSizeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getSizeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getFieldNamesNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getSeqItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getSeqItem__field2_;
            /**
             * The slice node is an ordinary cached child, not embedded; null means reduce has not
             * been specialized.
             */
            @Child private SequenceStorageNodes.GetItemSliceNode getSeqSlice_;
            @Child @InlineSupport.UnsafeAccessedField private HashingStorageNodes.HashingStorageSetItem dictSetItem__field1_;
            /**
             * Int fields owned by the dict-insertion helper, compilation-final so compiled code
             * folds their values.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dictSetItem__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dictSetItem__field3_;

            private ReduceNodeGen() {
            }

            /**
             * Fast path. It needs bit 0, a PTuple receiver and a non-null slice child before
             * reduce is called.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object object) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active reduce */ && object instanceof PTuple) {
                    PTuple tuple = (PTuple) object;
                    // The slice child is read once into a local, so the same node is used for the
                    // null check and for the call.
                    SequenceStorageNodes.GetItemSliceNode seqSlice_ = this.getSeqSlice_;
                    if (seqSlice_ != null) {
                        Node inliningTarget = this;
                        // The language is looked up from this node on each fast-path call rather
                        // than stored in a field.
                        PythonLanguage language = PythonLanguage.get(this);
                        return StructSequenceBuiltins.ReduceNode.reduce(frame, tuple, inliningTarget, INLINED_GET_CLASS_, INLINED_GET_SIZE_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_GET_SEQ_ITEM_, seqSlice_, INLINED_DICT_SET_ITEM_, INLINED_RAISE_NODE_, language);
                    }
                }
                // Invalidates compiled code; reached on the first call or when the receiver is not
                // a PTuple.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, object);
            }

            /**
             * Creates and publishes the slice child, looks up the language, sets bit 0 and runs
             * reduce.
             */
            private PTuple executeAndSpecialize(VirtualFrame frame, Object object) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                if (object instanceof PTuple) {
                    PTuple tuple = (PTuple) object;
                    inliningTarget = this;
                    SequenceStorageNodes.GetItemSliceNode seqSlice_;
                    // insert adopts the slice node under this node before it is published.
                    seqSlice_ = (insert(SequenceStorageNodes.GetItemSliceNode.create()));
                    Objects.requireNonNull(seqSlice_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the adoption before the field write, so a reader that sees
                    // a non-null slice node sees it fully set up.
                    VarHandle.storeStoreFence();
                    this.getSeqSlice_ = seqSlice_;
                    // Fetched after the child is published, but before the bit is set, since
                    // reduce needs it on this first call.
                    language = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active reduce */;
                    state_0_ = state_0;
                    return StructSequenceBuiltins.ReduceNode.reduce(frame, tuple, inliningTarget, INLINED_GET_CLASS_, INLINED_GET_SIZE_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_GET_SEQ_ITEM_, seqSlice_, INLINED_DICT_SET_ITEM_, INLINED_RAISE_NODE_, language);
                }
                // Only a PTuple can be reduced; for anything else the state stays unchanged and
                // the receiver is reported.
                throw new UnsupportedSpecializationException(this, null, new Object[]{object});
            }

        }

        private ReduceNodeFactory() {
        }

        @Override
        public Class<StructSequenceBuiltins.ReduceNode> getNodeClass() {
            return StructSequenceBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * No constructor arguments are accepted: the call builds a node only when arguments is
         * empty.
         */
        @Override
        public StructSequenceBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared reduce factory listed by getFactories.
         */
        static NodeFactory<StructSequenceBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @NeverDefault
        public static StructSequenceBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

    }

    /**
     * Factory for the replace built-in, whose execute takes the receiver, positional arguments and
     * keyword arguments.
     */
    @GeneratedBy(StructSequenceBuiltins.ReplaceNode.class)
    @SuppressWarnings("javadoc")
    static final class ReplaceNodeFactory implements NodeFactory<StructSequenceBuiltins.ReplaceNode> {

        /**
         * Replace node embedding class, size, field-name, item and raise helpers, with a shape
         * lookup and a string-equality node as cached children.
         */
        static final class ReplaceNodeGen extends StructSequenceBuiltins.ReplaceNode {

            /**
             * Layout of state_0_: bit 0 marks replace active, bits 1–12 class, 13–19 size, 20–23
             * field names and 24 the raise helper, so 25 bits are used.
             */
            private static final InlineSupport.StateField STATE_0_ReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            ReplaceNodeGen.STATE_0_ReplaceNode_UPDATER.subUpdater(1, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The size helper is laid out the same way as in the reduce node: bits 13–19 and two
             * reference slots.
             */
            private static final StructSequenceBuiltins.GetSizeNode INLINED_GET_SIZE_NODE_ = GetSizeNodeGen.inline(InlineSupport.InlineTarget.create(StructSequenceBuiltins.GetSizeNode.class,
                            ReplaceNodeGen.STATE_0_ReplaceNode_UPDATER.subUpdater(13, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSizeNode__field1_", ReadAttributeFromObjectNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSizeNode__field2_", Node.class)));
            private static final StructSequenceBuiltins.GetFieldNamesNode INLINED_GET_FIELD_NAMES_NODE_ = GetFieldNamesNodeGen.inline(InlineSupport.InlineTarget.create(StructSequenceBuiltins.GetFieldNamesNode.class,
                            ReplaceNodeGen.STATE_0_ReplaceNode_UPDATER.subUpdater(20, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFieldNamesNode__field1_", DynamicObject.GetNode.class)));
            private static final InlineSupport.StateField STATE_1_ReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                            ReplaceNodeGen.STATE_1_ReplaceNode_UPDATER.subUpdater(0, 10),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class)));
            /**
             * The raise helper takes bit 24. That leaves 7 free bits in state_0_, too few for the
             * 10-bit item access, which therefore lives in state_1_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            ReplaceNodeGen.STATE_0_ReplaceNode_UPDATER.subUpdater(24, 1)));

            /**
             * Both words are changed only on the interpreter path, with compiled code invalidated
             * first.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode getSizeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getSizeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getFieldNamesNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;
            /**
             * Ordinary cached children; both must be non-null before the fast path calls replace.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShapeNode_;
            @Child private TruffleString.EqualNode equalNode_;

            private ReplaceNodeGen() {
            }

            /**
             * Only self is type-checked; args and kwds reach replace unchanged, including empty
             * arrays.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object self, Object[] args, PKeyword[] kwds) {
                int state_0 = state_0_;
                // Bit 0 and a PTuple self are needed, and each cached child is then null-checked
                // in turn.
                if ((state_0 & 0b1) != 0 /* is-active replace */ && self instanceof PTuple) {
                    PTuple tuple = (PTuple) self;
                    TypeNodes.GetInstanceShape getInstanceShapeNode_ = this.getInstanceShapeNode_;
                    if (getInstanceShapeNode_ != null) {
                        TruffleString.EqualNode equalNode_ = this.equalNode_;
                        if (equalNode_ != null) {
                            Node inliningTarget = this;
                            // Looked up per call, as in reduce, and passed to replace.
                            PythonLanguage language = PythonLanguage.get(this);
                            return StructSequenceBuiltins.ReplaceNode.replace(frame, tuple, args, kwds, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_SIZE_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_GET_ITEM_NODE_, getInstanceShapeNode_, equalNode_, INLINED_RAISE_NODE_, language);
                        }
                    }
                }
                // Reached on the first call or for a self that is not a PTuple; compiled code is
                // invalidated before state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, self, args, kwds);
            }

            /**
             * Creates and publishes the shape and equality children, each behind its own fence,
             * then sets bit 0 and runs replace.
             */
            private PTuple executeAndSpecialize(VirtualFrame frame, Object self, Object[] args, PKeyword[] kwds) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                if (self instanceof PTuple) {
                    PTuple tuple = (PTuple) self;
                    inliningTarget = this;
                    TypeNodes.GetInstanceShape getInstanceShapeNode_;
                    // The instance-shape node is adopted via insert and checked for null, because
                    // null marks the cache as empty.
                    getInstanceShapeNode_ = (insert(TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                    Objects.requireNonNull(getInstanceShapeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getInstanceShapeNode_ = getInstanceShapeNode_;
                    TruffleString.EqualNode equalNode_;
                    equalNode_ = (insert(TruffleString.EqualNode.create()));
                    Objects.requireNonNull(equalNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.equalNode_ = equalNode_;
                    // Fetched before the bit is set, because this first call also needs it.
                    language = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active replace */;
                    state_0_ = state_0;
                    return StructSequenceBuiltins.ReplaceNode.replace(frame, tuple, args, kwds, inliningTarget, INLINED_GET_CLASS_NODE_, INLINED_GET_SIZE_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_GET_ITEM_NODE_, getInstanceShapeNode_, equalNode_, INLINED_RAISE_NODE_, language);
                }
                // For a self that is not a PTuple, all three arguments are reported and no state
                // changes.
                throw new UnsupportedSpecializationException(this, null, new Object[]{self, args, kwds});
            }

        }

        private ReplaceNodeFactory() {
        }

        @Override
        public Class<StructSequenceBuiltins.ReplaceNode> getNodeClass() {
            return StructSequenceBuiltins.ReplaceNode.class;
        }

        /**
         * Three Node.class entries, one for each execute argument after the frame: self,
         * positional args and keyword args.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * As for the other factories, only an empty argument list builds a node; anything else
         * throws IllegalArgumentException.
         */
        @Override
        public StructSequenceBuiltins.ReplaceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared replace factory listed by getFactories.
         */
        static NodeFactory<StructSequenceBuiltins.ReplaceNode> getInstance() {
            return REPLACE_NODE_FACTORY_INSTANCE;
        }

        private static final ReplaceNodeFactory REPLACE_NODE_FACTORY_INSTANCE = new ReplaceNodeFactory();

        /**
         * Each call returns a fresh node with cleared state and null children.
         */
        @NeverDefault
        public static StructSequenceBuiltins.ReplaceNode create() {
            return new ReplaceNodeGen();
        }

    }

}
