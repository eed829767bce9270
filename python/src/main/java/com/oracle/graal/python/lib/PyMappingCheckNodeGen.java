/*
 * Routes a mapping check on `obj` to one of `PyMappingCheckNode`'s static handlers, chosen by the
 * object's runtime type. The uncached form tests the cases in a fixed order on every call. The
 * inlined form keeps six case bits in its host node and tries only the cases already seen. On a
 * miss it leaves compiled code, and `executeAndSpecialize` turns on the bit for the matching case.
 * The generic case uses class and slot lookup helpers, whose state and children live in a
 * `GenericData` node that the host node references.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyMappingCheckNode.class)
@SuppressWarnings("unused")
public final class PyMappingCheckNodeGen {

    /**
     * Accesses `GenericData.generic_state_0_`, which two helpers share. Bits 0–11 belong to the
     * class lookup and bits 12–19 to the slot lookup, so their ranges must not overlap.
     */
    private static final InlineSupport.StateField GENERIC_PY_MAPPING_CHECK_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
    /**
     * A single static helper serves every `Inlined` instance. Its per-node state is read from
     * whatever `GenericData` is passed as its inlining target, through the bit range and the two
     * child fields named here.
     */
    private static final GetClassNode INLINED_GENERIC_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
            GENERIC_PY_MAPPING_CHECK_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 12),
            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getClassNode__field1_", Node.class),
            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * The slot lookup takes the 8 bits that start at bit 12, directly after the class lookup's 12
     * bits, plus one cached field.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GENERIC_GET_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
            GENERIC_PY_MAPPING_CHECK_NODE_GENERIC_STATE_0_UPDATER.subUpdater(12, 8),
            InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getSlotsNode__field1_", Object.class)));
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The host must supply 6 state bits, one per case, and one `Node` reference slot, which later
     * holds the `GenericData` for the generic case.
     */
    @NeverDefault
    public static PyMappingCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Returns one shared instance, which keeps no per-call state.
     */
    @NeverDefault
    public static PyMappingCheckNode getUncached() {
        return PyMappingCheckNodeGen.UNCACHED;
    }

    @GeneratedBy(PyMappingCheckNode.class)
    @DenyReplace
    private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Packed state for the two inlined helpers, split as described above; it starts at zero.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node generic_getClassNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode generic_getClassNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object generic_getSlotsNode__field1_;

        GenericData() {
        }

        /**
         * Gives `InlineSupport` private access so it can locate the fields above by name.
         */
        @SuppressWarnings("static-method")
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    @GeneratedBy(PyMappingCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyMappingCheckNode implements UnadoptableNode {

        /**
         * Runs outside compiled code. The checks run in the same order as `executeAndSpecialize`,
         * and the first match decides the result.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node inliningTarget, Object obj) {
            if (obj instanceof PDict) {
                return (PyMappingCheckNode.doDict(((PDict) obj)));
            }
            if (obj instanceof TruffleString) {
                return (PyMappingCheckNode.doString(((TruffleString) obj)));
            }
            if (obj instanceof PSequence) {
                return (PyMappingCheckNode.doSequence(((PSequence) obj)));
            }
            // Only native objects that pass `isNativeTuple` reach the sequence handler. Other
            // native objects fall through to the generic case.
            if (obj instanceof PythonAbstractNativeObject && PGuards.isNativeTuple(((PythonAbstractNativeObject) obj))) {
                return (PyMappingCheckNode.doSequence(((PythonAbstractNativeObject) obj)));
            }
            if (obj instanceof PString) {
                return (PyMappingCheckNode.doString(((PString) obj)));
            }
            {
                // Catches every value that no earlier test matched, including null, because
                // `instanceof` is false for null. The caller's `inliningTarget` is passed with
                // uncached helpers.
                return (PyMappingCheckNode.doGeneric(inliningTarget, obj, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached()));
            }
        }
    }
    @GeneratedBy(PyMappingCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyMappingCheckNode implements UnadoptableNode {

        /**
         * Bit layout: 0 is `PDict`, 1 is `TruffleString`, 2 is `PSequence`, 3 is native tuple, 4
         * is `PString`, 5 is generic. The bits are stored in the host node, not in this object.
         */
        private final InlineSupport.StateField state_0_;
        /**
         * Slot that holds the generic case's `GenericData`. It stays null until the generic case
         * is first taken.
         */
        private final InlineSupport.ReferenceField<GenericData> generic_cache;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            // The state is read at index 0 and the reference at index 1, matching the two required
            // fields declared on `inline`.
            assert inlineTarget.getTargetClass().isAssignableFrom(PyMappingCheckNode.class);
            this.state_0_ = inlineTarget.getState(0, 6);
            this.generic_cache = inlineTarget.getReference(1, GenericData.class);
        }

        @Override
        public boolean execute(Node inliningTarget, Object obj) {
            // Zero means no case has run yet, so control goes straight to specialization.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 != 0)) {
                // Each test needs both its bit and a type match. For example, with state `0b10001`
                // a `TruffleString` fails every test and falls through to specialization.
                if ((state_0 & 0b1) != 0 /* is-active doDict(PDict) */ && obj instanceof PDict) {
                    PDict obj1_ = (PDict) obj;
                    return PyMappingCheckNode.doDict(obj1_);
                }
                if ((state_0 & 0b10) != 0 /* is-active doString(TruffleString) */ && obj instanceof TruffleString) {
                    TruffleString obj2_ = (TruffleString) obj;
                    return PyMappingCheckNode.doString(obj2_);
                }
                if ((state_0 & 0b100) != 0 /* is-active doSequence(PSequence) */ && obj instanceof PSequence) {
                    PSequence obj3_ = (PSequence) obj;
                    return PyMappingCheckNode.doSequence(obj3_);
                }
                if ((state_0 & 0b1000) != 0 /* is-active doSequence(PythonAbstractNativeObject) */ && obj instanceof PythonAbstractNativeObject && PGuards.isNativeTuple(((PythonAbstractNativeObject) obj))) {
                    PythonAbstractNativeObject obj4_ = (PythonAbstractNativeObject) obj;
                    return PyMappingCheckNode.doSequence(obj4_);
                }
                if ((state_0 & 0b10000) != 0 /* is-active doString(PString) */ && obj instanceof PString) {
                    PString obj5_ = (PString) obj;
                    return PyMappingCheckNode.doString(obj5_);
                }
                // This case has no type guard. Once its bit is set, any object whose own case bit
                // is clear lands here: a `PDict` that arrives while bit 0 is still clear goes to
                // `doGeneric`, not `doDict`.
                if ((state_0 & 0b100000) != 0 /* is-active doGeneric(Node, Object, GetClassNode, TpSlots.GetCachedTpSlotsNode) */) {
                    GenericData s5_ = this.generic_cache.get(inliningTarget);
                    // A null cache is not used; the call falls through to specialization, which
                    // creates one.
                    if (s5_ != null) {
                        // `GenericData` is passed as the inlining target so the static helpers
                        // read and write its fields.
                        return PyMappingCheckNode.doGeneric(s5_, obj, INLINED_GENERIC_GET_CLASS_NODE_, INLINED_GENERIC_GET_SLOTS_NODE_);
                    }
                }
            }
            // Discards compiled code before the state changes, so the code does not keep running
            // on a stale case set.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, obj);
        }

        private boolean executeAndSpecialize(Node inliningTarget, Object obj) {
            int state_0 = state_0_.get(inliningTarget);
            // The OR keeps bits already set, so the set of cases only ever grows. Each branch
            // records its bit and then calls its handler.
            if (obj instanceof PDict) {
                PDict obj1_ = (PDict) obj;
                this.state_0_.set(inliningTarget, (state_0 = state_0 | 0b1) /* add-active doDict(PDict) */);
                return PyMappingCheckNode.doDict(obj1_);
            }
            if (obj instanceof TruffleString) {
                TruffleString obj2_ = (TruffleString) obj;
                this.state_0_.set(inliningTarget, (state_0 = state_0 | 0b10) /* add-active doString(TruffleString) */);
                return PyMappingCheckNode.doString(obj2_);
            }
            if (obj instanceof PSequence) {
                PSequence obj3_ = (PSequence) obj;
                this.state_0_.set(inliningTarget, (state_0 = state_0 | 0b100) /* add-active doSequence(PSequence) */);
                return PyMappingCheckNode.doSequence(obj3_);
            }
            if (obj instanceof PythonAbstractNativeObject && PGuards.isNativeTuple(((PythonAbstractNativeObject) obj))) {
                PythonAbstractNativeObject obj4_ = (PythonAbstractNativeObject) obj;
                this.state_0_.set(inliningTarget, (state_0 = state_0 | 0b1000) /* add-active doSequence(PythonAbstractNativeObject) */);
                return PyMappingCheckNode.doSequence(obj4_);
            }
            if (obj instanceof PString) {
                PString obj5_ = (PString) obj;
                this.state_0_.set(inliningTarget, (state_0 = state_0 | 0b10000) /* add-active doString(PString) */);
                return PyMappingCheckNode.doString(obj5_);
            }
            {
                // `insert` adopts the new data node under the host node, which lets its `@Child`
                // fields take part in the node tree.
                GenericData s5_ = inliningTarget.insert(new GenericData());
                // Makes the new node's initialization visible before the reference to it is
                // published, so a thread that reads the cache sees a constructed node.
                VarHandle.storeStoreFence();
                this.generic_cache.set(inliningTarget, s5_);
                // The bit is set after the cache is stored. The fast path also re-checks for null
                // before using the cache.
                this.state_0_.set(inliningTarget, (state_0 = state_0 | 0b100000) /* add-active doGeneric(Node, Object, GetClassNode, TpSlots.GetCachedTpSlotsNode) */);
                return PyMappingCheckNode.doGeneric(s5_, obj, INLINED_GENERIC_GET_CLASS_NODE_, INLINED_GENERIC_GET_SLOTS_NODE_);
            }
        }
    }

}
