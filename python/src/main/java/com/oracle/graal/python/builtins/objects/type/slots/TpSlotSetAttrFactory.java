/*
 * Calls a type's set-attribute slot and picks, at run time, how to reach it: a managed slot that
 * is either a builtin or Python code, or a native slot reached through the C API.
 * CallSlotSetAttrNodeGen and CallSlotSetAttrONodeGen branch on the slot kind. They hand managed
 * slots to an inlined CallManagedSlotSetAttrNode and native slots to a child
 * CallNativeSlotSetAttrNode. Each cached variant keeps a bit-packed state word recording which
 * cases it has seen. The fast path tests those bits, and on a miss executeAndSpecialize leaves
 * compiled code, sets a bit, creates any helper nodes and makes the call. Uncached variants keep
 * no state and use uncached helpers on every call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotManaged;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotNative;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds only static nested classes and static factory methods, so it is never instantiated. The
 * two entry points differ only in whether the attribute name is typed as TruffleString or as
 * Object.
 */
@GeneratedBy(TpSlotSetAttr.class)
public final class TpSlotSetAttrFactory {

    /**
     * Holder for the managed-slot caller. inline() binds a new instance to a host node's state
     * bits and reference fields, and getUncached() returns one shared stateless instance.
     */
    @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
    public static final class CallManagedSlotSetAttrNodeGen {

        /**
         * One entry of a singly linked cache of builtin slots. It pairs a slot, compared by
         * identity, with the slot node made for it. New entries are put at the head, so next leads
         * to older entries.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements SpecializationDataNode {

            /**
             * Older entry in the list, or null at the tail; it is set once, when this entry is
             * created.
             */
            @Node.Child CallCachedBuiltinData next;
            /**
             * Compared with == on the fast path, so two equal but distinct slot objects get
             * separate entries.
             */
            @CompilationFinal TpSlotSetAttr.TpSlotSetAttrBuiltin<?> cachedSlot;
            /**
             * Made once from cachedSlot.createSlotNode() and adopted as a child of this entry, not
             * of the host node.
             */
            @Child TpSlotSetAttr.SetAttrBuiltinNode slotNode;

            CallCachedBuiltinData(CallCachedBuiltinData next) {
                this.next = next;
            }
        }

        /**
         * Storage for the shared static PYTHON_SIMPLE_DEL_FUN dispatcher. That dispatcher keeps no
         * fields of its own and reads and writes these through field handles, with this object
         * passed as the node, so every host node that reaches the delete case gets separate state.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class CallPythonSimpleDelData extends Node implements SpecializationDataNode {

            /**
             * Only the low 7 bits are used, all handed to the delete dispatcher through
             * subUpdater(0, 7).
             */
            @CompilationFinal @UnsafeAccessedField private int pythonSimpleDelState_;
            @Child @UnsafeAccessedField private Node funField1_;
            @Child @UnsafeAccessedField private Node funField2_;
            @Child @UnsafeAccessedField private CallNode funField3_;

            CallPythonSimpleDelData() {
            }

