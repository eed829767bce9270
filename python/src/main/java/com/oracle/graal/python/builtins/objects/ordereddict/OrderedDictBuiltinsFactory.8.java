/*
 * Defines the Truffle DSL factories and concrete node classes for three ordered-dict builtins:
 * in-place `or`, `reduce` and `setdefault`. Each concrete node's execute method checks that the
 * receiver is a POrderedDict and hands the work to a static method on OrderedDictBuiltins. Along
 * with the arguments it passes itself as the inlining target and shared static helper nodes, whose
 * per-instance state lives in bit ranges of the node's int state fields and in its reference
 * fields. A receiver of any other type deoptimizes and raises UnsupportedSpecializationException.
 * The reduce and setdefault factories are stateless singletons that build nodes only through a
 * zero-argument create.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectGetStateNode;
import com.oracle.graal.python.lib.PyObjectGetStateNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.lib.PySequenceContainsNode;
import com.oracle.graal.python.lib.PySequenceContainsNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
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
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Generated node factories for the builtins of ordered dictionaries.
 */
@GeneratedBy(OrderedDictBuiltins.class)
@SuppressWarnings("unused")
public final class OrderedDictBuiltinsFactory {

    /**
     * Factory for the in-place `or` builtin; only its concrete node class appears here.
     */
    @GeneratedBy(OrderedDictBuiltins.IOrNode.class)
    @SuppressWarnings("hiding")
    static final class IOrNodeFactory implements NodeFactory<OrderedDictBuiltins.IOrNode> {

        /**
         * Node class for in-place `or`, whose child slots are all reference fields typed either as
         * plain Node or as the specific helper node classes listed.
         */
        @GeneratedBy(OrderedDictBuiltins.IOrNode.class)
        static final class IOrNodeGen extends OrderedDictBuiltins.IOrNode {

            /**
             * Fields marked Node.Child are adopted as children by Truffle, so nodes stored in them
             * take part in the tree and its rewriting; UnsafeAccessedField marks them as read and
             * written through InlineSupport field handles rather than plain Java access.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field50_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update__field51_;
            /**
             * The one slot typed Object cannot be a tree child, so it is a compilation-final
             * reference instead: compiled code folds its value as a constant, and writing it needs
             * invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object update__field52_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field53_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field54_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field55_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field56_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field57_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update__field58_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode update__field59_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode update__field60_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field61_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode update__field62_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field63_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode update__field64_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary update__field65_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode update__field66_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary update__field67_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field68_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field69_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode update__field70_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field71_;

            /**
             * Private so that instances are built only from within this generated factory code.
             */
            private IOrNodeGen() {
            }

            /**
             * InliningRoot asks the host compiler to inline the chain of inlined helper calls
             * beneath this method into one compilation unit.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only a POrderedDict receiver is supported; the second operand is passed on
                // untyped, and the static `or` method decides how to handle it.
                if (arg0Value instanceof POrderedDict) {
                    POrderedDict arg0Value_ = (POrderedDict) arg0Value;
                    // Using this node as the inlining target means any inlined helper reads and
                    // writes its state through this node's own fields.
                    Node inliningTarget__ = this;
                    return OrderedDictBuiltins.IOrNode.or(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_UPDATE_);
                }
                // Before throwing, execution leaves compiled code and the compiled code is
                // invalidated, so the rare failure path is never compiled in. For example, passing
                // a plain dict as the receiver ends here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null means no child nodes are reported; the argument array lists the values
                // in execution order so the error can show what was received.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the `reduce` builtin, which takes only the receiver.
     */
    @GeneratedBy(OrderedDictBuiltins.ReduceNode.class)
    @SuppressWarnings("hiding")
    static final class ReduceNodeFactory implements NodeFactory<OrderedDictBuiltins.ReduceNode> {

