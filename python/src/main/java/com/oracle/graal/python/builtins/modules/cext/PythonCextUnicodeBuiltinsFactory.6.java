/*
 * Implements PyUnicode_Compare as a self-specializing node. execute dispatches on the bits of
 * state_0_: it uses the string path when both arguments pass isAnyString, and otherwise the
 * fallback compare, which takes only the two arguments and this node. The string path keeps its
 * IsSubtypeNode, two StringRichCmpNode children, the inlined class lookup and the equality profile
 * in one CompareData child, whose own flags record how far its guards are set up.
 * executeAndSpecialize builds and publishes that child with compare-and-set, then sets the state
 * bit for the path taken. fallbackGuard_ reads the same child to decide whether the fallback still
 * applies.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Compare.class)
    static final class PyUnicode_CompareNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Compare {
        /**
         * Updater over CompareData.compare_state_0_. Bits 0..2 are the guard flags, and the
         * sub-updaters below take higher ranges of the same int for the inlined nodes.
         */
        private static final InlineSupport.StateField COMPARE_PY_UNICODE_COMPARE_COMPARE_STATE_0_UPDATER = InlineSupport.StateField.create(CompareData.lookup_(),
                "compare_state_0_");
        // bits 3..14 of the cache state plus two child fields hold the inlined GetClassNode
        private static final GetClassNode INLINED_COMPARE_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                new InlineSupport.InlinableField[]{PyUnicode_CompareNodeGen.COMPARE_PY_UNICODE_COMPARE_COMPARE_STATE_0_UPDATER.subUpdater(3,
                12),
                InlineSupport.ReferenceField.create(CompareData.lookup_(), "compare_getClassNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(CompareData.lookup_(), "compare_getClassNode__field2_",
                GetRegisteredClassNode.class)}));
        // bits 15..16 of the cache state hold the inlined condition profile
        private static final InlinedConditionProfile INLINED_COMPARE_EQ_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                new InlineSupport.InlinableField[]{PyUnicode_CompareNodeGen.COMPARE_PY_UNICODE_COMPARE_COMPARE_STATE_0_UPDATER.subUpdater(15,
                2)}));
        /**
         * Lets executeAndSpecialize read compare_cache with volatile semantics and replace it only
         * if it still holds the instance read at the start of that attempt.
         */
        static final InlineSupport.ReferenceField<CompareData> COMPARE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                "compare_cache", CompareData.class);
        /**
         * Bit 0b1 means the string path has been taken and bit 0b10 means the fallback has; zero
         * sends every call to executeAndSpecialize.
         */
        @CompilerDirectives.CompilationFinal
        private int state_0_;
        /**
         * The single cached instance for the string path. It may be a partial copy whose
         * compare_state_0_ lacks 0b100, which execute then ignores.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CompareData compare_cache;

        private PyUnicode_CompareNodeGen() {}

        /**
         * Returns true when a published cache has already checked an argument position and that
         * argument is not a string. For example, flags 0b11 with a non-string arg0 give true via
         * the first clause. With no cache, or when both flagged checks pass, it returns false so
         * execute respecializes.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
            CompareData s0_ = compare_cache;
            if (s0_ != null && (s0_.compare_state_0_ & 0b1) != 0 && !PythonCextUnicodeBuiltins.isAnyString(s0_, arg0Value,
                    INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_) || s0_ != null
                    && (s0_.compare_state_0_ & 0b10) != 0 && !PythonCextUnicodeBuiltins.isAnyString(s0_, arg1Value,
                    INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_)) {
                return true;
            }
            return false;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            // Read once so both checks below use the same snapshot.
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    CompareData s0_ = compare_cache;
                    // Only a cache flagged 0b100 has its eq and lt nodes set, so partial caches
                    // fall through.
                    if (s0_ != null && (s0_.compare_state_0_ & 0b100) != 0) {
                        Node inliningTarget__ = s0_;
                        // Both guards use the cache as inlining target because the inlined
                        // GetClassNode's fields live in CompareData.
                        if (PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg0Value,
                                INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_)
                                && PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg1Value,
                                INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_)) {
                            return PythonCextUnicodeBuiltins.PyUnicode_Compare.compare(arg0Value, arg1Value,
                                    inliningTarget__, INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_, s0_.eqNode_,
                                    s0_.ltNode_, INLINED_COMPARE_EQ_PROFILE_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    Node inliningTarget__1 = this;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return PythonCextUnicodeBuiltins.PyUnicode_Compare.compare(arg0Value, arg1Value,
                                inliningTarget__1);
                    }
                }
            }
            // No active path accepted the arguments; invalidating compiled code lets the new state
            // be compiled afresh.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Picks and records the path for these arguments, then runs it. A complete cache whose
         * guards pass is reused. A complete cache whose guards fail counts toward a limit of one
         * instance, so the call takes the fallback instead of building a second cache.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            CompareData s0_;
            // lock-free specialization: retry whenever another thread replaced the cache
            while (true) {
                // Counts complete caches that rejected these arguments.
                int count0_ = 0;
                s0_ = (CompareData) COMPARE_CACHE_UPDATER.getVolatile(this);
                // Expected value for the compare-and-set, so a swap by another thread makes the
                // set fail and the loop retry.
                CompareData s0_original = s0_;
                // Discards the cache for this call when it is incomplete or rejects either
                // argument; evaluating the first guard also points inliningTarget__ at the cache.
                if (s0_ != null && ((s0_.compare_state_0_ & 0b100) == 0
                        || !PythonCextUnicodeBuiltins.isAnyString(inliningTarget__ = s0_, arg0Value,
                        INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_)
                        || !PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg1Value,
                        INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_))) {
                    // Only a complete cache counts against the limit; an incomplete one is rebuilt
                    // below.
                    if ((s0_.compare_state_0_ & 0b100) != 0) {
                        count0_++;
                    }
                    s0_ = null;
                }
                // Either the existing cache matched, or the limit of one is reached and the call
                // goes to the fallback.
                if (s0_ != null || count0_ >= 1) {
                    break;
                }
                // A fresh cache starts with all flags clear, so every setup step below runs.
                s0_ = (CompareData) insert(new CompareData());
                inliningTarget__ = s0_;
                IsSubtypeNode isSubtypeNode__ = (IsSubtypeNode) s0_.insert(IsSubtypeNode.create());
                // Before arg0 is checked, the cache is published with flag 0b1 and its
                // IsSubtypeNode. This lets a later fallbackGuard_ re-run this guard even if the
                // argument fails it.
                if ((s0_.compare_state_0_ & 0b1) == 0) {
                    Objects.requireNonNull((IsSubtypeNode) s0_.insert(isSubtypeNode__),
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.isSubtypeNode_ = isSubtypeNode__;
                    s0_.compare_state_0_ |= 0b1;
                    if (!COMPARE_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                        continue;
                    }
                    s0_original = s0_;
                    // Later changes go to a copy, so the published instance is not mutated while
                    // other threads may read it. The next compare-and-set publishes the copy.
                    s0_ = (CompareData) insert(new CompareData(s0_));
                }
                // A non-string first argument ends specialization with s0_ null, which selects the
                // fallback. The cache published so far stays in place.
                if (!PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg0Value, INLINED_COMPARE_GET_CLASS_NODE_,
                        isSubtypeNode__)) {
                    s0_ = null;
                    break;
                }
                // Same publish-then-check step for the second argument, recorded as flag 0b10.
                if ((s0_.compare_state_0_ & 0b10) == 0) {
                    Objects.requireNonNull((IsSubtypeNode) s0_.insert(isSubtypeNode__),
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.isSubtypeNode_ = isSubtypeNode__;
                    s0_.compare_state_0_ |= 0b10;
                    if (!COMPARE_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                        continue;
                    }
                    s0_original = s0_;
                    s0_ = (CompareData) insert(new CompareData(s0_));
                }
                if (!PythonCextUnicodeBuiltins.isAnyString(inliningTarget__, arg1Value, INLINED_COMPARE_GET_CLASS_NODE_,
                        isSubtypeNode__)) {
                    s0_ = null;
                    break;
                }
                // Last step: installs the subtype node and creates the two comparison nodes passed
                // to compare.
                Objects.requireNonNull((IsSubtypeNode) s0_.insert(isSubtypeNode__),
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.isSubtypeNode_ = isSubtypeNode__;
                StringBuiltins.StringRichCmpNode eqNode__ = (StringBuiltins.StringRichCmpNode) s0_.insert(StringBuiltinsFactory.StringRichCmpNodeFactory.create());
                Objects.requireNonNull(eqNode__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.eqNode_ = eqNode__;
                StringBuiltins.StringRichCmpNode ltNode__ = (StringBuiltins.StringRichCmpNode) s0_.insert(StringBuiltinsFactory.StringRichCmpNodeFactory.create());
                Objects.requireNonNull(ltNode__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0_.ltNode_ = ltNode__;
                // Flag 0b100 marks the cache complete; execute and the reuse check both require
                // it.
                s0_.compare_state_0_ |= 0b100;
                // On success the state bit is stored and the loop exits; on failure the loop
                // rereads the cache and starts over.
                if (COMPARE_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                    state_0 |= 0b1; // add evaluate state_0
                    state_0_ = state_0;
                    break;
                }
            }
            // Also reached when an existing complete cache matched; state_0_ is written only if
            // bit 0b1 was not yet set.
            if (s0_ != null) {
                int state_0_previous = state_0;
                state_0 |= 0b1; // add evaluate state_0
                if (state_0_previous != state_0) {
                    state_0_ = state_0;
                }
                return PythonCextUnicodeBuiltins.PyUnicode_Compare.compare(arg0Value, arg1Value, inliningTarget__,
                        INLINED_COMPARE_GET_CLASS_NODE_, s0_.isSubtypeNode_, s0_.eqNode_, s0_.ltNode_,
                        INLINED_COMPARE_EQ_PROFILE_);
            }
            // Reached when an argument failed a guard or the one-cache limit was hit. The fallback
            // bit can coexist with the string bit, and execute tries the string path first.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            state_0 |= 0b10; // add evaluate fallback_
            state_0_ = state_0;
            return PythonCextUnicodeBuiltins.PyUnicode_Compare.compare(arg0Value, arg1Value, inliningTarget__1);
        }

        /**
         * Returns a node with zero state, so its first execute specializes.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Compare create() {
            return new PyUnicode_CompareNodeGen();
        }

        /**
         * Holds the cached children and guard flags for the string path; DenyReplace keeps it from
         * being swapped out by node replacement.
         */
        @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Compare.class)
        @DenyReplace
        private static final class CompareData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Bits 0..2 hold the flags 0b1, 0b10 and 0b100; bits 3..14 belong to the inlined
             * GetClassNode and bits 15..16 to the equality profile.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int compare_state_0_;
            /**
             * This field and the next are the child slots of the inlined GetClassNode, reached
             * through the ReferenceFields built in PyUnicode_CompareNodeGen.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node compare_getClassNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode compare_getClassNode__field2_;
            @Node.Child
            IsSubtypeNode isSubtypeNode_;
            @Node.Child
            StringBuiltins.StringRichCmpNode eqNode_;
            @Node.Child
            StringBuiltins.StringRichCmpNode ltNode_;

            CompareData() {}

            /**
             * Copies every field so the copy can be changed and then published in place of the
             * delegate; the child node references are shared, not duplicated.
             */
            CompareData(CompareData delegate) {
                compare_state_0_ = delegate.compare_state_0_;
                compare_getClassNode__field1_ = delegate.compare_getClassNode__field1_;
                compare_getClassNode__field2_ = delegate.compare_getClassNode__field2_;
                isSubtypeNode_ = delegate.isSubtypeNode_;
                eqNode_ = delegate.eqNode_;
                ltNode_ = delegate.ltNode_;
            }

            /**
             * Gives InlineSupport access to this class's private fields for the updaters declared
             * in PyUnicode_CompareNodeGen.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
