/*
 * Supplies singleton factories and self-specializing node classes for three bytes builtins:
 * ReplaceNode with four arguments, and LowerNode and UpperNode with one each. All three delegate
 * to static methods on BytesCommonBuiltins. Each node starts with no active case. Its execute
 * method tests bits in an int state field and takes the fast path when the matching bit and cached
 * child are present; otherwise it drops to the interpreter and calls executeAndSpecialize, which
 * creates and inserts the child, sets the bit and makes the call. Inlined helpers such as
 * CreateBytesNode and the condition profiles keep their state in sub-ranges of the same state ints
 * and their children in fields that are looked up by name.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {
    /**
     * Resolved once when the class loads and shared by every replace node. Each node gets its own
     * dispatched library instance from it during specialization.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesCommonBuiltins.ReplaceNode.class)
    static final class ReplaceNodeFactory implements NodeFactory<BytesCommonBuiltins.ReplaceNode> {

        private static final ReplaceNodeFactory REPLACE_NODE_FACTORY_INSTANCE = new ReplaceNodeFactory();

        private ReplaceNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.ReplaceNode> getNodeClass() {
            return BytesCommonBuiltins.ReplaceNode.class;
        }

        /**
         * One Node slot per argument that executeWithoutClinic receives after the frame.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        /**
         * A single empty signature: the node takes no construction arguments, and createNode
         * enforces this.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.ReplaceNode createNode(Object... arguments) {
            // Only an empty argument list is accepted. Any constructor argument throws instead of
            // being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.ReplaceNode> getInstance() {
            return REPLACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.ReplaceNode create() {
            return new ReplaceNodeGen();
        }

        /**
         * Tracks two cases in the low bits of state_0_: bit 0 is replace with an Integer count,
         * and bit 1 is error for other counts. Bits are only ever set, never cleared, so once both
         * are active both paths stay available.
         */
        @GeneratedBy(BytesCommonBuiltins.ReplaceNode.class)
        static final class ReplaceNodeGen extends BytesCommonBuiltins.ReplaceNode {

            /**
             * Binds by name to the state_0_ field below through the lookup, so renaming that field
             * breaks class initialization. The inlined helpers take their bits from it through
             * subUpdater(offset, length).
             */
            private static final InlineSupport.StateField STATE_0_ReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetBytesStorage uses bits 2-3 of state_0_. Its child is kept in
             * replace_getBytesStorage__field1_, which is also found by field name.
             */
            private static final BytesNodes.GetBytesStorage INLINED_REPLACE_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_ReplaceNode_UPDATER.subUpdater(2, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "replace_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * GetInternalByteArrayNode takes 25 bits starting at bit 4, that is bits 4 through 28,
             * plus three Node child fields named in the strings below.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_REPLACE_TO_INTERNAL_BYTES_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, STATE_0_ReplaceNode_UPDATER.subUpdater(4, 25),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "replace_toInternalBytes__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "replace_toInternalBytes__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "replace_toInternalBytes__field3_", Node.class)));
            /**
             * This profile occupies bits 29-30 of state_0_. The helpers declared after it use
             * state_1_.
             */
            private static final InlinedConditionProfile INLINED_REPLACE_SELF_SUB_ARE_EMPTY_ = InlinedConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_ReplaceNode_UPDATER.subUpdater(29, 2)));
            private static final InlineSupport.StateField STATE_1_ReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * state_1_ layout: bits 0-1 for this profile, bits 2-3 for the sub-is-empty profile,
             * then bits 4-7 and 8-10 for the two ranges of CreateBytesNode.
             */
            private static final InlinedConditionProfile INLINED_REPLACE_SELF_IS_EMPTY_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_1_ReplaceNode_UPDATER.subUpdater(0, 2)));
            private static final InlinedConditionProfile INLINED_REPLACE_SUB_IS_EMPTY_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_1_ReplaceNode_UPDATER.subUpdater(2, 2)));
            private static final BytesNodes.CreateBytesNode INLINED_REPLACE_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_1_ReplaceNode_UPDATER.subUpdater(4, 4), STATE_1_ReplaceNode_UPDATER.subUpdater(8, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "replace_create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            /**
             * Compilation-final. These fields change only in executeAndSpecialize, which execute
             * reaches only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Assigned once, in executeAndSpecialize, before bit 0 is published. Null means the
             * int case has not been set up on this node.
             */
            @Node.Child private PythonBufferAccessLibrary replace_bufferLib_;
            /**
             * Child slots owned by the inlined helpers. They are reached only through the
             * ReferenceField handles above, so their names must match those strings.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage replace_getBytesStorage__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node replace_toInternalBytes__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node replace_toInternalBytes__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node replace_toInternalBytes__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile replace_create__field2_;

            private ReplaceNodeGen() {
            }

            /**
             * Worked case: with state 0b01 and an Integer count of 3, the int case runs directly.
             * With a Long count, bit 1 is clear, so control drops to executeAndSpecialize, which
             * records bit 1 and calls error.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                // Zero means nothing is specialized yet, so the first call on a node always goes
                // to executeAndSpecialize.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        PythonBufferAccessLibrary bufferLib__ = replace_bufferLib_;
                        // If bit 0 is set but the library is still null, control falls through to
                        // respecialization instead of passing null on.
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = this;
                            return BytesCommonBuiltins.ReplaceNode.replace(arg0Value, arg1Value, arg2Value, arg3Value_, inliningTarget__, bufferLib__, INLINED_REPLACE_GET_BYTES_STORAGE_, INLINED_REPLACE_TO_INTERNAL_BYTES_, INLINED_REPLACE_SELF_SUB_ARE_EMPTY_, INLINED_REPLACE_SELF_IS_EMPTY_, INLINED_REPLACE_SUB_IS_EMPTY_, INLINED_REPLACE_CREATE_);
                        }
                    }
                    // Reached for non-Integer counts, and for Integer counts whose int path did
                    // not return above.
                    if ((state_0 & 0b10) != 0) {
                        Node inliningTarget__1 = this;
                        // Worked case: with state 0b10 and an Integer count, the guard returns
                        // false. The call then respecializes and the state becomes 0b11, so an
                        // Integer count is not sent to error.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                            return BytesCommonBuiltins.ReplaceNode.error(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__1);
                        }
                    }
                }
                // Every miss invalidates compiled code, because executeAndSpecialize is about to
                // change compilation-final state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Chooses the case from the count's runtime type alone: Integer selects replace, and
             * anything else selects error. The first three arguments are not examined here.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg3Value instanceof Integer) {
                    int arg3Value_ = (int) arg3Value;
                    inliningTarget__ = this;
                    // createDispatched(3) gives a library that caches up to three receiver kinds
                    // before going generic. insert adopts it as a child of this node.
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the writes so that a thread reading a non-null replace_bufferLib_
                    // also sees the library's construction.
                    VarHandle.storeStoreFence();
                    replace_bufferLib_ = bufferLib__;
                    // The bit is written after the field. execute reads the bit and then
                    // null-checks the field, so it never uses a half-published cache.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return BytesCommonBuiltins.ReplaceNode.replace(arg0Value, arg1Value, arg2Value, arg3Value_, inliningTarget__, bufferLib__, INLINED_REPLACE_GET_BYTES_STORAGE_, INLINED_REPLACE_TO_INTERNAL_BYTES_, INLINED_REPLACE_SELF_SUB_ARE_EMPTY_, INLINED_REPLACE_SELF_IS_EMPTY_, INLINED_REPLACE_SUB_IS_EMPTY_, INLINED_REPLACE_CREATE_);
                }
                // The error case caches nothing, so recording bit 1 is its whole setup. Bit 0 is
                // left as it was, and both paths may then be live at once.
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return BytesCommonBuiltins.ReplaceNode.error(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__1);
            }

            // The fallback applies unless the int specialization is already active for an Integer count.
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                if ((state_0 & 0b1) == 0 && arg3Value instanceof Integer) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Same factory shape as ReplaceNodeFactory, but the execution signature has a single Node for
     * the one argument.
     */
    @GeneratedBy(BytesCommonBuiltins.LowerNode.class)
    static final class LowerNodeFactory implements NodeFactory<BytesCommonBuiltins.LowerNode> {

        private static final LowerNodeFactory LOWER_NODE_FACTORY_INSTANCE = new LowerNodeFactory();

        private LowerNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.LowerNode> getNodeClass() {
            return BytesCommonBuiltins.LowerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.LowerNode createNode(Object... arguments) {
            // Any non-empty argument array throws. Callers that hold only the NodeFactory must
            // pass no arguments.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.LowerNode> getInstance() {
            return LOWER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.LowerNode create() {
            return new LowerNodeGen();
        }

        /**
         * A single unguarded case on bit 0 of state_0_. The first call activates it for any
         * argument, and later calls stay on the fast path. The inlined CreateBytesNode uses bits
         * 1-4 and 5-7.
         */
        @GeneratedBy(BytesCommonBuiltins.LowerNode.class)
        static final class LowerNodeGen extends BytesCommonBuiltins.LowerNode {

            /**
             * Looks up state_0_ by name, so renaming the field breaks class initialization.
             */
            private static final InlineSupport.StateField STATE_0_LowerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_0_LowerNode_UPDATER.subUpdater(1, 4), STATE_0_LowerNode_UPDATER.subUpdater(5, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Created on the first call and then reused. A non-null value together with bit 0
             * selects the fast path.
             */
            @Node.Child private BytesNodes.ToBytesNode toBytes_;
            /**
             * Owned by the inlined CreateBytesNode through the ReferenceField named
             * create__field2_. This class never reads it directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private LowerNodeGen() {
            }

            /**
             * Passes this node as the target, so the inlined CreateBytesNode reads its bits and
             * child from this node's fields.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    BytesNodes.ToBytesNode toBytes__ = toBytes_;
                    // A null child with bit 0 set falls through to executeAndSpecialize, which
                    // builds a new one.
                    if (toBytes__ != null) {
                        Node node__ = this;
                        return BytesCommonBuiltins.LowerNode.replace(arg0Value, node__, toBytes__, INLINED_CREATE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Has no guard, so it succeeds for any argument. It builds the ToBytesNode, fences,
             * publishes the field and only then sets bit 0.
             */
            private PBytesLike executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node node__ = null;
                node__ = this;
                // insert adopts the new node as a child, which it needs before it can run inside
                // this node.
                BytesNodes.ToBytesNode toBytes__ = (BytesNodes.ToBytesNode) insert(BytesNodes.ToBytesNode.create());
                Objects.requireNonNull(toBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                toBytes_ = toBytes__;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return BytesCommonBuiltins.LowerNode.replace(arg0Value, node__, toBytes__, INLINED_CREATE_);
            }
        }
    }

    /**
     * Same factory shape as LowerNodeFactory, but it produces UpperNode instances.
     */
    @GeneratedBy(BytesCommonBuiltins.UpperNode.class)
    static final class UpperNodeFactory implements NodeFactory<BytesCommonBuiltins.UpperNode> {

        private static final UpperNodeFactory UPPER_NODE_FACTORY_INSTANCE = new UpperNodeFactory();

        private UpperNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.UpperNode> getNodeClass() {
            return BytesCommonBuiltins.UpperNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.UpperNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.UpperNode> getInstance() {
            return UPPER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.UpperNode create() {
            return new UpperNodeGen();
        }

        /**
         * Same state layout as LowerNodeGen: bit 0 for the single case, and bits 1-4 and 5-7 for
         * the inlined CreateBytesNode. Its extra child lives in create__field2_.
         */
        @GeneratedBy(BytesCommonBuiltins.UpperNode.class)
        static final class UpperNodeGen extends BytesCommonBuiltins.UpperNode {

            /**
             * Name-based binding to state_0_, as in the other node classes; the field name and
             * this string must stay in step.
             */
            private static final InlineSupport.StateField STATE_0_UpperNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(
                            InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, STATE_0_UpperNode_UPDATER.subUpdater(1, 4), STATE_0_UpperNode_UPDATER.subUpdater(5, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private BytesNodes.ToBytesNode toBytes_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private UpperNodeGen() {
            }

            /**
             * Calls the static replace method with this node as the inlining target. It is the
             * same object that LowerNodeGen passes as node__.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0) {
                    BytesNodes.ToBytesNode toBytes__ = toBytes_;
                    // Bit 0 set with a null child still respecializes rather than calling with
                    // null.
                    if (toBytes__ != null) {
                        Node inliningTarget__ = this;
                        return BytesCommonBuiltins.UpperNode.replace(arg0Value, inliningTarget__, toBytes__, INLINED_CREATE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Runs on the first call, or after a miss. It keeps any bits already set and only adds
             * bit 0.
             */
            private PBytesLike executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // Each UpperNode instance gets its own ToBytesNode; the child is not shared
                // between nodes.
                BytesNodes.ToBytesNode toBytes__ = (BytesNodes.ToBytesNode) insert(BytesNodes.ToBytesNode.create());
                Objects.requireNonNull(toBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence precedes the field write, so readers that see toBytes_ also see it
                // fully built.
                VarHandle.storeStoreFence();
                toBytes_ = toBytes__;
                // The bit is published last; execute checks it before it reads toBytes_.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return BytesCommonBuiltins.UpperNode.replace(arg0Value, inliningTarget__, toBytes__, INLINED_CREATE_);
            }
        }
    }
}
