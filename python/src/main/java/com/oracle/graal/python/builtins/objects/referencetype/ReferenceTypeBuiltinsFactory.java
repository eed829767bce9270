/*
 * Builds the executable nodes for the built-in operations of the reference type: creation, init,
 * the callback property, calling, hashing, repr, rich comparison and class item lookup. Each
 * nested factory makes one node class whose execute method reads an int of state bits, runs the
 * first enabled case whose guard matches, and otherwise leaves compiled code and calls
 * executeAndSpecialize, which turns on the matching case and runs it. Helper nodes used by a case
 * live in a holder node or are packed into the owner's state int and fields through InlineSupport,
 * so field names and bit ranges must match the static descriptors that refer to them. getFactories
 * hands all eight factories out.
 */
package com.oracle.graal.python.builtins.objects.referencetype;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Container only: it holds no state of its own, and each nested factory keeps a single shared
 * instance that getFactories returns.
 */
@GeneratedBy(ReferenceTypeBuiltins.class)
public final class ReferenceTypeBuiltinsFactory {

    /**
     * Returns an immutable list of the eight factory singletons, one per node class below;
     * RefTypeReprNodeFactory is package-private but still listed, so callers reach it only through
     * this list or the package.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ReferenceTypeNodeFactory.getInstance(), InitNodeFactory.getInstance(),
                RefTypeCallbackPropertyNodeFactory.getInstance(), RefTypeCallNodeFactory.getInstance(),
                RefTypeHashNodeFactory.getInstance(), RefTypeReprNodeFactory.getInstance(),
                RefTypeEqNodeFactory.getInstance(), ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory for the node that creates reference objects from three argument readers, matching
     * the three ReadArgumentNode children of ReferenceTypeNodeGen.
     */
    @GeneratedBy(ReferenceTypeBuiltins.ReferenceTypeNode.class)
    public static final class ReferenceTypeNodeFactory implements NodeFactory<ReferenceTypeBuiltins.ReferenceTypeNode> {

        /**
         * Single shared instance; the private constructor below means getInstance is the only way
         * to obtain one.
         */
        private static final ReferenceTypeNodeFactory REFERENCE_TYPE_NODE_FACTORY_INSTANCE = new ReferenceTypeNodeFactory();

