/*
 * Provides the node variants for the zlib helper nodes declared in ZlibNodes. Each holder class
 * hands out either an inlined variant, which keeps its specialization bits and child references in
 * fields of a host node, or one shared uncached variant that runs behind a Truffle boundary. The
 * compress and decompress nodes send native return codes through ZlibNativeErrorHandling. That
 * node lazily creates a ZlibFunctionNativeErrorHandling child, which picks a handler by the
 * integer code and, for most codes, also uses a ZlibNativeErrorMsg child. A specializing node
 * starts with no active case; the first call in an unseen case deoptimizes, sets that case's bit
 * and runs it, and later calls in that case take the fast path.
 */
package com.oracle.graal.python.builtins.modules.zlib;

import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.GetNativeBufferNode;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.NativeDeallocation;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibFunctionNativeErrorHandling;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeCompress;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeCompressObj;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeDecompress;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeDecompressObj;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeDecompressor;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeErrorHandling;
import com.oracle.graal.python.builtins.modules.zlib.ZlibNodes.ZlibNativeErrorMsg;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory.SimpleTruffleStringFormatNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.NativeZlibSupport;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one nested factory per node declared in ZlibNodes and keeps no state of its own; callers
 * reach each node only through the nested classes' inline, create or getUncached methods.
 */
@GeneratedBy(ZlibNodes.class)
public final class ZlibNodesFactory {

    /**
     * Factory for GetNativeBufferNode. Both variants forward straight to the static getBuffer, so
     * neither needs state bits, child nodes or a host field.
     */
    @GeneratedBy(GetNativeBufferNode.class)
    public static final class GetNativeBufferNodeGen {

        /**
         * One instance serves every uncached caller; it has no fields, so sharing it across call
         * sites carries nothing from one call to the next.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static GetNativeBufferNode getUncached() {
            return UNCACHED;
        }

        /**
         * The target declares no required fields, because this node keeps nothing per call site.
         * Every call returns a fresh wrapper, but all wrappers behave the same.
         */
        @NeverDefault
        public static GetNativeBufferNode inline(InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(GetNativeBufferNode.class)
        @DenyReplace
        private static final class Inlined extends GetNativeBufferNode implements UnadoptableNode {

            /**
             * The assert only checks that the target was built for this node class; no state or
             * reference field is taken from it.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetNativeBufferNode.class);
            }

            /**
             * inliningTarget is passed through the signature but not used, because there is no
             * host-side state to read.
             */
            @Override
            public byte[] execute(Node inliningTarget, long arg0, int arg1, PythonContext context) {
                return GetNativeBufferNode.getBuffer(arg0, arg1, context);
            }
        }

        @GeneratedBy(GetNativeBufferNode.class)
        @DenyReplace
        private static final class Uncached extends GetNativeBufferNode implements UnadoptableNode {

            /**
             * The boundary keeps compiled callers from inlining through the uncached path into
             * getBuffer.
             */
            @Override
            @TruffleBoundary
            public byte[] execute(Node inliningTarget, long arg0, int arg1, PythonContext context) {
                return GetNativeBufferNode.getBuffer(arg0, arg1, context);
            }
        }
    }

    /**
     * Factory for NativeDeallocation, which picks a compress or a decompress clean-up routine from
     * the isCompress flag. The inlined form keeps two bits in the host node, one per routine, so a
     * call site that has only seen one kind compiles only that branch.
     */
    @GeneratedBy(NativeDeallocation.class)
    public static final class NativeDeallocationNodeGen {

