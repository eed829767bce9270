/*
 * Builds the executable nodes for fifteen builtins that take a PBuffered receiver, and
 * getFactories hands out one shared factory per builtin. Each node's execute method first tries a
 * fast path that tests bits in a @CompilationFinal state int. Those bits record which guarded
 * cases have already been seen. On a miss, execute drops to the interpreter, invalidates compiled
 * code and calls executeAndSpecialize, which picks the first matching case, ORs its bit into the
 * state and calls the matching static method of BufferedIOMixinBuiltins. Helper nodes are either
 * allocated as children on first use or inlined, with their state packed into bit slices of int
 * fields and their children kept in fields reached by name. Bits are only ever ORed in, so a
 * node's set of active cases grows and never shrinks.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.CloseNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.ClosedNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.DeallocWarnNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.DetachNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.FileNoNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.FinalizingNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.IsAttyNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.ModeNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.NameNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.RawNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.ReprNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.SeekNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.SeekableNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.TellNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOMixinBuiltins.TruncateNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyErrChainExceptions;
import com.oracle.graal.python.lib.PyErrChainExceptionsNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no instance state. Each nested factory is a stateless singleton whose create method
 * returns a fresh, unspecialized node on every call.
 */
@GeneratedBy(BufferedIOMixinBuiltins.class)
public final class BufferedIOMixinBuiltinsFactory {

    /**
     * Returns an immutable List.of view over a fixed array of fifteen entries. Because each
     * getInstance returns a static final field, every call yields the same factory objects in the
     * same order. A factory left out of this array is not returned by this list, and List.of
     * rejects a null entry with NullPointerException.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[] {CloseNodeFactory.getInstance(), DetachNodeFactory.getInstance(), SeekableNodeFactory.getInstance(), FileNoNodeFactory.getInstance(), IsAttyNodeFactory.getInstance(), DeallocWarnNodeFactory.getInstance(), SeekNodeFactory.getInstance(), TellNodeFactory.getInstance(), TruncateNodeFactory.getInstance(), RawNodeFactory.getInstance(), FinalizingNodeFactory.getInstance(), ClosedNodeFactory.getInstance(), NameNodeFactory.getInstance(), ModeNodeFactory.getInstance(), ReprNodeFactory.getInstance()});
    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.CloseNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.CloseNode.class)
    static final class CloseNodeFactory implements NodeFactory<CloseNode> {

        /**
         * Private so that CLOSE_NODE_FACTORY_INSTANCE stays the only instance; callers reach it
         * through getInstance.
         */
        private CloseNodeFactory() {
        }

        /**
         * Reports the abstract CloseNode rather than CloseNodeGen, so users of the factory see the
         * declared node type while create supplies the concrete subclass.
         */
        @Override
        public Class<CloseNode> getNodeClass() {
            return CloseNode.class;
        }

        /**
         * Holds one Node.class entry per value that execute receives after the frame. CloseNode
         * takes only the receiver, so the list has length one; DeallocWarn lists two, Seek three
         * and Truncate two, matching their execute arities.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        /**
         * A single empty signature means the node is built with no constructor arguments, which is
         * the only form createNode accepts.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Accepts only an empty argument array. For example, createNode() yields a new
         * CloseNodeGen, while createNode(x) with any one value throws IllegalArgumentException.
         */
        @Override
        public CloseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Created eagerly when the class initializes; it has no mutable fields, so one instance
         * serves every caller.
         */
        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        /**
         * Package-private accessor used by getFactories; it always returns the same object.
         */
        static NodeFactory<CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CloseNode create() {
            return new CloseNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.CloseNode.class)
        static final class CloseNodeGen extends CloseNode {

            @CompilationFinal private int state_0_;
            /**
             * Holds the doit case's data node. It stays null until executeAndSpecialize first
             * takes doit, and later doit specializations assign a new one.
             */
            @Node.Child private ItData it_cache;

            /**
             * Only create calls this, so every instance starts with state 0 and a null cache.
             */
            private CloseNodeGen() {
            }

