/*
 * Supplies two implementations of PyUnicodeEncodeFSDefaultNode, and both hand a TruffleString to
 * the static doEncode, which returns a byte array. The shared Uncached instance passes the
 * uncached helper nodes on every call. The Inlined variant keeps its state in the caller's node.
 * That state is one bit and four helper-node references, reached through slots of an InlineTarget.
 * Its execute calls doEncode with the stored helpers only when the bit is set and all four
 * references are non-null. Otherwise it falls back to executeAndSpecialize, which creates and
 * stores the helpers before encoding.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsModuleBuiltinsFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyUnicodeEncodeFSDefaultNode.class)
public final class PyUnicodeEncodeFSDefaultNodeGen {
    /**
     * Uncached declares no fields, so one instance serves every caller.
     */
    private static final PyUnicodeEncodeFSDefaultNodeGen.Uncached UNCACHED = new PyUnicodeEncodeFSDefaultNodeGen.Uncached();

    /**
     * Returns the same shared instance on every call.
     */
    @NeverDefault
    public static PyUnicodeEncodeFSDefaultNode getUncached() {
        return UNCACHED;
    }

    /**
     * The annotation lists the slots the host node must supply, in the order the Inlined
     * constructor reads them: index 0 is the one-bit state, and indexes 1 to 4 are the four
     * helper-node references.
     */
    @NeverDefault
    public static PyUnicodeEncodeFSDefaultNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = TruffleString.IsValidNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = TruffleString.SwitchEncodingNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = TruffleString.CopyToByteArrayNode.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new PyUnicodeEncodeFSDefaultNodeGen.Inlined(target);
    }

    @GeneratedBy(PyUnicodeEncodeFSDefaultNode.class)
    @DenyReplace
    private static final class Inlined extends PyUnicodeEncodeFSDefaultNode implements UnadoptableNode {
        /**
         * Bit 0 of this state marks that all four reference slots have been filled by
         * executeAndSpecialize.
         */
        private final InlineSupport.StateField stateBits;
        private final InlineSupport.ReferenceField<TruffleString.IsValidNode> isValidNodeRef;
        private final InlineSupport.ReferenceField<TruffleString.SwitchEncodingNode> switchEncodingNodeRef;
        private final InlineSupport.ReferenceField<TruffleString.CopyToByteArrayNode> copyToByteArrayNodeRef;
        private final InlineSupport.ReferenceField<CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode> encodeNodeRef;

        /**
         * Each accessor is bound by slot index, so these indexes must stay in step with the
         * RequiredFields order on inline.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            // Guards against binding the slots of an InlineTarget meant for some unrelated node
            // class.
            assert target.getTargetClass().isAssignableFrom(PyUnicodeEncodeFSDefaultNode.class);
            this.stateBits = target.getState(0, 1);
            this.isValidNodeRef = target.getReference(1, TruffleString.IsValidNode.class);
            this.switchEncodingNodeRef = target.getReference(2, TruffleString.SwitchEncodingNode.class);
            this.copyToByteArrayNodeRef = target.getReference(3, TruffleString.CopyToByteArrayNode.class);
            this.encodeNodeRef = target.getReference(4, CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode.class);
        }

        @Override
        public byte[] execute(Frame frameArg, Node inliningTarget, TruffleString str) {
            // The bit and each reference are read from inliningTarget, not from this object. A
            // null at any step drops to the slow path, so doEncode never receives a null helper
            // here.
            int state_ = this.stateBits.get(inliningTarget);
            if (state_ != 0) {
                TruffleString.IsValidNode isValidNode = (TruffleString.IsValidNode)this.isValidNodeRef.get(inliningTarget);
                if (isValidNode != null) {
                    TruffleString.SwitchEncodingNode switchEncodingNode = (TruffleString.SwitchEncodingNode)this.switchEncodingNodeRef.get(inliningTarget);
                    if (switchEncodingNode != null) {
                        TruffleString.CopyToByteArrayNode copyToByteArrayNode = (TruffleString.CopyToByteArrayNode)this.copyToByteArrayNodeRef.get(inliningTarget);
                        if (copyToByteArrayNode != null) {
                            CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNode = (CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode)this.encodeNodeRef.get(inliningTarget);
                            if (encodeNode != null) {
                                return PyUnicodeEncodeFSDefaultNode.doEncode(frameArg, str, isValidNode, switchEncodingNode, copyToByteArrayNode, encodeNode);
                            }
                        }
                    }
                }
            }

            // Specialization changes node state, so execution leaves compiled code first, and any
            // compiled code built on the old state is discarded.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return this.executeAndSpecialize(frameArg, inliningTarget, str);
        }

        // Creates and stores all cached child nodes, then marks the specialization as active.
        private byte[] executeAndSpecialize(Frame frameArg, Node inliningTarget, TruffleString str) {
            // State is reread here because it may differ from the value read on the fast path.
            int state_ = this.stateBits.get(inliningTarget);
            // insert adopts the new helper as a child of inliningTarget, so it belongs to the host
            // node's tree.
            TruffleString.IsValidNode isValidNodeCreated = (TruffleString.IsValidNode)inliningTarget.insert(TruffleString.IsValidNode.create());
            Objects.requireNonNull(isValidNodeCreated, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the helper's initialization before the store of its reference. A
            // thread that then finds the slot non-null does not see a partly built node.
            VarHandle.storeStoreFence();
            this.isValidNodeRef.set(inliningTarget, isValidNodeCreated);
            TruffleString.SwitchEncodingNode switchEncodingNodeCreated = (TruffleString.SwitchEncodingNode)inliningTarget.insert(TruffleString.SwitchEncodingNode.create());
            Objects.requireNonNull(switchEncodingNodeCreated, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNodeRef.set(inliningTarget, switchEncodingNodeCreated);
            TruffleString.CopyToByteArrayNode copyToByteArrayNodeCreated = (TruffleString.CopyToByteArrayNode)inliningTarget.insert(TruffleString.CopyToByteArrayNode.create());
            Objects.requireNonNull(copyToByteArrayNodeCreated, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.copyToByteArrayNodeRef.set(inliningTarget, copyToByteArrayNodeCreated);
            CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode encodeNodeCreated = (CodecsModuleBuiltins.CodecsEncodeToJavaBytesNode)inliningTarget.insert(CodecsModuleBuiltinsFactory.CodecsEncodeToJavaBytesNodeGen.create());
            Objects.requireNonNull(encodeNodeCreated, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.encodeNodeRef.set(inliningTarget, encodeNodeCreated);
            // The bit is set only after all four references are stored. A thread that sees the bit
            // without a reference still falls back to this method through the null checks in
            // execute.
            state_ |= 1;
            this.stateBits.set(inliningTarget, state_);
            // The freshly created locals are passed directly, so this first call needs no reread
            // of the slots.
            return PyUnicodeEncodeFSDefaultNode.doEncode(frameArg, str, isValidNodeCreated, switchEncodingNodeCreated, copyToByteArrayNodeCreated, encodeNodeCreated);
        }
    }

    @GeneratedBy(PyUnicodeEncodeFSDefaultNode.class)
    @DenyReplace
    private static final class Uncached extends PyUnicodeEncodeFSDefaultNode implements UnadoptableNode {
        /**
         * inliningTarget is ignored here because this variant stores no state.
         */
        @Override
        public byte[] execute(Frame frameArg, Node inliningTarget, TruffleString str) {
            // Every call leaves compiled code, so this variant always runs in the interpreter. It
            // passes each helper's uncached instance instead of cached children.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return PyUnicodeEncodeFSDefaultNode.doEncode(frameArg, str, TruffleString.IsValidNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached(), TruffleString.CopyToByteArrayNode.getUncached(), CodecsModuleBuiltinsFactory.CodecsEncodeToJavaBytesNodeGen.getUncached());
        }
    }
}
