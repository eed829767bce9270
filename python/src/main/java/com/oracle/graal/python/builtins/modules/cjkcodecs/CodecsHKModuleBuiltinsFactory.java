/*
 * Builds and runs the node behind this module's getcodec call. getFactories hands out one shared
 * factory, and its createNode builds a GetCodecNodeGen only when given no arguments. The node
 * keeps all its state in one int: bit 0 marks that its cached TruffleString EqualNode exists, and
 * higher bit ranges hold the state of three helper nodes inlined into this node instead of
 * allocated as separate children. The first execute call goes through executeAndSpecialize to
 * create the cache, and later calls go straight to getcodec.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.builtins.modules.cjkcodecs.CodecsHKModuleBuiltins.GetCodecNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CodecsHKModuleBuiltins.class)
public final class CodecsHKModuleBuiltinsFactory {

    /**
     * Returns a one-element list because this module exposes one node here; callers receive the
     * shared factory instance, not a new one.
     */
    public static List<NodeFactory<GetCodecNode>> getFactories() {
        return List.of(GetCodecNodeFactory.getInstance());
    }

    @GeneratedBy(GetCodecNode.class)
    static final class GetCodecNodeFactory implements NodeFactory<CodecsHKModuleBuiltins.GetCodecNode> {

        /**
         * Single shared factory; the private constructor below keeps it the only instance.
         */
        private static final GetCodecNodeFactory GET_CODEC_NODE_FACTORY_INSTANCE = new GetCodecNodeFactory();

        private GetCodecNodeFactory() {
        }

        @Override
        public Class<GetCodecNode> getNodeClass() {
            return GetCodecNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching the only argument count that createNode
            // accepts.
            return List.of(List.of());
        }

        @Override
        public GetCodecNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, e.g. createNode(x) throws
            // IllegalArgumentException rather than ignoring x.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetCodecNode> getInstance() {
            return GET_CODEC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetCodecNode create() {
            // Each call returns a fresh node whose state is 0, so it starts unspecialized and its
            // first execute runs executeAndSpecialize.
            return new GetCodecNodeGen();
        }

        @GeneratedBy(GetCodecNode.class)
        static final class GetCodecNodeGen extends GetCodecNode {

            /**
             * Packs every state bit into state_0_: bit 0 for the cached EqualNode, bits 1-4 for
             * the Unicode check, bits 5-11 for the string cast (offset 5, length 7 ends at bit 11)
             * and bit 12 for the raise node, so the ranges never overlap.
             */
            private static final StateField STATE_0_GetCodecNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined helpers are static and shared; each reads and writes its own state bits
             * and child fields on whichever GetCodecNodeGen is passed to it as the inlining
             * target.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineTarget.create(
                            PyUnicodeCheckNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(1, 4),
                            ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * Its cached nodes live in the three asUTF8Node fields named here, whose types must
             * match the field declarations below.
             */
            private static final CastToTruffleStringNode INLINED_AS_UT_F8NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(
                            CastToTruffleStringNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(5, 7),
                            ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field1_", FromNativePointerWithCompactionUTF32Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field2_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field3_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(
                            PRaiseNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(12, 1)));

            /**
             * Compilation-final, so compiled code treats its current value as a constant; any
             * change must first invalidate that code.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Stays null until executeAndSpecialize first runs, which is the only place it is
             * assigned.
             */
            @Child private EqualNode isEqual_;
            @Child @UnsafeAccessedField private Node unicodeCheckNode__field1_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node asUTF8Node__field1_;
            @Child @UnsafeAccessedField private Node asUTF8Node__field2_;
            @Child @UnsafeAccessedField private Node asUTF8Node__field3_;

            private GetCodecNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Fast path: both the state bit and a non-null cache are required before calling
                // getcodec, and this node is passed as the inlining target so the static helpers
                // use its fields.
                if ((state_0 & 0b1) != 0) {
                    EqualNode isEqual__ = isEqual_;
                    if (isEqual__ != null) {
                        Node inliningTarget__ = this;
                        return getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Specializing changes compilation-final state, so compiled code is discarded and
                // execution continues in the interpreter first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new EqualNode as a child of this node so it becomes part of
                // the node tree.
                EqualNode isEqual__ = (insert((EqualNode.create())));
                Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the fully built EqualNode visible to other threads before its
                // reference is stored, and the reference is written before the state bit is set.
                VarHandle.storeStoreFence();
                isEqual_ = isEqual__;
                // OR-ing in bit 0 leaves bits 1-12 of the inlined helpers untouched, so their
                // existing state survives.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // The first call is served with the same arguments the fast path uses, so its
                // result matches later calls.
                return getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
            }
        }
    }

}
