/*
 * Dispatches a two-argument Python special-method call for the method name given at construction,
 * specializing on the class of the first argument. While only one builtin class has been seen for
 * that argument and the class yields a binary builtin node, executeObject checks the class with
 * isClazz and calls that node directly. Otherwise it moves to a generic path that looks the method
 * up by name with LookupSpecialMethodNode and calls it through CallBinaryMethodNode. The bits of
 * state_0_ pick which cache is live, and executeAndSpecialize fills the caches, sets those bits
 * and performs the first call.
 */
package com.oracle.graal.python.nodes.call.special;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.nodes.function.builtins.PythonBinaryBuiltinNode;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

// @formatter:off
// Checkstyle: stop
@GeneratedBy(LookupAndCallBinaryNode.class)
public final class LookupAndCallBinaryNodeGen extends LookupAndCallBinaryNode {

    /**
     * The low 12 bits of callObjectBuiltin_state_0_ hold the inlined GetClassNode state
     * (subUpdater offset 0, length 12), so the builtin class type is stored from bit 12 upward.
     */
    private static final InlineSupport.StateField CALL_OBJECT_BUILTIN_LOOKUP_AND_CALL_BINARY_NODE_CALL_OBJECT_BUILTIN_STATE_0_UPDATER = InlineSupport.StateField.create(CallObjectBuiltinData.lookup_(), "callObjectBuiltin_state_0_");
    private static final GetClassNode INLINED_CALL_OBJECT_BUILTIN_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, CALL_OBJECT_BUILTIN_LOOKUP_AND_CALL_BINARY_NODE_CALL_OBJECT_BUILTIN_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(CallObjectBuiltinData.lookup_(), "callObjectBuiltin_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallObjectBuiltinData.lookup_(), "callObjectBuiltin_getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final InlineSupport.StateField CALL_OBJECT_LOOKUP_AND_CALL_BINARY_NODE_CALL_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(CallObjectData.lookup_(), "callObject_state_0_");
    /**
     * In callObject_state_0_, bit 0 is the not-found branch profile and bits 1 to 12 belong to the
     * inlined GetClassNode, so the two never overlap.
     */
    private static final InlinedBranchProfile INLINED_CALL_OBJECT_NOT_FOUND_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CALL_OBJECT_LOOKUP_AND_CALL_BINARY_NODE_CALL_OBJECT_STATE_0_UPDATER.subUpdater(0, 1)));
    private static final GetClassNode INLINED_CALL_OBJECT_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, CALL_OBJECT_LOOKUP_AND_CALL_BINARY_NODE_CALL_OBJECT_STATE_0_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(CallObjectData.lookup_(), "callObject_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(CallObjectData.lookup_(), "callObject_getClassNode__field2_", GetRegisteredClassNode.class)));

    /**
     * Bit 0 means the callObjectBuiltin cache may be used and bit 1 means the generic callObject
     * cache is active; zero means nothing is specialized yet.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Read and swapped through CALL_OBJECT_BUILTIN_CACHE_UPDATER with volatile loads and
     * compare-and-set, so concurrent specialization cannot lose an update.
     */
    @Child @InlineSupport.UnsafeAccessedField private CallObjectBuiltinData callObjectBuiltin_cache;

    @Child private CallObjectData callObject_cache;

    /**
     * Private so that instances come only from create.
     */
    private LookupAndCallBinaryNodeGen(TruffleString name) {
        super(name);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object executeObject(VirtualFrame frameValue, Object arg0Value, Object arg1Value) throws SpecialMethodNotFound {
        int state_0 = state_0_;
        if (state_0 != 0) {
            // The builtin path is tried first; if the cached class does not match arg0Value,
            // control falls through to the generic check and, failing that, respecializes.
            if ((state_0 & 0b1) != 0) {
                CallObjectBuiltinData s0_ = callObjectBuiltin_cache;
                if (s0_ != null) {
                    Node inliningTarget__ = (s0_);
                    assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType(((s0_.callObjectBuiltin_state_0_ & 0b111111111000000000000) >>> 12) - 2) != null) /* invariant: the decoded builtin class type is never null for this pattern. */;
                    assert DSLSupport.assertIdempotence(s0_.function_ != null) /* invariant: the cached node should never be null. */;
                    if (isClazz(inliningTarget__, decodePythonBuiltinClassType(((s0_.callObjectBuiltin_state_0_ & 0b111111111000000000000) >>> 12) - 2), arg0Value, INLINED_CALL_OBJECT_BUILTIN_GET_CLASS_NODE_)) {
                        return callObjectBuiltin(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CALL_OBJECT_BUILTIN_GET_CLASS_NODE_, decodePythonBuiltinClassType(((s0_.callObjectBuiltin_state_0_ & 0b111111111000000000000) >>> 12) - 2), s0_.function_);
                    }
                }
            }
            // Once bit 1 is set this branch returns for any arguments, because callObject_cache is
            // published before the bit.
            if ((state_0 & 0b10) != 0) {
                CallObjectData s1_ = callObject_cache;
                if (s1_ != null) {
                    Node inliningTarget__1 = (s1_);
                    return callObject(frameValue, arg0Value, arg1Value, inliningTarget__1, INLINED_CALL_OBJECT_NOT_FOUND_PROFILE_, INLINED_CALL_OBJECT_GET_CLASS_NODE_, s1_.getattr_, s1_.dispatchNode_);
                }
            }
        }
        // Neither cache applied, so compiled code is invalidated before the caches are changed in
        // the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        Node inliningTarget__ = null;
        // The builtin specialization is skipped entirely once the generic one is active, because
        // the generic one replaces it.
        if ((state_0 & 0b10) == 0) {
            // The loop repeats only when the compare-and-set below fails because another thread
            // changed the cache in the meantime.
            while (true) {
                int count0_ = 0;
                CallObjectBuiltinData s0_ = CALL_OBJECT_BUILTIN_CACHE_UPDATER.getVolatile(this);
                CallObjectBuiltinData s0_original = (s0_);
                if (s0_ != null) {
                    inliningTarget__ = (s0_);
                    assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType(((s0_.callObjectBuiltin_state_0_ & 0b111111111000000000000) >>> 12) - 2) != null) /* invariant: the decoded builtin class type is never null for this pattern. */;
                    assert DSLSupport.assertIdempotence(s0_.function_ != null) /* invariant: the cached node should never be null. */;
                    // A cached entry for a different class counts against the limit of one, so a
                    // second builtin class sends execution to the generic path instead of adding
                    // another entry.
                    if (!isClazz(inliningTarget__, decodePythonBuiltinClassType(((s0_.callObjectBuiltin_state_0_ & 0b111111111000000000000) >>> 12) - 2), arg0Value, INLINED_CALL_OBJECT_BUILTIN_GET_CLASS_NODE_)) {
                        count0_++;
                        s0_ = null;
                    }
                }
                if (s0_ == null) {
                    if (count0_ < (1)) {
                        s0_ = (insert(new CallObjectBuiltinData()));
                        // The new data node is used as the inlining target here, so the class
                        // lookup state lands in its own callObjectBuiltin_state_0_.
                        PythonBuiltinClassType clazz__ = (getBuiltinClass(s0_, arg0Value, INLINED_CALL_OBJECT_BUILTIN_GET_CLASS_NODE_));
                        if (clazz__ != null) {
                            PythonBinaryBuiltinNode function__ = (s0_.insert((getBinaryBuiltin(clazz__))));
                            if (function__ != null) {
                                inliningTarget__ = (s0_);
                                if (isClazz(inliningTarget__, clazz__, arg0Value, INLINED_CALL_OBJECT_BUILTIN_GET_CLASS_NODE_)) {
                                    // The ordinal is stored plus 2 so that a zero field decodes to
                                    // -2 and thus null; for example ordinal 5 is stored as 7 << 12
                                    // = 28672 and decodes as (28672 & mask) >>> 12 - 2 = 5. The
                                    // nine mask bits cap the stored value at 511.
                                    s0_.callObjectBuiltin_state_0_ = s0_.callObjectBuiltin_state_0_ | (encodePythonBuiltinClassType(clazz__) + 2) << 12;
                                    s0_.function_ = (s0_.insert((function__)));
                                    // On failure the cache no longer equals the value read at the
                                    // loop start, so the loop reloads it and decides again.
                                    if (!CALL_OBJECT_BUILTIN_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    state_0_ = state_0;
                                } else {
                                    // A null class, a null builtin node or a failed class check
                                    // all leave s0_ null, which falls through to the generic
                                    // specialization.
                                    s0_ = null;
                                }
                            } else {
                                s0_ = null;
                            }
                        } else {
                            s0_ = null;
                        }
                    }
                }
                if (s0_ != null) {
                    // An existing matching cache may be reached with bit 0 already set; the field
                    // is written only if the bit actually changes.
                    int state_0_previous = state_0;
                    state_0 = state_0 | 0b1;
                    if (state_0_previous != state_0) {
                        state_0_ = state_0;
                    }
                    return callObjectBuiltin(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CALL_OBJECT_BUILTIN_GET_CLASS_NODE_, decodePythonBuiltinClassType(((s0_.callObjectBuiltin_state_0_ & 0b111111111000000000000) >>> 12) - 2), s0_.function_);
                }
                break;
            }
        }
        Node inliningTarget__1 = null;
        // Reached when bit 1 is already set or the builtin path could not be used.
        CallObjectData s1_ = (insert(new CallObjectData()));
        inliningTarget__1 = (s1_);
        LookupSpecialMethodNode getattr__ = (s1_.insert((LookupSpecialMethodNode.create(name))));
        // The lookup node must not be null, because a null child would make the fast path's null
        // check treat the cache as absent.
        Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s1_.getattr_ = getattr__;
        CallBinaryMethodNode dispatchNode__ = (s1_.insert((CallBinaryMethodNode.create())));
        Objects.requireNonNull(dispatchNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s1_.dispatchNode_ = dispatchNode__;
        // Orders the child-field writes before the cache is published, so a thread reading
        // callObject_cache in executeObject sees fully set fields.
        VarHandle.storeStoreFence();
        this.callObject_cache = s1_;
        // The builtin cache is dropped and bit 0 cleared, so only the generic path runs from now
        // on.
        this.callObjectBuiltin_cache = null;
        state_0 = state_0 & 0xfffffffe;
        state_0 = state_0 | 0b10;
        state_0_ = state_0;
        // The first call goes straight to callObject with the freshly made nodes rather than going
        // back through executeObject.
        return callObject(frameValue, arg0Value, arg1Value, inliningTarget__1, INLINED_CALL_OBJECT_NOT_FOUND_PROFILE_, INLINED_CALL_OBJECT_GET_CLASS_NODE_, getattr__, dispatchNode__);
    }

    /**
     * Holds the one cached builtin class (encoded in callObjectBuiltin_state_0_) and its binary
     * builtin node; DenyReplace keeps this holder from being replaced in the tree.
     */
    @GeneratedBy(LookupAndCallBinaryNode.class)
    @DenyReplace
    private static final class CallObjectBuiltinData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 to 11 are the inlined GetClassNode state; bits 12 to 20 hold the encoded builtin
         * class type.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callObjectBuiltin_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node callObjectBuiltin_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callObjectBuiltin_getClassNode__field2_;
        @Child PythonBinaryBuiltinNode function_;

        /**
         * Gives the InlineSupport field descriptors access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    @GeneratedBy(LookupAndCallBinaryNode.class)
    @DenyReplace
    private static final class CallObjectData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bit 0 is the not-found branch profile and bits 1 to 12 are the inlined GetClassNode
         * state.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callObject_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node callObject_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callObject_getClassNode__field2_;
        @Child LookupSpecialMethodNode getattr_;
        @Child CallBinaryMethodNode dispatchNode_;

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Marked compilation-final for one dimension so that elements read during compilation are
     * treated as constants.
     */
    @CompilerDirectives.CompilationFinal(dimensions = 1)
    private static final PythonBuiltinClassType[] PYTHON_BUILTIN_CLASS_TYPE_VALUES = (PythonBuiltinClassType[]) DSLSupport.lookupEnumConstants(PythonBuiltinClassType.class);
    static final InlineSupport.ReferenceField<CallObjectBuiltinData> CALL_OBJECT_BUILTIN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callObjectBuiltin_cache", CallObjectBuiltinData.class);

    @NeverDefault
    public static LookupAndCallBinaryNode create(TruffleString name) {
        return new LookupAndCallBinaryNodeGen(name);
    }

    /**
     * A negative input, either -1 from a null type or -2 from an unset field, yields null; any
     * other input indexes the enum constants by ordinal.
     */
    private static PythonBuiltinClassType decodePythonBuiltinClassType(int state) {
        if (state >= 0) {
            return PYTHON_BUILTIN_CLASS_TYPE_VALUES[state];
        } else {
            return null;
        }
    }

    /**
     * A null type encodes as -1, which after the +2 offset is stored as 1 and still decodes to
     * null.
     */
    private static int encodePythonBuiltinClassType(PythonBuiltinClassType e) {
        if (e != null) {
            return e.ordinal();
        } else {
            return -1;
        }
    }

}
// Checkstyle: resume
// @formatter:on
