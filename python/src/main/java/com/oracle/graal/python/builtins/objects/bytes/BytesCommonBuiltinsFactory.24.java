/*
 * Supplies the node factories for two bytes builtins that share one shape: each node takes two
 * argument objects and passes them to a static remove method on the matching builtin class, along
 * with three cached children and two inlined helpers. A node starts with no children. Its first
 * execute call falls into executeAndSpecialize, which creates and stores an interop call-data
 * child, a buffer-acquire library child and a buffer-access library child, then sets bit 0 of
 * state_0_. Later calls see that bit and the non-null children and call remove directly. The
 * inlined bytes-creation node and condition profile keep their own state in higher bits of the
 * same int.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.runtime.IndirectCallData;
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

/**
 * Holds the two library factories that both node kinds use, plus one nested factory per node kind.
 */
@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Resolved once when the class loads; every node calls createDispatched on it, so each node
     * gets its own library child while the lookup is shared.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    /**
     * Resolved the same way as the acquire factory; it supplies each node's bufferLib_ child.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Singleton factory for the prefix node; the private constructor means
     * REMOVE_PREFIX_NODE_FACTORY_INSTANCE is its only instance.
     */
    @GeneratedBy(BytesCommonBuiltins.RemovePrefixNode.class)
    static final class RemovePrefixNodeFactory implements NodeFactory<BytesCommonBuiltins.RemovePrefixNode> {

        private static final RemovePrefixNodeFactory REMOVE_PREFIX_NODE_FACTORY_INSTANCE = new RemovePrefixNodeFactory();

        private RemovePrefixNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.RemovePrefixNode> getNodeClass() {
            return BytesCommonBuiltins.RemovePrefixNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Lists two Node entries, one for each Object argument that execute takes after the
            // frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Lists a single creation signature with no parameters, which matches the
            // zero-argument check in createNode.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.RemovePrefixNode createNode(Object... arguments) {
            // Only an empty argument array is accepted: createNode() builds a node, while
            // createNode(x) with any argument throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesCommonBuiltins.RemovePrefixNode> getInstance() {
            return RemovePrefixNodeFactory.REMOVE_PREFIX_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a fresh, unspecialized node on every call, and never null.
         */
        @NeverDefault
        public static BytesCommonBuiltins.RemovePrefixNode create() {
            return new RemovePrefixNodeFactory.RemovePrefixNodeGen();
        }

        /**
         * Node whose children stay null until its first execution; state_0_ records whether they
         * are set.
         */
        @GeneratedBy(BytesCommonBuiltins.RemovePrefixNode.class)
        @SuppressWarnings("unused")
        static final class RemovePrefixNodeGen extends BytesCommonBuiltins.RemovePrefixNode {

            /**
             * Wraps state_0_ so that the inlined helpers below can each read and write their own
             * slice of its bits.
             */
            private static final InlineSupport.StateField STATE_0_RemovePrefixNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit layout: bit 0 means all three children are stored, bits 1-7 belong to
             * INLINED_CREATE_ and bits 8-9 belong to INLINED_PROFILE_. Compiled code treats the
             * field as a constant, so any change to it must follow an invalidation.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            private IndirectCallData.InteropCallData callData_;
            @Node.Child
            private PythonBufferAcquireLibrary bufferAcquireLib_;
            @Node.Child
            private PythonBufferAccessLibrary bufferLib_;
            /**
             * Not used directly here; it is handed to INLINED_CREATE_ as its reference field, so
             * the inlined creation node keeps its builtin-class profile in this slot.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private RemovePrefixNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active callData */ && callData_ != null) {
                    if ((state_0 & 0b1) != 0 /* is-active bufferAcquireLib */ && bufferAcquireLib_ != null) {
                        if ((state_0 & 0b1) != 0 /* is-active bufferLib */ && bufferLib_ != null) {
                            return BytesCommonBuiltins.RemovePrefixNode.remove(frameValue, arg0Value, arg1Value, this, callData_, bufferAcquireLib_, bufferLib_, INLINED_CREATE_, INLINED_PROFILE_);
                        }
                    }
                }
                // Discards compiled code that assumed the old state before executeAndSpecialize
                // changes fields that are marked compilation-final.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates and publishes the three children in a fixed order, then sets the active bit
             * last, so a reader that sees bit 0 also finds every child stored.
             */
            private PBytesLike executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                Node $node = this;
                // Inserting the child adopts it into this node's tree before it is stored in the
                // field.
                IndirectCallData.InteropCallData callData = insert(IndirectCallData.InteropCallData.createFor(this));
                // A null cache value is rejected here rather than stored, because execute treats a
                // null child as not specialized.
                Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the new child's own writes visible before its reference is published, so
                // other threads reading callData_ without locking see a fully built object.
                VarHandle.storeStoreFence();
                callData_ = callData;
                // A dispatched library with a cache limit of one.
                PythonBufferAcquireLibrary bufferAcquireLib = insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(
                                1));
                Objects.requireNonNull(bufferAcquireLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                bufferAcquireLib_ = bufferAcquireLib;
                PythonBufferAccessLibrary bufferLib = insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(
                                1));
                Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                bufferLib_ = bufferLib;
                // Only bit 0 is set; bits 1-9 keep whatever the inlined helpers wrote. For
                // example, a state of 0 becomes 1.
                state_0 = state_0 | 0b1 /* add-active callData bufferAcquireLib bufferLib */;
                state_0_ = state_0;
                // Passes the local variables it just created instead of re-reading the fields;
                // $node is this node, which the inlined helpers use to find their state.
                return BytesCommonBuiltins.RemovePrefixNode.remove(frameValue, arg0Value, arg1Value, $node, callData, bufferAcquireLib, bufferLib, INLINED_CREATE_, INLINED_PROFILE_);
            }

            /**
             * Static and shared by every instance, because its state lives in each node's own
             * fields: state bits 1-4, bits 5-7 and the create__field2_ reference.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, new InlineSupport.InlinableField[]{STATE_0_RemovePrefixNode_UPDATER.subUpdater(1, 4), STATE_0_RemovePrefixNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));

            /**
             * Also static and shared by every instance; its branch profile occupies state bits 8-9
             * of each node.
             */
            private static final InlinedConditionProfile INLINED_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_RemovePrefixNode_UPDATER.subUpdater(8, 2)}));

        }
    }

    /**
     * Works like the prefix factory in every member; the only difference is that the node it
     * builds delegates to RemoveSuffixNode.remove.
     */
    @GeneratedBy(BytesCommonBuiltins.RemoveSuffixNode.class)
    static final class RemoveSuffixNodeFactory implements NodeFactory<BytesCommonBuiltins.RemoveSuffixNode> {

        /**
         * Sole instance, handed out by getInstance.
         */
        private static final RemoveSuffixNodeFactory REMOVE_SUFFIX_NODE_FACTORY_INSTANCE = new RemoveSuffixNodeFactory();

        private RemoveSuffixNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.RemoveSuffixNode> getNodeClass() {
            return BytesCommonBuiltins.RemoveSuffixNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.RemoveSuffixNode createNode(Object... arguments) {
            // As with the prefix factory, any non-empty argument array is rejected.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesCommonBuiltins.RemoveSuffixNode> getInstance() {
            return RemoveSuffixNodeFactory.REMOVE_SUFFIX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.RemoveSuffixNode create() {
            return new RemoveSuffixNodeFactory.RemoveSuffixNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.RemoveSuffixNode.class)
        @SuppressWarnings("unused")
        static final class RemoveSuffixNodeGen extends BytesCommonBuiltins.RemoveSuffixNode {

            /**
             * Gives the inlined helpers slice access to this node's state_0_, using the same bit
             * layout as the prefix node.
             */
            private static final InlineSupport.StateField STATE_0_RemoveSuffixNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            private IndirectCallData.InteropCallData callData_;
            @Node.Child
            private PythonBufferAcquireLibrary bufferAcquireLib_;
            @Node.Child
            private PythonBufferAccessLibrary bufferLib_;
            /**
             * Reference slot owned by INLINED_CREATE_, which it uses as its third inlinable field.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private BuiltinClassProfiles.IsBuiltinObjectProfile create__field2_;

            private RemoveSuffixNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The same bit 0 is tested three times, together with each child's nullness; if
                // any check fails, execution falls through to specialization.
                if ((state_0 & 0b1) != 0 /* is-active callData */ && callData_ != null) {
                    if ((state_0 & 0b1) != 0 /* is-active bufferAcquireLib */ && bufferAcquireLib_ != null) {
                        if ((state_0 & 0b1) != 0 /* is-active bufferLib */ && bufferLib_ != null) {
                            return BytesCommonBuiltins.RemoveSuffixNode.remove(frameValue, arg0Value, arg1Value, this, callData_, bufferAcquireLib_, bufferLib_, INLINED_CREATE_, INLINED_PROFILE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Stores the children in order and sets bit 0 only after all three are published.
             */
            private PBytesLike executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                Node $node = this;
                // If this call runs again after the node is already specialized, it replaces the
                // children with newly created ones.
                IndirectCallData.InteropCallData callData = insert(IndirectCallData.InteropCallData.createFor(this));
                Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                callData_ = callData;
                PythonBufferAcquireLibrary bufferAcquireLib = insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(
                                1));
                Objects.requireNonNull(bufferAcquireLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                bufferAcquireLib_ = bufferAcquireLib;
                PythonBufferAccessLibrary bufferLib = insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(
                                1));
                Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                bufferLib_ = bufferLib;
                // Sets only the active bit, leaving the inlined helpers' bits 1-9 unchanged.
                state_0 = state_0 | 0b1 /* add-active callData bufferAcquireLib bufferLib */;
                state_0_ = state_0;
                return BytesCommonBuiltins.RemoveSuffixNode.remove(frameValue, arg0Value, arg1Value, $node, callData, bufferAcquireLib, bufferLib, INLINED_CREATE_, INLINED_PROFILE_);
            }

            /**
             * Uses the same slices as in the prefix node: bits 1-4, bits 5-7 and the
             * create__field2_ field of each instance.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, new InlineSupport.InlinableField[]{STATE_0_RemoveSuffixNode_UPDATER.subUpdater(1, 4), STATE_0_RemoveSuffixNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));

            /**
             * The condition profile's two bits, 8-9, sit directly above the creation node's
             * slices, so no slice overlaps another.
             */
            private static final InlinedConditionProfile INLINED_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_RemoveSuffixNode_UPDATER.subUpdater(8, 2)}));

        }
    }

}
