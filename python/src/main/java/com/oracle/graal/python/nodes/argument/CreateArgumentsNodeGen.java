/*
 * Builds the Truffle node implementations for the abstract nodes declared in CreateArgumentsNode.
 * Each node comes in up to three forms: an inlined form whose state lives in bit ranges and
 * reference fields of a host node, a cached form with its own fields, and a shared uncached
 * singleton for slow paths. The top-level CreateArgumentsNode forms only gather profiles and
 * helper nodes and pass them to CreateArgumentsNode.doIt. The keyword, default-filling and
 * too-many-arguments helpers are reached through Lazy wrappers that create the real child on first
 * use. Every stateful node works the same way: read the state bits, try the active
 * specializations, and otherwise call transferToInterpreterAndInvalidate and executeAndSpecialize,
 * which grows a bounded cache list or switches for good to a generic specialization.
 */
package com.oracle.graal.python.nodes.argument;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.function.Signature;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.ApplyKeywordsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.ApplyKeywordsNode.SearchNamedParameterNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.ApplyPositionalArguments;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.CheckEnclosingTypeNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.FillDefaultsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.FillKwDefaultsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.FindKwDefaultNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.HandleTooManyArgumentsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.LazyApplyKeywordsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.LazyFillDefaultsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.LazyFillKwDefaultsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode.LazyHandleTooManyArgumentsNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Has no instance state of its own. It exposes the uncached singleton and the inline factory for
 * CreateArgumentsNode, and it nests the implementations of every helper node that doIt receives,
 * so each public entry point here returns one of the private subclasses below.
 */
@GeneratedBy(CreateArgumentsNode.class)
public final class CreateArgumentsNodeGen {

    /**
     * A single stateless instance serves every uncached request. Because it implements
     * UnadoptableNode it can be shared by many callers without being adopted as a child of any of
     * them, so getUncached never allocates.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static CreateArgumentsNode getUncached() {
        return UNCACHED;
    }

    @NeverDefault
    public static CreateArgumentsNode inline(@RequiredField(value = StateField.class, bits = 27) @RequiredField(value = IntField.class) @RequiredField(value = IntField.class) @RequiredField(value = IntField.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetRegisteredClassNode.class) @RequiredField(value = ReferenceField.class, type = IsSubtypeNode.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * This inlined form holds only field descriptors, not data. All mutable state is read from and
     * written to the inliningTarget passed at execution, so one instance can serve the host node
     * that declared the required fields. DenyReplace and UnadoptableNode keep it out of the normal
     * node-replacement and adoption paths.
     */
    @GeneratedBy(CreateArgumentsNode.class)
    @DenyReplace
    private static final class Inlined extends CreateArgumentsNode implements UnadoptableNode {

        /**
         * One 27-bit state word is split by subUpdater(offset, length) into disjoint ranges: bits
         * 0–1, 2–3 and 4–5 go to the three int profiles, bit 6 to the lazy keyword node, bit 7 to
         * the lazy too-many-arguments node, bits 8–9 to positional application, bits 10 and 11 to
         * the two lazy default fillers, and bits 12–26 to the enclosing type check. The ranges add
         * up exactly, for example 12 + 15 = 27 for the last one. Widening any nested node
         * therefore requires widening the required state field too.
         */
        private final StateField state_0_;
        private final LazyApplyKeywordsNode applyKeywords;
        private final LazyHandleTooManyArgumentsNode handleTooManyArgumentsNode;
        private final LazyFillDefaultsNode fillDefaultsNode;
        private final LazyFillKwDefaultsNode fillKwDefaultsNode;
        /**
         * These three profiles are handed to doIt, which decides what each one observes. Each
         * profile keeps the value it has seen in its own IntField and tracks in its two state bits
         * whether that value has stayed constant.
         */
        private final InlinedIntValueProfile lenProfile;
        private final InlinedIntValueProfile maxPosProfile;
        private final InlinedIntValueProfile numKwdsProfile;
        private final ApplyPositionalArguments applyPositional;
        private final CheckEnclosingTypeNode checkEnclosingTypeNode;

        private final IntField lenProfile__field1_;
        private final IntField maxPosProfile__field1_;
        private final IntField numKwdsProfile__field1_;
        /**
         * These are reference slots for lazily created children. The enclosing type check needs
         * three of them: a generic Node slot and the GetRegisteredClassNode slot that together
         * serve its inlined GetClassNode, plus the IsSubtypeNode slot it fills on first use.
         */
        private final ReferenceField<Node> applyKeywords__field1_;
        private final ReferenceField<Node> handleTooManyArgumentsNode__field1_;
        private final ReferenceField<Node> fillDefaultsNode__field1_;
        private final ReferenceField<Node> fillKwDefaultsNode__field1_;
        private final ReferenceField<Node> checkEnclosingTypeNode__field1_;
        private final ReferenceField<GetRegisteredClassNode> checkEnclosingTypeNode__field2_;
        private final ReferenceField<IsSubtypeNode> checkEnclosingTypeNode__field3_;

