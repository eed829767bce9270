/*
 * A node that delegates to the static MatchClassNode.match method, passing the frame, the three
 * arguments and a fixed set of helper nodes: type and instance checks, attribute lookup, type
 * flags, string casting and equality, tuple access, a unicode check and raising. The cached node
 * starts empty. Its first execute call goes to executeAndSpecialize, which creates the non-inlined
 * helpers, stores the fourth argument array and sets bit 0 of state_0_. Later calls take the fast
 * path while that bit and every cached field are present. Inlined helpers keep their state as bit
 * ranges of three shared int fields. The Uncached singleton passes uncached helpers on every call
 * and keeps no state.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectGetAttrO;
import com.oracle.graal.python.lib.PyObjectGetAttrONodeGen;
import com.oracle.graal.python.lib.PyObjectIsInstanceNode;
import com.oracle.graal.python.lib.PyTupleCheckExactNode;
import com.oracle.graal.python.lib.PyTupleCheckExactNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.lib.PyTupleSizeNode;
import com.oracle.graal.python.lib.PyTupleSizeNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(MatchClassNode.class)
public final class MatchClassNodeGen extends MatchClassNode {

    /**
     * Lookup used to build the field accessors below by field name, so each quoted string must
     * match a field declared in this class exactly; renaming a field without its string breaks the
     * accessor at class initialization.
     */
    private static final MethodHandles.Lookup FIELD_HANDLE_LOOKUP = MethodHandles.lookup();
    /**
     * Bit layout of state_0_: bit 0 marks the one specialization as active, bits 1 to 5 belong to
     * the inlined type check, bits 6 to 26 to attribute lookup, bits 27 to 29 to tuple size and
     * bit 30 to raising. subUpdater takes an offset and a length, so subUpdater(6, 21) covers bits
     * 6 through 26.
     */
    private static final InlineSupport.StateField STATE_0_MatchClassNode_UPDATER = InlineSupport.StateField.create(FIELD_HANDLE_LOOKUP, "state_0_");
    /**
     * The inlined type check keeps no node of its own; it reads its bits from state_0_ and its
     * child from isTypeNode__field1_, and this node is passed as the inlining target.
     */
    private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                    STATE_0_MatchClassNode_UPDATER.subUpdater(1, 5),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "isTypeNode__field1_", Node.class)));
    /**
     * state_1_ holds attribute lookup bits 0 to 12, the builtin class profile in bits 13 to 29 and
     * the exact tuple check in bits 30 and 31, filling all 32 bits.
     */
    private static final InlineSupport.StateField STATE_1_MatchClassNode_UPDATER = InlineSupport.StateField.create(FIELD_HANDLE_LOOKUP, "state_1_");
    /**
     * Attribute lookup needs 21 + 13 = 34 state bits, more than one int can hold, so it is split
     * across the tail of state_0_ and the head of state_1_, plus twelve reference fields.
     */
    private static final PyObjectGetAttrO INLINED_GET_ATTR_ = PyObjectGetAttrONodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttrO.class,
                    STATE_0_MatchClassNode_UPDATER.subUpdater(6, 21),
                    STATE_1_MatchClassNode_UPDATER.subUpdater(0, 13),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field2_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field3_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field4_", Object.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field5_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field6_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field7_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field8_", CallNode.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field9_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field10_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field11_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field12_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getAttr__field13_", TruffleString.CodePointAtIndexUTF32Node.class)));
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_CLASS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                    STATE_1_MatchClassNode_UPDATER.subUpdater(13, 17),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "isClassProfile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "isClassProfile__field2_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "isClassProfile__field3_", IsSubtypeNode.class)));
    /**
     * state_2_ holds the string cast in bits 0 to 6, tuple item access in bits 7 to 19 and the
     * unicode check in bits 20 to 23.
     */
    private static final InlineSupport.StateField STATE_2_MatchClassNode_UPDATER = InlineSupport.StateField.create(FIELD_HANDLE_LOOKUP, "state_2_");
    private static final CastToTruffleStringNode INLINED_CAST_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                    STATE_2_MatchClassNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "castStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "castStringNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "castStringNode__field3_", Node.class)));
    private static final PyTupleCheckExactNode INLINED_TUPLE_CHECK_EXACT_NODE_ = PyTupleCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckExactNode.class,
                    STATE_1_MatchClassNode_UPDATER.subUpdater(30, 2)));
    private static final PyTupleSizeNode INLINED_TUPLE_SIZE_NODE_ = PyTupleSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleSizeNode.class,
                    STATE_0_MatchClassNode_UPDATER.subUpdater(27, 3)));
    private static final PyTupleGetItem INLINED_GET_ITEM_NODE_ = PyTupleGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleGetItem.class,
                    STATE_2_MatchClassNode_UPDATER.subUpdater(7, 13),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getItemNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "getItemNode__field2_", Node.class)));
    private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                    STATE_2_MatchClassNode_UPDATER.subUpdater(20, 4),
                    InlineSupport.ReferenceField.create(FIELD_HANDLE_LOOKUP, "unicodeCheckNode__field1_", Node.class)));
    private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    STATE_0_MatchClassNode_UPDATER.subUpdater(30, 1)));

    /**
     * One shared instance returned by getUncached; it holds no per-call state, so it can serve
     * every caller.
     */
    private static final MatchClassNodeGen.Uncached UNCACHED = new MatchClassNodeGen.Uncached();

    /**
     * These state words are compilation-final, so compiled code treats them as constants; any
     * change must first invalidate compiled code, which is why the specializing path is only
     * entered after transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
    /**
     * Holds the fourth argument array seen by the specializing call. dimensions = 1 makes its
     * elements compile-time constants as well. The fast path passes this stored array as the cache
     * argument and the current call's array as the plain argument.
     */
    @CompilerDirectives.CompilationFinal(dimensions = 1) private TruffleString[] kwArgs_;
    @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
    /**
     * Non-inlined helpers such as this one are created once in executeAndSpecialize and are null
     * until then.
     */
    @Child private PyObjectIsInstanceNode isInstanceNode_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getAttr__field3_;
    /**
     * Unlike its neighbours this slot is a compilation-final Object rather than a child node, so
     * it may hold a cached non-node value for attribute lookup.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getAttr__field4_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field5_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field6_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field7_;
    @Child @InlineSupport.UnsafeAccessedField private CallNode getAttr__field8_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field9_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field10_;
    @Child @InlineSupport.UnsafeAccessedField private Node getAttr__field11_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getAttr__field12_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node getAttr__field13_;
    @Child private TypeNodes.GetTypeFlagsNode getTypeFlagsNode_;
    @Child @InlineSupport.UnsafeAccessedField private Node isClassProfile__field1_;
    @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isClassProfile__field2_;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode isClassProfile__field3_;
    @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castStringNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node castStringNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node castStringNode__field3_;
    @Child private TruffleString.EqualNode equalNode_;
    @Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;
    @Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;

    /**
     * Instances come only from create, which starts every state word at zero and every cache at
     * null.
     */
    private MatchClassNodeGen() {
    }

    /**
     * The fast path requires bit 0 of state_0_ and a non-null value in each of the four cached
     * fields. If any one is missing, execution falls through to specialization instead of passing
     * a null helper to match.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frameValue, Object arg0Value, Object arg1Value, int arg2Value, TruffleString[] arg3Value) {
        int state_0 = state_0_;
        if ((state_0 & 0b1) != 0) {
            TruffleString[] kwArgs__ = this.kwArgs_;
            if (kwArgs__ != null) {
                PyObjectIsInstanceNode isInstanceNode__ = this.isInstanceNode_;
                if (isInstanceNode__ != null) {
                    TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = this.getTypeFlagsNode_;
                    if (getTypeFlagsNode__ != null) {
                        TruffleString.EqualNode equalNode__ = this.equalNode_;
                        if (equalNode__ != null) {
                            // Inlined helpers keep their data in this node's fields, so this node
                            // is the target they read and write through.
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return MatchClassNode.match((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, kwArgs__, INLINED_IS_TYPE_NODE_, isInstanceNode__, INLINED_GET_ATTR_, getTypeFlagsNode__, INLINED_IS_CLASS_PROFILE_, INLINED_CAST_STRING_NODE_, equalNode__, INLINED_TUPLE_CHECK_EXACT_NODE_, language__, INLINED_TUPLE_SIZE_NODE_, INLINED_GET_ITEM_NODE_, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_);
                        }
                    }
                }
            }
        }
        // Specializing writes compilation-final fields, so compiled code that reaches this point
        // is discarded and execution continues in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
    }

    /**
     * Fills every cache in a fixed order and sets the state bit last, so a reader that sees bit 0
     * also finds the fields already stored. It then runs the same match call as the fast path for
     * this first invocation.
     */
    private Object executeAndSpecialize(Frame frameValue, Object arg0Value, Object arg1Value, int arg2Value, TruffleString[] arg3Value) {
        int state_0 = state_0_;
        Node inliningTarget__ = null;
        PythonLanguage language__ = null;
        inliningTarget__ = this;
        TruffleString[] kwArgs__ = arg3Value;
        // A null array here throws NullPointerException with the message below instead of being
        // cached, because a null cache would make the fast path's null check fail forever.
        Objects.requireNonNull(kwArgs__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Keeps the writes that build the cached value ordered before the store that publishes it,
        // so another thread reading the field never sees a partly built object.
        VarHandle.storeStoreFence();
        this.kwArgs_ = kwArgs__;
        // insert adopts the new helper into this tree, so it gets this node as its parent before
        // it is stored and used.
        PyObjectIsInstanceNode isInstanceNode__ = (PyObjectIsInstanceNode) super.insert((PyObjectIsInstanceNode.create()));
        Objects.requireNonNull(isInstanceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.isInstanceNode_ = isInstanceNode__;
        TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = (TypeNodes.GetTypeFlagsNode) super.insert((TypeNodesFactory.GetTypeFlagsNodeGen.create()));
        Objects.requireNonNull(getTypeFlagsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.getTypeFlagsNode_ = getTypeFlagsNode__;
        TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) super.insert((TruffleString.EqualNode.create()));
        Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.equalNode_ = equalNode__;
        // The language is looked up on every call and is not kept in a field, so no extra state is
        // needed for it.
        language__ = PythonLanguage.get(this);
        // Setting bit 0 only after all four caches are stored is what lets later calls take the
        // fast path in execute.
        state_0 |= 0b1;
        state_0_ = state_0;
        return MatchClassNode.match((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__, kwArgs__, INLINED_IS_TYPE_NODE_, isInstanceNode__, INLINED_GET_ATTR_, getTypeFlagsNode__, INLINED_IS_CLASS_PROFILE_, INLINED_CAST_STRING_NODE_, equalNode__, INLINED_TUPLE_CHECK_EXACT_NODE_, language__, INLINED_TUPLE_SIZE_NODE_, INLINED_GET_ITEM_NODE_, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_);
    }

    /**
     * Returns a fresh cached node whose state is empty until its first execute call.
     */
    @NeverDefault
    public static MatchClassNode create() {
        return new MatchClassNodeGen();
    }

    /**
     * Returns the shared uncached node rather than a new instance, so callers must not expect a
     * node of their own.
     */
    @NeverDefault
    public static MatchClassNode getUncached() {
        return MatchClassNodeGen.UNCACHED;
    }

    /**
     * DenyReplace forbids node replacement and UnadoptableNode keeps the instance from being
     * adopted as a child. Both are needed because a single instance is shared by all callers
     * without a parent.
     */
    @GeneratedBy(MatchClassNode.class)
    @DenyReplace
    private static final class Uncached extends MatchClassNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Object arg0Value, Object arg1Value, int arg2Value, TruffleString[] arg3Value) {
            // Running uncached code from compiled code invalidates it, so this path always runs in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Each helper is looked up as its uncached version on every call, and this node acts
            // as the inlining target. The fourth argument is passed twice: once as the plain
            // argument and once in the place the cached node fills from kwArgs_.
            return MatchClassNode.match((VirtualFrame) frameValue, arg0Value, arg1Value, arg2Value, arg3Value, this, arg3Value, TypeNodesFactory.IsTypeNodeGen.getUncached(), PyObjectIsInstanceNode.getUncached(), PyObjectGetAttrONodeGen.getUncached(), TypeNodes.GetTypeFlagsNode.getUncached(), BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), CastToTruffleStringNode.getUncached(), TruffleString.EqualNode.getUncached(), PyTupleCheckExactNodeGen.getUncached(), PythonLanguage.get(this), PyTupleSizeNodeGen.getUncached(), PyTupleGetItemNodeGen.getUncached(), PyUnicodeCheckNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
