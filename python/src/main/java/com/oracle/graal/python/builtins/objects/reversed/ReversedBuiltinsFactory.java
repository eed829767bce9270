/*
 * Builds the nodes behind the `reversed` builtins and their iterator methods, with one NodeFactory
 * singleton per builtin so they can be registered together. Each node keeps an int state word
 * whose low bits mark which cases it has already seen. `execute` tries only those cases, in a
 * fixed order, and otherwise falls back to `executeAndSpecialize`, which sets a bit, creates any
 * cached child nodes and dispatches once. Inlined helper nodes keep their state in higher bit
 * ranges of that word or in small holder child nodes, which are published behind a store fence so
 * the fast path never sees a half-built cache. Every case ends in a static method of
 * ReversedBuiltins called with the cast argument.
 */
package com.oracle.graal.python.builtins.objects.reversed;

import static com.oracle.graal.python.nodes.SpecialMethodNames.T___REDUCE__;
import static com.oracle.graal.python.nodes.SpecialMethodNames.T___REVERSED__;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.GetSequenceStorageNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory.GetSequenceStorageNodeGen;
import com.oracle.graal.python.builtins.objects.iterator.PBuiltinIterator;
import com.oracle.graal.python.builtins.objects.range.PBigRange;
import com.oracle.graal.python.builtins.objects.range.PIntRange;
import com.oracle.graal.python.builtins.objects.reversed.ReversedBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.reversed.ReversedBuiltins.LengthHintNode;
import com.oracle.graal.python.builtins.objects.reversed.ReversedBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.reversed.ReversedBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.reversed.ReversedBuiltins.ReversedNode;
import com.oracle.graal.python.builtins.objects.reversed.ReversedBuiltins.SetStateNode;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringLenNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PySequenceCheckNode;
import com.oracle.graal.python.lib.PySequenceCheckNodeGen;
import com.oracle.graal.python.lib.PySequenceGetItemNode;
import com.oracle.graal.python.lib.PySequenceGetItemNodeGen;
import com.oracle.graal.python.lib.PySequenceSizeNode;
import com.oracle.graal.python.lib.PySequenceSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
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
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.SubstringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the six factories; each nested factory pairs a private singleton with a final node
 * subclass that overrides `execute` of the matching ReversedBuiltins node.
 */
@GeneratedBy(ReversedBuiltins.class)
public final class ReversedBuiltinsFactory {

    /**
     * Returns the factories in a fixed order: reversed construction first, then next, iter, length
     * hint, reduce and setstate. List.of gives an immutable list, so callers cannot add or drop
     * entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ReversedNodeFactory.getInstance(), NextNodeFactory.getInstance(), IterNodeFactory.getInstance(),
                LengthHintNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }

    /**
     * @see ReversedBuiltins.ReversedNode
     */
    @GeneratedBy(ReversedBuiltins.ReversedNode.class)
    public static final class ReversedNodeFactory implements NodeFactory<ReversedNode> {

        /**
         * Single shared instance; the constructor is private and the factory holds no per-use
         * state.
         */
        private static final ReversedNodeFactory REVERSED_NODE_FACTORY_INSTANCE = new ReversedNodeFactory();

        private ReversedNodeFactory() {
        }

