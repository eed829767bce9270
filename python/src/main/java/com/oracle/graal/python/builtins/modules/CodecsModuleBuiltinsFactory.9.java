/*
 * Builds and runs the nodes behind seven codec builtins: UTF7EncodeNode, UTF7DecodeNode,
 * UTF16EncodeNode, UTF16DecodeNode, UTF16LEEncodeNode, UTF16LEDecodeNode and UTF16BEEncodeNode.
 * Each nested factory is a singleton reached through getInstance. It describes its node (class,
 * number of execute arguments, one empty creation signature) and hands out fresh node objects.
 * Each node keeps one codec helper child and a one-bit state word. The first execute call leaves
 * the fast path, inserts the helper, publishes it behind a store fence, sets the bit and
 * delegates. Later calls go straight to the inherited encode method with the cached helper.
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
 * Outer holder for the per-builtin factories; it has no fields of its own, and each nested factory
 * is reached through its own static getInstance.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Factory for UTF7EncodeNode, whose execute takes two arguments after the frame (dataObj and
     * errorsObj) and whose nodes need nothing at construction.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF7EncodeNode.class)
    static final class UTF7EncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF7EncodeNode> {

        /**
         * Node that creates a CodecsEncodeNode helper on first use and reuses that same helper on
         * every later call.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF7EncodeNode.class)
        static final class UTF7EncodeNodeGen extends CodecsModuleBuiltins.UTF7EncodeNode {

            /**
             * Bit 0 set means encode_ holds an inserted helper; a new node starts at 0. Compiled
             * code folds this compilation-final field as a constant, which is why every change to
             * it comes after an invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Helper adopted as a child of this node through insert; it stays null until the first
             * call specializes.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF7EncodeNodeGen() {
            }

            /**
             * Fast path: it needs both the state bit and a non-null child, so a thread that sees
             * the bit before the child store falls through to specialization instead of passing
             * null on.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                if (state_0 != 0 && this.encode_ != null) {
                    return encode(frameValue, dataObj, errorsObj, this.encode_);
                }
                // Reached only while unspecialized: it drops any compiled code for this node back
                // to the interpreter and invalidates it, so the state change below is compiled in
                // later.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, dataObj, errorsObj);
            }

            /**
             * Normally runs once per node. The first call sees state 0, builds the child, and sets
             * state to 0 | 0b1 = 1, so the second call takes the fast path. If two threads race
             * here, each inserts its own child and the later store to encode_ is the one kept.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                // insert adopts the new helper into this node's tree, giving it a parent before it
                // runs.
                CodecsModuleBuiltins.CodecsEncodeNode encodeNodeThreadLocal1 = (CodecsModuleBuiltins.CodecsEncodeNode) insert(CodecsEncodeNodeFactory.create());
                // A null helper from the factory throws NullPointerException with this message
                // instead of being cached as if it were a real helper.
                encodeNodeThreadLocal1 = Objects.requireNonNull(encodeNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders every write made while building the helper before the store that
                // publishes it, so another thread that reads encode_ sees a fully built node.
                VarHandle.storeStoreFence();
                this.encode_ = encodeNodeThreadLocal1;
                // Written after the child, so the bit never reports a cache that has not been
                // stored yet.
                state_0_ = state_0 = state_0 | 0b1;
                // Uses the local reference rather than reading the field again, so this call runs
                // with the helper it just created.
                return encode(frameValue, dataObj, errorsObj, encodeNodeThreadLocal1);
            }

        }
        /**
         * Shared factory returned by getInstance; the factory has no fields, so one instance
         * serves every caller.
         */
        private static final UTF7EncodeNodeFactory UT_F7ENCODE_NODE_FACTORY_INSTANCE = new UTF7EncodeNodeFactory();

        private UTF7EncodeNodeFactory() {
        }

        /**
         * Reports the abstract node type that callers see, not the concrete subclass that create
         * builds.
         */
        @Override
        public Class<CodecsModuleBuiltins.UTF7EncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF7EncodeNode.class;
        }

        /**
         * One Node.class entry per execute argument after the frame: dataObj and errorsObj give
         * two entries.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single empty signature, because nodes are built without constructor arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        /**
         * Accepts only an empty argument array, matching the single empty signature. Any argument,
         * for example createNode("x"), throws IllegalArgumentException.
         */
        @Override
        public CodecsModuleBuiltins.UTF7EncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the same shared factory on every call.
         */
        static NodeFactory<CodecsModuleBuiltins.UTF7EncodeNode> getInstance() {
            return UT_F7ENCODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Declared never to return null, which the plain constructor call bears out. Each call
         * returns a new node with state 0 and no child, so each node specializes on its own first
         * execute.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.UTF7EncodeNode create() {
            return new UTF7EncodeNodeGen();
        }

    }

    /**
     * Factory for UTF7DecodeNode, whose execute takes three arguments after the frame: ptrObj,
     * sizeObj and errorsObj.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF7DecodeNode.class)
    static final class UTF7DecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF7DecodeNode> {

        /**
         * Follows the same lazy-child scheme as the encoder nodes, but caches a CodecsDecodeNode
         * helper.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF7DecodeNode.class)
        static final class UTF7DecodeNodeGen extends CodecsModuleBuiltins.UTF7DecodeNode {

            /**
             * Bit 0 is set once decode_ holds an inserted helper; it is 0 for a new node.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the first execute inserts the decode helper; after that it is only
             * replaced if racing first calls both store.
             */
            @Node.Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private UTF7DecodeNodeGen() {
            }

            /**
             * The fast path hands ptrObj, sizeObj, errorsObj and the cached decode helper to the
             * inherited encode method.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object ptrObj, Object sizeObj, Object errorsObj) {
                int state_0 = state_0_;
                if (state_0 != 0 && this.decode_ != null) {
                    return encode(frameValue, ptrObj, sizeObj, errorsObj, this.decode_);
                }
                // Deoptimizes and invalidates before any compilation-final state is written in
                // executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, ptrObj, sizeObj, errorsObj);
            }

            /**
             * First-call path: it creates and adopts a CodecsDecodeNode, fences, stores the
             * helper, sets state bit 0 and then delegates with the local reference.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object ptrObj, Object sizeObj, Object errorsObj) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsDecodeNode decodeNodeThreadLocal1 = (CodecsModuleBuiltins.CodecsDecodeNode) insert(CodecsDecodeNodeFactory.create());
                decodeNodeThreadLocal1 = Objects.requireNonNull(decodeNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Same publication order as the encoders: build, fence, store the child, then set
                // the state bit.
                VarHandle.storeStoreFence();
                this.decode_ = decodeNodeThreadLocal1;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, ptrObj, sizeObj, errorsObj, decodeNodeThreadLocal1);
            }

        }
        private static final UTF7DecodeNodeFactory UT_F7DECODE_NODE_FACTORY_INSTANCE = new UTF7DecodeNodeFactory();

        private UTF7DecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF7DecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF7DecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one each for ptrObj, sizeObj and errorsObj.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        /**
         * Any non-empty argument array is rejected, since the only signature is empty.
         */
        @Override
        public CodecsModuleBuiltins.UTF7DecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.UTF7DecodeNode> getInstance() {
            return UT_F7DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF7DecodeNode create() {
            // Each call returns an unspecialized node with state 0 and a null decode_.
            return new UTF7DecodeNodeGen();
        }

    }

    /**
     * Factory for UTF16EncodeNode. Unlike the UTF7EncodeNode factory, this node's execute also
     * takes encodingObj, for three arguments in all.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF16EncodeNode.class)
    static final class UTF16EncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF16EncodeNode> {

        @GeneratedBy(CodecsModuleBuiltins.UTF16EncodeNode.class)
        static final class UTF16EncodeNodeGen extends CodecsModuleBuiltins.UTF16EncodeNode {

            /**
             * Holds bit 0 for the inserted encode helper; it changes from 0 to 1 at most through
             * executeAndSpecialize.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF16EncodeNodeGen() {
            }

            /**
             * Passes encodingObj through unchanged, ahead of dataObj and errorsObj, to the
             * inherited encode method along with the helper.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object encodingObj, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                if (state_0 != 0 && this.encode_ != null) {
                    return encode(frameValue, encodingObj, dataObj, errorsObj, this.encode_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, encodingObj, dataObj, errorsObj);
            }

            /**
             * Same one-time setup as the UTF7EncodeNode node: insert, null check, fence, store the
             * child, set the bit, then delegate using the local reference.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object encodingObj, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsEncodeNode encodeNodeThreadLocal1 = (CodecsModuleBuiltins.CodecsEncodeNode) insert(CodecsEncodeNodeFactory.create());
                encodeNodeThreadLocal1 = Objects.requireNonNull(encodeNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encode_ = encodeNodeThreadLocal1;
                // Setting the bit only after encode_ is stored keeps the fast-path check from ever
                // seeing the bit without a helper on this thread.
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, encodingObj, dataObj, errorsObj, encodeNodeThreadLocal1);
            }

        }
        private static final UTF16EncodeNodeFactory UT_F16ENCODE_NODE_FACTORY_INSTANCE = new UTF16EncodeNodeFactory();

        private UTF16EncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF16EncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF16EncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, for encodingObj, dataObj and errorsObj.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public CodecsModuleBuiltins.UTF16EncodeNode createNode(Object... arguments) {
            // Zero arguments is the only accepted shape; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.UTF16EncodeNode> getInstance() {
            return UT_F16ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF16EncodeNode create() {
            return new UTF16EncodeNodeGen();
        }

    }

    /**
     * Factory for UTF16DecodeNode, whose execute takes encodingObj, dataObj and errorsObj and
     * caches a CodecsDecodeNode helper.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF16DecodeNode.class)
    static final class UTF16DecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF16DecodeNode> {

        @GeneratedBy(CodecsModuleBuiltins.UTF16DecodeNode.class)
        static final class UTF16DecodeNodeGen extends CodecsModuleBuiltins.UTF16DecodeNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private UTF16DecodeNodeGen() {
            }

            /**
             * The fast path passes all three arguments and the cached decode helper to the
             * inherited encode method.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object encodingObj, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                if (state_0 != 0 && this.decode_ != null) {
                    return encode(frameValue, encodingObj, dataObj, errorsObj, this.decode_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, encodingObj, dataObj, errorsObj);
            }

            /**
             * Runs while decode_ is unset. It builds the helper once, publishes it behind the
             * fence, marks state 1 and serves this call with it.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object encodingObj, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsDecodeNode decodeNodeThreadLocal1 = (CodecsModuleBuiltins.CodecsDecodeNode) insert(CodecsDecodeNodeFactory.create());
                decodeNodeThreadLocal1 = Objects.requireNonNull(decodeNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.decode_ = decodeNodeThreadLocal1;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, encodingObj, dataObj, errorsObj, decodeNodeThreadLocal1);
            }

        }
        private static final UTF16DecodeNodeFactory UT_F16DECODE_NODE_FACTORY_INSTANCE = new UTF16DecodeNodeFactory();

        private UTF16DecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF16DecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF16DecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, matching the three execute arguments after the frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public CodecsModuleBuiltins.UTF16DecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.UTF16DecodeNode> getInstance() {
            return UT_F16DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF16DecodeNode create() {
            // A new node with no helper; its first execute performs the insertion.
            return new UTF16DecodeNodeGen();
        }

    }

    /**
     * Factory for UTF16LEEncodeNode; like the UTF7EncodeNode factory, it takes only dataObj and
     * errorsObj, with no encodingObj.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF16LEEncodeNode.class)
    static final class UTF16LEEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF16LEEncodeNode> {

        @GeneratedBy(CodecsModuleBuiltins.UTF16LEEncodeNode.class)
        static final class UTF16LEEncodeNodeGen extends CodecsModuleBuiltins.UTF16LEEncodeNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF16LEEncodeNodeGen() {
            }

            /**
             * Uses the cached CodecsEncodeNode once both the state bit and the child are present;
             * otherwise it invalidates and specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                if (state_0 != 0 && this.encode_ != null) {
                    return encode(frameValue, dataObj, errorsObj, this.encode_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, dataObj, errorsObj);
            }

            /**
             * Creates and adopts the encode helper, orders its construction before publication
             * with the fence, stores it, sets bit 0 and delegates.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsEncodeNode encodeNodeThreadLocal1 = (CodecsModuleBuiltins.CodecsEncodeNode) insert(CodecsEncodeNodeFactory.create());
                encodeNodeThreadLocal1 = Objects.requireNonNull(encodeNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encode_ = encodeNodeThreadLocal1;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, dataObj, errorsObj, encodeNodeThreadLocal1);
            }

        }
        private static final UTF16LEEncodeNodeFactory UT_F16LE_ENCODE_NODE_FACTORY_INSTANCE = new UTF16LEEncodeNodeFactory();

        private UTF16LEEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF16LEEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF16LEEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for dataObj and errorsObj.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public CodecsModuleBuiltins.UTF16LEEncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.UTF16LEEncodeNode> getInstance() {
            return UT_F16LE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF16LEEncodeNode create() {
            // Returns a fresh node each time; nodes never share a helper, since each inserts its
            // own.
            return new UTF16LEEncodeNodeGen();
        }

    }

    /**
     * Factory for UTF16LEDecodeNode, whose execute takes encodingObj, dataObj and errorsObj.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF16LEDecodeNode.class)
    static final class UTF16LEDecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF16LEDecodeNode> {

        @GeneratedBy(CodecsModuleBuiltins.UTF16LEDecodeNode.class)
        static final class UTF16LEDecodeNodeGen extends CodecsModuleBuiltins.UTF16LEDecodeNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private UTF16LEDecodeNodeGen() {
            }

            /**
             * With bit 0 set and decode_ non-null, it goes straight to the inherited encode method
             * with the cached decode helper.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object encodingObj, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                if (state_0 != 0 && this.decode_ != null) {
                    return encode(frameValue, encodingObj, dataObj, errorsObj, this.decode_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, encodingObj, dataObj, errorsObj);
            }

            /**
             * One-time specialization: state goes from 0 to 1 only after the inserted decode
             * helper has been fenced and stored.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object encodingObj, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsDecodeNode decodeNodeThreadLocal1 = (CodecsModuleBuiltins.CodecsDecodeNode) insert(CodecsDecodeNodeFactory.create());
                decodeNodeThreadLocal1 = Objects.requireNonNull(decodeNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.decode_ = decodeNodeThreadLocal1;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, encodingObj, dataObj, errorsObj, decodeNodeThreadLocal1);
            }

        }
        private static final UTF16LEDecodeNodeFactory UT_F16LE_DECODE_NODE_FACTORY_INSTANCE = new UTF16LEDecodeNodeFactory();

        private UTF16LEDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF16LEDecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF16LEDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, for encodingObj, dataObj and errorsObj.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public CodecsModuleBuiltins.UTF16LEDecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.UTF16LEDecodeNode> getInstance() {
            return UT_F16LE_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF16LEDecodeNode create() {
            return new UTF16LEDecodeNodeGen();
        }

    }

    /**
     * Factory for UTF16BEEncodeNode; its execute takes dataObj and errorsObj only, so its shape
     * matches the UTF16LEEncodeNode factory.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF16BEEncodeNode.class)
    static final class UTF16BEEncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF16BEEncodeNode> {

        @GeneratedBy(CodecsModuleBuiltins.UTF16BEEncodeNode.class)
        static final class UTF16BEEncodeNodeGen extends CodecsModuleBuiltins.UTF16BEEncodeNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF16BEEncodeNodeGen() {
            }

            /**
             * Fast path with the cached encode helper; a null child or a zero state sends the call
             * through invalidation and specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                if (state_0 != 0 && this.encode_ != null) {
                    return encode(frameValue, dataObj, errorsObj, this.encode_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, dataObj, errorsObj);
            }

            /**
             * Inserts a CodecsEncodeNode, rejects a null result, fences, publishes it in encode_,
             * sets bit 0 and encodes with the fresh helper.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object dataObj, Object errorsObj) {
                int state_0 = state_0_;
                CodecsModuleBuiltins.CodecsEncodeNode encodeNodeThreadLocal1 = (CodecsModuleBuiltins.CodecsEncodeNode) insert(CodecsEncodeNodeFactory.create());
                encodeNodeThreadLocal1 = Objects.requireNonNull(encodeNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encode_ = encodeNodeThreadLocal1;
                state_0_ = state_0 = state_0 | 0b1;
                return encode(frameValue, dataObj, errorsObj, encodeNodeThreadLocal1);
            }

        }
        private static final UTF16BEEncodeNodeFactory UT_F16BE_ENCODE_NODE_FACTORY_INSTANCE = new UTF16BEEncodeNodeFactory();

        private UTF16BEEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF16BEEncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF16BEEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per execute argument after the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @Override
        public CodecsModuleBuiltins.UTF16BEEncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CodecsModuleBuiltins.UTF16BEEncodeNode> getInstance() {
            return UT_F16BE_ENCODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new unspecialized UTF16BEEncodeNode whose first execute inserts its
         * own encode helper.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.UTF16BEEncodeNode create() {
            return new UTF16BEEncodeNodeGen();
        }

    }

}
