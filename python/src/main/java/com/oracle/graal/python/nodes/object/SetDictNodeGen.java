/*
 * Stores a PDict as the attribute dictionary of a Python object by sending each call to one of
 * three SetDictNode handlers: one for Python classes, one for other managed Python objects, and
 * one for native objects. It offers two entry points. The first is an uncached singleton that
 * tests the argument's type on every call. The second is an inlined variant that keeps its
 * specialization bits in state borrowed from a host node. On the inlined path, execute runs only
 * handlers whose active bit is already set; any miss deoptimizes and goes to executeAndSpecialize,
 * which sets the bit and then runs the handler. The native path needs a lazily created child node
 * that holds the fields of three shared inlined helper nodes.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.type.PythonClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holder for the factory methods, the shared argument-error helper, the static inlined helpers for
 * the native path, and both node variants.
 */
@GeneratedBy(SetDictNode.class)
public final class SetDictNodeGen {

    /**
     * Kept behind a Truffle boundary so that building the exception and its argument array stays
     * out of compiled code.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, Object inliningTarget, Object object, Object dict) {
        return new UnsupportedSpecializationException(thisNode, null, new Object[] {inliningTarget, object, dict});
    }

    /**
     * Returns one shared node that is not part of any tree, for callers without a tree of their
     * own.
     */
    @NeverDefault
    public static SetDictNode getUncached() {
        return SetDictNodeGen.Uncached.INSTANCE;
    }

    /**
     * The host must supply 6 state bits and three reference fields, in this order. Index 0 is the
     * state, index 1 the PutNode, index 2 the SetShapeFlagsNode, and index 3 the Node used for the
     * native-object cache. These indexes match the getState and getReference calls in the Inlined
     * constructor.
     */
    @NeverDefault
    public static SetDictNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Variant with no specialization state: it checks the argument types in a fixed order on each
     * call and passes uncached helper nodes.
     */
    @GeneratedBy(SetDictNode.class)
    @SuppressWarnings({"unused", "hiding", "static-method"})
    @DenyReplace
    private static final class Uncached extends SetDictNode implements UnadoptableNode {

        // Its own instance, shared by every caller of getUncached.
        static final Uncached INSTANCE = new Uncached();

        Uncached() {
        }

