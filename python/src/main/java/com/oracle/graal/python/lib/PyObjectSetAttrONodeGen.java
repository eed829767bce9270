/*
 * Sets an attribute on an object when the attribute name may be any object, using a node that
 * picks and caches its strategy from the names it sees. execute reads the bits in state_0_ to
 * choose a path that is already installed. If the name is a TruffleString and bit 0b1 is set, it
 * calls doIt with an ItData holder and the shared inlined PyObjectSetAttr. If bit 0b10 is set and
 * the fallback guard passes, it calls doIt with a PyObjectSetAttrOGeneric child. When neither
 * fits, executeAndSpecialize installs the matching path, sets its bit and runs it. The same
 * dispatch appears in a cached node, in an Inlined form that keeps its state in a host node, and
 * in a stateless Uncached singleton.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectSetAttrO.class)
public final class PyObjectSetAttrONodeGen extends PyObjectSetAttrO {

    /**
     * Accessor for it_state_0_ inside ItData; bits 0 to 22 of it are handed to the inlined
     * PyObjectSetAttr below.
     */
    private static final InlineSupport.StateField IT_PY_OBJECT_SET_ATTR_O_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
    /**
     * Accessor for it_state_1_ inside ItData; bits 0 to 12 of it belong to the inlined
     * PyObjectSetAttr.
     */
    private static final InlineSupport.StateField IT_PY_OBJECT_SET_ATTR_O_IT_STATE_1_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_1_");
    /**
     * One static instance shared by every node of this class. It keeps no state of its own and
     * reads and writes the fields of whatever ItData is passed to doIt as its inlining target. Its
     * field list must therefore match the fields declared in ItData one for one: two partial state
     * words and eleven references.
     */
    private static final PyObjectSetAttr INLINED_IT_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, IT_PY_OBJECT_SET_ATTR_O_IT_STATE_0_UPDATER.subUpdater(0, 23), IT_PY_OBJECT_SET_ATTR_O_IT_STATE_1_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field4_", Object.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field5_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field6_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field7_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field8_", CallNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field9_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field10_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field11_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_setAttr__field12_", Node.class)));
    /**
     * Stateless singleton handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 means the TruffleString path is installed and bit 0b10 means the generic path is
     * installed; bits are only ever ORed in. It is compilation-final, so compiled code treats the
     * value as a constant, and every change must be preceded by invalidation.
     */
    @CompilationFinal private int state_0_;
    /**
     * Holder for the state of the inlined PyObjectSetAttr. It stays null until the first call with
     * a TruffleString name.
     */
    @Node.Child private ItData it_cache;
    /**
     * Generic child used for names that are not TruffleStrings. It stays null until such a name is
     * seen.
     */
    @Node.Child private PyObjectSetAttrO.PyObjectSetAttrOGeneric fallback_generic_;

    private PyObjectSetAttrONodeGen() {
    }

    /**
     * Returns false only when the string path is not yet installed and the name is a
     * TruffleString. Such a name then skips the generic path and reaches executeAndSpecialize,
     * which installs the string path. Example: with state 0b10 and a TruffleString name, 0b10 &
     * 0b1 is 0, so the guard returns false. With state 0b11, the guard returns true.
     */
    private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object, Object name, Object value) {
        if ((state_0 & 0b1) == 0 && name instanceof TruffleString) {
            return false;
        }
        return true;
    }

    /**
     * The string path is tried before the generic one. With state 0b11, a TruffleString name
     * therefore always takes the string path.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public void execute(Frame frame, Node inliningTarget, Object object, Object name, Object value) {
        // The field is read once, so every check in this call uses the same snapshot of the bits.
        int state_0 = state_0_;
        if (state_0 != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 && name instanceof TruffleString) {
                TruffleString nameStr__ = (TruffleString) name;
                {
                    ItData itCache_ = this.it_cache;
                    // The null check covers a reader that sees the bit before the reference is
                    // visible; in that case control falls through to specialization.
                    if (itCache_ != null) {
                        doIt(frame, itCache_, object, nameStr__, value, INLINED_IT_SET_ATTR_);
                        return;
                    }
                }
            }
            if ((state_0 & 0b10) != 0) {
                PyObjectSetAttrO.PyObjectSetAttrOGeneric goodGenericNode__ = this.fallback_generic_;
                // The guard keeps TruffleString names away from the generic child until the string
                // path exists.
                if (goodGenericNode__ != null && fallbackGuard_(state_0, inliningTarget, object, name, value)) {
                    doIt(frame, object, name, value, goodGenericNode__);
                    return;
                }
            }
        }
        // Compiled code assumed the old state, so it is discarded before the state is changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frame, inliningTarget, object, name, value);
    }

    /**
     * The path is chosen only by the type of name. Existing bits are kept and the new bit is ORed
     * onto them, so a node that has seen both kinds of name ends with state 0b11.
     */
    private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, Object name, Object value) {
        int state_0 = state_0_;
        if (name instanceof TruffleString) {
            TruffleString nameStr__ = (TruffleString) name;
            // insert adopts the new holder as a child of this node, which the inlined
            // PyObjectSetAttr needs in order to create its own children under it.
            ItData itCache__ = insert(new ItData());
            // The fence makes the initialized holder visible before the field that publishes it,
            // and that field is written before the state bit.
            VarHandle.storeStoreFence();
            this.it_cache = itCache__;
            state_0 |= 0b1;
            this.state_0_ = state_0;
            doIt(frame, itCache__, object, nameStr__, value, INLINED_IT_SET_ATTR_);
            return;
        } else {
            // Non-string names get a cached generic child; TruffleString names never reach this
            // branch.
            PyObjectSetAttrO.PyObjectSetAttrOGeneric goodGenericNode__ = insert(PyObjectSetAttrONodeGen.PyObjectSetAttrOGenericNodeGen.create());
            Objects.requireNonNull(goodGenericNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fallback_generic_ = goodGenericNode__;
            state_0 |= 0b10;
            this.state_0_ = state_0;
            doIt(frame, object, name, value, goodGenericNode__);
            return;
        }
    }

    @NeverDefault
    public static PyObjectSetAttrO create() {
        return new PyObjectSetAttrONodeGen();
    }

    /**
     * Returns the shared singleton, which dispatches per call and caches nothing.
     */
    @NeverDefault
    public static PyObjectSetAttrO getUncached() {
        return PyObjectSetAttrONodeGen.UNCACHED;
    }

    /**
     * The host must supply two state bits, matching 0b1 and 0b10, plus one reference for the
     * ItData holder and one for the generic child, in that order.
     */
    @NeverDefault
    public static PyObjectSetAttrO inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = PyObjectSetAttrO.PyObjectSetAttrOGeneric.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectSetAttrO.class)
    @DenyReplace
    private static final class Inlined extends PyObjectSetAttrO implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<ItData> it_cache;
        private final InlineSupport.ReferenceField<PyObjectSetAttrO.PyObjectSetAttrOGeneric> fallback_generic_;

        private Inlined(InlineSupport.InlineTarget target0) {
            assert target0.getTargetClass().isAssignableFrom(PyObjectSetAttrO.class);
            // Claims two bits of the host's state word, which correspond to 0b1 and 0b10 in the
            // cached node.
            this.state_0_ = target0.getState(0, 2);
            this.it_cache = target0.getReference(1, ItData.class);
            this.fallback_generic_ = target0.getReference(2, PyObjectSetAttrO.PyObjectSetAttrOGeneric.class);
        }

        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object, Object name, Object value) {
            if ((state_0 & 0b1) == 0 && name instanceof TruffleString) {
                return false;
            }
            return true;
        }

        @Override
        public void execute(Frame frame, Node inliningTarget, Object object, Object name, Object value) {
            // State is read from the host passed in, not from this object; the caller must pass
            // the same host on every call.
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 && name instanceof TruffleString) {
                    TruffleString nameStr__ = (TruffleString) name;
                    {
                        ItData itCache_ = this.it_cache.get(inliningTarget);
                        if (itCache_ != null) {
                            doIt(frame, itCache_, object, nameStr__, value, INLINED_IT_SET_ATTR_);
                            return;
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    PyObjectSetAttrO.PyObjectSetAttrOGeneric goodGenericNode__ = this.fallback_generic_.get(inliningTarget);
                    if (goodGenericNode__ != null && fallbackGuard_(state_0, inliningTarget, object, name, value)) {
                        doIt(frame, object, name, value, goodGenericNode__);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, inliningTarget, object, name, value);
        }

        private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, Object name, Object value) {
            int state_0 = state_0_.get(inliningTarget);
            if (name instanceof TruffleString) {
                TruffleString nameStr__ = (TruffleString) name;
                // The new child is adopted by the host, because this node cannot be adopted.
                ItData itCache__ = inliningTarget.insert(new ItData());
                VarHandle.storeStoreFence();
                this.it_cache.set(inliningTarget, itCache__);
                state_0 |= 0b1;
                state_0_.set(inliningTarget, state_0);
                doIt(frame, itCache__, object, nameStr__, value, INLINED_IT_SET_ATTR_);
                return;
            } else {
                // As in the cached node, the generic child becomes a child of the host.
                PyObjectSetAttrO.PyObjectSetAttrOGeneric goodGenericNode__ = inliningTarget.insert(PyObjectSetAttrONodeGen.PyObjectSetAttrOGenericNodeGen.create());
                Objects.requireNonNull(goodGenericNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fallback_generic_.set(inliningTarget, goodGenericNode__);
                state_0 |= 0b10;
                state_0_.set(inliningTarget, state_0);
                doIt(frame, object, name, value, goodGenericNode__);
                return;
            }
        }

    }

    /**
     * Stores the fields the inlined PyObjectSetAttr needs. Only the InlineSupport accessors built
     * above read and write them, which is why they are marked for unsafe access.
     */
    @GeneratedBy(PyObjectSetAttrO.class)
    @DenyReplace
    private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 to 22 belong to the inlined PyObjectSetAttr.
         */
        @CompilationFinal @UnsafeAccessedField private int it_state_0_;
        /**
         * Bits 0 to 12 belong to the inlined PyObjectSetAttr.
         */
        @CompilationFinal @UnsafeAccessedField private int it_state_1_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field2_;
        @Node.Child @UnsafeAccessedField private GetRegisteredClassNode it_setAttr__field3_;
        @CompilationFinal @UnsafeAccessedField private Object it_setAttr__field4_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field5_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field6_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field7_;
        @Node.Child @UnsafeAccessedField private CallNode it_setAttr__field8_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field9_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field10_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field11_;
        @Node.Child @UnsafeAccessedField private Node it_setAttr__field12_;

        ItData() {
        }

        /**
         * Gives the static accessors in the enclosing class private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Used when no node tree is available. It decides on each call, with no cached state.
     */
    @GeneratedBy(PyObjectSetAttrO.class)
    @DenyReplace
    private static final class Uncached extends PyObjectSetAttrO implements UnadoptableNode {

        @Override
        public void execute(Frame frame, Node inliningTarget, Object object, Object name, Object value) {
            // This does nothing while interpreting. Compiled code that reaches it is sent back to
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (name instanceof TruffleString) {
                TruffleString nameStr__ = (TruffleString) name;
                // The caller's inliningTarget is passed through together with the uncached
                // PyObjectSetAttr in place of a holder.
                doIt(frame, inliningTarget, object, nameStr__, value, PyObjectSetAttr.getUncached());
                return;
            }
            // Any name that is not a TruffleString goes to the uncached generic node.
            doIt(frame, object, name, value, PyObjectSetAttrONodeGen.PyObjectSetAttrOGenericNodeGen.getUncached());
        }

    }

    /**
     * Handles names of any type by passing four helper nodes to doIt: a unicode check, a raise, a
     * slot lookup and a setattr slot call. Each helper is inlined into this node's own fields.
     */
    @GeneratedBy(PyObjectSetAttrO.PyObjectSetAttrOGeneric.class)
    public static final class PyObjectSetAttrOGenericNodeGen extends PyObjectSetAttrO.PyObjectSetAttrOGeneric {

        /**
         * The bits of state_0_ are split between helpers: 0 to 3 go to the unicode check, 4 to the
         * raise and 5 to 24 to the slot lookup, 25 bits in all.
         */
        private static final InlineSupport.StateField STATE_0_PyObjectSetAttrOGeneric_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_PyObjectSetAttrOGeneric_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PyObjectSetAttrOGeneric_UPDATER.subUpdater(4, 1)));
        private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_PyObjectSetAttrOGeneric_UPDATER.subUpdater(5, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field3_", Object.class)));
        /**
         * state_1_ is a separate word; bits 0 to 12 of it go to the setattr slot call.
         */
        private static final InlineSupport.StateField STATE_1_PyObjectSetAttrOGeneric_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final TpSlotSetAttr.CallSlotSetAttrONode INLINED_CALL_SET_ATTR_ = TpSlotSetAttrFactory.CallSlotSetAttrONodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSetAttr.CallSlotSetAttrONode.class, STATE_1_PyObjectSetAttrOGeneric_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field4_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSetAttr__field7_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Node.Child @UnsafeAccessedField private Node unicodeCheckNode__field1_;
        @Node.Child @UnsafeAccessedField private Node getSlotsNode__field1_;
        @Node.Child @UnsafeAccessedField private GetRegisteredClassNode getSlotsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object getSlotsNode__field3_;
        @Node.Child @UnsafeAccessedField private Node callSetAttr__field1_;
        @Node.Child @UnsafeAccessedField private Node callSetAttr__field2_;
        @Node.Child @UnsafeAccessedField private Node callSetAttr__field3_;
        @Node.Child @UnsafeAccessedField private CallNode callSetAttr__field4_;
        @Node.Child @UnsafeAccessedField private Node callSetAttr__field5_;
        @Node.Child @UnsafeAccessedField private Node callSetAttr__field6_;
        @Node.Child @UnsafeAccessedField private Node callSetAttr__field7_;

        private PyObjectSetAttrOGenericNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(Frame frame, Object object, Object name, Object value) {
            // This node is the inlining target, so the four static helpers store their state in
            // this node's fields.
            Node inliningTarget = this;
            doIt(frame, object, name, value, inliningTarget, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_, INLINED_GET_SLOTS_NODE_, INLINED_CALL_SET_ATTR_);
        }

        @NeverDefault
        public static PyObjectSetAttrO.PyObjectSetAttrOGeneric create() {
            return new PyObjectSetAttrOGenericNodeGen();
        }

        @NeverDefault
        public static PyObjectSetAttrO.PyObjectSetAttrOGeneric getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(PyObjectSetAttrO.PyObjectSetAttrOGeneric.class)
        @DenyReplace
        private static final class Uncached extends PyObjectSetAttrO.PyObjectSetAttrOGeneric implements UnadoptableNode {

            @Override
            public void execute(Frame frame, Object object, Object name, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passes itself as the inlining target together with the uncached form of each of
                // the four helpers.
                doIt(frame, object, name, value, this, PyUnicodeCheckNodeGen.getUncached(), PRaiseNode.getUncached(), TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotSetAttrFactory.CallSlotSetAttrONodeGen.getUncached());
            }

        }

    }

}
