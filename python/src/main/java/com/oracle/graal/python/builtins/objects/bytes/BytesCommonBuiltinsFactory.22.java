/*
 * Creates and runs the nodes behind four bytes builtins: maketrans, capitalize, title and
 * swapcase. Each factory is a single shared instance that reports its node class and signatures
 * and builds a node through createNode or a static create. Each node keeps a ToBytesNode child
 * that is created on the first execution. Bit 0 of the node's state_0_ int records that this child
 * exists. When the bit or the child is missing, execute leaves compiled code and calls
 * executeAndSpecialize, which installs the child, sets the bit and delegates. Inlined helper nodes
 * keep their own state in higher bits of that same int.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per builtin node; the class has no state of its own and only groups the
 * factories.
 */
@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Factory for the maketrans node, whose three operands come from ReadArgumentNode children
     * rather than from execute parameters.
     */
    @GeneratedBy(BytesCommonBuiltins.MakeTransNode.class)
    public static final class MakeTransNodeFactory implements NodeFactory<BytesCommonBuiltins.MakeTransNode> {

        /**
         * The only instance, because the constructor below is private; getInstance hands out this
         * object to every caller.
         */
        private static final MakeTransNodeFactory MAKE_TRANS_NODE_FACTORY_INSTANCE = new MakeTransNodeFactory();

        private MakeTransNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.MakeTransNode> getNodeClass() {
            return BytesCommonBuiltins.MakeTransNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Describes the three child nodes that execute evaluates in order to obtain the three
            // maketrans operands.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single accepted creation shape is one ReadArgumentNode array, which matches the
            // static create method.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @SuppressWarnings("unchecked")
        @Override
        public BytesCommonBuiltins.MakeTransNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array. A null
            // array reaches the constructor, which then leaves all three children null. Any other
            // shape, such as two arguments or a single String, ends in IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BytesCommonBuiltins.MakeTransNode> getInstance() {
            return MAKE_TRANS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.MakeTransNode create(ReadArgumentNode[] arguments) {
            // Marked never-default because it always returns a new node and never null, so callers
            // may cache the result without a null check.
            return new MakeTransNodeGen(arguments);
        }

        @GeneratedBy(BytesCommonBuiltins.MakeTransNode.class)
        public static final class MakeTransNodeGen extends BytesCommonBuiltins.MakeTransNode {

            /**
             * Lets inlined helpers read and write bit ranges of state_0_. The raise node gets
             * subUpdater(1, 1), which is bit 1 alone, so bit 0 stays free for the ToBytesNode
             * cache flag.
             */
            private static final InlineSupport.StateField STATE_0_MakeTransNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_MakeTransNode_UPDATER.subUpdater(1, 1)));

            /**
             * The three children are evaluated on every execute, in field order, before any
             * specialization check.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            /**
             * Compilation-final, so compiled code treats the value read here as a constant. Any
             * change therefore has to happen after transferToInterpreterAndInvalidate, so that
             * stale compiled code is discarded.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private BytesNodes.ToBytesNode toByteNode_;

            private MakeTransNodeGen(ReadArgumentNode[] arguments) {
                // Entries beyond the array's length stay null. For example, a two-element array
                // fills arguments0_ and arguments1_ and leaves arguments2_ null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the state field once, so the flag test below works on a single snapshot of
                // the bits.
                int state_0 = state_0_;
                // All three operands are evaluated before the fast-path check.
                // executeAndSpecialize therefore receives values that are already computed and
                // does not run the argument readers a second time.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // bit 0 is set once the cached ToBytesNode has been created
                if ((state_0 & 0b1) != 0) {
                    BytesNodes.ToBytesNode toByteNode__ = this.toByteNode_;
                    // The bit alone is not enough here; the child field must also be non-null
                    // before the fast path uses it.
                    if (toByteNode__ != null) {
                        Node inliningTarget__ = this;
                        // The language is looked up from this node on every call rather than
                        // cached in a field.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return BytesCommonBuiltins.MakeTransNode.maketrans(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, language__, toByteNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Reaching this point means the cache is not ready yet. Compiled code is
                // invalidated because the state is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Has only one path, with no guards. It always installs the ToBytesNode and calls
             * maketrans, and it returns PBytes where execute returns Object.
             */
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                {
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    // insert adopts the new ToBytesNode as a child of this node, so it becomes
                    // part of the node tree before it is published in the field.
                    BytesNodes.ToBytesNode toByteNode__ = this.insert(BytesNodes.ToBytesNode.create());
                    Objects.requireNonNull(toByteNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the construction of the child before the field and flag
                    // stores below. A thread that sees bit 0 set therefore also sees a fully built
                    // ToBytesNode.
                    VarHandle.storeStoreFence();
                    this.toByteNode_ = toByteNode__;
                    // The flag is set only after the child has been stored. If execute observes
                    // the bit, the field is already populated, apart from the extra null check
                    // kept on the fast path.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    // The first call is served from here with the child that was just created, so
                    // it gives the same result as later fast-path calls.
                    return BytesCommonBuiltins.MakeTransNode.maketrans(frameValue, arguments0Value, arguments1Value, arguments2Value, inliningTarget__, language__, toByteNode__, INLINED_RAISE_NODE_);
                }
            }
        }
    }

    /**
     * Factory for the capitalize node. Its one operand is passed directly to execute, so creation
     * takes no arguments.
     */
    @GeneratedBy(BytesCommonBuiltins.CapitalizeNode.class)
    static final class CapitalizeNodeFactory implements NodeFactory<BytesCommonBuiltins.CapitalizeNode> {

        private static final CapitalizeNodeFactory CAPITALIZE_NODE_FACTORY_INSTANCE = new CapitalizeNodeFactory();

        private CapitalizeNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.CapitalizeNode> getNodeClass() {
            return BytesCommonBuiltins.CapitalizeNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single execution child of plain Node type, which stands for the one receiver
            // argument passed to execute.
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only creation signature is the empty one, matching create() with no parameters.
            return List.of(List.of());
        }

        @SuppressWarnings("unchecked")
        @Override
        public BytesCommonBuiltins.CapitalizeNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.CapitalizeNode> getInstance() {
            return CAPITALIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.CapitalizeNode create() {
            return new CapitalizeNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.CapitalizeNode.class)
        static final class CapitalizeNodeGen extends BytesCommonBuiltins.CapitalizeNode {

            private static final InlineSupport.StateField STATE_0_CapitalizeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined CreateBytesNode keeps its state in bits 1–4 (four bits) and bits 5–7
             * (three bits) of state_0_, plus the reference field create__field2_. Bit 0 stays
             * reserved for the ToBytesNode flag, so this node uses eight bits of the int in total.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_0_CapitalizeNode_UPDATER.subUpdater(1, 4), STATE_0_CapitalizeNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private BytesNodes.ToBytesNode toBytesNode_;
            /**
             * Storage for the inlined CreateBytesNode's builtin-class profile. It is reached
             * through the ReferenceField passed to the inline call rather than read by this class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private CapitalizeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The same single-bit protocol as the maketrans node: bit 0 together with a
                // non-null child selects the fast path.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                    if (toBytesNode__ != null) {
                        Node inliningTarget__ = this;
                        // Passes the raw receiver to capitalize together with the cached
                        // ToBytesNode and the shared inlined CreateBytesNode. The inlined node is
                        // static, so its per-node state lives in this node's fields.
                        return BytesCommonBuiltins.CapitalizeNode.capitalize(arg0Value, inliningTarget__, toBytesNode__, INLINED_CREATE_);
                    }
                }
                // The child is missing, so execution leaves compiled code before the state is
                // changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Installs the ToBytesNode and flags it in the same order as the maketrans node, then
             * calls capitalize.
             */
            private PBytesLike executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    inliningTarget__ = this;
                    BytesNodes.ToBytesNode toBytesNode__ = this.insert(BytesNodes.ToBytesNode.create());
                    Objects.requireNonNull(toBytesNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the fully built child before the state bit, so the fast path never
                    // sees the flag without the node.
                    VarHandle.storeStoreFence();
                    this.toBytesNode_ = toBytesNode__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return BytesCommonBuiltins.CapitalizeNode.capitalize(arg0Value, inliningTarget__, toBytesNode__, INLINED_CREATE_);
                }
            }
        }
    }

    /**
     * Factory for the title node. It has the same no-argument shape as the capitalize factory but
     * delegates to title.
     */
    @GeneratedBy(BytesCommonBuiltins.TitleNode.class)
    static final class TitleNodeFactory implements NodeFactory<BytesCommonBuiltins.TitleNode> {

        private static final TitleNodeFactory TITLE_NODE_FACTORY_INSTANCE = new TitleNodeFactory();

        private TitleNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.TitleNode> getNodeClass() {
            return BytesCommonBuiltins.TitleNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution child of plain Node type, which is the receiver passed to execute.
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @SuppressWarnings("unchecked")
        @Override
        public BytesCommonBuiltins.TitleNode createNode(Object... arguments) {
            // Anything other than zero creation arguments is rejected with
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.TitleNode> getInstance() {
            return TITLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.TitleNode create() {
            return new TitleNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.TitleNode.class)
        static final class TitleNodeGen extends BytesCommonBuiltins.TitleNode {

            private static final InlineSupport.StateField STATE_0_TitleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same bit layout as in the capitalize node: bit 0 is the cache flag, and bits 1–4 and
             * 5–7 plus create__field2_ hold the inlined CreateBytesNode state.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_0_TitleNode_UPDATER.subUpdater(1, 4), STATE_0_TitleNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private BytesNodes.ToBytesNode toBytesNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private TitleNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path requires both the flag and a non-null child. Otherwise control
                // goes to the specializing path.
                if ((state_0 & 0b1) != 0) {
                    BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                    if (toBytesNode__ != null) {
                        Node inliningTarget__ = this;
                        // title works on the raw receiver using the cached conversion node and the
                        // inlined bytes creator.
                        return BytesCommonBuiltins.TitleNode.title(arg0Value, inliningTarget__, toBytesNode__, INLINED_CREATE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Creates the conversion child, fences, stores it, then sets bit 0 before it calls
             * title.
             */
            private PBytesLike executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    inliningTarget__ = this;
                    BytesNodes.ToBytesNode toBytesNode__ = this.insert(BytesNodes.ToBytesNode.create());
                    Objects.requireNonNull(toBytesNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Keeps construction of the child ordered before its publication in the field
                    // and the state word.
                    VarHandle.storeStoreFence();
                    this.toBytesNode_ = toBytesNode__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return BytesCommonBuiltins.TitleNode.title(arg0Value, inliningTarget__, toBytesNode__, INLINED_CREATE_);
                }
            }
        }
    }

    /**
     * Factory for the swapcase node. It follows the same no-argument creation pattern and
     * delegates to swapcase.
     */
    @GeneratedBy(BytesCommonBuiltins.SwapCaseNode.class)
    static final class SwapCaseNodeFactory implements NodeFactory<BytesCommonBuiltins.SwapCaseNode> {

        private static final SwapCaseNodeFactory SWAP_CASE_NODE_FACTORY_INSTANCE = new SwapCaseNodeFactory();

        private SwapCaseNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.SwapCaseNode> getNodeClass() {
            return BytesCommonBuiltins.SwapCaseNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The single execution child is the receiver that execute takes as arg0Value.
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @SuppressWarnings("unchecked")
        @Override
        public BytesCommonBuiltins.SwapCaseNode createNode(Object... arguments) {
            // Only the empty creation signature is valid; other argument counts throw.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.SwapCaseNode> getInstance() {
            return SWAP_CASE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.SwapCaseNode create() {
            return new SwapCaseNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.SwapCaseNode.class)
        static final class SwapCaseNodeGen extends BytesCommonBuiltins.SwapCaseNode {

            private static final InlineSupport.StateField STATE_0_SwapCaseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined CreateBytesNode again takes bits 1–4 and 5–7 of state_0_ and the
             * create__field2_ reference, leaving bit 0 for the cache flag.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_0_SwapCaseNode_UPDATER.subUpdater(1, 4), STATE_0_SwapCaseNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private BytesNodes.ToBytesNode toBytesNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private SwapCaseNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Uses the cached child only when bit 0 is set and the field is non-null.
                if ((state_0 & 0b1) != 0) {
                    BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                    if (toBytesNode__ != null) {
                        Node inliningTarget__ = this;
                        // swapcase gets the raw receiver along with the cached ToBytesNode and the
                        // inlined bytes creator.
                        return BytesCommonBuiltins.SwapCaseNode.swapcase(arg0Value, inliningTarget__, toBytesNode__, INLINED_CREATE_);
                    }
                }
                // The cache is not ready, so compiled code is invalidated before this node is
                // specialized.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The only specialization: it installs the ToBytesNode, publishes it behind the fence
             * and bit 0, then calls swapcase.
             */
            private PBytesLike executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                {
                    inliningTarget__ = this;
                    BytesNodes.ToBytesNode toBytesNode__ = this.insert(BytesNodes.ToBytesNode.create());
                    Objects.requireNonNull(toBytesNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toBytesNode_ = toBytesNode__;
                    // Bit 0 is set last, so a later execute takes the fast path only once the
                    // child is in place.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return BytesCommonBuiltins.SwapCaseNode.swapcase(arg0Value, inliningTarget__, toBytesNode__, INLINED_CREATE_);
                }
            }
        }
    }
}