        /**
         * One shared instance is enough because the factory holds no state; getInstance returns
         * it.
         */
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<OrderedDictBuiltins.ReduceNode> getNodeClass() {
            return OrderedDictBuiltins.ReduceNode.class;
        }

        /**
         * One Node entry means the node runs on a single evaluated argument, the receiver.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty signature: the node has one way to be created, and it needs no
         * constructor arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array is rejected, matching the single empty signature above.
         */
        @Override
        public OrderedDictBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OrderedDictBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault promises the DSL that the result is never null, so caches that hold a
         * created node need no default-value check.
         */
        @NeverDefault
        public static OrderedDictBuiltins.ReduceNode create() {
            return new OrderedDictBuiltinsFactory.ReduceNodeFactory.ReduceNodeGen();
        }

        /**
         * Node for `reduce`. All four helpers are inlined and share one 32-bit state word.
         */
        @GeneratedBy(OrderedDictBuiltins.ReduceNode.class)
        static final class ReduceNodeGen extends OrderedDictBuiltins.ReduceNode {

            /**
             * Updater for the int state_0_; each inlined helper gets a slice of its bits through
             * subUpdater(offset, length).
             */
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Class lookup uses bits 0 to 11 (12 bits) of state_0_ plus two reference fields for
             * its cached children.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ReduceNode_UPDATER.subUpdater(0, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * State lookup takes the next 9 bits, 12 to 20, and nine reference fields, which
             * include the unary through quaternary call nodes.
             */
            private static final PyObjectGetStateNode INLINED_GET_STATE_NODE_ = PyObjectGetStateNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetStateNode.class, STATE_0_ReduceNode_UPDATER.subUpdater(12, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field5_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field6_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field7_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field8_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field9_", Node.class)));
            /**
             * The method-call helper takes bits 21 to 29 (9 bits) and its own set of nine
             * reference fields. It has the same field shape as the state helper but separate
             * storage, so the two never share caches.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_ReduceNode_UPDATER.subUpdater(21, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));
            /**
             * Iterator lookup takes the last 2 bits, 30 and 31. That gives 12 + 9 + 9 + 2 = 32,
             * which fills the int exactly, so another inlined helper here would need a second
             * state field.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_ReduceNode_UPDATER.subUpdater(30, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));

            /**
             * Holds the specialization bits of all four inlined helpers. Compilation-final means
             * compiled code treats it as constant, and any change to it forces invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Each reference field must keep the exact name and type given to its
             * ReferenceField.create call above, or the lookup made when the class initializes will
             * fail.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode getStateNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode getStateNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode getStateNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode getStateNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;

            /**
             * Private; the only way to get an instance is the factory's create method.
             */
            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The receiver must be a POrderedDict; anything else takes the failure path below.
                if (arg0Value instanceof POrderedDict) {
                    POrderedDict arg0Value_ = (POrderedDict) arg0Value;
                    Node inliningTarget__ = this;
                    // The language instance is fetched through this node and passed along so the
                    // static `reduce` method can use it.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    // The helpers are passed in the order class, state, method call, iterator; all
                    // four are static, while their state is this node's.
                    return OrderedDictBuiltins.ReduceNode.reduce(frameValue, arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_STATE_NODE_, INLINED_CALL_METHOD_, INLINED_GET_ITER_, language__);
                }
                // Same failure handling as in-place `or`: leave compiled code, invalidate it, then
                // report the single unsupported argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for `setdefault`, a three-argument builtin: receiver, key and default.
     */
    @GeneratedBy(OrderedDictBuiltins.SetDefaultNode.class)
    @SuppressWarnings("hiding")
    static final class SetDefaultNodeFactory implements NodeFactory<OrderedDictBuiltins.SetDefaultNode> {

        /**
         * Stateless singleton, returned by getInstance.
         */
        private static final SetDefaultNodeFactory SET_DEFAULT_NODE_FACTORY_INSTANCE = new SetDefaultNodeFactory();

        private SetDefaultNodeFactory() {
        }

        @Override
        public Class<OrderedDictBuiltins.SetDefaultNode> getNodeClass() {
            return OrderedDictBuiltins.SetDefaultNode.class;
        }

        /**
         * Three Node entries, one for each evaluated argument: receiver, key and default.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * As with `reduce`, only a zero-argument request is accepted; anything else raises
         * IllegalArgumentException.
         */
        @Override
        public OrderedDictBuiltins.SetDefaultNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OrderedDictBuiltins.SetDefaultNode> getInstance() {
            return SET_DEFAULT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OrderedDictBuiltins.SetDefaultNode create() {
            return new OrderedDictBuiltinsFactory.SetDefaultNodeFactory.SetDefaultNodeGen();
        }

        /**
         * Node for `setdefault`, built on three inlined helpers: a containment check, item lookup
         * and item store. Their state spans two int fields.
         */
        @GeneratedBy(OrderedDictBuiltins.SetDefaultNode.class)
        static final class SetDefaultNodeGen extends OrderedDictBuiltins.SetDefaultNode {

            /**
             * Holds the containment helper's bits 0 to 26 and the item-lookup helper's bits 27 to
             * 30.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * A second state word, needed because the item-store helper's 2 bits do not fit in the
             * single bit left in state_0_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node containsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode containsNode__field2_;
            /**
             * Typed Object rather than Node, so it is kept as a compilation-final reference
             * instead of an adopted child.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object containsNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node containsNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node containsNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node containsNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node containsNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PySequenceIterSearchNode containsNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode getItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode getItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode getItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode setItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field2_;

            /**
             * Updater over state_0_, shared by the containment and lookup helpers so each sees
             * only its own bit range.
             */
            private static final InlineSupport.StateField STATE_0_SetDefaultNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The containment helper takes 27 bits starting at 0, the widest slice in this file,
             * and eight reference fields ending with a sequence-iteration search node.
             */
            private static final PySequenceContainsNode INLINED_CONTAINS_NODE_ = PySequenceContainsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PySequenceContainsNode.class, STATE_0_SetDefaultNode_UPDATER.subUpdater(0, 27),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field3_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field8_", PySequenceIterSearchNode.class)));
            /**
             * Item lookup takes 4 bits starting at 27, so together with containment it uses 31 of
             * state_0_'s 32 bits.
             */
            private static final PyObjectGetItem INLINED_GET_ITEM_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, STATE_0_SetDefaultNode_UPDATER.subUpdater(27, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", ListBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", TupleBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", DictBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));
            /**
             * Separate updater over state_1_, so the store helper's bits start at 0 in a fresh
             * word.
             */
            private static final InlineSupport.StateField STATE_1_SetDefaultNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The store helper takes bits 0 and 1 of state_1_, which leaves 30 bits there for any
             * further inlined helper.
             */
            private static final PyObjectSetItem INLINED_SET_ITEM_ = PyObjectSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.class, STATE_1_SetDefaultNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", ListBuiltins.SetSubscriptNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class)));

            private SetDefaultNodeGen() {
            }

            /**
             * The method is named WithoutClinic, which marks it as the entry point that the
             * surrounding builtin machinery calls once it has already processed the arguments.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // As with the other builtins, only a POrderedDict receiver is handled; key and
                // default are passed on unchanged.
                if (arg0Value instanceof POrderedDict) {
                    POrderedDict arg0Value_ = (POrderedDict) arg0Value;
                    Node inliningTarget__ = this;
                    // Containment, lookup and store helpers are passed in that order. The static
                    // method decides which of them to call, so a node that only ever finds
                    // existing keys may never specialize its store helper.
                    return OrderedDictBuiltins.SetDefaultNode.setdefault(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_CONTAINS_NODE_, INLINED_GET_ITEM_, INLINED_SET_ITEM_);
                }
                // A receiver of the wrong type deoptimizes and reports all three arguments in the
                // exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }
    }
}
