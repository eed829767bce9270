/*
 * Supplies the factories and concrete nodes for three tokenizer-iterator builtins: construction,
 * iteration and advancing. Each factory is a singleton that accepts only an empty argument list
 * and creates a fresh node. The construction and next nodes specialize lazily. Their execute
 * checks bits in state_0_ and the argument types, and on a miss it invalidates and calls
 * executeAndSpecialize. That method creates the cached helper nodes, sets the bit and runs the
 * matching routine.
 */
package com.oracle.graal.python.builtins.objects.tokenize;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.tokenize.TokenizerIterBuiltins.TokenizerIterNode;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(TokenizerIterBuiltins.class)
public final class TokenizerIterBuiltinsFactory {

    /**
     * List.of yields an unmodifiable list, so callers cannot add or remove factories.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                TokenizerIterNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                NextNodeFactory.getInstance());
    }

    @GeneratedBy(TokenizerIterBuiltins.TokenizerIterNode.class)
    static final class TokenizerIterNodeFactory implements NodeFactory<TokenizerIterNode> {

        @Override
        public TokenizerIterNode createNode(Object... arguments) {
            // Only the no-argument form is supported; any argument at all is rejected below.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<TokenizerIterNode> getNodeClass() {
            return TokenizerIterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node entries, matching the four values executeWithoutClinic receives.
            return List.of(
                    Node.class,
                    Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, because the node is built with no constructor arguments.
            return List.of(
                    List.of());
        }

        /**
         * Shared instance; getInstance returns this same object every time.
         */
        private static final TokenizerIterNodeFactory TOKENIZER_ITER_NODE_FACTORY_INSTANCE = new TokenizerIterNodeFactory();

        static NodeFactory<TokenizerIterNode> getInstance() {
            return TOKENIZER_ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TokenizerIterNode create() {
            return new TokenizerIterNodeGen();
        }

        @GeneratedBy(TokenizerIterBuiltins.TokenizerIterNode.class)
        static final class TokenizerIterNodeGen extends TokenizerIterNode {

            private static final StateField STATE_0_TokenizerIterNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper, used only on the bytes path, sits at bit 2 of state_0_, one bit
             * wide, above the two path bits 0 and 1.
             */
            private static final PRaiseNode INLINED_TOKENIZER_ITER_BYTES_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_TokenizerIterNode_UPDATER.subUpdater(2, 1)));

            /**
             * Bit 0 marks the str path active, bit 1 the bytes path, and bit 2 belongs to the
             * inlined raise helper.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Shared by both paths: it is created once and reused by whichever path is specialized
             * second.
             */
            @Child private GetInstanceShape getInstanceShape;

