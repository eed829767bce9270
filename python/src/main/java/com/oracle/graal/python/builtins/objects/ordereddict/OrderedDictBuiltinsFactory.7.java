/*
 * Implements the OrNode and IOrNode builtins of OrderedDictBuiltins as self-specializing Truffle
 * nodes. OrNodeGen records the argument shapes it has met as bit flags in one int. Its fast path
 * runs only a branch whose flag is set; any miss drops to the interpreter, where
 * executeAndSpecialize sets the matching flag and runs the operation. The two dict-shaped branches
 * share one lazily created CallNode child. IOrNodeFactory is a singleton that hands out IOrNodeGen
 * instances. Each IOrNodeGen keeps the state bits of its embedded UpdateFromArgsNode in eight int
 * fields and that helper's cached children in named reference fields, all reached through updaters
 * built from MethodHandles.lookup().
 */
package com.oracle.graal.python.builtins.objects.ordereddict;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Stateless holder for the node classes and factories tied to OrderedDictBuiltins; everything
 * lives in its nested static classes.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Groups the executable node that implements OrderedDictBuiltins.OrNode.
     */
    @GeneratedBy(OrderedDictBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<OrderedDictBuiltins.OrNode> {

        /**
         * A fresh node has no active branch and adds one per new argument shape; branches are
         * never removed, so the flag set in state_0_ only grows.
         */
        @GeneratedBy(OrderedDictBuiltins.OrNode.class)
        static final class OrNodeGen extends OrderedDictBuiltins.OrNode {

            /**
             * Bit 0 marks the (POrderedDict, PDict) branch, bit 1 the (PDict, POrderedDict) branch
             * and bit 2 the generic (Object, Object) branch; being compilation-final, compiled
             * code treats it as a constant, so every change must first invalidate that code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Null until the first dict-shaped call; once set it is never replaced, and both dict
             * branches pass the same instance to or.
             */
            @Node.Child private CallNode callNode;

            /**
             * Fast path taken on every call, marked as a host-inlining root so the flag checks
             * below are folded into it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Read the flags once into a local so every check below sees the same value even
                // if another thread specializes meanwhile.
                int state_0 = state_0_;
                // A fresh node has state 0, so none of the branches can run and its first call
                // always goes to executeAndSpecialize.
                if ((state_0 & 0b111) != 0 /* is-active or(POrderedDict, PDict) || or(PDict, POrderedDict) || or(Object, Object) */) {
                    // Branches are tried in a fixed order, and this order must match
                    // executeAndSpecialize so both agree on which branch a given pair of operands
                    // takes.
                    if ((state_0 & 0b1) != 0 /* is-active or(POrderedDict, PDict) */ && arg0Value instanceof POrderedDict a0) {
                        if (arg1Value instanceof PDict a1) {
                            // Read the field once so the null check and the call use the same
                            // reference.
                            CallNode callNode__ = this.callNode;
                            // A set flag with a still-null callNode is never passed on; such a
                            // call falls through to executeAndSpecialize, which creates or reuses
                            // the node.
                            if (callNode__ != null) {
                                return or(frameValue, a0, a1, this, INLINED_GET_CLASS_NODE, callNode__, INLINED_UPDATE);
                            }
                        }
                    }
                    // Mirror of the first branch with the operand types swapped; it reads the same
                    // shared callNode field.
                    if ((state_0 & 0b10) != 0 /* is-active or(PDict, POrderedDict) */ && arg0Value instanceof PDict a2) {
                        if (arg1Value instanceof POrderedDict a3) {
                            CallNode callNode__1 = this.callNode;
                            if (callNode__1 != null) {
                                return or(frameValue, a2, a3, this, INLINED_GET_CLASS_NODE, callNode__1, INLINED_UPDATE);
                            }
                        }
                    }
                    // The generic branch runs only when fallbackGuard_ accepts the pair for the
                    // current flags, and calls the two-argument or, which needs neither the frame
                    // nor cached nodes.
                    if ((state_0 & 0b100) != 0 /* is-active or(Object, Object) */ && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return or(arg0Value, arg1Value);
                    }
                }
                // Any miss lands here; compiled code built on the old flags is discarded before
                // the flags change, which state_0_ being compilation-final requires.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Example: after one (POrderedDict, PDict) call the flags are 0b1; a later call
                // with two ints matches no active branch, comes here and leaves the flags at
                // 0b101.
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks the first branch whose operand types match, caches what that branch needs,
             * records its flag and runs the operation once in the interpreter.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__;
                CallNode callNode__;
                if (arg0Value instanceof POrderedDict a0) {
                    if (arg1Value instanceof PDict a1) {
                        inliningTarget__ = this;
                        // the call node is shared between both dict specializations
                        CallNode callNode__shared = this.callNode;
                        if (callNode__shared != null) {
                            callNode__ = callNode__shared;
                        } else {
                            // insert adopts the new CallNode as a child of this node, so it has a
                            // parent before it is executed.
                            callNode__ = this.insert(CallNode.create());
                            // Null is reserved to mean the shared slot is not yet initialized, so
                            // a null from the factory could not be told apart from an empty slot
                            // and is rejected.
                            if (callNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Store only if still unset, so a node already installed by the other dict
                        // branch keeps its identity; the fence makes the child's construction
                        // visible before the reference to it.
                        if (this.callNode == null) {
                            VarHandle.storeStoreFence();
                            this.callNode = callNode__;
                        }
                        // The flag is written after callNode has been stored, and the branch then
                        // runs with the local node just obtained.
                        state_0 = state_0 | 0b1 /* add-active or(POrderedDict, PDict) */;
                        this.state_0_ = state_0;
                        return or(frameValue, a0, a1, inliningTarget__, INLINED_GET_CLASS_NODE, callNode__, INLINED_UPDATE);
                    }
                }
                // Reached only when the first pattern did not match both operands.
                if (arg0Value instanceof PDict a2) {
                    if (arg1Value instanceof POrderedDict a3) {
                        inliningTarget__ = this;
                        CallNode callNode__shared = this.callNode;
                        if (callNode__shared != null) {
                            callNode__ = callNode__shared;
                        } else {
                            callNode__ = this.insert(CallNode.create());
                            if (callNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Same shared-slot rule as the first branch: whichever dict branch
                        // specializes first creates the CallNode, and the other reuses it.
                        if (this.callNode == null) {
                            VarHandle.storeStoreFence();
                            this.callNode = callNode__;
                        }
                        // Flags are OR-ed in, so earlier branches stay active; for example 0b1
                        // becomes 0b11 once both operand orders have been seen.
                        state_0 = state_0 | 0b10 /* add-active or(PDict, POrderedDict) */;
                        this.state_0_ = state_0;
                        return or(frameValue, a2, a3, inliningTarget__, INLINED_GET_CLASS_NODE, callNode__, INLINED_UPDATE);
                    }
                }
                // Every pair matching neither dict pattern ends here without any further type
                // test, so this branch takes all remaining operands.
                state_0 = state_0 | 0b100 /* add-active or(Object, Object) */;
                this.state_0_ = state_0;
                // The generic or receives only the two operands, no frame and no cached nodes.
                return or(arg0Value, arg1Value);
            }

        }
    }

    /**
     * Reports IOrNode's class and signatures and builds new IOrNodeGen instances; one shared
     * instance serves all callers.
     */
    @GeneratedBy(OrderedDictBuiltins.IOrNode.class)
    static final class IOrNodeFactory implements NodeFactory<OrderedDictBuiltins.IOrNode> {

        /**
         * Private so that IOR_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private IOrNodeFactory() {
        }

        @Override
        public Class<OrderedDictBuiltins.IOrNode> getNodeClass() {
            return OrderedDictBuiltins.IOrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Reports two execution arguments, each typed as Node.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node is built with no creation arguments.
            return List.of(
                    List.of());
        }

        @Override
        public OrderedDictBuiltins.IOrNode createNode(Object... arguments) {
            // Only an empty argument list matches that signature; createNode() returns a new node,
            // while createNode(x) throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the same singleton on every call.
         */
        static NodeFactory<OrderedDictBuiltins.IOrNode> getInstance() {
            return IOR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a fresh IOrNodeGen with all state bits zero and every child slot null;
         * the result is never null.
         */
        @NeverDefault
        public static OrderedDictBuiltins.IOrNode create() {
            return new OrderedDictBuiltinsFactory.IOrNodeFactory.IOrNodeGen();
        }

        /**
         * Set when the class initializes, before any static method of the class can run, so
         * getInstance never returns null.
         */
        private static final IOrNodeFactory IOR_NODE_FACTORY_INSTANCE = new IOrNodeFactory();

        /**
         * Embeds its UpdateFromArgsNode helper instead of holding it as a single child, so the
         * helper's bits and nodes are stored directly in this class.
         */
        @GeneratedBy(OrderedDictBuiltins.IOrNode.class)
        static final class IOrNodeGen extends OrderedDictBuiltins.IOrNode {

            /**
             * Each updater binds by name to one of state_0_ through state_7_; renaming a field
             * without its string makes the lookup fail when the class initializes.
             */
            private static final InlineSupport.StateField STATE_0_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final InlineSupport.StateField STATE_3_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            private static final InlineSupport.StateField STATE_4_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
            private static final InlineSupport.StateField STATE_5_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_5_");
            private static final InlineSupport.StateField STATE_6_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_6_");
            private static final InlineSupport.StateField STATE_7_IOrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_7_");
            // inlined UpdateFromArgsNode whose state and children live in this node's fields
            private static final OrderedDictBuiltins.UpdateFromArgsNode INLINED_UPDATE_ = UpdateFromArgsNodeGen.inline(InlineSupport.InlineTarget.create(OrderedDictBuiltins.UpdateFromArgsNode.class,
                    new InlineSupport.InlinableField[]{IOrNodeGen.STATE_0_IOrNode_UPDATER.subUpdater(0, 32),
                    IOrNodeGen.STATE_1_IOrNode_UPDATER.subUpdater(0, 32),
                    IOrNodeGen.STATE_2_IOrNode_UPDATER.subUpdater(0, 32),
                    IOrNodeGen.STATE_3_IOrNode_UPDATER.subUpdater(0, 31),
                    IOrNodeGen.STATE_4_IOrNode_UPDATER.subUpdater(0, 17),
                    IOrNodeGen.STATE_5_IOrNode_UPDATER.subUpdater(0, 17),
                    IOrNodeGen.STATE_6_IOrNode_UPDATER.subUpdater(0, 24),
                    IOrNodeGen.STATE_7_IOrNode_UPDATER.subUpdater(0, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field8_", ReadAttributeFromObjectNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field9_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field10_", TruffleString.CodePointAtIndexUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field11_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field12_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field13_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field14_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field15_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field16_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field17_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field18_", CallNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field19_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field20_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field21_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field22_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field23_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field24_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field25_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field26_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field27_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field28_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field29_", IsSubtypeNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field30_", ListBuiltins.GetItemNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field31_", TupleBuiltins.GetItemNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field32_", DictBuiltins.GetItemNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field33_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field34_", ListBuiltins.SetSubscriptNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field35_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field36_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field37_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field38_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field39_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field40_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field41_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field42_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field43_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field44_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field45_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field46_", IsSubtypeNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field47_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field48_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field49_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field50_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field51_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field52_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field53_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field54_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field55_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field56_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field57_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field58_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field59_", IsSubtypeNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field60_", ListBuiltins.SetSubscriptNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field61_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field62_", ListBuiltins.SetSubscriptNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field63_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field64_", DynamicObject.GetKeyArrayNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field65_", InteropLibrary.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field66_", DynamicObject.GetNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field67_", InteropLibrary.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field68_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field69_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field70_", DynamicObjectStorage.LengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update__field71_", Node.class)}));
            /**
             * The helper gets bits 0 to 31 of state_0_ through state_2_, bits 0 to 30 of state_3_,
             * bits 0 to 16 of state_4_, state_5_ and state_7_, and bits 0 to 23 of state_6_. For
             * example, subUpdater(0, 17) on state_4_ leaves bits 17 to 31 outside the helper's
             * view.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_4_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_6_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_7_;
            /**
             * Each update__fieldN sits at index N of the helper's field array, after the eight
             * state updaters at indices 0 to 7; the helper reads its slots by position, so the
             * array order, the name strings and these declarations must change together.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode update__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode update__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node update__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field16_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update__field17_;
            /**
             * Node.Child slots are adopted as children of this node; slots typed only as Node can
             * hold whatever node class the helper stores there.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode update__field18_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field19_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field20_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update__field21_;
            /**
             * Not a child but a compilation-final Object, so it caches a plain value that compiled
             * code may fold as a constant; replacing it needs the same invalidation as the state
             * bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object update__field22_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field23_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field24_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field25_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field26_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field27_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update__field28_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode update__field29_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode update__field30_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode update__field31_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode update__field32_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field33_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode update__field34_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field35_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field36_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field37_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update__field38_;
            /**
             * Second cached Object slot, bound by the same rules as update__field22_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object update__field39_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field40_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field41_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field42_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field43_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field44_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update__field45_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode update__field46_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field47_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field48_;
            /**
             * Like the other slots it starts null and is written through its ReferenceField entry
             * when the helper first needs that node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node update__field49_;

        }
    }
}
