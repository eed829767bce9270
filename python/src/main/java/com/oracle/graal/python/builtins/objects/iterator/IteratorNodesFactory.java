/*
 * Supplies the specialized node implementations behind IteratorNodes. One node fetches the
 * sequence storage behind a builtin iterator, one computes an object's length, one computes a
 * builtin iterator's length hint, and one turns a value into an Object array. Each cached variant
 * keeps an int of bits, one per specialization that has run. Its fast path tests those bits in a
 * fixed order. When no active specialization accepts the argument, it drops to the interpreter and
 * calls executeAndSpecialize, which sets a bit, records any cached helper nodes and runs the
 * chosen specialization. Inlined variants keep their bits in fields of the caller's inlining
 * target, and uncached variants repeat every type test on each call.
 */
package com.oracle.graal.python.builtins.objects.iterator;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.set.PSet;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLenFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastBuiltinStringToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastBuiltinStringToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds no state of its own; each nested class is a factory reached through its static inline,
 * getUncached or create method, and only ToArrayNodeGen is itself a node that can be inserted into
 * a tree.
 */
@GeneratedBy(IteratorNodes.class)
public final class IteratorNodesFactory {

    /**
     * Offers only an inlined form and a shared uncached form, so a caller either reserves 7 state
     * bits in its own node for this one or uses the singleton returned by getUncached.
     */
    @GeneratedBy(IteratorNodes.GetInternalIteratorSequenceStorage.class)
    public static final class GetInternalIteratorSequenceStorageNodeGen {

