/*
 * Picks how a rich comparison of two values yields a Java boolean, based on the operand types seen
 * so far: int pairs, double pairs, long pairs, string pairs under equal or not-equal, or a general
 * path handed an identity node, a generic rich-compare node and a truth node. Inlined keeps a
 * 15-bit state word and two reference slots inside a host node. Its execute runs the first active
 * specialization whose checks pass, and otherwise falls into executeAndSpecialize, which records a
 * new specialization and runs it. Uncached repeats the same type tests on every call.
 * CachedPyObjectRichCompareBoolNodeGen owns those fields and forwards to one shared Inlined
 * delegate.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.graal.python.nodes.truffle.PythonIntegerTypesGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectRichCompareBool.class)
@SuppressWarnings("unused")
public final class PyObjectRichCompareBoolNodeGen {

    /**
     * Single stateless instance; it records nothing, so one object can serve every caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyObjectRichCompareBool getUncached() {
        return UNCACHED;
    }

    /**
     * The required fields must match what Inlined reads: 15 state bits at index 0, an EqualNode
     * slot at index 1, and a Node slot at index 2 that holds a FallbackData.
     */
    @NeverDefault
    public static PyObjectRichCompareBool inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = TruffleString.EqualNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Groups the three child nodes the general path needs. They are adopted under one inserted
     * node, so a single reference slot can hold them all.
     */
    @GeneratedBy(PyObjectRichCompareBool.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @Node.Child IsNode isNode_;
        @Node.Child PyObjectRichCompare.GenericRichCompare richCompare_;
        @Node.Child PyObjectIsTrueNode isTrueNode_;

        FallbackData() {
        }

    }

    @GeneratedBy(PyObjectRichCompareBool.class)
    @DenyReplace
    private static final class Inlined extends PyObjectRichCompareBool implements UnadoptableNode {

        /**
         * Bit 0 is IntInt, 1 DoubleDouble, 2 LongLong, 3 StringString and 4 Fallback. Bits 5-6 and
         * 7-8 hold the left and right int cast codes, and bits 9-11 and 12-14 hold the left and
         * right long cast codes, which is why the state is 15 bits wide.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<TruffleString.EqualNode> strings_equalNode_;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            // Fails fast when the host hands over fields meant for another node type.
            assert target.getTargetClass().isAssignableFrom(PyObjectRichCompareBool.class);
            this.state_0_ = target.getState(0, 15);
            this.strings_equalNode_ = target.getReference(1, TruffleString.EqualNode.class);
            this.fallback_cache = target.getReference(2, FallbackData.class);
        }

        /**
         * Returns false whenever a specialization that is not yet active could still take these
         * operands. Fallback therefore runs only for inputs that no typed path can claim; a false
         * result sends execution on to executeAndSpecialize.
         */
        private boolean fallbackGuard_(int state, Node node, Object left, Object right, RichCmpOp op) {
            // Two Doubles with DoubleDouble still inactive must go to respecialization so that
            // DoubleDouble gets added.
            if ((state & 0b10) == 0 /* is-not DoubleDouble */ && ((left instanceof Double) && (right instanceof Double))) {
                return false;
            }
            // long operands are handled by LongLong unless it is active with all implicit casts already taken
            if (!((state & 0b100) != 0 && (state & 0b111111000000000) == 0b111111000000000)) {
                if (PythonIntegerTypesGen.isImplicitLong(left) && PythonIntegerTypesGen.isImplicitLong(right)) {
                    return false;
                }
            }
            if ((state & 0b1000) == 0 /* is-not StringString */) {
                // String pairs count as claimed only for equal and not-equal. Other operators on
                // strings are left to Fallback.
                if ((left instanceof TruffleString) && (right instanceof TruffleString) && op.isEqOrNe()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean execute(Frame frameValue, Node node, Object leftValue, Object rightValue, RichCmpOp opValue) {
            int state_0 = state_0_.get(node);
            // A zero in the low five bits means nothing is specialized yet, so execution goes
            // straight to specialization.
            if ((state_0 & 0b11111) != 0 /* is-active IntInt || DoubleDouble || LongLong || StringString || Fallback */) {
                // The left cast code (bits 5-6) limits which source types count as int. A type not
                // yet recorded fails the check, skips to later paths, and in the end widens the
                // state through respecialization.
                if ((state_0 & 0b1) != 0 /* is-active IntInt */ && PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b1100000) >>> 5, leftValue)) {
                    int leftValue_int = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b1100000) >>> 5, leftValue);
                    // The right operand uses its own code from bits 7-8. For example, state
                    // 0b110100001 has IntInt set with left code 1 and right code 3.
                    if (PythonIntegerTypesGen.isImplicitInteger((state_0 & 0b110000000) >>> 7, rightValue)) {
                        int rightValue_int = PythonIntegerTypesGen.asImplicitInteger((state_0 & 0b110000000) >>> 7, rightValue);
                        return doInts(leftValue_int, rightValue_int, opValue);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active DoubleDouble */) {
                    if ((leftValue instanceof Double) && (rightValue instanceof Double)) {
                        double leftValue_ = (double) leftValue;
                        double rightValue_ = (double) rightValue;
                        return doDoubles(leftValue_, rightValue_, opValue);
                    }
                }
                // Long cast codes take three bits each: left from bits 9-11, right from bits
                // 12-14.
                if ((state_0 & 0b100) != 0 /* is-active LongLong */ && PythonIntegerTypesGen.isImplicitLong((state_0 & 0b111000000000) >>> 9, leftValue)) {
                    long leftValue_24_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b111000000000) >>> 9, leftValue);
                    if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b111000000000000) >>> 12, rightValue)) {
                        long rightValue_24_ = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b111000000000000) >>> 12, rightValue);
                        return doLongs(leftValue_24_, rightValue_24_, opValue);
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active StringString */) {
                    if ((leftValue instanceof final TruffleString leftValue_14_) && (rightValue instanceof final TruffleString rightValue_14_)) {
                        // The slot is read again on each call and null-checked. This keeps the
                        // path away from the EqualNode until executeAndSpecialize has published
                        // it.
                        TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) this.strings_equalNode_.get(node);
                        // A string pair with another operator falls through to Fallback, whose
                        // guard lets it pass.
                        if (equalNode__ != null && opValue.isEqOrNe()) {
                            return doStrings(leftValue_14_, rightValue_14_, opValue, equalNode__);
                        }
                    }
                }
                if ((state_0 & 0b10000) != 0 /* is-active Fallback */) {
                    FallbackData s3_ = (FallbackData) fallback_cache.get(node);
                    if (s3_ != null) {
                        // Guarding even when Fallback is active keeps a typed pair, newly seen,
                        // from being swallowed by the general path. That pair reaches
                        // executeAndSpecialize instead.
                        if (fallbackGuard_(state_0, node, leftValue, rightValue, opValue)) {
                            return doIt((VirtualFrame) frameValue, leftValue, rightValue, opValue, s3_.isNode_, s3_.richCompare_, s3_.isTrueNode_);
                        }
                    }
                }
            }
            // Specializing changes node state, so compiled code that assumed the old state is
            // invalidated first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, node, leftValue, rightValue, opValue);
        }

        /**
         * Tries the cases in the same order as execute: int, double, long, string, then general.
         * Bits are only ever ORed in, so a specialization once added stays active.
         */
        private boolean executeAndSpecialize(Frame frameValue, Node node, Object leftValue, Object rightValue, RichCmpOp opValue) {
            int state_0 = state_0_.get(node);
            {
                int leftValue_int_;
                // A non-zero result is a cast code naming how the value converts to int, and zero
                // means it does not convert. The code is stored so later calls use the same
                // conversion.
                if ((leftValue_int_ = PythonIntegerTypesGen.specializeImplicitInteger(leftValue)) != 0) {
                    int rightValue_int_;
                    if ((rightValue_int_ = PythonIntegerTypesGen.specializeImplicitInteger(rightValue)) != 0) {
                        int leftValue_int = PythonIntegerTypesGen.asImplicitInteger(leftValue_int_, leftValue);
                        int rightValue_int = PythonIntegerTypesGen.asImplicitInteger(rightValue_int_, rightValue);
                        // With left code 1 and right code 2, the state gains 1<<5 = 0b100000 and
                        // 2<<7 = 0b100000000, plus bit 0.
                        state_0 = state_0 | (leftValue_int_ << 5);
                        state_0 = state_0 | (rightValue_int_ << 7);
                        state_0 = state_0 | 0b1 /* add-active IntInt */;
                        state_0_.set(node, state_0);
                        return doInts(leftValue_int, rightValue_int, opValue);
                    }
                }
            }
            if ((leftValue instanceof Double) && (rightValue instanceof Double)) {
                double leftValue_ = (double) leftValue;
                double rightValue_ = (double) rightValue;
                state_0 = state_0 | 0b10 /* add-active DoubleDouble */;
                state_0_.set(node, state_0);
                return doDoubles(leftValue_, rightValue_, opValue);
            }
            {
                int leftValue_24__;
                // Reached only when the pair is not int-convertible, so values fitting int never
                // activate LongLong through this call.
                if ((leftValue_24__ = PythonIntegerTypesGen.specializeImplicitLong(leftValue)) != 0) {
                    int rightValue_24__;
                    if ((rightValue_24__ = PythonIntegerTypesGen.specializeImplicitLong(rightValue)) != 0) {
                        long leftValue_24_ = PythonIntegerTypesGen.asImplicitLong(leftValue_24__, leftValue);
                        long rightValue_24_ = PythonIntegerTypesGen.asImplicitLong(rightValue_24__, rightValue);
                        state_0 = state_0 | (leftValue_24__ << 9);
                        state_0 = state_0 | (rightValue_24__ << 12);
                        state_0 = state_0 | 0b100 /* add-active LongLong */;
                        state_0_.set(node, state_0);
                        return doLongs(leftValue_24_, rightValue_24_, opValue);
                    }
                }
            }
            if ((leftValue instanceof final TruffleString leftValue_14_) && (rightValue instanceof final TruffleString rightValue_14_) && opValue.isEqOrNe()) {
                // The EqualNode is inserted under the host node, so it is adopted into the host's
                // tree and not into this shared delegate.
                TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) node.insert(TruffleString.EqualNode.create());
                Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the node's own writes visible before the slot publishes it, and the slot
                // is filled before the state bit is set. A reader that sees StringString active
                // therefore finds a usable node.
                VarHandle.storeStoreFence();
                this.strings_equalNode_.set(node, equalNode__);
                state_0 = state_0 | 0b1000 /* add-active StringString */;
                state_0_.set(node, state_0);
                return doStrings(leftValue_14_, rightValue_14_, opValue, equalNode__);
            }
            // This is the last case and is taken for any pair the typed checks above rejected.
            FallbackData s3_ = (FallbackData) node.insert(new FallbackData());
            IsNode isNode__ = (IsNode) s3_.insert(IsNode.create());
            Objects.requireNonNull(isNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s3_.isNode_ = isNode__;
            PyObjectRichCompare.GenericRichCompare richCompare__ = (PyObjectRichCompare.GenericRichCompare) s3_.insert(PyObjectRichCompareNodeGen.GenericRichCompareNodeGen.create());
            Objects.requireNonNull(richCompare__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s3_.richCompare_ = richCompare__;
            PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) s3_.insert(PyObjectIsTrueNode.create());
            Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s3_.isTrueNode_ = isTrueNode__;
            // Same publish order as the string case: children are attached first, then the
            // FallbackData reference, then the Fallback bit.
            VarHandle.storeStoreFence();
            this.fallback_cache.set(node, s3_);
            state_0 = state_0 | 0b10000 /* add-active Fallback */;
            state_0_.set(node, state_0);
            return doIt((VirtualFrame) frameValue, leftValue, rightValue, opValue, isNode__, richCompare__, isTrueNode__);
        }

    }

    /**
     * Each call runs the full type cascade with uncached helper nodes and keeps no state. It suits
     * calls that have no node tree to cache into.
     */
    @GeneratedBy(PyObjectRichCompareBool.class)
    @DenyReplace
    private static final class Uncached extends PyObjectRichCompareBool implements UnadoptableNode {

        @Override
        public boolean execute(Frame frameValue, Node node, Object leftValue, Object rightValue, RichCmpOp opValue) {
            // Uncached execution is never meant to be part of compiled code, so entering it leaves
            // compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            {
                if (PythonIntegerTypesGen.isImplicitInteger(leftValue)) {
                    int leftValue_int = PythonIntegerTypesGen.asImplicitInteger(leftValue);
                    if (PythonIntegerTypesGen.isImplicitInteger(rightValue)) {
                        int rightValue_int = PythonIntegerTypesGen.asImplicitInteger(rightValue);
                        return doInts(leftValue_int, rightValue_int, opValue);
                    }
                }
            }
            if ((leftValue instanceof Double) && (rightValue instanceof Double)) {
                double leftValue_ = (double) leftValue;
                double rightValue_ = (double) rightValue;
                return doDoubles(leftValue_, rightValue_, opValue);
            }
            {
                if (PythonIntegerTypesGen.isImplicitLong(leftValue)) {
                    long leftValue_24_ = PythonIntegerTypesGen.asImplicitLong(leftValue);
                    if (PythonIntegerTypesGen.isImplicitLong(rightValue)) {
                        long rightValue_24_ = PythonIntegerTypesGen.asImplicitLong(rightValue);
                        return doLongs(leftValue_24_, rightValue_24_, opValue);
                    }
                }
            }
            if ((leftValue instanceof final TruffleString leftValue_14_) && (rightValue instanceof final TruffleString rightValue_14_) && opValue.isEqOrNe()) {
                return doStrings(leftValue_14_, rightValue_14_, opValue, TruffleString.EqualNode.getUncached());
            }
            // Without cached nodes, the general path gets the uncached identity, rich-compare and
            // truth nodes.
            return doIt((VirtualFrame) frameValue, leftValue, rightValue, opValue, IsNode.getUncached(), PyObjectRichCompareNodeGen.GenericRichCompareNodeGen.getUncached(), PyObjectIsTrueNode.getUncached());
        }

    }

    /**
     * A self-contained node that stores the inlined delegate's state and caches in its own fields,
     * for callers that want a normal child node rather than inlined fields.
     */
    @GeneratedBy(PyObjectRichCompareBool.CachedPyObjectRichCompareBool.class)
    public static final class CachedPyObjectRichCompareBoolNodeGen extends PyObjectRichCompareBool.CachedPyObjectRichCompareBool {

        /**
         * The updater writes this class's state_0_ field. The delegate's 15 bits are carved from
         * it with subUpdater(0, 15).
         */
        private static final InlineSupport.StateField STATE_0_CachedPyObjectRichCompareBool_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * A single static delegate is shared by every instance. It stays correct because all of
         * its reads and writes go to the node passed as inliningTarget, which is the instance
         * itself.
         */
        private static final PyObjectRichCompareBool INLINED_DELEGATE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, STATE_0_CachedPyObjectRichCompareBool_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delegate__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delegate__field2_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Compilation-final, so compiled code treats the current specialization bits as constants.
         * Any change to them goes through the invalidation in execute.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode delegate__field1_;
        /**
         * Typed as Node because the delegate stores a FallbackData here, a type private to this
         * class.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node delegate__field2_;

        private CachedPyObjectRichCompareBoolNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public boolean execute(Frame frame, Object left, Object right, RichCmpOp op) {
            // The instance itself is the host, so the delegate's state and caches live in this
            // node's fields.
            Node inliningTarget = this;
            return PyObjectRichCompareBool.CachedPyObjectRichCompareBool.doIt(frame, left, right, op, inliningTarget, INLINED_DELEGATE_);
        }

        @NeverDefault
        public static PyObjectRichCompareBool.CachedPyObjectRichCompareBool create() {
            return new CachedPyObjectRichCompareBoolNodeGen();
        }

        @NeverDefault
        public static PyObjectRichCompareBool.CachedPyObjectRichCompareBool getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(PyObjectRichCompareBool.CachedPyObjectRichCompareBool.class)
        @DenyReplace
        private static final class Uncached extends PyObjectRichCompareBool.CachedPyObjectRichCompareBool implements UnadoptableNode {

            @Override
            public boolean execute(Frame frameValue, Object leftValue, Object rightValue, RichCmpOp opValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Uses this object as the inlining target together with the uncached inlined node,
                // which ignores that target's fields.
                return PyObjectRichCompareBool.CachedPyObjectRichCompareBool.doIt(frameValue, leftValue, rightValue, opValue, this, PyObjectRichCompareBool.getUncached());
            }

        }

    }

}
