/*
 * Supplies the factory for an identity-function node and the specialized implementations of the
 * typing-module helper nodes: bound and type checks, calls of typing functions looked up by name,
 * a lookup through the caller's globals, and unpacking of values and tuples. Most nodes here are
 * inlined with Truffle: an Inlined object owns no mutable fields and instead reads a bit-packed
 * state int and reference slots from the host node passed as inliningTarget. Each Inlined object
 * hands sub-ranges of that state and some of the slots to the helper nodes it inlines. Most
 * execute methods try a fast path guarded by state bits and cached references; on a miss they
 * leave compiled code and call executeAndSpecialize, which creates and publishes the caches, sets
 * the bits and runs the same case. Nesting runs CheckBoundNode to TypeCheckNode to
 * CallTypingFuncObjectNode, and UnpackTypeVarTuplesNode to UnpackNode, and three of the node types
 * also offer a shared uncached instance built on uncached helpers.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyEvalGetGlobals;
import com.oracle.graal.python.lib.PyEvalGetGlobalsNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Only static members: getFactories and one nested class per node type.
 */
@GeneratedBy(TypingModuleBuiltins.class)
public final class TypingModuleBuiltinsFactory {

    /**
     * Returns an immutable one-element list holding the IdFuncNode factory singleton, which the
     * holder class builds before the list is made.
     */
    public static List<NodeFactory<TypingModuleBuiltins.IdFuncNode>> getFactories() {
        return List.of(IdFuncNodeFactory.getInstance());
    }

    /**
     * Describes IdFuncNode for registration: its node class, an execution signature with one
     * entry, and a single constructor signature that takes no parameters.
     */
    @GeneratedBy(TypingModuleBuiltins.IdFuncNode.class)
    static final class IdFuncNodeFactory implements NodeFactory<TypingModuleBuiltins.IdFuncNode> {

        /**
         * Private so that INSTANCE in the holder class is the only factory object.
         */
        private IdFuncNodeFactory() {
        }

        @Override
        public Class<TypingModuleBuiltins.IdFuncNode> getNodeClass() {
            return TypingModuleBuiltins.IdFuncNode.class;
        }

        /**
         * One entry, matching the single value argument that execute receives besides the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One empty signature: the node has no constructor arguments, which is exactly what
         * createNode enforces.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TypingModuleBuiltins.IdFuncNode createNode(Object... arguments) {
            // Any argument at all makes the call fail; for example createNode("x") throws
            // IllegalArgumentException instead of ignoring the extra value.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Lazy singleton: the holder class, and with it INSTANCE, is initialized on the first call
         * here, and JVM class initialization makes this thread-safe.
         */
        static NodeFactory<TypingModuleBuiltins.IdFuncNode> getInstance() {
            return IdFuncNodeFactory.IdFuncNodeFactoryHolder.INSTANCE;
        }

        @NeverDefault
        public static TypingModuleBuiltins.IdFuncNode create() {
            return new IdFuncNodeGen();
        }

        private static final class IdFuncNodeFactoryHolder {

            private static final IdFuncNodeFactory INSTANCE = new IdFuncNodeFactory();
        }

        /**
         * Has no specialization state: execute never changes and never respecializes.
         */
        @GeneratedBy(TypingModuleBuiltins.IdFuncNode.class)
        static final class IdFuncNodeGen extends TypingModuleBuiltins.IdFuncNode {

