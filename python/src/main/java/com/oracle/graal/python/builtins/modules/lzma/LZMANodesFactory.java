/*
 * Implements the nodes that back the lzma module helpers declared in LZMANodes: option conversion,
 * filter-chain parsing, compressor and decompressor setup, compress and decompress calls, native
 * output buffers, check support, and filter property encoding and decoding. Each class either
 * extends its LZMANodes node as a cached node with fields of its own, or is a holder whose inline
 * method returns an Inlined object that keeps all its state in fields of a host node. Every
 * execute method tests bits of an int state word for specializations already chosen and re-checks
 * their guards. On a miss it drops to the interpreter, and executeAndSpecialize sets a new bit and
 * calls the chosen method. The nodes chain together: compress init uses NativeFilterChain or
 * JavaFilterChain, both wrap LZMAParseFilterChain, which wraps LZMAFilterConverter, which in turn
 * uses GetOptionsDict and ForEachOption.
 */
package com.oracle.graal.python.builtins.modules.lzma;

import static com.oracle.graal.python.builtins.modules.lzma.LZMAModuleBuiltins.FORMAT_ALONE;
import static com.oracle.graal.python.builtins.modules.lzma.LZMAModuleBuiltins.FORMAT_AUTO;
import static com.oracle.graal.python.builtins.modules.lzma.LZMAModuleBuiltins.FORMAT_RAW;
import static com.oracle.graal.python.builtins.modules.lzma.LZMAModuleBuiltins.FORMAT_XZ;

import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.CompressNode;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.DecodeFilterProperties;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.DecompressNode;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.EncodeFilterProperties;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.ForEachOption;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.GetOptionsDict;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.GetOutputNativeBufferNode;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.InternalDecompressNode;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.IsCheckSupported;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.JavaFilterChain;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.LZMACompressInit;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.LZMADecompressInit;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.LZMAFilterConverter;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.LZMAParseFilterChain;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.LZMARawDecompressInit;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.NativeFilterChain;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.OptionsState;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.ToUINT32Option;
import com.oracle.graal.python.builtins.modules.lzma.LZMAObject.LZMACompressor;
import com.oracle.graal.python.builtins.modules.lzma.LZMAObject.LZMADecompressor;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageForEach;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageGetItem;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIterator;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorKey;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageSetItem;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageForEachNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageGetItemNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory.HashingStorageSetItemNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes.CheckIsSequenceNode;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory.CheckIsSequenceNodeGen;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringLenNode;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaLongLossyNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongLossyNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

import org.graalvm.shadowed.org.tukaani.xz.FilterOptions;

@GeneratedBy(LZMANodes.class)
public final class LZMANodesFactory {

    /**
     * Converts an option value to a long through four specializations: i for a non-negative
     * Integer, l for a Long from 0 to 4294967296 inclusive, ll for any other Long, and o for
     * everything else. The with32BitLimit flag is only passed on to the superclass constructor.
     */
    @GeneratedBy(LZMANodes.ToUINT32Option.class)
    public static final class ToUINT32OptionNodeGen extends ToUINT32Option {