        private ReferenceTypeNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.ReferenceTypeNode> getNodeClass() {
            return ReferenceTypeBuiltins.ReferenceTypeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument reader positions, which line up with arguments0_, arguments1_ and
            // arguments2_ in the node: arguments0Value is passed through unchanged,
            // arguments1Value is tested for being native, and arguments2Value is tested for PNone.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One accepted creation form: a single ReadArgumentNode array, as checked by
            // createNode.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ReferenceTypeBuiltins.ReferenceTypeNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; a null
            // array is passed on and gives a node whose three argument children are all null,
            // while any other shape, such as two arguments or a List, raises
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReferenceTypeBuiltins.ReferenceTypeNode> getInstance() {
            return REFERENCE_TYPE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.ReferenceTypeNode create(ReadArgumentNode[] arguments) {
            // Always returns a fresh node; nothing is cached here, so each call site gets its own
            // specialization state.
            return new ReferenceTypeNodeFactory.ReferenceTypeNodeGen(arguments);
        }

        /**
         * Chooses among four cases by the state bits in state_0_: bit 0 is refType with a PNone
         * callback and a non-native second argument, bit 1 is refTypeWithCallback with a
         * non-native second argument and a non-PNone callback, bit 2 is refType for a
         * PythonAbstractNativeObject second argument, and bit 3 is the generic fallback refType
         * that takes no cached helpers.
         */
        @GeneratedBy(ReferenceTypeBuiltins.ReferenceTypeNode.class)
        public static final class ReferenceTypeNodeGen extends ReferenceTypeBuiltins.ReferenceTypeNode {

            /**
             * Bit layout of refType0_state_0_ in RefType0Data: GetClassNode uses bits 0 to 11, the
             * weaklist read node bit 12, the weaklist write node bits 13 and 14, the queue read
             * node bit 15 and the raise node bit 16, so 17 bits are taken and any new helper must
             * start at 17.
             */
            private static final InlineSupport.StateField REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER = InlineSupport.StateField.create(RefType0Data.lookup_(), "refType0_state_0_");
            private static final GetClassNode INLINED_REF_TYPE0_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final HiddenAttr.ReadNode INLINED_REF_TYPE0_READ_WEAKLIST_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, new InlineSupport.InlinableField[]{REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(12, 1), InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_readWeaklistNode__field1_", DynamicObject.GetNode.class)}));
            private static final HiddenAttr.WriteNode INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class, new InlineSupport.InlinableField[]{REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(13, 2), InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_writeWeakListNode__field1_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_writeWeakListNode__field2_", DynamicObject.SetShapeFlagsNode.class)}));
            private static final HiddenAttr.ReadNode INLINED_REF_TYPE0_READ_QUEUE_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, new InlineSupport.InlinableField[]{REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(15, 1), InlineSupport.ReferenceField.create(RefType0Data.lookup_(), "refType0_readQueueNode__field1_", DynamicObject.GetNode.class)}));
            private static final PRaiseNode INLINED_REF_TYPE0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{REF_TYPE0_REFERENCE_TYPE_NODE_REF_TYPE0_STATE_0_UPDATER.subUpdater(16, 1)}));
            /**
             * Updater over this node's own state_0_; bits 0 to 3 are the case flags tested in
             * execute, so the inlined queue reader for the callback case is placed at bit 4 to
             * stay clear of them.
             */
            private static final InlineSupport.StateField STATE_0_ReferenceTypeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HiddenAttr.ReadNode INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, new InlineSupport.InlinableField[]{STATE_0_ReferenceTypeNode_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "refTypeWithCallback_readQueueNode__field1_", DynamicObject.GetNode.class)}));
            /**
             * Bit layout of refType1_state_0_ in RefType1Data: GetClassNode bits 0 to 11, the
             * exact builtin class profile bits 12 to 16, GetMroNode bits 17 to 24, the queue read
             * node bit 25 and the raise node bit 26.
             */
            private static final InlineSupport.StateField REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER = InlineSupport.StateField.create(RefType1Data.lookup_(), "refType1_state_0_");
            private static final GetClassNode INLINED_REF_TYPE1_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_REF_TYPE1_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(12, 5)}));
            private static final TypeNodes.GetMroNode INLINED_REF_TYPE1_GET_MRO_NODE_ = TypeNodesFactory.GetMroNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroNode.class, new InlineSupport.InlinableField[]{REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(17, 8), InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_getMroNode__field1_", Node.class)}));
            private static final HiddenAttr.ReadNode INLINED_REF_TYPE1_READ_QUEUE_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, new InlineSupport.InlinableField[]{REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(25, 1), InlineSupport.ReferenceField.create(RefType1Data.lookup_(), "refType1_readQueueNode__field1_", DynamicObject.GetNode.class)}));
            private static final PRaiseNode INLINED_REF_TYPE1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{REF_TYPE1_REFERENCE_TYPE_NODE_REF_TYPE1_STATE_0_UPDATER.subUpdater(26, 1)}));

            /**
             * Readers for the three call arguments; execute(VirtualFrame) evaluates them in order
             * 0, 1, 2 before any case is chosen.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;

            /**
             * Case flags in bits 0 to 3 plus inlined helper state from bit 4 upward;
             * CompilationFinal lets compiled code treat the flags as constants, which is why every
             * change goes through transferToInterpreterAndInvalidate first.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Shape helper shared by the callback case and the native case, created by whichever
             * of them is enabled first; the PNone case keeps its own copy in RefType0Data instead.
             */
            @Node.Child
            private TypeNodes.GetInstanceShape getInstanceShape;
            @Node.Child
            private RefType0Data refType0_cache;
            /**
             * Child slot for the callback case's inlined queue read node, addressed by name
             * through the descriptor on the static field above, so renaming it breaks that lookup.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetNode refTypeWithCallback_readQueueNode__field1_;
            /**
             * Holder for the native case; stays null until executeAndSpecialize enables bit 2, and
             * execute checks it for null before use.
             */
            @Node.Child
            private RefType1Data refType1_cache;

            /**
             * Copies the first three readers out of the array; a null array or a shorter one
             * leaves the missing positions null, for example an array of length 2 sets arguments2_
             * to null.
             */
            private ReferenceTypeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments == null || 0 >= arguments.length ? null : arguments[0];
                this.arguments1_ = arguments == null || 1 >= arguments.length ? null : arguments[1];
                this.arguments2_ = arguments == null || 2 >= arguments.length ? null : arguments[2];
            }

            /**
             * Returns false whenever one of the first three cases is not yet enabled but its guard
             * would match these arguments, so the fallback never takes inputs a more specific case
             * should own. Example: state 0b1000, callback PNone and a plain Python referent fails
             * the first test, so execute drops to executeAndSpecialize, which enables bit 0 for
             * them.
             */
            private boolean fallbackGuard_(int state_0, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                if ((state_0 & 1) == 0 && arguments2Value instanceof PNone && !PGuards.isNativeObject(arguments1Value)) {
                    return false;
                }
                if ((state_0 & 2) == 0 && !PGuards.isNativeObject(arguments1Value) && !PGuards.isPNone(arguments2Value)) {
                    return false;
                }
                if ((state_0 & 4) == 0 && arguments1Value instanceof PythonAbstractNativeObject) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PReferenceType execute(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0xf) != 0) {
                    if ((state_0 & 0b11) != 0) {
                        // Only the PNone case reads its cache from RefType0Data, so both the flag
                        // and the holder must be present before the typed call is made.
                        if ((state_0 & 0b1) != 0 && arguments2Value instanceof PNone) {
                            PNone arguments2Value_ = (PNone) arguments2Value;
                            RefType0Data s0_ = this.refType0_cache;
                            // A null holder means the flag was seen before the holder was
                            // published, and control falls through to later cases or to
                            // specialization rather than using missing helpers.
                            if (s0_ != null && !PGuards.isNativeObject(arguments1Value)) {
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                // The holder itself is the inlining target, so the inlined helpers
                                // read and write their state in RefType0Data's fields, not in this
                                // node's.
                                return ReferenceTypeBuiltins.ReferenceTypeNode.refType(arguments0Value, arguments1Value, arguments2Value_, inliningTarget__, INLINED_REF_TYPE0_GET_CLASS_NODE_, INLINED_REF_TYPE0_READ_WEAKLIST_NODE_, INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_, language__, s0_.getInstanceShape_, INLINED_REF_TYPE0_READ_QUEUE_NODE_, INLINED_REF_TYPE0_RAISE_NODE_);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            TypeNodes.GetInstanceShape getInstanceShape_ = this.getInstanceShape;
                            // Uses the shared shape helper owned by this node; the second argument
                            // must not be native and the callback must not be PNone, which is
                            // exactly the negation of the PNone case's callback test.
                            if (getInstanceShape_ != null && !PGuards.isNativeObject(arguments1Value)
                                            && !PGuards.isPNone(arguments2Value)) {
                                Node inliningTarget__1 = this;
                                PythonLanguage language__1 = PythonLanguage.get(this);
                                // This node is the inlining target here because the queue reader
                                // for this case is stored directly in this node's state and
                                // fields.
                                return ReferenceTypeBuiltins.ReferenceTypeNode.refTypeWithCallback(arguments0Value, arguments1Value, arguments2Value, inliningTarget__1, INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_, language__1, getInstanceShape_);
                            }
                        }
                    }
                    if ((state_0 & 0b1100) != 0) {
                        // This test is a plain instanceof on PythonAbstractNativeObject, unlike
                        // the PGuards.isNativeObject checks above, so a native value of another
                        // class skips this case.
                        if ((state_0 & 0b100) != 0 && arguments1Value instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arguments1Value_ = (PythonAbstractNativeObject) arguments1Value;
                            RefType1Data s2_ = this.refType1_cache;
                            if (s2_ != null) {
                                TypeNodes.GetInstanceShape getInstanceShape_1 = this.getInstanceShape;
                                // The shape helper is shared; a native case enabled after the
                                // callback case finds it already set, while one enabled first
                                // creates it.
                                if (getInstanceShape_1 != null) {
                                    Node inliningTarget__2 = s2_;
                                    PythonLanguage language__2 = PythonLanguage.get(s2_);
                                    return refType(arguments0Value, arguments1Value_, arguments2Value, inliningTarget__2, INLINED_REF_TYPE1_GET_CLASS_NODE_, INLINED_REF_TYPE1_PROFILE_, INLINED_REF_TYPE1_GET_MRO_NODE_, language__2, getInstanceShape_1, INLINED_REF_TYPE1_READ_QUEUE_NODE_, INLINED_REF_TYPE1_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            Node inliningTarget__3 = this;
                            // Fallback runs only when no unenabled specific case would match;
                            // otherwise execution goes on to respecialize.
                            if (fallbackGuard_(state_0, arguments0Value, arguments1Value, arguments2Value)) {
                                return ReferenceTypeBuiltins.ReferenceTypeNode.refType(arguments0Value, arguments1Value, arguments2Value, inliningTarget__3);
                            }
                        }
                    }
                }
                // Leaving compiled code here is required because executeAndSpecialize writes
                // state_0_ and child fields that compiled code assumed were fixed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value, arguments1Value, arguments2Value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                if ((state_0 & 0xf) != 0) {
                    if ((state_0 & 0b11) != 0) {
                        if ((state_0 & 0b1) != 0 && arguments2Value_ instanceof PNone) {
                            PNone arguments2Value__ = (PNone) arguments2Value_;
                            RefType0Data s0_ = this.refType0_cache;
                            if (s0_ != null && !PGuards.isNativeObject(arguments1Value_)) {
                                Node inliningTarget__ = s0_;
                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                return ReferenceTypeBuiltins.ReferenceTypeNode.refType(arguments0Value_, arguments1Value_, arguments2Value__, inliningTarget__, INLINED_REF_TYPE0_GET_CLASS_NODE_, INLINED_REF_TYPE0_READ_WEAKLIST_NODE_, INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_, language__, s0_.getInstanceShape_, INLINED_REF_TYPE0_READ_QUEUE_NODE_, INLINED_REF_TYPE0_RAISE_NODE_);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            TypeNodes.GetInstanceShape getInstanceShape_ = this.getInstanceShape;
                            if (getInstanceShape_ != null && !PGuards.isNativeObject(arguments1Value_)
                                            && !PGuards.isPNone(arguments2Value_)) {
                                Node inliningTarget__1 = this;
                                PythonLanguage language__1 = PythonLanguage.get(this);
                                return ReferenceTypeBuiltins.ReferenceTypeNode.refTypeWithCallback(arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__1, INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_, language__1, getInstanceShape_);
                            }
                        }
                    }
                    if ((state_0 & 0b1100) != 0) {
                        if ((state_0 & 0b100) != 0 && arguments1Value_ instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arguments1Value__ = (PythonAbstractNativeObject) arguments1Value_;
                            RefType1Data s2_ = this.refType1_cache;
                            if (s2_ != null) {
                                TypeNodes.GetInstanceShape getInstanceShape_1 = this.getInstanceShape;
                                if (getInstanceShape_1 != null) {
                                    Node inliningTarget__2 = s2_;
                                    PythonLanguage language__2 = PythonLanguage.get(s2_);
                                    return refType(arguments0Value_, arguments1Value__, arguments2Value_, inliningTarget__2, INLINED_REF_TYPE1_GET_CLASS_NODE_, INLINED_REF_TYPE1_PROFILE_, INLINED_REF_TYPE1_GET_MRO_NODE_, language__2, getInstanceShape_1, INLINED_REF_TYPE1_READ_QUEUE_NODE_, INLINED_REF_TYPE1_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0) {
                            Node inliningTarget__3 = this;
                            if (fallbackGuard_(state_0, arguments0Value_, arguments1Value_, arguments2Value_)) {
                                return ReferenceTypeBuiltins.ReferenceTypeNode.refType(arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__3);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Enables the first case whose guard fits and runs it; every path either sets one flag
             * bit and returns or falls through to the fallback. Example: a native second argument
             * that is a PythonAbstractNativeObject fails the first two guards, because both
             * require a non-native object, and reaches the third, setting bit 2.
             */
            private PReferenceType executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arguments2Value instanceof PNone && !PGuards.isNativeObject(arguments1Value)) {
                    PNone arguments2Value_ = (PNone) arguments2Value;
                    // Each time this branch runs it inserts a new holder, adopted as a child of
                    // this node so the inlined helpers inside it have a parent.
                    RefType0Data s0_ = this.insert(new RefType0Data());
                    inliningTarget__ = s0_;
                    language__ = PythonLanguage.get(s0_);
                    TypeNodes.GetInstanceShape getInstanceShape__ = s0_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    // The shape helper must be non-null, since execute uses a null value to mean
                    // the case is not ready.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.getInstanceShape_ = getInstanceShape__;
                    // Store fence makes the holder's fields visible before the holder reference is
                    // published, and the flag is written after the holder, so a reader that sees
                    // bit 0 and a non-null holder sees a complete holder.
                    VarHandle.storeStoreFence();
                    this.refType0_cache = s0_;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return ReferenceTypeBuiltins.ReferenceTypeNode.refType(arguments0Value, arguments1Value, arguments2Value_, inliningTarget__, INLINED_REF_TYPE0_GET_CLASS_NODE_, INLINED_REF_TYPE0_READ_WEAKLIST_NODE_, INLINED_REF_TYPE0_WRITE_WEAK_LIST_NODE_, language__, getInstanceShape__, INLINED_REF_TYPE0_READ_QUEUE_NODE_, INLINED_REF_TYPE0_RAISE_NODE_);
                }
                PythonLanguage language__1 = null;
                Node inliningTarget__1 = null;
                if (!PGuards.isNativeObject(arguments1Value) && !PGuards.isPNone(arguments2Value)) {
                    inliningTarget__1 = this;
                    language__1 = PythonLanguage.get(this);
                    // Shared helper is created only when absent, so enabling this case after the
                    // native case reuses the instance that case made.
                    TypeNodes.GetInstanceShape getInstanceShape__shared = this.getInstanceShape;
                    if (getInstanceShape__shared == null) {
                        getInstanceShape__shared = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                        // A null here would be indistinguishable from the not-yet-created state,
                        // so it is rejected with IllegalStateException.
                        if (getInstanceShape__shared == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // Fence before publishing so the new helper is fully built when another
                        // reader sees the field set.
                        VarHandle.storeStoreFence();
                        this.getInstanceShape = getInstanceShape__shared;
                    }
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return ReferenceTypeBuiltins.ReferenceTypeNode.refTypeWithCallback(arguments0Value, arguments1Value, arguments2Value, inliningTarget__1, INLINED_REF_TYPE_WITH_CALLBACK_READ_QUEUE_NODE_, language__1, getInstanceShape__shared);
                }
                PythonLanguage language__2 = null;
                Node inliningTarget__2 = null;
                // Reached only when the earlier guards failed for this input; with a
                // PythonAbstractNativeObject second argument that means PGuards.isNativeObject
                // treated it as native.
                if (arguments1Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments1Value_ = (PythonAbstractNativeObject) arguments1Value;
                    RefType1Data s2_ = this.insert(new RefType1Data());
                    inliningTarget__2 = s2_;
                    language__2 = PythonLanguage.get(s2_);
                    TypeNodes.GetInstanceShape getInstanceShape__shared1 = this.getInstanceShape;
                    if (getInstanceShape__shared1 == null) {
                        // When this case creates the shared helper it is inserted under the holder
                        // s2_ but stored in this node's field, so both the native case and the
                        // callback case read it from getInstanceShape.
                        getInstanceShape__shared1 = s2_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                        if (getInstanceShape__shared1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        this.getInstanceShape = getInstanceShape__shared1;
                    }
                    // One fence covers both the shared helper written just above and the holder,
                    // which is published only after it.
                    VarHandle.storeStoreFence();
                    this.refType1_cache = s2_;
                    state_0 = state_0 | 0b100;
                    this.state_0_ = state_0;
                    return refType(arguments0Value, arguments1Value_, arguments2Value, inliningTarget__2, INLINED_REF_TYPE1_GET_CLASS_NODE_, INLINED_REF_TYPE1_PROFILE_, INLINED_REF_TYPE1_GET_MRO_NODE_, language__2, getInstanceShape__shared1, INLINED_REF_TYPE1_READ_QUEUE_NODE_, INLINED_REF_TYPE1_RAISE_NODE_);
                }
                // No guard applies to the fallback; any argument combination that reaches here
                // enables bit 3 and calls the four-argument refType with this node as target.
                Node inliningTarget__3 = null;
                inliningTarget__3 = this;
                state_0 = state_0 | 0b1000;
                this.state_0_ = state_0;
                return ReferenceTypeBuiltins.ReferenceTypeNode.refType(arguments0Value, arguments1Value, arguments2Value, inliningTarget__3);
            }

            /**
             * Holds the helpers of the PNone callback case: the inlined class, weaklist read and
             * write, queue read and raise nodes, plus its own shape helper. DenyReplace keeps it
             * from being swapped out, since the static descriptors address its fields by name.
             */
            @GeneratedBy(ReferenceTypeBuiltins.ReferenceTypeNode.class)
            @DenyReplace
            private static final class RefType0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state of all five inlined helpers of the PNone case, with bit ranges set
                 * by the descriptors at the top of ReferenceTypeNodeGen.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int refType0_state_0_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node refType0_getClassNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private GetRegisteredClassNode refType0_getClassNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private DynamicObject.GetNode refType0_readWeaklistNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private DynamicObject.PutNode refType0_writeWeakListNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private DynamicObject.SetShapeFlagsNode refType0_writeWeakListNode__field2_;
                /**
                 * Package-visible and not inlined; execute reads it directly as
                 * s0_.getInstanceShape_.
                 */
                @Node.Child
                TypeNodes.GetInstanceShape getInstanceShape_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private DynamicObject.GetNode refType0_readQueueNode__field1_;

                RefType0Data() {
                }

                /**
                 * Lookup with access to this class's private fields, which InlineSupport needs to
                 * create the state and reference field accessors by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Holds the helpers of the PythonAbstractNativeObject case: inlined class, exact
             * builtin class profile, MRO, queue read and raise nodes; the shape helper is not kept
             * here but in the owner's shared field.
             */
            @GeneratedBy(ReferenceTypeBuiltins.ReferenceTypeNode.class)
            @DenyReplace
            private static final class RefType1Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state for the native case's helpers; 27 of its 32 bits are assigned by
                 * the descriptors.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int refType1_state_0_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node refType1_getClassNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private GetRegisteredClassNode refType1_getClassNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node refType1_getMroNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private DynamicObject.GetNode refType1_readQueueNode__field1_;

                RefType1Data() {
                }

                /**
                 * Gives InlineSupport private access to the fields above so the descriptors can
                 * bind to them.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the init node, which takes its three values directly in execute rather than from
     * argument reader children.
     */
    @GeneratedBy(ReferenceTypeBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<ReferenceTypeBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.InitNode> getNodeClass() {
            return ReferenceTypeBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three plain Node positions with no reader classes, matching the three value
            // arguments of execute.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReferenceTypeBuiltins.InitNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any argument at all raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReferenceTypeBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.InitNode create() {
            return new ReferenceTypeBuiltinsFactory.InitNodeFactory.InitNodeGen();
        }

        @GeneratedBy(ReferenceTypeBuiltins.InitNode.class)
        public static final class InitNodeGen extends ReferenceTypeBuiltins.InitNode {

            private InitNodeGen() {
            }

            /**
             * Has no state and no cases: the frame is ignored and the three values go straight to
             * init, so there is nothing to specialize or invalidate.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                return init(arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Factory for the node that reads the callback from a reference object, taking its one
     * argument from a reader child.
     */
    @GeneratedBy(ReferenceTypeBuiltins.RefTypeCallbackPropertyNode.class)
    public static final class RefTypeCallbackPropertyNodeFactory implements NodeFactory<ReferenceTypeBuiltins.RefTypeCallbackPropertyNode> {

        private static final RefTypeCallbackPropertyNodeFactory REF_TYPE_CALLBACK_PROPERTY_NODE_FACTORY_INSTANCE = new RefTypeCallbackPropertyNodeFactory();

        private RefTypeCallbackPropertyNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.RefTypeCallbackPropertyNode> getNodeClass() {
            return ReferenceTypeBuiltins.RefTypeCallbackPropertyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ReferenceTypeBuiltins.RefTypeCallbackPropertyNode createNode(Object... arguments) {
            // Same rule as the other reader-based factories: exactly one argument that is null or
            // a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReferenceTypeBuiltins.RefTypeCallbackPropertyNode> getInstance() {
            return REF_TYPE_CALLBACK_PROPERTY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.RefTypeCallbackPropertyNode create(ReadArgumentNode[] arguments) {
            return new ReferenceTypeBuiltinsFactory.RefTypeCallbackPropertyNodeFactory.RefTypeCallbackPropertyNodeGen(arguments);
        }

        @GeneratedBy(ReferenceTypeBuiltins.RefTypeCallbackPropertyNode.class)
        public static final class RefTypeCallbackPropertyNodeGen extends ReferenceTypeBuiltins.RefTypeCallbackPropertyNode {

            @Node.Child
            private ReadArgumentNode arguments0_;

            private RefTypeCallbackPropertyNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments == null || 0 >= arguments.length ? null : arguments[0];
            }

            /**
             * Only a PReferenceType is handled; any other value leaves compiled code and raises
             * UnsupportedSpecializationException naming the reader child and the value, and no
             * state is kept, so this check is repeated on every call.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PReferenceType) {
                    PReferenceType arguments0Value__ = (PReferenceType) arguments0Value_;
                    {
                        return getCallback(arguments0Value__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }
        }
    }

    /**
     * Factory for the node that calls a reference object, with the same single-reader shape as the
     * callback property node.
     */
    @GeneratedBy(ReferenceTypeBuiltins.RefTypeCallNode.class)
    public static final class RefTypeCallNodeFactory implements NodeFactory<ReferenceTypeBuiltins.RefTypeCallNode> {

        private static final RefTypeCallNodeFactory REF_TYPE_CALL_NODE_FACTORY_INSTANCE = new RefTypeCallNodeFactory();

        private RefTypeCallNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.RefTypeCallNode> getNodeClass() {
            return ReferenceTypeBuiltins.RefTypeCallNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ReferenceTypeBuiltins.RefTypeCallNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReferenceTypeBuiltins.RefTypeCallNode> getInstance() {
            return REF_TYPE_CALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.RefTypeCallNode create(ReadArgumentNode[] arguments) {
            return new ReferenceTypeBuiltinsFactory.RefTypeCallNodeFactory.RefTypeCallNodeGen(arguments);
        }

        @GeneratedBy(ReferenceTypeBuiltins.RefTypeCallNode.class)
        public static final class RefTypeCallNodeGen extends ReferenceTypeBuiltins.RefTypeCallNode {

            @Node.Child
            private ReadArgumentNode arguments0_;

            private RefTypeCallNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments == null || 0 >= arguments.length ? null : arguments[0];
            }

            /**
             * Evaluates the reader, then calls only for a PReferenceType; for anything else it
             * leaves compiled code and throws UnsupportedSpecializationException with that value.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PReferenceType) {
                    PReferenceType arguments0Value__ = (PReferenceType) arguments0Value_;
                    {
                        return call(arguments0Value__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }
        }
    }

    /**
     * Factory for the hash node, which receives its single value directly in executeLong.
     */
    @GeneratedBy(ReferenceTypeBuiltins.RefTypeHashNode.class)
    public static final class RefTypeHashNodeFactory implements NodeFactory<ReferenceTypeBuiltins.RefTypeHashNode> {

        private static final RefTypeHashNodeFactory REF_TYPE_HASH_NODE_FACTORY_INSTANCE = new RefTypeHashNodeFactory();

        private RefTypeHashNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.RefTypeHashNode> getNodeClass() {
            return ReferenceTypeBuiltins.RefTypeHashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReferenceTypeBuiltins.RefTypeHashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReferenceTypeBuiltins.RefTypeHashNode> getInstance() {
            return REF_TYPE_HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.RefTypeHashNode create() {
            return new ReferenceTypeBuiltinsFactory.RefTypeHashNodeFactory.RefTypeHashNodeGen();
        }

        /**
         * Three cases by state bit: bit 0 returns the stored hash, bit 1 computes it when the
         * stored value equals HASH_UNSET, bit 2 handles values that are not PReferenceType.
         */
        @GeneratedBy(ReferenceTypeBuiltins.RefTypeHashNode.class)
        public static final class RefTypeHashNodeGen extends ReferenceTypeBuiltins.RefTypeHashNode {

            /**
             * Bits 0 to 2 are the case flags; the condition profile uses bits 3 and 4, the hash
             * node bits 5 to 11 and the raise node bit 12.
             */
            private static final InlineSupport.StateField STATE_0_RefTypeHashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_COMPUTE_HASH_REFERENT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_RefTypeHashNode_UPDATER.subUpdater(3, 2)}));
            /**
             * Three child fields below carry the hash node's reference state and are bound by name
             * through this descriptor.
             */
            private static final PyObjectHashNode INLINED_COMPUTE_HASH_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, new InlineSupport.InlinableField[]{STATE_0_RefTypeHashNode_UPDATER.subUpdater(5, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "computeHash_hashNode__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "computeHash_hashNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "computeHash_hashNode__field3_", Node.class)}));
            private static final PRaiseNode INLINED_COMPUTE_HASH_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_RefTypeHashNode_UPDATER.subUpdater(12, 1)}));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.HashCodeNode computeHash_hashNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node computeHash_hashNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node computeHash_hashNode__field3_;

            private RefTypeHashNodeGen() {
            }

            /**
             * For any PReferenceType one of the two hash tests must hold, so this returns false
             * for every PReferenceType and true only for other values. Example: a reference whose
             * getHash equals HASH_UNSET fails the second test and returns false, keeping it out of
             * hashWrong.
             */
            private boolean fallbackGuard_(Object arg0Value) {
                if (arg0Value instanceof PReferenceType) {
                    PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                    if (arg0Value_.getHash() != ReferenceTypeBuiltins.RefTypeHashNode.HASH_UNSET) {
                        return false;
                    }
                    PReferenceType arg0Value_1 = (PReferenceType) arg0Value;
                    if (arg0Value_1.getHash() == ReferenceTypeBuiltins.RefTypeHashNode.HASH_UNSET) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b11) != 0 && arg0Value instanceof PReferenceType) {
                        PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                        if ((state_0 & 0b1) != 0 && (arg0Value_.getHash() != HASH_UNSET)) {
                            {
                                return getHash(arg0Value_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 && (arg0Value_.getHash() == HASH_UNSET)) {
                            {
                                Node inliningTarget__ = this;
                                // computeHash gets the frame plus the inlined profile, hash and
                                // raise nodes, with this node as the target holding their state.
                                return computeHash(frameValue, arg0Value_, inliningTarget__, INLINED_COMPUTE_HASH_REFERENT_PROFILE_, INLINED_COMPUTE_HASH_HASH_NODE_, INLINED_COMPUTE_HASH_RAISE_NODE_);
                            }
                        }
                    }
                    // hashWrong is reached only for non-PReferenceType values, as fallbackGuard_
                    // shows.
                    if ((state_0 & 0b100) != 0) {
                        Node inliningTarget__1 = this;
                        if (fallbackGuard_(arg0Value)) {
                            return hashWrong(arg0Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Chooses by the current getHash value: a set hash enables bit 0, HASH_UNSET enables
             * bit 1, and any other value type enables bit 2 and goes to hashWrong.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PReferenceType) {
                    PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                    if ((arg0Value_.getHash() != HASH_UNSET)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return getHash(arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    if ((arg0Value_.getHash() == HASH_UNSET)) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return computeHash(frameValue, arg0Value_, inliningTarget__, INLINED_COMPUTE_HASH_REFERENT_PROFILE_, INLINED_COMPUTE_HASH_HASH_NODE_, INLINED_COMPUTE_HASH_RAISE_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return hashWrong(arg0Value, inliningTarget__1);
            }
        }
    }

    /**
     * Package-private factory for the repr node; unlike the others it is reached from outside the
     * package only through getFactories.
     */
    @GeneratedBy(ReferenceTypeBuiltins.RefTypeReprNode.class)
    static final class RefTypeReprNodeFactory implements NodeFactory<ReferenceTypeBuiltins.RefTypeReprNode> {

        private static final RefTypeReprNodeFactory REF_TYPE_REPR_NODE_FACTORY_INSTANCE = new RefTypeReprNodeFactory();

        private RefTypeReprNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.RefTypeReprNode> getNodeClass() {
            return ReferenceTypeBuiltins.RefTypeReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReferenceTypeBuiltins.RefTypeReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReferenceTypeBuiltins.RefTypeReprNode> getInstance() {
            return REF_TYPE_REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.RefTypeReprNode create() {
            return new ReferenceTypeBuiltinsFactory.RefTypeReprNodeFactory.RefTypeReprNodeGen();
        }

        /**
         * Two cases, both for PReferenceType only: bit 0 when getObject returns null, bit 1 when
         * it returns an object; other values throw and no fallback exists.
         */
        @GeneratedBy(ReferenceTypeBuiltins.RefTypeReprNode.class)
        static final class RefTypeReprNodeGen extends ReferenceTypeBuiltins.RefTypeReprNode {

            /**
             * Repr1Data's state int is fully used: the attribute lookup takes bits 0 to 16,
             * GetClassNode bits 17 to 28 and GetNameNode bits 29 to 31, so no further inlined
             * helper fits there.
             */
            private static final InlineSupport.StateField REPR1_REF_TYPE_REPR_NODE_REPR1_STATE_0_UPDATER = InlineSupport.StateField.create(Repr1Data.lookup_(), "repr1_state_0_");
            private static final PyObjectLookupAttr INLINED_REPR1_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[]{REPR1_REF_TYPE_REPR_NODE_REPR1_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field4_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field5_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field6_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field7_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field8_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field9_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_lookup__field10_", GetRegisteredClassNode.class)}));
            private static final GetClassNode INLINED_REPR1_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{REPR1_REF_TYPE_REPR_NODE_REPR1_STATE_0_UPDATER.subUpdater(17, 12), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_getClassNode__field2_", GetRegisteredClassNode.class)}));
            private static final TypeNodes.GetNameNode INLINED_REPR1_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, new InlineSupport.InlinableField[]{REPR1_REF_TYPE_REPR_NODE_REPR1_STATE_0_UPDATER.subUpdater(29, 3), InlineSupport.ReferenceField.create(Repr1Data.lookup_(), "repr1_getNameNode__field1_", Node.class)}));

            /**
             * Only case flags in bits 0 and 1; unlike the other nodes no inlined helper keeps
             * state in this int.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            /**
             * Formatter shared by both cases and created by whichever is enabled first.
             */
            @Node.Child
            private StringUtils.SimpleTruffleStringFormatNode formatter;
            @Node.Child
            private Repr1Data repr1_cache;

            private RefTypeReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // A zero state or a non-PReferenceType value goes straight to specialization,
                // which throws for the latter.
                if (state_0 != 0 && arg0Value instanceof PReferenceType) {
                    PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                    if ((state_0 & 0b1) != 0) {
                        StringUtils.SimpleTruffleStringFormatNode formatter__ = this.formatter;
                        // The null test on getObject is made on each call, so a reference whose
                        // object becomes null after bit 1 was enabled takes the bit 0 path once
                        // that is also enabled.
                        if (formatter__ != null && arg0Value_.getObject() == null) {
                            return repr(arg0Value_, formatter__);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        Repr1Data s1_ = this.repr1_cache;
                        if (s1_ != null) {
                            StringUtils.SimpleTruffleStringFormatNode formatter_ = this.formatter;
                            if (formatter_ != null && arg0Value_.getObject() != null) {
                                Node inliningTarget__ = s1_;
                                // The holder is the inlining target for the lookup, class and name
                                // helpers, and the frame is passed only to this case.
                                return repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR1_LOOKUP_, INLINED_REPR1_GET_CLASS_NODE_, INLINED_REPR1_GET_NAME_NODE_, formatter_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Returns TruffleString in both cases; if the value is not a PReferenceType it throws
             * UnsupportedSpecializationException with no child nodes, and no state bit is set, so
             * every such call repeats this path.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PReferenceType) {
                    PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                    if (((arg0Value_.getObject() == null))) {
                        StringUtils.SimpleTruffleStringFormatNode formatter__shared = this.formatter;
                        if (formatter__shared == null) {
                            // Creates the shared formatter only if absent and rejects a null
                            // result, because null is reserved for not yet created.
                            formatter__shared = this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatter__shared == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            // Fence before publishing the formatter so it is fully built when
                            // seen.
                            VarHandle.storeStoreFence();
                            this.formatter = formatter__shared;
                        }
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return repr(arg0Value_, formatter__shared);
                    }
                    Node inliningTarget__ = null;
                    if (((arg0Value_.getObject() != null))) {
                        // A new holder is inserted for the live object case; when this case is
                        // first to need the formatter, the formatter is adopted by the holder but
                        // stored in the shared field.
                        Repr1Data s1_ = this.insert(new Repr1Data());
                        inliningTarget__ = s1_;
                        StringUtils.SimpleTruffleStringFormatNode formatter__shared1 = this.formatter;
                        if (formatter__shared1 == null) {
                            formatter__shared1 = s1_.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatter__shared1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            this.formatter = formatter__shared1;
                        }
                        // One fence covers both the shared formatter and the holder, which is
                        // published before the flag bit.
                        VarHandle.storeStoreFence();
                        this.repr1_cache = s1_;
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR1_LOOKUP_, INLINED_REPR1_GET_CLASS_NODE_, INLINED_REPR1_GET_NAME_NODE_, formatter__shared1);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Holds the reference fields of the attribute lookup, class and name helpers for the
             * live object repr case; DenyReplace keeps the named fields in place for the
             * descriptors.
             */
            @GeneratedBy(ReferenceTypeBuiltins.RefTypeReprNode.class)
            @DenyReplace
            private static final class Repr1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int repr1_state_0_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private ReadAttributeFromObjectNode repr1_lookup__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.CodePointLengthNode repr1_lookup__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private TruffleString.CodePointAtIndexUTF32Node repr1_lookup__field3_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_lookup__field4_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_lookup__field5_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_lookup__field6_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_lookup__field7_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_lookup__field8_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_lookup__field9_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private GetRegisteredClassNode repr1_lookup__field10_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_getClassNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private GetRegisteredClassNode repr1_getClassNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node repr1_getNameNode__field1_;

                Repr1Data() {
                }

                /**
                 * Private lookup used by the descriptors to bind the fields above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the rich comparison node, which takes two values and a RichCmpOp directly in
     * execute.
     */
    @GeneratedBy(ReferenceTypeBuiltins.RefTypeEqNode.class)
    public static final class RefTypeEqNodeFactory implements NodeFactory<ReferenceTypeBuiltins.RefTypeEqNode> {

        private static final RefTypeEqNodeFactory REF_TYPE_EQ_NODE_FACTORY_INSTANCE = new RefTypeEqNodeFactory();

        private RefTypeEqNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.RefTypeEqNode> getNodeClass() {
            return ReferenceTypeBuiltins.RefTypeEqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReferenceTypeBuiltins.RefTypeEqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReferenceTypeBuiltins.RefTypeEqNode> getInstance() {
            return REF_TYPE_EQ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.RefTypeEqNode create() {
            return new ReferenceTypeBuiltinsFactory.RefTypeEqNodeFactory.RefTypeEqNodeGen();
        }

        /**
         * Three cases: bit 0 for two PReferenceType values whose getObject results are both
         * non-null with an eq or ne operator, bit 1 for two PReferenceType values where at least
         * one is null with eq or ne, and bit 2 for everything else.
         */
        @GeneratedBy(ReferenceTypeBuiltins.RefTypeEqNode.class)
        public static final class RefTypeEqNodeGen extends ReferenceTypeBuiltins.RefTypeEqNode {

            /**
             * Bits 0 to 2 are the case flags and the rich compare node uses bits 3 to 21; its two
             * reference fields follow below.
             */
            private static final InlineSupport.StateField STATE_0_RefTypeEqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectRichCompare INLINED_WITH_OBJS_RICH_COMPARE_NODE_ = PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class, new InlineSupport.InlinableField[]{STATE_0_RefTypeEqNode_UPDATER.subUpdater(3, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "withObjs_richCompareNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "withObjs_richCompareNode__field2_", PyObjectRichCompare.GenericRichCompare.class)}));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode withObjs_richCompareNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PyObjectRichCompare.GenericRichCompare withObjs_richCompareNode__field2_;

            private RefTypeEqNodeGen() {
            }

            /**
             * Returns false for any pair of PReferenceType values under eq or ne, because either
             * both objects are non-null or at least one is null. Example: two references compared
             * with less-than reach the final return and give true, so they go to others.
             */
            private boolean fallbackGuard_(Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                if (arg0Value instanceof PReferenceType && arg1Value instanceof PReferenceType) {
                    PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                    if (arg0Value_.getObject() != null) {
                        PReferenceType arg1Value_ = (PReferenceType) arg1Value;
                        // isEqOrNe is called on arg2Value without a null check, so the operator
                        // must not be null here.
                        if (arg1Value_.getObject() != null && arg2Value.isEqOrNe()) {
                            return false;
                        }
                    }
                    PReferenceType arg0Value_1 = (PReferenceType) arg0Value;
                    PReferenceType arg1Value_ = (PReferenceType) arg1Value;
                    if ((arg0Value_1.getObject() == null || arg1Value_.getObject() == null) && arg2Value.isEqOrNe()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b11) != 0 && arg0Value instanceof PReferenceType && arg1Value instanceof PReferenceType) {
                        PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                        PReferenceType arg1Value_ = (PReferenceType) arg1Value;
                        if ((state_0 & 0b1) != 0 && (((arg0Value_.getObject() != null
                                        && arg1Value_.getObject() != null) && arg2Value.isEqOrNe()))) {
                            {
                                Node inliningTarget__ = this;
                                return withObjs(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_WITH_OBJS_RICH_COMPARE_NODE_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 && ((arg0Value_.getObject() == null
                                        || arg1Value_.getObject() == null)
                                        && arg2Value.isEqOrNe())) {
                            {
                                return withoutObjs(arg0Value_, arg1Value_, arg2Value);
                            }
                        }
                    }
                    // The fallback guard is checked each call so that inputs belonging to an
                    // unenabled eq or ne case are sent to specialization instead of others.
                    if ((state_0 & 0b100) != 0 && fallbackGuard_(arg0Value, arg1Value, arg2Value)) {
                        {
                            return others(arg0Value, arg1Value, arg2Value);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Tries the two-object case, then the case with a null object, then others; each
             * branch sets its own bit before running, and a non-reference value or an operator
             * other than eq or ne always ends in others.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PReferenceType && arg1Value instanceof PReferenceType) {
                    PReferenceType arg0Value_ = (PReferenceType) arg0Value;
                    PReferenceType arg1Value_ = (PReferenceType) arg1Value;
                    Node inliningTarget__ = null;
                    if (((arg0Value_.getObject() != null
                                    && arg1Value_.getObject() != null) && arg2Value.isEqOrNe())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return withObjs(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_WITH_OBJS_RICH_COMPARE_NODE_);
                    }
                    if (((arg0Value_.getObject() == null
                                    || arg1Value_.getObject() == null)
                                    && arg2Value.isEqOrNe())) {
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return withoutObjs(arg0Value_, arg1Value_, arg2Value);
                    }
                }
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return others(arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Factory for the class item lookup node, which takes two values directly in execute.
     */
    @GeneratedBy(ReferenceTypeBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<ReferenceTypeBuiltins.ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ReferenceTypeBuiltins.ClassGetItemNode> getNodeClass() {
            return ReferenceTypeBuiltins.ClassGetItemNode.class;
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
        public ReferenceTypeBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReferenceTypeBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReferenceTypeBuiltins.ClassGetItemNode create() {
            return new ReferenceTypeBuiltinsFactory.ClassGetItemNodeFactory.ClassGetItemNodeGen();
        }

        @GeneratedBy(ReferenceTypeBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ReferenceTypeBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                PythonLanguage language__ = PythonLanguage.get(this);
                return classGetItem(arg0Value, arg1Value, language__);
            }
        }
    }
}