        /**
         * Both buffer nodes are stateless inline instances built from field-free targets, so they
         * can be static and shared by every Inlined instance. doDecompressObj takes two of them,
         * passed in this order: the unused-data one first, the unconsumed one second.
         */
        private static final GetNativeBufferNode INLINED_DECOMPRESS_OBJ_GET_UNUSED_DATA_BUFFER = GetNativeBufferNodeGen.inline(
                        InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

        private static final GetNativeBufferNode INLINED_DECOMPRESS_OBJ_GET_UNCONSUMED_BUFFER = GetNativeBufferNodeGen.inline(
                        InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Kept behind a boundary so building the exception, which boxes its arguments, is never
         * compiled into the fast path of a caller.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object arg0, Object arg1, Object arg2, boolean arg3) {
            return new UnsupportedSpecializationException(thisNode, null, arg0, arg1, arg2, arg3);
        }

        /**
         * The host must supply a state field with at least 2 bits: bit 0 marks the compress case
         * as seen, bit 1 the decompress case.
         */
        @NeverDefault
        public static NativeDeallocation inline(@RequiredField(bits = 2, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static NativeDeallocation getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(NativeDeallocation.class)
        @DenyReplace
        private static final class Inlined extends NativeDeallocation implements UnadoptableNode {

            /**
             * A view onto the host node's state field; every read and write goes through
             * inliningTarget, so one Inlined instance can serve any host node that carries the
             * field.
             */
            private final StateField state_0_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(NativeDeallocation.class);
                // Takes the first required field (index 0) and reserves 2 bits of it, matching the
                // bits = 2 declared on inline.
                this.state_0_ = target.getState(0, 2);
            }

            @Override
            public void execute(Node inliningTarget, NativeZlibCompObject arg0, PythonContext arg1, boolean isCompress) {
                // The bits live in the host node, so they must be re-read from inliningTarget on
                // every call instead of being cached here.
                int state_0 = state_0_.get(inliningTarget);
                // Zero means neither case has run at this call site yet, so both checks are
                // skipped and the call goes straight to specialization.
                if (state_0 != 0) {
                    // A set bit alone is not enough; the flag must also match, so with only bit 0
                    // set, a call with isCompress false falls through to respecialize and
                    // activates bit 1.
                    if ((state_0 & 0b1) != 0 && isCompress) {
                        NativeDeallocation.doCompressObj(arg0, arg1, isCompress);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 && !isCompress) {
                        NativeDeallocation.doDecompressObj(inliningTarget, arg0, arg1, isCompress, INLINED_DECOMPRESS_OBJ_GET_UNUSED_DATA_BUFFER,
                                        INLINED_DECOMPRESS_OBJ_GET_UNCONSUMED_BUFFER);
                        return;
                    }
                }
                // Leaves compiled code and invalidates it before the state bits change, so
                // compiled code built for the old bits is not kept and is recompiled with the new
                // case included.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, arg0, arg1, isCompress);
            }

            /**
             * Example: state 0b01 after a compress call; a later decompress call reads 0b01, ORs
             * in 0b10, stores 0b11 and runs doDecompressObj. From then on both branches of execute
             * are live. The state is stored before the routine runs, so a routine that throws
             * still leaves its bit set.
             */
            private void executeAndSpecialize(Node inliningTarget, NativeZlibCompObject arg0, PythonContext arg1, boolean isCompress) {
                int state_0 = state_0_.get(inliningTarget);
                // The compress case needs no buffer nodes, so doCompressObj receives only the
                // object, the context and the flag.
                if (isCompress) {
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    NativeDeallocation.doCompressObj(arg0, arg1, isCompress);
                    return;
                } else if (!isCompress) {
                    // Sets the decompress bit next to any compress bit already present, instead of
                    // replacing it.
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    NativeDeallocation.doDecompressObj(inliningTarget, arg0, arg1, isCompress, INLINED_DECOMPRESS_OBJ_GET_UNUSED_DATA_BUFFER,
                                    INLINED_DECOMPRESS_OBJ_GET_UNCONSUMED_BUFFER);
                    return;
                } else {
                    throw newUnsupportedSpecializationException(this, inliningTarget, arg0, arg1, isCompress);
                }
            }
        }

        /**
         * Uncached variant for callers that have no host node with state; it checks the flag on
         * every call and uses uncached buffer nodes for the decompress case.
         */
        @GeneratedBy(NativeDeallocation.class)
        @DenyReplace
        private static final class Uncached extends NativeDeallocation implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Node inliningTarget, NativeZlibCompObject arg0, PythonContext arg1, boolean isCompress) {
                if (isCompress) {
                    NativeDeallocation.doCompressObj(arg0, arg1, isCompress);
                    return;
                } else if (!isCompress) {
                    // The same uncached buffer node is passed for both buffer parameters, since it
                    // keeps no state that could mix the two reads.
                    NativeDeallocation.doDecompressObj(inliningTarget, arg0, arg1, isCompress, GetNativeBufferNodeGen.getUncached(), GetNativeBufferNodeGen.getUncached());
                    return;
                } else {
                    throw newUnsupportedSpecializationException(this, inliningTarget, arg0, arg1, isCompress);
                }
            }
        }
    }

    /**
     * Cached, non-inlined node that reports a native zlib failure. Code -6 is sent to
     * doVersionError and every other code to doError; both receive this node as inlining target
     * and an inlined PRaiseNode.
     */
    @GeneratedBy(ZlibNativeErrorMsg.class)
    public static final class ZlibNativeErrorMsgNodeGen extends ZlibNativeErrorMsg {

        /**
         * Exposes state_0_ through a method-handle lookup so inlined children, here the
         * PRaiseNode, can store their own bits inside this node's field.
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * The raise node gets 1 bit starting at bit 2 of state_0_; bits 0 and 1 are the two cases
         * of this node, so the ranges do not overlap.
         */
        private static final PRaiseNode INLINED_R = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, ZlibNativeErrorMsgNodeGen.STATE_UPDATER.subUpdater(2, 1)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 is the -6 case, bit 1 the other-codes case and bit 2 belongs to the inlined raise
         * node. The field is compilation-final, so a change only reaches compiled code through the
         * invalidation in execute.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private ZlibNativeErrorMsgNodeGen() {
        }

