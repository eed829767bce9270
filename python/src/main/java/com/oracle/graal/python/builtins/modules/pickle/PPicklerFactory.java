/*
 * Node classes that drive PPickler: one reads a tuple's storage, one saves an object, one flushes
 * pickler output to a file, and one dumps an object. TupleStorageNodeGen delegates straight away.
 * Each of the other three, on its first execute, creates its cached child, sets bit 0 of state_0_,
 * and from then on forwards to the matching PPickler method. The dump node creates a SaveNode with
 * depth 0 and hands it to dump, so a dump reaches saving through that child. Inlined helpers
 * (tuple storage getter, method caller, value and condition profiles, attribute lookup) keep their
 * state in bit ranges of the owner's state_0_ and in reference fields on the owner, so each helper
 * works only when handed its owning node.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedIntValueProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PPickler.class)
public final class PPicklerFactory {

    @GeneratedBy(PPickler.TupleStorageNode.class)
    public static final class TupleStorageNodeGen extends PPickler.TupleStorageNode {

        /**
         * Exposes state_0_ for atomic updates by the inlined tuple-storage node.
         */
        private static final InlineSupport.StateField STATE_0_TupleStorageNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                        "state_0_");
        /**
         * The tuple-storage getter owns bits 0 and 1 (offset 0, width 2). This node has no
         * specialization of its own, so no active bit is reserved.
         */
        private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class,
                        new InlineSupport.InlinableField[]{TupleStorageNodeGen.STATE_0_TupleStorageNode_UPDATER.subUpdater(0, 2)}));

        /**
         * Holds only the inlined getter's state.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private TupleStorageNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public SequenceStorage execute(Object obj) {
            Node inliningTarget = this;
            // There is no slow path: every call forwards directly, passing this node so the
            // inlined getter can find its bits.
            return PPickler.TupleStorageNode.get(obj, inliningTarget, INLINED_GET_TUPLE_STORAGE_);
        }

        @NeverDefault
        public static PPickler.TupleStorageNode create() {
            // Returns a new node, so each use site keeps separate inline state.
            return new TupleStorageNodeGen();
        }
    }

    @GeneratedBy(PPickler.SaveNode.class)
    public static final class SaveNodeGen extends PPickler.SaveNode {

        private static final InlineSupport.StateField STATE_0_SaveNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                        "state_0_");
        /**
         * The method-call helper keeps its state in bits 1 to 9 of state_0_ (offset 1, width 9)
         * and its children in the nine callMethod__field fields below.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{SaveNodeGen.STATE_0_SaveNode_UPDATER.subUpdater(1, 9),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
        /**
         * The protocol value profile uses bits 10 and 11 and stores the profiled int in
         * protoProfile__field1_.
         */
        private static final InlinedIntValueProfile INLINED_PROTO_PROFILE_ = InlinedIntValueProfile.inline(InlineSupport.InlineTarget.create(InlinedIntValueProfile.class,
                        new InlineSupport.InlinableField[]{SaveNodeGen.STATE_0_SaveNode_UPDATER.subUpdater(10, 2),
                                        InlineSupport.IntField.create(MethodHandles.lookup(), "protoProfile__field1_")}));
        /**
         * The fast-mode condition profile uses bits 12 and 13. Together with bit 0, this fills
         * bits 0 to 13 of state_0_ without overlap.
         */
        private static final InlinedConditionProfile INLINED_FAST_MODE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{SaveNodeGen.STATE_0_SaveNode_UPDATER.subUpdater(12, 2)}));

        /**
         * Bit 0 marks callNode_ as ready; the higher bits are split among the three inlined
         * helpers.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Null until the first execute creates and adopts it.
         */
        @Child private CallNode callNode_;
        /**
         * These reference fields belong to INLINED_CALL_METHOD_, which accesses them by name
         * through its ReferenceField entries, so renaming them breaks that lookup.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
        @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
        @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
        @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
        @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;
        /**
         * The value remembered by the protocol profile; it is read and written only through
         * INLINED_PROTO_PROFILE_.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int protoProfile__field1_;

        private SaveNodeGen(int depth) {
            // The depth is stored by PPickler.SaveNode; the dump node creates its save node with
            // depth 0.
            super(depth);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frame, PPickler pickler, Object obj, int level) {
            int state = state_0_;
            // The fast path needs both the active bit and a stored call node.
            if ((state & 0b1) != 0 /* is-active Generic(int, CallNode, PyObjectCallMethodObjArgs, InlinedIntValueProfile, InlinedConditionProfile) */ /* is-single-active Generic(int, CallNode, PyObjectCallMethodObjArgs, InlinedIntValueProfile, InlinedConditionProfile) */ &&
                            callNode_ != null) {
                CallNode callNode = this.callNode_;
                Node inliningTarget = this;
                // The shared static helpers are passed together with this node as the inlining
                // target, which is how each one reaches this node's own bits and fields.
                saveGeneric(frame, pickler, obj, level, inliningTarget, callNode, INLINED_CALL_METHOD_, INLINED_PROTO_PROFILE_, INLINED_FAST_MODE_PROFILE_);
                return;
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, pickler, obj, level);
        }

        /**
         * Creates the call node, sets bit 0 and then runs saveGeneric, so the first call still
         * saves obj.
         */
        private void executeAndSpecialize(VirtualFrame frame, PPickler pickler, Object obj, int level) {
            int state = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new node as a child so that it joins this node's tree.
            CallNode callNode_1 = (this.insert(CallNode.create()));
            Objects.requireNonNull(callNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Publishes the fully built call node before storing its reference.
            VarHandle.storeStoreFence();
            this.callNode_ = callNode_1;
            // The bit is set only after callNode_ is stored; the bits held by the inlined helpers
            // in state are kept.
            state = state | 0b1 /* add-active Generic(int, CallNode, PyObjectCallMethodObjArgs, InlinedIntValueProfile, InlinedConditionProfile) */;
            state_0_ = state;
            CallNode callNode = callNode_1;
            saveGeneric(frame, pickler, obj, level, inliningTarget, callNode, INLINED_CALL_METHOD_, INLINED_PROTO_PROFILE_, INLINED_FAST_MODE_PROFILE_);
        }

        @NeverDefault
        public static PPickler.SaveNode create(int depth) {
            return new SaveNodeGen(depth);
        }
    }

    /**
     * No helpers are inlined here, so state_0_ is a plain field with no updater.
     */
    @GeneratedBy(PPickler.FlushToFileNode.class)
    public static final class FlushToFileNodeGen extends PPickler.FlushToFileNode {

        @CompilationFinal private int state_0_;
        @Child private CallNode callNode_;

        private FlushToFileNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frame, PPickler pickler) {
            int state = state_0_;
            // Only bit 0 is ever set in this node, so a non-zero state is the same test as
            // checking that bit.
            if (state != 0 /* is-non-default */ && callNode_ != null) {
                // The language is looked up from this node on each call instead of being kept in a
                // field.
                PythonLanguage language = PythonLanguage.get(this);
                CallNode callNode = this.callNode_;
                flush(frame, pickler, language, callNode);
                return;
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, pickler);
        }

        /**
         * Builds and stores the call node, sets bit 0, and flushes once so the triggering call
         * still writes its output.
         */
        private void executeAndSpecialize(VirtualFrame frame, PPickler pickler) {
            int state = state_0_;
            PythonLanguage language = null;
            language = PythonLanguage.get(this);
            CallNode callNode_1 = (this.insert(CallNode.create()));
            Objects.requireNonNull(callNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Publishes the initialized call node before its reference becomes visible.
            VarHandle.storeStoreFence();
            this.callNode_ = callNode_1;
            state = state | 0b1 /* add-active Generic(PythonLanguage, CallNode) */;
            state_0_ = state;
            CallNode callNode = callNode_1;
            flush(frame, pickler, language, callNode);
        }

        @NeverDefault
        public static PPickler.FlushToFileNode create() {
            return new FlushToFileNodeGen();
        }
    }

    @GeneratedBy(PPickler.DumpNode.class)
    public static final class DumpNodeGen extends PPickler.DumpNode {

        private static final InlineSupport.StateField STATE_0_DumpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                        "state_0_");
        /**
         * The attribute lookup owns bits 1 to 17 of state_0_ (offset 1, width 17), leaving bit 0
         * for this node's active flag, plus the ten lookupAttrNode__field fields below.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                        new InlineSupport.InlinableField[]{DumpNodeGen.STATE_0_DumpNode_UPDATER.subUpdater(1, 17),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field1_", ReadAttributeFromObjectNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field2_", TruffleString.CodePointLengthNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field10_", GetRegisteredClassNode.class)}));

        /**
         * Bit 0 marks saveNode_ as ready; bits 1 to 17 belong to the inlined attribute lookup.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * The save node that dump uses for obj; it is created with depth 0 on the first execute.
         */
        @Child private PPickler.SaveNode saveNode_;
        /**
         * These fields are reached by name through the ReferenceField entries of
         * INLINED_LOOKUP_ATTR_NODE_, so their names and types must match those entries.
         */
        @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttrNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttrNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttrNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node lookupAttrNode__field9_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttrNode__field10_;

        private DumpNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frame, PPickler pickler, Object obj) {
            int state = state_0_;
            // The fast path runs only once the save node is stored and bit 0 is set.
            if ((state & 0b1) != 0 /* is-active Generic(PPickler$SaveNode, PyObjectLookupAttr) */ /* is-single-active Generic(PPickler$SaveNode, PyObjectLookupAttr) */ &&
                            saveNode_ != null) {
                PPickler.SaveNode saveNode = this.saveNode_;
                // Unlike the other nodes, dump receives no inlining target; the save node and the
                // lookup helper are passed directly.
                dump(frame, pickler, obj, saveNode, INLINED_LOOKUP_ATTR_NODE_);
                return;
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, pickler, obj);
        }

        private void executeAndSpecialize(VirtualFrame frame, PPickler pickler, Object obj) {
            int state = state_0_;
            // Depth 0 is the starting depth for the top-level save of obj. The node is adopted so
            // that it becomes part of this node's tree.
            PPickler.SaveNode saveNode_1 = (this.insert(SaveNodeGen.create(0)));
            Objects.requireNonNull(saveNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence keeps other threads from seeing saveNode_ before the node behind it is
            // fully built.
            VarHandle.storeStoreFence();
            this.saveNode_ = saveNode_1;
            // Bit 0 is added without clearing the bits the attribute lookup may already hold.
            state = state | 0b1 /* add-active Generic(PPickler$SaveNode, PyObjectLookupAttr) */;
            state_0_ = state;
            PPickler.SaveNode saveNode = saveNode_1;
            // The first call still performs its dump after specializing.
            dump(frame, pickler, obj, saveNode, INLINED_LOOKUP_ATTR_NODE_);
        }

        @NeverDefault
        public static PPickler.DumpNode create() {
            // A fresh node per call, so each dump site has its own save node and lookup state.
            return new DumpNodeGen();
        }
    }
}
