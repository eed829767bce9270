/*
 * Turns an object into a TruffleString by handing it, together with a repr node and five
 * TruffleString helper nodes, to the inherited ascii method. Three variants make that same call.
 * The cached node keeps its state and helpers in its own fields. The Inlined flyweight keeps them
 * in fields of a host node reached through inliningTarget. The shared Uncached instance passes
 * uncached helpers on every call. In the cached and inlined variants, the first execute finds bit
 * 0 of the state word clear, leaves compiled code, creates and stores the five helpers, then sets
 * the bit, so later calls go straight to ascii.
 */
package com.oracle.graal.python.lib;

import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.CreateCodePointIteratorNode;
import com.oracle.truffle.api.strings.TruffleString.FromByteArrayWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.GetCodeRangeNode;
import com.oracle.truffle.api.strings.TruffleStringIterator.NextNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached variant built by create(); each instance holds its own state words and its own adopted
 * helper nodes.
 */
@GeneratedBy(PyObjectAsciiAsTruffleStringNode.class)
public final class PyObjectAsciiAsTruffleStringNodeGen extends PyObjectAsciiAsTruffleStringNode {

    /**
     * Updaters over the two int state words of this class; they let the inlined repr node read and
     * write slices of those words in place on whichever node is its target.
     */
    private static final StateField STATE_1_UPDATER = StateField.create(lookup(), "state_1_");
    private static final StateField STATE_0_UPDATER = StateField.create(lookup(), "state_0_");
    // The repr node shares state bits with this node: all 32 bits of state_1_ and bits 1..8 of state_0_.
    private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE = PyObjectReprAsTruffleStringNodeGen.inline(InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
            STATE_1_UPDATER.subUpdater(0, 32), STATE_0_UPDATER.subUpdater(1, 8),
            ReferenceField.create(lookup(), "reprNode__field2_", Node.class),
            ReferenceField.create(lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
            ReferenceField.create(lookup(), "reprNode__field4_", Object.class),
            ReferenceField.create(lookup(), "reprNode__field5_", Node.class),
            ReferenceField.create(lookup(), "reprNode__field6_", Node.class),
            ReferenceField.create(lookup(), "reprNode__field7_", Node.class),
            ReferenceField.create(lookup(), "reprNode__field8_", Node.class),
            ReferenceField.create(lookup(), "reprNode__field9_", DefaultObjectReprNode.class),
            ReferenceField.create(lookup(), "reprNode__field10_", Node.class),
            ReferenceField.create(lookup(), "reprNode__field11_", FromNativePointerWithCompactionUTF32Node.class),
            ReferenceField.create(lookup(), "reprNode__field12_", Node.class),
            ReferenceField.create(lookup(), "reprNode__field13_", Node.class)));
    /**
     * The single shared instance that getUncached returns.
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Bit 0 marks that execute is active and its five helpers are stored; bits 1 to 8 belong to
     * the inlined repr node. Being compilation-final, any change to it must go with invalidation
     * of compiled code, as execute does before specializing.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Used wholly by the inlined repr node; code in this class never reads or writes it directly.
     */
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    /**
     * Backing storage for the inlined repr node, reached only through INLINED_REPR_NODE with this
     * node as target; the slot order must match the ReferenceField list above.
     */
    @Child @UnsafeAccessedField private Node reprNode__field2_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
    /**
     * Unlike its neighbours this slot is compilation-final rather than a child, as it is typed
     * Object and need not hold a node.
     */
    @CompilationFinal @UnsafeAccessedField private Object reprNode__field4_;
    @Child @UnsafeAccessedField private Node reprNode__field5_;
    @Child @UnsafeAccessedField private Node reprNode__field6_;
    @Child @UnsafeAccessedField private Node reprNode__field7_;
    @Child @UnsafeAccessedField private Node reprNode__field8_;
    @Child @UnsafeAccessedField private DefaultObjectReprNode reprNode__field9_;
    @Child @UnsafeAccessedField private Node reprNode__field10_;
    @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node reprNode__field11_;
    @Child @UnsafeAccessedField private Node reprNode__field12_;
    @Child @UnsafeAccessedField private Node reprNode__field13_;
    /**
     * Helpers for ascii, null until the first execute specializes; the fast path treats any null
     * one as not yet created.
     */
    @Child private GetCodeRangeNode codeRangeNode;
    @Child private CreateCodePointIteratorNode codePointIteratorNode;
    @Child private NextNode iteratorNextNode;
    @Child private CodePointLengthNode codePointLengthNode;
    @Child private FromByteArrayWithCompactionUTF32Node fromByteArrayNode;

