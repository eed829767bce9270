/*
 * Exposes the slice builtins of the C API as nodes that pass their arguments on to static methods
 * of the matching builtin classes. PySlice_New forwards its three arguments together with one
 * inlined PySliceNew node, whose state lives in this node's own field. The Ellipsis node has no
 * state and just returns what run gives. The Start, Stop and Step nodes dispatch on the argument's
 * type. They record each case once seen as a bit in state, run the matching case directly on later
 * calls, and drop to the interpreter to add a bit when the argument is a type not yet recorded.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.slice.PIntSlice;
import com.oracle.graal.python.builtins.objects.slice.PObjectSlice;
import com.oracle.graal.python.lib.PySliceNew;
import com.oracle.graal.python.lib.PySliceNewNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;

/**
 * Holds one node class per builtin; every constructor is private, so instances come only from each
 * class's static create method.
 */
@GeneratedBy(PythonCextSliceBuiltins.class)
public final class PythonCextSliceBuiltinsFactory {

    /**
     * Auto-generated implementation of {@link PythonCextSliceBuiltins.PySlice_New}.
     */
    @GeneratedBy(PythonCextSliceBuiltins.PySlice_New.class)
    static final class PySlice_NewNodeGen extends PythonCextSliceBuiltins.PySlice_New {

