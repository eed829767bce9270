/*
 * Builds the executable nodes behind six codec builtins from CodecsModuleBuiltins and hands them
 * out through NodeFactory singletons. Each factory accepts no construction arguments and returns a
 * subclass that implements the abstract execute entry point. That subclass creates its helper node
 * lazily on the first call, records that in a one-bit state field, and afterwards calls the
 * parent's specialization method directly. The five two-argument nodes share that lazy-child
 * pattern. The charmap encoder also checks that its first two arguments are TruffleStrings, and it
 * shares its state word with an inlined charmap helper.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.AsciiDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.AsciiEscapeEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.CharmapEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.CodecsDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.CodecsEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.Latin1EscapeDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.Latin1EscapeEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.UnicodeEscapeDecodeNode;
import com.oracle.graal.python.builtins.modules.codecs.CharmapNodes.PyUnicodeEncodeCharmapNode;
import com.oracle.graal.python.builtins.modules.codecs.CharmapNodesFactory.PyUnicodeEncodeCharmapNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only nested factory classes; callers reach each node kind through the factory's static
 * getInstance or create method.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    @GeneratedBy(CodecsModuleBuiltins.UnicodeEscapeDecodeNode.class)
    static final class UnicodeEscapeDecodeNodeFactory implements NodeFactory<UnicodeEscapeDecodeNode> {

        /**
         * Eagerly built singleton returned by getInstance; the private constructor below keeps it
         * the only instance.
         */
        private static final UnicodeEscapeDecodeNodeFactory UNICODE_ESCAPE_DECODE_NODE_FACTORY_INSTANCE = new UnicodeEscapeDecodeNodeFactory();

        private UnicodeEscapeDecodeNodeFactory() {
        }

        @Override
        public Class<UnicodeEscapeDecodeNode> getNodeClass() {
            return UnicodeEscapeDecodeNode.class;
        }

        @Override
        public UnicodeEscapeDecodeNode createNode(java.lang.Object... arguments) {
            // The node has a single constructor signature with no parameters, so any non-empty
            // argument array is rejected rather than ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.util.List<java.lang.Class<? extends Node>> getExecutionSignature() {
            // Two Node entries describe the two child argument positions that the execute method
            // receives as arg0Value and arg1Value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            // One signature with no types matches the zero-argument check in createNode.
            return List.of(List.of());
        }

        static NodeFactory<UnicodeEscapeDecodeNode> getInstance() {
            return UNICODE_ESCAPE_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeEscapeDecodeNode create() {
            return new UnicodeEscapeDecodeNodeFactory.UnicodeEscapeDecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.UnicodeEscapeDecodeNode.class)
        static final class UnicodeEscapeDecodeNodeGen extends UnicodeEscapeDecodeNode {

            /**
             * Set once by executeAndSpecialize and adopted into the tree through insert; it stays
             * null until the first call.
             */
            @Child private CodecsDecodeNode decode_;

            /**
             * Bit 0 records that the child has been installed. CompilationFinal lets compiled code
             * treat the bit as a constant, which is why every change first invalidates that code.
             */
            @CompilationFinal private int state_0_;

            private UnicodeEscapeDecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // Fast path: when bit 0 is set, the cached child is reused and the method
                // delegates to the inherited specialization with it.
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, Object, Object, CodecsDecodeNode) */) {
                    CodecsDecodeNode decode__ = this.decode_;
                    // The null check guards against reading the bit before the child field becomes
                    // visible; if it fails, control falls through to the slow path.
                    if (decode__ != null) {
                        return encode(frameValue, arg0Value, arg1Value, decode__);
                    }
                }
                // Leaves compiled code and discards it before the state changes, because that code
                // assumed the old value of state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path, reached on the first call or after an unexpected null. It builds the
             * child, publishes it, sets bit 0 and then does the same call as the fast path.
             */
            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // insert adopts the new child so it becomes part of this node's tree before it is
                // used.
                CodecsDecodeNode decode__ = this.insert(CodecsDecodeNodeFactory.create());
                // The cache is declared never-default, so a null from the child factory is
                // reported at once instead of being stored and tripping the fast-path null check
                // on every call.
                Objects.requireNonNull((decode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child store before the state store, so a reader that sees
                // bit 0 set also sees the child.
                VarHandle.storeStoreFence();
                this.decode_ = decode__;
                // Updates both the field and the local copy; setting the bit again is harmless,
                // because the OR leaves an already set bit unchanged.
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, arg0Value, arg1Value, decode__);
            }
        }

    }
    @GeneratedBy(CodecsModuleBuiltins.Latin1EscapeEncodeNode.class)
    static final class Latin1EscapeEncodeNodeFactory implements NodeFactory<Latin1EscapeEncodeNode> {

        private static final Latin1EscapeEncodeNodeFactory LATIN1ESCAPE_ENCODE_NODE_FACTORY_INSTANCE = new Latin1EscapeEncodeNodeFactory();

        private Latin1EscapeEncodeNodeFactory() {
        }

        @Override
        public Class<Latin1EscapeEncodeNode> getNodeClass() {
            return Latin1EscapeEncodeNode.class;
        }

        @Override
        public Latin1EscapeEncodeNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.util.List<java.lang.Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<Latin1EscapeEncodeNode> getInstance() {
            return LATIN1ESCAPE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Latin1EscapeEncodeNode create() {
            return new Latin1EscapeEncodeNodeFactory.Latin1EscapeEncodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.Latin1EscapeEncodeNode.class)
        static final class Latin1EscapeEncodeNodeGen extends Latin1EscapeEncodeNode {

            /**
             * Encoder child, created on first execute; null means the specialization has not run
             * yet.
             */
            @Child private CodecsEncodeNode encode_;

            @CompilationFinal private int state_0_;

            private Latin1EscapeEncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // When bit 0 is set the cached encoder is used; otherwise the slow path below sets
                // it up.
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, Object, Object, CodecsEncodeNode) */) {
                    CodecsEncodeNode encode__ = this.encode_;
                    if (encode__ != null) {
                        return encode(frameValue, arg0Value, arg1Value, encode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // The encoder child is created and adopted here, then stored only after the
                // non-null check and the fence.
                CodecsEncodeNode encode__ = this.insert(CodecsEncodeNodeFactory.create());
                Objects.requireNonNull((encode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encode_ = encode__;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, arg0Value, arg1Value, encode__);
            }
        }

    }
    @GeneratedBy(CodecsModuleBuiltins.Latin1EscapeDecodeNode.class)
    static final class Latin1EscapeDecodeNodeFactory implements NodeFactory<Latin1EscapeDecodeNode> {

        private static final Latin1EscapeDecodeNodeFactory LATIN1ESCAPE_DECODE_NODE_FACTORY_INSTANCE = new Latin1EscapeDecodeNodeFactory();

        private Latin1EscapeDecodeNodeFactory() {
        }

        @Override
        public Class<Latin1EscapeDecodeNode> getNodeClass() {
            return Latin1EscapeDecodeNode.class;
        }

        @Override
        public Latin1EscapeDecodeNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.util.List<java.lang.Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<Latin1EscapeDecodeNode> getInstance() {
            return LATIN1ESCAPE_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Latin1EscapeDecodeNode create() {
            return new Latin1EscapeDecodeNodeFactory.Latin1EscapeDecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.Latin1EscapeDecodeNode.class)
        static final class Latin1EscapeDecodeNodeGen extends Latin1EscapeDecodeNode {

            @Child private CodecsDecodeNode decode_;

            @CompilationFinal private int state_0_;

            private Latin1EscapeDecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // Bit 0 together with a non-null decode_ selects the direct call; any other
                // combination re-specializes.
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, Object, Object, CodecsDecodeNode) */) {
                    CodecsDecodeNode decode__ = this.decode_;
                    if (decode__ != null) {
                        return encode(frameValue, arg0Value, arg1Value, decode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // A new decoder child is made on each trip through this slow path; in normal use
                // that happens only once, because the bit then stays set.
                CodecsDecodeNode decode__ = this.insert(CodecsDecodeNodeFactory.create());
                Objects.requireNonNull((decode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.decode_ = decode__;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, arg0Value, arg1Value, decode__);
            }
        }

    }
    @GeneratedBy(CodecsModuleBuiltins.AsciiEscapeEncodeNode.class)
    static final class AsciiEscapeEncodeNodeFactory implements NodeFactory<AsciiEscapeEncodeNode> {

        private static final AsciiEscapeEncodeNodeFactory ASCII_ESCAPE_ENCODE_NODE_FACTORY_INSTANCE = new AsciiEscapeEncodeNodeFactory();

        private AsciiEscapeEncodeNodeFactory() {
        }

        @Override
        public Class<AsciiEscapeEncodeNode> getNodeClass() {
            return AsciiEscapeEncodeNode.class;
        }

        @Override
        public AsciiEscapeEncodeNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.util.List<java.lang.Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<AsciiEscapeEncodeNode> getInstance() {
            return ASCII_ESCAPE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsciiEscapeEncodeNode create() {
            return new AsciiEscapeEncodeNodeFactory.AsciiEscapeEncodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.AsciiEscapeEncodeNode.class)
        static final class AsciiEscapeEncodeNodeGen extends AsciiEscapeEncodeNode {

            @Child private CodecsEncodeNode encode_;

            @CompilationFinal private int state_0_;

            private AsciiEscapeEncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, Object, Object, CodecsEncodeNode) */) {
                    CodecsEncodeNode encode__ = this.encode_;
                    if (encode__ != null) {
                        return encode(frameValue, arg0Value, arg1Value, encode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // Creates and adopts the encoder. The store order below (child, fence, state bit)
                // is what the fast path relies on.
                CodecsEncodeNode encode__ = this.insert(CodecsEncodeNodeFactory.create());
                Objects.requireNonNull((encode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encode_ = encode__;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, arg0Value, arg1Value, encode__);
            }
        }

    }
    @GeneratedBy(CodecsModuleBuiltins.AsciiDecodeNode.class)
    static final class AsciiDecodeNodeFactory implements NodeFactory<AsciiDecodeNode> {

        private static final AsciiDecodeNodeFactory ASCII_DECODE_NODE_FACTORY_INSTANCE = new AsciiDecodeNodeFactory();

        private AsciiDecodeNodeFactory() {
        }

        @Override
        public Class<AsciiDecodeNode> getNodeClass() {
            return AsciiDecodeNode.class;
        }

        @Override
        public AsciiDecodeNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.util.List<java.lang.Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<AsciiDecodeNode> getInstance() {
            return ASCII_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AsciiDecodeNode create() {
            return new AsciiDecodeNodeFactory.AsciiDecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.AsciiDecodeNode.class)
        static final class AsciiDecodeNodeGen extends AsciiDecodeNode {

            @Child private CodecsDecodeNode decode_;

            @CompilationFinal private int state_0_;

            private AsciiDecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // Once bit 0 is set, every call goes straight to decode with the cached child and
                // never returns to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active decode(VirtualFrame, Object, Object, CodecsDecodeNode) */) {
                    CodecsDecodeNode decode__ = this.decode_;
                    if (decode__ != null) {
                        return decode(frameValue, arg0Value, arg1Value, decode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value) {
                int state_0 = state_0_;
                // First-call setup. The decoder is built once here and reused by the fast path
                // afterwards.
                CodecsDecodeNode decode__ = this.insert(CodecsDecodeNodeFactory.create());
                Objects.requireNonNull((decode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.decode_ = decode__;
                state_0_ = state_0 = state_0 | 0b1;
                return decode(frameValue, arg0Value, arg1Value, decode__);
            }
        }

    }
    @GeneratedBy(CodecsModuleBuiltins.CharmapEncodeNode.class)
    static final class CharmapEncodeNodeFactory implements NodeFactory<CharmapEncodeNode> {

        private static final CharmapEncodeNodeFactory CHARMAP_ENCODE_NODE_FACTORY_INSTANCE = new CharmapEncodeNodeFactory();

        private CharmapEncodeNodeFactory() {
        }

        @Override
        public Class<CharmapEncodeNode> getNodeClass() {
            return CharmapEncodeNode.class;
        }

        @Override
        public CharmapEncodeNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public java.util.List<java.lang.Class<? extends Node>> getExecutionSignature() {
            // Three entries match the three arguments passed to executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public java.util.List<java.util.List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CharmapEncodeNode> getInstance() {
            return CHARMAP_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CharmapEncodeNode create() {
            return new CharmapEncodeNodeFactory.CharmapEncodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.CharmapEncodeNode.class)
        static final class CharmapEncodeNodeGen extends CharmapEncodeNode {

            /**
             * Lets the inlined helper read and update bits inside state_0_ through a handle,
             * rather than through a field of its own.
             */
            private static final InlineSupport.StateField STATE_0_CharmapEncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Single static helper shared by every instance. Its per-node data lives in this node:
             * bits 1 and 2 of state_0_ (subUpdater offset 1, length 2) and
             * encodeCharmapNode__field1_. Bit 0 stays reserved for doIt.
             */
            private static final PyUnicodeEncodeCharmapNode INLINED_ENCODE_CHARMAP_NODE_ = PyUnicodeEncodeCharmapNodeGen.inline(InlineTarget.create(PyUnicodeEncodeCharmapNode.class,
                            STATE_0_CharmapEncodeNode_UPDATER.subUpdater(1, 2),
                            ReferenceField.create(MethodHandles.lookup(), "encodeCharmapNode__field1_", Node.class)));

            /**
             * Bit 0 marks doIt as active, and bits 1 and 2 belong to the inlined helper. It is
             * accessed through the updater, so its name must match the string passed to
             * StateField.create.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Code-point length helper. It is created on the first call with string arguments and
             * then passed to doIt.
             */
            @Child private CodePointLengthNode codePointLengthNode_;
            /**
             * Child slot owned by the inlined charmap helper, located by the name
             * "encodeCharmapNode__field1_" in the ReferenceField above.
             */
            @Child @UnsafeAccessedField private Node encodeCharmapNode__field1_;

            private CharmapEncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected java.lang.Object executeWithoutClinic(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value, java.lang.Object arg2Value) {
                int state_0 = state_0_;
                // Both the state bit and the argument types must match. If doIt is active but
                // either argument is not a TruffleString, the fast path is skipped and the slow
                // path throws.
                if ((state_0 & 0b1) != 0 /* is-active doIt(VirtualFrame, TruffleString, TruffleString, Object, Node, PythonLanguage, CodePointLengthNode, PyUnicodeEncodeCharmapNode) */
                                && arg0Value instanceof TruffleString arg0Value_ && arg1Value instanceof TruffleString arg1Value_) {
                    CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                    if (codePointLengthNode__ != null) {
                        // The node itself is the inlining target, because the inlined helper's
                        // state and child live in this node's fields.
                        Node inliningTarget__ = this;
                        // The language is looked up from this node on every call rather than
                        // cached in a field.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return doIt(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, language__, codePointLengthNode__, INLINED_ENCODE_CHARMAP_NODE_);
                    }
                }
                // Any fall-through invalidates compiled code first, since executeAndSpecialize may
                // update state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object arg0Value, java.lang.Object arg1Value, java.lang.Object arg2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // Two strings such as a text and an errors name pass this guard. A non-string in
                // either of the first two positions skips the block; the third argument is never
                // type-checked.
                if (arg0Value instanceof TruffleString arg0Value_ && arg1Value instanceof TruffleString arg1Value_) {
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    // Unlike the helper stored in static INLINED_ENCODE_CHARMAP_NODE_, the length
                    // helper is an ordinary child created per node instance.
                    CodePointLengthNode codePointLengthNode__ = this.insert(CodePointLengthNode.create());
                    Objects.requireNonNull((codePointLengthNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode_ = codePointLengthNode__;
                    // Setting bit 0 leaves bits 1 and 2 as they are, so any state the inlined
                    // helper has already recorded is kept.
                    state_0_ = state_0 = state_0 | 0b1;
                    return doIt(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, language__, codePointLengthNode__, INLINED_ENCODE_CHARMAP_NODE_);
                }
                // Reached only when the first or second argument is not a TruffleString; the
                // exception carries all three arguments for the error report.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

    }
}
