/*
 * Supplies the singleton NodeFactory objects that build the nodes behind Python dict view
 * operations (mapping, length, forward and reverse iteration), plus a list of every factory for
 * registration. Each factory reports its node class, a single Node execution slot and one empty
 * constructor signature, and its createNode accepts zero arguments only. The created nodes test
 * that the argument is a PDictView, or its keys or items subtype, and then delegate to static
 * methods on the matching DictViewBuiltins node class, passing the language object or inlined
 * hashing-storage nodes. The iteration nodes keep one int of state whose low two bits record which
 * view kinds have been seen and whose higher bits belong to the inlined storage nodes. Inputs that
 * match no case raise UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holds only nested factory classes and the static getFactories list; no instance of the outer
 * class is needed for any of them.
 */
@GeneratedBy(DictViewBuiltins.class)
public final class DictViewBuiltinsFactory {

    /**
     * Package-private factory for the mapping node; unlike the length factory it offers no
     * uncached instance.
     */
    @GeneratedBy(DictViewBuiltins.MappingNode.class)
    static final class MappingNodeFactory implements NodeFactory<DictViewBuiltins.MappingNode> {

        /**
         * One shared instance per factory; the private constructor keeps getInstance as the only
         * way to reach it.
         */
        private static final MappingNodeFactory MAPPING_NODE_FACTORY_INSTANCE = new MappingNodeFactory();

        @Override
        public Class<DictViewBuiltins.MappingNode> getNodeClass() {
            return DictViewBuiltins.MappingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares one execution slot of type Node, matching the single obj argument that
            // execute takes after the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature with no parameters, which is the only shape createNode
            // accepts below.
            return List.of(List.of());
        }

        @Override
        public DictViewBuiltins.MappingNode createNode(Object... arguments) {
            // Only a zero-length argument array builds a node; for example createNode(someValue)
            // throws IllegalArgumentException instead of ignoring the extra value.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<DictViewBuiltins.MappingNode> getInstance() {
            return MAPPING_NODE_FACTORY_INSTANCE;
        }

        private MappingNodeFactory() {
        }

        @GeneratedBy(DictViewBuiltins.MappingNode.class)
        static final class MappingNodeGen extends DictViewBuiltins.MappingNode {

            private MappingNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object obj) {
                // Matches any PDictView, including the keys and items subtypes; the language
                // object is looked up from this node on each call rather than cached.
                if (obj instanceof PDictView) {
                    PDictView objCast1 = (PDictView) obj;
                    PythonLanguage language = PythonLanguage.get(this);
                    return DictViewBuiltins.MappingNode.mapping(objCast1, language);
                }
                // Invalidates compiled code before throwing so that code compiled on the
                // assumption of a PDictView argument is discarded when another type arrives.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, obj);
            }
        }

