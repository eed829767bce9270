/*
 * Calls a unary Python special method, named when the node is built, on a receiver. A builtin fast
 * path runs when the receiver's class is one builtin class with a known unary builtin. Otherwise a
 * general path looks the method up on the receiver's class and dispatches it. Bits in state0
 * select the path: 0b1 is the builtin cache and 0b10 the general path, and only
 * executeAndSpecialize sets them. Once the general path is installed the builtin cache is dropped
 * and never tried again. A nested dynamic node does the same work with the name passed on each
 * call, and has a shared uncached form.
 */
package com.oracle.graal.python.nodes.call.special;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(LookupAndCallUnaryNode.class)
public final class LookupAndCallUnaryNodeGen extends LookupAndCallUnaryNode {

    /**
     * Bits 0 to 11 of state1 hold the state of the inlined class lookup used by the builtin path,
     * and its two child nodes live in getClassNodeChild1 and getClassNodeChild2.
     */
    private static final InlineSupport.StateField STATE_1_FIELD = InlineSupport.StateField.create(MethodHandles.lookup(), "state1");
    private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_FIELD.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNodeChild1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNodeChild2", GetRegisteredClassNode.class)));
    /**
     * Inside CallObjectData, bit 0 of callObjectState0 holds the not-found branch profile and bits
     * 1 to 12 hold the state of a second inlined class lookup, so the general path's state travels
     * with its data node.
     */
    private static final InlineSupport.StateField CALL_OBJECT_STATE_0_FIELD = InlineSupport.StateField.create(CallObjectData.lookup(), "callObjectState0");
    private static final InlinedBranchProfile INLINED_CALL_OBJECT_NOT_FOUND_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CALL_OBJECT_STATE_0_FIELD.subUpdater(0, 1)));
    private static final GetClassNode INLINED_CALL_OBJECT_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, CALL_OBJECT_STATE_0_FIELD.subUpdater(1, 12), InlineSupport.ReferenceField.create(CallObjectData.lookup(), "callObjectGetClassNodeChild1", Node.class), InlineSupport.ReferenceField.create(CallObjectData.lookup(), "callObjectGetClassNodeChild2", GetRegisteredClassNode.class)));
    /**
     * The fast paths read callObjectBuiltinCache directly, but specialization reads it with
     * getVolatile and installs it with compareAndSet through this updater, so a concurrent install
     * by another thread is detected rather than overwritten.
     */
    static final InlineSupport.ReferenceField<CallObjectBuiltinData> CALL_OBJECT_BUILTIN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callObjectBuiltinCache", CallObjectBuiltinData.class);

    /**
     * Indexed by ordinal to turn the number stored in CallObjectBuiltinData back into a builtin
     * class; the array elements are compilation-final.
     */
    private static final @CompilerDirectives.CompilationFinal(dimensions = 1) PythonBuiltinClassType[] PYTHON_BUILTIN_CLASS_TYPE_VALUES = DSLSupport.lookupEnumConstants(PythonBuiltinClassType.class);

    /**
     * Active-path bits: 0b1 for the builtin cache, 0b10 for the general path; 0 means nothing is
     * installed yet and every call goes to executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal private int state0;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state1;

    @Child @InlineSupport.UnsafeAccessedField private Node getClassNodeChild1;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNodeChild2;
    @Child @InlineSupport.UnsafeAccessedField private CallObjectBuiltinData callObjectBuiltinCache;
    @Child private CallObjectData callObjectCache;

    private LookupAndCallUnaryNodeGen(TruffleString name) {
        super(name);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object executeObject(VirtualFrame frameValue, Object receiverValue) throws SpecialMethodNotFound {
        // The state is read once into a local so both checks see the same bits. The builtin path
        // is tried first and used only if the receiver's class still matches the cached class.
        // Then the general path is tried, and if neither is active the node specializes.
        int state0 = this.state0;
        if (state0 != 0) {
            if ((state0 & 0b1) != 0 /* is-active callObjectBuiltin(Object, Node, PythonBuiltinClassType, PythonUnaryBuiltinNode) */) {
                CallObjectBuiltinData s0_ = callObjectBuiltinCache;
                if (s0_ != null) {
                    Node inliningTarget = this;
                    // The class is stored as its ordinal plus 2, so 0 means unset; subtracting 2
                    // decodes it, e.g. a stored 7 gives ordinal 5.
                    assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType((s0_.callObjectBuiltinState0_ >>> 0) - 0b10) != null);
                    assert DSLSupport.assertIdempotence(s0_.function != null);
                    if (LookupAndCallUnaryNode.isClazz(inliningTarget, decodePythonBuiltinClassType((s0_.callObjectBuiltinState0_ >>> 0) - 0b10), receiverValue, INLINED_GET_CLASS_NODE)) {
                        return callObjectBuiltin(frameValue, receiverValue, inliningTarget, INLINED_GET_CLASS_NODE, decodePythonBuiltinClassType((s0_.callObjectBuiltinState0_ >>> 0) - 0b10), s0_.function);
                    }
                }
            }
            if ((state0 & 0b10) != 0 /* is-active callObject(Object, Node, InlinedBranchProfile, GetClassNode, LookupSpecialMethodNode, CallUnaryMethodNode) */) {
                CallObjectData s1_ = callObjectCache;
                if (s1_ != null) {
                    // The data node itself is the inlining target, because the inlined profile and
                    // class lookup keep their state in its fields.
                    Node objectLib = s1_;
                    return callObject(frameValue, receiverValue, objectLib, INLINED_CALL_OBJECT_NOT_FOUND_PROFILE, INLINED_CALL_OBJECT_GET_CLASS_NODE, s1_.getattr_, s1_.dispatchNode_);
                }
            }
        }
        // No installed path applies, so this leaves compiled code and invalidates it before the
        // node rewrites its state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, receiverValue);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object receiverValue) {
        // The same selection as executeObject, reached through an override whose signature
        // declares no checked exception.
        int state0 = this.state0;
        if (state0 != 0) {
            if ((state0 & 0b1) != 0 /* is-active callObjectBuiltin(Object, Node, PythonBuiltinClassType, PythonUnaryBuiltinNode) */) {
                CallObjectBuiltinData s0_ = callObjectBuiltinCache;
                if (s0_ != null) {
                    Node inliningTarget = this;
                    assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType((s0_.callObjectBuiltinState0_ >>> 0) - 0b10) != null);
                    assert DSLSupport.assertIdempotence(s0_.function != null);
                    if (LookupAndCallUnaryNode.isClazz(inliningTarget, decodePythonBuiltinClassType((s0_.callObjectBuiltinState0_ >>> 0) - 0b10), receiverValue, INLINED_GET_CLASS_NODE)) {
                        return callObjectBuiltin(frameValue, receiverValue, inliningTarget, INLINED_GET_CLASS_NODE, decodePythonBuiltinClassType((s0_.callObjectBuiltinState0_ >>> 0) - 0b10), s0_.function);
                    }
                }
            }
            if ((state0 & 0b10) != 0 /* is-active callObject(Object, Node, InlinedBranchProfile, GetClassNode, LookupSpecialMethodNode, CallUnaryMethodNode) */) {
                CallObjectData s1_ = callObjectCache;
                if (s1_ != null) {
                    Node objectLib = s1_;
                    return callObject(frameValue, receiverValue, objectLib, INLINED_CALL_OBJECT_NOT_FOUND_PROFILE, INLINED_CALL_OBJECT_GET_CLASS_NODE, s1_.getattr_, s1_.dispatchNode_);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, receiverValue);
    }

    /**
     * Chooses and installs a path for this receiver, then runs it. The builtin cache holds at most
     * one entry; any receiver that fails its guard moves the node to the general path.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object receiverValue) {
        int state0 = this.state0;
        Node inliningTarget = null;
        /* Check every specialization's guards to see if a new specialization applies. */
        if ((state0 & 0b10) == 0) {
            // The loop repeats only when compareAndSet below loses a race, so the cache is re-read
            // and the guards are checked again.
            while (true) {
                int count0_ = 0;
                CallObjectBuiltinData callobjectbuiltin_cache = (CallObjectBuiltinData) LookupAndCallUnaryNodeGen.CALL_OBJECT_BUILTIN_CACHE_UPDATER.getVolatile(this);
                CallObjectBuiltinData callobjectbuiltin_cache_saved_ = callobjectbuiltin_cache;
                if (callobjectbuiltin_cache != null) {
                    inliningTarget = this;
                    assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType((callobjectbuiltin_cache.callObjectBuiltinState0_ >>> 0) - 0b10) != null);
                    assert DSLSupport.assertIdempotence(callobjectbuiltin_cache.function != null);
                    // An existing cache for a different class counts as one used slot. With a
                    // limit of one, no second builtin cache is made, and control falls through to
                    // the general path.
                    if (!(LookupAndCallUnaryNode.isClazz(inliningTarget, decodePythonBuiltinClassType((callobjectbuiltin_cache.callObjectBuiltinState0_ >>> 0) - 0b10), receiverValue, INLINED_GET_CLASS_NODE))) {
                        count0_++;
                        callobjectbuiltin_cache = null;
                    }
                }
                // A builtin cache is only built when none exists and none was rejected above.
                if (callobjectbuiltin_cache == null && count0_ < 1) {
                    // A null result means the receiver's class is not a builtin class, and the
                    // general path is used instead.
                    PythonBuiltinClassType callerClassBuiltin = LookupAndCallUnaryNode.getBuiltinClass(this, receiverValue, INLINED_GET_CLASS_NODE);
                    if (callerClassBuiltin != null) {
                        // A null function means this builtin class has no unary builtin for this
                        // name, which also leads to the general path.
                        PythonUnaryBuiltinNode function = this.<PythonUnaryBuiltinNode> insert(getUnaryBuiltin(callerClassBuiltin));
                        if (function != null) {
                            inliningTarget = this;
                            // The guard is checked again with the chosen class before anything is
                            // cached, so the cache always matches the receiver that created it.
                            if (LookupAndCallUnaryNode.isClazz(inliningTarget, callerClassBuiltin, receiverValue, INLINED_GET_CLASS_NODE)) {
                                callobjectbuiltin_cache = this.insert(new CallObjectBuiltinData());
                                // The stored value is ordinal plus 2; e.g. ordinal 3 is stored as
                                // 5 and read back as 5 minus 2.
                                callobjectbuiltin_cache.callObjectBuiltinState0_ |= (encodePythonBuiltinClassType(callerClassBuiltin) + 0b10) << 0;
                                callobjectbuiltin_cache.function = callobjectbuiltin_cache.insert(function);
                                // Publishes only if the field still holds the value read at the
                                // top of the loop; otherwise another thread changed it and the
                                // loop starts over.
                                if (!(LookupAndCallUnaryNodeGen.CALL_OBJECT_BUILTIN_CACHE_UPDATER.compareAndSet(this, callobjectbuiltin_cache_saved_, callobjectbuiltin_cache))) {
                                    continue;
                                }
                                this.state0 = state0 = state0 | 0b1 /* add-active callObjectBuiltin(Object, Node, PythonBuiltinClassType, PythonUnaryBuiltinNode) */;
                            }
                        }
                    }
                }
                // Reached with a matching existing cache or a newly installed one. The bit is
                // written only if it was not already set, so the field is not rewritten
                // needlessly.
                if ((callobjectbuiltin_cache != null)) {
                    int oldState0_ = state0;
                    state0 = state0 | 0b1 /* add-active callObjectBuiltin(Object, Node, PythonBuiltinClassType, PythonUnaryBuiltinNode) */;
                    if ((oldState0_ != state0)) {
                        this.state0 = state0;
                    }
                    return callObjectBuiltin(frameValue, receiverValue, inliningTarget, INLINED_GET_CLASS_NODE, decodePythonBuiltinClassType((callobjectbuiltin_cache.callObjectBuiltinState0_ >>> 0) - 0b10), callobjectbuiltin_cache.function);
                }
                break;
            }
        }
        // General path: a fresh data node is built with a special-method lookup for this node's
        // name and a unary dispatch node.
        Node objectLib = null;
        CallObjectData s1_;
        s1_ = this.insert(new CallObjectData());
        objectLib = s1_;
        LookupSpecialMethodNode getattr__ = s1_.insert(LookupSpecialMethodNode.create(name));
        Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s1_.getattr_ = getattr__;
        CallUnaryMethodNode dispatchNode__ = s1_.insert(CallUnaryMethodNode.create());
        Objects.requireNonNull(dispatchNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s1_.dispatchNode_ = dispatchNode__;
        // Makes the child fields of s1_ visible before the reference is stored, so a thread that
        // reads callObjectCache never sees it half filled.
        VarHandle.storeStoreFence();
        callObjectCache = s1_;
        // Dropping the builtin cache and clearing bit 0 while setting bit 1 makes the general path
        // the only one. E.g. 0b01 becomes (0b01 & ~1) | 0b10 = 0b10.
        callObjectBuiltinCache = null;
        this.state0 = state0 = state0 & 0xfffffffe /* remove-active callObjectBuiltin(Object, Node, PythonBuiltinClassType, PythonUnaryBuiltinNode) */ | 0b10 /* add-active callObject(Object, Node, InlinedBranchProfile, GetClassNode, LookupSpecialMethodNode, CallUnaryMethodNode) */;
        return callObject(frameValue, receiverValue, objectLib, INLINED_CALL_OBJECT_NOT_FOUND_PROFILE, INLINED_CALL_OBJECT_GET_CLASS_NODE, getattr__, dispatchNode__);
    }

    /**
     * Returns a node with no path installed; the first execution specializes it.
     */
    @NeverDefault
    public static LookupAndCallUnaryNode create(TruffleString name) {
        return new LookupAndCallUnaryNodeGen(name);
    }

    /**
     * A negative index yields null. An unset stored 0 decodes to -2 and so to null.
     */
    private static PythonBuiltinClassType decodePythonBuiltinClassType(int index) {
        if (index >= 0) {
            return PYTHON_BUILTIN_CLASS_TYPE_VALUES[index];
        } else {
            return null;
        }
    }

    /**
     * Null encodes as -1, which is stored as 1 after the plus-2 offset and decodes back to null.
     */
    private static int encodePythonBuiltinClassType(PythonBuiltinClassType value) {
        if (value != null) {
            return value.ordinal();
        } else {
            return -1;
        }
    }

    @GeneratedBy(LookupAndCallUnaryNode.class)
    @DenyReplace
    private static final class CallObjectBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal private int callObjectBuiltinState0_;
        @Child PythonUnaryBuiltinNode function;

        CallObjectBuiltinData() {
        }

    }

    @GeneratedBy(LookupAndCallUnaryNode.class)
    @DenyReplace
    private static final class CallObjectData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callObjectState0;
        @Child @InlineSupport.UnsafeAccessedField private Node callObjectGetClassNodeChild1;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callObjectGetClassNodeChild2;
        @Child LookupSpecialMethodNode getattr_;
        @Child CallUnaryMethodNode dispatchNode_;

        CallObjectData() {
        }

        /**
         * Gives a lookup with access to this class's private fields, so the updaters for
         * callObjectState0 and its child fields can be created.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    @GeneratedBy(LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode.class)
    public static final class LookupAndCallUnaryDynamicNodeGen extends LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode {

        private static final InlineSupport.StateField STATE_0_FIELD = InlineSupport.StateField.create(MethodHandles.lookup(), "state0");
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_FIELD.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNodeChild1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNodeChild2", GetRegisteredClassNode.class)));
        private static final LookupSpecialMethodNode.Dynamic INLINED_GETATTR = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, STATE_0_FIELD.subUpdater(13, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getattrChild1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getattrChild2", LookupAttributeInMRONode.Dynamic.class)));
        private static final InlinedConditionProfile INLINED_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_FIELD.subUpdater(19, 2)));
        private static final LookupAndCallUnaryDynamicNodeGen.Uncached UNCACHED = new LookupAndCallUnaryDynamicNodeGen.Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state0;
        @Child @InlineSupport.UnsafeAccessedField private Node getClassNodeChild1;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNodeChild2;
        @Child @InlineSupport.UnsafeAccessedField private Node getattrChild1;
        @Child @InlineSupport.UnsafeAccessedField private LookupAttributeInMRONode.Dynamic getattrChild2;
        @Child private CallUnaryMethodNode dispatchNode;

        private LookupAndCallUnaryDynamicNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object executeObject(Object object, TruffleString name) {
            // Runs doObject once the dispatch node exists. Before that, the call goes to
            // executeAndSpecialize, which creates it.
            int state0 = this.state0;
            if ((state0 & 0b1) != 0 /* is-active doObject(Object, TruffleString, Node, GetClassNode, Dynamic, CallUnaryMethodNode, InlinedConditionProfile) */) {
                CallUnaryMethodNode dispatchNode__ = this.dispatchNode;
                if (dispatchNode__ != null) {
                    Node node = this;
                    return LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode.doObject(object, name, node, INLINED_GET_CLASS_NODE, INLINED_GETATTR, dispatchNode__, INLINED_PROFILE);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, name);
        }

        /**
         * This node has one path, so specializing just creates the dispatch node, publishes it
         * after a store fence, sets bit 0 and runs doObject.
         */
        private Object executeAndSpecialize(Object object, TruffleString name) {
            int state0 = this.state0;
            Node node = null;
            node = this;
            CallUnaryMethodNode dispatchNode__ = this.insert(CallUnaryMethodNode.create());
            Objects.requireNonNull(dispatchNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.dispatchNode = dispatchNode__;
            this.state0 = state0 = state0 | 0b1 /* add-active doObject(Object, TruffleString, Node, GetClassNode, Dynamic, CallUnaryMethodNode, InlinedConditionProfile) */;
            return LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode.doObject(object, name, node, INLINED_GET_CLASS_NODE, INLINED_GETATTR, dispatchNode__, INLINED_PROFILE);
        }

        @NeverDefault
        public static LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode create() {
            return new LookupAndCallUnaryDynamicNodeGen();
        }

        /**
         * Returns one shared uncached instance rather than a new node per call.
         */
        @NeverDefault
        public static LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode.class)
        @DenyReplace
        private static final class Uncached extends LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object executeObject(Object object, TruffleString name) {
                return LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode.doObject(object, name, this, GetClassNode.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), CallUnaryMethodNode.getUncached(), InlinedConditionProfile.getUncached());
            }

        }

    }

}
