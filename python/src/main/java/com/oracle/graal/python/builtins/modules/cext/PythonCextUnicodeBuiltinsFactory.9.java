/*
 * Two call nodes for C-API unicode builtins: one joins a separator with an array read from native
 * memory, the other encodes its argument for a unicode escape. Each node starts empty; its execute
 * method checks the active bits in an int state field and the cached child nodes. On a miss it
 * leaves compiled code and calls executeAndSpecialize, which creates the children, records the
 * chosen case in the state and then runs it. Later calls take the recorded case directly, so
 * callers must always enter through execute on an instance from create.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.CodecsEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.cext.PythonCextUnicodeBuiltins.PyUnicode_AsUnicodeEscapeString;
import com.oracle.graal.python.builtins.modules.cext.PythonCextUnicodeBuiltins._PyUnicode_JoinArray;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadObjectNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.truffle.PythonIntegerTypesGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendStringNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds the two node classes; each one is reached only through its static create method, which
 * returns a fresh node with no specialization active.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Node for the join builtin: arg0Value is passed through as the separator, while arg1Value
     * (the array address) and arg2Value (the element count) must both convert to long through the
     * implicit integer casts.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins._PyUnicode_JoinArray.class)
    static final class _PyUnicode_JoinArrayNodeGen extends _PyUnicode_JoinArray {

        /**
         * Updater over state_0_, looked up by field name, so that the inlined cast node can share
         * this node's state word instead of owning its own field.
         */
        private static final InlineSupport.StateField STATE_0__PyUnicode_JoinArray_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined cast node is a shared static descriptor; its state lives in each instance,
         * in state_0_ from bit 7 upward, above this node's own bits 0-6, plus the three
         * toTruffleStringNode__field fields. Those field names must match the strings given here
         * exactly.
         */
        private static final CastToTruffleStringNode INLINED_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{_PyUnicode_JoinArrayNodeGen.STATE_0__PyUnicode_JoinArray_UPDATER.subUpdater(7, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field3_", Node.class)}));

        // bit 0: specialization active; bits 1-3 and 4-6: implicit long casts of arg1 and arg2
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Null until executeAndSpecialize runs; execute treats a null child as not yet specialized
         * and goes to the slow path.
         */
        @Child private ReadObjectNode readNode_;
        @Child private AppendStringNode appendStringNode_;
        /**
         * Written and read through INLINED_TO_TRUFFLE_STRING_NODE_, not directly by this class,
         * which is why it is marked for unsafe access.
         */
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node toTruffleStringNode__field1_;
        @Child @UnsafeAccessedField private Node toTruffleStringNode__field2_;
        @Child @UnsafeAccessedField private Node toTruffleStringNode__field3_;
        @Child private ToStringNode toStringNode_;

        /**
         * Private so that instances come only from create.
         */
        private _PyUnicode_JoinArrayNodeGen() {
        }

        /**
         * Fast path: the case is taken only when bit 0 is set and both arguments still convert
         * with the cast codes recorded in the state. Example: cast codes 1 and 2 give state 1 | (1
         * << 1) | (2 << 4) = 35; masking yields (35 & 0b1110) >>> 1 = 1 and (35 & 0b1110000) >>> 4
         * = 2.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // An arg1Value whose type no longer fits the recorded cast skips the whole block and
            // ends up in executeAndSpecialize.
            if ((state_0 & 0b1) != 0 && PythonIntegerTypesGen.isImplicitLong((state_0 & 0b1110) >>> 1, arg1Value)) {
                long apArray_arg1 = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b1110) >>> 1, arg1Value);
                if (PythonIntegerTypesGen.isImplicitLong((state_0 & 0b1110000) >>> 4, arg2Value)) {
                    long n = PythonIntegerTypesGen.asImplicitLong((state_0 & 0b1110000) >>> 4, arg2Value);
                    // Each child is read once into a local; a null one sends the call to the slow
                    // path instead of failing.
                    ReadObjectNode readNode__ = readNode_;
                    if (readNode__ != null) {
                        AppendStringNode appendStringNode__ = appendStringNode_;
                        if (appendStringNode__ != null) {
                            ToStringNode toStringNode__ = toStringNode_;
                            if (toStringNode__ != null) {
                                // The node itself is the inlining target, because the inlined cast
                                // node keeps its state in this node's fields.
                                Node inliningTarget__ = this;
                                return join(arg0Value, apArray_arg1, n, inliningTarget__, readNode__, appendStringNode__, INLINED_TO_TRUFFLE_STRING_NODE_, toStringNode__);
                            }
                        }
                    }
                }
            }
            // Leaves compiled code and invalidates it, since the slow path is about to change
            // state that compiled code assumed fixed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Slow path: finds a cast for each integer argument, creates and stores the three
         * children, records the casts and the active bit, then performs the join.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            int apArray_arg1Cast1;
            // specializeImplicitLong returns 0 when no implicit cast to long applies; a nonzero
            // code is later stored in bits 1-3.
            if ((apArray_arg1Cast1 = PythonIntegerTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long apArray_arg1 = PythonIntegerTypesGen.asImplicitLong(apArray_arg1Cast1, arg1Value);
                int nCast2;
                if ((nCast2 = PythonIntegerTypesGen.specializeImplicitLong(arg2Value)) != 0) {
                    long n = PythonIntegerTypesGen.asImplicitLong(nCast2, arg2Value);
                    inliningTarget__ = this;
                    // Each child is adopted with insert and published only after a store-store
                    // fence, so another thread that sees the field also sees a fully built node.
                    ReadObjectNode readNode__ = (ReadObjectNode) super.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                    // A null child would be indistinguishable from the uninitialized state, so it
                    // is rejected at once.
                    Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    readNode_ = readNode__;
                    AppendStringNode appendStringNode__ = (AppendStringNode) super.insert(AppendStringNode.create());
                    Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    appendStringNode_ = appendStringNode__;
                    ToStringNode toStringNode__ = (ToStringNode) super.insert(ToStringNode.create());
                    Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    toStringNode_ = toStringNode__;
                    // The state word is written last, after all children are stored, so a fast
                    // path that sees bit 0 set finds every child present. The new bits are ORed
                    // into the existing state.
                    state_0 |= (apArray_arg1Cast1 << 1);
                    state_0 |= (nCast2 << 4);
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return join(arg0Value, apArray_arg1, n, inliningTarget__, readNode__, appendStringNode__, INLINED_TO_TRUFFLE_STRING_NODE_, toStringNode__);
                }
            }
            // Reached when either integer argument has no implicit long cast; the state is left
            // unchanged and the exception carries all three arguments.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        /**
         * Marked never-default because the result is always a new instance.
         */
        @NeverDefault
        public static _PyUnicode_JoinArray create() {
            return new _PyUnicode_JoinArrayNodeGen();
        }

    }

    /**
     * Node for the unicode-escape builtin, with three cases chosen by the argument: a plain
     * string, an instance of a string subtype, or anything else.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_AsUnicodeEscapeString.class)
    static final class PyUnicode_AsUnicodeEscapeStringNodeGen extends PyUnicode_AsUnicodeEscapeString {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined tuple item node keeps its state in state_0_ from bit 3 on, above the case
         * bits 0-2, and keeps its children in the two getItemNode fields.
         */
        private static final PyTupleGetItem INLINED_GET_ITEM_NODE = PyTupleGetItemNodeGen.inline(InlineTarget.create(PyTupleGetItem.class, new InlineSupport.InlinableField[]{PyUnicode_AsUnicodeEscapeStringNodeGen.STATE_0_UPDATER.subUpdater(3, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode_field2_", Node.class)}));
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The inlined class lookup node uses the separate state_1_ word from bit 0, so its bits do
         * not overlap the tuple item node's bits in state_0_.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{PyUnicode_AsUnicodeEscapeStringNodeGen.STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)}));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        /**
         * Shared by the first two cases and created by whichever case runs first; it is written
         * only while still null.
         */
        @Child private CodecsEncodeNode encodeNode;
        @Child @UnsafeAccessedField private Node getItemNode_field1_;
        @Child @UnsafeAccessedField private Node getItemNode_field2_;
        @Child @UnsafeAccessedField private Node getClassNode_field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
        /**
         * Shared by the second and third cases, both of which need it to test for a string
         * subtype.
         */
        @Child private IsSubtypeNode isSubtypeNode;

        private PyUnicode_AsUnicodeEscapeStringNodeGen() {
        }

        /**
         * Tries the active cases in the order plain string, string subtype, other; the first one
         * whose guard holds produces the result.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0Value) {
            int state_0 = state_0_;
            // If no case bit is set yet, skips straight to the slow path.
            if ((state_0 & 0b111) != 0 /* is-active execute(Object) */) {
                if ((state_0 & 0b1) != 0 /* is-active escape(Object, Node, CodecsEncodeNode, PyTupleGetItem) */) {
                    CodecsEncodeNode encodeNode_ = encodeNode;
                    if (encodeNode_ != null) {
                        if (PGuards.isString(arg0Value)) {
                            Node inliningTarget__ = this;
                            return escape(arg0Value, inliningTarget__, encodeNode_, INLINED_GET_ITEM_NODE);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active escape(Object, Node, CodecsEncodeNode, GetClassNode, IsSubtypeNode, PyTupleGetItem) */) {
                    CodecsEncodeNode encodeNode_1 = encodeNode;
                    if (encodeNode_1 != null) {
                        IsSubtypeNode isSubtypeNode_ = isSubtypeNode;
                        if (isSubtypeNode_ != null) {
                            // Only non-string objects reach the subtype test, which is repeated on
                            // every call because it depends on the argument's class.
                            if (!PGuards.isString(arg0Value)) {
                                Node inliningTarget__1 = this;
                                if (PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                                    return escape(arg0Value, inliningTarget__1, encodeNode_1, INLINED_GET_CLASS_NODE, isSubtypeNode_, INLINED_GET_ITEM_NODE);
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active escape(Object, GetClassNode, IsSubtypeNode, Node) */) {
                    IsSubtypeNode isSubtypeNode_1 = isSubtypeNode;
                    if (isSubtypeNode_1 != null) {
                        if (!PGuards.isString(arg0Value)) {
                            Node inliningTarget__2 = this;
                            // The complement of the previous guard, so for any non-string argument
                            // at most one of the last two cases applies.
                            if (!PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__2, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                                return escape(arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__2);
                            }
                        }
                    }
                }
            }
            // Same as in the join node: drops compiled code before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Picks the first case whose guard matches, reusing a shared child if another case already
         * created it, sets that case's bit and runs the escape.
         */
        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (PGuards.isString(arg0Value)) {
                inliningTarget__ = this;
                // Reuses the encode node if the subtype case created it earlier; otherwise inserts
                // a new one.
                CodecsEncodeNode encodeNode__shared = encodeNode;
                CodecsEncodeNode encodeNode_;
                if (encodeNode__shared != null) {
                    encodeNode_ = encodeNode__shared;
                } else {
                    encodeNode_ = super.insert(CodecsModuleBuiltinsFactory.CodecsEncodeNodeFactory.create());
                    if (encodeNode_ == null) {
                        // Shared children cannot be null, because null marks a shared field as not
                        // yet set.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Written only when still empty, so the shared field is set once and never
                // replaced by a second node.
                if (encodeNode == null) {
                    VarHandle.storeStoreFence();
                    encodeNode = encodeNode_;
                }
                state_0 |= 0b1 /* add-active escape(Object, Node, CodecsEncodeNode, PyTupleGetItem) */;
                state_0_ = state_0;
                return escape(arg0Value, inliningTarget__, encodeNode_, INLINED_GET_ITEM_NODE);
            }
            Node inliningTarget__1 = null;
            // Always true here, because a plain string has already returned above.
            if (!PGuards.isString(arg0Value)) {
                inliningTarget__1 = this;
                IsSubtypeNode isSubtypeNode__shared = isSubtypeNode;
                IsSubtypeNode isSubtypeNode_;
                if (isSubtypeNode__shared != null) {
                    isSubtypeNode_ = isSubtypeNode__shared;
                } else {
                    // A node inserted here is stored in the field only if the subtype case is
                    // chosen below; otherwise the field stays null.
                    isSubtypeNode_ = super.insert(IsSubtypeNode.create());
                    if (isSubtypeNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Example: an instance of a class derived from str passes and gets the second
                // case, while an int fails and falls through to the third.
                if (PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__1, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_)) {
                    CodecsEncodeNode encodeNode_1_shared = encodeNode;
                    CodecsEncodeNode encodeNode_1;
                    if (encodeNode_1_shared != null) {
                        encodeNode_1 = encodeNode_1_shared;
                    } else {
                        encodeNode_1 = super.insert(CodecsModuleBuiltinsFactory.CodecsEncodeNodeFactory.create());
                        if (encodeNode_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (encodeNode == null) {
                        VarHandle.storeStoreFence();
                        encodeNode = encodeNode_1;
                    }
                    if (isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        isSubtypeNode = isSubtypeNode_;
                    }
                    state_0 |= 0b10 /* add-active escape(Object, Node, CodecsEncodeNode, GetClassNode, IsSubtypeNode, PyTupleGetItem) */;
                    state_0_ = state_0;
                    return escape(arg0Value, inliningTarget__1, encodeNode_1, INLINED_GET_CLASS_NODE, isSubtypeNode_, INLINED_GET_ITEM_NODE);
                }
            }
            Node inliningTarget__2 = null;
            if (!PGuards.isString(arg0Value)) {
                // If the subtype case did not store its node, this field is still null and a
                // further node is created.
                IsSubtypeNode isSubtypeNode_1_shared = isSubtypeNode;
                IsSubtypeNode isSubtypeNode_1;
                if (isSubtypeNode_1_shared != null) {
                    isSubtypeNode_1 = isSubtypeNode_1_shared;
                } else {
                    isSubtypeNode_1 = super.insert(IsSubtypeNode.create());
                    if (isSubtypeNode_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                inliningTarget__2 = this;
                // Reached for objects that are neither strings nor string subtypes, such as an int
                // or bytes object; the third case receives no encode node.
                if (!PythonCextUnicodeBuiltins.isStringSubtype(inliningTarget__2, arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1)) {
                    if (isSubtypeNode == null) {
                        VarHandle.storeStoreFence();
                        isSubtypeNode = isSubtypeNode_1;
                    }
                    // Only this case's bit is added; the other bits stay as set by earlier calls.
                    state_0 |= 0b100 /* add-active escape(Object, GetClassNode, IsSubtypeNode, Node) */;
                    state_0_ = state_0;
                    return escape(arg0Value, INLINED_GET_CLASS_NODE, isSubtypeNode_1, inliningTarget__2);
                }
            }
            // Throws with the single argument when no guard matched; state_0_ is not updated on
            // this path.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        /**
         * Marked never-default because a new instance is always returned.
         */
        @NeverDefault
        public static PyUnicode_AsUnicodeEscapeString create() {
            return new PyUnicode_AsUnicodeEscapeStringNodeGen();
        }

    }

}