        /**
         * Builds a new node on each call; callers that need one node per call site must not share
         * it.
         */
        @NeverDefault
        public static DictViewBuiltins.MappingNode create() {
            return new MappingNodeGen();
        }
    }

    @GeneratedBy(DictViewBuiltins.LenNode.class)
    public static final class LenNodeFactory implements NodeFactory<DictViewBuiltins.LenNode> {

        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        @Override
        public Class<DictViewBuiltins.LenNode> getNodeClass() {
            return DictViewBuiltins.LenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DictViewBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public DictViewBuiltins.LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        public static NodeFactory<DictViewBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictViewBuiltins.LenNode create() {
            return new LenNodeGen();
        }

        @NeverDefault
        public static DictViewBuiltins.LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        private LenNodeFactory() {
        }

        @GeneratedBy(DictViewBuiltins.LenNode.class)
        public static final class LenNodeGen extends DictViewBuiltins.LenNode {

            /**
             * Locates the state_0_ field by name through a method-handle lookup, so renaming that
             * field breaks class initialization here.
             */
            private static final InlineSupport.StateField STATE_0_LenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined HashingStorageLen keeps its own state in bits 0 to 4 of state_0_
             * (subUpdater offset 0, length 5) and its two children in the len__field1_ and
             * len__field2_ fields named here, which must keep these names and types.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, STATE_0_LenNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "len__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "len__field2_", Node.class)));

            /**
             * In this node every bit of state_0_ belongs to the inlined length node;
             * CompilationFinal lets compiled code treat the value read at compile time as a
             * constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child slots that the inlined length node fills and reads through the reference
             * fields declared above, not through normal field access.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode len__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node len__field2_;

            private LenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int executeInt(VirtualFrame frame, Object obj) {
                // No specialization bit is tested here; the PDictView check alone picks the path,
                // and passing this node as the inlining target makes the inlined length node read
                // and write its state in this node's fields.
                if (obj instanceof PDictView) {
                    PDictView objCast1 = (PDictView) obj;
                    Node inliningTarget = this;
                    return DictViewBuiltins.LenNode.len(objCast1, inliningTarget, INLINED_LEN_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, obj);
            }

            /**
             * TruffleBoundary keeps construction of the exception out of compiled code; only the
             * uncached node calls this helper.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode, Object obj) {
                return new UnsupportedSpecializationException(thisNode, null, obj);
            }

            /**
             * Created once with the class and returned by both getUncachedInstance and
             * getUncached.
             */
            private static final Uncached UNCACHED = new Uncached();

            @GeneratedBy(DictViewBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends DictViewBuiltins.LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frame, Object obj) {
                    // Placed before the type check so that reaching this node from compiled code
                    // always leaves it, whether or not the argument matches.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (obj instanceof PDictView) {
                        PDictView objCast1 = (PDictView) obj;
                        return DictViewBuiltins.LenNode.len(objCast1, this, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
                    }
                    throw LenNodeGen.newUnsupportedSpecializationException1(this, obj);
                }
            }
        }
    }

    @GeneratedBy(DictViewBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<DictViewBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @Override
        public Class<DictViewBuiltins.IterNode> getNodeClass() {
            return DictViewBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DictViewBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<DictViewBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictViewBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        private IterNodeFactory() {
        }

        @GeneratedBy(DictViewBuiltins.IterNode.class)
        public static final class IterNodeGen extends DictViewBuiltins.IterNode {

            /**
             * state_0_ layout: bit 0 marks keys views seen, bit 1 items views, bits 2 to 6 the
             * inlined length node (subUpdater(2, 5)) and bits 7 to 11 the inlined iterator node
             * (subUpdater(7, 5)); the ranges must not overlap.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "len_field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "len_field2_", Node.class)));
            /**
             * The inlined iterator node gets a key-array child and an InteropLibrary child through
             * the getit_field1_ and getit_field2_ fields named here.
             */
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GETIT = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, STATE_0_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getit_field1_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getit_field2_", InteropLibrary.class)));

            /**
             * Shared by this node's two specialization bits and both inlined nodes, so each writer
             * must leave the others' bits as they are.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode len_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node len_field2_;
            /**
             * Child slots that belong to the inlined iterator node and are reached only through
             * its reference fields.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode getit_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getit_field2_;

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object obj) {
                // Read once into a local so that every check in this call sees the same bits.
                int state_0 = state_0_;
                // A single mask test skips both checks while neither view kind has been seen. For
                // example, with state 0b10 after an items view, a keys view fails the bit 0 test
                // and falls through to executeAndSpecialize, which leaves state 0b11.
                if ((state_0 & 0b11) != 0 /* is-active PDictKeysView(PDictView) || PDictItemsView(PDictView) */) {
                    if ((state_0 & 0b1) != 0 /* is-active PDictKeysView(PDictView) */ && obj instanceof PDictView.PDictKeysView) {
                        PDictView.PDictKeysView objCast1 = (PDictView.PDictKeysView) obj;
                        Node keysInliningTarget = this;
                        PythonLanguage keysLanguage = PythonLanguage.get(this);
                        // Both the keys and items paths pass the same inlined length and iterator
                        // nodes, so their state bits are shared between the two cases.
                        return DictViewBuiltins.IterNode.getKeysViewIter(objCast1, keysInliningTarget, INLINED_LEN, INLINED_GETIT, keysLanguage);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active PDictItemsView(PDictView) */ && obj instanceof PDictView.PDictItemsView) {
                        PDictView.PDictItemsView objCast2 = (PDictView.PDictItemsView) obj;
                        Node itemsInliningTarget = this;
                        PythonLanguage itemsLanguage = PythonLanguage.get(this);
                        return DictViewBuiltins.IterNode.getItemsViewIter(objCast2, itemsInliningTarget, INLINED_LEN, INLINED_GETIT, itemsLanguage);
                    }
                }
                // Leaves compiled code before specializing, so the code compiled for the old state
                // bits is discarded and later compilation sees the new ones.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(obj);
            }

            /**
             * Reads the state afresh, tries keys views before items views, sets the matching bit
             * and stores the state before delegating; storing after the call would overwrite any
             * bits the inlined nodes change during it with this stale copy.
             */
            private Object executeAndSpecialize(Object obj) {
                int state_0 = state_0_;
                // The keys language and target are set only when the keys branch matches; the
                // items pair below follows the same pattern.
                PythonLanguage keysLanguage = null;
                Node keysInliningTarget = null;
                if (obj instanceof PDictView.PDictKeysView) {
                    PDictView.PDictKeysView objCast1 = (PDictView.PDictKeysView) obj;
                    keysInliningTarget = this;
                    keysLanguage = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active PDictKeysView(PDictView) */;
                    state_0_ = state_0;
                    return DictViewBuiltins.IterNode.getKeysViewIter(objCast1, keysInliningTarget, INLINED_LEN, INLINED_GETIT, keysLanguage);
                }
                PythonLanguage itemsLanguage = null;
                Node itemsInliningTarget = null;
                if (obj instanceof PDictView.PDictItemsView) {
                    PDictView.PDictItemsView objCast2 = (PDictView.PDictItemsView) obj;
                    itemsInliningTarget = this;
                    itemsLanguage = PythonLanguage.get(this);
                    state_0 = state_0 | 0b10 /* add-active PDictItemsView(PDictView) */;
                    state_0_ = state_0;
                    return DictViewBuiltins.IterNode.getItemsViewIter(objCast2, itemsInliningTarget, INLINED_LEN, INLINED_GETIT, itemsLanguage);
                }
                // Any object that is neither a keys view nor an items view, including another
                // PDictView, leaves the state unchanged and raises the exception.
                throw new UnsupportedSpecializationException(this, null, obj);
            }
        }
    }

    @GeneratedBy(DictViewBuiltins.ReversedNode.class)
    public static final class ReversedNodeFactory implements NodeFactory<DictViewBuiltins.ReversedNode> {

        private static final ReversedNodeFactory REVERSED_NODE_FACTORY_INSTANCE = new ReversedNodeFactory();

        @Override
        public Class<DictViewBuiltins.ReversedNode> getNodeClass() {
            return DictViewBuiltins.ReversedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DictViewBuiltins.ReversedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<DictViewBuiltins.ReversedNode> getInstance() {
            return REVERSED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictViewBuiltins.ReversedNode create() {
            return new ReversedNodeGen();
        }

        private ReversedNodeFactory() {
        }

        @GeneratedBy(DictViewBuiltins.ReversedNode.class)
        public static final class ReversedNodeGen extends DictViewBuiltins.ReversedNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 2 to 6 of state_0_ belong to the inlined length node and bits 7 to 11 to the
             * inlined reverse iterator, which keeps a single key-array child in
             * getReverseIterator_field1_.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_NODE = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode_field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode_field2_", Node.class)));
            private static final HashingStorageNodes.HashingStorageGetReverseIterator INLINED_GET_REVERSE_ITERATOR = HashingStorageNodesFactory.HashingStorageGetReverseIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetReverseIterator.class, STATE_0_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getReverseIterator_field1_", DynamicObject.GetKeyArrayNode.class)));

            /**
             * Bits 0 and 1 mark keys and items views seen; the remaining bits are written only by
             * the two inlined nodes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode lenNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode_field2_;
            /**
             * The reverse iterator has one child slot where the forward iterator has two, so no
             * InteropLibrary field is kept here.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode getReverseIterator_field1_;

            private ReversedNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object obj) {
                int state_0 = state_0_;
                // As in forward iteration, a state of zero fails this test and sends the first
                // call of each kind to executeAndSpecialize.
                if ((state_0 & 0b11) != 0 /* is-active PDictKeysView(PDictView) || PDictItemsView(PDictView) */) {
                    if ((state_0 & 0b1) != 0 /* is-active PDictKeysView(PDictView) */ && obj instanceof PDictView.PDictKeysView) {
                        PDictView.PDictKeysView objCast1 = (PDictView.PDictKeysView) obj;
                        Node keysInliningTarget = this;
                        PythonLanguage keysLanguage = PythonLanguage.get(this);
                        // The keys and items paths share one inlined length node and one reverse
                        // iterator node, so their state bits are shared as well.
                        return DictViewBuiltins.ReversedNode.getReversedKeysViewIter(objCast1, keysInliningTarget, INLINED_LEN_NODE, INLINED_GET_REVERSE_ITERATOR, keysLanguage);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active PDictItemsView(PDictView) */ && obj instanceof PDictView.PDictItemsView) {
                        PDictView.PDictItemsView objCast2 = (PDictView.PDictItemsView) obj;
                        Node itemsInliningTarget = this;
                        PythonLanguage itemsLanguage = PythonLanguage.get(this);
                        return DictViewBuiltins.ReversedNode.getReversedItemsViewIter(objCast2, itemsInliningTarget, INLINED_LEN_NODE, INLINED_GET_REVERSE_ITERATOR, itemsLanguage);
                    }
                }
                // Discards compiled code before the state changes so that a recompile can include
                // the newly seen view kind.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(obj);
            }

            /**
             * Same order as forward iteration: keys first, bit set and stored before the delegate
             * call so the inlined nodes' updates made during the call are kept.
             */
            private Object executeAndSpecialize(Object obj) {
                int state_0 = state_0_;
                PythonLanguage keysLanguage = null;
                Node keysInliningTarget = null;
                if (obj instanceof PDictView.PDictKeysView) {
                    PDictView.PDictKeysView objCast1 = (PDictView.PDictKeysView) obj;
                    keysInliningTarget = this;
                    keysLanguage = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active PDictKeysView(PDictView) */;
                    state_0_ = state_0;
                    return DictViewBuiltins.ReversedNode.getReversedKeysViewIter(objCast1, keysInliningTarget, INLINED_LEN_NODE, INLINED_GET_REVERSE_ITERATOR, keysLanguage);
                }
                PythonLanguage itemsLanguage = null;
                Node itemsInliningTarget = null;
                if (obj instanceof PDictView.PDictItemsView) {
                    PDictView.PDictItemsView objCast2 = (PDictView.PDictItemsView) obj;
                    itemsInliningTarget = this;
                    itemsLanguage = PythonLanguage.get(this);
                    state_0 = state_0 | 0b10 /* add-active PDictItemsView(PDictView) */;
                    state_0_ = state_0;
                    return DictViewBuiltins.ReversedNode.getReversedItemsViewIter(objCast2, itemsInliningTarget, INLINED_LEN_NODE, INLINED_GET_REVERSE_ITERATOR, itemsLanguage);
                }
                // Reached for any argument that is neither a keys nor an items view; no state bit
                // is set.
                throw new UnsupportedSpecializationException(this, null, obj);
            }
        }
    }

    /**
     * Returns all eleven factories in a fixed order as an immutable list; the first four are built
     * in this class and reached through their getInstance methods, the others through the
     * getInstance methods of the other factory classes named here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(MappingNodeFactory.getInstance(), LenNodeFactory.getInstance(), IterNodeFactory.getInstance(), ReversedNodeFactory.getInstance(), ContainsNodeFactory.getInstance(), IsDisjointNodeFactory.getInstance(), DictViewRichcompareHelperNodeFactory.getInstance(), SubNodeFactory.getInstance(), AndNodeFactory.getInstance(), OrNodeFactory.getInstance(), XorNodeFactory.getInstance());
    }
}
