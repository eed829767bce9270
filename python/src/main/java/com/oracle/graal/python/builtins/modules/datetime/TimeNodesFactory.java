/*
 * Provides the specializing and uncached node implementations for three time operations: building
 * a time object with a boundary call context, building one for any class, and reading the tzinfo
 * of a time value. Each inlined variant keeps its specialization bits in a state field and its
 * cached helpers in reference fields owned by the caller's inlining target. Its fast path tests
 * those bits; otherwise it drops to the interpreter and executeAndSpecialize, which installs the
 * cache, sets the bit and runs the case. SubclassNewNode nests an inlined NewNode that shares its
 * state word on bit 2. Uncached variants choose the same cases per call with uncached helpers.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.modules.datetime.TemporalValueNodes.GetTimeValue;
import com.oracle.graal.python.builtins.modules.datetime.TimeNodes.NewNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeNodes.SubclassNewNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeNodes.TzInfoNode;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadObjectNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one nested holder per node of TimeNodes; each holder exposes a shared uncached instance
 * through getUncached and an inline factory.
 */
@GeneratedBy(TimeNodes.class)
public final class TimeNodesFactory {

    @GeneratedBy(TimeNodes.NewNode.class)
    public static final class NewNodeGen {

        /**
         * Shared instance returned by getUncached; it keeps no cache fields, so one object serves
         * every caller.
         */
        private static final NewNodeGen.Uncached UNCACHED = new NewNodeGen.Uncached();

        @GeneratedBy(TimeNodes.NewNode.class)
        @DenyReplace
        private static final class Inlined extends NewNode implements UnadoptableNode {
            /**
             * One bit, set once the BoundaryCallData cache has been stored in callData.
             */
            private final StateField state;
            private final ReferenceField<BoundaryCallData> callData;

            private Inlined(InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(NewNode.class);
                // Required field 0 is a one-bit state and required field 1 holds the
                // BoundaryCallData, matching the order of the RequiredField annotations on inline.
                this.state = target0.getState(0, 1);
                this.callData = target0.getReference(1, BoundaryCallData.class);
            }

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object clsValue, Object hourValue, Object minuteValue, Object secondValue, Object microsecondValue, Object tzInfoValue, Object foldValue) {
                int state_0 = state.get(inliningTarget);
                // The fast path needs both the bit and a non-null stored call data; a null read
                // falls through to specialization instead of calling newTime with null.
                if ((state_0 != 0) && ((state_0 & 0b1) != 0 /* is-state_0 newTime(VirtualFrame, Node, Object, Object, Object, Object, Object, Object, Object, BoundaryCallData) */)) {
                    BoundaryCallData callDataValue_ = (BoundaryCallData) (this.callData.get(inliningTarget));
                    if (callDataValue_ != null) {
                        return newTime(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue, callDataValue_);
                    }
                }
                // Compiled code is invalidated before specializing, because the state word is
                // about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue);
            }

            @SuppressWarnings("static-method")
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object clsValue, Object hourValue, Object minuteValue, Object secondValue, Object microsecondValue,
                            Object tzInfoValue, Object foldValue) {
                int state_0 = state.get(inliningTarget);
                BoundaryCallData callDataValue = null;
                // The call data is created for and adopted by the inlining target, since this
                // inlined view is not itself a node in the tree.
                callDataValue = inliningTarget.insert(BoundaryCallData.createFor(inliningTarget));
                Objects.requireNonNull(callDataValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the fully built call data visible before its reference is
                // published, so a thread that reads it on the fast path never sees a
                // half-initialized object.
                VarHandle.storeStoreFence();
                this.callData.set(inliningTarget, callDataValue);
                // The bit is set only after the reference is stored; a reader that sees the bit
                // with a stale null still takes the slow path.
                state_0 = state_0 | 0b1 /* add-state-bit state_0 newTime(VirtualFrame, Node, Object, Object, Object, Object, Object, Object, Object, BoundaryCallData) */;
                state.set(inliningTarget, state_0);
                return newTime(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue, callDataValue);
            }
        }

