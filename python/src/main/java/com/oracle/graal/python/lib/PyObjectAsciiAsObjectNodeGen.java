/*
 * Computes the ascii form of a Python object by handing it to the static
 * PyObjectAsciiAsObjectNode.ascii routine, together with a repr node, a cast-to-TruffleString node
 * and five TruffleString helper nodes. There are three variants. The cached node keeps its helpers
 * in its own fields. Inlined keeps them in fields of a host node reached through the
 * inliningTarget. Uncached uses uncached helpers on every call. The cached and inlined variants
 * share one flow: execute checks the ascii state bit and all five helper slots, and if any is
 * unset it deoptimizes, and executeAndSpecialize creates and publishes the helpers before setting
 * that bit.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form of the node. Each instance owns the fields that the inlined repr and cast nodes
 * write through the static descriptors below, so the same descriptor objects serve every instance.
 */
@GeneratedBy(PyObjectAsciiAsObjectNode.class)
public final class PyObjectAsciiAsObjectNodeGen extends PyObjectAsciiAsObjectNode {

    /**
     * Descriptor over the instance field state_1_. All 32 of its bits are given to the inlined
     * repr node through subUpdater(0, 32).
     */
    private static final InlineSupport.StateField STATE_1_PyObjectAsciiAsObjectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * Descriptor over state_0_. Bit 0 belongs to this node's ascii specialization, bit 1 to the
     * repr node through subUpdater(1, 1), and bits 2 to 8 to the cast node through subUpdater(2,
     * 7), so 9 bits are used in all.
     */
    private static final InlineSupport.StateField STATE_0_PyObjectAsciiAsObjectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Repr node inlined into this class. It stores no state of its own; each call acts on the
     * fields of whatever node is passed as inliningTarget, here the cached instance itself,
     * through the state slices and the nine reprNode__field references. The field names given to
     * ReferenceField.create must match the declared fields below.
     */
    private static final PyObjectReprAsObjectNode INLINED_REPR_NODE_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, STATE_1_PyObjectAsciiAsObjectNode_UPDATER.subUpdater(0, 32), STATE_0_PyObjectAsciiAsObjectNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class)));
    /**
     * Cast node inlined the same way, with the 7-bit slice of state_0_ starting at bit 2 and the
     * three castToTruffleStringNode__field references.
     */
    private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_PyObjectAsciiAsObjectNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)));

    /**
     * Bit 0 set means the five TruffleString helper fields have been published. The other bits are
     * owned by the inlined nodes, so updates must OR bits in and never overwrite the word.
     * CompilationFinal makes compiled code treat it as a constant until invalidated.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Used only by the inlined repr node through its 32-bit sub-updater; this class never reads it
     * directly.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    /**
     * This slot and reprNode__field3_ to reprNode__field10_ belong to the inlined repr node and
     * are written by it through the descriptors. Their order and types must match the
     * ReferenceField list in INLINED_REPR_NODE_.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;

    /**
     * The single shared instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
    /**
     * An Object slot of the repr node marked CompilationFinal rather than Child, so it is read as
     * a compile-time constant and is not adopted as a tree child.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
    @Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
    @Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
    /**
     * This slot and the next two are owned by the inlined cast node, in the order given to
     * INLINED_CAST_TO_TRUFFLE_STRING_NODE_.
     */
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;
    /**
     * This slot and the four after it hold the TruffleString helpers for the ascii specialization.
     * They start null and are filled once by executeAndSpecialize, which is why execute
     * null-checks each one.
     */
    @Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;
    @Child private TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode_;
    @Child private TruffleStringIterator.NextNode nextNode_;
    @Child private TruffleString.CodePointLengthNode codePointLengthNode_;
    @Child private TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_;

    /**
     * Private; instances come only from create().
     */
    private PyObjectAsciiAsObjectNodeGen() {
    }

    /**
     * Fast path. It is taken only when bit 0 is set and all five helpers read as non-null;
     * otherwise control falls through to the slow path.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frameValue, Node inliningTarget, Object obj) {
        // Reads the field once into a local so that every check in this call sees the same value.
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0 /* is-active ascii */) {
            TruffleString.GetCodeRangeNode getCodeRangeNodeValue_ = this.getCodeRangeNode_;
            if (getCodeRangeNodeValue_ != null) {
                TruffleString.CreateCodePointIteratorNode createCodePointIteratorNodeValue_ = this.createCodePointIteratorNode_;
                if (createCodePointIteratorNodeValue_ != null) {
                    TruffleStringIterator.NextNode nextNodeValue_ = this.nextNode_;
                    if (nextNodeValue_ != null) {
                        TruffleString.CodePointLengthNode codePointLengthNodeValue_ = this.codePointLengthNode_;
                        if (codePointLengthNodeValue_ != null) {
                            TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNodeValue_ = this.fromByteArrayNode_;
                            if (fromByteArrayNodeValue_ != null) {
                                // Passes this as the inlining target, because the static inlined
                                // repr and cast nodes keep their state in this instance's fields.
                                return PyObjectAsciiAsObjectNode.ascii((VirtualFrame) frameValue, this, obj, INLINED_REPR_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, getCodeRangeNodeValue_, createCodePointIteratorNodeValue_, nextNodeValue_, codePointLengthNodeValue_, fromByteArrayNodeValue_);
                            }
                        }
                    }
                }
            }
        }
        // Deoptimizes and invalidates compiled code before the slow path changes CompilationFinal
        // state, so that later compilation sees the new values.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, obj);
    }

    /**
     * Slow path, run in the interpreter. It creates each helper, adopts it, publishes it, then
     * marks the specialization active and runs ascii once with the fresh helpers. A second run can
     * replace helpers already set, and the later write wins.
     */
    private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object obj) {
        int state_0 = state_0_;
        // insert adopts the new node as a child of this node before it is stored, so it has a
        // parent when it is executed.
        TruffleString.GetCodeRangeNode getCodeRangeNodeThreadLocal_ = this.insert(TruffleString.GetCodeRangeNode.create());
        // Rejects a null helper. A null would look the same as "not yet created" to the null
        // checks in execute and would send every call back down the slow path.
        Objects.requireNonNull(getCodeRangeNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Orders the creation and adoption writes before the field store, so a thread that reads a
        // non-null field sees a fully built node. Each helper below follows the same create,
        // check, fence, store sequence.
        VarHandle.storeStoreFence();
        this.getCodeRangeNode_ = getCodeRangeNodeThreadLocal_;
        TruffleString.CreateCodePointIteratorNode createCodePointIteratorNodeThreadLocal_ = this.insert(TruffleString.CreateCodePointIteratorNode.create());
        Objects.requireNonNull(createCodePointIteratorNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.createCodePointIteratorNode_ = createCodePointIteratorNodeThreadLocal_;
        TruffleStringIterator.NextNode nextNodeThreadLocal_ = this.insert(TruffleStringIterator.NextNode.create());
        Objects.requireNonNull(nextNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.nextNode_ = nextNodeThreadLocal_;
        TruffleString.CodePointLengthNode codePointLengthNodeThreadLocal_ = this.insert(TruffleString.CodePointLengthNode.create());
        Objects.requireNonNull(codePointLengthNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.codePointLengthNode_ = codePointLengthNodeThreadLocal_;
        TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNodeThreadLocal_ = this.insert(TruffleString.FromByteArrayWithCompactionUTF32Node.create());
        Objects.requireNonNull(fromByteArrayNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.fromByteArrayNode_ = fromByteArrayNodeThreadLocal_;
        // The bit is set only after all five helpers are stored, so execute can rely on it
        // together with the non-null checks. The OR keeps the repr and cast bits 1 to 8 intact.
        state_0 = state_0 | 0b1 /* add-active ascii */;
        this.state_0_ = state_0;
        // Uses the local references instead of re-reading the fields, so this call does not depend
        // on another thread's concurrent writes.
        return PyObjectAsciiAsObjectNode.ascii((VirtualFrame) frameValue, this, obj, INLINED_REPR_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, getCodeRangeNodeThreadLocal_, createCodePointIteratorNodeThreadLocal_, nextNodeThreadLocal_, codePointLengthNodeThreadLocal_, fromByteArrayNodeThreadLocal_);
    }

    /**
     * Returns a new cached node with all state bits clear and null helpers, so its first execute
     * goes through specialization.
     */
    @NeverDefault
    public static PyObjectAsciiAsObjectNode create() {
        return new PyObjectAsciiAsObjectNodeGen();
    }

    /**
     * Returns the shared Uncached instance, which holds no per-call state.
     */
    @NeverDefault
    public static PyObjectAsciiAsObjectNode getUncached() {
        return UNCACHED;
    }

    /**
     * Builds a node whose state lives in a host node. The required fields list what the host must
     * supply, in order: a 9-bit state for state_0_, a 32-bit state for state_1_, then 17
     * references (nine for repr, three for cast, five for the TruffleString helpers). The Inlined
     * constructor reads them by index 0 to 18, so this order must not change.
     */
    @NeverDefault
    public static PyObjectAsciiAsObjectNode inline(@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = ObjectNodes.DefaultObjectReprNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleString.GetCodeRangeNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleString.CreateCodePointIteratorNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleStringIterator.NextNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleString.FromByteArrayWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Descriptor-only node. It is unadoptable and may not be replaced, and it holds final field
     * handles instead of values. Every read and write goes through the inliningTarget passed to
     * execute, so one Inlined object can serve many host nodes.
     */
    @GeneratedBy(PyObjectAsciiAsObjectNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectAsciiAsObjectNode implements UnadoptableNode {

        /**
         * Handles into the host's state words. state_0_ is 9 bits wide: bit 0 for ascii, bit 1 for
         * repr and bits 2 to 8 for cast, the same layout as in the cached class.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        /**
         * Handles into host reference fields, in the order declared by inline: indices 2 to 10 for
         * repr, 11 to 13 for cast and 14 to 18 for the TruffleString helpers.
         */
        private final InlineSupport.ReferenceField<Node> reprNode__field2_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> reprNode__field3_;
        private final InlineSupport.ReferenceField<Object> reprNode__field4_;
        private final InlineSupport.ReferenceField<Node> reprNode__field5_;
        private final InlineSupport.ReferenceField<Node> reprNode__field6_;
        private final InlineSupport.ReferenceField<Node> reprNode__field7_;
        private final InlineSupport.ReferenceField<Node> reprNode__field8_;
        private final InlineSupport.ReferenceField<ObjectNodes.DefaultObjectReprNode> reprNode__field9_;
        private final InlineSupport.ReferenceField<Node> reprNode__field10_;
        private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToTruffleStringNode__field1_;
        private final InlineSupport.ReferenceField<Node> castToTruffleStringNode__field2_;
        private final InlineSupport.ReferenceField<Node> castToTruffleStringNode__field3_;
        private final InlineSupport.ReferenceField<TruffleString.GetCodeRangeNode> getCodeRangeNode_;
        private final InlineSupport.ReferenceField<TruffleString.CreateCodePointIteratorNode> createCodePointIteratorNode_;
        private final InlineSupport.ReferenceField<TruffleStringIterator.NextNode> nextNode_;
        private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
        private final InlineSupport.ReferenceField<TruffleString.FromByteArrayWithCompactionUTF32Node> fromByteArrayNode_;
        /**
         * Repr and cast nodes inlined once more, on top of this node's own handles, so their state
         * also ends up in the host.
         */
        private final PyObjectReprAsObjectNode reprNode_;
        private final CastToTruffleStringNode castToTruffleStringNode_;

        /**
         * Resolves every slot from the target by index. A mismatch in index, bit width or type
         * with the RequiredField list would make getState or getReference fail, or bind the wrong
         * host field.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectAsciiAsObjectNode.class);
            this.state_0_ = target.getState(0, 9);
            this.state_1_ = target.getState(1, 32);
            this.reprNode__field2_ = target.getReference(2, Node.class);
            this.reprNode__field3_ = target.getReference(3, GetRegisteredClassNode.class);
            this.reprNode__field4_ = target.getReference(4, Object.class);
            this.reprNode__field5_ = target.getReference(5, Node.class);
            this.reprNode__field6_ = target.getReference(6, Node.class);
            this.reprNode__field7_ = target.getReference(7, Node.class);
            this.reprNode__field8_ = target.getReference(8, Node.class);
            this.reprNode__field9_ = target.getReference(9, ObjectNodes.DefaultObjectReprNode.class);
            this.reprNode__field10_ = target.getReference(10, Node.class);
            this.castToTruffleStringNode__field1_ = target.getReference(11, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
            this.castToTruffleStringNode__field2_ = target.getReference(12, Node.class);
            this.castToTruffleStringNode__field3_ = target.getReference(13, Node.class);
            this.getCodeRangeNode_ = target.getReference(14, TruffleString.GetCodeRangeNode.class);
            this.createCodePointIteratorNode_ = target.getReference(15, TruffleString.CreateCodePointIteratorNode.class);
            this.nextNode_ = target.getReference(16, TruffleStringIterator.NextNode.class);
            this.codePointLengthNode_ = target.getReference(17, TruffleString.CodePointLengthNode.class);
            this.fromByteArrayNode_ = target.getReference(18, TruffleString.FromByteArrayWithCompactionUTF32Node.class);
            // Slices the host's state exactly as the cached class does: all of state_1_ and bit 1
            // of state_0_ go to repr, together with references 2 to 10.
            this.reprNode_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, this.state_1_.subUpdater(0, 32), this.state_0_.subUpdater(1, 1), this.reprNode__field2_, this.reprNode__field3_, this.reprNode__field4_, this.reprNode__field5_, this.reprNode__field6_, this.reprNode__field7_, this.reprNode__field8_, this.reprNode__field9_, this.reprNode__field10_));
            // Gives the cast node bits 2 to 8 of the host's state_0_ (7 bits starting at bit 2)
            // and references 11 to 13.
            this.castToTruffleStringNode_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, this.state_0_.subUpdater(2, 7), this.castToTruffleStringNode__field1_, this.castToTruffleStringNode__field2_, this.castToTruffleStringNode__field3_));
        }

        /**
         * Same fast-path checks as the cached execute, but every field is read through the
         * inliningTarget, which must be the host node these handles were created for.
         */
        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object obj) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b1) != 0 /* is-active ascii */) {
                TruffleString.GetCodeRangeNode getCodeRangeNodeValue_ = this.getCodeRangeNode_.get(inliningTarget);
                if (getCodeRangeNodeValue_ != null) {
                    TruffleString.CreateCodePointIteratorNode createCodePointIteratorNodeValue_ = this.createCodePointIteratorNode_.get(inliningTarget);
                    if (createCodePointIteratorNodeValue_ != null) {
                        TruffleStringIterator.NextNode nextNodeValue_ = this.nextNode_.get(inliningTarget);
                        if (nextNodeValue_ != null) {
                            TruffleString.CodePointLengthNode codePointLengthNodeValue_ = this.codePointLengthNode_.get(inliningTarget);
                            if (codePointLengthNodeValue_ != null) {
                                TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNodeValue_ = this.fromByteArrayNode_.get(inliningTarget);
                                if (fromByteArrayNodeValue_ != null) {
                                    // Checks, when assertions are enabled, that inliningTarget
                                    // really owns all the listed fields. state_0_ appears twice
                                    // because both this node and the cast node use slices of it.
                                    assert InlineSupport.validate(inliningTarget, state_1_, state_0_, reprNode__field2_, reprNode__field3_, reprNode__field4_, reprNode__field5_, reprNode__field6_, reprNode__field7_, reprNode__field8_, reprNode__field9_, reprNode__field10_, state_0_, castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_);
                                    // Passes the caller's inliningTarget rather than this, since
                                    // the Inlined object holds no state of its own.
                                    return PyObjectAsciiAsObjectNode.ascii((VirtualFrame) frameValue, inliningTarget, obj, reprNode_, castToTruffleStringNode_, getCodeRangeNodeValue_, createCodePointIteratorNodeValue_, nextNodeValue_, codePointLengthNodeValue_, fromByteArrayNodeValue_);
                                }
                            }
                        }
                    }
                }
            }
            // Same deoptimization as in the cached path. It is needed before CompilationFinal
            // fields in the host are changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, obj);
        }

        /**
         * Same steps as the cached executeAndSpecialize, but new helpers are adopted by
         * inliningTarget and stored into the host's fields.
         */
        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object obj) {
            int state_0 = state_0_.get(inliningTarget);
            // inliningTarget.insert makes the host node the parent of the helper, because this
            // Inlined object is unadoptable and is not part of the tree.
            TruffleString.GetCodeRangeNode getCodeRangeNodeThreadLocal_ = inliningTarget.insert(TruffleString.GetCodeRangeNode.create());
            Objects.requireNonNull(getCodeRangeNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getCodeRangeNode_.set(inliningTarget, getCodeRangeNodeThreadLocal_);
            TruffleString.CreateCodePointIteratorNode createCodePointIteratorNodeThreadLocal_ = inliningTarget.insert(TruffleString.CreateCodePointIteratorNode.create());
            Objects.requireNonNull(createCodePointIteratorNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.createCodePointIteratorNode_.set(inliningTarget, createCodePointIteratorNodeThreadLocal_);
            TruffleStringIterator.NextNode nextNodeThreadLocal_ = inliningTarget.insert(TruffleStringIterator.NextNode.create());
            Objects.requireNonNull(nextNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.nextNode_.set(inliningTarget, nextNodeThreadLocal_);
            TruffleString.CodePointLengthNode codePointLengthNodeThreadLocal_ = inliningTarget.insert(TruffleString.CodePointLengthNode.create());
            Objects.requireNonNull(codePointLengthNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointLengthNode_.set(inliningTarget, codePointLengthNodeThreadLocal_);
            TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNodeThreadLocal_ = inliningTarget.insert(TruffleString.FromByteArrayWithCompactionUTF32Node.create());
            Objects.requireNonNull(fromByteArrayNodeThreadLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromByteArrayNode_.set(inliningTarget, fromByteArrayNodeThreadLocal_);
            // As in the cached class, the OR preserves the host bits that repr and cast own within
            // the same word.
            state_0 = state_0 | 0b1 /* add-active ascii */;
            this.state_0_.set(inliningTarget, state_0);
            // Repeats the ownership assertion after the writes, before the host fields are used by
            // ascii.
            assert InlineSupport.validate(inliningTarget, state_1_, state_0_, reprNode__field2_, reprNode__field3_, reprNode__field4_, reprNode__field5_, reprNode__field6_, reprNode__field7_, reprNode__field8_, reprNode__field9_, reprNode__field10_, state_0_, castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_);
            return PyObjectAsciiAsObjectNode.ascii((VirtualFrame) frameValue, inliningTarget, obj, reprNode_, castToTruffleStringNode_, getCodeRangeNodeThreadLocal_, createCodePointIteratorNodeThreadLocal_, nextNodeThreadLocal_, codePointLengthNodeThreadLocal_, fromByteArrayNodeThreadLocal_);
        }
    }

    /**
     * Cached-free form used through getUncached. It has no fields and no specialization state, and
     * takes each helper's own uncached instance on every call.
     */
    @GeneratedBy(PyObjectAsciiAsObjectNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectAsciiAsObjectNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object obj) {
            // Calls transferToInterpreterAndInvalidate even though there is nothing to specialize,
            // so compiled code that reaches this uncached path is invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The frame is cast to VirtualFrame as in the other variants, and the caller's
            // inliningTarget is forwarded unchanged to ascii.
            return PyObjectAsciiAsObjectNode.ascii((VirtualFrame) frameValue, inliningTarget, obj, PyObjectReprAsObjectNode.getUncached(), CastToTruffleStringNode.getUncached(), TruffleString.GetCodeRangeNode.getUncached(), TruffleString.CreateCodePointIteratorNode.getUncached(), TruffleStringIterator.NextNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.FromByteArrayWithCompactionUTF32Node.getUncached());
        }
    }
}
