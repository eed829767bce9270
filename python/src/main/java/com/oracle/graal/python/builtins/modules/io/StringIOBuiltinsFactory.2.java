/*
 * Implements node factories and specialized nodes for two StringIO builtins: initialization and
 * read. Each factory is a stateless singleton that reports its node class and argument shape and
 * builds nodes through a zero-argument create. Each node keeps an int state word whose bits record
 * which cases it has already handled. The fast path, executeWithoutClinic, tests those bits and
 * the cached child nodes before calling the static builtin method. On any miss it drops to the
 * interpreter, invalidates compiled code and calls executeAndSpecialize, which creates and adopts
 * the children, sets the bits and makes the same call.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per StringIO builtin node; the class itself has no state.
 */
@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {

    /**
     * Builds init nodes, which take three arguments: the StringIO object and two further values.
     */
    @GeneratedBy(StringIOBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<StringIOBuiltins.InitNode> {

        private InitNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.InitNode> getNodeClass() {
            return StringIOBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Lists three entries, one for each Object argument that executeWithoutClinic receives
            // after the frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Declares a single constructor signature with no parameters, which is why createNode
            // accepts only an empty argument array.
            return List.of(
                    List.of());
        }

        @Override
        public StringIOBuiltins.InitNode createNode(Object... arguments) {
            // A non-empty array, for example createNode(someNode), matches no declared signature
            // and is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<StringIOBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Shared instance; the factory holds no per-node data, so one object serves every caller
         * of getInstance.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        /**
         * NeverDefault tells callers that cache the result that this method never returns null, so
         * they need no null check.
         */
        @NeverDefault
        public static StringIOBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        /**
         * Specialized init node with one case: a PStringIO receiver whose second argument is
         * already a TruffleString.
         */
        @GeneratedBy(StringIOBuiltins.InitNode.class)
        public static final class InitNodeGen extends StringIOBuiltins.InitNode {

            /**
             * Bit 0 marks the init case as active. Bit 1 belongs to the lazy raise node, bits 2 to
             * 11 to the inlined ToTruffleStringNode, and bit 12 to the second raise node, as
             * sliced at the bottom of this class. CompilationFinal makes compiled code treat the
             * value as a constant, so any change to it must go with an invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached helpers handed to InitNode.init. Each is written once in executeAndSpecialize
             * before bit 0 is set.
             */
            @Node.Child private IncrementalNewlineDecoderBuiltins.DecodeNode decodeNode_;
            @Node.Child private IncrementalNewlineDecoderBuiltins.InitNode initNode_;
            @Node.Child private StringNodes.StringReplaceNode replaceNode_;
            @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child private TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;
            @Node.Child private TruffleString.SubstringNode substringNode_;
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;
            @Node.Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
            /**
             * These three fields hold the reference state of the inlined ToTruffleStringNode. They
             * are reached by field name through the ReferenceField entries below, so renaming them
             * means changing those strings as well.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toTruffleStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toTruffleStringNode__field3_;

            private InitNodeGen() {
            }

            /**
             * Fast path: it runs the init case only when bit 0 is set and every cached child is
             * present. Otherwise it respecializes.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Bit 0 alone is not enough; the receiver type and, below, the TruffleString type
                // of the second argument are checked again on every call.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        {
                            // Each cached child is loaded into a local and null-checked, so the
                            // call below sees the same instance it tested. If any child is
                            // missing, control falls through to respecialization.
                            IncrementalNewlineDecoderBuiltins.DecodeNode decodeNode__ = this.decodeNode_;
                            if (decodeNode__ != null) {
                                {
                                    IncrementalNewlineDecoderBuiltins.InitNode initNode__ = this.initNode_;
                                    if (initNode__ != null) {
                                        {
                                            StringNodes.StringReplaceNode replaceNode__ = this.replaceNode_;
                                            if (replaceNode__ != null) {
                                                {
                                                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                                                    if (codePointLengthNode__ != null) {
                                                        {
                                                            TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = this.codePointAtIndexNode_;
                                                            if (codePointAtIndexNode__ != null) {
                                                                {
                                                                    TruffleString.SubstringNode substringNode__ = this.substringNode_;
                                                                    if (substringNode__ != null) {
                                                                        {
                                                                            TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                                                                            if (appendStringNode__ != null) {
                                                                                {
                                                                                    TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                                                                                    if (toStringNode__ != null) {
                                                                                        {
                                                                                            TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                                                                                            if (appendCodePointNode__ != null) {
                                                                                                // The node itself serves as the inlining target, so
                                                                                                // the inlined raise and conversion nodes find their
                                                                                                // bits and fields on this object.
                                                                                                Node inliningTarget__ = this;
                                                                                                // The language is looked up on each call, not stored
                                                                                                // in a field.
                                                                                                PythonLanguage language__ = PythonLanguage.get(this);
                                                                                                // Arguments are positional, so their order must
                                                                                                // match the parameter list of InitNode.init exactly,
                                                                                                // including the three inlined nodes.
                                                                                                return StringIOBuiltins.InitNode.init(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_LAZY_RAISE_NODE_, decodeNode__, initNode__, replaceNode__, codePointLengthNode__, codePointAtIndexNode__, substringNode__, appendStringNode__, toStringNode__, appendCodePointNode__, INLINED_TO_TRUFFLE_STRING_NODE_, language__, INLINED_RAISE_NODE_);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on any mismatch, for example when the second argument is not a
                // TruffleString. Since the state may change next, compiled code that assumed the
                // current state is discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path: for a PStringIO with a TruffleString it creates all nine child helpers,
             * marks the case active and runs init. Any other input combination throws.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        inliningTarget__ = this;
                        // insert adopts the new node as a child of this one. requireNonNull
                        // enforces the never-null promise of create.
                        IncrementalNewlineDecoderBuiltins.DecodeNode decodeNode__ = this.insert(IncrementalNewlineDecoderBuiltinsFactory.DecodeNodeFactory.create());
                        decodeNode__ = Objects.requireNonNull(decodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the child's construction before the field write, so a
                        // thread that reads the field never sees a half-built node. The same
                        // pattern repeats for each child below.
                        VarHandle.storeStoreFence();
                        this.decodeNode_ = decodeNode__;
                        IncrementalNewlineDecoderBuiltins.InitNode initNode__ = this.insert(IncrementalNewlineDecoderBuiltinsFactory.InitNodeFactory.create());
                        initNode__ = Objects.requireNonNull(initNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.initNode_ = initNode__;
                        StringNodes.StringReplaceNode replaceNode__ = this.insert(StringNodesFactory.StringReplaceNodeGen.create());
                        replaceNode__ = Objects.requireNonNull(replaceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.replaceNode_ = replaceNode__;
                        TruffleString.CodePointLengthNode codePointLengthNode__ = this.insert(TruffleString.CodePointLengthNode.create());
                        codePointLengthNode__ = Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.codePointLengthNode_ = codePointLengthNode__;
                        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = this.insert(TruffleString.CodePointAtIndexUTF32Node.create());
                        codePointAtIndexNode__ = Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.codePointAtIndexNode_ = codePointAtIndexNode__;
                        TruffleString.SubstringNode substringNode__ = this.insert(TruffleString.SubstringNode.create());
                        substringNode__ = Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.substringNode_ = substringNode__;
                        TruffleStringBuilder.AppendStringNode appendStringNode__ = this.insert(TruffleStringBuilder.AppendStringNode.create());
                        appendStringNode__ = Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendStringNode_ = appendStringNode__;
                        TruffleStringBuilder.ToStringNode toStringNode__ = this.insert(TruffleStringBuilder.ToStringNode.create());
                        toStringNode__ = Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toStringNode_ = toStringNode__;
                        TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.insert(TruffleStringBuilder.AppendCodePointNode.create());
                        appendCodePointNode__ = Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendCodePointNode_ = appendCodePointNode__;
                        // Bit 0 is published only after every child field has been written, so a
                        // fast path that sees the bit also finds the children set.
                        language__ = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return StringIOBuiltins.InitNode.init(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_LAZY_RAISE_NODE_, decodeNode__, initNode__, replaceNode__, codePointLengthNode__, codePointAtIndexNode__, substringNode__, appendStringNode__, toStringNode__, appendCodePointNode__, INLINED_TO_TRUFFLE_STRING_NODE_, language__, INLINED_RAISE_NODE_);
                    }
                }
                // Thrown for every other input, such as a receiver that is not a PStringIO or a
                // second argument that is not a TruffleString. The three raw values are carried in
                // the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * State accessor over state_0_, looked up by field name. subUpdater(offset, length)
             * hands each inlined node its own bit slice of this word.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Lazy raise node, given one bit at offset 1.
             */
            private static final PRaiseNode INLINED_LAZY_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(1, 1)}));
            /**
             * Conversion node given ten bits starting at offset 2 (bits 2 to 11), plus the three
             * reference fields declared above, in that order.
             */
            private static final IONodes.ToTruffleStringNode INLINED_TO_TRUFFLE_STRING_NODE_ = IONodesFactory.ToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(IONodes.ToTruffleStringNode.class, new InlineSupport.InlinableField[]{InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(2, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field3_", Node.class)}));
            /**
             * Second raise node, given bit 12, just above the conversion node's slice, so no two
             * inlined nodes share a bit.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(12, 1)}));
        }
    }

    /**
     * Builds read nodes, which take the StringIO object and a size argument. The factory is
     * package-private, unlike the init factory.
     */
    @GeneratedBy(StringIOBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<StringIOBuiltins.ReadNode> {

        private ReadNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.ReadNode> getNodeClass() {
            return StringIOBuiltins.ReadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the two Object arguments of the read node's
            // executeWithoutClinic.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public StringIOBuiltins.ReadNode createNode(Object... arguments) {
            // As for init, only the empty argument array is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private access to the shared read factory.
         */
        static NodeFactory<StringIOBuiltins.ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        /**
         * Never returns null, so callers may cache the node without a null check.
         */
        @NeverDefault
        public static StringIOBuiltins.ReadNode create() {
            return new ReadNodeGen();
        }

        /**
         * Read node with three cases: not initialized, closed, and a normal read whose size is an
         * int.
         */
        @GeneratedBy(StringIOBuiltins.ReadNode.class)
        static final class ReadNodeGen extends StringIOBuiltins.ReadNode {

            /**
             * Bit 0 marks the not-initialized error case, bit 1 the closed error case, and bit 2
             * the read case with its two cached children.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Set together with read_toStringNode_ before bit 2, and used only by the read case.
             */
            @Node.Child private TruffleString.SubstringNode read_substringNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode read_toStringNode_;

            private ReadNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // A zero state means nothing is specialized yet, so the first call always goes
                // through executeAndSpecialize.
                if (state_0 != 0 && arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    // The error cases are tested before the read case, so a receiver that fails a
                    // state check never reaches the read.
                    if ((state_0 & 0b11) != 0) {
                        // Each error check runs only once its bit has been set. A receiver in an
                        // error state that this node has not met yet falls through to
                        // respecialization, which then sets the matching bit.
                        if ((state_0 & 0b1) != 0 && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = this;
                            return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 && arg0Value_.isClosed()) {
                            Node inliningTarget__1 = this;
                            return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__1);
                        }
                    }
                    // The read case accepts only a boxed Integer size. A size of any other type
                    // leaves the fast path and is rejected in executeAndSpecialize.
                    if ((state_0 & 0b100) != 0 && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        {
                            TruffleString.SubstringNode substringNode__ = this.read_substringNode_;
                            if (substringNode__ != null) {
                                {
                                    TruffleStringBuilder.ToStringNode toStringNode__ = this.read_toStringNode_;
                                    if (toStringNode__ != null) {
                                        // The receiver state is checked again here, because the
                                        // error checks above are skipped when their bits are
                                        // clear.
                                        if (arg0Value_.isOK() && !arg0Value_.isClosed()) {
                                            return StringIOBuiltins.ReadNode.read(arg0Value_, arg1Value_, substringNode__, toStringNode__);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any unmatched call ends here: compiled code is invalidated, then the slow path
                // picks or adds a case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tests the cases in order and takes the first that matches. Not initialized wins over
             * closed, and both win over reading. For example, an open, initialized StringIO with
             * size 5 sets bit 2 and reads with 5.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    Node inliningTarget__;
                    // The error cases need no cached children; they only set their bit and
                    // delegate to the shared error helpers.
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    if (arg0Value_.isClosed()) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    // Only an Integer size specializes the read; any other size type leads to the
                    // exception at the end.
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        // This matches the fast-path guard, so the read case is entered under the
                        // same condition on both paths.
                        if (arg0Value_.isOK() && !arg0Value_.isClosed()) {
                            TruffleString.SubstringNode substringNode__ = this.insert(TruffleString.SubstringNode.create());
                            substringNode__ = Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence publishes the fully built substring node before the field
                            // write, as in the init node.
                            VarHandle.storeStoreFence();
                            this.read_substringNode_ = substringNode__;
                            TruffleStringBuilder.ToStringNode toStringNode__ = this.insert(TruffleStringBuilder.ToStringNode.create());
                            toStringNode__ = Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.read_toStringNode_ = toStringNode__;
                            // Bit 2 is set only after both children are stored, so the fast path's
                            // null checks pass once the bit is seen.
                            state_0 = state_0 | 0b100;
                            state_0_ = state_0;
                            return StringIOBuiltins.ReadNode.read(arg0Value_, arg1Value_, substringNode__, toStringNode__);
                        }
                    }
                }
                // Thrown when the receiver is not a PStringIO, or when an initialized, open
                // receiver comes with a non-Integer size. Both raw arguments are passed along.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

}
