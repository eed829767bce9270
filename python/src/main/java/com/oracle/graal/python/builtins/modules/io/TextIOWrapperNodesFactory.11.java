/*
 * Runs the TextIOWrapper initialization operation through one of two node variants that both end
 * in a call to TextIOWrapperNodes.TextIOWrapperInitNode.init with the same arguments and a set of
 * helper nodes. The inlined variant keeps no state of its own: a state word and the cached helper
 * references live in fields of the inliningTarget node, reached through field handles. On each
 * call it checks an "active" bit and, when that bit and every cached helper are present, passes
 * the cached helpers straight to init. Otherwise it leaves compiled code, creates and stores the
 * helpers, sets the bit and then calls init. The uncached variant takes the shared uncached
 * instance of every helper on each call.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the node variants for the init operation of the TextIOWrapper nodes.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Groups the inlined and uncached variants of the init node, which share the same execute
     * signature.
     */
    @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
    public static final class TextIOWrapperInitNodeGen {
        /**
         * Inlined form of the init node: it cannot be adopted or replaced, and all its mutable
         * data sits in the inliningTarget passed to execute, so one instance can serve many target
         * nodes.
         */
        @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.TextIOWrapperInitNode implements UnadoptableNode {
            /**
             * Bit 0 marks the init path as active once its helpers are stored; the same handle
             * also appears several times in the validate list among the inlined helper groups, so
             * executeAndSpecialize ORs in bit 0 and keeps the other bits.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Second state word; the validate list pairs it with the fixEncoderStateNode and
             * callMethodSeekable field groups, and the code shown here only lists it for
             * validation.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Handle to the cached encoding-lookup helper stored in the target; execute reads it
             * with get(inliningTarget) and treats null as not yet created.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.GetEncodingNode> getEncodingNode_;
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.LookupTextEncoding> lookupTextEncoding_;
            /**
             * Storage slots 1 to 11 for the inlined setEncoderNode helper; this class never reads
             * them directly and only lists them in the validate calls.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode> setEncoderNode__field1_;
            private final InlineSupport.ReferenceField<PyObjectIsTrueNode> setEncoderNode__field2_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field3_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field4_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field5_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field6_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> setEncoderNode__field7_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> setEncoderNode__field8_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> setEncoderNode__field9_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> setEncoderNode__field10_;
            private final InlineSupport.ReferenceField<Node> setEncoderNode__field11_;
            /**
             * Storage slots 1 to 11 for the inlined setDecoderNode helper, used in the same way as
             * the setEncoderNode slots.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode> setDecoderNode__field1_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field2_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field3_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field4_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field5_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> setDecoderNode__field6_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> setDecoderNode__field7_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> setDecoderNode__field8_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> setDecoderNode__field9_;
            private final InlineSupport.ReferenceField<Node> setDecoderNode__field10_;
            private final InlineSupport.ReferenceField<PyObjectIsTrueNode> setDecoderNode__field11_;
            /**
             * Single storage slot for the inlined fixEncoderStateNode helper, checked only through
             * validate.
             */
            private final InlineSupport.ReferenceField<Node> fixEncoderStateNode__field1_;
            /**
             * Storage slots 1 to 9 for the inlined callMethodSeekable helper, passed to validate
             * together with state_1_.
             */
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field1_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field2_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field3_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethodSeekable__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethodSeekable__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethodSeekable__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethodSeekable__field8_;
            private final InlineSupport.ReferenceField<Node> callMethodSeekable__field9_;
            /**
             * Storage slots 1 to 10 for the inlined lookup helper, covering attribute reads, code
             * point access and class lookup.
             */
            private final InlineSupport.ReferenceField<ReadAttributeFromObjectNode> lookup__field1_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> lookup__field2_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexUTF32Node> lookup__field3_;
            private final InlineSupport.ReferenceField<Node> lookup__field4_;
            private final InlineSupport.ReferenceField<Node> lookup__field5_;
            private final InlineSupport.ReferenceField<Node> lookup__field6_;
            private final InlineSupport.ReferenceField<Node> lookup__field7_;
            private final InlineSupport.ReferenceField<Node> lookup__field8_;
            private final InlineSupport.ReferenceField<Node> lookup__field9_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> lookup__field10_;
            /**
             * Handles 82 to 86 refer to cached truth-test and TruffleString helpers; the fast path
             * checks each one for null before using it.
             */
            private final InlineSupport.ReferenceField<PyObjectIsTrueNode> isTrueNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexUTF32Node> codePointAtIndexNode_;
            private final InlineSupport.ReferenceField<TruffleString.IndexOfCodePointNode> indexOfCodePointNode_;
            private final InlineSupport.ReferenceField<TruffleString.EqualNode> equalNode_;
            /**
             * Lookup helper held directly on this instance rather than in the target, and passed
             * unchanged to init on both paths.
             */
            private final PyObjectLookupAttr lookup_;

            /**
             * Fast path: uses the cached helpers only when bit 0 is set and all eight cached
             * references read from the target are non-null; any miss falls through to
             * specialization.
             */
            @Override
            public void execute(Frame frameValue, Node inliningTarget, PTextIO self, Object encoding, Object errors, TruffleString newline, Object buffer, boolean lineBuffering, boolean writeThrough) {
                // Reads the state word once, so the bit test below uses one consistent snapshot.
                int state_0 = state_0_.get(inliningTarget);
                // Bit 0 is set only at the end of executeAndSpecialize, after all eight references
                // have been stored.
                if ((state_0 & 0b1) != 0 /* is-active init(VirtualFrame, Node, PTextIO, Object, Object, TruffleString, Object, boolean, boolean, GetEncodingNode, LookupTextEncoding, SetEncoderNode, SetDecoderNode, FixEncoderStateNode, PyObjectCallMethodObjArgs, PyObjectLookupAttr, PyObjectIsTrueNode, CodePointLengthNode, CodePointAtIndexUTF32Node, IndexOfCodePointNode, EqualNode, WarnNode, PRaiseNode) */) {
                    CodecsTruffleModuleBuiltins.GetEncodingNode getEncodingNodeValue_ = this.getEncodingNode_.get(inliningTarget);
                    // Each nested null check makes the call fall through to specialization instead
                    // of passing a null helper into init.
                    if (getEncodingNodeValue_ != null) {
                        CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncodingValue_ = this.lookupTextEncoding_.get(inliningTarget);
                        if (lookupTextEncodingValue_ != null) {
                            PyObjectIsTrueNode isTrueNodeValue_ = this.isTrueNode_.get(inliningTarget);
                            if (isTrueNodeValue_ != null) {
                                TruffleString.CodePointLengthNode codePointLengthNodeValue_ = this.codePointLengthNode_.get(inliningTarget);
                                if (codePointLengthNodeValue_ != null) {
                                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeValue_ = this.codePointAtIndexNode_.get(inliningTarget);
                                    if (codePointAtIndexNodeValue_ != null) {
                                        TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue_ = this.indexOfCodePointNode_.get(inliningTarget);
                                        if (indexOfCodePointNodeValue_ != null) {
                                            TruffleString.EqualNode equalNodeValue_ = this.equalNode_.get(inliningTarget);
                                            if (equalNodeValue_ != null) {
                                                WarningsModuleBuiltins.WarnNode warnNodeValue_ = this.warnNode_.get(inliningTarget);
                                                if (warnNodeValue_ != null) {
                                                    // Under assertions, checks that the inliningTarget
                                                    // actually owns every listed state and reference
                                                    // field before the fields are trusted.
                                                    assert InlineSupport.validate(inliningTarget, state_0_, setEncoderNode__field1_, new InlineSupport.InlinableField[]{setEncoderNode__field2_, setEncoderNode__field3_, setEncoderNode__field4_, setEncoderNode__field5_, setEncoderNode__field6_, setEncoderNode__field7_, setEncoderNode__field8_, setEncoderNode__field9_, setEncoderNode__field10_, setEncoderNode__field11_, state_0_, setDecoderNode__field1_, setDecoderNode__field2_, setDecoderNode__field3_, setDecoderNode__field4_, setDecoderNode__field5_, setDecoderNode__field6_, setDecoderNode__field7_, setDecoderNode__field8_, setDecoderNode__field9_, setDecoderNode__field10_, setDecoderNode__field11_, state_0_, fixEncoderStateNode__field1_, state_1_, callMethodSeekable__field1_, callMethodSeekable__field2_, callMethodSeekable__field3_, callMethodSeekable__field4_, callMethodSeekable__field5_, callMethodSeekable__field6_, callMethodSeekable__field7_, callMethodSeekable__field8_, callMethodSeekable__field9_, state_1_, lookup__field1_, lookup__field2_, lookup__field3_, lookup__field4_, lookup__field5_, lookup__field6_, lookup__field7_, lookup__field8_, lookup__field9_, lookup__field10_, state_0_});
                                                    // Passes the cached helpers read above together with
                                                    // the instance-held helpers (setEncoderNode_,
                                                    // setDecoderNode_, fixEncoderStateNode_,
                                                    // callMethodSeekable_, lookup_, raiseNode_) in the
                                                    // order init declares them.
                                                    TextIOWrapperNodes.TextIOWrapperInitNode.init(((VirtualFrame) frameValue), inliningTarget, self, encoding, errors, newline, buffer, lineBuffering, writeThrough, getEncodingNodeValue_, lookupTextEncodingValue_, setEncoderNode_, setDecoderNode_, fixEncoderStateNode_, callMethodSeekable_, lookup_, isTrueNodeValue_, codePointLengthNodeValue_, codePointAtIndexNodeValue_, indexOfCodePointNodeValue_, equalNodeValue_, warnNodeValue_, raiseNode_);
                                                    // Returns at once so a successful fast-path call
                                                    // never reaches the invalidation below.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Leaves compiled code and invalidates it before the cached fields change, so
                // later compilation sees the new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Forwards every original argument unchanged so the first call, or a call that
                // found a missing helper, still performs the full init.
                executeAndSpecialize(frameValue, inliningTarget, self, encoding, errors, newline, buffer, lineBuffering, writeThrough);
            }

            /**
             * Creates the eight cached helpers, stores each into the target, sets the active bit
             * and then runs init with the values just created, without reading them back from the
             * fields.
             */
            private void executeAndSpecialize(Frame fallbackFrame, Node fallbackInliningTarget, PTextIO fallbackSelf, Object fallbackEncoding, Object fallbackErrors, TruffleString fallbackNewline, Object fallbackBuffer, boolean fallbackLineBuffering, boolean fallbackWriteThrough) {
                // Keeps the current state word so only bit 0 is added later and bits owned by the
                // inlined helpers stay intact.
                int state_0 = state_0_.get(fallbackInliningTarget);
                // insert adopts the new helper under the inliningTarget, so it joins that node's
                // tree and not this unadoptable instance.
                CodecsTruffleModuleBuiltins.GetEncodingNode getEncodingNodeValue_ = fallbackInliningTarget.insert((CodecsTruffleModuleBuiltinsFactory.GetEncodingNodeGen.create()));
                // A null helper would break the fast path's rule that a null reference means "not
                // yet created", so a null result fails here with a message.
                Objects.requireNonNull(getEncodingNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the helper's own field writes visible before its reference is published,
                // so a thread that reads the reference never sees a partly built node.
                VarHandle.storeStoreFence();
                this.getEncodingNode_.set(fallbackInliningTarget, getEncodingNodeValue_);
                // Each following block repeats the same create, adopt, null check, fence and store
                // steps for one more helper.
                CodecsTruffleModuleBuiltins.LookupTextEncoding lookupTextEncodingValue_ = fallbackInliningTarget.insert((CodecsTruffleModuleBuiltinsFactory.LookupTextEncodingNodeGen.create()));
                Objects.requireNonNull(lookupTextEncodingValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lookupTextEncoding_.set(fallbackInliningTarget, lookupTextEncodingValue_);
                PyObjectIsTrueNode isTrueNodeValue_ = fallbackInliningTarget.insert((PyObjectIsTrueNode.create()));
                Objects.requireNonNull(isTrueNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isTrueNode_.set(fallbackInliningTarget, isTrueNodeValue_);
                TruffleString.CodePointLengthNode codePointLengthNodeValue_ = fallbackInliningTarget.insert((TruffleString.CodePointLengthNode.create()));
                Objects.requireNonNull(codePointLengthNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.codePointLengthNode_.set(fallbackInliningTarget, codePointLengthNodeValue_);
                TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeValue_ = fallbackInliningTarget.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                Objects.requireNonNull(codePointAtIndexNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.codePointAtIndexNode_.set(fallbackInliningTarget, codePointAtIndexNodeValue_);
                TruffleString.IndexOfCodePointNode indexOfCodePointNodeValue_ = fallbackInliningTarget.insert((TruffleString.IndexOfCodePointNode.create()));
                Objects.requireNonNull(indexOfCodePointNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.indexOfCodePointNode_.set(fallbackInliningTarget, indexOfCodePointNodeValue_);
                TruffleString.EqualNode equalNodeValue_ = fallbackInliningTarget.insert((TruffleString.EqualNode.create()));
                Objects.requireNonNull(equalNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.equalNode_.set(fallbackInliningTarget, equalNodeValue_);
                // Last of the eight helpers; once it is stored, every reference the fast path
                // checks is non-null.
                WarningsModuleBuiltins.WarnNode warnNodeValue_ = fallbackInliningTarget.insert(WarningsModuleBuiltins.WarnNode.create());
                Objects.requireNonNull(warnNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.warnNode_.set(fallbackInliningTarget, warnNodeValue_);
                // Sets the active bit only after all stores, so a fast path that sees bit 0 also
                // finds all eight references; for example a state of 0b0110 becomes 0b0111.
                state_0 = state_0 | 0b1 /* add-active init(VirtualFrame, Node, PTextIO, Object, Object, TruffleString, Object, boolean, boolean, GetEncodingNode, LookupTextEncoding, SetEncoderNode, SetDecoderNode, FixEncoderStateNode, PyObjectCallMethodObjArgs, PyObjectLookupAttr, PyObjectIsTrueNode, CodePointLengthNode, CodePointAtIndexUTF32Node, IndexOfCodePointNode, EqualNode, WarnNode, PRaiseNode) */;
                // Publishes the new state word; the next execute on this target takes the fast
                // path.
                state_0_.set(fallbackInliningTarget, state_0);
                // Under assertions, repeats the field ownership check on the target before init
                // runs.
                assert InlineSupport.validate(fallbackInliningTarget, state_0_, setEncoderNode__field1_, new InlineSupport.InlinableField[]{setEncoderNode__field2_, setEncoderNode__field3_, setEncoderNode__field4_, setEncoderNode__field5_, setEncoderNode__field6_, setEncoderNode__field7_, setEncoderNode__field8_, setEncoderNode__field9_, setEncoderNode__field10_, setEncoderNode__field11_, state_0_, setDecoderNode__field1_, setDecoderNode__field2_, setDecoderNode__field3_, setDecoderNode__field4_, setDecoderNode__field5_, setDecoderNode__field6_, setDecoderNode__field7_, setDecoderNode__field8_, setDecoderNode__field9_, setDecoderNode__field10_, setDecoderNode__field11_, state_0_, fixEncoderStateNode__field1_, state_1_, callMethodSeekable__field1_, callMethodSeekable__field2_, callMethodSeekable__field3_, callMethodSeekable__field4_, callMethodSeekable__field5_, callMethodSeekable__field6_, callMethodSeekable__field7_, callMethodSeekable__field8_, callMethodSeekable__field9_, state_1_, lookup__field1_, lookup__field2_, lookup__field3_, lookup__field4_, lookup__field5_, lookup__field6_, lookup__field7_, lookup__field8_, lookup__field9_, lookup__field10_, state_0_});
                // Calls init with the local values just created; this call always runs, including
                // the one that triggered specialization.
                TextIOWrapperNodes.TextIOWrapperInitNode.init(((VirtualFrame) fallbackFrame), fallbackInliningTarget, fallbackSelf, fallbackEncoding, fallbackErrors, fallbackNewline, fallbackBuffer, fallbackLineBuffering, fallbackWriteThrough, getEncodingNodeValue_, lookupTextEncodingValue_, this.setEncoderNode_, this.setDecoderNode_, this.fixEncoderStateNode_, this.callMethodSeekable_, this.lookup_, isTrueNodeValue_, codePointLengthNodeValue_, codePointAtIndexNodeValue_, indexOfCodePointNodeValue_, equalNodeValue_, warnNodeValue_, this.raiseNode_);
            }
        }

        /**
         * Uncached form of the init node: it holds no cached data and builds nothing, so it can
         * run for any caller without setup.
         */
        @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.TextIOWrapperInitNode implements UnadoptableNode {

            /**
             * Calls init on each use with fresh uncached helper instances, so no state survives
             * between calls.
             */
            @Override
            public void execute(Frame frameValue, Node inliningTarget, PTextIO self, Object encoding, Object errors, TruffleString newline, Object buffer, boolean lineBuffering, boolean writeThrough) {
                // Keeps this path out of compiled code; it runs only in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Supplies the shared uncached instance for all fourteen helper parameters in the
                // order init declares them, including the call, attribute-lookup, warning and
                // raise helpers that the inlined path takes from its own fields.
                TextIOWrapperNodes.TextIOWrapperInitNode.init(((VirtualFrame) frameValue), inliningTarget, self, encoding, errors, newline, buffer, lineBuffering, writeThrough, CodecsTruffleModuleBuiltinsFactory.GetEncodingNodeGen.getUncached(), CodecsTruffleModuleBuiltinsFactory.LookupTextEncodingNodeGen.getUncached(), SetEncoderNodeGen.getUncached(), SetDecoderNodeGen.getUncached(), FixEncoderStateNodeGen.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyObjectLookupAttr.getUncached(), PyObjectIsTrueNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexUTF32Node.getUncached(), TruffleString.IndexOfCodePointNode.getUncached(), TruffleString.EqualNode.getUncached(), WarningsModuleBuiltins.WarnNode.getUncached(), PRaiseNode.getUncached());
            }
        }
    }
}
