/*
 * Supplies the concrete nodes behind C API member descriptors: one reads a struct member at a
 * fixed type and offset, one turns a native char pointer into a string, several write a converted
 * Python value (integer, unsigned, floating, char or object) to a native address, and two handle
 * assignments that must not succeed. Each class extends a node from CApiMemberAccessNodes and
 * hands its arguments to a static helper there, along with the helper nodes it needs. Inlined
 * helpers are static singletons whose per-instance state lives in bit ranges of the host's int
 * state fields and in named child fields, found through StateField and ReferenceField handles
 * built from lookup(). Nodes with lazily created children check an active bit first and, on the
 * first call, stop compiled code, insert and publish the children, set the bit, then run the same
 * helper.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.BadMemberDescrNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.NativeCharToTruffleStringNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.ReadMemberNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.ReadOnlyMemberNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.StringAsPythonStringNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteByteNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteCharNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteDoubleNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteFloatNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteIntNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteLongNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteMemberNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteObjectExNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteObjectNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteShortNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteUIntNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiMemberAccessNodes.WriteULongNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.FromCharPointerNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.FromCharPointerNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.AsNativeCharNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.AsNativeCharNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtToJavaNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadObjectNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteObjectNewRefNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.ReadObjectNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory.WriteObjectNewRefNodeGen;
import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNode;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNode;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerNode;
import com.oracle.truffle.api.strings.TruffleString.FromZeroTerminatedNativePointerNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one subclass per node; constructors are private, so instances come only from each class's
 * static create method.
 */
@GeneratedBy(CApiMemberAccessNodes.class)
public final class CApiMemberAccessNodesFactory {

    /**
     * Converts a native pointer to a Python string by delegating to doNative with an inlined
     * FromCharPointerNode; this class keeps no specialization state of its own.
     */
    @GeneratedBy(CApiMemberAccessNodes.StringAsPythonStringNode.class)
    public static final class StringAsPythonStringNodeGen extends StringAsPythonStringNode {

        /**
         * Handle over state_0_ that lets the inlined node read and update its bits in whichever
         * instance is passed to it.
         */
        private static final StateField STATE_0_StringAsPythonStringNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * Built once per class; subUpdater(0, 1) gives the inlined node bit 0 of state_0_, and the
         * two ReferenceFields name the child fields below, so renaming those fields breaks this
         * lookup when the class is initialized.
         */
        private static final FromCharPointerNode INLINED_FROM_PTR_ = FromCharPointerNodeGen.inline(InlineTarget.create(FromCharPointerNode.class, STATE_0_StringAsPythonStringNode_UPDATER.subUpdater(0, 1), ReferenceField.create(lookup(), "fromPtr__field1_", FromZeroTerminatedNativePointerNode.class), ReferenceField.create(lookup(), "fromPtr__field2_", SwitchEncodingNode.class)));

        /**
         * Compilation-final, so compiled code treats the bits as constants and any change has to
         * go through invalidation; it is written through the StateField handle, not by name.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private StringAsPythonStringNodeGen() {
        }

        /**
         * Filled in by the inlined FromCharPointerNode through its ReferenceField, not by this
         * class's own code.
         */
        @Node.Child @UnsafeAccessedField private FromZeroTerminatedNativePointerNode fromPtr__field1_;
        @Node.Child @UnsafeAccessedField private SwitchEncodingNode fromPtr__field2_;

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(long pointer) {
            // Passing this tells the shared inlined node which instance's fields hold its state
            // and children.
            return doNative(pointer, this, INLINED_FROM_PTR_);
        }

        @NeverDefault
        public static StringAsPythonStringNode create() {
            return new StringAsPythonStringNodeGen();
        }
    }

    /**
     * Turns a native char pointer into a TruffleString through doLong, with a
     * FromNativePointerNode and a SwitchEncodingNode that are created on the first call and
     * cached.
     */
    @GeneratedBy(NativeCharToTruffleStringNode.class)
    static final class NativeCharToTruffleStringNodeGen extends NativeCharToTruffleStringNode {

