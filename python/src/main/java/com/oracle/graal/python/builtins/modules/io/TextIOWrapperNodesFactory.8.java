/*
 * Picks, for each call, whether a text IO wrapper's encoder state needs fixing, and routes the
 * call to one of two static routines of FixEncoderStateNode: fixEncoderState when the wrapper is
 * seekable and has an encoder, otherwise nothing. Two variants do this. Uncached is a shared
 * singleton that passes uncached helper nodes on every call. Inlined keeps two specialization bits
 * and a reference in a host node, and creates a FixEncoderStateData child on first use. That child
 * holds the state and child fields of two method-call helpers and one rich-compare helper.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {
    @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
    protected static final class FixEncoderStateNodeGen {

        /**
         * State word 0 of FixEncoderStateData is split between the two method-call helpers: bits 0
         * to 8 go to the first helper and bits 9 to 17 to the second, through subUpdater(offset,
         * length).
         */
        private static final InlineSupport.StateField FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_0_UPDATER = InlineSupport.StateField.create(FixEncoderStateData.lookup_(), "fixEncoderState_state_0_");
        /**
         * The helper is static and shared because an inlined node keeps no fields of its own. It
         * reads and writes its nine child slots and its state bits on whatever FixEncoderStateData
         * instance is passed as the node argument.
         */
        private static final PyObjectCallMethodObjArgs INLINED_FIX_ENCODER_STATE_CALL_METHOD_TELL_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                new InlineSupport.InlinableField[]{FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_0_UPDATER.subUpdater(0, 9),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field1_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field2_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field3_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field4_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field5_", CallUnaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field6_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field7_", CallTernaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field8_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodTell__field9_", Node.class)}));
        /**
         * Same layout as the helper above, but it uses the setState-named child slots and the
         * second 9-bit slice of state word 0, so the two helpers never overwrite each other's
         * state.
         */
        private static final PyObjectCallMethodObjArgs INLINED_FIX_ENCODER_STATE_CALL_METHOD_SET_STATE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                new InlineSupport.InlinableField[]{FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_0_UPDATER.subUpdater(9, 9),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field1_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field2_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field3_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field4_", Node.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field5_", CallUnaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field6_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field7_", CallTernaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field8_", CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_callMethodSetState__field9_", Node.class)}));
        /**
         * A separate state word is needed because state word 0 already uses 18 bits and the
         * comparison helper needs 15 more, in bits 0 to 14.
         */
        private static final InlineSupport.StateField FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_1_UPDATER = InlineSupport.StateField.create(FixEncoderStateData.lookup_(), "fixEncoderState_state_1_");
        private static final PyObjectRichCompareBool INLINED_FIX_ENCODER_STATE_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class,
                new InlineSupport.InlinableField[]{FIX_ENCODER_STATE_FIX_ENCODER_STATE_NODE_FIX_ENCODER_STATE_STATE_1_UPDATER.subUpdater(0, 15),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_eqNode__field1_", TruffleString.EqualNode.class),
                        InlineSupport.ReferenceField.create(FixEncoderStateData.lookup_(), "fixEncoderState_eqNode__field2_", Node.class)}));
        /**
         * A single instance serves every uncached use, since Uncached keeps no per-call data.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The boundary keeps the exception's construction out of compiled code. The reported
         * values are the node argument and the wrapper, in that order, with no message.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value});
        }

        /**
         * The host must supply exactly what the constructor reads: a 2-bit state slice at index 0
         * and a Node reference at index 1, which receives the lazily created FixEncoderStateData.
         */
        @NeverDefault
        public static TextIOWrapperNodes.FixEncoderStateNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 2) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Callers that cannot adopt nodes get the shared singleton; every call then goes through
         * uncached helpers.
         */
        @NeverDefault
        public static TextIOWrapperNodes.FixEncoderStateNode getUncached() {
            return UNCACHED;
        }

        /**
         * Holds the fixEncoderState case's helper state in one child node, so the host pays for
         * only one reference field until that case is first taken. DenyReplace stops it from being
         * swapped out, because the static helpers address these fields directly.
         */
        @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
        @DenyReplace
        private static final class FixEncoderStateData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * These ints are treated as constants by compiled code and are only changed through
             * the StateField updaters; a change must be paired with invalidation so stale compiled
             * code is discarded.
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int fixEncoderState_state_0_;
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int fixEncoderState_state_1_;
            /**
             * Child-annotated fields are adopted with this node, so helper nodes stored here
             * through the ReferenceField updaters get a proper parent.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallUnaryMethodNode fixEncoderState_callMethodTell__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CallBinaryMethodNode fixEncoderState_callMethodTell__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CallTernaryMethodNode fixEncoderState_callMethodTell__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CallQuaternaryMethodNode fixEncoderState_callMethodTell__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodTell__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodTell__field1_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodTell__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodTell__field3_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodTell__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CallUnaryMethodNode fixEncoderState_callMethodSetState__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CallBinaryMethodNode fixEncoderState_callMethodSetState__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CallTernaryMethodNode fixEncoderState_callMethodSetState__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CallQuaternaryMethodNode fixEncoderState_callMethodSetState__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodSetState__field9_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodSetState__field1_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodSetState__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodSetState__field3_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_callMethodSetState__field4_;
            /**
             * Child slots of the comparison helper: a string-equality node and one general node.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.EqualNode fixEncoderState_eqNode__field1_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node fixEncoderState_eqNode__field2_;

            FixEncoderStateData() {
            }

            /**
             * Returns a lookup created inside this class, which gives InlineSupport access to the
             * private fields named above when it builds its state and reference updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @DenyReplace
        @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
        private static final class Uncached extends TextIOWrapperNodes.FixEncoderStateNode implements UnadoptableNode {

            /**
             * Invalidation is requested unconditionally because this variant is meant for
             * interpreted use and keeps no specialization state.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node node, PTextIO textIO) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The same guard as the inlined variant chooses the case, so both variants agree
                // on which routine runs for a given wrapper.
                if (textIO.isSeekable() && textIO.hasEncoder()) {
                    if (textIO.isSeekable() && textIO.hasEncoder()) {
                        TextIOWrapperNodes.FixEncoderStateNode.fixEncoderState(frameValue, node, textIO, PyObjectCallMethodObjArgs.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyObjectRichCompareBool.getUncached());
                        return;
                    } else {
                        throw newUnsupportedSpecializationException2(this, node, textIO);
                    }
                } else {
                    // Wrappers that are not seekable, or that have no encoder, need no encoder
                    // adjustment and go to the no-op routine.
                    TextIOWrapperNodes.FixEncoderStateNode.nothing(textIO);
                    return;
                }
            }
        }

        @GeneratedBy(TextIOWrapperNodes.FixEncoderStateNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.FixEncoderStateNode implements UnadoptableNode {

            /**
             * A 2-bit slice of the host node's state: bit 0b1 enables the nothing case and bit
             * 0b10 enables the fixEncoderState case.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Points into the host node's slot for the data node. It stays null until the
             * fixEncoderState case is first specialized.
             */
            private final InlineSupport.ReferenceField<FixEncoderStateData> fixEncoderState_cache;

            /**
             * The index and width used here must match the RequiredField declarations on inline.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.FixEncoderStateNode.class);
                this.state_0_ = target.getState(0, 2);
                this.fixEncoderState_cache = target.getReference(1, FixEncoderStateData.class);
            }

            @Override
            public void execute(VirtualFrame frameValue, Node node, PTextIO textIO) {
                // State is read from the host node passed in, not from this object, because one
                // Inlined instance can serve many hosts.
                int state_0 = state_0_.get(node);
                // Zero means no case has been taken yet, so control skips straight to
                // specialization.
                if (state_0 != 0) {
                    // bit 0b1: the "nothing" case, bit 0b10: the cached fixEncoderState case
                    if ((state_0 & 0b1) != 0 && (!textIO.isSeekable() || !textIO.hasEncoder())) {
                        TextIOWrapperNodes.FixEncoderStateNode.nothing(textIO);
                        return;
                    }
                    if ((state_0 & 0b10) != 0) {
                        // The null check covers a state bit that is visible before the reference,
                        // so a missing data node leads to re-specialization instead of a null
                        // dereference.
                        FixEncoderStateData s1_ = fixEncoderState_cache.get(node);
                        if (s1_ != null && textIO.isSeekable() && textIO.hasEncoder()) {
                            // s1_ is passed as the node, so the three static inlined helpers
                            // resolve their fields on this data node.
                            TextIOWrapperNodes.FixEncoderStateNode.fixEncoderState(frameValue, s1_, textIO, INLINED_FIX_ENCODER_STATE_CALL_METHOD_TELL_, INLINED_FIX_ENCODER_STATE_CALL_METHOD_SET_STATE_, INLINED_FIX_ENCODER_STATE_EQ_NODE_);
                            return;
                        }
                    }
                }
                // Reaching this point means no active case matched. Compiled code is invalidated
                // so it can be rebuilt with the new state bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, node, textIO);
            }

            /**
             * Sets the bit for the case that applies and runs it. Bits accumulate: a first call on
             * a seekable wrapper with an encoder moves the state from 0 to 2, and a later call on
             * a non-seekable wrapper fails the fast path and moves it to 3, after which both cases
             * run without re-specializing.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node node, PTextIO textIO) {
                int state_0 = state_0_.get(node);
                int s0_ = 0;
                if (textIO.isSeekable() && textIO.hasEncoder()) {
                    if (textIO.isSeekable() && textIO.hasEncoder()) {
                        s0_ = 2;
                        {
                            FixEncoderStateData s1_;
                            // insert adopts the new data node under the host node, so its child
                            // fields get a parent before any helper writes into them.
                            s1_ = node.insert(new FixEncoderStateData());
                            // The fence makes the data node's initialized contents visible before
                            // the reference to it is published, so other threads that read the
                            // reference see a complete node.
                            VarHandle.storeStoreFence();
                            // The reference is stored before the state bit is set. A reader that
                            // sees bit 0b10 will then usually also see the data node, and the null
                            // check on the fast path catches the remaining case.
                            fixEncoderState_cache.set(node, s1_);
                            state_0 = state_0 | s0_;
                            state_0_.set(node, state_0);
                            TextIOWrapperNodes.FixEncoderStateNode.fixEncoderState(frameValue, s1_, textIO, INLINED_FIX_ENCODER_STATE_CALL_METHOD_TELL_, INLINED_FIX_ENCODER_STATE_CALL_METHOD_SET_STATE_, INLINED_FIX_ENCODER_STATE_EQ_NODE_);
                            return;
                        }
                    } else {
                        throw newUnsupportedSpecializationException2(this, node, textIO);
                    }
                } else {
                    // Only bit 0b1 is set here. No data node is created, so wrappers that never
                    // need the fix cost nothing beyond the state bits.
                    s0_ = 1;
                    state_0 = state_0 | s0_;
                    state_0_.set(node, state_0);
                    TextIOWrapperNodes.FixEncoderStateNode.nothing(textIO);
                    return;
                }
            }
        }
    }
}
