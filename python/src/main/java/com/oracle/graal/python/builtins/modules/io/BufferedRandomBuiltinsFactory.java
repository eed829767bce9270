/*
 * Supplies the node factories and node classes for two BufferedRandom built-ins, plus the inlined
 * form of BufferedRandomInit. The first node reads two arguments and passes them to doNew with a
 * GetInstanceShape child that it creates and caches on first use. The second reads three
 * arguments, takes its only path when the first is a PBuffered, and calls doIt with two shared
 * inlined helper nodes. Those helpers keep no state of their own: their bits and child nodes live
 * in int and reference fields of the calling InitNodeGen instance. They reach those fields through
 * StateField and ReferenceField handles, each covering a fixed bit range or field index.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.io.AbstractBufferedIOBuiltins.BufferedInitNode;
import com.oracle.graal.python.builtins.modules.io.AbstractBufferedIOBuiltins.InitBufferSizeNode;
import com.oracle.graal.python.builtins.modules.io.AbstractBufferedIOBuiltinsFactory.BufferedInitNodeGen;
import com.oracle.graal.python.builtins.modules.io.AbstractBufferedIOBuiltinsFactory.InitBufferSizeNodeGen;
import com.oracle.graal.python.builtins.modules.io.BufferedRandomBuiltins.BufferedRandomInit;
import com.oracle.graal.python.builtins.modules.io.BufferedRandomBuiltins.BufferedRandomNode;
import com.oracle.graal.python.builtins.modules.io.BufferedRandomBuiltins.InitNode;
import com.oracle.graal.python.builtins.modules.io.IOBaseBuiltins.CheckBoolMethodHelperNode;
import com.oracle.graal.python.builtins.modules.io.IOBaseBuiltinsFactory.CheckBoolMethodHelperNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNode.GetPythonObjectClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNodeGen.GetPythonObjectClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the factories; nothing here is instantiated except the factory singletons and the
 * nodes they create.
 */
@GeneratedBy(BufferedRandomBuiltins.class)
public final class BufferedRandomBuiltinsFactory {

    /**
     * Returns an immutable list of the two factory singletons, BufferedRandomNode's first and
     * InitNode's second; each call builds a new list but always hands out the same factory
     * objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(BufferedRandomNodeFactory.getInstance(), InitNodeFactory.getInstance());
    }

    /**
     * Metadata for the {@link com.oracle.truffle.api.dsl.NodeFactory} representation of
     * {@link BufferedRandomBuiltins.BufferedRandomNode}, an instance of this class representing the
     * node can be acquired via {@link #getInstance()}.
     * 
     * @see BufferedRandomBuiltins.BufferedRandomNode
     */
    @GeneratedBy(BufferedRandomBuiltins.BufferedRandomNode.class)
    public static final class BufferedRandomNodeFactory implements NodeFactory<BufferedRandomNode> {

