/*
 * Supplies the node factories and specializing node classes for the generator builtins NameNode,
 * QualnameNode, IterNode, NextNode, GetCodeNode, GetRunningNode, GetFrameNode, GetYieldFromNode,
 * GetSuspendedNode, ReprNode and ClassGetItemNode. Each factory is a field-free singleton whose
 * create and createNode build a fresh node class extending the matching builtin, and getFactories
 * hands out all eleven singletons in one list. Each node checks that the receiver is a PGenerator
 * and forwards to a static method of the class it extends. Nodes with several cases keep a bit set
 * of the cases they have seen and drop to a slow path that sets bits and fills caches on a miss. A
 * receiver of any other type ends in UnsupportedSpecializationException, except in
 * ClassGetItemNodeGen, which accepts any receiver.
 */
package com.oracle.graal.python.builtins.objects.generator;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.GetCodeNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.GetFrameNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.GetRunningNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.GetSuspendedNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.GetYieldFromNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.NameNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.QualnameNode;
import com.oracle.graal.python.builtins.objects.generator.GeneratorBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(GeneratorBuiltins.class)
public final class GeneratorBuiltinsFactory {

    /**
     * Returns the eleven factory singletons in a fixed order. List.of gives an immutable list, so
     * a caller that wants to add or reorder entries must copy it first. Each getInstance returns
     * the same object on every call, so repeated calls yield lists with identical elements.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                NameNodeFactory.getInstance(),
                QualnameNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                NextNodeFactory.getInstance(),
                GetCodeNodeFactory.getInstance(),
                GetRunningNodeFactory.getInstance(),
                GetFrameNodeFactory.getInstance(),
                GetYieldFromNodeFactory.getInstance(),
                GetSuspendedNodeFactory.getInstance(),
                ReprNodeFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory for NameNode with one shared instance and no constructor arguments. Each node it
     * builds is a new NameNodeGen with a zero state, so two nodes never share specialization bits
     * or caches.
     */
    @GeneratedBy(GeneratorBuiltins.NameNode.class)
    @SuppressWarnings("unused")
    static final class NameNodeFactory implements NodeFactory<NameNode> {

        /**
         * Node for NameNode with three cases chosen by the value argument: reading when the value
         * is the no-value marker, setting from a TruffleString, and setting from any other value
         * through an inlined cast. The cases are recorded in state_0_ and checked in that order.
         */
        @GeneratedBy(GeneratorBuiltins.NameNode.class)
        static final class NameNodeGen extends NameNode {

