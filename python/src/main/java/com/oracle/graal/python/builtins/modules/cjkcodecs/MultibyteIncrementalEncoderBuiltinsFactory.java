/*
 * Provides the nodes behind the multibyte incremental encoder's Python builtins: the NewNode
 * constructor hook, init, encode, getstate, setstate and reset. getFactories hands six singleton
 * factories to builtin registration, and each factory builds a fresh node from an empty argument
 * list. Nodes that need helper nodes create them on the first call, record this by setting a bit
 * in an int state word, and later calls take a fast path that checks that bit and the cached
 * children. Every node then delegates to a static method of MultibyteIncrementalEncoderBuiltins.
 * Encode goes through EncodeStatefulNodeGen, which chooses between a path for TruffleString input
 * and a path for any other input object.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalEncoderBuiltins.EncodeNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalEncoderBuiltins.GetStateNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalEncoderBuiltins.InitNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalEncoderBuiltins.NewNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalEncoderBuiltins.ResetNode;
import com.oracle.graal.python.builtins.modules.cjkcodecs.MultibyteIncrementalEncoderBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.ints.IntNodes;
import com.oracle.graal.python.builtins.objects.ints.IntNodesFactory;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members: the factory list and one nested factory or node class per builtin.
 */
@GeneratedBy(MultibyteIncrementalEncoderBuiltins.class)
public final class MultibyteIncrementalEncoderBuiltinsFactory {

    /**
     * The order is New, Init, Encode, GetState, SetState, Reset, and List.of returns an
     * unmodifiable list. EncodeStatefulNodeGen has no factory here because only EncodeNodeGen
     * creates it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), InitNodeFactory.getInstance(), EncodeNodeFactory.getInstance(),
                        GetStateNodeFactory.getInstance(), SetStateNodeFactory.getInstance(), ResetNodeFactory.getInstance());
    }

    @GeneratedBy(MultibyteIncrementalEncoderBuiltins.NewNode.class)
    @SuppressWarnings("unused")
    protected static final class NewNodeFactory implements NodeFactory<NewNode> {

        /**
         * The single shared instance; getInstance returns this same object on every call.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        protected static NodeFactory<NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(MultibyteIncrementalEncoderBuiltins.NewNode.class)
        protected static final class NewNodeGen extends NewNode {

            /**
             * Splits the one int state_0_ into slices: bit 0 marks the specialization active, bits
             * 1 to 7 belong to the inlined string cast, bits 8 and 9 to the attribute lookup, and
             * bit 10 to the raise node. subUpdater takes an offset and a width, so the slices must
             * not overlap if any width changes.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined cast keeps its state in bits 1 to 7 and its child nodes in the three
             * castToStringNode__field fields. Those fields are resolved by name through
             * MethodHandles.lookup(), so the strings here must match the declared field names
             * exactly.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(1, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
            /**
             * The attribute lookup's state sits in bits 8 and 9, and its two child nodes sit in
             * the getAttr__field fields declared below.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(8, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
            /**
             * The raise node needs only one state bit, bit 10, and no child fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(10, 1)));

            /**
             * Marked compilation-final, so compiled code treats its value as a constant. Every
             * write therefore happens only after transferToInterpreterAndInvalidate has discarded
             * that code.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These five fields are storage for the inlined nodes. They are read and written
             * through the static updaters above, not directly by this class.
             */
            @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Node.Child @UnsafeAccessedField private Node castToStringNode__field2_;
            @Node.Child @UnsafeAccessedField private Node castToStringNode__field3_;
            @Node.Child @UnsafeAccessedField private Node getAttr__field1_;
            @Node.Child @UnsafeAccessedField private Node getAttr__field2_;
            /**
             * Both cached helpers stay null until the first call reaches executeAndSpecialize, and
             * the fast path tests them for null before using them.
             */
            @Node.Child private TruffleString.EqualNode isEqual_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Private so that instances come only from NewNodeFactory.
             */
            private NewNodeGen() {
            }

