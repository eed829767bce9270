/*
 * Builds the Truffle nodes behind the directory-entry builtins and hands them to the runtime
 * through getFactories. Each exposed builtin has a stateless NodeFactory singleton whose
 * createNode checks its arguments and returns a new, unadopted node; helper nodes for stat, type
 * tests and cached paths are made through static create or inline methods instead. Most nodes keep
 * an int bit set of active specializations. When the needed bit and cached children are present,
 * execute takes a fast path; otherwise it drops to the interpreter, and executeAndSpecialize
 * installs children, sets the bit and runs the case.
 */
package com.oracle.graal.python.builtins.objects.posix;

import static com.oracle.truffle.api.CompilerDirectives.transferToInterpreterAndInvalidate;
import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltins.OpaquePathToBytesNode;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltins.PosixPath;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltinsFactory.OpaquePathToBytesNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.GetItemScalarNodeGen;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.CachedPosixPathNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.FspathNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.InodeNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.IsDirNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.IsFileNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.IsJunctionNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.IsSymlinkNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.NameNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.PathNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.StatHelperNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.StatHelperSimpleNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.StatNode;
import com.oracle.graal.python.builtins.objects.posix.DirEntryBuiltins.TestModeNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory.SimpleTruffleStringFormatNodeGen;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes.GetPathAsBytesNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes.GetPathAsStringNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory.GetPathAsStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.IsValidNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory or node class per builtin or helper of DirEntryBuiltins. The outer
 * class has no state, and its eleven exposed builtins are reached only through the static
 * getFactories list at the end.
 */
@GeneratedBy(DirEntryBuiltins.class)
public final class DirEntryBuiltinsFactory {

    /**
     * Factory to create NameNode.
     * @see NameNode
     */
    @GeneratedBy(DirEntryBuiltins.NameNode.class)
    static final class NameNodeFactory implements NodeFactory<DirEntryBuiltins.NameNode> {
        /**
         * The only instance getInstance hands out. The factory holds no fields, and every
         * createNode call builds a fresh node, so one instance can serve every caller.
         */
        private static final NameNodeFactory INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        @Override
        public Class<NameNode> getNodeClass() {
            return NameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry per executed argument. The name builtin takes only the receiver, so
            // the list has a single element.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters: the node needs no construction arguments,
            // which is why createNode accepts only an empty array.
            return List.of(List.of());
        }

        @Override
        public NameNode createNode(Object... arguments) {
            // A non-empty argument array is rejected rather than ignored; for example
            // createNode(x) falls through to the IllegalArgumentException.
            if (arguments.length == 0) {
                return NameNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.NameNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link NameNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static NameNode create() {
            // The new node has no parent. The caller must insert it into a tree before execute
            // runs, because execute looks up PythonContext.get(this).
            return new NameNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.NameNode.class)
        static final class NameNodeGen extends NameNode {

            /**
             * Accessor for the single int state0 below. Each inlined helper is given its own bit
             * window of it through subUpdater(offset, count).
             */
            private static final StateField STATE_0_NameNode_UPDATER = StateField.create(lookup(), "state0");
            /**
             * The profile takes bits 0-1 of state0.
             */
            private static final InlinedConditionProfile INLINED_PRODUCE_BYTES_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_NameNode_UPDATER.subUpdater(0, 2)));
            /**
             * The path-to-bytes helper gets bits 2-6 (five bits) and two child slots,
             * opaquePathToBytesNodeField1 and Field2. It reaches those slots through these
             * ReferenceField handles, by field name.
             */
            private static final OpaquePathToBytesNode INLINED_OPAQUE_PATH_TO_BYTES_NODE_ = OpaquePathToBytesNodeGen.inline(InlineTarget.create(OpaquePathToBytesNode.class, STATE_0_NameNode_UPDATER.subUpdater(2, 5), ReferenceField.create(lookup(), "opaquePathToBytesNodeField1", GetPathAsBytesNode.class), ReferenceField.create(lookup(), "opaquePathToBytesNodeField2", Node.class)));
            /**
             * The path-to-string helper gets bits 7-11 and five child slots. The windows 0-1, 2-6,
             * 7-11 and 12 do not overlap, so another helper would have to use bits from 13 upward
             * rather than share a range.
             */
            private static final GetPathAsStringNode INLINED_GET_PATH_AS_STRING_NODE_ = GetPathAsStringNodeGen.inline(InlineTarget.create(GetPathAsStringNode.class, STATE_0_NameNode_UPDATER.subUpdater(7, 5), ReferenceField.create(lookup(), "getPathAsStringNodeField1", TruffleString.FromByteArrayNode.class), ReferenceField.create(lookup(), "getPathAsStringNodeField2", TruffleString.SwitchEncodingNode.class), ReferenceField.create(lookup(), "getPathAsStringNodeField3", GetPathAsStringNode.class), ReferenceField.create(lookup(), "getPathAsStringNodeField4", TruffleString.IsValidNode.class), ReferenceField.create(lookup(), "getPathAsStringNodeField5", TruffleString.FromJavaStringNode.class)));
            /**
             * The raise helper uses bit 12 and keeps its PConstructAndRaiseNode in
             * constructAndRaiseNodeField1.
             */
            private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, STATE_0_NameNode_UPDATER.subUpdater(12, 1), ReferenceField.create(lookup(), "constructAndRaiseNodeField1", PConstructAndRaiseNode.class)));

            /**
             * CompilationFinal lets compiled code treat the state bits as constants. Every change
             * to them therefore happens after transferToInterpreterAndInvalidate, which discards
             * the compiled code that relied on the old value.
             */
            @CompilationFinal @UnsafeAccessedField private int state0;

            /**
             * These child fields are never read directly in this class. The inlined helpers reach
             * them by name through the ReferenceField handles above, so renaming a field breaks
             * those lookups when the class is initialized.
             */
            @Child @UnsafeAccessedField private GetPathAsBytesNode opaquePathToBytesNodeField1;
            @Child @UnsafeAccessedField private Node opaquePathToBytesNodeField2;
            @Child @UnsafeAccessedField private FromByteArrayNode getPathAsStringNodeField1;
            @Child @UnsafeAccessedField private SwitchEncodingNode getPathAsStringNodeField2;
            @Child @UnsafeAccessedField private GetPathAsStringNode getPathAsStringNodeField3;
            @Child @UnsafeAccessedField private IsValidNode getPathAsStringNodeField4;
            @Child @UnsafeAccessedField private FromJavaStringNode getPathAsStringNodeField5;
            @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNodeField1;

