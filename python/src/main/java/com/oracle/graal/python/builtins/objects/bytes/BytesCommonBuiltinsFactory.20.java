/*
 * Supplies node factories and specializing nodes for two bytes builtins: a right split taking
 * self, a separator and a maxsplit count, and a line split taking self and a keepends flag. Each
 * factory is a singleton whose create method returns a fresh node; the node's executeWithoutClinic
 * checks bits in its int state field to reuse a specialization that has already been activated. On
 * a miss it leaves compiled code and calls executeAndSpecialize, which tests the guards, inserts
 * any child nodes it needs, sets the matching bit and runs the chosen method. Inlined helper nodes
 * keep their own state in sub-ranges of the same int fields and in dedicated reference fields, so
 * these fields are shared between the node and its inlined helpers.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Builds RSplitNode instances; the node has three execution arguments and takes no
     * construction arguments.
     */
    @GeneratedBy(BytesCommonBuiltins.RSplitNode.class)
    static final class RSplitNodeFactory implements NodeFactory<BytesCommonBuiltins.RSplitNode> {

        /**
         * One shared instance serves every lookup through getInstance, since the factory holds no
         * state.
         */
        private static final RSplitNodeFactory RSPLIT_NODE_FACTORY_INSTANCE = new RSplitNodeFactory();

        private RSplitNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.RSplitNode> getNodeClass() {
            return BytesCommonBuiltins.RSplitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one per execution argument: self, the separator and maxsplit.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so createNode accepts only a call with zero arguments.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.RSplitNode createNode(Object... arguments) {
            // Any non-empty argument array falls through to the IllegalArgumentException below.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.RSplitNode> getInstance() {
            return RSPLIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, which lets callers use it as a cache initializer; each call yields a
         * new, unspecialized node.
         */
        @NeverDefault
        public static BytesCommonBuiltins.RSplitNode create() {
            return new RSplitNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.RSplitNode.class)
        static final class RSplitNodeGen extends BytesCommonBuiltins.RSplitNode {

            /**
             * Bits 0 to 3 of state_0_ mark the four rsplit specializations; bits 4 and 5 belong to
             * the inlined bytes-storage lookup and 25 bits starting at bit 6 to the inlined
             * byte-array access, so those ranges must not overlap.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined storage lookup keeps its state in state_0_ bits 4 to 5 and its one child
             * in getBytesStorage_field1_.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "getBytesStorage_field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * The inlined byte-array access uses three Node reference fields of this class as its
             * child slots.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_TO_BYTES = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class,
                            STATE_0_UPDATER.subUpdater(6, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytes_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytes_field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytes_field3_", Node.class)));
            /**
             * state_1_ is used only by the inlined bytes-creation node: bits 0 to 3 and bits 4 to
             * 6 hold its two state ranges.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final BytesNodes.CreateBytesNode INLINED_CREATE = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_1_UPDATER.subUpdater(0, 4), STATE_1_UPDATER.subUpdater(4, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create_field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            /**
             * Compiled code treats these state words as constants; every change is made only after
             * transferToInterpreterAndInvalidate has run.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node toBytes_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node toBytes_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node toBytes_field3_;
            /**
             * One AppendNode is shared by the whitespace, single-byte and general split cases; the
             * empty-separator error case never reads it.
             */
            @Child private ListNodes.AppendNode append;
            @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create_field2_;

            private RSplitNodeGen() {
            }

            /**
             * Fast path: only handles argument shapes whose specialization bit is already set,
             * otherwise it defers to executeAndSpecialize.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfJava, Object sepJava, Object maxsplitJava) {
                int state_0 = state_0_;
                // The 0b1111 mask asks whether any of the four specializations is active; all four
                // need a byte[] separator and an int maxsplit, so other types go straight to the
                // slow path.
                if ((state_0 & 0b1111) != 0
                                && sepJava instanceof byte[]
                                && maxsplitJava instanceof Integer) {
                    byte[] sepJava_ = (byte[]) sepJava;
                    int maxsplitJava_ = (int) maxsplitJava;
                    // Bit 0 is the whitespace case, whose guard is rechecked because the same node
                    // may have seen other separators as well.
                    if ((state_0 & 0b1) != 0) {
                        ListNodes.AppendNode appendNode__ = (this.append);
                        // append is stored before any bit is set, so it is normally non-null here;
                        // a null still sends the call on to the next checks and then to
                        // specialization.
                        if (appendNode__ != null) {
                            if (BytesCommonBuiltins.AbstractSplitNode.isWhitespace(sepJava_)) {
                                Node inliningTarget = this;
                                PythonLanguage language = PythonLanguage.get(this);
                                return whitespace(selfJava, sepJava_, maxsplitJava_, inliningTarget, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, appendNode__, INLINED_CREATE, language);
                            }
                        }
                    }
                    // Bit 1 is a single-byte separator that is not the whitespace form; the guards
                    // repeat the order used in executeAndSpecialize.
                    if ((state_0 & 0b10) != 0) {
                        ListNodes.AppendNode appendNode__1 = (this.append);
                        if (appendNode__1 != null) {
                            if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(sepJava_)) {
                                if (BytesCommonBuiltins.AbstractSplitNode.isSingleSep(sepJava_)) {
                                    Node inliningTarget = this;
                                    PythonLanguage language = PythonLanguage.get(this);
                                    return single(selfJava, sepJava_, maxsplitJava_, inliningTarget, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, appendNode__1, INLINED_CREATE, language);
                                }
                            }
                        }
                    }
                    // Bit 2 is the general case: a separator that is neither whitespace, empty nor
                    // a single byte.
                    if ((state_0 & 0b100) != 0) {
                        ListNodes.AppendNode appendNode__2 = (this.append);
                        if (appendNode__2 != null) {
                            if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(sepJava_)) {
                                if (!BytesCommonBuiltins.AbstractSplitNode.isEmptySep(sepJava_)) {
                                    if (!BytesCommonBuiltins.AbstractSplitNode.isSingleSep(sepJava_)) {
                                        Node inliningTarget = this;
                                        PythonLanguage language = PythonLanguage.get(this);
                                        return split(selfJava, sepJava_, maxsplitJava_, inliningTarget, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, appendNode__2, INLINED_CREATE, language);
                                    }
                                }
                            }
                        }
                    }
                    // Bit 3 covers the empty separator and returns whatever error(...) produces,
                    // without touching the append child.
                    if ((state_0 & 0b1000) != 0) {
                        if (BytesCommonBuiltins.AbstractSplitNode.isEmptySep(sepJava_)) {
                            Node inliningTarget = this;
                            return BytesCommonBuiltins.AbstractSplitNode.error(selfJava, sepJava_, maxsplitJava_, inliningTarget);
                        }
                    }
                }
                // Leaves compiled code and invalidates it, because the slow path may set a new
                // state bit that compiled code has folded as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfJava, sepJava, maxsplitJava);
            }

            /**
             * Checks the four guards in the same order as the fast path and runs the first that
             * matches, setting its bit. For example, a one-byte non-whitespace separator fails the
             * first guard, passes the second, and sets state_0_ to state_0_ | 0b10.
             */
            private PList executeAndSpecialize(Object selfJava, Object sepJava, Object maxsplitJava) {
                int state_0 = state_0_;
                if (sepJava instanceof byte[]) {
                    byte[] sepJava_ = (byte[]) sepJava;
                    if (maxsplitJava instanceof Integer) {
                        int maxsplitJava_ = (int) maxsplitJava;
                        if (BytesCommonBuiltins.AbstractSplitNode.isWhitespace(sepJava_)) {
                            Node inliningTarget = this;
                            ListNodes.AppendNode appendNode__shared = (ListNodes.AppendNode) ((this.append));
                            if (appendNode__shared == null) {
                                // insert adopts the new AppendNode as a child of this node so it
                                // belongs to the node tree.
                                appendNode__shared = (ListNodes.AppendNode) (super.insert((ListNodes.AppendNode.create())));
                                if (appendNode__shared == null) {
                                    // The shared cache slot uses null to mean uninitialized, so a
                                    // null from create cannot be stored.
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // The shared node is published only if no other specialization stored
                            // one first; the store-store fence keeps the node's construction
                            // visible before the field write.
                            if (this.append == null) {
                                VarHandle.storeStoreFence();
                                this.append = appendNode__shared;
                            }
                            PythonLanguage language1 = PythonLanguage.get(this);
                            // The bit is set before the call so the next call with the same shape
                            // takes the fast path.
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return whitespace(selfJava, sepJava_, maxsplitJava_, inliningTarget, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, appendNode__shared, INLINED_CREATE, language1);
                        }
                        if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(sepJava_)) {
                            if (BytesCommonBuiltins.AbstractSplitNode.isSingleSep(sepJava_)) {
                                Node inliningTarget1 = this;
                                ListNodes.AppendNode appendNode__shared1 = (ListNodes.AppendNode) ((this.append));
                                if (appendNode__shared1 == null) {
                                    appendNode__shared1 = (ListNodes.AppendNode) (super.insert((ListNodes.AppendNode.create())));
                                    if (appendNode__shared1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.append == null) {
                                    VarHandle.storeStoreFence();
                                    this.append = appendNode__shared1;
                                }
                                PythonLanguage language2 = PythonLanguage.get(this);
                                this.state_0_ = state_0 = state_0 | 0b10;
                                return single(selfJava, sepJava_, maxsplitJava_, inliningTarget1, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, appendNode__shared1, INLINED_CREATE, language2);
                            }
                        }
                        // Reached only when the separator is not whitespace and not a single byte;
                        // the repeated whitespace check mirrors the guard on the general split
                        // method.
                        if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(sepJava_)) {
                            if (!BytesCommonBuiltins.AbstractSplitNode.isEmptySep(sepJava_)) {
                                if (!BytesCommonBuiltins.AbstractSplitNode.isSingleSep(sepJava_)) {
                                    Node inliningTarget2 = this;
                                    ListNodes.AppendNode appendNode__shared2 = (ListNodes.AppendNode) ((this.append));
                                    if (appendNode__shared2 == null) {
                                        appendNode__shared2 = (ListNodes.AppendNode) (super.insert((ListNodes.AppendNode.create())));
                                        if (appendNode__shared2 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (this.append == null) {
                                        VarHandle.storeStoreFence();
                                        this.append = appendNode__shared2;
                                    }
                                    PythonLanguage language3 = PythonLanguage.get(this);
                                    this.state_0_ = state_0 = state_0 | 0b100;
                                    return split(selfJava, sepJava_, maxsplitJava_, inliningTarget2, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, appendNode__shared2, INLINED_CREATE, language3);
                                }
                            }
                        }
                        // An empty separator records bit 3 and goes to the error method, which
                        // needs no cached children.
                        if (BytesCommonBuiltins.AbstractSplitNode.isEmptySep(sepJava_)) {
                            Node inliningTarget3 = this;
                            this.state_0_ = state_0 = state_0 | 0b1000;
                            return BytesCommonBuiltins.AbstractSplitNode.error(selfJava, sepJava_, maxsplitJava_, inliningTarget3);
                        }
                    }
                }
                // Reached when the separator is not a byte[] or maxsplit is not an Integer, since
                // no specialization accepts those types.
                throw new UnsupportedSpecializationException(this, null, selfJava, sepJava, maxsplitJava);
            }
        }

    }

    /**
     * Builds SplitLinesNode instances; the node has two execution arguments, self and keepends,
     * and no construction arguments.
     */
    @GeneratedBy(BytesCommonBuiltins.SplitLinesNode.class)
    public static final class SplitLinesNodeFactory implements NodeFactory<BytesCommonBuiltins.SplitLinesNode> {

        private static final SplitLinesNodeFactory SPLIT_LINES_NODE_FACTORY_INSTANCE = new SplitLinesNodeFactory();

        private SplitLinesNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.SplitLinesNode> getNodeClass() {
            return BytesCommonBuiltins.SplitLinesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, matching the two execution arguments.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.SplitLinesNode createNode(Object... arguments) {
            // Zero arguments is the only accepted create signature; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<BytesCommonBuiltins.SplitLinesNode> getInstance() {
            return SPLIT_LINES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.SplitLinesNode create() {
            // Each call returns a new node with state_0_ at zero, so its first execution always
            // goes through executeAndSpecialize.
            return new SplitLinesNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.SplitLinesNode.class)
        public static final class SplitLinesNodeGen extends BytesCommonBuiltins.SplitLinesNode {

            /**
             * Bit 0 of state_0_ marks the one splitlines specialization; bits 1 to 4 and 5 to 7
             * are handed to the inlined bytes-creation node.
             */
            private static final InlineSupport.StateField STATE_0_SplitLinesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class,
                                            STATE_0_SplitLinesNode_UPDATER.subUpdater(1, 4),
                                            STATE_0_SplitLinesNode_UPDATER.subUpdater(5, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The ToBytesNode and AppendNode children are created only on the first specialization
             * and then reused by the fast path.
             */
            @Child private BytesNodes.ToBytesNode toBytesNode_;
            @Child private ListNodes.AppendNode appendNode_;
            @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private SplitLinesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfJava, Object keependsJava) {
                int state_0 = state_0_;
                // The fast path needs the specialization bit and a Boolean keepends; both children
                // must also be present.
                if ((state_0 & 0b1) != 0
                                && keependsJava instanceof Boolean) {
                    boolean keependsJava_ = (boolean) keependsJava;
                    BytesNodes.ToBytesNode toBytesNode__ = (this.toBytesNode_);
                    if (toBytesNode__ != null) {
                        ListNodes.AppendNode appendNode__1 = (this.appendNode_);
                        if (appendNode__1 != null) {
                            Node inliningTarget = this;
                            PythonLanguage language = PythonLanguage.get(this);
                            return BytesCommonBuiltins.SplitLinesNode.doSplitlines(selfJava, keependsJava_, inliningTarget, language, toBytesNode__, appendNode__1, INLINED_CREATE_);
                        }
                    }
                }
                // A miss deoptimizes compiled code, because specializing rewrites the children and
                // the state bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfJava, keependsJava);
            }

            /**
             * The only guard is that keepends is a Boolean; on a match both children are created
             * and inserted, then the state bit is set and doSplitlines runs.
             */
            private PList executeAndSpecialize(Object selfJava, Object keependsJava) {
                int state_0 = state_0_;
                if (keependsJava instanceof Boolean) {
                    boolean keependsJava_ = (boolean) keependsJava;
                    Node inliningTarget = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    BytesNodes.ToBytesNode toBytesNode__ = (super.insert((BytesNodes.ToBytesNode.create())));
                    // A null from ToBytesNode.create fails here with a NullPointerException
                    // carrying this message, since null marks the empty cache.
                    Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the adopted child's construction before its publication in
                    // toBytesNode_.
                    VarHandle.storeStoreFence();
                    this.toBytesNode_ = toBytesNode__;
                    ListNodes.AppendNode appendNode__1 = (super.insert((ListNodes.AppendNode.create())));
                    Objects.requireNonNull(appendNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendNode_ = appendNode__1;
                    // The bit is set only after both children are stored, so the fast path never
                    // finds the bit set with a missing child from this path.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return BytesCommonBuiltins.SplitLinesNode.doSplitlines(selfJava, keependsJava_, inliningTarget, language, toBytesNode__, appendNode__1, INLINED_CREATE_);
                }
                // A keepends that is not a Boolean matches no specialization and raises
                // UnsupportedSpecializationException with both arguments.
                throw new UnsupportedSpecializationException(this, null, selfJava, keependsJava);
            }
        }

    }

}