    private PyObjectAsciiAsTruffleStringNodeGen() {
    }

    /**
     * Fast path: calls ascii only when bit 0 is set and all five helpers are present, otherwise
     * falls back to specialization.
     */
    @SuppressWarnings("static-method")
    @HostCompilerDirectives.InliningRoot
    @Override
    public TruffleString execute(Frame frameValue, Node inliningTarget, Object object) {
        // Reads the state word once into a local so the guard tests one consistent value.
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0 /* is-active execute(Frame, Node, Object) */ && codeRangeNode != null && codePointIteratorNode != null && iteratorNextNode != null && codePointLengthNode != null && fromByteArrayNode != null) {
            // Passes this node, not the caller's inliningTarget, as target, because the shared
            // static INLINED_REPR_NODE keeps its state in this node's own fields.
            return ascii((VirtualFrame) frameValue, this, object, INLINED_REPR_NODE, codeRangeNode, codePointIteratorNode, iteratorNextNode, codePointLengthNode, fromByteArrayNode);
        }
        // The state word and helper fields are compilation-final or children, so filling them must
        // discard any compiled code that assumed their empty values.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, object);
    }

    /**
     * Creates, adopts and publishes each helper, then sets bit 0. The bit is written last so a
     * reader that sees it set also finds every helper stored, and the null checks in execute test
     * that again.
     */
    private TruffleString executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object) {
        int state_0 = state_0_;
        // insert adopts the new node as a child of this one so it becomes part of the tree.
        GetCodeRangeNode codeRangeNode__ = (GetCodeRangeNode) insert(GetCodeRangeNode.create());
        // The fast path reads null as not created, so a null helper would make every later call
        // specialize again; failing here keeps that rule.
        Objects.requireNonNull(codeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Orders the writes that built the helper before the write that publishes it, so another
        // thread reading the field never sees a partly built node.
        VarHandle.storeStoreFence();
        this.codeRangeNode = codeRangeNode__;
        CreateCodePointIteratorNode codePointIteratorNode__ = (CreateCodePointIteratorNode) insert(CreateCodePointIteratorNode.create());
        Objects.requireNonNull(codePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.codePointIteratorNode = codePointIteratorNode__;
        NextNode iteratorNextNode__ = (NextNode) insert(NextNode.create());
        Objects.requireNonNull(iteratorNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.iteratorNextNode = iteratorNextNode__;
        CodePointLengthNode codePointLengthNode__ = (CodePointLengthNode) insert(CodePointLengthNode.create());
        Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.codePointLengthNode = codePointLengthNode__;
        FromByteArrayWithCompactionUTF32Node fromByteArrayNode__ = (FromByteArrayWithCompactionUTF32Node) insert(FromByteArrayWithCompactionUTF32Node.create());
        Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.fromByteArrayNode = fromByteArrayNode__;
        // Example: a fresh node with state_0 of 0 becomes 1 here; any repr bits already set in 1
        // to 8 survive the OR.
        this.state_0_ = state_0 = state_0 | 0b1;
        // Uses the helpers just created from locals instead of rereading the fields.
        return ascii((VirtualFrame) frameValue, this, object, INLINED_REPR_NODE, codeRangeNode__, codePointIteratorNode__, iteratorNextNode__, codePointLengthNode__, fromByteArrayNode__);
    }

    /**
     * Each call returns a new cached node with empty state; it specializes on its first execute.
     */
    @NeverDefault
    public static PyObjectAsciiAsTruffleStringNode create() {
        return new PyObjectAsciiAsTruffleStringNodeGen();
    }

    /**
     * Always the same instance, since its execute keeps no per-node state.
     */
    @NeverDefault
    public static PyObjectAsciiAsTruffleStringNode getUncached() {
        return UNCACHED;
    }

    /**
     * Builds an Inlined node over a host's fields. The required fields are, in order: a 9-bit
     * state (bit 0 for this node plus 8 for repr), a 32-bit state for repr, twelve references for
     * repr and five for the helpers. That order matches indices 0 to 18 read in the Inlined
     * constructor.
     */
    @NeverDefault
    public static PyObjectAsciiAsTruffleStringNode inline(@RequiredField(bits = 9, value = StateField.class) @RequiredField(bits = 32, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetRegisteredClassNode.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = DefaultObjectReprNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = FromNativePointerWithCompactionUTF32Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetCodeRangeNode.class) @RequiredField(value = ReferenceField.class, type = CreateCodePointIteratorNode.class) @RequiredField(value = ReferenceField.class, type = NextNode.class) @RequiredField(value = ReferenceField.class, type = CodePointLengthNode.class) @RequiredField(value = ReferenceField.class, type = FromByteArrayWithCompactionUTF32Node.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Inlined variant, a flyweight with no mutable fields of its own: every state bit and helper
     * lives in the host node passed as inliningTarget, so the instance carries no per-host data.
     * It can be neither adopted into nor replaced in the tree.
     */
    @GeneratedBy(PyObjectAsciiAsTruffleStringNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectAsciiAsTruffleStringNode implements UnadoptableNode {

        /**
         * Accessors into the host node's fields; they read or write nothing until given an
         * inliningTarget.
         */
        private final StateField state_0_;
        private final StateField state_1_;
        private final ReferenceField<Node> reprNode__field2_;
        private final ReferenceField<GetRegisteredClassNode> reprNode__field3_;
        private final ReferenceField<Object> reprNode__field4_;
        private final ReferenceField<Node> reprNode__field5_;
        private final ReferenceField<Node> reprNode__field6_;
        private final ReferenceField<Node> reprNode__field7_;
        private final ReferenceField<Node> reprNode__field8_;
        private final ReferenceField<DefaultObjectReprNode> reprNode__field9_;
        private final ReferenceField<Node> reprNode__field10_;
        private final ReferenceField<FromNativePointerWithCompactionUTF32Node> reprNode__field11_;
        private final ReferenceField<Node> reprNode__field12_;
        private final ReferenceField<Node> reprNode__field13_;
        private final ReferenceField<GetCodeRangeNode> codeRangeNode_;
        private final ReferenceField<CreateCodePointIteratorNode> codePointIteratorNode_;
        private final ReferenceField<NextNode> iteratorNextNode_;
        private final ReferenceField<CodePointLengthNode> codePointLengthNode_;
        private final ReferenceField<FromByteArrayWithCompactionUTF32Node> fromByteArrayNode_;
        /**
         * Nested inlined repr node built over slices and references of this node's own target, so
         * its state sits beside this node's state inside the same host.
         */
        private final PyObjectReprAsTruffleStringNode reprNode;

        private Inlined(InlineTarget target) {
            super();
            // Assert-only check that the target was declared for this node type or a supertype of
            // it.
            assert target.getTargetClass().isAssignableFrom(PyObjectAsciiAsTruffleStringNode.class);
            // Index 0 is the 9-bit word: bit 0 for this node, plus bits 1 to 8 handed to repr
            // below through subUpdater(1, 8).
            this.state_0_ = target.getState(0, 9);
            this.state_1_ = target.getState(1, 32);
            this.reprNode__field2_ = target.getReference(2, Node.class);
            this.reprNode__field3_ = target.getReference(3, GetRegisteredClassNode.class);
            this.reprNode__field4_ = target.getReference(4, Object.class);
            this.reprNode__field5_ = target.getReference(5, Node.class);
            this.reprNode__field6_ = target.getReference(6, Node.class);
            this.reprNode__field7_ = target.getReference(7, Node.class);
            this.reprNode__field8_ = target.getReference(8, Node.class);
            this.reprNode__field9_ = target.getReference(9, DefaultObjectReprNode.class);
            this.reprNode__field10_ = target.getReference(10, Node.class);
            this.reprNode__field11_ = target.getReference(11, FromNativePointerWithCompactionUTF32Node.class);
            this.reprNode__field12_ = target.getReference(12, Node.class);
            this.reprNode__field13_ = target.getReference(13, Node.class);
            // Indices 14 to 18 follow the twelve repr references at 2 to 13, in the order inline()
            // declares them.
            this.codeRangeNode_ = target.getReference(14, GetCodeRangeNode.class);
            this.codePointIteratorNode_ = target.getReference(15, CreateCodePointIteratorNode.class);
            this.iteratorNextNode_ = target.getReference(16, NextNode.class);
            this.codePointLengthNode_ = target.getReference(17, CodePointLengthNode.class);
            this.fromByteArrayNode_ = target.getReference(18, FromByteArrayWithCompactionUTF32Node.class);
            this.reprNode = PyObjectReprAsTruffleStringNodeGen.inline(InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                    state_1_.subUpdater(0, 32), state_0_.subUpdater(1, 8),
                    reprNode__field2_, reprNode__field3_, reprNode__field4_, reprNode__field5_, reprNode__field6_,
                    reprNode__field7_, reprNode__field8_, reprNode__field9_, reprNode__field10_, reprNode__field11_,
                    reprNode__field12_, reprNode__field13_));
        }

        @Override
        public TruffleString execute(Frame frameValue, Node inliningTarget, Object object) {
            // All state and helpers are read through the accessors on inliningTarget, so the
            // caller must pass the same host node on every call for the stored helpers to be
            // found.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b1) != 0 /* is-active execute(Frame, Node, Object) */ && codeRangeNode_.get(inliningTarget) != null && codePointIteratorNode_.get(inliningTarget) != null && iteratorNextNode_.get(inliningTarget) != null && codePointLengthNode_.get(inliningTarget) != null && fromByteArrayNode_.get(inliningTarget) != null) {
                // Assert-only check that inliningTarget carries the fields this instance was built
                // over.
                assert (InlineSupport.validate(inliningTarget, state_1_, state_0_, reprNode__field2_, reprNode__field3_, reprNode__field4_, reprNode__field5_, reprNode__field6_, reprNode__field7_, reprNode__field8_, reprNode__field9_, reprNode__field10_, reprNode__field11_, reprNode__field12_, reprNode__field13_));
                return ascii((VirtualFrame) frameValue, inliningTarget, object, reprNode, codeRangeNode_.get(inliningTarget), codePointIteratorNode_.get(inliningTarget), iteratorNextNode_.get(inliningTarget), codePointLengthNode_.get(inliningTarget), fromByteArrayNode_.get(inliningTarget));
            }
            // Same reason as in the cached variant: the host's compilation-final state is about to
            // change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object);
        }

        private TruffleString executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            // Helpers are adopted by the host node, because this flyweight is unadoptable and has
            // no place of its own in the tree.
            GetCodeRangeNode codeRangeNode__ = (GetCodeRangeNode) inliningTarget.insert((GetCodeRangeNode.create()));
            Objects.requireNonNull(codeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            codeRangeNode_.set(inliningTarget, codeRangeNode__);
            CreateCodePointIteratorNode codePointIteratorNode__ = (CreateCodePointIteratorNode) inliningTarget.insert((CreateCodePointIteratorNode.create()));
            Objects.requireNonNull(codePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            codePointIteratorNode_.set(inliningTarget, codePointIteratorNode__);
            NextNode iteratorNextNode__ = (NextNode) inliningTarget.insert((NextNode.create()));
            Objects.requireNonNull(iteratorNextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            iteratorNextNode_.set(inliningTarget, iteratorNextNode__);
            CodePointLengthNode codePointLengthNode__ = (CodePointLengthNode) inliningTarget.insert((CodePointLengthNode.create()));
            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            codePointLengthNode_.set(inliningTarget, codePointLengthNode__);
            FromByteArrayWithCompactionUTF32Node fromByteArrayNode__ = (FromByteArrayWithCompactionUTF32Node) inliningTarget.insert((FromByteArrayWithCompactionUTF32Node.create()));
            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            fromByteArrayNode_.set(inliningTarget, fromByteArrayNode__);
            // Set only after every helper is stored, with the same ordering as the cached variant.
            state_0 = state_0 | 0b1;
            state_0_.set(inliningTarget, state_0);
            assert (InlineSupport.validate(inliningTarget, state_1_, state_0_, reprNode__field2_, reprNode__field3_, reprNode__field4_, reprNode__field5_, reprNode__field6_, reprNode__field7_, reprNode__field8_, reprNode__field9_, reprNode__field10_, reprNode__field11_, reprNode__field12_, reprNode__field13_));
            // Passes the nested repr node and the locally held helpers, so no field is reread
            // after publishing.
            return ascii((VirtualFrame) frameValue, inliningTarget, object, reprNode, codeRangeNode__, codePointIteratorNode__, iteratorNextNode__, codePointLengthNode__, fromByteArrayNode__);
        }
    }

    @GeneratedBy(PyObjectAsciiAsTruffleStringNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectAsciiAsTruffleStringNode implements UnadoptableNode {

        /**
         * Uncached variant: holds no state, so each call passes the uncached form of the repr node
         * and of every helper straight to ascii.
         */
        @SuppressWarnings("static-method")
        @Override
        public TruffleString execute(Frame frameValue, Node inliningTarget, Object object) {
            // Leaves compiled code on every call, so uncached execution runs only in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return ascii((VirtualFrame) frameValue, inliningTarget, object, PyObjectReprAsTruffleStringNodeGen.getUncached(), GetCodeRangeNode.getUncached(), CreateCodePointIteratorNode.getUncached(), NextNode.getUncached(), CodePointLengthNode.getUncached(), FromByteArrayWithCompactionUTF32Node.getUncached());
        }
    }
}
