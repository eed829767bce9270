/*
 * Defines the node factories and specialized node classes behind two JSON scanner builtins. One
 * builds a PJSONScanner from a class and an arguments object, and the other runs a scanner over a
 * TruffleString from an integer start index. Each node keeps an int stateBits: bit 0 marks its one
 * specialization as active, and higher bit ranges hold the state of inlined profiles and helper
 * nodes. The first call drops to executeAndSpecialize, which creates and inserts every cached
 * child, sets the active bit and then delegates to call or doNew in the parent class. Later calls
 * take the fast path while the bit is set, the types match and every cached child is present.
 */
package com.oracle.graal.python.builtins.modules.json;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyFloatCheckExactNode;
import com.oracle.graal.python.lib.PyFloatCheckExactNodeGen;
import com.oracle.graal.python.lib.PyLongCheckExactNode;
import com.oracle.graal.python.lib.PyLongCheckExactNodeGen;
import com.oracle.graal.python.lib.PyLongFromUnicodeObject;
import com.oracle.graal.python.lib.PyLongFromUnicodeObjectNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the two factories and the list that getFactories returns, and holds no state of its own.
 */
@GeneratedBy(JSONScannerBuiltins.class)
public final class JSONScannerBuiltinsFactory {

    /**
     * Factory for the node that applies a scanner to a string at a start index; it creates
     * CallScannerNodeGen instances.
     */
    @GeneratedBy(JSONScannerBuiltins.CallScannerNode.class)
    public static final class CallScannerNodeFactory implements NodeFactory<JSONScannerBuiltins.CallScannerNode> {

        /**
         * The single shared factory that getInstance returns. The private constructor means this
         * class creates no other instance.
         */
        private static final CallScannerNodeFactory CALL_SCANNER_NODE_FACTORY_INSTANCE = new CallScannerNodeFactory();

        /**
         * Node that checks its argument types and passes the scanner, the string, the start index
         * and all cached helpers to the inherited call method.
         */
        @GeneratedBy(JSONScannerBuiltins.CallScannerNode.class)
        public static final class CallScannerNodeGen extends JSONScannerBuiltins.CallScannerNode {

            /**
             * Bit layout: 0 is the active flag; 1–2 default profile; 3 error profile; 4–5 object
             * hook; 6–7 object-pairs hook; 8–9 parse float; 10–11 parse int; 12–13 parse constant;
             * 14–20 hashing storage set item; 21–30 PyLongFromUnicodeObject. Compiled code treats
             * the field as a constant, so changes are made only after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits;
            /**
             * Created once in executeAndSpecialize with createFor(this) and passed to call. A null
             * value here sends the fast path to the slow path.
             */
            @Child private IndirectCallData.BoundaryCallData boundaryCallDataNode_;
            /**
             * Slots 1–7 belong to the inlined HashingStorageSetItem. They are reached only through
             * the ReferenceField descriptors built for INLINED_HASHING_STORAGE_SET_ITEM_, which
             * look them up by name and type.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node hashingStorageSetItemChild1_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashingStorageSetItemChild2_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode hashingStorageSetItemChild3_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode hashingStorageSetItemChild4_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashingStorageSetItemChild5_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashingStorageSetItemChild6_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashingStorageSetItemChild7_;
            /**
             * Slots 1–5 belong to the inlined PyLongFromUnicodeObject. They are accessed through
             * the ReferenceField descriptors in INLINED_PY_LONG_FROM_UNICODE_OBJECT_, so each
             * field's name and declared type must match those descriptors.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node pyLongFromUnicodeObjectChild1_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyLongFromUnicodeObjectChild2_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyLongFromUnicodeObjectChild3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.ParseLongNode pyLongFromUnicodeObjectChild4_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyLongFromUnicodeObjectChild5_;
            /**
             * Cached string and builder helpers, from here to builderToStringNode_. Each stays
             * null until executeAndSpecialize stores it, and the fast path needs all eleven to be
             * non-null.
             */
            @Child private TruffleString.MaterializeNode materializeNode_;
            @Child private TruffleString.HashCodeNode hashCodeNode_;
            @Child private TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;
            @Child private TruffleString.RegionEqualByteIndexNode regionEqualByteIndexNode_;
            @Child private TruffleString.SubstringByteIndexNode substringByteIndexNode_;
            @Child private TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode_;
            @Child private TruffleString.IntIndexOfAnyIntUTF32Node indexOfAnyIntUTF32Node_;
            @Child private TruffleString.ToJavaStringNode toJavaStringNode_;
            @Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
            @Child private TruffleStringBuilder.AppendSubstringByteIndexNode appendSubstringByteIndexNode_;
            @Child private TruffleStringBuilder.ToStringNode builderToStringNode_;

