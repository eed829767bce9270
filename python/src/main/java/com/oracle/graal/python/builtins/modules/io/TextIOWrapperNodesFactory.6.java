/*
 * Holds two Truffle nodes for the text I/O wrapper's decoder handling. DecodeNodeGen is a normal
 * node: its execute passes the frame, two objects and a boolean to DecodeNode.decodeGeneric, along
 * with an inlined string-cast node and an inlined method-call node whose state is kept in
 * DecodeNodeGen's own fields. DecoderSetStateNodeGen.Inlined keeps no state of its own; it reads
 * and writes a 3-bit state field and two references that belong to the host node passed as the
 * first argument. It picks one of three static methods by two tests: whether the PTextIO has a
 * decoder, and whether the cookie is at init. On the first call for a case, executeAndSpecialize
 * records that case in the state bits, allocates its data node, and later calls take the fast
 * path.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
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

/**
 * Each nested class is obtained through a static factory method: create for DecodeNode, inline for
 * DecoderSetStateNode.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Has a single generic path, so execute makes no runtime choice between cases and never
     * specializes.
     */
    @GeneratedBy(TextIOWrapperNodes.DecodeNode.class)
    protected static final class DecodeNodeGen extends TextIOWrapperNodes.DecodeNode {

        /**
         * One int, state_0_, is shared by both inlined helpers; each gets its own bit range
         * through subUpdater(start, count).
         */
        private static final InlineSupport.StateField STATE_0_DecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The cast node owns bits 0 through 9 (ten bits) of state_0_ and the three castNode__
         * reference fields, which are found by name, so renaming one of those fields breaks this
         * lookup.
         */
        private static final StringNodes.CastToTruffleStringChecked1Node INLINED_CAST_NODE_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class, STATE_0_DecodeNode_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castNode__field3_", Node.class)));

        /**
         * The decode-call node owns the nine bits that start at bit 10, so bits 10 through 18,
         * directly after the cast node's range; the two ranges must not overlap because both
         * helpers write into the same int. Its nine callMethodDecode__ fields are also bound by
         * name.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_DECODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_DecodeNode_UPDATER.subUpdater(10, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodDecode__field9_", Node.class)));

        /**
         * Compiled code treats this value as a constant, so any change to it must go through the
         * inlined helpers, which handle invalidation.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Child fields are written only through the reference fields bound above and are never
         * assigned directly in this class.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethodDecode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethodDecode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethodDecode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethodDecode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodDecode__field9_;

        /**
         * Private so that instances come only from create.
         */
        private DecodeNodeGen() {
        }

        /**
         * Marked as an inlining root for host compilation, so the inlined helpers are compiled
         * into this method.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public TruffleString execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, boolean arg2Value) {
            // This node itself is the inlining target, which means that both helpers keep their
            // state and children in the fields of this node.
            Node inliningTarget__ = this;
            return TextIOWrapperNodes.DecodeNode.decodeGeneric(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_CAST_NODE_, INLINED_CALL_METHOD_DECODE_);
        }

        /**
         * NeverDefault declares that the result is never null, so callers can cache it without a
         * null check.
         */
        @NeverDefault
        public static TextIOWrapperNodes.DecodeNode create() {
            return new DecodeNodeGen();
        }

    }

    /**
     * Has only static members plus the Inlined class; the state for each use lives in the host
     * node that is passed to execute.
     */
    @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
    protected static final class DecoderSetStateNodeGen {

        /**
         * The state field for the reset call lives inside AtInitData and not in the host, so it
         * exists only after the atInit case has been seen.
         */
        private static final InlineSupport.StateField AT_INIT_DECODER_SET_STATE_NODE_AT_INIT_STATE_0_UPDATER = InlineSupport.StateField.create(AtInitData.lookup_(), "atInit_state_0_");

        /**
         * Reset-call helper stored in AtInitData, using bits 0 through 8 of atInit_state_0_ and
         * the nine atInit_callMethodReset__ fields; only atInit uses it.
         */
        private static final PyObjectCallMethodObjArgs INLINED_AT_INIT_CALL_METHOD_RESET_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, AT_INIT_DECODER_SET_STATE_NODE_AT_INIT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field1_", Node.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field2_", Node.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field3_", Node.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field4_", Node.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(AtInitData.lookup_(), "atInit_callMethodReset__field9_", Node.class)));

        /**
         * The same arrangement as for the reset call, but kept inside DecoderSetstateData for the
         * setstate call.
         */
        private static final InlineSupport.StateField DECODER_SETSTATE_DECODER_SET_STATE_NODE_DECODER_SETSTATE_STATE_0_UPDATER = InlineSupport.StateField.create(DecoderSetstateData.lookup_(), "decoderSetstate_state_0_");

        /**
         * Setstate-call helper using bits 0 through 8 of decoderSetstate_state_0_ and nine named
         * fields of DecoderSetstateData.
         */
        private static final PyObjectCallMethodObjArgs INLINED_DECODER_SETSTATE_CALL_METHOD_SET_STATE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, DECODER_SETSTATE_DECODER_SET_STATE_NODE_DECODER_SETSTATE_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field1_", Node.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field2_", Node.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field3_", Node.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field4_", Node.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(DecoderSetstateData.lookup_(), "decoderSetstate_callMethodSetState__field9_", Node.class)));

        /**
         * Allocated once per host node, the first time a decoder is present and the cookie is at
         * init. It is passed to atInit as the node through which the reset-call helper reaches its
         * fields.
         */
        @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
        @DenyReplace
        private static final class AtInitData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Only the low nine bits are used, and only by the reset-call helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int atInit_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode atInit_callMethodReset__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode atInit_callMethodReset__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode atInit_callMethodReset__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode atInit_callMethodReset__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node atInit_callMethodReset__field9_;

            AtInitData() {
            }

            /**
             * Gives the updaters access to this class's private fields, so the field bindings
             * above can be resolved.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Allocated once per host node, the first time a decoder is present and the cookie is not
         * at init. It also serves as the node from which PythonLanguage is looked up.
         */
        @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
        @DenyReplace
        private static final class DecoderSetstateData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int decoderSetstate_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode decoderSetstate_callMethodSetState__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode decoderSetstate_callMethodSetState__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode decoderSetstate_callMethodSetState__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode decoderSetstate_callMethodSetState__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node decoderSetstate_callMethodSetState__field9_;

            DecoderSetstateData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Not adopted into the tree; it is shared, and each call works on the fields of the host
         * node given as arg0Value.
         */
        @GeneratedBy(TextIOWrapperNodes.DecoderSetStateNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.DecoderSetStateNode implements UnadoptableNode {

            /**
             * Three bits, one per case: 0b1 for nothing, 0b10 for atInit, 0b100 for
             * decoderSetstate.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<AtInitData> atInit_cache;
            private final InlineSupport.ReferenceField<DecoderSetstateData> decoderSetstate_cache;

            /**
             * Slot 0 is the 3-bit state and slots 1 and 2 are the two cache references, in the
             * same order as the RequiredField annotations on inline.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.DecoderSetStateNode.class);
                this.state_0_ = target.getState(0, 3);
                this.atInit_cache = target.getReference(1, AtInitData.class);
                this.decoderSetstate_cache = target.getReference(2, DecoderSetstateData.class);
            }

            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value, PTextIO.CookieType arg2Value) {
                // State is read from the host node and not from this object, which holds only
                // field accessors.
                int state_0 = state_0_.get(arg0Value);
                // A zero state means no case has been recorded yet, so the call goes straight to
                // specialization.
                if (state_0 != 0 /* is-active */) {
                    // A set bit only means the case was seen before, so its guard is checked again
                    // on every call. For example, with state 0b1 and a PTextIO that now has a
                    // decoder, this test fails and the checks continue.
                    if ((state_0 & 0b1) != 0 /* is-active nothing(PTextIO, CookieType) */ && (!(arg1Value.hasDecoder()))) {
                        TextIOWrapperNodes.DecoderSetStateNode.nothing(arg1Value, arg2Value);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active atInit(VirtualFrame, Node, PTextIO, CookieType, PyObjectCallMethodObjArgs) */) {
                        AtInitData s1_ = atInit_cache.get(arg0Value);
                        // Checked for null because the state bit and the cache reference are
                        // separate fields.
                        if (s1_ != null && (arg1Value.hasDecoder()) && (TextIOWrapperNodes.DecoderSetStateNode.isAtInit(arg2Value))) {
                            TextIOWrapperNodes.DecoderSetStateNode.atInit(frameValue, s1_, arg1Value, arg2Value, INLINED_AT_INIT_CALL_METHOD_RESET_);
                            return;
                        }
                    }
                    // Covers a decoder being present with a cookie that is not at init.
                    if ((state_0 & 0b100) != 0 /* is-active decoderSetstate(VirtualFrame, Node, PTextIO, CookieType, PythonLanguage, PyObjectCallMethodObjArgs) */) {
                        DecoderSetstateData s2_ = decoderSetstate_cache.get(arg0Value);
                        if (s2_ != null && (arg1Value.hasDecoder()) && (!(TextIOWrapperNodes.DecoderSetStateNode.isAtInit(arg2Value)))) {
                            // The language is looked up again from the data node on every
                            // fast-path call rather than being cached.
                            PythonLanguage language__ = PythonLanguage.get(s2_);
                            TextIOWrapperNodes.DecoderSetStateNode.decoderSetstate(frameValue, s2_, arg1Value, arg2Value, language__, INLINED_DECODER_SETSTATE_CALL_METHOD_SET_STATE_);
                            return;
                        }
                    }
                }
                // No recorded case matched, so the state is about to change; compiled code that
                // assumed the old state is invalidated first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
                return;
            }

            /**
             * Tests the guards in the same order as execute and sets the bit of the first case
             * that matches. Bits accumulate across calls: after one call without a decoder and one
             * at init, the state is 0b11, and both cases stay on the fast path.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PTextIO arg1Value, PTextIO.CookieType arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                // The case without a decoder needs no data node, so only its bit is recorded
                // before the call.
                if (!(arg1Value.hasDecoder())) {
                    state_0 = state_0 | 0b1 /* add-active nothing(PTextIO, CookieType) */;
                    state_0_.set(arg0Value, state_0);
                    TextIOWrapperNodes.DecoderSetStateNode.nothing(arg1Value, arg2Value);
                    return;
                }
                if ((arg1Value.hasDecoder()) && (TextIOWrapperNodes.DecoderSetStateNode.isAtInit(arg2Value))) {
                    // insert adopts the new data node under the host node, so its child helper
                    // nodes become part of the host's tree.
                    AtInitData s1_ = arg0Value.insert(new AtInitData());
                    // Ensures the new node's fields are visible before the reference is published,
                    // so a reader that sees a non-null cache sees a fully built node.
                    VarHandle.storeStoreFence();
                    // The cache is stored before the bit is set, so the fast path never finds the
                    // bit set while the reference is still missing.
                    atInit_cache.set(arg0Value, s1_);
                    state_0 = state_0 | 0b10 /* add-active atInit(VirtualFrame, Node, PTextIO, CookieType, PyObjectCallMethodObjArgs) */;
                    state_0_.set(arg0Value, state_0);
                    TextIOWrapperNodes.DecoderSetStateNode.atInit(frameValue, s1_, arg1Value, arg2Value, INLINED_AT_INIT_CALL_METHOD_RESET_);
                    return;
                }
                PythonLanguage language__ = null;
                // Here a new DecoderSetstateData is created and stored, replacing any earlier
                // reference in this cache slot.
                if ((arg1Value.hasDecoder()) && (!(TextIOWrapperNodes.DecoderSetStateNode.isAtInit(arg2Value)))) {
                    DecoderSetstateData s2_ = arg0Value.insert(new DecoderSetstateData());
                    language__ = PythonLanguage.get(s2_);
                    VarHandle.storeStoreFence();
                    decoderSetstate_cache.set(arg0Value, s2_);
                    state_0 = state_0 | 0b100 /* add-active decoderSetstate(VirtualFrame, Node, PTextIO, CookieType, PythonLanguage, PyObjectCallMethodObjArgs) */;
                    state_0_.set(arg0Value, state_0);
                    TextIOWrapperNodes.DecoderSetStateNode.decoderSetstate(frameValue, s2_, arg1Value, arg2Value, language__, INLINED_DECODER_SETSTATE_CALL_METHOD_SET_STATE_);
                    return;
                }
                // Reached only if no guard matched; the exception carries all three arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }
        }

        /**
         * The host must supply a 3-bit state field and two Node-typed reference fields, in the
         * order that the Inlined constructor reads them.
         */
        @NeverDefault
        public static TextIOWrapperNodes.DecoderSetStateNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 3) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget inlineTarget) {
            return new DecoderSetStateNodeGen.Inlined(inlineTarget);
        }

    }
}
