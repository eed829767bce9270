/*
 * Supplies the node factories and specialized nodes for five builtin operations on PANextAwaitable
 * receivers: iter, iternext, send, throw and close. It also supplies inlinable forms of two helper
 * nodes, GetIterNode and ProxyNode. Each factory's create builds a node whose execute checks that
 * the receiver is a PANextAwaitable and forwards to a static method on the matching
 * ANextAwaitableBuiltins class; any other receiver raises UnsupportedSpecializationException. The
 * send, throw and close nodes all delegate through one inlined ProxyNode, and the iternext node
 * combines five inlined helpers. Inlined helpers are static objects shared by every node instance,
 * so their profiling state lives in bit windows of int fields and in reference fields of the
 * owning node, which each call passes in as the inlining target.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import java.util.List;

/**
 * Holder only: the five factory classes and the two inline helper classes are nested static
 * classes, and the outer class has no state of its own.
 */
@GeneratedBy(ANextAwaitableBuiltins.class)
public final class ANextAwaitableBuiltinsFactory {

    /**
     * Factory to create ANextAwaitable-specific builtin functions
     */
    @GeneratedBy(ANextAwaitableBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<ANextAwaitableBuiltins.IterNode> {

        /**
         * One shared factory instance. The constructor is private, so getInstance is the only way
         * to reach it.
         */
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<ANextAwaitableBuiltins.IterNode> getNodeClass() {
            return ANextAwaitableBuiltins.IterNode.class;
        }

        /**
         * One entry per value the node's execute takes besides the frame; for IterNode that is
         * only the receiver.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single constructor signature with no parameters, matching create() below.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ANextAwaitableBuiltins.IterNode createNode(Object... arguments) {
            // Only an empty argument array is accepted, because the node has no construction-time
            // inputs. Passing any argument, even a single null, ends in IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ANextAwaitableBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells the DSL that this never returns the default (null) value, so a caller
         * may cache the result without a null guard.
         */
        @NeverDefault
        public static ANextAwaitableBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        /**
         * Specialized IterNode with a single case. A PANextAwaitable receiver goes straight to the
         * static iter method, so this node needs no child nodes and no state fields.
         */
        @GeneratedBy(ANextAwaitableBuiltins.IterNode.class)
        static final class IterNodeGen extends ANextAwaitableBuiltins.IterNode {

            private IterNodeGen() {
            }

            /**
             * InliningRoot marks this execute as a root from which the host compiler may inline
             * the helper logic it calls.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // PANextAwaitable is the only supported receiver type. iter receives the cast
                // value, so it never has to handle other types itself.
                if (arg0Value instanceof PANextAwaitable) {
                    PANextAwaitable arg0Value_ = (PANextAwaitable) arg0Value;
                    return ANextAwaitableBuiltins.IterNode.iter(arg0Value_);
                }
                // Any other receiver falls outside the node's one specialization. Control first
                // leaves compiled code so the failing path runs in the interpreter, then the
                // unmatched value is reported. The null node array means there are no child nodes
                // to blame, since the value came straight in through execute.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    @GeneratedBy(ANextAwaitableBuiltins.IterNextNode.class)
    static final class IterNextNodeFactory implements NodeFactory<ANextAwaitableBuiltins.IterNextNode> {

        /**
         * Shared singleton, reached only through getInstance.
         */
        private static final IterNextNodeFactory ITER_NEXT_NODE_FACTORY_INSTANCE = new IterNextNodeFactory();

        private IterNextNodeFactory() {
        }

        @Override
        public Class<ANextAwaitableBuiltins.IterNextNode> getNodeClass() {
            return ANextAwaitableBuiltins.IterNextNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry: the receiver.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ANextAwaitableBuiltins.IterNextNode createNode(Object... arguments) {
            // Same rule as the other no-argument factories: only an empty argument array creates a
            // node, and anything else throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ANextAwaitableBuiltins.IterNextNode> getInstance() {
            return ITER_NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ANextAwaitableBuiltins.IterNextNode create() {
            return new IterNextNodeGen();
        }

        /**
         * Specialized IterNextNode. It holds the storage for five inlined helpers: getting the
         * awaitable's iterator, reading an object's type slots, calling a tp_iternext slot,
         * profiling StopIteration, and raising. The helpers are static singletons, so all their
         * per-node state lives in this instance's fields.
         */
        @GeneratedBy(ANextAwaitableBuiltins.IterNextNode.class)
        static final class IterNextNodeGen extends ANextAwaitableBuiltins.IterNextNode {

            /**
             * Child slot bound to the inlined GetIterNode. That node keeps nothing itself and
             * hands this slot on to its own inlined awaitable-iterator helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIterNode__field1_;
            /**
             * Three slots for the inlined GetObjectSlotsNode. The third holds a cached Object
             * rather than a node, so it is CompilationFinal instead of Child; compiled code may
             * treat it as a constant until it is invalidated.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
            /**
             * Four child slots for the inlined slot-call node, bound in this order by
             * INLINED_CALL_ITERNEXT_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIternext__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIternext__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIternext__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIternext__field4_;
            /**
             * Slots for the StopIteration profile: a plain node, a registered-class lookup and a
             * subtype check, in the order that profile's inline target expects.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node stopIterationProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode stopIterationProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode stopIterationProfile__field3_;

            /**
             * Layout of state_0_: GetIterNode uses bits 0-1, GetObjectSlotsNode bits 2-21, the
             * iternext call bits 22-25 and PRaiseNode bit 26, so 27 of 32 bits are in use. Each
             * subUpdater(offset, count) exposes only its own window to one helper. Widening one
             * window means shifting every later offset.
             */
            private static final InlineSupport.StateField STATE_0_IterNextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The StopIteration profile needs 17 bits, which would bring state_0_ to 44 bits. It
             * therefore gets bits 0-16 of this second int instead.
             */
            private static final InlineSupport.StateField STATE_1_IterNextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /** inlined ANextAwaitableBuiltins.GetIterNode */
            private static final ANextAwaitableBuiltins.GetIterNode INLINED_GET_ITER_NODE_ = GetIterNodeGen.inline((InlineSupport.InlineTarget.create(ANextAwaitableBuiltins.GetIterNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_IterNextNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterNode__field1_", Node.class)})));
            /** inlined TpSlots.GetObjectSlotsNode */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline((InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_IterNextNode_UPDATER.subUpdater(2, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)})));
            /** inlined TpSlotIterNext.CallSlotTpIterNextNode */
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITERNEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline((InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_IterNextNode_UPDATER.subUpdater(22, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIternext__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIternext__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIternext__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIternext__field4_", Node.class)})));
            /** inlined BuiltinClassProfiles.IsBuiltinObjectProfile */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_STOP_ITERATION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline((InlineSupport.InlineTarget.create(
                            BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                            new InlineSupport.InlinableField[]{STATE_1_IterNextNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stopIterationProfile__field3_", IsSubtypeNode.class)})));
            /** inlined PRaiseNode */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline((InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_IterNextNode_UPDATER.subUpdater(26, 1)})));

            /**
             * Both state ints start at zero, before any inlined helper has recorded a case.
             * CompilationFinal lets compiled code fold their values, so a helper that changes its
             * bits must go through invalidation for compiled code to see it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            private IterNextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Same receiver check as IterNode; only the cast PANextAwaitable reaches next.
                if (arg0Value instanceof PANextAwaitable) {
                    PANextAwaitable arg0Value_ = (PANextAwaitable) arg0Value;
                    // The owner is this node. The shared INLINED_ helpers read and write fields of
                    // whatever node is passed here, which ties the state they use to this
                    // instance.
                    Node inliningTarget__ = this;
                    // next receives the frame, the receiver, the owner and all five helpers, and
                    // decides itself which helpers to call; this method only performs the type
                    // check.
                    return ANextAwaitableBuiltins.IterNextNode.next(frameValue, arg0Value_, inliningTarget__, INLINED_GET_ITER_NODE_, INLINED_GET_SLOTS_, INLINED_CALL_ITERNEXT_,
                                    INLINED_STOP_ITERATION_PROFILE_, INLINED_RAISE_NODE_);
                }
                // Unmatched receiver: leave compiled code, then report the value that did not
                // match.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    @GeneratedBy(ANextAwaitableBuiltins.SendNode.class)
    static final class SendNodeFactory implements NodeFactory<ANextAwaitableBuiltins.SendNode> {

        /**
         * Shared singleton for SendNode.
         */
        private static final SendNodeFactory SEND_NODE_FACTORY_INSTANCE = new SendNodeFactory();

        private SendNodeFactory() {
        }

        @Override
        public Class<ANextAwaitableBuiltins.SendNode> getNodeClass() {
            return ANextAwaitableBuiltins.SendNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the receiver and one further argument that is passed on unchecked.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ANextAwaitableBuiltins.SendNode createNode(Object... arguments) {
            // An empty argument array is the only accepted form.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ANextAwaitableBuiltins.SendNode> getInstance() {
            return SEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ANextAwaitableBuiltins.SendNode create() {
            return new SendNodeGen();
        }

        /**
         * Specialized SendNode. The whole operation goes through one inlined ProxyNode, which
         * receives all 29 of its state bits from state_0_ and the thirteen reference slots below.
         */
        @GeneratedBy(ANextAwaitableBuiltins.SendNode.class)
        static final class SendNodeGen extends ANextAwaitableBuiltins.SendNode {

            /**
             * Slots 1-13 follow the order in which ProxyNodeGen.Inlined reads them. Slot 1 serves
             * its GetIterNode. Slots 2-10 serve its method-call node: five plain Nodes, then
             * unary, binary, ternary and quaternary call nodes, then one more Node. Slots 11-13
             * serve its StopIteration profile. Reordering these fields or the ReferenceField list
             * would break the type pairing the inlined node checks.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode proxyNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode proxyNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode proxyNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode proxyNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode proxyNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode proxyNode__field13_;

            /**
             * A single int is enough here, because ProxyNode needs 29 bits.
             */
            private static final InlineSupport.StateField STATE_0_SendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /** inlined ANextAwaitableBuiltins.ProxyNode */
            private static final ANextAwaitableBuiltins.ProxyNode INLINED_PROXY_NODE_ = ProxyNodeGen.inline((InlineSupport.InlineTarget.create(ANextAwaitableBuiltins.ProxyNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_SendNode_UPDATER.subUpdater(0, 29), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field6_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field7_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field8_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field9_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field11_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field12_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field13_", IsSubtypeNode.class)})));

            /**
             * ProxyNode's 29-bit state window; zero until the proxy's helpers record cases.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private SendNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only the receiver is type-checked; the second value goes through as any Object.
                if (arg0Value instanceof PANextAwaitable) {
                    PANextAwaitable arg0Value_ = (PANextAwaitable) arg0Value;
                    Node inliningTarget__ = this;
                    // doSend receives the owner and the shared inlined proxy, whose state for this
                    // call is read from this node's fields.
                    return ANextAwaitableBuiltins.SendNode.doSend(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_PROXY_NODE_);
                }
                // Both execute arguments are reported, so the error shows the whole failing call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    @GeneratedBy(ANextAwaitableBuiltins.ThrowNode.class)
    static final class ThrowNodeFactory implements NodeFactory<ANextAwaitableBuiltins.ThrowNode> {

        /**
         * Shared singleton for ThrowNode.
         */
        private static final ThrowNodeFactory THROW_NODE_FACTORY_INSTANCE = new ThrowNodeFactory();

        private ThrowNodeFactory() {
        }

        @Override
        public Class<ANextAwaitableBuiltins.ThrowNode> getNodeClass() {
            return ANextAwaitableBuiltins.ThrowNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Four argument-reading children: the receiver and three more values, each read from
            // the frame by its own ReadArgumentNode rather than passed to execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // The one constructor signature takes a ReadArgumentNode array rather than separate
            // nodes.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ANextAwaitableBuiltins.ThrowNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode array.
            // The cast lets null through, and the node constructor then handles it.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ANextAwaitableBuiltins.ThrowNode> getInstance() {
            return THROW_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds the node from whatever argument readers the caller supplies; see the constructor
         * for how short or null arrays are handled.
         */
        @NeverDefault
        public static ANextAwaitableBuiltins.ThrowNode create(ReadArgumentNode[] arguments) {
            return new ThrowNodeGen(arguments);
        }

        /**
         * Specialized ThrowNode. Unlike the other nodes, it reads its own arguments from the frame
         * through child nodes before dispatching. After that it delegates to an inlined ProxyNode
         * with the same thirteen-slot layout as SendNode.
         */
        @GeneratedBy(ANextAwaitableBuiltins.ThrowNode.class)
        static final class ThrowNodeGen extends ANextAwaitableBuiltins.ThrowNode {

            /**
             * Readers for positions 0-3 of the array passed to the constructor.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            /**
             * Proxy slots in the same order and with the same types as in SendNodeGen; the inlined
             * ProxyNode depends on that order.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode proxyNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode proxyNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode proxyNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode proxyNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode proxyNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode proxyNode__field13_;

            /**
             * Updater for state_0_, from which the proxy is given bits 0-28.
             */
            private static final InlineSupport.StateField STATE_0_ThrowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /** inlined ANextAwaitableBuiltins.ProxyNode */
            private static final ANextAwaitableBuiltins.ProxyNode INLINED_PROXY_NODE_ = ProxyNodeGen.inline((InlineSupport.InlineTarget.create(ANextAwaitableBuiltins.ProxyNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_ThrowNode_UPDATER.subUpdater(0, 29), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field6_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field7_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field8_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field9_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field11_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field12_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field13_", IsSubtypeNode.class)})));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Each position is taken only when the array is non-null and long enough; otherwise
             * the child stays null. With an array of length 2, arguments0_ and arguments1_ are
             * set, and arguments2_ and arguments3_ are null. A null array leaves all four null.
             */
            private ThrowNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All four values are read before the type check, so each reader runs even when
                // the receiver then turns out not to be a PANextAwaitable.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The type check applies only to the first value; the other three go to doThrow as
                // plain Objects.
                if (arguments0Value_ instanceof PANextAwaitable) {
                    PANextAwaitable arguments0Value__ = (PANextAwaitable) arguments0Value_;
                    Node inliningTarget__ = this;
                    // doThrow gets the frame, the four values, the owner and the shared inlined
                    // proxy.
                    return ANextAwaitableBuiltins.ThrowNode.doThrow(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, INLINED_PROXY_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Here the child nodes are passed along with the values, so the exception can pair
                // each value with the node that produced it.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_},
                                new Object[]{arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_});
            }
        }
    }

    @GeneratedBy(ANextAwaitableBuiltins.CloseNode.class)
    static final class CloseNodeFactory implements NodeFactory<ANextAwaitableBuiltins.CloseNode> {

        /**
         * Shared singleton for CloseNode.
         */
        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        private CloseNodeFactory() {
        }

        @Override
        public Class<ANextAwaitableBuiltins.CloseNode> getNodeClass() {
            return ANextAwaitableBuiltins.CloseNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry: the receiver.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ANextAwaitableBuiltins.CloseNode createNode(Object... arguments) {
            // An empty argument array is the only accepted form.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ANextAwaitableBuiltins.CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ANextAwaitableBuiltins.CloseNode create() {
            return new CloseNodeGen();
        }

        /**
         * Specialized CloseNode. It takes only the receiver and delegates to the inlined ProxyNode
         * with the same thirteen-slot layout as SendNode and ThrowNode.
         */
        @GeneratedBy(ANextAwaitableBuiltins.CloseNode.class)
        static final class CloseNodeGen extends ANextAwaitableBuiltins.CloseNode {

            /**
             * Proxy slots in the order ProxyNodeGen.Inlined reads them: 1 for GetIterNode, 2-10
             * for the method call, 11-13 for the StopIteration profile.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode proxyNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode proxyNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode proxyNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode proxyNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node proxyNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode proxyNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode proxyNode__field13_;

            /**
             * Updater over state_0_; the proxy takes bits 0-28 of it.
             */
            private static final InlineSupport.StateField STATE_0_CloseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /** inlined ANextAwaitableBuiltins.ProxyNode */
            private static final ANextAwaitableBuiltins.ProxyNode INLINED_PROXY_NODE_ = ProxyNodeGen.inline((InlineSupport.InlineTarget.create(ANextAwaitableBuiltins.ProxyNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_CloseNode_UPDATER.subUpdater(0, 29), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field6_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field7_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field8_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field9_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field11_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field12_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "proxyNode__field13_", IsSubtypeNode.class)})));

            /**
             * Holds the proxy's 29 state bits for this node only.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private CloseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Same receiver check as in the other nodes.
                if (arg0Value instanceof PANextAwaitable) {
                    PANextAwaitable arg0Value_ = (PANextAwaitable) arg0Value;
                    Node inliningTarget__ = this;
                    // doClose receives the owner and the shared proxy.
                    return ANextAwaitableBuiltins.CloseNode.doClose(frameValue, arg0Value_, inliningTarget__, INLINED_PROXY_NODE_);
                }
                // Unmatched receiver: leave compiled code, then report the value that did not
                // match.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Returns the five factories in a fixed order: iter, iternext, send, throw, close. List.of
     * makes the returned list immutable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(IterNodeFactory.getInstance(), IterNextNodeFactory.getInstance(), SendNodeFactory.getInstance(), ThrowNodeFactory.getInstance(), CloseNodeFactory.getInstance());
    }

    /**
     * Inline form of GetIterNode. It never exists as a node in a tree; it is a view over fields
     * owned by another node.
     */
    @GeneratedBy(ANextAwaitableBuiltins.GetIterNode.class)
    static final class GetIterNodeGen {

        /**
         * RequiredFields states what the caller must supply: a 2-bit state window and one Node
         * reference field, in that order. IterNextNodeGen and ProxyNodeGen.Inlined both pass
         * exactly this pair.
         */
        @NeverDefault
        public static ANextAwaitableBuiltins.GetIterNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // A new view object is built per inline call site, but each one is stored in a static
            // or final field and shared by all of that site's owners.
            return new Inlined(target);
        }

        /**
         * DenyReplace and UnadoptableNode: this object is shared by every owner node and never
         * sits in a tree itself, so it must not be adopted or replaced.
         */
        @GeneratedBy(ANextAwaitableBuiltins.GetIterNode.class)
        @DenyReplace
        private static final class Inlined extends ANextAwaitableBuiltins.GetIterNode implements UnadoptableNode {

            /**
             * Field descriptors, not values. They locate data inside whichever owner node is
             * passed to execute.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> getAwaitableIter__field1_;
            /**
             * Inlined awaitable-iterator helper that does the real work, built over the same
             * fields.
             */
            private final PyCoroGetAwaitableIterNode getAwaitableIter_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ANextAwaitableBuiltins.GetIterNode.class);
                // Target index 0 is the state window and index 1 is the reference, matching the
                // RequiredFields order.
                this.state_0_ = target.getState(0, 2);
                this.getAwaitableIter__field1_ = target.getReference(1, Node.class);
                // The whole 2-bit window and the single reference are handed on to the inlined
                // PyCoroGetAwaitableIterNode, so GetIterNode keeps no state of its own.
                this.getAwaitableIter_ = PyCoroGetAwaitableIterNodeGen.inline((InlineSupport.InlineTarget.create(PyCoroGetAwaitableIterNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 2),
                                getAwaitableIter__field1_})));
            }

            /**
             * arg0Value is the owner node that holds the fields; arg1Value is the awaitable.
             */
            @Override
            Object execute(VirtualFrame frameValue, Node arg0Value, PANextAwaitable arg1Value) {
                // Assertion-only check that arg0Value is the owner these field descriptors were
                // created for; it is skipped when assertions are off.
                assert InlineSupport.validate(arg0Value, state_0_, getAwaitableIter__field1_);
                // The static getIter does the work with the inlined awaitable-iterator helper.
                return ANextAwaitableBuiltins.GetIterNode.getIter(frameValue, arg0Value, arg1Value, getAwaitableIter_);
            }
        }
    }

    /**
     * Inline form of ProxyNode, shared by the send, throw and close nodes.
     */
    @GeneratedBy(ANextAwaitableBuiltins.ProxyNode.class)
    static final class ProxyNodeGen {

        /**
         * The caller must supply a 29-bit state window and thirteen reference fields whose types
         * match this list position by position.
         */
        @NeverDefault
        public static ANextAwaitableBuiltins.ProxyNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 29, value = InlineSupport.StateField.class),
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
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Each owner class builds one such view in a static field, and that view is shared by
            // all of its instances.
            return new Inlined(target);
        }

        /**
         * Shared view object like GetIterNodeGen.Inlined: not adoptable and not replaceable.
         */
        @GeneratedBy(ANextAwaitableBuiltins.ProxyNode.class)
        @DenyReplace
        private static final class Inlined extends ANextAwaitableBuiltins.ProxyNode implements UnadoptableNode {

            /**
             * The 29-bit window, split among the four sub-helpers in the constructor.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * One reference for the nested GetIterNode.
             */
            private final InlineSupport.ReferenceField<Node> getIterNode__field1_;
            /**
             * Nine references for the method-call node; their types match slots 2-10 of the
             * owner's field list.
             */
            private final InlineSupport.ReferenceField<Node> callMethod__field1_;
            private final InlineSupport.ReferenceField<Node> callMethod__field2_;
            private final InlineSupport.ReferenceField<Node> callMethod__field3_;
            private final InlineSupport.ReferenceField<Node> callMethod__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethod__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethod__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethod__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethod__field8_;
            private final InlineSupport.ReferenceField<Node> callMethod__field9_;
            /**
             * Three references for the StopIteration profile.
             */
            private final InlineSupport.ReferenceField<Node> stopIterationProfile__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> stopIterationProfile__field2_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> stopIterationProfile__field3_;
            /**
             * Sub-helpers built once over the descriptors above; their state is always read from
             * the owner passed to execute.
             */
            private final ANextAwaitableBuiltins.GetIterNode getIterNode_;
            private final PyObjectCallMethodObjArgs callMethod_;
            private final BuiltinClassProfiles.IsBuiltinObjectProfile stopIterationProfile_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ANextAwaitableBuiltins.ProxyNode.class);
                // Target index 0 is the state window; indices 1-13 are the reference fields in
                // declaration order.
                this.state_0_ = target.getState(0, 29);
                this.getIterNode__field1_ = target.getReference(1, Node.class);
                this.callMethod__field1_ = target.getReference(2, Node.class);
                this.callMethod__field2_ = target.getReference(3, Node.class);
                this.callMethod__field3_ = target.getReference(4, Node.class);
                this.callMethod__field4_ = target.getReference(5, Node.class);
                this.callMethod__field5_ = target.getReference(6, CallUnaryMethodNode.class);
                this.callMethod__field6_ = target.getReference(7, CallBinaryMethodNode.class);
                this.callMethod__field7_ = target.getReference(8, CallTernaryMethodNode.class);
                this.callMethod__field8_ = target.getReference(9, CallQuaternaryMethodNode.class);
                this.callMethod__field9_ = target.getReference(10, Node.class);
                this.stopIterationProfile__field1_ = target.getReference(11, Node.class);
                this.stopIterationProfile__field2_ = target.getReference(12, GetRegisteredClassNode.class);
                this.stopIterationProfile__field3_ = target.getReference(13, IsSubtypeNode.class);
                // State split: bits 0-1 go to GetIterNode, 2-10 to the method call, 11-27 to the
                // StopIteration profile and 28 to the raise node. For example, subUpdater(11, 17)
                // covers bits 11 through 27, so the raise node starts at 28 and 29 bits are used
                // in total.
                this.getIterNode_ = GetIterNodeGen.inline((InlineSupport.InlineTarget.create(ANextAwaitableBuiltins.GetIterNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 2), getIterNode__field1_})));
                // The nine method-call references, target slots 2-10, are passed in the order the
                // call node's own inline target expects.
                this.callMethod_ = PyObjectCallMethodObjArgsNodeGen.inline((InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 9),
                                callMethod__field1_, callMethod__field2_, callMethod__field3_, callMethod__field4_, callMethod__field5_, callMethod__field6_, callMethod__field7_, callMethod__field8_,
                                callMethod__field9_})));
                // The profile gets the 17-bit window and references 11-13.
                this.stopIterationProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline((InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(11, 17),
                                stopIterationProfile__field1_, stopIterationProfile__field2_, stopIterationProfile__field3_})));
                // The raise node needs one bit and no references.
                this.raiseNode_ = PRaiseNodeGen.inline((InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(28, 1)})));
            }

            /**
             * Arguments: the owner node, the awaitable, a string, and an argument array, all
             * passed on unchanged.
             */
            @Override
            Object execute(VirtualFrame frameValue, Node arg0Value, PANextAwaitable arg1Value, TruffleString arg2Value, Object[] arg3Value) {
                // state_0_ is listed once per sub-helper, because the check pairs each helper's
                // state and references with the owner in turn.
                assert InlineSupport.validate(arg0Value, state_0_, getIterNode__field1_, state_0_, callMethod__field1_, callMethod__field2_, callMethod__field3_, callMethod__field4_, callMethod__field5_,
                                callMethod__field6_, callMethod__field7_, callMethod__field8_, callMethod__field9_, state_0_, stopIterationProfile__field1_, stopIterationProfile__field2_,
                                stopIterationProfile__field3_, state_0_);
                // The static getIter receives the four inputs together with the four sub-helpers:
                // iterator lookup, method call, StopIteration profile and raise node.
                return ANextAwaitableBuiltins.ProxyNode.getIter(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, getIterNode_, callMethod_, stopIterationProfile_, raiseNode_);
            }
        }
    }
}