        /**
         * The uncached implementation has no fields, so this single instance serves every caller
         * that asks for the uncached form.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The target must provide exactly 7 state bits, one per specialization; the returned node
         * keeps only the field descriptor and reads or writes the bits on whatever inliningTarget
         * is passed to executeInternal, so one caller node must always pass the same
         * inliningTarget.
         */
        @NeverDefault
        public static IteratorNodes.GetInternalIteratorSequenceStorage inline(@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static IteratorNodes.GetInternalIteratorSequenceStorage getUncached() {
            return UNCACHED;
        }

        /**
         * Holds no specialization state itself; everything lives in the 7-bit field of the
         * inlining target, read once per call.
         */
        @GeneratedBy(IteratorNodes.GetInternalIteratorSequenceStorage.class)
        @DenyReplace
        private static final class Inlined extends IteratorNodes.GetInternalIteratorSequenceStorage implements UnadoptableNode {

            /**
             * Bit layout: 0b1 list sequence iterator, 0b10 long, 0b100 double, 0b1000 object,
             * 0b10000 int, 0b100000 tuple sequence iterator, 0b1000000 the catch-all doOthers
             * case.
             */
            private final InlineSupport.StateField state_0_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(IteratorNodes.GetInternalIteratorSequenceStorage.class);
                // Binds to the first required field of the target and claims its lowest 7 bits,
                // matching the width declared on inline.
                this.state_0_ = target.getState(0, 7);
            }

            /**
             * Decides whether doOthers may take the iterator on the fast path by returning false
             * for anything a more specific case would take. List and tuple sequence iterators are
             * refused whatever the bits say. The long, double, object and int iterators are
             * refused only while their own bit is clear, because once it is set executeInternal
             * returns them before reaching this guard. Example: with state 0b1000000 and a
             * PLongSequenceIterator, bit 0b10 is clear, so this returns false and the call
             * respecializes.
             */
            private boolean fallbackGuard(int state_0, Node inliningTarget, PBuiltinIterator iterator) {
                if (iterator instanceof PSequenceIterator) {
                    PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                    if (PGuards.isList(iterator_.sequence)) {
                        return false;
                    }
                }
                if ((state_0 & 0b10) == 0 && iterator instanceof PLongSequenceIterator) {
                    return false;
                }
                if ((state_0 & 0b100) == 0 && iterator instanceof PDoubleSequenceIterator) {
                    return false;
                }
                if ((state_0 & 0b1000) == 0 && iterator instanceof PObjectSequenceIterator) {
                    return false;
                }
                if ((state_0 & 0b10000) == 0 && iterator instanceof PIntegerSequenceIterator) {
                    return false;
                }
                if (iterator instanceof PSequenceIterator) {
                    PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                    if (PGuards.isPTuple(iterator_.sequence)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected SequenceStorage executeInternal(Node inliningTarget, PBuiltinIterator iterator) {
                // The state is read once so that every test below works on the same snapshot of
                // the bits.
                int state_0 = state_0_.get(inliningTarget);
                // Zero means no specialization has run yet, so all tests are skipped and the call
                // goes straight to executeAndSpecialize.
                if (state_0 != 0) {
                  // Cases are tested in the same order as in executeAndSpecialize and Uncached, so
                  // a given iterator always resolves to the same specialization whichever path
                  // serves it; a list sequence iterator is tried before the class tests and a
                  // tuple one after them.
                  if ((state_0 & 0b1) != 0 && iterator instanceof PSequenceIterator) {
                    PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                    if (PGuards.isList(iterator_.sequence)) {
                      return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceList(iterator_);
                    }
                  }
                  if ((state_0 & 0b10) != 0 && iterator instanceof PLongSequenceIterator) {
                    PLongSequenceIterator iterator_ = (PLongSequenceIterator) iterator;
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceLong(iterator_);
                  }
                  if ((state_0 & 0b100) != 0 && iterator instanceof PDoubleSequenceIterator) {
                    PDoubleSequenceIterator iterator_ = (PDoubleSequenceIterator) iterator;
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceDouble(iterator_);
                  }
                  if ((state_0 & 0b1000) != 0 && iterator instanceof PObjectSequenceIterator) {
                    PObjectSequenceIterator iterator_ = (PObjectSequenceIterator) iterator;
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceObj(iterator_);
                  }
                  if ((state_0 & 0b10000) != 0 && iterator instanceof PIntegerSequenceIterator) {
                    PIntegerSequenceIterator iterator_ = (PIntegerSequenceIterator) iterator;
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceIntSeq(iterator_);
                  }
                  if ((state_0 & 0b100000) != 0 && iterator instanceof PSequenceIterator) {
                    PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                    if (PGuards.isPTuple(iterator_.sequence)) {
                      return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceTuple(iterator_);
                    }
                  }
                  // Reached only when the catch-all bit is set; fallbackGuard keeps doOthers from
                  // serving an iterator whose own case has not yet been activated.
                  if ((state_0 & 0b1000000) != 0 && fallbackGuard(state_0, inliningTarget, iterator)) {
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doOthers(iterator);
                  }
                }
                // Invalidates compiled code that assumed the current bits, so the bit added by
                // executeAndSpecialize is seen by later compilations instead of the stale fast
                // path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, iterator);
            }

            /**
             * Re-tests the cases in the same order but ignores which bits are set, then sets the
             * bit of the first case that matches and runs it. Bits are only ever added here and
             * never cleared, so the set of fast-path cases only grows. The last block has no
             * guard, so every call returns a value.
             */
            private SequenceStorage executeAndSpecialize(Node inliningTarget, PBuiltinIterator iterator) {
                int state_0 = state_0_.get(inliningTarget);
                if (iterator instanceof PSequenceIterator) {
                    PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                    if (PGuards.isList(iterator_.sequence)) {
                        // The new bit is written back before the specialization runs, so a
                        // reentrant call already sees it.
                        state_0 = state_0 | 0b1;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceList(iterator_);
                    }
                }
                if (iterator instanceof PLongSequenceIterator) {
                    PLongSequenceIterator iterator_ = (PLongSequenceIterator) iterator;
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceLong(iterator_);
                }
                if (iterator instanceof PDoubleSequenceIterator) {
                    PDoubleSequenceIterator iterator_ = (PDoubleSequenceIterator) iterator;
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceDouble(iterator_);
                }
                if (iterator instanceof PObjectSequenceIterator) {
                    PObjectSequenceIterator iterator_ = (PObjectSequenceIterator) iterator;
                    state_0 = state_0 | 0b1000;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceObj(iterator_);
                }
                if (iterator instanceof PIntegerSequenceIterator) {
                    PIntegerSequenceIterator iterator_ = (PIntegerSequenceIterator) iterator;
                    state_0 = state_0 | 0b10000;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceIntSeq(iterator_);
                }
                if (iterator instanceof PSequenceIterator) {
                    PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                    if (PGuards.isPTuple(iterator_.sequence)) {
                        state_0 = state_0 | 0b100000;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceTuple(iterator_);
                    }
                }
                {
                    // Any builtin iterator that matched none of the cases above lands here, for
                    // example a PSequenceIterator whose sequence is neither a list nor a tuple.
                    state_0 = state_0 | 0b1000000;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.GetInternalIteratorSequenceStorage.doOthers(iterator);
                }
            }

        }
        /**
         * Keeps no bits and tries every case on each call; the TruffleBoundary annotation keeps
         * this body out of partial evaluation, since its chain of instanceof tests cannot be
         * specialized.
         */
        @GeneratedBy(IteratorNodes.GetInternalIteratorSequenceStorage.class)
        @DenyReplace
        private static final class Uncached extends IteratorNodes.GetInternalIteratorSequenceStorage implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            protected SequenceStorage executeInternal(Node inliningTarget, PBuiltinIterator iterator) {
                // First match wins, in the same order as the cached variant, so both forms give
                // the same result for the same iterator.
                if (iterator instanceof PSequenceIterator) {
                        PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                        if (PGuards.isList(iterator_.sequence)) {
                            return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceList(iterator_);
                        }
                    }
                if (iterator instanceof PLongSequenceIterator) {
                        PLongSequenceIterator iterator_ = (PLongSequenceIterator) iterator;
                        return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceLong(iterator_);
                    }
                if (iterator instanceof PDoubleSequenceIterator) {
                        PDoubleSequenceIterator iterator_ = (PDoubleSequenceIterator) iterator;
                        return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceDouble(iterator_);
                    }
                if (iterator instanceof PObjectSequenceIterator) {
                        PObjectSequenceIterator iterator_ = (PObjectSequenceIterator) iterator;
                        return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceObj(iterator_);
                    }
                if (iterator instanceof PIntegerSequenceIterator) {
                        PIntegerSequenceIterator iterator_ = (PIntegerSequenceIterator) iterator;
                        return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceIntSeq(iterator_);
                    }
                if (iterator instanceof PSequenceIterator) {
                        PSequenceIterator iterator_ = (PSequenceIterator) iterator;
                        if (PGuards.isPTuple(iterator_.sequence)) {
                            return IteratorNodes.GetInternalIteratorSequenceStorage.doSequenceTuple(iterator_);
                        }
                    }
                {
                        // Unguarded, so every builtin iterator gets a storage through one of these
                        // calls.
                        return IteratorNodes.GetInternalIteratorSequenceStorage.doOthers(iterator);
                    }
            }

        }

    }
    /**
     * Offers only an inlined form and an uncached singleton; the inlined form needs 14 state bits
     * and five reference fields in the caller's node.
     */
    @GeneratedBy(IteratorNodes.GetLength.class)
    public static final class GetLengthNodeGen {

        /**
         * This state field lives in each FallbackData and is split among four inlined helpers:
         * bits 0-11 for the class node, 12-19 for the slots node, 20-26 for the index check and
         * 27-31 for the as-size node, 12+8+7+5 = 32 bits.
         */
        private static final InlineSupport.StateField FALLBACK_GET_LENGTH_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * The inlined helper instances below are static and hold only field descriptors; their
         * real state sits in whichever FallbackData is passed as inlining target, so one static
         * helper serves every GetLength node.
         */
        private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
        private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS_NODE = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getSlotsNode__field1_", Object.class)));
        private static final PyIndexCheckNode INLINED_FALLBACK_INDEX_CHECK_NODE = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_0_UPDATER.subUpdater(20, 7), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_indexCheckNode__field1_", Node.class)));
        private static final PyNumberAsSizeNode INLINED_FALLBACK_AS_SIZE_NODE = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_0_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_asSizeNode__field1_", Node.class)));
        /**
         * Second FallbackData state int: bits 0-5 lenHint lookup, 6-10 slot-len call, 11-27 error
         * profile, 28-29 has-len profile, 30-31 has-length-hint profile, 6+5+17+2+2 = 32 bits.
         */
        private static final InlineSupport.StateField FALLBACK_GET_LENGTH_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
        private static final LookupSpecialMethodNode.Dynamic INLINED_FALLBACK_LEN_HINT_NODE = LookupSpecialMethodNodeGen.DynamicNodeGen.inline(InlineSupport.InlineTarget.create(LookupSpecialMethodNode.Dynamic.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_1_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lenHintNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_lenHintNode__field2_", LookupAttributeInMRONode.Dynamic.class)));
        private static final TpSlotLen.CallSlotLenNode INLINED_FALLBACK_CALL_SLOT_LEN_NODE = TpSlotLenFactory.CallSlotLenNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotLen.CallSlotLenNode.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_1_UPDATER.subUpdater(6, 5), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlotLenNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlotLenNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlotLenNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callSlotLenNode__field4_", Node.class)));
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_FALLBACK_ERROR_PROFILE = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_1_UPDATER.subUpdater(11, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_errorProfile__field3_", IsSubtypeNode.class)));
        private static final InlinedConditionProfile INLINED_FALLBACK_HAS_LEN_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_1_UPDATER.subUpdater(28, 2)));
        private static final InlinedConditionProfile INLINED_FALLBACK_HAS_LENGTH_HINT_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_1_UPDATER.subUpdater(30, 2)));
        /**
         * A third int is needed only because the first two are full; the raise node uses just its
         * bit 0.
         */
        private static final InlineSupport.StateField FALLBACK_GET_LENGTH_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
        private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_GET_LENGTH_FALLBACK_STATE_2_UPDATER.subUpdater(0, 1)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The 14 state bits split into 9 for GetLength's own cases and 5 lent to the inlined
         * HashingStorageLen. The reference fields, by index, are the two length-node fields, the
         * code point length node, the string length node and the FallbackData holder, and their
         * order must match the getReference calls in the constructor.
         */
        @NeverDefault
        public static IteratorNodes.GetLength inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = DynamicObjectStorage.LengthNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = StringNodes.StringLenNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static IteratorNodes.GetLength getUncached() {
            return UNCACHED;
        }

        /**
         * Fields here are descriptors only; the values they address belong to the inliningTarget
         * passed at call time.
         */
        @GeneratedBy(IteratorNodes.GetLength.class)
        @DenyReplace
        private static final class Inlined extends IteratorNodes.GetLength implements UnadoptableNode {

            /**
             * Bit layout of the low 9 bits: 0b1 TruffleString, 0b10 list, 0b100 tuple, 0b1000
             * dict, 0b10000 set, 0b100000 PString, 0b1000000 bytes-like, 0b10000000 the no-value
             * PNone, 0b100000000 the generic fallback.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObjectStorage.LengthNode> hashingStorageLenNode_field1_;
            private final InlineSupport.ReferenceField<Node> hashingStorageLenNode_field2_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
            private final InlineSupport.ReferenceField<StringNodes.StringLenNode> stringLenNode_;
            /**
             * Stays null until the first fallback call creates and publishes a FallbackData; the
             * fast path checks for null before using it.
             */
            private final InlineSupport.ReferenceField<FallbackData> cachedFallback_;
            /**
             * A single inlined node is shared by the dict and set cases, and it is built once here
             * because its bits sit in the same state int as this node's own.
             */
            private final HashingStorageNodes.HashingStorageLen lenNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(IteratorNodes.GetLength.class);
                this.state_0_ = target.getState(0, 14);
                this.hashingStorageLenNode_field1_ = target.getReference(1, DynamicObjectStorage.LengthNode.class);
                this.hashingStorageLenNode_field2_ = target.getReference(2, Node.class);
                this.codePointLengthNode_ = target.getReference(3, TruffleString.CodePointLengthNode.class);
                this.stringLenNode_ = target.getReference(4, StringNodes.StringLenNode.class);
                this.cachedFallback_ = target.getReference(5, FallbackData.class);
                // subUpdater(9, 5) gives the length node bits 9-13 of the 14-bit field, so it
                // never overlaps bits 0-8 used by the cases above.
                this.lenNode_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, state_0_.subUpdater(9, 5), hashingStorageLenNode_field1_, hashingStorageLenNode_field2_));
            }

