/*
 * Generated Truffle node factories and node classes for the XML parser builtins: a list of
 * singleton factories, an inlinable parser-creation node, a constructor node, and two attribute
 * nodes that read when given no value and write otherwise. Each generated node keeps a
 * compilation-final state bitmask that records which specializations or cached children are
 * active. The fast execute path checks those bits and otherwise drops to the interpreter,
 * invalidates compiled code and runs executeAndSpecialize, which creates caches, sets bits and
 * delegates to static methods on the XMLParserBuiltins node classes. The constructor node shares
 * one static inlined creation node and keeps that node's state in its own fields, found by name
 * through method handles.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {
    /**
     * Builds the list from each factory's singleton, so repeated calls yield lists holding the
     * same factory instances; List.of over the raw array gives an immutable list in the order
     * written here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{NewNodeFactory.getInstance(), BufferTextNodeFactory.getInstance(),
                        NamespacePrefixesNodeFactory.getInstance(), OrderedAttributesNodeFactory.getInstance(),
                        SpecifiedAttributesNodeFactory.getInstance(), BufferSizeNodeFactory.getInstance(),
                        BufferUsedNodeFactory.getInstance(), CurrentByteIndexNodeFactory.getInstance(),
                        CurrentLineNumberNodeFactory.getInstance(), CurrentColumnNumberNodeFactory.getInstance(),
                        ErrorByteIndexNodeFactory.getInstance(), ErrorLineNumberNodeFactory.getInstance(),
                        ErrorColumnNumberNodeFactory.getInstance(), InternNodeFactory.getInstance(),
                        StartElementHandlerNodeFactory.getInstance(), EndElementHandlerNodeFactory.getInstance(),
                        ProcessingInstructionHandlerNodeFactory.getInstance(), CharacterDataHandlerNodeFactory.getInstance(),
                        UnparsedEntityDeclHandlerNodeFactory.getInstance(), NotationDeclHandlerNodeFactory.getInstance(),
                        StartNamespaceDeclHandlerNodeFactory.getInstance(), EndNamespaceDeclHandlerNodeFactory.getInstance(),
                        CommentHandlerNodeFactory.getInstance(), StartCdataSectionHandlerNodeFactory.getInstance(),
                        EndCdataSectionHandlerNodeFactory.getInstance(), DefaultHandlerNodeFactory.getInstance(),
                        DefaultHandlerExpandNodeFactory.getInstance(), NotStandaloneHandlerNodeFactory.getInstance(),
                        ExternalEntityRefHandlerNodeFactory.getInstance(), StartDoctypeDeclHandlerNodeFactory.getInstance(),
                        EndDoctypeDeclHandlerNodeFactory.getInstance(), EntityDeclHandlerNodeFactory.getInstance(),
                        XmlDeclHandlerNodeFactory.getInstance(), ElementDeclHandlerNodeFactory.getInstance(),
                        AttlistDeclHandlerNodeFactory.getInstance(), SkippedEntityHandlerNodeFactory.getInstance(),
                        ParseNodeFactory.getInstance(), ParseFileNodeFactory.getInstance(),
                        SetParamEntityParsingNodeFactory.getInstance(), UseForeignDTDNodeFactory.getInstance(),
                        GetReparseDeferralEnabledNodeFactory.getInstance(), SetReparseDeferralEnabledNodeFactory.getInstance(),
                        SetExpansionProtectionActivationThresholdNodeFactory.getInstance(),
                        SetExpansionProtectionMaximumAmplificationNodeFactory.getInstance(), SetBaseNodeFactory.getInstance(),
                        GetBaseNodeFactory.getInstance(), ExternalEntityParserCreateNodeFactory.getInstance()});
    }

    /**
     * Holds only the inline entry point, so a CreateParserNode built here exists only inside a
     * host node's fields and never as a standalone child.
     */
    @GeneratedBy(XMLParserBuiltins.CreateParserNode.class)
    static final class CreateParserNodeGen {

        /**
         * The host must supply thirteen state bits and five reference fields in exactly this
         * order, because Inlined reads them by position: reference 1 for the unicode check,
         * references 2 to 4 for the string cast, and reference 5 for the cached code point length
         * node. NewNodeGen passes its fields in this same order.
         */
        @NeverDefault
        public static XMLParserBuiltins.CreateParserNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 13, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(XMLParserBuiltins.CreateParserNode.class)
        @DenyReplace
        private static final class Inlined extends XMLParserBuiltins.CreateParserNode implements UnadoptableNode {

            /**
             * Thirteen host bits, split as bit 0 for the cached code point length node, bits 1 to
             * 4 for the unicode check, bits 5 to 11 for the string cast and bit 12 for the raise
             * node; 1 + 4 + 7 + 1 = 13, the width requested in inline.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> unicodeCheckNode__field1_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToTruffleStringNode__field1_;
            private final InlineSupport.ReferenceField<Node> castToTruffleStringNode__field2_;
            private final InlineSupport.ReferenceField<Node> castToTruffleStringNode__field3_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
            private final PyUnicodeCheckNode unicodeCheckNode_;
            private final CastToTruffleStringNode castToTruffleStringNode_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(XMLParserBuiltins.CreateParserNode.class);
                // Index 0 names the state field, so the reference fields are numbered from 1.
                this.state_0_ = target.getState(0, 13);
                this.unicodeCheckNode__field1_ = target.getReference(1, Node.class);
                this.castToTruffleStringNode__field1_ = target.getReference(2, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.castToTruffleStringNode__field2_ = target.getReference(3, Node.class);
                this.castToTruffleStringNode__field3_ = target.getReference(4, Node.class);
                this.codePointLengthNode_ = target.getReference(5, TruffleString.CodePointLengthNode.class);
                // subUpdater(1, 4) gives the nested node a four-bit window starting at bit 1, so
                // its own bit 0 is bit 1 of this state; the windows must not overlap or the nodes
                // would overwrite each other's bits.
                this.unicodeCheckNode_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 4), unicodeCheckNode__field1_}));
                // The cast node gets bits 5 through 11 and the three reference fields that follow
                // the unicode check's one.
                this.castToTruffleStringNode_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(5, 7), castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_}));
                // The raise node needs a single state bit, bit 12, and no reference fields.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(12, 1)}));
            }

            @Override
            Object execute(Node inliningTarget, Object method, Object ns, Object args) {
                // State is read from the host on every call, so this one shared object behaves
                // correctly for hosts in different states.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active codePointLengthNode__ */) {
                    TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) this.codePointLengthNode_.get(inliningTarget);
                    // The fast path needs both the bit and a non-null node; if either is missing,
                    // control goes to the slow path rather than passing null to doIt.
                    if (codePointLengthNode__ != null) {
                        // The assertion checks that the given fields belong to inliningTarget; it
                        // runs only with assertions enabled.
                        assert InlineSupport.validate(inliningTarget, state_0_, unicodeCheckNode__field1_, state_0_, castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_, state_0_);
                        return XMLParserBuiltins.CreateParserNode.doIt(inliningTarget, method, ns, args, unicodeCheckNode_, castToTruffleStringNode_, codePointLengthNode__, raiseNode_);
                    }
                }
                // The host's state field is compilation-final, so compiled code must be
                // invalidated before the slow path changes it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, method, ns, args);
            }

            private Object executeAndSpecialize(Node inliningTarget, Object method, Object ns, Object args) {
                int state_0 = state_0_.get(inliningTarget);
                // A new code point length node is adopted as a child of the host through insert,
                // not of this shared object, so each host owns its own cached node.
                TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) inliningTarget.insert((TruffleString.CodePointLengthNode.create()));
                // A null cache is not allowed, because execute treats a null field as not yet
                // cached and would keep respecializing.
                Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the node's construction visible before its reference is stored,
                // so a thread that reads the reference sees a complete node.
                VarHandle.storeStoreFence();
                this.codePointLengthNode_.set(inliningTarget, codePointLengthNode__);
                // The bit is set only after the field is stored, so a reader that sees the bit
                // already finds the node in place.
                state_0 = state_0 | 0b1 /* add-active codePointLengthNode__ */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, unicodeCheckNode__field1_, state_0_, castToTruffleStringNode__field1_, castToTruffleStringNode__field2_, castToTruffleStringNode__field3_, state_0_);
                return XMLParserBuiltins.CreateParserNode.doIt(inliningTarget, method, ns, args, unicodeCheckNode_, castToTruffleStringNode_, codePointLengthNode__, raiseNode_);
            }

        }
    }

    /**
     * Factory singleton for the constructor node; it takes no construction arguments and always
     * builds a NewNodeGen.
     */
    @GeneratedBy(XMLParserBuiltins.NewNode.class)
    static final class NewNodeFactory implements NodeFactory<XMLParserBuiltins.NewNode> {

        @Override
        public XMLParserBuiltins.NewNode createNode(Object... arguments) {
            // Only the empty argument list is accepted, as getNodeSignatures declares; a call such
            // as createNode(x) raises IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<XMLParserBuiltins.NewNode> getNodeClass() {
            return XMLParserBuiltins.NewNode.class;
        }

        @NeverDefault
        public static XMLParserBuiltins.NewNode create() {
            return new NewNodeGen();
        }

        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        static NodeFactory<XMLParserBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry per execute argument after the frame: object, args and ns.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, the only shape createNode accepts.
            return List.of(List.of());
        }

        @GeneratedBy(XMLParserBuiltins.NewNode.class)
        static final class NewNodeGen extends XMLParserBuiltins.NewNode {

            /**
             * Resolved by field name through a method handle lookup, so this name and the
             * createParserNode__ names below must match the declared fields exactly.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static inlined node serves every NewNodeGen; all thirteen state bits (offset 0,
             * width 13) and the five reference fields live on each instance, listed in the order
             * CreateParserNodeGen.inline requires.
             */
            private static final XMLParserBuiltins.CreateParserNode INLINED_CREATE_PARSER_NODE_ = CreateParserNodeGen.inline(InlineSupport.InlineTarget.create(XMLParserBuiltins.CreateParserNode.class, new InlineSupport.InlinableField[]{STATE_0_NewNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field2_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field5_", TruffleString.CodePointLengthNode.class)}));

            /**
             * Per-instance bits written only by the inlined creation node; it is
             * compilation-final, and that node invalidates compiled code before changing it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Filled in by the inlined creation node through the reference updaters; marked as
             * children so the nodes stored here belong to this node's tree.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node createParserNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node createParserNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node createParserNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node createParserNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode createParserNode__field5_;

            private NewNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object objectArg, Object argsArg, Object nsArg) {
                Node inliningTarget__ = this;
                return XMLParserBuiltins.NewNode.doIt(objectArg, argsArg, nsArg, inliningTarget__, INLINED_CREATE_PARSER_NODE_);
            }
        }
    }

    /**
     * Factory singleton for the buffer-text attribute node, which takes no construction arguments
     * and builds a BufferTextNodeGen.
     */
    @GeneratedBy(XMLParserBuiltins.BufferTextNode.class)
    static final class BufferTextNodeFactory implements NodeFactory<XMLParserBuiltins.BufferTextNode> {

        @Override
        public XMLParserBuiltins.BufferTextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<XMLParserBuiltins.BufferTextNode> getNodeClass() {
            return XMLParserBuiltins.BufferTextNode.class;
        }

        @NeverDefault
        public static XMLParserBuiltins.BufferTextNode create() {
            return new BufferTextNodeGen();
        }

        private static final BufferTextNodeFactory BUFFER_TEXT_NODE_FACTORY_INSTANCE = new BufferTextNodeFactory();

        private BufferTextNodeFactory() {
        }

        static NodeFactory<XMLParserBuiltins.BufferTextNode> getInstance() {
            return BUFFER_TEXT_NODE_FACTORY_INSTANCE;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two children, matching execute's self and value arguments.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @GeneratedBy(XMLParserBuiltins.BufferTextNode.class)
        static final class BufferTextNodeGen extends XMLParserBuiltins.BufferTextNode {

            /**
             * Bit 0 marks get as active and bit 1 marks set; zero means nothing is specialized
             * yet, so the first call always goes through executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until set first specializes; execute checks for null before using it.
             */
            @Node.Child private PyObjectIsTrueNode set_isTrueNode_;

            private BufferTextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfArg, Object valueArg) {
                int state_0 = this.state_0_;
                // A zero state skips every guard and goes straight to specialization.
                if (state_0 != 0 /* is-active */) {
                    if (selfArg instanceof PXMLParser) {
                        PXMLParser selfArg_cast0 = (PXMLParser) selfArg;
                        // A read arrives as the no-value PNone; any PNone that fails isNoValue is
                        // not a read and falls through to the set check.
                        if ((state_0 & 0b1) != 0 /* is-active get(PXMLParser, PNone) */ && (valueArg instanceof PNone)) {
                            PNone valueArg_cast1 = (PNone) valueArg;
                            if (PGuards.isNoValue(valueArg_cast1)) {
                                return XMLParserBuiltins.BufferTextNode.get(selfArg_cast0, valueArg_cast1);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PXMLParser, Object, PyObjectIsTrueNode) */) {
                            PyObjectIsTrueNode set_isTrueNode__ = this.set_isTrueNode_;
                            // The no-value guard keeps a read from reaching set even when both
                            // bits are active.
                            if (set_isTrueNode__ != null && !(PGuards.isNoValue(valueArg))) {
                                return XMLParserBuiltins.BufferTextNode.set(frameValue, selfArg_cast0, valueArg, set_isTrueNode__);
                            }
                        }
                    }
                }
                // Reached on the first call, when self is not a PXMLParser, or when the matching
                // case's bit is not yet set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArg, valueArg);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArg, Object valueArg) {
                int state_0 = this.state_0_;
                if (selfArg instanceof PXMLParser) {
                    PXMLParser selfArg_cast0 = (PXMLParser) selfArg;
                    if ((valueArg instanceof PNone)) {
                        PNone valueArg_cast1 = (PNone) valueArg;
                        if (PGuards.isNoValue(valueArg_cast1)) {
                            // get needs no cached node, so only its bit is added.
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PXMLParser, PNone) */;
                            return XMLParserBuiltins.BufferTextNode.get(selfArg_cast0, valueArg_cast1);
                        }
                    }
                    // Any value other than the no-value marker, for example an int 0 or a PNone
                    // failing isNoValue, specializes set, which receives the cached truthiness
                    // node along with the value.
                    if (!(PGuards.isNoValue(valueArg))) {
                        PyObjectIsTrueNode set_isTrueNode__ = (PyObjectIsTrueNode) insert((PyObjectIsTrueNode.create()));
                        Objects.requireNonNull(set_isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the new node fully visible before its reference is
                        // published in the field.
                        VarHandle.storeStoreFence();
                        this.set_isTrueNode_ = set_isTrueNode__;
                        // Bits are only added and never cleared, so after a read and a write both
                        // specializations stay active.
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PXMLParser, Object, PyObjectIsTrueNode) */;
                        return XMLParserBuiltins.BufferTextNode.set(frameValue, selfArg_cast0, valueArg, set_isTrueNode__);
                    }
                }
                // Thrown when no specialization accepts the arguments, for instance when self is
                // not a PXMLParser.
                throw new UnsupportedSpecializationException(this, null, selfArg, valueArg);
            }
        }
    }

    /**
     * Factory singleton for the namespace-prefixes attribute node, with the same no-argument
     * create rule and the same read-or-write split as the buffer-text factory.
     */
    @GeneratedBy(XMLParserBuiltins.NamespacePrefixesNode.class)
    static final class NamespacePrefixesNodeFactory implements NodeFactory<XMLParserBuiltins.NamespacePrefixesNode> {

        @Override
        public XMLParserBuiltins.NamespacePrefixesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<XMLParserBuiltins.NamespacePrefixesNode> getNodeClass() {
            return XMLParserBuiltins.NamespacePrefixesNode.class;
        }

        @NeverDefault
        public static XMLParserBuiltins.NamespacePrefixesNode create() {
            return new NamespacePrefixesNodeGen();
        }

        private static final NamespacePrefixesNodeFactory NAMESPACE_PREFIXES_NODE_FACTORY_INSTANCE = new NamespacePrefixesNodeFactory();

        private NamespacePrefixesNodeFactory() {
        }

        static NodeFactory<XMLParserBuiltins.NamespacePrefixesNode> getInstance() {
            return NAMESPACE_PREFIXES_NODE_FACTORY_INSTANCE;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @GeneratedBy(XMLParserBuiltins.NamespacePrefixesNode.class)
        static final class NamespacePrefixesNodeGen extends XMLParserBuiltins.NamespacePrefixesNode {

            /**
             * Bit 0 marks get as active and bit 1 marks set; both start clear.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private PyObjectIsTrueNode set_isTrueNode_;

            private NamespacePrefixesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfArg, Object valueArg) {
                int state_0 = this.state_0_;
                // Without any active bit, the guards are skipped and the call specializes.
                if (state_0 != 0 /* is-active */) {
                    if (selfArg instanceof PXMLParser) {
                        PXMLParser selfArg_cast0 = (PXMLParser) selfArg;
                        if ((state_0 & 0b1) != 0 /* is-active get(PXMLParser, PNone) */ && (valueArg instanceof PNone)) {
                            PNone valueArg_cast1 = (PNone) valueArg;
                            if (PGuards.isNoValue(valueArg_cast1)) {
                                // A no-value argument means a read, which needs no cached node.
                                return XMLParserBuiltins.NamespacePrefixesNode.get(selfArg_cast0, valueArg_cast1);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PXMLParser, Object, PyObjectIsTrueNode) */) {
                            PyObjectIsTrueNode set_isTrueNode__ = this.set_isTrueNode_;
                            // The cached node is read into a local once, so the null check and the
                            // call use the same reference.
                            if (set_isTrueNode__ != null && !(PGuards.isNoValue(valueArg))) {
                                return XMLParserBuiltins.NamespacePrefixesNode.set(frameValue, selfArg_cast0, valueArg, set_isTrueNode__);
                            }
                        }
                    }
                }
                // Invalidation must come first because the slow path may change the
                // compilation-final state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArg, valueArg);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfArg, Object valueArg) {
                int state_0 = this.state_0_;
                if (selfArg instanceof PXMLParser) {
                    PXMLParser selfArg_cast0 = (PXMLParser) selfArg;
                    if ((valueArg instanceof PNone)) {
                        PNone valueArg_cast1 = (PNone) valueArg;
                        if (PGuards.isNoValue(valueArg_cast1)) {
                            // Only the get bit is added; an existing set bit stays in place.
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PXMLParser, PNone) */;
                            return XMLParserBuiltins.NamespacePrefixesNode.get(selfArg_cast0, valueArg_cast1);
                        }
                    }
                    if (!(PGuards.isNoValue(valueArg))) {
                        // insert adopts the new truthiness node as a child of this node before it
                        // is stored in the field.
                        PyObjectIsTrueNode set_isTrueNode__ = (PyObjectIsTrueNode) insert((PyObjectIsTrueNode.create()));
                        Objects.requireNonNull(set_isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.set_isTrueNode_ = set_isTrueNode__;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PXMLParser, Object, PyObjectIsTrueNode) */;
                        return XMLParserBuiltins.NamespacePrefixesNode.set(frameValue, selfArg_cast0, valueArg, set_isTrueNode__);
                    }
                }
                // Reached only when neither guard accepted the arguments, such as a self that is
                // not a PXMLParser.
                throw new UnsupportedSpecializationException(this, null, selfArg, valueArg);
            }
        }
    }
}
