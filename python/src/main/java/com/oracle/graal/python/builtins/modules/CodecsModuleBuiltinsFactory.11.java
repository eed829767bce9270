/*
 * Supplies one singleton NodeFactory per codec builtin node, together with the concrete node class
 * that each factory builds. A caller gets a factory through getInstance, reads the node class and
 * argument shape from it, and then calls createNode or create to get a fresh node. Nodes that need
 * a cached helper (a CodecsDecodeNode or CodecsEncodeNode) keep an int state word and a child
 * field. On the first execution such a node creates, adopts and publishes the helper, then sets
 * the state bit, and later executions take a fast path that passes the helper to the inherited
 * encode method. Nodes without a helper keep no state and forward their arguments to encode on
 * every call.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.CodecsDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.CodecsEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.RawUnicodeEscapeDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.RawUnicodeEscapeEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.UTF32BEDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.UTF32EXDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.UnicodeEscapeEncodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.UnicodeInternalDecodeNode;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins.UnicodeInternalEncodeNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/*
 * Generated factories for codec nodes, each with its instance accessor, node creator and
 * specializing execute wrapper.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Factory for the UTF-32 big-endian decode node, whose node lazily caches a CodecsDecodeNode
     * helper on first execution.
     */
    @GeneratedBy(UTF32BEDecodeNode.class)
    static final class UTF32BEDecodeNodeFactory implements NodeFactory<UTF32BEDecodeNode> {

        /**
         * Built once when the class initializes, so every getInstance call returns this same
         * object.
         */
        private static final UTF32BEDecodeNodeFactory INSTANCE = new UTF32BEDecodeNodeFactory();

        /**
         * The private constructor keeps INSTANCE as the only factory object.
         */
        private UTF32BEDecodeNodeFactory() {
        }

        @Override
        public Class<UTF32BEDecodeNode> getNodeClass() {
            return UTF32BEDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // There is one entry per argument that execute takes after the frame, in order: input,
            // errors and firstByte.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // There is a single signature with no parameters, so the only valid bindings array for
            // createNode is an empty one.
            return List.of(List.<Class<?>>of());
        }

        @Override
        public UTF32BEDecodeNode createNode(Object... bindings) {
            // For example, createNode() returns a new node, while createNode(x) with any one
            // argument falls through to the IllegalArgumentException below.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * This getter is package-private, unlike the one on UnicodeEscapeEncodeNodeFactory.
         */
        static NodeFactory<UTF32BEDecodeNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Never returns null, and each call allocates a new node, so two callers never share a
         * node or its cached helper.
         */
        @NeverDefault
        public static UTF32BEDecodeNode create() {
            return new UTF32BEDecodeNodeGen();
        }

        @GeneratedBy(UTF32BEDecodeNode.class)
        static final class UTF32BEDecodeNodeGen extends UTF32BEDecodeNode {

            /**
             * Bit 1 means the decode helper is installed, and 0 means this node has not run yet.
             * Because the field is CompilationFinal, compiled code folds it as a constant, so
             * changing it needs the invalidation done on the slow path.
             */
            @CompilationFinal private int state;
            /**
             * Marked as a child so that the helper becomes part of this node's tree once insert
             * adopts it. It stays null until the first execution.
             */
            @Child private CodecsDecodeNode decode;

            private UTF32BEDecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object input, Object errors, Object firstByte) {
                // The state is read into a local once, so that both checks and the branch use one
                // snapshot of the field.
                int stateValue = this.state;
                CodecsDecodeNode decodeValue;
                // Both tests must pass. The null check also binds the local, so the fast path only
                // ever hands a non-null helper to encode.
                if (stateValue != 0 /* is-active decode */
                                && (decodeValue = this.decode) != null) {
                    // On the fast path, the frame, the three arguments and the cached helper go to
                    // the inherited encode overload, and its result is returned as is.
                    return encode(frameValue, input, errors, firstByte, decodeValue);
                } else {
                    // Compiled code that assumed this node was uninitialized is invalidated before
                    // the state changes, and execution continues in the interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, input, errors, firstByte);
                }
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors, Object firstByte) {
                int stateValue = this.state;
                // insert adopts the newly created helper as a child of this node, so it has its
                // parent set before it is stored or used.
                CodecsDecodeNode decodeValue = super.insert((CodecsDecodeNode) CodecsDecodeNodeFactory.create());
                // Enforces the never-default rule for this cache: if the creator yielded null, a
                // NullPointerException with this message is thrown and no field is changed.
                Objects.requireNonNull(decodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes done while building and adopting the helper before the store
                // that publishes it. Another thread that reads decode therefore sees a fully
                // set-up node.
                VarHandle.storeStoreFence();
                // The helper is stored before the state bit. A reader that sees bit 1 but a null
                // field still falls to the slow path instead of using a missing helper.
                this.decode = decodeValue;
                this.state = stateValue | 1 /* add-active decode */;
                // The first call computes its result with the same helper and the same encode
                // overload that the fast path uses on later calls.
                return encode(frameValue, input, errors, firstByte, decodeValue);
            }
        }
    }

    /**
     * Factory for the UTF-32 decode node that takes a byte order. Its node has no cached helper
     * and no state.
     */
    @GeneratedBy(UTF32EXDecodeNode.class)
    static final class UTF32EXDecodeNodeFactory implements NodeFactory<UTF32EXDecodeNode> {

        private static final UTF32EXDecodeNodeFactory INSTANCE = new UTF32EXDecodeNodeFactory();

        private UTF32EXDecodeNodeFactory() {
        }

        @Override
        public Class<UTF32EXDecodeNode> getNodeClass() {
            return UTF32EXDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four entries, matching execute's arguments after the frame: input, errors, byteorder
            // and finaldata.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>>of());
        }

        @Override
        public UTF32EXDecodeNode createNode(Object... bindings) {
            // Like every factory here, it accepts only an empty bindings array.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UTF32EXDecodeNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static UTF32EXDecodeNode create() {
            return new UTF32EXDecodeNodeGen();
        }

        @GeneratedBy(UTF32EXDecodeNode.class)
        static final class UTF32EXDecodeNodeGen extends UTF32EXDecodeNode {

            private UTF32EXDecodeNodeGen() {
            }

            /**
             * Each call forwards the four arguments straight to the inherited encode method. The
             * frame is not passed on, and nothing is cached between calls.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object input, Object errors, Object byteorder, Object finaldata) {
                return encode(input, errors, byteorder, finaldata);
            }
        }
    }

    /**
     * Factory for the internal Unicode encode node. Its node forwards each call without any cached
     * helper.
     */
    @GeneratedBy(UnicodeInternalEncodeNode.class)
    static final class UnicodeInternalEncodeNodeFactory implements NodeFactory<UnicodeInternalEncodeNode> {

        private static final UnicodeInternalEncodeNodeFactory INSTANCE = new UnicodeInternalEncodeNodeFactory();

        private UnicodeInternalEncodeNodeFactory() {
        }

        @Override
        public Class<UnicodeInternalEncodeNode> getNodeClass() {
            return UnicodeInternalEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching execute's arguments after the frame: input and errors.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>>of());
        }

        @Override
        public UnicodeInternalEncodeNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UnicodeInternalEncodeNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static UnicodeInternalEncodeNode create() {
            return new UnicodeInternalEncodeNodeGen();
        }

        @GeneratedBy(UnicodeInternalEncodeNode.class)
        static final class UnicodeInternalEncodeNodeGen extends UnicodeInternalEncodeNode {

            private UnicodeInternalEncodeNodeGen() {
            }

            /**
             * Every call takes the same path, with no state check or specialization, and the frame
             * is not passed to encode.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object input, Object errors) {
                return encode(input, errors);
            }
        }
    }

    /**
     * Factory for the internal Unicode decode node. Like the encode variant, it takes two
     * arguments and keeps no state.
     */
    @GeneratedBy(UnicodeInternalDecodeNode.class)
    static final class UnicodeInternalDecodeNodeFactory implements NodeFactory<UnicodeInternalDecodeNode> {

        private static final UnicodeInternalDecodeNodeFactory INSTANCE = new UnicodeInternalDecodeNodeFactory();

        private UnicodeInternalDecodeNodeFactory() {
        }

        @Override
        public Class<UnicodeInternalDecodeNode> getNodeClass() {
            return UnicodeInternalDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for input and errors.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>>of());
        }

        @Override
        public UnicodeInternalDecodeNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UnicodeInternalDecodeNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static UnicodeInternalDecodeNode create() {
            return new UnicodeInternalDecodeNodeGen();
        }

        @GeneratedBy(UnicodeInternalDecodeNode.class)
        static final class UnicodeInternalDecodeNodeGen extends UnicodeInternalDecodeNode {

            private UnicodeInternalDecodeNodeGen() {
            }

            /**
             * Forwards input and errors to the inherited encode method on every call, leaving the
             * frame unused.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object input, Object errors) {
                return encode(input, errors);
            }
        }
    }

    /**
     * Factory for the raw-unicode-escape encode node, whose node lazily caches a CodecsEncodeNode
     * helper.
     */
    @GeneratedBy(RawUnicodeEscapeEncodeNode.class)
    static final class RawUnicodeEscapeEncodeNodeFactory implements NodeFactory<RawUnicodeEscapeEncodeNode> {

        private static final RawUnicodeEscapeEncodeNodeFactory INSTANCE = new RawUnicodeEscapeEncodeNodeFactory();

        private RawUnicodeEscapeEncodeNodeFactory() {
        }

        @Override
        public Class<RawUnicodeEscapeEncodeNode> getNodeClass() {
            return RawUnicodeEscapeEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for input and errors.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>>of());
        }

        @Override
        public RawUnicodeEscapeEncodeNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<RawUnicodeEscapeEncodeNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static RawUnicodeEscapeEncodeNode create() {
            return new RawUnicodeEscapeEncodeNodeGen();
        }

        @GeneratedBy(RawUnicodeEscapeEncodeNode.class)
        static final class RawUnicodeEscapeEncodeNodeGen extends RawUnicodeEscapeEncodeNode {

            /**
             * Bit 1 is set once the encode child is installed, and 0 means the node has not run.
             * This follows the same protocol as UTF32BEDecodeNodeGen's state.
             */
            @CompilationFinal private int state;
            /**
             * Null until the first execution adopts a helper from CodecsEncodeNodeFactory.
             */
            @Child private CodecsEncodeNode encode;

            private RawUnicodeEscapeEncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object input, Object errors) {
                int stateValue = this.state;
                CodecsEncodeNode encodeValue;
                // The fast path requires both the state bit and a non-null child, so a
                // half-published helper is never used.
                if (stateValue != 0 /* is-active encode */
                                && (encodeValue = this.encode) != null) {
                    // Passes the frame, both arguments and the cached helper to the inherited
                    // encode overload.
                    return encode(frameValue, input, errors, encodeValue);
                } else {
                    // Invalidates compiled code before specializing, because the CompilationFinal
                    // state is about to change.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, input, errors);
                }
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors) {
                int stateValue = this.state;
                // Creates and adopts the helper as a child in one step, so it is part of the tree
                // before being published.
                CodecsEncodeNode encodeValue = super.insert((CodecsEncodeNode) CodecsEncodeNodeFactory.create());
                Objects.requireNonNull(encodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence keeps the helper's set-up writes ahead of the publishing store to
                // encode.
                VarHandle.storeStoreFence();
                this.encode = encodeValue;
                // The state bit is written last, after the field it guards.
                this.state = stateValue | 1 /* add-active encode */;
                return encode(frameValue, input, errors, encodeValue);
            }
        }
    }

    /**
     * Factory for the raw-unicode-escape decode node, which caches a CodecsDecodeNode the same way
     * the UTF-32 big-endian node does.
     */
    @GeneratedBy(RawUnicodeEscapeDecodeNode.class)
    static final class RawUnicodeEscapeDecodeNodeFactory implements NodeFactory<RawUnicodeEscapeDecodeNode> {

        private static final RawUnicodeEscapeDecodeNodeFactory INSTANCE = new RawUnicodeEscapeDecodeNodeFactory();

        private RawUnicodeEscapeDecodeNodeFactory() {
        }

        @Override
        public Class<RawUnicodeEscapeDecodeNode> getNodeClass() {
            return RawUnicodeEscapeDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for input and errors.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>>of());
        }

        @Override
        public RawUnicodeEscapeDecodeNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<RawUnicodeEscapeDecodeNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static RawUnicodeEscapeDecodeNode create() {
            return new RawUnicodeEscapeDecodeNodeGen();
        }

        @GeneratedBy(RawUnicodeEscapeDecodeNode.class)
        static final class RawUnicodeEscapeDecodeNodeGen extends RawUnicodeEscapeDecodeNode {

            /**
             * 0 until the first execution, then bit 1 once decode holds an adopted helper.
             */
            @CompilationFinal private int state;
            @Child private CodecsDecodeNode decode;

            private RawUnicodeEscapeDecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object input, Object errors) {
                int stateValue = this.state;
                CodecsDecodeNode decodeValue;
                // A node that has not specialized yet, or a reader that sees the bit before the
                // field, takes the slow path.
                if (stateValue != 0 /* is-active decode */
                                && (decodeValue = this.decode) != null) {
                    // The cached decode helper is handed to the inherited encode overload together
                    // with the frame.
                    return encode(frameValue, input, errors, decodeValue);
                } else {
                    // Leaves compiled code before mutating the node, so no compiled version keeps
                    // the uninitialized assumption.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, input, errors);
                }
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors) {
                int stateValue = this.state;
                // The helper comes from CodecsDecodeNodeFactory and is adopted through insert
                // before any use.
                CodecsDecodeNode decodeValue = super.insert((CodecsDecodeNode) CodecsDecodeNodeFactory.create());
                Objects.requireNonNull(decodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the helper only after its construction and adoption writes, so another
                // thread reading decode sees a complete node.
                VarHandle.storeStoreFence();
                this.decode = decodeValue;
                // Sets the bit after the helper is stored, which preserves the field-before-state
                // order that the fast path relies on.
                this.state = stateValue | 1 /* add-active decode */;
                return encode(frameValue, input, errors, decodeValue);
            }
        }
    }

    /**
     * This is the only factory here declared public, along with its getInstance and node class, so
     * code outside the package can reach it directly.
     */
    @GeneratedBy(UnicodeEscapeEncodeNode.class)
    public static final class UnicodeEscapeEncodeNodeFactory implements NodeFactory<UnicodeEscapeEncodeNode> {

        private static final UnicodeEscapeEncodeNodeFactory INSTANCE = new UnicodeEscapeEncodeNodeFactory();

        private UnicodeEscapeEncodeNodeFactory() {
        }

        @Override
        public Class<UnicodeEscapeEncodeNode> getNodeClass() {
            return UnicodeEscapeEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for input and errors.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>>of());
        }

        @Override
        public UnicodeEscapeEncodeNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Public, unlike the package-private getInstance of the other factories, and it returns
         * the same singleton on every call.
         */
        public static NodeFactory<UnicodeEscapeEncodeNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static UnicodeEscapeEncodeNode create() {
            return new UnicodeEscapeEncodeNodeGen();
        }

        @GeneratedBy(UnicodeEscapeEncodeNode.class)
        public static final class UnicodeEscapeEncodeNodeGen extends UnicodeEscapeEncodeNode {

            /**
             * 0 before the first execution and 1 after the encode helper is installed. Any other
             * bits stay unused because only bit 1 is ever ORed in.
             */
            @CompilationFinal private int state;
            @Child private CodecsEncodeNode encode;

            private UnicodeEscapeEncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object input, Object errors) {
                int stateValue = this.state;
                CodecsEncodeNode encodeValue;
                // Both the bit and the non-null child are needed before the cached helper is used.
                if (stateValue != 0 /* is-active encode */
                                && (encodeValue = this.encode) != null) {
                    return encode(frameValue, input, errors, encodeValue);
                } else {
                    // Invalidation comes before specialization, because the CompilationFinal state
                    // will change.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, input, errors);
                }
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors) {
                int stateValue = this.state;
                // Adopts a new helper from CodecsEncodeNodeFactory, so it has this node as its
                // parent.
                CodecsEncodeNode encodeValue = super.insert((CodecsEncodeNode) CodecsEncodeNodeFactory.create());
                Objects.requireNonNull(encodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence publishes the helper only after it is fully built and
                // adopted.
                VarHandle.storeStoreFence();
                this.encode = encodeValue;
                // The state is written after the child, and the same helper then serves this first
                // call and every later one.
                this.state = stateValue | 1 /* add-active encode */;
                return encode(frameValue, input, errors, encodeValue);
            }
        }
    }
}
