/*
 * Supplies and runs the node for the getcodec call of this module. getFactories returns one shared
 * factory whose createNode yields a GetCodecNodeGen only for an empty argument list. Inside the
 * node a single int tracks everything: bit 0 records that a cached TruffleString EqualNode has
 * been made, while bits 1 to 12 carry the state of three inlined helper nodes that store their
 * data in this node's own fields. An unspecialized node routes its first execute through
 * executeAndSpecialize, which fills the cache, and every later call takes the direct route to
 * getcodec.
 */
package com.oracle.graal.python.builtins.modules.cjkcodecs;

import com.oracle.graal.python.builtins.modules.cjkcodecs.CodecsISO2022ModuleBuiltins.GetCodecNode;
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

@GeneratedBy(CodecsISO2022ModuleBuiltins.class)
public final class CodecsISO2022ModuleBuiltinsFactory {

    /**
     * Hands back a list with just the shared factory, since this module offers only the one node.
     */
    public static List<NodeFactory<GetCodecNode>> getFactories() {
        return List.of(GetCodecNodeFactory.getInstance());
    }

    @GeneratedBy(GetCodecNode.class)
    static final class GetCodecNodeFactory implements NodeFactory<CodecsISO2022ModuleBuiltins.GetCodecNode> {

        /**
         * The one factory object; because the constructor is private no other instance can be
         * made.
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
            // A single empty parameter list, mirroring createNode's acceptance of zero arguments
            // only.
            return List.of(List.of());
        }

        @Override
        public GetCodecNode createNode(Object... arguments) {
            // With one or more arguments, e.g. createNode("a"), the call fails with
            // IllegalArgumentException instead of building a node.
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
            // A new node begins with state_0_ equal to 0, so nothing is cached until it first
            // executes.
            return new GetCodecNodeGen();
        }

        @GeneratedBy(GetCodecNode.class)
        static final class GetCodecNodeGen extends GetCodecNode {

            /**
             * Bit layout of state_0_: bit 0 is this node's own cache flag, offset 1 length 4 gives
             * bits 1-4 to the Unicode check, offset 5 length 7 gives bits 5-11 to the cast, and
             * offset 12 length 1 gives bit 12 to the raise node.
             */
            private static final StateField STATE_0_GetCodecNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared static helper; it keeps no per-node data itself and instead uses the state
             * bits and child field of the node it is called with.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineTarget.create(
                            PyUnicodeCheckNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(1, 4),
                            ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * The cast helper's three cached children are stored in the asUTF8Node fields listed
             * here, so renaming or retyping those fields must be done in both places.
             */
            private static final CastToTruffleStringNode INLINED_AS_UT_F8NODE_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(
                            CastToTruffleStringNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(5, 7),
                            ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field1_", FromNativePointerWithCompactionUTF32Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field2_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field3_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(
                            PRaiseNode.class, STATE_0_GetCodecNode_UPDATER.subUpdater(12, 1)));

            /**
             * Read as a constant by compiled code, which is why updating it requires invalidation
             * first.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Only executeAndSpecialize assigns this, so it is null until the first call has gone
             * through that path.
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
                // Both checks must pass: the bit says the specialization is active and the null
                // check guards against reading the field before it has been published.
                if ((state_0 & 0b1) != 0) {
                    EqualNode isEqual__ = isEqual_;
                    if (isEqual__ != null) {
                        Node inliningTarget__ = this;
                        return getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Leaves compiled code and invalidates it before state_0_ is changed, since that
                // field is compilation-final.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // Creating through insert registers the EqualNode as a child of this node.
                EqualNode isEqual__ = (insert((EqualNode.create())));
                Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes so the EqualNode is fully constructed before its reference,
                // and then the state bit, become visible.
                VarHandle.storeStoreFence();
                isEqual_ = isEqual__;
                // Only bit 0 is added; the bits already set by the inlined helpers keep their
                // values.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // Calls getcodec with the new cache and the three static helpers, exactly as the
                // fast path in execute does.
                return getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
            }
        }
    }

}