            /**
             * Returns false for any argument a more specific case would handle, so the generic
             * length computation runs only on what is left. TruffleString is refused only while
             * its bit is clear, because its case has no further guard and once active catches
             * every TruffleString earlier. The other types are refused whenever their builtin
             * check holds, whatever the bits. Example: a subclass of list fails isBuiltinList, so
             * the guard returns true and the generic path measures it.
             */
            private boolean fallbackGuard(int state_0, Node inliningTarget, Object arg) {
                if ((state_0 & 0b1) == 0 && arg instanceof TruffleString) {
                    return false;
                }
                if (arg instanceof PList) {
                    PList arg_ = (PList) arg;
                    if (PGuards.isBuiltinList(arg_)) {
                        return false;
                    }
                }
                if (arg instanceof PTuple) {
                    PTuple arg_ = (PTuple) arg;
                    if (PGuards.isBuiltinTuple(arg_)) {
                        return false;
                    }
                }
                if (arg instanceof PDict) {
                    PDict arg_ = (PDict) arg;
                    if (PGuards.isBuiltinDict(arg_)) {
                        return false;
                    }
                }
                if (arg instanceof PSet) {
                    PSet arg_ = (PSet) arg;
                    if (PGuards.isBuiltinSet(arg_)) {
                        return false;
                    }
                }
                if (arg instanceof PString) {
                    PString arg_ = (PString) arg;
                    if (PGuards.isBuiltinPString(arg_)) {
                        return false;
                    }
                }
                if (arg instanceof PBytesLike) {
                    PBytesLike arg_ = (PBytesLike) arg;
                    if (PGuards.isBuiltinBytesLike(arg_)) {
                        return false;
                    }
                }
                if (arg instanceof PNone) {
                    PNone arg_ = (PNone) arg;
                    if (PGuards.isNoValue(arg_)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public int execute(VirtualFrame frame, Node inliningTarget, Object arg) {
                int state_0 = state_0_.get(inliningTarget);
                // bits 9 and up belong to the inlined hashing storage length node
                if ((state_0 & 0b111111111) != 0) {
                  // Only the TruffleString case is tested here; the field is read again on each
                  // call, and a null reference makes the call fall through to respecialization
                  // instead of failing.
                  if ((state_0 & 0b1) != 0 && arg instanceof TruffleString) {
                    TruffleString arg_ = (TruffleString) arg;
                    {
                        TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_.get(inliningTarget);
                        if (codePointLengthNode__ != null) {
                          return IteratorNodes.GetLength.doTruffleString(arg_, codePointLengthNode__);
                        }
                    }
                  }
                  // Lists and tuples need no cached helper, so these cases are gated only by their
                  // bit and the builtin check.
                  if ((state_0 & 0b10) != 0 && arg instanceof PList) {
                    PList arg_ = (PList) arg;
                    if (PGuards.isBuiltinList(arg_)) {
                      return IteratorNodes.GetLength.doList(arg_);
                    }
                  }
                  if ((state_0 & 0b100) != 0 && arg instanceof PTuple) {
                    PTuple arg_ = (PTuple) arg;
                    if (PGuards.isBuiltinTuple(arg_)) {
                      return IteratorNodes.GetLength.doTuple(arg_);
                    }
                  }
                  if ((state_0 & 0b1000) != 0 && arg instanceof PDict) {
                    PDict arg_ = (PDict) arg;
                    if (PGuards.isBuiltinDict(arg_)) {
                      // Dict and set both pass lenNode_, so the two cases share the bits 9-13
                      // profile of one length node.
                      return IteratorNodes.GetLength.doDict(inliningTarget, arg_, lenNode_);
                    }
                  }
                  if ((state_0 & 0b10000) != 0 && arg instanceof PSet) {
                    PSet arg_ = (PSet) arg;
                    if (PGuards.isBuiltinSet(arg_)) {
                      return IteratorNodes.GetLength.doSet(inliningTarget, arg_, lenNode_);
                    }
                  }
                  if ((state_0 & 0b100000) != 0 && arg instanceof PString) {
                    PString arg_ = (PString) arg;
                    {
                        // The string length node is read before the builtin check, and the case is
                        // used only if a node was stored.
                        StringNodes.StringLenNode stringLenNode__ = this.stringLenNode_.get(inliningTarget);
                        if (stringLenNode__ != null) {
                          if (PGuards.isBuiltinPString(arg_)) {
                            return IteratorNodes.GetLength.doPString(arg_, stringLenNode__);
                          }
                        }
                    }
                  }
                  if ((state_0 & 0b1000000) != 0 && arg instanceof PBytesLike) {
                    PBytesLike arg_ = (PBytesLike) arg;
                    if (PGuards.isBuiltinBytesLike(arg_)) {
                      return IteratorNodes.GetLength.doPBytes(arg_);
                    }
                  }
                  if ((state_0 & 0b10000000) != 0 && arg instanceof PNone) {
                    PNone arg_ = (PNone) arg;
                    if (PGuards.isNoValue(arg_)) {
                      // The no-value marker has its own length overload, distinct from the
                      // frame-taking generic one used by the fallback.
                      return IteratorNodes.GetLength.length(arg_);
                    }
                  }
                  if ((state_0 & 0b100000000) != 0) {
                    // Reading the holder once keeps the guard and the call below on the same
                    // instance.
                    FallbackData fallbackData_ = this.cachedFallback_.get(inliningTarget);
                    if (fallbackData_ != null && fallbackGuard(state_0, inliningTarget, arg)) {
                      // fallbackData_ is passed as inlining target so that every static inlined
                      // helper reads and writes its state in this holder's fields.
                      return IteratorNodes.GetLength.length(frame, fallbackData_, arg, INLINED_FALLBACK_GET_CLASS_NODE, INLINED_FALLBACK_GET_SLOTS_NODE, INLINED_FALLBACK_INDEX_CHECK_NODE, INLINED_FALLBACK_AS_SIZE_NODE, INLINED_FALLBACK_LEN_HINT_NODE, INLINED_FALLBACK_CALL_SLOT_LEN_NODE, fallbackData_.dispatchLenOrLenHint, INLINED_FALLBACK_ERROR_PROFILE, INLINED_FALLBACK_HAS_LEN_PROFILE, INLINED_FALLBACK_HAS_LENGTH_HINT_PROFILE, INLINED_FALLBACK_RAISE_NODE);
                    }
                  }
                }
                // Reached on the first call, on a type whose case is not yet active, or when the
                // fallback guard refuses.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, arg);
            }

            /**
             * Re-tests every case in the fixed order regardless of bits. The first match gets any
             * helper node it needs, inserted into inliningTarget and stored in its reference
             * field, then its bit is set and it runs. The final block is unguarded, so an argument
             * no earlier case accepts activates the fallback.
             */
            private int executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object arg) {
                int state_0 = state_0_.get(inliningTarget);
                if (arg instanceof TruffleString) {
                    TruffleString arg_ = (TruffleString) arg;
                    // insert adopts the helper under the inlining target so it belongs to the
                    // caller's node tree before being stored.
                    TruffleString.CodePointLengthNode codePointLengthNode__ = inliningTarget.insert(TruffleString.CodePointLengthNode.create());
                    // Enforces that the cached node is never null, since the fast path treats null
                    // as not yet initialized.
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the helper's construction before its reference is stored,
                    // so another thread that sees the reference sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode_.set(inliningTarget, codePointLengthNode__);
                    state_0 = state_0 | 0b1;
                    // The bit is set only after the helper reference is stored, so a fast path
                    // that sees the bit can rely on the reference being set.
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.GetLength.doTruffleString(arg_, codePointLengthNode__);
                }
                if (arg instanceof PList) {
                    PList arg_ = (PList) arg;
                    if (PGuards.isBuiltinList(arg_)) {
                        state_0 = state_0 | 0b10;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetLength.doList(arg_);
                    }
                }
                if (arg instanceof PTuple) {
                    PTuple arg_ = (PTuple) arg;
                    if (PGuards.isBuiltinTuple(arg_)) {
                        state_0 = state_0 | 0b100;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetLength.doTuple(arg_);
                    }
                }
                if (arg instanceof PDict) {
                    PDict arg_ = (PDict) arg;
                    if (PGuards.isBuiltinDict(arg_)) {
                        state_0 = state_0 | 0b1000;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetLength.doDict(inliningTarget, arg_, lenNode_);
                    }
                }
                if (arg instanceof PSet) {
                    PSet arg_ = (PSet) arg;
                    if (PGuards.isBuiltinSet(arg_)) {
                        state_0 = state_0 | 0b10000;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetLength.doSet(inliningTarget, arg_, lenNode_);
                    }
                }
                if (arg instanceof PString) {
                    PString arg_ = (PString) arg;
                    if (PGuards.isBuiltinPString(arg_)) {
                        StringNodes.StringLenNode stringLenNode__ = inliningTarget.insert(StringNodesFactory.StringLenNodeGen.create());
                        Objects.requireNonNull(stringLenNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.stringLenNode_.set(inliningTarget, stringLenNode__);
                        state_0 = state_0 | 0b100000;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetLength.doPString(arg_, stringLenNode__);
                    }
                }
                if (arg instanceof PBytesLike) {
                    PBytesLike arg_ = (PBytesLike) arg;
                    if (PGuards.isBuiltinBytesLike(arg_)) {
                        state_0 = state_0 | 0b1000000;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetLength.doPBytes(arg_);
                    }
                }
                if (arg instanceof PNone) {
                    PNone arg_ = (PNone) arg;
                    if (PGuards.isNoValue(arg_)) {
                        state_0 = state_0 | 0b10000000;
                        state_0_.set(inliningTarget, state_0);
                        return IteratorNodes.GetLength.length(arg_);
                    }
                }
                {
                    // The holder is created and adopted first, and its dispatch child is inserted
                    // under it, so the CallUnaryMethodNode hangs below FallbackData and not below
                    // the caller.
                    FallbackData fallbackData_ = inliningTarget.insert(new FallbackData());
                    CallUnaryMethodNode dispatchLenOrLenHint__ = fallbackData_.insert(CallUnaryMethodNode.create());
                    Objects.requireNonNull(dispatchLenOrLenHint__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    fallbackData_.dispatchLenOrLenHint = dispatchLenOrLenHint__;
                    // Fence and reference store follow the same publication order as the other
                    // cached helpers: build, fence, store reference, then set the bit.
                    VarHandle.storeStoreFence();
                    this.cachedFallback_.set(inliningTarget, fallbackData_);
                    state_0 = state_0 | 0b100000000;
                    state_0_.set(inliningTarget, state_0);
                    // On this first call the local dispatch node is used directly instead of
                    // re-reading it from the stored holder.
                    return IteratorNodes.GetLength.length(frame, fallbackData_, arg, INLINED_FALLBACK_GET_CLASS_NODE, INLINED_FALLBACK_GET_SLOTS_NODE, INLINED_FALLBACK_INDEX_CHECK_NODE, INLINED_FALLBACK_AS_SIZE_NODE, INLINED_FALLBACK_LEN_HINT_NODE, INLINED_FALLBACK_CALL_SLOT_LEN_NODE, dispatchLenOrLenHint__, INLINED_FALLBACK_ERROR_PROFILE, INLINED_FALLBACK_HAS_LEN_PROFILE, INLINED_FALLBACK_HAS_LENGTH_HINT_PROFILE, INLINED_FALLBACK_RAISE_NODE);
                }
            }

        }
        /**
         * Tests each case anew on every call and takes helpers from their uncached singletons
         * instead of storing anything.
         */
        @GeneratedBy(IteratorNodes.GetLength.class)
        @DenyReplace
        private static final class Uncached extends IteratorNodes.GetLength implements UnadoptableNode {

            @Override
            public int execute(VirtualFrame frame, Node inliningTarget, Object arg) {
                // Called on entry to every uncached execution; it invalidates any compiled code
                // that reaches this node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg instanceof TruffleString) {
                        TruffleString arg_ = (TruffleString) arg;
                        {
                            TruffleString.CodePointLengthNode codePointLengthNode__ = TruffleString.CodePointLengthNode.getUncached();
                            return IteratorNodes.GetLength.doTruffleString(arg_, codePointLengthNode__);
                        }
                    }
                if (arg instanceof PList) {
                        PList arg_ = (PList) arg;
                        if (PGuards.isBuiltinList(arg_)) {
                            return IteratorNodes.GetLength.doList(arg_);
                        }
                    }
                if (arg instanceof PTuple) {
                        PTuple arg_ = (PTuple) arg;
                        if (PGuards.isBuiltinTuple(arg_)) {
                            return IteratorNodes.GetLength.doTuple(arg_);
                        }
                    }
                if (arg instanceof PDict) {
                        PDict arg_ = (PDict) arg;
                        if (PGuards.isBuiltinDict(arg_)) {
                            // Dict and set each fetch the uncached hashing storage length node,
                            // mirroring the shared lenNode_ of the inlined form.
                            HashingStorageNodes.HashingStorageLen lenNode__ = HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached();
                            return IteratorNodes.GetLength.doDict(inliningTarget, arg_, lenNode__);
                        }
                    }
                if (arg instanceof PSet) {
                        PSet arg_ = (PSet) arg;
                        if (PGuards.isBuiltinSet(arg_)) {
                            HashingStorageNodes.HashingStorageLen lenNode__ = HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached();
                            return IteratorNodes.GetLength.doSet(inliningTarget, arg_, lenNode__);
                        }
                    }
                if (arg instanceof PString) {
                        PString arg_ = (PString) arg;
                        if (PGuards.isBuiltinPString(arg_)) {
                            StringNodes.StringLenNode stringLenNode__ = StringNodesFactory.StringLenNodeGen.getUncached();
                            return IteratorNodes.GetLength.doPString(arg_, stringLenNode__);
                        }
                    }
                if (arg instanceof PBytesLike) {
                        PBytesLike arg_ = (PBytesLike) arg;
                        if (PGuards.isBuiltinBytesLike(arg_)) {
                            return IteratorNodes.GetLength.doPBytes(arg_);
                        }
                    }
                if (arg instanceof PNone) {
                        PNone arg_ = (PNone) arg;
                        if (PGuards.isNoValue(arg_)) {
                            return IteratorNodes.GetLength.length(arg_);
                        }
                    }
                {
                        // No FallbackData exists in this form, so the caller's inliningTarget
                        // takes its place and every helper, including both condition profiles, is
                        // the uncached version.
                        return IteratorNodes.GetLength.length(frame, inliningTarget, arg, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), PyIndexCheckNode.getUncached(), PyNumberAsSizeNode.getUncached(), LookupSpecialMethodNodeGen.DynamicNodeGen.getUncached(), TpSlotLenFactory.CallSlotLenNodeGen.getUncached(), CallUnaryMethodNode.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), PRaiseNode.getUncached());
                    }
            }

        }

