/*
 * Runs each string operation of StringNodes by choosing, per call, one of the parent's
 * specialization methods from the runtime class of the arguments, and remembers the cases already
 * chosen as bits in an int state field. Every holder follows the same path. The fast execute
 * method tests the active bits and the cached child nodes. If no active case fits, it drops to the
 * interpreter with transferToInterpreterAndInvalidate. executeAndSpecialize then creates the
 * missing children, publishes them behind a store-store fence, sets the new bit and runs the
 * chosen case. Inlined variants keep state and children in slots of a host node reached through
 * InlineTarget, cached variants hold them as their own @Child fields, and Uncached singletons
 * re-test the classes on every call and pass the libraries' uncached nodes. State is only ever
 * widened with bitwise or, so a case once enabled keeps its branch in later compiled code.
 */
package com.oracle.graal.python.builtins.objects.str;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.GetSequenceStorageNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemNode;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.builtins.objects.str.StringNodes.CastToJavaStringCheckedNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.CastToTruffleStringChecked0Node;
import com.oracle.graal.python.builtins.objects.str.StringNodes.CastToTruffleStringChecked1Node;
import com.oracle.graal.python.builtins.objects.str.StringNodes.CastToTruffleStringChecked2Node;
import com.oracle.graal.python.builtins.objects.str.StringNodes.CastToTruffleStringChecked3Node;
import com.oracle.graal.python.builtins.objects.str.StringNodes.CastToTruffleStringChecked4Node;
import com.oracle.graal.python.builtins.objects.str.StringNodes.InternStringNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.IsInternedStringNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.JoinInternalNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.SpliceNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringLenNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringMaterializeNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringReplaceNode;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringReprNode;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.CreateCodePointIteratorNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.IndexOfCodePointNode;
import com.oracle.truffle.api.strings.TruffleString.IndexOfStringNode;
import com.oracle.truffle.api.strings.TruffleString.SubstringNode;
import com.oracle.truffle.api.strings.TruffleString.ToJavaStringNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendCodePointNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendStringNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;
import com.oracle.truffle.api.strings.TruffleStringBuilderUTF32;
import com.oracle.truffle.api.strings.TruffleStringIterator.NextNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one nested class per node type of StringNodes and keeps no state of its own. Callers reach
 * the nodes only through the static create, inline and getUncached methods of those nested
 * classes.
 */
@GeneratedBy(StringNodes.class)
public final class StringNodesFactory {

    /**
     * Has no cached form. A caller gets either the shared uncached singleton or an inlined
     * instance whose state and child reference live in fields of the caller's own node.
     */
    @GeneratedBy(StringMaterializeNode.class)
    public static final class StringMaterializeNodeGen {

        /**
         * One instance serves every uncached caller. It holds no fields, so sharing it across
         * threads and call sites needs no coordination.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the error thrown when neither specialization guard accepts the arguments. The
         * boundary keeps the exception construction out of compiled code, and the argument array
         * lists the values in the order the node received them so the report shows what was
         * passed.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3LLZ(Node thisNode, Object inliningTarget, Object s, boolean copy) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, s, copy});
        }

        @NeverDefault
        public static StringMaterializeNode getUncached() {
            return UNCACHED;
        }

        /**
         * Binds an inlined node to slots that the caller declares for it: a 2-bit state, with bit
         * 0 for the materialized case and bit 1 for the native case, and one reference slot for
         * the native-pointer conversion node. Because that storage belongs to the caller's node,
         * the returned object is unadoptable and must always be called with the host that owns the
         * slots as inliningTarget.
         */
        @NeverDefault
        public static StringMaterializeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = StateField.class),
                        @InlineSupport.RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(StringMaterializeNode.class)
        @DenyReplace
        private static final class Inlined extends StringMaterializeNode implements UnadoptableNode {

            /**
             * Accessor for the caller-owned bits rather than storage. Every get or set needs the
             * inliningTarget node that really holds the int.
             */
            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<FromNativePointerWithCompactionUTF32Node> fromNativePointerRef;

