/*
 * Supplies the factory and node class behind the codecs encode builtin, which has one
 * specialization: the encoding and errors arguments must both be TruffleStrings. On the first
 * call, executeAndSpecialize creates three child nodes, publishes them, sets bit 0 of state_0_,
 * and then calls CodecsModuleBuiltins.EncodeNode.encode. Later calls take the fast path in
 * executeWithoutClinic as long as that bit and all three children are present. The lookup, size,
 * type-check, condition-profile and raise helpers are static shared objects. They keep their state
 * in bit ranges of this node's state_0_ and state_1_ and in its lookupNode__, sizeNode__ and
 * typeCheck__ fields, which is why each call passes the node itself as the inlining target.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectTypeCheck;
import com.oracle.graal.python.lib.PyObjectTypeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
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
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder class only; every piece of behaviour is in the nested EncodeNodeFactory and its node
 * class.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Describes EncodeNode for the DSL runtime: its node class, its empty creation signature and
     * its three execution values. It creates instances through create().
     */
    @GeneratedBy(CodecsModuleBuiltins.EncodeNode.class)
    public static final class EncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.EncodeNode> {

        /**
         * Private, so the only instance is the shared ENCODE_NODE_FACTORY_INSTANCE returned by
         * getInstance.
         */
        private EncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.EncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.EncodeNode.class;
        }

        /**
         * Accepts only an empty argument array, matching the single empty signature that
         * getNodeSignatures reports.
         */
        @Override
        public CodecsModuleBuiltins.EncodeNode createNode(Object... arguments) {
            // For example, createNode() gives a fresh node, while createNode(x) with one argument
            // falls through to the exception.
            if (arguments.length == 0) {
                return create();
            }
            // Any non-empty argument list is rejected because the node takes no construction
            // parameters.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the same factory object on every call.
         */
        public static NodeFactory<CodecsModuleBuiltins.EncodeNode> getInstance() {
            return ENCODE_NODE_FACTORY_INSTANCE;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameter types, so there is exactly one way to create the
            // node, and it takes no arguments.
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each argument value executeWithoutClinic receives besides the
            // frame: obj, encoding and errors.
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * Every call returns a new, uninitialized node; its specialization is chosen on the first
         * execution.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.EncodeNode create() {
            return new EncodeNodeGen();
        }

        /**
         * Created during class initialization and returned by getInstance.
         */
        private static final EncodeNodeFactory ENCODE_NODE_FACTORY_INSTANCE = new EncodeNodeFactory();

        /**
         * Node class with the specialization state and cached children that the encode builtin
         * runs on.
         */
        @GeneratedBy(CodecsModuleBuiltins.EncodeNode.class)
        public static final class EncodeNodeGen extends CodecsModuleBuiltins.EncodeNode {

            /**
             * Gives access to state_0_, whose bit 0 marks the encode specialization as active and
             * whose bits 1 to 31 belong to the inlined lookup node.
             */
            private static final InlineSupport.StateField STATE_0_EncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_0_");
            private static final InlineSupport.StateField STATE_1_EncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_1_");
            /**
             * The profile owns bits 27 and 28 of state_1_. Together with the size node's bits 0 to
             * 6, the type check's bits 7 to 26 and the raise node's bit 29, the ranges never
             * overlap.
             */
            private static final InlinedConditionProfile INLINED_IS_TUPLE_PROFILE_ = InlinedConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_1_EncodeNode_UPDATER.subUpdater(27, 2)));
            /**
             * The raise node needs only one state bit, bit 29 of state_1_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_1_EncodeNode_UPDATER.subUpdater(29, 1)));

            /**
             * Written only from executeAndSpecialize. Compiled code treats it as a constant, so
             * changing it requires the invalidation done before respecialization.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Holds only the state of the inlined size, type-check, profile and raise helpers;
             * this node's own specialization bit is in state_0_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            /**
             * Null until the first specialization; the fast path checks it for null before using
             * it.
             */
            @Child private SequenceStorageNodes.GetItemNode getItemNode_;
            /**
             * A second, separate item-access node, so the two item lookups performed by encode
             * keep their own caches.
             */
            @Child private SequenceStorageNodes.GetItemNode getResultItemNode_;
            /**
             * This field and the eleven lookupNode__ fields after it are private storage for
             * INLINED_LOOKUP_NODE_. They are reached through the ReferenceField handles registered
             * with it, not read directly here.
             */
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData lookupNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode lookupNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookupNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary lookupNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode lookupNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private PyObjectSizeNode lookupNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CreateCodePointIteratorNode lookupNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleStringIterator.NextNode lookupNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendCodePointNode lookupNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode lookupNode__field11_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData lookupNode__field12_;
            /**
             * The node that calls the encoder with two arguments; it is the third child the fast
             * path requires to be non-null.
             */
            @Child private CallBinaryMethodNode callEncoderNode_;
            /**
             * These four fields are reference storage for INLINED_SIZE_NODE_, in the order listed
             * in its InlinableField array.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
            /**
             * These four fields are reference storage for INLINED_TYPE_CHECK_, in the order listed
             * in its InlinableField array.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node typeCheck__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode typeCheck__field2_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary typeCheck__field3_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode typeCheck__field4_;

            private EncodeNodeGen() {
            }

            /**
             * Fast path taken when bit 0 of state_0_ is set, both encoding and errors are
             * TruffleStrings, and all three cached children are present. In every other case
             * control falls through to respecialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object objValue, Object encodingValue, Object errorsValue) {
                // The state is read once into a local, so the bit test sees one consistent value
                // even if another thread specializes the node at the same time.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && encodingValue instanceof TruffleString) {
                    TruffleString encodingValue_ = (TruffleString) encodingValue;
                    if (errorsValue instanceof TruffleString) {
                        TruffleString errorsValue_ = (TruffleString) errorsValue;
                        // Each child is read into a local before its null check, so the value that
                        // was checked is the same value passed to encode.
                        SequenceStorageNodes.GetItemNode getItemNode__ = getItemNode_;
                        if (getItemNode__ != null) {
                            SequenceStorageNodes.GetItemNode getResultItemNode__ = getResultItemNode_;
                            if (getResultItemNode__ != null) {
                                CallBinaryMethodNode callEncoderNode__ = callEncoderNode_;
                                if (callEncoderNode__ != null) {
                                    // The node itself is passed as the inlining target, so the
                                    // static inlined helpers read and write this instance's
                                    // fields.
                                    return CodecsModuleBuiltins.EncodeNode.encode(frameValue, objValue, encodingValue_, errorsValue_, this, getItemNode__, getResultItemNode__, INLINED_LOOKUP_NODE_, callEncoderNode__, INLINED_SIZE_NODE_, INLINED_TYPE_CHECK_, INLINED_IS_TUPLE_PROFILE_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Control leaves compiled code and the code is invalidated before any state
                // changes, because compiled code has state_0_ folded in as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, objValue, encodingValue, errorsValue);
            }

            /**
             * Slow path: creates and publishes the cached children, marks the specialization
             * active, and runs encode once. Arguments that are not both TruffleStrings are
             * reported as unsupported.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object objValue, Object encodingValue, Object errorsValue) {
                int state_0 = state_0_;
                // Remains null unless both type checks pass; it is only used on the path that
                // calls encode.
                Node inliningTarget_ = null;
                if (encodingValue instanceof TruffleString) {
                    TruffleString encodingValue_ = (TruffleString) encodingValue;
                    if (errorsValue instanceof TruffleString) {
                        TruffleString errorsValue_ = (TruffleString) errorsValue;
                        // The inlined helpers keep their state in this node's fields, so this node
                        // is their target.
                        inliningTarget_ = this;
                        // insert adopts the new child into this node's tree before the child is
                        // stored in the field.
                        SequenceStorageNodes.GetItemNode getItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.create()));
                        // A null child would look the same as an uncreated one to the fast path's
                        // null checks, so create() must never return null.
                        Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Makes the child's construction visible to other threads before the field
                        // is published, so a thread that sees a non-null field also sees a fully
                        // built node.
                        VarHandle.storeStoreFence();
                        this.getItemNode_ = getItemNode__;
                        SequenceStorageNodes.GetItemNode getResultItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.create()));
                        Objects.requireNonNull(getResultItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.getResultItemNode_ = getResultItemNode__;
                        CallBinaryMethodNode callEncoderNode__ = (CallBinaryMethodNode) this.insert((CallBinaryMethodNode.create()));
                        Objects.requireNonNull(callEncoderNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.callEncoderNode_ = callEncoderNode__;
                        // The bit is set only after all three children are stored, so a set bit
                        // never appears alongside a missing child that was created in this step.
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        // The first call returns its result straight from encode, with the same
                        // arguments the fast path would have used.
                        return CodecsModuleBuiltins.EncodeNode.encode(frameValue, objValue, encodingValue_, errorsValue_, inliningTarget_, getItemNode__, getResultItemNode__, INLINED_LOOKUP_NODE_, callEncoderNode__, INLINED_SIZE_NODE_, INLINED_TYPE_CHECK_, INLINED_IS_TUPLE_PROFILE_, INLINED_RAISE_NODE_);
                    }
                }
                // Reached when encoding or errors is not a TruffleString. The null passed in the
                // second position stands for the absence of any per-argument child nodes.
                throw new UnsupportedSpecializationException(this, null, objValue, encodingValue, errorsValue);
            }

            /**
             * One shared object for all instances. It holds no state of its own and works on bits
             * 1 to 31 of state_0_ plus the twelve lookupNode__ fields of whichever node it is
             * given.
             */
            private static final CodecsModuleBuiltins.PyCodecLookupNode INLINED_LOOKUP_NODE_ = PyCodecLookupNodeGen.inline(
                            InlineSupport.InlineTarget.create(CodecsModuleBuiltins.PyCodecLookupNode.class, new InlineSupport.InlinableField[] {STATE_0_EncodeNode_UPDATER.subUpdater(1, 31),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field1_", IndirectCallData.BoundaryCallData.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field2_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field4_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field5_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field6_", IsSubtypeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field7_", PyObjectSizeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field8_", TruffleString.CreateCodePointIteratorNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field9_", TruffleStringIterator.NextNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field10_", TruffleStringBuilder.AppendCodePointNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field11_", TruffleStringBuilder.ToStringNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field12_", IndirectCallData.BoundaryCallData.class)}));
            /**
             * Owns seven bits of state_1_, 0 through 6, and the four sizeNode__ fields of the
             * target node.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectSizeNode.class, new InlineSupport.InlinableField[] {STATE_1_EncodeNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)}));
            /**
             * Owns twenty bits of state_1_, 7 through 26, and the four typeCheck__ fields of the
             * target node.
             */
            private static final PyObjectTypeCheck INLINED_TYPE_CHECK_ = PyObjectTypeCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectTypeCheck.class, new InlineSupport.InlinableField[] {STATE_1_EncodeNode_UPDATER.subUpdater(7, 20),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field3_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field4_", IsSubtypeNode.class)}));
        }

    }

}
