/*
 * Implements the `|` operator for type objects as a self-specializing node. The node either builds
 * a union of both operands or returns NotImplemented. `execute` takes a fast path guarded by the
 * int `state` and a single `UnionData` cache node. Any miss deoptimizes and goes through
 * `executeAndSpecialize`, which builds or reuses that cache, publishes it by compare-and-set and
 * records which path is active. `UnionData` holds the cache's own flag bits, the inlined type
 * check's state and child nodes, and the boundary call data passed to `union`.
 */
package com.oracle.graal.python.builtins.objects.types;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyObjectTypeCheck;
import com.oracle.graal.python.lib.PyObjectTypeCheckNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

@GeneratedBy(GenericTypeNodes.class)
public final class GenericTypeNodesFactory {

    @GeneratedBy(GenericTypeNodes.UnionTypeOrNode.class)
    public static final class UnionTypeOrNodeGen extends GenericTypeNodes.UnionTypeOrNode {

        /**
         * Gives access to the int field `unionState` inside `UnionData`, so flag bits and the type
         * check's state can be updated through one shared word.
         */
        private static final InlineSupport.StateField UNION_STATE_UPDATER = InlineSupport.StateField.create(UnionTypeOrNodeGen.UnionData.lookup(), "unionState");
        /**
         * The inlined type check keeps 20 bits of state starting at bit 3 of `unionState`, above
         * the three flag bits 0 to 2. Its four child nodes live in the `typeCheckField` fields of
         * the same `UnionData`.
         */
        private static final PyObjectTypeCheck INLINED_UNION_TYPE_CHECK = PyObjectTypeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectTypeCheck.class,
                        UNION_STATE_UPDATER.subUpdater(3, 20),
                        InlineSupport.ReferenceField.create(UnionData.lookup(), "typeCheckField1", Node.class),
                        InlineSupport.ReferenceField.create(UnionData.lookup(), "typeCheckField2", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(UnionData.lookup(), "typeCheckField3", InteropLibrary.class),
                        InlineSupport.ReferenceField.create(UnionData.lookup(), "typeCheckField4", IsSubtypeNode.class)));

