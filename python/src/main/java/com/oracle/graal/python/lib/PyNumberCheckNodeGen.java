/*
 * Checks whether an object counts as a Python number by sending it to one of eight handlers
 * inherited from PyNumberCheckNode, picked by the object's Java type: TruffleString, Double,
 * Integer, Long, Boolean, PNone, PComplex, or anything else. The uncached form tests these types
 * in a fixed order on every call and keeps no state. The inlined form keeps an 8-bit state in its
 * host node, one bit per handler already seen, so that only those types are tested. An unseen type
 * makes it fall back to the interpreter and set the matching bit; for the last case it also
 * allocates a FallbackData that holds the state and child nodes of the two helpers inlined into
 * doOthers.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.complex.PComplex;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyNumberCheckNode.class)
public final class PyNumberCheckNodeGen {

    /**
     * Reads and writes FallbackData.fallback_state_0_, which the two inlined helpers below share.
     * Bits 0 to 19 go to the slot lookup and bits 20 to 22 go to the complex check, so neither
     * helper overwrites the other's bits.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    /**
     * Slot-lookup helper inlined into FallbackData, using the first 20 state bits and three
     * reference fields. It is static and shared by every Inlined instance; the per-call data sits
     * in the FallbackData that doOthers receives as its inlining target.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, FALLBACK_STATE_UPDATER.subUpdater(0, 20), ReferenceField.create(FallbackData.lookup(), "fallback_getSlots__field1_", Node.class), ReferenceField.create(FallbackData.lookup(), "fallback_getSlots__field2_", GetRegisteredClassNode.class), ReferenceField.create(FallbackData.lookup(), "fallback_getSlots__field3_", Object.class)));
    /**
     * Complex-check helper using 3 state bits starting at bit 20, plus one profile reference field
     * in FallbackData.
     */
    private static final PyComplexCheckNode INLINED_CHECK_COMPLEX = PyComplexCheckNodeGen.inline(InlineTarget.create(PyComplexCheckNode.class, FALLBACK_STATE_UPDATER.subUpdater(20, 3), ReferenceField.create(FallbackData.lookup(), "fallback_checkComplex__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
    /**
     * One shared instance is returned by every getUncached call.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyNumberCheckNode getUncached() {
        return UNCACHED;
    }

    @NeverDefault
    public static PyNumberCheckNode inline(@RequiredFields({@RequiredField(bits = 8, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyNumberCheckNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements SpecializationDataNode {

        /**
         * Holds the packed state bits of the two inlined helpers, split by the sub-updaters
         * created above.
         */
        @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
        @Child @UnsafeAccessedField private Node fallback_getSlots__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_getSlots__field2_;
        @CompilationFinal @UnsafeAccessedField private Object fallback_getSlots__field3_;
        @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile fallback_checkComplex__field1_;

        FallbackData() {
        }

        /**
         * Gives InlineSupport private access to the fields above, which it looks up by their
         * names.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyNumberCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberCheckNode implements UnadoptableNode {

        @Override
        @TruffleBoundary
        public boolean execute(Node inliningTarget, Object object) {
            if (object instanceof TruffleString) {
                TruffleString object0 = (TruffleString) object;
                return doString(object0);
            } else if (object instanceof Double) {
                double object1 = (double) object;
                return doDouble(object1);
            } else if (object instanceof Integer) {
                int object2 = (int) object;
                return doInt(object2);
            } else if (object instanceof Long) {
                long object3 = (long) object;
                return doLong(object3);
            } else if (object instanceof Boolean) {
                boolean object4 = (boolean) object;
                return doBoolean(object4);
            } else if (object instanceof PNone) {
                PNone object5 = (PNone) object;
                return doNone(object5);
            } else if (object instanceof PComplex) {
                PComplex object6 = (PComplex) object;
                return doComplex(object6);
            } else {
                {
                    // Reached by any object that is not one of the seven types tested above. The
                    // uncached helpers are passed the caller's inliningTarget directly, since no
                    // FallbackData exists in this form.
                    return doOthers(inliningTarget, object, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), PyComplexCheckNodeGen.getUncached());
                }
            }
        }
    }

    @GeneratedBy(PyNumberCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberCheckNode implements UnadoptableNode {

        /**
         * Holds the 8 handler bits; bit 0x1 is doString and bit 0x80 is doOthers.
         */
        private final StateField stateField;
        /**
         * Stays empty until the first object reaches the doOthers case.
         */
        private final ReferenceField<FallbackData> fallback_cache;

        private Inlined(InlineTarget $inlineTarget) {
            assert $inlineTarget.getTargetClass().isAssignableFrom(PyNumberCheckNode.class);
            // Index 0 and width 8 match the first required field declared on inline(), and index 1
            // below matches the Node reference.
            this.stateField = $inlineTarget.getState(0, 8);
            this.fallback_cache = $inlineTarget.getReference(1, FallbackData.class);
        }

        @Override
        public boolean execute(Node inliningTarget, Object object) {
            int $state = stateField.get(inliningTarget);
            // A state of zero means no call has been specialized yet, so control goes straight to
            // executeAndSpecialize.
            if ($state != 0) {
                // Each bit is tested before its type, so the check is skipped for types never
                // seen. For example, with state 0x5 and an Integer 3, the TruffleString test
                // fails, the 0x2 branch is skipped because its bit is clear, and the 0x4 branch
                // calls doInt(3).
                if ((($state & 0x1) != 0 /* is-active doString(TruffleString) */)) {
                    if (object instanceof TruffleString) {
                        TruffleString object0 = (TruffleString) object;
                        return doString(object0);
                    }
                }
                if ((($state & 0x2) != 0 /* is-active doDouble(double) */)) {
                    if (object instanceof Double) {
                        double object1 = (double) object;
                        return doDouble(object1);
                    }
                }
                if ((($state & 0x4) != 0 /* is-active doInt(int) */)) {
                    if (object instanceof Integer) {
                        int object2 = (int) object;
                        return doInt(object2);
                    }
                }
                if ((($state & 0x8) != 0 /* is-active doLong(long) */)) {
                    if (object instanceof Long) {
                        long object3 = (long) object;
                        return doLong(object3);
                    }
                }
                if ((($state & 0x10) != 0 /* is-active doBoolean(boolean) */)) {
                    if (object instanceof Boolean) {
                        boolean object4 = (boolean) object;
                        return doBoolean(object4);
                    }
                }
                if ((($state & 0x20) != 0 /* is-active doNone(PNone) */)) {
                    if (object instanceof PNone) {
                        PNone object5 = (PNone) object;
                        return doNone(object5);
                    }
                }
                if ((($state & 0x40) != 0 /* is-active doComplex(PComplex) */)) {
                    if (object instanceof PComplex) {
                        PComplex object6 = (PComplex) object;
                        return doComplex(object6);
                    }
                }
                if ((($state & 0x80) != 0 /* is-active doOthers(FallbackData, Object, TpSlots.GetObjectSlotsNode, PyComplexCheckNode) */)) {
                    // The cache is read and null-checked before use, because only
                    // executeAndSpecialize creates it.
                    FallbackData fallback_cache__shared = (this.fallback_cache.get(inliningTarget));
                    if (fallback_cache__shared != null) {
                        // An object whose type has its own handler but whose bit is still clear
                        // must not take doOthers; it is sent on to executeAndSpecialize so that
                        // its own bit gets set.
                        if ((fallbackGuard_(inliningTarget, $state, object, fallback_cache__shared))) {
                            // FallbackData is the inlining target here, so the two static helpers
                            // read and write their state in it rather than in the host node.
                            return doOthers(fallback_cache__shared, object, INLINED_GET_SLOTS, INLINED_CHECK_COMPLEX);
                        }
                    }
                }
            }
            // The state is about to change, so any compiled code built on the old bits is
            // invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, object);
        }

        /**
         * Returns false only when the object is one of the seven typed cases and that case's bit
         * is still clear. For example, with state 0x80 and an Integer, bit 0x4 is clear, so the
         * guard returns false, executeAndSpecialize adds 0x4, and the state becomes 0x84.
         */
        private boolean fallbackGuard_(Node inliningTarget, int $state, Object object, FallbackData fallback_cache__shared) {
            if ((($state & 0x1) == 0 /* is-not-active doString(TruffleString) */) && object instanceof TruffleString) {
                return false;
            }
            if ((($state & 0x2) == 0 /* is-not-active doDouble(double) */) && object instanceof Double) {
                return false;
            }
            if ((($state & 0x4) == 0 /* is-not-active doInt(int) */) && object instanceof Integer) {
                return false;
            }
            if ((($state & 0x8) == 0 /* is-not-active doLong(long) */) && object instanceof Long) {
                return false;
            }
            if ((($state & 0x10) == 0 /* is-not-active doBoolean(boolean) */) && object instanceof Boolean) {
                return false;
            }
            if ((($state & 0x20) == 0 /* is-not-active doNone(PNone) */) && object instanceof PNone) {
                return false;
            }
            if ((($state & 0x40) == 0 /* is-not-active doComplex(PComplex) */) && object instanceof PComplex) {
                return false;
            }
            return true;
        }

        /**
         * Re-reads the state, adds the bit of the matching handler, stores it, then calls that
         * handler. Bits are only ever added here and never cleared, so the set of tested types can
         * only grow.
         */
        private boolean executeAndSpecialize(Node inliningTarget, Object object) {
            int $state = stateField.get(inliningTarget);
            if (object instanceof TruffleString) {
                TruffleString object0 = (TruffleString) object;
                $state = $state | 0x1 /* add-active doString(TruffleString) */;
                stateField.set(inliningTarget, $state);
                return doString(object0);
            } else if (object instanceof Double) {
                double object1 = (double) object;
                $state = $state | 0x2 /* add-active doDouble(double) */;
                stateField.set(inliningTarget, $state);
                return doDouble(object1);
            } else if (object instanceof Integer) {
                int object2 = (int) object;
                $state = $state | 0x4 /* add-active doInt(int) */;
                stateField.set(inliningTarget, $state);
                return doInt(object2);
            } else if (object instanceof Long) {
                long object3 = (long) object;
                $state = $state | 0x8 /* add-active doLong(long) */;
                stateField.set(inliningTarget, $state);
                return doLong(object3);
            } else if (object instanceof Boolean) {
                boolean object4 = (boolean) object;
                $state = $state | 0x10 /* add-active doBoolean(boolean) */;
                stateField.set(inliningTarget, $state);
                return doBoolean(object4);
            } else if (object instanceof PNone) {
                PNone object5 = (PNone) object;
                $state = $state | 0x20 /* add-active doNone(PNone) */;
                stateField.set(inliningTarget, $state);
                return doNone(object5);
            } else if (object instanceof PComplex) {
                PComplex object6 = (PComplex) object;
                $state = $state | 0x40 /* add-active doComplex(PComplex) */;
                stateField.set(inliningTarget, $state);
                return doComplex(object6);
            } else {
                {
                    // Inserting the FallbackData as a child of inliningTarget adopts it into the
                    // host's tree, which its child fields need.
                    FallbackData fallback_cache__shared = inliningTarget.insert(new FallbackData());
                    // Makes the FallbackData's construction writes visible before its reference is
                    // published, so a thread that reads fallback_cache sees a fully built object.
                    VarHandle.storeStoreFence();
                    this.fallback_cache.set(inliningTarget, fallback_cache__shared);
                    // The 0x80 bit is set only after the cache reference is stored; execute still
                    // checks that reference for null before using it.
                    $state = $state | 0x80 /* add-active doOthers(FallbackData, Object, TpSlots.GetObjectSlotsNode, PyComplexCheckNode) */;
                    stateField.set(inliningTarget, $state);
                    return doOthers(fallback_cache__shared, object, INLINED_GET_SLOTS, INLINED_CHECK_COMPLEX);
                }
            }
        }
    }
}
