/*
 * Supplies the node behind the getcodec builtin of the CN codecs module. Every call, whatever its
 * argument, goes to the single specialization, getcodec. Before the first call, the node creates a
 * TruffleString equality node and sets bit 0 of state_0_. From then on execute calls getcodec
 * directly. The unicode-check, cast and raise helpers are inlined into this node: their state
 * shares state_0_ with the activation bit, and their children sit in this node's own fields.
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

@GeneratedBy(CodecsCNModuleBuiltins.class)
public final class CodecsCNModuleBuiltinsFactory {

    /**
     * Returns a list with a single entry, the shared factory instance.
     */
    public static List<NodeFactory<CodecsCNModuleBuiltins.GetCodecNode>> getFactories() {
        return List.of(GetCodecNodeFactory.getInstance());
    }

    @GeneratedBy(CodecsCNModuleBuiltins.GetCodecNode.class)
    static final class GetCodecNodeFactory implements NodeFactory<CodecsCNModuleBuiltins.GetCodecNode> {

        private GetCodecNodeFactory() {
        }

        @Override
        public Class<CodecsCNModuleBuiltins.GetCodecNode> getNodeClass() {
            return CodecsCNModuleBuiltins.GetCodecNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, matching the single encoding argument of execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsCNModuleBuiltins.GetCodecNode createNode(Object... arguments) {
            // Only the no-argument form is accepted, in line with the single empty node signature.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static CodecsCNModuleBuiltins.GetCodecNode create() {
            return new GetCodecNodeGen();
        }

        static NodeFactory<CodecsCNModuleBuiltins.GetCodecNode> getInstance() {
            return INSTANCE;
        }

        private static final GetCodecNodeFactory INSTANCE = new GetCodecNodeFactory();

        @GeneratedBy(CodecsCNModuleBuiltins.GetCodecNode.class)
        static final class GetCodecNodeGen extends CodecsCNModuleBuiltins.GetCodecNode {

            /**
             * Exposes state_0_ to the inlined helpers. Bit 0 is kept for the specialization's
             * active flag, so the helpers' slices start at bit 1.
             */
            private static final InlineSupport.StateField STATE_0_GetCodecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The unicode check gets four state bits, 1 through 4, and one child field.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * The cast node takes seven bits, 5 through 11, right after the unicode check's slice,
             * and three child reference fields.
             */
            private static final CastToTruffleStringNode INLINED_AS_UT_F8NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(5, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field3_", Node.class)));
            /**
             * The raise node takes bit 12 alone, so state_0_ uses thirteen bits in all.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(12, 1)));

            /**
             * Holds bit 0, which marks getcodec as set up, plus the helper nodes' bit slices
             * described above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Null until the first call. The fast path tests it as well as bit 0 before using it.
             */
            @Child private TruffleString.EqualNode isEqual_;
            @Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node asUTF8Node__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node asUTF8Node__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node asUTF8Node__field3_;

            private GetCodecNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object encoding) {
                int state_0 = state_0_;
                // There is only one specialization and no argument guard, so once bit 0 is set
                // every encoding value takes this path.
                if ((state_0 & 0b1) != 0 /* is-active */) {
                    TruffleString.EqualNode isEqual__ = this.isEqual_;
                    if (isEqual__ != null) {
                        // This node itself is the inlining target, because the helpers' fields and
                        // state bits are declared here.
                        Node inliningTarget = this;
                        return CodecsCNModuleBuiltins.GetCodecNode.getcodec(encoding, inliningTarget, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Only the very first execution, or one that sees the cache unset, comes here.
                // Compiled code is invalidated before the node changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(encoding);
            }

            private Object executeAndSpecialize(Object encoding) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // The equality node is inserted as a child, so it is adopted into this node's tree
                // before any use.
                TruffleString.EqualNode isEqual_2 = this.insert(TruffleString.EqualNode.create());
                Objects.requireNonNull(isEqual_2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes sure the new equality node is written before the field is published, so
                // another thread that sees isEqual_ set sees a complete child.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqual_2;
                // The active bit is ORed in after the cache is stored. This keeps any helper bits
                // already set in state_0_ and matches the order the fast path checks.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active getcodec() */;
                return CodecsCNModuleBuiltins.GetCodecNode.getcodec(encoding, inliningTarget, isEqual_2, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
            }

        }

    }

}
