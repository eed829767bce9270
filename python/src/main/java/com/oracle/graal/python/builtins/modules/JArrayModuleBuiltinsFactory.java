/*
 * Provides the specialized node classes behind JArrayModuleBuiltins' ArrayNode and ZerosNode, an
 * inlinable form of ArrayFromTypeCode, and factories for the first two through getFactories. Each
 * node keeps an int bit set of the specializations it has activated. Its execute method tries only
 * those; on a miss it leaves compiled code and calls executeAndSpecialize, which picks a case by
 * guard, creates and publishes any cached children, sets that case's bit and runs it. ArrayNode
 * passes a ZerosNode child into its fromSequence and fromIterable methods, and ZerosNode inlines
 * ArrayFromTypeCode, whose state bits live inside ZerosNodeGen's own state field.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.function.builtins.PythonBinaryBuiltinNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the node factories and specialized node classes; only ZerosNode and ArrayNode get factory
 * instances, while ArrayFromTypeCode can only be reached by inlining it into a host node.
 */
@GeneratedBy(JArrayModuleBuiltins.class)
public final class JArrayModuleBuiltinsFactory {

    /**
     * Stateless singleton NodeFactory for ArrayNode; every node it hands out is a fresh
     * ArrayNodeGen, so specialization state is never shared between call sites.
     */
    @GeneratedBy(JArrayModuleBuiltins.ArrayNode.class)
    @SuppressWarnings("javadoc")
    static final class ArrayNodeFactory implements NodeFactory<JArrayModuleBuiltins.ArrayNode> {

        /**
         * Dispatch limit passed to createDispatched for the shared InteropLibrary child, bounding
         * how many receiver kinds that dispatched library may cache.
         */
        private static final int SIZE = 5;
        /**
         * Single instance returned by getInstance; the factory has no fields, so one instance
         * serves every caller.
         */
        private static final ArrayNodeFactory ARRAY_NODE_FACTORY_INSTANCE = new ArrayNodeFactory();

        private ArrayNodeFactory() {
        }

        @Override
        public Class<JArrayModuleBuiltins.ArrayNode> getNodeClass() {
            return JArrayModuleBuiltins.ArrayNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for each operand (data and dtype) that execute receives
            // besides the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node has only a no-argument constructor, which is why
            // createNode accepts nothing else.
            return List.of(List.of());
        }

