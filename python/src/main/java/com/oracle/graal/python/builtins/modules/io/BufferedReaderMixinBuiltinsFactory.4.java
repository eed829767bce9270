/*
 * Builds and runs the Truffle nodes behind the read, read1 and readinto operations of a buffered
 * binary reader object. Each factory is a stateless singleton that answers signature queries and
 * creates its node only when given no arguments. The read1 node keeps a bitmask of active cases in
 * state_0_ and, the first time its normal case runs, builds a per-node data object. That object's
 * fields hold the children and packed state bits of the lock and raw-read helpers it runs inline.
 * Later calls take the fast path in executeWithoutClinic while the recorded bits and argument
 * types still match; otherwise they fall back to executeAndSpecialize, which records the new case
 * or throws.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the per-operation factories and their node classes; it holds no state of its own.
 */
@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Declares the read node together with the two holder classes that keep the per-case data for
     * its generic and read-all cases.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadNode> {

        @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
        static final class ReadNodeGen extends BufferedReaderMixinBuiltins.ReadNode {

            @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
            @DenyReplace
            private static final class BufferedreaderReadGenericData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * CompilationFinal lets compiled code treat the current value as a constant, so
                 * any change to these words must be preceded by invalidating that code.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedreaderReadGeneric_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedreaderReadGeneric_state_1_;
                /**
                 * Child of the inlined lock helper, in the same role as it_lock__field1_ in
                 * ItData.
                 */
                @Child @InlineSupport.UnsafeAccessedField private GilNode bufferedreaderReadGeneric_lock__field1_;
                /**
                 * Eleven fields for the inlined raw-read helper, with the same types and order as
                 * the it_rawReadNode fields in ItData.
                 */
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedreaderReadGeneric_rawReadNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_rawReadNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_rawReadNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_rawReadNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_rawReadNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedreaderReadGeneric_rawReadNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedreaderReadGeneric_rawReadNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedreaderReadGeneric_rawReadNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedreaderReadGeneric_rawReadNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_rawReadNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_rawReadNode__field11_;
                /**
                 * A second set of eleven fields with the raw-read layout, used by the inlined
                 * fill-buffer helper.
                 */
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode bufferedreaderReadGeneric_fillBufferNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_fillBufferNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_fillBufferNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_fillBufferNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_fillBufferNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedreaderReadGeneric_fillBufferNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedreaderReadGeneric_fillBufferNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedreaderReadGeneric_fillBufferNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedreaderReadGeneric_fillBufferNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_fillBufferNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_fillBufferNode__field11_;
                /**
                 * The flush-and-rewind helper keeps its children in two plain Node fields.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_flushAndRewindUnlockedNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadGeneric_flushAndRewindUnlockedNode__field2_;

                /**
                 * Every field starts out as null or zero.
                 */
                BufferedreaderReadGenericData() {
                }

                /**
                 * Returns a lookup with private access to this class, which is what field handles
                 * such as StateField and ReferenceField need in order to read and write its
                 * private fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holds what the read-all case needs: the lock and flush-and-rewind helper children,
             * an attribute lookup and dispatch node, class-lookup and method-call helper children,
             * and a buffer access library.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.ReadNode.class)
            @DenyReplace
            private static final class BufferedreaderReadAllData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedreaderReadAll_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int bufferedreaderReadAll_state_1_;
                @Child @InlineSupport.UnsafeAccessedField private GilNode bufferedreaderReadAll_lock__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_flushAndRewindUnlockedNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_flushAndRewindUnlockedNode__field2_;
                /**
                 * These two children carry no UnsafeAccessedField mark, so they are assigned
                 * directly rather than through field handles.
                 */
                @Child LookupAttributeInMRONode readallAttr_;
                @Child CallUnaryMethodNode dispatchGetattribute_;
                /**
                 * Class-lookup helper children: a plain Node field followed by the
                 * registered-class node.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_getClassNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode bufferedreaderReadAll_getClassNode__field2_;
                /**
                 * Nine fields for the inlined method-call helper, including one call node for each
                 * arity from unary to quaternary.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_callMethod__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_callMethod__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_callMethod__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_callMethod__field4_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode bufferedreaderReadAll_callMethod__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode bufferedreaderReadAll_callMethod__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode bufferedreaderReadAll_callMethod__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode bufferedreaderReadAll_callMethod__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node bufferedreaderReadAll_callMethod__field9_;
                /**
                 * Library child used for access to buffer contents in the read-all case.
                 */
                @Child PythonBufferAccessLibrary bufferLib_;

                BufferedreaderReadAllData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Factory for the read1 node, with the same shape as the readinto factory further down.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.Read1Node.class)
    static final class Read1NodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.Read1Node> {

        /**
         * One shared instance is enough, because the factory has no fields.
         */
        private static final Read1NodeFactory READ1NODE_FACTORY_INSTANCE = new Read1NodeFactory();

        /**
         * Private, so callers obtain the factory through getInstance.
         */
        private Read1NodeFactory() {
        }

        @Override
        public Class<BufferedReaderMixinBuiltins.Read1Node> getNodeClass() {
            return BufferedReaderMixinBuiltins.Read1Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the node evaluates two arguments, which arrive as arg0Value and
            // arg1Value in executeWithoutClinic.
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, matching create().
            return List.of(List.of());
        }

        @Override
        public BufferedReaderMixinBuiltins.Read1Node createNode(Object... arguments) {
            // Any non-empty argument array is rejected; for example, createNode(x) throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BufferedReaderMixinBuiltins.Read1Node> getInstance() {
            return READ1NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells caching code that this never returns null, so no null check is needed
         * on the result.
         */
        @NeverDefault
        public static BufferedReaderMixinBuiltins.Read1Node create() {
            return new Read1NodeGen();
        }

        /**
         * Node for read1 with two cases: initError for a reader that is not OK, and doit for an OK
         * reader with an int argument.
         */
        @GeneratedBy(BufferedReaderMixinBuiltins.Read1Node.class)
        static final class Read1NodeGen extends BufferedReaderMixinBuiltins.Read1Node {

            /**
             * Handle on ItData.it_state_0_; the two inlined helpers below each own a separate
             * slice of its bits.
             */
            private static final InlineSupport.StateField IT_READ1NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * The lock helper gets subUpdater(0, 6), which is bits 0 to 5, plus the
             * it_lock__field1_ reference in ItData.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_IT_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class,
                            IT_READ1NODE_IT_STATE_0_UPDATER.subUpdater(0, 6),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_lock__field1_", GilNode.class)));
            /**
             * The raw-read helper gets subUpdater(6, 18), which is 18 bits from bit 6, so bits 6
             * to 23. The two slices do not overlap and together use 24 of the 32 bits, so widening
             * one slice means moving the other's offset. The eleven names and types must match
             * ItData's fields exactly for the handles to resolve.
             */
            private static final BufferedReaderMixinBuiltins.RawReadNode INLINED_IT_RAW_READ_NODE_ = RawReadNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.RawReadNode.class,
                            IT_READ1NODE_IT_STATE_0_UPDATER.subUpdater(6, 18),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field1_", BytesNodes.ToBytesNode.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field6_", CallUnaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field7_", CallBinaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field8_", CallTernaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field9_", CallQuaternaryMethodNode.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawReadNode__field11_", Node.class)));

            /**
             * Bit 0 (0b1) is set once initError has been taken, and bit 1 (0b10) once the doit
             * cache exists. Zero means no case has run yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Null until the doit case first runs; it is published only after its
             * checkIsClosedNode_ child has been set.
             */
            @Child private ItData it_cache;

            private Read1NodeGen() {
            }

            /**
             * Fast path: it reuses only cases already recorded in state_0_, and every other input
             * goes to executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                // The state is read once into a local, so every check in this call sees the same
                // value.
                int state_0 = state_0_;
                // Zero means nothing is specialized, so control skips straight to the slow path.
                if (state_0 != 0) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        // initError is tested before doit, so a reader that is not OK never
                        // reaches doit. If bit 0 is not yet set, such a reader also fails doit's
                        // isOK guard and falls through to executeAndSpecialize, which sets bit 0.
                        if ((state_0 & 0b1) != 0 /* is-active initError(PBuffered, Object, Node) */ && (!arg0Value_.isOK())) {
                            Node inliningTarget__ = this;
                            return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                        } else if ((state_0 & 0b10) != 0 /* is-active doit(VirtualFrame, PBuffered, int, Node, PythonLanguage, EnterBufferedNode, CheckIsClosedNode, RawReadNode) */) {
                            // Only a boxed Integer matches; any other second argument, such as a
                            // Long, leaves the fast path.
                            if (arg1Value instanceof Integer) {
                                int arg1Value_ = (int) arg1Value;
                                {
                                    // A local copy of the cache, so the null check and the later
                                    // uses refer to the same object.
                                    ItData s1_ = it_cache;
                                    // isOK is checked again because doit is valid only for an OK
                                    // reader.
                                    if (s1_ != null && (arg0Value_.isOK())) {
                                        // ItData is the inlining target because the inlined lock
                                        // and raw-read helpers keep their state and children in
                                        // ItData's fields, which they reach through the handles
                                        // built above.
                                        Node inliningTarget__1 = s1_;
                                        PythonLanguage language__ = PythonLanguage.get(s1_);
                                        return doit(frameValue, arg0Value_, arg1Value_, inliningTarget__1, language__, INLINED_IT_LOCK_, s1_.checkIsClosedNode_, INLINED_IT_RAW_READ_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Any mismatch drops compiled code that relied on the current state before
                // specializing in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path: it picks the case for these arguments, records it in state_0_ and runs
             * it, or throws if neither case applies.
             */
            @SuppressWarnings("unused")
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    // A reader that is not OK records bit 0 and reports the init error. The node
                    // itself serves as inlining target, because initError uses no cached data.
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError(PBuffered, Object, Node) */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    // For example, an OK reader with arg1Value 5 builds the cache, sets bit 1 and
                    // passes 5 on to doit as an int.
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if ((arg0Value_.isOK())) {
                            // A new ItData is created each time this branch runs, and it replaces
                            // any earlier it_cache.
                            ItData s1_ = insert(new ItData());
                            inliningTarget__1 = s1_;
                            language__ = PythonLanguage.get(s1_);
                            // The closed-check node is created with IONodes.T_READ and inserted as
                            // a child of ItData, not of this node.
                            BufferedIONodes.CheckIsClosedNode checkIsClosedNode__ = s1_.insert(BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_READ));
                            // A null from the creator throws NullPointerException with this
                            // message, before anything is published.
                            Objects.requireNonNull(checkIsClosedNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.checkIsClosedNode_ = checkIsClosedNode__;
                            // Orders the writes into s1_ before the store to it_cache, so a thread
                            // that sees a non-null it_cache also sees checkIsClosedNode_ set.
                            VarHandle.storeStoreFence();
                            it_cache = s1_;
                            // The state bit is set only after the cache is published, and the fast
                            // path requires both.
                            state_0 = state_0 | 0b10 /* add-active doit(VirtualFrame, PBuffered, int, Node, PythonLanguage, EnterBufferedNode, CheckIsClosedNode, RawReadNode) */;
                            state_0_ = state_0;
                            // The local checkIsClosedNode__ is the same object just stored in
                            // s1_.checkIsClosedNode_.
                            return doit(frameValue, arg0Value_, arg1Value_, inliningTarget__1, language__, INLINED_IT_LOCK_, checkIsClosedNode__, INLINED_IT_RAW_READ_NODE_);
                        }
                    }
                }
                // Reached for a first argument that is not a PBuffered, or for an OK reader whose
                // second argument is not an Integer. No bit is recorded for these inputs.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Cached data for the doit case: the shared state word, the lock child, the
             * closed-check child and the eleven raw-read children.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.Read1Node.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared bit word: bits 0 to 5 belong to the lock helper and bits 6 to 23 to the
                 * raw-read helper, as set up by the subUpdater calls.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
                /**
                 * Written only through the ReferenceField handle that INLINED_IT_LOCK_ holds.
                 */
                @Child @InlineSupport.UnsafeAccessedField private GilNode it_lock__field1_;
                /**
                 * A plain child, assigned directly in executeAndSpecialize rather than through a
                 * handle.
                 */
                @Child BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
                /**
                 * Names must stay in step with the ReferenceField strings in
                 * INLINED_IT_RAW_READ_NODE_.
                 */
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.ToBytesNode it_rawReadNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node it_rawReadNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node it_rawReadNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node it_rawReadNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node it_rawReadNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode it_rawReadNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode it_rawReadNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode it_rawReadNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode it_rawReadNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private Node it_rawReadNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private Node it_rawReadNode__field11_;

                /**
                 * All fields start out null or zero, and the state word starts at 0.
                 */
                ItData() {
                }

                /**
                 * Supplies the private-access lookup that the handles in Read1NodeGen use.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Factory for the readinto node, with the same shape as Read1NodeFactory: a shared instance,
     * two evaluated arguments and creation with no arguments only.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
    static final class ReadIntoNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.ReadIntoNode> {

        /**
         * One shared instance is enough, because the factory has no fields.
         */
        private static final ReadIntoNodeFactory READ_INTO_NODE_FACTORY_INSTANCE = new ReadIntoNodeFactory();

        /**
         * Private, so the only instance is the one returned by getInstance.
         */
        private ReadIntoNodeFactory() {
        }

        /**
         * Reports the node class this factory creates.
         */
        @Override
        public Class<BufferedReaderMixinBuiltins.ReadIntoNode> getNodeClass() {
            return BufferedReaderMixinBuiltins.ReadIntoNode.class;
        }

        /**
         * Two Node entries, one for each argument the node evaluates.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.<Class<? extends Node>>of(Node.class, Node.class);
        }

        /**
         * A single empty signature, matching create().
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array throws IllegalArgumentException.
         */
        @Override
        public BufferedReaderMixinBuiltins.ReadIntoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared instance rather than a new factory.
         */
        static NodeFactory<BufferedReaderMixinBuiltins.ReadIntoNode> getInstance() {
            return READ_INTO_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, as NeverDefault states.
         */
        @NeverDefault
        public static BufferedReaderMixinBuiltins.ReadIntoNode create() {
            return new ReadIntoNodeGen();
        }

        /**
         * Node class for readinto, built by create().
         */
        @GeneratedBy(BufferedReaderMixinBuiltins.ReadIntoNode.class)
        static final class ReadIntoNodeGen extends BufferedReaderMixinBuiltins.ReadIntoNode {

            /**
             * A state handle bound by name to bufferedReadintoGeneric0_state_0_ in
             * BufferedReadintoGeneric0Data through that class's lookup_, so the string must match
             * the field's exact name.
             */
            private static final InlineSupport.StateField BUFFERED_READINTO_GENERIC0_READ_INTO_NODE_BUFFERED_READINTO_GENERIC0_STATE_0_UPDATER = InlineSupport.StateField.create(BufferedReadintoGeneric0Data.lookup_(), "bufferedReadintoGeneric0_state_0_");

        }

    }

}
