/*
 * Builds the Truffle nodes behind descriptor builtins for two receiver kinds, GetSetDescriptor and
 * IndexedSlotDescriptor. Each node keeps an int state whose low bits record which receiver kinds
 * it has seen. execute takes a fast path when the matching bit and cached children are present.
 * Otherwise it invalidates compiled code and calls executeAndSpecialize, which creates and
 * publishes the children, sets the bit, then calls the inherited do* method. The get, set and
 * delete nodes also pack inlined raise nodes, profiles and a GetOrCreateIndexedSlots node into
 * higher bit ranges of the same state field. GetOrCreateIndexedSlots returns a receiver's indexed
 * slots through doGet when they exist, or through doCreate when they are null.
 */
package com.oracle.graal.python.builtins.objects.getsetdescriptor;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.SpecialAttributeNames;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the node factories and node classes for DescriptorBuiltins; it has no instances and no
 * state of its own, only static members and nested classes.
 */
@GeneratedBy(DescriptorBuiltins.class)
public final class DescriptorBuiltinsFactory {

    /**
     * Lists only the two unary builtin factories, qualname first and name second; the get, set,
     * delete and slot nodes are reached through their own static create, getUncached or inline
     * methods instead.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(QualnameNodeFactory.getInstance(), NameNodeFactory.getInstance());
    }

    /**
     * Singleton factory for the qualname builtin; the private constructor keeps
     * QUALNAME_NODE_FACTORY_INSTANCE as the only instance handed out by getInstance.
     */
    @GeneratedBy(DescriptorBuiltins.QualnameNode.class)
    public static final class QualnameNodeFactory implements NodeFactory<DescriptorBuiltins.QualnameNode> {

        /**
         * Created once when the class is initialized and shared by every caller of getInstance.
         */
        private static final QualnameNodeFactory QUALNAME_NODE_FACTORY_INSTANCE = new QualnameNodeFactory();

        private QualnameNodeFactory() {
        }

