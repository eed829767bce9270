/*
 * Routes a call with `str`, `start` and `end` to one of two methods of the parent class.
 * `doString` is used when both bounds are boxed `Long` values and `str` is a string or a string
 * subtype. `doError` is used when `str` is not a `TruffleString` but passes the string-subtype
 * check. `state_0_` records which of the two paths are enabled. `execute` checks those bits and
 * the guards, and any miss goes to `executeAndSpecialize`, which builds each path's cache node,
 * publishes it by compare-and-set and sets the bit. `StringData` and `ErrorData` hold the state of
 * the inlined helper nodes, and both paths share one `IsSubtypeNode`.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PySliceNew;
import com.oracle.graal.python.lib.PySliceNewNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Holds the factory for the `PyUnicode_Substring` node; its only member is the nested node class
 * with its `create` method.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Node for `PyUnicode_Substring`. Each instance starts with no active path (`state_0_` is
     * zero) and is obtained through `create`.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Substring.class)
    static final class PyUnicode_SubstringNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Substring {

        /**
         * Updater for the int field `string_state_0_` in each `StringData`; the three inlined
         * nodes below each own a separate bit range of it.
         */
        private static final InlineSupport.StateField STRING_PY_UNICODE_SUBSTRING_STRING_STATE_0_UPDATER = InlineSupport.StateField.create(StringData.lookup_(), "string_state_0_");
        /**
         * Condition profile packed into bits 0 and 1 of `string_state_0_`; `subUpdater(0, 2)`
         * means start bit 0, width 2.
         */
        private static final InlinedConditionProfile INLINED_STRING_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STRING_PY_UNICODE_SUBSTRING_STRING_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * Attribute lookup node packed into bits 2 through 18 (start 2, width 17) of
         * `string_state_0_`. Its own child nodes live in the ten `string_lookupAttrNode__`
         * reference fields of `StringData`.
         */
        private static final PyObjectLookupAttr INLINED_STRING_LOOKUP_ATTR_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STRING_PY_UNICODE_SUBSTRING_STRING_STATE_0_UPDATER.subUpdater(2, 17), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field4_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field6_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field7_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field8_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field9_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_lookupAttrNode__field10_", GetRegisteredClassNode.class)));
        /**
         * Slice constructor in bits 19 through 23 (start 19, width 5), right after the 17 bits of
         * the lookup node, so the three ranges do not overlap.
         */
        private static final PySliceNew INLINED_STRING_SLICE_NODE_ = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class, STRING_PY_UNICODE_SUBSTRING_STRING_STATE_0_UPDATER.subUpdater(19, 5)));
        /**
         * A second int in `StringData` is needed here: 24 bits of `string_state_0_` are taken and
         * the class node below needs 12, and 24 + 12 = 36 exceeds 32.
         */
        private static final InlineSupport.StateField STRING_PY_UNICODE_SUBSTRING_STRING_STATE_1_UPDATER = InlineSupport.StateField.create(StringData.lookup_(), "string_state_1_");
        /**
         * Class lookup used by the string-subtype guard of `doString`, with 12 state bits in
         * `string_state_1_` and two reference fields for its children.
         */
        private static final GetClassNode INLINED_STRING_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STRING_PY_UNICODE_SUBSTRING_STRING_STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(StringData.lookup_(), "string_getClassNode__field2_", GetRegisteredClassNode.class)));
        /**
         * Updater for `error_state_0_`, whose only user is the class lookup for the `doError`
         * guard.
         */
        private static final InlineSupport.StateField ERROR_PY_UNICODE_SUBSTRING_ERROR_STATE_0_UPDATER = InlineSupport.StateField.create(ErrorData.lookup_(), "error_state_0_");
        /**
         * Same class lookup as for `doString`, but its state lives in `ErrorData`, so the two
         * paths never share profile bits.
         */
        private static final GetClassNode INLINED_ERROR_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, ERROR_PY_UNICODE_SUBSTRING_ERROR_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(ErrorData.lookup_(), "error_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(ErrorData.lookup_(), "error_getClassNode__field2_", GetRegisteredClassNode.class)));

        /**
         * Accessors used for volatile reads and compare-and-set of `string_cache` and
         * `error_cache`, so that of two threads racing to install a cache only one succeeds.
         */
        static final InlineSupport.ReferenceField<StringData> STRING_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "string_cache", StringData.class);
        static final InlineSupport.ReferenceField<ErrorData> ERROR_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "error_cache", ErrorData.class);

        /**
         * Bit 0 marks `doString` as active and bit 1 marks `doError`; zero sends every call to
         * `executeAndSpecialize`. Because the field is `CompilationFinal`, compiled code treats
         * the bits as constants.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Set at most once per successful install. The `StringData` node also serves as the
         * inlining target, so the inlined nodes keep their state in its fields.
         */
        @Child @InlineSupport.UnsafeAccessedField private StringData string_cache;
        @Child @InlineSupport.UnsafeAccessedField private ErrorData error_cache;
        /**
         * One `IsSubtypeNode` shared by both paths. It is set by whichever path installs first and
         * then reused, never replaced.
         */
        @Child private IsSubtypeNode isSubtypeNode;

        private PyUnicode_SubstringNodeGen() {
        }

        /**
         * Fast path: tries `doString` first, then `doError`, checking each path's bit, that its
         * cache and the shared `IsSubtypeNode` exist, and its guards. With `state_0` = 0b11,
         * `start` = 1L, `end` = 3L and a string `str`, the first branch calls `doString`. If
         * `start` were an `Integer`, only `doError` would be tried. Any miss falls through to
         * specialization.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object str, Object start, Object end) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active execute(Object, Object, Object) */) {
                if ((state_0 & 0b1) != 0 /* is-active doString(Object, long, long, Node, InlinedConditionProfile, PyObjectLookupAttr, PySliceNew, CallNode, GetClassNode, IsSubtypeNode) */ && start instanceof Long) {
                    long startValue_ = (long) start;
                    if (end instanceof Long) {
                        long endValue_ = (long) end;
                        StringData doString_stringData__ = string_cache;
                        if (doString_stringData__ != null) {
                            IsSubtypeNode doString_isSubtypeNode__ = isSubtypeNode;
                            if (doString_isSubtypeNode__ != null) {
                                // Passing the `StringData` as inlining target makes the inlined
                                // profile, lookup, slice and class nodes read and write their bits
                                // in that object.
                                Node doString_inliningTarget__ = doString_stringData__;
                                if (PGuards.isString(str) || isStringSubtype(str, doString_inliningTarget__, INLINED_STRING_GET_CLASS_NODE_, doString_isSubtypeNode__)) {
                                    return doString(str, startValue_, endValue_, doString_inliningTarget__, INLINED_STRING_PROFILE_, INLINED_STRING_LOOKUP_ATTR_NODE_, INLINED_STRING_SLICE_NODE_, doString_stringData__.callNode_, INLINED_STRING_GET_CLASS_NODE_, doString_isSubtypeNode__);
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doError(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */) {
                    ErrorData doError_errData__ = error_cache;
                    if (doError_errData__ != null) {
                        IsSubtypeNode doError_isSubtypeNode__ = isSubtypeNode;
                        if (doError_isSubtypeNode__ != null) {
                            // A plain `TruffleString` never takes `doError`, whatever the types of
                            // the bounds.
                            if (!PGuards.isTruffleString(str)) {
                                Node doError_inliningTarget__ = doError_errData__;
                                if (isStringSubtype(str, doError_inliningTarget__, INLINED_ERROR_GET_CLASS_NODE_, doError_isSubtypeNode__)) {
                                    return doError(str, start, end, INLINED_ERROR_GET_CLASS_NODE_, doError_isSubtypeNode__, doError_inliningTarget__);
                                }
                            }
                        }
                    }
                }
            }
            // Specializing changes `CompilationFinal` state, so compiled code built on the old
            // bits is discarded and execution continues in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, start, end);
        }

        /**
         * Slow path: tries to enable `doString`, then `doError`, and runs the first one whose
         * guards hold for these arguments. If neither fits, it throws
         * `UnsupportedSpecializationException` with the three arguments.
         */
        private Object executeAndSpecialize(Object str, Object start, Object end) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // `doString` is considered only when both bounds are boxed `Long`; otherwise control
            // goes straight to the `doError` attempt.
            if (start instanceof Long) {
                long startValue_ = (long) start;
                if (end instanceof Long) {
                    long endValue_ = (long) end;
                    // Repeats only when the compare-and-set on `string_cache` loses a race to
                    // another thread.
                    while (true) {
                        // `count0_` becomes 1 when a cache already exists but cannot be used for
                        // this call. Only one `StringData` is kept, so no second one is built
                        // then.
                        int count0_ = 0;
                        StringData stringData = STRING_CACHE_UPDATER.getVolatile(this);
                        StringData stringData_original = stringData;
                        if (stringData != null) {
                            IsSubtypeNode isSubtypeNode_ = isSubtypeNode;
                            if (isSubtypeNode_ != null) {
                                inliningTarget__ = stringData;
                                if (!PGuards.isString(str) && !isStringSubtype(str, inliningTarget__, INLINED_STRING_GET_CLASS_NODE_, isSubtypeNode_)) {
                                    count0_++;
                                    stringData = null;
                                }
                            } else {
                                count0_++;
                                stringData = null;
                            }
                        }
                        // A new `StringData` is built only when none was installed at all.
                        if (stringData == null && count0_ < 1) {
                            // Inserted as a child so that it is adopted into the tree before the
                            // inlined nodes use it as their target.
                            stringData = insert(new StringData());
                            inliningTarget__ = stringData;
                            IsSubtypeNode isSubtypeNode_shared = isSubtypeNode;
                            IsSubtypeNode isSubtypeNode_;
                            if (isSubtypeNode_shared != null) {
                                isSubtypeNode_ = isSubtypeNode_shared;
                            } else {
                                // With no shared `IsSubtypeNode` yet, a new one is adopted under
                                // the new `StringData`. It becomes the shared one only once the
                                // guard below has passed.
                                isSubtypeNode_ = stringData.insert(IsSubtypeNode.create());
                                if (isSubtypeNode_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // The guard is checked with the fresh nodes; on failure the new
                            // `StringData` is dropped and nothing is published.
                            if (!PGuards.isString(str) && !isStringSubtype(str, inliningTarget__, INLINED_STRING_GET_CLASS_NODE_, isSubtypeNode_)) {
                                stringData = null;
                            } else {
                                CallNode callNode__ = stringData.insert(CallNode.create());
                                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                stringData.callNode_ = callNode__;
                                // Only the first path to install keeps its own `IsSubtypeNode`; a
                                // later path reuses it.
                                if (isSubtypeNode == null) {
                                    isSubtypeNode = isSubtypeNode_;
                                }
                                // Publishes only if `string_cache` still holds the value read at
                                // the top of the loop. Otherwise another thread installed one, and
                                // the loop re-reads it.
                                if (!STRING_CACHE_UPDATER.compareAndSet(this, stringData_original, stringData)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active doString(Object, long, long, Node, InlinedConditionProfile, PyObjectLookupAttr, PySliceNew, CallNode, GetClassNode, IsSubtypeNode) */;
                                state_0_ = state_0;
                            }
                        }
                        // Reached both for a newly built cache and for an existing one whose guard
                        // passed; `state_0_` is written only if the bit actually changes.
                        if (stringData != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active doString(Object, long, long, Node, InlinedConditionProfile, PyObjectLookupAttr, PySliceNew, CallNode, GetClassNode, IsSubtypeNode) */;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return doString(str, startValue_, endValue_, inliningTarget__, INLINED_STRING_PROFILE_, INLINED_STRING_LOOKUP_ATTR_NODE_, INLINED_STRING_SLICE_NODE_, stringData.callNode_, INLINED_STRING_GET_CLASS_NODE_, isSubtypeNode);
                        }
                        // No usable `StringData`, so the `doError` attempt follows.
                        break;
                    }
                }
            }
            // Reached for any argument types, including when both bounds were `Long` but `str`
            // failed the string guard.
            Node inliningTarget__1 = null;
            ErrorData errData_;
            while (true) {
                // `count1_` plays the same role as `count0_`: an existing but unmatched
                // `ErrorData` stops any new one from being built.
                int count1_ = 0;
                errData_ = ERROR_CACHE_UPDATER.getVolatile(this);
                ErrorData errData_original = errData_;
                if (errData_ != null) {
                    IsSubtypeNode isSubtypeNode_ = isSubtypeNode;
                    // An existing `ErrorData` is usable only when the shared `IsSubtypeNode` is
                    // present and `str` is not a `TruffleString`.
                    if (isSubtypeNode_ != null && !PGuards.isTruffleString(str)) {
                        inliningTarget__1 = errData_;
                        if (!isStringSubtype(str, inliningTarget__1, INLINED_ERROR_GET_CLASS_NODE_, isSubtypeNode_)) {
                            count1_++;
                            errData_ = null;
                        }
                    } else {
                        count1_++;
                        errData_ = null;
                    }
                }
                // Stops when the existing cache matched, or when it existed and did not match; the
                // latter leaves `errData_` null and leads to the exception.
                if (errData_ != null || count1_ >= 1) {
                    break;
                }
                // A `TruffleString` can never satisfy the `doError` guard, so nothing is built for
                // it.
                if (PGuards.isTruffleString(str)) {
                    errData_ = null;
                    break;
                }
                IsSubtypeNode isSubtypeNode_shared = isSubtypeNode;
                IsSubtypeNode isSubtypeNode_;
                if (isSubtypeNode_shared != null) {
                    isSubtypeNode_ = isSubtypeNode_shared;
                } else {
                    // Unlike in the `doString` attempt, a new `IsSubtypeNode` is adopted directly
                    // under this node.
                    isSubtypeNode_ = insert(IsSubtypeNode.create());
                    if (isSubtypeNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                errData_ = insert(new ErrorData());
                inliningTarget__1 = errData_;
                // If the guard fails, no `ErrorData` is installed and the bit stays clear.
                if (!isStringSubtype(str, inliningTarget__1, INLINED_ERROR_GET_CLASS_NODE_, isSubtypeNode_)) {
                    errData_ = null;
                    break;
                }
                if (isSubtypeNode == null) {
                    isSubtypeNode = isSubtypeNode_;
                }
                // On a lost race the loop runs again and re-reads `error_cache`; on success bit 1
                // is set.
                if (ERROR_CACHE_UPDATER.compareAndSet(this, errData_original, errData_)) {
                    state_0 = state_0 | 0b10 /* add-active doError(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */;
                    state_0_ = state_0;
                    break;
                }
            }
            // Covers both a newly installed cache and an existing one that matched.
            if (errData_ != null) {
                int state_0_previous = state_0;
                state_0 = state_0 | 0b10 /* add-active doError(Object, Object, Object, GetClassNode, IsSubtypeNode, Node) */;
                if (state_0_previous != state_0) {
                    state_0_ = state_0;
                }
                return doError(str, start, end, INLINED_ERROR_GET_CLASS_NODE_, isSubtypeNode, inliningTarget__1);
            }
            // No path fits, for example a `TruffleString` `str` with an `Integer` bound:
            // `doString` needs `Long` bounds and `doError` excludes `TruffleString`.
            throw new UnsupportedSpecializationException(this, null, str, start, end);
        }

        /**
         * Returns a fresh node with `state_0_` zero, so its first call always specializes.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Substring create() {
            return new PyUnicode_SubstringNodeGen();
        }

        /**
         * Holder for the cached state of `doString`: two ints packing the inlined nodes' bits,
         * reference fields for their children, and the `CallNode` passed to `doString`.
         * `DenyReplace` keeps it from being replaced in the tree.
         */
        @com.oracle.truffle.api.dsl.GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Substring.class)
        @com.oracle.truffle.api.nodes.DenyReplace
        private static final class StringData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int string_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int string_state_1_;
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode string_lookupAttrNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode string_lookupAttrNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node string_lookupAttrNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node string_lookupAttrNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node string_lookupAttrNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node string_lookupAttrNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node string_lookupAttrNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node string_lookupAttrNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node string_lookupAttrNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode string_lookupAttrNode__field10_;
            /**
             * Stored once during specialization, before this object is published to
             * `string_cache`, and read on every `doString` call.
             */
            @Child CallNode callNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node string_getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode string_getClassNode__field2_;

            StringData() {
            }

            /**
             * Gives the static updaters of the enclosing class access to this class's private
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Holder for the cached state of `doError`: the packed bits and child nodes of its class
         * lookup, also used as that path's inlining target.
         */
        @com.oracle.truffle.api.dsl.GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Substring.class)
        @com.oracle.truffle.api.nodes.DenyReplace
        private static final class ErrorData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds the 12 state bits of the class lookup used by the `doError` guard.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int error_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node error_getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode error_getClassNode__field2_;

            ErrorData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }
}