            private IdFuncNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object value) {
                // The frame is ignored; the result is whatever doIt returns for value.
                return TypingModuleBuiltins.IdFuncNode.doIt(value);
            }
        }
    }

    /**
     * Only an inline form is offered, with no uncached variant, so CheckBoundNode must be embedded
     * in a host that reserves four state bits and one Node reference.
     */
    @GeneratedBy(TypingModuleBuiltins.CheckBoundNode.class)
    public static final class CheckBoundNodeGen {

        /**
         * Bits 0-1 are for this node's own two cases, and bits 2-3 plus the single reference are
         * passed down to the nested TypeCheckNode.
         */
        @NeverDefault
        public static TypingModuleBuiltins.CheckBoundNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget $target) {
            return new Inlined($target);
        }

        /**
         * All mutable state lives in the host node and is reached through the field handles below,
         * so this object only holds handles and the nested inlined node.
         */
        @GeneratedBy(TypingModuleBuiltins.CheckBoundNode.class)
        @DenyReplace
        private static final class Inlined extends TypingModuleBuiltins.CheckBoundNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Node> typeCheckRef;
            private final TypingModuleBuiltins.TypeCheckNode typeCheckNode;

            private Inlined(InlineSupport.InlineTarget $target) {
                assert $target.getTargetClass().isAssignableFrom(TypingModuleBuiltins.CheckBoundNode.class);
                // Bit 0 marks the none case and bit 1 the check case; bits 2-3 of this slice
                // belong to TypeCheckNode.
                this.stateField = $target.getState(0, 4);
                this.typeCheckRef = $target.getReference(1, Node.class);
                // subUpdater(2, 2) gives TypeCheckNode the top two bits, so its updates never
                // disturb bits 0-1; it also shares the same reference slot.
                this.typeCheckNode = TypeCheckNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.TypeCheckNode.class, stateField.subUpdater(2, 2), typeCheckRef));
            }

            /**
             * Keeps PNone out of check until the none case is active: with bit 0 clear a PNone
             * fails here and falls to executeAndSpecialize, which enables none. Once bit 0 is set,
             * PNone is caught earlier in execute, so check never receives PNone.
             */
            private boolean fallbackGuard_(int $state, Node $node, Object value) {
                if ((($state & 0b1)) == 0 && value instanceof PNone) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, Object value) {
                int $state = stateField.get(inliningTarget);
                // Only bits 0-1 count as active, and the child's bits are masked out; for example
                // a state of 0b0100 means only TypeCheckNode has specialized, so this call still
                // goes to specialization.
                if (($state & 0b11) != 0 /* is-active */) {
                    if ((($state & 0b1)) != 0 /* is-state_0 none */ && value instanceof PNone) {
                        PNone value1_ = (PNone) value;
                        return none(value1_);
                    }
                    // When check is the only enabled case, the guard sends a PNone to
                    // specialization instead of into check.
                    if ((($state & 0b10)) != 0 /* is-state_0 check */ && fallbackGuard_($state, inliningTarget, value)) {
                        // Debug-only assertion that the handles still match the host's fields.
                        assert InlineSupport.validate(inliningTarget, stateField, typeCheckRef);
                        return check(frame, inliningTarget, value, this.typeCheckNode);
                    }
                }
                // A miss means the state does not cover this value; compiled code is dropped
                // because the state is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, value);
            }

            /**
             * Runs only in the interpreter. Bits are only ever added and never cleared, so after
             * one PNone and one other value both bits are set and both fast paths stay enabled.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object value) {
                int $state = stateField.get(inliningTarget);
                if (value instanceof PNone) {
                    PNone value1 = (PNone) value;
                    // The bit is stored before none runs, so the next call takes the fast path
                    // even if this call throws.
                    $state = $state | 0b1 /* add-state_0 none */;
                    stateField.set(inliningTarget, $state);
                    return none(value1);
                }
                // Every non-PNone value selects check; there is no third case.
                $state = $state | 0b10 /* add-state_0 check */;
                stateField.set(inliningTarget, $state);
                assert InlineSupport.validate(inliningTarget, stateField, typeCheckRef);
                return check(frame, inliningTarget, value, typeCheckNode);
            }
        }
    }

    /**
     * The check case keeps its call caches in a separate TypeCheckNodeFallbackData node that is
     * created on first use, so a host reserves only two bits and one reference for this node.
     */
    @GeneratedBy(TypingModuleBuiltins.TypeCheckNode.class)
    static final class TypeCheckNodeGen {

        /**
         * Handle to the state int of the fallback data node; the nested call node is given bits
         * 0-2 of it.
         */
        private static final InlineSupport.StateField FALLBACK_STATE_UPDATER = InlineSupport.StateField.create(TypeCheckNodeFallbackData.lookup(), "fallback_state_0_");
        // Stores its state in the fields of TypeCheckNodeFallbackData, which is passed as its inlining target.
        private static final TypingModuleBuiltins.CallTypingFuncObjectNode INLINED_CALL_NODE = CallTypingFuncObjectNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.CallTypingFuncObjectNode.class,
                FALLBACK_STATE_UPDATER.subUpdater(0, 3),
                InlineSupport.ReferenceField.create(TypeCheckNodeFallbackData.lookup(), "fallback_callTypingFuncObjectNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(TypeCheckNodeFallbackData.lookup(), "fallback_callTypingFuncObjectNode__field2_", Node.class),
                InlineSupport.ReferenceField.create(TypeCheckNodeFallbackData.lookup(), "fallback_callTypingFuncObjectNode__field3_", IndirectCallData.BoundaryCallData.class),
                InlineSupport.ReferenceField.create(TypeCheckNodeFallbackData.lookup(), "fallback_callTypingFuncObjectNode__field4_", CallNode.class)));

        /**
         * Bit 0 is for none and bit 1 for check; the reference slot holds the fallback data node.
         */
        @NeverDefault
        public static TypingModuleBuiltins.TypeCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget $target) {
            return new Inlined($target);
        }

        @GeneratedBy(TypingModuleBuiltins.TypeCheckNode.class)
        @DenyReplace
        private static final class Inlined extends TypingModuleBuiltins.TypeCheckNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<TypeCheckNodeFallbackData> fallbackCache;

            private Inlined(InlineSupport.InlineTarget $target) {
                assert $target.getTargetClass().isAssignableFrom(TypingModuleBuiltins.TypeCheckNode.class);
                // The reference slot holds the fallback data node and stays null until the check
                // case is first taken.
                this.stateField = $target.getState(0, 2);
                this.fallbackCache = $target.getReference(1, TypeCheckNodeFallbackData.class);
            }

            /**
             * The same rule as in CheckBoundNode: PNone is rejected while bit 0 is clear, and name
             * has no effect on the result.
             */
            private boolean fallbackGuard_(int $state, Node $node, Object value, TruffleString name) {
                if ((($state & 0b1)) == 0 && value instanceof PNone) {
                    return false;
                }
                return true;
            }

            @Override
            Object execute(VirtualFrame frame, Node inliningTarget, Object value, TruffleString name) {
                int $state = stateField.get(inliningTarget);
                // Any set bit counts as active here, because this node owns both bits of its
                // slice.
                if ($state != 0 /* is-active */) {
                    if ((($state & 0b1)) != 0 /* is-state_0 none */ && value instanceof PNone) {
                        PNone value1_ = (PNone) value;
                        return none(value1_, name);
                    }
                    if ((($state & 0b10)) != 0 /* is-state_0 check */) {
                        // A null slot means the data node has not been published for this host
                        // yet, and the call then respecializes.
                        TypeCheckNodeFallbackData fallbackData = fallbackCache.get(inliningTarget);
                        if (fallbackData != null && fallbackGuard_($state, inliningTarget, value, name)) {
                            // fallbackData, not inliningTarget, is passed as the node argument,
                            // because INLINED_CALL_NODE reads its state and caches from that
                            // node's fields.
                            return check(frame, fallbackData, value, name, INLINED_CALL_NODE);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, value, name);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object value, TruffleString name) {
                int $state = stateField.get(inliningTarget);
                if (value instanceof PNone) {
                    PNone value1 = (PNone) value;
                    $state = $state | 0b1 /* add-state_0 none */;
                    stateField.set(inliningTarget, $state);
                    return none(value1, name);
                }
                // insert adopts the new data node under the host, so its child fields become part
                // of the node tree.
                TypeCheckNodeFallbackData fallbackData = inliningTarget.insert(new TypeCheckNodeFallbackData());
                // The fence orders the construction and adoption of the data node before its
                // reference is published, so a reader of the slot never sees a partly built node.
                VarHandle.storeStoreFence();
                fallbackCache.set(inliningTarget, fallbackData);
                // The state bit is set only after the reference is stored; execute still tests the
                // reference for null.
                $state = $state | 0b10 /* add-state_0 check */;
                stateField.set(inliningTarget, $state);
                return check(frame, fallbackData, value, name, INLINED_CALL_NODE);
            }
        }

        /**
         * Per-host storage for the check case: a state int and the four references of the inlined
         * CallTypingFuncObjectNode, accessed through the static handles in TypeCheckNodeGen rather
         * than by name.
         */
        @GeneratedBy(TypingModuleBuiltins.TypeCheckNode.class)
        @DenyReplace
        private static final class TypeCheckNodeFallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Marked compilation-final, so compiled code treats these bits as constants and is
             * invalidated when they change; bits 0-2 belong to the call node.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            /**
             * field1 and field2 back the call node's two Node references, which the call node
             * hands on to its inlined PyObjectGetAttr.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_callTypingFuncObjectNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_callTypingFuncObjectNode__field2_;
            /**
             * Set once by the call node's executeAndSpecialize and read on its fast path after
             * that.
             */
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData fallback_callTypingFuncObjectNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callTypingFuncObjectNode__field4_;

            TypeCheckNodeFallbackData() {
            }

            /**
             * Gives the static field handles a lookup with access to these private fields.
             */
            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Offers both an inline form and a shared uncached instance of CallTypingFuncObjectNode.
     */
    @GeneratedBy(TypingModuleBuiltins.CallTypingFuncObjectNode.class)
    public static final class CallTypingFuncObjectNodeGen {

        /**
         * A single stateless instance returned to every caller of getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TypingModuleBuiltins.CallTypingFuncObjectNode getUncached() {
            return UNCACHED;
        }

        /**
         * Three bits: bit 0 marks doCall as ready and bits 1-2 belong to the inlined
         * PyObjectGetAttr. The first two references also go to PyObjectGetAttr, and the last two
         * hold the boundary call data and the CallNode.
         */
        @NeverDefault
        public static TypingModuleBuiltins.CallTypingFuncObjectNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget $target) {
            return new Inlined($target);
        }

        @GeneratedBy(TypingModuleBuiltins.CallTypingFuncObjectNode.class)
        @DenyReplace
        private static final class Inlined extends TypingModuleBuiltins.CallTypingFuncObjectNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Node> getAttrRef1;
            private final InlineSupport.ReferenceField<Node> getAttrRef2;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> boundaryCallDataRef;
            private final InlineSupport.ReferenceField<CallNode> callNodeRef;
            private final PyObjectGetAttr getAttrNode;

            private Inlined(InlineSupport.InlineTarget $target) {
                assert $target.getTargetClass().isAssignableFrom(TypingModuleBuiltins.CallTypingFuncObjectNode.class);
                this.stateField = $target.getState(0, 3);
                this.getAttrRef1 = $target.getReference(1, Node.class);
                this.getAttrRef2 = $target.getReference(2, Node.class);
                this.boundaryCallDataRef = $target.getReference(3, IndirectCallData.BoundaryCallData.class);
                this.callNodeRef = $target.getReference(4, CallNode.class);
                // PyObjectGetAttr gets bits 1-2 through subUpdater(1, 2), so it never touches bit
                // 0.
                this.getAttrNode = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, stateField.subUpdater(1, 2), getAttrRef1, getAttrRef2));
            }

            @Override
            Object executeInternal(VirtualFrame frame, Node inliningTarget, TruffleString name, Object[] args) {
                int $state = stateField.get(inliningTarget);
                // The fast path needs bit 0 and both cached objects; if either reference is null
                // the call respecializes even though the bit is set.
                if ((($state & 0b1)) != 0) {
                    IndirectCallData.BoundaryCallData boundaryCallData = boundaryCallDataRef.get(inliningTarget);
                    if (boundaryCallData != null) {
                        CallNode callNode = callNodeRef.get(inliningTarget);
                        if (callNode != null) {
                            assert InlineSupport.validate(inliningTarget, stateField, getAttrRef1, getAttrRef2);
                            return doCall(frame, inliningTarget, name, args, this.getAttrNode, boundaryCallData, callNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, name, args);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TruffleString name, Object[] args) {
                int $state = stateField.get(inliningTarget);
                // The boundary call data is made for this host and inserted, so it is adopted into
                // the tree before it is used.
                IndirectCallData.BoundaryCallData boundaryCallData = inliningTarget.insert(IndirectCallData.BoundaryCallData.createFor(inliningTarget));
                // A null cache could not be told apart from one not yet created on the fast path,
                // so null is rejected here.
                Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publish only after the object is fully built; the CallNode below follows the
                // same order.
                VarHandle.storeStoreFence();
                boundaryCallDataRef.set(inliningTarget, boundaryCallData);
                CallNode callNode = inliningTarget.insert(CallNode.create());
                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNodeRef.set(inliningTarget, callNode);
                // The bit is set last, and from then on execute uses the stored objects; creation
                // happens only on a fast-path miss, which normally means once per host.
                $state = $state | 0b1 /* add-state_0 doCall */;
                stateField.set(inliningTarget, $state);
                assert InlineSupport.validate(inliningTarget, stateField, getAttrRef1, getAttrRef2);
                return doCall(frame, inliningTarget, name, args, this.getAttrNode, boundaryCallData, callNode);
            }
        }

        @GeneratedBy(TypingModuleBuiltins.CallTypingFuncObjectNode.class)
        @DenyReplace
        private static final class Uncached extends TypingModuleBuiltins.CallTypingFuncObjectNode implements UnadoptableNode {

            @Override
            Object executeInternal(VirtualFrame frame, Node inliningTarget, TruffleString name, Object[] args) {
                // No state is kept, so every call goes through doCall with the uncached getattr
                // node, boundary data and call node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return doCall(frame, inliningTarget, name, args, PyObjectGetAttr.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), CallNode.getUncached());
            }
        }
    }

    /**
     * Uses the same caching scheme as CallTypingFuncObjectNodeGen for calls that also take a
     * target object and keyword arguments; no uncached instance is offered.
     */
    @GeneratedBy(TypingModuleBuiltins.CallTypingArgsKwargsNode.class)
    public static final class CallTypingArgsKwargsNodeGen {

        @NeverDefault
        public static TypingModuleBuiltins.CallTypingArgsKwargsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget $target) {
            return new Inlined($target);
        }

        @GeneratedBy(TypingModuleBuiltins.CallTypingArgsKwargsNode.class)
        @DenyReplace
        private static final class Inlined extends TypingModuleBuiltins.CallTypingArgsKwargsNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Node> getAttrRef1;
            private final InlineSupport.ReferenceField<Node> getAttrRef2;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> boundaryCallDataRef;
            private final InlineSupport.ReferenceField<CallNode> callNodeRef;
            private final PyObjectGetAttr getAttrNode;

            private Inlined(InlineSupport.InlineTarget $target) {
                assert $target.getTargetClass().isAssignableFrom(TypingModuleBuiltins.CallTypingArgsKwargsNode.class);
                this.stateField = $target.getState(0, 3);
                this.getAttrRef1 = $target.getReference(1, Node.class);
                this.getAttrRef2 = $target.getReference(2, Node.class);
                this.boundaryCallDataRef = $target.getReference(3, IndirectCallData.BoundaryCallData.class);
                this.callNodeRef = $target.getReference(4, CallNode.class);
                this.getAttrNode = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, stateField.subUpdater(1, 2), getAttrRef1, getAttrRef2));
            }

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, TruffleString name, Object obj, Object[] args, PKeyword[] kwargs) {
                int $state = stateField.get(inliningTarget);
                // Fast path: bit 0 plus both non-null caches; anything else respecializes.
                if ((($state & 0b1)) != 0) {
                    IndirectCallData.BoundaryCallData boundaryCallData = boundaryCallDataRef.get(inliningTarget);
                    if (boundaryCallData != null) {
                        CallNode callNode = callNodeRef.get(inliningTarget);
                        if (callNode != null) {
                            assert InlineSupport.validate(inliningTarget, stateField, getAttrRef1, getAttrRef2);
                            return doCall(frame, inliningTarget, name, obj, args, kwargs, this.getAttrNode, boundaryCallData, callNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, name, obj, args, kwargs);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, TruffleString name, Object obj, Object[] args, PKeyword[] kwargs) {
                int $state = stateField.get(inliningTarget);
                // Cache setup follows CallTypingFuncObjectNode: build, null check, fence and
                // publish, first for the boundary data and then for the CallNode.
                IndirectCallData.BoundaryCallData boundaryCallData = inliningTarget.insert(IndirectCallData.BoundaryCallData.createFor(inliningTarget));
                Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                boundaryCallDataRef.set(inliningTarget, boundaryCallData);
                CallNode callNode = inliningTarget.insert(CallNode.create());
                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callNodeRef.set(inliningTarget, callNode);
                // Bit 0 is set only after both references are stored.
                $state = $state | 0b1 /* add-state_0 doCall */;
                stateField.set(inliningTarget, $state);
                assert InlineSupport.validate(inliningTarget, stateField, getAttrRef1, getAttrRef2);
                return doCall(frame, inliningTarget, name, obj, args, kwargs, this.getAttrNode, boundaryCallData, callNode);
            }
        }
    }

    /**
     * Inline form only: bit 0 is for the single case, and bits 1-11 plus five references go to the
     * inlined PyEvalGetGlobals; one more reference holds a method-call node.
     */
    @GeneratedBy(TypingModuleBuiltins.CallerNode.class)
    public static final class CallerNodeGen {

        @NeverDefault
        public static TypingModuleBuiltins.CallerNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = PyObjectCallMethodObjArgs.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetDictIfExistsNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = ReadFrameNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget $target) {
            return new Inlined($target);
        }

        @GeneratedBy(TypingModuleBuiltins.CallerNode.class)
        @DenyReplace
        private static final class Inlined extends TypingModuleBuiltins.CallerNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<PyObjectCallMethodObjArgs> callMethodRef;
            private final InlineSupport.ReferenceField<GetDictIfExistsNode> getGlobalsRef1;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> getGlobalsRef2;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> getGlobalsRef3;
            private final InlineSupport.ReferenceField<Node> getGlobalsRef4;
            private final InlineSupport.ReferenceField<ReadFrameNode> getGlobalsRef5;
            private final PyEvalGetGlobals getGlobalsNode;

            private Inlined(InlineSupport.InlineTarget $target) {
                assert $target.getTargetClass().isAssignableFrom(TypingModuleBuiltins.CallerNode.class);
                this.stateField = $target.getState(0, 12);
                this.callMethodRef = $target.getReference(1, PyObjectCallMethodObjArgs.class);
                this.getGlobalsRef1 = $target.getReference(2, GetDictIfExistsNode.class);
                this.getGlobalsRef2 = $target.getReference(3, DynamicObject.PutNode.class);
                this.getGlobalsRef3 = $target.getReference(4, DynamicObject.SetShapeFlagsNode.class);
                this.getGlobalsRef4 = $target.getReference(5, Node.class);
                this.getGlobalsRef5 = $target.getReference(6, ReadFrameNode.class);
                // PyEvalGetGlobals gets 11 bits starting at bit 1 and all five of its references,
                // so bit 0 stays with this node.
                this.getGlobalsNode = PyEvalGetGlobalsNodeGen.inline(InlineSupport.InlineTarget.create(PyEvalGetGlobals.class, stateField.subUpdater(1, 11), getGlobalsRef1, getGlobalsRef2, getGlobalsRef3, getGlobalsRef4, getGlobalsRef5));
            }

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget) {
                int $state = stateField.get(inliningTarget);
                // Ready once bit 0 is set and the method-call node has been stored.
                if ((($state & 0b1)) != 0) {
                    PyObjectCallMethodObjArgs callMethod = callMethodRef.get(inliningTarget);
                    if (callMethod != null) {
                        assert InlineSupport.validate(inliningTarget, stateField, getGlobalsRef1, getGlobalsRef2, getGlobalsRef3, getGlobalsRef4, getGlobalsRef5);
                        return caller(frame, inliningTarget, callMethod, this.getGlobalsNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget) {
                int $state = stateField.get(inliningTarget);
                // PyObjectCallMethodObjArgs is an ordinary child node, created and adopted on
                // first use instead of being inlined, so it needs its own reference slot.
                PyObjectCallMethodObjArgs callMethod = inliningTarget.insert(PyObjectCallMethodObjArgs.create());
                Objects.requireNonNull(callMethod, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callMethodRef.set(inliningTarget, callMethod);
                $state = $state | 0b1 /* add-state_0 caller */;
                stateField.set(inliningTarget, $state);
                assert InlineSupport.validate(inliningTarget, stateField, getGlobalsRef1, getGlobalsRef2, getGlobalsRef3, getGlobalsRef4, getGlobalsRef5);
                // caller receives both the method-call node and the inlined globals node.
                return caller(frame, inliningTarget, callMethod, this.getGlobalsNode);
            }
        }
    }

    /**
     * Offers both an inline form and a shared uncached instance of UnpackNode.
     */
    @GeneratedBy(TypingModuleBuiltins.UnpackNode.class)
    public static final class UnpackNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TypingModuleBuiltins.UnpackNode getUncached() {
            return UNCACHED;
        }

        /**
         * Seven bits: bit 0 for doUnpack, bits 1-2 for PyObjectGetAttr and bits 3-6 for
         * PyObjectGetItem. Of the seven references, two go to getattr, one holds the boundary call
         * data and four go to getitem.
         */
        @NeverDefault
        public static TypingModuleBuiltins.UnpackNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = ListBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TupleBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = DictBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget $target) {
            return new Inlined($target);
        }

        @GeneratedBy(TypingModuleBuiltins.UnpackNode.class)
        @DenyReplace
        private static final class Inlined extends TypingModuleBuiltins.UnpackNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Node> getAttrRef1;
            private final InlineSupport.ReferenceField<Node> getAttrRef2;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> boundaryCallDataRef;
            private final InlineSupport.ReferenceField<ListBuiltins.GetItemNode> getItemRef1;
            private final InlineSupport.ReferenceField<TupleBuiltins.GetItemNode> getItemRef2;
            private final InlineSupport.ReferenceField<DictBuiltins.GetItemNode> getItemRef3;
            private final InlineSupport.ReferenceField<Node> getItemRef4;
            private final PyObjectGetAttr getAttrNode;
            private final PyObjectGetItem getItemNode;

            private Inlined(InlineSupport.InlineTarget $target) {
                assert $target.getTargetClass().isAssignableFrom(TypingModuleBuiltins.UnpackNode.class);
                this.stateField = $target.getState(0, 7);
                this.getAttrRef1 = $target.getReference(1, Node.class);
                this.getAttrRef2 = $target.getReference(2, Node.class);
                this.boundaryCallDataRef = $target.getReference(3, IndirectCallData.BoundaryCallData.class);
                this.getItemRef1 = $target.getReference(4, ListBuiltins.GetItemNode.class);
                this.getItemRef2 = $target.getReference(5, TupleBuiltins.GetItemNode.class);
                this.getItemRef3 = $target.getReference(6, DictBuiltins.GetItemNode.class);
                this.getItemRef4 = $target.getReference(7, Node.class);
                // The slices (1, 2) and (3, 4) are disjoint and leave bit 0 free; if they
                // overlapped, one helper's updates would corrupt the other's cases.
                this.getAttrNode = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, stateField.subUpdater(1, 2), getAttrRef1, getAttrRef2));
                this.getItemNode = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class, stateField.subUpdater(3, 4), getItemRef1, getItemRef2, getItemRef3, getItemRef4));
            }

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, Object value) {
                int $state = stateField.get(inliningTarget);
                // Only the boundary call data is cached here, because the two helpers keep their
                // own state in the shared bits and slots, so the fast path needs just bit 0 and
                // that one reference.
                if ((($state & 0b1)) != 0) {
                    IndirectCallData.BoundaryCallData boundaryCallData = boundaryCallDataRef.get(inliningTarget);
                    if (boundaryCallData != null) {
                        assert InlineSupport.validate(inliningTarget, stateField, getAttrRef1, getAttrRef2, stateField, getItemRef1, getItemRef2, getItemRef3, getItemRef4);
                        return doUnpack(frame, inliningTarget, value, this.getAttrNode, boundaryCallData, this.getItemNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, value);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object value) {
                int $state = stateField.get(inliningTarget);
                // The boundary call data is built and published with the same null check and fence
                // used by the call nodes.
                IndirectCallData.BoundaryCallData boundaryCallData = inliningTarget.insert(IndirectCallData.BoundaryCallData.createFor(inliningTarget));
                Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                boundaryCallDataRef.set(inliningTarget, boundaryCallData);
                $state = $state | 0b1 /* add-state_0 doUnpack */;
                stateField.set(inliningTarget, $state);
                assert InlineSupport.validate(inliningTarget, stateField, getAttrRef1, getAttrRef2, stateField, getItemRef1, getItemRef2, getItemRef3, getItemRef4);
                return doUnpack(frame, inliningTarget, value, this.getAttrNode, boundaryCallData, this.getItemNode);
            }
        }

        @GeneratedBy(TypingModuleBuiltins.UnpackNode.class)
        @DenyReplace
        private static final class Uncached extends TypingModuleBuiltins.UnpackNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Every call uses the uncached getattr node, boundary data and getitem node.
                return doUnpack(frame, inliningTarget, value, PyObjectGetAttr.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), PyObjectGetItem.getUncached());
            }
        }
    }

    /**
     * Combines an inlined ToArrayNode with an inlined UnpackNode and keeps no bits or caches of
     * its own.
     */
    @GeneratedBy(TypingModuleBuiltins.UnpackTypeVarTuplesNode.class)
    public static final class UnpackTypeVarTuplesNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TypingModuleBuiltins.UnpackTypeVarTuplesNode getUncached() {
            return UNCACHED;
        }

        /**
         * 26 bits: bits 0-18 for ToArrayNode and bits 19-25 for UnpackNode (19 + 7 = 26).
         * References 1-3 go to ToArrayNode and 4-10 go to UnpackNode, in the order
         * UnpackNodeGen.inline expects.
         */
        @NeverDefault
        public static TypingModuleBuiltins.UnpackTypeVarTuplesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 26, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = ListBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TupleBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = DictBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget $target) {
            return new Inlined($target);
        }

        @GeneratedBy(TypingModuleBuiltins.UnpackTypeVarTuplesNode.class)
        @DenyReplace
        private static final class Inlined extends TypingModuleBuiltins.UnpackTypeVarTuplesNode implements UnadoptableNode {

            private final InlineSupport.StateField stateField;
            private final InlineSupport.ReferenceField<Node> toArrayRef1;
            private final InlineSupport.ReferenceField<Node> toArrayRef2;
            private final InlineSupport.ReferenceField<Node> toArrayRef3;
            private final InlineSupport.ReferenceField<Node> unpackRef1;
            private final InlineSupport.ReferenceField<Node> unpackRef2;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> unpackRef3;
            private final InlineSupport.ReferenceField<ListBuiltins.GetItemNode> unpackRef4;
            private final InlineSupport.ReferenceField<TupleBuiltins.GetItemNode> unpackRef5;
            private final InlineSupport.ReferenceField<DictBuiltins.GetItemNode> unpackRef6;
            private final InlineSupport.ReferenceField<Node> unpackRef7;
            private final SequenceStorageNodes.ToArrayNode toArrayNode;
            private final TypingModuleBuiltins.UnpackNode unpackNode;

            private Inlined(InlineSupport.InlineTarget $target) {
                assert $target.getTargetClass().isAssignableFrom(TypingModuleBuiltins.UnpackTypeVarTuplesNode.class);
                this.stateField = $target.getState(0, 26);
                this.toArrayRef1 = $target.getReference(1, Node.class);
                this.toArrayRef2 = $target.getReference(2, Node.class);
                this.toArrayRef3 = $target.getReference(3, Node.class);
                this.unpackRef1 = $target.getReference(4, Node.class);
                this.unpackRef2 = $target.getReference(5, Node.class);
                this.unpackRef3 = $target.getReference(6, IndirectCallData.BoundaryCallData.class);
                this.unpackRef4 = $target.getReference(7, ListBuiltins.GetItemNode.class);
                this.unpackRef5 = $target.getReference(8, TupleBuiltins.GetItemNode.class);
                this.unpackRef6 = $target.getReference(9, DictBuiltins.GetItemNode.class);
                this.unpackRef7 = $target.getReference(10, Node.class);
                // ToArrayNode starts at bit 0 because this node keeps no state bit of its own.
                this.toArrayNode = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, stateField.subUpdater(0, 19), toArrayRef1, toArrayRef2, toArrayRef3));
                // UnpackNode's seven bits start at 19, right after the 19 bits of ToArrayNode.
                this.unpackNode = UnpackNodeGen.inline(InlineSupport.InlineTarget.create(TypingModuleBuiltins.UnpackNode.class, stateField.subUpdater(19, 7), unpackRef1, unpackRef2, unpackRef3, unpackRef4, unpackRef5, unpackRef6, unpackRef7));
            }

            @Override
            public PTuple execute(VirtualFrame frame, Node inliningTarget, PTuple tuple) {
                // There is no fast-path test, because the single case has no guard or cache; the
                // language is looked up from the host node on each call and doUnpack always runs.
                PythonLanguage language = PythonLanguage.get(inliningTarget);
                assert InlineSupport.validate(inliningTarget, stateField, toArrayRef1, toArrayRef2, toArrayRef3, stateField, unpackRef1, unpackRef2, unpackRef3, unpackRef4, unpackRef5, unpackRef6, unpackRef7);
                return doUnpack(frame, inliningTarget, tuple, language, this.toArrayNode, this.unpackNode);
            }
        }

        @GeneratedBy(TypingModuleBuiltins.UnpackTypeVarTuplesNode.class)
        @DenyReplace
        private static final class Uncached extends TypingModuleBuiltins.UnpackTypeVarTuplesNode implements UnadoptableNode {

            @Override
            public PTuple execute(VirtualFrame frame, Node inliningTarget, PTuple tuple) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The uncached form gets the language from this shared instance and uses the
                // uncached ToArrayNode and UnpackNode.
                return doUnpack(frame, inliningTarget, tuple, PythonLanguage.get(this), SequenceStorageNodesFactory.ToArrayNodeGen.getUncached(), UnpackNodeGen.getUncached());
            }
        }
    }
}
