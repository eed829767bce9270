/*
 * Builds the Truffle nodes behind the Python `super` type's builtins: constructing and
 * initializing a super object, binding it through `__get__`, looking attributes up past its start
 * type, reading its three parts, and building its repr. `getFactories` hands the registry one
 * singleton factory per exposed builtin, and each factory makes a fresh specializing node. Each
 * node keeps a compilation-final bit set of the cases it has seen. The first call, or any call
 * those cases do not cover, drops into `executeAndSpecialize`, which records the case, lazily
 * inserts child nodes, and calls the `SuperBuiltins` method. The helper nodes that read a super
 * object's type, object or object type cache one super object through weak references while it has
 * not been re-initialized.
 */
package com.oracle.graal.python.builtins.objects.superobject;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cell.CellBuiltins;
import com.oracle.graal.python.builtins.objects.cell.CellBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.foreign.ForeignObjectBuiltins;
import com.oracle.graal.python.builtins.objects.foreign.ForeignObjectBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the node factories and node classes of the `super` builtins; it is never instantiated
 * and only exposes static members.
 */
@GeneratedBy(SuperBuiltins.class)
public final class SuperBuiltinsFactory {

    /**
     * Returns the factory singletons in a fixed, immutable list. `GetTypeNode`,
     * `GetObjectTypeNode`, `GetObjectNode` and `DoGetNode` are left out because they are only
     * embedded as helpers inside the builtins listed here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
            SuperNodeFactory.getInstance(),
            SuperInitNodeFactory.getInstance(),
            GetNodeFactory.getInstance(),
            GetattributeNodeFactory.getInstance(),
            ThisClassNodeFactory.getInstance(),
            SelfNodeFactory.getInstance(),
            SelfClassNodeFactory.getInstance(),
            SuperReprNodeFactory.getInstance());
    }

    /**
     * Reads the type stored in a `SuperObject`. A node that has only ever seen one super object,
     * in a single context, answers from a weakly held cache of that object and its type. After any
     * second object, a collected reference or a failed cache attempt, it switches for good to the
     * uncached path. This class is the standalone form; `Inlined` keeps the same state in a host
     * node.
     */
    @GeneratedBy(SuperBuiltins.GetTypeNode.class)
    static final class GetTypeNodeGen extends SuperBuiltins.GetTypeNode {

        /**
         * Gives `executeAndSpecialize` volatile reads and compare-and-set on `cached_cache`, so
         * two threads racing to fill the cache cannot both install an entry.
         */
        static final InlineSupport.ReferenceField<CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);

