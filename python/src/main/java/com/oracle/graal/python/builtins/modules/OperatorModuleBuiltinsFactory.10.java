/*
 * Builds the execution nodes for five operator-module builtins: a greater-or-equal comparison, a
 * length hint, a call, a digest comparison and an index conversion. Each nested factory is a
 * singleton whose createNode accepts only an empty argument list and returns a new specialized
 * subclass of the builtin's node. That subclass's execute method passes its operands straight to a
 * static method on the builtin class, together with helper nodes. Some helpers are inlined and
 * keep their state in the owning node's fields, reached by field name through method-handle
 * lookups. The call and digest nodes instead create child nodes on their first execution and then
 * mark bit 0 of state_0_, so later executions skip creation.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.CallOperatorNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.CompareDigestNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.GeNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.IndexNode;
import com.oracle.graal.python.builtins.modules.OperatorModuleBuiltins.LengthHintNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage.LengthNode;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory.GetLengthNodeGen;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringLenNode;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompare.GenericRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {
    /**
     * Resolved once per class and shared by every digest node; each node later builds its own
     * dispatched library instance from these factories.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for the greater-or-equal builtin; the node it creates delegates every call to
     * GeNode.doObject with an inlined rich-comparison helper.
     */
    @GeneratedBy(OperatorModuleBuiltins.GeNode.class)
    static final class GeNodeFactory implements NodeFactory<GeNode> {
        /**
         * Only instance, handed out by getInstance; the private constructor stops any other
         * instance from being created.
         */
        private static final GeNodeFactory GE_NODE_FACTORY_INSTANCE = new GeNodeFactory();

        private GeNodeFactory() {
        }

        @Override
        public Class<GeNode> getNodeClass() {
            return GeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child slots, one for each operand of the comparison, matching the two object
            // arguments of execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters, which is why createNode below accepts
            // only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public GeNode createNode(Object... arguments) {
            // Any non-empty argument array fails with IllegalArgumentException rather than being
            // ignored, so a caller cannot pass construction data by mistake.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GeNode> getInstance() {
            return GE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GeNode create() {
            return new GeNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.GeNode.class)
        static final class GeNodeGen extends GeNode {
            private static final StateField STATE_0_GeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined comparison helper owns the low 19 bits (offset 0, length 19) of state_0_
             * and the two reference fields named here; the field names in these strings must stay
             * identical to the declared fields below or the lookup fails when the class
             * initializes.
             */
            private static final PyObjectRichCompare INLINED_COMPARE_NODE_ = PyObjectRichCompareNodeGen.inline(InlineTarget.create(PyObjectRichCompare.class, new InlinableField[] { STATE_0_GeNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field1_", EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "compareNode__field2_", GenericRichCompare.class)}));

            /**
             * Holds the inlined comparison helper's specialization bits; it is read and written
             * through the updater above rather than directly.
             */
            @UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Storage for the inlined helper's string-equality child, filled in by the helper
             * itself on first need.
             */
            @UnsafeAccessedField @Node.Child private EqualNode compareNode__field1_;
            @UnsafeAccessedField @Node.Child private GenericRichCompare compareNode__field2_;

            private GeNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The node passes itself as the inlining target so the shared static helper
                // instance can locate the per-node state in these fields.
                Node inliningTarget__ = this;
                return GeNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_COMPARE_NODE_);
            }

        }
    }

    /**
     * Factory for the length-hint builtin, whose node takes an object and an int default and
     * delegates to LengthHintNode.doObject.
     */
    @GeneratedBy(OperatorModuleBuiltins.LengthHintNode.class)
    static final class LengthHintNodeFactory implements NodeFactory<LengthHintNode> {
        private static final LengthHintNodeFactory LENGTH_HINT_NODE_FACTORY_INSTANCE = new LengthHintNodeFactory();

        private LengthHintNodeFactory() {
        }

        @Override
        public Class<LengthHintNode> getNodeClass() {
            return LengthHintNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public LengthHintNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<LengthHintNode> getInstance() {
            return LENGTH_HINT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static LengthHintNode create() {
            return new LengthHintNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.LengthHintNode.class)
        static final class LengthHintNodeGen extends LengthHintNode {
            private static final StateField STATE_0_LengthHintNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined length helper owns bits 0 to 13 (offset 0, length 14) of state_0_ and
             * the five reference fields listed; as with the comparison node, these names must
             * match the field declarations.
             */
            private static final IteratorNodes.GetLength INLINED_GET_LENGTH_ = GetLengthNodeGen.inline(InlineTarget.create(IteratorNodes.GetLength.class, new InlinableField[] { STATE_0_LengthHintNode_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getLength__field1_", LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getLength__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getLength__field3_", CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getLength__field4_", StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getLength__field5_", Node.class)}));

            @UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * The five fields below hold the inlined length helper's child nodes; two are typed
             * only as Node because the helper stores nodes of varying kinds there.
             */
            @UnsafeAccessedField @Node.Child private LengthNode getLength__field1_;
            @UnsafeAccessedField @Node.Child private Node getLength__field2_;
            @UnsafeAccessedField @Node.Child private CodePointLengthNode getLength__field3_;
            @UnsafeAccessedField @Node.Child private StringLenNode getLength__field4_;
            @UnsafeAccessedField @Node.Child private Node getLength__field5_;

            private LengthHintNodeGen() {
            }

            @Override
            @InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The second argument must already be a boxed Integer; for example, a default of 0
                // passes, while a Long or any other object falls through to the failure below.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    Node inliningTarget__ = this;
                    return LengthHintNode.doObject(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_GET_LENGTH_);
                }
                // Invalidates compiled code before throwing, so compiled code is not left with a
                // path that was never expected to run.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null second argument means no specific specialization is reported, and the
                // two original operands are attached for the error message.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }
    }

    /**
     * Factory for the call builtin, whose node calls an object with positional and keyword
     * arguments through a cached CallNode.
     */
    @GeneratedBy(OperatorModuleBuiltins.CallOperatorNode.class)
    static final class CallOperatorNodeFactory implements NodeFactory<CallOperatorNode> {
        private static final CallOperatorNodeFactory CALL_OPERATOR_NODE_FACTORY_INSTANCE = new CallOperatorNodeFactory();

        private CallOperatorNodeFactory() {
        }

        @Override
        public Class<CallOperatorNode> getNodeClass() {
            return CallOperatorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three child slots: the callable, the positional argument array and the keyword
            // array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CallOperatorNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CallOperatorNode> getInstance() {
            return CALL_OPERATOR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CallOperatorNode create() {
            return new CallOperatorNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.CallOperatorNode.class)
        static final class CallOperatorNodeGen extends CallOperatorNode {
            /**
             * Bit 0 is set once callNode_ has been created and stored; zero means the node has not
             * yet run.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Created on first execution, not in the constructor, so an unused node never
             * allocates a call node.
             */
            @Child private CallNode callNode_;

            private CallOperatorNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                // Both the state bit and a non-null child are checked; the child is always stored
                // before the bit is set, so a set bit with a null child should not occur, but the
                // null check keeps the fast path correct regardless.
                if (state_0 != 0) {
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        return CallOperatorNode.doObject(frameValue, arg0Value, arg1Value, arg2Value, callNode__);
                    }
                }
                // First execution, or an unexpected state: drop to the interpreter and invalidate
                // compiled code before changing the node tree.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                // insert adopts the new CallNode as a child of this node so it takes part in the
                // node tree, for example for replacement and source lookup.
                CallNode callNode__ = (CallNode) this.insert((CallNode.create()));
                // The cache is declared to never hold a default value, so a null here is treated
                // as an error rather than cached.
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully initialized child visible before the field that publishes it is
                // written, so another thread reading callNode_ never sees a partially built node.
                VarHandle.storeStoreFence();
                this.callNode_ = callNode__;
                // The state bit is written only after the child field, which keeps the fast-path
                // check in execute consistent.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return CallOperatorNode.doObject(frameValue, arg0Value, arg1Value, arg2Value, callNode__);
            }

        }
    }

    /**
     * Factory for the digest-comparison builtin; its node compares two arguments using string
     * casting and buffer access, raising errors through an inlined raise node.
     */
    @GeneratedBy(OperatorModuleBuiltins.CompareDigestNode.class)
    static final class CompareDigestNodeFactory implements NodeFactory<CompareDigestNode> {
        private static final CompareDigestNodeFactory COMPARE_DIGEST_NODE_FACTORY_INSTANCE = new CompareDigestNodeFactory();

        private CompareDigestNodeFactory() {
        }

        @Override
        public Class<CompareDigestNode> getNodeClass() {
            return CompareDigestNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CompareDigestNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CompareDigestNode> getInstance() {
            return COMPARE_DIGEST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CompareDigestNode create() {
            return new CompareDigestNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.CompareDigestNode.class)
        static final class CompareDigestNodeGen extends CompareDigestNode {
            private static final StateField STATE_0_CompareDigestNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node uses bit 1 of state_0_ (offset 1, length 1), leaving bit 0
             * free to mark that the four cached children below exist.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, new InlinableField[] { STATE_0_CompareDigestNode_UPDATER.subUpdater(1, 1)}));

            @UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * The four children below are created together on the first execution and are read
             * only after bit 0 of state_0_ is set.
             */
            @Child private InteropCallData callData_;
            @Child private CastToJavaStringNode cast_;
            @Child private PythonBufferAcquireLibrary bufferAcquireLib_;
            @Child private PythonBufferAccessLibrary bufferLib_;

            private CompareDigestNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // The fast path needs bit 0 and all four children non-null; if any check fails,
                // control drops to executeAndSpecialize, which recreates all four.
                if ((state_0 & 0b1) != 0) {
                    InteropCallData callData__ = this.callData_;
                    if (callData__ != null) {
                        CastToJavaStringNode cast__ = this.cast_;
                        if (cast__ != null) {
                            PythonBufferAcquireLibrary bufferAcquireLib__ = this.bufferAcquireLib_;
                            if (bufferAcquireLib__ != null) {
                                PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                                if (bufferLib__ != null) {
                                    Node inliningTarget__ = this;
                                    return CompareDigestNode.compare(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, cast__, bufferAcquireLib__, bufferLib__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Switching to the interpreter before insert is needed because the node tree may
                // only be changed there.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Returns a primitive boolean, the result type of CompareDigestNode.compare; execute
             * boxes it to Object when returning.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // This node serves as the inlining target so the shared raise helper finds its
                // state bit in this node's state_0_.
                inliningTarget__ = this;
                // The call data is created for this node, so it is tied to this position in the
                // tree.
                InteropCallData callData__ = (InteropCallData) this.insert((InteropCallData.createFor(this)));
                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callData_ = callData__;
                CastToJavaStringNode cast__ = (CastToJavaStringNode) this.insert((CastToJavaStringNodeGen.create()));
                Objects.requireNonNull(cast__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.cast_ = cast__;
                // Dispatched libraries with a limit of 3 cache up to three receiver kinds before
                // switching to a generic path; the limit applies to both buffer libraries.
                PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) this.insert((PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Each child gets its own fence before its field store, so every one is fully
                // built before it becomes visible.
                VarHandle.storeStoreFence();
                this.bufferAcquireLib_ = bufferAcquireLib__;
                PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) this.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.bufferLib_ = bufferLib__;
                // Set only after all four child fields are stored, so any execution that sees the
                // bit also finds every child non-null.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                // The first call computes its result with the newly created children instead of
                // re-entering execute.
                return CompareDigestNode.compare(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, cast__, bufferAcquireLib__, bufferLib__, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for the index builtin, whose node converts one object to an integer index by
     * delegating to IndexNode.asIndex.
     */
    @GeneratedBy(OperatorModuleBuiltins.IndexNode.class)
    static final class IndexNodeFactory implements NodeFactory<IndexNode> {
        private static final IndexNodeFactory INDEX_NODE_FACTORY_INSTANCE = new IndexNodeFactory();

        private IndexNodeFactory() {
        }

        @Override
        public Class<IndexNode> getNodeClass() {
            return IndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child slot for the single operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IndexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<IndexNode> getInstance() {
            return INDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IndexNode create() {
            return new IndexNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IndexNode.class)
        static final class IndexNodeGen extends IndexNode {
            private static final StateField STATE_0_IndexNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined index conversion owns bits 0 to 3 (offset 0, length 4) of state_0_ and
             * one reference field, which must keep the name index__field1_.
             */
            private static final PyNumberIndexNode INLINED_INDEX_ = PyNumberIndexNodeGen.inline(InlineTarget.create(PyNumberIndexNode.class, new InlinableField[] { STATE_0_IndexNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "index__field1_", Node.class)}));

            @UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;
            @UnsafeAccessedField @Node.Child private Node index__field1_;

            private IndexNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // No lazily created children are needed here, so there is no specialization step:
                // every call goes straight to the static method with the shared inlined helper.
                Node inliningTarget__ = this;
                return IndexNode.asIndex(frameValue, arg0Value, inliningTarget__, INLINED_INDEX_);
            }

        }
    }
}
