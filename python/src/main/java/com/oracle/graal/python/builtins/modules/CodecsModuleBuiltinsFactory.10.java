/*
 * Supplies node factories for seven codec operations, one nested factory class per node type, each
 * with a single shared instance returned by getInstance. createNode accepts only an empty argument
 * array and returns a fresh node from create, whose execute method forwards its arguments to the
 * encode method of the node class it extends. Six of these node subclasses build a helper codec
 * child node on first use: the first execute finds the state bit clear, leaves compiled code,
 * inserts and publishes the child, then sets the bit. Later calls go straight to encode with the
 * stored child. The UTF16EXDecodeNode subclass keeps no state and passes itself as the inlining
 * target on every call.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Acts only as a container for the nested factories; no field or method is declared at this level.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Factory for UTF16BEDecodeNode; the private constructor plus the static instance below make
     * getInstance hand out the same object to every caller.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF16BEDecodeNode.class)
    static final class UTF16BEDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF16BEDecodeNode> {

        private UTF16BEDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF16BEDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF16BEDecodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.UTF16BEDecodeNode createNode(Object... arguments) {
            // Only an empty array is accepted, matching the single empty signature from
            // getNodeSignatures; any argument at all, even a null element, raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry per value argument of execute after the frame (input, errors,
            // isFinal), so three entries.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, which is why createNode insists
            // on zero arguments.
            return List.of(List.of());
        }

        static NodeFactory<CodecsModuleBuiltins.UTF16BEDecodeNode> getInstance() {
            return UT_F16BE_DECODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call allocates a new, unshared node, so callers never receive null.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.UTF16BEDecodeNode create() {
            return new UTF16BEDecodeNodeGen();
        }

        /**
         * Built when the factory class is initialised and shared by every getInstance caller.
         */
        private static final UTF16BEDecodeNodeFactory UT_F16BE_DECODE_NODE_FACTORY_INSTANCE = new UTF16BEDecodeNodeFactory();

        /**
         * Node that reaches encode through a lazily created CodecsDecodeNode child held in
         * decode_.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF16BEDecodeNode.class)
        static final class UTF16BEDecodeNodeGen extends CodecsModuleBuiltins.UTF16BEDecodeNode {

            /**
             * Bit 0 set means decode_ has been created; compiled code treats this field as a
             * constant, so changing it requires invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the first execute takes the slow path; the same child then serves
             * every later call.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private UTF16BEDecodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsDecodeNode decodeNode = decode_;
                // Both the bit and a non-null child are needed for the fast path; a thread that
                // sees the bit but not yet the child falls through to the slow path instead of
                // passing null.
                if (state_0 != 0 /* is-active specialization 0:0 */ && decodeNode != null) {
                    return encode(frameValue, input, errors, isFinal, decodeNode);
                }
                // The slow path rewrites compilation-final state that compiled code has folded as
                // constants, so that code is discarded and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, input, errors, isFinal);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                // insert makes this node the parent of the new child before it is stored, so the
                // child is part of the tree when encode runs.
                CodecsModuleBuiltins.CodecsDecodeNode decodeNode = super.insert((CodecsDecodeNodeFactory.create()));
                // create promises never to return null, so a null here breaks that promise and
                // fails at once with NullPointerException.
                Objects.requireNonNull(decodeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders every write made while building and inserting the child before the store
                // that publishes it, so a thread that reads decode_ sees a fully set-up node.
                VarHandle.storeStoreFence();
                this.decode_ = decodeNode;
                // The bit is set only after the child is stored; for example state 0b0 becomes
                // 0b1, and the next execute takes the fast path.
                state_0_ = state_0 = state_0 | 0b1 /* add-active specialization 0:0 */;
                // The call that triggered specialization still returns a real result, using the
                // child it just created.
                return encode(frameValue, input, errors, isFinal, decodeNode);
            }

        }
    }

    /**
     * Factory for UTF16EXDecodeNode; same singleton and zero-argument rules as the factory above.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF16EXDecodeNode.class)
    static final class UTF16EXDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF16EXDecodeNode> {

        private UTF16EXDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF16EXDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF16EXDecodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.UTF16EXDecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four entries, one each for input, errors, isFinal and returnUnknownBOM.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CodecsModuleBuiltins.UTF16EXDecodeNode> getInstance() {
            return UT_F16EX_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF16EXDecodeNode create() {
            return new UTF16EXDecodeNodeGen();
        }

        private static final UTF16EXDecodeNodeFactory UT_F16EX_DECODE_NODE_FACTORY_INSTANCE = new UTF16EXDecodeNodeFactory();

        /**
         * Unlike the other node subclasses here, this one holds no fields, so it needs no slow
         * path and nothing is ever invalidated.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF16EXDecodeNode.class)
        static final class UTF16EXDecodeNodeGen extends CodecsModuleBuiltins.UTF16EXDecodeNode {

            private UTF16EXDecodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object input, Object errors, Object isFinal, Object returnUnknownBOM) {
                // The node itself is the inlining target handed to the static encode, so no
                // separate child has to be created or cached.
                Node inliningTarget = this;
                // All five arguments pass through unchanged with the frame, and the result of
                // encode is returned as is.
                return CodecsModuleBuiltins.UTF16EXDecodeNode.encode(frameValue, input, errors, isFinal, returnUnknownBOM, inliningTarget);
            }

        }
    }

    /**
     * Factory for UTF32EncodeNode, with the same zero-argument creation and shared-instance rules.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF32EncodeNode.class)
    static final class UTF32EncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF32EncodeNode> {

        private UTF32EncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF32EncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF32EncodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.UTF32EncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries: input, errors and isFinal.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CodecsModuleBuiltins.UTF32EncodeNode> getInstance() {
            return UT_F32ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF32EncodeNode create() {
            return new UTF32EncodeNodeGen();
        }

        private static final UTF32EncodeNodeFactory UT_F32ENCODE_NODE_FACTORY_INSTANCE = new UTF32EncodeNodeFactory();

        /**
         * Node that reaches encode through a lazily created CodecsEncodeNode child held in
         * encode_.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF32EncodeNode.class)
        static final class UTF32EncodeNodeGen extends CodecsModuleBuiltins.UTF32EncodeNode {

            /**
             * Bit 0 records that encode_ has been created; it is compilation-final, so flipping it
             * requires invalidating compiled code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first execute; afterwards the same child is reused by every call.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF32EncodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsEncodeNode encodeNode = encode_;
                // The fast path needs the bit set and the child visible; if either is missing,
                // control falls to the slow path.
                if (state_0 != 0 /* is-active specialization 0:0 */ && encodeNode != null) {
                    return encode(frameValue, input, errors, isFinal, encodeNode);
                }
                // Must run before the slow path writes compilation-final fields, otherwise
                // compiled code would keep using the old constant values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, input, errors, isFinal);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                // The new CodecsEncodeNode is adopted as this node's child before it is stored in
                // encode_.
                CodecsModuleBuiltins.CodecsEncodeNode encodeNode = super.insert((CodecsEncodeNodeFactory.create()));
                Objects.requireNonNull(encodeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the child's setup visible before the reference is published, so readers of
                // encode_ never see a partly built node.
                VarHandle.storeStoreFence();
                this.encode_ = encodeNode;
                // Marks the child as present; later executes then skip this method entirely.
                state_0_ = state_0 = state_0 | 0b1 /* add-active specialization 0:0 */;
                return encode(frameValue, input, errors, isFinal, encodeNode);
            }

        }
    }

    /**
     * Factory for UTF32DecodeNode, with the same zero-argument creation and shared-instance rules.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF32DecodeNode.class)
    static final class UTF32DecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF32DecodeNode> {

        private UTF32DecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF32DecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF32DecodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.UTF32DecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries: input, errors and isFinal.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CodecsModuleBuiltins.UTF32DecodeNode> getInstance() {
            return UT_F32DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF32DecodeNode create() {
            return new UTF32DecodeNodeGen();
        }

        private static final UTF32DecodeNodeFactory UT_F32DECODE_NODE_FACTORY_INSTANCE = new UTF32DecodeNodeFactory();

        /**
         * Node that reaches encode through a lazily created CodecsDecodeNode child held in
         * decode_.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF32DecodeNode.class)
        static final class UTF32DecodeNodeGen extends CodecsModuleBuiltins.UTF32DecodeNode {

            /**
             * Bit 0 set means decode_ holds the child; compiled code relies on this staying fixed
             * until invalidated.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created on the first execute and kept for the node's lifetime.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private UTF32DecodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsDecodeNode decodeNode = decode_;
                // Both conditions must hold; otherwise the call goes to the slow path, which also
                // covers seeing the bit before the child.
                if (state_0 != 0 /* is-active specialization 0:0 */ && decodeNode != null) {
                    return encode(frameValue, input, errors, isFinal, decodeNode);
                }
                // Compiled code assumed the earlier state, so it is thrown away before the state
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, input, errors, isFinal);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                // insert sets this node as parent of the new CodecsDecodeNode before it is stored.
                CodecsModuleBuiltins.CodecsDecodeNode decodeNode = super.insert((CodecsDecodeNodeFactory.create()));
                Objects.requireNonNull(decodeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the fully built child only after its setup writes, so a reader of
                // decode_ sees it complete.
                VarHandle.storeStoreFence();
                this.decode_ = decodeNode;
                // Setting bit 0 turns later calls onto the fast path; e.g. 0b0 becomes 0b1.
                state_0_ = state_0 = state_0 | 0b1 /* add-active specialization 0:0 */;
                return encode(frameValue, input, errors, isFinal, decodeNode);
            }

        }
    }

    /**
     * Factory for UTF32LEEncodeNode, with the same zero-argument creation and shared-instance
     * rules.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF32LEEncodeNode.class)
    static final class UTF32LEEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF32LEEncodeNode> {

        private UTF32LEEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF32LEEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF32LEEncodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.UTF32LEEncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Only two entries, input and errors, because this node's execute takes no isFinal
            // argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CodecsModuleBuiltins.UTF32LEEncodeNode> getInstance() {
            return UT_F32LE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF32LEEncodeNode create() {
            return new UTF32LEEncodeNodeGen();
        }

        private static final UTF32LEEncodeNodeFactory UT_F32LE_ENCODE_NODE_FACTORY_INSTANCE = new UTF32LEEncodeNodeFactory();

        /**
         * Node that reaches encode through a lazily created CodecsEncodeNode child; its execute
         * takes only input and errors after the frame.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF32LEEncodeNode.class)
        static final class UTF32LEEncodeNodeGen extends CodecsModuleBuiltins.UTF32LEEncodeNode {

            /**
             * Bit 0 records that encode_ is set; changing it requires invalidating compiled code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first execute, then reused by every call.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF32LEEncodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object input, Object errors) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsEncodeNode encodeNode = encode_;
                if (state_0 != 0 /* is-active specialization 0:0 */ && encodeNode != null) {
                    // With both the bit and the child present, the call goes straight to encode
                    // with the two value arguments and the cached child.
                    return encode(frameValue, input, errors, encodeNode);
                }
                // Compiled code folded the old state, so it is invalidated before the slow path
                // rewrites that state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, input, errors);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors) {
                int state_0 = state_0_;
                // The new child is adopted under this node before being stored, so it belongs to
                // the tree when encode runs.
                CodecsModuleBuiltins.CodecsEncodeNode encodeNode = super.insert((CodecsEncodeNodeFactory.create()));
                Objects.requireNonNull(encodeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Keeps the child's setup writes ahead of the publishing store to encode_.
                VarHandle.storeStoreFence();
                this.encode_ = encodeNode;
                // After this bit is set, later executes skip the slow path.
                state_0_ = state_0 = state_0 | 0b1 /* add-active specialization 0:0 */;
                // The first call still returns a real encoded result rather than a placeholder.
                return encode(frameValue, input, errors, encodeNode);
            }

        }
    }

    /**
     * Factory for UTF32LEDecodeNode, with the same zero-argument creation and shared-instance
     * rules.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF32LEDecodeNode.class)
    static final class UTF32LEDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF32LEDecodeNode> {

        private UTF32LEDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF32LEDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF32LEDecodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.UTF32LEDecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries: input, errors and isFinal.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CodecsModuleBuiltins.UTF32LEDecodeNode> getInstance() {
            return UT_F32LE_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF32LEDecodeNode create() {
            return new UTF32LEDecodeNodeGen();
        }

        private static final UTF32LEDecodeNodeFactory UT_F32LE_DECODE_NODE_FACTORY_INSTANCE = new UTF32LEDecodeNodeFactory();

        /**
         * Node that reaches encode through a lazily created CodecsDecodeNode child held in
         * decode_.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF32LEDecodeNode.class)
        static final class UTF32LEDecodeNodeGen extends CodecsModuleBuiltins.UTF32LEDecodeNode {

            /**
             * Bit 0 marks decode_ as created; compiled code treats the field as constant until
             * invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null before the first execute; the same child is used for every later call.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private UTF32LEDecodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsDecodeNode decodeNode = decode_;
                if (state_0 != 0 /* is-active specialization 0:0 */ && decodeNode != null) {
                    // Either a clear bit or a child not yet visible sends the call to the slow
                    // path instead of passing null to encode.
                    return encode(frameValue, input, errors, isFinal, decodeNode);
                }
                // The compiled version depends on the current state, so it is discarded before the
                // state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, input, errors, isFinal);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors, Object isFinal) {
                int state_0 = state_0_;
                // insert makes this node the parent of the new CodecsDecodeNode so it joins the
                // tree before use.
                CodecsModuleBuiltins.CodecsDecodeNode decodeNode = super.insert((CodecsDecodeNodeFactory.create()));
                Objects.requireNonNull(decodeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Ensures anyone who reads decode_ also sees the child fully initialised.
                VarHandle.storeStoreFence();
                this.decode_ = decodeNode;
                // Bit 0 is set after the child is stored, so the fast path only sees a ready
                // child.
                state_0_ = state_0 = state_0 | 0b1 /* add-active specialization 0:0 */;
                return encode(frameValue, input, errors, isFinal, decodeNode);
            }

        }
    }

    /**
     * Factory for UTF32BEEncodeNode, with the same zero-argument creation and shared-instance
     * rules.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF32BEEncodeNode.class)
    static final class UTF32BEEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF32BEEncodeNode> {

        private UTF32BEEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF32BEEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF32BEEncodeNode.class;
        }

        @Override
        public CodecsModuleBuiltins.UTF32BEEncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, input and errors; like UTF32LEEncodeNode, execute has no isFinal
            // argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<CodecsModuleBuiltins.UTF32BEEncodeNode> getInstance() {
            return UT_F32BE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF32BEEncodeNode create() {
            return new UTF32BEEncodeNodeGen();
        }

        private static final UTF32BEEncodeNodeFactory UT_F32BE_ENCODE_NODE_FACTORY_INSTANCE = new UTF32BEEncodeNodeFactory();

        /**
         * Node that reaches encode through a lazily created CodecsEncodeNode child; its execute
         * takes only input and errors after the frame.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF32BEEncodeNode.class)
        static final class UTF32BEEncodeNodeGen extends CodecsModuleBuiltins.UTF32BEEncodeNode {

            /**
             * Bit 0 records that encode_ has been created; compiled code must be invalidated when
             * it changes.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created on the first execute and kept for every later call.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF32BEEncodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object input, Object errors) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsEncodeNode encodeNode = encode_;
                if (state_0 != 0 /* is-active specialization 0:0 */ && encodeNode != null) {
                    // With both conditions met, the call goes straight to encode using the cached
                    // child.
                    return encode(frameValue, input, errors, encodeNode);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The slow path creates the child, records it and still returns the result of this
                // call.
                return executeAndSpecialize(frameValue, input, errors);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object input, Object errors) {
                int state_0 = state_0_;
                // The new CodecsEncodeNode is adopted as a child of this node before it is stored.
                CodecsModuleBuiltins.CodecsEncodeNode encodeNode = super.insert((CodecsEncodeNodeFactory.create()));
                Objects.requireNonNull(encodeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the child only after its setup writes, so a thread reading encode_
                // never sees it half built.
                VarHandle.storeStoreFence();
                this.encode_ = encodeNode;
                // For example state 0b0 becomes 0b1, after which every execute takes the fast
                // path.
                state_0_ = state_0 = state_0 | 0b1 /* add-active specialization 0:0 */;
                return encode(frameValue, input, errors, encodeNode);
            }

        }
    }
}
