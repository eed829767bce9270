/*
 * Reads a named attribute from a receiver by choosing a path from the receiver's kind: Python
 * objects, native objects, or anything else (foreign or primitive). Bits in state_0_ record which
 * paths are enabled. Each execute overload tests those bits, checks the matching guards and runs
 * the enabled path, and falls back to executeAndSpecialize when no path applies; that method
 * enables a path, creates its helper nodes and then runs it. For Python objects whose shape has no
 * materialized dict, a short linked list of ReadDirectData entries caches a shape, key and
 * property getter, until the general object path replaces it. Uncached repeats the path choice on
 * every call and uses shared uncached helpers instead.
 */
package com.oracle.graal.python.nodes.attributes;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetDictIfMaterializedNode;
import com.oracle.graal.python.nodes.object.GetDictIfMaterializedNodeGen;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.object.PropertyGetter;
import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ReadAttributeFromObjectNode.class)
public final class ReadAttributeFromObjectNodeGen extends ReadAttributeFromObjectNode {

    /**
     * Layout of state_0_: bits 0 to 3 flag the enabled paths (0 readDirect, 1 readObjectAttribute,
     * 2 readNativeObject, 3 readForeignOrPrimitive), and the higher bits are lent to inlined
     * helpers through sub-updaters.
     */
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Profile of whether the object has a dict; its state occupies bits 4 and 5 of state_0_
     * (offset 4, length 2).
     */
    private static final InlinedConditionProfile INLINED_PROFILE_HAS_DICT = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(4, 2)}));
    /**
     * Inlined reader for the object path; its state takes bits 6 to 8 of state_0_, plus the two
     * readAttributeFromPythonObjectNode fields below.
     */
    private static final ReadAttributeFromPythonObjectNode INLINED_READ_ATTRIBUTE_FROM_PYTHON_OBJECT_NODE = ReadAttributeFromPythonObjectNodeGen.inline(InlineSupport.InlineTarget.create(ReadAttributeFromPythonObjectNode.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(6, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAttributeFromPythonObjectNode_field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAttributeFromPythonObjectNode_field2_", DynamicObject.GetNode.class)}));
    /**
     * Dictionary lookup by string key; its state takes bits 9 to 19 of state_0_ plus the six
     * getItem fields. Both the object path and the native path pass this same instance, so they
     * share that state.
     */
    private static final HashingStorageNodes.HashingStorageGetItemStringKey INLINED_GET_ITEM = com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemStringKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItemStringKey.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(9, 11), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field3_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field4_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field6_", Node.class)}));
    /**
     * Updater over the state int inside each ReadDirectData entry, not inside this node, so every
     * cache entry keeps its own receiver-cast state.
     */
    private static final InlineSupport.StateField READ_DIRECT_READ_ATTRIBUTE_FROM_OBJECT_NODE_READ_DIRECT_STATE_0_UPDATER = InlineSupport.StateField.create(ReadDirectData.lookup_(), "readDirect_state_0_");
    /**
     * Receiver cast used by readDirect. Its bits (0 and 1) and field live in the entry that is
     * passed as the node, so they are separate for each cached shape.
     */
    private static final ReadAttributeFromPythonObjectNode.ReceiverCast INLINED_READ_DIRECT_RECEIVER_CAST_NODE_ = ReadAttributeFromPythonObjectNodeGen.ReceiverCastNodeGen.inline(InlineSupport.InlineTarget.create(ReadAttributeFromPythonObjectNode.ReceiverCast.class, new InlineSupport.InlinableField[]{READ_DIRECT_READ_ATTRIBUTE_FROM_OBJECT_NODE_READ_DIRECT_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(ReadAttributeFromObjectNodeGen.ReadDirectData.lookup_(), "readDirect_receiverCastNode__field1_", Object.class)}));
    /**
     * Gives volatile reads and compare-and-set on the head of the entry list, so concurrent
     * specialization cannot lose an entry.
     */
    static final InlineSupport.ReferenceField<ReadDirectData> READ_DIRECT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readDirect_cache", ReadDirectData.class);
    /**
     * One stateless instance serves every caller of getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Path flags and the state bits of the inlined helpers, as laid out at STATE_0_UPDATER; zero
     * means no path is enabled yet.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * This field and the ones below up to getItem_field6_ are storage owned by the inlined helpers
     * and reached only through their updaters.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAttributeFromPythonObjectNode_field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readAttributeFromPythonObjectNode_field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode getItem_field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field2_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getItem_field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getItem_field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem_field6_;
    /**
     * Head of the direct-read cache list; the newest entry comes first. It is set back to null
     * once the general object path is enabled.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private ReadDirectData readDirect_cache;
    /**
     * Helper for the general Python object path. It stays null until that path is enabled, so
     * readers check it before use.
     */
    @Node.Child private GetDictIfMaterializedNode readObjectAttribute_getDict_;
    @Node.Child private GetDictIfExistsNode readNativeObject_getDict_;

    /**
     * Instances come only from create().
     */
    private ReadAttributeFromObjectNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @ExplodeLoop
    @Override
    public Object execute(Object arg0, TruffleString arg1) {
        // The state is read once into a local so all the checks below see the same flags.
        int state = state_0_;
        // A fresh node has no bits set and goes straight to specialization.
        if ((state & 0b1111) != 0 /* is-active */) {
            // Either of the two object paths (bits 0 and 1) may handle a PythonObject.
            if ((state & 0b11) != 0 /* is-active PythonObject */ && arg0 instanceof PythonObject) {
                PythonObject arg0_ = (PythonObject) arg0;
                if ((state & 0b1) != 0 /* is-active readDirect */) {
                    ReadDirectData s1_ = this.readDirect_cache;
                    // Walked as an unrolled loop; the list holds at most two entries, because
                    // executeAndSpecialize stops adding once two have been passed.
                    while (s1_ != null) {
                        assert com.oracle.truffle.api.dsl.DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s1_.cachedShape_));
                        // Keys are compared by reference, so an equal string held in a different
                        // instance does not hit this entry.
                        if (arg1 == s1_.cachedKey_) {
                            assert com.oracle.truffle.api.dsl.DSLSupport.assertIdempotence(s1_.getter_ != null);
                            // The getter checks that the receiver still fits the cached shape; if
                            // it does not, the next entry is tried.
                            if (s1_.getter_.accepts(arg0_)) {
                                {
                                    // The entry itself acts as the node, so the inlined receiver
                                    // cast uses the entry's own state.
                                    Node this_ = s1_;
                                    return ReadAttributeFromObjectNode.readDirect(arg0_, arg1, this_, s1_.cachedShape_, s1_.cachedKey_, s1_.getter_, INLINED_READ_DIRECT_RECEIVER_CAST_NODE_);
                                }
                            }
                        }
                        s1_ = s1_.next_;
                    }
                }
                if ((state & 0b10) != 0 /* is-active readObjectAttribute */) {
                    GetDictIfMaterializedNode readObjectAttribute_getDict__ = this.readObjectAttribute_getDict_;
                    // The field is written after a store fence, so a null here means the path is
                    // not usable yet and the call falls through to specialization.
                    if (readObjectAttribute_getDict__ != null) {
                        Node this_2 = this;
                        return ReadAttributeFromObjectNode.readObjectAttribute(arg0_, arg1, this_2, INLINED_PROFILE_HAS_DICT, readObjectAttribute_getDict__, INLINED_READ_ATTRIBUTE_FROM_PYTHON_OBJECT_NODE, INLINED_GET_ITEM);
                    }
                }
            }
            if ((state & 0b100) != 0 /* is-active PythonAbstractNativeObject */ && arg0 instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg0_1 = (PythonAbstractNativeObject) arg0;
                if ((state & 0b100) != 0 /* is-active readNativeObject */) {
                    GetDictIfExistsNode readNativeObject_getDict__ = this.readNativeObject_getDict_;
                    if (readNativeObject_getDict__ != null) {
                        Node this_3 = this;
                        return ReadAttributeFromObjectNode.readNativeObject(arg0_1, arg1, this_3, readNativeObject_getDict__, INLINED_GET_ITEM);
                    }
                }
            }
            // The flag only says the path was enabled; the guard below is still checked for this
            // receiver.
            if ((state & 0b1000) != 0 /* is-active readForeignOrPrimitive */) {
                if (!PGuards.isPythonObject(arg0) && !PGuards.isNativeObject(arg0)) {
                    return ReadAttributeFromObjectNode.readForeignOrPrimitive(arg0, arg1);
                }
            }
        }
        // No enabled path fits, so compiled code is invalidated before the node is changed.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(arg0, arg1);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(PythonAbstractNativeObject arg0, TruffleString arg1) {
        int state = state_0_;
        // Mask 0b1100 covers the native path and the foreign-or-primitive path, the only ones that
        // can take this parameter type.
        if ((state & 0b1100) != 0 /* is-active readNativeObject or readForeignOrPrimitive */) {
            if ((state & 0b100) != 0 /* is-active readNativeObject */) {
                GetDictIfExistsNode readNativeObject_getDict__ = this.readNativeObject_getDict_;
                if (readNativeObject_getDict__ != null) {
                    Node this_ = this;
                    return ReadAttributeFromObjectNode.readNativeObject(arg0, arg1, this_, readNativeObject_getDict__, INLINED_GET_ITEM);
                }
            }
            // The guards are checked again here, as in the general overload, before the fallback
            // path is taken.
            if ((state & 0b1000) != 0 /* is-active readForeignOrPrimitive */ && !PGuards.isPythonObject(arg0) && !PGuards.isNativeObject(arg0)) {
                return ReadAttributeFromObjectNode.readForeignOrPrimitive(arg0, arg1);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(arg0, arg1);
    }

    @HostCompilerDirectives.InliningRoot
    @ExplodeLoop
    @Override
    public Object execute(PythonObject arg0, TruffleString arg1) {
        int state = state_0_;
        // Mask 0b1011 leaves out the native bit (0b100), since the native path only runs for
        // PythonAbstractNativeObject receivers.
        if ((state & 0b1011) != 0 /* is-active */) {
            if ((state & 0b11) != 0 /* is-active PythonObject */) {
                if ((state & 0b1) != 0 /* is-active readDirect */) {
                    ReadDirectData s1_ = this.readDirect_cache;
                    while (s1_ != null) {
                        assert com.oracle.truffle.api.dsl.DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s1_.cachedShape_));
                        if (arg1 == s1_.cachedKey_) {
                            assert com.oracle.truffle.api.dsl.DSLSupport.assertIdempotence(s1_.getter_ != null);
                            if (s1_.getter_.accepts(arg0)) {
                                {
                                    Node this_ = s1_;
                                    return ReadAttributeFromObjectNode.readDirect(arg0, arg1, this_, s1_.cachedShape_, s1_.cachedKey_, s1_.getter_, INLINED_READ_DIRECT_RECEIVER_CAST_NODE_);
                                }
                            }
                        }
                        s1_ = s1_.next_;
                    }
                }
                if ((state & 0b10) != 0 /* is-active readObjectAttribute */) {
                    GetDictIfMaterializedNode readObjectAttribute_getDict__ = this.readObjectAttribute_getDict_;
                    if (readObjectAttribute_getDict__ != null) {
                        Node this_2 = this;
                        return ReadAttributeFromObjectNode.readObjectAttribute(arg0, arg1, this_2, INLINED_PROFILE_HAS_DICT, readObjectAttribute_getDict__, INLINED_READ_ATTRIBUTE_FROM_PYTHON_OBJECT_NODE, INLINED_GET_ITEM);
                    }
                }
            }
            if ((state & 0b1000) != 0 /* is-active readForeignOrPrimitive */) {
                if (!PGuards.isPythonObject(arg0) && !PGuards.isNativeObject(arg0)) {
                    return ReadAttributeFromObjectNode.readForeignOrPrimitive(arg0, arg1);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(arg0, arg1);
    }

    private Object executeAndSpecialize(Object arg0, TruffleString arg1) {
        // The previous flags and cache size are kept so the finally block can tell whether this
        // call widened the node.
        int state = state_0_;
        int oldState = state & 0b1111;
        int oldCacheCount = this.countCaches();
        try {
            if (arg0 instanceof PythonObject) {
                PythonObject arg0_ = (PythonObject) arg0;
                Node this_ = null;
                // Direct entries are only looked up or added while the general object path is off;
                // once it is on, every PythonObject goes through it.
                if ((state & 0b10) == 0 /* is-not-active readObjectAttribute */) {
                    // The outer loop starts the scan again from the current head whenever the
                    // compare-and-set below fails.
                    outer: while (true) {
                        int count2_ = 0;
                        ReadDirectData s1_ = (ReadDirectData) READ_DIRECT_CACHE_UPDATER.getVolatile(this);
                        ReadDirectData s1_original = s1_;
                        while (true) {
                            if (s1_ != null) {
                                assert com.oracle.truffle.api.dsl.DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s1_.cachedShape_));
                                // count2_ counts the entries passed over; it is the list size when
                                // no entry matches.
                                if (arg1 != s1_.cachedKey_) {
                                    count2_++;
                                    s1_ = s1_.next_;
                                    continue;
                                }
                                assert com.oracle.truffle.api.dsl.DSLSupport.assertIdempotence(s1_.getter_ != null);
                                if (!s1_.getter_.accepts(arg0_)) {
                                    count2_++;
                                    s1_ = s1_.next_;
                                    continue;
                                }
                                this_ = s1_;
                            }
                            // No entry matched, so a new one is tried. It requires a shape without
                            // a materialized dict and a non-null getter that accepts this
                            // receiver.
                            if (s1_ == null) {
                                Shape cachedShape__ = (arg0_.getShape());
                                if (!PGuards.hasMaterializedDict(cachedShape__)) {
                                    PropertyGetter getter__ = (PythonUtils.getPropertyGetterWithFinalAssumption(cachedShape__, arg1));
                                    if (getter__ != null && getter__.accepts(arg0_)) {
                                        // At most two entries are created. Example: empty list,
                                        // key a, count 0, add; then key b, count 1, add (list b
                                        // then a); then key c, count 2, no entry, and the call
                                        // goes on to the general path.
                                        if (count2_ < (2)) {
                                            // The new entry links to the head that was read, so it
                                            // is published as the new head only if that head has
                                            // not changed.
                                            s1_ = (ReadDirectData) this.insert((new ReadDirectData(s1_original)));
                                            this_ = s1_;
                                            Objects.requireNonNull(cachedShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s1_.cachedShape_ = cachedShape__;
                                            s1_.cachedKey_ = arg1;
                                            s1_.getter_ = getter__;
                                            boolean weak = READ_DIRECT_CACHE_UPDATER.compareAndSet(this, s1_original, s1_);
                                            if (!weak) {
                                                // another thread changed the cache list; restart from the current head
                                                break;
                                            }
                                            state |= 0b1 /* add-active readDirect */;
                                            state_0_ = state;
                                        }
                                    }
                                }
                            }
                            // Reached with an entry that either matched or was just added; the
                            // flag is written only if it was not already set.
                            if (s1_ != null) {
                                int statePrevious = state;
                                state |= 0b1 /* add-active readDirect */;
                                if (statePrevious != state) { state_0_ = state; };
                                return ReadAttributeFromObjectNode.readDirect(arg0_, arg1, this_, s1_.cachedShape_, s1_.cachedKey_, s1_.getter_, INLINED_READ_DIRECT_RECEIVER_CAST_NODE_);
                            }
                            // No entry was usable, so the general object path is enabled below.
                            break outer;
                        }
                    }
                }
                Node this_2 = null;
                this_2 = this;
                // The general path replaces the direct cache: its helper is created and then
                // published behind a store fence, so other threads never see a half-built node.
                GetDictIfMaterializedNode readObjectAttribute_getDict__ = this.insert(GetDictIfMaterializedNodeGen.create());
                Objects.requireNonNull(readObjectAttribute_getDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readObjectAttribute_getDict_ = readObjectAttribute_getDict__;
                // The list is dropped and bit 0 cleared, so later calls with any shape use
                // readObjectAttribute, and the check at the top stops new entries.
                this.readDirect_cache = null;
                state = state & 0xfffffffe /* remove-inactive readDirect */;
                state |= 0b10 /* add-active readObjectAttribute */;
                state_0_ = state;
                return ReadAttributeFromObjectNode.readObjectAttribute(arg0_, arg1, this_2, INLINED_PROFILE_HAS_DICT, readObjectAttribute_getDict__, INLINED_READ_ATTRIBUTE_FROM_PYTHON_OBJECT_NODE, INLINED_GET_ITEM);
            }
            Node this_3 = null;
            if (arg0 instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg0_1 = (PythonAbstractNativeObject) arg0;
                this_3 = this;
                // The native path follows the same publish order: create the helper, fence, then
                // set the field and the flag.
                GetDictIfExistsNode readNativeObject_getDict__ = this.insert(GetDictIfExistsNode.create());
                Objects.requireNonNull(readNativeObject_getDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readNativeObject_getDict_ = readNativeObject_getDict__;
                state |= 0b100 /* add-active readNativeObject */;
                state_0_ = state;
                return ReadAttributeFromObjectNode.readNativeObject(arg0_1, arg1, this_3, readNativeObject_getDict__, INLINED_GET_ITEM);
            }
            // A receiver that these guards class as a Python or native object, without matching
            // the two types tested above, has no path and fails.
            if (PGuards.isPythonObject(arg0) || PGuards.isNativeObject(arg0)) {
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0, arg1});
            }
            // Everything else, foreign values and primitives, takes the fallback path, which needs
            // no cached helpers.
            state |= 0b1000 /* add-active readForeignOrPrimitive */;
            state_0_ = state;
            return ReadAttributeFromObjectNode.readForeignOrPrimitive(arg0, arg1);
        } finally {
            // Only a node that already had a path enabled is reported, so the first specialization
            // is never treated as polymorphic.
            if (oldState != 0) { checkForPolymorphicSpecialize(oldState, oldCacheCount); };
        }
    }

    /**
     * Reports when this call enabled or removed any path, or added an entry to the direct-read
     * list.
     */
    private void checkForPolymorphicSpecialize(int oldState, int oldCacheCount) {
        int state = state_0_;
        int newState = state & 0b1111;
        if ((oldState ^ newState) != 0 || oldCacheCount < countCaches()) {
            this.reportPolymorphicSpecialize();
        }
    }

    /**
     * Length of the direct-read list, which is between zero and two.
     */
    private int countCaches() {
        int cacheCount = 0;
        ReadDirectData s1_ = this.readDirect_cache;
        while (s1_ != null) {
            cacheCount++;
            s1_ = s1_.next_;
        }
        return cacheCount;
    }

    /**
     * Builds the exception used by the uncached path when a receiver fits no path.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0, Object arg1) {
        return new UnsupportedSpecializationException(node, null, arg0, arg1);
    }

    @NeverDefault
    public static ReadAttributeFromObjectNode create() {
        return new ReadAttributeFromObjectNodeGen();
    }

    @NeverDefault
    public static ReadAttributeFromObjectNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(ReadAttributeFromObjectNode.class)
    @DenyReplace
    private static final class ReadDirectData extends Node implements com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 and 1 hold the receiver cast's state for this entry.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readDirect_state_0_;
        /**
         * Next entry, older than this one; null ends the list.
         */
        @Node.Child ReadDirectData next_;
        /**
         * These three fields are set once, before the entry is published with compare-and-set, and
         * are not changed afterwards.
         */
        @CompilerDirectives.CompilationFinal Shape cachedShape_;
        @CompilerDirectives.CompilationFinal TruffleString cachedKey_;
        @CompilerDirectives.CompilationFinal PropertyGetter getter_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readDirect_receiverCastNode__field1_;

        ReadDirectData(ReadDirectData next_) {
            this.next_ = next_;
        }

        /**
         * Gives the outer class's static updaters access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    @GeneratedBy(ReadAttributeFromObjectNode.class)
    @DenyReplace
    private static final class Uncached extends ReadAttributeFromObjectNode implements com.oracle.truffle.api.nodes.UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(Object arg0, TruffleString arg1) {
            if (arg0 instanceof PythonObject) {
                {
                    PythonObject arg0_ = (PythonObject) arg0;
                    return ReadAttributeFromObjectNode.readObjectAttribute(arg0_, arg1, this, InlinedConditionProfile.getUncached(), GetDictIfMaterializedNodeGen.getUncached(), ReadAttributeFromPythonObjectNode.getUncached(), com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemStringKeyNodeGen.getUncached());
                }
            }
            if (arg0 instanceof PythonAbstractNativeObject) {
                {
                    PythonAbstractNativeObject arg0_1 = (PythonAbstractNativeObject) arg0;
                    return ReadAttributeFromObjectNode.readNativeObject(arg0_1, arg1, this, GetDictIfExistsNode.getUncached(), com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemStringKeyNodeGen.getUncached());
                }
            }
            // Same guard as the cached fallback path; receivers that fail it fall to the exception
            // below.
            if (!PGuards.isPythonObject(arg0) && !PGuards.isNativeObject(arg0)) {
                return ReadAttributeFromObjectNode.readForeignOrPrimitive(arg0, arg1);
            }
            throw newUnsupportedSpecializationException(this, arg0, arg1);
        }

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(PythonAbstractNativeObject arg0, TruffleString arg1) {
            // With the receiver type fixed by the signature, this goes straight to the native
            // path.
            return ReadAttributeFromObjectNode.readNativeObject(arg0, arg1, this, GetDictIfExistsNode.getUncached(), com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemStringKeyNodeGen.getUncached());
        }

        @Override
        @CompilerDirectives.TruffleBoundary
        public Object execute(PythonObject arg0, TruffleString arg1) {
            // Same idea for PythonObject: always the general object path, with no shape cache.
            return ReadAttributeFromObjectNode.readObjectAttribute(arg0, arg1, this, InlinedConditionProfile.getUncached(), GetDictIfMaterializedNodeGen.getUncached(), ReadAttributeFromPythonObjectNode.getUncached(), com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemStringKeyNodeGen.getUncached());
        }

    }
}