        /**
         * Holds the state ints and node fields that the static inlined fallback helpers address
         * through their descriptors, plus the dispatch child. It is inserted into the caller's
         * tree, so its children are adopted there.
         */
        @GeneratedBy(IteratorNodes.GetLength.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * CompilationFinal lets compiled code treat the current bits as constants; any change
             * goes through transferToInterpreterAndInvalidate first.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
            /**
             * Unlike the node fields around it, this slot holds an Object and is CompilationFinal
             * rather than a child, so it is not adopted into the tree.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getSlotsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_indexCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_asSizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_lenHintNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private LookupAttributeInMRONode.Dynamic fallback_lenHintNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlotLenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlotLenNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlotLenNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callSlotLenNode__field4_;
            /**
             * This child is read directly by the fast path, not through a descriptor, which is why
             * it lacks the unsafe-access marker.
             */
            @Node.Child CallUnaryMethodNode dispatchLenOrLenHint;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_errorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_errorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_errorProfile__field3_;

            FallbackData() {
            }

            /**
             * The lookup lets the static StateField and ReferenceField descriptors reach these
             * private fields from outside this class.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
    /**
     * Provides only the inlined form; callers reserve 5 state bits and two reference fields for
     * it.
     */
    @GeneratedBy(IteratorNodes.BuiltinIteratorLengthHint.class)
    public static final class BuiltinIteratorLengthHintNodeGen {

        /**
         * Every SeqStorageData entry carries its own copy of this state int, which is handed whole
         * to the inlined storage node.
         */
        private static final InlineSupport.StateField SEQ_STORAGE_STATE_0_UPDATER = InlineSupport.StateField.create(SeqStorageData.lookup_(), "seqStorage_state_0_");
        /**
         * One static storage node serves all cache entries, each entry passed as inlining target,
         * so each entry keeps its own 7 specialization bits in its seqStorage_state_0_ field.
         */
        private static final IteratorNodes.GetInternalIteratorSequenceStorage INLINED_SEQ_STORAGE_GET_SEQ_STORAGE = GetInternalIteratorSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(IteratorNodes.GetInternalIteratorSequenceStorage.class, SEQ_STORAGE_STATE_0_UPDATER.subUpdater(0, 7)));

        /**
         * The first required field gives the 5 state bits, the second the head of the storage
         * cache list, the third the code point length node for string iterators.
         */
        @NeverDefault
        public static IteratorNodes.BuiltinIteratorLengthHint inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(IteratorNodes.BuiltinIteratorLengthHint.class)
        @DenyReplace
        private static final class Inlined extends IteratorNodes.BuiltinIteratorLengthHint implements UnadoptableNode {

            /**
             * Bit layout: 0b1 storage-backed iterators via the cache list, 0b10 generic, 0b100
             * string iterator, 0b1000 array iterator, 0b10000 int range iterator.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of a singly linked list of cache entries, newest first, holding at most three
             * entries.
             */
            private final InlineSupport.ReferenceField<SeqStorageData> seqStorage_cache;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> string_codePointLengthNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(IteratorNodes.BuiltinIteratorLengthHint.class);
                this.state_0_ = target.getState(0, 5);
                this.seqStorage_cache = target.getReference(1, SeqStorageData.class);
                this.string_codePointLengthNode_ = target.getReference(2, TruffleString.CodePointLengthNode.class);
            }

            /**
             * ExplodeLoop unrolls the walk over the cache list, which stays short because at most
             * three entries are ever added.
             */
            @Override
            @ExplodeLoop
            protected int executeInternal(Node inliningTarget, PBuiltinIterator iterator) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                  if ((state_0 & 0b1) != 0) {
                    // Each entry is tried in turn; getStorage returning non-null means that
                    // entry's storage node handled this iterator, and its storage is reused
                    // instead of being fetched again.
                    for (SeqStorageData s0_ = this.seqStorage_cache.get(inliningTarget); s0_ != null; s0_ = s0_.next_) {
                        SequenceStorage storage__ = IteratorNodes.BuiltinIteratorLengthHint.getStorage(s0_, INLINED_SEQ_STORAGE_GET_SEQ_STORAGE, iterator);
                        if (storage__ != null) {
                          return IteratorNodes.BuiltinIteratorLengthHint.doSeqStorage(s0_, iterator, INLINED_SEQ_STORAGE_GET_SEQ_STORAGE, storage__);
                        }
                    }
                  }
                  // The code point length node is null-checked like the other cached helpers; null
                  // sends the call to respecialization.
                  if ((state_0 & 0b100) != 0 && iterator instanceof PStringIterator) {
                    PStringIterator iterator_ = (PStringIterator) iterator;
                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.string_codePointLengthNode_.get(inliningTarget);
                    if (codePointLengthNode__ != null) {
                      return IteratorNodes.BuiltinIteratorLengthHint.doString(iterator_, codePointLengthNode__);
                    }
                  }
                  if ((state_0 & 0b1000) != 0 && iterator instanceof PArrayIterator) {
                    PArrayIterator iterator_ = (PArrayIterator) iterator;
                    return IteratorNodes.BuiltinIteratorLengthHint.doSequenceArr(iterator_);
                  }
                  if ((state_0 & 0b10000) != 0 && iterator instanceof PIntRangeIterator) {
                    PIntRangeIterator iterator_ = (PIntRangeIterator) iterator;
                    return IteratorNodes.BuiltinIteratorLengthHint.doSequenceIntRange(iterator_);
                  }
                  // The generic case is tested last, and once it is active the specialized bits
                  // have been cleared, so only this branch can match.
                  if ((state_0 & 0b10) != 0) {
                    return IteratorNodes.BuiltinIteratorLengthHint.doGeneric(iterator);
                  }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, iterator);
            }

            /**
             * Tries the storage cache first, then string, array and int range iterators, and falls
             * back to the generic case, which replaces all the specialized ones. Every specialized
             * step is skipped once the generic bit is set, so after the switch the node never
             * specializes again.
             */
            private int executeAndSpecialize(Node inliningTarget, PBuiltinIterator iterator) {
                int state_0 = state_0_.get(inliningTarget);
                // Kept outside the loop so the storage found by a matching entry is passed on to
                // doSeqStorage without calling getStorage again.
                SequenceStorage storage__ = null;
                if ((state_0 & 0b10) == 0) {
                    // Retries only when a compareAndSet loses a race with another thread that
                    // changed the list head; every other outcome leaves by return or break.
                    while (true) {
                        int count0_ = 0;
                        // A volatile read of the head, kept in s0_original so the later
                        // compareAndSet can confirm the list did not change meanwhile.
                        SeqStorageData s0_ = this.seqStorage_cache.getVolatile(inliningTarget);
                        SeqStorageData s0_original = s0_;
                        for (; s0_ != null; s0_ = s0_.next_) {
                            storage__ = IteratorNodes.BuiltinIteratorLengthHint.getStorage(s0_, INLINED_SEQ_STORAGE_GET_SEQ_STORAGE, iterator);
                            if (storage__ != null) {
                                break;
                            }
                            // Counts the entries that did not accept this iterator; after the walk
                            // it equals the list length when nothing matched.
                            count0_++;
                        }
                        // No entry matched, so a new one is built with the old head as next and
                        // tried. Example: on the first call the head is null, count0_ is 0, the
                        // new entry wraps null and, if getStorage succeeds, becomes the head.
                        if (s0_ == null) {
                            s0_ = inliningTarget.insert(new SeqStorageData(s0_original));
                            storage__ = IteratorNodes.BuiltinIteratorLengthHint.getStorage(s0_, INLINED_SEQ_STORAGE_GET_SEQ_STORAGE, iterator);
                            // at most three cached storage entries
                            if (storage__ != null && count0_ < 3) {
                                // The new entry is published only if the head is still the one
                                // walked; otherwise the loop starts over on the fresh list.
                                if (!this.seqStorage_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1;
                                state_0_.set(inliningTarget, state_0);
                            } else {
                                // Either the iterator has no storage or three entries already
                                // exist, so the new entry is dropped and the call moves on to the
                                // other cases.
                                s0_ = null;
                            }
                        }
                        // An entry accepted the iterator, whether just added or found in the list;
                        // bit 0b1 is written only if it was not already set, which avoids a
                        // needless state write.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return IteratorNodes.BuiltinIteratorLengthHint.doSeqStorage(s0_, iterator, INLINED_SEQ_STORAGE_GET_SEQ_STORAGE, storage__);
                        }
                        // Leaves the retry loop without a storage-backed result so the checks
                        // below are tried.
                        break;
                    }
                }
                // These three cases are added only while the generic bit is clear, matching the
                // guard on the storage cache above.
                if ((state_0 & 0b10) == 0 && iterator instanceof PStringIterator) {
                    PStringIterator iterator_ = (PStringIterator) iterator;
                    // As in GetLength, the helper is built, checked for null, fenced and stored
                    // before its bit is set.
                    TruffleString.CodePointLengthNode codePointLengthNode__ = inliningTarget.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.string_codePointLengthNode_.set(inliningTarget, codePointLengthNode__);
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.BuiltinIteratorLengthHint.doString(iterator_, codePointLengthNode__);
                }
                if ((state_0 & 0b10) == 0 && iterator instanceof PArrayIterator) {
                    PArrayIterator iterator_ = (PArrayIterator) iterator;
                    state_0 = state_0 | 0b1000;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.BuiltinIteratorLengthHint.doSequenceArr(iterator_);
                }
                if ((state_0 & 0b10) == 0 && iterator instanceof PIntRangeIterator) {
                    PIntRangeIterator iterator_ = (PIntRangeIterator) iterator;
                    state_0 = state_0 | 0b10000;
                    state_0_.set(inliningTarget, state_0);
                    return IteratorNodes.BuiltinIteratorLengthHint.doSequenceIntRange(iterator_);
                }
                // the generic case replaces all specialized ones
                this.seqStorage_cache.set(inliningTarget, null);
                // Dropping the string helper and the cache list frees nodes the generic case no
                // longer uses.
                this.string_codePointLengthNode_.set(inliningTarget, null);
                // Clears bits 0b1, 0b100, 0b1000 and 0b10000 together. Example: state 0b00101 &
                // ~0b11101 gives 0, then OR 0b10 gives 0b00010, leaving only the generic bit.
                state_0 = state_0 & ~0b11101;
                state_0 = state_0 | 0b10;
                state_0_.set(inliningTarget, state_0);
                return IteratorNodes.BuiltinIteratorLengthHint.doGeneric(iterator);
            }

        }

        /**
         * One entry of the storage cache: a child link to the older entry and the state int used
         * by the shared inlined storage node.
         */
        @GeneratedBy(IteratorNodes.BuiltinIteratorLengthHint.class)
        @DenyReplace
        private static final class SeqStorageData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child SeqStorageData next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int seqStorage_state_0_;

            /**
             * New entries are built around the current head, so the list grows at the front and
             * older entries stay reachable through next_.
             */
            SeqStorageData(SeqStorageData next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
    /**
     * A regular node rather than an inlined one: create returns a new instance whose state and
     * caches live in its own fields, and each specialization's helper state lives in a data node
     * inserted as its child.
     */
    @GeneratedBy(IteratorNodes.ToArrayNode.class)
    public static final class ToArrayNodeGen extends IteratorNodes.ToArrayNode {

        private ToArrayNodeGen() {
        }

        /**
         * Bit layout: 0b1 string, 0b10 sequence with storage, 0b100 generic fallback.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private ToArrayNodeGen.StringData string_cache;
        /**
         * Also reached through SEQUENCE_WITH_STORAGE_CACHE_UPDATER, which supplies the volatile
         * read and compareAndSet used while specializing.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private ToArrayNodeGen.SequenceWithStorageData sequenceWithStorage_cache;
        @Node.Child private ToArrayNodeGen.FallbackData fallback_cache;

        /**
         * Holds the string case's four cached TruffleString helpers plus the fields behind its
         * inlined cast node and loop profile.
         */
        @GeneratedBy(IteratorNodes.ToArrayNode.class)
        @DenyReplace
        private static final class StringData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int string_state_0_;
            /**
             * The loop profile's state takes two fields, a long and an int, rather than bits of a
             * shared state int.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long string_loopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int string_loopProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node string_castToStringNode__field1_;
            @Node.Child TruffleString.CodePointLengthNode codePointLengthNode;
            @Node.Child TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode;
            @Node.Child TruffleStringIterator.NextNode nextNode;
            @Node.Child TruffleString.FromCodePointNode fromCodePointNode;

            StringData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Bit 0b1 marks an entry that has been published once; bit 0b10 marks an entry whose guard
         * accepted a value. Bits 2-4 belong to the inlined tuple check, 5-12 to the storage getter
         * and 13-31 to the storage-to-array node.
         */
        @GeneratedBy(IteratorNodes.ToArrayNode.class)
        @DenyReplace
        private static final class SequenceWithStorageData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sequenceWithStorage_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceWithStorage_getStorageNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceWithStorage_toArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceWithStorage_toArrayNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceWithStorage_toArrayNode__field3_;

            /**
             * Copies the state and every inlined child field of an already published entry, so the
             * copy keeps whatever the tuple check recorded while its guard was evaluated on the
             * published one.
             */
            SequenceWithStorageData(SequenceWithStorageData copy_) {
                this.sequenceWithStorage_state_0_ = copy_.sequenceWithStorage_state_0_;
                this.sequenceWithStorage_getStorageNode__field1_ = copy_.sequenceWithStorage_getStorageNode__field1_;
                this.sequenceWithStorage_toArrayNode__field1_ = copy_.sequenceWithStorage_toArrayNode__field1_;
                this.sequenceWithStorage_toArrayNode__field2_ = copy_.sequenceWithStorage_toArrayNode__field2_;
                this.sequenceWithStorage_toArrayNode__field3_ = copy_.sequenceWithStorage_toArrayNode__field3_;
            }

            SequenceWithStorageData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holder for the generic case: two state ints and the node fields addressed by the inlined
         * get-iter and next nodes.
         */
        @GeneratedBy(IteratorNodes.ToArrayNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0-1 of the first int belong to the get-iter node, bits 2-25 to the next node,
             * which also takes bits 0-16 of the second int.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_nextNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_nextNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_nextNode__field11_;

            FallbackData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Tests string, then sequence with storage, then fallback; each branch reads its data node
         * once and uses it as inlining target for the static helpers whose state it holds.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object[] execute(VirtualFrame frameValue, Object valueValue) {
            int state_0 = this.state_0_;
            if (state_0 != 0) {
              if ((state_0 & 0b1) != 0) {
                {
                    ToArrayNodeGen.StringData s0_ = this.string_cache;
                    if (s0_ != null) {
                      // The string case needs no bit beyond 0b1 and a non-null cache; isString is
                      // its only guard.
                      if (PGuards.isString(valueValue)) {
                        Node inliningTarget = s0_;
                        return IteratorNodes.ToArrayNode.doString(valueValue, inliningTarget, INLINED_STRING_CAST_TO_STRING_NODE, INLINED_STRING_LOOP_PROFILE, s0_.codePointLengthNode, s0_.createCodePointIteratorNode, s0_.nextNode, s0_.fromCodePointNode);
                      }
                    }
                }
              }
              if ((state_0 & 0b10) != 0) {
                {
                    ToArrayNodeGen.SequenceWithStorageData s1_ = this.sequenceWithStorage_cache;
                    // The data node must carry 0b10, an accepted guard, not just 0b1; an entry
                    // that was only published is not enough to serve a sequence.
                    if (s1_ != null && (s1_.sequenceWithStorage_state_0_ & 0b10) != 0) {
                      Node sequenceWithStorageInliningTarget = s1_;
                      // The tuple check runs with the data node as inlining target, so its bits
                      // 2-4 are read from that entry.
                      if (PGuards.isPSequence(valueValue) || INLINED_SEQUENCE_WITH_STORAGE_TUPLE_CHECK_NODE.execute(sequenceWithStorageInliningTarget, valueValue)) {
                        return IteratorNodes.ToArrayNode.doSequenceWithStorage(valueValue, sequenceWithStorageInliningTarget, INLINED_SEQUENCE_WITH_STORAGE_TUPLE_CHECK_NODE, INLINED_SEQUENCE_WITH_STORAGE_GET_STORAGE_NODE, INLINED_SEQUENCE_WITH_STORAGE_TO_ARRAY_NODE);
                      }
                    }
                }
              }
              if ((state_0 & 0b100) != 0) {
                {
                    ToArrayNodeGen.FallbackData s2_ = this.fallback_cache;
                    if (s2_ != null) {
                      Node fallbackInliningTarget = s2_;
                      // fallbackGuard keeps the generic path from serving strings whose case is
                      // inactive and values the sequence case accepts.
                      if (fallbackGuard(state_0, valueValue)) {
                        return IteratorNodes.ToArrayNode.doGeneric(frameValue, valueValue, fallbackInliningTarget, INLINED_FALLBACK_GET_ITER, INLINED_FALLBACK_NEXT_NODE);
                      }
                    }
                }
              }
            }
            // Reached on the first call or whenever none of the active cases accepts the value.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, valueValue);
        }

        /**
         * Tries string, then sequence with storage, then generic. The string and generic cases
         * build and publish a data node directly. The sequence case uses compareAndSet on its
         * cache field and keeps at most one accepted entry. The generic block is unguarded, so
         * every value gets an array.
         */
        private Object[] executeAndSpecialize(VirtualFrame frameValue, Object valueValue) {
            int state_0 = this.state_0_;
            Node inliningTarget;
            inliningTarget = null;
            if (PGuards.isString(valueValue)) {
                // The data node is inserted first so each helper inserted below is adopted under
                // it, not under this node.
                ToArrayNodeGen.StringData s0_ = this.insert(new ToArrayNodeGen.StringData());
                inliningTarget = s0_;
                TruffleString.CodePointLengthNode codePointLengthNode = s0_.insert(TruffleString.CodePointLengthNode.create());
                Objects.requireNonNull(codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.codePointLengthNode = codePointLengthNode;
                TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode = s0_.insert(TruffleString.CreateCodePointIteratorNode.create());
                Objects.requireNonNull(createCodePointIteratorNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.createCodePointIteratorNode = createCodePointIteratorNode;
                TruffleStringIterator.NextNode nextNode = s0_.insert(TruffleStringIterator.NextNode.create());
                Objects.requireNonNull(nextNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.nextNode = nextNode;
                TruffleString.FromCodePointNode fromCodePointNode = s0_.insert(TruffleString.FromCodePointNode.create());
                Objects.requireNonNull(fromCodePointNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.fromCodePointNode = fromCodePointNode;
                // The fence orders all four helper stores before string_cache is published, so a
                // fast path that sees the cache sees its helpers.
                VarHandle.storeStoreFence();
                this.string_cache = s0_;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return IteratorNodes.ToArrayNode.doString(valueValue, inliningTarget, INLINED_STRING_CAST_TO_STRING_NODE, INLINED_STRING_LOOP_PROFILE, codePointLengthNode, createCodePointIteratorNode, nextNode, fromCodePointNode);
            }
            inliningTarget = null;
            {
                ToArrayNodeGen.SequenceWithStorageData s1_;
                // Repeats only when a compareAndSet loses a race; each other outcome ends in
                // break.
                while (true) {
                    int sequenceWithStorage_cache_count = 0;
                    s1_ = SEQUENCE_WITH_STORAGE_CACHE_UPDATER.getVolatile(this);
                    ToArrayNodeGen.SequenceWithStorageData s1_original = s1_;
                    // The block ends early with s1_ kept when the existing entry is accepted and
                    // its guard passes; any other existing entry leaves the block with s1_ null.
                    found: {
                        if (s1_ != null) {
                            if ((s1_.sequenceWithStorage_state_0_ & 0b10) != 0) {
                                inliningTarget = s1_;
                                if (PGuards.isPSequence(valueValue) || INLINED_SEQUENCE_WITH_STORAGE_TUPLE_CHECK_NODE.execute(inliningTarget, valueValue)) {
                                    break found;
                                }
                            }
                            // An accepted entry whose guard fails on this value counts toward the
                            // limit of one, so the value goes to the generic case rather than
                            // adding a second entry.
                            if ((s1_.sequenceWithStorage_state_0_ & 0b10) != 0) {
                                sequenceWithStorage_cache_count++;
                            }
                            s1_ = null;
                        }
                    }
                    // Stop if an entry matched or the single slot is taken. Example: an entry
                    // accepted for a list, then a non-sequence arrives: the count becomes 1 and
                    // the value falls through to the generic case.
                    if (s1_ != null || sequenceWithStorage_cache_count >= 1) {
                        break;
                    }
                    // A fresh entry is made when the slot is empty or holds only a published,
                    // unaccepted entry.
                    s1_ = this.insert(new ToArrayNodeGen.SequenceWithStorageData());
                    inliningTarget = s1_;
                    // On a fresh entry bit 0b1 is always clear, so this branch always runs: it
                    // marks the entry published and installs it before any guard is evaluated.
                    if ((s1_.sequenceWithStorage_state_0_ & 0b1) == 0) {
                        s1_.sequenceWithStorage_state_0_ = s1_.sequenceWithStorage_state_0_ | 0b1;
                        // If another thread changed the slot since the read, the loop restarts
                        // with the new contents.
                        if (!SEQUENCE_WITH_STORAGE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                            continue;
                        }
                        s1_original = s1_;
                        // The published entry becomes the comparison value, and a copy of it
                        // becomes the candidate that will carry the accept bit.
                        s1_ = this.insert(new ToArrayNodeGen.SequenceWithStorageData(s1_));
                    }
                    // The guard runs with the published entry as inlining target, so the tuple
                    // check's state lands there; the copy was taken before this call, so only the
                    // published entry holds what the check records here.
                    if (!PGuards.isPSequence(valueValue) && !INLINED_SEQUENCE_WITH_STORAGE_TUPLE_CHECK_NODE.execute(inliningTarget, valueValue)) {
                        // A value that is neither a sequence nor a tuple leaves with s1_ null; the
                        // published entry stays in place, which is what fallbackGuard later relies
                        // on.
                        s1_ = null;
                        break;
                    }
                    s1_.sequenceWithStorage_state_0_ = s1_.sequenceWithStorage_state_0_ | 0b10;
                    // Replaces the published entry with the accepted copy; if the slot changed
                    // meanwhile, the loop retries from a fresh read.
                    if (SEQUENCE_WITH_STORAGE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        break;
                    }
                }
                // Sets bit 0b10 on this node only when it is not already set.
                if (s1_ != null) {
                    int state_0_previous = state_0;
                    state_0 = state_0 | 0b10;
                    if (state_0_previous != state_0) {
                        this.state_0_ = state_0;
                    }
                    return IteratorNodes.ToArrayNode.doSequenceWithStorage(valueValue, inliningTarget, INLINED_SEQUENCE_WITH_STORAGE_TUPLE_CHECK_NODE, INLINED_SEQUENCE_WITH_STORAGE_GET_STORAGE_NODE, INLINED_SEQUENCE_WITH_STORAGE_TO_ARRAY_NODE);
                }
            }
            inliningTarget = null;
            {
                // A new holder is inserted on each call that reaches this block, replacing any
                // previous one, and is fenced before being published.
                ToArrayNodeGen.FallbackData s2_ = this.insert(new ToArrayNodeGen.FallbackData());
                inliningTarget = s2_;
                VarHandle.storeStoreFence();
                this.fallback_cache = s2_;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return IteratorNodes.ToArrayNode.doGeneric(frameValue, valueValue, inliningTarget, INLINED_FALLBACK_GET_ITER, INLINED_FALLBACK_NEXT_NODE);
            }
        }

        /**
         * Bits 0-4 of the string data's state int go to the inlined cast node.
         */
        private static final InlineSupport.StateField STRING_STATE_0_UPDATER = InlineSupport.StateField.create(StringData.lookup_(), "string_state_0_");
        private static final CastBuiltinStringToTruffleStringNode INLINED_STRING_CAST_TO_STRING_NODE = CastBuiltinStringToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastBuiltinStringToTruffleStringNode.class, STRING_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        /**
         * The loop profile is bound to the long and int fields of StringData rather than to state
         * bits.
         */
        private static final InlinedLoopConditionProfile INLINED_STRING_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(StringData.lookup_(), "string_loopProfile__field0_"), InlineSupport.IntField.create(StringData.lookup_(), "string_loopProfile__field1_")));
        private static final InlineSupport.StateField SEQUENCE_WITH_STORAGE_STATE_0_UPDATER = InlineSupport.StateField.create(SequenceWithStorageData.lookup_(), "sequenceWithStorage_state_0_");
        /**
         * The tuple check starts at bit 2, since bits 0 and 1 of the same int are the entry's
         * published and accepted flags.
         */
        private static final PyTupleCheckNode INLINED_SEQUENCE_WITH_STORAGE_TUPLE_CHECK_NODE = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, SEQUENCE_WITH_STORAGE_STATE_0_UPDATER.subUpdater(2, 3)));
        private static final SequenceNodes.GetSequenceStorageNode INLINED_SEQUENCE_WITH_STORAGE_GET_STORAGE_NODE = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, SEQUENCE_WITH_STORAGE_STATE_0_UPDATER.subUpdater(5, 8), InlineSupport.ReferenceField.create(SequenceWithStorageData.lookup_(), "sequenceWithStorage_getStorageNode__field1_", Node.class)));
        private static final SequenceStorageNodes.ToArrayNode INLINED_SEQUENCE_WITH_STORAGE_TO_ARRAY_NODE = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, SEQUENCE_WITH_STORAGE_STATE_0_UPDATER.subUpdater(13, 19), InlineSupport.ReferenceField.create(SequenceWithStorageData.lookup_(), "sequenceWithStorage_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(SequenceWithStorageData.lookup_(), "sequenceWithStorage_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(SequenceWithStorageData.lookup_(), "sequenceWithStorage_toArrayNode__field3_", Node.class)));
        private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        private static final PyObjectGetIter INLINED_FALLBACK_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, FALLBACK_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getIter__field1_", Node.class)));
        private static final InlineSupport.StateField FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
        /**
         * The next node spans two ints, bits 2-25 of the first and 0-16 of the second, because its
         * state does not fit in what the get-iter node leaves in one int.
         */
        private static final PyIterNextNode INLINED_FALLBACK_NEXT_NODE = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(2, 24), FALLBACK_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field11_", IsSubtypeNode.class)));
        /**
         * Uses this class's own lookup because the cache field is private to ToArrayNodeGen.
         */
        static final InlineSupport.ReferenceField<ToArrayNodeGen.SequenceWithStorageData> SEQUENCE_WITH_STORAGE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceWithStorage_cache", ToArrayNodeGen.SequenceWithStorageData.class);

        /**
         * Returns false for a string while the string case is inactive, so it respecializes.
         * Returns true only if a sequence entry exists with bit 0b1 and the value is neither a
         * sequence nor a tuple, using that entry as inlining target for the tuple check. Any other
         * case returns false and respecializes.
         */
        private boolean fallbackGuard(int state_0, Object valueValue) {
            if ((state_0 & 0b1) == 0 && PGuards.isString(valueValue)) {
                return false;
            }
            ToArrayNodeGen.SequenceWithStorageData s1_ = this.sequenceWithStorage_cache;
            if (s1_ != null && (s1_.sequenceWithStorage_state_0_ & 0b1) != 0 && !PGuards.isPSequence(valueValue) && !INLINED_SEQUENCE_WITH_STORAGE_TUPLE_CHECK_NODE.execute(s1_, valueValue)) {
                return true;
            }
            return false;
        }

        /**
         * Each call yields a new unadopted node; the caller must insert it into a tree before
         * executing it.
         */
        @NeverDefault
        public static IteratorNodes.ToArrayNode create() {
            return new ToArrayNodeGen();
        }

    }
}
