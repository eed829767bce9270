/*
 * Evaluates the three-argument power operation by always calling `PyNumberPowerNode.doIt` with
 * left, right and mod. It passes two class-lookup helpers, two slot-lookup helpers, a ternary-op
 * call helper and a raise helper, all inlined. The node has no specializations of its own. Every
 * helper keeps its state directly in this node's fields, addressed through static descriptors that
 * pair bit ranges of `state_0_`, `state_1_` and `state_2_` with named reference fields. The shared
 * uncached instance passes uncached helpers instead, so it keeps no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyNumberPowerNode.class)
public final class PyNumberPowerNodeGen extends PyNumberPowerNode {

    /**
     * `state_0_` is fully packed: the V class lookup uses bits 0–11, the W class lookup bits 12–23
     * and the V slot lookup bits 24–31, which is all 32 bits. New state must go into another
     * field.
     */
    private static final InlineSupport.StateField STATE_0_PyNumberPowerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Each descriptor names fields through `MethodHandles.lookup()` by string. Renaming a field
     * without updating the string makes class initialization fail.
     */
    private static final GetClassNode INLINED_GET_VCLASS_ = GetClassNodeGen.inline(
                    InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_0_PyNumberPowerNode_UPDATER.subUpdater(0, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVClass__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVClass__field2_", GetRegisteredClassNode.class)));
    private static final GetClassNode INLINED_GET_WCLASS_ = GetClassNodeGen.inline(
                    InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_0_PyNumberPowerNode_UPDATER.subUpdater(12, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWClass__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWClass__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_VSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                            STATE_0_PyNumberPowerNode_UPDATER.subUpdater(24, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getVSlots__field1_", Object.class)));
    /**
     * `state_1_` holds the W slot lookup in bits 0–7, part of the ternary-op helper's state in
     * bits 8–27 and the raise node in bit 28, which leaves bits 29–31 free.
     */
    private static final InlineSupport.StateField STATE_1_PyNumberPowerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_WSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                            STATE_1_PyNumberPowerNode_UPDATER.subUpdater(0, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getWSlots__field1_", Object.class)));
    private static final InlineSupport.StateField STATE_2_PyNumberPowerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
    /**
     * The ternary-op helper needs more bits than one int can spare here. It takes 31 bits of
     * `state_2_` and 20 bits of `state_1_`, in that order, plus the reference fields listed after
     * them, whose order must match what `CallTernaryOpNodeGen.inline` expects.
     */
    private static final CallTernaryOpNode INLINED_CALL_TERNARY_OP_NODE_ = CallTernaryOpNodeGen.inline(
                    InlineSupport.InlineTarget.create(CallTernaryOpNode.class,
                            STATE_2_PyNumberPowerNode_UPDATER.subUpdater(0, 31),
                            STATE_1_PyNumberPowerNode_UPDATER.subUpdater(8, 20),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field2_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field3_", IsSubtypeNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field14_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field15_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field16_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field17_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTernaryOpNode__field18_", Object.class)));
    /**
     * Takes a single bit, bit 28 of `state_1_`; it must not overlap the ternary-op range ending at
     * bit 27.
     */
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_1_PyNumberPowerNode_UPDATER.subUpdater(28, 1)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * These three ints are changed only by the helpers through the updaters above. They are
     * compilation-final, so compiled code treats their current values as constants.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    /**
     * These two fields back `INLINED_GET_VCLASS_`, and the matching `getWClass` pair backs
     * `INLINED_GET_WCLASS_`. They are declared as children so that nodes stored there are adopted
     * into this node's tree.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getVClass__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getVClass__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getWClass__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getWClass__field2_;
    /**
     * Compilation-final slot caches for the V and W lookups; a change to either must go through
     * invalidation inside the helper.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getVSlots__field1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getWSlots__field1_;
    /**
     * Fields 2–18 back `INLINED_CALL_TERNARY_OP_NODE_`. Their types and order match the reference
     * list in its descriptor one to one.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary callTernaryOpNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callTernaryOpNode__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field7_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field8_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field9_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field10_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field11_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field12_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field13_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field14_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field15_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callTernaryOpNode__field16_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callTernaryOpNode__field17_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object callTernaryOpNode__field18_;

    private PyNumberPowerNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object left, Object right, Object mod) {
        // All helper state lives on this node, so `this` is the inlining target for every helper.
        Node inliningTarget = this;
        return PyNumberPowerNode.doIt(frameValue, left, right, mod, inliningTarget, INLINED_GET_VCLASS_, INLINED_GET_WCLASS_, INLINED_GET_VSLOTS_, INLINED_GET_WSLOTS_, INLINED_CALL_TERNARY_OP_NODE_, INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static PyNumberPowerNode create() {
        // A fresh node with all state zero, so each helper begins in its initial state.
        return new PyNumberPowerNodeGen();
    }

    @NeverDefault
    public static PyNumberPowerNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PyNumberPowerNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberPowerNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object left, Object right, Object mod) {
            // Compiled code is discarded on entry, since this path runs uncached helpers. The same
            // stateless `GetClassNode` and slot-lookup instances serve both the V and the W
            // positions.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PyNumberPowerNode.doIt(frameValue, left, right, mod, this, GetClassNode.getUncached(), GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(),
                            CallTernaryOpNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