        /**
         * Accepts exactly one argument, which must be a ReadArgumentNode array or null. Any other
         * shape throws IllegalArgumentException, for example createNode(a, b) with two separate
         * nodes, or createNode() with none.
         */
        @Override
        public BufferedRandomNode createNode(Object... arguments) {
            // The explicit null test is needed because instanceof is false for null, and a null
            // array is still a valid input that the constructor handles.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<BufferedRandomNode> getNodeClass() {
            return BufferedRandomNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the two children arguments0_ and arguments1_ that execute
            // evaluates in this order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One construction form only: a single ReadArgumentNode array, the same shape
            // createNode checks for.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Created eagerly when the class loads; with the private constructor, getInstance is the
         * only way to obtain it, so every caller shares this one object.
         */
        private static final BufferedRandomNodeFactory BUFFERED_RANDOM_NODE_FACTORY_INSTANCE = new BufferedRandomNodeFactory();

        private BufferedRandomNodeFactory() {
        }

        public static NodeFactory<BufferedRandomNode> getInstance() {
            return BUFFERED_RANDOM_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always builds a fresh node and never returns null, which is what the NeverDefault marker
         * promises to its callers.
         */
        @NeverDefault
        public static BufferedRandomNode create(ReadArgumentNode[] arguments) {
            return new BufferedRandomNodeGen(arguments);
        }

        /**
         * Node with a single specialization, doNew. Bit 0 of _bitset0 records whether that
         * specialization has been set up; until then the cached GetInstanceShape child is null and
         * the first execute goes through executeAndSpecialize.
         */
        @GeneratedBy(BufferedRandomBuiltins.BufferedRandomNode.class)
        public static final class BufferedRandomNodeGen extends BufferedRandomNode {

            /**
             * Argument readers taken from the constructor array by position; execute calls both on
             * every run before any state check.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Specialization state; only bit 0b1 is used. Because it is CompilationFinal, compiled
             * code treats its value as a constant, so changing it must be paired with
             * invalidation, as execute does before specializing.
             */
            @CompilationFinal private int _bitset0;

            /**
             * Cached helper passed to doNew; null until executeAndSpecialize inserts it, and never
             * replaced afterwards.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Entries past the array's length, or all entries when the array is null, become null
             * children. Execute calls both children unconditionally, so the array needs at least
             * two entries for this node to run; for example a length-1 array leaves arguments1_
             * null.
             */
            private BufferedRandomNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot()
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local so the check below uses one consistent value.
                int _bitset0 = this._bitset0;
                // Both arguments are evaluated before the state test, so the slow path receives
                // the values already computed and does not evaluate the children a second time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                {
                    TypeNodes.GetInstanceShape getInstanceShape__ = null;
                    // The fast path needs both the active bit and a non-null cached child; the
                    // assignment inside the condition loads the field once and reuses that value
                    // for the call.
                    if ((_bitset0 & 0b1) != 0 /* is-active doNew(Object, Object, GetInstanceShape) */ && (getInstanceShape__ = this.getInstanceShape_) != null) {
                        return BufferedRandomBuiltins.BufferedRandomNode.doNew(arguments0Value_, arguments1Value_, getInstanceShape__);
                    }
                }
                // Reached only before the first specialization. Invalidation discards any compiled
                // code built on the old state, so it is recompiled with bit 0 set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Slow path: creates a GetInstanceShape node, adopts it through insert, publishes it,
             * marks doNew active, and then calls doNew with it. Repeated calls would replace the
             * child and re-set the same bit.
             */
            private PBuffered executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int _bitset0 = this._bitset0;
                TypeNodes.GetInstanceShape getInstanceShape__ = super.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // Guards the never-default rule for this cache: a null result would be
                // indistinguishable from the not-yet-initialized state, so it fails fast with this
                // message instead.
                Objects.requireNonNull(getInstanceShape__, """
                                A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.""");
                // Orders the writes that built and adopted the new node before the field store
                // below, so another thread that sees the non-null field also sees a fully set-up
                // node; the fast path's non-null check relies on this.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The active bit is set after the child is stored. A reader that sees the bit but
                // still finds the field null simply falls through to the slow path.
                _bitset0 = _bitset0 | 0b1 /* add-active doNew(Object, Object, GetInstanceShape) */;
                this._bitset0 = _bitset0;
                // The first call returns the same kind of result as later fast-path calls, from
                // doNew with the newly cached child.
                return BufferedRandomBuiltins.BufferedRandomNode.doNew(arguments0Value, arguments1Value, getInstanceShape__);
            }
        }
    }

