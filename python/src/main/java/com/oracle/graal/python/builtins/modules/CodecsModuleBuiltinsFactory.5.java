/*
 * Builds the nodes behind the codec lookup builtin. LookupNodeFactory hands out LookupNodeGen
 * instances. Each one accepts only a TruffleString argument and passes it, with itself as the
 * inlining target, to the shared lookup routine together with an inlined PyCodecLookupNode.
 * PyCodecLookupNodeGen provides that lookup node in two forms: an uncached singleton that supplies
 * uncached helpers on every call, and an inlined form that keeps its profiles and helper nodes in
 * one 31-bit state int and twelve reference fields owned by the host node. The first inlined
 * execution finds bit 0 clear and goes through executeAndSpecialize, which creates and publishes
 * three helpers and then sets the bit; later calls read those helpers straight from the host's
 * fields.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.builtins.modules.codecs.CodecsRegistry;
import com.oracle.graal.python.builtins.modules.codecs.CodecsRegistryFactory;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectTypeCheck;
import com.oracle.graal.python.lib.PyObjectTypeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.util.CharsetMapping;
import com.oracle.graal.python.util.CharsetMappingFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only nested factory and node classes for CodecsModuleBuiltins and has no state of its own.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {

    /**
     * Stateless factory, so a single shared instance serves every caller that creates lookup nodes
     * reflectively.
     */
    @GeneratedBy(CodecsModuleBuiltins.LookupNode.class)
    static final class LookupNodeFactory implements NodeFactory<CodecsModuleBuiltins.LookupNode> {

        private static final LookupNodeFactory LOOKUP_NODE_FACTORY_INSTANCE = new LookupNodeFactory();

        /**
         * Private so that LOOKUP_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private LookupNodeFactory() {
        }

        @Override
        public Class<CodecsModuleBuiltins.LookupNode> getNodeClass() {
            return CodecsModuleBuiltins.LookupNode.class;
        }

        /**
         * Reports a single argument slot, matching the one argument that executeWithoutClinic
         * receives.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One creation signature with no parameters, consistent with createNode accepting only an
         * empty argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsModuleBuiltins.LookupNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException rather than
            // ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<CodecsModuleBuiltins.LookupNode> getInstance() {
            return LOOKUP_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a fresh, non-null node with clear state, so no two call sites share
         * cached helpers.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.LookupNode create() {
            return new LookupNodeGen();
        }

        /**
         * Lookup node whose inlined PyCodecLookupNode stores all its mutable data in this
         * instance's fields and reaches them through the static INLINED_LOOKUP_ descriptor.
         */
        @GeneratedBy(CodecsModuleBuiltins.LookupNode.class)
        static final class LookupNodeGen extends CodecsModuleBuiltins.LookupNode {

            /**
             * Updater over state_0_ that gives the inlined lookup node bits 0 to 30.
             */
            private static final InlineSupport.StateField STATE_0_LookupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // Inlined lookup node backed by the state bits and child fields below.
            private static final CodecsModuleBuiltins.PyCodecLookupNode INLINED_LOOKUP_ = PyCodecLookupNodeGen.inline(InlineSupport.InlineTarget.create(CodecsModuleBuiltins.PyCodecLookupNode.class, STATE_0_LookupNode_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", PyObjectSizeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", TruffleString.CreateCodePointIteratorNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", TruffleStringIterator.NextNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", TruffleStringBuilder.AppendCodePointNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field11_", TruffleStringBuilder.ToStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field12_", IndirectCallData.BoundaryCallData.class)));

            /**
             * Holds every flag and profile bit of the inlined lookup. Compiled code treats it as
             * constant, so any change to it has to happen in the interpreter after invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Fields lookup__field1_ through lookup__field12_ are storage slots for the inlined
             * node. Their order must match the RequiredFields list of PyCodecLookupNodeGen.inline,
             * because InlineTarget hands them out by index 1 to 12.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData lookup__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode lookup__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookup__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary lookup__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode lookup__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PyObjectSizeNode lookup__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CreateCodePointIteratorNode lookup__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringIterator.NextNode lookup__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendCodePointNode lookup__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode lookup__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData lookup__field12_;

            private LookupNodeGen() {
            }

            /**
             * Only a TruffleString argument is handled. Any other value, such as a boxed integer,
             * ends in UnsupportedSpecializationException. Passing this as the inlining target
             * makes the inlined node read its state from this instance.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                {
                    if (arg0Value instanceof TruffleString arg0Value_) {
                        return CodecsModuleBuiltins.LookupNode.lookup(frameValue, arg0Value_, this, INLINED_LOOKUP_);
                    }
                }
                // Invalidates compiled code before throwing, so a compiled caller that reaches
                // this unsupported path returns to the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Supplies the two concrete PyCodecLookupNode variants: the shared uncached one and a per-site
     * inlined one bound to host fields.
     */
    @GeneratedBy(CodecsModuleBuiltins.PyCodecLookupNode.class)
    public static final class PyCodecLookupNodeGen {

        /**
         * One uncached instance shared process-wide; it has no fields, so sharing it needs no
         * coordination.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CodecsModuleBuiltins.PyCodecLookupNode getUncached() {
            return UNCACHED;
        }

        /**
         * The annotation fixes the slot layout the target must provide: slot 0 is a 31-bit state
         * field, and slots 1 to 12 are references of the listed types, in that order.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.PyCodecLookupNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 31, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PyObjectSizeNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CreateCodePointIteratorNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleStringIterator.NextNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleStringBuilder.AppendCodePointNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleStringBuilder.ToStringNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IndirectCallData.BoundaryCallData.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CodecsModuleBuiltins.PyCodecLookupNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsModuleBuiltins.PyCodecLookupNode implements UnadoptableNode {

            @Override
            public PTuple execute(Frame frameValue, Node inliningTarget, TruffleString encoding) {
                // Keeps this path out of compiled code; the uncached helpers do their own dispatch
                // on each call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The same uncached condition profile is passed for all three profile parameters,
                // since an uncached profile records nothing.
                return CodecsModuleBuiltins.PyCodecLookupNode.lookup((VirtualFrame) frameValue, inliningTarget, encoding, CodecsRegistryFactory.EnsureRegistryInitializedNodeGen.getUncached(), CallUnaryMethodNode.getUncached(), PyObjectTypeCheckNodeGen.getUncached(), PyObjectSizeNode.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), CharsetMappingFactory.NormalizeEncodingNameNodeGen.getUncached(), IndirectCallData.BoundaryCallData.getUncached(), PRaiseNode.getUncached());
            }
        }

        @GeneratedBy(CodecsModuleBuiltins.PyCodecLookupNode.class)
        @DenyReplace
        private static final class Inlined extends CodecsModuleBuiltins.PyCodecLookupNode implements UnadoptableNode {

            /**
             * The fields below are views onto the host's fields, not storage of their own; each
             * get and set takes the inliningTarget that owns the data.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> ensureRegistryInitializedNode__field1_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callNode_;
            private final InlineSupport.ReferenceField<Node> typeCheck__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> typeCheck__field2_;
            private final InlineSupport.ReferenceField<InteropLibrary> typeCheck__field3_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> typeCheck__field4_;
            private final InlineSupport.ReferenceField<PyObjectSizeNode> sizeNode_;
            private final InlineSupport.ReferenceField<TruffleString.CreateCodePointIteratorNode> normalizeEncodingNameNode__field1_;
            private final InlineSupport.ReferenceField<TruffleStringIterator.NextNode> normalizeEncodingNameNode__field2_;
            private final InlineSupport.ReferenceField<TruffleStringBuilder.AppendCodePointNode> normalizeEncodingNameNode__field3_;
            private final InlineSupport.ReferenceField<TruffleStringBuilder.ToStringNode> normalizeEncodingNameNode__field4_;
            private final InlineSupport.ReferenceField<IndirectCallData.BoundaryCallData> boundaryCallData_;
            /**
             * The helper nodes in the following fields are built once in the constructor from
             * slices of the state and reference slots, and need no lazy creation.
             */
            private final CodecsRegistry.EnsureRegistryInitializedNode ensureRegistryInitializedNode_;
            private final PyObjectTypeCheck typeCheck_;
            private final InlinedConditionProfile hasSearchPathProfile_;
            private final InlinedConditionProfile hasTruffleEncodingProfile_;
            private final InlinedConditionProfile isTupleProfile_;
            private final CharsetMapping.NormalizeEncodingNameNode normalizeEncodingNameNode_;
            private final PRaiseNode raiseNode_;

            /**
             * Splits the 31 state bits as follows: bit 0 marks that the lazy helpers exist, bits
             * 1–2 go to registry initialization, bits 3–22 to the type check, bits 23–24, 25–26
             * and 27–28 to the three profiles, bit 29 to name normalization and bit 30 to the
             * raise node.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CodecsModuleBuiltins.PyCodecLookupNode.class);
                this.state_0_ = target.getState(0, 31);
                this.ensureRegistryInitializedNode__field1_ = target.getReference(1, IndirectCallData.BoundaryCallData.class);
                this.callNode_ = target.getReference(2, CallUnaryMethodNode.class);
                this.typeCheck__field1_ = target.getReference(3, Node.class);
                this.typeCheck__field2_ = target.getReference(4, GetRegisteredClassNode.class);
                this.typeCheck__field3_ = target.getReference(5, InteropLibrary.class);
                this.typeCheck__field4_ = target.getReference(6, IsSubtypeNode.class);
                this.sizeNode_ = target.getReference(7, PyObjectSizeNode.class);
                this.normalizeEncodingNameNode__field1_ = target.getReference(8, TruffleString.CreateCodePointIteratorNode.class);
                this.normalizeEncodingNameNode__field2_ = target.getReference(9, TruffleStringIterator.NextNode.class);
                this.normalizeEncodingNameNode__field3_ = target.getReference(10, TruffleStringBuilder.AppendCodePointNode.class);
                this.normalizeEncodingNameNode__field4_ = target.getReference(11, TruffleStringBuilder.ToStringNode.class);
                this.boundaryCallData_ = target.getReference(12, IndirectCallData.BoundaryCallData.class);
                // The registry-initialization node gets two state bits starting at bit 1, plus
                // reference slot 1.
                this.ensureRegistryInitializedNode_ = CodecsRegistryFactory.EnsureRegistryInitializedNodeGen.inline(InlineSupport.InlineTarget.create(CodecsRegistry.EnsureRegistryInitializedNode.class, state_0_.subUpdater(1, 2), ensureRegistryInitializedNode__field1_));
                // The type check gets 20 bits starting at bit 3, so it ends at bit 22, plus
                // reference slots 3 to 6.
                this.typeCheck_ = PyObjectTypeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectTypeCheck.class, state_0_.subUpdater(3, 20), typeCheck__field1_, typeCheck__field2_, typeCheck__field3_, typeCheck__field4_));
                // Each condition profile needs two bits to record whether its condition has been
                // seen true or false.
                this.hasSearchPathProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(23, 2)));
                this.hasTruffleEncodingProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(25, 2)));
                this.isTupleProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(27, 2)));
                // Name normalization takes the single bit 29 and reference slots 8 to 11 for its
                // string iteration and builder nodes.
                this.normalizeEncodingNameNode_ = CharsetMappingFactory.NormalizeEncodingNameNodeGen.inline(InlineSupport.InlineTarget.create(CharsetMapping.NormalizeEncodingNameNode.class, state_0_.subUpdater(29, 1), normalizeEncodingNameNode__field1_, normalizeEncodingNameNode__field2_, normalizeEncodingNameNode__field3_, normalizeEncodingNameNode__field4_));
                // The raise node uses bit 30, the last of the 31 bits, and no references.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(30, 1)));
            }

            /**
             * The fast path requires bit 0 and non-null callNode, sizeNode and boundaryCallData.
             * The null checks cover a reader that sees the bit before those fields become visible
             * to it.
             */
            @Override
            public PTuple execute(Frame frameValue, Node inliningTarget, TruffleString encoding) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0) {
                    CallUnaryMethodNode callNode__ = (this.callNode_.get(inliningTarget));
                    if (callNode__ != null) {
                        PyObjectSizeNode sizeNode__ = (this.sizeNode_.get(inliningTarget));
                        if (sizeNode__ != null) {
                            IndirectCallData.BoundaryCallData boundaryCallData__ = (this.boundaryCallData_.get(inliningTarget));
                            if (boundaryCallData__ != null) {
                                // In assertion-enabled runs, checks that every slot really belongs
                                // to inliningTarget, which catches a wrong host being passed in.
                                assert InlineSupport.validate(inliningTarget, state_0_, ensureRegistryInitializedNode__field1_, new InlineSupport.InlinableField[] {state_0_, typeCheck__field1_, typeCheck__field2_, typeCheck__field3_, typeCheck__field4_, state_0_, state_0_, state_0_, state_0_, normalizeEncodingNameNode__field1_, normalizeEncodingNameNode__field2_, normalizeEncodingNameNode__field3_, normalizeEncodingNameNode__field4_, state_0_});
                                return CodecsModuleBuiltins.PyCodecLookupNode.lookup((VirtualFrame) frameValue, inliningTarget, encoding, this.ensureRegistryInitializedNode_, callNode__, this.typeCheck_, sizeNode__, this.hasSearchPathProfile_, this.hasTruffleEncodingProfile_, this.isTupleProfile_, this.normalizeEncodingNameNode_, boundaryCallData__, this.raiseNode_);
                            }
                        }
                    }
                }
                // Any missing helper sends execution back to the interpreter to create the
                // helpers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, encoding);
            }

            /**
             * Creates the three lazily built helpers, publishes them into the host's fields, sets
             * bit 0, and then performs the same lookup call as the fast path.
             */
            private PTuple executeAndSpecialize(Frame frameValue, Node inliningTarget, TruffleString encoding) {
                int state_0 = state_0_.get(inliningTarget);
                // Inserted through inliningTarget, so the host node adopts the child; this Inlined
                // instance cannot adopt nodes.
                CallUnaryMethodNode callNode__ = (CallUnaryMethodNode) (inliningTarget.insert((CallUnaryMethodNode.create())));
                // A null here would look like "not yet created" to the fast path, which would then
                // specialize again on every call.
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the new node's construction visible before its reference is published, so
                // a concurrent fast-path reader never sees a partly built child.
                VarHandle.storeStoreFence();
                this.callNode_.set(inliningTarget, callNode__);
                PyObjectSizeNode sizeNode__ = (PyObjectSizeNode) (inliningTarget.insert((PyObjectSizeNode.create())));
                Objects.requireNonNull(sizeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.sizeNode_.set(inliningTarget, sizeNode__);
                // Call data is tied to inliningTarget, the node that actually sits in the tree.
                IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) (inliningTarget.insert((IndirectCallData.BoundaryCallData.createFor(inliningTarget))));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_.set(inliningTarget, boundaryCallData__);
                // The bit is set only after all three fields are stored. A reader that sees bit 0
                // therefore finds the fields already written, and the null checks handle any
                // remaining ordering gap.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, ensureRegistryInitializedNode__field1_, new InlineSupport.InlinableField[] {state_0_, typeCheck__field1_, typeCheck__field2_, typeCheck__field3_, typeCheck__field4_, state_0_, state_0_, state_0_, state_0_, normalizeEncodingNameNode__field1_, normalizeEncodingNameNode__field2_, normalizeEncodingNameNode__field3_, normalizeEncodingNameNode__field4_, state_0_});
                // Uses the freshly created locals rather than reading the fields again, so this
                // first call does not depend on when the stores become visible.
                return CodecsModuleBuiltins.PyCodecLookupNode.lookup((VirtualFrame) frameValue, inliningTarget, encoding, this.ensureRegistryInitializedNode_, callNode__, this.typeCheck_, sizeNode__, this.hasSearchPathProfile_, this.hasTruffleEncodingProfile_, this.isTupleProfile_, this.normalizeEncodingNameNode_, boundaryCallData__, this.raiseNode_);
            }
        }
    }
}
