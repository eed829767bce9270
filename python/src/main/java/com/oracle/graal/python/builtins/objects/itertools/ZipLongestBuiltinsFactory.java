/*
 * Wires the operations declared in ZipLongestBuiltins to Truffle nodes. Each operation has one
 * singleton NodeFactory, and each factory produces a node subclass whose execute method checks
 * argument types and forwards to the matching static method of ZipLongestBuiltins. The iter,
 * reduce and set-state nodes have a single path: they need a PZipLongest receiver and throw
 * UnsupportedSpecializationException otherwise. The next and constructor nodes keep an int state
 * word. Its low bits record which specializations are enabled, and its higher bit ranges hold the
 * state of inlined helper nodes and profiles. Their execute methods run the enabled paths directly
 * and otherwise drop to the interpreter, where executeAndSpecialize sets the needed bit, creates
 * any cached child and makes the call.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.itertools.ZipLongestBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.ZipLongestBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.ZipLongestBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.ZipLongestBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.itertools.ZipLongestBuiltins.ZipLongestNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static nested factories, and getFactories is the entry point that registers the whole
 * set.
 */
@GeneratedBy(ZipLongestBuiltins.class)
public final class ZipLongestBuiltinsFactory {

    /**
     * Returns the five factories in a fixed order, constructor first; List.of yields an immutable
     * list, so callers cannot add or drop entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ZipLongestNodeFactory.getInstance(), IterNodeFactory.getInstance(),
                NextNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }

    @GeneratedBy(ZipLongestBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        /**
         * Eager singleton; because the constructor is private, getInstance always hands out this
         * same object.
         */
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        /**
         * One Node entry: the node takes a single evaluated argument, the receiver, in execute.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One signature with no parameters, matching createNode, which accepts only an empty
         * argument array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            // Any non-empty argument array, e.g. createNode(x), is rejected here rather than
            // ignored.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeFactory.IterNodeGen();
        }

        @GeneratedBy(ZipLongestBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            /**
             * Has no cached state, so there is nothing to specialize: a PZipLongest receiver goes
             * straight to iter, and anything else fails.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PZipLongest) {
                    PZipLongest arg0Value_ = (PZipLongest) arg0Value;
                    return ZipLongestBuiltins.IterNode.iter(arg0Value_);
                }
                // Invalidates compiled code before throwing so the failing type is not baked into
                // machine code; the exception carries this node and the offending value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    @GeneratedBy(ZipLongestBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private static final NextNodeFactory NEXTNODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXTNODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeFactory.NextNodeGen();
        }

        /**
         * Two specializations: bit 0b1 of state_0_ enables the nextNoFillValue path, taken when
         * zeroSize holds, and bit 0b10 enables the general next path. That path's inlined helpers
         * keep their state in a NextData child, which is only allocated once the path is used.
         */
        @GeneratedBy(ZipLongestBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * The two int fields of NextData serve as bit sets shared by several inlined nodes;
             * each subUpdater(offset, width) claims a disjoint bit range of one of them.
             */
            private static final StateField NEXT_STATE_0_UPDATER = StateField.create(NextData.lookup(), "next_state_0_");
            private static final StateField NEXT_STATE_1_UPDATER = StateField.create(NextData.lookup(), "next_state_1_");
            /**
             * PyIterNextNode gets bits 0 to 23 of next_state_0_, bits 0 to 16 of next_state_1_,
             * and ten reference fields of NextData for its own cached children; each
             * ReferenceField must name a field declared in NextData with exactly this type.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, NEXT_STATE_0_UPDATER.subUpdater(0, 24), NEXT_STATE_1_UPDATER.subUpdater(0, 17), ReferenceField.create(NextData.lookup(), "next_nextNode__field2_", Node.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field4_", Object.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field5_", Node.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field6_", Node.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field7_", Node.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field8_", Node.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field9_", Node.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field10_", GetRegisteredClassNode.class), ReferenceField.create(NextData.lookup(), "next_nextNode__field11_", IsSubtypeNode.class)));
            /**
             * Three two-bit condition profiles follow in next_state_0_: bits 24-25 here, then
             * 26-27 and 28-29 below. For example, subUpdater(24, 2) covers mask 0x03000000. Bits
             * 30-31 are claimed by no updater.
             */
            private static final InlinedConditionProfile INLINED_NEXT_NO_IT_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, NEXT_STATE_0_UPDATER.subUpdater(24, 2)));
            private static final InlinedConditionProfile INLINED_NEXT_NO_ACTIVE_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, NEXT_STATE_0_UPDATER.subUpdater(26, 2)));
            /**
             * The loop profile needs a counter rather than a few flag bits, so it uses a dedicated
             * long and int in NextData instead of the shared state word.
             */
            private static final InlinedLoopConditionProfile INLINED_NEXT_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, LongField.create(NextData.lookup(), "next_loopProfile__field0_"), IntField.create(NextData.lookup(), "next_loopProfile__field1_")));
            private static final InlinedConditionProfile INLINED_NEXT_IS_NULL_FILL_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, NEXT_STATE_0_UPDATER.subUpdater(28, 2)));

            /**
             * Specialization bits only: 0 means no path is enabled yet, so the first call always
             * goes through executeAndSpecialize.
             */
            @CompilationFinal private int state_0_;
            /**
             * Null until the general next path is first taken; afterwards it serves both as the
             * inlining target and as storage for the inlined nodes' fields.
             */
            @Child private NextData next_cache;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The state check comes first, so an unspecialized node skips both the type test
                // and the guards and heads straight to the slow path.
                if (state_0 != 0 /* is-active execute(frameValue, Object) */ && arg0Value instanceof PZipLongest) {
                    PZipLongest arg0Value_ = (PZipLongest) arg0Value;
                    // zeroSize is evaluated on every call because it depends on the receiver, so
                    // once both bits are set one node serves receivers on either path.
                    if ((state_0 & 0b1) != 0 /* is-state_0 nextNoFillValue(PZipLongest) */ && ZipLongestBuiltins.NextNode.zeroSize(arg0Value_)) {
                        return ZipLongestBuiltins.NextNode.nextNoFillValue(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 next(frame, PZipLongest, Node, PyIterNextNode, InlinedConditionProfile, InlinedConditionProfile, InlinedLoopConditionProfile, InlinedConditionProfile) */) {
                        NextData next_cache = this.next_cache;
                        // The cache is assigned before the bit is set; if it is still seen as null
                        // here, the call falls through to the slow path instead of dereferencing
                        // it.
                        if (next_cache != null) {
                            if (!ZipLongestBuiltins.NextNode.zeroSize(arg0Value_)) {
                                return ZipLongestBuiltins.NextNode.next(frameValue, arg0Value_, next_cache, INLINED_NEXT_NODE, INLINED_NEXT_NO_IT_PROFILE, INLINED_NEXT_NO_ACTIVE_PROFILE, INLINED_NEXT_LOOP_PROFILE, INLINED_NEXT_IS_NULL_FILL_PROFILE);
                            }
                        }
                    }
                }
                // Reached when no enabled path matches: on the first call, for a non-PZipLongest
                // receiver, or for a receiver whose zeroSize result needs a path not yet enabled.
                // Compiled code is discarded because state_0_ is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Runs in the interpreter and tests the guards in the same order as execute. It
             * enables the first matching path and calls it, so the first call returns what the
             * fast path would have returned.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PZipLongest) {
                    PZipLongest arg0Value_ = (PZipLongest) arg0Value;
                    if (ZipLongestBuiltins.NextNode.zeroSize(arg0Value_)) {
                        state_0 = state_0 | 0b1 /* add-state_0 nextNoFillValue(PZipLongest) */;
                        state_0_ = state_0;
                        return ZipLongestBuiltins.NextNode.nextNoFillValue(arg0Value_);
                    }
                    // inliningTarget__ ends up as the new NextData, so the inlined helpers read
                    // and write their fields in that object rather than in this node.
                    Node inliningTarget__ = null;
                    // Repeats the negation of the test above, so every PZipLongest that reaches
                    // this point takes the general path.
                    if (!ZipLongestBuiltins.NextNode.zeroSize(arg0Value_)) {
                        // insert adopts the new NextData as a child of this node, so it joins the
                        // tree and the @Child fields it holds get a parent.
                        NextData nextData = insert(new NextData());
                        inliningTarget__ = nextData;
                        // Orders the writes so that a thread which sees next_cache as non-null
                        // also sees a fully constructed and adopted NextData.
                        VarHandle.storeStoreFence();
                        next_cache = nextData;
                        // The bit is set only after the cache is assigned, matching the fast path,
                        // which reads the state before the cache.
                        state_0 = state_0 | 0b10 /* add-state_0 next(frame, PZipLongest, Node, PyIterNextNode, InlinedConditionProfile, InlinedConditionProfile, InlinedLoopConditionProfile, InlinedConditionProfile) */;
                        state_0_ = state_0;
                        return ZipLongestBuiltins.NextNode.next(frameValue, arg0Value_, inliningTarget__, INLINED_NEXT_NODE, INLINED_NEXT_NO_IT_PROFILE, INLINED_NEXT_NO_ACTIVE_PROFILE, INLINED_NEXT_LOOP_PROFILE, INLINED_NEXT_IS_NULL_FILL_PROFILE);
                    }
                }
                // Only a non-PZipLongest receiver gets here, since the two zeroSize branches above
                // cover every PZipLongest.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

            @DenyReplace
            @GeneratedBy(ZipLongestBuiltins.NextNode.class)
            private static final class NextData extends Node implements SpecializationDataNode {

                /**
                 * Raw bit words split among the inlined PyIterNextNode and the three condition
                 * profiles as laid out by the updaters above; they are accessed only through those
                 * StateField updaters.
                 */
                @CompilationFinal @UnsafeAccessedField private int next_state_0_;
                @CompilationFinal @UnsafeAccessedField private int next_state_1_;
                @Child @UnsafeAccessedField private Node next_nextNode__field2_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode next_nextNode__field3_;
                @CompilationFinal @UnsafeAccessedField private Object next_nextNode__field4_;
                @Child @UnsafeAccessedField private Node next_nextNode__field5_;
                @Child @UnsafeAccessedField private Node next_nextNode__field6_;
                @Child @UnsafeAccessedField private Node next_nextNode__field7_;
                @Child @UnsafeAccessedField private Node next_nextNode__field8_;
                @Child @UnsafeAccessedField private Node next_nextNode__field9_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode next_nextNode__field10_;
                @Child @UnsafeAccessedField private IsSubtypeNode next_nextNode__field11_;
                @CompilationFinal @UnsafeAccessedField private long next_loopProfile__field0_;
                @CompilationFinal @UnsafeAccessedField private int next_loopProfile__field1_;

                NextData() {
                }

                /**
                 * Gives the updaters in NextNodeGen access to these private fields, because the
                 * lookup is created inside this class.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    @GeneratedBy(ZipLongestBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCENODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCENODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeFactory.ReduceNodeGen();
        }

        /**
         * Like the iter node, this node is stateless: executeImpl takes only the receiver, with no
         * frame, and forwards a PZipLongest to reduce.
         */
        @GeneratedBy(ZipLongestBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value) {
                if (arg0Value instanceof PZipLongest) {
                    PZipLongest arg0Value_ = (PZipLongest) arg0Value;
                    return ZipLongestBuiltins.ReduceNode.reduce(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    @GeneratedBy(ZipLongestBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        /**
         * Two entries: the receiver and the state argument, which is passed on to setState without
         * any check.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeFactory.SetStateNodeGen();
        }

        @GeneratedBy(ZipLongestBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value, Object arg1Value) {
                // Only the receiver's type is checked; arg1Value may be any object and is
                // forwarded as is.
                if (arg0Value instanceof PZipLongest) {
                    PZipLongest arg0Value_ = (PZipLongest) arg0Value;
                    return ZipLongestBuiltins.SetStateNode.setState(arg0Value_, arg1Value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both values are reported, so the error shows the full argument tuple.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    @GeneratedBy(ZipLongestBuiltins.ZipLongestNode.class)
    public static final class ZipLongestNodeFactory implements NodeFactory<ZipLongestNode> {

        private static final ZipLongestNodeFactory ZIPLONGEST_NODE_FACTORY_INSTANCE = new ZipLongestNodeFactory();

        private ZipLongestNodeFactory() {
        }

        @Override
        public Class<ZipLongestNode> getNodeClass() {
            return ZipLongestNode.class;
        }

        /**
         * Three argument readers feed execute; their values reach construct as a first value, an
         * Object[] and a third value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * The single creation signature takes the ReadArgumentNode array that createNode unpacks.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public ZipLongestNode createNode(Object... arguments) {
            // A null array is accepted and yields a node whose three reader children are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZipLongestNode> getInstance() {
            return ZIPLONGEST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZipLongestNode create(ReadArgumentNode[] arguments) {
            return new ZipLongestNodeFactory.ZipLongestNodeGen(arguments);
        }

        /**
         * One specialization, enabled by bit 0 of state_0_, which needs the second argument to be
         * an Object[]. The rest of state_0_ packs the inlined helpers' bits, and getInstanceShape_
         * is the only cached child, allocated on first use.
         */
        @GeneratedBy(ZipLongestBuiltins.ZipLongestNode.class)
        public static final class ZipLongestNodeGen extends ZipLongestNode {

            /**
             * Bit layout of state_0_: bit 0 is the specialization flag, 1-2 the iterator lookup,
             * 3-4 the fill profile, 5-9 the type test, 10 the error branch and 11 the raise node.
             * For example, subUpdater(5, 5) covers mask 0x3E0.
             */
            private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Besides its two state bits, the inlined iterator lookup keeps one child node in
             * getIterNode__field1_.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_NODE = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, STATE_UPDATER.subUpdater(1, 2), ReferenceField.create(MethodHandles.lookup(), "getIterNode__field1_", Node.class)));
            private static final InlinedConditionProfile INLINED_FILL_IS_NONE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(3, 2)));
            private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, LongField.create(MethodHandles.lookup(), "loopProfile__field0_"), IntField.create(MethodHandles.lookup(), "loopProfile__field1_")));
            /**
             * The inlined type test likewise stores one child in isTypeNode__field1_ in addition
             * to its five bits.
             */
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE = TypeNodesFactory.IsTypeNodeGen.inline(InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_UPDATER.subUpdater(5, 5), ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            private static final InlinedBranchProfile INLINED_ERROR_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(10, 1)));
            /**
             * Needs a single bit, the last one claimed; bits 12 to 31 are claimed by no updater
             * here.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(11, 1)));

            /**
             * Readers for the three call arguments, set once in the constructor and evaluated in
             * order on every execute.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Written both by executeAndSpecialize (bit 0) and, through STATE_UPDATER, by the
             * inlined helpers, so every writer must keep to its own bit range.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getIterNode__field1_;
            @CompilationFinal @UnsafeAccessedField private long loopProfile__field0_;
            @CompilationFinal @UnsafeAccessedField private int loopProfile__field1_;
            @Child @UnsafeAccessedField private Node isTypeNode__field1_;
            /**
             * Null until the first successful specialization; in execute a non-null value doubles
             * as a readiness check.
             */
            @Child private GetInstanceShape getInstanceShape_;

            /**
             * Missing array entries leave the corresponding reader null, and entries beyond index
             * 2 are ignored.
             */
            private ZipLongestNodeGen(ReadArgumentNode[] arguments) {
                arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All three arguments are evaluated before any guard, so their side effects happen
                // even when the call ends in UnsupportedSpecializationException.
                Object arguments__0_ = arguments0_.execute(frameValue);
                Object arguments__1_ = arguments1_.execute(frameValue);
                Object arguments__2_ = arguments2_.execute(frameValue);
                // The Object[] test is repeated on every call because the reader's result type is
                // only known at run time.
                if ((state_0 & 0b1) != 0 /* is-state_0 construct(frame, Object, Object[], Object, Node, PyObjectGetIter, InlinedConditionProfile, InlinedLoopConditionProfile, IsTypeNode, InlinedBranchProfile, GetInstanceShape, PRaiseNode) */ && arguments__1_ instanceof Object[]) {
                    Object[] arguments__1_1 = (Object[]) arguments__1_;
                    GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        // This node itself is the inlining target, since the inlined helpers'
                        // fields live directly on it rather than in a separate data node.
                        Node inliningTarget__ = this;
                        return ZipLongestBuiltins.ZipLongestNode.construct(frameValue, arguments__0_, arguments__1_1, arguments__2_, inliningTarget__, INLINED_GET_ITER_NODE, INLINED_FILL_IS_NONE, INLINED_LOOP_PROFILE, INLINED_IS_TYPE_NODE, INLINED_ERROR_PROFILE, getInstanceShape__, INLINED_RAISE_NODE);
                    }
                }
                // The values already evaluated are passed on, so the readers are not executed a
                // second time.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments__0_, arguments__1_, arguments__2_);
            }

            /**
             * Enables the construct path for any Object[] second argument; any other input fails
             * without changing the state.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments__0_, Object arguments__1_, Object arguments__2_) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments__1_ instanceof Object[]) {
                    Object[] arguments__1_1 = (Object[]) arguments__1_;
                    inliningTarget__ = this;
                    // A fresh shape lookup node is created and adopted each time this path is
                    // enabled.
                    GetInstanceShape getInstanceShape__ = (GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    // Fails fast if the factory ever returned null, since execute treats a null
                    // getInstanceShape_ as not yet specialized.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the adopted child visible before the field write publishes it to other
                    // threads.
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    state_0 = state_0 | 0b1 /* add-state_0 construct(frame, Object, Object[], Object, Node, PyObjectGetIter, InlinedConditionProfile, InlinedLoopConditionProfile, IsTypeNode, InlinedBranchProfile, GetInstanceShape, PRaiseNode) */;
                    state_0_ = state_0;
                    return ZipLongestBuiltins.ZipLongestNode.construct(frameValue, arguments__0_, arguments__1_1, arguments__2_, inliningTarget__, INLINED_GET_ITER_NODE, INLINED_FILL_IS_NONE, INLINED_LOOP_PROFILE, INLINED_IS_TYPE_NODE, INLINED_ERROR_PROFILE, getInstanceShape__, INLINED_RAISE_NODE);
                }
                // Passes the reader nodes along with the values so the exception can relate each
                // rejected value to the argument that produced it.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_, arguments2_}, new Object[]{arguments__0_, arguments__1_, arguments__2_});
            }
        }
    }
}
