/*
 * Turns a Python string object into a wide-character PBytes, for a given length and byte order, by
 * passing it to one of two doUnicode overloads: one for a PString and one for a TruffleString. Two
 * variants share this dispatch. The inlined one records in a per-target state field which input
 * kinds it has seen, and takes a fast path for those kinds. The uncached one tests the type on
 * every call. The PString path also needs a string materialize node, which the inlined variant
 * embeds in its own state and reference slots; any other input ends in an
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringMaterializeNode;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory.StringMaterializeNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.nio.ByteOrder;

@GeneratedBy(UnicodeObjectNodes.class)
public final class UnicodeObjectNodesFactory {

    @GeneratedBy(UnicodeObjectNodes.UnicodeAsWideCharNode.class)
    public static final class UnicodeAsWideCharNodeGen {

        /**
         * The single shared instance returned by getUncached; it holds no per-call state, so one
         * object serves every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept behind a boundary so that building the exception, with its array of rejected
         * arguments, stays out of compiled fast paths.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(
                        Node node0, Object arg0Value,
                        Object arg1Value,
                        long arg2Value,
                        Object arg3Value) {
            return new UnsupportedSpecializationException(node0, null,
                            arg0Value,
                            arg1Value,
                            arg2Value,
                            arg3Value);
        }

        @NeverDefault
        public static UnicodeObjectNodes.UnicodeAsWideCharNode getUncached() {
            return UNCACHED;
        }

        /**
         * The target must supply 4 state bits and one reference slot for a
         * FromNativePointerWithCompactionUTF32Node. The returned node keeps none of its own state
         * and reads both from the inlining target passed to execute.
         */
        @NeverDefault
        public static UnicodeObjectNodes.UnicodeAsWideCharNode inline(@RequiredField(value = StateField.class, bits = 4) @RequiredField(value = ReferenceField.class, type = FromNativePointerWithCompactionUTF32Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(UnicodeObjectNodes.UnicodeAsWideCharNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeObjectNodes.UnicodeAsWideCharNode implements UnadoptableNode {

            /**
             * Bit 0 marks the PString case as seen and bit 1 the TruffleString case; when neither
             * is set, no case is active yet.
             */
            private final StateField stateField;
            private final ReferenceField<FromNativePointerWithCompactionUTF32Node> materializeNodeRef;
            /**
             * Shares the reference slot and the upper two state bits with this node, so both must
             * be given the same inliningTarget.
             */
            private final StringMaterializeNode materializeNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeObjectNodes.UnicodeAsWideCharNode.class);
                this.stateField = target.getState(0, 4);
                this.materializeNodeRef = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
                // bits 2..3 of the state belong to the inlined materialize node
                this.materializeNode = StringMaterializeNodeGen.inline(InlineTarget.create(StringMaterializeNode.class, stateField.subUpdater(2, 2), materializeNodeRef));
            }

            @Override
            public PBytes execute(Node inliningTarget, Object object, long len, ByteOrder byteorder) {
                // Example: on the first call with a TruffleString the state is 0, so the active
                // check fails and control falls to executeAndSpecialize, which sets 0b10. Later
                // TruffleString calls then return from the second branch directly. A PString
                // arriving afterwards finds bit 0 clear and goes through specialization again,
                // leaving the state at 0b11.
                int state_0_ = stateField.get(inliningTarget);
                if ((state_0_ & 0b11) != 0 /* is-active */) {
                    if ((state_0_ & 0b1) != 0 /* is-state_0 PString(object) */ && object instanceof PString) {
                        PString objectCast = (PString) object;
                        assert InlineSupport.validate(inliningTarget, stateField, materializeNodeRef);
                        return doUnicode(inliningTarget, objectCast, len, byteorder, materializeNode);
                    }
                    if ((state_0_ & 0b10) != 0 /* is-state_0 TruffleString(object) */ && object instanceof TruffleString) {
                        TruffleString objectCast = (TruffleString) object;
                        return doUnicode(objectCast, len, byteorder);
                    }
                }
                // Leaving compiled code is needed here because the state is about to change, and
                // code compiled for the old state must be discarded.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, len, byteorder);
            }

            /**
             * Checks the input kinds in the same order as execute and ORs in the bit for the
             * matching case. It stores that bit before delegating, so the next execute with that
             * kind takes the fast path; bits set earlier are kept.
             */
            private PBytes executeAndSpecialize(Node inliningTarget, Object object, long len, ByteOrder byteorder) {
                int state_0_ = stateField.get(inliningTarget);
                if (object instanceof PString) {
                    state_0_ = state_0_ | 0b1 /* add-state_0 PString(object) */;
                    stateField.set(inliningTarget, state_0_);
                    PString objectCast_ = (PString) object;
                    assert InlineSupport.validate(inliningTarget, stateField, materializeNodeRef);
                    return doUnicode(inliningTarget, objectCast_, len, byteorder, materializeNode);
                }
                if (object instanceof TruffleString) {
                    state_0_ = state_0_ | 0b10 /* add-state_0 TruffleString(object) */;
                    stateField.set(inliningTarget, state_0_);
                    TruffleString objectCast1 = (TruffleString) object;
                    return doUnicode(objectCast1, len, byteorder);
                }
                // Reached for any object of neither kind, including null. The state is left
                // unchanged, so a later call with the same input fails the same way.
                throw UnicodeAsWideCharNodeGen.newUnsupportedSpecializationException(this, inliningTarget, object, len, byteorder);
            }
        }

        /**
         * Used where no node state can be kept: it re-tests the type on every call and never
         * records anything.
         */
        @GeneratedBy(UnicodeObjectNodes.UnicodeAsWideCharNode.class)
        @DenyReplace
        private static final class Uncached extends UnicodeObjectNodes.UnicodeAsWideCharNode implements UnadoptableNode {

            /**
             * The boundary keeps this type-testing path and its callees out of partial evaluation.
             */
            @TruffleBoundary
            @Override
            public PBytes execute(Node inliningTarget, Object object, long len, ByteOrder byteorder) {
                if (object instanceof PString) {
                    PString objectCast = (PString) object;
                    return doUnicode(inliningTarget, objectCast, len, byteorder, StringMaterializeNodeGen.getUncached());
                }
                if (object instanceof TruffleString) {
                    TruffleString objectCast1 = (TruffleString) object;
                    return doUnicode(objectCast1, len, byteorder);
                }
                throw UnicodeAsWideCharNodeGen.newUnsupportedSpecializationException(this, inliningTarget, object, len, byteorder);
            }
        }
    }
}
