/*
 * Computes a long hash for any value on behalf of PyObjectHashNode, using two implementations: an
 * inlined one that keeps its specialization state in fields of a host node, and a stateless
 * uncached singleton. The inlined execute reads a 7-bit state word in which each bit turns on one
 * case: TruffleString, builtin PString, Boolean, Integer, Long, Double, or the generic fallback.
 * It tries the active cases in that fixed order, and on a miss it calls executeAndSpecialize,
 * which sets the bit of the first matching case, creates that case's cached nodes and computes the
 * hash. The builtin PString and fallback cases keep their cached helpers in the child nodes
 * Hash1Data and FallbackData, whose own state ints are split among inlined helper nodes by the
 * static fields at the end. The uncached variant checks the same cases in the same order on every
 * call.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotHashFunFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the two PyObjectHashNode implementations, their storage nodes and the shared inlined
 * helper instances; callers obtain a node through inline or getUncached.
 */
@GeneratedBy(PyObjectHashNode.class)
public final class PyObjectHashNodeGen {

    /**
     * Storage created once per host node for the builtin PString case; INLINED_HASH1_CAST_ reads
     * its state and children through the Hash1Data instance passed to it as the inlining target.
     */
    @GeneratedBy(PyObjectHashNode.class)
    @DenyReplace
    private static final class Hash1Data extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 to 6 of this int belong to the inlined CastToTruffleStringNode (subUpdater(0, 7)
         * below).
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int hash1_state_0_;
        /**
         * This field and the next two are looked up by name in the INLINED_HASH1_CAST_
         * initializer, so renaming any of them breaks class initialization.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node hash1_cast__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node hash1_cast__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node hash1_cast__field3_;

        Hash1Data() {
        }

        /**
         * Lets the static StateField and ReferenceField factories reach the private fields of this
         * class by name.
         */
        @SuppressWarnings("static-method")
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Storage for the fallback case, created the first time a value matches no type-specific case;
     * its state int and child fields back five inlined helper nodes.
     */
    @GeneratedBy(PyObjectHashNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bit layout: 0 to 11 class lookup, 12 to 19 slot lookup, 20 to 21 not-ready profile, 22
         * to 25 hash slot call, 26 raise node, which is 27 bits in total and fits in an int.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
        /**
         * Cache reference of the inlined slot lookup; it is compilation-final, so compiled code
         * treats its value as a constant.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlotsNode__field1_;
        /**
         * Unlike the other fields, this one is written directly in executeAndSpecialize before
         * FallbackData is published, and it is read directly when genericHash is called.
         */
        @Node.Child IndirectCallData.BoundaryCallData boundaryCallData_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callHashFun__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callHashFun__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callHashFun__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callHashFun__field4_;

        FallbackData() {
        }

        @SuppressWarnings("static-method")
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Keeps no specialization data in its own fields; every state or cache read goes through the
     * inliningTarget argument, whose fields are described by the InlineTarget given to the
     * constructor.
     */
    @GeneratedBy(PyObjectHashNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectHashNode implements UnadoptableNode {

        /**
         * Bit 0b1 TruffleString, 0b10 builtin PString, 0b100 Boolean, 0b1000 Integer, 0b10000
         * Long, 0b100000 Double, 0b1000000 fallback; bits are only ever added.
         */
        private final InlineSupport.StateField state;
        /**
         * A single HashCodeNode is shared by the TruffleString and builtin PString cases, and
         * whichever case specializes first creates it.
         */
        private final InlineSupport.ReferenceField<TruffleString.HashCodeNode> hashCodeNode;
        private final InlineSupport.ReferenceField<Hash1Data> hash1_cache;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectHashNode.class);
            // Indices 0 to 3 must follow the order of the RequiredField entries on inline(), and
            // the 7 bits match the seven case bits.
            this.state = target.getState(0, 7);
            this.hashCodeNode = target.getReference(1, TruffleString.HashCodeNode.class);
            this.hash1_cache = target.getReference(2, Hash1Data.class);
            this.fallback_cache = target.getReference(3, FallbackData.class);
        }

        // The fallback applies only to values no already active type-specific specialization handles.
        private boolean fallbackGuard(int state_0, Node inliningTarget, Object strObj) {
            // Example: with only the fallback bit set, an Integer fails this check because 0b1000
            // is clear, so it is sent to executeAndSpecialize and activates the Integer case
            // instead of being hashed generically; a builtin PString is refused whatever the state
            // is.
            if ((state_0 & 0b1) == 0 && strObj instanceof TruffleString) {
                return false;
            }
            if (strObj instanceof PString && PGuards.isBuiltinPString((PString) strObj)) {
                return false;
            }
            if ((state_0 & 0b100) == 0 && strObj instanceof Boolean) {
                return false;
            }
            if ((state_0 & 0b1000) == 0 && strObj instanceof Integer) {
                return false;
            }
            if ((state_0 & 0b10000) == 0 && strObj instanceof Long) {
                return false;
            }
            if ((state_0 & 0b100000) == 0 && strObj instanceof Double) {
                return false;
            }
            return true;
        }

        /**
         * The state is read once per call; zero means no case is active yet, so control goes
         * straight to the slow path.
         */
        @Override
        public long execute(Frame frame, Node inliningTarget,
                        Object strObj) {
            int state_0 = state.get(inliningTarget);
            if (state_0 != 0 /* is-active */) {
                // A null cached reference makes a case fall through rather than fail, and such a
                // call ends in executeAndSpecialize.
                if ((state_0 & 0b1) != 0 && (strObj instanceof TruffleString)) {
                    TruffleString.HashCodeNode hashCodeNode__ = this.hashCodeNode.get(inliningTarget);
                    if (hashCodeNode__ != null) {
                        TruffleString strObj1 = (TruffleString) strObj;
                        return PyObjectHashNode.hash(strObj1,
                                        hashCodeNode__);
                    }
                }
                if ((state_0 & 0b10) != 0 && (strObj instanceof PString)) {
                    Hash1Data s1_ = this.hash1_cache.get(inliningTarget);
                    if (s1_ != null) {
                        TruffleString.HashCodeNode hashCodeNode__1 = this.hashCodeNode.get(inliningTarget);
                        if (hashCodeNode__1 != null) {
                            PString strObj1 = (PString) strObj;
                            // A PString that fails isBuiltinPString is skipped here and can only
                            // be taken by the fallback below.
                            if (PGuards.isBuiltinPString(strObj1)) {
                                return PyObjectHashNode.hash(s1_,
                                                strObj1,
                                                INLINED_HASH1_CAST_,
                                                hashCodeNode__1);
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 && (strObj instanceof Boolean)) {
                    boolean strObj1 = (boolean) strObj;
                    return PyObjectHashNode.hash(strObj1
                                    );
                }
                if ((state_0 & 0b1000) != 0 && (strObj instanceof Integer)) {
                    int strObj1 = (int) strObj;
                    return PyObjectHashNode.hash(strObj1
                                    );
                }
                if ((state_0 & 0b10000) != 0 && (strObj instanceof Long)) {
                    long strObj1 = (long) strObj;
                    return PyObjectHashNode.hash(strObj1
                                    );
                }
                if ((state_0 & 0b100000) != 0 && (strObj instanceof Double)) {
                    double strObj1 = (double) strObj;
                    return PyObjectHashNode.hash(strObj1
                                    );
                }
                // The fallback is tested last, so a value reaches it only after every active
                // type-specific check has missed.
                if ((state_0 & 0b1000000) != 0) {
                    FallbackData s5_ = this.fallback_cache.get(inliningTarget);
                    if (s5_ != null) {
                        // The guard keeps the fallback from taking a value whose own type case has
                        // not been activated yet.
                        if (fallbackGuard(state_0, inliningTarget, strObj)) {
                            return PyObjectHashNode.genericHash((VirtualFrame) frame, s5_, strObj
                                            , INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_NODE_, INLINED_FALLBACK_TYPE_IS_NOT_READY_PROFILE_, s5_.boundaryCallData_,
                                            INLINED_FALLBACK_CALL_HASH_FUN_,
                                            INLINED_FALLBACK_RAISE_NODE_
                                            );
                        }
                    }
                }
            }
            // Deoptimizes any compiled code before the state is changed, so that the new case bits
            // are used when the code is compiled again.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, strObj
                            );
        }

        /**
         * Overload for callers that already hold a TruffleString, which needs no instanceof
         * checks.
         */
        @Override
        public long execute(Frame frame, Node inliningTarget,
                        TruffleString strObj) {
            int state_0 = state.get(inliningTarget);
            // The mask 0b1000001 tests just the two cases that can accept a TruffleString: the
            // TruffleString case and the fallback.
            if ((state_0 & 0b1000001) != 0) {
                if ((state_0 & 0b1) != 0) {
                    TruffleString.HashCodeNode hashCodeNode__ = this.hashCodeNode.get(inliningTarget);
                    if (hashCodeNode__ != null) {
                        return PyObjectHashNode.hash(strObj,
                                        hashCodeNode__);
                    }
                }
                if ((state_0 & 0b1000000) != 0) {
                    FallbackData s5_ = this.fallback_cache.get(inliningTarget);
                    if (s5_ != null) {
                        if (fallbackGuard(state_0, inliningTarget, strObj)) {
                            return PyObjectHashNode.genericHash((VirtualFrame) frame, s5_, strObj
                                            , INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_NODE_, INLINED_FALLBACK_TYPE_IS_NOT_READY_PROFILE_, s5_.boundaryCallData_,
                                            INLINED_FALLBACK_CALL_HASH_FUN_,
                                            INLINED_FALLBACK_RAISE_NODE_
                                            );
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, strObj
                            );
        }

        /**
         * Matches strObj against the cases in the same order execute uses, takes the first that
         * fits, sets its bit, fills its caches and returns its hash; the final fallback block
         * accepts anything, so every input yields a result or whatever genericHash raises.
         */
        private long executeAndSpecialize(Frame frame, Node inliningTarget,
                        Object strObj) {
            int state_0 = state.get(inliningTarget);
            if (strObj instanceof TruffleString) {
                TruffleString strObj1 = (TruffleString) strObj;
                // Reuses the shared HashCodeNode if the other string case already created it;
                // otherwise it creates one and adopts it under inliningTarget.
                TruffleString.HashCodeNode hashCodeNode__shared = (TruffleString.HashCodeNode) this.hashCodeNode.get(inliningTarget);
                TruffleString.HashCodeNode hashCodeNode__;
                if (hashCodeNode__shared != null) {
                    hashCodeNode__ = hashCodeNode__shared;
                } else {
                    hashCodeNode__ = (TruffleString.HashCodeNode) inliningTarget.insert(TruffleString.HashCodeNode.create());
                    if (hashCodeNode__ == null) {
                        // Null is reserved to mean that the shared cache is still empty, so a node
                        // factory returning null cannot be told apart from no node at all.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers " + "because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.hashCodeNode.get(inliningTarget) == null) {
                    // The fence orders the node's construction before its publication, so another
                    // thread that sees the reference also sees the finished node.
                    VarHandle.storeStoreFence();
                    this.hashCodeNode.set(inliningTarget, hashCodeNode__);
                }
                state_0 = state_0 | 0b1;
                this.state.set(inliningTarget, state_0);
                return PyObjectHashNode.hash(strObj1,
                                hashCodeNode__);
            }
            if (strObj instanceof PString && (PGuards.isBuiltinPString((PString) strObj))) {
                PString strObj1 = (PString) strObj;
                // A new Hash1Data is inserted under inliningTarget each time this case
                // specializes; a HashCodeNode created here is adopted by s1_ rather than by
                // inliningTarget.
                Hash1Data s1_ = (Hash1Data) inliningTarget.insert((new Hash1Data()));
                TruffleString.HashCodeNode hashCodeNode__1_shared = (TruffleString.HashCodeNode) this.hashCodeNode.get(inliningTarget);
                TruffleString.HashCodeNode hashCodeNode__1;
                if (hashCodeNode__1_shared != null) {
                    hashCodeNode__1 = hashCodeNode__1_shared;
                } else {
                    hashCodeNode__1 = (TruffleString.HashCodeNode) s1_.insert(TruffleString.HashCodeNode.create());
                    if (hashCodeNode__1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers " + "because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.hashCodeNode.get(inliningTarget) == null) {
                    this.hashCodeNode.set(inliningTarget, hashCodeNode__1);
                }
                // One fence covers publication of both the shared HashCodeNode and hash1_cache
                // before the state bit is set.
                VarHandle.storeStoreFence();
                this.hash1_cache.set(inliningTarget, s1_);
                state_0 = state_0 | 0b10;
                this.state.set(inliningTarget, state_0);
                return PyObjectHashNode.hash(s1_, strObj1,
                                INLINED_HASH1_CAST_,
                                hashCodeNode__1);
            }
            // The Boolean, Integer, Long and Double cases need no cached nodes, only a bit; for
            // example, the first Integer seen with state 0 turns the state into 0b1000, and later
            // Integers return at the Integer check in execute.
            if (strObj instanceof Boolean) {
                boolean strObj1 = (boolean) strObj;
                state_0 = state_0 | 0b100;
                this.state.set(inliningTarget, state_0);
                return PyObjectHashNode.hash(strObj1
                                );
            }
            if (strObj instanceof Integer) {
                int strObj1 = (int) strObj;
                state_0 = state_0 | 0b1000;
                this.state.set(inliningTarget, state_0);
                return PyObjectHashNode.hash(strObj1
                                );
            }
            if (strObj instanceof Long) {
                long strObj1 = (long) strObj;
                state_0 = state_0 | 0b10000;
                this.state.set(inliningTarget, state_0);
                return PyObjectHashNode.hash(strObj1
                                );
            }
            if (strObj instanceof Double) {
                double strObj1 = (double) strObj;
                state_0 = state_0 | 0b100000;
                this.state.set(inliningTarget, state_0);
                return PyObjectHashNode.hash(strObj1
                                );
            }
            {
                // Reached for every value that is not a TruffleString, builtin PString, Boolean,
                // Integer, Long or Double, such as a PString subclass instance.
                FallbackData s5_ = (FallbackData) inliningTarget.insert((new FallbackData()));
                IndirectCallData.BoundaryCallData s5_boundaryCallData__ = (s5_.insert((IndirectCallData.BoundaryCallData.createFor(s5_))));
                // The boundary call data must not be null, because null in this field would be
                // read as an uncreated cache.
                Objects.requireNonNull(s5_boundaryCallData__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Assigned before the fence and the publication of fallback_cache, so execute
                // never sees FallbackData without its call data.
                s5_.boundaryCallData_ = s5_boundaryCallData__;
                VarHandle.storeStoreFence();
                this.fallback_cache.set(inliningTarget, s5_);
                state_0 = state_0 | 0b1000000;
                this.state.set(inliningTarget, state_0);
                return PyObjectHashNode.genericHash((VirtualFrame) frame, s5_, strObj
                                , INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_GET_SLOTS_NODE_, INLINED_FALLBACK_TYPE_IS_NOT_READY_PROFILE_, s5_boundaryCallData__,
                                INLINED_FALLBACK_CALL_HASH_FUN_,
                                INLINED_FALLBACK_RAISE_NODE_
                                );
            }
        }
    }

    /**
     * Keeps no state at all: every call walks the full case chain and passes uncached helper
     * nodes, which makes it usable without a host node.
     */
    @GeneratedBy(PyObjectHashNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectHashNode implements UnadoptableNode {

        Uncached() {
        }

        @Override
        public long execute(Frame frame, Node inliningTarget,
                        Object strObj) {
            // Deoptimizes if it is reached from compiled code, which keeps this stateless path in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (strObj instanceof TruffleString) {
                TruffleString strObj1 = (TruffleString) strObj;
                return PyObjectHashNode.hash(strObj1,
                                TruffleString.HashCodeNode.getUncached());
            }
            if (strObj instanceof PString && (PGuards.isBuiltinPString((PString) strObj))) {
                PString strObj1 = (PString) strObj;
                // Passes inliningTarget where the inlined variant passes its Hash1Data, since no
                // storage node exists here.
                return PyObjectHashNode.hash(inliningTarget, strObj1,
                                CastToTruffleStringNode.getUncached(),
                                TruffleString.HashCodeNode.getUncached());
            }
            if (strObj instanceof Boolean) {
                boolean strObj1 = (boolean) strObj;
                return PyObjectHashNode.hash(strObj1
                                );
            }
            if (strObj instanceof Integer) {
                int strObj1 = (int) strObj;
                return PyObjectHashNode.hash(strObj1
                                );
            }
            if (strObj instanceof Long) {
                long strObj1 = (long) strObj;
                return PyObjectHashNode.hash(strObj1
                                );
            }
            if (strObj instanceof Double) {
                double strObj1 = (double) strObj;
                return PyObjectHashNode.hash(strObj1
                                );
            }
            // This call needs no guard, because every value a type-specific case could take has
            // already returned above.
            return PyObjectHashNode.genericHash((VirtualFrame) frame, inliningTarget, strObj
                            , GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), InlinedConditionProfile.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), TpSlotHashFun.CallSlotHashFunNode.getUncached(),
                            PRaiseNode.getUncached()
                            );
        }

        @Override
        public long execute(Frame frame, Node inliningTarget,
                        TruffleString strObj) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // A TruffleString always takes the string case here, because no state can route it
            // elsewhere.
            return PyObjectHashNode.hash(strObj,
                            TruffleString.HashCodeNode.getUncached());
        }
    }

    /**
     * Field-access handle for the Hash1Data state int, from which the cast node receives its 7-bit
     * slice.
     */
    private static final InlineSupport.StateField HASH1_PY_OBJECT_HASH_NODE_HASH1_STATE_0_UPDATER = InlineSupport.StateField.create(Hash1Data.lookup(), "hash1_state_0_");
    /**
     * A single static cast node serves every Hash1Data instance, because its data is read from the
     * instance passed in each call.
     */
    private static final CastToTruffleStringNode INLINED_HASH1_CAST_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, HASH1_PY_OBJECT_HASH_NODE_HASH1_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(Hash1Data.lookup(), "hash1_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(Hash1Data.lookup(), "hash1_cast__field2_", Node.class), InlineSupport.ReferenceField.create(Hash1Data.lookup(), "hash1_cast__field3_", Node.class)));
    /**
     * Field-access handle for the FallbackData state int, split below into non-overlapping slices
     * that start where the previous one ends.
     */
    private static final InlineSupport.StateField FALLBACK_PY_OBJECT_HASH_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_OBJECT_HASH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * Takes bits 12 to 19, right after the 12 bits given to the class lookup.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_OBJECT_HASH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getSlotsNode__field1_", Object.class)));
    /**
     * Takes bits 20 to 21 for the profile that genericHash receives as its type-is-not-ready
     * profile.
     */
    private static final InlinedConditionProfile INLINED_FALLBACK_TYPE_IS_NOT_READY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, FALLBACK_PY_OBJECT_HASH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 2)));
    /**
     * Takes bits 22 to 25 and four Node child fields for calling the hash slot function.
     */
    private static final TpSlotHashFun.CallSlotHashFunNode INLINED_FALLBACK_CALL_HASH_FUN_ = TpSlotHashFunFactory.CallSlotHashFunNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotHashFun.CallSlotHashFunNode.class, FALLBACK_PY_OBJECT_HASH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(22, 4), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callHashFun__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callHashFun__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callHashFun__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callHashFun__field4_", Node.class)));
    /**
     * Takes bit 26, the last used bit of fallback_state_0_.
     */
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_OBJECT_HASH_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(26, 1)));
    /**
     * Single shared stateless instance; it cannot be adopted into a tree, so one copy serves all
     * callers.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The host must provide a 7-bit state field and three reference fields, in this order; the two
     * fields typed Node are read as Hash1Data and FallbackData by Inlined.
     */
    @NeverDefault
    public static PyObjectHashNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 7), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.HashCodeNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @NeverDefault
    public static PyObjectHashNode getUncached() {
        // Always returns the same UNCACHED instance.
        return UNCACHED;
    }
}
