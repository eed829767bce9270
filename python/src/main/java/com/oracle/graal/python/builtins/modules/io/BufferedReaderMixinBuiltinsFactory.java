/*
 * Registers the factories for the buffered-reader builtins and supplies two inlinable nodes, for
 * RawReadNode and FillBufferNode. Their per-site state lives in fields of the node they are
 * inlined into, not in the nodes themselves. The raw-read node packs its own one-bit cache flag
 * and the state of four inlined helpers into one 18-bit state field plus eleven reference fields.
 * On first use it creates and adopts a ToBytesNode, then forwards every call to the static
 * bufferedreaderRawRead routine. The fill-buffer node keeps no state: it lends its whole state
 * field and all eleven references to an inlined raw-read node and passes that node to
 * bufferedreaderFillBuffer.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the builtin factory list with the inlined helper node implementations that the reader
 * builtins rely on.
 */
@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Resolved once when the class initializes, so a single static library factory instance is
     * shared rather than resolved per use.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns an immutable list of the eight builtin factories; List.of rejects null elements, so
     * the call throws NullPointerException if any getInstance returns null.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                ReadableNodeFactory.getInstance(),
                ReadNodeFactory.getInstance(),
                Read1NodeFactory.getInstance(),
                ReadIntoNodeFactory.getInstance(),
                ReadInto1NodeFactory.getInstance(),
                ReadlineNodeFactory.getInstance(),
                PeekNodeFactory.getInstance(),
                NextNodeFactory.getInstance());
    }

    /**
     * Offers only an inline entry point, so every use of RawReadNode built here must supply an
     * inline target from its owning node.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.RawReadNode.class)
    static final class RawReadNodeGen {

        /**
         * The owning node must provide an 18-bit state field followed by eleven reference fields
         * in this order: index 1 for the ToBytesNode, indices 2 to 10 for the nine references of
         * the inlined method-call node, and index 11 for the size-conversion node; reordering them
         * shifts every index the constructor reads.
         */
        @NeverDefault
        public static BufferedReaderMixinBuiltins.RawReadNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 18, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = BytesNodes.ToBytesNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Each call builds a new accessor object, but the cached values live in the target's
            // fields, so accessors over the same target share one cache.
            return new Inlined(target);
        }

        /**
         * Cannot be replaced or adopted: it is a view whose execute methods receive the owning
         * node explicitly as inliningTarget, and every read and write goes through that node's
         * fields.
         */
        @GeneratedBy(BufferedReaderMixinBuiltins.RawReadNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedReaderMixinBuiltins.RawReadNode implements UnadoptableNode {

            /**
             * Bit 0 marks the ToBytesNode cache as filled; bits 1 to 17 are lent to the inlined
             * helpers as sub-ranges set up in the constructor.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Holds the ToBytesNode created on first execution; null means the slow path must run.
             */
            private final InlineSupport.ReferenceField<BytesNodes.ToBytesNode> toBytes_;
            /**
             * Fields 1 through 9 are handed unchanged to the inlined call-method node, which
             * stores its own cached children in them.
             */
            private final InlineSupport.ReferenceField<Node> callMethodReadInto__field1_;
            private final InlineSupport.ReferenceField<Node> callMethodReadInto__field2_;
            private final InlineSupport.ReferenceField<Node> callMethodReadInto__field3_;
            private final InlineSupport.ReferenceField<Node> callMethodReadInto__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethodReadInto__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethodReadInto__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethodReadInto__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethodReadInto__field8_;
            private final InlineSupport.ReferenceField<Node> callMethodReadInto__field9_;
            /**
             * Single reference slot used by the inlined size-conversion node.
             */
            private final InlineSupport.ReferenceField<Node> asSizeNode__field1_;
            /**
             * These helpers are inlined views bound in the constructor to a slice of state_0_ and,
             * where they need them, to the reference fields above; none keeps state in itself.
             */
            private final PyObjectCallMethodObjArgs callMethodReadInto_;
            private final PyNumberAsSizeNode asSizeNode_;
            /**
             * Two state bits record which outcomes of the osError condition have been seen,
             * serving as a branch profile.
             */
            private final InlinedConditionProfile osError_;
            /**
             * Occupies state bit 17, the last of the 18 bits requested in inline.
             */
            private final PRaiseNode lazyRaiseNode_;

            /**
             * Binds each field by index from the target; the assertion requires the target's class
             * to be RawReadNode or one of its supertypes.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedReaderMixinBuiltins.RawReadNode.class);
                // Claims all 18 bits starting at bit 0 of the owner's state.
                state_0_ = target.getState(0, 18);
                toBytes_ = target.getReference(1, BytesNodes.ToBytesNode.class);
                callMethodReadInto__field1_ = target.getReference(2, Node.class);
                callMethodReadInto__field2_ = target.getReference(3, Node.class);
                callMethodReadInto__field3_ = target.getReference(4, Node.class);
                callMethodReadInto__field4_ = target.getReference(5, Node.class);
                callMethodReadInto__field5_ = target.getReference(6, CallUnaryMethodNode.class);
                callMethodReadInto__field6_ = target.getReference(7, CallBinaryMethodNode.class);
                callMethodReadInto__field7_ = target.getReference(8, CallTernaryMethodNode.class);
                callMethodReadInto__field8_ = target.getReference(9, CallQuaternaryMethodNode.class);
                callMethodReadInto__field9_ = target.getReference(10, Node.class);
                asSizeNode__field1_ = target.getReference(11, Node.class);
                // subUpdater(1, 9) gives the call-method node bits 1 to 9, keeping bit 0 for this
                // node's toBytes flag; its nine references are passed in the same order as in the
                // inline signature.
                callMethodReadInto_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, state_0_.subUpdater(1, 9), callMethodReadInto__field1_, callMethodReadInto__field2_, callMethodReadInto__field3_, callMethodReadInto__field4_, callMethodReadInto__field5_, callMethodReadInto__field6_, callMethodReadInto__field7_, callMethodReadInto__field8_, callMethodReadInto__field9_));
                // Bits 10 to 14, five bits, go to the size conversion.
                asSizeNode_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, state_0_.subUpdater(10, 5), asSizeNode__field1_));
                // Bits 15 and 16 hold the condition profile.
                osError_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(15, 2)));
                // Bit 17 completes the layout: 1 + 9 + 5 + 2 + 1 = 18, matching the bits requested
                // in inline.
                lazyRaiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(17, 1)));
            }

            /**
             * Uses the cached ToBytesNode when present; any other state falls through to
             * specialization.
             */
            @Override
            public byte[] execute(VirtualFrame frameValue, Node inliningTarget, PBuffered bufferedObj, int size) {
                // Reads the owner's state once, so the flag test below works on one consistent
                // value for this call.
                int state_0 = state_0_.get(inliningTarget);
                // The cached node is used only if both the flag bit is set and the reference is
                // non-null.
                if ((state_0 & 0b1) != 0 /* is-active toBytes */) {
                    BytesNodes.ToBytesNode toBytesNodeCached__ = toBytes_.get(inliningTarget);
                    if (toBytesNodeCached__ != null) {
                        // The language is fetched from the owning node on each call rather than
                        // kept in a field.
                        PythonLanguage language__ = PythonLanguage.get(inliningTarget);
                        // Debug-only check that every field accessor belongs to inliningTarget;
                        // state_0_ is listed four times because this node and three state-only
                        // helpers keep bits in it.
                        assert InlineSupport.validate(inliningTarget, state_0_, callMethodReadInto__field1_, callMethodReadInto__field2_, callMethodReadInto__field3_, callMethodReadInto__field4_, callMethodReadInto__field5_, callMethodReadInto__field6_, callMethodReadInto__field7_, callMethodReadInto__field8_, callMethodReadInto__field9_, state_0_, asSizeNode__field1_, state_0_, state_0_);
                        return BufferedReaderMixinBuiltins.RawReadNode.bufferedreaderRawRead(frameValue, inliningTarget, bufferedObj, size, language__, toBytesNodeCached__, callMethodReadInto_, asSizeNode_, osError_, lazyRaiseNode_);
                    }
                }
                // Any miss, on first execution or otherwise, leaves compiled code and invalidates
                // it so it can be recompiled once the cache is filled.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, bufferedObj, size);
            }

            /**
             * Runs in the interpreter after the transfer; it does not recheck the state and always
             * creates a new ToBytesNode.
             */
            private byte[] executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PBuffered bufferedObj, int size) {
                int state_0 = state_0_.get(inliningTarget);
                PythonLanguage language__ = null;
                language__ = PythonLanguage.get(inliningTarget);
                // insert adopts the new node as a child of inliningTarget, because this inlined
                // view cannot act as a parent itself.
                BytesNodes.ToBytesNode toBytesNodeCached__ = inliningTarget.insert(BytesNodes.ToBytesNode.create());
                // Keeps the cache rule that null means not yet created; a null from create would
                // otherwise send every later call down the slow path.
                Objects.requireNonNull(toBytesNodeCached__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the node's construction writes visible before the reference is published,
                // so a thread that reads the field sees a fully built node.
                VarHandle.storeStoreFence();
                // The reference is written before the flag bit, so a reader that sees bit 0 set
                // finds the node; execute still checks for null.
                toBytes_.set(inliningTarget, toBytesNodeCached__);
                // Only bit 0 is ORed in, keeping bits the helpers have already set; for example,
                // state 0b110 becomes 0b111.
                state_0 = state_0 | 0b1 /* add-active toBytes */;
                // Writes back the word read at the start of this method; no helper runs in
                // between, so no helper bits are lost.
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, callMethodReadInto__field1_, callMethodReadInto__field2_, callMethodReadInto__field3_, callMethodReadInto__field4_, callMethodReadInto__field5_, callMethodReadInto__field6_, callMethodReadInto__field7_, callMethodReadInto__field8_, callMethodReadInto__field9_, state_0_, asSizeNode__field1_, state_0_, state_0_);
                // The first call is answered here with the same arguments the fast path passes.
                return BufferedReaderMixinBuiltins.RawReadNode.bufferedreaderRawRead(frameValue, inliningTarget, bufferedObj, size, language__, toBytesNodeCached__, callMethodReadInto_, asSizeNode_, osError_, lazyRaiseNode_);
            }

        }
    }

    /**
     * Provides the inlined FillBufferNode, which reuses the raw-read node's field layout
     * unchanged.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.FillBufferNode.class)
    static final class FillBufferNodeGen {

        /**
         * Requests the same 18-bit state and eleven references as RawReadNodeGen.inline, because
         * all of them are forwarded to the nested raw-read node.
         */
        @NeverDefault
        public static BufferedReaderMixinBuiltins.FillBufferNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 18, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = BytesNodes.ToBytesNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Returns a new view over the target's fields; no cache is filled until the nested
            // raw-read node first runs.
            return new Inlined(target);
        }

        /**
         * Keeps no cache of its own; its only job is to route calls through the nested raw-read
         * view.
         */
        @GeneratedBy(BufferedReaderMixinBuiltins.FillBufferNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedReaderMixinBuiltins.FillBufferNode implements UnadoptableNode {

            /**
             * Shared in full with the nested raw-read node; this node sets no bits itself.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Numbered by position in the nested node: field1 is the raw-read node's ToBytesNode
             * slot and field2 to field11 are its remaining ten references.
             */
            private final InlineSupport.ReferenceField<BytesNodes.ToBytesNode> rawReadNode__field1_;
            private final InlineSupport.ReferenceField<Node> rawReadNode__field2_;
            private final InlineSupport.ReferenceField<Node> rawReadNode__field3_;
            private final InlineSupport.ReferenceField<Node> rawReadNode__field4_;
            private final InlineSupport.ReferenceField<Node> rawReadNode__field5_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> rawReadNode__field6_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> rawReadNode__field7_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> rawReadNode__field8_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> rawReadNode__field9_;
            private final InlineSupport.ReferenceField<Node> rawReadNode__field10_;
            private final InlineSupport.ReferenceField<Node> rawReadNode__field11_;
            /**
             * Bound once in the constructor and reused by every execute call.
             */
            private final BufferedReaderMixinBuiltins.RawReadNode rawReadNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedReaderMixinBuiltins.FillBufferNode.class);
                // Takes the same 18 bits at offset 0 that the nested node needs.
                state_0_ = target.getState(0, 18);
                rawReadNode__field1_ = target.getReference(1, BytesNodes.ToBytesNode.class);
                rawReadNode__field2_ = target.getReference(2, Node.class);
                rawReadNode__field3_ = target.getReference(3, Node.class);
                rawReadNode__field4_ = target.getReference(4, Node.class);
                rawReadNode__field5_ = target.getReference(5, Node.class);
                rawReadNode__field6_ = target.getReference(6, CallUnaryMethodNode.class);
                rawReadNode__field7_ = target.getReference(7, CallBinaryMethodNode.class);
                rawReadNode__field8_ = target.getReference(8, CallTernaryMethodNode.class);
                rawReadNode__field9_ = target.getReference(9, CallQuaternaryMethodNode.class);
                rawReadNode__field10_ = target.getReference(10, Node.class);
                rawReadNode__field11_ = target.getReference(11, Node.class);
                // subUpdater(0, 18) passes the whole state range without offset, so bit 0 here is
                // the raw-read node's toBytes flag and bits 1 to 17 belong to its helpers.
                rawReadNode_ = RawReadNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.RawReadNode.class, state_0_.subUpdater(0, 18), rawReadNode__field1_, rawReadNode__field2_, rawReadNode__field3_, rawReadNode__field4_, rawReadNode__field5_, rawReadNode__field6_, rawReadNode__field7_, rawReadNode__field8_, rawReadNode__field9_, rawReadNode__field10_, rawReadNode__field11_));
            }

            @Override
            public int execute(VirtualFrame frameValue, Node inliningTarget, PBuffered bufferedObj) {
                // Checked on each execute in runs with assertions on, since this node has no
                // specialization step of its own.
                assert InlineSupport.validate(inliningTarget, state_0_, rawReadNode__field1_, rawReadNode__field2_, rawReadNode__field3_, rawReadNode__field4_, rawReadNode__field5_, rawReadNode__field6_, rawReadNode__field7_, rawReadNode__field8_, rawReadNode__field9_, rawReadNode__field10_, rawReadNode__field11_);
                // Delegates entirely; the int comes from bufferedreaderFillBuffer, and any caching
                // in the raw-read node happens only if that routine executes rawReadNode_.
                return BufferedReaderMixinBuiltins.FillBufferNode.bufferedreaderFillBuffer(frameValue, inliningTarget, bufferedObj, rawReadNode_);
            }

        }
    }
}
