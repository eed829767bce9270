/*
 * Builds the executable nodes behind twelve operations on PFrameLocalsProxy objects: subscript
 * read, get with default, item assignment, length, iteration, copy, keys, values, items,
 * membership, repr and rich comparison. Each nested factory is a stateless singleton that creates
 * its node. Each node's execute method first checks that the receiver is a PFrameLocalsProxy, then
 * passes it, with static shared inlined helper nodes, to a static method on the node class it
 * extends. Those helpers keep their per-node state in the bit-packed int fields and child fields
 * of the node passed as inlining target, so every node instance keeps its own caches. getFactories
 * returns all twelve singletons as one list.
 */
package com.oracle.graal.python.builtins.objects.frame;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(FrameLocalsProxyBuiltins.class)
public final class FrameLocalsProxyBuiltinsFactory {

    /**
     * Factory for the subscript-read node. A single shared instance sits in
     * GET_ITEM_NODE_FACTORY_INSTANCE. The nodes it builds take their self and key operands as
     * execute arguments instead of owning argument-reading children.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.GetItemNode.class)
    static final class GetItemNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.GetItemNode> {

        /**
         * Accepts only an empty argument array, because the node has no constructor parameters.
         * Any other count, even a single null, throws IllegalArgumentException instead of ignoring
         * the extra values.
         */
        @Override
        public FrameLocalsProxyBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Reports the abstract builtin type, not GetItemNodeGen, so callers reflecting on the
         * factory see the declared node class.
         */
        @Override
        public Class<FrameLocalsProxyBuiltins.GetItemNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.GetItemNode.class;
        }

        /**
         * The two Node entries stand for the self and key operands. They are plain Node because
         * values reach this node through execute parameters, unlike GetNode, which lists
         * ReadArgumentNode children.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * One empty signature, matching the no-argument create method that createNode also
         * enforces.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Created eagerly when the class initializes. The factory has no fields, so one instance
         * serves every caller.
         */
        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FrameLocalsProxyBuiltins.GetItemNode create() {
            return new GetItemNodeFactory.GetItemNodeGen();
        }

        /**
         * Concrete subscript-read node. It holds three inlined helpers that compare keys, read
         * from hashing storage and raise errors, and it packs their specialization bits into the
         * single int state_0_.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.GetItemNode.class)
        static final class GetItemNodeGen extends FrameLocalsProxyBuiltins.GetItemNode {

            /**
             * Binds the updater to the field named by the string "state_0_" through this class's
             * private lookup. Renaming the field without changing the string fails when the class
             * initializes, not at compile time.
             */
            private static final InlineSupport.StateField STATE_0_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined rich comparison owns bits 0 to 14 of state_0_ (subUpdater(0, 15)) plus
             * two child fields it reaches by name. The helper object is static and shared by all
             * instances, so it only works when called with this node as inlining target.
             */
            private static final PyObjectRichCompareBool INLINED_EQUALS_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, new InlineSupport.InlinableField[]{STATE_0_GetItemNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field2_", Node.class)}));
            /**
             * The storage lookup takes the next 4 bits, 15 to 18, starting exactly where the
             * comparison's 15 bits end. Its four child references are resolved by the field names
             * listed here, in order.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, new InlineSupport.InlinableField[]{STATE_0_GetItemNode_UPDATER.subUpdater(15, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)}));
            /**
             * Raising needs a single bit, bit 19, so this node uses 20 of the 32 bits in state_0_.
             * Any helper added later would need an offset starting at 20 to avoid overlapping the
             * existing slices.
             */
            private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_GetItemNode_UPDATER.subUpdater(19, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode equals__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node equals__field2_;
            /**
             * Four slots reserved for the inlined storage lookup, declared in the same order as
             * the ReferenceField list in INLINED_GET_ITEM_.
             */
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field4_;

            /**
             * Nothing to set up: state_0_ starts at zero and all helper slots start null until the
             * helpers fill them on first use.
             */
            private GetItemNodeGen() {
            }

            /**
             * Only a PFrameLocalsProxy receiver is handled. The key may be any object and is
             * forwarded unchanged, together with the frame, to GetItemNode.get.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    // Passing this as inliningTarget is what connects the shared static helpers to
                    // this particular node's state bits and child fields.
                    Node inliningTarget = this;
                    return FrameLocalsProxyBuiltins.GetItemNode.get(frameValue, selfValue_, keyValue, inliningTarget, INLINED_EQUALS_, INLINED_GET_ITEM_, INLINED_RAISE_);
                } else {
                    // Any other receiver, including null because instanceof rejects null, reaches
                    // this branch. It drops back to the interpreter and invalidates compiled code
                    // before building the exception, so the error path is not compiled. The null
                    // node array means no operand children are reported.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue, keyValue);
                }
            }

        }
    }

    /**
     * Factory for the get-with-default node. Unlike the other factories, it builds nodes around
     * ReadArgumentNode children that pull the self, key and default operands from the frame
     * themselves.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.GetNode.class)
    static final class GetNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.GetNode> {

        @Override
        public FrameLocalsProxyBuiltins.GetNode createNode(Object... arguments) {
            // Exactly one argument is required, and it must be either null or a ReadArgumentNode
            // array. Null is let through explicitly because instanceof alone would reject it. The
            // constructor then treats a null array as having no readers.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.GetNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode entries, one per operand in the order self, key, default,
            // matching the child fields the constructor fills.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature taking one ReadArgumentNode array, mirroring
            // create(ReadArgumentNode[]).
            return List.of(List.of(ReadArgumentNode[].class));
        }

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        /**
         * The array itself is not stored. The constructor copies up to its first three entries
         * into separate child fields, and entries beyond index 2 are ignored.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.GetNode create(ReadArgumentNode[] arguments) {
            return new GetNodeGen(arguments);
        }

        /**
         * Get-with-default node that reads its own operands. It shares the comparison and
         * storage-lookup layout of GetItemNodeGen but has no raise helper, so missing keys are
         * left to GetNode.get and the default value.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.GetNode.class)
        static final class GetNodeGen extends FrameLocalsProxyBuiltins.GetNode {

            /**
             * Updater bound by name to state_0_ below. The same name-matching rule applies as in
             * the other nodes.
             */
            private static final InlineSupport.StateField STATE_0_GetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The comparison takes bits 0 to 14 of state_0_, the same slice the subscript-read
             * node uses.
             */
            private static final PyObjectRichCompareBool INLINED_EQUALS_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, new InlineSupport.InlinableField[]{STATE_0_GetNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field2_", Node.class)}));
            /**
             * The storage lookup takes bits 15 to 18, so 19 bits are used in all and bits 19 to 31
             * stay free.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, new InlineSupport.InlinableField[]{STATE_0_GetNode_UPDATER.subUpdater(15, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)}));

            @Child private ReadArgumentNode selfArgument_;
            @Child private ReadArgumentNode keyArgument_;
            @Child private ReadArgumentNode defaultArgument_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode equals__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node equals__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field4_;

            private GetNodeGen(ReadArgumentNode[] arguments) {
                // Each slot takes the array entry at its position when the array is long enough.
                // Otherwise the slot stays null. Example: an array of length 2 sets selfArgument_
                // and keyArgument_ and leaves defaultArgument_ null, and a null array leaves all
                // three null.
                this.selfArgument_ = ((arguments != null && arguments.length > 0) ? (arguments[0]) : null);
                this.keyArgument_ = ((arguments != null && arguments.length > 1) ? (arguments[1]) : null);
                this.defaultArgument_ = ((arguments != null && arguments.length > 2) ? (arguments[2]) : null);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The operands are evaluated in the order self, key, default before any type test.
                // All three reads therefore run even when the receiver turns out not to be a
                // proxy.
                Object selfValue = this.selfArgument_.execute(frameValue);
                Object keyValue = this.keyArgument_.execute(frameValue);
                Object defaultValue = this.defaultArgument_.execute(frameValue);
                // A PFrameLocalsProxy receiver goes to GetNode.get with the frame, key, default,
                // this node as inlining target, and both shared helpers.
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    return FrameLocalsProxyBuiltins.GetNode.get(frameValue, selfValue_, keyValue, defaultValue, inliningTarget, INLINED_EQUALS_, INLINED_GET_ITEM_);
                } else {
                    // The other nodes pass null here, but this one lists its three reader
                    // children, so the exception can tie each rejected value to the operand that
                    // produced it.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, new Node[]{this.selfArgument_, this.keyArgument_, this.defaultArgument_}, selfValue, keyValue, defaultValue);
                }
            }

        }
    }

    /**
     * Factory for the item-assignment node. Its execute returns nothing and takes self, key and
     * value directly as parameters.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.SetItemNode.class)
    static final class SetItemNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.SetItemNode> {

        /**
         * No constructor arguments exist, so only an empty array is accepted. Anything else is
         * rejected with IllegalArgumentException.
         */
        @Override
        public FrameLocalsProxyBuiltins.SetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.SetItemNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.SetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries for the self, key and value operands, in that order.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly built, field-free singleton that getInstance hands out.
         */
        private static final SetItemNodeFactory SET_ITEM_NODE_FACTORY_INSTANCE = new SetItemNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.SetItemNode> getInstance() {
            return SET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FrameLocalsProxyBuiltins.SetItemNode create() {
            return new SetItemNodeFactory.SetItemNodeGen();
        }

        /**
         * The busiest node in the file. It combines comparison, storage lookup, storage store,
         * storage delete and raising, and it uses every bit of state_0_.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.SetItemNode.class)
        static final class SetItemNodeGen extends FrameLocalsProxyBuiltins.SetItemNode {

            /**
             * Name-bound updater for state_0_. Every one of its 32 bits is handed out to the
             * helpers below.
             */
            private static final InlineSupport.StateField STATE_0_SetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The comparison takes bits 0 to 14 and the equals__field1_ and equals__field2_ slots.
             */
            private static final PyObjectRichCompareBool INLINED_EQUALS_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, new InlineSupport.InlinableField[]{STATE_0_SetItemNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field2_", Node.class)}));
            /**
             * The storage lookup takes bits 15 to 18, directly after the comparison.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, new InlineSupport.InlinableField[]{STATE_0_SetItemNode_UPDATER.subUpdater(15, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)}));
            /**
             * The storage store spans bits 19 to 25 (7 bits) and seven child slots, including a
             * DynamicObject put node and a shape-flags node.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_0_SetItemNode_UPDATER.subUpdater(19, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));
            /**
             * The storage delete spans bits 26 to 30 (5 bits) and five child slots.
             */
            private static final HashingStorageNodes.HashingStorageDelItem INLINED_DEL_ITEM_ = HashingStorageNodesFactory.HashingStorageDelItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageDelItem.class, new InlineSupport.InlinableField[]{STATE_0_SetItemNode_UPDATER.subUpdater(26, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field5_", Node.class)}));
            /**
             * Raising takes bit 31, the last bit: 15 + 4 + 7 + 5 + 1 = 32, so state_0_ is full.
             * Another helper would need a second int state field, as ReprNodeGen uses.
             */
            private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_SetItemNode_UPDATER.subUpdater(31, 1)}));

            /**
             * Packed state for five helpers. Because all 32 bits are in use, bit 31 (the sign bit)
             * belongs to the raise helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode equals__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node equals__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field4_;
            /**
             * Seven slots for the inlined storage store, in the order listed in INLINED_SET_ITEM_.
             * Two of them are typed as DynamicObject nodes, not plain Node.
             */
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;
            /**
             * Five slots for the inlined storage delete, resolved by name through
             * INLINED_DEL_ITEM_.
             */
            @Child @InlineSupport.UnsafeAccessedField
            private Node delItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node delItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node delItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node delItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node delItem__field5_;

            /**
             * State and all helper slots begin at their zero and null values.
             */
            private SetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public void executeVoid(VirtualFrame frameValue, Object selfValue, Object keyValue, Object value) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    // The language is looked up on each call from this node, not cached in a
                    // field.
                    PythonLanguage language = PythonLanguage.get(this);
                    FrameLocalsProxyBuiltins.SetItemNode.set(frameValue, selfValue_, keyValue, value, inliningTarget, language, INLINED_EQUALS_, INLINED_GET_ITEM_, INLINED_SET_ITEM_, INLINED_DEL_ITEM_, INLINED_RAISE_);
                } else {
                    // Non-proxy or null receivers fall back to the interpreter and throw,
                    // reporting all three received values.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue, keyValue, value);
                }
            }

        }
    }

    /**
     * Factory for the length node, whose result is a primitive int.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.LenNode.class)
    static final class LenNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.LenNode> {

        /**
         * Only an empty argument array is valid, because LenNodeGen has a no-argument constructor.
         */
        @Override
        public FrameLocalsProxyBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.LenNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.LenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, for the single self operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Shared field-free singleton returned by getInstance.
         */
        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FrameLocalsProxyBuiltins.LenNode create() {
            return new LenNodeFactory.LenNodeGen();
        }

        /**
         * Length node with a single inlined helper that measures hashing storage.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.LenNode.class)
        static final class LenNodeGen extends FrameLocalsProxyBuiltins.LenNode {

            /**
             * Updater tied to state_0_ by its name string.
             */
            private static final InlineSupport.StateField STATE_0_LenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The storage-length helper uses bits 0 to 4 of state_0_ and two child slots, one of
             * them a DynamicObjectStorage length node.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_STORAGE_LEN_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, new InlineSupport.InlinableField[]{STATE_0_LenNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "storageLen__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "storageLen__field2_", Node.class)}));

            /**
             * Only 5 of its 32 bits are in use.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObjectStorage.LengthNode storageLen__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node storageLen__field2_;

            /**
             * No setup is needed, and the helper specializes on first use.
             */
            private LenNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public int executeInt(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    return FrameLocalsProxyBuiltins.LenNode.len(selfValue_, inliningTarget, INLINED_STORAGE_LEN_);
                } else {
                    // Any other receiver leaves compiled code and raises
                    // UnsupportedSpecializationException with the offending value.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue);
                }
            }

        }
    }

    /**
     * Factory for the iteration node, which takes only the receiver.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.IterNode> {

        /**
         * Rejects every non-empty argument array, because the node has no constructor parameters.
         */
        @Override
        public FrameLocalsProxyBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.IterNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the self operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Singleton instance with no fields, shared by all callers of getInstance.
         */
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Fresh IterNodeGen on each call, never null.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.IterNode create() {
            return new IterNodeFactory.IterNodeGen();
        }

        /**
         * Iteration node that combines a generic get-iterator helper with a storage store helper.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.IterNode.class)
        static final class IterNodeGen extends FrameLocalsProxyBuiltins.IterNode {

            /**
             * Updater resolved by the field name "state_0_".
             */
            private static final InlineSupport.StateField STATE_0_IterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The get-iterator helper takes bits 0 and 1 and a single child slot.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{STATE_0_IterNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));
            /**
             * The storage store follows at bits 2 to 8. Its offsets differ from SetItemNodeGen
             * even though the helper type is the same, because each owner class lays out its own
             * bits.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_0_IterNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));

            /**
             * 9 bits are in use: 2 for get-iterator and 7 for the store.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;

            /**
             * Empty constructor, so helper state begins unspecialized.
             */
            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return FrameLocalsProxyBuiltins.IterNode.iter(frameValue, selfValue_, inliningTarget, language, INLINED_GET_ITER_, INLINED_SET_ITEM_);
                } else {
                    // Non-proxy receivers abandon compiled code and throw, reporting only the
                    // receiver.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue);
                }
            }

        }
    }

    /**
     * Factory for the copy node, which takes only the receiver.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.CopyNode.class)
    static final class CopyNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.CopyNode> {

        /**
         * An empty argument array is the only accepted form.
         */
        @Override
        public FrameLocalsProxyBuiltins.CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.CopyNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Single Node entry for the self operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Field-free singleton returned by getInstance.
         */
        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new CopyNodeGen with empty helper state.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.CopyNode create() {
            return new CopyNodeFactory.CopyNodeGen();
        }

        /**
         * Copy node whose only inlined helper is a storage store occupying bits 0 to 6 of
         * state_0_.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.CopyNode.class)
        static final class CopyNodeGen extends FrameLocalsProxyBuiltins.CopyNode {

            private static final InlineSupport.StateField STATE_0_CopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Seven bits and seven child slots, the same shape as the store helper in the other
             * nodes but starting at offset 0.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_0_CopyNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;

            /**
             * Nothing to initialize.
             */
            private CopyNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return FrameLocalsProxyBuiltins.CopyNode.copy(selfValue_, inliningTarget, language, INLINED_SET_ITEM_);
                } else {
                    // Rejected receivers trigger deoptimization and an
                    // UnsupportedSpecializationException.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue);
                }
            }

        }
    }

    /**
     * Factory for the keys node, which takes only the receiver.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.KeysNode.class)
    static final class KeysNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.KeysNode> {

        /**
         * Throws for any argument count other than zero.
         */
        @Override
        public FrameLocalsProxyBuiltins.KeysNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.KeysNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.KeysNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, for self.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Eagerly created shared factory instance.
         */
        private static final KeysNodeFactory KEYS_NODE_FACTORY_INSTANCE = new KeysNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.KeysNode> getInstance() {
            return KEYS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call makes a new KeysNodeGen, never null.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.KeysNode create() {
            return new KeysNodeFactory.KeysNodeGen();
        }

        /**
         * Keys node with five storage helpers for store, get-iterator, iterator-next, iterator-key
         * and iterator-value, laid out back to back in state_0_.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.KeysNode.class)
        static final class KeysNodeGen extends FrameLocalsProxyBuiltins.KeysNode {

            private static final InlineSupport.StateField STATE_0_KeysNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The store helper takes bits 0 to 6.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_0_KeysNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));
            /**
             * The get-iterator helper takes bits 7 to 11, with a DynamicObject key-array node and
             * an InteropLibrary child.
             */
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, new InlineSupport.InlinableField[]{STATE_0_KeysNode_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field2_", InteropLibrary.class)}));
            /**
             * Iterator-next has the widest slice of the five, 9 bits from 12 to 20, plus a
             * DynamicObject get node and an InteropLibrary child.
             */
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_ITERATOR_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{STATE_0_KeysNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field2_", InteropLibrary.class)}));
            /**
             * Iterator-key takes bits 21 to 25 and one child slot.
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_ITERATOR_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{STATE_0_KeysNode_UPDATER.subUpdater(21, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorKey__field1_", Node.class)}));
            /**
             * Iterator-value takes bits 26 to 30. The total is 7 + 5 + 9 + 5 + 5 = 31 bits, so
             * only bit 31 is free.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_ITERATOR_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{STATE_0_KeysNode_UPDATER.subUpdater(26, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorValue__field1_", Node.class)}));

            /**
             * Packed state for all five storage helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;
            /**
             * The iterator helpers keep InteropLibrary children, typed in the fields so the
             * ReferenceField handles above match by type as well as name.
             */
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetKeyArrayNode getIterator__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private InteropLibrary getIterator__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetNode iteratorNext__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private InteropLibrary iteratorNext__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node iteratorKey__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node iteratorValue__field1_;

            /**
             * No initialization is needed.
             */
            private KeysNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return FrameLocalsProxyBuiltins.KeysNode.keys(selfValue_, inliningTarget, language, INLINED_SET_ITEM_, INLINED_GET_ITERATOR_, INLINED_ITERATOR_NEXT_, INLINED_ITERATOR_KEY_, INLINED_ITERATOR_VALUE_);
                } else {
                    // Non-proxy receivers raise UnsupportedSpecializationException after leaving
                    // compiled code.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue);
                }
            }

        }
    }

    /**
     * Factory for the values node, which takes only the receiver.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.ValuesNode.class)
    static final class ValuesNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.ValuesNode> {

        /**
         * Only a zero-length argument array creates a node.
         */
        @Override
        public FrameLocalsProxyBuiltins.ValuesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.ValuesNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.ValuesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry for the self operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Shared factory singleton.
         */
        private static final ValuesNodeFactory VALUES_NODE_FACTORY_INSTANCE = new ValuesNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.ValuesNode> getInstance() {
            return VALUES_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new ValuesNodeGen on each call.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.ValuesNode create() {
            return new ValuesNodeFactory.ValuesNodeGen();
        }

        /**
         * Uses the same five helpers and the same bit layout as KeysNodeGen. Only the static
         * method it calls differs.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.ValuesNode.class)
        static final class ValuesNodeGen extends FrameLocalsProxyBuiltins.ValuesNode {

            private static final InlineSupport.StateField STATE_0_ValuesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The store helper is at bits 0 to 6, followed by get-iterator at 7 to 11.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_0_ValuesNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, new InlineSupport.InlinableField[]{STATE_0_ValuesNode_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field2_", InteropLibrary.class)}));
            /**
             * Iterator-next is at bits 12 to 20, iterator-key at 21 to 25 and iterator-value at 26
             * to 30, leaving bit 31 unused.
             */
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_ITERATOR_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{STATE_0_ValuesNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field2_", InteropLibrary.class)}));
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_ITERATOR_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{STATE_0_ValuesNode_UPDATER.subUpdater(21, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorKey__field1_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_ITERATOR_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{STATE_0_ValuesNode_UPDATER.subUpdater(26, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorValue__field1_", Node.class)}));

            /**
             * 31 of 32 bits are assigned.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetKeyArrayNode getIterator__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private InteropLibrary getIterator__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetNode iteratorNext__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private InteropLibrary iteratorNext__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node iteratorKey__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node iteratorValue__field1_;

            /**
             * Empty constructor, so every helper starts unspecialized.
             */
            private ValuesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return FrameLocalsProxyBuiltins.ValuesNode.values(selfValue_, inliningTarget, language, INLINED_SET_ITEM_, INLINED_GET_ITERATOR_, INLINED_ITERATOR_NEXT_, INLINED_ITERATOR_KEY_, INLINED_ITERATOR_VALUE_);
                } else {
                    // Other receivers leave compiled code and throw with the received value.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue);
                }
            }

        }
    }

    /**
     * Factory for the items node, which takes only the receiver.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.ItemsNode.class)
    static final class ItemsNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.ItemsNode> {

        /**
         * An empty argument array is required.
         */
        @Override
        public FrameLocalsProxyBuiltins.ItemsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.ItemsNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.ItemsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, for self.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Shared field-free singleton.
         */
        private static final ItemsNodeFactory ITEMS_NODE_FACTORY_INSTANCE = new ItemsNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.ItemsNode> getInstance() {
            return ITEMS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Fresh ItemsNodeGen per call, never null.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.ItemsNode create() {
            return new ItemsNodeFactory.ItemsNodeGen();
        }

        /**
         * Same helper set and bit layout as the keys and values nodes: store 0 to 6, get-iterator
         * 7 to 11, next 12 to 20, key 21 to 25, value 26 to 30.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.ItemsNode.class)
        static final class ItemsNodeGen extends FrameLocalsProxyBuiltins.ItemsNode {

            private static final InlineSupport.StateField STATE_0_ItemsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Store helper slice and its seven child slots.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_0_ItemsNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, new InlineSupport.InlinableField[]{STATE_0_ItemsNode_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field2_", InteropLibrary.class)}));
            /**
             * Iterator-next's 9-bit slice begins at bit 12, right after get-iterator's 5 bits.
             */
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_ITERATOR_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{STATE_0_ItemsNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field2_", InteropLibrary.class)}));
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_ITERATOR_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{STATE_0_ItemsNode_UPDATER.subUpdater(21, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorKey__field1_", Node.class)}));
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_ITERATOR_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{STATE_0_ItemsNode_UPDATER.subUpdater(26, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorValue__field1_", Node.class)}));

            /**
             * Shared bit field for the five helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetKeyArrayNode getIterator__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private InteropLibrary getIterator__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetNode iteratorNext__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private InteropLibrary iteratorNext__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node iteratorKey__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node iteratorValue__field1_;

            /**
             * No setup is required.
             */
            private ItemsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return FrameLocalsProxyBuiltins.ItemsNode.items(selfValue_, inliningTarget, language, INLINED_SET_ITEM_, INLINED_GET_ITERATOR_, INLINED_ITERATOR_NEXT_, INLINED_ITERATOR_KEY_, INLINED_ITERATOR_VALUE_);
                } else {
                    // Rejected receivers cause deoptimization before the exception is built.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue);
                }
            }

        }
    }

    /**
     * Factory for the membership test, which yields a primitive boolean.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.ContainsNode.class)
    static final class ContainsNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.ContainsNode> {

        /**
         * Accepts only an empty argument array.
         */
        @Override
        public FrameLocalsProxyBuiltins.ContainsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.ContainsNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.ContainsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and key operands.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Shared factory instance.
         */
        private static final ContainsNodeFactory CONTAINS_NODE_FACTORY_INSTANCE = new ContainsNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.ContainsNode> getInstance() {
            return CONTAINS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new ContainsNodeGen.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.ContainsNode create() {
            return new ContainsNodeFactory.ContainsNodeGen();
        }

        /**
         * Membership node with the comparison at bits 0 to 14 and the storage lookup at bits 15 to
         * 18, the same layout as the lookup nodes but without a raise bit.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.ContainsNode.class)
        static final class ContainsNodeGen extends FrameLocalsProxyBuiltins.ContainsNode {

            private static final InlineSupport.StateField STATE_0_ContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Comparison slice 0 to 14, bound to the equals__field1_ and equals__field2_ slots.
             */
            private static final PyObjectRichCompareBool INLINED_EQUALS_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, new InlineSupport.InlinableField[]{STATE_0_ContainsNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "equals__field2_", Node.class)}));
            /**
             * Storage lookup slice 15 to 18 with four child slots.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, new InlineSupport.InlinableField[]{STATE_0_ContainsNode_UPDATER.subUpdater(15, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)}));

            /**
             * 19 of 32 bits are in use.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode equals__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node equals__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node getItem__field4_;

            /**
             * Empty constructor.
             */
            private ContainsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean executeBoolean(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    return FrameLocalsProxyBuiltins.ContainsNode.contains(frameValue, selfValue_, keyValue, inliningTarget, INLINED_EQUALS_, INLINED_GET_ITEM_);
                } else {
                    // Other receivers throw after invalidating compiled code, reporting both self
                    // and key.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue, keyValue);
                }
            }

        }
    }

    /**
     * Factory for the repr node, which takes only the receiver.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.ReprNode> {

        /**
         * Throws IllegalArgumentException unless the argument array is empty.
         */
        @Override
        public FrameLocalsProxyBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.ReprNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Single Node entry for self.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Shared singleton factory.
         */
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new ReprNodeGen on each call.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.ReprNode create() {
            return new ReprNodeFactory.ReprNodeGen();
        }

        /**
         * Repr node whose repr helper needs more state than one int can hold, so this node owns
         * two state fields.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.ReprNode.class)
        static final class ReprNodeGen extends FrameLocalsProxyBuiltins.ReprNode {

            /**
             * One updater per int field. Each string must match its field name, "state_0_" and
             * "state_1_".
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The repr helper takes all 32 bits of state_0_ and the low 8 bits of state_1_, 40
             * bits in total, plus twelve reference slots named repr__field2_ through
             * repr__field13_.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(0, 32), STATE_1_ReprNode_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field13_", Node.class)}));
            /**
             * The storage store continues in state_1_ at bits 8 to 14, right after the repr
             * helper's 8 bits there.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_1_ReprNode_UPDATER.subUpdater(8, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));

            /**
             * Wholly owned by the repr helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Bits 0 to 7 belong to repr and bits 8 to 14 to the store, so bits 15 to 31 are free.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode repr__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private Object repr__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field7_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field8_;
            @Child @InlineSupport.UnsafeAccessedField
            private ObjectNodes.DefaultObjectReprNode repr__field9_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field10_;
            @Child @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node repr__field11_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field12_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node repr__field13_;
            /**
             * Seven slots for the inlined storage store, matching the names in INLINED_SET_ITEM_.
             */
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;

            /**
             * Both state ints begin at zero.
             */
            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return FrameLocalsProxyBuiltins.ReprNode.repr(selfValue_, inliningTarget, language, INLINED_REPR_, INLINED_SET_ITEM_);
                } else {
                    // Other receivers leave compiled code and throw with the received value.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue);
                }
            }

        }
    }

    /**
     * Factory for rich comparison. The operator arrives as a third execute argument.
     */
    @GeneratedBy(FrameLocalsProxyBuiltins.RichCompareNode.class)
    static final class RichCompareNodeFactory implements NodeFactory<FrameLocalsProxyBuiltins.RichCompareNode> {

        /**
         * Only an empty argument array is accepted.
         */
        @Override
        public FrameLocalsProxyBuiltins.RichCompareNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<FrameLocalsProxyBuiltins.RichCompareNode> getNodeClass() {
            return FrameLocalsProxyBuiltins.RichCompareNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries for self, other and the comparison operator.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Shared factory instance.
         */
        private static final RichCompareNodeFactory RICH_COMPARE_NODE_FACTORY_INSTANCE = new RichCompareNodeFactory();

        static NodeFactory<FrameLocalsProxyBuiltins.RichCompareNode> getInstance() {
            return RICH_COMPARE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Fresh RichCompareNodeGen per call.
         */
        @NeverDefault
        public static FrameLocalsProxyBuiltins.RichCompareNode create() {
            return new RichCompareNodeFactory.RichCompareNodeGen();
        }

        /**
         * Rich-comparison node combining a generic comparison helper with a storage store helper.
         */
        @GeneratedBy(FrameLocalsProxyBuiltins.RichCompareNode.class)
        static final class RichCompareNodeGen extends FrameLocalsProxyBuiltins.RichCompareNode {

            private static final InlineSupport.StateField STATE_0_RichCompareNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The generic comparison takes bits 0 to 18 (19 bits) and two children, a
             * TruffleString equality node and a GenericRichCompare node.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_ = PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, new InlineSupport.InlinableField[]{STATE_0_RichCompareNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compare__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compare__field2_", PyObjectRichCompare.GenericRichCompare.class)}));
            /**
             * The storage store follows at bits 19 to 25, for 26 bits used in total.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, new InlineSupport.InlinableField[]{STATE_0_RichCompareNode_UPDATER.subUpdater(19, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)}));

            /**
             * Packed state for both helpers, with bits 26 to 31 free.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode compare__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private PyObjectRichCompare.GenericRichCompare compare__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode setItem__field3_;
            @Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field5_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field6_;
            @Child @InlineSupport.UnsafeAccessedField
            private Node setItem__field7_;

            /**
             * Nothing to set up.
             */
            private RichCompareNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object otherValue, RichCmpOp opValue) {
                if (selfValue instanceof PFrameLocalsProxy) {
                    PFrameLocalsProxy selfValue_ = (PFrameLocalsProxy) selfValue;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return FrameLocalsProxyBuiltins.RichCompareNode.compare(frameValue, selfValue_, otherValue, opValue, inliningTarget, language, INLINED_COMPARE_, INLINED_SET_ITEM_);
                } else {
                    // A non-proxy receiver deoptimizes and throws, reporting self, other and the
                    // operator.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, selfValue, otherValue, opValue);
                }
            }

        }
    }

    /**
     * Returns an immutable List.of with the twelve factory singletons in a fixed order. The list
     * object is new on each call, but the factories in it are always the same instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(GetItemNodeFactory.getInstance(), GetNodeFactory.getInstance(), SetItemNodeFactory.getInstance(), LenNodeFactory.getInstance(), IterNodeFactory.getInstance(), CopyNodeFactory
                        .getInstance(), KeysNodeFactory.getInstance(), ValuesNodeFactory.getInstance(), ItemsNodeFactory.getInstance(), ContainsNodeFactory.getInstance(), ReprNodeFactory.getInstance(),
                        RichCompareNodeFactory.getInstance());
    }

}
