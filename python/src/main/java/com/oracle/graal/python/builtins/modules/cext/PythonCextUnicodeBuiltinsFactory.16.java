/*
 * Backs several C-API unicode builtins with nodes that cache helper nodes on first use and then
 * call the specialization they extend. Each node keeps an int state bitset; execute takes a fast
 * path when the needed bit is set and the argument types match, and otherwise deoptimizes into
 * executeAndSpecialize. That method creates and inserts the helpers, publishes them behind a
 * store-store fence, sets the bit and runs the same operation. Arguments that fit no case end in
 * UnsupportedSpecializationException. FillNativeDataWithKind has no child node of its own: its
 * state bit and helper references live in fields of GraalPyPrivate_Unicode_FillNativeData.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringBuiltinsFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the nested node classes; their constructors are private, so the static create or
 * inline methods are the only way to get instances.
 */
@GeneratedBy(PythonCextUnicodeBuiltins.class)
public final class PythonCextUnicodeBuiltinsFactory {

    /**
     * Has a single specialization, which requires object, length, start and end to arrive as Long;
     * encoding and reason are passed to doit unchanged.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicodeDecodeError_Create.class)
    static final class PyUnicodeDecodeError_CreateNodeGen extends PythonCextUnicodeBuiltins.PyUnicodeDecodeError_Create {

        /**
         * Updater found by the field name "state_0_" through MethodHandles.lookup, so renaming
         * state_0_ breaks class initialization; bit 0 is this node's own specialization flag.
         */
        private static final InlineSupport.StateField STATE_0_PyUnicodeDecodeError_Create_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise node is shared by all instances and keeps its data in the host's state int,
         * through the one bit starting at bit 1 handed over by subUpdater(1, 1); per-node data is
         * reached through the inliningTarget passed to doit.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PyUnicodeDecodeError_Create_UPDATER.subUpdater(1, 1)));

        /**
         * CompilationFinal lets compiled code treat the bits as constants, so every change must
         * come after transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Stays null until the first successful call stores the inserted CallNode.
         */
        @Node.Child private CallNode callNode_;

        private PyUnicodeDecodeError_CreateNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object encoding, Object object, Object length, Object start, Object end, Object reason) {
            int state_0 = state_0_;
            // Only boxed Long values match: an Integer 5 as object misses here and also misses in
            // executeAndSpecialize, so it ends in the exception.
            if ((state_0 & 0b1) != 0 && object instanceof Long) {
                long objectLong_ = (long) object;
                if (length instanceof Long) {
                    long lengthLong_ = (long) length;
                    if (start instanceof Long) {
                        long startLong_ = (long) start;
                        if (end instanceof Long) {
                            long endLong_ = (long) end;
                            CallNode callNode__ = this.callNode_;
                            // The null check keeps the fast path from using the child before
                            // executeAndSpecialize has stored it.
                            if (callNode__ != null) {
                                Node inliningTarget = this;
                                return PythonCextUnicodeBuiltins.PyUnicodeDecodeError_Create.doit(encoding, objectLong_, lengthLong_, startLong_, endLong_, reason, inliningTarget, callNode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
            }
            // Throws away compiled code that assumed the old state before the state is changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(encoding, object, length, start, end, reason);
        }

        private Object executeAndSpecialize(Object encoding, Object object, Object length, Object start, Object end, Object reason) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            if (object instanceof Long) {
                long objectLong_ = (long) object;
                if (length instanceof Long) {
                    long lengthLong_ = (long) length;
                    if (start instanceof Long) {
                        long startLong_ = (long) start;
                        if (end instanceof Long) {
                            long endLong_ = (long) end;
                            inliningTarget = this;
                            // insert adopts the CallNode as a child of this node, so it belongs to
                            // this node's tree.
                            CallNode callNode__ = (CallNode) insert(CallNode.create());
                            Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Orders the writes that built the child before the field write that
                            // publishes it, so a thread that reads callNode_ sees a fully built
                            // node.
                            VarHandle.storeStoreFence();
                            this.callNode_ = callNode__;
                            // The state bit is set only after callNode_ holds a value, which keeps
                            // bit 0 from ever being set while the child is missing.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return PythonCextUnicodeBuiltins.PyUnicodeDecodeError_Create.doit(encoding, objectLong_, lengthLong_, startLong_, endLong_, reason, inliningTarget, callNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            // Reached when any of the four numeric arguments is not a Long; the node's state and
            // fields are left as they were.
            throw new UnsupportedSpecializationException(this, null, new Object[] {encoding, object, length, start, end, reason});
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicodeDecodeError_Create create() {
            return new PyUnicodeDecodeError_CreateNodeGen();
        }
    }

    /**
     * Keeps two independent specializations: bit 0 with a FindNode for positive findValue and bit
     * 1 with an RFindNode for zero or negative findValue, and both may be active at once.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_PyUnicode_Find.class)
    static final class GraalPyPrivate_PyUnicode_FindNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_PyUnicode_Find {

        /**
         * Bit 0 marks find0_findNode_ as set and bit 1 marks find1_rFindNode_; zero means neither
         * has run yet.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private StringBuiltins.FindNode find0_findNode_;
        @Node.Child private StringBuiltins.RFindNode find1_rFindNode_;

        private GraalPyPrivate_PyUnicode_FindNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object str, Object sub, Object start, Object end, Object findValue) {
            // A state of 0 skips every check and goes straight to specialization; start and end
            // must be Long and findValue an Integer.
            int state_0 = state_0_;
            if (state_0 != 0 && start instanceof Long) {
                long startLong_ = (long) start;
                if (end instanceof Long) {
                    long endLong_ = (long) end;
                    if (findValue instanceof Integer) {
                        int findValueInt_ = (int) findValue;
                        // a positive direction searches forwards, otherwise backwards
                        if ((state_0 & 0b1) != 0) {
                            StringBuiltins.FindNode find0_findNode__ = this.find0_findNode_;
                            // Worked case: findValue 1 takes this branch, while 0 and -1 fall
                            // through to the RFindNode branch.
                            if (find0_findNode__ != null && findValueInt_ > 0) {
                                return find(str, sub, startLong_, endLong_, findValueInt_, find0_findNode__);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            StringBuiltins.RFindNode find1_rFindNode__ = this.find1_rFindNode_;
                            if (find1_rFindNode__ != null && findValueInt_ <= 0) {
                                return find(str, sub, startLong_, endLong_, findValueInt_, find1_rFindNode__);
                            }
                        }
                    }
                }
            }
            // Reached when a needed bit is missing or the argument types differ, for example a
            // first call with findValue -1 after only bit 0 was set.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, sub, start, end, findValue);
        }

        /**
         * Returns a long that execute boxes into its Object result.
         */
        private long executeAndSpecialize(Object str, Object sub, Object start, Object end, Object findValue) {
            int state_0 = state_0_;
            if (start instanceof Long) {
                long startLong_ = (long) start;
                if (end instanceof Long) {
                    long endLong_ = (long) end;
                    if (findValue instanceof Integer) {
                        int findValueInt_ = (int) findValue;
                        // A first call with findValue 2 sets only bit 0; a later call with -1
                        // misses the fast path, lands below and adds bit 1 while keeping bit 0.
                        if (findValueInt_ > 0) {
                            StringBuiltins.FindNode find0_findNode__ = (StringBuiltins.FindNode) insert(StringBuiltinsFactory.FindNodeFactory.create());
                            Objects.requireNonNull(find0_findNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Publishes the built FindNode before the field write, so a reader of
                            // find0_findNode_ never sees a half-built node.
                            VarHandle.storeStoreFence();
                            this.find0_findNode_ = find0_findNode__;
                            // The bit is written after the child field, which keeps the state from
                            // naming a child that is not yet stored.
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return find(str, sub, startLong_, endLong_, findValueInt_, find0_findNode__);
                        }
                        // Together with the branch above this covers every Integer value, so past
                        // the type checks the method always returns.
                        if (findValueInt_ <= 0) {
                            StringBuiltins.RFindNode find1_rFindNode__ = (StringBuiltins.RFindNode) insert(StringBuiltinsFactory.RFindNodeFactory.create());
                            Objects.requireNonNull(find1_rFindNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.find1_rFindNode_ = find1_rFindNode__;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return find(str, sub, startLong_, endLong_, findValueInt_, find1_rFindNode__);
                        }
                    }
                }
            }
            // Reached only when start or end is not a Long or findValue is not an Integer.
            throw new UnsupportedSpecializationException(this, null, new Object[] {str, sub, start, end, findValue});
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_PyUnicode_Find create() {
            return new GraalPyPrivate_PyUnicode_FindNodeGen();
        }
    }

    /**
     * Has one specialization, which needs start and end as Long and caches a single CountNode for
     * every later call.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_Count.class)
    static final class PyUnicode_CountNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_Count {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private StringBuiltins.CountNode countNode_;

        private PyUnicode_CountNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object str, Object sub, Object start, Object end) {
            int state_0 = state_0_;
            // The state check and the null check together confirm that countNode_ was stored by an
            // earlier call.
            if (state_0 != 0 && start instanceof Long) {
                long startLong_ = (long) start;
                if (end instanceof Long) {
                    long endLong_ = (long) end;
                    StringBuiltins.CountNode countNode__ = this.countNode_;
                    if (countNode__ != null) {
                        return count(str, sub, startLong_, endLong_, countNode__);
                    }
                }
            }
            // Any miss, such as an Integer start, deoptimizes; an Integer start then also fails
            // below and throws.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(str, sub, start, end);
        }

        /**
         * Builds and adopts the CountNode, publishes it behind the fence and sets bit 0 before
         * counting.
         */
        private long executeAndSpecialize(Object str, Object sub, Object start, Object end) {
            int state_0 = state_0_;
            if (start instanceof Long) {
                long startLong_ = (long) start;
                if (end instanceof Long) {
                    long endLong_ = (long) end;
                    StringBuiltins.CountNode countNode__ = (StringBuiltins.CountNode) insert(StringBuiltinsFactory.CountNodeFactory.create());
                    Objects.requireNonNull(countNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.countNode_ = countNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return count(str, sub, startLong_, endLong_, countNode__);
                }
            }
            // The node stays unspecialized when start or end is not a Long.
            throw new UnsupportedSpecializationException(this, null, new Object[] {str, sub, start, end});
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_Count create() {
            return new PyUnicode_CountNodeGen();
        }
    }

    /**
     * No instances of this class are made; it only supplies the inline factory that builds an
     * embedded FillNativeDataWithKind.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.FillNativeDataWithKind.class)
    static final class FillNativeDataWithKindNodeGen {

        /**
         * The host must give one state bit, then a SwitchEncodingNode reference, then a
         * WriteTruffleStringNode reference, in that order, matching the indices 0, 1 and 2 read in
         * the constructor.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.FillNativeDataWithKind inline(@InlineSupport.RequiredFields({
                        @InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = CStructAccess.WriteTruffleStringNode.class, value = InlineSupport.ReferenceField.class)
        }) InlineSupport.InlineTarget inlineTarget) {
            return new Inlined(inlineTarget);
        }

        /**
         * DenyReplace and UnadoptableNode keep this shared instance out of any node tree; only the
         * host node is adopted.
         */
        @DenyReplace
        @GeneratedBy(PythonCextUnicodeBuiltins.FillNativeDataWithKind.class)
        private static final class Inlined extends PythonCextUnicodeBuiltins.FillNativeDataWithKind implements UnadoptableNode {

            /**
             * These hold accessors, not values: the real bits and child references are stored in
             * fields of whichever host node is passed as inliningTarget.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> switchEncodingNode_;
            private final InlineSupport.ReferenceField<CStructAccess.WriteTruffleStringNode> writeTruffleStringNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                // Checks that the target was declared for FillNativeDataWithKind, so the field
                // indices line up with the RequiredFields list.
                assert inlineTarget.getTargetClass().isAssignableFrom(PythonCextUnicodeBuiltins.FillNativeDataWithKind.class);
                this.state_0_ = inlineTarget.getState(0, 1);
                this.switchEncodingNode_ = inlineTarget.getReference(1, TruffleString.SwitchEncodingNode.class);
                this.writeTruffleStringNode_ = inlineTarget.getReference(2, CStructAccess.WriteTruffleStringNode.class);
            }

            @Override
            long execute(Node inliningTarget, PString pstring, int elementSize, boolean isAscii, TruffleString.Encoding targetEncoding) {
                // All state is read through inliningTarget, which lets one Inlined object serve
                // every host instance.
                int state_0 = state_0_.get(inliningTarget);
                // Both helper references must be non-null as well as the bit set before doGeneric
                // runs on the fast path.
                if (state_0 != 0) {
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) switchEncodingNode_.get(inliningTarget);
                    if (switchEncodingNode__ != null) {
                        CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = (CStructAccess.WriteTruffleStringNode) writeTruffleStringNode_.get(inliningTarget);
                        if (writeTruffleStringNode__ != null) {
                            return PythonCextUnicodeBuiltins.FillNativeDataWithKind.doGeneric(pstring, elementSize, isAscii, targetEncoding, switchEncodingNode__, writeTruffleStringNode__);
                        }
                    }
                }
                // Deoptimizes before the host's fields are written, so compiled code holding the
                // old state is thrown away.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, pstring, elementSize, isAscii, targetEncoding);
            }

            private long executeAndSpecialize(Node inliningTarget, PString pstring, int elementSize, boolean isAscii, TruffleString.Encoding targetEncoding) {
                int state_0 = state_0_.get(inliningTarget);
                // The helper is inserted under inliningTarget, so the host node adopts it even
                // though this object does the insert.
                TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) inliningTarget.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the building of the helper before it is stored in the host's field.
                VarHandle.storeStoreFence();
                switchEncodingNode_.set(inliningTarget, switchEncodingNode__);
                CStructAccess.WriteTruffleStringNode writeTruffleStringNode__ = (CStructAccess.WriteTruffleStringNode) inliningTarget.insert(CStructAccessFactory.WriteTruffleStringNodeGen.create());
                Objects.requireNonNull(writeTruffleStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                writeTruffleStringNode_.set(inliningTarget, writeTruffleStringNode__);
                // Setting the bit last means a set bit always follows the storing of both
                // references.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                return PythonCextUnicodeBuiltins.FillNativeDataWithKind.doGeneric(pstring, elementSize, isAscii, targetEncoding, switchEncodingNode__, writeTruffleStringNode__);
            }
        }
    }

    /**
     * Needs a PString argument and caches a GetCodeRangeNode, passing it to doUnicode together
     * with the shared inlined FillNativeDataWithKind.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillNativeData.class)
    static final class GraalPyPrivate_Unicode_FillNativeDataNodeGen extends PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillNativeData {

        /**
         * Bit 0 is this node's specialization flag; the one bit starting at bit 1 goes to the
         * inlined FillNativeDataWithKind through subUpdater(1, 1).
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Unicode_FillNativeData_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The two reference fields are found by the names "fillNativeDataWithKind__field1_" and
         * "fillNativeDataWithKind__field2_", so those strings must match the field declarations
         * below or class initialization fails.
         */
        private static final PythonCextUnicodeBuiltins.FillNativeDataWithKind INLINED_FILL_NATIVE_DATA_WITH_KIND_ = FillNativeDataWithKindNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextUnicodeBuiltins.FillNativeDataWithKind.class, STATE_0_GraalPyPrivate_Unicode_FillNativeData_UPDATER.subUpdater(1, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fillNativeDataWithKind__field1_", TruffleString.SwitchEncodingNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fillNativeDataWithKind__field2_", CStructAccess.WriteTruffleStringNode.class)));

        /**
         * Shared by this node's own bit 0 and the inlined node's bit 1; UnsafeAccessedField marks
         * it as written through the updater as well as directly.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private TruffleString.GetCodeRangeNode getCodeRangeNode_;
        /**
         * Marked Child so this node adopts the helpers, even though only the inlined
         * FillNativeDataWithKind sets and reads this field and the next one.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode fillNativeDataWithKind__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteTruffleStringNode fillNativeDataWithKind__field2_;

        private GraalPyPrivate_Unicode_FillNativeDataNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object pstring) {
            int state_0 = state_0_;
            // Any value other than a PString, including a bare TruffleString, misses here and then
            // fails in executeAndSpecialize.
            if ((state_0 & 0b1) != 0 && pstring instanceof PString) {
                PString pstringCast_ = (PString) pstring;
                TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.getCodeRangeNode_;
                if (getCodeRangeNode__ != null) {
                    Node inliningTarget = this;
                    return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillNativeData.doUnicode(pstringCast_, inliningTarget, getCodeRangeNode__, INLINED_FILL_NATIVE_DATA_WITH_KIND_);
                }
            }
            // Reached on the first call or after a type miss; the state is rebuilt under
            // deoptimization.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(pstring);
        }

        /**
         * Inserts the GetCodeRangeNode, publishes it behind the fence, sets bit 0 and runs
         * doUnicode; the inlined helpers are created later, inside FillNativeDataWithKind, on its
         * own first call.
         */
        private Object executeAndSpecialize(Object pstring) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            if (pstring instanceof PString) {
                PString pstringCast_ = (PString) pstring;
                inliningTarget = this;
                TruffleString.GetCodeRangeNode getCodeRangeNode__ = (TruffleString.GetCodeRangeNode) insert(TruffleString.GetCodeRangeNode.create());
                Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getCodeRangeNode_ = getCodeRangeNode__;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillNativeData.doUnicode(pstringCast_, inliningTarget, getCodeRangeNode__, INLINED_FILL_NATIVE_DATA_WITH_KIND_);
            }
            // Reached only for arguments that are not PString; no state is changed.
            throw new UnsupportedSpecializationException(this, null, new Object[] {pstring});
        }

        @NeverDefault
        public static PythonCextUnicodeBuiltins.GraalPyPrivate_Unicode_FillNativeData create() {
            return new GraalPyPrivate_Unicode_FillNativeDataNodeGen();
        }
    }

    /**
     * Has no state bits or cached children: each call checks only that the argument is a
     * TruffleString.
     */
    @GeneratedBy(PythonCextUnicodeBuiltins.PyUnicode_InternFromString.class)
    static final class PyUnicode_InternFromStringNodeGen extends PythonCextUnicodeBuiltins.PyUnicode_InternFromString {

        private PyUnicode_InternFromStringNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object str) {
            if (str instanceof TruffleString) {
                TruffleString strCast_ = (TruffleString) str;
                // The context is looked up on each call from this node and handed to doString.
                PythonContext context = PythonContext.get(this);
                return PythonCextUnicodeBuiltins.PyUnicode_InternFromString.doString(strCast_, context);
            }
            // TruffleString is a final class, so any other value, a PString included, ends in the
            // exception.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {str});
        }

        /**
         * Each call builds a fresh node with no state.
         */
        @NeverDefault
        public static PythonCextUnicodeBuiltins.PyUnicode_InternFromString create() {
            return new PyUnicode_InternFromStringNodeGen();
        }
    }
}
