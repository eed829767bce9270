/*
 * Dispatches a bytes split operation to one of four handlers, chosen by the shape of the
 * byte-array separator: whitespace, single, split, or error for an empty separator. The operation
 * takes a receiver, the separator and an int argument. The factory returns a zero-argument node.
 * Its execute method first tries the handlers already recorded in its state bits; when none
 * applies, it drops to the interpreter to pick a handler, record its bit and run it. The three
 * non-error handlers share one list-append child that is inserted on first use, and three inlined
 * helper nodes that keep their state in this node's own fields.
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

/**
 * Holder for node factories of the bytes builtins; only the split factory appears here.
 */
@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    @GeneratedBy(BytesCommonBuiltins.SplitNode.class)
    static final class SplitNodeFactory implements NodeFactory<BytesCommonBuiltins.SplitNode> {

        /**
         * Single shared instance; every caller of getInstance gets this object, and the factory
         * keeps no per-node state.
         */
        private static final SplitNodeFactory SPLIT_NODE_FACTORY_INSTANCE = new SplitNodeFactory();

        private SplitNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.SplitNode> getNodeClass() {
            return BytesCommonBuiltins.SplitNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no entries, matching createNode, which accepts only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three child kinds, one for each value the execute method takes after the frame:
            // receiver, separator and the int argument.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public BytesCommonBuiltins.SplitNode createNode(Object... arguments) {
            // Any argument at all is rejected, because the node has no constructor inputs and
            // receives all its data at execution time.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Callers that need a NodeFactory get the shared instance; create is the direct route that
         * skips argument checking.
         */
        static NodeFactory<BytesCommonBuiltins.SplitNode> getInstance() {
            return SPLIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a fresh node with all state bits zero, so its first execution always
         * goes through executeAndSpecialize.
         */
        @NeverDefault
        public static BytesCommonBuiltins.SplitNode create() {
            return new SplitNodeFactory.SplitNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.SplitNode.class)
        static final class SplitNodeGen extends BytesCommonBuiltins.SplitNode {

            /**
             * Base updater over state_0_; the sub-updaters below carve disjoint bit ranges out of
             * it for the inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The bytes-storage helper keeps its state in bits 4 and 5 of state_0_ (offset 4,
             * width 2) and its child in getBytesStorage_field1_; these fields belong to this node,
             * so the helper must be called with this node as its inlining target.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, SplitNodeFactory.SplitNodeGen.STATE_0_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage_field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * Bits 6 to 30 of state_0_ (offset 6, width 25) plus three reference fields hold the
             * byte-array helper's state; with bits 0 to 5 already taken, this uses 31 of the 32
             * bits.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_TO_BYTES = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, SplitNodeFactory.SplitNodeGen.STATE_0_UPDATER.subUpdater(6, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytes_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytes_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytes_field3_", Node.class)));
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The bytes-creation helper uses a second int, state_1_: bits 0 to 3 and bits 4 to 6
             * as two separate ranges, plus a profile node kept in create_field2_.
             */
            private static final BytesNodes.CreateBytesNode INLINED_CREATE = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, SplitNodeFactory.SplitNodeGen.STATE_1_UPDATER.subUpdater(0, 4), SplitNodeFactory.SplitNodeGen.STATE_1_UPDATER.subUpdater(4, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create_field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)));
            // Bits 0-3 mark the active specializations: whitespace, single, split, error.
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Read and written only through STATE_1_UPDATER by the inlined creation helper; this
             * class never touches it directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_1_;
            /**
             * Filled in by the inlined helpers, not by this class; the fields are declared here so
             * that each split node instance owns its helpers' state.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private BytesNodes.GetNativeBytesStorage getBytesStorage_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node toBytes_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node toBytes_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node toBytes_field3_;
            /**
             * Shared by the whitespace, single and split handlers; null until the first of them is
             * chosen, then reused by all three. The error handler never needs it.
             */
            @Node.Child
            private ListNodes.AppendNode append;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private BuiltinClassProfiles.IsBuiltinObjectProfile create_field2_;

            /**
             * Private; nodes are made only through create.
             */
            private SplitNodeGen() {
            }

            /**
             * Fast path. Each enabled handler is tried in the same order as in
             * executeAndSpecialize, and a handler runs only if its guard holds for this call's
             * separator.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Zero means no handler has been chosen yet, so the type checks are skipped and
                // control goes straight to specialization.
                if ((state_0 & 0b1111) != 0) {
                    // The type checks wrap all handler checks because every handler takes a byte[]
                    // separator and an int; other types go to executeAndSpecialize and fail there.
                    if (arg1Value instanceof byte[]) {
                        byte[] arg1Value_ = (byte[]) arg1Value;
                        if (arg2Value instanceof Integer) {
                            int arg2Value_ = (int) arg2Value;
                            if ((state_0 & 0b1) != 0) {
                                ListNodes.AppendNode append__ = this.append;
                                // The handler is entered only once the shared append child exists;
                                // with a null child, control falls through to the next check.
                                if (append__ != null) {
                                    // Guards are rechecked on every call because one node can see
                                    // different separators; a whitespace separator takes this
                                    // branch before any other.
                                    if (BytesCommonBuiltins.AbstractSplitNode.isWhitespace(arg1Value_)) {
                                        return whitespace(arg0Value, arg1Value_, arg2Value_, this, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, append__, INLINED_CREATE, PythonLanguage.get(this));
                                    }
                                }
                            }
                            if ((state_0 & 0b10) != 0) {
                                ListNodes.AppendNode append1 = this.append;
                                if (append1 != null) {
                                    // Single requires a non-whitespace separator, so a whitespace
                                    // separator that also passes isSingleSep still goes to the
                                    // whitespace handler.
                                    if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(arg1Value_)) {
                                        if (BytesCommonBuiltins.AbstractSplitNode.isSingleSep(arg1Value_)) {
                                            return single(arg0Value, arg1Value_, arg2Value_, this, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, append1, INLINED_CREATE, PythonLanguage.get(this));
                                        }
                                    }
                                }
                            }
                            if ((state_0 & 0b100) != 0) {
                                ListNodes.AppendNode append2 = this.append;
                                if (append2 != null) {
                                    if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(arg1Value_)) {
                                        // Split is the remainder: not whitespace, not empty and
                                        // not single. Together the four guards cover every byte[]:
                                        // whitespace first; otherwise single or not; if not
                                        // single, empty goes to error and the rest goes to split.
                                        if (!BytesCommonBuiltins.AbstractSplitNode.isEmptySep(arg1Value_)) {
                                            if (!BytesCommonBuiltins.AbstractSplitNode.isSingleSep(arg1Value_)) {
                                                return split(arg0Value, arg1Value_, arg2Value_, this, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, append2, INLINED_CREATE, PythonLanguage.get(this));
                                            }
                                        }
                                    }
                                }
                            }
                            // The error handler takes only this node as inlining target; it needs
                            // no append child, language or helper nodes.
                            if ((state_0 & 0b1000) != 0) {
                                if (BytesCommonBuiltins.AbstractSplitNode.isEmptySep(arg1Value_)) {
                                    {
                                        Node inliningTarget__ = this;
                                        return BytesCommonBuiltins.AbstractSplitNode.error(arg0Value, arg1Value_, arg2Value_, inliningTarget__);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no enabled handler matched. Example: state_0 is 0b0101 (whitespace
                // and split) and the separator is single but not whitespace. Bit 0's guard fails,
                // bit 1 is off, bit 2's !isSingleSep fails and bit 3 is off. Compiled code is
                // invalidated, and specialization adds bit 1, giving 0b0111.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path run in the interpreter: tests the guards in fixed order, creates the
             * shared append child if needed, sets the chosen handler's bit and calls the handler.
             * Bits are only ever added, so a node that has seen several separator shapes keeps
             * checking all of them on the fast path.
             */
            private PList executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                // Local copy, so each new bit is ORed onto the latest value. The field is written
                // before the handler runs, so a handler that throws still leaves its bit set.
                int state_0 = state_0_;
                if (arg1Value instanceof byte[]) {
                    byte[] arg1Value_ = (byte[]) arg1Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        {
                            // Declared null and assigned only inside the matching branch, so they
                            // hold values only for the handler actually chosen.
                            Node inliningTarget__ = null;
                            PythonLanguage language__ = null;
                            if (BytesCommonBuiltins.AbstractSplitNode.isWhitespace(arg1Value_)) {
                                inliningTarget__ = this;
                                ListNodes.AppendNode append__shared = this.append;
                                // insert adopts the new child into this node's tree; the null
                                // check matters because null in this field means the child has not
                                // been created yet.
                                if (append__shared == null) {
                                    append__shared = (ListNodes.AppendNode) this.insert(ListNodes.AppendNode.create());
                                    if (append__shared == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                    // The fence orders the child's construction before its
                                    // publication in append, so a thread that reads a non-null
                                    // append sees a fully built node.
                                    VarHandle.storeStoreFence();
                                    this.append = append__shared;
                                }
                                language__ = PythonLanguage.get(this);
                                // The bit is set only after append is stored, so the fast path
                                // finds the child this handler needs once the bit is visible.
                                state_0 = this.state_0_ = state_0 | 0b1;
                                return whitespace(arg0Value, arg1Value_, arg2Value_, inliningTarget__, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, append__shared, INLINED_CREATE, language__);
                            }
                        }
                        {
                            Node inliningTarget1 = null;
                            PythonLanguage language1 = null;
                            if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(arg1Value_)) {
                                if (BytesCommonBuiltins.AbstractSplitNode.isSingleSep(arg1Value_)) {
                                    inliningTarget1 = this;
                                    ListNodes.AppendNode append1 = this.append;
                                    if (append1 == null) {
                                        append1 = (ListNodes.AppendNode) this.insert(ListNodes.AppendNode.create());
                                        if (append1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                        VarHandle.storeStoreFence();
                                        this.append = append1;
                                    }
                                    language1 = PythonLanguage.get(this);
                                    state_0 = this.state_0_ = state_0 | 0b10;
                                    return single(arg0Value, arg1Value_, arg2Value_, inliningTarget1, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, append1, INLINED_CREATE, language1);
                                }
                            }
                        }
                        {
                            // Same creation steps as the two blocks above; whichever of the three
                            // handlers is chosen first creates append, and the others reuse it.
                            Node inliningTarget2 = null;
                            PythonLanguage language2 = null;
                            if (!BytesCommonBuiltins.AbstractSplitNode.isWhitespace(arg1Value_)) {
                                if (!BytesCommonBuiltins.AbstractSplitNode.isEmptySep(arg1Value_)) {
                                    if (!BytesCommonBuiltins.AbstractSplitNode.isSingleSep(arg1Value_)) {
                                        inliningTarget2 = this;
                                        ListNodes.AppendNode append2 = this.append;
                                        if (append2 == null) {
                                            append2 = (ListNodes.AppendNode) this.insert(ListNodes.AppendNode.create());
                                            if (append2 == null) {
                                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                            }
                                            VarHandle.storeStoreFence();
                                            this.append = append2;
                                        }
                                        language2 = PythonLanguage.get(this);
                                        state_0 = this.state_0_ = state_0 | 0b100;
                                        return split(arg0Value, arg1Value_, arg2Value_, inliningTarget2, INLINED_GET_BYTES_STORAGE, INLINED_TO_BYTES, append2, INLINED_CREATE, language2);
                                    }
                                }
                            }
                            // Checked last among the byte[] cases; an empty separator that is not
                            // whitespace is routed to error without touching append.
                            if (BytesCommonBuiltins.AbstractSplitNode.isEmptySep(arg1Value_)) {
                                {
                                    Node inliningTarget3 = this;
                                    state_0 = this.state_0_ = state_0 | 0b1000;
                                    return BytesCommonBuiltins.AbstractSplitNode.error(arg0Value, arg1Value_, arg2Value_, inliningTarget3);
                                }
                            }
                        }
                    }
                }
                // Reached only when the separator is not a byte[] or the int argument is not an
                // Integer, since the four guards cover every byte[]; the exception carries all
                // three arguments.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }
}
