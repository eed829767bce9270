/*
 * Dispatches calls through a type's inquiry slot using Truffle DSL nodes whose execution state
 * lives in int bit fields and lazily created child nodes. CallSlotNbBoolNodeGen looks at the
 * slot's class and routes to one of five paths: a small identity cache of builtin slots, a generic
 * simple or complex builtin call, a Python-level slot through CallNbBoolPythonNodeGen, or a native
 * slot whose int result is checked by CheckInquiryResultNodeGen. CallNbBoolPythonNodeGen in turn
 * creates a PyObjectIsTrueNode and a CallLenForBoolNodeGen on first use. Each node starts empty
 * and fills its caches on the first call that misses, invalidating compiled code so the next
 * compilation sees the new state. Every node also has a shared uncached singleton that passes the
 * uncached form of each helper on every call.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.EnsurePythonObjectNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionFromNativeNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchers.UnaryPythonSlotDispatcherNode;
import com.oracle.graal.python.builtins.objects.type.slots.PythonDispatchersFactory.UnaryPythonSlotDispatcherNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotNative;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot.TpSlotPythonSingle;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.CallLenForBoolNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.CallNbBoolPythonNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.CallSlotNbBoolNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.CheckInquiryResultNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.InquiryBuiltinNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.TpSlotInquiryBuiltin;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.TpSlotInquiryBuiltinComplex;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry.TpSlotInquiryBuiltinSimple;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen.CallSlotLenNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLenFactory.CallSlotLenNodeGen;
import com.oracle.graal.python.lib.PyBoolCheckNode;
import com.oracle.graal.python.lib.PyBoolCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallDispatchers.SimpleIndirectInvokeNode;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory.SimpleIndirectInvokeNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext.CallContext;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContext.PythonThreadState;
import com.oracle.graal.python.runtime.PythonContextFactory.GetThreadStateNodeGen;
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
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the node implementations for the nested node classes of TpSlotInquiry. Each nested class
 * here offers either create() and getUncached(), or inline(target) and getUncached().
 */
@GeneratedBy(TpSlotInquiry.class)
@SuppressWarnings({"unused", "cast", "unchecked", "this-escape", "truffle"})
public final class TpSlotInquiryFactory {

    // Has a single specialization, doIt. Bit 0 of state_0_ marks it active, and the higher bits
    // are lent to the three inlined helper nodes.
    @GeneratedBy(CallNbBoolPythonNode.class)
    public static final class CallNbBoolPythonNodeGen extends CallNbBoolPythonNode {