        /**
         * Binds the instance field named "state" through a method-handle lookup on this class, so
         * the shared inlined node can read and write bits of each instance's field; renaming the
         * field would break this lookup.
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");

        /**
         * A single static node serves all instances; subUpdater(0, 5) gives it bits 0 through 4 of
         * the state of whichever instance runs it, so its per-call data lives in that instance,
         * not in the shared object.
         */
        private static final PySliceNew INLINED_SLICE_NODE = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class, PySlice_NewNodeGen.STATE_UPDATER.subUpdater(0, 5)));

        /**
         * Bits 0-4 hold the state of the inlined {@link PySliceNew} node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;

        private PySlice_NewNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0, Object arg1, Object arg2) {
            // Passing this node as inliningTarget is what lets the shared inlined node find its
            // state bits in the current instance.
            Node inliningTarget = this;
            return PythonCextSliceBuiltins.PySlice_New.slice(arg0, arg1, arg2, inliningTarget, INLINED_SLICE_NODE);
        }

        @NeverDefault
        public static PythonCextSliceBuiltins.PySlice_New create() {
            return new PySlice_NewNodeGen();
        }
    }

    /**
     * Auto-generated implementation of {@link PythonCextSliceBuiltins.GraalPyPrivate_Ellipsis}.
     */
    @GeneratedBy(PythonCextSliceBuiltins.GraalPyPrivate_Ellipsis.class)
    static final class GraalPyPrivate_EllipsisNodeGen extends PythonCextSliceBuiltins.GraalPyPrivate_Ellipsis {

        private GraalPyPrivate_EllipsisNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute() {
            // Takes no arguments and keeps no state, so every call goes straight to run.
            return PythonCextSliceBuiltins.GraalPyPrivate_Ellipsis.run();
        }

        @NeverDefault
        public static PythonCextSliceBuiltins.GraalPyPrivate_Ellipsis create() {
            return new GraalPyPrivate_EllipsisNodeGen();
        }
    }

    /**
     * Auto-generated implementation of {@link PythonCextSliceBuiltins.GraalPySlice_Start}.
     */
    @GeneratedBy(PythonCextSliceBuiltins.GraalPySlice_Start.class)
    static final class GraalPySlice_StartNodeGen extends PythonCextSliceBuiltins.GraalPySlice_Start {

        /**
         * Bit 0: {@link PIntSlice} specialization, bit 1: {@link PObjectSlice} specialization,
         * bit 2: fallback.
         */
        @CompilerDirectives.CompilationFinal private int state;

        private GraalPySlice_StartNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0) {
            // Reads the field once so all bit tests in this call use one snapshot of state.
            int stateLocal_ = state;
            // Zero means no case has been seen yet, so the first call on a fresh node always goes
            // to executeAndSpecialize.
            if (stateLocal_ != 0) {
                // A set bit alone is not enough: the argument is still type-checked, since a node
                // that saw a PIntSlice before may now get another type.
                if ((stateLocal_ & 0b1) != 0 /* is-state_0 */ && arg0 instanceof PIntSlice) {
                    PIntSlice s0_ = (PIntSlice) arg0;
                    return PythonCextSliceBuiltins.GraalPySlice_Start.get(s0_);
                }
                if ((stateLocal_ & 0b10) != 0 /* is-state_1 */ && arg0 instanceof PObjectSlice) {
                    PObjectSlice s1_ = (PObjectSlice) arg0;
                    return PythonCextSliceBuiltins.GraalPySlice_Start.get(s1_);
                }
                // The fallback bit is not enough by itself either: fallbackGuard_ turns away a
                // slice type whose own bit is still clear. Example: state 0b100 and a PIntSlice
                // arrive; the guard returns false, control reaches executeAndSpecialize, bit 0 is
                // set, and get is returned instead of error.
                if ((stateLocal_ & 0b100) != 0 /* is-state_2 */) {
                    Node inliningTarget = this;
                    if (fallbackGuard_(stateLocal_, arg0)) {
                        return PythonCextSliceBuiltins.GraalPySlice_Start.error(arg0, inliningTarget);
                    }
                }
            }
            // Reaching here means the recorded state does not cover this argument; compiled code
            // built for the old state is dropped because state is about to change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Tests the types in the same order as execute, ORs in the matching bit and returns that
         * case's result; bits are never cleared, so state only grows, up to 0b111.
         */
        private Object executeAndSpecialize(Object arg0) {
            int stateLocal_ = state;
            if (arg0 instanceof PIntSlice) {
                PIntSlice s0_ = (PIntSlice) arg0;
                state = stateLocal_ = stateLocal_ | 0b1 /* set-state_0 */;
                return PythonCextSliceBuiltins.GraalPySlice_Start.get(s0_);
            }
            if (arg0 instanceof PObjectSlice) {
                PObjectSlice s1_ = (PObjectSlice) arg0;
                state = stateLocal_ = stateLocal_ | 0b10 /* set-state_1 */;
                return PythonCextSliceBuiltins.GraalPySlice_Start.get(s1_);
            }
            Node inliningTarget = null;
            inliningTarget = this;
            // Any argument that is neither slice type, null included since instanceof is false for
            // null, lands here and goes to error with this node as inliningTarget.
            state = stateLocal_ = stateLocal_ | 0b100 /* set-state_2 */;
            return PythonCextSliceBuiltins.GraalPySlice_Start.error(arg0, inliningTarget);
        }

        /**
         * Returns false only for a slice type whose bit is still clear, which sends it to be
         * specialized; when called from execute, a true result in practice means the argument is
         * not a slice type at all.
         */
        private boolean fallbackGuard_(int stateLocal_, Object arg0) {
            if ((stateLocal_ & 0b1) == 0 /* is-not-state_0 */ && arg0 instanceof PIntSlice) {
                return false;
            }
            if ((stateLocal_ & 0b10) == 0 /* is-not-state_1 */ && arg0 instanceof PObjectSlice) {
                return false;
            }
            return true;
        }

        @NeverDefault
        public static PythonCextSliceBuiltins.GraalPySlice_Start create() {
            return new GraalPySlice_StartNodeGen();
        }
    }

    /**
     * Auto-generated implementation of {@link PythonCextSliceBuiltins.GraalPySlice_Stop}.
     */
    @GeneratedBy(PythonCextSliceBuiltins.GraalPySlice_Stop.class)
    static final class GraalPySlice_StopNodeGen extends PythonCextSliceBuiltins.GraalPySlice_Stop {

        /**
         * Bit 0: {@link PIntSlice} specialization, bit 1: {@link PObjectSlice} specialization,
         * bit 2: fallback.
         */
        @CompilerDirectives.CompilationFinal private int state;

        private GraalPySlice_StopNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0) {
            // Same dispatch as the Start node, but the slice and fallback cases call
            // GraalPySlice_Stop.get and GraalPySlice_Stop.error.
            int stateLocal_ = state;
            if (stateLocal_ != 0) {
                if ((stateLocal_ & 0b1) != 0 /* is-state_0 */ && arg0 instanceof PIntSlice) {
                    PIntSlice s0_ = (PIntSlice) arg0;
                    return PythonCextSliceBuiltins.GraalPySlice_Stop.get(s0_);
                }
                if ((stateLocal_ & 0b10) != 0 /* is-state_1 */ && arg0 instanceof PObjectSlice) {
                    PObjectSlice s1_ = (PObjectSlice) arg0;
                    return PythonCextSliceBuiltins.GraalPySlice_Stop.get(s1_);
                }
                if ((stateLocal_ & 0b100) != 0 /* is-state_2 */) {
                    Node inliningTarget = this;
                    if (fallbackGuard_(stateLocal_, arg0)) {
                        return PythonCextSliceBuiltins.GraalPySlice_Stop.error(arg0, inliningTarget);
                    }
                }
            }
            // The argument's type is not yet covered by state; leave compiled code before state
            // changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Sets bit 0, 1 or 2 for PIntSlice, PObjectSlice or anything else, then returns that
         * case's result.
         */
        private Object executeAndSpecialize(Object arg0) {
            int stateLocal_ = state;
            if (arg0 instanceof PIntSlice) {
                PIntSlice s0_ = (PIntSlice) arg0;
                state = stateLocal_ = stateLocal_ | 0b1 /* set-state_0 */;
                return PythonCextSliceBuiltins.GraalPySlice_Stop.get(s0_);
            }
            if (arg0 instanceof PObjectSlice) {
                PObjectSlice s1_ = (PObjectSlice) arg0;
                state = stateLocal_ = stateLocal_ | 0b10 /* set-state_1 */;
                return PythonCextSliceBuiltins.GraalPySlice_Stop.get(s1_);
            }
            Node inliningTarget = null;
            inliningTarget = this;
            state = stateLocal_ = stateLocal_ | 0b100 /* set-state_2 */;
            return PythonCextSliceBuiltins.GraalPySlice_Stop.error(arg0, inliningTarget);
        }

        /**
         * False means a slice type not yet recorded, which must be specialized rather than treated
         * as an error.
         */
        private boolean fallbackGuard_(int stateLocal_, Object arg0) {
            if ((stateLocal_ & 0b1) == 0 /* is-not-state_0 */ && arg0 instanceof PIntSlice) {
                return false;
            }
            if ((stateLocal_ & 0b10) == 0 /* is-not-state_1 */ && arg0 instanceof PObjectSlice) {
                return false;
            }
            return true;
        }

        @NeverDefault
        public static PythonCextSliceBuiltins.GraalPySlice_Stop create() {
            return new GraalPySlice_StopNodeGen();
        }
    }

    /**
     * Auto-generated implementation of {@link PythonCextSliceBuiltins.GraalPySlice_Step}.
     */
    @GeneratedBy(PythonCextSliceBuiltins.GraalPySlice_Step.class)
    static final class GraalPySlice_StepNodeGen extends PythonCextSliceBuiltins.GraalPySlice_Step {

        /**
         * Bit 0: {@link PIntSlice} specialization, bit 1: {@link PObjectSlice} specialization,
         * bit 2: fallback.
         */
        @CompilerDirectives.CompilationFinal private int state;

        private GraalPySlice_StepNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0) {
            // Same dispatch as the Start node, but the slice and fallback cases call
            // GraalPySlice_Step.get and GraalPySlice_Step.error.
            int stateLocal_ = state;
            if (stateLocal_ != 0) {
                if ((stateLocal_ & 0b1) != 0 /* is-state_0 */ && arg0 instanceof PIntSlice) {
                    PIntSlice s0_ = (PIntSlice) arg0;
                    return PythonCextSliceBuiltins.GraalPySlice_Step.get(s0_);
                }
                if ((stateLocal_ & 0b10) != 0 /* is-state_1 */ && arg0 instanceof PObjectSlice) {
                    PObjectSlice s1_ = (PObjectSlice) arg0;
                    return PythonCextSliceBuiltins.GraalPySlice_Step.get(s1_);
                }
                if ((stateLocal_ & 0b100) != 0 /* is-state_2 */) {
                    Node inliningTarget = this;
                    if (fallbackGuard_(stateLocal_, arg0)) {
                        return PythonCextSliceBuiltins.GraalPySlice_Step.error(arg0, inliningTarget);
                    }
                }
            }
            // The argument's type is not yet covered by state; leave compiled code before state
            // changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Sets bit 0, 1 or 2 for PIntSlice, PObjectSlice or anything else, then returns that
         * case's result.
         */
        private Object executeAndSpecialize(Object arg0) {
            int stateLocal_ = state;
            if (arg0 instanceof PIntSlice) {
                PIntSlice s0_ = (PIntSlice) arg0;
                state = stateLocal_ = stateLocal_ | 0b1 /* set-state_0 */;
                return PythonCextSliceBuiltins.GraalPySlice_Step.get(s0_);
            }
            if (arg0 instanceof PObjectSlice) {
                PObjectSlice s1_ = (PObjectSlice) arg0;
                state = stateLocal_ = stateLocal_ | 0b10 /* set-state_1 */;
                return PythonCextSliceBuiltins.GraalPySlice_Step.get(s1_);
            }
            Node inliningTarget = null;
            inliningTarget = this;
            state = stateLocal_ = stateLocal_ | 0b100 /* set-state_2 */;
            return PythonCextSliceBuiltins.GraalPySlice_Step.error(arg0, inliningTarget);
        }

        /**
         * False means a slice type not yet recorded, which must be specialized rather than treated
         * as an error.
         */
        private boolean fallbackGuard_(int stateLocal_, Object arg0) {
            if ((stateLocal_ & 0b1) == 0 /* is-not-state_0 */ && arg0 instanceof PIntSlice) {
                return false;
            }
            if ((stateLocal_ & 0b10) == 0 /* is-not-state_1 */ && arg0 instanceof PObjectSlice) {
                return false;
            }
            return true;
        }

        @NeverDefault
        public static PythonCextSliceBuiltins.GraalPySlice_Step create() {
            return new GraalPySlice_StepNodeGen();
        }
    }
}
