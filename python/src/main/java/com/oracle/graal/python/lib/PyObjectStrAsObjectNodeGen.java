/*
 * Converts any object to its Python str result by sending it down one of four routes: a
 * TruffleString, a Boolean, a Long, or any other object through the type-slot path with repr,
 * recursion-check and unicode-check helpers. Three implementations share that logic. The node
 * itself keeps a bitmask of routes already seen plus lazily created children. Inlined keeps the
 * same four bits and two references in fields of a host node. Uncached tests the types on every
 * call and passes uncached helpers. In the two cached forms a fast path tests enabled bits first,
 * and a miss drops to the interpreter, where executeAndSpecialize sets the matching bit and builds
 * the needed cache before computing the result.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectStrAsObjectNode.class)
public final class PyObjectStrAsObjectNodeGen extends PyObjectStrAsObjectNode {

    /**
     * Bit layout of str3_state_0_ as carved by the subUpdater calls below: bits 0-19 slot lookup,
     * 20-23 slot call, 24 one extra bit for repr, 25-27 recursion guard, 28-31 unicode check, so
     * all 32 bits are taken; for example subUpdater(20, 4) covers bits 20 through 23.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(StrData.lookup(), "str3_state_0_");
    /**
     * These helper instances are static and shared by every node; their per-use state lives in
     * whichever StrData is passed to them as the node argument, so each StrData carries its own
     * copy of these fields.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_getSlots__field3_", Object.class)));
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_CALL_SLOT = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class, STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_callSlot__field1_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_callSlot__field2_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_callSlot__field3_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_callSlot__field4_", Node.class)));
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(StrData.lookup(), "str3_state_1_");
    /**
     * The repr helper needs more state than fits in the first int, so it takes all 32 bits of
     * str3_state_1_ plus bit 24 of str3_state_0_.
     */
    private static final PyObjectReprAsObjectNode INLINED_REPR = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, STATE_1_UPDATER.subUpdater(0, 32), STATE_0_UPDATER.subUpdater(24, 1), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field2_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field4_", Object.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field5_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field6_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field7_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field8_", Node.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_repr__field10_", Node.class)));
    private static final PyEnterRecursiveCallNode INLINED_ENTER_NODE = PyEnterRecursiveCallNodeGen.inline(InlineSupport.InlineTarget.create(PyEnterRecursiveCallNode.class, STATE_0_UPDATER.subUpdater(25, 3)));
    private static final PyUnicodeCheckNode INLINED_CHECK_NODE = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_UPDATER.subUpdater(28, 4), InlineSupport.ReferenceField.create(StrData.lookup(), "str3_checkNode__field1_", Node.class)));
    private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(StrData.lookup(), "str3_state_2_");
    /**
     * Uses a single bit of str3_state_2_, leaving the rest of that int unused.
     */
    private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_2_UPDATER.subUpdater(0, 1)));
    /**
     * One shared instance, handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    // Active specializations: 0b1 string, 0b10 boolean, 0b100 long, 0b1000 generic.
    @CompilerDirectives.CompilationFinal private int state;
    /**
     * Created once, on the first Long seen, and stays null until then; the fast path null-checks
     * it before use.
     */
    @Child private TruffleString.FromLongNode fromLongNode;
    /**
     * Holder for the generic route's inlined helper state, set once together with bit 0b1000.
     */
    @Child private StrData strCache;

    /**
     * Private so instances come only from create.
     */
    private PyObjectStrAsObjectNodeGen() {
    }

    /**
     * Tests enabled routes in a fixed order: string, boolean, long, generic. A route is taken only
     * when its bit is set and the object matches, so an object whose route is not yet enabled
     * falls through to executeAndSpecialize.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frameValue, Node inliningTarget, Object object) {
        int stateLocal = state;
        if (stateLocal != 0) {
            if ((stateLocal & 0b1) != 0 && object instanceof TruffleString) {
                TruffleString objectLocal_ = (TruffleString) object;
                return PyObjectStrAsObjectNode.str(objectLocal_);
            }
            if ((stateLocal & 0b10) != 0 && object instanceof Boolean) {
                boolean objectLocal1_ = (boolean) (Boolean) object;
                return PyObjectStrAsObjectNode.str(objectLocal1_);
            }
            // A set Long bit with a still-null fromLongNode also falls through, so a reader racing
            // with specialization never calls str with a null node.
            if ((stateLocal & 0b100) != 0 && object instanceof Long) {
                long objectLocal_ = (long) (Long) object;
                TruffleString.FromLongNode fromLongNodeLocal_ = this.fromLongNode;
                if (fromLongNodeLocal_ != null) {
                    return str(objectLocal_, fromLongNodeLocal_);
                }
            }
            // The generic guard does not exclude Boolean or Long, so such a value arriving while
            // only this bit covers it is served here without enabling its own route.
            if ((stateLocal & 0b1000) != 0) {
                StrData strCacheLocal_ = this.strCache;
                if (strCacheLocal_ != null && !PGuards.isTruffleString(object)) {
                    return PyObjectStrAsObjectNode.str((VirtualFrame) frameValue, strCacheLocal_, object, INLINED_GET_SLOTS, INLINED_CALL_SLOT, INLINED_REPR, INLINED_ENTER_NODE, INLINED_CHECK_NODE, INLINED_RAISE_NODE);
                }
            }
        }
        // Invalidates compiled code before the state changes, so code compiled for the old bitmask
        // is not reused after a new route is enabled.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, object);
    }

    /**
     * Applies the same type tests in the same order as execute but without looking at the bits,
     * and only ever ORs bits in. For example a TruffleString followed by a Long leaves state at
     * 0b101, and both routes stay enabled.
     */
    private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object) {
        int stateLocal = state;
        if (object instanceof TruffleString) {
            TruffleString objectLocal_ = (TruffleString) object;
            state = stateLocal |= 0b1;
            return PyObjectStrAsObjectNode.str(objectLocal_);
        }
        if (object instanceof Boolean) {
            boolean objectLocal1_ = (boolean) (Boolean) object;
            state = stateLocal |= 0b10;
            return PyObjectStrAsObjectNode.str(objectLocal1_);
        }
        if (object instanceof Long) {
            long objectLocal_ = (long) (Long) object;
            TruffleString.FromLongNode fromLongNodeLocal_;
            // insert adopts the new child into this node's tree, so it gets this node as parent.
            fromLongNodeLocal_ = (TruffleString.FromLongNode) this.insert((TruffleString.FromLongNode.create()));
            // Guards the rule that a cached child is never null, since null marks "not yet
            // created" in the fast path.
            Objects.requireNonNull(fromLongNodeLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child's construction writes before the field store, so a thread that sees
            // the reference also sees a fully built node; the bit is set only after the field.
            VarHandle.storeStoreFence();
            this.fromLongNode = fromLongNodeLocal_;
            state = stateLocal |= 0b100;
            return str(objectLocal_, fromLongNodeLocal_);
        }
        // TruffleString inputs were already taken above, so this branch is the catch-all for every
        // other object.
        if (!PGuards.isTruffleString(object)) {
            StrData strCacheLocal_;
            // A fresh StrData starts with all helper state bits zero, so each helper begins
            // unspecialized inside it.
            strCacheLocal_ = (StrData) this.insert((new StrData()));
            VarHandle.storeStoreFence();
            this.strCache = strCacheLocal_;
            state = stateLocal |= 0b1000;
            return PyObjectStrAsObjectNode.str((VirtualFrame) frameValue, strCacheLocal_, object, INLINED_GET_SLOTS, INLINED_CALL_SLOT, INLINED_REPR, INLINED_ENTER_NODE, INLINED_CHECK_NODE, INLINED_RAISE_NODE);
        } else {
            // Reached only when PGuards.isTruffleString reports true for an object the three
            // earlier checks rejected.
            throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, object});
        }
    }

    /**
     * Kept behind a boundary so building the exception stays out of compiled code; Inlined and
     * Uncached use it, while executeAndSpecialize above builds its exception directly.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object node, Object object) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[]{node, object});
    }

    @NeverDefault
    public static PyObjectStrAsObjectNode create() {
        return new PyObjectStrAsObjectNodeGen();
    }

    @NeverDefault
    public static PyObjectStrAsObjectNode getUncached() {
        return UNCACHED;
    }

    /**
     * The target must supply, in this order, a 4-bit state field, a reference for the
     * FromLongNode, and a reference for a Node that holds the StrData; Inlined reads them as
     * indices 0, 1 and 2.
     */
    @NeverDefault
    public static PyObjectStrAsObjectNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = TruffleString.FromLongNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Host of every field named by string in the static updaters above; renaming or retyping any
     * of these fields breaks those lookups when the class initializes.
     */
    @GeneratedBy(PyObjectStrAsObjectNode.class)
    @DenyReplace
    private static final class StrData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Gives the updaters a lookup with private access to this class so they can reach its
         * private fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

        /**
         * Three ints of packed helper state, sliced as described on the updater constants; written
         * only through those updaters.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int str3_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int str3_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int str3_state_2_;
        /**
         * Child and cached references of the shared inlined helpers, each filled in lazily by the
         * helper that owns it.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node str3_getSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode str3_getSlots__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object str3_getSlots__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_callSlot__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_callSlot__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_callSlot__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_callSlot__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_repr__field2_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode str3_repr__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object str3_repr__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_repr__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_repr__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_repr__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_repr__field8_;
        @Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode str3_repr__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_repr__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node str3_checkNode__field1_;

        StrData() {
        }

    }

    /**
     * Keeps no state of its own: the four route bits and both caches live in fields of the host
     * node passed as inliningTarget, so one Inlined object can serve many hosts.
     */
    @GeneratedBy(PyObjectStrAsObjectNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectStrAsObjectNode implements UnadoptableNode {

        /**
         * Four-bit view of the host's state using the same bit meanings as the node's own state
         * field.
         */
        private final InlineSupport.StateField state;
        private final InlineSupport.ReferenceField<TruffleString.FromLongNode> fromLongNode;
        private final InlineSupport.ReferenceField<StrData> strCache;

        private Inlined(InlineSupport.InlineTarget target) {
            // Checks that the target was built for this node type, so the field indices read below
            // line up with the layout declared on inline.
            assert target.getTargetClass().isAssignableFrom(PyObjectStrAsObjectNode.class);
            this.state = target.getState(0, 4);
            this.fromLongNode = target.getReference(1, TruffleString.FromLongNode.class);
            this.strCache = target.getReference(2, StrData.class);
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object) {
            // State is read per call from the host, since each host keeps its own bitmask.
            int stateLocal = this.state.get(inliningTarget);
            if (stateLocal != 0) {
                if ((stateLocal & 0b1) != 0 && object instanceof TruffleString) {
                    TruffleString objectLocal_ = (TruffleString) object;
                    return PyObjectStrAsObjectNode.str(objectLocal_);
                }
                if ((stateLocal & 0b10) != 0 && object instanceof Boolean) {
                    boolean objectLocal1_ = (boolean) (Boolean) object;
                    return PyObjectStrAsObjectNode.str(objectLocal1_);
                }
                if ((stateLocal & 0b100) != 0 && object instanceof Long) {
                    long objectLocal_ = (long) (Long) object;
                    TruffleString.FromLongNode fromLongNodeLocal_ = this.fromLongNode.get(inliningTarget);
                    if (fromLongNodeLocal_ != null) {
                        return str(objectLocal_, fromLongNodeLocal_);
                    }
                }
                if ((stateLocal & 0b1000) != 0) {
                    // The StrData is stored as a plain Node reference in the host and read back
                    // typed through this field.
                    StrData strCacheLocal_ = this.strCache.get(inliningTarget);
                    if (strCacheLocal_ != null && !PGuards.isTruffleString(object)) {
                        return PyObjectStrAsObjectNode.str((VirtualFrame) frameValue, strCacheLocal_, object, PyObjectStrAsObjectNodeGen.INLINED_GET_SLOTS, PyObjectStrAsObjectNodeGen.INLINED_CALL_SLOT, PyObjectStrAsObjectNodeGen.INLINED_REPR, PyObjectStrAsObjectNodeGen.INLINED_ENTER_NODE, PyObjectStrAsObjectNodeGen.INLINED_CHECK_NODE, PyObjectStrAsObjectNodeGen.INLINED_RAISE_NODE);
                    }
                }
            }
            // As in the node itself, compiled code is invalidated before the host's state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object);
        }

        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object object) {
            int stateLocal = this.state.get(inliningTarget);
            if (object instanceof TruffleString) {
                TruffleString objectLocal_ = (TruffleString) object;
                this.state.set(inliningTarget, stateLocal |= 0b1);
                return PyObjectStrAsObjectNode.str(objectLocal_);
            }
            if (object instanceof Boolean) {
                boolean objectLocal1_ = (boolean) (Boolean) object;
                this.state.set(inliningTarget, stateLocal |= 0b10);
                return PyObjectStrAsObjectNode.str(objectLocal1_);
            }
            if (object instanceof Long) {
                long objectLocal_ = (long) (Long) object;
                TruffleString.FromLongNode fromLongNodeLocal_;
                // The new child is adopted by the host node, because this Inlined object cannot be
                // adopted and so cannot parent children.
                fromLongNodeLocal_ = (TruffleString.FromLongNode) inliningTarget.insert((TruffleString.FromLongNode.create()));
                Objects.requireNonNull(fromLongNodeLocal_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.fromLongNode.set(inliningTarget, fromLongNodeLocal_);
                this.state.set(inliningTarget, stateLocal |= 0b100);
                return str(objectLocal_, fromLongNodeLocal_);
            }
            if (!PGuards.isTruffleString(object)) {
                StrData strCacheLocal_;
                // Same ordering as above: the child is built, the fence runs, the reference is
                // stored, and only then is the bit set in the host.
                strCacheLocal_ = (StrData) inliningTarget.insert((new StrData()));
                VarHandle.storeStoreFence();
                this.strCache.set(inliningTarget, strCacheLocal_);
                this.state.set(inliningTarget, stateLocal |= 0b1000);
                return PyObjectStrAsObjectNode.str((VirtualFrame) frameValue, strCacheLocal_, object, PyObjectStrAsObjectNodeGen.INLINED_GET_SLOTS, PyObjectStrAsObjectNodeGen.INLINED_CALL_SLOT, PyObjectStrAsObjectNodeGen.INLINED_REPR, PyObjectStrAsObjectNodeGen.INLINED_ENTER_NODE, PyObjectStrAsObjectNodeGen.INLINED_CHECK_NODE, PyObjectStrAsObjectNodeGen.INLINED_RAISE_NODE);
            } else {
                // Same unreachable-in-practice case as the node's own version, but built through
                // the boundary helper.
                throw PyObjectStrAsObjectNodeGen.newUnsupportedSpecializationException(this, inliningTarget, object);
            }
        }

    }

    /**
     * Has no state or caches; every call runs the full type chain and passes uncached helpers, so
     * the result matches the cached forms without any specialization.
     */
    @GeneratedBy(PyObjectStrAsObjectNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectStrAsObjectNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object object) {
            // Placed first so any compiled caller leaves compiled code before this stateless path
            // runs.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (object instanceof TruffleString) {
                TruffleString objectLocal_ = (TruffleString) object;
                return PyObjectStrAsObjectNode.str(objectLocal_);
            }
            if (object instanceof Boolean) {
                boolean objectLocal1_ = (boolean) (Boolean) object;
                return PyObjectStrAsObjectNode.str(objectLocal1_);
            }
            if (object instanceof Long) {
                long objectLocal_ = (long) (Long) object;
                // Uses the shared uncached FromLongNode in place of a cached child.
                return str(objectLocal_, TruffleString.FromLongNode.getUncached());
            }
            if (!PGuards.isTruffleString(object)) {
                // Passes inliningTarget itself where the cached forms pass their StrData, together
                // with uncached versions of all six helpers.
                return PyObjectStrAsObjectNode.str((VirtualFrame) frameValue, inliningTarget, object, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PyObjectReprAsObjectNode.getUncached(), PyEnterRecursiveCallNodeGen.getUncached(), PyUnicodeCheckNodeGen.getUncached(), PRaiseNode.getUncached());
            } else {
                throw PyObjectStrAsObjectNodeGen.newUnsupportedSpecializationException(this, inliningTarget, object);
            }
        }

    }

}