        /**
         * Bit 0 means the cached case is active and bit 1 means the uncached case is active; zero
         * means nothing has run yet. `executeAndSpecialize` clears bit 0 whenever it sets bit 1,
         * so both bits are never set together.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Holds at most one cache entry. It is null before the first specialization, after the
         * cache is dropped, and once the node has gone uncached.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private CachedData cached_cache;

        private GetTypeNodeGen() {
        }

        /**
         * The fast path reads the state once and tries the cases in order: cached, then uncached.
         * Anything it cannot serve, including an uninitialized node, goes to
         * `executeAndSpecialize`.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        Object execute(Node arg0Value, SuperObject arg1Value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active cachedSelf(SuperObject)/type(Object) */) {
                    CachedData s0_ = cached_cache;
                    if (s0_ != null) {
                        // A super object that has been re-initialized invalidates this assumption,
                        // so the cached type may be stale. The entry is dropped and the call
                        // specializes again.
                        if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            removeCached_(s0_);
                            return executeAndSpecialize(arg0Value, arg1Value);
                        }
                        // Both references are weak, so a collected super object or type shows up
                        // here as null and is treated as a cache miss.
                        SuperObject cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                        assert (DSLSupport.assertIdempotence(isSingleContext()));
                        // The match is by identity: only the exact super object that was cached
                        // takes this path. An equal but distinct object falls through to the
                        // uncached check or to re-specialization.
                        if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                            Object type__ = s0_.weakTypeGen__.get();
                            if (type__ != null) {
                                return SuperBuiltins.GetTypeNode.cached(arg1Value, cachedSelf__, type__);
                            }
                        }
                    }
                }
                // Once the node has gone uncached, every super object is read directly, with no
                // identity check and no cache.
                if ((state_0 & 0b10) != 0 /* is-active uncached */) {
                    return SuperBuiltins.GetTypeNode.uncached(arg1Value);
                }
            }
            // Leaves compiled code and invalidates it before the state changes, because the state
            // and cache fields are compilation-final.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Chooses between the single-entry cache and the uncached case, and updates state and
         * cache to match. Example: the first call with super object A in a single context caches A
         * and sets bit 0. A later call with B finds A, increments `count0_` to 1, refuses to add a
         * second entry, then clears the cache, sets state to 0b10 and reads B uncached.
         */
        private Object executeAndSpecialize(Node arg0Value, SuperObject arg1Value) {
            int state_0 = state_0_;
            Object type__ = null;
            SuperObject cachedSelf__ = null;
            // Once the uncached bit is set, the loop is skipped, so a node never goes back to
            // caching.
            if ((state_0 & 0b10) == 0 /* is-not uncached */) {
                while (true) {
                    int count0_ = 0;
                    // The volatile read, together with the compare-and-set below, detects an entry
                    // installed by another thread since the fast path looked.
                    CachedData s0_ = (CachedData) CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData s0_original = s0_;
                    if (s0_ != null) {
                        cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                        assert (DSLSupport.assertIdempotence(isSingleContext()));
                        if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                            type__ = s0_.weakTypeGen__.get();
                            // An entry for the same object whose type was collected, or whose
                            // assumption is no longer valid, counts as used up, so no new entry is
                            // built and the node goes uncached.
                            if (type__ == null || !Assumption.isValidAssumption(s0_.assumption0_)) {
                                count0_++;
                                s0_ = null;
                            }
                        } else {
                            // A different or collected super object also fills the one-entry limit
                            // and forces the uncached case.
                            count0_++;
                            s0_ = null;
                        }
                    }
                    // The limit is one entry. A new entry is built only when there was none to
                    // begin with, for example on the first call or right after `removeCached_`
                    // cleared an invalid entry.
                    if (s0_ == null && count0_ < 1) {
                        // Caching by object identity is attempted only when `isSingleContext()` is
                        // true. Otherwise `s0_` stays null and the call ends up uncached.
                        if (isSingleContext()) {
                            TruffleWeakReference<SuperObject> weakCachedSelfGen___ = new TruffleWeakReference<>(arg1Value);
                            cachedSelf__ = weakCachedSelfGen___.get();
                            if (cachedSelf__ != null) {
                                if (arg1Value == cachedSelf__) {
                                    TruffleWeakReference<Object> weakTypeGen___ = new TruffleWeakReference<>(arg1Value.getType());
                                    type__ = weakTypeGen___.get();
                                    if (type__ != null) {
                                        // An entry is installed only while the object's assumption
                                        // is still valid. An object already re-initialized is
                                        // never cached and sends the node to the uncached case.
                                        Assumption assumption0 = cachedSelf__.getNeverReinitializedAssumption();
                                        if (Assumption.isValidAssumption(assumption0)) {
                                            s0_ = new CachedData();
                                            s0_.weakCachedSelfGen__ = weakCachedSelfGen___;
                                            s0_.weakTypeGen__ = weakTypeGen___;
                                            s0_.assumption0_ = assumption0;
                                            // If another thread swapped the cache field after the
                                            // volatile read, the CAS fails and the loop starts
                                            // over with the current value instead of overwriting
                                            // it.
                                            if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                                continue;
                                            }
                                            state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/type(Object) */;
                                            this.state_0_ = state_0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached both for a freshly installed entry and for a valid existing entry
                    // that matched. The state is written only if bit 0 was not already set.
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/type(Object) */;
                        if (state_0_previous != state_0) {
                            this.state_0_ = state_0;
                        }
                        return SuperBuiltins.GetTypeNode.cached(arg1Value, cachedSelf__, type__);
                    }
                    break;
                }
            }
            // Any path that did not return from the loop lands here. It clears the cache and bit 0
            // and sets bit 1, and from then on `execute` always takes the uncached branch.
            cached_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/type(Object) */;
            state_0 = state_0 | 0b10 /* add-active uncached */;
            this.state_0_ = state_0;
            return SuperBuiltins.GetTypeNode.uncached(arg1Value);
        }

        /**
         * Called from the fast path when the entry's assumption is invalid. It clears only bit 0
         * and the entry and leaves bit 1 alone, so the following `executeAndSpecialize` may cache
         * a still-valid object again.
         */
        void removeCached_(CachedData s0_) {
            int state_0 = state_0_;
            this.state_0_ = state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/type(Object) */;
            cached_cache = null;
        }

        /**
         * Returns a fresh standalone node that starts with state zero and an empty cache.
         */
        @NeverDefault
        public static SuperBuiltins.GetTypeNode create() {
            return new GetTypeNodeGen();
        }

        /**
         * Builds a form whose state and cache live in the host node's fields: two state bits plus
         * one reference field.
         */
        @NeverDefault
        public static SuperBuiltins.GetTypeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Same logic as the enclosing class, but every state and cache access goes through the
         * host node passed as `arg0Value`. It is therefore stateless itself and can be shared as a
         * static constant by several host nodes.
         */
        @GeneratedBy(SuperBuiltins.GetTypeNode.class)
        @DenyReplace
        private static final class Inlined extends SuperBuiltins.GetTypeNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedData> cached_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SuperBuiltins.GetTypeNode.class);
                // Slot 0 of the target is the 2-bit state (bit 0 cached, bit 1 uncached) and slot
                // 1 is the reference holding the single cache entry.
                state_0_ = target.getState(0, 2);
                cached_cache = target.getReference(1, CachedData.class);
            }

            @Override
            Object execute(Node arg0Value, SuperObject arg1Value) {
                // `arg0Value` is the inlining target that owns the state. Passing a different node
                // would read another host's bits.
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active cachedSelf(SuperObject)/type(Object) */) {
                        CachedData s0_ = cached_cache.get(arg0Value);
                        if (s0_ != null) {
                            if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCached_(arg0Value, s0_);
                                return executeAndSpecialize(arg0Value, arg1Value);
                            }
                            SuperObject cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                                Object type__ = s0_.weakTypeGen__.get();
                                if (type__ != null) {
                                    return SuperBuiltins.GetTypeNode.cached(arg1Value, cachedSelf__, type__);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active uncached */) {
                        return SuperBuiltins.GetTypeNode.uncached(arg1Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Node arg0Value, SuperObject arg1Value) {
                // Mirrors the standalone `executeAndSpecialize`, with the same one-entry limit and
                // one-way move to uncached, but reads and writes the host node's fields.
                int state_0 = state_0_.get(arg0Value);
                Object type__ = null;
                SuperObject cachedSelf__ = null;
                if ((state_0 & 0b10) == 0 /* is-not uncached */) {
                    while (true) {
                        int count0_ = 0;
                        CachedData s0_ = cached_cache.getVolatile(arg0Value);
                        CachedData s0_original = s0_;
                        if (s0_ != null) {
                            cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                                type__ = s0_.weakTypeGen__.get();
                                if (type__ == null || !Assumption.isValidAssumption(s0_.assumption0_)) {
                                    count0_++;
                                    s0_ = null;
                                }
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            if (isSingleContext()) {
                                TruffleWeakReference<SuperObject> weakCachedSelfGen___ = new TruffleWeakReference<>(arg1Value);
                                cachedSelf__ = weakCachedSelfGen___.get();
                                if (cachedSelf__ != null) {
                                    if (arg1Value == cachedSelf__) {
                                        TruffleWeakReference<Object> weakTypeGen___ = new TruffleWeakReference<>(arg1Value.getType());
                                        type__ = weakTypeGen___.get();
                                        if (type__ != null) {
                                            Assumption assumption0 = cachedSelf__.getNeverReinitializedAssumption();
                                            if (Assumption.isValidAssumption(assumption0)) {
                                                s0_ = new CachedData();
                                                s0_.weakCachedSelfGen__ = weakCachedSelfGen___;
                                                s0_.weakTypeGen__ = weakTypeGen___;
                                                s0_.assumption0_ = assumption0;
                                                // The compare-and-set runs on the host node's
                                                // reference field. A lost race retries with the
                                                // current entry.
                                                if (!cached_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                                                    continue;
                                                }
                                                state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/type(Object) */;
                                                this.state_0_.set(arg0Value, state_0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/type(Object) */;
                            if (state_0_previous != state_0) {
                                this.state_0_.set(arg0Value, state_0);
                            }
                            return SuperBuiltins.GetTypeNode.cached(arg1Value, cachedSelf__, type__);
                        }
                        break;
                    }
                }
                // Uncached from here on for this host node: its cache reference is cleared and its
                // state becomes 0b10.
                cached_cache.set(arg0Value, null);
                state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/type(Object) */;
                state_0 = state_0 | 0b10 /* add-active uncached */;
                this.state_0_.set(arg0Value, state_0);
                return SuperBuiltins.GetTypeNode.uncached(arg1Value);
            }

            /**
             * Clears bit 0 and the entry in the host node so the next specialization starts from
             * an empty cache.
             */
            void removeCached_(Node arg0Value, CachedData s0_) {
                int state_0 = state_0_.get(arg0Value);
                this.state_0_.set(arg0Value, state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/type(Object) */);
                cached_cache.set(arg0Value, null);
            }

        }

        /**
         * One cache entry: the super object, the value read from it, and the assumption that
         * guards both. Its fields are filled before the entry is published by compare-and-set and
         * are not changed afterwards.
         */
        @GeneratedBy(SuperBuiltins.GetTypeNode.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            /**
             * Weak, so a node does not keep the super object or its type alive.
             */
            @CompilerDirectives.CompilationFinal TruffleWeakReference<SuperObject> weakCachedSelfGen__;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakTypeGen__;
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CachedData() {
            }
        }
    }

    /**
     * Reads the object type stored in a `SuperObject`, with the same single-entry weak cache and
     * the same switch to uncached as `GetTypeNodeGen`. It is only offered in inline form.
     */
    @GeneratedBy(SuperBuiltins.GetObjectTypeNode.class)
    static final class GetObjectTypeNodeGen {

        @GeneratedBy(SuperBuiltins.GetObjectTypeNode.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal TruffleWeakReference<SuperObject> weakCachedSelfGen__;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakTypeGen__;
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CachedData() {
            }
        }

        /**
         * The only way to get this node. It needs a 2-bit state field and one reference field in
         * the host.
         */
        @NeverDefault
        public static SuperBuiltins.GetObjectTypeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SuperBuiltins.GetObjectTypeNode.class)
        @DenyReplace
        private static final class Inlined extends SuperBuiltins.GetObjectTypeNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedData> cached_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SuperBuiltins.GetObjectTypeNode.class);
                state_0_ = target.getState(0, 2);
                cached_cache = target.getReference(1, CachedData.class);
            }

            /**
             * Same order of checks as `GetTypeNodeGen.Inlined.execute`, but the cached value is
             * the object type.
             */
            @Override
            Object execute(Node arg0Value, SuperObject arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active cachedSelf(SuperObject)/type(Object) */) {
                        CachedData s0_ = cached_cache.get(arg0Value);
                        if (s0_ != null) {
                            if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCached_(arg0Value, s0_);
                                return executeAndSpecialize(arg0Value, arg1Value);
                            }
                            SuperObject cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                                Object type__ = s0_.weakTypeGen__.get();
                                if (type__ != null) {
                                    return SuperBuiltins.GetObjectTypeNode.cached(arg1Value, cachedSelf__, type__);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active uncached */) {
                        return SuperBuiltins.GetObjectTypeNode.uncached(arg1Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Node arg0Value, SuperObject arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                Object type__ = null;
                SuperObject cachedSelf__ = null;
                if ((state_0 & 0b10) == 0 /* is-not uncached */) {
                    while (true) {
                        int count0_ = 0;
                        CachedData s0_ = cached_cache.getVolatile(arg0Value);
                        CachedData s0_original = s0_;
                        if (s0_ != null) {
                            cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                                type__ = s0_.weakTypeGen__.get();
                                if (type__ == null || !Assumption.isValidAssumption(s0_.assumption0_)) {
                                    count0_++;
                                    s0_ = null;
                                }
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            if (isSingleContext()) {
                                TruffleWeakReference<SuperObject> weakCachedSelfGen___ = new TruffleWeakReference<>(arg1Value);
                                cachedSelf__ = weakCachedSelfGen___.get();
                                if (cachedSelf__ != null) {
                                    if (arg1Value == cachedSelf__) {
                                        // The cached value comes from `getObjectType()`, not
                                        // `getType()`. This is the only difference from
                                        // `GetTypeNodeGen`'s specialization logic.
                                        TruffleWeakReference<Object> weakTypeGen___ = new TruffleWeakReference<>(arg1Value.getObjectType());
                                        type__ = weakTypeGen___.get();
                                        if (type__ != null) {
                                            Assumption assumption0 = cachedSelf__.getNeverReinitializedAssumption();
                                            if (Assumption.isValidAssumption(assumption0)) {
                                                s0_ = new CachedData();
                                                s0_.weakCachedSelfGen__ = weakCachedSelfGen___;
                                                s0_.weakTypeGen__ = weakTypeGen___;
                                                s0_.assumption0_ = assumption0;
                                                if (!cached_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                                                    continue;
                                                }
                                                state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/type(Object) */;
                                                this.state_0_.set(arg0Value, state_0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/type(Object) */;
                            if (state_0_previous != state_0) {
                                this.state_0_.set(arg0Value, state_0);
                            }
                            return SuperBuiltins.GetObjectTypeNode.cached(arg1Value, cachedSelf__, type__);
                        }
                        break;
                    }
                }
                // After this the host node reads object types without caching, whatever super
                // object it is given.
                cached_cache.set(arg0Value, null);
                state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/type(Object) */;
                state_0 = state_0 | 0b10 /* add-active uncached */;
                this.state_0_.set(arg0Value, state_0);
                return SuperBuiltins.GetObjectTypeNode.uncached(arg1Value);
            }

            void removeCached_(Node arg0Value, CachedData s0_) {
                int state_0 = state_0_.get(arg0Value);
                this.state_0_.set(arg0Value, state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/type(Object) */);
                cached_cache.set(arg0Value, null);
            }

        }
    }

    /**
     * Reads the object held by a `SuperObject`. The caching rules match `GetTypeNodeGen`: one
     * weakly held super object per node, guarded by its re-initialization assumption, with a
     * one-way switch to uncached.
     */
    @GeneratedBy(SuperBuiltins.GetObjectNode.class)
    static final class GetObjectNodeGen extends SuperBuiltins.GetObjectNode {

        /**
         * Gives volatile access and compare-and-set on `cached_cache` for the race in
         * `executeAndSpecialize`.
         */
        static final InlineSupport.ReferenceField<CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);

        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Same layout as in `GetTypeNodeGen`: bit 0 cached, bit 1 uncached, and at most one entry
         * in `cached_cache`.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private CachedData cached_cache;

        private GetObjectNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        Object execute(Node arg0Value, SuperObject arg1Value) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active cachedSelf(SuperObject)/object(Object) */) {
                    CachedData s0_ = cached_cache;
                    if (s0_ != null) {
                        if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            removeCached_(s0_);
                            return executeAndSpecialize(arg0Value, arg1Value);
                        }
                        SuperObject cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                        assert (DSLSupport.assertIdempotence(isSingleContext()));
                        if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                            // The cached object is weak, so a collected object makes this path
                            // miss and go to re-specialization.
                            Object object__ = s0_.weakObjectGen__.get();
                            if (object__ != null) {
                                return SuperBuiltins.GetObjectNode.cached(arg1Value, cachedSelf__, object__);
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active uncached */) {
                    return SuperBuiltins.GetObjectNode.uncached(arg1Value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Same decision as `GetTypeNodeGen.executeAndSpecialize`. Example: in a multi-context
         * setting `isSingleContext()` is false, so no entry is built, and the first call already
         * ends with state 0b10.
         */
        private Object executeAndSpecialize(Node arg0Value, SuperObject arg1Value) {
            int state_0 = state_0_;
            Object object__ = null;
            SuperObject cachedSelf__ = null;
            if ((state_0 & 0b10) == 0 /* is-not uncached */) {
                while (true) {
                    int count0_ = 0;
                    CachedData s0_ = (CachedData) CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData s0_original = s0_;
                    if (s0_ != null) {
                        cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                        assert (DSLSupport.assertIdempotence(isSingleContext()));
                        if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                            object__ = s0_.weakObjectGen__.get();
                            if (object__ == null || !Assumption.isValidAssumption(s0_.assumption0_)) {
                                count0_++;
                                s0_ = null;
                            }
                        } else {
                            count0_++;
                            s0_ = null;
                        }
                    }
                    if (s0_ == null && count0_ < 1) {
                        if (isSingleContext()) {
                            TruffleWeakReference<SuperObject> weakCachedSelfGen___ = new TruffleWeakReference<>(arg1Value);
                            cachedSelf__ = weakCachedSelfGen___.get();
                            if (cachedSelf__ != null) {
                                if (arg1Value == cachedSelf__) {
                                    // The cached value is whatever `getObject()` returns when the
                                    // entry is built.
                                    TruffleWeakReference<Object> weakObjectGen___ = new TruffleWeakReference<>(arg1Value.getObject());
                                    object__ = weakObjectGen___.get();
                                    if (object__ != null) {
                                        Assumption assumption0 = cachedSelf__.getNeverReinitializedAssumption();
                                        if (Assumption.isValidAssumption(assumption0)) {
                                            s0_ = new CachedData();
                                            s0_.weakCachedSelfGen__ = weakCachedSelfGen___;
                                            s0_.weakObjectGen__ = weakObjectGen___;
                                            s0_.assumption0_ = assumption0;
                                            if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                                continue;
                                            }
                                            state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/object(Object) */;
                                            this.state_0_ = state_0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/object(Object) */;
                        if (state_0_previous != state_0) {
                            this.state_0_ = state_0;
                        }
                        return SuperBuiltins.GetObjectNode.cached(arg1Value, cachedSelf__, object__);
                    }
                    break;
                }
            }
            // Ends in the uncached case: the entry is cleared and bit 0 is swapped for bit 1.
            cached_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/object(Object) */;
            state_0 = state_0 | 0b10 /* add-active uncached */;
            this.state_0_ = state_0;
            return SuperBuiltins.GetObjectNode.uncached(arg1Value);
        }

        /**
         * Drops only the invalid entry and bit 0, so re-specialization can still cache a valid
         * object.
         */
        void removeCached_(CachedData s0_) {
            int state_0 = state_0_;
            this.state_0_ = state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/object(Object) */;
            cached_cache = null;
        }

        @NeverDefault
        public static SuperBuiltins.GetObjectNode create() {
            return new GetObjectNodeGen();
        }

        @NeverDefault
        public static SuperBuiltins.GetObjectNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Host-stored form used by `GetNodeGen` and `SelfNodeGen`. It reads state and entry
         * through the given `InlineTarget` fields.
         */
        @GeneratedBy(SuperBuiltins.GetObjectNode.class)
        @DenyReplace
        private static final class Inlined extends SuperBuiltins.GetObjectNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedData> cached_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SuperBuiltins.GetObjectNode.class);
                state_0_ = target.getState(0, 2);
                cached_cache = target.getReference(1, CachedData.class);
            }

            @Override
            Object execute(Node arg0Value, SuperObject arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active cachedSelf(SuperObject)/object(Object) */) {
                        CachedData s0_ = cached_cache.get(arg0Value);
                        if (s0_ != null) {
                            if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeCached_(arg0Value, s0_);
                                return executeAndSpecialize(arg0Value, arg1Value);
                            }
                            SuperObject cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                                Object object__ = s0_.weakObjectGen__.get();
                                if (object__ != null) {
                                    return SuperBuiltins.GetObjectNode.cached(arg1Value, cachedSelf__, object__);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active uncached */) {
                        return SuperBuiltins.GetObjectNode.uncached(arg1Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Node arg0Value, SuperObject arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                Object object__ = null;
                SuperObject cachedSelf__ = null;
                if ((state_0 & 0b10) == 0 /* is-not uncached */) {
                    while (true) {
                        int count0_ = 0;
                        CachedData s0_ = cached_cache.getVolatile(arg0Value);
                        CachedData s0_original = s0_;
                        if (s0_ != null) {
                            cachedSelf__ = (SuperObject) s0_.weakCachedSelfGen__.get();
                            assert (DSLSupport.assertIdempotence(isSingleContext()));
                            if (cachedSelf__ != null && arg1Value == cachedSelf__) {
                                object__ = s0_.weakObjectGen__.get();
                                if (object__ == null || !Assumption.isValidAssumption(s0_.assumption0_)) {
                                    count0_++;
                                    s0_ = null;
                                }
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            if (isSingleContext()) {
                                TruffleWeakReference<SuperObject> weakCachedSelfGen___ = new TruffleWeakReference<>(arg1Value);
                                cachedSelf__ = weakCachedSelfGen___.get();
                                if (cachedSelf__ != null) {
                                    if (arg1Value == cachedSelf__) {
                                        TruffleWeakReference<Object> weakObjectGen___ = new TruffleWeakReference<>(arg1Value.getObject());
                                        object__ = weakObjectGen___.get();
                                        if (object__ != null) {
                                            Assumption assumption0 = cachedSelf__.getNeverReinitializedAssumption();
                                            if (Assumption.isValidAssumption(assumption0)) {
                                                s0_ = new CachedData();
                                                s0_.weakCachedSelfGen__ = weakCachedSelfGen___;
                                                s0_.weakObjectGen__ = weakObjectGen___;
                                                s0_.assumption0_ = assumption0;
                                                if (!cached_cache.compareAndSet(arg0Value, s0_original, s0_)) {
                                                    continue;
                                                }
                                                state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/object(Object) */;
                                                this.state_0_.set(arg0Value, state_0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active cachedSelf(SuperObject)/object(Object) */;
                            if (state_0_previous != state_0) {
                                this.state_0_.set(arg0Value, state_0);
                            }
                            return SuperBuiltins.GetObjectNode.cached(arg1Value, cachedSelf__, object__);
                        }
                        break;
                    }
                }
                cached_cache.set(arg0Value, null);
                state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/object(Object) */;
                state_0 = state_0 | 0b10 /* add-active uncached */;
                this.state_0_.set(arg0Value, state_0);
                return SuperBuiltins.GetObjectNode.uncached(arg1Value);
            }

            void removeCached_(Node arg0Value, CachedData s0_) {
                int state_0 = state_0_.get(arg0Value);
                this.state_0_.set(arg0Value, state_0 = state_0 & 0xfffffffe /* remove-active cachedSelf(SuperObject)/object(Object) */);
                cached_cache.set(arg0Value, null);
            }

        }

        /**
         * Single cache entry for `GetObjectNodeGen`: the super object, its object, and the
         * guarding assumption, all written before publication.
         */
        @GeneratedBy(SuperBuiltins.GetObjectNode.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal TruffleWeakReference<SuperObject> weakCachedSelfGen__;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakObjectGen__;
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CachedData() {
            }
        }
    }

    /**
     * Factory for the node behind constructing `super`. It is a stateless singleton, and every
     * `createNode` call returns a new node.
     */
    @GeneratedBy(SuperBuiltins.SuperNode.class)
    public static final class SuperNodeFactory implements NodeFactory<SuperBuiltins.SuperNode> {

        private static final SuperNodeFactory SUPER_NODE_FACTORY_INSTANCE = new SuperNodeFactory();

        private SuperNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.SuperNode> getNodeClass() {
            return SuperBuiltins.SuperNode.class;
        }

        /**
         * The node takes three evaluated arguments, one per `Node` entry.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class,
                Node.class);
        }

        /**
         * The only creation signature is the empty one, matching `createNode` below.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        /**
         * Any argument at all is rejected with `IllegalArgumentException`, because the node has no
         * construction parameters.
         */
        @Override
        public SuperBuiltins.SuperNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.SuperNode> getInstance() {
            return SUPER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.SuperNode create() {
            return new SuperNodeGen();
        }

        /**
         * Picks `doBuiltin` when `isBuiltinSuper(self)` is true and the fallback `doOther` for
         * every other receiver. Both cases can be active in the same node.
         */
        @GeneratedBy(SuperBuiltins.SuperNode.class)
        public static final class SuperNodeGen extends SuperBuiltins.SuperNode {

            /**
             * Bit 0 means `doBuiltin` is active and bit 1 means `doOther` is active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Inserted the first time `doOther` runs. The fast path treats null as "not ready
             * yet".
             */
            @Node.Child private TypeNodes.GetInstanceShape fallback_getInstanceShape_;

            private SuperNodeGen() {
            }

            /**
             * Keeps the fallback from taking a receiver that `doBuiltin` would accept while
             * `doBuiltin` is not yet active. Such calls go to specialization, which activates
             * `doBuiltin`.
             */
            private boolean fallbackGuard_(int state_0, Object self, Object type, Object obj) {
                if ((state_0 & 0b1) == 0 /* is-not doBuiltin */ && isBuiltinSuper(self)) {
                    return false;
                }
                return true;
            }

            /**
             * Checks `doBuiltin` first, then `doOther`. `doOther` is used only if its child node
             * exists and the guard passes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object typeValue, Object objValue) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // The language is looked up on every call rather than stored, so this case
                    // needs no cached field.
                    if ((state_0 & 0b1) != 0 /* is-active doBuiltin */ && isBuiltinSuper(selfValue)) {
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return doBuiltin(selfValue, typeValue, objValue, language__);
                    }
                    // With both bits set, a non-builtin receiver fails the first test and reaches
                    // here. The guard returns true because bit 0 is set.
                    if ((state_0 & 0b10) != 0 /* is-active fallback doOther */) {
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.fallback_getInstanceShape_;
                        if (getInstanceShape__ != null && fallbackGuard_(state_0, selfValue, typeValue, objValue)) {
                            return doOther(selfValue, typeValue, objValue, getInstanceShape__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, typeValue, objValue);
            }

            /**
             * Builtin-super receivers activate `doBuiltin`. Anything else creates the
             * `GetInstanceShape` child, activates `doOther` and calls it.
             */
            private Object executeAndSpecialize(Object selfValue, Object typeValue, Object objValue) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                if (isBuiltinSuper(selfValue)) {
                    language__ = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active doBuiltin */;
                    this.state_0_ = state_0;
                    return doBuiltin(selfValue, typeValue, objValue, language__);
                }
                {
                    // `insert` adopts the new child under this node before it is stored.
                    TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    // The fast path uses null to mean "no child yet", so a null result from
                    // `create()` would break it. The null check rules that out here.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes sure the child's own fields are visible before the reference that
                    // publishes it.
                    VarHandle.storeStoreFence();
                    fallback_getInstanceShape_ = getInstanceShape__;
                    state_0 = state_0 | 0b10 /* add-active fallback doOther */;
                    this.state_0_ = state_0;
                    return doOther(selfValue, typeValue, objValue, getInstanceShape__);
                }
            }

        }
    }

    /**
     * Factory for the node that initializes a super object. It is a singleton, takes no creation
     * arguments, and returns a new node per call.
     */
    @GeneratedBy(SuperBuiltins.SuperInitNode.class)
    public static final class SuperInitNodeFactory implements NodeFactory<SuperBuiltins.SuperInitNode> {

        private static final SuperInitNodeFactory SUPER_INIT_NODE_FACTORY_INSTANCE = new SuperInitNodeFactory();

        private SuperInitNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.SuperInitNode> getNodeClass() {
            return SuperBuiltins.SuperInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SuperBuiltins.SuperInitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.SuperInitNode> getInstance() {
            return SUPER_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.SuperInitNode create() {
            return new SuperInitNodeGen();
        }

        /**
         * Initializes a `SuperObject` in one of three ways, depending on the arguments and whether
         * the node sits in a builtin function root. Any other input goes to `initFallback`.
         * Several raise and cell-reading helpers are embedded as static inlined nodes whose state
         * lives in bits of this node's `state_0_`.
         */
        @GeneratedBy(SuperBuiltins.SuperInitNode.class)
        public static final class SuperInitNodeGen extends SuperBuiltins.SuperInitNode {

            /**
             * Bit view of `state_0_` that the embedded helpers take sub-ranges from.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise helper for the no-argument cases. It uses bit 5 of `state_0_`.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{SuperInitNodeGen.STATE_0_UPDATER.subUpdater(5, 1)}));
            /**
             * Cell-reference helper for the no-argument cases. It uses bits 6-7 of `state_0_` plus
             * `getRefNode_field1_`.
             */
            private static final CellBuiltins.GetRefNode INLINED_GET_REF_NODE = CellBuiltinsFactory.GetRefNodeGen.inline(InlineSupport.InlineTarget.create(CellBuiltins.GetRefNode.class, new InlineSupport.InlinableField[]{SuperInitNodeGen.STATE_0_UPDATER.subUpdater(6, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getRefNode_field1_", Object.class)}));
            /**
             * A second view of the same `state_0_` field, used only for the raise helper of the
             * explicit-type `init` case.
             */
            private static final InlineSupport.StateField STATE_0_SuperInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise helper used only by the explicit-type `init`. It owns bit 4, separate from the
             * bit-5 helper.
             */
            private static final PRaiseNode INLINED_INIT0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{SuperInitNodeGen.STATE_0_SuperInitNode_UPDATER.subUpdater(4, 1)}));

            /**
             * Bits 0-3 record the active cases: 0 `init` with an explicit type, 1 `initInPlace`, 2
             * `init` with a caller frame reader, 3 `initFallback`. Bits 4-7 belong to the inlined
             * helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getRefNode_field1_;
            /**
             * Created only when the caller-frame case is first used. A null value keeps that case
             * off in the fast path.
             */
            @Node.Child private ReadFrameNode init1_readCaller_;

            private SuperInitNodeGen() {
            }

            /**
             * Returns false when one of the specific cases would accept the arguments, so
             * `initFallback` never runs for them. For a `SuperObject` with both arguments
             * `NO_VALUE`, one of the two root checks below always matches, so such a call never
             * counts as fallback.
             */
            private boolean fallbackGuard_(int state_0, Object self, Object type, Object typeOrObj) {
                if (self instanceof SuperObject) {
                    // With `init` not yet active, a call with a real type must go to
                    // specialization and activate `init`, not the fallback.
                    if ((state_0 & 0b1) == 0 /* is-not init */ && !PGuards.isNoValue(type)) {
                        return false;
                    }
                    // Both arguments must be `PNone` before they can be tested for `NO_VALUE`. A
                    // `PNone` that is not `NO_VALUE` still counts as fallback.
                    if (type instanceof PNone) {
                        if (typeOrObj instanceof PNone) {
                            if (!isInBuiltinFunctionRoot()) {
                                PNone type_ = (PNone) type;
                                if (PGuards.isNoValue(type_)) {
                                    PNone typeOrObj_ = (PNone) typeOrObj;
                                    if (PGuards.isNoValue(typeOrObj_)) {
                                        return false;
                                    }
                                }
                            }
                            if (isInBuiltinFunctionRoot()) {
                                PNone type_ = (PNone) type;
                                if (PGuards.isNoValue(type_)) {
                                    PNone typeOrObj_ = (PNone) typeOrObj;
                                    if (PGuards.isNoValue(typeOrObj_)) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
                return true;
            }

            /**
             * Tries the active cases in bit order, `init`, `initInPlace`, readCaller `init`, then
             * fallback. It re-specializes when none of them applies.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object execute(VirtualFrame frameValue, Object selfValue, Object type, Object typeOrObj) {
                int state_0 = state_0_;
                // Zero in the low four bits means the node has never run, and it goes straight to
                // specialization.
                if ((state_0 & 0b1111) != 0 /* is-active init, initInPlace, init with readCaller, initFallback */) {
                    if ((state_0 & 0b111) != 0 /* is-active init, initInPlace, init with readCaller */ && selfValue instanceof SuperObject) {
                        SuperObject self_ = (SuperObject) selfValue;
                        // Any argument for `type` other than `NO_VALUE` selects the explicit form,
                        // whatever `typeOrObj` is.
                        if ((state_0 & 0b1) != 0 /* is-active init */ && !PGuards.isNoValue(type)) {
                            Node inliningTarget__ = this;
                            return init(frameValue, self_, type, typeOrObj, inliningTarget__, INLINED_INIT0_RAISE_NODE_);
                        }
                        // `super()` with no arguments: both positions must be `PNone` and both
                        // must be `NO_VALUE`, checked below.
                        if ((state_0 & 0b110) != 0 /* is-active initInPlace, init with readCaller */ && type instanceof PNone && typeOrObj instanceof PNone) {
                            PNone type_ = (PNone) type;
                            PNone typeOrObj_ = (PNone) typeOrObj;
                            if ((state_0 & 0b10) != 0 /* is-active initInPlace */) {
                                // The root check must give the same answer for the node's whole
                                // life. The assertion guards this, since that is what lets the
                                // in-place case skip testing it again.
                                assert (DSLSupport.assertIdempotence(!isInBuiltinFunctionRoot()));
                                if (PGuards.isNoValue(type_) && PGuards.isNoValue(typeOrObj_)) {
                                    Node inliningTarget__1 = this;
                                    return initInPlace(frameValue, self_, type_, typeOrObj_, inliningTarget__1, INLINED_RAISE_NODE, INLINED_GET_REF_NODE);
                                }
                            }
                            // The builtin-root variant also needs the frame reader created during
                            // specialization.
                            if ((state_0 & 0b100) != 0 /* is-active init with readCaller */) {
                                ReadFrameNode readCaller__ = this.init1_readCaller_;
                                if (readCaller__ != null) {
                                    assert (DSLSupport.assertIdempotence(isInBuiltinFunctionRoot()));
                                    if (PGuards.isNoValue(type_) && PGuards.isNoValue(typeOrObj_)) {
                                        Node inliningTarget__2 = this;
                                        return init(frameValue, self_, type_, typeOrObj_, inliningTarget__2, INLINED_RAISE_NODE, readCaller__, INLINED_GET_REF_NODE);
                                    }
                                }
                            }
                        }
                    }
                    // Reached for non-super receivers or for argument shapes no specific case
                    // accepts, and only while the fallback is active.
                    if ((state_0 & 0b1000) != 0 /* is-active initFallback */) {
                        if (fallbackGuard_(state_0, selfValue, type, typeOrObj)) {
                            return initFallback(selfValue, type, typeOrObj);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, type, typeOrObj);
            }

            /**
             * Chooses the first matching case, records its bit and runs it. Example: a
             * `SuperObject` with both arguments `NO_VALUE` outside a builtin root sets bit 1 and
             * runs `initInPlace`. The same call inside a builtin root inserts a `ReadFrameNode`,
             * sets bit 2 and runs `init` with it.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object type, Object typeOrObj) {
                int state_0 = state_0_;
                if (selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    Node inliningTarget__ = null;
                    // Explicit-type form. It is checked first, so a given type always wins over
                    // the no-argument forms.
                    if (!PGuards.isNoValue(type)) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active init */;
                        this.state_0_ = state_0;
                        return init(frameValue, self_, type, typeOrObj, inliningTarget__, INLINED_INIT0_RAISE_NODE_);
                    }
                    if (type instanceof PNone && typeOrObj instanceof PNone) {
                        PNone type_ = (PNone) type;
                        PNone typeOrObj_ = (PNone) typeOrObj;
                        Node inliningTarget__1 = null;
                        // The in-place form applies only outside builtin function roots.
                        if (!isInBuiltinFunctionRoot() && PGuards.isNoValue(type_) && PGuards.isNoValue(typeOrObj_)) {
                            inliningTarget__1 = this;
                            state_0 = state_0 | 0b10 /* add-active initInPlace */;
                            this.state_0_ = state_0;
                            return initInPlace(frameValue, self_, type_, typeOrObj_, inliningTarget__1, INLINED_RAISE_NODE, INLINED_GET_REF_NODE);
                        }
                        Node inliningTarget__2 = null;
                        // Inside a builtin function root, the no-argument form needs a frame
                        // reader for the caller.
                        if (isInBuiltinFunctionRoot() && PGuards.isNoValue(type_) && PGuards.isNoValue(typeOrObj_)) {
                            inliningTarget__2 = this;
                            // The reader is adopted by this node and published after a store
                            // fence, like every other lazily created child here.
                            ReadFrameNode readCaller__ = (ReadFrameNode) this.insert(ReadFrameNode.create());
                            Objects.requireNonNull(readCaller__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.init1_readCaller_ = readCaller__;
                            state_0 = state_0 | 0b100 /* add-active init with readCaller */;
                            this.state_0_ = state_0;
                            return init(frameValue, self_, type_, typeOrObj_, inliningTarget__2, INLINED_RAISE_NODE, readCaller__, INLINED_GET_REF_NODE);
                        }
                    }
                }
                // Everything else, including receivers that are not `SuperObject`, activates the
                // fallback.
                state_0 = state_0 | 0b1000 /* add-active initFallback */;
                this.state_0_ = state_0;
                return initFallback(selfValue, type, typeOrObj);
            }

        }
    }

    /**
     * Factory for the node behind `super.__get__`. It is a singleton, accepts only an empty
     * argument list, and returns a new node per call.
     */
    @GeneratedBy(SuperBuiltins.GetNode.class)
    public static final class GetNodeFactory implements NodeFactory<SuperBuiltins.GetNode> {

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.GetNode> getNodeClass() {
            return SuperBuiltins.GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SuperBuiltins.GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.GetNode create() {
            return new GetNodeGen();
        }

        /**
         * Binds a super object through `doNoneOrBound`, the only case, which applies to every
         * `SuperObject` receiver. It embeds profiles, the object and type readers, a class lookup
         * and `DoGetNode` as static inlined helpers with their state in this node's fields.
         */
        @GeneratedBy(SuperBuiltins.GetNode.class)
        public static final class GetNodeGen extends SuperBuiltins.GetNode {

            /**
             * `state_0_` layout: bit 0 marks `doNoneOrBound` active; the helpers use bits 1-2 and
             * 3-4 (the two condition profiles), 5-9 (builtin-class profile), 10-11 (object
             * reader), 12-13 (type reader), 14-16 (class lookup) and 17-18 (null-type profile).
             */
            private static final InlineSupport.StateField STATE_0_GetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_OBJ_IS_NONE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(1, 2)}));
            private static final InlinedConditionProfile INLINED_SELF_OBJ_IS_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(3, 2)}));
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_IS_BUILTIN_SUPER_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(5, 5)}));
            private static final SuperBuiltins.GetObjectNode INLINED_GET_OBJECT_ = GetObjectNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetObjectNode.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObject__field1_", Object.class)}));
            private static final SuperBuiltins.GetTypeNode INLINED_GET_TYPE_ = GetTypeNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetTypeNode.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(12, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getType__field1_", Object.class)}));
            private static final GetClassNode.GetPythonObjectClassNode INLINED_GET_CLASS_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(14, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field2_", Node.class)}));
            private static final InlinedConditionProfile INLINED_SUPER_TYPE_IS_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_GetNode_UPDATER.subUpdater(17, 2)}));
            /**
             * A second int is needed because `DoGetNode` takes 15 bits, which do not fit in what
             * is left of `state_0_`.
             */
            private static final InlineSupport.StateField STATE_1_GetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * `DoGetNode` keeps its 15-bit state in `state_1_` and its five references in the
             * `doGetNode__field*` fields below.
             */
            private static final SuperBuiltins.DoGetNode INLINED_DO_GET_NODE_ = DoGetNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.DoGetNode.class, new InlineSupport.InlinableField[]{GetNodeGen.STATE_1_GetNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doGetNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doGetNode__field2_", SuperBuiltins.SuperInitNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doGetNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doGetNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doGetNode__field5_", TypeNodes.GetInstanceShape.class)}));

            /**
             * Shared by several inlined helpers, so a change to one helper's bit range has to stay
             * clear of the others' ranges.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getObject__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getType__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getClass__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClass__field2_;
            /**
             * Created on first use. Its presence plus bit 0 is the fast-path test.
             */
            @Node.Child private CallNode callNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object doGetNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SuperBuiltins.SuperInitNode doGetNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node doGetNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode doGetNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape doGetNode__field5_;

            private GetNodeGen() {
            }

            /**
             * One case only: a `SuperObject` receiver with the call node ready. Anything else goes
             * to specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object objValue, Object typeValue) {
                int state_0 = state_0_;
                // A non-super receiver always goes on to specialization, and there it raises.
                if ((state_0 & 0b1) != 0 /* is-active doNoneOrBound */ && selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        Node inliningTarget__ = this;
                        return doNoneOrBound(frameValue, self_, objValue, typeValue, inliningTarget__, INLINED_OBJ_IS_NONE_PROFILE_, INLINED_SELF_OBJ_IS_NULL_PROFILE_, INLINED_IS_BUILTIN_SUPER_PROFILE_, INLINED_GET_OBJECT_, INLINED_GET_TYPE_, INLINED_GET_CLASS_, callNode__, INLINED_SUPER_TYPE_IS_NULL_PROFILE_, INLINED_DO_GET_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, objValue, typeValue);
            }

            /**
             * Creates the call node, sets bit 0 and delegates. A receiver that is not a
             * `SuperObject` raises `UnsupportedSpecializationException`, because there is no
             * fallback.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object objValue, Object typeValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    inliningTarget__ = this;
                    // Adopted by this node before being stored. The fence below publishes it
                    // safely to other threads.
                    CallNode callNode__ = (CallNode) this.insert(CallNode.create());
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    state_0 = state_0 | 0b1 /* add-active doNoneOrBound */;
                    this.state_0_ = state_0;
                    return doNoneOrBound(frameValue, self_, objValue, typeValue, inliningTarget__, INLINED_OBJ_IS_NONE_PROFILE_, INLINED_SELF_OBJ_IS_NULL_PROFILE_, INLINED_IS_BUILTIN_SUPER_PROFILE_, INLINED_GET_OBJECT_, INLINED_GET_TYPE_, INLINED_GET_CLASS_, callNode__, INLINED_SUPER_TYPE_IS_NULL_PROFILE_, INLINED_DO_GET_NODE_);
                }
                // The exception carries the three arguments so the caller can report the
                // unsupported combination.
                throw new UnsupportedSpecializationException(this, null, selfValue, objValue, typeValue);
            }

        }
    }

    /**
     * Holds only the inline form of `DoGetNode`, which always runs with its state stored in the
     * host node.
     */
    @GeneratedBy(SuperBuiltins.DoGetNode.class)
    static final class DoGetNodeGen {

        /**
         * Runs `DoGetNode.doIt`, creating its super-init and instance-shape children on first use.
         * Its own type reader and class lookup are embedded in sub-ranges of its 15-bit state.
         */
        @GeneratedBy(SuperBuiltins.DoGetNode.class)
        @DenyReplace
        private static final class Inlined extends SuperBuiltins.DoGetNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Object> getType__field1_;
            private final InlineSupport.ReferenceField<SuperBuiltins.SuperInitNode> superInit_;
            private final InlineSupport.ReferenceField<Node> getClass__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClass__field2_;
            private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> getInstanceShape_;
            private final SuperBuiltins.GetTypeNode getType_;
            private final GetClassNode getClass_;

            /**
             * Slot 0 is the 15-bit state. Slots 1-5 are, in order, the type reader's cache, the
             * super-init child, the two class-lookup references and the instance-shape child.
             * Hosts must provide these in exactly this order.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SuperBuiltins.DoGetNode.class);
                state_0_ = target.getState(0, 15);
                getType__field1_ = target.getReference(1, Object.class);
                superInit_ = target.getReference(2, SuperBuiltins.SuperInitNode.class);
                getClass__field1_ = target.getReference(3, Node.class);
                getClass__field2_ = target.getReference(4, GetRegisteredClassNode.class);
                getInstanceShape_ = target.getReference(5, TypeNodes.GetInstanceShape.class);
                // The embedded type reader takes bits 1-2 of this node's state and the reference
                // in slot 1.
                this.getType_ = GetTypeNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetTypeNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 2), getType__field1_}));
                // The class lookup takes bits 3-14, the 12 remaining bits, with the references in
                // slots 3 and 4.
                this.getClass_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 12), getClass__field1_, getClass__field2_}));
            }

            /**
             * `inliningTarget` is the host node holding every field. The fast path needs bit 0
             * plus both lazily created children.
             */
            @Override
            public Object execute(Node inliningTarget, SuperObject superObj, Object name) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active doIt(Node, SuperObject, Object, GetTypeNode, SuperInitNode, GetClassNode, GetInstanceShape) */) {
                    SuperBuiltins.SuperInitNode superInit__ = superInit_.get(inliningTarget);
                    if (superInit__ != null) {
                        TypeNodes.GetInstanceShape getInstanceShape__ = getInstanceShape_.get(inliningTarget);
                        if (getInstanceShape__ != null) {
                            // Checks, in assertion-enabled runs, that the inlined fields really
                            // belong to `inliningTarget`.
                            assert (InlineSupport.validate(inliningTarget, state_0_, getType__field1_, new InlineSupport.InlinableField[]{state_0_, getClass__field1_, getClass__field2_}));
                            return SuperBuiltins.DoGetNode.doIt(inliningTarget, superObj, name, getType_, superInit__, getClass_, getInstanceShape__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, superObj, name);
            }

            /**
             * The only case, so it always installs both children, sets bit 0 and runs `doIt`. Each
             * run overwrites both child fields with new nodes.
             */
            private Object executeAndSpecialize(Node inliningTarget, SuperObject superObj, Object name) {
                int state_0 = state_0_.get(inliningTarget);
                // The host node, not this shared helper, adopts the new child, because the helper
                // is unadoptable.
                SuperBuiltins.SuperInitNode superInit__ = (SuperBuiltins.SuperInitNode) inliningTarget.insert(SuperInitNodeFactory.create());
                Objects.requireNonNull(superInit__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                superInit_.set(inliningTarget, superInit__);
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) inliningTarget.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getInstanceShape_.set(inliningTarget, getInstanceShape__);
                state_0 = state_0 | 0b1 /* add-active doIt(Node, SuperObject, Object, GetTypeNode, SuperInitNode, GetClassNode, GetInstanceShape) */;
                state_0_.set(inliningTarget, state_0);
                assert (InlineSupport.validate(inliningTarget, state_0_, getType__field1_, new InlineSupport.InlinableField[]{state_0_, getClass__field1_, getClass__field2_}));
                return SuperBuiltins.DoGetNode.doIt(inliningTarget, superObj, name, getType_, superInit__, getClass_, getInstanceShape__);
            }

        }
        /**
         * A host must provide 15 state bits and five reference fields in the order the constructor
         * reads them.
         */
        @NeverDefault
        public static SuperBuiltins.DoGetNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = SuperBuiltins.SuperInitNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetInstanceShape.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }

    /**
     * Factory for the node behind `super.__getattribute__`. It is a singleton, accepts only an
     * empty argument list, and returns a new node per call.
     */
    @GeneratedBy(SuperBuiltins.GetattributeNode.class)
    public static final class GetattributeNodeFactory implements NodeFactory<SuperBuiltins.GetattributeNode> {

        private static final GetattributeNodeFactory GETATTRIBUTE_NODE_FACTORY_INSTANCE = new GetattributeNodeFactory();

        private GetattributeNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.GetattributeNode> getNodeClass() {
            return SuperBuiltins.GetattributeNode.class;
        }

        /**
         * Two evaluated arguments: the receiver and the attribute key.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SuperBuiltins.GetattributeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.GetattributeNode> getInstance() {
            return GETATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.GetattributeNode create() {
            return new GetattributeNodeGen();
        }

        /**
         * Looks attributes up through a super object with the `get` case, which accepts any
         * `SuperObject` receiver. Two entry points, a generic key and a `TruffleString` key, share
         * the same state and children.
         */
        @GeneratedBy(SuperBuiltins.GetattributeNode.class)
        public static final class GetattributeNodeGen extends SuperBuiltins.GetattributeNode {

            /**
             * Bit 0 of `state_0_` marks `get` active. The slots lookup uses bits 1-20, the
             * object-type reader 21-22, the two condition profiles 23-24 and 25-26, and the
             * foreign getattr helper 27-28.
             */
            private static final InlineSupport.StateField STATE_0_GetattributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{GetattributeNodeGen.STATE_0_GetattributeNode_UPDATER.subUpdater(1, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field3_", Object.class)}));
            private static final SuperBuiltins.GetObjectTypeNode INLINED_GET_OBJECT_TYPE_ = GetObjectTypeNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetObjectTypeNode.class, new InlineSupport.InlinableField[]{GetattributeNodeGen.STATE_0_GetattributeNode_UPDATER.subUpdater(21, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectType__field1_", Object.class)}));
            /**
             * `state_0_` is full after bit 28, so the string cast (bits 0-9) and the
             * foreign-object check (bits 10-17) live in `state_1_`.
             */
            private static final InlineSupport.StateField STATE_1_GetattributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The key cast uses its 10 bits of `state_1_` plus three reference fields.
             */
            private static final StringNodes.CastToTruffleStringChecked1Node INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class, new InlineSupport.InlinableField[]{GetattributeNodeGen.STATE_1_GetattributeNode_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)}));
            private static final InlinedConditionProfile INLINED_HAS_DESCR_GET_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{GetattributeNodeGen.STATE_0_GetattributeNode_UPDATER.subUpdater(23, 2)}));
            private static final InlinedConditionProfile INLINED_GET_OBJECT_IS_START_OBJECT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{GetattributeNodeGen.STATE_0_GetattributeNode_UPDATER.subUpdater(25, 2)}));
            /**
             * The foreign-object check needs only eight state bits and no references.
             */
            private static final IsForeignObjectNode INLINED_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{GetattributeNodeGen.STATE_1_GetattributeNode_UPDATER.subUpdater(10, 8)}));
            private static final ForeignObjectBuiltins.ForeignGetattrNode INLINED_FOREIGN_GETATTR_NODE_ = ForeignObjectBuiltinsFactory.ForeignGetattrNodeGen.inline(InlineSupport.InlineTarget.create(ForeignObjectBuiltins.ForeignGetattrNode.class, new InlineSupport.InlinableField[]{GetattributeNodeGen.STATE_0_GetattributeNode_UPDATER.subUpdater(27, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field1_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field2_", CastToJavaStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field3_", GilNode.Interop.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field4_", PForeignToPTypeNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlotsNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlotsNode__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlotsNode__field3_;
            /**
             * Created on first specialization. With `lookupNode_`, it is what the fast path checks
             * before calling `get`.
             */
            @Node.Child private TruffleString.EqualNode equalNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getObjectType__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;
            /**
             * MRO lookup node used by `get`, created alongside `equalNode_`.
             */
            @Node.Child private LookupAttributeInMRONode.Super lookupNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary foreignGetattrNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode foreignGetattrNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GilNode.Interop foreignGetattrNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PForeignToPTypeNode foreignGetattrNode__field4_;

            private GetattributeNodeGen() {
            }

            /**
             * Generic-key entry. It needs bit 0, a `SuperObject` receiver and both children.
             * Anything else goes to specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active get(VirtualFrame, SuperObject, Object, Node, TpSlots.GetObjectSlotsNode, EqualNode, GetObjectTypeNode, CastToTruffleStringChecked1Node, Super, InlinedConditionProfile, InlinedConditionProfile, IsForeignObjectNode, ForeignGetattrNode) */ && selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    TruffleString.EqualNode equalNode__ = this.equalNode_;
                    if (equalNode__ != null) {
                        LookupAttributeInMRONode.Super lookupNode__ = this.lookupNode_;
                        if (lookupNode__ != null) {
                            Node inliningTarget__ = this;
                            return get(frameValue, self_, keyValue, inliningTarget__, INLINED_GET_SLOTS_NODE_, equalNode__, INLINED_GET_OBJECT_TYPE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, lookupNode__, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_GET_OBJECT_IS_START_OBJECT_PROFILE_, INLINED_IS_FOREIGN_OBJECT_NODE_, INLINED_FOREIGN_GETATTR_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, keyValue);
            }

            /**
             * Typed-key entry. The `TruffleString` key goes into the same `get` call, and a miss
             * uses the same specialization path as the generic entry.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object executeGetAttr(VirtualFrame frameValue, Object selfValue, TruffleString keyValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active get(VirtualFrame, SuperObject, Object, Node, TpSlots.GetObjectSlotsNode, EqualNode, GetObjectTypeNode, CastToTruffleStringChecked1Node, Super, InlinedConditionProfile, InlinedConditionProfile, IsForeignObjectNode, ForeignGetattrNode) */ && selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    TruffleString.EqualNode equalNode__ = this.equalNode_;
                    if (equalNode__ != null) {
                        LookupAttributeInMRONode.Super lookupNode__ = this.lookupNode_;
                        if (lookupNode__ != null) {
                            Node inliningTarget__ = this;
                            return get(frameValue, self_, keyValue, inliningTarget__, INLINED_GET_SLOTS_NODE_, equalNode__, INLINED_GET_OBJECT_TYPE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, lookupNode__, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_GET_OBJECT_IS_START_OBJECT_PROFILE_, INLINED_IS_FOREIGN_OBJECT_NODE_, INLINED_FOREIGN_GETATTR_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, keyValue);
            }

            /**
             * For a `SuperObject` receiver it installs both children, sets bit 0 and calls `get`.
             * Any other receiver raises, because there is no fallback.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object keyValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    inliningTarget__ = this;
                    TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                    Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.equalNode_ = equalNode__;
                    LookupAttributeInMRONode.Super lookupNode__ = (LookupAttributeInMRONode.Super) this.insert(LookupAttributeInMRONodeGen.SuperNodeGen.create());
                    Objects.requireNonNull(lookupNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.lookupNode_ = lookupNode__;
                    state_0 = state_0 | 0b1 /* add-active get(VirtualFrame, SuperObject, Object, Node, TpSlots.GetObjectSlotsNode, EqualNode, GetObjectTypeNode, CastToTruffleStringChecked1Node, Super, InlinedConditionProfile, InlinedConditionProfile, IsForeignObjectNode, ForeignGetattrNode) */;
                    this.state_0_ = state_0;
                    return get(frameValue, self_, keyValue, inliningTarget__, INLINED_GET_SLOTS_NODE_, equalNode__, INLINED_GET_OBJECT_TYPE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, lookupNode__, INLINED_HAS_DESCR_GET_PROFILE_, INLINED_GET_OBJECT_IS_START_OBJECT_PROFILE_, INLINED_IS_FOREIGN_OBJECT_NODE_, INLINED_FOREIGN_GETATTR_NODE_);
                }
                // Reached only for receivers that are not `SuperObject`.
                throw new UnsupportedSpecializationException(this, null, selfValue, keyValue);
            }

        }
    }

    /**
     * Factory for the node behind the super object's class attribute. It is a singleton that
     * accepts only an empty argument list.
     */
    @GeneratedBy(SuperBuiltins.ThisClassNode.class)
    public static final class ThisClassNodeFactory implements NodeFactory<SuperBuiltins.ThisClassNode> {

        private static final ThisClassNodeFactory THIS_CLASS_NODE_FACTORY_INSTANCE = new ThisClassNodeFactory();

        private ThisClassNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.ThisClassNode> getNodeClass() {
            return SuperBuiltins.ThisClassNode.class;
        }

        /**
         * One evaluated argument, the receiver.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SuperBuiltins.ThisClassNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.ThisClassNode> getInstance() {
            return THIS_CLASS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.ThisClassNode create() {
            return new ThisClassNodeGen();
        }

        /**
         * Dispatches straight to `getClass` with the embedded type reader. There is no
         * specialization step: a `SuperObject` always takes this path and anything else raises.
         */
        @GeneratedBy(SuperBuiltins.ThisClassNode.class)
        public static final class ThisClassNodeGen extends SuperBuiltins.ThisClassNode {

            private static final InlineSupport.StateField STATE_0_ThisClassNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Type reader stored in bits 0-1 of `state_0_` and in `getType__field1_`. This is
             * where its single-object cache lives.
             */
            private static final SuperBuiltins.GetTypeNode INLINED_GET_TYPE_ = GetTypeNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetTypeNode.class, new InlineSupport.InlinableField[]{ThisClassNodeGen.STATE_0_ThisClassNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getType__field1_", Object.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getType__field1_;

            private ThisClassNodeGen() {
            }

            /**
             * The state is not checked here. All specialization happens inside the embedded type
             * reader.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    Node inliningTarget__ = this;
                    return getClass(self_, inliningTarget__, INLINED_GET_TYPE_);
                }
                // Invalidates compiled code before raising, so an unsupported receiver is handled
                // in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

    /**
     * Factory for the node that exposes a super object's bound object. It is a singleton that
     * accepts only an empty argument list.
     */
    @GeneratedBy(SuperBuiltins.SelfNode.class)
    public static final class SelfNodeFactory implements NodeFactory<SuperBuiltins.SelfNode> {

        private static final SelfNodeFactory SELF_NODE_FACTORY_INSTANCE = new SelfNodeFactory();

        private SelfNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.SelfNode> getNodeClass() {
            return SuperBuiltins.SelfNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SuperBuiltins.SelfNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.SelfNode> getInstance() {
            return SELF_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.SelfNode create() {
            return new SelfNodeGen();
        }

        /**
         * Calls `getClass` with the embedded object reader for every `SuperObject` receiver and
         * raises for anything else. The node has no state of its own beyond what the reader uses.
         */
        @GeneratedBy(SuperBuiltins.SelfNode.class)
        public static final class SelfNodeGen extends SuperBuiltins.SelfNode {

            private static final InlineSupport.StateField STATE_0_SelfNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Object reader stored in bits 0-1 of `state_0_` and in `getObject__field1_`.
             */
            private static final SuperBuiltins.GetObjectNode INLINED_GET_OBJECT_ = GetObjectNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetObjectNode.class, new InlineSupport.InlinableField[]{SelfNodeGen.STATE_0_SelfNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObject__field1_", Object.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getObject__field1_;

            private SelfNodeGen() {
            }

            /**
             * There is no own-state check. The reader decides between its cached and uncached
             * paths.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    Node inliningTarget__ = this;
                    return getClass(self_, inliningTarget__, INLINED_GET_OBJECT_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

    /**
     * Factory for the node that exposes the class of a super object's bound object. It is a
     * singleton that accepts only an empty argument list.
     */
    @GeneratedBy(SuperBuiltins.SelfClassNode.class)
    public static final class SelfClassNodeFactory implements NodeFactory<SuperBuiltins.SelfClassNode> {

        private static final SelfClassNodeFactory SELF_CLASS_NODE_FACTORY_INSTANCE = new SelfClassNodeFactory();

        private SelfClassNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.SelfClassNode> getNodeClass() {
            return SuperBuiltins.SelfClassNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SuperBuiltins.SelfClassNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.SelfClassNode> getInstance() {
            return SELF_CLASS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.SelfClassNode create() {
            return new SelfClassNodeGen();
        }

        /**
         * Calls `getClass` with the embedded object-type reader for every `SuperObject`. Other
         * receivers raise `UnsupportedSpecializationException`.
         */
        @GeneratedBy(SuperBuiltins.SelfClassNode.class)
        public static final class SelfClassNodeGen extends SuperBuiltins.SelfClassNode {

            private static final InlineSupport.StateField STATE_0_SelfClassNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Object-type reader stored in bits 0-1 of `state_0_` and in `getObjectType__field1_`.
             */
            private static final SuperBuiltins.GetObjectTypeNode INLINED_GET_OBJECT_TYPE_ = GetObjectTypeNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetObjectTypeNode.class, new InlineSupport.InlinableField[]{SelfClassNodeGen.STATE_0_SelfClassNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectType__field1_", Object.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getObjectType__field1_;

            private SelfClassNodeGen() {
            }

            /**
             * Does the same receiver check as the sibling accessor nodes. Only the reader passed
             * to `getClass` differs.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    Node inliningTarget__ = this;
                    return getClass(self_, inliningTarget__, INLINED_GET_OBJECT_TYPE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

    /**
     * Factory for the node behind the super object's repr. It is a singleton that accepts only an
     * empty argument list.
     */
    @GeneratedBy(SuperBuiltins.SuperReprNode.class)
    public static final class SuperReprNodeFactory implements NodeFactory<SuperBuiltins.SuperReprNode> {

        private static final SuperReprNodeFactory SUPER_REPR_NODE_FACTORY_INSTANCE = new SuperReprNodeFactory();

        private SuperReprNodeFactory() {
        }

        @Override
        public Class<SuperBuiltins.SuperReprNode> getNodeClass() {
            return SuperBuiltins.SuperReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SuperBuiltins.SuperReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SuperBuiltins.SuperReprNode> getInstance() {
            return SUPER_REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SuperBuiltins.SuperReprNode create() {
            return new SuperReprNodeGen();
        }

        /**
         * Builds the repr of a super object through its single `repr` case, using a name lookup,
         * the type and object-type readers, and a string formatter.
         */
        @GeneratedBy(SuperBuiltins.SuperReprNode.class)
        public static final class SuperReprNodeGen extends SuperBuiltins.SuperReprNode {

            private static final InlineSupport.StateField STATE_0_SuperReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * `state_0_` layout: bit 0 `repr` active, bits 1-3 name lookup, bits 4-5 type reader,
             * bits 6-7 object-type reader. The embedded helpers read and write their bits of this
             * field directly.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, new InlineSupport.InlinableField[]{SuperReprNodeGen.STATE_0_SuperReprNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class)}));
            private static final SuperBuiltins.GetTypeNode INLINED_GET_TYPE_ = GetTypeNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetTypeNode.class, new InlineSupport.InlinableField[]{SuperReprNodeGen.STATE_0_SuperReprNode_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getType__field1_", Object.class)}));
            private static final SuperBuiltins.GetObjectTypeNode INLINED_GET_OBJECT_TYPE_ = GetObjectTypeNodeGen.inline(InlineSupport.InlineTarget.create(SuperBuiltins.GetObjectTypeNode.class, new InlineSupport.InlinableField[]{SuperReprNodeGen.STATE_0_SuperReprNode_UPDATER.subUpdater(6, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectType__field1_", Object.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getNameNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getType__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getObjectType__field1_;
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private SuperReprNodeGen() {
            }

            /**
             * Uses the fast path only when `repr` is active and the formatter exists. Otherwise it
             * specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active repr(SuperObject, Node, GetNameNode, GetTypeNode, GetObjectTypeNode, SimpleTruffleStringFormatNode) */ && selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    if (simpleTruffleStringFormatNode__ != null) {
                        Node inliningTarget__ = this;
                        return repr(self_, inliningTarget__, INLINED_GET_NAME_NODE_, INLINED_GET_TYPE_, INLINED_GET_OBJECT_TYPE_, simpleTruffleStringFormatNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * Installs the formatter, sets bit 0 and returns the repr. A receiver that is not a
             * `SuperObject` raises instead.
             */
            private TruffleString executeAndSpecialize(Object selfValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof SuperObject) {
                    SuperObject self_ = (SuperObject) selfValue;
                    inliningTarget__ = this;
                    // The formatter is adopted by this node and published after a store fence,
                    // because its field is read by the fast path without locking.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1 /* add-active repr(SuperObject, Node, GetNameNode, GetTypeNode, GetObjectTypeNode, SimpleTruffleStringFormatNode) */;
                    this.state_0_ = state_0;
                    return repr(self_, inliningTarget__, INLINED_GET_NAME_NODE_, INLINED_GET_TYPE_, INLINED_GET_OBJECT_TYPE_, simpleTruffleStringFormatNode__);
                }
                // There is no fallback, so any receiver that is not a `SuperObject` ends here.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }
}
