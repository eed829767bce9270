/*
 * Computes an object's repr as a Python object by handing the object to the static
 * PyObjectReprAsObjectNode.repr routine, together with helpers for slot lookup, slot call, default
 * repr, recursion guarding, unicode checking and raising. Three forms exist: a cached node that
 * keeps its state in its own fields, an inlined form that reads and writes the same layout through
 * field handles on a host node, and one shared uncached instance. The cached and inlined forms
 * follow the same protocol. They take a fast path once bit 0 of state_0 is set and the
 * default-repr child is present. Otherwise they leave compiled code, create and publish that
 * child, set the bit, and then call repr.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRepr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRepr.CallSlotReprNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotReprFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectReprAsObjectNode.class)
public final class PyObjectReprAsObjectNodeGen extends PyObjectReprAsObjectNode {

    /**
     * Handle on state_0_. Bit 0 marks the default-repr cache as active. subUpdater(offset, count)
     * then hands out the remaining bits in order: 1..20 to slot lookup, 21..24 to the slot call,
     * 25..27 to the recursion guard and 28..31 to the unicode check. That uses all 32 bits.
     */
    private static final InlineSupport.StateField STATE_0_PyObjectReprAsObjectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Slot-lookup helper inlined into this node. It gets 20 state bits plus three reference
     * fields, which are looked up by name. Renaming those fields breaks this lookup at class
     * initialization.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_PyObjectReprAsObjectNode_UPDATER.subUpdater(1, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)}));
    /**
     * Repr-slot call helper. It gets four state bits (21..24) and four child-node fields of its
     * own.
     */
    private static final TpSlotRepr.CallSlotReprNode INLINED_CALL_SLOT_ = TpSlotReprFactory.CallSlotReprNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotRepr.CallSlotReprNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_PyObjectReprAsObjectNode_UPDATER.subUpdater(21, 4),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field4_", Node.class)}));
    /**
     * Recursion-guard helper. It needs only three state bits (25..27) and no reference fields.
     */
    private static final PyEnterRecursiveCallNode INLINED_ENTER_NODE_ = PyEnterRecursiveCallNodeGen.inline(InlineSupport.InlineTarget.create(PyEnterRecursiveCallNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_PyObjectReprAsObjectNode_UPDATER.subUpdater(25, 3)}));
    /**
     * Unicode-check helper. It takes the last four bits of state_0 and one child-node field.
     */
    private static final PyUnicodeCheckNode INLINED_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_PyObjectReprAsObjectNode_UPDATER.subUpdater(28, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)}));
    /**
     * A second state word is needed because state_0_ has no free bits left after bit 0 plus 20 + 4
     * + 3 + 4 helper bits.
     */
    private static final InlineSupport.StateField STATE_1_PyObjectReprAsObjectNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * Raise helper. It uses only bit 0 of state_1_.
     */
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_PyObjectReprAsObjectNode_UPDATER.subUpdater(0, 1)}));

    /**
     * Single stateless instance returned by getUncached. Every caller shares it.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Marked CompilationFinal, so compiled code folds these bits as constants. Any change must
     * therefore first invalidate compiled code, as execute does before specializing.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    /**
     * Backing storage for the inlined helpers. It is reached only through the handles built from
     * these exact names and types, and the order matches the subUpdater and reference lists above.
     */
    @Child @UnsafeAccessedField private Node getSlots__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
    @CompilationFinal @UnsafeAccessedField private Object getSlots__field3_;
    @Child @UnsafeAccessedField private Node callSlot__field1_;
    @Child @UnsafeAccessedField private Node callSlot__field2_;
    @Child @UnsafeAccessedField private Node callSlot__field3_;
    @Child @UnsafeAccessedField private Node callSlot__field4_;
    /**
     * The only helper kept as an ordinary adopted child rather than inlined. It is null until the
     * first execution and then set once.
     */
    @Child private ObjectNodes.DefaultObjectReprNode defaultRepr_;
    @Child @UnsafeAccessedField private Node checkNode__field1_;

    /**
     * Private constructor, so instances come only from create. A new node starts with state 0 and
     * specializes on its first call.
     */
    private PyObjectReprAsObjectNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frameValue,
                    Node inliningTarget,
                    Object object) {
        // State is read once into a local so the check and the later use see the same value.
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0 /* is-active defaultRepr */) {
            DefaultObjectReprNode defaultRepr__ = defaultRepr_;
            // Both the active bit and a non-null child are required. If either is missing, control
            // falls through to specialization.
            if (defaultRepr__ != null) {
                return PyObjectReprAsObjectNode.repr((VirtualFrame) frameValue, this, object, INLINED_GET_SLOTS_, INLINED_CALL_SLOT_, defaultRepr__, INLINED_ENTER_NODE_, INLINED_CHECK_NODE_, INLINED_RAISE_NODE_);
            }
        }
        // Invalidates compiled code before state changes, because compiled code built on the old,
        // unspecialized state must not keep running.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, object);
    }

    private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object) {
        int state_0 = state_0_;
        // insert adopts the new node as a child of this node, so it gets a parent and can itself
        // specialize.
        DefaultObjectReprNode defaultRepr__ = (DefaultObjectReprNode) insert((DefaultObjectReprNode.create()));
        // Null cannot be the cached value, because null is what the fast path reads as "not yet
        // initialized".
        Objects.requireNonNull(defaultRepr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence orders the writes that build the child before the store that publishes it.
        // Another thread that reads the field therefore sees a fully built node.
        VarHandle.storeStoreFence();
        defaultRepr_ = defaultRepr__;
        // The bit is set only after the field is stored. A reader that observes the bit also finds
        // the child, and the null check at the fast path covers the reverse case.
        state_0 |= 0b1 /* add defaultRepr */;
        state_0_ = state_0;
        return PyObjectReprAsObjectNode.repr((VirtualFrame) frameValue, this, object, INLINED_GET_SLOTS_, INLINED_CALL_SLOT_, defaultRepr__, INLINED_ENTER_NODE_, INLINED_CHECK_NODE_, INLINED_RAISE_NODE_);
    }

    /**
     * Returns a fresh cached node whose first execute goes through executeAndSpecialize.
     */
    @NeverDefault
    public static PyObjectReprAsObjectNode create() {
        return new PyObjectReprAsObjectNodeGen();
    }

    /**
     * Returns the shared uncached form. It keeps no profile and is meant for calls made outside
     * any node tree.
     */
    @NeverDefault
    public static PyObjectReprAsObjectNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply eleven fields, in the order the Inlined constructor reads them by
     * index: a 32-bit state, a 1-bit state, then nine references. Position 9 is the default-repr
     * child.
     */
    @NeverDefault
    public static PyObjectReprAsObjectNode inline(@RequiredField(bits = 32, value = InlineSupport.StateField.class) @RequiredField(bits = 1, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DefaultObjectReprNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget inlineTarget) {
        return new Inlined(inlineTarget);
    }

    /**
     * Keeps no state of its own. Every read and write goes through field handles on
     * inliningTarget, so one instance can serve many host nodes. It is marked unadoptable and
     * cannot be replaced in a tree.
     */
    @GeneratedBy(PyObjectReprAsObjectNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectReprAsObjectNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.ReferenceField<Node> getSlots__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> getSlots__field2_;
        private final InlineSupport.ReferenceField<Object> getSlots__field3_;
        private final InlineSupport.ReferenceField<Node> callSlot__field1_;
        private final InlineSupport.ReferenceField<Node> callSlot__field2_;
        private final InlineSupport.ReferenceField<Node> callSlot__field3_;
        private final InlineSupport.ReferenceField<Node> callSlot__field4_;
        private final InlineSupport.ReferenceField<DefaultObjectReprNode> defaultRepr_;
        private final InlineSupport.ReferenceField<Node> checkNode__field1_;
        private final TpSlots.GetObjectSlotsNode getSlots_;
        private final TpSlotRepr.CallSlotReprNode callSlot_;
        private final PyEnterRecursiveCallNode enterNode_;
        private final PyUnicodeCheckNode checkNode_;
        private final PRaiseNode raiseNode_;

        private Inlined(InlineTarget inlineTarget) {
            // The target must accept this node type, or the field indices below would describe
            // another node's layout.
            assert inlineTarget.getTargetClass().isAssignableFrom(PyObjectReprAsObjectNode.class);
            // Indices 0 and 1 are the state words, and indices 2 to 10 are the references,
            // matching the RequiredField order of inline.
            this.state_0_ = inlineTarget.getState(0, 32);
            this.state_1_ = inlineTarget.getState(1, 1);
            this.getSlots__field1_ = inlineTarget.getReference(2, Node.class);
            this.getSlots__field2_ = inlineTarget.getReference(3, GetRegisteredClassNode.class);
            this.getSlots__field3_ = inlineTarget.getReference(4, Object.class);
            this.callSlot__field1_ = inlineTarget.getReference(5, Node.class);
            this.callSlot__field2_ = inlineTarget.getReference(6, Node.class);
            this.callSlot__field3_ = inlineTarget.getReference(7, Node.class);
            this.callSlot__field4_ = inlineTarget.getReference(8, Node.class);
            this.defaultRepr_ = inlineTarget.getReference(9, DefaultObjectReprNode.class);
            this.checkNode__field1_ = inlineTarget.getReference(10, Node.class);
            // The helpers are rebuilt over the host's fields with the same bit ranges as the
            // static helpers of the cached form. Both forms therefore split the state identically.
            this.getSlots_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(GetObjectSlotsNode.class,
                            new InlinableField[]{state_0_.subUpdater(1, 20), getSlots__field1_, getSlots__field2_, getSlots__field3_}));
            this.callSlot_ = TpSlotReprFactory.CallSlotReprNodeGen.inline(InlineTarget.create(CallSlotReprNode.class,
                            new InlinableField[]{state_0_.subUpdater(21, 4), callSlot__field1_, callSlot__field2_, callSlot__field3_, callSlot__field4_}));
            this.enterNode_ = PyEnterRecursiveCallNodeGen.inline(InlineTarget.create(PyEnterRecursiveCallNode.class,
                            new InlinableField[]{state_0_.subUpdater(25, 3)}));
            this.checkNode_ = PyUnicodeCheckNodeGen.inline(InlineTarget.create(PyUnicodeCheckNode.class,
                            new InlinableField[]{state_0_.subUpdater(28, 4), checkNode__field1_}));
            this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                            new InlinableField[]{state_1_.subUpdater(0, 1)}));
        }

        @Override
        public Object execute(Frame frameValue,
                        Node inliningTarget,
                        Object object) {
            // State is read from the host node passed in, not from this object, which holds only
            // handles.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b1) != 0 /* is-active defaultRepr */) {
                DefaultObjectReprNode defaultRepr__ = (DefaultObjectReprNode) defaultRepr_.get(inliningTarget);
                if (defaultRepr__ != null) {
                    // Assertion-only check that inliningTarget really owns every field these
                    // handles point at. Passing the wrong host would otherwise corrupt unrelated
                    // fields.
                    assert InlineSupport.validate(inliningTarget, state_0_, getSlots__field1_, new InlinableField[]{getSlots__field2_, getSlots__field3_, state_0_, callSlot__field1_,
                                    callSlot__field2_, callSlot__field3_, callSlot__field4_, state_0_, state_0_, checkNode__field1_, state_1_});
                    // inliningTarget, not this, is passed on, because the helpers resolve their
                    // fields against the host.
                    return PyObjectReprAsObjectNode.repr((VirtualFrame) frameValue, inliningTarget, object, getSlots_, callSlot_, defaultRepr__, enterNode_, checkNode_, raiseNode_);
                }
            }
            // Same reason as in the cached form: compiled code built on the old state is
            // invalidated before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object);
        }

        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object) {
            int state_0 = state_0_.get(inliningTarget);
            // The child is inserted into the host, because this node is unadoptable and cannot be
            // a parent itself.
            DefaultObjectReprNode defaultRepr__ = (DefaultObjectReprNode) inliningTarget.insert((DefaultObjectReprNode.create()));
            Objects.requireNonNull(defaultRepr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            // The child is published through the handle before the active bit is written, keeping
            // the same order as the cached form.
            defaultRepr_.set(inliningTarget, defaultRepr__);
            state_0 |= 0b1 /* add defaultRepr */;
            state_0_.set(inliningTarget, state_0);
            // After the state update, the assertion rechecks that the host still matches the
            // expected field layout.
            assert InlineSupport.validate(inliningTarget, state_0_, getSlots__field1_, new InlinableField[]{getSlots__field2_, getSlots__field3_, state_0_, callSlot__field1_, callSlot__field2_,
                            callSlot__field3_, callSlot__field4_, state_0_, state_0_, checkNode__field1_, state_1_});
            return PyObjectReprAsObjectNode.repr((VirtualFrame) frameValue, inliningTarget, object, getSlots_, callSlot_, defaultRepr__, enterNode_, checkNode_, raiseNode_);
        }
    }

    /**
     * Stateless variant. Each call fetches the uncached form of every helper, so it never
     * specializes and needs no fields.
     */
    @GeneratedBy(PyObjectReprAsObjectNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectReprAsObjectNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue,
                        Node inliningTarget,
                        Object object) {
            // This path is not meant for compiled code. If it is reached there, execution
            // transfers back to the interpreter before repr runs.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PyObjectReprAsObjectNode.repr((VirtualFrame) frameValue, inliningTarget, object, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotReprFactory.CallSlotReprNodeGen.getUncached(),
                            ObjectNodesFactory.DefaultObjectReprNodeGen.getUncached(), PyEnterRecursiveCallNodeGen.getUncached(), PyUnicodeCheckNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
