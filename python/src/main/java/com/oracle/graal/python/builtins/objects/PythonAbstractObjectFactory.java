/*
 * Supplies the runnable node classes behind five node types declared in PythonAbstractObject: a
 * display-string node, a key-info check, an execute node for calling objects with foreign
 * arguments, a foreign-argument converter and an immutability test. Each class routes every call
 * into a static method of its node type and differs only in where that method's helper nodes come
 * from. Cached forms create their helpers on first use, publish them, then set bit 0 of an int
 * state field so later calls take the fast path. Inlined forms keep their state and helpers in
 * fields of a host node passed as receiver, reached through InlineSupport field handles. Uncached
 * singletons pass uncached helpers behind a TruffleBoundary.
 */
package com.oracle.graal.python.builtins.objects;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject.ArgumentsFromForeignNode;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject.IsImmutable;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject.PExecuteNode;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject.PKeyInfoNode;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject.ToDisplaySideEffectingNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.argument.keywords.ConcatDictToStorageNode;
import com.oracle.graal.python.nodes.argument.keywords.MappingToKeywordsNode;
import com.oracle.graal.python.nodes.argument.keywords.MappingToKeywordsNodeGen;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.LookupInheritedAttributeNode;
import com.oracle.graal.python.nodes.attributes.LookupInheritedAttributeNodeFactory;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node classes; it is never instantiated and only carries the shared interop
 * factory and the nested classes.
 */
@GeneratedBy(PythonAbstractObject.class)
public final class PythonAbstractObjectFactory {

    /**
     * Resolved once and shared; PExecuteNodeGen uses it to build its three dispatched
     * InteropLibrary children and, in the uncached form, to get uncached library instances.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Offers only getUncached and inline, so this node is used either as a shared uncached
     * instance or embedded in a host node's fields, never created as a standalone adoptable node.
     */
    @GeneratedBy(ToDisplaySideEffectingNode.class)
    public static final class ToDisplaySideEffectingNodeGen {

        /**
         * One stateless instance serves every caller, because the uncached form keeps no fields.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ToDisplaySideEffectingNode getUncached() {
            return UNCACHED;
        }

        /**
         * The order of the required fields is a contract with the Inlined constructor: index 0 is
         * the state field and indices 1 to 5 are the references, read back in that order through
         * target.getState and target.getReference.
         */
        @NeverDefault
        public static ToDisplaySideEffectingNode inline(
                        @RequiredFields({
                                        // Ten state bits are split as bit 0 for the active flag,
                                        // bits 1 to 7 for the inlined string cast and bits 8 and 9
                                        // for the condition profile, so 1 + 7 + 2 = 10.
                                        @RequiredField(bits = 10, value = StateField.class),
                                        @RequiredField(type = ReadAttributeFromModuleNode.class, value = ReferenceField.class),
                                        @RequiredField(type = CallNode.class, value = ReferenceField.class),
                                        @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ToDisplaySideEffectingNode.class)
        @DenyReplace
        private static final class Inlined extends ToDisplaySideEffectingNode implements UnadoptableNode {

            /**
             * Handle to the host's 10-bit state; every read and write goes through receiver,
             * because one Inlined instance may serve many hosts.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ReadAttributeFromModuleNode> readStr_;
            private final InlineSupport.ReferenceField<CallNode> callNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castStr__field1_;
            private final InlineSupport.ReferenceField<Node> castStr__field2_;
            private final InlineSupport.ReferenceField<Node> castStr__field3_;
            /**
             * The string cast is inlined as well; it owns no host field of its own and works on a
             * slice of state_0_ plus the three castStr field handles.
             */
            private final CastToTruffleStringNode castStr_;
            /**
             * Two-bit profile stored in bits 8 and 9 of the same host state field.
             */
            private final InlinedConditionProfile toStringUsed_;

            private Inlined(InlineTarget target) {
                // Guards against wiring this node into an inline target built for an unrelated
                // node class.
                assert target.getTargetClass().isAssignableFrom(ToDisplaySideEffectingNode.class);
                this.state_0_ = target.getState(0, 10);
                this.readStr_ = target.getReference(1, ReadAttributeFromModuleNode.class);
                this.callNode_ = target.getReference(2, CallNode.class);
                this.castStr__field1_ = target.getReference(3, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.castStr__field2_ = target.getReference(4, Node.class);
                this.castStr__field3_ = target.getReference(5, Node.class);
                // The sub-updater starts at bit 1 so the cast's 7 bits never overlap the active
                // flag in bit 0.
                this.castStr_ = CastToTruffleStringNodeGen.inline(InlineTarget.create(CastToTruffleStringNode.class, state_0_.subUpdater(1, 7), castStr__field1_, castStr__field2_, castStr__field3_));
                // Takes the last two of the ten bits; widening either slice would push into the
                // other, so the bit counts here and in the required-field declaration must change
                // together.
                this.toStringUsed_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(8, 2)));
            }

            @Override
            public TruffleString execute(Node receiver, PythonAbstractObject object) {
                // Reads from the receiver because the state lives on the host node and not on this
                // shared object.
                int state_0 = state_0_.get(receiver);
                // The fast path needs the active bit and both cached children non-null; if any
                // check fails, control drops to the slow path below.
                if ((state_0 & 0b1) != 0 /* is-active */) {
                    ReadAttributeFromModuleNode readStr__ = this.readStr_.get(receiver);
                    if (readStr__ != null) {
                        CallNode callNode__ = this.callNode_.get(receiver);
                        if (callNode__ != null) {
                            // Checks that receiver really carries the fields this inlined node was
                            // built against.
                            assert InlineSupport.validate(receiver, state_0_, castStr__field1_, new InlineSupport.InlinableField[]{castStr__field2_, castStr__field3_, state_0_});
                            // The string cast and the profile are passed as inlined objects
                            // together with receiver, so they too store their state on the host.
                            return ToDisplaySideEffectingNode.doDefault(receiver, object, readStr__, callNode__, castStr_, toStringUsed_);
                        }
                    }
                }
                // Leaves compiled code and invalidates it before the state changes, so no compiled
                // fast path keeps running against the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, object);
            }

            /**
             * Creates both children, stores them on the host, sets the active bit and then
             * performs the same call as the fast path, so the first call yields the same result as
             * later ones.
             */
            private TruffleString executeAndSpecialize(Node receiver, PythonAbstractObject object) {
                int state_0 = state_0_.get(receiver);
                // insert adopts the new child under the host node, so it joins the host's node
                // tree.
                ReadAttributeFromModuleNode readStr__ = (ReadAttributeFromModuleNode) receiver.insert(ReadAttributeFromModuleNode.create());
                // A null here would look the same as the uninitialized field, and the fast path
                // would keep sending calls back to this method.
                Objects.requireNonNull(readStr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                                "never returns the default value.");
                // The fence orders the child's construction before its publication, so another
                // thread that reads the field never sees a half-built node.
                VarHandle.storeStoreFence();
                this.readStr_.set(receiver, readStr__);
                CallNode callNode__ = (CallNode) receiver.insert(CallNode.create());
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                                "never returns the default value.");
                VarHandle.storeStoreFence();
                this.callNode_.set(receiver, callNode__);
                // The active bit is set only after both children have been stored; the fast path
                // still null-checks them as well.
                state_0 = state_0 | 0b1 /* add-active */;
                state_0_.set(receiver, state_0);
                assert InlineSupport.validate(receiver, state_0_, castStr__field1_, new InlineSupport.InlinableField[]{castStr__field2_, castStr__field3_, state_0_});
                return ToDisplaySideEffectingNode.doDefault(receiver, object, readStr__, callNode__, castStr_, toStringUsed_);
            }
        }