        /**
         * Only bit 0 is ever set, so any nonzero value means doLong is active and both children
         * exist.
         */
        @CompilationFinal private int state_0_;
        /**
         * Both children start null and are set once, in executeAndSpecialize, before the active
         * bit is set.
         */
        @Node.Child private FromNativePointerNode fromNativePointerNode_;
        @Node.Child private SwitchEncodingNode switchEncodingNode_;

        private NativeCharToTruffleStringNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(long arg0) {
            int state_0 = state_0_;
            // The fast path needs the bit and both non-null children; if any is missing, control
            // falls through to the slow path below.
            if (state_0 != 0 /* is-active doLong(long, FromNativePointerNode, SwitchEncodingNode) */) {
                FromNativePointerNode fromNativePointerNodeCached__ = this.fromNativePointerNode_;
                if (fromNativePointerNodeCached__ != null) {
                    SwitchEncodingNode switchEncodingNodeCached__ = this.switchEncodingNode_;
                    if (switchEncodingNodeCached__ != null) {
                        return doLong(arg0, fromNativePointerNodeCached__, switchEncodingNodeCached__);
                    }
                }
            }
            // Discards compiled code that assumed the uninitialized state, because the node is
            // about to change its children and state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Runs on the first call, or whenever the fast path finds something missing; it builds
         * fresh children, records them, and then computes the result as the fast path would.
         */
        private TruffleString executeAndSpecialize(long arg0) {
            int state_0 = state_0_;
            // insert adopts the new node as a child of this one, so it takes part in the tree
            // before it is used.
            FromNativePointerNode fromNativePointerNodeCached__ = this.insert(FromNativePointerNode.create());
            Objects.requireNonNull(fromNativePointerNodeCached__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The store-store fence keeps the child's own initializing writes ahead of the field
            // write, so a thread that sees a non-null field also sees a fully built node.
            VarHandle.storeStoreFence();
            this.fromNativePointerNode_ = fromNativePointerNodeCached__;
            SwitchEncodingNode switchEncodingNodeCached__ = this.insert(SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNodeCached__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_ = switchEncodingNodeCached__;
            // Setting the bit only after both children are stored keeps the fast-path check
            // consistent; the result is then computed with the local references just created.
            state_0_ = state_0 = state_0 | 0b1 /* add-active doLong(long, FromNativePointerNode, SwitchEncodingNode) */;
            return doLong(arg0, fromNativePointerNodeCached__, switchEncodingNodeCached__);
        }

        @NeverDefault
        public static NativeCharToTruffleStringNode create() {
            return new NativeCharToTruffleStringNodeGen();
        }
    }

    /**
     * Reads the member selected by the type and offset given to the constructor from the receiver,
     * through doGeneric, with a lazily cached converter plus inlined to-native and raise nodes.
     */
    @GeneratedBy(ReadMemberNode.class)
    public static final class ReadMemberNodeGen extends ReadMemberNode {

        /**
         * One int holds three users: bit 0 marks doGeneric active, bits 1 to 9 go to the to-native
         * node, and bit 10 to the raise node.
         */
        private static final StateField STATE_0_ReadMemberNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * subUpdater(1, 9) reserves nine bits starting at bit 1; with bit 0 already taken, the
         * next free position is 10, which the raise node below uses.
         */
        private static final PythonToNativeInternalNode INLINED_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineTarget.create(PythonToNativeInternalNode.class, STATE_0_ReadMemberNode_UPDATER.subUpdater(1, 9), ReferenceField.create(lookup(), "toNativeNode__field1_", Node.class), ReferenceField.create(lookup(), "toNativeNode__field2_", Node.class), ReferenceField.create(lookup(), "toNativeNode__field3_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_ReadMemberNode_UPDATER.subUpdater(10, 1)));

        /**
         * Shared between this node's own active bit and the inlined nodes' ranges, so code here
         * must test and set only bit 0.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Null until the first call; created by createAsPythonObjectNode, an inherited method this
         * class does not define.
         */
        @Node.Child private CExtToJavaNode asPythonObjectNode_;

        /**
         * Three generic Node slots that the inlined to-native node fills through its
         * ReferenceFields.
         */
        private @Node.Child @UnsafeAccessedField Node toNativeNode__field1_;
        private @Node.Child @UnsafeAccessedField Node toNativeNode__field2_;
        private @Node.Child @UnsafeAccessedField Node toNativeNode__field3_;

        /**
         * type and offset go to the superclass, which keeps them for doGeneric to use.
         */
        private ReadMemberNodeGen(int type, int offset) {
            super(type, offset);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object receiverValue) {
            int state_0 = state_0_;
            // Masks with 0b1, not a nonzero test, because the higher bits belong to the inlined
            // nodes and may be set even when doGeneric is not yet active.
            if ((state_0 & 0b1) != 0 /* is-active doGeneric(VirtualFrame, Object, Node, PythonToNativeInternalNode, CExtToJavaNode, PRaiseNode) */) {
                CExtToJavaNode asPythonObjectNodeCached_ = this.asPythonObjectNode_;
                if (asPythonObjectNodeCached_ != null) {
                    // Passes this so the inlined to-native and raise nodes find their state in
                    // this instance.
                    return doGeneric(frameValue, receiverValue, this, INLINED_TO_NATIVE_NODE_, asPythonObjectNodeCached_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, receiverValue);
        }

        /**
         * Creates and publishes the converter, marks doGeneric active, then reads the member once
         * with the new converter.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object receiverValue) {
            int state_0 = state_0_;
            // The cache initializer must not return null; requireNonNull on the next line stops
            // with an exception if it does, before anything is published.
            CExtToJavaNode asPythonObjectNodeCached_ = this.insert(createAsPythonObjectNode());
            Objects.requireNonNull(asPythonObjectNodeCached_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.asPythonObjectNode_ = asPythonObjectNodeCached_;
            // OR-ing with the state_0 read at entry keeps whatever inlined-node bits were set
            // then, while adding the active bit.
            state_0_ = state_0 = state_0 | 0b1 /* add-active doGeneric(VirtualFrame, Object, Node, PythonToNativeInternalNode, CExtToJavaNode, PRaiseNode) */;
            return doGeneric(frameValue, receiverValue, this, INLINED_TO_NATIVE_NODE_, asPythonObjectNodeCached_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static ReadMemberNode create(int type, int offset) {
            return new ReadMemberNodeGen(type, offset);
        }
    }

    /**
     * Handles assignment to a member that cannot be written; it has no state or children and
     * passes receiver and value to doGeneric, ignoring the frame.
     */
    @GeneratedBy(ReadOnlyMemberNode.class)
    protected static final class ReadOnlyMemberNodeGen extends ReadOnlyMemberNode {

        /**
         * The property name goes to the superclass, where doGeneric can use it.
         */
        private ReadOnlyMemberNodeGen(TruffleString propertyName) {
            super(propertyName);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object receiverValue, Object valueValue) {
            return doGeneric(receiverValue, valueValue, this);
        }

        @NeverDefault
        public static ReadOnlyMemberNode create(TruffleString propertyName) {
            return new ReadOnlyMemberNodeGen(propertyName);
        }
    }

    /**
     * Handles assignment through a member descriptor that is not usable, passing receiver and
     * value to doGeneric; like the read-only variant it stores nothing and ignores the frame.
     */
    @GeneratedBy(BadMemberDescrNode.class)
    protected static final class BadMemberDescrNodeGen extends BadMemberDescrNode {

        private BadMemberDescrNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object receiverValue, Object valueValue) {
            return doGeneric(receiverValue, valueValue, this);
        }

        @NeverDefault
        public static BadMemberDescrNode create() {
            return new BadMemberDescrNodeGen();
        }
    }

    /**
     * Writes a Python value as a byte at the given native address through WriteByteNode.write,
     * which gets an inlined overflow-aware long conversion and an inlined raise node.
     */
    @GeneratedBy(WriteByteNode.class)
    static final class WriteByteNodeGen extends WriteByteNode {

        /**
         * state_0_ is used only by the inlined nodes here: bits 0 to 12 for the long conversion
         * and bit 13 for raising.
         */
        private static final StateField STATE_0_WriteByteNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * subUpdater(0, 13) reserves thirteen bits, so the raise node starts at bit 13 and
         * state_0_ uses fourteen bits in all.
         */
        private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_WriteByteNode_UPDATER.subUpdater(0, 13), ReferenceField.create(lookup(), "asLong__field1_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteByteNode_UPDATER.subUpdater(13, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Child slot that the inlined long conversion fills on demand through its ReferenceField.
         */
        private @Node.Child @UnsafeAccessedField Node asLong__field1_;

        private WriteByteNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // No slow path here: whatever specialization there is happens inside the inlined nodes
            // through their bits of state_0_.
            CApiMemberAccessNodes.WriteByteNode.write(ptrValue, valueValue, this, INLINED_AS_LONG_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static WriteByteNode create() {
            return new WriteByteNodeGen();
        }
    }

    /**
     * Same layout as the byte writer, but delegates to WriteShortNode.write, so the short-specific
     * conversion is done there.
     */
    @GeneratedBy(WriteShortNode.class)
    static final class WriteShortNodeGen extends WriteShortNode {

        /**
         * Bits 0 to 12 go to the long conversion and bit 13 to the raise node, matching the byte
         * writer.
         */
        private static final StateField STATE_0_WriteShortNode_UPDATER = StateField.create(lookup(), "state_0_");
        private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_WriteShortNode_UPDATER.subUpdater(0, 13), ReferenceField.create(lookup(), "asLong__field1_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteShortNode_UPDATER.subUpdater(13, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private @Node.Child @UnsafeAccessedField Node asLong__field1_;

        private WriteShortNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // Passes this as the holder of the inlined nodes' state and child field.
            CApiMemberAccessNodes.WriteShortNode.write(ptrValue, valueValue, this, INLINED_AS_LONG_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static WriteShortNode create() {
            return new WriteShortNodeGen();
        }
    }

    /**
     * Same layout as the byte writer, delegating to WriteIntNode.write for the int-sized store.
     */
    @GeneratedBy(WriteIntNode.class)
    static final class WriteIntNodeGen extends WriteIntNode {

        private static final StateField STATE_0_WriteIntNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * Thirteen bits for the long conversion starting at bit 0, leaving bit 13 for the raise
         * node below.
         */
        private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_WriteIntNode_UPDATER.subUpdater(0, 13), ReferenceField.create(lookup(), "asLong__field1_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteIntNode_UPDATER.subUpdater(13, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private @Node.Child @UnsafeAccessedField Node asLong__field1_;

        private WriteIntNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // Forwards address and value unchanged; range checking and storing are left to
            // WriteIntNode.write.
            CApiMemberAccessNodes.WriteIntNode.write(ptrValue, valueValue, this, INLINED_AS_LONG_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static WriteIntNode create() {
            return new WriteIntNodeGen();
        }
    }

    /**
     * Writes a long-sized member; unlike the byte, short and int writers it takes a type at
     * construction, which reaches the static write through getType().
     */
    @GeneratedBy(WriteLongNode.class)
    static final class WriteLongNodeGen extends WriteLongNode {

        private static final StateField STATE_0_WriteLongNode_UPDATER = StateField.create(lookup(), "state_0_");
        private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_WriteLongNode_UPDATER.subUpdater(0, 13), ReferenceField.create(lookup(), "asLong__field1_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteLongNode_UPDATER.subUpdater(13, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private @Node.Child @UnsafeAccessedField Node asLong__field1_;

        /**
         * The type goes to the superclass, where getType reads it back on every call.
         */
        private WriteLongNodeGen(int type) {
            super(type);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // getType() is passed on each call, so the one static write can act on the member type
            // this node was created for.
            CApiMemberAccessNodes.WriteLongNode.write(ptrValue, valueValue, this, getType(), INLINED_AS_LONG_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static WriteLongNode create(int type) {
            return new WriteLongNodeGen(type);
        }
    }

    /**
     * Writes an unsigned int member using an index conversion, an unsigned-long cast, an
     * overflow-aware long conversion, an exception profile and a raise node, all inlined.
     */
    @GeneratedBy(WriteUIntNode.class)
    static final class WriteUIntNodeGen extends WriteUIntNode {

        private static final StateField STATE_0_WriteUIntNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * A second state word is needed: the nodes in state_0_ use 4 + 7 + 13 + 1 = 25 bits, and
         * the profile's 17 bits would bring the total to 42, which does not fit in 32.
         */
        private static final StateField STATE_1_WriteUIntNode_UPDATER = StateField.create(lookup(), "state_1_");
        /**
         * Bit ranges in state_0_: index 0 to 3, unsigned cast 4 to 10, long conversion 11 to 23,
         * and raise node 24.
         */
        private static final PyNumberIndexNode INLINED_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineTarget.create(PyNumberIndexNode.class, STATE_0_WriteUIntNode_UPDATER.subUpdater(0, 4), ReferenceField.create(lookup(), "indexNode__field1_", Node.class)));
        private static final CastToJavaUnsignedLongNode INLINED_AS_UNSIGNED_LONG_ = CastToJavaUnsignedLongNodeGen.inline(InlineTarget.create(CastToJavaUnsignedLongNode.class, STATE_0_WriteUIntNode_UPDATER.subUpdater(4, 7)));
        private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_WriteUIntNode_UPDATER.subUpdater(11, 13), ReferenceField.create(lookup(), "asLong__field1_", Node.class)));
        /**
         * The exception profile gets bits 0 to 16 of state_1_ and three child slots: a generic
         * node, a class lookup and a subtype check.
         */
        private static final IsBuiltinObjectProfile INLINED_EXCEPTION_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_1_WriteUIntNode_UPDATER.subUpdater(0, 17), ReferenceField.create(lookup(), "exceptionProfile__field1_", Node.class), ReferenceField.create(lookup(), "exceptionProfile__field2_", GetRegisteredClassNode.class), ReferenceField.create(lookup(), "exceptionProfile__field3_", IsSubtypeNode.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteUIntNode_UPDATER.subUpdater(24, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;

        /**
         * Each child field is named by exactly one ReferenceField above; the unsigned cast and
         * raise node need none.
         */
        private @Node.Child @UnsafeAccessedField Node indexNode__field1_;
        private @Node.Child @UnsafeAccessedField Node asLong__field1_;
        private @Node.Child @UnsafeAccessedField Node exceptionProfile__field1_;
        private @Node.Child @UnsafeAccessedField GetRegisteredClassNode exceptionProfile__field2_;
        private @Node.Child @UnsafeAccessedField IsSubtypeNode exceptionProfile__field3_;

        private WriteUIntNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // All five inlined nodes go to the static write, which decides which ones a given
            // value needs.
            CApiMemberAccessNodes.WriteUIntNode.write(ptrValue, valueValue, this, INLINED_INDEX_NODE_, INLINED_AS_UNSIGNED_LONG_, INLINED_AS_LONG_, INLINED_EXCEPTION_PROFILE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static WriteUIntNode create() {
            return new WriteUIntNodeGen();
        }
    }

    /**
     * Unsigned counterpart of the long writer: the same five inlined helpers as the unsigned int
     * writer, plus the member type that getType() passes along.
     */
    @GeneratedBy(WriteULongNode.class)
    static final class WriteULongNodeGen extends WriteULongNode {

        private static final StateField STATE_0_WriteULongNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * Needed for the same reason as in the unsigned int writer: 25 bits of state_0_ are taken
         * and the 17-bit profile must go in a separate int.
         */
        private static final StateField STATE_1_WriteULongNode_UPDATER = StateField.create(lookup(), "state_1_");
        /**
         * Same layout as the unsigned int writer: index 0 to 3, cast 4 to 10, long conversion 11
         * to 23, raise node 24, profile in state_1_.
         */
        private static final PyNumberIndexNode INLINED_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineTarget.create(PyNumberIndexNode.class, STATE_0_WriteULongNode_UPDATER.subUpdater(0, 4), ReferenceField.create(lookup(), "indexNode__field1_", Node.class)));
        private static final CastToJavaUnsignedLongNode INLINED_AS_UNSIGNED_LONG_ = CastToJavaUnsignedLongNodeGen.inline(InlineTarget.create(CastToJavaUnsignedLongNode.class, STATE_0_WriteULongNode_UPDATER.subUpdater(4, 7)));
        private static final PyLongAsLongAndOverflowNode INLINED_AS_LONG_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, STATE_0_WriteULongNode_UPDATER.subUpdater(11, 13), ReferenceField.create(lookup(), "asLong__field1_", Node.class)));
        private static final IsBuiltinObjectProfile INLINED_EXCEPTION_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_1_WriteULongNode_UPDATER.subUpdater(0, 17), ReferenceField.create(lookup(), "exceptionProfile__field1_", Node.class), ReferenceField.create(lookup(), "exceptionProfile__field2_", GetRegisteredClassNode.class), ReferenceField.create(lookup(), "exceptionProfile__field3_", IsSubtypeNode.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteULongNode_UPDATER.subUpdater(24, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;

        private @Node.Child @UnsafeAccessedField Node indexNode__field1_;
        private @Node.Child @UnsafeAccessedField Node asLong__field1_;
        private @Node.Child @UnsafeAccessedField Node exceptionProfile__field1_;
        private @Node.Child @UnsafeAccessedField GetRegisteredClassNode exceptionProfile__field2_;
        private @Node.Child @UnsafeAccessedField IsSubtypeNode exceptionProfile__field3_;

        /**
         * The type goes to the superclass and comes back through getType().
         */
        private WriteULongNodeGen(int type) {
            super(type);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // Passes the stored type, so the static write can pick the unsigned width it stores.
            CApiMemberAccessNodes.WriteULongNode.write(ptrValue, valueValue, this, getType(), INLINED_INDEX_NODE_, INLINED_AS_UNSIGNED_LONG_, INLINED_AS_LONG_, INLINED_EXCEPTION_PROFILE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static WriteULongNode create(int type) {
            return new WriteULongNodeGen(type);
        }
    }

    /**
     * Writes a double member through an inlined float conversion, with an inlined exception
     * profile for the conversion's failure paths.
     */
    @GeneratedBy(WriteDoubleNode.class)
    static final class WriteDoubleNodeGen extends WriteDoubleNode {

        /**
         * One word is enough here: the conversion takes bits 0 to 6 and the profile bits 7 to 23,
         * 24 bits in all.
         */
        private static final StateField STATE_0_WriteDoubleNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * Seven bits and two generic child slots for the float conversion.
         */
        private static final PyFloatAsDoubleNode INLINED_AS_DOUBLE_ = PyFloatAsDoubleNodeGen.inline(InlineTarget.create(PyFloatAsDoubleNode.class, STATE_0_WriteDoubleNode_UPDATER.subUpdater(0, 7), ReferenceField.create(lookup(), "asDouble__field1_", Node.class), ReferenceField.create(lookup(), "asDouble__field2_", Node.class)));
        /**
         * Starts at bit 7, right after the conversion's range, and needs its three child slots.
         */
        private static final IsBuiltinObjectProfile INLINED_EXCEPTION_PROFILE_ = IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_0_WriteDoubleNode_UPDATER.subUpdater(7, 17), ReferenceField.create(lookup(), "exceptionProfile__field1_", Node.class), ReferenceField.create(lookup(), "exceptionProfile__field2_", GetRegisteredClassNode.class), ReferenceField.create(lookup(), "exceptionProfile__field3_", IsSubtypeNode.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private @Node.Child @UnsafeAccessedField Node asDouble__field1_;
        private @Node.Child @UnsafeAccessedField Node asDouble__field2_;
        private @Node.Child @UnsafeAccessedField Node exceptionProfile__field1_;
        private @Node.Child @UnsafeAccessedField GetRegisteredClassNode exceptionProfile__field2_;
        private @Node.Child @UnsafeAccessedField IsSubtypeNode exceptionProfile__field3_;

        private WriteDoubleNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // No raise node is passed, unlike the integer writers; the static write gets only the
            // conversion and the profile.
            CApiMemberAccessNodes.WriteDoubleNode.write(ptrValue, valueValue, this, INLINED_AS_DOUBLE_, INLINED_EXCEPTION_PROFILE_);
        }

        @NeverDefault
        public static WriteDoubleNode create() {
            return new WriteDoubleNodeGen();
        }
    }

    /**
     * Writes a float member using only the inlined double conversion, with neither an exception
     * profile nor a raise node.
     */
    @GeneratedBy(WriteFloatNode.class)
    static final class WriteFloatNodeGen extends WriteFloatNode {

        private static final StateField STATE_0_WriteFloatNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * Bits 0 to 6 of state_0_ belong to the conversion, which is the only user of the field.
         */
        private static final PyFloatAsDoubleNode INLINED_AS_DOUBLE_ = PyFloatAsDoubleNodeGen.inline(InlineTarget.create(PyFloatAsDoubleNode.class, STATE_0_WriteFloatNode_UPDATER.subUpdater(0, 7), ReferenceField.create(lookup(), "asDouble__field1_", Node.class), ReferenceField.create(lookup(), "asDouble__field2_", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private @Node.Child @UnsafeAccessedField Node asDouble__field1_;
        private @Node.Child @UnsafeAccessedField Node asDouble__field2_;

        private WriteFloatNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            // Conversion to float width and the store both happen inside WriteFloatNode.write.
            CApiMemberAccessNodes.WriteFloatNode.write(ptrValue, valueValue, this, INLINED_AS_DOUBLE_);
        }

        @NeverDefault
        public static WriteFloatNode create() {
            return new WriteFloatNodeGen();
        }
    }

    /**
     * Stores an object pointer at the native address through a lazily cached
     * WriteObjectNewRefNode.
     */
    @GeneratedBy(WriteObjectNode.class)
    static final class WriteObjectNodeGen extends WriteObjectNode {

        /**
         * Only bit 0 is used, so any nonzero value means the cached writer has been published.
         */
        @CompilationFinal private int state_0_;
        @Node.Child private WriteObjectNewRefNode write_;

        private WriteObjectNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            int state_0 = state_0_;
            // Both the bit and a non-null cached child are needed; otherwise the slow path creates
            // the child.
            if (state_0 != 0 /* is-active write(long, Object, WriteObjectNewRefNode) */) {
                WriteObjectNewRefNode writeCached_ = this.write_;
                if (writeCached_ != null) {
                    CApiMemberAccessNodes.WriteObjectNode.write(ptrValue, valueValue, writeCached_);
                    return;
                }
            }
            // Drops compiled code that assumed no cached writer, before the tree changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(ptrValue, valueValue);
        }

        /**
         * Creates the writer, publishes it behind a store-store fence, sets the bit, then performs
         * the write that triggered specialization.
         */
        private void executeAndSpecialize(long ptrValue, Object valueValue) {
            int state_0 = state_0_;
            WriteObjectNewRefNode writeCached_ = this.insert(WriteObjectNewRefNodeGen.create());
            Objects.requireNonNull(writeCached_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.write_ = writeCached_;
            // Only the field is updated because the local copy is not read again in this method.
            state_0_ = state_0 | 0b1 /* add-active write(long, Object, WriteObjectNewRefNode) */;
            CApiMemberAccessNodes.WriteObjectNode.write(ptrValue, valueValue, writeCached_);
        }

        @NeverDefault
        public static WriteObjectNode create() {
            return new WriteObjectNodeGen();
        }
    }

    /**
     * Writes an object member with the help of a cached reader and writer and an inlined raise
     * node; the reader is passed alongside the writer to WriteObjectExNode.write.
     */
    @GeneratedBy(WriteObjectExNode.class)
    static final class WriteObjectExNodeGen extends WriteObjectExNode {

        /**
         * Bit 0 marks the cached path active and bit 1 belongs to the inlined raise node.
         */
        private static final StateField STATE_0_WriteObjectExNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * subUpdater(1, 1) puts the raise node at bit 1, next to this node's own active bit.
         */
        private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteObjectExNode_UPDATER.subUpdater(1, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Both children start null and are published one after the other in executeAndSpecialize.
         */
        @Node.Child private ReadObjectNode read_;
        @Node.Child private WriteObjectNewRefNode write_;

        private WriteObjectExNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            int state_0 = state_0_;
            // Masks with 0b1 instead of testing nonzero, because bit 1 may be set by the raise
            // node before the children exist.
            if ((state_0 & 0b1) != 0 /* is-active write(long, Object, Node, ReadObjectNode, WriteObjectNewRefNode, PRaiseNode) */) {
                ReadObjectNode readCached_ = this.read_;
                if (readCached_ != null) {
                    WriteObjectNewRefNode writeCached_ = this.write_;
                    if (writeCached_ != null) {
                        CApiMemberAccessNodes.WriteObjectExNode.write(ptrValue, valueValue, this, readCached_, writeCached_, INLINED_RAISE_);
                        return;
                    }
                }
            }
            // Leaves compiled code, since the children are about to be created.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(ptrValue, valueValue);
        }

        /**
         * Creates reader then writer, each published behind its own fence, then sets bit 0 and
         * performs the pending write.
         */
        private void executeAndSpecialize(long ptrValue, Object valueValue) {
            int state_0 = state_0_;
            ReadObjectNode readCached_ = this.insert(ReadObjectNodeGen.create());
            Objects.requireNonNull(readCached_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.read_ = readCached_;
            WriteObjectNewRefNode writeCached_ = this.insert(WriteObjectNewRefNodeGen.create());
            Objects.requireNonNull(writeCached_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.write_ = writeCached_;
            // OR-ing keeps the raise node's bit as it was read at entry while adding the active
            // bit.
            state_0_ = state_0 = state_0 | 0b1 /* add-active write(long, Object, Node, ReadObjectNode, WriteObjectNewRefNode, PRaiseNode) */;
            CApiMemberAccessNodes.WriteObjectExNode.write(ptrValue, valueValue, this, readCached_, writeCached_, INLINED_RAISE_);
        }

        @NeverDefault
        public static WriteObjectExNode create() {
            return new WriteObjectExNodeGen();
        }
    }

    /**
     * Writes a char member by passing the value to a lazily cached AsNativeCharNode through
     * WriteCharNode.write.
     */
    @GeneratedBy(WriteCharNode.class)
    static final class WriteCharNodeGen extends WriteCharNode {

        /**
         * Only bit 0 is used, so nonzero means the cached converter has been published.
         */
        @CompilationFinal private int state_0_;
        @Node.Child private AsNativeCharNode asChar_;

        private WriteCharNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        void execute(long ptrValue, Object valueValue) {
            int state_0 = state_0_;
            // With the bit set and the converter present, the call goes straight to the static
            // write.
            if (state_0 != 0 /* is-active write(long, Object, AsNativeCharNode) */) {
                AsNativeCharNode asCharCached_ = this.asChar_;
                if (asCharCached_ != null) {
                    CApiMemberAccessNodes.WriteCharNode.write(ptrValue, valueValue, asCharCached_);
                    return;
                }
            }
            // Stops compiled code before the tree gains a new child.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(ptrValue, valueValue);
        }

        /**
         * Builds the converter, publishes it after the fence, sets the bit, then does the write.
         */
        private void executeAndSpecialize(long ptrValue, Object valueValue) {
            int state_0 = state_0_;
            AsNativeCharNode asCharCached_ = this.insert(AsNativeCharNodeGen.create());
            Objects.requireNonNull(asCharCached_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.asChar_ = asCharCached_;
            state_0_ = state_0 | 0b1 /* add-active write(long, Object, AsNativeCharNode) */;
            CApiMemberAccessNodes.WriteCharNode.write(ptrValue, valueValue, asCharCached_);
        }

        @NeverDefault
        public static WriteCharNode create() {
            return new WriteCharNodeGen();
        }
    }

    /**
     * Entry point for assigning a member of the given type at the given offset; it passes receiver
     * and value to doGeneric with an inlined raise node and ignores the frame.
     */
    @GeneratedBy(WriteMemberNode.class)
    public static final class WriteMemberNodeGen extends WriteMemberNode {

        private static final StateField STATE_0_WriteMemberNode_UPDATER = StateField.create(lookup(), "state_0_");
        /**
         * The raise node takes bit 0, the only bit of state_0_ in use here.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_WriteMemberNode_UPDATER.subUpdater(0, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * type and offset go to the superclass, where doGeneric reads them.
         */
        private WriteMemberNodeGen(int type, int offset) {
            super(type, offset);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object receiverValue, Object valueValue) {
            // Passes this so the inlined raise node finds its bit in this instance's state_0_.
            return doGeneric(receiverValue, valueValue, this, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static WriteMemberNode create(int type, int offset) {
            return new WriteMemberNodeGen(type, offset);
        }
    }
}
