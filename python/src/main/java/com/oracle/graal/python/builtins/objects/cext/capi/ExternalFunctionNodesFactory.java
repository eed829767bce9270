/*
 * Supplies the node classes used on the call path between Python and native external functions.
 * They turn a native string pointer into a Python object, run type, subtype and slot checks on two
 * arguments, build and release native tuples for arguments and keyword names, and check results
 * coming back from native code, including foreign objects and primitive return values. Each
 * class's execute forwards to a static method of the matching nested class in
 * ExternalFunctionNodes. It passes helper nodes that are inlined into the host's own fields,
 * created on the first call and cached, or taken as shared uncached singletons. Cached instances
 * install their state on the first call and then stay on a fast path; uncached instances run
 * behind a TruffleBoundary.
 */
package com.oracle.graal.python.builtins.objects.cext.capi;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.EnsurePythonObjectNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.CheckIterNextResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.CheckPrimitiveFunctionResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.CreateNativeArgsTupleNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.CreateNativeKwNamesTupleNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.PyObjectCheckFunctionResultNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.ReleaseNativeArgsTupleNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.ToPythonStringNode;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes.ValidateNewArgumentNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.NativeToPythonInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.ReadAndClearNativeException;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionFromNativeNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.ReadAndClearNativeExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory.TransformExceptionFromNativeNodeGen;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadObjectNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetBaseClassNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetTypeFlagsNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.GetBaseClassNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContext.PythonThreadState;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ExternalFunctionNodes.class)
public final class ExternalFunctionNodesFactory {

    /**
     * Resolved once for the whole class. PyObjectCheckFunctionResultNodeGen uses it to build a
     * dispatched interop library when a cached node first sees a foreign result, and its Uncached
     * variant uses it to get the uncached library.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Cached and uncached forms of the node that turns a native pointer, passed as a long, into a
     * Python string object. It does so by combining an inlined cast-to-TruffleString node with an
     * inlined native-to-Python transition node.
     */
    @GeneratedBy(ExternalFunctionNodes.ToPythonStringNode.class)
    public static final class ToPythonStringNodeGen extends ToPythonStringNode {

