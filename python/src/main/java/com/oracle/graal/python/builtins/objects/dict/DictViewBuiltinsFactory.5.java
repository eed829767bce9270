/*
 * Builds the Truffle nodes behind the dictionary-view `&` and `|` operators, plus an inlined
 * helper that gets a copied hashing storage for the right operand. That helper picks one of three
 * cases by the operand's type: keys view, base set, or anything else. It records each case it has
 * taken as a bit in a state field it shares with its host, and on a miss it drops to the
 * interpreter to add the bit. AndNodeGen and OrNodeGen own the raw fields that their inlined
 * helpers read and write through static field handles. Their execute methods pass those helpers
 * and the current language to doGeneric.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.builtins.objects.set.SetNodes;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(DictViewBuiltins.class)
public final class DictViewBuiltinsFactory {

    @GeneratedBy(DictViewBuiltins.GetCopiedStorageForBinopNode.class)
    static final class GetCopiedStorageForBinopNodeGen {

        /**
         * Wraps the host's fields in a node that keeps no state of its own. The target must supply
         * 11 state bits and, at indices 1 to 3, a CopyPropertiesNode slot, a Node slot and a
         * ConstructSetNode slot, in that order, matching the getters in the constructor.
         */
        @NeverDefault
        public static DictViewBuiltins.GetCopiedStorageForBinopNode inline(
                        @InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class),
                                        @InlineSupport.RequiredField(type = DynamicObject.CopyPropertiesNode.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                                        @InlineSupport.RequiredField(type = SetNodes.ConstructSetNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(DictViewBuiltins.GetCopiedStorageForBinopNode.class)
        @DenyReplace
        private static final class Inlined extends DictViewBuiltins.GetCopiedStorageForBinopNode implements UnadoptableNode {

            /**
             * The low three bits record the active cases: 0b1 keys view, 0b10 base set, 0b100
             * fallback. Bits 3 to 10 belong to the inlined copy node, so 3 + 8 gives the 11 bits
             * required by inline.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObject.CopyPropertiesNode> copyNode_field1_;
            private final InlineSupport.ReferenceField<Node> copyNode_field2_;
            private final InlineSupport.ReferenceField<SetNodes.ConstructSetNode> fallback_constructSetNode_;
            private final HashingStorageNodes.HashingStorageCopy copyNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DictViewBuiltins.GetCopiedStorageForBinopNode.class);
                this.state_0_ = target.getState(0, 11);
                this.copyNode_field1_ = target.getReference(1, DynamicObject.CopyPropertiesNode.class);
                this.copyNode_field2_ = target.getReference(2, Node.class);
                this.fallback_constructSetNode_ = target.getReference(3, SetNodes.ConstructSetNode.class);
                // The copy node shares this state through subUpdater(3, 8), so its 8 bits start
                // right after the three case bits. It also gets reference slots 1 and 2; slot 3
                // stays reserved for the fallback's ConstructSetNode.
                this.copyNode = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, state_0_.subUpdater(3, 8), copyNode_field1_, copyNode_field2_));
            }

            /**
             * Keeps the fallback from taking a keys view or base set whose own case is not yet
             * active. For example, with state 0b100 and a PBaseSet operand this returns false, so
             * execute falls through to executeAndSpecialize, which adds 0b10. When that case is
             * already active, execute's earlier branch has matched first, so the fallback only
             * ever sees values that fit neither type test.
             */
            private boolean fallbackGuard_(int state, Node inliningTarget, Object other) {
                if ((state & 0b1) == 0 /* is-not doView(inliningTarget, (PDictKeysView) other, copyNode) */ && (other instanceof PDictView.PDictKeysView)) {
                    return false;
                }
                if ((state & 0b10) == 0 /* is-not doSet(inliningTarget, (PBaseSet) other, copyNode) */ && (other instanceof PBaseSet)) {
                    return false;
                }
                return true;
            }

            @Override
            public HashingStorage execute(Frame frameValue, Node inliningTarget, Object other) {
                // The state is read once, and every branch below tests that same snapshot.
                int state_0 = state_0_.get(inliningTarget);
                // A state of zero means no call has specialized yet, so the first call always goes
                // straight to executeAndSpecialize.
                if ((state_0 & 0b111) != 0 /* is-active doView(Node, PDictKeysView, HashingStorageCopy) || doSet(Node, PBaseSet, HashingStorageCopy) || doOther(VirtualFrame, Object, ConstructSetNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doView(Node, PDictKeysView, HashingStorageCopy) */ && (other instanceof PDictView.PDictKeysView)) {
                        PDictView.PDictKeysView view = (PDictView.PDictKeysView) other;
                        return DictViewBuiltins.GetCopiedStorageForBinopNode.doView(inliningTarget, view, copyNode);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doSet(Node, PBaseSet, HashingStorageCopy) */ && (other instanceof PBaseSet)) {
                        PBaseSet set = (PBaseSet) other;
                        return DictViewBuiltins.GetCopiedStorageForBinopNode.doSet(inliningTarget, set, copyNode);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doOther(VirtualFrame, Object, ConstructSetNode) */) {
                        SetNodes.ConstructSetNode constructSetNode = fallback_constructSetNode_.get(inliningTarget);
                        // The slot is read before use, and a null slot is sent on to
                        // specialization instead of being passed to doOther.
                        if (constructSetNode != null) {
                            if (fallbackGuard_(state_0, inliningTarget, other)) {
                                return DictViewBuiltins.GetCopiedStorageForBinopNode.doOther((VirtualFrame) frameValue, other, constructSetNode);
                            }
                        }
                    }
                }
                // Reaching here means the state is about to change, so compiled code that relied
                // on the old bits is invalidated before specializing in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, other);
            }

            /**
             * Tests run in a fixed order: keys view, then base set, then the fallback. A value
             * that passes an earlier test never reaches a later one. Each branch ORs in its bit
             * and stores the state before running its case, so the next call through execute finds
             * that case active.
             */
            private HashingStorage executeAndSpecialize(Frame frameValue, Node inliningTarget, Object other) {
                int state_0 = state_0_.get(inliningTarget);
                if (other instanceof PDictView.PDictKeysView) {
                    PDictView.PDictKeysView view = (PDictView.PDictKeysView) other;
                    state_0 = state_0 | 0b1 /* add-active doView(Node, PDictKeysView, HashingStorageCopy) */;
                    state_0_.set(inliningTarget, state_0);
                    return DictViewBuiltins.GetCopiedStorageForBinopNode.doView(inliningTarget, view, copyNode);
                }
                if (other instanceof PBaseSet) {
                    PBaseSet set = (PBaseSet) other;
                    state_0 = state_0 | 0b10 /* add-active doSet(Node, PBaseSet, HashingStorageCopy) */;
                    state_0_.set(inliningTarget, state_0);
                    return DictViewBuiltins.GetCopiedStorageForBinopNode.doSet(inliningTarget, set, copyNode);
                }
                {
                    // The new ConstructSetNode is inserted under inliningTarget so it is adopted
                    // into the host's tree; the inlined wrapper itself cannot adopt nodes.
                    SetNodes.ConstructSetNode constructSetNode = (SetNodes.ConstructSetNode) inliningTarget.insert((SetNodes.ConstructSetNode.create()));
                    // The slot must never hold null once the bit is set, because execute treats
                    // null as not yet initialized.
                    Objects.requireNonNull(constructSetNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the new node's own writes visible before its reference is
                    // published in the slot. The slot is in turn written before the 0b100 bit, so
                    // a reader that sees the bit also finds the node.
                    VarHandle.storeStoreFence();
                    fallback_constructSetNode_.set(inliningTarget, constructSetNode);
                    state_0 = state_0 | 0b100 /* add-active doOther(VirtualFrame, Object, ConstructSetNode) */;
                    state_0_.set(inliningTarget, state_0);
                    // doOther takes a VirtualFrame, while execute receives a plain Frame, hence
                    // the cast.
                    return DictViewBuiltins.GetCopiedStorageForBinopNode.doOther((VirtualFrame) frameValue, other, constructSetNode);
                }
            }

        }
    }

    /**
     * Holds a single shared instance and can only create AndNode instances that take no
     * constructor arguments.
     */
    @GeneratedBy(DictViewBuiltins.AndNode.class)
    static final class AndNodeFactory implements NodeFactory<DictViewBuiltins.AndNode> {

        private static final AndNodeFactory AND_NODE_FACTORY_INSTANCE = new AndNodeFactory();

        private AndNodeFactory() {
        }

        @Override
        public Class<DictViewBuiltins.AndNode> getNodeClass() {
            return DictViewBuiltins.AndNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one per operand, matching the self and other parameters of
            // execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature, and it is empty: create takes no parameters.
            return List.of(List.of());
        }

        @Override
        public DictViewBuiltins.AndNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; any argument at all causes
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DictViewBuiltins.AndNode> getInstance() {
            return AND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictViewBuiltins.AndNode create() {
            return new AndNodeGen();
        }

        @GeneratedBy(DictViewBuiltins.AndNode.class)
        static final class AndNodeGen extends DictViewBuiltins.AndNode {

            /**
             * The handle finds state_0_ by name through this class's lookup, so renaming the field
             * breaks creation of the handle.
             */
            private static final InlineSupport.StateField STATE_0_AndNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The storage helper uses bits 0 to 2 of state_0_ and the getStorage__field1_ slot.
             * Because the helper is static and holds only handles, one instance serves every
             * AndNodeGen.
             */
            private static final DictViewBuiltins.GetStorageForBinopNode INLINED_GET_STORAGE_ = GetStorageForBinopNodeGen.inline(InlineSupport.InlineTarget.create(DictViewBuiltins.GetStorageForBinopNode.class,
                            STATE_0_AndNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorage__field1_", SetNodes.ConstructSetNode.class)));
            /**
             * The intersect helper takes 31 bits, which cannot fit in the same int beside the 3
             * bits already used in state_0_, so it gets its own state int.
             */
            private static final InlineSupport.StateField STATE_1_AndNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The fourteen handles are listed in the order the intersect helper expects. Each name
             * must match one of the fields declared below, and each declared type must match that
             * field.
             */
            private static final HashingStorageNodes.HashingStorageIntersect INLINED_INTERSECT_NODE_ = HashingStorageNodesFactory.HashingStorageIntersectNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIntersect.class,
                            STATE_1_AndNode_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field1_", DynamicObject.GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field2_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field3_",
                                            DynamicObject.GetNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field4_", InteropLibrary.class), InlineSupport.LongField.create(MethodHandles.lookup(), "intersectNode__field5_"),
                            InlineSupport.IntField.create(MethodHandles.lookup(), "intersectNode__field6_"), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field11_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field13_", TruffleString.HashCodeNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "intersectNode__field14_", Node.class)));

            /**
             * Compilation-final state lets compiled code treat the active cases as constants. Any
             * change happens in the interpreter, after invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Child slots that hold the inlined helpers' adopted nodes. They are read and written
             * only through the static handles above, never directly.
             */
            @Child @InlineSupport.UnsafeAccessedField private SetNodes.ConstructSetNode getStorage__field1_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode intersectNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary intersectNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode intersectNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary intersectNode__field4_;
            /**
             * Compilation-final scalar slots of the intersect helper: one long and one int.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long intersectNode__field5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int intersectNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode__field12_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode intersectNode__field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node intersectNode__field14_;

            private AndNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object other) {
                // The inlined helpers are shared and keep no per-node data, so each call passes
                // this node as the owner of the fields they use.
                Node inliningTarget = this;
                // The language is looked up on every call from this node and handed to doGeneric.
                PythonLanguage language = PythonLanguage.get(this);
                // All work goes to doGeneric. It gets the operand storage from the first helper
                // and intersects it with the second.
                return DictViewBuiltins.AndNode.doGeneric(frameValue, self, other, inliningTarget, INLINED_GET_STORAGE_, INLINED_INTERSECT_NODE_, language);
            }
        }

    }

    /**
     * Unlike the `&` factory, this one and its node class are public, so code outside this package
     * can reach getInstance and create.
     */
    @GeneratedBy(DictViewBuiltins.OrNode.class)
    public static final class OrNodeFactory implements NodeFactory<DictViewBuiltins.OrNode> {

        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        private OrNodeFactory() {
        }

        @Override
        public Class<DictViewBuiltins.OrNode> getNodeClass() {
            return DictViewBuiltins.OrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DictViewBuiltins.OrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DictViewBuiltins.OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictViewBuiltins.OrNode create() {
            return new DictViewBuiltinsFactory.OrNodeFactory.OrNodeGen();
        }

        @GeneratedBy(DictViewBuiltins.OrNode.class)
        public static final class OrNodeGen extends DictViewBuiltins.OrNode {

            private static final InlineSupport.StateField STATE_0_OrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The copied-storage helper gets bits 0 to 10 of state_0_ and three reference slots.
             * They match, in order, the 11 bits, CopyPropertiesNode, Node and ConstructSetNode
             * that GetCopiedStorageForBinopNodeGen.inline requires.
             */
            private static final DictViewBuiltins.GetCopiedStorageForBinopNode INLINED_GET_STORAGE_ = GetCopiedStorageForBinopNodeGen.inline(InlineSupport.InlineTarget.create(DictViewBuiltins.GetCopiedStorageForBinopNode.class,
                            STATE_0_OrNode_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorage__field1_", DynamicObject.CopyPropertiesNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorage__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStorage__field3_", SetNodes.ConstructSetNode.class)));
            /**
             * The add-all helper starts at bit 11 and takes 2 bits, so the two helpers share
             * state_0_ without overlap, using 13 bits in total.
             */
            private static final HashingStorageNodes.HashingStorageAddAllToOther INLINED_ADD_ALL_TO_OTHER_ = HashingStorageNodesFactory.HashingStorageAddAllToOtherNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageAddAllToOther.class,
                            STATE_0_OrNode_UPDATER.subUpdater(11, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "addAllToOther__field1_", Node.class)));

            /**
             * Compilation-final so compiled code can fold the active cases. Both inlined helpers
             * change it only after invalidating.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode getStorage__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getStorage__field2_;
            @Child @InlineSupport.UnsafeAccessedField private SetNodes.ConstructSetNode getStorage__field3_;
            /**
             * Reference slot of the add-all helper, reached only through its handle.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node addAllToOther__field1_;

            private OrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object other) {
                Node inliningTarget = this;
                PythonLanguage language = PythonLanguage.get(this);
                // doGeneric receives a helper that returns a copied storage, which it can then
                // fill through the add-all helper. The fields of this node back both helpers.
                return DictViewBuiltins.OrNode.doGeneric(frameValue, self, other, inliningTarget, INLINED_GET_STORAGE_, INLINED_ADD_ALL_TO_OTHER_, language);
            }
        }

    }

}