        /**
         * Marked as a host inlining root, so the dispatch below can be folded together with its
         * callers when the interpreter itself is compiled.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(long arg0, int arg1, TruffleString arg2, NativeZlibSupport arg3, boolean arg4) {
            int state_0 = state_0_;
            // Only bits 0 and 1 are tested, so bits set by the raise node alone do not count as
            // this node being specialized.
            if ((state_0 & 0b11) != 0) {
                // Each case re-checks the code, because both bits can be set at once after the
                // node has seen -6 and another code.
                if ((state_0 & 0b1) != 0 && (arg1 == -6)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg.doVersionError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                    return;
                }
                // Every code other than -6 lands here, for example 0 or -3, once bit 1 is set.
                if ((state_0 & 0b10) != 0 && (arg1 != -6)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg.doError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                    return;
                }
            }
            // No active case matched this code, so compiled code is dropped before the new bit is
            // written.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(arg0, arg1, arg2, arg3, arg4);
        }

        /**
         * Picks the case by the code, sets its bit in the local copy, stores it and runs the
         * handler. Example: state 0b10 and code -6 gives 0b11.
         */
        private void executeAndSpecialize(long arg0, int arg1, TruffleString arg2, NativeZlibSupport arg3, boolean arg4) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            // The -6 test comes first; the next test is its complement, so one of the two branches
            // always runs.
            if (arg1 == -6) {
                inliningTarget = this;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                ZlibNativeErrorMsg.doVersionError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                return;
            }
            inliningTarget = null;
            // Reached only when the code is not -6; ORing with 0b10 keeps any bit 0 already set.
            if (arg1 != -6) {
                inliningTarget = this;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                ZlibNativeErrorMsg.doError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                return;
            }
            throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2, arg3, arg4);
        }

        /**
         * The constructor is private, so this is the only way to get a cached instance; each call
         * yields a new node with empty state.
         */
        @NeverDefault
        public static ZlibNativeErrorMsg create() {
            return new ZlibNativeErrorMsgNodeGen();
        }

        @NeverDefault
        public static ZlibNativeErrorMsg getUncached() {
            return UNCACHED;
        }

