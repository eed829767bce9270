/*
 * Builds the executable nodes behind a set of C-API integer builtins. Each nested final class
 * extends one builtin node, unboxes its Object arguments to the int, long or PInt types its
 * inherited handler expects, and passes them to that handler along with inlined helper nodes.
 * Every helper is a static singleton that keeps its per-call-site cache inside the owning
 * instance: in a bit range of that instance's int state_0_ field and, where needed, in its @Child
 * reference fields. Passing this as the inlining target is what binds a singleton to one call
 * site. Most classes accept one argument shape and otherwise deoptimize and throw
 * UnsupportedSpecializationException; the void-pointer and byte-array nodes instead record seen
 * argument types as low bits of state_0_.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;

/**
 * Holder for the node classes; each nested class has a private constructor and is instantiated
 * through its static create method, which returns a new instance per call site.
 */
@GeneratedBy(PythonCextLongBuiltins.class)
public final class PythonCextLongBuiltinsFactory {

    /**
     * Single-shape node: any argument goes straight to getDC, so execute has no type check and no
     * failure path.
     */
    @GeneratedBy(PythonCextLongBuiltins.GraalPyPrivate_Long_DigitCount.class)
    static final class GraalPyPrivate_Long_DigitCountNodeGen extends PythonCextLongBuiltins.GraalPyPrivate_Long_DigitCount {

        /**
         * The string must name the int field declared below, because the accessor locates the
         * field by name through this class's lookup.
         */
        private static final StateField STATE_0_GraalPyPrivate_Long_DigitCount_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The helper's cache occupies bits 0 to 3 of state_0_ (offset 0, length 4); the helper
         * object itself is shared by all instances, so per-instance data lives only in state_0_.
         */
        private static final CExtNodes.LvTagNode INLINED_LV_TAG_NODE_ = com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.LvTagNodeGen.inline(InlineTarget.create(CExtNodes.LvTagNode.class, STATE_0_GraalPyPrivate_Long_DigitCount_UPDATER.subUpdater(0, 4)));

        /**
         * Holds the inlined helper's cache bits; it is compilation-final, so compiled code reads
         * it as a constant and any change must be preceded by invalidation.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private GraalPyPrivate_Long_DigitCountNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            // The node itself is the inlining target: the static helper reads and writes the state
            // bits of whichever instance is passed here.
            Node inliningTarget__ = this;
            return getDC(arg0Value, inliningTarget__, INLINED_LV_TAG_NODE_);
        }

        /**
         * The result is never a default value, since a new instance is returned on each call.
         */
        @NeverDefault
        public static PythonCextLongBuiltins.GraalPyPrivate_Long_DigitCount create() {
            return new GraalPyPrivate_Long_DigitCountNodeGen();
        }
    }

    /**
     * Takes any first argument and requires the second to be a boxed Integer; both go to
     * fromString together with the string-to-integer helper.
     */
    @GeneratedBy(PythonCextLongBuiltins.GraalPyPrivate_Long_FromString.class)
    static final class GraalPyPrivate_Long_FromStringNodeGen extends PythonCextLongBuiltins.GraalPyPrivate_Long_FromString {

