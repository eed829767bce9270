/*
 * Node factories for helpers the C-extension layer uses to encode strings for native code, turn a
 * value into a native char byte, read native Unicode arrays, move exceptions between Python and
 * native thread state, and compute indices. Each factory offers one or more of three forms: a
 * cached node that specializes on its first execution, an uncached singleton that fetches every
 * helper through getUncached on each call, or an inline instance whose state lives in bit ranges
 * and reference fields owned by a host node. State bits in these forms are only ever OR-ed in,
 * never cleared. Several helpers nest: the PException transformers wrap the to-native transformer,
 * the from-native transformer wraps the read-and-clear node, and AsNativeCharNode embeds an
 * EncodeNativeStringNode.
 */
package com.oracle.graal.python.builtins.objects.cext.common;

import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes.XDecRefPointerNode;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory.XDecRefPointerNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.NativeToPythonInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions.PythonToNativeInternalNode;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.NativeToPythonInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory.PythonToNativeInternalNodeGen;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.AsNativeCharNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.EncodeNativeStringNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.EnsureTruffleStringNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.GetIndexNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.ReadAndClearNativeException;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.ReadUnicodeArrayNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionFromNativeNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformExceptionToNativeNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformPExceptionToNativeCachedNode;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes.TransformPExceptionToNativeNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen.CallSlotLenNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLenFactory.CallSlotLenNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContext.GetThreadStateNode;
import com.oracle.graal.python.runtime.PythonContext.PythonThreadState;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.ByteIndexOfCodePointSetNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.GetCodeRangeNode;
import com.oracle.truffle.api.strings.TruffleString.IsValidNode;
import com.oracle.truffle.api.strings.TruffleString.ReadByteNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups one class per helper in CExtCommonNodes. Classes that extend the helper itself are its
 * cached form, built through create() and placed into a node tree as a child; the other classes
 * only hold static factory methods for uncached singletons and inline instances.
 */
@GeneratedBy(CExtCommonNodes.class)
public final class CExtCommonNodesFactory {
    /**
     * Cached form of EncodeNativeStringNode. Its first execution creates every child string node
     * at once and sets a single active bit; from then on each call goes straight to doGeneric with
     * the same children, since there is only one path to choose.
     */
    @GeneratedBy(CExtCommonNodes.EncodeNativeStringNode.class)
    public static final class EncodeNativeStringNodeGen extends EncodeNativeStringNode {