            private NameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                // There is only one specialization, and it owns no cached children, so no
                // activation bit is needed. Every PDirEntry goes straight to nameAsBytes, and the
                // inlined helpers manage their own bits.
                if (arg0 instanceof PDirEntry) {
                    PDirEntry arg0Cast_ = (PDirEntry) arg0;
                    Node inliningTarget;
                    PythonContext context;
                    // The node itself is the inlining target, so the inlined helpers keep their
                    // state and children in this instance's fields.
                    inliningTarget = this;
                    context = PythonContext.get(this);
                    return NameNode.nameAsBytes(frame, arg0Cast_, inliningTarget, context, INLINED_PRODUCE_BYTES_PROFILE_, INLINED_OPAQUE_PATH_TO_BYTES_NODE_, INLINED_GET_PATH_AS_STRING_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                // No other receiver type is handled. Compiled code is invalidated before the
                // throw, so the failure is raised from the interpreter.
                transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Factory to create ReprNode.
     * @see ReprNode
     */
    @GeneratedBy(DirEntryBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<DirEntryBuiltins.ReprNode> {
        /**
         * Shared, stateless factory, as with NameNodeFactory. The repr node it creates is
         * specialized on first execution, not at construction.
         */
        private static final ReprNodeFactory INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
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
        public ReprNode createNode(Object... arguments) {
            // The same zero-argument rule as the other single-receiver factories: anything passed
            // in is a signature error.
            if (arguments.length == 0) {
                return ReprNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.ReprNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link ReprNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * ReprNode needs more state than one int holds, so the inlined repr helper spans a
             * second word, state1, as well as part of state0.
             */
            private static final StateField STATE_1_ReprNode_UPDATER = StateField.create(lookup(), "state1");
            private static final StateField STATE_0_ReprNode_UPDATER = StateField.create(lookup(), "state0");
            /**
             * The repr helper takes all 32 bits of state1 and bits 1-8 of state0. Bit 0 of state0
             * is left as this node's own activation flag. It also gets twelve reference slots,
             * reprField2 through reprField13.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineTarget.create(PyObjectReprAsTruffleStringNode.class, STATE_1_ReprNode_UPDATER.subUpdater(0, 32), STATE_0_ReprNode_UPDATER.subUpdater(1, 8), ReferenceField.create(lookup(), "reprField2", Node.class), ReferenceField.create(lookup(), "reprField3", GetRegisteredClassNode.class), ReferenceField.create(lookup(), "reprField4", Object.class), ReferenceField.create(lookup(), "reprField5", Node.class), ReferenceField.create(lookup(), "reprField6", Node.class), ReferenceField.create(lookup(), "reprField7", Node.class), ReferenceField.create(lookup(), "reprField8", Node.class), ReferenceField.create(lookup(), "reprField9", DefaultObjectReprNode.class), ReferenceField.create(lookup(), "reprField10", Node.class), ReferenceField.create(lookup(), "reprField11", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(lookup(), "reprField12", Node.class), ReferenceField.create(lookup(), "reprField13", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state0;
            @CompilationFinal @UnsafeAccessedField private int state1;

            /**
             * A separate NameNode with its own state and children, created by
             * executeAndSpecialize. It is not inlined into this node's fields.
             */
            @Child private NameNode nameNodeChild;
            @Child @UnsafeAccessedField private Node reprField2;
            @Child @UnsafeAccessedField private GetRegisteredClassNode reprField3;
            @CompilationFinal @UnsafeAccessedField private Object reprField4;
            @Child @UnsafeAccessedField private Node reprField5;
            @Child @UnsafeAccessedField private Node reprField6;
            @Child @UnsafeAccessedField private Node reprField7;
            @Child @UnsafeAccessedField private Node reprField8;
            @Child @UnsafeAccessedField private DefaultObjectReprNode reprField9;
            @Child @UnsafeAccessedField private Node reprField10;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node reprField11;
            @Child @UnsafeAccessedField private Node reprField12;
            @Child @UnsafeAccessedField private Node reprField13;
            @Child private SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeChild;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                int state = state0;
                // Fast path when bit 0 says the PDirEntry case was set up. Both children are still
                // null-checked, so a missing child sends the call to the slow path instead of
                // passing null to repr.
                if ((state & 0b1) != 0 /* is-active repr(PDirEntry) */) {
                    if (arg0 instanceof PDirEntry) {
                        PDirEntry arg0Cast0 = (PDirEntry) arg0;
                        NameNode nameNodeChild_ = this.nameNodeChild;
                        if (nameNodeChild_ != null) {
                            SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeChild_ = this.simpleTruffleStringFormatNodeChild;
                            if (simpleTruffleStringFormatNodeChild_ != null) {
                                Node inliningTarget;
                                inliningTarget = this;
                                return ReprNode.repr(frame, arg0Cast0, inliningTarget, nameNodeChild_, INLINED_REPR_, simpleTruffleStringFormatNodeChild_);
                            }
                        }
                    }
                }
                // Reached for a non-PDirEntry receiver or before the first specialization.
                // Compiled code is dropped because the next step changes CompilationFinal state.
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            private TruffleString executeAndSpecialize(VirtualFrame frame, Object arg0) {
                int state = state0;
                Node inliningTarget = null;
                if (arg0 instanceof PDirEntry) {
                    PDirEntry arg0Cast0 = (PDirEntry) arg0;
                    inliningTarget = this;
                    // insert adopts the new NameNode as a child of this node, so it has a parent
                    // and can resolve its context. Only then is it stored in the field.
                    NameNode nameNodeChild1 = (NameNode) this.insert((NameNodeFactory.create()));
                    // A null child could not be told apart from the uninitialized field, so this
                    // cache must never hold null.
                    Objects.requireNonNull(nameNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction and adoption before the field
                    // write. Another thread that sees the non-null field therefore also sees a
                    // fully built node.
                    VarHandle.storeStoreFence();
                    this.nameNodeChild = nameNodeChild1;
                    SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeChild1 = (SimpleTruffleStringFormatNode) this.insert((SimpleTruffleStringFormatNodeGen.create()));
                    Objects.requireNonNull(simpleTruffleStringFormatNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNodeChild = simpleTruffleStringFormatNodeChild1;
                    // The activation bit is set only after both children are stored, so on this
                    // thread a set bit always comes with both fields populated.
                    state |= 0b1 /* add-active repr(PDirEntry) */;
                    state0 = state;
                    return ReprNode.repr(frame, arg0Cast0, inliningTarget, nameNodeChild1, INLINED_REPR_, simpleTruffleStringFormatNodeChild1);
                }
                // Non-PDirEntry receivers always end here, and state0 stays unchanged.
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Helper that yields a PosixPath for a PDirEntry and exists only in inlined form inside a host
     * node. It uses two bits of the host's state and one host reference slot, which holds its
     * CreateBytesData.
     */
    @GeneratedBy(DirEntryBuiltins.CachedPosixPathNode.class)
    static final class CachedPosixPathNodeGen {

        /**
         * The createBytes helpers keep their state in CreateBytesData.createBytesState, not in the
         * host. The lookup must therefore come from that class to reach its private field.
         */
        private static final StateField CREATE_BYTES_CACHED_POSIX_PATH_NODE_CREATE_BYTES_STATE_0_UPDATER = StateField.create(CreateBytesData.lookup_(), "createBytesState");
        /**
         * Layout of createBytesState: bits 0-1 and 2-3 for the two profiles, 4-8 for
         * path-to-bytes, 9-13 for path-to-string and 14 for the raise helper, fifteen bits in all.
         */
        private static final InlinedConditionProfile INLINED_CREATE_BYTES_PRODUCE_BYTES_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, CREATE_BYTES_CACHED_POSIX_PATH_NODE_CREATE_BYTES_STATE_0_UPDATER.subUpdater(0, 2)));
        private static final InlinedConditionProfile INLINED_CREATE_BYTES_POSIX_PATH_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, CREATE_BYTES_CACHED_POSIX_PATH_NODE_CREATE_BYTES_STATE_0_UPDATER.subUpdater(2, 2)));
        private static final OpaquePathToBytesNode INLINED_CREATE_BYTES_OPAQUE_PATH_TO_BYTES_NODE_ = OpaquePathToBytesNodeGen.inline(InlineTarget.create(OpaquePathToBytesNode.class, CREATE_BYTES_CACHED_POSIX_PATH_NODE_CREATE_BYTES_STATE_0_UPDATER.subUpdater(4, 5), ReferenceField.create(CreateBytesData.lookup_(), "createBytesOpaquePathToBytesNodeField1", GetPathAsBytesNode.class), ReferenceField.create(CreateBytesData.lookup_(), "createBytesOpaquePathToBytesNodeField2", Node.class)));
        private static final GetPathAsStringNode INLINED_CREATE_BYTES_GET_PATH_AS_STRING_NODE_ = GetPathAsStringNodeGen.inline(InlineTarget.create(GetPathAsStringNode.class, CREATE_BYTES_CACHED_POSIX_PATH_NODE_CREATE_BYTES_STATE_0_UPDATER.subUpdater(9, 5), ReferenceField.create(CreateBytesData.lookup_(), "createBytesGetPathAsStringNodeField1", TruffleString.FromByteArrayNode.class), ReferenceField.create(CreateBytesData.lookup_(), "createBytesGetPathAsStringNodeField2", TruffleString.SwitchEncodingNode.class), ReferenceField.create(CreateBytesData.lookup_(), "createBytesGetPathAsStringNodeField3", GetPathAsStringNode.class), ReferenceField.create(CreateBytesData.lookup_(), "createBytesGetPathAsStringNodeField4", TruffleString.IsValidNode.class), ReferenceField.create(CreateBytesData.lookup_(), "createBytesGetPathAsStringNodeField5", TruffleString.FromJavaStringNode.class)));
        private static final Lazy INLINED_CREATE_BYTES_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, CREATE_BYTES_CACHED_POSIX_PATH_NODE_CREATE_BYTES_STATE_0_UPDATER.subUpdater(14, 1), ReferenceField.create(CreateBytesData.lookup_(), "createBytesConstructAndRaiseNodeField1", PConstructAndRaiseNode.class)));

        /**
         * Returns an accessor bound to the host fields named in target. RequiredFields states what
         * the host must supply: a two-bit state window and one Node reference slot, in that order.
         */
        @NeverDefault
        public static CachedPosixPathNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Child node created the first time createBytes is needed. It carries all the helpers that
         * branch uses, so a host that only ever sees entries with a pathCache never allocates it.
         * DenyReplace keeps node rewriting from replacing it.
         */
        @GeneratedBy(DirEntryBuiltins.CachedPosixPathNode.class)
        @DenyReplace
        private static final class CreateBytesData extends Node implements SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int createBytesState;
            @Child @UnsafeAccessedField private GetPathAsBytesNode createBytesOpaquePathToBytesNodeField1;
            @Child @UnsafeAccessedField private Node createBytesOpaquePathToBytesNodeField2;
            @Child @UnsafeAccessedField private FromByteArrayNode createBytesGetPathAsStringNodeField1;
            @Child @UnsafeAccessedField private SwitchEncodingNode createBytesGetPathAsStringNodeField2;
            @Child @UnsafeAccessedField private GetPathAsStringNode createBytesGetPathAsStringNodeField3;
            @Child @UnsafeAccessedField private IsValidNode createBytesGetPathAsStringNodeField4;
            @Child @UnsafeAccessedField private FromJavaStringNode createBytesGetPathAsStringNodeField5;
            @Child @UnsafeAccessedField private PConstructAndRaiseNode createBytesConstructAndRaiseNodeField1;

            CreateBytesData() {
            }

            /**
             * Gives the outer class a lookup with access to this class's private fields, for
             * building the StateField and ReferenceField handles above.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Never adopted, and it holds only final field accessors. All mutable state lives in the
         * inliningTarget passed to execute, so one Inlined instance can serve every host built
         * from the same target.
         */
        @GeneratedBy(DirEntryBuiltins.CachedPosixPathNode.class)
        @DenyReplace
        private static final class Inlined extends CachedPosixPathNode implements UnadoptableNode {

            private final StateField state0Field;
            private final ReferenceField<CreateBytesData> createBytesCache;

            private Inlined(InlineTarget target) {
                // Checks that the target was built for this helper type, so the state window and
                // reference slot mean what this class expects.
                assert target.getTargetClass().isAssignableFrom(CachedPosixPathNode.class);
                // Index 0 of the target's required fields is the two-bit state window; index 1 is
                // the CreateBytesData reference.
                this.state0Field = target.getState(0, 2);
                this.createBytesCache = target.getReference(1, CreateBytesData.class);
            }

            @Override
            PosixPath execute(VirtualFrame frame, Node inliningTarget, PDirEntry arg1) {
                int state = this.state0Field.get(inliningTarget);
                // Bit 0 marks the cached case (the entry already holds a pathCache) and bit 1 the
                // createBytes case (pathCache is null). One host may have both bits set once it
                // has seen both kinds of entry.
                if (state != 0 /* is-active cached(PDirEntry) || createBytes(PDirEntry) */) {
                    if ((state & 0b1) != 0 /* is-active cached(PDirEntry) */) {
                        // A set bit only means the case has been seen before. The pathCache guard
                        // is checked again on every call, because the same host may be given
                        // different entries.
                        if (arg1.pathCache != null) {
                            return CachedPosixPathNode.cached(arg1);
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active createBytes(PDirEntry) */) {
                        CreateBytesData s1 = (CreateBytesData) this.createBytesCache.get(inliningTarget);
                        // If the data node is still null, the call falls through to
                        // executeAndSpecialize instead of using it.
                        if (s1 != null) {
                            if (arg1.pathCache == null) {
                                // The context is looked up through the adopted data node rather
                                // than the Inlined instance, which has no parent.
                                PythonContext context = PythonContext.get(s1);
                                return CachedPosixPathNode.createBytes(frame, s1, arg1, context, INLINED_CREATE_BYTES_PRODUCE_BYTES_PROFILE_, INLINED_CREATE_BYTES_POSIX_PATH_PROFILE_, INLINED_CREATE_BYTES_OPAQUE_PATH_TO_BYTES_NODE_, INLINED_CREATE_BYTES_GET_PATH_AS_STRING_NODE_, INLINED_CREATE_BYTES_CONSTRUCT_AND_RAISE_NODE_);
                            }
                        }
                    }
                }
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, arg1);
            }

            private PosixPath executeAndSpecialize(VirtualFrame frame, Node inliningTarget,
                            PDirEntry arg1) {
                int state = this.state0Field.get(inliningTarget);
                // The cached case is tried first, so an entry whose pathCache is set never
                // allocates CreateBytesData. Example: a fresh host given such an entry goes from
                // state 0 to 0b01 and returns cached(arg1).
                if (arg1.pathCache != null) {
                    state |= 0b1 /* add-active cached(PDirEntry) */;
                    this.state0Field.set(inliningTarget, state);
                    return CachedPosixPathNode.cached(arg1);
                }
                PythonContext context = null;
                if (arg1.pathCache == null) {
                    // Inserting into the host adopts the new data node. A new one is built on each
                    // pass through here, and the reference set below overwrites any earlier one.
                    CreateBytesData s1 = (CreateBytesData) inliningTarget.insert(new CreateBytesData());
                    context = PythonContext.get(s1);
                    // Fence before publishing the reference, so a thread reading it sees a
                    // constructed, adopted node.
                    VarHandle.storeStoreFence();
                    this.createBytesCache.set(inliningTarget, s1);
                    // Example: a host already at 0b01 that now meets an entry without a pathCache
                    // becomes 0b11, and both cases stay active.
                    state |= 0b10 /* add-active createBytes(PDirEntry) */;
                    this.state0Field.set(inliningTarget, state);
                    return CachedPosixPathNode.createBytes(frame, s1, arg1, context, INLINED_CREATE_BYTES_PRODUCE_BYTES_PROFILE_, INLINED_CREATE_BYTES_POSIX_PATH_PROFILE_, INLINED_CREATE_BYTES_OPAQUE_PATH_TO_BYTES_NODE_, INLINED_CREATE_BYTES_GET_PATH_AS_STRING_NODE_, INLINED_CREATE_BYTES_CONSTRUCT_AND_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, inliningTarget, arg1);
            }

        }
    }

    /**
     * Factory to create PathNode.
     * @see PathNode
     */
    @GeneratedBy(DirEntryBuiltins.PathNode.class)
    static final class PathNodeFactory implements NodeFactory<DirEntryBuiltins.PathNode> {
        private static final PathNodeFactory INSTANCE = new PathNodeFactory();

        private PathNodeFactory() {
        }

        @Override
        public Class<PathNode> getNodeClass() {
            return PathNode.class;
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
        public PathNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return PathNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.PathNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link PathNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static PathNode create() {
            return new PathNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.PathNode.class)
        static final class PathNodeGen extends PathNode {

            private static final StateField STATE_0_PathNode_UPDATER = StateField.create(lookup(), "state0");
            /**
             * PathNode has no state of its own, so the inlined path helper takes bits 0-1 of
             * state0 and one reference slot for its CreateBytesData.
             */
            private static final CachedPosixPathNode INLINED_CACHED_POSIX_PATH_NODE_ = CachedPosixPathNodeGen.inline(InlineTarget.create(CachedPosixPathNode.class, STATE_0_PathNode_UPDATER.subUpdater(0, 2), ReferenceField.create(lookup(), "cachedPosixPathNodeField1", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state0;

            @Child @UnsafeAccessedField private Node cachedPosixPathNodeField1;

            private PathNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                // A single PDirEntry specialization with no activation bit. Choosing between the
                // cached path and building one happens inside the inlined helper.
                if (arg0 instanceof PDirEntry) {
                    PDirEntry arg0Cast_ = (PDirEntry) arg0;
                    Node inliningTarget;
                    inliningTarget = this;
                    return PathNode.path(frame, arg0Cast_, inliningTarget, INLINED_CACHED_POSIX_PATH_NODE_);
                }
                transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Factory to create FspathNode.
     * @see FspathNode
     */
    @GeneratedBy(DirEntryBuiltins.FspathNode.class)
    static final class FspathNodeFactory implements NodeFactory<DirEntryBuiltins.FspathNode> {
        private static final FspathNodeFactory INSTANCE = new FspathNodeFactory();

        private FspathNodeFactory() {
        }

        @Override
        public Class<FspathNode> getNodeClass() {
            return FspathNode.class;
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
        public FspathNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return FspathNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.FspathNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link FspathNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static FspathNode create() {
            return new FspathNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.FspathNode.class)
        static final class FspathNodeGen extends FspathNode {

            /**
             * Bit 0 is set once pathNodeChild has been created; the node has no other state.
             */
            @CompilationFinal private int state0;

            /**
             * A full, non-inlined PathNode created on the slow path and reused for every later
             * call.
             */
            @Child private PathNode pathNodeChild;

            private FspathNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                int state = state0;
                // fspath runs only when both the bit and a non-null child are present; otherwise
                // the call is routed to specialization.
                if (state != 0 /* is-active fspath(PDirEntry) */) {
                    if (arg0 instanceof PDirEntry) {
                        PDirEntry arg0Cast1 = (PDirEntry) arg0;
                        PathNode pathNodeChild_ = this.pathNodeChild;
                        if (pathNodeChild_ != null) {
                            return FspathNode.fspath(frame, arg0Cast1, pathNodeChild_);
                        }
                    }
                }
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arg0) {
                int state = state0;
                if (arg0 instanceof PDirEntry) {
                    PDirEntry arg0Cast1 = (PDirEntry) arg0;
                    // The factory returns an unadopted PathNode; insert adopts it before it is
                    // stored or executed.
                    PathNode pathNodeChild1 = this.insert((PathNodeFactory.create()));
                    Objects.requireNonNull(pathNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.pathNodeChild = pathNodeChild1;
                    // The bit is set after the child is published, so the fast path on this thread
                    // never sees the bit with a null child.
                    state |= 0b1 /* add-active fspath(PDirEntry) */;
                    state0 = state;
                    return FspathNode.fspath(frame, arg0Cast1, pathNodeChild1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Factory to create InodeNode.
     * @see InodeNode
     */
    @GeneratedBy(DirEntryBuiltins.InodeNode.class)
    static final class InodeNodeFactory implements NodeFactory<DirEntryBuiltins.InodeNode> {
        private static final InodeNodeFactory INSTANCE = new InodeNodeFactory();

        private InodeNodeFactory() {
        }

        @Override
        public Class<InodeNode> getNodeClass() {
            return InodeNode.class;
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
        public InodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return InodeNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.InodeNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link InodeNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static InodeNode create() {
            return new InodeNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.InodeNode.class)
        static final class InodeNodeGen extends InodeNode {

            private static final StateField STATE_0_InodeNode_UPDATER = StateField.create(lookup(), "state0");
            /**
             * The only state is bit 0 of state0, and it belongs to the inlined raise helper. Its
             * PConstructAndRaiseNode lives in constructAndRaiseNodeField1.
             */
            private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, STATE_0_InodeNode_UPDATER.subUpdater(0, 1), ReferenceField.create(lookup(), "constructAndRaiseNodeField1", PConstructAndRaiseNode.class)));

            @CompilationFinal @UnsafeAccessedField private int state0;

            @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNodeField1;

            private InodeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                // One specialization for PDirEntry with no activation bit of its own. inode
                // receives the inlined raise helper, with this node as the target holding that
                // helper's field.
                if (arg0 instanceof PDirEntry) {
                    PDirEntry arg0Cast_ = (PDirEntry) arg0;
                    Node inliningTarget;
                    inliningTarget = this;
                    return InodeNode.inode(frame, arg0Cast_, inliningTarget, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                }
                transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Factory to create StatNode.
     * @see StatNode
     */
    @GeneratedBy(DirEntryBuiltins.StatNode.class)
    static final class StatNodeFactory implements NodeFactory<DirEntryBuiltins.StatNode> {
        private static final StatNodeFactory INSTANCE = new StatNodeFactory();

        private StatNodeFactory() {
        }

        @Override
        public Class<StatNode> getNodeClass() {
            return StatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode children, one for the receiver and one for the flag. The node
            // evaluates them itself instead of receiving values through execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only construction signature is a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public StatNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode array.
            // createNode() with no arguments, or with a bare node instead of an array, throws.
            if (arguments.length == 1) {
                Object arguments0 = (Object) arguments[0];
                if (arguments0 == null || arguments0 instanceof ReadArgumentNode[]) {
                    return StatNodeFactory.create((ReadArgumentNode[]) arguments0);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.StatNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link StatNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static StatNode create(ReadArgumentNode[] arguments) {
            return new StatNodeGen(arguments);
        }

        /**
         * Stat builtin node that reads its own two arguments from the frame and delegates to a
         * StatHelperNode child created on first use.
         */
        @GeneratedBy(DirEntryBuiltins.StatNode.class)
        static final class StatNodeGen extends StatNode {

            /**
             * Children that read the two call arguments from the frame. They run on every execute,
             * before any specialization check.
             */
            @Child private ReadArgumentNode arguments0Child;
            @Child private ReadArgumentNode arguments1Child;
            @CompilationFinal private int state0;
            @Child private StatHelperNode statHelperNodeChild;

            private StatNodeGen(ReadArgumentNode[] arguments) {
                // createCasts is applied to the supplied array. A null array, or one with fewer
                // than two entries, leaves the matching child null.
                ReadArgumentNode[] casts = arguments != null ? createCasts(arguments) : null;
                this.arguments0Child = casts != null && 0 < casts.length ? casts[0] : null;
                this.arguments1Child = casts != null && 1 < casts.length ? casts[1] : null;
            }


            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                int state = state0;
                // Both argument readers run even when the node then takes the slow path. Their
                // values are passed on to executeAndSpecialize, so no argument is read twice.
                Object arguments0Value = this.arguments0Child.execute(frame);
                Object arguments1Value = this.arguments1Child.execute(frame);
                if (state != 0 /* is-active stat(PDirEntry, boolean, StatHelperNode) */) {
                    // The second value must already be a Java Boolean. Any other object is not
                    // converted here and ends in UnsupportedSpecializationException.
                    if (arguments0Value instanceof PDirEntry && arguments1Value instanceof Boolean) {
                        PDirEntry arguments0Cast1 = (PDirEntry) arguments0Value;
                        boolean arguments1Cast1 = (boolean) arguments1Value;
                        StatHelperNode statHelperNodeChild_ = this.statHelperNodeChild;
                        if (statHelperNodeChild_ != null) {
                            return StatNode.stat(frame, arguments0Cast1, arguments1Cast1, statHelperNodeChild_);
                        }
                    }
                }
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arguments0Value, arguments1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frame, Object arguments0Value,
                            Object arguments1Value) {
                int state = state0;
                if (arguments0Value instanceof PDirEntry && arguments1Value instanceof Boolean) {
                    PDirEntry arguments0Cast1 = (PDirEntry) arguments0Value;
                    boolean arguments1Cast1 = (boolean) arguments1Value;
                    // StatHelperNode is built directly through its node class, not through a
                    // NodeFactory, because it is not one of the exposed builtins.
                    StatHelperNode statHelperNodeChild1 = this.insert((StatHelperNodeGen.create()));
                    Objects.requireNonNull(statHelperNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.statHelperNodeChild = statHelperNodeChild1;
                    state |= 0b1 /* add-active stat(PDirEntry, boolean, StatHelperNode) */;
                    state0 = state;
                    return StatNode.stat(frame, arguments0Cast1, arguments1Cast1, statHelperNodeChild1);
                }
                // Besides the values, the exception carries the two argument reader nodes that
                // produced them.
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0Child, this.arguments1Child }, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Produces a PTuple for a PDirEntry, either from the entry's statCache or lstatCache or
     * through the uncached specializations. arg1 decides which cache is consulted, true for
     * statCache and false for lstatCache. StatHelperNodeGen uses it as the nested helper in its
     * fifth case.
     */
    @GeneratedBy(DirEntryBuiltins.StatHelperSimpleNode.class)
    static final class StatHelperSimpleNodeGen extends StatHelperSimpleNode {

        private static final StateField STATE_0_UPDATER = StateField.create(lookup(), "state0");
        /**
         * Bits 0-3 are the four activation flags. Bits 4-5 belong to the inlined path helper, 6-7
         * to the profile and 8 to the raise helper.
         */
        private static final CachedPosixPathNode INLINED_CACHED_POSIX_PATH_NODE = CachedPosixPathNodeGen.inline(InlineTarget.create(DirEntryBuiltins.CachedPosixPathNode.class, STATE_0_UPDATER.subUpdater(4, 2), ReferenceField.create(lookup(), "cachedPosixPathNodeField1", Node.class)));
        private static final InlinedConditionProfile INLINED_POSITIVE_LONG_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(6, 2)));
        private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, STATE_0_UPDATER.subUpdater(8, 1), ReferenceField.create(lookup(), "constructAndRaiseNodeField1", PConstructAndRaiseNode.class)));

        @CompilationFinal @UnsafeAccessedField private int state0;

        @Child @UnsafeAccessedField private Node cachedPosixPathNodeField1;
        @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNodeField1;
        /**
         * Holds the single IsSymlinkNode used by the symlink case. It is set only through
         * compareAndSet on the updater below.
         */
        @Child @UnsafeAccessedField private UncachedStatWithSymlinkData uncachedStatWithSymlinkCache;
        /**
         * Gives atomic getVolatile and compareAndSet access to the field above, so two threads
         * specializing at once end up using one data node.
         */
        static final ReferenceField<UncachedStatWithSymlinkData> UNCACHED_STAT_WITH_SYMLINK_CACHE_UPDATER = ReferenceField.create(lookup(), "uncachedStatWithSymlinkCache", UncachedStatWithSymlinkData.class);

        private StatHelperSimpleNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        PTuple execute(VirtualFrame frame, PDirEntry arg0, boolean arg1, boolean arg2) {
            int state = state0;
            // The fast path tests the four cases in a fixed order: cachedStat, cachedLStat,
            // uncached stat of a symlink, then uncached lstat.
            if ((state & 0b1111) != 0 /* is-active cachedStat || cachedLStat || uncachedStatWithSymlink || uncachedLStatWithSymlink */) {
                if ((state & 0b1) != 0 /* is-active cachedStat(PDirEntry, boolean, boolean) */) {
                    // cachedStat applies when arg1 is true and the entry already holds a
                    // statCache; cachedLStat is the same case for arg1 false and lstatCache.
                    if (arg1) {
                        if (arg0.statCache != null) {
                            return cachedStat(arg0, arg1, arg2);
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active cachedLStat(PDirEntry, boolean, boolean) */) {
                    if (!arg1) {
                        if (arg0.lstatCache != null) {
                            return cachedLStat(arg0, arg1, arg2);
                        }
                    }
                }
                if ((state & 0b100) != 0 /* is-active uncachedStatWithSymlink(PDirEntry, boolean, boolean) */) {
                    UncachedStatWithSymlinkData s1_ = this.uncachedStatWithSymlinkCache;
                    if (s1_ != null) {
                        if (arg1) {
                            if (arg0.statCache == null) {
                                // The symlink test is part of the guard, so it runs through the
                                // cached IsSymlinkNode before this case is chosen.
                                boolean isSymlink__ = s1_.isSymlinkNode.executeBoolean(frame, arg0);
                                if (isSymlink__) {
                                    Node inliningTarget__ = this;
                                    PythonContext context = PythonContext.get(this);
                                    return uncachedStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget__, context, s1_.isSymlinkNode, isSymlink__, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
                                }
                            }
                        }
                    }
                }
                // With arg1 false and an empty lstatCache, no symlink test is needed, and
                // uncachedLStatWithSymlink takes the call directly.
                if ((state & 0b1000) != 0 /* is-active uncachedLStatWithSymlink(PDirEntry, boolean, boolean) */) {
                    if (!arg1) {
                        if (arg0.lstatCache == null) {
                            Node inliningTarget1 = this;
                            PythonContext context1 = PythonContext.get(this);
                            return uncachedLStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget1, context1, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
                        }
                    }
                }
            }
            transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, arg0, arg1, arg2);
        }

        private PTuple executeAndSpecialize(VirtualFrame frame, PDirEntry arg0, boolean arg1,
                        boolean arg2) {
            int state = state0;
            // Same order as the fast path. The cached cases need no children, so they only set
            // their bit and return.
            if (arg1) {
                if (arg0.statCache != null) {
                    state |= 0b1 /* add-active cachedStat(PDirEntry, boolean, boolean) */;
                    state0 = state;
                    return cachedStat(arg0, arg1, arg2);
                }
            }
            if (!arg1) {
                if (arg0.lstatCache != null) {
                    state |= 0b10 /* add-active cachedLStat(PDirEntry, boolean, boolean) */;
                    state0 = state;
                    return cachedLStat(arg0, arg1, arg2);
                }
            }
            UncachedStatWithSymlinkData s1_ = null;
            boolean isSymlink__ = false;
            Node inliningTarget__ = null;
            PythonContext context = null;
            // The loop repeats only when the compareAndSet below loses a race. Each pass reads the
            // field again and re-evaluates the guards.
            while (true) {
                // count3_ counts existing instances of this case whose guard failed. The limit is
                // one instance, so a non-null cache that does not match stops a second from being
                // created.
                int count3_ = 0;
                s1_ = UNCACHED_STAT_WITH_SYMLINK_CACHE_UPDATER.getVolatile(this);
                UncachedStatWithSymlinkData s1_original = s1_;
                // An existing data node has its guards checked again. Any mismatch clears s1_ and
                // bumps count3_; examples are arg1 false, a statCache that is present, or a
                // non-symlink entry.
                if (s1_ != null) {
                    if (arg1) {
                        if (arg0.statCache == null) {
                            isSymlink__ = s1_.isSymlinkNode.executeBoolean(frame, arg0);
                            if (isSymlink__) {
                                inliningTarget__ = this;
                                context = PythonContext.get(this);
                            } else {
                                count3_++;
                                s1_ = null;
                            }
                        } else {
                            count3_++;
                            s1_ = null;
                        }
                    } else {
                        count3_++;
                        s1_ = null;
                    }
                }
                if (s1_ == null) {
                    if (count3_ < (1)) {
                        if (arg1) {
                            if (arg0.statCache == null) {
                                // The symlink test needs an adopted node before it runs. A fresh
                                // IsSymlinkNode is therefore inserted into this node and
                                // evaluated, and it is kept only if the result is true.
                                IsSymlinkNode isSymlinkNode__ = this.insert((IsSymlinkNodeFactory.create()));
                                isSymlink__ = isSymlinkNode__.executeBoolean(frame, arg0);
                                if (isSymlink__) {
                                    s1_ = this.insert(new UncachedStatWithSymlinkData());
                                    inliningTarget__ = this;
                                    context = PythonContext.get(this);
                                    // Inserting again makes the data node the IsSymlinkNode's
                                    // parent, so the data node and its child are published
                                    // together.
                                    s1_.isSymlinkNode = s1_.insert((isSymlinkNode__));
                                    Objects.requireNonNull(s1_.isSymlinkNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // compareAndSet compares against the value read at the start
                                    // of this pass. If another thread installed a node in the
                                    // meantime, the loop restarts and checks that node instead.
                                    if (!UNCACHED_STAT_WITH_SYMLINK_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        // the cache was set concurrently; read it again
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                if (s1_ != null) {
                    state |= 0b100 /* add-active uncachedStatWithSymlink(PDirEntry, boolean, boolean) */;
                }
                break;
            }
            // s1_ is non-null here only for arg1 true, no statCache and an entry found to be a
            // symlink.
            if (s1_ != null) {
                state0 = state;
                return uncachedStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget__, context, s1_.isSymlinkNode, isSymlink__, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
            }
            Node inliningTarget1 = null;
            PythonContext context1 = null;
            // Remaining case: arg1 false with an empty lstatCache. Example: on a fresh node with
            // that input, state goes from 0 to 0b1000 and uncachedLStatWithSymlink runs.
            if (!arg1) {
                if (arg0.lstatCache == null) {
                    inliningTarget1 = this;
                    context1 = PythonContext.get(this);
                    state |= 0b1000 /* add-active uncachedLStatWithSymlink(PDirEntry, boolean, boolean) */;
                    state0 = state;
                    return uncachedLStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget1, context1, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
                }
            }
            // Example: arg1 true, statCache null and an entry that is not a symlink matches none
            // of the four cases here and ends in this exception. StatHelperNodeGen covers that
            // input with its fifth case.
            throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2);
        }

        @NeverDefault
        public static StatHelperSimpleNode create() {
            return new StatHelperSimpleNodeGen();
        }

        /**
         * Data for the symlink case. As a node, it gives the IsSymlinkNode inside it a parent and
         * lets both be published atomically as one reference.
         */
        @GeneratedBy(DirEntryBuiltins.StatHelperSimpleNode.class)
        @DenyReplace
        private static final class UncachedStatWithSymlinkData extends Node implements SpecializationDataNode {

            @Child IsSymlinkNode isSymlinkNode;

            UncachedStatWithSymlinkData() {
            }
        }

    }

    /**
     * Has the same first four cases as StatHelperSimpleNodeGen. A fifth case covers arg1 true, no
     * statCache and a non-symlink entry, and passes the call to a nested StatHelperSimpleNode.
     */
    @GeneratedBy(DirEntryBuiltins.StatHelperNode.class)
    static final class StatHelperNodeGen extends StatHelperNode {

        private static final StateField STATE_0_UPDATER = StateField.create(lookup(), "state0");
        /**
         * With five activation bits, 0-4, the inlined helpers sit one bit higher than in the
         * simple node: bits 5-6, 7-8 and 9.
         */
        private static final CachedPosixPathNode INLINED_CACHED_POSIX_PATH_NODE = CachedPosixPathNodeGen.inline(InlineTarget.create(DirEntryBuiltins.CachedPosixPathNode.class, STATE_0_UPDATER.subUpdater(5, 2), ReferenceField.create(lookup(), "cachedPosixPathNodeField1", Node.class)));
        private static final InlinedConditionProfile INLINED_POSITIVE_LONG_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(7, 2)));
        private static final Lazy INLINED_CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, STATE_0_UPDATER.subUpdater(9, 1), ReferenceField.create(lookup(), "constructAndRaiseNodeField1", PConstructAndRaiseNode.class)));

        @CompilationFinal @UnsafeAccessedField private int state0;

        @Child @UnsafeAccessedField private Node cachedPosixPathNodeField1;
        @Child @UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNodeField1;
        @Child @UnsafeAccessedField private UncachedStatWithSymlink0Data uncachedStatWithSymlink0Cache;
        static final ReferenceField<UncachedStatWithSymlink0Data> UNCACHED_STAT_WITH_SYMLINK0_CACHE_UPDATER = ReferenceField.create(lookup(), "uncachedStatWithSymlink0Cache", UncachedStatWithSymlink0Data.class);
        /**
         * Data for the fifth case. It has its own field and updater because, besides its symlink
         * test, it holds a second child, the nested StatHelperSimpleNode.
         */
        @Child @UnsafeAccessedField private UncachedStatWithSymlink1Data uncachedStatWithSymlink1Cache;
        static final ReferenceField<UncachedStatWithSymlink1Data> UNCACHED_STAT_WITH_SYMLINK1_CACHE_UPDATER = ReferenceField.create(lookup(), "uncachedStatWithSymlink1Cache", UncachedStatWithSymlink1Data.class);

        private StatHelperNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        PTuple execute(VirtualFrame frame, PDirEntry arg0, boolean arg1, boolean arg2) {
            int state = state0;
            // Checks run in bit order, so the non-symlink case (bit 4) is tried last, after the
            // uncached lstat case.
            if ((state & 0b11111) != 0 /* is-active cachedStat || cachedLStat || uncachedStatWithSymlink (symlink) || uncachedLStatWithSymlink || uncachedStatWithSymlink (no symlink) */) {
                if ((state & 0b1) != 0 /* is-active cachedStat(PDirEntry, boolean, boolean) */) {
                    if (arg1) {
                        if (arg0.statCache != null) {
                            return cachedStat(arg0, arg1, arg2);
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active cachedLStat(PDirEntry, boolean, boolean) */) {
                    if (!arg1) {
                        if (arg0.lstatCache != null) {
                            return cachedLStat(arg0, arg1, arg2);
                        }
                    }
                }
                if ((state & 0b100) != 0 /* is-active uncachedStatWithSymlink(PDirEntry, boolean, boolean) for symlinks */) {
                    UncachedStatWithSymlink0Data s1_ = this.uncachedStatWithSymlink0Cache;
                    if (s1_ != null) {
                        if (arg1) {
                            if (arg0.statCache == null) {
                                boolean isSymlink__ = s1_.isSymlinkNode.executeBoolean(frame, arg0);
                                if (isSymlink__) {
                                    Node inliningTarget__ = this;
                                    PythonContext context = PythonContext.get(this);
                                    return uncachedStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget__, context, s1_.isSymlinkNode, isSymlink__, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
                                }
                            }
                        }
                    }
                }
                if ((state & 0b1000) != 0 /* is-active uncachedLStatWithSymlink(PDirEntry, boolean, boolean) */) {
                    if (!arg1) {
                        if (arg0.lstatCache == null) {
                            Node inliningTarget1 = this;
                            PythonContext context1 = PythonContext.get(this);
                            return uncachedLStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget1, context1, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
                        }
                    }
                }
                // Fifth case: the cached IsSymlinkNode returns false. The call goes to the
                // overload that takes the nested simple node instead of the inlined path and raise
                // helpers.
                if ((state & 0b10000) != 0 /* is-active uncachedStatWithSymlink(PDirEntry, boolean, boolean, StatHelperSimpleNode) */) {
                    UncachedStatWithSymlink1Data s2_ = this.uncachedStatWithSymlink1Cache;
                    if (s2_ != null) {
                        if (arg1) {
                            if (arg0.statCache == null) {
                                boolean isSymlink__1 = s2_.isSymlinkNode.executeBoolean(frame, arg0);
                                if (!isSymlink__1) {
                                    return uncachedStatWithSymlink(frame, arg0, arg1, arg2, s2_.isSymlinkNode, isSymlink__1, s2_.recursiveNode);
                                }
                            }
                        }
                    }
                }
            }
            transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, arg0, arg1, arg2);
        }

        private PTuple executeAndSpecialize(VirtualFrame frame, PDirEntry arg0, boolean arg1,
                        boolean arg2) {
            int state = state0;
            if (arg1) {
                if (arg0.statCache != null) {
                    state |= 0b1 /* add-active cachedStat(PDirEntry, boolean, boolean) */;
                    state0 = state;
                    return cachedStat(arg0, arg1, arg2);
                }
            }
            if (!arg1) {
                if (arg0.lstatCache != null) {
                    state |= 0b10 /* add-active cachedLStat(PDirEntry, boolean, boolean) */;
                    state0 = state;
                    return cachedLStat(arg0, arg1, arg2);
                }
            }
            // The first loop repeats the simple node's install-once logic for the symlink case and
            // sets bit 0b100.
            UncachedStatWithSymlink0Data s1_ = null;
            boolean isSymlink__ = false;
            Node inliningTarget__ = null;
            PythonContext context = null;
            while (true) {
                int count3_ = 0;
                s1_ = UNCACHED_STAT_WITH_SYMLINK0_CACHE_UPDATER.getVolatile(this);
                UncachedStatWithSymlink0Data s1_original = s1_;
                if (s1_ != null) {
                    if (arg1) {
                        if (arg0.statCache == null) {
                            isSymlink__ = s1_.isSymlinkNode.executeBoolean(frame, arg0);
                            if (isSymlink__) {
                                inliningTarget__ = this;
                                context = PythonContext.get(this);
                            } else {
                                count3_++;
                                s1_ = null;
                            }
                        } else {
                            count3_++;
                            s1_ = null;
                        }
                    } else {
                        count3_++;
                        s1_ = null;
                    }
                }
                if (s1_ == null) {
                    if (count3_ < (1)) {
                        if (arg1) {
                            if (arg0.statCache == null) {
                                IsSymlinkNode isSymlinkNode__ = this.insert((IsSymlinkNodeFactory.create()));
                                isSymlink__ = isSymlinkNode__.executeBoolean(frame, arg0);
                                if (isSymlink__) {
                                    s1_ = this.insert(new UncachedStatWithSymlink0Data());
                                    inliningTarget__ = this;
                                    context = PythonContext.get(this);
                                    s1_.isSymlinkNode = s1_.insert((isSymlinkNode__));
                                    Objects.requireNonNull(s1_.isSymlinkNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    if (!UNCACHED_STAT_WITH_SYMLINK0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        // the cache was set concurrently; read it again
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                if (s1_ != null) {
                    state |= 0b100 /* add-active uncachedStatWithSymlink(PDirEntry, boolean, boolean) for symlinks */;
                }
                break;
            }
            if (s1_ != null) {
                state0 = state;
                return uncachedStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget__, context, s1_.isSymlinkNode, isSymlink__, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
            }
            Node inliningTarget1 = null;
            PythonContext context1 = null;
            if (!arg1) {
                if (arg0.lstatCache == null) {
                    inliningTarget1 = this;
                    context1 = PythonContext.get(this);
                    state |= 0b1000 /* add-active uncachedLStatWithSymlink(PDirEntry, boolean, boolean) */;
                    state0 = state;
                    return uncachedLStatWithSymlink(frame, arg0, arg1, arg2, inliningTarget1, context1, INLINED_CACHED_POSIX_PATH_NODE, INLINED_POSITIVE_LONG_PROFILE, INLINED_CONSTRUCT_AND_RAISE_NODE);
                }
            }
            // The second loop installs the non-symlink case. Unlike the first loop, a true symlink
            // result is what rules out an existing data node here.
            UncachedStatWithSymlink1Data s2_ = null;
            boolean isSymlink__1 = false;
            while (true) {
                // Limit of one instance again: an existing data node whose guard fails keeps a
                // second from being created.
                int count6_ = 0;
                s2_ = UNCACHED_STAT_WITH_SYMLINK1_CACHE_UPDATER.getVolatile(this);
                UncachedStatWithSymlink1Data s2_original = s2_;
                if (s2_ != null) {
                    if (arg1) {
                        if (arg0.statCache == null) {
                            isSymlink__1 = s2_.isSymlinkNode.executeBoolean(frame, arg0);
                            if (isSymlink__1) {
                                s2_ = null;
                                count6_++;
                            }
                        } else {
                            s2_ = null;
                            count6_++;
                        }
                    } else {
                        s2_ = null;
                        count6_++;
                    }
                }
                if (s2_ == null) {
                    if (count6_ < (1)) {
                        if (arg1) {
                            if (arg0.statCache == null) {
                                // This case creates its own IsSymlinkNode even if the symlink case
                                // already has one; the two data nodes do not share it.
                                IsSymlinkNode isSymlinkNode1__ = this.insert((IsSymlinkNodeFactory.create()));
                                isSymlink__1 = isSymlinkNode1__.executeBoolean(frame, arg0);
                                if (!isSymlink__1) {
                                    s2_ = this.insert(new UncachedStatWithSymlink1Data());
                                    s2_.isSymlinkNode = s2_.insert((isSymlinkNode1__));
                                    Objects.requireNonNull(s2_.isSymlinkNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // The nested simple helper is created only after the entry has
                                    // been found not to be a symlink.
                                    s2_.recursiveNode = s2_.insert((StatHelperSimpleNodeGen.create()));
                                    Objects.requireNonNull(s2_.recursiveNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // If the race is lost, the loop restarts, and the node another
                                    // thread installed is checked against the guards instead.
                                    if (!UNCACHED_STAT_WITH_SYMLINK1_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                        // the cache was set concurrently; read it again
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                if (s2_ != null) {
                    state |= 0b10000 /* add-active uncachedStatWithSymlink(PDirEntry, boolean, boolean, StatHelperSimpleNode) */;
                }
                break;
            }
            // Example: arg1 true, statCache null and an entry that is not a symlink. On a fresh
            // node the state goes from 0 to 0b10000 and the nested-helper overload runs.
            if (s2_ != null) {
                state0 = state;
                return uncachedStatWithSymlink(frame, arg0, arg1, arg2, s2_.isSymlinkNode, isSymlink__1, s2_.recursiveNode);
            }
            throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2);
        }

        @NeverDefault
        public static StatHelperNode create() {
            return new StatHelperNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.StatHelperNode.class)
        @DenyReplace
        private static final class UncachedStatWithSymlink0Data extends Node implements SpecializationDataNode {

            @Child IsSymlinkNode isSymlinkNode;

            UncachedStatWithSymlink0Data() {
            }
        }

        @GeneratedBy(DirEntryBuiltins.StatHelperNode.class)
        @DenyReplace
        private static final class UncachedStatWithSymlink1Data extends Node implements SpecializationDataNode {

            @Child IsSymlinkNode isSymlinkNode;
            @Child StatHelperSimpleNode recursiveNode;

            UncachedStatWithSymlink1Data() {
            }
        }

    }

    /**
     * Tests a PDirEntry against an expected mode and an expected entry type. arg1 chooses the
     * specialization: testModeUsingStat when true, useTypeIfKnown when false.
     */
    @GeneratedBy(DirEntryBuiltins.TestModeNode.class)
    static final class TestModeNodeGen extends TestModeNode {

        private static final StateField STATE_0_UPDATER = StateField.create(lookup(), "state0");
        /**
         * Bits 0-1 are the two activation flags. The inlined scalar item getter takes ten bits,
         * 2-11, and two reference slots.
         */
        private static final GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE = GetItemScalarNodeGen.inline(InlineTarget.create(GetItemScalarNode.class, STATE_0_UPDATER.subUpdater(2, 10), ReferenceField.create(lookup(), "getItemScalarNodeField1", Node.class), ReferenceField.create(lookup(), "getItemScalarNodeField2", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state0;

        @Child @UnsafeAccessedField private Node getItemScalarNodeField1;
        @Child @UnsafeAccessedField private Node getItemScalarNodeField2;
        /**
         * Shared by both specializations. Whichever is set up first creates it, and the other
         * reuses it.
         */
        @Child private StatHelperNode statHelperNodeChild;

        /**
         * expectedMode and expectedDirEntryType are passed to the superclass at construction and
         * stay fixed for the life of the node.
         */
        private TestModeNodeGen(long expectedMode, int expectedDirEntryType) {
            super(expectedMode, expectedDirEntryType);
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        boolean execute(VirtualFrame frame, PDirEntry arg0, boolean arg1) {
            int state = state0;
            // Both cases get the same stat helper and item getter; arg1 alone decides which method
            // runs.
            if ((state & 0b11) != 0 /* is-active testModeUsingStat(PDirEntry, boolean) || useTypeIfKnown(PDirEntry, boolean) */) {
                if ((state & 0b1) != 0 /* is-active testModeUsingStat(PDirEntry, boolean) */) {
                    StatHelperNode statHelperNodeChild_ = this.statHelperNodeChild;
                    if (statHelperNodeChild_ != null) {
                        if (arg1) {
                            Node inliningTarget;
                            inliningTarget = this;
                            return testModeUsingStat(frame, arg0, arg1, inliningTarget, statHelperNodeChild_, INLINED_GET_ITEM_SCALAR_NODE);
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active useTypeIfKnown(PDirEntry, boolean) */) {
                    StatHelperNode statHelperNodeChild_1 = this.statHelperNodeChild;
                    if (statHelperNodeChild_1 != null) {
                        if (!arg1) {
                            Node inliningTarget1;
                            inliningTarget1 = this;
                            return useTypeIfKnown(frame, arg0, arg1, inliningTarget1, statHelperNodeChild_1, INLINED_GET_ITEM_SCALAR_NODE);
                        }
                    }
                }
            }
            transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, arg0, arg1);
        }

        private boolean executeAndSpecialize(VirtualFrame frame, PDirEntry arg0, boolean arg1) {
            int state = state0;
            Node inliningTarget = null;
            if (arg1) {
                inliningTarget = this;
                StatHelperNode statHelperNodeChild_ = this.statHelperNodeChild;
                StatHelperNode statHelperNodeChild1;
                // If the other case already created the helper, it is reused, so the node never
                // holds two StatHelperNode children.
                if (statHelperNodeChild_ != null) {
                    statHelperNodeChild1 = statHelperNodeChild_;
                } else {
                    statHelperNodeChild1 = (StatHelperNode) this.insert((StatHelperNodeGen.create()));
                    // Unlike the per-case caches elsewhere, this shared cache reports a null from
                    // the factory with IllegalStateException rather than NullPointerException.
                    if (statHelperNodeChild1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The field is written only if it is still unset, so a helper created by the other
                // case is never overwritten.
                if (this.statHelperNodeChild == null) {
                    VarHandle.storeStoreFence();
                    this.statHelperNodeChild = statHelperNodeChild1;
                }
                state |= 0b1 /* add-active testModeUsingStat(PDirEntry, boolean) */;
                state0 = state;
                return testModeUsingStat(frame, arg0, arg1, inliningTarget, statHelperNodeChild1, INLINED_GET_ITEM_SCALAR_NODE);
            }
            Node inliningTarget1 = null;
            if (!arg1) {
                inliningTarget1 = this;
                StatHelperNode statHelperNodeChild1_ = this.statHelperNodeChild;
                StatHelperNode statHelperNodeChild1_1;
                if (statHelperNodeChild1_ != null) {
                    statHelperNodeChild1_1 = statHelperNodeChild1_;
                } else {
                    statHelperNodeChild1_1 = (StatHelperNode) this.insert((StatHelperNodeGen.create()));
                    if (statHelperNodeChild1_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.statHelperNodeChild == null) {
                    VarHandle.storeStoreFence();
                    this.statHelperNodeChild = statHelperNodeChild1_1;
                }
                // Example: a node first called with arg1 true is at 0b01. A later call with arg1
                // false reuses the same StatHelperNode and moves the state to 0b11.
                state |= 0b10 /* add-active useTypeIfKnown(PDirEntry, boolean) */;
                state0 = state;
                return useTypeIfKnown(frame, arg0, arg1, inliningTarget1, statHelperNodeChild1_1, INLINED_GET_ITEM_SCALAR_NODE);
            }
            throw new UnsupportedSpecializationException(this, null, arg0, arg1);
        }

        /**
         * Used where the caller picks the mode and entry type; the IsSymlink, IsFile and IsDir
         * nodes instead get their TestModeNode from the createLnk, createReg and createDir
         * helpers.
         */
        @NeverDefault
        public static TestModeNode create(long expectedMode, int expectedDirEntryType) {
            return new TestModeNodeGen(expectedMode, expectedDirEntryType);
        }

    }

    /**
     * Factory to create IsSymlinkNode.
     * @see IsSymlinkNode
     */
    @GeneratedBy(DirEntryBuiltins.IsSymlinkNode.class)
    static final class IsSymlinkNodeFactory implements NodeFactory<DirEntryBuiltins.IsSymlinkNode> {
        private static final IsSymlinkNodeFactory INSTANCE = new IsSymlinkNodeFactory();

        private IsSymlinkNodeFactory() {
        }

        @Override
        public Class<IsSymlinkNode> getNodeClass() {
            return IsSymlinkNode.class;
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
        public IsSymlinkNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return IsSymlinkNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.IsSymlinkNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link IsSymlinkNode}. The returned {@link Node} is
         * not adopted.
         */
        @NeverDefault
        public static IsSymlinkNode create() {
            return new IsSymlinkNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.IsSymlinkNode.class)
        static final class IsSymlinkNodeGen extends IsSymlinkNode {

            /**
             * Bit 0 is set once testModeNodeChild has been created.
             */
            @CompilationFinal private int state0;

            /**
             * The TestModeNode from TestModeNode.createLnk, created once on the slow path and
             * shared by both execute entry points.
             */
            @Child private TestModeNode testModeNodeChild;

            private IsSymlinkNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                int state = state0;
                if (state != 0 /* is-active isSymlink(PDirEntry, TestModeNode) */) {
                    if (arg0 instanceof PDirEntry) {
                        PDirEntry arg0Cast = (PDirEntry) arg0;
                        TestModeNode testModeNodeChild_ = this.testModeNodeChild;
                        if (testModeNodeChild_ != null) {
                            return IsSymlinkNode.isSymlink(frame, arg0Cast, testModeNodeChild_);
                        }
                    }
                }
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            /**
             * Both entry points use this method. Its Object parameter also accepts the
             * already-typed PDirEntry passed from executeBoolean.
             */
            private boolean executeAndSpecialize(VirtualFrame frame, Object arg0) {
                int state = state0;
                if (arg0 instanceof PDirEntry) {
                    PDirEntry arg0Cast = (PDirEntry) arg0;
                    // This node's test node comes from createLnk; IsFileNode uses createReg and
                    // IsDirNode createDir. Otherwise the three differ only in how they receive
                    // their arguments.
                    TestModeNode testModeNodeChild1 = this.insert((TestModeNode.createLnk()));
                    Objects.requireNonNull(testModeNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.testModeNodeChild = testModeNodeChild1;
                    state |= 0b1 /* add-active isSymlink(PDirEntry, TestModeNode) */;
                    state0 = state;
                    return IsSymlinkNode.isSymlink(frame, arg0Cast, testModeNodeChild1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

            /**
             * Typed entry used by the stat helpers. It skips the instanceof check because its
             * parameter is already a PDirEntry, but it shares state and child with execute.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            boolean executeBoolean(VirtualFrame frame, PDirEntry arg0) {
                int state = state0;
                if (state != 0 /* is-active isSymlink(PDirEntry, TestModeNode) */) {
                    TestModeNode testModeNodeChild1 = this.testModeNodeChild;
                    if (testModeNodeChild1 != null) {
                        return IsSymlinkNode.isSymlink(frame, arg0, testModeNodeChild1);
                    }
                }
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

        }
    }

    /**
     * Factory to create IsFileNode.
     * @see IsFileNode
     */
    @GeneratedBy(DirEntryBuiltins.IsFileNode.class)
    static final class IsFileNodeFactory implements NodeFactory<DirEntryBuiltins.IsFileNode> {
        private static final IsFileNodeFactory INSTANCE = new IsFileNodeFactory();

        private IsFileNodeFactory() {
        }

        @Override
        public Class<IsFileNode> getNodeClass() {
            return IsFileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument readers, for the receiver and the flag, as in the stat builtin.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public IsFileNode createNode(Object... arguments) {
            if (arguments.length == 1) {
                Object arguments0 = (Object) arguments[0];
                if (arguments0 == null || arguments0 instanceof ReadArgumentNode[]) {
                    return IsFileNodeFactory.create((ReadArgumentNode[]) arguments0);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.IsFileNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link IsFileNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static IsFileNode create(ReadArgumentNode[] arguments) {
            return new IsFileNodeGen(arguments);
        }

        @GeneratedBy(DirEntryBuiltins.IsFileNode.class)
        static final class IsFileNodeGen extends IsFileNode {

            @Child private ReadArgumentNode arguments0Child;
            @Child private ReadArgumentNode arguments1Child;
            @CompilationFinal private int state0;
            @Child private TestModeNode testModeNodeChild;

            private IsFileNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] casts = arguments != null ? createCasts(arguments) : null;
                this.arguments0Child = casts != null && 0 < casts.length ? casts[0] : null;
                this.arguments1Child = casts != null && 1 < casts.length ? casts[1] : null;
            }


            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                int state = state0;
                Object arguments0Value = this.arguments0Child.execute(frame);
                Object arguments1Value = this.arguments1Child.execute(frame);
                if (state != 0 /* is-active isFile(PDirEntry, boolean) */) {
                    // The flag must be a Java Boolean; any other value goes to the exception path.
                    if (arguments0Value instanceof PDirEntry && arguments1Value instanceof Boolean) {
                        PDirEntry arguments0Cast1 = (PDirEntry) arguments0Value;
                        boolean arguments1Cast1 = (boolean) arguments1Value;
                        TestModeNode testModeNodeChild_ = this.testModeNodeChild;
                        if (testModeNodeChild_ != null) {
                            return IsFileNode.isFile(frame, arguments0Cast1, arguments1Cast1, testModeNodeChild_);
                        }
                    }
                }
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arguments0Value, arguments1Value);
            }

            private boolean executeAndSpecialize(VirtualFrame frame, Object arguments0Value,
                            Object arguments1Value) {
                int state = state0;
                if (arguments0Value instanceof PDirEntry && arguments1Value instanceof Boolean) {
                    PDirEntry arguments0Cast1 = (PDirEntry) arguments0Value;
                    boolean arguments1Cast1 = (boolean) arguments1Value;
                    // Test node from createReg, created once and reused for every later entry.
                    TestModeNode testModeNodeChild1 = this.insert((TestModeNode.createReg()));
                    Objects.requireNonNull(testModeNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.testModeNodeChild = testModeNodeChild1;
                    state |= 0b1 /* add-active isFile(PDirEntry, boolean) */;
                    state0 = state;
                    return IsFileNode.isFile(frame, arguments0Cast1, arguments1Cast1, testModeNodeChild1);
                }
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0Child, this.arguments1Child }, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory to create IsDirNode.
     * @see IsDirNode
     */
    @GeneratedBy(DirEntryBuiltins.IsDirNode.class)
    static final class IsDirNodeFactory implements NodeFactory<DirEntryBuiltins.IsDirNode> {
        private static final IsDirNodeFactory INSTANCE = new IsDirNodeFactory();

        private IsDirNodeFactory() {
        }

        @Override
        public Class<IsDirNode> getNodeClass() {
            return IsDirNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public IsDirNode createNode(Object... arguments) {
            if (arguments.length == 1) {
                Object arguments0 = (Object) arguments[0];
                if (arguments0 == null || arguments0 instanceof ReadArgumentNode[]) {
                    return IsDirNodeFactory.create((ReadArgumentNode[]) arguments0);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.IsDirNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link IsDirNode}. The returned {@link Node} is not
         * adopted.
         */
        @NeverDefault
        public static IsDirNode create(ReadArgumentNode[] arguments) {
            return new IsDirNodeGen(arguments);
        }

        @GeneratedBy(DirEntryBuiltins.IsDirNode.class)
        static final class IsDirNodeGen extends IsDirNode {

            @Child private ReadArgumentNode arguments0Child;
            @Child private ReadArgumentNode arguments1Child;
            @CompilationFinal private int state0;
            @Child private TestModeNode testModeNodeChild;

            private IsDirNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] casts = arguments != null ? createCasts(arguments) : null;
                this.arguments0Child = casts != null && 0 < casts.length ? casts[0] : null;
                this.arguments1Child = casts != null && 1 < casts.length ? casts[1] : null;
            }


            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                int state = state0;
                Object arguments0Value = this.arguments0Child.execute(frame);
                Object arguments1Value = this.arguments1Child.execute(frame);
                if (state != 0 /* is-active isDir(PDirEntry, boolean) */) {
                    if (arguments0Value instanceof PDirEntry && arguments1Value instanceof Boolean) {
                        PDirEntry arguments0Cast1 = (PDirEntry) arguments0Value;
                        boolean arguments1Cast1 = (boolean) arguments1Value;
                        TestModeNode testModeNodeChild_ = this.testModeNodeChild;
                        if (testModeNodeChild_ != null) {
                            return IsDirNode.isDir(frame, arguments0Cast1, arguments1Cast1, testModeNodeChild_);
                        }
                    }
                }
                transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arguments0Value, arguments1Value);
            }

            private boolean executeAndSpecialize(VirtualFrame frame, Object arguments0Value,
                            Object arguments1Value) {
                int state = state0;
                if (arguments0Value instanceof PDirEntry && arguments1Value instanceof Boolean) {
                    PDirEntry arguments0Cast1 = (PDirEntry) arguments0Value;
                    boolean arguments1Cast1 = (boolean) arguments1Value;
                    // Test node from createDir; apart from that, the node follows IsFileNodeGen
                    // step for step.
                    TestModeNode testModeNodeChild1 = this.insert((TestModeNode.createDir()));
                    Objects.requireNonNull(testModeNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.testModeNodeChild = testModeNodeChild1;
                    state |= 0b1 /* add-active isDir(PDirEntry, boolean) */;
                    state0 = state;
                    return IsDirNode.isDir(frame, arguments0Cast1, arguments1Cast1, testModeNodeChild1);
                }
                throw new UnsupportedSpecializationException(this, new Node[] { this.arguments0Child, this.arguments1Child }, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory to create IsJunctionNode.
     * @see IsJunctionNode
     */
    @GeneratedBy(DirEntryBuiltins.IsJunctionNode.class)
    static final class IsJunctionNodeFactory implements NodeFactory<DirEntryBuiltins.IsJunctionNode> {
        private static final IsJunctionNodeFactory INSTANCE = new IsJunctionNodeFactory();

        private IsJunctionNodeFactory() {
        }

        @Override
        public Class<IsJunctionNode> getNodeClass() {
            return IsJunctionNode.class;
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
        public IsJunctionNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return IsJunctionNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DirEntryBuiltins.IsJunctionNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link IsJunctionNode}. The returned {@link Node} is
         * not adopted.
         */
        @NeverDefault
        public static IsJunctionNode create() {
            return new IsJunctionNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.IsJunctionNode.class)
        static final class IsJunctionNodeGen extends IsJunctionNode {

            private IsJunctionNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                // No state and no children: isJunction receives only the entry, and there is
                // nothing to specialize.
                if (arg0 instanceof PDirEntry) {
                    PDirEntry arg0Cast_ = (PDirEntry) arg0;
                    return IsJunctionNode.isJunction(arg0Cast_);
                }
                transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * The only public factory in this class, together with its getInstance, so it can be reached
     * from outside the package.
     */
    @GeneratedBy(DirEntryBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<DirEntryBuiltins.ClassGetItemNode> {
        private static final ClassGetItemNodeFactory INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the receiver and the subscript argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return ClassGetItemNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DirEntryBuiltins.ClassGetItemNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Create a new non-inlined instance of {@link ClassGetItemNode}. The returned {@link Node}
         * is not adopted.
         */
        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        @GeneratedBy(DirEntryBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0, Object arg1) {
                // Both arguments are accepted as any object. There is no type check and no
                // specialization state, so this node never throws
                // UnsupportedSpecializationException.
                Object arg0Cast_;
                arg0Cast_ = arg0;
                Object arg1Cast_;
                arg1Cast_ = arg1;
                // The language instance is looked up from this node on each call and passed to
                // classGetItem.
                PythonLanguage language = PythonLanguage.get(this);
                return ClassGetItemNode.classGetItem(arg0Cast_, arg1Cast_, language);
            }

        }
    }

    /**
     * Lists the eleven builtin factories in a fixed order. StatHelperNode, StatHelperSimpleNode,
     * TestModeNode and CachedPosixPathNode are absent because they are created only from inside
     * other nodes.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                NameNodeFactory.getInstance(),
                ReprNodeFactory.getInstance(),
                PathNodeFactory.getInstance(),
                FspathNodeFactory.getInstance(),
                InodeNodeFactory.getInstance(),
                StatNodeFactory.getInstance(),
                IsSymlinkNodeFactory.getInstance(),
                IsFileNodeFactory.getInstance(),
                IsDirNodeFactory.getInstance(),
                IsJunctionNodeFactory.getInstance(),
                ClassGetItemNodeFactory.getInstance());
    }
}
