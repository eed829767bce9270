/*
 * Routes a Python call to one of six paths, chosen by the runtime class of the callable: bound
 * descriptors, Python functions, builtin functions, foreign methods, builtin methods, and a
 * generic path that looks up the callable's type slots. executeInternal tests one bit of `state`
 * per path together with that path's cache node, and on a miss leaves compiled code so
 * executeAndSpecialize can build the cache, publish it, set the bit and make the call. Each
 * per-path data node owns the fields that static shared helper nodes read and write through field
 * handles, so those helpers hold nothing per call site. An Uncached variant walks the same paths
 * with uncached helpers, and LazyNodeGen creates a CallNode on first use inside a host node.
 */
package com.oracle.graal.python.nodes.call;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.method.PBuiltinMethod;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Bits are only ever added to `state`, never cleared, so once a call site has seen a kind of
 * callable it keeps that path for the rest of its life.
 */
@GeneratedBy(CallNode.class)
public final class CallNodeGen extends CallNode {

    /**
     * Field handle for the state int inside FunctionCallData; the inlined function-call helper
     * below keeps its own bits in that int.
     */
    private static final InlineSupport.StateField FUNCTION_CALL_STATE_UPDATER = InlineSupport.StateField.create(FunctionCallData.lookup(), "functionCall_state_0_");
    /**
     * One helper instance serves every call site because it holds no data itself: bits 0 to 2 of
     * functionCall_state_0_ and the three Node fields of whatever FunctionCallData is passed as
     * the inlining target are its storage.
     */
    private static final CallDispatchers.FunctionCachedCallNode INLINED_FUNCTION_CALL_NODE = CallDispatchersFactory.FunctionCachedCallNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionCachedCallNode.class, CallNodeGen.FUNCTION_CALL_STATE_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(FunctionCallData.lookup(),
                    "functionCall_callNode__field1_",
                    Node.class),
                    InlineSupport.ReferenceField.create(FunctionCallData.lookup(), "functionCall_callNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(FunctionCallData.lookup(), "functionCall_callNode__field3_",
                                    Node.class)));
    /**
     * Field handle for the state int inside BuiltinFunctionCallData.
     */
    private static final InlineSupport.StateField BUILTIN_FUNCTION_CALL_STATE_UPDATER = InlineSupport.StateField.create(BuiltinFunctionCallData.lookup(), "builtinFunctionCall_state_0_");
    /**
     * Same scheme as the function-call helper: bits 0 to 2 of the state int plus three Node fields
     * of BuiltinFunctionCallData.
     */
    private static final CallDispatchers.BuiltinFunctionCachedCallNode INLINED_BUILTIN_FUNCTION_CALL_NODE = CallDispatchersFactory.BuiltinFunctionCachedCallNodeGen.inline(InlineSupport.InlineTarget.create(
                    CallDispatchers.BuiltinFunctionCachedCallNode.class, CallNodeGen.BUILTIN_FUNCTION_CALL_STATE_UPDATER.subUpdater(0, 3),
                    InlineSupport.ReferenceField.create(BuiltinFunctionCallData.lookup(), "builtinFunctionCall_callNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(BuiltinFunctionCallData.lookup(), "builtinFunctionCall_callNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(BuiltinFunctionCallData.lookup(), "builtinFunctionCall_callNode__field3_",
                                    Node.class)));
    /**
     * The foreign-method state int carries only the two branch-profile bits; its other caches are
     * plain child fields of ForeignMethodData.
     */
    private static final InlineSupport.StateField FOREIGN_METHOD_STATE_UPDATER = InlineSupport.StateField.create(ForeignMethodData.lookup(), "foreignMethod_state_0_");
    /**
     * Branch profile for the keyword error path, stored in bit 0 of foreignMethod_state_0_.
     */
    private static final InlinedBranchProfile INLINED_FOREIGN_METHOD_KEYWORDS_ERROR = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CallNodeGen.FOREIGN_METHOD_STATE_UPDATER.subUpdater(0, 1)));
    /**
     * Branch profile for the type error path, stored in bit 1, next to the keyword profile without
     * overlapping it.
     */
    private static final InlinedBranchProfile INLINED_FOREIGN_METHOD_TYPE_ERROR = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CallNodeGen.FOREIGN_METHOD_STATE_UPDATER.subUpdater(1, 1)));
    /**
     * Field handle for the state int inside BuiltinMethodCallData.
     */
    private static final InlineSupport.StateField BUILTIN_METHOD_CALL_STATE_UPDATER = InlineSupport.StateField.create(BuiltinMethodCallData.lookup(), "builtinMethodCall_state_0_");
    /**
     * Uses bits 0 to 2 of builtinMethodCall_state_0_ and the three Node fields of
     * BuiltinMethodCallData.
     */
    private static final CallDispatchers.BuiltinMethodCachedCallNode INLINED_BUILTIN_METHOD_CALL_NODE = CallDispatchersFactory.BuiltinMethodCachedCallNodeGen.inline(InlineSupport.InlineTarget.create(
                    CallDispatchers.BuiltinMethodCachedCallNode.class, CallNodeGen.BUILTIN_METHOD_CALL_STATE_UPDATER.subUpdater(0, 3),
                    InlineSupport.ReferenceField.create(BuiltinMethodCallData.lookup(), "builtinMethodCall_callNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(BuiltinMethodCallData.lookup(), "builtinMethodCall_callNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(BuiltinMethodCallData.lookup(), "builtinMethodCall_callNode__field3_", Node.class)));
    /**
     * The fallback's helpers share one int: raise uses bit 0, class lookup bits 1 to 12, slot
     * lookup bits 13 to 20 and the slot call bits 21 to 30, which is 31 bits and fits in the
     * 32-bit field.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    /**
     * Takes one bit (bit 0) of the fallback state, so the class-lookup range starts at bit 1.
     */
    private static final PRaiseNode INLINED_FALLBACK_RAISE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CallNodeGen.FALLBACK_STATE_UPDATER.subUpdater(0, 1)));
    /**
     * Twelve bits starting at bit 1, plus a Node field and a GetRegisteredClassNode field of
     * FallbackData.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, CallNodeGen.FALLBACK_STATE_UPDATER.subUpdater(1, 12),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field2_",
                                    GetRegisteredClassNode.class)));
    /**
     * Eight bits starting at bit 13, plus one Object field for its cached value.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, CallNodeGen.FALLBACK_STATE_UPDATER.subUpdater(13, 8),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getSlots__field1_",
                                                    Object.class)));
    /**
     * Ten bits starting at bit 21, the last range in the int, plus five reference fields, one of
     * which holds a nested CallNode.
     */
    private static final TpSlotVarargs.CallSlotTpCallNode INLINED_FALLBACK_CALL_SLOT = TpSlotVarargsFactory.CallSlotTpCallNodeGen.inline(
                    InlineSupport.InlineTarget.create(TpSlotVarargs.CallSlotTpCallNode.class, CallNodeGen.FALLBACK_STATE_UPDATER.subUpdater(21, 10),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callSlot__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callSlot__field2_",
                                                    Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callSlot__field3_", Node.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callSlot__field4_", CallNode.class),
                                    InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callSlot__field5_", Node.class)));

    /**
     * Fallback-free counterpart for callers without an adopted node: every call re-tests the
     * callable's class and uses uncached helpers, so it never changes state.
     */
    @GeneratedBy(CallNode.class)
    @DenyReplace
    private static final class Uncached extends CallNode implements UnadoptableNode {

        @Override
        protected Object executeInternal(Frame frame, Object callable, Object[] arguments, PKeyword[] keywords) {
            // Any compiled code that reaches this node is invalidated so the lookup chain below
            // runs only in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The instanceof tests follow the same order as the cached paths, so a callable that
            // matched more than one type would pick the same path here as in executeInternal.
            if (callable instanceof BoundDescriptor) {
                BoundDescriptor boundDescriptor = (BoundDescriptor) callable;
                // The nested call for a bound descriptor also goes through the uncached CallNode,
                // so no node is created here.
                return CallNode.boundDescriptor((VirtualFrame) frame, boundDescriptor, arguments, keywords, CallNode.getUncached());
            } else if (callable instanceof PFunction) {
                PFunction function = (PFunction) callable;
                return CallNode.functionCall((VirtualFrame) frame, function, arguments, keywords, this, CallDispatchersFactory.FunctionCachedCallNodeGen.getUncached());
            } else if (callable instanceof PBuiltinFunction) {
                PBuiltinFunction builtinFunction = (PBuiltinFunction) callable;
                return CallNode.builtinFunctionCall((VirtualFrame) frame, builtinFunction, arguments, keywords, this, CallDispatchersFactory.BuiltinFunctionCachedCallNodeGen.getUncached());
            } else if (callable instanceof ForeignMethod) {
                ForeignMethod foreignMethod = (ForeignMethod) callable;
                // Both branch profiles and the interop library are uncached instances; this node
                // is passed as the inlining target though it has no state fields for them.
                return CallNode.doForeignMethod(foreignMethod, arguments, keywords, this, PForeignToPTypeNode.getUncached(),
                                InlinedBranchProfile.getUncached(),
                                InlinedBranchProfile.getUncached(), GilNode.Interop.getUncached(),
                                (InteropLibrary) INTEROP_LIBRARY.getUncached());
            } else if (callable instanceof PBuiltinMethod) {
                PBuiltinMethod builtinMethod = (PBuiltinMethod) callable;
                return CallNode.builtinMethodCall((VirtualFrame) frame, builtinMethod, arguments, keywords, this, CallDispatchersFactory.BuiltinMethodCachedCallNodeGen.getUncached());
            } else {
                // Any callable not matched above, for example an instance of a user class, is
                // resolved through its type's call slot.
                return doGeneric((VirtualFrame) frame, callable, arguments, keywords, this, PRaiseNode.getUncached(), GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(),
                                TpSlotVarargsFactory.CallSlotTpCallNodeGen.getUncached());
            }
        }
    }

    /**
     * Holds the storage of the inlined function-call helper; the instance itself is passed as that
     * helper's inlining target.
     */
    @GeneratedBy(CallNode.class)
    @DenyReplace
    private static final class FunctionCallData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child @InlineSupport.UnsafeAccessedField private Node functionCall_callNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node functionCall_callNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node functionCall_callNode__field3_;
        /**
         * CompilationFinal lets compiled code treat the helper's bits as constants; a change to
         * them must invalidate that code.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int functionCall_state_0_;

        FunctionCallData() {
        }

        /**
         * Gives InlineSupport access to this class's private fields, which the static field
         * handles above need.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Storage for the inlined builtin-function helper, laid out like FunctionCallData.
     */
    @GeneratedBy(CallNode.class)
    @DenyReplace
    private static final class BuiltinFunctionCallData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinFunctionCall_callNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinFunctionCall_callNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinFunctionCall_callNode__field3_;
        /**
         * Read by the helper through BUILTIN_FUNCTION_CALL_STATE_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinFunctionCall_state_0_;

        BuiltinFunctionCallData() {
        }

        /**
         * Private lookup for the reference and state field handles above.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Unlike the other data nodes, three of its caches are ordinary child fields filled in
     * executeAndSpecialize; only the two branch profiles live in the state int.
     */
    @GeneratedBy(CallNode.class)
    @DenyReplace
    private static final class ForeignMethodData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child PForeignToPTypeNode fromForeign;
        @Node.Child GilNode.Interop gil;
        @Node.Child InteropLibrary interop;
        /**
         * Bits 0 and 1 belong to the two foreign-method branch profiles.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foreignMethod_state_0_;

        ForeignMethodData() {
        }

        /**
         * Needed by FOREIGN_METHOD_STATE_UPDATER.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Storage for the inlined builtin-method helper, laid out like FunctionCallData.
     */
    @GeneratedBy(CallNode.class)
    @DenyReplace
    private static final class BuiltinMethodCallData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinMethodCall_callNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinMethodCall_callNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node builtinMethodCall_callNode__field3_;
        /**
         * Read by the helper through BUILTIN_METHOD_CALL_STATE_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int builtinMethodCall_state_0_;

        BuiltinMethodCallData() {
        }

        /**
         * Private lookup for the field handles above.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Storage for the four fallback helpers; each field below is bound to one of them by the
     * handles created in the static initializers.
     */
    @GeneratedBy(CallNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        /**
         * An Object field rather than a child, and CompilationFinal, so compiled code folds
         * whatever value the slot lookup caches here.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field3_;
        /**
         * Typed as CallNode, so the slot call holds a nested call dispatcher of its own.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callSlot__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlot__field5_;
        /**
         * Bit ranges are split among the four helpers as described at FALLBACK_STATE_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;

        FallbackData() {
        }

        /**
         * Private lookup for the fallback field handles.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Shared by every caller of getUncached; it is unadoptable, so it is never inserted into a
     * tree.
     */
    private static final Uncached UNCACHED = new Uncached();
    /**
     * Resolved once; executeAndSpecialize asks it for a dispatched library per foreign-method
     * cache.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Bit 0b1 marks the bound-descriptor path, 0b10 functions, 0b100 builtin functions, 0b1000
     * foreign methods, 0b10000 builtin methods and 0b100000 the generic path; 0 means the node has
     * not run yet.
     */
    @CompilerDirectives.CompilationFinal private int state;
    /**
     * Each cache field below is written once, before its bit is set in state.
     */
    @Node.Child private CallNode boundDescriptorSubNode;
    @Node.Child private FunctionCallData functionCallCache;
    @Node.Child private BuiltinFunctionCallData builtinFunctionCallCache;
    @Node.Child private ForeignMethodData foreignMethodCache;
    @Node.Child private BuiltinMethodCallData builtinMethodCallCache;
    @Node.Child private FallbackData fallbackCache;

    /**
     * Private so instances come only from create().
     */
    private CallNodeGen() {
    }

    /**
     * True only when the callable is not of a type whose own path is still inactive. With state
     * 0b100010 and a PBuiltinFunction, bit 0b100 is clear, so this returns false and the call
     * respecializes to add the builtin-function path instead of staying on the generic one.
     */
    private boolean fallbackGuard(int state, Object callable, Object[] arguments, PKeyword[] keywords) {
        if ((state & 0b1) == 0 /* is-not-active boundDescriptor */ && (callable instanceof BoundDescriptor)) {
            return false;
        }
        if ((state & 0b10) == 0 /* is-not-active functionCall */ && (callable instanceof PFunction)) {
            return false;
        }
        if ((state & 0b100) == 0 /* is-not-active builtinFunctionCall */ && (callable instanceof PBuiltinFunction)) {
            return false;
        }
        if ((state & 0b1000) == 0 /* is-not-active doForeignMethod */ && (callable instanceof ForeignMethod)) {
            return false;
        }
        if ((state & 0b10000) == 0 /* is-not-active builtinMethodCall */ && (callable instanceof PBuiltinMethod)) {
            return false;
        }
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    protected Object executeInternal(Frame frame, Object callable, Object[] arguments, PKeyword[] keywords) {
        // Read once into a local so all tests below see the same value even if another thread
        // specializes meanwhile.
        int state = this.state;
        // A zero state skips every test and goes straight to specialization.
        if (state != 0 /* is-active */) {
            if ((state & 0b1) != 0 /* is-active boundDescriptor */ && callable instanceof BoundDescriptor) {
                BoundDescriptor boundDescriptor = (BoundDescriptor) callable;
                CallNode subNode = this.boundDescriptorSubNode;
                // A null field lets the call fall through to the later tests and, failing those,
                // to respecialization.
                if (subNode != null) {
                    return CallNode.boundDescriptor((VirtualFrame) frame, boundDescriptor, arguments, keywords, subNode);
                }
            }
            if ((state & 0b10) != 0 /* is-active functionCall */ && callable instanceof PFunction) {
                PFunction function = (PFunction) callable;
                FunctionCallData functionCallData = this.functionCallCache;
                if (functionCallData != null) {
                    // The data node is the inlining target: the static helper finds its bits and
                    // children in this object.
                    Node functionInliningTarget = functionCallData;
                    return CallNode.functionCall((VirtualFrame) frame, function, arguments, keywords, functionInliningTarget, INLINED_FUNCTION_CALL_NODE);
                }
            }
            if ((state & 0b100) != 0 /* is-active builtinFunctionCall */ && callable instanceof PBuiltinFunction) {
                PBuiltinFunction builtinFunction = (PBuiltinFunction) callable;
                BuiltinFunctionCallData builtinFunctionCallData = this.builtinFunctionCallCache;
                if (builtinFunctionCallData != null) {
                    Node builtinFunctionInliningTarget = builtinFunctionCallData;
                    return CallNode.builtinFunctionCall((VirtualFrame) frame, builtinFunction, arguments, keywords, builtinFunctionInliningTarget, INLINED_BUILTIN_FUNCTION_CALL_NODE);
                }
            }
            if ((state & 0b1000) != 0 /* is-active doForeignMethod */ && callable instanceof ForeignMethod) {
                ForeignMethod foreignMethod = (ForeignMethod) callable;
                ForeignMethodData foreignMethodData = this.foreignMethodCache;
                if (foreignMethodData != null) {
                    Node foreignInliningTarget = foreignMethodData;
                    // The three child nodes come from the data node while the branch profiles are
                    // the static inlined ones, which keep their bits in that same node.
                    return CallNode.doForeignMethod(foreignMethod, arguments, keywords, foreignInliningTarget, foreignMethodData.fromForeign,
                                    INLINED_FOREIGN_METHOD_KEYWORDS_ERROR,
                                    INLINED_FOREIGN_METHOD_TYPE_ERROR, foreignMethodData.gil, foreignMethodData.interop);
                }
            }
            if ((state & 0b10000) != 0 /* is-active builtinMethodCall */ && callable instanceof PBuiltinMethod) {
                PBuiltinMethod builtinMethod = (PBuiltinMethod) callable;
                BuiltinMethodCallData builtinMethodCallData = this.builtinMethodCallCache;
                if (builtinMethodCallData != null) {
                    Node builtinMethodInliningTarget = builtinMethodCallData;
                    return CallNode.builtinMethodCall((VirtualFrame) frame, builtinMethod, arguments, keywords, builtinMethodInliningTarget, INLINED_BUILTIN_METHOD_CALL_NODE);
                }
            }
            // The generic path is tried last and only when fallbackGuard shows that no inactive
            // typed path would claim the callable.
            if ((state & 0b100000) != 0 /* is-active doGeneric */) {
                FallbackData fallbackData = this.fallbackCache;
                if (fallbackData != null) {
                    Node fallbackInliningTarget = fallbackData;
                    if (fallbackGuard(state, callable, arguments, keywords)) {
                        return doGeneric((VirtualFrame) frame, callable, arguments, keywords, fallbackInliningTarget, INLINED_FALLBACK_RAISE, INLINED_FALLBACK_GET_CLASS_NODE,
                                        INLINED_FALLBACK_GET_SLOTS, INLINED_FALLBACK_CALL_SLOT);
                    }
                }
            }
        }
        // Reaching here means no active path fits; compiled code is invalidated and the new path
        // is built in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, callable, arguments, keywords);
    }

    /**
     * Tests the types in the same order as executeInternal; the first match builds that path's
     * cache, publishes it, sets its bit and performs the call, and anything matching no type falls
     * into the generic block at the end.
     */
    private Object executeAndSpecialize(Frame frame, Object callable, Object[] arguments, PKeyword[] keywords) {
        int state = this.state;
        if (callable instanceof BoundDescriptor) {
            BoundDescriptor boundDescriptor = (BoundDescriptor) callable;
            // insert adopts the new CallNode as a child of this node, so it belongs to this call
            // site's tree.
            CallNode subNode = (CallNode) insert(CallNode.create());
            Objects.requireNonNull(subNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the fully built child visible to other threads before the field that points to
            // it and before the state bit that lets the fast path read it.
            VarHandle.storeStoreFence();
            this.boundDescriptorSubNode = subNode;
            state |= 0b1 /* add-active boundDescriptor */;
            // The state bit is written after the field, so a reader that sees the bit also sees a
            // non-null field.
            this.state = state;
            return CallNode.boundDescriptor((VirtualFrame) frame, boundDescriptor, arguments, keywords, subNode);
        }
        Node functionInliningTarget = null;
        if (callable instanceof PFunction) {
            PFunction function = (PFunction) callable;
            // A fresh data node with a zero state int; the helper fills its fields on its first
            // use.
            FunctionCallData functionCallData = (FunctionCallData) insert(new FunctionCallData());
            functionInliningTarget = functionCallData;
            VarHandle.storeStoreFence();
            this.functionCallCache = functionCallData;
            state |= 0b10 /* add-active functionCall */;
            this.state = state;
            // The first call goes through the same helper and data node as later fast-path calls.
            return CallNode.functionCall((VirtualFrame) frame, function, arguments, keywords, functionInliningTarget, INLINED_FUNCTION_CALL_NODE);
        }
        Node builtinFunctionInliningTarget = null;
        if (callable instanceof PBuiltinFunction) {
            PBuiltinFunction builtinFunction = (PBuiltinFunction) callable;
            // Built and published like the function-call cache.
            BuiltinFunctionCallData builtinFunctionCallData = (BuiltinFunctionCallData) insert(new BuiltinFunctionCallData());
            builtinFunctionInliningTarget = builtinFunctionCallData;
            VarHandle.storeStoreFence();
            this.builtinFunctionCallCache = builtinFunctionCallData;
            state |= 0b100 /* add-active builtinFunctionCall */;
            this.state = state;
            return CallNode.builtinFunctionCall((VirtualFrame) frame, builtinFunction, arguments, keywords, builtinFunctionInliningTarget, INLINED_BUILTIN_FUNCTION_CALL_NODE);
        }
        Node foreignInliningTarget = null;
        if (callable instanceof ForeignMethod) {
            ForeignMethod foreignMethod = (ForeignMethod) callable;
            // Children below are inserted into the data node rather than into this node, making it
            // their parent.
            ForeignMethodData foreignMethodData = (ForeignMethodData) insert(new ForeignMethodData());
            foreignInliningTarget = foreignMethodData;
            PForeignToPTypeNode fromForeign = (PForeignToPTypeNode) foreignMethodData.insert((PForeignToPTypeNode.create()));
            Objects.requireNonNull(fromForeign, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            foreignMethodData.fromForeign = fromForeign;
            GilNode.Interop gil = (GilNode.Interop) foreignMethodData.insert((GilNode.Interop.create()));
            Objects.requireNonNull(gil, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            foreignMethodData.gil = gil;
            // A dispatched library whose cache depth is
            // PythonOptions.getCallSiteInlineCacheMaxDepth().
            InteropLibrary interop = (InteropLibrary) foreignMethodData.insert((INTEROP_LIBRARY.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth())));
            Objects.requireNonNull(interop, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            foreignMethodData.interop = interop;
            // One fence covers all three child assignments before the data node becomes reachable
            // through foreignMethodCache.
            VarHandle.storeStoreFence();
            this.foreignMethodCache = foreignMethodData;
            state |= 0b1000 /* add-active doForeignMethod */;
            this.state = state;
            return CallNode.doForeignMethod(foreignMethod, arguments, keywords, foreignInliningTarget, fromForeign,
                            INLINED_FOREIGN_METHOD_KEYWORDS_ERROR,
                            INLINED_FOREIGN_METHOD_TYPE_ERROR, gil, interop);
        }
        Node builtinMethodInliningTarget = null;
        if (callable instanceof PBuiltinMethod) {
            PBuiltinMethod builtinMethod = (PBuiltinMethod) callable;
            // Built and published like the function-call cache.
            BuiltinMethodCallData builtinMethodCallData = (BuiltinMethodCallData) insert(new BuiltinMethodCallData());
            builtinMethodInliningTarget = builtinMethodCallData;
            VarHandle.storeStoreFence();
            this.builtinMethodCallCache = builtinMethodCallData;
            state |= 0b10000 /* add-active builtinMethodCall */;
            this.state = state;
            return CallNode.builtinMethodCall((VirtualFrame) frame, builtinMethod, arguments, keywords, builtinMethodInliningTarget, INLINED_BUILTIN_METHOD_CALL_NODE);
        }
        Node fallbackInliningTarget = null;
        {
            // Runs for any callable the five type tests did not match; the FallbackData starts
            // with every helper bit clear.
            FallbackData fallbackData = (FallbackData) insert(new FallbackData());
            fallbackInliningTarget = fallbackData;
            VarHandle.storeStoreFence();
            this.fallbackCache = fallbackData;
            // Later calls take this path directly as long as fallbackGuard passes.
            state |= 0b100000 /* add-active doGeneric */;
            this.state = state;
            return doGeneric((VirtualFrame) frame, callable, arguments, keywords, fallbackInliningTarget,
                            INLINED_FALLBACK_RAISE, INLINED_FALLBACK_GET_CLASS_NODE,
                            INLINED_FALLBACK_GET_SLOTS, INLINED_FALLBACK_CALL_SLOT);
        }
    }

    /**
     * Creates a node for dispatching calls to Python callables.
     */
    @NeverDefault
    public static CallNode create() {
        // Each call returns a new node with state 0, so its first execution always goes through
        // executeAndSpecialize.
        return new CallNodeGen();
    }

    @NeverDefault
    public static CallNode getUncached() {
        // The shared singleton, not adopted into any tree.
        return UNCACHED;
    }

    /**
     * Supplies CallNode.Lazy helpers that create a CallNode only on first execution.
     */
    @GeneratedBy(CallNode.Lazy.class)
    public static final class LazyNodeGen {

        /**
         * This Uncached is the nested Lazy variant below, not the outer CallNode one.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CallNode.Lazy inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 1), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallNode.class)}) InlineSupport.InlineTarget target) {
            // The returned helper keeps no data itself; everything lives in the host's fields
            // named by the target.
            return new Inlined(target);
        }

        @NeverDefault
        public static CallNode.Lazy getUncached() {
            // Shared Lazy singleton for uncached use.
            return UNCACHED;
        }

        /**
         * Reads and writes a one-bit state and a CallNode reference on whichever host node is
         * passed to execute.
         */
        @GeneratedBy(CallNode.Lazy.class)
        @DenyReplace
        private static final class Inlined extends CallNode.Lazy implements UnadoptableNode {

            private final InlineSupport.StateField state_;
            private final InlineSupport.ReferenceField<CallNode> callNodeField;

            private Inlined(InlineSupport.InlineTarget target) {
                // The target must have been declared for CallNode.Lazy, or the field handles below
                // would refer to the wrong fields.
                assert target.getTargetClass().isAssignableFrom(CallNode.Lazy.class);
                // Index 0 is the one-bit state field and index 1 the CallNode reference, matching
                // the order of the RequiredFields on inline.
                this.state_ = target.getState(0, 1);
                this.callNodeField = target.getReference(1, CallNode.class);
            }

            @Override
            CallNode execute(Node thisNode) {
                // A set bit with a non-null field returns the existing CallNode; otherwise a new
                // one is built.
                int state = state_.get(thisNode);
                if (state != 0 /* is-active */) {
                    CallNode callNode = callNodeField.get(thisNode);
                    if (callNode != null) {
                        return Lazy.doIt(callNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(thisNode);
            }

            private CallNode executeAndSpecialize(Node thisNode) {
                int state = state_.get(thisNode);
                // The new node is inserted into the host node, since this helper cannot be
                // adopted.
                CallNode callNode = (CallNode) thisNode.insert(CallNode.create());
                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the built node before the field and bit that expose it, as in the
                // outer executeAndSpecialize.
                VarHandle.storeStoreFence();
                callNodeField.set(thisNode, callNode);
                // Bit 0 is the only state bit this helper owns.
                state |= 0b1 /* add-active callNodeField */;
                state_.set(thisNode, state);

                return Lazy.doIt(callNode);
            }
        }

        @GeneratedBy(CallNode.Lazy.class)
        @DenyReplace
        private static final class Uncached extends CallNode.Lazy implements UnadoptableNode {

            /**
             * TruffleBoundary keeps this call out of compiled code; it returns the CallNode from
             * CallNode.getUncached() without creating a node.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            CallNode execute(Node thisNode) {
                return Lazy.doIt(CallNode.getUncached());
            }
        }
    }

}
