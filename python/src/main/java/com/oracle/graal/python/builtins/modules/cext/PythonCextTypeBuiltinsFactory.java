/*
 * Node implementations for several type-related C API builtins, each a final subclass of a nested
 * class of PythonCextTypeBuiltins that is obtained only through its static create() method. Each
 * execute method checks the argument types and, where the node caches child nodes or tracks cases,
 * a bit in state_0_ that records which path is active. On a match it passes the arguments on to a
 * method of the base class. Otherwise it leaves compiled code and either calls
 * executeAndSpecialize, which creates and stores the needed children, sets the state bit and
 * delegates, or throws UnsupportedSpecializationException when no case fits. Inlined helper nodes
 * keep their state in bit ranges of the owning node's state_0_ and their children in its fields.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.cext.PythonNativeClass;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.type.PythonAbstractClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds only the nested node classes; it has no state or behaviour of its own.
 */
@GeneratedBy(PythonCextTypeBuiltins.class)
public final class PythonCextTypeBuiltinsFactory {

    /**
     * Node for _PyType_Lookup with a single case that accepts any type and name and forwards them,
     * with five cached children and four inlined helpers, to the inherited doGeneric.
     */
    @GeneratedBy(PythonCextTypeBuiltins._PyType_Lookup.class)
    static final class _PyType_LookupNodeGen extends PythonCextTypeBuiltins._PyType_Lookup {

