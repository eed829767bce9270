/*
 * Provides the concrete node classes behind the C-API slot accessors declared in
 * PythonCextSlotBuiltins, one nested class per accessor. Each class subclasses one abstract
 * builtin, checks the runtime type of its argument or arguments in execute, and forwards to a
 * method of that builtin. Where helpers are needed, the node passes itself as inlining target
 * together with a helper shared by every instance of the class. Helper state lives in the host
 * node's own int bit fields and child fields, which the shared helper reaches by name through
 * InlineSupport. Some classes cache a child on first use: a deoptimizing slow path creates it,
 * publishes it and then sets a state bit that the fast path tests. Arguments of an unaccepted type
 * end in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.bytes.PByteArray;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltins;
import com.oracle.graal.python.builtins.objects.frame.FrameBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.GetSetDescriptor;
import com.oracle.graal.python.builtins.objects.method.PBuiltinMethod;
import com.oracle.graal.python.builtins.objects.method.PDecoratedMethod;
import com.oracle.graal.python.builtins.objects.method.PMethod;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.object.PythonBuiltinObject;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.SpecialAttributeNames;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Pure holder with no fields or methods of its own; callers reach each accessor node through the
 * static create factory of the matching nested class.
 */
@GeneratedBy(PythonCextSlotBuiltins.class)
public final class PythonCextSlotBuiltinsFactory {

    /**
     * Stateless node for the reference-count accessor: it accepts one boxed Long and hands its
     * primitive value to the builtin's static get, so a single instance can serve any number of
     * calls.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_refcnt.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyObject_ob_refcntNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_refcnt {

        /**
         * Private so that create below is the only way to obtain an instance.
         */
        private GraalPyPrivate_Get_PyObject_ob_refcntNodeGen() {
        }

