/*
 * Supplies the node factories behind the Python built-ins of ParamSpecArgs objects: construction,
 * name lookup, repr, MRO entries and rich comparison. getFactories hands out one singleton factory
 * per node, and each factory's createNode accepts only an empty argument array and returns a fresh
 * node. Each stateful node keeps a state word in state_0_ whose bits record which specialization
 * has been activated. The fast path in execute tests those bits and the cached children; on a miss
 * it leaves compiled code, invalidates it and calls executeAndSpecialize, which inserts the needed
 * children, sets the bit and computes the result. The repr and equality nodes embed shared inlined
 * helper nodes whose state lives in bit ranges of the host's state_0_ and in the host's extra
 * child fields.
 */
package com.oracle.graal.python.builtins.objects.typing;

import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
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
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members; the nested factories are reached through getFactories or their
 * getInstance methods, and their constructors are private so each exists once.
 */
@GeneratedBy(ParamSpecArgsBuiltins.class)
public final class ParamSpecArgsBuiltinsFactory {

    /**
     * The list comes from List.of, so it is immutable and callers cannot add or drop factories;
     * its order is construction, name, repr, MRO entries, equality.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ParamSpecArgsNodeFactory.getInstance(), GetNameNodeFactory.getInstance(),
                        ReprNodeFactory.getInstance(), MroEntriesNodeFactory.getInstance(), EqNodeFactory.getInstance());
    }

    @GeneratedBy(ParamSpecArgsBuiltins.ParamSpecArgsNode.class)
    @SuppressWarnings("unused")
    static final class ParamSpecArgsNodeFactory implements NodeFactory<ParamSpecArgsBuiltins.ParamSpecArgsNode> {

        private ParamSpecArgsNodeFactory() {
        }

        @Override
        public Class<ParamSpecArgsBuiltins.ParamSpecArgsNode> getNodeClass() {
            return ParamSpecArgsBuiltins.ParamSpecArgsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for each Object argument (cls and origin) that execute takes
            // after the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node has no constructor arguments, which is why
            // createNode below accepts only a zero-length array.
            return List.of(List.of());
        }

        @Override
        public ParamSpecArgsBuiltins.ParamSpecArgsNode createNode(Object... arguments) {
            // createNode() returns a new node; any non-empty call such as createNode(x) throws
            // IllegalArgumentException instead of ignoring the extra value.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ParamSpecArgsBuiltins.ParamSpecArgsNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Built once during class initialization, so getInstance returns the same object on every
         * call.
         */
        private static final ParamSpecArgsNodeFactory INSTANCE = new ParamSpecArgsNodeFactory();

        /**
         * NeverDefault declares that create never yields null, so caches filled from it need no
         * default-value handling.
         */
        @NeverDefault
        public static ParamSpecArgsBuiltins.ParamSpecArgsNode create() {
            return new ParamSpecArgsNodeGen();
        }

        @GeneratedBy(ParamSpecArgsBuiltins.ParamSpecArgsNode.class)
        static final class ParamSpecArgsNodeGen extends ParamSpecArgsBuiltins.ParamSpecArgsNode {

