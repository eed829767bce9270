/*
 * Supplies the node implementations behind four operations on ObjectHashMap: pop, get, put and
 * remove. Each operation has an uncached singleton and an inlined variant whose state lives in
 * fields of a host node. The inlined variant keeps a short linked chain of per-specialization data
 * nodes, each keyed by the index byte size computed from the map's entry capacity. The fast path
 * walks that chain, and a miss drops to the interpreter, where `executeAndSpecialize` adds an
 * entry with compare-and-set. Profiles and the equality node are static objects bound to fields of
 * the data node, so each call hands that data node to the ObjectHashMap helper as its `node`
 * argument.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedCountingConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

/**
 * A holder for the four per-operation factory classes, which share one layout: static profiles, an
 * `Uncached` singleton, an `Inlined` variant, a data node class and the public `inline` and
 * `getUncached` entry points.
 */
@GeneratedBy(ObjectHashMap.class)
public final class ObjectHashMapFactory {

    /**
     * Factory for the pop operation. Its three profiles and its branch profile are static, but
     * every profile's state is read from and written to the PopWithRestartData instance passed as
     * `node`, so one static profile serves every cached entry.
     */
    @GeneratedBy(ObjectHashMap.PopNode.class)
    public static final class PopNodeGen {

        /**
         * Accessor for the `popWithRestart_state_0_` int in a data node. Sub-ranges of that int
         * are given to the profiles below: bits 0 and 1 go to the empty-map profile and bit 2 to
         * the restart profile, so the ranges must not overlap.
         */
        private static final InlineSupport.StateField POP_WITH_RESTART_POP_NODE_POP_WITH_RESTART_STATE_0_UPDATER = InlineSupport.StateField.create(
                        PopWithRestartData.lookup_(), "popWithRestart_state_0_");
        /**
         * A condition profile needs two state bits, one for each branch that has been seen, which
         * is why it takes `subUpdater(0, 2)`.
         */
        private static final InlinedConditionProfile INLINED_EMPTY_MAP_PROFILE_ = InlinedConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedConditionProfile.class, POP_WITH_RESTART_POP_NODE_POP_WITH_RESTART_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * Counting profiles keep two int counters instead of state bits, so this one is bound to
         * the two `hasValueProfile__` fields of the data node.
         */
        private static final InlinedCountingConditionProfile INLINED_HAS_VALUE_PROFILE_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(PopWithRestartData.lookup_(), "hasValueProfile__field0_"),
                                        InlineSupport.IntField.create(PopWithRestartData.lookup_(), "hasValueProfile__field1_")));
        /**
         * Uses its own pair of counter fields, so collision counts never mix with the has-value
         * counts.
         */
        private static final InlinedCountingConditionProfile INLINED_HAS_COLLISION_PROFILE_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(PopWithRestartData.lookup_(), "hasCollisionProfile__field0_"),
                                        InlineSupport.IntField.create(PopWithRestartData.lookup_(), "hasCollisionProfile__field1_")));
        /**
         * A branch profile needs one bit, which is placed at bit 2, just after the two bits of the
         * empty-map profile.
         */
        private static final InlinedBranchProfile INLINED_LOOKUP_RESTART_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, POP_WITH_RESTART_POP_NODE_POP_WITH_RESTART_STATE_0_UPDATER.subUpdater(2, 1)));
        /**
         * One shared instance returned by `getUncached`; as an UnadoptableNode it is never adopted
         * into a tree, so all callers can share it.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Uncached version of {@link ObjectHashMap.PopNode}.
         *
         */
        @GeneratedBy(ObjectHashMap.PopNode.class)
        @DenyReplace
        private static final class Uncached extends ObjectHashMap.PopNode implements UnadoptableNode {

            /**
             * Runs behind a TruffleBoundary so the pop body stays out of partial evaluation. It
             * computes the index byte size from the map's current entry capacity and passes
             * uncached profiles, which gather no data, together with the caller's own node.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] execute(Node node, ObjectHashMap map) {
                if (ObjectHashMap.getIndexByteSize(map.getEntryCapacity()) == ObjectHashMap.getIndexByteSize(map.getEntryCapacity())) {
                    return ObjectHashMap.PopNode.doPopWithRestart(node, map, map.getEntryCapacity(), ObjectHashMap.getIndexByteSize(map.getEntryCapacity()), InlinedConditionProfile.getUncached(),
                                    InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), InlinedBranchProfile.getUncached());
                }
                // Reached only when the guard above is false; the exception carries the node and
                // the map that were passed in.
                throw PopNodeGen.newUnsupportedSpecializationException2(this, node, map);
            }
        }

        /**
         * Keeps no per-call-site data itself. Its two field accessors address fields of whatever
         * host node is passed as `node`, so the state belongs to the host, and `inline` builds
         * this wrapper around a target.
         */
        @GeneratedBy(ObjectHashMap.PopNode.class)
        @DenyReplace
        private static final class Inlined extends ObjectHashMap.PopNode implements UnadoptableNode {

            /**
             * A single bit. It is set once at least one PopWithRestartData entry has been
             * published, and the fast path checks it before touching the chain.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the chain of data nodes. New entries are prepended, so the newest entry is
             * tried first.
             */
            private final InlineSupport.ReferenceField<PopWithRestartData> popWithRestart_cache;

            /**
             * Slot 0 of the target is the one-bit state field and slot 1 is the reference field.
             * This order has to match the RequiredFields declared on `inline`.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(ObjectHashMap.PopNode.class);
                this.state_0_ = target.getState(0, 1);
                this.popWithRestart_cache = target.getReference(1, PopWithRestartData.class);
            }

            @Override
            @ExplodeLoop
            public Object[] execute(com.oracle.truffle.api.nodes.Node node, ObjectHashMap map) {
                int state_0 = (int) this.state_0_.get(node);
                // A zero state means nothing is cached yet, so the code skips the chain and goes
                // straight to specialization.
                if (state_0 != 0 /* is-active PopNode.popWithRestart() */) {
                    PopWithRestartData s0_ = this.popWithRestart_cache.get(node);
                    // ExplodeLoop unrolls this walk in compiled code. Because
                    // `executeAndSpecialize` caps the chain at three entries and `indexByteSize_`
                    // is compilation-final, each step becomes a compare against a constant.
                    while (s0_ != null) {
                        {
                            int entryCapacity__ = (int) map.getEntryCapacity();
                            // The first entry whose cached byte size equals the one derived from
                            // the map's current capacity is used; entries made for other
                            // capacities are skipped.
                            if ((s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__))) {
                                // The data node is passed where a node is expected, so the inlined
                                // profiles read and write that entry's own fields. Maps with
                                // different index byte sizes therefore keep separate profile data.
                                return ObjectHashMap.PopNode.doPopWithRestart(s0_, map, entryCapacity__, s0_.indexByteSize_, INLINED_EMPTY_MAP_PROFILE_, INLINED_HAS_VALUE_PROFILE_,
                                                INLINED_HAS_COLLISION_PROFILE_, INLINED_LOOKUP_RESTART_);
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                // No entry matched. Compiled code is invalidated before the cache changes, so a
                // stale unrolled chain is not kept.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, map);
            }

            /**
             * Finds or adds the matching chain entry and then runs the pop. It can be entered by
             * several threads at once, which is why the head is read with volatile semantics and
             * swapped with compare-and-set.
             */
            private Object[] executeAndSpecialize(Node node, ObjectHashMap map) {
                int state_0 = this.state_0_.get(node);
                int entryCapacity__ = 0;
                int count0_ = 0;
                int indexByteSize__;
                PopWithRestartData s0_;
                TOP:
                while (true) {
                    // Reset on each pass, because a failed compare-and-set restarts the whole
                    // search from a head that may be new.
                    count0_ = 0;
                    // A volatile read, so an entry that another thread published with
                    // compareAndSet is seen here.
                    s0_ = this.popWithRestart_cache.getVolatile(node);
                    PopWithRestartData s0_original = s0_;
                    // `count0_` counts the entries that did not match; it feeds the size limit
                    // below.
                    while (s0_ != null) {
                        entryCapacity__ = map.getEntryCapacity();
                        if (s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__)) {
                            break;
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        entryCapacity__ = map.getEntryCapacity();
                        indexByteSize__ = ObjectHashMap.getIndexByteSize(entryCapacity__);
                        // Caps the chain. For example, if three entries already exist for three
                        // other byte sizes, `count0_` is 3, nothing is added and the method
                        // throws.
                        if (indexByteSize__ != ObjectHashMap.getIndexByteSize(entryCapacity__) || count0_ >= 3) {
                            break;
                        }
                        // The new entry points to the head that was read, so it is prepended.
                        // `insert` adopts it as a child of the host node.
                        s0_ = node.insert(new PopWithRestartData(s0_original));
                        // The key is set before the compare-and-set publishes the entry, so a
                        // thread that sees the new head also sees its byte size.
                        s0_.indexByteSize_ = indexByteSize__;
                        // Succeeds only if the head is still the one read at the top. Otherwise
                        // another thread changed the chain, so the search restarts and may find
                        // that thread's entry instead of adding a duplicate.
                        if (this.popWithRestart_cache.compareAndSet(node, s0_original, s0_)) {
                            state_0 = state_0 | 0b1 /* add-active PopNode.popWithRestart() */;
                            this.state_0_.set(node, state_0);
                            break;
                        } else {
                            continue TOP;
                        }
                    }
                    break;
                }
                // `s0_` is either an existing match or the entry just added. The state bit is
                // written only when it changes, which avoids a redundant store on the path through
                // an existing entry.
                if (s0_ != null) {
                    int state_0_ = state_0;
                    state_0 = state_0 | 0b1 /* add-active PopNode.popWithRestart() */;
                    if (state_0_ != state_0) {
                        this.state_0_.set(node, state_0);
                    }
                    // `entryCapacity__` holds the value from the last read in the search, which is
                    // the one the matched entry was checked against.
                    return ObjectHashMap.PopNode.doPopWithRestart(s0_, map, entryCapacity__, s0_.indexByteSize_, INLINED_EMPTY_MAP_PROFILE_, INLINED_HAS_VALUE_PROFILE_, INLINED_HAS_COLLISION_PROFILE_,
                                    INLINED_LOOKUP_RESTART_);
                }
                // Reached only when the three-entry limit stopped the insert.
                throw PopNodeGen.newUnsupportedSpecializationException2(this, node, map);
            }

        }

        /**
         * Asks the host for one state bit and one Node reference field. Each call returns a new
         * Inlined wrapper bound to the given target.
         */
        @NeverDefault
        public static ObjectHashMap.PopNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Always returns the same shared Uncached instance.
         */
        @NeverDefault
        public static ObjectHashMap.PopNode getUncached() {
            return PopNodeGen.UNCACHED;
        }

        /**
         * A TruffleBoundary keeps exception construction out of compiled code. The null argument
         * means no child nodes are reported, and the other values are the arguments that did not
         * match.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object node, Object map) {
            return new UnsupportedSpecializationException(thisNode, null, node, map);
        }

        // Node class fields for static fields

        @GeneratedBy(ObjectHashMap.PopNode.class)
        @DenyReplace
        private static final class PopWithRestartData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * A child link, so every entry in the chain stays adopted under the host node.
             */
            @Node.Child PopWithRestartData next_;
            /**
             * Bits for the empty-map and restart profiles, reached through the static StateField
             * accessor instead of by name.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int popWithRestart_state_0_;
            /**
             * The cache key for this entry. It is set once before publication and is
             * compilation-final, so compiled code treats it as a constant.
             */
            @CompilerDirectives.CompilationFinal int indexByteSize_;
            /**
             * The two counters of the has-value counting profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int hasValueProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int hasValueProfile__field1_;
            /**
             * The two counters of the collision counting profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int hasCollisionProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int hasCollisionProfile__field1_;

            /**
             * `next_` receives the old head of the chain, which makes this entry the new head.
             */
            PopWithRestartData(PopWithRestartData next_) {
                this.next_ = next_;
            }

            /**
             * Gives InlineSupport private access to this class's fields when the static accessors
             * are built. The lookup is made here because `MethodHandles.lookup` captures the class
             * that calls it.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

    /**
     * Factory for the get operation. Its profiles follow the same pattern as pop, and it also has
     * an inlined rich-compare node whose state is held by the data node.
     */
    @GeneratedBy(ObjectHashMap.GetNode.class)
    public static final class GetNodeGen {

        /**
         * The state int of GetWithRestartData is divided as follows: bit 0 goes to the restart
         * profile and bits 1 to 15 to the equality node.
         */
        private static final InlineSupport.StateField GET_WITH_RESTART_GET_NODE_GET_WITH_RESTART_STATE_0_UPDATER = InlineSupport.StateField.create(
                        GetWithRestartData.lookup_(), "getWithRestart_state_0_");
        /**
         * Each of the five counting profiles, starting here, is bound to its own pair of int
         * fields in GetWithRestartData.
         */
        private static final InlinedCountingConditionProfile INLINED_FOUND_NULL_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(GetWithRestartData.lookup_(), "foundNullKey__field0_"),
                                        InlineSupport.IntField.create(GetWithRestartData.lookup_(), "foundNullKey__field1_")));
        private static final InlinedCountingConditionProfile INLINED_FOUND_SAME_HASH_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(GetWithRestartData.lookup_(), "foundSameHashKey__field0_"),
                                        InlineSupport.IntField.create(GetWithRestartData.lookup_(), "foundSameHashKey__field1_")));
        private static final InlinedCountingConditionProfile INLINED_FOUND_EQ_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(GetWithRestartData.lookup_(), "foundEqKey__field0_"),
                                        InlineSupport.IntField.create(GetWithRestartData.lookup_(), "foundEqKey__field1_")));
        private static final InlinedCountingConditionProfile INLINED_COLLISION_FOUND_NO_VALUE_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(GetWithRestartData.lookup_(), "collisionFoundNoValue__field0_"),
                                        InlineSupport.IntField.create(GetWithRestartData.lookup_(), "collisionFoundNoValue__field1_")));
        private static final InlinedCountingConditionProfile INLINED_COLLISION_FOUND_EQ_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(GetWithRestartData.lookup_(), "collisionFoundEqKey__field0_"),
                                        InlineSupport.IntField.create(GetWithRestartData.lookup_(), "collisionFoundEqKey__field1_")));
        /**
         * A single bit at position 0, which comes before the equality node's 15-bit range.
         */
        private static final InlinedBranchProfile INLINED_LOOKUP_RESTART_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, GET_WITH_RESTART_GET_NODE_GET_WITH_RESTART_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * The inlined rich-compare node needs 15 state bits plus two child references, one typed
         * TruffleString.EqualNode and one plain Node, which are `eqNode__field1_` and
         * `eqNode__field2_`.
         */
        private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, GET_WITH_RESTART_GET_NODE_GET_WITH_RESTART_STATE_0_UPDATER.subUpdater(1, 15),
                                        InlineSupport.ReferenceField.create(GetWithRestartData.lookup_(), "eqNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(GetWithRestartData.lookup_(), "eqNode__field2_",
                                                        Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Uncached version of {@link ObjectHashMap.GetNode}.
         *
         */
        @GeneratedBy(ObjectHashMap.GetNode.class)
        @DenyReplace
        private static final class Uncached extends ObjectHashMap.GetNode implements UnadoptableNode {

            @Override
            public Object execute(Frame frame, Node node, ObjectHashMap map, Object key, long hash) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (ObjectHashMap.getIndexByteSize(map.getEntryCapacity()) == ObjectHashMap.getIndexByteSize(map.getEntryCapacity())) {
                    return ObjectHashMap.GetNode.doGetWithRestart(frame, node, map, key, hash, map.getEntryCapacity(), ObjectHashMap.getIndexByteSize(map.getEntryCapacity()),
                                    InlinedBranchProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(),
                                    InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), PyObjectRichCompareBool.getUncached());
                }
                // Reached only if the guard fails; the exception includes the key and hash that
                // were passed.
                throw GetNodeGen.newUnsupportedSpecializationException4LLLJ(this, node, map, key, hash);
            }
        }

        @GeneratedBy(ObjectHashMap.GetNode.class)
        @DenyReplace
        private static final class Inlined extends ObjectHashMap.GetNode implements UnadoptableNode {

            /**
             * One bit, set once a GetWithRestartData entry has been published.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the GetWithRestartData chain, which holds at most three entries.
             */
            private final InlineSupport.ReferenceField<GetWithRestartData> getWithRestart_cache;

            /**
             * Slot 0 must be the state field and slot 1 the reference field, matching the
             * RequiredFields on `inline`.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(ObjectHashMap.GetNode.class);
                this.state_0_ = target.getState(0, 1);
                this.getWithRestart_cache = target.getReference(1, GetWithRestartData.class);
            }

            @Override
            @ExplodeLoop
            public Object execute(Frame frame, com.oracle.truffle.api.nodes.Node node, ObjectHashMap map, Object key, long hash) {
                int state_0 = (int) this.state_0_.get(node);
                // A zero state means there is no cached entry yet.
                if (state_0 != 0 /* is-active GetNode.getWithRestart() */) {
                    GetWithRestartData s0_ = this.getWithRestart_cache.get(node);
                    while (s0_ != null) {
                        {
                            int entryCapacity__ = (int) map.getEntryCapacity();
                            // The capacity is read again for each entry. An entry is used only
                            // when its byte size equals the one for the map's current capacity.
                            if ((s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__))) {
                                // The frame is forwarded so the equality node can run the key
                                // comparison with it. The data node is passed so that every
                                // profile and the equality node reach this entry's fields.
                                return ObjectHashMap.GetNode.doGetWithRestart(frame, s0_, map, key, hash, entryCapacity__, s0_.indexByteSize_, INLINED_LOOKUP_RESTART_, INLINED_FOUND_NULL_KEY_,
                                                INLINED_FOUND_SAME_HASH_KEY_, INLINED_FOUND_EQ_KEY_, INLINED_COLLISION_FOUND_NO_VALUE_, INLINED_COLLISION_FOUND_EQ_KEY_, INLINED_EQ_NODE_);
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                // On a miss, compiled code is invalidated before the chain changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, map, key, hash);
            }

            /**
             * Finds or adds the matching entry, then runs the lookup. The search, the size limit
             * and the compare-and-set retry work as in the pop node.
             */
            private Object executeAndSpecialize(Frame frame, Node node, ObjectHashMap map, Object key, long hash) {
                int state_0 = this.state_0_.get(node);
                int entryCapacity__ = 0;
                int count0_ = 0;
                int indexByteSize__;
                GetWithRestartData s0_;
                TOP:
                while (true) {
                    count0_ = 0;
                    // A volatile read of the head, so entries added by other threads are visible.
                    s0_ = this.getWithRestart_cache.getVolatile(node);
                    GetWithRestartData s0_original = s0_;
                    while (s0_ != null) {
                        entryCapacity__ = map.getEntryCapacity();
                        if (s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__)) {
                            break;
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        entryCapacity__ = map.getEntryCapacity();
                        indexByteSize__ = ObjectHashMap.getIndexByteSize(entryCapacity__);
                        // No new entry is added once three non-matching entries exist; in that
                        // case the method falls through to the throw.
                        if (indexByteSize__ != ObjectHashMap.getIndexByteSize(entryCapacity__) || count0_ >= 3) {
                            break;
                        }
                        // Prepends a new entry, adopted under the host node, with the old head as
                        // `next_`.
                        s0_ = node.insert(new GetWithRestartData(s0_original));
                        s0_.indexByteSize_ = indexByteSize__;
                        // A failed swap means the head changed, so the search starts again against
                        // the new chain.
                        if (this.getWithRestart_cache.compareAndSet(node, s0_original, s0_)) {
                            state_0 = state_0 | 0b1 /* add-active GetNode.getWithRestart() */;
                            this.state_0_.set(node, state_0);
                            break;
                        } else {
                            continue TOP;
                        }
                    }
                    break;
                }
                // The state bit is set only when it is not already set.
                if (s0_ != null) {
                    int state_0_ = state_0;
                    state_0 = state_0 | 0b1 /* add-active GetNode.getWithRestart() */;
                    if (state_0_ != state_0) {
                        this.state_0_.set(node, state_0);
                    }
                    return ObjectHashMap.GetNode.doGetWithRestart(frame, s0_, map, key, hash, entryCapacity__, s0_.indexByteSize_, INLINED_LOOKUP_RESTART_, INLINED_FOUND_NULL_KEY_,
                                    INLINED_FOUND_SAME_HASH_KEY_, INLINED_FOUND_EQ_KEY_, INLINED_COLLISION_FOUND_NO_VALUE_, INLINED_COLLISION_FOUND_EQ_KEY_, INLINED_EQ_NODE_);
                }
                // Reached only when the chain is full and none of its entries matched.
                throw GetNodeGen.newUnsupportedSpecializationException4LLLJ(this, node, map, key, hash);
            }

        }

        /**
         * Same field requirements as the other factories: one state bit and one Node reference in
         * the host.
         */
        @NeverDefault
        public static ObjectHashMap.GetNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static ObjectHashMap.GetNode getUncached() {
            // Returns the shared Uncached get node.
            return GetNodeGen.UNCACHED;
        }

        /**
         * Boxes the long hash together with the other arguments, and keeps this work off the
         * compiled path.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4LLLJ(Node thisNode, Object node, Object map, Object key, long hash) {
            return new UnsupportedSpecializationException(thisNode, null, node, map, key, hash);
        }

        // Node class fields for static fields

        @GeneratedBy(ObjectHashMap.GetNode.class)
        @DenyReplace
        private static final class GetWithRestartData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * A child link that keeps the next entry adopted.
             */
            @Node.Child GetWithRestartData next_;
            /**
             * Holds the restart bit and the equality node's 15 bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getWithRestart_state_0_;
            /**
             * The index byte size this entry was made for; it is compilation-final and is set
             * before the entry is published.
             */
            @CompilerDirectives.CompilationFinal
            int indexByteSize_;
            /**
             * Counters for the null-key profile; each counting profile below owns one such pair of
             * fields.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundNullKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundNullKey__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundSameHashKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundSameHashKey__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundEqKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundEqKey__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundNoValue__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundNoValue__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundEqKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundEqKey__field1_;
            /**
             * Children of the inlined equality node. Because they are real child fields, whatever
             * it inserts is adopted under this entry.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;

            /**
             * Receives the previous head of the chain.
             */
            GetWithRestartData(GetWithRestartData next_) {
                this.next_ = next_;
            }

            /**
             * Caller-sensitive lookup that lets InlineSupport reach this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

    /**
     * Factory for the put operation. Besides the lookup profiles, it carries two extra branch
     * profiles that the put helper takes as rehash profiles.
     */
    @GeneratedBy(ObjectHashMap.PutNode.class)
    public static final class PutNodeGen {

        /**
         * The state int of PutWithRestartData is divided as follows: bit 0 is the restart profile,
         * bits 1 and 2 are the two rehash profiles, and bits 3 to 17 go to the equality node.
         */
        private static final InlineSupport.StateField PUT_WITH_RESTART_PUT_NODE_PUT_WITH_RESTART_STATE_0_UPDATER = InlineSupport.StateField.create(
                        PutWithRestartData.lookup_(), "putWithRestart_state_0_");
        /**
         * Put has four counting profiles, each backed by a pair of int fields in
         * PutWithRestartData.
         */
        private static final InlinedCountingConditionProfile INLINED_FOUND_NULL_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(PutWithRestartData.lookup_(), "foundNullKey__field0_"),
                                        InlineSupport.IntField.create(PutWithRestartData.lookup_(), "foundNullKey__field1_")));
        private static final InlinedCountingConditionProfile INLINED_FOUND_EQ_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(PutWithRestartData.lookup_(), "foundEqKey__field0_"),
                                        InlineSupport.IntField.create(PutWithRestartData.lookup_(), "foundEqKey__field1_")));
        private static final InlinedCountingConditionProfile INLINED_COLLISION_FOUND_NO_VALUE_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(PutWithRestartData.lookup_(), "collisionFoundNoValue__field0_"),
                                        InlineSupport.IntField.create(PutWithRestartData.lookup_(), "collisionFoundNoValue__field1_")));
        private static final InlinedCountingConditionProfile INLINED_COLLISION_FOUND_EQ_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(PutWithRestartData.lookup_(), "collisionFoundEqKey__field0_"),
                                        InlineSupport.IntField.create(PutWithRestartData.lookup_(), "collisionFoundEqKey__field1_")));
        private static final InlinedBranchProfile INLINED_LOOKUP_RESTART_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PUT_WITH_RESTART_PUT_NODE_PUT_WITH_RESTART_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * The first rehash profile, at bit 1.
         */
        private static final InlinedBranchProfile INLINED_REHASH1PROFILE_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PUT_WITH_RESTART_PUT_NODE_PUT_WITH_RESTART_STATE_0_UPDATER.subUpdater(1, 1)));
        /**
         * The second rehash profile, at bit 2.
         */
        private static final InlinedBranchProfile INLINED_REHASH2PROFILE_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, PUT_WITH_RESTART_PUT_NODE_PUT_WITH_RESTART_STATE_0_UPDATER.subUpdater(2, 1)));
        /**
         * Starts at bit 3, after the three branch bits, and takes 15 bits plus the two `eqNode__`
         * child fields.
         */
        private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, PUT_WITH_RESTART_PUT_NODE_PUT_WITH_RESTART_STATE_0_UPDATER.subUpdater(3, 15),
                                        InlineSupport.ReferenceField.create(PutWithRestartData.lookup_(), "eqNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(PutWithRestartData.lookup_(),
                                                        "eqNode__field2_", Node.class)));
        /**
         * The shared uncached put node.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Uncached version of {@link ObjectHashMap.PutNode}.
         *
         */
        @GeneratedBy(ObjectHashMap.PutNode.class)
        @DenyReplace
        private static final class Uncached extends ObjectHashMap.PutNode implements UnadoptableNode {

            @Override
            void execute(Frame frame, Node node, ObjectHashMap map, Object key, long hash, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (ObjectHashMap.getIndexByteSize(map.getEntryCapacity()) == ObjectHashMap.getIndexByteSize(map.getEntryCapacity())) {
                    ObjectHashMap.PutNode.doPutWithRestart(frame, node, map, key, hash, value, map.getEntryCapacity(), ObjectHashMap.getIndexByteSize(map.getEntryCapacity()), InlinedBranchProfile.getUncached(),
                                    InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(),
                                    InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), PyObjectRichCompareBool.getUncached());
                    return;
                }
                // Reached only if the guard fails; the exception reports the value as well as the
                // key and hash.
                throw PutNodeGen.newUnsupportedSpecializationException5LLLJL(this, node, map, key, hash, value);
            }
        }

        @GeneratedBy(ObjectHashMap.PutNode.class)
        @DenyReplace
        private static final class Inlined extends ObjectHashMap.PutNode implements UnadoptableNode {

            /**
             * One bit, set once the put specialization has a cached entry.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the PutWithRestartData chain.
             */
            private final InlineSupport.ReferenceField<PutWithRestartData> putWithRestart_cache;

            /**
             * The slot order, state then reference, has to match the RequiredFields of `inline`.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(ObjectHashMap.PutNode.class);
                this.state_0_ = target.getState(0, 1);
                this.putWithRestart_cache = target.getReference(1, PutWithRestartData.class);
            }

            @Override
            @ExplodeLoop
            void execute(Frame frame, com.oracle.truffle.api.nodes.Node node, ObjectHashMap map, Object key, long hash, Object value) {
                int state_0 = (int) this.state_0_.get(node);
                // Skips the chain entirely while no entry exists.
                if (state_0 != 0 /* is-active PutNode.putWithRestart() */) {
                    PutWithRestartData s0_ = this.putWithRestart_cache.get(node);
                    while (s0_ != null) {
                        {
                            int entryCapacity__ = (int) map.getEntryCapacity();
                            // The capacity is read per entry. Put can grow the map, so a later
                            // call may move on to an entry for a different byte size.
                            if ((s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__))) {
                                // The data node is passed as the node, so the lookup, counting,
                                // rehash and equality profiles all use this entry's fields.
                                ObjectHashMap.PutNode.doPutWithRestart(frame, s0_, map, key, hash, value, entryCapacity__, s0_.indexByteSize_, INLINED_LOOKUP_RESTART_, INLINED_FOUND_NULL_KEY_, INLINED_FOUND_EQ_KEY_,
                                                INLINED_COLLISION_FOUND_NO_VALUE_, INLINED_COLLISION_FOUND_EQ_KEY_, INLINED_REHASH1PROFILE_, INLINED_REHASH2PROFILE_, INLINED_EQ_NODE_);
                                // Returns straight away so the specialization path below is not
                                // run.
                                return;
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                // Invalidates compiled code before the cache is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, node, map, key, hash, value);
            }

            /**
             * Finds or adds an entry in the same way as the other operations, then performs the
             * put.
             */
            private void executeAndSpecialize(Frame frame, Node node, ObjectHashMap map, Object key, long hash, Object value) {
                int state_0 = this.state_0_.get(node);
                int entryCapacity__ = 0;
                int count0_ = 0;
                int indexByteSize__;
                PutWithRestartData s0_;
                TOP:
                while (true) {
                    count0_ = 0;
                    // A volatile read of the current head.
                    s0_ = this.putWithRestart_cache.getVolatile(node);
                    PutWithRestartData s0_original = s0_;
                    while (s0_ != null) {
                        entryCapacity__ = map.getEntryCapacity();
                        if (s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__)) {
                            break;
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        entryCapacity__ = map.getEntryCapacity();
                        indexByteSize__ = ObjectHashMap.getIndexByteSize(entryCapacity__);
                        // The three-entry limit; once it is reached, an unmatched byte size leads
                        // to the throw below.
                        if (indexByteSize__ != ObjectHashMap.getIndexByteSize(entryCapacity__) || count0_ >= 3) {
                            break;
                        }
                        // The new entry becomes the head and is adopted under the host node.
                        s0_ = node.insert(new PutWithRestartData(s0_original));
                        s0_.indexByteSize_ = indexByteSize__;
                        // Publishes the entry only if no other thread has changed the head;
                        // otherwise the search restarts.
                        if (this.putWithRestart_cache.compareAndSet(node, s0_original, s0_)) {
                            state_0 = state_0 | 0b1 /* add-active PutNode.putWithRestart() */;
                            this.state_0_.set(node, state_0);
                            break;
                        } else {
                            continue TOP;
                        }
                    }
                    break;
                }
                // Writes the state bit only if it is not yet set, then runs the put with the
                // matched entry.
                if (s0_ != null) {
                    int state_0_ = state_0;
                    state_0 = state_0 | 0b1 /* add-active PutNode.putWithRestart() */;
                    if (state_0_ != state_0) {
                        this.state_0_.set(node, state_0);
                    }
                    ObjectHashMap.PutNode.doPutWithRestart(frame, s0_, map, key, hash, value, entryCapacity__, s0_.indexByteSize_, INLINED_LOOKUP_RESTART_, INLINED_FOUND_NULL_KEY_, INLINED_FOUND_EQ_KEY_,
                                    INLINED_COLLISION_FOUND_NO_VALUE_, INLINED_COLLISION_FOUND_EQ_KEY_, INLINED_REHASH1PROFILE_, INLINED_REHASH2PROFILE_, INLINED_EQ_NODE_);
                    return;
                }
                // Thrown when the chain is full and has no match for the map's byte size.
                throw PutNodeGen.newUnsupportedSpecializationException5LLLJL(this, node, map, key, hash, value);
            }

        }

        /**
         * Requires one state bit and one Node reference field in the host.
         */
        @NeverDefault
        public static ObjectHashMap.PutNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static ObjectHashMap.PutNode getUncached() {
            return PutNodeGen.UNCACHED;
        }

        /**
         * Includes the key, hash and value in the exception, and is kept out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5LLLJL(Node thisNode, Object node, Object map, Object key, long hash, Object value) {
            return new UnsupportedSpecializationException(thisNode, null, node, map, key, hash, value);
        }

        // Node class fields for static fields

        @GeneratedBy(ObjectHashMap.PutNode.class)
        @DenyReplace
        private static final class PutWithRestartData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Links to the next, older entry and keeps it adopted.
             */
            @Node.Child PutWithRestartData next_;
            /**
             * Packs the restart bit, the two rehash bits and the equality node's bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int putWithRestart_state_0_;
            /**
             * The key of this entry, fixed before it is published.
             */
            @CompilerDirectives.CompilationFinal
            int indexByteSize_;
            /**
             * Counters for the null-key profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundNullKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundNullKey__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundEqKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundEqKey__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundNoValue__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundNoValue__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundEqKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundEqKey__field1_;
            /**
             * The equality node's child references; as child fields, their contents are adopted by
             * this entry.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;

            /**
             * Links the new entry in front of the old head.
             */
            PutWithRestartData(PutWithRestartData next_) {
                this.next_ = next_;
            }

            /**
             * Lets the static accessors reach this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

    /**
     * Factory for the remove operation. It mirrors put, except that one compact branch profile
     * takes the place of the two rehash profiles.
     */
    @GeneratedBy(ObjectHashMap.RemoveNode.class)
    public static final class RemoveNodeGen {

        /**
         * The state int of RemoveWithRestartData is divided as follows: bit 0 is the restart
         * profile, bit 1 is the compact profile, and bits 2 to 16 go to the equality node.
         */
        private static final InlineSupport.StateField REMOVE_WITH_RESTART_REMOVE_NODE_REMOVE_WITH_RESTART_STATE_0_UPDATER = InlineSupport.StateField.create(
                        RemoveWithRestartData.lookup_(), "removeWithRestart_state_0_");
        /**
         * Remove uses four counting profiles, each backed by two int fields in
         * RemoveWithRestartData.
         */
        private static final InlinedCountingConditionProfile INLINED_FOUND_NULL_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "foundNullKey__field0_"),
                                        InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "foundNullKey__field1_")));
        private static final InlinedCountingConditionProfile INLINED_FOUND_EQ_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "foundEqKey__field0_"),
                                        InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "foundEqKey__field1_")));
        private static final InlinedCountingConditionProfile INLINED_COLLISION_FOUND_NO_VALUE_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "collisionFoundNoValue__field0_"),
                                        InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "collisionFoundNoValue__field1_")));
        private static final InlinedCountingConditionProfile INLINED_COLLISION_FOUND_EQ_KEY_ = InlinedCountingConditionProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "collisionFoundEqKey__field0_"),
                                        InlineSupport.IntField.create(RemoveWithRestartData.lookup_(), "collisionFoundEqKey__field1_")));
        private static final InlinedBranchProfile INLINED_LOOKUP_RESTART_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, REMOVE_WITH_RESTART_REMOVE_NODE_REMOVE_WITH_RESTART_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * The compact branch profile, at bit 1.
         */
        private static final InlinedBranchProfile INLINED_COMPACT_PROFILE_ = InlinedBranchProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedBranchProfile.class, REMOVE_WITH_RESTART_REMOVE_NODE_REMOVE_WITH_RESTART_STATE_0_UPDATER.subUpdater(1, 1)));
        /**
         * Begins at bit 2, after the two branch bits, and uses 15 bits plus the two `eqNode__`
         * child fields.
         */
        private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, REMOVE_WITH_RESTART_REMOVE_NODE_REMOVE_WITH_RESTART_STATE_0_UPDATER.subUpdater(2, 15),
                                        InlineSupport.ReferenceField.create(RemoveWithRestartData.lookup_(), "eqNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(RemoveWithRestartData.lookup_(),
                                                        "eqNode__field2_", Node.class)));
        /**
         * The shared uncached remove node.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Uncached version of {@link ObjectHashMap.RemoveNode}.
         *
         */
        @GeneratedBy(ObjectHashMap.RemoveNode.class)
        @DenyReplace
        private static final class Uncached extends ObjectHashMap.RemoveNode implements UnadoptableNode {

            @Override
            public Object execute(Frame frame, Node node, ObjectHashMap map, Object key, long hash) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (ObjectHashMap.getIndexByteSize(map.getEntryCapacity()) == ObjectHashMap.getIndexByteSize(map.getEntryCapacity())) {
                    return ObjectHashMap.RemoveNode.doRemoveWithRestart(frame, node, map, key, hash, map.getEntryCapacity(), ObjectHashMap.getIndexByteSize(map.getEntryCapacity()),
                                    InlinedBranchProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(), InlinedCountingConditionProfile.getUncached(),
                                    InlinedCountingConditionProfile.getUncached(), InlinedBranchProfile.getUncached(), PyObjectRichCompareBool.getUncached());
                }
                // Reached only if the guard fails.
                throw RemoveNodeGen.newUnsupportedSpecializationException4LLLJ(this, node, map, key, hash);
            }
        }

        @GeneratedBy(ObjectHashMap.RemoveNode.class)
        @DenyReplace
        private static final class Inlined extends ObjectHashMap.RemoveNode implements UnadoptableNode {

            /**
             * One bit, set once a remove entry exists.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Head of the RemoveWithRestartData chain.
             */
            private final InlineSupport.ReferenceField<RemoveWithRestartData> removeWithRestart_cache;

            /**
             * State is in slot 0 and the reference in slot 1, as the RequiredFields of `inline`
             * declare.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(ObjectHashMap.RemoveNode.class);
                this.state_0_ = target.getState(0, 1);
                this.removeWithRestart_cache = target.getReference(1, RemoveWithRestartData.class);
            }

            @Override
            @ExplodeLoop
            public Object execute(Frame frame, com.oracle.truffle.api.nodes.Node node, ObjectHashMap map, Object key, long hash) {
                int state_0 = (int) this.state_0_.get(node);
                // With no entry cached, the code goes straight to specialization.
                if (state_0 != 0 /* is-active RemoveNode.removeWithRestart() */) {
                    RemoveWithRestartData s0_ = this.removeWithRestart_cache.get(node);
                    while (s0_ != null) {
                        {
                            int entryCapacity__ = (int) map.getEntryCapacity();
                            // An entry matches when its byte size equals the one for the current
                            // capacity. As a worked case, after a map grows far enough to change
                            // its index byte size, the old entry no longer matches.
                            if ((s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__))) {
                                // The matched data node supplies the fields for the restart,
                                // counting, compact and equality profiles.
                                return ObjectHashMap.RemoveNode.doRemoveWithRestart(frame, s0_, map, key, hash, entryCapacity__, s0_.indexByteSize_, INLINED_LOOKUP_RESTART_, INLINED_FOUND_NULL_KEY_,
                                                INLINED_FOUND_EQ_KEY_, INLINED_COLLISION_FOUND_NO_VALUE_, INLINED_COLLISION_FOUND_EQ_KEY_, INLINED_COMPACT_PROFILE_, INLINED_EQ_NODE_);
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                // Invalidates compiled code before the chain is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, map, key, hash);
            }

            /**
             * Finds or adds the entry for the current byte size, retrying when another thread
             * changes the head, then runs the remove.
             */
            private Object executeAndSpecialize(Frame frame, Node node, ObjectHashMap map, Object key, long hash) {
                int state_0 = this.state_0_.get(node);
                int entryCapacity__ = 0;
                int count0_ = 0;
                int indexByteSize__;
                RemoveWithRestartData s0_;
                TOP:
                while (true) {
                    count0_ = 0;
                    // A volatile read of the head.
                    s0_ = this.removeWithRestart_cache.getVolatile(node);
                    RemoveWithRestartData s0_original = s0_;
                    while (s0_ != null) {
                        entryCapacity__ = map.getEntryCapacity();
                        if (s0_.indexByteSize_ == ObjectHashMap.getIndexByteSize(entryCapacity__)) {
                            break;
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        entryCapacity__ = map.getEntryCapacity();
                        indexByteSize__ = ObjectHashMap.getIndexByteSize(entryCapacity__);
                        // Stops adding once three entries fail to match.
                        if (indexByteSize__ != ObjectHashMap.getIndexByteSize(entryCapacity__) || count0_ >= 3) {
                            break;
                        }
                        // Prepends the new entry and adopts it under the host node.
                        s0_ = node.insert(new RemoveWithRestartData(s0_original));
                        s0_.indexByteSize_ = indexByteSize__;
                        // A failed swap sends control back to a fresh search.
                        if (this.removeWithRestart_cache.compareAndSet(node, s0_original, s0_)) {
                            state_0 = state_0 | 0b1 /* add-active RemoveNode.removeWithRestart() */;
                            this.state_0_.set(node, state_0);
                            break;
                        } else {
                            continue TOP;
                        }
                    }
                    break;
                }
                // The state bit is written only when it changes, and then the remove runs with the
                // chosen entry.
                if (s0_ != null) {
                    int state_0_ = state_0;
                    state_0 = state_0 | 0b1 /* add-active RemoveNode.removeWithRestart() */;
                    if (state_0_ != state_0) {
                        this.state_0_.set(node, state_0);
                    }
                    return ObjectHashMap.RemoveNode.doRemoveWithRestart(frame, s0_, map, key, hash, entryCapacity__, s0_.indexByteSize_, INLINED_LOOKUP_RESTART_, INLINED_FOUND_NULL_KEY_,
                                    INLINED_FOUND_EQ_KEY_, INLINED_COLLISION_FOUND_NO_VALUE_, INLINED_COLLISION_FOUND_EQ_KEY_, INLINED_COMPACT_PROFILE_, INLINED_EQ_NODE_);
                }
                // Thrown when no entry matches and the limit prevents adding one.
                throw RemoveNodeGen.newUnsupportedSpecializationException4LLLJ(this, node, map, key, hash);
            }

        }

        /**
         * Requires one state bit and one Node reference field in the host.
         */
        @NeverDefault
        public static ObjectHashMap.RemoveNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static ObjectHashMap.RemoveNode getUncached() {
            // Returns the shared uncached remove node.
            return RemoveNodeGen.UNCACHED;
        }

        /**
         * Reports the key and hash that did not match, and keeps this work out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4LLLJ(Node thisNode, Object node, Object map, Object key, long hash) {
            return new UnsupportedSpecializationException(thisNode, null, node, map, key, hash);
        }

        // Node class fields for static fields

        @GeneratedBy(ObjectHashMap.RemoveNode.class)
        @DenyReplace
        private static final class RemoveWithRestartData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * A child link to the older entry.
             */
            @Node.Child RemoveWithRestartData next_;
            /**
             * Holds the restart bit, the compact bit and the equality node's bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int removeWithRestart_state_0_;
            /**
             * This entry's byte-size key, fixed before publication.
             */
            @CompilerDirectives.CompilationFinal
            int indexByteSize_;
            /**
             * Counters for the null-key profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundNullKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundNullKey__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundEqKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foundEqKey__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundNoValue__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundNoValue__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundEqKey__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int collisionFoundEqKey__field1_;
            /**
             * The equality node's children, adopted under this entry.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;

            /**
             * Makes the new entry the head, with the old head after it.
             */
            RemoveWithRestartData(RemoveWithRestartData next_) {
                this.next_ = next_;
            }

            /**
             * Gives InlineSupport access to the private fields named in the static initializers.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

}