        /**
         * Bit 0 of state_0_ marks doGeneric as ready, and the inlined helpers below use
         * subUpdater(offset, length) ranges of the same int: cast 1 to 7, MRO storage 8 to 15,
         * dict get 16 to 22, dict set 23 to 25. The offsets add up as 1+7=8, 8+8=16, 16+7=23 and
         * 23+3=26, so no ranges overlap and 26 of the 32 bits are in use; a helper that needs more
         * bits would have to shift every range after it.
         */
        private static final InlineSupport.StateField STATE_0__PyType_Lookup_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined cast node has no field of its own; it keeps its state in bits 1 to 7 and its
         * three children in the castToTruffleStringNode__field fields, located by the names given
         * here.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[] { _PyType_LookupNodeGen.STATE_0__PyType_Lookup_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class) }));
        private static final TypeNodes.GetMroStorageNode INLINED_GET_MRO_STORAGE_NODE_ = TypeNodesFactory.GetMroStorageNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroStorageNode.class, new InlineSupport.InlinableField[] { _PyType_LookupNodeGen.STATE_0__PyType_Lookup_UPDATER.subUpdater(8, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getMroStorageNode__field1_", Node.class) }));
        private static final PyDictGetItem INLINED_GET_ITEM_ = PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class, new InlineSupport.InlinableField[] { _PyType_LookupNodeGen.STATE_0__PyType_Lookup_UPDATER.subUpdater(16, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class) }));
        /**
         * Unlike the other helpers, the inlined dict set node also keeps two int values, in
         * setItem__field2_ and setItem__field3_, besides its child reference.
         */
        private static final PyDictSetItem INLINED_SET_ITEM_ = PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class, new InlineSupport.InlinableField[] { _PyType_LookupNodeGen.STATE_0__PyType_Lookup_UPDATER.subUpdater(23, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", HashingStorageNodes.HashingStorageSetItem.class), InlineSupport.IntField.create(MethodHandles.lookup(), "setItem__field2_"), InlineSupport.IntField.create(MethodHandles.lookup(), "setItem__field3_") }));

        /**
         * Marked CompilationFinal so compiled code treats the bits as constants; it is changed
         * only after transferToInterpreterAndInvalidate has dropped that code.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * The inlined helper fields from here down are reached through name-based lookups in the
         * static initializers, so their names must match the strings passed to
         * ReferenceField.create and IntField.create.
         */
        @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node getMroStorageNode__field1_;
        /**
         * Regular cached children; each is created, inserted and stored once by
         * executeAndSpecialize before bit 0 is set.
         */
        @Child private CExtNodes.EnsurePythonObjectNode ensureNode_;
        @Child private CStructAccess.ReadObjectNode getNativeDict_;
        @Child private GetDictIfExistsNode getDictIfExistsNode_;
        @Child private DynamicObject.GetNode getNode_;
        @Child private DynamicObject.PutNode putNode_;
        @Child @InlineSupport.UnsafeAccessedField private Node getItem__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node getItem__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node getItem__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node getItem__field4_;
        @Child @InlineSupport.UnsafeAccessedField private HashingStorageNodes.HashingStorageSetItem setItem__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setItem__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setItem__field3_;

        /**
         * Private so that instances come only from create().
         */
        private _PyType_LookupNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object type, Object name) {
            // The state is read once into a local so that every check in this call sees the same
            // value.
            int state_0 = this.state_0_;
            // The fast path needs bit 0 and all five children to be non-null; since
            // executeAndSpecialize stores the children before setting the bit, the null checks
            // only fail if the fields are seen before they are published.
            if ((state_0 & 1) != 0 /* is-state_0 ensureNode(EnsurePythonObjectNode) && getNativeDict(ReadObjectNode) && getDictIfExistsNode(GetDictIfExistsNode) && getNode(GetNode) && putNode(PutNode) */) {
                CExtNodes.EnsurePythonObjectNode ensureNode__ = this.ensureNode_;
                if (ensureNode__ != null) {
                    CStructAccess.ReadObjectNode getNativeDict__ = this.getNativeDict_;
                    if (getNativeDict__ != null) {
                        GetDictIfExistsNode getDictIfExistsNode__ = this.getDictIfExistsNode_;
                        if (getDictIfExistsNode__ != null) {
                            DynamicObject.GetNode getNode__ = this.getNode_;
                            if (getNode__ != null) {
                                DynamicObject.PutNode putNode__ = this.putNode_;
                                if (putNode__ != null) {
                                    // The node itself is the inlining target, which lets each
                                    // inlined helper find its state bits and children in this
                                    // node's fields.
                                    Node inliningTarget__ = this;
                                    // The context is looked up on each call rather than cached in
                                    // a field.
                                    PythonContext context__ = PythonContext.get(this);
                                    return doGeneric(type, name, inliningTarget__, context__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_GET_MRO_STORAGE_NODE_, ensureNode__, getNativeDict__, getDictIfExistsNode__, getNode__, putNode__, INLINED_GET_ITEM_, INLINED_SET_ITEM_);
                                }
                            }
                        }
                    }
                }
            }
            // Drops any compiled code for this node before its fields and state are changed, so
            // that code compiled with the old state_0_ as a constant is not kept.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, name);
        }

        /**
         * Runs on the first call, or when the fast path misses, and creates each child in a fixed
         * order: create, insert as a child of this node, check for null, fence, then store.
         * Setting bit 0 comes last, after all five stores, so a reader that sees the bit also sees
         * the children.
         */
        private Object executeAndSpecialize(Object type, Object name) {
            int state_0 = this.state_0_;
            PythonContext context__ = null;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            context__ = PythonContext.get(this);
            CExtNodes.EnsurePythonObjectNode ensureNode__ = CExtNodes.EnsurePythonObjectNode.create();
            ensureNode__ = this.insert(ensureNode__);
            // The cache contract forbids a null child; a null here throws NullPointerException
            // with this message instead of storing it.
            ensureNode__ = Objects.requireNonNull(ensureNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The store-store fence makes the child's construction visible before the field that
            // points to it, so another thread that sees the field non-null also sees a fully built
            // node.
            VarHandle.storeStoreFence();
            this.ensureNode_ = ensureNode__;
            CStructAccess.ReadObjectNode getNativeDict__ = CStructAccessFactory.ReadObjectNodeGen.create();
            getNativeDict__ = this.insert(getNativeDict__);
            getNativeDict__ = Objects.requireNonNull(getNativeDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getNativeDict_ = getNativeDict__;
            GetDictIfExistsNode getDictIfExistsNode__ = GetDictIfExistsNode.create();
            getDictIfExistsNode__ = this.insert(getDictIfExistsNode__);
            getDictIfExistsNode__ = Objects.requireNonNull(getDictIfExistsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getDictIfExistsNode_ = getDictIfExistsNode__;
            DynamicObject.GetNode getNode__ = DynamicObject.GetNode.create();
            getNode__ = this.insert(getNode__);
            getNode__ = Objects.requireNonNull(getNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getNode_ = getNode__;
            DynamicObject.PutNode putNode__ = DynamicObject.PutNode.create();
            putNode__ = this.insert(putNode__);
            putNode__ = Objects.requireNonNull(putNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.putNode_ = putNode__;
            // Marks doGeneric as ready; later calls take the fast path in execute.
            this.state_0_ = state_0 = state_0 | 0b1;
            // The first call returns the lookup result directly, using the locals just created.
            return doGeneric(type, name, inliningTarget__, context__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_GET_MRO_STORAGE_NODE_, ensureNode__, getNativeDict__, getDictIfExistsNode__, getNode__, putNode__, INLINED_GET_ITEM_, INLINED_SET_ITEM_);
        }

        /**
         * NeverDefault states that the factory always returns a new, non-null node.
         */
        @NeverDefault
        public static PythonCextTypeBuiltins._PyType_Lookup create() {
            return new _PyType_LookupNodeGen();
        }

    }

    /**
     * Node for GraalPyPrivate_Compute_Mro with no state or cached children; it accepts only a
     * PythonNativeClass together with a TruffleString name and calls the static doIt.
     */
    @GeneratedBy(PythonCextTypeBuiltins.GraalPyPrivate_Compute_Mro.class)
    static final class GraalPyPrivate_Compute_MroNodeGen extends PythonCextTypeBuiltins.GraalPyPrivate_Compute_Mro {

        private GraalPyPrivate_Compute_MroNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object clazz, Object name) {
            // Both type checks must pass; for example, a managed class, or a name passed as some
            // other string type, falls through to the exception below.
            if (clazz instanceof PythonNativeClass) {
                PythonNativeClass clazz_ = (PythonNativeClass) clazz;
                if (name instanceof TruffleString) {
                    TruffleString name_ = (TruffleString) name;
                    Node inliningTarget__ = this;
                    return PythonCextTypeBuiltins.GraalPyPrivate_Compute_Mro.doIt(clazz_, name_, inliningTarget__);
                }
            }
            // Leaves compiled code before throwing, so the unsupported case is handled in the
            // interpreter and the compiled code is discarded.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] { clazz, name });
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.GraalPyPrivate_Compute_Mro create() {
            return new GraalPyPrivate_Compute_MroNodeGen();
        }

    }

    /**
     * Node for GraalPyPrivate_NewTypeDict with no state; only a PythonNativeClass is passed to the
     * static doGeneric, and any other value throws UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextTypeBuiltins.GraalPyPrivate_NewTypeDict.class)
    static final class GraalPyPrivate_NewTypeDictNodeGen extends PythonCextTypeBuiltins.GraalPyPrivate_NewTypeDict {

        private GraalPyPrivate_NewTypeDictNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object clazz) {
            if (clazz instanceof PythonNativeClass) {
                PythonNativeClass clazz_ = (PythonNativeClass) clazz;
                return PythonCextTypeBuiltins.GraalPyPrivate_NewTypeDict.doGeneric(clazz_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] { clazz });
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.GraalPyPrivate_NewTypeDict create() {
            return new GraalPyPrivate_NewTypeDictNodeGen();
        }

    }

    /**
     * Node for PyType_Modified with one case for any PythonAbstractClass, which passes two cached
     * children and an inlined dict setter to the static doIt.
     */
    @GeneratedBy(PythonCextTypeBuiltins.PyType_Modified.class)
    static final class PyType_ModifiedNodeGen extends PythonCextTypeBuiltins.PyType_Modified {

        /**
         * Bit 0 marks the two cached children as ready; bits 1 to 6 (subUpdater(1, 6)) belong to
         * the inlined SetDictNode.
         */
        private static final InlineSupport.StateField STATE_0_PyType_Modified_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined dict setter keeps its three children in the setDict__field fields, found by
         * the names given here.
         */
        private static final SetDictNode INLINED_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class, new InlineSupport.InlinableField[] { PyType_ModifiedNodeGen.STATE_0_PyType_Modified_UPDATER.subUpdater(1, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict__field1_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict__field2_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict__field3_", Node.class) }));

        /**
         * CompilationFinal state that is only changed after transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private CStructAccess.ReadObjectNode readObjectNode_;
        @Child private GetDictIfExistsNode getDictIfExists_;
        @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setDict__field1_;
        @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setDict__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node setDict__field3_;

        private PyType_ModifiedNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object obj) {
            int state_0 = this.state_0_;
            // Even with bit 0 set, an argument that is not a PythonAbstractClass misses here and
            // goes to executeAndSpecialize, which then throws.
            if ((state_0 & 0b1) != 0 /* is-state_0 readObjectNode(ReadObjectNode) && getDictIfExists(GetDictIfExistsNode) */) {
                if (obj instanceof PythonAbstractClass) {
                    PythonAbstractClass obj_ = (PythonAbstractClass) obj;
                    CStructAccess.ReadObjectNode readObjectNode__ = this.readObjectNode_;
                    if (readObjectNode__ != null) {
                        GetDictIfExistsNode getDictIfExists__ = this.getDictIfExists_;
                        if (getDictIfExists__ != null) {
                            Node inliningTarget__ = this;
                            return PythonCextTypeBuiltins.PyType_Modified.doIt(obj_, inliningTarget__, readObjectNode__, getDictIfExists__, INLINED_SET_DICT_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        /**
         * Creates and publishes both children only when obj is a class, using the same create,
         * insert, null check, fence and store order as the lookup node, and sets bit 0 after both
         * stores. After that a class argument always takes the fast path, so the children are not
         * rebuilt.
         */
        private Object executeAndSpecialize(Object obj) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            if (obj instanceof PythonAbstractClass) {
                PythonAbstractClass obj_ = (PythonAbstractClass) obj;
                inliningTarget__ = this;
                CStructAccess.ReadObjectNode readObjectNode__ = CStructAccessFactory.ReadObjectNodeGen.create();
                readObjectNode__ = this.insert(readObjectNode__);
                readObjectNode__ = Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readObjectNode_ = readObjectNode__;
                GetDictIfExistsNode getDictIfExists__ = GetDictIfExistsNode.create();
                getDictIfExists__ = this.insert(getDictIfExists__);
                getDictIfExists__ = Objects.requireNonNull(getDictIfExists__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getDictIfExists_ = getDictIfExists__;
                // Setting the bit only after both fields are stored keeps the fast path from
                // seeing the bit before the children.
                this.state_0_ = state_0 = state_0 | 0b1;
                return PythonCextTypeBuiltins.PyType_Modified.doIt(obj_, inliningTarget__, readObjectNode__, getDictIfExists__, INLINED_SET_DICT_);
            }
            // A non-class argument throws without changing state_0_ or creating children.
            throw new UnsupportedSpecializationException(this, null, new Object[] { obj });
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.PyType_Modified create() {
            return new PyType_ModifiedNodeGen();
        }

    }

    /**
     * Node for GraalPyPrivate_Trace_Type that accepts only a boxed Long, unboxes it and calls the
     * inherited trace method.
     */
    @GeneratedBy(PythonCextTypeBuiltins.GraalPyPrivate_Trace_Type.class)
    static final class GraalPyPrivate_Trace_TypeNodeGen extends PythonCextTypeBuiltins.GraalPyPrivate_Trace_Type {

        private GraalPyPrivate_Trace_TypeNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object value) {
            // Only Long matches; an Integer or any other numeric box, even one holding the same
            // number, goes to the exception below.
            if (value instanceof Long) {
                long value_ = (long) value;
                return trace(value_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] { value });
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.GraalPyPrivate_Trace_Type create() {
            return new GraalPyPrivate_Trace_TypeNodeGen();
        }

    }

    /**
     * Node for GraalPyPrivate_Type_SetBufferProcs with two cases that share one inlined
     * WriteLongNode: bit 0 covers a PythonBuiltinClassType owner and bit 1 a PythonAbstractObject
     * that passes PGuards.isPythonClass. The value must be a boxed Long in both.
     */
    @GeneratedBy(PythonCextTypeBuiltins.GraalPyPrivate_Type_SetBufferProcs.class)
    static final class GraalPyPrivate_Type_SetBufferProcsNodeGen extends PythonCextTypeBuiltins.GraalPyPrivate_Type_SetBufferProcs {

        /**
         * Bits 0 and 1 record the two cases; bit 2 (subUpdater(2, 1)) is the only state bit of the
         * shared WriteLongNode.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Both cases pass this same inlined writer, so its state bit and PutNode child are shared
         * no matter which owner kind is used.
         */
        private static final HiddenAttr.WriteLongNode INLINED_WRITE_ATTR_NODE = HiddenAttrFactory.WriteLongNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteLongNode.class, new InlineSupport.InlinableField[] { GraalPyPrivate_Type_SetBufferProcsNodeGen.STATE_0_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "writeAttrNode_field1_", DynamicObject.PutNode.class) }));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode writeAttrNode_field1_;

        private GraalPyPrivate_Type_SetBufferProcsNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object owner, Object value) {
            int state_0 = this.state_0_;
            // Mask 0b11 skips the whole fast path until at least one case has been taken.
            if ((state_0 & 0b11) != 0 /* is-state_0 writeAttrNode(WriteLongNode) */) {
                if (value instanceof Long) {
                    long value_ = (long) value;
                    // The builtin class type case is checked first, in the same order that
                    // executeAndSpecialize tries the two cases.
                    if ((state_0 & 0b1) != 0 /* is-state_0 writeAttrNode(WriteLongNode) */) {
                        if (owner instanceof PythonBuiltinClassType) {
                            PythonBuiltinClassType owner_ = (PythonBuiltinClassType) owner;
                            Node inliningTarget__ = this;
                            return PythonCextTypeBuiltins.GraalPyPrivate_Type_SetBufferProcs.setBuiltinClassType(owner_, value_, inliningTarget__, INLINED_WRITE_ATTR_NODE);
                        }
                    }
                    // The second case needs both the PythonAbstractObject type and the
                    // isPythonClass guard; an object that fails the guard falls through to
                    // executeAndSpecialize.
                    if ((state_0 & 0b10) != 0 /* is-state_0 writeAttrNode(WriteLongNode) */) {
                        if (owner instanceof PythonAbstractObject) {
                            PythonAbstractObject owner_ = (PythonAbstractObject) owner;
                            if (PGuards.isPythonClass(owner_)) {
                                Node inliningTarget__1 = this;
                                return PythonCextTypeBuiltins.GraalPyPrivate_Type_SetBufferProcs.set(owner_, value_, inliningTarget__1, INLINED_WRITE_ATTR_NODE);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(owner, value);
        }

        /**
         * Tries the same two cases in the same order and sets the bit of the one that matches; no
         * children are created here, so no fence is needed. For example, a first call with a
         * PythonBuiltinClassType sets state to 0b01; a later call with a Python class object
         * misses the fast path, since bit 1 is still clear, and raises the state to 0b11, after
         * which both kinds take the fast path.
         */
        private Object executeAndSpecialize(Object owner, Object value) {
            int state_0 = this.state_0_;
            if (value instanceof Long) {
                long value_ = (long) value;
                Node inliningTarget__ = null;
                if (owner instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType owner_ = (PythonBuiltinClassType) owner;
                    inliningTarget__ = this;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return PythonCextTypeBuiltins.GraalPyPrivate_Type_SetBufferProcs.setBuiltinClassType(owner_, value_, inliningTarget__, INLINED_WRITE_ATTR_NODE);
                }
                Node inliningTarget__1 = null;
                if (owner instanceof PythonAbstractObject) {
                    PythonAbstractObject owner_ = (PythonAbstractObject) owner;
                    if (PGuards.isPythonClass(owner_)) {
                        inliningTarget__1 = this;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return PythonCextTypeBuiltins.GraalPyPrivate_Type_SetBufferProcs.set(owner_, value_, inliningTarget__1, INLINED_WRITE_ATTR_NODE);
                    }
                }
            }
            // Reached when the value is not a Long or the owner is neither a builtin class type
            // nor a Python class; state_0_ is left unchanged.
            throw new UnsupportedSpecializationException(this, null, new Object[] { owner, value });
        }

        @NeverDefault
        public static PythonCextTypeBuiltins.GraalPyPrivate_Type_SetBufferProcs create() {
            return new GraalPyPrivate_Type_SetBufferProcsNodeGen();
        }

    }
}
