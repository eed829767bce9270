/*
 * Turns the value given for a star-args position into an Object[] of positional arguments,
 * choosing a handler by runtime type: an Object[] as is, a tuple, a list, a dict, a set, None, or
 * any other object through the generic starargs handler. The cached node records each handler it
 * has used as one bit in state_0_ and tries only those on the fast path. A value that no active
 * handler takes goes to executeAndSpecialize, which sets the bit and then calls the same static
 * handler. Helper nodes live as inlined fields of this node, or of a StarargsData child for the
 * generic case, with their state packed into bit ranges of shared int fields. An uncached
 * singleton does the same dispatch on every call with uncached helpers.
 */
package com.oracle.graal.python.nodes.argument.positional;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.set.PSet;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(ExecutePositionalStarargsNode.class)
public final class ExecutePositionalStarargsNodeGen extends ExecutePositionalStarargsNode {

    /**
     * Accessor for state_0_. Bits 0 to 6 are the seven handler flags tested in executeWith, and
     * the higher bits are lent to the inlined to-array node.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One to-array helper, shared by the tuple and list handlers, so both use the same cache. It
     * owns bits 7 to 25 of state_0_ (offset 7, 19 bits) and the three toArray_field children, so
     * those bits must not overlap the handler flags.
     */
    private static final SequenceStorageNodes.ToArrayNode INLINED_TO_ARRAY = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class,
        STATE_0_UPDATER.subUpdater(7, 19),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArray_field1_", Node.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArray_field2_", Node.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArray_field3_", Node.class)));
    /**
     * Accessor for state_1_, used only by the dict/set storage helper below.
     */
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * One storage helper, shared by the dict and set handlers. It gets bits 0 to 23 of state_1_
     * and seven child slots. The order of those slots must match the getReference indexes 1 to 7
     * in Inlined's constructor, or each sub-node would read the wrong field.
     */
    private static final ExecutePositionalStarargsDictStorageNode INLINED_DO_HASHING_STORAGE = ExecutePositionalStarargsDictStorageNodeGen.inline(
        InlineSupport.InlineTarget.create(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class,
        STATE_1_UPDATER.subUpdater(0, 24),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorage_field1_", DynamicObjectStorage.LengthNode.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorage_field2_", Node.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorage_field3_", com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorage_field4_", InteropLibrary.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorage_field5_", com.oracle.truffle.api.object.DynamicObject.GetNode.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorage_field6_", InteropLibrary.class),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "doHashingStorage_field7_", Node.class)));
    /**
     * These accessors are built from StarargsData's lookup because the fields they touch are
     * declared in StarargsData, not in this class.
     */
    private static final InlineSupport.StateField STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_0_UPDATER = InlineSupport.StateField.create(StarargsData.lookup_(), "starargs_state_0_");
    /**
     * The raise helper for the generic handler uses one bit, bit 0 of starargs_state_0_.
     */
    private static final PRaiseNode INLINED_STARARGS_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
        STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_0_UPDATER.subUpdater(0, 1)));
    /**
     * The get-iterator helper uses bits 1 and 2 of starargs_state_0_ and one child slot.
     */
    private static final PyObjectGetIter INLINED_STARARGS_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
        STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_0_UPDATER.subUpdater(1, 2),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_getIter__field1_", Node.class)));
    /**
     * Second state word of StarargsData, needed because the next-item helper needs more bits than
     * remain in the first.
     */
    private static final InlineSupport.StateField STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_1_UPDATER = InlineSupport.StateField.create(StarargsData.lookup_(), "starargs_state_1_");
    /**
     * The next-item helper's state spans bits 3 to 26 of starargs_state_0_ and bits 0 to 16 of
     * starargs_state_1_, plus ten reference slots. The classes listed must match those of the
     * StarargsData fields they name.
     */
    private static final PyIterNextNode INLINED_STARARGS_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class,
        STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_0_UPDATER.subUpdater(3, 24),
        STARARGS_EXECUTE_POSITIONAL_STARARGS_NODE_STARARGS_STATE_1_UPDATER.subUpdater(0, 17),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field2_", Node.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field3_", GetRegisteredClassNode.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field4_", Object.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field5_", Node.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field6_", Node.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field7_", Node.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field8_", Node.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field9_", Node.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field10_", GetRegisteredClassNode.class),
        InlineSupport.ReferenceField.create(StarargsData.lookup_(), "starargs_nextNode__field11_", IsSubtypeNode.class)));
    /**
     * A single shared instance serves every uncached call, so it keeps no per-call state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Read once per call into a local, so one call sees a single snapshot of the flags. It is
     * written only on the respecialize path, and compiled code treats it as constant until that
     * code is invalidated.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Holds only the storage helper's bits. No handler flag lives here.
     */
    @CompilationFinal @UnsafeAccessedField private int state_1_;
    @Child @UnsafeAccessedField private Node toArray_field1_;
    @Child @UnsafeAccessedField private Node toArray_field2_;
    @Child @UnsafeAccessedField private Node toArray_field3_;
    @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode doHashingStorage_field1_;
    @Child @UnsafeAccessedField private Node doHashingStorage_field2_;
    @Child @UnsafeAccessedField private com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode doHashingStorage_field3_;
    @Child @UnsafeAccessedField private InteropLibrary doHashingStorage_field4_;
    @Child @UnsafeAccessedField private com.oracle.truffle.api.object.DynamicObject.GetNode doHashingStorage_field5_;
    @Child @UnsafeAccessedField private InteropLibrary doHashingStorage_field6_;
    @Child @UnsafeAccessedField private Node doHashingStorage_field7_;
    /**
     * Stays null until a value first falls through to the generic handler, so nodes that never see
     * such a value do not carry its thirteen helper fields.
     */
    @Child private StarargsData starargs_cache;

    /**
     * Private so that instances come only from create(), which starts with every flag at zero.
     */
    private ExecutePositionalStarargsNodeGen() {
    }

    /**
     * Marks the method as a root for host-side inlining decisions. This is the hot entry point
     * that each call goes through.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object[] executeWith(Frame frameValue, Object starargsValue) {
        int state_0 = state_0_;
        // Mask 0b1111111 covers the seven handler flags only. The to-array helper's bits above 6
        // are ignored here, so a node that has used no handler yet goes straight to
        // respecialization.
        if ((state_0 & 0b1111111) != 0 /* is-active any specialization */) {
            // Each branch needs both its flag and a matching type. For example, with state_0 =
            // 0b0000110 (tuple and list active), a PDict matches no branch and falls through, and
            // respecialization then makes it 0b0001110.
            if ((state_0 & 0b1) != 0 /* is-state_0 doObjectArray */ && starargsValue instanceof Object[]) {
                Object[] starargsValue_ = (Object[]) starargsValue;
                return ExecutePositionalStarargsNode.doObjectArray(starargsValue_);
            }
            // Passes this node as the host for INLINED_TO_ARRAY, because the inlined helper keeps
            // its state in this node's fields, not in itself.
            if ((state_0 & 0b10) != 0 /* is-state_0 doTuple */ && starargsValue instanceof PTuple) {
                PTuple starargsValue_ = (PTuple) starargsValue;
                Node toArrayHost = this;
                return ExecutePositionalStarargsNode.doTuple(starargsValue_, toArrayHost, INLINED_TO_ARRAY);
            }
            if ((state_0 & 0b100) != 0 /* is-state_0 doList */ && starargsValue instanceof PList) {
                PList starargsValue_ = (PList) starargsValue;
                Node toArrayHost1 = this;
                return ExecutePositionalStarargsNode.doList(starargsValue_, toArrayHost1, INLINED_TO_ARRAY);
            }
            // Dict and set both hand their backing storage to the same inlined helper, with this
            // node as the host.
            if ((state_0 & 0b1000) != 0 /* is-state_0 doDict */ && starargsValue instanceof PDict) {
                PDict starargsValue_ = (PDict) starargsValue;
                Node doHashingStorageHost = this;
                return ExecutePositionalStarargsNode.doDict(starargsValue_, doHashingStorageHost, INLINED_DO_HASHING_STORAGE);
            }
            if ((state_0 & 0b10000) != 0 /* is-state_0 doSet */ && starargsValue instanceof PSet) {
                PSet starargsValue_ = (PSet) starargsValue;
                Node doHashingStorageHost1 = this;
                return ExecutePositionalStarargsNode.doSet(starargsValue_, doHashingStorageHost1, INLINED_DO_HASHING_STORAGE);
            }
            // None also receives this node as host, which doNone can use if it needs a node
            // context.
            if ((state_0 & 0b100000) != 0 /* is-state_0 doNone */ && starargsValue instanceof PNone) {
                PNone starargsValue_ = (PNone) starargsValue;
                Node host = this;
                return ExecutePositionalStarargsNode.doNone(starargsValue_, host);
            }
            // The generic branch has no type test, so any value that reaches it is taken, as long
            // as its flag is set.
            if ((state_0 & 0b1000000) != 0 /* is-state_0 starargs */) {
                StarargsData starargsData = this.starargs_cache;
                // The cache is written before the flag, but this check still guards against seeing
                // the flag while the field is null. In that case the call falls through and
                // respecializes instead of failing on null.
                if (starargsData != null) {
                    // StarargsData, not this node, is the inlining target here, because the three
                    // helpers' fields live in it.
                    Node node = starargsData;
                    return ExecutePositionalStarargsNode.starargs((VirtualFrame) frameValue, starargsValue, node, INLINED_STARARGS_RAISE_, INLINED_STARARGS_GET_ITER_, INLINED_STARARGS_NEXT_NODE_);
                }
            }
        }
        // Discards compiled code that assumed the current flags, since the next step changes them
        // and later compilation must include the new handler.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, starargsValue);
    }

    /**
     * Runs the type tests in the same order as executeWith, so a value goes to the first handler
     * that matches it. Each branch ORs its flag into state_0_ before calling the handler, so the
     * flag stays set even if the handler throws.
     */
    private Object[] executeAndSpecialize(Frame frameValue, Object starargsValue) {
        int state_0 = state_0_;
        // Flags are only ever added here, never cleared, so the set of active handlers only grows
        // over the node's life.
        if (starargsValue instanceof Object[]) {
            Object[] starargsValue_ = (Object[]) starargsValue;
            state_0 = state_0 | 0b1; /* add-state_0 doObjectArray */
            state_0_ = state_0;
            return ExecutePositionalStarargsNode.doObjectArray(starargsValue_);
        }
        Node toArrayHost = null;
        if (starargsValue instanceof PTuple) {
            PTuple starargsValue_ = (PTuple) starargsValue;
            toArrayHost = this;
            state_0 = state_0 | 0b10; /* add-state_0 doTuple */
            state_0_ = state_0;
            return ExecutePositionalStarargsNode.doTuple(starargsValue_, toArrayHost, INLINED_TO_ARRAY);
        }
        Node toArrayHost1 = null;
        if (starargsValue instanceof PList) {
            PList starargsValue_ = (PList) starargsValue;
            toArrayHost1 = this;
            state_0 = state_0 | 0b100; /* add-state_0 doList */
            state_0_ = state_0;
            return ExecutePositionalStarargsNode.doList(starargsValue_, toArrayHost1, INLINED_TO_ARRAY);
        }
        Node doHashingStorageHost = null;
        if (starargsValue instanceof PDict) {
            PDict starargsValue_ = (PDict) starargsValue;
            doHashingStorageHost = this;
            state_0 = state_0 | 0b1000; /* add-state_0 doDict */
            state_0_ = state_0;
            return ExecutePositionalStarargsNode.doDict(starargsValue_, doHashingStorageHost, INLINED_DO_HASHING_STORAGE);
        }
        Node doHashingStorageHost1 = null;
        if (starargsValue instanceof PSet) {
            PSet starargsValue_ = (PSet) starargsValue;
            doHashingStorageHost1 = this;
            state_0 = state_0 | 0b10000; /* add-state_0 doSet */
            state_0_ = state_0;
            return ExecutePositionalStarargsNode.doSet(starargsValue_, doHashingStorageHost1, INLINED_DO_HASHING_STORAGE);
        }
        Node host = null;
        if (starargsValue instanceof PNone) {
            PNone starargsValue_ = (PNone) starargsValue;
            host = this;
            state_0 = state_0 | 0b100000; /* add-state_0 doNone */
            state_0_ = state_0;
            return ExecutePositionalStarargsNode.doNone(starargsValue_, host);
        }
        // Values that pass none of the six type tests land here, with no further check. Every such
        // call inserts a fresh StarargsData, replacing any earlier one.
        Node node = null;
        // insert adopts the new node as a child of this one, so its own inlined helpers have a
        // parent and can be located.
        StarargsData starargsData = (StarargsData) super.insert(new StarargsData());
        node = starargsData;
        // Makes sure the new node's setup is visible before the reference to it is published, so a
        // thread that reads starargs_cache never sees a half-built child.
        VarHandle.storeStoreFence();
        this.starargs_cache = starargsData;
        // Setting the flag after the cache is stored keeps to the order that the fast path relies
        // on.
        state_0 = state_0 | 0b1000000; /* add-state_0 starargs */
        state_0_ = state_0;
        return ExecutePositionalStarargsNode.starargs((VirtualFrame) frameValue, starargsValue, node, INLINED_STARARGS_RAISE_, INLINED_STARARGS_GET_ITER_, INLINED_STARARGS_NEXT_NODE_);
    }

    /**
     * Each call returns a new node with empty state, whose first execution always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static ExecutePositionalStarargsNode create() {
        return new ExecutePositionalStarargsNodeGen();
    }

    /**
     * Returns the shared instance, for callers that cannot keep a cached node.
     */
    @NeverDefault
    public static ExecutePositionalStarargsNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the state words and child slots for the generic handler's three inlined helpers. It is
     * created only when that handler is first needed. DenyReplace keeps it from being swapped out
     * by a node replace.
     */
    @GeneratedBy(ExecutePositionalStarargsNode.class)
    @DenyReplace
    private static final class StarargsData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Shared by the raise, get-iterator and next-item helpers in the bit ranges set out above.
         */
        @CompilationFinal @UnsafeAccessedField private int starargs_state_0_;
        @CompilationFinal @UnsafeAccessedField private int starargs_state_1_;
        @Child @UnsafeAccessedField private Node starargs_getIter__field1_;
        @Child @UnsafeAccessedField private Node starargs_nextNode__field2_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode starargs_nextNode__field3_;
        /**
         * Marked CompilationFinal instead of Child because the next-item helper keeps a plain
         * Object in this slot, not a node.
         */
        @CompilationFinal @UnsafeAccessedField private Object starargs_nextNode__field4_;
        @Child @UnsafeAccessedField private Node starargs_nextNode__field5_;
        @Child @UnsafeAccessedField private Node starargs_nextNode__field6_;
        @Child @UnsafeAccessedField private Node starargs_nextNode__field7_;
        @Child @UnsafeAccessedField private Node starargs_nextNode__field8_;
        @Child @UnsafeAccessedField private Node starargs_nextNode__field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode starargs_nextNode__field10_;
        @Child @UnsafeAccessedField private IsSubtypeNode starargs_nextNode__field11_;

        StarargsData() {
        }

        /**
         * Returns a lookup made inside StarargsData, so the field accessors above are created
         * against the class that declares these private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Dispatches without cached state. It cannot be adopted as a child, which lets one instance be
     * shared.
     */
    @GeneratedBy(ExecutePositionalStarargsNode.class)
    @DenyReplace
    private static final class Uncached extends ExecutePositionalStarargsNode implements UnadoptableNode {

        Uncached() {
        }

        @Override
        public Object[] executeWith(Frame frameValue, Object starargsValue) {
            // Compiled code that reaches this path is invalidated, so the uncached dispatch runs
            // in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Tests the types in the same order as the cached path, so both forms pick the same
            // handler for a given value.
            if (starargsValue instanceof Object[]) {
                Object[] starargsValue_ = (Object[]) starargsValue;
                return ExecutePositionalStarargsNode.doObjectArray(starargsValue_);
            }
            if (starargsValue instanceof PTuple) {
                PTuple starargsValue_1 = (PTuple) starargsValue;
                // Passes this instance as the inlining target together with uncached helpers,
                // which keep no state in it.
                return ExecutePositionalStarargsNode.doTuple(starargsValue_1, this, SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
            }
            if (starargsValue instanceof PList) {
                PList starargsValue_2 = (PList) starargsValue;
                return ExecutePositionalStarargsNode.doList(starargsValue_2, this, SequenceStorageNodesFactory.ToArrayNodeGen.getUncached());
            }
            if (starargsValue instanceof PDict) {
                PDict starargsValue_3 = (PDict) starargsValue;
                return ExecutePositionalStarargsNode.doDict(starargsValue_3, this, ExecutePositionalStarargsDictStorageNodeGen.getUncached());
            }
            if (starargsValue instanceof PSet) {
                PSet starargsValue_4 = (PSet) starargsValue;
                return ExecutePositionalStarargsNode.doSet(starargsValue_4, this, ExecutePositionalStarargsDictStorageNodeGen.getUncached());
            }
            if (starargsValue instanceof PNone) {
                PNone starargsValue_5 = (PNone) starargsValue;
                return ExecutePositionalStarargsNode.doNone(starargsValue_5, this);
            }
            // Anything else goes to the generic handler with uncached raise, get-iterator and
            // next-item helpers.
            return ExecutePositionalStarargsNode.starargs((VirtualFrame) frameValue, starargsValue, this, PRaiseNode.getUncached(), PyObjectGetIter.getUncached(), PyIterNextNode.getUncached());
        }
    }

    /**
     * Provides the storage helper used by the dict and set handlers, either inlined into a host
     * node's fields or as a shared uncached instance.
     */
    @GeneratedBy(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class)
    static final class ExecutePositionalStarargsDictStorageNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * The annotations state what the caller's InlineTarget must supply: 24 state bits and
         * seven reference slots of the listed classes, in this order.
         */
        @NeverDefault
        public static ExecutePositionalStarargsDictStorageNode inline(@RequiredField(bits = 24, value = StateField.class) @RequiredField(type = DynamicObjectStorage.LengthNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = com.oracle.truffle.api.object.DynamicObject.GetNode.class, value = ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * A stateless view of the host's fields. Each call receives the host node and reads or
         * writes its state through the accessors kept here.
         */
        @GeneratedBy(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class)
        @DenyReplace
        private static final class Inlined extends ExecutePositionalStarargsDictStorageNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<DynamicObjectStorage.LengthNode> lenNode__field1_;
            private final ReferenceField<Node> lenNode__field2_;
            private final ReferenceField<com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode> getIter__field1_;
            private final ReferenceField<InteropLibrary> getIter__field2_;
            private final ReferenceField<com.oracle.truffle.api.object.DynamicObject.GetNode> iterNext__field1_;
            private final ReferenceField<InteropLibrary> iterNext__field2_;
            private final ReferenceField<Node> iteratorKey__field1_;
            private final HashingStorageNodes.HashingStorageLen lenNode_;
            private final HashingStorageNodes.HashingStorageGetIterator getIter_;
            private final HashingStorageNodes.HashingStorageIteratorNext iterNext_;
            private final HashingStorageNodes.HashingStorageIteratorKey iteratorKey_;

            /**
             * The assert checks that the target was built for this helper type before any slot is
             * looked up.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class);
                // Claims the host's 24 bits, which the four sub-helpers below split among
                // themselves.
                this.state_0_ = target.getState(0, 24);
                this.lenNode__field1_ = target.getReference(1, DynamicObjectStorage.LengthNode.class);
                this.lenNode__field2_ = target.getReference(2, Node.class);
                this.getIter__field1_ = target.getReference(3, com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode.class);
                this.getIter__field2_ = target.getReference(4, InteropLibrary.class);
                this.iterNext__field1_ = target.getReference(5, com.oracle.truffle.api.object.DynamicObject.GetNode.class);
                this.iterNext__field2_ = target.getReference(6, InteropLibrary.class);
                this.iteratorKey__field1_ = target.getReference(7, Node.class);
                // The length sub-helper gets bits 0 to 4 and the first two reference slots.
                this.lenNode_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, state_0_.subUpdater(0, 5), lenNode__field1_, lenNode__field2_));
                // The get-iterator sub-helper gets bits 5 to 9 and reference slots 3 and 4.
                this.getIter_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, state_0_.subUpdater(5, 5), getIter__field1_, getIter__field2_));
                // The next sub-helper gets bits 10 to 18 (9 bits) and slots 5 and 6.
                this.iterNext_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, state_0_.subUpdater(10, 9), iterNext__field1_, iterNext__field2_));
                // The key sub-helper gets bits 19 to 23 (5 bits) and slot 7, which adds up to
                // exactly the 24 bits claimed.
                this.iteratorKey_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, state_0_.subUpdater(19, 5), iteratorKey__field1_));
            }

            @Override
            Object[] execute(Node inliningTarget, HashingStorage hashingStorage) {
                // When assertions are on, checks that inliningTarget is the node whose fields
                // these accessors were made for. A wrong host would otherwise read another node's
                // state.
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.lenNode__field1_, this.lenNode__field2_, this.state_0_, this.getIter__field1_, this.getIter__field2_, this.state_0_, this.iterNext__field1_, this.iterNext__field2_, this.state_0_, this.iteratorKey__field1_);
                // Hands doIt the length, get-iterator, next and key sub-helpers, which it uses to
                // read the hashing storage.
                return ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.doIt(inliningTarget, hashingStorage, lenNode_, getIter_, iterNext_, iteratorKey_);
            }
        }

        /**
         * The shared, uncached form, used by the uncached dispatcher for dicts and sets.
         */
        @GeneratedBy(ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.class)
        @DenyReplace
        private static final class Uncached extends ExecutePositionalStarargsDictStorageNode implements UnadoptableNode {

            /**
             * TruffleBoundary keeps the compiler from inlining through this uncached call, which
             * runs each time with uncached sub-helpers.
             */
            @TruffleBoundary
            @Override
            Object[] execute(Node inliningTarget, HashingStorage hashingStorage) {
                return ExecutePositionalStarargsNode.ExecutePositionalStarargsDictStorageNode.doIt(inliningTarget, hashingStorage, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.getUncached(), HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.getUncached());
            }
        }
    }
}