        /**
         * Updater for state_0_, the only mutable word of this node. Bits 0-3 mark the active
         * specializations (i, l, ll, o), and higher bits are handed to inlined helper nodes below.
         * The updater is static because every instance reads its own state_0_ through the same
         * handle.
         */
        private static final InlineSupport.StateField STATE_0_ToUINT32Option_UPDATER =
                        InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Raise node used by ll; its one state bit is bit 4 of state_0_. A single static object
         * serves all instances of this class, because each call passes the owning node as inlining
         * target and the bit is read from that instance.
         */
        private static final PRaiseNode INLINED_LL_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(
                        PRaiseNode.class,
                        STATE_0_ToUINT32Option_UPDATER.subUpdater(4, 1)));
        /**
         * Cast node used by o. It gets ten bits, 5 through 14, of state_0_ for its own flags.
         * These ranges must not overlap each other or bits 0-4, or one helper's flags would be
         * read as another's, so any change to an offset or width must keep them disjoint.
         */
        private static final CastToJavaLongExactNode INLINED_O_CAST_ = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(
                        CastToJavaLongExactNode.class,
                        STATE_0_ToUINT32Option_UPDATER.subUpdater(5, 10)));
        /**
         * Raise node for o at bit 15. It is kept apart from the one ll uses at bit 4, so each call
         * site keeps its own state.
         */
        private static final PRaiseNode INLINED_O_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(
                        PRaiseNode.class,
                        STATE_0_ToUINT32Option_UPDATER.subUpdater(15, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private ToUINT32OptionNodeGen(boolean with32BitLimit) {
            super(with32BitLimit);
        }

        /**
         * Fast path that tries each active specialization in declared order and re-checks its
         * guard, so a value that matched once must still match now. Example: after Long 7 has set
         * the l bit, another Long 7 returns l(7) directly. A Long -3 fails the range test and,
         * unless ll is already active, falls through to executeAndSpecialize.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(Object arg0Value) {
            int state_0 = state_0_;
            // Zero in the low four bits means no specialization has run yet, so the whole dispatch
            // is skipped and the first call always specializes.
            if ((state_0 & 0b1111) != 0 /* is-active ll(long,Node,PRaiseNode) || o(Object,Node,CastToJavaLongExactNode,PRaiseNode) || l(long) || i(int) */) {
                if ((state_0 & 0b1) != 0 /* is-active i(int) */ && arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    // A negative Integer is not taken by i. Since it is not a Long either, it can
                    // only reach o.
                    if (arg0Value_ >= 0) {
                        return i(arg0Value_);
                    }
                }
                // One type test covers both Long specializations. l is tried before ll, so an
                // in-range value keeps the l path even when ll is active too.
                if ((state_0 & 0b110) != 0 /* is-active l(long) || ll(long,Node,PRaiseNode) */ && arg0Value instanceof Long) {
                    long arg0Value_ = (long) arg0Value;
                    // The range is inclusive at both ends: 0 and 4294967296 go to l, while -1 and
                    // 4294967297 do not.
                    if ((state_0 & 0b10) != 0 /* is-active l(long) */ && arg0Value_ >= 0L && arg0Value_ <= 4294967296L) {
                        return l(arg0Value_);
                    }
                    // ll has no guard beyond the Long type, so once it is active it takes every
                    // Long that l rejected.
                    if ((state_0 & 0b100) != 0 /* is-active ll(long,Node,PRaiseNode) */) {
                        Node inliningTarget__ = this;
                        return ll(arg0Value_, inliningTarget__, INLINED_LL_RAISE_NODE_);
                    }
                }
                // o carries no guard, so once active it takes any value that got this far without
                // being claimed by the bits above.
                if ((state_0 & 0b1000) != 0 /* is-active o(Object,Node,CastToJavaLongExactNode,PRaiseNode) */) {
                    Node inliningTarget__1 = this;
                    return o(arg0Value, inliningTarget__1, INLINED_O_CAST_, INLINED_O_RAISE_NODE_);
                }
            }
            // No active specialization accepted the value. Compiled code that assumed the current
            // state is invalidated before the state word changes, so it cannot keep running on
            // stale bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        /**
         * Picks the first specialization whose guard holds, records it in state_0_ and runs it.
         * Bits are only ever added here, never cleared, so a node that has seen both Integer and
         * Long values keeps both paths. Example: a first call with Integer 3 sets 0b1 and returns
         * i(3); a later Long 2^40 sets 0b100 and calls ll.
         */
        private long executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg0Value_ >= 0) {
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active i(int) */;
                    return i(arg0Value_);
                }
            }
            // Every Long ends in this branch: in range it goes to l, anything else to ll, so this
            // method never picks o for a Long.
            if (arg0Value instanceof Long) {
                long arg0Value_1 = (long) arg0Value;
                if (arg0Value_1 >= 0L && arg0Value_1 <= 4294967296L) {
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active l(long) */;
                    return l(arg0Value_1);
                }
                Node inliningTarget__;
                inliningTarget__ = this;
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active ll(long,Node,PRaiseNode) */;
                return ll(arg0Value_1, inliningTarget__, INLINED_LL_RAISE_NODE_);
            }
            // Reached by non-numeric values and by negative Integers. o is the catch-all and has
            // no guard, so this step cannot fail.
            Node inliningTarget__1;
            inliningTarget__1 = this;
            this.state_0_ = state_0 = state_0 | 0b1000 /* add-active o(Object,Node,CastToJavaLongExactNode,PRaiseNode) */;
            return o(arg0Value, inliningTarget__1, INLINED_O_CAST_, INLINED_O_RAISE_NODE_);
        }

        @NeverDefault
        public static ToUINT32Option create(boolean with32BitLimit) {
            return new ToUINT32OptionNodeGen(with32BitLimit);
        }
    }

    /**
     * Returns the HashingStorage for an options object. fast handles PDict values; slow handles
     * any object for which PGuards.isDict is false and also needs a GetDictIfExistsNode. An object
     * that PGuards.isDict accepts but that is not a PDict fits neither and is rejected.
     */
    @GeneratedBy(LZMANodes.GetOptionsDict.class)
    public static final class GetOptionsDictNodeGen extends GetOptionsDict {

        /**
         * state_0_ layout: bit 0 fast, bit 1 slow, bits 2-5 the inlined getItem node, bit 6 the
         * raise node.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One HashingStorageGetItem shared by fast and slow. It keeps four flag bits in state_0_
         * and four child references in getItem_field1_ to getItem_field4_. The lookup resolves
         * fields by name, so those four fields must keep these exact names.
         */
        private static final HashingStorageGetItem INLINED_GET_ITEM = HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageGetItem.class,
                        STATE_0_UPDATER.subUpdater(2, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem_field4_", Node.class)));
        /**
         * Raise node shared by both specializations, with one state bit at bit 6.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_UPDATER.subUpdater(6, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node getItem_field1_;
        @UnsafeAccessedField @Child private Node getItem_field2_;
        @UnsafeAccessedField @Child private Node getItem_field3_;
        @UnsafeAccessedField @Child private Node getItem_field4_;
        /**
         * Created the first time slow is chosen and null until then. The fast path tests it for
         * null before use.
         */
        @Child private GetDictIfExistsNode slow_getDict_;

        private GetOptionsDictNodeGen() {
        }

        /**
         * fast is tried first. slow also needs its cached getDict node and a non-dict argument, so
         * a PDict never reaches slow.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public HashingStorage execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active fast(VirtualFrame,PDict,Node,HashingStorageGetItem,PRaiseNode) || slow(VirtualFrame,Object,Node,HashingStorageGetItem,GetDictIfExistsNode,PRaiseNode) */) {
                if ((state_0 & 0b1) != 0 /* is-active fast(VirtualFrame,PDict,Node,HashingStorageGetItem,PRaiseNode) */ && arg0Value instanceof PDict) {
                    PDict arg0Value_ = (PDict) arg0Value;
                    Node inliningTarget__ = this;
                    return fast(frameValue, arg0Value_, inliningTarget__, INLINED_GET_ITEM, INLINED_RAISE_NODE);
                }
                if ((state_0 & 0b10) != 0 /* is-active slow(VirtualFrame,Object,Node,HashingStorageGetItem,GetDictIfExistsNode,PRaiseNode) */) {
                    GetDictIfExistsNode getDict__ = this.slow_getDict_;
                    // The field is written before the state bit, but a reader can still see the
                    // bit first, so a null child is treated like a miss and sent to
                    // specialization.
                    if (getDict__ != null) {
                        if (!PGuards.isDict(arg0Value)) {
                            Node inliningTarget__ = this;
                            return slow(frameValue, arg0Value, inliningTarget__, INLINED_GET_ITEM, getDict__, INLINED_RAISE_NODE);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Chooses fast for any PDict. Otherwise, for a non-dict object, it inserts a
         * GetDictIfExistsNode child, publishes it and adds the slow bit.
         */
        private HashingStorage executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__;
            if (arg0Value instanceof PDict) {
                PDict arg0Value_ = (PDict) arg0Value;
                inliningTarget__ = this;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active fast(VirtualFrame,PDict,Node,HashingStorageGetItem,PRaiseNode) */;
                return fast(frameValue, arg0Value_, inliningTarget__, INLINED_GET_ITEM, INLINED_RAISE_NODE);
            }
            Node inliningTarget__1;
            if (!PGuards.isDict(arg0Value)) {
                inliningTarget__1 = this;
                // insert adopts the new node into this tree, so it has a parent before it
                // executes.
                GetDictIfExistsNode getDict__ = (GetDictIfExistsNode) super.insert((GetDictIfExistsNode.create()));
                Objects.requireNonNull(getDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built child visible before the field that points to it, so
                // another thread that reads a non-null slow_getDict_ never sees a half-initialised
                // node.
                VarHandle.storeStoreFence();
                this.slow_getDict_ = getDict__;
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active slow(VirtualFrame,Object,Node,HashingStorageGetItem,GetDictIfExistsNode,PRaiseNode) */;
                return slow(frameValue, arg0Value, inliningTarget__1, INLINED_GET_ITEM, getDict__, INLINED_RAISE_NODE);
            }
            // Reached only for values that PGuards.isDict accepts but that are not PDict, since
            // every PDict returned above.
            throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
        }

        @NeverDefault
        public static GetOptionsDict create() {
            return new GetOptionsDictNodeGen();
        }
    }

    /**
     * Holder for the inlined form of ForEachOption. It is handed a storage, an iterator over it
     * and an OptionsState, and returns the OptionsState that doit produces.
     */
    @GeneratedBy(LZMANodes.ForEachOption.class)
    protected static final class ForEachOptionNodeGen {

        /**
         * A host node must supply 24 state bits, six Node references and one
         * TruffleString.EqualNode reference, in that order. The Inlined constructor reads them by
         * index (state at 0, references at 1 to 7), so the order here and there must match.
         */
        @NeverDefault
        public static ForEachOption inline(@InlineSupport.RequiredFields( {
                        @InlineSupport.RequiredField(value = StateField.class, bits = 24),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = TruffleString.EqualNode.class)
        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.ForEachOption.class)
        @DenyReplace
        private static final class Inlined extends ForEachOption
                        implements
                            UnadoptableNode {

            /**
             * Accessor for the host's 24-bit state range; bit 0 marks doit active, and the rest is
             * split among the helpers in the constructor.
             */
            private final StateField state_0_;
            private final ReferenceField<Node> itKey__field1_;
            private final ReferenceField<Node> strNode__field1_;
            private final ReferenceField<Node> getItem__field1_;
            private final ReferenceField<Node> getItem__field2_;
            private final ReferenceField<Node> getItem__field3_;
            private final ReferenceField<Node> getItem__field4_;
            private final ReferenceField<TruffleString.EqualNode> equalNode_;
            private final HashingStorageIteratorKey itKey_;
            private final PyObjectStrAsTruffleStringNode strNode_;
            private final CastToJavaLongLossyNode toLong_;
            private final InlinedConditionProfile errProfile_;
            private final HashingStorageGetItem getItem_;
            private final PRaiseNode raise_;
            /**
             * Splits the 24 bits: bit 0 doit, 1-5 itKey, 6-7 strNode, 8-16 toLong, 17-18
             * errProfile, 19-22 getItem, 23 raise. The ranges must not overlap and must end at or
             * below 24, the width the host reserved.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ForEachOption.class);
                this.state_0_ = target.getState(0, 24);
                this.itKey__field1_ = target.getReference(1, Node.class);
                this.strNode__field1_ = target.getReference(2, Node.class);
                this.getItem__field1_ = target.getReference(3, Node.class);
                this.getItem__field2_ = target.getReference(4, Node.class);
                this.getItem__field3_ = target.getReference(5, Node.class);
                this.getItem__field4_ = target.getReference(6, Node.class);
                this.equalNode_ = target.getReference(7, TruffleString.EqualNode.class);
                // Each helper is itself inlined into the same host, so its flags also live in the
                // host's state word and its children in the host's reference fields.
                this.itKey_ = HashingStorageIteratorKeyNodeGen.inline(InlineTarget.create(HashingStorageIteratorKey.class,
                                state_0_.subUpdater(1, 5),
                                itKey__field1_));
                this.strNode_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineTarget.create(PyObjectStrAsTruffleStringNode.class,
                                state_0_.subUpdater(6, 2),
                                strNode__field1_));
                // toLong and errProfile keep only flags and need no child references.
                this.toLong_ = CastToJavaLongLossyNodeGen.inline(InlineTarget.create(CastToJavaLongLossyNode.class,
                                state_0_.subUpdater(8, 9)));
                this.errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class,
                                state_0_.subUpdater(17, 2)));
                this.getItem_ = HashingStorageGetItemNodeGen.inline(InlineTarget.create(HashingStorageGetItem.class,
                                state_0_.subUpdater(19, 4),
                                getItem__field1_,
                                getItem__field2_,
                                getItem__field3_,
                                getItem__field4_));
                this.raise_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(23, 1)));
            }

            /**
             * Runs doit once bit 0 is set and the cached EqualNode is present in the host. The
             * EqualNode is read from the host on every call because the Inlined object holds no
             * values.
             */
            @Override
            public OptionsState execute(Frame frameValue, Node arg0Value, HashingStorage arg1Value, HashingStorageIterator arg2Value, OptionsState arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b1) != 0 /* is-active doit(Frame,Node,HashingStorage,HashingStorageIterator,OptionsState,HashingStorageIteratorKey,PyObjectStrAsTruffleStringNode,CastToJavaLongLossyNode,InlinedConditionProfile,HashingStorageGetItem,PRaiseNode,TruffleString.EqualNode) */) {
                    EqualNode equalNode__ = this.equalNode_.get(arg0Value);
                    // A null EqualNode means the first specialization has not finished publishing
                    // it, so the call falls back to executeAndSpecialize.
                    if (equalNode__ != null) {
                        // Assertion-only check that the host really owns the fields this object
                        // reads, catching an Inlined instance used with the wrong host.
                        assert InlineSupport.validate(arg0Value, this.state_0_, itKey__field1_,
                                        new InlineSupport.InlinableField[] {this.state_0_, strNode__field1_, this.state_0_, this.state_0_, this.state_0_, getItem__field1_, getItem__field2_, getItem__field3_, getItem__field4_, this.state_0_});
                        return doit(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, itKey_, strNode_, toLong_, errProfile_, getItem_, raise_, equalNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Single specialization with no guard: it creates the EqualNode, stores it in the
             * host, sets bit 0 and calls doit.
             */
            private OptionsState executeAndSpecialize(Frame frameValue, Node arg0Value, HashingStorage arg1Value,
                            HashingStorageIterator arg2Value, OptionsState arg3Value) {
                int state_0 = state_0_.get(arg0Value);
                // The EqualNode is inserted under the host (arg0Value), not under this object,
                // because Inlined is never adopted and cannot parent children.
                EqualNode equalNode__ = (EqualNode) (arg0Value.insert((TruffleString.EqualNode.create())));
                Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the node's construction before the reference store, and the
                // reference is stored before the state bit, so a reader that sees the bit and a
                // non-null field gets a complete node.
                VarHandle.storeStoreFence();
                this.equalNode_.set(arg0Value, equalNode__);
                state_0 = state_0 | 0b1 /* add-active doit(Frame,Node,HashingStorage,HashingStorageIterator,OptionsState,HashingStorageIteratorKey,PyObjectStrAsTruffleStringNode,CastToJavaLongLossyNode,InlinedConditionProfile,HashingStorageGetItem,PRaiseNode,TruffleString.EqualNode) */;
                this.state_0_.set(arg0Value, state_0);
                assert InlineSupport.validate(arg0Value, this.state_0_, itKey__field1_,
                                new InlineSupport.InlinableField[] {this.state_0_, strNode__field1_, this.state_0_, this.state_0_, this.state_0_, getItem__field1_, getItem__field2_, getItem__field3_, getItem__field4_, this.state_0_});
                return doit(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, itKey_, strNode_, toLong_, errProfile_, getItem_, raise_, equalNode__);
            }
        }
    }

    /**
     * Turns one filter specification object into a long[] through converter. converter uses
     * GetOptionsDict to get the spec's storage, ForEachOption over its entries, and also
     * CastToJavaLongLossyNode, HashingStorageGetItem, HashingStorageForEach and a raise node. The
     * helpers need more flag bits than one int holds, so they are spread over state_0_ and
     * state_1_.
     */
    @GeneratedBy(LZMANodes.LZMAFilterConverter.class)
    public static final class LZMAFilterConverterNodeGen extends LZMAFilterConverter {

        /**
         * state_0_ layout: bit 0 converter, bits 1-24 ForEachOption, bits 25-28 getItem, bit 29
         * raise.
         */
        private static final InlineSupport.StateField STATE_0_LZMAFilterConverter_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * ForEachOption gets the 24 bits and seven reference fields its inline method requires.
         * The last reference is typed EqualNode, matching that method's declaration.
         */
        private static final ForEachOption INLINED_GET_OPTIONS_ = ForEachOptionNodeGen.inline(InlineSupport.InlineTarget.create(ForEachOption.class,
                        STATE_0_LZMAFilterConverter_UPDATER.subUpdater(1, 24),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field4_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field5_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field6_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getOptions__field7_", EqualNode.class)));
        /**
         * state_1_ layout: bits 0-8 toLong, bits 9-22 forEachNode. toLong could not fit after
         * ForEachOption's 24 bits in state_0_.
         */
        private static final InlineSupport.StateField STATE_1_LZMAFilterConverter_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final CastToJavaLongLossyNode INLINED_TO_LONG_ = CastToJavaLongLossyNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongLossyNode.class,
                        STATE_1_LZMAFilterConverter_UPDATER.subUpdater(0, 9)));
        private static final HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageGetItem.class,
                        STATE_0_LZMAFilterConverter_UPDATER.subUpdater(25, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));
        /**
         * The for-each node needs four typed child references plus a long field and an int field,
         * stored in forEachNode__field1_ to forEachNode__field6_ below.
         */
        private static final HashingStorageForEach INLINED_FOR_EACH_NODE_ = HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageForEach.class,
                        STATE_1_LZMAFilterConverter_UPDATER.subUpdater(9, 14),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field1_", DynamicObject.GetKeyArrayNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field2_", InteropLibrary.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field3_", DynamicObject.GetNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field4_", InteropLibrary.class),
                        InlineSupport.LongField.create(MethodHandles.lookup(), "forEachNode__field5_"),
                        InlineSupport.IntField.create(MethodHandles.lookup(), "forEachNode__field6_")));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_LZMAFilterConverter_UPDATER.subUpdater(29, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @UnsafeAccessedField @Child private Node getOptions__field1_;
        @UnsafeAccessedField @Child private Node getOptions__field2_;
        @UnsafeAccessedField @Child private Node getOptions__field3_;
        @UnsafeAccessedField @Child private Node getOptions__field4_;
        @UnsafeAccessedField @Child private Node getOptions__field5_;
        @UnsafeAccessedField @Child private Node getOptions__field6_;
        @UnsafeAccessedField @Child private EqualNode getOptions__field7_;
        /**
         * Child created on the first execute. It is a full cached node with its own state words,
         * not a user of state_0_ or state_1_.
         */
        @Child private GetOptionsDict getOptionsDict_;
        @UnsafeAccessedField @Child private Node getItem__field1_;
        @UnsafeAccessedField @Child private Node getItem__field2_;
        @UnsafeAccessedField @Child private Node getItem__field3_;
        @UnsafeAccessedField @Child private Node getItem__field4_;
        @UnsafeAccessedField @Child private DynamicObject.GetKeyArrayNode forEachNode__field1_;
        @UnsafeAccessedField @Child private InteropLibrary forEachNode__field2_;
        @UnsafeAccessedField @Child private DynamicObject.GetNode forEachNode__field3_;
        @UnsafeAccessedField @Child private InteropLibrary forEachNode__field4_;
        @CompilationFinal @UnsafeAccessedField private long forEachNode__field5_;
        @CompilationFinal @UnsafeAccessedField private int forEachNode__field6_;

        private LZMAFilterConverterNodeGen() {
        }

        /**
         * Single specialization without guards: once the child exists, every call goes straight to
         * converter with the shared inlined helpers.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public long[] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active converter(VirtualFrame,Object,Node,ForEachOption,CastToJavaLongLossyNode,GetOptionsDict,HashingStorageGetItem,HashingStorageForEach,PRaiseNode) */) {
                GetOptionsDict getOptionsDict__ = this.getOptionsDict_;
                if (getOptionsDict__ != null) {
                    Node inliningTarget__ = this;
                    return converter(frameValue, arg0Value, inliningTarget__, INLINED_GET_OPTIONS_, INLINED_TO_LONG_, getOptionsDict__, INLINED_GET_ITEM_, INLINED_FOR_EACH_NODE_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * First call: creates and adopts the GetOptionsDict child, publishes it, then sets bit 0.
         * Later calls skip this.
         */
        private long[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            GetOptionsDict getOptionsDict__ = (GetOptionsDict) super.insert((GetOptionsDictNodeGen.create()));
            Objects.requireNonNull(getOptionsDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getOptionsDict_ = getOptionsDict__;
            this.state_0_ = state_0 = state_0 | 0b1 /* add-active converter(VirtualFrame,Object,Node,ForEachOption,CastToJavaLongLossyNode,GetOptionsDict,HashingStorageGetItem,HashingStorageForEach,PRaiseNode) */;
            return converter(frameValue, arg0Value, inliningTarget__, INLINED_GET_OPTIONS_, INLINED_TO_LONG_, getOptionsDict__, INLINED_GET_ITEM_, INLINED_FOR_EACH_NODE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static LZMAFilterConverter create() {
            return new LZMAFilterConverterNodeGen();
        }
    }

    /**
     * Turns a filter chain object into a long[][] through parseFilter. parseFilter has
     * PyObjectGetItem, CheckIsSequenceNode and PyObjectSizeNode for reading the object, and an
     * LZMAFilterConverter child, whose result type is long[].
     */
    @GeneratedBy(LZMANodes.LZMAParseFilterChain.class)
    public static final class LZMAParseFilterChainNodeGen extends LZMAParseFilterChain {

        /**
         * state_0_ layout: bit 0 parseFilter, 1-4 getItemNode, 5-11 checkIsSequenceNode, 12-18
         * sizeNode, 19 raise.
         */
        private static final InlineSupport.StateField STATE_0_LZMAParseFilterChain_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The get-item node keeps separate typed children for list, tuple and dict lookups plus
         * one generic Node, in getItemNode__field1_ to getItemNode__field4_.
         */
        private static final PyObjectGetItem INLINED_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(1, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", ListBuiltins.GetItemNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", TupleBuiltins.GetItemNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", DictBuiltins.GetItemNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field4_", Node.class)));
        private static final CheckIsSequenceNode INLINED_CHECK_IS_SEQUENCE_NODE_ = CheckIsSequenceNodeGen.inline(InlineSupport.InlineTarget.create(CheckIsSequenceNode.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(5, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkIsSequenceNode__field1_", Node.class)));
        /**
         * The size node keeps a TruffleString code point length node and a StringLenNode among its
         * four children, in sizeNode__field1_ to sizeNode__field4_.
         */
        private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(12, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringLenNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_LZMAParseFilterChain_UPDATER.subUpdater(19, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private ListBuiltins.GetItemNode getItemNode__field1_;
        @UnsafeAccessedField @Child private TupleBuiltins.GetItemNode getItemNode__field2_;
        @UnsafeAccessedField @Child private DictBuiltins.GetItemNode getItemNode__field3_;
        @UnsafeAccessedField @Child private Node getItemNode__field4_;
        /**
         * Converter child created on the first call. It is a full cached node, so its state is its
         * own and not part of state_0_.
         */
        @Child private LZMAFilterConverter converter_;
        @UnsafeAccessedField @Child private Node checkIsSequenceNode__field1_;
        @UnsafeAccessedField @Child private TruffleString.CodePointLengthNode sizeNode__field1_;
        @UnsafeAccessedField @Child private Node sizeNode__field2_;
        @UnsafeAccessedField @Child private StringLenNode sizeNode__field3_;
        @UnsafeAccessedField @Child private Node sizeNode__field4_;

        private LZMAParseFilterChainNodeGen() {
        }

        /**
         * Once bit 0 is set and the converter exists, every call goes to parseFilter; there is no
         * other path.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public long[][] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active parseFilter(VirtualFrame,Object,Node,PyObjectGetItem,LZMAFilterConverter,CheckIsSequenceNode,PyObjectSizeNode,PRaiseNode) */) {
                LZMAFilterConverter converter__ = this.converter_;
                if (converter__ != null) {
                    Node inliningTarget__ = this;
                    return parseFilter(frameValue, arg0Value, inliningTarget__, INLINED_GET_ITEM_NODE_, converter__, INLINED_CHECK_IS_SEQUENCE_NODE_, INLINED_SIZE_NODE_, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * First call: builds and adopts the converter, publishes it with a fence, sets bit 0 and
         * runs parseFilter.
         */
        private long[][] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            LZMAFilterConverter converter__ = (LZMAFilterConverter) super.insert((LZMAFilterConverterNodeGen.create()));
            Objects.requireNonNull(converter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.converter_ = converter__;
            this.state_0_ = state_0 = state_0 | 0b1 /* add-active parseFilter(VirtualFrame,Object,Node,PyObjectGetItem,LZMAFilterConverter,CheckIsSequenceNode,PyObjectSizeNode,PRaiseNode) */;
            return parseFilter(frameValue, arg0Value, inliningTarget__, INLINED_GET_ITEM_NODE_, converter__, INLINED_CHECK_IS_SEQUENCE_NODE_, INLINED_SIZE_NODE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static LZMAParseFilterChain create() {
            return new LZMAParseFilterChainNodeGen();
        }
    }

    /**
     * Cached node used by the native compressor and raw decompressor setup. parseFilterChainSpec
     * receives a long, the PythonContext and the chain object, returns nothing, and has an
     * LZMAParseFilterChain child and a raise node.
     */
    @GeneratedBy(LZMANodes.NativeFilterChain.class)
    protected static final class NativeFilterChainNodeGen extends NativeFilterChain {

        /**
         * Bit 0 marks parseFilterChainSpec active; bit 1 belongs to the raise node.
         */
        private static final InlineSupport.StateField STATE_0_NativeFilterChain_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_NativeFilterChain_UPDATER.subUpdater(1, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Parser child, null until the first execute inserts it.
         */
        @Child private LZMAParseFilterChain parseFilterChain_;

        private NativeFilterChainNodeGen() {
        }

        /**
         * After the first call every execution goes straight to parseFilterChainSpec; a null child
         * sends control back to specialization.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frameValue, long arg0Value, PythonContext arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active parseFilterChainSpec(VirtualFrame,long,PythonContext,Object,Node,LZMAParseFilterChain,PRaiseNode) */) {
                LZMAParseFilterChain parseFilterChain__ = this.parseFilterChain_;
                if (parseFilterChain__ != null) {
                    Node inliningTarget__ = this;
                    parseFilterChainSpec(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, parseFilterChain__, INLINED_RAISE_NODE_);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        /**
         * Creates and adopts the parser child, publishes it, sets bit 0, then runs the single
         * specialization. The void return means nothing is passed back to the caller.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, long arg0Value, PythonContext arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            LZMAParseFilterChain parseFilterChain__ = (LZMAParseFilterChain) super.insert((LZMAParseFilterChainNodeGen.create()));
            Objects.requireNonNull(parseFilterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.parseFilterChain_ = parseFilterChain__;
            this.state_0_ = state_0 = state_0 | 0b1 /* add-active parseFilterChainSpec(VirtualFrame,long,PythonContext,Object,Node,LZMAParseFilterChain,PRaiseNode) */;
            parseFilterChainSpec(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, parseFilterChain__, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static NativeFilterChain create() {
            return new NativeFilterChainNodeGen();
        }
    }

    /**
     * Inlined counterpart for Java-backed compressors. It returns an array of FilterOptions from
     * the XZ library and keeps its LZMAParseFilterChain child in a reference field of the host.
     */
    @GeneratedBy(LZMANodes.JavaFilterChain.class)
    protected static final class JavaFilterChainNodeGen {

        /**
         * Needs 2 state bits (bit 0 active flag, bit 1 raise) and one LZMAParseFilterChain
         * reference, read at indexes 0 and 1.
         */
        @NeverDefault
        public static JavaFilterChain inline(@InlineSupport.RequiredFields( {
                        @InlineSupport.RequiredField(value = StateField.class, bits = 2),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = LZMAParseFilterChain.class)
        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.JavaFilterChain.class)
        @DenyReplace
        private static final class Inlined extends JavaFilterChain
                        implements
                            UnadoptableNode {

            /**
             * Accessors into the host; the parser itself lives in the host field that this
             * reference points at, so different hosts keep different parsers.
             */
            private final StateField state_0_;
            private final ReferenceField<LZMAParseFilterChain> parseFilterChain_;
            private final PRaiseNode raiseNode_;
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(JavaFilterChain.class);
                this.state_0_ = target.getState(0, 2);
                this.parseFilterChain_ = target.getReference(1, LZMAParseFilterChain.class);
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(1, 1)));
            }

            /**
             * Reads the cached parser from the host. A null value means it has not been published
             * yet, and control goes to executeAndSpecialize.
             */
            @Override
            public FilterOptions[] execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b1) != 0 /* is-active parseFilterChainSpec(VirtualFrame,Node,Object,LZMAParseFilterChain,PRaiseNode) */) {
                    LZMAParseFilterChain parseFilterChain__ = this.parseFilterChain_.get(arg0Value);
                    if (parseFilterChain__ != null) {
                        assert InlineSupport.validate(arg0Value, this.state_0_);
                        return parseFilterChainSpec(frameValue, arg0Value, arg1Value, parseFilterChain__, raiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Inserts the new parser under the host node arg0Value, stores it in the host field,
             * then sets bit 0. The fence keeps the parser's construction ahead of the store.
             */
            private FilterOptions[] executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                LZMAParseFilterChain parseFilterChain__ = (LZMAParseFilterChain) (arg0Value.insert((LZMAParseFilterChainNodeGen.create())));
                Objects.requireNonNull(parseFilterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.parseFilterChain_.set(arg0Value, parseFilterChain__);
                this.state_0_.set(arg0Value, state_0 = state_0 | 0b1 /* add-active parseFilterChainSpec(VirtualFrame,Node,Object,LZMAParseFilterChain,PRaiseNode) */);
                assert InlineSupport.validate(arg0Value, this.state_0_);
                return parseFilterChainSpec(frameValue, arg0Value, arg1Value, parseFilterChain__, raiseNode_);
            }
        }
    }

    /**
     * Sets up a compressor from a format int, a long and a filters object. Native and Java
     * compressors each have xz, alone and raw variants, and xz and alone are split further by
     * whether filters is PNone. Calls that match none of these, for example a format other than
     * FORMAT_XZ, FORMAT_ALONE or FORMAT_RAW, go to error. Native variants that parse filters each
     * own a NativeFilterChain child, while the Java variants share one inlined JavaFilterChain.
     */
    @GeneratedBy(LZMANodes.LZMACompressInit.class)
    public static final class LZMACompressInitNodeGen extends LZMACompressInit {

        /**
         * state_0_ layout: bits 0-4 Native variants, 5-9 Java variants, 10 error, 11-12
         * errProfile, 13 raise, 14-15 JavaFilterChain.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Condition profile passed only to the Native variants; the Java ones take just the raise
         * node.
         */
        private static final InlinedConditionProfile INLINED_ERR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_UPDATER.subUpdater(11, 2)));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_UPDATER.subUpdater(13, 1)));
        /**
         * One JavaFilterChain for the three Java variants that take filters, so they share the
         * parser child in filterChain_field1_.
         */
        private static final JavaFilterChain INLINED_FILTER_CHAIN = JavaFilterChainNodeGen.inline(InlineSupport.InlineTarget.create(JavaFilterChain.class,
                        STATE_0_UPDATER.subUpdater(14, 2),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "filterChain_field1_", LZMAParseFilterChain.class)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private LZMAParseFilterChain filterChain_field1_;
        /**
         * Separate parser children for the Native xz, alone and raw variants. Each is created only
         * when its variant is first chosen and stays null otherwise.
         */
        @Child private NativeFilterChain xz1_filterChain_;
        @Child private NativeFilterChain alone1_filterChain_;
        @Child private NativeFilterChain raw0_filterChain_;

        private LZMACompressInitNodeGen() {
        }

        /**
         * Returns true only if no inactive specialization would accept these arguments, so error
         * can run without re-specializing. Example: Native compressor, FORMAT_XZ, filters None,
         * with only the error bit set: bit 0 is clear and its guard holds, so this returns false,
         * and the call goes to executeAndSpecialize, which adds xz. The long argument takes no
         * part in any guard.
         */
        private boolean fallbackGuard_(int state_0, LZMACompressor arg4Value, int arg5Value, long arg6Value, Object arg7Value) {
            if (arg4Value instanceof LZMACompressor.Native) {
                // Each test mirrors the guard of one specialization in executeAndSpecialize. A new
                // variant needs a matching test here too, or error could take calls meant for it.
                if ((state_0 & 0b1) == 0 /* is-not-active xz(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) */ && arg7Value instanceof PNone && (arg5Value) == (FORMAT_XZ)) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 /* is-not-active xz(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */ && (arg5Value) == (FORMAT_XZ) && !(PGuards.isPNone(arg7Value))) {
                    return false;
                }
                if ((state_0 & 0b100) == 0 /* is-not-active alone(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) */ && arg7Value instanceof PNone && (arg5Value) == (FORMAT_ALONE)) {
                    return false;
                }
                if ((state_0 & 0b1000) == 0 /* is-not-active alone(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */ && (arg5Value) == (FORMAT_ALONE) && !(PGuards.isPNone(arg7Value))) {
                    return false;
                }
                if ((state_0 & 0b10000) == 0 /* is-not-active raw(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */ && (arg5Value) == (FORMAT_RAW)) {
                    return false;
                }
            }
            if (arg4Value instanceof LZMACompressor.Java) {
                if ((state_0 & 0b100000) == 0 /* is-not-active xz(Java,int,long,PNone,Node,PRaiseNode) */ && arg7Value instanceof PNone && (arg5Value) == (FORMAT_XZ)) {
                    return false;
                }
                if ((state_0 & 0b1000000) == 0 /* is-not-active xz(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */ && (arg5Value) == (FORMAT_XZ) && !(PGuards.isPNone(arg7Value))) {
                    return false;
                }
                if ((state_0 & 0b10000000) == 0 /* is-not-active alone(Java,int,long,PNone,Node,PRaiseNode) */ && arg7Value instanceof PNone && (arg5Value) == (FORMAT_ALONE)) {
                    return false;
                }
                if ((state_0 & 0b100000000) == 0 /* is-not-active alone(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */ && (arg5Value) == (FORMAT_ALONE) && !(PGuards.isPNone(arg7Value))) {
                    return false;
                }
                if ((state_0 & 0b1000000000) == 0 /* is-not-active raw(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */ && (arg5Value) == (FORMAT_RAW)) {
                    return false;
                }
            }
            // Returned when the compressor is neither Native nor Java, or when every
            // specialization whose guard holds is already marked active.
            return true;
        }

        /**
         * Dispatch follows the order of executeAndSpecialize: Native variants first, then Java
         * variants, then error.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frameValue, LZMACompressor arg0Value, int arg1Value, long arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            // Eleven bits cover the ten format variants and error; zero means the node has not run
            // yet.
            if ((state_0 & 0b11111111111) != 0 /* is-active xz(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) || xz(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) || alone(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) || alone(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) || raw(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) || xz(Java,int,long,PNone,Node,PRaiseNode) || xz(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) || alone(Java,int,long,PNone,Node,PRaiseNode) || alone(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) || raw(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) || error(VirtualFrame,LZMACompressor,int,long,Object,Node) */) {
                if ((state_0 & 0b11111) != 0 /* is-active xz(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) || xz(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) || alone(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) || alone(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) || raw(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */ && arg0Value instanceof LZMACompressor.Native) {
                    LZMACompressor.Native arg0Value_ = (LZMACompressor.Native) arg0Value;
                    if ((state_0 & 0b1) != 0 /* is-active xz(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) */ && arg3Value instanceof PNone && (arg1Value) == (FORMAT_XZ)) {
                        PNone arg3Value_ = (PNone) arg3Value;
                        Node inliningTarget__ = this;
                        xz(arg0Value_, arg1Value, arg2Value, arg3Value_, inliningTarget__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active xz(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */) {
                        NativeFilterChain filterChain__ = this.xz1_filterChain_;
                        if (filterChain__ != null) {
                            // The PNone case was tried just above, so this variant takes only
                            // non-PNone filters. A PNone with FORMAT_XZ that reaches here means
                            // bit 0 is not active yet.
                            if ((arg1Value) == (FORMAT_XZ) && !(PGuards.isPNone(arg3Value))) {
                                Node inliningTarget__1 = this;
                                xz(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__1, filterChain__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active alone(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) */ && arg3Value instanceof PNone && (arg1Value) == (FORMAT_ALONE)) {
                        PNone arg3Value_1 = (PNone) arg3Value;
                        Node inliningTarget__2 = this;
                        alone(arg0Value_, arg1Value, arg2Value, arg3Value_1, inliningTarget__2, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b11000) != 0 /* is-active alone(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) || raw(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */) {
                        if ((state_0 & 0b1000) != 0 /* is-active alone(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */) {
                            NativeFilterChain filterChain__1 = this.alone1_filterChain_;
                            if (filterChain__1 != null) {
                                if ((arg1Value) == (FORMAT_ALONE) && !(PGuards.isPNone(arg3Value))) {
                                    Node inliningTarget__3 = this;
                                    alone(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__3, filterChain__1, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b10000) != 0 /* is-active raw(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */) {
                            NativeFilterChain filterChain__2 = this.raw0_filterChain_;
                            if (filterChain__2 != null) {
                                // raw has no filters guard, so PNone and any other filters value
                                // go to the same variant and the same parser child.
                                if ((arg1Value) == (FORMAT_RAW)) {
                                    Node inliningTarget__4 = this;
                                    raw(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__4, filterChain__2, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                                    return;
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b1111100000) != 0 /* is-active xz(Java,int,long,PNone,Node,PRaiseNode) || xz(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) || alone(Java,int,long,PNone,Node,PRaiseNode) || alone(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) || raw(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */ && arg0Value instanceof LZMACompressor.Java) {
                    LZMACompressor.Java arg0Value_1 = (LZMACompressor.Java) arg0Value;
                    if ((state_0 & 0b100000) != 0 /* is-active xz(Java,int,long,PNone,Node,PRaiseNode) */ && arg3Value instanceof PNone && (arg1Value) == (FORMAT_XZ)) {
                        PNone arg3Value_2 = (PNone) arg3Value;
                        Node inliningTarget__5 = this;
                        xz(arg0Value_1, arg1Value, arg2Value, arg3Value_2, inliningTarget__5, INLINED_RAISE_NODE);
                        return;
                    }
                    // The Java filter variants take the shared static JavaFilterChain instead of a
                    // per-variant child, so there is no null check here.
                    if ((state_0 & 0b1000000) != 0 /* is-active xz(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */ && (arg1Value) == (FORMAT_XZ) && !(PGuards.isPNone(arg3Value))) {
                        Node inliningTarget__6 = this;
                        xz(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__6, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b10000000) != 0 /* is-active alone(Java,int,long,PNone,Node,PRaiseNode) */ && arg3Value instanceof PNone && (arg1Value) == (FORMAT_ALONE)) {
                        PNone arg3Value_3 = (PNone) arg3Value;
                        Node inliningTarget__7 = this;
                        alone(arg0Value_1, arg1Value, arg2Value, arg3Value_3, inliningTarget__7, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b1100000000) != 0 /* is-active alone(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) || raw(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */) {
                        if ((state_0 & 0b100000000) != 0 /* is-active alone(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */ && (arg1Value) == (FORMAT_ALONE) && !(PGuards.isPNone(arg3Value))) {
                            Node inliningTarget__8 = this;
                            alone(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__8, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                            return;
                        }
                        if ((state_0 & 0b1000000000) != 0 /* is-active raw(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */ && (arg1Value) == (FORMAT_RAW)) {
                            Node inliningTarget__9 = this;
                            raw(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__9, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                            return;
                        }
                    }
                }
                // error is used only when fallbackGuard_ confirms that no inactive variant would
                // take the call. Otherwise control returns to executeAndSpecialize to add that
                // variant.
                if ((state_0 & 0b10000000000) != 0 /* is-active error(VirtualFrame,LZMACompressor,int,long,Object,Node) */) {
                    Node inliningTarget__10 = this;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                        error(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__10);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Chooses the first matching variant in the order Native xz/PNone, xz/filters,
         * alone/PNone, alone/filters, raw, then the same five for Java, and error if none matched.
         * Example: a Java compressor with FORMAT_ALONE and a list of filters passes over 0b100000
         * and 0b1000000 and sets 0b100000000.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, LZMACompressor arg0Value, int arg1Value,
                        long arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof LZMACompressor.Native) {
                LZMACompressor.Native arg0Value_ = (LZMACompressor.Native) arg0Value;
                Node inliningTarget__;
                Node inliningTarget__1;
                Node inliningTarget__2;
                Node inliningTarget__3;
                Node inliningTarget__4;
                if (arg3Value instanceof PNone && (arg1Value) == (FORMAT_XZ)) {
                    PNone arg3Value_1 = (PNone) arg3Value;
                    inliningTarget__ = this;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active xz(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) */;
                    xz(arg0Value_, arg1Value, arg2Value, arg3Value_1, inliningTarget__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
                if ((arg1Value) == (FORMAT_XZ) && !(PGuards.isPNone(arg3Value))) {
                    inliningTarget__1 = this;
                    // Each Native filter variant builds its own NativeFilterChain, so two formats
                    // that parse filters do not share one parser's specialization state.
                    NativeFilterChain filterChain__ = (NativeFilterChain) super.insert((NativeFilterChainNodeGen.create()));
                    Objects.requireNonNull(filterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.xz1_filterChain_ = filterChain__;
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active xz(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */;
                    xz(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__1, filterChain__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
                if (arg3Value instanceof PNone && (arg1Value) == (FORMAT_ALONE)) {
                    PNone arg3Value_2 = (PNone) arg3Value;
                    inliningTarget__2 = this;
                    this.state_0_ = state_0 = state_0 | 0b100 /* add-active alone(Native,int,long,PNone,Node,InlinedConditionProfile,PRaiseNode) */;
                    alone(arg0Value_, arg1Value, arg2Value, arg3Value_2, inliningTarget__2, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
                if ((arg1Value) == (FORMAT_ALONE) && !(PGuards.isPNone(arg3Value))) {
                    inliningTarget__3 = this;
                    NativeFilterChain filterChain__1 = (NativeFilterChain) super.insert((NativeFilterChainNodeGen.create()));
                    Objects.requireNonNull(filterChain__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.alone1_filterChain_ = filterChain__1;
                    this.state_0_ = state_0 = state_0 | 0b1000 /* add-active alone(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */;
                    alone(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__3, filterChain__1, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
                if ((arg1Value) == (FORMAT_RAW)) {
                    inliningTarget__4 = this;
                    NativeFilterChain filterChain__2 = (NativeFilterChain) super.insert((NativeFilterChainNodeGen.create()));
                    Objects.requireNonNull(filterChain__2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.raw0_filterChain_ = filterChain__2;
                    this.state_0_ = state_0 = state_0 | 0b10000 /* add-active raw(VirtualFrame,Native,int,long,Object,Node,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */;
                    raw(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__4, filterChain__2, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                    return;
                }
            }
            if (arg0Value instanceof LZMACompressor.Java) {
                LZMACompressor.Java arg0Value_1 = (LZMACompressor.Java) arg0Value;
                Node inliningTarget__5;
                Node inliningTarget__6;
                Node inliningTarget__7;
                Node inliningTarget__8;
                Node inliningTarget__9;
                if (arg3Value instanceof PNone && (arg1Value) == (FORMAT_XZ)) {
                    PNone arg3Value_3 = (PNone) arg3Value;
                    inliningTarget__5 = this;
                    this.state_0_ = state_0 = state_0 | 0b100000 /* add-active xz(Java,int,long,PNone,Node,PRaiseNode) */;
                    xz(arg0Value_1, arg1Value, arg2Value, arg3Value_3, inliningTarget__5, INLINED_RAISE_NODE);
                    return;
                }
                // The Java filter variants create no child here; the shared JavaFilterChain
                // creates its parser the first time it runs.
                if ((arg1Value) == (FORMAT_XZ) && !(PGuards.isPNone(arg3Value))) {
                    inliningTarget__6 = this;
                    this.state_0_ = state_0 = state_0 | 0b1000000 /* add-active xz(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */;
                    xz(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__6, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                    return;
                }
                if (arg3Value instanceof PNone && (arg1Value) == (FORMAT_ALONE)) {
                    PNone arg3Value_4 = (PNone) arg3Value;
                    inliningTarget__7 = this;
                    this.state_0_ = state_0 = state_0 | 0b10000000 /* add-active alone(Java,int,long,PNone,Node,PRaiseNode) */;
                    alone(arg0Value_1, arg1Value, arg2Value, arg3Value_4, inliningTarget__7, INLINED_RAISE_NODE);
                    return;
                }
                if ((arg1Value) == (FORMAT_ALONE) && !(PGuards.isPNone(arg3Value))) {
                    inliningTarget__8 = this;
                    this.state_0_ = state_0 = state_0 | 0b100000000 /* add-active alone(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */;
                    alone(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__8, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                    return;
                }
                if ((arg1Value) == (FORMAT_RAW)) {
                    inliningTarget__9 = this;
                    this.state_0_ = state_0 = state_0 | 0b1000000000 /* add-active raw(VirtualFrame,Java,int,long,Object,Node,JavaFilterChain,PRaiseNode) */;
                    raw(frameValue, arg0Value_1, arg1Value, arg2Value, arg3Value, inliningTarget__9, INLINED_FILTER_CHAIN, INLINED_RAISE_NODE);
                    return;
                }
            }
            // Fallback for an unknown compressor type or a format none of the variants accept. The
            // error bit is added alongside any bits already set.
            Node inliningTarget__10 = null;
            inliningTarget__10 = this;
            this.state_0_ = state_0 = state_0 | 0b10000000000 /* add-active error(VirtualFrame,LZMACompressor,int,long,Object,Node) */;
            error(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, inliningTarget__10);
        }

        @NeverDefault
        public static LZMACompressInit create() {
            return new LZMACompressInitNodeGen();
        }
    }

    /**
     * Holder for the inlined compress node. Native compressors use nativeCompress; Java
     * compressors use javaCompress when the last int is 0 and javaFlush when it is 3.
     */
    @GeneratedBy(LZMANodes.CompressNode.class)
    public static final class CompressNodeGen {

        /**
         * Needs 9 state bits from the host and no reference fields, since none of its helpers
         * keeps children.
         */
        @NeverDefault
        public static CompressNode inline(@InlineSupport.RequiredField(value = StateField.class, bits = 9) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.CompressNode.class)
        @DenyReplace
        private static final class Inlined extends CompressNode
                        implements
                            UnadoptableNode {

            private final StateField state_0_;
            private final GetOutputNativeBufferNode nativeCompress_getBuffer_;
            private final InlinedConditionProfile nativeCompress_errProfile_;
            private final PRaiseNode nativeCompress_raiseNode_;
            private final PRaiseNode javaCompress_raiseNode_;
            private final PRaiseNode javaFlush_raiseNode_;
            /**
             * Bit layout: 0 nativeCompress, 1 javaCompress, 2 javaFlush, 3 getBuffer, 4-5
             * errProfile, 6-8 one raise node per specialization.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CompressNode.class);
                this.state_0_ = target.getState(0, 9);
                this.nativeCompress_getBuffer_ = GetOutputNativeBufferNodeGen.inline(InlineTarget.create(GetOutputNativeBufferNode.class,
                                state_0_.subUpdater(3, 1)));
                this.nativeCompress_errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class,
                                state_0_.subUpdater(4, 2)));
                this.nativeCompress_raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(6, 1)));
                this.javaCompress_raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(7, 1)));
                this.javaFlush_raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(8, 1)));
            }

            /**
             * Native compressors are not checked against the last int; Java compressors accept
             * only 0 and 3 there.
             */
            @Override
            public byte[] execute(Node arg0Value, LZMACompressor arg1Value, PythonContext arg2Value, byte[] arg3Value,
                            int arg4Value, int arg5Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b111) != 0 /* is-active nativeCompress(Node,Native,PythonContext,byte[],int,int,GetOutputNativeBufferNode,InlinedConditionProfile,PRaiseNode) || javaCompress(Node,Java,PythonContext,byte[],int,int,PRaiseNode) || javaFlush(Node,Java,PythonContext,byte[],int,int,PRaiseNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active nativeCompress(Node,Native,PythonContext,byte[],int,int,GetOutputNativeBufferNode,InlinedConditionProfile,PRaiseNode) */ && arg1Value instanceof LZMACompressor.Native) {
                        LZMACompressor.Native arg1Value_ = (LZMACompressor.Native) arg1Value;
                        // Assertion-only check that this object's state range belongs to the host
                        // it was handed.
                        assert InlineSupport.validate(arg0Value, this.state_0_, this.state_0_,
                                        new InlineSupport.InlinableField[] {this.state_0_});
                        return nativeCompress(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, arg5Value, nativeCompress_getBuffer_, nativeCompress_errProfile_, nativeCompress_raiseNode_);
                    }
                    if ((state_0 & 0b110) != 0 /* is-active javaCompress(Node,Java,PythonContext,byte[],int,int,PRaiseNode) || javaFlush(Node,Java,PythonContext,byte[],int,int,PRaiseNode) */ && arg1Value instanceof LZMACompressor.Java) {
                        LZMACompressor.Java arg1Value_1 = (LZMACompressor.Java) arg1Value;
                        // 0 and 3 are exclusive tests on the same int, so at most one Java
                        // specialization matches a given call.
                        if ((state_0 & 0b10) != 0 /* is-active javaCompress(Node,Java,PythonContext,byte[],int,int,PRaiseNode) */ && arg5Value == 0) {
                            assert InlineSupport.validate(arg0Value, this.state_0_);
                            return javaCompress(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaCompress_raiseNode_);
                        }
                        if ((state_0 & 0b100) != 0 /* is-active javaFlush(Node,Java,PythonContext,byte[],int,int,PRaiseNode) */ && arg5Value == 3) {
                            assert InlineSupport.validate(arg0Value, this.state_0_);
                            return javaFlush(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaFlush_raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }

            /**
             * For a Java compressor, any int other than 0 or 3 ends in
             * UnsupportedSpecializationException, and so does any compressor type that is neither
             * Native nor Java. Example: a Java compressor with 1 sets no bit and throws.
             */
            private byte[] executeAndSpecialize(Node arg0Value, LZMACompressor arg1Value, PythonContext arg2Value,
                            byte[] arg3Value, int arg4Value, int arg5Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value instanceof LZMACompressor.Native) {
                    LZMACompressor.Native arg1Value_ = (LZMACompressor.Native) arg1Value;
                    state_0_.set(arg0Value, state_0 = state_0 | 0b1 /* add-active nativeCompress(Node,Native,PythonContext,byte[],int,int,GetOutputNativeBufferNode,InlinedConditionProfile,PRaiseNode) */);
                    assert InlineSupport.validate(arg0Value, this.state_0_, this.state_0_,
                                    new InlineSupport.InlinableField[] {this.state_0_});
                    return nativeCompress(arg0Value, arg1Value_, arg2Value, arg3Value, arg4Value, arg5Value, nativeCompress_getBuffer_, nativeCompress_errProfile_, nativeCompress_raiseNode_);
                }
                if (arg1Value instanceof LZMACompressor.Java) {
                    LZMACompressor.Java arg1Value_1 = (LZMACompressor.Java) arg1Value;
                    if (arg5Value == 0) {
                        state_0_.set(arg0Value, state_0 = state_0 | 0b10 /* add-active javaCompress(Node,Java,PythonContext,byte[],int,int,PRaiseNode) */);
                        assert InlineSupport.validate(arg0Value, this.state_0_);
                        return javaCompress(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaCompress_raiseNode_);
                    }
                    if (arg5Value == 3) {
                        state_0_.set(arg0Value, state_0 = state_0 | 0b100 /* add-active javaFlush(Node,Java,PythonContext,byte[],int,int,PRaiseNode) */);
                        assert InlineSupport.validate(arg0Value, this.state_0_);
                        return javaFlush(arg0Value, arg1Value_1, arg2Value, arg3Value, arg4Value, arg5Value, javaFlush_raiseNode_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value);
            }
        }
    }

    /**
     * Sets up a decompressor from a format int and a value that must be an Integer. Java
     * decompressors use init for every format; Native ones use auto, xz or alone depending on the
     * format. Other combinations, such as a non-Integer value or a Native decompressor with a
     * format other than FORMAT_AUTO, FORMAT_XZ or FORMAT_ALONE, throw
     * UnsupportedSpecializationException.
     */
    @GeneratedBy(LZMANodes.LZMADecompressInit.class)
    public static final class LZMADecompressInitNodeGen extends LZMADecompressInit {

        /**
         * state_0_ layout: bits 0-3 the four specializations, 4-5 errProfile, 6 raise; init uses
         * neither helper.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlinedConditionProfile INLINED_ERR_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_UPDATER.subUpdater(4, 2)));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_UPDATER.subUpdater(6, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;

        private LZMADecompressInitNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frameValue, LZMADecompressor arg0Value, int arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // The Integer test covers all four specializations at once, since each takes the value
            // as an int.
            if ((state_0 & 0b1111) != 0 /* is-active init(Java,int,int) || auto(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) || xz(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) || alone(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */ && arg2Value instanceof Integer) {
                int arg2Value_ = (int) arg2Value;
                // Java init has no format guard, so once active it serves every format for Java
                // decompressors.
                if ((state_0 & 0b1) != 0 /* is-active init(Java,int,int) */ && arg0Value instanceof LZMADecompressor.Java) {
                    LZMADecompressor.Java arg0Value_ = (LZMADecompressor.Java) arg0Value;
                    init(arg0Value_, arg1Value, arg2Value_);
                    return;
                }
                if ((state_0 & 0b1110) != 0 /* is-active auto(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) || xz(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) || alone(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */ && arg0Value instanceof LZMADecompressor.Native) {
                    LZMADecompressor.Native arg0Value_1 = (LZMADecompressor.Native) arg0Value;
                    if ((state_0 & 0b10) != 0 /* is-active auto(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */ && (arg1Value) == (FORMAT_AUTO)) {
                        Node inliningTarget__ = this;
                        auto(arg0Value_1, arg1Value, arg2Value_, inliningTarget__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b100) != 0 /* is-active xz(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */ && (arg1Value) == (FORMAT_XZ)) {
                        Node inliningTarget__1 = this;
                        xz(arg0Value_1, arg1Value, arg2Value_, inliningTarget__1, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active alone(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */ && (arg1Value) == (FORMAT_ALONE)) {
                        Node inliningTarget__2 = this;
                        alone(arg0Value_1, arg1Value, arg2Value_, inliningTarget__2, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        /**
         * Example: a Native decompressor with FORMAT_XZ and Integer 0 sets 0b100 and calls xz; a
         * non-Integer value matches nothing and throws, whatever the decompressor type.
         */
        private void executeAndSpecialize(LZMADecompressor arg0Value, int arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            if (arg2Value instanceof Integer) {
                int arg2Value_1 = (int) arg2Value;
                if (arg0Value instanceof LZMADecompressor.Java) {
                    LZMADecompressor.Java arg0Value_ = (LZMADecompressor.Java) arg0Value;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active init(Java,int,int) */;
                    init(arg0Value_, arg1Value, arg2Value_1);
                    return;
                }
                if (arg0Value instanceof LZMADecompressor.Native) {
                    LZMADecompressor.Native arg0Value_2 = (LZMADecompressor.Native) arg0Value;
                    Node inliningTarget__;
                    Node inliningTarget__1;
                    Node inliningTarget__2;
                    if ((arg1Value) == (FORMAT_AUTO)) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active auto(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */;
                        auto(arg0Value_2, arg1Value, arg2Value_1, inliningTarget__, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((arg1Value) == (FORMAT_XZ)) {
                        inliningTarget__1 = this;
                        this.state_0_ = state_0 = state_0 | 0b100 /* add-active xz(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */;
                        xz(arg0Value_2, arg1Value, arg2Value_1, inliningTarget__1, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                    if ((arg1Value) == (FORMAT_ALONE)) {
                        inliningTarget__2 = this;
                        this.state_0_ = state_0 = state_0 | 0b1000 /* add-active alone(Native,int,int,Node,InlinedConditionProfile,PRaiseNode) */;
                        alone(arg0Value_2, arg1Value, arg2Value_1, inliningTarget__2, INLINED_ERR_PROFILE, INLINED_RAISE_NODE);
                        return;
                    }
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static LZMADecompressInit create() {
            return new LZMADecompressInitNodeGen();
        }
    }

    /**
     * Holder for the inlined raw-mode decompressor setup: rawJava for Java decompressors, and
     * rawNative, which also uses a NativeFilterChain kept in the host, for Native ones.
     */
    @GeneratedBy(LZMANodes.LZMARawDecompressInit.class)
    public static final class LZMARawDecompressInitNodeGen {

        @NeverDefault
        public static LZMARawDecompressInit inline(@InlineSupport.RequiredFields( {
                        // 5 bits (0 rawJava, 1 rawNative, 2-3 errProfile, 4 raise) plus one
                        // reference that holds the NativeFilterChain in the host.
                        @InlineSupport.RequiredField(value = StateField.class, bits = 5),
                        @InlineSupport.RequiredField(value = ReferenceField.class, type = Node.class)
        }) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.LZMARawDecompressInit.class)
        @DenyReplace
        private static final class Inlined extends LZMARawDecompressInit
                        implements
                            UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<NativeFilterChain> rawNative_filterChain_;
            private final InlinedConditionProfile rawNative_errProfile_;
            private final PRaiseNode rawNative_raiseNode_;
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(LZMARawDecompressInit.class);
                this.state_0_ = target.getState(0, 5);
                this.rawNative_filterChain_ = target.getReference(1, NativeFilterChain.class);
                this.rawNative_errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class,
                                state_0_.subUpdater(2, 2)));
                this.rawNative_raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(4, 1)));
            }

            /**
             * Here the host node itself, arg0Value, is the inlining target passed on to rawJava,
             * because this object is not part of the tree.
             */
            @Override
            public void execute(VirtualFrame frameValue, Node arg0Value, LZMADecompressor arg1Value, Object arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 & 0b11) != 0 /* is-active rawJava(VirtualFrame,Java,Object,Node) || rawNative(VirtualFrame,Node,Native,Object,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active rawJava(VirtualFrame,Java,Object,Node) */ && arg1Value instanceof LZMADecompressor.Java) {
                        LZMADecompressor.Java arg1Value_ = (LZMADecompressor.Java) arg1Value;
                        Node inliningTarget__ = arg0Value;
                        rawJava(frameValue, arg1Value_, arg2Value, inliningTarget__);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 /* is-active rawNative(VirtualFrame,Node,Native,Object,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */ && arg1Value instanceof LZMADecompressor.Native) {
                        LZMADecompressor.Native arg1Value_1 = (LZMADecompressor.Native) arg1Value;
                        NativeFilterChain filterChain__ = this.rawNative_filterChain_.get(arg0Value);
                        // The chain is read from the host on each call; null means rawNative has
                        // not finished its first specialization, so the call re-specializes.
                        if (filterChain__ != null) {
                            assert InlineSupport.validate(arg0Value, this.state_0_, this.state_0_);
                            rawNative(frameValue, arg0Value, arg1Value_1, arg2Value, filterChain__, rawNative_errProfile_, rawNative_raiseNode_);
                            return;
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, LZMADecompressor arg1Value,
                            Object arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                Node inliningTarget__;
                if (arg1Value instanceof LZMADecompressor.Java) {
                    LZMADecompressor.Java arg1Value_ = (LZMADecompressor.Java) arg1Value;
                    inliningTarget__ = arg0Value;
                    state_0_.set(arg0Value, state_0 = state_0 | 0b1 /* add-active rawJava(VirtualFrame,Java,Object,Node) */);
                    rawJava(frameValue, arg1Value_, arg2Value, inliningTarget__);
                    return;
                }
                if (arg1Value instanceof LZMADecompressor.Native) {
                    LZMADecompressor.Native arg1Value_1 = (LZMADecompressor.Native) arg1Value;
                    // The NativeFilterChain is inserted under the host, since this Inlined object
                    // is never adopted, then published with a fence before the state bit is set.
                    NativeFilterChain filterChain__ = (NativeFilterChain) (arg0Value.insert((NativeFilterChainNodeGen.create())));
                    Objects.requireNonNull(filterChain__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.rawNative_filterChain_.set(arg0Value, filterChain__);
                    state_0_.set(arg0Value, state_0 = state_0 | 0b10 /* add-active rawNative(VirtualFrame,Node,Native,Object,NativeFilterChain,InlinedConditionProfile,PRaiseNode) */);
                    assert InlineSupport.validate(arg0Value, this.state_0_, this.state_0_);
                    rawNative(frameValue, arg0Value, arg1Value_1, arg2Value, filterChain__, rawNative_errProfile_, rawNative_raiseNode_);
                    return;
                }
                // Reached only for a decompressor that is neither Java nor Native.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Holder for an inlined node with one unguarded path: every call goes to nativeDecompress
     * together with the inlined InternalDecompressNode.
     */
    @GeneratedBy(LZMANodes.DecompressNode.class)
    public static final class DecompressNodeGen {

        @NeverDefault
        public static DecompressNode inline(@InlineSupport.RequiredField(value = StateField.class, bits = 7) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.DecompressNode.class)
        @DenyReplace
        private static final class Inlined extends DecompressNode
                        implements
                            UnadoptableNode {

            private final StateField state_0_;
            private final InternalDecompressNode decompress_;
            /**
             * InternalDecompressNode gets all 7 bits from offset 0. This node keeps no flags of
             * its own, so the host's 7 bits serve the inner node alone.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DecompressNode.class);
                this.state_0_ = target.getState(0, 7);
                this.decompress_ = InternalDecompressNodeGen.inline(InlineTarget.create(InternalDecompressNode.class,
                                state_0_.subUpdater(0, 7)));
            }

            /**
             * No state check and no specialization step: the call always goes straight through,
             * and the decompressor type is left for the inner node to sort out.
             */
            @Override
            public byte[] execute(Node arg0Value, LZMADecompressor arg1Value, byte[] arg2Value, int arg3Value,
                            int arg4Value) {
                assert InlineSupport.validate(arg0Value, this.state_0_);
                return nativeDecompress(arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, decompress_);
            }
        }
    }

    /**
     * Holder for the inlined node that picks nativeInternalDecompress or javaInternalDecompress by
     * decompressor type and returns the byte array they produce.
     */
    @GeneratedBy(LZMANodes.InternalDecompressNode.class)
    public static final class InternalDecompressNodeGen {

        @NeverDefault
        public static InternalDecompressNode inline(@InlineSupport.RequiredField(value = StateField.class, bits = 7) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.InternalDecompressNode.class)
        @DenyReplace
        private static final class Inlined extends InternalDecompressNode
                        implements
                            UnadoptableNode {

            private final StateField state_0_;
            private final GetOutputNativeBufferNode nativeInternalDecompress_getBuffer_;
            private final PRaiseNode nativeInternalDecompress_lazyRaiseNode_;
            private final InlinedConditionProfile nativeInternalDecompress_errProfile_;
            private final PRaiseNode javaInternalDecompress_lazyRaiseNode_;
            /**
             * Layout of the 7 bits: 0 native, 1 java, 2 getBuffer, 3 native raise, 4-5 errProfile,
             * 6 java raise.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(InternalDecompressNode.class);
                this.state_0_ = target.getState(0, 7);
                this.nativeInternalDecompress_getBuffer_ = GetOutputNativeBufferNodeGen.inline(InlineTarget.create(GetOutputNativeBufferNode.class,
                                state_0_.subUpdater(2, 1)));
                this.nativeInternalDecompress_lazyRaiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(3, 1)));
                this.nativeInternalDecompress_errProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class,
                                state_0_.subUpdater(4, 2)));
                this.javaInternalDecompress_lazyRaiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(6, 1)));
            }

            @Override
            public byte[] execute(Node arg0Value, LZMADecompressor arg1Value, int arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                // Both paths are guarded only by type, so after both bits are set a mix of Native
                // and Java decompressors is served without deoptimizing.
                if ((state_0 & 0b11) != 0 /* is-active nativeInternalDecompress(Node,Native,int,GetOutputNativeBufferNode,PRaiseNode,InlinedConditionProfile) || javaInternalDecompress(Node,Java,int,PRaiseNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active nativeInternalDecompress(Node,Native,int,GetOutputNativeBufferNode,PRaiseNode,InlinedConditionProfile) */ && arg1Value instanceof LZMADecompressor.Native) {
                        LZMADecompressor.Native arg1Value_ = (LZMADecompressor.Native) arg1Value;
                        assert InlineSupport.validate(arg0Value, this.state_0_, this.state_0_,
                                        new InlineSupport.InlinableField[] {this.state_0_});
                        return nativeInternalDecompress(arg0Value, arg1Value_, arg2Value, nativeInternalDecompress_getBuffer_, nativeInternalDecompress_lazyRaiseNode_, nativeInternalDecompress_errProfile_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active javaInternalDecompress(Node,Java,int,PRaiseNode) */ && arg1Value instanceof LZMADecompressor.Java) {
                        LZMADecompressor.Java arg1Value_1 = (LZMADecompressor.Java) arg1Value;
                        assert InlineSupport.validate(arg0Value, this.state_0_);
                        return javaInternalDecompress(arg0Value, arg1Value_1, arg2Value, javaInternalDecompress_lazyRaiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Type alone decides: Native sets 0b1, Java sets 0b10, and any other type throws.
             */
            private byte[] executeAndSpecialize(Node arg0Value, LZMADecompressor arg1Value, int arg2Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value instanceof LZMADecompressor.Native) {
                    LZMADecompressor.Native arg1Value_ = (LZMADecompressor.Native) arg1Value;
                    state_0_.set(arg0Value, state_0 = state_0 | 0b1 /* add-active nativeInternalDecompress(Node,Native,int,GetOutputNativeBufferNode,PRaiseNode,InlinedConditionProfile) */);
                    assert InlineSupport.validate(arg0Value, this.state_0_, this.state_0_,
                                    new InlineSupport.InlinableField[] {this.state_0_});
                    return nativeInternalDecompress(arg0Value, arg1Value_, arg2Value, nativeInternalDecompress_getBuffer_, nativeInternalDecompress_lazyRaiseNode_, nativeInternalDecompress_errProfile_);
                }
                if (arg1Value instanceof LZMADecompressor.Java) {
                    LZMADecompressor.Java arg1Value_1 = (LZMADecompressor.Java) arg1Value;
                    state_0_.set(arg0Value, state_0 = state_0 | 0b10 /* add-active javaInternalDecompress(Node,Java,int,PRaiseNode) */);
                    assert InlineSupport.validate(arg0Value, this.state_0_);
                    return javaInternalDecompress(arg0Value, arg1Value_1, arg2Value, javaInternalDecompress_lazyRaiseNode_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Holder for an inlined node that only calls getBuffer with a long and the PythonContext; its
     * single state bit belongs entirely to the raise node.
     */
    @GeneratedBy(LZMANodes.GetOutputNativeBufferNode.class)
    public static final class GetOutputNativeBufferNodeGen {

        @NeverDefault
        public static GetOutputNativeBufferNode inline(@InlineSupport.RequiredField(value = StateField.class, bits = 1) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.GetOutputNativeBufferNode.class)
        @DenyReplace
        private static final class Inlined extends GetOutputNativeBufferNode
                        implements
                            UnadoptableNode {

            private final StateField state_0_;
            private final PRaiseNode raiseNode_;
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetOutputNativeBufferNode.class);
                this.state_0_ = target.getState(0, 1);
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                state_0_.subUpdater(0, 1)));
            }

            /**
             * No specialization bits to test: the method validates the host and calls getBuffer
             * every time.
             */
            @Override
            public byte[] execute(Node arg0Value, long arg1Value, PythonContext arg2Value) {
                assert InlineSupport.validate(arg0Value, this.state_0_);
                return getBuffer(arg0Value, arg1Value, arg2Value, raiseNode_);
            }
        }
    }

    /**
     * Holder for an inlined node that answers a yes-or-no question about an int, through
     * checkNative when useNativeContext() is true and checkJava otherwise.
     */
    @GeneratedBy(LZMANodes.IsCheckSupported.class)
    public static final class IsCheckSupportedNodeGen {

        @NeverDefault
        public static IsCheckSupported inline(@InlineSupport.RequiredField(value = StateField.class, bits = 2) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(LZMANodes.IsCheckSupported.class)
        @DenyReplace
        private static final class Inlined extends IsCheckSupported
                        implements
                            UnadoptableNode {

            private final StateField state_0_;
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(IsCheckSupported.class);
                this.state_0_ = target.getState(0, 2);
            }

            @Override
            public boolean execute(Node arg0Value, int arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // useNativeContext() is evaluated again on every call, so a cached checkNative bit
                // is used only while it still returns true.
                if (state_0 != 0 /* is-active checkNative(Node,int) || checkJava(int) */) {
                    if ((state_0 & 0b1) != 0 /* is-active checkNative(Node,int) */ && useNativeContext()) {
                        return checkNative(arg0Value, arg1Value);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active checkJava(int) */ && !useNativeContext()) {
                        return checkJava(arg1Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Sets the bit for whichever branch matches useNativeContext() and returns its answer;
             * checkJava needs no host node.
             */
            private boolean executeAndSpecialize(Node arg0Value, int arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if (useNativeContext()) {
                    state_0_.set(arg0Value, state_0 = state_0 | 0b1 /* add-active checkNative(Node,int) */);
                    return checkNative(arg0Value, arg1Value);
                }
                if (!useNativeContext()) {
                    state_0_.set(arg0Value, state_0 = state_0 | 0b10 /* add-active checkJava(int) */);
                    return checkJava(arg1Value);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Encodes a filter specification into bytes. encodeNative, used when useNativeContext() holds,
     * goes through an LZMAFilterConverter child and a native output buffer; encodeJava handles the
     * other case with no extra nodes.
     */
    @GeneratedBy(LZMANodes.EncodeFilterProperties.class)
    public static final class EncodeFilterPropertiesNodeGen extends EncodeFilterProperties {

        /**
         * state_0_ layout: bit 0 encodeNative, bit 1 encodeJava, bit 2 getBuffer, bits 3-4
         * errProfile, bit 5 raise.
         */
        private static final InlineSupport.StateField STATE_0_EncodeFilterProperties_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final GetOutputNativeBufferNode INLINED_ENCODE_NATIVE_GET_BUFFER_ = GetOutputNativeBufferNodeGen.inline(InlineSupport.InlineTarget.create(GetOutputNativeBufferNode.class,
                        STATE_0_EncodeFilterProperties_UPDATER.subUpdater(2, 1)));
        private static final InlinedConditionProfile INLINED_ENCODE_NATIVE_ERR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_EncodeFilterProperties_UPDATER.subUpdater(3, 2)));
        private static final PRaiseNode INLINED_ENCODE_NATIVE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_EncodeFilterProperties_UPDATER.subUpdater(5, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Created only when the native path is first taken; stays null when only encodeJava is
         * used.
         */
        @Child private LZMAFilterConverter encodeNative_filterConverter_;

        private EncodeFilterPropertiesNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public byte[] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // encodeNative needs both its bit and a non-null converter; encodeJava needs only its
            // bit and the opposite context answer.
            if ((state_0 & 0b11) != 0 /* is-active encodeNative(VirtualFrame,Object,Node,LZMAFilterConverter,GetOutputNativeBufferNode,InlinedConditionProfile,PRaiseNode) || encodeJava(Object,Node) */) {
                if ((state_0 & 0b1) != 0 /* is-active encodeNative(VirtualFrame,Object,Node,LZMAFilterConverter,GetOutputNativeBufferNode,InlinedConditionProfile,PRaiseNode) */) {
                    LZMAFilterConverter filterConverter__ = this.encodeNative_filterConverter_;
                    if (filterConverter__ != null) {
                        if (useNativeContext()) {
                            Node inliningTarget__ = this;
                            return encodeNative(frameValue, arg0Value, inliningTarget__, filterConverter__, INLINED_ENCODE_NATIVE_GET_BUFFER_, INLINED_ENCODE_NATIVE_ERR_PROFILE_, INLINED_ENCODE_NATIVE_RAISE_NODE_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active encodeJava(Object,Node) */ && !useNativeContext()) {
                    Node inliningTarget__1 = this;
                    return encodeJava(arg0Value, inliningTarget__1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * The native branch creates and publishes the converter before setting its bit; the Java
         * branch sets its bit and calls encodeJava directly.
         */
        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__;
            if (useNativeContext()) {
                inliningTarget__ = this;
                LZMAFilterConverter filterConverter__ = (LZMAFilterConverter) super.insert((LZMAFilterConverterNodeGen.create()));
                Objects.requireNonNull(filterConverter__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.encodeNative_filterConverter_ = filterConverter__;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active encodeNative(VirtualFrame,Object,Node,LZMAFilterConverter,GetOutputNativeBufferNode,InlinedConditionProfile,PRaiseNode) */;
                return encodeNative(frameValue, arg0Value, inliningTarget__, filterConverter__, INLINED_ENCODE_NATIVE_GET_BUFFER_, INLINED_ENCODE_NATIVE_ERR_PROFILE_, INLINED_ENCODE_NATIVE_RAISE_NODE_);
            }
            Node inliningTarget__1;
            if (!useNativeContext()) {
                inliningTarget__1 = this;
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active encodeJava(Object,Node) */;
                return encodeJava(arg0Value, inliningTarget__1);
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static EncodeFilterProperties create() {
            return new EncodeFilterPropertiesNodeGen();
        }
    }

    /**
     * Takes a long, a byte array and a PDict and returns nothing. decodeNative, used when
     * useNativeContext() holds, has an inlined HashingStorageSetItem, a condition profile and a
     * raise node; decodeJava uses no helper nodes.
     */
    @GeneratedBy(LZMANodes.DecodeFilterProperties.class)
    public static final class DecodeFilterPropertiesNodeGen extends DecodeFilterProperties {

        private static final InlineSupport.StateField STATE_0_DecodeFilterProperties_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The set-item node gets bits 2-8 and seven child references, two of them typed
         * DynamicObject nodes, in decodeNative_setItem__field1_ to decodeNative_setItem__field7_.
         */
        private static final HashingStorageSetItem INLINED_DECODE_NATIVE_SET_ITEM_ = HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageSetItem.class,
                        STATE_0_DecodeFilterProperties_UPDATER.subUpdater(2, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field3_", DynamicObject.PutNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field4_", DynamicObject.SetShapeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field5_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field6_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "decodeNative_setItem__field7_", Node.class)));
        /**
         * Bits 9-10 for the error profile and bit 11 for the raise node; bits 0 and 1 mark
         * decodeNative and decodeJava.
         */
        private static final InlinedConditionProfile INLINED_DECODE_NATIVE_ERR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_DecodeFilterProperties_UPDATER.subUpdater(9, 2)));
        private static final PRaiseNode INLINED_DECODE_NATIVE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_DecodeFilterProperties_UPDATER.subUpdater(11, 1)));

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @UnsafeAccessedField @Child private Node decodeNative_setItem__field1_;
        @UnsafeAccessedField @Child private Node decodeNative_setItem__field2_;
        @UnsafeAccessedField @Child private DynamicObject.PutNode decodeNative_setItem__field3_;
        @UnsafeAccessedField @Child private DynamicObject.SetShapeFlagsNode decodeNative_setItem__field4_;
        @UnsafeAccessedField @Child private Node decodeNative_setItem__field5_;
        @UnsafeAccessedField @Child private Node decodeNative_setItem__field6_;
        @UnsafeAccessedField @Child private Node decodeNative_setItem__field7_;

        private DecodeFilterPropertiesNodeGen() {
        }

        /**
         * Chooses by useNativeContext() on each call, reusing the cached bit only while that
         * answer still matches.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frameValue, long arg0Value, byte[] arg1Value, PDict arg2Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active decodeNative(VirtualFrame,long,byte[],PDict,Node,HashingStorageSetItem,InlinedConditionProfile,PRaiseNode) || decodeJava(long,byte[],PDict,Node) */) {
                if ((state_0 & 0b1) != 0 /* is-active decodeNative(VirtualFrame,long,byte[],PDict,Node,HashingStorageSetItem,InlinedConditionProfile,PRaiseNode) */ && useNativeContext()) {
                    Node inliningTarget__ = this;
                    decodeNative(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_DECODE_NATIVE_SET_ITEM_, INLINED_DECODE_NATIVE_ERR_PROFILE_, INLINED_DECODE_NATIVE_RAISE_NODE_);
                    return;
                }
                if ((state_0 & 0b10) != 0 /* is-active decodeJava(long,byte[],PDict,Node) */ && !useNativeContext()) {
                    Node inliningTarget__1 = this;
                    decodeJava(arg0Value, arg1Value, arg2Value, inliningTarget__1);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        /**
         * First call, or a call whose context answer has no bit yet: sets the matching bit and
         * runs that path.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, long arg0Value, byte[] arg1Value, PDict arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__;
            if (useNativeContext()) {
                inliningTarget__ = this;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active decodeNative(VirtualFrame,long,byte[],PDict,Node,HashingStorageSetItem,InlinedConditionProfile,PRaiseNode) */;
                decodeNative(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_DECODE_NATIVE_SET_ITEM_, INLINED_DECODE_NATIVE_ERR_PROFILE_, INLINED_DECODE_NATIVE_RAISE_NODE_);
                return;
            }
            Node inliningTarget__1;
            if (!useNativeContext()) {
                inliningTarget__1 = this;
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active decodeJava(long,byte[],PDict,Node) */;
                decodeJava(arg0Value, arg1Value, arg2Value, inliningTarget__1);
                return;
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
        }

        @NeverDefault
        public static DecodeFilterProperties create() {
            return new DecodeFilterPropertiesNodeGen();
        }
    }
}