        @Override
        public Class<ReversedNode> getNodeClass() {
            return ReversedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The builtin reads two arguments, so the signature lists two ReadArgumentNode
            // entries. Only the second value is inspected to choose a case; the first is passed
            // through unchanged to every reversed method.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only accepted create form is one ReadArgumentNode array, which matches `create`
            // below.
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public ReversedNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either a ReadArgumentNode array or null. A null
            // array reaches the constructor, which then leaves both children null. Any other
            // shape, such as two separate nodes, raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared singleton, so repeated lookups never allocate.
         */
        public static NodeFactory<ReversedNode> getInstance() {
            return REVERSED_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new {@link ReversedNode} node.
         *
         * @param arguments Argument nodes that provide the argument values of the builtin.
         * @return New node instance.
         */
        @NeverDefault
        public static ReversedNode create(ReadArgumentNode[] arguments) {
            return new ReversedNodeFactory.ReversedNodeGen(arguments);
        }

        /**
         * Implementation of builtin ReversedBuiltins.ReversedNode. New instances are created with
         * {@link ReversedNodeFactory#create(ReadArgumentNode[])}.
         */
        @GeneratedBy(ReversedNode.class)
        public static final class ReversedNodeGen extends ReversedNode {

            /**
             * Bits 0 to 4 mark the five active cases (int range, big range, PString,
             * TruffleString, generic). Bit 5 belongs to the inlined overflow profile. The field is
             * compilation-final, so compiled code treats it as constant and must be invalidated
             * before it changes.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Holds the state of the inlined string cast node for the PString case. It stays null
             * until that case is first taken, and it is read without locks, so the fast path
             * checks it for null.
             */
            @Child private Reversed2Data reversed2_cache;
            /**
             * Holds the generic case's cached __reversed__ lookup and call nodes, plus the state
             * of its inlined class, size, check, profile and raise nodes.
             */
            @Child private Reversed4Data reversed4_cache;
            /**
             * Shared by the PString, TruffleString and generic cases. Whichever of them is
             * specialized first stores the node, and the later ones reuse it.
             */
            @Child private GetInstanceShape getInstanceShape;

            private ReversedNodeGen(ReadArgumentNode[] arguments) {
                // Missing entries leave a child null instead of throwing. For example, an array of
                // length 1 sets only arguments0_.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read once, so every check in this call sees the same bits even if another thread
                // specializes in the meantime.
                int state_0 = this.state_0_;
                    // Both arguments are evaluated before any case is tried. Their side effects
                    // therefore happen exactly once, whether the fast path or executeAndSpecialize
                    // handles the call.
                    Object arguments0Value_ = this.arguments0_.execute(frameValue);
                    Object arguments1Value_ = this.arguments1_.execute(frameValue);
                    // A zero mask means no case is active yet, so all checks are skipped and
                    // control goes straight to executeAndSpecialize.
                    if ((state_0 & 0b11111) != 0 /* is-active reversed(Object, PIntRange, Node, PythonLanguage, InlinedBranchProfile) || reversed(Object, PBigRange) || reversed(VirtualFrame, Object, Object, Node, GetClassNode, LookupSpecialMethodNode, CallUnaryMethodNode, PySequenceSizeNode, InlinedConditionProfile, PySequenceCheckNode, GetInstanceShape, PRaiseNode) || reversed(Object, PString, Node, CastToTruffleStringNode, GetInstanceShape) || reversed(Object, TruffleString, GetInstanceShape) */) {
                        // Int ranges need no cached nodes and use this node as inlining target.
                        // The overflow profile's state therefore lives in bit 5 of state_0_, right
                        // beside the case bits.
                        if ((state_0 & 0b1) != 0 /* is-active reversed(Object, PIntRange, Node, PythonLanguage, InlinedBranchProfile) */ && arguments1Value_ instanceof PIntRange) {
                            PIntRange arguments1Value__ = (PIntRange) arguments1Value_;
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return ReversedBuiltins.ReversedNode.reversed(arguments0Value_, arguments1Value__, inliningTarget__, language__, INLINED_REVERSED0_OVERFLOW_PROFILE_);
                        }
                        // Big ranges need neither a profile nor a cached node, so only the type
                        // test guards this case.
                        if ((state_0 & 0b10) != 0 /* is-active reversed(Object, PBigRange) */ && arguments1Value_ instanceof PBigRange) {
                            PBigRange arguments1Value__1 = (PBigRange) arguments1Value_;
                            return ReversedBuiltins.ReversedNode.reversed(arguments0Value_, arguments1Value__1);
                        }
                        // Besides its state bit, the PString case needs both its holder node and
                        // the shared shape node to be visible. If either reads as null, the call
                        // falls through to executeAndSpecialize rather than using a partly
                        // published cache.
                        if ((state_0 & 0b100) != 0 /* is-active reversed(Object, PString, Node, CastToTruffleStringNode, GetInstanceShape) */ && arguments1Value_ instanceof PString) {
                            PString arguments1Value__2 = (PString) arguments1Value_;
                            Reversed2Data s2_ = reversed2_cache;
                            if (s2_ != null) {
                                GetInstanceShape getInstanceShape_ = getInstanceShape;
                                if (getInstanceShape_ != null) {
                                    // The holder node is the inlining target, so the cast node
                                    // reads and writes its state in Reversed2Data's fields, not in
                                    // this node's.
                                    Node inliningTarget__1 = s2_;
                                    return ReversedBuiltins.ReversedNode.reversed(arguments0Value_, arguments1Value__2, inliningTarget__1, INLINED_REVERSED2_CAST_TO_STRING_NODE_, getInstanceShape_);
                                }

                            }
                        }
                        // TruffleString values need only the shared shape node, with no holder
                        // node of their own.
                        if ((state_0 & 0b1000) != 0 /* is-active reversed(Object, TruffleString, GetInstanceShape) */ && arguments1Value_ instanceof TruffleString) {
                            TruffleString arguments1Value__3 = (TruffleString) arguments1Value_;
                            GetInstanceShape getInstanceShape_1 = getInstanceShape;
                            if (getInstanceShape_1 != null) {
                                return ReversedBuiltins.ReversedNode.reversed(arguments0Value_, arguments1Value__3, getInstanceShape_1);
                            }
                        }
                        // The generic case is tried last. Its guard below excludes strings and
                        // ranges, so such values never take the __reversed__ path even when this
                        // bit is set.
                        if ((state_0 & 0b10000) != 0 /* is-active reversed(VirtualFrame, Object, Object, Node, GetClassNode, LookupSpecialMethodNode, CallUnaryMethodNode, PySequenceSizeNode, InlinedConditionProfile, PySequenceCheckNode, GetInstanceShape, PRaiseNode) */) {
                            Reversed4Data s4_ = reversed4_cache;
                            if (s4_ != null) {
                                GetInstanceShape getInstanceShape_2 = getInstanceShape;
                                if (getInstanceShape_2 != null) {
                                    if (!PGuards.isString(arguments1Value_) && !PGuards.isPRange(arguments1Value_)) {
                                        Node inliningTarget__2 = s4_;
                                        // Passes the cached lookup and call nodes from
                                        // Reversed4Data together with the static inlined nodes,
                                        // whose state lives in that same holder node.
                                        return ReversedBuiltins.ReversedNode.reversed(frameValue, arguments0Value_, arguments1Value_, inliningTarget__2, INLINED_REVERSED4_GET_CLASS_NODE_, s4_.lookupReversed_, s4_.callReversed_, INLINED_REVERSED4_PY_SEQUENCE_SIZE_NODE_, INLINED_REVERSED4_NO_REVERSED_PROFILE_, INLINED_REVERSED4_PY_SEQUENCE_CHECK_, getInstanceShape_2, INLINED_REVERSED4_RAISE_NODE_);
                                    }

                                }
                            }
                        }

                    }
                    // No active case matched. Compiled code is invalidated because
                    // executeAndSpecialize is about to change the compilation-final state and
                    // caches.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Tries the cases in the same order as execute, sets the bit of the first match,
             * builds its caches and calls it. Bits are only ever OR-ed in, never cleared. For
             * example, a node that first sees a PIntRange (state 0b1) and later a list-like object
             * ends with state 0b10001, and both paths stay live.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof PIntRange) {
                    PIntRange arguments1Value_ = (PIntRange) arguments1Value;
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active reversed(Object, PIntRange, Node, PythonLanguage, InlinedBranchProfile) */;
                    return ReversedBuiltins.ReversedNode.reversed(arguments0Value, arguments1Value_, inliningTarget__, language__, INLINED_REVERSED0_OVERFLOW_PROFILE_);
                }
                if (arguments1Value instanceof PBigRange) {
                    PBigRange arguments1Value_1 = (PBigRange) arguments1Value;
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active reversed(Object, PBigRange) */;
                    return ReversedBuiltins.ReversedNode.reversed(arguments0Value, arguments1Value_1);
                }
                Node inliningTarget__1 = null;
                if (arguments1Value instanceof PString) {
                    PString arguments1Value_2 = (PString) arguments1Value;
                    // The holder node is inserted into the tree first, so nodes created under it
                    // are adopted by a parent that is already attached.
                    Reversed2Data s2_ = (Reversed2Data) this.insert(new Reversed2Data());
                    inliningTarget__1 = s2_;
                    GetInstanceShape getInstanceShape_ = getInstanceShape;
                    // A new shape node is created only if no earlier case has stored one.
                    if (getInstanceShape_ == null) {
                        getInstanceShape_ = (GetInstanceShape) s2_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        // Shared caches reserve null for "not created yet", so a creator that
                        // returns null is treated as an error rather than as a valid cached value.
                        if (getInstanceShape_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // The field is checked again before the store, so an already stored shared
                        // node is never replaced.
                        if (this.getInstanceShape == null) {
                            this.getInstanceShape = getInstanceShape_;
                        }
                    }
                    // Orders every write that filled s2_ before the write that publishes it. A
                    // thread that sees a non-null reversed2_cache on the fast path therefore also
                    // sees its contents.
                    VarHandle.storeStoreFence();
                    this.reversed2_cache = s2_;
                    // The state bit is set only after the cache reference is published, so a
                    // fast-path reader that sees the bit and a non-null cache gets a complete
                    // holder.
                    this.state_0_ = state_0 = state_0 | 0b100 /* add-active reversed(Object, PString, Node, CastToTruffleStringNode, GetInstanceShape) */;
                    return ReversedBuiltins.ReversedNode.reversed(arguments0Value, arguments1Value_2, inliningTarget__1, INLINED_REVERSED2_CAST_TO_STRING_NODE_, getInstanceShape_);
                }
                if (arguments1Value instanceof TruffleString) {
                    TruffleString arguments1Value_3 = (TruffleString) arguments1Value;
                    GetInstanceShape getInstanceShape_1 = getInstanceShape;
                    if (getInstanceShape_1 == null) {
                        // With no holder node in this case, the shape node is adopted directly by
                        // this node.
                        getInstanceShape_1 = (GetInstanceShape) this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        if (getInstanceShape_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        if (this.getInstanceShape == null) {
                            // The fence sits right before the shared store here, because this case
                            // publishes no holder node of its own.
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape_1;
                        }
                    }
                    this.state_0_ = state_0 = state_0 | 0b1000 /* add-active reversed(Object, TruffleString, GetInstanceShape) */;
                    return ReversedBuiltins.ReversedNode.reversed(arguments0Value, arguments1Value_3, getInstanceShape_1);
                }
                Node inliningTarget__2 = null;
                // Mirrors the fast-path guard. A string or range that is none of the four types
                // handled above fails it and reaches the exception below.
                if (!PGuards.isString(arguments1Value) && !PGuards.isPRange(arguments1Value)) {
                    // Each call here creates a fresh holder, which replaces any earlier
                    // reversed4_cache once published.
                    Reversed4Data s4_ = (Reversed4Data) this.insert(new Reversed4Data());
                    inliningTarget__2 = s4_;
                    LookupSpecialMethodNode lookupReversed__ = (LookupSpecialMethodNode) s4_.insert((LookupSpecialMethodNode.create(T___REVERSED__)));
                    // Cached nodes must not be null, since null marks an uninitialized cache.
                    // requireNonNull fails fast with a NullPointerException if a creator ever
                    // returns null.
                    Objects.requireNonNull(lookupReversed__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.lookupReversed_ = lookupReversed__;
                    CallUnaryMethodNode callReversed__ = (CallUnaryMethodNode) s4_.insert((CallUnaryMethodNode.create()));
                    Objects.requireNonNull(callReversed__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s4_.callReversed_ = callReversed__;
                    GetInstanceShape getInstanceShape_2 = getInstanceShape;
                    if (getInstanceShape_2 == null) {
                        getInstanceShape_2 = (GetInstanceShape) s4_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        if (getInstanceShape_2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        if (this.getInstanceShape == null) {
                            this.getInstanceShape = getInstanceShape_2;
                        }
                    }
                    // Makes the lookup, call and shape nodes visible before reversed4_cache is, so
                    // the fast path's null check on s4_ implies complete contents.
                    VarHandle.storeStoreFence();
                    this.reversed4_cache = s4_;
                    this.state_0_ = state_0 = state_0 | 0b10000 /* add-active reversed(VirtualFrame, Object, Object, Node, GetClassNode, LookupSpecialMethodNode, CallUnaryMethodNode, PySequenceSizeNode, InlinedConditionProfile, PySequenceCheckNode, GetInstanceShape, PRaiseNode) */;
                    return ReversedBuiltins.ReversedNode.reversed(frameValue, arguments0Value, arguments1Value, inliningTarget__2, INLINED_REVERSED4_GET_CLASS_NODE_, lookupReversed__, callReversed__, INLINED_REVERSED4_PY_SEQUENCE_SIZE_NODE_, INLINED_REVERSED4_NO_REVERSED_PROFILE_, INLINED_REVERSED4_PY_SEQUENCE_CHECK_, getInstanceShape_2, INLINED_REVERSED4_RAISE_NODE_);
                }
                // Raised when no case accepts the second argument. Both argument nodes and their
                // values are attached for error reporting.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            /**
             * Gives the inlined nodes below access to bit ranges of this node's state_0_ field.
             */
            private static final InlineSupport.StateField STATE_0_ReversedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(5, 1) gives the overflow profile one bit starting at bit 5, just above
             * the case bits 0 to 4, so the profile and the cases never overlap.
             */
            private static final InlinedBranchProfile INLINED_REVERSED0_OVERFLOW_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReversedNode_UPDATER.subUpdater(5, 1)));
            private static final StateField REVERSED2_REVERSED_NODE_REVERSED2_STATE_0_UPDATER = StateField.create(Reversed2Data.lookup_(), "reversed2_state_0_");
            /**
             * The cast node keeps 7 state bits (0 to 6) in reversed2_state_0_ and three child
             * references in Reversed2Data's fields.
             */
            private static final CastToTruffleStringNode INLINED_REVERSED2_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, REVERSED2_REVERSED_NODE_REVERSED2_STATE_0_UPDATER.subUpdater(0, 7), ReferenceField.create(Reversed2Data.lookup_(), "reversed2_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(Reversed2Data.lookup_(), "reversed2_castToStringNode__field2_", Node.class), ReferenceField.create(Reversed2Data.lookup_(), "reversed2_castToStringNode__field3_", Node.class)));
            private static final StateField REVERSED4_REVERSED_NODE_REVERSED4_STATE_0_UPDATER = StateField.create(Reversed4Data.lookup_(), "reversed4_state_0_");
            /**
             * Reversed4Data's state word is split without overlap: class node in bits 0 to 11,
             * sequence size in 12 to 18, no-reversed profile in 19 to 20, sequence check in 21 to
             * 26 and raise node in bit 27. That uses 28 of the 32 bits.
             */
            private static final GetClassNode INLINED_REVERSED4_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, REVERSED4_REVERSED_NODE_REVERSED4_STATE_0_UPDATER.subUpdater(0, 12), ReferenceField.create(Reversed4Data.lookup_(), "reversed4_getClassNode__field1_", Node.class), ReferenceField.create(Reversed4Data.lookup_(), "reversed4_getClassNode__field2_", GetRegisteredClassNode.class)));
            private static final PySequenceSizeNode INLINED_REVERSED4_PY_SEQUENCE_SIZE_NODE_ = PySequenceSizeNodeGen.inline(InlineTarget.create(PySequenceSizeNode.class, REVERSED4_REVERSED_NODE_REVERSED4_STATE_0_UPDATER.subUpdater(12, 7), ReferenceField.create(Reversed4Data.lookup_(), "reversed4_pySequenceSizeNode__field1_", CodePointLengthNode.class), ReferenceField.create(Reversed4Data.lookup_(), "reversed4_pySequenceSizeNode__field2_", Node.class), ReferenceField.create(Reversed4Data.lookup_(), "reversed4_pySequenceSizeNode__field3_", StringLenNode.class), ReferenceField.create(Reversed4Data.lookup_(), "reversed4_pySequenceSizeNode__field4_", Node.class)));
            private static final InlinedConditionProfile INLINED_REVERSED4_NO_REVERSED_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, REVERSED4_REVERSED_NODE_REVERSED4_STATE_0_UPDATER.subUpdater(19, 2)));
            private static final PySequenceCheckNode INLINED_REVERSED4_PY_SEQUENCE_CHECK_ = PySequenceCheckNodeGen.inline(InlineTarget.create(PySequenceCheckNode.class, REVERSED4_REVERSED_NODE_REVERSED4_STATE_0_UPDATER.subUpdater(21, 6), ReferenceField.create(Reversed4Data.lookup_(), "reversed4_pySequenceCheck__field1_", Node.class)));
            private static final PRaiseNode INLINED_REVERSED4_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, REVERSED4_REVERSED_NODE_REVERSED4_STATE_0_UPDATER.subUpdater(27, 1)));

            /**
             * Holder node for the PString case. DenyReplace keeps it from being replaced in the
             * tree, and lookup_ lets the static field accessors reach its private members.
             */
            @GeneratedBy(ReversedNode.class)
            @DenyReplace
            private static final class Reversed2Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State word of the inlined cast node; only bits 0 to 6 are used.
                 */
                @CompilationFinal @UnsafeAccessedField private int reversed2_state_0_;
                @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node reversed2_castToStringNode__field1_;
                @Child @UnsafeAccessedField private Node reversed2_castToStringNode__field2_;
                @Child @UnsafeAccessedField private Node reversed2_castToStringNode__field3_;

                Reversed2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holder node for the generic case. It keeps the cached lookup and call nodes and the
             * backing fields of all inlined nodes that the case uses.
             */
            @GeneratedBy(ReversedNode.class)
            @DenyReplace
            private static final class Reversed4Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int reversed4_state_0_;
                @Child @UnsafeAccessedField private Node reversed4_getClassNode__field1_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode reversed4_getClassNode__field2_;
                /**
                 * Unlike the inlined-node fields, these two are plain child fields, read directly
                 * by execute and set once in executeAndSpecialize before publication.
                 */
                @Child LookupSpecialMethodNode lookupReversed_;
                @Child CallUnaryMethodNode callReversed_;
                @Child @UnsafeAccessedField private CodePointLengthNode reversed4_pySequenceSizeNode__field1_;
                @Child @UnsafeAccessedField private Node reversed4_pySequenceSizeNode__field2_;
                @Child @UnsafeAccessedField private StringLenNode reversed4_pySequenceSizeNode__field3_;
                @Child @UnsafeAccessedField private Node reversed4_pySequenceSizeNode__field4_;
                @Child @UnsafeAccessedField private Node reversed4_pySequenceCheck__field1_;

                Reversed4Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * @see ReversedBuiltins.NextNode
     */
    @GeneratedBy(ReversedBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry for the one argument, the iterator.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            // Only the no-argument form is accepted; the node has no argument children.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new {@link NextNode} node.
         *
         * @return New node instance.
         */
        @NeverDefault
        public static NextNode create() {
            return new NextNodeFactory.NextNodeGen();
        }

        /**
         * Implementation of builtin ReversedBuiltins.NextNode. New instances are created with
         * {@link NextNodeFactory#create()}.
         */
        @GeneratedBy(NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * Bits 0 to 2 mark the exhausted, sequence and string cases. No inlined node shares
             * this word, so unlike the other nodes it needs no field accessor.
             */
            @CompilationFinal private int state_0_;
            @Child private Next0Data next0_cache;
            /**
             * Substring node for the string case. It is stored directly because that case needs no
             * other cache.
             */
            @Child private SubstringNode next1_substringNode_;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // Zero means nothing is specialized yet, so the call goes straight to
                // executeAndSpecialize.
                if (state_0 != 0 /* is-active exhausted(PBuiltinIterator) || next(VirtualFrame, PSequenceReverseIterator, Node, PySequenceGetItemNode, IsBuiltinObjectProfile) || next(PStringReverseIterator, SubstringNode) */) {
                    // Exhaustion is checked first. Once bit 0 is set, any exhausted
                    // PBuiltinIterator takes this path, and a non-exhausted one falls through to
                    // the checks below.
                    if ((state_0 & 0b1) != 0 /* is-active exhausted(PBuiltinIterator) */ && arg0Value instanceof PBuiltinIterator) {
                        PBuiltinIterator arg0Value_ = (PBuiltinIterator) arg0Value;
                        if ((arg0Value_.isExhausted())) {
                            return ReversedBuiltins.NextNode.exhausted(arg0Value_);
                        }
                    }
                    // Requires a non-exhausted iterator. The holder node is the inlining target
                    // because the inlined builtin-object profile keeps its state there.
                    if ((state_0 & 0b10) != 0 /* is-active next(VirtualFrame, PSequenceReverseIterator, Node, PySequenceGetItemNode, IsBuiltinObjectProfile) */ && arg0Value instanceof PSequenceReverseIterator) {
                        PSequenceReverseIterator arg0Value_1 = (PSequenceReverseIterator) arg0Value;
                        Next0Data s1_ = next0_cache;
                        if (s1_ != null) {
                            if (!((arg0Value_1.isExhausted()))) {
                                Node inliningTarget__ = s1_;
                                return ReversedBuiltins.NextNode.next(frameValue, arg0Value_1, inliningTarget__, s1_.getItemNode_, INLINED_NEXT0_PROFILE_);
                            }

                        }
                    }
                    // The string case needs only the substring node and a non-exhausted iterator.
                    if ((state_0 & 0b100) != 0 /* is-active next(PStringReverseIterator, SubstringNode) */ && arg0Value instanceof PStringReverseIterator) {
                        PStringReverseIterator arg0Value_2 = (PStringReverseIterator) arg0Value;
                        SubstringNode substringNode__ = next1_substringNode_;
                        if (substringNode__ != null) {
                            if (!((arg0Value_2.isExhausted()))) {
                                return ReversedBuiltins.NextNode.next(arg0Value_2, substringNode__);
                            }

                        }
                    }

                }
                // No active case matched the value or its exhaustion state, so compiled code is
                // invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Checks in the same order as execute and only ever adds bits. For example, on a fresh
             * node an exhausted PBuiltinIterator moves state from 0 to 0b1 and returns exhausted's
             * result at once, without creating any cache.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBuiltinIterator) {
                    PBuiltinIterator arg0Value_ = (PBuiltinIterator) arg0Value;
                    if ((arg0Value_.isExhausted())) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active exhausted(PBuiltinIterator) */;
                        return ReversedBuiltins.NextNode.exhausted(arg0Value_);
                    }

                }
                Node inliningTarget__ = null;
                if (arg0Value instanceof PSequenceReverseIterator) {
                    PSequenceReverseIterator arg0Value_1 = (PSequenceReverseIterator) arg0Value;
                    if (!((arg0Value_1.isExhausted()))) {
                        // A new holder is inserted first so the item-access node created under it
                        // is adopted into the tree.
                        Next0Data s1_ = (Next0Data) this.insert(new Next0Data());
                        inliningTarget__ = s1_;
                        PySequenceGetItemNode getItemNode__ = (PySequenceGetItemNode) s1_.insert((PySequenceGetItemNodeGen.create()));
                        Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.getItemNode_ = getItemNode__;
                        // Publishes the filled holder only after its getItemNode_ is written, so
                        // the fast path never sees a holder without its node.
                        VarHandle.storeStoreFence();
                        this.next0_cache = s1_;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active next(VirtualFrame, PSequenceReverseIterator, Node, PySequenceGetItemNode, IsBuiltinObjectProfile) */;
                        return ReversedBuiltins.NextNode.next(frameValue, arg0Value_1, inliningTarget__, getItemNode__, INLINED_NEXT0_PROFILE_);
                    }

                }
                if (arg0Value instanceof PStringReverseIterator) {
                    PStringReverseIterator arg0Value_2 = (PStringReverseIterator) arg0Value;
                    if (!((arg0Value_2.isExhausted()))) {
                        // Inserted directly under this node, then published behind a fence before
                        // bit 2 is set.
                        SubstringNode substringNode__ = (SubstringNode) this.insert((SubstringNode.create()));
                        Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.next1_substringNode_ = substringNode__;
                        this.state_0_ = state_0 = state_0 | 0b100 /* add-active next(PStringReverseIterator, SubstringNode) */;
                        return ReversedBuiltins.NextNode.next(arg0Value_2, substringNode__);
                    }

                }
                // Reached when the value fits none of the three cases, for example a value of none
                // of the iterator types.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            private static final StateField NEXT0_NEXT_NODE_NEXT0_STATE_0_UPDATER = StateField.create(Next0Data.lookup_(), "next0_state_0_");
            /**
             * The profile takes 17 state bits (0 to 16) of next0_state_0_ and three reference
             * fields of Next0Data.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_NEXT0_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, NEXT0_NEXT_NODE_NEXT0_STATE_0_UPDATER.subUpdater(0, 17), ReferenceField.create(Next0Data.lookup_(), "next0_profile__field1_", Node.class), ReferenceField.create(Next0Data.lookup_(), "next0_profile__field2_", GetRegisteredClassNode.class), ReferenceField.create(Next0Data.lookup_(), "next0_profile__field3_", IsSubtypeNode.class)));

            /**
             * Holder node for the sequence case. It keeps the item-access node and the backing
             * fields of the inlined profile.
             */
            @GeneratedBy(NextNode.class)
            @DenyReplace
            private static final class Next0Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int next0_state_0_;
                @Child PySequenceGetItemNode getItemNode_;
                @Child @UnsafeAccessedField private Node next0_profile__field1_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode next0_profile__field2_;
                @Child @UnsafeAccessedField private IsSubtypeNode next0_profile__field3_;

                Next0Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * @see ReversedBuiltins.IterNode
     */
    @GeneratedBy(ReversedBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry for the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            // Only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new {@link IterNode} node.
         *
         * @return New node instance.
         */
        @NeverDefault
        public static IterNode create() {
            return new IterNodeFactory.IterNodeGen();
        }

        /**
         * Implementation of builtin ReversedBuiltins.IterNode. New instances are created with
         * {@link IterNodeFactory#create()}.
         */
        @GeneratedBy(IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                    // No state and no cache: every call goes straight to doGeneric with the
                    // receiver, and the frame is not passed on.
                    return ReversedBuiltins.IterNode.doGeneric(arg0Value);
            }

        }

    }