        @GeneratedBy(TimeNodes.NewNode.class)
        @DenyReplace
        private static final class Uncached extends NewNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object clsValue, Object hourValue, Object minuteValue, Object secondValue, Object microsecondValue,
                            Object tzInfoValue, Object foldValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Every uncached call shares the single uncached BoundaryCallData instead of a
                // per-site cache.
                return newTime(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue,
                                BoundaryCallData.getUncached());
            }
        }

        @NeverDefault
        public static NewNode getUncached() {
            return NewNodeGen.UNCACHED;
        }

        @NeverDefault
        public static NewNode inline(@RequiredField(value = StateField.class, bits = 1) @RequiredField(value = ReferenceField.class, type = BoundaryCallData.class) InlineTarget target) {
            return new NewNodeGen.Inlined(target);
        }

    }

    @GeneratedBy(TimeNodes.SubclassNewNode.class)
    public static final class SubclassNewNodeGen {

        private static final SubclassNewNodeGen.Uncached UNCACHED = new SubclassNewNodeGen.Uncached();

        @GeneratedBy(TimeNodes.SubclassNewNode.class)
        @DenyReplace
        private static final class Inlined extends SubclassNewNode implements UnadoptableNode {
            /**
             * Three bits: bit 0 for the builtin-class case, bit 1 for the generic call, bit 2
             * handed to the nested NewNode.
             */
            private final StateField state;
            private final ReferenceField<BoundaryCallData> newTimeBuiltinClassNewNodeField1;
            private final ReferenceField<CallNode> fallbackCallNode;
            @SuppressWarnings("hiding")
            private final NewNode newTimeBuiltinClassNewNode;

            private Inlined(InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(SubclassNewNode.class);
                this.state = target0.getState(0, 3);
                this.newTimeBuiltinClassNewNodeField1 = target0.getReference(1, BoundaryCallData.class);
                this.fallbackCallNode = target0.getReference(2, CallNode.class);
                // subUpdater(2, 1) gives the nested node bit 2 alone, so its flag cannot collide
                // with bits 0 and 1 of this node.
                this.newTimeBuiltinClassNewNode = NewNodeGen.inline(InlineTarget.create(NewNode.class, state.subUpdater(2, 1), newTimeBuiltinClassNewNodeField1));
            }

            // The generic path applies unless the builtin-class specialization is active and matches.
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object clsValue, Object hourValue, Object minuteValue, Object secondValue, Object microsecondValue,
                            Object tzInfoValue, Object foldValue) {
                // The generic path is refused only while bit 0 is still clear and cls is builtin,
                // which sends that call to executeAndSpecialize to enable the builtin case; once
                // bit 0 is set, a builtin cls has already returned before this check runs.
                if (((state_0 & 0b1) == 0) && isBuiltinClass(clsValue)) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object clsValue, Object hourValue, Object minuteValue, Object secondValue, Object microsecondValue,
                            Object tzInfoValue, Object foldValue) {
                int state_0 = state.get(inliningTarget);
                // Cases are tried in order, builtin class first and then the generic call; if
                // neither applies, the call falls through to specialization.
                if ((state_0 & 0b11) != 0 /* is-any-state_0 newTimeBuiltinClass(VirtualFrame, Node, Object, Object, Object, Object, Object, Object, Object, NewNode) || newTimeGeneric(VirtualFrame, Object, Object, Object, Object, Object, Object, Object, CallNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 newTimeBuiltinClass(VirtualFrame, Node, Object, Object, Object, Object, Object, Object, Object, NewNode) */) {
                        // Example: with only bit 1 set and a builtin cls, this branch is skipped,
                        // the guard returns false, and the call re-specializes to add bit 0.
                        if (isBuiltinClass(clsValue)) {
                            // Assertion-only check that the nested node's state and reference
                            // fields belong to this inlining target.
                            assert InlineSupport.validate(inliningTarget, state, newTimeBuiltinClassNewNodeField1);
                            return newTimeBuiltinClass(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue,
                                            this.newTimeBuiltinClassNewNode);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 newTimeGeneric(VirtualFrame, Object, Object, Object, Object, Object, Object, Object, CallNode) */) {
                        CallNode fallbackCallNodeValue_ = (CallNode) (this.fallbackCallNode.get(inliningTarget));
                        if (fallbackCallNodeValue_ != null) {
                            if (fallbackGuard_(state_0, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue)) {
                                return newTimeGeneric(frameValue, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue, fallbackCallNodeValue_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue);
            }

            @SuppressWarnings("static-method")
            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object clsValue, Object hourValue, Object minuteValue, Object secondValue, Object microsecondValue,
                            Object tzInfoValue, Object foldValue) {
                int state_0 = state.get(inliningTarget);
                // A builtin cls needs no cache of its own here, because the nested NewNode carries
                // its own call data; only bit 0 is set.
                if (isBuiltinClass(clsValue)) {
                    state_0 = state_0 | 0b1 /* add-state-bit state_0 newTimeBuiltinClass(VirtualFrame, Node, Object, Object, Object, Object, Object, Object, Object, NewNode) */;
                    state.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state, newTimeBuiltinClassNewNodeField1);
                    return newTimeBuiltinClass(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue,
                                    this.newTimeBuiltinClassNewNode);
                }
                CallNode fallbackCallNodeValue = null;
                // Any other class gets a CallNode adopted by the inlining target and kept for
                // later calls on the generic path.
                fallbackCallNodeValue = inliningTarget.insert(CallNode.create());
                Objects.requireNonNull(fallbackCallNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                fallbackCallNode.set(inliningTarget, fallbackCallNodeValue);
                // A site that sees both builtin and other classes ends up with bits 0 and 1 set;
                // the fast path then tries the builtin case first.
                state_0 = state_0 | 0b10 /* add-state-bit state_0 newTimeGeneric(VirtualFrame, Object, Object, Object, Object, Object, Object, Object, CallNode) */;
                state.set(inliningTarget, state_0);
                return newTimeGeneric(frameValue, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue, fallbackCallNodeValue);
            }
        }

        @GeneratedBy(TimeNodes.SubclassNewNode.class)
        @DenyReplace
        private static final class Uncached extends SubclassNewNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, Object clsValue, Object hourValue, Object minuteValue, Object secondValue, Object microsecondValue,
                            Object tzInfoValue, Object foldValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Chooses the case afresh on each call, using the uncached NewNode and CallNode,
                // and caches nothing.
                if (isBuiltinClass(clsValue)) {
                    return newTimeBuiltinClass(frameValue, inliningTarget, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue,
                                    NewNodeGen.getUncached());
                }
                return newTimeGeneric(frameValue, clsValue, hourValue, minuteValue, secondValue, microsecondValue, tzInfoValue, foldValue, CallNode.getUncached());
            }
        }

        @NeverDefault
        public static SubclassNewNode getUncached() {
            return SubclassNewNodeGen.UNCACHED;
        }

        @NeverDefault
        public static SubclassNewNode inline(@RequiredField(value = StateField.class, bits = 3) @RequiredField(value = ReferenceField.class, type = BoundaryCallData.class) @RequiredField(value = ReferenceField.class, type = CallNode.class) InlineTarget target) {
            return new SubclassNewNodeGen.Inlined(target);
        }

    }

    @GeneratedBy(TimeNodes.TzInfoNode.class)
    static final class TzInfoNodeGen {

        /**
         * Updater for the private state int inside GetTzInfo2Data, reached through that class's
         * own lookup.
         */
        private static final StateField GET_TZ_INFO2_TZ_INFO_NODE_GET_TZ_INFO2_STATE_0_UPDATER = StateField.create(GetTzInfo2Data.lookup_(), "getTzInfo2_state_0_");
        /**
         * A single GetTimeValue view shared by every TzInfoNode: its state is bits 0 to 13 of
         * getTzInfo2_state_0_ and its two child slots are fields of GetTzInfo2Data, so each call
         * site keeps its data in its own GetTzInfo2Data node.
         */
        private static final GetTimeValue INLINED_GET_TZ_INFO2_READ_TIME_VALUE_NODE = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(
                        InlineTarget.create(GetTimeValue.class,
                                        GET_TZ_INFO2_TZ_INFO_NODE_GET_TZ_INFO2_STATE_0_UPDATER.subUpdater(0, 14),
                                        ReferenceField.create(GetTzInfo2Data.lookup_(), "getTzInfo2_readTimeValueNode__field1_", Node.class),
                                        ReferenceField.create(GetTzInfo2Data.lookup_(), "getTzInfo2_readTimeValueNode__field2_", Node.class)));
        private static final TzInfoNodeGen.Uncached UNCACHED = new TzInfoNodeGen.Uncached();

        @GeneratedBy(TimeNodes.TzInfoNode.class)
        @DenyReplace
        private static final class Inlined extends TzInfoNode implements UnadoptableNode {
            /**
             * Bit 0 is for PTime, bit 1 for native objects, bit 2 for any other value.
             */
            private final StateField state;
            private final ReferenceField<ReadObjectNode> getTzInfo1ReadObjectNode;
            /**
             * Per-site GetTzInfo2Data node that stores the shared GetTimeValue's state and
             * children.
             */
            private final ReferenceField<GetTzInfo2Data> getTzInfo2Cache;

            private Inlined(InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(TzInfoNode.class);
                this.state = target0.getState(0, 3);
                this.getTzInfo1ReadObjectNode = target0.getReference(1, ReadObjectNode.class);
                this.getTzInfo2Cache = target0.getReference(2, GetTzInfo2Data.class);
            }

            @Override
            public Object execute(Node inliningTarget, Object obj) {
                int state_0 = state.get(inliningTarget);
                // Cases are tried as PTime, native object, then generic; the generic case has no
                // type check, so with bit 2 set a PTime arriving before bit 0 was set also takes
                // it.
                if ((state_0 != 0) && ((state_0 & 0b111) != 0 /* is-any-state_0 getTzInfo(PTime) || getTzInfo(PythonAbstractNativeObject, ReadObjectNode) || getTzInfo(GetTzInfo2Data, Object, GetTimeValue) */)) {
                    if (((state_0 & 0b1) != 0) && obj instanceof PTime pTime) {
                        return getTzInfo(pTime);
                    }
                    if (((state_0 & 0b10) != 0) && obj instanceof PythonAbstractNativeObject pythonAbstractNativeObject) {
                        ReadObjectNode getTzInfo1ReadObjectNode_ = (ReadObjectNode) (this.getTzInfo1ReadObjectNode.get(inliningTarget));
                        if (getTzInfo1ReadObjectNode_ != null) {
                            return getTzInfo(pythonAbstractNativeObject, getTzInfo1ReadObjectNode_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-state_0 getTzInfo(GetTzInfo2Data, Object, GetTimeValue) */) {
                        GetTzInfo2Data dataValue_ = (GetTzInfo2Data) (this.getTzInfo2Cache.get(inliningTarget));
                        if (dataValue_ != null) {
                            // The data node is passed in the place of an inlining target, so the
                            // shared GetTimeValue reads its state and children from this site's
                            // data.
                            return getTzInfo(dataValue_, obj, INLINED_GET_TZ_INFO2_READ_TIME_VALUE_NODE);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj);
            }

            @SuppressWarnings("static-method")
            private Object executeAndSpecialize(Node inliningTarget, Object obj) {
                int state_0 = state.get(inliningTarget);
                // A PTime needs no cache; setting the bit is enough.
                if (obj instanceof PTime pTime) {
                    state_0 = state_0 | 0b1 /* add-state-bit state_0 getTzInfo(PTime) */;
                    state.set(inliningTarget, state_0);
                    return getTzInfo(pTime);
                }
                if (obj instanceof PythonAbstractNativeObject pythonAbstractNativeObject) {
                    ReadObjectNode getTzInfo1ReadObjectNodeValue = null;
                    // Native objects get a ReadObjectNode, adopted by the inlining target and
                    // published behind the same fence as the other caches.
                    getTzInfo1ReadObjectNodeValue = inliningTarget.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                    Objects.requireNonNull(getTzInfo1ReadObjectNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    getTzInfo1ReadObjectNode.set(inliningTarget, getTzInfo1ReadObjectNodeValue);
                    state_0 = state_0 | 0b10 /* add-state-bit state_0 getTzInfo(PythonAbstractNativeObject, ReadObjectNode) */;
                    state.set(inliningTarget, state_0);
                    return getTzInfo(pythonAbstractNativeObject, getTzInfo1ReadObjectNodeValue);
                }
                GetTzInfo2Data dataValue = null;
                // Fallback for all other values: a fresh data node is adopted by the target before
                // its reference and bit 2 are published.
                dataValue = inliningTarget.insert(new GetTzInfo2Data());
                VarHandle.storeStoreFence();
                getTzInfo2Cache.set(inliningTarget, dataValue);
                state_0 = state_0 | 0b100 /* add-state-bit state_0 getTzInfo(GetTzInfo2Data, Object, GetTimeValue) */;
                state.set(inliningTarget, state_0);
                return getTzInfo(dataValue, obj, INLINED_GET_TZ_INFO2_READ_TIME_VALUE_NODE);
            }
        }

        @GeneratedBy(TimeNodes.TzInfoNode.class)
        @DenyReplace
        private static final class GetTzInfo2Data extends Node implements SpecializationDataNode {

            /**
             * Its 14 low bits hold the state of the shared GetTimeValue.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int getTzInfo2_state_0_;
            @Child @UnsafeAccessedField private Node getTzInfo2_readTimeValueNode__field1_;
            @Child @UnsafeAccessedField private Node getTzInfo2_readTimeValueNode__field2_;

            GetTzInfo2Data() {
            }

            @SuppressWarnings("unused")
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(TimeNodes.TzInfoNode.class)
        @DenyReplace
        private static final class Uncached extends TzInfoNode implements UnadoptableNode {

            /**
             * Marked as a boundary, so compiled code calls this method rather than inlining it;
             * the same three cases are checked per call with uncached helpers.
             */
            @TruffleBoundary
            @Override
            public Object execute(Node inliningTarget, Object obj) {
                if (obj instanceof PTime pTime) {
                    return getTzInfo(pTime);
                }
                if (obj instanceof PythonAbstractNativeObject pythonAbstractNativeObject) {
                    return getTzInfo(pythonAbstractNativeObject, ReadObjectNode.getUncached());
                }
                // The caller's inlining target is passed with the uncached GetTimeValue, which
                // needs no data node.
                return getTzInfo(inliningTarget, obj, TemporalValueNodesFactory.GetTimeValueNodeGen.getUncached());
            }
        }

        @NeverDefault
        public static TzInfoNode getUncached() {
            return TzInfoNodeGen.UNCACHED;
        }

        @NeverDefault
        public static TzInfoNode inline(@RequiredField(value = StateField.class, bits = 3) @RequiredField(value = ReferenceField.class, type = ReadObjectNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

    }
}