            /**
             * Handle to the int field setName1_state_0_ inside SetName1Data. The inlined cast node
             * keeps its own state bits there, so that state lives in the per-node cache object
             * instead of in this node.
             */
            private static final InlineSupport.StateField SET_NAME1_NAME_NODE_SET_NAME1_STATE_0_UPDATER = InlineSupport.StateField.create(SetName1Data.lookup_(), "setName1_state_0_");
            /**
             * One shared inlined cast node for the generic setter case. It holds no state of its
             * own: each call passes the SetName1Data instance, and the cast reads and writes bits
             * 0 to 9 of setName1_state_0_ (subUpdater(0, 10)) plus the three child fields named
             * here. These lookups run at class initialization, so renaming or retyping those
             * fields breaks them.
             */
            private static final StringNodes.CastToTruffleStringChecked2Node INLINED_SET_NAME1_CAST_ = StringNodesFactory.CastToTruffleStringChecked2NodeGen.inline(InlineSupport.InlineTarget.create(
                            StringNodes.CastToTruffleStringChecked2Node.class,
                            NameNodeGen.SET_NAME1_NAME_NODE_SET_NAME1_STATE_0_UPDATER.subUpdater(0, 10),
                            InlineSupport.ReferenceField.create(SetName1Data.lookup_(), "setName1_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(SetName1Data.lookup_(), "setName1_cast__field2_", Node.class),
                            InlineSupport.ReferenceField.create(SetName1Data.lookup_(), "setName1_cast__field3_", Node.class)));

            /**
             * Bit set of the cases seen so far: 0b1 for a read with the no-value marker, 0b10 for
             * setting a TruffleString, 0b100 for setting any other value through the cast. Bits
             * are only ever added, and only on the slow path. Zero means the node has not run yet.
             */
            @CompilationFinal private int state_0_;
            /**
             * Stays null until the generic setter case is first specialized. The fast path checks
             * it for null before using it.
             */
            @Node.Child private SetName1Data setName1_cache;

            private NameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object value) {
                int state_0 = state_0_;
                // A single test sends both an unspecialized node and a non-generator receiver
                // straight to the slow path.
                if (state_0 != 0 /* is-active getName || setName(TruffleString) || setName(Object) */  && selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    if ((state_0 & 0b1) != 0 /* is-active getName(PGenerator, PNone) */  && value instanceof PNone) {
                        PNone value_ = (PNone) value;
                        // Only the no-value marker counts as a read. Any other PNone falls through
                        // to the setter checks below.
                        if (PGuards.isNoValue(value_)) {
                            return NameNode.getName(selfValue_, value_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active setName(PGenerator, TruffleString) */  && value instanceof TruffleString) {
                        TruffleString value_ = (TruffleString) value;
                        return NameNode.setName(selfValue_, value_);
                    }
                    // The guard of this case rejects only the no-value marker. Once its bit is set
                    // it therefore catches every remaining value, including PNone values other
                    // than the marker.
                    if ((state_0 & 0b100) != 0 /* is-active setName(PGenerator, Object) */  && (selfValue instanceof PGenerator)) {
                        SetName1Data s4_ = setName1_cache;
                        // A null cache is treated as a miss and sends the call to the slow path,
                        // which creates the cache.
                        if (s4_ != null) {
                            if (!PGuards.isNoValue(value)) {
                                return NameNode.setName(selfValue_, value, s4_, INLINED_SET_NAME1_CAST_);
                            }
                        }
                    }
                }
                // Any miss discards compiled code for this node before specializing, so the next
                // compilation sees the new bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, value);
            }

            /**
             * Slow path. It checks the cases in a fixed priority order, sets the bit of the first
             * one that matches, and runs it. A no-value PNone always picks the read and a
             * TruffleString always picks the string setter, so the cast case is reached only for
             * other values. Example: state 0 with a TruffleString becomes 0b10, and a later int
             * adds 0b100, giving 0b110.
             */
            private Object executeAndSpecialize(Object selfValue, Object value) {
                int state_0 = state_0_;
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    if (value instanceof PNone) {
                        PNone value_ = (PNone) value;
                        if (PGuards.isNoValue(value_)) {
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return NameNode.getName(selfValue_, value_);
                        }
                    }
                    if (value instanceof TruffleString) {
                        TruffleString value_ = (TruffleString) value;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return NameNode.setName(selfValue_, value_);
                    }
                    SetName1Data s4_ = null;
                    if ((selfValue instanceof PGenerator)) {
                        {
                            if (!PGuards.isNoValue(value)) {
                                // insert adopts the new data node as a child of this node, so the
                                // cast's child fields sit under it in the tree.
                                s4_ = this.insert(new SetName1Data());
                                // Orders the construction of the data node before its reference is
                                // stored in setName1_cache. A thread that reads the field
                                // therefore sees a fully built object.
                                VarHandle.storeStoreFence();
                                this.setName1_cache = s4_;
                                // The bit is set only after the cache is stored. The fast path
                                // relies on this and accepts the bit only together with a non-null
                                // cache.
                                this.state_0_ = state_0 = state_0 | 0b100;
                                return NameNode.setName(selfValue_, value, s4_, INLINED_SET_NAME1_CAST_);
                            }
                        }
                    }
                }
                // Reached only when the receiver is not a PGenerator, because every value for a
                // generator matches one of the three cases. The null stands for no supplied child
                // nodes, and both arguments are reported.
                throw new UnsupportedSpecializationException(this, null, selfValue, value);
            }

            /**
             * Holder created lazily for the generic setter. Its int field carries the inlined cast
             * node's state bits and its three child fields carry the cast's sub-nodes. DenyReplace
             * forbids replacing this node in the tree.
             */
            @GeneratedBy(NameNode.class)
            @DenyReplace
            private static final class SetName1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Never read or written by name in this class; it is accessed only through the
                 * state handle declared above.
                 */
                @CompilationFinal @InlineSupport.UnsafeAccessedField private int setName1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node setName1_cast__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setName1_cast__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setName1_cast__field3_;

                SetName1Data() {
                }

                /**
                 * Gives the static field handles declared above access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Single shared factory. The factory class has no other fields, so every caller receives
         * the same stateless object.
         */
        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        static NodeFactory<NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new, unspecialized node on each call; NeverDefault marks that the result is
         * never null.
         */
        @NeverDefault
        public static NameNode create() {
            return new NameNodeGen();
        }

        /**
         * One signature with no parameters, matching the private no-argument constructor of the
         * node.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Reports the NameNode type itself, not the NameNodeGen subclass that create builds.
         */
        @Override
        public Class<NameNode> getNodeClass() {
            return NameNode.class;
        }

        /**
         * Accepts only an empty bindings array; any argument, even a single null, throws
         * IllegalArgumentException. A null array itself fails at the length check with
         * NullPointerException.
         */
        @Override
        public NameNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Two entries, one for each argument after the frame: the receiver and the value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

    }