        private static final StateField STATE_0_GraalPyPrivate_Long_FromString_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The parsing helper uses bits 0 to 9 of state_0_ plus five child-node slots; each
         * ReferenceField name must match one of the fields declared below.
         */
        private static final com.oracle.graal.python.lib.PyLongFromUnicodeObject INLINED_FROM_UNICODE_OBJECT_ = com.oracle.graal.python.lib.PyLongFromUnicodeObjectNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyLongFromUnicodeObject.class, STATE_0_GraalPyPrivate_Long_FromString_UPDATER.subUpdater(0, 10), ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field1_", com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field4_", com.oracle.truffle.api.strings.TruffleString.ParseLongNode.class), ReferenceField.create(MethodHandles.lookup(), "fromUnicodeObject__field5_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Child slots held by this node and accessed by the inlined parsing helper through the
         * ReferenceField accessors above, so the helper's sub-nodes are adopted into this node's
         * tree.
         */
        @Node.Child @UnsafeAccessedField private com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node fromUnicodeObject__field1_;
        @Node.Child @UnsafeAccessedField private Node fromUnicodeObject__field2_;
        @Node.Child @UnsafeAccessedField private Node fromUnicodeObject__field3_;
        @Node.Child @UnsafeAccessedField private com.oracle.truffle.api.strings.TruffleString.ParseLongNode fromUnicodeObject__field4_;
        @Node.Child @UnsafeAccessedField private Node fromUnicodeObject__field5_;

        private GraalPyPrivate_Long_FromStringNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            // Only a boxed Integer second argument is accepted; a Long, even a small one, falls
            // through to the exception because no widening or narrowing is attempted.
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                Node inliningTarget__ = this;
                return fromString(arg0Value, arg1Value_, inliningTarget__, INLINED_FROM_UNICODE_OBJECT_);
            }
            // No shape matched: compiled code for this node is dropped before throwing, and
            // state_0_ is left unchanged, so a later call with an Integer still takes the path
            // above.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static PythonCextLongBuiltins.GraalPyPrivate_Long_FromString create() {
            return new GraalPyPrivate_Long_FromStringNodeGen();
        }
    }

    /**
     * Requires the second and third arguments to be boxed Longs; the first may be any object and
     * is handed to doGeneric with the long-check and index helpers.
     */
    @GeneratedBy(PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitiveAndOverflow.class)
    static final class GraalPyPrivate_Long_AsPrimitiveAndOverflowNodeGen extends PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitiveAndOverflow {

        private static final StateField STATE_0_GraalPyPrivate_Long_AsPrimitiveAndOverflow_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The two helpers split state_0_ without overlap: the long check takes bits 0 to 5 and the
         * index helper bits 6 to 9, each with one child slot of its own.
         */
        private static final com.oracle.graal.python.lib.PyLongCheckNode INLINED_LONG_CHECK_NODE_ = com.oracle.graal.python.lib.PyLongCheckNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyLongCheckNode.class, STATE_0_GraalPyPrivate_Long_AsPrimitiveAndOverflow_UPDATER.subUpdater(0, 6), ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)));
        private static final com.oracle.graal.python.lib.PyNumberIndexNode INLINED_INDEX_NODE_ = com.oracle.graal.python.lib.PyNumberIndexNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyNumberIndexNode.class, STATE_0_GraalPyPrivate_Long_AsPrimitiveAndOverflow_UPDATER.subUpdater(6, 4), ReferenceField.create(MethodHandles.lookup(), "indexNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Node.Child @UnsafeAccessedField private Node longCheckNode__field1_;
        @Node.Child @UnsafeAccessedField private Node indexNode__field1_;

        private GraalPyPrivate_Long_AsPrimitiveAndOverflowNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            // Both checks must pass: for example (obj, 8L, 1L) reaches doGeneric, while (obj, 8,
            // 1L) with a boxed Integer 8 is rejected.
            if (arg1Value instanceof Long) {
                long arg1Value_ = (long) arg1Value;
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    Node inliningTarget__ = this;
                    return doGeneric(arg0Value, arg1Value_, arg2Value_, inliningTarget__, INLINED_LONG_CHECK_NODE_, INLINED_INDEX_NODE_);
                }
            }
            // No flag records the failure, so every mismatching call pays the invalidation and
            // exception again.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitiveAndOverflow create() {
            return new GraalPyPrivate_Long_AsPrimitiveAndOverflowNodeGen();
        }
    }

    /**
     * Same flow as the overflow variant except that the second argument must be an Integer rather
     * than a Long, and a raise helper is passed to doGeneric as well.
     */
    @GeneratedBy(PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitiveWithCoercion.class)
    static final class GraalPyPrivate_Long_AsPrimitiveWithCoercionNodeGen extends PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitiveWithCoercion {

        private static final StateField STATE_0_GraalPyPrivate_Long_AsPrimitiveWithCoercion_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final com.oracle.graal.python.lib.PyLongCheckNode INLINED_LONG_CHECK_NODE_ = com.oracle.graal.python.lib.PyLongCheckNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyLongCheckNode.class, STATE_0_GraalPyPrivate_Long_AsPrimitiveWithCoercion_UPDATER.subUpdater(0, 6), ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)));
        private static final com.oracle.graal.python.lib.PyNumberIndexNode INLINED_INDEX_NODE_ = com.oracle.graal.python.lib.PyNumberIndexNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyNumberIndexNode.class, STATE_0_GraalPyPrivate_Long_AsPrimitiveWithCoercion_UPDATER.subUpdater(6, 4), ReferenceField.create(MethodHandles.lookup(), "indexNode__field1_", Node.class)));
        /**
         * The raise helper needs only bit 10, directly after the index helper's bits 6 to 9, so
         * the three helpers together use bits 0 to 10.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class, STATE_0_GraalPyPrivate_Long_AsPrimitiveWithCoercion_UPDATER.subUpdater(10, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Node.Child @UnsafeAccessedField private Node longCheckNode__field1_;
        @Node.Child @UnsafeAccessedField private Node indexNode__field1_;

        private GraalPyPrivate_Long_AsPrimitiveWithCoercionNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            // Example: (obj, 4, 0L) dispatches, whereas (obj, 4L, 0L) is rejected because a boxed
            // Long second argument is never narrowed to int.
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    Node inliningTarget__ = this;
                    return doGeneric(arg0Value, arg1Value_, arg2Value_, inliningTarget__, INLINED_LONG_CHECK_NODE_, INLINED_INDEX_NODE_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitiveWithCoercion create() {
            return new GraalPyPrivate_Long_AsPrimitiveWithCoercionNodeGen();
        }
    }

    /**
     * Integer second argument and Long third argument, as in the coercion variant, but doGeneric
     * here receives no index helper, only the long check and raise helpers.
     */
    @GeneratedBy(PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitive.class)
    static final class GraalPyPrivate_Long_AsPrimitiveNodeGen extends PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitive {

        private static final StateField STATE_0_GraalPyPrivate_Long_AsPrimitive_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final com.oracle.graal.python.lib.PyLongCheckNode INLINED_LONG_CHECK_NODE_ = com.oracle.graal.python.lib.PyLongCheckNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyLongCheckNode.class, STATE_0_GraalPyPrivate_Long_AsPrimitive_UPDATER.subUpdater(0, 6), ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)));
        /**
         * Raise helper at bit 6, directly after the long check's bits 0 to 5.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Long_AsPrimitive_UPDATER.subUpdater(6, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Node.Child @UnsafeAccessedField private Node longCheckNode__field1_;

        private GraalPyPrivate_Long_AsPrimitiveNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    Node inliningTarget__ = this;
                    return doGeneric(arg0Value, arg1Value_, arg2Value_, inliningTarget__, INLINED_LONG_CHECK_NODE_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static PythonCextLongBuiltins.GraalPyPrivate_Long_AsPrimitive create() {
            return new GraalPyPrivate_Long_AsPrimitiveNodeGen();
        }
    }

    /**
     * Dispatches on the runtime type of its single argument across four cases: int, long, PInt,
     * and a fallback for every other object. Each case owns one of bits 0 to 3 of state_0_, set
     * the first time a matching argument arrives, so the fast path only tests cases already seen.
     */
    @GeneratedBy(PythonCextLongBuiltins.GraalPyPrivate_Long_AsVoidPtr.class)
    static final class GraalPyPrivate_Long_AsVoidPtrNodeGen extends PythonCextLongBuiltins.GraalPyPrivate_Long_AsVoidPtr {

        private static final StateField STATE_0_GraalPyPrivate_Long_AsVoidPtr_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The PInt case's helpers take bit 4 (branch profile) and bit 5 (raise); the fallback's
         * index helper takes bits 6 to 9 and its raise helper bit 10, leaving bits 0 to 3 for case
         * flags.
         */
        private static final InlinedBranchProfile INLINED_POINTER2_OVERFLOW_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_GraalPyPrivate_Long_AsVoidPtr_UPDATER.subUpdater(4, 1)));
        private static final PRaiseNode INLINED_POINTER2_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Long_AsVoidPtr_UPDATER.subUpdater(5, 1)));
        private static final com.oracle.graal.python.lib.PyNumberIndexNode INLINED_FALLBACK_INDEX_NODE_ = com.oracle.graal.python.lib.PyNumberIndexNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyNumberIndexNode.class, STATE_0_GraalPyPrivate_Long_AsVoidPtr_UPDATER.subUpdater(6, 4), ReferenceField.create(MethodHandles.lookup(), "fallback_indexNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_GraalPyPrivate_Long_AsVoidPtr_UPDATER.subUpdater(10, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Child slot for the fallback's index helper; the only reference field this node declares.
         */
        @Node.Child @UnsafeAccessedField private Node fallback_indexNode__field1_;

        private GraalPyPrivate_Long_AsVoidPtrNodeGen() {
        }

        /**
         * Decides whether an argument may use the fallback: it must not be an Integer, Long or
         * PInt whose own case is still inactive. Returning false sends such a value back to the
         * slow path so its typed case is enabled instead of the fallback taking it. Example: with
         * state 0b1000 and a boxed Integer, the first test returns false and the call
         * re-specializes to 0b1001.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            if ((state_0 & 0b1) == 0 /* is-not doPointer(int) */ && (arg0Value instanceof Integer)) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-not doPointer(long) */ && (arg0Value instanceof Long)) {
                return false;
            }
            if ((state_0 & 0b100) == 0 /* is-not doPointer(PInt, Node, InlinedBranchProfile, PRaiseNode) */ && (arg0Value instanceof PInt)) {
                return false;
            }
            // Reached for other types, or for a typed value whose case is already active; from
            // execute the latter never arrives here because the typed checks run first.
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            // Read once into a local so all tests below see one snapshot of the flags.
            int state_0 = state_0_;
            // A zero state means nothing has been seen yet, so the first call always goes through
            // the slow path.
            if ((state_0 & 0b1111) != 0 /* is-active doPointer(int) || doPointer(long) || doPointer(PInt, Node, InlinedBranchProfile, PRaiseNode) || doGeneric(Object, Node, com.oracle.graal.python.lib.PyNumberIndexNode, PRaiseNode) */) {
                if ((state_0 & 0b1) != 0 /* is-active doPointer(int) */ && (arg0Value instanceof Integer)) {
                    int arg0Value_ = (int) arg0Value;
                    return doPointer(arg0Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-active doPointer(long) */ && (arg0Value instanceof Long)) {
                    long arg0Value_ = (long) arg0Value;
                    return doPointer(arg0Value_);
                }
                // The same two helper singletons are passed from the slow path, so both paths
                // share this instance's bits 4 and 5.
                if ((state_0 & 0b100) != 0 /* is-active doPointer(PInt, Node, InlinedBranchProfile, PRaiseNode) */ && (arg0Value instanceof PInt)) {
                    PInt arg0Value_ = (PInt) arg0Value;
                    Node inliningTarget__ = this;
                    return doPointer(arg0Value_, inliningTarget__, INLINED_POINTER2_OVERFLOW_PROFILE_, INLINED_POINTER2_RAISE_NODE_);
                }
                // Even with the fallback active, each argument is re-checked by fallbackGuard_, so
                // a first Integer, Long or PInt leaves the fast path and gets its own case.
                if ((state_0 & 0b1000) != 0 /* is-active doGeneric(Object, Node, com.oracle.graal.python.lib.PyNumberIndexNode, PRaiseNode) */) {
                    Node inliningTarget__1 = this;
                    if (fallbackGuard_(state_0, arg0Value)) {
                        return doGeneric(arg0Value, inliningTarget__1, INLINED_FALLBACK_INDEX_NODE_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
            // A new argument type needs a new flag; since state_0_ is compilation-final, compiled
            // code is invalidated before the slow path writes it.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Adds the flag for the argument's type, stores the state, then calls the matching
         * handler; tests run Integer, Long, PInt, then anything else, so this method has no
         * rejection branch. Flags are only added, never cleared: after seeing 7, 7L and a str the
         * state is 0b1011.
         */
        private long executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                state_0 = state_0 | 0b1 /* add doPointer(int) */;
                state_0_ = state_0;
                return doPointer(arg0Value_);
            } else if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                state_0 = state_0 | 0b10 /* add doPointer(long) */;
                state_0_ = state_0;
                return doPointer(arg0Value_);
            } else {
                Node inliningTarget__ = null;
                if (arg0Value instanceof PInt) {
                    PInt arg0Value_ = (PInt) arg0Value;
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b100 /* add doPointer(PInt, Node, InlinedBranchProfile, PRaiseNode) */;
                    state_0_ = state_0;
                    return doPointer(arg0Value_, inliningTarget__, INLINED_POINTER2_OVERFLOW_PROFILE_, INLINED_POINTER2_RAISE_NODE_);
                } else {
                    Node inliningTarget__1 = null;
                    inliningTarget__1 = this;
                    // Once set, this flag stays set; the three typed flags can still be added
                    // later, because fallbackGuard_ refuses their types while they are inactive.
                    state_0 = state_0 | 0b1000 /* add doGeneric(Object, Node, com.oracle.graal.python.lib.PyNumberIndexNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return doGeneric(arg0Value, inliningTarget__1, INLINED_FALLBACK_INDEX_NODE_, INLINED_FALLBACK_RAISE_NODE_);
                }
            }
        }

        @NeverDefault
        public static PythonCextLongBuiltins.GraalPyPrivate_Long_AsVoidPtr create() {
            return new GraalPyPrivate_Long_AsVoidPtrNodeGen();
        }
    }

    /**
     * Six arguments: the first may be an int, long or PInt, and the rest must be Long, Long,
     * Integer, Integer, Integer in that order. Bits 0 to 2 of state_0_ record which first-argument
     * types have been seen, and all three get overloads receive the same profile and raise helper.
     */
    @GeneratedBy(PythonCextLongBuiltins._PyLong_AsByteArray.class)
    static final class _PyLong_AsByteArrayNodeGen extends PythonCextLongBuiltins._PyLong_AsByteArray {

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The condition profile takes two bits, 3 and 4, and the raise helper sits at bit 5, above
         * the three case flags.
         */
        private static final InlinedConditionProfile INLINED_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(3, 2)));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(5, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private _PyLong_AsByteArrayNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value, Object arg5Value) {
            int state_0 = state_0_;
            // The trailing five arguments are checked before the first, so a wrong type in any of
            // them skips all three cases and goes to the slow path, which then rejects it.
            if ((state_0 & 0b111) != 0 /* is-active get(int, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) || get(long, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) || get(PInt, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) */) {
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    if (arg2Value instanceof Long) {
                        long arg2Value_ = (long) arg2Value;
                        if (arg3Value instanceof Integer) {
                            int arg3Value_ = (int) arg3Value;
                            if (arg4Value instanceof Integer) {
                                int arg4Value_ = (int) arg4Value;
                                if (arg5Value instanceof Integer) {
                                    int arg5Value_ = (int) arg5Value;
                                    // Example: with state 0b001 a Long first argument fails this
                                    // test and the next one (its flag is clear), so it
                                    // re-specializes to 0b011.
                                    if ((state_0 & 0b1) != 0 /* is-active get(int, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) */ && (arg0Value instanceof Integer)) {
                                        int arg0Value_ = (int) arg0Value;
                                        Node inliningTarget__ = this;
                                        return get(arg0Value_, arg1Value_, arg2Value_, arg3Value_, arg4Value_, arg5Value_, inliningTarget__, INLINED_PROFILE, INLINED_RAISE_NODE);
                                    }
                                    if ((state_0 & 0b10) != 0 /* is-active get(long, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) */ && (arg0Value instanceof Long)) {
                                        long arg0Value_ = (long) arg0Value;
                                        Node inliningTarget__1 = this;
                                        return get(arg0Value_, arg1Value_, arg2Value_, arg3Value_, arg4Value_, arg5Value_, inliningTarget__1, INLINED_PROFILE, INLINED_RAISE_NODE);
                                    }
                                    if ((state_0 & 0b100) != 0 /* is-active get(PInt, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) */ && (arg0Value instanceof PInt)) {
                                        PInt arg0Value_ = (PInt) arg0Value;
                                        Node inliningTarget__2 = this;
                                        return get(arg0Value_, arg1Value_, arg2Value_, arg3Value_, arg4Value_, arg5Value_, inliningTarget__2, INLINED_PROFILE, INLINED_RAISE_NODE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for an unseen first-argument type or for any bad trailing argument; compiled
            // code is invalidated because the slow path may write state_0_.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
        }

        /**
         * Repeats the trailing type checks, then picks the first-argument case in Integer, Long,
         * PInt order, setting bit 0, 1 or 2 before calling get. There is no catch-all case: any
         * other first argument, or a trailing argument of the wrong type, ends in
         * UnsupportedSpecializationException with state_0_ unchanged.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value, Object arg5Value) {
            int state_0 = state_0_;
            if (arg1Value instanceof Long) {
                long arg1Value_ = (long) arg1Value;
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        if (arg4Value instanceof Integer) {
                            int arg4Value_ = (int) arg4Value;
                            if (arg5Value instanceof Integer) {
                                int arg5Value_ = (int) arg5Value;
                                Node inliningTarget__ = null;
                                if (arg0Value instanceof Integer) {
                                    int arg0Value_ = (int) arg0Value;
                                    inliningTarget__ = this;
                                    state_0 = state_0 | 0b1 /* add get(int, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) */;
                                    state_0_ = state_0;
                                    return get(arg0Value_, arg1Value_, arg2Value_, arg3Value_, arg4Value_, arg5Value_, inliningTarget__, INLINED_PROFILE, INLINED_RAISE_NODE);
                                } else {
                                    Node inliningTarget__1 = null;
                                    if (arg0Value instanceof Long) {
                                        long arg0Value_ = (long) arg0Value;
                                        inliningTarget__1 = this;
                                        state_0 = state_0 | 0b10 /* add get(long, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) */;
                                        state_0_ = state_0;
                                        return get(arg0Value_, arg1Value_, arg2Value_, arg3Value_, arg4Value_, arg5Value_, inliningTarget__1, INLINED_PROFILE, INLINED_RAISE_NODE);
                                    } else {
                                        Node inliningTarget__2 = null;
                                        if (arg0Value instanceof PInt) {
                                            PInt arg0Value_ = (PInt) arg0Value;
                                            inliningTarget__2 = this;
                                            state_0 = state_0 | 0b100 /* add get(PInt, long, long, int, int, int, Node, InlinedConditionProfile, PRaiseNode) */;
                                            state_0_ = state_0;
                                            return get(arg0Value_, arg1Value_, arg2Value_, arg3Value_, arg4Value_, arg5Value_, inliningTarget__2, INLINED_PROFILE, INLINED_RAISE_NODE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
        }

        @NeverDefault
        public static PythonCextLongBuiltins._PyLong_AsByteArray create() {
            return new _PyLong_AsByteArrayNodeGen();
        }
    }

    /**
     * Same shape as the from-string node: any first argument, an Integer second argument, and the
     * parsing helper on bits 0 to 9 with five child slots; the handler called here is convert.
     */
    @GeneratedBy(PythonCextLongBuiltins.PyLong_FromUnicodeObject.class)
    static final class PyLong_FromUnicodeObjectNodeGen extends PythonCextLongBuiltins.PyLong_FromUnicodeObject {

        private static final StateField STATE_0_PyLong_FromUnicodeObject_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final com.oracle.graal.python.lib.PyLongFromUnicodeObject INLINED_PY_LONG_FROM_UNICODE_OBJECT_ = com.oracle.graal.python.lib.PyLongFromUnicodeObjectNodeGen.inline(InlineTarget.create(com.oracle.graal.python.lib.PyLongFromUnicodeObject.class, STATE_0_PyLong_FromUnicodeObject_UPDATER.subUpdater(0, 10), ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObject__field1_", com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObject__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObject__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObject__field4_", com.oracle.truffle.api.strings.TruffleString.ParseLongNode.class), ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObject__field5_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Node.Child @UnsafeAccessedField private com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node pyLongFromUnicodeObject__field1_;
        @Node.Child @UnsafeAccessedField private Node pyLongFromUnicodeObject__field2_;
        @Node.Child @UnsafeAccessedField private Node pyLongFromUnicodeObject__field3_;
        @Node.Child @UnsafeAccessedField private com.oracle.truffle.api.strings.TruffleString.ParseLongNode pyLongFromUnicodeObject__field4_;
        @Node.Child @UnsafeAccessedField private Node pyLongFromUnicodeObject__field5_;

        private PyLong_FromUnicodeObjectNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            // A Long second argument is rejected rather than narrowed, exactly as in the
            // from-string node.
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                Node inliningTarget__ = this;
                return convert(arg0Value, arg1Value_, inliningTarget__, INLINED_PY_LONG_FROM_UNICODE_OBJECT_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static PythonCextLongBuiltins.PyLong_FromUnicodeObject create() {
            return new PyLong_FromUnicodeObjectNodeGen();
        }
    }

    /**
     * Four fixed argument types, Long, Long, Integer, Integer, all unboxed before convert is
     * called with the byte-array helper and a raise helper.
     */
    @GeneratedBy(PythonCextLongBuiltins._PyLong_FromByteArray.class)
    static final class _PyLong_FromByteArrayNodeGen extends PythonCextLongBuiltins._PyLong_FromByteArray {

        private static final StateField STATE_0__PyLong_FromByteArray_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The byte-array helper uses bits 0 to 8 and keeps no child nodes, so this class declares
         * no reference fields; the raise helper follows at bit 9.
         */
        private static final com.oracle.graal.python.builtins.objects.ints.IntNodes.PyLongFromByteArray INLINED_FROM_BYTE_ARRAY_ = com.oracle.graal.python.builtins.objects.ints.IntNodesFactory.PyLongFromByteArrayNodeGen.inline(InlineTarget.create(com.oracle.graal.python.builtins.objects.ints.IntNodes.PyLongFromByteArray.class, STATE_0__PyLong_FromByteArray_UPDATER.subUpdater(0, 9)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class, STATE_0__PyLong_FromByteArray_UPDATER.subUpdater(9, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private _PyLong_FromByteArrayNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            // Any single mismatch, such as an Integer in place of the first Long, skips the call
            // entirely; no slow path exists that could widen it.
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        if (arg3Value instanceof Integer) {
                            int arg3Value_ = (int) arg3Value;
                            Node inliningTarget__ = this;
                            return convert(arg0Value_, arg1Value_, arg2Value_, arg3Value_, inliningTarget__, INLINED_FROM_BYTE_ARRAY_, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        @NeverDefault
        public static PythonCextLongBuiltins._PyLong_FromByteArray create() {
            return new _PyLong_FromByteArrayNodeGen();
        }
    }
}
