/*
 * Writes a named attribute on a Python object, class, builtin type or native object by choosing
 * one of eight cases. When the value is the no-value marker and the object has a dict, the
 * attribute is deleted instead. The cached node keeps active-case flags in state_0_. execute tries
 * the active cases' guards in a fixed order. When none fits, it deoptimizes and calls
 * executeAndSpecialize, which checks the same cases in the same order, builds and publishes the
 * child nodes the chosen case needs, sets its flag and runs it. Most cases share one
 * GetDictIfExistsNode child, and per-case helpers live in small data nodes. Uncached repeats the
 * guard order with shared uncached helpers and no state.
 */
package com.oracle.graal.python.nodes.attributes;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.type.PythonClass;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form of WriteAttributeToObjectNode. Its cached children are adopted through insert and
 * are filled only when a case first needs them.
 */
@GeneratedBy(WriteAttributeToObjectNode.class)
public final class WriteAttributeToObjectNodeGen extends WriteAttributeToObjectNode {

    /**
     * Handle on state_0_. Bits 0 to 7 mark active cases. The higher bits are handed out as
     * sub-updaters so that inlined profiles and nodes keep their own state in the same int.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Branch profile kept in bit 8 of state_0_. writeToDictNoType and writeToDictClass both
     * receive this one profile.
     */
    private static final InlinedBranchProfile INLINED_UPDATE_STORAGE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_UPDATER.subUpdater(8, 1)));
    /**
     * Inlined set-item node using the seven bits 9 to 15 of state_0_, plus the seven reference
     * fields declared below for its children. The two dict-writing cases pass this same instance,
     * so they share its cached children and state.
     */
    private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_HASHING_STORAGE_ITEM = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, STATE_0_UPDATER.subUpdater(9, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem_field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem_field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem_field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem_field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItem_field7_", Node.class)));
    /**
     * Handle on the state int inside WriteToDynamicStoragePythonClassData. It is built with that
     * class's own lookup_ because the field is private to the nested class.
     */
    private static final InlineSupport.StateField WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_STATE_0_UPDATER =  InlineSupport.StateField.create(WriteToDynamicStoragePythonClassData.lookup_(), "writeToDynamicStoragePythonClass_state_0_");
    /**
     * Branch profile in bit 0 of the PythonClass data node's state, passed to
     * writeToDynamicStoragePythonClass as its update-flags profile.
     */
    private static final InlinedBranchProfile INLINED_WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_UPDATE_FLAGS_ = InlinedBranchProfile.inline( InlineSupport.InlineTarget.create(InlinedBranchProfile.class, WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_STATE_0_UPDATER.subUpdater(0, 1)));

    /**
     * Handle on the state int inside DeleteFromPythonObjectData, used only by the inlined
     * delete-item node below.
     */
    private static final InlineSupport.StateField DELETE_FROM_PYTHON_OBJECT_WRITE_ATTRIBUTE_TO_OBJECT_NODE_DELETE_FROM_PYTHON_OBJECT_STATE_0_UPDATER =  InlineSupport.StateField.create(DeleteFromPythonObjectData.lookup_(), "deleteFromPythonObject_state_0_");

    /**
     * Inlined delete-item node using bits 0 to 4 of the delete data node's state and its five
     * reference fields. Only deleteFromPythonObject receives it.
     */
    private static final HashingStorageNodes.HashingStorageDelItem INLINED_DELETE_FROM_PYTHON_OBJECT_HASHING_STORAGE_DEL_ITEM_ = HashingStorageNodesFactory.HashingStorageDelItemNodeGen.inline( InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageDelItem.class,
                DELETE_FROM_PYTHON_OBJECT_WRITE_ATTRIBUTE_TO_OBJECT_NODE_DELETE_FROM_PYTHON_OBJECT_STATE_0_UPDATER.subUpdater(0, 5),  InlineSupport.ReferenceField.create(DeleteFromPythonObjectData.lookup_(), "deleteFromPythonObject_hashingStorageDelItem__field1_", Node.class), InlineSupport.ReferenceField.create(DeleteFromPythonObjectData.lookup_(), "deleteFromPythonObject_hashingStorageDelItem__field2_", Node.class), InlineSupport.ReferenceField.create(DeleteFromPythonObjectData.lookup_(), "deleteFromPythonObject_hashingStorageDelItem__field3_", Node.class), InlineSupport.ReferenceField.create(DeleteFromPythonObjectData.lookup_(), "deleteFromPythonObject_hashingStorageDelItem__field4_", Node.class), InlineSupport.ReferenceField.create(DeleteFromPythonObjectData.lookup_(), "deleteFromPythonObject_hashingStorageDelItem__field5_", Node.class))
             );
    /**
     * Handle on the native data node's state int. Its 16 used bits are split as follows: bits 0–1
     * for the condition profile, 2–8 for the set-item node, 9 for the branch profile, 10–14 for
     * IsTypeNode and 15 for the raise node.
     */
    private static final InlineSupport.StateField WRITE_NATIVE_OBJECT_OR_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_NATIVE_OBJECT_OR_CLASS_STATE_0_UPDATER =  InlineSupport.StateField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_state_0_");
    /**
     * Two-bit condition profile for the native case. The same line also declares that case's own
     * set-item node, whose seven children live in WriteNativeObjectOrClassData rather than on the
     * outer node.
     */
    private static final InlinedConditionProfile INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_IS_TYPE_PROFILE_ = InlinedConditionProfile.inline( InlineSupport.InlineTarget.create(InlinedConditionProfile.class, WRITE_NATIVE_OBJECT_OR_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_NATIVE_OBJECT_OR_CLASS_STATE_0_UPDATER.subUpdater(0, 2)));  private static final HashingStorageNodes.HashingStorageSetItem INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_SET_HASHING_STORAGE_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline( InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class,
                WRITE_NATIVE_OBJECT_OR_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_NATIVE_OBJECT_OR_CLASS_STATE_0_UPDATER.subUpdater(2, 7),  InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_setHashingStorageItem__field1_", Node.class), InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_setHashingStorageItem__field2_", Node.class), InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_setHashingStorageItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_setHashingStorageItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_setHashingStorageItem__field5_", Node.class), InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_setHashingStorageItem__field6_", Node.class), InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_setHashingStorageItem__field7_", Node.class))
             );
                /**
                 * Branch profile in bit 9, then the five-bit IsTypeNode for the native case.
                 * IsTypeNode keeps its child in writeNativeObjectOrClass_isTypeNode__field1_.
                 */
                private static final InlinedBranchProfile INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_UPDATE_STORAGE_ = InlinedBranchProfile.inline( InlineSupport.InlineTarget.create(InlinedBranchProfile.class, WRITE_NATIVE_OBJECT_OR_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_NATIVE_OBJECT_OR_CLASS_STATE_0_UPDATER.subUpdater(9, 1)));  private static final TypeNodes.IsTypeNode INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline( InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                WRITE_NATIVE_OBJECT_OR_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_NATIVE_OBJECT_OR_CLASS_STATE_0_UPDATER.subUpdater(10, 5),  InlineSupport.ReferenceField.create(WriteNativeObjectOrClassData.lookup_(), "writeNativeObjectOrClass_isTypeNode__field1_", Node.class))
             );
                        /**
                         * Raise node for the native case in bit 15. This line also declares the
                         * handle on ErrorData's state int, which the four helpers of doError split
                         * among themselves.
                         */
                        private static final PRaiseNode INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_RAISE_NODE_ = PRaiseNodeGen.inline( InlineSupport.InlineTarget.create(PRaiseNode.class, WRITE_NATIVE_OBJECT_OR_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_NATIVE_OBJECT_OR_CLASS_STATE_0_UPDATER.subUpdater(15, 1)));  private static final InlineSupport.StateField ERROR_WRITE_ATTRIBUTE_TO_OBJECT_NODE_ERROR_STATE_0_UPDATER =  InlineSupport.StateField.create(ErrorData.lookup_(), "error_state_0_");
    /**
     * GetClassNode for doError, taking bits 0 to 11 of ErrorData's state and two reference fields;
     * the second field is typed GetRegisteredClassNode.
     */
    private static final GetClassNode INLINED_ERROR_GET_CLASS_NODE_ = GetClassNodeGen.inline( InlineSupport.InlineTarget.create(GetClassNode.class, ERROR_WRITE_ATTRIBUTE_TO_OBJECT_NODE_ERROR_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(ErrorData.lookup_(), "error_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(ErrorData.lookup_(), "error_getClassNode__field2_", GetRegisteredClassNode.class))
         );
    /**
     * Cached slots lookup for doError in bits 12 to 19. Its one reference field is Object-typed
     * and compilation-final, not a child node.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_ERROR_GET_SLOTS_NODE_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(           InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, ERROR_WRITE_ATTRIBUTE_TO_OBJECT_NODE_ERROR_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(ErrorData.lookup_(), "error_getSlotsNode__field1_", Object.class)));
               /**
                * IsTypeNode for doError in bits 20 to 24. It is separate from the native case's
                * IsTypeNode because each reads a different state field.
                */
               private static final TypeNodes.IsTypeNode INLINED_ERROR_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline( InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, ERROR_WRITE_ATTRIBUTE_TO_OBJECT_NODE_ERROR_STATE_0_UPDATER.subUpdater(20, 5),  InlineSupport.ReferenceField.create(ErrorData.lookup_(), "error_isTypeNode__field1_", Node.class))
             );
                /**
                 * Raise node for doError in bit 25, the highest bit used in ErrorData's state.
                 */
                private static final PRaiseNode INLINED_ERROR_RAISE_NODE_ = PRaiseNodeGen.inline( InlineSupport.InlineTarget.create(PRaiseNode.class, ERROR_WRITE_ATTRIBUTE_TO_OBJECT_NODE_ERROR_STATE_0_UPDATER.subUpdater(25, 1)));

    /**
     * One shared instance, handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The low eight bits are the active-case flags that execute tests, and bits 8 to 15 belong to
     * the inlined profile and set-item node. Because the field is compilation-final, compiled code
     * folds these tests, so every change goes through the deoptimizing path.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Dict lookup shared by every case except the builtin-type one. It is created the first time a
     * case needs it, and cases activated later reuse the published instance.
     */
    @Child private GetDictIfExistsNode getDict;

  
  /**
   * Reference fields 1 to 7 are the child slots of INLINED_SET_HASHING_STORAGE_ITEM. They are
   * reached through the ReferenceField handles built above, not by name.
   */
  @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem_field1_;

  @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem_field2_;

  @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setHashingStorageItem_field3_;

  @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setHashingStorageItem_field4_;

  @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem_field5_;

  @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem_field6_;

  @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItem_field7_;
  /**
   * Writer for writeToDynamicStorageNoType. It is non-null only once that case has been chosen.
   */
  @Child private WriteAttributeToPythonObjectNode writeToDynamicStorageNoType_writeNode_;
  /**
   * Per-case data nodes. Each stays null until its case is first chosen, and execute skips a case
   * whose data node reads null even if its bit is set.
   */
  @Child private WriteToDynamicStoragePythonClassData writeToDynamicStoragePythonClass_cache;
  @Child private DeleteFromPythonObjectData deleteFromPythonObject_cache;
  @Child private WriteNativeObjectOrClassData writeNativeObjectOrClass_cache;
  @Child private ErrorData error_cache;

    /**
     * Private; instances come from create().
     */
    private WriteAttributeToObjectNodeGen() {
     }

    /**
     * Fast path that tries the active cases in the same order as executeAndSpecialize. For
     * example, with state_0_ = 0b1001 a PythonObject is offered first to
     * writeToDynamicStorageNoType. It goes on to writeToDictNoType only if isAttrWritable or
     * writeToDynamicStorageNoTypeGuard is false.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public boolean execute(Object primary, TruffleString key, Object value) {
        // Read once into a local, so all bit tests in this call see one consistent value.
        int state_0 = state_0_;
        // Zero in the low eight bits means no case is active, so a fresh node's first call goes to
        // executeAndSpecialize.
        if ((state_0 & 0b11111111) != 0 /* is-active */) {
            // Both cached nodes are re-read and null-checked. The guard then decides per call,
            // since being a PythonObject alone does not select this case.
            if ((state_0 & 0b1) != 0 /* is-active writeToDynamicStorageNoType(PythonObject, TruffleString, Object, GetDictIfExistsNode, WriteAttributeToPythonObjectNode) */ && primary instanceof PythonObject) {
                PythonObject primary_ = (PythonObject) primary;
                GetDictIfExistsNode getDictNode__ = this.getDict;
                if (getDictNode__ != null) {
                    WriteAttributeToPythonObjectNode writeNode__ = this.writeToDynamicStorageNoType_writeNode_;
                    if (writeNode__ != null
                            && isAttrWritable(primary_)
                            && writeToDynamicStorageNoTypeGuard(primary_, getDictNode__)) {
                        return writeToDynamicStorageNoType(primary_, key, value, getDictNode__, writeNode__);
                    }
                }
            }
            // Builtin classes and builtin class types need no cached nodes; the two guards alone
            // choose this case.
            if ((state_0 & 0b10) != 0 /* is-active writeToDynamicStorageBuiltinType(Object, TruffleString, Object) */ && ((PGuards.isPythonBuiltinClass(primary)) || (PGuards.isPythonBuiltinClassType(primary)))) {
                return writeToDynamicStorageBuiltinType(primary, key, value);
            }
            if ((state_0 & 0b100) != 0 /* is-active writeToDynamicStoragePythonClass(PythonClass, TruffleString, Object, WriteToDynamicStoragePythonClassData, GetDictIfExistsNode) */ && primary instanceof PythonClass) {
                PythonClass primary_ = (PythonClass) primary;
                // The data node holds the PutNode and SetShapeFlagsNode that this case receives.
                WriteToDynamicStoragePythonClassData s2__ = this.writeToDynamicStoragePythonClass_cache;
                if (s2__ != null) {
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ != null) {
                        // Taken only for a writable class whose dict lookup gives null. A class
                        // with a dict falls through to writeToDictClass below.
                        if (isAttrWritable(primary_)
                                && (getDictNode__.execute(primary_) == null)) {
                            return writeToDynamicStoragePythonClass(primary_, key, value, s2__, getDictNode__, INLINED_WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_UPDATE_FLAGS_, s2__.putNode_, s2__.setShapeFlagsNode_);
                        }

                    }

                }
            }
            // The dict is fetched again on each call, and the fetched PDict is passed on so that
            // the case writes into that very dict.
            if ((state_0 & 0b1000) != 0 /* is-active writeToDictNoType(PythonObject, TruffleString, Object, Node, GetDictIfExistsNode, PDict, InlinedBranchProfile, HashingStorageSetItem) */ && primary instanceof PythonObject) {
                PythonObject primary_ = (PythonObject) primary;
                GetDictIfExistsNode getDictNode__ = this.getDict;
                if (getDictNode__ != null) {
                    PDict dict__ = getDictNode__.execute(primary_);
                    if (dict__ != null) {
                        // Managed classes are excluded here, and a no-value argument is left for
                        // deleteFromPythonObject further down.
                        if (!(PGuards.isManagedClass(primary_))
                                && !(PGuards.isNoValue(value))) {
                            return writeToDictNoType(primary_, key, value, this, getDictNode__, dict__, INLINED_UPDATE_STORAGE, INLINED_SET_HASHING_STORAGE_ITEM);
                        }

                    }

                }
            }
            // Class with a dict. Unlike the object case, there is no managed-class test, only the
            // no-value check.
            if ((state_0 & 0b10000) != 0 /* is-active writeToDictClass(PythonClass, TruffleString, Object, Node, GetDictIfExistsNode, PDict, InlinedBranchProfile, HashingStorageSetItem) */ && primary instanceof PythonClass) {
                PythonClass primary_ = (PythonClass) primary;
                GetDictIfExistsNode getDictNode__ = this.getDict;
                if (getDictNode__ != null) {
                    PDict dict__ = getDictNode__.execute(primary_);
                    if (dict__ != null) {
                        if (!(PGuards.isNoValue(value))) {
                            return writeToDictClass(primary_, key, value, this, getDictNode__, dict__, INLINED_UPDATE_STORAGE, INLINED_SET_HASHING_STORAGE_ITEM);
                        }

                    }

                }
            }
            // Delete path: it needs an existing dict, the no-value marker as value, and a primary
            // that is not a builtin class.
            if ((state_0 & 0b100000) != 0 /* is-active deleteFromPythonObject(PythonObject, TruffleString, Object, DeleteFromPythonObjectData, GetDictIfExistsNode, PDict) */ && primary instanceof PythonObject) {
                PythonObject primary_ = (PythonObject) primary;
                DeleteFromPythonObjectData s9__ = this.deleteFromPythonObject_cache;
                if (s9__ != null) {
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ != null) {
                        PDict dict__ = getDictNode__.execute(primary_);
                        if (dict__ != null) {
                            if (PGuards.isNoValue(value)
                                    && !(PGuards.isPythonBuiltinClass(primary_))) {
                                // s9__ is passed as the node holding the state and children of the
                                // inlined delete-item node.
                                return deleteFromPythonObject(primary_, key, value, s9__, getDictNode__, dict__, INLINED_DELETE_FROM_PYTHON_OBJECT_HASHING_STORAGE_DEL_ITEM_);
                            }

                        }

                    }

                }
            }
            // There is no guard here beyond the type test, so once active this case takes every
            // PythonAbstractNativeObject that reaches it.
            if ((state_0 & 0b1000000) != 0 /* is-active writeNativeObjectOrClass(PythonAbstractNativeObject, TruffleString, Object, WriteNativeObjectOrClassData, InlinedConditionProfile, GetDictIfExistsNode, ReadObjectNode, HashingStorageSetItem, InlinedBranchProfile, IsTypeNode, PRaiseNode) */ && primary instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject primary_ = (PythonAbstractNativeObject) primary;
                WriteNativeObjectOrClassData s1__ = this.writeNativeObjectOrClass_cache;
                if (s1__ != null) {
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ != null) {
                        // The inlined helpers come from static fields, but their state and
                        // children are read from s1__, which is passed as the holder node.
                        return writeNativeObjectOrClass(primary_, key, value, s1__, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_IS_TYPE_PROFILE_, getDictNode__, s1__.getNativeDict_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_SET_HASHING_STORAGE_ITEM_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_UPDATE_STORAGE_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_IS_TYPE_NODE_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_RAISE_NODE_);
                    }

                }
            }
            // Last case, taken only when isErrorCase holds for the primary and the shared dict
            // node.
            if ((state_0 & 0b10000000) != 0 /* is-active doError(Object, TruffleString, Object, GetDictIfExistsNode, ErrorData, GetClassNode, GetCachedTpSlotsNode, IsTypeNode, PRaiseNode) */) {
                ErrorData s8__ = this.error_cache;
                if (s8__ != null) {
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ != null) {
                        if ((isErrorCase(getDictNode__, primary))) {
                            return doError(primary, key, value, getDictNode__, s8__, INLINED_ERROR_GET_CLASS_NODE_, INLINED_ERROR_GET_SLOTS_NODE_, INLINED_ERROR_IS_TYPE_NODE_, INLINED_ERROR_RAISE_NODE_);
                        }

                    }

                }
            }
        }
        // Nothing active matched. The compiled code is dropped before the compilation-final state
        // and caches change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(primary, key, value);
    }

    /**
     * Finds the first case whose guards hold, builds and adopts its cached nodes with insert, and
     * publishes them before writing state_0_. It then runs the case. An input that no case accepts
     * ends in an UnsupportedSpecializationException carrying all three arguments.
     */
    private boolean executeAndSpecialize(Object primary, TruffleString key, Object value) {
        // Local copy, so each new bit is ORed onto the value current on entry and bits already set
        // stay set.
        int state_0 = state_0_;
        if (primary instanceof PythonObject) {
            PythonObject primary_ = (PythonObject) primary;
            // The writable PythonObject case is tried before the builtin-type test in the next
            // branch.
            if (isAttrWritable(primary_)) {
                GetDictIfExistsNode getDictNode__ = this.getDict;
                if (getDictNode__ == null) {
                    // Created here but stored in getDict only when the guard passes. If the guard
                    // fails, this instance is dropped and a later branch, still seeing getDict as
                    // null, creates its own.
                    getDictNode__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                    if (getDictNode__ == null) {
                        // A shared cached node may not come back null, because null in getDict
                        // marks the not-yet-created state.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (writeToDynamicStorageNoTypeGuard(primary_, getDictNode__)) {
                    if (getDict == null) {
                        // The fence orders the node's construction before the field store, so the
                        // fast path cannot see a partly built node.
                        VarHandle.storeStoreFence();
                        this.getDict = getDictNode__;
                    }
                    // A new writer is made whenever this case is chosen here, and the
                    // requireNonNull check enforces that it is never null.
                    WriteAttributeToPythonObjectNode writeNode__ = (WriteAttributeToPythonObjectNode) this.insert((WriteAttributeToPythonObjectNode.create()));
                    Objects.requireNonNull(writeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.writeToDynamicStorageNoType_writeNode_ = writeNode__;
                    state_0 = state_0 | 0b1 /* add-active writeToDynamicStorageNoType(PythonObject, TruffleString, Object, GetDictIfExistsNode, WriteAttributeToPythonObjectNode) */;
                    // State is written after the caches it refers to.
                    state_0_ = state_0;
                    return writeToDynamicStorageNoType(primary_, key, value, getDictNode__, writeNode__);
                }

            }

        }
        // Everything except builtin classes and builtin class types is sent through the remaining
        // cases; those two go to the else branch at the end.
        if (!(PGuards.isPythonBuiltinClass(primary)) && !(PGuards.isPythonBuiltinClassType(primary))) {
{
                // Each candidate keeps its holder node in a local sN_ variable. That holder is
                // passed to the case as the node that owns its inlined helpers' state.
                Node s11_ = null;
                if (primary instanceof PythonClass) {
                    PythonClass primary_ = (PythonClass) primary;
                    if (isAttrWritable(primary_)) {
                        GetDictIfExistsNode getDictNode__ = this.getDict;
                        if (getDictNode__ == null) {
                            getDictNode__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                            if (getDictNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Dict-less writable class. PutNode and SetShapeFlagsNode are built inside
                        // the new data node, which adopts them.
                        if ((getDictNode__.execute(primary_) == null)) {
                            WriteToDynamicStoragePythonClassData s11123_ = this.insert(new WriteToDynamicStoragePythonClassData());
                            s11_ = s11123_;
                            if (getDict == null) {
                                // Stored without its own fence here. The fence before the data
                                // node is published comes after this write and orders it too.
                                this.getDict = getDictNode__;
                            }
                            DynamicObject.PutNode putNode = (DynamicObject.PutNode) s11123_.insert((DynamicObject.PutNode.create()));
                            Objects.requireNonNull(putNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s11123_.putNode_ = putNode;
                            DynamicObject.SetShapeFlagsNode setShapeFlagsNode = (DynamicObject.SetShapeFlagsNode) s11123_.insert((DynamicObject.SetShapeFlagsNode.create()));
                            Objects.requireNonNull(setShapeFlagsNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s11123_.setShapeFlagsNode_ = setShapeFlagsNode;
                            VarHandle.storeStoreFence();
                            this.writeToDynamicStoragePythonClass_cache = s11123_;
                            state_0 = state_0 | 0b100 /* add-active writeToDynamicStoragePythonClass(PythonClass, TruffleString, Object, WriteToDynamicStoragePythonClassData, GetDictIfExistsNode) */;
                            state_0_ = state_0;
                            // The dynamic-object nodes are passed explicitly, in the same way the
                            // fast path passes s2__.putNode_ and s2__.setShapeFlagsNode_.
                            return writeToDynamicStoragePythonClass(primary_, key, value, s11_, getDictNode__, INLINED_WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_UPDATE_FLAGS_, putNode, setShapeFlagsNode);
                        }

                    }

                }
                // PythonObject with a dict that is not a managed class and a value that is not
                // no-value. No data node is needed, so this node itself becomes the holder.
                Node s17_ = null;
                if (primary instanceof PythonObject) {
                    PythonObject primary_ = (PythonObject) primary;
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ == null) {
                        getDictNode__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                        if (getDictNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    PDict dict__ = getDictNode__.execute(primary_);
                    if (dict__ != null) {
                        if (!(PGuards.isManagedClass(primary_))
                                && !(PGuards.isNoValue(value))) {
                            // this holds the state bits and children of INLINED_UPDATE_STORAGE and
                            // INLINED_SET_HASHING_STORAGE_ITEM, which is why no separate data node
                            // is created.
                            s17_ = this;
                            if (getDict == null) {
                                VarHandle.storeStoreFence();
                                this.getDict = getDictNode__;
                            }
                            state_0 = state_0 | 0b1000 /* add-active writeToDictNoType(PythonObject, TruffleString, Object, Node, GetDictIfExistsNode, PDict, InlinedBranchProfile, HashingStorageSetItem) */;
                            state_0_ = state_0;
                            return writeToDictNoType(primary_, key, value, s17_, getDictNode__, dict__, INLINED_UPDATE_STORAGE, INLINED_SET_HASHING_STORAGE_ITEM);
                        }

                    }

                }
                // Class with a dict and any value except no-value. It uses the same inlined
                // profile and set-item node as writeToDictNoType.
                Node s18_ = null;
                if (primary instanceof PythonClass) {
                    PythonClass primary_ = (PythonClass) primary;
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ == null) {
                        getDictNode__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                        if (getDictNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    PDict dict__ = getDictNode__.execute(primary_);
                    if (dict__ != null) {
                        if (!(PGuards.isNoValue(value))) {
                            s18_ = this;
                            if (getDict == null) {
                                VarHandle.storeStoreFence();
                                this.getDict = getDictNode__;
                            }
                            state_0 = state_0 | 0b10000 /* add-active writeToDictClass(PythonClass, TruffleString, Object, Node, GetDictIfExistsNode, PDict, InlinedBranchProfile, HashingStorageSetItem) */;
                            state_0_ = state_0;
                            return writeToDictClass(primary_, key, value, s18_, getDictNode__, dict__, INLINED_UPDATE_STORAGE, INLINED_SET_HASHING_STORAGE_ITEM);
                        }

                    }

                }
                // The delete case needs a data node because its inlined delete-item node keeps its
                // state and children in DeleteFromPythonObjectData.
                Node s15_ = null;
                if (primary instanceof PythonObject) {
                    PythonObject primary_ = (PythonObject) primary;
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ == null) {
                        getDictNode__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                        if (getDictNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    PDict dict__ = getDictNode__.execute(primary_);
                    if (dict__ != null) {
                        if (PGuards.isNoValue(value)
                                && !(PGuards.isPythonBuiltinClass(primary_))) {
                            // The data node is inserted before being stored, so its five child
                            // slots are adopted under this node.
                            DeleteFromPythonObjectData s15121_ = this.insert(new DeleteFromPythonObjectData());
                            s15_ = s15121_;
                            if (getDict == null) {
                                this.getDict = getDictNode__;
                            }
                            VarHandle.storeStoreFence();
                            this.deleteFromPythonObject_cache = s15121_;
                            state_0 = state_0 | 0b100000 /* add-active deleteFromPythonObject(PythonObject, TruffleString, Object, DeleteFromPythonObjectData, GetDictIfExistsNode, PDict) */;
                            state_0_ = state_0;
                            return deleteFromPythonObject(primary_, key, value, s15_, getDictNode__, dict__, INLINED_DELETE_FROM_PYTHON_OBJECT_HASHING_STORAGE_DEL_ITEM_);
                        }

                    }

                }
                // Native object. Only the type is checked, so this case activates for any such
                // primary that reaches this point.
                Node s19_ = null;
                if (primary instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject primary_ = (PythonAbstractNativeObject) primary;
                    WriteNativeObjectOrClassData s19124_ = this.insert(new WriteNativeObjectOrClassData());
                    s19_ = s19124_;
                    GetDictIfExistsNode getDictNode__ = this.getDict;
                    if (getDictNode__ == null) {
                        // Here the dict node is adopted through the data node's insert and then
                        // also stored in the shared getDict field.
                        getDictNode__ = (GetDictIfExistsNode) s19124_.insert((GetDictIfExistsNode.create()));
                        if (getDictNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (getDict == null) {
                        this.getDict = getDictNode__;
                    }
                    // Reader for the native object's dict. It is kept in getNativeDict_ and passed
                    // to the case along with the shared dict node.
                    CStructAccess.ReadObjectNode readObjectNode__ = (CStructAccess.ReadObjectNode) s19124_.insert((CStructAccessFactory.ReadObjectNodeGen.create()));
                    Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s19124_.getNativeDict_ = readObjectNode__;
                    VarHandle.storeStoreFence();
                    this.writeNativeObjectOrClass_cache = s19124_;
                    state_0 = state_0 | 0b1000000 /* add-active writeNativeObjectOrClass(PythonAbstractNativeObject, TruffleString, Object, WriteNativeObjectOrClassData, InlinedConditionProfile, GetDictIfExistsNode, ReadObjectNode, HashingStorageSetItem, InlinedBranchProfile, IsTypeNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return writeNativeObjectOrClass(primary_, key, value, s19_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_IS_TYPE_PROFILE_, getDictNode__, readObjectNode__, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_SET_HASHING_STORAGE_ITEM_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_UPDATE_STORAGE_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_IS_TYPE_NODE_, INLINED_WRITE_NATIVE_OBJECT_OR_CLASS_RAISE_NODE_);
                }
                // Error case, reached by a primary that no earlier case accepted. It still needs
                // the dict node because isErrorCase takes it.
                Node s21_ = null;
                GetDictIfExistsNode getDictNode__ = this.getDict;
                if (getDictNode__ == null) {
                    getDictNode__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                    if (getDictNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The holder node is created only once isErrorCase has passed, so a failed check
                // leaves error_cache null.
                if ((isErrorCase(getDictNode__, primary))) {
                    ErrorData s21128_ = this.insert(new ErrorData());
                    s21_ = s21128_;
                    if (getDict == null) {
                        this.getDict = getDictNode__;
                    }
                    VarHandle.storeStoreFence();
                    this.error_cache = s21128_;
                    state_0 = state_0 | 0b10000000 /* add-active doError(Object, TruffleString, Object, GetDictIfExistsNode, ErrorData, GetClassNode, GetCachedTpSlotsNode, IsTypeNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return doError(primary, key, value, getDictNode__, s21_, INLINED_ERROR_GET_CLASS_NODE_, INLINED_ERROR_GET_SLOTS_NODE_, INLINED_ERROR_IS_TYPE_NODE_, INLINED_ERROR_RAISE_NODE_);
                }
                // No case applies, and state_0_ is left unchanged, so the next call with such
                // input tries specialization again.
                throw newUnsupportedSpecializationException3(this, primary, key, value);
            }

        } else {
            // Builtin class or builtin class type: there is no cache to build, only the bit to
            // set.
            state_0 = state_0 | 0b10 /* add-active writeToDynamicStorageBuiltinType(Object, TruffleString, Object) */;
            state_0_ = state_0;
            return writeToDynamicStorageBuiltinType(primary, key, value);
        }
    }

    /**
     * The boundary keeps building the exception out of compiled code. null is passed for the
     * supplied-nodes array, and the three arguments are reported as given.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object primary, Object key, Object value) {
        return new UnsupportedSpecializationException(thisNode_, null, new Object[] {primary, key, value});
    }

    /**
     * New cached instance with no active cases; its first execute runs specialization.
     */
    @NeverDefault
    public static WriteAttributeToObjectNode create() {
        return new WriteAttributeToObjectNodeGen();
    }

    /**
     * Shared instance that cannot be adopted into a tree. Its execute runs behind a
     * TruffleBoundary and keeps no state.
     */
    @NeverDefault
    public static WriteAttributeToObjectNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the PutNode and SetShapeFlagsNode for the dict-less PythonClass case, plus the state
     * int of its update-flags profile. DenyReplace keeps node replacement from swapping it out.
     */
    @GeneratedBy(WriteAttributeToObjectNode.class)
    @DenyReplace
    private static final class WriteToDynamicStoragePythonClassData extends Node implements DSLSupport.SpecializationDataNode  {

        /**
         * Only bit 0 is used, by INLINED_WRITE_TO_DYNAMIC_STORAGE_PYTHON_CLASS_UPDATE_FLAGS_.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int writeToDynamicStoragePythonClass_state_0_;
        /**
         * Both children are set during specialization before this node is published in
         * writeToDynamicStoragePythonClass_cache.
         */
        @Child DynamicObject.PutNode putNode_;
        @Child DynamicObject.SetShapeFlagsNode setShapeFlagsNode_;

        WriteToDynamicStoragePythonClassData() {
        }

        /**
         * Gives the outer class a lookup with private access to this class's fields, which it
         * needs to build the StateField handle.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Holds the state int and the five child slots of the inlined delete-item node used by
     * deleteFromPythonObject.
     */
    @GeneratedBy(WriteAttributeToObjectNode.class)
    @DenyReplace
    private static final class DeleteFromPythonObjectData extends Node implements DSLSupport.SpecializationDataNode  {

        /**
         * Bits 0 to 4 belong to the delete-item node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int deleteFromPythonObject_state_0_;



  /**
   * Child slots 1 to 5 are reached through the ReferenceField handles passed to
   * INLINED_DELETE_FROM_PYTHON_OBJECT_HASHING_STORAGE_DEL_ITEM_.
   */
  @Child @InlineSupport.UnsafeAccessedField private Node deleteFromPythonObject_hashingStorageDelItem__field1_;

  @Child @InlineSupport.UnsafeAccessedField private Node deleteFromPythonObject_hashingStorageDelItem__field2_;

  @Child @InlineSupport.UnsafeAccessedField private Node deleteFromPythonObject_hashingStorageDelItem__field3_;

  @Child @InlineSupport.UnsafeAccessedField private Node deleteFromPythonObject_hashingStorageDelItem__field4_;

  @Child @InlineSupport.UnsafeAccessedField private Node deleteFromPythonObject_hashingStorageDelItem__field5_;

        DeleteFromPythonObjectData() {
        }

        /**
         * Private-access lookup used to build this class's StateField and ReferenceField handles.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Storage for the native case: the dict reader, the children of its own set-item and
     * IsTypeNode helpers, and one state int shared by five inlined helpers.
     */
    @GeneratedBy(WriteAttributeToObjectNode.class)
    @DenyReplace
    private static final class WriteNativeObjectOrClassData extends Node implements DSLSupport.SpecializationDataNode  {

        /**
         * Sixteen bits are in use, split as described at
         * WRITE_NATIVE_OBJECT_OR_CLASS_WRITE_ATTRIBUTE_TO_OBJECT_NODE_WRITE_NATIVE_OBJECT_OR_CLASS_STATE_0_UPDATER.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int writeNativeObjectOrClass_state_0_;
        /**
         * Set once during specialization, before this data node is published.
         */
        @Child CStructAccess.ReadObjectNode getNativeDict_;
                     /**
                      * Seven child slots of the native case's set-item node, separate from the
                      * outer node's set-item slots.
                      */
                     @Child @InlineSupport.UnsafeAccessedField private Node writeNativeObjectOrClass_setHashingStorageItem__field1_;

  @Child @InlineSupport.UnsafeAccessedField private Node writeNativeObjectOrClass_setHashingStorageItem__field2_;

  @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode writeNativeObjectOrClass_setHashingStorageItem__field3_;

  @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode writeNativeObjectOrClass_setHashingStorageItem__field4_;

  @Child @InlineSupport.UnsafeAccessedField private Node writeNativeObjectOrClass_setHashingStorageItem__field5_;

  @Child @InlineSupport.UnsafeAccessedField private Node writeNativeObjectOrClass_setHashingStorageItem__field6_;

  @Child @InlineSupport.UnsafeAccessedField private Node writeNativeObjectOrClass_setHashingStorageItem__field7_;
          /**
           * Single child slot of the native case's IsTypeNode.
           */
          @Child @InlineSupport.UnsafeAccessedField private Node writeNativeObjectOrClass_isTypeNode__field1_;

        WriteNativeObjectOrClassData() {
        }

        /**
         * Private-access lookup used to build this class's StateField and ReferenceField handles.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Holds the state int and child slots for doError's four inlined helpers.
     */
    @GeneratedBy(WriteAttributeToObjectNode.class)
    @DenyReplace
    private static final class ErrorData extends Node implements DSLSupport.SpecializationDataNode  {

        /**
         * Bits 0 to 25 are used: 12 for GetClassNode, 8 for the slots lookup, 5 for IsTypeNode and
         * 1 for the raise node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int error_state_0_;

  @Child @InlineSupport.UnsafeAccessedField private Node error_getClassNode__field1_;

  @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode error_getClassNode__field2_;

  /**
   * Object-typed, compilation-final slot for the cached slots lookup, not a child node.
   */
  @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object error_getSlotsNode__field1_;

  @Child @InlineSupport.UnsafeAccessedField private Node error_isTypeNode__field1_;

        ErrorData() {
        }

        /**
         * Private-access lookup used to build this class's StateField and ReferenceField handles.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }
    }

    /**
     * Uncached form: a single method that tries all eight cases in the cached order with uncached
     * helpers, so it never specializes or keeps state.
     */
    @GeneratedBy(WriteAttributeToObjectNode.class)
    @DenyReplace
    private static final class Uncached extends WriteAttributeToObjectNode implements UnadoptableNode  {

        /**
         * Passes itself as the holder node. In the dict cases it calls the uncached dict lookup
         * once in the guard and again for the argument, so the dict is fetched twice.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Object primary, TruffleString key, Object value) {
            if (primary instanceof PythonObject) {
                PythonObject primary_ = (PythonObject) primary;
                if ((isAttrWritable(primary_)) && (writeToDynamicStorageNoTypeGuard(primary_, GetDictIfExistsNode.getUncached()))) {
                    return WriteAttributeToObjectNode.writeToDynamicStorageNoType(primary_, key, value, GetDictIfExistsNode.getUncached(), WriteAttributeToPythonObjectNode.getUncached());
                }
            }
            // The builtin test comes after the first case, in the same order as
            // executeAndSpecialize.
            if ((PGuards.isPythonBuiltinClass(primary)) || (PGuards.isPythonBuiltinClassType(primary))) {
                return WriteAttributeToObjectNode.writeToDynamicStorageBuiltinType(primary, key, value);
            }
            if (primary instanceof PythonClass) {
                PythonClass primary_ = (PythonClass) primary;
                if ((isAttrWritable(primary_)) && (GetDictIfExistsNode.getUncached().execute(primary_) == null)) {
                    return WriteAttributeToObjectNode.writeToDynamicStoragePythonClass(primary_, key, value, this, GetDictIfExistsNode.getUncached(), InlinedBranchProfile.getUncached(), DynamicObject.PutNode.getUncached(), DynamicObject.SetShapeFlagsNode.getUncached());
                }
            }
            if (primary instanceof PythonObject) {
                PythonObject primary_ = (PythonObject) primary;
                if ((GetDictIfExistsNode.getUncached().execute(primary_) != null) && (!(PGuards.isManagedClass(primary_))) && (!(PGuards.isNoValue(value)))) {
                    return WriteAttributeToObjectNode.writeToDictNoType(primary_, key, value, this, GetDictIfExistsNode.getUncached(), GetDictIfExistsNode.getUncached().execute(primary_), InlinedBranchProfile.getUncached(), HashingStorageNodes.HashingStorageSetItem.getUncached());
                }
            }
            if (primary instanceof PythonClass) {
                PythonClass primary_ = (PythonClass) primary;
                if ((GetDictIfExistsNode.getUncached().execute(primary_) != null) && (!(PGuards.isNoValue(value)))) {
                    return WriteAttributeToObjectNode.writeToDictClass(primary_, key, value, this, GetDictIfExistsNode.getUncached(), GetDictIfExistsNode.getUncached().execute(primary_), InlinedBranchProfile.getUncached(), HashingStorageNodes.HashingStorageSetItem.getUncached());
                }
            }
            if (primary instanceof PythonObject) {
                PythonObject primary_ = (PythonObject) primary;
                // Delete runs only with an existing dict and the no-value marker as value,
                // mirroring the cached delete guard.
                if ((GetDictIfExistsNode.getUncached().execute(primary_) != null) && (PGuards.isNoValue(value)) && (!(PGuards.isPythonBuiltinClass(primary_)))) {
                    return WriteAttributeToObjectNode.deleteFromPythonObject(primary_, key, value, this, GetDictIfExistsNode.getUncached(), GetDictIfExistsNode.getUncached().execute(primary_), HashingStorageNodesFactory.HashingStorageDelItemNodeGen.getUncached());
                }
            }
            // Any native object is handled here without further checks, before the error test is
            // reached.
            if (primary instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject primary_ = (PythonAbstractNativeObject) primary;
                return WriteAttributeToObjectNode.writeNativeObjectOrClass(primary_, key, value, this, InlinedConditionProfile.getUncached(), GetDictIfExistsNode.getUncached(), CStructAccess.ReadObjectNode.getUncached(), HashingStorageNodes.HashingStorageSetItem.getUncached(), InlinedBranchProfile.getUncached(), TypeNodesFactory.IsTypeNodeGen.getUncached(), PRaiseNode.getUncached());
            }
            // Remaining inputs go to doError only if isErrorCase holds; otherwise an
            // UnsupportedSpecializationException is thrown.
            if ((isErrorCase(GetDictIfExistsNode.getUncached(), primary))) {
                return WriteAttributeToObjectNode.doError(primary, key, value, GetDictIfExistsNode.getUncached(), this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TypeNodesFactory.IsTypeNodeGen.getUncached(), PRaiseNode.getUncached());
            }
            throw newUnsupportedSpecializationException3(this, primary, key, value);
        }
    }
}
