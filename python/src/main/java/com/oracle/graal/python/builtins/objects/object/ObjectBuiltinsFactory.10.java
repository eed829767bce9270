/*
 * Provides one singleton NodeFactory and one concrete node subclass for each of five object
 * builtins: format, init-subclass, subclass hook, sizeof and reduce. Each factory reports its node
 * class and signatures, and builds nodes through a static create method. createNode checks the
 * argument shape first and rejects anything else with IllegalArgumentException. Every node
 * subclass hands its work to a static method on the matching ObjectBuiltins node. Where that
 * method needs helper nodes, it passes shared static inlined instances whose state lives in this
 * node's own int state fields and child fields. The format node also switches between two cases,
 * chosen by whether the format spec is empty, and records in state bits which cases it has seen.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holder for the nested factories. Its public getInstance methods, on SizeOf and Reduce, and its
 * package-private ones, on the rest, are how callers reach each factory's singleton.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    @GeneratedBy(ObjectBuiltins.FormatNode.class)
    static final class FormatNodeFactory implements NodeFactory<ObjectBuiltins.FormatNode> {

        /**
         * Single shared instance. The constructor is private, so getInstance is the only way to
         * obtain the factory.
         */
        private static final FormatNodeFactory FORMAT_NODE_FACTORY_INSTANCE = new FormatNodeFactory();

        private FormatNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.FormatNode> getNodeClass() {
            return ObjectBuiltins.FormatNode.class;
        }

        /**
         * Two entries, one for each value argument that executeWithoutClinic receives after the
         * frame: the object and the format spec.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single empty signature means the node is built with no constructor arguments, which
         * matches the zero-length check in createNode.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.FormatNode createNode(Object... arguments) {
            // Only an empty argument array is accepted. Passing any arguments at all ends in
            // IllegalArgumentException rather than being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ObjectBuiltins.FormatNode> getInstance() {
            return FORMAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.FormatNode create() {
            return new FormatNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.FormatNode.class)
        static final class FormatNodeGen extends ObjectBuiltins.FormatNode {

            /**
             * Gives inlined helpers atomic access to ranges of bits within state_0_. The name
             * passed here must match the field declared below, or the lookup fails when the class
             * initialises.
             */
            private static final InlineSupport.StateField STATE_0_FormatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * One static helper instance is shared by every FormatNodeGen. Its per-node state is
             * bits 2 to 5 of state_0_ (offset 2, width 4) plus the two child fields named here.
             * The range starts at 2 because bits 0 and 1 hold this node's own case flags and must
             * not overlap.
             */
            private static final PyObjectStrAsObjectNode INLINED_FORMAT1_STR_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_FormatNode_UPDATER.subUpdater(2, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "format1_str__field1_", TruffleString.FromLongNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "format1_str__field2_", Node.class)}));

            /**
             * Bit 0 is set once a non-empty spec has been handled and bit 1 once an empty spec
             * has. Bits 2 to 5 belong to the inlined string helper. The field is
             * compilation-final, so compiled code treats its value as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * These fields are storage for the inlined string helper, reached through the
             * reference fields listed above. They are annotated as children, so the nodes they
             * hold belong to this node's tree.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromLongNode format1_str__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node format1_str__field2_;

            private FormatNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once into a local. If neither case bit is set, as on a fresh
                // node, control skips straight to the slow path below.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        // Example: with state 0b01 and spec "x", the first overload runs. With
                        // state 0b01 and an empty spec, neither branch matches, so control falls
                        // through to the slow path, which then sets bit 1.
                        if ((state_0 & 0b1) != 0
                                        && !(arg1Value_.isEmpty())) {
                            Node inliningTarget__ = this;
                            return ObjectBuiltins.FormatNode.format(arg0Value, arg1Value_, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0
                                        && (arg1Value_.isEmpty())) {
                            Node inliningTarget__1 = this;
                            // The empty-spec case is the only one that needs the frame and the
                            // inlined string helper. The non-empty case above gets neither.
                            return ObjectBuiltins.FormatNode.format(frameValue, arg0Value, arg1Value_, inliningTarget__1, INLINED_FORMAT1_STR_);
                        }
                    }
                }
                // The state about to change is compilation-final, so compiled code built on the
                // old bits is invalidated before the slow path rewrites them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * The slow path runs whenever the fast path finds no enabled case that fits. It
             * decides the case again from the actual arguments, records it, and performs the call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A spec that is not a TruffleString matches neither case and skips to the
                // exception at the end.
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    Node inliningTarget__ = null;
                    // The two conditions are complements, so every TruffleString spec takes
                    // exactly one of the two branches.
                    if (!(arg1Value_.isEmpty())) {
                        {
                            inliningTarget__ = this;
                            // The bit is stored before the call, so later calls with a spec of the
                            // same kind stay on the fast path. Once both bits are set, state 0b11,
                            // the node handles either kind with no further trips here.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return ObjectBuiltins.FormatNode.format(arg0Value, arg1Value_, inliningTarget__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    if ((arg1Value_.isEmpty())) {
                        {
                            inliningTarget__1 = this;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return ObjectBuiltins.FormatNode.format(frameValue, arg0Value, arg1Value_, inliningTarget__1, INLINED_FORMAT1_STR_);
                        }
                    }
                }
                // Nothing is written to the state here, so each later call with a non-string spec
                // comes back through the slow path and throws again.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    @GeneratedBy(ObjectBuiltins.InitSubclass.class)
    static final class InitSubclassFactory implements NodeFactory<ObjectBuiltins.InitSubclass> {

        private static final InitSubclassFactory INIT_SUBCLASS_FACTORY_INSTANCE = new InitSubclassFactory();

        private InitSubclassFactory() {
        }

        @Override
        public Class<ObjectBuiltins.InitSubclass> getNodeClass() {
            return ObjectBuiltins.InitSubclass.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry for the single value argument, the class, that execute receives.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.InitSubclass createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ObjectBuiltins.InitSubclass> getInstance() {
            return INIT_SUBCLASS_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.InitSubclass create() {
            return new InitSubclassNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.InitSubclass.class)
        static final class InitSubclassNodeGen extends ObjectBuiltins.InitSubclass {

            private InitSubclassNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // This node holds no state or helpers. It simply forwards the argument to the
                // static initSubclass method on every call.
                return ObjectBuiltins.InitSubclass.initSubclass(arg0Value);
            }

        }
    }

    @GeneratedBy(ObjectBuiltins.SubclassHookNode.class)
    static final class SubclassHookNodeFactory implements NodeFactory<ObjectBuiltins.SubclassHookNode> {

        private static final SubclassHookNodeFactory SUBCLASS_HOOK_NODE_FACTORY_INSTANCE = new SubclassHookNodeFactory();

        private SubclassHookNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.SubclassHookNode> getNodeClass() {
            return ObjectBuiltins.SubclassHookNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, matching execute's object argument, its positional-argument array and
            // its keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.SubclassHookNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ObjectBuiltins.SubclassHookNode> getInstance() {
            return SUBCLASS_HOOK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.SubclassHookNode create() {
            return new SubclassHookNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.SubclassHookNode.class)
        static final class SubclassHookNodeGen extends ObjectBuiltins.SubclassHookNode {

            private SubclassHookNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                // All three arguments, including both arrays, are passed through unchanged, and
                // the result of notImplemented is returned as is.
                return ObjectBuiltins.SubclassHookNode.notImplemented(arg0Value, arg1Value, arg2Value);
            }

        }
    }

    @GeneratedBy(ObjectBuiltins.SizeOfNode.class)
    public static final class SizeOfNodeFactory implements NodeFactory<ObjectBuiltins.SizeOfNode> {

        private static final SizeOfNodeFactory SIZE_OF_NODE_FACTORY_INSTANCE = new SizeOfNodeFactory();

        private SizeOfNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.SizeOfNode> getNodeClass() {
            return ObjectBuiltins.SizeOfNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, for the object whose size is asked for.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.SizeOfNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ObjectBuiltins.SizeOfNode> getInstance() {
            return SIZE_OF_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.SizeOfNode create() {
            return new SizeOfNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.SizeOfNode.class)
        public static final class SizeOfNodeGen extends ObjectBuiltins.SizeOfNode {

            /**
             * Two state words are needed. In state_0_ the class, size, basic-size and item-size
             * helpers take 12 + 7 + 1 + 1 = 21 bits. The attribute lookup needs another 17, and 21
             * + 17 = 38 would not fit in one 32-bit int.
             */
            private static final InlineSupport.StateField STATE_0_SizeOfNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_SizeOfNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * Bits 0 to 11 of state_0_ plus two child fields hold the class helper's state.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_SizeOfNode_UPDATER.subUpdater(0, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * Bits 12 to 18 of state_0_, following right after the class helper, plus four child
             * fields hold the object-length helper's state.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_SizeOfNode_UPDATER.subUpdater(12, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)}));
            /**
             * This helper has state_1_ to itself, using bits 0 to 16, along with ten child fields.
             * That makes it the largest helper here.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[]{
                            STATE_1_SizeOfNode_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)}));
            /**
             * The basic-size and item-size helpers each take a single bit, 19 and 20 of state_0_,
             * and each has one native member lookup child.
             */
            private static final TypeNodes.GetBasicSizeNode INLINED_GET_BASIC_SIZE_NODE_ = TypeNodesFactory.GetBasicSizeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetBasicSizeNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_SizeOfNode_UPDATER.subUpdater(19, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBasicSizeNode__field1_", CExtNodes.LookupNativeI64MemberFromBaseNode.class)}));
            private static final TypeNodes.GetItemSizeNode INLINED_GET_ITEM_SIZE_NODE_ = TypeNodesFactory.GetItemSizeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetItemSizeNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_SizeOfNode_UPDATER.subUpdater(20, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemSizeNode__field1_", CExtNodes.LookupNativeI64MemberFromBaseNode.class)}));

            /**
             * Both words start at zero and are changed only through the updaters above, each
             * inlined helper within its own bit range.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Child fields are grouped by the helper they serve. Each name must match a reference
             * field declared in the matching static initialiser, or that initialiser fails.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttr__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttr__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttr__field10_;
            @Child @InlineSupport.UnsafeAccessedField private CExtNodes.LookupNativeI64MemberFromBaseNode getBasicSizeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private CExtNodes.LookupNativeI64MemberFromBaseNode getItemSizeNode__field1_;

            private SizeOfNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Passing this node as the inlining target lets each shared helper find its bits
                // and child fields on this particular instance.
                Node inliningTarget__ = this;
                // The static doit method receives all five helpers and combines them. This node
                // makes no checks or decisions of its own.
                return ObjectBuiltins.SizeOfNode.doit(frameValue, arg0Value, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_SIZE_NODE_, INLINED_LOOKUP_ATTR_, INLINED_GET_BASIC_SIZE_NODE_, INLINED_GET_ITEM_SIZE_NODE_);
            }

        }
    }

    @GeneratedBy(ObjectBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ObjectBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.ReduceNode> getNodeClass() {
            return ObjectBuiltins.ReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Both values come from ReadArgumentNode children that read directly from the frame,
            // not from values passed to execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape: a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ObjectBuiltins.ReduceNode createNode(Object... arguments) {
            // Exactly one argument is accepted, either a ReadArgumentNode array or null. Any other
            // count or type throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ObjectBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.ReduceNode create(ReadArgumentNode[] arguments) {
            return new ReduceNodeGen(arguments);
        }

        @GeneratedBy(ObjectBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ObjectBuiltins.ReduceNode {

            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Bits 0 and 1 of state_0_ plus two child fields hold the shared reduce helper's
             * state.
             */
            private static final ObjectNodes.CommonReduceNode INLINED_COMMON_REDUCE_NODE_ = ObjectNodesFactory.CommonReduceNodeGen.inline(InlineSupport.InlineTarget.create(ObjectNodes.CommonReduceNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_ReduceNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "commonReduceNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "commonReduceNode__field2_", Node.class)}));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node commonReduceNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node commonReduceNode__field2_;

            private ReduceNodeGen(ReadArgumentNode[] arguments) {
                // Entry 0 becomes the first child and entry 1 the second. A missing entry or a
                // null array leaves that child null, and any entries after index 1 are ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Both arguments are read from the frame, first then second, before control passes
                // to doit together with the shared reduce helper.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Node inliningTarget__ = this;
                return ObjectBuiltins.ReduceNode.doit(frameValue, arguments0Value_, arguments1Value_, inliningTarget__, INLINED_COMMON_REDUCE_NODE_);
            }

        }
    }
}
