/*
 * Builds the Truffle node factory for the TW codec module's GetCodecNode and its specialized node.
 * A single factory, returned by getFactories, makes nodes only from an empty argument list. On
 * first execute the node creates and adopts an EqualNode and marks it ready in bit 0 of state_0_.
 * Unlike the JP and KR factories, every call also fetches the PythonLanguage for this node and
 * passes it to the static getcodec. The language is looked up on each call and never stored. The
 * inlined unicode-check, string-cast and raise helpers keep their state in other bit ranges of
 * state_0_.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.PythonLanguage;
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

@GeneratedBy(CodecsTWModuleBuiltins.class)
public final class CodecsTWModuleBuiltinsFactory {

    /**
     * Returns a one-element list wrapping the same factory singleton every time.
     */
    public static List<NodeFactory<CodecsTWModuleBuiltins.GetCodecNode>> getFactories() {
        return List.of(GetCodecNodeFactory.getInstance());
    }

    @GeneratedBy(CodecsTWModuleBuiltins.GetCodecNode.class)
    static final class GetCodecNodeFactory implements NodeFactory<CodecsTWModuleBuiltins.GetCodecNode> {

        private static final GetCodecNodeFactory GET_CODEC_NODE_FACTORY_INSTANCE = new GetCodecNodeFactory();

        private GetCodecNodeFactory() {
        }

        @Override
        public CodecsTWModuleBuiltins.GetCodecNode createNode(Object... arguments) {
            // Accepts only an empty argument array; any argument gives IllegalArgumentException,
            // as getNodeSignatures lists only the empty signature.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CodecsTWModuleBuiltins.GetCodecNode> getNodeClass() {
            return CodecsTWModuleBuiltins.GetCodecNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one signature has no parameters, so nodes come only from create().
            return List.of(List.of());
        }

        /**
         * Returns the singleton instance of this factory.
         *
         * @return the factory singleton instance
         */
        static NodeFactory<CodecsTWModuleBuiltins.GetCodecNode> getInstance() {
            return GET_CODEC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsTWModuleBuiltins.GetCodecNode create() {
            // A fresh node has state_0_ at 0, so its first execute specializes it.
            return new GetCodecNodeFactory.GetCodecNodeGen();
        }

        @GeneratedBy(CodecsTWModuleBuiltins.GetCodecNode.class)
        static final class GetCodecNodeGen extends CodecsTWModuleBuiltins.GetCodecNode {

            /**
             * Base updater for state_0_; subUpdater(offset, length) carves out each helper's bits,
             * and bit 0 is kept for the isEqual_ flag.
             */
            private static final InlineSupport.StateField STATE_0_GetCodecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 1 to 4 (offset 1, length 4), with one child in unicodeCheckNode__field1_.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(1, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * Bits 5 to 11 (offset 5, length 7), with children in the three asUTF8Node fields; the
             * ranges must stay disjoint, or one helper's updates would clobber another's.
             */
            private static final CastToTruffleStringNode INLINED_AS_UT_F8NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(5, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field3_", Node.class)));
            /**
             * Only bit 12 is needed, and no child fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(12, 1)));

            /**
             * Compilation-final, so compiled code treats its bits as constants; bit 0 means
             * isEqual_ is set.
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
                    int allActive_ = state_0_;
                    // Fast path once bit 0 is set and isEqual_ is non-null.
                    if ((allActive_ & 0b1) != 0) {
                        Node inliningTarget__ = this;
                        TruffleString.EqualNode isEqual__ = this.isEqual_;
                        if (isEqual__ != null) {
                            // Looked up from this node on each call instead of being cached in a
                            // field.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return CodecsTWModuleBuiltins.GetCodecNode.getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, language__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                {
                    // Leaves compiled code and invalidates it, since state_0_ and isEqual_ are
                    // about to change.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value);
                }
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                PythonLanguage language__ = null;
                inliningTarget__ = this;
                // insert adopts the new EqualNode into this node's tree.
                TruffleString.EqualNode isEqual__ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                // A null from EqualNode.create throws NullPointerException rather than being
                // cached as a default.
                isEqual__ = Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence so the stores that built the inserted node are ordered before the store
                // publishing it in isEqual_.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqual__;
                // Fetched the same way as on the fast path, so both paths pass getcodec the same
                // language object.
                language__ = PythonLanguage.get(this);
                // Bit 0 is set only after isEqual_ is stored, and helper bits are kept; for
                // example, 0b100000 becomes 0b100001.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // The call that triggered specialization is answered here with the same arguments
                // as the fast path.
                return CodecsTWModuleBuiltins.GetCodecNode.getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, language__, INLINED_RAISE_NODE_);
            }
        }

    }
}