            /**
             * Fast path: state_0_ is read once into a local so every check sees the same value.
             * The call is delegated only when bit 0 is set and both cached helpers are present;
             * otherwise execution falls back to the slow path.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0_ = this.state_0_;
                if ((state_0_ & 0x00000001) != 0 /* is-active */) {
                    TruffleString.EqualNode isEqualValue = this.isEqual_;
                    if (isEqualValue != null) {
                        TypeNodes.GetInstanceShape getInstanceShapeValue = this.getInstanceShape_;
                        if (getInstanceShapeValue != null) {
                            {
                                // The inlined nodes keep their state in this node's fields, so
                                // this node is their inlining target.
                                Node inliningTarget = this;
                                return MultibyteIncrementalEncoderBuiltins.NewNode.mbstreamreaderNew(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqualValue, getInstanceShapeValue, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before executeAndSpecialize writes to the
                // compilation-final state and the child fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Has no type guard, so it always succeeds. It creates both helpers, publishes them,
             * sets bit 0 and then runs the same delegate call as the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0_ = this.state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the new child into the node tree. The null check enforces that a
                // cache initializer never yields null, because null is what the fast path reads as
                // "not yet created".
                TruffleString.EqualNode isEqualValue = (TruffleString.EqualNode) (this.insert((TruffleString.EqualNode.create())));
                Objects.requireNonNull(isEqualValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the child's construction visible before the field store, so a
                // thread that reads the field in the fast path without locks sees a complete node.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqualValue;
                TypeNodes.GetInstanceShape getInstanceShapeValue = (TypeNodes.GetInstanceShape) (this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create())));
                Objects.requireNonNull(getInstanceShapeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShapeValue;
                // The active bit is set only after both fields are stored, so the fast path does
                // not see the bit set while the helpers are still missing.
                this.state_0_ = state_0_ = state_0_ | 0x00000001 /* add-active */;
                {
                    return MultibyteIncrementalEncoderBuiltins.NewNode.mbstreamreaderNew(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_CAST_TO_STRING_NODE_, INLINED_GET_ATTR_, isEqualValue, getInstanceShapeValue, INLINED_RAISE_NODE_);
                }
            }

        }

        /**
         * Private so that NEW_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private NewNodeFactory() {
        }

        @Override
        public Class<NewNode> getNodeClass() {
            // Reports the abstract node type this factory produces, not the concrete subclass.
            return NewNode.class;
        }

        @Override
        public NewNode createNode(Object... arguments) {
            // Only an empty argument array is accepted. For example, createNode() returns a new
            // node, while createNode(x) throws IllegalArgumentException.
            if (arguments.length == 0) {
                return new NewNodeGen();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static NewNode create() {
            return new NewNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature, and it takes no parameters, which matches createNode's
            // zero-argument rule.
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Has one entry per execute argument after the frame, here arg0Value and arg1Value.
            return List.of(
                Node.class, Node.class);
        }
    }

    /**
     * Unlike the other factories, this one and its node class are public.
     */
    @GeneratedBy(MultibyteIncrementalEncoderBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        public static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Keeps no state and no cached children, so execute is a single type check followed by
         * delegation.
         */
        @GeneratedBy(MultibyteIncrementalEncoderBuiltins.InitNode.class)
        public static final class InitNodeGen extends InitNode {

            private InitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object argValue) {
                // Accepts only a MultibyteIncrementalEncoderObject. Any other receiver, including
                // null (for which instanceof is false), deoptimizes and throws
                // UnsupportedSpecializationException.
                if (argValue instanceof MultibyteIncrementalEncoderObject) {
                    MultibyteIncrementalEncoderObject argValue_ = (MultibyteIncrementalEncoderObject) argValue;
                    return MultibyteIncrementalEncoderBuiltins.InitNode.init(argValue_);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, argValue);
                }
            }

        }

        private InitNodeFactory() {
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        @Override
        public InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return new InitNodeGen();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static InitNode create() {
            return new InitNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry, for the one argument argValue.
            return List.of(
                Node.class);
        }
    }

    /**
     * Holds two specializations that can both be active: ts for input that is already a
     * TruffleString, and notTS for any other object. The concat, code point length and substring
     * nodes are shared by the two paths and are created by whichever path runs first.
     */
    @GeneratedBy(MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode.class)
    @SuppressWarnings("unused")
    protected static final class EncodeStatefulNodeGen extends EncodeStatefulNode {

        /**
         * Layout of state_0_: bit 0 marks ts active, bit 1 marks notTS active, bits 2 and 3 hold
         * the ts encode node's state and bit 4 the ts raise node's state.
         */
        private static final InlineSupport.StateField STATE_0_EncodeStatefulNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final MultibyteCodecUtil.EncodeNode INLINED_TS_ENCODE_NODE_ = MultibyteCodecUtilFactory.EncodeNodeGen.inline(InlineSupport.InlineTarget.create(MultibyteCodecUtil.EncodeNode.class, EncodeStatefulNodeGen.STATE_0_EncodeStatefulNode_UPDATER.subUpdater(2, 2),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ts_encodeNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_TS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        EncodeStatefulNodeGen.STATE_0_EncodeStatefulNode_UPDATER.subUpdater(4, 1)));
        /**
         * The notTS inlined nodes keep their state in NotTSData.notTS_state_0_, not in this node.
         * Their slices are bits 0–3 for str, 4–7 for the unicode check, 8–14 for the cast, 15–16
         * for encode and 17 for raise, which uses 18 bits in all.
         */
        private static final InlineSupport.StateField NOT_TS_ENCODE_STATEFUL_NODE_NOT_TS_STATE_0_UPDATER = InlineSupport.StateField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_state_0_");
        /**
         * The field handles are resolved through NotTSData.lookup_(), a lookup created inside the
         * class that declares the private notTS fields.
         */
        private static final PyObjectStrAsObjectNode INLINED_NOT_TS_STR_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class, EncodeStatefulNodeGen.NOT_TS_ENCODE_STATEFUL_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(0, 4),
                        InlineSupport.ReferenceField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_strNode__field1_", TruffleString.FromLongNode.class),
                        InlineSupport.ReferenceField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_strNode__field2_", Node.class)));
        private static final PyUnicodeCheckNode INLINED_NOT_TS_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, EncodeStatefulNodeGen.NOT_TS_ENCODE_STATEFUL_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(4, 4),
                        InlineSupport.ReferenceField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_unicodeCheckNode__field1_", Node.class)));
        private static final CastToTruffleStringNode INLINED_NOT_TS_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, EncodeStatefulNodeGen.NOT_TS_ENCODE_STATEFUL_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(8, 7),
                        InlineSupport.ReferenceField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_toTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_toTruffleStringNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_toTruffleStringNode__field3_", Node.class)));
        /**
         * The notTS encode node is separate from the ts encode node, so each path keeps its own
         * encode state and child.
         */
        private static final MultibyteCodecUtil.EncodeNode INLINED_NOT_TS_ENCODE_NODE_ = MultibyteCodecUtilFactory.EncodeNodeGen.inline(InlineSupport.InlineTarget.create(MultibyteCodecUtil.EncodeNode.class, EncodeStatefulNodeGen.NOT_TS_ENCODE_STATEFUL_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(15, 2),
                        InlineSupport.ReferenceField.create(EncodeStatefulNodeGen.NotTSData.lookup_(), "notTS_encodeNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_NOT_TS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        EncodeStatefulNodeGen.NOT_TS_ENCODE_STATEFUL_NODE_NOT_TS_STATE_0_UPDATER.subUpdater(17, 1)));

        /**
         * Bits 0 and 1 alone decide which paths the fast check tries; the higher bits belong to
         * the inlined ts nodes.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * The three shared nodes below are null until either specialization runs. The second
         * specialization to run reuses what the first one created.
         */
        @Node.Child private TruffleString.ConcatNode concatNode;
        @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode;
        @Node.Child private TruffleString.SubstringNode substringNode;
        @Node.Child @UnsafeAccessedField private Node ts_encodeNode__field1_;
        /**
         * Holds the notTS path's inlined-node storage. A non-null value is also part of that
         * path's fast-path guard.
         */
        @Node.Child private EncodeStatefulNodeGen.NotTSData notTS_cache;

        private EncodeStatefulNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        Object execute(VirtualFrame frameValue, MultibyteStatefulEncoderContext contextValue, Object inputValue, int isFinalValue) {
            int state_0_ = this.state_0_;
            // Skips both checks when neither specialization has been activated yet.
            if ((state_0_ & 0x00000003) != 0 /* is-active ts || notTS */) {
                // The ts path is taken only for TruffleString input and only after all three
                // shared nodes exist.
                if ((state_0_ & 0x00000001) != 0 /* is-active ts */ && (inputValue instanceof TruffleString)) {
                    TruffleString inputValue_ = (TruffleString) inputValue;
                    TruffleString.ConcatNode concatNodeValue = this.concatNode;
                    if (concatNodeValue != null) {
                        TruffleString.CodePointLengthNode codePointLengthNodeValue = this.codePointLengthNode;
                        if (codePointLengthNodeValue != null) {
                            TruffleString.SubstringNode substringNodeValue = this.substringNode;
                            if (substringNodeValue != null) {
                                {
                                    Node inliningTarget = this;
                                    return MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode.ts(frameValue, contextValue, inputValue_, isFinalValue, inliningTarget, INLINED_TS_ENCODE_NODE_, concatNodeValue, codePointLengthNodeValue, substringNodeValue, INLINED_TS_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // The notTS path also needs its data node. If a TruffleString arrives while only
                // notTS is active, both checks fail and control goes to executeAndSpecialize,
                // which then activates ts.
                if ((state_0_ & 0x00000002) != 0 /* is-active notTS */ && (notTS_cache != null)) {
                    EncodeStatefulNodeGen.NotTSData notTSCache = this.notTS_cache;
                    TruffleString.ConcatNode concatNodeValue1 = this.concatNode;
                    if (concatNodeValue1 != null) {
                        TruffleString.CodePointLengthNode codePointLengthNodeValue1 = this.codePointLengthNode;
                        if (codePointLengthNodeValue1 != null) {
                            TruffleString.SubstringNode substringNodeValue1 = this.substringNode;
                            if (substringNodeValue1 != null) {
                                if (!PGuards.isTruffleString(inputValue)) {
                                    {
                                        // The inlining target here is the NotTSData node rather
                                        // than this one, because that is where the notTS inlined
                                        // nodes keep their fields.
                                        Node inliningTarget1 = notTSCache;
                                        return MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode.notTS(frameValue, contextValue, inputValue, isFinalValue, inliningTarget1, INLINED_NOT_TS_STR_NODE_, INLINED_NOT_TS_UNICODE_CHECK_NODE_, INLINED_NOT_TS_TO_TRUFFLE_STRING_NODE_, INLINED_NOT_TS_ENCODE_NODE_, concatNodeValue1, codePointLengthNodeValue1, substringNodeValue1, INLINED_NOT_TS_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Invalidates compiled code before executeAndSpecialize changes compilation-final
            // fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, contextValue, inputValue, isFinalValue);
        }

        /**
         * Chooses a specialization from the runtime type of the input. Each shared node is created
         * only if its field is still null, so activating the second path keeps the nodes the first
         * path made.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, MultibyteStatefulEncoderContext contextValue, Object inputValue, int isFinalValue) {
            int state_0_ = this.state_0_;
            Node inliningTarget0 = null;
            Node inliningTarget1 = null;
            if (inputValue instanceof TruffleString) {
                TruffleString inputValue_ = (TruffleString) inputValue;
                inliningTarget0 = this;
                TruffleString.ConcatNode concatNodeValue;
                concatNodeValue = this.concatNode;
                if (concatNodeValue == null) {
                    // The ts path adopts the shared node under this node and fences before
                    // publishing it.
                    concatNodeValue = this.insert(TruffleString.ConcatNode.create());
                    if (concatNodeValue == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.concatNode = concatNodeValue;
                }
                TruffleString.CodePointLengthNode codePointLengthNodeValue;
                codePointLengthNodeValue = this.codePointLengthNode;
                if (codePointLengthNodeValue == null) {
                    codePointLengthNodeValue = this.insert(TruffleString.CodePointLengthNode.create());
                    if (codePointLengthNodeValue == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode = codePointLengthNodeValue;
                }
                TruffleString.SubstringNode substringNodeValue;
                substringNodeValue = this.substringNode;
                if (substringNodeValue == null) {
                    substringNodeValue = this.insert(TruffleString.SubstringNode.create());
                    if (substringNodeValue == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.substringNode = substringNodeValue;
                }
                // Marks ts active. This happens only after all shared nodes are stored, which
                // matches the fast path's null checks.
                this.state_0_ = state_0_ = state_0_ | 0x00000001 /* add-active ts */;
                {
                    Node inliningTarget = inliningTarget0;
                    return MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode.ts(frameValue, contextValue, inputValue_, isFinalValue, inliningTarget, INLINED_TS_ENCODE_NODE_, concatNodeValue, codePointLengthNodeValue, substringNodeValue, INLINED_TS_RAISE_NODE_);
                }
            } else {
                // The notTS path also requires PGuards.isTruffleString to be false. When that
                // check is true here, neither path applies and the call ends at the exception
                // below.
                if (!PGuards.isTruffleString(inputValue)) {
                    // Each pass through this branch inserts a new NotTSData, and it is published
                    // as notTS_cache only after the fence further down.
                    EncodeStatefulNodeGen.NotTSData s1_ = this.insert(new EncodeStatefulNodeGen.NotTSData());
                    inliningTarget1 = s1_;
                    TruffleString.ConcatNode concatNodeValue1;
                    concatNodeValue1 = this.concatNode;
                    if (concatNodeValue1 == null) {
                        // Here the shared nodes are adopted by the new data node, but they are
                        // still stored in this node's fields so the ts path can reuse them.
                        concatNodeValue1 = s1_.insert(TruffleString.ConcatNode.create());
                        if (concatNodeValue1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        this.concatNode = concatNodeValue1;
                    }
                    TruffleString.CodePointLengthNode codePointLengthNodeValue1;
                    codePointLengthNodeValue1 = this.codePointLengthNode;
                    if (codePointLengthNodeValue1 == null) {
                        codePointLengthNodeValue1 = s1_.insert(TruffleString.CodePointLengthNode.create());
                        if (codePointLengthNodeValue1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        this.codePointLengthNode = codePointLengthNodeValue1;
                    }
                    TruffleString.SubstringNode substringNodeValue1;
                    substringNodeValue1 = this.substringNode;
                    if (substringNodeValue1 == null) {
                        substringNodeValue1 = s1_.insert(TruffleString.SubstringNode.create());
                        if (substringNodeValue1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        this.substringNode = substringNodeValue1;
                    }
                    // A single fence covers the shared node stores above and the data node before
                    // notTS_cache is published.
                    VarHandle.storeStoreFence();
                    this.notTS_cache = s1_;
                    this.state_0_ = state_0_ = state_0_ | 0x00000002 /* add-active notTS */;
                    {
                        Node inliningTarget = inliningTarget1;
                        return MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode.notTS(frameValue, contextValue, inputValue, isFinalValue, inliningTarget, INLINED_NOT_TS_STR_NODE_, INLINED_NOT_TS_UNICODE_CHECK_NODE_, INLINED_NOT_TS_TO_TRUFFLE_STRING_NODE_, INLINED_NOT_TS_ENCODE_NODE_, concatNodeValue1, codePointLengthNodeValue1, substringNodeValue1, INLINED_NOT_TS_RAISE_NODE_);
                    }
                }
            }
            // Reached only when the input fails both specializations' guards, and reports all
            // three arguments.
            throw new UnsupportedSpecializationException(this, null, contextValue, inputValue, isFinalValue);
        }

        /**
         * EncodeNodeGen uses this to create its stateful child; the result is never null.
         */
        @NeverDefault
        public static MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode create() {
            return new EncodeStatefulNodeGen();
        }

        @GeneratedBy(MultibyteIncrementalEncoderBuiltins.EncodeStatefulNode.class)
        @DenyReplace
        private static final class NotTSData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int notTS_state_0_;
            @Node.Child @UnsafeAccessedField private TruffleString.FromLongNode notTS_strNode__field1_;
            @Node.Child @UnsafeAccessedField private Node notTS_strNode__field2_;
            @Node.Child @UnsafeAccessedField private Node notTS_unicodeCheckNode__field1_;
            @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node notTS_toTruffleStringNode__field1_;
            @Node.Child @UnsafeAccessedField private Node notTS_toTruffleStringNode__field2_;
            @Node.Child @UnsafeAccessedField private Node notTS_toTruffleStringNode__field3_;
            @Node.Child @UnsafeAccessedField private Node notTS_encodeNode__field1_;

            NotTSData() {
            }

            /**
             * Gives a lookup with access to this class's private fields, which the static field
             * handles in the outer class need.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Package-private factory for the encode builtin's node.
     */
    @GeneratedBy(MultibyteIncrementalEncoderBuiltins.EncodeNode.class)
    @SuppressWarnings("unused")
    static final class EncodeNodeFactory implements NodeFactory<EncodeNode> {

        private static final EncodeNodeFactory ENCODE_NODE_FACTORY_INSTANCE = new EncodeNodeFactory();

        static NodeFactory<EncodeNode> getInstance() {
            return ENCODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Has one specialization: the context must be a MultibyteStatefulEncoderContext and the
         * final flag a boxed Integer. The input is passed on unchecked to EncodeStatefulNode.
         */
        @GeneratedBy(MultibyteIncrementalEncoderBuiltins.EncodeNode.class)
        static final class EncodeNodeGen extends EncodeNode {

            /**
             * Any non-zero value means the single specialization is active; only bit 0 is ever
             * set.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private EncodeStatefulNode encodeStatefulNode_;

            private EncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object contextValue, Object inputValue, Object finalValue) {
                int state_0_ = this.state_0_;
                // The final flag must be exactly an Integer. For example, Boolean.TRUE or a Long
                // fails instanceof, goes to executeAndSpecialize and ends in
                // UnsupportedSpecializationException.
                if (state_0_ != 0 /* is-active */ && (contextValue instanceof MultibyteStatefulEncoderContext) && (finalValue instanceof Integer)) {
                    MultibyteStatefulEncoderContext contextValue_ = (MultibyteStatefulEncoderContext) contextValue;
                    // Unboxes the checked Integer to the int that encode and EncodeStatefulNode
                    // take.
                    int finalValue_ = (int) finalValue;
                    EncodeStatefulNode encodeStatefulNodeValue = this.encodeStatefulNode_;
                    if (encodeStatefulNodeValue != null) {
                        {
                            return MultibyteIncrementalEncoderBuiltins.EncodeNode.encode(frameValue, contextValue_, inputValue, finalValue_, encodeStatefulNodeValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, contextValue, inputValue, finalValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object contextValue, Object inputValue, Object finalValue) {
                int state_0_ = this.state_0_;
                if ((contextValue instanceof MultibyteStatefulEncoderContext) && (finalValue instanceof Integer)) {
                    MultibyteStatefulEncoderContext contextValue_ = (MultibyteStatefulEncoderContext) contextValue;
                    int finalValue_ = (int) finalValue;
                    EncodeStatefulNode encodeStatefulNodeValue;
                    // Creates the stateful encoder node directly and adopts it as a child, so its
                    // own specialization state belongs to this builtin node.
                    encodeStatefulNodeValue = (EncodeStatefulNode) (this.insert((EncodeStatefulNodeGen.create())));
                    Objects.requireNonNull(encodeStatefulNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the child only after construction is visible, then sets the active
                    // bit, in the same order as the fast path's checks.
                    VarHandle.storeStoreFence();
                    this.encodeStatefulNode_ = encodeStatefulNodeValue;
                    this.state_0_ = state_0_ = state_0_ | 0x00000001 /* add-active */;
                    return MultibyteIncrementalEncoderBuiltins.EncodeNode.encode(frameValue, contextValue_, inputValue, finalValue_, encodeStatefulNodeValue);
                }
                // Reached when the context is of another type or the final flag is not an Integer.
                throw new UnsupportedSpecializationException(this, null, contextValue, inputValue, finalValue);
            }

        }

        private EncodeNodeFactory() {
        }

        @Override
        public Class<EncodeNode> getNodeClass() {
            return EncodeNode.class;
        }

        @Override
        public EncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return new EncodeNodeGen();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static EncodeNode create() {
            return new EncodeNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one each for the context, input and final arguments.
            return List.of(
                Node.class, Node.class, Node.class);
        }

    }

    /**
     * Package-private factory for the getstate builtin's node.
     */
    @GeneratedBy(MultibyteIncrementalEncoderBuiltins.GetStateNode.class)
    @SuppressWarnings("unused")
    static final class GetStateNodeFactory implements NodeFactory<GetStateNode> {

        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();

        static NodeFactory<GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(MultibyteIncrementalEncoderBuiltins.GetStateNode.class)
        static final class GetStateNodeGen extends GetStateNode {

            /**
             * Layout of state_0_: bit 0 marks active, bits 1 and 2 hold the hidden-attribute
             * writer, bits 3 to 11 the long-from-byte-array node and bit 12 the raise node.
             */
            private static final InlineSupport.StateField STATE_0_GetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The hidden-attribute writer's two child nodes, a put node and a shape-flags node,
             * live in the writeHiddenAttrNode__field fields.
             */
            private static final HiddenAttr.WriteNode INLINED_WRITE_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class, GetStateNodeGen.STATE_0_GetStateNode_UPDATER.subUpdater(1, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field1_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeHiddenAttrNode__field2_", DynamicObject.SetShapeFlagsNode.class)));
            /**
             * This inlined node needs 9 state bits and no child fields.
             */
            private static final IntNodes.PyLongFromByteArray INLINED_FROM_BYTE_ARRAY_ = IntNodesFactory.PyLongFromByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(IntNodes.PyLongFromByteArray.class, GetStateNodeGen.STATE_0_GetStateNode_UPDATER.subUpdater(3, 9)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            GetStateNodeGen.STATE_0_GetStateNode_UPDATER.subUpdater(12, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private DynamicObject.PutNode writeHiddenAttrNode__field1_;
            @Node.Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode writeHiddenAttrNode__field2_;
            /**
             * A cached CodecsEncodeToJavaBytesNode, created on the first call and then reused on
             * every later call.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode asUTF8AndSize_;

            private GetStateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0_ = this.state_0_;
                // Fast path: it needs the active bit, an encoder receiver and the cached encode
                // node before it delegates to getstate.
                if ((state_0_ & 0x00000001) != 0 /* is-active */ && (selfValue instanceof MultibyteIncrementalEncoderObject)) {
                    MultibyteIncrementalEncoderObject selfValue_ = (MultibyteIncrementalEncoderObject) selfValue;
                    CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode asUTF8AndSizeValue = this.asUTF8AndSize_;
                    if (asUTF8AndSizeValue != null) {
                        {
                            Node inliningTarget = this;
                            return MultibyteIncrementalEncoderBuiltins.GetStateNode.getstate(frameValue, selfValue_, inliningTarget, INLINED_WRITE_HIDDEN_ATTR_NODE_, asUTF8AndSizeValue, INLINED_FROM_BYTE_ARRAY_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Invalidates compiled code before the slow path creates the cached node and
                // changes the state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0_ = this.state_0_;
                Node inliningTarget = null;
                // The only accepted receiver type; the cached node is created only after this
                // check passes.
                if (selfValue instanceof MultibyteIncrementalEncoderObject) {
                    MultibyteIncrementalEncoderObject selfValue_ = (MultibyteIncrementalEncoderObject) selfValue;
                    inliningTarget = this;
                    CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode asUTF8AndSizeValue;
                    asUTF8AndSizeValue = (CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode) (this.insert((CodecsModuleBuiltinsFactory.CodecsEncodeToJavaBytesNodeGen.create())));
                    Objects.requireNonNull(asUTF8AndSizeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence comes before the field store so the fast path never sees a partly
                    // built child.
                    VarHandle.storeStoreFence();
                    this.asUTF8AndSize_ = asUTF8AndSizeValue;
                    this.state_0_ = state_0_ = state_0_ | 0x00000001 /* add-active */;
                    {
                        Node inliningTarget1 = inliningTarget;
                        return MultibyteIncrementalEncoderBuiltins.GetStateNode.getstate(frameValue, selfValue_, inliningTarget1, INLINED_WRITE_HIDDEN_ATTR_NODE_, asUTF8AndSizeValue, INLINED_FROM_BYTE_ARRAY_, INLINED_RAISE_NODE_);
                    }
                }
                // Any receiver other than an encoder object, including null, ends here.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private GetStateNodeFactory() {
        }

        @Override
        public Class<GetStateNode> getNodeClass() {
            return GetStateNode.class;
        }

        @Override
        public GetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                // Unlike the first three factories, this one delegates to create() instead of
                // calling the constructor itself.
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static GetStateNode create() {
            return new GetStateNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry, for selfValue.
            return List.of(
                Node.class);
        }

    }

    /**
     * Package-private factory for the setstate builtin's node.
     */
    @GeneratedBy(MultibyteIncrementalEncoderBuiltins.SetStateNode.class)
    @SuppressWarnings("unused")
    static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(MultibyteIncrementalEncoderBuiltins.SetStateNode.class)
        static final class SetStateNodeGen extends SetStateNode {

            /**
             * Layout of state_0_ with no active bit: bit 0 for the hidden-attribute reader, bits 1
             * to 4 for the long-to-byte-array node and bit 5 for the raise node. This node creates
             * no cached child, so it never enters a slow path.
             */
            private static final InlineSupport.StateField STATE_0_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HiddenAttr.ReadNode INLINED_READ_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(0, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode__field1_", DynamicObject.GetNode.class)));
            /**
             * Its single reference slot is the compilation-final Object field asByteArray__field1_
             * declared below.
             */
            private static final IntNodes.PyLongAsByteArray INLINED_AS_BYTE_ARRAY_ = IntNodesFactory.PyLongAsByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(IntNodes.PyLongAsByteArray.class, SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(1, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asByteArray__field1_", Object.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            SetStateNodeGen.STATE_0_SetStateNode_UPDATER.subUpdater(5, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private DynamicObject.GetNode readHiddenAttrNode__field1_;
            /**
             * Owned by the inlined byte-array conversion through INLINED_AS_BYTE_ARRAY_. Being
             * compilation-final, its value is constant-folded in compiled code.
             */
            @CompilationFinal @UnsafeAccessedField private Object asByteArray__field1_;

            private SetStateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object pendingValue) {
                if (selfValue instanceof MultibyteIncrementalEncoderObject) {
                    MultibyteIncrementalEncoderObject selfValue_ = (MultibyteIncrementalEncoderObject) selfValue;
                    if (pendingValue instanceof PInt) {
                        PInt pendingValue_ = (PInt) pendingValue;
                        {
                            // The inlined reader, converter and raise node keep their state in
                            // this node's fields, so this node is passed as their target.
                            Node inliningTarget = this;
                            return MultibyteIncrementalEncoderBuiltins.SetStateNode.setstate(selfValue_, pendingValue_, inliningTarget, INLINED_READ_HIDDEN_ATTR_NODE_, INLINED_AS_BYTE_ARRAY_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Deoptimizes first so the throw happens in the interpreter, then reports both
                // arguments.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue, pendingValue);
            }

        }

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for selfValue and pendingValue.
            return List.of(
                Node.class, Node.class);
        }

    }

    /**
     * Package-private factory for the reset builtin's node.
     */
    @GeneratedBy(MultibyteIncrementalEncoderBuiltins.ResetNode.class)
    @SuppressWarnings("unused")
    static final class ResetNodeFactory implements NodeFactory<ResetNode> {

        private static final ResetNodeFactory RESET_NODE_FACTORY_INSTANCE = new ResetNodeFactory();

        static NodeFactory<ResetNode> getInstance() {
            return RESET_NODE_FACTORY_INSTANCE;
        }

        /**
         * Like InitNodeGen, this node keeps no state and delegates after a single type check.
         */
        @GeneratedBy(MultibyteIncrementalEncoderBuiltins.ResetNode.class)
        static final class ResetNodeGen extends ResetNode {

            private ResetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Only an encoder object is reset; any other receiver throws
                // UnsupportedSpecializationException.
                if (selfValue instanceof MultibyteIncrementalEncoderObject) {
                    MultibyteIncrementalEncoderObject selfValue_ = (MultibyteIncrementalEncoderObject) selfValue;
                    return MultibyteIncrementalEncoderBuiltins.ResetNode.reset(selfValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private ResetNodeFactory() {
        }

        @Override
        public Class<ResetNode> getNodeClass() {
            return ResetNode.class;
        }

        @Override
        public ResetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                // Zero arguments give a new node through create(); any argument gives
                // IllegalArgumentException.
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static ResetNode create() {
            return new ResetNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single entry, for selfValue.
            return List.of(
                Node.class);
        }

    }
}