        /**
         * Passes uncached helpers to the same doDefault method; it keeps no profile state and is
         * run behind a TruffleBoundary.
         */
        @GeneratedBy(ToDisplaySideEffectingNode.class)
        @DenyReplace
        private static final class Uncached extends ToDisplaySideEffectingNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString execute(Node receiver, PythonAbstractObject object) {
                return ToDisplaySideEffectingNode.doDefault(receiver, object, ReadAttributeFromModuleNode.getUncached(), CallNode.getUncached(), CastToTruffleStringNode.getUncached(), InlinedConditionProfile.getUncached());
            }
        }
    }

    /**
     * Unlike the inline-only holders, this class is an adoptable node with its own fields; its
     * inlined helpers are static singletons that read and write this node's fields by name through
     * MethodHandles.lookup.
     */
    @GeneratedBy(PKeyInfoNode.class)
    public static final class PKeyInfoNodeGen extends PKeyInfoNode {

        /**
         * state_0_ layout: bit 0 active, bits 1 to 8 callable check, bits 9 to 21 getGetNode (13
         * bits) and bits 22 to 29 getMroNode, so 1 + 8 + 13 + 8 = 30 of the 32 bits are in use.
         */
        private static final InlineSupport.StateField STATE_0_PKeyInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Field names passed to ReferenceField.create must match the declared fields below
         * exactly; renaming a field breaks the lookup when the class is initialized.
         */
        private static final PyCallableCheckNode INLINED_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(
                        InlineTarget.create(PyCallableCheckNode.class,
                                        PKeyInfoNodeGen.STATE_0_PKeyInfoNode_UPDATER.subUpdater(1, 8),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callableCheck__field1_", Node.class)));
        private static final LookupInheritedAttributeNode.Dynamic INLINED_GET_GET_NODE_ = LookupInheritedAttributeNodeFactory.DynamicNodeGen.inline(
                        InlineTarget.create(LookupInheritedAttributeNode.Dynamic.class,
                                        PKeyInfoNodeGen.STATE_0_PKeyInfoNode_UPDATER.subUpdater(9, 13),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGetNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGetNode__field2_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGetNode__field3_", LookupAttributeInMRONode.Dynamic.class)));
        /**
         * state_1_ holds the set and delete lookups back to back: bits 0 to 12 and then bits 13 to
         * 25, 13 bits each.
         */
        private static final InlineSupport.StateField STATE_1_PKeyInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final LookupInheritedAttributeNode.Dynamic INLINED_GET_SET_NODE_ = LookupInheritedAttributeNodeFactory.DynamicNodeGen.inline(
                        InlineTarget.create(LookupInheritedAttributeNode.Dynamic.class,
                                        PKeyInfoNodeGen.STATE_1_PKeyInfoNode_UPDATER.subUpdater(0, 13),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSetNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSetNode__field2_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSetNode__field3_", LookupAttributeInMRONode.Dynamic.class)));
        private static final LookupInheritedAttributeNode.Dynamic INLINED_GET_DELETE_NODE_ = LookupInheritedAttributeNodeFactory.DynamicNodeGen.inline(
                        InlineTarget.create(LookupInheritedAttributeNode.Dynamic.class,
                                        PKeyInfoNodeGen.STATE_1_PKeyInfoNode_UPDATER.subUpdater(13, 13),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDeleteNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDeleteNode__field2_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDeleteNode__field3_", LookupAttributeInMRONode.Dynamic.class)));
        /**
         * state_2_ gives its low 12 bits to the class lookup.
         */
        private static final InlineSupport.StateField STATE_2_PKeyInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                        InlineTarget.create(GetClassNode.class,
                                        PKeyInfoNodeGen.STATE_2_PKeyInfoNode_UPDATER.subUpdater(0, 12),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
        /**
         * state_3_ is given over entirely to IsImmutable, which asks for all 32 bits in its own
         * inline declaration.
         */
        private static final InlineSupport.StateField STATE_3_PKeyInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
        /**
         * The five reference handles follow the field types and order that
         * IsImmutableNodeGen.inline requires: Node, GetRegisteredClassNode, Object, Node,
         * GetRegisteredClassNode.
         */
        private static final PythonAbstractObject.IsImmutable INLINED_IS_IMMUTABLE_ = IsImmutableNodeGen.inline(
                        InlineTarget.create(PythonAbstractObject.IsImmutable.class,
                                        PKeyInfoNodeGen.STATE_3_PKeyInfoNode_UPDATER.subUpdater(0, 32),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isImmutable__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isImmutable__field2_", GetRegisteredClassNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isImmutable__field3_", Object.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isImmutable__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isImmutable__field5_", GetRegisteredClassNode.class)));
        /**
         * The MRO lookup shares state_0_ at bits 22 to 29, declared after the others but placed
         * above the getGetNode range.
         */
        private static final TypeNodes.GetMroNode INLINED_GET_MRO_NODE_ = TypeNodesFactory.GetMroNodeGen.inline(
                        InlineTarget.create(TypeNodes.GetMroNode.class,
                                        PKeyInfoNodeGen.STATE_0_PKeyInfoNode_UPDATER.subUpdater(22, 8),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getMroNode__field1_", Node.class)));
        /**
         * state_4_ supplies 17 bits to the attribute lookup, which also needs ten reference fields
         * of its own.
         */
        private static final InlineSupport.StateField STATE_4_PKeyInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
        private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(
                        InlineTarget.create(PyObjectLookupAttr.class,
                                        PKeyInfoNodeGen.STATE_4_PKeyInfoNode_UPDATER.subUpdater(0, 17),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)));

        /**
         * Shared stateless instance returned by getUncached.
         */
        private static final PKeyInfoNodeGen.Uncached UNCACHED = new PKeyInfoNodeGen.Uncached();

        /**
         * The state words are compilation-final, so compiled code treats them as constants; every
         * change to them is preceded by transferToInterpreterAndInvalidate.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @CompilationFinal @UnsafeAccessedField private int state_2_;
        @CompilationFinal @UnsafeAccessedField private int state_3_;
        @CompilationFinal @UnsafeAccessedField private int state_4_;
        /**
         * Only readTypeAttrNode_, readObjectAttrNode_ and gil_ are filled by executeAndSpecialize;
         * the field-suffixed children are created lazily by the inlined helpers that own them.
         */
        @Child private ReadAttributeFromObjectNode readTypeAttrNode_;
        @Child private ReadAttributeFromObjectNode readObjectAttrNode_;
        @Child @UnsafeAccessedField private Node callableCheck__field1_;
        @Child @UnsafeAccessedField private Node getGetNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getGetNode__field2_;
        @Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic getGetNode__field3_;
        @Child @UnsafeAccessedField private Node getSetNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getSetNode__field2_;
        @Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic getSetNode__field3_;
        @Child @UnsafeAccessedField private Node getDeleteNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getDeleteNode__field2_;
        @Child @UnsafeAccessedField private LookupAttributeInMRONode.Dynamic getDeleteNode__field3_;
        @Child @UnsafeAccessedField private Node getClassNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
        @Child @UnsafeAccessedField private Node isImmutable__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode isImmutable__field2_;
        @CompilationFinal @UnsafeAccessedField private Object isImmutable__field3_;
        @Child @UnsafeAccessedField private Node isImmutable__field4_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode isImmutable__field5_;
        @Child @UnsafeAccessedField private Node getMroNode__field1_;
        @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttr__field1_;
        @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttr__field2_;
        @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;
        @Child @UnsafeAccessedField private Node lookupAttr__field4_;
        @Child @UnsafeAccessedField private Node lookupAttr__field5_;
        @Child @UnsafeAccessedField private Node lookupAttr__field6_;
        @Child @UnsafeAccessedField private Node lookupAttr__field7_;
        @Child @UnsafeAccessedField private Node lookupAttr__field8_;
        @Child @UnsafeAccessedField private Node lookupAttr__field9_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode lookupAttr__field10_;
        /**
         * Last of the three direct children checked on the fast path.
         */
        @Child private GilNode gil_;

        /**
         * Private so that instances come only from create.
         */
        private PKeyInfoNodeGen() {
        }

        /**
         * Fast path: with the active bit set and all three direct children present, it goes
         * straight to PKeyInfoNode.access.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public boolean execute(Object object, TruffleString key, int expectedFlags) {
            // Local copy so the test reads the field once.
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active */) {
                ReadAttributeFromObjectNode readTypeAttrNode__ = this.readTypeAttrNode_;
                if (readTypeAttrNode__ != null) {
                    ReadAttributeFromObjectNode readObjectAttrNode__ = this.readObjectAttrNode_;
                    if (readObjectAttrNode__ != null) {
                        GilNode gil__ = this.gil_;
                        if (gil__ != null) {
                            // This node is the inlining target; each static inlined helper uses it
                            // to find its fields.
                            Node inliningTarget__ = this;
                            return PKeyInfoNode.access(object, key, expectedFlags, inliningTarget__, readTypeAttrNode__, readObjectAttrNode__, INLINED_CALLABLE_CHECK_, INLINED_GET_GET_NODE_, INLINED_GET_SET_NODE_, INLINED_GET_DELETE_NODE_, INLINED_GET_CLASS_NODE_, INLINED_IS_IMMUTABLE_, INLINED_GET_MRO_NODE_, INLINED_LOOKUP_ATTR_, gil__);
                        }
                    }
                }
            }
            // Any missing child or a clear active bit sends the call through specialization after
            // invalidating compiled code.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object, key, expectedFlags);
        }

        /**
         * Creates the three direct children in turn, each null-checked, fenced and stored, then
         * sets the active bit and calls access with exactly the arguments the fast path uses.
         */
        private boolean executeAndSpecialize(Object object, TruffleString key, int expectedFlags) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the child under this node before the field is published.
            ReadAttributeFromObjectNode readTypeAttrNode__ = (ReadAttributeFromObjectNode) insert(ReadAttributeFromObjectNode.create());
            Objects.requireNonNull(readTypeAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                            "never returns the default value.");
            VarHandle.storeStoreFence();
            this.readTypeAttrNode_ = readTypeAttrNode__;
            ReadAttributeFromObjectNode readObjectAttrNode__ = (ReadAttributeFromObjectNode) insert(ReadAttributeFromObjectNode.create());
            Objects.requireNonNull(readObjectAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                            "never returns the default value.");
            VarHandle.storeStoreFence();
            this.readObjectAttrNode_ = readObjectAttrNode__;
            GilNode gil__ = (GilNode) insert(GilNode.create());
            Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                            "never returns the default value.");
            VarHandle.storeStoreFence();
            this.gil_ = gil__;
            // Set last, so the active flag is never seen before the children it stands for; the
            // fast path null-checks them anyway.
            state_0 = state_0 | 0b1 /* add-active */;
            state_0_ = state_0;
            return PKeyInfoNode.access(object, key, expectedFlags, inliningTarget__, readTypeAttrNode__, readObjectAttrNode__, INLINED_CALLABLE_CHECK_, INLINED_GET_GET_NODE_, INLINED_GET_SET_NODE_, INLINED_GET_DELETE_NODE_,
                            INLINED_GET_CLASS_NODE_, INLINED_IS_IMMUTABLE_, INLINED_GET_MRO_NODE_, INLINED_LOOKUP_ATTR_, gil__);
        }

        /**
         * Each call returns a new node; instances cannot be shared because the static inlined
         * helpers keep their data in the instance's fields.
         */
        @NeverDefault
        public static PKeyInfoNode create() {
            return new PKeyInfoNodeGen();
        }

        @NeverDefault
        public static PKeyInfoNode getUncached() {
            return UNCACHED;
        }

        /**
         * Calls access with uncached helpers; both attribute readers get the same uncached object,
         * as do the three inherited-attribute lookups, which works because uncached helpers keep
         * no per-use state.
         */
        @GeneratedBy(PKeyInfoNode.class)
        @DenyReplace
        private static final class Uncached extends PKeyInfoNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean execute(Object object, TruffleString key, int expectedFlags) {
                return PKeyInfoNode.access(object, key, expectedFlags, this, ReadAttributeFromObjectNode.getUncached(), ReadAttributeFromObjectNode.getUncached(), PyCallableCheckNodeGen.getUncached(),
                                LookupInheritedAttributeNodeFactory.DynamicNodeGen.getUncached(), LookupInheritedAttributeNodeFactory.DynamicNodeGen.getUncached(),
                                LookupInheritedAttributeNodeFactory.DynamicNodeGen.getUncached(), GetClassNode.getUncached(), IsImmutableNodeGen.getUncached(), TypeNodesFactory.GetMroNodeGen.getUncached(),
                                PyObjectLookupAttr.getUncached(), GilNode.getUncached());
            }
        }

    }

    /**
     * Adoptable execute node; it mixes directly cached children (the call node and three interop
     * libraries) with inlined helpers that keep their state in two int fields and a few reference
     * fields.
     */
    @GeneratedBy(PExecuteNode.class)
    public static final class PExecuteNodeGen extends PExecuteNode {

        /**
         * state_0_ layout: bit 0 active, bits 1 to 8 callable check, bits 9 and 10 argument
         * conversion, then bits 11 to 19 and 20 to 30 for the keywords node, so 31 bits are used.
         */
        private static final InlineSupport.StateField STATE_0_PExecuteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyCallableCheckNode INLINED_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(
                        InlineTarget.create(PyCallableCheckNode.class,
                                        PExecuteNodeGen.STATE_0_PExecuteNode_UPDATER.subUpdater(1, 8),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callableCheck__field1_", Node.class)));
        /**
         * Matches ArgumentsFromForeignNodeGen.inline: two state bits, then a PForeignToPTypeNode
         * reference and an Object reference.
         */
        private static final PythonAbstractObject.ArgumentsFromForeignNode INLINED_CONVERT_ARGS_NODE_ = ArgumentsFromForeignNodeGen.inline(
                        InlineTarget.create(PythonAbstractObject.ArgumentsFromForeignNode.class,
                                        PExecuteNodeGen.STATE_0_PExecuteNode_UPDATER.subUpdater(9, 2),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "convertArgsNode__field1_", PForeignToPTypeNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "convertArgsNode__field2_", Object.class)));
        /**
         * The keywords node is given two separate state ranges of 9 and 11 bits, followed by six
         * reference handles in a fixed type order.
         */
        private static final MappingToKeywordsNode INLINED_TO_KEYWORDS_NODE_ = MappingToKeywordsNodeGen.inline(
                        InlineTarget.create(MappingToKeywordsNode.class,
                                        PExecuteNodeGen.STATE_0_PExecuteNode_UPDATER.subUpdater(11, 9),
                                        PExecuteNodeGen.STATE_0_PExecuteNode_UPDATER.subUpdater(20, 11),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toKeywordsNode__field2_", Object.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toKeywordsNode__field3_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toKeywordsNode__field4_", Object.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toKeywordsNode__field5_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toKeywordsNode__field6_", ConcatDictToStorageNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toKeywordsNode__field7_", Node.class)));

        /**
         * state_1_ holds eight two-bit condition profiles at bits 0, 2, 4, up to 14, which is 16
         * bits in total.
         */
        private static final InlineSupport.StateField STATE_1_PExecuteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlinedConditionProfile INLINED_ARGS_LEN_PROFILE_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(0, 2)));
        private static final InlinedConditionProfile INLINED_IS_KWARGS_PROFILE_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(2, 2)));
        private static final InlinedConditionProfile INLINED_IS_INDEX_ZERO_PROFILE_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(4, 2)));
        private static final InlinedConditionProfile INLINED_IS_STARARGS_PROFILE1_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(6, 2)));
        private static final InlinedConditionProfile INLINED_IS_STARARGS_PROFILE2_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(8, 2)));
        private static final InlinedConditionProfile INLINED_IS_STARARGS_DEFINED_PROFILE_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(10, 2)));
        private static final InlinedConditionProfile INLINED_HAS_MEMBERS_PROFILE_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(12, 2)));
        private static final InlinedConditionProfile INLINED_IS_INDEX_NOT_ZERO_PROFILE_ = InlinedConditionProfile.inline(
                        InlineTarget.create(InlinedConditionProfile.class,
                                        PExecuteNodeGen.STATE_1_PExecuteNode_UPDATER.subUpdater(14, 2)));
        /**
         * The loop profile does not use state bits; it keeps its numbers in a dedicated long field
         * and int field.
         */
        private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(
                        InlineTarget.create(InlinedLoopConditionProfile.class,
                                        InlineSupport.LongField.create(MethodHandles.lookup(), "loopProfile__field0_"),
                                        InlineSupport.IntField.create(MethodHandles.lookup(), "loopProfile__field1_")));

        /**
         * Shared stateless instance for getUncached.
         */
        private static final PExecuteNodeGen.Uncached UNCACHED = new PExecuteNodeGen.Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Child @UnsafeAccessedField private Node callableCheck__field1_;
        @Child private CallNode callNode_;
        @Child @UnsafeAccessedField private PForeignToPTypeNode convertArgsNode__field1_;
        @CompilationFinal @UnsafeAccessedField private Object convertArgsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object toKeywordsNode__field2_;
        @Child @UnsafeAccessedField private Node toKeywordsNode__field3_;
        @CompilationFinal @UnsafeAccessedField private Object toKeywordsNode__field4_;
        @Child @UnsafeAccessedField private Node toKeywordsNode__field5_;
        @Child @UnsafeAccessedField private ConcatDictToStorageNode toKeywordsNode__field6_;
        @Child @UnsafeAccessedField private Node toKeywordsNode__field7_;
        /**
         * The three InteropLibrary children are created together in executeAndSpecialize and must
         * all be non-null for the fast path.
         */
        @Child private InteropLibrary iLibKwArgs_;
        @Child private InteropLibrary iLibPosArgs_;
        @Child private InteropLibrary iLibIterator_;
        /**
         * Backing storage for the inlined loop profile, named to match the LongField and IntField
         * handles above.
         */
        @CompilationFinal @UnsafeAccessedField private long loopProfile__field0_;
        @CompilationFinal @UnsafeAccessedField private int loopProfile__field1_;

        private PExecuteNodeGen() {
        }

        /**
         * Fast path: needs the active bit plus the call node and all three libraries, then calls
         * doExecute with every helper and profile.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object receiver, Object[] args) throws UnsupportedMessageException {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active */) {
                CallNode callNode__ = this.callNode_;
                if (callNode__ != null) {
                    InteropLibrary iLibKwArgs__ = this.iLibKwArgs_;
                    if (iLibKwArgs__ != null) {
                        InteropLibrary iLibPosArgs__ = this.iLibPosArgs_;
                        if (iLibPosArgs__ != null) {
                            InteropLibrary iLibIterator__ = this.iLibIterator_;
                            if (iLibIterator__ != null) {
                                // This node serves as inlining target, so the static helpers and
                                // profiles read their state from its fields.
                                Node inliningTarget__ = this;
                                return PExecuteNode.doExecute(receiver, args, inliningTarget__, INLINED_CALLABLE_CHECK_, callNode__, INLINED_CONVERT_ARGS_NODE_, INLINED_TO_KEYWORDS_NODE_, iLibKwArgs__, iLibPosArgs__,
                                                iLibIterator__, INLINED_ARGS_LEN_PROFILE_, INLINED_IS_KWARGS_PROFILE_, INLINED_IS_INDEX_ZERO_PROFILE_, INLINED_IS_STARARGS_PROFILE1_, INLINED_IS_STARARGS_PROFILE2_,
                                                INLINED_IS_STARARGS_DEFINED_PROFILE_, INLINED_HAS_MEMBERS_PROFILE_, INLINED_IS_INDEX_NOT_ZERO_PROFILE_, INLINED_LOOP_PROFILE_);
                            }
                        }
                    }
                }
            }
            // Reached on the first call or if a child is missing; compiled code is invalidated
            // before the node changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(receiver, args);
        }

        /**
         * Fills the call node and the three libraries in order, fencing before each store, sets
         * the active bit last, then runs doExecute with the same arguments as the fast path.
         */
        private Object executeAndSpecialize(Object receiver, Object[] args) throws UnsupportedMessageException {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            CallNode callNode__ = (CallNode) insert(CallNode.create());
            Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                            "never returns the default value.");
            VarHandle.storeStoreFence();
            this.callNode_ = callNode__;
            // Dispatched library with a limit of 1, so it works for any receiver value and is not
            // bound to one object.
            InteropLibrary iLibKwArgs__ = (InteropLibrary) insert(PythonAbstractObjectFactory.INTEROP_LIBRARY_.createDispatched(1));
            Objects.requireNonNull(iLibKwArgs__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                            "never returns the default value.");
            VarHandle.storeStoreFence();
            this.iLibKwArgs_ = iLibKwArgs__;
            InteropLibrary iLibPosArgs__ = (InteropLibrary) insert(PythonAbstractObjectFactory.INTEROP_LIBRARY_.createDispatched(1));
            Objects.requireNonNull(iLibPosArgs__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                            "never returns the default value.");
            VarHandle.storeStoreFence();
            this.iLibPosArgs_ = iLibPosArgs__;
            InteropLibrary iLibIterator__ = (InteropLibrary) insert(PythonAbstractObjectFactory.INTEROP_LIBRARY_.createDispatched(1));
            Objects.requireNonNull(iLibIterator__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer " +
                            "never returns the default value.");
            VarHandle.storeStoreFence();
            this.iLibIterator_ = iLibIterator__;
            // Set only after all four children are stored and visible.
            state_0 = state_0 | 0b1 /* add-active */;
            state_0_ = state_0;
            return PExecuteNode.doExecute(receiver, args, inliningTarget__, INLINED_CALLABLE_CHECK_, callNode__, INLINED_CONVERT_ARGS_NODE_, INLINED_TO_KEYWORDS_NODE_, iLibKwArgs__, iLibPosArgs__, iLibIterator__,
                            INLINED_ARGS_LEN_PROFILE_, INLINED_IS_KWARGS_PROFILE_, INLINED_IS_INDEX_ZERO_PROFILE_, INLINED_IS_STARARGS_PROFILE1_, INLINED_IS_STARARGS_PROFILE2_, INLINED_IS_STARARGS_DEFINED_PROFILE_,
                            INLINED_HAS_MEMBERS_PROFILE_, INLINED_IS_INDEX_NOT_ZERO_PROFILE_, INLINED_LOOP_PROFILE_);
        }

        /**
         * New node per call, since inlined helpers store into its fields.
         */
        @NeverDefault
        public static PExecuteNode create() {
            return new PExecuteNodeGen();
        }

        @NeverDefault
        public static PExecuteNode getUncached() {
            return UNCACHED;
        }

        /**
         * Calls doExecute with uncached helpers and eight uncached condition profiles; nothing is
         * profiled and no state is kept.
         */
        @GeneratedBy(PExecuteNode.class)
        @DenyReplace
        private static final class Uncached extends PExecuteNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object receiver, Object[] args) throws UnsupportedMessageException {
                return PExecuteNode.doExecute(receiver, args, this, PyCallableCheckNodeGen.getUncached(), CallNode.getUncached(), ArgumentsFromForeignNodeGen.getUncached(), MappingToKeywordsNodeGen.getUncached(),
                                PythonAbstractObjectFactory.INTEROP_LIBRARY_.getUncached(), PythonAbstractObjectFactory.INTEROP_LIBRARY_.getUncached(), PythonAbstractObjectFactory.INTEROP_LIBRARY_.getUncached(),
                                InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(),
                                InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(),
                                InlinedLoopConditionProfile.getUncached());
            }
        }
    }

    /**
     * Inline-only holder: the converter has a cached specialization keyed on argument count and a
     * generic fallback that replaces it.
     */
    @GeneratedBy(ArgumentsFromForeignNode.class)
    public static final class ArgumentsFromForeignNodeGen {

        /**
         * Shared instance whose execute always takes the generic path.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ArgumentsFromForeignNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static ArgumentsFromForeignNode inline(
                        @RequiredFields({
                                        // Two state bits: bit 0 marks the cached-by-length
                                        // specialization active and bit 1 the generic one.
                                        @RequiredField(bits = 2, value = StateField.class),
                                        @RequiredField(type = PForeignToPTypeNode.class, value = ReferenceField.class),
                                        @RequiredField(type = Object.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArgumentsFromForeignNode.class)
        @DenyReplace
        private static final class Inlined extends ArgumentsFromForeignNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Single converter node shared by the cached and generic paths; it is created once and
             * kept on the host.
             */
            private final InlineSupport.ReferenceField<PForeignToPTypeNode> fromForeign;
            /**
             * Head of a linked list of CachedData entries, one per argument count seen; it is null
             * before the first entry and again after the switch to generic.
             */
            private final InlineSupport.ReferenceField<CachedData> cached_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ArgumentsFromForeignNode.class);
                this.state_0_ = target.getState(0, 2);
                this.fromForeign = target.getReference(1, PForeignToPTypeNode.class);
                this.cached_cache = target.getReference(2, CachedData.class);
            }

            /**
             * The list loop is unrolled in compiled code; this is bounded because the list holds
             * at most three entries.
             */
            @Override
            @ExplodeLoop
            public Object[] execute(Node receiver, Object[] args) {
                int state_0 = state_0_.get(receiver);
                // A state of zero means nothing is specialized yet, so both checks are skipped.
                if (state_0 != 0 /* is-not-uninitialized */) {
                    if ((state_0 & 0b1) != 0 /* is-active cached(Object[], PForeignToPTypeNode, int) */) {
                        // Returns on the first entry whose cached length equals args.length; with
                        // entries for lengths 0 and 2, a call with 2 arguments matches at the
                        // second node visited.
                        for (CachedData s0_ = this.cached_cache.get(receiver); s0_ != null; s0_ = s0_.next_) {
                            PForeignToPTypeNode fromForeign_ = this.fromForeign.get(receiver);
                            if (fromForeign_ != null && args.length == s0_.cachedLen_) {
                                // Confirms that a stored length still satisfies the under-6 guard
                                // that admitted it.
                                assert DSLSupport.assertIdempotence(s0_.cachedLen_ < 6);
                                return ArgumentsFromForeignNode.cached(args, fromForeign_, s0_.cachedLen_);
                            }
                        }
                    }
                    // Generic path, used once bit 1 is set; by then the cache list has been
                    // cleared and bit 0 removed.
                    if ((state_0 & 0b10) != 0 /* is-active generic(Node, Object[], PForeignToPTypeNode) */) {
                        PForeignToPTypeNode fromForeign_1 = this.fromForeign.get(receiver);
                        if (fromForeign_1 != null) {
                            return ArgumentsFromForeignNode.generic(receiver, args, fromForeign_1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(receiver, args);
            }

            /**
             * Tries to add or reuse a cached entry for this length unless generic is already
             * active, and otherwise switches the node to generic.
             */
            private Object[] executeAndSpecialize(Node receiver, Object[] args) {
                int state_0 = state_0_.get(receiver);
                // Once generic is active the cached specialization is never re-entered, so the
                // switch is one-way.
                if ((state_0 & 0b10) == 0 /* is-not generic(Node, Object[], PForeignToPTypeNode) */) {
                    // Retry loop: it restarts only when the compare-and-set below loses to a
                    // concurrent update.
                    while (true) {
                        int count0_ = 0;
                        // Volatile read of the list head; it is kept as s0_original for the
                        // compare-and-set.
                        CachedData s0_ = this.cached_cache.getVolatile(receiver);
                        CachedData s0_original = s0_;
                        while (s0_ != null) {
                            PForeignToPTypeNode fromForeign_ = this.fromForeign.get(receiver);
                            // A mismatch counts toward the limit of three entries; a match exits
                            // with s0_ pointing at the matching entry.
                            if (fromForeign_ == null || args.length != s0_.cachedLen_) {
                                count0_++;
                                s0_ = s0_.next_;
                                continue;
                            } else {
                                assert DSLSupport.assertIdempotence(s0_.cachedLen_ < 6);
                                break;
                            }
                        }
                        // A new entry needs a length under 6 and fewer than 3 existing entries:
                        // with lengths 1, 2 and 3 cached, a call with 4 arguments gets count 3 and
                        // goes generic, as does any call with 7 arguments.
                        if (s0_ == null) {
                            int cachedLen__ = args.length;
                            if (cachedLen__ < 6 /* is-compatible-to cached(Object[], PForeignToPTypeNode, int) */ && count0_ < (3)) {
                                // The new entry is put in front of the list, so newer lengths are
                                // checked first.
                                s0_ = new CachedData(s0_original);
                                PForeignToPTypeNode fromForeign__shared = this.fromForeign.get(receiver);

                                // The converter is shared, so a node already created by an earlier
                                // entry is reused.
                                PForeignToPTypeNode fromForeign_;
                                if (fromForeign__shared != null) {
                                    fromForeign_ = fromForeign__shared;
                                } else {
                                    // Created and adopted by the host receiver on first need.
                                    fromForeign_ = receiver.insert(PForeignToPTypeNode.create());
                                    if (fromForeign_ == null) {
                                        // A null converter would be read as uninitialized, so it
                                        // is rejected.
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers " + "because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // Stored only if still unset, so an existing shared converter is
                                // never replaced.
                                if (this.fromForeign.get(receiver) == null) {
                                    this.fromForeign.set(receiver, fromForeign_);
                                }

                                // The length is set before publication, so readers never see an
                                // entry without its length.
                                s0_.cachedLen_ = cachedLen__;
                                // Publishes only if the head is still the one read at the start;
                                // otherwise another thread changed the list and the whole search
                                // reruns.
                                if (!this.cached_cache.compareAndSet(receiver, s0_original, s0_)) {
                                    continue;
                                }
                                // After a successful publish the cached bit is set so execute can
                                // use the new entry.
                                state_0 = state_0 | 0b1 /* add-active cached(Object[], PForeignToPTypeNode, int) */;
                                state_0_.set(receiver, state_0);
                            }
                        }
                        // Also covers finding an existing match here; the bit is written only if
                        // it was not set before.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active cached(Object[], PForeignToPTypeNode, int) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(receiver, state_0);
                            }
                            return ArgumentsFromForeignNode.cached(args, this.fromForeign.get(receiver), s0_.cachedLen_);
                        }
                        // No entry matched and none could be added, so control falls through to
                        // the generic switch.
                        break;
                    }
                }
                // The generic path uses the same shared converter, creating it if no cached entry
                // ever did.
                PForeignToPTypeNode fromForeign_1_shared = this.fromForeign.get(receiver);
                PForeignToPTypeNode fromForeign_1;
                if (fromForeign_1_shared != null) {
                    fromForeign_1 = fromForeign_1_shared;
                } else {
                    fromForeign_1 = receiver.insert(PForeignToPTypeNode.create());
                    if (fromForeign_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. " + "Default values are not supported for shared cached initializers " + "because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.fromForeign.get(receiver) == null) {
                    // Fence so the new converter is fully built before other threads can read the
                    // reference.
                    VarHandle.storeStoreFence();
                    this.fromForeign.set(receiver, fromForeign_1);
                }

                // Clears the list and bit 0 together with setting bit 1, so execute no longer
                // walks cached entries.
                this.cached_cache.set(receiver, null);
                state_0 = state_0 & 0xfffffffe /* remove-active cached(Object[], PForeignToPTypeNode, int) */;
                state_0 = state_0 | 0b10 /* add-active generic(Node, Object[], PForeignToPTypeNode) */;
                state_0_.set(receiver, state_0);
                return ArgumentsFromForeignNode.generic(receiver, args, fromForeign_1);
            }
        }

        /**
         * One list element: next_ is fixed at construction and cachedLen_ is written once before
         * the entry is published by compare-and-set.
         */
        @GeneratedBy(ArgumentsFromForeignNode.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            @CompilationFinal final CachedData next_;
            /**
             * Argument count this entry handles; always below 6, as enforced when the entry is
             * created.
             */
            @CompilationFinal int cachedLen_;

            CachedData(CachedData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Always uses the generic conversion with the uncached converter, so it never caches by
         * length.
         */
        @GeneratedBy(ArgumentsFromForeignNode.class)
        @DenyReplace
        private static final class Uncached extends ArgumentsFromForeignNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object[] execute(Node receiver, Object[] args) {
                return ArgumentsFromForeignNode.generic(receiver, args, PForeignToPTypeNode.getUncached());
            }
        }
    }

    /**
     * Inline-only holder: the node keeps no specialization state of its own and always calls
     * IsImmutable.isImmutable.
     */
    @GeneratedBy(IsImmutable.class)
    public static final class IsImmutableNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static IsImmutable getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static IsImmutable inline(
                        @RequiredFields({
                                        // All 32 bits go to the two inlined helpers, bits 0 to 19
                                        // for the slots lookup and bits 20 to 31 for the class
                                        // lookup; there is no active bit.
                                        @RequiredField(bits = 32, value = StateField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class),
                                        @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class),
                                        @RequiredField(type = Object.class, value = ReferenceField.class),
                                        @RequiredField(type = Node.class, value = ReferenceField.class),
                                        @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(IsImmutable.class)
        @DenyReplace
        private static final class Inlined extends IsImmutable implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> getSlotsNode__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getSlotsNode__field2_;
            private final InlineSupport.ReferenceField<Object> getSlotsNode__field3_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
            /**
             * Both helpers are inlined into the host through the five reference handles and the
             * shared state field.
             */
            private final TpSlots.GetObjectSlotsNode getSlotsNode_;
            private final GetClassNode getClassNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(IsImmutable.class);
                this.state_0_ = target.getState(0, 32);
                this.getSlotsNode__field1_ = target.getReference(1, Node.class);
                this.getSlotsNode__field2_ = target.getReference(2, GetRegisteredClassNode.class);
                this.getSlotsNode__field3_ = target.getReference(3, Object.class);
                this.getClassNode__field1_ = target.getReference(4, Node.class);
                this.getClassNode__field2_ = target.getReference(5, GetRegisteredClassNode.class);
                // The slots lookup takes 20 bits from bit 0 and three reference handles.
                this.getSlotsNode_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, state_0_.subUpdater(0, 20), getSlotsNode__field1_, getSlotsNode__field2_, getSlotsNode__field3_));
                // The class lookup starts at bit 20 and takes the remaining 12, so the two ranges
                // together fill the state word exactly.
                this.getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(20, 12), getClassNode__field1_, getClassNode__field2_));
            }

            /**
             * No fast or slow path: each call goes straight to isImmutable with the inlined
             * helpers.
             */
            @Override
            public boolean execute(Node receiver, Object object) {
                // Checks that the receiver owns every field this inlined node was set up with.
                assert InlineSupport.validate(receiver, state_0_, getSlotsNode__field1_, new InlineSupport.InlinableField[]{getSlotsNode__field2_, getSlotsNode__field3_, state_0_, getClassNode__field1_, getClassNode__field2_});
                return IsImmutable.isImmutable(receiver, object, getSlotsNode_, getClassNode_);
            }
        }

        @GeneratedBy(IsImmutable.class)
        @DenyReplace
        private static final class Uncached extends IsImmutable implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean execute(Node receiver, Object object) {
                // Uses uncached helpers behind a TruffleBoundary; the result comes from the same
                // isImmutable method as the inlined form.
                return IsImmutable.isImmutable(receiver, object, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), GetClassNode.getUncached());
            }
        }
    }

}
