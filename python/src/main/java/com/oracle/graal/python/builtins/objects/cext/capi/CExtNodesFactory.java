/*
 * Implements the nodes behind the CExtNodes operations, which carry values between Python objects
 * and native pointers or structures. Most operations come as an inline variant whose state lives
 * in fields of a host node, several as a cached node from create(), and most also as a stateless
 * uncached singleton from getUncached(). Each execute reads a bitset of active specializations
 * and, on a hit, calls a static CExtNodes helper with the cached helper nodes it needs. On a miss
 * it leaves compiled code, creates and publishes the missing helpers, sets the bit and calls the
 * same helper. Nested inlined nodes share the host's int state by taking disjoint bit ranges
 * through subUpdater.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.bytes.PByteArray;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CFields;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.complex.PComplex;
import com.oracle.graal.python.builtins.objects.floats.PFloat;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.builtins.objects.memoryview.PMemoryView;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.type.PythonManagedClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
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
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedExactClassProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one holder or node class per CExtNodes operation. Callers get instances only through the
 * static inline, create or getUncached methods, because the constructors below are private or
 * belong to private classes.
 */
@GeneratedBy(CExtNodes.class)
public final class CExtNodesFactory {

    /**
     * Inline-only holder for FloatSubtypeNew. The 31 state bits are split so that bit 0 marks that
     * the check-result node exists, bits 1-9 belong to the Python-to-native transition and bits
     * 10-30 to the native-to-Python transition. Reference slots 1-3 and 4-8 serve those two
     * transitions, and slot 9 holds the check-result node.
     */
    @GeneratedBy(CExtNodes.FloatSubtypeNew.class)
    public static final class FloatSubtypeNewNodeGen {

        /**
         * The order and types in RequiredFields fix the meaning of the indices used in the
         * constructor: index 0 is the 31-bit state and indices 1 to 9 are the reference slots in
         * the listed order. A host that supplies fields in a different order would hand the wrong
         * slot to the wrong node.
         */
        @NeverDefault
        public static CExtNodes.FloatSubtypeNew inline(@RequiredFields({@RequiredField(bits = 31, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Keeps no values of its own. Every StateField or ReferenceField reads and writes a field
         * of the inliningTarget passed to execute, so one Inlined instance can serve any number of
         * hosts. DenyReplace and UnadoptableNode keep the instance out of node rewriting and
         * adoption.
         */
        @GeneratedBy(CExtNodes.FloatSubtypeNew.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.FloatSubtypeNew implements UnadoptableNode {

            /**
             * Accessor for the whole 31-bit range. Bit 0 is used directly here, and the two
             * sub-updaters made from it in the constructor lend the rest to the transitions.
             */
            private final StateField state_0_;
            /**
             * These accessors hold reference slots that belong to the inlined transition nodes.
             * They are kept here so they can be passed to the transitions' InlineTarget and to the
             * validate assertion.
             */
            private final ReferenceField<Node> toNativeNode__field1_;
            private final ReferenceField<Node> toNativeNode__field2_;
            private final ReferenceField<Node> toNativeNode__field3_;
            private final ReferenceField<Object> toJavaNode__field1_;
            private final ReferenceField<Object> toJavaNode__field2_;
            private final ReferenceField<Node> toJavaNode__field3_;
            private final ReferenceField<TypeNodes.GetTypeFlagsNode> toJavaNode__field4_;
            private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> toJavaNode__field5_;
            /**
             * Slot for the only cached node this operation creates itself. It stays null until the
             * first call reaches executeAndSpecialize.
             */
            private final ReferenceField<ExternalFunctionNodes.PyObjectCheckFunctionResultNode> checkFunctionResultNode_;
            /**
             * Both transition nodes are built once, in the constructor, over sub-ranges of
             * state_0_. They are final and stateless, because all of their data lives in the
             * host's fields.
             */
            private final CApiTransitions.PythonToNativeInternalNode toNativeNode_;
            private final CApiTransitions.NativeToPythonInternalNode toJavaNode_;

            private Inlined(InlineTarget target) {
                // Assertion that the InlineTarget was made for this operation's class, so its
                // field list matches the RequiredFields above.
                assert target.getTargetClass().isAssignableFrom(CExtNodes.FloatSubtypeNew.class);
                state_0_ = target.getState(0, 31);
                toNativeNode__field1_ = target.getReference(1, Node.class);
                toNativeNode__field2_ = target.getReference(2, Node.class);
                toNativeNode__field3_ = target.getReference(3, Node.class);
                toJavaNode__field1_ = target.getReference(4, Object.class);
                toJavaNode__field2_ = target.getReference(5, Object.class);
                toJavaNode__field3_ = target.getReference(6, Node.class);
                toJavaNode__field4_ = target.getReference(7, TypeNodes.GetTypeFlagsNode.class);
                toJavaNode__field5_ = target.getReference(8, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                checkFunctionResultNode_ = target.getReference(9, ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class);
                // subUpdater(1, 9) gives the Python-to-native node 9 bits starting at bit 1 (bits
                // 1-9), and subUpdater(10, 21) gives the native-to-Python node bits 10-30.
                // Together with bit 0 that is 1 + 9 + 21 = 31 bits, exactly the requested width.
                // The ranges must not overlap.
                this.toNativeNode_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, state_0_.subUpdater(1, 9), toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_));
                this.toJavaNode_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, state_0_.subUpdater(10, 21), toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_));
            }

            @Override
            public Object execute(Node inliningTarget, Object object, double number) {
                // The state is read once into a local, so every test below works on the same
                // snapshot.
                int state_0 = state_0_.get(inliningTarget);
                // Bit 0 is set only after executeAndSpecialize has stored the check-result node,
                // so a clear bit means this host has never run the operation.
                if ((state_0 & 0b1) != 0) {
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode__ = (ExternalFunctionNodes.PyObjectCheckFunctionResultNode) checkFunctionResultNode_.get(inliningTarget);
                    // The reference is a separate field from the state. A null here is treated
                    // like an unset bit and sends the call to the slow path, so a null node is
                    // never passed to the helper.
                    if (checkFunctionResultNode__ != null) {
                        // Assertion-only check that the given inliningTarget is the kind of node
                        // whose fields these accessors were built for. It has no effect when
                        // assertions are off.
                        assert InlineSupport.validate(inliningTarget, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_0_, toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_);
                        return CExtNodes.FloatSubtypeNew.doGeneric(inliningTarget, object, number, toNativeNode_, toJavaNode_, checkFunctionResultNode__);
                    }
                }
                // Invalidates any compiled code that assumed the slow path is unreachable, so that
                // after specializing, the next compilation includes the new state. It must come
                // before executeAndSpecialize changes @CompilationFinal data.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, number);
            }

            private Object executeAndSpecialize(Node inliningTarget, Object object, double number) {
                int state_0 = state_0_.get(inliningTarget);
                // insert adopts the new node as a child of the host, so the node gets a parent and
                // a place in the host's tree before it is used.
                ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode__ = (ExternalFunctionNodes.PyObjectCheckFunctionResultNode) inliningTarget.insert((ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create()));
                // A null result is rejected because null in the reference slot is reserved to mean
                // "not created yet". The fast path tests for it and would never treat a null as a
                // ready cache.
                Objects.requireNonNull(checkFunctionResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders every write that built the new node before the
                // write that publishes it. Another thread that reads the reference therefore sees
                // a fully initialized node.
                VarHandle.storeStoreFence();
                checkFunctionResultNode_.set(inliningTarget, checkFunctionResultNode__);
                // The node is published before bit 0 is set. A reader that sees the bit may still
                // find null only in the gap the fast path's null check covers.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_0_, toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_);
                // The same helper call as the fast path, so the first call and later calls produce
                // the same result for the same input.
                return CExtNodes.FloatSubtypeNew.doGeneric(inliningTarget, object, number, toNativeNode_, toJavaNode_, checkFunctionResultNode__);
            }
        }
    }

    /**
     * Inline-only holder for TupleSubtypeNew. It uses 30 state bits with none of its own: bits 0-8
     * go to the Python-to-native node and bits 9-29 to the native-to-Python node. It has no cache
     * to create, so there is no specialization step, and execute always calls the helper directly.
     */
    @GeneratedBy(CExtNodes.TupleSubtypeNew.class)
    public static final class TupleSubtypeNewNodeGen {

        /**
         * Lists eight reference slots, three for the outgoing and five for the incoming
         * transition. Without a check-result node this operation needs one reference and one state
         * bit fewer than FloatSubtypeNew.
         */
        @NeverDefault
        public static CExtNodes.TupleSubtypeNew inline(@RequiredFields({@RequiredField(bits = 30, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.TupleSubtypeNew.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.TupleSubtypeNew implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> toNativeNode__field1_;
            private final ReferenceField<Node> toNativeNode__field2_;
            private final ReferenceField<Node> toNativeNode__field3_;
            private final ReferenceField<Object> toJavaNode__field1_;
            private final ReferenceField<Object> toJavaNode__field2_;
            private final ReferenceField<Node> toJavaNode__field3_;
            private final ReferenceField<TypeNodes.GetTypeFlagsNode> toJavaNode__field4_;
            private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> toJavaNode__field5_;
            /**
             * The transitions are the only state this operation has. Their bit ranges start at 0
             * because no flag bit is reserved.
             */
            private final CApiTransitions.PythonToNativeInternalNode toNativeNode_;
            private final CApiTransitions.NativeToPythonInternalNode toJavaNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.TupleSubtypeNew.class);
                state_0_ = target.getState(0, 30);
                toNativeNode__field1_ = target.getReference(1, Node.class);
                toNativeNode__field2_ = target.getReference(2, Node.class);
                toNativeNode__field3_ = target.getReference(3, Node.class);
                toJavaNode__field1_ = target.getReference(4, Object.class);
                toJavaNode__field2_ = target.getReference(5, Object.class);
                toJavaNode__field3_ = target.getReference(6, Node.class);
                toJavaNode__field4_ = target.getReference(7, TypeNodes.GetTypeFlagsNode.class);
                toJavaNode__field5_ = target.getReference(8, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                // subUpdater(0, 9) covers bits 0-8 and subUpdater(9, 21) covers bits 9-29, which
                // adds up to the 30 declared bits with no gap.
                this.toNativeNode_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, state_0_.subUpdater(0, 9), toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_));
                this.toJavaNode_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, state_0_.subUpdater(9, 21), toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_));
            }

            @Override
            public Object execute(Node inliningTarget, Object object, Object item) {
                // Only the assertion runs before the delegation: with no flag and no cache there
                // is nothing to test.
                assert InlineSupport.validate(inliningTarget, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_0_, toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_);
                return CExtNodes.TupleSubtypeNew.doGeneric(inliningTarget, object, item, toNativeNode_, toJavaNode_);
            }
        }
    }

    /**
     * Inline-only holder for StringSubtypeNew. The layout is the same as for FloatSubtypeNew,
     * except that reference slot 1 holds an EnsurePythonObjectNode and the transition references
     * move to slots 2-4 and 5-9. Bit 0 marks that this node has been created.
     */
    @GeneratedBy(CExtNodes.StringSubtypeNew.class)
    public static final class StringSubtypeNewNodeGen {

        /**
         * The first reference type is the cached EnsurePythonObjectNode and the remaining nine
         * slots belong to the two transitions. Index 1 in the constructor matches that first
         * entry.
         */
        @NeverDefault
        public static CExtNodes.StringSubtypeNew inline(@RequiredFields({@RequiredField(bits = 31, value = InlineSupport.StateField.class), @RequiredField(type = CExtNodes.EnsurePythonObjectNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.StringSubtypeNew.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.StringSubtypeNew implements UnadoptableNode {

            private final StateField state_0_;
            /**
             * Holds a full, non-inlined node that is created on first use. It is an ordinary child
             * with its own fields, unlike the inlined transitions.
             */
            private final ReferenceField<CExtNodes.EnsurePythonObjectNode> ensurePythonObjectNode_;
            private final ReferenceField<Node> toNativeNode__field1_;
            private final ReferenceField<Node> toNativeNode__field2_;
            private final ReferenceField<Node> toNativeNode__field3_;
            private final ReferenceField<Object> toJavaNode__field1_;
            private final ReferenceField<Object> toJavaNode__field2_;
            private final ReferenceField<Node> toJavaNode__field3_;
            private final ReferenceField<TypeNodes.GetTypeFlagsNode> toJavaNode__field4_;
            private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> toJavaNode__field5_;
            private final CApiTransitions.PythonToNativeInternalNode toNativeNode_;
            private final CApiTransitions.NativeToPythonInternalNode toJavaNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.StringSubtypeNew.class);
                state_0_ = target.getState(0, 31);
                ensurePythonObjectNode_ = target.getReference(1, CExtNodes.EnsurePythonObjectNode.class);
                toNativeNode__field1_ = target.getReference(2, Node.class);
                toNativeNode__field2_ = target.getReference(3, Node.class);
                toNativeNode__field3_ = target.getReference(4, Node.class);
                toJavaNode__field1_ = target.getReference(5, Object.class);
                toJavaNode__field2_ = target.getReference(6, Object.class);
                toJavaNode__field3_ = target.getReference(7, Node.class);
                toJavaNode__field4_ = target.getReference(8, TypeNodes.GetTypeFlagsNode.class);
                toJavaNode__field5_ = target.getReference(9, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                // The same 1-9 and 10-30 split as FloatSubtypeNew leaves bit 0 free for the
                // EnsurePythonObjectNode flag.
                this.toNativeNode_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, state_0_.subUpdater(1, 9), toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_));
                this.toJavaNode_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, state_0_.subUpdater(10, 21), toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_));
            }

