/*
 * Node classes that route the C API object builtins declared in PythonCextObjectBuiltins to their
 * static specialization methods. Each class picks a path from the argument types and from flag
 * bits kept in a per-node state int. A call to execute first tries the specializations that are
 * already active. On a miss it leaves compiled code and runs executeAndSpecialize, which creates
 * and inserts the cached child nodes, publishes them behind a store-store fence, sets the matching
 * flag bit and then makes the same delegate call. Inlined helper nodes have no object of their
 * own: each is bound once, in a static field, to a bit range of the host's state int and to named
 * child fields of the host, so the inlining target passed along must be the node that owns those
 * fields. Arguments that match no specialization raise UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyBytesCheckNode;
import com.oracle.graal.python.lib.PyBytesCheckNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectAsFileDescriptor;
import com.oracle.graal.python.lib.PyObjectAsFileDescriptorNodeGen;
import com.oracle.graal.python.lib.PyObjectAsciiAsObjectNode;
import com.oracle.graal.python.lib.PyObjectAsciiAsObjectNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectDelItem;
import com.oracle.graal.python.lib.PyObjectDelItemNodeGen;
import com.oracle.graal.python.lib.PyObjectDir;
import com.oracle.graal.python.lib.PyObjectDirNodeGen;
import com.oracle.graal.python.lib.PyObjectFormat;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttrO;
import com.oracle.graal.python.lib.PyObjectGetAttrONodeGen;
import com.oracle.graal.python.lib.PyObjectGetMethod;
import com.oracle.graal.python.lib.PyObjectGetMethodNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectIsInstanceNode;
import com.oracle.graal.python.lib.PyObjectIsSubclassNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttrO;
import com.oracle.graal.python.lib.PyObjectLookupAttrONodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNode;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.SpecialMethodNames;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNode;
import com.oracle.graal.python.nodes.argument.keywords.ExpandKeywordStarargsNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNode;
import com.oracle.graal.python.nodes.call.special.LookupSpecialMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for one final node subclass per builtin. It keeps no state of its own. Every nested class
 * has a private constructor, so instances come only from the static create methods.
 */
@GeneratedBy(PythonCextObjectBuiltins.class)
public final class PythonCextObjectBuiltinsFactory {