            /**
             * Bit 0 is set once getInstanceShape_ holds a node. CompilationFinal makes compiled
             * code treat the value as a constant, which is why every change first goes through
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Child used to obtain the instance shape for cls; it stays null until the first
             * execution inserts it.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private ParamSpecArgsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object clsValue, Object originValue) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShape = getInstanceShape_;
                    // Both the state bit and a non-null child are required before the cached path
                    // is used; otherwise execution falls through to the slow path, which installs
                    // the child.
                    if (getInstanceShape != null) {
                        return ParamSpecArgsBuiltins.ParamSpecArgsNode.newParamSpecArgs(clsValue, originValue, getInstanceShape);
                    }
                }
                // Leaves compiled code and discards it, so the code is recompiled with the state
                // that executeAndSpecialize is about to write.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(clsValue, originValue);
            }

            private PParamSpecArgs executeAndSpecialize(Object clsValue, Object originValue) {
                int state_0 = state_0_;
                // insert adopts the new child into this node's tree, giving it a parent before it
                // is stored in the field.
                TypeNodes.GetInstanceShape getInstanceShape = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // Enforces the NeverDefault contract: a null child here would make the fast path's
                // null check fail forever and respecialize on every call.
                Objects.requireNonNull(getInstanceShape,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence keeps the new node's construction writes ordered before the field
                // write, so another thread that reads getInstanceShape_ sees a fully built node.
                VarHandle.storeStoreFence();
                getInstanceShape_ = getInstanceShape;
                // The bit is set only after the field is written, so once bit 0 is visible the
                // fast path finds the child in place.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return ParamSpecArgsBuiltins.ParamSpecArgsNode.newParamSpecArgs(clsValue, originValue, getInstanceShape);
            }
        }
    }

    @GeneratedBy(ParamSpecArgsBuiltins.GetNameNode.class)
    @SuppressWarnings("unused")
    public static final class GetNameNodeFactory implements NodeFactory<ParamSpecArgsBuiltins.GetNameNode> {

        private GetNameNodeFactory() {
        }

        @Override
        public Class<ParamSpecArgsBuiltins.GetNameNode> getNodeClass() {
            return ParamSpecArgsBuiltins.GetNameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ParamSpecArgsBuiltins.GetNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ParamSpecArgsBuiltins.GetNameNode> getInstance() {
            return INSTANCE;
        }

        private static final GetNameNodeFactory INSTANCE = new GetNameNodeFactory();

        @NeverDefault
        public static ParamSpecArgsBuiltins.GetNameNode create() {
            return new GetNameNodeGen();
        }

        @GeneratedBy(ParamSpecArgsBuiltins.GetNameNode.class)
        public static final class GetNameNodeGen extends ParamSpecArgsBuiltins.GetNameNode {

            private GetNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Only PParamSpecArgs receivers are handled; there is no state word because the
                // single specialization caches nothing.
                if (selfValue instanceof PParamSpecArgs self) {
                    return ParamSpecArgsBuiltins.GetNameNode.doOrigin(self);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries this node and the rejected receiver; nothing is recorded,
                // so every later wrong-type call takes the same path.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }
        }
    }

    @GeneratedBy(ParamSpecArgsBuiltins.ReprNode.class)
    @SuppressWarnings("unused")
    static final class ReprNodeFactory implements NodeFactory<ParamSpecArgsBuiltins.ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ParamSpecArgsBuiltins.ReprNode> getNodeClass() {
            return ParamSpecArgsBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ParamSpecArgsBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ParamSpecArgsBuiltins.ReprNode> getInstance() {
            return INSTANCE;
        }

        private static final ReprNodeFactory INSTANCE = new ReprNodeFactory();

        @NeverDefault
        public static ParamSpecArgsBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(ParamSpecArgsBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ParamSpecArgsBuiltins.ReprNode {

            /**
             * Gives the inlined helper read and write access to this class's private state_0_
             * through a method-handle lookup, so the helper can keep its bits in this node.
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // The inlined helper keeps its state in bits 1-2 of state_0_ and its node in helper__field1_
            private static final ParamSpecArgsBuiltins.GetOriginNameHelperNode INLINED_HELPER_ = GetOriginNameHelperNodeGen.inline(
                            InlineSupport.InlineTarget.create(ParamSpecArgsBuiltins.GetOriginNameHelperNode.class,
                                            new InlineSupport.InlinableField[]{STATE_0_ReprNode_UPDATER.subUpdater(1, 2),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "helper__field1_", Node.class)}));

            /**
             * Bit 0 records that concatNode_ is set and the repr path is active; the higher bits
             * belong to the helper, so this node only ORs bits in and never clears the word.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Written and read only by the inlined helper through its ReferenceField; this node
             * never touches it directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node helper__field1_;
            /**
             * Child that joins the strings which reprParamSpec assembles; created on first use.
             */
            @Node.Child private TruffleString.ConcatNode concatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Needs both the active bit and a PParamSpecArgs receiver; any other receiver
                // falls through to executeAndSpecialize, which rejects it.
                if ((state_0 & 0b1) != 0 && selfValue instanceof PParamSpecArgs self) {
                    TruffleString.ConcatNode concatNode = concatNode_;
                    if (concatNode != null) {
                        // The inlined helper locates its state bits and child field through this
                        // node, so the host itself is passed as the inlining target.
                        Node inliningTarget = this;
                        return ParamSpecArgsBuiltins.ReprNode.reprParamSpec(frameValue, self, inliningTarget, INLINED_HELPER_, concatNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Remains null unless the receiver passes the type check, since the target is
                // needed only on that path.
                Node inliningTarget = null;
                if (selfValue instanceof PParamSpecArgs self) {
                    inliningTarget = this;
                    TruffleString.ConcatNode concatNode = (TruffleString.ConcatNode) insert(TruffleString.ConcatNode.create());
                    Objects.requireNonNull(concatNode,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    concatNode_ = concatNode;
                    // The local snapshot from above is ORed with bit 0, keeping whatever helper
                    // bits it held; no helper code runs between the read and this write.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return ParamSpecArgsBuiltins.ReprNode.reprParamSpec(frameValue, self, inliningTarget, INLINED_HELPER_, concatNode);
                }
                // Receivers that are not PParamSpecArgs set no state bit, so each such call
                // re-enters this slow path and throws again.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }
        }
    }

    @GeneratedBy(ParamSpecArgsBuiltins.MroEntriesNode.class)
    @SuppressWarnings("unused")
    static final class MroEntriesNodeFactory implements NodeFactory<ParamSpecArgsBuiltins.MroEntriesNode> {

        private MroEntriesNodeFactory() {
        }

        @Override
        public Class<ParamSpecArgsBuiltins.MroEntriesNode> getNodeClass() {
            return ParamSpecArgsBuiltins.MroEntriesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries for the receiver and the bases argument that execute passes to mro.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ParamSpecArgsBuiltins.MroEntriesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ParamSpecArgsBuiltins.MroEntriesNode> getInstance() {
            return INSTANCE;
        }

        private static final MroEntriesNodeFactory INSTANCE = new MroEntriesNodeFactory();

        @NeverDefault
        public static ParamSpecArgsBuiltins.MroEntriesNode create() {
            return new MroEntriesNodeGen();
        }

        @GeneratedBy(ParamSpecArgsBuiltins.MroEntriesNode.class)
        static final class MroEntriesNodeGen extends ParamSpecArgsBuiltins.MroEntriesNode {

            private MroEntriesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object basesValue) {
                // Stateless like the name node: PParamSpecArgs receivers go straight to mro with
                // this node as inlining target, and anything else throws with both arguments
                // attached.
                if (selfValue instanceof PParamSpecArgs self) {
                    Node inliningTarget = this;
                    return ParamSpecArgsBuiltins.MroEntriesNode.mro(self, basesValue, inliningTarget);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, basesValue});
            }
        }
    }

    @GeneratedBy(ParamSpecArgsBuiltins.EqNode.class)
    @SuppressWarnings("unused")
    public static final class EqNodeFactory implements NodeFactory<ParamSpecArgsBuiltins.EqNode> {

        private EqNodeFactory() {
        }

        @Override
        public Class<ParamSpecArgsBuiltins.EqNode> getNodeClass() {
            return ParamSpecArgsBuiltins.EqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries for self, other and the comparison operator.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ParamSpecArgsBuiltins.EqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ParamSpecArgsBuiltins.EqNode> getInstance() {
            return INSTANCE;
        }

        private static final EqNodeFactory INSTANCE = new EqNodeFactory();

        @NeverDefault
        public static ParamSpecArgsBuiltins.EqNode create() {
            return new EqNodeGen();
        }

        @GeneratedBy(ParamSpecArgsBuiltins.EqNode.class)
        public static final class EqNodeGen extends ParamSpecArgsBuiltins.EqNode {

            /**
             * Lets the inlined rich-compare node address this class's private state_0_; it
             * receives a sub-range of the word rather than its own field.
             */
            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The shared comparator takes bits 2 to 16 of state_0_ (offset 2, length 15) plus the
             * two reference fields below, leaving bits 0 and 1 to this node.
             */
            private static final PyObjectRichCompareBool INLINED_IT_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class,
                                            new InlineSupport.InlinableField[]{STATE_0_EqNode_UPDATER.subUpdater(2, 15),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field1_", TruffleString.EqualNode.class),
                                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field2_", Node.class)}));

            /**
             * Bit 0 marks doIt as active and bit 1 marks wrongTypes as active; both may be set
             * together, and the higher bits belong to the inlined comparator.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode it_eqNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_eqNode__field2_;

            private EqNodeGen() {
            }

            // The fallback applies unless doIt has not been activated and both operands are PParamSpecArgs
            private boolean fallbackGuard_(int state_0, Object selfValue, Object otherValue, RichCmpOp opValue) {
                // Example: with state 0b10 and two PParamSpecArgs operands this returns false, so
                // execute falls to executeAndSpecialize, which activates doIt; with state 0b11 it
                // returns true, but execute tries doIt first so such a pair never reaches
                // wrongTypes.
                if ((state_0 & 0b1) == 0 && selfValue instanceof PParamSpecArgs && otherValue instanceof PParamSpecArgs) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object otherValue, RichCmpOp opValue) {
                int state_0 = state_0_;
                // A fresh node has neither bit set and goes straight to specialization; the mask
                // ignores the comparator's bits above bit 1.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && selfValue instanceof PParamSpecArgs self && otherValue instanceof PParamSpecArgs other) {
                        Node inliningTarget = this;
                        return ParamSpecArgsBuiltins.EqNode.doIt(frameValue, self, other, opValue, inliningTarget, INLINED_IT_EQ_NODE_);
                    }
                    // Any operand pair not claimed by doIt, for example a PParamSpecArgs compared
                    // with an int, is answered by wrongTypes without respecializing.
                    if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, selfValue, otherValue, opValue)) {
                        return ParamSpecArgsBuiltins.EqNode.wrongTypes(selfValue, otherValue, opValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, otherValue, opValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object otherValue, RichCmpOp opValue) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                // No child is inserted and no fence is needed here: the comparator fills its own
                // fields in this node when doIt first runs it.
                if (selfValue instanceof PParamSpecArgs self && otherValue instanceof PParamSpecArgs other) {
                    inliningTarget = this;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return ParamSpecArgsBuiltins.EqNode.doIt(frameValue, self, other, opValue, inliningTarget, INLINED_IT_EQ_NODE_);
                }
                // Reached for any pair where either operand is not a PParamSpecArgs; setting bit 1
                // keeps bit 0, so a node that has seen both kinds serves both from the fast path.
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return ParamSpecArgsBuiltins.EqNode.wrongTypes(selfValue, otherValue, opValue);
            }
        }
    }

    /**
     * Holds only the inlined form of the helper; inline is its sole entry point, and the node it
     * returns keeps no per-use data of its own.
     */
    @GeneratedBy(ParamSpecArgsBuiltins.GetOriginNameHelperNode.class)
    static final class GetOriginNameHelperNodeGen {

        /**
         * One instance is shared by every ReprNodeGen through the static INLINED_HELPER_, so it
         * cannot be adopted or replaced; all mutable data lives in the host node passed as node.
         */
        @GeneratedBy(ParamSpecArgsBuiltins.GetOriginNameHelperNode.class)
        @DenyReplace
        private static final class Inlined extends ParamSpecArgsBuiltins.GetOriginNameHelperNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ParamSpecArgsBuiltins.GetOriginNameHelperNode.class);
                // Field 0 is the host's 2-bit state range (bit 0 for doParamSpec, bit 1 for
                // doGeneric) and field 1 is the host's reference slot, which here holds the
                // FallbackData.
                this.state_0_ = target.getState(0, 2);
                this.fallback_cache = target.getReference(1, FallbackData.class);
            }

            // The fallback applies unless doParamSpec has not been activated and the value is a PParamSpec
            private boolean fallbackGuard_(int state, Node node, Object value1Value) {
                if ((state & 0b1) == 0 && value1Value instanceof PParamSpec) {
                    return false;
                }
                return true;
            }

            @Override
            TruffleString execute(VirtualFrame frameValue, Node node, Object valueValue) {
                // State is read from the host node passed in, not from this shared instance.
                int state_0 = state_0_.get(node);
                if (state_0 != 0) {
                    // PParamSpec values need no cached data, so this path uses only the state bit.
                    if ((state_0 & 0b1) != 0 && valueValue instanceof PParamSpec) {
                        PParamSpec value1Value = (PParamSpec) valueValue;
                        return doParamSpec(value1Value);
                    }
                    if ((state_0 & 0b10) != 0) {
                        FallbackData fallbackData = ((FallbackData) (fallback_cache.get(node)));
                        // Guards against seeing bit 1 before the FallbackData reference; a null
                        // cache sends the call to the slow path, which installs one.
                        if (fallbackData != null) {
                            if (fallbackGuard_(state_0, node, valueValue)) {
                                return doGeneric(frameValue, fallbackData, valueValue, INLINED_FALLBACK_REPR_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, node, valueValue);
            }

            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Node node, Object valueValue) {
                int state_0 = state_0_.get(node);
                // A PParamSpec value activates doParamSpec; every other value, including null,
                // goes to the generic branch.
                if (valueValue instanceof PParamSpec) {
                    PParamSpec value1Value = (PParamSpec) valueValue;
                    state_0 = state_0 | 0b1;
                    state_0_.set(node, state_0);
                    return doParamSpec(value1Value);
                } else {
                    {
                        // FallbackData is inserted as a child of the host so the repr node's
                        // children stored in it have a parent in the host's tree; the fence then
                        // orders its construction before publication.
                        FallbackData fallbackData = ((FallbackData) (node.insert(new FallbackData())));
                        VarHandle.storeStoreFence();
                        fallback_cache.set(node, fallbackData);
                        // The bit is set after the cache reference, matching the order the fast
                        // path checks them in.
                        state_0 = state_0 | 0b10;
                        state_0_.set(node, state_0);
                        return doGeneric(frameValue, fallbackData, valueValue, INLINED_FALLBACK_REPR_NODE_);
                    }
                }
            }

        }
        /**
         * This and the next updater expose FallbackData's two int fields to the inlined repr node.
         */
        private static final InlineSupport.StateField FALLBACK_GET_ORIGIN_NAME_HELPER_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");

        private static final InlineSupport.StateField FALLBACK_GET_ORIGIN_NAME_HELPER_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");

        /**
         * The repr node gets all 32 bits of the first state int and 8 bits of the second, 40 bits
         * in all, more than one int holds; its children live in FallbackData's reference fields,
         * so the static instance is shared.
         */
        private static final PyObjectReprAsTruffleStringNode INLINED_FALLBACK_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                        new InlineSupport.InlinableField[]{FALLBACK_GET_ORIGIN_NAME_HELPER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 32), FALLBACK_GET_ORIGIN_NAME_HELPER_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 8),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field3_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field4_", Object.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field10_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field12_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_reprNode__field13_", Node.class)}));

        /**
         * The required fields declare that a host must supply a 2-bit state range and one Node
         * reference slot, which ReprNodeGen provides with subUpdater(1, 2) and helper__field1_.
         */
        @NeverDefault
        public static ParamSpecArgsBuiltins.GetOriginNameHelperNode inline(
                        @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds the repr node's state and children for the generic path; it is allocated only when
         * a non-PParamSpec value arrives, so hosts that only see PParamSpec never carry these
         * fields.
         */
        @GeneratedBy(ParamSpecArgsBuiltins.GetOriginNameHelperNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_reprNode__field3_;
            /**
             * A compilation-final cached value rather than a child node, so it is not adopted into
             * the tree.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_reprNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode fallback_reprNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node fallback_reprNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_reprNode__field13_;

            FallbackData() {
            }

            /**
             * Returns a lookup scoped to FallbackData so the static updaters and reference fields
             * can reach its private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }

}
