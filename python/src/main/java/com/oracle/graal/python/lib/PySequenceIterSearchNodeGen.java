/*
 * Runs PySequenceIterSearchNode.search on a value, a sequence and an int operation code, passing
 * it seven helper nodes: iterator lookup, a builtin-class profile, raising, iterator stepping, a
 * loop profile, a boolean rich comparison and an int value profile. Three forms share that one
 * entry point: a cached node that keeps helper state in its own fields, a singleton uncached node
 * that passes each helper's uncached form, and an inlined node that reaches the same kind of state
 * through field handles on a host node. Helper state is packed into three int words, using 22, 24
 * and 32 bits, plus reference, long and int fields. A lazy holder creates and adopts one cached
 * search node on first use and reuses it afterwards.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PySequenceIterSearchNode.class)
public final class PySequenceIterSearchNodeGen extends PySequenceIterSearchNode {

    /**
     * Updaters over the three int state words of this class. The static inlined helpers below take
     * fixed bit ranges of these words, so every instance shares one layout.
     */
    private static final InlineSupport.StateField STATE_0_PySequenceIterSearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlineSupport.StateField STATE_1_PySequenceIterSearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final InlineSupport.StateField STATE_2_PySequenceIterSearchNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");

    /**
     * State words written by the inlined helpers through the updaters above. They are
     * compilation-final, so compiled code treats their current bits as constants, and a helper
     * that changes them must deoptimize first.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    /**
     * Child and compilation-final slots owned by the inlined helpers. Each field is bound by name
     * in the static initializers below, so renaming a field breaks that binding at class
     * initialization.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node noIterProfile__field1_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode noIterProfile__field2_;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode noIterProfile__field3_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
    @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
    /**
     * A long and an int slot that together hold the loop condition profile's counters.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long loopProfile__field0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int loopProfile__field1_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode eqNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node eqNode__field2_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int opProfile__field1_;

    /**
     * Private so that instances come only from create(); the uncached and inlined forms are
     * separate subclasses.
     */
    private PySequenceIterSearchNodeGen() {
    }

    /**
     * Cached entry point. The inliningTarget argument is ignored because the helpers below store
     * their state in this node's own fields.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public int execute(Frame frame, Node inliningTarget, Object value, Object sequence, int op) {
        // Passes this as the inlining target so that every static helper updater reads and writes
        // the fields of this instance.
        return PySequenceIterSearchNode.search(frame, this, value, sequence, op, INLINED_GET_ITER_, INLINED_NO_ITER_PROFILE_, INLINED_RAISE_NODE_, INLINED_NEXT_NODE_, INLINED_LOOP_PROFILE_, INLINED_EQ_NODE_, INLINED_OP_PROFILE_);
    }

    /**
     * Returns a new cached node with all state bits zero, so each helper starts unspecialized.
     */
    @NeverDefault
    public static PySequenceIterSearchNode create() {
        return new PySequenceIterSearchNodeGen();
    }

    /**
     * Returns the shared stateless instance, usable without adopting it into a tree.
     */
    @NeverDefault
    public static PySequenceIterSearchNode getUncached() {
        return PySequenceIterSearchNodeGen.UNCACHED;
    }

    /**
     * The RequiredFields list fixes both the count and the order of host fields: three state words
     * of 22, 24 and 32 bits, then 19 reference and primitive fields. Inlined reads them by index 0
     * to 21 in exactly this order, so the host must supply them in the same sequence.
     */
    @NeverDefault
    public static PySequenceIterSearchNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 22), @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 24), @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 32), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IsSubtypeNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Object.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IsSubtypeNode.class), @InlineSupport.RequiredField(value = InlineSupport.LongField.class), @InlineSupport.RequiredField(value = InlineSupport.IntField.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.EqualNode.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.IntField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Iterator lookup owns bits 0 and 1 of state_0_ (offset 0, length 2) and one child slot.
     */
    private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
    /**
     * Builtin-class profile owns 17 bits of state_0_ starting at bit 2, that is bits 2 through 18,
     * plus three child slots.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_NO_ITER_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noIterProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noIterProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noIterProfile__field3_", IsSubtypeNode.class)));
    /**
     * The raise helper needs only bit 19 of state_0_ and no reference fields.
     */
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(19, 1)));
    /**
     * Iterator stepping needs 41 state bits, which do not fit one word. It takes all 24 bits of
     * state_1_ plus bits 0 to 16 of state_2_, and ten reference slots.
     */
    private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, STATE_1_PySequenceIterSearchNode_UPDATER.subUpdater(0, 24), STATE_2_PySequenceIterSearchNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
    /**
     * The loop profile keeps its data only in the long and int fields, with no bits in the state
     * words.
     */
    private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "loopProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "loopProfile__field1_")));
    /**
     * Rich comparison takes bits 17 to 31 of state_2_ (offset 17, length 15), so 17 + 15 fills all
     * 32 bits of that word.
     */
    private static final PyObjectRichCompareBool INLINED_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, STATE_2_PySequenceIterSearchNode_UPDATER.subUpdater(17, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eqNode__field2_", Node.class)));
    /**
     * Operation-code profile takes bits 20 and 21 of state_0_. The highest bit used is 21, which
     * gives the 22 bits declared for the first state word.
     */
    private static final InlinedIntValueProfile INLINED_OP_PROFILE_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class, STATE_0_PySequenceIterSearchNode_UPDATER.subUpdater(20, 2), InlineSupport.IntField.create(MethodHandles.lookup(), "opProfile__field1_")));

    /**
     * Single instance returned by getUncached().
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Stateless form for calls made outside a compiled tree. It cannot be adopted or replaced, so
     * one instance can be shared.
     */
    @GeneratedBy(PySequenceIterSearchNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceIterSearchNode implements UnadoptableNode {

        @Override
        public int execute(Frame frame, Node inliningTarget, Object value, Object sequence, int op) {
            // If this runs in compiled code, that code is invalidated and execution goes back to
            // the interpreter, so the uncached path is never part of compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Unlike the cached form, this forwards the caller's inliningTarget and passes the
            // uncached variant of every helper, which keeps no profiling state.
            return PySequenceIterSearchNode.search(frame, inliningTarget, value, sequence, op, PyObjectGetIter.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), PRaiseNode.getUncached(), PyIterNextNode.getUncached(), InlinedLoopConditionProfile.getUncached(), PyObjectRichCompareBool.getUncached(), InlinedIntValueProfile.getUncached());
        }

    }

    /**
     * Holder that puts off creating a full search node until it is first needed, using one state
     * bit and one reference slot in the host.
     */
    @GeneratedBy(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class)
    public static final class LazyPySequenceIterSeachNodeGen {

        /**
         * Shared instance returned by getUncached() below.
         */
        private static final LazyPySequenceIterSeachNodeGen.Uncached UNCACHED = new LazyPySequenceIterSeachNodeGen.Uncached();

        /**
         * The host must provide a 1-bit state field followed by a field holding a
         * PySequenceIterSearchNode, in this order.
         */
        @NeverDefault
        public static PySequenceIterSearchNode.LazyPySequenceIterSeachNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 1), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = PySequenceIterSearchNode.class)}) InlineSupport.InlineTarget target) {
            return new LazyPySequenceIterSeachNodeGen.Inlined(target);
        }

        @NeverDefault
        public static PySequenceIterSearchNode.LazyPySequenceIterSeachNode getUncached() {
            return LazyPySequenceIterSeachNodeGen.UNCACHED;
        }

        /**
         * Inlined lazy form. It keeps no data of its own, only handles into the host's fields.
         */
        @GeneratedBy(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class)
        @DenyReplace
        private static final class Inlined extends PySequenceIterSearchNode.LazyPySequenceIterSeachNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<PySequenceIterSearchNode> node__field1_;

            /**
             * Index 0 is the one state bit and index 1 the node slot, matching the order declared
             * in inline().
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class);
                this.state_0_ = target.getState(0, 1);
                this.node__field1_ = target.getReference(1, PySequenceIterSearchNode.class);
            }

            @Override
            protected PySequenceIterSearchNode execute(Node inliningTarget) {
                // Fast path: bit 0x1 marks that a cached node was already created and stored.
                int state_0 = this.state_0_.get(inliningTarget);
                if ((state_0 & 0x1) != 0 /* is-active doIt(Node, PySequenceIterSearchNode) */) {
                    PySequenceIterSearchNode node__field1_ = this.node__field1_.get(inliningTarget);
                    // Checks the slot even when the bit is set, so a null read leads to
                    // specialization instead of a null dereference.
                    if (node__field1_ != null) {
                        return LazyPySequenceIterSeachNode.doIt(node__field1_);
                    }
                }
                // Reaching here means no node exists yet; any compiled code is invalidated before
                // the tree is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            /**
             * First-use path: creates one cached search node, adopts it into the host, stores it,
             * then sets the state bit.
             */
            private PySequenceIterSearchNode executeAndSpecialize(Node inliningTarget) {
                int state_0 = this.state_0_.get(inliningTarget);
                // insert adopts the new node as a child of the host, so it gets a parent and can
                // be compiled with it.
                PySequenceIterSearchNode node__field1_ = inliningTarget.insert(PySequenceIterSearchNodeGen.create());
                // create() never returns null, so this check holds by construction and guards the
                // non-default rule for this slot.
                Objects.requireNonNull(node__field1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that build the node before the store that publishes it, so
                // another thread that reads the slot sees a fully built node.
                VarHandle.storeStoreFence();
                this.node__field1_.set(inliningTarget, node__field1_);
                // The bit is set only after the slot is stored, so the fast path never sees the
                // bit without a node present.
                state_0 = state_0 | 0x1 /* add-active doIt(Node, PySequenceIterSearchNode) */;
                this.state_0_.set(inliningTarget, state_0);
                // Returns the node through the same doIt call the fast path uses, so both paths
                // give the same result.
                return LazyPySequenceIterSeachNode.doIt(node__field1_);
            }

        }

        /**
         * Uncached lazy form, which keeps no state and performs no adoption.
         */
        @GeneratedBy(PySequenceIterSearchNode.LazyPySequenceIterSeachNode.class)
        @DenyReplace
        private static final class Uncached extends PySequenceIterSearchNode.LazyPySequenceIterSeachNode implements UnadoptableNode {

            /**
             * Runs behind a boundary, so compiled callers call it instead of inlining it.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            protected PySequenceIterSearchNode execute(Node inliningTarget) {
                // Hands out the shared uncached search node instead of creating a new one on each
                // call.
                return LazyPySequenceIterSeachNode.doIt(PySequenceIterSearchNodeGen.getUncached());
            }

        }

    }

    /**
     * Inlined form: the search state lives in fields of the host node passed as inliningTarget,
     * and this object only holds handles to them.
     */
    @GeneratedBy(PySequenceIterSearchNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceIterSearchNode implements UnadoptableNode {

        /**
         * Handles to the host's three state words and its 19 other fields, with the same meanings
         * as the same-named fields of the cached class.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.StateField state_2_;
        private final InlineSupport.ReferenceField<Node> getIter__field1_;
        private final InlineSupport.ReferenceField<Node> noIterProfile__field1_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> noIterProfile__field2_;
        private final InlineSupport.ReferenceField<IsSubtypeNode> noIterProfile__field3_;
        private final InlineSupport.ReferenceField<Node> nextNode__field2_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> nextNode__field3_;
        private final InlineSupport.ReferenceField<Object> nextNode__field4_;
        private final InlineSupport.ReferenceField<Node> nextNode__field5_;
        private final InlineSupport.ReferenceField<Node> nextNode__field6_;
        private final InlineSupport.ReferenceField<Node> nextNode__field7_;
        private final InlineSupport.ReferenceField<Node> nextNode__field8_;
        private final InlineSupport.ReferenceField<Node> nextNode__field9_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> nextNode__field10_;
        private final InlineSupport.ReferenceField<IsSubtypeNode> nextNode__field11_;
        private final InlineSupport.LongField loopProfile__field0_;
        private final InlineSupport.IntField loopProfile__field1_;
        private final InlineSupport.ReferenceField<TruffleString.EqualNode> eqNode__field1_;
        private final InlineSupport.ReferenceField<Node> eqNode__field2_;
        private final InlineSupport.IntField opProfile__field1_;

        /**
         * Helpers built over the handles above, with the same bit ranges as the static ones in the
         * outer class.
         */
        private final PyObjectGetIter getIter_;
        private final BuiltinClassProfiles.IsBuiltinObjectProfile noIterProfile_;
        private final PRaiseNode raiseNode_;
        private final PyIterNextNode nextNode_;
        private final InlinedLoopConditionProfile loopProfile_;
        private final PyObjectRichCompareBool eqNode_;
        private final InlinedIntValueProfile opProfile_;

        /**
         * Reads the host's fields by index 0 to 21 in the order declared in inline(); a host that
         * lists its fields in another order would map state to the wrong helper.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PySequenceIterSearchNode.class);
            // The widths passed here (22, 24, 32) must match the bit counts declared in inline().
            this.state_0_ = target.getState(0, 22);
            this.state_1_ = target.getState(1, 24);
            this.state_2_ = target.getState(2, 32);
            this.getIter__field1_ = target.getReference(3, Node.class);
            this.noIterProfile__field1_ = target.getReference(4, Node.class);
            this.noIterProfile__field2_ = target.getReference(5, GetRegisteredClassNode.class);
            this.noIterProfile__field3_ = target.getReference(6, IsSubtypeNode.class);
            this.nextNode__field2_ = target.getReference(7, Node.class);
            this.nextNode__field3_ = target.getReference(8, GetRegisteredClassNode.class);
            this.nextNode__field4_ = target.getReference(9, Object.class);
            this.nextNode__field5_ = target.getReference(10, Node.class);
            this.nextNode__field6_ = target.getReference(11, Node.class);
            this.nextNode__field7_ = target.getReference(12, Node.class);
            this.nextNode__field8_ = target.getReference(13, Node.class);
            this.nextNode__field9_ = target.getReference(14, Node.class);
            this.nextNode__field10_ = target.getReference(15, GetRegisteredClassNode.class);
            this.nextNode__field11_ = target.getReference(16, IsSubtypeNode.class);
            // Indices 17 and 18 are primitive fields for the loop profile, so they are fetched
            // with getPrimitive rather than getReference.
            this.loopProfile__field0_ = target.getPrimitive(17, InlineSupport.LongField.class);
            this.loopProfile__field1_ = target.getPrimitive(18, InlineSupport.IntField.class);
            this.eqNode__field1_ = target.getReference(19, TruffleString.EqualNode.class);
            this.eqNode__field2_ = target.getReference(20, Node.class);
            this.opProfile__field1_ = target.getPrimitive(21, InlineSupport.IntField.class);
            // Each helper receives a subUpdater over the host's words, so updates from different
            // helpers touch only their own bits. For example, iterator lookup writes only bits 0
            // and 1 of word 0.
            this.getIter_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, this.state_0_.subUpdater(0, 2), this.getIter__field1_));
            this.noIterProfile_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, this.state_0_.subUpdater(2, 17), this.noIterProfile__field1_, this.noIterProfile__field2_, this.noIterProfile__field3_));
            this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, this.state_0_.subUpdater(19, 1)));
            // Iterator stepping again spans two words: all 24 bits of word 1 and bits 0 to 16 of
            // word 2.
            this.nextNode_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, this.state_1_.subUpdater(0, 24), this.state_2_.subUpdater(0, 17), this.nextNode__field2_, this.nextNode__field3_, this.nextNode__field4_, this.nextNode__field5_, this.nextNode__field6_, this.nextNode__field7_, this.nextNode__field8_, this.nextNode__field9_, this.nextNode__field10_, this.nextNode__field11_));
            this.loopProfile_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, this.loopProfile__field0_, this.loopProfile__field1_));
            this.eqNode_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, this.state_2_.subUpdater(17, 15), this.eqNode__field1_, this.eqNode__field2_));
            // The operation-code profile takes bits 20 and 21, the top of the 22 bits of word 0.
            this.opProfile_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class, this.state_0_.subUpdater(20, 2), this.opProfile__field1_));
        }

        @Override
        public int execute(Frame frame, Node inliningTarget, Object value, Object sequence, int op) {
            // With assertions enabled, checks that inliningTarget actually carries the fields
            // these handles point to, listed per helper in call order. A shared word such as
            // state_0_ therefore appears more than once.
            assert InlineSupport.validate(inliningTarget, this.state_0_, this.getIter__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.noIterProfile__field1_, this.noIterProfile__field2_, this.noIterProfile__field3_, this.state_0_, this.state_1_, this.state_2_, this.nextNode__field2_, this.nextNode__field3_, this.nextNode__field4_, this.nextNode__field5_, this.nextNode__field6_, this.nextNode__field7_, this.nextNode__field8_, this.nextNode__field9_, this.nextNode__field10_, this.nextNode__field11_, this.loopProfile__field0_, this.loopProfile__field1_, this.state_2_, this.eqNode__field1_, this.eqNode__field2_, this.state_0_, this.opProfile__field1_});
            // Same call as the cached form, except that state lives in inliningTarget and the
            // instance helpers built in the constructor are passed instead of the static ones.
            return PySequenceIterSearchNode.search(frame, inliningTarget, value, sequence, op, getIter_, noIterProfile_, raiseNode_, nextNode_, loopProfile_, eqNode_, opProfile_);
        }

    }

}
