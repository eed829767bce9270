/*
 * Builds a new array object from a class, a type code, a buffer format and an initializer. It
 * records in a small bit set which kinds of initializer this call site has seen, and caches the
 * helper nodes each kind needs. execute is the fast path: it tests the active bits in a fixed
 * order and calls the matching builder with its cached helpers. When nothing matches, it leaves
 * compiled code and executeAndSpecialize picks the first kind that fits, creates and publishes its
 * helpers, sets its bit and builds the array. The node keeps no state of its own: every field is
 * an accessor into the host node passed as node_. fallbackGuard_ decides when the iterator-based
 * builder may take an initializer that a more specific builder could also take.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.range.PIntRange;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.graal.python.util.BufferFormat;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the factory classes for the array builtins; the nested classes carry the dispatch logic
 * the array constructor uses to turn its initializer into a new array.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Factory for the array constructor builtin node; its nested class does the per-initializer
     * dispatch that the constructor relies on.
     */
    @GeneratedBy(ArrayBuiltins.ArrayNode.class)
    static final class ArrayNodeFactory implements NodeFactory<ArrayBuiltins.ArrayNode> {

        /**
         * Holds the inlined form of the internal array-building node, together with the
         * per-specialization data node it caches for string initializers.
         */
        @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
        static final class ArrayNodeInternalNodeGen {

            /**
             * DenyReplace forbids replacing this node in a tree, and UnadoptableNode keeps it from
             * being adopted as a child. This matters because one instance reads and writes all its
             * state through whatever host is passed as node_, so it must not belong to any single
             * parent.
             */
            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class Inlined extends ArrayBuiltins.ArrayNode.ArrayNodeInternal implements UnadoptableNode {

                /**
                 * Seven-bit set of active specializations, one bit each: 0b1 no-value PNone, 0b10
                 * PIntRange, 0b100 PBytesLike, 0b1000 string, 0b10000 PArray, 0b100000 non-bytes
                 * PSequence, 0b1000000 iterator fallback. executeAndSpecialize only ORs bits in;
                 * nothing here clears them.
                 */
                private final InlineSupport.StateField state_0_;
                /**
                 * Shape helper for the no-value case, stored straight in the host because that
                 * case needs this one node and no data object.
                 */
                private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> array_getInstanceShape_;
                /**
                 * Data node holding the range case's shape helper; it stays null until
                 * executeAndSpecialize first sees a PIntRange.
                 */
                private final InlineSupport.ReferenceField<ArrayWithRangeInitializerData> arrayWithRangeInitializer_cache;
                /**
                 * Shape helper for the bytes-like case, kept directly in the host next to its
                 * FromBytesNode instead of in a data object.
                 */
                private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> arrayWithBytesInitializer_getInstanceShape_;
                /**
                 * Converter for bytes-like initializers; it is published after the shape helper,
                 * so the fast path checks both for null.
                 */
                private final InlineSupport.ReferenceField<ArrayBuiltins.FromBytesNode> arrayWithBytesInitializer_fromBytesNode_;
                /**
                 * Data node for the string case, holding a shape helper and a FromUnicodeNode.
                 */
                private final InlineSupport.ReferenceField<ArrayWithStringInitializerData> arrayWithStringInitializer_cache;
                /**
                 * Data node for PArray initializers, holding that case's shape helper.
                 */
                private final InlineSupport.ReferenceField<ArrayArrayInitializerData> arrayArrayInitializer_cache;
                /**
                 * Data node for non-bytes PSequence initializers, holding that case's shape
                 * helper.
                 */
                private final InlineSupport.ReferenceField<ArraySequenceInitializerData> arraySequenceInitializer_cache;
                /**
                 * Data node for the iterator fallback, holding that case's shape helper.
                 */
                private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

                /**
                 * Binds each accessor to a slot of the host's inline target. Slot 0 is the state,
                 * 7 bits wide to match the seven specialization bits, and slots 1 to 8 are the
                 * references in field order. The indices must agree with the slots the host
                 * reserved, or an accessor would read another slot's value.
                 */
                private Inlined(InlineSupport.InlineTarget target) {
                    // The host target must be able to hold this node's fields; any other class
                    // would have a different slot layout.
                    assert target.getTargetClass().isAssignableFrom(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class);
                    state_0_ = target.getState(0, 7);
                    array_getInstanceShape_ = target.getReference(1, TypeNodes.GetInstanceShape.class);
                    arrayWithRangeInitializer_cache = target.getReference(2, ArrayWithRangeInitializerData.class);
                    arrayWithBytesInitializer_getInstanceShape_ = target.getReference(3, TypeNodes.GetInstanceShape.class);
                    arrayWithBytesInitializer_fromBytesNode_ = target.getReference(4, ArrayBuiltins.FromBytesNode.class);
                    arrayWithStringInitializer_cache = target.getReference(5, ArrayWithStringInitializerData.class);
                    arrayArrayInitializer_cache = target.getReference(6, ArrayArrayInitializerData.class);
                    arraySequenceInitializer_cache = target.getReference(7, ArraySequenceInitializerData.class);
                    fallback_cache = target.getReference(8, FallbackData.class);
                }

                // True when no other active specialization accepts the initializer.
                private boolean fallbackGuard_(int state, Node node_, Object cls, TruffleString typeCode, BufferFormat format, Object initializer) {
                    // The checks follow the priority order of executeAndSpecialize. A no-value
                    // PNone is refused whatever the state, because executeAndSpecialize always
                    // hands it to the first specialization.
                    if (initializer instanceof PNone) {
                        PNone initializerCast_ = (PNone) initializer;
                        if (PGuards.isNoValue(initializerCast_)) {
                            return false;
                        }
                    }
                    // For range, bytes-like, string and array initializers, the refusal depends on
                    // the state. While that kind's bit is clear the fallback refuses it, so the
                    // call goes on to executeAndSpecialize and activates the specific builder.
                    // Example: with state 0b1000000 (only the fallback active), a PIntRange finds
                    // bit 0b10 clear and gets false here; specialization then sets 0b10 and uses
                    // the range builder.
                    if ((state & 0b10) == 0 && initializer instanceof PIntRange) {
                        return false;
                    }
                    if ((state & 0b100) == 0 && initializer instanceof PBytesLike) {
                        return false;
                    }
                    if ((state & 0b1000) == 0 && PGuards.isString(initializer)) {
                        return false;
                    }
                    if ((state & 0b10000) == 0 && initializer instanceof PArray) {
                        return false;
                    }
                    // A non-bytes PSequence is refused in every state, so it always reaches its
                    // own builder. A PSequence that is bytes passes this test.
                    if (initializer instanceof PSequence) {
                        PSequence initializerCast_ = (PSequence) initializer;
                        if (!PGuards.isBytes(initializerCast_)) {
                            return false;
                        }
                    }
                    // Whatever is left, such as an object of none of the listed kinds, goes to the
                    // iterator builder.
                    return true;
                }

                /**
                 * Reads the state once and tries each active specialization in bit order. Each
                 * branch also null-checks its cached reference, because the bit and the reference
                 * are written separately. A state of 0 means nothing has run yet and goes straight
                 * to specialization.
                 */
                @Override
                public PArray execute(VirtualFrame frameValue, Node node_, Object clsValue, TruffleString typeCodeValue, BufferFormat formatValue, Object initializerValue) {
                    int state_0 = state_0_.get(node_);
                    if (state_0 != 0) {
                        // A PNone that is not the no-value marker fails here and continues to the
                        // later branches, ending in the fallback or in specialization.
                        if ((state_0 & 0b1) != 0 && initializerValue instanceof PNone) {
                            PNone initializerValue_ = (PNone) initializerValue;
                            TypeNodes.GetInstanceShape getInstanceShapeNode__ = (TypeNodes.GetInstanceShape) array_getInstanceShape_.get(node_);
                            if (getInstanceShapeNode__ != null && (PGuards.isNoValue(initializerValue_))) {
                                return ArrayBuiltins.ArrayNode.ArrayNodeInternal.array(clsValue, typeCodeValue, formatValue, initializerValue_, getInstanceShapeNode__);
                            }
                        }
                        // The range builder gets its data node s1_ as the node argument, so helper
                        // state lives under that node.
                        if ((state_0 & 0b10) != 0 && initializerValue instanceof PIntRange) {
                            PIntRange initializerValue_ = (PIntRange) initializerValue;
                            ArrayWithRangeInitializerData s1_ = arrayWithRangeInitializer_cache.get(node_);
                            if ((s1_ != null)) {
                                {
                                    return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayWithRangeInitializer(s1_, clsValue, typeCodeValue, formatValue, initializerValue_, s1_.getInstanceShape_, INLINED_ARRAY_WITH_RANGE_INITIALIZER_PUT_VALUE_NODE_);
                                }
                            }
                        }
                        // Both cached nodes must be non-null, since executeAndSpecialize publishes
                        // them one after the other.
                        if ((state_0 & 0b100) != 0 && initializerValue instanceof PBytesLike) {
                            PBytesLike initializerValue_ = (PBytesLike) initializerValue;
                            TypeNodes.GetInstanceShape getInstanceShapeNode = (TypeNodes.GetInstanceShape) arrayWithBytesInitializer_getInstanceShape_.get(node_);
                            if ((getInstanceShapeNode != null)) {
                                ArrayBuiltins.FromBytesNode fromBytesNode__ = (ArrayBuiltins.FromBytesNode) arrayWithBytesInitializer_fromBytesNode_.get(node_);
                                if ((fromBytesNode__ != null)) {
                                    return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayWithBytesInitializer(frameValue, clsValue, typeCodeValue, formatValue, initializerValue_, getInstanceShapeNode, fromBytesNode__);
                                }
                            }
                        }
                        // There is no single type test here; PGuards.isString decides, so more
                        // than one runtime type can take this branch.
                        if ((state_0 & 0b1000) != 0) {
                            ArrayWithStringInitializerData s3_ = arrayWithStringInitializer_cache.get(node_);
                            if ((s3_ != null) && PGuards.isString(initializerValue)) {
                                return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayWithStringInitializer(frameValue, s3_, clsValue, typeCodeValue, formatValue, initializerValue, s3_.getInstanceShape_, s3_.fromUnicodeNode_, INLINED_ARRAY_WITH_STRING_INITIALIZER_RAISE_);
                            }
                        }
                        // PArray is tested before the general PSequence branch, so an initializer
                        // accepted by both takes this one first.
                        if ((state_0 & 0b10000) != 0 && initializerValue instanceof PArray) {
                            PArray initializerValue_ = (PArray) initializerValue;
                            ArrayArrayInitializerData s4_ = arrayArrayInitializer_cache.get(node_);
                            if ((s4_ != null)) {
                                {
                                    return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayArrayInitializer(frameValue, s4_, clsValue, typeCodeValue, formatValue, initializerValue_, s4_.getInstanceShape_, INLINED_ARRAY_ARRAY_INITIALIZER_PUT_VALUE_NODE_, INLINED_ARRAY_ARRAY_INITIALIZER_GET_VALUE_NODE_, INLINED_ARRAY_ARRAY_INITIALIZER_RAISE_NODE_);
                                }
                            }
                        }
                        // Bytes sequences are excluded here; such an input that is not caught by
                        // the bytes-like branch falls through to the fallback or to
                        // specialization.
                        if ((state_0 & 0b100000) != 0 && initializerValue instanceof PSequence) {
                            PSequence initializerValue_ = (PSequence) initializerValue;
                            ArraySequenceInitializerData s5_ = arraySequenceInitializer_cache.get(node_);
                            if ((s5_ != null) && !PGuards.isBytes(initializerValue_)) {
                                return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arraySequenceInitializer(frameValue, s5_, clsValue, typeCodeValue, formatValue, initializerValue_, s5_.getInstanceShape_, INLINED_ARRAY_SEQUENCE_INITIALIZER_PUT_VALUE_NODE_, INLINED_ARRAY_SEQUENCE_INITIALIZER_GET_SEQUENCE_STORAGE_NODE_, INLINED_ARRAY_SEQUENCE_INITIALIZER_GET_ITEM_NODE_);
                            }
                        }
                        // The fallback runs only when fallbackGuard_ agrees, so a range,
                        // bytes-like, string or array input whose bit is still clear does not get
                        // captured by the generic iterator path.
                        if ((state_0 & 0b1000000) != 0) {
                            FallbackData s6_ = fallback_cache.get(node_);
                            if ((s6_ != null) && fallbackGuard_(state_0, node_, clsValue, typeCodeValue, formatValue, initializerValue)) {
                                return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayIteratorInitializer(frameValue, s6_, clsValue, typeCodeValue, formatValue, initializerValue, INLINED_FALLBACK_GET_ITER_, s6_.getInstanceShape_, INLINED_FALLBACK_PUT_VALUE_NODE_, INLINED_FALLBACK_NEXT_NODE_, INLINED_FALLBACK_SET_LENGTH_NODE_, INLINED_FALLBACK_ENSURE_CAPACITY_NODE_);
                            }
                        }
                    }
                    // Reached when no active specialization matched. Compiled code treats the
                    // state as constant and the state is about to change, so the code must drop to
                    // the interpreter and invalidate first.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // The state is read again inside, because it may differ from the value read
                    // above.
                    return executeAndSpecialize(frameValue, node_, clsValue, typeCodeValue, formatValue, initializerValue);
                }

                /**
                 * Runs in the interpreter after invalidation. It tests kinds in a fixed priority,
                 * and for the first that fits it creates the helper nodes, publishes them, ORs in
                 * the bit and calls the builder. An input that fits several kinds gets the
                 * earliest. Every path activates a specialization, because the last block has no
                 * guard.
                 */
                private PArray executeAndSpecialize(VirtualFrame frameValue, Node node_, Object clsValue, TruffleString typeCodeValue, BufferFormat formatValue, Object initializerValue) {
                    int state_0 = state_0_.get(node_);
                    if (initializerValue instanceof PNone) {
                        PNone initializerValue_ = (PNone) initializerValue;
                        if (PGuards.isNoValue(initializerValue_)) {
                            // insert adopts the new node into the host's tree, so it gets a parent
                            // and can be found by tree walks.
                            TypeNodes.GetInstanceShape getInstanceShapeNode__ = (TypeNodes.GetInstanceShape) node_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                            // A null here would leave the cache looking unset, and the fast path
                            // would treat it as unspecialized forever; so null is rejected at
                            // once.
                            Objects.requireNonNull(getInstanceShapeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Makes the new node's initialization visible before the reference is
                            // published, so a thread that reads a non-null reference on the fast
                            // path also sees a fully built node.
                            VarHandle.storeStoreFence();
                            array_getInstanceShape_.set(node_, getInstanceShapeNode__);
                            // The bit is set only after the reference is stored, matching the fast
                            // path, which needs both.
                            state_0 = state_0 | 0b1;
                            state_0_.set(node_, state_0);
                            return ArrayBuiltins.ArrayNode.ArrayNodeInternal.array(clsValue, typeCodeValue, formatValue, initializerValue_, getInstanceShapeNode__);
                        }
                    }
                    if (initializerValue instanceof PIntRange) {
                        PIntRange initializerValue_2 = (PIntRange) initializerValue;
                        // The data node is inserted into the host first, and its helpers are then
                        // inserted under it, so they are adopted by the data node rather than by
                        // the host.
                        ArrayWithRangeInitializerData s1_ = node_.insert(new ArrayWithRangeInitializerData());
                        TypeNodes.GetInstanceShape getInstanceShapeNode__1 = (TypeNodes.GetInstanceShape) s1_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        Objects.requireNonNull(getInstanceShapeNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The field is filled before the fence below, so the data node is complete
                        // when other threads first see it through the cache.
                        s1_.getInstanceShape_ = getInstanceShapeNode__1;
                        VarHandle.storeStoreFence();
                        arrayWithRangeInitializer_cache.set(node_, s1_);
                        state_0 = state_0 | 0b10;
                        state_0_.set(node_, state_0);
                        return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayWithRangeInitializer(s1_, clsValue, typeCodeValue, formatValue, initializerValue_2, getInstanceShapeNode__1, INLINED_ARRAY_WITH_RANGE_INITIALIZER_PUT_VALUE_NODE_);
                    }
                    if (initializerValue instanceof PBytesLike) {
                        PBytesLike initializerValue_3 = (PBytesLike) initializerValue;
                        // This case stores two separate references in the host, each published
                        // behind its own fence.
                        TypeNodes.GetInstanceShape getInstanceShapeNode = (TypeNodes.GetInstanceShape) node_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        Objects.requireNonNull(getInstanceShapeNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        arrayWithBytesInitializer_getInstanceShape_.set(node_, getInstanceShapeNode);
                        // The FromBytesNode is created and adopted like the shape helper; the
                        // builder receives both along with the frame.
                        ArrayBuiltins.FromBytesNode fromBytesNode__ = (ArrayBuiltins.FromBytesNode) node_.insert((FromBytesNodeFactory.create()));
                        Objects.requireNonNull(fromBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        arrayWithBytesInitializer_fromBytesNode_.set(node_, fromBytesNode__);
                        state_0 = state_0 | 0b100;
                        state_0_.set(node_, state_0);
                        return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayWithBytesInitializer(frameValue, clsValue, typeCodeValue, formatValue, initializerValue_3, getInstanceShapeNode, fromBytesNode__);
                    }
                    // Strings are claimed before the PArray and PSequence checks, so whatever
                    // PGuards.isString accepts never reaches those builders.
                    if (PGuards.isString(initializerValue)) {
                        ArrayWithStringInitializerData s3_ = node_.insert(new ArrayWithStringInitializerData());
                        TypeNodes.GetInstanceShape getInstanceShapeNode__3 = (TypeNodes.GetInstanceShape) s3_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        Objects.requireNonNull(getInstanceShapeNode__3, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.getInstanceShape_ = getInstanceShapeNode__3;
                        // The Unicode converter sits in the same data node as the shape helper, so
                        // both are published together by the single cache write below.
                        ArrayBuiltins.FromUnicodeNode fromUnicodeNode__ = (ArrayBuiltins.FromUnicodeNode) s3_.insert((FromUnicodeNodeFactory.create()));
                        Objects.requireNonNull(fromUnicodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s3_.fromUnicodeNode_ = fromUnicodeNode__;
                        VarHandle.storeStoreFence();
                        arrayWithStringInitializer_cache.set(node_, s3_);
                        state_0 = state_0 | 0b1000;
                        state_0_.set(node_, state_0);
                        return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayWithStringInitializer(frameValue, s3_, clsValue, typeCodeValue, formatValue, initializerValue, getInstanceShapeNode__3, fromUnicodeNode__, INLINED_ARRAY_WITH_STRING_INITIALIZER_RAISE_);
                    }
                    // The PArray data node carries only a shape helper; the other helpers this
                    // builder receives are not stored per host.
                    if (initializerValue instanceof PArray) {
                        PArray initializerValue_4 = (PArray) initializerValue;
                        ArrayArrayInitializerData s4_ = node_.insert(new ArrayArrayInitializerData());
                        TypeNodes.GetInstanceShape getInstanceShapeNode__5 = (TypeNodes.GetInstanceShape) s4_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        Objects.requireNonNull(getInstanceShapeNode__5, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s4_.getInstanceShape_ = getInstanceShapeNode__5;
                        VarHandle.storeStoreFence();
                        arrayArrayInitializer_cache.set(node_, s4_);
                        state_0 = state_0 | 0b10000;
                        state_0_.set(node_, state_0);
                        return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayArrayInitializer(frameValue, s4_, clsValue, typeCodeValue, formatValue, initializerValue_4, getInstanceShapeNode__5, INLINED_ARRAY_ARRAY_INITIALIZER_PUT_VALUE_NODE_, INLINED_ARRAY_ARRAY_INITIALIZER_GET_VALUE_NODE_, INLINED_ARRAY_ARRAY_INITIALIZER_RAISE_NODE_);
                    }
                    // Non-bytes sequences get their own builder. Example: a PSequence for which
                    // PGuards.isBytes is true skips this block and ends in the fallback block
                    // below.
                    if (initializerValue instanceof PSequence) {
                        PSequence initializerValue_5 = (PSequence) initializerValue;
                        if (!PGuards.isBytes(initializerValue_5)) {
                            ArraySequenceInitializerData s5_ = node_.insert(new ArraySequenceInitializerData());
                            TypeNodes.GetInstanceShape getInstanceShapeNode__9 = (TypeNodes.GetInstanceShape) s5_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                            Objects.requireNonNull(getInstanceShapeNode__9, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s5_.getInstanceShape_ = getInstanceShapeNode__9;
                            VarHandle.storeStoreFence();
                            arraySequenceInitializer_cache.set(node_, s5_);
                            state_0 = state_0 | 0b100000;
                            state_0_.set(node_, state_0);
                            return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arraySequenceInitializer(frameValue, s5_, clsValue, typeCodeValue, formatValue, initializerValue_5, getInstanceShapeNode__9, INLINED_ARRAY_SEQUENCE_INITIALIZER_PUT_VALUE_NODE_, INLINED_ARRAY_SEQUENCE_INITIALIZER_GET_SEQUENCE_STORAGE_NODE_, INLINED_ARRAY_SEQUENCE_INITIALIZER_GET_ITEM_NODE_);
                        }
                    }
                    {
                        // The catch-all: there is no guard, and fallbackGuard_ is not consulted on
                        // this path, so any input that reached this point is handled by the
                        // iterator builder.
                        FallbackData s6_ = node_.insert(new FallbackData());
                        TypeNodes.GetInstanceShape getInstanceShapeNode__13 = (TypeNodes.GetInstanceShape) s6_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        Objects.requireNonNull(getInstanceShapeNode__13, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s6_.getInstanceShape_ = getInstanceShapeNode__13;
                        VarHandle.storeStoreFence();
                        fallback_cache.set(node_, s6_);
                        // After this, the fast path tries the fallback too, but only through
                        // fallbackGuard_, which refuses kinds whose own bits are still clear.
                        state_0 = state_0 | 0b1000000;
                        state_0_.set(node_, state_0);
                        return ArrayBuiltins.ArrayNode.ArrayNodeInternal.arrayIteratorInitializer(frameValue, s6_, clsValue, typeCodeValue, formatValue, initializerValue, INLINED_FALLBACK_GET_ITER_, getInstanceShapeNode__13, INLINED_FALLBACK_PUT_VALUE_NODE_, INLINED_FALLBACK_NEXT_NODE_, INLINED_FALLBACK_SET_LENGTH_NODE_, INLINED_FALLBACK_ENSURE_CAPACITY_NODE_);
                    }
                }
            }

            /**
             * Data node for the string case. It is inserted as a child of the host so that its two
             * helpers are adopted under it, and it is passed to the builder as the node argument.
             */
            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayWithStringInitializerData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithStringInitializer_state_0_;
                /**
                 * Set once in executeAndSpecialize before the data node is published, and read by
                 * the fast path on each string call.
                 */
                @Node.Child TypeNodes.GetInstanceShape getInstanceShape_;
                /**
                 * Converts the string initializer; it is set and published in the same step as the
                 * shape helper.
                 */
                @Node.Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;

                /**
                 * Starts empty; executeAndSpecialize fills the child fields after inserting the
                 * node into the host.
                 */
                ArrayWithStringInitializerData() {
                }

                /**
                 * Returns a lookup with this class's private access, which code holding it needs
                 * in order to reach the private state field by handle.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

}