        /**
         * Handle over state_0_. The sub-updaters below split that one int into disjoint bit
         * ranges, so each inlined helper keeps its own state in this node without overwriting
         * another's bits.
         */
        private static final StateField STATE_0_CallNbBoolPythonNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The dispatcher gets bits 1 to 7 (offset 1, length 7) plus three reference fields. Bit 0
         * stays free for the doIt flag.
         */
        private static final UnaryPythonSlotDispatcherNode INLINED_DISPATCHER_NODE_ = UnaryPythonSlotDispatcherNodeGen.inline(InlineTarget.create(UnaryPythonSlotDispatcherNode.class, STATE_0_CallNbBoolPythonNode_UPDATER.subUpdater(1, 7), ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "dispatcherNode__field3_", CallNode.class)));
        /**
         * The bool check gets bits 8 to 27 (offset 8, length 20). Since 8 + 20 = 28, its range
         * ends just below the raise node's bit.
         */
        private static final PyBoolCheckNode INLINED_PY_BOOL_CHECK_NODE_ = PyBoolCheckNodeGen.inline(InlineTarget.create(PyBoolCheckNode.class, STATE_0_CallNbBoolPythonNode_UPDATER.subUpdater(8, 20), ReferenceField.create(MethodHandles.lookup(), "pyBoolCheckNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "pyBoolCheckNode__field2_", GetRegisteredClassNode.class)));
        /**
         * The raise node uses only bit 28, so all flags together occupy bits 0 to 28 and fit in
         * one int.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_CallNbBoolPythonNode_UPDATER.subUpdater(28, 1)));

        /**
         * Compiled code treats this as a constant. Any change must go through
         * transferToInterpreterAndInvalidate so that compiled code built on the old value is
         * thrown away.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Storage for the inlined dispatcher and bool-check nodes. These fields are read and
         * written only through the ReferenceField handles created above, never directly by name.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node dispatcherNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode dispatcherNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node pyBoolCheckNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode pyBoolCheckNode__field2_;
        /**
         * Both children stay null until executeAndSpecialize sets them. The fast path needs both
         * to be non-null.
         */
        @Child private PyObjectIsTrueNode pyObjectIsTrueNode_;
        @Child private CallLenForBoolNode callLenForBooleNode;

        private CallNbBoolPythonNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        boolean execute(VirtualFrame frameValue, TpSlotPythonSingle slotValue, Object selfValue) {
            // Reads the state once into a local so that every check in this call uses the same
            // snapshot.
            int state_0 = state_0_;
            // The fast path runs only if the doIt bit is set and both lazily made children are
            // visible. Otherwise it falls through to specialization.
            if ((state_0 & 0x00000001) != 0 /* is-active doIt */) {
                PyObjectIsTrueNode pyObjectIsTrueNode__ = pyObjectIsTrueNode_;
                if (pyObjectIsTrueNode__ != null) {
                    CallLenForBoolNode callLenForBooleNode__ = callLenForBooleNode;
                    if (callLenForBooleNode__ != null) {
                        // This node acts as the inlining target, so the static inlined helpers
                        // find their state in this instance's fields.
                        Node inliningTarget = this;
                        return CallNbBoolPythonNode.doIt(frameValue, slotValue, selfValue, inliningTarget, INLINED_DISPATCHER_NODE_, INLINED_PY_BOOL_CHECK_NODE_, INLINED_RAISE_NODE_, pyObjectIsTrueNode__, callLenForBooleNode__);
                    }
                }
            }
            // A miss leaves compiled code and invalidates it. The state written during
            // specialization then becomes part of the next compilation.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, slotValue, selfValue);
        }

        /**
         * Runs in the interpreter only. It builds both children, publishes them, sets bit 0 and
         * then performs the call, so the first call is also served.
         */
        private boolean executeAndSpecialize(VirtualFrame frameValue, TpSlotPythonSingle slotValue, Object selfValue) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            {
                PyObjectIsTrueNode pyObjectIsTrueNode__ = (PyObjectIsTrueNode.create());
                inliningTarget = this;
                // insert adopts the new node as a child of this one, giving it a parent link
                // inside the tree.
                pyObjectIsTrueNode__ = (PyObjectIsTrueNode) (inliningTarget.insert((pyObjectIsTrueNode__)));
                // The fast path uses null to mean "not yet created", so a null result from
                // create() would make it specialize forever. requireNonNull turns that into an
                // immediate error.
                Objects.requireNonNull(pyObjectIsTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Ensures the child's initializing writes become visible before the field that
                // publishes it. Without the fence, another thread could read a half-built node
                // through pyObjectIsTrueNode_.
                VarHandle.storeStoreFence();
                pyObjectIsTrueNode_ = pyObjectIsTrueNode__;
                CallLenForBoolNode callLenForBooleNode__ = (CallLenForBoolNode) (CallLenForBoolNodeGen.create());
                callLenForBooleNode__ = (CallLenForBoolNode) (inliningTarget.insert((callLenForBooleNode__)));
                Objects.requireNonNull(callLenForBooleNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callLenForBooleNode = callLenForBooleNode__;
                // The active bit is written only after both child fields are stored, so the bit
                // never announces children that are not yet there.
                state_0 = state_0 | 0x00000001 /* add-active doIt */;
                state_0_ = state_0;
                return CallNbBoolPythonNode.doIt(frameValue, slotValue, selfValue, inliningTarget, INLINED_DISPATCHER_NODE_, INLINED_PY_BOOL_CHECK_NODE_, INLINED_RAISE_NODE_, pyObjectIsTrueNode__, callLenForBooleNode__);
            }
        }

        /**
         * Returns a fresh node without a parent. Callers adopt it themselves, as
         * CallSlotNbBoolNodeGen does with insert.
         */
        @NeverDefault
        public static CallNbBoolPythonNode create() {
            return new CallNbBoolPythonNodeGen();
        }

        /**
         * Returns the one shared uncached instance, which keeps no per-call-site state.
         */
        @NeverDefault
        public static CallNbBoolPythonNode getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Keeps no state. Each call passes the uncached form of every helper. DenyReplace and
         * UnadoptableNode keep the shared instance from being rewritten or given a parent.
         */
        @GeneratedBy(CallNbBoolPythonNode.class)
        @DenyReplace
        private static final class Uncached extends CallNbBoolPythonNode implements UnadoptableNode {

            @Override
            boolean execute(VirtualFrame frameValue, TpSlotPythonSingle slotValue, Object selfValue) {
                // Keeps this path out of compiled code. If it is reached from compiled code, that
                // code is deoptimized first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return CallNbBoolPythonNode.doIt(frameValue, slotValue, selfValue, this, UnaryPythonSlotDispatcherNodeGen.getUncached(), PyBoolCheckNode.getUncached(), PRaiseNode.getUncached(), PyObjectIsTrueNode.getUncached(), CallLenForBoolNodeGen.getUncached());
            }

        }

    }

    // Exists only in inlined and uncached forms. A host node must declare the fields listed in
    // inline() to use it.
    @GeneratedBy(CallSlotNbBoolNode.class)
    public static final class CallSlotNbBoolNodeGen {

        /**
         * Holds no state of its own; every read and write goes through handles into the host node
         * given as inliningTarget. That is why one Inlined object can serve many hosts.
         */
        @GeneratedBy(CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class Inlined extends CallSlotNbBoolNode implements UnadoptableNode {

            /**
             * Five bits: 0b1 cached builtin, 0b10 generic simple builtin, 0b100 generic complex
             * builtin, 0b1000 Python slot, 0b10000 native slot.
             */
            private final StateField state_0_;
            /**
             * Head of a linked list of at most three cached builtin slots, with the newest first.
             */
            private final ReferenceField<CallCachedBuiltinData> callCachedBuiltin_cache;
            private final ReferenceField<CallNbBoolPythonNode> callPython_callSlotNode_;
            private final ReferenceField<CallNativeData> callNative_cache;
            private final ReferenceField<CallGenericComplexBuiltinData> callGenericComplexBuiltin_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallSlotNbBoolNode.class);
                // The state comes first and takes 5 bits. Reference indices 1 to 4 must follow the
                // same order as the RequiredField annotations on inline().
                this.state_0_ = target.getState(0, 5);
                this.callCachedBuiltin_cache = target.getReference(1, CallCachedBuiltinData.class);
                this.callPython_callSlotNode_ = target.getReference(2, CallNbBoolPythonNode.class);
                this.callNative_cache = target.getReference(3, CallNativeData.class);
                this.callGenericComplexBuiltin_cache = target.getReference(4, CallGenericComplexBuiltinData.class);
            }

            @Override
            @ExplodeLoop
            public boolean execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue) {
                // A state of 0 means nothing has been specialized yet, so control goes straight to
                // executeAndSpecialize.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) /* is-active */ {
                    // Compares the slot by identity against each cached entry. ExplodeLoop unrolls
                    // this walk in compiled code, which works because the list never holds more
                    // than three entries.
                    if ((state_0 & 0b1) != 0 /* is-active callCachedBuiltin */  && slotValue instanceof TpSlotInquiryBuiltin) {
                        TpSlotInquiryBuiltin<?> slotValueCast0 = (TpSlotInquiryBuiltin<?>) slotValue;
                        for (CallCachedBuiltinData s1_ = callCachedBuiltin_cache.get(inliningTarget); s1_ != null; s1_ = s1_.next_) {
                            if (slotValueCast0 == s1_.cachedSlot_) {
                                return CallSlotNbBoolNode.callCachedBuiltin(frameValue, slotValueCast0, selfValue, s1_.cachedSlot_, s1_.slotNode_);
                            }
                        }
                    }
                    // Every Python slot shares the single CallNbBoolPythonNode. The null check
                    // covers a thread that sees the bit before the node.
                    if ((state_0 & 0b1000) != 0 /* is-active callPython */  && slotValue instanceof TpSlotPythonSingle) {
                        TpSlotPythonSingle slotValueCast3 = (TpSlotPythonSingle) slotValue;
                        CallNbBoolPythonNode callSlotNodeValue2 = this.callPython_callSlotNode_.get(inliningTarget);
                        if (callSlotNodeValue2 != null) {
                            return CallSlotNbBoolNode.callPython(frameValue, slotValueCast3, selfValue, callSlotNodeValue2);
                        }
                    }
                    // The native path keeps its helper nodes in CallNativeData. s3_ is passed
                    // where an inlining target is expected, so the static inlined helpers read
                    // their state from s3_'s fields.
                    if ((state_0 & 0b10000) != 0 /* is-active callNative */  && slotValue instanceof TpSlotNative) {
                        TpSlotNative slotValueCast4 = (TpSlotNative) slotValue;
                        CallNativeData s3_ = this.callNative_cache.get(inliningTarget);
                        if (s3_ != null) {
                            return CallSlotNbBoolNode.callNative(frameValue, s3_, slotValueCast4, selfValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, s3_.ensurePythonObjectNode_, s3_.boundaryCallData_, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                        }
                    }
                    // The generic simple path needs no cached data; it uses only the slot and the
                    // receiver.
                    if ((state_0 & 0b10) != 0 /* is-active callGenericSimpleBuiltin(TpSlotInquiryBuiltinSimple, Object) */  && slotValue instanceof TpSlotInquiryBuiltinSimple) {
                        TpSlotInquiryBuiltinSimple<?> slotValueCast6 = (TpSlotInquiryBuiltinSimple<?>) slotValue;
                        return CallSlotNbBoolNode.callGenericSimpleBuiltin(slotValueCast6, selfValue);
                    }
                    // The complex path calls through an inlined SimpleIndirectInvokeNode whose
                    // state lives in s2_.
                    if ((state_0 & 0b100) != 0 /* is-active callGenericComplexBuiltin */  && slotValue instanceof TpSlotInquiryBuiltinComplex) {
                        TpSlotInquiryBuiltinComplex<?> slotValueCast7 = (TpSlotInquiryBuiltinComplex<?>) slotValue;
                        CallGenericComplexBuiltinData s2_ = this.callGenericComplexBuiltin_cache.get(inliningTarget);
                        if (s2_ != null) {
                            return CallSlotNbBoolNode.callGenericComplexBuiltin(frameValue, s2_, slotValueCast7, selfValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                        }
                    }
                }
                // No active path matched. Deoptimize, then add the matching specialization in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, slotValue, selfValue);
            }

            /**
             * Checks the paths in the same order as execute. Each branch activates its path and
             * makes the call at once, so the call that caused the miss still gets its result.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue) {
                int state_0 = state_0_.get(inliningTarget);
                // Builtin slots are cached only while neither generic builtin bit is set (mask
                // 0b110). After a generic path has taken over, no new cache entries are created.
                if ((state_0 & 0b110) == 0 /* only-active callCachedBuiltin */  && slotValue instanceof TpSlotInquiryBuiltin) {
                    TpSlotInquiryBuiltin<?> slotValueCast0 = (TpSlotInquiryBuiltin<?>) slotValue;
                    fastpath0: while (true) {
                        int count0_ = 0;
                        // A volatile read gives an up-to-date head for the compareAndSet below.
                        CallCachedBuiltinData s1_ = callCachedBuiltin_cache.getVolatile(inliningTarget);
                        CallCachedBuiltinData s1_original = s1_;
                        while (s1_ != null) {
                            if (slotValueCast0 == s1_.cachedSlot_) {
                                break;
                            }
                            s1_ = s1_.next_;
                            count0_++;
                        }
                        // Example: with three different slots already cached, the walk ends with
                        // count0_ = 3. A fourth, different slot leaves s1_ null and fails count0_
                        // < 3, so no entry is added and the generic branches below handle it.
                        if (s1_ == null && count0_ < 3) {
                            // The new entry's next_ is the old head, so entries are prepended.
                            // Inserting it makes it a child of the host.
                            s1_ = (CallCachedBuiltinData) inliningTarget.insert(new CallCachedBuiltinData(s1_original));
                            s1_.cachedSlot_ = slotValueCast0;
                            // The slot's own node is created once per cached entry and adopted
                            // under that entry.
                            s1_.slotNode_ = (InquiryBuiltinNode) s1_.insert((s1_.cachedSlot_.createSlotNode()));
                            // Installs the entry only if the head is unchanged since it was read.
                            // If another thread added an entry first, the loop rescans, possibly
                            // finding that entry, instead of dropping it.
                            if (!(callCachedBuiltin_cache.compareAndSet(inliningTarget, s1_original, s1_))) {
                                continue fastpath0;
                            }
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                            state_0_.set(inliningTarget, state_0);
                        }
                        // Reached with either a found entry or a new one. The state is written
                        // only if bit 0 was not already set, which avoids a needless write.
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active callCachedBuiltin */;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return CallSlotNbBoolNode.callCachedBuiltin(frameValue, slotValueCast0, selfValue, s1_.cachedSlot_, s1_.slotNode_);
                        }
                        // No match and the list is full: leave the loop and try the later
                        // branches.
                        break fastpath0;
                    }
                }
                // Creates and adopts a CallNbBoolPythonNode, publishes it behind a fence, sets
                // 0b1000 and calls it.
                if (slotValue instanceof TpSlotPythonSingle) {
                    TpSlotPythonSingle slotValueCast3 = (TpSlotPythonSingle) slotValue;
                    CallNbBoolPythonNode callSlotNodeValue2 = (CallNbBoolPythonNode) (inliningTarget.insert((CallNbBoolPythonNodeGen.create())));
                    Objects.requireNonNull(callSlotNodeValue2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callPython_callSlotNode_.set(inliningTarget, callSlotNodeValue2);
                    state_0 = state_0 | 0b1000 /* add-active callPython */;
                    state_0_.set(inliningTarget, state_0);
                    return CallSlotNbBoolNode.callPython(frameValue, slotValueCast3, selfValue, callSlotNodeValue2);
                }
                if (slotValue instanceof TpSlotNative) {
                    TpSlotNative slotValueCast4 = (TpSlotNative) slotValue;
                    // The native data node is adopted by the host. Its own children are then
                    // inserted under s3_, so they sit below the data node in the tree.
                    CallNativeData s3_ = (CallNativeData) inliningTarget.insert(new CallNativeData());
                    EnsurePythonObjectNode ensurePythonObjectNodeValue11;
                    {
                        EnsurePythonObjectNode ensurePythonObjectNode__ = (EnsurePythonObjectNode.create());
                        ensurePythonObjectNode__ = (EnsurePythonObjectNode) (s3_.insert((ensurePythonObjectNode__)));
                        Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.ensurePythonObjectNode_ = ensurePythonObjectNode__;
                        ensurePythonObjectNodeValue11 = ensurePythonObjectNode__;
                    }
                    BoundaryCallData boundaryCallDataValue11;
                    {
                        // The boundary call data is created for s3_ and then adopted by it, tying
                        // it to this data node.
                        BoundaryCallData boundaryCallData__ = (BoundaryCallData.createFor(s3_));
                        boundaryCallData__ = (BoundaryCallData) (s3_.insert((boundaryCallData__)));
                        Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.boundaryCallData_ = boundaryCallData__;
                        boundaryCallDataValue11 = boundaryCallData__;
                    }
                    // One fence covers both children before s3_ becomes reachable through
                    // callNative_cache.
                    VarHandle.storeStoreFence();
                    this.callNative_cache.set(inliningTarget, s3_);
                    state_0 = state_0 | 0b10000 /* add-active callNative */;
                    state_0_.set(inliningTarget, state_0);
                    return CallSlotNbBoolNode.callNative(frameValue, s3_, slotValueCast4, selfValue, INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_, INLINED_CALL_NATIVE_TO_NATIVE_NODE_, ensurePythonObjectNodeValue11, boundaryCallDataValue11, INLINED_CALL_NATIVE_CHECK_RESULT_NODE_);
                }
                // The generic simple path replaces the identity cache: the list is dropped and the
                // bits change. Example: 0b1 becomes (0b1 & 0xfffffffe) | 0b10 = 0b10. From then
                // on, every simple slot skips the identity check.
                if (slotValue instanceof TpSlotInquiryBuiltinSimple) {
                    TpSlotInquiryBuiltinSimple<?> slotValueCast6 = (TpSlotInquiryBuiltinSimple<?>) slotValue;
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = (state_0 & 0xfffffffe /* remove-active callCachedBuiltin */) | 0b10 /* add-active callGenericSimpleBuiltin(TpSlotInquiryBuiltinSimple, Object) */;
                    state_0_.set(inliningTarget, state_0);
                    return CallSlotNbBoolNode.callGenericSimpleBuiltin(slotValueCast6, selfValue);
                }
                // Same replacement for complex builtins. Example: 0b11 becomes 0b110. The data
                // node is published before the cached list is cleared.
                if (slotValue instanceof TpSlotInquiryBuiltinComplex) {
                    TpSlotInquiryBuiltinComplex<?> slotValueCast7 = (TpSlotInquiryBuiltinComplex<?>) slotValue;
                    CallGenericComplexBuiltinData s2_ = (CallGenericComplexBuiltinData) inliningTarget.insert(new CallGenericComplexBuiltinData());
                    VarHandle.storeStoreFence();
                    this.callGenericComplexBuiltin_cache.set(inliningTarget, s2_);
                    this.callCachedBuiltin_cache.set(inliningTarget, null);
                    state_0 = (state_0 & 0xfffffffe /* remove-active callCachedBuiltin */) | 0b100 /* add-active callGenericComplexBuiltin */;
                    state_0_.set(inliningTarget, state_0);
                    return CallSlotNbBoolNode.callGenericComplexBuiltin(frameValue, s2_, slotValueCast7, selfValue, INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_);
                }
                // Reached by a slot of any other class, or by a builtin slot that found no cache
                // room and is neither simple nor complex.
                throw newUnsupportedSpecializationException3(this, inliningTarget, slotValue, selfValue);
            }

        }

        @GeneratedBy(CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class CallCachedBuiltinData extends Node implements SpecializationDataNode {

            @Child CallCachedBuiltinData next_;
            @CompilationFinal TpSlotInquiryBuiltin<?> cachedSlot_;
            @Child InquiryBuiltinNode slotNode_;

            CallCachedBuiltinData(CallCachedBuiltinData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Backs the native path. It holds two state words and the reference fields used by three
         * static inlined helpers (thread state, to-native conversion, result check), plus two
         * ordinary children.
         */
        @GeneratedBy(CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class CallNativeData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int callNative_state_0_;
            @CompilationFinal @UnsafeAccessedField private int callNative_state_1_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNode__field1_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_toNativeNode__field3_;
            @Child EnsurePythonObjectNode ensurePythonObjectNode_;
            @Child BoundaryCallData boundaryCallData_;
            @CompilationFinal @UnsafeAccessedField private Object callNative_checkResultNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object callNative_checkResultNode__field2_;
            @Child @UnsafeAccessedField private Node callNative_checkResultNode__field3_;
            @Child @UnsafeAccessedField private GetTypeFlagsNode callNative_checkResultNode__field4_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node callNative_checkResultNode__field5_;

            CallNativeData() {
            }

            /**
             * Gives handles with private access to this class's fields. The static StateField and
             * ReferenceField creators at the end of the factory use it.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Backs the complex path: a 3-bit state word and two references for the inlined indirect
         * invoke node.
         */
        @GeneratedBy(CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class CallGenericComplexBuiltinData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int callGenericComplexBuiltin_state_0_;
            @Child @UnsafeAccessedField private CallContext callGenericComplexBuiltin_invoke__field1_;
            @Child @UnsafeAccessedField private IndirectCallNode callGenericComplexBuiltin_invoke__field2_;

            CallGenericComplexBuiltinData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * No identity cache and no specialization. Each call tests the classes in this order:
         * Python, native, simple, complex.
         */
        @GeneratedBy(CallSlotNbBoolNode.class)
        @DenyReplace
        private static final class Uncached extends CallSlotNbBoolNode implements UnadoptableNode {

            @Override
            public boolean execute(VirtualFrame frameValue, Node inliningTarget, TpSlot slotValue, Object selfValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slotValue instanceof TpSlotPythonSingle) {
                    TpSlotPythonSingle slotValueCast0 = (TpSlotPythonSingle) slotValue;
                    return CallSlotNbBoolNode.callPython(frameValue, slotValueCast0, selfValue, CallNbBoolPythonNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotNative) {
                    TpSlotNative slotValueCast1 = (TpSlotNative) slotValue;
                    // inliningTarget takes the place of CallNativeData here, because the uncached
                    // helpers keep no state in it.
                    return CallSlotNbBoolNode.callNative(frameValue, inliningTarget, slotValueCast1, selfValue, GetThreadStateNode.getUncached(), PythonToNativeInternalNodeGen.getUncached(), EnsurePythonObjectNode.getUncached(), BoundaryCallData.getUncached(), CheckInquiryResultNodeGen.getUncached());
                }
                if (slotValue instanceof TpSlotInquiryBuiltinSimple) {
                    TpSlotInquiryBuiltinSimple<?> slotValueCast2 = (TpSlotInquiryBuiltinSimple<?>) slotValue;
                    return CallSlotNbBoolNode.callGenericSimpleBuiltin(slotValueCast2, selfValue);
                }
                if (slotValue instanceof TpSlotInquiryBuiltinComplex) {
                    TpSlotInquiryBuiltinComplex<?> slotValueCast3 = (TpSlotInquiryBuiltinComplex<?>) slotValue;
                    return CallSlotNbBoolNode.callGenericComplexBuiltin(frameValue, inliningTarget, slotValueCast3, selfValue, SimpleIndirectInvokeNodeGen.getUncached());
                }
                throw newUnsupportedSpecializationException3(this, inliningTarget, slotValue, selfValue);
            }

        }

        /**
         * Lists the fields a host must declare: a 5-bit state and four references, in the order
         * the constructor reads them (cached list, Python node, native data, complex data).
         */
        @NeverDefault
        public static CallSlotNbBoolNode inline(@RequiredField(value = StateField.class, bits = 5) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = TpSlotInquiry.CallNbBoolPythonNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * TruffleBoundary keeps building the exception out of compiled code. Null is passed for
         * the supplied nodes, and inliningTarget, the slot and the receiver are reported as
         * values.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
                    return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static CallSlotNbBoolNode getUncached() {
            return UNCACHED;
        }

        /**
         * First state word of CallNativeData. Thread state uses bits 0 and 1 (offset 0, length 2),
         * and to-native conversion uses bits 2 to 10 (offset 2, length 9).
         */
        private static final StateField CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_0_UPDATER = StateField.create(CallNativeData.lookup_(), "callNative_state_0_");
        private static final GetThreadStateNode INLINED_CALL_NATIVE_GET_THREAD_STATE_NODE_ = GetThreadStateNodeGen.inline(InlineTarget.create(GetThreadStateNode.class, CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(0, 2)));
        private static final PythonToNativeInternalNode INLINED_CALL_NATIVE_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineTarget.create(PythonToNativeInternalNode.class, CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_0_UPDATER.subUpdater(2, 9), ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field1_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field2_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_toNativeNode__field3_", Node.class)));
        /**
         * The result check needs 27 bits, but only 32 - 11 = 21 bits remain in the first word, so
         * it gets a second state word.
         */
        private static final StateField CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_1_UPDATER = StateField.create(CallNativeData.lookup_(), "callNative_state_1_");
        /**
         * Uses all 27 bits of the second word and five references in CallNativeData. Every
         * CallNativeData shares this instance, and the data node passed on each call decides which
         * fields it touches.
         */
        private static final CheckInquiryResultNode INLINED_CALL_NATIVE_CHECK_RESULT_NODE_ = CheckInquiryResultNodeGen.inline(InlineTarget.create(CheckInquiryResultNode.class, CALL_NATIVE_CALL_SLOT_NB_BOOL_NODE_CALL_NATIVE_STATE_1_UPDATER.subUpdater(0, 27), ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field1_", Object.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field2_", Object.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field3_", Node.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field4_", GetTypeFlagsNode.class), ReferenceField.create(CallNativeData.lookup_(), "callNative_checkResultNode__field5_", FromNativePointerWithCompactionUTF32Node.class)));
        private static final StateField CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_NB_BOOL_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER = StateField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_state_0_");
        /**
         * The indirect invoke uses bits 0 to 2 of the complex data node's state word and its two
         * reference fields.
         */
        private static final SimpleIndirectInvokeNode INLINED_CALL_GENERIC_COMPLEX_BUILTIN_INVOKE_ = SimpleIndirectInvokeNodeGen.inline(InlineTarget.create(SimpleIndirectInvokeNode.class, CALL_GENERIC_COMPLEX_BUILTIN_CALL_SLOT_NB_BOOL_NODE_CALL_GENERIC_COMPLEX_BUILTIN_STATE_0_UPDATER.subUpdater(0, 3), ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field1_", CallContext.class), ReferenceField.create(CallGenericComplexBuiltinData.lookup_(), "callGenericComplexBuiltin_invoke__field2_", IndirectCallNode.class)));

    }

    // Has no specialization flags of its own. execute always goes straight to doIt, and state_0_
    // is used entirely by the two inlined helpers.
    @GeneratedBy(CallLenForBoolNode.class)
    static final class CallLenForBoolNodeGen extends CallLenForBoolNode {

        private static final StateField STATE_0_CallLenForBoolNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Getting the object's slots takes bits 0 to 19 and three references.
         */
        private static final TpSlots.GetObjectSlotsNode INLINED_GET_OBJECT_SLOTS_NODE_ = GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_CallLenForBoolNode_UPDATER.subUpdater(0, 20), ReferenceField.create(MethodHandles.lookup(), "getObjectSlotsNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getObjectSlotsNode__field2_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "getObjectSlotsNode__field3_", Object.class)));
        /**
         * The length-slot call takes bits 20 to 24 (offset 20, length 5), directly above the
         * previous range.
         */
        private static final CallSlotLenNode INLINED_CALL_SLOT_LEN_NODE_ = CallSlotLenNodeGen.inline(InlineTarget.create(CallSlotLenNode.class, STATE_0_CallLenForBoolNode_UPDATER.subUpdater(20, 5), ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSlotLenNode__field4_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getObjectSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getObjectSlotsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object getObjectSlotsNode__field3_;
        @Child @UnsafeAccessedField private Node callSlotLenNode__field1_;
        @Child @UnsafeAccessedField private Node callSlotLenNode__field2_;
        @Child @UnsafeAccessedField private Node callSlotLenNode__field3_;
        @Child @UnsafeAccessedField private Node callSlotLenNode__field4_;

        private CallLenForBoolNodeGen() {
        }

        /**
         * Passes itself as the inlining target on every call, so the static helpers read this
         * node's fields. There is no lazy setup step.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        boolean execute(VirtualFrame frameValue, Object obj) {
            Node inliningTarget = this;
            return CallLenForBoolNode.doIt(frameValue, obj, inliningTarget, INLINED_GET_OBJECT_SLOTS_NODE_, INLINED_CALL_SLOT_LEN_NODE_);
        }

        @NeverDefault
        public static CallLenForBoolNode create() {
            return new CallLenForBoolNodeGen();
        }

        @NeverDefault
        public static CallLenForBoolNode getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Shared stateless form that passes the uncached helpers to doIt.
         */
        @GeneratedBy(CallLenForBoolNode.class)
        @DenyReplace
        private static final class Uncached extends CallLenForBoolNode implements UnadoptableNode {

            @Override
            boolean execute(VirtualFrame frameValue, Object obj) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return CallLenForBoolNode.doIt(frameValue, obj, this, GetObjectSlotsNodeGen.getUncached(), CallSlotLenNodeGen.getUncached());
            }

        }

    }

    // Exists only in inlined and uncached forms. The host's state word supplies 27 bits.
    @GeneratedBy(TpSlotInquiry.CheckInquiryResultNode.class)
    static final class CheckInquiryResultNodeGen {

        /**
         * Splits the host's 27 bits between a condition profile and the exception-transform
         * helper.
         */
        @GeneratedBy(CheckInquiryResultNode.class)
        @DenyReplace
        private static final class Inlined extends CheckInquiryResultNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Object> transformExceptionFromNativeNode__field1_;
            private final ReferenceField<Object> transformExceptionFromNativeNode__field2_;
            private final ReferenceField<Node> transformExceptionFromNativeNode__field3_;
            private final ReferenceField<GetTypeFlagsNode> transformExceptionFromNativeNode__field4_;
            private final ReferenceField<FromNativePointerWithCompactionUTF32Node> transformExceptionFromNativeNode__field5_;

            private final InlinedConditionProfile resultProfile_;

            private final TransformExceptionFromNativeNode transformExceptionFromNativeNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CheckInquiryResultNode.class);
                this.state_0_ = target.getState(0, 27);
                this.transformExceptionFromNativeNode__field1_ = target.getReference(1, Object.class);
                this.transformExceptionFromNativeNode__field2_ = target.getReference(2, Object.class);
                this.transformExceptionFromNativeNode__field3_ = target.getReference(3, Node.class);
                this.transformExceptionFromNativeNode__field4_ = target.getReference(4, GetTypeFlagsNode.class);
                this.transformExceptionFromNativeNode__field5_ = target.getReference(5, FromNativePointerWithCompactionUTF32Node.class);
                // The result profile uses bits 0 and 1 (offset 0, length 2).
                this.resultProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(0, 2)));
                // The exception-transform helper uses bits 2 to 26 (offset 2, length 25), since 2
                // + 25 = 27, and all five references.
                this.transformExceptionFromNativeNode_ = TransformExceptionFromNativeNodeGen.inline(InlineTarget.create(TransformExceptionFromNativeNode.class, state_0_.subUpdater(2, 25), transformExceptionFromNativeNode__field1_, transformExceptionFromNativeNode__field2_, transformExceptionFromNativeNode__field3_, transformExceptionFromNativeNode__field4_, transformExceptionFromNativeNode__field5_));
            }

            @Override
            public boolean executeBool(Node node, PythonThreadState state, TruffleString name, int result) {
                // With assertions enabled, checks that the node passed in really holds the fields
                // these handles expect.
                assert InlineSupport.validate(node, state_0_, state_0_, transformExceptionFromNativeNode__field1_, transformExceptionFromNativeNode__field2_, transformExceptionFromNativeNode__field3_, transformExceptionFromNativeNode__field4_, transformExceptionFromNativeNode__field5_);
                // Passes the int result, the name and the thread state on to doLong together with
                // the inlined profile and transform node.
                return doLong(node, state, name, result, resultProfile_, transformExceptionFromNativeNode_);
            }

        }

        @GeneratedBy(CheckInquiryResultNode.class)
        @DenyReplace
        private static final class Uncached extends CheckInquiryResultNode implements UnadoptableNode {

            /**
             * TruffleBoundary keeps this stateless path out of compiled code.
             */
            @Override
            @TruffleBoundary
            public boolean executeBool(Node node, PythonThreadState state, TruffleString name, int result) {
                return doLong(node, state, name, result, InlinedConditionProfile.getUncached(), TransformExceptionFromNativeNode.getUncached());
            }

        }

        /**
         * A host must declare a 27-bit state field and five references, in the same order the
         * Inlined constructor reads them.
         */
        @NeverDefault
        public static CheckInquiryResultNode inline(@RequiredField(value = StateField.class, bits = 27) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetTypeFlagsNode.class) @RequiredField(value = ReferenceField.class, type = FromNativePointerWithCompactionUTF32Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CheckInquiryResultNode getUncached() {
            return UNCACHED;
        }

    }

}