            @Override
            public Object execute(Node inliningTarget, Object object, Object item) {
                int state_0 = state_0_.get(inliningTarget);
                // Both the bit and the stored node must be present. Otherwise the call goes to
                // executeAndSpecialize, which creates the node.
                if ((state_0 & 0b1) != 0) {
                    CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = (CExtNodes.EnsurePythonObjectNode) ensurePythonObjectNode_.get(inliningTarget);
                    if (ensurePythonObjectNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_0_, toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_);
                        return CExtNodes.StringSubtypeNew.doGeneric(inliningTarget, object, item, ensurePythonObjectNode__, toNativeNode_, toJavaNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, item);
            }

            private Object executeAndSpecialize(Node inliningTarget, Object object, Object item) {
                int state_0 = state_0_.get(inliningTarget);
                // The node from EnsurePythonObjectNode.create() is adopted by the host through
                // insert, so it becomes a child of the host and not of this Inlined instance.
                CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode__ = (CExtNodes.EnsurePythonObjectNode) inliningTarget.insert((CExtNodes.EnsurePythonObjectNode.create()));
                Objects.requireNonNull(ensurePythonObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the fully built node visible before its reference is published,
                // in the same way as in the other inline holders.
                VarHandle.storeStoreFence();
                ensurePythonObjectNode_.set(inliningTarget, ensurePythonObjectNode__);
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_0_, toJavaNode__field1_, toJavaNode__field2_, toJavaNode__field3_, toJavaNode__field4_, toJavaNode__field5_);
                // After specializing, the call uses the node just stored, so the first call and
                // later calls use the same instance.
                return CExtNodes.StringSubtypeNew.doGeneric(inliningTarget, object, item, ensurePythonObjectNode__, toNativeNode_, toJavaNode_);
            }
        }
    }

    /**
     * Cached node for FromNativeSubclassNode. In state_0_, bit 0 marks the single specialization
     * active, and bits 1-3 hold the state of an inlined GetPythonObjectClassNode, whose references
     * are getClass__field1_ and getClass__field2_. The IsSubtypeNode is a normal child created on
     * the first call.
     */
    @GeneratedBy(CExtNodes.FromNativeSubclassNode.class)
    public static final class FromNativeSubclassNodeGen extends CExtNodes.FromNativeSubclassNode {

        /**
         * Binds an updater to the private int field named state_0_ through this class's lookup.
         * The string must match the declared field name, or creating the updater fails when the
         * class initializes.
         */
        private static final StateField STATE_0_FromNativeSubclassNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static inline instance serves every node of this class, because its data sits in
         * each node's own getClass__ fields. The node passes itself as inliningTarget on each
         * call. subUpdater(1, 3) gives it bits 1-3, leaving bit 0 for the specialization flag.
         */
        private static final GetClassNode.GetPythonObjectClassNode INLINED_GET_CLASS_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, STATE_0_FromNativeSubclassNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field2_", Node.class)));

        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object getClass__field1_;
        @Child @UnsafeAccessedField private Node getClass__field2_;
        /**
         * The only lazily created child. It stays null until executeAndSpecialize inserts it.
         */
        @Child private IsSubtypeNode isSubtype_;

