/*
 * Provides the Truffle node implementations behind the slice operations declared in SliceNodes:
 * creating slices, computing and adjusting indices, coercing between int and object slices,
 * unpacking slice fields, and casting start, stop and step values. A cached node records in a
 * bitmask which specializations it has already run and dispatches on those bits. When no active
 * specialization matches, it invalidates compiled code and calls executeAndSpecialize, which picks
 * a specialization by the same guards and sets its bit. An uncached variant tests the same guards
 * in the same order on every call and keeps no state. Several nodes also have an inlined variant
 * that keeps its bits and child references in fields of a host node passed in as node or
 * inliningTarget, so the bit widths each inline() demands must match the subUpdater ranges its
 * callers reserve.
 */
package com.oracle.graal.python.builtins.objects.slice;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.ints.IntNodes;
import com.oracle.graal.python.builtins.objects.ints.IntNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNode;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaBigIntegerNode;
import com.oracle.graal.python.nodes.util.CastToJavaBigIntegerNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Each nested class matches one node type from SliceNodes and adds only dispatch, state tracking
 * and child wiring around the specialization methods declared there.
 */
@GeneratedBy(SliceNodes.class)
public final class SliceNodesFactory {

    /**
     * Runs one of three doInt overloads when the middle argument is an Integer and each outer
     * argument is an Integer or a PNone; every other shape goes to doGeneric.
     */
    @GeneratedBy(SliceNodes.CreateSliceNode.class)
    public static final class CreateSliceNodeGen extends SliceNodes.CreateSliceNode {

        /**
         * Returned by getUncached(); it keeps no profiling state, so one instance can serve every
         * caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bits of the specializations already used: 0x1 doInt(int,int,int), 0x2
         * doInt(PNone,int,PNone), 0x4 doInt(PNone,int,int), 0x8 doGeneric. Bits are only ever
         * added, and CompilationFinal lets compiled code fold the tests, so every change is
         * preceded by an invalidation.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Private; instances are made through create().
         */
        private CreateSliceNodeGen() {
        }

        /* True when none of the active or still activatable doInt specializations accepts the arguments. */
        private boolean fallbackGuard_(int state_0, Object first, Object second, Object third) {
            // Only doInt variants whose bit is still clear are tested. An active variant that
            // matched has already returned in execute, so a false result here means a new doInt
            // should be activated instead of falling back to doGeneric.
            if (second instanceof Integer) {
                if ((state_0 & 0x00000001) == 0 && first instanceof Integer && third instanceof Integer) {
                    return false;
                }
                // Example: arguments (PNone, 5, PNone) with state 0x8. Bit 0x2 is clear and third
                // is a PNone, so this returns false, execute skips doGeneric and specializes, and
                // the state becomes 0xA.
                if (first instanceof PNone) {
                    if ((state_0 & 0x00000002) == 0 && third instanceof PNone) {
                        return false;
                    }
                    if ((state_0 & 0x00000004) == 0 && third instanceof Integer) {
                        return false;
                    }
                }
            }
            // Reached when second is not an Integer or no inactive doInt fits, e.g. (1, 2, PNone),
            // which matches no doInt shape and so goes to doGeneric.
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
        public PSlice execute(Object first, Object second, Object third) {
            // The field is read once into a local so that every guard in this call sees the same
            // snapshot of the bits.
            int state_0 = state_0_;
            // Zero means nothing has run yet, so the call goes straight to specialization.
            if (state_0 != 0) {
                // 0x7 covers the three doInt bits; the Integer test on second is hoisted because
                // all three need it.
                if ((state_0 & 0x00000007) != 0 /* is-active doInt(int, int, int) || doInt(PNone, int, PNone) || doInt(PNone, int, int) */ && second instanceof Integer) {
                    int secondInt_ = (int) second;
                    if ((state_0 & 0x00000001) != 0 /* is-active doInt(int, int, int) */ && first instanceof Integer) {
                        int firstInt_ = (int) first;
                        if (third instanceof Integer) {
                            int thirdInt_ = (int) third;
                            // The language is looked up from this node only once the guards of a
                            // branch have passed.
                            PythonLanguage language = PythonLanguage.get(this);
                            return doInt(firstInt_, secondInt_, thirdInt_, language);
                        }
                    }
                    // 0x6 covers the two variants that take a PNone first argument; they differ
                    // only in the type of third.
                    if ((state_0 & 0x00000006) != 0 /* is-active doInt(PNone, int, PNone) || doInt(PNone, int, int) */ && first instanceof PNone) {
                        PNone firstNone_ = (PNone) first;
                        if ((state_0 & 0x00000002) != 0 /* is-active doInt(PNone, int, PNone) */ && third instanceof PNone) {
                            PNone thirdNone_ = (PNone) third;
                            PythonLanguage language1 = PythonLanguage.get(this);
                            return doInt(firstNone_, secondInt_, thirdNone_, language1);
                        }
                        if ((state_0 & 0x00000004) != 0 /* is-active doInt(PNone, int, int) */ && third instanceof Integer) {
                            int thirdInt1_ = (int) third;
                            PythonLanguage language2 = PythonLanguage.get(this);
                            return doInt(firstNone_, secondInt_, thirdInt1_, language2);
                        }
                    }
                }
                // doGeneric runs only if its bit is set and fallbackGuard_ confirms that no
                // inactive doInt fits. Otherwise the call drops to specialization so that the
                // narrower path gets enabled.
                if ((state_0 & 0x00000008) != 0 /* is-active doGeneric(Object, Object, Object) */) {
                    PythonLanguage language3 = PythonLanguage.get(this);
                    if (fallbackGuard_(state_0, first, second, third)) {
                        return doGeneric(first, second, third, language3);
                    }
                }
            }
            // No active specialization took the arguments. Compiled code that assumed the current
            // bits is discarded before executeAndSpecialize changes state_0_.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(first, second, third);
        }

        @SuppressWarnings({"unchecked", "cast"})
        private PSlice executeAndSpecialize(Object first, Object second, Object third) {
            // Guards are tested in the same order as in execute; the first match sets its bit,
            // writes the field back and runs. doGeneric is the catch-all, so this method never
            // throws on its own.
            int state_0 = state_0_;
            if (second instanceof Integer) {
                int secondInt_ = (int) second;
                PythonLanguage language = null;
                if (first instanceof Integer) {
                    int firstInt_ = (int) first;
                    if (third instanceof Integer) {
                        int thirdInt_ = (int) third;
                        language = PythonLanguage.get(this);
                        // The new mask is stored before doInt runs, so later calls take the fast
                        // path even if this doInt call throws.
                        state_0 = state_0 | 0x00000001 /* add-active doInt(int, int, int) */;
                        state_0_ = state_0;
                        return doInt(firstInt_, secondInt_, thirdInt_, language);
                    }
                }
                if (first instanceof PNone) {
                    PNone firstNone_ = (PNone) first;
                    PythonLanguage language1 = null;
                    if (third instanceof PNone) {
                        PNone thirdNone_ = (PNone) third;
                        language1 = PythonLanguage.get(this);
                        state_0 = state_0 | 0x00000002 /* add-active doInt(PNone, int, PNone) */;
                        state_0_ = state_0;
                        return doInt(firstNone_, secondInt_, thirdNone_, language1);
                    }
                    PythonLanguage language2 = null;
                    if (third instanceof Integer) {
                        int thirdInt_1 = (int) third;
                        language2 = PythonLanguage.get(this);
                        state_0 = state_0 | 0x00000004 /* add-active doInt(PNone, int, int) */;
                        state_0_ = state_0;
                        return doInt(firstNone_, secondInt_, thirdInt_1, language2);
                    }
                }
            }
            // Any shape not matched above, such as a non-Integer second argument or an Integer
            // first with a PNone third, activates doGeneric.
            PythonLanguage language3 = null;
            language3 = PythonLanguage.get(this);
            state_0 = state_0 | 0x00000008 /* add-active doGeneric(Object, Object, Object) */;
            state_0_ = state_0;
            return doGeneric(first, second, third, language3);
        }

        /**
         * A new cached node starts with state 0, so its first execute always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static SliceNodes.CreateSliceNode create() {
            return new CreateSliceNodeGen();
        }

        @NeverDefault
        public static SliceNodes.CreateSliceNode getUncached() {
            return UNCACHED;
        }

        /**
         * Keeps no state, cannot be adopted into a tree (UnadoptableNode) and may not be replaced
         * (DenyReplace); TruffleBoundary keeps its body out of compiled callers.
         */
        @GeneratedBy(SliceNodes.CreateSliceNode.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.CreateSliceNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice execute(Object first, Object second, Object third) {
                // Same guard order as the cached node, tested afresh on every call; every other
                // shape falls to doGeneric, so this variant never throws on its own.
                if (second instanceof Integer) {
                    int secondInt_ = (int) second;
                    if (first instanceof Integer) {
                        int firstInt_ = (int) first;
                        if (third instanceof Integer) {
                            int thirdInt_ = (int) third;
                            return doInt(firstInt_, secondInt_, thirdInt_, PythonLanguage.get(this));
                        }
                    }
                    if (first instanceof PNone) {
                        PNone firstNone_ = (PNone) first;
                        if ((third instanceof PNone)) {
                            PNone thirdNone_ = (PNone) third;
                            return doInt(firstNone_, secondInt_, thirdNone_, PythonLanguage.get(this));
                        }
                        if ((third instanceof Integer)) {
                            int thirdInt_ = (int) third;
                            return doInt(firstNone_, secondInt_, thirdInt_, PythonLanguage.get(this));
                        }
                    }
                }
                // The language is fetched from this shared node itself, since it has no parent
                // tree.
                return doGeneric(first, second, third, PythonLanguage.get(this));
            }
        }
    }