            private TokenizerIterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frame, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state = state_0_;
                // The fast path runs only when at least one path bit is set and the third argument
                // is a Boolean; everything else falls through to specialization.
                if ((state & 0b11) != 0 /* is-active tokenizerIterStr || tokenizerIterBytes */ && arg2Value instanceof Boolean) {
                    boolean arg2Value_ = (boolean) arg2Value;
                    // A PNone fourth argument selects the str path; for example, state 0b01 with
                    // arg3 = PNone goes straight to tokenizerIterStr.
                    if ((state & 0b1) != 0 /* is-active tokenizerIterStr */ && arg3Value instanceof PNone) {
                        PNone arg3Value_ = (PNone) arg3Value;
                        GetInstanceShape getInstanceShape__ = getInstanceShape;
                        // A helper that has not yet been published is treated as a miss, and the
                        // call respecializes instead.
                        if (getInstanceShape__ != null) {
                            return tokenizerIterStr(arg0Value, arg1Value, arg2Value_, arg3Value_, getInstanceShape__);
                        }
                    }
                    // A TruffleString fourth argument selects the bytes path, which also passes
                    // this node as inlining target for the raise helper.
                    if ((state & 0b10) != 0 /* is-active tokenizerIterBytes */ && arg3Value instanceof TruffleString) {
                        TruffleString arg3Value_1 = (TruffleString) arg3Value;
                        GetInstanceShape getInstanceShape__1 = getInstanceShape;
                        if (getInstanceShape__1 != null) {
                            Node inliningTarget = this;
                            return tokenizerIterBytes(arg0Value, arg1Value, arg2Value_, arg3Value_1, inliningTarget, getInstanceShape__1, INLINED_TOKENIZER_ITER_BYTES_RAISE_NODE_);
                        }
                    }
                }
                // Any miss invalidates compiled code before the node rewrites itself, so later
                // compilation sees the updated state bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Tests the same cases in the same order as execute: Boolean arg2 first, then PNone
             * before TruffleString for arg3. Each case creates the shared helper if needed, sets
             * its bit and runs the routine.
             */
            private PTokenizerIter executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state = state_0_;
                if (arg2Value instanceof Boolean) {
                    boolean arg2Value_ = (boolean) arg2Value;
                    if (arg3Value instanceof PNone) {
                        PNone arg3Value_ = (PNone) arg3Value;
                        GetInstanceShape getInstanceShape__ = this.getInstanceShape;
                        if (getInstanceShape__ == null) {
                            // insert adopts the new helper as a child of this node.
                            getInstanceShape__ = this.insert((GetInstanceShape) TypeNodesFactory.GetInstanceShapeNodeGen.create());
                            // Null would be indistinguishable from the uninitialized field, so a
                            // null helper is rejected.
                            if (getInstanceShape__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Stores only if no helper has been stored yet; the fence makes the
                        // helper's initialization visible before its reference is.
                        if (this.getInstanceShape == null) {
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape__;
                        }
                        // Bits accumulate, so after both paths have run the state is 0b11 and
                        // execute tries the str path first, then bytes.
                        state = state | 0b1 /* add-active tokenizerIterStr */;
                        state_0_ = state;
                        return tokenizerIterStr(arg0Value, arg1Value, arg2Value_, arg3Value_, getInstanceShape__);
                    }
                    // Remains null unless the bytes path is chosen.
                    Node inliningTarget = null;
                    if (arg3Value instanceof TruffleString) {
                        TruffleString arg3Value_1 = (TruffleString) arg3Value;
                        inliningTarget = this;
                        GetInstanceShape getInstanceShape_1 = this.getInstanceShape;
                        if (getInstanceShape_1 == null) {
                            getInstanceShape_1 = this.insert((GetInstanceShape) TypeNodesFactory.GetInstanceShapeNodeGen.create());
                            if (getInstanceShape_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.getInstanceShape == null) {
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape_1;
                        }
                        state = state | 0b10 /* add-active tokenizerIterBytes */;
                        state_0_ = state;
                        return tokenizerIterBytes(arg0Value, arg1Value, arg2Value_, arg3Value_1, inliningTarget, getInstanceShape_1, INLINED_TOKENIZER_ITER_BYTES_RAISE_NODE_);
                    }
                }
                // Reached when arg2 is not a Boolean, or when arg3 is neither PNone nor
                // TruffleString.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
    }

    @GeneratedBy(TokenizerIterBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<IterNode> {

        @Override
        public IterNode createNode(Object... arguments) {
            // Same no-argument contract as the constructor factory.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, for the single argument that execute receives.
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(TokenizerIterBuiltins.IterNode.class)
        static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object arg0Value) {
                // No state is kept here: a PTokenizerIter is always accepted, and any other type
                // invalidates and is reported as unsupported.
                if (arg0Value instanceof PTokenizerIter) {
                    PTokenizerIter arg0Value_ = (PTokenizerIter) arg0Value;
                    return iter(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    @GeneratedBy(TokenizerIterBuiltins.NextNode.class)
    static final class NextNodeFactory implements NodeFactory<NextNode> {

        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(TokenizerIterBuiltins.NextNode.class)
        static final class NextNodeGen extends NextNode {

            private static final StateField STATE_0_NextNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise helper takes bit 1 of state_0_; bit 0 marks the next routine
             * active.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_NextNode_UPDATER.subUpdater(1, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Both string helpers are installed together during specialization and read on every
             * fast-path call.
             */
            @Child private TruffleString.SwitchEncodingNode switchEncodingNode_;
            @Child private TruffleString.FromIntArrayUTF32Node fromIntArrayUTF32Node_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object arg0Value) {
                int state = state_0_;
                // The fast path needs bit 0 set, a PTokenizerIter argument and both helpers
                // non-null; the language is looked up on each call rather than cached.
                if ((state & 0b1) != 0 /* is-active next */ && arg0Value instanceof PTokenizerIter) {
                    PTokenizerIter arg0Value_ = (PTokenizerIter) arg0Value;
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = switchEncodingNode_;
                    if (switchEncodingNode__ != null) {
                        TruffleString.FromIntArrayUTF32Node fromIntArrayUTF32Node__ = fromIntArrayUTF32Node_;
                        if (fromIntArrayUTF32Node__ != null) {
                            Node inliningTarget = this;
                            // The language is fetched from this node at each call and passed
                            // straight to next.
                            PythonLanguage language = PythonLanguage.get(this);
                            return next(arg0Value_, inliningTarget, switchEncodingNode__, fromIntArrayUTF32Node__, language, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Always creates both helpers anew and overwrites the fields before setting bit 0,
             * then runs next with them.
             */
            private PTuple executeAndSpecialize(Object arg0Value) {
                int state = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                if (arg0Value instanceof PTokenizerIter) {
                    PTokenizerIter arg0Value_ = (PTokenizerIter) arg0Value;
                    inliningTarget = this;
                    TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert(TruffleString.SwitchEncodingNode.create());
                    // requireNonNull rejects a null helper with an explanatory message, because
                    // null marks the uninitialized state.
                    switchEncodingNode__ = Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the helper's initialization before its publication in the field.
                    VarHandle.storeStoreFence();
                    this.switchEncodingNode_ = switchEncodingNode__;
                    TruffleString.FromIntArrayUTF32Node fromIntArrayUTF32Node__ = this.insert(TruffleString.FromIntArrayUTF32Node.create());
                    fromIntArrayUTF32Node__ = Objects.requireNonNull(fromIntArrayUTF32Node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.fromIntArrayUTF32Node_ = fromIntArrayUTF32Node__;
                    language = PythonLanguage.get(this);
                    // The bit is set only after both helpers are stored.
                    state = state | 0b1 /* add-active next */;
                    state_0_ = state;
                    return next(arg0Value_, inliningTarget, switchEncodingNode__, fromIntArrayUTF32Node__, language, INLINED_RAISE_NODE_);
                }
                // Any argument that is not a PTokenizerIter ends here.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }
}