        @Override
        public JArrayModuleBuiltins.ArrayNode createNode(Object... arguments) {
            // Any argument at all is rejected; for example createNode(x) throws
            // IllegalArgumentException rather than ignoring x.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<JArrayModuleBuiltins.ArrayNode> getInstance() {
            return ARRAY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, so callers may use it as a cache initializer that must not yield the
         * default value.
         */
        @NeverDefault
        public static JArrayModuleBuiltins.ArrayNode create() {
            return new JArrayModuleBuiltinsFactory.ArrayNodeFactory.ArrayNodeGen();
        }

        /**
         * Specializes ArrayNode on whether data is a PSequence (fromSequence) or not
         * (fromIterable); bit 0 of state_0_ marks fromSequence active and bit 1 fromIterable, and
         * both can be set after mixed inputs.
         */
        @GeneratedBy(JArrayModuleBuiltins.ArrayNode.class)
        static final class ArrayNodeGen extends JArrayModuleBuiltins.ArrayNode {

            /**
             * Bit layout of state_0_: bits 0–1 are this node's specialization flags, bits 2–9
             * belong to the inlined GetSequenceStorageNode, bits 10–19 to the inlined
             * GetItemScalarNode and bit 20 to the inlined PRaiseNode, so no ranges overlap.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined helpers are static instances that keep their state in this node's
             * state_0_ bits and reference fields, so every call must pass this node as the
             * inlining target.
             */
            private static final SequenceNodes.GetSequenceStorageNode INLINED_GET_SEQUENCE_STORAGE_NODE = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, ArrayNodeGen.STATE_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSequenceStorageNode_field1_", Node.class)));
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, ArrayNodeGen.STATE_UPDATER.subUpdater(10, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode_field2_", Node.class)));
            /**
             * The raise node needs a single state bit, bit 20, right after the item node's range.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, ArrayNodeGen.STATE_UPDATER.subUpdater(20, 1)));

            /**
             * CompilationFinal lets compiled code treat the active bits as constants; they only
             * change after transferToInterpreterAndInvalidate, which discards that compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Shared by both specializations: whichever runs first creates it and the other reuses
             * it.
             */
            @Child private InteropLibrary lib;
            @Child @InlineSupport.UnsafeAccessedField private Node getSequenceStorageNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItemScalarNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getItemScalarNode_field2_;
            /**
             * Shared the same way as lib, created once by whichever specialization runs first.
             */
            @Child private JArrayModuleBuiltins.ZerosNode zerosNode;
            /**
             * Used only by fromIterable; executeAndSpecialize inserts a new one each time it
             * chooses that path.
             */
            @Child private ListNodes.ConstructListNode fromIterable_constructListNode_;

            private ArrayNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object dataValue, Object dtypeValue) {
                // The state is read once into a local so every check below works on one snapshot.
                int state = state_0_;
                if ((state & 0b11) != 0 /* is-active fromSequence(PSequence, Object, Node, InteropLibrary, GetSequenceStorageNode, GetItemScalarNode, ZerosNode, PRaiseNode) || fromIterable(VirtualFrame, Object, Object, Node, ConstructListNode, InteropLibrary, GetSequenceStorageNode, GetItemScalarNode, ZerosNode, PRaiseNode) */) {
                    // The instanceof test is still needed with the bit set, because the bit only
                    // records that this case has been seen, not that the current argument fits it.
                    if ((state & 0b1) != 0 /* is-active fromSequence(PSequence, Object, Node, InteropLibrary, GetSequenceStorageNode, GetItemScalarNode, ZerosNode, PRaiseNode) */ && dataValue instanceof PSequence) {
                        PSequence data = (PSequence) dataValue;
                        {
                            InteropLibrary lib_ = lib;
                            // A null cached child sends the call on to executeAndSpecialize, which
                            // creates it, instead of passing null into fromSequence.
                            if (lib_ != null) {
                                JArrayModuleBuiltins.ZerosNode zerosNode_ = zerosNode;
                                if (zerosNode_ != null) {
                                    // Passes this node as inlining target so the inlined helpers
                                    // find their state bits and child fields here.
                                    return JArrayModuleBuiltins.ArrayNode.fromSequence(data, dtypeValue, this, lib_, ArrayNodeGen.INLINED_GET_SEQUENCE_STORAGE_NODE, ArrayNodeGen.INLINED_GET_ITEM_SCALAR_NODE, zerosNode_, ArrayNodeGen.INLINED_RAISE_NODE);
                                }
                            }
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active fromIterable(VirtualFrame, Object, Object, Node, ConstructListNode, InteropLibrary, GetSequenceStorageNode, GetItemScalarNode, ZerosNode, PRaiseNode) */) {
                        {
                            ListNodes.ConstructListNode constructListNode = fromIterable_constructListNode_;
                            if (constructListNode != null) {
                                {
                                    InteropLibrary lib_1 = lib;
                                    if (lib_1 != null) {
                                        JArrayModuleBuiltins.ZerosNode zerosNode_1 = zerosNode;
                                        // The !isPSequence guard keeps fromIterable apart from
                                        // fromSequence; a PSequence arriving when only bit 1 is
                                        // set misses both branches and is specialized again, after
                                        // which bit 0 is set too.
                                        if (zerosNode_1 != null && !PGuards.isPSequence(dataValue)) {
                                            return JArrayModuleBuiltins.ArrayNode.fromIterable(frameValue, dataValue, dtypeValue, this, constructListNode, lib_1, ArrayNodeGen.INLINED_GET_SEQUENCE_STORAGE_NODE, ArrayNodeGen.INLINED_GET_ITEM_SCALAR_NODE, zerosNode_1, ArrayNodeGen.INLINED_RAISE_NODE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Leaving compiled code first is required, because the specialization step
                // rewrites CompilationFinal state and inserts children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, dataValue, dtypeValue);
            }

            /**
             * Takes the first case whose guard holds, PSequence first, creates its children,
             * records its bit and calls it; for example a PSequence argument on a fresh node moves
             * state from 0 to 0b1, and a later non-PSequence argument makes it 0b11.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object dataValue, Object dtypeValue) {
                int state = state_0_;
                Node inliningTarget = null;
                if (dataValue instanceof PSequence) {
                    PSequence data = (PSequence) dataValue;
                    inliningTarget = this;
                    InteropLibrary lib_;
                    InteropLibrary libShared = this.lib;
                    if (libShared != null) {
                        lib_ = libShared;
                    } else {
                        // Created only if no earlier specialization stored one, so both cases end
                        // up sharing one dispatched library.
                        lib_ = super.insert((INTEROP_LIBRARY_.createDispatched(JArrayModuleBuiltinsFactory.ArrayNodeFactory.SIZE)));
                        // A null here could not be told apart from the uninitialized field, so it
                        // is treated as an error.
                        if (lib_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // The field is written only while still null; the store-store fence orders the
                    // child's construction before its publication, so a thread reading a non-null
                    // lib sees it fully built.
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib_;
                    }
                    JArrayModuleBuiltins.ZerosNode zerosNode_;
                    JArrayModuleBuiltins.ZerosNode zerosNodeShared = this.zerosNode;
                    if (zerosNodeShared != null) {
                        zerosNode_ = zerosNodeShared;
                    } else {
                        // Built through the ZerosNode factory, which never returns null, so the
                        // check below is a consistency guard.
                        zerosNode_ = super.insert((JArrayModuleBuiltinsFactory.ZerosNodeFactory.create()));
                        if (zerosNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.zerosNode == null) {
                        VarHandle.storeStoreFence();
                        this.zerosNode = zerosNode_;
                    }
                    // The bit is written after all children, so a later fast-path call that sees
                    // the bit also finds its children.
                    state = state | 0b1 /* add-active fromSequence(PSequence, Object, Node, InteropLibrary, GetSequenceStorageNode, GetItemScalarNode, ZerosNode, PRaiseNode) */;
                    state_0_ = state;
                    return JArrayModuleBuiltins.ArrayNode.fromSequence(data, dtypeValue, inliningTarget, lib_, INLINED_GET_SEQUENCE_STORAGE_NODE, INLINED_GET_ITEM_SCALAR_NODE, zerosNode_, INLINED_RAISE_NODE);
                }
                if (!PGuards.isPSequence(dataValue)) {
                    inliningTarget = this;
                    // Each run of this branch inserts a fresh ConstructListNode that replaces the
                    // previous one, unlike the shared lib and zerosNode.
                    ListNodes.ConstructListNode constructListNode = super.insert((ListNodes.ConstructListNode.create()));
                    Objects.requireNonNull(constructListNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    // Same fence-then-publish order as for lib, so the child is complete before
                    // other readers can see it.
                    this.fromIterable_constructListNode_ = constructListNode;
                    InteropLibrary lib_1;
                    InteropLibrary libShared = this.lib;
                    if (libShared != null) {
                        lib_1 = libShared;
                    } else {
                        lib_1 = super.insert((INTEROP_LIBRARY_.createDispatched(JArrayModuleBuiltinsFactory.ArrayNodeFactory.SIZE)));
                        if (lib_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib_1;
                    }
                    JArrayModuleBuiltins.ZerosNode zerosNode_1;
                    JArrayModuleBuiltins.ZerosNode zerosNode1Shared = this.zerosNode;
                    if (zerosNode1Shared != null) {
                        zerosNode_1 = zerosNode1Shared;
                    } else {
                        zerosNode_1 = super.insert((JArrayModuleBuiltinsFactory.ZerosNodeFactory.create()));
                        if (zerosNode_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.zerosNode == null) {
                        VarHandle.storeStoreFence();
                        this.zerosNode = zerosNode_1;
                    }
                    // Holds the shared ZerosNode that this specialization passes on, whether it
                    // was just created or reused.
                    JArrayModuleBuiltins.ZerosNode zerosNodeValue_ = zerosNode_1;
                    // Adding bit 1 keeps bit 0 if already set, so both cases stay available on the
                    // fast path.
                    state = state | 0b10 /* add-active fromIterable(VirtualFrame, Object, Object, Node, ConstructListNode, InteropLibrary, GetSequenceStorageNode, GetItemScalarNode, ZerosNode, PRaiseNode) */;
                    state_0_ = state;
                    return JArrayModuleBuiltins.ArrayNode.fromIterable(frameValue, dataValue, dtypeValue, inliningTarget, constructListNode, lib_1, INLINED_GET_SEQUENCE_STORAGE_NODE, INLINED_GET_ITEM_SCALAR_NODE, zerosNodeValue_, INLINED_RAISE_NODE);
                }
                // Reached when dataValue matches neither the instanceof PSequence guard nor
                // !isPSequence; the exception reports both arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[] {dataValue, dtypeValue});
            }
        }
    }

    /**
     * Supplies only an inlined form of ArrayFromTypeCode; there is no standalone node class, so a
     * host must reserve 9 state bits for it.
     */
    @GeneratedBy(JArrayModuleBuiltins.ArrayFromTypeCode.class)
    @SuppressWarnings("javadoc")
    static final class ArrayFromTypeCodeNodeGen {

        @NeverDefault
        public static JArrayModuleBuiltins.ArrayFromTypeCode inline(@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(JArrayModuleBuiltins.ArrayFromTypeCode.class)
        @DenyReplace
        private static final class Inlined extends JArrayModuleBuiltins.ArrayFromTypeCode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert (target.getTargetClass().isAssignableFrom(JArrayModuleBuiltins.ArrayFromTypeCode.class));
                // getState(0, 9) takes the first 9 bits of the target's state range, matching the
                // size declared by RequiredField.
                this.state_0_ = (InlineSupport.StateField) target.getState(0, 9);
            }

            /**
             * Lets the error case run only when no type-code case that is still inactive would
             * claim typeCode; e.g. with state 0b100000000 and typeCode "i", bit 4 is clear and
             * eq(typeCode, "i") holds, so it returns false and execute falls to
             * executeAndSpecialize, which activates the "i" case instead of reporting an error.
             */
            private boolean fallbackGuard_(int state, Node node, int size, String typeCode) {
                if (((state & 0b1)) == 0 /* is-not z(int, String) */ && eq(typeCode, "z")) {
                    return false;
                }
                if (((state & 0b10)) == 0 /* is-not c(int, String) */ && eq(typeCode, "c")) {
                    return false;
                }
                if (((state & 0b100)) == 0 /* is-not b(int, String) */ && eq(typeCode, "b")) {
                    return false;
                }
                if (((state & 0b1000)) == 0 /* is-not h(int, String) */ && eq(typeCode, "h")) {
                    return false;
                }
                if (((state & 0b10000)) == 0 /* is-not i(int, String) */ && eq(typeCode, "i")) {
                    return false;
                }
                if (((state & 0b100000)) == 0 /* is-not l(int, String) */ && eq(typeCode, "l")) {
                    return false;
                }
                if (((state & 0b1000000)) == 0 /* is-not f(int, String) */ && eq(typeCode, "f")) {
                    return false;
                }
                if (((state & 0b10000000)) == 0 /* is-not d(int, String) */ && eq(typeCode, "d")) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(Node node, int size, String typeCode) {
                // The state comes from the host node, so the same Inlined instance sees different
                // active bits per host.
                int state = state_0_.get(node);
                if (state != 0 /* is-active */) {
                    // Each active case still tests typeCode with eq, since a set bit only records
                    // that the case was used once.
                    if ((state & 0b1) != 0 /* is-active z(int, String) */ && eq(typeCode, "z")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.z(size, typeCode);
                    }
                    if ((state & 0b10) != 0 /* is-active c(int, String) */ && eq(typeCode, "c")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.c(size, typeCode);
                    }
                    if ((state & 0b100) != 0 /* is-active b(int, String) */ && eq(typeCode, "b")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.b(size, typeCode);
                    }
                    if ((state & 0b1000) != 0 /* is-active h(int, String) */ && eq(typeCode, "h")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.h(size, typeCode);
                    }
                    if ((state & 0b10000) != 0 /* is-active i(int, String) */ && eq(typeCode, "i")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.i(size, typeCode);
                    }
                    if ((state & 0b100000) != 0 /* is-active l(int, String) */ && eq(typeCode, "l")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.l(size, typeCode);
                    }
                    if ((state & 0b1000000) != 0 /* is-active f(int, String) */ && eq(typeCode, "f")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.f(size, typeCode);
                    }
                    if ((state & 0b10000000) != 0 /* is-active d(int, String) */ && eq(typeCode, "d")) {
                        return JArrayModuleBuiltins.ArrayFromTypeCode.d(size, typeCode);
                    }
                    // The error case is tried last and re-checks fallbackGuard_, because its bit
                    // stays set after further type codes get activated.
                    if ((state & 0b100000000) != 0 /* is-active error(int, String, Node) */) {
                        Node inliningTarget = node;
                        if (fallbackGuard_(state, node, size, typeCode)) {
                            return JArrayModuleBuiltins.ArrayFromTypeCode.error(size, typeCode, inliningTarget);
                        }
                    }
                }
                // Any miss, including typeCode matching an inactive case, leaves compiled code
                // before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, size, typeCode);
            }

            /**
             * Tests the eight codes in a fixed order and activates the first one for which eq
             * holds; if none holds, the error case is activated by setting bit 8. Bits are only
             * ever added, never cleared.
             */
            private Object executeAndSpecialize(Node node, int size, String typeCode) {
                int state = state_0_.get(node);
                Node inliningTarget = null;
                // Each branch ORs its bit into the state read at entry and writes it back through
                // the host's field before calling the case.
                if (eq(typeCode, "z")) {
                    state = state | 0b1 /* add-active z(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.z(size, typeCode);
                }
                if (eq(typeCode, "c")) {
                    state = state | 0b10 /* add-active c(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.c(size, typeCode);
                }
                if (eq(typeCode, "b")) {
                    state = state | 0b100 /* add-active b(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.b(size, typeCode);
                }
                if (eq(typeCode, "h")) {
                    state = state | 0b1000 /* add-active h(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.h(size, typeCode);
                }
                if (eq(typeCode, "i")) {
                    state = state | 0b10000 /* add-active i(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.i(size, typeCode);
                }
                if (eq(typeCode, "l")) {
                    state = state | 0b100000 /* add-active l(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.l(size, typeCode);
                }
                if (eq(typeCode, "f")) {
                    state = state | 0b1000000 /* add-active f(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.f(size, typeCode);
                }
                if (eq(typeCode, "d")) {
                    state = state | 0b10000000 /* add-active d(int, String) */;
                    state_0_.set(node, state);
                    return JArrayModuleBuiltins.ArrayFromTypeCode.d(size, typeCode);
                }
                inliningTarget = node;
                // The error case receives node as inlining target, so it works against the host's
                // state as well.
                state = state | 0b100000000 /* add-active error(int, String, Node) */;
                state_0_.set(node, state);
                return JArrayModuleBuiltins.ArrayFromTypeCode.error(size, typeCode, inliningTarget);
            }
        }
    }

    /**
     * Stateless singleton NodeFactory for ZerosNode; ArrayNodeGen obtains its shared ZerosNode
     * child through create.
     */
    @GeneratedBy(JArrayModuleBuiltins.ZerosNode.class)
    @SuppressWarnings("javadoc")
    static final class ZerosNodeFactory implements NodeFactory<JArrayModuleBuiltins.ZerosNode> {

        private static final ZerosNodeFactory ZEROS_NODE_FACTORY_INSTANCE = new ZerosNodeFactory();

        private ZerosNodeFactory() {
        }

        @Override
        public Class<JArrayModuleBuiltins.ZerosNode> getNodeClass() {
            return JArrayModuleBuiltins.ZerosNode.class;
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
        public JArrayModuleBuiltins.ZerosNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<JArrayModuleBuiltins.ZerosNode> getInstance() {
            return ZEROS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JArrayModuleBuiltins.ZerosNode create() {
            return new JArrayModuleBuiltinsFactory.ZerosNodeFactory.ZerosNodeGen();
        }

        /**
         * Specializes ZerosNode on the type argument: strings go to fromTypeCode (bit 0), other
         * values to fromClass with one cached InteropLibrary (bit 1), or to fromClass with an
         * uncached library behind a boundary (bit 2), once a value the cached library rejects
         * shows up.
         */
        @GeneratedBy(JArrayModuleBuiltins.ZerosNode.class)
        static final class ZerosNodeGen extends JArrayModuleBuiltins.ZerosNode {

            /**
             * Bits 0–2 of state_0_ are the specialization flags, bits 3–11 hold the inlined
             * ArrayFromTypeCode's 9 bits and bit 12 the PRaiseNode of the uncached fromClass case.
             */
            private static final InlineSupport.StateField STATE_ZEROS_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined ArrayFromTypeCode gets its own 9-bit slice starting at bit 3, matching
             * the size its inline method requires.
             */
            private static final JArrayModuleBuiltins.ArrayFromTypeCode INLINED_FROM_TYPE_CODE_FROM_TYPE_CODE_NODE_ = ArrayFromTypeCodeNodeGen.inline(InlineSupport.InlineTarget.create(JArrayModuleBuiltins.ArrayFromTypeCode.class, ZerosNodeGen.STATE_ZEROS_NODE_UPDATER.subUpdater(3, 9)));
            /**
             * The cached fromClass case keeps its PRaiseNode state in FromClass0Data, bit 0 of
             * fromClass0_state_0_, so that state is dropped together with the cache entry.
             */
            private static final InlineSupport.StateField FROM_CLASS0_STATE_UPDATER = InlineSupport.StateField.create(FromClass0Data.lookup_(), "fromClass0_state_0_");
            private static final PRaiseNode INLINED_FROM_CLASS0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, ZerosNodeGen.FROM_CLASS0_STATE_UPDATER.subUpdater(0, 1)));
            private static final PRaiseNode INLINED_FROM_CLASS1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, ZerosNodeGen.STATE_ZEROS_NODE_UPDATER.subUpdater(12, 1)));
            /**
             * Allows volatile reads and compare-and-set on fromClass0_cache, so two threads
             * specializing at once cannot both install an entry.
             */
            static final InlineSupport.ReferenceField<FromClass0Data> FROM_CLASS0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromClass0_cache", FromClass0Data.class);

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child private CastToJavaStringNode fromTypeCode_cast_;
            /**
             * The single cached entry; it is also passed as inlining target of that case, so its
             * raise node state lives inside it.
             */
            @Child @InlineSupport.UnsafeAccessedField private FromClass0Data fromClass0_cache;

            private ZerosNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object sizeValue, Object typeValue) {
                int state = state_0_;
                if ((state & 0b111) != 0 /* is-active fromTypeCode(int, Object, Node, CastToJavaStringNode, ArrayFromTypeCode) || fromClass(int, Object, Node, InteropLibrary, PRaiseNode) || fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */ && sizeValue instanceof Integer) {
                    int size = (int) sizeValue;
                    if ((state & 0b1) != 0 /* is-active fromTypeCode(int, Object, Node, CastToJavaStringNode, ArrayFromTypeCode) */) {
                        {
                            CastToJavaStringNode fromTypeCode_cast__ = fromTypeCode_cast_;
                            if (fromTypeCode_cast__ != null) {
                                if (PGuards.isString(typeValue)) {
                                    // The raw typeValue is handed over together with the cast node
                                    // and the inlined type-code node, which fromTypeCode receives
                                    // as its helpers.
                                    return JArrayModuleBuiltins.ZerosNode.fromTypeCode(size, typeValue, this, fromTypeCode_cast__, ZerosNodeGen.INLINED_FROM_TYPE_CODE_FROM_TYPE_CODE_NODE_);
                                }
                            }
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */) {
                        {
                            FromClass0Data fromClass0__ = this.fromClass0_cache;
                            if (fromClass0__ != null) {
                                // accepts tests the current value against the library created for
                                // the first value, so only values of that kind use this entry.
                                if ((fromClass0__.lib_.accepts(typeValue))) {
                                    if (!PGuards.isString(typeValue)) {
                                        // The entry itself is passed as inlining target, so its
                                        // own state field serves the inlined raise node of this
                                        // case.
                                        return JArrayModuleBuiltins.ZerosNode.fromClass(size, typeValue, fromClass0__, fromClass0__.lib_, ZerosNodeGen.INLINED_FROM_CLASS0_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    if ((state & 0b100) != 0 /* is-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */) {
                        // The uncached case takes any non-string value without a library check,
                        // which is why it supersedes the cached one.
                        if (!PGuards.isString(typeValue)) {
                            // Goes through a boundary method so the uncached library lookup stays
                            // out of compiled code.
                            return fromClass1Boundary(state, size, typeValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(sizeValue, typeValue);
            }

            /**
             * Runs the uncached library outside compiled code; setting this node as encapsulating
             * node gives uncached calls and raised errors a location, and the finally restores the
             * previous node even if fromClass throws.
             */
            @CompilerDirectives.TruffleBoundary
            private Object fromClass1Boundary(int state, int sizeValue, Object typeValue0) {
                com.oracle.truffle.api.nodes.EncapsulatingNodeReference encapsulating_ = com.oracle.truffle.api.nodes.EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode_ = encapsulating_.set(this);
                try {
                    Node inliningTarget1 = this;
                    // getUncached picks a library for this particular value on every call, trading
                    // speed for handling any kind of value.
                    InteropLibrary lib = INTEROP_LIBRARY_.getUncached(typeValue0);
                    return JArrayModuleBuiltins.ZerosNode.fromClass(sizeValue, typeValue0, inliningTarget1, lib, ZerosNodeGen.INLINED_FROM_CLASS1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(encapsulatingNode_);
                }
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(int sizeValue, Object typeValue) {
                int state = state_0_;
                if ((state & 0b111) != 0 /* is-active fromTypeCode(int, Object, Node, CastToJavaStringNode, ArrayFromTypeCode) || fromClass(int, Object, Node, InteropLibrary, PRaiseNode) || fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */) {
                    if ((state & 0b1) != 0 /* is-active fromTypeCode(int, Object, Node, CastToJavaStringNode, ArrayFromTypeCode) */) {
                        {
                            CastToJavaStringNode fromTypeCode_cast__ = fromTypeCode_cast_;
                            if (fromTypeCode_cast__ != null) {
                                if (PGuards.isString(typeValue)) {
                                    return JArrayModuleBuiltins.ZerosNode.fromTypeCode(sizeValue, typeValue, this, fromTypeCode_cast__, ZerosNodeGen.INLINED_FROM_TYPE_CODE_FROM_TYPE_CODE_NODE_);
                                }
                            }
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */) {
                        {
                            FromClass0Data fromClass0__ = this.fromClass0_cache;
                            if (fromClass0__ != null) {
                                if ((fromClass0__.lib_.accepts(typeValue))) {
                                    if (!PGuards.isString(typeValue)) {
                                        return JArrayModuleBuiltins.ZerosNode.fromClass(sizeValue, typeValue, fromClass0__, fromClass0__.lib_, ZerosNodeGen.INLINED_FROM_CLASS0_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    if ((state & 0b100) != 0 /* is-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */) {
                        if (!PGuards.isString(typeValue)) {
                            // Uses the twin boundary method reserved for this entry point.
                            return fromClass1Boundary0(state, sizeValue, typeValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(sizeValue, typeValue);
            }

            /**
             * Twin of fromClass1Boundary serving the int-size entry point, with the same
             * encapsulating-node handling.
             */
            @CompilerDirectives.TruffleBoundary
            private Object fromClass1Boundary0(int state, int sizeValue, Object typeValue0) {
                com.oracle.truffle.api.nodes.EncapsulatingNodeReference encapsulating_ = com.oracle.truffle.api.nodes.EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode_ = encapsulating_.set(this);
                try {
                    Node inliningTarget1 = this;
                    InteropLibrary lib = INTEROP_LIBRARY_.getUncached(typeValue0);
                    return JArrayModuleBuiltins.ZerosNode.fromClass(sizeValue, typeValue0, inliningTarget1, lib, ZerosNodeGen.INLINED_FROM_CLASS1_RAISE_NODE_);
                } finally {
                    encapsulating_.set(encapsulatingNode_);
                }
            }

            /**
             * Decision order: a non-Integer size throws; a string type activates fromTypeCode;
             * otherwise, unless the uncached case is active, the one cache entry is reused or
             * created; if an entry exists for another kind of value the node switches to uncached
             * for good.
             */
            private Object executeAndSpecialize(Object sizeValue, Object typeValue) {
                int state = state_0_;
                if (sizeValue instanceof Integer) {
                    int size = (int) sizeValue;
                    Node inliningTarget = null;
                    if (PGuards.isString(typeValue)) {
                        inliningTarget = this;
                        CastToJavaStringNode fromTypeCode_cast__ = super.insert((CastToJavaStringNodeGen.create()));
                        // The cast node is published behind a fence before its bit is set, the
                        // same order as in ArrayNodeGen.
                        Objects.requireNonNull(fromTypeCode_cast__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.fromTypeCode_cast_ = fromTypeCode_cast__;
                        state = state | 0b1 /* add-active fromTypeCode(int, Object, Node, CastToJavaStringNode, ArrayFromTypeCode) */;
                        state_0_ = state;
                        return JArrayModuleBuiltins.ZerosNode.fromTypeCode(size, typeValue, inliningTarget, fromTypeCode_cast__, ZerosNodeGen.INLINED_FROM_TYPE_CODE_FROM_TYPE_CODE_NODE_);
                    }
                    Node inliningTarget1 = null;
                    // Once bit 2 is set the cached case is skipped, so a node never switches back
                    // from uncached to cached.
                    if ((state & 0b100) == 0) {
                        // Loops only when compareAndSet loses a race with another thread
                        // installing an entry; count0_ restarts at zero on each pass.
                        while (true) {
                            int count0_ = 0;
                            FromClass0Data lastFromClass0__ = FROM_CLASS0_CACHE_UPDATER.getVolatile(this);
                            FromClass0Data fromClass0__ = lastFromClass0__;
                            if (fromClass0__ != null) {
                                if ((fromClass0__.lib_.accepts(typeValue)) && !PGuards.isString(typeValue)) {
                                    inliningTarget1 = fromClass0__;
                                } else {
                                    // A rejecting entry counts against the limit of one, so no
                                    // second entry is created and control falls through to the
                                    // uncached case.
                                    fromClass0__ = null;
                                    count0_ = count0_ + 1;
                                }
                            }
                            if (fromClass0__ == null) {
                                // count0_ < 1 means no entry exists at all; on a fresh node it
                                // stays 0 and a new FromClass0Data is built for this value.
                                if (count0_ < 1) {
                                    if (!PGuards.isString(typeValue)) {
                                        fromClass0__ = super.insert((new FromClass0Data()));
                                        inliningTarget1 = fromClass0__;
                                        // The library is created for this particular value and
                                        // becomes a child of the entry rather than of this node.
                                        InteropLibrary lib = fromClass0__.insert((INTEROP_LIBRARY_.create((typeValue))));
                                        Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        fromClass0__.lib_ = lib;
                                        // Publishing fails if the field changed since the volatile
                                        // read; the loop then starts over and sees the new entry.
                                        if (!(FROM_CLASS0_CACHE_UPDATER.compareAndSet(this, lastFromClass0__, fromClass0__))) {
                                            continue;
                                        }
                                        state = state | 0b10 /* add-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */;
                                        state_0_ = state;
                                    }
                                }
                            }
                            // Reached for a reused entry as well as a freshly installed one; state
                            // is only written if bit 1 was not already set.
                            if (fromClass0__ != null) {
                                int prev = state;
                                state = state | 0b10 /* add-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */;
                                if (prev != state) {
                                    state_0_ = state;
                                }
                                return JArrayModuleBuiltins.ZerosNode.fromClass(size, typeValue, inliningTarget1, fromClass0__.lib_, ZerosNodeGen.INLINED_FROM_CLASS0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    Node inliningTarget11 = null;
                    InteropLibrary lib;
                    Node encapsulatingNode_ = null;
                    // The encapsulating node is set before the uncached library is fetched, as in
                    // the boundary methods, and restored in finally.
                    com.oracle.truffle.api.nodes.EncapsulatingNodeReference encapsulating_ = com.oracle.truffle.api.nodes.EncapsulatingNodeReference.getCurrent();
                    encapsulatingNode_ = encapsulating_.set(this);
                    try {
                        if (!PGuards.isString(typeValue)) {
                            inliningTarget11 = this;
                            lib = INTEROP_LIBRARY_.getUncached((typeValue));
                            // Dropping the entry and clearing bit 1 with mask 0xfffffffd while
                            // adding bit 2 rules out the cached case from now on; e.g. state 0b011
                            // becomes 0b101.
                            this.fromClass0_cache = null;
                            state = (state & 0xfffffffd /* remove-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */) | 0b100 /* add-active fromClass(int, Object, Node, InteropLibrary, PRaiseNode) */;
                            state_0_ = state;
                            return JArrayModuleBuiltins.ZerosNode.fromClass(size, typeValue, inliningTarget11, lib, ZerosNodeGen.INLINED_FROM_CLASS1_RAISE_NODE_);
                        }
                    } finally {
                        encapsulating_.set(encapsulatingNode_);
                    }
                }
                // Reached when sizeValue is not an Integer; the int entry point always boxes an
                // int, so only executeWithoutClinic can get here.
                throw new UnsupportedSpecializationException(this, null, new Object[] {sizeValue, typeValue});
            }

            /**
             * Node that is the cache entry for the cached fromClass case: it owns that case's
             * InteropLibrary child and the state of its inlined PRaiseNode.
             */
            @DenyReplace
            @GeneratedBy(JArrayModuleBuiltins.ZerosNode.class)
            private static final class FromClass0Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fromClass0_state_0_;

                /**
                 * Set only while the entry is built, before it is published by compareAndSet, and
                 * read by the fast paths.
                 */
                @Child InteropLibrary lib_;

                FromClass0Data() {
                }

                /**
                 * Gives FROM_CLASS0_STATE_UPDATER a lookup with access to this class's private
                 * state field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Resolved once and shared by every node here for creating dispatched, cached and uncached
     * InteropLibrary instances.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Lists ZerosNode before ArrayNode; ArrayFromTypeCode is absent because it exists only as an
     * inlined helper.
     */
    public static List<NodeFactory<? extends PythonBinaryBuiltinNode>> getFactories() {
        return List.of(ZerosNodeFactory.getInstance(), ArrayNodeFactory.getInstance());
    }
}