        @Override
        @CompilerDirectives.TruffleBoundary
        public void execute(Node inliningTarget, java.lang.Object object, PDict dict) {
            // PythonClass is tested before the general PythonObject case, so classes always reach
            // doPythonClass.
            if (object instanceof PythonClass) {
                PythonClass pclass = (PythonClass)object;
                SetDictNode.doPythonClass(inliningTarget, pclass, dict, HiddenAttr.WriteNode.getUncached(), InlinedBranchProfile.getUncached());
                return;
            }
            if (object instanceof PythonObject) {
                PythonObject pythonObject = (PythonObject)object;
                // A PythonObject that isPythonClass reports as a class skips this handler and
                // continues to the native check; if that check also fails, the call throws.
                if (!SetDictNode.isPythonClass(pythonObject)) {
                    SetDictNode.doPythonObjectNotClass(inliningTarget, pythonObject, dict, HiddenAttr.WriteNode.getUncached());
                    return;
                }
            }
            if (object instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject object2 = (PythonAbstractNativeObject)object;
                // Both conversion slots get their own uncached PythonToNativeInternalNode, one for
                // the object and one for the dict.
                SetDictNode.doNativeObject(inliningTarget, object2, dict, CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.getUncached());
                return;
            }
            // Reached when the object is none of the handled kinds; the object and dict become the
            // exception's argument list.
            throw SetDictNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, object, dict);
        }

    }

    /**
     * Both state updaters are built from NativeObjectData's own lookup so they can reach that
     * class's private int fields. They bind to field names given as strings, so renaming a field
     * breaks them when the class loads.
     */
    private static final InlineSupport.StateField NATIVE_OBJECT_SET_DICT_NODE_NATIVE_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(NativeObjectData.lookup_(), "nativeObject_state_0_");
    private static final InlineSupport.StateField NATIVE_OBJECT_SET_DICT_NODE_NATIVE_OBJECT_STATE_1_UPDATER = InlineSupport.StateField.create(NativeObjectData.lookup_(), "nativeObject_state_1_");
    /**
     * The object-conversion helper uses bits 0 to 8 of nativeObject_state_0_, plus three Node
     * fields.
     */
    private static final CApiTransitions.PythonToNativeInternalNode INLINED_NATIVE_OBJECT_OBJECT_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, NATIVE_OBJECT_SET_DICT_NODE_NATIVE_OBJECT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_objectToNative__field1_", Node.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_objectToNative__field2_", Node.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_objectToNative__field3_", Node.class)));
    /**
     * The dict-conversion helper uses the next 9 bits, 9 to 17, of the same int. Its range must
     * not overlap the object helper's range.
     */
    private static final CApiTransitions.PythonToNativeInternalNode INLINED_NATIVE_OBJECT_DICT_TO_NATIVE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, NATIVE_OBJECT_SET_DICT_NODE_NATIVE_OBJECT_STATE_0_UPDATER.subUpdater(9, 9), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_dictToNative__field1_", Node.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_dictToNative__field2_", Node.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_dictToNative__field3_", Node.class)));
    /**
     * The result check uses 25 bits of the second state int, because they do not fit beside the 18
     * bits already used in the first.
     */
    private static final ExternalFunctionNodes.CheckPrimitiveFunctionResultNode INLINED_NATIVE_OBJECT_CHECK_RESULT_ = ExternalFunctionNodesFactory.CheckPrimitiveFunctionResultNodeGen.inline(InlineSupport.InlineTarget.create(ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.class, NATIVE_OBJECT_SET_DICT_NODE_NATIVE_OBJECT_STATE_1_UPDATER.subUpdater(0, 25), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_checkResult__field1_", Object.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_checkResult__field2_", Object.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_checkResult__field3_", Node.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_checkResult__field4_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_checkResult__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

    /**
     * Per-node storage for the native-object path. The three static helper nodes keep their state
     * here, so this node is passed to them as their inlining target.
     */
    @GeneratedBy(SetDictNode.class)
    @SuppressWarnings({"unused", "hiding", "static-method"})
    @DenyReplace
    private static final class NativeObjectData extends Node implements DSLSupport.SpecializationDataNode {

        // The CompilationFinal state ints are treated as constants by compiled code. The helpers
        // must invalidate compiled code before changing them.
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativeObject_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativeObject_state_1_;
        // The Child annotation makes these fields adopted children of this node. The matching
        // ReferenceField entries above find them by name.
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeObject_objectToNative__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeObject_objectToNative__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeObject_objectToNative__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeObject_dictToNative__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeObject_dictToNative__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeObject_dictToNative__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeObject_checkResult__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeObject_checkResult__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeObject_checkResult__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode nativeObject_checkResult__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node nativeObject_checkResult__field5_;

        NativeObjectData() {
        }

        // Gives outside code a Lookup with private access to this class, which the StateField and
        // ReferenceField factories need.
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Variant whose state lives in the host node passed as inliningTarget. The instance itself
     * holds only field accessors, so one instance can serve many hosts.
     */
    @GeneratedBy(SetDictNode.class)
    @DenyReplace
    private static final class Inlined extends SetDictNode implements UnadoptableNode {

        /**
         * A 6-bit view of the host state. Bits 0 to 2 mark the active handlers, bits 3 and 4
         * belong to writeHiddenAttrNode, and bit 5 belongs to hasMroShapeProfile.
         */
        private final InlineSupport.StateField state;
        private final InlineSupport.ReferenceField<DynamicObject.PutNode> writeHiddenAttrNode_field1_;
        private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> writeHiddenAttrNode_field2_;
        /**
         * The reference field that holds the lazily created NativeObjectData child of the host. It
         * stays null until the first native object is seen.
         */
        private final InlineSupport.ReferenceField<NativeObjectData> nativeObject_cache;
        private final HiddenAttr.WriteNode writeHiddenAttrNode;
        private final InlinedBranchProfile hasMroShapeProfile;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(SetDictNode.class);
            state = target.getState(0, 6);
            writeHiddenAttrNode_field1_ = target.getReference(1, DynamicObject.PutNode.class);
            writeHiddenAttrNode_field2_ = target.getReference(2, DynamicObject.SetShapeFlagsNode.class);
            nativeObject_cache = target.getReference(3, NativeObjectData.class);
            // The hidden-attribute writer is built on bits 3 and 4 of the state and on the two
            // reference fields taken above.
            writeHiddenAttrNode = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class, state.subUpdater(3, 2), writeHiddenAttrNode_field1_, writeHiddenAttrNode_field2_));
            hasMroShapeProfile = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state.subUpdater(5, 1)));
        }

        @Override
        public void execute(Node inliningTarget, java.lang.Object object, PDict dict) {
            int state_ = state.get(inliningTarget);
            // When no handler bit is set, the node has not specialized yet and all type checks are
            // skipped.
            if ((state_ & 0b111) != 0 /* is-active doPythonClass || doPythonObjectNotClass || doNativeObject */) {
                // Each handler runs only if its bit is already set. For example, with state 0b010
                // and a PythonClass argument, bit 0 is clear, so the call falls through to the
                // later checks and may end in specialization.
                if ((state_ & 0b1) != 0 /* is-active doPythonClass */ && object instanceof PythonClass) {
                    PythonClass pclass = (PythonClass)object;
                    SetDictNode.doPythonClass(inliningTarget, pclass, dict, writeHiddenAttrNode, hasMroShapeProfile);
                    return;
                }
                if ((state_ & 0b10) != 0 /* is-active doPythonObjectNotClass */ && object instanceof PythonObject) {
                    PythonObject pythonObject = (PythonObject)object;
                    if (!SetDictNode.isPythonClass(pythonObject)) {
                        SetDictNode.doPythonObjectNotClass(inliningTarget, pythonObject, dict, writeHiddenAttrNode);
                        return;
                    }
                }
                if ((state_ & 0b100) != 0 /* is-active doNativeObject */ && object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject object2 = (PythonAbstractNativeObject)object;
                    // The cache is published before bit 2 is set. A null here still falls through
                    // to executeAndSpecialize instead of running with missing storage.
                    NativeObjectData s1_ = nativeObject_cache.get(inliningTarget);
                    if (s1_ != null) {
                        // s1_ serves as the inlining target, so the three static helpers read and
                        // write their state in this data node and not in the host.
                        SetDictNode.doNativeObject(s1_, object2, dict, SetDictNodeGen.INLINED_NATIVE_OBJECT_OBJECT_TO_NATIVE_, SetDictNodeGen.INLINED_NATIVE_OBJECT_DICT_TO_NATIVE_, SetDictNodeGen.INLINED_NATIVE_OBJECT_CHECK_RESULT_);
                        return;
                    }
                }
            }
            // Invalidates compiled code before the state changes, so no compiled path keeps
            // running on a stale view of the state bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(inliningTarget, object, dict);
            return;
        }

        /**
         * Reads the current state and ORs in the bit of the handler that matches; bits already set
         * are kept. For example, 0b010 followed by a PythonClass becomes 0b011.
         */
        private void executeAndSpecialize(Node inliningTarget, java.lang.Object object, PDict dict) {
            int state_ = state.get(inliningTarget);
            if (object instanceof PythonClass) {
                PythonClass pclass = (PythonClass)object;
                state_ = state_ | 0b1 /* add-active doPythonClass */;
                // The state is written before the handler runs, so the bit stays set even if the
                // handler throws.
                state.set(inliningTarget, state_);
                SetDictNode.doPythonClass(inliningTarget, pclass, dict, writeHiddenAttrNode, hasMroShapeProfile);
                return;
            }
            if (object instanceof PythonObject) {
                PythonObject pythonObject = (PythonObject)object;
                if (!SetDictNode.isPythonClass(pythonObject)) {
                    state_ = state_ | 0b10 /* add-active doPythonObjectNotClass */;
                    state.set(inliningTarget, state_);
                    SetDictNode.doPythonObjectNotClass(inliningTarget, pythonObject, dict, writeHiddenAttrNode);
                    return;
                }
            }
            if (object instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject object2 = (PythonAbstractNativeObject)object;
                // insert adopts the new data node as a child of the host, which makes it part of
                // the tree.
                NativeObjectData s1_ = (NativeObjectData) inliningTarget.insert((new NativeObjectData()));
                // The fence orders the store of the cache reference after the data node's fields
                // are initialized, so a thread that reads the reference does not see a half-built
                // node.
                VarHandle.storeStoreFence();
                nativeObject_cache.set(inliningTarget, s1_);
                // Bit 2 is set only after the cache is stored. A fast-path reader that sees the
                // bit therefore also finds the cache.
                state_ = state_ | 0b100 /* add-active doNativeObject */;
                state.set(inliningTarget, state_);
                SetDictNode.doNativeObject(s1_, object2, dict, SetDictNodeGen.INLINED_NATIVE_OBJECT_OBJECT_TO_NATIVE_, SetDictNodeGen.INLINED_NATIVE_OBJECT_DICT_TO_NATIVE_, SetDictNodeGen.INLINED_NATIVE_OBJECT_CHECK_RESULT_);
                return;
            }
            // Same failure as the uncached variant; the state is left unchanged because no bit was
            // added.
            throw SetDictNodeGen.newUnsupportedSpecializationException3(this, inliningTarget, object, dict);
        }

    }
}