        /**
         * Updater over state_0_ through which the inline profiles and the inlined cast and raise
         * nodes read and write their own slices of that one int, so they all share a single field
         * instead of each owning one.
         */
        private static final InlineSupport.StateField STATE_0_EncodeNativeStringNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The cast node gets seven state bits starting at bit 1 (bits 1 to 7) plus the three
         * reference fields declared below, which hold its own child nodes; bit 0 stays free
         * because execute uses it as the active flag.
         */
        private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_0_EncodeNativeStringNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)}));
        /**
         * Each condition profile needs two bits: this one takes bits 8 and 9, the next bits 10 and
         * 11, and the replace profile bits 12 and 13, so the ranges follow one another without
         * overlap.
         */
        private static final InlinedConditionProfile INLINED_STRICT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_EncodeNativeStringNode_UPDATER.subUpdater(8, 2)}));
        private static final InlinedConditionProfile INLINED_IGNORE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_EncodeNativeStringNode_UPDATER.subUpdater(10, 2)}));
        private static final InlinedConditionProfile INLINED_REPLACE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_EncodeNativeStringNode_UPDATER.subUpdater(12, 2)}));
        /**
         * The raise node needs one bit, bit 14, so state_0_ uses bits 0 to 14 in total; another
         * inlined helper added here must take an offset above 14 and stay below 32.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_EncodeNativeStringNode_UPDATER.subUpdater(14, 1)}));
        /**
         * Shared instance returned by getUncached; it has no fields, and building it once in the
         * static initializer means every caller gets the same object.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0 marks that the child fields below are installed, bits 1 to 14 belong to the
         * inlined helpers. The field is compilation-final, so compiled code treats its value as a
         * constant and must be invalidated whenever it changes.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Storage the inlined cast node reaches through its reference fields; declared as children
         * so the nodes stored here belong to this node's tree.
         */
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
        @Child @UnsafeAccessedField private Node castToTruffleStringNode__field2_;
        @Child @UnsafeAccessedField private Node castToTruffleStringNode__field3_;
        /**
         * Cached string helpers, each filled once by executeAndSpecialize and then passed on to
         * doGeneric; execute tests every one of them for null as well as testing the active bit.
         */
        @Child private EqualNode eqNode_;
        @Child private IsValidNode isValidNode_;
        @Child private GetCodeRangeNode getCodeRangeNode_;
        @Child private SwitchEncodingNode switchEncodingNode_;
        @Child private ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode_;
        @Child private CodePointLengthNode codePointLengthNode_;
        @Child private CodePointAtIndexUTF32Node codePointAtIndexNode_;
        @Child private PConstructAndRaiseNode constructAndRaiseNode_;

        private EncodeNativeStringNodeGen() {
        }

        /**
         * Fast path: when bit 0 is set and all eight child fields are filled, the call goes to
         * doGeneric with this as inlining target, the shared inlined helpers and the cached
         * children. The method is marked as a root for host inlining.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public TruffleString execute(TruffleString.Encoding targetEncoding, Object obj, TruffleString errorMarker) {
            int state_0 = state_0_;
            // Both tests must pass; with bit 0 set but any field still null, the call takes the
            // slow path instead of handing a null child to doGeneric.
            if ((state_0 & 0b1) != 0 /* is-active execute(Encoding, Object, TruffleString) */ && eqNode_ != null && isValidNode_ != null && getCodeRangeNode_ != null && switchEncodingNode_ != null && byteIndexOfCodePointSetNode_ != null && codePointLengthNode_ != null && codePointAtIndexNode_ != null && constructAndRaiseNode_ != null) {
                Node inliningTarget = this;
                return doGeneric(targetEncoding, obj, errorMarker, inliningTarget, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, eqNode_, isValidNode_, getCodeRangeNode_, switchEncodingNode_, byteIndexOfCodePointSetNode_, codePointLengthNode_, codePointAtIndexNode_, INLINED_STRICT_PROFILE_, INLINED_IGNORE_PROFILE_, INLINED_REPLACE_PROFILE_, constructAndRaiseNode_, INLINED_RAISE_NODE_);
            }

            // Leaving compiled code and invalidating it is needed because state_0_ and the child
            // fields are compilation-final; code compiled while they were unset would otherwise
            // keep using the old values.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(targetEncoding, obj, errorMarker);
        }

        /**
         * Builds all eight children in a fixed order, storing each to its field right away, then
         * sets bit 0 and runs doGeneric on the local references, so the very first call already
         * works with the new children.
         */
        private TruffleString executeAndSpecialize(TruffleString.Encoding targetEncoding, Object obj, TruffleString errorMarker) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new node as a child of this node before it is stored, so it has a
            // parent when doGeneric runs it. requireNonNull rejects a null value because a null
            // field would fail the null test in execute and send every later call back into
            // specialization.
            EqualNode eqNode_1 = (EqualNode) insert(EqualNode.create());
            Objects.requireNonNull(eqNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            // The store-store fence orders the writes that build the child before the write that
            // publishes it, so a thread that reads the non-null field also sees an initialized
            // node. The same fence precedes every child store below.
            VarHandle.storeStoreFence();
            eqNode_ = eqNode_1;
            IsValidNode isValidNode_1 = (IsValidNode) insert(IsValidNode.create());
            Objects.requireNonNull(isValidNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            isValidNode_ = isValidNode_1;
            GetCodeRangeNode getCodeRangeNode_1 = (GetCodeRangeNode) insert(GetCodeRangeNode.create());
            Objects.requireNonNull(getCodeRangeNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            getCodeRangeNode_ = getCodeRangeNode_1;
            SwitchEncodingNode switchEncodingNode_1 = (SwitchEncodingNode) insert(SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            switchEncodingNode_ = switchEncodingNode_1;
            ByteIndexOfCodePointSetNode byteIndexOfCodePointSetNode_1 = (ByteIndexOfCodePointSetNode) insert(ByteIndexOfCodePointSetNode.create());
            Objects.requireNonNull(byteIndexOfCodePointSetNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            byteIndexOfCodePointSetNode_ = byteIndexOfCodePointSetNode_1;
            CodePointLengthNode codePointLengthNode_1 = (CodePointLengthNode) insert(CodePointLengthNode.create());
            Objects.requireNonNull(codePointLengthNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            codePointLengthNode_ = codePointLengthNode_1;
            CodePointAtIndexUTF32Node codePointAtIndexNode_1 = (CodePointAtIndexUTF32Node) insert(CodePointAtIndexUTF32Node.create());
            Objects.requireNonNull(codePointAtIndexNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            codePointAtIndexNode_ = codePointAtIndexNode_1;
            PConstructAndRaiseNode constructAndRaiseNode_1 = (PConstructAndRaiseNode) insert(PConstructAndRaiseNode.create());
            Objects.requireNonNull(constructAndRaiseNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            constructAndRaiseNode_ = constructAndRaiseNode_1;
            // Bit 0 is written only after all eight fields have been stored.
            state_0 = state_0 | 0b1 /* add-active execute(Encoding, Object, TruffleString) */;
            state_0_ = state_0;
            // Passes the locals rather than reading the fields back, so this first call does not
            // depend on rereading the writes it just made.
            return doGeneric(targetEncoding, obj, errorMarker, inliningTarget, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, eqNode_1, isValidNode_1, getCodeRangeNode_1, switchEncodingNode_1, byteIndexOfCodePointSetNode_1, codePointLengthNode_1, codePointAtIndexNode_1, INLINED_STRICT_PROFILE_, INLINED_IGNORE_PROFILE_, INLINED_REPLACE_PROFILE_, constructAndRaiseNode_1, INLINED_RAISE_NODE_);
        }

        /**
         * Returns a fresh node with state_0_ at zero, so its first execute specializes; each call
         * yields a distinct instance for the caller to place into its own tree.
         */
        @NeverDefault
        public static EncodeNativeStringNode create() {
            return new EncodeNativeStringNodeGen();
        }

        /**
         * Returns the one shared Uncached instance, which needs no parent node.
         */
        @NeverDefault
        public static EncodeNativeStringNode getUncached() {
            return EncodeNativeStringNodeGen.UNCACHED;
        }

        /**
         * Uncached form: it keeps no state and asks each helper for its uncached instance on every
         * call. It is unadoptable and cannot be replaced, because the single shared instance
         * cannot belong to one tree or be swapped out of it.
         */
        @GeneratedBy(CExtCommonNodes.EncodeNativeStringNode.class)
        @DenyReplace
        private static final class Uncached extends EncodeNativeStringNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public TruffleString execute(TruffleString.Encoding targetEncoding, Object obj, TruffleString errorMarker) {
                // The boundary keeps this call out of compiled code; it passes this as inlining
                // target, uncached profiles that record nothing, and uncached helpers in the same
                // argument order as the cached path.
                return doGeneric(targetEncoding, obj, errorMarker, this, CastToTruffleStringNode.getUncached(), TruffleString.EqualNode.getUncached(), TruffleString.IsValidNode.getUncached(), TruffleString.GetCodeRangeNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.ByteIndexOfCodePointSetNode.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexUTF32Node.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), PConstructAndRaiseNode.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Cached form of AsNativeCharNode: its first execution creates a cached EncodeNativeStringNode
     * and a ReadByteNode and sets bit 0, after which each call runs doGeneric with them and an
     * inlined raise node.
     */
    @GeneratedBy(CExtCommonNodes.AsNativeCharNode.class)
    public static final class AsNativeCharNodeGen extends AsNativeCharNode {

        private static final InlineSupport.StateField STATE_0_AsNativeCharNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise node gets the one bit after the active flag, bit 1, so state_0_ uses only bits
         * 0 and 1.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_AsNativeCharNode_UPDATER.subUpdater(1, 1)}));
        private static final Uncached UNCACHED = new Uncached();

        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * The encoder child is itself a cached EncodeNativeStringNodeGen, so it specializes on its
         * own first use, during this node's first call.
         */
        @Child private EncodeNativeStringNode encodeNativeStringNode_;
        @Child private ReadByteNode readByteNode_;

        private AsNativeCharNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public byte executeByte(Object obj) {
            int state_0 = state_0_;
            // Fast path needs the active bit and both children; if either child is null the call
            // specializes again, and executeAndSpecialize then creates both children anew.
            if ((state_0 & 0b1) != 0 /* is-active executeByte(Object) */ && encodeNativeStringNode_ != null && readByteNode_ != null) {
                Node inliningTarget = this;
                return doGeneric(obj, inliningTarget, encodeNativeStringNode_, readByteNode_, INLINED_RAISE_NODE_);
            }

            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj);
        }

        private byte executeAndSpecialize(Object obj) {
            int state_0 = state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // The nested encoder comes from its own factory and is adopted here; it is published,
            // after the fence, before readByteNode_ is created, so the two fields are filled in
            // this order.
            EncodeNativeStringNode encodeNativeStringNode_1 = (EncodeNativeStringNode) insert(EncodeNativeStringNodeGen.create());
            Objects.requireNonNull(encodeNativeStringNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            encodeNativeStringNode_ = encodeNativeStringNode_1;
            ReadByteNode readByteNode_1 = (ReadByteNode) insert(ReadByteNode.create());
            Objects.requireNonNull(readByteNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

            VarHandle.storeStoreFence();
            readByteNode_ = readByteNode_1;
            // Setting bit 0 after both fields lets later calls skip this method; this first call
            // then runs doGeneric on the locals it just built.
            state_0 = state_0 | 0b1 /* add-active executeByte(Object) */;
            state_0_ = state_0;
            return doGeneric(obj, inliningTarget, encodeNativeStringNode_1, readByteNode_1, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static AsNativeCharNode create() {
            return new AsNativeCharNodeGen();
        }

        @NeverDefault
        public static AsNativeCharNode getUncached() {
            return AsNativeCharNodeGen.UNCACHED;
        }

        @GeneratedBy(CExtCommonNodes.AsNativeCharNode.class)
        @DenyReplace
        private static final class Uncached extends AsNativeCharNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public byte executeByte(Object obj) {
                // The uncached path chains to the encoder's shared uncached instance, so no node
                // state is kept anywhere along this call.
                return doGeneric(obj, this, EncodeNativeStringNodeGen.getUncached(), ReadByteNode.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Holder for ReadAndClearNativeException, offered only as an uncached singleton or an inline
     * instance; with no create method, a caller wanting a specializing form must inline it into
     * its own fields.
     */
    @GeneratedBy(CExtCommonNodes.ReadAndClearNativeException.class)
    public static final class ReadAndClearNativeExceptionNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ReadAndClearNativeException getUncached() {
            return ReadAndClearNativeExceptionNodeGen.UNCACHED;
        }

        /**
         * The host must supply one 21-bit state field and five reference fields in exactly this
         * order; all of them go unchanged to the inlined NativeToPythonInternalNode, as this node
         * has no state of its own.
         */
        @NeverDefault
        public static ReadAndClearNativeException inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 21, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            return new Inlined(inliningTarget);
        }

        /**
         * Inline form holding only accessors to the host's fields and the nested converter built
         * from them, so one instance can serve many host nodes, and the node argument to execute
         * selects whose storage is used.
         */
        @GeneratedBy(CExtCommonNodes.ReadAndClearNativeException.class)
        @DenyReplace
        private static final class Inlined extends ReadAndClearNativeException implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Object> nativeToPythonNode__field1_;
            private final InlineSupport.ReferenceField<Object> nativeToPythonNode__field2_;
            private final InlineSupport.ReferenceField<Node> nativeToPythonNode__field3_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> nativeToPythonNode__field4_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> nativeToPythonNode__field5_;
            private final NativeToPythonInternalNode nativeToPythonNode_;

            private Inlined(InlineSupport.InlineTarget ___inliningTarget) {
                // Checks that the target was declared for this node type, so the field slots are
                // not read with a different layout.
                assert ___inliningTarget.getTargetClass().isAssignableFrom(ReadAndClearNativeException.class);
                // Index 0 is the state field and indices 1 to 5 are the references, matching the
                // order of the required fields on inline.
                this.state_0_ = ___inliningTarget.getState(0, 21);
                this.nativeToPythonNode__field1_ = ___inliningTarget.getReference(1, Object.class);
                this.nativeToPythonNode__field2_ = ___inliningTarget.getReference(2, Object.class);
                this.nativeToPythonNode__field3_ = ___inliningTarget.getReference(3, Node.class);
                this.nativeToPythonNode__field4_ = ___inliningTarget.getReference(4, TypeNodes.GetTypeFlagsNode.class);
                this.nativeToPythonNode__field5_ = ___inliningTarget.getReference(5, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                // The whole 21-bit range, starting at bit 0, goes to the converter, so no bit
                // remains for a flag here; execute never specializes this node itself.
                this.nativeToPythonNode_ = NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(NativeToPythonInternalNode.class, this.state_0_.subUpdater(0, 21), nativeToPythonNode__field1_, nativeToPythonNode__field2_, nativeToPythonNode__field3_, nativeToPythonNode__field4_, nativeToPythonNode__field5_));
            }

            @Override
            public Object execute(Node node, PythonThreadState state) {
                // Confirms that node really owns the fields this instance was built for; it runs
                // only with assertions enabled.
                assert InlineSupport.validate(node, state_0_, nativeToPythonNode__field1_, nativeToPythonNode__field2_, nativeToPythonNode__field3_, nativeToPythonNode__field4_, nativeToPythonNode__field5_);
                // getException gets the host node together with the converter, which works on that
                // host's fields through the node argument.
                return getException(node, state, nativeToPythonNode_);
            }
        }

        @GeneratedBy(CExtCommonNodes.ReadAndClearNativeException.class)
        @DenyReplace
        private static final class Uncached extends ReadAndClearNativeException implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Node node, PythonThreadState state) {
                // Uses the converter's uncached instance; the boundary keeps this state-free path
                // out of compiled code.
                return getException(node, state, NativeToPythonInternalNodeGen.getUncached());
            }
        }
    }

    /**
     * Holder for ReadUnicodeArrayNode, which dispatches on elementSize to read1, read2 or read4;
     * any other size raises UnsupportedSpecializationException in both the inline and the uncached
     * form.
     */
    @GeneratedBy(CExtCommonNodes.ReadUnicodeArrayNode.class)
    public static final class ReadUnicodeArrayNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Builds the error outside compiled code; it lists the four execute arguments as the
         * values no path accepted and passes null for the supplied nodes.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object arg0, long arg1, int arg2, int arg3) {
            return new UnsupportedSpecializationException(node, null, new Object[]{arg0, arg1, arg2, arg3});
        }

        @NeverDefault
        public static ReadUnicodeArrayNode getUncached() {
            return ReadUnicodeArrayNodeGen.UNCACHED;
        }

        /**
         * The host supplies a 5-bit state field: bits 0 to 2 mark which of read1, read2 and read4
         * are active and bits 3 and 4 hold the calcLength profile.
         */
        @NeverDefault
        public static ReadUnicodeArrayNode inline(@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class) InlineSupport.InlineTarget inliningTarget) {
            return new Inlined(inliningTarget);
        }

        @GeneratedBy(CExtCommonNodes.ReadUnicodeArrayNode.class)
        @DenyReplace
        private static final class Inlined extends ReadUnicodeArrayNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlinedConditionProfile calcLength;

            private Inlined(InlineSupport.InlineTarget ___inliningTarget) {
                assert ___inliningTarget.getTargetClass().isAssignableFrom(ReadUnicodeArrayNode.class);
                this.state_0_ = ___inliningTarget.getState(0, 5);
                // calcLength takes bits 3 and 4 of the host slice, after the three path bits, and
                // the same profile is shared by all three read paths.
                this.calcLength = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, this.state_0_.subUpdater(3, 2)));
            }

            @Override
            public int[] execute(Node node, long ptr, int state, int elementSize) {
                // Reads the host's bits through node. Example: after calls with sizes 2 then 4 the
                // bits are 0b110, so a size-1 call passes the outer test yet matches no branch and
                // goes to specialization, which adds 0b1 for 0b111.
                int state_0 = state_0_.get(node);
                if ((state_0 & 0b111) != 0 /* is-active read1 || read2 || read4 */) {
                    // Each branch needs both its bit and a matching elementSize, so a set bit
                    // alone never routes a call of another size to that reader.
                    if ((state_0 & 0b1) != 0 /* is-active read1(Node, long, int, int, InlinedConditionProfile) */ && elementSize == 1) {
                        return ReadUnicodeArrayNode.read1(node, ptr, state, elementSize, calcLength);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active read2(Node, long, int, int, InlinedConditionProfile) */ && elementSize == 2) {
                        return ReadUnicodeArrayNode.read2(node, ptr, state, elementSize, calcLength);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active read4(Node, long, int, int, InlinedConditionProfile) */ && elementSize == 4) {
                        return ReadUnicodeArrayNode.read4(node, ptr, state, elementSize, calcLength);
                    }
                }

                // Only sizes not yet seen, or sizes other than 1, 2 and 4, get here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, ptr, state, elementSize);
            }

            /**
             * Activates the path for elementSize by OR-ing its bit into the host state and runs it
             * at once; bits already set stay set. For sizes outside 1, 2 and 4 no bit is written
             * before the exception is thrown.
             */
            private int[] executeAndSpecialize(Node node, long ptr, int state, int elementSize) {
                int state_0 = state_0_.get(node);
                if (elementSize == 1) {
                    state_0 = state_0 | 0b1 /* add-active read1(Node, long, int, int, InlinedConditionProfile) */;
                    state_0_.set(node, state_0);
                    return ReadUnicodeArrayNode.read1(node, ptr, state, elementSize, calcLength);
                }

                if (elementSize == 2) {
                    state_0 = state_0 | 0b10 /* add-active read2(Node, long, int, int, InlinedConditionProfile) */;
                    state_0_.set(node, state_0);
                    return ReadUnicodeArrayNode.read2(node, ptr, state, elementSize, calcLength);
                }

                if (elementSize == 4) {
                    state_0 = state_0 | 0b100 /* add-active read4(Node, long, int, int, InlinedConditionProfile) */;
                    state_0_.set(node, state_0);
                    return ReadUnicodeArrayNode.read4(node, ptr, state, elementSize, calcLength);
                }

                // Passes this as the node of the error, with the host node among the reported
                // values.
                throw ReadUnicodeArrayNodeGen.newUnsupportedSpecializationException(this, node, ptr, state, elementSize);
            }
        }

        @GeneratedBy(CExtCommonNodes.ReadUnicodeArrayNode.class)
        @DenyReplace
        private static final class Uncached extends ReadUnicodeArrayNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public int[] execute(Node node, long ptr, int state, int elementSize) {
                // With no state, the size is tested on every call in the same order 1, 2, 4, and
                // each reader gets an uncached profile.
                if (elementSize == 1) {
                    return ReadUnicodeArrayNode.read1(node, ptr, state, elementSize, InlinedConditionProfile.getUncached());
                }

                if (elementSize == 2) {
                    return ReadUnicodeArrayNode.read2(node, ptr, state, elementSize, InlinedConditionProfile.getUncached());
                }

                if (elementSize == 4) {
                    return ReadUnicodeArrayNode.read4(node, ptr, state, elementSize, InlinedConditionProfile.getUncached());
                }

                throw ReadUnicodeArrayNodeGen.newUnsupportedSpecializationException(this, node, ptr, state, elementSize);
            }
        }
    }

    /**
     * Holder for TransformExceptionToNativeNode in uncached and inline forms; the inline form
     * needs two state fields and thirteen reference fields from the host.
     */
    @GeneratedBy(CExtCommonNodes.TransformExceptionToNativeNode.class)
    public static final class TransformExceptionToNativeNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TransformExceptionToNativeNode getUncached() {
            return TransformExceptionToNativeNodeGen.UNCACHED;
        }

        /**
         * Field order is fixed: index 0 a 12-bit state, index 1 a 32-bit state, indices 2 to 10
         * for the decref node, 11 for the cached EnsurePythonObjectNode and 12 to 14 for the
         * native converter; hosts must declare them in this order.
         */
        @NeverDefault
        public static TransformExceptionToNativeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CExtNodes.EnsurePythonObjectNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            return new Inlined(inliningTarget);
        }

        @GeneratedBy(CExtCommonNodes.TransformExceptionToNativeNode.class)
        @DenyReplace
        private static final class Inlined extends TransformExceptionToNativeNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.ReferenceField<Object> decRefPointerNode__field1_;
            private final InlineSupport.ReferenceField<Object> decRefPointerNode__field2_;
            private final InlineSupport.ReferenceField<Node> decRefPointerNode__field3_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> decRefPointerNode__field4_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> decRefPointerNode__field5_;
            private final InlineSupport.ReferenceField<Object> decRefPointerNode__field6_;
            private final InlineSupport.ReferenceField<Node> decRefPointerNode__field7_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> decRefPointerNode__field8_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> decRefPointerNode__field9_;
            private final InlineSupport.ReferenceField<CExtNodes.EnsurePythonObjectNode> ensurePythonObjectNode_;
            private final InlineSupport.ReferenceField<Node> pythonToNativeNode__field1_;
            private final InlineSupport.ReferenceField<Node> pythonToNativeNode__field2_;
            private final InlineSupport.ReferenceField<Node> pythonToNativeNode__field3_;
            private final GetThreadStateNode getThreadStateNode_;
            private final XDecRefPointerNode decRefPointerNode_;
            private final PythonToNativeInternalNode pythonToNativeNode_;

            private Inlined(InlineSupport.InlineTarget ___inliningTarget) {
                assert ___inliningTarget.getTargetClass().isAssignableFrom(TransformExceptionToNativeNode.class);
                // Bit 0 of this 12-bit field is the active flag, bits 1 and 2 go to the
                // thread-state node and bits 3 to 11 to the native converter, so all 12 bits are
                // used.
                this.state_0_ = ___inliningTarget.getState(0, 12);
                // The whole 32-bit second field belongs to the decref node alone.
                this.state_1_ = ___inliningTarget.getState(1, 32);
                this.decRefPointerNode__field1_ = ___inliningTarget.getReference(2, Object.class);
                this.decRefPointerNode__field2_ = ___inliningTarget.getReference(3, Object.class);
                this.decRefPointerNode__field3_ = ___inliningTarget.getReference(4, Node.class);
                this.decRefPointerNode__field4_ = ___inliningTarget.getReference(5, TypeNodes.GetTypeFlagsNode.class);
                this.decRefPointerNode__field5_ = ___inliningTarget.getReference(6, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.decRefPointerNode__field6_ = ___inliningTarget.getReference(7, Object.class);
                this.decRefPointerNode__field7_ = ___inliningTarget.getReference(8, Node.class);
                this.decRefPointerNode__field8_ = ___inliningTarget.getReference(9, TypeNodes.GetTypeFlagsNode.class);
                this.decRefPointerNode__field9_ = ___inliningTarget.getReference(10, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.ensurePythonObjectNode_ = ___inliningTarget.getReference(11, CExtNodes.EnsurePythonObjectNode.class);
                this.pythonToNativeNode__field1_ = ___inliningTarget.getReference(12, Node.class);
                this.pythonToNativeNode__field2_ = ___inliningTarget.getReference(13, Node.class);
                this.pythonToNativeNode__field3_ = ___inliningTarget.getReference(14, Node.class);
                this.getThreadStateNode_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(GetThreadStateNode.class, this.state_0_.subUpdater(1, 2)));
                // Besides its 32 bits, the decref node takes the nine references at indices 2 to
                // 10.
                this.decRefPointerNode_ = XDecRefPointerNodeGen.inline(InlineSupport.InlineTarget.create(XDecRefPointerNode.class, this.state_1_.subUpdater(0, 32), decRefPointerNode__field1_, decRefPointerNode__field2_, decRefPointerNode__field3_, decRefPointerNode__field4_, decRefPointerNode__field5_, decRefPointerNode__field6_, decRefPointerNode__field7_, decRefPointerNode__field8_, decRefPointerNode__field9_));
                // The converter gets nine bits starting at bit 3 and the last three references,
                // indices 12 to 14.
                this.pythonToNativeNode_ = PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(PythonToNativeInternalNode.class, this.state_0_.subUpdater(3, 9), pythonToNativeNode__field1_, pythonToNativeNode__field2_, pythonToNativeNode__field3_));
            }

            @Override
            public void execute(Node node, Object exception) {
                int state_0 = state_0_.get(node);
                // Fast path needs the active bit and a non-null EnsurePythonObjectNode in the
                // host; the other helpers are inline instances and need no null test.
                if ((state_0 & 0b1) != 0 /* is-active execute(Node, Object) */) {
                    if (ensurePythonObjectNode_.get(node) != null) {
                        assert InlineSupport.validate(node, state_0_, state_1_, decRefPointerNode__field1_, decRefPointerNode__field2_, decRefPointerNode__field3_, decRefPointerNode__field4_, decRefPointerNode__field5_, decRefPointerNode__field6_, decRefPointerNode__field7_, decRefPointerNode__field8_, decRefPointerNode__field9_, state_0_, pythonToNativeNode__field1_, pythonToNativeNode__field2_, pythonToNativeNode__field3_);
                        // setCurrentException gets the host node and all four helpers; the ensure
                        // node is read from the host's reference field on each call.
                        CExtCommonNodes.TransformExceptionToNativeNode.setCurrentException(node, exception, getThreadStateNode_, decRefPointerNode_, ensurePythonObjectNode_.get(node), pythonToNativeNode_);
                        return;
                    }
                }

                // The host's state and reference fields may be compilation-final, so compiled code
                // is invalidated before they change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, exception);
            }

            private void executeAndSpecialize(Node node, Object exception) {
                int state_0 = state_0_.get(node);
                // The ensure node is inserted as a child of the host node, not of this shared
                // instance, which is unadoptable and owns no children.
                CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_1 = (CExtNodes.EnsurePythonObjectNode) node.insert(CExtNodes.EnsurePythonObjectNode.create());
                Objects.requireNonNull(ensurePythonObjectNode_1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                VarHandle.storeStoreFence();
                // The reference is stored before the active bit is set; execute tests both, so a
                // still-null field only sends the call back here.
                ensurePythonObjectNode_.set(node, ensurePythonObjectNode_1);
                state_0 = state_0 | 0b1 /* add-active execute(Node, Object) */;
                state_0_.set(node, state_0);
                assert InlineSupport.validate(node, state_0_, state_1_, decRefPointerNode__field1_, decRefPointerNode__field2_, decRefPointerNode__field3_, decRefPointerNode__field4_, decRefPointerNode__field5_, decRefPointerNode__field6_, decRefPointerNode__field7_, decRefPointerNode__field8_, decRefPointerNode__field9_, state_0_, pythonToNativeNode__field1_, pythonToNativeNode__field2_, pythonToNativeNode__field3_);
                // Runs the work with the local ensure node instead of reading the field back.
                CExtCommonNodes.TransformExceptionToNativeNode.setCurrentException(node, exception, getThreadStateNode_, decRefPointerNode_, ensurePythonObjectNode_1, pythonToNativeNode_);
            }
        }

        @GeneratedBy(CExtCommonNodes.TransformExceptionToNativeNode.class)
        @DenyReplace
        private static final class Uncached extends TransformExceptionToNativeNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public void execute(Node node, Object exception) {
                // Every helper comes from its uncached singleton, including the decref and native
                // conversion nodes, so nothing is kept between calls.
                CExtCommonNodes.TransformExceptionToNativeNode.setCurrentException(node, exception, PythonContext.GetThreadStateNode.getUncached(), XDecRefPointerNodeGen.getUncached(), CExtNodes.EnsurePythonObjectNode.getUncached(), PythonToNativeInternalNodeGen.getUncached());
            }
        }
    }

    /**
     * Cached node that owns all storage for one inlined TransformExceptionToNativeNode and does no
     * specialization itself: every execute forwards the PException with this as inlining target.
     */
    @GeneratedBy(CExtCommonNodes.TransformPExceptionToNativeCachedNode.class)
    public static final class TransformPExceptionToNativeCachedNodeGen extends TransformPExceptionToNativeCachedNode {

        private static final InlineSupport.StateField STATE_0_TransformPExceptionToNativeCachedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_TransformPExceptionToNativeCachedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Maps this class's fields onto the inline layout: all 12 bits of state_0_, all 32 of
         * state_1_, then thirteen reference fields in the order inline requires. The field names
         * count from 2 because indices 0 and 1 are the two state fields.
         */
        private static final CExtCommonNodes.TransformExceptionToNativeNode INLINED_TRANSFORM_NODE_ = TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, new InlineSupport.InlinableField[]{STATE_0_TransformPExceptionToNativeCachedNode_UPDATER.subUpdater(0, 12), STATE_1_TransformPExceptionToNativeCachedNode_UPDATER.subUpdater(0, 32), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field2_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field3_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field5_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field6_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field7_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field9_", TypeNodes.GetTypeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field10_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field11_", CExtNodes.EnsurePythonObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field13_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "transformNode__field14_", Node.class)}));

        /**
         * Both ints belong entirely to the inlined transformer; no code in this class reads them.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        /**
         * Object slots are compilation-final, while the node slots are children, so nodes the
         * transformer stores in them belong to this node's tree.
         */
        @CompilationFinal @UnsafeAccessedField private Object transformNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object transformNode__field3_;
        @Child @UnsafeAccessedField private Node transformNode__field4_;
        @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode transformNode__field5_;
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node transformNode__field6_;
        @CompilationFinal @UnsafeAccessedField private Object transformNode__field7_;
        @Child @UnsafeAccessedField private Node transformNode__field8_;
        @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode transformNode__field9_;
        @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node transformNode__field10_;
        /**
         * Slot for the EnsurePythonObjectNode the transformer creates on its first call; it stays
         * null until then.
         */
        @Child @UnsafeAccessedField private CExtNodes.EnsurePythonObjectNode transformNode__field11_;
        @Child @UnsafeAccessedField private Node transformNode__field12_;
        @Child @UnsafeAccessedField private Node transformNode__field13_;
        @Child @UnsafeAccessedField private Node transformNode__field14_;

        private TransformPExceptionToNativeCachedNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(PException exception) {
            // No state test is needed here because the nested transformer specializes on the
            // fields above by itself.
            Node inliningTarget = this;
            CExtCommonNodes.TransformPExceptionToNativeCachedNode.setCurrentException(exception, inliningTarget, INLINED_TRANSFORM_NODE_);
        }

        /**
         * Only a cached form is offered; this class has no uncached instance.
         */
        @NeverDefault
        public static TransformPExceptionToNativeCachedNode create() {
            return new TransformPExceptionToNativeCachedNodeGen();
        }
    }

    /**
     * Holder for TransformPExceptionToNativeNode in uncached and inline forms; the inline form is
     * a thin shell over TransformExceptionToNativeNode.
     */
    @GeneratedBy(CExtCommonNodes.TransformPExceptionToNativeNode.class)
    public static final class TransformPExceptionToNativeNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TransformPExceptionToNativeNode getUncached() {
            return TransformPExceptionToNativeNodeGen.UNCACHED;
        }

        /**
         * Requires the same fields, in the same order, as TransformExceptionToNativeNode.inline,
         * since each one is passed straight through to it.
         */
        @NeverDefault
        public static TransformPExceptionToNativeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CExtNodes.EnsurePythonObjectNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            return new Inlined(inliningTarget);
        }

        @GeneratedBy(CExtCommonNodes.TransformPExceptionToNativeNode.class)
        @DenyReplace
        private static final class Inlined extends TransformPExceptionToNativeNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.ReferenceField<Object> transformNode__field2_;
            private final InlineSupport.ReferenceField<Object> transformNode__field3_;
            private final InlineSupport.ReferenceField<Node> transformNode__field4_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> transformNode__field5_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> transformNode__field6_;
            private final InlineSupport.ReferenceField<Object> transformNode__field7_;
            private final InlineSupport.ReferenceField<Node> transformNode__field8_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> transformNode__field9_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> transformNode__field10_;
            private final InlineSupport.ReferenceField<CExtNodes.EnsurePythonObjectNode> transformNode__field11_;
            private final InlineSupport.ReferenceField<Node> transformNode__field12_;
            private final InlineSupport.ReferenceField<Node> transformNode__field13_;
            private final InlineSupport.ReferenceField<Node> transformNode__field14_;
            private final CExtCommonNodes.TransformExceptionToNativeNode transformNode_;

            private Inlined(InlineSupport.InlineTarget ___inliningTarget) {
                assert ___inliningTarget.getTargetClass().isAssignableFrom(TransformPExceptionToNativeNode.class);
                this.state_0_ = ___inliningTarget.getState(0, 12);
                this.state_1_ = ___inliningTarget.getState(1, 32);
                this.transformNode__field2_ = ___inliningTarget.getReference(2, Object.class);
                this.transformNode__field3_ = ___inliningTarget.getReference(3, Object.class);
                this.transformNode__field4_ = ___inliningTarget.getReference(4, Node.class);
                this.transformNode__field5_ = ___inliningTarget.getReference(5, TypeNodes.GetTypeFlagsNode.class);
                this.transformNode__field6_ = ___inliningTarget.getReference(6, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.transformNode__field7_ = ___inliningTarget.getReference(7, Object.class);
                this.transformNode__field8_ = ___inliningTarget.getReference(8, Node.class);
                this.transformNode__field9_ = ___inliningTarget.getReference(9, TypeNodes.GetTypeFlagsNode.class);
                this.transformNode__field10_ = ___inliningTarget.getReference(10, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.transformNode__field11_ = ___inliningTarget.getReference(11, CExtNodes.EnsurePythonObjectNode.class);
                this.transformNode__field12_ = ___inliningTarget.getReference(12, Node.class);
                this.transformNode__field13_ = ___inliningTarget.getReference(13, Node.class);
                this.transformNode__field14_ = ___inliningTarget.getReference(14, Node.class);
                // Builds the nested transformer on the same two state slices, each from bit 0 at
                // full width, and the same thirteen references, so both nodes address the host's
                // storage identically.
                this.transformNode_ = TransformExceptionToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.TransformExceptionToNativeNode.class, this.state_0_.subUpdater(0, 12), this.state_1_.subUpdater(0, 32), transformNode__field2_, transformNode__field3_, transformNode__field4_, transformNode__field5_, transformNode__field6_, transformNode__field7_, transformNode__field8_, transformNode__field9_, transformNode__field10_, transformNode__field11_, transformNode__field12_, transformNode__field13_, transformNode__field14_));
            }

            @Override
            public void execute(Node node, PException exception) {
                // Checks the host's fields here; the nested transformer's own execute checks them
                // again, on both its paths.
                assert InlineSupport.validate(node, state_0_, state_1_, transformNode__field2_, transformNode__field3_, transformNode__field4_, transformNode__field5_, transformNode__field6_, transformNode__field7_, transformNode__field8_, transformNode__field9_, transformNode__field10_, transformNode__field11_, transformNode__field12_, transformNode__field13_, transformNode__field14_);
                CExtCommonNodes.TransformPExceptionToNativeNode.setCurrentException(node, exception, transformNode_);
            }
        }

        @GeneratedBy(CExtCommonNodes.TransformPExceptionToNativeNode.class)
        @DenyReplace
        private static final class Uncached extends TransformPExceptionToNativeNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public void execute(Node node, PException exception) {
                // Hands the PException on together with the transformer's shared uncached
                // instance.
                CExtCommonNodes.TransformPExceptionToNativeNode.setCurrentException(node, exception, TransformExceptionToNativeNodeGen.getUncached());
            }
        }
    }

    /**
     * Holder for TransformExceptionFromNativeNode in uncached and inline forms; the inline form
     * joins two condition profiles with a nested ReadAndClearNativeException.
     */
    @GeneratedBy(CExtCommonNodes.TransformExceptionFromNativeNode.class)
    public static final class TransformExceptionFromNativeNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TransformExceptionFromNativeNode getUncached() {
            return TransformExceptionFromNativeNodeGen.UNCACHED;
        }

        /**
         * The host gives one 25-bit state and five references; the references pass whole to the
         * nested reader.
         */
        @NeverDefault
        public static TransformExceptionFromNativeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 25, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            return new Inlined(inliningTarget);
        }

        @GeneratedBy(CExtCommonNodes.TransformExceptionFromNativeNode.class)
        @DenyReplace
        private static final class Inlined extends TransformExceptionFromNativeNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Object> readAndClearNativeException__field1_;
            private final InlineSupport.ReferenceField<Object> readAndClearNativeException__field2_;
            private final InlineSupport.ReferenceField<Node> readAndClearNativeException__field3_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> readAndClearNativeException__field4_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> readAndClearNativeException__field5_;
            private final InlinedConditionProfile errOccurredProfile_;
            private final InlinedConditionProfile indicatesErrorProfile_;
            private final ReadAndClearNativeException readAndClearNativeException_;

            private Inlined(InlineSupport.InlineTarget ___inliningTarget) {
                assert ___inliningTarget.getTargetClass().isAssignableFrom(TransformExceptionFromNativeNode.class);
                this.state_0_ = ___inliningTarget.getState(0, 25);
                this.readAndClearNativeException__field1_ = ___inliningTarget.getReference(1, Object.class);
                this.readAndClearNativeException__field2_ = ___inliningTarget.getReference(2, Object.class);
                this.readAndClearNativeException__field3_ = ___inliningTarget.getReference(3, Node.class);
                this.readAndClearNativeException__field4_ = ___inliningTarget.getReference(4, TypeNodes.GetTypeFlagsNode.class);
                this.readAndClearNativeException__field5_ = ___inliningTarget.getReference(5, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                // Bits 0 and 1 go to errOccurredProfile, bits 2 and 3 to indicatesErrorProfile,
                // and bits 4 to 24, 21 in all, to the reader, which hands them to its converter; 2
                // + 2 + 21 gives the 25 bits requested.
                this.errOccurredProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, this.state_0_.subUpdater(0, 2)));
                this.indicatesErrorProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, this.state_0_.subUpdater(2, 2)));
                this.readAndClearNativeException_ = ReadAndClearNativeExceptionNodeGen.inline(InlineSupport.InlineTarget.create(ReadAndClearNativeException.class, this.state_0_.subUpdater(4, 21), readAndClearNativeException__field1_, readAndClearNativeException__field2_, readAndClearNativeException__field3_, readAndClearNativeException__field4_, readAndClearNativeException__field5_));
            }

            @Override
            public void execute(Node node, PythonThreadState state, TruffleString name, boolean isCall, boolean checkResult, TruffleString callableName, TruffleString context) {
                // state_0_ is listed three times, once for each of its three slices; the call then
                // gives doGeneric its seven arguments plus the three helpers.
                assert InlineSupport.validate(node, state_0_, state_0_, state_0_, readAndClearNativeException__field1_, readAndClearNativeException__field2_, readAndClearNativeException__field3_, readAndClearNativeException__field4_, readAndClearNativeException__field5_);
                CExtCommonNodes.TransformExceptionFromNativeNode.doGeneric(node, state, name, isCall, checkResult, callableName, context, errOccurredProfile_, indicatesErrorProfile_, readAndClearNativeException_);
            }
        }

        @GeneratedBy(CExtCommonNodes.TransformExceptionFromNativeNode.class)
        @DenyReplace
        private static final class Uncached extends TransformExceptionFromNativeNode implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            public void execute(Node node, PythonThreadState state, TruffleString name, boolean isCall, boolean checkResult, TruffleString callableName, TruffleString context) {
                // Uncached profiles record nothing, so the branches inside doGeneric are not
                // profiled on this path.
                CExtCommonNodes.TransformExceptionFromNativeNode.doGeneric(node, state, name, isCall, checkResult, callableName, context, InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), ReadAndClearNativeExceptionNodeGen.getUncached());
            }
        }
    }

    /**
     * Holder for EnsureTruffleStringNode: a String goes to doString with a FromJavaStringNode, any
     * other value to doObj.
     */
    @GeneratedBy(CExtCommonNodes.EnsureTruffleStringNode.class)
    public static final class EnsureTruffleStringNodeGen {
        
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static EnsureTruffleStringNode getUncached() {
            return EnsureTruffleStringNodeGen.UNCACHED;
        }

        /**
         * The host supplies a 2-bit state, bit 0 for doString and bit 1 for doObj, plus one
         * reference for the cached FromJavaStringNode.
         */
        @NeverDefault
        public static EnsureTruffleStringNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = FromJavaStringNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inliningTarget) {
            return new Inlined(inliningTarget);
        }

        @GeneratedBy(CExtCommonNodes.EnsureTruffleStringNode.class)
        @DenyReplace
        private static final class Inlined extends EnsureTruffleStringNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<FromJavaStringNode> string_fromJavaStringNode_;

            private Inlined(InlineSupport.InlineTarget ___inliningTarget) {
                assert ___inliningTarget.getTargetClass().isAssignableFrom(EnsureTruffleStringNode.class);
                this.state_0_ = ___inliningTarget.getState(0, 2);
                this.string_fromJavaStringNode_ = ___inliningTarget.getReference(1, FromJavaStringNode.class);
            }

            @Override
            public Object execute(Node inliningTarget, Object obj) {
                // Example: with state 0b10 from an earlier Integer, another Integer passes the
                // fallback guard and goes to doObj; a String fails the guard and specializes,
                // leaving 0b11.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-active doString(String, FromJavaStringNode) || doObj(Object) */) {
                    // The doString path needs its bit, a String argument and the cached converter;
                    // a null converter falls through to the next test.
                    if ((state_0 & 0b1) != 0 /* is-active doString(String, FromJavaStringNode) */ && obj instanceof String) {
                        String string = (String) obj;
                        FromJavaStringNode fromJavaStringNode = this.string_fromJavaStringNode_.get(inliningTarget);
                        if (fromJavaStringNode != null) {
                            return doString(string, fromJavaStringNode);
                        }
                    }
                    // fallbackGuard keeps Strings out of doObj while doString is inactive, so the
                    // first String always activates doString instead.
                    if ((state_0 & 0b10) != 0 /* is-active doObj(Object) */ && Inlined.fallbackGuard(state_0, inliningTarget, obj)) {
                        return doObj(obj);
                    }
                }

                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, obj);
            }

            /**
             * Chooses by type: a String creates and publishes the converter, then sets bit 0;
             * anything else only sets bit 1. Bits already set are kept, so both paths can be
             * active at once.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object obj) {
                int state_0 = state_0_.get(inliningTarget);
                if (obj instanceof String) {
                    String string = (String) obj;
                    // The converter is adopted by the host node, since this inline instance cannot
                    // own children.
                    FromJavaStringNode fromJavaStringNode = (FromJavaStringNode) inliningTarget.insert(FromJavaStringNode.create());
                    Objects.requireNonNull(fromJavaStringNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");

                    VarHandle.storeStoreFence();
                    this.string_fromJavaStringNode_.set(inliningTarget, fromJavaStringNode);
                    state_0 = state_0 | 0b1 /* add-active doString(String, FromJavaStringNode) */;
                    state_0_.set(inliningTarget, state_0);
                    return doString(string, fromJavaStringNode);
                }

                state_0 = state_0 | 0b10 /* add-active doObj(Object) */;
                state_0_.set(inliningTarget, state_0);
                return doObj(obj);
            }

            /**
             * Returns false only when bit 0 is clear and obj is a String; every other combination
             * may enter doObj.
             */
            @SuppressWarnings("static-method")
            private static boolean fallbackGuard(int state_0, Node inliningTarget, Object obj) {
                if ((state_0 & 0b1) == 0 /* is-not-active doString(String, FromJavaStringNode) */) {
                    if (obj instanceof String) {
                        return false;
                    }
                }

                return true;
            }
        }

        @GeneratedBy(CExtCommonNodes.EnsureTruffleStringNode.class)
        @DenyReplace
        private static final class Uncached extends EnsureTruffleStringNode implements UnadoptableNode {

            @SuppressWarnings("static-method")
            @CompilerDirectives.TruffleBoundary
            @Override
            public Object execute(Node inliningTarget, Object obj) {
                // With no state, the type is tested on every call, and the String path uses the
                // uncached FromJavaStringNode.
                if (obj instanceof String) {
                    String string = (String) obj;
                    return doString(string, FromJavaStringNode.getUncached());
                }
                return doObj(obj);
            }
        }
    }

    /**
     * Cached form of GetIndexNode with no specialization of its own: its int state_0_ and
     * reference fields are the storage for four inlined helpers, and execute always calls doIt
     * with them.
     */
    @GeneratedBy(CExtCommonNodes.GetIndexNode.class)
    public static final class GetIndexNodeGen extends GetIndexNode {

        private static final InlineSupport.StateField STATE_0_GetIndexNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The branch profile takes bit 0, the size converter bits 1 to 5, the length-slot caller
         * bits 6 to 10 and the slot lookup bits 11 to 30, so 31 of the 32 bits are in use and only
         * bit 31 is left.
         */
        private static final InlinedBranchProfile INLINED_INDEX_LT0BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{STATE_0_GetIndexNode_UPDATER.subUpdater(0, 1)}));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, new InlineSupport.InlinableField[]{STATE_0_GetIndexNode_UPDATER.subUpdater(1, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)}));
        private static final CallSlotLenNode INLINED_CALL_LEN_NODE_ = CallSlotLenNodeGen.inline(InlineSupport.InlineTarget.create(CallSlotLenNode.class, new InlineSupport.InlinableField[]{STATE_0_GetIndexNode_UPDATER.subUpdater(6, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLenNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLenNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLenNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLenNode__field4_", Node.class)}));
        private static final GetObjectSlotsNode INLINED_GET_OBJECT_SLOTS_NODE_ = GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{STATE_0_GetIndexNode_UPDATER.subUpdater(11, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getObjectSlotsNode__field3_", Object.class)}));

        /**
         * Written only by the inlined helpers through their updaters; no code in this class reads
         * it directly.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Reference slots for the helpers' own child nodes, one group per helper in the order its
         * updater names them.
         */
        @Child @UnsafeAccessedField private Node asSizeNode__field1_;
        @Child @UnsafeAccessedField private Node callLenNode__field1_;
        @Child @UnsafeAccessedField private Node callLenNode__field2_;
        @Child @UnsafeAccessedField private Node callLenNode__field3_;
        @Child @UnsafeAccessedField private Node callLenNode__field4_;
        @Child @UnsafeAccessedField private Node getObjectSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getObjectSlotsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object getObjectSlotsNode__field3_;

        private GetIndexNodeGen() {
        }

        /**
         * No state test here: execute goes straight to doIt with this as inlining target and the
         * four shared helper instances, which then read and write this node's fields.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public int execute(Object array, Object i0) {
            Node inliningTarget = this;
            return doIt(array, i0, inliningTarget, INLINED_INDEX_LT0BRANCH_, INLINED_AS_SIZE_NODE_, INLINED_CALL_LEN_NODE_, INLINED_GET_OBJECT_SLOTS_NODE_);
        }

        /**
         * Only a cached form exists; each call returns a fresh node with every state bit at zero.
         */
        @NeverDefault
        public static GetIndexNode create() {
            return new GetIndexNodeGen();
        }
    }
}