    /**
     * @see ReversedBuiltins.LengthHintNode
     */
    @GeneratedBy(ReversedBuiltins.LengthHintNode.class)
    public static final class LengthHintNodeFactory implements NodeFactory<LengthHintNode> {

        private static final LengthHintNodeFactory LENGTH_HINT_NODE_FACTORY_INSTANCE = new LengthHintNodeFactory();

        private LengthHintNodeFactory() {
        }

        @Override
        public Class<LengthHintNode> getNodeClass() {
            return LengthHintNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry for the iterator whose remaining length is asked for.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public LengthHintNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<LengthHintNode> getInstance() {
            return LENGTH_HINT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new {@link LengthHintNode} node.
         *
         * @return New node instance.
         */
        @NeverDefault
        public static LengthHintNode create() {
            return new LengthHintNodeFactory.LengthHintNodeGen();
        }

        /**
         * Implementation of builtin ReversedBuiltins.LengthHintNode. New instances are created with
         * {@link LengthHintNodeFactory#create()}.
         */
        @GeneratedBy(LengthHintNode.class)
        public static final class LengthHintNodeGen extends LengthHintNode {

            /**
             * Bits 0 to 3 mark the exhausted, string, stored-sequence and sized-sequence cases.
             * Bits 4 to 11 hold the inlined sequence-storage node's state, and bit 12 holds the
             * raise node's.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private LengthHint2Data lengthHint2_cache;

            private LengthHintNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // Only the low four case bits are tested, because higher bits hold inlined node
                // state and are non-zero even when no case applies.
                if ((state_0 & 0b1111) != 0 /* is-active exhausted(PBuiltinIterator) || lengthHint(PStringReverseIterator) || lengthHint(PSequenceReverseIterator, Node, GetSequenceStorageNode, PRaiseNode) || lengthHint(VirtualFrame, PSequenceReverseIterator, Node, PyObjectSizeNode) */) {
                    // An exhausted PBuiltinIterator is answered first, whatever else is active.
                    if ((state_0 & 0b1) != 0 /* is-active exhausted(PBuiltinIterator) */ && arg0Value instanceof PBuiltinIterator) {
                        PBuiltinIterator arg0Value_ = (PBuiltinIterator) arg0Value;
                        if ((arg0Value_.isExhausted())) {
                            return ReversedBuiltins.LengthHintNode.exhausted(arg0Value_);
                        }
                    }
                    // A non-exhausted string iterator needs no helper nodes.
                    if ((state_0 & 0b10) != 0 /* is-active lengthHint(PStringReverseIterator) */ && arg0Value instanceof PStringReverseIterator) {
                        PStringReverseIterator arg0Value_1 = (PStringReverseIterator) arg0Value;
                        if (!((arg0Value_1.isExhausted()))) {
                            return ReversedBuiltins.LengthHintNode.lengthHint(arg0Value_1);
                        }

                    }
                    // One type check covers both sequence cases, bits 2 and 3. isPSequence then
                    // picks between reading the sequence storage and asking a size node, and the
                    // two guards are exact opposites, so at most one applies per call.
                    if ((state_0 & 0b1100) != 0 /* is-active lengthHint(PSequenceReverseIterator, Node, GetSequenceStorageNode, PRaiseNode) || lengthHint(VirtualFrame, PSequenceReverseIterator, Node, PyObjectSizeNode) */ && arg0Value instanceof PSequenceReverseIterator) {
                        PSequenceReverseIterator arg0Value_2 = (PSequenceReverseIterator) arg0Value;
                        if ((state_0 & 0b100) != 0 /* is-active lengthHint(PSequenceReverseIterator, Node, GetSequenceStorageNode, PRaiseNode) */) {
                            if (!((arg0Value_2.isExhausted()))) {
                                if ((arg0Value_2.isPSequence())) {
                                    // This node is the inlining target, since the storage and
                                    // raise nodes keep their state in state_0_ and in a field
                                    // declared on this node.
                                    Node inliningTarget__ = this;
                                    return ReversedBuiltins.LengthHintNode.lengthHint(arg0Value_2, inliningTarget__, INLINED_LENGTH_HINT1_GET_SEQUENCE_STORAGE_NODE_, INLINED_LENGTH_HINT1_RAISE_NODE_);
                                }

                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-active lengthHint(VirtualFrame, PSequenceReverseIterator, Node, PyObjectSizeNode) */) {
                            LengthHint2Data s3_ = lengthHint2_cache;
                            if (s3_ != null) {
                                if (!((arg0Value_2.isExhausted()))) {
                                    if (!((arg0Value_2.isPSequence()))) {
                                        // The holder node is the inlining target for the size
                                        // node, whose state lives in LengthHint2Data.
                                        Node inliningTarget__1 = s3_;
                                        return ReversedBuiltins.LengthHintNode.lengthHint(frameValue, arg0Value_2, inliningTarget__1, INLINED_LENGTH_HINT2_SIZE_NODE_);
                                    }

                                }
                            }
                        }

                    }

                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Returns int because every case here yields an int, which execute then boxes. For
             * example, on a fresh node a non-exhausted PStringReverseIterator moves state from 0
             * to 0b10 and returns lengthHint's result.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PBuiltinIterator) {
                    PBuiltinIterator arg0Value_ = (PBuiltinIterator) arg0Value;
                    if ((arg0Value_.isExhausted())) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active exhausted(PBuiltinIterator) */;
                        return ReversedBuiltins.LengthHintNode.exhausted(arg0Value_);
                    }

                }
                if (arg0Value instanceof PStringReverseIterator) {
                    PStringReverseIterator arg0Value_1 = (PStringReverseIterator) arg0Value;
                    if (!((arg0Value_1.isExhausted()))) {
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active lengthHint(PStringReverseIterator) */;
                        return ReversedBuiltins.LengthHintNode.lengthHint(arg0Value_1);
                    }

                }
                if (arg0Value instanceof PSequenceReverseIterator) {
                    PSequenceReverseIterator arg0Value_2 = (PSequenceReverseIterator) arg0Value;
                    Node inliningTarget__ = null;
                    if (!((arg0Value_2.isExhausted()))) {
                        // Iterators over a PSequence use the storage node inlined on this node. No
                        // holder node is published, so no fence is needed before the state bit.
                        if ((arg0Value_2.isPSequence())) {
                            inliningTarget__ = this;
                            this.state_0_ = state_0 = state_0 | 0b100 /* add-active lengthHint(PSequenceReverseIterator, Node, GetSequenceStorageNode, PRaiseNode) */;
                            return ReversedBuiltins.LengthHintNode.lengthHint(arg0Value_2, inliningTarget__, INLINED_LENGTH_HINT1_GET_SEQUENCE_STORAGE_NODE_, INLINED_LENGTH_HINT1_RAISE_NODE_);
                        }

                    }
                    Node inliningTarget__1 = null;
                    if (!((arg0Value_2.isExhausted()))) {
                        if (!((arg0Value_2.isPSequence()))) {
                            // Other sequences get a LengthHint2Data to hold the size node's state.
                            // It is published behind a fence before bit 3 is set.
                            LengthHint2Data s3_ = (LengthHint2Data) this.insert(new LengthHint2Data());
                            inliningTarget__1 = s3_;
                            VarHandle.storeStoreFence();
                            this.lengthHint2_cache = s3_;
                            this.state_0_ = state_0 = state_0 | 0b1000 /* add-active lengthHint(VirtualFrame, PSequenceReverseIterator, Node, PyObjectSizeNode) */;
                            return ReversedBuiltins.LengthHintNode.lengthHint(frameValue, arg0Value_2, inliningTarget__1, INLINED_LENGTH_HINT2_SIZE_NODE_);
                        }

                    }
                }
                // Reached for values of none of the three iterator types, and for an exhausted
                // sequence or string iterator that is not a PBuiltinIterator.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            private static final InlineSupport.StateField STATE_0_LengthHintNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The storage node takes bits 4 to 11 of state_0_, above the four case bits, and one
             * reference field on this node.
             */
            private static final GetSequenceStorageNode INLINED_LENGTH_HINT1_GET_SEQUENCE_STORAGE_NODE_ = GetSequenceStorageNodeGen.inline(InlineTarget.create(GetSequenceStorageNode.class, STATE_0_LengthHintNode_UPDATER.subUpdater(4, 8), ReferenceField.create(MethodHandles.lookup(), "lengthHint1_getSequenceStorageNode__field1_", Node.class)));
            /**
             * The raise node needs one bit, bit 12, directly after the storage node's range.
             */
            private static final PRaiseNode INLINED_LENGTH_HINT1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_LengthHintNode_UPDATER.subUpdater(12, 1)));

