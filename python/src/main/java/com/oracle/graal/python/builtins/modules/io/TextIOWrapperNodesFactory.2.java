/*
 * Provides an inlinable, self-specializing node that changes a text stream's encoding, errors
 * handler and flush setting. A caller gets an instance through inline, passing a target with two
 * state bits and one reference slot. The instance itself holds no per-use data and reads and
 * writes those slots on the node passed to execute. Each call first tries the paths its bits have
 * already enabled; if none fits, it drops to the interpreter, enables the matching path and runs
 * it. The change path keeps its helper nodes in a separate holder node, whose two int fields are
 * split into bit ranges for the inlined string conversion, decoder setup, encoder setup and
 * encoder-state fix nodes.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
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
import java.util.Objects;

@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Builds the inlined form of the encoding-change node and declares the static, shared helper
     * instances it uses.
     */
    @GeneratedBy(TextIOWrapperNodes.ChangeEncodingNode.class)
    protected static final class ChangeEncodingNodeGen {
        /**
         * Updater over the holder's first int. Its bits are shared: 0–9 go to the string
         * conversion, 10–21 to decoder setup and 22–23 to the encoder-state fix. Ranges must not
         * overlap if any size changes.
         */
        private static final InlineSupport.StateField CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER = InlineSupport.StateField.create(ChangeEncodingData.lookup_(), "changeEncoding_state_0_");
        /**
         * The inlined helpers are single static instances shared by every use site. They find
         * their state only in the holder's fields named here, so each call hands them the holder
         * s1_ together with the helpers themselves.
         */
        private static final IONodes.ToTruffleStringNode INLINED_CHANGE_ENCODING_AS_STRING_ = IONodesFactory.ToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(IONodes.ToTruffleStringNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_asString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_asString__field2_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_asString__field3_", Node.class)));
        /**
         * Decoder setup takes 12 bits starting at bit 10, plus eleven child slots in the holder.
         */
        private static final TextIOWrapperNodes.SetDecoderNode INLINED_CHANGE_ENCODING_SET_DECODER_NODE_ = TextIOWrapperNodesFactory.SetDecoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetDecoderNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER.subUpdater(10, 12), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field1_", CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field2_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field3_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field4_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field5_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field10_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setDecoderNode__field11_", PyObjectIsTrueNode.class)));
        /**
         * A second int is needed because the first already has 10 + 12 + 2 = 24 bits assigned.
         * Encoder setup's 12 bits would need 36.
         */
        private static final InlineSupport.StateField CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_1_UPDATER = InlineSupport.StateField.create(ChangeEncodingData.lookup_(), "changeEncoding_state_1_");
        /**
         * Encoder setup uses bits 0–11 of the second int and its own eleven child slots.
         */
        private static final TextIOWrapperNodes.SetEncoderNode INLINED_CHANGE_ENCODING_SET_ENCODER_NODE_ = TextIOWrapperNodesFactory.SetEncoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetEncoderNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field1_", CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field2_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field3_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field4_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field5_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field6_", Node.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field7_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field8_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field9_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field10_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_setEncoderNode__field11_", Node.class)));
        /**
         * The encoder-state fix uses bits 22–23 of the first int, which leaves bits 24–31 free.
         */
        private static final TextIOWrapperNodes.FixEncoderStateNode INLINED_CHANGE_ENCODING_FIX_ENCODER_STATE_NODE_ = TextIOWrapperNodesFactory.FixEncoderStateNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.FixEncoderStateNode.class, CHANGE_ENCODING_CHANGE_ENCODING_NODE_CHANGE_ENCODING_STATE_0_UPDATER.subUpdater(22, 2), InlineSupport.ReferenceField.create(ChangeEncodingData.lookup_(), "changeEncoding_fixEncoderStateNode__field1_", Node.class)));

        /**
         * The required-fields annotation fixes the layout the caller must reserve: a 2-bit state
         * field first, then one Node reference. The constructor reads them in that order at
         * indices 0 and 1.
         */
        @NeverDefault
        public static TextIOWrapperNodes.ChangeEncodingNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Has no mutable fields of its own. It is never adopted into a tree and cannot be
         * replaced; all changing data is reached through the node argument.
         */
        @GeneratedBy(TextIOWrapperNodes.ChangeEncodingNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.ChangeEncodingNode implements UnadoptableNode {

            /**
             * Bit 0b1 enables the nothing-to-do path and bit 0b10 enables the change path. Both
             * may be set, and 0 means no path has run yet.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Slot for the holder node. It stays null until the change path is specialized for the
             * first time.
             */
            private final InlineSupport.ReferenceField<ChangeEncodingData> changeEncoding_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                // Catches a target that was built for an unrelated node type.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.ChangeEncodingNode.class);
                this.state_0_ = target.getState(0, 2);
                this.changeEncoding_cache = target.getReference(1, ChangeEncodingData.class);
            }

            /**
             * Example: the state starts at 0. A first call with nothing to do sets it to 0b01. A
             * later call that needs a change misses both fast checks, respecializes, and leaves
             * the state at 0b11.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node node, PTextIO textIOValue, Object encodingValue, Object errorsValue, boolean flushValue) {
                int state_0 = state_0_.get(node);
                if (state_0 != 0) /* is-active */  {
                    // The guard is checked on every call, because a set bit only records that this
                    // path was seen once.
                    if ((state_0 & 0b1) != 0 /* is-capable */ && TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(encodingValue, errorsValue, flushValue)) {
                        TextIOWrapperNodes.ChangeEncodingNode.nothing(textIOValue, encodingValue, errorsValue, flushValue);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-capable */ ) {
                        // The cache and the bit are written as separate steps, so a set bit alone
                        // is not proof that the holder is visible. Hence the null check.
                        ChangeEncodingData s1_ = changeEncoding_cache.get(node);
                        if (s1_ != null && !TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(encodingValue, errorsValue, flushValue)) {
                            TextIOWrapperNodes.ChangeEncodingNode.changeEncoding(frameValue, s1_, textIOValue, encodingValue, errorsValue, flushValue, INLINED_CHANGE_ENCODING_AS_STRING_, s1_.lookupTextEncoding_, INLINED_CHANGE_ENCODING_SET_DECODER_NODE_, INLINED_CHANGE_ENCODING_SET_ENCODER_NODE_, INLINED_CHANGE_ENCODING_FIX_ENCODER_STATE_NODE_);
                            return;
                        }
                    }
                }
                // Enabling a new path changes the state that compiled code treated as constant, so
                // that code must be discarded before continuing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, node, textIOValue, encodingValue, errorsValue, flushValue);
            }

            /**
             * Slow path: it picks the path whose guard holds, records it in the state bits and
             * runs it. The nothing-to-do case is tested first.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node node, PTextIO textIOValue, Object encodingValue, Object errorsValue, boolean flushValue) {
                // The state is read again here because it may differ from the value the fast path
                // saw.
                int state_0 = state_0_.get(node);
                if (TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(encodingValue, errorsValue, flushValue)) {
                    // Only a bit is added for this path; it needs no cached data.
                    state_0 = state_0 | 0b1 /* add-active */ ;
                    state_0_.set(node, state_0);
                    TextIOWrapperNodes.ChangeEncodingNode.nothing(textIOValue, encodingValue, errorsValue, flushValue);
                    return;
                }
                if (!TextIOWrapperNodes.ChangeEncodingNode.isNothingTodo(encodingValue, errorsValue, flushValue)) {
                    // Inserting the holder under node adopts it, which lets its child fields
                    // become part of the tree. A new holder is built each time the change path is
                    // first specialized on this node.
                    ChangeEncodingData s1_ = (ChangeEncodingData) node.insert(new ChangeEncodingData());
                    // Unlike the inlined helpers, the encoding lookup is a normal child node
                    // created per holder.
                    CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncoding__ = (s1_.insert(CodecsTruffleModuleBuiltinsFactory.LookupTextEncodingNodeGen.create()));
                    // A cached node must never be null. A null here would be indistinguishable
                    // from an empty slot, so it fails at once instead.
                    s1_.lookupTextEncoding_ = (Objects.requireNonNull(lookupTextEncoding__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                    // Orders the holder's field writes before its publication, so a thread that
                    // sees the non-null cache also sees an initialized lookup node.
                    VarHandle.storeStoreFence();
                    // The cache is stored before the state bit is added, so the fast path normally
                    // finds the holder once it sees 0b10.
                    changeEncoding_cache.set(node, s1_);
                    state_0 = state_0 | 0b10 /* add-active */ ;
                    state_0_.set(node, state_0);
                    // The first change runs right away with the new holder, exactly as the fast
                    // path would run it.
                    TextIOWrapperNodes.ChangeEncodingNode.changeEncoding(frameValue, s1_, textIOValue, encodingValue, errorsValue, flushValue, INLINED_CHANGE_ENCODING_AS_STRING_, s1_.lookupTextEncoding_, INLINED_CHANGE_ENCODING_SET_DECODER_NODE_, INLINED_CHANGE_ENCODING_SET_ENCODER_NODE_, INLINED_CHANGE_ENCODING_FIX_ENCODER_STATE_NODE_);
                    return;
                }
                throw new UnsupportedSpecializationException(this, null, node, textIOValue, encodingValue, errorsValue, flushValue);
            }

        }

        /**
         * Holds the change path's cached children and the bit fields of its inlined helpers. Its
         * field names must match the strings used in the static updaters above.
         */
        @GeneratedBy(TextIOWrapperNodes.ChangeEncodingNode.class)
        @DenyReplace
        private static final class ChangeEncodingData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds the string conversion, decoder-setup and encoder-state-fix bits. Compiled code
             * treats it as a constant, so writes to it must go through the updaters.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int changeEncoding_state_0_;
            /**
             * Holds the 12 encoder-setup bits in its low end.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int changeEncoding_state_1_;
            /**
             * The helper's child slots are reached only by name through InlineSupport. Renaming or
             * retyping them without updating the static initializers breaks field creation.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node changeEncoding_asString__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_asString__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_asString__field3_;
            /**
             * The only child that execute reads directly by field. The others are touched only
             * through the inlined helpers.
             */
            @Node.Child CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncoding_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode changeEncoding_setDecoderNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode changeEncoding_setDecoderNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode changeEncoding_setDecoderNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode changeEncoding_setDecoderNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode changeEncoding_setDecoderNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setDecoderNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode changeEncoding_setDecoderNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode changeEncoding_setEncoderNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectIsTrueNode changeEncoding_setEncoderNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode changeEncoding_setEncoderNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode changeEncoding_setEncoderNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode changeEncoding_setEncoderNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode changeEncoding_setEncoderNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_setEncoderNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node changeEncoding_fixEncoderStateNode__field1_;

            /**
             * Starts empty. Children are filled in lazily, by executeAndSpecialize and by the
             * inlined helpers on their first use.
             */
            ChangeEncodingData() {
            }

            /**
             * Gives InlineSupport a lookup with private access, which it needs to create updaters
             * for this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

}