        /**
         * InliningRoot marks execute as a root for host inlining, so the type test and the
         * forwarding call can be compiled as one body.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Only a boxed java.lang.Long matches; an Integer or Short with the same numeric value
            // fails instanceof and reaches the exception. Example: Long 5L calls get(5), Integer 5
            // throws.
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_refcnt.get(arg0_);
            }
            // Leaves compiled code and invalidates it before throwing, so an unexpected argument
            // type is not kept in a compiled fast path; the exception records this node and the
            // offending argument, with null in place of a specialization node list.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        /**
         * NeverDefault declares that this factory never returns null, so callers that cache the
         * result need no null guard.
         */
        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_refcnt create() {
            return new GraalPyPrivate_Get_PyObject_ob_refcntNodeGen();
        }

    }
    /**
     * Accepts any object without a type check; the only extra work is supplying this node as the
     * Node argument that get expects.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_type.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyObject_ob_typeNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_type {

        private GraalPyPrivate_Get_PyObject_ob_typeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // The node itself is the inlining target; this class has no state fields, so nothing
            // is read from it here.
            Node inliningTarget__ = this;
            return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_type.get(arg0, inliningTarget__);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyObject_ob_type create() {
            return new GraalPyPrivate_Get_PyObject_ob_typeNodeGen();
        }

    }
    /**
     * Accepts any object and delegates to get together with a statically shared inlined ObSizeNode
     * whose mutable state lives in this instance's state_0_ and obSizeNode__field1_.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyVarObject_ob_size.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyVarObject_ob_sizeNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyVarObject_ob_size {

        /**
         * Updater over the int field named state_0_; the lookup resolves that name against this
         * class, so renaming the field without this string makes the static initializer fail.
         */
        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PyVarObject_ob_size_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PyVarObject_ob_sizeNodeGen.lookup(), "state_0_");
        /**
         * One inlined ObSizeNode per class, not per node: it owns bits 0 and 1 of state_0_ (offset
         * 0, length 2) and the child slot obSizeNode__field1_, and because each call passes this
         * node as inlining target the helper always reads and writes the calling node's own
         * fields.
         */
        private static final CExtNodes.ObSizeNode INLINED_OB_SIZE_NODE_ = CExtNodesFactory.ObSizeNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.ObSizeNode.class, GraalPyPrivate_Get_PyVarObject_ob_sizeNodeGen.STATE_0_GraalPyPrivate_Get_PyVarObject_ob_size_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyVarObject_ob_sizeNodeGen.lookup(), "obSizeNode__field1_", Node.class)));

        /**
         * CompilationFinal lets compiled code treat the current bit pattern as a constant;
         * UnsafeAccessedField marks that the field is written through the updater rather than by
         * direct assignment in this class.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Slot the inlined ObSizeNode fills itself; declared as plain Node to match the Node.class
         * given in its ReferenceField.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node obSizeNode__field1_;

        private GraalPyPrivate_Get_PyVarObject_ob_sizeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            Node inliningTarget__ = this;
            return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyVarObject_ob_size.get(arg0, inliningTarget__, INLINED_OB_SIZE_NODE_);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyVarObject_ob_size create() {
            return new GraalPyPrivate_Get_PyVarObject_ob_sizeNodeGen();
        }

        /**
         * Supplies InlineSupport with a Lookup that has private access to this class, which it
         * needs to reach the private state and child fields by name.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Accepts any object and forwards it to getLvTag together with a statically shared inlined
     * LvTagNode.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyLongObject_long_value_lv_tag.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyLongObject_long_value_lv_tagNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyLongObject_long_value_lv_tag {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PyLongObject_long_value_lv_tag_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PyLongObject_long_value_lv_tagNodeGen.lookup(), "state_0_");
        /**
         * LvTagNode is given four state bits (offset 0, length 4) and no reference field, so all
         * of its caching fits into state_0_ and no child slot is declared here.
         */
        private static final CExtNodes.LvTagNode INLINED_LV_TAG_NODE_ = CExtNodesFactory.LvTagNodeGen.inline(InlineSupport.InlineTarget.create(CExtNodes.LvTagNode.class, GraalPyPrivate_Get_PyLongObject_long_value_lv_tagNodeGen.STATE_0_GraalPyPrivate_Get_PyLongObject_long_value_lv_tag_UPDATER.subUpdater(0, 4)));

        /**
         * Only the inlined LvTagNode writes this field; the node never assigns it directly.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private GraalPyPrivate_Get_PyLongObject_long_value_lv_tagNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            Node inliningTarget__ = this;
            return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyLongObject_long_value_lv_tag.getLvTag(arg0, inliningTarget__, INLINED_LV_TAG_NODE_);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyLongObject_long_value_lv_tag create() {
            return new GraalPyPrivate_Get_PyLongObject_long_value_lv_tagNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Accepts only PBaseSet values and passes a shared inlined HashingStorageLen to get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PySetObject_used.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PySetObject_usedNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PySetObject_used {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PySetObject_used_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PySetObject_usedNodeGen.lookup(), "state_0_");
        /**
         * HashingStorageLen uses bits 0 to 4 of state_0_ plus two child slots, the first typed
         * DynamicObjectStorage.LengthNode and the second a plain Node; the order of the
         * ReferenceField arguments has to match the order the helper reads them in.
         */
        private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, GraalPyPrivate_Get_PySetObject_usedNodeGen.STATE_0_GraalPyPrivate_Get_PySetObject_used_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySetObject_usedNodeGen.lookup(), "lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySetObject_usedNodeGen.lookup(), "lenNode__field2_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Both child slots are filled lazily by the inlined length helper; this class never
         * assigns them.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode lenNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;

        private GraalPyPrivate_Get_PySetObject_usedNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Any PBaseSet subclass passes; other containers such as a dict or list fall through
            // to the exception below.
            if (arg0 instanceof PBaseSet) {
                PBaseSet arg0_ = (PBaseSet) arg0;
                Node inliningTarget__ = this;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PySetObject_used.get(arg0_, inliningTarget__, INLINED_LEN_NODE_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PySetObject_used create() {
            return new GraalPyPrivate_Get_PySetObject_usedNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Holder for the inlinable form of GetSliceField: it keeps no state and only builds Inlined
     * views over fields supplied by a host node, as the three slice accessors below do.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GetSliceField.class)
    @SuppressWarnings("unused")
    static final class GetSliceFieldNodeGen {

        /**
         * Declares the layout a host must supply: a four-bit state field followed by four
         * reference fields typed GetNode, PutNode, SetShapeFlagsNode and EnsurePythonObjectNode,
         * in that order. Inlined fetches them by index 0 to 4, so a host listing its
         * ReferenceFields in another order would hand the wrong slot to each helper.
         */
        @NeverDefault
        public static PythonCextSlotBuiltins.GetSliceField inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = DynamicObject.GetNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CExtNodes.EnsurePythonObjectNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Shared view whose fields are all final and only describe where in the inlining target
         * the real state lives, so one instance serves every host node of a class. DenyReplace and
         * UnadoptableNode keep it out of the node tree, because adopting or replacing a shared
         * instance would bind it to a single parent.
         */
        @GeneratedBy(PythonCextSlotBuiltins.GetSliceField.class)
        @DenyReplace
        private static final class Inlined extends PythonCextSlotBuiltins.GetSliceField implements UnadoptableNode {

            /**
             * Four bits of the host's state: bit 0 marks the get specialization as active, bit 1
             * belongs to read_, bits 2 and 3 to write_.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObject.GetNode> read__field1_;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> write__field1_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> write__field2_;
            /**
             * Points at the host slot holding the cached EnsurePythonObjectNode; that slot stays
             * null until the first slow-path call stores a node.
             */
            private final InlineSupport.ReferenceField<CExtNodes.EnsurePythonObjectNode> ensureNode_;
            /**
             * Nested inlined helpers, built once in the constructor over slices of the same state
             * field and references, and then reused for every host.
             */
            private final HiddenAttr.ReadNode read_;
            private final HiddenAttr.WriteNode write_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Assertion-only guard that the target was built for GetSliceField.
                assert target.getTargetClass().isAssignableFrom(PythonCextSlotBuiltins.GetSliceField.class);
                this.state_0_ = target.getState(0, 4);
                this.read__field1_ = target.getReference(1, DynamicObject.GetNode.class);
                this.write__field1_ = target.getReference(2, DynamicObject.PutNode.class);
                this.write__field2_ = target.getReference(3, DynamicObject.SetShapeFlagsNode.class);
                this.ensureNode_ = target.getReference(4, CExtNodes.EnsurePythonObjectNode.class);
                // read_ takes state bit 1 (offset 1, length 1) and the GetNode reference; write_
                // below takes bits 2 and 3 (offset 2, length 2) and the PutNode and
                // SetShapeFlagsNode references. Bit 0 stays free for this node's own activation
                // flag, so the three ranges do not overlap within the four bits.
                this.read_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, state_0_.subUpdater(1, 1), read__field1_));
                this.write_ = HiddenAttrFactory.WriteNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteNode.class, state_0_.subUpdater(2, 2), write__field1_, write__field2_));
            }

            @Override
            Object execute(Node inliningTarget, PSlice instance, HiddenAttr key, Object defaultValue) {
                // State is read from the host passed in, not from this shared object, so each host
                // node specializes on its own.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active get(Node, PSlice, HiddenAttr, Object, ReadNode, WriteNode, PythonContext, EnsurePythonObjectNode) */) {
                    // The fast path needs both the activation bit and a non-null cached node; if
                    // either is missing the call goes to the slow path.
                    CExtNodes.EnsurePythonObjectNode ensureNode__ = (CExtNodes.EnsurePythonObjectNode) this.ensureNode_.get(inliningTarget);
                    if (ensureNode__ != null) {
                        // The context is looked up from the inlining target on every call rather
                        // than kept in a field.
                        PythonContext context__ = PythonContext.get(inliningTarget);
                        // Assertion-only check that the host actually carries the state and
                        // reference fields this view was built against.
                        assert InlineSupport.validate(inliningTarget, state_0_, read__field1_, state_0_, write__field1_, write__field2_);
                        return PythonCextSlotBuiltins.GetSliceField.get(inliningTarget, instance, key, defaultValue, this.read_, this.write_, context__, ensureNode__);
                    }
                }
                // Leaving compiled code is required because the slow path changes CompilationFinal
                // state that compiled code treated as constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(inliningTarget, instance, key, defaultValue);
            }

            /**
             * Slow path: creates an EnsurePythonObjectNode, stores it in the host, sets bit 0 and
             * then makes the same call as the fast path, so later calls on that host stay fast. It
             * can run again only if the fast path finds the bit clear or the slot null, and each
             * run stores a fresh node.
             */
            private Object executeAndSpecialize(Node inliningTarget, PSlice instance, HiddenAttr key,
                            Object defaultValue) {
                int state_0 = state_0_.get(inliningTarget);
                PythonContext context__ = null;
                // Context is obtained exactly as on the fast path, from the inlining target.
                context__ = PythonContext.get(inliningTarget);
                // insert adopts the new node under the inlining target, because this shared view
                // is unadoptable and cannot act as a parent itself.
                CExtNodes.EnsurePythonObjectNode ensureNode__ = (CExtNodes.EnsurePythonObjectNode) inliningTarget.insert((CExtNodes.EnsurePythonObjectNode.create()));
                // The cache initializer must never return null; this check turns a violation into
                // an immediate error carrying the explanatory message.
                Objects.requireNonNull(ensureNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders the writes that built the new node before the store
                // that publishes it, so a thread that sees the reference also sees an initialized
                // node.
                VarHandle.storeStoreFence();
                this.ensureNode_.set(inliningTarget, ensureNode__);
                // The bit is set only after the node is stored, matching the fast path, which
                // tests the bit and then the reference.
                state_0 = state_0 | 0b1 /* add-active get(Node, PSlice, HiddenAttr, Object, ReadNode, WriteNode, PythonContext, EnsurePythonObjectNode) */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, read__field1_, state_0_, write__field1_, write__field2_);
                return PythonCextSlotBuiltins.GetSliceField.get(inliningTarget, instance, key, defaultValue, this.read_, this.write_, context__, ensureNode__);
            }

        }
    }
    /**
     * Accepts only PSlice and delegates to doStart with a shared GetSliceField view over this
     * node's fields.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_start.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PySliceObject_startNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_start {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PySliceObject_start_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PySliceObject_startNodeGen.lookup(), "state_0_");
        /**
         * Builds the GetSliceField view over bits 0 to 3 of state_0_ and the four
         * getSliceField__field slots, listed in the order inline requires. Example: the view's
         * reference index 4 resolves to getSliceField__field4_, the EnsurePythonObjectNode slot.
         */
        private static final PythonCextSlotBuiltins.GetSliceField INLINED_GET_SLICE_FIELD_ = GetSliceFieldNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextSlotBuiltins.GetSliceField.class, GraalPyPrivate_Get_PySliceObject_startNodeGen.STATE_0_GraalPyPrivate_Get_PySliceObject_start_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_startNodeGen.lookup(), "getSliceField__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_startNodeGen.lookup(), "getSliceField__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_startNodeGen.lookup(), "getSliceField__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_startNodeGen.lookup(), "getSliceField__field4_", CExtNodes.EnsurePythonObjectNode.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * The first slot is written by the view's read helper, the second and third by its write
         * helper, the fourth by its slow path when it caches the EnsurePythonObjectNode.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getSliceField__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getSliceField__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getSliceField__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CExtNodes.EnsurePythonObjectNode getSliceField__field4_;

        private GraalPyPrivate_Get_PySliceObject_startNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Any non-slice argument, whatever its value, reaches the exception below.
            if (arg0 instanceof PSlice) {
                PSlice arg0_ = (PSlice) arg0;
                Node inliningTarget__ = this;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_start.doStart(arg0_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_start create() {
            return new GraalPyPrivate_Get_PySliceObject_startNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Same layout as the start accessor but delegates to doStep; the two classes share no state,
     * since each instance has its own state_0_ and child slots.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_step.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PySliceObject_stepNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_step {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PySliceObject_step_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PySliceObject_stepNodeGen.lookup(), "state_0_");
        /**
         * The step accessor's own GetSliceField view, built over this class's state_0_ and slots
         * with the same index order as for start.
         */
        private static final PythonCextSlotBuiltins.GetSliceField INLINED_GET_SLICE_FIELD_ = GetSliceFieldNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextSlotBuiltins.GetSliceField.class, GraalPyPrivate_Get_PySliceObject_stepNodeGen.STATE_0_GraalPyPrivate_Get_PySliceObject_step_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stepNodeGen.lookup(), "getSliceField__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stepNodeGen.lookup(), "getSliceField__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stepNodeGen.lookup(), "getSliceField__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stepNodeGen.lookup(), "getSliceField__field4_", CExtNodes.EnsurePythonObjectNode.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getSliceField__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getSliceField__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getSliceField__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CExtNodes.EnsurePythonObjectNode getSliceField__field4_;

        private GraalPyPrivate_Get_PySliceObject_stepNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Only PSlice arguments pass; any other value throws.
            if (arg0 instanceof PSlice) {
                PSlice arg0_ = (PSlice) arg0;
                Node inliningTarget__ = this;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_step.doStep(arg0_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_step create() {
            return new GraalPyPrivate_Get_PySliceObject_stepNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Same layout as the start and step accessors, delegating to doStop with its own GetSliceField
     * view and its own fields.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_stop.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PySliceObject_stopNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_stop {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PySliceObject_stop_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PySliceObject_stopNodeGen.lookup(), "state_0_");
        /**
         * Bits 0 to 3 of state_0_ and the four slots below back this class's view, in the GetNode,
         * PutNode, SetShapeFlagsNode, EnsurePythonObjectNode order.
         */
        private static final PythonCextSlotBuiltins.GetSliceField INLINED_GET_SLICE_FIELD_ = GetSliceFieldNodeGen.inline(InlineSupport.InlineTarget.create(PythonCextSlotBuiltins.GetSliceField.class, GraalPyPrivate_Get_PySliceObject_stopNodeGen.STATE_0_GraalPyPrivate_Get_PySliceObject_stop_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stopNodeGen.lookup(), "getSliceField__field1_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stopNodeGen.lookup(), "getSliceField__field2_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stopNodeGen.lookup(), "getSliceField__field3_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PySliceObject_stopNodeGen.lookup(), "getSliceField__field4_", CExtNodes.EnsurePythonObjectNode.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getSliceField__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getSliceField__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getSliceField__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CExtNodes.EnsurePythonObjectNode getSliceField__field4_;

        private GraalPyPrivate_Get_PySliceObject_stopNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof PSlice) {
                PSlice arg0_ = (PSlice) arg0;
                Node inliningTarget__ = this;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_stop.doStop(arg0_, inliningTarget__, INLINED_GET_SLICE_FIELD_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PySliceObject_stop create() {
            return new GraalPyPrivate_Get_PySliceObject_stopNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Stateless accessor: a boxed Long goes to the builtin's static get, anything else throws.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_get.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyGetSetDef_getNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_get {

        private GraalPyPrivate_Get_PyGetSetDef_getNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_get.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_get create() {
            return new GraalPyPrivate_Get_PyGetSetDef_getNodeGen();
        }

    }
    /**
     * Stateless accessor with the same shape as the one above: boxed Long only, forwarded to the
     * static get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_set.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyGetSetDef_setNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_set {

        private GraalPyPrivate_Get_PyGetSetDef_setNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_set.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_set create() {
            return new GraalPyPrivate_Get_PyGetSetDef_setNodeGen();
        }

    }
    /**
     * Boxed Long only, forwarded to the static get; no fields, so one instance can be reused
     * freely.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_closure.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyGetSetDef_closureNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_closure {

        private GraalPyPrivate_Get_PyGetSetDef_closureNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_closure.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_closure create() {
            return new GraalPyPrivate_Get_PyGetSetDef_closureNodeGen();
        }

    }
    /**
     * Boxed Long only; unlike its neighbours, execute calls get without a class qualifier,
     * resolving it through the builtin class this node extends.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_name.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyGetSetDef_nameNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_name {

        private GraalPyPrivate_Get_PyGetSetDef_nameNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                // Unqualified call, resolved through the superclass.
                return get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_name create() {
            return new GraalPyPrivate_Get_PyGetSetDef_nameNodeGen();
        }

    }
    /**
     * Same shape as the name accessor: boxed Long only, forwarded to get resolved through the
     * superclass.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_doc.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyGetSetDef_docNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_doc {

        private GraalPyPrivate_Get_PyGetSetDef_docNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyGetSetDef_doc create() {
            return new GraalPyPrivate_Get_PyGetSetDef_docNodeGen();
        }

    }
    /**
     * Accepts only PBuiltinFunction and passes a shared inlined HiddenAttr.ReadLongNode to get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodDescrObject_d_method.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyMethodDescrObject_d_methodNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodDescrObject_d_method {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PyMethodDescrObject_d_method_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PyMethodDescrObject_d_methodNodeGen.lookup(), "state_0_");
        /**
         * ReadLongNode needs one state bit (offset 0, length 1) and one GetNode slot,
         * readNode__field1_.
         */
        private static final HiddenAttr.ReadLongNode INLINED_READ_NODE_ = HiddenAttrFactory.ReadLongNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadLongNode.class, GraalPyPrivate_Get_PyMethodDescrObject_d_methodNodeGen.STATE_0_GraalPyPrivate_Get_PyMethodDescrObject_d_method_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyMethodDescrObject_d_methodNodeGen.lookup(), "readNode__field1_", DynamicObject.GetNode.class)));

        /**
         * Only bit 0 is used, by the inlined ReadLongNode.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        // @formatter:off
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readNode__field1_;
        // @formatter:on

        private GraalPyPrivate_Get_PyMethodDescrObject_d_methodNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof PBuiltinFunction) {
                PBuiltinFunction arg0_ = (PBuiltinFunction) arg0;
                Node inliningTarget__ = this;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodDescrObject_d_method.get(arg0_, inliningTarget__, INLINED_READ_NODE_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodDescrObject_d_method create() {
            return new GraalPyPrivate_Get_PyMethodDescrObject_d_methodNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Two-specialization node: bit 0b1 enables the PBuiltinFunction case and bit 0b10 the
     * GetSetDescriptor case; each bit is set the first time an argument of that type arrives.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_type.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyDescrObject_d_typeNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_type {

        /**
         * Zero means nothing is specialized yet; bits are only added in this class, never cleared.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Get_PyDescrObject_d_typeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Reading the field once into a local keeps both type checks on the same snapshot.
            int state_0 = state_0_;
            // A zero state skips both checks and goes straight to the slow path, which is what
            // happens on the very first call.
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active get(PBuiltinFunction) */ && arg0 instanceof PBuiltinFunction) {
                    PBuiltinFunction arg0_ = (PBuiltinFunction) arg0;
                    return get(arg0_);
                }
                if ((state_0 & 0b10) != 0 /* is-active get(GetSetDescriptor) */ && arg0 instanceof GetSetDescriptor) {
                    GetSetDescriptor arg0_ = (GetSetDescriptor) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_type.get(arg0_);
                }
            }
            // Reached on the first call, on an argument whose type has no bit yet, or on an
            // unsupported type; all three cases leave compiled code because executeAndSpecialize
            // may change state_0_.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Tests the types in the same order as the fast path, adds the matching bit and calls
         * through. Example: a first call with a GetSetDescriptor sets state to 0b10; a later
         * PBuiltinFunction misses the fast path, lands here and leaves state at 0b11, after which
         * both types stay on the fast path.
         */
        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            if (arg0 instanceof PBuiltinFunction) {
                PBuiltinFunction arg0_ = (PBuiltinFunction) arg0;
                state_0 = state_0 | 0b1 /* add-active get(PBuiltinFunction) */;
                state_0_ = state_0;
                return get(arg0_);
            }
            if (arg0 instanceof GetSetDescriptor) {
                GetSetDescriptor arg0_ = (GetSetDescriptor) arg0;
                state_0 = state_0 | 0b10 /* add-active get(GetSetDescriptor) */;
                state_0_ = state_0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_type.get(arg0_);
            }
            // No bit is added for an unsupported type, so every further such call deoptimizes and
            // throws again.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_type create() {
            return new GraalPyPrivate_Get_PyDescrObject_d_typeNodeGen();
        }

    }
    /**
     * Same two-bit scheme as the d_type accessor, for PBuiltinFunction and GetSetDescriptor, each
     * bit selecting the matching static get overload of the builtin.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_name.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyDescrObject_d_nameNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_name {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Get_PyDescrObject_d_nameNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            int state_0 = state_0_;
            // Zero state means neither overload has been used yet, so both checks are skipped.
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active get(PBuiltinFunction) */ && arg0 instanceof PBuiltinFunction) {
                    PBuiltinFunction arg0_ = (PBuiltinFunction) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_name.get(arg0_);
                }
                if ((state_0 & 0b10) != 0 /* is-active get(GetSetDescriptor) */ && arg0 instanceof GetSetDescriptor) {
                    GetSetDescriptor arg0_ = (GetSetDescriptor) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_name.get(arg0_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Adds bit 0b1 or 0b10 for the type seen; an argument of neither type leaves the state
         * unchanged and throws.
         */
        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            if (arg0 instanceof PBuiltinFunction) {
                PBuiltinFunction arg0_ = (PBuiltinFunction) arg0;
                state_0 = state_0 | 0b1 /* add-active get(PBuiltinFunction) */;
                state_0_ = state_0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_name.get(arg0_);
            }
            if (arg0 instanceof GetSetDescriptor) {
                GetSetDescriptor arg0_ = (GetSetDescriptor) arg0;
                state_0 = state_0 | 0b10 /* add-active get(GetSetDescriptor) */;
                state_0_ = state_0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_name.get(arg0_);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyDescrObject_d_name create() {
            return new GraalPyPrivate_Get_PyDescrObject_d_nameNodeGen();
        }

    }
    /**
     * Two-bit scheme for PBuiltinMethod and PMethod. The PBuiltinMethod test comes first both here
     * and in the slow path, so an object that passes both instanceof checks is always handled by
     * the PBuiltinMethod case.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_func.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyMethodObject_im_funcNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_func {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Get_PyMethodObject_im_funcNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // The bits only gate which checks run; dispatch still depends on instanceof, so a set
            // bit never admits a value of the wrong type.
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active get(PBuiltinMethod) */ && arg0 instanceof PBuiltinMethod) {
                    PBuiltinMethod arg0_ = (PBuiltinMethod) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_func.get(arg0_);
                }
                if ((state_0 & 0b10) != 0 /* is-active get(PMethod) */ && arg0 instanceof PMethod) {
                    PMethod arg0_ = (PMethod) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_func.get(arg0_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Same order as the fast path: PBuiltinMethod first, then PMethod, each adding its own bit
         * before the call.
         */
        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            if (arg0 instanceof PBuiltinMethod) {
                PBuiltinMethod arg0_ = (PBuiltinMethod) arg0;
                state_0 = state_0 | 0b1 /* add-active get(PBuiltinMethod) */;
                state_0_ = state_0;
                return get(arg0_);
            }
            if (arg0 instanceof PMethod) {
                PMethod arg0_ = (PMethod) arg0;
                state_0 = state_0 | 0b10 /* add-active get(PMethod) */;
                state_0_ = state_0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_func.get(arg0_);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_func create() {
            return new GraalPyPrivate_Get_PyMethodObject_im_funcNodeGen();
        }

    }
    /**
     * Same two-bit layout and type order as the im_func accessor, forwarding to the im_self
     * getters.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_self.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyMethodObject_im_selfNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_self {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Get_PyMethodObject_im_selfNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active get(PBuiltinMethod) */ && arg0 instanceof PBuiltinMethod) {
                    PBuiltinMethod arg0_ = (PBuiltinMethod) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_self.get(arg0_);
                }
                if ((state_0 & 0b10) != 0 /* is-active get(PMethod) */ && arg0 instanceof PMethod) {
                    PMethod arg0_ = (PMethod) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_self.get(arg0_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Example: a PMethod first sets 0b10; a later PBuiltinMethod adds 0b1, giving 0b11.
         */
        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            if (arg0 instanceof PBuiltinMethod) {
                PBuiltinMethod arg0_ = (PBuiltinMethod) arg0;
                state_0 = state_0 | 0b1 /* add-active get(PBuiltinMethod) */;
                state_0_ = state_0;
                return get(arg0_);
            }
            if (arg0 instanceof PMethod) {
                PMethod arg0_ = (PMethod) arg0;
                state_0 = state_0 | 0b10 /* add-active get(PMethod) */;
                state_0_ = state_0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_self.get(arg0_);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyMethodObject_im_self create() {
            return new GraalPyPrivate_Get_PyMethodObject_im_selfNodeGen();
        }

    }
    /**
     * Stateless accessor that accepts only PDecoratedMethod.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyInstanceMethodObject_func.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyInstanceMethodObject_funcNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyInstanceMethodObject_func {

        private GraalPyPrivate_Get_PyInstanceMethodObject_funcNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof PDecoratedMethod) {
                PDecoratedMethod arg0_ = (PDecoratedMethod) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyInstanceMethodObject_func.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyInstanceMethodObject_func create() {
            return new GraalPyPrivate_Get_PyInstanceMethodObject_funcNodeGen();
        }

    }
    /**
     * Stateless accessor taking a boxed Long.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_methods.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyModuleDef_m_methodsNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_methods {

        private GraalPyPrivate_Get_PyModuleDef_m_methodsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_methods.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_methods create() {
            return new GraalPyPrivate_Get_PyModuleDef_m_methodsNodeGen();
        }

    }
    /**
     * Takes any object unchecked and forwards it to get, so this node itself never raises
     * UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_doc.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyModuleDef_m_docNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_doc {

        private GraalPyPrivate_Get_PyModuleDef_m_docNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_doc.get(arg0);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_doc create() {
            return new GraalPyPrivate_Get_PyModuleDef_m_docNodeGen();
        }

    }
    /**
     * Boxed Long only; other values throw.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_name.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyModuleDef_m_nameNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_name {

        private GraalPyPrivate_Get_PyModuleDef_m_nameNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_name.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_name create() {
            return new GraalPyPrivate_Get_PyModuleDef_m_nameNodeGen();
        }

    }
    /**
     * Boxed Long only; other values throw.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_size.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyModuleDef_m_sizeNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_size {

        private GraalPyPrivate_Get_PyModuleDef_m_sizeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof Long) {
                long arg0_ = (long) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_size.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleDef_m_size create() {
            return new GraalPyPrivate_Get_PyModuleDef_m_sizeNodeGen();
        }

    }
    /**
     * Accepts only PythonModule; other modules-like objects without that type throw.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_def.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyModuleObject_md_defNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_def {

        private GraalPyPrivate_Get_PyModuleObject_md_defNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof PythonModule) {
                PythonModule arg0_ = (PythonModule) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_def.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_def create() {
            return new GraalPyPrivate_Get_PyModuleObject_md_defNodeGen();
        }

    }
    /**
     * Caches a GetFixedAttributeNode for the __dict__ attribute on first use and passes it to get;
     * any object is accepted, so the slow path runs on the first call, or again if the cached slot
     * is still null when the fast path reads it.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_dict.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyModuleObject_md_dictNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_dict {

        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Cached attribute reader; null until the first slow-path call stores it.
         */
        @Node.Child private GetFixedAttributeNode getDictNode_;

        private GraalPyPrivate_Get_PyModuleObject_md_dictNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // The state test and the null test both have to pass before the cached reader is used.
            int state_0 = state_0_;
            if (state_0 != 0) {
                GetFixedAttributeNode getDictNode__ = this.getDictNode_;
                if (getDictNode__ != null) {
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_dict.get(arg0, getDictNode__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            // The reader is built for the T___DICT__ name constant and adopted with insert, so it
            // becomes a child of this node.
            GetFixedAttributeNode getDictNode__ = (GetFixedAttributeNode) insert((GetFixedAttributeNode.create(SpecialAttributeNames.T___DICT__)));
            Objects.requireNonNull(getDictNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the reader's construction before the store that publishes it.
            VarHandle.storeStoreFence();
            this.getDictNode_ = getDictNode__;
            // The bit is set after the child is stored, mirroring the fast path's check order.
            state_0 = state_0 | 0b1 /* add-active get(Object, GetFixedAttributeNode) */;
            state_0_ = state_0;
            return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_dict.get(arg0, getDictNode__);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_dict create() {
            return new GraalPyPrivate_Get_PyModuleObject_md_dictNodeGen();
        }

    }
    /**
     * Stateless accessor that accepts only PythonModule and forwards to the static get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_state.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyModuleObject_md_stateNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_state {

        private GraalPyPrivate_Get_PyModuleObject_md_stateNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof PythonModule) {
                PythonModule arg0_ = (PythonModule) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_state.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyModuleObject_md_state create() {
            return new GraalPyPrivate_Get_PyModuleObject_md_stateNodeGen();
        }

    }
    /**
     * Accepts only PFrame and caches a LinenoNode child on first use. Unlike the md_dict accessor,
     * the slow path also type-checks, so a non-frame throws without setting a bit or creating the
     * child.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyFrameObject_f_lineno.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyFrameObject_f_linenoNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyFrameObject_f_lineno {

        /**
         * Bit 0 is set once the LinenoNode has been stored.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private FrameBuiltins.LinenoNode linenoNode_;

        private GraalPyPrivate_Get_PyFrameObject_f_linenoNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // A frame argument with the bit set still needs the cached child to be non-null
                // before the fast call is taken.
                if (arg0 instanceof PFrame) {
                    PFrame arg0_ = (PFrame) arg0;
                    FrameBuiltins.LinenoNode linenoNode__ = this.linenoNode_;
                    if (linenoNode__ != null) {
                        return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyFrameObject_f_lineno.get(arg0_, linenoNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            if (arg0 instanceof PFrame) {
                PFrame arg0_ = (PFrame) arg0;
                // Created through the FrameBuiltins factory and adopted as a child before being
                // published.
                FrameBuiltins.LinenoNode linenoNode__ = (FrameBuiltins.LinenoNode) insert((FrameBuiltinsFactory.LinenoNodeFactory.create()));
                Objects.requireNonNull(linenoNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.linenoNode_ = linenoNode__;
                state_0 = state_0 | 0b1 /* add-active get(PFrame, LinenoNode) */;
                state_0_ = state_0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyFrameObject_f_lineno.get(arg0_, linenoNode__);
            }
            // Non-frame arguments leave state and child untouched.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyFrameObject_f_lineno create() {
            return new GraalPyPrivate_Get_PyFrameObject_f_linenoNodeGen();
        }

    }
    /**
     * Stateless accessor that accepts only PByteArray.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_exports.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyByteArrayObject_ob_exportsNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_exports {

        private GraalPyPrivate_Get_PyByteArrayObject_ob_exportsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof PByteArray) {
                PByteArray arg0_ = (PByteArray) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_exports.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_exports create() {
            return new GraalPyPrivate_Get_PyByteArrayObject_ob_exportsNodeGen();
        }

    }
    /**
     * Two-argument setter: the target must be a PByteArray and the new value a boxed Integer. A
     * Long fails the check even if its value fits in an int. Example: (array, Integer 0) calls
     * set(array, 0), while (array, Long 0L) throws.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Set_PyByteArrayObject_ob_exports.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Set_PyByteArrayObject_ob_exportsNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Set_PyByteArrayObject_ob_exports {

        private GraalPyPrivate_Set_PyByteArrayObject_ob_exportsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0, Object arg1) {
            // Both type tests must hold; if either fails, nothing is written.
            if (arg0 instanceof PByteArray && arg1 instanceof Integer) {
                PByteArray arg0_ = (PByteArray) arg0;
                int arg1_ = (int) arg1;
                return PythonCextSlotBuiltins.GraalPyPrivate_Set_PyByteArrayObject_ob_exports.set(arg0_, arg1_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Both arguments are reported in the exception, in call order.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0, arg1});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Set_PyByteArrayObject_ob_exports create() {
            return new GraalPyPrivate_Set_PyByteArrayObject_ob_exportsNodeGen();
        }

    }
    /**
     * Stateless accessor for PByteArray only, forwarding to doObStart.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_start.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyByteArrayObject_ob_startNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_start {

        private GraalPyPrivate_Get_PyByteArrayObject_ob_startNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            if (arg0 instanceof PByteArray) {
                PByteArray arg0_ = (PByteArray) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_start.doObStart(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyByteArrayObject_ob_start create() {
            return new GraalPyPrivate_Get_PyByteArrayObject_ob_startNodeGen();
        }

    }
    /**
     * Takes any object unchecked and forwards it to the static get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_vectorcall.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyCFunctionObject_vectorcallNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_vectorcall {

        private GraalPyPrivate_Get_PyCFunctionObject_vectorcallNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_vectorcall.get(arg0);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_vectorcall create() {
            return new GraalPyPrivate_Get_PyCFunctionObject_vectorcallNodeGen();
        }

    }
    /**
     * Takes any object unchecked and forwards it to the static get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_weakreflist.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyCFunctionObject_m_weakreflistNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_weakreflist {

        private GraalPyPrivate_Get_PyCFunctionObject_m_weakreflistNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_weakreflist.get(arg0);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_weakreflist create() {
            return new GraalPyPrivate_Get_PyCFunctionObject_m_weakreflistNodeGen();
        }

    }
    /**
     * Two-bit scheme for PBuiltinMethod (0b1) and PMethod (0b10), tested in that order on both the
     * fast and the slow path.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_self.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyCFunctionObject_m_selfNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_self {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Get_PyCFunctionObject_m_selfNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active get(PBuiltinMethod) */ && arg0 instanceof PBuiltinMethod) {
                    PBuiltinMethod arg0_ = (PBuiltinMethod) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_self.get(arg0_);
                }
                if ((state_0 & 0b10) != 0 /* is-active get(PMethod) */ && arg0 instanceof PMethod) {
                    PMethod arg0_ = (PMethod) arg0;
                    return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_self.get(arg0_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0);
        }

        /**
         * Adds the bit for the first matching type; an argument of neither type throws and leaves
         * the state as it was.
         */
        private Object executeAndSpecialize(Object arg0) {
            int state_0 = state_0_;
            if (arg0 instanceof PBuiltinMethod) {
                PBuiltinMethod arg0_ = (PBuiltinMethod) arg0;
                state_0 = state_0 | 0b1 /* add-active get(PBuiltinMethod) */;
                state_0_ = state_0;
                return get(arg0_);
            }
            if (arg0 instanceof PMethod) {
                PMethod arg0_ = (PMethod) arg0;
                state_0 = state_0 | 0b10 /* add-active get(PMethod) */;
                state_0_ = state_0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_self.get(arg0_);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_self create() {
            return new GraalPyPrivate_Get_PyCFunctionObject_m_selfNodeGen();
        }

    }
    /**
     * Setter that requires a PythonBuiltinObject target and a boxed Long value, writing through a
     * shared inlined HiddenAttr.WriteLongNode.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Set_PyCFunctionObject_m_ml.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Set_PyCFunctionObject_m_mlNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Set_PyCFunctionObject_m_ml {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Set_PyCFunctionObject_m_ml_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Set_PyCFunctionObject_m_mlNodeGen.lookup(), "state_0_");
        /**
         * WriteLongNode takes one state bit (offset 0, length 1) and one PutNode slot,
         * writeNode__field1_.
         */
        private static final HiddenAttr.WriteLongNode INLINED_WRITE_NODE_ = HiddenAttrFactory.WriteLongNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.WriteLongNode.class, GraalPyPrivate_Set_PyCFunctionObject_m_mlNodeGen.STATE_0_GraalPyPrivate_Set_PyCFunctionObject_m_ml_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_mlNodeGen.lookup(), "writeNode__field1_", DynamicObject.PutNode.class)));

        /**
         * Only bit 0 is used, by the inlined write helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        // @formatter:off
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode writeNode__field1_;
        // @formatter:on

        private GraalPyPrivate_Set_PyCFunctionObject_m_mlNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0, Object arg1) {
            // A plain Integer value, or any target that is not a PythonBuiltinObject, fails here.
            if (arg0 instanceof PythonBuiltinObject && arg1 instanceof Long) {
                PythonBuiltinObject arg0_ = (PythonBuiltinObject) arg0;
                long arg1_ = (long) arg1;
                Node inliningTarget__ = this;
                return PythonCextSlotBuiltins.GraalPyPrivate_Set_PyCFunctionObject_m_ml.get(arg0_, arg1_, inliningTarget__, INLINED_WRITE_NODE_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0, arg1});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Set_PyCFunctionObject_m_ml create() {
            return new GraalPyPrivate_Set_PyCFunctionObject_m_mlNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Read counterpart of the setter above: it accepts any PythonBuiltinObject and reads through a
     * shared inlined HiddenAttr.ReadLongNode.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_ml.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyCFunctionObject_m_mlNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_ml {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PyCFunctionObject_m_ml_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PyCFunctionObject_m_mlNodeGen.lookup(), "state_0_");
        /**
         * One state bit and one GetNode slot, readNode__field1_, back the read helper.
         */
        private static final HiddenAttr.ReadLongNode INLINED_READ_NODE_ = HiddenAttrFactory.ReadLongNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadLongNode.class, GraalPyPrivate_Get_PyCFunctionObject_m_mlNodeGen.STATE_0_GraalPyPrivate_Get_PyCFunctionObject_m_ml_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_mlNodeGen.lookup(), "readNode__field1_", DynamicObject.GetNode.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        // @formatter:off
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readNode__field1_;
        // @formatter:on

        private GraalPyPrivate_Get_PyCFunctionObject_m_mlNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Non-builtin objects throw.
            if (arg0 instanceof PythonBuiltinObject) {
                PythonBuiltinObject arg0_ = (PythonBuiltinObject) arg0;
                Node inliningTarget__ = this;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_ml.get(arg0_, inliningTarget__, INLINED_READ_NODE_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_ml create() {
            return new GraalPyPrivate_Get_PyCFunctionObject_m_mlNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Accepts any two objects and forwards them to set with a shared inlined PyObjectSetAttr, the
     * largest helper layout in this file.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Set_PyCFunctionObject_m_module.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Set_PyCFunctionObject_m_module {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Set_PyCFunctionObject_m_module_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "state_0_");
        /**
         * A second state field is needed because the helper asks for 23 + 13 = 36 bits, more than
         * one 32-bit int holds; state_0_ supplies bits 0 to 22 and state_1_ bits 0 to 12.
         */
        private static final InlineSupport.StateField STATE_1_GraalPyPrivate_Set_PyCFunctionObject_m_module_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "state_1_");
        /**
         * The eleven ReferenceFields run from setattr__field2_ to setattr__field12_ in the order
         * the helper expects; the name strings and the types given must match the declared fields
         * below.
         */
        private static final PyObjectSetAttr INLINED_SETATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.STATE_0_GraalPyPrivate_Set_PyCFunctionObject_m_module_UPDATER.subUpdater(0, 23), GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.STATE_1_GraalPyPrivate_Set_PyCFunctionObject_m_module_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field2_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field4_", Object.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field5_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field6_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field7_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field8_", CallNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field9_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field10_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field11_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen.lookup(), "setattr__field12_", Node.class)));

        /**
         * Both ints are written only by the inlined setattr helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setattr__field3_;
        /**
         * Holds an Object rather than a node, so it is marked CompilationFinal instead of Child
         * and is not adopted into the tree.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setattr__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode setattr__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setattr__field12_;

        private GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0, Object arg1) {
            // No type check here: every pair of arguments goes to set.
            Node inliningTarget__ = this;
            return set(arg0, arg1, inliningTarget__, INLINED_SETATTR_);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Set_PyCFunctionObject_m_module create() {
            return new GraalPyPrivate_Set_PyCFunctionObject_m_moduleNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Forwards any object to get with a shared inlined PyObjectLookupAttr.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_module.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_module {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Get_PyCFunctionObject_m_module_UPDATER = InlineSupport.StateField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "state_0_");
        /**
         * The lookup helper uses 17 bits of state_0_, which fits in one int, and ten child slots
         * lookup__field1_ to lookup__field10_, among them two TruffleString nodes and a
         * GetRegisteredClassNode.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.STATE_0_GraalPyPrivate_Get_PyCFunctionObject_m_module_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field4_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field5_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field6_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field7_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field8_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field9_", Node.class), InlineSupport.ReferenceField.create(GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));

        /**
         * Written only by the inlined lookup helper.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;

        private GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Any object is accepted; the helper's own caching decides how the lookup proceeds.
            Node inliningTarget__ = this;
            return get(arg0, inliningTarget__, INLINED_LOOKUP_);
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCFunctionObject_m_module create() {
            return new GraalPyPrivate_Get_PyCFunctionObject_m_moduleNodeGen();
        }

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Stateless accessor that accepts only PBuiltinMethod and forwards it to the static get.
     */
    @GeneratedBy(PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCMethodObject_mm_class.class)
    @SuppressWarnings("unused")
    static final class GraalPyPrivate_Get_PyCMethodObject_mm_classNodeGen extends PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCMethodObject_mm_class {

        private GraalPyPrivate_Get_PyCMethodObject_mm_classNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(Object arg0) {
            // Other method kinds, including PMethod, are not accepted here and throw.
            if (arg0 instanceof PBuiltinMethod) {
                PBuiltinMethod arg0_ = (PBuiltinMethod) arg0;
                return PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCMethodObject_mm_class.get(arg0_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0});
        }

        @NeverDefault
        public static PythonCextSlotBuiltins.GraalPyPrivate_Get_PyCMethodObject_mm_class create() {
            return new GraalPyPrivate_Get_PyCMethodObject_mm_classNodeGen();
        }

    }
}