            /**
             * While state_0_ is zero nothing has been seen yet, so the call goes straight to
             * executeAndSpecialize. Otherwise, a receiver whose isOK is false returns initError if
             * bit 0 is set, and an OK receiver runs doit with the cached ItData if bit 1 is set
             * and the cache is present. Every other combination falls through to specialization,
             * for example a non-PBuffered argument, or an OK receiver while only bit 0 is set.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        // initError is tested before doit. The two guards are opposite tests of
                        // isOK, so for a given call at most one of them matches.
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */) {
                            ItData s1_ = it_cache;
                            // Bit 1 is written only after it_cache has been assigned, but the
                            // reference is still checked, so a null cache leads to specialization
                            // instead of a null being passed to doit.
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    // The ItData instance doubles as the inlining target: each
                                    // INLINED_IT_ constant reads and writes its state and children
                                    // inside that instance. This lets the same static constants
                                    // serve every CloseNodeGen.
                                    return BufferedIOMixinBuiltins.CloseNode.doit(frameValue, arg0Value_, s1_, INLINED_IT_IS_CLOSED_NODE_, INLINED_IT_CALL_METHOD_FLUSH_, INLINED_IT_CALL_METHOD_CLOSE_, INLINED_IT_CALL_METHOD_DEALLOC_WARN_, INLINED_IT_LOCK_, INLINED_IT_PROFILE_, INLINED_IT_CHAIN_EXCEPTIONS_);
                                }
                            }
                        }
                    }
                }
                // Leaves compiled code before state_0_ changes. Since the field is
                // @CompilationFinal, code compiled against the old bits would otherwise keep
                // skipping the newly seen case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Runs in the interpreter. It tests the cases in declaration order, ORs the bit of the
             * first match into a local copy, stores that copy to state_0_ and then runs the case.
             * Because bits are ORed, taking doit after initError yields 0b11 and both cases stay
             * active. A non-PBuffered argument matches nothing.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    // initError needs no cached children, so this node itself is passed as the
                    // inlining target and nothing is allocated.
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // A fresh ItData is allocated here. Its int state words start at zero, so
                    // every inlined helper inside it begins unspecialized.
                    if (arg0Value_.isOK()) {
                        ItData s1_ = new ItData();
                        // insert adopts the ItData as a child of this node, giving it a parent in
                        // the tree; the adopted instance is the one kept.
                        s1_ = this.insert(s1_);
                        inliningTarget__1 = s1_;
                        // Orders every store made into the new ItData before the store to
                        // it_cache, so a thread that reads a non-null it_cache sees its contents
                        // fully written.
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        // The first doit call uses the same arguments that the fast path passes
                        // later, with the freshly published ItData as the target.
                        return BufferedIOMixinBuiltins.CloseNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_IS_CLOSED_NODE_, INLINED_IT_CALL_METHOD_FLUSH_, INLINED_IT_CALL_METHOD_CLOSE_, INLINED_IT_CALL_METHOD_DEALLOC_WARN_, INLINED_IT_LOCK_, INLINED_IT_PROFILE_, INLINED_IT_CHAIN_EXCEPTIONS_);
                    }
                }
                // Reached when the argument is not a PBuffered, because the two guards above test
                // isOK() for false and then for true.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * These updaters cover the two int state words in ItData and are looked up by field
             * name. The strings must match the declarations in ItData exactly.
             */
            private static final InlineSupport.StateField IT_CLOSE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            private static final InlineSupport.StateField IT_CLOSE_NODE_IT_STATE_1_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_1_");
            /**
             * The inlined helpers split it_state_0_ through subUpdater(offset, length):
             * IsClosedNode gets bits 0-2, the flush call 3-11, the close call 12-20, the
             * dealloc-warn call 21-29 and the profile 30-31. That is 3+9+9+9+2 = 32 bits, which
             * fills the word, so the lock and exception chaining go into it_state_1_.
             */
            private static final BufferedIONodes.IsClosedNode INLINED_IT_IS_CLOSED_NODE_ = BufferedIONodesFactory.IsClosedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.IsClosedNode.class, IT_CLOSE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_isClosedNode__field1_", Node.class)));
            /**
             * Each inlined PyObjectCallMethodObjArgs needs nine state bits and nine child slots.
             * Each slot's type must match its field in ItData, with slots 5 to 8 carrying the
             * unary to quaternary call nodes. The three call helpers differ only in bit offset and
             * field-name prefix.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_FLUSH_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_CLOSE_NODE_IT_STATE_0_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field9_", Node.class)));
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_CLOSE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_CLOSE_NODE_IT_STATE_0_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodClose__field9_", Node.class)));
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_DEALLOC_WARN_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_CLOSE_NODE_IT_STATE_0_UPDATER.subUpdater(21, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodDeallocWarn__field9_", Node.class)));
            /**
             * The lock helper takes bits 0-5 of it_state_1_ and a single GilNode child.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_IT_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, IT_CLOSE_NODE_IT_STATE_1_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_lock__field1_", GilNode.class)));
            /**
             * The condition profile keeps only state bits, 30-31 of it_state_0_, and needs no
             * child field.
             */
            private static final InlinedConditionProfile INLINED_IT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, IT_CLOSE_NODE_IT_STATE_0_UPDATER.subUpdater(30, 2)));
            /**
             * Exception chaining sits at bits 6-9 of it_state_1_, right after the lock's six bits,
             * and has one child slot, leaving bits 10-31 free.
             */
            private static final PyErrChainExceptions INLINED_IT_CHAIN_EXCEPTIONS_ = PyErrChainExceptionsNodeGen.inline(InlineSupport.InlineTarget.create(PyErrChainExceptions.class, IT_CLOSE_NODE_IT_STATE_1_UPDATER.subUpdater(6, 4), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_chainExceptions__field1_", Node.class)));

            @GeneratedBy(BufferedIOMixinBuiltins.CloseNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * After the helpers' slices are assigned, it_state_0_ is completely used and
                 * it_state_1_ uses bits 0-9.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @CompilationFinal @UnsafeAccessedField private int it_state_1_;
                /**
                 * The IsClosedNode helper's only child slot.
                 */
                @Child @UnsafeAccessedField private Node it_isClosedNode__field1_;
                /**
                 * First of nine slots for the inlined flush call, in the order its ReferenceField
                 * list names them; the close and dealloc-warn groups below follow the same layout.
                 */
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field1_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field2_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field3_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethodFlush__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethodFlush__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethodFlush__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethodFlush__field8_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field9_;
                @Child @UnsafeAccessedField private Node it_callMethodClose__field1_;
                @Child @UnsafeAccessedField private Node it_callMethodClose__field2_;
                @Child @UnsafeAccessedField private Node it_callMethodClose__field3_;
                @Child @UnsafeAccessedField private Node it_callMethodClose__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethodClose__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethodClose__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethodClose__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethodClose__field8_;
                @Child @UnsafeAccessedField private Node it_callMethodClose__field9_;
                @Child @UnsafeAccessedField private Node it_callMethodDeallocWarn__field1_;
                @Child @UnsafeAccessedField private Node it_callMethodDeallocWarn__field2_;
                @Child @UnsafeAccessedField private Node it_callMethodDeallocWarn__field3_;
                @Child @UnsafeAccessedField private Node it_callMethodDeallocWarn__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethodDeallocWarn__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethodDeallocWarn__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethodDeallocWarn__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethodDeallocWarn__field8_;
                @Child @UnsafeAccessedField private Node it_callMethodDeallocWarn__field9_;
                /**
                 * Typed GilNode to match the ReferenceField created for the lock helper.
                 */
                @Child @UnsafeAccessedField private GilNode it_lock__field1_;
                /**
                 * The exception-chaining helper's one child slot.
                 */
                @Child @UnsafeAccessedField private Node it_chainExceptions__field1_;

                /**
                 * Leaves every field at its default, so both state words start at 0 and every slot
                 * starts null.
                 */
                ItData() {
                  super();
                }

                /**
                 * Creates the Lookup with ItData as its lookup class; every StateField and
                 * ReferenceField for these private fields is built from it.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.DetachNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.DetachNode.class)
    static final class DetachNodeFactory implements NodeFactory<DetachNode> {

        /**
         * Private so that DETACH_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private DetachNodeFactory() {
        }

        /**
         * Reports DetachNode, the declared type, while create returns DetachNodeGen.
         */
        @Override
        public Class<DetachNode> getNodeClass() {
            return DetachNode.class;
        }

        /**
         * One entry, because DetachNode's execute takes only the receiver after the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        /**
         * Declares the single no-argument construction form.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Any non-empty argument array is rejected with IllegalArgumentException; an empty one
         * builds a new node.
         */
        @Override
        public DetachNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Built once when the class initializes and shared by all callers.
         */
        private static final DetachNodeFactory DETACH_NODE_FACTORY_INSTANCE = new DetachNodeFactory();

        /**
         * Returns the shared instance that getFactories places second in its list.
         */
        static NodeFactory<DetachNode> getInstance() {
            return DETACH_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new DetachNodeGen, never null.
         */
        @NeverDefault
        public static DetachNode create() {
            return new DetachNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.DetachNode.class)
        static final class DetachNodeGen extends DetachNode {

            /**
             * Uses the same two case bits as CloseNodeGen: bit 0 for initError, bit 1 for doit.
             */
            @CompilationFinal private int state_0_;
            /**
             * Null until the first doit specialization; afterwards it holds the data node that
             * also serves as doit's inlining target.
             */
            @Node.Child private ItData it_cache;

            private DetachNodeGen() {
            }

            /**
             * Dispatches exactly as CloseNodeGen.execute does, except that doit receives only the
             * inlined flush call helper besides the frame, receiver and inlining target.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        // A receiver that is not OK returns initError without touching it_cache.
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */) {
                            ItData s1_ = it_cache;
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    // The cached ItData provides the state and child slots for
                                    // INLINED_IT_CALL_METHOD_FLUSH_.
                                    return DetachNode.doit(frameValue, arg0Value_, s1_, INLINED_IT_CALL_METHOD_FLUSH_);
                                }
                            }
                        }
                    }
                }
                // The node's state is about to change, so compiled code built for the old state is
                // discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * A receiver that is not OK only sets bit 0 and allocates nothing, so it_cache can
             * stay null while state_0_ is nonzero. Only the first OK receiver allocates the ItData
             * and sets bit 1.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    // Tested before doit, so a receiver that is not OK never causes an ItData to
                    // be allocated.
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // Allocation, adoption and publication follow the same order as in
                    // CloseNodeGen.
                    if (arg0Value_.isOK()) {
                        ItData s1_ = new ItData();
                        s1_ = this.insert(s1_);
                        inliningTarget__1 = s1_;
                        // Makes the new ItData's field values visible before the it_cache
                        // reference that points to it.
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return DetachNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_FLUSH_);
                    }
                }
                // Only a non-PBuffered argument gets here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * DetachNode's ItData has a single state word.
             */
            private static final InlineSupport.StateField IT_DETACH_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * The flush call takes bits 0-8, so bits 9-31 of it_state_0_ stay free.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_FLUSH_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_DETACH_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodFlush__field9_", Node.class)));

            /**
             * Holds just the state word and the nine slots of one inlined method-call helper.
             */
            @GeneratedBy(BufferedIOMixinBuiltins.DetachNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Written only through IT_DETACH_NODE_IT_STATE_0_UPDATER.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                /**
                 * Slots 1-9 for the flush helper; their names and types must match the
                 * ReferenceField list above.
                 */
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field1_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field2_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field3_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethodFlush__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethodFlush__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethodFlush__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethodFlush__field8_;
                @Child @UnsafeAccessedField private Node it_callMethodFlush__field9_;

                ItData() {
                  super();
                }

                /**
                 * Private lookup whose lookup class is this ItData; the field handles for its
                 * private slots are created from it.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.SeekableNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.SeekableNode.class)
    static final class SeekableNodeFactory implements NodeFactory<SeekableNode> {

        /**
         * Private so that SEEKABLE_NODE_FACTORY_INSTANCE is the only instance.
         */
        private SeekableNodeFactory() {
        }

        @Override
        public Class<SeekableNode> getNodeClass() {
            return SeekableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        /**
         * Construction takes no arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Returns a new node for an empty array and throws IllegalArgumentException for anything
         * else.
         */
        @Override
        public SeekableNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Shared singleton with no mutable state.
         */
        private static final SeekableNodeFactory SEEKABLE_NODE_FACTORY_INSTANCE = new SeekableNodeFactory();

        static NodeFactory<SeekableNode> getInstance() {
            return SEEKABLE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new SeekableNodeGen on every call.
         */
        @NeverDefault
        public static SeekableNode create() {
            return new SeekableNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.SeekableNode.class)
        static final class SeekableNodeGen extends SeekableNode {

            /**
             * Bit 0 marks initError and bit 1 marks doit; both start clear.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private ItData it_cache;

            private SeekableNodeGen() {
            }

            /**
             * Same guard order as the other unary nodes: initError for a receiver that is not OK,
             * then doit with the cached ItData for an OK one.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */) {
                            ItData s1_ = it_cache;
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    // The single inlined method-call helper keeps its state and
                                    // children in the cached ItData passed here.
                                    return SeekableNode.doit(frameValue, arg0Value_, s1_, INLINED_IT_CALL_METHOD_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * The first OK receiver allocates and publishes the ItData, then sets bit 1; a
             * receiver that is not OK sets only bit 0.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // This guard is the complement of the one above, so for a PBuffered one of the
                    // two always applies.
                    if (arg0Value_.isOK()) {
                        ItData s1_ = new ItData();
                        s1_ = this.insert(s1_);
                        inliningTarget__1 = s1_;
                        // The fence comes before it_cache is written, so the ItData's fields are
                        // visible before the reference to it.
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return SeekableNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_);
                    }
                }
                // Reached only when the argument is not a PBuffered.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * State word handle for the ItData below, found by the field name string.
             */
            private static final InlineSupport.StateField IT_SEEKABLE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * The call helper occupies bits 0-8 and the nine it_callMethod__ slots.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_SEEKABLE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field9_", Node.class)));

            /**
             * Data node for doit; the execute paths pass it as the inlining target.
             */
            @GeneratedBy(BufferedIOMixinBuiltins.SeekableNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Only the inlined call helper writes this, through the updater above.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @Child @UnsafeAccessedField private Node it_callMethod__field1_;
                @Child @UnsafeAccessedField private Node it_callMethod__field2_;
                @Child @UnsafeAccessedField private Node it_callMethod__field3_;
                @Child @UnsafeAccessedField private Node it_callMethod__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethod__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethod__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethod__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethod__field8_;
                @Child @UnsafeAccessedField private Node it_callMethod__field9_;

                ItData() {
                  super();
                }

                /**
                 * Gives the InlineSupport field handles access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.FileNoNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.FileNoNode.class)
    static final class FileNoNodeFactory implements NodeFactory<FileNoNode> {

        /**
         * Private so that FILE_NO_NODE_FACTORY_INSTANCE remains the only instance.
         */
        private FileNoNodeFactory() {
        }

        @Override
        public Class<FileNoNode> getNodeClass() {
            return FileNoNode.class;
        }

        /**
         * One argument after the frame: the receiver.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Only the empty argument form is accepted.
         */
        @Override
        public FileNoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Eagerly created shared factory.
         */
        private static final FileNoNodeFactory FILE_NO_NODE_FACTORY_INSTANCE = new FileNoNodeFactory();

        static NodeFactory<FileNoNode> getInstance() {
            return FILE_NO_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null; every call makes a new node.
         */
        @NeverDefault
        public static FileNoNode create() {
            return new FileNoNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.FileNoNode.class)
        static final class FileNoNodeGen extends FileNoNode {

            /**
             * Case bits as in the other unary nodes: 0b1 for initError, 0b10 for doit.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private ItData it_cache;

            private FileNoNodeGen() {
            }

            /**
             * frameValue is passed through to doit unchanged; only initError is called without it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */) {
                            ItData s1_ = it_cache;
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    // Runs only after a doit specialization has published
                                    // it_cache.
                                    return FileNoNode.doit(frameValue, arg0Value_, s1_, INLINED_IT_CALL_METHOD_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Cases are tried in declaration order, initError first, and each adds its bit before
             * running.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        ItData s1_ = new ItData();
                        // The ItData is adopted as a child before it is stored in it_cache.
                        s1_ = this.insert(s1_);
                        inliningTarget__1 = s1_;
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return FileNoNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_);
                    }
                }
                // A non-PBuffered argument has no matching case.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            private static final InlineSupport.StateField IT_FILE_NO_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * One nine-bit helper at offset 0, reading its children from the it_callMethod__
             * slots.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_FILE_NO_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field9_", Node.class)));

            /**
             * Holds one state word and nine child slots for the inlined call.
             */
            @GeneratedBy(BufferedIOMixinBuiltins.FileNoNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @Child @UnsafeAccessedField private Node it_callMethod__field1_;
                @Child @UnsafeAccessedField private Node it_callMethod__field2_;
                @Child @UnsafeAccessedField private Node it_callMethod__field3_;
                @Child @UnsafeAccessedField private Node it_callMethod__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethod__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethod__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethod__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethod__field8_;
                @Child @UnsafeAccessedField private Node it_callMethod__field9_;

                ItData() {
                  super();
                }

                /**
                 * The lookup class is ItData, so handles to its private fields can be created from
                 * this Lookup.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.IsAttyNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.IsAttyNode.class)
    static final class IsAttyNodeFactory implements NodeFactory<IsAttyNode> {

        /**
         * Private so that IS_ATTY_NODE_FACTORY_INSTANCE is the only instance.
         */
        private IsAttyNodeFactory() {
        }

        @Override
        public Class<IsAttyNode> getNodeClass() {
            return IsAttyNode.class;
        }

        /**
         * Lists the single receiver argument.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Throws IllegalArgumentException unless called with no arguments.
         */
        @Override
        public IsAttyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final IsAttyNodeFactory IS_ATTY_NODE_FACTORY_INSTANCE = new IsAttyNodeFactory();

        /**
         * Returns the shared factory.
         */
        static NodeFactory<IsAttyNode> getInstance() {
            return IS_ATTY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new unspecialized IsAttyNodeGen.
         */
        @NeverDefault
        public static IsAttyNode create() {
            return new IsAttyNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.IsAttyNode.class)
        static final class IsAttyNodeGen extends IsAttyNode {

            /**
             * Bit 0 is initError and bit 1 is doit.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private ItData it_cache;

            private IsAttyNodeGen() {
            }

            /**
             * A receiver that is not OK is sent to initError whenever bit 0 is set, without
             * reading it_cache.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */) {
                            ItData s1_ = it_cache;
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    // The call helper's state and children come from the cached
                                    // ItData.
                                    return IsAttyNode.doit(frameValue, arg0Value_, s1_, INLINED_IT_CALL_METHOD_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Specializes on the first call and on any later call whose case bit is not yet set.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        ItData s1_ = new ItData();
                        s1_ = this.insert(s1_);
                        inliningTarget__1 = s1_;
                        // Publishes the ItData contents before the cache reference.
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return IsAttyNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_);
                    }
                }
                // Every PBuffered is covered by the two isOK guards, so only other types reach
                // this.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            private static final InlineSupport.StateField IT_IS_ATTY_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * Bits 0-8 of it_state_0_ for the call helper; the rest of the word is free.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_IS_ATTY_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field9_", Node.class)));

            /**
             * Data node for doit: one state word and nine slots.
             */
            @GeneratedBy(BufferedIOMixinBuiltins.IsAttyNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @Child @UnsafeAccessedField private Node it_callMethod__field1_;
                @Child @UnsafeAccessedField private Node it_callMethod__field2_;
                @Child @UnsafeAccessedField private Node it_callMethod__field3_;
                @Child @UnsafeAccessedField private Node it_callMethod__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethod__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethod__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethod__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethod__field8_;
                @Child @UnsafeAccessedField private Node it_callMethod__field9_;

                ItData() {
                  super();
                }

                /**
                 * Supplies the Lookup used for every field handle into this ItData.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.DeallocWarnNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.DeallocWarnNode.class)
    static final class DeallocWarnNodeFactory implements NodeFactory<DeallocWarnNode> {

        /**
         * Private so that DEALLOC_WARN_NODE_FACTORY_INSTANCE is the only instance.
         */
        private DeallocWarnNodeFactory() {
        }

        @Override
        public Class<DeallocWarnNode> getNodeClass() {
            return DeallocWarnNode.class;
        }

        /**
         * Two entries, because DeallocWarnNode's execute takes two arguments after the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Still builds with no arguments: the execute arity does not affect construction.
         */
        @Override
        public DeallocWarnNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final DeallocWarnNodeFactory DEALLOC_WARN_NODE_FACTORY_INSTANCE = new DeallocWarnNodeFactory();

        static NodeFactory<DeallocWarnNode> getInstance() {
            return DEALLOC_WARN_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new DeallocWarnNodeGen.
         */
        @NeverDefault
        public static DeallocWarnNode create() {
            return new DeallocWarnNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.DeallocWarnNode.class)
        static final class DeallocWarnNodeGen extends DeallocWarnNode {

            /**
             * Bits 0-1 are case bits (0b1 doit, 0b10 none), and bits 2-10 belong to the inlined
             * call helper. That is why execute masks with 0b11 instead of testing the whole word
             * for zero.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * The call helper's nine child slots are on this node itself, since there is no
             * separate data node and the node is its own inlining target.
             */
            @Node.Child @UnsafeAccessedField private Node it_callMethod__field1_;
            @Node.Child @UnsafeAccessedField private Node it_callMethod__field2_;
            @Node.Child @UnsafeAccessedField private Node it_callMethod__field3_;
            @Node.Child @UnsafeAccessedField private Node it_callMethod__field4_;
            @Node.Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethod__field5_;
            @Node.Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethod__field6_;
            @Node.Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethod__field7_;
            @Node.Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethod__field8_;
            @Node.Child @UnsafeAccessedField private Node it_callMethod__field9_;

            private DeallocWarnNodeGen() {
            }

            /**
             * doit needs a PBuffered whose isOK is true and whose getRaw() is non-null. Every
             * other pair, including a non-PBuffered first argument, goes to none. For example, an
             * OK buffer with getRaw() == null takes none, not doit. Since none accepts any input,
             * this node never throws UnsupportedSpecializationException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Skips straight to specialization while neither case bit is set, even if the
                // helper's bits above bit 1 are nonzero.
                if ((state_0 & 0b11) != 0 /* is-active doit or none */) {
                    if ((state_0 & 0b1) != 0 /* is-active doit */) {
                        if (arg0Value instanceof PBuffered) {
                            PBuffered arg0Value_ = (PBuffered) arg0Value;
                            // Both parts of doit's guard are evaluated again on each call, since
                            // they depend on the receiver's current state.
                            if (arg0Value_.isOK() && arg0Value_.getRaw() != null) {
                                Node inliningTarget__ = this;
                                return DeallocWarnNode.doit(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_IT_CALL_METHOD_);
                            }
                        }
                    }
                    // fallbackGuard_ keeps none from handling inputs that doit's guard accepts,
                    // even when only bit 1 is set.
                    if ((state_0 & 0b10) != 0 /* is-active none */ && fallbackGuard_(arg0Value, arg1Value)) {
                        return DeallocWarnNode.none(arg0Value, arg1Value);
                    }
                }
                // Reached when the matching case's bit is not yet set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Unlike the other slow paths this one never throws. Anything that fails doit's guard
             * sets bit 1 and runs none. Once both bits are set, execute tests doit first.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    // The same guard as in execute; a match sets bit 0 and runs doit with this
                    // node as the inlining target.
                    if (arg0Value_.isOK() && arg0Value_.getRaw() != null) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active doit */;
                        state_0_ = state_0;
                        return DeallocWarnNode.doit(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_IT_CALL_METHOD_);
                    }
                }
                // Reached for any input that doit's guard rejected.
                state_0 = state_0 | 0b10 /* add-active none */;
                state_0_ = state_0;
                return DeallocWarnNode.none(arg0Value, arg1Value);
            }

            /**
             * Updater over this node's own state_0_, built from a lookup in this class, where the
             * inlined fields are declared.
             */
            private static final InlineSupport.StateField STATE_0_DeallocWarnNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The call helper starts at bit 2, past the two case bits, and takes nine bits, so
             * bits 11-31 of state_0_ stay free.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_DeallocWarnNode_UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_callMethod__field9_", Node.class)));

            /**
             * Returns the negation of doit's guard: false exactly when arg0Value is an OK
             * PBuffered with a non-null raw. arg1Value is never examined.
             */
            private boolean fallbackGuard_(Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    if (arg0Value_.isOK() && arg0Value_.getRaw() != null) {
                        return false;
                    }
                }
                return true;
            }

        }
    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.SeekNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.SeekNode.class)
    static final class SeekNodeFactory implements NodeFactory<SeekNode> {

        /**
         * Private so that SEEK_NODE_FACTORY_INSTANCE is the only instance.
         */
        private SeekNodeFactory() {
        }

        @Override
        public Class<SeekNode> getNodeClass() {
            return SeekNode.class;
        }

        /**
         * Three entries: receiver, offset and whence, in that order.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class,
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Construction takes no arguments, whatever the execution arity.
         */
        @Override
        public SeekNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final SeekNodeFactory SEEK_NODE_FACTORY_INSTANCE = new SeekNodeFactory();

        static NodeFactory<SeekNode> getInstance() {
            return SEEK_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new SeekNodeGen, never null.
         */
        @NeverDefault
        public static SeekNode create() {
            return new SeekNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.SeekNode.class)
        static final class SeekNodeGen extends SeekNode {

            /**
             * Bit 0 is doit, bit 1 is whenceError and bit 2 is initError. This order differs from
             * the unary nodes, where initError is bit 0.
             */
            @CompilationFinal private int state_0_;
            /**
             * Null until doit is first specialized; afterwards it holds two check nodes and the
             * inlined helpers' storage.
             */
            @Node.Child private ItData it_cache;

            private SeekNodeGen() {
            }

            /**
             * Every case requires the whence to be a boxed Integer, which is unboxed once. doit
             * accepts any offset object when the receiver is OK and isSupportedWhence holds.
             * whenceError and initError also require an Integer offset. For example, a receiver
             * that is not OK with offset 5 reaches initError, but the same receiver with a
             * non-Integer offset matches no case and ends in UnsupportedSpecializationException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    // The Integer test on the whence comes first, so a non-Integer whence always
                    // goes to specialization.
                    if (arg0Value instanceof PBuffered && arg2Value instanceof Integer) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        int arg2Value_ = (int) arg2Value;
                        if ((state_0 & 0b1)!= 0 /* is-active doit */) {
                            ItData s0_ = it_cache;
                            if (s0_ != null) {
                                // isSupportedWhence receives the unboxed int, and its result
                                // chooses between doit and whenceError.
                                if (arg0Value_.isOK() && SeekNode.isSupportedWhence(arg2Value_)) {
                                    Node inliningTarget__ = s0_;
                                    // The two check nodes are ordinary children read from the
                                    // cached ItData, while the offset and seek helpers are inlined
                                    // constants that keep their storage in that same ItData.
                                    return SeekNode.doit(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, s0_.checkIsClosedNode_, s0_.checkIsSeekabledNode_, INLINED_IT_AS_OFF_NUMBER_NODE_, INLINED_IT_SEEK_NODE_);
                                }
                            }
                        }
                        // The mask 0b110 checks both error bits before the offset is type-tested,
                        // so the unboxing is skipped when neither error case is active.
                        if ((state_0 & 0b110)!= 0 /* is-active whenceError || initError */ && arg1Value instanceof Integer) {
                            int arg1Value_ = (int) arg1Value;
                            // This whence test is the negation of doit's, so for an OK receiver
                            // only one of doit and whenceError applies.
                            if ((state_0 & 0b10)!= 0 /* is-active whenceError */ && arg0Value_.isOK() && !(SeekNode.isSupportedWhence(arg2Value_))) {
                                Node inliningTarget__1 = this;
                                return SeekNode.whenceError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__1);
                            }
                            // Together with the OK receiver cases above, this covers a receiver
                            // that is not OK, again only for an Integer offset.
                            if ((state_0 & 0b100)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                                Node inliningTarget__2 = this;
                                return SeekNode.initError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__2);
                            }
                        }
                    }
                }
                // Reached for an unseen case or for input that no active case accepts.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Tests doit first, then the two error cases, which exist only for an Integer offset.
             * Setting up doit allocates the ItData and inserts a CheckIsClosedNode made with
             * IONodes.T_SEEK and a CheckIsSeekabledNode into it. Only after that are it_cache and
             * bit 0 published.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered && arg2Value instanceof Integer) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    int arg2Value_ = (int) arg2Value;
                    Node inliningTarget__ = null;
                    // Both receiver state and whence are tested before anything is allocated.
                    if (arg0Value_.isOK() && SeekNode.isSupportedWhence(arg2Value_)) {
                        ItData s0_ = new ItData();
                        s0_ = this.insert(s0_);
                        inliningTarget__ = s0_;
                        // insert is called on the ItData, not on this node, so the check node's
                        // parent is the ItData that stores it.
                        BufferedIONodes.CheckIsClosedNode checkIsClosedNode__ = (BufferedIONodes.CheckIsClosedNode) s0_.insert(BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_SEEK));
                        // Fails with this message if the factory returned null, which the
                        // no-default rule for cached values forbids.
                        Objects.requireNonNull(checkIsClosedNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.checkIsClosedNode_ = checkIsClosedNode__;
                        BufferedIONodes.CheckIsSeekabledNode checkIsSeekabledNode__ = (BufferedIONodes.CheckIsSeekabledNode) s0_.insert(BufferedIONodesFactory.CheckIsSeekabledNodeGen.create());
                        Objects.requireNonNull(checkIsSeekabledNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.checkIsSeekabledNode_ = checkIsSeekabledNode__;
                        // Orders the two check-node stores and the ItData's own fields before
                        // it_cache becomes visible.
                        VarHandle.storeStoreFence();
                        this.it_cache = s0_;
                        state_0 = state_0 | 0b1 /* add-active doit */;
                        state_0_ = state_0;
                        return SeekNode.doit(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, checkIsClosedNode__, checkIsSeekabledNode__, INLINED_IT_AS_OFF_NUMBER_NODE_, INLINED_IT_SEEK_NODE_);
                    }
                    // The offset has to be an Integer for either error case; any other offset
                    // object skips both.
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        Node inliningTarget__1 = null;
                        // An OK receiver here always has an unsupported whence, because the doit
                        // test above already returned for the supported case.
                        if (arg0Value_.isOK() && !(SeekNode.isSupportedWhence(arg2Value_))) {
                            inliningTarget__1 = this;
                            state_0 = state_0 | 0b10 /* add-active whenceError */;
                            state_0_ = state_0;
                            return SeekNode.whenceError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__1);
                        }
                        Node inliningTarget__2 = null;
                        // Records bit 2 and reports the initialization error with the unboxed
                        // offset and whence.
                        if (!(arg0Value_.isOK())) {
                            inliningTarget__2 = this;
                            state_0 = state_0 | 0b100 /* add-active initError */;
                            state_0_ = state_0;
                            return SeekNode.initError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__2);
                        }
                    }
                }
                // Reached for a non-PBuffered receiver, a non-Integer whence, or a non-Integer
                // offset outside doit.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }

            /**
             * The single state word inside ItData that both inlined helpers share.
             */
            private static final InlineSupport.StateField IT_SEEK_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * The offset conversion helper takes bits 0-4 and one child slot.
             */
            private static final BufferedIONodes.AsOffNumberNode INLINED_IT_AS_OFF_NUMBER_NODE_ = BufferedIONodesFactory.AsOffNumberNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.AsOffNumberNode.class, IT_SEEK_NODE_IT_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_asOffNumberNode__field1_", Node.class)));
            /**
             * The seek helper takes bits 5-24, so with the offset helper 25 bits are used. It also
             * has four child slots, the first typed GilNode.
             */
            private static final BufferedIONodes.SeekNode INLINED_IT_SEEK_NODE_ = BufferedIONodesFactory.SeekNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.SeekNode.class, IT_SEEK_NODE_IT_STATE_0_UPDATER.subUpdater(5, 20), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_seekNode__field1_", GilNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_seekNode__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_seekNode__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_seekNode__field4_", Node.class)));

            /**
             * Besides the inlined helpers' slots, this data node holds two directly assigned check
             * nodes.
             */
            @GeneratedBy(BufferedIOMixinBuiltins.SeekNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @Child BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
                @Child BufferedIONodes.CheckIsSeekabledNode checkIsSeekabledNode_;
                /**
                 * Reached only through the ReferenceField built for the offset conversion helper.
                 */
                @Child @UnsafeAccessedField private Node it_asOffNumberNode__field1_;
                @Child @UnsafeAccessedField private GilNode it_seekNode__field1_;
                @Child @UnsafeAccessedField private Node it_seekNode__field2_;
                @Child @UnsafeAccessedField private Node it_seekNode__field3_;
                @Child @UnsafeAccessedField private Node it_seekNode__field4_;

                ItData() {
                  super();
                }

                /**
                 * Lookup with ItData as its lookup class, used for the helpers' field handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.TellNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.TellNode.class)
    static final class TellNodeFactory implements NodeFactory<TellNode> {

        /**
         * Private so that TELL_NODE_FACTORY_INSTANCE is the only instance.
         */
        private TellNodeFactory() {
        }

        @Override
        public Class<TellNode> getNodeClass() {
            return TellNode.class;
        }

        /**
         * Only the receiver is passed after the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Rejects every non-empty argument array.
         */
        @Override
        public TellNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final TellNodeFactory TELL_NODE_FACTORY_INSTANCE = new TellNodeFactory();

        static NodeFactory<TellNode> getInstance() {
            return TELL_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new TellNodeGen.
         */
        @NeverDefault
        public static TellNode create() {
            return new TellNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.TellNode.class)
        static final class TellNodeGen extends TellNode {

            /**
             * Bit 0 is initError and bit 1 is doit.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private ItData it_cache;

            private TellNodeGen() {
            }

            /**
             * Follows the same two-guard fast path as the other unary nodes, with the raw tell
             * helper as doit's only inlined node.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */) {
                            ItData s1_ = it_cache;
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    // The raw tell helper keeps its fifteen state bits and ten
                                    // children in the cached ItData.
                                    return TellNode.doit(frameValue, arg0Value_, s1_, INLINED_IT_RAW_TELL_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * A receiver that is not OK specializes initError without allocating; the first OK
             * receiver allocates, publishes and sets bit 1.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // The ItData is inserted, fenced and stored before bit 1 is set.
                    if (arg0Value_.isOK()) {
                        ItData s1_ = new ItData();
                        s1_ = this.insert(s1_);
                        inliningTarget__1 = s1_;
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return TellNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_RAW_TELL_NODE_);
                    }
                }
                // Only input that is not a PBuffered arrives here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * State handle for the ItData below, found by name.
             */
            private static final InlineSupport.StateField IT_TELL_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * The raw tell helper uses bits 0-14 and ten child slots; slots 5 to 8 carry the unary
             * to quaternary call nodes.
             */
            private static final BufferedIONodes.RawTellNode INLINED_IT_RAW_TELL_NODE_ = BufferedIONodesFactory.RawTellNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.RawTellNode.class, IT_TELL_NODE_IT_STATE_0_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field9_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field10_", Node.class)));

            /**
             * Holds one state word and the ten slots for the raw tell helper.
             */
            @GeneratedBy(BufferedIOMixinBuiltins.TellNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field1_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field2_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field3_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_rawTellNode__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_rawTellNode__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_rawTellNode__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_rawTellNode__field8_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field9_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field10_;

                ItData() {
                  super();
                }

                /**
                 * Provides private access to this ItData's fields for the handles above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.TruncateNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.TruncateNode.class)
    static final class TruncateNodeFactory implements NodeFactory<TruncateNode> {

        /**
         * Private so that TRUNCATE_NODE_FACTORY_INSTANCE is the only instance.
         */
        private TruncateNodeFactory() {
        }

        @Override
        public Class<TruncateNode> getNodeClass() {
            return TruncateNode.class;
        }

        /**
         * Two entries: the receiver and the size argument.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class,
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Construction takes no arguments.
         */
        @Override
        public TruncateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final TruncateNodeFactory TRUNCATE_NODE_FACTORY_INSTANCE = new TruncateNodeFactory();

        static NodeFactory<TruncateNode> getInstance() {
            return TRUNCATE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a new TruncateNodeGen.
         */
        @NeverDefault
        public static TruncateNode create() {
            return new TruncateNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.TruncateNode.class)
        static final class TruncateNodeGen extends TruncateNode {

            /**
             * Bit 0 is initError, bit 1 is doit and bit 2 is notWritable.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private ItData it_cache;

            private TruncateNodeGen() {
            }

            /**
             * The receiver splits three ways. If it is not OK, initError runs with the size
             * argument passed along. If it is OK and writable, doit runs. If it is OK but not
             * writable, notWritable runs. arg1Value is never type-tested, so every PBuffered has a
             * case and only a non-PBuffered receiver is unsupported.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) /* Skip fast path if we are in uninitialized state. */ {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            // Uses the binary variant of initError, which also takes the size
                            // argument.
                            return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */) {
                            ItData s1_ = it_cache;
                            if (s1_ != null) {
                                // isWritable is evaluated on every call. A receiver that is not
                                // writable at this point goes to notWritable even if it_cache
                                // exists.
                                if (arg0Value_.isOK() && arg0Value_.isWritable()) {
                                    Node inliningTarget__ = s1_;
                                    return TruncateNode.doit(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_IT_LOCK_, s1_.checkIsClosedNode_, INLINED_IT_RAW_TELL_NODE_, INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_IT_CALL_METHOD_TRUNCATE_);
                                }
                            }
                        }
                        // Not tied to it_cache: notWritable uses this node as its target and needs
                        // no cached data.
                        if ((state_0 & 0b100)!= 0 /* is-active notWritable */ && arg0Value_.isOK() && !(arg0Value_.isWritable())) {
                            Node inliningTarget__1 = this;
                            return TruncateNode.notWritable(arg0Value_, arg1Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tries initError, then doit, then notWritable. Only doit allocates: an ItData plus a
             * CheckIsClosedNode made with IONodes.T_TRUNCATE, adopted by the ItData before
             * it_cache and bit 1 are published.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // Both conditions must hold; an OK receiver that fails isWritable falls
                    // through to notWritable below.
                    if (arg0Value_.isOK() && arg0Value_.isWritable()) {
                        ItData s1_ = new ItData();
                        s1_ = this.insert(s1_);
                        inliningTarget__1 = s1_;
                        // Built with IONodes.T_TRUNCATE, while SeekNodeGen builds its check node
                        // with IONodes.T_SEEK.
                        BufferedIONodes.CheckIsClosedNode checkIsClosedNode__ = (BufferedIONodes.CheckIsClosedNode) s1_.insert(BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_TRUNCATE));
                        Objects.requireNonNull(checkIsClosedNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.checkIsClosedNode_ = checkIsClosedNode__;
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return TruncateNode.doit(frameValue, arg0Value_, arg1Value, inliningTarget__1, INLINED_IT_LOCK_, checkIsClosedNode__, INLINED_IT_RAW_TELL_NODE_, INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_, INLINED_IT_CALL_METHOD_TRUNCATE_);
                    }
                    Node inliningTarget__2 = null;
                    // Once the two guards above have been tested, this is the last remaining case
                    // for a PBuffered.
                    if (arg0Value_.isOK() && !(arg0Value_.isWritable())) {
                        inliningTarget__2 = this;
                        state_0 = state_0 | 0b100 /* add-active notWritable */;
                        state_0_ = state_0;
                        return TruncateNode.notWritable(arg0Value_, arg1Value, inliningTarget__2);
                    }
                }
                // Reached when the receiver is not a PBuffered.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

            /**
             * Two state words: the first three helpers fill most of the first, and the last needs
             * the second.
             */
            private static final InlineSupport.StateField IT_TRUNCATE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            private static final InlineSupport.StateField IT_TRUNCATE_NODE_IT_STATE_1_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_1_");
            /**
             * it_state_0_ holds the lock at 0-5, raw tell at 6-20 and flush-and-rewind at 21-23,
             * which is 24 bits. The truncate call needs nine more, and 24+9 = 33 exceeds 32, so it
             * starts at bit 0 of it_state_1_.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_IT_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, IT_TRUNCATE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_lock__field1_", GilNode.class)));
            /**
             * Same ten-slot layout as TellNodeGen's raw tell helper, shifted to bit 6.
             */
            private static final BufferedIONodes.RawTellNode INLINED_IT_RAW_TELL_NODE_ = BufferedIONodesFactory.RawTellNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.RawTellNode.class, IT_TRUNCATE_NODE_IT_STATE_0_UPDATER.subUpdater(6, 15), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field9_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_rawTellNode__field10_", Node.class)));
            /**
             * Three state bits and two child slots.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class, IT_TRUNCATE_NODE_IT_STATE_0_UPDATER.subUpdater(21, 3), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_flushAndRewindUnlockedNode__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_flushAndRewindUnlockedNode__field2_", Node.class)));
            /**
             * The truncate call helper uses bits 0-8 of it_state_1_ and nine slots.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_TRUNCATE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_TRUNCATE_NODE_IT_STATE_1_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethodTruncate__field9_", Node.class)));

            /**
             * Holds doit's check node and the storage of four inlined helpers.
             */
            @GeneratedBy(BufferedIOMixinBuiltins.TruncateNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                @CompilationFinal @UnsafeAccessedField private int it_state_1_;
                @Child @UnsafeAccessedField private GilNode it_lock__field1_;
                /**
                 * Assigned directly in executeAndSpecialize and passed to doit as a separate
                 * argument, not through InlineSupport.
                 */
                @Child BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field1_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field2_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field3_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_rawTellNode__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_rawTellNode__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_rawTellNode__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_rawTellNode__field8_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field9_;
                @Child @UnsafeAccessedField private Node it_rawTellNode__field10_;
                @Child @UnsafeAccessedField private Node it_flushAndRewindUnlockedNode__field1_;
                @Child @UnsafeAccessedField private Node it_flushAndRewindUnlockedNode__field2_;
                @Child @UnsafeAccessedField private Node it_callMethodTruncate__field1_;
                @Child @UnsafeAccessedField private Node it_callMethodTruncate__field2_;
                @Child @UnsafeAccessedField private Node it_callMethodTruncate__field3_;
                @Child @UnsafeAccessedField private Node it_callMethodTruncate__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_callMethodTruncate__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_callMethodTruncate__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_callMethodTruncate__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_callMethodTruncate__field8_;
                @Child @UnsafeAccessedField private Node it_callMethodTruncate__field9_;

                ItData() {
                  super();
                }

                /**
                 * The lookup class is ItData, granting the field handles access to its private
                 * slots.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.RawNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.RawNode.class)
    static final class RawNodeFactory implements NodeFactory<RawNode> {

        /**
         * Private so that RAW_NODE_FACTORY_INSTANCE is the only instance.
         */
        private RawNodeFactory() {
        }

        @Override
        public Class<RawNode> getNodeClass() {
            return RawNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        /**
         * No construction arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Returns a new node for an empty array and throws IllegalArgumentException otherwise.
         */
        @Override
        public RawNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final RawNodeFactory RAW_NODE_FACTORY_INSTANCE = new RawNodeFactory();

        static NodeFactory<RawNode> getInstance() {
            return RAW_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new RawNodeGen.
         */
        @NeverDefault
        public static RawNode create() {
            return new RawNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.RawNode.class)
        static final class RawNodeGen extends RawNode {

            private RawNodeGen() {
            }

            /**
             * There is no state field. Any PBuffered goes to doit with just the receiver and no
             * isOK test, so even a receiver whose isOK is false reaches doit. Anything else raises
             * UnsupportedSpecializationException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    return RawNode.doit(arg0Value_);
                }
                // Compiled code for this node is discarded before the exception is raised.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.FinalizingNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.FinalizingNode.class)
    static final class FinalizingNodeFactory implements NodeFactory<FinalizingNode> {

        /**
         * Private so that FINALIZING_NODE_FACTORY_INSTANCE is the only instance.
         */
        private FinalizingNodeFactory() {
        }

        @Override
        public Class<FinalizingNode> getNodeClass() {
            return FinalizingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Accepts only an empty argument array.
         */
        @Override
        public FinalizingNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final FinalizingNodeFactory FINALIZING_NODE_FACTORY_INSTANCE = new FinalizingNodeFactory();

        static NodeFactory<FinalizingNode> getInstance() {
            return FINALIZING_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new FinalizingNodeGen.
         */
        @NeverDefault
        public static FinalizingNode create() {
            return new FinalizingNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.FinalizingNode.class)
        static final class FinalizingNodeGen extends FinalizingNode {

            private FinalizingNodeGen() {
            }

            /**
             * Stateless like RawNodeGen: every PBuffered goes to doit with no guard, and any other
             * argument is unsupported.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    return FinalizingNode.doit(arg0Value_);
                }
                // The unsupported path leaves compiled code before throwing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.ClosedNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.ClosedNode.class)
    static final class ClosedNodeFactory implements NodeFactory<ClosedNode> {

        /**
         * Private so that CLOSED_NODE_FACTORY_INSTANCE is the only instance.
         */
        private ClosedNodeFactory() {
        }

        @Override
        public Class<ClosedNode> getNodeClass() {
            return ClosedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        /**
         * Construction takes no arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public ClosedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final ClosedNodeFactory CLOSED_NODE_FACTORY_INSTANCE = new ClosedNodeFactory();

        static NodeFactory<ClosedNode> getInstance() {
            return CLOSED_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new ClosedNodeGen.
         */
        @NeverDefault
        public static ClosedNode create() {
            return new ClosedNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.ClosedNode.class)
        static final class ClosedNodeGen extends ClosedNode {

            /**
             * Bits 0-1 are case bits (initError, doit), and bits 2-4 hold the inlined
             * IsClosedNode's state, all in this one word.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * The IsClosedNode's single child slot, kept on this node because there is no separate
             * data node.
             */
            @Node.Child @UnsafeAccessedField private Node it_isClosedNode__field1_;

            private ClosedNodeGen() {
            }

            /**
             * Masks with 0b11 so that bits the inlined helper has set cannot make an unseen node
             * look initialized. There is no cache to check, so doit runs with this node as the
             * target as soon as bit 1 is set.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Tests only the two case bits, not the helper's bits 2-4.
                if ((state_0 & 0b11) != 0 /* is-active initError or doit */) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */ && arg0Value_.isOK()) {
                            Node inliningTarget__ = this;
                            // The helper's state and child both live on this node, so this is
                            // passed as the inlining target.
                            return ClosedNode.doit(frameValue, arg0Value_, inliningTarget__, INLINED_IT_IS_CLOSED_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Nothing is allocated on either path; specializing only ORs a bit into state_0_.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    // Paired with the not-OK test above, so every PBuffered receiver is handled.
                    if (arg0Value_.isOK()) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return ClosedNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_IS_CLOSED_NODE_);
                    }
                }
                // Reached only when the argument is not a PBuffered.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * Updater over this node's own state_0_, from a lookup in this class.
             */
            private static final InlineSupport.StateField STATE_0_ClosedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * IsClosedNode gets bits 2-4, placed after the two case bits, leaving 5-31 free.
             */
            private static final BufferedIONodes.IsClosedNode INLINED_IT_IS_CLOSED_NODE_ = BufferedIONodesFactory.IsClosedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.IsClosedNode.class, STATE_0_ClosedNode_UPDATER.subUpdater(2, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_isClosedNode__field1_", Node.class)));

        }
    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.NameNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.NameNode.class)
    static final class NameNodeFactory implements NodeFactory<NameNode> {

        /**
         * Private so that NAME_NODE_FACTORY_INSTANCE is the only instance.
         */
        private NameNodeFactory() {
        }

        @Override
        public Class<NameNode> getNodeClass() {
            return NameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        /**
         * Throws IllegalArgumentException for any argument.
         */
        @Override
        public NameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        static NodeFactory<NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new NameNodeGen.
         */
        @NeverDefault
        public static NameNode create() {
            return new NameNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.NameNode.class)
        static final class NameNodeGen extends NameNode {

            /**
             * Bits 0-1 are initError and doit; bits 2-3 belong to the inlined PyObjectGetAttr.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * The two children of the inlined attribute getter, reached through ReferenceFields
             * built in this class.
             */
            @Child @UnsafeAccessedField private Node it_getAttr__field1_;
            @Child @UnsafeAccessedField private Node it_getAttr__field2_;

            private NameNodeGen() {
            }

            /**
             * Same structure as ClosedNodeGen.execute, with PyObjectGetAttr as doit's only inlined
             * helper.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active initError or doit */) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */ && arg0Value_.isOK()) {
                            Node inliningTarget__ = this;
                            return NameNode.doit(frameValue, arg0Value_, inliningTarget__, INLINED_IT_GET_ATTR_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Adds the bit of the first matching case and runs it; no data node is created.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return NameNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_GET_ATTR_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * Handle on this node's own state_0_.
             */
            private static final InlineSupport.StateField STATE_0_NameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * PyObjectGetAttr takes two bits at offset 2 and two child slots, so the word uses
             * bits 0-3.
             */
            private static final PyObjectGetAttr INLINED_IT_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_NameNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getAttr__field2_", Node.class)));

        }
    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.ModeNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.ModeNode.class)
    static final class ModeNodeFactory implements NodeFactory<ModeNode> {

        /**
         * Private so that MODE_NODE_FACTORY_INSTANCE is the only instance.
         */
        private ModeNodeFactory() {
        }

        @Override
        public Class<ModeNode> getNodeClass() {
            return ModeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        /**
         * No construction arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public ModeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final ModeNodeFactory MODE_NODE_FACTORY_INSTANCE = new ModeNodeFactory();

        static NodeFactory<ModeNode> getInstance() {
            return MODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new ModeNodeGen.
         */
        @NeverDefault
        public static ModeNode create() {
            return new ModeNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.ModeNode.class)
        static final class ModeNodeGen extends ModeNode {

            /**
             * Laid out like NameNodeGen: case bits 0-1, getter bits 2-3.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node it_getAttr__field1_;
            @Child @UnsafeAccessedField private Node it_getAttr__field2_;

            private ModeNodeGen() {
            }

            /**
             * An OK receiver runs doit with this node as its target once bit 1 is set; a receiver
             * that is not OK runs initError once bit 0 is set.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active initError or doit */) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1)!= 0 /* is-active initError */ && !(arg0Value_.isOK())) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, this);
                        }
                        if ((state_0 & 0b10)!= 0 /* is-active doit */ && arg0Value_.isOK()) {
                            Node inliningTarget__ = this;
                            return ModeNode.doit(frameValue, arg0Value_, inliningTarget__, INLINED_IT_GET_ATTR_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Never allocates; only state_0_ changes.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1 /* add-active initError */;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10 /* add-active doit */;
                        state_0_ = state_0;
                        return ModeNode.doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_GET_ATTR_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * Handle on state_0_ of this node.
             */
            private static final InlineSupport.StateField STATE_0_ModeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same two-bit, two-slot getter layout as in NameNodeGen.
             */
            private static final PyObjectGetAttr INLINED_IT_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_ModeNode_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getAttr__field2_", Node.class)));

        }
    }

    /**
     * Factory to create instances of BufferedIOMixinBuiltins.ReprNode.
     */
    @GeneratedBy(BufferedIOMixinBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        /**
         * Private so that REPR_NODE_FACTORY_INSTANCE is the only instance.
         */
        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                Node.class
            );
        }

        /**
         * No construction arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new ReprNodeGen.
         */
        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Specializing implementation of the node.
         */
        @GeneratedBy(BufferedIOMixinBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * Three state words. state_0_ holds the repr case at bit 0, lookup at 1-17, getName at
             * 18-20, eight bits of the repr helper at 21-28 and the raise helper at 29. state_1_
             * holds getClass at 0-11 and the ValueError profile at 12-28. state_2_ belongs
             * entirely to the repr helper.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            /**
             * First of ten child slots for the inlined attribute lookup; the declared types must
             * match the ReferenceFields built for INLINED_LOOKUP_.
             */
            @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Child @UnsafeAccessedField private Node lookup__field4_;
            @Child @UnsafeAccessedField private Node lookup__field5_;
            @Child @UnsafeAccessedField private Node lookup__field6_;
            @Child @UnsafeAccessedField private Node lookup__field7_;
            @Child @UnsafeAccessedField private Node lookup__field8_;
            @Child @UnsafeAccessedField private Node lookup__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            @Child @UnsafeAccessedField private Node getNameNode__field1_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @UnsafeAccessedField private Node isValueError__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode isValueError__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode isValueError__field3_;
            /**
             * The repr helper's slots start at field2 and run to field13.
             */
            @Child @UnsafeAccessedField private Node repr__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode repr__field3_;
            @CompilationFinal @UnsafeAccessedField private Object repr__field4_;
            @Child @UnsafeAccessedField private Node repr__field5_;
            @Child @UnsafeAccessedField private Node repr__field6_;
            @Child @UnsafeAccessedField private Node repr__field7_;
            @Child @UnsafeAccessedField private Node repr__field8_;
            @Child @UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode repr__field9_;
            @Child @UnsafeAccessedField private Node repr__field10_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node repr__field11_;
            @Child @UnsafeAccessedField private Node repr__field12_;
            @Child @UnsafeAccessedField private Node repr__field13_;
            /**
             * Assigned on the first specialization and then present; execute uses a non-null value
             * as part of its fast-path test.
             */
            @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            /**
             * Single case: any PBuffered goes to ReprNode.repr with this node as the inlining
             * target, seven inlined helpers and the cached format node. There is no isOK guard.
             * Before the first specialization, or for input that is not a PBuffered, control goes
             * to the slow path.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active repr */) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        // Read once into a local, so the null check and the call use the same
                        // reference.
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = simpleTruffleStringFormatNode_;
                        if (simpleTruffleStringFormatNode__ != null) {
                            Node inliningTarget__ = this;
                            return ReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_LOOKUP_, INLINED_GET_NAME_NODE_, INLINED_GET_CLASS_NODE_, INLINED_IS_VALUE_ERROR_, INLINED_REPR_, simpleTruffleStringFormatNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Declared to return TruffleString, so ReprNode.repr yields one; execute widens it to
             * Object.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    inliningTarget__ = this;
                    // Creates the format node and adopts it through super.insert before storing it
                    // in the field.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) super.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    // Stops with this message if the factory returned null.
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the format node's contents visible before the field that publishes it.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1 /* add-active repr */;
                    state_0_ = state_0;
                    return ReprNode.repr(frameValue, arg0Value_, inliningTarget__, INLINED_LOOKUP_, INLINED_GET_NAME_NODE_, INLINED_GET_CLASS_NODE_, INLINED_IS_VALUE_ERROR_, INLINED_REPR_, simpleTruffleStringFormatNode__, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * Handle on state_0_, shared by the lookup, getName, part of repr, and the raise
             * helper.
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The lookup helper takes 17 bits starting at bit 1, just after the case bit, and ten
             * child slots.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_0_ReprNode_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));
            /**
             * getName uses bits 18-20, so 21 bits of state_0_ are taken at this point.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, STATE_0_ReprNode_UPDATER.subUpdater(18, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class)));
            /**
             * getClass and the ValueError profile need 12+17 = 29 bits, more than the 11 bits left
             * in state_0_, so they go into state_1_.
             */
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * getClass takes bits 0-11 of state_1_ and two child slots, the second typed
             * GetRegisteredClassNode.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_ReprNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The ValueError profile takes bits 12-28 and three children, the last an
             * IsSubtypeNode.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_VALUE_ERROR_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_1_ReprNode_UPDATER.subUpdater(12, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isValueError__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isValueError__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isValueError__field3_", IsSubtypeNode.class)));
            /**
             * A third word, given wholly to the repr helper.
             */
            private static final InlineSupport.StateField STATE_2_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The repr helper is the only one given two state slices: all 32 bits of state_2_ and
             * bits 21-28 of state_0_, in that order, together with twelve reference fields
             * numbered 2 to 13.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, STATE_2_ReprNode_UPDATER.subUpdater(0, 32), STATE_0_ReprNode_UPDATER.subUpdater(21, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "repr__field13_", Node.class)));
            /**
             * The raise helper needs one bit, 29, and no child fields, which leaves bits 30-31 of
             * state_0_ free.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ReprNode_UPDATER.subUpdater(29, 1)));

        }
    }
}
