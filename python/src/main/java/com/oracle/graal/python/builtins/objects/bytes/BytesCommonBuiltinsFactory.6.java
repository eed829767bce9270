/*
 * Holds factories and node classes for three bytes operations: an ends-with check, index, and
 * rindex. Each factory is a singleton that builds its node with no arguments and reports four
 * child slots. The ends-with node keeps a bit mask in state_0_ recording which path has run. It
 * takes doIt when the third and fourth arguments are both Integer, and doGeneric otherwise, adding
 * a bit the first time each path is needed. The index and rindex nodes have no such choice: they
 * call their static helper only for two Integer arguments and otherwise throw
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToByteNode;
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
import java.util.List;

/**
 * Only a container; each operation's factory and node class is nested inside it.
 */
@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    @GeneratedBy(BytesCommonBuiltins.EndsWithNode.class)
    public static final class EndsWithNodeFactory implements NodeFactory<BytesCommonBuiltins.EndsWithNode> {

        /**
         * The one shared instance, returned by getInstance; the private constructor below prevents
         * any other from being built.
         */
        private static final EndsWithNodeFactory ENDS_WITH_NODE_FACTORY_INSTANCE = new EndsWithNodeFactory();

        private EndsWithNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.EndsWithNode> getNodeClass() {
            return BytesCommonBuiltins.EndsWithNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node entries, matching the four Object arguments that executeWithoutClinic
            // receives.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so the only valid way to build the node is with no
            // constructor arguments, which createNode enforces.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.EndsWithNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, for example createNode(1) throws
            // IllegalArgumentException rather than ignoring the extra value.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesCommonBuiltins.EndsWithNode> getInstance() {
            return ENDS_WITH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.EndsWithNode create() {
            return new EndsWithNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.EndsWithNode.class)
        public static final class EndsWithNodeGen extends BytesCommonBuiltins.EndsWithNode {

            /**
             * Gives the inlined helpers below access to parts of state_0_ through bit ranges, so
             * all three share one int with this node's own bits 0 and 1.
             */
            private static final InlineSupport.StateField STATE_0_EndsWithNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The bytes-storage helper owns bits 2 and 3 of state_0_ and keeps one child in
             * it_getBytesStorage__field1_.
             */
            private static final BytesNodes.GetBytesStorage INLINED_IT_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, STATE_0_EndsWithNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            /**
             * The internal-byte-array helper owns 25 bits starting at bit 4, covering bits 4 to
             * 28, and three Node children.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_IT_GET_BYTES_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, STATE_0_EndsWithNode_UPDATER.subUpdater(4, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytes__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytes__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getBytes__field3_", Node.class)));
            /**
             * The dispatch helper owns bits 29 and 30; with the ranges above, bits 0 to 30 are all
             * assigned without overlap.
             */
            private static final BytesCommonBuiltins.PrefixSuffixDispatchNode INLINED_IT_DISPATCH_NODE_ = PrefixSuffixDispatchNodeGen.inline(InlineSupport.InlineTarget.create(BytesCommonBuiltins.PrefixSuffixDispatchNode.class, STATE_0_EndsWithNode_UPDATER.subUpdater(29, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_dispatchNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_dispatchNode__field2_", BytesNodes.ToBytesNode.class)));

            /**
             * Bit 0 set means doIt has been reached; bit 1 set means doGeneric has been reached;
             * higher bits belong to the inlined helpers. Both low bits may be set at once, since
             * none is ever cleared.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * These children are found by name through MethodHandles.lookup in the static fields
             * above, so renaming any of them breaks that lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage it_getBytesStorage__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getBytes__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getBytes__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getBytes__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node it_dispatchNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode it_dispatchNode__field2_;

            private EndsWithNodeGen() {
            }

            /**
             * Returns false only when doIt has not been reached yet and both the third and fourth
             * arguments are Integer. In that case execution must fall to executeAndSpecialize so
             * doIt is recorded, rather than sending integer arguments to doGeneric.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                if ((state_0 & 0b1) == 0 && arg2Value instanceof Integer && arg3Value instanceof Integer) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // Read into a local once so the checks below all see the same mask.
                int state_0 = state_0_;
                // With neither bit 0 nor bit 1 set, nothing has run yet and both checks are
                // skipped.
                if ((state_0 & 0b11) != 0) {
                    // Taken only once doIt is recorded; both Integer tests must pass, otherwise
                    // control falls through to the generic check.
                    if ((state_0 & 0b1) != 0 && arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        if (arg3Value instanceof Integer) {
                            int arg3Value_ = (int) arg3Value;
                            Node inliningTarget__ = this;
                            return doIt(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_IT_GET_BYTES_STORAGE_, INLINED_IT_GET_BYTES_, INLINED_IT_DISPATCH_NODE_);
                        }
                    }
                    // With state 0b10 and arguments (a, b, 1, 2), bit 0 is clear and both are
                    // Integer, so fallbackGuard_ returns false and the call goes to
                    // executeAndSpecialize, which sets bit 0 and runs doIt.
                    if ((state_0 & 0b10) != 0) {
                        Node inliningTarget__ = this;
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                            return BytesCommonBuiltins.PrefixSuffixBaseNode.doGeneric(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__);
                        }
                    }
                }
                // Reaching here means the current mask does not cover these arguments. Compiled
                // code built for the old mask is invalidated before the mask is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Decides the path for the current arguments, adds its bit to state_0_ and runs it.
             * The int path is tried first, so two Integer arguments always go to doIt.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        inliningTarget__ = this;
                        // The bit is stored before doIt runs, so the recorded path stays set even
                        // if doIt throws.
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return doIt(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_IT_GET_BYTES_STORAGE_, INLINED_IT_GET_BYTES_, INLINED_IT_DISPATCH_NODE_);
                    }
                }
                // Reached when either the third or fourth argument is not an Integer, for example
                // a null or a boxed Long.
                inliningTarget__ = null;
                inliningTarget__ = this;
                // Bit 1 is OR-ed in beside any existing bit 0, so a node that has seen both kinds
                // of input keeps both paths.
                state_0 = state_0 | 0b10;
                this.state_0_ = state_0;
                return BytesCommonBuiltins.PrefixSuffixBaseNode.doGeneric(arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__);
            }
        }
    }

    @GeneratedBy(BytesCommonBuiltins.IndexNode.class)
    public static final class IndexNodeFactory implements NodeFactory<BytesCommonBuiltins.IndexNode> {

        private static final IndexNodeFactory INDEX_NODE_FACTORY_INSTANCE = new IndexNodeFactory();

        private IndexNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.IndexNode> getNodeClass() {
            return BytesCommonBuiltins.IndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.IndexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesCommonBuiltins.IndexNode> getInstance() {
            return INDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.IndexNode create() {
            return new IndexNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.IndexNode.class)
        public static final class IndexNodeGen extends BytesCommonBuiltins.IndexNode {

            private static final InlineSupport.StateField STATE_0_IndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_IndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The find helper takes bits 0 to 11 of state_0_, bits 0 to 24 of state_1_, and eight
             * named child fields.
             */
            private static final BytesNodes.FindNode INLINED_FIND_NODE_ = BytesNodesFactory.FindNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.FindNode.class, STATE_0_IndexNode_UPDATER.subUpdater(0, 12), STATE_1_IndexNode_UPDATER.subUpdater(0, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field3_", CastToByteNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field5_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field6_", BytesNodes.GetNativeBytesStorage.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field9_", Node.class)));
            /**
             * The raise helper takes bit 12 of state_0_, just above the find helper's range.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_IndexNode_UPDATER.subUpdater(12, 1)));

            /**
             * Only parts of these two ints are assigned, through the bit ranges in the static
             * fields above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Named children for the find helper, looked up by name through MethodHandles.lookup,
             * so these names must match the strings above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToByteNode findNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary findNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage findNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field9_;

            private IndexNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // The only supported shape is both the third and fourth arguments as Integer; no
                // conversion from other number types is tried here.
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        Node inliningTarget__ = this;
                        return BytesCommonBuiltins.IndexNode.index(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_FIND_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Any other argument types end here. The exception carries all four arguments and
                // a null node array.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value, arg3Value});
            }
        }
    }

    @GeneratedBy(BytesCommonBuiltins.RIndexNode.class)
    public static final class RIndexNodeFactory implements NodeFactory<BytesCommonBuiltins.RIndexNode> {

        private static final RIndexNodeFactory RINDEX_NODE_FACTORY_INSTANCE = new RIndexNodeFactory();

        private RIndexNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.RIndexNode> getNodeClass() {
            return BytesCommonBuiltins.RIndexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.RIndexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<BytesCommonBuiltins.RIndexNode> getInstance() {
            return RINDEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.RIndexNode create() {
            return new RIndexNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.RIndexNode.class)
        public static final class RIndexNodeGen extends BytesCommonBuiltins.RIndexNode {

            private static final InlineSupport.StateField STATE_0_RIndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_RIndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Same bit ranges as in IndexNodeGen: bits 0 to 11 of state_0_ and bits 0 to 24 of
             * state_1_ for the find helper, bit 12 of state_0_ for the raise helper.
             */
            private static final BytesNodes.FindNode INLINED_FIND_NODE_ = BytesNodesFactory.FindNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.FindNode.class, STATE_0_RIndexNode_UPDATER.subUpdater(0, 12), STATE_1_RIndexNode_UPDATER.subUpdater(0, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field3_", CastToByteNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field5_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field6_", BytesNodes.GetNativeBytesStorage.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field9_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_RIndexNode_UPDATER.subUpdater(12, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CastToByteNode findNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary findNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage findNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node findNode__field9_;

            private RIndexNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // As in IndexNodeGen, both the third and fourth arguments must be Integer, and the
                // values are unboxed before the helper call.
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    if (arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        Node inliningTarget__ = this;
                        return BytesCommonBuiltins.RIndexNode.indexWithStartEnd(frameValue, arg0Value, arg1Value, arg2Value_, arg3Value_, inliningTarget__, INLINED_FIND_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Non-Integer third or fourth arguments are reported as unsupported with all four
                // values, the same way as in IndexNodeGen.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value, arg3Value});
            }
        }
    }

}