    /**
     * Keeps no specialization flags. On every call execute checks for a Long first argument and an
     * Integer second argument, then passes both inlined transition nodes, whose state shares the
     * single state_0_ int.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_BulkNotifyRefCount.class)
    static final class GraalPyPrivate_BulkNotifyRefCountNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_BulkNotifyRefCount {

        /**
         * Updater for state_0_. The two inlined nodes below take disjoint slices of it: bits 0 to
         * 6, then bits 7 to 27 (offset 7 plus length 21). Bits 28 to 31 are left unused by this
         * class.
         */
        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bound once per class, not per instance. The inlined node reads its 7 state bits through
         * the sub-updater, and its cached values through the three updateRefNode fields of
         * whatever host instance is passed as the inlining target.
         */
        private static final CApiTransitions.UpdateHandleTableReferenceNode INLINED_UPDATE_REF_NODE = CApiTransitionsFactory.UpdateHandleTableReferenceNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.UpdateHandleTableReferenceNode.class, STATE_0_UPDATER.subUpdater((int) 0, (int) 7), ReferenceField.create(MethodHandles.lookup(), "updateRefNode_field1_", Object.class), ReferenceField.create(MethodHandles.lookup(), "updateRefNode_field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "updateRefNode_field3_", TypeNodes.GetTypeFlagsNode.class)));
        /**
         * Same kind of binding for the native-to-Python conversion, which uses the 21 bits that
         * start at bit 7 plus the five nativeToPythonNode fields. If these offsets were changed so
         * the ranges overlapped, the two inlined nodes would overwrite each other's state bits.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_NATIVE_TO_PYTHON_NODE = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, STATE_0_UPDATER.subUpdater((int) 7, (int) 21), ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode_field1_", Object.class), ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode_field2_", Object.class), ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode_field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode_field4_", TypeNodes.GetTypeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode_field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));

        /**
         * Read and written only through STATE_0_UPDATER by the inlined nodes. It is
         * compilation-final, so compiled code may fold the bits as constants, and any change to
         * them must be paired with invalidation.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Storage owned by INLINED_UPDATE_REF_NODE. The field names must match the strings passed
         * to ReferenceField.create, because the bindings find the fields by name through the class
         * lookup.
         */
        @CompilationFinal @UnsafeAccessedField private Object updateRefNode_field1_;
        @Child @UnsafeAccessedField private Node updateRefNode_field2_;
        @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode updateRefNode_field3_;
        /**
         * Storage owned by INLINED_NATIVE_TO_PYTHON_NODE, matched by name in the same way.
         * Renaming any of these fields without updating the string in the binding breaks the
         * binding when the class initializes.
         */
        @CompilationFinal @UnsafeAccessedField private Object nativeToPythonNode_field1_;
        @CompilationFinal @UnsafeAccessedField private Object nativeToPythonNode_field2_;
        @Child @UnsafeAccessedField private Node nativeToPythonNode_field3_;
        @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode nativeToPythonNode_field4_;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node nativeToPythonNode_field5_;

        private GraalPyPrivate_BulkNotifyRefCountNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            // Only a boxed Long first argument together with a boxed Integer second argument is
            // handled. A first argument that arrives as an Integer, for example, is not widened to
            // long and ends in the exception below.
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // This node is the inlining target because it owns state_0_ and all eight
                    // reference fields that the two inlined nodes were bound to.
                    Node inliningTarget__ = this;
                    return PythonCextObjectBuiltins.GraalPyPrivate_BulkNotifyRefCount.doLong(arg0Value_, arg1Value_, inliningTarget__, INLINED_UPDATE_REF_NODE, INLINED_NATIVE_TO_PYTHON_NODE);
                }
            }
            {
                // Invalidates compiled code before throwing, so the failure path runs in the
                // interpreter and is not kept in compiled form.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // This class has no executeAndSpecialize. Nothing is cached lazily, so a type
                // mismatch cannot be repaired by specializing; it is reported with the offending
                // argument values.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }

        /**
         * Returns a new instance on each call. The constructor is private, so this is the only way
         * to obtain one.
         */
        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_BulkNotifyRefCount create() {
            return new GraalPyPrivate_BulkNotifyRefCountNodeGen();
        }

    }

    /**
     * Bit 0 of state_0_ marks doGeneric as active. Bits 1 to 2 belong to the inlined
     * positional-argument caster and bits 3 to 6 to the keyword caster. callNode_ is a regular
     * child created on the first successful call.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_Call1.class)
    static final class GraalPyPrivate_Object_Call1NodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_Call1 {

        private static final StateField STATE_0_GraalPyPrivate_Object_Call1_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 1, length 2: bits 1 and 2 of state_0_. Bit 0 stays free for the doGeneric flag
         * that execute tests.
         */
        private static final PythonCextBuiltins.CastArgsNode INLINED_CAST_ARGS_NODE_ = PythonCextBuiltinsFactory.CastArgsNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextBuiltins.CastArgsNode.class, STATE_0_GraalPyPrivate_Object_Call1_UPDATER.subUpdater((int) 1, (int) 2), ReferenceField.create(MethodHandles.lookup(), "castArgsNode__field1_", ExecutePositionalStarargsNode.class)));
        /**
         * Offset 3, length 4: bits 3 to 6, placed directly after the positional caster's range so
         * the two never overlap.
         */
        private static final PythonCextBuiltins.CastKwargsNode INLINED_CAST_KWARGS_NODE_ = PythonCextBuiltinsFactory.CastKwargsNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextBuiltins.CastKwargsNode.class, STATE_0_GraalPyPrivate_Object_Call1_UPDATER.subUpdater((int) 3, (int) 4), ReferenceField.create(MethodHandles.lookup(), "castKwargsNode__field1_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private ExecutePositionalStarargsNode castArgsNode__field1_;
        @Child @UnsafeAccessedField private Node castKwargsNode__field1_;
        /**
         * Regular, non-inlined child. It stays null until executeAndSpecialize first runs, which
         * is why the fast path null-checks it as well as testing the flag.
         */
        @Child private CallNode callNode_;

        private GraalPyPrivate_Object_Call1NodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            {
                int state_0 = state_0_;
                // Requires both the active flag and an Integer fourth argument. On the first call
                // state_0_ is zero, so that call always goes through executeAndSpecialize. The
                // first three arguments are passed on without any type test.
                if ((state_0 & 0b1) != 0 /* is-active doGeneric */ && arg3Value instanceof Integer) {
                    int arg3Value_ = (int) arg3Value;
                    {
                        // The field is read once into a local, so the null check and the call use
                        // the same node even if another thread publishes one in between.
                        CallNode callNode__ = this.callNode_;
                        // The flag and the field are written as separate plain stores, so a reader
                        // can see the flag before the node. In that case control falls through to
                        // the slow path instead of passing null to doGeneric.
                        if (callNode__ != null) {
                            Node inliningTarget__ = this;
                            return PythonCextObjectBuiltins.GraalPyPrivate_Object_Call1.doGeneric(arg0Value, arg1Value, arg2Value, arg3Value_, inliningTarget__, INLINED_CAST_ARGS_NODE_, INLINED_CAST_KWARGS_NODE_, callNode__);
                        }
                    }
                }
            }
            {
                // Any miss deoptimizes first, because the slow path may change state_0_, which
                // compiled code treats as constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }
        }

        /**
         * Runs in the interpreter. It re-reads state_0_, creates the cache and calls doGeneric
         * directly rather than re-entering execute.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Same type test as the fast path. A fourth argument that is not an Integer leaves
            // state_0_ unchanged and ends in the exception.
            if (arg3Value instanceof Integer) {
                int arg3Value_ = (int) arg3Value;
                {
                    inliningTarget__ = this;
                    // insert adopts the new CallNode as a child of this node, so it becomes part
                    // of the node tree before it is used.
                    CallNode callNode__ = (CallNode) insert((CallNode.create()));
                    // The cache initializer is required to return a real node. A null would be
                    // indistinguishable from the fast path's "not created yet" marker.
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the CallNode's construction before the field store, so any thread
                    // that reads callNode_ as non-null sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // The flag is added only after the field is assigned. With flag 0b1 set and
                    // callNode_ visible, later calls stay on the fast path.
                    state_0 = state_0 | 0b1 /* add-active doGeneric */;
                    this.state_0_ = state_0;
                    return PythonCextObjectBuiltins.GraalPyPrivate_Object_Call1.doGeneric(arg0Value, arg1Value, arg2Value, arg3Value_, inliningTarget__, INLINED_CAST_ARGS_NODE_, INLINED_CAST_KWARGS_NODE_, callNode__);
                }
            }
            // Reached only when the fourth argument is not an Integer. This node never inspects
            // the first three arguments.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_Call1 create() {
            return new GraalPyPrivate_Object_Call1NodeGen();
        }

    }

    /**
     * Uses two state ints because the inlined attribute lookup needs 34 bits: 21 bits of state_0_
     * starting at bit 1, and 13 bits of state_1_ starting at bit 0. Bit 0 of state_0_ is the
     * doMethod flag.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethodObjArgs.class)
    static final class GraalPyPrivate_Object_CallMethodObjArgsNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethodObjArgs {

        private static final StateField STATE_0_GraalPyPrivate_Object_CallMethodObjArgs_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final StateField STATE_1_GraalPyPrivate_Object_CallMethodObjArgs_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The sub-updaters are listed in order: state_0_ bits 1 to 21 first, then state_1_ bits 0
         * to 12. The reference fields are bound from field2 through field13, matching the
         * declarations below.
         */
        private static final PyObjectGetAttrO INLINED_GET_ANY_ATTRIBUTE_NODE_ = PyObjectGetAttrONodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttrO.class, STATE_0_GraalPyPrivate_Object_CallMethodObjArgs_UPDATER.subUpdater((int) 1, (int) 21), STATE_1_GraalPyPrivate_Object_CallMethodObjArgs_UPDATER.subUpdater((int) 0, (int) 13), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field8_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field11_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field12_", TruffleString.CodePointLengthNode.class), ReferenceField.create(MethodHandles.lookup(), "getAnyAttributeNode__field13_", TruffleString.CodePointAtIndexUTF32Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Child @UnsafeAccessedField private Node getAnyAttributeNode__field2_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getAnyAttributeNode__field3_;
        @CompilationFinal @UnsafeAccessedField private Object getAnyAttributeNode__field4_;
        @Child @UnsafeAccessedField private Node getAnyAttributeNode__field5_;
        @Child @UnsafeAccessedField private Node getAnyAttributeNode__field6_;
        @Child @UnsafeAccessedField private Node getAnyAttributeNode__field7_;
        @Child @UnsafeAccessedField private CallNode getAnyAttributeNode__field8_;
        @Child @UnsafeAccessedField private Node getAnyAttributeNode__field9_;
        @Child @UnsafeAccessedField private Node getAnyAttributeNode__field10_;
        @Child @UnsafeAccessedField private Node getAnyAttributeNode__field11_;
        @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode getAnyAttributeNode__field12_;
        @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node getAnyAttributeNode__field13_;
        /**
         * readNode_ and callNode_ are both created in executeAndSpecialize. The fast path uses
         * them only when both are non-null.
         */
        @Child private CStructAccess.ReadObjectNode readNode_;
        @Child private CallNode callNode_;

        private GraalPyPrivate_Object_CallMethodObjArgsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            {
                int state_0 = state_0_;
                // The third and fourth arguments must both be Long. The receiver and the second
                // argument pass through as untyped objects.
                if ((state_0 & 0b1) != 0 /* is-active doMethod */ && arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    if (arg3Value instanceof Long) {
                        long arg3Value_ = (long) arg3Value;
                        {
                            // Each lazily created child is read into a local and null-checked. A
                            // flag seen before either field falls back to the slow path.
                            CStructAccess.ReadObjectNode readNode__ = this.readNode_;
                            if (readNode__ != null) {
                                {
                                    CallNode callNode__ = this.callNode_;
                                    if (callNode__ != null) {
                                        Node inliningTarget__ = this;
                                        return PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethodObjArgs.doMethod(arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_GET_ANY_ATTRIBUTE_NODE_, readNode__, callNode__);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            {
                // Leaves compiled code before the slow path, which may set the doMethod flag.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }
        }

        /**
         * Creates the read node first and the call node second, each followed by its own fence.
         * The doMethod flag is written last, after both fields.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg2Value instanceof Long) {
                long arg2Value_ = (long) arg2Value;
                if (arg3Value instanceof Long) {
                    long arg3Value_ = (long) arg3Value;
                    {
                        inliningTarget__ = this;
                        // Adopts a new ReadObjectNode under this node. Its fence and field store
                        // follow immediately, before the second child is created.
                        CStructAccess.ReadObjectNode readNode__ = (CStructAccess.ReadObjectNode) insert((CStructAccessFactory.ReadObjectNodeGen.create()));
                        Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.readNode_ = readNode__;
                        // The call node is created only after readNode_ is stored. A concurrent
                        // reader can therefore see readNode_ alone, which the fast path's second
                        // null check covers.
                        CallNode callNode__ = (CallNode) insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.callNode_ = callNode__;
                        state_0 = state_0 | 0b1 /* add-active doMethod */;
                        this.state_0_ = state_0;
                        return PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethodObjArgs.doMethod(arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_GET_ANY_ATTRIBUTE_NODE_, readNode__, callNode__);
                    }
                }
            }
            // Reached when either the third or the fourth argument is not a Long. No flag is set,
            // so the next call tries again.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethodObjArgs create() {
            return new GraalPyPrivate_Object_CallMethodObjArgsNodeGen();
        }

    }

    /**
     * Keeps no activation flag. state_0_ holds only inlined-node state: bits 0 to 8 for the method
     * caller and bits 9 to 10 for the positional caster. Type tests are repeated on every call.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethod1.class)
    static final class GraalPyPrivate_Object_CallMethod1NodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethod1 {

        private static final StateField STATE_0_GraalPyPrivate_Object_CallMethod1_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Nine state bits from offset 0 and nine child fields, four of them declared with the
         * unary, binary, ternary and quaternary call node types.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_GraalPyPrivate_Object_CallMethod1_UPDATER.subUpdater((int) 0, (int) 9), ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));
        /**
         * Bits 9 and 10 (offset 9, length 2), directly after the method caller's nine bits.
         */
        private static final PythonCextBuiltins.CastArgsNode INLINED_CAST_ARGS_NODE_ = PythonCextBuiltinsFactory.CastArgsNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextBuiltins.CastArgsNode.class, STATE_0_GraalPyPrivate_Object_CallMethod1_UPDATER.subUpdater((int) 9, (int) 2), ReferenceField.create(MethodHandles.lookup(), "castArgsNode__field1_", ExecutePositionalStarargsNode.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node callMethod__field1_;
        @Child @UnsafeAccessedField private Node callMethod__field2_;
        @Child @UnsafeAccessedField private Node callMethod__field3_;
        @Child @UnsafeAccessedField private Node callMethod__field4_;
        @Child @UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
        @Child @UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
        @Child @UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
        @Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
        @Child @UnsafeAccessedField private Node callMethod__field9_;
        @Child @UnsafeAccessedField private ExecutePositionalStarargsNode castArgsNode__field1_;

        private GraalPyPrivate_Object_CallMethod1NodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            // The method name must already be a TruffleString and the fourth argument an Integer.
            // The receiver and the third argument pass untyped.
            if (arg1Value instanceof TruffleString) {
                TruffleString arg1Value_ = (TruffleString) arg1Value;
                if (arg3Value instanceof Integer) {
                    int arg3Value_ = (int) arg3Value;
                    // This node owns every field both inlined nodes were bound to, so it is passed
                    // as the target.
                    Node inliningTarget__ = this;
                    return PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethod1.doGeneric(arg0Value, arg1Value_, arg2Value, arg3Value_, inliningTarget__, INLINED_CALL_METHOD_, INLINED_CAST_ARGS_NODE_);
                }
            }
            {
                // A non-string name or a non-Integer fourth argument cannot be handled, and there
                // is no slow path that could add a specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_CallMethod1 create() {
            return new GraalPyPrivate_Object_CallMethod1NodeGen();
        }

    }

    /**
     * Takes five arguments, of which the first, third and fourth must be Long. doGeneric receives
     * three lazily created children plus five inlined nodes laid over state_0_ bits 1 to 24. Bit 0
     * is the doGeneric flag.
     */
    @GeneratedBy(PythonCextObjectBuiltins._PyObject_MakeTpCall.class)
    static final class _PyObject_MakeTpCallNodeGen extends PythonCextObjectBuiltins._PyObject_MakeTpCall {

        private static final StateField STATE_0__PyObject_MakeTpCall_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 1, length 2: bits 1 and 2 of state_0_, next to the doGeneric flag in bit 0.
         */
        private static final ExpandKeywordStarargsNode INLINED_CAST_KWARGS_NODE_ = ExpandKeywordStarargsNodeGen.inline(InlineSupport.InlineTarget.create(ExpandKeywordStarargsNode.class, STATE_0__PyObject_MakeTpCall_UPDATER.subUpdater((int) 1, (int) 2), ReferenceField.create(MethodHandles.lookup(), "castKwargsNode__field1_", Node.class)));
        /**
         * Offset 3, length 10: bits 3 to 12, with two child fields.
         */
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, STATE_0__PyObject_MakeTpCall_UPDATER.subUpdater((int) 3, (int) 10), ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field2_", Node.class)));
        /**
         * Offset 13, length 2: bits 13 and 14. This inlined node has no child fields, only state
         * bits.
         */
        private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, STATE_0__PyObject_MakeTpCall_UPDATER.subUpdater((int) 13, (int) 2)));
        /**
         * Offset 15, length 3: bits 15 to 17, again state only.
         */
        private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_0__PyObject_MakeTpCall_UPDATER.subUpdater((int) 15, (int) 3)));
        /**
         * Offset 18, length 7: bits 18 to 24, plus three child fields. Adding up every range in
         * this class gives a highest used bit of 24.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0__PyObject_MakeTpCall_UPDATER.subUpdater((int) 18, (int) 7), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Two distinct ReadObjectNode instances rather than one shared node, so each keeps its own
         * cached specialization state.
         */
        @Child private CStructAccess.ReadObjectNode readNode_;
        @Child private CStructAccess.ReadObjectNode readKwNode_;
        @Child @UnsafeAccessedField private Node castKwargsNode__field1_;
        @Child @UnsafeAccessedField private Node getItemScalarNode__field1_;
        @Child @UnsafeAccessedField private Node getItemScalarNode__field2_;
        @Child private CallNode callNode_;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
        @Child @UnsafeAccessedField private Node castToTruffleStringNode__field2_;
        @Child @UnsafeAccessedField private Node castToTruffleStringNode__field3_;

        private _PyObject_MakeTpCallNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            {
                int state_0 = state_0_;
                // All three numeric arguments must be boxed Long. The second and fifth arguments
                // are not type-checked.
                if ((state_0 & 0b1) != 0 /* is-active doGeneric */ && arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    if (arg2Value instanceof Long) {
                        long arg2Value_ = (long) arg2Value;
                        if (arg3Value instanceof Long) {
                            long arg3Value_ = (long) arg3Value;
                            {
                                // The three lazily created children must all be present. A null in
                                // any of them sends the call to the slow path.
                                CStructAccess.ReadObjectNode readNode__ = this.readNode_;
                                if (readNode__ != null) {
                                    {
                                        CStructAccess.ReadObjectNode readKwNode__ = this.readKwNode_;
                                        if (readKwNode__ != null) {
                                            {
                                                CallNode callNode__ = this.callNode_;
                                                if (callNode__ != null) {
                                                    Node inliningTarget__ = this;
                                                    // Argument order follows doGeneric's parameter list,
                                                    // which puts readNode before the inlining target and
                                                    // interleaves regular and inlined nodes.
                                                    return PythonCextObjectBuiltins._PyObject_MakeTpCall.doGeneric(arg0Value_, arg1Value, arg2Value_, arg3Value_, arg4Value, readNode__, inliningTarget__, readKwNode__, INLINED_CAST_KWARGS_NODE_, INLINED_GET_ITEM_SCALAR_NODE_, callNode__, INLINED_GET_TUPLE_STORAGE_, INLINED_TUPLE_CHECK_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            {
                // Deoptimizes before possibly setting the doGeneric flag in executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }
        }

        /**
         * Checks the same three Long arguments as the fast path, then builds all three children
         * before setting the flag.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, Object arg4Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    if (arg3Value instanceof Long) {
                        long arg3Value_ = (long) arg3Value;
                        {
                            // readNode_ is created before inliningTarget__ is assigned. Each child
                            // is fenced and stored on its own, in the order readNode_,
                            // readKwNode_, callNode_.
                            CStructAccess.ReadObjectNode readNode__ = (CStructAccess.ReadObjectNode) insert((CStructAccessFactory.ReadObjectNodeGen.create()));
                            Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.readNode_ = readNode__;
                            inliningTarget__ = this;
                            CStructAccess.ReadObjectNode readKwNode__ = (CStructAccess.ReadObjectNode) insert((CStructAccessFactory.ReadObjectNodeGen.create()));
                            Objects.requireNonNull(readKwNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.readKwNode_ = readKwNode__;
                            CallNode callNode__ = (CallNode) insert((CallNode.create()));
                            Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.callNode_ = callNode__;
                            // The flag is set after all three fields. The fast path still
                            // null-checks each field, since the stores carry no ordering for other
                            // readers.
                            state_0 = state_0 | 0b1 /* add-active doGeneric */;
                            this.state_0_ = state_0;
                            return PythonCextObjectBuiltins._PyObject_MakeTpCall.doGeneric(arg0Value_, arg1Value, arg2Value_, arg3Value_, arg4Value, readNode__, inliningTarget__, readKwNode__, INLINED_CAST_KWARGS_NODE_, INLINED_GET_ITEM_SCALAR_NODE_, callNode__, INLINED_GET_TUPLE_STORAGE_, INLINED_TUPLE_CHECK_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_);
                        }
                    }
                }
            }
            // Reached when any of the first, third or fourth arguments is not a Long.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins._PyObject_MakeTpCall create() {
            return new _PyObject_MakeTpCallNodeGen();
        }

    }

    /**
     * Two specializations. Generic handles any value for which isNoValue is false. asciiNone
     * handles a PNone for which isNoValue is true. For a given value at most one of them applies.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_Str.class)
    static final class PyObject_StrNodeGen extends PythonCextObjectBuiltins.PyObject_Str {

        private static final StateField STATE_0_PyObject_Str_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 2, length 4: bits 2 to 5. Bits 0 and 1 hold the Generic and asciiNone flags.
         */
        private static final PyObjectStrAsObjectNode INLINED_GENERIC_STR_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class, STATE_0_PyObject_Str_UPDATER.subUpdater((int) 2, (int) 4), ReferenceField.create(MethodHandles.lookup(), "generic_strNode__field1_", TruffleString.FromLongNode.class), ReferenceField.create(MethodHandles.lookup(), "generic_strNode__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private TruffleString.FromLongNode generic_strNode__field1_;
        @Child @UnsafeAccessedField private Node generic_strNode__field2_;

        private PyObject_StrNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            {
                int state_0 = state_0_;
                // Quick test that at least one of the two flags (mask 0b11) is set before each is
                // checked separately.
                if ((state_0 & 0b11) != 0 /* is-active Generic, asciiNone */) {
                    // Generic is tried first. If only Generic is active and a no-value argument
                    // arrives, both checks fail and the slow path adds asciiNone, which makes the
                    // state 0b11.
                    if ((state_0 & 0b1) != 0 /* is-active Generic */ && !PGuards.isNoValue(arg0Value)) {
                        Node inliningTarget__ = this;
                        // doGeneric is an instance method here, unlike most delegates in this
                        // file, so it is called on this node.
                        return doGeneric(arg0Value, inliningTarget__, INLINED_GENERIC_STR_NODE_);
                    }
                    // The instanceof test comes before isNoValue so that asciiNone receives a
                    // typed PNone.
                    if ((state_0 & 0b10) != 0 /* is-active asciiNone */ && arg0Value instanceof PNone) {
                        PNone arg0Value_ = (PNone) arg0Value;
                        if (PGuards.isNoValue(arg0Value_)) {
                            return PythonCextObjectBuiltins.PyObject_Str.asciiNone(arg0Value_);
                        }
                    }
                }
            }
            {
                // Leaves compiled code because the slow path may add a flag bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
        }

        /**
         * Checks in the same order as execute, so a value lands on the same specialization on
         * either path.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // No cached node is created for Generic. Its only cache is the inlined string node,
            // whose storage already exists as fields.
            if (!PGuards.isNoValue(arg0Value)) {
                inliningTarget__ = this;
                state_0 = state_0 | 0b1 /* add-active Generic */;
                this.state_0_ = state_0;
                return doGeneric(arg0Value, inliningTarget__, INLINED_GENERIC_STR_NODE_);
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_)) {
                    state_0 = state_0 | 0b10 /* add-active asciiNone */;
                    this.state_0_ = state_0;
                    return PythonCextObjectBuiltins.PyObject_Str.asciiNone(arg0Value_);
                }
            }
            // Reached only for an argument for which isNoValue holds but which is not a PNone
            // instance.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_Str create() {
            return new PyObject_StrNodeGen();
        }

    }

    /**
     * Same two-way split as PyObject_Str. The inlined repr node, however, needs 33 state bits: all
     * 32 of state_1_ plus bit 2 of state_0_.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_Repr.class)
    static final class PyObject_ReprNodeGen extends PythonCextObjectBuiltins.PyObject_Repr {

        /**
         * state_1_ is given first here because the inlined node's first sub-updater covers it in
         * full.
         */
        private static final StateField STATE_1_PyObject_Repr_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        private static final StateField STATE_0_PyObject_Repr_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Sub-updaters: state_1_ bits 0 to 31, then state_0_ bit 2 (offset 2, length 1). Bits 0
         * and 1 of state_0_ remain the Generic and asciiNone flags, and bits 3 to 31 stay unused.
         */
        private static final PyObjectReprAsObjectNode INLINED_GENERIC_REPR_NODE_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, STATE_1_PyObject_Repr_UPDATER.subUpdater((int) 0, (int) 32), STATE_0_PyObject_Repr_UPDATER.subUpdater((int) 2, (int) 1), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), ReferenceField.create(MethodHandles.lookup(), "generic_reprNode__field10_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Child @UnsafeAccessedField private Node generic_reprNode__field2_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode generic_reprNode__field3_;
        @CompilationFinal @UnsafeAccessedField private Object generic_reprNode__field4_;
        @Child @UnsafeAccessedField private Node generic_reprNode__field5_;
        @Child @UnsafeAccessedField private Node generic_reprNode__field6_;
        @Child @UnsafeAccessedField private Node generic_reprNode__field7_;
        @Child @UnsafeAccessedField private Node generic_reprNode__field8_;
        @Child @UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode generic_reprNode__field9_;
        @Child @UnsafeAccessedField private Node generic_reprNode__field10_;

        private PyObject_ReprNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active Generic, asciiNone */) {
                    // Generic requires only that the argument is not the no-value marker. No
                    // regular child has to exist, so there is no null check.
                    if ((state_0 & 0b1) != 0 /* is-active Generic */ && !PGuards.isNoValue(arg0Value)) {
                        Node inliningTarget__ = this;
                        return doGeneric(arg0Value, inliningTarget__, INLINED_GENERIC_REPR_NODE_);
                    }
                    // The marker path returns through the static asciiNone and needs no cached
                    // node.
                    if ((state_0 & 0b10) != 0 /* is-active asciiNone */ && arg0Value instanceof PNone) {
                        PNone arg0Value_ = (PNone) arg0Value;
                        if (PGuards.isNoValue(arg0Value_)) {
                            return PythonCextObjectBuiltins.PyObject_Repr.asciiNone(arg0Value_);
                        }
                    }
                }
            }
            {
                // A first call, or a value that the active flags do not cover, deoptimizes and
                // specializes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
        }

        /**
         * Generic comes before asciiNone, as in execute.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (!PGuards.isNoValue(arg0Value)) {
                inliningTarget__ = this;
                state_0 = state_0 | 0b1 /* add-active Generic */;
                this.state_0_ = state_0;
                return doGeneric(arg0Value, inliningTarget__, INLINED_GENERIC_REPR_NODE_);
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_)) {
                    state_0 = state_0 | 0b10 /* add-active asciiNone */;
                    this.state_0_ = state_0;
                    return PythonCextObjectBuiltins.PyObject_Repr.asciiNone(arg0Value_);
                }
            }
            // Only an argument for which isNoValue holds but which is not a PNone gets here.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_Repr create() {
            return new PyObject_ReprNodeGen();
        }

    }

    /**
     * Dispatch without flags: execute always calls doGeneric, so this class rejects no argument
     * type and has no exception path of its own.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_DelItem.class)
    static final class PyObject_DelItemNodeGen extends PythonCextObjectBuiltins.PyObject_DelItem {

        private static final StateField STATE_0_PyObject_DelItem_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 0 and 1 of state_0_ plus two child fields, one of them typed as the list subscript
         * node.
         */
        private static final PyObjectDelItem INLINED_DEL_NODE_ = PyObjectDelItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectDelItem.class, STATE_0_PyObject_DelItem_UPDATER.subUpdater((int) 0, (int) 2), ReferenceField.create(MethodHandles.lookup(), "delNode__field1_", ListBuiltins.SetSubscriptNode.class), ReferenceField.create(MethodHandles.lookup(), "delNode__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private ListBuiltins.SetSubscriptNode delNode__field1_;
        @Child @UnsafeAccessedField private Node delNode__field2_;

        private PyObject_DelItemNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            // The inlined delete node keeps its data on this node, which is why this node is
            // passed as the target.
            Node inliningTarget__ = this;
            return PythonCextObjectBuiltins.PyObject_DelItem.doGeneric(arg0Value, arg1Value, inliningTarget__, INLINED_DEL_NODE_);
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_DelItem create() {
            return new PyObject_DelItemNodeGen();
        }

    }

    /**
     * Same shape as PyObject_DelItem: three untyped arguments, always forwarded to doGeneric with
     * the inlined item-setting node.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_SetItem.class)
    static final class PyObject_SetItemNodeGen extends PythonCextObjectBuiltins.PyObject_SetItem {

        private static final StateField STATE_0_PyObject_SetItem_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 0 and 1 of state_0_ and two child fields, with the same field types as the delete
         * node above.
         */
        private static final PyObjectSetItem INLINED_SET_ITEM_NODE_ = PyObjectSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.class, STATE_0_PyObject_SetItem_UPDATER.subUpdater((int) 0, (int) 2), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field1_", ListBuiltins.SetSubscriptNode.class), ReferenceField.create(MethodHandles.lookup(), "setItemNode__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private ListBuiltins.SetSubscriptNode setItemNode__field1_;
        @Child @UnsafeAccessedField private Node setItemNode__field2_;

        private PyObject_SetItemNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            // No guards, so every call takes this single path.
            Node inliningTarget__ = this;
            return PythonCextObjectBuiltins.PyObject_SetItem.doGeneric(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_SET_ITEM_NODE_);
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_SetItem create() {
            return new PyObject_SetItemNodeGen();
        }

    }

    /**
     * Holds a regular PyObjectIsInstanceNode child rather than an inlined one. state_0_ is a plain
     * int with a single flag, so any non-zero value means doGeneric is active.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_IsInstance.class)
    static final class PyObject_IsInstanceNodeGen extends PythonCextObjectBuiltins.PyObject_IsInstance {

        /**
         * No updater is declared, because no inlined node shares this int.
         */
        @CompilationFinal private int state_0_;
        @Child private PyObjectIsInstanceNode isInstanceNode_;

        private PyObject_IsInstanceNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            {
                int state_0 = state_0_;
                // Compared with zero rather than masked, since 0b1 is the only bit this class
                // sets.
                if (state_0 != 0 /* is-active doGeneric */) {
                    {
                        PyObjectIsInstanceNode isInstanceNode__ = this.isInstanceNode_;
                        if (isInstanceNode__ != null) {
                            return PythonCextObjectBuiltins.PyObject_IsInstance.doGeneric(arg0Value, arg1Value, isInstanceNode__);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }
        }

        /**
         * Declared int, so doGeneric's result here is an int, which is boxed when execute returns
         * it. There are no guards, so any argument pair is specialized on the first call.
         */
        private int executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            {
                // The one cached child, created once and then reused for every later call.
                PyObjectIsInstanceNode isInstanceNode__ = (PyObjectIsInstanceNode) insert((PyObjectIsInstanceNode.create()));
                Objects.requireNonNull(isInstanceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isInstanceNode_ = isInstanceNode__;
                state_0 = state_0 | 0b1 /* add-active doGeneric */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.PyObject_IsInstance.doGeneric(arg0Value, arg1Value, isInstanceNode__);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_IsInstance create() {
            return new PyObject_IsInstanceNodeGen();
        }

    }

    /**
     * Same shape as PyObject_IsInstance, using a regular PyObjectIsSubclassNode child and a single
     * flag bit.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_IsSubclass.class)
    static final class PyObject_IsSubclassNodeGen extends PythonCextObjectBuiltins.PyObject_IsSubclass {

        @CompilationFinal private int state_0_;
        @Child private PyObjectIsSubclassNode isSubclassNode_;

        private PyObject_IsSubclassNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            {
                int state_0 = state_0_;
                // Any non-zero state means the single flag is set. The field check below still
                // guards against reading the flag before the child is visible.
                if (state_0 != 0 /* is-active doGeneric */) {
                    {
                        PyObjectIsSubclassNode isSubclassNode__ = this.isSubclassNode_;
                        if (isSubclassNode__ != null) {
                            return PythonCextObjectBuiltins.PyObject_IsSubclass.doGeneric(arg0Value, arg1Value, isSubclassNode__);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }
        }

        /**
         * Returns int, like the instance check. Both arguments go to doGeneric unchecked.
         */
        private int executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            {
                // Created and adopted on the first call only, and published behind the fence on
                // the next line.
                PyObjectIsSubclassNode isSubclassNode__ = (PyObjectIsSubclassNode) insert((PyObjectIsSubclassNode.create()));
                Objects.requireNonNull(isSubclassNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isSubclassNode_ = isSubclassNode__;
                state_0 = state_0 | 0b1 /* add-active doGeneric */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.PyObject_IsSubclass.doGeneric(arg0Value, arg1Value, isSubclassNode__);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_IsSubclass create() {
            return new PyObject_IsSubclassNodeGen();
        }

    }

    /**
     * One specialization, flagged by bit 0. Three inlined nodes fill bits 1 to 12, and a regular
     * TruffleString.EqualNode child is created on the first call.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_AsFileDescriptor.class)
    static final class PyObject_AsFileDescriptorNodeGen extends PythonCextObjectBuiltins.PyObject_AsFileDescriptor {

        private static final StateField STATE_0_PyObject_AsFileDescriptor_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 1, length 6: bits 1 to 6, with one child field.
         */
        private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckNode.class, STATE_0_PyObject_AsFileDescriptor_UPDATER.subUpdater((int) 1, (int) 6), ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)));
        /**
         * Offset 7, length 5: bits 7 to 11, with a warning node and two generic child fields.
         */
        private static final PyObjectAsFileDescriptor INLINED_AS_FILE_DESCRIPTOR_NODE_ = PyObjectAsFileDescriptorNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectAsFileDescriptor.class, STATE_0_PyObject_AsFileDescriptor_UPDATER.subUpdater((int) 7, (int) 5), ReferenceField.create(MethodHandles.lookup(), "asFileDescriptorNode__field1_", WarningsModuleBuiltins.WarnNode.class), ReferenceField.create(MethodHandles.lookup(), "asFileDescriptorNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "asFileDescriptorNode__field3_", Node.class)));
        /**
         * Offset 12, length 1: bit 12, state only.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PyObject_AsFileDescriptor_UPDATER.subUpdater((int) 12, (int) 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node longCheckNode__field1_;
        /**
         * Not inlined. Its non-null value is what the fast path checks alongside the flag.
         */
        @Child private TruffleString.EqualNode eqNode_;
        @Child @UnsafeAccessedField private WarningsModuleBuiltins.WarnNode asFileDescriptorNode__field1_;
        @Child @UnsafeAccessedField private Node asFileDescriptorNode__field2_;
        @Child @UnsafeAccessedField private Node asFileDescriptorNode__field3_;

        private PyObject_AsFileDescriptorNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            {
                int state_0 = state_0_;
                // Without the flag, and on the first call, control goes to the slow path. There
                // are no argument type guards.
                if ((state_0 & 0b1) != 0 /* is-active asFileDescriptor */) {
                    {
                        TruffleString.EqualNode eqNode__ = this.eqNode_;
                        if (eqNode__ != null) {
                            Node inliningTarget__ = this;
                            return PythonCextObjectBuiltins.PyObject_AsFileDescriptor.asFileDescriptor(arg0Value, inliningTarget__, INLINED_LONG_CHECK_NODE_, eqNode__, INLINED_AS_FILE_DESCRIPTOR_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
        }

        /**
         * The argument is not tested, so the first call always activates asFileDescriptor. Later
         * calls stay on the fast path once eqNode_ is visible.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            {
                inliningTarget__ = this;
                // The only lazily created part. The three inlined nodes use fields that already
                // exist.
                TruffleString.EqualNode eqNode__ = (TruffleString.EqualNode) insert((TruffleString.EqualNode.create()));
                Objects.requireNonNull(eqNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.eqNode_ = eqNode__;
                state_0 = state_0 | 0b1 /* add-active asFileDescriptor */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.PyObject_AsFileDescriptor.asFileDescriptor(arg0Value, inliningTarget__, INLINED_LONG_CHECK_NODE_, eqNode__, INLINED_AS_FILE_DESCRIPTOR_NODE_, INLINED_RAISE_NODE_);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_AsFileDescriptor create() {
            return new PyObject_AsFileDescriptorNodeGen();
        }

    }

    /**
     * One regular ObjectBuiltins.GetAttributeNode child, reused by every call once created. Both
     * arguments are passed unchanged to getAttr.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetAttr.class)
    static final class GraalPyPrivate_Object_GenericGetAttrNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetAttr {

        @CompilationFinal private int state_0_;
        @Child private ObjectBuiltins.GetAttributeNode getAttrNode_;

        private GraalPyPrivate_Object_GenericGetAttrNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            {
                int state_0 = state_0_;
                // Non-zero state means getAttr is active, as bit 0 is the only bit used.
                if (state_0 != 0 /* is-active getAttr */) {
                    {
                        ObjectBuiltins.GetAttributeNode getAttrNode__ = this.getAttrNode_;
                        if (getAttrNode__ != null) {
                            return PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetAttr.getAttr(arg0Value, arg1Value, getAttrNode__);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }
        }

        /**
         * No guard and no type test, so specialization always succeeds and sets the one flag.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            {
                // The cached child is inserted before any use, so it joins the tree.
                ObjectBuiltins.GetAttributeNode getAttrNode__ = (ObjectBuiltins.GetAttributeNode) insert((ObjectBuiltins.GetAttributeNode.create()));
                Objects.requireNonNull(getAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getAttrNode_ = getAttrNode__;
                state_0 = state_0 | 0b1 /* add-active getAttr */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetAttr.getAttr(arg0Value, arg1Value, getAttrNode__);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetAttr create() {
            return new GraalPyPrivate_Object_GenericGetAttrNodeGen();
        }

    }

    /**
     * Mirror of the generic attribute read: a single regular ObjectBuiltins.SetattrNode child and
     * one flag bit, with all three arguments forwarded unchanged.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericSetAttr.class)
    static final class GraalPyPrivate_Object_GenericSetAttrNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericSetAttr {

        @CompilationFinal private int state_0_;
        @Child private ObjectBuiltins.SetattrNode setAttrNode_;

        private GraalPyPrivate_Object_GenericSetAttrNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                // The field null check covers the window in which the flag is visible before
                // setAttrNode_.
                if (state_0 != 0 /* is-active setAttr */) {
                    {
                        ObjectBuiltins.SetattrNode setAttrNode__ = this.setAttrNode_;
                        if (setAttrNode__ != null) {
                            return PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericSetAttr.setAttr(arg0Value, arg1Value, arg2Value, setAttrNode__);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }
        }

        /**
         * Declared int, so setAttr's result is an int here and is boxed when execute returns it.
         */
        private int executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            {
                ObjectBuiltins.SetattrNode setAttrNode__ = (ObjectBuiltins.SetattrNode) insert((ObjectBuiltins.SetattrNode.create()));
                Objects.requireNonNull(setAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.setAttrNode_ = setAttrNode__;
                state_0 = state_0 | 0b1 /* add-active setAttr */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericSetAttr.setAttr(arg0Value, arg1Value, arg2Value, setAttrNode__);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericSetAttr create() {
            return new GraalPyPrivate_Object_GenericSetAttrNodeGen();
        }

    }

    /**
     * Requires the third argument to be a Long. The slow path returns int. The context is fetched
     * from the node on every call rather than stored, and ensureNode_ is the only regular child.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttr.class)
    static final class GraalPyPrivate_Object_GetOptionalAttrNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttr {

        /**
         * The two updaters serve the inlined lookup across both ints, and the native-conversion
         * node uses state_0_ only.
         */
        private static final StateField STATE_0_GraalPyPrivate_Object_GetOptionalAttr_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final StateField STATE_1_GraalPyPrivate_Object_GetOptionalAttr_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Lookup node state: state_0_ bits 1 to 21 and state_1_ bits 0 to 29, with fifteen child
         * fields numbered field2 to field16.
         */
        private static final PyObjectLookupAttrO INLINED_LOOKUP_ATTR_NODE_ = PyObjectLookupAttrONodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttrO.class, STATE_0_GraalPyPrivate_Object_GetOptionalAttr_UPDATER.subUpdater((int) 1, (int) 21), STATE_1_GraalPyPrivate_Object_GetOptionalAttr_UPDATER.subUpdater((int) 0, (int) 30), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field8_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field11_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field12_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field13_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field14_", IsSubtypeNode.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field15_", TruffleString.CodePointLengthNode.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field16_", TruffleString.CodePointAtIndexUTF32Node.class)));
        /**
         * Python-to-native transition in state_0_ bits 22 to 30 (offset 22, length 9). Bit 0 is
         * the flag, so this range leaves only bit 31 of state_0_ unused.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_0_GraalPyPrivate_Object_GetOptionalAttr_UPDATER.subUpdater((int) 22, (int) 9), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field3_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field2_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode lookupAttrNode__field3_;
        @CompilationFinal @UnsafeAccessedField private Object lookupAttrNode__field4_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field5_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field6_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field7_;
        @Child @UnsafeAccessedField private CallNode lookupAttrNode__field8_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field9_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field10_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field11_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field12_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode lookupAttrNode__field13_;
        @Child @UnsafeAccessedField private IsSubtypeNode lookupAttrNode__field14_;
        @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttrNode__field15_;
        @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttrNode__field16_;
        /**
         * Regular child, created in executeAndSpecialize and required to be non-null on the fast
         * path.
         */
        @Child private CExtNodes.EnsurePythonObjectNode ensureNode_;
        @Child @UnsafeAccessedField private Node toNativeNode__field1_;
        @Child @UnsafeAccessedField private Node toNativeNode__field2_;
        @Child @UnsafeAccessedField private Node toNativeNode__field3_;

        private GraalPyPrivate_Object_GetOptionalAttrNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                // The first two arguments pass untyped. Only the third must be a Long.
                if ((state_0 & 0b1) != 0 /* is-active getOptionalAttr */ && arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    {
                        CExtNodes.EnsurePythonObjectNode ensureNode__ = this.ensureNode_;
                        if (ensureNode__ != null) {
                            Node inliningTarget__ = this;
                            // PythonContext.get(this) is evaluated on each call and passed in.
                            // Nothing about the context is kept in the node.
                            PythonContext context__ = PythonContext.get(this);
                            return PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttr.getOptionalAttr(arg0Value, arg1Value, arg2Value_, inliningTarget__, context__, INLINED_LOOKUP_ATTR_NODE_, ensureNode__, INLINED_TO_NATIVE_NODE_);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }
        }

        /**
         * Returns int, boxed by execute. It sets inliningTarget__ and context__ only on the
         * matching branch.
         */
        private int executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            if (arg2Value instanceof Long) {
                long arg2Value_ = (long) arg2Value;
                {
                    inliningTarget__ = this;
                    // The context is obtained before the child is created, matching the parameter
                    // order of getOptionalAttr.
                    context__ = PythonContext.get(this);
                    CExtNodes.EnsurePythonObjectNode ensureNode__ = (CExtNodes.EnsurePythonObjectNode) insert((CExtNodes.EnsurePythonObjectNode.create()));
                    Objects.requireNonNull(ensureNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.ensureNode_ = ensureNode__;
                    state_0 = state_0 | 0b1 /* add-active getOptionalAttr */;
                    this.state_0_ = state_0;
                    return PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttr.getOptionalAttr(arg0Value, arg1Value, arg2Value_, inliningTarget__, context__, INLINED_LOOKUP_ATTR_NODE_, ensureNode__, INLINED_TO_NATIVE_NODE_);
                }
            }
            // Reached only for a third argument that is not a Long.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttr create() {
            return new GraalPyPrivate_Object_GetOptionalAttrNodeGen();
        }

    }

    /**
     * The second argument must be a TruffleString and the third a Long. Alongside the lookup and
     * native-conversion nodes, the delegate receives an inlined condition profile.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_GetMethod.class)
    static final class GraalPyPrivate_Object_GetMethodNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_GetMethod {

        private static final StateField STATE_0_GraalPyPrivate_Object_GetMethod_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 1, length 4: bits 1 to 4, with four child fields.
         */
        private static final PyObjectGetMethod INLINED_GET_METHOD_NODE_ = PyObjectGetMethodNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetMethod.class, STATE_0_GraalPyPrivate_Object_GetMethod_UPDATER.subUpdater((int) 1, (int) 4), ReferenceField.create(MethodHandles.lookup(), "getMethodNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getMethodNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getMethodNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getMethodNode__field4_", Node.class)));
        /**
         * Offset 5, length 9: bits 5 to 13.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_0_GraalPyPrivate_Object_GetMethod_UPDATER.subUpdater((int) 5, (int) 9), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field3_", Node.class)));
        /**
         * Offset 14, length 2: bits 14 and 15 for the condition profile, which records whether
         * each outcome of its condition has been seen.
         */
        private static final InlinedConditionProfile INLINED_IS_BOUND_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_GraalPyPrivate_Object_GetMethod_UPDATER.subUpdater((int) 14, (int) 2)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getMethodNode__field1_;
        @Child @UnsafeAccessedField private Node getMethodNode__field2_;
        @Child @UnsafeAccessedField private Node getMethodNode__field3_;
        @Child @UnsafeAccessedField private Node getMethodNode__field4_;
        @Child private CExtNodes.EnsurePythonObjectNode ensureNode_;
        @Child @UnsafeAccessedField private Node toNativeNode__field1_;
        @Child @UnsafeAccessedField private Node toNativeNode__field2_;
        @Child @UnsafeAccessedField private Node toNativeNode__field3_;

        private GraalPyPrivate_Object_GetMethodNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                // Both type tests sit behind the flag test. Without the flag, the types are
                // checked again in executeAndSpecialize.
                if ((state_0 & 0b1) != 0 /* is-active getMethod */ && arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    if (arg2Value instanceof Long) {
                        long arg2Value_ = (long) arg2Value;
                        {
                            CExtNodes.EnsurePythonObjectNode ensureNode__ = this.ensureNode_;
                            if (ensureNode__ != null) {
                                Node inliningTarget__ = this;
                                // As in the other attribute nodes, the context is taken per call
                                // from this node.
                                PythonContext context__ = PythonContext.get(this);
                                return PythonCextObjectBuiltins.GraalPyPrivate_Object_GetMethod.getMethod(arg0Value, arg1Value_, arg2Value_, inliningTarget__, context__, INLINED_GET_METHOD_NODE_, ensureNode__, INLINED_TO_NATIVE_NODE_, INLINED_IS_BOUND_PROFILE_);
                            }
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }
        }

        /**
         * Returns int. On the matching branch it creates ensureNode_ and then sets bit 0.
         */
        private int executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            if (arg1Value instanceof TruffleString) {
                TruffleString arg1Value_ = (TruffleString) arg1Value;
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        CExtNodes.EnsurePythonObjectNode ensureNode__ = (CExtNodes.EnsurePythonObjectNode) insert((CExtNodes.EnsurePythonObjectNode.create()));
                        Objects.requireNonNull(ensureNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.ensureNode_ = ensureNode__;
                        state_0 = state_0 | 0b1 /* add-active getMethod */;
                        this.state_0_ = state_0;
                        return PythonCextObjectBuiltins.GraalPyPrivate_Object_GetMethod.getMethod(arg0Value, arg1Value_, arg2Value_, inliningTarget__, context__, INLINED_GET_METHOD_NODE_, ensureNode__, INLINED_TO_NATIVE_NODE_, INLINED_IS_BOUND_PROFILE_);
                    }
                }
            }
            // A second argument that is not a TruffleString, or a third that is not a Long, ends
            // here. The first argument is never checked.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_GetMethod create() {
            return new GraalPyPrivate_Object_GetMethodNodeGen();
        }

    }

    /**
     * Both the second and third arguments must be Long. Two regular children, charPtrToString_ and
     * ensureNode_, are created on the first call in that order, and the fast path uses them only
     * when both are non-null.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttrString.class)
    static final class GraalPyPrivate_Object_GetOptionalAttrStringNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttrString {

        private static final StateField STATE_0_GraalPyPrivate_Object_GetOptionalAttrString_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 1, length 17: bits 1 to 17, with ten child fields.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_0_GraalPyPrivate_Object_GetOptionalAttrString_UPDATER.subUpdater((int) 1, (int) 17), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field1_", ReadAttributeFromObjectNode.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field2_", TruffleString.CodePointLengthNode.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field10_", GetRegisteredClassNode.class)));
        /**
         * Offset 18, length 9: bits 18 to 26. Bit 0 is the flag, and bits 27 to 31 of state_0_
         * stay unused.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_TO_NATIVE_NODE_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, STATE_0_GraalPyPrivate_Object_GetOptionalAttrString_UPDATER.subUpdater((int) 18, (int) 9), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "toNativeNode__field3_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Regular child created lazily together with ensureNode_ and passed to getOptionalAttr.
         */
        @Child private CApiTransitions.CharPtrToPythonStrictNode charPtrToString_;
        @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttrNode__field1_;
        @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttrNode__field2_;
        @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttrNode__field3_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field4_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field5_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field6_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field7_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field8_;
        @Child @UnsafeAccessedField private Node lookupAttrNode__field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode lookupAttrNode__field10_;
        @Child private CExtNodes.EnsurePythonObjectNode ensureNode_;
        @Child @UnsafeAccessedField private Node toNativeNode__field1_;
        @Child @UnsafeAccessedField private Node toNativeNode__field2_;
        @Child @UnsafeAccessedField private Node toNativeNode__field3_;

        private GraalPyPrivate_Object_GetOptionalAttrStringNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            {
                int state_0 = state_0_;
                // The first argument is untyped. The second and third must be boxed Long.
                if ((state_0 & 0b1) != 0 /* is-active getOptionalAttr */ && arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    if (arg2Value instanceof Long) {
                        long arg2Value_ = (long) arg2Value;
                        {
                            // Two nested null checks, one per lazily created child. Either missing
                            // child routes the call to the slow path.
                            CApiTransitions.CharPtrToPythonStrictNode charPtrToString__ = this.charPtrToString_;
                            if (charPtrToString__ != null) {
                                {
                                    CExtNodes.EnsurePythonObjectNode ensureNode__ = this.ensureNode_;
                                    if (ensureNode__ != null) {
                                        Node inliningTarget__ = this;
                                        PythonContext context__ = PythonContext.get(this);
                                        return PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttrString.getOptionalAttr(arg0Value, arg1Value_, arg2Value_, inliningTarget__, context__, charPtrToString__, INLINED_LOOKUP_ATTR_NODE_, ensureNode__, INLINED_TO_NATIVE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }
        }

        /**
         * Returns int. It builds charPtrToString_ first and ensureNode_ second, each with its own
         * fence, before setting the flag.
         */
        private int executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            if (arg1Value instanceof Long) {
                long arg1Value_ = (long) arg1Value;
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    {
                        inliningTarget__ = this;
                        context__ = PythonContext.get(this);
                        // The first child is fenced and stored before the second is created, so a
                        // concurrent fast path may see only this one and will fall back.
                        CApiTransitions.CharPtrToPythonStrictNode charPtrToString__ = (CApiTransitions.CharPtrToPythonStrictNode) insert((CApiTransitions.CharPtrToPythonStrictNode.create()));
                        Objects.requireNonNull(charPtrToString__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.charPtrToString_ = charPtrToString__;
                        CExtNodes.EnsurePythonObjectNode ensureNode__ = (CExtNodes.EnsurePythonObjectNode) insert((CExtNodes.EnsurePythonObjectNode.create()));
                        Objects.requireNonNull(ensureNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.ensureNode_ = ensureNode__;
                        state_0 = state_0 | 0b1 /* add-active getOptionalAttr */;
                        this.state_0_ = state_0;
                        return PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttrString.getOptionalAttr(arg0Value, arg1Value_, arg2Value_, inliningTarget__, context__, charPtrToString__, INLINED_LOOKUP_ATTR_NODE_, ensureNode__, INLINED_TO_NATIVE_NODE_);
                    }
                }
            }
            // Reached when the second or third argument is not a Long.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_GetOptionalAttrString create() {
            return new GraalPyPrivate_Object_GetOptionalAttrStringNodeGen();
        }

    }

    /**
     * Has no state and no children. Every call passes its argument and this node to unhashable.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_HashNotImplemented.class)
    static final class PyObject_HashNotImplementedNodeGen extends PythonCextObjectBuiltins.PyObject_HashNotImplemented {

        private PyObject_HashNotImplementedNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            // This node is given as the inlining target even though no inlined node is declared in
            // this class.
            Node inliningTarget__ = this;
            return PythonCextObjectBuiltins.PyObject_HashNotImplemented.unhashable(arg0Value, inliningTarget__);
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_HashNotImplemented create() {
            return new PyObject_HashNotImplementedNodeGen();
        }

    }

    /**
     * Three specializations, flagged in state_0_: bit 0 bytes for builtin PBytes, bit 1
     * bytesNoValue, and bit 2 Fallback for anything the first two do not take. Fallback's cached
     * nodes sit in a separate Fallback child, so they exist only once that path has been used.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_Bytes.class)
    static final class PyObject_BytesNodeGen extends PythonCextObjectBuiltins.PyObject_Bytes {

        /**
         * Fallback's inlined nodes keep their state in fallback_state_0_ on the Fallback node, not
         * on this node, so the updater is built from Fallback's lookup.
         */
        private static final StateField FALLBACK_PY_OBJECT_BYTES_FALLBACK_STATE_0_UPDATER = StateField.create(Fallback.lookup_(), "fallback_state_0_");
        /**
         * Offset 0, length 12: bits 0 to 11 of fallback_state_0_, with two child fields on
         * Fallback.
         */
        private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_OBJECT_BYTES_FALLBACK_STATE_0_UPDATER.subUpdater((int) 0, (int) 12), ReferenceField.create(Fallback.lookup_(), "fallback_getClassNode__field1_", Node.class), ReferenceField.create(Fallback.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
        /**
         * Offset 12, length 2: bits 12 and 13.
         */
        private static final InlinedConditionProfile INLINED_FALLBACK_HAS_BYTES_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, FALLBACK_PY_OBJECT_BYTES_FALLBACK_STATE_0_UPDATER.subUpdater((int) 12, (int) 2)));
        /**
         * Offset 14, length 3: bits 14 to 16, with one profile child.
         */
        private static final PyBytesCheckNode INLINED_FALLBACK_CHECK_ = PyBytesCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyBytesCheckNode.class, FALLBACK_PY_OBJECT_BYTES_FALLBACK_STATE_0_UPDATER.subUpdater((int) 14, (int) 3), ReferenceField.create(Fallback.lookup_(), "fallback_check__field1_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
        /**
         * Offset 17, length 1: bit 17.
         */
        private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_OBJECT_BYTES_FALLBACK_STATE_0_UPDATER.subUpdater((int) 17, (int) 1)));

        /**
         * Plain int with no updater, since only the three flag bits live here.
         */
        @CompilationFinal private int state_0_;
        /**
         * Null until Fallback is first activated. It is published after a fence, with all three of
         * its regular children already set.
         */
        @Child private Fallback fallback_cache;

        private PyObject_BytesNodeGen() {
        }

        /**
         * Fallback must not take a value that a more specific specialization would take. Builtin
         * bytes always give false, and the no-value marker gives false only while bytesNoValue is
         * inactive. Example: with state 0b100 and a no-value argument the guard is false, so the
         * slow path activates bytesNoValue and the state becomes 0b110. After that, execute
         * handles the marker before it reaches Fallback.
         */
        private boolean fallbackGuard_(int state_0, Object arg0Value) {
            if (arg0Value instanceof PBytes) {
                PBytes arg0Value_ = (PBytes) arg0Value;
                if (PGuards.isBuiltinBytes(arg0Value_)) {
                    return false;
                }
            }
            // Once bytesNoValue is active this test is skipped, because execute checks
            // bytesNoValue before Fallback.
            if ((state_0 & 0b10) == 0 /* is-not-active bytesNoValue */ && PGuards.isNoValue(arg0Value)) {
                return false;
            }
            return true;
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            {
                int state_0 = state_0_;
                // Non-zero means at least one of the three flags is set.
                if (state_0 != 0 /* is-active bytes, bytesNoValue, Fallback */) {
                    // Builtin bytes are returned through bytes() without any cached node.
                    if ((state_0 & 0b1) != 0 /* is-active bytes */ && arg0Value instanceof PBytes) {
                        PBytes arg0Value_ = (PBytes) arg0Value;
                        if (PGuards.isBuiltinBytes(arg0Value_)) {
                            return PythonCextObjectBuiltins.PyObject_Bytes.bytes(arg0Value_);
                        }
                    }
                    // Mask 0b110 groups the two remaining flags, so both checks are skipped when
                    // only bytes is active.
                    if ((state_0 & 0b110) != 0 /* is-active bytesNoValue, Fallback */) {
                        if ((state_0 & 0b10) != 0 /* is-active bytesNoValue */ && PGuards.isNoValue(arg0Value)) {
                            // The language, not the context, is fetched per call for bytesNoValue.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return PythonCextObjectBuiltins.PyObject_Bytes.bytesNoValue(arg0Value, language__);
                        }
                        if ((state_0 & 0b100) != 0 /* is-active Fallback */) {
                            Fallback s2_ = this.fallback_cache;
                            if (s2_ != null) {
                                // The inlined fallback nodes find their fields on the Fallback
                                // child, so that child, not this node, is the inlining target.
                                Node inliningTarget__ = s2_;
                                // The guard is evaluated with the current state, so a no-value
                                // argument cannot reach doGeneric before bytesNoValue has been
                                // activated.
                                if (fallbackGuard_(state_0, arg0Value)) {
                                    return PythonCextObjectBuiltins.PyObject_Bytes.doGeneric(arg0Value, inliningTarget__, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_HAS_BYTES_, s2_.lookupBytes_, s2_.callBytes_, INLINED_FALLBACK_CHECK_, s2_.fromObject_, INLINED_FALLBACK_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
        }

        /**
         * Tries bytes, then bytesNoValue, then Fallback. Fallback is reached without any guard
         * because the two earlier checks have already excluded builtin bytes and the marker.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof PBytes) {
                PBytes arg0Value_ = (PBytes) arg0Value;
                if (PGuards.isBuiltinBytes(arg0Value_)) {
                    state_0 = state_0 | 0b1 /* add-active bytes */;
                    this.state_0_ = state_0;
                    return PythonCextObjectBuiltins.PyObject_Bytes.bytes(arg0Value_);
                }
            }
            // Declared outside the branch, but assigned and used only when the argument is the
            // no-value marker.
            PythonLanguage language__ = null;
            if (PGuards.isNoValue(arg0Value)) {
                language__ = PythonLanguage.get(this);
                state_0 = state_0 | 0b10 /* add-active bytesNoValue */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.PyObject_Bytes.bytesNoValue(arg0Value, language__);
            }
            {
                Node inliningTarget__ = null;
                // Fallback is inserted under this node first, so its own insert calls below adopt
                // the cached nodes under it.
                Fallback s2_ = (Fallback) insert(new Fallback());
                inliningTarget__ = s2_;
                // Lookup bound to the special-method name SpecialMethodNames.T___BYTES__, created
                // once per Fallback.
                LookupSpecialMethodNode lookupBytes__ = (LookupSpecialMethodNode) s2_.insert((LookupSpecialMethodNode.create(SpecialMethodNames.T___BYTES__)));
                Objects.requireNonNull(lookupBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.lookupBytes_ = lookupBytes__;
                CallUnaryMethodNode callBytes__ = (CallUnaryMethodNode) s2_.insert((CallUnaryMethodNode.create()));
                Objects.requireNonNull(callBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.callBytes_ = callBytes__;
                BytesNodes.BytesFromObject fromObject__ = (BytesNodes.BytesFromObject) s2_.insert((BytesNodesFactory.BytesFromObjectNodeGen.create()));
                Objects.requireNonNull(fromObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s2_.fromObject_ = fromObject__;
                // One fence covers all three children, which are set on the Fallback node before
                // it is published through fallback_cache.
                VarHandle.storeStoreFence();
                this.fallback_cache = s2_;
                // Bit 2 is added after fallback_cache is stored. execute also checks s2_ for null
                // before using it.
                state_0 = state_0 | 0b100 /* add-active Fallback */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.PyObject_Bytes.doGeneric(arg0Value, inliningTarget__, INLINED_FALLBACK_GET_CLASS_NODE_, INLINED_FALLBACK_HAS_BYTES_, lookupBytes__, callBytes__, INLINED_FALLBACK_CHECK_, fromObject__, INLINED_FALLBACK_RAISE_NODE_);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_Bytes create() {
            return new PyObject_BytesNodeGen();
        }

        @GeneratedBy(PythonCextObjectBuiltins.PyObject_Bytes.class)
        @DenyReplace
        private static final class Fallback extends Node implements SpecializationDataNode {

            /**
             * Bits 0 to 17 are used by the four inlined fallback nodes, through the updaters
             * declared in the outer class.
             */
            @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
            @Child @UnsafeAccessedField private Node fallback_getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_getClassNode__field2_;
            /**
             * Package-private rather than private, because the outer execute reads these directly
             * as s2_.lookupBytes_, s2_.callBytes_ and s2_.fromObject_.
             */
            @Child LookupSpecialMethodNode lookupBytes_;
            @Child CallUnaryMethodNode callBytes_;
            @Child @UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile fallback_check__field1_;
            @Child BytesNodes.BytesFromObject fromObject_;

            Fallback() {
            }

            /**
             * Gives the outer class a lookup with access to this class's private fields, which the
             * StateField and ReferenceField bindings require.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

    /**
     * Takes no arguments and keeps no state. execute forwards to run on every call.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_NotImplemented.class)
    static final class GraalPyPrivate_NotImplementedNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_NotImplemented {

        private GraalPyPrivate_NotImplementedNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute() {
            return PythonCextObjectBuiltins.GraalPyPrivate_NotImplemented.run();
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_NotImplemented create() {
            return new GraalPyPrivate_NotImplementedNodeGen();
        }

    }

    /**
     * Takes no arguments and keeps no state. Each call returns whatever doNoValue returns.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_NoValue.class)
    static final class GraalPyPrivate_NoValueNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_NoValue {

        private GraalPyPrivate_NoValueNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute() {
            return PythonCextObjectBuiltins.GraalPyPrivate_NoValue.doNoValue();
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_NoValue create() {
            return new GraalPyPrivate_NoValueNodeGen();
        }

    }

    /**
     * Takes no arguments and keeps no state. Each call returns whatever doNativeNone returns.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_None.class)
    static final class GraalPyPrivate_NoneNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_None {

        private GraalPyPrivate_NoneNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute() {
            return PythonCextObjectBuiltins.GraalPyPrivate_None.doNativeNone();
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_None create() {
            return new GraalPyPrivate_NoneNodeGen();
        }

    }

    /**
     * The first argument must be a PSequence and the second a Long. Three inlined nodes share
     * state_0_: the storage lookup in bits 0 to 7, then two single-bit branch profiles at bits 8
     * and 9.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_SET_SIZE.class)
    static final class GraalPyPrivate_SET_SIZENodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_SET_SIZE {

        private static final StateField STATE_0_GraalPyPrivate_SET_SIZE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offset 0, length 8: bits 0 to 7, with one child field.
         */
        private static final SequenceNodes.GetSequenceStorageNode INLINED_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, STATE_0_GraalPyPrivate_SET_SIZE_UPDATER.subUpdater((int) 0, (int) 8), ReferenceField.create(MethodHandles.lookup(), "getSequenceStorageNode__field1_", Node.class)));
        /**
         * Offset 8, length 1: bit 8. A branch profile needs only one bit, recording whether the
         * branch has been reached.
         */
        private static final InlinedBranchProfile INLINED_BASIC_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_GraalPyPrivate_SET_SIZE_UPDATER.subUpdater((int) 8, (int) 1)));
        /**
         * Offset 9, length 1: bit 9, immediately after the first profile.
         */
        private static final InlinedBranchProfile INLINED_NATIVE_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_GraalPyPrivate_SET_SIZE_UPDATER.subUpdater((int) 9, (int) 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getSequenceStorageNode__field1_;

        private GraalPyPrivate_SET_SIZENodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            // Any PSequence subclass is accepted. The size must arrive as a boxed Long, so a boxed
            // Integer is rejected.
            if (arg0Value instanceof PSequence) {
                PSequence arg0Value_ = (PSequence) arg0Value;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    Node inliningTarget__ = this;
                    return PythonCextObjectBuiltins.GraalPyPrivate_SET_SIZE.set(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_SEQUENCE_STORAGE_NODE_, INLINED_BASIC_PROFILE_, INLINED_NATIVE_PROFILE_);
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // There is no slow path, so a type mismatch is reported straight away.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_SET_SIZE create() {
            return new GraalPyPrivate_SET_SIZENodeGen();
        }

    }

    /**
     * Accepts only a Long argument and keeps no state. This node is passed to doLong together with
     * the primitive value.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_IsFreed.class)
    static final class GraalPyPrivate_Object_IsFreedNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_IsFreed {

        private GraalPyPrivate_Object_IsFreedNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                Node inliningTarget__ = this;
                return PythonCextObjectBuiltins.GraalPyPrivate_Object_IsFreed.doLong(arg0Value_, inliningTarget__);
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any non-Long argument is rejected after invalidation.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_IsFreed create() {
            return new GraalPyPrivate_Object_IsFreedNodeGen();
        }

    }

    /**
     * Accepts only a Long. doGeneric receives the primitive value and nothing else.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_Dump.class)
    static final class GraalPyPrivate_Object_DumpNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_Dump {

        private GraalPyPrivate_Object_DumpNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                return PythonCextObjectBuiltins.GraalPyPrivate_Object_Dump.doGeneric(arg0Value_);
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Non-Long arguments cannot be handled and are reported with their values.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_Dump create() {
            return new GraalPyPrivate_Object_DumpNodeGen();
        }

    }

    /**
     * ascii keeps its inlined node in a separate AsciiData child that is created on first use,
     * while asciiNone needs no cache. The flags in state_0_ are bit 0 for ascii and bit 1 for
     * asciiNone.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_ASCII.class)
    static final class PyObject_ASCIINodeGen extends PythonCextObjectBuiltins.PyObject_ASCII {

        /**
         * The inlined node uses AsciiData's two state ints: ascii_state_0_ bits 0 to 8 and all 32
         * bits of ascii_state_1_.
         */
        private static final StateField ASCII_PY_OBJECT_AS_CI_I_ASCII_STATE_0_UPDATER = StateField.create(AsciiData.lookup_(), "ascii_state_0_");
        private static final StateField ASCII_PY_OBJECT_AS_CI_I_ASCII_STATE_1_UPDATER = StateField.create(AsciiData.lookup_(), "ascii_state_1_");
        /**
         * Sub-updaters bind bits 0 to 8 of ascii_state_0_ and all of ascii_state_1_, together with
         * seventeen child fields from field2 to field18, all found on AsciiData.
         */
        private static final PyObjectAsciiAsObjectNode INLINED_ASCII_ASCII_NODE_ = PyObjectAsciiAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectAsciiAsObjectNode.class, ASCII_PY_OBJECT_AS_CI_I_ASCII_STATE_0_UPDATER.subUpdater((int) 0, (int) 9), ASCII_PY_OBJECT_AS_CI_I_ASCII_STATE_1_UPDATER.subUpdater((int) 0, (int) 32), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field2_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field4_", Object.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field5_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field6_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field7_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field8_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field9_", ObjectNodes.DefaultObjectReprNode.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field10_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field12_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field13_", Node.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field14_", TruffleString.GetCodeRangeNode.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field15_", TruffleString.CreateCodePointIteratorNode.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field16_", TruffleStringIterator.NextNode.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field17_", TruffleString.CodePointLengthNode.class), ReferenceField.create(AsciiData.lookup_(), "ascii_asciiNode__field18_", TruffleString.FromByteArrayWithCompactionUTF32Node.class)));

        @CompilationFinal private int state_0_;
        /**
         * Null until ascii is first activated, then published behind a fence.
         */
        @Child private AsciiData ascii_cache;

        private PyObject_ASCIINodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active ascii, asciiNone */) {
                    // Checks both the flag and the cache reference, since a racing reader may see
                    // the flag before ascii_cache is written.
                    if ((state_0 & 0b1) != 0 /* is-active ascii */) {
                        AsciiData s0_ = this.ascii_cache;
                        if (s0_ != null) {
                            // The no-value test comes after the cache check. AsciiData is the
                            // inlining target because it owns the fields.
                            if (!PGuards.isNoValue(arg0Value)) {
                                Node inliningTarget__ = s0_;
                                return PythonCextObjectBuiltins.PyObject_ASCII.ascii(arg0Value, inliningTarget__, INLINED_ASCII_ASCII_NODE_);
                            }
                        }
                    }
                    // asciiNone is tried only after ascii fails, so a non-marker value never
                    // reaches it.
                    if ((state_0 & 0b10) != 0 /* is-active asciiNone */ && arg0Value instanceof PNone) {
                        PNone arg0Value_ = (PNone) arg0Value;
                        if (PGuards.isNoValue(arg0Value_)) {
                            return PythonCextObjectBuiltins.PyObject_ASCII.asciiNone(arg0Value_);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }
        }

        /**
         * Same order as execute: ascii for any non-marker value, then asciiNone for a PNone
         * marker.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (!PGuards.isNoValue(arg0Value)) {
                {
                    // Unlike Fallback in PyObject_Bytes, AsciiData has no regular children to set,
                    // so the fence directly precedes its publication.
                    AsciiData s0_ = (AsciiData) insert(new AsciiData());
                    inliningTarget__ = s0_;
                    VarHandle.storeStoreFence();
                    this.ascii_cache = s0_;
                    state_0 = state_0 | 0b1 /* add-active ascii */;
                    this.state_0_ = state_0;
                    return PythonCextObjectBuiltins.PyObject_ASCII.ascii(arg0Value, inliningTarget__, INLINED_ASCII_ASCII_NODE_);
                }
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if (PGuards.isNoValue(arg0Value_)) {
                    state_0 = state_0 | 0b10 /* add-active asciiNone */;
                    this.state_0_ = state_0;
                    return PythonCextObjectBuiltins.PyObject_ASCII.asciiNone(arg0Value_);
                }
            }
            // Reached only for an argument for which isNoValue holds but which is not a PNone.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_ASCII create() {
            return new PyObject_ASCIINodeGen();
        }

        /**
         * Holds all state and child fields of the inlined ascii node. Its private fields are
         * reached through the updaters built from lookup_().
         */
        @GeneratedBy(PythonCextObjectBuiltins.PyObject_ASCII.class)
        @DenyReplace
        private static final class AsciiData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int ascii_state_0_;
            @CompilationFinal @UnsafeAccessedField private int ascii_state_1_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode ascii_asciiNode__field3_;
            @CompilationFinal @UnsafeAccessedField private Object ascii_asciiNode__field4_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field5_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field6_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field7_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field8_;
            @Child @UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode ascii_asciiNode__field9_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field10_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node ascii_asciiNode__field11_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field12_;
            @Child @UnsafeAccessedField private Node ascii_asciiNode__field13_;
            @Child @UnsafeAccessedField private TruffleString.GetCodeRangeNode ascii_asciiNode__field14_;
            @Child @UnsafeAccessedField private TruffleString.CreateCodePointIteratorNode ascii_asciiNode__field15_;
            @Child @UnsafeAccessedField private TruffleStringIterator.NextNode ascii_asciiNode__field16_;
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode ascii_asciiNode__field17_;
            @Child @UnsafeAccessedField private TruffleString.FromByteArrayWithCompactionUTF32Node ascii_asciiNode__field18_;

            AsciiData() {
            }

            /**
             * Lookup with private access to AsciiData, used by the outer class's StateField and
             * ReferenceField bindings.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

    /**
     * One lazily created regular PyObjectFormat child and a single flag. The specialization, named
     * ascii, takes both arguments without any type test.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_Format.class)
    static final class PyObject_FormatNodeGen extends PythonCextObjectBuiltins.PyObject_Format {

        @CompilationFinal private int state_0_;
        @Child private PyObjectFormat format_;

        private PyObject_FormatNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            {
                int state_0 = state_0_;
                // Any non-zero state means the single flag is set. format_ is still null-checked.
                if (state_0 != 0 /* is-active ascii */) {
                    {
                        PyObjectFormat format__ = this.format_;
                        if (format__ != null) {
                            return PythonCextObjectBuiltins.PyObject_Format.ascii(arg0Value, arg1Value, format__);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }
        }

        /**
         * No guards, so the first call always specializes and every later call takes the fast path
         * once format_ is visible.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            {
                // Adopted under this node and then published behind the fence.
                PyObjectFormat format__ = (PyObjectFormat) insert((PyObjectFormat.create()));
                Objects.requireNonNull(format__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.format_ = format__;
                state_0 = state_0 | 0b1 /* add-active ascii */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.PyObject_Format.ascii(arg0Value, arg1Value, format__);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_Format create() {
            return new PyObject_FormatNodeGen();
        }

    }

    /**
     * Dispatch without flags to hash, with one inlined hash node in state_0_ bits 0 to 6 and three
     * child fields.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_Hash.class)
    static final class PyObject_HashNodeGen extends PythonCextObjectBuiltins.PyObject_Hash {

        private static final StateField STATE_0_PyObject_Hash_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, STATE_0_PyObject_Hash_UPDATER.subUpdater((int) 0, (int) 7), ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class), ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;
        @Child @UnsafeAccessedField private Node hashNode__field2_;
        @Child @UnsafeAccessedField private Node hashNode__field3_;

        private PyObject_HashNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            // Every argument takes this path, so no exception is raised by this node itself.
            Node inliningTarget__ = this;
            return PythonCextObjectBuiltins.PyObject_Hash.hash(arg0Value, inliningTarget__, INLINED_HASH_NODE_);
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_Hash create() {
            return new PyObject_HashNodeGen();
        }

    }

    /**
     * Dispatch without flags to dir, with one inlined directory node using bits 0 and 1 and three
     * child fields typed as list sort, list construction and unary call nodes.
     */
    @GeneratedBy(PythonCextObjectBuiltins.PyObject_Dir.class)
    static final class PyObject_DirNodeGen extends PythonCextObjectBuiltins.PyObject_Dir {

        private static final StateField STATE_0_PyObject_Dir_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectDir INLINED_DIR_ = PyObjectDirNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectDir.class, STATE_0_PyObject_Dir_UPDATER.subUpdater((int) 0, (int) 2), ReferenceField.create(MethodHandles.lookup(), "dir__field1_", ListBuiltins.ListSortNode.class), ReferenceField.create(MethodHandles.lookup(), "dir__field2_", ListNodes.ConstructListNode.class), ReferenceField.create(MethodHandles.lookup(), "dir__field3_", LookupAndCallUnaryNode.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private ListBuiltins.ListSortNode dir__field1_;
        @Child @UnsafeAccessedField private ListNodes.ConstructListNode dir__field2_;
        @Child @UnsafeAccessedField private LookupAndCallUnaryNode dir__field3_;

        private PyObject_DirNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            // The single unconditional path, with this node as the owner of the inlined fields.
            Node inliningTarget__ = this;
            return PythonCextObjectBuiltins.PyObject_Dir.dir(arg0Value, inliningTarget__, INLINED_DIR_);
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.PyObject_Dir create() {
            return new PyObject_DirNodeGen();
        }

    }

    /**
     * Dispatch without flags to getDict. One inlined node uses bits 0 to 8 and four child fields,
     * including a DynamicObject put node and a shape-flags node.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetDict.class)
    static final class GraalPyPrivate_Object_GenericGetDictNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetDict {

        private static final StateField STATE_0_GraalPyPrivate_Object_GenericGetDict_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final GetOrCreateDictNode INLINED_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, STATE_0_GraalPyPrivate_Object_GenericGetDict_UPDATER.subUpdater((int) 0, (int) 9), ReferenceField.create(MethodHandles.lookup(), "getDict__field1_", GetDictIfExistsNode.class), ReferenceField.create(MethodHandles.lookup(), "getDict__field2_", DynamicObject.PutNode.class), ReferenceField.create(MethodHandles.lookup(), "getDict__field3_", DynamicObject.SetShapeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "getDict__field4_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private GetDictIfExistsNode getDict__field1_;
        @Child @UnsafeAccessedField private DynamicObject.PutNode getDict__field2_;
        @Child @UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict__field3_;
        @Child @UnsafeAccessedField private Node getDict__field4_;

        private GraalPyPrivate_Object_GenericGetDictNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            // The argument is passed unchecked. Any type restriction belongs to getDict or the
            // inlined node.
            Node inliningTarget__ = this;
            return PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetDict.getDict(arg0Value, inliningTarget__, INLINED_GET_DICT_);
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_GenericGetDict create() {
            return new GraalPyPrivate_Object_GenericGetDictNodeGen();
        }

    }

    /**
     * Holds a regular IsNode child behind one flag. The slow path returns int, which execute
     * boxes.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Is.class)
    static final class GraalPyPrivate_IsNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Is {

        @CompilationFinal private int state_0_;
        @Child private IsNode isNode_;

        private GraalPyPrivate_IsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            {
                int state_0 = state_0_;
                // Zero means isTrue has never run on this node.
                if (state_0 != 0 /* is-active isTrue */) {
                    {
                        IsNode isNode__ = this.isNode_;
                        if (isNode__ != null) {
                            return PythonCextObjectBuiltins.GraalPyPrivate_Is.isTrue(arg0Value, arg1Value, isNode__);
                        }
                    }
                }
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }
        }

        /**
         * No guards: the first call always creates isNode_ and sets the flag.
         */
        private int executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            {
                IsNode isNode__ = (IsNode) insert((IsNode.create()));
                Objects.requireNonNull(isNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isNode_ = isNode__;
                state_0 = state_0 | 0b1 /* add-active isTrue */;
                this.state_0_ = state_0;
                return PythonCextObjectBuiltins.GraalPyPrivate_Is.isTrue(arg0Value, arg1Value, isNode__);
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Is create() {
            return new GraalPyPrivate_IsNodeGen();
        }

    }

    /**
     * The second argument must be a TruffleString and the first passes untyped. The inlined
     * attribute reader uses bits 0 and 1 and two child fields.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_GetAttrString.class)
    static final class GraalPyPrivate_Object_GetAttrStringNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_GetAttrString {

        private static final StateField STATE_0_GraalPyPrivate_Object_GetAttrString_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_GraalPyPrivate_Object_GetAttrString_UPDATER.subUpdater((int) 0, (int) 2), ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getAttr__field1_;
        @Child @UnsafeAccessedField private Node getAttr__field2_;

        private GraalPyPrivate_Object_GetAttrStringNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value) {
            // There is no flag to check. The string test alone decides between the delegate call
            // and the exception.
            if (arg1Value instanceof TruffleString) {
                TruffleString arg1Value_ = (TruffleString) arg1Value;
                Node inliningTarget__ = this;
                return PythonCextObjectBuiltins.GraalPyPrivate_Object_GetAttrString.doGeneric(arg0Value, arg1Value_, inliningTarget__, INLINED_GET_ATTR_);
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-string name is reported with both argument values.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_GetAttrString create() {
            return new GraalPyPrivate_Object_GetAttrStringNodeGen();
        }

    }

    /**
     * The second argument must be a TruffleString. The inlined attribute setter spans two ints,
     * state_0_ bits 0 to 22 and state_1_ bits 0 to 12, which is 36 bits in all.
     */
    @GeneratedBy(PythonCextObjectBuiltins.GraalPyPrivate_Object_SetAttrString.class)
    static final class GraalPyPrivate_Object_SetAttrStringNodeGen extends PythonCextObjectBuiltins.GraalPyPrivate_Object_SetAttrString {

        private static final StateField STATE_0_GraalPyPrivate_Object_SetAttrString_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        private static final StateField STATE_1_GraalPyPrivate_Object_SetAttrString_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Sub-updaters cover 23 bits of state_0_ from offset 0 and 13 bits of state_1_ from offset
         * 0. The eleven reference fields run from setAttr__field2_ to setAttr__field12_.
         */
        private static final PyObjectSetAttr INLINED_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_0_GraalPyPrivate_Object_SetAttrString_UPDATER.subUpdater((int) 0, (int) 23), STATE_1_GraalPyPrivate_Object_SetAttrString_UPDATER.subUpdater((int) 0, (int) 13), ReferenceField.create(MethodHandles.lookup(), "setAttr__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field3_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field4_", Object.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field8_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field11_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setAttr__field12_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Child @UnsafeAccessedField private Node setAttr__field2_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode setAttr__field3_;
        @CompilationFinal @UnsafeAccessedField private Object setAttr__field4_;
        @Child @UnsafeAccessedField private Node setAttr__field5_;
        @Child @UnsafeAccessedField private Node setAttr__field6_;
        @Child @UnsafeAccessedField private Node setAttr__field7_;
        @Child @UnsafeAccessedField private CallNode setAttr__field8_;
        @Child @UnsafeAccessedField private Node setAttr__field9_;
        @Child @UnsafeAccessedField private Node setAttr__field10_;
        @Child @UnsafeAccessedField private Node setAttr__field11_;
        @Child @UnsafeAccessedField private Node setAttr__field12_;

        private GraalPyPrivate_Object_SetAttrStringNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            // The value argument is not type-checked, and only the name must be a TruffleString.
            if (arg1Value instanceof TruffleString) {
                TruffleString arg1Value_ = (TruffleString) arg1Value;
                Node inliningTarget__ = this;
                return PythonCextObjectBuiltins.GraalPyPrivate_Object_SetAttrString.doGeneric(arg0Value, arg1Value_, arg2Value, inliningTarget__, INLINED_SET_ATTR_);
            }
            {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-string name is reported with all three argument values.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }

        @NeverDefault
        public static PythonCextObjectBuiltins.GraalPyPrivate_Object_SetAttrString create() {
            return new GraalPyPrivate_Object_SetAttrStringNodeGen();
        }

    }

}