    /**
     * Factory for QualnameNode, built the same way as the NameNode factory: one shared instance,
     * no constructor arguments, and a fresh unspecialized node on each create.
     */
    @GeneratedBy(GeneratorBuiltins.QualnameNode.class)
    @SuppressWarnings("unused")
    static final class QualnameNodeFactory implements NodeFactory<QualnameNode> {

        /**
         * Same three-case dispatch as NameNodeGen, over QualnameNode's static methods, with its
         * own bit set and its own lazily created cache.
         */
        @GeneratedBy(GeneratorBuiltins.QualnameNode.class)
        static final class QualnameNodeGen extends QualnameNode {

            /**
             * Handle to setQualname1_state_0_ in SetQualname1Data, where the inlined cast keeps
             * its state bits.
             */
            private static final InlineSupport.StateField SET_QUALNAME1_QUALNAME_NODE_SET_QUALNAME1_STATE_0_UPDATER = InlineSupport.StateField.create(SetQualname1Data.lookup_(), "setQualname1_state_0_");
            /**
             * Shared inlined cast for the generic setter; it uses bits 0 to 9 of
             * setQualname1_state_0_ and the three child fields of SetQualname1Data passed in on
             * each call.
             */
            private static final StringNodes.CastToTruffleStringChecked2Node INLINED_SET_QUALNAME1_CAST_ = StringNodesFactory.CastToTruffleStringChecked2NodeGen.inline(InlineSupport.InlineTarget.create(
                            StringNodes.CastToTruffleStringChecked2Node.class,
                            QualnameNodeGen.SET_QUALNAME1_QUALNAME_NODE_SET_QUALNAME1_STATE_0_UPDATER.subUpdater(0, 10),
                            InlineSupport.ReferenceField.create(SetQualname1Data.lookup_(), "setQualname1_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(SetQualname1Data.lookup_(), "setQualname1_cast__field2_", Node.class),
                            InlineSupport.ReferenceField.create(SetQualname1Data.lookup_(), "setQualname1_cast__field3_", Node.class)));

            /**
             * 0b1 means read with the no-value marker, 0b10 means TruffleString setter, and 0b100
             * means generic setter through the cast.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private SetQualname1Data setQualname1_cache;

            private QualnameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active getQualname || setQualname(TruffleString) || setQualname(Object) */  && selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    if ((state_0 & 0b1) != 0 /* is-active getQualname(PGenerator, PNone) */  && value instanceof PNone) {
                        PNone value_ = (PNone) value;
                        // Any PNone other than the no-value marker skips the read and is handled
                        // by the generic setter.
                        if (PGuards.isNoValue(value_)) {
                            return QualnameNode.getQualname(selfValue_, value_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active setQualname(PGenerator, TruffleString) */  && value instanceof TruffleString) {
                        TruffleString value_ = (TruffleString) value;
                        return QualnameNode.setQualname(selfValue_, value_);
                    }
                    // Once its bit is set, this case takes every value except the no-value marker
                    // that the two earlier cases did not.
                    if ((state_0 & 0b100) != 0 /* is-active setQualname(PGenerator, Object) */  && (selfValue instanceof PGenerator)) {
                        SetQualname1Data s5_ = setQualname1_cache;
                        // A null cache counts as a miss and leads to the slow path, which creates
                        // it.
                        if (s5_ != null) {
                            if (!PGuards.isNoValue(value)) {
                                return QualnameNode.setQualname(selfValue_, value, s5_, INLINED_SET_QUALNAME1_CAST_);
                            }
                        }
                    }
                }
                // Invalidates compiled code so the bit added on the slow path is seen by the next
                // compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, value);
            }

            /**
             * Example: a first read sets 0b1, a later TruffleString assignment makes it 0b11, and
             * an int then allocates SetQualname1Data and makes it 0b111.
             */
            private Object executeAndSpecialize(Object selfValue, Object value) {
                int state_0 = state_0_;
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    if (value instanceof PNone) {
                        PNone value_ = (PNone) value;
                        if (PGuards.isNoValue(value_)) {
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return QualnameNode.getQualname(selfValue_, value_);
                        }
                    }
                    if (value instanceof TruffleString) {
                        TruffleString value_ = (TruffleString) value;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return QualnameNode.setQualname(selfValue_, value_);
                    }
                    SetQualname1Data s5_ = null;
                    if ((selfValue instanceof PGenerator)) {
                        {
                            if (!PGuards.isNoValue(value)) {
                                // Create and adopt, fence, store the cache, then set the bit. The
                                // fast path depends on that order because it trusts the bit only
                                // together with a non-null cache.
                                s5_ = this.insert(new SetQualname1Data());
                                VarHandle.storeStoreFence();
                                this.setQualname1_cache = s5_;
                                this.state_0_ = state_0 = state_0 | 0b100;
                                return QualnameNode.setQualname(selfValue_, value, s5_, INLINED_SET_QUALNAME1_CAST_);
                            }
                        }
                    }
                }
                // Reached only for a non-PGenerator receiver.
                throw new UnsupportedSpecializationException(this, null, selfValue, value);
            }