            /**
             * Backing field of the inlined storage node, reached only through the field accessor
             * above.
             */
            @Child @UnsafeAccessedField private Node lengthHint1_getSequenceStorageNode__field1_;

            private static final StateField LENGTH_HINT2_LENGTH_HINT_NODE_LENGTH_HINT2_STATE_0_UPDATER = StateField.create(LengthHint2Data.lookup_(), "lengthHint2_state_0_");
            /**
             * The size node keeps 7 bits (0 to 6) of lengthHint2_state_0_ and four reference
             * fields in LengthHint2Data.
             */
            private static final PyObjectSizeNode INLINED_LENGTH_HINT2_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineTarget.create(PyObjectSizeNode.class, LENGTH_HINT2_LENGTH_HINT_NODE_LENGTH_HINT2_STATE_0_UPDATER.subUpdater(0, 7), ReferenceField.create(LengthHint2Data.lookup_(), "lengthHint2_sizeNode__field1_", CodePointLengthNode.class), ReferenceField.create(LengthHint2Data.lookup_(), "lengthHint2_sizeNode__field2_", Node.class), ReferenceField.create(LengthHint2Data.lookup_(), "lengthHint2_sizeNode__field3_", StringLenNode.class), ReferenceField.create(LengthHint2Data.lookup_(), "lengthHint2_sizeNode__field4_", Node.class)));