        @Override
        public Class<DescriptorBuiltins.QualnameNode> getNodeClass() {
            return DescriptorBuiltins.QualnameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Reports a single execution entry typed as Node, which is how this factory describes
            // the node's one evaluated argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching createNode, which accepts only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public DescriptorBuiltins.QualnameNode createNode(Object... arguments) {
            // Only the zero-argument form is valid: createNode() returns a new QualnameNodeGen,
            // while createNode(x) with any argument, even null, throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DescriptorBuiltins.QualnameNode> getInstance() {
            return QUALNAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DescriptorBuiltins.QualnameNode create() {
            return new QualnameNodeGen();
        }

        /**
         * The state is bit 0b1 once a GetSetDescriptor has been handled and bit 0b10 once an
         * IndexedSlotDescriptor has; both paths reuse the same readQualNameNode and formatter
         * children.
         */
        @GeneratedBy(DescriptorBuiltins.QualnameNode.class)
        public static final class QualnameNodeGen extends DescriptorBuiltins.QualnameNode {

            /**
             * Compilation-final so compiled code treats the bits as constants; it is only changed
             * on the slow path, after transferToInterpreterAndInvalidate has dropped the compiled
             * code.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Reads the __qualname__ attribute; it stays null until the first receiver of either
             * kind is specialized, then it is reused by both paths.
             */
            @Child private GetFixedAttributeNode readQualNameNode;
            /**
             * String formatter passed to both do* methods; like readQualNameNode it is created
             * lazily and shared between the two specializations.
             */
            @Child private StringUtils.SimpleTruffleStringFormatNode formatter;

            private QualnameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object self0Untyped) {
                // Read once into a local so every bit test in this call sees the same snapshot,
                // even if another call changes the field in the meantime.
                int state = state_0_;
                // Zero means no receiver has been seen yet, so the first call skips the checks and
                // goes straight to specialization.
                if (state != 0 /* is-active doGetSetDescriptor(VirtualFrame, GetSetDescriptor, GetFixedAttributeNode, SimpleTruffleStringFormatNode) || doIndexedSlotDescriptor(VirtualFrame, IndexedSlotDescriptor, GetFixedAttributeNode, SimpleTruffleStringFormatNode) */) {
                    // Both the bit and the runtime type must match; for example, with state 0b10 a
                    // GetSetDescriptor fails this test and the IndexedSlotDescriptor test, and it
                    // reaches the slow path, which adds 0b1.
                    if ((state & 0b1) != 0 /* is-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, GetFixedAttributeNode, SimpleTruffleStringFormatNode) */ && self0Untyped instanceof GetSetDescriptor) {
                        GetSetDescriptor self0 = (GetSetDescriptor) self0Untyped;
                        GetFixedAttributeNode readQualNameNodeValue = this.readQualNameNode;
                        // The children are also checked for null, so a call that sees the bit but
                        // not yet the child falls through to the slow path rather than passing
                        // null into the do* method.
                        if (readQualNameNodeValue != null) {
                            StringUtils.SimpleTruffleStringFormatNode formatterValue = this.formatter;
                            if (formatterValue != null) {
                                return doGetSetDescriptor(frame, self0, readQualNameNodeValue, formatterValue);
                            }
                        }
                    }
                    if ((state & 0b10) != 0 /* is-state_0 doIndexedSlotDescriptor(VirtualFrame, IndexedSlotDescriptor, GetFixedAttributeNode, SimpleTruffleStringFormatNode) */ && self0Untyped instanceof IndexedSlotDescriptor) {
                        IndexedSlotDescriptor self1 = (IndexedSlotDescriptor) self0Untyped;
                        GetFixedAttributeNode readQualNameNodeValue = this.readQualNameNode;
                        if (readQualNameNodeValue != null) {
                            StringUtils.SimpleTruffleStringFormatNode formatterValue = this.formatter;
                            if (formatterValue != null) {
                                return doIndexedSlotDescriptor(frame, self1, readQualNameNodeValue, formatterValue);
                            }
                        }
                    }
                }
                // The cached state is about to change, so compiled code built on the old bits is
                // invalidated and the rest of this call runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, self0Untyped);
            }

            /**
             * Tests GetSetDescriptor before IndexedSlotDescriptor. Trace: with state 0 and a
             * GetSetDescriptor, both children are inserted and the state becomes 0b1; a later
             * IndexedSlotDescriptor reuses those children and the state becomes 0b11.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frame, Object self0Untyped) {
                int state = state_0_;
                // both specializations share the cached attribute reader and formatter
                if (self0Untyped instanceof GetSetDescriptor) {
                    GetSetDescriptor self0 = (GetSetDescriptor) self0Untyped;
                    // Reuses a child that an earlier specialization of either kind already
                    // installed, so the node tree never holds two attribute readers.
                    GetFixedAttributeNode readQualNameNodeShared = this.readQualNameNode;
                    GetFixedAttributeNode readQualNameNodeValue;
                    if (readQualNameNodeShared != null) {
                        readQualNameNodeValue = readQualNameNodeShared;
                    } else {
                        // insert adopts the new reader as a child of this node before it is used,
                        // and its argument fixes the attribute it reads to T___QUALNAME__.
                        readQualNameNodeValue = this.insert((GetFixedAttributeNode.create(SpecialAttributeNames.T___QUALNAME__)));
                        // Null is the marker for an uninitialized cache, so a null from the
                        // initializer could not be told apart from no value and is rejected.
                        if (readQualNameNodeValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores only when the field is still null, so an already published reader is
                    // not replaced.
                    if (this.readQualNameNode == null) {
                        // The fence orders the writes that built the child before the field write,
                        // so a thread that sees the non-null field also sees a fully initialized
                        // node.
                        VarHandle.storeStoreFence();
                        this.readQualNameNode = readQualNameNodeValue;
                    }
                    StringUtils.SimpleTruffleStringFormatNode formatterShared = this.formatter;
                    StringUtils.SimpleTruffleStringFormatNode formatterValue;
                    if (formatterShared != null) {
                        formatterValue = formatterShared;
                    } else {
                        // Same lazy create, adopt and publish sequence as the attribute reader,
                        // applied to the shared formatter.
                        formatterValue = this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                        if (formatterValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.formatter == null) {
                        VarHandle.storeStoreFence();
                        this.formatter = formatterValue;
                    }
                    // The bit is set only after both children are published, so the fast path's
                    // null checks normally pass once the bit is visible.
                    state = state | 0b1 /* add-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, GetFixedAttributeNode, SimpleTruffleStringFormatNode) */;
                    state_0_ = state;
                    return doGetSetDescriptor(frame, self0, readQualNameNodeValue, formatterValue);
                }
                // Mirrors the GetSetDescriptor branch; whichever kind arrives first creates the
                // shared children, and the other kind only adds its own bit.
                if (self0Untyped instanceof IndexedSlotDescriptor) {
                    IndexedSlotDescriptor self1 = (IndexedSlotDescriptor) self0Untyped;
                    GetFixedAttributeNode readQualNameNodeShared = this.readQualNameNode;
                    GetFixedAttributeNode readQualNameNodeValue;
                    if (readQualNameNodeShared != null) {
                        readQualNameNodeValue = readQualNameNodeShared;
                    } else {
                        readQualNameNodeValue = this.insert((GetFixedAttributeNode.create(SpecialAttributeNames.T___QUALNAME__)));
                        if (readQualNameNodeValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.readQualNameNode == null) {
                        VarHandle.storeStoreFence();
                        this.readQualNameNode = readQualNameNodeValue;
                    }
                    StringUtils.SimpleTruffleStringFormatNode formatterShared = this.formatter;
                    StringUtils.SimpleTruffleStringFormatNode formatterValue;
                    if (formatterShared != null) {
                        formatterValue = formatterShared;
                    } else {
                        formatterValue = this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                        if (formatterValue == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.formatter == null) {
                        VarHandle.storeStoreFence();
                        this.formatter = formatterValue;
                    }
                    // Adds 0b10 without clearing 0b1, so a node that has seen both kinds keeps
                    // both fast paths active.
                    state = state | 0b10 /* add-state_0 doIndexedSlotDescriptor(VirtualFrame, IndexedSlotDescriptor, GetFixedAttributeNode, SimpleTruffleStringFormatNode) */;
                    state_0_ = state;
                    return doIndexedSlotDescriptor(frame, self1, readQualNameNodeValue, formatterValue);
                }
                // Any other receiver, such as a plain function object, reaches this throw and
                // leaves the state unchanged.
                throw new UnsupportedSpecializationException(this, null, self0Untyped);
            }
        }

    }

    /**
     * Singleton factory for the name builtin; same zero-argument shape as the qualname factory,
     * but its node caches no children.
     */
    @GeneratedBy(DescriptorBuiltins.NameNode.class)
    public static final class NameNodeFactory implements NodeFactory<DescriptorBuiltins.NameNode> {