        /**
         * Builds the exception behind a boundary for the uncached path, keeping its boxing out of
         * compiled code.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node inliningTarget, long arg0, int arg1, Object arg2, Object arg3, boolean arg4) {
            return new UnsupportedSpecializationException(inliningTarget, null, arg0, arg1, arg2, arg3, arg4);
        }

        /**
         * Shared uncached variant; it tests the code on every call, passes itself as the inlining
         * target and uses the uncached raise node.
         */
        @GeneratedBy(ZlibNativeErrorMsg.class)
        @DenyReplace
        private static final class Uncached extends ZlibNativeErrorMsg implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(long arg0, int arg1, TruffleString arg2, NativeZlibSupport arg3, boolean arg4) {
                // Uses the same split as the cached path: -6 to doVersionError, everything else to
                // doError.
                if ((arg1 == -6)) {
                    ZlibNativeErrorMsg.doVersionError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached());
                    return;
                }
                if ((arg1 != -6)) {
                    ZlibNativeErrorMsg.doError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached());
                    return;
                }
                throw newUnsupportedSpecializationException(this, arg0, arg1, arg2, arg3, arg4);
            }
        }
    }

    /**
     * Cached node that maps a native error code to one of fifteen handlers, or to fallback for any
     * other code. Thirteen handlers take the shared err child, ten of them also take the shared
     * format child, and the handlers for codes 103 and 999 use only the inlined raise node.
     */
    @GeneratedBy(ZlibFunctionNativeErrorHandling.class)
    public static final class ZlibFunctionNativeErrorHandlingNodeGen extends ZlibFunctionNativeErrorHandling {

        /**
         * Lets the inlined raise node keep its bit inside state_0_ of this node.
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * The raise node takes bit 16, just above the sixteen case bits 0 to 15, so the case mask
         * used in execute never covers it.
         */
        private static final PRaiseNode INLINED_R = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, ZlibFunctionNativeErrorHandlingNodeGen.STATE_UPDATER.subUpdater(16, 1)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Case bits: 101 is bit 0, 104 bit 1, 106 bit 2, 206 bit 3, 103 bit 4, 201 bit 5, 204 bit
         * 6, 203 bit 7, 102 bit 8, 202 bit 9, 107 bit 10, 207 bit 11, 105 bit 12, 205 bit 13, 999
         * bit 14 and fallback bit 15. Bit 16 is the raise node's.
         */
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * One message node shared by every case that needs it; it is created on the first such
         * case and reused for the later ones.
         */
        @Child private ZlibNativeErrorMsg err;
        /**
         * One format node shared by the ten cases that take it; like err, it is inserted once and
         * then reused.
         */
        @Child private SimpleTruffleStringFormatNode format;

        private ZlibFunctionNativeErrorHandlingNodeGen() {
        }

        // The fallback applies only if no not-yet-active specialization would accept the error code.
        private boolean fallbackGuard_(int state_0, long arg0, int arg1, int arg2, NativeZlibSupport arg3, boolean arg4) {
            // Example: state 0b1000000000000000 (only fallback seen) and code 104: bit 1 is clear
            // and the code is 104, so this returns false and execute respecializes, activating the
            // 104 case instead of handing 104 to fallback. Code 300 clears every check and returns
            // true.
            if (((state_0 & 0b1) == 0) && (arg1 == 101)) {
                return false;
            }
            if (((state_0 & 0b10) == 0) && (arg1 == 104)) {
                return false;
            }
            if (((state_0 & 0b100) == 0) && (arg1 == 106)) {
                return false;
            }
            if (((state_0 & 0b1000) == 0) && (arg1 == 206)) {
                return false;
            }
            if (((state_0 & 0b10000) == 0) && (arg1 == 103)) {
                return false;
            }
            if (((state_0 & 0b100000) == 0) && (arg1 == 201)) {
                return false;
            }
            if (((state_0 & 0b1000000) == 0) && (arg1 == 204)) {
                return false;
            }
            if (((state_0 & 0b10000000) == 0) && (arg1 == 203)) {
                return false;
            }
            if (((state_0 & 0b100000000) == 0) && (arg1 == 102)) {
                return false;
            }
            if (((state_0 & 0b1000000000) == 0) && (arg1 == 202)) {
                return false;
            }
            if (((state_0 & 0b10000000000) == 0) && (arg1 == 107)) {
                return false;
            }
            if (((state_0 & 0b100000000000) == 0) && (arg1 == 207)) {
                return false;
            }
            if (((state_0 & 0b1000000000000) == 0) && (arg1 == 105)) {
                return false;
            }
            if (((state_0 & 0b10000000000000) == 0) && (arg1 == 205)) {
                return false;
            }
            if (((state_0 & 0b100000000000000) == 0) && (arg1 == 999)) {
                return false;
            }
            // Reached only when the code belongs to no case or its case is already active; an
            // active case would already have matched earlier in execute.
            return true;
        }

        /**
         * Marked as a host inlining root so this dispatch chain can be folded into its callers
         * when the interpreter is compiled.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(long arg0, int arg1, int arg2, NativeZlibSupport arg3, boolean arg4) {
            int state_0 = state_0_;
            // The 16-bit mask covers all case bits 0 to 15 and leaves out bit 16, so a bit written
            // only by the raise node does not enter this chain.
            if ((state_0 & 0b1111111111111111) != 0) {
                // Besides the bit, the children this case needs must be non-null; if either is
                // missing the call goes on to respecialize, which inserts them.
                if ((state_0 & 0b1) != 0 && err != null && format != null && (arg1 == 101)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.deflateInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                    return;
                }
                if ((state_0 & 0b10) != 0 && err != null && format != null && (arg1 == 104)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.deflateObjInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                    return;
                }
                if ((state_0 & 0b100) != 0 && err != null && format != null && (arg1 == 106)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.deflateCopyError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                    return;
                }
                if ((state_0 & 0b1000) != 0 && err != null && format != null && (arg1 == 206)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.inflateCopyError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                    return;
                }
                // Code 103 uses only the inlined raise node, so no child check is needed.
                if ((state_0 & 0b10000) != 0 && (arg1 == 103)) {
                    Node inliningTarget = this;
                    ZlibFunctionNativeErrorHandling.deflateDictError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                    return;
                }
                if ((state_0 & 0b100000) != 0 && err != null && format != null && (arg1 == 201)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.inflateInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                    return;
                }
                if ((state_0 & 0b1000000) != 0 && err != null && format != null && (arg1 == 204)) {
                    Node inliningTarget = this;
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.inflateObjInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                    return;
                }
                // Code 203 needs only the message node and no format node or inlining target.
                if ((state_0 & 0b10000000) != 0 && err != null && (arg1 == 203)) {
                    ZlibNativeErrorMsg errMsg = err;
                    ZlibFunctionNativeErrorHandling.inflateDictError(arg0, arg1, arg2, arg3, arg4, errMsg);
                    return;
                }
                // Codes 102, 202, 107 and 207 take both children but no inlining target or raise
                // node.
                if ((state_0 & 0b100000000) != 0 && err != null && format != null && (arg1 == 102)) {
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.deflateEndError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                    return;
                }
                if ((state_0 & 0b1000000000) != 0 && err != null && format != null && (arg1 == 202)) {
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.inflateEndError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                    return;
                }
                if ((state_0 & 0b10000000000) != 0 && err != null && format != null && (arg1 == 107)) {
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.deflateError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                    return;
                }
                if ((state_0 & 0b100000000000) != 0 && err != null && format != null && (arg1 == 207)) {
                    ZlibNativeErrorMsg errMsg = err;
                    SimpleTruffleStringFormatNode fmt = format;
                    ZlibFunctionNativeErrorHandling.inflateError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                    return;
                }
                // Codes 105 and 205 need only the message node.
                if ((state_0 & 0b1000000000000) != 0 && err != null && (arg1 == 105)) {
                    ZlibNativeErrorMsg errMsg = err;
                    ZlibFunctionNativeErrorHandling.deflateFlushError(arg0, arg1, arg2, arg3, arg4, errMsg);
                    return;
                }
                if ((state_0 & 0b10000000000000) != 0 && err != null && (arg1 == 205)) {
                    ZlibNativeErrorMsg errMsg = err;
                    ZlibFunctionNativeErrorHandling.inflateFlushError(arg0, arg1, arg2, arg3, arg4, errMsg);
                    return;
                }
                // Code 999 uses only the inlined raise node, like 103.
                if ((state_0 & 0b100000000000000) != 0 && (arg1 == 999)) {
                    Node inliningTarget = this;
                    ZlibFunctionNativeErrorHandling.memError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                    return;
                }
                // The fallback bit is checked last and guarded, so a code that owns a case not yet
                // active is not swallowed by fallback.
                if ((state_0 & 0b1000000000000000) != 0 && fallbackGuard_(state_0, arg0, arg1, arg2, arg3, arg4)) {
                    fallback(arg0, arg1, arg2, arg3, arg4);
                    return;
                }
            }
            // No active case matched; compiled code is dropped before new children or bits are
            // written.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(arg0, arg1, arg2, arg3, arg4);
        }

        /**
         * Picks the case by the code, makes sure the children it needs exist, sets its bit and
         * runs the handler. Example: the first call with 206 on a fresh node creates err and
         * format, stores state 0b1000 and runs inflateCopyError; a later 201 reuses both children
         * and stores 0b101000.
         */
        private void executeAndSpecialize(long arg0, int arg1, int arg2, NativeZlibSupport arg3, boolean arg4) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            // The codes are distinct, so the order of these tests only affects speed; the test
            // order matches execute.
            if (arg1 == 101) {
                inliningTarget = this;
                ZlibNativeErrorMsg errMsgShared = err;
                // An existing child is kept, so every case shares one message node rather than
                // each inserting its own.
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    // insert adopts the new node as a child of this node, giving it a parent
                    // before it is used.
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    // A null child would look the same as "not yet created", so it is rejected
                    // here instead of being cached.
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    // The fence makes the child's construction visible before the field that
                    // publishes it, so another thread that reads a non-null field does not see a
                    // partly built node.
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                // Re-reads the format field just written; it holds the same node as fmtShared.
                SimpleTruffleStringFormatNode fmt = format;
                // The bit is stored only after both children are in place, so the fast path never
                // sees this case active with its children missing.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.deflateInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                return;
            } else if (arg1 == 104) {
                inliningTarget = this;
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.deflateObjInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                return;
            } else if (arg1 == 106) {
                inliningTarget = this;
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.deflateCopyError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                return;
            } else if (arg1 == 206) {
                inliningTarget = this;
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b1000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.inflateCopyError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                return;
            } else if (arg1 == 103) {
                inliningTarget = this;
                state_0 = state_0 | 0b10000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.deflateDictError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                return;
            } else if (arg1 == 201) {
                inliningTarget = this;
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b100000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.inflateInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                return;
            } else if (arg1 == 204) {
                inliningTarget = this;
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b1000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.inflateObjInitError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R, errMsg, fmt);
                return;
            } else if (arg1 == 203) {
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                state_0 = state_0 | 0b10000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.inflateDictError(arg0, arg1, arg2, arg3, arg4, errMsg);
                return;
            } else if (arg1 == 102) {
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b100000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.deflateEndError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                return;
            } else if (arg1 == 202) {
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b1000000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.inflateEndError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                return;
            } else if (arg1 == 107) {
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b10000000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.deflateError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                return;
            } else if (arg1 == 207) {
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                SimpleTruffleStringFormatNode fmtShared = format;
                if (fmtShared != null) {
                    this.format = fmtShared;
                } else {
                    fmtShared = insert((SimpleTruffleStringFormatNodeGen.create()));
                    if (fmtShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.format = fmtShared;
                }
                SimpleTruffleStringFormatNode fmt = format;
                state_0 = state_0 | 0b100000000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.inflateError(arg0, arg1, arg2, arg3, arg4, errMsg, fmt);
                return;
            } else if (arg1 == 105) {
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                state_0 = state_0 | 0b1000000000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.deflateFlushError(arg0, arg1, arg2, arg3, arg4, errMsg);
                return;
            } else if (arg1 == 205) {
                ZlibNativeErrorMsg errMsgShared = err;
                if (errMsgShared != null) {
                    this.err = errMsgShared;
                } else {
                    errMsgShared = insert((ZlibNativeErrorMsgNodeGen.create()));
                    if (errMsgShared == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    VarHandle.storeStoreFence();
                    this.err = errMsgShared;
                }
                ZlibNativeErrorMsg errMsg = errMsgShared;
                state_0 = state_0 | 0b10000000000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.inflateFlushError(arg0, arg1, arg2, arg3, arg4, errMsg);
                return;
            } else if (arg1 == 999) {
                inliningTarget = this;
                state_0 = state_0 | 0b100000000000000;
                state_0_ = state_0;
                ZlibFunctionNativeErrorHandling.memError(arg0, arg1, arg2, arg3, arg4, inliningTarget, INLINED_R);
                return;
            } else {
                state_0 = state_0 | 0b1000000000000000;
                state_0_ = state_0;
                fallback(arg0, arg1, arg2, arg3, arg4);
                return;
            }
        }

        /**
         * Each call returns a new node with empty state and no children; the children are inserted
         * on first use.
         */
        @NeverDefault
        public static ZlibFunctionNativeErrorHandling create() {
            return new ZlibFunctionNativeErrorHandlingNodeGen();
        }

        @NeverDefault
        public static ZlibFunctionNativeErrorHandling getUncached() {
            return UNCACHED;
        }

        /**
         * Shared uncached variant; it tests the codes in the same order on every call and passes
         * uncached message, format and raise nodes in place of children.
         */
        @GeneratedBy(ZlibFunctionNativeErrorHandling.class)
        @DenyReplace
        private static final class Uncached extends ZlibFunctionNativeErrorHandling implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(long arg0, int arg1, int arg2, NativeZlibSupport arg3, boolean arg4) {
                // The uncached path has no state, so no guard is needed before fallback: any code
                // not listed goes to fallback directly.
                if ((arg1 == 101)) {
                    ZlibFunctionNativeErrorHandling.deflateInitError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached(), ZlibNativeErrorMsgNodeGen.getUncached(), SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 104)) {
                    ZlibFunctionNativeErrorHandling.deflateObjInitError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached(), ZlibNativeErrorMsgNodeGen.getUncached(),
                                    SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 106)) {
                    ZlibFunctionNativeErrorHandling.deflateCopyError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached(), ZlibNativeErrorMsgNodeGen.getUncached(),
                                    SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 206)) {
                    ZlibFunctionNativeErrorHandling.inflateCopyError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached(), ZlibNativeErrorMsgNodeGen.getUncached(),
                                    SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 103)) {
                    ZlibFunctionNativeErrorHandling.deflateDictError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached());
                    return;
                }
                if ((arg1 == 201)) {
                    ZlibFunctionNativeErrorHandling.inflateInitError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached(), ZlibNativeErrorMsgNodeGen.getUncached(),
                                    SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 204)) {
                    ZlibFunctionNativeErrorHandling.inflateObjInitError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached(), ZlibNativeErrorMsgNodeGen.getUncached(),
                                    SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 203)) {
                    ZlibFunctionNativeErrorHandling.inflateDictError(arg0, arg1, arg2, arg3, arg4, ZlibNativeErrorMsgNodeGen.getUncached());
                    return;
                }
                if ((arg1 == 102)) {
                    ZlibFunctionNativeErrorHandling.deflateEndError(arg0, arg1, arg2, arg3, arg4, ZlibNativeErrorMsgNodeGen.getUncached(), SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 202)) {
                    ZlibFunctionNativeErrorHandling.inflateEndError(arg0, arg1, arg2, arg3, arg4, ZlibNativeErrorMsgNodeGen.getUncached(), SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 107)) {
                    ZlibFunctionNativeErrorHandling.deflateError(arg0, arg1, arg2, arg3, arg4, ZlibNativeErrorMsgNodeGen.getUncached(), SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 207)) {
                    ZlibFunctionNativeErrorHandling.inflateError(arg0, arg1, arg2, arg3, arg4, ZlibNativeErrorMsgNodeGen.getUncached(), SimpleTruffleStringFormatNode.getUncached());
                    return;
                }
                if ((arg1 == 105)) {
                    ZlibFunctionNativeErrorHandling.deflateFlushError(arg0, arg1, arg2, arg3, arg4, ZlibNativeErrorMsgNodeGen.getUncached());
                    return;
                }
                if ((arg1 == 205)) {
                    ZlibFunctionNativeErrorHandling.inflateFlushError(arg0, arg1, arg2, arg3, arg4, ZlibNativeErrorMsgNodeGen.getUncached());
                    return;
                }
                if ((arg1 == 999)) {
                    ZlibFunctionNativeErrorHandling.memError(arg0, arg1, arg2, arg3, arg4, this, PRaiseNode.getUncached());
                    return;
                }
                // Reached only for codes other than the fifteen listed above.
                fallback(arg0, arg1, arg2, arg3, arg4);
            }
        }
    }

    /**
     * Factory for ZlibNativeDecompress; it offers only an inlined variant, which forwards to
     * ZlibNativeDecompress.nativeCompress with a shared buffer node and an inlined error-handling
     * node.
     */
    @GeneratedBy(ZlibNativeDecompress.class)
    public static final class ZlibNativeDecompressNodeGen {

        /**
         * Stateless and built from a field-free target, so one static instance serves every call
         * site.
         */
        private static final GetNativeBufferNode INLINED_GET_BUFFER = GetNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

        /**
         * The host must supply 1 state bit and one reference field typed
         * ZlibFunctionNativeErrorHandling; both are handed on unchanged to the inner
         * ZlibNativeErrorHandling.
         */
        @NeverDefault
        public static ZlibNativeDecompress inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class),
                        @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ZlibNativeDecompress.class)
        @DenyReplace
        private static final class Inlined extends ZlibNativeDecompress implements UnadoptableNode {

            /**
             * The three fields are views or wrappers over host storage; nothing call-site specific
             * is kept in this object itself.
             */
            private final StateField state_0_;
            private final InlineSupport.ReferenceField<ZlibFunctionNativeErrorHandling> errorHandlingRef;
            private final ZlibNativeErrorHandling errorHandling;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ZlibNativeDecompress.class);
                this.state_0_ = target.getState(0, 1);
                this.errorHandlingRef = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                // The inner error handler gets the same single bit (subUpdater(0, 1)) and the same
                // reference field. The outer node has no bits of its own, so the host's 1 bit is
                // entirely the inner node's.
                this.errorHandling = ZlibNativeErrorHandlingNodeGen.inline(InlineTarget.create(ZlibNativeErrorHandling.class, state_0_.subUpdater(0, 1), errorHandlingRef));
            }

            @Override
            public byte[] execute(Node inliningTarget, byte[] arg0, int arg1, int arg2, int arg3, PythonContext arg4) {
                // Checks, with assertions enabled, that inliningTarget really carries the state
                // and reference fields this instance was built for.
                assert (InlineSupport.validate(inliningTarget, state_0_, errorHandlingRef));
                // No specialization happens here; all lazy setup happens inside errorHandling when
                // an error code is reported.
                return ZlibNativeDecompress.nativeCompress(inliningTarget, arg0, arg1, arg2, arg3, arg4, INLINED_GET_BUFFER, errorHandling);
            }
        }
    }

    /**
     * Factory for ZlibNativeErrorHandling, which forwards a native error to a
     * ZlibFunctionNativeErrorHandling node. The inlined form creates that node on first use and
     * keeps it in a reference field of the host, marked by 1 state bit.
     */
    @GeneratedBy(ZlibNativeErrorHandling.class)
    public static final class ZlibNativeErrorHandlingNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ZlibNativeErrorHandling getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 1 state bit and one reference field for the lazily created handler
         * node.
         */
        @NeverDefault
        public static ZlibNativeErrorHandling inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class),
                        @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ZlibNativeErrorHandling.class)
        @DenyReplace
        private static final class Inlined extends ZlibNativeErrorHandling implements UnadoptableNode {

            /**
             * The state bit is 1 once the handler node has been stored in the reference field.
             */
            private final StateField state_0_;
            private final InlineSupport.ReferenceField<ZlibFunctionNativeErrorHandling> errorHandlingRef;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ZlibNativeErrorHandling.class);
                this.state_0_ = target.getState(0, 1);
                this.errorHandlingRef = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
            }

            @Override
            public void execute(Node inliningTarget, long arg0, int arg1, NativeZlibSupport arg2, boolean arg3) {
                // Both the bit and a non-null reference are required before the stored handler is
                // used.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0) {
                    ZlibFunctionNativeErrorHandling errorHandlingNode = errorHandlingRef.get(inliningTarget);
                    if (errorHandlingNode != null) {
                        ZlibNativeErrorHandling.doError(arg0, arg1, arg2, arg3, errorHandlingNode);
                        return;
                    }
                }
                // No usable handler yet; compiled code is dropped before the host node gains a
                // child.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, arg0, arg1, arg2, arg3);
            }

            /**
             * Always creates a fresh handler node; execute reaches this only when the bit is clear
             * or the reference is null.
             */
            private void executeAndSpecialize(Node inliningTarget, long arg0, int arg1, NativeZlibSupport arg2, boolean arg3) {
                int state_0 = state_0_.get(inliningTarget);
                // The child is inserted under inliningTarget, so the host node adopts it rather
                // than this wrapper, which cannot be adopted.
                ZlibFunctionNativeErrorHandling errorHandlingNode = inliningTarget.insert((ZlibFunctionNativeErrorHandlingNodeGen.create()));
                // A null cached value cannot be told apart from "not yet created", so it is
                // rejected with an error.
                Objects.requireNonNull(errorHandlingNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the fully built node before its reference becomes visible to other
                // threads.
                VarHandle.storeStoreFence();
                errorHandlingRef.set(inliningTarget, errorHandlingNode);
                // The bit is set only after the reference is stored, so execute never sees the bit
                // with an empty reference from this path.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                ZlibNativeErrorHandling.doError(arg0, arg1, arg2, arg3, errorHandlingNode);
            }
        }

        /**
         * Uncached variant that passes the shared uncached ZlibFunctionNativeErrorHandling node;
         * it keeps no state.
         */
        @GeneratedBy(ZlibNativeErrorHandling.class)
        @DenyReplace
        private static final class Uncached extends ZlibNativeErrorHandling implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Node inliningTarget, long arg0, int arg1, NativeZlibSupport arg2, boolean arg3) {
                ZlibNativeErrorHandling.doError(arg0, arg1, arg2, arg3, ZlibFunctionNativeErrorHandlingNodeGen.getUncached());
            }
        }
    }

    /**
     * Factory for ZlibNativeDecompressObj; its inlined variant forwards to nativeDecompress with a
     * shared buffer node and an inlined error handler placed in the host's fields.
     */
    @GeneratedBy(ZlibNativeDecompressObj.class)
    public static final class ZlibNativeDecompressObjNodeGen {

        /**
         * Static and stateless, so every instance shares it.
         */
        private static final GetNativeBufferNode INLINED_GET_BUFFER = GetNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

        @NeverDefault
        public static ZlibNativeDecompressObj inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class),
                        @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ZlibNativeDecompressObj.class)
        @DenyReplace
        private static final class Inlined extends ZlibNativeDecompressObj implements UnadoptableNode {

            private final StateField state_0_;
            private final InlineSupport.ReferenceField<ZlibFunctionNativeErrorHandling> errorHandlingRef;
            private final ZlibNativeErrorHandling errorHandling;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ZlibNativeDecompressObj.class);
                this.state_0_ = target.getState(0, 1);
                this.errorHandlingRef = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                // Shares the host's single bit and reference field with the inner error handler,
                // the same layout as the other compress and decompress nodes here.
                this.errorHandling = ZlibNativeErrorHandlingNodeGen.inline(InlineTarget.create(ZlibNativeErrorHandling.class, state_0_.subUpdater(0, 1), errorHandlingRef));
            }

            @Override
            public byte[] execute(Node inliningTarget, NativeZlibCompObject arg0, PythonContext arg1, byte[] arg2, int arg3, int arg4) {
                // Assertion-only check that the host node has the fields this instance was built
                // on.
                assert (InlineSupport.validate(inliningTarget, state_0_, errorHandlingRef));
                return ZlibNativeDecompressObj.nativeDecompress(inliningTarget, arg0, arg1, arg2, arg3, arg4, INLINED_GET_BUFFER, errorHandling);
            }
        }
    }

    /**
     * Factory for ZlibNativeDecompressor; its inlined variant forwards to nativeDecompressBuf with
     * a ZlibDecompressorObject, a shared buffer node and an inlined error handler.
     */
    @GeneratedBy(ZlibNativeDecompressor.class)
    public static final class ZlibNativeDecompressorNodeGen {

        private static final GetNativeBufferNode INLINED_GET_BUFFER = GetNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

        @NeverDefault
        public static ZlibNativeDecompressor inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class),
                        @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ZlibNativeDecompressor.class)
        @DenyReplace
        private static final class Inlined extends ZlibNativeDecompressor implements UnadoptableNode {

            private final StateField state_0_;
            private final InlineSupport.ReferenceField<ZlibFunctionNativeErrorHandling> errorHandlingRef;
            private final ZlibNativeErrorHandling errorHandling;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ZlibNativeDecompressor.class);
                this.state_0_ = target.getState(0, 1);
                this.errorHandlingRef = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                // The inner error handler owns the host's only bit and the reference field; this
                // node adds none of its own.
                this.errorHandling = ZlibNativeErrorHandlingNodeGen.inline(InlineTarget.create(ZlibNativeErrorHandling.class, state_0_.subUpdater(0, 1), errorHandlingRef));
            }

            @Override
            public byte[] execute(Node inliningTarget, ZlibDecompressorObject arg0, PythonContext arg1, byte[] arg2, int arg3, int arg4) {
                assert (InlineSupport.validate(inliningTarget, state_0_, errorHandlingRef));
                // Any lazy setup happens inside errorHandling the first time it reports an error.
                return ZlibNativeDecompressor.nativeDecompressBuf(inliningTarget, arg0, arg1, arg2, arg3, arg4, INLINED_GET_BUFFER, errorHandling);
            }
        }
    }

    /**
     * Factory for ZlibNativeCompress; unlike the other compress and decompress nodes here, its
     * execute takes no PythonContext and forwards only the byte array and three ints.
     */
    @GeneratedBy(ZlibNativeCompress.class)
    public static final class ZlibNativeCompressNodeGen {

        private static final GetNativeBufferNode INLINED_GET_BUFFER = GetNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

        @NeverDefault
        public static ZlibNativeCompress inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class),
                        @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ZlibNativeCompress.class)
        @DenyReplace
        private static final class Inlined extends ZlibNativeCompress implements UnadoptableNode {

            private final StateField state_0_;
            private final InlineSupport.ReferenceField<ZlibFunctionNativeErrorHandling> errorHandlingRef;
            private final ZlibNativeErrorHandling errorHandling;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ZlibNativeCompress.class);
                this.state_0_ = target.getState(0, 1);
                this.errorHandlingRef = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                // Same layout as the others: the inner error handler takes bit 0 and the reference
                // field from the host.
                this.errorHandling = ZlibNativeErrorHandlingNodeGen.inline(InlineTarget.create(ZlibNativeErrorHandling.class, state_0_.subUpdater(0, 1), errorHandlingRef));
            }

            @Override
            public byte[] execute(Node inliningTarget, byte[] arg0, int arg1, int arg2, int arg3) {
                assert (InlineSupport.validate(inliningTarget, state_0_, errorHandlingRef));
                // No state is read here; the error handler and the buffer node are passed on to
                // the static compress routine.
                return ZlibNativeCompress.nativeCompress(inliningTarget, arg0, arg1, arg2, arg3, INLINED_GET_BUFFER, errorHandling);
            }
        }
    }

    /**
     * Factory for ZlibNativeCompressObj; its inlined variant forwards a NativeZlibCompObject, the
     * context, a byte array and an int to nativeCompress.
     */
    @GeneratedBy(ZlibNativeCompressObj.class)
    public static final class ZlibNativeCompressObjNodeGen {

        private static final GetNativeBufferNode INLINED_GET_BUFFER = GetNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(GetNativeBufferNode.class));

        @NeverDefault
        public static ZlibNativeCompressObj inline(@RequiredFields({@RequiredField(bits = 1, value = StateField.class),
                        @RequiredField(type = ZlibFunctionNativeErrorHandling.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ZlibNativeCompressObj.class)
        @DenyReplace
        private static final class Inlined extends ZlibNativeCompressObj implements UnadoptableNode {

            private final StateField state_0_;
            private final InlineSupport.ReferenceField<ZlibFunctionNativeErrorHandling> errorHandlingRef;
            private final ZlibNativeErrorHandling errorHandling;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ZlibNativeCompressObj.class);
                this.state_0_ = target.getState(0, 1);
                this.errorHandlingRef = target.getReference(1, ZlibFunctionNativeErrorHandling.class);
                // The host's single bit and reference field go unchanged to the inner error
                // handler.
                this.errorHandling = ZlibNativeErrorHandlingNodeGen.inline(InlineTarget.create(ZlibNativeErrorHandling.class, state_0_.subUpdater(0, 1), errorHandlingRef));
            }

            @Override
            public byte[] execute(Node inliningTarget, NativeZlibCompObject arg0, PythonContext arg1, byte[] arg2, int arg3) {
                assert (InlineSupport.validate(inliningTarget, state_0_, errorHandlingRef));
                // Assertions check the host fields first; otherwise the call is a direct forward
                // with no branching.
                return ZlibNativeCompressObj.nativeCompress(inliningTarget, arg0, arg1, arg2, arg3, INLINED_GET_BUFFER, errorHandling);
            }
        }
    }
}