        private FromNativeSubclassNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Double execute(VirtualFrame frame, PythonAbstractNativeObject object) {
            {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active execute(inliningTarget, PythonAbstractNativeObject) */) {
                    IsSubtypeNode isSubtype__ = this.isSubtype_;
                    // A set bit with a null child falls through to specialization rather than
                    // calling doDouble with null.
                    if (isSubtype__ != null) {
                        Node inliningTarget__ = this;
                        return CExtNodes.FromNativeSubclassNode.doDouble(object, inliningTarget__, INLINED_GET_CLASS_, isSubtype__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(object);
            }
        }

        private Double executeAndSpecialize(PythonAbstractNativeObject object) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new IsSubtypeNode as a child of this node before its reference is
            // stored.
            IsSubtypeNode isSubtype__ = (IsSubtypeNode) (this.insert((IsSubtypeNode.create())));
            Objects.requireNonNull(isSubtype__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the child's construction visible before the field that publishes it
            // is written.
            VarHandle.storeStoreFence();
            this.isSubtype_ = isSubtype__;
            // Sets the bit only after the child is stored, so the fast path finds both together.
            state_0 = state_0 | 0b1;
            this.state_0_ = state_0;
            return CExtNodes.FromNativeSubclassNode.doDouble(object, inliningTarget__, INLINED_GET_CLASS_, isSubtype__);
        }

        /**
         * Each call returns a new, unadopted node that the caller must adopt, for example as a
         * child or through insert.
         */
        @NeverDefault
        public static CExtNodes.FromNativeSubclassNode create() {
            return new FromNativeSubclassNodeGen();
        }
    }

    /**
     * Cached node for AsCharPointerNode, which returns a long for one of five input types. Bits
     * 0-4 of state_0_ mark which types have been seen (PString, TruffleString, PBytes, PByteArray,
     * byte[]). Bits 5-11 hold the inlined CastToTruffleStringNode and bits 12-15 the inlined
     * ToByteArrayNode.
     */
    @GeneratedBy(CExtNodes.AsCharPointerNode.class)
    public static final class AsCharPointerNodeGen extends CExtNodes.AsCharPointerNode {

        /**
         * This updater and STATE_0_AsCharPointerNode_UPDATER both address the same state_0_ field.
         * Safety depends only on the disjoint ranges handed out: 12-15 to the byte-array node,
         * 5-11 to the string cast, and 0-4 to the specialization flags.
         */
        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The ToByteArrayNode gets 4 bits at offset 12 and one child reference slot,
         * toBytesNode_field1_. It is shared by the PBytes and PByteArray specializations.
         */
        private static final SequenceStorageNodes.ToByteArrayNode INLINED_TO_BYTES_NODE = SequenceStorageNodesFactory.ToByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToByteArrayNode.class, STATE_0_UPDATER.subUpdater(12, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytesNode_field1_", Node.class)));
        private static final StateField STATE_0_AsCharPointerNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The string-cast node gets 7 bits at offset 5 and three reference slots. It is used only
         * by the PString specialization.
         */
        private static final CastToTruffleStringNode INLINED_P_STRING_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_AsCharPointerNode_UPDATER.subUpdater(5, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pString_castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pString_castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pString_castToStringNode__field3_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Both children are shared by the PString and TruffleString specializations. Whichever of
         * them runs first creates them, and the other reuses the same instances.
         */
        @Child private TruffleString.SwitchEncodingNode switchEncoding;
        @Child private CStructAccess.WriteTruffleStringNode writeTruffleString;
        @Child @UnsafeAccessedField private Node toBytesNode_field1_;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node pString_castToStringNode__field1_;
        @Child @UnsafeAccessedField private Node pString_castToStringNode__field2_;
        @Child @UnsafeAccessedField private Node pString_castToStringNode__field3_;

        private AsCharPointerNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(Object object) {
            {
                int state_0 = this.state_0_;
                // 0b11111 tests all five specialization bits at once. With a zero state no
                // instanceof test runs at all.
                if ((state_0 & 0b11111) != 0 /* is-active execute(Object) */) {
                    // Each branch needs both its bit and the runtime type. For example, with only
                    // bit 2 (PBytes) set, a PByteArray argument matches nothing here and goes to
                    // the slow path, which then sets bit 3.
                    if ((state_0 & 0b1) != 0 /* is-state_0 execute(PString) */ && object instanceof PString) {
                        PString objectCast0 = (PString) object;
                        TruffleString.SwitchEncodingNode switchEncoding_ = this.switchEncoding;
                        // The shared children are read from their fields and checked for null
                        // because they are published separately from the state bit.
                        if (switchEncoding_ != null) {
                            CStructAccess.WriteTruffleStringNode writeTruffleString_ = this.writeTruffleString;
                            if (writeTruffleString_ != null) {
                                Node inliningTarget__ = this;
                                // Passes this node as inliningTarget, because the inlined cast
                                // node keeps its fields on this node.
                                return CExtNodes.AsCharPointerNode.doPString(objectCast0, inliningTarget__, INLINED_P_STRING_CAST_TO_STRING_NODE_, switchEncoding_, writeTruffleString_);
                            }
                        }
                    }
                    // The TruffleString branch needs no cast node, only the two shared children.
                    if ((state_0 & 0b10) != 0 /* is-state_0 execute(TruffleString) */ && object instanceof TruffleString) {
                        TruffleString objectCast1 = (TruffleString) object;
                        TruffleString.SwitchEncodingNode switchEncoding_1 = this.switchEncoding;
                        if (switchEncoding_1 != null) {
                            CStructAccess.WriteTruffleStringNode writeTruffleString_1 = this.writeTruffleString;
                            if (writeTruffleString_1 != null) {
                                return CExtNodes.AsCharPointerNode.doString(objectCast1, switchEncoding_1, writeTruffleString_1);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-state_0 execute(PBytes) */ && object instanceof PBytes) {
                        PBytes objectCast2 = (PBytes) object;
                        Node inliningTarget__1 = this;
                        // PBytes and PByteArray reach the same doBytes helper and share the
                        // inlined ToByteArrayNode and its bits 12-15.
                        return CExtNodes.AsCharPointerNode.doBytes(objectCast2, inliningTarget__1, INLINED_TO_BYTES_NODE);
                    }
                    if ((state_0 & 0b1000) != 0 /* is-state_0 execute(PByteArray) */ && object instanceof PByteArray) {
                        PByteArray objectCast3 = (PByteArray) object;
                        Node inliningTarget__2 = this;
                        return CExtNodes.AsCharPointerNode.doBytes(objectCast3, inliningTarget__2, INLINED_TO_BYTES_NODE);
                    }
                    if ((state_0 & 0b10000) != 0 /* is-state_0 execute(byte[]) */ && object instanceof byte[]) {
                        byte[] objectCast4 = (byte[]) object;
                        // A raw byte[] needs no cached helper, so this branch depends on bit 4
                        // alone.
                        return CExtNodes.AsCharPointerNode.doByteArray(objectCast4);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(object);
            }
        }

        /**
         * The slow path tests the types in the same order as the fast path, so an input that fits
         * several branches always lands in the same specialization.
         */
        private long executeAndSpecialize(Object object) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            if (object instanceof PString) {
                PString objectCast0 = (PString) object;
                inliningTarget__ = this;
                // Shared-cache pattern: an existing child is reused, otherwise a new one is
                // created and adopted through insert.
                TruffleString.SwitchEncodingNode switchEncoding__shared = this.switchEncoding;
                TruffleString.SwitchEncodingNode switchEncoding__;
                if (switchEncoding__shared != null) {
                    switchEncoding__ = switchEncoding__shared;
                } else {
                    switchEncoding__ = (TruffleString.SwitchEncodingNode) super.insert((TruffleString.SwitchEncodingNode.create()));
                    // A null result cannot be stored, because null in this field means "not
                    // created" and the next call would create the node again.
                    if (switchEncoding__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Publishes only if the field is still null, after a store-store fence, so an
                // already stored child is never replaced by a second instance.
                if (this.switchEncoding == null) {
                    VarHandle.storeStoreFence();
                    this.switchEncoding = switchEncoding__;
                }
                CStructAccess.WriteTruffleStringNode writeTruffleString__shared = this.writeTruffleString;
                CStructAccess.WriteTruffleStringNode writeTruffleString__;
                if (writeTruffleString__shared != null) {
                    writeTruffleString__ = writeTruffleString__shared;
                } else {
                    writeTruffleString__ = (CStructAccess.WriteTruffleStringNode) super.insert((CStructAccessFactory.WriteTruffleStringNodeGen.create()));
                    if (writeTruffleString__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.writeTruffleString == null) {
                    VarHandle.storeStoreFence();
                    this.writeTruffleString = writeTruffleString__;
                }
                // Sets bit 0 only after both shared children are stored.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return CExtNodes.AsCharPointerNode.doPString(objectCast0, inliningTarget__, INLINED_P_STRING_CAST_TO_STRING_NODE_, switchEncoding__, writeTruffleString__);
            }
            if (object instanceof TruffleString) {
                TruffleString objectCast1 = (TruffleString) object;
                // Same pattern as the PString branch. If PString ran first, both fields are
                // already set and nothing new is created.
                TruffleString.SwitchEncodingNode switchEncoding_1_shared = this.switchEncoding;
                TruffleString.SwitchEncodingNode switchEncoding_1;
                if (switchEncoding_1_shared != null) {
                    switchEncoding_1 = switchEncoding_1_shared;
                } else {
                    switchEncoding_1 = (TruffleString.SwitchEncodingNode) super.insert((TruffleString.SwitchEncodingNode.create()));
                    if (switchEncoding_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.switchEncoding == null) {
                    VarHandle.storeStoreFence();
                    this.switchEncoding = switchEncoding_1;
                }
                CStructAccess.WriteTruffleStringNode writeTruffleString_1_shared = this.writeTruffleString;
                CStructAccess.WriteTruffleStringNode writeTruffleString_1;
                if (writeTruffleString_1_shared != null) {
                    writeTruffleString_1 = writeTruffleString_1_shared;
                } else {
                    writeTruffleString_1 = (CStructAccess.WriteTruffleStringNode) super.insert((CStructAccessFactory.WriteTruffleStringNodeGen.create()));
                    if (writeTruffleString_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.writeTruffleString == null) {
                    VarHandle.storeStoreFence();
                    this.writeTruffleString = writeTruffleString_1;
                }
                // Marks the TruffleString specialization with bit 1.
                state_0 = state_0 | 0b10;
                this.state_0_ = state_0;
                return CExtNodes.AsCharPointerNode.doString(objectCast1, switchEncoding_1, writeTruffleString_1);
            }
            Node inliningTarget__1 = null;
            if (object instanceof PBytes) {
                PBytes objectCast2 = (PBytes) object;
                inliningTarget__1 = this;
                // The byte branches create nothing. They only set their bit (bit 2 here, bit 3 for
                // PByteArray) before calling the helper.
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return CExtNodes.AsCharPointerNode.doBytes(objectCast2, inliningTarget__1, INLINED_TO_BYTES_NODE);
            }
            Node inliningTarget__2 = null;
            if (object instanceof PByteArray) {
                PByteArray objectCast3 = (PByteArray) object;
                inliningTarget__2 = this;
                state_0 = state_0 | 0b1000;
                this.state_0_ = state_0;
                return CExtNodes.AsCharPointerNode.doBytes(objectCast3, inliningTarget__2, INLINED_TO_BYTES_NODE);
            }
            if (object instanceof byte[]) {
                byte[] objectCast4 = (byte[]) object;
                // Marks the byte[] specialization with bit 4.
                state_0 = state_0 | 0b10000;
                this.state_0_ = state_0;
                return CExtNodes.AsCharPointerNode.doByteArray(objectCast4);
            }
            // Any other input, including null, which fails every instanceof test, ends here
            // without changing the state. The exception carries this node and the rejected value.
            throw new UnsupportedSpecializationException(this, null, object);
        }

        /**
         * Builds the exception behind a TruffleBoundary, so its construction stays out of compiled
         * code. The uncached variant uses it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node node, Object object) {
            return new UnsupportedSpecializationException(node, null, object);
        }

        @NeverDefault
        public static CExtNodes.AsCharPointerNode create() {
            return new AsCharPointerNodeGen();
        }

        /**
         * Returns the shared singleton, so every caller gets the same stateless instance.
         */
        @NeverDefault
        public static CExtNodes.AsCharPointerNode getUncached() {
            return UNCACHED;
        }

        /**
         * Uncached variant. It holds no state, runs the full instanceof chain on every call with
         * the uncached form of each helper node, and sits behind a TruffleBoundary so it is not
         * compiled into its callers.
         */
        @GeneratedBy(CExtNodes.AsCharPointerNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.AsCharPointerNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Object object) {
                {
                    if (object instanceof PString) {
                        PString objectCast0 = (PString) object;
                        // Passes this node as inliningTarget. The uncached CastToTruffleStringNode
                        // keeps no fields, so no host storage is needed.
                        return CExtNodes.AsCharPointerNode.doPString(objectCast0, this, CastToTruffleStringNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), CStructAccessFactory.WriteTruffleStringNodeGen.getUncached());
                    }
                    if (object instanceof TruffleString) {
                        TruffleString objectCast1 = (TruffleString) object;
                        return CExtNodes.AsCharPointerNode.doString(objectCast1, TruffleString.SwitchEncodingNode.getUncached(), CStructAccessFactory.WriteTruffleStringNodeGen.getUncached());
                    }
                    if (object instanceof PBytes) {
                        PBytes objectCast2 = (PBytes) object;
                        return CExtNodes.AsCharPointerNode.doBytes(objectCast2, this, SequenceStorageNodesFactory.ToByteArrayNodeGen.getUncached());
                    }
                    if (object instanceof PByteArray) {
                        PByteArray objectCast3 = (PByteArray) object;
                        return CExtNodes.AsCharPointerNode.doBytes(objectCast3, this, SequenceStorageNodesFactory.ToByteArrayNodeGen.getUncached());
                    }
                    if (object instanceof byte[]) {
                        byte[] objectCast4 = (byte[]) object;
                        return CExtNodes.AsCharPointerNode.doByteArray(objectCast4);
                    }
                    // Falls through to the same exception type as the cached slow path.
                    throw AsCharPointerNodeGen.newUnsupportedSpecializationException1(this, object);
                }
            }
        }
    }

    /**
     * Holder for FromCharPointerNode with an inline and an uncached variant. The inline form needs
     * one state bit and two reference slots: a zero-terminated native-pointer string node and a
     * switch-encoding node. Both are created together on the first call and reused for every later
     * pointer.
     */
    @GeneratedBy(CExtNodes.FromCharPointerNode.class)
    public static final class FromCharPointerNodeGen {

        /**
         * A single shared stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.FromCharPointerNode getUncached() {
            return UNCACHED;
        }

        /**
         * The single state bit and the two typed reference slots must come from the host in this
         * order.
         */
        @NeverDefault
        public static CExtNodes.FromCharPointerNode inline(@RequiredFields({@RequiredField(bits = 1, value = InlineSupport.StateField.class), @RequiredField(type = TruffleString.FromZeroTerminatedNativePointerNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.FromCharPointerNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.FromCharPointerNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<TruffleString.FromZeroTerminatedNativePointerNode> fromNativePointerNode_;
            private final ReferenceField<TruffleString.SwitchEncodingNode> switchEncodingNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.FromCharPointerNode.class);
                state_0_ = target.getState(0, 1);
                fromNativePointerNode_ = target.getReference(1, TruffleString.FromZeroTerminatedNativePointerNode.class);
                switchEncodingNode_ = target.getReference(2, TruffleString.SwitchEncodingNode.class);
            }

            @Override
            public TruffleString execute(Node inliningTarget, long pointer, boolean copy) {
                int state_0 = state_0_.get(inliningTarget);
                // With only one bit declared, any non-zero state means the bit is set.
                if (state_0 != 0) {
                    TruffleString.FromZeroTerminatedNativePointerNode fromNativePointerNode__ = (TruffleString.FromZeroTerminatedNativePointerNode) fromNativePointerNode_.get(inliningTarget);
                    // Both cached nodes must be non-null. If either has not yet been published,
                    // the call takes the slow path.
                    if (fromNativePointerNode__ != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) switchEncodingNode_.get(inliningTarget);
                        if (switchEncodingNode__ != null) {
                            // The pointer and the copy flag are passed through unchanged, together
                            // with the two cached string nodes.
                            return CExtNodes.FromCharPointerNode.doPointer(pointer, copy, fromNativePointerNode__, switchEncodingNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, pointer, copy);
            }

            private TruffleString executeAndSpecialize(Node inliningTarget, long pointer, boolean copy) {
                int state_0 = state_0_.get(inliningTarget);
                // Both nodes are created and adopted by the host in one slow-path call, so they
                // are always stored before the bit is set.
                TruffleString.FromZeroTerminatedNativePointerNode fromNativePointerNode__ = (TruffleString.FromZeroTerminatedNativePointerNode) inliningTarget.insert((TruffleString.FromZeroTerminatedNativePointerNode.create()));
                Objects.requireNonNull(fromNativePointerNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Each node is fenced before its reference is written, so a reader that sees a
                // reference sees a fully built node.
                VarHandle.storeStoreFence();
                fromNativePointerNode_.set(inliningTarget, fromNativePointerNode__);
                TruffleString.SwitchEncodingNode switchEncodingNode__ = (TruffleString.SwitchEncodingNode) inliningTarget.insert((TruffleString.SwitchEncodingNode.create()));
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                switchEncodingNode_.set(inliningTarget, switchEncodingNode__);
                // Sets the single bit after both references are stored.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                return CExtNodes.FromCharPointerNode.doPointer(pointer, copy, fromNativePointerNode__, switchEncodingNode__);
            }
        }

        /**
         * Uncached variant. Every call uses the uncached string nodes and crosses a
         * TruffleBoundary.
         */
        @GeneratedBy(CExtNodes.FromCharPointerNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.FromCharPointerNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public TruffleString execute(Node inliningTarget, long pointer, boolean copy) {
                return CExtNodes.FromCharPointerNode.doPointer(pointer, copy, TruffleString.FromZeroTerminatedNativePointerNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
            }
        }
    }

    /**
     * Holder for GetNativeClassNode. The inline form uses 28 state bits and two references and has
     * no specialization flag of its own: bits 0-2 belong to NativeToPythonClassInternalNode and
     * bits 3-27 to ProfileClassNode, whose references are slots 1 and 2. Its execute always
     * delegates directly.
     */
    @GeneratedBy(CExtNodes.GetNativeClassNode.class)
    public static final class GetNativeClassNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.GetNativeClassNode getUncached() {
            return UNCACHED;
        }

        /**
         * Only ProfileClassNode needs references, which is why two reference slots are required
         * next to the 28 state bits.
         */
        @NeverDefault
        public static CExtNodes.GetNativeClassNode inline(@RequiredFields({@RequiredField(bits = 28, value = InlineSupport.StateField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.GetNativeClassNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.GetNativeClassNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Object> classProfile__field1_;
            private final ReferenceField<Node> classProfile__field2_;
            private final CApiTransitions.NativeToPythonClassInternalNode nativeToPythonClassInternalNode_;
            private final TypeNodes.ProfileClassNode classProfile_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.GetNativeClassNode.class);
                state_0_ = target.getState(0, 28);
                classProfile__field1_ = target.getReference(1, Object.class);
                classProfile__field2_ = target.getReference(2, Node.class);
                // The native-to-Python class node gets three bits at offset 0 and no reference
                // fields, so its InlineTarget lists only the state updater.
                this.nativeToPythonClassInternalNode_ = CApiTransitionsFactory.NativeToPythonClassInternalNodeGen.inline(InlineTarget.create(CApiTransitions.NativeToPythonClassInternalNode.class, state_0_.subUpdater(0, 3)));
                // The class profile gets the 25 bits from offset 3, which ends exactly at bit 27.
                this.classProfile_ = TypeNodesFactory.ProfileClassNodeGen.inline(InlineTarget.create(TypeNodes.ProfileClassNode.class, state_0_.subUpdater(3, 25), classProfile__field1_, classProfile__field2_));
            }

            @Override
            public Object execute(Node inliningTarget, PythonAbstractNativeObject object) {
                // state_0_ is listed twice because both inlined nodes draw their bits from it.
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_, classProfile__field1_, classProfile__field2_);
                // Delegates straight to getNativeClass with the two inlined helpers. Any profiling
                // happens inside them.
                return CExtNodes.GetNativeClassNode.getNativeClass(inliningTarget, object, nativeToPythonClassInternalNode_, classProfile_);
            }
        }

        @GeneratedBy(CExtNodes.GetNativeClassNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.GetNativeClassNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public Object execute(Node inliningTarget, PythonAbstractNativeObject object) {
                // The uncached variant passes the caller's inliningTarget through together with
                // the uncached forms of both helpers.
                return CExtNodes.GetNativeClassNode.getNativeClass(inliningTarget, object, CApiTransitionsFactory.NativeToPythonClassInternalNodeGen.getUncached(), TypeNodesFactory.ProfileClassNodeGen.getUncached());
            }
        }
    }

    /**
     * Holder for AsNativeComplexNode, which returns a PComplex. In the eight state bits, bit 0 is
     * PComplex, bit 1 the generic case, bit 2 boolean, bit 3 int, bit 4 long, bit 5 double, bit 6
     * PInt and bit 7 PFloat. The generic case keeps its helpers in a RunGenericData child, which
     * the single reference slot points to.
     */
    @GeneratedBy(CExtNodes.AsNativeComplexNode.class)
    public static final class AsNativeComplexNodeGen {

        /**
         * This updater targets runGeneric_state_0_ inside RunGenericData, not the host.
         * RunGenericData.lookup_() supplies the private access needed to reach that field.
         */
        private static final StateField RUN_GENERIC_AS_NATIVE_COMPLEX_NODE_RUN_GENERIC_STATE_0_UPDATER = StateField.create(RunGenericData.lookup_(), "runGeneric_state_0_");
        /**
         * Inside RunGenericData's own int, PyFloatAsDoubleNode takes bits 0-6 and PRaiseNode (next
         * line) bit 7. These inlined nodes are used only by runGeneric.
         */
        private static final PyFloatAsDoubleNode INLINED_RUN_GENERIC_AS_DOUBLE_NODE_ = PyFloatAsDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyFloatAsDoubleNode.class, RUN_GENERIC_AS_NATIVE_COMPLEX_NODE_RUN_GENERIC_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(RunGenericData.lookup_(), "runGeneric_asDoubleNode__field1_", Node.class), InlineSupport.ReferenceField.create(RunGenericData.lookup_(), "runGeneric_asDoubleNode__field2_", Node.class)));
        private static final PRaiseNode INLINED_RUN_GENERIC_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, RUN_GENERIC_AS_NATIVE_COMPLEX_NODE_RUN_GENERIC_STATE_0_UPDATER.subUpdater(7, 1)));

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.AsNativeComplexNode getUncached() {
            return UNCACHED;
        }

        /**
         * The eight state bits are the specialization flags listed above, and the one reference
         * slot holds the RunGenericData holder.
         */
        @NeverDefault
        public static CExtNodes.AsNativeComplexNode inline(@RequiredFields({@RequiredField(bits = 8, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holder node allocated only when the generic specialization is activated; until then the
         * host's reference slot stays null. It provides storage for the inlined float-conversion
         * and raise nodes and caches the unary lookup-and-call node in callComplex_.
         */
        @GeneratedBy(CExtNodes.AsNativeComplexNode.class)
        @DenyReplace
        private static final class RunGenericData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The state of the two inlined nodes used by runGeneric. It is separate from the
             * host's 8-bit range.
             */
            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int runGeneric_state_0_;
            @Child @UnsafeAccessedField private Node runGeneric_asDoubleNode__field1_;
            @Child @UnsafeAccessedField private Node runGeneric_asDoubleNode__field2_;
            /**
             * Filled once when RunGenericData is created, and read through s0.callComplex_ on
             * every generic call.
             */
            @Child LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode callComplex_;

            private RunGenericData() {
            }

            /**
             * Returns a lookup created inside this class, so the updaters can reach its private
             * fields by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(CExtNodes.AsNativeComplexNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.AsNativeComplexNode implements UnadoptableNode {

            private final StateField state_0_;
            /**
             * Accessor for the host field that holds the RunGenericData child.
             */
            private final InlineSupport.ReferenceField<AsNativeComplexNodeGen.RunGenericData> runGeneric_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.AsNativeComplexNode.class);
                state_0_ = target.getState(0, 8);
                runGeneric_cache = target.getReference(1, AsNativeComplexNodeGen.RunGenericData.class);
            }

            @Override
            public PComplex execute(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                // A zero state skips every test and goes straight to specialization.
                if (state_0 != 0) {
                    // The specific types are tested in the order PComplex, Boolean, Integer, Long,
                    // Double, PInt, PFloat. Once the generic case is active these bits are
                    // cleared, so all inputs fall through to the bit 1 test below.
                    if ((state_0 & 0b1) != 0) {
                        if (object instanceof PComplex) {
                            PComplex complex = (PComplex) object;
                            return CExtNodes.AsNativeComplexNode.doPComplex(complex);
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        if (object instanceof Boolean) {
                            boolean complex1 = (boolean) object;
                            return CExtNodes.AsNativeComplexNode.doBoolean(complex1, PythonLanguage.get(inliningTarget));
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        if (object instanceof Integer) {
                            int complex2 = (int) object;
                            return CExtNodes.AsNativeComplexNode.doInt(complex2, PythonLanguage.get(inliningTarget));
                        }
                    }
                    if ((state_0 & 0b10000) != 0) {
                        if (object instanceof Long) {
                            long complex3 = (long) object;
                            return CExtNodes.AsNativeComplexNode.doLong(complex3, PythonLanguage.get(inliningTarget));
                        }
                    }
                    if ((state_0 & 0b100000) != 0) {
                        if (object instanceof Double) {
                            double complex4 = (double) object;
                            // doDouble is called without qualification and resolves to the method
                            // inherited from the superclass.
                            return doDouble(complex4, PythonLanguage.get(inliningTarget));
                        }
                    }
                    if ((state_0 & 0b1000000) != 0) {
                        if (object instanceof PInt) {
                            PInt complex5 = (PInt) object;
                            return CExtNodes.AsNativeComplexNode.doPInt(complex5, PythonLanguage.get(inliningTarget));
                        }
                    }
                    if ((state_0 & 0b10000000) != 0) {
                        if (object instanceof PFloat) {
                            PFloat complex6 = (PFloat) object;
                            return CExtNodes.AsNativeComplexNode.doPFloat(complex6, PythonLanguage.get(inliningTarget));
                        }
                    }
                    // The generic case has no type test and accepts any object once bit 1 is set.
                    if ((state_0 & 0b10) != 0 /* is-active execute(Object) */) {
                        RunGenericData s0 = this.runGeneric_cache.get(inliningTarget);
                        if (s0 != null) {
                            // The language is looked up from s0, which is adopted into the host's
                            // tree and so can resolve it.
                            PythonLanguage language = PythonLanguage.get(s0);
                            // s0 is passed as the node argument, because the inlined float and
                            // raise nodes keep their fields in RunGenericData.
                            return CExtNodes.AsNativeComplexNode.runGeneric(s0, object, INLINED_RUN_GENERIC_AS_DOUBLE_NODE_, s0.callComplex_, language, INLINED_RUN_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            /**
             * Overload for an unboxed boolean. The mask 0b110 tests the boolean bit (2) and the
             * generic bit (1) together; a clear result skips both branches.
             */
            @Override
            public PComplex execute(Node inliningTarget, boolean value) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b110) != 0) {
                    // The boolean specialization is preferred when present. After the generic case
                    // is active, bit 2 has been cleared and the value goes to runGeneric instead.
                    if ((state_0 & 0b100) != 0) {
                        return CExtNodes.AsNativeComplexNode.doBoolean(value, PythonLanguage.get(inliningTarget));
                    }
                    if ((state_0 & 0b10) != 0) {
                        RunGenericData s0 = this.runGeneric_cache.get(inliningTarget);
                        if (s0 != null) {
                            PythonLanguage language = PythonLanguage.get(s0);
                            return CExtNodes.AsNativeComplexNode.runGeneric(s0, value, INLINED_RUN_GENERIC_AS_DOUBLE_NODE_, s0.callComplex_, language, INLINED_RUN_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Passing value to the Object-typed executeAndSpecialize boxes it to Boolean, so
                // the slow path handles primitives and objects in one place.
                return executeAndSpecialize(inliningTarget, value);
            }

            @Override
            public PComplex execute(Node inliningTarget, double value) {
                int state_0 = state_0_.get(inliningTarget);
                // 0b100010 combines the double bit (5) and the generic bit (1).
                if ((state_0 & 0b100010) != 0) {
                    if ((state_0 & 0b100000) != 0) {
                        return doDouble(value, PythonLanguage.get(inliningTarget));
                    }
                    if ((state_0 & 0b10) != 0) {
                        RunGenericData s0 = this.runGeneric_cache.get(inliningTarget);
                        if (s0 != null) {
                            PythonLanguage language = PythonLanguage.get(s0);
                            return CExtNodes.AsNativeComplexNode.runGeneric(s0, value, INLINED_RUN_GENERIC_AS_DOUBLE_NODE_, s0.callComplex_, language, INLINED_RUN_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            @Override
            public PComplex execute(Node inliningTarget, int value) {
                int state_0 = state_0_.get(inliningTarget);
                // 0b1010 combines the int bit (3) and the generic bit (1).
                if ((state_0 & 0b1010) != 0) {
                    if ((state_0 & 0b1000) != 0) {
                        return CExtNodes.AsNativeComplexNode.doInt(value, PythonLanguage.get(inliningTarget));
                    }
                    if ((state_0 & 0b10) != 0) {
                        RunGenericData s0 = this.runGeneric_cache.get(inliningTarget);
                        if (s0 != null) {
                            PythonLanguage language = PythonLanguage.get(s0);
                            return CExtNodes.AsNativeComplexNode.runGeneric(s0, value, INLINED_RUN_GENERIC_AS_DOUBLE_NODE_, s0.callComplex_, language, INLINED_RUN_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            @Override
            public PComplex execute(Node inliningTarget, long value) {
                int state_0 = state_0_.get(inliningTarget);
                // 0b10010 combines the long bit (4) and the generic bit (1).
                if ((state_0 & 0b10010) != 0) {
                    if ((state_0 & 0b10000) != 0) {
                        return CExtNodes.AsNativeComplexNode.doLong(value, PythonLanguage.get(inliningTarget));
                    }
                    if ((state_0 & 0b10) != 0) {
                        RunGenericData s0 = this.runGeneric_cache.get(inliningTarget);
                        if (s0 != null) {
                            PythonLanguage language = PythonLanguage.get(s0);
                            return CExtNodes.AsNativeComplexNode.runGeneric(s0, value, INLINED_RUN_GENERIC_AS_DOUBLE_NODE_, s0.callComplex_, language, INLINED_RUN_GENERIC_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            /**
             * Every specific case below also requires bit 1 to be clear, so once the generic case
             * has been chosen, no specific bit is set again.
             */
            private PComplex executeAndSpecialize(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b10) == 0 /* is-not-active execute(Object) */ && object instanceof PComplex) {
                    PComplex complex = (PComplex) object;
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.AsNativeComplexNode.doPComplex(complex);
                }
                PythonLanguage language = null;
                if ((state_0 & 0b10) == 0 /* is-not-active execute(Object) */ && object instanceof Boolean) {
                    boolean complex1 = (boolean) object;
                    language = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b100;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.AsNativeComplexNode.doBoolean(complex1, language);
                }
                PythonLanguage language1 = null;
                if ((state_0 & 0b10) == 0 /* is-not-active execute(Object) */ && object instanceof Integer) {
                    int complex2 = (int) object;
                    language1 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b1000;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.AsNativeComplexNode.doInt(complex2, language1);
                }
                PythonLanguage language2 = null;
                if ((state_0 & 0b10) == 0 /* is-not-active execute(Object) */ && object instanceof Long) {
                    long complex3 = (long) object;
                    language2 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b10000;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.AsNativeComplexNode.doLong(complex3, language2);
                }
                PythonLanguage language3 = null;
                if ((state_0 & 0b10) == 0 /* is-not-active execute(Object) */ && object instanceof Double) {
                    double complex4 = (double) object;
                    language3 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b100000;
                    state_0_.set(inliningTarget, state_0);
                    return doDouble(complex4, language3);
                }
                PythonLanguage language4 = null;
                if ((state_0 & 0b10) == 0 /* is-not-active execute(Object) */ && object instanceof PInt) {
                    PInt complex5 = (PInt) object;
                    language4 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b1000000;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.AsNativeComplexNode.doPInt(complex5, language4);
                }
                PythonLanguage language5 = null;
                if ((state_0 & 0b10) == 0 /* is-not-active execute(Object) */ && object instanceof PFloat) {
                    PFloat complex6 = (PFloat) object;
                    language5 = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b10000000;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.AsNativeComplexNode.doPFloat(complex6, language5);
                }
                PythonLanguage language6 = null;
                // The holder is adopted by the host, and the lookup-and-call node below is adopted
                // by the holder, which keeps it reachable through the host's tree.
                RunGenericData s0 = (RunGenericData) inliningTarget.insert(new RunGenericData());
                LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode callComplex__ = (LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode) s0.insert((LookupAndCallUnaryNodeGen.LookupAndCallUnaryDynamicNodeGen.create()));
                // Null is rejected because a null callComplex_ would be read by the fast path as
                // if it were ready.
                Objects.requireNonNull(callComplex__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s0.callComplex_ = callComplex__;
                language6 = PythonLanguage.get(s0);
                // The fence orders the holder's initialization, including callComplex_, before the
                // reference write that publishes it.
                VarHandle.storeStoreFence();
                this.runGeneric_cache.set(inliningTarget, s0);
                // the generic case replaces all other specializations
                state_0 = (state_0 & ~0xfd) | 0b10;
                // The mask ~0xfd keeps only bit 1 and drops the seven specific bits. For example,
                // state 0b00101101 (PComplex, boolean, int, double) becomes 0 after the mask and
                // 0b10 after the OR, leaving only the generic case.
                state_0_.set(inliningTarget, state_0);
                // The first generic call uses the freshly built holder as the node argument,
                // exactly as later fast-path calls do.
                return CExtNodes.AsNativeComplexNode.runGeneric(s0, object, INLINED_RUN_GENERIC_AS_DOUBLE_NODE_, callComplex__, language6, INLINED_RUN_GENERIC_RAISE_NODE_);
            }
        }

        /**
         * Uncached variant. The Object overload tests the seven types in the same order as the
         * cached form and sends everything else to runGeneric with uncached helpers. The typed
         * overloads always use their specific helper and never reach runGeneric.
         */
        @GeneratedBy(CExtNodes.AsNativeComplexNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.AsNativeComplexNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public PComplex execute(Node inliningTarget, Object object) {
                {
                    if (object instanceof PComplex) {
                        PComplex complex = (PComplex) object;
                        return CExtNodes.AsNativeComplexNode.doPComplex(complex);
                    }
                    if (object instanceof Boolean) {
                        boolean complex1 = (boolean) object;
                        return CExtNodes.AsNativeComplexNode.doBoolean(complex1, PythonLanguage.get(this));
                    }
                    if (object instanceof Integer) {
                        int complex2 = (int) object;
                        return CExtNodes.AsNativeComplexNode.doInt(complex2, PythonLanguage.get(this));
                    }
                    if (object instanceof Long) {
                        long complex3 = (long) object;
                        return CExtNodes.AsNativeComplexNode.doLong(complex3, PythonLanguage.get(this));
                    }
                    if (object instanceof Double) {
                        double complex4 = (double) object;
                        return doDouble(complex4, PythonLanguage.get(this));
                    }
                    if (object instanceof PInt) {
                        PInt complex5 = (PInt) object;
                        return CExtNodes.AsNativeComplexNode.doPInt(complex5, PythonLanguage.get(this));
                    }
                    if (object instanceof PFloat) {
                        PFloat complex6 = (PFloat) object;
                        return CExtNodes.AsNativeComplexNode.doPFloat(complex6, PythonLanguage.get(this));
                    }
                    // Passes the caller's inliningTarget, not a RunGenericData, because the
                    // uncached helpers keep no fields.
                    return CExtNodes.AsNativeComplexNode.runGeneric(inliningTarget, object, PyFloatAsDoubleNodeGen.getUncached(), (LookupAndCallUnaryNode.LookupAndCallUnaryDynamicNode.getUncached()), PythonLanguage.get(this), PRaiseNode.getUncached());
                }
            }

            @Override
            @TruffleBoundary
            public PComplex execute(Node inliningTarget, boolean value) {
                // A boolean always goes to doBoolean here, whatever the cached variant of the same
                // host may have chosen.
                return CExtNodes.AsNativeComplexNode.doBoolean(value, PythonLanguage.get(this));
            }

            @Override
            @TruffleBoundary
            public PComplex execute(Node inliningTarget, double value) {
                return doDouble(value, PythonLanguage.get(this));
            }

            @Override
            @TruffleBoundary
            public PComplex execute(Node inliningTarget, int value) {
                return CExtNodes.AsNativeComplexNode.doInt(value, PythonLanguage.get(this));
            }

            @Override
            @TruffleBoundary
            public PComplex execute(Node inliningTarget, long value) {
                return CExtNodes.AsNativeComplexNode.doLong(value, PythonLanguage.get(this));
            }
        }
    }

    /**
     * Holder for CastToNativeLongNode. Of the eight state bits, bit 0 is a TruffleString with
     * exactly one code point, then bits 1-7 are Boolean, Byte, Integer, Long, Double, PInt and
     * PFloat. The reference slot holds StringData, which carries the two string nodes the string
     * case needs.
     */
    @GeneratedBy(CExtNodes.CastToNativeLongNode.class)
    public static final class CastToNativeLongNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Records both inliningTarget and the value as the exception's values. Kept behind a
         * boundary so its construction is not compiled.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node, Object arg0, Object arg1) {
            return new UnsupportedSpecializationException(node, null, arg0, arg1);
        }

        @NeverDefault
        public static CExtNodes.CastToNativeLongNode getUncached() {
            return UNCACHED;
        }

        /**
         * Only one reference slot is needed, because the two string nodes are kept together in a
         * single StringData child.
         */
        @NeverDefault
        public static CExtNodes.CastToNativeLongNode inline(@RequiredFields({@RequiredField(bits = 8, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Per-host holder for the code-point nodes. At most one instance is created per host, and
         * the length node inside it doubles as the guard node.
         */
        @GeneratedBy(CExtNodes.CastToNativeLongNode.class)
        @DenyReplace
        private static final class StringData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Fields are set once in executeAndSpecialize before the holder is published with
             * compareAndSet.
             */
            @Child TruffleString.CodePointAtIndexUTF32Node codepointAtIndexNode_;
            @Child TruffleString.CodePointLengthNode lengthNode_;

        }

        @GeneratedBy(CExtNodes.CastToNativeLongNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.CastToNativeLongNode implements UnadoptableNode {

            private final StateField state_0_;
            private final InlineSupport.ReferenceField<CastToNativeLongNodeGen.StringData> string_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.CastToNativeLongNode.class);
                state_0_ = target.getState(0, 8);
                string_cache = target.getReference(1, CastToNativeLongNodeGen.StringData.class);
            }

            @Override
            public Object execute(Node inliningTarget, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        // The string case depends both on the cached holder existing and on the
                        // value having exactly one code point.
                        if (value instanceof TruffleString) {
                            TruffleString truffle = (TruffleString) value;
                            CastToNativeLongNodeGen.StringData s0_ = this.string_cache.get(inliningTarget);
                            if (s0_ != null) {
                                // The guard is evaluated again on every call, measuring length in
                                // PythonUtils.TS_ENCODING. For example, a one-character string
                                // gives 1 and reaches doString, while "ab" gives 2 and falls
                                // through to the slow path.
                                if (s0_.lengthNode_.execute(truffle, PythonUtils.TS_ENCODING) == 1) {
                                    return CExtNodes.CastToNativeLongNode.doString(truffle, s0_.codepointAtIndexNode_, s0_.lengthNode_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (value instanceof Boolean) {
                            boolean jbool = (boolean) value;
                            return CExtNodes.CastToNativeLongNode.doBoolean(jbool);
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        if (value instanceof Byte) {
                            byte jbyte = (byte) value;
                            return CExtNodes.CastToNativeLongNode.doByte(jbyte);
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        if (value instanceof Integer) {
                            int jint = (int) value;
                            return CExtNodes.CastToNativeLongNode.doInt(jint);
                        }
                    }
                    if ((state_0 & 0b10000) != 0) {
                        if (value instanceof Long) {
                            long jlong = (long) value;
                            return CExtNodes.CastToNativeLongNode.doLong(jlong);
                        }
                    }
                    if ((state_0 & 0b100000) != 0) {
                        if (value instanceof Double) {
                            double jdouble = (double) value;
                            return CExtNodes.CastToNativeLongNode.doDouble(jdouble);
                        }
                    }
                    if ((state_0 & 0b1000000) != 0) {
                        if (value instanceof PInt) {
                            PInt pint = (PInt) value;
                            return CExtNodes.CastToNativeLongNode.doPInt(pint);
                        }
                    }
                    if ((state_0 & 0b10000000) != 0) {
                        if (value instanceof PFloat) {
                            PFloat pfloat = (PFloat) value;
                            return CExtNodes.CastToNativeLongNode.doPFloat(pfloat);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            /**
             * The typed overloads test only their own bit, because there is no generic case. A
             * miss calls the Object slow path, which boxes the primitive.
             */
            @Override
            public long execute(Node inliningTarget, boolean value) {
                int state_0 = state_0_.get(inliningTarget);
                // Bit 1 is the Boolean specialization; the unboxed boolean needs no instanceof
                // test.
                if ((state_0 & 0b10) != 0 /* is-active execute(boolean) */) {
                    return CExtNodes.CastToNativeLongNode.doBoolean(value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            @Override
            public long execute(Node inliningTarget, byte value) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b100) != 0 /* is-active execute(byte) */) {
                    return CExtNodes.CastToNativeLongNode.doByte(value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            @Override
            public long execute(Node inliningTarget, double value) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b100000) != 0 /* is-active execute(double) */) {
                    return CExtNodes.CastToNativeLongNode.doDouble(value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            @Override
            public long execute(Node inliningTarget, int value) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1000) != 0 /* is-active execute(int) */) {
                    return CExtNodes.CastToNativeLongNode.doInt(value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            @Override
            public long execute(Node inliningTarget, long value) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b10000) != 0 /* is-active execute(long) */) {
                    return CExtNodes.CastToNativeLongNode.doLong(value);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, value);
            }

            /**
             * Tests types in the same order as the fast path: one-code-point TruffleString first,
             * then Boolean, Byte, Integer, Long, Double, PInt and PFloat.
             */
            private long executeAndSpecialize(Node inliningTarget, Object value) {
                int state_0 = state_0_.get(inliningTarget);
                if (value instanceof TruffleString) {
                    TruffleString truffle = (TruffleString) value;
                    // The loop runs again only when compareAndSet loses a race with another
                    // thread. Each pass re-reads the holder and decides afresh.
                    while (true) {
                        // count0_ counts existing holders whose guard failed. The limit of 1 means
                        // that when a holder exists, no second one is created.
                        int count0_ = 0;
                        // A volatile read, so this pass sees a holder published by another
                        // thread's compareAndSet.
                        StringData s0_ = this.string_cache.getVolatile(inliningTarget);
                        StringData s0_original_ = s0_;
                        if (s0_ != null) {
                            // An existing holder whose length guard fails is dropped for this
                            // call. The count then blocks creating a new holder below.
                            if (s0_.lengthNode_.execute(truffle, PythonUtils.TS_ENCODING) != 1) {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            // The guard needs a length node before any holder exists, so a fresh
                            // one is created here. If the guard passes, the same instance is moved
                            // into the holder below.
                            TruffleString.CodePointLengthNode lengthNode__ = (TruffleString.CodePointLengthNode) inliningTarget.insert(TruffleString.CodePointLengthNode.create());
                            if (lengthNode__.execute(truffle, PythonUtils.TS_ENCODING) == 1) {
                                // The new holder is adopted by the host, and its two nodes are
                                // adopted by the holder on the following lines.
                                s0_ = (StringData) inliningTarget.insert(new StringData());
                                TruffleString.CodePointAtIndexUTF32Node codepointAtIndexNode__ = (TruffleString.CodePointAtIndexUTF32Node) s0_.insert(TruffleString.CodePointAtIndexUTF32Node.create());
                                Objects.requireNonNull(codepointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.codepointAtIndexNode_ = codepointAtIndexNode__;
                                Objects.requireNonNull((TruffleString.CodePointLengthNode) (s0_.insert(lengthNode__)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.lengthNode_ = lengthNode__;
                                // Publishes the holder only if the slot still holds what was read
                                // at the top of the pass. Otherwise another thread won the race,
                                // and the loop restarts with its holder.
                                if (!this.string_cache.compareAndSet(inliningTarget, s0_original_, s0_)) {
                                    continue;
                                }
                                // Sets bit 0 straight after a successful publish.
                                state_0 = state_0 | 0b1 /* add-active execute(TruffleString) */;
                                this.state_0_.set(inliningTarget, state_0);
                            }
                        }
                        // s0_ is non-null here either because an existing holder passed its guard
                        // or because a new one was published. The state is written only if the bit
                        // was not already set.
                        if (s0_ != null) {
                            int state_0_before_ = state_0;
                            state_0 = state_0 | 0b1 /* add-active execute(TruffleString) */;
                            if (state_0_before_ != state_0) {
                                this.state_0_.set(inliningTarget, state_0);
                            }
                            return CExtNodes.CastToNativeLongNode.doString(truffle, s0_.codepointAtIndexNode_, s0_.lengthNode_);
                        }
                        // Reached when the value has a code-point length other than 1. None of the
                        // tests below can match a TruffleString, so such a value ends at the
                        // exception.
                        break;
                    }
                }
                if (value instanceof Boolean) {
                    boolean jbool = (boolean) value;
                    state_0 = state_0 | 0b10 /* add-active execute(boolean) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.CastToNativeLongNode.doBoolean(jbool);
                }
                if (value instanceof Byte) {
                    byte jbyte = (byte) value;
                    state_0 = state_0 | 0b100 /* add-active execute(byte) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.CastToNativeLongNode.doByte(jbyte);
                }
                if (value instanceof Integer) {
                    int jint = (int) value;
                    state_0 = state_0 | 0b1000 /* add-active execute(int) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.CastToNativeLongNode.doInt(jint);
                }
                if (value instanceof Long) {
                    long jlong = (long) value;
                    state_0 = state_0 | 0b10000 /* add-active execute(long) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.CastToNativeLongNode.doLong(jlong);
                }
                if (value instanceof Double) {
                    double jdouble = (double) value;
                    state_0 = state_0 | 0b100000 /* add-active execute(double) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.CastToNativeLongNode.doDouble(jdouble);
                }
                if (value instanceof PInt) {
                    PInt pint = (PInt) value;
                    state_0 = state_0 | 0b1000000 /* add-active execute(PInt) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.CastToNativeLongNode.doPInt(pint);
                }
                if (value instanceof PFloat) {
                    PFloat pfloat = (PFloat) value;
                    state_0 = state_0 | 0b10000000 /* add-active execute(PFloat) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.CastToNativeLongNode.doPFloat(pfloat);
                }
                // Any value of another type (for example a PComplex or null) fails every test and
                // the state is left unchanged.
                throw CastToNativeLongNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, value);
            }
        }

        /**
         * Uncached variant. It repeats the type chain on every call and evaluates the
         * one-code-point guard with the uncached length node.
         */
        @GeneratedBy(CExtNodes.CastToNativeLongNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.CastToNativeLongNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public Object execute(Node inliningTarget, Object value) {
                {
                    if (value instanceof TruffleString) {
                        TruffleString truffle = (TruffleString) value;
                        // With no holder, the guard and doString both use fresh uncached nodes on
                        // each call.
                        if (((TruffleString.CodePointLengthNode.getUncached()).execute(truffle, PythonUtils.TS_ENCODING)) == (1)) {
                            return CExtNodes.CastToNativeLongNode.doString(truffle, TruffleString.CodePointAtIndexUTF32Node.getUncached(), TruffleString.CodePointLengthNode.getUncached());
                        }
                    }
                    if (value instanceof Boolean) {
                        boolean jbool = (boolean) value;
                        return CExtNodes.CastToNativeLongNode.doBoolean(jbool);
                    }
                    if (value instanceof Byte) {
                        byte jbyte = (byte) value;
                        return CExtNodes.CastToNativeLongNode.doByte(jbyte);
                    }
                    if (value instanceof Integer) {
                        int jint = (int) value;
                        return CExtNodes.CastToNativeLongNode.doInt(jint);
                    }
                    if (value instanceof Long) {
                        long jlong = (long) value;
                        return CExtNodes.CastToNativeLongNode.doLong(jlong);
                    }
                    if (value instanceof Double) {
                        double jdouble = (double) value;
                        return CExtNodes.CastToNativeLongNode.doDouble(jdouble);
                    }
                    if (value instanceof PInt) {
                        PInt pint = (PInt) value;
                        return CExtNodes.CastToNativeLongNode.doPInt(pint);
                    }
                    if (value instanceof PFloat) {
                        PFloat pfloat = (PFloat) value;
                        return CExtNodes.CastToNativeLongNode.doPFloat(pfloat);
                    }
                    throw CastToNativeLongNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, value);
                }
            }

            /**
             * The typed overloads go straight to their helper, because the parameter type already
             * decides the case.
             */
            @Override
            @TruffleBoundary
            public long execute(Node inliningTarget, boolean value) {
                return CExtNodes.CastToNativeLongNode.doBoolean(value);
            }

            @Override
            @TruffleBoundary
            public long execute(Node inliningTarget, byte value) {
                return CExtNodes.CastToNativeLongNode.doByte(value);
            }

            @Override
            @TruffleBoundary
            public long execute(Node inliningTarget, double value) {
                return CExtNodes.CastToNativeLongNode.doDouble(value);
            }

            @Override
            @TruffleBoundary
            public long execute(Node inliningTarget, int value) {
                return CExtNodes.CastToNativeLongNode.doInt(value);
            }

            @Override
            @TruffleBoundary
            public long execute(Node inliningTarget, long value) {
                return CExtNodes.CastToNativeLongNode.doLong(value);
            }
        }
    }

    /**
     * Cached node for LookupNativeI64MemberFromBaseNode with no specializations of its own.
     * state_0_ hosts three inlined nodes: bits 0-4 for GetBaseClassNode, bit 5 for
     * HiddenAttr.ReadNode and bits 6-10 for PyNumberAsSizeNode, each with its own reference fields
     * on this node. execute always calls doSingleContext.
     */
    @GeneratedBy(CExtNodes.LookupNativeI64MemberFromBaseNode.class)
    public static final class LookupNativeI64MemberFromBaseNodeGen extends CExtNodes.LookupNativeI64MemberFromBaseNode {

        private static final StateField STATE_0_LookupNativeI64MemberFromBaseNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The base-class node gets five bits at offset 0 and two references, one a child
         * ReadObjectNode and one an Object value.
         */
        private static final TypeNodes.GetBaseClassNode INLINED_GET_BASE_CLASS_NODE_ = TypeNodesFactory.GetBaseClassNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetBaseClassNode.class, STATE_0_LookupNativeI64MemberFromBaseNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBaseClassNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBaseClassNode__field2_", Object.class)));
        /**
         * The hidden-attribute reader needs a single state bit at offset 5 and a
         * DynamicObject.GetNode child.
         */
        private static final HiddenAttr.ReadNode INLINED_READ_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, STATE_0_LookupNativeI64MemberFromBaseNode_UPDATER.subUpdater(5, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAttrNode__field1_", DynamicObject.GetNode.class)));
        /**
         * The size conversion gets five bits starting at offset 6, ending at bit 10.
         */
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_LookupNativeI64MemberFromBaseNode_UPDATER.subUpdater(6, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Unlike the other cached nodes, no bit here marks a specialization. The field exists only
         * to give the inlined nodes their storage.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private CStructAccess.ReadObjectNode getBaseClassNode__field1_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object getBaseClassNode__field2_;
        @Child @UnsafeAccessedField private DynamicObject.GetNode readAttrNode__field1_;
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;

        private LookupNativeI64MemberFromBaseNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(Object nativePointerObject, CFields cfield, HiddenAttr hiddenAttr, CExtNodes.LookupNativeI64MemberFromBaseNode.BuiltinCallback callback) {
            Node inliningTarget__ = this;
            // All four arguments, including the callback, go unchanged to doSingleContext, and the
            // node passes itself as inliningTarget.
            return CExtNodes.LookupNativeI64MemberFromBaseNode.doSingleContext(nativePointerObject, cfield, hiddenAttr, callback, inliningTarget__, INLINED_GET_BASE_CLASS_NODE_, INLINED_READ_ATTR_NODE_, INLINED_AS_SIZE_NODE_);
        }

        @NeverDefault
        public static CExtNodes.LookupNativeI64MemberFromBaseNode create() {
            return new LookupNativeI64MemberFromBaseNodeGen();
        }

        @NeverDefault
        public static CExtNodes.LookupNativeI64MemberFromBaseNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CExtNodes.LookupNativeI64MemberFromBaseNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.LookupNativeI64MemberFromBaseNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public long execute(Object nativePointerObject, CFields cfield, HiddenAttr hiddenAttr, CExtNodes.LookupNativeI64MemberFromBaseNode.BuiltinCallback callback) {
                // The uncached variant passes itself as the node argument, with the uncached forms
                // of the three helpers.
                return CExtNodes.LookupNativeI64MemberFromBaseNode.doSingleContext(nativePointerObject, cfield, hiddenAttr, callback, this, TypeNodes.GetBaseClassNode.getUncached(), HiddenAttr.ReadNode.getUncached(), PyNumberAsSizeNode.getUncached());
            }
        }
    }

    /**
     * Cached node for PRaiseNativeNode with two specializations: bit 0 for an Integer pointer and
     * bit 1 for any object. Bit 2 hosts an inlined PRaiseNode. Bits 3-14 of state_0_, all 32 bits
     * of state_1_ and thirteen reference fields host an inlined TransformPExceptionToNativeNode.
     */
    @GeneratedBy(CExtNodes.PRaiseNativeNode.class)
    public static final class PRaiseNativeNodeGen extends CExtNodes.PRaiseNativeNode {

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise node needs a single state bit at offset 2 and no references.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(2, 1)));
        private static final StateField STATE_1_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * This InlineTarget takes two state updaters in order, 12 bits of state_0_ from offset 3
         * and the whole of state_1_, followed by thirteen reference fields whose names must match
         * the fields declared below.
         */
        private static final CExtCommonNodes.TransformPExceptionToNativeNode INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE = CExtCommonNodesFactory.TransformPExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformPExceptionToNativeNode.class, STATE_0_UPDATER.subUpdater(3, 12), STATE_1_UPDATER.subUpdater(0, 32), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field3_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field5_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field6_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field7_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field9_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field10_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field11_", CExtNodes.EnsurePythonObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field13_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionToNativeNode_field14_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Used entirely by the inlined exception transformer; none of its bits carry a
         * specialization flag.
         */
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object transformExceptionToNativeNode_field2_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object transformExceptionToNativeNode_field3_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode_field4_;
        @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode transformExceptionToNativeNode_field5_;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node transformExceptionToNativeNode_field6_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Object transformExceptionToNativeNode_field7_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode_field8_;
        @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode transformExceptionToNativeNode_field9_;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node transformExceptionToNativeNode_field10_;
        @Child @UnsafeAccessedField private CExtNodes.EnsurePythonObjectNode transformExceptionToNativeNode_field11_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode_field12_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode_field13_;
        @Child @UnsafeAccessedField private Node transformExceptionToNativeNode_field14_;

        private PRaiseNativeNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Frame frame, Object obj, PythonBuiltinClassType errType, TruffleString format, Object[] args) {
            {
                int state_0 = this.state_0_;
                // 0b11 is set as soon as either specialization has been activated.
                if ((state_0 & 0b11) != 0 /* is-active execute(VirtualFrame, Object, PythonBuiltinClassType, TruffleString, Object[]) */) {
                    // An Integer goes to doInt only when bit 0 is set. If only bit 1 is set, an
                    // Integer is handled by doObject, because that branch has no type test.
                    if ((state_0 & 0b1) != 0 /* is-state_0 execute(VirtualFrame, int, PythonBuiltinClassType, TruffleString, Object[]) */ && obj instanceof Integer) {
                        int pointer = (int) obj;
                        Node inliningTarget__ = this;
                        return CExtNodes.PRaiseNativeNode.doInt(pointer, errType, format, args, inliningTarget__, INLINED_RAISE_NODE, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE);
                    }
                    // The object specialization takes any value once activated, so after bit 1 is
                    // set this path never specializes again.
                    if ((state_0 & 0b10) != 0 /* is-state_0 execute(VirtualFrame, Object, PythonBuiltinClassType, TruffleString, Object[]) */) {
                        Node inliningTarget__1 = this;
                        return CExtNodes.PRaiseNativeNode.doObject(obj, errType, format, args, inliningTarget__1, INLINED_RAISE_NODE, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(obj, errType, format, args);
            }
        }

        /**
         * Overload for an unboxed int pointer that returns an int.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public int executeInt(Frame frame, int pointer, PythonBuiltinClassType errType, TruffleString format, Object[] args) {
            int state_0 = this.state_0_;
            // When the object specialization is active, the call goes through execute with the
            // pointer boxed, and the Object result is cast to int.
            if ((state_0 & 0b10) != 0 /* is-active executeInt(VirtualFrame, int, PythonBuiltinClassType, TruffleString, Object[]) */) {
                return (int) execute(frame, pointer, errType, format, args);
            }
            // Only with bit 0 alone does the unboxed pointer reach doInt directly.
            if ((state_0 & 0b1) != 0 /* is-active executeInt(VirtualFrame, int, PythonBuiltinClassType, TruffleString, Object[]) */) {
                Node inliningTarget__ = this;
                return CExtNodes.PRaiseNativeNode.doInt(pointer, errType, format, args, inliningTarget__, INLINED_RAISE_NODE, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The pointer is boxed to Integer so the shared slow path can pick the int
            // specialization, and its Object result is cast back to int.
            return (int) executeAndSpecialize(pointer, errType, format, args);
        }

        /**
         * Never throws an unsupported-specialization error. An Integer sets bit 0, and every other
         * value, including null, sets bit 1.
         */
        private Object executeAndSpecialize(Object obj, PythonBuiltinClassType errType, TruffleString format, Object[] args) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            if (obj instanceof Integer) {
                int pointer = (int) obj;
                inliningTarget__ = this;
                state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame, int, PythonBuiltinClassType, TruffleString, Object[]) */;
                this.state_0_ = state_0;
                return CExtNodes.PRaiseNativeNode.doInt(pointer, errType, format, args, inliningTarget__, INLINED_RAISE_NODE, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE);
            }
            Node inliningTarget__1 = null;
            // The object case needs no cached node. It only records its bit before delegating.
            inliningTarget__1 = this;
            state_0 = state_0 | 0b10 /* add-active execute(VirtualFrame, Object, PythonBuiltinClassType, TruffleString, Object[]) */;
            this.state_0_ = state_0;
            return CExtNodes.PRaiseNativeNode.doObject(obj, errType, format, args, inliningTarget__1, INLINED_RAISE_NODE, INLINED_TRANSFORM_EXCEPTION_TO_NATIVE_NODE);
        }

        @NeverDefault
        public static CExtNodes.PRaiseNativeNode create() {
            return new PRaiseNativeNodeGen();
        }

        @NeverDefault
        public static CExtNodes.PRaiseNativeNode getUncached() {
            return UNCACHED;
        }

        /**
         * Uncached variant. It chooses doInt for Integer and doObject for everything else on each
         * call, always with uncached helpers.
         */
        @GeneratedBy(CExtNodes.PRaiseNativeNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.PRaiseNativeNode implements UnadoptableNode {

            @Override
            public Object execute(Frame frame, Object obj, PythonBuiltinClassType errType, TruffleString format, Object[] args) {
                // Invalidates on each call before taking the uncached path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                {
                    if (obj instanceof Integer) {
                        int pointer = (int) obj;
                        return CExtNodes.PRaiseNativeNode.doInt(pointer, errType, format, args, this, PRaiseNode.getUncached(), CExtCommonNodesFactory.TransformPExceptionToNativeNodeGen.getUncached());
                    }
                    return CExtNodes.PRaiseNativeNode.doObject(obj, errType, format, args, this, PRaiseNode.getUncached(), CExtCommonNodesFactory.TransformPExceptionToNativeNodeGen.getUncached());
                }
            }

            @Override
            public int executeInt(Frame frame, int pointer, PythonBuiltinClassType errType, TruffleString format, Object[] args) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                {
                    return CExtNodes.PRaiseNativeNode.doInt(pointer, errType, format, args, this, PRaiseNode.getUncached(), CExtCommonNodesFactory.TransformPExceptionToNativeNodeGen.getUncached());
                }
            }
        }

        /**
         * Holder for PRaiseNativeNode.Lazy, which creates a full cached PRaiseNativeNode only on
         * first use. The inline form needs one state bit and one reference slot for that node.
         * Lazy.doIt receives the node and produces the result.
         */
        @GeneratedBy(CExtNodes.PRaiseNativeNode.Lazy.class)
        public static final class LazyNodeGen {

            private static final Uncached UNCACHED = new Uncached();

            @NeverDefault
            public static CExtNodes.PRaiseNativeNode.Lazy getUncached() {
                return UNCACHED;
            }

            /**
             * One bit marks the node as created, and one slot stores it.
             */
            @NeverDefault
            public static CExtNodes.PRaiseNativeNode.Lazy inline(@RequiredFields({@RequiredField(bits = 1, value = InlineSupport.StateField.class), @RequiredField(type = CExtNodes.PRaiseNativeNode.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
                return new Inlined(target);
            }

            @GeneratedBy(CExtNodes.PRaiseNativeNode.Lazy.class)
            @DenyReplace
            private static final class Inlined extends CExtNodes.PRaiseNativeNode.Lazy implements UnadoptableNode {

                private final StateField state_0_;
                private final ReferenceField<CExtNodes.PRaiseNativeNode> node_;

                private Inlined(InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(CExtNodes.PRaiseNativeNode.Lazy.class);
                    state_0_ = target.getState(0, 1);
                    node_ = target.getReference(1, CExtNodes.PRaiseNativeNode.class);
                }

                @Override
                CExtNodes.PRaiseNativeNode execute(Node inliningTarget) {
                    int state_0 = state_0_.get(inliningTarget);
                    // The single bit plus a non-null node means the cached raise node already
                    // exists.
                    if (state_0 != 0) {
                        CExtNodes.PRaiseNativeNode node__ = (CExtNodes.PRaiseNativeNode) node_.get(inliningTarget);
                        if (node__ != null) {
                            return CExtNodes.PRaiseNativeNode.Lazy.doIt(node__);
                        }
                    }
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(inliningTarget);
                }

                private CExtNodes.PRaiseNativeNode executeAndSpecialize(Node inliningTarget) {
                    int state_0 = state_0_.get(inliningTarget);
                    // A full PRaiseNativeNodeGen is created and adopted by the host. Its own state
                    // and thirteen reference fields live in that child, not in the host's inlined
                    // fields.
                    CExtNodes.PRaiseNativeNode node__ = (CExtNodes.PRaiseNativeNode) inliningTarget.insert((PRaiseNativeNodeGen.create()));
                    Objects.requireNonNull(node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    // The node is published after the fence and before the bit is set, following
                    // the same order as the other inline holders.
                    node_.set(inliningTarget, node__);
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.PRaiseNativeNode.Lazy.doIt(node__);
                }
            }

            @GeneratedBy(CExtNodes.PRaiseNativeNode.Lazy.class)
            @DenyReplace
            private static final class Uncached extends CExtNodes.PRaiseNativeNode.Lazy implements UnadoptableNode {

                @Override
                @TruffleBoundary
                CExtNodes.PRaiseNativeNode execute(Node inliningTarget) {
                    // The uncached Lazy hands out the shared uncached PRaiseNativeNode singleton.
                    return CExtNodes.PRaiseNativeNode.Lazy.doIt(PRaiseNativeNodeGen.getUncached());
                }
            }
        }
    }

    /**
     * Holder for XDecRefPointerNode. The inline form uses all 32 state bits: bits 0-20 for
     * NativeToPythonInternalNode, bit 21 and bit 22 for two branch profiles, and bits 23-31 for
     * UpdateStrongRefNode. Reference slots 1-5 and 6-9 serve the two transition nodes. Its execute
     * always delegates to doDecref.
     */
    @GeneratedBy(CExtNodes.XDecRefPointerNode.class)
    public static final class XDecRefPointerNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.XDecRefPointerNode getUncached() {
            return UNCACHED;
        }

        /**
         * The ten fields are the 32-bit state and nine references, five for the native-to-Python
         * node and four for the strong-reference updater.
         */
        @NeverDefault
        public static CExtNodes.XDecRefPointerNode inline(@RequiredFields({@RequiredField(bits = 32, value = InlineSupport.StateField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.XDecRefPointerNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.XDecRefPointerNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Object> toPythonNode__field1_;
            private final ReferenceField<Object> toPythonNode__field2_;
            private final ReferenceField<Node> toPythonNode__field3_;
            private final ReferenceField<TypeNodes.GetTypeFlagsNode> toPythonNode__field4_;
            private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> toPythonNode__field5_;
            private final ReferenceField<Object> updateRefNode__field1_;
            private final ReferenceField<Node> updateRefNode__field2_;
            private final ReferenceField<TypeNodes.GetTypeFlagsNode> updateRefNode__field3_;
            private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> updateRefNode__field4_;
            /**
             * Built once over bits 0-20. It is final and keeps its data in the host's fields.
             */
            private final CApiTransitions.NativeToPythonInternalNode toPythonNode_;
            /**
             * Each branch profile needs one bit: bit 21 for isWrapperProfile_ and bit 22 for
             * isSpecialSingletonProfile_.
             */
            private final InlinedBranchProfile isWrapperProfile_;
            private final InlinedBranchProfile isSpecialSingletonProfile_;
            private final CApiTransitions.UpdateStrongRefNode updateRefNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.XDecRefPointerNode.class);
                state_0_ = target.getState(0, 32);
                toPythonNode__field1_ = target.getReference(1, Object.class);
                toPythonNode__field2_ = target.getReference(2, Object.class);
                toPythonNode__field3_ = target.getReference(3, Node.class);
                toPythonNode__field4_ = target.getReference(4, TypeNodes.GetTypeFlagsNode.class);
                toPythonNode__field5_ = target.getReference(5, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                updateRefNode__field1_ = target.getReference(6, Object.class);
                updateRefNode__field2_ = target.getReference(7, Node.class);
                updateRefNode__field3_ = target.getReference(8, TypeNodes.GetTypeFlagsNode.class);
                updateRefNode__field4_ = target.getReference(9, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.toPythonNode_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, state_0_.subUpdater(0, 21), toPythonNode__field1_, toPythonNode__field2_, toPythonNode__field3_, toPythonNode__field4_, toPythonNode__field5_));
                this.isWrapperProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(21, 1)));
                this.isSpecialSingletonProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(22, 1)));
                // 21 + 1 + 1 + 9 = 32, so the state word has no spare bit, and any further state
                // would need another field.
                this.updateRefNode_ = CApiTransitionsFactory.UpdateStrongRefNodeGen.inline(InlineTarget.create(CApiTransitions.UpdateStrongRefNode.class, state_0_.subUpdater(23, 9), updateRefNode__field1_, updateRefNode__field2_, updateRefNode__field3_, updateRefNode__field4_));
            }

            @Override
            public void execute(Node inliningTarget, long pointer) {
                // state_0_ appears once for each of the four users of the shared word.
                assert InlineSupport.validate(inliningTarget, state_0_, toPythonNode__field1_, toPythonNode__field2_, toPythonNode__field3_, toPythonNode__field4_, toPythonNode__field5_, state_0_, state_0_, state_0_, updateRefNode__field1_, updateRefNode__field2_, updateRefNode__field3_, updateRefNode__field4_);
                CExtNodes.XDecRefPointerNode.doDecref(inliningTarget, pointer, toPythonNode_, isWrapperProfile_, isSpecialSingletonProfile_, updateRefNode_);
            }
        }

        @GeneratedBy(CExtNodes.XDecRefPointerNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.XDecRefPointerNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Node inliningTarget, long pointer) {
                // The uncached variant passes the same uncached branch profile for both profile
                // parameters.
                CExtNodes.XDecRefPointerNode.doDecref(inliningTarget, pointer, CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), CApiTransitionsFactory.UpdateStrongRefNodeGen.getUncached());
            }
        }
    }

    /**
     * Holder for LvTagNode, which returns a long for Boolean, Integer, Long or PInt, recorded in
     * bits 0-3. Any other type, for example a Double or a PFloat, ends in an
     * unsupported-specialization exception. It needs no references.
     */
    @GeneratedBy(CExtNodes.LvTagNode.class)
    public static final class LvTagNodeGen {

        /**
         * Records inliningTarget and the object as the exception's values. Kept behind a boundary
         * so its construction is not compiled.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node node, Object arg0, Object arg1) {
            return new UnsupportedSpecializationException(node, null, arg0, arg1);
        }

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.LvTagNode getUncached() {
            return UNCACHED;
        }

        /**
         * Takes a single RequiredField rather than a list, because only a 4-bit state is needed.
         */
        @NeverDefault
        public static CExtNodes.LvTagNode inline(@RequiredField(bits = 4, value = InlineSupport.StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.LvTagNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.LvTagNode implements UnadoptableNode {

            private final StateField state_0_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.LvTagNode.class);
                state_0_ = target.getState(0, 4);
            }

            @Override
            public long execute(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                // A zero state skips every test and goes straight to specialization.
                if (state_0 != 0) {
                    // The order Boolean, Integer, Long, PInt matches the slow path.
                    if ((state_0 & 0b1) != 0) {
                        if (object instanceof Boolean) {
                            boolean b = (boolean) object;
                            return CExtNodes.LvTagNode.doBoolean(b);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        if (object instanceof Integer) {
                            int b = (int) object;
                            return CExtNodes.LvTagNode.doInteger(b);
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        if (object instanceof Long) {
                            long b = (long) object;
                            return CExtNodes.LvTagNode.doLong(b);
                        }
                    }
                    if ((state_0 & 0b1000) != 0) {
                        if (object instanceof PInt) {
                            PInt b = (PInt) object;
                            return CExtNodes.LvTagNode.doPInt(b);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            private long executeAndSpecialize(Node inliningTarget, Object object) {
                // Each type sets its own bit. Bits already set stay set, so the node accumulates
                // every type it has seen.
                int state_0 = state_0_.get(inliningTarget);
                if (object instanceof Boolean) {
                    boolean b = (boolean) object;
                    state_0 = state_0 | 0b1 /* add-active execute(boolean) */;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.LvTagNode.doBoolean(b);
                }
                if (object instanceof Integer) {
                    int b = (int) object;
                    state_0 = state_0 | 0b10 /* add-active execute(int) */;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.LvTagNode.doInteger(b);
                }
                if (object instanceof Long) {
                    long b = (long) object;
                    state_0 = state_0 | 0b100 /* add-active execute(long) */;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.LvTagNode.doLong(b);
                }
                if (object instanceof PInt) {
                    PInt b = (PInt) object;
                    state_0 = state_0 | 0b1000 /* add-active execute(PInt) */;
                    state_0_.set(inliningTarget, state_0);
                    return CExtNodes.LvTagNode.doPInt(b);
                }
                // Reached by any type outside the four, with the state unchanged.
                throw LvTagNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, object);
            }
        }

        /**
         * Uncached variant. It repeats the four tests on each call and throws for anything else.
         */
        @GeneratedBy(CExtNodes.LvTagNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.LvTagNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public long execute(Node inliningTarget, Object object) {
                {
                    if (object instanceof Boolean) {
                        boolean b = (boolean) object;
                        return CExtNodes.LvTagNode.doBoolean(b);
                    }
                    if (object instanceof Integer) {
                        int b = (int) object;
                        return CExtNodes.LvTagNode.doInteger(b);
                    }
                    if (object instanceof Long) {
                        long b = (long) object;
                        return CExtNodes.LvTagNode.doLong(b);
                    }
                    if (object instanceof PInt) {
                        PInt b = (PInt) object;
                        return CExtNodes.LvTagNode.doPInt(b);
                    }
                    throw LvTagNodeGen.newUnsupportedSpecializationException2(this, inliningTarget, object);
                }
            }
        }
    }

    /**
     * Holder for ObSizeNode. Bit 0 marks the PythonManagedClass case, which uses doClass. Bit 1
     * marks a fallback for every other object, which uses doOther. The fallback keeps its inlined
     * PyObjectSizeNode in a FallbackData child, stored in the single reference slot.
     */
    @GeneratedBy(CExtNodes.ObSizeNode.class)
    public static final class ObSizeNodeGen {

        /**
         * This updater targets fallback_state_0_ inside FallbackData, and FallbackData.lookup_()
         * gives private access to it.
         */
        private static final StateField FALLBACK_OB_SIZE_NODE_FALLBACK_STATE_0_UPDATER = StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * The size node gets seven bits at offset 0 of the fallback's own state and four
         * references, all declared in FallbackData.
         */
        private static final PyObjectSizeNode INLINED_FALLBACK_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, FALLBACK_OB_SIZE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_sizeNode__field4_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.ObSizeNode getUncached() {
            return UNCACHED;
        }

        /**
         * Two state bits for the two cases, plus one reference slot for the fallback holder.
         */
        @NeverDefault
        public static CExtNodes.ObSizeNode inline(@RequiredFields({@RequiredField(bits = 2, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Child holder allocated only when the fallback case is first used. Its fields give the
         * inlined PyObjectSizeNode its storage.
         */
        @GeneratedBy(CExtNodes.ObSizeNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
            @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode fallback_sizeNode__field1_;
            @Child @UnsafeAccessedField private Node fallback_sizeNode__field2_;
            @Child @UnsafeAccessedField private StringNodes.StringLenNode fallback_sizeNode__field3_;
            @Child @UnsafeAccessedField private Node fallback_sizeNode__field4_;

            private FallbackData() {
            }

            /**
             * Returns a lookup created inside this class, so the updaters can reach its private
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(CExtNodes.ObSizeNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.ObSizeNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<ObSizeNodeGen.FallbackData> fallback_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.ObSizeNode.class);
                state_0_ = target.getState(0, 2);
                fallback_cache = target.getReference(1, ObSizeNodeGen.FallbackData.class);
            }

            @Override
            public long execute(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        // With bit 0 set, a managed class is always handled by doClass, ahead of
                        // the fallback.
                        if (object instanceof PythonManagedClass) {
                            PythonManagedClass type = (PythonManagedClass) object;
                            return CExtNodes.ObSizeNode.doClass(type);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        ObSizeNodeGen.FallbackData s1_ = this.fallback_cache.get(inliningTarget);
                        if (s1_ != null) {
                            // The fallback must not take a PythonManagedClass while the class case
                            // is inactive. Otherwise that case would never be activated.
                            if (fallbackGuard_(state_0, inliningTarget, object)) {
                                // Passes the holder as the node argument, because the size node's
                                // fields live there.
                                return CExtNodes.ObSizeNode.doOther(s1_, object, INLINED_FALLBACK_SIZE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object);
            }

            /**
             * If bit 0 is clear, a PythonManagedClass makes the guard false; everything else makes
             * it true. For example, with state 0b10 a managed class fails the guard, the slow path
             * sets bit 0, and later calls use doClass.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object object) {
                if ((state_0 & 0b1) == 0 /* is-not-active  */) {
                    if (object instanceof PythonManagedClass) {
                        PythonManagedClass type = (PythonManagedClass) object;
                        return false;
                    }
                }
                // When bit 0 is set, the fast path has already handled managed classes, so no type
                // test is needed here.
                return true;
            }

            /**
             * Managed classes always activate the class case. Every other object, including null,
             * activates the fallback.
             */
            private long executeAndSpecialize(Node inliningTarget, Object object) {
                int state_0 = state_0_.get(inliningTarget);
                if (object instanceof PythonManagedClass) {
                    PythonManagedClass type = (PythonManagedClass) object;
                    state_0 = state_0 | 0b1;
                    this.state_0_.set(inliningTarget, state_0);
                    return CExtNodes.ObSizeNode.doClass(type);
                }
                // The holder is adopted by the host and fenced before its reference is published.
                ObSizeNodeGen.FallbackData s1__ = inliningTarget.insert(new FallbackData());
                VarHandle.storeStoreFence();
                this.fallback_cache.set(inliningTarget, s1__);
                state_0 = state_0 | 0b10;
                this.state_0_.set(inliningTarget, state_0);
                // The first fallback call uses the new holder as the node argument, exactly as the
                // fast path does.
                return CExtNodes.ObSizeNode.doOther(s1__, object, INLINED_FALLBACK_SIZE_NODE_);
            }
        }

        @GeneratedBy(CExtNodes.ObSizeNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.ObSizeNode implements UnadoptableNode {

            /**
             * The uncached variant applies the same split and passes the caller's inliningTarget
             * to doOther with the uncached size node.
             */
            @Override
            @TruffleBoundary
            public long execute(Node inliningTarget, Object object) {
                {
                    if (object instanceof PythonManagedClass) {
                        PythonManagedClass type = (PythonManagedClass) object;
                        return CExtNodes.ObSizeNode.doClass(type);
                    }
                    return CExtNodes.ObSizeNode.doOther(inliningTarget, object, PyObjectSizeNode.getUncached());
                }
            }
        }
    }

    /**
     * Holder for HasNativeBufferNode with no state at all. Both the inline and the uncached
     * variant call readTpAsBuffer with the object on every call.
     */
    @GeneratedBy(CExtNodes.HasNativeBufferNode.class)
    public static final class HasNativeBufferNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.HasNativeBufferNode getUncached() {
            return UNCACHED;
        }

        /**
         * The InlineTarget carries no RequiredFields, because nothing is stored in the host.
         */
        @NeverDefault
        public static CExtNodes.HasNativeBufferNode inline(InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.HasNativeBufferNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.HasNativeBufferNode implements UnadoptableNode {

            /**
             * Only asserts the target class; there are no fields to bind.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.HasNativeBufferNode.class);
            }

            @Override
            public boolean execute(Node inliningTarget, PythonAbstractNativeObject object) {
                return CExtNodes.HasNativeBufferNode.readTpAsBuffer(object);
            }
        }

        @GeneratedBy(CExtNodes.HasNativeBufferNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.HasNativeBufferNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public boolean execute(Node inliningTarget, PythonAbstractNativeObject object) {
                return CExtNodes.HasNativeBufferNode.readTpAsBuffer(object);
            }
        }
    }

    /**
     * Holder for CreateMemoryViewFromNativeNode, with the same layout as FloatSubtypeNew. Bit 0
     * marks the check-result node created, bits 1-9 belong to the Python-to-native transition and
     * bits 10-30 to the native-to-Python transition. Reference slots 1-3, 4-8 and 9 serve them in
     * that order.
     */
    @GeneratedBy(CExtNodes.CreateMemoryViewFromNativeNode.class)
    public static final class CreateMemoryViewFromNativeNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CExtNodes.CreateMemoryViewFromNativeNode getUncached() {
            return UNCACHED;
        }

        /**
         * Nine reference slots follow the 31-bit state. The last one is the lazily created
         * check-result node.
         */
        @NeverDefault
        public static CExtNodes.CreateMemoryViewFromNativeNode inline(@RequiredFields({@RequiredField(bits = 31, value = InlineSupport.StateField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @RequiredField(type = ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class, value = InlineSupport.ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CExtNodes.CreateMemoryViewFromNativeNode.class)
        @DenyReplace
        private static final class Inlined extends CExtNodes.CreateMemoryViewFromNativeNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> toNativeNode__field1_;
            private final ReferenceField<Node> toNativeNode__field2_;
            private final ReferenceField<Node> toNativeNode__field3_;
            private final ReferenceField<Object> asPythonObjectNode__field1_;
            private final ReferenceField<Object> asPythonObjectNode__field2_;
            private final ReferenceField<Node> asPythonObjectNode__field3_;
            private final ReferenceField<TypeNodes.GetTypeFlagsNode> asPythonObjectNode__field4_;
            private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> asPythonObjectNode__field5_;
            /**
             * Null until executeAndSpecialize stores the check-result node.
             */
            private final ReferenceField<ExternalFunctionNodes.PyObjectCheckFunctionResultNode> checkFunctionResultNode_;
            private final CApiTransitions.PythonToNativeInternalNode toNativeNode_;
            private final CApiTransitions.NativeToPythonInternalNode asPythonObjectNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CExtNodes.CreateMemoryViewFromNativeNode.class);
                state_0_ = target.getState(0, 31);
                toNativeNode__field1_ = target.getReference(1, Node.class);
                toNativeNode__field2_ = target.getReference(2, Node.class);
                toNativeNode__field3_ = target.getReference(3, Node.class);
                asPythonObjectNode__field1_ = target.getReference(4, Object.class);
                asPythonObjectNode__field2_ = target.getReference(5, Object.class);
                asPythonObjectNode__field3_ = target.getReference(6, Node.class);
                asPythonObjectNode__field4_ = target.getReference(7, TypeNodes.GetTypeFlagsNode.class);
                asPythonObjectNode__field5_ = target.getReference(8, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                checkFunctionResultNode_ = target.getReference(9, ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class);
                // subUpdater(1, 9) and subUpdater(10, 21) cover bits 1-30 and leave bit 0 for the
                // check-node flag.
                this.toNativeNode_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, state_0_.subUpdater(1, 9), toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_));
                this.asPythonObjectNode_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, state_0_.subUpdater(10, 21), asPythonObjectNode__field1_, asPythonObjectNode__field2_, asPythonObjectNode__field3_, asPythonObjectNode__field4_, asPythonObjectNode__field5_));
            }

            @Override
            public PMemoryView execute(Node inliningTarget, PythonNativeObject object, int flags) {
                int state_0 = state_0_.get(inliningTarget);
                // A set bit with a stored node sends the call straight to fromNative. The flags
                // argument is passed through unchanged.
                if ((state_0 & 0b1) != 0) {
                    ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode__ = (ExternalFunctionNodes.PyObjectCheckFunctionResultNode) checkFunctionResultNode_.get(inliningTarget);
                    if (checkFunctionResultNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_0_, asPythonObjectNode__field1_, asPythonObjectNode__field2_, asPythonObjectNode__field3_, asPythonObjectNode__field4_, asPythonObjectNode__field5_);
                        return CExtNodes.CreateMemoryViewFromNativeNode.fromNative(inliningTarget, object, flags, toNativeNode_, asPythonObjectNode_, checkFunctionResultNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, flags);
            }

            private PMemoryView executeAndSpecialize(Node inliningTarget, PythonNativeObject object, int flags) {
                int state_0 = state_0_.get(inliningTarget);
                // The check-result node is created and adopted by the host on the first call only.
                ExternalFunctionNodes.PyObjectCheckFunctionResultNode checkFunctionResultNode__ = (ExternalFunctionNodes.PyObjectCheckFunctionResultNode) inliningTarget.insert((ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.create()));
                Objects.requireNonNull(checkFunctionResultNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                // Published after the fence and before the bit is set, so the fast path finds the
                // node once it sees bit 0.
                checkFunctionResultNode_.set(inliningTarget, checkFunctionResultNode__);
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_, state_0_, asPythonObjectNode__field1_, asPythonObjectNode__field2_, asPythonObjectNode__field3_, asPythonObjectNode__field4_, asPythonObjectNode__field5_);
                return CExtNodes.CreateMemoryViewFromNativeNode.fromNative(inliningTarget, object, flags, toNativeNode_, asPythonObjectNode_, checkFunctionResultNode__);
            }
        }

        @GeneratedBy(CExtNodes.CreateMemoryViewFromNativeNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.CreateMemoryViewFromNativeNode implements UnadoptableNode {

            /**
             * The uncached variant builds nothing per host and uses uncached transitions and an
             * uncached check-result node on every call.
             */
            @Override
            @TruffleBoundary
            public PMemoryView execute(Node inliningTarget, PythonNativeObject object, int flags) {
                {
                    return CExtNodes.CreateMemoryViewFromNativeNode.fromNative(inliningTarget, object, flags, CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(), CApiTransitionsFactory.NativeToPythonInternalNodeGen.getUncached(), ExternalFunctionNodesFactory.PyObjectCheckFunctionResultNodeGen.getUncached());
                }
            }
        }
    }

    /**
     * Cached node for EnsurePythonObjectNode with no specializations of its own. Bits 0-1 of
     * state_0_ hold an inlined exact-class profile and bits 2-12 an inlined GetClassNode. Its
     * execute always calls doGeneric with the context, the object and the allowNativePyNull flag.
     */
    @GeneratedBy(CExtNodes.EnsurePythonObjectNode.class)
    public static final class EnsurePythonObjectNodeGen extends CExtNodes.EnsurePythonObjectNode {

        private static final StateField STATE_0_EnsurePythonObjectNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The exact-class profile needs two bits at offset 0 and one Class reference,
         * classProfile__field1_.
         */
        private static final InlinedExactClassProfile INLINED_CLASS_PROFILE_ = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class, STATE_0_EnsurePythonObjectNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "classProfile__field1_", Class.class)));
        /**
         * GetClassNode gets twelve bits from offset 2, ending at bit 13, and two child references.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_EnsurePythonObjectNode_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @UnsafeAccessedField private Class<?> classProfile__field1_;
        @Child @UnsafeAccessedField private Node getClassNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

        private EnsurePythonObjectNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(PythonContext context, Object obj, boolean allowNativePyNull) {
            Node inliningTarget__ = this;
            // The node passes itself as inliningTarget, because both inlined helpers keep their
            // fields on it.
            return CExtNodes.EnsurePythonObjectNode.doGeneric(context, obj, allowNativePyNull, inliningTarget__, INLINED_CLASS_PROFILE_, INLINED_GET_CLASS_NODE_);
        }

        /**
         * Returns a new, unadopted node. The Lazy holder and StringSubtypeNew insert such nodes
         * into their hosts.
         */
        @NeverDefault
        public static CExtNodes.EnsurePythonObjectNode create() {
            return new EnsurePythonObjectNodeGen();
        }

        @NeverDefault
        public static CExtNodes.EnsurePythonObjectNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CExtNodes.EnsurePythonObjectNode.class)
        @DenyReplace
        private static final class Uncached extends CExtNodes.EnsurePythonObjectNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public Object execute(PythonContext context, Object obj, boolean allowNativePyNull) {
                // The uncached variant uses the uncached exact-class profile and GetClassNode,
                // with this instance as the node argument.
                return CExtNodes.EnsurePythonObjectNode.doGeneric(context, obj, allowNativePyNull, this, InlinedExactClassProfile.getUncached(), GetClassNode.getUncached());
            }
        }
    }
}
