/*
 * Provides the Truffle node factory for the KR codec module's GetCodecNode and the specialized
 * node behind it. The factory is a singleton reached through getFactories, and it builds nodes
 * only from an empty argument list. The node's first execute creates an EqualNode child, records
 * it by setting bit 0 of state_0_, and forwards to the static getcodec. Later calls skip that
 * setup and forward directly. The inlined unicode-check, string-cast and raise helpers share
 * state_0_ through disjoint bit ranges.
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

@GeneratedBy(CodecsKRModuleBuiltins.class)
public final class CodecsKRModuleBuiltinsFactory {

    public static List<NodeFactory<CodecsKRModuleBuiltins.GetCodecNode>> getFactories() {
        // One-element list; every call yields the same factory object.
        return List.of(GetCodecNodeFactory.getInstance());
    }

    @GeneratedBy(CodecsKRModuleBuiltins.GetCodecNode.class)
    static final class GetCodecNodeFactory implements NodeFactory<CodecsKRModuleBuiltins.GetCodecNode> {

        private static final GetCodecNodeFactory GET_CODEC_NODE_FACTORY_INSTANCE = new GetCodecNodeFactory();

        private GetCodecNodeFactory() {
        }

        @Override
        public CodecsKRModuleBuiltins.GetCodecNode createNode(Object... arguments) {
            // Zero arguments is the only valid create signature; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<CodecsKRModuleBuiltins.GetCodecNode> getNodeClass() {
            return CodecsKRModuleBuiltins.GetCodecNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty parameter list, in line with the check in createNode.
            return List.of(List.of());
        }

        /**
         * Gives the one shared factory instance.
         */
        static NodeFactory<CodecsKRModuleBuiltins.GetCodecNode> getInstance() {
            return GET_CODEC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsKRModuleBuiltins.GetCodecNode create() {
            // New nodes start with state_0_ at 0 and isEqual_ null, so they specialize on first
            // use.
            return new GetCodecNodeFactory.GetCodecNodeGen();
        }

        @GeneratedBy(CodecsKRModuleBuiltins.GetCodecNode.class)
        static final class GetCodecNodeGen extends CodecsKRModuleBuiltins.GetCodecNode {

            /**
             * Handle onto state_0_ from which the helpers below take sub-ranges; bit 0 is left for
             * this node's specialization flag.
             */
            private static final InlineSupport.StateField STATE_0_GetCodecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Uses bits 1 to 4 (offset 1, length 4) and the child field unicodeCheckNode__field1_.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(1, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * Uses bits 5 to 11 (offset 5, length 7) plus three child fields; changing an offset
             * or length means keeping all three ranges and bit 0 disjoint.
             */
            private static final CastToTruffleStringNode INLINED_AS_UT_F8NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(5, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asUTF8Node__field3_", Node.class)));
            /**
             * Takes a single bit, 12, and keeps no children.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_GetCodecNode_UPDATER.subUpdater(12, 1)));

            /**
             * Compilation-final bit set: bit 0 marks isEqual_ as ready, and the rest belong to the
             * inlined helpers.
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
                    // Specialized path: taken only when bit 0 is set and isEqual_ is non-null.
                    if ((allActive_ & 0b1) != 0) {
                        Node inliningTarget__ = this;
                        TruffleString.EqualNode isEqual__ = this.isEqual_;
                        if (isEqual__ != null) {
                            return CodecsKRModuleBuiltins.GetCodecNode.getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                {
                    // Invalidates any compiled code that relied on the unspecialized state before
                    // that state is changed.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value);
                }
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert makes the new EqualNode a child of this node.
                TruffleString.EqualNode isEqual__ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                // A null from EqualNode.create throws NullPointerException with this message
                // instead of being cached.
                isEqual__ = Objects.requireNonNull(isEqual__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the inserted node's construction visible before its reference is stored in
                // isEqual_.
                VarHandle.storeStoreFence();
                this.isEqual_ = isEqual__;
                // Sets bit 0 after the field write, leaving helper bits unchanged; a state of 0b10
                // becomes 0b11.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                // Answers the triggering call with the same arguments the fast path passes.
                return CodecsKRModuleBuiltins.GetCodecNode.getcodec(arg0Value, inliningTarget__, isEqual__, INLINED_UNICODE_CHECK_NODE_, INLINED_AS_UT_F8NODE_, INLINED_RAISE_NODE_);
            }
        }

    }
}
