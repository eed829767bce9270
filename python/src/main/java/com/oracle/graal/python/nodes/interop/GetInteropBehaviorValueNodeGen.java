/*
 * Picks and runs one of three cases for reading an interop behavior's value for a method on a
 * Python receiver: the behavior holds a constant for the method, the method is not constant and
 * the arguments pass its arity check, or the method is not constant and the arity check fails. The
 * Truffle DSL specialization pattern is used. A bit set records which cases have been seen. The
 * fast execute path tries only those cases and otherwise drops to the interpreter, where
 * executeAndSpecialize adds the matching bit and runs the case. The cached node keeps this state
 * in its own fields, Inlined keeps it in fields of a host node, and Uncached re-tests every guard
 * on each call. A nested node uses the same scheme to choose converted or notConverted, depending
 * on whether the argument array contains a Java string.
 */
package com.oracle.graal.python.nodes.interop;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(GetInteropBehaviorValueNode.class)
public final class GetInteropBehaviorValueNodeGen extends GetInteropBehaviorValueNode {

    /**
     * State int inside GetValueData that is shared by the three helpers inlined into getValue. The
     * sub-updaters below split it into bits 0-5 for the invoke node, bits 6-7 for the string
     * converter and bits 8-24 for the builtin profile, so 25 bits are in use.
     */
    private static final InlineSupport.StateField GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER = InlineSupport.StateField.create(GetValueData.lookup_(), "getValue_state_0_");
    /**
     * One static instance serves every node. All per-node data lives in the GetValueData passed to
     * getValue, read through its state bits 0-5 and its four reference fields.
     */
    private static final CallDispatchers.FunctionCachedInvokeNode INLINED_GET_VALUE_INVOKE_NODE_ = CallDispatchersFactory.FunctionCachedInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionCachedInvokeNode.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field3_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_invokeNode__field4_", IndirectCallNode.class)));
    /**
     * Takes bits 6 and 7, which match the 2-bit state that
     * ConvertJavaStringArgumentsNodeGen.inline asks for.
     */
    private static final ConvertJavaStringArguments INLINED_GET_VALUE_CONVERT_ARGS_ = ConvertJavaStringArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(ConvertJavaStringArguments.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(6, 2)));
    /**
     * Takes 17 bits starting at bit 8, so the highest bit used in getValue_state_0_ is bit 24.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, GET_VALUE_GET_INTEROP_BEHAVIOR_VALUE_NODE_GET_VALUE_STATE_0_UPDATER.subUpdater(8, 17), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field1_", Node.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GetValueData.lookup_(), "getValue_unsupportedMessageProfile__field3_", IsSubtypeNode.class)));
    /**
     * Bits 0-2 of state_0_ mark the three cases. Bit 3 belongs to the raise node, so 4 bits in
     * all, which is the size that inline() requires of its target.
     */
    private static final InlineSupport.StateField STATE_0_GetInteropBehaviorValueNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Static raise node that reads bit 3 of whichever node it is handed. The cached path hands it
     * this node, while Inlined builds its own raise node over the host's state field.
     */
    private static final PRaiseNode INLINED_GET_VALUE_COMPUTED_WRONG_ARITY_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GetInteropBehaviorValueNode_UPDATER.subUpdater(3, 1)));
    /**
     * Stateless, so one instance serves all uncached callers.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 is the constant case, 0b10 the getValue case, 0b100 the wrong-arity case and 0b1000
     * the raise node. It is compilation-final, so compiled code folds it, and any change happens
     * only after transferToInterpreterAndInvalidate has discarded that code.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Stays null until the getValue case is first taken. It is set once, before bit 0b10 is added.
     */
    @Child private GetValueData getValue_cache;

    private GetInteropBehaviorValueNodeGen() {
    }

    /**
     * Cases are tried in the order constant, getValue, wrong arity, and their guards are tested
     * again on every call. Example: with state 0b101 and a non-constant method whose arity check
     * passes, no branch matches, so control falls to executeAndSpecialize, which adds 0b10.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Node node, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject receiver, Object[] arguments) throws UnsupportedMessageException {
        int state_0 = state_0_;
        // The mask leaves out bit 3, so a state that holds only raise-node bits still counts as
        // unspecialized.
        if ((state_0 & 0b111) != 0 /* is-active getValueConstantBoolean || getValue || getValueComputedWrongArity */) {
            if ((state_0 & 0b1) != 0 /* is-active getValueConstantBoolean */) {
                if (behavior.isConstant(method)) {
                    return getValueConstantBoolean(this, behavior, method, receiver, arguments);
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active getValue */) {
                {
                    // The cache is read once into a local. A null value skips this case and leads
                    // to respecialization, so a missing cache is never used.
                    GetValueData getValue_getValueData_ = this.getValue_cache;
                    if (getValue_getValueData_ != null) {
                        // Both guards are needed, because an active bit only says this case was
                        // seen before and not that the current arguments fit it.
                        if (!behavior.isConstant(method) && method.checkArity(arguments)) {
                            return getValue(getValue_getValueData_, behavior, method, receiver, arguments, INLINED_GET_VALUE_INVOKE_NODE_, INLINED_GET_VALUE_CONVERT_ARGS_, INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_, getValue_getValueData_.gil);
                        }
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active getValueComputedWrongArity */) {
                if (!behavior.isConstant(method) && !method.checkArity(arguments)) {
                    return getValueComputedWrongArity(this, behavior, method, receiver, arguments, INLINED_GET_VALUE_COMPUTED_WRONG_ARITY_RAISE_NODE_);
                }
            }
        }
        // State is about to change, so compiled code that folded state_0_ as a constant is
        // invalidated before the slow path runs.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(node, behavior, method, receiver, arguments);
    }

    /**
     * Chooses the case from the same guards as execute, adds its bit and runs it. The three guards
     * split every call between them, so the final else is taken only if repeated calls of
     * isConstant or checkArity give different answers.
     */
    private Object executeAndSpecialize(Node node, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject receiver, Object[] arguments) throws UnsupportedMessageException {
        int state_0 = state_0_;
        if (behavior.isConstant(method)) {
            state_0 = state_0 | 0b1 /* add-active getValueConstantBoolean */;
            state_0_ = state_0;
            return getValueConstantBoolean(this, behavior, method, receiver, arguments);
        } else if (!behavior.isConstant(method) && method.checkArity(arguments)) {
            // insert adopts the new data node under this node, and the GIL node is inserted under
            // the data node, so both have a parent before they are used.
            GetValueData getValue_getValueData__ = ((GetValueData) this.insert((new GetValueData())));
            GilNode gil__ = (getValue_getValueData__.insert((GilNode.create())));
            // The GIL cache is not allowed to be null. A null here fails at once instead of
            // leaving a cache that looks unset.
            Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            getValue_getValueData__.gil = gil__;
            // Makes the write of gil visible before the cache reference is published, so a thread
            // that sees getValue_cache also sees its gil.
            VarHandle.storeStoreFence();
            this.getValue_cache = getValue_getValueData__;
            // The bit is added only after the cache is stored, so a fast path that sees 0b10 finds
            // a cache that is already set.
            state_0 = state_0 | 0b10 /* add-active getValue */;
            state_0_ = state_0;
            return getValue(getValue_getValueData__, behavior, method, receiver, arguments, INLINED_GET_VALUE_INVOKE_NODE_, INLINED_GET_VALUE_CONVERT_ARGS_, INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_, gil__);
        } else if (!behavior.isConstant(method) && !method.checkArity(arguments)) {
            state_0 = state_0 | 0b100 /* add-active getValueComputedWrongArity */;
            state_0_ = state_0;
            return getValueComputedWrongArity(this, behavior, method, receiver, arguments, INLINED_GET_VALUE_COMPUTED_WRONG_ARITY_RAISE_NODE_);
        } else {
            // Built directly, because this slow path already runs in the interpreter.
            throw new UnsupportedSpecializationException(this, null, node, behavior, method, receiver, arguments);
        }
    }

    /**
     * Keeps the exception's construction out of compiled code. The Inlined and Uncached variants
     * call it from paths that can be compiled.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode_, Object node, Object behavior, Object method, Object receiver, Object arguments) {
        return new UnsupportedSpecializationException(thisNode_, null, node, behavior, method, receiver, arguments);
    }

    /**
     * Creates a new uninitialized {@link GetInteropBehaviorValueNodeGen node}.
     *
     * @return a new uninitialized {@link GetInteropBehaviorValueNodeGen}.
     */
    @NeverDefault
    public static GetInteropBehaviorValueNode create() {
        // Starts with state 0, so the first execute always goes through executeAndSpecialize.
        return new GetInteropBehaviorValueNodeGen();
    }

    /**
     * Returns the uncached variant of {@link GetInteropBehaviorValueNodeGen} that does not perform
     * any actual specialization and always delegates. It may throw
     * {@link UnsupportedSpecializationException unsupported specialization exceptions} for any
     * specialization arguments.
     *
     * @return the uncached variant of {@link GetInteropBehaviorValueNodeGen}.
     * @see #create()
     */
    @NeverDefault
    public static GetInteropBehaviorValueNode getUncached() {
        // The same shared instance is returned every time.
        return UNCACHED;
    }

    /**
     * Creates a new inlined variant of {@link GetInteropBehaviorValueNodeGen} that keeps its state
     * and cached data in fields of the given inline target.
     *
     * @see #create()
     */
    @NeverDefault
    public static GetInteropBehaviorValueNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        // The target has to supply a 4-bit state field (three case bits plus the raise-node bit)
        // and one reference field to hold the GetValueData cache.
        return new Inlined(target);
    }

    /**
     * Per-node storage for the getValue case. The static inlined helpers read and write these
     * fields through the updaters declared above, keyed by the instance that is passed in.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.class)
    @DenyReplace
    private static final class GetValueData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Gives the outer class a lookup with access to these fields so it can build its state and
         * reference updaters.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Holds the 25 helper-state bits split by the sub-updaters declared above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int getValue_state_0_;
        @Child @InlineSupport.UnsafeAccessedField Node getValue_invokeNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField Node getValue_invokeNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField ExecutionContext.CallContext getValue_invokeNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField IndirectCallNode getValue_invokeNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField Node getValue_unsupportedMessageProfile__field1_;
        @Child @InlineSupport.UnsafeAccessedField GetRegisteredClassNode getValue_unsupportedMessageProfile__field2_;
        @Child @InlineSupport.UnsafeAccessedField IsSubtypeNode getValue_unsupportedMessageProfile__field3_;
        /**
         * Set once, before the enclosing data node is published.
         */
        @Child GilNode gil;

    }

    /**
     * Keeps no state of its own. Every read and write goes to the host node passed as node through
     * the target's fields, so this object cannot be adopted and can be shared.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.class)
    @DenyReplace
    private static final class Inlined extends GetInteropBehaviorValueNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<GetValueData> getValue_cache;
        /**
         * Bound to bit 3 of this target's state field, so its state lives on the host node.
         */
        private final PRaiseNode getValueComputedWrongArity_raiseNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(GetInteropBehaviorValueNode.class);
            // Slot 0 is the target's 4-bit state and slot 1 its reference field for the cache.
            // Their order has to match the RequiredFields of inline().
            this.state_0_ = target.getState(0, 4);
            this.getValue_cache = target.getReference(1, GetValueData.class);
            // Carves bit 3 out of the host's state, mirroring the bit the cached node gives its
            // own raise node.
            this.getValueComputedWrongArity_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(3, 1)));
        }

        @Override
        public Object execute(Node node, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject receiver, Object[] arguments) throws UnsupportedMessageException {
            InlineSupport.StateField state_0__ = state_0_;
            // State is read from the host node, not from this object.
            int state_0 = state_0__.get(node);
            if ((state_0 & 0b111) != 0 /* is-active getValueConstantBoolean || getValue || getValueComputedWrongArity */) {
                if ((state_0 & 0b1) != 0 /* is-active getValueConstantBoolean */) {
                    if (behavior.isConstant(method)) {
                        return getValueConstantBoolean(node, behavior, method, receiver, arguments);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active getValue */) {
                    {
                        // Reads the cache from the host node's reference field.
                        GetValueData getValue_getValueData_ = this.getValue_cache.get(node);
                        if (getValue_getValueData_ != null) {
                            if (!behavior.isConstant(method) && method.checkArity(arguments)) {
                                return getValue(getValue_getValueData_, behavior, method, receiver, arguments, INLINED_GET_VALUE_INVOKE_NODE_, INLINED_GET_VALUE_CONVERT_ARGS_, INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_, getValue_getValueData_.gil);
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active getValueComputedWrongArity */) {
                    if (!behavior.isConstant(method) && !method.checkArity(arguments)) {
                        // Checks that node is the host this state field was created for before the
                        // raise node uses it.
                        assert InlineSupport.validate(node, state_0_);
                        return getValueComputedWrongArity(node, behavior, method, receiver, arguments, getValueComputedWrongArity_raiseNode_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, behavior, method, receiver, arguments);
        }

        private Object executeAndSpecialize(Node node, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject receiver, Object[] arguments) throws UnsupportedMessageException {
            InlineSupport.StateField state_0__ = state_0_;
            int state_0 = state_0__.get(node);
            if (behavior.isConstant(method)) {
                state_0 = state_0 | 0b1 /* add-active getValueConstantBoolean */;
                state_0__.set(node, state_0);
                return getValueConstantBoolean(node, behavior, method, receiver, arguments);
            } else if (!behavior.isConstant(method) && method.checkArity(arguments)) {
                // Inserted under the host node, because this unadoptable object cannot be a
                // parent.
                GetValueData getValue_getValueData__ = ((GetValueData) node.insert((new GetValueData())));
                GilNode gil__ = (getValue_getValueData__.insert((GilNode.create())));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                getValue_getValueData__.gil = gil__;
                VarHandle.storeStoreFence();
                // Stored on the host after the fence, and before the state bit is set on the host.
                getValue_cache.set(node, getValue_getValueData__);
                state_0 = state_0 | 0b10 /* add-active getValue */;
                state_0__.set(node, state_0);
                return getValue(getValue_getValueData__, behavior, method, receiver, arguments, INLINED_GET_VALUE_INVOKE_NODE_, INLINED_GET_VALUE_CONVERT_ARGS_, INLINED_GET_VALUE_UNSUPPORTED_MESSAGE_PROFILE_, gil__);
            } else if (!behavior.isConstant(method) && !method.checkArity(arguments)) {
                state_0 = state_0 | 0b100 /* add-active getValueComputedWrongArity */;
                state_0__.set(node, state_0);
                assert InlineSupport.validate(node, state_0_);
                return getValueComputedWrongArity(node, behavior, method, receiver, arguments, getValueComputedWrongArity_raiseNode_);
            } else {
                // Goes through the boundary helper, since this method can be reached from compiled
                // code.
                throw newUnsupportedSpecializationException5(this, node, behavior, method, receiver, arguments);
            }
        }

    }

    /**
     * Has no cache or state bits. Every call tests the guards in the same order as the cached node
     * and hands uncached helpers to each case.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.class)
    @DenyReplace
    private static final class Uncached extends GetInteropBehaviorValueNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(Node node, InteropBehavior behavior, InteropBehaviorMethod method, PythonAbstractObject receiver, Object[] arguments) throws UnsupportedMessageException {
            if (behavior.isConstant(method)) {
                return getValueConstantBoolean(node, behavior, method, receiver, arguments);
            }
            if (!behavior.isConstant(method) && method.checkArity(arguments)) {
                // node stands in for the GetValueData cache, and each helper is the uncached
                // variant, so no per-node data is kept between calls.
                return getValue(node, behavior, method, receiver, arguments, CallDispatchersFactory.FunctionCachedInvokeNodeGen.getUncached(), ConvertJavaStringArgumentsNodeGen.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), GilNode.getUncached());
            }
            if (!behavior.isConstant(method) && !method.checkArity(arguments)) {
                // Uses the shared uncached raise node in place of one tied to a state bit.
                return getValueComputedWrongArity(node, behavior, method, receiver, arguments, PRaiseNode.getUncached());
            }
            throw newUnsupportedSpecializationException5(this, node, behavior, method, receiver, arguments);
        }

    }

    /**
     * Returns the argument array either through converted, when containsJavaString is true, or
     * through notConverted. Bit 0b1 marks converted and bit 0b10 marks notConverted, so a node
     * that has seen both kinds of array has state 0b11.
     */
    @GeneratedBy(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class)
    static final class ConvertJavaStringArgumentsNodeGen extends GetInteropBehaviorValueNode.ConvertJavaStringArguments {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Only the two case bits are used, matching the 2-bit size that inline() requires.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private ConvertJavaStringArgumentsNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object[] execute(Node node, Object[] values) {
            int state_0 = state_0_;
            // A zero state means no case has been seen yet, so control goes straight to
            // specialization.
            if (state_0 != 0 /* is-active converted || notConverted */) {
                if ((state_0 & 0b1) != 0 /* is-active converted(Object[]) */) {
                    // containsJavaString runs again on every call, because the same node can meet
                    // arrays with and without Java strings.
                    if (containsJavaString(values)) {
                        return converted(this, values);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active notConverted(Object[]) */) {
                    if (!containsJavaString(values)) {
                        return notConverted(this, values);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, values);
        }

        /**
         * The two guards are exact opposites, so one of the first two branches always runs and the
         * final else cannot be reached for a given array.
         */
        private Object[] executeAndSpecialize(Node node, Object[] values) {
            int state_0 = state_0_;
            if (containsJavaString(values)) {
                state_0 = state_0 | 0b1 /* add-active converted(Object[]) */;
                state_0_ = state_0;
                return converted(this, values);
            } else if (!containsJavaString(values)) {
                state_0 = state_0 | 0b10 /* add-active notConverted(Object[]) */;
                state_0_ = state_0;
                return notConverted(this, values);
            } else {
                // Built directly, since this path already runs in the interpreter.
                throw new UnsupportedSpecializationException(this, null, node, values);
            }
        }

        /**
         * Keeps exception construction out of compiled code for the Inlined and Uncached variants.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object values) {
            return new UnsupportedSpecializationException(thisNode_, null, node, values);
        }

        /**
         * Creates a new uninitialized {@link ConvertJavaStringArgumentsNodeGen node}.
         *
         * @return a new uninitialized {@link ConvertJavaStringArgumentsNodeGen}.
         */
        @NeverDefault
        public static ConvertJavaStringArguments create() {
            // Starts unspecialized, with state 0.
            return new ConvertJavaStringArgumentsNodeGen();
        }

        /**
         * Returns the uncached variant of {@link ConvertJavaStringArgumentsNodeGen} that does not
         * perform any actual specialization and always delegates. It may throw
         * {@link UnsupportedSpecializationException unsupported specialization exceptions} for any
         * specialization arguments.
         *
         * @return the uncached variant of {@link ConvertJavaStringArgumentsNodeGen}.
         * @see #create()
         */
        @NeverDefault
        public static ConvertJavaStringArguments getUncached() {
            // The same shared instance is returned every time.
            return UNCACHED;
        }

        /**
         * Creates a new inlined variant of {@link ConvertJavaStringArgumentsNodeGen} that keeps
         * its state in a field of the given inline target.
         *
         * @see #create()
         */
        @NeverDefault
        public static ConvertJavaStringArguments inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            // The target supplies the 2-bit state. In the outer node these are bits 6-7 of
            // GetValueData's state.
            return new Inlined(target);
        }

        @GeneratedBy(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class)
        @DenyReplace
        private static final class Inlined extends GetInteropBehaviorValueNode.ConvertJavaStringArguments implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class);
                // Takes 2 bits from slot 0 of the target, the only field this variant needs.
                this.state_0_ = target.getState(0, 2);
            }

            @Override
            public Object[] execute(Node node, Object[] values) {
                InlineSupport.StateField state_0__ = state_0_;
                // State is read from the host node passed in.
                int state_0 = state_0__.get(node);
                if (state_0 != 0 /* is-active converted || notConverted */) {
                    if ((state_0 & 0b1) != 0 /* is-active converted(Object[]) */) {
                        if (containsJavaString(values)) {
                            return converted(node, values);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active notConverted(Object[]) */) {
                        if (!containsJavaString(values)) {
                            return notConverted(node, values);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, values);
            }

            /**
             * Same choice as the cached slow path, but the bits are written to the host's state
             * field.
             */
            private Object[] executeAndSpecialize(Node node, Object[] values) {
                InlineSupport.StateField state_0__ = state_0_;
                int state_0 = state_0__.get(node);
                if (containsJavaString(values)) {
                    state_0 = state_0 | 0b1 /* add-active converted(Object[]) */;
                    state_0__.set(node, state_0);
                    return converted(node, values);
                } else if (!containsJavaString(values)) {
                    state_0 = state_0 | 0b10 /* add-active notConverted(Object[]) */;
                    state_0__.set(node, state_0);
                    return notConverted(node, values);
                } else {
                    throw newUnsupportedSpecializationException2(this, node, values);
                }
            }

        }

        /**
         * Stateless and shared. It calls whichever case the containsJavaString check picks on each
         * call.
         */
        @GeneratedBy(GetInteropBehaviorValueNode.ConvertJavaStringArguments.class)
        @DenyReplace
        private static final class Uncached extends GetInteropBehaviorValueNode.ConvertJavaStringArguments implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] execute(Node node, Object[] values) {
                if (containsJavaString(values)) {
                    return converted(node, values);
                }
                if (!containsJavaString(values)) {
                    return notConverted(node, values);
                }
                throw newUnsupportedSpecializationException2(this, node, values);
            }

        }

    }

}