            /**
             * Gives unsafe access to stateBits so the inlined profiles and nodes below can each
             * read and update their own slice. subUpdater(offset, length) selects that slice.
             */
            private static final InlineSupport.StateField CALL_SCANNER_NODE_STATE_BITS_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");
            /**
             * Two-bit condition profile at bits 1–2 of stateBits. Like every inlined object here,
             * it is static and shared, and it keeps its state in the node passed as inlining
             * target.
             */
            private static final InlinedConditionProfile INLINED_DEFAULT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(1, 2)));
            /**
             * One-bit branch profile at bit 3. It only records whether the error branch was ever
             * taken.
             */
            private static final InlinedBranchProfile INLINED_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(3, 1)));
            /**
             * The object hook, object-pairs hook, parse float, parse int and parse constant
             * profiles each take two bits, laid out back to back from bit 4 through bit 13.
             */
            private static final InlinedConditionProfile INLINED_OBJECT_HOOK_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(4, 2)));
            private static final InlinedConditionProfile INLINED_OBJECT_PAIRS_HOOK_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(6, 2)));
            private static final InlinedConditionProfile INLINED_PARSE_FLOAT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(8, 2)));
            private static final InlinedConditionProfile INLINED_PARSE_INT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(10, 2)));
            private static final InlinedConditionProfile INLINED_PARSE_CONSTANT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(12, 2)));
            /**
             * Seven state bits starting at bit 14, plus seven reference fields matched by name and
             * type to hashingStorageSetItemChild1_ to 7_. A renamed or retyped field makes this
             * lookup fail when the class is initialized.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_HASHING_STORAGE_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(14, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageSetItemChild1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageSetItemChild2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageSetItemChild3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageSetItemChild4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageSetItemChild5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageSetItemChild6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashingStorageSetItemChild7_", Node.class)));
            /**
             * Ten state bits from bit 21 to bit 30 and five reference fields. This leaves only bit
             * 31 of the int free, so more inlined state would not fit in stateBits.
             */
            private static final PyLongFromUnicodeObject INLINED_PY_LONG_FROM_UNICODE_OBJECT_ = PyLongFromUnicodeObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyLongFromUnicodeObject.class, CALL_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(21, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObjectChild1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObjectChild2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObjectChild3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObjectChild4_", TruffleString.ParseLongNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyLongFromUnicodeObjectChild5_", Node.class)));

            /**
             * Private constructor; nodes are obtained through create.
             */
            private CallScannerNodeGen() {
            }

            /**
             * Fast path. stateBits is read once into a local, so the active check uses a single
             * snapshot.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object scannerObject, Object string, Object startIndex) {
                int stateBits = this.stateBits;
                // Needs the active bit and exact argument types, with startIndex a boxed Integer.
                // For example, a Long start index fails here, and executeAndSpecialize then throws
                // because it applies the same checks.
                if ((stateBits & 0b1) != 0 /* is-active call(PJSONScanner, TruffleString, int) */ && scannerObject instanceof PJSONScanner && string instanceof TruffleString && startIndex instanceof Integer) {
                    PJSONScanner scannerObjectCast = (PJSONScanner) scannerObject;
                    TruffleString stringCast = (TruffleString) string;
                    int startIndexCast = (int) startIndex;
                    // Each cached child is read once into a local and checked for null. If any
                    // child is missing, control leaves this chain and reaches the
                    // deoptimize-and-specialize path below instead of calling with an absent
                    // helper.
                    IndirectCallData.BoundaryCallData boundaryCallDataNodeCast_ = this.boundaryCallDataNode_;
                    if (boundaryCallDataNodeCast_ != null) {
                        TruffleString.MaterializeNode materializeNodeCast_ = this.materializeNode_;
                        if (materializeNodeCast_ != null) {
                            TruffleString.HashCodeNode hashCodeNodeCast_ = this.hashCodeNode_;
                            if (hashCodeNodeCast_ != null) {
                                TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeCast_ = this.codePointAtIndexNode_;
                                if (codePointAtIndexNodeCast_ != null) {
                                    TruffleString.RegionEqualByteIndexNode regionEqualByteIndexNodeCast_ = this.regionEqualByteIndexNode_;
                                    if (regionEqualByteIndexNodeCast_ != null) {
                                        TruffleString.SubstringByteIndexNode substringByteIndexNodeCast_ = this.substringByteIndexNode_;
                                        if (substringByteIndexNodeCast_ != null) {
                                            TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNodeCast_ = this.byteIndexOfCodePointSetNode_;
                                            if (byteIndexOfCodePointSetNodeCast_ != null) {
                                                TruffleString.IntIndexOfAnyIntUTF32Node indexOfAnyIntUTF32NodeCast_ = this.indexOfAnyIntUTF32Node_;
                                                if (indexOfAnyIntUTF32NodeCast_ != null) {
                                                    TruffleString.ToJavaStringNode toJavaStringNodeCast_ = this.toJavaStringNode_;
                                                    if (toJavaStringNodeCast_ != null) {
                                                        TruffleStringBuilder.AppendCodePointNode appendCodePointNodeCast_ = this.appendCodePointNode_;
                                                        if (appendCodePointNodeCast_ != null) {
                                                            TruffleStringBuilder.AppendSubstringByteIndexNode appendSubstringByteIndexNodeCast_ = this.appendSubstringByteIndexNode_;
                                                            if (appendSubstringByteIndexNodeCast_ != null) {
                                                                TruffleStringBuilder.ToStringNode builderToStringNodeCast_ = this.builderToStringNode_;
                                                                if (builderToStringNodeCast_ != null) {
                                                                    // Passes this as the inlining target so the static
                                                                    // inlined profiles and nodes act on this node's
                                                                    // stateBits and child slots. The helpers follow in
                                                                    // the order of call's parameter list.
                                                                    return call(frameValue, scannerObjectCast, stringCast, startIndexCast, this, boundaryCallDataNodeCast_, INLINED_DEFAULT_PROFILE_, INLINED_ERROR_PROFILE_, INLINED_OBJECT_HOOK_PROFILE_, INLINED_OBJECT_PAIRS_HOOK_PROFILE_, INLINED_PARSE_FLOAT_PROFILE_, INLINED_PARSE_INT_PROFILE_, INLINED_PARSE_CONSTANT_PROFILE_, INLINED_HASHING_STORAGE_SET_ITEM_, INLINED_PY_LONG_FROM_UNICODE_OBJECT_, materializeNodeCast_, hashCodeNodeCast_, codePointAtIndexNodeCast_, regionEqualByteIndexNodeCast_, substringByteIndexNodeCast_, byteIndexOfCodePointSetNodeCast_, indexOfAnyIntUTF32NodeCast_, toJavaStringNodeCast_, appendCodePointNodeCast_, appendSubstringByteIndexNodeCast_, builderToStringNodeCast_);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before specializing, because the node is about to
                // change stateBits and its children, which compiled code treated as constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, scannerObject, string, startIndex);
            }

            /**
             * Slow path. It builds every cached child, publishes it, sets the active bit and
             * calls. Any other argument types end in an exception.
             */
            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object scannerObject, Object string, Object startIndex) {
                int stateBits = this.stateBits;
                // inliningTarget becomes this only once the type checks pass, and it is then
                // handed to call as the owner of the inlined state.
                Node inliningTarget = null;
                if (scannerObject instanceof PJSONScanner && string instanceof TruffleString && startIndex instanceof Integer) {
                    PJSONScanner scannerObjectCast = (PJSONScanner) scannerObject;
                    TruffleString stringCast = (TruffleString) string;
                    int startIndexCast = (int) startIndex;
                    inliningTarget = this;
                    // insert adopts the new child into this node's tree before it is stored.
                    // createFor(this) ties the call data to this node.
                    IndirectCallData.BoundaryCallData boundaryCallDataNodeCast_ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    // A null from the initializer would look like "not yet created" to the fast
                    // path, which would then never succeed. The check turns that case into an
                    // immediate error.
                    Objects.requireNonNull(boundaryCallDataNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before the field store, so a
                    // thread that reads a non-null field on the fast path sees a fully built node.
                    // The same pattern repeats for each child below.
                    VarHandle.storeStoreFence();
                    this.boundaryCallDataNode_ = boundaryCallDataNodeCast_;
                    TruffleString.MaterializeNode materializeNodeCast_ = this.insert(TruffleString.MaterializeNode.create());
                    Objects.requireNonNull(materializeNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.materializeNode_ = materializeNodeCast_;
                    TruffleString.HashCodeNode hashCodeNodeCast_ = this.insert(TruffleString.HashCodeNode.create());
                    Objects.requireNonNull(hashCodeNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.hashCodeNode_ = hashCodeNodeCast_;
                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeCast_ = this.insert(TruffleString.CodePointAtIndexUTF32Node.create());
                    Objects.requireNonNull(codePointAtIndexNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointAtIndexNode_ = codePointAtIndexNodeCast_;
                    TruffleString.RegionEqualByteIndexNode regionEqualByteIndexNodeCast_ = this.insert(TruffleString.RegionEqualByteIndexNode.create());
                    Objects.requireNonNull(regionEqualByteIndexNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.regionEqualByteIndexNode_ = regionEqualByteIndexNodeCast_;
                    TruffleString.SubstringByteIndexNode substringByteIndexNodeCast_ = this.insert(TruffleString.SubstringByteIndexNode.create());
                    Objects.requireNonNull(substringByteIndexNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.substringByteIndexNode_ = substringByteIndexNodeCast_;
                    TruffleString.ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNodeCast_ = this.insert(TruffleString.ByteIndexOfCodePointSetNode.create());
                    Objects.requireNonNull(byteIndexOfCodePointSetNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.byteIndexOfCodePointSetNode_ = byteIndexOfCodePointSetNodeCast_;
                    TruffleString.IntIndexOfAnyIntUTF32Node indexOfAnyIntUTF32NodeCast_ = this.insert(TruffleString.IntIndexOfAnyIntUTF32Node.create());
                    Objects.requireNonNull(indexOfAnyIntUTF32NodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.indexOfAnyIntUTF32Node_ = indexOfAnyIntUTF32NodeCast_;
                    TruffleString.ToJavaStringNode toJavaStringNodeCast_ = this.insert(TruffleString.ToJavaStringNode.create());
                    Objects.requireNonNull(toJavaStringNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toJavaStringNode_ = toJavaStringNodeCast_;
                    TruffleStringBuilder.AppendCodePointNode appendCodePointNodeCast_ = this.insert(TruffleStringBuilder.AppendCodePointNode.create());
                    Objects.requireNonNull(appendCodePointNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendCodePointNode_ = appendCodePointNodeCast_;
                    TruffleStringBuilder.AppendSubstringByteIndexNode appendSubstringByteIndexNodeCast_ = this.insert(TruffleStringBuilder.AppendSubstringByteIndexNode.create());
                    Objects.requireNonNull(appendSubstringByteIndexNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendSubstringByteIndexNode_ = appendSubstringByteIndexNodeCast_;
                    TruffleStringBuilder.ToStringNode builderToStringNodeCast_ = this.insert(TruffleStringBuilder.ToStringNode.create());
                    Objects.requireNonNull(builderToStringNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.builderToStringNode_ = builderToStringNodeCast_;
                    // The active bit is set only after all eleven children are stored. The write
                    // goes back through the local copy taken at entry; no inlined state is touched
                    // in between.
                    stateBits |= 0b1 /* add-active call(PJSONScanner, TruffleString, int) */;
                    this.stateBits = stateBits;
                    // First call after specializing. It behaves the same as the fast-path call,
                    // with inliningTarget equal to this.
                    return call(frameValue, scannerObjectCast, stringCast, startIndexCast, inliningTarget, boundaryCallDataNodeCast_, INLINED_DEFAULT_PROFILE_, INLINED_ERROR_PROFILE_, INLINED_OBJECT_HOOK_PROFILE_, INLINED_OBJECT_PAIRS_HOOK_PROFILE_, INLINED_PARSE_FLOAT_PROFILE_, INLINED_PARSE_INT_PROFILE_, INLINED_PARSE_CONSTANT_PROFILE_, INLINED_HASHING_STORAGE_SET_ITEM_, INLINED_PY_LONG_FROM_UNICODE_OBJECT_, materializeNodeCast_, hashCodeNodeCast_, codePointAtIndexNodeCast_, regionEqualByteIndexNodeCast_, substringByteIndexNodeCast_, byteIndexOfCodePointSetNodeCast_, indexOfAnyIntUTF32NodeCast_, toJavaStringNodeCast_, appendCodePointNodeCast_, appendSubstringByteIndexNodeCast_, builderToStringNodeCast_);
                }
                // Reached when the scanner is not a PJSONScanner, the string is not a
                // TruffleString, or the start index is not an Integer. The exception carries this
                // node and the three original arguments.
                throw new UnsupportedSpecializationException(this, null, scannerObject, string, startIndex);
            }

        }
        /**
         * Private constructor; the shared instance is the only one made here.
         */
        private CallScannerNodeFactory() {
        }

        @Override
        public Class<JSONScannerBuiltins.CallScannerNode> getNodeClass() {
            return JSONScannerBuiltins.CallScannerNode.class;
        }

        /**
         * Three entries, one for each executed argument: scanner, string and start index.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching create().
            return List.of(List.of());
        }

        /**
         * Accepts only an empty bindings array. Any argument passed causes
         * IllegalArgumentException.
         */
        @Override
        public JSONScannerBuiltins.CallScannerNode createNode(@SuppressWarnings("unused") Object... bindings) {
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns a new node on each call, each with its own stateBits and children, and never
         * null.
         */
        @NeverDefault
        public static JSONScannerBuiltins.CallScannerNode create() {
            return new CallScannerNodeGen();
        }

        /**
         * Returns the shared factory stored in CALL_SCANNER_NODE_FACTORY_INSTANCE.
         */
        public static NodeFactory<JSONScannerBuiltins.CallScannerNode> getInstance() {
            return CALL_SCANNER_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the node that builds a PJSONScanner from a class and an arguments object.
     */
    @GeneratedBy(JSONScannerBuiltins.MakeScanner.class)
    public static final class MakeScannerFactory implements NodeFactory<JSONScannerBuiltins.MakeScanner> {

        /**
         * Shared factory instance returned by getInstance.
         */
        private static final MakeScannerFactory MAKE_SCANNER_FACTORY_INSTANCE = new MakeScannerFactory();

        /**
         * Node with one specialization, doNew, which takes cls and args untyped. Activating it
         * therefore depends only on its cached children, not on argument types.
         */
        @GeneratedBy(JSONScannerBuiltins.MakeScanner.class)
        public static final class MakeScannerNodeGen extends JSONScannerBuiltins.MakeScanner {

            /**
             * Bit layout: 0 is the active flag for doNew; 1–8 the callable check; 9–27 the exact
             * float check; 28–31 the exact long check. All 32 bits are in use.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits;
            /**
             * Holds a PyObjectIsTrueNode created in executeAndSpecialize and passed to doNew. The
             * fast path needs it to be non-null.
             */
            @Child private PyObjectIsTrueNode castStrictNode_;
            /**
             * Child slot of the inlined callable check, reached through the ReferenceField in
             * INLINED_CHECK_CALLABLE_.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node checkCallableChild1_;
            /**
             * Cached TypeNodes.GetInstanceShape, created with the rest of the cache and passed to
             * doNew.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShapeNode_;
            /**
             * The two child slots of the inlined exact float check. The second one must keep the
             * GetRegisteredClassNode type named in INLINED_PY_FLOAT_CHECK_EXACT_NODE_.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node pyFloatCheckExactChild1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode pyFloatCheckExactChild2_;

            /**
             * Unsafe accessor over this node's stateBits, sliced by the inlined helpers below.
             */
            private static final InlineSupport.StateField MAKE_SCANNER_NODE_STATE_BITS_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");
            /**
             * Eight bits starting at bit 1 plus one child slot for the callable check.
             */
            private static final PyCallableCheckNode INLINED_CHECK_CALLABLE_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, MAKE_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(1, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkCallableChild1_", Node.class)));
            /**
             * Nineteen bits starting at bit 9, the widest slice, plus two child slots for the
             * exact float check.
             */
            private static final PyFloatCheckExactNode INLINED_PY_FLOAT_CHECK_EXACT_NODE_ = PyFloatCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyFloatCheckExactNode.class, MAKE_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(9, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyFloatCheckExactChild1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyFloatCheckExactChild2_", GetRegisteredClassNode.class)));
            /**
             * Four bits starting at bit 28 and no child slots. It ends at the int's last bit.
             */
            private static final PyLongCheckExactNode INLINED_PY_LONG_CHECK_EXACT_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, MAKE_SCANNER_NODE_STATE_BITS_UPDATER.subUpdater(28, 4)));

            /**
             * Private constructor; instances come from create.
             */
            private MakeScannerNodeGen() {
            }

            /**
             * Fast path. With no type guards, it needs only the active bit and both cached
             * children before calling doNew.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object cls, Object args) {
                int stateBits = this.stateBits;
                if ((stateBits & 0b1) != 0 /* is-active doNew */) {
                    PyObjectIsTrueNode castStrictNodeCast_ = this.castStrictNode_;
                    if (castStrictNodeCast_ != null) {
                        TypeNodes.GetInstanceShape getInstanceShapeNodeCast_ = this.getInstanceShapeNode_;
                        if (getInstanceShapeNodeCast_ != null) {
                            return doNew(frameValue, cls, args, this, castStrictNodeCast_, INLINED_CHECK_CALLABLE_, getInstanceShapeNodeCast_, INLINED_PY_FLOAT_CHECK_EXACT_NODE_, INLINED_PY_LONG_CHECK_EXACT_NODE_);
                        }
                    }
                }
                // Drops compiled code that treated stateBits as constant, then specializes in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, cls, args);
            }

            /**
             * Unlike the scanner-call node, this has no type check and no failure branch. Every
             * call creates both children, marks doNew active and returns its PJSONScanner.
             */
            private PJSONScanner executeAndSpecialize(VirtualFrame frameValue, Object cls, Object args) {
                int stateBits = this.stateBits;
                Node inliningTarget = null;
                inliningTarget = this;
                // Adopted with insert, checked for null and stored after a store-store fence, so
                // the fast path never sees a half-built child. getInstanceShapeNode_ follows the
                // same pattern.
                PyObjectIsTrueNode castStrictNodeCast_ = this.insert(PyObjectIsTrueNode.create());
                Objects.requireNonNull(castStrictNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.castStrictNode_ = castStrictNodeCast_;
                TypeNodes.GetInstanceShape getInstanceShapeNodeCast_ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShapeNodeCast_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShapeNode_ = getInstanceShapeNodeCast_;
                // Set after both children are stored. The value is written back from the local
                // read at entry, and nothing in between changes the inlined state.
                stateBits |= 0b1 /* add-active doNew */;
                this.stateBits = stateBits;
                return doNew(frameValue, cls, args, inliningTarget, castStrictNodeCast_, INLINED_CHECK_CALLABLE_, getInstanceShapeNodeCast_, INLINED_PY_FLOAT_CHECK_EXACT_NODE_, INLINED_PY_LONG_CHECK_EXACT_NODE_);
            }

        }
        private MakeScannerFactory() {
        }

        @Override
        public Class<JSONScannerBuiltins.MakeScanner> getNodeClass() {
            return JSONScannerBuiltins.MakeScanner.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each executed argument: cls and args.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, since create takes no arguments.
            return List.of(List.of());
        }

        @Override
        public JSONScannerBuiltins.MakeScanner createNode(@SuppressWarnings("unused") Object... bindings) {
            // Only an empty bindings array is accepted; otherwise IllegalArgumentException is
            // thrown.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns a new, non-null node with its own state on each call.
         */
        @NeverDefault
        public static JSONScannerBuiltins.MakeScanner create() {
            return new MakeScannerNodeGen();
        }

        /**
         * Returns the shared MakeScannerFactory instance.
         */
        public static NodeFactory<JSONScannerBuiltins.MakeScanner> getInstance() {
            return MAKE_SCANNER_FACTORY_INSTANCE;
        }

    }
    /**
     * Returns an immutable list, from List.of, with the MakeScanner factory first and the
     * CallScannerNode factory second.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                MakeScannerFactory.getInstance(),
                CallScannerNodeFactory.getInstance());
    }
}