    /**
     * Metadata for the {@link com.oracle.truffle.api.dsl.NodeFactory} representation of
     * {@link BufferedRandomBuiltins.InitNode}, an instance of this class representing the node can
     * be acquired via {@link #getInstance()}.
     * 
     * @see BufferedRandomBuiltins.InitNode
     */
    @GeneratedBy(BufferedRandomBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<InitNode> {

        /**
         * Same rule as the other factory: one argument, a ReadArgumentNode array or null; anything
         * else throws IllegalArgumentException.
         */
        @Override
        public InitNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<InitNode> getNodeClass() {
            return InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each child arguments0_, arguments1_ and arguments2_,
            // evaluated in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Eager singleton returned by getInstance; the private constructor prevents other
         * instances.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        public static NodeFactory<InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new InitNodeGen every time and never null.
         */
        @NeverDefault
        public static InitNode create(ReadArgumentNode[] arguments) {
            return new InitNodeGen(arguments);
        }

        /**
         * Node with one specialization, doIt, taken when the first argument is a PBuffered. The
         * two helpers it passes are static and shared by all instances. Their mutable state is
         * stored in this instance's state_N_ ints and reference fields, so each InitNodeGen keeps
         * its own specialization state even though the helper objects are shared.
         */
        @GeneratedBy(BufferedRandomBuiltins.InitNode.class)
        public static final class InitNodeGen extends InitNode {

            /**
             * Handle over the whole of state_0_. Its bits are split between two inlined helpers:
             * bits 0 to 7 go to InitBufferSizeNode and bits 8 to 19 go to BufferedRandomInit.
             */
            private static final StateField STATE_0_InitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Shared inlined InitBufferSizeNode using bits 0 to 7 of state_0_ and one child
             * reference, initBufferSizeNode__field1_. It finds those fields through the
             * inliningTarget passed at call time, which is always the InitNodeGen itself.
             */
            private static final InitBufferSizeNode INLINED_INIT_BUFFER_SIZE_NODE_ = InitBufferSizeNodeGen.inline(InlineTarget.create(InitBufferSizeNode.class, STATE_0_InitNode_UPDATER.subUpdater(0, 8),
                            ReferenceField.create(MethodHandles.lookup(), "initBufferSizeNode__field1_", Node.class)));

            /**
             * Handle over state_1_; BufferedRandomInit uses its low 25 bits, seen inside Inlined
             * as that helper's first state field.
             */
            private static final StateField STATE_1_InitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * Handle over state_2_; BufferedRandomInit uses its low 27 bits, seen inside Inlined
             * as its second state field.
             */
            private static final StateField STATE_2_InitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");

            /**
             * Shared inlined BufferedRandomInit. The state slices are given in the order 25, 27,
             * then 12 bits, so Inlined's state_0_, state_1_ and state_2_ map to this node's
             * state_1_, state_2_ and bits 8 to 19 of state_0_. The 44 references follow,
             * init__field3_ through init__field46_; each field's number equals its index in this
             * target, after the three state slots 0 to 2.
             */
            private static final BufferedRandomInit INLINED_INIT_ = BufferedRandomInitNodeGen.inline(InlineTarget.create(BufferedRandomInit.class,
                            STATE_1_InitNode_UPDATER.subUpdater(0, 25),
                            STATE_2_InitNode_UPDATER.subUpdater(0, 27),
                            STATE_0_InitNode_UPDATER.subUpdater(8, 12),
                            ReferenceField.create(MethodHandles.lookup(), "init__field3_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field4_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field5_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field6_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field7_", CallUnaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field8_", CallBinaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field9_", CallTernaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field10_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field11_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field12_", IsNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field13_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field14_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field15_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field16_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field17_", CallUnaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field18_", CallBinaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field19_", CallTernaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field20_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field21_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field22_", IsNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field23_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field24_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field25_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field26_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field27_", CallUnaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field28_", CallBinaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field29_", CallTernaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field30_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field31_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field32_", IsNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field33_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field34_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field35_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field36_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field37_", CallUnaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field38_", CallBinaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field39_", CallTernaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field40_", CallQuaternaryMethodNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field41_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field42_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field43_", Object.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field44_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field45_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "init__field46_", GetRegisteredClassNode.class)));

            /**
             * Readers for the three arguments. The constructor may leave them null for a short
             * array, but execute calls all three.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * Shared state word: the low 8 bits belong to InitBufferSizeNode, and bits 8 to 19
             * hold the 12-bit slice that BufferedRandomInit passes to its class lookup helper.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Backing store for BufferedRandomInit's 25-bit state slice: the seekable check, the
             * readable check and the self-class lookup.
             */
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Backing store for BufferedRandomInit's 27-bit state slice: the writable check and
             * the buffered init helper.
             */
            @CompilationFinal @UnsafeAccessedField private int state_2_;

            /**
             * The single child slot used by the inlined InitBufferSizeNode.
             */
            @Child @UnsafeAccessedField private Node initBufferSizeNode__field1_;

            /**
             * Fields 3 to 12 hold the seekable check's children, 13 to 22 the readable check's, 23
             * to 32 the writable check's, and 33 to 42 the buffered init helper's. They are
             * written only through the ReferenceField handles in INLINED_INIT_.
             */
            @Child @UnsafeAccessedField private Node init__field3_;
            @Child @UnsafeAccessedField private Node init__field4_;
            @Child @UnsafeAccessedField private Node init__field5_;
            @Child @UnsafeAccessedField private Node init__field6_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode init__field7_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode init__field8_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode init__field9_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode init__field10_;
            @Child @UnsafeAccessedField private Node init__field11_;
            @Child @UnsafeAccessedField private IsNode init__field12_;
            @Child @UnsafeAccessedField private Node init__field13_;
            @Child @UnsafeAccessedField private Node init__field14_;
            @Child @UnsafeAccessedField private Node init__field15_;
            @Child @UnsafeAccessedField private Node init__field16_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode init__field17_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode init__field18_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode init__field19_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode init__field20_;
            @Child @UnsafeAccessedField private Node init__field21_;
            @Child @UnsafeAccessedField private IsNode init__field22_;
            @Child @UnsafeAccessedField private Node init__field23_;
            @Child @UnsafeAccessedField private Node init__field24_;
            @Child @UnsafeAccessedField private Node init__field25_;
            @Child @UnsafeAccessedField private Node init__field26_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode init__field27_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode init__field28_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode init__field29_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode init__field30_;
            @Child @UnsafeAccessedField private Node init__field31_;
            @Child @UnsafeAccessedField private IsNode init__field32_;
            @Child @UnsafeAccessedField private Node init__field33_;
            @Child @UnsafeAccessedField private Node init__field34_;
            @Child @UnsafeAccessedField private Node init__field35_;
            @Child @UnsafeAccessedField private Node init__field36_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode init__field37_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode init__field38_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode init__field39_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode init__field40_;
            @Child @UnsafeAccessedField private Node init__field41_;
            @Child @UnsafeAccessedField private Node init__field42_;
            /**
             * Unlike its neighbours this slot holds a plain Object, so it is CompilationFinal
             * rather than a Child. It is the first reference of the self-class lookup helper.
             */
            @CompilationFinal @UnsafeAccessedField private Object init__field43_;
            /**
             * Field 44 completes the self-class lookup helper; fields 45 and 46 are the two
             * references of the raw class lookup helper.
             */
            @Child @UnsafeAccessedField private Node init__field44_;
            @Child @UnsafeAccessedField private Node init__field45_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode init__field46_;

            /**
             * As in the other node, a missing array entry or a null array leaves the matching
             * child null.
             */
            private InitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot()
            public Object execute(VirtualFrame frameValue) {
                // All three arguments are evaluated before the type test, so their side effects
                // happen even when the test fails and the exception is thrown.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The only specialization; the second and third arguments pass to doIt unchecked
                // and untyped.
                if (arguments0Value_ instanceof PBuffered) {
                    PBuffered arguments0Value__ = (PBuffered) arguments0Value_;
                    // The inlined helpers find their state and children in this node's fields, so
                    // this node itself is the inlining target.
                    Node inliningTarget__ = this;
                    // The two static helpers share this node's state_0_ without overlap, as their
                    // bit ranges 0 to 7 and 8 to 19 do not intersect.
                    return BufferedRandomBuiltins.InitNode.doIt(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_INIT_BUFFER_SIZE_NODE_, INLINED_INIT_);
                }
                // A non-PBuffered first argument leaves no other path; the node's state is
                // unchanged, and the exception carries the three children and the values they
                // produced.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value_, arguments1Value_, arguments2Value_);
            }
        }
    }

    /**
     * Holds only the inline factory; BufferedRandomInit is used here solely in inlined form over
     * fields owned by the caller.
     */
    @GeneratedBy(BufferedRandomBuiltins.BufferedRandomInit.class)
    public static final class BufferedRandomInitNodeGen {

        /**
         * Creates the inlined form of {@link BufferedRandomInit} over the given state and reference
         * fields.
         */
        @NeverDefault
        public static BufferedRandomInit inline(@RequiredFields({
                        // The declared layout: three state slices of 25, 27 and 12 bits, then 44
                        // references whose types and order must match what the caller passes to
                        // InlineTarget.create. A mismatch in order or type would make the indices
                        // used in Inlined point at the wrong fields.
                        @RequiredField(bits = 25, value = StateField.class),
                        @RequiredField(bits = 27, value = StateField.class),
                        @RequiredField(bits = 12, value = StateField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = CallUnaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallBinaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallTernaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallQuaternaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = IsNode.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = CallUnaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallBinaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallTernaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallQuaternaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = IsNode.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = CallUnaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallBinaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallTernaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallQuaternaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = IsNode.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = CallUnaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallBinaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallTernaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = CallQuaternaryMethodNode.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Object.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = Node.class, value = ReferenceField.class),
                        @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class)
        }) InlineTarget target) {
            // Each call wraps one target. InitNodeGen calls this once, in a static initializer, so
            // one Inlined object serves every InitNodeGen.
            return new Inlined(target);
        }

        /**
         * Shared helper: UnadoptableNode keeps it out of any single node tree, and DenyReplace
         * forbids rewriting it, because its identity is shared by every node that inlines it while
         * all its state sits in that node's fields.
         */
        @DenyReplace
        @GeneratedBy(BufferedRandomBuiltins.BufferedRandomInit.class)
        private static final class Inlined extends BufferedRandomInit implements UnadoptableNode {

            /**
             * Handles to the caller's state slices: state_0_ has 25 bits, state_1_ has 27 bits and
             * state_2_ has 12 bits. They map onto InitNodeGen's state_1_, state_2_ and bits 8 to
             * 19 of state_0_.
             */
            private final StateField state_0_;
            private final StateField state_1_;
            private final StateField state_2_;

            /**
             * Ten handles per CheckBoolMethodHelperNode and ten for BufferedInitNode, taken in
             * index order; each nested helper gets its own distinct group.
             */
            private final ReferenceField<Node> checkSeekableNode__field1_;
            private final ReferenceField<Node> checkSeekableNode__field2_;
            private final ReferenceField<Node> checkSeekableNode__field3_;
            private final ReferenceField<Node> checkSeekableNode__field4_;
            private final ReferenceField<CallUnaryMethodNode> checkSeekableNode__field5_;
            private final ReferenceField<CallBinaryMethodNode> checkSeekableNode__field6_;
            private final ReferenceField<CallTernaryMethodNode> checkSeekableNode__field7_;
            private final ReferenceField<CallQuaternaryMethodNode> checkSeekableNode__field8_;
            private final ReferenceField<Node> checkSeekableNode__field9_;
            private final ReferenceField<IsNode> checkSeekableNode__field10_;

            private final ReferenceField<Node> checkReadableNode__field1_;
            private final ReferenceField<Node> checkReadableNode__field2_;
            private final ReferenceField<Node> checkReadableNode__field3_;
            private final ReferenceField<Node> checkReadableNode__field4_;
            private final ReferenceField<CallUnaryMethodNode> checkReadableNode__field5_;
            private final ReferenceField<CallBinaryMethodNode> checkReadableNode__field6_;
            private final ReferenceField<CallTernaryMethodNode> checkReadableNode__field7_;
            private final ReferenceField<CallQuaternaryMethodNode> checkReadableNode__field8_;
            private final ReferenceField<Node> checkReadableNode__field9_;
            private final ReferenceField<IsNode> checkReadableNode__field10_;

            private final ReferenceField<Node> checkWritableNode__field1_;
            private final ReferenceField<Node> checkWritableNode__field2_;
            private final ReferenceField<Node> checkWritableNode__field3_;
            private final ReferenceField<Node> checkWritableNode__field4_;
            private final ReferenceField<CallUnaryMethodNode> checkWritableNode__field5_;
            private final ReferenceField<CallBinaryMethodNode> checkWritableNode__field6_;
            private final ReferenceField<CallTernaryMethodNode> checkWritableNode__field7_;
            private final ReferenceField<CallQuaternaryMethodNode> checkWritableNode__field8_;
            private final ReferenceField<Node> checkWritableNode__field9_;
            private final ReferenceField<IsNode> checkWritableNode__field10_;

            private final ReferenceField<Node> bufferedInitNode__field1_;
            private final ReferenceField<Node> bufferedInitNode__field2_;
            private final ReferenceField<Node> bufferedInitNode__field3_;
            private final ReferenceField<Node> bufferedInitNode__field4_;
            private final ReferenceField<CallUnaryMethodNode> bufferedInitNode__field5_;
            private final ReferenceField<CallBinaryMethodNode> bufferedInitNode__field6_;
            private final ReferenceField<CallTernaryMethodNode> bufferedInitNode__field7_;
            private final ReferenceField<CallQuaternaryMethodNode> bufferedInitNode__field8_;
            private final ReferenceField<Node> bufferedInitNode__field9_;
            private final ReferenceField<Node> bufferedInitNode__field10_;

            /**
             * The self-class lookup needs an Object slot and a Node slot, and the raw class lookup
             * needs a Node slot and a GetRegisteredClassNode slot.
             */
            private final ReferenceField<Object> getSelfClass__field1_;
            private final ReferenceField<Node> getSelfClass__field2_;

            private final ReferenceField<Node> getRawClass__field1_;
            private final ReferenceField<GetRegisteredClassNode> getRawClass__field2_;

            /**
             * Nested inlined helpers built once in the constructor from the handles above; doInit
             * receives all six on each call.
             */
            private final CheckBoolMethodHelperNode checkSeekableNode_;
            private final CheckBoolMethodHelperNode checkReadableNode_;
            private final CheckBoolMethodHelperNode checkWritableNode_;
            private final BufferedInitNode bufferedInitNode_;
            private final GetPythonObjectClassNode getSelfClass_;
            private final GetClassNode getRawClass_;

            /**
             * Slot 0 to 2 are the state slices and 3 to 46 the references, in the exact order of
             * the RequiredFields list; the assert only checks that the target was declared for
             * BufferedRandomInit.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedRandomInit.class);
                // The bit counts requested here must equal those the caller supplied, 25, 27 and
                // 12, or the slices would not line up.
                this.state_0_ = target.getState(0, 25);
                this.state_1_ = target.getState(1, 27);
                this.state_2_ = target.getState(2, 12);
                this.checkSeekableNode__field1_ = target.getReference(3, Node.class);
                this.checkSeekableNode__field2_ = target.getReference(4, Node.class);
                this.checkSeekableNode__field3_ = target.getReference(5, Node.class);
                this.checkSeekableNode__field4_ = target.getReference(6, Node.class);
                this.checkSeekableNode__field5_ = target.getReference(7, CallUnaryMethodNode.class);
                this.checkSeekableNode__field6_ = target.getReference(8, CallBinaryMethodNode.class);
                this.checkSeekableNode__field7_ = target.getReference(9, CallTernaryMethodNode.class);
                this.checkSeekableNode__field8_ = target.getReference(10, CallQuaternaryMethodNode.class);
                this.checkSeekableNode__field9_ = target.getReference(11, Node.class);
                this.checkSeekableNode__field10_ = target.getReference(12, IsNode.class);
                this.checkReadableNode__field1_ = target.getReference(13, Node.class);
                this.checkReadableNode__field2_ = target.getReference(14, Node.class);
                this.checkReadableNode__field3_ = target.getReference(15, Node.class);
                this.checkReadableNode__field4_ = target.getReference(16, Node.class);
                this.checkReadableNode__field5_ = target.getReference(17, CallUnaryMethodNode.class);
                this.checkReadableNode__field6_ = target.getReference(18, CallBinaryMethodNode.class);
                this.checkReadableNode__field7_ = target.getReference(19, CallTernaryMethodNode.class);
                this.checkReadableNode__field8_ = target.getReference(20, CallQuaternaryMethodNode.class);
                this.checkReadableNode__field9_ = target.getReference(21, Node.class);
                this.checkReadableNode__field10_ = target.getReference(22, IsNode.class);
                this.checkWritableNode__field1_ = target.getReference(23, Node.class);
                this.checkWritableNode__field2_ = target.getReference(24, Node.class);
                this.checkWritableNode__field3_ = target.getReference(25, Node.class);
                this.checkWritableNode__field4_ = target.getReference(26, Node.class);
                this.checkWritableNode__field5_ = target.getReference(27, CallUnaryMethodNode.class);
                this.checkWritableNode__field6_ = target.getReference(28, CallBinaryMethodNode.class);
                this.checkWritableNode__field7_ = target.getReference(29, CallTernaryMethodNode.class);
                this.checkWritableNode__field8_ = target.getReference(30, CallQuaternaryMethodNode.class);
                this.checkWritableNode__field9_ = target.getReference(31, Node.class);
                this.checkWritableNode__field10_ = target.getReference(32, IsNode.class);
                this.bufferedInitNode__field1_ = target.getReference(33, Node.class);
                this.bufferedInitNode__field2_ = target.getReference(34, Node.class);
                this.bufferedInitNode__field3_ = target.getReference(35, Node.class);
                this.bufferedInitNode__field4_ = target.getReference(36, Node.class);
                this.bufferedInitNode__field5_ = target.getReference(37, CallUnaryMethodNode.class);
                this.bufferedInitNode__field6_ = target.getReference(38, CallBinaryMethodNode.class);
                this.bufferedInitNode__field7_ = target.getReference(39, CallTernaryMethodNode.class);
                this.bufferedInitNode__field8_ = target.getReference(40, CallQuaternaryMethodNode.class);
                this.bufferedInitNode__field9_ = target.getReference(41, Node.class);
                this.bufferedInitNode__field10_ = target.getReference(42, Node.class);
                this.getSelfClass__field1_ = target.getReference(43, Object.class);
                this.getSelfClass__field2_ = target.getReference(44, Node.class);
                this.getRawClass__field1_ = target.getReference(45, Node.class);
                this.getRawClass__field2_ = target.getReference(46, GetRegisteredClassNode.class);
                // Seekable check uses bits 0 to 10 of state_0_, which are bits 0 to 10 of
                // InitNodeGen's state_1_.
                this.checkSeekableNode_ = CheckBoolMethodHelperNodeGen.inline(InlineTarget.create(CheckBoolMethodHelperNode.class, state_0_.subUpdater(0, 11), checkSeekableNode__field1_,
                                checkSeekableNode__field2_, checkSeekableNode__field3_, checkSeekableNode__field4_, checkSeekableNode__field5_, checkSeekableNode__field6_, checkSeekableNode__field7_,
                                checkSeekableNode__field8_, checkSeekableNode__field9_, checkSeekableNode__field10_));
                // Readable check takes the next 11 bits, 11 to 21, so it does not overlap the
                // seekable check.
                this.checkReadableNode_ = CheckBoolMethodHelperNodeGen.inline(InlineTarget.create(CheckBoolMethodHelperNode.class, state_0_.subUpdater(11, 11), checkReadableNode__field1_,
                                checkReadableNode__field2_, checkReadableNode__field3_, checkReadableNode__field4_, checkReadableNode__field5_, checkReadableNode__field6_, checkReadableNode__field7_,
                                checkReadableNode__field8_, checkReadableNode__field9_, checkReadableNode__field10_));
                // Writable check uses bits 0 to 10 of state_1_, which are bits 0 to 10 of
                // InitNodeGen's state_2_.
                this.checkWritableNode_ = CheckBoolMethodHelperNodeGen.inline(InlineTarget.create(CheckBoolMethodHelperNode.class, state_1_.subUpdater(0, 11), checkWritableNode__field1_,
                                checkWritableNode__field2_, checkWritableNode__field3_, checkWritableNode__field4_, checkWritableNode__field5_, checkWritableNode__field6_, checkWritableNode__field7_,
                                checkWritableNode__field8_, checkWritableNode__field9_, checkWritableNode__field10_));
                // The buffered init helper takes 16 bits starting at 11, which is bits 11 to 26.
                // Together with the writable check this fills all 27 bits of the slice.
                this.bufferedInitNode_ = BufferedInitNodeGen.inline(InlineTarget.create(BufferedInitNode.class, state_1_.subUpdater(11, 16), bufferedInitNode__field1_, bufferedInitNode__field2_,
                                bufferedInitNode__field3_, bufferedInitNode__field4_, bufferedInitNode__field5_, bufferedInitNode__field6_, bufferedInitNode__field7_, bufferedInitNode__field8_,
                                bufferedInitNode__field9_, bufferedInitNode__field10_));
                // The self-class lookup takes the last 3 bits, 22 to 24, of the 25-bit slice: 11
                // plus 11 plus 3 makes 25.
                this.getSelfClass_ = GetPythonObjectClassNodeGen.inline(InlineTarget.create(GetPythonObjectClassNode.class, state_0_.subUpdater(22, 3), getSelfClass__field1_, getSelfClass__field2_));
                // The raw class lookup uses the whole 12-bit state_2_. Through the offset of 8
                // given by the caller, that is bits 8 to 19 of InitNodeGen's state_0_.
                this.getRawClass_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_2_.subUpdater(0, 12), getRawClass__field1_, getRawClass__field2_));
            }

            /**
             * Runs the init step for one PBuffered. It passes the frame, the inliningTarget and
             * the three values through to doInit together with the six nested helpers, which read
             * their state from the inliningTarget. It returns nothing.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, PBuffered selfValue, Object rawBufferSizeObjValue, int buffer_sizeValue) {
                // With assertions enabled, checks that the inliningTarget really owns the fields
                // behind each handle, grouped per nested helper. Without assertions this line does
                // nothing.
                assert InlineSupport.validate(inliningTarget, state_0_, checkSeekableNode__field1_,
                                checkSeekableNode__field2_, checkSeekableNode__field3_, checkSeekableNode__field4_, checkSeekableNode__field5_, checkSeekableNode__field6_, checkSeekableNode__field7_,
                                checkSeekableNode__field8_, checkSeekableNode__field9_, checkSeekableNode__field10_, state_0_, checkReadableNode__field1_, checkReadableNode__field2_,
                                checkReadableNode__field3_, checkReadableNode__field4_, checkReadableNode__field5_, checkReadableNode__field6_, checkReadableNode__field7_,
                                checkReadableNode__field8_, checkReadableNode__field9_, checkReadableNode__field10_, state_1_, checkWritableNode__field1_, checkWritableNode__field2_,
                                checkWritableNode__field3_, checkWritableNode__field4_, checkWritableNode__field5_, checkWritableNode__field6_, checkWritableNode__field7_, checkWritableNode__field8_,
                                checkWritableNode__field9_, checkWritableNode__field10_, state_1_, bufferedInitNode__field1_, bufferedInitNode__field2_, bufferedInitNode__field3_,
                                bufferedInitNode__field4_, bufferedInitNode__field5_, bufferedInitNode__field6_, bufferedInitNode__field7_, bufferedInitNode__field8_, bufferedInitNode__field9_,
                                bufferedInitNode__field10_, state_0_, getSelfClass__field1_, getSelfClass__field2_, state_2_, getRawClass__field1_, getRawClass__field2_);
                // All the work happens in doInit; this method only adds the nested helpers, which
                // must be used with the same inliningTarget whose fields they were bound to.
                BufferedRandomInit.doInit(frameValue, inliningTarget, selfValue, rawBufferSizeObjValue, buffer_sizeValue, checkSeekableNode_, checkReadableNode_, checkWritableNode_, bufferedInitNode_,
                                getSelfClass_, getRawClass_);
            }
        }
    }
}
