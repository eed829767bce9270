/*
 * Builds the nodes behind two helpers of the Python object built-ins: one that produces the
 * exception reporting an abstract class, and one that checks a call for extra positional or
 * keyword arguments. Each node keeps its helper nodes either as child fields or as inlined nodes
 * whose state is packed into bits of an int field. A node takes its fast path only after the
 * matching state bit is set. On the first call, or for an input outside the cached cases, control
 * drops to the interpreter, executeAndSpecialize records the new case in the state, and the same
 * operation then runs.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the node factories for the object built-ins; this part contains the factory for the object
 * node and its two nested helper nodes.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Groups the node classes of the object constructor's helpers, ReportAbstractClassNode and
     * CheckExcessArgsNode.
     */
    @GeneratedBy(ObjectBuiltins.ObjectNode.class)
    public static final class ObjectNodeFactory implements NodeFactory<ObjectBuiltins.ObjectNode> {

        /**
         * Has a single specialization, so the node is either uninitialized (bit 0 of state_0_
         * clear) or fully set up; every call ends in ReportAbstractClassNode.report with the same
         * helper nodes.
         */
        @GeneratedBy(ObjectBuiltins.ObjectNode.ReportAbstractClassNode.class)
        static final class ReportAbstractClassNodeGen extends ObjectBuiltins.ObjectNode.ReportAbstractClassNode {

            /**
             * Packs state into state_0_: bit 0 marks the specialization as active, bits 1-9 belong
             * to the sort call, bits 10-18 to the join call, bits 19-25 to the size node and bit
             * 26 to the raise node.
             */
            private static final InlineSupport.StateField STATE_0_ReportAbstractClassNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined sort-call node keeps its own state in 9 bits starting at bit 1 of
             * state_0_, and its children in the nine callSort__field fields below, whose types
             * must match the declared classes.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_SORT_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, ReportAbstractClassNodeGen.STATE_0_ReportAbstractClassNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSort__field9_", Node.class)));
            /**
             * Same layout as the sort call, shifted to bits 10-18; the two inlined calls share one
             * state int but never overlap, because 1+9 = 10.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_JOIN_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, ReportAbstractClassNodeGen.STATE_0_ReportAbstractClassNode_UPDATER.subUpdater(10, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callJoin__field9_", Node.class)));
            /**
             * Takes the 7 bits from 19 to 25 and four reference fields; the next free bit is 19+7
             * = 26.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, ReportAbstractClassNodeGen.STATE_0_ReportAbstractClassNode_UPDATER.subUpdater(19, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)));
            /**
             * A second state int is needed because state_0_ already uses bits 0-26 (27 bits), and
             * 7 more for the cast would need 34 bits, more than an int holds.
             */
            private static final InlineSupport.StateField STATE_1_ReportAbstractClassNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The cast node therefore starts at bit 0 of state_1_ and uses bits 0-6.
             */
            private static final CastToTruffleStringNode INLINED_CAST_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, ReportAbstractClassNodeGen.STATE_1_ReportAbstractClassNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field3_", Node.class)));
            /**
             * The raise node needs one state bit, which fits at bit 26 of state_0_, the last one
             * it uses.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, ReportAbstractClassNodeGen.STATE_0_ReportAbstractClassNode_UPDATER.subUpdater(26, 1)));

            /**
             * Read on each execute and written only in executeAndSpecialize, after the cached
             * children are stored.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * The fields from here to cast__field3_ are not read by name in this class; the
             * inlined nodes above reach them through the field handles built from these exact
             * names, so renaming one breaks that lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSort__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSort__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSort__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSort__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callSort__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callSort__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callSort__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callSort__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSort__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callJoin__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callJoin__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callJoin__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callJoin__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callJoin__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callJoin__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callJoin__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callJoin__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callJoin__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
            /**
             * Ordinary cached child, set once in executeAndSpecialize; null until the first call.
             */
            @Node.Child private ReadAttributeFromObjectNode readAttributeFromObjectNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cast__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field3_;
            /**
             * Also created on the first call and used both by the fast path and by the call that
             * installs it.
             */
            @Node.Child private ListNodes.ConstructListNode constructListNode_;

            /**
             * Instances come only from create().
             */
            private ReportAbstractClassNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PException execute(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                // The fast path needs the active bit and both cached children to be non-null; if
                // any check fails, the node re-specializes.
                if ((state_0 & 0b1) != 0) {
                    ReadAttributeFromObjectNode readAttributeFromObjectNode__ = this.readAttributeFromObjectNode_;
                    if (readAttributeFromObjectNode__ != null) {
                        ListNodes.ConstructListNode constructListNode__ = this.constructListNode_;
                        if (constructListNode__ != null) {
                            // The node passes itself as the inlining target so the inlined helpers
                            // find their state and children in this node's fields.
                            Node inliningTarget = this;
                            return ObjectBuiltins.ObjectNode.ReportAbstractClassNode.report(frameValue, self, inliningTarget, INLINED_CALL_SORT_, INLINED_CALL_JOIN_, INLINED_SIZE_NODE_, readAttributeFromObjectNode__, INLINED_CAST_, constructListNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached only before the first successful specialization; compiled code that
                // assumed this state is discarded before the node rewrites itself.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self);
            }

            /**
             * Creates and adopts the two cached children, publishes them, sets bit 0 and then runs
             * report once with them, so the first call gets the same result as later fast-path
             * calls.
             */
            private PException executeAndSpecialize(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the new node as a child of this one, so it takes part in the tree.
                ReadAttributeFromObjectNode readAttributeFromObjectNode__ = (ReadAttributeFromObjectNode) insert((ReadAttributeFromObjectNode.create()));
                // A null initializer result is treated as an error, because the fast path uses
                // null to mean not yet initialized.
                Objects.requireNonNull(readAttributeFromObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                // The fence orders the writes so another thread that sees the field set also sees
                // a fully built child.
                VarHandle.storeStoreFence();
                this.readAttributeFromObjectNode_ = readAttributeFromObjectNode__;
                ListNodes.ConstructListNode constructListNode__ = (ListNodes.ConstructListNode) insert((ListNodes.ConstructListNode.create()));
                Objects.requireNonNull(constructListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or " + "make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.constructListNode_ = constructListNode__;
                // The state bit is written only after both children are stored; a reader that sees
                // bit 0 set finds non-null children.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return ObjectBuiltins.ObjectNode.ReportAbstractClassNode.report(frameValue, self, inliningTarget, INLINED_CALL_SORT_, INLINED_CALL_JOIN_, INLINED_SIZE_NODE_, readAttributeFromObjectNode__, INLINED_CAST_, constructListNode__, INLINED_RAISE_NODE_);
            }

            /**
             * Each call returns a new, uninitialized node whose first execute goes through
             * executeAndSpecialize.
             */
            @NeverDefault
            public static ObjectBuiltins.ObjectNode.ReportAbstractClassNode create() {
                return new ReportAbstractClassNodeGen();
            }

        }
        /**
         * Provides the inlined form of CheckExcessArgsNode, whose state and children live in the
         * host node that embeds it.
         */
        @GeneratedBy(ObjectBuiltins.ObjectNode.CheckExcessArgsNode.class)
        static final class CheckExcessArgsNodeGen {

            /**
             * The host must supply 11 state bits and one reference field; the returned node stores
             * nothing itself and reads everything through the target.
             */
            @NeverDefault
            public static ObjectBuiltins.ObjectNode.CheckExcessArgsNode inline(@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Object.class) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            /**
             * Replacement is denied and the node cannot be adopted, since its state lives in the
             * host node and not in a tree position of its own.
             */
            @GeneratedBy(ObjectBuiltins.ObjectNode.CheckExcessArgsNode.class)
            @DenyReplace
            private static final class Inlined extends ObjectBuiltins.ObjectNode.CheckExcessArgsNode implements UnadoptableNode {

                /**
                 * Bit 0 enables doNothing, bit 1 enables the check case, bits 2-9 go to the slot
                 * lookup and bit 10 to the raise node; 1+1+8+1 = 11 bits.
                 */
                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<Object> fallback_getSlots__field1_;
                private final TpSlots.GetCachedTpSlotsNode fallback_getSlots_;
                private final PRaiseNode fallback_raiseNode_;

                /**
                 * The assert checks that the target was declared for this node class, so the field
                 * handles it hands out fit the layout above.
                 */
                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(ObjectBuiltins.ObjectNode.CheckExcessArgsNode.class);
                    state_0_ = target.getState(0, 11);
                    fallback_getSlots__field1_ = target.getReference(1, Object.class);
                    // The slot lookup gets bits 2-9 of the shared state and the single reference
                    // field.
                    fallback_getSlots_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, state_0_.subUpdater(2, 8), fallback_getSlots__field1_));
                    // The raise node takes the last bit, 10.
                    fallback_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(10, 1)));
                }

                /**
                 * Rejects the check case only when doNothing is not yet active and both arrays are
                 * empty, so an empty call before doNothing exists re-specializes instead of taking
                 * the check path.
                 */
                private boolean fallbackGuard_(int state_0, Node inliningTarget, Object self, Object[] args, PKeyword[] keywords) {
                    if (((state_0 & 0b1) == 0)) {
                        if (args.length == 0) {
                            if (keywords.length == 0) {
                                return false;
                            }
                        }
                    }
                    return true;
                }

                /**
                 * Both arrays are read for their length, so neither may be null.
                 */
                @Override
                void execute(Node inliningTarget, Object self, Object[] args, PKeyword[] keywords) {
                    int state_0 = state_0_.get(inliningTarget);
                    // If neither bit 0 nor bit 1 is set, the node has not run yet and falls
                    // through to specialization.
                    if ((state_0 & 0b11) != 0) {
                        // With bit 0 set, a call with no positional and no keyword arguments does
                        // nothing and returns.
                        if ((state_0 & 0b1) != 0 && args.length == 0 && keywords.length == 0) {
                            ObjectBuiltins.ObjectNode.CheckExcessArgsNode.doNothing(self, args, keywords);
                            return;
                        }
                        // Example: state 0b10 with empty args and keywords makes fallbackGuard_
                        // return false, so the call re-specializes; state 0b11 or non-empty input
                        // passes the guard.
                        if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, inliningTarget, self, args, keywords)) {
                            // Checks in assertion mode only that the shared state and reference
                            // field belong to this inlining target.
                            assert InlineSupport.validate(inliningTarget, state_0_, fallback_getSlots__field1_, new InlineSupport.InlinableField[]{state_0_});
                            ObjectBuiltins.ObjectNode.CheckExcessArgsNode.check(inliningTarget, self, args, keywords, fallback_getSlots_, fallback_raiseNode_);
                            return;
                        }
                    }
                    // Reached when no enabled case applies; the new case is then added by
                    // executeAndSpecialize.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    executeAndSpecialize(inliningTarget, self, args, keywords);
                }

                /**
                 * Adds the case that fits the current input and runs it; bits are only ever added,
                 * so both cases can be active at once.
                 */
                private void executeAndSpecialize(Node inliningTarget, Object self, Object[] args, PKeyword[] keywords) {
                    int state_0 = this.state_0_.get(inliningTarget);
                    // Only the combination of zero positional and zero keyword arguments selects
                    // doNothing; either being non-empty goes to the check.
                    if (args.length == 0) {
                        if (keywords.length == 0) {
                            state_0 = state_0 | 0b1;
                            this.state_0_.set(inliningTarget, state_0);
                            ObjectBuiltins.ObjectNode.CheckExcessArgsNode.doNothing(self, args, keywords);
                            return;
                        }
                    }
                    // Bit 1 is set before the check runs, so later calls with arguments take the
                    // fast path even if this call raises.
                    state_0 = state_0 | 0b10;
                    this.state_0_.set(inliningTarget, state_0);
                    // Same layout check as in execute, done before the inlined slot lookup reads
                    // its field.
                    assert InlineSupport.validate(inliningTarget, state_0_, fallback_getSlots__field1_, new InlineSupport.InlinableField[]{state_0_});
                    ObjectBuiltins.ObjectNode.CheckExcessArgsNode.check(inliningTarget, self, args, keywords, fallback_getSlots_, fallback_raiseNode_);
                }
            }

        }

    }
}
