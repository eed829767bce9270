/*
 * Turns a LazyTraceback into a PTraceback, either by returning the traceback it already holds or
 * by building it through getTraceback with a loop condition profile. The cached node, the Inlined
 * variant and the Uncached singleton share one decision rule. The cached and inlined variants keep
 * a 2-bit mask: 0b1 enables the already-materialized path and 0b10 enables the building path. When
 * no enabled path fits, execute drops to executeAndSpecialize, which adds the missing bit and
 * computes the result. Bits are only ever added. The Inlined variant stores its mask and profile
 * in fields of a host node, and the Uncached variant keeps no state.
 */
package com.oracle.graal.python.builtins.objects.traceback;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;

@GeneratedBy(MaterializeLazyTracebackNode.class)
public final class MaterializeLazyTracebackNodeGen extends MaterializeLazyTracebackNode {

    /**
     * Specialization mask: 0b1 means the materialized path is enabled, 0b10 means the building
     * path is enabled. It is compilation-final, so compiled code treats it as a constant. That is
     * why every change to it happens only after transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Backing storage for the loop condition profile. The static profile finds this field and the
     * next one by these exact names, so renaming either one breaks the lookup.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long fallback_loopConditionProfile__field0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_loopConditionProfile__field1_;

    /**
     * One shared profile instance that reads and writes the two fields above on whichever node is
     * passed as the inlining target. Here that node is always this node, passed from execute and
     * executeAndSpecialize.
     */
    private static final InlinedLoopConditionProfile INLINED_FALLBACK_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, new InlineSupport.InlinableField[]{InlineSupport.LongField.create(MethodHandles.lookup(), "fallback_loopConditionProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "fallback_loopConditionProfile__field1_")}));

    private MaterializeLazyTracebackNodeGen() {
    }

    /**
     * Returns false only when the materialized bit is still unset and lt turns out to be
     * materialized. That sends such a value back to respecialization instead of into the building
     * path. Example: state 0b10 with a materialized lt gives false, so executeAndSpecialize runs
     * and the state becomes 0b11.
     */
    private boolean fallbackGuard_(int state, Node inliningTarget, LazyTraceback lt) {
        if ((state & 0b1) == 0 /* is-not isMaterialized(LazyTraceback) */ && lt.isMaterialized()) {
            return false;
        }
        return true;
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public PTraceback execute(Node inliningTarget, LazyTraceback lt) {
        int state_0 = state_0_;
        // A zero state means no path is enabled yet, so the first call always reaches
        // executeAndSpecialize.
        if (state_0 != 0 /* is-state_0 isMaterialized(LazyTraceback) || fallback(LazyTraceback) */) {
            if ((state_0 & 0b1) != 0 /* is-state_0 isMaterialized(LazyTraceback) */ && lt.isMaterialized()) {
                return MaterializeLazyTracebackNode.getMaterialized(lt);
            }
            if ((state_0 & 0b10) != 0 /* is-state_0 fallback(LazyTraceback) */ && fallbackGuard_(state_0, inliningTarget, lt)) {
                return MaterializeLazyTracebackNode.getTraceback(this, lt, INLINED_FALLBACK_LOOP_CONDITION_PROFILE_);
            }
        }
        // Compiled code built for the old mask is discarded before the mask grows, so that code
        // never runs with a stale state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, lt);
    }

    private PTraceback executeAndSpecialize(Node inliningTarget, LazyTraceback lt) {
        int state_0 = state_0_;
        // The materialized check comes first, so an lt that is already materialized never enables
        // the building path.
        if (lt.isMaterialized()) {
            state_0 = state_0 | 0b1 /* add-state_0 isMaterialized(LazyTraceback) */;
            this.state_0_ = state_0;
            return MaterializeLazyTracebackNode.getMaterialized(lt);
        }
        state_0 = state_0 | 0b10 /* add-state_0 fallback(LazyTraceback) */;
        this.state_0_ = state_0;
        return MaterializeLazyTracebackNode.getTraceback(this, lt, INLINED_FALLBACK_LOOP_CONDITION_PROFILE_);
    }

    @NeverDefault
    public static MaterializeLazyTracebackNode create() {
        return new MaterializeLazyTracebackNodeGen();
    }

    @NeverDefault
    public static MaterializeLazyTracebackNode getUncached() {
        return UNCACHED;
    }

    /**
     * The target must provide a 2-bit state field, then a long field, then an int field, in that
     * order. Inlined reads them at indices 0, 1 and 2.
     */
    @NeverDefault
    public static MaterializeLazyTracebackNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.LongField.class) @InlineSupport.RequiredField(value = InlineSupport.IntField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    private static final Uncached UNCACHED = new Uncached();

    @DenyReplace
    @GeneratedBy(MaterializeLazyTracebackNode.class)
    private static final class Inlined extends MaterializeLazyTracebackNode implements UnadoptableNode {

        /**
         * A view over two bits of the host node's state, not a field of this object. Every call
         * must pass the host node that owns those bits as inliningTarget.
         */
        private final InlineSupport.StateField state_0_;
        private final InlinedLoopConditionProfile fallback_loopConditionProfile_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(MaterializeLazyTracebackNode.class);
            this.state_0_ = target.getState(0, 2);
            this.fallback_loopConditionProfile__field0_ = (InlineSupport.LongField) target.getPrimitive(1, InlineSupport.LongField.class);
            this.fallback_loopConditionProfile__field1_ = (InlineSupport.IntField) target.getPrimitive(2, InlineSupport.IntField.class);
            // The profile is built over the host's long and int fields taken from the target, so
            // its counts live in the host node.
            this.fallback_loopConditionProfile_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, new InlineSupport.InlinableField[]{fallback_loopConditionProfile__field0_, fallback_loopConditionProfile__field1_}));
        }

        private final InlineSupport.LongField fallback_loopConditionProfile__field0_;
        private final InlineSupport.IntField fallback_loopConditionProfile__field1_;

        /**
         * Same rule as the cached variant: a materialized lt arriving before its bit is set forces
         * respecialization.
         */
        private boolean fallbackGuard_(int state, Node inliningTarget, LazyTraceback lt) {
            if ((state & 0b1) == 0 /* is-not isMaterialized(LazyTraceback) */ && lt.isMaterialized()) {
                return false;
            }
            return true;
        }

        @Override
        public PTraceback execute(Node inliningTarget, LazyTraceback lt) {
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0 /* is-state_0 isMaterialized(LazyTraceback) || fallback(LazyTraceback) */) {
                if ((state_0 & 0b1) != 0 /* is-state_0 isMaterialized(LazyTraceback) */ && lt.isMaterialized()) {
                    return MaterializeLazyTracebackNode.getMaterialized(lt);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 fallback(LazyTraceback) */ && fallbackGuard_(state_0, inliningTarget, lt)) {
                    // Checks that the profile's fields really belong to inliningTarget before the
                    // profile is used.
                    assert InlineSupport.validate(inliningTarget, fallback_loopConditionProfile__field0_, fallback_loopConditionProfile__field1_);
                    return MaterializeLazyTracebackNode.getTraceback(inliningTarget, lt, fallback_loopConditionProfile_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, lt);
        }

        private PTraceback executeAndSpecialize(Node inliningTarget, LazyTraceback lt) {
            int state_0 = state_0_.get(inliningTarget);
            if (lt.isMaterialized()) {
                state_0 = state_0 | 0b1 /* add-state_0 isMaterialized(LazyTraceback) */;
                state_0_.set(inliningTarget, state_0);
                return MaterializeLazyTracebackNode.getMaterialized(lt);
            }
            state_0 = state_0 | 0b10 /* add-state_0 fallback(LazyTraceback) */;
            state_0_.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, fallback_loopConditionProfile__field0_, fallback_loopConditionProfile__field1_);
            return MaterializeLazyTracebackNode.getTraceback(inliningTarget, lt, fallback_loopConditionProfile_);
        }

    }

    @DenyReplace
    @GeneratedBy(MaterializeLazyTracebackNode.class)
    private static final class Uncached extends MaterializeLazyTracebackNode implements UnadoptableNode {

        /**
         * TruffleBoundary keeps this stateless path out of compiled code. The materialized check
         * runs again on every call.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public PTraceback execute(Node inliningTarget, LazyTraceback lt) {
            if (lt.isMaterialized()) {
                return MaterializeLazyTracebackNode.getMaterialized(lt);
            }
            // The uncached loop profile is used because this variant has no fields in which to
            // record counts.
            return MaterializeLazyTracebackNode.getTraceback(inliningTarget, lt, InlinedLoopConditionProfile.getUncached());
        }

    }

}