        /**
         * Binds each descriptor by the index given in the inline factory's annotations. It then
         * gives every nested inlined node an InlineTarget built from its own state sub-range and
         * its own reference fields. No per-call object is allocated: the nested nodes resolve
         * their data through the inliningTarget at execution time.
         */
        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CreateArgumentsNode.class);
            this.state_0_ = (StateField) target.getState(0, 27);
            this.lenProfile__field1_ = (IntField) target.getPrimitive(1, IntField.class);
            this.maxPosProfile__field1_ = (IntField) target.getPrimitive(2, IntField.class);
            this.numKwdsProfile__field1_ = (IntField) target.getPrimitive(3, IntField.class);
            this.applyKeywords__field1_ = (ReferenceField<Node>) target.getReference(4, Node.class);
            this.handleTooManyArgumentsNode__field1_ = (ReferenceField<Node>) target.getReference(5, Node.class);
            this.fillDefaultsNode__field1_ = (ReferenceField<Node>) target.getReference(6, Node.class);
            this.fillKwDefaultsNode__field1_ = (ReferenceField<Node>) target.getReference(7, Node.class);
            this.checkEnclosingTypeNode__field1_ = (ReferenceField<Node>) target.getReference(8, Node.class);
            this.checkEnclosingTypeNode__field2_ = (ReferenceField<GetRegisteredClassNode>) target.getReference(9, GetRegisteredClassNode.class);
            this.checkEnclosingTypeNode__field3_ = (ReferenceField<IsSubtypeNode>) target.getReference(10, IsSubtypeNode.class);
            this.lenProfile = InlinedIntValueProfile.inline(InlineTarget.create(InlinedIntValueProfile.class, state_0_.subUpdater(0, 2), lenProfile__field1_));
            this.maxPosProfile = InlinedIntValueProfile.inline(InlineTarget.create(InlinedIntValueProfile.class, state_0_.subUpdater(2, 2), maxPosProfile__field1_));
            this.numKwdsProfile = InlinedIntValueProfile.inline(InlineTarget.create(InlinedIntValueProfile.class, state_0_.subUpdater(4, 2), numKwdsProfile__field1_));
            this.applyKeywords = LazyApplyKeywordsNodeGen.inline(InlineTarget.create(LazyApplyKeywordsNode.class, state_0_.subUpdater(6, 1), applyKeywords__field1_));
            this.handleTooManyArgumentsNode = LazyHandleTooManyArgumentsNodeGen.inline(InlineTarget.create(LazyHandleTooManyArgumentsNode.class, state_0_.subUpdater(7, 1), handleTooManyArgumentsNode__field1_));
            // Positional application needs only two state bits and no reference field, because its
            // two specializations keep no cached values.
            this.applyPositional = ApplyPositionalArgumentsNodeGen.inline(InlineTarget.create(ApplyPositionalArguments.class, state_0_.subUpdater(8, 2)));
            this.fillDefaultsNode = LazyFillDefaultsNodeGen.inline(InlineTarget.create(LazyFillDefaultsNode.class, state_0_.subUpdater(10, 1), fillDefaultsNode__field1_));
            this.fillKwDefaultsNode = LazyFillKwDefaultsNodeGen.inline(InlineTarget.create(LazyFillKwDefaultsNode.class, state_0_.subUpdater(11, 1), fillKwDefaultsNode__field1_));
            // The enclosing type check takes the last 15 bits, starting at offset 12, and its
            // three reference slots are passed in the order its own inline factory declares them.
            this.checkEnclosingTypeNode = CheckEnclosingTypeNodeGen.inline(InlineTarget.create(CheckEnclosingTypeNode.class, state_0_.subUpdater(12, 15), checkEnclosingTypeNode__field1_, checkEnclosingTypeNode__field2_, checkEnclosingTypeNode__field3_));
        }

        /**
         * The inliningTarget argument must be the node that declared the required fields. If
         * another node is passed, every nested profile and lazy child would read that node's
         * fields instead of the ones bound in the constructor.
         */
        @Override
        public Object[] execute(Node inliningTarget, Object callable, Object[] args, PKeyword[] keywords, Signature signature, Object classObject, Object enclosingType, Object[] parameters, PKeyword[] kwdefaults, boolean noDefaults) {
            // Under assertions this checks that each descriptor can be used on inliningTarget. A
            // wrong target then fails immediately instead of silently mixing state between hosts.
            assert InlineSupport.validate(inliningTarget, state_0_, lenProfile__field1_, new InlineSupport.InlinableField[]{state_0_, maxPosProfile__field1_, state_0_, numKwdsProfile__field1_, state_0_, applyKeywords__field1_, state_0_,
                            handleTooManyArgumentsNode__field1_, state_0_, state_0_, fillDefaultsNode__field1_, state_0_, fillKwDefaultsNode__field1_, state_0_, checkEnclosingTypeNode__field1_, checkEnclosingTypeNode__field2_,
                            checkEnclosingTypeNode__field3_});
            return CreateArgumentsNode.doIt(inliningTarget, callable, args, keywords, signature, classObject, enclosingType, parameters, kwdefaults, noDefaults, this.lenProfile, this.maxPosProfile, this.numKwdsProfile, this.applyKeywords, this.handleTooManyArgumentsNode, this.applyPositional, this.fillDefaultsNode, this.fillKwDefaultsNode,
                            this.checkEnclosingTypeNode);
        }

    }

    @GeneratedBy(CreateArgumentsNode.class)
    @DenyReplace
    private static final class Uncached extends CreateArgumentsNode implements UnadoptableNode {

        @Override
        @TruffleBoundary
        public Object[] execute(Node inliningTarget, Object callable, Object[] args, PKeyword[] keywords, Signature signature, Object classObject, Object enclosingType, Object[] parameters, PKeyword[] kwdefaults, boolean noDefaults) {
            // Every profile and helper passed here is the matching uncached singleton, so doIt
            // runs with the same signature as in the inlined form but records nothing between
            // calls.
            return CreateArgumentsNode.doIt(inliningTarget, callable, args, keywords, signature, classObject, enclosingType, parameters, kwdefaults, noDefaults, InlinedIntValueProfile.getUncached(), InlinedIntValueProfile.getUncached(), InlinedIntValueProfile.getUncached(), LazyApplyKeywordsNodeGen.getUncached(),
                            LazyHandleTooManyArgumentsNodeGen.getUncached(), ApplyPositionalArguments.getUncached(), LazyFillDefaultsNodeGen.getUncached(), LazyFillKwDefaultsNodeGen.getUncached(), CheckEnclosingTypeNodeGen.getUncached());
        }

    }

    /**
     * Defers creating a HandleTooManyArgumentsNode until the error path first runs. Call sites
     * that never see surplus arguments therefore carry only one state bit and an empty reference
     * slot.
     */
    @GeneratedBy(LazyHandleTooManyArgumentsNode.class)
    static final class LazyHandleTooManyArgumentsNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static LazyHandleTooManyArgumentsNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static LazyHandleTooManyArgumentsNode inline(@RequiredField(value = StateField.class, bits = 1) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LazyHandleTooManyArgumentsNode.class)
        @DenyReplace
        private static final class Inlined extends LazyHandleTooManyArgumentsNode implements UnadoptableNode {

            private final StateField state_0_;

            private final ReferenceField<HandleTooManyArgumentsNode> node_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LazyHandleTooManyArgumentsNode.class);
                this.state_0_ = (StateField) target.getState(0, 1);
                this.node_ = (ReferenceField<HandleTooManyArgumentsNode>) target.getReference(1, HandleTooManyArgumentsNode.class);
            }

            /**
             * Both the state bit and a non-null slot are required because they are separate
             * fields. A reader that sees the bit but an empty slot still takes the slow path
             * instead of passing null to doIt.
             */
            @Override
            public HandleTooManyArgumentsNode execute(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    HandleTooManyArgumentsNode node__ = (this.node_.get(inliningTarget));
                    if (node__ != null) {
                        return doIt(node__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            /**
             * Runs in the interpreter after invalidation and always creates a fresh child. It is
             * only reached while the bit is clear or the slot is empty.
             */
            private HandleTooManyArgumentsNode executeAndSpecialize(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                // The child is inserted under inliningTarget, the host that owns this inlined
                // wrapper, because the wrapper itself is unadoptable and cannot parent nodes.
                HandleTooManyArgumentsNode node__ = (HandleTooManyArgumentsNode) inliningTarget.insert((HandleTooManyArgumentsNodeGen.create()));
                Objects.requireNonNull(node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before its reference is stored, and
                // the state bit is written only after the slot. A concurrent reader that sees bit
                // 0 therefore finds a fully built node.
                VarHandle.storeStoreFence();
                this.node_.set(inliningTarget, node__);
                state_0 = state_0 | 0b1 /* add-active doIt(HandleTooManyArgumentsNode) */;
                state_0_.set(inliningTarget, state_0);
                return doIt(node__);
            }

        }

        @GeneratedBy(LazyHandleTooManyArgumentsNode.class)
        @DenyReplace
        private static final class Uncached extends LazyHandleTooManyArgumentsNode implements UnadoptableNode {

            /**
             * Returns doIt applied to the shared uncached error node, without creating or storing
             * anything.
             */
            @Override
            @TruffleBoundary
            public HandleTooManyArgumentsNode execute(Node inliningTarget) {
                return doIt(HandleTooManyArgumentsNode.getUncached());
            }

        }

    }

    /**
     * Cached implementation that chooses between doCached, specialized on the signature's
     * keyword-only argument count, and doUncached, which serves any count. State bit 0 marks
     * doCached, bit 1 marks doUncached, and bit 2 belongs to the inlined raise node. A single
     * EqualNode child is shared by both specializations.
     */
    @GeneratedBy(HandleTooManyArgumentsNode.class)
    protected static final class HandleTooManyArgumentsNodeGen extends HandleTooManyArgumentsNode {

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise node is one static descriptor shared by all instances. It keeps its single
         * state bit inside each instance's state_0_ through STATE_0_UPDATER, so it costs no extra
         * field.
         */
        private static final PRaiseNode INLINED_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(2, 1)));
        /**
         * Gives volatile reads and compare-and-set on the head of the cache list, so concurrent
         * specialization cannot lose entries.
         */
        static final ReferenceField<CachedData> CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);
        private static final Uncached UNCACHED = new Uncached();

        /**
         * cached_cache heads a singly linked list of at most three entries, newest first. state_0_
         * is compilation-final, so compiled code folds the bit tests.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child private EqualNode equalNode;
        @Child @UnsafeAccessedField private CachedData cached_cache;

        private HandleTooManyArgumentsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public PException execute(Object[] userArguments, Object callable, Signature signature, int numDefaults, int positionalIndex, int actualNumKwOnlyArgs, int signatureNumKwOnlyArgs, boolean hasStarArgs,
                        int userArgumentsLength) {
            int state_0 = state_0_;
            // Testing both specialization bits together first sends an uninitialized node straight
            // to specialization without walking anything.
            if ((state_0 & 0b11) != 0 /* is-active doCached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode, int) || doUncached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode) */) {
                if ((state_0 & 0b1) != 0 /* is-active doCached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode, int) */) {
                    // The walk is unrolled by @ExplodeLoop, which is bounded because the list
                    // never holds more than three entries. Example: after calls with keyword-only
                    // counts 0 and then 2, the list is [2, 0], and a call with count 2 matches the
                    // first entry. A missing shared equalNode makes the entry unusable, so the
                    // walk continues.
                    CachedData s0_ = this.cached_cache;
                    while (s0_ != null) {
                        EqualNode equalNode_ = this.equalNode;
                        if (equalNode_ != null) {
                            if (signatureNumKwOnlyArgs == s0_.cachedKwOnlyArgCount_) {
                                Node inliningTarget__ = this;
                                assert DSLSupport.assertIdempotence(s0_.cachedKwOnlyArgCount_ <= 32);
                                return doCached(userArguments, callable, signature, numDefaults, positionalIndex, actualNumKwOnlyArgs, signatureNumKwOnlyArgs, hasStarArgs, userArgumentsLength, inliningTarget__, INLINED_RAISE, equalNode_, s0_.cachedKwOnlyArgCount_);
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                // Once the node has gone generic, doUncached serves every count. It still needs
                // the shared equalNode, so a null slot falls through to specialization.
                if ((state_0 & 0b10) != 0 /* is-active doUncached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode) */) {
                    EqualNode equalNode_1 = this.equalNode;
                    if (equalNode_1 != null) {
                        Node inliningTarget__1 = this;
                        return doUncached(userArguments, callable, signature, numDefaults, positionalIndex, actualNumKwOnlyArgs, signatureNumKwOnlyArgs, hasStarArgs, userArgumentsLength, inliningTarget__1, INLINED_RAISE, equalNode_1);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(userArguments, callable, signature, numDefaults, positionalIndex, actualNumKwOnlyArgs, signatureNumKwOnlyArgs, hasStarArgs, userArgumentsLength);
        }

        /**
         * Repeats the guards in the interpreter against a volatile read of the list head. If no
         * entry matches, the count is at most 32, and fewer than three entries exist, a new entry
         * is prepended and published by compareAndSet. Otherwise the node switches permanently to
         * doUncached. The cached branch is skipped entirely once bit 1 is set, so the list is
         * never rebuilt after going generic.
         */
        private PException executeAndSpecialize(Object[] userArguments, Object callable, Signature signature, int numDefaults, int positionalIndex, int actualNumKwOnlyArgs, int signatureNumKwOnlyArgs,
                        boolean hasStarArgs, int userArgumentsLength) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b10) == 0 /* is-not doUncached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode) */) {
                while (true) {
                    int count0_ = 0;
                    CachedData s0_ = CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData s0_original = s0_;
                    while (s0_ != null) {
                        EqualNode equalNode_ = this.equalNode;
                        if (equalNode_ != null) {
                            if (signatureNumKwOnlyArgs == s0_.cachedKwOnlyArgCount_) {
                                assert DSLSupport.assertIdempotence(s0_.cachedKwOnlyArgCount_ <= 32);
                                inliningTarget__ = this;
                                break;
                            }
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        // Example: a count of 33 fails the limit of 32, and a fourth distinct
                        // count fails count0_ < 3. Either way no entry is created, s0_ stays null,
                        // and control reaches the generic transition.
                        int cachedKwOnlyArgCount__ = signatureNumKwOnlyArgs;
                        if (cachedKwOnlyArgCount__ <= 32 && count0_ < (3)) {
                            // The entry is inserted as a child so that nodes it creates are
                            // adopted. Its next_ points at the head read before the walk, which is
                            // why compareAndSet compares against s0_original.
                            s0_ = insert(new CachedData(s0_original));
                            inliningTarget__ = this;
                            // An existing shared equalNode is reused. A new one is created only if
                            // none exists yet, and it is stored only if the slot is still empty,
                            // so every entry and both specializations use the same comparison
                            // node.
                            EqualNode equalNode__shared = this.equalNode;
                            EqualNode equalNode_;
                            if (equalNode__shared != null) {
                                equalNode_ = equalNode__shared;
                            } else {
                                equalNode_ = s0_.insert((EqualNode.create()));
                                if (equalNode_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.equalNode == null) {
                                this.equalNode = equalNode_;
                            }
                            s0_.cachedKwOnlyArgCount_ = cachedKwOnlyArgCount__;
                            // If another thread changed the head in the meantime, continue
                            // rebuilds the entry against the new head instead of overwriting that
                            // thread's entry.
                            if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active doCached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode, int) */;
                            state_0_ = state_0;
                        }
                    }
                    // This is reached both for an entry that was found and for one just added. The
                    // state word is stored only when bit 0 was not already set, which avoids a
                    // redundant write.
                    if (s0_ != null) {
                        int state_0_ind1 = state_0;
                        state_0 = state_0 | 0b1 /* add-active doCached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode, int) */;
                        if (state_0_ind1 != state_0) {
                            state_0_ = state_0;
                        }
                        return doCached(userArguments, callable, signature, numDefaults, positionalIndex, actualNumKwOnlyArgs, signatureNumKwOnlyArgs, hasStarArgs, userArgumentsLength, inliningTarget__, INLINED_RAISE, equalNode, s0_.cachedKwOnlyArgCount_);
                    }
                    break;
                }
            }
            // Generic transition. It ensures the shared equalNode exists, drops the whole cache
            // list, clears bit 0 and sets bit 1, so later calls never walk stale entries and go
            // directly to doUncached.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            EqualNode equalNode_1_shared = this.equalNode;
            EqualNode equalNode_1;
            if (equalNode_1_shared != null) {
                equalNode_1 = equalNode_1_shared;
            } else {
                equalNode_1 = insert((EqualNode.create()));
                if (equalNode_1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.equalNode == null) {
                // The fence publishes the fully constructed equalNode before its reference becomes
                // visible to other threads.
                VarHandle.storeStoreFence();
                this.equalNode = equalNode_1;
            }
            this.cached_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active doCached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode, int) */;
            state_0 = state_0 | 0b10 /* add-active doUncached(Object[], Object, Signature, int, int, int, int, boolean, int, Node, PRaiseNode, EqualNode) */;
            state_0_ = state_0;
            return doUncached(userArguments, callable, signature, numDefaults, positionalIndex, actualNumKwOnlyArgs, signatureNumKwOnlyArgs, hasStarArgs, userArgumentsLength, inliningTarget__1, INLINED_RAISE, equalNode_1);
        }

        /**
         * Returns a new cached instance with all state bits clear. The first execute therefore
         * always specializes.
         */
        @NeverDefault
        public static HandleTooManyArgumentsNode create() {
            return new HandleTooManyArgumentsNodeGen();
        }

        @NeverDefault
        public static HandleTooManyArgumentsNode getUncached() {
            return UNCACHED;
        }

        /**
         * One entry per distinct keyword-only count. It is a Node so it can be inserted into the
         * tree and parent the equalNode created for it. The count is compilation-final, so each
         * hit compares against a constant.
         */
        @GeneratedBy(HandleTooManyArgumentsNode.class)
        @DenyReplace
        private static final class CachedData extends Node implements SpecializationDataNode {

            @Child CachedData next_;
            @CompilationFinal int cachedKwOnlyArgCount_;

            CachedData(CachedData next_) {
                this.next_ = next_;
            }

        }

        @GeneratedBy(HandleTooManyArgumentsNode.class)
        @DenyReplace
        private static final class Uncached extends HandleTooManyArgumentsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public PException execute(Object[] userArguments, Object callable, Signature signature, int numDefaults, int positionalIndex, int actualNumKwOnlyArgs, int signatureNumKwOnlyArgs, boolean hasStarArgs,
                            int userArgumentsLength) {
                return doUncached(userArguments, callable, signature, numDefaults, positionalIndex, actualNumKwOnlyArgs, signatureNumKwOnlyArgs, hasStarArgs, userArgumentsLength, this, PRaiseNode.getUncached(), EqualNode.getUncached());
            }

        }

    }

    /**
     * Checks the receiver type for callables whose signature requires it. doEnclosingTypeCheck
     * handles a PBuiltinFunction for which checkEnclosingType is true, and doNothing handles any
     * callable for which it is false. A callable that requires the check but is not a
     * PBuiltinFunction matches neither and ends in UnsupportedSpecializationException.
     */
    @GeneratedBy(CheckEnclosingTypeNode.class)
    static final class CheckEnclosingTypeNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node inliningTarget_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            return new UnsupportedSpecializationException(inliningTarget_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
        }

        @NeverDefault
        public static CheckEnclosingTypeNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs 15 state bits and three reference slots. The generic Node and
         * GetRegisteredClassNode slots feed the inlined GetClassNode, and the IsSubtypeNode slot
         * holds the subtype check created on first use.
         */
        @NeverDefault
        public static CheckEnclosingTypeNode inline(@RequiredField(value = StateField.class, bits = 15) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetRegisteredClassNode.class) @RequiredField(value = ReferenceField.class, type = IsSubtypeNode.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CheckEnclosingTypeNode.class)
        @DenyReplace
        private static final class Inlined extends CheckEnclosingTypeNode implements UnadoptableNode {

            /**
             * Bits 0 and 1 mark the two specializations, bits 2–13 belong to the inlined
             * GetClassNode, and bit 14 to the inlined raise node; 2 + 12 + 1 = 15.
             */
            private final StateField state_0_;
            private final GetClassNode enclosingTypeCheck_getClassNode;
            private final PRaiseNode enclosingTypeCheck_raiseNode;

            private final ReferenceField<Node> enclosingTypeCheck_getClassNode__field1_;
            private final ReferenceField<GetRegisteredClassNode> enclosingTypeCheck_getClassNode__field2_;
            /**
             * The IsSubtypeNode becomes a real child of inliningTarget only when
             * doEnclosingTypeCheck is first enabled. Call sites that never check pay only for an
             * empty slot.
             */
            private final ReferenceField<IsSubtypeNode> enclosingTypeCheck_isSubtypeMRONode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CheckEnclosingTypeNode.class);
                this.state_0_ = (StateField) target.getState(0, 15);
                this.enclosingTypeCheck_getClassNode__field1_ = (ReferenceField<Node>) target.getReference(1, Node.class);
                this.enclosingTypeCheck_getClassNode__field2_ = (ReferenceField<GetRegisteredClassNode>) target.getReference(2, GetRegisteredClassNode.class);
                this.enclosingTypeCheck_isSubtypeMRONode_ = (ReferenceField<IsSubtypeNode>) target.getReference(3, IsSubtypeNode.class);
                this.enclosingTypeCheck_getClassNode = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(2, 12), enclosingTypeCheck_getClassNode__field1_, enclosingTypeCheck_getClassNode__field2_));
                this.enclosingTypeCheck_raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(14, 1)));
            }

            @Override
            public void execute(Node inliningTarget, Signature signature, Object callable, Object[] userArgs) {
                // checkEnclosingType is re-evaluated on every call because it is part of each
                // guard; the bits only record which specializations were seen. The
                // PBuiltinFunction branch also requires the IsSubtypeNode slot to be filled, since
                // that slot and bit 0 are set together. A PBuiltinFunction whose signature needs
                // no check falls through to the doNothing branch.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0 /* is-active doEnclosingTypeCheck(Node, Signature, PBuiltinFunction, Object[], Object, GetClassNode, IsSubtypeNode, PRaiseNode) || doNothing(Signature, Object, Object[]) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doEnclosingTypeCheck(Node, Signature, PBuiltinFunction, Object[], Object, GetClassNode, IsSubtypeNode, PRaiseNode) */ && callable instanceof PBuiltinFunction) {
                        PBuiltinFunction callable_ = (PBuiltinFunction) callable;
                        IsSubtypeNode isSubtypeMRONode__ = (this.enclosingTypeCheck_isSubtypeMRONode_.get(inliningTarget));
                        if (isSubtypeMRONode__ != null) {
                            if (checkEnclosingType(signature, callable_)) {
                                // The receiver is taken from userArgs only after the guard holds,
                                // so getSelf never runs for callables that need no check.
                                Object self__ = getSelf(userArgs);
                                assert InlineSupport.validate(inliningTarget, state_0_, enclosingTypeCheck_getClassNode__field1_, new InlineSupport.InlinableField[]{enclosingTypeCheck_getClassNode__field2_, state_0_});
                                doEnclosingTypeCheck(inliningTarget, signature, callable_, userArgs, self__, this.enclosingTypeCheck_getClassNode, isSubtypeMRONode__, this.enclosingTypeCheck_raiseNode);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNothing(Signature, Object, Object[]) */) {
                        if (!checkEnclosingType(signature, callable)) {
                            doNothing(signature, callable, userArgs);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, signature, callable, userArgs);
            }

            /**
             * Decides in the same order as the fast path. It either enables doEnclosingTypeCheck
             * and creates its IsSubtypeNode, or enables doNothing. Bits are only added here, never
             * cleared, so a site that sees both kinds of callable ends with both specializations
             * active.
             */
            private void executeAndSpecialize(Node inliningTarget, Signature signature, Object callable, Object[] userArgs) {
                int state_0 = state_0_.get(inliningTarget);
                Object self__ = null;
                if (callable instanceof PBuiltinFunction) {
                    PBuiltinFunction callable_ = (PBuiltinFunction) callable;
                    if (checkEnclosingType(signature, callable_)) {
                        self__ = getSelf(userArgs);
                        // The subtype node is inserted under inliningTarget, fenced, and stored
                        // before bit 0 is set. A reader that sees the bit therefore finds the
                        // node.
                        IsSubtypeNode isSubtypeMRONode__ = inliningTarget.insert((IsSubtypeNode.create()));
                        Objects.requireNonNull(isSubtypeMRONode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.enclosingTypeCheck_isSubtypeMRONode_.set(inliningTarget, isSubtypeMRONode__);
                        state_0 = state_0 | 0b1 /* add-active doEnclosingTypeCheck(Node, Signature, PBuiltinFunction, Object[], Object, GetClassNode, IsSubtypeNode, PRaiseNode) */;
                        state_0_.set(inliningTarget, state_0);
                        assert InlineSupport.validate(inliningTarget, state_0_, enclosingTypeCheck_getClassNode__field1_, new InlineSupport.InlinableField[]{enclosingTypeCheck_getClassNode__field2_, state_0_});
                        doEnclosingTypeCheck(inliningTarget, signature, callable_, userArgs, self__, this.enclosingTypeCheck_getClassNode, isSubtypeMRONode__, this.enclosingTypeCheck_raiseNode);
                        return;
                    }
                }
                if (!checkEnclosingType(signature, callable)) {
                    state_0 = state_0 | 0b10 /* add-active doNothing(Signature, Object, Object[]) */;
                    state_0_.set(inliningTarget, state_0);
                    doNothing(signature, callable, userArgs);
                    return;
                }
                // The signature requires a check but the callable is not a PBuiltinFunction, so no
                // specialization applies. The exception records this node together with the
                // received inliningTarget, signature, callable and userArgs.
                throw newUnsupportedSpecializationException4(this, inliningTarget, signature, callable, userArgs);
            }

        }

        @GeneratedBy(CheckEnclosingTypeNode.class)
        @DenyReplace
        private static final class Uncached extends CheckEnclosingTypeNode implements UnadoptableNode {

            /**
             * Applies the same decision order as executeAndSpecialize, but with uncached
             * GetClassNode, IsSubtypeNode and raise helpers and no state. An unmatched case raises
             * the same exception.
             */
            @Override
            @TruffleBoundary
            public void execute(Node inliningTarget, Signature signature, Object callable, Object[] userArgs) {
                if (callable instanceof PBuiltinFunction) {
                    PBuiltinFunction callable_ = (PBuiltinFunction) callable;
                    if (checkEnclosingType(signature, callable_)) {
                        doEnclosingTypeCheck(inliningTarget, signature, callable_, userArgs, getSelf(userArgs), GetClassNode.getUncached(), IsSubtypeNode.getUncached(), PRaiseNode.getUncached());
                        return;
                    }
                }
                if (!checkEnclosingType(signature, callable)) {
                    doNothing(signature, callable, userArgs);
                    return;
                }
                throw newUnsupportedSpecializationException4(this, inliningTarget, signature, callable, userArgs);
            }

        }

    }

    /**
     * Chooses doIt when argsWithDefaultsIdx is below userArgumentsLength and doNothing otherwise.
     * Each specialization has one state bit and neither removes the other, so a site that sees
     * both cases keeps both bits and only rechecks the cheap guards.
     */
    @GeneratedBy(ApplyPositionalArguments.class)
    protected static final class ApplyPositionalArgumentsNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException6LLLIII(Node inliningTarget_, Object arg0Value, Object arg1Value, Object arg2Value, int arg3Value, int arg4Value,
                        int arg5Value) {
            return new UnsupportedSpecializationException(inliningTarget_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value});
        }

        @NeverDefault
        public static ApplyPositionalArguments getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static ApplyPositionalArguments inline(@RequiredField(value = StateField.class, bits = 2) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ApplyPositionalArguments.class)
        @DenyReplace
        private static final class Inlined extends ApplyPositionalArguments implements UnadoptableNode {

            private final StateField state_0_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ApplyPositionalArguments.class);
                this.state_0_ = (StateField) target.getState(0, 2);
            }

            /**
             * The guards are rechecked on each call because a bit only records that a case was
             * seen. Example: with argsWithDefaultsIdx 2 and userArgumentsLength 3 the doIt guard
             * holds, while 3 and 3 select doNothing. The returned int is whatever the chosen
             * specialization computes.
             */
            @Override
            public int execute(Node inliningTarget, Object[] userArguments, Object[] argsWithDefaults, int argsWithDefaultsIdx, int userArgumentsLength, int positionalIndex) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active doIt(Object[], Object[], int, int, int) */ && argsWithDefaultsIdx < userArgumentsLength) {
                        return doIt(userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doNothing(Object[], Object[], int, int, int) */ && argsWithDefaultsIdx >= userArgumentsLength) {
                        return doNothing(userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
            }

            /**
             * Sets the bit of whichever guard holds before running that specialization, so the
             * next call with the same case stays on the fast path.
             */
            private int executeAndSpecialize(Node inliningTarget, Object[] userArguments, Object[] argsWithDefaults, int argsWithDefaultsIdx, int userArgumentsLength, int positionalIndex) {
                int state_0 = state_0_.get(inliningTarget);
                if (argsWithDefaultsIdx < userArgumentsLength) {
                    state_0 = state_0 | 0b1 /* add-active doIt(Object[], Object[], int, int, int) */;
                    state_0_.set(inliningTarget, state_0);
                    return doIt(userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
                }
                if (argsWithDefaultsIdx >= userArgumentsLength) {
                    state_0 = state_0 | 0b10 /* add-active doNothing(Object[], Object[], int, int, int) */;
                    state_0_.set(inliningTarget, state_0);
                    return doNothing(userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
                }
                throw newUnsupportedSpecializationException6LLLIII(this, inliningTarget, userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
            }

        }

        @GeneratedBy(ApplyPositionalArguments.class)
        @DenyReplace
        private static final class Uncached extends ApplyPositionalArguments implements UnadoptableNode {

            /**
             * Evaluates the same two guards on every call without recording anything, so it
             * behaves like the inlined form with both bits set.
             */
            @Override
            @TruffleBoundary
            public int execute(Node inliningTarget, Object[] userArguments, Object[] argsWithDefaults, int argsWithDefaultsIdx, int userArgumentsLength, int positionalIndex) {
                if (argsWithDefaultsIdx < userArgumentsLength) {
                    return doIt(userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
                }
                if (argsWithDefaultsIdx >= userArgumentsLength) {
                    return doNothing(userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
                }
                throw newUnsupportedSpecializationException6LLLIII(this, inliningTarget, userArguments, argsWithDefaults, argsWithDefaultsIdx, userArgumentsLength, positionalIndex);
            }

        }

    }

    /**
     * Defers creating the ApplyKeywordsNode until keywords are first applied, using one state bit
     * and one reference slot in the host.
     */
    @GeneratedBy(LazyApplyKeywordsNode.class)
    static final class LazyApplyKeywordsNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static LazyApplyKeywordsNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static LazyApplyKeywordsNode inline(@RequiredField(value = StateField.class, bits = 1) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LazyApplyKeywordsNode.class)
        @DenyReplace
        private static final class Inlined extends LazyApplyKeywordsNode implements UnadoptableNode {

            private final StateField state_0_;

            private final ReferenceField<ApplyKeywordsNode> applyKeywordsNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LazyApplyKeywordsNode.class);
                this.state_0_ = (StateField) target.getState(0, 1);
                this.applyKeywordsNode_ = (ReferenceField<ApplyKeywordsNode>) target.getReference(1, ApplyKeywordsNode.class);
            }

            /**
             * A set bit with a filled slot returns the stored child. Anything else invalidates
             * compiled code and creates the child in the interpreter.
             */
            @Override
            public ApplyKeywordsNode execute(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    ApplyKeywordsNode applyKeywordsNode__ = (this.applyKeywordsNode_.get(inliningTarget));
                    if (applyKeywordsNode__ != null) {
                        return doIt(applyKeywordsNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            private ApplyKeywordsNode executeAndSpecialize(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                // The child is adopted under inliningTarget, then fenced and stored before the
                // state bit. Concurrent readers that see bit 0 therefore never observe a partly
                // initialized node.
                ApplyKeywordsNode applyKeywordsNode__ = (ApplyKeywordsNode) inliningTarget.insert((ApplyKeywordsNodeGen.create()));
                Objects.requireNonNull(applyKeywordsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.applyKeywordsNode_.set(inliningTarget, applyKeywordsNode__);
                state_0 = state_0 | 0b1 /* add-active doIt(ApplyKeywordsNode) */;
                state_0_.set(inliningTarget, state_0);
                return doIt(applyKeywordsNode__);
            }

        }

        @GeneratedBy(LazyApplyKeywordsNode.class)
        @DenyReplace
        private static final class Uncached extends LazyApplyKeywordsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public ApplyKeywordsNode execute(Node inliningTarget) {
                // Hands doIt the shared uncached keyword node, so the slow path never creates
                // children.
                return doIt(ApplyKeywordsNodeGen.getUncached());
            }

        }

    }

    /**
     * Cached implementation of keyword application. applyCached is keyed on the identity of the
     * caller's Signature plus the length of the keyword array, and it precomputes values taken
     * from that signature. applyUncached serves all calls once a fourth combination, or a call
     * with more than 32 keywords, has been seen.
     */
    @GeneratedBy(ApplyKeywordsNode.class)
    protected static final class ApplyKeywordsNodeGen extends ApplyKeywordsNode {

        /**
         * The inlined helpers of applyCached are static descriptors shared by all entries. Their
         * state lives in each ApplyCachedData entry through this updater, whose lookup reaches the
         * entry's private fields. Layout per entry: bit 0 raise, bits 1 and 2 the two branch
         * profiles, bits 3–5 the parameter search, and bits 6–8 the keyword search.
         */
        private static final StateField APPLY_CACHED_APPLY_KEYWORDS_NODE_APPLY_CACHED_STATE_0_UPDATER = StateField.create(ApplyCachedData.lookup_(), "applyCached_state_0_");
        private static final PRaiseNode INLINED_APPLY_CACHED_RAISE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, APPLY_CACHED_APPLY_KEYWORDS_NODE_APPLY_CACHED_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final InlinedBranchProfile INLINED_APPLY_CACHED_POS_ARG_ONLY_PASSED_AS_KEYWORD_PROFILE_ = InlinedBranchProfile
                        .inline(InlineTarget.create(InlinedBranchProfile.class, APPLY_CACHED_APPLY_KEYWORDS_NODE_APPLY_CACHED_STATE_0_UPDATER.subUpdater(1, 1)));
        private static final InlinedBranchProfile INLINED_APPLY_CACHED_KW_ONLY_IDX_FOUND_PROFILE_ = InlinedBranchProfile
                        .inline(InlineTarget.create(InlinedBranchProfile.class, APPLY_CACHED_APPLY_KEYWORDS_NODE_APPLY_CACHED_STATE_0_UPDATER.subUpdater(2, 1)));
        /**
         * Each search descriptor binds three reference slots in the entry: an EqualNode and two
         * Object slots that hold the heads of its single-entry and length-keyed caches.
         */
        private static final SearchNamedParameterNode INLINED_APPLY_CACHED_SEARCH_PARAM_NODE_ = SearchNamedParameterNodeGen.inline(
                        InlineTarget.create(SearchNamedParameterNode.class, APPLY_CACHED_APPLY_KEYWORDS_NODE_APPLY_CACHED_STATE_0_UPDATER.subUpdater(3, 3), ReferenceField.create(ApplyCachedData.lookup_(),
                                        "applyCached_searchParamNode__field1_", EqualNode.class), ReferenceField.create(ApplyCachedData.lookup_(), "applyCached_searchParamNode__field2_", Object.class),
                                        ReferenceField.create(ApplyCachedData.lookup_(), "applyCached_searchParamNode__field3_", Object.class)));
        private static final SearchNamedParameterNode INLINED_APPLY_CACHED_SEARCH_KW_NODE_ = SearchNamedParameterNodeGen.inline(InlineTarget.create(SearchNamedParameterNode.class,
                        APPLY_CACHED_APPLY_KEYWORDS_NODE_APPLY_CACHED_STATE_0_UPDATER.subUpdater(6, 3), ReferenceField.create(ApplyCachedData.lookup_(), "applyCached_searchKwNode__field1_", EqualNode.class),
                        ReferenceField.create(ApplyCachedData.lookup_(), "applyCached_searchKwNode__field2_", Object.class), ReferenceField.create(ApplyCachedData.lookup_(), "applyCached_searchKwNode__field3_", Object.class)));
        /**
         * The same helper layout is bound to the single ApplyUncachedData holder, so the generic
         * specialization still keeps live profiles and search caches.
         */
        private static final StateField APPLY_UNCACHED_APPLY_KEYWORDS_NODE_APPLY_UNCACHED_STATE_0_UPDATER = StateField.create(ApplyUncachedData.lookup_(), "applyUncached_state_0_");
        private static final PRaiseNode INLINED_APPLY_UNCACHED_RAISE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, APPLY_UNCACHED_APPLY_KEYWORDS_NODE_APPLY_UNCACHED_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final InlinedBranchProfile INLINED_APPLY_UNCACHED_POS_ARG_ONLY_PASSED_AS_KEYWORD_PROFILE_ = InlinedBranchProfile
                        .inline(InlineTarget.create(InlinedBranchProfile.class, APPLY_UNCACHED_APPLY_KEYWORDS_NODE_APPLY_UNCACHED_STATE_0_UPDATER.subUpdater(1, 1)));
        private static final InlinedBranchProfile INLINED_APPLY_UNCACHED_KW_ONLY_IDX_FOUND_PROFILE_ = InlinedBranchProfile
                        .inline(InlineTarget.create(InlinedBranchProfile.class, APPLY_UNCACHED_APPLY_KEYWORDS_NODE_APPLY_UNCACHED_STATE_0_UPDATER.subUpdater(2, 1)));
        private static final SearchNamedParameterNode INLINED_APPLY_UNCACHED_SEARCH_PARAM_NODE_ = SearchNamedParameterNodeGen.inline(
                        InlineTarget.create(SearchNamedParameterNode.class, APPLY_UNCACHED_APPLY_KEYWORDS_NODE_APPLY_UNCACHED_STATE_0_UPDATER.subUpdater(3, 3),
                                        ReferenceField.create(ApplyUncachedData.lookup_(), "applyUncached_searchParamNode__field1_", EqualNode.class),
                                        ReferenceField.create(ApplyUncachedData.lookup_(), "applyUncached_searchParamNode__field2_", Object.class),
                                        ReferenceField.create(ApplyUncachedData.lookup_(), "applyUncached_searchParamNode__field3_", Object.class)));
        private static final SearchNamedParameterNode INLINED_APPLY_UNCACHED_SEARCH_KW_NODE_ = SearchNamedParameterNodeGen.inline(
                        InlineTarget.create(SearchNamedParameterNode.class, APPLY_UNCACHED_APPLY_KEYWORDS_NODE_APPLY_UNCACHED_STATE_0_UPDATER.subUpdater(6, 3),
                                        ReferenceField.create(ApplyUncachedData.lookup_(), "applyUncached_searchKwNode__field1_", EqualNode.class),
                                        ReferenceField.create(ApplyUncachedData.lookup_(), "applyUncached_searchKwNode__field2_", Object.class),
                                        ReferenceField.create(ApplyUncachedData.lookup_(), "applyUncached_searchKwNode__field3_", Object.class)));
        /**
         * Gives volatile access and compare-and-set on the head of the applyCached list during
         * specialization.
         */
        static final ReferenceField<ApplyCachedData> APPLY_CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "applyCached_cache", ApplyCachedData.class);
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks applyCached and bit 1 marks applyUncached. applyCached_cache heads a list of
         * at most three entries, and applyUncached_cache holds the generic holder once created.
         */
        @CompilationFinal private int state_0_;
        @Child @UnsafeAccessedField private ApplyCachedData applyCached_cache;
        @Child private ApplyUncachedData applyUncached_cache;

        private ApplyKeywordsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public void execute(Object callable, Signature callerSignature, Object[] parameters, PKeyword[] defaults, int offset) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active applyCached(Object, Signature, Object[], PKeyword[], int, Node, PRaiseNode, int, Signature, boolean, TruffleString[], int, TruffleString[], InlinedBranchProfile, InlinedBranchProfile, SearchNamedParameterNode, SearchNamedParameterNode) */) {
                    ApplyCachedData s0_ = this.applyCached_cache;
                    while (s0_ != null) {
                        // An entry matches only when the keyword count equals its kwLen_ and the
                        // Signature is the very same object, so an equal but distinct Signature
                        // gets its own entry. Example: two calls with signature S and 2 keywords
                        // reuse one entry, while S with 3 keywords needs a second one.
                        if (s0_.kwLen_ == defaults.length) {
                            if (callerSignature == s0_.cachedSignature_) {
                                // The entry itself is passed as the inlining target, so the shared
                                // static helpers read and update that entry's fields rather than
                                // this node's.
                                Node inliningTarget__ = s0_;
                                assert DSLSupport.assertIdempotence(s0_.kwLen_ <= 32);
                                applyCached(callable, callerSignature, parameters, defaults, offset, inliningTarget__, INLINED_APPLY_CACHED_RAISE_, s0_.kwLen_, s0_.cachedSignature_, s0_.takesVarKwds_, s0_.parameters_, s0_.positionalParamNum_, s0_.kwNames_, INLINED_APPLY_CACHED_POS_ARG_ONLY_PASSED_AS_KEYWORD_PROFILE_, INLINED_APPLY_CACHED_KW_ONLY_IDX_FOUND_PROFILE_, INLINED_APPLY_CACHED_SEARCH_PARAM_NODE_, INLINED_APPLY_CACHED_SEARCH_KW_NODE_);
                                return;
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active applyUncached(Object, Signature, Object[], PKeyword[], int, Node, PRaiseNode, InlinedBranchProfile, InlinedBranchProfile, SearchNamedParameterNode, SearchNamedParameterNode) */) {
                    ApplyUncachedData s1_ = this.applyUncached_cache;
                    if (s1_ != null) {
                        // The generic holder is likewise the inlining target, so the uncached
                        // helpers keep their profiles and search caches in it.
                        Node inliningTarget__1 = s1_;
                        applyUncached(callable, callerSignature, parameters, defaults, offset, inliningTarget__1, INLINED_APPLY_UNCACHED_RAISE_, INLINED_APPLY_UNCACHED_POS_ARG_ONLY_PASSED_AS_KEYWORD_PROFILE_, INLINED_APPLY_UNCACHED_KW_ONLY_IDX_FOUND_PROFILE_,
                                        INLINED_APPLY_UNCACHED_SEARCH_PARAM_NODE_, INLINED_APPLY_UNCACHED_SEARCH_KW_NODE_);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(callable, callerSignature, parameters, defaults, offset);
        }

        /**
         * Walks the list under a volatile read of the head. When nothing matches and there is
         * room, it builds a new entry from the current call and publishes it with compareAndSet,
         * restarting the loop if another thread changed the head first.
         */
        private void executeAndSpecialize(Object callable, Signature callerSignature, Object[] parameters, PKeyword[] defaults, int offset) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b10) == 0 /* is-not applyUncached(Object, Signature, Object[], PKeyword[], int, Node, PRaiseNode, InlinedBranchProfile, InlinedBranchProfile, SearchNamedParameterNode, SearchNamedParameterNode) */) {
                while (true) {
                    int count0_ = 0;
                    ApplyCachedData s0_ = APPLY_CACHED_CACHE_UPDATER.getVolatile(this);
                    ApplyCachedData s0_original = s0_;
                    while (s0_ != null) {
                        if (s0_.kwLen_ == defaults.length) {
                            if (callerSignature == s0_.cachedSignature_) {
                                assert DSLSupport.assertIdempotence(s0_.kwLen_ <= 32);
                                inliningTarget__ = s0_;
                                break;
                            }
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        int kwLen__ = defaults.length;
                        // Example: a fourth distinct signature-and-length pair, or a call with 33
                        // keywords, skips this block with s0_ still null, and control moves to the
                        // generic transition.
                        if (kwLen__ <= 32 && count0_ < (3)) {
                            s0_ = insert(new ApplyCachedData(s0_original));
                            inliningTarget__ = s0_;
                            // Signature-derived values are computed once here: whether the
                            // signature takes extra keyword arguments, its parameter ids, their
                            // count and its keyword names. Their fields are compilation-final, so
                            // applyCached sees them as constants in compiled code.
                            s0_.kwLen_ = kwLen__;
                            s0_.cachedSignature_ = callerSignature;
                            s0_.takesVarKwds_ = s0_.cachedSignature_.takesVarKeywordArgs();
                            s0_.parameters_ = s0_.cachedSignature_.getParameterIds();
                            s0_.positionalParamNum_ = s0_.parameters_.length;
                            s0_.kwNames_ = s0_.cachedSignature_.getKeywordNames();
                            if (!APPLY_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active applyCached(Object, Signature, Object[], PKeyword[], int, Node, PRaiseNode, int, Signature, boolean, TruffleString[], int, TruffleString[], InlinedBranchProfile, InlinedBranchProfile, SearchNamedParameterNode, SearchNamedParameterNode) */;
                            state_0_ = state_0;
                        }
                    }
                    if (s0_ != null) {
                        int state_0_ind1 = state_0;
                        state_0 = state_0 | 0b1 /* add-active applyCached(Object, Signature, Object[], PKeyword[], int, Node, PRaiseNode, int, Signature, boolean, TruffleString[], int, TruffleString[], InlinedBranchProfile, InlinedBranchProfile, SearchNamedParameterNode, SearchNamedParameterNode) */;
                        if (state_0_ind1 != state_0) {
                            state_0_ = state_0;
                        }
                        applyCached(callable, callerSignature, parameters, defaults, offset, inliningTarget__, INLINED_APPLY_CACHED_RAISE_, s0_.kwLen_, s0_.cachedSignature_, s0_.takesVarKwds_, s0_.parameters_, s0_.positionalParamNum_, s0_.kwNames_,
                                        INLINED_APPLY_CACHED_POS_ARG_ONLY_PASSED_AS_KEYWORD_PROFILE_, INLINED_APPLY_CACHED_KW_ONLY_IDX_FOUND_PROFILE_, INLINED_APPLY_CACHED_SEARCH_PARAM_NODE_, INLINED_APPLY_CACHED_SEARCH_KW_NODE_);
                        return;
                    }
                    break;
                }
            }
            // Generic transition. The holder is created, fenced and published before the list is
            // dropped, and bit 1 replaces bit 0, so applyCached is never tried again at this node.
            Node inliningTarget__1 = null;
            ApplyUncachedData s1_ = insert(new ApplyUncachedData());
            inliningTarget__1 = s1_;
            VarHandle.storeStoreFence();
            this.applyUncached_cache = s1_;
            this.applyCached_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active applyCached(Object, Signature, Object[], PKeyword[], int, Node, PRaiseNode, int, Signature, boolean, TruffleString[], int, TruffleString[], InlinedBranchProfile, InlinedBranchProfile, SearchNamedParameterNode, SearchNamedParameterNode) */;
            state_0 = state_0 | 0b10 /* add-active applyUncached(Object, Signature, Object[], PKeyword[], int, Node, PRaiseNode, InlinedBranchProfile, InlinedBranchProfile, SearchNamedParameterNode, SearchNamedParameterNode) */;
            state_0_ = state_0;
            applyUncached(callable, callerSignature, parameters, defaults, offset, inliningTarget__1, INLINED_APPLY_UNCACHED_RAISE_, INLINED_APPLY_UNCACHED_POS_ARG_ONLY_PASSED_AS_KEYWORD_PROFILE_,
                            INLINED_APPLY_UNCACHED_KW_ONLY_IDX_FOUND_PROFILE_, INLINED_APPLY_UNCACHED_SEARCH_PARAM_NODE_, INLINED_APPLY_UNCACHED_SEARCH_KW_NODE_);
        }

        /**
         * Returns a new cached instance with no entries. The first execute always specializes.
         */
        @NeverDefault
        public static ApplyKeywordsNode create() {
            return new ApplyKeywordsNodeGen();
        }

        @NeverDefault
        public static ApplyKeywordsNode getUncached() {
            return UNCACHED;
        }

        /**
         * Holds per-entry storage: the state word and reference slots for the inlined helpers,
         * followed by the key and the values derived from cachedSignature_. lookup_ lets the
         * static updaters reach these private fields.
         */
        @GeneratedBy(ApplyKeywordsNode.class)
        @DenyReplace
        private static final class ApplyCachedData extends Node implements SpecializationDataNode {

            @Child ApplyCachedData next_;

            @CompilationFinal @UnsafeAccessedField private int applyCached_state_0_;
            @Child @UnsafeAccessedField private EqualNode applyCached_searchParamNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object applyCached_searchParamNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object applyCached_searchParamNode__field3_;
            @Child @UnsafeAccessedField private EqualNode applyCached_searchKwNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object applyCached_searchKwNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object applyCached_searchKwNode__field3_;
            @CompilationFinal int positionalParamNum_;
            @CompilationFinal(dimensions = 1) TruffleString[] kwNames_;
            @CompilationFinal int kwLen_;
            @CompilationFinal Signature cachedSignature_;
            @CompilationFinal boolean takesVarKwds_;
            /**
             * Annotated with dimensions = 1, so the array elements as well as the reference are
             * treated as constants in compiled code.
             */
            @CompilationFinal(dimensions = 1) TruffleString[] parameters_;

            ApplyCachedData(ApplyCachedData next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the helpers of applyUncached. It carries no key because one instance serves
         * every signature and keyword count.
         */
        @GeneratedBy(ApplyKeywordsNode.class)
        @DenyReplace
        private static final class ApplyUncachedData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int applyUncached_state_0_;
            @Child @UnsafeAccessedField private EqualNode applyUncached_searchParamNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object applyUncached_searchParamNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object applyUncached_searchParamNode__field3_;
            @Child @UnsafeAccessedField private EqualNode applyUncached_searchKwNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object applyUncached_searchKwNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object applyUncached_searchKwNode__field3_;

            ApplyUncachedData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Passes uncached profiles and search nodes, so nothing about earlier calls is remembered.
         */
        @GeneratedBy(ApplyKeywordsNode.class)
        @DenyReplace
        private static final class Uncached extends ApplyKeywordsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Object callable, Signature callerSignature, Object[] parameters, PKeyword[] defaults, int offset) {
                applyUncached(callable, callerSignature, parameters, defaults, offset, this, PRaiseNode.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), SearchNamedParameterNodeGen.getUncached(),
                                SearchNamedParameterNodeGen.getUncached());
            }

        }

        /**
         * Finds a position for a name within a TruffleString array through three tiers:
         * cachedSingle for one fixed array and name, cached keyed on array length, and uncached.
         * All three use the EqualNode held in the shared first reference slot.
         */
        @GeneratedBy(SearchNamedParameterNode.class)
        protected static final class SearchNamedParameterNodeGen {

            private static final Uncached UNCACHED = new Uncached();

            @NeverDefault
            public static SearchNamedParameterNode getUncached() {
                return UNCACHED;
            }

            @NeverDefault
            public static SearchNamedParameterNode inline(@RequiredField(value = StateField.class, bits = 3) @RequiredField(value = ReferenceField.class, type = EqualNode.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Object.class) InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(SearchNamedParameterNode.class)
            @DenyReplace
            private static final class Inlined extends SearchNamedParameterNode implements UnadoptableNode {

                /**
                 * Bit 0 marks cachedSingle, bit 1 cached and bit 2 uncached. The three slots hold
                 * the shared EqualNode and the heads of the single-entry and length-keyed caches.
                 */
                private final StateField state_0_;

                private final ReferenceField<CachedSingleData> cachedSingle_cache;
                private final ReferenceField<CachedData> cached_cache;
                private final ReferenceField<EqualNode> equalNode;

                private Inlined(InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(SearchNamedParameterNode.class);
                    this.state_0_ = (StateField) target.getState(0, 3);
                    this.equalNode = (ReferenceField<EqualNode>) target.getReference(1, EqualNode.class);
                    this.cachedSingle_cache = (ReferenceField<CachedSingleData>) target.getReference(2, CachedSingleData.class);
                    this.cached_cache = (ReferenceField<CachedData>) target.getReference(3, CachedData.class);
                }

                @Override
                @ExplodeLoop
                public int execute(Node inliningTarget, TruffleString[] args, TruffleString name) {
                    int state_0 = state_0_.get(inliningTarget);
                    if (state_0 != 0) {
                        if ((state_0 & 0b1) != 0 /* is-active cachedSingle(TruffleString[], TruffleString, TruffleString, TruffleString[], EqualNode, int) */) {
                            CachedSingleData s0_ = (this.cachedSingle_cache.get(inliningTarget));
                            if (s0_ != null) {
                                EqualNode equalNode_ = (this.equalNode.get(inliningTarget));
                                if (equalNode_ != null) {
                                    // The single entry applies only to the same array object and
                                    // the same name object, so it returns the stored index without
                                    // comparing strings. The assertion re-verifies that index
                                    // under assertions.
                                    if ((name == s0_.cachedName_) && (args == s0_.cachedParameters_)) {
                                        assert DSLSupport.assertIdempotence(nameIsAtIndex(s0_.cachedParameters_, s0_.cachedName_, s0_.index_));
                                        return cachedSingle(args, name, s0_.cachedName_, s0_.cachedParameters_, equalNode_, s0_.index_);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active cached(TruffleString[], TruffleString, int, EqualNode) */) {
                            CachedData s1_ = (this.cached_cache.get(inliningTarget));
                            while (s1_ != null) {
                                EqualNode equalNode_1 = (this.equalNode.get(inliningTarget));
                                if (equalNode_1 != null) {
                                    // A length entry fixes only the array length, not its
                                    // contents, so each lookup still passes the names and the
                                    // EqualNode to cached.
                                    if (args.length == s1_.cachedLen_) {
                                        assert DSLSupport.assertIdempotence(s1_.cachedLen_ <= 32);
                                        return cached(args, name, s1_.cachedLen_, equalNode_1);
                                    }
                                }
                                s1_ = s1_.next_;
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active uncached(TruffleString[], TruffleString, EqualNode) */) {
                            EqualNode equalNode_2 = (this.equalNode.get(inliningTarget));
                            if (equalNode_2 != null) {
                                return uncached(args, name, equalNode_2);
                            }
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget, args, name);
                }

                /**
                 * Tries the tiers from most to least specific. The single tier is considered only
                 * while neither later tier is active and holds one entry at most. The length tier
                 * holds up to three lengths of at most 32. Otherwise uncached takes over and both
                 * caches are cleared.
                 */
                private int executeAndSpecialize(Node inliningTarget, TruffleString[] args, TruffleString name) {
                    int state_0 = state_0_.get(inliningTarget);
                    if ((state_0 & 0b110) == 0 /* is-not uncached(TruffleString[], TruffleString, EqualNode) && is-not cached(TruffleString[], TruffleString, int, EqualNode) */) {
                        while (true) {
                            int count0_ = 0;
                            CachedSingleData s0_ = (this.cachedSingle_cache.getVolatile(inliningTarget));
                            CachedSingleData s0_original = s0_;
                            if (s0_ != null) {
                                EqualNode equalNode_ = (this.equalNode.get(inliningTarget));
                                if (equalNode_ != null) {
                                    if ((name == s0_.cachedName_) && (args == s0_.cachedParameters_)) {
                                        assert DSLSupport.assertIdempotence(nameIsAtIndex(s0_.cachedParameters_, s0_.cachedName_, s0_.index_));
                                    } else {
                                        count0_++;
                                        s0_ = null;
                                    }
                                } else {
                                    count0_++;
                                    s0_ = null;
                                }
                            }
                            // count0_ becomes 1 when a different single entry already exists. A
                            // second array or name therefore never replaces it and moves on to the
                            // length-keyed tier instead.
                            if (s0_ == null && count0_ < (1)) {
                                TruffleString cachedName__ = name;
                                TruffleString[] cachedParameters__ = args;
                                EqualNode equalNode__shared = (this.equalNode.get(inliningTarget));
                                EqualNode equalNode_;
                                if (equalNode__shared != null) {
                                    equalNode_ = equalNode__shared;
                                } else {
                                    equalNode_ = inliningTarget.insert((EqualNode.create()));
                                    if (equalNode_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // The index is computed once with the full search. The single
                                // entry is stored only when nameIsAtIndex returns true for that
                                // index; otherwise s0_ stays null and the length tier is tried.
                                int index__ = uncached(args, name, equalNode_);
                                if (nameIsAtIndex(cachedParameters__, cachedName__, index__)) {
                                    s0_ = new CachedSingleData();
                                    s0_.cachedName_ = cachedName__;
                                    s0_.cachedParameters_ = cachedParameters__;
                                    if (this.equalNode.get(inliningTarget) == null) {
                                        this.equalNode.set(inliningTarget, equalNode_);
                                    }
                                    s0_.index_ = index__;
                                    if (!this.cachedSingle_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1 /* add-active cachedSingle(TruffleString[], TruffleString, TruffleString, TruffleString[], EqualNode, int) */;
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                            if (s0_ != null) {
                                int state_0_ind1 = state_0;
                                state_0 = state_0 | 0b1 /* add-active cachedSingle(TruffleString[], TruffleString, TruffleString, TruffleString[], EqualNode, int) */;
                                if (state_0_ind1 != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                                return cachedSingle(args, name, s0_.cachedName_, s0_.cachedParameters_, (this.equalNode.get(inliningTarget)), s0_.index_);
                            }
                            break;
                        }
                    }
                    if ((state_0 & 0b100) == 0 /* is-not uncached(TruffleString[], TruffleString, EqualNode) */) {
                        while (true) {
                            int count1_ = 0;
                            CachedData s1_ = (this.cached_cache.getVolatile(inliningTarget));
                            CachedData s1_original = s1_;
                            while (s1_ != null) {
                                EqualNode equalNode_1 = (this.equalNode.get(inliningTarget));
                                if (equalNode_1 != null) {
                                    if (args.length == s1_.cachedLen_) {
                                        assert DSLSupport.assertIdempotence(s1_.cachedLen_ <= 32);
                                        break;
                                    }
                                }
                                count1_++;
                                s1_ = s1_.next_;
                            }
                            if (s1_ == null) {
                                int cachedLen__ = args.length;
                                // Example: arrays of lengths 2, 3 and 4 create three entries, and
                                // a fifth call with length 5 fails count1_ < 3 and goes generic.
                                if (cachedLen__ <= 32 && count1_ < (3)) {
                                    s1_ = new CachedData(s1_original);
                                    s1_.cachedLen_ = cachedLen__;
                                    EqualNode equalNode_1_shared = (this.equalNode.get(inliningTarget));
                                    EqualNode equalNode_1;
                                    if (equalNode_1_shared != null) {
                                        equalNode_1 = equalNode_1_shared;
                                    } else {
                                        equalNode_1 = inliningTarget.insert((EqualNode.create()));
                                        if (equalNode_1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (this.equalNode.get(inliningTarget) == null) {
                                        this.equalNode.set(inliningTarget, equalNode_1);
                                    }
                                    if (!this.cached_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                        continue;
                                    }
                                    // Once a length entry is published, the single entry and its
                                    // bit are dropped, so this site never returns to the
                                    // identity-keyed tier.
                                    this.cachedSingle_cache.set(inliningTarget, null);
                                    state_0 = state_0 & 0xfffffffe /* remove-active cachedSingle(TruffleString[], TruffleString, TruffleString, TruffleString[], EqualNode, int) */;
                                    state_0 = state_0 | 0b10 /* add-active cached(TruffleString[], TruffleString, int, EqualNode) */;
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                            if (s1_ != null) {
                                int state_0_ind1 = state_0;
                                state_0 = state_0 | 0b10 /* add-active cached(TruffleString[], TruffleString, int, EqualNode) */;
                                if (state_0_ind1 != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                                return cached(args, name, s1_.cachedLen_, (this.equalNode.get(inliningTarget)));
                            }
                            break;
                        }
                    }
                    // Generic transition. It keeps or creates the shared EqualNode, clears both
                    // caches, and uses the mask 0xfffffffc to clear bits 0 and 1 together before
                    // setting bit 2.
                    EqualNode equalNode_2_shared = (this.equalNode.get(inliningTarget));
                    EqualNode equalNode_2;
                    if (equalNode_2_shared != null) {
                        equalNode_2 = equalNode_2_shared;
                    } else {
                        equalNode_2 = inliningTarget.insert((EqualNode.create()));
                        if (equalNode_2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.equalNode.get(inliningTarget) == null) {
                        VarHandle.storeStoreFence();
                        this.equalNode.set(inliningTarget, equalNode_2);
                    }
                    this.cachedSingle_cache.set(inliningTarget, null);
                    this.cached_cache.set(inliningTarget, null);
                    state_0 = state_0 & 0xfffffffc /* remove-active cached(TruffleString[], TruffleString, int, EqualNode) && cachedSingle(TruffleString[], TruffleString, TruffleString, TruffleString[], EqualNode, int) */;
                    state_0 = state_0 | 0b100 /* add-active uncached(TruffleString[], TruffleString, EqualNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return uncached(args, name, equalNode_2);
                }

            }

            /**
             * Not a Node, so it is never inserted. next_ is final and the length is set before
             * compareAndSet publishes the entry.
             */
            @GeneratedBy(SearchNamedParameterNode.class)
            @DenyReplace
            private static final class CachedData implements SpecializationDataNode {

                @CompilationFinal final CachedData next_;
                @CompilationFinal int cachedLen_;

                CachedData(CachedData next_) {
                    this.next_ = next_;
                }

            }

            /**
             * cachedParameters_ uses dimensions = 0, so only the array reference is treated as
             * constant, not its elements.
             */
            @GeneratedBy(SearchNamedParameterNode.class)
            @DenyReplace
            private static final class CachedSingleData implements SpecializationDataNode {

                @CompilationFinal TruffleString cachedName_;
                @CompilationFinal(dimensions = 0) TruffleString[] cachedParameters_;
                @CompilationFinal int index_;

                CachedSingleData() {
                }

            }

            @GeneratedBy(SearchNamedParameterNode.class)
            @DenyReplace
            private static final class Uncached extends SearchNamedParameterNode implements UnadoptableNode {

                /**
                 * Runs a full search with the uncached EqualNode on every call.
                 */
                @Override
                @TruffleBoundary
                public int execute(Node inliningTarget, TruffleString[] args, TruffleString name) {
                    return uncached(args, name, EqualNode.getUncached());
                }

            }

        }

    }

    /**
     * Defers creating the FillDefaultsNode until defaults are first filled, using one state bit
     * and one reference slot.
     */
    @GeneratedBy(LazyFillDefaultsNode.class)
    protected static final class LazyFillDefaultsNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static LazyFillDefaultsNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static LazyFillDefaultsNode inline(@RequiredField(value = StateField.class, bits = 1) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LazyFillDefaultsNode.class)
        @DenyReplace
        private static final class Inlined extends LazyFillDefaultsNode implements UnadoptableNode {

            private final StateField state_0_;

            private final ReferenceField<FillDefaultsNode> node_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LazyFillDefaultsNode.class);
                this.state_0_ = (StateField) target.getState(0, 1);
                this.node_ = (ReferenceField<FillDefaultsNode>) target.getReference(1, FillDefaultsNode.class);
            }

            @Override
            public FillDefaultsNode execute(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    FillDefaultsNode node__ = (this.node_.get(inliningTarget));
                    if (node__ != null) {
                        return doIt(node__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            private FillDefaultsNode executeAndSpecialize(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                // The new child is adopted under inliningTarget, fenced and stored before bit 0,
                // following the same publication order as the other lazy wrappers.
                FillDefaultsNode node__ = (FillDefaultsNode) inliningTarget.insert((FillDefaultsNodeGen.create()));
                Objects.requireNonNull(node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.node_.set(inliningTarget, node__);
                state_0 = state_0 | 0b1 /* add-active doIt(FillDefaultsNode) */;
                state_0_.set(inliningTarget, state_0);
                return doIt(node__);
            }

        }

        @GeneratedBy(LazyFillDefaultsNode.class)
        @DenyReplace
        private static final class Uncached extends LazyFillDefaultsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public FillDefaultsNode execute(Node inliningTarget) {
                // Returns doIt applied to the shared uncached default filler.
                return doIt(FillDefaultsNodeGen.getUncached());
            }

        }

    }

    /**
     * Chooses doCached, keyed on the pair positionalParamNum and offset and limited to three pairs
     * that each pass FillBaseNode.checkIterations, or doUncached for everything else. State bit 0
     * marks doCached, bit 1 doUncached, bit 2 the inlined raise node, and bits 3–4 the missing
     * condition profile.
     */
    @GeneratedBy(FillDefaultsNode.class)
    protected static final class FillDefaultsNodeGen extends FillDefaultsNode {

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PRaiseNode INLINED_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(2, 1)));
        private static final InlinedConditionProfile INLINED_MISSING_PROFILE = InlinedConditionProfile
                        .inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(3, 2)));
        static final ReferenceField<CachedData> CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);
        private static final Uncached UNCACHED = new Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private CachedData cached_cache;

        private FillDefaultsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public void execute(Object callable, Signature callerSignature, Object[] userArgs, Object[] parameters, int positionalParamNum, int offset) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active doCached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, int, int, InlinedConditionProfile) || doUncached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, InlinedConditionProfile) */) {
                if ((state_0 & 0b1) != 0 /* is-active doCached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, int, int, InlinedConditionProfile) */) {
                    CachedData s0_ = this.cached_cache;
                    while (s0_ != null) {
                        // Example: calls with (3, 1) and then (3, 2) create two entries, and a
                        // later (3, 1) matches the older one. checkIterations is part of the
                        // guard, so it is rechecked on every hit.
                        if (positionalParamNum == s0_.cachedInputArgcount_) {
                            if (offset == s0_.cachedArgcount_) {
                                if (CreateArgumentsNode.FillBaseNode.checkIterations(positionalParamNum, offset)) {
                                    // This node, not the entry, is the inlining target, because
                                    // the raise node and profile keep their bits in this node's
                                    // state_0_.
                                    Node inliningTarget__ = this;
                                    doCached(callable, callerSignature, userArgs, parameters, positionalParamNum, offset, inliningTarget__, INLINED_RAISE, s0_.cachedInputArgcount_, s0_.cachedArgcount_, INLINED_MISSING_PROFILE);
                                    return;
                                }
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doUncached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, InlinedConditionProfile) */) {
                    Node inliningTarget__1 = this;
                    doUncached(callable, callerSignature, userArgs, parameters, positionalParamNum, offset, inliningTarget__1, INLINED_RAISE, INLINED_MISSING_PROFILE);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(callable, callerSignature, userArgs, parameters, positionalParamNum, offset);
        }

        private void executeAndSpecialize(Object callable, Signature callerSignature, Object[] userArgs, Object[] parameters, int positionalParamNum, int offset) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b10) == 0 /* is-not doUncached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, InlinedConditionProfile) */) {
                while (true) {
                    int count0_ = 0;
                    CachedData s0_ = CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData s0_original = s0_;
                    while (s0_ != null) {
                        if (positionalParamNum == s0_.cachedInputArgcount_) {
                            if (offset == s0_.cachedArgcount_) {
                                if (CreateArgumentsNode.FillBaseNode.checkIterations(positionalParamNum, offset)) {
                                    inliningTarget__ = this;
                                    break;
                                }
                            }
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        // A pair that fails checkIterations is never cached. It falls through to
                        // doUncached, which also disables the cache for this node.
                        if (CreateArgumentsNode.FillBaseNode.checkIterations(positionalParamNum, offset)) {
                            if (count0_ < (3)) {
                                s0_ = insert(new CachedData(s0_original));
                                inliningTarget__ = this;
                                s0_.cachedInputArgcount_ = positionalParamNum;
                                s0_.cachedArgcount_ = offset;
                                if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active doCached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, int, int, InlinedConditionProfile) */;
                                state_0_ = state_0;
                            }
                        }
                    }
                    if (s0_ != null) {
                        int state_0_ind1 = state_0;
                        state_0 = state_0 | 0b1 /* add-active doCached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, int, int, InlinedConditionProfile) */;
                        if (state_0_ind1 != state_0) {
                            state_0_ = state_0;
                        }
                        doCached(callable, callerSignature, userArgs, parameters, positionalParamNum, offset, inliningTarget__, INLINED_RAISE, s0_.cachedInputArgcount_, s0_.cachedArgcount_, INLINED_MISSING_PROFILE);
                        return;
                    }
                    break;
                }
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            // This node has no shared child to create, so the transition only drops the list and
            // replaces bit 0 by bit 1.
            this.cached_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active doCached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, int, int, InlinedConditionProfile) */;
            state_0 = state_0 | 0b10 /* add-active doUncached(Object, Signature, Object[], Object[], int, int, Node, PRaiseNode, InlinedConditionProfile) */;
            state_0_ = state_0;
            doUncached(callable, callerSignature, userArgs, parameters, positionalParamNum, offset, inliningTarget__1, INLINED_RAISE, INLINED_MISSING_PROFILE);
        }

        @NeverDefault
        public static FillDefaultsNode create() {
            return new FillDefaultsNodeGen();
        }

        @NeverDefault
        public static FillDefaultsNode getUncached() {
            return UNCACHED;
        }

        /**
         * One entry per distinct pair. Both values are compilation-final, so the guard compares
         * against constants.
         */
        @GeneratedBy(FillDefaultsNode.class)
        @DenyReplace
        private static final class CachedData extends Node implements SpecializationDataNode {

            @Child CachedData next_;
            @CompilationFinal int cachedInputArgcount_;
            @CompilationFinal int cachedArgcount_;

            CachedData(CachedData next_) {
                this.next_ = next_;
            }

        }

        @GeneratedBy(FillDefaultsNode.class)
        @DenyReplace
        private static final class Uncached extends FillDefaultsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Object callable, Signature callerSignature, Object[] userArgs, Object[] parameters, int positionalParamNum, int offset) {
                doUncached(callable, callerSignature, userArgs, parameters, positionalParamNum, offset, this, PRaiseNode.getUncached(), InlinedConditionProfile.getUncached());
            }

        }

    }

    /**
     * Defers creating the FillKwDefaultsNode until keyword-only defaults are first needed. Unlike
     * the other wrappers, its execute is protected.
     */
    @GeneratedBy(LazyFillKwDefaultsNode.class)
    protected static final class LazyFillKwDefaultsNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static LazyFillKwDefaultsNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static LazyFillKwDefaultsNode inline(@RequiredField(value = StateField.class, bits = 1) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LazyFillKwDefaultsNode.class)
        @DenyReplace
        private static final class Inlined extends LazyFillKwDefaultsNode implements UnadoptableNode {

            private final StateField state_0_;

            private final ReferenceField<FillKwDefaultsNode> node_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LazyFillKwDefaultsNode.class);
                this.state_0_ = (StateField) target.getState(0, 1);
                this.node_ = (ReferenceField<FillKwDefaultsNode>) target.getReference(1, FillKwDefaultsNode.class);
            }

            @Override
            protected FillKwDefaultsNode execute(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    FillKwDefaultsNode node__ = (this.node_.get(inliningTarget));
                    if (node__ != null) {
                        return doIt(node__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            private FillKwDefaultsNode executeAndSpecialize(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                // The child is adopted under inliningTarget and published with a fence before the
                // state bit is set.
                FillKwDefaultsNode node__ = (FillKwDefaultsNode) inliningTarget.insert((FillKwDefaultsNodeGen.create()));
                Objects.requireNonNull(node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.node_.set(inliningTarget, node__);
                state_0 = state_0 | 0b1 /* add-active doIt(FillKwDefaultsNode) */;
                state_0_.set(inliningTarget, state_0);
                return doIt(node__);
            }

        }

        @GeneratedBy(LazyFillKwDefaultsNode.class)
        @DenyReplace
        private static final class Uncached extends LazyFillKwDefaultsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            protected FillKwDefaultsNode execute(Node inliningTarget) {
                return doIt(FillKwDefaultsNodeGen.getUncached());
            }

        }

    }

    /**
     * Chooses doCached, keyed on positionalParamNum and offset with at most two entries instead of
     * three, or doUncached. Each cached entry carries its own state word and slots for the inlined
     * raise, keyword-default search and missing profile. doUncached keeps the same helpers in this
     * node's own state bits and its three uncached_findKwDefaultNode fields.
     */
    @GeneratedBy(FillKwDefaultsNode.class)
    protected static final class FillKwDefaultsNodeGen extends FillKwDefaultsNode {

        /**
         * Per-entry layout: bit 0 raise, bits 1–3 keyword-default search, and bits 4–5 missing
         * profile, all stored in the entry's cached_state_0_.
         */
        private static final StateField CACHED_FILL_KW_DEFAULTS_NODE_CACHED_STATE_0_UPDATER = StateField.create(CachedData.lookup_(), "cached_state_0_");
        private static final PRaiseNode INLINED_CACHED_RAISE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, CACHED_FILL_KW_DEFAULTS_NODE_CACHED_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final FindKwDefaultNode INLINED_CACHED_FIND_KW_DEFAULT_NODE_ = FindKwDefaultNodeGen.inline(InlineTarget.create(FindKwDefaultNode.class,
                        CACHED_FILL_KW_DEFAULTS_NODE_CACHED_STATE_0_UPDATER.subUpdater(1, 3), ReferenceField.create(CachedData.lookup_(), "cached_findKwDefaultNode__field1_", EqualNode.class),
                        ReferenceField.create(CachedData.lookup_(), "cached_findKwDefaultNode__field2_", Object.class), ReferenceField.create(CachedData.lookup_(), "cached_findKwDefaultNode__field3_", Object.class)));
        private static final InlinedConditionProfile INLINED_CACHED_MISSING_PROFILE_ = InlinedConditionProfile
                        .inline(InlineTarget.create(InlinedConditionProfile.class, CACHED_FILL_KW_DEFAULTS_NODE_CACHED_STATE_0_UPDATER.subUpdater(4, 2)));
        /**
         * This node's own layout: bits 0 and 1 are the specializations, bit 2 the raise node, bits
         * 3–5 the search, and bits 6–7 the profile.
         */
        private static final StateField STATE_0_FillKwDefaultsNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PRaiseNode INLINED_UNCACHED_RAISE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_FillKwDefaultsNode_UPDATER.subUpdater(2, 1)));
        private static final FindKwDefaultNode INLINED_UNCACHED_FIND_KW_DEFAULT_NODE_ = FindKwDefaultNodeGen.inline(InlineTarget.create(FindKwDefaultNode.class,
                        STATE_0_FillKwDefaultsNode_UPDATER.subUpdater(3, 3), ReferenceField.create(MethodHandles.lookup(), "uncached_findKwDefaultNode__field1_", EqualNode.class),
                        ReferenceField.create(MethodHandles.lookup(), "uncached_findKwDefaultNode__field2_", Object.class), ReferenceField.create(MethodHandles.lookup(), "uncached_findKwDefaultNode__field3_",
                                        Object.class)));
        private static final InlinedConditionProfile INLINED_UNCACHED_MISSING_PROFILE_ = InlinedConditionProfile
                        .inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_FillKwDefaultsNode_UPDATER.subUpdater(6, 2)));
        static final ReferenceField<CachedData> CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);
        private static final Uncached UNCACHED = new Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private CachedData cached_cache;
        @Child @UnsafeAccessedField private EqualNode uncached_findKwDefaultNode__field1_;
        @CompilationFinal @UnsafeAccessedField private Object uncached_findKwDefaultNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object uncached_findKwDefaultNode__field3_;

        private FillKwDefaultsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        @ExplodeLoop
        public void execute(Object callable, Object[] parameters, Signature callerSignature, PKeyword[] defaults, int positionalParamNum, int offset) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active doCached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, int, int, InlinedConditionProfile) || doUncached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, InlinedConditionProfile) */) {
                if ((state_0 & 0b1) != 0 /* is-active doCached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, int, int, InlinedConditionProfile) */) {
                    CachedData s0_ = this.cached_cache;
                    while (s0_ != null) {
                        if (positionalParamNum == s0_.cachedArgcount_) {
                            if (offset == s0_.cachedKwOnlyArgcount_) {
                                if (CreateArgumentsNode.FillBaseNode.checkIterations(positionalParamNum, offset)) {
                                    // The entry is the inlining target for doCached, while
                                    // doUncached below passes this node. Each helper set thus
                                    // reads the fields where its state is stored.
                                    Node inliningTarget__ = s0_;
                                    doCached(callable, parameters, callerSignature, defaults, positionalParamNum, offset, inliningTarget__, INLINED_CACHED_RAISE_, INLINED_CACHED_FIND_KW_DEFAULT_NODE_, s0_.cachedArgcount_, s0_.cachedKwOnlyArgcount_,
                                                    INLINED_CACHED_MISSING_PROFILE_);
                                    return;
                                }
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doUncached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, InlinedConditionProfile) */) {
                    Node inliningTarget__1 = this;
                    doUncached(callable, parameters, callerSignature, defaults, positionalParamNum, offset, inliningTarget__1, INLINED_UNCACHED_RAISE_, INLINED_UNCACHED_FIND_KW_DEFAULT_NODE_, INLINED_UNCACHED_MISSING_PROFILE_);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(callable, parameters, callerSignature, defaults, positionalParamNum, offset);
        }

        private void executeAndSpecialize(Object callable, Object[] parameters, Signature callerSignature, PKeyword[] defaults, int positionalParamNum, int offset) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((state_0 & 0b10) == 0 /* is-not doUncached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, InlinedConditionProfile) */) {
                while (true) {
                    int count0_ = 0;
                    CachedData s0_ = CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData s0_original = s0_;
                    while (s0_ != null) {
                        if (positionalParamNum == s0_.cachedArgcount_) {
                            if (offset == s0_.cachedKwOnlyArgcount_) {
                                if (CreateArgumentsNode.FillBaseNode.checkIterations(positionalParamNum, offset)) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                            }
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        if (CreateArgumentsNode.FillBaseNode.checkIterations(positionalParamNum, offset)) {
                            // With a limit of two, a third distinct pair, or any pair that fails
                            // checkIterations, switches to doUncached.
                            if (count0_ < (2)) {
                                s0_ = insert(new CachedData(s0_original));
                                inliningTarget__ = s0_;
                                s0_.cachedArgcount_ = positionalParamNum;
                                s0_.cachedKwOnlyArgcount_ = offset;
                                if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active doCached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, int, int, InlinedConditionProfile) */;
                                state_0_ = state_0;
                            }
                        }
                    }
                    if (s0_ != null) {
                        int state_0_ind1 = state_0;
                        state_0 = state_0 | 0b1 /* add-active doCached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, int, int, InlinedConditionProfile) */;
                        if (state_0_ind1 != state_0) {
                            state_0_ = state_0;
                        }
                        doCached(callable, parameters, callerSignature, defaults, positionalParamNum, offset, inliningTarget__, INLINED_CACHED_RAISE_, INLINED_CACHED_FIND_KW_DEFAULT_NODE_, s0_.cachedArgcount_, s0_.cachedKwOnlyArgcount_,
                                        INLINED_CACHED_MISSING_PROFILE_);
                        return;
                    }
                    break;
                }
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            // The fields used by doUncached's helpers already exist on this node, so the
            // transition only drops the list and flips the bits.
            this.cached_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active doCached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, int, int, InlinedConditionProfile) */;
            state_0 = state_0 | 0b10 /* add-active doUncached(Object, Object[], Signature, PKeyword[], int, int, Node, PRaiseNode, FindKwDefaultNode, InlinedConditionProfile) */;
            state_0_ = state_0;
            doUncached(callable, parameters, callerSignature, defaults, positionalParamNum, offset, inliningTarget__1, INLINED_UNCACHED_RAISE_, INLINED_UNCACHED_FIND_KW_DEFAULT_NODE_, INLINED_UNCACHED_MISSING_PROFILE_);
        }

        @NeverDefault
        public static FillKwDefaultsNode create() {
            return new FillKwDefaultsNodeGen();
        }

        @NeverDefault
        public static FillKwDefaultsNode getUncached() {
            return UNCACHED;
        }

        /**
         * Entry node holding both the key pair and the storage for its own inlined helpers.
         * lookup_ gives the static updaters access to the private fields.
         */
        @GeneratedBy(FillKwDefaultsNode.class)
        @DenyReplace
        private static final class CachedData extends Node implements SpecializationDataNode {

            @Child CachedData next_;

            @CompilationFinal @UnsafeAccessedField private int cached_state_0_;
            @Child @UnsafeAccessedField private EqualNode cached_findKwDefaultNode__field1_;
            @CompilationFinal @UnsafeAccessedField private Object cached_findKwDefaultNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object cached_findKwDefaultNode__field3_;
            @CompilationFinal int cachedArgcount_;
            @CompilationFinal int cachedKwOnlyArgcount_;

            CachedData(CachedData next_) {
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(FillKwDefaultsNode.class)
        @DenyReplace
        private static final class Uncached extends FillKwDefaultsNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Object callable, Object[] parameters, Signature callerSignature, PKeyword[] defaults, int positionalParamNum, int offset) {
                doUncached(callable, parameters, callerSignature, defaults, positionalParamNum, offset, this, PRaiseNode.getUncached(), FindKwDefaultNodeGen.getUncached(), InlinedConditionProfile.getUncached());
            }

        }

    }

    /**
     * Looks up a keyword default by name through three tiers. cachedSingle covers one kwdefaults
     * array and one name in single-context mode, holding the array and the result weakly. doCached
     * is keyed on array length below 32 with up to three lengths. doUncached serves everything
     * else. One EqualNode is shared by the last two tiers.
     */
    @GeneratedBy(FindKwDefaultNode.class)
    protected static final class FindKwDefaultNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static FindKwDefaultNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static FindKwDefaultNode inline(@RequiredField(value = StateField.class, bits = 3) @RequiredField(value = ReferenceField.class, type = EqualNode.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Object.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(FindKwDefaultNode.class)
        @DenyReplace
        private static final class Inlined extends FindKwDefaultNode implements UnadoptableNode {

            private final StateField state_0_;

            private final ReferenceField<CachedSingleData> cachedSingle_cache;
            private final ReferenceField<CachedData> cached_cache;
            private final ReferenceField<EqualNode> equalNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(FindKwDefaultNode.class);
                this.state_0_ = (StateField) target.getState(0, 3);
                this.equalNode = (ReferenceField<EqualNode>) target.getReference(1, EqualNode.class);
                this.cachedSingle_cache = (ReferenceField<CachedSingleData>) target.getReference(2, CachedSingleData.class);
                this.cached_cache = (ReferenceField<CachedData>) target.getReference(3, CachedData.class);
            }

            @Override
            @ExplodeLoop
            public PKeyword execute(Node inliningTarget, PKeyword[] kwdefaults, TruffleString kwName) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 /* is-active cachedSingle(PKeyword[], TruffleString, TruffleString, PKeyword[], PKeyword) */) {
                        CachedSingleData s0_ = (this.cachedSingle_cache.get(inliningTarget));
                        if (s0_ != null) {
                            // A hit needs the same name object, a weak reference still pointing at
                            // the identical array, and a live result. If the garbage collector
                            // cleared either reference, the fast path misses and specialization
                            // runs.
                            if (kwName == s0_.cachedKwName_) {
                                PKeyword[] cachedKwdefaults__ = s0_.weakCachedKwdefaultsGen__.get();
                                if (cachedKwdefaults__ != null) {
                                    if (kwdefaults == cachedKwdefaults__) {
                                        PKeyword result__ = s0_.weakResultGen__.get();
                                        assert DSLSupport.assertIdempotence(isSingleContext());
                                        if (result__ != null) {
                                            return cachedSingle(kwdefaults, kwName, s0_.cachedKwName_, cachedKwdefaults__, result__);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doCached(PKeyword[], TruffleString, int, EqualNode) */) {
                        CachedData s1_ = (this.cached_cache.get(inliningTarget));
                        while (s1_ != null) {
                            EqualNode equalNode_ = (this.equalNode.get(inliningTarget));
                            if (equalNode_ != null) {
                                if (kwdefaults.length == s1_.cachedLength_) {
                                    // The length limit here is strictly less than 32, one below
                                    // the limit used by SearchNamedParameterNode.
                                    assert DSLSupport.assertIdempotence(s1_.cachedLength_ < 32);
                                    return doCached(kwdefaults, kwName, s1_.cachedLength_, equalNode_);
                                }
                            }
                            s1_ = s1_.next_;
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doUncached(PKeyword[], TruffleString, EqualNode) */) {
                        EqualNode equalNode_1 = (this.equalNode.get(inliningTarget));
                        if (equalNode_1 != null) {
                            return doUncached(kwdefaults, kwName, equalNode_1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, kwdefaults, kwName);
            }

            /**
             * Tries the tiers in order, stopping at the first that accepts the call. The two cache
             * tiers are skipped once a later tier is active.
             */
            private PKeyword executeAndSpecialize(Node inliningTarget, PKeyword[] kwdefaults, TruffleString kwName) {
                int state_0 = state_0_.get(inliningTarget);
                PKeyword result__ = null;
                PKeyword[] cachedKwdefaults__ = null;
                if ((state_0 & 0b110) == 0 /* is-not doUncached(PKeyword[], TruffleString, EqualNode) && is-not doCached(PKeyword[], TruffleString, int, EqualNode) */) {
                    while (true) {
                        int count0_ = 0;
                        CachedSingleData s0_ = (this.cachedSingle_cache.getVolatile(inliningTarget));
                        CachedSingleData s0_original = s0_;
                        if (s0_ != null) {
                            if (kwName == s0_.cachedKwName_) {
                                cachedKwdefaults__ = s0_.weakCachedKwdefaultsGen__.get();
                                if (cachedKwdefaults__ != null) {
                                    if (kwdefaults == cachedKwdefaults__) {
                                        result__ = s0_.weakResultGen__.get();
                                        assert DSLSupport.assertIdempotence(isSingleContext());
                                        if (result__ == null) {
                                            // Any mismatch, including a cleared weak reference,
                                            // counts as an occupied slot. With a limit of 1, a
                                            // stale single entry is therefore never replaced, and
                                            // later calls go to the length tier.
                                            count0_++;
                                            s0_ = null;
                                        }
                                    } else {
                                        count0_++;
                                        s0_ = null;
                                    }
                                } else {
                                    count0_++;
                                    s0_ = null;
                                }
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < (1)) {
                            // Weak references keep this cache from holding the kwdefaults array
                            // and the found entry alive. Comparing by identity after get also
                            // handles a reference that is already cleared.
                            TruffleWeakReference<PKeyword[]> weakCachedKwdefaultsGen___ = new TruffleWeakReference<>(kwdefaults);
                            cachedKwdefaults__ = weakCachedKwdefaultsGen___.get();
                            if (cachedKwdefaults__ != null) {
                                if (kwdefaults == cachedKwdefaults__) {
                                    // The single entry is built only in single-context mode. Its
                                    // result is computed once with doUncached and an uncached
                                    // EqualNode, and it is kept only when non-null. Calls whose
                                    // lookup yields null continue to the length tier.
                                    if (isSingleContext()) {
                                        TruffleWeakReference<PKeyword> weakResultGen___ = new TruffleWeakReference<>(doUncached(kwdefaults, kwName, getUncachedEqualNode()));
                                        result__ = weakResultGen___.get();
                                        if (result__ != null) {
                                            s0_ = new CachedSingleData();
                                            s0_.cachedKwName_ = kwName;
                                            s0_.weakCachedKwdefaultsGen__ = weakCachedKwdefaultsGen___;
                                            s0_.weakResultGen__ = weakResultGen___;
                                            if (!this.cachedSingle_cache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                                continue;
                                            }
                                            state_0 = state_0 | 0b1 /* add-active cachedSingle(PKeyword[], TruffleString, TruffleString, PKeyword[], PKeyword) */;
                                            state_0_.set(inliningTarget, state_0);
                                        }
                                    }
                                }
                            }
                        }
                        if (s0_ != null) {
                            int state_0_ind1 = state_0;
                            state_0 = state_0 | 0b1 /* add-active cachedSingle(PKeyword[], TruffleString, TruffleString, PKeyword[], PKeyword) */;
                            if (state_0_ind1 != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return cachedSingle(kwdefaults, kwName, s0_.cachedKwName_, cachedKwdefaults__, result__);
                        }
                        break;
                    }
                }
                if ((state_0 & 0b100) == 0 /* is-not doUncached(PKeyword[], TruffleString, EqualNode) */) {
                    while (true) {
                        int count1_ = 0;
                        CachedData s1_ = (this.cached_cache.getVolatile(inliningTarget));
                        CachedData s1_original = s1_;
                        while (s1_ != null) {
                            EqualNode equalNode_ = (this.equalNode.get(inliningTarget));
                            if (equalNode_ != null) {
                                if (kwdefaults.length == s1_.cachedLength_) {
                                    assert DSLSupport.assertIdempotence(s1_.cachedLength_ < 32);
                                    break;
                                }
                            }
                            count1_++;
                            s1_ = s1_.next_;
                        }
                        if (s1_ == null) {
                            int cachedLength__ = kwdefaults.length;
                            // Example: arrays of lengths 0, 1 and 2 fill the three entries, and a
                            // length of 32 fails the strict limit. Either overflow leads to
                            // doUncached.
                            if (cachedLength__ < 32 && count1_ < (3)) {
                                s1_ = new CachedData(s1_original);
                                s1_.cachedLength_ = cachedLength__;
                                EqualNode equalNode__shared = (this.equalNode.get(inliningTarget));
                                EqualNode equalNode_;
                                if (equalNode__shared != null) {
                                    equalNode_ = equalNode__shared;
                                } else {
                                    equalNode_ = inliningTarget.insert((EqualNode.create()));
                                    if (equalNode_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.equalNode.get(inliningTarget) == null) {
                                    this.equalNode.set(inliningTarget, equalNode_);
                                }
                                if (!this.cached_cache.compareAndSet(inliningTarget, s1_original, s1_)) {
                                    continue;
                                }
                                // Moving to the length tier discards the single entry and its bit,
                                // so identity-keyed lookups stop at this site.
                                this.cachedSingle_cache.set(inliningTarget, null);
                                state_0 = state_0 & 0xfffffffe /* remove-active cachedSingle(PKeyword[], TruffleString, TruffleString, PKeyword[], PKeyword) */;
                                state_0 = state_0 | 0b10 /* add-active doCached(PKeyword[], TruffleString, int, EqualNode) */;
                                state_0_.set(inliningTarget, state_0);
                            }
                        }
                        if (s1_ != null) {
                            int state_0_ind1 = state_0;
                            state_0 = state_0 | 0b10 /* add-active doCached(PKeyword[], TruffleString, int, EqualNode) */;
                            if (state_0_ind1 != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return doCached(kwdefaults, kwName, s1_.cachedLength_, (this.equalNode.get(inliningTarget)));
                        }
                        break;
                    }
                }
                EqualNode equalNode_1_shared = (this.equalNode.get(inliningTarget));
                EqualNode equalNode_1;
                if (equalNode_1_shared != null) {
                    equalNode_1 = equalNode_1_shared;
                } else {
                    equalNode_1 = inliningTarget.insert((EqualNode.create()));
                    if (equalNode_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.equalNode.get(inliningTarget) == null) {
                    VarHandle.storeStoreFence();
                    this.equalNode.set(inliningTarget, equalNode_1);
                }
                // Generic transition. Both caches are cleared and only bit 2 stays set, while the
                // shared EqualNode is kept.
                this.cachedSingle_cache.set(inliningTarget, null);
                this.cached_cache.set(inliningTarget, null);
                state_0 = state_0 & 0xfffffffc /* remove-active doCached(PKeyword[], TruffleString, int, EqualNode) && cachedSingle(PKeyword[], TruffleString, TruffleString, PKeyword[], PKeyword) */;
                state_0 = state_0 | 0b100 /* add-active doUncached(PKeyword[], TruffleString, EqualNode) */;
                state_0_.set(inliningTarget, state_0);
                return doUncached(kwdefaults, kwName, equalNode_1);
            }

        }

        /**
         * Not a Node, so it is never inserted. It stores only the cached length and a final link
         * to the previous head.
         */
        @GeneratedBy(FindKwDefaultNode.class)
        @DenyReplace
        private static final class CachedData implements SpecializationDataNode {

            @CompilationFinal final CachedData next_;
            @CompilationFinal int cachedLength_;

            CachedData(CachedData next_) {
                this.next_ = next_;
            }

        }

        /**
         * Stores the name strongly but the array and the result only through TruffleWeakReference,
         * so the cache never extends their lifetime.
         */
        @GeneratedBy(FindKwDefaultNode.class)
        @DenyReplace
        private static final class CachedSingleData implements SpecializationDataNode {

            @CompilationFinal TruffleString cachedKwName_;
            @CompilationFinal TruffleWeakReference<PKeyword[]> weakCachedKwdefaultsGen__;
            @CompilationFinal TruffleWeakReference<PKeyword> weakResultGen__;

            CachedSingleData() {
            }

        }

        @GeneratedBy(FindKwDefaultNode.class)
        @DenyReplace
        private static final class Uncached extends FindKwDefaultNode implements UnadoptableNode {

            /**
             * Runs the full lookup with the uncached EqualNode on every call, without caching.
             */
            @Override
            @TruffleBoundary
            public PKeyword execute(Node inliningTarget, PKeyword[] kwdefaults, TruffleString kwName) {
                return doUncached(kwdefaults, kwName, EqualNode.getUncached());
            }

        }

    }

}
