/*
 * Supplies the Truffle node factory for the JP codec module's GetCodecNode and the specialized
 * node it builds. getFactories hands out one shared factory, whose createNode takes no arguments.
 * On its first execute the node creates and adopts a TruffleString.EqualNode and sets bit 0 of
 * state_0_. After that, each call passes that node and three inlined helpers straight to the
 * static GetCodecNode.getcodec. The unicode-check, string-cast and raise helpers keep their own
 * state in other bits of the same state_0_ int, and their children in the field-suffixed child
 * fields.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CodecsJPModuleBuiltins.class)
public final class CodecsJPModuleBuiltinsFactory {

    /**
     * Returns a one-element immutable list holding the same factory singleton on every call.
     */
    public static List<NodeFactory<CodecsJPModuleBuiltins.GetCodecNode>> getFactories() {
        return List.of(GetCodecNodeFactory.getInstance());
    }

    @GeneratedBy(CodecsJPModuleBuiltins.GetCodecNode.class)
    static final class GetCodecNodeFactory implements NodeFactory<CodecsJPModuleBuiltins.GetCodecNode> {

        /**
         * The private constructor below keeps this the only instance.
         */
        private static final GetCodecNodeFactory GET_CODEC_NODE_FACTORY_INSTANCE = new GetCodecNodeFactory();

        private GetCodecNodeFactory() {
        }

        @Override
        public CodecsJPModuleBuiltins.GetCodecNode createNode(Object... arguments) {
            // Only an empty argument array is accepted, matching the single empty signature from
            // getNodeSignatures; any argument throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CodecsJPModuleBuiltins.GetCodecNode> getNodeClass() {
            return CodecsJPModuleBuiltins.GetCodecNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One parameterless signature, so create() is the only way to build the node.
            return List.of(List.of());
        }

        /**
         * Returns the singleton instance of this factory.
         *
         * @return the factory singleton instance
         */
        static NodeFactory<CodecsJPModuleBuiltins.GetCodecNode> getInstance() {
            return GET_CODEC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsJPModuleBuiltins.GetCodecNode create() {
            // Each call builds a fresh node with state_0_ at 0, so its first execute goes through
            // executeAndSpecialize.
            return new GetCodecNodeFactory.GetCodecNodeGen();
        }

        @GeneratedBy(CodecsJPModuleBuiltins.GetCodecNode.class)
        static final class GetCodecNodeGen extends CodecsJPModuleBuiltins.GetCodecNode {

            /**
             * Updater over state_0_; each inlined helper below gets a slice via subUpdater(offset,
             * length), and bit 0 stays reserved for this node's own flag.
             */
            private static final InlineSupport.StateField STATE_0_GetCodecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Offset 1, length 4: bits 1 to 4 hold the unicode check's state, and its child sits
             * in unicodeCheckNode__field1_.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(1, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * Offset 5, length 7: bits 5 to 11 belong to the string cast, with three children in
             * the asUTF8Node fields; slices must not overlap or helpers would overwrite each
             * other's state.
             */
            private static final CastToTruffleStringNode INLINED_AS_UT_F8NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(5, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field3_", Node.class)));
            /**
             * The raise helper needs only bit 12 and no child fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(12, 1)));

            /**
             * Bit 0 set means isEqual_ has been created; as a compilation-final field, compiled
             * code treats it as constant and must be invalidated before it changes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child private TruffleString.EqualNode isEqual_;
            @Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node asUTF8Node__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node asUTF8Node__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node asUTF8Node__field3_;

            private GetCodecNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    int state_0 = state_0_;
                    // Fast path once bit 0 is set; isEqual_ is still null-checked before use.
                    if ((state_0 & 0b1) != 0) {
                        Node inliningTarget__ = this;
                        TruffleString.EqualNode isEqual__ = this.isEqual_;
                        if (isEqual__ != null) {
                            return CodecsJPModuleBuiltins.GetCodecNode.getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                {
                    // Not yet specialized: dropping to the interpreter invalidates compiled code
                    // built on the old state_0_ before it is rewritten.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value);
                }
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new EqualNode as a child of this node before it is used.
                TruffleString.EqualNode isEqual__ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                isEqual__ = Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the stores that built the inserted node before the store publishing it in
                // isEqual_, so a thread reading the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqual__;
                // Bit 0 is set only after isEqual_ is stored; for example, a state of 0 becomes 1
                // while any helper bits stay as they were.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // The first call is answered here with the same arguments the fast path passes.
                return CodecsJPModuleBuiltins.GetCodecNode.getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
            }
        }

    }
}