    /**
     * AdjustIndices has only inline and uncached forms and no create(), so cached use means
     * embedding it into a host node through inline().
     */
    @GeneratedBy(SliceNodes.AdjustIndices.class)
    public static final class AdjustIndicesNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static SliceNodes.AdjustIndices getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply one state bit, and all of it goes to the inlined PRaiseNode.
         */
        @NeverDefault
        public static SliceNodes.AdjustIndices inline(@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.AdjustIndices.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.AdjustIndices implements UnadoptableNode {

            /**
             * View of the host's state bits; this object keeps no per-host data, so reads and
             * writes always go through the node passed at call time.
             */
            private final InlineSupport.StateField state_0_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Under assertions, checks that the target was declared for AdjustIndices so that
                // a mismatched host field layout is caught early.
                assert target.getTargetClass().isAssignableFrom(SliceNodes.AdjustIndices.class);
                state_0_ = target.getState(0, 1);
                // subUpdater(0, 1) hands bit 0 of the host range to the raise node, which is the
                // whole range reserved in inline().
                raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(0, 1)));
            }

            @Override
            public PSlice.SliceInfo execute(Node inliningTarget, int length, PSlice.SliceInfo sliceInfo) {
                // Under assertions, checks that the inliningTarget passed at run time really owns
                // the state field this instance was built for.
                assert InlineSupport.validate(inliningTarget, state_0_);
                // There is a single specialization, so there are no flag bits to test and the call
                // goes straight to calc.
                return calc(inliningTarget, length, sliceInfo, raiseNode_);
            }
        }

        @GeneratedBy(SliceNodes.AdjustIndices.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.AdjustIndices implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public PSlice.SliceInfo execute(Node inliningTarget, int length, PSlice.SliceInfo sliceInfo) {
                // Uses the shared uncached raise node; inliningTarget is passed to calc unchanged.
                return calc(inliningTarget, length, sliceInfo, PRaiseNode.getUncached());
            }
        }
    }

    /**
     * For a non-negative length, a PIntSlice goes to doSliceInt(PIntSlice, int) and a PObjectSlice
     * to doSliceObject with three exact int casts; any slice with a negative length goes to
     * doSliceInt(Object, int, Node).
     */
    @GeneratedBy(SliceNodes.ComputeIndices.class)
    public static final class ComputeIndicesNodeGen extends SliceNodes.ComputeIndices {

        /**
         * Updater over SliceObjectData.sliceObject_state_0_. Start takes bits 0-14 and stop bits
         * 15-29, each 15 bits, the width that SliceExactCastToIntNodeGen.inline demands.
         */
        private static final InlineSupport.StateField SLICE_OBJECT_COMPUTE_INDICES_SLICE_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(SliceObjectData.lookup_(), "sliceObject_state_0_");
        /**
         * These cast nodes are static and shared by every ComputeIndicesNodeGen instance. They
         * keep no per-node data and read and write it in the SliceObjectData passed as
         * inliningTarget, which is why that node, not this one, is the target in doSliceObject.
         */
        private static final SliceNodes.SliceExactCastToInt INLINED_SLICE_OBJECT_CAST_START_NODE_ = SliceExactCastToIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceExactCastToInt.class, SLICE_OBJECT_COMPUTE_INDICES_SLICE_OBJECT_STATE_0_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_castStartNode__field1_", Node.class), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_castStartNode__field2_", Node.class)));
        private static final SliceNodes.SliceExactCastToInt INLINED_SLICE_OBJECT_CAST_STOP_NODE_ = SliceExactCastToIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceExactCastToInt.class, SLICE_OBJECT_COMPUTE_INDICES_SLICE_OBJECT_STATE_0_UPDATER.subUpdater(15, 15), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_castStopNode__field1_", Node.class), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_castStopNode__field2_", Node.class)));
        /**
         * Step needs a second int because 30 of the 32 bits of the first are already taken; it
         * uses bits 0-14 of sliceObject_state_1_.
         */
        private static final InlineSupport.StateField SLICE_OBJECT_COMPUTE_INDICES_SLICE_OBJECT_STATE_1_UPDATER = InlineSupport.StateField.create(SliceObjectData.lookup_(), "sliceObject_state_1_");
        private static final SliceNodes.SliceExactCastToInt INLINED_SLICE_OBJECT_CAST_STEP_NODE_ = SliceExactCastToIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceExactCastToInt.class, SLICE_OBJECT_COMPUTE_INDICES_SLICE_OBJECT_STATE_1_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_castStepNode__field1_", Node.class), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_castStepNode__field2_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bits: 0x1 doSliceInt(PIntSlice, int), 0x2 doSliceObject, 0x4 doSliceInt(Object, int,
         * Node). They are set and never cleared.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Holds the casts' state and child nodes; it stays null until doSliceObject is first
         * specialized, and the fast path checks for that before use.
         */
        @Node.Child private SliceObjectData sliceObject_cache;

        private ComputeIndicesNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
        public PSlice.SliceInfo execute(Frame frameValue, PSlice slice, int length) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0x00000001) != 0 /* is-active doSliceInt(PIntSlice, int) */ && slice instanceof PIntSlice) {
                    PIntSlice sliceCast = (PIntSlice) slice;
                    // Only non-negative lengths take this branch. Example: a PIntSlice with length
                    // -1 skips the first two branches and runs doSliceInt(slice, -1, this) once
                    // bit 0x4 is active, or specializes it otherwise.
                    if (length >= 0) {
                        return doSliceInt(sliceCast, length);
                    }
                }
                if ((state_0 & 0x00000002) != 0 /* is-active doSliceObject(VirtualFrame, PObjectSlice, int, Node, SliceExactCastToInt, SliceExactCastToInt, SliceExactCastToInt) */ && slice instanceof PObjectSlice) {
                    PObjectSlice sliceCast1 = (PObjectSlice) slice;
                    SliceObjectData s1_ = sliceObject_cache;
                    // A missing data node sends the call to specialization instead of handing the
                    // casts a null target.
                    if ((s1_ != null) && (length >= 0)) {
                        // doSliceObject takes a VirtualFrame, so frameValue is narrowed here.
                        VirtualFrame frame1Value = (VirtualFrame) frameValue;
                        Node inliningTarget_1 = s1_;
                        SliceNodes.SliceExactCastToInt castStartNode_ = INLINED_SLICE_OBJECT_CAST_START_NODE_;
                        SliceNodes.SliceExactCastToInt castStopNode_ = INLINED_SLICE_OBJECT_CAST_STOP_NODE_;
                        SliceNodes.SliceExactCastToInt castStepNode_ = INLINED_SLICE_OBJECT_CAST_STEP_NODE_;
                        return doSliceObject(frame1Value, sliceCast1, length, inliningTarget_1, castStartNode_, castStopNode_, castStepNode_);
                    }
                }
                // Catch-all for negative lengths whatever the slice subtype; this specialization
                // needs no data node, so this node itself is the inliningTarget.
                if ((state_0 & 0x00000004) != 0 /* is-active doSliceInt(Object, int, Node) */ && length < 0) {
                    Node inliningTarget = this;
                    return doSliceInt(slice, length, inliningTarget);
                }
            }
            // Invalidates compiled code that assumed the current bits before executeAndSpecialize
            // changes state_0_.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, slice, length);
        }

        @SuppressWarnings({"unchecked", "cast"})
        private PSlice.SliceInfo executeAndSpecialize(Frame frameValue, PSlice slice, int length) {
            int state_0 = state_0_;
            // Specialization order: PIntSlice with length >= 0, then PObjectSlice with length >=
            // 0, then any negative length.
            if (slice instanceof PIntSlice) {
                PIntSlice sliceCast = (PIntSlice) slice;
                if (length >= 0) {
                    state_0 = state_0 | 0x00000001 /* add-active doSliceInt(PIntSlice, int) */;
                    state_0_ = state_0;
                    return doSliceInt(sliceCast, length);
                }
            }
            Node inliningTarget = null;
            PObjectSlice sliceCast1;
            if (slice instanceof PObjectSlice) {
                sliceCast1 = (PObjectSlice) slice;
                if (length >= 0) {
                    {
                        // A fresh data node is made and adopted through insert each time this
                        // branch runs, and it becomes the target for the three shared casts.
                        SliceObjectData s1_ = this.insert(new SliceObjectData());
                        inliningTarget = s1_;
                        // The fence orders the construction and adoption writes before the cache
                        // reference is published, so a thread that reads the reference sees an
                        // initialized node.
                        VarHandle.storeStoreFence();
                        sliceObject_cache = s1_;
                        VirtualFrame frame1Value = (VirtualFrame) frameValue;
                        SliceNodes.SliceExactCastToInt castStartNode_ = INLINED_SLICE_OBJECT_CAST_START_NODE_;
                        SliceNodes.SliceExactCastToInt castStopNode_ = INLINED_SLICE_OBJECT_CAST_STOP_NODE_;
                        SliceNodes.SliceExactCastToInt castStepNode_ = INLINED_SLICE_OBJECT_CAST_STEP_NODE_;
                        state_0 = state_0 | 0x00000002 /* add-active doSliceObject(VirtualFrame, PObjectSlice, int, Node, SliceExactCastToInt, SliceExactCastToInt, SliceExactCastToInt) */;
                        state_0_ = state_0;
                        return doSliceObject(frame1Value, sliceCast1, length, inliningTarget, castStartNode_, castStopNode_, castStepNode_);
                    }
                }
            }
            Node inliningTarget1 = null;
            if (length < 0) {
                inliningTarget1 = this;
                state_0 = state_0 | 0x00000004 /* add-active doSliceInt(Object, int, Node) */;
                state_0_ = state_0;
                return doSliceInt(slice, length, inliningTarget1);
            }
            // Reached only when length >= 0 and slice is neither a PIntSlice nor a PObjectSlice,
            // including null; the exception carries slice and length.
            throw new UnsupportedSpecializationException(this, null, slice, length);
        }

        /**
         * TruffleBoundary keeps the exception construction out of compiled code; the uncached path
         * uses this helper.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2LI(Node thisNode_, Object slice, int length) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{slice, length});
        }

        @NeverDefault
        public static SliceNodes.ComputeIndices create() {
            return new ComputeIndicesNodeGen();
        }

        @NeverDefault
        public static SliceNodes.ComputeIndices getUncached() {
            return UNCACHED;
        }

        /**
         * Storage for doSliceObject: the two state ints and six child references are what the
         * three static casts act on. They are reached by field name through InlineSupport, so
         * these names must match the strings in the static fields above.
         */
        @GeneratedBy(SliceNodes.ComputeIndices.class)
        @DenyReplace
        private static final class SliceObjectData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceObject_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceObject_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_castStartNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_castStartNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_castStopNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_castStopNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_castStepNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_castStepNode__field2_;

            SliceObjectData() {
            }

            /**
             * Returns a lookup with private access so InlineSupport can reach these private fields
             * from the enclosing class.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Uses the same guard order as the cached node, with uncached casts and no data node.
         */
        @GeneratedBy(SliceNodes.ComputeIndices.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.ComputeIndices implements UnadoptableNode {

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice.SliceInfo execute(Frame frameValue, PSlice slice, int length) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (slice instanceof PIntSlice) {
                    PIntSlice sliceCast = (PIntSlice) slice;
                    if (length >= 0) {
                        return doSliceInt(sliceCast, length);
                    }
                }
                if (slice instanceof PObjectSlice) {
                    PObjectSlice sliceCast_1 = (PObjectSlice) slice;
                    if (length >= 0) {
                        VirtualFrame frame1Value = (VirtualFrame) frameValue;
                        // Uncached casts keep no per-node state, so this node can act as the
                        // inliningTarget.
                        Node inliningTarget_1 = this;
                        SliceNodes.SliceExactCastToInt castStartNode_ = SliceExactCastToIntNodeGen.getUncached();
                        SliceNodes.SliceExactCastToInt castStopNode_ = SliceExactCastToIntNodeGen.getUncached();
                        SliceNodes.SliceExactCastToInt castStepNode_ = SliceExactCastToIntNodeGen.getUncached();
                        return doSliceObject(frame1Value, sliceCast_1, length, inliningTarget_1, castStartNode_, castStopNode_, castStepNode_);
                    }
                }
                if (length < 0) {
                    // Any slice with a negative length, whatever its subtype, ends here.
                    return doSliceInt(slice, length, this);
                }
                // Same cases as the cached throw: length >= 0 and an unknown slice subtype.
                throw newUnsupportedSpecializationException2LI(this, slice, length);
            }
        }
    }

    /**
     * Turns any PSlice into a PObjectSlice. A PIntSlice, and any PObjectSlice that fails isBigInt,
     * goes through three SliceCastToToBigInt casts; a PObjectSlice that passes isBigInt goes to
     * the one-argument doSliceObject.
     */
    @GeneratedBy(SliceNodes.CoerceToObjectSlice.class)
    public static final class CoerceToObjectSliceNodeGen extends SliceNodes.CoerceToObjectSlice {

        /**
         * Updater over this node's own state_0_. Bits 0-2 are flags, and bits 3-11, 12-20 and
         * 21-29 are 9-bit ranges for start, stop and step, matching the 9 bits
         * SliceCastToToBigIntNodeGen.inline demands.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Each cast also gets one child reference field of this node, so start_field1_,
         * stop_field1_ and step_field1_ must keep these exact names.
         */
        private static final SliceNodes.SliceCastToToBigInt INLINED_START = SliceCastToToBigIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceCastToToBigInt.class, STATE_0_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "start_field1_", Node.class)));
        private static final SliceNodes.SliceCastToToBigInt INLINED_STOP = SliceCastToToBigIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceCastToToBigInt.class, STATE_0_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "stop_field1_", Node.class)));
        private static final SliceNodes.SliceCastToToBigInt INLINED_STEP = SliceCastToToBigIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceCastToToBigInt.class, STATE_0_UPDATER.subUpdater(21, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "step_field1_", Node.class)));

        /**
         * Shared instance for getUncached().
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Flags: 0x1 doSliceInt, 0x2 doSliceObject when isBigInt holds, 0x4 doSliceObject with
         * casts. The higher bits belong to the casts, which is why execute masks with 0x7 instead
         * of comparing the whole int to zero.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node start_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node stop_field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node step_field1_;

        private CoerceToObjectSliceNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
        public PObjectSlice execute(PSlice slice) {
            int state_0 = state_0_;
            // 0x7 isolates the three flags, because cast bits may already be set while no flag of
            // this node is.
            if ((state_0 & 0x00000007) != 0 /* is-active doSliceInt(PIntSlice) || doSliceObject(PObjectSlice) || doSliceObject(PObjectSlice) */) {
                if ((state_0 & 0x00000001) != 0 /* is-active doSliceInt(PIntSlice) */ && slice instanceof PIntSlice) {
                    PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                    // This node holds the casts' state and child fields, so it is its own
                    // inliningTarget.
                    Node inliningTarget_1 = this;
                    PythonLanguage language_1 = PythonLanguage.get(this);
                    SliceNodes.SliceCastToToBigInt start_ = INLINED_START;
                    SliceNodes.SliceCastToToBigInt stop_ = INLINED_STOP;
                    SliceNodes.SliceCastToToBigInt step_ = INLINED_STEP;
                    return doSliceInt(slicePIntSlice_, inliningTarget_1, start_, stop_, step_, language_1);
                }
                if ((state_0 & 0x00000006) != 0 /* is-active doSliceObject(PObjectSlice) || doSliceObject(PObjectSlice) */ && slice instanceof PObjectSlice) {
                    PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                    // The isBigInt variant is tried first. If its bit is clear or isBigInt fails,
                    // a set 0x4 bit sends any PObjectSlice to the casting variant. Example: with
                    // state 0x4 only, a slice that passes isBigInt runs the casting doSliceObject
                    // and bit 0x2 stays clear.
                    if ((state_0 & 0x00000002) != 0 /* is-active doSliceObject(PObjectSlice) */ && isBigInt(slicePObjectSlice_)) {
                        return doSliceObject(slicePObjectSlice_);
                    }
                    if ((state_0 & 0x00000004) != 0 /* is-active doSliceObject(PObjectSlice) */) {
                        Node inliningTarget1_1 = this;
                        PythonLanguage language1_1 = PythonLanguage.get(this);
                        SliceNodes.SliceCastToToBigInt start_1 = INLINED_START;
                        SliceNodes.SliceCastToToBigInt stop_1 = INLINED_STOP;
                        SliceNodes.SliceCastToToBigInt step1_1 = INLINED_STEP;
                        return doSliceObject(slicePObjectSlice_, inliningTarget1_1, start_1, stop_1, step1_1, language1_1);
                    }
                }
            }
            // Invalidates compiled code before the flags change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(slice);
        }

        /**
         * Same order as execute: PIntSlice, then PObjectSlice passing isBigInt, then any other
         * PObjectSlice, with the same flag bits.
         */
        private PObjectSlice executeAndSpecialize(PSlice slice) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            PythonLanguage language = null;
            PIntSlice slicePIntSlice_;
            if (slice instanceof PIntSlice) {
                slicePIntSlice_ = (PIntSlice) slice;
                inliningTarget = this;
                language = PythonLanguage.get(this);
                // Sets the doSliceInt flag; the bits above belong to the casts and are left as
                // read.
                state_0 = state_0 | 0x00000001;
                state_0_ = state_0;
                return doSliceInt(slicePIntSlice_, inliningTarget, INLINED_START, INLINED_STOP, INLINED_STEP, language);
            }
            PObjectSlice slicePObjectSlice_;
            if (slice instanceof PObjectSlice) {
                slicePObjectSlice_ = (PObjectSlice) slice;
                if (isBigInt(slicePObjectSlice_)) {
                    state_0 = state_0 | 0x00000002;
                    state_0_ = state_0;
                    return doSliceObject(slicePObjectSlice_);
                }
                {
                    Node inliningTarget1 = null;
                    PythonLanguage language1 = null;
                    inliningTarget1 = this;
                    language1 = PythonLanguage.get(this);
                    state_0 = state_0 | 0x00000004;
                    state_0_ = state_0;
                    return doSliceObject(slicePObjectSlice_, inliningTarget1, INLINED_START, INLINED_STOP, INLINED_STEP, language1);
                }
            }
            // Only a slice that is neither a PIntSlice nor a PObjectSlice, or null, gets here.
            throw new UnsupportedSpecializationException(this, null, slice);
        }

        /**
         * Keeps exception construction out of compiled code; used by the uncached path.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object slice) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{slice});
        }

        @NeverDefault
        public static SliceNodes.CoerceToObjectSlice create() {
            return new CoerceToObjectSliceNodeGen();
        }

        @NeverDefault
        public static SliceNodes.CoerceToObjectSlice getUncached() {
            return UNCACHED;
        }

        /**
         * Uncached form: the same decisions, with uncached casts and this node as inliningTarget.
         */
        @GeneratedBy(SliceNodes.CoerceToObjectSlice.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.CoerceToObjectSlice implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PObjectSlice execute(PSlice slice) {
                if (slice instanceof PIntSlice) {
                    PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                    Node inliningTarget_1 = this;
                    SliceNodes.SliceCastToToBigInt start_ = SliceCastToToBigIntNodeGen.getUncached();
                    SliceNodes.SliceCastToToBigInt stop_ = SliceCastToToBigIntNodeGen.getUncached();
                    SliceNodes.SliceCastToToBigInt step_ = SliceCastToToBigIntNodeGen.getUncached();
                    // The language is looked up from this shared node on each call.
                    return doSliceInt(slicePIntSlice_, inliningTarget_1, start_, stop_, step_, PythonLanguage.get(this));
                }
                if (slice instanceof PObjectSlice) {
                    PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                    if (isBigInt(slicePObjectSlice_)) {
                        return doSliceObject(slicePObjectSlice_);
                    }
                    {
                        Node inliningTarget1_1 = this;
                        SliceNodes.SliceCastToToBigInt start_1 = SliceCastToToBigIntNodeGen.getUncached();
                        SliceNodes.SliceCastToToBigInt stop_1 = SliceCastToToBigIntNodeGen.getUncached();
                        SliceNodes.SliceCastToToBigInt step_1 = SliceCastToToBigIntNodeGen.getUncached();
                        return doSliceObject(slicePObjectSlice_, inliningTarget1_1, start_1, stop_1, step_1, PythonLanguage.get(this));
                    }
                }
                // Thrown for the same cases as the cached path.
                throw newUnsupportedSpecializationException1(this, slice);
            }
        }
    }

    /**
     * Inline and uncached only. A PIntSlice goes to the one-argument doSliceInt; a PObjectSlice
     * goes to doSliceObject with three SliceLossyCastToInt casts whose state lives in a separate
     * data node.
     */
    @GeneratedBy(SliceNodes.CoerceToIntSlice.class)
    public static final class CoerceToIntSliceNodeGen {

        /**
         * Start and stop each take 16 bits of sliceObject_state_0_ (0-15 and 16-31), which fills
         * the int (16 + 16 = 32), so step takes bits 0-15 of sliceObject_state_1_.
         */
        private static final InlineSupport.StateField SLICE_OBJECT_COERCE_TO_INT_SLICE_SLICE_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(SliceObjectData.lookup_(), "sliceObject_state_0_");
        /**
         * These shared casts act on whichever SliceObjectData is passed as their target; their
         * 16-bit ranges match SliceLossyCastToIntNodeGen.inline.
         */
        private static final SliceNodes.SliceLossyCastToInt INLINED_SLICE_OBJECT_START_ = SliceLossyCastToIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceLossyCastToInt.class, SLICE_OBJECT_COERCE_TO_INT_SLICE_SLICE_OBJECT_STATE_0_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_start__field1_", Node.class), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_start__field2_", Node.class)));
        private static final SliceNodes.SliceLossyCastToInt INLINED_SLICE_OBJECT_STOP_ = SliceLossyCastToIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceLossyCastToInt.class, SLICE_OBJECT_COERCE_TO_INT_SLICE_SLICE_OBJECT_STATE_0_UPDATER.subUpdater(16, 16), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_stop__field1_", Node.class), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_stop__field2_", Node.class)));
        private static final InlineSupport.StateField SLICE_OBJECT_COERCE_TO_INT_SLICE_SLICE_OBJECT_STATE_1_UPDATER = InlineSupport.StateField.create(SliceObjectData.lookup_(), "sliceObject_state_1_");
        private static final SliceNodes.SliceLossyCastToInt INLINED_SLICE_OBJECT_STEP_ = SliceLossyCastToIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceLossyCastToInt.class, SLICE_OBJECT_COERCE_TO_INT_SLICE_SLICE_OBJECT_STATE_1_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_step__field1_", Node.class), InlineSupport.ReferenceField.create(SliceObjectData.lookup_(), "sliceObject_step__field2_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Reports both the host node and the slice.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object slice) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, slice});
        }

        @NeverDefault
        public static SliceNodes.CoerceToIntSlice getUncached() {
            return UNCACHED;
        }

        /**
         * The host supplies 2 state bits (0x1 doSliceInt, 0x2 doSliceObject) and one reference
         * that holds the data node; the casts' bits live in that data node, not in the host's
         * range.
         */
        @NeverDefault
        public static SliceNodes.CoerceToIntSlice inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.CoerceToIntSlice.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.CoerceToIntSlice implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Typed reference into a field of the host; it is read and written with the node
             * passed to execute.
             */
            private final InlineSupport.ReferenceField<SliceObjectData> sliceObject_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SliceNodes.CoerceToIntSlice.class);
                state_0_ = target.getState(0, 2);
                sliceObject_cache = target.getReference(1, SliceObjectData.class);
            }

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice execute(Node node, PSlice slice) {
                // Flags are read from the host node, because this object keeps no per-host data.
                int state_0 = state_0_.get(node);
                if (state_0 != 0) {
                    if ((state_0 & 0x00000001) != 0 /* is-active doSliceInt(PIntSlice) */ && slice instanceof PIntSlice) {
                        PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                        return doSliceInt(slicePIntSlice_);
                    }
                    if ((state_0 & 0x00000002) != 0 /* is-active doSliceObject(Node, PObjectSlice, SliceLossyCastToInt, SliceLossyCastToInt, SliceLossyCastToInt, PythonLanguage) */ && slice instanceof PObjectSlice) {
                        PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                        // Null means the data node has not been created yet, and the call falls to
                        // specialization.
                        SliceObjectData s1_ = sliceObject_cache.get(node);
                        if (s1_ != null) {
                            // The language is looked up from the data node, which insert has
                            // placed under the host.
                            PythonLanguage language_ = PythonLanguage.get(s1_);
                            return doSliceObject(s1_, slicePObjectSlice_, INLINED_SLICE_OBJECT_START_, INLINED_SLICE_OBJECT_STOP_, INLINED_SLICE_OBJECT_STEP_, language_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, slice);
            }

            @SuppressWarnings({"unchecked", "cast"})
            private PSlice executeAndSpecialize(Node node, PSlice slice) {
                // Reads the host's bits afresh rather than trusting the value seen in execute.
                int state_0 = state_0_.get(node);
                PIntSlice slicePIntSlice_;
                if (slice instanceof PIntSlice) {
                    slicePIntSlice_ = (PIntSlice) slice;
                    state_0 = state_0 | 0x00000001 /* add-active doSliceInt(PIntSlice) */;
                    state_0_.set(node, state_0);
                    return doSliceInt(slicePIntSlice_);
                }
                PObjectSlice slicePObjectSlice_;
                PythonLanguage language_ = null;
                if (slice instanceof PObjectSlice) {
                    slicePObjectSlice_ = (PObjectSlice) slice;
                    {
                        // node.insert adopts the data node under the host, not under this Inlined
                        // object, which cannot be adopted.
                        SliceObjectData s1_ = node.insert(new SliceObjectData());
                        language_ = PythonLanguage.get(s1_);
                        // Orders the data node's construction before its reference is stored in
                        // the host.
                        VarHandle.storeStoreFence();
                        sliceObject_cache.set(node, s1_);
                        state_0 = state_0 | 0x00000002 /* add-active doSliceObject(Node, PObjectSlice, SliceLossyCastToInt, SliceLossyCastToInt, SliceLossyCastToInt, PythonLanguage) */;
                        state_0_.set(node, state_0);
                        return doSliceObject(s1_, slicePObjectSlice_, INLINED_SLICE_OBJECT_START_, INLINED_SLICE_OBJECT_STOP_, INLINED_SLICE_OBJECT_STEP_, language_);
                    }
                }
                // Any other PSlice subtype or null is reported together with the host node.
                throw newUnsupportedSpecializationException2(this, node, slice);
            }
        }

        /**
         * Storage for doSliceObject: two state ints and six child references that the three shared
         * lossy casts address by name.
         */
        @GeneratedBy(SliceNodes.CoerceToIntSlice.class)
        @DenyReplace
        private static final class SliceObjectData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceObject_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sliceObject_state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_start__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_start__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_stop__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_stop__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_step__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sliceObject_step__field2_;

            SliceObjectData() {
            }

            /**
             * Gives InlineSupport private access to these fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Uncached form: uncached lossy casts, with the caller's node passed through to
         * doSliceObject as is.
         */
        @GeneratedBy(SliceNodes.CoerceToIntSlice.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.CoerceToIntSlice implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice execute(Node node, PSlice slice) {
                if (slice instanceof PIntSlice) {
                    PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                    return doSliceInt(slicePIntSlice_);
                }
                if (slice instanceof PObjectSlice) {
                    PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                    SliceNodes.SliceLossyCastToInt start_ = SliceLossyCastToIntNodeGen.getUncached();
                    SliceNodes.SliceLossyCastToInt stop_ = SliceLossyCastToIntNodeGen.getUncached();
                    SliceNodes.SliceLossyCastToInt step_ = SliceLossyCastToIntNodeGen.getUncached();
                    return doSliceObject(node, slicePObjectSlice_, start_, stop_, step_, PythonLanguage.get(this));
                }
                throw newUnsupportedSpecializationException2(this, node, slice);
            }
        }
    }

    /**
     * A PIntSlice goes to doSliceInt and a PObjectSlice to doSliceObject with one lossy int cast
     * and a raise node; both return a SliceInfo.
     */
    @GeneratedBy(SliceNodes.SliceUnpack.class)
    public static final class SliceUnpackNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object slice) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, slice});
        }

        @NeverDefault
        public static SliceNodes.SliceUnpack getUncached() {
            return UNCACHED;
        }

        /**
         * 19 bits: 0-1 flags, 2-17 the cast (16 bits), 18 the raise node (1 + 1 + 16 + 1 = 19).
         * The two references are the cast's child fields.
         */
        @NeverDefault
        public static SliceNodes.SliceUnpack inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 19, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.SliceUnpack.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.SliceUnpack implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> sliceObject_toInt__field1_;
            private final InlineSupport.ReferenceField<Node> sliceObject_toInt__field2_;
            /**
             * Unlike CoerceToIntSlice, this cast keeps its state directly in the host's bits and
             * fields, so it is built here from the host's state and references with no separate
             * data node.
             */
            private final SliceNodes.SliceLossyCastToInt sliceObject_toInt_;
            /* Inlined 'sliceObject_raiseNode' with specialization 'doSliceObject(Node, PObjectSlice, SliceLossyCastToInt, PRaiseNode)'. */
            private final PRaiseNode sliceObject_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SliceNodes.SliceUnpack.class);
                state_0_ = target.getState(0, 19);
                sliceObject_toInt__field1_ = target.getReference(1, Node.class);
                sliceObject_toInt__field2_ = target.getReference(2, Node.class);
                // subUpdater(2, 16) starts after the two flags and gives the cast exactly the 16
                // bits it demands.
                sliceObject_toInt_ = SliceLossyCastToIntNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceLossyCastToInt.class, state_0_.subUpdater(2, 16), sliceObject_toInt__field1_, sliceObject_toInt__field2_));
                // Bit 18, the last bit of the 19-bit range, belongs to the raise node.
                sliceObject_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(18, 1)));
            }

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice.SliceInfo execute(Node node, PSlice slice) {
                int state_0 = state_0_.get(node);
                // 0x3 isolates the two flags from the bits used by the cast and the raise node.
                if ((state_0 & 0x00000003) != 0 /* is-active doSliceInt(PIntSlice) || doSliceObject(Node, PObjectSlice, SliceLossyCastToInt, PRaiseNode) */) {
                    if ((state_0 & 0x00000001) != 0 /* is-active doSliceInt(PIntSlice) */ && slice instanceof PIntSlice) {
                        PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                        return doSliceInt(slicePIntSlice_);
                    }
                    if ((state_0 & 0x00000002) != 0 /* is-active doSliceObject(Node, PObjectSlice, SliceLossyCastToInt, PRaiseNode) */ && slice instanceof PObjectSlice) {
                        PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                        // Under assertions, checks that node has every field the cast and raise
                        // node were built on; state_0_ is listed once for each sub-node that uses
                        // it.
                        assert InlineSupport.validate(node, state_0_, sliceObject_toInt__field1_, sliceObject_toInt__field2_, state_0_);
                        return doSliceObject(node, slicePObjectSlice_, sliceObject_toInt_, sliceObject_raiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, slice);
            }

            /**
             * The only guards are type tests, so each of the two types sets exactly one bit and
             * any other subtype throws.
             */
            private PSlice.SliceInfo executeAndSpecialize(Node node, PSlice slice) {
                int state_0 = state_0_.get(node);
                if (slice instanceof PIntSlice) {
                    PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                    state_0 = state_0 | 0x00000001 /* add-active doSliceInt(PIntSlice) */;
                    state_0_.set(node, state_0);
                    return doSliceInt(slicePIntSlice_);
                }
                if (slice instanceof PObjectSlice) {
                    PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                    state_0 = state_0 | 0x00000002 /* add-active doSliceObject(Node, PObjectSlice, SliceLossyCastToInt, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    assert InlineSupport.validate(node, state_0_, sliceObject_toInt__field1_, sliceObject_toInt__field2_, state_0_);
                    return doSliceObject(node, slicePObjectSlice_, sliceObject_toInt_, sliceObject_raiseNode_);
                }
                throw newUnsupportedSpecializationException2(this, node, slice);
            }
        }

        @GeneratedBy(SliceNodes.SliceUnpack.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.SliceUnpack implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice.SliceInfo execute(Node node, PSlice slice) {
                if (slice instanceof PIntSlice) {
                    PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                    return doSliceInt(slicePIntSlice_);
                }
                if (slice instanceof PObjectSlice) {
                    PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                    // Uncached cast and raise node; the caller's node is passed through.
                    SliceNodes.SliceLossyCastToInt sliceObject_toInt__ = SliceLossyCastToIntNodeGen.getUncached();
                    PRaiseNode raiseNode_ = PRaiseNode.getUncached();
                    return doSliceObject(node, slicePObjectSlice_, sliceObject_toInt__, raiseNode_);
                }
                throw newUnsupportedSpecializationException2(this, node, slice);
            }
        }
    }

    /**
     * Same shape as SliceUnpack but returns a SliceInfoLong, casts with SliceLossyCastToLong, and
     * gives the PIntSlice path a raise node as well.
     */
    @GeneratedBy(SliceNodes.SliceUnpackLong.class)
    public static final class SliceUnpackLongNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object slice) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, slice});
        }

        @NeverDefault
        public static SliceNodes.SliceUnpackLong getUncached() {
            return UNCACHED;
        }

        /**
         * 26 bits: 0-1 flags, 2 the doSliceInt raise node, 3-24 the long cast (22 bits), 25 the
         * doSliceObject raise node. The three references are the long cast's index check field,
         * its PyLongSign node and its overflow conversion field, in that order.
         */
        @NeverDefault
        public static SliceNodes.SliceUnpackLong inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 26, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IntNodes.PyLongSign.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.SliceUnpackLong.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.SliceUnpackLong implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> sliceObject_toInt__field1_;
            private final InlineSupport.ReferenceField<IntNodes.PyLongSign> sliceObject_toInt__field2_;
            private final InlineSupport.ReferenceField<Node> sliceObject_toInt__field3_;
            /* Inlined 'sliceInt_raiseNode' with specialization 'doSliceInt(Node, PIntSlice, PRaiseNode)'. */
            private final PRaiseNode sliceInt_raiseNode_;
            private final SliceNodes.SliceLossyCastToLong sliceObject_toInt_;
            /* Inlined 'sliceObject_raiseNode' with specialization 'doSliceObject(Node, PObjectSlice, SliceLossyCastToLong, PRaiseNode)'. */
            private final PRaiseNode sliceObject_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SliceNodes.SliceUnpackLong.class);
                // Takes the whole 26-bit range; the subUpdater calls below divide it without
                // overlap.
                state_0_ = target.getState(0, 26);
                sliceObject_toInt__field1_ = target.getReference(1, Node.class);
                sliceObject_toInt__field2_ = target.getReference(2, IntNodes.PyLongSign.class);
                sliceObject_toInt__field3_ = target.getReference(3, Node.class);
                sliceInt_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(2, 1)));
                // Bits 3-24 match the 22 bits that SliceLossyCastToLongNodeGen.inline demands.
                sliceObject_toInt_ = SliceLossyCastToLongNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceLossyCastToLong.class, state_0_.subUpdater(3, 22), sliceObject_toInt__field1_, sliceObject_toInt__field2_, sliceObject_toInt__field3_));
                sliceObject_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(25, 1)));
            }

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice.SliceInfoLong execute(Node node, PSlice slice) {
                int state_0 = state_0_.get(node);
                // 0x3 isolates the two flags from the sub-node bits.
                if ((state_0 & 0x00000003) != 0 /* is-active doSliceInt(Node, PIntSlice, PRaiseNode) || doSliceObject(Node, PObjectSlice, SliceLossyCastToLong, PRaiseNode) */) {
                    if ((state_0 & 0x00000001) != 0 /* is-active doSliceInt(Node, PIntSlice, PRaiseNode) */ && slice instanceof PIntSlice) {
                        PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                        PRaiseNode raiseNode_ = this.sliceInt_raiseNode_;
                        // Only state_0_ is validated here because the raise node on this path uses
                        // one state bit and no references.
                        assert InlineSupport.validate(node, state_0_);
                        return doSliceInt(node, slicePIntSlice_, raiseNode_);
                    }
                    if ((state_0 & 0x00000002) != 0 /* is-active doSliceObject(Node, PObjectSlice, SliceLossyCastToLong, PRaiseNode) */ && slice instanceof PObjectSlice) {
                        PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                        PRaiseNode raiseNode_1 = this.sliceObject_raiseNode_;
                        assert InlineSupport.validate(node, state_0_, sliceObject_toInt__field1_, sliceObject_toInt__field2_, sliceObject_toInt__field3_, state_0_);
                        return doSliceObject(node, slicePObjectSlice_, sliceObject_toInt_, raiseNode_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, slice);
            }

            private PSlice.SliceInfoLong executeAndSpecialize(Node node, PSlice slice) {
                // Reads the host's bits afresh before adding a flag.
                int state_0 = state_0_.get(node);
                if (slice instanceof PIntSlice) {
                    PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                    state_0 = state_0 | 0x00000001 /* add-active doSliceInt(Node, PIntSlice, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    PRaiseNode raiseNode_ = this.sliceInt_raiseNode_;
                    assert InlineSupport.validate(node, state_0_);
                    return doSliceInt(node, slicePIntSlice_, raiseNode_);
                }
                if (slice instanceof PObjectSlice) {
                    PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                    state_0 = state_0 | 0x00000002 /* add-active doSliceObject(Node, PObjectSlice, SliceLossyCastToLong, PRaiseNode) */;
                    state_0_.set(node, state_0);
                    PRaiseNode raiseNode_1 = this.sliceObject_raiseNode_;
                    assert InlineSupport.validate(node, state_0_, sliceObject_toInt__field1_, sliceObject_toInt__field2_, sliceObject_toInt__field3_, state_0_);
                    return doSliceObject(node, slicePObjectSlice_, sliceObject_toInt_, raiseNode_1);
                }
                // Any other PSlice subtype or null is reported with the host node.
                throw newUnsupportedSpecializationException2(this, node, slice);
            }
        }

        @GeneratedBy(SliceNodes.SliceUnpackLong.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.SliceUnpackLong implements UnadoptableNode {

            /**
             * Uncached form: uncached raise nodes and long cast; the caller's node is passed
             * through.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public PSlice.SliceInfoLong execute(Node node, PSlice slice) {
                if (slice instanceof PIntSlice) {
                    PIntSlice slicePIntSlice_ = (PIntSlice) slice;
                    PRaiseNode raiseNode_ = PRaiseNode.getUncached();
                    return doSliceInt(node, slicePIntSlice_, raiseNode_);
                }
                if (slice instanceof PObjectSlice) {
                    PObjectSlice slicePObjectSlice_ = (PObjectSlice) slice;
                    SliceNodes.SliceLossyCastToLong sliceObject_toInt__ = SliceLossyCastToLongNodeGen.getUncached();
                    PRaiseNode raiseNode_1 = PRaiseNode.getUncached();
                    return doSliceObject(node, slicePObjectSlice_, sliceObject_toInt__, raiseNode_1);
                }
                throw newUnsupportedSpecializationException2(this, node, slice);
            }
        }
    }

    /**
     * A PNone goes to doNone; a value for which PGuards.isPNone is false goes to doGeneric with a
     * branch profile, a raise node and a CastToJavaBigIntegerNode.
     */
    @GeneratedBy(SliceNodes.SliceCastToToBigInt.class)
    public static final class SliceCastToToBigIntNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, value});
        }

        @NeverDefault
        public static SliceNodes.SliceCastToToBigInt getUncached() {
            return UNCACHED;
        }

        /**
         * 9 bits: 0-1 flags, 2 the exception profile, 3 the raise node, 4-8 the
         * CastToJavaBigIntegerNode (5 bits). The single reference is the BigInteger cast's child
         * field.
         */
        @NeverDefault
        public static SliceNodes.SliceCastToToBigInt inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.SliceCastToToBigInt.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.SliceCastToToBigInt implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> generic_cast__field1_;
            /**
             * A branch profile packed into one host state bit, so it costs no separate field.
             */
            private final InlinedBranchProfile generic_exceptionProfile_;
            /* Inlined 'generic_raise' with specialization 'doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, CastToJavaBigIntegerNode)'. */
            private final PRaiseNode generic_raise_;
            private final CastToJavaBigIntegerNode generic_cast_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SliceNodes.SliceCastToToBigInt.class);
                state_0_ = target.getState(0, 9);
                generic_cast__field1_ = target.getReference(1, Node.class);
                generic_exceptionProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(2, 1)));
                generic_raise_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(3, 1)));
                // Bits 4-8 and the one reference field go to the BigInteger cast.
                generic_cast_ = CastToJavaBigIntegerNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaBigIntegerNode.class, state_0_.subUpdater(4, 5), generic_cast__field1_));
            }

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public Object execute(Node node, Object value) {
                int state_0 = state_0_.get(node);
                // 0x3 isolates the two flags; the profile, raise and cast bits may be set on their
                // own.
                if ((state_0 & 0x00000003) != 0 /* is-active doNone(PNone) || doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, CastToJavaBigIntegerNode) */) {
                    if ((state_0 & 0x00000001) != 0 /* is-active doNone(PNone) */ && value instanceof PNone) {
                        PNone valuePNone_ = (PNone) value;
                        return doNone(valuePNone_);
                    }
                    // doGeneric is guarded by PGuards.isPNone being false; a value that fails both
                    // guards reaches the exception in executeAndSpecialize.
                    if ((state_0 & 0x00000002) != 0 /* is-active doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, CastToJavaBigIntegerNode) */ && !PGuards.isPNone(value)) {
                        InlinedBranchProfile exceptionProfile_ = this.generic_exceptionProfile_;
                        PRaiseNode raise__ = this.generic_raise_;
                        CastToJavaBigIntegerNode cast__ = this.generic_cast_;
                        // Under assertions, checks the host owns the state field each of the three
                        // sub-nodes uses and the cast's reference field.
                        assert InlineSupport.validate(node, state_0_, state_0_, state_0_, generic_cast__field1_);
                        return doGeneric(node, value, exceptionProfile_, raise__, cast__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            /**
             * Tries doNone first, then doGeneric, and sets the flag of the one chosen before
             * running it.
             */
            private Object executeAndSpecialize(Node node, Object value) {
                int state_0 = state_0_.get(node);
                if (value instanceof PNone) {
                    PNone valuePNone_ = (PNone) value;
                    state_0 = state_0 | 0x00000001 /* add-active doNone(PNone) */;
                    state_0_.set(node, state_0);
                    return doNone(valuePNone_);
                }
                if (!PGuards.isPNone(value)) {
                    state_0 = state_0 | 0x00000002 /* add-active doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, CastToJavaBigIntegerNode) */;
                    state_0_.set(node, state_0);
                    InlinedBranchProfile exceptionProfile_ = this.generic_exceptionProfile_;
                    PRaiseNode raise__ = this.generic_raise_;
                    CastToJavaBigIntegerNode cast__ = this.generic_cast_;
                    assert InlineSupport.validate(node, state_0_, state_0_, state_0_, generic_cast__field1_);
                    return doGeneric(node, value, exceptionProfile_, raise__, cast__);
                }
                // Reached only when value is not a PNone instance yet PGuards.isPNone reports true
                // for it.
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }

        @GeneratedBy(SliceNodes.SliceCastToToBigInt.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.SliceCastToToBigInt implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public Object execute(Node node, Object value) {
                // Same guard order as the inlined path, with uncached sub-nodes.
                if (value instanceof PNone) {
                    PNone valuePNone_ = (PNone) value;
                    return doNone(valuePNone_);
                }
                if (!PGuards.isPNone(value)) {
                    InlinedBranchProfile exceptionProfile_ = InlinedBranchProfile.getUncached();
                    PRaiseNode raise__ = PRaiseNode.getUncached();
                    CastToJavaBigIntegerNode cast__ = CastToJavaBigIntegerNodeGen.getUncached();
                    return doGeneric(node, value, exceptionProfile_, raise__, cast__);
                }
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }
    }

    /**
     * A PNone goes to doNone; a value for which PGuards.isPNone is false goes to doGeneric with a
     * raise node, a PyIndexCheckNode and a PyNumberAsSizeNode.
     */
    @GeneratedBy(SliceNodes.SliceExactCastToInt.class)
    public static final class SliceExactCastToIntNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, value});
        }

        @NeverDefault
        public static SliceNodes.SliceExactCastToInt getUncached() {
            return UNCACHED;
        }

        /**
         * 15 bits: 0-1 flags, 2 the raise node, 3-9 PyIndexCheckNode (7 bits), 10-14
         * PyNumberAsSizeNode (5 bits), which is why ComputeIndices reserves 15-bit ranges for each
         * cast. Each reference is one child field of those two sub-nodes.
         */
        @NeverDefault
        public static SliceNodes.SliceExactCastToInt inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.SliceExactCastToInt.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.SliceExactCastToInt implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> generic_indexCheckNode__field1_;
            private final InlineSupport.ReferenceField<Node> generic_asSizeNode__field1_;
            /* Inlined 'generic_raise' with specialization 'doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode)'. */
            private final PRaiseNode generic_raise_;
            private final PyIndexCheckNode generic_indexCheckNode_;
            private final PyNumberAsSizeNode generic_asSizeNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SliceNodes.SliceExactCastToInt.class);
                state_0_ = target.getState(0, 15);
                generic_indexCheckNode__field1_ = target.getReference(1, Node.class);
                generic_asSizeNode__field1_ = target.getReference(2, Node.class);
                generic_raise_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(2, 1)));
                // The index check gets bits 3-9 plus the first reference field.
                generic_indexCheckNode_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, state_0_.subUpdater(3, 7), generic_indexCheckNode__field1_));
                // The size conversion gets bits 10-14 plus the second reference field.
                generic_asSizeNode_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, state_0_.subUpdater(10, 5), generic_asSizeNode__field1_));
            }

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public Object execute(Frame frameValue, Node node, Object value) {
                int state_0 = state_0_.get(node);
                // 0x3 isolates the two flags from the sub-node bits.
                if ((state_0 & 0x00000003) != 0 /* is-active doNone(PNone) || doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode) */) {
                    if ((state_0 & 0x00000001) != 0 /* is-active doNone(PNone) */ && value instanceof PNone) {
                        PNone valuePNone_ = (PNone) value;
                        return doNone(valuePNone_);
                    }
                    if ((state_0 & 0x00000002) != 0 /* is-active doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode) */ && !PGuards.isPNone(value)) {
                        PRaiseNode raise__ = this.generic_raise_;
                        PyIndexCheckNode indexCheckNode_ = this.generic_indexCheckNode_;
                        PyNumberAsSizeNode asSizeNode_ = this.generic_asSizeNode_;
                        assert InlineSupport.validate(node, state_0_, state_0_, generic_indexCheckNode__field1_, state_0_, generic_asSizeNode__field1_);
                        return doGeneric(node, value, raise__, indexCheckNode_, asSizeNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            /**
             * Tries doNone first, then doGeneric, and records whichever is chosen.
             */
            private Object executeAndSpecialize(Node node, Object value) {
                int state_0 = state_0_.get(node);
                if (value instanceof PNone) {
                    PNone valuePNone_ = (PNone) value;
                    state_0 = state_0 | 0x00000001 /* add-active doNone(PNone) */;
                    state_0_.set(node, state_0);
                    return doNone(valuePNone_);
                }
                if (!PGuards.isPNone(value)) {
                    state_0 = state_0 | 0x00000002 /* add-active doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode) */;
                    state_0_.set(node, state_0);
                    PRaiseNode raise__ = this.generic_raise_;
                    PyIndexCheckNode indexCheckNode_ = this.generic_indexCheckNode_;
                    PyNumberAsSizeNode asSizeNode_ = this.generic_asSizeNode_;
                    assert InlineSupport.validate(node, state_0_, state_0_, generic_indexCheckNode__field1_, state_0_, generic_asSizeNode__field1_);
                    return doGeneric(node, value, raise__, indexCheckNode_, asSizeNode_);
                }
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }

        @GeneratedBy(SliceNodes.SliceExactCastToInt.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.SliceExactCastToInt implements UnadoptableNode {

            /**
             * Uncached form: the same guards with uncached sub-nodes; the frame is ignored here
             * too.
             */
            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public Object execute(Frame frameValue, Node node, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (value instanceof PNone) {
                    PNone valuePNone_ = (PNone) value;
                    return doNone(valuePNone_);
                }
                if (!PGuards.isPNone(value)) {
                    PRaiseNode raise__ = PRaiseNode.getUncached();
                    PyIndexCheckNode indexCheckNode_ = PyIndexCheckNode.getUncached();
                    PyNumberAsSizeNode asSizeNode_ = PyNumberAsSizeNode.getUncached();
                    return doGeneric(node, value, raise__, indexCheckNode_, asSizeNode_);
                }
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }
    }

    /**
     * Same guards as the exact cast, with an added InlinedBranchProfile passed to doGeneric.
     */
    @GeneratedBy(SliceNodes.SliceLossyCastToInt.class)
    public static final class SliceLossyCastToIntNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, value});
        }

        @NeverDefault
        public static SliceNodes.SliceLossyCastToInt getUncached() {
            return UNCACHED;
        }

        /**
         * 16 bits: 0-1 flags, 2 the profile, 3 the raise node, 4-10 the index check (7 bits),
         * 11-15 the size conversion (5 bits). This is why CoerceToIntSlice and SliceUnpack reserve
         * 16-bit ranges for it.
         */
        @NeverDefault
        public static SliceNodes.SliceLossyCastToInt inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 16, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.SliceLossyCastToInt.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.SliceLossyCastToInt implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> generic_indexCheckNode__field1_;
            private final InlineSupport.ReferenceField<Node> generic_asSizeNode__field1_;
            /* Inlined 'generic_exceptionProfile' with specialization 'doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode)'. */
            private final InlinedBranchProfile generic_exceptionProfile_;
            /* Inlined 'generic_raise' with specialization 'doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode)'. */
            private final PRaiseNode generic_raise_;
            private final PyIndexCheckNode generic_indexCheckNode_;
            private final PyNumberAsSizeNode generic_asSizeNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SliceNodes.SliceLossyCastToInt.class);
                state_0_ = target.getState(0, 16);
                generic_indexCheckNode__field1_ = target.getReference(1, Node.class);
                generic_asSizeNode__field1_ = target.getReference(2, Node.class);
                // Each one-bit sub-node takes one bit just above the two flags.
                generic_exceptionProfile_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(2, 1)));
                generic_raise_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(3, 1)));
                generic_indexCheckNode_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, state_0_.subUpdater(4, 7), generic_indexCheckNode__field1_));
                generic_asSizeNode_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, state_0_.subUpdater(11, 5), generic_asSizeNode__field1_));
            }

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public Object execute(Node node, Object value) {
                int state_0 = state_0_.get(node);
                // 0x3 isolates the two flags from the sub-node bits.
                if ((state_0 & 0x00000003) != 0 /* is-active doNone(PNone) || doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode) */) {
                    if ((state_0 & 0x00000001) != 0 /* is-active doNone(PNone) */ && value instanceof PNone) {
                        PNone valuePNone_ = (PNone) value;
                        return doNone(valuePNone_);
                    }
                    if ((state_0 & 0x00000002) != 0 /* is-active doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode) */ && !PGuards.isPNone(value)) {
                        InlinedBranchProfile exceptionProfile_ = this.generic_exceptionProfile_;
                        PRaiseNode raise__ = this.generic_raise_;
                        PyIndexCheckNode indexCheckNode_ = this.generic_indexCheckNode_;
                        PyNumberAsSizeNode asSizeNode_ = this.generic_asSizeNode_;
                        assert InlineSupport.validate(node, state_0_, state_0_, state_0_, generic_indexCheckNode__field1_, state_0_, generic_asSizeNode__field1_);
                        return doGeneric(node, value, exceptionProfile_, raise__, indexCheckNode_, asSizeNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            /**
             * Tries doNone first, then doGeneric, and records whichever is chosen.
             */
            private Object executeAndSpecialize(Node node, Object value) {
                int state_0 = state_0_.get(node);
                if (value instanceof PNone) {
                    PNone valuePNone_ = (PNone) value;
                    state_0 = state_0 | 0x00000001 /* add-active doNone(PNone) */;
                    state_0_.set(node, state_0);
                    return doNone(valuePNone_);
                }
                if (!PGuards.isPNone(value)) {
                    state_0 = state_0 | 0x00000002 /* add-active doGeneric(Node, Object, InlinedBranchProfile, PRaiseNode, PyIndexCheckNode, PyNumberAsSizeNode) */;
                    state_0_.set(node, state_0);
                    InlinedBranchProfile exceptionProfile_ = this.generic_exceptionProfile_;
                    PRaiseNode raise__ = this.generic_raise_;
                    PyIndexCheckNode indexCheckNode_ = this.generic_indexCheckNode_;
                    PyNumberAsSizeNode asSizeNode_ = this.generic_asSizeNode_;
                    assert InlineSupport.validate(node, state_0_, state_0_, state_0_, generic_indexCheckNode__field1_, state_0_, generic_asSizeNode__field1_);
                    return doGeneric(node, value, exceptionProfile_, raise__, indexCheckNode_, asSizeNode_);
                }
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }

        @GeneratedBy(SliceNodes.SliceLossyCastToInt.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.SliceLossyCastToInt implements UnadoptableNode {

            /**
             * Uncached form with an uncached branch profile and uncached sub-nodes.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public Object execute(Node node, Object value) {
                if (value instanceof PNone) {
                    PNone valuePNone_ = (PNone) value;
                    return doNone(valuePNone_);
                }
                if (!PGuards.isPNone(value)) {
                    InlinedBranchProfile exceptionProfile_ = InlinedBranchProfile.getUncached();
                    PRaiseNode raise__ = PRaiseNode.getUncached();
                    PyIndexCheckNode indexCheckNode_ = PyIndexCheckNode.getUncached();
                    PyNumberAsSizeNode asSizeNode_ = PyNumberAsSizeNode.getUncached();
                    return doGeneric(node, value, exceptionProfile_, raise__, indexCheckNode_, asSizeNode_);
                }
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }
    }

    /**
     * Has a single specialization, doGeneric, for values where PGuards.isPNone is false, and
     * returns a long; there is no PNone branch, so such values end in
     * UnsupportedSpecializationException.
     */
    @GeneratedBy(SliceNodes.SliceLossyCastToLong.class)
    public static final class SliceLossyCastToLongNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object node, Object value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{node, value});
        }

        @NeverDefault
        public static SliceNodes.SliceLossyCastToLong getUncached() {
            return UNCACHED;
        }

        /**
         * 22 bits: bit 0 the flag, 1 the raise node, 2-8 the index check (7 bits), 9-21
         * PyLongAsLongAndOverflowNode (13 bits), since 1 + 1 + 7 + 13 = 22.
         */
        @NeverDefault
        public static SliceNodes.SliceLossyCastToLong inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 22, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IntNodes.PyLongSign.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(SliceNodes.SliceLossyCastToLong.class)
        @DenyReplace
        private static final class Inlined extends SliceNodes.SliceLossyCastToLong implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> indexCheckNode__field1_;
            /**
             * Unlike the other sub-nodes, the PyLongSign node is not inlined. It is a real child
             * kept in a host reference field and made on first specialization.
             */
            private final InlineSupport.ReferenceField<IntNodes.PyLongSign> signNode_;
            private final InlineSupport.ReferenceField<Node> asSizeNode__field1_;
            /* Inlined 'raise' with specialization 'doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyLongSign, PyLongAsLongAndOverflowNode)'. */
            private final PRaiseNode raise_;
            /* Inlined 'indexCheckNode' with specialization 'doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyLongSign, PyLongAsLongAndOverflowNode)'. */
            private final PyIndexCheckNode indexCheckNode_;
            /* Inlined 'asSizeNode' with specialization 'doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyLongSign, PyLongAsLongAndOverflowNode)'. */
            private final PyLongAsLongAndOverflowNode asSizeNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SliceNodes.SliceLossyCastToLong.class);
                state_0_ = target.getState(0, 22);
                indexCheckNode__field1_ = target.getReference(1, Node.class);
                signNode_ = target.getReference(2, IntNodes.PyLongSign.class);
                asSizeNode__field1_ = target.getReference(3, Node.class);
                // With only one specialization, a single flag bit (bit 0) is needed and the
                // sub-nodes start at bit 1.
                raise_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(1, 1)));
                indexCheckNode_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, state_0_.subUpdater(2, 7), indexCheckNode__field1_));
                asSizeNode_ = PyLongAsLongAndOverflowNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongAndOverflowNode.class, state_0_.subUpdater(9, 13), asSizeNode__field1_));
            }

            @Override
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public long execute(Node node, Object value) {
                int state_0 = state_0_.get(node);
                // Bit 0 is the only flag, so this tests the flag alone.
                if ((state_0 & 0x00000001) != 0 /* is-active doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyLongSign, PyLongAsLongAndOverflowNode) */) {
                    IntNodes.PyLongSign signNode = this.signNode_.get(node);
                    // The fast path needs both the flag and a published sign node; a null sign
                    // node sends the call back to specialization.
                    if (signNode != null) {
                        if (!PGuards.isPNone(value)) {
                            PRaiseNode raise__ = this.raise_;
                            PyIndexCheckNode indexCheckNode__1 = this.indexCheckNode_;
                            PyLongAsLongAndOverflowNode asSizeNode__1 = this.asSizeNode_;
                            assert InlineSupport.validate(node, state_0_, state_0_, indexCheckNode__field1_, state_0_, asSizeNode__field1_);
                            return doGeneric(node, value, raise__, indexCheckNode__1, signNode, asSizeNode__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            private long executeAndSpecialize(Node node, Object value) {
                // Reads the host's bits afresh before setting the flag.
                int state_0 = state_0_.get(node);
                if (!PGuards.isPNone(value)) {
                    // A new PyLongSign node is made and adopted under the host each time this
                    // runs. requireNonNull enforces that the factory never returns null, because
                    // null marks the cache as not yet set.
                    IntNodes.PyLongSign signNode = node.insert(IntNodesFactory.PyLongSignNodeGen.create());
                    Objects.requireNonNull(signNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the sign node's construction and adoption before it is published in
                    // the host field.
                    VarHandle.storeStoreFence();
                    this.signNode_.set(node, signNode);
                    state_0 = state_0 | 0x00000001 /* add-active doGeneric(Node, Object, PRaiseNode, PyIndexCheckNode, PyLongSign, PyLongAsLongAndOverflowNode) */;
                    state_0_.set(node, state_0);
                    PRaiseNode raise__ = this.raise_;
                    PyIndexCheckNode indexCheckNode__ = this.indexCheckNode_;
                    PyLongAsLongAndOverflowNode asSizeNode__ = this.asSizeNode_;
                    assert InlineSupport.validate(node, state_0_, state_0_, indexCheckNode__field1_, state_0_, asSizeNode__field1_);
                    return doGeneric(node, value, raise__, indexCheckNode__, signNode, asSizeNode__);
                }
                // Any value for which PGuards.isPNone is true ends here.
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }

        @GeneratedBy(SliceNodes.SliceLossyCastToLong.class)
        @DenyReplace
        private static final class Uncached extends SliceNodes.SliceLossyCastToLong implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            @SuppressWarnings({"unchecked", "unused", "cast", "fallthrough"})
            public long execute(Node node, Object value) {
                // Uncached form: uncached sub-nodes, including an uncached PyLongSign, and the
                // same guard.
                if (!PGuards.isPNone(value)) {
                    PRaiseNode raise__ = PRaiseNode.getUncached();
                    PyIndexCheckNode indexCheckNode__ = PyIndexCheckNode.getUncached();
                    IntNodes.PyLongSign signNode = IntNodesFactory.PyLongSignNodeGen.getUncached();
                    PyLongAsLongAndOverflowNode asSizeNode__ = PyLongAsLongAndOverflowNodeGen.getUncached();
                    return doGeneric(node, value, raise__, indexCheckNode__, signNode, asSizeNode__);
                }
                throw newUnsupportedSpecializationException2(this, node, value);
            }
        }
    }
}