            /**
             * Holder node for the non-PSequence length case; it contains only the backing fields
             * of the inlined size node.
             */
            @GeneratedBy(LengthHintNode.class)
            @DenyReplace
            private static final class LengthHint2Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int lengthHint2_state_0_;
                @Child @UnsafeAccessedField private CodePointLengthNode lengthHint2_sizeNode__field1_;
                @Child @UnsafeAccessedField private Node lengthHint2_sizeNode__field2_;
                @Child @UnsafeAccessedField private StringLenNode lengthHint2_sizeNode__field3_;
                @Child @UnsafeAccessedField private Node lengthHint2_sizeNode__field4_;

                LengthHint2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * @see ReversedBuiltins.ReduceNode
     */
    @GeneratedBy(ReversedBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry for the iterator being pickled.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            // Only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new {@link ReduceNode} node.
         *
         * @return New node instance.
         */
        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeFactory.ReduceNodeGen();
        }

        /**
         * Implementation of builtin ReversedBuiltins.ReduceNode. New instances are created with
         * {@link ReduceNodeFactory#create()}.
         */
        @GeneratedBy(ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The class node takes bits 3 to 14 (12 bits), right above the three case bits, and
             * two reference fields on this node. All three reduce cases share this single
             * instance, with this node as inlining target.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(3, 12), ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

            /**
             * Bits 0 to 2 mark the string, PSequence and other-sequence cases; bits 3 to 14 belong
             * to the class node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getClassNode_field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
            /**
             * Caller of __reduce__ for sequence iterators that do not wrap a PSequence. It stays
             * null until that case is specialized.
             */
            @Child private LookupAndCallUnaryNode reduce2_callReduce_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b111) != 0 /* is-active reduce(PStringReverseIterator, Node, GetClassNode, PythonLanguage) || reduce(PSequenceReverseIterator, Node, GetClassNode, PythonLanguage) || reduce(VirtualFrame, PSequenceReverseIterator, Node, LookupAndCallUnaryNode, GetClassNode, PythonLanguage) */) {
                    // String iterators need no guard beyond their type, so bit 0 alone selects
                    // this path.
                    if ((state_0 & 0b1) != 0 /* is-active reduce(PStringReverseIterator, Node, GetClassNode, PythonLanguage) */ && arg0Value instanceof PStringReverseIterator) {
                        PStringReverseIterator arg0Value_ = (PStringReverseIterator) arg0Value;
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return ReversedBuiltins.ReduceNode.reduce(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE, language__);
                    }
                    // Both sequence cases share one type check; isPSequence then decides which of
                    // them applies.
                    if ((state_0 & 0b110) != 0 /* is-active reduce(PSequenceReverseIterator, Node, GetClassNode, PythonLanguage) || reduce(VirtualFrame, PSequenceReverseIterator, Node, LookupAndCallUnaryNode, GetClassNode, PythonLanguage) */ && arg0Value instanceof PSequenceReverseIterator) {
                        PSequenceReverseIterator arg0Value_1 = (PSequenceReverseIterator) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active reduce(PSequenceReverseIterator, Node, GetClassNode, PythonLanguage) */) {
                            if ((arg0Value_1.isPSequence())) {
                                Node inliningTarget__1 = this;
                                PythonLanguage language__1 = PythonLanguage.get(this);
                                return ReversedBuiltins.ReduceNode.reduce(arg0Value_1, inliningTarget__1, INLINED_GET_CLASS_NODE, language__1);
                            }

                        }
                        if ((state_0 & 0b100) != 0 /* is-active reduce(VirtualFrame, PSequenceReverseIterator, Node, LookupAndCallUnaryNode, GetClassNode, PythonLanguage) */) {
                            LookupAndCallUnaryNode callReduce__ = this.reduce2_callReduce_;
                            if (callReduce__ != null) {
                                // The cached caller must be visible and the iterator must not wrap
                                // a PSequence, which is the exact opposite of the previous guard.
                                if (!((arg0Value_1.isPSequence()))) {
                                    Node inliningTarget__2 = this;
                                    PythonLanguage language__2 = PythonLanguage.get(this);
                                    return ReversedBuiltins.ReduceNode.reduce(frameValue, arg0Value_1, inliningTarget__2, callReduce__, INLINED_GET_CLASS_NODE, language__2);
                                }

                            }
                        }

                    }

                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * For example, a PSequenceReverseIterator over a PSequence sets 0b10. A later one over
             * another sequence adds 0b100 and creates the __reduce__ caller, leaving the state at
             * 0b110 with both paths live.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PStringReverseIterator) {
                    PStringReverseIterator arg0Value_ = (PStringReverseIterator) arg0Value;
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active reduce(PStringReverseIterator, Node, GetClassNode, PythonLanguage) */;
                    return ReversedBuiltins.ReduceNode.reduce(arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE, language__);
                }
                if (arg0Value instanceof PSequenceReverseIterator) {
                    PSequenceReverseIterator arg0Value_1 = (PSequenceReverseIterator) arg0Value;
                    PythonLanguage language__1 = null;
                    Node inliningTarget__1 = null;
                    if ((arg0Value_1.isPSequence())) {
                        inliningTarget__1 = this;
                        language__1 = PythonLanguage.get(this);
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active reduce(PSequenceReverseIterator, Node, GetClassNode, PythonLanguage) */;
                        return ReversedBuiltins.ReduceNode.reduce(arg0Value_1, inliningTarget__1, INLINED_GET_CLASS_NODE, language__1);
                    }
                    PythonLanguage language__2 = null;
                    Node inliningTarget__2 = null;
                    if (!((arg0Value_1.isPSequence()))) {
                        inliningTarget__2 = this;
                        // The caller is inserted under this node and published behind the fence
                        // before bit 2 is set.
                        LookupAndCallUnaryNode callReduce__ = (LookupAndCallUnaryNode) this.insert((LookupAndCallUnaryNode.create(T___REDUCE__)));
                        Objects.requireNonNull(callReduce__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.reduce2_callReduce_ = callReduce__;
                        language__2 = PythonLanguage.get(this);
                        this.state_0_ = state_0 = state_0 | 0b100 /* add-active reduce(VirtualFrame, PSequenceReverseIterator, Node, LookupAndCallUnaryNode, GetClassNode, PythonLanguage) */;
                        return ReversedBuiltins.ReduceNode.reduce(frameValue, arg0Value_1, inliningTarget__2, callReduce__, INLINED_GET_CLASS_NODE, language__2);
                    }

                }
                // Only values of neither reverse iterator type reach this, because the two
                // sequence guards cover both outcomes of isPSequence.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * @see ReversedBuiltins.SetStateNode
     */
    @GeneratedBy(ReversedBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the iterator and the state value passed to setstate.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SetStateNode createNode(Object... arguments) {
            // Only the no-argument form is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new {@link SetStateNode} node.
         *
         * @return New node instance.
         */
        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeFactory.SetStateNodeGen();
        }

        /**
         * Implementation of builtin ReversedBuiltins.SetStateNode. New instances are created with
         * {@link SetStateNodeFactory#create()}.
         */
        @GeneratedBy(SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            /**
             * Holds only the inlined size-conversion node's state, in bits 0 to 4. The single case
             * needs no activation bit.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Backing reference field of the inlined size-conversion node.
             */
            @Child @UnsafeAccessedField private Node asSizeNode__field1_;

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                    // Only a PBuiltinIterator is accepted, with no specialization step. The state
                    // argument is handed unchanged to setState together with the inlined
                    // size-conversion node.
                    if (arg0Value instanceof PBuiltinIterator) {
                        PBuiltinIterator arg0Value_ = (PBuiltinIterator) arg0Value;
                        Node inliningTarget__ = this;
                        return ReversedBuiltins.SetStateNode.setState(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_AS_SIZE_NODE_);
                    }
                    // Any other receiver ends in UnsupportedSpecializationException. Compiled code
                    // that reaches this point is invalidated first.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            private static final InlineSupport.StateField STATE_0_SetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The size-conversion node uses bits 0 to 4 of state_0_ and the single reference field
             * declared above.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_SetStateNode_UPDATER.subUpdater(0, 5), ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));

        }

    }

}