        /**
         * One int packs the state of both inlined helpers: bits 0 to 6 hold the string cast (7
         * bits) and bits 7 to 27 hold the native-to-Python node (21 bits). That leaves the top
         * four bits free.
         */
        private static final InlineSupport.StateField STATE_0_ToPythonStringNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Holds only field accessors, so one static instance serves every node of this class. The
         * cast node's per-node data lives in bits 0 to 6 of state_0_ and in the three
         * castToStringNode__field references, reached through the inlining target passed at each
         * call.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_0_ToPythonStringNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)}));
        /**
         * subUpdater(7, 21) gives this helper bits 7 through 27 of the same int, so it cannot
         * overlap the cast's bits 0 to 6. Its five references hold two cached objects, a child
         * node, a type-flags node and a UTF-32 string conversion node.
         */
        private static final NativeToPythonInternalNode INLINED_NATIVE_TO_PYTHON_NODE_ = NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(NativeToPythonInternalNode.class, new InlineSupport.InlinableField[]{STATE_0_ToPythonStringNode_UPDATER.subUpdater(7, 21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode__field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode__field4_", GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonNode__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
        /**
         * A single instance is returned by getUncached; it has no per-node state, so it can be
         * shared freely.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Compilation-final, so compiled code treats the current bit pattern as a constant. Any
         * change to these bits is made by the inlined helpers together with the invalidation their
         * own code performs.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * These three children belong to the inlined string cast and are written only through the
         * ReferenceField accessors above, never by name in this class.
         */
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
        @Child @UnsafeAccessedField private Node castToStringNode__field2_;
        @Child @UnsafeAccessedField private Node castToStringNode__field3_;
        /**
         * Backing storage for the inlined native-to-Python node. The two Object fields are
         * compilation-final caches and the remaining three are adopted child nodes.
         */
        @CompilationFinal @UnsafeAccessedField private Object nativeToPythonNode__field1_;
        @CompilationFinal @UnsafeAccessedField private Object nativeToPythonNode__field2_;
        @Child @UnsafeAccessedField private Node nativeToPythonNode__field3_;
        @Child @UnsafeAccessedField private GetTypeFlagsNode nativeToPythonNode__field4_;
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node nativeToPythonNode__field5_;

        private ToPythonStringNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long arg0Value) {
            // Passing this as the inlining target makes the shared static helpers read and write
            // the fields of this particular instance.
            Node inliningTarget__ = this;
            // This node has no specialization state of its own: both helpers specialize inside
            // their slices of state_0_, so execute delegates directly with no active-bit check or
            // slow path.
            return ToPythonStringNode.doIt(arg0Value, inliningTarget__, INLINED_CAST_TO_STRING_NODE_, INLINED_NATIVE_TO_PYTHON_NODE_);
        }

        /**
         * Each call returns a fresh instance whose helper slices start at zero, meaning no helper
         * has specialized yet.
         */
        @NeverDefault
        public static ToPythonStringNode create() {
            return new ToPythonStringNodeGen();
        }

        @NeverDefault
        public static ToPythonStringNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(ToPythonStringNode.class)
        @DenyReplace
        private static final class Uncached extends ToPythonStringNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long arg0Value) {
                // Passes the uncached forms of both helpers, so every call takes their generic
                // paths with no profiling state. The boundary keeps this slow code out of compiled
                // callers.
                return ToPythonStringNode.doIt(arg0Value, this, CastToTruffleStringNode.getUncached(), NativeToPythonInternalNodeGen.getUncached());
            }
        }
    }

    /**
     * Cached-only node that validates a pair of arguments. It runs type, subtype and slot checks,
     * walks base classes under a loop profile and raises one of three errors, delegating to
     * ValidateNewArgumentNode.check.
     */
    @GeneratedBy(ExternalFunctionNodes.ValidateNewArgumentNode.class)
    static final class ValidateNewArgumentNodeGen extends ValidateNewArgumentNode {

        /**
         * Layout of state_0_: bit 0 marks that isSubtypeNode_ is installed, and bits 1 to 5 hold
         * the type check. Bits 6 to 13, 14 to 21 and 22 to 29 hold the slot lookups for cls, owner
         * and the first base, while bits 30 and 31 hold two raise nodes. All 32 bits are used.
         */
        private static final InlineSupport.StateField STATE_0_ValidateNewArgumentNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The type-check helper gets five bits starting at bit 1; for example, subUpdater(1, 5)
         * covers bits 1, 2, 3, 4 and 5 and leaves bit 0 free for the active flag.
         */
        private static final IsTypeNode INLINED_IS_TYPE_NODE_ = IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(IsTypeNode.class, new InlineSupport.InlinableField[]{STATE_0_ValidateNewArgumentNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)}));
        private static final GetCachedTpSlotsNode INLINED_GET_SLOTS_CLS_ = GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{STATE_0_ValidateNewArgumentNode_UPDATER.subUpdater(6, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsCls__field1_", Object.class)}));
        private static final GetCachedTpSlotsNode INLINED_GET_SLOTS_OWNER_ = GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{STATE_0_ValidateNewArgumentNode_UPDATER.subUpdater(14, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsOwner__field1_", Object.class)}));
        private static final GetCachedTpSlotsNode INLINED_GET_SLOTS_BASE1_ = GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{STATE_0_ValidateNewArgumentNode_UPDATER.subUpdater(22, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsBase1__field1_", Object.class)}));
        /**
         * A second int is needed because state_0_ is full. Its layout: bits 0 to 7 hold the slot
         * lookup for the second base, bits 8 to 12 and 13 to 17 hold the two base-class lookups,
         * and bit 18 holds the third raise node.
         */
        private static final InlineSupport.StateField STATE_1_ValidateNewArgumentNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The second-base slot lookup needs 8 bits, which no longer fit in state_0_ after bit 31,
         * so it starts at bit 0 of state_1_.
         */
        private static final GetCachedTpSlotsNode INLINED_GET_SLOTS_BASE2_ = GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetCachedTpSlotsNode.class, new InlineSupport.InlinableField[]{STATE_1_ValidateNewArgumentNode_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsBase2__field1_", Object.class)}));
        private static final GetBaseClassNode INLINED_GET_BASE1_ = GetBaseClassNodeGen.inline(InlineSupport.InlineTarget.create(GetBaseClassNode.class, new InlineSupport.InlinableField[]{STATE_1_ValidateNewArgumentNode_UPDATER.subUpdater(8, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBase1__field1_", ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBase1__field2_", Object.class)}));
        private static final GetBaseClassNode INLINED_GET_BASE2_ = GetBaseClassNodeGen.inline(InlineSupport.InlineTarget.create(GetBaseClassNode.class, new InlineSupport.InlinableField[]{STATE_1_ValidateNewArgumentNode_UPDATER.subUpdater(13, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBase2__field1_", ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBase2__field2_", Object.class)}));
        /**
         * The loop profile keeps its counters in a dedicated long and int field instead of packed
         * state bits, because those counts exceed a few bits.
         */
        private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, new InlineSupport.InlinableField[]{InlineSupport.LongField.create(MethodHandles.lookup(), "loopProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "loopProfile__field1_")}));
        /**
         * Each raise node needs only one bit, enough to record whether it has been used. Bits 30
         * and 31 of state_0_ and bit 18 of state_1_ are given to the three raise nodes.
         */
        private static final PRaiseNode INLINED_RAISE_NOT_TYPE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_ValidateNewArgumentNode_UPDATER.subUpdater(30, 1)}));
        private static final PRaiseNode INLINED_RAISE_NOT_SUBYTPE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_ValidateNewArgumentNode_UPDATER.subUpdater(31, 1)}));
        private static final PRaiseNode INLINED_RAISE_NOT_SAFE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_1_ValidateNewArgumentNode_UPDATER.subUpdater(18, 1)}));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @Child @UnsafeAccessedField private Node isTypeNode__field1_;
        /**
         * The subtype node is not inlined, so it is a normal adopted child. It stays null until
         * the first execution creates it, and bit 0 of state_0_ records that this has happened.
         */
        @Child private IsSubtypeNode isSubtypeNode_;
        @CompilationFinal @UnsafeAccessedField private Object getSlotsCls__field1_;
        @CompilationFinal @UnsafeAccessedField private Object getSlotsOwner__field1_;
        @CompilationFinal @UnsafeAccessedField private Object getSlotsBase1__field1_;
        @CompilationFinal @UnsafeAccessedField private Object getSlotsBase2__field1_;
        @Child @UnsafeAccessedField private ReadObjectNode getBase1__field1_;
        @CompilationFinal @UnsafeAccessedField private Object getBase1__field2_;
        @Child @UnsafeAccessedField private ReadObjectNode getBase2__field1_;
        @CompilationFinal @UnsafeAccessedField private Object getBase2__field2_;
        @CompilationFinal @UnsafeAccessedField private long loopProfile__field0_;
        @CompilationFinal @UnsafeAccessedField private int loopProfile__field1_;

        private ValidateNewArgumentNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        void execute(Object arg0Value, Object arg1Value) {
            // Read once into a local so the active check and the delegation see one consistent
            // value.
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active check */) {
                IsSubtypeNode isSubtypeNode__ = isSubtypeNode_;
                // Re-checks the child itself; if the state bit is visible but the field is still
                // null, execution falls through to the slow path instead of passing null to check.
                if (isSubtypeNode__ != null) {
                    Node inliningTarget__ = this;
                    ValidateNewArgumentNode.check(arg0Value, arg1Value, inliningTarget__, INLINED_IS_TYPE_NODE_, isSubtypeNode__, INLINED_GET_SLOTS_CLS_, INLINED_GET_SLOTS_OWNER_, INLINED_GET_SLOTS_BASE1_, INLINED_GET_SLOTS_BASE2_, INLINED_GET_BASE1_, INLINED_GET_BASE2_, INLINED_LOOP_PROFILE_, INLINED_RAISE_NOT_TYPE_, INLINED_RAISE_NOT_SUBYTPE_, INLINED_RAISE_NOT_SAFE_);
                    return;
                }
            }
            // Leaves compiled code and invalidates it before the state changes, since compiled
            // code assumed the old compilation-final bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Slow path: creates and adopts the subtype node, publishes it, sets bit 0 and then
         * performs the same check call the fast path makes.
         */
        private void executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new node as a child of this node, so it belongs to this tree
            // before it is stored.
            IsSubtypeNode isSubtypeNode__ = insert(IsSubtypeNode.create());
            // The fast path treats null as "not installed", so a null from the initializer would
            // make every call re-enter this slow path; the node is rejected with an exception
            // instead.
            Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child write before the state write, so a thread that observes bit 0 also
            // observes a non-null isSubtypeNode_.
            VarHandle.storeStoreFence();
            isSubtypeNode_ = isSubtypeNode__;
            state_0 |= 0b1 /* add-active state_0 */;
            // The bit is set only after the field is stored, so the next call through execute
            // takes the fast path.
            state_0_ = state_0;
            ValidateNewArgumentNode.check(arg0Value, arg1Value, inliningTarget__, INLINED_IS_TYPE_NODE_, isSubtypeNode__, INLINED_GET_SLOTS_CLS_, INLINED_GET_SLOTS_OWNER_, INLINED_GET_SLOTS_BASE1_, INLINED_GET_SLOTS_BASE2_, INLINED_GET_BASE1_, INLINED_GET_BASE2_, INLINED_LOOP_PROFILE_, INLINED_RAISE_NOT_TYPE_, INLINED_RAISE_NOT_SUBYTPE_, INLINED_RAISE_NOT_SAFE_);
        }

        @NeverDefault
        public static ValidateNewArgumentNode create() {
            return new ValidateNewArgumentNodeGen();
        }
    }

    /**
     * Cached and uncached forms of the node that builds a native tuple from a Python argument
     * array and returns its address as a long. It uses an object-materializing child plus an
     * inlined Python-to-native conversion.
     */
    @GeneratedBy(ExternalFunctionNodes.CreateNativeArgsTupleNode.class)
    public static final class CreateNativeArgsTupleNodeGen extends CreateNativeArgsTupleNode {

        /**
         * Layout of state_0_: bit 0 marks that materializePrimitiveNode_ is installed, and bits 1
         * to 9 (nine bits) hold the inlined Python-to-native node.
         */
        private static final InlineSupport.StateField STATE_0_CreateNativeArgsTupleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PythonToNativeInternalNode INLINED_PYTHON_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(PythonToNativeInternalNode.class, new InlineSupport.InlinableField[]{STATE_0_CreateNativeArgsTupleNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonToNativeNode__field3_", Node.class)}));
        private static final Uncached UNCACHED = new Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Lazily created child, null until the first execution. doGeneric receives it alongside
         * the inlined conversion node.
         */
        @Child private EnsurePythonObjectNode materializePrimitiveNode_;
        @Child @UnsafeAccessedField private Node pythonToNativeNode__field1_;
        @Child @UnsafeAccessedField private Node pythonToNativeNode__field2_;
        @Child @UnsafeAccessedField private Node pythonToNativeNode__field3_;

        private CreateNativeArgsTupleNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(PythonContext arg0Value, Object[] arg1Value) {
            int state_0 = state_0_;
            // Fast path taken once bit 0 is set. The field is reloaded and null-checked for the
            // same reason as in the validation node: the state bit alone is not trusted.
            if ((state_0 & 0b1) != 0 /* is-active check */) {
                EnsurePythonObjectNode materializePrimitiveNode__ = materializePrimitiveNode_;
                if (materializePrimitiveNode__ != null) {
                    Node inliningTarget__ = this;
                    return CreateNativeArgsTupleNode.doGeneric(arg0Value, arg1Value, inliningTarget__, materializePrimitiveNode__, INLINED_PYTHON_TO_NATIVE_NODE_);
                }
            }
            // First call, or a state seen without its child: deoptimize, then install the child in
            // executeAndSpecialize.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        private long executeAndSpecialize(PythonContext arg0Value, Object[] arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            EnsurePythonObjectNode materializePrimitiveNode__ = insert(EnsurePythonObjectNode.create());
            Objects.requireNonNull(materializePrimitiveNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the stored child visible before bit 0 announces it, so the fast path never
            // reads an unset field after seeing the bit.
            VarHandle.storeStoreFence();
            materializePrimitiveNode_ = materializePrimitiveNode__;
            state_0 |= 0b1 /* add-active state_0 */;
            state_0_ = state_0;
            // Returns the native tuple address produced by doGeneric; releasing that tuple is the
            // job of ReleaseNativeArgsTupleNode.
            return CreateNativeArgsTupleNode.doGeneric(arg0Value, arg1Value, inliningTarget__, materializePrimitiveNode__, INLINED_PYTHON_TO_NATIVE_NODE_);
        }

        @NeverDefault
        public static CreateNativeArgsTupleNode create() {
            return new CreateNativeArgsTupleNodeGen();
        }

        @NeverDefault
        public static CreateNativeArgsTupleNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CreateNativeArgsTupleNode.class)
        @DenyReplace
        private static final class Uncached extends CreateNativeArgsTupleNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(PythonContext arg0Value, Object[] arg1Value) {
                // Uses fresh uncached helpers for every call, so arguments are materialized and
                // converted with no per-site caching.
                return CreateNativeArgsTupleNode.doGeneric(arg0Value, arg1Value, this, EnsurePythonObjectNode.getUncached(), PythonToNativeInternalNodeGen.getUncached());
            }
        }
    }

    /**
     * Cached and uncached forms of the node that builds a native tuple of keyword names. It
     * differs from the argument tuple node by needing no materializing child.
     */
    @GeneratedBy(ExternalFunctionNodes.CreateNativeKwNamesTupleNode.class)
    public static final class CreateNativeKwNamesTupleNodeGen extends CreateNativeKwNamesTupleNode {

        private static final InlineSupport.StateField STATE_0_CreateNativeKwNamesTupleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * With no lazily created child there is no active bit, so the Python-to-native helper
         * takes bits 0 to 8 of state_0_.
         */
        private static final PythonToNativeInternalNode INLINED_PYTHON_TO_NATIVE_NODE_ = PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(PythonToNativeInternalNode.class, new InlineSupport.InlinableField[]{STATE_0_CreateNativeKwNamesTupleNode_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonToNativeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonToNativeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonToNativeNode__field3_", Node.class)}));
        private static final Uncached UNCACHED = new Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node pythonToNativeNode__field1_;
        @Child @UnsafeAccessedField private Node pythonToNativeNode__field2_;
        @Child @UnsafeAccessedField private Node pythonToNativeNode__field3_;

        private CreateNativeKwNamesTupleNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(PythonContext arg0Value, Object[] arg1Value) {
            // Delegates at once: all state for this node lives in the inlined helper's slice and
            // its three references.
            Node inliningTarget__ = this;
            return CreateNativeKwNamesTupleNode.doGeneric(arg0Value, arg1Value, inliningTarget__, INLINED_PYTHON_TO_NATIVE_NODE_);
        }

        @NeverDefault
        public static CreateNativeKwNamesTupleNode create() {
            return new CreateNativeKwNamesTupleNodeGen();
        }

        @NeverDefault
        public static CreateNativeKwNamesTupleNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CreateNativeKwNamesTupleNode.class)
        @DenyReplace
        private static final class Uncached extends CreateNativeKwNamesTupleNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(PythonContext arg0Value, Object[] arg1Value) {
                // The uncached conversion node is passed in place of the inlined one; this serves
                // as the node argument for doGeneric.
                return CreateNativeKwNamesTupleNode.doGeneric(arg0Value, arg1Value, this, PythonToNativeInternalNodeGen.getUncached());
            }
        }
    }

    /**
     * Node that frees a native argument tuple, given its address and the Python arguments it was
     * built from. It keeps no fields, so cached and uncached forms run the same doGeneric.
     */
    @GeneratedBy(ExternalFunctionNodes.ReleaseNativeArgsTupleNode.class)
    public static final class ReleaseNativeArgsTupleNodeGen extends ReleaseNativeArgsTupleNode {

        private static final Uncached UNCACHED = new Uncached();

        private ReleaseNativeArgsTupleNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(long arg0Value, Object[] arg1Value) {
            Node inliningTarget__ = this;
            // Only the inlining target is passed, because doGeneric takes no helper nodes here.
            ReleaseNativeArgsTupleNode.doGeneric(arg0Value, arg1Value, inliningTarget__);
        }

        @NeverDefault
        public static ReleaseNativeArgsTupleNode create() {
            return new ReleaseNativeArgsTupleNodeGen();
        }

        @NeverDefault
        public static ReleaseNativeArgsTupleNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(ReleaseNativeArgsTupleNode.class)
        @DenyReplace
        private static final class Uncached extends ReleaseNativeArgsTupleNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(long arg0Value, Object[] arg1Value) {
                ReleaseNativeArgsTupleNode.doGeneric(arg0Value, arg1Value, this);
            }
        }
    }

    /**
     * Checks an object result returned from a native function. It picks between a Python-object
     * case and a foreign-object case, and both consult the thread state and a TruffleString to
     * turn a pending native error into a Python exception.
     */
    @GeneratedBy(ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class)
    public static final class PyObjectCheckFunctionResultNodeGen extends PyObjectCheckFunctionResultNode {

        /**
         * state_1_ holds only the foreign-object test, in bits 0 to 7. It is consulted on every
         * call to choose between the two cases.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final IsForeignObjectNode INLINED_IS_FOREIGN_OBJECT = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(0, 8)}));
        /**
         * Layout of state_0_: bit 0 marks doPythonObject active, bit 1 marks doForeign active,
         * bits 2 to 26 (25 bits) hold the exception transformer and bits 27 to 28 hold the
         * error-condition profile.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * A condition profile needs two bits, enough to record whether the true and false outcomes
         * have been seen.
         */
        private static final InlinedConditionProfile INLINED_INDICATES_ERROR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(27, 2)}));
        /**
         * This slice is the same 25-bit width that CheckPrimitiveFunctionResultNodeGen.inline
         * requires for its own exception transformer.
         */
        private static final TransformExceptionFromNativeNode INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE = TransformExceptionFromNativeNodeGen.inline(InlineSupport.InlineTarget.create(TransformExceptionFromNativeNode.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(2, 25), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field4_", GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformExceptionFromNativeNode_field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
        private static final Uncached UNCACHED = new Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @CompilationFinal @UnsafeAccessedField private Object transformExceptionFromNativeNode_field1_;
        @CompilationFinal @UnsafeAccessedField private Object transformExceptionFromNativeNode_field2_;
        @Child @UnsafeAccessedField private Node transformExceptionFromNativeNode_field3_;
        @Child @UnsafeAccessedField private GetTypeFlagsNode transformExceptionFromNativeNode_field4_;
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node transformExceptionFromNativeNode_field5_;
        /**
         * Dispatched interop library used only by doForeign, created when the first foreign result
         * arrives.
         */
        @Child private InteropLibrary foreign_lib_;

        private PyObjectCheckFunctionResultNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(PythonThreadState arg0Value, TruffleString arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // 0b11 tests both case bits at once, so a node that has not yet seen any result skips
            // straight to the slow path.
            if ((state_0 & 0b11) != 0 /* is-active check */) {
                if ((state_0 & 0b1) != 0 /* is-active doPythonObject */) {
                    Node inliningTarget__ = this;
                    // The then-branch is empty on purpose: a foreign value falls through to the
                    // doForeign test below instead of entering doPythonObject.
                    if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget__, arg2Value)) {
                    } else {
                        return PyObjectCheckFunctionResultNode.doPythonObject(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_IS_FOREIGN_OBJECT, INLINED_INDICATES_ERROR_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
                    }
                }
                // Reached after a foreign value or when only doForeign is active; it still needs
                // the library child to be present.
                if ((state_0 & 0b10) != 0 /* is-active doForeign */) {
                    InteropLibrary lib__ = foreign_lib_;
                    if (lib__ != null) {
                        Node inliningTarget__1 = this;
                        if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget__1, arg2Value)) {
                            return PyObjectCheckFunctionResultNode.doForeign(arg0Value, arg1Value, arg2Value, inliningTarget__1, INLINED_IS_FOREIGN_OBJECT, INLINED_INDICATES_ERROR_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE, lib__);
                        }
                    }
                }
            }
            // Reached when the value's kind has no active case yet, for example a first foreign
            // result on a node that so far saw only Python objects.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Activates the matching case in the same order as the fast path: Python object first,
         * foreign second. A node can end with both bits set after seeing both kinds.
         */
        private Object executeAndSpecialize(PythonThreadState arg0Value, TruffleString arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget__, arg2Value)) {
            } else {
                state_0 |= 0b1 /* add-active doPythonObject */;
                // Only bit 0 changes here; the library is not created, so a node that sees only
                // Python objects never allocates interop state.
                state_0_ = state_0;
                return PyObjectCheckFunctionResultNode.doPythonObject(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_IS_FOREIGN_OBJECT, INLINED_INDICATES_ERROR_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE);
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            if (INLINED_IS_FOREIGN_OBJECT.execute(inliningTarget__1, arg2Value)) {
                // createDispatched(3) yields a library that specializes on up to three receiver
                // kinds before switching to a generic dispatch.
                InteropLibrary lib__ = insert(INTEROP_LIBRARY_.createDispatched(3));
                Objects.requireNonNull(lib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The library reference must be visible before bit 1, matching the null check the
                // fast path makes on foreign_lib_.
                VarHandle.storeStoreFence();
                foreign_lib_ = lib__;
                state_0 |= 0b10 /* add-active doForeign */;
                state_0_ = state_0;
                return PyObjectCheckFunctionResultNode.doForeign(arg0Value, arg1Value, arg2Value, inliningTarget__1, INLINED_IS_FOREIGN_OBJECT, INLINED_INDICATES_ERROR_PROFILE, INLINED_TRANSFORM_EXCEPTION_FROM_NATIVE_NODE, lib__);
            }
            // Thrown if neither guard accepts the value; the three arguments are recorded in the
            // exception.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        /**
         * Keeps construction of the exception behind a TruffleBoundary, so the allocation and the
         * array never enter compiled code. The Uncached execute uses it.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        @NeverDefault
        public static PyObjectCheckFunctionResultNode create() {
            return new PyObjectCheckFunctionResultNodeGen();
        }

        @NeverDefault
        public static PyObjectCheckFunctionResultNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(PyObjectCheckFunctionResultNode.class)
        @DenyReplace
        private static final class Uncached extends PyObjectCheckFunctionResultNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(PythonThreadState arg0Value, TruffleString arg1Value, Object arg2Value) {
                // Repeats the cached guard order with uncached helpers: a value that is not
                // foreign goes to doPythonObject.
                if (!IsForeignObjectNodeGen.getUncached().execute(this, arg2Value)) {
                    return PyObjectCheckFunctionResultNode.doPythonObject(arg0Value, arg1Value, arg2Value, this, IsForeignObjectNodeGen.getUncached(), InlinedConditionProfile.getUncached(), TransformExceptionFromNativeNode.getUncached());
                }
                if (IsForeignObjectNodeGen.getUncached().execute(this, arg2Value)) {
                    // The uncached interop library, profile and exception transformer replace the
                    // cached and inlined ones, so this path keeps no state between calls.
                    return PyObjectCheckFunctionResultNode.doForeign(arg0Value, arg1Value, arg2Value, this, IsForeignObjectNodeGen.getUncached(), InlinedConditionProfile.getUncached(), TransformExceptionFromNativeNode.getUncached(), INTEROP_LIBRARY_.getUncached());
                }
                throw PyObjectCheckFunctionResultNodeGen.newUnsupportedSpecializationException3(this, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Cached-only node that checks the result of a native iterator's next call. It reads and
     * clears any pending native exception through an inlined helper, with a raise node for errors.
     */
    @GeneratedBy(ExternalFunctionNodes.CheckIterNextResultNode.class)
    static final class CheckIterNextResultNodeGen extends CheckIterNextResultNode {

        /**
         * Layout of state_0_: bits 0 to 20 (21 bits) hold the native-exception reader and bit 21
         * holds the raise node.
         */
        private static final InlineSupport.StateField STATE_0_CheckIterNextResultNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final ReadAndClearNativeException INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_ = ReadAndClearNativeExceptionNodeGen.inline(InlineSupport.InlineTarget.create(ReadAndClearNativeException.class, new InlineSupport.InlinableField[]{STATE_0_CheckIterNextResultNode_UPDATER.subUpdater(0, 21), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field4_", GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)}));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_CheckIterNextResultNode_UPDATER.subUpdater(21, 1)}));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private Object readAndClearNativeException__field1_;
        @CompilationFinal @UnsafeAccessedField private Object readAndClearNativeException__field2_;
        @Child @UnsafeAccessedField private Node readAndClearNativeException__field3_;
        @Child @UnsafeAccessedField private GetTypeFlagsNode readAndClearNativeException__field4_;
        @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node readAndClearNativeException__field5_;

        private CheckIterNextResultNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        Object execute(PythonThreadState arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            // Delegates at once; both helpers specialize within their own bit ranges, so this node
            // needs no active flag.
            return CheckIterNextResultNode.doGeneric(arg0Value, arg1Value, inliningTarget__, INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static CheckIterNextResultNode create() {
            return new CheckIterNextResultNodeGen();
        }
    }

    /**
     * Provides no adoptable cached node, only a shared uncached instance and an inline factory, so
     * callers must either host its state in their own fields or accept uncached behavior.
     */
    @GeneratedBy(ExternalFunctionNodes.CheckPrimitiveFunctionResultNode.class)
    public static final class CheckPrimitiveFunctionResultNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CheckPrimitiveFunctionResultNode getUncached() {
            return UNCACHED;
        }

        /**
         * Callers must provide 25 state bits and five reference fields, in this order, typed
         * Object, Object, Node, GetTypeFlagsNode and the UTF-32 string conversion node. These are
         * exactly what the inner exception transformer consumes.
         */
        @NeverDefault
        public static CheckPrimitiveFunctionResultNode inline(@RequiredField(value = StateField.class, bits = 25) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = GetTypeFlagsNode.class) @RequiredField(value = ReferenceField.class, type = FromNativePointerWithCompactionUTF32Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CheckPrimitiveFunctionResultNode.class)
        @DenyReplace
        private static final class Inlined extends CheckPrimitiveFunctionResultNode implements UnadoptableNode {

            /**
             * Accessors into the host node's fields; the Inlined object stores no per-call data
             * itself, so one instance can serve every host that made it.
             */
            private final StateField state_0_;
            private final ReferenceField<Object> transformExceptionFromNativeNode__field1_;
            private final ReferenceField<Object> transformExceptionFromNativeNode__field2_;
            private final ReferenceField<Node> transformExceptionFromNativeNode__field3_;
            private final ReferenceField<GetTypeFlagsNode> transformExceptionFromNativeNode__field4_;
            private final ReferenceField<FromNativePointerWithCompactionUTF32Node> transformExceptionFromNativeNode__field5_;
            private final TransformExceptionFromNativeNode transformExceptionFromNativeNode_;

            private Inlined(InlineTarget target) {
                // Guards against an inline target created for an unrelated class, whose field
                // slots would not match this layout.
                assert target.getTargetClass().isAssignableFrom(CheckPrimitiveFunctionResultNode.class);
                // Takes bits 0 to 24 of the host's state; the host chooses where these 25 bits sit
                // in its own int.
                this.state_0_ = target.getState(0, 25);
                this.transformExceptionFromNativeNode__field1_ = target.getReference(1, Object.class);
                this.transformExceptionFromNativeNode__field2_ = target.getReference(2, Object.class);
                this.transformExceptionFromNativeNode__field3_ = target.getReference(3, Node.class);
                this.transformExceptionFromNativeNode__field4_ = target.getReference(4, GetTypeFlagsNode.class);
                this.transformExceptionFromNativeNode__field5_ = target.getReference(5, FromNativePointerWithCompactionUTF32Node.class);
                // Forwards the whole 25-bit slice and all five references unchanged to the
                // exception transformer, so this node keeps no state bits of its own.
                this.transformExceptionFromNativeNode_ = TransformExceptionFromNativeNodeGen.inline(InlineTarget.create(TransformExceptionFromNativeNode.class, new InlinableField[]{state_0_.subUpdater(0, 25), transformExceptionFromNativeNode__field1_, transformExceptionFromNativeNode__field2_, transformExceptionFromNativeNode__field3_, transformExceptionFromNativeNode__field4_, transformExceptionFromNativeNode__field5_}));
            }

            @Override
            public long executeLong(Node arg0Value, PythonThreadState arg1Value, TruffleString arg2Value, long arg3Value) {
                // Checks, under assertions, that the passed node is the host owning these fields;
                // a wrong node would make the accessors touch another object's storage.
                assert InlineSupport.validate(arg0Value, state_0_, transformExceptionFromNativeNode__field1_, transformExceptionFromNativeNode__field2_, transformExceptionFromNativeNode__field3_, transformExceptionFromNativeNode__field4_, transformExceptionFromNativeNode__field5_);
                // Returns doLong's result. The host node arrives as the first argument because an
                // inlined node has no fields of its own to act as the target.
                return CheckPrimitiveFunctionResultNode.doLong(arg0Value, arg1Value, arg2Value, arg3Value, transformExceptionFromNativeNode_);
            }
        }

        @GeneratedBy(CheckPrimitiveFunctionResultNode.class)
        @DenyReplace
        private static final class Uncached extends CheckPrimitiveFunctionResultNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public long executeLong(Node arg0Value, PythonThreadState arg1Value, TruffleString arg2Value, long arg3Value) {
                // Uses the uncached exception transformer; the boundary keeps this generic path
                // out of compiled callers.
                return CheckPrimitiveFunctionResultNode.doLong(arg0Value, arg1Value, arg2Value, arg3Value, TransformExceptionFromNativeNode.getUncached());
            }
        }
    }
}