            /**
             * Gives the static field handles in the enclosing class access to this class's private
             * fields.
             */
            private static Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the shared static GENERIC_BUILTIN_INVOKE node. That node reads these fields
         * through handles, and this object is passed as its node argument on each call.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class CallGenericBuiltinData extends Node implements SpecializationDataNode {

            /**
             * The low 3 bits are used, handed to the invoke node through subUpdater(0, 3).
             */
            @CompilationFinal @UnsafeAccessedField private int genericBuiltinState_;
            @Child @UnsafeAccessedField private ExecutionContext.CallContext invokeField1_;
            @Child @UnsafeAccessedField private IndirectCallNode invokeField2_;

            CallGenericBuiltinData() {
            }

            private static Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        // State bits: 1 cached builtin, 2 generic builtin, 4 Python set, 8 Python delete.
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSetAttr.CallManagedSlotSetAttrNode implements UnadoptableNode {

            /**
             * An 11-bit slice of the host's state. Bits 0 to 3 are this node's own cases and bits
             * 4 to 10 belong to pythonSimpleSetFun.
             */
            private final StateField state_;
            /**
             * Head of the cached builtin list in the host node; it is null until the first builtin
             * slot is cached and is reset to null when the generic builtin case takes over.
             */
            private final ReferenceField<CallCachedBuiltinData> cachedBuiltinCache_;
            /**
             * These three fields are not used here directly; they are the storage handed to the
             * inlined set dispatcher.
             */
            private final ReferenceField<Node> pythonSimpleSetFunField1_;
            private final ReferenceField<Node> pythonSimpleSetFunField2_;
            private final ReferenceField<CallNode> pythonSimpleSetFunField3_;
            /**
             * Set only when the delete case is first specialized; the fast path still checks it
             * for null before use.
             */
            private final ReferenceField<CallPythonSimpleDelData> pythonSimpleDelCache_;
            /**
             * Set only when the generic builtin case is specialized, at the same time as the
             * cached builtin list is cleared.
             */
            private final ReferenceField<CallGenericBuiltinData> genericBuiltinCache_;
            /**
             * Not a child node: an inlined dispatcher whose state and fields live in the host,
             * shared with this node's slice.
             */
            private final PythonDispatchers.TernaryPythonSlotDispatcherNode pythonSimpleSetFun;

            /**
             * Reference indexes 1 to 6 must follow the order of the RequiredField entries in
             * inline(). A host that gives fields in another order would bind the wrong storage to
             * each case.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotSetAttr.CallManagedSlotSetAttrNode.class);
                this.state_ = target.getState(0, 11);
                this.cachedBuiltinCache_ = target.getReference(1, CallCachedBuiltinData.class);
                this.pythonSimpleSetFunField1_ = target.getReference(2, Node.class);
                this.pythonSimpleSetFunField2_ = target.getReference(3, Node.class);
                this.pythonSimpleSetFunField3_ = target.getReference(4, CallNode.class);
                this.pythonSimpleDelCache_ = target.getReference(5, CallPythonSimpleDelData.class);
                this.genericBuiltinCache_ = target.getReference(6, CallGenericBuiltinData.class);
                // The dispatcher gets bits 4 to 10, which is 7 bits starting at 4; 4 + 7 = 11, so
                // it ends exactly at the width taken by getState(0, 11).
                this.pythonSimpleSetFun = PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.inline(InlineTarget.create(PythonDispatchers.TernaryPythonSlotDispatcherNode.class, state_.subUpdater(4, 7), pythonSimpleSetFunField1_, pythonSimpleSetFunField2_, pythonSimpleSetFunField3_));
            }

            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frame, Node node, TpSlotManaged slot, Object self, Object name, Object value) {
                // The state is read once per call, so all checks below agree on one snapshot even
                // if another thread specializes meanwhile.
                int state_0 = state_.get(node);
                // If no case bit is set yet, nothing can match, and control goes straight to
                // specialization at the bottom.
                if ((state_0 & 0b1111) != 0) {
                    // In this overload the name is an Object, so the cached builtin case also
                    // needs a TruffleString name. Otherwise a builtin slot can only be served by
                    // the generic builtin case.
                    if ((state_0 & 0b1) != 0 && (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>)
                                    && (name instanceof TruffleString)) {
                        TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                        TruffleString name_ = (TruffleString) name;
                        CallCachedBuiltinData s0_ = cachedBuiltinCache_.get(node);
                        // Walks at most three entries. @ExplodeLoop unrolls the walk in compiled
                        // code, so each cached slot becomes one identity test.
                        while (s0_ != null) {
                            if (slot_ == s0_.cachedSlot) {
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callCachedBuiltin(frame, slot_, self, name_, value, s0_.cachedSlot, s0_.slotNode);
                                return;
                            }
                            s0_ = s0_.next;
                        }
                    }
                    // Bits 1 to 3 cover the generic builtin, Python set and Python delete cases;
                    // if none is set, a cache miss above goes to specialization.
                    if ((state_0 & 0b1110) != 0) {
                        if ((state_0 & 0b1100) != 0 && (slot instanceof TpSlotSetAttr.TpSlotSetAttrPython)) {
                            TpSlotSetAttr.TpSlotSetAttrPython slot_ = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                            // The set case takes any value except the no-value marker; a marker
                            // value goes on to the delete case below.
                            if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(value)) {
                                // Checks, in assertions only, that the inlined fields really
                                // belong to this host node.
                                assert InlineSupport.validate(node, state_, pythonSimpleSetFunField1_, pythonSimpleSetFunField2_, pythonSimpleSetFunField3_);
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, node, slot_, self, name, value, pythonSimpleSetFun);
                                return;
                            }
                            if ((state_0 & 0b1000) != 0) {
                                // The delete data is read once and tested for null, because its
                                // reference is the only storage the shared delete dispatcher can
                                // use.
                                CallPythonSimpleDelData s2_ = pythonSimpleDelCache_.get(node);
                                if (s2_ != null) {
                                    if (PGuards.isNoValue(value)) {
                                        // The data object s2_ is passed as the node, so the static
                                        // dispatcher works on that object's own fields.
                                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, s2_, slot_, self, name, value, PYTHON_SIMPLE_DEL_FUN);
                                        return;
                                    }
                                }
                            }
                        }
                        // Takes any builtin slot with no identity test. It is reached when the
                        // slot is not in the list or the list was dropped once this case was
                        // specialized.
                        if ((state_0 & 0b10) != 0 && (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>)) {
                            TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                            CallGenericBuiltinData s3_ = genericBuiltinCache_.get(node);
                            if (s3_ != null) {
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, s3_, slot_, self, name, value, GENERIC_BUILTIN_INVOKE);
                                return;
                            }
                        }
                    }
                }
                // Reaching here means the compiled code's assumed set of cases was too small, so
                // it is invalidated before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slot, self, name, value);
            }

            @Override
            @ExplodeLoop
            public void execute(VirtualFrame frame, Node node, TpSlotManaged slot, Object self, TruffleString name, Object value) {
                // Same dispatch as the Object-name overload, but the name is already a
                // TruffleString, so no name type check is needed for cached builtins.
                int state_0 = state_.get(node);
                if ((state_0 & 0b1111) != 0) {
                    // No name type test, unlike the Object overload: every builtin slot can use
                    // the cached list here.
                    if ((state_0 & 0b1) != 0 && (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>)) {
                        TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                        CallCachedBuiltinData s0_ = cachedBuiltinCache_.get(node);
                        while (s0_ != null) {
                            if (slot_ == s0_.cachedSlot) {
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callCachedBuiltin(frame, slot_, self, name, value, s0_.cachedSlot, s0_.slotNode);
                                return;
                            }
                            s0_ = s0_.next;
                        }
                    }
                    if ((state_0 & 0b1110) != 0) {
                        if ((state_0 & 0b1100) != 0 && (slot instanceof TpSlotSetAttr.TpSlotSetAttrPython)) {
                            TpSlotSetAttr.TpSlotSetAttrPython slot_ = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                            if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(value)) {
                                assert InlineSupport.validate(node, state_, pythonSimpleSetFunField1_, pythonSimpleSetFunField2_, pythonSimpleSetFunField3_);
                                // The name is passed as a TruffleString; the set dispatcher's own
                                // state sits in bits 4 to 10 of the host.
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, node, slot_, self, name, value, pythonSimpleSetFun);
                                return;
                            }
                            if ((state_0 & 0b1000) != 0) {
                                CallPythonSimpleDelData s2_ = pythonSimpleDelCache_.get(node);
                                if (s2_ != null) {
                                    if (PGuards.isNoValue(value)) {
                                        // As in the other overload, the delete data object is
                                        // passed as the node for the shared dispatcher.
                                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, s2_, slot_, self, name, value, PYTHON_SIMPLE_DEL_FUN);
                                        return;
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 && (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>)) {
                            TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                            CallGenericBuiltinData s3_ = genericBuiltinCache_.get(node);
                            if (s3_ != null) {
                                // The generic builtin data object is passed as the node for the
                                // shared invoke node.
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, s3_, slot_, self, name, value, GENERIC_BUILTIN_INVOKE);
                                return;
                            }
                        }
                    }
                }
                // Same fallback as the other overload; both forward to the single Object-name
                // executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slot, self, name, value);
            }

            /**
             * Tries cases in a fixed order: cached builtin, Python set, Python delete, then
             * generic builtin. Each success sets its bit and makes the call at once. The order
             * matters, because the generic builtin case also clears the cached list, and running
             * it first would stop any builtin from being cached.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, TpSlotManaged slot, Object self, Object name, Object value) {
                int state_0 = state_.get(node);
                // Once the generic builtin bit is set, builtin slots are never cached again, which
                // keeps the generic case from being undone.
                if ((state_0 & 0b10) == 0) {
                    // A builtin slot whose name is not a TruffleString skips caching and ends at
                    // the generic builtin case below.
                    if ((slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) && (name instanceof TruffleString)) {
                        TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                        TruffleString name_ = (TruffleString) name;

                        // Retry loop for a compareAndSet race: if another thread changes the list
                        // head during the scan, the scan starts again from the new head.
                        while (true) {
                            int count0 = 0;
                            // Volatile read so the scan sees entries other threads published with
                            // compareAndSet.
                            CallCachedBuiltinData s0_ = cachedBuiltinCache_.getVolatile(node);

                            // Kept as the expected head for compareAndSet and as the next link of
                            // any new entry.
                            CallCachedBuiltinData s0_original = s0_;
                            while (s0_ != null) {
                                if (slot_ == s0_.cachedSlot) {
                                    break;
                                }
                                s0_ = s0_.next;
                                // Counts the entries passed; after a miss it equals the list
                                // length.
                                count0++;
                            }
                            // A miss leaves s0_ null. With entries A, B and C cached, a fourth
                            // slot D ends the scan with count0 equal to 3, so no entry is made and
                            // D falls to the generic builtin case.
                            if (s0_ == null) {
                                // at most three distinct builtin slots are cached
                                if (count0 < 3) {
                                    // The new entry is adopted by the host node and links to the
                                    // old head, so it becomes the new head on success.
                                    s0_ = node.insert(new CallCachedBuiltinData(s0_original));
                                    s0_.cachedSlot = slot_;
                                    // The slot node is adopted by the entry, so it is dropped
                                    // together with the entry when the list is cleared.
                                    s0_.slotNode = s0_.insert(s0_.cachedSlot.createSlotNode());
                                    // Publishes the entry only if the head is unchanged. On
                                    // failure the entry is thrown away and the loop rescans.
                                    if (!cachedBuiltinCache_.compareAndSet(node, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 |= 0b1;
                                    state_.set(node, state_0);
                                }
                            }

                            // s0_ is non-null either from a hit in the scan or from a newly
                            // published entry; the write is skipped when the bit is already set.
                            if (s0_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 0b1;
                                if (state_0_previous != state_0) {
                                    state_.set(node, state_0);
                                }
                                TpSlotSetAttr.CallManagedSlotSetAttrNode.callCachedBuiltin(frame, slot_, self, name_, value, s0_.cachedSlot, s0_.slotNode);
                                return;
                            }
                            // The list is full and the slot is not in it, so control leaves the
                            // loop and tries the later cases.
                            break;
                        }
                    }
                }
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrPython) {
                    TpSlotSetAttr.TpSlotSetAttrPython slot_ = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                    // The Python set case adds no storage of its own, since its dispatcher already
                    // lives in the host's fields.
                    if (!PGuards.isNoValue(value)) {
                        state_0 |= 0b100;
                        state_.set(node, state_0);
                        assert InlineSupport.validate(node, state_, pythonSimpleSetFunField1_, pythonSimpleSetFunField2_, pythonSimpleSetFunField3_);
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, node, slot_, self, name, value, pythonSimpleSetFun);
                        return;
                    }
                    // Only the no-value marker reaches this point, since any other value returned
                    // above.
                    if (PGuards.isNoValue(value)) {
                        // A new data object is adopted by the host node and becomes the storage
                        // for the shared delete dispatcher.
                        CallPythonSimpleDelData s4_ = node.insert(new CallPythonSimpleDelData());
                        // The fence keeps the adoption stores ordered before the reference store,
                        // so a fast-path reader that sees the reference sees a fully set-up
                        // object.
                        VarHandle.storeStoreFence();
                        pythonSimpleDelCache_.set(node, s4_);
                        state_0 |= 0b1000;
                        state_.set(node, state_0);
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, s4_, slot_, self, name, value, PYTHON_SIMPLE_DEL_FUN);
                        return;
                    }
                }
                // Catches every builtin slot that was not cached, whether the list is full or the
                // name is not a TruffleString.
                if (slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) {
                    TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                    CallGenericBuiltinData s5_ = node.insert(new CallGenericBuiltinData());
                    VarHandle.storeStoreFence();
                    genericBuiltinCache_.set(node, s5_);
                    // The cached list is dropped and bit 1 is cleared, so the fast path no longer
                    // walks it; the generic bit set below takes over for all builtin slots.
                    cachedBuiltinCache_.set(node, null);
                    state_0 &= ~0b1;
                    state_0 |= 0b10;
                    state_.set(node, state_0);
                    TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, s5_, slot_, self, name, value, GENERIC_BUILTIN_INVOKE);
                    return;
                }
                // Reached only when the slot is neither a Python slot nor a builtin slot.
                throw newUnsupportedSpecializationException5(this, node, slot, self, name, value);
            }
        }

        /**
         * Stateless version with no builtin cache. A builtin slot always goes through the generic
         * invoke, and helpers are fetched uncached on each call.
         */
        @GeneratedBy(TpSlotSetAttr.CallManagedSlotSetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallManagedSlotSetAttrNode implements UnadoptableNode {

            @Override
            public void execute(VirtualFrame frame, Node node, TpSlotManaged slot, Object self, TruffleString name, Object value) {
                // Leaves compiled code first, so this path always runs interpreted.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((slot instanceof TpSlotSetAttr.TpSlotSetAttrPython)) {
                    TpSlotSetAttr.TpSlotSetAttrPython slot_ = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                    if (!PGuards.isNoValue(value)) {
                        // The uncached set dispatcher is used since there is no host storage to
                        // inline into.
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, node, slot_, self, name, value, PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                    if (PGuards.isNoValue(value)) {
                        // The current node is passed here instead of a data object, because the
                        // uncached dispatcher keeps no per-node state.
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, node, slot_, self, name, value, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if ((slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>)) {
                    TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                    // Uses the uncached indirect invoke; no cached builtin case exists in this
                    // class.
                    TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, node, slot_, self, name, value, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                    return;
                }
                // Only a slot that is neither Python nor builtin reaches this throw.
                throw newUnsupportedSpecializationException5(this, node, slot, self, name, value);
            }

            @Override
            public void execute(VirtualFrame frame, Node node, TpSlotManaged slot, Object self, Object name, Object value) {
                // Same as the TruffleString overload; the name type makes no difference without a
                // builtin cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((slot instanceof TpSlotSetAttr.TpSlotSetAttrPython)) {
                    TpSlotSetAttr.TpSlotSetAttrPython slot_ = (TpSlotSetAttr.TpSlotSetAttrPython) slot;
                    if (!PGuards.isNoValue(value)) {
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleSet(frame, node, slot_, self, name, value, PythonDispatchersFactory.TernaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                    if (PGuards.isNoValue(value)) {
                        TpSlotSetAttr.CallManagedSlotSetAttrNode.callPythonSimpleDel(frame, node, slot_, self, name, value, PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.getUncached());
                        return;
                    }
                }
                if ((slot instanceof TpSlotSetAttr.TpSlotSetAttrBuiltin<?>)) {
                    TpSlotSetAttr.TpSlotSetAttrBuiltin<?> slot_ = (TpSlotSetAttr.TpSlotSetAttrBuiltin<?>) slot;
                    TpSlotSetAttr.CallManagedSlotSetAttrNode.callGenericBuiltin(frame, node, slot_, self, name, value, CallDispatchersFactory.SimpleIndirectInvokeNodeGen.getUncached());
                    return;
                }
                // Same throw as the other overload, with the name passed as given.
                throw newUnsupportedSpecializationException5(this, node, slot, self, name, value);
            }
        }

        /**
         * Handle to the state field inside each delete data object, built with that class's lookup
         * so private access works.
         */
        private static final InlineSupport.StateField PYTHON_SIMPLE_DEL_STATE_UPDATER = InlineSupport.StateField.create(CallPythonSimpleDelData.lookup(), "pythonSimpleDelState_");
        /**
         * A single static dispatcher for all hosts. Its 7 state bits and three child fields live
         * in whichever CallPythonSimpleDelData is passed as its node on each call.
         */
        private static final PythonDispatchers.BinaryPythonSlotDispatcherNode PYTHON_SIMPLE_DEL_FUN = PythonDispatchersFactory.BinaryPythonSlotDispatcherNodeGen.inline(InlineSupport.InlineTarget.create(PythonDispatchers.BinaryPythonSlotDispatcherNode.class, PYTHON_SIMPLE_DEL_STATE_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup(), "funField1_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup(), "funField2_", Node.class), InlineSupport.ReferenceField.create(CallPythonSimpleDelData.lookup(), "funField3_", CallNode.class)));
        /**
         * Handle to the state field inside each generic builtin data object.
         */
        private static final InlineSupport.StateField GENERIC_BUILTIN_STATE_UPDATER = InlineSupport.StateField.create(CallGenericBuiltinData.lookup(), "genericBuiltinState_");
        /**
         * A single static invoke node whose 3 state bits and two child fields live in whichever
         * CallGenericBuiltinData is passed as its node.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode GENERIC_BUILTIN_INVOKE = CallDispatchersFactory.SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, GENERIC_BUILTIN_STATE_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup(), "invokeField1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallGenericBuiltinData.lookup(), "invokeField2_", IndirectCallNode.class)));
        /**
         * Shared by every caller; it holds no mutable state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The host must supply 11 state bits and six references in this order: builtin list, three
         * set-dispatcher fields, delete data and generic builtin data.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallManagedSlotSetAttrNode inline(@RequiredFields({@RequiredField(bits = 11, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = CallNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static TpSlotSetAttr.CallManagedSlotSetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Kept behind a boundary so building the argument array and exception stays out of
         * compiled code. node1 is the inline host node and is reported as the first value.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node node, Object node1, Object slot, Object self, Object name, Object value) {
            return new UnsupportedSpecializationException(node, null, new Object[]{node1, slot, self, name, value});
        }
    }

    /**
     * A regular, non-inlined node with one case. Its state words are its own fields, and the
     * inlined helpers it passes to callNative store their state in them too.
     */
    @GeneratedBy(TpSlotSetAttr.CallNativeSlotSetAttrNode.class)
    static final class CallNativeSlotSetAttrNodeGen extends TpSlotSetAttr.CallNativeSlotSetAttrNode {

        /**
         * state_ is split as follows: bit 0 for this node, 1 to 2 for the thread state node, 3 to
         * 4 for the profile, then 9 bits each for name, self and value. That is 1 + 2 + 2 + 9 + 9
         * + 9 = 32, a full int.
         */
        private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_");
        /**
         * Inlined into this node's state at bits 1 and 2 and needs no reference fields.
         */
        private static final PythonContext.GetThreadStateNode GET_THREAD_STATE_NODE = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class, STATE_UPDATER.subUpdater(1, 2)));
        /**
         * Two bits at 3 and 4 record which outcomes of the set-or-delete test were seen.
         */
        private static final InlinedConditionProfile IS_SET_ATTR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(3, 2)));
        /**
         * Each of the three conversion nodes takes a separate 9-bit range and three child fields,
         * so name, self and value are profiled separately.
         */
        private static final CApiTransitions.PythonToNativeInternalNode NAME_TO_NATIVE_NODE = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_UPDATER.subUpdater(5, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameToNativeNodeField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameToNativeNodeField2", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameToNativeNodeField3", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode SELF_TO_NATIVE_NODE = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_UPDATER.subUpdater(14, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNodeField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNodeField2", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "selfToNativeNodeField3", Node.class)));
        private static final CApiTransitions.PythonToNativeInternalNode VALUE_TO_NATIVE_NODE = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_UPDATER.subUpdater(23, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNodeField1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNodeField2", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueToNativeNodeField3", Node.class)));
        /**
         * A second state word, because state_ has no bits left for the 27 bits the result check
         * needs.
         */
        private static final StateField CHECK_STATE_UPDATER = StateField.create(MethodHandles.lookup(), "checkState_");
        /**
         * Uses 27 bits of checkState_ and five fields, two of them plain compilation-final objects
         * and three child nodes.
         */
        private static final TpSlotInquiry.CheckInquiryResultNode CHECK_RESULT_NODE = TpSlotInquiryFactory.CheckInquiryResultNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotInquiry.CheckInquiryResultNode.class, CHECK_STATE_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNodeField1", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNodeField2", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNodeField3", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNodeField4", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkResultNodeField5", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * Shared instance that keeps no per-call state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 tells whether the three cached children below were created; the other bits belong
         * to the inlined helpers.
         */
        @CompilationFinal @UnsafeAccessedField private int state_;
        @CompilationFinal @UnsafeAccessedField private int checkState_;
        /**
         * This child and the next are created once in executeAndSpecialize and never replaced.
         */
        @Child private CExtNodes.AsCharPointerNode asCharPointerNode;
        @Child private CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode;
        /**
         * These nine fields are storage for the three static conversion nodes, three fields for
         * each.
         */
        @Child @UnsafeAccessedField private Node nameToNativeNodeField1;
        @Child @UnsafeAccessedField private Node nameToNativeNodeField2;
        @Child @UnsafeAccessedField private Node nameToNativeNodeField3;
        @Child @UnsafeAccessedField private Node selfToNativeNodeField1;
        @Child @UnsafeAccessedField private Node selfToNativeNodeField2;
        @Child @UnsafeAccessedField private Node selfToNativeNodeField3;
        @Child @UnsafeAccessedField private Node valueToNativeNodeField1;
        @Child @UnsafeAccessedField private Node valueToNativeNodeField2;
        @Child @UnsafeAccessedField private Node valueToNativeNodeField3;
        /**
         * Created for this node in executeAndSpecialize and passed to callNative as its boundary
         * call data.
         */
        @Child private IndirectCallData.BoundaryCallData boundaryCallData;
        /**
         * These five fields are storage for CHECK_RESULT_NODE, matching the types given in its
         * field handles.
         */
        @CompilationFinal @UnsafeAccessedField private Object checkResultNodeField1;
        @CompilationFinal @UnsafeAccessedField private Object checkResultNodeField2;
        @Child @UnsafeAccessedField private Node checkResultNodeField3;
        @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode checkResultNodeField4;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node checkResultNodeField5;

        /**
         * Private; instances come from create().
         */
        private CallNativeSlotSetAttrNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        void execute(VirtualFrame frame, TpSlots slots, TpSlot.TpSlotNative slot, Object self, Object name, Object value) {
            // Read once so the test below uses one snapshot.
            int state_0 = state_;
            Node inliningTarget_;
            PythonContext context_;
            CExtNodes.AsCharPointerNode asCharPointerNode_;
            CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_;
            IndirectCallData.BoundaryCallData boundaryCallData_;
            // Besides bit 0, each child must be non-null, so a reader that sees the bit before the
            // child stores would not use a missing child.
            if ((state_0 & 0b1) != 0 && (asCharPointerNode_ = this.asCharPointerNode) != null && (ensurePythonObjectNode_ = this.ensurePythonObjectNode) != null
                            && (boundaryCallData_ = this.boundaryCallData) != null) {
                // The node passes itself as the inlining target, since the static helper nodes
                // keep their state in this node's fields.
                inliningTarget_ = this;
                // The context is looked up on every call, not cached in a field.
                context_ = PythonContext.get(inliningTarget_);
                TpSlotSetAttr.CallNativeSlotSetAttrNode.callNative(frame, slots, slot, self, name, value, inliningTarget_, context_, GET_THREAD_STATE_NODE, IS_SET_ATTR_PROFILE, asCharPointerNode_, ensurePythonObjectNode_, NAME_TO_NATIVE_NODE, SELF_TO_NATIVE_NODE, VALUE_TO_NATIVE_NODE, boundaryCallData_, CHECK_RESULT_NODE);
                return;
            }
            // Only the first call, or a call that sees incomplete children, ends up here.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, slots, slot, self, name, value);
        }

        /**
         * With one case and no guard, this creates the three children, publishes each after a
         * fence, sets bit 0 and calls. Later calls then take the fast path.
         */
        private void executeAndSpecialize(VirtualFrame frame, TpSlots slots, TpSlot.TpSlotNative slot, Object self, Object name, Object value) {
            int state_0 = state_;
            Node inliningTarget_ = null;
            PythonContext context_ = null;
            inliningTarget_ = this;
            context_ = PythonContext.get(inliningTarget_);
            CExtNodes.AsCharPointerNode asCharPointerNode_ = this.insert(CExtNodesFactory.AsCharPointerNodeGen.create());
            // Creation must not give null, or the fast-path null tests would send every call back
            // here.
            Objects.requireNonNull(asCharPointerNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child's setup before its publication, so the fast path never sees a
            // partly built child.
            VarHandle.storeStoreFence();
            this.asCharPointerNode = asCharPointerNode_;
            CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_ = this.insert(CExtNodes.EnsurePythonObjectNode.create());
            Objects.requireNonNull(ensurePythonObjectNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.ensurePythonObjectNode = ensurePythonObjectNode_;
            IndirectCallData.BoundaryCallData boundaryCallData_ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
            Objects.requireNonNull(boundaryCallData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.boundaryCallData = boundaryCallData_;
            // Set only after all three children are stored, so the bit never points at missing
            // children.
            state_ = state_0 = state_0 | 0b1;
            TpSlotSetAttr.CallNativeSlotSetAttrNode.callNative(frame, slots, slot, self, name, value, inliningTarget_, context_, GET_THREAD_STATE_NODE, IS_SET_ATTR_PROFILE, asCharPointerNode_, ensurePythonObjectNode_, NAME_TO_NATIVE_NODE, SELF_TO_NATIVE_NODE, VALUE_TO_NATIVE_NODE, boundaryCallData_, CHECK_RESULT_NODE);
        }

        /**
         * Each call gives a new node with empty state, ready to be adopted as a child.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallNativeSlotSetAttrNode create() {
            return new CallNativeSlotSetAttrNodeGen();
        }

        /**
         * Same instance every time; it has no cached children.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallNativeSlotSetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless native caller: every helper is uncached and the context is fetched on each
         * call.
         */
        @GeneratedBy(TpSlotSetAttr.CallNativeSlotSetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallNativeSlotSetAttrNode implements UnadoptableNode {

            @Override
            void execute(VirtualFrame frame, TpSlots slots, TpSlot.TpSlotNative slot, Object self, Object name, Object value) {
                // Leaves compiled code first, so this path always runs interpreted.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                TpSlotSetAttr.CallNativeSlotSetAttrNode.callNative(frame, slots, slot, self, name, value, this, PythonContext.get(this), PythonContext.GetThreadStateNode.getUncached(), InlinedConditionProfile.getUncached(), CExtNodes.AsCharPointerNode.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), TpSlotInquiryFactory.CheckInquiryResultNodeGen.getUncached());
            }
        }
    }

    /**
     * Entry point for a name typed as TruffleString. It holds only inline() and getUncached(),
     * which return the inlined or the stateless dispatcher.
     */
    @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrNode.class)
    public static final class CallSlotSetAttrNodeGen {

        // State bits: 1 managed slot, 2 native slot.
        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSetAttr.CallSlotSetAttrNode implements UnadoptableNode {

            /**
             * A 13-bit slice of the host: bits 0 and 1 are this node's cases and bits 2 to 12 go
             * to managedSlotNode.
             */
            private final StateField state_;
            /**
             * These six fields are forwarded unchanged to the inlined managed caller, in the order
             * its inline() requires.
             */
            private final ReferenceField<Node> managedSlotNodeField1;
            private final ReferenceField<Node> managedSlotNodeField2;
            private final ReferenceField<Node> managedSlotNodeField3;
            private final ReferenceField<CallNode> managedSlotNodeField4;
            private final ReferenceField<Node> managedSlotNodeField5;
            private final ReferenceField<Node> managedSlotNodeField6;
            /**
             * Holds a full child node, not inlined storage, because the native caller is a regular
             * node created on demand.
             */
            private final ReferenceField<TpSlotSetAttr.CallNativeSlotSetAttrNode> callNativeSlotNodeField;
            /**
             * Inlined; its state and fields are parts of this node's host storage.
             */
            private final TpSlotSetAttr.CallManagedSlotSetAttrNode managedSlotNode;

            /**
             * Indexes 1 to 6 go to the managed caller and index 7 to the native child; the order
             * must match the RequiredField list in inline().
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotSetAttr.CallSlotSetAttrNode.class);
                this.state_ = target.getState(0, 13);
                this.managedSlotNodeField1 = target.getReference(1, Node.class);
                this.managedSlotNodeField2 = target.getReference(2, Node.class);
                this.managedSlotNodeField3 = target.getReference(3, Node.class);
                this.managedSlotNodeField4 = target.getReference(4, CallNode.class);
                this.managedSlotNodeField5 = target.getReference(5, Node.class);
                this.managedSlotNodeField6 = target.getReference(6, Node.class);
                this.callNativeSlotNodeField = target.getReference(7, TpSlotSetAttr.CallNativeSlotSetAttrNode.class);
                // 11 bits starting at bit 2 end at bit 12, which fits the 13 bits taken by
                // getState(0, 13).
                this.managedSlotNode = CallManagedSlotSetAttrNodeGen.inline(InlineTarget.create(TpSlotSetAttr.CallManagedSlotSetAttrNode.class, state_.subUpdater(2, 11), managedSlotNodeField1, managedSlotNodeField2, managedSlotNodeField3, managedSlotNodeField4, managedSlotNodeField5, managedSlotNodeField6));
            }

            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, TruffleString name, Object value) {
                int state_0 = state_.get(node);
                // With neither bit set, the call goes straight to specialization.
                if ((state_0 & 0b11) != 0) {
                    // The managed case needs no extra storage test, because its fields always
                    // exist in the host.
                    if ((state_0 & 0b1) != 0 && (slot instanceof TpSlotManaged)) {
                        TpSlotManaged slot_ = (TpSlotManaged) slot;
                        assert InlineSupport.validate(node, state_, managedSlotNodeField1, managedSlotNodeField2, managedSlotNodeField3, managedSlotNodeField4, managedSlotNodeField5, managedSlotNodeField6);
                        TpSlotSetAttr.CallSlotSetAttrNode.callManagedSlot(frame, node, slots, slot_, self, name, value, managedSlotNode);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 && (slot instanceof TpSlotNative)) {
                        TpSlotNative slot_ = (TpSlotNative) slot;
                        // The native child may still be null if it was not yet published, so it is
                        // tested before use.
                        TpSlotSetAttr.CallNativeSlotSetAttrNode s1_ = callNativeSlotNodeField.get(node);
                        if (s1_ != null) {
                            TpSlotSetAttr.CallSlotSetAttrNode.callNative(frame, slots, slot_, self, name, value, s1_);
                            return;
                        }
                    }
                }
                // A slot kind not yet seen invalidates compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slots, slot, self, name, value);
            }

            /**
             * Tries managed slots first, then native. A native slot creates and adopts its child
             * once, and any other slot kind throws.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, TruffleString name, Object value) {
                int state_0 = state_.get(node);
                if ((slot instanceof TpSlotManaged)) {
                    TpSlotManaged slot_ = (TpSlotManaged) slot;
                    // The managed case only sets a bit; all of its storage already exists in the
                    // host.
                    state_0 |= 0b1;
                    state_.set(node, state_0);
                    assert InlineSupport.validate(node, state_, managedSlotNodeField1, managedSlotNodeField2, managedSlotNodeField3, managedSlotNodeField4, managedSlotNodeField5, managedSlotNodeField6);
                    TpSlotSetAttr.CallSlotSetAttrNode.callManagedSlot(frame, node, slots, slot_, self, name, value, managedSlotNode);
                    return;
                }
                if ((slot instanceof TpSlotNative)) {
                    TpSlotNative slot_ = (TpSlotNative) slot;
                    // Adopted by the host node so it takes part in the host's tree.
                    TpSlotSetAttr.CallNativeSlotSetAttrNode s1_ = node.insert(CallNativeSlotSetAttrNodeGen.create());
                    Objects.requireNonNull(s1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the child only after it is fully built, matching the null test on
                    // the fast path.
                    VarHandle.storeStoreFence();
                    callNativeSlotNodeField.set(node, s1_);
                    // The bit is set after the child is stored, so the fast path's null test is a
                    // fallback, not the usual path.
                    state_0 |= 0b10;
                    state_.set(node, state_0);
                    TpSlotSetAttr.CallSlotSetAttrNode.callNative(frame, slots, slot_, self, name, value, s1_);
                    return;
                }
                // Reached only for a slot that is neither managed nor native.
                throw newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
            }
        }

        /**
         * Stateless entry point that tests the slot kind on every call and passes uncached callers
         * along.
         */
        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallSlotSetAttrNode implements UnadoptableNode {

            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, TruffleString name, Object value) {
                // Leaves compiled code first, so this dispatcher always runs interpreted.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((slot instanceof TpSlotManaged)) {
                    TpSlotManaged slot_ = (TpSlotManaged) slot;
                    // The uncached managed caller is passed in place of inlined storage.
                    TpSlotSetAttr.CallSlotSetAttrNode.callManagedSlot(frame, node, slots, slot_, self, name, value, CallManagedSlotSetAttrNodeGen.getUncached());
                    return;
                }
                if ((slot instanceof TpSlotNative)) {
                    TpSlotNative slot_ = (TpSlotNative) slot;
                    // The shared uncached native caller is used; no child is created.
                    TpSlotSetAttr.CallSlotSetAttrNode.callNative(frame, slots, slot_, self, name, value, CallNativeSlotSetAttrNodeGen.getUncached());
                    return;
                }
                // Only a slot of neither kind reaches this throw.
                throw newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
            }
        }

        /**
         * One shared instance for every caller of getUncached().
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The host must give 13 state bits and seven references: six for the managed caller, then
         * the native child.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrNode inline(@RequiredFields({@RequiredField(bits = 13, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = CallNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrNode getUncached() {
            return UNCACHED;
        }

        /**
         * Kept behind a boundary so the argument array and exception are built outside compiled
         * code.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException6(Node node, Object node1, Object slots, Object slot, Object self, Object name, Object value) {
            return new UnsupportedSpecializationException(node, null, new Object[]{node1, slots, slot, self, name, value});
        }
    }

    /**
     * Same dispatch as CallSlotSetAttrNodeGen, but the name is typed as Object and is passed on to
     * callManagedSlot and callNative as given.
     */
    @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrONode.class)
    public static final class CallSlotSetAttrONodeGen {

        // State bits: 1 managed slot, 2 native slot.
        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrONode.class)
        @DenyReplace
        private static final class Inlined extends TpSlotSetAttr.CallSlotSetAttrONode implements UnadoptableNode {

            /**
             * Same split as the TruffleString entry: two own bits, then 11 bits handed to the
             * managed caller.
             */
            private final StateField state_;
            /**
             * Storage forwarded to the inlined managed caller; the order must match
             * CallManagedSlotSetAttrNodeGen.inline().
             */
            private final ReferenceField<Node> managedSlotNodeField1;
            private final ReferenceField<Node> managedSlotNodeField2;
            private final ReferenceField<Node> managedSlotNodeField3;
            private final ReferenceField<CallNode> managedSlotNodeField4;
            private final ReferenceField<Node> managedSlotNodeField5;
            private final ReferenceField<Node> managedSlotNodeField6;
            /**
             * Filled when a native slot is first seen and then reused for every later native slot.
             */
            private final ReferenceField<TpSlotSetAttr.CallNativeSlotSetAttrNode> callNativeSlotNodeField;
            private final TpSlotSetAttr.CallManagedSlotSetAttrNode managedSlotNode;

            /**
             * Binds indexes 1 to 6 to the managed caller and index 7 to the native child, as
             * listed in inline().
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TpSlotSetAttr.CallSlotSetAttrONode.class);
                this.state_ = target.getState(0, 13);
                this.managedSlotNodeField1 = target.getReference(1, Node.class);
                this.managedSlotNodeField2 = target.getReference(2, Node.class);
                this.managedSlotNodeField3 = target.getReference(3, Node.class);
                this.managedSlotNodeField4 = target.getReference(4, CallNode.class);
                this.managedSlotNodeField5 = target.getReference(5, Node.class);
                this.managedSlotNodeField6 = target.getReference(6, Node.class);
                this.callNativeSlotNodeField = target.getReference(7, TpSlotSetAttr.CallNativeSlotSetAttrNode.class);
                // The managed caller takes bits 2 to 12 of this 13-bit slice.
                this.managedSlotNode = CallManagedSlotSetAttrNodeGen.inline(InlineTarget.create(TpSlotSetAttr.CallManagedSlotSetAttrNode.class, state_.subUpdater(2, 11), managedSlotNodeField1, managedSlotNodeField2, managedSlotNodeField3, managedSlotNodeField4, managedSlotNodeField5, managedSlotNodeField6));
            }

            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, Object name, Object value) {
                int state_0 = state_.get(node);
                // No bit set means no case was ever specialized, so specialization runs.
                if ((state_0 & 0b11) != 0) {
                    // Any managed slot, builtin or Python, goes through this one bit; the finer
                    // choice is made inside the managed caller.
                    if ((state_0 & 0b1) != 0 && (slot instanceof TpSlotManaged)) {
                        TpSlotManaged slot_ = (TpSlotManaged) slot;
                        assert InlineSupport.validate(node, state_, managedSlotNodeField1, managedSlotNodeField2, managedSlotNodeField3, managedSlotNodeField4, managedSlotNodeField5, managedSlotNodeField6);
                        TpSlotSetAttr.CallSlotSetAttrONode.callManagedSlot(frame, node, slots, slot_, self, name, value, managedSlotNode);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 && (slot instanceof TpSlotNative)) {
                        TpSlotNative slot_ = (TpSlotNative) slot;
                        // Tested for null in case the bit was seen before the child was published.
                        TpSlotSetAttr.CallNativeSlotSetAttrNode s1_ = callNativeSlotNodeField.get(node);
                        if (s1_ != null) {
                            TpSlotSetAttr.CallSlotSetAttrONode.callNative(frame, slots, slot_, self, name, value, s1_);
                            return;
                        }
                    }
                }
                // Invalidates compiled code before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, slots, slot, self, name, value);
            }

            /**
             * Managed slots are tried before native ones; a native slot makes its child once and
             * stores it after a fence.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, Object name, Object value) {
                int state_0 = state_.get(node);
                if ((slot instanceof TpSlotManaged)) {
                    TpSlotManaged slot_ = (TpSlotManaged) slot;
                    // No allocation here, since the managed caller's storage already lives in the
                    // host.
                    state_0 |= 0b1;
                    state_.set(node, state_0);
                    assert InlineSupport.validate(node, state_, managedSlotNodeField1, managedSlotNodeField2, managedSlotNodeField3, managedSlotNodeField4, managedSlotNodeField5, managedSlotNodeField6);
                    TpSlotSetAttr.CallSlotSetAttrONode.callManagedSlot(frame, node, slots, slot_, self, name, value, managedSlotNode);
                    return;
                }
                if ((slot instanceof TpSlotNative)) {
                    TpSlotNative slot_ = (TpSlotNative) slot;
                    // Adopted by the host node; later native calls reuse this child.
                    TpSlotSetAttr.CallNativeSlotSetAttrNode s1_ = node.insert(CallNativeSlotSetAttrNodeGen.create());
                    Objects.requireNonNull(s1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the child's setup before its publication.
                    VarHandle.storeStoreFence();
                    callNativeSlotNodeField.set(node, s1_);
                    // Set after the child is stored, so the fast path can rely on it.
                    state_0 |= 0b10;
                    state_.set(node, state_0);
                    TpSlotSetAttr.CallSlotSetAttrONode.callNative(frame, slots, slot_, self, name, value, s1_);
                    return;
                }
                // Only a slot that is neither managed nor native reaches here.
                throw newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
            }
        }

        /**
         * Stateless entry point taking an Object name; it picks a caller by slot kind on each
         * call.
         */
        @GeneratedBy(TpSlotSetAttr.CallSlotSetAttrONode.class)
        @DenyReplace
        private static final class Uncached extends TpSlotSetAttr.CallSlotSetAttrONode implements UnadoptableNode {

            @Override
            void executeImpl(VirtualFrame frame, Node node, TpSlots slots, TpSlot slot, Object self, Object name, Object value) {
                // Leaves compiled code first, so this path runs interpreted.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((slot instanceof TpSlotManaged)) {
                    TpSlotManaged slot_ = (TpSlotManaged) slot;
                    // Uses the shared uncached managed caller in place of inlined storage.
                    TpSlotSetAttr.CallSlotSetAttrONode.callManagedSlot(frame, node, slots, slot_, self, name, value, CallManagedSlotSetAttrNodeGen.getUncached());
                    return;
                }
                if ((slot instanceof TpSlotNative)) {
                    TpSlotNative slot_ = (TpSlotNative) slot;
                    // Uses the shared uncached native caller; nothing is created.
                    TpSlotSetAttr.CallSlotSetAttrONode.callNative(frame, slots, slot_, self, name, value, CallNativeSlotSetAttrNodeGen.getUncached());
                    return;
                }
                // Thrown for a slot of neither kind.
                throw newUnsupportedSpecializationException6(this, node, slots, slot, self, name, value);
            }
        }

        /**
         * Shared instance returned by getUncached().
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Needs the same 13 state bits and seven references as the TruffleString entry point.
         */
        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrONode inline(@RequiredFields({@RequiredField(bits = 13, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = CallNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static TpSlotSetAttr.CallSlotSetAttrONode getUncached() {
            return UNCACHED;
        }

        /**
         * Kept behind a boundary so building the exception stays out of compiled code; node1 is
         * the inline host node.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException6(Node node, Object node1, Object slots, Object slot, Object self, Object name, Object value) {
            return new UnsupportedSpecializationException(node, null, new Object[]{node1, slots, slot, self, name, value});
        }
    }
}
