/*
 * Node classes for three C-API unicode builtins, each made through a static create method. The
 * encoded-object node sends every call to doGeneric, passing inlined class profiles, a
 * null-condition profile and a decode node whose state shares one int field. The interned-check
 * and long-format nodes keep a bit per path in state_0_. execute runs only paths whose bit is set
 * and whose guard holds; otherwise it drops to the interpreter and executeAndSpecialize sets the
 * bit for the matching path and runs it. The long-format path first builds a FormatLongData child
 * holding its cached nodes.
 */
package com.oracle.graal.python.builtins.modules.cext;
import com.oracle.graal.python.builtins.modules.BuiltinFunctions;
import com.oracle.graal.python.builtins.modules.BuiltinFunctionsFactory;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyUnicodeFromEncodedObject;
import com.oracle.graal.python.lib.PyUnicodeFromEncodedObjectNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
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
import com.oracle.truffle.api.profiles.InlinedExactClassProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_FromEncodedObject.class)
    static final class PyUnicode_FromEncodedObjectNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_FromEncodedObject {

        /**
         * One int holds the state of all four inlined nodes, split by subUpdater(offset, length):
         * bits 0–1 for the encoding profile, 2–3 for the errors profile, 4–5 for the null profile
         * and 6–15 for the decode node. Fields are found by name string, so renaming a field
         * breaks these lookups.
         */
        private static final InlineSupport.StateField STATE_0_PyUnicode_FromEncodedObject_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Besides its two state bits, the encoding profile caches the exact class it has seen in
         * encodingProfile__field1_.
         */
        private static final InlinedExactClassProfile INLINED_ENCODING_PROFILE_ = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class, STATE_0_PyUnicode_FromEncodedObject_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "encodingProfile__field1_", Class.class)));
        private static final InlinedExactClassProfile INLINED_ERRORS_PROFILE_ = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class, STATE_0_PyUnicode_FromEncodedObject_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorsProfile__field1_", Class.class)));
        private static final InlinedConditionProfile INLINED_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_PyUnicode_FromEncodedObject_UPDATER.subUpdater(4, 2)));
        /**
         * The decode node gets ten state bits plus four child reference fields, which must match
         * the four decodeNode__field fields below.
         */
        private static final PyUnicodeFromEncodedObject INLINED_DECODE_NODE_ = PyUnicodeFromEncodedObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeFromEncodedObject.class, STATE_0_PyUnicode_FromEncodedObject_UPDATER.subUpdater(6, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNode__field1_", CodecsModuleBuiltins.DecodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNode__field4_", Node.class)));

        /**
         * Written only through the updaters above, never directly by this class.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Class<?> encodingProfile__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Class<?> errorsProfile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CodecsModuleBuiltins.DecodeNode decodeNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node decodeNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node decodeNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node decodeNode__field4_;

        private PyUnicode_FromEncodedObjectNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object object, Object encoding, Object errors) {
            // The inlined profiles and decode node are static and hold no state of their own, so
            // they read and write their fields on this node, passed as the inlining target.
            Node inliningTarget = this;
            // There is only one path, so no state bits are tested here and no respecialization
            // happens.
            return doGeneric(object, encoding, errors, inliningTarget, INLINED_ENCODING_PROFILE_, INLINED_ERRORS_PROFILE_, INLINED_NULL_PROFILE_, INLINED_DECODE_NODE_);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_FromEncodedObject create() {
            return new PyUnicode_FromEncodedObjectNodeGen();
        }
    }

    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_CheckInterned.class)
    static final class GraalPyPrivate_Unicode_CheckInternedNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_CheckInterned {

        /**
         * Bit 0b1 marks withPString as used, bit 0b10 marks nil; bits are only ever added.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Unicode_CheckInternedNodeGen() {
        }

        /**
         * Keeps nil from taking a PString before withPString has been enabled. For example, with
         * state 0b10 and a PString argument this returns false, so execute falls through to
         * executeAndSpecialize, which adds bit 0b1.
         */
        private boolean fallbackGuard_(int state_0, Object object) {
            if ((state_0 & 0b1) == 0 /* is-not withPString() */ && object instanceof PString) {
                return false;
            }
            return true;
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object object) {
            int state_0 = this.state_0_;
            // A state of 0 means no path has run yet, so the first call always goes to
            // executeAndSpecialize.
            if (state_0 != 0 /* is-active withPString() || nil() */) {
                if ((state_0 & 0b1) != 0 /* is-active withPString() */ && object instanceof PString) {
                    PString pstr = (PString) object;
                    return withPString(pstr);
                }
                // Once withPString is active a PString has already returned above, so nil only
                // sees other objects here.
                if ((state_0 & 0b10) != 0 /* is-active nil() */ &&
                                fallbackGuard_(state_0, object)) {
                    return nil(object);
                }
            }
            // The state is about to change, so compiled code built on the old state is discarded.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        /**
         * Both paths yield an int here, boxed when execute returns it.
         */
        private int executeAndSpecialize(Object object) {
            int state_0 = this.state_0_;
            if (object instanceof PString) {
                PString pstr = (PString) object;
                // The bit is set before the call, so a later call takes the fast path even if this
                // one throws.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active withPString() */;
                return withPString(pstr);
            }
            this.state_0_ = state_0 = state_0 | 0b10 /* add-active nil() */;
            return nil(object);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_CheckInterned create() {
            return new GraalPyPrivate_Unicode_CheckInternedNodeGen();
        }
    }

    @GeneratedBy(PythonCextUnicodeBuiltins._PyUnicode_FormatLong.class)
    static final class _PyUnicode_FormatLongNodeGen extends PythonCextUnicodeBuiltins._PyUnicode_FormatLong {

        /**
         * The state field lives in FormatLongData, not in this node, so its lookup is used to
         * reach the private field.
         */
        private static final InlineSupport.StateField FORMAT_LONG__PY_UNICODE_FORMAT_LONG_FORMAT_LONG_STATE_0_UPDATER = InlineSupport.StateField.create(FormatLongData.lookup_(), "formatLong_state_0_");
        /**
         * One static index node serves every instance; its four state bits and child field are on
         * whichever FormatLongData is passed as inlining target.
         */
        private static final PyNumberIndexNode INLINED_FORMAT_LONG_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, FORMAT_LONG__PY_UNICODE_FORMAT_LONG_FORMAT_LONG_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(FormatLongData.lookup_(), "formatLong_indexNode__field1_", Node.class)));

        /**
         * Bit 0b1 marks overflow, bit 0b10 marks formatLong.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private FormatLongData formatLong_cache;

        private _PyUnicode_FormatLongNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object object, Object value, Object width, Object precision) {
            int state_0 = this.state_0_;
            // All three of value, width and precision must be boxed Integers; any other type falls
            // through to executeAndSpecialize, which then throws.
            if (state_0 != 0 /* is-active overflow() || formatLong() */ &&
                            value instanceof Integer) {
                int valueInt = (int) value;
                if (width instanceof Integer) {
                    int widthInt = (int) width;
                    if (precision instanceof Integer) {
                        int precisionInt = (int) precision;
                        // The isOF(width) guard decides the path: overflow when true, formatLong
                        // when false, so the two never handle the same width.
                        if ((state_0 & 0b1) != 0 /* is-active overflow() */ &&
                                        isOF(widthInt)) {
                            Node inliningTarget = this;
                            return overflow(object, valueInt, widthInt, precisionInt, inliningTarget);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active formatLong() */) {
                            FormatLongData s0_ = formatLong_cache;
                            // The cache is set before the formatLong bit, but it is still checked
                            // so a missing cache sends the call to specialization.
                            if (s0_ != null &&
                                            !isOF(widthInt)) {
                                // The cache node is the inlining target because the inlined index
                                // node keeps its state in FormatLongData fields.
                                Node inliningTarget = s0_;
                                return formatLong(object, valueInt, widthInt, precisionInt, inliningTarget, s0_.toOctBase_, s0_.toHexBase_, INLINED_FORMAT_LONG_INDEX_NODE_, s0_.strNode_, s0_.cast_, s0_.fromCharArrayNode_);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, value, width, precision);
        }

        private Object executeAndSpecialize(Object object, Object value, Object width, Object precision) {
            int state_0 = this.state_0_;
            if (value instanceof Integer) {
                int valueInt = (int) value;
                if (width instanceof Integer) {
                    int widthInt = (int) width;
                    if (precision instanceof Integer) {
                        int precisionInt = (int) precision;
                        // Stays null unless the overflow path is taken.
                        Node inliningTarget = null;
                        if (isOF(widthInt)) {
                            inliningTarget = this;
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-active overflow() */;
                            return overflow(object, valueInt, widthInt, precisionInt, inliningTarget);
                        }
                        Node inliningTarget1 = null;
                        // Only reached when the width does not overflow, so this branch runs
                        // whenever all three arguments are Integers.
                        if (!isOF(widthInt)) {
                            // The cache is inserted into this node first so each child inserted
                            // into it below is adopted under it.
                            FormatLongData s0_ = insert(new FormatLongData());
                            inliningTarget1 = s0_;
                            BuiltinFunctions.OctNode toOctBase = (BuiltinFunctions.OctNode) s0_.insert((BuiltinFunctionsFactory.OctNodeFactory.create()));
                            Objects.requireNonNull(toOctBase, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.toOctBase_ = toOctBase;
                            BuiltinFunctions.HexNode toHexBase = (BuiltinFunctions.HexNode) s0_.insert((BuiltinFunctionsFactory.HexNodeFactory.create()));
                            Objects.requireNonNull(toHexBase, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.toHexBase_ = toHexBase;
                            StringBuiltins.StrNewNode strNode = (StringBuiltins.StrNewNode) s0_.insert((StringBuiltins.StrNewNode.create()));
                            Objects.requireNonNull(strNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.strNode_ = strNode;
                            CastToJavaStringNode cast = (CastToJavaStringNode) s0_.insert(CastToJavaStringNodeGen.create());
                            Objects.requireNonNull(cast, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.cast_ = cast;
                            TruffleString.FromCharArrayUTF16Node fromCharArrayNode = (TruffleString.FromCharArrayUTF16Node) s0_.insert(TruffleString.FromCharArrayUTF16Node.create());
                            Objects.requireNonNull(fromCharArrayNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.fromCharArrayNode_ = fromCharArrayNode;
                            // Makes the child writes visible before another thread can read
                            // formatLong_cache and use them.
                            VarHandle.storeStoreFence();
                            formatLong_cache = s0_;
                            // Setting the bit after publishing the cache lets execute rely on the
                            // cache once the bit is seen.
                            this.state_0_ = state_0 = state_0 | 0b10 /* add-active formatLong() */;
                            // Runs this first call with the local children just built, the same
                            // ones later calls read from the cache.
                            return formatLong(object, valueInt, widthInt, precisionInt, inliningTarget1, toOctBase, toHexBase, INLINED_FORMAT_LONG_INDEX_NODE_, strNode, cast, fromCharArrayNode);
                        }
                    }
                }
            }
            // Reached only when an argument is not an Integer, since the two isOF branches cover
            // every int width.
            throw new UnsupportedSpecializationException(this, null, object, value, width, precision);
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins._PyUnicode_FormatLong create() {
            return new _PyUnicode_FormatLongNodeGen();
        }

        @GeneratedBy(PythonCextUnicodeBuiltins._PyUnicode_FormatLong.class)
        @DenyReplace
        private static final class FormatLongData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0–3 belong to the inlined index node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int formatLong_state_0_;
            @Node.Child BuiltinFunctions.OctNode toOctBase_;
            @Node.Child BuiltinFunctions.HexNode toHexBase_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node formatLong_indexNode__field1_;
            @Node.Child StringBuiltins.StrNewNode strNode_;
            @Node.Child CastToJavaStringNode cast_;
            @Node.Child TruffleString.FromCharArrayUTF16Node fromCharArrayNode_;

            FormatLongData() {
            }

            /**
             * Gives the static field descriptors in the outer class access to this class's private
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
