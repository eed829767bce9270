/*
 * Provides Truffle node factories and concrete node classes for three codec builtins: a general
 * decode node and two UTF-8 wrappers, one that encodes and one that decodes. Each factory is a
 * single shared instance that accepts only an empty argument list and returns a fresh node. Each
 * node's execute method first tests a state bit and its cached child nodes. If these are not yet
 * set up, it leaves compiled code, invalidates it, creates and inserts the children, sets the bit,
 * and then calls the inherited specialization method. The decode node also packs the state of
 * several inlined helper nodes into two int fields, and each helper owns a fixed range of bits.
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
 * Holds the three factories as nested classes and has no state of its own.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    @GeneratedBy(CodecsModuleBuiltins.DecodeNode.class)
    public static final class DecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.DecodeNode> {

        /**
         * The one shared instance that getInstance returns; the private constructor prevents any
         * other instance from being created.
         */
        private static final DecodeNodeFactory DECODE_NODE_FACTORY_INSTANCE = new DecodeNodeFactory();

        private DecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.DecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.DecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three child slots, matching the three arguments executeWithoutClinic receives: str,
            // encoding and errors.
            return List.of(Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one creation signature exists, and it takes no arguments; createNode
            // enforces this.
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.DecodeNode createNode(Object... arguments) {
            // A non-empty argument array is rejected with IllegalArgumentException rather than
            // being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CodecsModuleBuiltins.DecodeNode> getInstance() {
            return DECODE_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault marks that this always returns a newly built non-null node, so a cache that
         * holds it can treat null as not yet initialised.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.DecodeNode create() {
            return new DecodeNodeGen();
        }

        @GeneratedBy(CodecsModuleBuiltins.DecodeNode.class)
        public static final class DecodeNodeGen extends CodecsModuleBuiltins.DecodeNode {

            /**
             * Bit 0 of state_0_ records that the TruffleString/TruffleString specialization is
             * active. subUpdater(1, 31) gives bits 1 to 31 to the inlined lookup node, so the two
             * never overlap.
             */
            private static final InlineSupport.StateField STATE_0_DecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The lookup node is inlined, so it has no object of its own. Its state lives in bits
             * 1 to 31 of state_0_, and its children live in the lookupNode__field fields of this
             * node. These are bound by field name through MethodHandles.lookup, so renaming a
             * field breaks the binding when the class is initialised.
             */
            private static final CodecsModuleBuiltins.PyCodecLookupNode INLINED_LOOKUP_NODE_ = PyCodecLookupNodeGen.inline(InlineSupport.InlineTarget.create(CodecsModuleBuiltins.PyCodecLookupNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_DecodeNode_UPDATER.subUpdater(1, 31),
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
             * state_1_ is split by bit ranges among four inlined helpers: the size node uses bits
             * 0 to 6, the type check bits 7 to 26, the tuple profile bits 27 and 28, and the raise
             * node bit 29. Bits 30 and 31 are not assigned here.
             */
            private static final InlineSupport.StateField STATE_1_DecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * subUpdater(0, 7) gives the size node seven bits starting at bit 0, that is bits 0 to
             * 6. Its four children are the sizeNode__ fields.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_DecodeNode_UPDATER.subUpdater(0, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)}));
            /**
             * subUpdater(7, 20) starts right where the size node's range ends and covers bits 7 to
             * 26. The type check's children are the typeCheck__ fields.
             */
            private static final PyObjectTypeCheck INLINED_TYPE_CHECK_ = PyObjectTypeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectTypeCheck.class,
                    new InlineSupport.InlinableField[]{STATE_1_DecodeNode_UPDATER.subUpdater(7, 20),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field2_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field3_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeCheck__field4_", IsSubtypeNode.class)}));
            /**
             * The condition profile needs only two bits of state (27 and 28) and no child fields.
             */
            private static final InlinedConditionProfile INLINED_IS_TUPLE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{STATE_1_DecodeNode_UPDATER.subUpdater(27, 2)}));
            /**
             * The raise node keeps one bit of state (bit 29) and, like the profile, has no child
             * fields here.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_DecodeNode_UPDATER.subUpdater(29, 1)}));

            /**
             * Because these are compilation-final, compiled code treats them as constants. Every
             * change is therefore preceded by transferToInterpreterAndInvalidate, as
             * executeWithoutClinic does before specializing.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Two separate item-access children are cached and passed to decode as separate
             * arguments. Each instance specializes on its own uses.
             */
            @Node.Child private SequenceStorageNodes.GetItemNode getItemNode_;
            @Node.Child private SequenceStorageNodes.GetItemNode getResultItemNode_;
            /**
             * These fields back the inlined lookup node. The node reaches them through the
             * ReferenceField entries above, not through direct reads in this class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData lookupNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode lookupNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary lookupNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode lookupNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectSizeNode lookupNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CreateCodePointIteratorNode lookupNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringIterator.NextNode lookupNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendCodePointNode lookupNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode lookupNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData lookupNode__field12_;
            /**
             * This cached binary-call child is passed to decode as its own argument. Unlike the
             * inlined helpers, it is a normal child node.
             */
            @Node.Child private CallBinaryMethodNode callEncoderNode_;
            /**
             * These fields back the inlined size node. They are reached through the ReferenceField
             * entries built for INLINED_SIZE_NODE_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
            /**
             * These fields back the inlined type check. They are reached through the
             * ReferenceField entries built for INLINED_TYPE_CHECK_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node typeCheck__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode typeCheck__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary typeCheck__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode typeCheck__field4_;

            private DecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object str, Object encoding, Object errors) {
                int state_0 = state_0_;
                // Bit 0 is tested before the type checks, so on the first call the casts are never
                // reached.
                if ((state_0 & 0b1) != 0 /* is-exact-state_0 encoding(TruffleString) && errors(TruffleString) */ && encoding instanceof TruffleString _encodingCast_) {
                    if (errors instanceof TruffleString _errorsCast_) {
                        {
                            SequenceStorageNodes.GetItemNode getItemNode__ = this.getItemNode_;
                            if (getItemNode__ != null) {
                                {
                                    SequenceStorageNodes.GetItemNode getResultItemNode__ = this.getResultItemNode_;
                                    if (getResultItemNode__ != null) {
                                        {
                                            CallBinaryMethodNode callEncoderNode__ = this.callEncoderNode_;
                                            if (callEncoderNode__ != null) {
                                                // The node itself serves as the inlining target. The
                                                // inlined helpers use it to find their bits and
                                                // fields.
                                                Node inliningTarget = this;
                                                return decode(frameValue, str, _encodingCast_, _errorsCast_, inliningTarget, getItemNode__, 
                                                    getResultItemNode__, INLINED_LOOKUP_NODE_, 
                                                    callEncoderNode__, INLINED_SIZE_NODE_, 
                                                    INLINED_TYPE_CHECK_, INLINED_IS_TUPLE_PROFILE_, 
                                                    INLINED_RAISE_NODE_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The state field and children are about to change, and they are
                // compilation-final. So compiled code must be discarded first, or it would keep
                // using the old constant values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, str, encoding, errors);
            }

            /**
             * This is the slow path. It repeats the type checks, creates and adopts the three
             * cached children, sets bit 0, and then runs decode with the same arguments the fast
             * path would use.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object str, Object encoding, Object errors) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (encoding instanceof TruffleString) {
                    TruffleString _encodingCast_ = (TruffleString) encoding;
                    if (errors instanceof TruffleString) {
                        TruffleString _errorsCast_ = (TruffleString) errors;
                        {
                            inliningTarget = this;
                            // insert adopts the new child into this node's tree. requireNonNull
                            // enforces the never-default rule for the cache, so a null here fails
                            // at once instead of leaving the fast path waiting forever.
                            SequenceStorageNodes.GetItemNode getItemNode__ = (SequenceStorageNodes.GetItemNode) super.insert((SequenceStorageNodes.GetItemNode.create()));
                            Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the child's construction before the field write
                            // that publishes it. A thread that reads the field on the fast path
                            // then never sees a partly built node.
                            VarHandle.storeStoreFence();
                            this.getItemNode_ = getItemNode__;
                            {
                                SequenceStorageNodes.GetItemNode getResultItemNode__ = (SequenceStorageNodes.GetItemNode) super.insert((SequenceStorageNodes.GetItemNode.create()));
                                Objects.requireNonNull(getResultItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.getResultItemNode_ = getResultItemNode__;
                                {
                                    CallBinaryMethodNode callEncoderNode__ = (CallBinaryMethodNode) super.insert((CallBinaryMethodNode.create()));
                                    Objects.requireNonNull(callEncoderNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    VarHandle.storeStoreFence();
                                    this.callEncoderNode_ = callEncoderNode__;
                                    // Bit 0 is set only after all three children are stored. The
                                    // fast path still checks each child for null, so a reader that
                                    // sees the bit early just falls back here.
                                    this.state_0_ = state_0 = state_0 | 0b1 /* add-exact-state_0 encoding(TruffleString) && errors(TruffleString) */;
                                    return decode(frameValue, str, _encodingCast_, _errorsCast_, inliningTarget, getItemNode__, 
                                        getResultItemNode__, INLINED_LOOKUP_NODE_, 
                                        callEncoderNode__, INLINED_SIZE_NODE_, 
                                        INLINED_TYPE_CHECK_, INLINED_IS_TUPLE_PROFILE_, 
                                        INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // This is reached when encoding or errors is not a TruffleString. No other
                // specialization exists, so the call fails with the three argument values
                // attached.
                throw new UnsupportedSpecializationException(this, null, str, encoding, errors);
            }
        }
    }

    /**
     * This factory follows the same pattern as DecodeNodeFactory but is package-private, and its
     * node takes two arguments instead of three.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF8EncodeNode.class)
    static final class UTF8EncodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF8EncodeNode> {

        /**
         * The one shared instance; the private constructor prevents others from being created.
         */
        private static final UTF8EncodeNodeFactory UT_F8ENCODE_NODE_FACTORY_INSTANCE = new UTF8EncodeNodeFactory();

        private UTF8EncodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF8EncodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF8EncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child slots, matching execute's str and errors arguments.
            return List.of(Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.UTF8EncodeNode createNode(Object... arguments) {
            // Any arguments are rejected, the same as in DecodeNodeFactory.createNode.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CodecsModuleBuiltins.UTF8EncodeNode> getInstance() {
            return UT_F8ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF8EncodeNode create() {
            return new UTF8EncodeNodeGen();
        }

        /**
         * This node holds one lazily created encode child and delegates every call to the
         * inherited encode method with that child.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF8EncodeNode.class)
        static final class UTF8EncodeNodeGen extends CodecsModuleBuiltins.UTF8EncodeNode {

            /**
             * A non-zero value means encode_ has been published. Only bit 0 is ever set.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private UTF8EncodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object str, Object errors) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    {
                        CodecsModuleBuiltins.CodecsEncodeNode encode__ = this.encode_;
                        if (encode__ != null) {
                            return encode(frameValue, str, errors, encode__);
                        }
                    }
                }
                // The first call, or a call that sees the state set before the child is visible,
                // lands here and leaves compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, str, errors);
            }

            /**
             * This creates the child through CodecsEncodeNodeFactory.create with no argument
             * checks. Unlike the decode node, this path never throws
             * UnsupportedSpecializationException itself.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object str, Object errors) {
                int state_0 = state_0_;
                {
                    CodecsModuleBuiltins.CodecsEncodeNode encode__ = (CodecsModuleBuiltins.CodecsEncodeNode) super.insert((CodecsEncodeNodeFactory.create()));
                    Objects.requireNonNull(encode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence keeps the child's construction visible before the field that
                    // publishes it to the fast path.
                    VarHandle.storeStoreFence();
                    this.encode_ = encode__;
                    // The state bit is set after the child is stored, so the fast path's null
                    // check is only a fallback.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return encode(frameValue, str, errors, encode__);
                }
            }
        }
    }

    /**
     * This factory mirrors UTF8EncodeNodeFactory, but its node takes an encoding argument as well
     * and caches a decode child.
     */
    @GeneratedBy(CodecsModuleBuiltins.UTF8DecodeNode.class)
    static final class UTF8DecodeNodeFactory implements NodeFactory<CodecsModuleBuiltins.UTF8DecodeNode> {

        /**
         * The one shared instance returned by getInstance.
         */
        private static final UTF8DecodeNodeFactory UT_F8DECODE_NODE_FACTORY_INSTANCE = new UTF8DecodeNodeFactory();

        private UTF8DecodeNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.UTF8DecodeNode> getNodeClass() {
            return CodecsModuleBuiltins.UTF8DecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three child slots, matching execute's str, encoding and errors.
            return List.of(Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public CodecsModuleBuiltins.UTF8DecodeNode createNode(Object... arguments) {
            // Only the empty argument list is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CodecsModuleBuiltins.UTF8DecodeNode> getInstance() {
            return UT_F8DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsModuleBuiltins.UTF8DecodeNode create() {
            return new UTF8DecodeNodeGen();
        }

        /**
         * This node holds one lazily created decode child and passes it, together with all three
         * arguments, to the inherited encode method.
         */
        @GeneratedBy(CodecsModuleBuiltins.UTF8DecodeNode.class)
        static final class UTF8DecodeNodeGen extends CodecsModuleBuiltins.UTF8DecodeNode {

            /**
             * A non-zero value means decode_ has been published; only bit 0 is ever set.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private UTF8DecodeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object str, Object encoding, Object errors) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    {
                        CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.decode_;
                        if (decode__ != null) {
                            return encode(frameValue, str, encoding, errors, decode__);
                        }
                    }
                }
                // The first call leaves compiled code here before the compilation-final state
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, str, encoding, errors);
            }

            /**
             * This creates the child through CodecsDecodeNodeFactory.create, publishes it, sets
             * the state bit, and handles the current call with the new child.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object str, Object encoding, Object errors) {
                int state_0 = state_0_;
                {
                    // insert adopts the child into this node's tree, and requireNonNull enforces
                    // the never-default rule for the cache.
                    CodecsModuleBuiltins.CodecsDecodeNode decode__ = (CodecsModuleBuiltins.CodecsDecodeNode) super.insert((CodecsDecodeNodeFactory.create()));
                    Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before the field write that makes
                    // it visible to the fast path.
                    VarHandle.storeStoreFence();
                    this.decode_ = decode__;
                    // The state is set only after decode_ is stored, so a reader that sees the bit
                    // finds the child.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return encode(frameValue, str, encoding, errors, decode__);
                }
            }
        }
    }
}