            /**
             * Per-node holder for the cast's state int and three children. It is allocated only
             * when the generic setter case is first taken.
             */
            @GeneratedBy(QualnameNode.class)
            @DenyReplace
            private static final class SetQualname1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @InlineSupport.UnsafeAccessedField private int setQualname1_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node setQualname1_cast__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setQualname1_cast__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setQualname1_cast__field3_;

                SetQualname1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        private static final QualnameNodeFactory QUALNAME_NODE_FACTORY_INSTANCE = new QualnameNodeFactory();

        private QualnameNodeFactory() {
        }

        static NodeFactory<QualnameNode> getInstance() {
            return QUALNAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static QualnameNode create() {
            return new QualnameNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<QualnameNode> getNodeClass() {
            return QualnameNode.class;
        }

        @Override
        public QualnameNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

    }

    /**
     * Factory for IterNode. Unlike the NameNode factory it is public, so code outside this package
     * can obtain it.
     */
    @GeneratedBy(GeneratorBuiltins.IterNode.class)
    @SuppressWarnings("unused")
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        /**
         * Single case with no state, so there is nothing to record and no slow path.
         */
        @GeneratedBy(GeneratorBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    return IterNode.iter(selfValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public IterNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry: the receiver is the only argument after the frame.
            return List.of(Node.class);
        }

    }

    /**
     * Factory for NextNode, with the same zero-argument creation contract as the other factories
     * here.
     */
    @GeneratedBy(GeneratorBuiltins.NextNode.class)
    @SuppressWarnings("unused")
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        /**
         * Has no specialization bits of its own. Its state int and two child fields exist only as
         * storage for two inlined helper nodes.
         */
        @GeneratedBy(GeneratorBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * Handle to this class's own state_0_. Both inlined helpers share it through disjoint
             * bit ranges.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined resume helper using bits 0 and 1 of state_0_ (subUpdater(0, 2)) and the two
             * child fields below. Widening its range would overlap bit 2, which the raise helper
             * uses.
             */
            private static final CommonGeneratorBuiltins.ResumeGeneratorNode INLINED_RESUME_GENERATOR_NODE_ = CommonGeneratorBuiltinsFactory.ResumeGeneratorNodeGen.inline(
                            InlineSupport.InlineTarget.create(
                                            CommonGeneratorBuiltins.ResumeGeneratorNode.class,
                                            NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field2_", Node.class)));
            /**
             * Inlined raise helper that uses only bit 2 of state_0_ (subUpdater(2, 1)) and
             * declares no child fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(
                            PRaiseNode.class,
                            NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(2, 1)));

            /**
             * Not read by execute; only the inlined helpers update it, through the handle.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field2_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    // Passes the frame, this node as the owner of the helpers' storage, and both
                    // helpers. The helpers are static and shared by every instance, so this node
                    // is how they find the state fields of the calling node.
                    return NextNode.next(frameValue, selfValue_, this, INLINED_RESUME_GENERATOR_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public NextNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    @GeneratedBy(GeneratorBuiltins.GetCodeNode.class)
    @SuppressWarnings("unused")
    public static final class GetCodeNodeFactory implements NodeFactory<GetCodeNode> {

        /**
         * Single case: a PGenerator is forwarded to GetCodeNode.getCode, and nothing is cached.
         */
        @GeneratedBy(GeneratorBuiltins.GetCodeNode.class)
        public static final class GetCodeNodeGen extends GetCodeNode {

            private GetCodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    return GetCodeNode.getCode(selfValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final GetCodeNodeFactory GET_CODE_NODE_FACTORY_INSTANCE = new GetCodeNodeFactory();

        private GetCodeNodeFactory() {
        }

        public static NodeFactory<GetCodeNode> getInstance() {
            return GET_CODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetCodeNode create() {
            return new GetCodeNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<GetCodeNode> getNodeClass() {
            return GetCodeNode.class;
        }

        @Override
        public GetCodeNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    @GeneratedBy(GeneratorBuiltins.GetRunningNode.class)
    @SuppressWarnings("unused")
    public static final class GetRunningNodeFactory implements NodeFactory<GetRunningNode> {

        /**
         * Two cases: a read with the no-value marker (0b1) or a set with any other value (0b10).
         * Neither needs a cache, so the slow path sets bits without allocating anything.
         */
        @GeneratedBy(GeneratorBuiltins.GetRunningNode.class)
        public static final class GetRunningNodeGen extends GetRunningNode {

            /**
             * Bit set of the two cases. It only grows, and zero means the node has not run yet.
             */
            @CompilationFinal private int state_0_;

            private GetRunningNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object value) {
                int state_0 = state_0_;
                // With neither bit set, or a non-generator receiver, the call goes straight to the
                // slow path.
                if (state_0 != 0 /* is-active getRunning || setRunning */  && selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    if ((state_0 & 0b1) != 0 /* is-active getRunning(PGenerator, PNone) */  && value instanceof PNone) {
                        PNone value_ = (PNone) value;
                        if (PGuards.isNoValue(value_)) {
                            return GetRunningNode.getRunning(selfValue_, value_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active setRunning(PGenerator, Object) */  && (selfValue instanceof PGenerator)) {
                        if (!PGuards.isNoValue(value)) {
                            // setRunning receives this node itself as its third argument; no
                            // separate helper is cached for it.
                            return GetRunningNode.setRunning(selfValue_, value, this);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, value);
            }

            /**
             * Example: a read sets state 0b1, and a later assignment of any value other than the
             * no-value marker, including other PNone values, sets 0b10, giving 0b11.
             */
            private Object executeAndSpecialize(Object selfValue, Object value) {
                int state_0 = state_0_;
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    if (value instanceof PNone) {
                        PNone value_ = (PNone) value;
                        if (PGuards.isNoValue(value_)) {
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return GetRunningNode.getRunning(selfValue_, value_);
                        }
                    }
                    if ((selfValue instanceof PGenerator)) {
                        if (!PGuards.isNoValue(value)) {
                            this.state_0_ = state_0 = state_0 | 0b10;
                            return GetRunningNode.setRunning(selfValue_, value, this);
                        }
                    }
                }
                // Reached only for a non-PGenerator receiver, since the two cases together cover
                // every value.
                throw new UnsupportedSpecializationException(this, null, selfValue, value);
            }

        }

        private static final GetRunningNodeFactory GET_RUNNING_NODE_FACTORY_INSTANCE = new GetRunningNodeFactory();

        private GetRunningNodeFactory() {
        }

        public static NodeFactory<GetRunningNode> getInstance() {
            return GET_RUNNING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetRunningNode create() {
            return new GetRunningNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<GetRunningNode> getNodeClass() {
            return GetRunningNode.class;
        }

        @Override
        public GetRunningNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

    }

    @GeneratedBy(GeneratorBuiltins.GetFrameNode.class)
    @SuppressWarnings("unused")
    public static final class GetFrameNodeFactory implements NodeFactory<GetFrameNode> {

        /**
         * Caches one ReadFrameNode child, created on the first call and reused afterwards. Bit 0b1
         * records that it exists.
         */
        @GeneratedBy(GeneratorBuiltins.GetFrameNode.class)
        public static final class GetFrameNodeGen extends GetFrameNode {

            @CompilationFinal private int state_0_;
            /**
             * Null until the slow path has run once.
             */
            @Node.Child private ReadFrameNode readFrameNode_;

            private GetFrameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Both the bit and a non-null child are required, so a node whose child has not
                // yet been published takes the slow path.
                if (state_0 != 0 /* is-active getFrame(VirtualFrame, PGenerator, ReadFrameNode) */  && selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    ReadFrameNode readFrameNode__ = this.readFrameNode_;
                    if (readFrameNode__ != null) {
                        // Unlike the other getters here, this one forwards the current frame,
                        // because getFrame takes it as an argument.
                        return GetFrameNode.getFrame(frameValue, selfValue_, readFrameNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Unlike the other slow paths, this one receives the frame, since getFrame needs it.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    // Created and adopted as a child here. In a single-threaded run this happens
                    // once per node, because afterwards the fast path handles every PGenerator.
                    ReadFrameNode readFrameNode__ = this.insert(ReadFrameNode.create());
                    // The created node must not be null. A null result becomes a
                    // NullPointerException with this message before anything is stored.
                    Objects.requireNonNull(readFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the child only after it is fully built; the bit is set after the
                    // store, matching the order in which the fast path reads them.
                    VarHandle.storeStoreFence();
                    this.readFrameNode_ = readFrameNode__;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return GetFrameNode.getFrame(frameValue, selfValue_, readFrameNode__);
                }
                // Reached only for a non-PGenerator receiver.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final GetFrameNodeFactory GET_FRAME_NODE_FACTORY_INSTANCE = new GetFrameNodeFactory();

        private GetFrameNodeFactory() {
        }

        public static NodeFactory<GetFrameNode> getInstance() {
            return GET_FRAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetFrameNode create() {
            return new GetFrameNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<GetFrameNode> getNodeClass() {
            return GetFrameNode.class;
        }

        @Override
        public GetFrameNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    @GeneratedBy(GeneratorBuiltins.GetYieldFromNode.class)
    @SuppressWarnings("unused")
    public static final class GetYieldFromNodeFactory implements NodeFactory<GetYieldFromNode> {

        /**
         * Single case with no state: a PGenerator is forwarded to getYieldFrom, and any other
         * receiver throws.
         */
        @GeneratedBy(GeneratorBuiltins.GetYieldFromNode.class)
        public static final class GetYieldFromNodeGen extends GetYieldFromNode {

            private GetYieldFromNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    return GetYieldFromNode.getYieldFrom(selfValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final GetYieldFromNodeFactory GET_YIELD_FROM_NODE_FACTORY_INSTANCE = new GetYieldFromNodeFactory();

        private GetYieldFromNodeFactory() {
        }

        public static NodeFactory<GetYieldFromNode> getInstance() {
            return GET_YIELD_FROM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetYieldFromNode create() {
            return new GetYieldFromNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<GetYieldFromNode> getNodeClass() {
            return GetYieldFromNode.class;
        }

        @Override
        public GetYieldFromNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    /**
     * Package-private factory for GetSuspendedNode, reachable from outside only through
     * getFactories.
     */
    @GeneratedBy(GeneratorBuiltins.GetSuspendedNode.class)
    @SuppressWarnings("unused")
    static final class GetSuspendedNodeFactory implements NodeFactory<GetSuspendedNode> {

        /**
         * Single stateless case forwarding a PGenerator to GetSuspendedNode.suspended.
         */
        @GeneratedBy(GeneratorBuiltins.GetSuspendedNode.class)
        static final class GetSuspendedNodeGen extends GetSuspendedNode {

            private GetSuspendedNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    return GetSuspendedNode.suspended(selfValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final GetSuspendedNodeFactory GET_SUSPENDED_NODE_FACTORY_INSTANCE = new GetSuspendedNodeFactory();

        private GetSuspendedNodeFactory() {
        }

        static NodeFactory<GetSuspendedNode> getInstance() {
            return GET_SUSPENDED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetSuspendedNode create() {
            return new GetSuspendedNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<GetSuspendedNode> getNodeClass() {
            return GetSuspendedNode.class;
        }

        @Override
        public GetSuspendedNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    @GeneratedBy(GeneratorBuiltins.ReprNode.class)
    @SuppressWarnings("unused")
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        /**
         * Caches one string-format helper node, created on the first call. Bit 0b1 marks it
         * present.
         */
        @GeneratedBy(GeneratorBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            @CompilationFinal private int state_0_;
            /**
             * Null until the first call specializes the node.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Bit and non-null helper are both needed before the cached helper is reused.
                if (state_0 != 0 /* is-active repr(PGenerator, SimpleTruffleStringFormatNode) */  && selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    if (simpleTruffleStringFormatNode__ != null) {
                        return ReprNode.repr(selfValue_, simpleTruffleStringFormatNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * Declared to return TruffleString, which is what ReprNode.repr yields here, while
             * execute returns Object.
             */
            private TruffleString executeAndSpecialize(Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PGenerator) {
                    PGenerator selfValue_ = (PGenerator) selfValue;
                    // Created and adopted as a child, then null-checked, fenced and stored before
                    // the bit is set, in the same order as the other cached nodes.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return ReprNode.repr(selfValue_, simpleTruffleStringFormatNode__);
                }
                // Reached only for a non-PGenerator receiver.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public ReprNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

    }

    /**
     * Public factory for ClassGetItemNode, with the same zero-argument creation contract as the
     * others.
     */
    @GeneratedBy(GeneratorBuiltins.ClassGetItemNode.class)
    @SuppressWarnings("unused")
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        /**
         * No guards and no state: every receiver and item is accepted, so this node never throws
         * UnsupportedSpecializationException and never changes its behavior.
         */
        @GeneratedBy(GeneratorBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object item) {
                // Looks up the language from this node on each call instead of keeping it in a
                // field, and passes it to classGetItem along with both arguments.
                PythonLanguage language = PythonLanguage.get(this);
                return ClassGetItemNode.classGetItem(selfValue, item, language);
            }

        }

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        @Override
        public ClassGetItemNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each argument after the frame: the receiver and the item.
            return List.of(Node.class, Node.class);
        }

    }

}