        /**
         * Single shared factory instance returned by getInstance.
         */
        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        @Override
        public Class<DescriptorBuiltins.NameNode> getNodeClass() {
            return DescriptorBuiltins.NameNode.class;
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
        public DescriptorBuiltins.NameNode createNode(Object... arguments) {
            // As in the qualname factory, an empty argument array creates a node and any argument
            // at all throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DescriptorBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new NameNodeGen each time; the result is never null.
         */
        @NeverDefault
        public static DescriptorBuiltins.NameNode create() {
            return new NameNodeGen();
        }

        /**
         * Keeps only state bits, 0b1 for GetSetDescriptor and 0b10 for IndexedSlotDescriptor, so
         * specializing here only records which receiver kinds have been seen.
         */
        @GeneratedBy(DescriptorBuiltins.NameNode.class)
        public static final class NameNodeGen extends DescriptorBuiltins.NameNode {

            /**
             * Compilation-final bit set of seen receiver kinds; zero means no receiver has been
             * handled yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private NameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object self0Untyped) {
                int state = state_0_;
                // Without cached children, a matching bit plus instanceof check is enough to call
                // the do* method directly.
                if (state != 0 /* is-active doGetSetDescriptor(GetSetDescriptor) || doIndexedSlotDescriptor(IndexedSlotDescriptor) */) {
                    if ((state & 0b1) != 0 /* is-state_0 doGetSetDescriptor(GetSetDescriptor) */ && self0Untyped instanceof GetSetDescriptor) {
                        GetSetDescriptor self0 = (GetSetDescriptor) self0Untyped;
                        return doGetSetDescriptor(self0);
                    }
                    if ((state & 0b10) != 0 /* is-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor) */ && self0Untyped instanceof IndexedSlotDescriptor) {
                        IndexedSlotDescriptor self1 = (IndexedSlotDescriptor) self0Untyped;
                        return doIndexedSlotDescriptor(self1);
                    }
                }
                // Reached on the first call, for a new receiver kind, or for an unsupported
                // receiver; compiled code is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self0Untyped);
            }

            /**
             * Example: state 0b1 and an IndexedSlotDescriptor gives 0b11; a receiver of neither
             * type throws UnsupportedSpecializationException and leaves the state as it was.
             */
            private TruffleString executeAndSpecialize(Object self0Untyped) {
                int state = state_0_;
                if (self0Untyped instanceof GetSetDescriptor) {
                    GetSetDescriptor self0 = (GetSetDescriptor) self0Untyped;
                    state = state | 0b1 /* add-state_0 doGetSetDescriptor(GetSetDescriptor) */;
                    state_0_ = state;
                    return doGetSetDescriptor(self0);
                }
                if (self0Untyped instanceof IndexedSlotDescriptor) {
                    IndexedSlotDescriptor self1 = (IndexedSlotDescriptor) self0Untyped;
                    state = state | 0b10 /* add-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor) */;
                    state_0_ = state;
                    return doIndexedSlotDescriptor(self1);
                }
                throw new UnsupportedSpecializationException(this, null, self0Untyped);
            }
        }

    }

    /**
     * Handles descriptor reads with two specializations in bits 0 and 1 of state_0_. Bit 2 belongs
     * to the inlined raise node for the get-set path, bit 3 to the indexed-slot raise node and
     * bits 4 to 5 to the inlined GetOrCreateIndexedSlots; an uncached variant is also provided.
     */
    @GeneratedBy(DescriptorBuiltins.DescrGetNode.class)
    public static final class DescrGetNodeGen extends DescriptorBuiltins.DescrGetNode {

