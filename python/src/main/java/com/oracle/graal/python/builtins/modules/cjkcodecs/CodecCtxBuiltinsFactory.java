/*
 * Dispatches a two-argument codec-context operation to one of two paths and caches what each path
 * needs. If the first argument is a MultibyteStatefulCodecContext and the second is the no-value
 * marker, it calls codecctxErrorsGet; if the second is any other value, it calls
 * codecctxErrorsSet. The execute method takes the fast path only for paths already recorded in
 * state_0_. On a miss, or the first time a path is seen, it drops to executeAndSpecialize. That
 * method sets the path's bit, builds any cache it needs and makes the call. The setter's cached
 * nodes live in a separate CodecctxErrorsSetData child.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CodecCtxBuiltins.class)
public final class CodecCtxBuiltinsFactory {

    /**
     * Returns a list with a single entry, the shared factory instance, so callers get the same
     * object each time.
     */
    public static List<NodeFactory<CodecCtxBuiltins.CodecCtxNode>> getFactories() {
        return List.of(CodecCtxNodeFactory.getInstance());
    }

    @GeneratedBy(CodecCtxBuiltins.CodecCtxNode.class)
    protected static final class CodecCtxNodeFactory implements NodeFactory<CodecCtxBuiltins.CodecCtxNode> {

        private CodecCtxNodeFactory() {
        }

        @Override
        public Class<CodecCtxBuiltins.CodecCtxNode> getNodeClass() {
            return CodecCtxBuiltins.CodecCtxNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the context and errors values that execute receives.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters: nodes are built without constructor
            // arguments, which createNode enforces.
            return List.of(List.of());
        }

        @Override
        public CodecCtxBuiltins.CodecCtxNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, because the only way to build the node is
            // the no-argument create.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Each call builds a fresh, unspecialized node whose state_0_ starts at zero, so its first
         * execution always goes through executeAndSpecialize.
         */
        @NeverDefault
        public static CodecCtxBuiltins.CodecCtxNode create() {
            return new CodecCtxNodeGen();
        }

        protected static NodeFactory<CodecCtxBuiltins.CodecCtxNode> getInstance() {
            return INSTANCE;
        }

        private static final CodecCtxNodeFactory INSTANCE = new CodecCtxNodeFactory();

        @GeneratedBy(CodecCtxBuiltins.CodecCtxNode.class)
        protected static final class CodecCtxNodeGen extends CodecCtxBuiltins.CodecCtxNode {

            /**
             * Exposes the setter data's int state field so that the three inlined helper nodes
             * below can each take their own slice of its bits.
             */
            private static final InlineSupport.StateField CODECCTX_ERRORS_SET_CODEC_CTX_NODE_CODECCTX_ERRORS_SET_STATE_0_UPDATER = InlineSupport.StateField.create(CodecctxErrorsSetData.lookup_(), "codecctxErrorsSet_state_0_");
            /**
             * Holds the setter path's cached nodes, or null until that path first runs. execute
             * checks it for null, so a set bit alone is not enough to use it.
             */
            @Child private CodecctxErrorsSetData codecctxErrorsSet_cache;

            /**
             * Bit 0b1 marks the getter path as active and bit 0b10 the setter path. Zero means no
             * path has run yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private CodecCtxNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object ctxObj, Object errorsObj) {
                // The state is read once into a local so that every check in this call sees the
                // same value.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (ctxObj instanceof MultibyteStatefulCodecContext) {
                        MultibyteStatefulCodecContext ctxObj_ = (MultibyteStatefulCodecContext) ctxObj;
                        // The getter is tried first, and only when its bit is set and the errors
                        // value is the no-value marker. Example: with state 0b10 and a no-value
                        // argument, this check fails, the setter guard below also fails, and the
                        // call specializes, which makes the state 0b11.
                        if ((state_0 & 0b1) != 0 /* is-active codecctxErrorsGet */ && errorsObj instanceof PNone) {
                            PNone errorsObj_ = (PNone) errorsObj;
                            if (PGuards.isNoValue(errorsObj_)) {
                                return CodecCtxBuiltins.CodecCtxNode.codecctxErrorsGet(ctxObj_, errorsObj_);
                            }
                        }
                        // Any value other than the no-value marker goes to the setter, so the two
                        // guards never match the same argument.
                        if ((state_0 & 0b10) != 0 /* is-active */) {
                            CodecctxErrorsSetData s1_ = this.codecctxErrorsSet_cache;
                            if (s1_ != null) {
                                // The setter data node is passed as the inlining target because
                                // the inlined helpers keep their state and child fields in that
                                // object, not in this node.
                                if (!PGuards.isNoValue(errorsObj)) {
                                    Node inliningTarget = s1_;
                                    return CodecCtxBuiltins.CodecCtxNode.codecctxErrorsSet(ctxObj_, errorsObj, inliningTarget, s1_.isEqual_, INLINED_CODECCTX_ERRORS_SET_CAST_TO_STRING_NODE_, INLINED_CODECCTX_ERRORS_SET_UNICODE_CHECK_NODE_, INLINED_CODECCTX_ERRORS_SET_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Reached when no active path fits the arguments. Compiled code built on the old
                // state is discarded before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(ctxObj, errorsObj);
            }

            /**
             * Re-runs the same guards as execute, but records each path it takes so that later
             * calls of the same shape stay on the fast path.
             */
            private Object executeAndSpecialize(Object ctxObj, Object errorsObj) {
                int state_0 = state_0_;
                if (ctxObj instanceof MultibyteStatefulCodecContext) {
                    MultibyteStatefulCodecContext ctxObj_ = (MultibyteStatefulCodecContext) ctxObj;
                    if (errorsObj instanceof PNone) {
                        PNone errorsObj_ = (PNone) errorsObj;
                        if (PGuards.isNoValue(errorsObj_)) {
                            // The getter needs no cache, so setting its bit is all the setup it
                            // takes.
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-active codecctxErrorsGet */;
                            return CodecCtxBuiltins.CodecCtxNode.codecctxErrorsGet(ctxObj_, errorsObj_);
                        }
                    }
                    Node inliningTarget = null;
                    if (!PGuards.isNoValue(errorsObj)) {
                        // Each time this point is reached, a new data node is inserted as a child,
                        // which replaces any earlier cache.
                        CodecctxErrorsSetData s1_ = ((CodecctxErrorsSetData) (this.insert(new CodecctxErrorsSetData())));
                        inliningTarget = s1_;
                        TruffleString.EqualNode isEqual = (s1_.insert((TruffleString.EqualNode.create())));
                        // The equality node must exist before it is published. A null here would
                        // break the fast path's null test on the cache.
                        Objects.requireNonNull(isEqual, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.isEqual_ = isEqual;
                        // Orders the store of isEqual_ before the store of the cache reference.
                        // Another thread that reads a non-null cache in execute then also sees its
                        // filled-in field.
                        VarHandle.storeStoreFence();
                        this.codecctxErrorsSet_cache = s1_;
                        // The state bit is set last, after the cache is in place, and it is ORed
                        // with the previous state, so an active getter stays active.
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active codecctxErrorsSet */;
                        return CodecCtxBuiltins.CodecCtxNode.codecctxErrorsSet(ctxObj_, errorsObj, inliningTarget, isEqual, INLINED_CODECCTX_ERRORS_SET_CAST_TO_STRING_NODE_, INLINED_CODECCTX_ERRORS_SET_UNICODE_CHECK_NODE_, INLINED_CODECCTX_ERRORS_SET_RAISE_NODE_);
                    }
                }
                // Thrown when the context argument is not a MultibyteStatefulCodecContext. The
                // guards above cover every possible errors value, so the context type is the only
                // way to reach this line.
                throw new UnsupportedSpecializationException(this, null, ctxObj, errorsObj);
            }

            /**
             * Groups the setter path's per-node cache: the string equality node, plus the int
             * state and child fields that the inlined cast, unicode-check and raise nodes read and
             * write through field updaters.
             */
            @GeneratedBy(CodecCtxBuiltins.CodecCtxNode.class)
            @DenyReplace
            private static final class CodecctxErrorsSetData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Twelve bits are split among the inlined helpers: bits 0 to 6 for the cast node,
                 * 7 to 10 for the unicode check and bit 11 for the raise node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int codecctxErrorsSet_state_0_;
                @Child TruffleString.EqualNode isEqual_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node codecctxErrorsSet_castToStringNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node codecctxErrorsSet_castToStringNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node codecctxErrorsSet_castToStringNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node codecctxErrorsSet_unicodeCheckNode__field1_;

                CodecctxErrorsSetData() {
                }

                /**
                 * Gives the static updaters below private-field access to this class, which they
                 * need to reach the fields named by string.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
            /**
             * The cast node's state is bits 0 to 6 of the setter state, and its three child
             * references go to the three castToStringNode fields.
             */
            private static final CastToTruffleStringNode INLINED_CODECCTX_ERRORS_SET_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, CODECCTX_ERRORS_SET_CODEC_CTX_NODE_CODECCTX_ERRORS_SET_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(CodecctxErrorsSetData.lookup_(), "codecctxErrorsSet_castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(CodecctxErrorsSetData.lookup_(), "codecctxErrorsSet_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(CodecctxErrorsSetData.lookup_(), "codecctxErrorsSet_castToStringNode__field3_", Node.class)));
            /**
             * The unicode check takes the next four bits, starting at 7, so it does not overlap
             * the cast node's seven.
             */
            private static final PyUnicodeCheckNode INLINED_CODECCTX_ERRORS_SET_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, CODECCTX_ERRORS_SET_CODEC_CTX_NODE_CODECCTX_ERRORS_SET_STATE_0_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(CodecctxErrorsSetData.lookup_(), "codecctxErrorsSet_unicodeCheckNode__field1_", Node.class)));
            /**
             * The raise node needs a single state bit, bit 11, and no reference fields.
             */
            private static final PRaiseNode INLINED_CODECCTX_ERRORS_SET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CODECCTX_ERRORS_SET_CODEC_CTX_NODE_CODECCTX_ERRORS_SET_STATE_0_UPDATER.subUpdater(11, 1)));

        }

    }

}
