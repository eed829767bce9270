/*
 * Builds the executable node behind the sys module's display-hook builtin. Two argument-reader
 * child nodes produce a module and a value, and the node passes them to
 * SysModuleBuiltins.DisplayHookNode.doHook together with a fixed set of helper nodes. Those
 * helpers are static singletons whose per-node data live in this node's own fields, reached
 * through bit ranges of the state ints and through reference fields looked up by name. execute
 * takes a fast path when specialization bit 0 of state_0_ is set, the first argument is a
 * PythonModule and a CallNode is cached. Otherwise it leaves compiled code, and
 * executeAndSpecialize creates the CallNode, sets the bit and calls doHook, or throws
 * UnsupportedSpecializationException when the first argument is not a module.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNode;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.lib.PyUnicodeAsEncodedString;
import com.oracle.graal.python.lib.PyUnicodeAsEncodedStringNodeGen;
import com.oracle.graal.python.lib.PyUnicodeFromEncodedObject;
import com.oracle.graal.python.lib.PyUnicodeFromEncodedObjectNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Outer holder that groups the factory for the sys module's display-hook node.
 */
@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    /**
     * NodeFactory for SysModuleBuiltins.DisplayHookNode; the concrete node it produces is the
     * nested class below.
     */
    @GeneratedBy(SysModuleBuiltins.DisplayHookNode.class)
    static final class DisplayHookNodeFactory implements NodeFactory<SysModuleBuiltins.DisplayHookNode> {

        /**
         * Concrete display-hook node: owns the argument readers, the specialization state and the
         * storage fields of every inlined helper it hands to doHook.
         */
        @GeneratedBy(SysModuleBuiltins.DisplayHookNode.class)
        static final class DisplayHookNodeGen extends SysModuleBuiltins.DisplayHookNode {

            /**
             * Updaters bound to state_0_ and state_2_ by field name through MethodHandles.lookup,
             * so inlined helpers can read and write their own bit slices of these ints; renaming
             * either field breaks class initialization.
             */
            private static final InlineSupport.StateField STATE_0_DisplayHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_2_DisplayHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Inlined method-call helper: its state is bits 17 to 25 of state_2_ (offset 17,
             * length 9), and its nine node references are the callMethodObjArgs__field1_ to
             * field9_ fields, whose names and types here must match the declarations below
             * exactly.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                            DisplayHookNodeGen.STATE_2_DisplayHookNode_UPDATER.subUpdater(17, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)));
            /**
             * Inlined attribute getter using bits 30 and 31 of state_0_ (offset 30, length 2) plus
             * getAttr__field1_ and getAttr__field2_ for its child nodes.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                                            DisplayHookNodeGen.STATE_0_DisplayHookNode_UPDATER.subUpdater(30, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
            /**
             * Updater for state_3_, which the repr helper below takes over as a whole.
             */
            private static final InlineSupport.StateField STATE_3_DisplayHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            /**
             * Inlined repr helper with two state slices: all 32 bits of state_3_ and bit 28 of
             * state_0_. reprAsObjectNode__field4_ is typed Object, so it is a plain
             * compilation-final slot rather than a child node.
             */
            private static final PyObjectReprAsObjectNode INLINED_REPR_AS_OBJECT_NODE_ = PyObjectReprAsObjectNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class,
                                            DisplayHookNodeGen.STATE_3_DisplayHookNode_UPDATER.subUpdater(0, 32),
                                            DisplayHookNodeGen.STATE_0_DisplayHookNode_UPDATER.subUpdater(28, 1),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field3_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field4_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprAsObjectNode__field10_", Node.class)));
            /**
             * Inlined str helper using bits 24 to 27 of state_0_ (offset 24, length 4) and two
             * reference fields, the first holding a TruffleString.FromLongNode.
             */
            private static final PyObjectStrAsObjectNode INLINED_STR_AS_OBJECT_NODE_ = PyObjectStrAsObjectNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class,
                                            DisplayHookNodeGen.STATE_0_DisplayHookNode_UPDATER.subUpdater(24, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strAsObjectNode__field1_", TruffleString.FromLongNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strAsObjectNode__field2_", Node.class)));
            /**
             * Updater for state_4_, shared by the three string and encoding helpers that follow.
             */
            private static final InlineSupport.StateField STATE_4_DisplayHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
            /**
             * Inlined cast-to-TruffleString helper on bits 0 to 6 of state_4_; the next two
             * helpers continue at bit 7, so the slices must stay adjacent and not overlap.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                                            DisplayHookNodeGen.STATE_4_DisplayHookNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
            /**
             * Inlined encoding helper on bits 7 to 11 of state_4_ (offset 7, length 5),
             * immediately after the cast helper's slice.
             */
            private static final PyUnicodeAsEncodedString INLINED_PY_UNICODE_AS_ENCODED_STRING_ = PyUnicodeAsEncodedStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyUnicodeAsEncodedString.class,
                                            DisplayHookNodeGen.STATE_4_DisplayHookNode_UPDATER.subUpdater(7, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeAsEncodedString__field1_", CodecsModuleBuiltins.CodecsEncodeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeAsEncodedString__field2_", TruffleString.ToJavaStringNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeAsEncodedString__field3_", Node.class)));
            /**
             * Inlined decoding helper on bits 12 to 21 of state_4_ (offset 12, length 10), so
             * state_4_ bits 0 to 21 are all claimed by these three helpers.
             */
            private static final PyUnicodeFromEncodedObject INLINED_PY_UNICODE_FROM_ENCODED_OBJECT_ = PyUnicodeFromEncodedObjectNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyUnicodeFromEncodedObject.class,
                                            DisplayHookNodeGen.STATE_4_DisplayHookNode_UPDATER.subUpdater(12, 10),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeFromEncodedObject__field1_", CodecsModuleBuiltins.DecodeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeFromEncodedObject__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeFromEncodedObject__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyUnicodeFromEncodedObject__field4_", Node.class)));
            /**
             * Inlined raise helper that needs only one state bit, bit 29 of state_0_, and no
             * reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            DisplayHookNodeGen.STATE_0_DisplayHookNode_UPDATER.subUpdater(29, 1)));

            /**
             * Reader for the first argument, which must evaluate to a PythonModule for doHook to
             * be chosen.
             */
            @Child private ReadArgumentNode arguments0_;
            /**
             * Reader for the second argument, passed to doHook as the value without any type
             * check.
             */
            @Child private ReadArgumentNode arguments1_;
            /**
             * Bit 0 marks doHook as active; bits 24 to 31 belong to the str, repr, raise and
             * getAttr helpers. Compilation-final, so compiled code treats it as a constant, and
             * any change must first leave compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * State word with no updater among the shown declarations.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Only bits 17 to 25 are claimed here, by the method-call helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Whole word owned by the repr helper's first state slice.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
            /**
             * Bits 0 to 21 shared by the cast, encode and decode helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_4_;
            /**
             * Storage for the set-attribute helper passed to doHook as INLINED_SET_ATTR_; accessed
             * by field name, so these names must stay as they are.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttr__field3_;
            /**
             * Non-node value for the set-attribute helper, kept compilation-final instead of as a
             * child.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttr__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode setAttr__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node setAttr__field12_;
            /**
             * Storage for the profile passed to doHook as INLINED_UNICODE_ENCODE_ERROR_PROFILE_,
             * including a subtype-check node.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node unicodeEncodeErrorProfile__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode unicodeEncodeErrorProfile__field2_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode unicodeEncodeErrorProfile__field3_;
            /**
             * Storage for the attribute-lookup helper passed as INLINED_LOOKUP_ATTR_; it holds
             * code-point length and code-point-at-index nodes along with generic nodes.
             */
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttr__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttr__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupAttr__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupAttr__field10_;
            /**
             * Backing fields named in INLINED_CALL_METHOD_OBJ_ARGS_; the unary to quaternary call
             * nodes in fields 5 to 8 keep their declared types.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field9_;
            /**
             * Backing fields named in INLINED_GET_ATTR_.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
            /**
             * Ordinary, non-inlined child; null until executeAndSpecialize first creates it, which
             * is why execute checks it before use.
             */
            @Child private CallNode callNode_;
            /**
             * Backing fields named in INLINED_REPR_AS_OBJECT_NODE_; numbering starts at 2 because
             * the helper's first slot is a state slice, not a field.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node reprAsObjectNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprAsObjectNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprAsObjectNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprAsObjectNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprAsObjectNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprAsObjectNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprAsObjectNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprAsObjectNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node reprAsObjectNode__field10_;
            /**
             * Backing fields named in INLINED_STR_AS_OBJECT_NODE_.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromLongNode strAsObjectNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node strAsObjectNode__field2_;
            /**
             * Backing fields named in INLINED_CAST_TO_STRING_NODE_.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field3_;
            /**
             * Backing fields named in INLINED_PY_UNICODE_AS_ENCODED_STRING_, starting with a
             * codecs encode node.
             */
            @Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.CodecsEncodeNode pyUnicodeAsEncodedString__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.ToJavaStringNode pyUnicodeAsEncodedString__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyUnicodeAsEncodedString__field3_;
            /**
             * Backing fields named in INLINED_PY_UNICODE_FROM_ENCODED_OBJECT_, starting with a
             * codecs decode node.
             */
            @Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.DecodeNode pyUnicodeFromEncodedObject__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyUnicodeFromEncodedObject__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyUnicodeFromEncodedObject__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyUnicodeFromEncodedObject__field4_;

            /**
             * Takes only the first two readers; a null array or one shorter than two leaves the
             * matching field null, and extra entries are ignored.
             */
            private DisplayHookNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Marked as an inlining root for host compilation; returns whatever doHook returns.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once so the guard below tests one consistent snapshot.
                int state = state_0_;
                // Both arguments are evaluated before any check, so their evaluation happens
                // exactly once on either the fast or the slow path.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Fast path needs both the doHook bit and a PythonModule first argument; a
                // non-module falls through even when the bit is set.
                if ((state & 0b1) != 0 /* is-active doHook(VirtualFrame, PythonModule, Object, Node, PyObjectSetAttr, IsBuiltinObjectProfile, PyObjectLookupAttr, PyObjectCallMethodObjArgs, PyObjectGetAttr, CallNode, PyObjectReprAsObjectNode, PyObjectStrAsObjectNode, CastToTruffleStringNode, PyUnicodeAsEncodedString, PyUnicodeFromEncodedObject, PRaiseNode) */ && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value_1_ = (PythonModule) arguments0Value_;
                    CallNode callNodeValue_ = this.callNode_;
                    // The bit alone is not trusted: a null cached CallNode also sends control to
                    // specialization.
                    if (callNodeValue_ != null) {
                        // Passes this node as the inlining target, so each static helper works on
                        // this node's own fields and state bits.
                        return SysModuleBuiltins.DisplayHookNode.doHook(frameValue, arguments0Value_1_, arguments1Value_, this, INLINED_SET_ATTR_, INLINED_UNICODE_ENCODE_ERROR_PROFILE_, INLINED_LOOKUP_ATTR_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_GET_ATTR_, callNodeValue_, INLINED_REPR_AS_OBJECT_NODE_, INLINED_STR_AS_OBJECT_NODE_, INLINED_CAST_TO_STRING_NODE_, INLINED_PY_UNICODE_AS_ENCODED_STRING_, INLINED_PY_UNICODE_FROM_ENCODED_OBJECT_, INLINED_RAISE_NODE_);
                    }
                }
                // Leaves compiled code and invalidates it, because executeAndSpecialize is about
                // to change compilation-final state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Slow path: installs the only specialization, doHook, for a module argument, or
             * reports unsupported input; the already evaluated values are passed in, not re-read.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                // Works on a local copy and writes it back only after the cache is in place.
                int state = state_0_;
                Node inliningTarget = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_1_ = (PythonModule) arguments0Value;
                    // Inlined helpers store into this node, so it becomes the target handed to
                    // doHook.
                    inliningTarget = this;
                    // insert adopts the new CallNode into this node's tree before it is published.
                    CallNode callNodeValue_ = this.insert((CallNode.create()));
                    // A null CallNode would make the fast path's null check fall through on every
                    // call, so a null result fails here instead.
                    Objects.requireNonNull(callNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                        "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the callNode_ store before the state store, so code that sees bit 0
                    // set also sees the cached node.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNodeValue_;
                    // Adds bit 0 without touching helper slices; for example, a state of
                    // 0x10000000 (bit 28 set) becomes 0x10000001.
                    state |= 0b1 /* add-active doHook(VirtualFrame, PythonModule, Object, Node, PyObjectSetAttr, IsBuiltinObjectProfile, PyObjectLookupAttr, PyObjectCallMethodObjArgs, PyObjectGetAttr, CallNode, PyObjectReprAsObjectNode, PyObjectStrAsObjectNode, CastToTruffleStringNode, PyUnicodeAsEncodedString, PyUnicodeFromEncodedObject, PRaiseNode) */;
                    state_0_ = state;
                    // The first call goes through doHook directly with the freshly created
                    // CallNode rather than re-entering execute.
                    return SysModuleBuiltins.DisplayHookNode.doHook(frameValue, arguments0Value_1_, arguments1Value, inliningTarget, INLINED_SET_ATTR_, INLINED_UNICODE_ENCODE_ERROR_PROFILE_, INLINED_LOOKUP_ATTR_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_GET_ATTR_, callNodeValue_, INLINED_REPR_AS_OBJECT_NODE_, INLINED_STR_AS_OBJECT_NODE_, INLINED_CAST_TO_STRING_NODE_, INLINED_PY_UNICODE_AS_ENCODED_STRING_, INLINED_PY_UNICODE_FROM_ENCODED_OBJECT_, INLINED_RAISE_NODE_);
                }
                // Reached for any first argument that is not a PythonModule; the exception carries
                // both readers and both values for the error message.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }
}