        /**
         * Used for volatile reads and compare-and-set of `unionCache`, so two threads specializing
         * at once cannot silently overwrite each other's cache.
         */
        static final InlineSupport.ReferenceField<UnionTypeOrNodeGen.UnionData> UNION_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unionCache",
                        UnionTypeOrNodeGen.UnionData.class);

        /**
         * Bit 0b1 means the union path is active and bit 0b10 means the NotImplemented fallback is
         * active. Zero means nothing has been specialized yet, so `execute` goes straight to
         * `executeAndSpecialize`.
         */
        @CompilerDirectives.CompilationFinal private int state;
        @Child @InlineSupport.UnsafeAccessedField private UnionTypeOrNodeGen.UnionData unionCache;

        private UnionTypeOrNodeGen() {
        }

        /**
         * Returns true only when an operand fails the unionable check, and only for guards whose
         * "initialized" bit is set in `unionState`. With no cache, or no guard initialized, it
         * returns false and the call is re-specialized instead.
         */
        private boolean fallbackGuard(int state_, Object left, Object right) {
            UnionTypeOrNodeGen.UnionData s2_ = unionCache;
            if (s2_ != null && ((s2_.unionState & 0b1) != 0 /* guard on left initialized */) &&
                            !(isUnionable(s2_, INLINED_UNION_TYPE_CHECK, left))) {
                return true;
            }
            if (s2_ != null && ((s2_.unionState & 0b10) != 0 /* guard on right initialized */) &&
                            !(isUnionable(s2_, INLINED_UNION_TYPE_CHECK, right))) {
                return true;
            }
            return false;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object left, Object right) {
            int state_ = state;
            if (state_ != 0 /* is-active */) {
                if ((state_ & 0b1) != 0 /* is-active union */) {
                    UnionTypeOrNodeGen.UnionData s2_ = unionCache;
                    if (s2_ != null) {
                        if ((s2_.unionState & 0b100) != 0 /* is-active union(Object, Object, Node, PyObjectTypeCheck, BoundaryCallData) */) {
                            // Both operands must pass the same check that selected this path. If
                            // either fails, control falls through to the fallback test and then to
                            // re-specialization.
                            if (isUnionable(s2_, INLINED_UNION_TYPE_CHECK, left) && isUnionable(s2_, INLINED_UNION_TYPE_CHECK, right)) {
                                PythonLanguage languageValue = PythonLanguage.get(s2_);
                                return union(frameValue, left, right, s2_, languageValue, INLINED_UNION_TYPE_CHECK, s2_.boundaryCallData);
                            }
                        }
                    }
                }
                if ((state_ & 0b10) != 0 /* is-active fallback */) {
                    if (fallbackGuard(state_, left, right)) {
                        return notImplemented(left, right);
                    }
                }
            }
            // No active path matched these operands, so compiled code is discarded before the node
            // rewrites its state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, left, right);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object left, Object right) {
            int state_ = state;
            PythonLanguage languageValue = null;
            Node s0_ = null;
            UnionTypeOrNodeGen.UnionData s2_;
            // Retries from the top whenever a compare-and-set loses a race, rereading the cache
            // another thread published.
            while (true) {
                int count0_ = 0;
                s2_ = ((UnionTypeOrNodeGen.UnionData) UNION_CACHE_UPDATER.getVolatile(this));
                UnionTypeOrNodeGen.UnionData s1_ = s2_;
                if (s2_ != null) {
                    // Reuses an already active cache when both operands pass. Otherwise the
                    // existing cache is counted so that no second cache is built.
                    if ((s2_.unionState & 0b100) != 0 /* is-active union(Object, Object, Node, PyObjectTypeCheck, BoundaryCallData) */) {
                        if (isUnionable(s2_, INLINED_UNION_TYPE_CHECK, left) && isUnionable(s2_, INLINED_UNION_TYPE_CHECK, right)) {
                            s0_ = s2_;
                            languageValue = PythonLanguage.get(s0_);
                        } else {
                            if ((s2_.unionState & 0b100) != 0 /* is-active union(Object, Object, Node, PyObjectTypeCheck, BoundaryCallData) */) {
                                count0_++;
                            }
                            s2_ = null;
                        }
                    } else {
                        s2_ = null;
                    }
                }
                // At most one cache is allowed (limit 1). If an active cache rejected these
                // operands, `count0_` is 1, no new cache is made, and the call ends in the
                // fallback.
                if (s2_ == null && count0_ < (1)) {
                    s2_ = (UnionTypeOrNodeGen.UnionData) insert(new UnionTypeOrNodeGen.UnionData());
                    s0_ = s2_;
                    if ((s2_.unionState & 0b1) == 0) {
                        // The "guard on left initialized" bit is published before the check runs,
                        // so `fallbackGuard` will evaluate this guard from now on.
                        s2_.unionState |= 0b1 /* initialize guard on left */;
                        if (!UNION_CACHE_UPDATER.compareAndSet(this, s1_, s2_)) {
                            continue;
                        }
                        s1_ = s2_;
                        // After publishing, further changes go into a fresh copy, so the node
                        // other threads can already see is never mutated in place.
                        s2_ = (UnionTypeOrNodeGen.UnionData) insert(new UnionTypeOrNodeGen.UnionData(s2_));
                    }
                    // A left operand that is not unionable leaves `s2_` null, which selects the
                    // fallback below. The published cache keeps its guard bit but is not marked
                    // active.
                    if (!(isUnionable(s0_, INLINED_UNION_TYPE_CHECK, left))) {
                        s2_ = null;
                    } else {
                        if ((s2_.unionState & 0b10) == 0) {
                            s2_.unionState |= 0b10 /* initialize guard on right */;
                            if (!UNION_CACHE_UPDATER.compareAndSet(this, s1_, s2_)) {
                                continue;
                            }
                            s1_ = s2_;
                            s2_ = (UnionTypeOrNodeGen.UnionData) insert(new UnionTypeOrNodeGen.UnionData(s2_));
                        }
                        if (!(isUnionable(s0_, INLINED_UNION_TYPE_CHECK, right))) {
                            s2_ = null;
                        } else {
                            languageValue = PythonLanguage.get(s2_);
                            // Creates the boundary call data only once both guards pass; a null
                            // result is rejected so it cannot be confused with "not yet
                            // initialized".
                            IndirectCallData.BoundaryCallData boundaryCallDataValue = s2_.insert((IndirectCallData.BoundaryCallData.createFor(s2_)));
                            Objects.requireNonNull(boundaryCallDataValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.boundaryCallData = boundaryCallDataValue;
                            // A fully built cache has `unionState` low bits 0b111, that is 7: both
                            // guards initialized plus union active.
                            s2_.unionState |= 0b100 /* add active union(Object, Object, Node, PyObjectTypeCheck, BoundaryCallData) */;
                            if (!UNION_CACHE_UPDATER.compareAndSet(this, s1_, s2_)) {
                                continue;
                            }
                            state_ = state_ | 0b1 /* add active union */;
                            state = state_;
                        }
                    }
                }
                break;
            }
            // A non-null `s2_` here means a usable active cache. The union bit is written only if
            // it changed, avoiding a needless store to the compilation-final field.
            if (s2_ != null) {
                int state_previous = state_;
                state_ = state_ | 0b1 /* add active union */;
                if (state_previous != state_) {
                    state = state_;
                }
                return union(frameValue, left, right, s0_, languageValue, INLINED_UNION_TYPE_CHECK, s2_.boundaryCallData);
            }
            // Reached when an operand failed the unionable check or the cache limit was hit, so
            // later calls with such operands take the `notImplemented` path directly.
            state_ = state_ | 0b10 /* add active fallback */;
            state = state_;
            return notImplemented(left, right);
        }

        @NeverDefault
        public static GenericTypeNodes.UnionTypeOrNode create() {
            return new UnionTypeOrNodeGen();
        }

        /**
         * Cache node inserted under the main node. It cannot be replaced, because the type check's
         * state and children are reached through fixed field updaters on this class.
         */
        @GeneratedBy(GenericTypeNodes.UnionTypeOrNode.class)
        @DenyReplace
        private static final class UnionData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int unionState;
            @Child @InlineSupport.UnsafeAccessedField private Node typeCheckField1;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode typeCheckField2;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary typeCheckField3;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode typeCheckField4;
            @Child IndirectCallData.BoundaryCallData boundaryCallData;

            UnionData() {
            }

            /**
             * Copies every field, including child node references, so a modified copy can be
             * published by compare-and-set in place of the original.
             */
            UnionData(UnionTypeOrNodeGen.UnionData copy) {
                this.unionState = copy.unionState;
                this.typeCheckField1 = copy.typeCheckField1;
                this.typeCheckField2 = copy.typeCheckField2;
                this.typeCheckField3 = copy.typeCheckField3;
                this.typeCheckField4 = copy.typeCheckField4;
                this.boundaryCallData = copy.boundaryCallData;
            }

            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

    }

}