            /**
             * Slot indexes 0 and 1 must follow the order of the RequiredFields on inline. Swapping
             * them would make the state and the reference read from each other's caller fields.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(StringMaterializeNode.class);
                this.state_0_ = target.getState(0, 2);
                this.fromNativePointerRef = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
            }

            /**
             * A state of 0 means no case has run yet, so the call goes straight to specialization.
             * Bit 0 with a materialized string calls doMaterialized. Bit 1 also needs the cached
             * conversion node to be non-null, because executeAndSpecialize writes that reference
             * before the bit, and a null seen here sends the call to respecialize instead of
             * passing null on.
             */
            @Override
            public TruffleString execute(Node inliningTarget, PString s, boolean copy) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && s.isMaterialized()) {
                        return doMaterialized(s, copy);
                    }
                    if ((state_0 & 0b10) != 0) {
                        FromNativePointerWithCompactionUTF32Node fromNativePointerNode_ = (fromNativePointerRef.get(inliningTarget));
                        if (fromNativePointerNode_ != null) {
                            if (!s.isMaterialized()) {
                                return doNative(s, copy, fromNativePointerNode_);
                            }
                        }
                    }
                }
                // No active case fits. Compiled code that assumed the current state is discarded
                // before the state grows, and the next compilation includes the new case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, s, copy);
            }

            /**
             * Slow path, run in the interpreter, that chooses the case from isMaterialized,
             * enables it and runs it. Example: a first call with an unmaterialized string moves
             * the state from 0b00 to 0b10, and a later materialized string moves it to 0b11, after
             * which both fast-path branches stay in use.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, PString s, boolean copy) {
                int state_0 = state_0_.get(inliningTarget);
                if (s.isMaterialized()) {
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doMaterialized(s, copy);
                } else if (!s.isMaterialized()) {
                    // The conversion node is inserted under inliningTarget, not under this object,
                    // so it becomes a child of the caller's node that owns the reference slot.
                    FromNativePointerWithCompactionUTF32Node fromNativePointerNode_ = (FromNativePointerWithCompactionUTF32Node) inliningTarget.insert((FromNativePointerWithCompactionUTF32Node.create()));
                    Objects.requireNonNull(fromNativePointerNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the fully built child before the store of its reference. A
                    // thread that then reads a non-null reference in execute sees an initialized
                    // node.
                    VarHandle.storeStoreFence();
                    fromNativePointerRef.set(inliningTarget, fromNativePointerNode_);
                    // The bit is stored after the reference, so the only mixed view execute can
                    // meet is a set bit with a null reference, which it handles by respecializing.
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return doNative(s, copy, fromNativePointerNode_);
                }
                throw newUnsupportedSpecializationException3LLZ(this, inliningTarget, s, copy);
            }
        }

        /**
         * Tests the same two guards on every call and passes the library's uncached conversion
         * node. It keeps no state, which is what lets one instance be shared.
         */
        @GeneratedBy(StringMaterializeNode.class)
        @DenyReplace
        private static final class Uncached extends StringMaterializeNode implements UnadoptableNode {

            /**
             * The boundary keeps partial evaluation from inlining this generic path into callers
             * that are compiled.
             */
            @Override
            @TruffleBoundary
            public TruffleString execute(Node inliningTarget, PString s, boolean copy) {
                if (s.isMaterialized()) {
                    return doMaterialized(s, copy);
                } else if (!s.isMaterialized()) {
                    return doNative(s, copy, FromNativePointerWithCompactionUTF32Node.getUncached());
                }
                throw newUnsupportedSpecializationException3LLZ(this, inliningTarget, s, copy);
            }
        }
    }

    /**
     * Cached node for StringLenNode with four cases chosen by the argument's class: TruffleString,
     * PString, PythonNativeObject and any other object. The length node is kept on this node and
     * shared. The native-object and other cases each get a data node that holds their extra
     * children and the state of their inlined helpers.
     */
    @GeneratedBy(StringLenNode.class)
    public static final class StringLenNodeGen extends StringLenNode {

        /**
         * Handle on this class's own state_0_ so that inlined helpers can claim sub-ranges of it.
         * Bits 0 to 3 are the case flags and bits 4 and 5 belong to the PString profile.
         */
        private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Condition profile for the PString case, stored in bits 4 and 5 of state_0_. It is static
         * because its storage is in each node instance and is found through the inliningTarget
         * passed when it runs.
         */
        private static final InlinedConditionProfile INLINED_P_STRING_IS_MATERIALIZED_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_UPDATER.subUpdater(4, 2)));
        /**
         * Handle on the state int of NativeObjectData. The three helpers of the native-object case
         * split it into bits 0 to 11 for the class lookup, 12 to 20 for the transition node and
         * bit 21 for the raise node.
         */
        private static final StateField NATIVE_OBJECT_STATE_UPDATER = StateField.create(NativeObjectData.lookup_(), "nativeObject_state_0_");
        /**
         * Class lookup for the native-object case, using 12 state bits and two reference slots of
         * NativeObjectData. It works only when a NativeObjectData instance is passed as
         * inliningTarget, which both execute and executeAndSpecialize do.
         */
        private static final GetClassNode INLINED_NATIVE_OBJECT_GET_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, NATIVE_OBJECT_STATE_UPDATER.subUpdater(0, 12),
                        ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_getClassNode__field1_", Node.class), ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_getClassNode__field2_", GetRegisteredClassNode.class)));
        /**
         * Transition node of the native-object case, given state bits 12 to 20 and three reference
         * slots of NativeObjectData. The ranges here must not overlap those of the class lookup
         * and the raise node in the same int.
         */
        private static final PythonToNativeInternalNode INLINED_NATIVE_OBJECT_TO_NATIVE_NODE = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineTarget.create(PythonToNativeInternalNode.class,
                        NATIVE_OBJECT_STATE_UPDATER.subUpdater(12, 9), ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_toNativeNode__field1_", Node.class),
                        ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_toNativeNode__field2_", Node.class), ReferenceField.create(NativeObjectData.lookup_(), "nativeObject_toNativeNode__field3_", Node.class)));
        /**
         * Single-bit raise node at bit 21, the last of the 22 bits of NativeObjectData's state
         * used by this case.
         */
        private static final PRaiseNode INLINED_NATIVE_OBJECT_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, NATIVE_OBJECT_STATE_UPDATER.subUpdater(21, 1)));
        /**
         * Handle on OtherData's state. The checked cast below takes bits 0 to 9 of it together
         * with three reference slots, which matches the 10 bits that
         * CastToTruffleStringChecked2NodeGen.inline declares.
         */
        private static final StateField OTHER_STATE_UPDATER = StateField.create(OtherData.lookup_(), "other_state_0_");
        /**
         * Checked cast for arguments that are not one of the three specific classes. It reads and
         * writes its state through the OtherData node passed as inliningTarget.
         */
        private static final CastToTruffleStringChecked2Node INLINED_OTHER_CAST = CastToTruffleStringChecked2NodeGen.inline(InlineTarget.create(CastToTruffleStringChecked2Node.class,
                        OTHER_STATE_UPDATER.subUpdater(0, 10), ReferenceField.create(OtherData.lookup_(), "other_cast__field1_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(OtherData.lookup_(), "other_cast__field2_", Node.class),
                        ReferenceField.create(OtherData.lookup_(), "other_cast__field3_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0: TruffleString case, bit 1: PString, bit 2: PythonNativeObject, bit 3: any other
         * object. Bits 4 and 5 belong to the inlined profile. Being compilation-final, the field
         * is read as a constant by compiled code, which is why every change goes through
         * transferToInterpreterAndInvalidate first.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Shared by the TruffleString, PString and other cases. Whichever of them is specialized
         * while the field is still null creates it, and later cases reuse the stored node instead
         * of creating another.
         */
        @Child private CodePointLengthNode codePointLengthNode;
        /**
         * Data node of the native-object case. It is non-null only after that case was
         * specialized, and it is also the inliningTarget for that case's inlined helpers.
         */
        @Child private NativeObjectData nativeObjectCache;
        /**
         * Data node of the fallback case, holding the state and reference slots of its inlined
         * checked cast.
         */
        @Child private OtherData otherCache;

        private StringLenNodeGen() {
        }

        /**
         * The mask 0b1111 covers only the four case bits, so bits set by the profile alone never
         * count as an active case. Cases are tried in declaration order, and each also needs its
         * cached nodes to be non-null. When every active case misses, the call falls through to
         * specialization.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public int execute(Object other) {
            int state_0 = state_0_;
            if ((state_0 & 0b1111) != 0 /* is-active doString(TruffleString, TruffleString.CodePointLengthNode) || doPString(PString, Node, InlinedConditionProfile, TruffleString.CodePointLengthNode) || doNativeObject(PythonNativeObject, Node, GetClassNode, IsSubtypeNode, PythonToNativeInternalNode, PRaiseNode) || other(Object, Node, CastToTruffleStringChecked2Node, TruffleString.CodePointLengthNode) */) {
                if ((state_0 & 0b1) != 0 /* is-active doString(TruffleString, TruffleString.CodePointLengthNode) */ && other instanceof TruffleString) {
                    TruffleString s = (TruffleString) other;
                    TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                    if (codePointLengthNode_ != null) {
                        return doString(s, codePointLengthNode_);
                    }
                }
                // For a PString this node is the inliningTarget, because the profile's bits are in
                // this node's own state_0_.
                if ((state_0 & 0b10) != 0 /* is-active doPString(PString, Node, InlinedConditionProfile, TruffleString.CodePointLengthNode) */ && other instanceof PString) {
                    PString s = (PString) other;
                    Node inliningTarget = this;
                    TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                    if (codePointLengthNode_ != null) {
                        return doPString(s, inliningTarget, INLINED_P_STRING_IS_MATERIALIZED_PROFILE, codePointLengthNode_);
                    }
                }
                // A native object runs with its NativeObjectData as inliningTarget, so the inlined
                // class lookup, transition and raise nodes find their state there. The subtype
                // node is an ordinary child of that data node.
                if ((state_0 & 0b100) != 0 /* is-active doNativeObject(PythonNativeObject, Node, GetClassNode, IsSubtypeNode, PythonToNativeInternalNode, PRaiseNode) */ && other instanceof PythonNativeObject) {
                    PythonNativeObject s = (PythonNativeObject) other;
                    NativeObjectData s_ = this.nativeObjectCache;
                    if (s_ != null) {
                        Node inliningTarget = s_;
                        return doNativeObject(s, inliningTarget, INLINED_NATIVE_OBJECT_GET_CLASS_NODE, s_.isSubtypeNode, INLINED_NATIVE_OBJECT_TO_NATIVE_NODE, INLINED_NATIVE_OBJECT_RAISE_NODE);
                    }
                }
                // The fallback case has no type test here and is checked last, after the three
                // specific types. Because it has no guard, once bit 3 is set it also takes a
                // TruffleString, PString or native object whose own bit is still clear, without
                // respecializing.
                if ((state_0 & 0b1000) != 0 /* is-active other(Object, Node, CastToTruffleStringChecked2Node, TruffleString.CodePointLengthNode) */) {
                    OtherData s_ = this.otherCache;
                    if (s_ != null) {
                        TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                        if (codePointLengthNode_ != null) {
                            Node inliningTarget = s_;
                            return other(other, inliningTarget, INLINED_OTHER_CAST, codePointLengthNode_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(other);
        }

        /**
         * Chooses the case from the argument's class in the same order as the fast path and
         * creates any cached node that is missing. Example: a first call with a TruffleString
         * creates the length node, moves the state from 0 to 0b1 and calls doString. A later
         * PString call reuses that length node and moves the state to 0b11.
         */
        private int executeAndSpecialize(Object other) {
            int state_0 = state_0_;
            if (other instanceof TruffleString) {
                TruffleString s = (TruffleString) other;
                TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                TruffleString.CodePointLengthNode codePointLengthNode__ = null;
                if (codePointLengthNode_ != null) {
                    codePointLengthNode__ = codePointLengthNode_;
                } else {
                    // insert adopts the new node as a child of this node so that it has a parent
                    // before it is used.
                    codePointLengthNode__ = codePointLengthNode_ = (TruffleString.CodePointLengthNode) insert((TruffleString.CodePointLengthNode.create()));
                    // A shared slot uses null as its uninitialized mark, so a factory returning
                    // null could not be told apart from a missing node. It is reported at once.
                    if (codePointLengthNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Only a creator that still finds the field null stores its node. The fence makes
                // the node's construction visible before its reference is.
                if (this.codePointLengthNode == null) {
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode = codePointLengthNode_;
                }
                state_0 = state_0 | 0b1 /* add-active doString(TruffleString, TruffleString.CodePointLengthNode) */;
                state_0_ = state_0;
                return doString(s, codePointLengthNode__);
            } else if (other instanceof PString) {
                PString s = (PString) other;
                Node inliningTarget = this;
                TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                TruffleString.CodePointLengthNode codePointLengthNode__ = null;
                if (codePointLengthNode_ != null) {
                    codePointLengthNode__ = codePointLengthNode_;
                } else {
                    codePointLengthNode__ = codePointLengthNode_ = (TruffleString.CodePointLengthNode) insert((TruffleString.CodePointLengthNode.create()));
                    if (codePointLengthNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.codePointLengthNode == null) {
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode = codePointLengthNode_;
                }
                state_0 = state_0 | 0b10 /* add-active doPString(PString, Node, InlinedConditionProfile, TruffleString.CodePointLengthNode) */;
                state_0_ = state_0;
                return doPString(s, inliningTarget, INLINED_P_STRING_IS_MATERIALIZED_PROFILE, codePointLengthNode__);
            } else if (other instanceof PythonNativeObject) {
                PythonNativeObject s = (PythonNativeObject) other;
                // A fresh data node is adopted by this node before its fields are filled. The
                // subtype node becomes a child of the data node, not of this node.
                NativeObjectData s_ = new NativeObjectData();
                NativeObjectData s__shared = (NativeObjectData) insert((s_));
                IsSubtypeNode isSubtypeNode_ = (IsSubtypeNode) s__shared.insert((IsSubtypeNode.create()));
                Objects.requireNonNull(isSubtypeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s__shared.isSubtypeNode = isSubtypeNode_;
                // All fields of the data node are set before the fence, and only then is the data
                // node published. The fast path, which uses isSubtypeNode without a null check,
                // therefore meets a complete cache.
                VarHandle.storeStoreFence();
                this.nativeObjectCache = s__shared;
                state_0 = state_0 | 0b100 /* add-active doNativeObject(PythonNativeObject, Node, GetClassNode, IsSubtypeNode, PythonToNativeInternalNode, PRaiseNode) */;
                state_0_ = state_0;
                // s__shared is passed as inliningTarget, the same object execute passes later, so
                // the inlined helpers always address the same storage.
                return doNativeObject(s, s__shared, INLINED_NATIVE_OBJECT_GET_CLASS_NODE, isSubtypeNode_, INLINED_NATIVE_OBJECT_TO_NATIVE_NODE, INLINED_NATIVE_OBJECT_RAISE_NODE);
            } else {
                // Fallback for every other argument. A null argument also ends here, because no
                // instanceof test in the chain accepts null.
                OtherData s_ = new OtherData();
                OtherData s__shared = (OtherData) insert((s_));
                s_ = s__shared;
                TruffleString.CodePointLengthNode codePointLengthNode_ = this.codePointLengthNode;
                TruffleString.CodePointLengthNode codePointLengthNode__ = null;
                if (codePointLengthNode_ != null) {
                    codePointLengthNode__ = codePointLengthNode_;
                } else {
                    // If the shared length node is still missing, it is inserted under the
                    // OtherData node rather than under this node, although it is also stored in
                    // this node's field.
                    codePointLengthNode__ = codePointLengthNode_ = (TruffleString.CodePointLengthNode) s_.insert((TruffleString.CodePointLengthNode.create()));
                    if (codePointLengthNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // This store has no fence of its own. The single fence below orders it and the
                // data node's contents before the data node becomes visible through otherCache.
                if (this.codePointLengthNode == null) {
                    this.codePointLengthNode = codePointLengthNode_;
                }
                VarHandle.storeStoreFence();
                this.otherCache = s__shared;
                state_0 = state_0 | 0b1000 /* add-active other(Object, Node, CastToTruffleStringChecked2Node, TruffleString.CodePointLengthNode) */;
                state_0_ = state_0;
                return other(other, s__shared, INLINED_OTHER_CAST, codePointLengthNode__);
            }
        }

        /**
         * Returns a new node with empty state on every call, so each call site specializes
         * independently of the others.
         */
        @NeverDefault
        public static StringLenNode create() {
            return new StringLenNodeGen();
        }

        /**
         * Shared uncached instance for callers that cannot hold a cached node.
         */
        @NeverDefault
        public static StringLenNode getUncached() {
            return UNCACHED;
        }

        /**
         * Storage for the native-object case. It extends Node so it can be an inliningTarget and
         * hold children, and its private fields are reached through handles built from lookup_.
         */
        @GeneratedBy(StringLenNode.class)
        @DenyReplace
        private static final class NativeObjectData extends Node implements SpecializationDataNode {

            /**
             * State of the inlined helpers only. The case flag itself stays in the outer state_0_.
             */
            @UnsafeAccessedField @CompilationFinal private int nativeObject_state_0_;
            @UnsafeAccessedField @Child private Node nativeObject_getClassNode__field1_;
            @UnsafeAccessedField @Child private GetRegisteredClassNode nativeObject_getClassNode__field2_;
            @Child IsSubtypeNode isSubtypeNode;
            @UnsafeAccessedField @Child private Node nativeObject_toNativeNode__field1_;
            @UnsafeAccessedField @Child private Node nativeObject_toNativeNode__field2_;
            @UnsafeAccessedField @Child private Node nativeObject_toNativeNode__field3_;

            NativeObjectData() {
                super();
            }

            /**
             * Returns a lookup with private access to this class, which the StateField and
             * ReferenceField handles on its private fields need.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the fallback case's inlined checked cast: one state int and three reference
         * slots, the count that inline of CastToTruffleStringChecked2NodeGen requires.
         */
        @GeneratedBy(StringLenNode.class)
        @DenyReplace
        private static final class OtherData extends Node implements SpecializationDataNode {

            @UnsafeAccessedField @CompilationFinal private int other_state_0_;
            @UnsafeAccessedField @Child private FromNativePointerWithCompactionUTF32Node other_cast__field1_;
            @UnsafeAccessedField @Child private Node other_cast__field2_;
            @UnsafeAccessedField @Child private Node other_cast__field3_;

            OtherData() {
                super();
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Tests the classes in the same order as the cached path, keeping no state, and hands
         * anything else to other. No argument, null included, reaches an
         * unsupported-specialization error here.
         */
        @GeneratedBy(StringLenNode.class)
        @DenyReplace
        private static final class Uncached extends StringLenNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public int execute(Object other) {
                if (other instanceof TruffleString) {
                    TruffleString s = (TruffleString) other;
                    return doString(s, CodePointLengthNode.getUncached());
                } else if (other instanceof PString) {
                    PString s = (PString) other;
                    Node inliningTarget = this;
                    return doPString(s, inliningTarget, InlinedConditionProfile.getUncached(), CodePointLengthNode.getUncached());
                } else if (other instanceof PythonNativeObject) {
                    PythonNativeObject s = (PythonNativeObject) other;
                    return doNativeObject(s, this, GetClassNode.getUncached(), IsSubtypeNode.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), PRaiseNode.getUncached());
                }
                return other(other, this, CastToTruffleStringChecked2NodeGen.getUncached(), CodePointLengthNode.getUncached());
            }
        }
    }

    /**
     * Factory for the node that converts a value to a java.lang.String. It takes a message format
     * and an argument array, which it forwards to the chosen case, and is offered only uncached or
     * inlined.
     */
    @GeneratedBy(CastToJavaStringCheckedNode.class)
    public static final class CastToJavaStringCheckedNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * The boundary keeps this rarely used construction out of compiled code. The array records
         * all four inputs, message format included, for the report.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node thisNode, Object inliningTarget, Object value, Object errorMsgFmt, Object errorMsgArgs) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, value, errorMsgFmt, errorMsgArgs});
        }

        @NeverDefault
        public static CastToJavaStringCheckedNode getUncached() {
            return UNCACHED;
        }

        /**
         * Three state bits: bit 0 for the TruffleString case, bit 1 for the other case and bit 2
         * for the inlined raise node. There is also one reference slot for each case's conversion
         * node, at indexes 1 and 2.
         */
        @NeverDefault
        public static CastToJavaStringCheckedNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = StateField.class),
                        @InlineSupport.RequiredField(type = ToJavaStringNode.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = CastToJavaStringNode.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CastToJavaStringCheckedNode.class)
        @DenyReplace
        private static final class Inlined extends CastToJavaStringCheckedNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<ToJavaStringNode> toJavaStringRef;
            @SuppressWarnings("unused") private final ReferenceField<CastToJavaStringNode> castToJavaStringRef;
            /**
             * Raise node bound to a sub-range of the same caller state, created once per inlined
             * instance in the constructor.
             */
            @SuppressWarnings("unused") private final PRaiseNode raiseNode;

            /**
             * The raise node is placed at bit 2 of the caller's state, so its storage stays inside
             * the three bits declared on inline.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CastToJavaStringCheckedNode.class);
                this.state_0_ = target.getState(0, 3);
                this.toJavaStringRef = target.getReference(1, ToJavaStringNode.class);
                this.castToJavaStringRef = target.getReference(2, CastToJavaStringNode.class);
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(2, 1)));
            }

            /**
             * The mask 0b11 checks only the two case bits. Bit 2 belongs to the raise node and
             * must not count as a specialization by itself.
             */
            @Override
            protected String executeInternal(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object[] errorMsgArgs) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                        TruffleString x = (TruffleString) value;
                        ToJavaStringNode toJavaStringNode_ = (toJavaStringRef.get(inliningTarget));
                        if (toJavaStringNode_ != null) {
                            return doConvert(x, errorMsgFmt, errorMsgArgs, toJavaStringNode_);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CastToJavaStringNode castToJavaStringNode_ = (castToJavaStringRef.get(inliningTarget));
                        if (castToJavaStringNode_ != null) {
                            // The guard negates PGuards.isTruffleString, so a value that test
                            // accepts never uses the generic cast. With bit 0 clear, such a value
                            // respecializes instead.
                            if (!PGuards.isTruffleString(value)) {
                                // With assertions enabled, this checks that inliningTarget really
                                // owns the state field, which catches a node called with the wrong
                                // host.
                                assert InlineSupport.validate(inliningTarget, this.state_0_);
                                return doConvert(inliningTarget, value, errorMsgFmt, errorMsgArgs, castToJavaStringNode_, this.raiseNode);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value, errorMsgFmt, errorMsgArgs);
            }

            /**
             * The first matching guard wins. A TruffleString enables bit 0, and a value that
             * PGuards.isTruffleString rejects enables bit 1. The final throw is reached only by a
             * value that fails both tests.
             */
            private String executeAndSpecialize(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object[] errorMsgArgs) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString x = (TruffleString) value;
                    // The conversion node becomes a child of the host node and is fenced before
                    // its reference slot is written, so the fast path never reads a half-built
                    // node.
                    ToJavaStringNode toJavaStringNode_ = (ToJavaStringNode) inliningTarget.insert((ToJavaStringNode.create()));
                    Objects.requireNonNull(toJavaStringNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    toJavaStringRef.set(inliningTarget, toJavaStringNode_);
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doConvert(x, errorMsgFmt, errorMsgArgs, toJavaStringNode_);
                } else if (!PGuards.isTruffleString(value)) {
                    CastToJavaStringNode castToJavaStringNode_ = (CastToJavaStringNode) inliningTarget.insert((CastToJavaStringNodeGen.create()));
                    Objects.requireNonNull(castToJavaStringNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    castToJavaStringRef.set(inliningTarget, castToJavaStringNode_);
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_);
                    return doConvert(inliningTarget, value, errorMsgFmt, errorMsgArgs, castToJavaStringNode_, this.raiseNode);
                }
                throw newUnsupportedSpecializationException4(this, inliningTarget, value, errorMsgFmt, errorMsgArgs);
            }
        }

        /**
         * Uses the library's uncached ToJavaStringNode and CastToJavaStringNode and an uncached
         * raise node, so it can run without any caller state.
         */
        @GeneratedBy(CastToJavaStringCheckedNode.class)
        @DenyReplace
        private static final class Uncached extends CastToJavaStringCheckedNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            protected String executeInternal(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object[] errorMsgArgs) {
                if (value instanceof TruffleString) {
                    TruffleString x = (TruffleString) value;
                    return doConvert(x, errorMsgFmt, errorMsgArgs, ToJavaStringNode.getUncached());
                } else if (!PGuards.isTruffleString(value)) {
                    return doConvert(inliningTarget, value, errorMsgFmt, errorMsgArgs, CastToJavaStringNode.getUncached(), PRaiseNode.getUncached());
                }
                throw newUnsupportedSpecializationException4(this, inliningTarget, value, errorMsgFmt, errorMsgArgs);
            }
        }
    }

    /**
     * Factory for the checked conversion to TruffleString that takes a value and one message. The
     * numbered variants below use the same layout with one to four extra arguments that are
     * forwarded unchanged.
     */
    @GeneratedBy(CastToTruffleStringChecked0Node.class)
    public static final class CastToTruffleStringChecked0NodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Packs the value and message so the exception reports the arguments that no guard
         * accepted.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode, Object inliningTarget, Object value, Object errorMessage) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, value, errorMessage});
        }

        @NeverDefault
        public static CastToTruffleStringChecked0Node getUncached() {
            return UNCACHED;
        }

        /**
         * Ten state bits: bits 0 and 1 are the case flags, bits 2 to 8 hold the inlined
         * CastToTruffleStringNode and bit 9 holds the raise node. The three reference slots are
         * passed unchanged to that cast node.
         */
        @NeverDefault
        public static CastToTruffleStringChecked0Node inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 10, value = StateField.class),
                        @InlineSupport.RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CastToTruffleStringChecked0Node.class)
        @DenyReplace
        private static final class Inlined extends CastToTruffleStringChecked0Node implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<FromNativePointerWithCompactionUTF32Node> castFromNativeRef;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef2;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef3;
            /**
             * Built once in the constructor from sub-ranges of the caller's state. It holds no
             * storage itself and works on whatever host is passed as inliningTarget.
             */
            private final CastToTruffleStringNode castToTruffleStringNode;
            private final PRaiseNode raiseNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CastToTruffleStringChecked0Node.class);
                this.state_0_ = target.getState(0, 10);
                this.castFromNativeRef = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
                this.castRef2 = target.getReference(2, Node.class);
                this.castRef3 = target.getReference(3, Node.class);
                // The caller's three reference slots are handed straight to the cast node. The
                // cast node, not this class, reads and writes them, and this class uses them only
                // in the validation asserts.
                this.castToTruffleStringNode = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(2, 7), castFromNativeRef, castRef2, castRef3));
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(9, 1)));
            }

            /**
             * The TruffleString case needs no cached child, so a set bit 0 and a matching class
             * are enough. The other case uses the cast and raise nodes, whose state lives in the
             * caller.
             */
            @Override
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMessage) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                        TruffleString truffleString = (TruffleString) value;
                        return doTruffleString(truffleString, errorMessage);
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (!PGuards.isTruffleString(value)) {
                            // Checks, with assertions on, that inliningTarget owns the state field
                            // and all three reference slots that the cast node will touch.
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                            return doConvert(inliningTarget, value, errorMessage, this.castToTruffleStringNode, this.raiseNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value, errorMessage);
            }

            /**
             * Only a bit changes here. No child node has to be created, because the inlined cast
             * and raise helpers already exist and store their own state on demand. Example: a
             * first call with a boxed Integer value moves the state from 0 to 0b10 before
             * doConvert runs.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, Object value, TruffleString errorMessage) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doTruffleString(truffleString, errorMessage);
                } else if (!PGuards.isTruffleString(value)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                    return doConvert(inliningTarget, value, errorMessage, this.castToTruffleStringNode, this.raiseNode);
                }
                throw newUnsupportedSpecializationException3(this, inliningTarget, value, errorMessage);
            }
        }

        /**
         * Runs the same two guards on every call with uncached cast and raise nodes. The exception
         * path stays for a value that fails both tests.
         */
        @GeneratedBy(CastToTruffleStringChecked0Node.class)
        @DenyReplace
        private static final class Uncached extends CastToTruffleStringChecked0Node implements UnadoptableNode {

            @Override
            @TruffleBoundary
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMessage) {
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    return doTruffleString(truffleString, errorMessage);
                } else if (!PGuards.isTruffleString(value)) {
                    return doConvert(inliningTarget, value, errorMessage, CastToTruffleStringNode.getUncached(), PRaiseNode.getUncached());
                }
                throw newUnsupportedSpecializationException3(this, inliningTarget, value, errorMessage);
            }
        }
    }

    /**
     * One-argument form. The single extra argument goes unchanged to both cases and is included in
     * the exception's argument list.
     */
    @GeneratedBy(CastToTruffleStringChecked1Node.class)
    public static final class CastToTruffleStringChecked1NodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException4(Node thisNode, Object inliningTarget, Object value, Object errorMessage, Object arg1) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, value, errorMessage, arg1});
        }

        @NeverDefault
        public static CastToTruffleStringChecked1Node getUncached() {
            return UNCACHED;
        }

        /**
         * Same ten-bit and three-slot requirements as the zero-argument form, so a host can swap
         * one for the other without changing its storage.
         */
        @NeverDefault
        public static CastToTruffleStringChecked1Node inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 10, value = StateField.class),
                        @InlineSupport.RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CastToTruffleStringChecked1Node.class)
        @DenyReplace
        private static final class Inlined extends CastToTruffleStringChecked1Node implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<FromNativePointerWithCompactionUTF32Node> castFromNativeRef;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef2;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef3;
            private final CastToTruffleStringNode castToTruffleStringNode;
            private final PRaiseNode raiseNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CastToTruffleStringChecked1Node.class);
                this.state_0_ = target.getState(0, 10);
                this.castFromNativeRef = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
                this.castRef2 = target.getReference(2, Node.class);
                this.castRef3 = target.getReference(3, Node.class);
                // Bits 2 to 8 go to the cast node and bit 9 to the raise node. Changing the ten
                // bits declared on inline without moving these ranges would let them overlap the
                // case flags or run past the caller's bits.
                this.castToTruffleStringNode = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(2, 7), castFromNativeRef, castRef2, castRef3));
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(9, 1)));
            }

            /**
             * Example: with state 0b01 and a value that is not a TruffleString, bit 0's class test
             * fails and bit 1 is clear, so the call goes to executeAndSpecialize, which sets 0b11.
             */
            @Override
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMessage, Object arg1) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                        TruffleString truffleString = (TruffleString) value;
                        return doTruffleString(truffleString, errorMessage, arg1);
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (!PGuards.isTruffleString(value)) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                            return doConvert(inliningTarget, value, errorMessage, arg1, this.castToTruffleStringNode, this.raiseNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value, errorMessage, arg1);
            }

            /**
             * arg1 is passed unchanged. The choice of case depends only on value.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, Object value, TruffleString errorMessage, Object arg1) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doTruffleString(truffleString, errorMessage, arg1);
                } else if (!PGuards.isTruffleString(value)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                    return doConvert(inliningTarget, value, errorMessage, arg1, this.castToTruffleStringNode, this.raiseNode);
                }
                throw newUnsupportedSpecializationException4(this, inliningTarget, value, errorMessage, arg1);
            }
        }

        /**
         * No state. Every call re-tests value and uses uncached helpers, forwarding arg1 as given.
         */
        @GeneratedBy(CastToTruffleStringChecked1Node.class)
        @DenyReplace
        private static final class Uncached extends CastToTruffleStringChecked1Node implements UnadoptableNode {

            @Override
            @TruffleBoundary
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMessage, Object arg1) {
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    return doTruffleString(truffleString, errorMessage, arg1);
                } else if (!PGuards.isTruffleString(value)) {
                    return doConvert(inliningTarget, value, errorMessage, arg1, CastToTruffleStringNode.getUncached(), PRaiseNode.getUncached());
                }
                throw newUnsupportedSpecializationException4(this, inliningTarget, value, errorMessage, arg1);
            }
        }
    }

    /**
     * Two-argument form. StringLenNodeGen uses it for its fallback case and supplies the state and
     * reference slots from its OtherData node.
     */
    @GeneratedBy(CastToTruffleStringChecked2Node.class)
    public static final class CastToTruffleStringChecked2NodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Records all five inputs, so an unsupported call shows both extra arguments as well as
         * the value and format.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException5(Node thisNode, Object inliningTarget, Object value, Object errorMsgFmt, Object arg1, Object arg2) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, value, errorMsgFmt, arg1, arg2});
        }

        @NeverDefault
        public static CastToTruffleStringChecked2Node getUncached() {
            return UNCACHED;
        }

        /**
         * Same storage layout as the other checked forms: ten state bits and three reference
         * slots, the first typed for the native-pointer conversion node.
         */
        @NeverDefault
        public static CastToTruffleStringChecked2Node inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 10, value = StateField.class),
                        @InlineSupport.RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CastToTruffleStringChecked2Node.class)
        @DenyReplace
        private static final class Inlined extends CastToTruffleStringChecked2Node implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<FromNativePointerWithCompactionUTF32Node> castFromNativeRef;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef2;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef3;
            private final CastToTruffleStringNode castToTruffleStringNode;
            private final PRaiseNode raiseNode;

            /**
             * The constructor carves the caller's state into the case flags in bits 0 and 1, the
             * cast node in bits 2 to 8 and the raise node in bit 9, in that order.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CastToTruffleStringChecked2Node.class);
                this.state_0_ = target.getState(0, 10);
                this.castFromNativeRef = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
                this.castRef2 = target.getReference(2, Node.class);
                this.castRef3 = target.getReference(3, Node.class);
                this.castToTruffleStringNode = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(2, 7), castFromNativeRef, castRef2, castRef3));
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(9, 1)));
            }

            /**
             * Within the active bits, the TruffleString case is tried before the conversion case.
             * A TruffleString therefore never reaches doConvert while bit 0 is set.
             */
            @Override
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                        TruffleString truffleString = (TruffleString) value;
                        return doTruffleString(truffleString, errorMsgFmt, arg1, arg2);
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (!PGuards.isTruffleString(value)) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                            return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, this.castToTruffleStringNode, this.raiseNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value, errorMsgFmt, arg1, arg2);
            }

            /**
             * Adds bit 0 or bit 1 according to value and runs that case. Both bits end up set once
             * both kinds of value have been seen, and they are never cleared afterwards.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doTruffleString(truffleString, errorMsgFmt, arg1, arg2);
                } else if (!PGuards.isTruffleString(value)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                    return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, this.castToTruffleStringNode, this.raiseNode);
                }
                throw newUnsupportedSpecializationException5(this, inliningTarget, value, errorMsgFmt, arg1, arg2);
            }
        }

        /**
         * The same case order as the inlined path, with uncached helpers, for callers without
         * inline storage.
         */
        @GeneratedBy(CastToTruffleStringChecked2Node.class)
        @DenyReplace
        private static final class Uncached extends CastToTruffleStringChecked2Node implements UnadoptableNode {

            @Override
            @TruffleBoundary
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2) {
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    return doTruffleString(truffleString, errorMsgFmt, arg1, arg2);
                } else if (!PGuards.isTruffleString(value)) {
                    return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, CastToTruffleStringNode.getUncached(), PRaiseNode.getUncached());
                }
                throw newUnsupportedSpecializationException5(this, inliningTarget, value, errorMsgFmt, arg1, arg2);
            }
        }
    }

    /**
     * Three-argument form with the same two cases. All three extra arguments are forwarded to
     * whichever case runs.
     */
    @GeneratedBy(CastToTruffleStringChecked3Node.class)
    public static final class CastToTruffleStringChecked3NodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * The boundary keeps the construction of this seven-element argument array out of compiled
         * code.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException6(Node thisNode, Object inliningTarget, Object value, Object errorMsgFmt, Object arg1, Object arg2,
                        Object arg3) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, value, errorMsgFmt, arg1, arg2, arg3});
        }

        @NeverDefault
        public static CastToTruffleStringChecked3Node getUncached() {
            return UNCACHED;
        }

        /**
         * Requires the same ten state bits and three reference slots as the other checked forms.
         */
        @NeverDefault
        public static CastToTruffleStringChecked3Node inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 10, value = StateField.class),
                        @InlineSupport.RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CastToTruffleStringChecked3Node.class)
        @DenyReplace
        private static final class Inlined extends CastToTruffleStringChecked3Node implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<FromNativePointerWithCompactionUTF32Node> castFromNativeRef;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef2;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef3;
            private final CastToTruffleStringNode castToTruffleStringNode;
            private final PRaiseNode raiseNode;

            /**
             * Reference slot 1 is typed for the native-pointer conversion node and slots 2 and 3
             * are plain Node slots. All three are handed to the inlined cast node in that order.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CastToTruffleStringChecked3Node.class);
                this.state_0_ = target.getState(0, 10);
                this.castFromNativeRef = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
                this.castRef2 = target.getReference(2, Node.class);
                this.castRef3 = target.getReference(3, Node.class);
                this.castToTruffleStringNode = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(2, 7), castFromNativeRef, castRef2, castRef3));
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(9, 1)));
            }

            /**
             * Only bits 0 and 1 decide whether a case is active. The higher bits belong to the
             * cast and raise helpers and change independently of them.
             */
            @Override
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2, Object arg3) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                        TruffleString truffleString = (TruffleString) value;
                        return doTruffleString(truffleString, errorMsgFmt, arg1, arg2, arg3);
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (!PGuards.isTruffleString(value)) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                            return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, this.castToTruffleStringNode, this.raiseNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3);
            }

            /**
             * A value that isTruffleString rejects enables bit 1 even if it would fail the cast
             * later. The conversion case itself decides what to do with such a value.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2, Object arg3) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doTruffleString(truffleString, errorMsgFmt, arg1, arg2, arg3);
                } else if (!PGuards.isTruffleString(value)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                    return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, this.castToTruffleStringNode, this.raiseNode);
                }
                throw newUnsupportedSpecializationException6(this, inliningTarget, value, errorMsgFmt, arg1, arg2, arg3);
            }
        }

        /**
         * Re-tests value on every call, so this instance needs no state and can be shared.
         */
        @GeneratedBy(CastToTruffleStringChecked3Node.class)
        @DenyReplace
        private static final class Uncached extends CastToTruffleStringChecked3Node implements UnadoptableNode {

            @Override
            @TruffleBoundary
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2, Object arg3) {
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    return doTruffleString(truffleString, errorMsgFmt, arg1, arg2, arg3);
                } else if (!PGuards.isTruffleString(value)) {
                    return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, CastToTruffleStringNode.getUncached(), PRaiseNode.getUncached());
                }
                throw newUnsupportedSpecializationException6(this, inliningTarget, value, errorMsgFmt, arg1, arg2, arg3);
            }
        }
    }

    /**
     * Four-argument form, the widest of the checked casts, with the same two cases and storage
     * layout.
     */
    @GeneratedBy(CastToTruffleStringChecked4Node.class)
    public static final class CastToTruffleStringChecked4NodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Collects all eight inputs for the exception report.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException7(Node thisNode, Object inliningTarget, Object value, Object errorMsgFmt, Object arg1, Object arg2,
                        Object arg3, Object arg4) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, arg4});
        }

        @NeverDefault
        public static CastToTruffleStringChecked4Node getUncached() {
            return UNCACHED;
        }

        /**
         * Ten state bits and three reference slots, identical to the narrower forms, because only
         * the forwarded argument count differs.
         */
        @NeverDefault
        public static CastToTruffleStringChecked4Node inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 10, value = StateField.class),
                        @InlineSupport.RequiredField(type = FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CastToTruffleStringChecked4Node.class)
        @DenyReplace
        private static final class Inlined extends CastToTruffleStringChecked4Node implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;
            @SuppressWarnings("unused") private final ReferenceField<FromNativePointerWithCompactionUTF32Node> castFromNativeRef;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef2;
            @SuppressWarnings("unused") private final ReferenceField<Node> castRef3;
            private final CastToTruffleStringNode castToTruffleStringNode;
            private final PRaiseNode raiseNode;

            /**
             * The assert rejects a target whose class is not a supertype of
             * CastToTruffleStringChecked4Node, so fields declared for another node type are not
             * used.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CastToTruffleStringChecked4Node.class);
                this.state_0_ = target.getState(0, 10);
                this.castFromNativeRef = target.getReference(1, FromNativePointerWithCompactionUTF32Node.class);
                this.castRef2 = target.getReference(2, Node.class);
                this.castRef3 = target.getReference(3, Node.class);
                this.castToTruffleStringNode = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(2, 7), castFromNativeRef, castRef2, castRef3));
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(9, 1)));
            }

            /**
             * Example: with state 0b10 and a TruffleString value, bit 0 is clear and the
             * conversion guard rejects the value, so the call respecializes and the state becomes
             * 0b11.
             */
            @Override
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2, Object arg3, Object arg4) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0 && value instanceof TruffleString) {
                        TruffleString truffleString = (TruffleString) value;
                        return doTruffleString(truffleString, errorMsgFmt, arg1, arg2, arg3, arg4);
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (!PGuards.isTruffleString(value)) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                            return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, arg4, this.castToTruffleStringNode, this.raiseNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, arg4);
            }

            /**
             * Sets the bit of the first matching case and runs it with all four extra arguments
             * unchanged.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2, Object arg3, Object arg4) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doTruffleString(truffleString, errorMsgFmt, arg1, arg2, arg3, arg4);
                } else if (!PGuards.isTruffleString(value)) {
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.castFromNativeRef, this.castRef2, this.castRef3, this.state_0_);
                    return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, arg4, this.castToTruffleStringNode, this.raiseNode);
                }
                throw newUnsupportedSpecializationException7(this, inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, arg4);
            }
        }

        /**
         * Uncached path for callers without inline storage. It uses the same guard order as the
         * inlined path.
         */
        @GeneratedBy(CastToTruffleStringChecked4Node.class)
        @DenyReplace
        private static final class Uncached extends CastToTruffleStringChecked4Node implements UnadoptableNode {

            @Override
            @TruffleBoundary
            TruffleString execute(Node inliningTarget, Object value, TruffleString errorMsgFmt, Object arg1, Object arg2, Object arg3, Object arg4) {
                if (value instanceof TruffleString) {
                    TruffleString truffleString = (TruffleString) value;
                    return doTruffleString(truffleString, errorMsgFmt, arg1, arg2, arg3, arg4);
                } else if (!PGuards.isTruffleString(value)) {
                    return doConvert(inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, arg4, CastToTruffleStringNode.getUncached(), PRaiseNode.getUncached());
                }
                throw newUnsupportedSpecializationException7(this, inliningTarget, value, errorMsgFmt, arg1, arg2, arg3, arg4);
            }
        }
    }

    /**
     * Cached node for JoinInternalNode with three cases for the second argument: a TruffleString,
     * a PSequence whose class passes isExactlyListOrTuple, and any other object. appendStringNode
     * and toStringNode are shared by all three cases. The sequence and generic cases keep their
     * inlined helpers in PSequenceData and GenericData.
     */
    @GeneratedBy(JoinInternalNode.class)
    public static final class JoinInternalNodeGen extends JoinInternalNode {

        /**
         * The sequence case uses all 32 bits of its state: 0 to 11 for the class lookup, 12 to 19
         * for the storage lookup, 20 and 21 for the empty profile, 22 and 23 for the single-item
         * profile, 24 to 30 for the cast and 31 for the raise node.
         */
        private static final StateField PSEQUENCE_STATE_UPDATER = StateField.create(PSequenceData.lookup_(), "pSequence_state_0_");
        private static final GetClassNode INLINED_P_SEQUENCE_GET_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, PSEQUENCE_STATE_UPDATER.subUpdater(0, 12),
                        ReferenceField.create(PSequenceData.lookup_(), "pSequence_getClassNode__field1_", Node.class), ReferenceField.create(PSequenceData.lookup_(), "pSequence_getClassNode__field2_", GetRegisteredClassNode.class)));
        private static final GetSequenceStorageNode INLINED_P_SEQUENCE_GET_SEQUENCE_STORAGE_NODE = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineTarget.create(GetSequenceStorageNode.class,
                        PSEQUENCE_STATE_UPDATER.subUpdater(12, 8), ReferenceField.create(PSequenceData.lookup_(), "pSequence_getSequenceStorageNode__field1_", Node.class)));
        private static final InlinedConditionProfile INLINED_P_SEQUENCE_IS_EMPTY_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, PSEQUENCE_STATE_UPDATER.subUpdater(20, 2)));
        private static final InlinedConditionProfile INLINED_P_SEQUENCE_IS_SINGLE_ITEM_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, PSEQUENCE_STATE_UPDATER.subUpdater(22, 2)));
        private static final CastToTruffleStringNode INLINED_P_SEQUENCE_CAST_TO_STRING_NODE = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class,
                        PSEQUENCE_STATE_UPDATER.subUpdater(24, 7), ReferenceField.create(PSequenceData.lookup_(), "pSequence_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class),
                        ReferenceField.create(PSequenceData.lookup_(), "pSequence_castToStringNode__field2_", Node.class), ReferenceField.create(PSequenceData.lookup_(), "pSequence_castToStringNode__field3_", Node.class)));
        private static final PRaiseNode INLINED_P_SEQUENCE_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, PSEQUENCE_STATE_UPDATER.subUpdater(31, 1)));
        /**
         * The generic case needs more than 32 bits, so its helpers span three ints. The first
         * holds the raise bit 0, the iterator lookup in bits 1 and 2 and 24 bits of the next-item
         * node in bits 3 to 26.
         */
        private static final StateField GENERIC_STATE_0_UPDATER = StateField.create(GenericData.lookup_(), "generic_state_0_");
        private static final PRaiseNode INLINED_GENERIC_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, GENERIC_STATE_0_UPDATER.subUpdater(0, 1)));
        private static final PyObjectGetIter INLINED_GENERIC_GET_ITER = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, GENERIC_STATE_0_UPDATER.subUpdater(1, 2),
                        ReferenceField.create(GenericData.lookup_(), "generic_getIter__field1_", Node.class)));
        private static final StateField GENERIC_STATE_1_UPDATER = StateField.create(GenericData.lookup_(), "generic_state_1_");
        /**
         * The next-item node gets two state ranges, 24 bits from the first int and bits 0 to 16 of
         * the second, plus ten reference slots of GenericData that must stay in this order.
         */
        private static final PyIterNextNode INLINED_GENERIC_NEXT_NODE = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class,
                        GENERIC_STATE_0_UPDATER.subUpdater(3, 24), GENERIC_STATE_1_UPDATER.subUpdater(0, 17), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field2_", Node.class),
                        ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field4_", Object.class),
                        ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field5_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field6_", Node.class),
                        ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field7_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field8_", Node.class),
                        ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field9_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field10_", GetRegisteredClassNode.class),
                        ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field11_", IsSubtypeNode.class)));
        /**
         * Third state int of the generic case, used only by the error profile's 17 bits.
         */
        private static final StateField GENERIC_STATE_2_UPDATER = StateField.create(GenericData.lookup_(), "generic_state_2_");
        private static final IsBuiltinObjectProfile INLINED_GENERIC_ERROR_PROFILE = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class,
                        GENERIC_STATE_2_UPDATER.subUpdater(0, 17), ReferenceField.create(GenericData.lookup_(), "generic_errorProfile__field1_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_errorProfile__field2_", GetRegisteredClassNode.class),
                        ReferenceField.create(GenericData.lookup_(), "generic_errorProfile__field3_", IsSubtypeNode.class)));
        /**
         * Cast for the generic case, placed in bits 17 to 23 of the second state int, just after
         * the next-item node's 17 bits.
         */
        private static final CastToTruffleStringNode INLINED_GENERIC_CAST_TO_STRING_NODE = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class,
                        GENERIC_STATE_1_UPDATER.subUpdater(17, 7), ReferenceField.create(GenericData.lookup_(), "generic_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(GenericData.lookup_(),
                                        "generic_castToStringNode__field2_",
                                        Node.class),
                        ReferenceField.create(GenericData.lookup_(), "generic_castToStringNode__field3_", Node.class)));

        /**
         * Bit 0: string case, bit 1: sequence case, bit 2: generic case. No inlined helper stores
         * bits here, so any non-zero value means some case is active.
         */
        @CompilationFinal private int state_0_;
        /**
         * Shared by all three cases. Each case that finds it null creates it, and later cases
         * reuse it.
         */
        @Child private AppendStringNode appendStringNode;
        @Child private ToStringNode toStringNode;
        @Child private CreateCodePointIteratorNode createCodePointIteratorNode;
        @Child private NextNode nextNode;
        @Child private AppendCodePointNode appendCodePointNode;
        /**
         * Data node of the sequence case. It is installed by compare-and-set through
         * P_SEQUENCE_CACHE_UPDATER, so two threads specializing at once cannot both keep a data
         * node here.
         */
        @UnsafeAccessedField @Child private PSequenceData pSequence_cache;
        @Child private GenericData genericCache;

        private JoinInternalNodeGen() {
        }

        /**
         * Tries the string case, then the sequence case, then the generic case. The sequence case
         * evaluates isExactlyListOrTuple on every call with the class lookup inlined in
         * PSequenceData. A sequence whose class fails that check lands in the generic case once
         * bit 2 is set.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public TruffleString execute(VirtualFrame frame, TruffleString sep, Object original) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active doString(TruffleString, TruffleString, CreateCodePointIteratorNode, NextNode, AppendStringNode, AppendCodePointNode, ToStringNode) || doPSequence(TruffleString, PSequence, Node, GetClassNode, GetSequenceStorageNode, InlinedConditionProfile, InlinedConditionProfile, GetItemNode, CastToTruffleStringNode, PRaiseNode, AppendStringNode, ToStringNode) || doGeneric(VirtualFrame, TruffleString, Object, Node, PRaiseNode, PyObjectGetIter, PyIterNextNode, IsBuiltinObjectProfile, CastToTruffleStringNode, AppendStringNode, ToStringNode) */) {
                // The string case uses five children, and all of them must be non-null before it
                // runs. The three that only this case uses are stored without a null check on
                // their fields.
                if ((state_0 & 0b1) != 0 /* is-active doString(TruffleString, TruffleString, CreateCodePointIteratorNode, NextNode, AppendStringNode, AppendCodePointNode, ToStringNode) */ && original instanceof TruffleString) {
                    TruffleString arr = (TruffleString) original;
                    CreateCodePointIteratorNode createCodePointIteratorNode_ = this.createCodePointIteratorNode;
                    if (createCodePointIteratorNode_ != null) {
                        NextNode nextNode_ = this.nextNode;
                        if (nextNode_ != null) {
                            AppendStringNode appendStringNode_ = this.appendStringNode;
                            if (appendStringNode_ != null) {
                                AppendCodePointNode appendCodePointNode_ = this.appendCodePointNode;
                                if (appendCodePointNode_ != null) {
                                    ToStringNode toStringNode_ = this.toStringNode;
                                    if (toStringNode_ != null) {
                                        return doString(sep, arr, createCodePointIteratorNode_, nextNode_, appendStringNode_, appendCodePointNode_, toStringNode_);
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doPSequence(TruffleString, PSequence, Node, GetClassNode, GetSequenceStorageNode, InlinedConditionProfile, InlinedConditionProfile, GetItemNode, CastToTruffleStringNode, PRaiseNode, AppendStringNode, ToStringNode) */ && original instanceof PSequence) {
                    PSequence arr = (PSequence) original;
                    AppendStringNode appendStringNode_ = this.appendStringNode;
                    if (appendStringNode_ != null) {
                        ToStringNode toStringNode_ = this.toStringNode;
                        if (toStringNode_ != null) {
                            PSequenceData pSequenceData = pSequence_cache;
                            if (pSequenceData != null) {
                                Node inliningTarget = pSequenceData;
                                // The exact-class guard is re-evaluated on every call, since bit 1
                                // alone does not prove that this sequence's class is accepted.
                                if (isExactlyListOrTuple(inliningTarget, INLINED_P_SEQUENCE_GET_CLASS_NODE, arr)) {
                                    return doPSequence(sep, arr, inliningTarget, INLINED_P_SEQUENCE_GET_CLASS_NODE, INLINED_P_SEQUENCE_GET_SEQUENCE_STORAGE_NODE, INLINED_P_SEQUENCE_IS_EMPTY_PROFILE, INLINED_P_SEQUENCE_IS_SINGLE_ITEM_PROFILE,
                                                    pSequenceData.getItemNode, INLINED_P_SEQUENCE_CAST_TO_STRING_NODE, INLINED_P_SEQUENCE_RAISE, appendStringNode_, toStringNode_);
                                }
                            }
                        }
                    }
                }
                // Only this case receives the frame, which it passes on to the iteration helpers.
                // It has no guard, so it takes whatever reached it.
                if ((state_0 & 0b100) != 0 /* is-active doGeneric(VirtualFrame, TruffleString, Object, Node, PRaiseNode, PyObjectGetIter, PyIterNextNode, IsBuiltinObjectProfile, CastToTruffleStringNode, AppendStringNode, ToStringNode) */) {
                    GenericData s_ = this.genericCache;
                    if (s_ != null) {
                        AppendStringNode appendStringNode_ = this.appendStringNode;
                        if (appendStringNode_ != null) {
                            ToStringNode toStringNode_ = this.toStringNode;
                            if (toStringNode_ != null) {
                                Node inliningTarget = s_;
                                return doGeneric(frame, sep, original, inliningTarget, INLINED_GENERIC_RAISE, INLINED_GENERIC_GET_ITER, INLINED_GENERIC_NEXT_NODE, INLINED_GENERIC_ERROR_PROFILE, INLINED_GENERIC_CAST_TO_STRING_NODE,
                                                appendStringNode_, toStringNode_);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, sep, original);
        }

        /**
         * Tries the string case, then the sequence case inside a retry loop, and otherwise falls
         * through to the generic setup. A PSequence whose class fails the guard breaks out of the
         * loop and becomes a generic call.
         */
        private TruffleString executeAndSpecialize(VirtualFrame frame, TruffleString sep, Object original) {
            int state_0 = state_0_;
            if (original instanceof TruffleString) {
                TruffleString arr = (TruffleString) original;
                // The iterator, next and code-point children belong only to the string case. They
                // are created and fenced one by one before their fields are written.
                CreateCodePointIteratorNode createCodePointIteratorNode_ = (CreateCodePointIteratorNode) insert((CreateCodePointIteratorNode.create()));
                Objects.requireNonNull(createCodePointIteratorNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.createCodePointIteratorNode = createCodePointIteratorNode_;
                NextNode nextNode_ = (NextNode) insert((NextNode.create()));
                Objects.requireNonNull(nextNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.nextNode = nextNode_;
                // The shared append node is reused if an earlier case created it. It is created
                // only when the field is still null.
                AppendStringNode appendStringNode_ = this.appendStringNode;
                AppendStringNode appendStringNode__ = null;
                if (appendStringNode_ != null) {
                    appendStringNode__ = appendStringNode_;
                } else {
                    appendStringNode__ = (AppendStringNode) insert((AppendStringNode.create()));
                    if (appendStringNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.appendStringNode == null) {
                    VarHandle.storeStoreFence();
                    this.appendStringNode = appendStringNode__;
                }
                AppendCodePointNode appendCodePointNode_ = (AppendCodePointNode) insert((AppendCodePointNode.create()));
                Objects.requireNonNull(appendCodePointNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.appendCodePointNode = appendCodePointNode_;
                ToStringNode toStringNode_ = this.toStringNode;
                ToStringNode toStringNode__ = null;
                if (toStringNode_ != null) {
                    toStringNode__ = toStringNode_;
                } else {
                    toStringNode__ = (ToStringNode) insert((ToStringNode.create()));
                    if (toStringNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.toStringNode == null) {
                    VarHandle.storeStoreFence();
                    this.toStringNode = toStringNode__;
                }
                // The bit is set after all five children are stored, so the fast path finds a
                // complete set whenever it sees bit 0.
                state_0 = state_0 | 0b1 /* add-active doString(TruffleString, TruffleString, CreateCodePointIteratorNode, NextNode, AppendStringNode, AppendCodePointNode, ToStringNode) */;
                state_0_ = state_0;
                return doString(sep, arr, createCodePointIteratorNode_, nextNode_, appendStringNode__, appendCodePointNode_, toStringNode__);
            } else if (original instanceof PSequence) {
                PSequence arr = (PSequence) original;
                // Reads the current data node with a volatile read and checks that it still serves
                // this argument. Otherwise it builds a new data node and installs it with
                // compare-and-set. A failed compare-and-set means another thread changed the
                // field, and the loop starts over from the fresh value.
                Node inliningTarget = null;
                while (true) {
                    // Counts cached data nodes that were rejected. With a limit of one, an
                    // existing node whose guard fails blocks creating a second one, and the call
                    // leaves the loop for the generic case.
                    int pSequence_cache_count = 0;
                    PSequenceData pSequenceData = (PSequenceData) P_SEQUENCE_CACHE_UPDATER.getVolatile(this);
                    PSequenceData pSequence_cache_original = pSequenceData;
                    if (pSequenceData != null) {
                        AppendStringNode appendStringNode_ = this.appendStringNode;
                        if (appendStringNode_ != null) {
                            ToStringNode toStringNode_ = this.toStringNode;
                            if (toStringNode_ != null) {
                                inliningTarget = pSequenceData;
                                // A data node read here can have been installed for a different
                                // sequence. Its guard must hold for this argument too, or it
                                // counts as rejected.
                                if (!isExactlyListOrTuple(inliningTarget, INLINED_P_SEQUENCE_GET_CLASS_NODE, arr)) {
                                    pSequence_cache_count++;
                                    pSequenceData = null;
                                }
                            } else {
                                pSequence_cache_count++;
                                pSequenceData = null;
                            }
                        } else {
                            pSequence_cache_count++;
                            pSequenceData = null;
                        }
                    }
                    if (pSequenceData == null && pSequence_cache_count < 1) {
                        // The data node is inserted before the guard runs because the inlined
                        // class lookup keeps its state in that node. If the guard fails, the node
                        // is not stored in pSequence_cache.
                        pSequenceData = (PSequenceData) insert(new PSequenceData());
                        inliningTarget = pSequenceData;
                        if (isExactlyListOrTuple(inliningTarget, INLINED_P_SEQUENCE_GET_CLASS_NODE, arr)) {
                            // Filled once the guard has passed and before the compare-and-set, so
                            // a data node seen through pSequence_cache always has getItemNode set.
                            GetItemNode getItemNode_ = (GetItemNode) pSequenceData.insert((GetItemNode.create()));
                            Objects.requireNonNull(getItemNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            pSequenceData.getItemNode = getItemNode_;
                            AppendStringNode appendStringNode_ = this.appendStringNode;
                            AppendStringNode appendStringNode__ = null;
                            if (appendStringNode_ != null) {
                                appendStringNode__ = appendStringNode_;
                            } else {
                                appendStringNode__ = (AppendStringNode) pSequenceData.insert((AppendStringNode.create()));
                                if (appendStringNode__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // These shared stores have no fence of their own. The compare-and-set
                            // below publishes the data node after them.
                            if (this.appendStringNode == null) {
                                this.appendStringNode = appendStringNode__;
                            }
                            ToStringNode toStringNode_ = this.toStringNode;
                            ToStringNode toStringNode__ = null;
                            if (toStringNode_ != null) {
                                toStringNode__ = toStringNode_;
                            } else {
                                toStringNode__ = (ToStringNode) pSequenceData.insert((ToStringNode.create()));
                                if (toStringNode__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.toStringNode == null) {
                                this.toStringNode = toStringNode__;
                            }
                            // another thread replaced the cache in the meantime: retry
                            if (!P_SEQUENCE_CACHE_UPDATER.compareAndSet(this, pSequence_cache_original, pSequenceData)) {
                                // On the next pass the node that another thread installed is
                                // checked first. A new data node is built only if the field is
                                // null again.
                                continue;
                            }
                            state_0 = state_0 | 0b10 /* add-active doPSequence(TruffleString, PSequence, Node, GetClassNode, GetSequenceStorageNode, InlinedConditionProfile, InlinedConditionProfile, GetItemNode, CastToTruffleStringNode, PRaiseNode, AppendStringNode, ToStringNode) */;
                            state_0_ = state_0;
                        } else {
                            pSequenceData = null;
                        }
                    }
                    // Reached both by a freshly installed node and by an existing one that passed
                    // its guard. The state field is written only if bit 1 was not already set.
                    if (pSequenceData != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b10;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        // The builder children are read back from the fields, which by now hold
                        // the nodes found or created above.
                        return doPSequence(sep, arr, inliningTarget, INLINED_P_SEQUENCE_GET_CLASS_NODE, INLINED_P_SEQUENCE_GET_SEQUENCE_STORAGE_NODE, INLINED_P_SEQUENCE_IS_EMPTY_PROFILE, INLINED_P_SEQUENCE_IS_SINGLE_ITEM_PROFILE,
                                        pSequenceData.getItemNode, INLINED_P_SEQUENCE_CAST_TO_STRING_NODE, INLINED_P_SEQUENCE_RAISE, this.appendStringNode, this.toStringNode);
                    }
                    // The cached node was rejected, or a fresh one failed the guard. Leaving the
                    // loop leads to the generic setup below.
                    break;
                }
            }
            // Reached for any argument that is neither a TruffleString nor a PSequence accepted
            // above. Each run of this path builds a new GenericData and stores it in genericCache,
            // starting its helpers from empty state.
            Node inliningTarget = null;
            GenericData s_ = new GenericData();
            GenericData s__shared = (GenericData) insert((s_));
            inliningTarget = s__shared;
            AppendStringNode appendStringNode_ = this.appendStringNode;
            AppendStringNode appendStringNode__ = null;
            if (appendStringNode_ != null) {
                appendStringNode__ = appendStringNode_;
            } else {
                appendStringNode__ = (AppendStringNode) s__shared.insert((AppendStringNode.create()));
                if (appendStringNode__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.appendStringNode == null) {
                this.appendStringNode = appendStringNode__;
            }
            ToStringNode toStringNode_ = this.toStringNode;
            ToStringNode toStringNode__ = null;
            if (toStringNode_ != null) {
                toStringNode__ = toStringNode_;
            } else {
                toStringNode__ = (ToStringNode) s__shared.insert((ToStringNode.create()));
                if (toStringNode__ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.toStringNode == null) {
                this.toStringNode = toStringNode__;
            }
            // The shared builder children and the data node's own contents are ordered before
            // genericCache becomes visible to the fast path.
            VarHandle.storeStoreFence();
            this.genericCache = s__shared;
            state_0 = state_0 | 0b100 /* add-active doGeneric(VirtualFrame, TruffleString, Object, Node, PRaiseNode, PyObjectGetIter, PyIterNextNode, IsBuiltinObjectProfile, CastToTruffleStringNode, AppendStringNode, ToStringNode) */;
            state_0_ = state_0;
            return doGeneric(frame, sep, original, inliningTarget, INLINED_GENERIC_RAISE, INLINED_GENERIC_GET_ITER, INLINED_GENERIC_NEXT_NODE, INLINED_GENERIC_ERROR_PROFILE, INLINED_GENERIC_CAST_TO_STRING_NODE, appendStringNode__,
                            toStringNode__);
        }

        /**
         * Returns a new node with empty state, so each call site learns its own mix of argument
         * classes.
         */
        @NeverDefault
        public static JoinInternalNode create() {
            return new JoinInternalNodeGen();
        }

        /**
         * Field handle on pSequence_cache that provides the volatile read and compare-and-set of
         * the retry loop. The fast path reads the plain field instead.
         */
        static final ReferenceField<PSequenceData> P_SEQUENCE_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "pSequence_cache", PSequenceData.class);

        /**
         * Storage for the sequence case. It is the inliningTarget of the class lookup, storage
         * lookup, two profiles, cast and raise helpers, and the parent of getItemNode.
         */
        @GeneratedBy(JoinInternalNode.class)
        @DenyReplace
        private static final class PSequenceData extends Node implements SpecializationDataNode {

            @UnsafeAccessedField @CompilationFinal private int pSequence_state_0_;
            @UnsafeAccessedField @Child private Node pSequence_getClassNode__field1_;
            @UnsafeAccessedField @Child private GetRegisteredClassNode pSequence_getClassNode__field2_;
            @UnsafeAccessedField @Child private Node pSequence_getSequenceStorageNode__field1_;
            @Child GetItemNode getItemNode;
            @UnsafeAccessedField @Child private FromNativePointerWithCompactionUTF32Node pSequence_castToStringNode__field1_;
            @UnsafeAccessedField @Child private Node pSequence_castToStringNode__field2_;
            @UnsafeAccessedField @Child private Node pSequence_castToStringNode__field3_;

            PSequenceData() {
                super();
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Storage for the generic case's inlined helpers: three state ints and reference slots
         * named after the helper that owns them. The next-item node's field4 is typed Object and
         * is compilation-final rather than a child.
         */
        @GeneratedBy(JoinInternalNode.class)
        @DenyReplace
        private static final class GenericData extends Node implements SpecializationDataNode {

            @UnsafeAccessedField @CompilationFinal private int generic_state_0_;
            @UnsafeAccessedField @CompilationFinal private int generic_state_1_;
            @UnsafeAccessedField @CompilationFinal private int generic_state_2_;
            @UnsafeAccessedField @Child private Node generic_getIter__field1_;
            @UnsafeAccessedField @Child private Node generic_nextNode__field2_;
            @UnsafeAccessedField @Child private GetRegisteredClassNode generic_nextNode__field3_;
            @UnsafeAccessedField @CompilationFinal private Object generic_nextNode__field4_;
            @UnsafeAccessedField @Child private Node generic_nextNode__field5_;
            @UnsafeAccessedField @Child private Node generic_nextNode__field6_;
            @UnsafeAccessedField @Child private Node generic_nextNode__field7_;
            @UnsafeAccessedField @Child private Node generic_nextNode__field8_;
            @UnsafeAccessedField @Child private Node generic_nextNode__field9_;
            @UnsafeAccessedField @Child private GetRegisteredClassNode generic_nextNode__field10_;
            @UnsafeAccessedField @Child private IsSubtypeNode generic_nextNode__field11_;
            @UnsafeAccessedField @Child private Node generic_errorProfile__field1_;
            @UnsafeAccessedField @Child private GetRegisteredClassNode generic_errorProfile__field2_;
            @UnsafeAccessedField @Child private IsSubtypeNode generic_errorProfile__field3_;
            @UnsafeAccessedField @Child private FromNativePointerWithCompactionUTF32Node generic_castToStringNode__field1_;
            @UnsafeAccessedField @Child private Node generic_castToStringNode__field2_;
            @UnsafeAccessedField @Child private Node generic_castToStringNode__field3_;

            GenericData() {
                super();
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Cached node for SpliceNode. It passes a UTF-32 builder and one argument to one of six cases:
     * PNone that passes isNone, Integer, Long, PInt, TruffleString, and any other object that
     * PGuards does not class as an integer, PInt or None.
     */
    @GeneratedBy(SpliceNode.class)
    public static final class SpliceNodeGen extends SpliceNode {

        private static final StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Raise node for the three integer cases, stored in bit 6 of this node's own state, just
         * above the six case flags in bits 0 to 5.
         */
        private static final PRaiseNode INLINED_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, SpliceNodeGen.STATE_UPDATER.subUpdater(6, 1)));
        /**
         * Handle on ObjectData's state. The object case's raise node takes bit 0 and its cast
         * takes bits 1 to 7.
         */
        private static final StateField OBJECT_STATE_UPDATER = StateField.create(ObjectData.lookup_(), "object_state_0_");
        private static final PRaiseNode INLINED_OBJECT_RAISE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, OBJECT_STATE_UPDATER.subUpdater(0, 1)));
        private static final CastToTruffleStringNode INLINED_OBJECT_CAST_TO_STRING_NODE = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class,
                        OBJECT_STATE_UPDATER.subUpdater(1, 7), ReferenceField.create(ObjectData.lookup_(), "object_castToStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class),
                        ReferenceField.create(ObjectData.lookup_(), "object_castToStringNode__field2_", Node.class), ReferenceField.create(ObjectData.lookup_(), "object_castToStringNode__field3_", Node.class)));

        /**
         * Bits 0 to 5 mark the None, Integer, Long, PInt, TruffleString and object cases in that
         * order, and bit 6 is the inlined raise node's.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Shared by the Integer, Long and PInt cases, created by whichever of them runs first.
         */
        @Child private AppendCodePointNode appendCodePointNode;
        /**
         * Shared by the TruffleString and object cases.
         */
        @Child private AppendStringNode appendStringNode;
        @Child private ObjectData objectCache;

        private SpliceNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(TruffleStringBuilderUTF32 sb, Object arg) {
            int state_0 = state_0_;
            // The mask 0b111111 leaves out bit 6, so state set only by the raise node never counts
            // as an active case.
            if ((state_0 & 0b111111) != 0 /* is-active doNone(TruffleStringBuilderUTF32, PNone) || doInt(TruffleStringBuilderUTF32, int, Node, PRaiseNode, AppendCodePointNode) || doLong(TruffleStringBuilderUTF32, long, Node, PRaiseNode, AppendCodePointNode) || doPInt(TruffleStringBuilderUTF32, PInt, Node, PRaiseNode, AppendCodePointNode) || doString(TruffleStringBuilderUTF32, TruffleString, AppendStringNode) || doObject(TruffleStringBuilderUTF32, Object, Node, PRaiseNode, CastToTruffleStringNode, AppendStringNode) */) {
                // Requires both the PNone class and PGuards.isNone. A PNone that isNone rejects is
                // not handled by this case.
                if ((state_0 & 0b1) != 0 /* is-active doNone(TruffleStringBuilderUTF32, PNone) */ && arg instanceof PNone) {
                    PNone none = (PNone) arg;
                    if (PGuards.isNone(none)) {
                        doNone(sb, none);
                        return;
                    }
                }
                // Boxed Integer values are unboxed here because the parameter type is Object. A
                // Long has its own case below.
                if ((state_0 & 0b10) != 0 /* is-active doInt(TruffleStringBuilderUTF32, int, Node, PRaiseNode, AppendCodePointNode) */ && arg instanceof Integer) {
                    int v = (int) (Integer) arg;
                    AppendCodePointNode appendCodePointNode_ = this.appendCodePointNode;
                    if (appendCodePointNode_ != null) {
                        // The integer cases use this node as inliningTarget because their raise
                        // node's bit is in this node's state.
                        Node inliningTarget = this;
                        doInt(sb, v, inliningTarget, INLINED_RAISE, appendCodePointNode_);
                        return;
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active doLong(TruffleStringBuilderUTF32, long, Node, PRaiseNode, AppendCodePointNode) */ && arg instanceof Long) {
                    long v = (long) (Long) arg;
                    AppendCodePointNode appendCodePointNode_ = this.appendCodePointNode;
                    if (appendCodePointNode_ != null) {
                        Node inliningTarget = this;
                        doLong(sb, v, inliningTarget, INLINED_RAISE, appendCodePointNode_);
                        return;
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active doPInt(TruffleStringBuilderUTF32, PInt, Node, PRaiseNode, AppendCodePointNode) */ && arg instanceof PInt) {
                    PInt v = (PInt) arg;
                    AppendCodePointNode appendCodePointNode_ = this.appendCodePointNode;
                    if (appendCodePointNode_ != null) {
                        Node inliningTarget = this;
                        doPInt(sb, v, inliningTarget, INLINED_RAISE, appendCodePointNode_);
                        return;
                    }
                }
                if ((state_0 & 0b10000) != 0 /* is-active doString(TruffleStringBuilderUTF32, TruffleString, AppendStringNode) */ && arg instanceof TruffleString) {
                    TruffleString v = (TruffleString) arg;
                    AppendStringNode appendStringNode_ = this.appendStringNode;
                    if (appendStringNode_ != null) {
                        doString(sb, v, appendStringNode_);
                        return;
                    }
                }
                // The object case checks its exclusion guards on every call, and it also needs its
                // data node and the shared append node to be present.
                if ((state_0 & 0b100000) != 0 /* is-active doObject(TruffleStringBuilderUTF32, Object, Node, PRaiseNode, CastToTruffleStringNode, AppendStringNode) */) {
                    ObjectData s_ = this.objectCache;
                    if (s_ != null) {
                        AppendStringNode appendStringNode_ = this.appendStringNode;
                        if (appendStringNode_ != null) {
                            if (!PGuards.isInteger(arg)) {
                                if (!PGuards.isPInt(arg)) {
                                    if (!PGuards.isNone(arg)) {
                                        Node inliningTarget = s_;
                                        doObject(sb, arg, inliningTarget, INLINED_OBJECT_RAISE, INLINED_OBJECT_CAST_TO_STRING_NODE, appendStringNode_);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(sb, arg);
        }

        /**
         * Order matters: None first, then Integer, Long, PInt and TruffleString, and only then the
         * object case. A value excluded by the object case's guards ends in
         * UnsupportedSpecializationException. Example: a first Integer call sets the state to
         * 0b10, and a later Long call reuses the same code-point node and sets it to 0b110.
         */
        private void executeAndSpecialize(TruffleStringBuilderUTF32 sb, Object arg) {
            int state_0 = state_0_;
            if (arg instanceof PNone) {
                PNone none = (PNone) arg;
                if (PGuards.isNone(none)) {
                    state_0 = state_0 | 0b1 /* add-active doNone(TruffleStringBuilderUTF32, PNone) */;
                    state_0_ = state_0;
                    doNone(sb, none);
                    return;
                }
            }
            Node inliningTarget = null;
            if (arg instanceof Integer) {
                int v = (int) (Integer) arg;
                inliningTarget = this;
                AppendCodePointNode appendCodePointNode_ = this.appendCodePointNode;
                AppendCodePointNode appendCodePointNode__ = null;
                if (appendCodePointNode_ != null) {
                    appendCodePointNode__ = appendCodePointNode_;
                } else {
                    appendCodePointNode__ = (AppendCodePointNode) insert((AppendCodePointNode.create()));
                    if (appendCodePointNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.appendCodePointNode == null) {
                    VarHandle.storeStoreFence();
                    this.appendCodePointNode = appendCodePointNode__;
                }
                state_0 = state_0 | 0b10 /* add-active doInt(TruffleStringBuilderUTF32, int, Node, PRaiseNode, AppendCodePointNode) */;
                state_0_ = state_0;
                doInt(sb, v, inliningTarget, INLINED_RAISE, appendCodePointNode__);
                return;
            }
            // Each integer branch has its own inliningTarget variable, but every one of them
            // points to this node, where the raise bit lives.
            Node inliningTarget_ = null;
            if (arg instanceof Long) {
                long v = (long) (Long) arg;
                inliningTarget_ = this;
                AppendCodePointNode appendCodePointNode_ = this.appendCodePointNode;
                AppendCodePointNode appendCodePointNode__ = null;
                if (appendCodePointNode_ != null) {
                    appendCodePointNode__ = appendCodePointNode_;
                } else {
                    appendCodePointNode__ = (AppendCodePointNode) insert((AppendCodePointNode.create()));
                    if (appendCodePointNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.appendCodePointNode == null) {
                    VarHandle.storeStoreFence();
                    this.appendCodePointNode = appendCodePointNode__;
                }
                state_0 = state_0 | 0b100 /* add-active doLong(TruffleStringBuilderUTF32, long, Node, PRaiseNode, AppendCodePointNode) */;
                state_0_ = state_0;
                doLong(sb, v, inliningTarget_, INLINED_RAISE, appendCodePointNode__);
                return;
            }
            Node inliningTarget_1 = null;
            if (arg instanceof PInt) {
                PInt v = (PInt) arg;
                inliningTarget_1 = this;
                AppendCodePointNode appendCodePointNode_ = this.appendCodePointNode;
                AppendCodePointNode appendCodePointNode__ = null;
                if (appendCodePointNode_ != null) {
                    appendCodePointNode__ = appendCodePointNode_;
                } else {
                    appendCodePointNode__ = (AppendCodePointNode) insert((AppendCodePointNode.create()));
                    if (appendCodePointNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.appendCodePointNode == null) {
                    VarHandle.storeStoreFence();
                    this.appendCodePointNode = appendCodePointNode__;
                }
                state_0 = state_0 | 0b1000 /* add-active doPInt(TruffleStringBuilderUTF32, PInt, Node, PRaiseNode, AppendCodePointNode) */;
                state_0_ = state_0;
                doPInt(sb, v, inliningTarget_1, INLINED_RAISE, appendCodePointNode__);
                return;
            } else if (arg instanceof TruffleString) {
                TruffleString v = (TruffleString) arg;
                AppendStringNode appendStringNode_ = this.appendStringNode;
                AppendStringNode appendStringNode__ = null;
                if (appendStringNode_ != null) {
                    appendStringNode__ = appendStringNode_;
                } else {
                    appendStringNode__ = (AppendStringNode) insert((AppendStringNode.create()));
                    if (appendStringNode__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.appendStringNode == null) {
                    VarHandle.storeStoreFence();
                    this.appendStringNode = appendStringNode__;
                }
                state_0 = state_0 | 0b10000 /* add-active doString(TruffleStringBuilderUTF32, TruffleString, AppendStringNode) */;
                state_0_ = state_0;
                doString(sb, v, appendStringNode__);
                return;
            }
            Node inliningTarget_2 = null;
            if (!PGuards.isInteger(arg)) {
                if (!PGuards.isPInt(arg)) {
                    if (!PGuards.isNone(arg)) {
                        // The guards have already passed, so the data node is built and adopted
                        // right away. Each entry into this branch creates a new ObjectData and
                        // replaces objectCache.
                        ObjectData s_ = new ObjectData();
                        ObjectData s__shared = (ObjectData) insert((s_));
                        inliningTarget_2 = s__shared;
                        AppendStringNode appendStringNode_ = this.appendStringNode;
                        AppendStringNode appendStringNode__ = null;
                        if (appendStringNode_ != null) {
                            appendStringNode__ = appendStringNode_;
                        } else {
                            appendStringNode__ = (AppendStringNode) s__shared.insert((AppendStringNode.create()));
                            if (appendStringNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.appendStringNode == null) {
                            this.appendStringNode = appendStringNode__;
                        }
                        VarHandle.storeStoreFence();
                        this.objectCache = s__shared;
                        state_0 = state_0 | 0b100000 /* add-active doObject(TruffleStringBuilderUTF32, Object, Node, PRaiseNode, CastToTruffleStringNode, AppendStringNode) */;
                        state_0_ = state_0;
                        doObject(sb, arg, inliningTarget_2, INLINED_OBJECT_RAISE, INLINED_OBJECT_CAST_TO_STRING_NODE, appendStringNode__);
                        return;
                    }
                }
            }
            // Carries the builder and the argument, so the report shows what no case accepted.
            throw new UnsupportedSpecializationException(this, null, new Object[]{sb, arg});
        }

        @NeverDefault
        public static SpliceNode create() {
            return new SpliceNodeGen();
        }

        /**
         * Storage for the object case's inlined raise and cast helpers: one state int and the
         * cast's three reference slots.
         */
        @GeneratedBy(SpliceNode.class)
        @DenyReplace
        private static final class ObjectData extends Node implements SpecializationDataNode {

            @UnsafeAccessedField @CompilationFinal private int object_state_0_;
            @UnsafeAccessedField @Child private FromNativePointerWithCompactionUTF32Node object_castToStringNode__field1_;
            @UnsafeAccessedField @Child private Node object_castToStringNode__field2_;
            @UnsafeAccessedField @Child private Node object_castToStringNode__field3_;

            ObjectData() {
                super();
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Factory for InternStringNode, offered uncached or inlined, with three cases: TruffleString,
     * PString and a fallback for any other object.
     */
    @GeneratedBy(InternStringNode.class)
    public static final class InternStringNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static InternStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs three state bits: bit 0 for TruffleString, bit 1 for PString and bit 2 for the
         * fallback. There are no child references, because none of the cases takes a cached node.
         */
        @NeverDefault
        public static InternStringNode inline(@InlineSupport.RequiredField(bits = 3, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(InternStringNode.class)
        @DenyReplace
        private static final class Inlined extends InternStringNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(InternStringNode.class);
                this.state_0_ = target.getState(0, 3);
            }

            /**
             * Decides whether the fallback may run for this object. It refuses a TruffleString or
             * PString only while that class's own bit is clear, so such a value gets specialized
             * into its own case. Example: with state 0b100 and a TruffleString it returns false,
             * forcing specialization to set bit 0.
             */
            @SuppressWarnings("unused")
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object) {
                if ((state_0 & 0b1) == 0) {
                    if (object instanceof TruffleString) {
                        return false;
                    }
                }
                if ((state_0 & 0b10) == 0) {
                    if (object instanceof PString) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Object execute(Node inliningTarget, Object object) {
                // Any non-zero state means some case has run, and the cases are then tried in
                // order, with the fallback filtered by fallbackGuard_.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && object instanceof TruffleString) {
                        TruffleString s = (TruffleString) object;
                        return doString(s);
                    }
                    if ((state_0 & 0b10) != 0 && object instanceof PString) {
                        PString s = (PString) object;
                        return doPString(s);
                    }
                    if ((state_0 & 0b100) != 0) {
                        if (fallbackGuard_(state_0, inliningTarget, object)) {
                            return doOthers(object);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            /**
             * Every object ends in some case. Anything not matched by the first two class tests
             * enables bit 2 and goes to doOthers, so this path never throws an
             * unsupported-specialization error.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if (object instanceof TruffleString) {
                    TruffleString s = (TruffleString) object;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doString(s);
                } else if (object instanceof PString) {
                    PString s = (PString) object;
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return doPString(s);
                }
                state_0 = state_0 | 0b100;
                state_0_.set(inliningTarget, state_0);
                return doOthers(object);
            }
        }

        /**
         * Tests the two classes on each call and otherwise calls doOthers, with no state and no
         * fallback guard, since no bits exist to consult.
         */
        @GeneratedBy(InternStringNode.class)
        @DenyReplace
        private static final class Uncached extends InternStringNode implements UnadoptableNode {

            @TruffleBoundary
            @Override
            public Object execute(Node inliningTarget, Object object) {
                if (object instanceof TruffleString) {
                    TruffleString s = (TruffleString) object;
                    return doString(s);
                } else if (object instanceof PString) {
                    PString s = (PString) object;
                    return doPString(s);
                }
                return doOthers(object);
            }
        }
    }

    /**
     * Same three-case layout as the intern node, but it returns a boolean, and its fallback calls
     * doOther.
     */
    @GeneratedBy(IsInternedStringNode.class)
    public static final class IsInternedStringNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static IsInternedStringNode getUncached() {
            return UNCACHED;
        }

        /**
         * Three state bits, one per case, and no reference slots.
         */
        @NeverDefault
        public static IsInternedStringNode inline(@InlineSupport.RequiredField(bits = 3, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(IsInternedStringNode.class)
        @DenyReplace
        private static final class Inlined extends IsInternedStringNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(IsInternedStringNode.class);
                this.state_0_ = target.getState(0, 3);
            }

            /**
             * Same rule as the intern node's guard: with bit 0 clear a TruffleString is refused,
             * and with bit 1 clear a PString is refused, so each is first specialized into its own
             * case.
             */
            @SuppressWarnings("unused")
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object) {
                if ((state_0 & 0b1) == 0) {
                    if (object instanceof TruffleString) {
                        return false;
                    }
                }
                if ((state_0 & 0b10) == 0) {
                    if (object instanceof PString) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public boolean execute(Node inliningTarget, Object object) {
                // Within a non-zero state, the exact-class cases come before the fallback. A
                // PString with bit 1 set therefore never reaches doOther.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && object instanceof TruffleString) {
                        TruffleString s = (TruffleString) object;
                        return doString(s);
                    }
                    if ((state_0 & 0b10) != 0 && object instanceof PString) {
                        PString s = (PString) object;
                        return doPString(s);
                    }
                    if ((state_0 & 0b100) != 0) {
                        if (fallbackGuard_(state_0, inliningTarget, object)) {
                            return doOther(object);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            /**
             * Adds the bit of the matching case and runs it. Once all three bits are set, the fast
             * path handles every object without respecializing.
             */
            private boolean executeAndSpecialize(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if (object instanceof TruffleString) {
                    TruffleString s = (TruffleString) object;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return doString(s);
                } else if (object instanceof PString) {
                    PString s = (PString) object;
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return doPString(s);
                }
                state_0 = state_0 | 0b100;
                state_0_.set(inliningTarget, state_0);
                return doOther(object);
            }
        }

        /**
         * Runs the same case order on every call without keeping state.
         */
        @GeneratedBy(IsInternedStringNode.class)
        @DenyReplace
        private static final class Uncached extends IsInternedStringNode implements UnadoptableNode {

            @TruffleBoundary
            @Override
            public boolean execute(Node inliningTarget, Object object) {
                if (object instanceof TruffleString) {
                    TruffleString s = (TruffleString) object;
                    return doString(s);
                } else if (object instanceof PString) {
                    PString s = (PString) object;
                    return doPString(s);
                }
                return doOther(object);
            }
        }
    }

    /**
     * Cached node with a single case, doReplace, which takes eight string and builder nodes. The
     * specialization path creates all eight together.
     */
    @GeneratedBy(StringReplaceNode.class)
    public static final class StringReplaceNodeGen extends StringReplaceNode {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Only bit 0 is used, marking that doReplace's children have been created.
         */
        @CompilationFinal private int state_0_;
        @Child private CodePointLengthNode codePointLengthNode_;
        @Child private IndexOfStringNode indexOfStringNode_;
        @Child private SubstringNode substringNode_;
        @Child private CreateCodePointIteratorNode createCodePointIteratorNode_;
        @Child private NextNode nextNode_;
        @Child private AppendStringNode appendStringNode_;
        @Child private AppendCodePointNode appendCodePointNode_;
        @Child private ToStringNode toStringNode_;

        private StringReplaceNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public TruffleString execute(TruffleString string, TruffleString pattern, TruffleString replacement, int maxCount) {
            int state_0 = state_0_;
            // The nested null checks keep the fast path from running on a partly filled set of
            // children. Any null sends the call back to specialization.
            if (state_0 != 0 /* is-active doReplace(TruffleString, TruffleString, TruffleString, int, Node, CodePointLengthNode, IndexOfStringNode, SubstringNode, CreateCodePointIteratorNode, NextNode, AppendStringNode, AppendCodePointNode, ToStringNode) */) {
                CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                if (codePointLengthNode__ != null) {
                    IndexOfStringNode indexOfStringNode__ = this.indexOfStringNode_;
                    if (indexOfStringNode__ != null) {
                        SubstringNode substringNode__ = this.substringNode_;
                        if (substringNode__ != null) {
                            CreateCodePointIteratorNode createCodePointIteratorNode__ = this.createCodePointIteratorNode_;
                            if (createCodePointIteratorNode__ != null) {
                                NextNode nextNode__ = this.nextNode_;
                                if (nextNode__ != null) {
                                    AppendStringNode appendStringNode__ = this.appendStringNode_;
                                    if (appendStringNode__ != null) {
                                        AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                                        if (appendCodePointNode__ != null) {
                                            ToStringNode toStringNode__ = this.toStringNode_;
                                            if (toStringNode__ != null) {
                                                Node inliningTarget = this;
                                                return doReplace(string, pattern, replacement, maxCount, inliningTarget, codePointLengthNode__, indexOfStringNode__, substringNode__,
                                                                createCodePointIteratorNode__, nextNode__, appendStringNode__, appendCodePointNode__, toStringNode__);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(string, pattern, replacement, maxCount);
        }

        /**
         * Creates all eight children and overwrites the fields each time it runs, whether or not
         * some already existed. Each child is fenced before its field is written, and the state
         * bit is set last.
         */
        private TruffleString executeAndSpecialize(TruffleString string, TruffleString pattern, TruffleString replacement, int maxCount) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            // This node is the inliningTarget passed to doReplace and the parent into which every
            // child is inserted.
            inliningTarget = this;
            CodePointLengthNode codePointLengthNode__;
            codePointLengthNode__ = (CodePointLengthNode) inliningTarget.insert((CodePointLengthNode.create()));
            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointLengthNode_ = codePointLengthNode__;
            IndexOfStringNode indexOfStringNode__;
            indexOfStringNode__ = (IndexOfStringNode) inliningTarget.insert((IndexOfStringNode.create()));
            Objects.requireNonNull(indexOfStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.indexOfStringNode_ = indexOfStringNode__;
            SubstringNode substringNode__;
            substringNode__ = (SubstringNode) inliningTarget.insert((SubstringNode.create()));
            Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.substringNode_ = substringNode__;
            CreateCodePointIteratorNode createCodePointIteratorNode__;
            createCodePointIteratorNode__ = (CreateCodePointIteratorNode) inliningTarget.insert((CreateCodePointIteratorNode.create()));
            Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.createCodePointIteratorNode_ = createCodePointIteratorNode__;
            NextNode nextNode__;
            nextNode__ = (NextNode) inliningTarget.insert((NextNode.create()));
            Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.nextNode_ = nextNode__;
            AppendStringNode appendStringNode__;
            appendStringNode__ = (AppendStringNode) inliningTarget.insert((AppendStringNode.create()));
            Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.appendStringNode_ = appendStringNode__;
            AppendCodePointNode appendCodePointNode__;
            appendCodePointNode__ = (AppendCodePointNode) inliningTarget.insert((AppendCodePointNode.create()));
            Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.appendCodePointNode_ = appendCodePointNode__;
            ToStringNode toStringNode__;
            toStringNode__ = (ToStringNode) inliningTarget.insert((ToStringNode.create()));
            Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toStringNode_ = toStringNode__;
            state_0 = state_0 | 0b1 /* add-active doReplace(TruffleString, TruffleString, TruffleString, int, Node, CodePointLengthNode, IndexOfStringNode, SubstringNode, CreateCodePointIteratorNode, NextNode, AppendStringNode, AppendCodePointNode, ToStringNode) */;
            state_0_ = state_0;
            return doReplace(string, pattern, replacement, maxCount, inliningTarget, codePointLengthNode__, indexOfStringNode__, substringNode__, createCodePointIteratorNode__, nextNode__, appendStringNode__, appendCodePointNode__,
                            toStringNode__);
        }

        /**
         * Returns a new node, so each call site owns its own eight children.
         */
        @NeverDefault
        public static StringReplaceNode create() {
            return new StringReplaceNodeGen();
        }

        /**
         * Shared uncached instance for callers without a cached node.
         */
        @NeverDefault
        public static StringReplaceNode getUncached() {
            return UNCACHED;
        }

        /**
         * Passes uncached library nodes for all eight children, with this instance as
         * inliningTarget, so it needs no fields.
         */
        @GeneratedBy(StringReplaceNode.class)
        @DenyReplace
        private static final class Uncached extends StringReplaceNode implements UnadoptableNode {

            @TruffleBoundary
            @Override
            public TruffleString execute(TruffleString string, TruffleString pattern, TruffleString replacement, int maxCount) {
                Node inliningTarget = this;
                return doReplace(string, pattern, replacement, maxCount, inliningTarget, CodePointLengthNode.getUncached(), IndexOfStringNode.getUncached(), SubstringNode.getUncached(),
                                CreateCodePointIteratorNode.getUncached(), NextNode.getUncached(), AppendStringNode.getUncached(), AppendCodePointNode.getUncached(), ToStringNode.getUncached());
            }
        }
    }

    /**
     * Same single-case layout as the replace node, with six children for doString.
     */
    @GeneratedBy(StringReprNode.class)
    public static final class StringReprNodeGen extends StringReprNode {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks that the six children of doString exist.
         */
        @CompilationFinal private int state_0_;
        @Child private CodePointLengthNode codePointLengthNode_;
        @Child private IndexOfCodePointNode indexOfCodePointNode_;
        @Child private CreateCodePointIteratorNode createCodePointIteratorNode_;
        @Child private NextNode nextNode_;
        @Child private AppendCodePointNode appendCodePointNode_;
        @Child private ToStringNode toStringNode_;

        private StringReprNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public TruffleString execute(TruffleString input) {
            int state_0 = state_0_;
            // All six children must be non-null for the fast path. Seeing the bit before the
            // children are visible sends the call back to specialization.
            if (state_0 != 0 /* is-active doString(TruffleString, Node, CodePointLengthNode, IndexOfCodePointNode, CreateCodePointIteratorNode, NextNode, AppendCodePointNode, ToStringNode) */) {
                CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                if (codePointLengthNode__ != null) {
                    IndexOfCodePointNode indexOfCodePointNode__ = this.indexOfCodePointNode_;
                    if (indexOfCodePointNode__ != null) {
                        CreateCodePointIteratorNode createCodePointIteratorNode__ = this.createCodePointIteratorNode_;
                        if (createCodePointIteratorNode__ != null) {
                            NextNode nextNode__ = this.nextNode_;
                            if (nextNode__ != null) {
                                AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                                if (appendCodePointNode__ != null) {
                                    ToStringNode toStringNode__ = this.toStringNode_;
                                    if (toStringNode__ != null) {
                                        Node inliningTarget = this;
                                        return doString(input, inliningTarget, codePointLengthNode__, indexOfCodePointNode__, createCodePointIteratorNode__, nextNode__, appendCodePointNode__,
                                                        toStringNode__);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(input);
        }

        /**
         * Creates the six children in a fixed order, fencing each before its field is written, and
         * sets the state bit only after the last one.
         */
        private TruffleString executeAndSpecialize(TruffleString input) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            CodePointLengthNode codePointLengthNode__;
            codePointLengthNode__ = (CodePointLengthNode) inliningTarget.insert((CodePointLengthNode.create()));
            Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.codePointLengthNode_ = codePointLengthNode__;
            IndexOfCodePointNode indexOfCodePointNode__;
            indexOfCodePointNode__ = (IndexOfCodePointNode) inliningTarget.insert((IndexOfCodePointNode.create()));
            Objects.requireNonNull(indexOfCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.indexOfCodePointNode_ = indexOfCodePointNode__;
            CreateCodePointIteratorNode createCodePointIteratorNode__;
            createCodePointIteratorNode__ = (CreateCodePointIteratorNode) inliningTarget.insert((CreateCodePointIteratorNode.create()));
            Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.createCodePointIteratorNode_ = createCodePointIteratorNode__;
            NextNode nextNode__;
            nextNode__ = (NextNode) inliningTarget.insert((NextNode.create()));
            Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.nextNode_ = nextNode__;
            AppendCodePointNode appendCodePointNode__;
            appendCodePointNode__ = (AppendCodePointNode) inliningTarget.insert((AppendCodePointNode.create()));
            Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.appendCodePointNode_ = appendCodePointNode__;
            ToStringNode toStringNode__;
            toStringNode__ = (ToStringNode) inliningTarget.insert((ToStringNode.create()));
            Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toStringNode_ = toStringNode__;
            state_0 = state_0 | 0b1 /* add-active doString(TruffleString, Node, CodePointLengthNode, IndexOfCodePointNode, CreateCodePointIteratorNode, NextNode, AppendCodePointNode, ToStringNode) */;
            state_0_ = state_0;
            return doString(input, inliningTarget, codePointLengthNode__, indexOfCodePointNode__, createCodePointIteratorNode__, nextNode__, appendCodePointNode__, toStringNode__);
        }

        /**
         * Returns a new node whose children are created on its first execute.
         */
        @NeverDefault
        public static StringReprNode create() {
            return new StringReprNodeGen();
        }

        @NeverDefault
        public static StringReprNode getUncached() {
            return UNCACHED;
        }

        /**
         * Uses the library's uncached nodes for all six children, with this instance as
         * inliningTarget.
         */
        @GeneratedBy(StringReprNode.class)
        @DenyReplace
        private static final class Uncached extends StringReprNode implements UnadoptableNode {

            @TruffleBoundary
            @Override
            public TruffleString execute(TruffleString input) {
                Node inliningTarget = this;
                return doString(input, inliningTarget, CodePointLengthNode.getUncached(), IndexOfCodePointNode.getUncached(), CreateCodePointIteratorNode.getUncached(), NextNode.getUncached(),
                                AppendCodePointNode.getUncached(), ToStringNode.getUncached());
            }
        }
    }
}
