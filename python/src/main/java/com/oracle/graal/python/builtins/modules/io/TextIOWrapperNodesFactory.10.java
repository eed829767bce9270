/*
 * Builds TextIOWrapperInitNode instances, either as one shared uncached node or as an inlined node
 * whose state and child nodes live in fields owned by a parent node. The inline path takes an
 * InlineTarget, binds two bit-packed state fields and fifty reference fields by position, and then
 * splits them among inlined sub-nodes for encoder setup, decoder setup, encoder-state fixing, a
 * method call, an attribute lookup and error raising. The sub-nodes share the two state words, and
 * each owns its own bit range. The field positions and bit offsets must therefore stay in step
 * with the field list declared on inline.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Holds the factory for the init node of TextIOWrapperNodes. The class is final and has only a
 * static nested factory, so it is used only through that factory's static methods.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Gives two ways to get the init node. getUncached returns one shared instance for callers
     * that keep no specialization state. inline returns a node that reads and writes its state
     * through the caller's fields.
     */
    @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
    public static final class TextIOWrapperInitNodeGen {
        /**
         * Created once when the class loads and shared by every getUncached caller, so it must not
         * keep per-call state.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Always returns the same UNCACHED object. The NeverDefault mark tells the DSL that the
         * result is never null, so a caller that caches it needs no null check.
         */
        @NeverDefault
        public static TextIOWrapperNodes.TextIOWrapperInitNode getUncached() {
            return UNCACHED;
        }

        /**
         * The annotation lists every field the parent must reserve, in order: first two state
         * fields of 28 and 26 bits, then fifty reference fields. The constructor below reads them
         * by index in exactly this order. Adding, removing or reordering an entry here without
         * changing the matching getState or getReference index would bind a field to the wrong
         * type or the wrong bits.
         */
        @NeverDefault
        public static TextIOWrapperNodes.TextIOWrapperInitNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 28, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(bits = 26, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = CodecsTruffleModuleBuiltins.GetEncodingNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CodecsTruffleModuleBuiltins.LookupTextEncoding.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PyObjectIsTrueNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PyObjectIsTrueNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = ReadAttributeFromObjectNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CodePointAtIndexUTF32Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PyObjectIsTrueNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CodePointAtIndexUTF32Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.IndexOfCodePointNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.EqualNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = WarningsModuleBuiltins.WarnNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Each call makes a new Inlined wrapper around the given target. The wrapper keeps no
            // state of its own beyond the field handles, so all mutable state stays in the
            // parent's fields.
            return new Inlined(target);
        }

        /**
         * Implements the init node for the inline case. DenyReplace stops the node from being
         * swapped out in the tree. UnadoptableNode keeps it from being adopted as a child, which
         * fits because it reaches its data only through the parent's fields.
         */
        @GeneratedBy(TextIOWrapperNodes.TextIOWrapperInitNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.TextIOWrapperInitNode implements UnadoptableNode {

            /**
             * State word 0, with 28 bits in use. Bit 0 is not handed to any sub-node below. Bits
             * 1–12 go to the encoder setter, 13–24 to the decoder setter, 25–26 to the
             * encoder-state fixer and 27 to the raise node. 1+12+12+2+1 adds up to 28.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * State word 1, with 26 bits in use. Bits 0–8 go to the method-call sub-node and bits
             * 9–25 to the attribute lookup. The two ranges sum to 26, so no bit is left free for a
             * new sub-node without widening this field in the inline annotation.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * Reference slot 2. It is bound directly on the target rather than handed to an
             * inlined sub-node.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.GetEncodingNode> getEncodingNode_;
            /**
             * Reference slot 3. Like slot 2, it is held directly and is not split out to a
             * sub-node.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.LookupTextEncoding> lookupTextEncoding_;
            /**
             * Slots 4 through 14 are the eleven reference fields of the encoder setter, named
             * field1 to field11. Their types and order follow that sub-node's own required-field
             * list, which starts with a codec node and then a truth-test node.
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
             * Slots 15 through 25 are the eleven references of the decoder setter. The type order
             * differs from the encoder setter's: here the truth-test node comes last, at slot 25.
             * Each list must match its own sub-node and cannot be copied from the other.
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
             * Slot 26 is the only reference field of the encoder-state fixer. It is paired with a
             * 2-bit state range.
             */
            private final InlineSupport.ReferenceField<Node> fixEncoderStateNode__field1_;
            /**
             * Slots 27 through 35 are the nine references of the method-call sub-node. The four
             * call nodes for one to four arguments sit at slots 31–34.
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
             * Slots 36 through 45 are the ten references of the attribute-lookup sub-node. It has
             * the widest state range in word 1, 17 bits.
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
             * Slots 46 to 51 hold six more nodes that are bound directly on the target: a truth
             * test, three code-point string nodes, a string equality node and a warning node.
             * Together with slots 2 and 3, that makes eight references not passed to any sub-node.
             */
            private final InlineSupport.ReferenceField<PyObjectIsTrueNode> isTrueNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexUTF32Node> codePointAtIndexNode_;
            private final InlineSupport.ReferenceField<TruffleString.IndexOfCodePointNode> indexOfCodePointNode_;
            private final InlineSupport.ReferenceField<TruffleString.EqualNode> equalNode_;
            private final InlineSupport.ReferenceField<WarningsModuleBuiltins.WarnNode> warnNode_;
            /**
             * These six fields are the inlined sub-nodes themselves. They are built once in the
             * constructor, and each is a view over a part of the fields above.
             */
            private final TextIOWrapperNodes.SetEncoderNode setEncoderNode_;
            private final TextIOWrapperNodes.SetDecoderNode setDecoderNode_;
            private final TextIOWrapperNodes.FixEncoderStateNode fixEncoderStateNode_;
            /**
             * The inline variant of the call-method-with-object-arguments node. Its state lives in
             * bits 0–8 of state word 1.
             */
            private final PyObjectCallMethodObjArgs callMethodSeekable_;
            /**
             * The inline variant of the attribute lookup. Its state lives in bits 9–25 of state
             * word 1.
             */
            private final PyObjectLookupAttr lookup_;
            /**
             * Takes only one state bit, bit 27 of word 0, and no reference fields, so it is the
             * cheapest sub-node to inline.
             */
            private final PRaiseNode raiseNode_;

            /**
             * The order matters here. Every field handle must exist before the sub-nodes are
             * built, because each sub-node target is assembled from handles fetched in the lines
             * above.
             */
            private Inlined(InlineSupport.InlineTarget target) {

                // Checks, when assertions are on, that the parent declared its fields for this
                // node type. If the target was made for another class, the indexed lookups that
                // follow would not line up.
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.TextIOWrapperInitNode.class);

                // Index 0 with 28 bits must match the first entry of the inline annotation.
                this.state_0_ = target.getState(0, 28);
                // Index 1 with 26 bits must match the second entry of the inline annotation.
                this.state_1_ = target.getState(1, 26);
                // From here on, each index and class must equal the position and type of the
                // matching entry in the annotation. If a type differs at some index, this lookup
                // would not match the declared field.
                this.getEncodingNode_ = target.getReference(2, CodecsTruffleModuleBuiltins.GetEncodingNode.class);
                this.lookupTextEncoding_ = target.getReference(3, CodecsTruffleModuleBuiltins.LookupTextEncoding.class);
                // Slots 4–14 are fetched in sequence so they can be passed to the encoder setter
                // in the same order.
                this.setEncoderNode__field1_ = target.getReference(4, CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class);
                this.setEncoderNode__field2_ = target.getReference(5, PyObjectIsTrueNode.class);
                this.setEncoderNode__field3_ = target.getReference(6, Node.class);
                this.setEncoderNode__field4_ = target.getReference(7, Node.class);
                this.setEncoderNode__field5_ = target.getReference(8, Node.class);
                this.setEncoderNode__field6_ = target.getReference(9, Node.class);
                this.setEncoderNode__field7_ = target.getReference(10, CallUnaryMethodNode.class);
                this.setEncoderNode__field8_ = target.getReference(11, CallBinaryMethodNode.class);
                this.setEncoderNode__field9_ = target.getReference(12, CallTernaryMethodNode.class);
                this.setEncoderNode__field10_ = target.getReference(13, CallQuaternaryMethodNode.class);
                this.setEncoderNode__field11_ = target.getReference(14, Node.class);
                // Slots 15–25 feed the decoder setter. Slot 25 is the truth-test node, which
                // matches field11 of that sub-node.
                this.setDecoderNode__field1_ = target.getReference(15, CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class);
                this.setDecoderNode__field2_ = target.getReference(16, Node.class);
                this.setDecoderNode__field3_ = target.getReference(17, Node.class);
                this.setDecoderNode__field4_ = target.getReference(18, Node.class);
                this.setDecoderNode__field5_ = target.getReference(19, Node.class);
                this.setDecoderNode__field6_ = target.getReference(20, CallUnaryMethodNode.class);
                this.setDecoderNode__field7_ = target.getReference(21, CallBinaryMethodNode.class);
                this.setDecoderNode__field8_ = target.getReference(22, CallTernaryMethodNode.class);
                this.setDecoderNode__field9_ = target.getReference(23, CallQuaternaryMethodNode.class);
                this.setDecoderNode__field10_ = target.getReference(24, Node.class);
                this.setDecoderNode__field11_ = target.getReference(25, PyObjectIsTrueNode.class);
                // Slot 26 is the single reference of the encoder-state fixer.
                this.fixEncoderStateNode__field1_ = target.getReference(26, Node.class);
                // Slots 27–35 feed the method-call sub-node.
                this.callMethodSeekable__field1_ = target.getReference(27, Node.class);
                this.callMethodSeekable__field2_ = target.getReference(28, Node.class);
                this.callMethodSeekable__field3_ = target.getReference(29, Node.class);
                this.callMethodSeekable__field4_ = target.getReference(30, Node.class);
                this.callMethodSeekable__field5_ = target.getReference(31, CallUnaryMethodNode.class);
                this.callMethodSeekable__field6_ = target.getReference(32, CallBinaryMethodNode.class);
                this.callMethodSeekable__field7_ = target.getReference(33, CallTernaryMethodNode.class);
                this.callMethodSeekable__field8_ = target.getReference(34, CallQuaternaryMethodNode.class);
                this.callMethodSeekable__field9_ = target.getReference(35, Node.class);
                // Slots 36–45 feed the attribute lookup.
                this.lookup__field1_ = target.getReference(36, ReadAttributeFromObjectNode.class);
                this.lookup__field2_ = target.getReference(37, TruffleString.CodePointLengthNode.class);
                this.lookup__field3_ = target.getReference(38, TruffleString.CodePointAtIndexUTF32Node.class);
                this.lookup__field4_ = target.getReference(39, Node.class);
                this.lookup__field5_ = target.getReference(40, Node.class);
                this.lookup__field6_ = target.getReference(41, Node.class);
                this.lookup__field7_ = target.getReference(42, Node.class);
                this.lookup__field8_ = target.getReference(43, Node.class);
                this.lookup__field9_ = target.getReference(44, Node.class);
                this.lookup__field10_ = target.getReference(45, GetRegisteredClassNode.class);
                // Slots 46–51 are kept as plain handles and are not grouped into any sub-node
                // target.
                this.isTrueNode_ = target.getReference(46, PyObjectIsTrueNode.class);
                this.codePointLengthNode_ = target.getReference(47, TruffleString.CodePointLengthNode.class);
                this.codePointAtIndexNode_ = target.getReference(48, TruffleString.CodePointAtIndexUTF32Node.class);
                this.indexOfCodePointNode_ = target.getReference(49, TruffleString.IndexOfCodePointNode.class);
                this.equalNode_ = target.getReference(50, TruffleString.EqualNode.class);
                this.warnNode_ = target.getReference(51, WarningsModuleBuiltins.WarnNode.class);
                // The encoder setter gets a 12-bit view of word 0 starting at bit 1, followed by
                // its eleven references. subUpdater turns the sub-node's local bit 0 into bit 1 of
                // the parent, so the first range does not overlap bit 0.
                this.setEncoderNode_ = SetEncoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetEncoderNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 12), setEncoderNode__field1_, setEncoderNode__field2_, setEncoderNode__field3_, setEncoderNode__field4_, setEncoderNode__field5_, setEncoderNode__field6_, setEncoderNode__field7_, setEncoderNode__field8_, setEncoderNode__field9_, setEncoderNode__field10_, setEncoderNode__field11_}));
                // The decoder setter starts at bit 13, which is 1 plus the encoder's 12 bits, so
                // the two 12-bit ranges sit next to each other without sharing a bit. Growing
                // either range means moving every offset that comes after it.
                this.setDecoderNode_ = SetDecoderNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.SetDecoderNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(13, 12), setDecoderNode__field1_, setDecoderNode__field2_, setDecoderNode__field3_, setDecoderNode__field4_, setDecoderNode__field5_, setDecoderNode__field6_, setDecoderNode__field7_, setDecoderNode__field8_, setDecoderNode__field9_, setDecoderNode__field10_, setDecoderNode__field11_}));
                // The encoder-state fixer takes bits 25–26 of word 0, right after the decoder
                // range, which ends at bit 24, and gets its one reference field.
                this.fixEncoderStateNode_ = FixEncoderStateNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.FixEncoderStateNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(25, 2), fixEncoderStateNode__field1_}));
                // The method-call sub-node takes bits 0–8 of word 1 and its nine references.
                this.callMethodSeekable_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{state_1_.subUpdater(0, 9), callMethodSeekable__field1_, callMethodSeekable__field2_, callMethodSeekable__field3_, callMethodSeekable__field4_, callMethodSeekable__field5_, callMethodSeekable__field6_, callMethodSeekable__field7_, callMethodSeekable__field8_, callMethodSeekable__field9_}));
                // The attribute lookup starts at bit 9, right after the method-call range, and
                // runs 17 bits to bit 25, the last bit of the 26 declared for word 1.
                this.lookup_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[]{state_1_.subUpdater(9, 17), lookup__field1_, lookup__field2_, lookup__field3_, lookup__field4_, lookup__field5_, lookup__field6_, lookup__field7_, lookup__field8_, lookup__field9_, lookup__field10_}));
                // The raise node gets only bit 27 of word 0, the last of the 28 declared bits, and
                // an empty reference list after the state view.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(27, 1)}));
            }

        }
    }
}