        /**
         * Gives inlined nodes typed access to this class's private state_0_ field; each
         * subUpdater(offset, length) carves out its own bit range.
         */
        private static final InlineSupport.StateField STATE_0_DescrGetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(2, 1) gives this raise node a single bit at offset 2, above the two
         * specialization bits.
         */
        private static final PRaiseNode INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DescrGetNode_UPDATER.subUpdater(2, 1)));
        private static final PRaiseNode INLINED_INDEXED_SLOT_DESCRIPTOR_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DescrGetNode_UPDATER.subUpdater(3, 1)));
        /**
         * Takes two bits at offset 4, matching the two-bit state that
         * GetOrCreateIndexedSlots.inline requires, plus a Node reference field in which that node
         * stores its lazily created CreateData.
         */
        private static final DescriptorBuiltins.GetOrCreateIndexedSlots INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_ = GetOrCreateIndexedSlotsNodeGen.inline(InlineSupport.InlineTarget.create(DescriptorBuiltins.GetOrCreateIndexedSlots.class, STATE_0_DescrGetNode_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexedSlotDescriptor_getSlotsNode__field1_", Node.class)));

        /**
         * One shared uncached instance; it is unadoptable and holds no per-site state, so sharing
         * it is possible.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Call node used only by the GetSetDescriptor path; it is null until that path is first
         * specialized.
         */
        @Child private CallUnaryMethodNode getSetDescriptorCallNode;
        /**
         * Storage for the inlined GetOrCreateIndexedSlots, which writes its CreateData child here
         * through a ReferenceField instead of owning a field itself.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node indexedSlotDescriptor_getSlotsNode__field1_;
        /**
         * Shared by the specialization bits and every inlined node's sub-range, which is why it is
         * marked as accessed through unsafe field updaters.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private DescrGetNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frame, Object receiverUntyped, Object objectUntyped) {
            int state = state_0_;
            // Masks with 0b11 because the higher bits belong to inlined nodes and say nothing
            // about which specializations are active.
            if ((state & 0b11) != 0 /* is-active doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Node, PRaiseNode, CallUnaryMethodNode) || doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Node, PRaiseNode, GetOrCreateIndexedSlots) */) {
                if ((state & 0b1) != 0 /* is-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Node, PRaiseNode, CallUnaryMethodNode) */ && receiverUntyped instanceof GetSetDescriptor) {
                    GetSetDescriptor receiver = (GetSetDescriptor) receiverUntyped;
                    CallUnaryMethodNode getSetDescriptorCallNodeValue_ = this.getSetDescriptorCallNode;
                    if (getSetDescriptorCallNodeValue_ != null) {
                        // Inlined nodes keep their state in this node's fields, so this node is
                        // passed as the target they read and update.
                        Node inliningTarget = this;
                        return doGetSetDescriptor(frame, receiver, objectUntyped, inliningTarget, INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_, getSetDescriptorCallNodeValue_);
                    }
                }
                if ((state & 0b10) != 0 /* is-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Node, PRaiseNode, GetOrCreateIndexedSlots) */ && receiverUntyped instanceof IndexedSlotDescriptor) {
                    IndexedSlotDescriptor receiver1 = (IndexedSlotDescriptor) receiverUntyped;
                    // The indexed-slot path also requires the object to be a PythonAbstractObject;
                    // any other object falls through to the slow path.
                    if (objectUntyped instanceof PythonAbstractObject) {
                        PythonAbstractObject object = (PythonAbstractObject) objectUntyped;
                        Node inliningTarget = this;
                        return doIndexedSlotDescriptor(receiver1, object, inliningTarget, INLINED_INDEXED_SLOT_DESCRIPTOR_RAISE_NODE_, INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, receiverUntyped, objectUntyped);
        }

        private Object executeAndSpecialize(VirtualFrame frame, Object receiverUntyped, Object objectUntyped) {
            int state = state_0_;
            // Stays null unless the GetSetDescriptor branch is taken; it becomes this node once a
            // branch is chosen.
            Node inliningTarget = null;
            if (receiverUntyped instanceof GetSetDescriptor) {
                GetSetDescriptor receiver = (GetSetDescriptor) receiverUntyped;
                inliningTarget = this;
                // The call node is created, adopted through insert and published before the state
                // bit is set, so the fast path finds it once it sees 0b1.
                CallUnaryMethodNode getSetDescriptorCallNodeValue_ = inliningTarget.insert((CallUnaryMethodNode.create()));
                // A null result would be read as an empty cache, so requireNonNull turns it into
                // an immediate NullPointerException with this message.
                getSetDescriptorCallNodeValue_ = Objects.requireNonNull(getSetDescriptorCallNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getSetDescriptorCallNode = getSetDescriptorCallNodeValue_;
                state = state | 0b1 /* add-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Node, PRaiseNode, CallUnaryMethodNode) */;
                state_0_ = state;
                return doGetSetDescriptor(frame, receiver, objectUntyped, inliningTarget, INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_, getSetDescriptorCallNodeValue_);
            }
            Node inliningTarget1 = null;
            // Example: an IndexedSlotDescriptor with an object that is not a PythonAbstractObject
            // skips the inner branch, sets no bit and reaches the throw below.
            if (receiverUntyped instanceof IndexedSlotDescriptor) {
                IndexedSlotDescriptor receiver1 = (IndexedSlotDescriptor) receiverUntyped;
                if (objectUntyped instanceof PythonAbstractObject) {
                    PythonAbstractObject object = (PythonAbstractObject) objectUntyped;
                    inliningTarget1 = this;
                    state = state | 0b10 /* add-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Node, PRaiseNode, GetOrCreateIndexedSlots) */;
                    // This path caches no child of its own; its inlined helpers initialize their
                    // bits and fields on first use inside doIndexedSlotDescriptor.
                    state_0_ = state;
                    return doIndexedSlotDescriptor(receiver1, object, inliningTarget1, INLINED_INDEXED_SLOT_DESCRIPTOR_RAISE_NODE_, INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, receiverUntyped, objectUntyped);
        }

        /**
         * Keeps building the exception out of compiled code; the uncached node uses this helper
         * for receivers it cannot handle.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object receiverUntyped, Object objectUntyped) {
            return new UnsupportedSpecializationException(thisNode, null, receiverUntyped, objectUntyped);
        }

        @NeverDefault
        public static DescriptorBuiltins.DescrGetNode create() {
            return new DescrGetNodeGen();
        }

        /**
         * Gives callers the shared Uncached instance for use outside an adopted node tree.
         */
        @NeverDefault
        public static DescriptorBuiltins.DescrGetNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(DescriptorBuiltins.DescrGetNode.class)
        @DenyReplace
        private static final class Uncached extends DescriptorBuiltins.DescrGetNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frame, Object receiverUntyped, Object objectUntyped) {
                // Uncached execution is meant for the interpreter, so any compiled caller is
                // invalidated and the call runs there.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (receiverUntyped instanceof GetSetDescriptor) {
                    GetSetDescriptor receiver = (GetSetDescriptor) receiverUntyped;
                    {
                        // This node is passed as the inlining target even though the uncached
                        // helpers it is paired with keep no state in it.
                        Node inliningTarget = this;
                        return doGetSetDescriptor(frame, receiver, objectUntyped, inliningTarget, PRaiseNode.getUncached(), CallUnaryMethodNode.getUncached());
                    }
                }
                if (receiverUntyped instanceof IndexedSlotDescriptor) {
                    IndexedSlotDescriptor receiver1 = (IndexedSlotDescriptor) receiverUntyped;
                    if (objectUntyped instanceof PythonAbstractObject) {
                        PythonAbstractObject object = (PythonAbstractObject) objectUntyped;
                        {
                            Node inliningTarget = this;
                            return doIndexedSlotDescriptor(receiver1, object, inliningTarget, PRaiseNode.getUncached(), GetOrCreateIndexedSlotsNodeGen.getUncached());
                        }
                    }
                }
                // Same receiver rules as the cached node: a non-descriptor receiver, or an
                // indexed-slot descriptor with a non-PythonAbstractObject object, ends here.
                throw newUnsupportedSpecializationException2(this, receiverUntyped, objectUntyped);
            }
        }
    }

    /**
     * Handles descriptor writes. Bits 0 and 1 of state_0_ select the specialization, bit 2 belongs
     * to the get-set raise node and bits 3 to 4 to the inlined GetOrCreateIndexedSlots; no
     * uncached variant is provided.
     */
    @GeneratedBy(DescriptorBuiltins.DescrSetNode.class)
    public static final class DescrSetNodeGen extends DescriptorBuiltins.DescrSetNode {

        private static final InlineSupport.StateField STATE_0_DescrSetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PRaiseNode INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DescrSetNode_UPDATER.subUpdater(2, 1)));
        /**
         * Takes offset 3 here because the indexed-slot write path has no raise node, so the slot
         * node sits directly after the single raise bit.
         */
        private static final DescriptorBuiltins.GetOrCreateIndexedSlots INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_ = GetOrCreateIndexedSlotsNodeGen.inline(InlineSupport.InlineTarget.create(DescriptorBuiltins.GetOrCreateIndexedSlots.class,
                        STATE_0_DescrSetNode_UPDATER.subUpdater(3, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexedSlotDescriptor_getSlotsNode__field1_", Node.class)));

        /**
         * Binary call node for the get-set path, taking object and value; it is published before
         * bit 0b1 is set.
         */
        @Child private CallBinaryMethodNode getSetDescriptorCallNode;
        @Child @InlineSupport.UnsafeAccessedField private Node indexedSlotDescriptor_getSlotsNode__field1_;
        /**
         * Hosts the specialization bits together with every inlined sub-range listed above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private DescrSetNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frame, Object receiverUntyped, Object objectUntyped, Object valueUntyped) {
            int state = state_0_;
            // Only bits 0 and 1 decide whether any fast path is active; inlined bits are ignored
            // here.
            if ((state & 0b11) != 0 /* is-active doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Object, Node, PRaiseNode, CallBinaryMethodNode) || doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Object, Node, GetOrCreateIndexedSlots) */) {
                if ((state & 0b1) != 0 /* is-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Object, Node, PRaiseNode, CallBinaryMethodNode) */ && receiverUntyped instanceof GetSetDescriptor) {
                    GetSetDescriptor receiver = (GetSetDescriptor) receiverUntyped;
                    CallBinaryMethodNode getSetDescriptorCallNodeValue_ = this.getSetDescriptorCallNode;
                    if (getSetDescriptorCallNodeValue_ != null) {
                        Node inliningTarget = this;
                        return doGetSetDescriptor(frame, receiver, objectUntyped, valueUntyped, inliningTarget, INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_, getSetDescriptorCallNodeValue_);
                    }
                }
                if ((state & 0b10) != 0 /* is-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Object, Node, GetOrCreateIndexedSlots) */ && receiverUntyped instanceof IndexedSlotDescriptor) {
                    IndexedSlotDescriptor receiver1 = (IndexedSlotDescriptor) receiverUntyped;
                    if (objectUntyped instanceof PythonAbstractObject) {
                        PythonAbstractObject object = (PythonAbstractObject) objectUntyped;
                        Node inliningTarget = this;
                        // The value is forwarded unchanged together with the slot lookup; unlike
                        // the read and delete paths, no raise node is passed.
                        return doIndexedSlotDescriptor(receiver1, object, valueUntyped, inliningTarget, INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, receiverUntyped, objectUntyped, valueUntyped);
        }

        /**
         * Same order as the read node: GetSetDescriptor first, then IndexedSlotDescriptor with a
         * PythonAbstractObject object, otherwise UnsupportedSpecializationException carrying all
         * three arguments.
         */
        private Object executeAndSpecialize(VirtualFrame frame, Object receiverUntyped, Object objectUntyped, Object valueUntyped) {
            int state = state_0_;
            Node inliningTarget = null;
            if (receiverUntyped instanceof GetSetDescriptor) {
                GetSetDescriptor receiver = (GetSetDescriptor) receiverUntyped;
                inliningTarget = this;
                CallBinaryMethodNode getSetDescriptorCallNodeValue_ = inliningTarget.insert((CallBinaryMethodNode.create()));
                // Rejects a null call node, since null marks the cache as uninitialized.
                getSetDescriptorCallNodeValue_ = Objects.requireNonNull(getSetDescriptorCallNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getSetDescriptorCallNode = getSetDescriptorCallNodeValue_;
                state = state | 0b1 /* add-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Object, Node, PRaiseNode, CallBinaryMethodNode) */;
                state_0_ = state;
                return doGetSetDescriptor(frame, receiver, objectUntyped, valueUntyped, inliningTarget, INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_, getSetDescriptorCallNodeValue_);
            }
            Node inliningTarget1 = null;
            if (receiverUntyped instanceof IndexedSlotDescriptor) {
                IndexedSlotDescriptor receiver1 = (IndexedSlotDescriptor) receiverUntyped;
                if (objectUntyped instanceof PythonAbstractObject) {
                    PythonAbstractObject object = (PythonAbstractObject) objectUntyped;
                    inliningTarget1 = this;
                    state = state | 0b10 /* add-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Object, Node, GetOrCreateIndexedSlots) */;
                    // The indexed-slot write caches nothing of its own, so setting the bit is the
                    // only state change before delegating.
                    state_0_ = state;
                    return doIndexedSlotDescriptor(receiver1, object, valueUntyped, inliningTarget1, INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, receiverUntyped, objectUntyped, valueUntyped);
        }

        @NeverDefault
        public static DescriptorBuiltins.DescrSetNode create() {
            return new DescrSetNodeGen();
        }
    }

    /**
     * Handles descriptor deletion. The state layout is bits 0 to 1 for the specializations, 2 for
     * the get-set raise node, 3 for its branch profile, 4 for the indexed-slot raise node, 5 to 6
     * for GetOrCreateIndexedSlots and 7 to 8 for the condition profile.
     */
    @GeneratedBy(DescriptorBuiltins.DescrDeleteNode.class)
    public static final class DescrDeleteNodeGen extends DescriptorBuiltins.DescrDeleteNode {

        private static final InlineSupport.StateField STATE_0_DescrDeleteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PRaiseNode INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DescrDeleteNode_UPDATER.subUpdater(2, 1)));
        /**
         * A branch profile needs one bit, which records whether its branch has been reached.
         */
        private static final InlinedBranchProfile INLINED_GET_SET_DESCRIPTOR_BRANCH_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        STATE_0_DescrDeleteNode_UPDATER.subUpdater(3, 1)));
        private static final PRaiseNode INLINED_INDEXED_SLOT_DESCRIPTOR_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_DescrDeleteNode_UPDATER.subUpdater(4, 1)));
        /**
         * Placed at offset 5, after the indexed-slot raise bit at 4, with the same two-bit state
         * and Node reference field as in the read and write nodes.
         */
        private static final DescriptorBuiltins.GetOrCreateIndexedSlots INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_ = GetOrCreateIndexedSlotsNodeGen.inline(InlineSupport.InlineTarget.create(DescriptorBuiltins.GetOrCreateIndexedSlots.class,
                        STATE_0_DescrDeleteNode_UPDATER.subUpdater(5, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexedSlotDescriptor_getSlotsNode__field1_", Node.class)));
        /**
         * A condition profile uses two bits at offset 7, one for each outcome it has seen, so all
         * nine used bits stay distinct.
         */
        private static final InlinedConditionProfile INLINED_INDEXED_SLOT_DESCRIPTOR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_DescrDeleteNode_UPDATER.subUpdater(7, 2)));

        /**
         * Binary call node for the get-set delete path; it is null until that path is first
         * specialized.
         */
        @Child private CallBinaryMethodNode getSetDescriptorCallNode;
        @Child @InlineSupport.UnsafeAccessedField private Node indexedSlotDescriptor_getSlotsNode__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private DescrDeleteNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frame, Object receiverUntyped, Object objectUntyped) {
            int state = state_0_;
            // As in the other descriptor nodes, masking with 0b11 keeps the profile and inlined
            // bits from counting as active specializations.
            if ((state & 0b11) != 0 /* is-active doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Node, PRaiseNode, CallBinaryMethodNode, InlinedBranchProfile) || doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Node, PRaiseNode, GetOrCreateIndexedSlots, InlinedConditionProfile) */) {
                if ((state & 0b1) != 0 /* is-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Node, PRaiseNode, CallBinaryMethodNode, InlinedBranchProfile) */ && receiverUntyped instanceof GetSetDescriptor) {
                    GetSetDescriptor receiver = (GetSetDescriptor) receiverUntyped;
                    CallBinaryMethodNode getSetDescriptorCallNodeValue_ = this.getSetDescriptorCallNode;
                    if (getSetDescriptorCallNodeValue_ != null) {
                        Node inliningTarget = this;
                        return doGetSetDescriptor(frame, receiver, objectUntyped, inliningTarget, INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_, getSetDescriptorCallNodeValue_, INLINED_GET_SET_DESCRIPTOR_BRANCH_PROFILE_);
                    }
                }
                if ((state & 0b10) != 0 /* is-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Node, PRaiseNode, GetOrCreateIndexedSlots, InlinedConditionProfile) */ && receiverUntyped instanceof IndexedSlotDescriptor) {
                    IndexedSlotDescriptor receiver1 = (IndexedSlotDescriptor) receiverUntyped;
                    if (objectUntyped instanceof PythonAbstractObject) {
                        PythonAbstractObject object = (PythonAbstractObject) objectUntyped;
                        Node inliningTarget = this;
                        // The indexed-slot delete path passes both the slot lookup and a condition
                        // profile, whose two bits live at offset 7 of this node's state.
                        return doIndexedSlotDescriptor(receiver1, object, inliningTarget, INLINED_INDEXED_SLOT_DESCRIPTOR_RAISE_NODE_, INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_,
                                        INLINED_INDEXED_SLOT_DESCRIPTOR_PROFILE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, receiverUntyped, objectUntyped);
        }

        /**
         * The first GetSetDescriptor creates and publishes the call node before setting 0b1; an
         * IndexedSlotDescriptor needs a PythonAbstractObject object, otherwise the call ends in
         * UnsupportedSpecializationException.
         */
        private Object executeAndSpecialize(VirtualFrame frame, Object receiverUntyped, Object objectUntyped) {
            int state = state_0_;
            Node inliningTarget = null;
            if (receiverUntyped instanceof GetSetDescriptor) {
                GetSetDescriptor receiver = (GetSetDescriptor) receiverUntyped;
                inliningTarget = this;
                CallBinaryMethodNode getSetDescriptorCallNodeValue_ = inliningTarget.insert((CallBinaryMethodNode.create()));
                getSetDescriptorCallNodeValue_ = Objects.requireNonNull(getSetDescriptorCallNodeValue_,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getSetDescriptorCallNode = getSetDescriptorCallNodeValue_;
                state = state | 0b1 /* add-state_0 doGetSetDescriptor(VirtualFrame, GetSetDescriptor, Object, Node, PRaiseNode, CallBinaryMethodNode, InlinedBranchProfile) */;
                state_0_ = state;
                // The branch profile is passed along with the raise node, so both one-bit ranges
                // at offsets 2 and 3 are updated inside doGetSetDescriptor.
                return doGetSetDescriptor(frame, receiver, objectUntyped, inliningTarget, INLINED_GET_SET_DESCRIPTOR_RAISE_NODE_, getSetDescriptorCallNodeValue_, INLINED_GET_SET_DESCRIPTOR_BRANCH_PROFILE_);
            }
            Node inliningTarget1 = null;
            if (receiverUntyped instanceof IndexedSlotDescriptor) {
                IndexedSlotDescriptor receiver1 = (IndexedSlotDescriptor) receiverUntyped;
                if (objectUntyped instanceof PythonAbstractObject) {
                    PythonAbstractObject object = (PythonAbstractObject) objectUntyped;
                    inliningTarget1 = this;
                    state = state | 0b10 /* add-state_0 doIndexedSlotDescriptor(IndexedSlotDescriptor, PythonAbstractObject, Node, PRaiseNode, GetOrCreateIndexedSlots, InlinedConditionProfile) */;
                    state_0_ = state;
                    return doIndexedSlotDescriptor(receiver1, object, inliningTarget1, INLINED_INDEXED_SLOT_DESCRIPTOR_RAISE_NODE_,
                                    INLINED_INDEXED_SLOT_DESCRIPTOR_GET_SLOTS_NODE_, INLINED_INDEXED_SLOT_DESCRIPTOR_PROFILE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, receiverUntyped, objectUntyped);
        }

        @NeverDefault
        public static DescriptorBuiltins.DescrDeleteNode create() {
            return new DescrDeleteNodeGen();
        }
    }

    /**
     * Offers GetOrCreateIndexedSlots only as an inlined node or as a shared uncached node. The
     * inlined helpers used by doCreate keep their state in a CreateData node: bits 0 to 7 for the
     * slot-count node and bits 8 to 19 for the class node.
     */
    @GeneratedBy(DescriptorBuiltins.GetOrCreateIndexedSlots.class)
    public static final class GetOrCreateIndexedSlotsNodeGen {

        /**
         * Targets create_state_0_ inside CreateData rather than a host field, using
         * CreateData.lookup_ so the private field is reachable.
         */
        private static final InlineSupport.StateField CREATE_GET_OR_CREATE_INDEXED_SLOTS_CREATE_STATE_0_UPDATER = InlineSupport.StateField.create(CreateData.lookup_(), "create_state_0_");
        /**
         * The slot-count node gets eight bits at offset 0 and three reference fields in
         * CreateData, which are typed ReadObjectNode, Object and GetIndexedSlotsCountNode.
         */
        private static final TypeNodes.GetIndexedSlotsCountNode INLINED_CREATE_GET_INDEXED_SLOTS_COUNT_NODE_ = TypeNodesFactory.GetIndexedSlotsCountNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetIndexedSlotsCountNode.class,
                        CREATE_GET_OR_CREATE_INDEXED_SLOTS_CREATE_STATE_0_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(CreateData.lookup_(), "create_getIndexedSlotsCountNode__field1_",
                                        CStructAccess.ReadObjectNode.class),
                        InlineSupport.ReferenceField.create(CreateData.lookup_(), "create_getIndexedSlotsCountNode__field2_", Object.class),
                        InlineSupport.ReferenceField.create(CreateData.lookup_(), "create_getIndexedSlotsCountNode__field3_", TypeNodes.GetIndexedSlotsCountNode.class)));
        /**
         * The class node gets twelve bits at offset 8, so the two helpers together use bits 0 to
         * 19 of create_state_0_, plus two reference fields.
         */
        private static final GetClassNode INLINED_CREATE_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                        CREATE_GET_OR_CREATE_INDEXED_SLOTS_CREATE_STATE_0_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(CreateData.lookup_(), "create_getClassNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(CreateData.lookup_(), "create_getClassNode__field2_", GetRegisteredClassNode.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the exception outside compiled code; the inlining target is included among the
         * reported values.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode, Object inliningTarget, Object receiver) {
            return new UnsupportedSpecializationException(thisNode, null, inliningTarget, receiver);
        }

        /**
         * Keeps no per-site fields itself; its two bits and the CreateData reference are read from
         * the host node passed as inliningTarget, so one Inlined object can serve every host built
         * with the same target.
         */
        @GeneratedBy(DescriptorBuiltins.GetOrCreateIndexedSlots.class)
        @DenyReplace
        private static final class Inlined extends DescriptorBuiltins.GetOrCreateIndexedSlots implements UnadoptableNode {

            /**
             * Two bits within the host's state: 0b1 for doGet and 0b10 for doCreate.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Points at the host's Node reference field, where the CreateData for the doCreate
             * path is stored once created.
             */
            private final InlineSupport.ReferenceField<CreateData> create_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DescriptorBuiltins.GetOrCreateIndexedSlots.class);
                // Index 0 and index 1 match the order of the two @RequiredField annotations on
                // inline: the two-bit state first, then the Node reference.
                this.state_0_ = target.getState(0, 2);
                this.create_cache = target.getReference(1, CreateData.class);
            }

            @Override
            Object[] execute(Node inliningTarget, PythonAbstractObject receiver) {
                // State is read from the host through the StateField, not from a field of this
                // object.
                int state = state_0_.get(inliningTarget);
                if (state != 0 /* is-active doGet(PythonAbstractObject) || doCreate(CreateData, PythonAbstractObject, GetIndexedSlotsCountNode, GetClassNode) */) {
                    // Chosen by the receiver's current slots: a non-null getIndexedSlots result
                    // selects doGet when bit 0b1 is set.
                    if ((state & 0b1) != 0 /* is-state_0 doGet(PythonAbstractObject) */ && receiver.getIndexedSlots() != null) {
                        return doGet(receiver);
                    }
                    if ((state & 0b10) != 0 /* is-state_0 doCreate(CreateData, PythonAbstractObject, GetIndexedSlotsCountNode, GetClassNode) */) {
                        CreateData createData = (CreateData) this.create_cache.get(inliningTarget);
                        // doCreate additionally needs the CreateData to be present; a null cache
                        // falls through to the slow path, which creates it.
                        if (createData != null && receiver.getIndexedSlots() == null) {
                            return doCreate(createData, receiver, INLINED_CREATE_GET_INDEXED_SLOTS_COUNT_NODE_, INLINED_CREATE_GET_CLASS_NODE_);
                        }
                    }
                }
                // A receiver whose slot state is not yet covered by the bits makes the host's
                // compiled code invalid before specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, receiver);
            }

            /**
             * Example: an object with null slots first inserts a CreateData and sets 0b10; a later
             * object that already has slots sets 0b1, giving 0b11 with both paths active.
             */
            private Object[] executeAndSpecialize(Node inliningTarget, PythonAbstractObject receiver) {
                int state = state_0_.get(inliningTarget);
                if (receiver.getIndexedSlots() != null) {
                    state = state | 0b1 /* add-state_0 doGet(PythonAbstractObject) */;
                    state_0_.set(inliningTarget, state);
                    return doGet(receiver);
                }
                if (receiver.getIndexedSlots() == null) {
                    // insert makes CreateData a child of the host, so the nodes stored in its
                    // fields belong to the host's tree; the fence orders its construction before
                    // the reference is published.
                    CreateData createData = (CreateData) inliningTarget.insert(new CreateData());
                    VarHandle.storeStoreFence();
                    this.create_cache.set(inliningTarget, createData);
                    state = state | 0b10 /* add-state_0 doCreate(CreateData, PythonAbstractObject, GetIndexedSlotsCountNode, GetClassNode) */;
                    state_0_.set(inliningTarget, state);
                    // Passes the static inlined helpers, whose state lives in the CreateData just
                    // published, together with the receiver.
                    return doCreate(createData, receiver, INLINED_CREATE_GET_INDEXED_SLOTS_COUNT_NODE_, INLINED_CREATE_GET_CLASS_NODE_);
                }
                throw newUnsupportedSpecializationException2(this, inliningTarget, receiver);
            }

        }

        @NeverDefault
        public static DescriptorBuiltins.GetOrCreateIndexedSlots getUncached() {
            // Returns the single shared uncached instance.
            return UNCACHED;
        }

        @GeneratedBy(DescriptorBuiltins.GetOrCreateIndexedSlots.class)
        @DenyReplace
        private static final class Uncached extends DescriptorBuiltins.GetOrCreateIndexedSlots implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            Object[] execute(Node inliningTarget, PythonAbstractObject receiver) {
                // Same choice as the cached path: existing slots are returned through doGet,
                // otherwise doCreate builds them.
                if (receiver.getIndexedSlots() != null) {
                    return doGet(receiver);
                }
                if (receiver.getIndexedSlots() == null) {
                    // The inliningTarget node takes the place that the CreateData node has in the
                    // cached path, and the uncached helpers are passed in place of the inlined
                    // ones.
                    return doCreate(inliningTarget, receiver, TypeNodesFactory.GetIndexedSlotsCountNodeGen.getUncached(), GetClassNode.getUncached());
                }
                throw newUnsupportedSpecializationException2(this, inliningTarget, receiver);
            }

        }

        /**
         * The target must supply a two-bit state field and one Node reference field;
         * DescrGetNodeGen, for example, passes bits 4 to 5 of its state and its
         * indexedSlotDescriptor_getSlotsNode__field1_ field.
         */
        @NeverDefault
        public static DescriptorBuiltins.GetOrCreateIndexedSlots inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 2) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds the state and child fields of the slot-count and class nodes used by doCreate. It
         * is created only when a receiver without slots is first seen, so call sites that only
         * meet objects with slots never allocate it.
         */
        @GeneratedBy(DescriptorBuiltins.GetOrCreateIndexedSlots.class)
        @DenyReplace
        private static final class CreateData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit field shared by the two inlined helpers: bits 0 to 7 for the slot-count node and
             * bits 8 to 19 for the class node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int create_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadObjectNode create_getIndexedSlotsCountNode__field1_;
            /**
             * Compilation-final cache value owned by the inlined slot-count node; its meaning is
             * defined by that node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object create_getIndexedSlotsCountNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetIndexedSlotsCountNode create_getIndexedSlotsCountNode__field3_;
            /**
             * Storage for the inlined GetClassNode, split over a generic Node field and a
             * GetRegisteredClassNode field.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node create_getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode create_getClassNode__field2_;

            CreateData() {
            }

            /**
             * Provides a lookup with access to this class's private fields, which the static
             * StateField and ReferenceField definitions above need.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
}
