/*
 * Routes a Python attribute store on an object to one of two paths in PyObjectSetAttr:
 * setFixedAttr, used while every call has passed one identical name instance, and doDynamicAttr,
 * used for any name. The cached node keeps its choice in the low two bits of state0 and the single
 * cached name in a SetFixedAttrData child. execute checks these, and on a miss it drops into
 * executeAndSpecialize, which widens the state and then runs the call. Both paths share three
 * helper nodes (slot lookup, raise, slot call), whose own state lives in packed bit ranges of
 * state0 and state1. Inlined repeats this logic on fields owned by a host node, and Uncached
 * always takes the dynamic path.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttr.CallSlotSetAttrNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttrFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSetAttrFactory.CallSlotSetAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

/**
 * In the cached form, helper state and the name cache are fields of this node itself, so the
 * static helpers below are built over this class's fields and are handed this instance at each
 * call.
 */
@GeneratedBy(PyObjectSetAttr.class)
public final class PyObjectSetAttrNodeGen extends PyObjectSetAttr {

    /**
     * Bit layout of state0: bit 0 marks the fixed-name path and bit 1 the dynamic path. Bits 2 to
     * 21 belong to the slot lookup helper and bit 22 to the raise helper, 23 bits in all.
     */
    private static final StateField STATE_0_FIELD = StateField.create(MethodHandles.lookup(), "state0");
    /**
     * The slot lookup helper is stored inline: its 20 state bits start at bit 2 of state0, and its
     * references go in the three getSlotsNodeField fields.
     */
    private static final GetObjectSlotsNode INLINED_GET_SLOTS_NODE = GetObjectSlotsNodeGen.inline(InlineTarget.create(GetObjectSlotsNode.class, STATE_0_FIELD.subUpdater(2, 20), ReferenceField.create(MethodHandles.lookup(), "getSlotsNodeField1", Node.class), ReferenceField.create(MethodHandles.lookup(), "getSlotsNodeField2", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "getSlotsNodeField3", Object.class)));
    private static final PRaiseNode INLINED_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_FIELD.subUpdater(22, 1)));
    private static final StateField STATE_1_FIELD = StateField.create(MethodHandles.lookup(), "state1");
    /**
     * The slot call helper takes bits 0 to 12 of state1 plus the seven callSetAttrField
     * references, which matches the 13-bit state field that inline asks for.
     */
    private static final CallSlotSetAttrNode INLINED_CALL_SET_ATTR = TpSlotSetAttrFactory.CallSlotSetAttrNodeGen.inline(InlineTarget.create(CallSlotSetAttrNode.class, STATE_1_FIELD.subUpdater(0, 13), ReferenceField.create(MethodHandles.lookup(), "callSetAttrField1", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSetAttrField2", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSetAttrField3", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSetAttrField4", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "callSetAttrField5", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSetAttrField6", Node.class), ReferenceField.create(MethodHandles.lookup(), "callSetAttrField7", Node.class)));
    /**
     * Field handle for the name cache, used for volatile reads and compare-and-set so that
     * concurrent specializations do not overwrite each other's cache.
     */
    static final ReferenceField<SetFixedAttrData> SET_FIXED_ATTR_CACHE_FIELD = ReferenceField.create(MethodHandles.lookup(), "setFixedAttrCache", SetFixedAttrData.class);
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Both words are compilation-final, so compiled code treats the active path and the helper
     * states as constants and must be invalidated before they change.
     */
    @CompilationFinal @UnsafeAccessedField private int state0;
    @CompilationFinal @UnsafeAccessedField private int state1;
    @Child @UnsafeAccessedField private Node getSlotsNodeField1;
    @Child @UnsafeAccessedField private GetRegisteredClassNode getSlotsNodeField2;
    @CompilationFinal @UnsafeAccessedField private Object getSlotsNodeField3;
    @Child @UnsafeAccessedField private Node callSetAttrField1;
    @Child @UnsafeAccessedField private Node callSetAttrField2;
    @Child @UnsafeAccessedField private Node callSetAttrField3;
    @Child @UnsafeAccessedField private CallNode callSetAttrField4;
    @Child @UnsafeAccessedField private Node callSetAttrField5;
    @Child @UnsafeAccessedField private Node callSetAttrField6;
    @Child @UnsafeAccessedField private Node callSetAttrField7;
    /**
     * Holds at most one cached name. It stays null until the first fixed-name specialization and
     * is set back to null once the dynamic path is taken.
     */
    @Child @UnsafeAccessedField private SetFixedAttrData setFixedAttrCache;

    private PyObjectSetAttrNodeGen() {
    }

    /**
     * Fast path: tries the fixed-name case first, then the dynamic case, and only when neither
     * fits does it leave compiled code to respecialize.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public void execute(Frame frame, Node inliningTarget, Object object, TruffleString name, Object value) {
        int state = state0;
        if ((state & 0b11) != 0) {
            if ((state & 0b1) != 0) {
                SetFixedAttrData s1_cache_ = setFixedAttrCache;
                if (s1_cache_ != null) {
                    // Names are compared by identity, so an equal string held in a different
                    // TruffleString instance misses the cache and leads to respecialization.
                    if (name == s1_cache_.cachedName) {
                        // A null value never uses the fixed-name path; such a call falls through
                        // to the dynamic check or to respecialization.
                        if (value != null) {
                            PyObjectSetAttr.setFixedAttr(frame, this, object, name, value, s1_cache_.cachedName, INLINED_GET_SLOTS_NODE, INLINED_RAISE, INLINED_CALL_SET_ATTR);
                            return;
                        }
                    }
                }
            }
            if ((state & 0b10) != 0) {
                PyObjectSetAttr.doDynamicAttr(frame, this, object, name, value, INLINED_GET_SLOTS_NODE, INLINED_RAISE, INLINED_CALL_SET_ATTR);
                return;
            }
        }
        // Changing state0 or the cache invalidates code compiled under the old state, so control
        // moves to the interpreter first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        executeAndSpecialize(frame, inliningTarget, object, name, value);
    }

    /**
     * Chooses and records a path for these arguments, then runs it. Example: a first call with
     * name instance n and a non-null value caches n and sets the state to 0b01. A later call with
     * a different instance m finds the cache taken, so count0_ becomes 1 and the limit of 1 is
     * reached. The cache is then cleared and the state becomes 0b10, after which every call goes
     * dynamic.
     */
    private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString name, Object value) {
        int state = state0;
        // Once bit 1 is set, the fixed-name path is never tried again, so the dynamic
        // specialization is final.
        if ((state & 0b10) == 0) {
            while (true) {
                int count0_ = 0;
                // Volatile read, so the compare-and-set below can detect a cache installed by
                // another thread in between.
                SetFixedAttrData s1_old = SET_FIXED_ATTR_CACHE_FIELD.getVolatile(this);
                SetFixedAttrData s1_cache_ = s1_old;
                if (s1_cache_ != null) {
                    // A cache that does not fit counts against the limit of one entry; it is not
                    // replaced.
                    if (name != s1_cache_.cachedName || value == null) {
                        count0_++;
                        s1_cache_ = null;
                    }
                }
                if (s1_cache_ == null) {
                    if (count0_ < (1)) {
                        if (value != null) {
                            // insert adopts the new data node as a child of this node before it is
                            // published.
                            s1_cache_ = insert(new SetFixedAttrData());
                            s1_cache_.cachedName = name;
                            // If another thread changed the field since the read, the loop starts
                            // over with the value now present.
                            if (!SET_FIXED_ATTR_CACHE_FIELD.compareAndSet(this, s1_old, s1_cache_)) {
                                continue;
                            }
                            state |= 0b1;
                            state0 = state;
                        }
                    }
                }
                // Reached both for a fresh cache and for an existing one that matches; the bit is
                // written only if it is missing, to avoid a needless write.
                if (s1_cache_ != null) {
                    int previous_state = state;
                    state |= 0b1;
                    if (previous_state != state) {
                        state0 = state;
                    }
                    PyObjectSetAttr.setFixedAttr(frame, this, object, name, value, s1_cache_.cachedName, INLINED_GET_SLOTS_NODE, INLINED_RAISE, INLINED_CALL_SET_ATTR);
                    return;
                }
                // No cache fits and none may be added (the limit is reached or the value is null),
                // so control falls to the dynamic path.
                break;
            }
        }
        // the dynamic specialization replaces the fixed-name cache
        setFixedAttrCache = null;
        // Clears bit 0 and sets bit 1 so that execute skips the emptied cache and goes straight to
        // doDynamicAttr. Bits 2 and up, owned by the helpers, are kept.
        state &= 0xfffffffe;
        state |= 0b10;
        state0 = state;
        PyObjectSetAttr.doDynamicAttr(frame, this, object, name, value, INLINED_GET_SLOTS_NODE, INLINED_RAISE, INLINED_CALL_SET_ATTR);
    }

    /**
     * Builds a standalone cached node with all state bits zero, so its first execute always
     * specializes.
     */
    @NeverDefault
    public static PyObjectSetAttr create() {
        return new PyObjectSetAttrNodeGen();
    }

    /**
     * Returns one shared instance that keeps no state and always uses the dynamic path.
     */
    @NeverDefault
    public static PyObjectSetAttr getUncached() {
        return UNCACHED;
    }

    /**
     * Builds a form whose state and children are fields of the host node described by target. The
     * annotations list those fields in the order the Inlined constructor reads them, indices 0 to
     * 12.
     */
    @NeverDefault
    public static PyObjectSetAttr inline(@RequiredField(bits = 23, value = StateField.class) @RequiredField(bits = 13, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) @RequiredField(type = Object.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Child node holding the one name the fixed-name path was specialized for.
     */
    @GeneratedBy(PyObjectSetAttr.class)
    @DenyReplace
    private static final class SetFixedAttrData extends Node implements SpecializationDataNode {

        /**
         * Set once, right after insertion and before the compare-and-set publishes the node.
         */
        @CompilationFinal TruffleString cachedName;

        SetFixedAttrData() {
        }

    }

    /**
     * Same logic as the enclosing class, but every field access goes through the handles taken
     * from the target, applied to the host node passed as inliningTarget.
     */
    @GeneratedBy(PyObjectSetAttr.class)
    @DenyReplace
    private static final class Inlined extends PyObjectSetAttr implements UnadoptableNode {

        private final StateField state0Field;
        private final StateField state1Field;
        private final ReferenceField<Node> getSlotsNodeField1;
        private final ReferenceField<GetRegisteredClassNode> getSlotsNodeField2;
        private final ReferenceField<Object> getSlotsNodeField3;
        private final ReferenceField<Node> callSetAttrField1;
        private final ReferenceField<Node> callSetAttrField2;
        private final ReferenceField<Node> callSetAttrField3;
        private final ReferenceField<CallNode> callSetAttrField4;
        private final ReferenceField<Node> callSetAttrField5;
        private final ReferenceField<Node> callSetAttrField6;
        private final ReferenceField<Node> callSetAttrField7;
        private final ReferenceField<SetFixedAttrData> setFixedAttrCache;
        private final GetObjectSlotsNode getSlotsNode;
        private final PRaiseNode raise;
        private final CallSlotSetAttrNode callSetAttr;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectSetAttr.class);
            // Index 0 gives the 23-bit state word shared by the path bits and the slot lookup and
            // raise helpers; index 1 gives the 13 bits of the slot call helper.
            this.state0Field = target.getState(0, 23);
            this.state1Field = target.getState(1, 13);
            this.getSlotsNodeField1 = target.getReference(2, Node.class);
            this.getSlotsNodeField2 = target.getReference(3, GetRegisteredClassNode.class);
            this.getSlotsNodeField3 = target.getReference(4, Object.class);
            this.callSetAttrField1 = target.getReference(5, Node.class);
            this.callSetAttrField2 = target.getReference(6, Node.class);
            this.callSetAttrField3 = target.getReference(7, Node.class);
            this.callSetAttrField4 = target.getReference(8, CallNode.class);
            this.callSetAttrField5 = target.getReference(9, Node.class);
            this.callSetAttrField6 = target.getReference(10, Node.class);
            this.callSetAttrField7 = target.getReference(11, Node.class);
            this.setFixedAttrCache = target.getReference(12, SetFixedAttrData.class);
            // The helpers are built per instance here, over the target's fields, rather than as
            // statics, since their storage depends on the target.
            this.getSlotsNode = GetObjectSlotsNodeGen.inline(InlineTarget.create(GetObjectSlotsNode.class, state0Field.subUpdater(2, 20), getSlotsNodeField1, getSlotsNodeField2, getSlotsNodeField3));
            this.raise = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state0Field.subUpdater(22, 1)));
            this.callSetAttr = TpSlotSetAttrFactory.CallSlotSetAttrNodeGen.inline(InlineTarget.create(CallSlotSetAttrNode.class, state1Field.subUpdater(0, 13), callSetAttrField1, callSetAttrField2, callSetAttrField3, callSetAttrField4, callSetAttrField5, callSetAttrField6, callSetAttrField7));
        }

        /**
         * Mirrors the cached execute, except that state and cache are read from inliningTarget
         * rather than from this object.
         */
        @Override
        public void execute(Frame frame, Node inliningTarget, Object object, TruffleString name, Object value) {
            Node node = inliningTarget;
            int state = state0Field.get(node);
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0) {
                    SetFixedAttrData s1_cache_ = setFixedAttrCache.get(node);
                    if (s1_cache_ != null) {
                        if (name == s1_cache_.cachedName) {
                            if (value != null) {
                                PyObjectSetAttr.setFixedAttr(frame, node, object, name, value, s1_cache_.cachedName, this.getSlotsNode, this.raise, this.callSetAttr);
                                return;
                            }
                        }
                    }
                }
                if ((state & 0b10) != 0) {
                    PyObjectSetAttr.doDynamicAttr(frame, node, object, name, value, this.getSlotsNode, this.raise, this.callSetAttr);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, inliningTarget, object, name, value);
        }

        /**
         * Makes the same cache-then-dynamic choice as the cached form, with the limit of one name
         * and the same compare-and-set retry.
         */
        private void executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString name, Object value) {
            Node node = inliningTarget;
            int state = state0Field.get(node);
            if ((state & 0b10) == 0) {
                while (true) {
                    int count0_ = 0;
                    SetFixedAttrData s1_old = setFixedAttrCache.getVolatile(node);
                    SetFixedAttrData s1_cache_ = s1_old;
                    if (s1_cache_ != null) {
                        if (name != s1_cache_.cachedName || value == null) {
                            count0_++;
                            s1_cache_ = null;
                        }
                    }
                    if (s1_cache_ == null) {
                        if (count0_ < (1)) {
                            if (value != null) {
                                s1_cache_ = node.insert(new SetFixedAttrData());
                                s1_cache_.cachedName = name;
                                // The compare-and-set works on the host node's field, so a race
                                // lost to another thread is seen here as well.
                                if (!setFixedAttrCache.compareAndSet(node, s1_old, s1_cache_)) {
                                    continue;
                                }
                                state |= 0b1;
                                state0Field.set(node, state);
                            }
                        }
                    }
                    if (s1_cache_ != null) {
                        int previous_state = state;
                        state |= 0b1;
                        if (previous_state != state) {
                            state0Field.set(node, state);
                        }
                        PyObjectSetAttr.setFixedAttr(frame, node, object, name, value, s1_cache_.cachedName, this.getSlotsNode, this.raise, this.callSetAttr);
                        return;
                    }
                    break;
                }
            }
            // the dynamic specialization replaces the fixed-name cache
            setFixedAttrCache.set(node, null);
            // As in the cached form, bit 0 is cleared and bit 1 set, leaving the helper bits in
            // the same word unchanged.
            state &= 0xfffffffe;
            state |= 0b10;
            state0Field.set(node, state);
            PyObjectSetAttr.doDynamicAttr(frame, node, object, name, value, this.getSlotsNode, this.raise, this.callSetAttr);
        }

    }

    /**
     * Form used without a node tree: it has no cache and no state, so each call goes to
     * doDynamicAttr with the uncached helper nodes.
     */
    @GeneratedBy(PyObjectSetAttr.class)
    @DenyReplace
    private static final class Uncached extends PyObjectSetAttr implements UnadoptableNode {

        @Override
        public void execute(Frame frame, Node inliningTarget, Object object, TruffleString name, Object value) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            PyObjectSetAttr.doDynamicAttr(frame, inliningTarget, object, name, value, GetObjectSlotsNodeGen.getUncached(), PRaiseNode.getUncached(), CallSlotSetAttrNodeGen.getUncached());
            return;
        }

    }
}
