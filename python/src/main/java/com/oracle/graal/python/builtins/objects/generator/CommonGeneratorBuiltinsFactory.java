/*
 * Builds the Truffle nodes behind three Python generator built-ins (send, throw and close) and the
 * resume node that all three embed to continue a suspended PGenerator. getFactories exposes one
 * singleton factory per built-in, and each factory creates a node whose execute method checks that
 * the receiver is a PGenerator and forwards to a static method of CommonGeneratorBuiltins, passing
 * helper nodes in inlined form. Those inlined helpers keep their profiling state in bit ranges of
 * the owning node's int state fields and in its named child fields, so field names and bit offsets
 * must agree across each class. The resume node keeps a list of per-continuation caches that grows
 * up to a configured depth and is then replaced by a single indirect-call path.
 */
package com.oracle.graal.python.builtins.objects.generator;

import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.ExecutionContextFactory;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.bytecode.ContinuationRootNode;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CommonGeneratorBuiltins.class)
public final class CommonGeneratorBuiltinsFactory {
    /**
     * The list order is send, throw, close; List.of yields an immutable list, so callers cannot
     * add or remove factories.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(SendNodeFactory.getInstance(), ThrowNodeFactory.getInstance(), CloseNodeFactory.getInstance());
    }
    
    
    /**
     * Holds the inlined form of ResumeGeneratorNode, which has two specializations: a cached one
     * keyed by the generator's continuation root node that calls through a DirectCallNode, and a
     * generic one that calls through an IndirectCallNode. In the host's two-bit state slice, bit 0
     * marks the cached specialization active and bit 1 marks the generic one; the two are never
     * both set after a transition to generic.
     */
    @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
    static final class ResumeGeneratorNodeGen {
        @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
        @DenyReplace
        private static final class CachedBytecodeDSLData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child
            CachedBytecodeDSLData next_;

            /**
             * Each entry carries its own profile state: bit 0 is the return branch profile, bits 1
             * to 17 the error profile and bit 18 the raise node, as laid out by the static
             * updaters below.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int cachedBytecodeDSL_state_0_; 
    
            /**
             * Identity key for this entry; lookups compare it with == against
             * generator.getBytecodeDSLContinuationRootNode(), never with equals.
             */
            @Node.Child ContinuationRootNode continuationRootNode_;
            /**
             * Direct call to the call target the generator reported when this entry was created;
             * it is not refreshed if a later generator with the same root node reports a different
             * target.
             */
            @Node.Child DirectCallNode callNode_;
            @Node.Child ExecutionContext.CallContext callContext_;
            /**
             * These three children back the inlined error profile and are looked up by their exact
             * names in the static initializers, so renaming one breaks class initialization.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node cachedBytecodeDSL_errorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode cachedBytecodeDSL_errorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode cachedBytecodeDSL_errorProfile__field3_;
                 

            /**
             * The constructor only links the entry in front of the previous head; the cached
             * children are filled in by executeAndSpecialize before the entry is published.
             */
            @SuppressWarnings("unused")
            CachedBytecodeDSLData(CachedBytecodeDSLData next_) {
                this.next_ = next_;
            }
    
            /**
             * Returns a lookup created inside this class so the outer class's static StateField
             * and ReferenceField instances can access this class's private fields.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }

    
    
        }
        

        /**
         * Wraps the per-entry int state so that subUpdater(offset, length) can hand each inlined
         * helper its own bit range of it.
         */
        private static final InlineSupport.StateField CACHED_BYTECODE_DS_L_RESUME_GENERATOR_NODE_CACHED_BYTECODE_DS_L_STATE_0_UPDATER = InlineSupport.StateField.create(CachedBytecodeDSLData.lookup_(), "cachedBytecodeDSL_state_0_");
        /**
         * subUpdater(0,1) gives the return profile bit 0 alone.
         */
        private static final InlinedBranchProfile INLINED_CACHED_BYTECODE_DS_L_RETURN_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[] {CACHED_BYTECODE_DS_L_RESUME_GENERATOR_NODE_CACHED_BYTECODE_DS_L_STATE_0_UPDATER.subUpdater(0,1)}));
        /**
         * subUpdater(1,17) covers bits 1 through 17 (offset 1, 17 bits), plus the three named
         * child fields of the entry; the profile reads them from whatever node is passed as its
         * inlining target, which is the cache entry itself.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_CACHED_BYTECODE_DS_L_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[] {CACHED_BYTECODE_DS_L_RESUME_GENERATOR_NODE_CACHED_BYTECODE_DS_L_STATE_0_UPDATER.subUpdater(1,17), InlineSupport.ReferenceField.create(CachedBytecodeDSLData.lookup_(), "cachedBytecodeDSL_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(CachedBytecodeDSLData.lookup_(), "cachedBytecodeDSL_errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(CachedBytecodeDSLData.lookup_(), "cachedBytecodeDSL_errorProfile__field3_", IsSubtypeNode.class)}));
        /**
         * subUpdater(18,1) gives the raise node bit 18, just past the error profile's range, so no
         * two helpers share a bit.
         */
        private static final PRaiseNode INLINED_CACHED_BYTECODE_DS_L_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {CACHED_BYTECODE_DS_L_RESUME_GENERATOR_NODE_CACHED_BYTECODE_DS_L_STATE_0_UPDATER.subUpdater(18,1)}));
        @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
        @DenyReplace
        private static final class GenericBytecodeDSLData extends Node implements DSLSupport.SpecializationDataNode {

    
            /**
             * Same bit layout as the cached entry: bit 0 return profile, bits 1 to 17 error
             * profile, bit 18 raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int genericBytecodeDSL_state_0_; 
    
            @Node.Child ExecutionContext.CallContext callContext_;
            /**
             * An IndirectCallNode takes the call target per call, which is why this holder can
             * serve any generator without a key check.
             */
            @Node.Child IndirectCallNode callNode_;
            /**
             * Named by string in the static error profile initializer; the names must match
             * exactly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node genericBytecodeDSL_errorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode genericBytecodeDSL_errorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode genericBytecodeDSL_errorProfile__field3_;
                 

            @SuppressWarnings("unused")
            GenericBytecodeDSLData() {
            }
    
            /**
             * Gives the outer class's static field accessors a lookup with private access to this
             * class.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return java.lang.invoke.MethodHandles.lookup();
            }

    
    
        }
        

        /**
         * Wraps genericBytecodeDSL_state_0_ for slicing into the helper bit ranges below.
         */
        private static final InlineSupport.StateField GENERIC_BYTECODE_DS_L_RESUME_GENERATOR_NODE_GENERIC_BYTECODE_DS_L_STATE_0_UPDATER = InlineSupport.StateField.create(GenericBytecodeDSLData.lookup_(), "genericBytecodeDSL_state_0_");
        /**
         * Return profile on bit 0 of the generic holder's state.
         */
        private static final InlinedBranchProfile INLINED_GENERIC_BYTECODE_DS_L_RETURN_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[] {GENERIC_BYTECODE_DS_L_RESUME_GENERATOR_NODE_GENERIC_BYTECODE_DS_L_STATE_0_UPDATER.subUpdater(0,1)}));
        /**
         * Error profile on bits 1 to 17 plus the holder's three named child fields.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GENERIC_BYTECODE_DS_L_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[] {GENERIC_BYTECODE_DS_L_RESUME_GENERATOR_NODE_GENERIC_BYTECODE_DS_L_STATE_0_UPDATER.subUpdater(1,17), InlineSupport.ReferenceField.create(GenericBytecodeDSLData.lookup_(), "genericBytecodeDSL_errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(GenericBytecodeDSLData.lookup_(), "genericBytecodeDSL_errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GenericBytecodeDSLData.lookup_(), "genericBytecodeDSL_errorProfile__field3_", IsSubtypeNode.class)}));
        /**
         * Raise node on bit 18 of the generic holder's state.
         */
        private static final PRaiseNode INLINED_GENERIC_BYTECODE_DS_L_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {GENERIC_BYTECODE_DS_L_RESUME_GENERATOR_NODE_GENERIC_BYTECODE_DS_L_STATE_0_UPDATER.subUpdater(18,1)}));

        /**
         * Creates the inlined resume node over fields the host supplies: two state bits, then a
         * reference field for the cached list head and one for the generic holder, in that order.
         * The returned object keeps only field accessors, and all mutable state lives in the host
         * node passed as inliningTarget.
         */
        @NeverDefault
        public static CommonGeneratorBuiltins.ResumeGeneratorNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target)         {
            return new Inlined(target);
        }

        /**
         * Unadoptable and stateless beyond its field accessors, so one static instance can be
         * shared by every host node of a class; each call must pass the host as inliningTarget so
         * the right fields are read.
         */
        @GeneratedBy(CommonGeneratorBuiltins.ResumeGeneratorNode.class)
        @DenyReplace
        private static final class Inlined extends CommonGeneratorBuiltins.ResumeGeneratorNode implements UnadoptableNode {

    
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedBytecodeDSLData> cachedBytecodeDSL_cache;
            private final InlineSupport.ReferenceField<GenericBytecodeDSLData> genericBytecodeDSL_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(CommonGeneratorBuiltins.ResumeGeneratorNode.class);
                // Index 0 of the target is the state slice (2 bits), index 1 the cached list head
                // and index 2 the generic holder, matching the order of RequiredFields on inline.
                state_0_ = target.getState(0, 2);
                cachedBytecodeDSL_cache = target.getReference(1, CachedBytecodeDSLData.class);
                genericBytecodeDSL_cache = target.getReference(2, GenericBytecodeDSLData.class);
            }

            /**
             * Fast path: reads the host state, tries the matching cached entry, then the generic
             * holder, and otherwise goes to the slow path. ExplodeLoop unrolls the list walk,
             * which is bounded by the cache depth.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frame,Node inliningTarget,PGenerator generator,Object sentValue) {
                int state_0 = state_0_.get(inliningTarget);
                // A zero state means nothing is specialized yet, so the loops are skipped and
                // control goes straight to specialization.
                if (state_0 != 0) {
                    while (true) {
                        // Walks the list in order, newest entry first, and calls the first entry
                        // whose key is the same object as the generator's continuation root node.
                        if ((state_0 & 0b1) != 0) {
                            CachedBytecodeDSLData s0_ = cachedBytecodeDSL_cache.get(inliningTarget);
                            while (s0_ != null) {
                                if ((generator.getBytecodeDSLContinuationRootNode() == s0_.continuationRootNode_)) {
                                    // The entry s0_ is passed as the node argument, so the shared
                                    // static profiles read and write the state and children of
                                    // that entry rather than of the host.
                                    return CommonGeneratorBuiltins.ResumeGeneratorNode.cachedBytecodeDSL(frame, s0_, generator, sentValue, s0_.continuationRootNode_, s0_.callNode_, s0_.callContext_, INLINED_CACHED_BYTECODE_DS_L_RETURN_PROFILE_, INLINED_CACHED_BYTECODE_DS_L_ERROR_PROFILE_, INLINED_CACHED_BYTECODE_DS_L_RAISE_NODE_);
                                }
                                s0_ = s0_.next_;
                            }
                        }
                        // Bit 1 set means the generic holder was published; it is reached only
                        // when no cached entry matched or bit 0 is clear.
                        if ((state_0 & 0b10) != 0) {
                            GenericBytecodeDSLData s1_ = genericBytecodeDSL_cache.get(inliningTarget);
                            if (s1_ != null) {
                                return CommonGeneratorBuiltins.ResumeGeneratorNode.genericBytecodeDSL(frame, s1_, generator, sentValue, s1_.callContext_, s1_.callNode_, INLINED_GENERIC_BYTECODE_DS_L_RETURN_PROFILE_, INLINED_GENERIC_BYTECODE_DS_L_ERROR_PROFILE_, INLINED_GENERIC_BYTECODE_DS_L_RAISE_NODE_);
                            }
                        }
                        // The surrounding while(true) runs once; break leaves it when neither
                        // specialization applies.
                        break;
                    }
                }
                // A miss invalidates compiled code before specializing, since specialization
                // rewrites state that compiled code treats as constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return this.executeAndSpecialize(frame, inliningTarget, generator, sentValue);
            }

        /**
         * Slow path: finds or adds a cached entry for this continuation, and if the list is full
         * switches the host permanently to the generic holder. oldState_0 is kept for the
         * polymorphism report in the finally block.
         */
        private Object executeAndSpecialize(VirtualFrame frame,Node inliningTarget,PGenerator generator,Object sentValue) {
            int state_0 = state_0_.get(inliningTarget);
            int oldState_0 = state_0;
            try {
                // Once bit 1 is set the cached list is never searched again, so a host that went
                // generic stays generic.
                if ((state_0 & 0b10) == 0) {
                    while (true) {

                        // count0_ ends as the number of entries that did not match; on a miss it
                        // equals the list length and is compared against the depth limit.
                        int count0_ = 0;
                        // getVolatile reads the head with volatile semantics so a list published
                        // by another thread is seen with its fields set.
                        CachedBytecodeDSLData s0_ = cachedBytecodeDSL_cache.getVolatile(inliningTarget);
                        CachedBytecodeDSLData s0_original_ = s0_;
                        while (s0_ != null && !(generator.getBytecodeDSLContinuationRootNode() == s0_.continuationRootNode_)) {
                            s0_ = s0_.next_;
                            count0_++;
                        }
                        // A miss builds a new entry only if the key check holds and the list is
                        // shorter than the limit; for example, with a limit of 2 and two entries
                        // present, count0_ is 2, the check fails, s0_ stays null and control falls
                        // through to the generic path.
                        if (s0_ == null) {
                            ContinuationRootNode continuationRootNode__ = null;
                            // The continuation root node is first adopted under the host and then
                            // moved under the new entry by the second insert.
                            continuationRootNode__ = (ContinuationRootNode) (inliningTarget.insert((generator.getBytecodeDSLContinuationRootNode())));
                            if (generator.getBytecodeDSLContinuationRootNode() == continuationRootNode__ && count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                                // The new entry links to s0_original_, the head read before the
                                // search, so it becomes the new head in front of all existing
                                // entries.
                                s0_ = (inliningTarget.insert(new CachedBytecodeDSLData(s0_original_)));
                                s0_.continuationRootNode_ = (ContinuationRootNode) ((s0_.insert((continuationRootNode__))));
                                s0_.callNode_ = (DirectCallNode) ((s0_.insert((DirectCallNode.create(generator.getCurrentCallTarget())))));
                                ExecutionContext.CallContext callContext__ = (ExecutionContext.CallContext) ((s0_.insert((ExecutionContextFactory.CallContextNodeGen.create()))));
                                // Fails fast if the call context node factory returned null, since
                                // the fast path never checks this child for null.
                                Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.callContext_ = callContext__;
                                // compareAndSet publishes the entry only if the head is still the
                                // one read before the search; if another thread replaced it, the
                                // loop rereads the head and searches again, so a concurrent entry
                                // for the same root node is found rather than duplicated.
                                if (!cachedBytecodeDSL_cache.compareAndSet(inliningTarget, s0_original_, s0_)) {
                                    // Another thread changed the cache; retry
                                    continue;
                                }
                                // Marks the cached specialization active only after the entry is
                                // reachable from the head, so the fast path never sees bit 0 with
                                // an empty list.
                                state_0 = state_0 | 0b1;
                                state_0_.set(inliningTarget, state_0);
                            }
                        }
                        // Reached both for a hit in the list and for a newly added entry; bit 0 is
                        // written only if it was not already set.
                        if (s0_ != null) {
                            {
                                final int state_0_previous = state_0;
                                state_0 |= 0b1;
                                if (state_0_previous != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                            }
                            return CommonGeneratorBuiltins.ResumeGeneratorNode.cachedBytecodeDSL(frame, s0_, generator, sentValue, s0_.continuationRootNode_, s0_.callNode_, s0_.callContext_, INLINED_CACHED_BYTECODE_DS_L_RETURN_PROFILE_, INLINED_CACHED_BYTECODE_DS_L_ERROR_PROFILE_, INLINED_CACHED_BYTECODE_DS_L_RAISE_NODE_);
                        }
                        break;
                    }
                }
                // Generic path: builds a fresh holder with its own call context and indirect call
                // node.
                GenericBytecodeDSLData s1_ = inliningTarget.insert(new GenericBytecodeDSLData());
                ExecutionContext.CallContext callContext__1 = (ExecutionContext.CallContext) ((s1_.insert((ExecutionContextFactory.CallContextNodeGen.create()))));
                Objects.requireNonNull(callContext__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_.callContext_ = callContext__1;
                s1_.callNode_ = (IndirectCallNode) ((s1_.insert((IndirectCallNode.create()))));
                // The store-store fence orders the holder's child writes before its publication,
                // so a thread that reads the holder sees its fields set.
                VarHandle.storeStoreFence();
                genericBytecodeDSL_cache.set(inliningTarget, s1_);
                // The cached list is dropped once the holder is published, so its entries are no
                // longer reachable from the host.
                cachedBytecodeDSL_cache.set(inliningTarget, null);
                // Clears bit 0 and sets bit 1; for example a state of 0b01 becomes 0b10, and the
                // fast path then skips the list walk entirely.
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0b10;
                state_0_.set(inliningTarget, state_0);
                return CommonGeneratorBuiltins.ResumeGeneratorNode.genericBytecodeDSL(frame, s1_, generator, sentValue, callContext__1, s1_.callNode_, INLINED_GENERIC_BYTECODE_DS_L_RETURN_PROFILE_, INLINED_GENERIC_BYTECODE_DS_L_ERROR_PROFILE_, INLINED_GENERIC_BYTECODE_DS_L_RAISE_NODE_);
            } finally {
                // The report is skipped when the old state was zero, because a first
                // specialization, even straight to generic, is not a change of an already
                // specialized node.
                if (oldState_0 != 0) {
                    this.checkForPolymorphicSpecialize(inliningTarget, oldState_0);
                }
            }
        }

            /**
             * Reports polymorphic specialization to the runtime only on the transition from not
             * generic to generic, judged by bit 1 before and after.
             */
            private void checkForPolymorphicSpecialize(Node inliningTarget, final int oldState) {
                if ((oldState & 0b10) == 0 && (state_0_.get(inliningTarget) & 0b10) != 0) {
                    inliningTarget.reportPolymorphicSpecialize();
                }
            }

        }
        
        }

    /**
     * Singleton factory for the send built-in; the execution signature has two entries, the
     * receiver and the value to send, and nodes take no constructor arguments.
     */
    @GeneratedBy(CommonGeneratorBuiltins.SendNode.class)
    public static final class SendNodeFactory implements NodeFactory<CommonGeneratorBuiltins.SendNode> {

        /**
         * Created eagerly so getInstance always returns this single instance.
         */
        private static final SendNodeFactory SEND_NODE_FACTORY_INSTANCE = new SendNodeFactory();

        private SendNodeFactory() {
        }

        @Override
        public Class<CommonGeneratorBuiltins.SendNode> getNodeClass() {
            return CommonGeneratorBuiltins.SendNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, matching execute's receiver and sent value parameters.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, matching the only form createNode accepts.
            return List.of(List.of());
        }

        @Override
        public CommonGeneratorBuiltins.SendNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; any argument makes createNode throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CommonGeneratorBuiltins.SendNode> getInstance() {
            return SEND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CommonGeneratorBuiltins.SendNode create() {
            return new SendNodeGen();
        }

        /**
         * Node for send: has no specialization state of its own beyond the inlined resume and
         * raise helpers, which store into state_0_ and the two resume child fields.
         */
        @GeneratedBy(CommonGeneratorBuiltins.SendNode.class)
        public static final class SendNodeGen extends CommonGeneratorBuiltins.SendNode {

            private SendNodeGen() {
            }

            /**
             * Any PGenerator receiver goes straight to SendNode.send with this node as the
             * inlining target; any other receiver deoptimizes and throws
             * UnsupportedSpecializationException carrying both arguments.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,Object receiverValue,Object sentValueValue) {
                if (receiverValue instanceof PGenerator) {
                    PGenerator genericSelf__ = (PGenerator) receiverValue;
                    Node inliningTarget__ = this;
                    return CommonGeneratorBuiltins.SendNode.send(frameValue, genericSelf__, sentValueValue, inliningTarget__, INLINED_RESUME_GENERATOR_NODE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, receiverValue, sentValueValue);
            }

    
            /**
             * state_0_ layout for send: bits 0 and 1 belong to the resume node and bit 2 to the
             * raise node.
             */
            private static final InlineSupport.StateField STATE_0_SendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The resume node's two reference fields map to resumeGeneratorNode__field1_ (the
             * cached list head) and resumeGeneratorNode__field2_ (the generic holder), in the
             * order Inlined reads them.
             */
            private static final CommonGeneratorBuiltins.ResumeGeneratorNode INLINED_RESUME_GENERATOR_NODE_ = ResumeGeneratorNodeGen.inline(InlineSupport.InlineTarget.create(CommonGeneratorBuiltins.ResumeGeneratorNode.class, new InlineSupport.InlinableField[] {STATE_0_SendNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field2_", Node.class)}));
            /**
             * subUpdater(2, 1) puts the raise node right after the resume node's two bits.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {STATE_0_SendNode_UPDATER.subUpdater(2, 1)}));
            /**
             * Holds all send-node profile bits; CompilationFinal lets compiled code treat it as a
             * constant until it changes and code is invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field2_;
        
        }
        }

    /**
     * Singleton factory for the throw built-in; the execution signature has four entries,
     * receiver, typ, val and tb, and nodes take no constructor arguments.
     */
    @GeneratedBy(CommonGeneratorBuiltins.ThrowNode.class)
    public static final class ThrowNodeFactory implements NodeFactory<CommonGeneratorBuiltins.ThrowNode> {

        private static final ThrowNodeFactory THROW_NODE_FACTORY_INSTANCE = new ThrowNodeFactory();

        private ThrowNodeFactory() {
        }

        @Override
        public Class<CommonGeneratorBuiltins.ThrowNode> getNodeClass() {
            return CommonGeneratorBuiltins.ThrowNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node entries, matching execute's receiver, typ, val and tb parameters.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CommonGeneratorBuiltins.ThrowNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CommonGeneratorBuiltins.ThrowNode> getInstance() {
            return THROW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CommonGeneratorBuiltins.ThrowNode create() {
            return new ThrowNodeGen();
        }

        /**
         * Node for throw: besides inlined helpers it owns two ordinary children, a
         * PrepareExceptionNode and a WarnNode, which are created on first specialization and read
         * back on each fast-path call.
         */
        @GeneratedBy(CommonGeneratorBuiltins.ThrowNode.class)
        public static final class ThrowNodeGen extends CommonGeneratorBuiltins.ThrowNode {

            @Node.Child private PrepareExceptionNode prepareExceptionNode_;
            @Node.Child private WarningsModuleBuiltins.WarnNode warnNode_;

            private ThrowNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,Object receiverValue,Object typValue,Object valValue,Object tbValue) {
                int state_0 = this.state_0_;
                // The fast path requires bit 0 and both children to be non-null; if any check
                // fails, control goes to executeAndSpecialize.
                if ((state_0 & 0b1) != 0 && receiverValue instanceof PGenerator) {
                    PGenerator genericSelf__ = (PGenerator) receiverValue;
                    PrepareExceptionNode prepareExceptionNode__ = this.prepareExceptionNode_;
                    if (prepareExceptionNode__ != null) {
                        WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                        if (warnNode__ != null) {
                            Node inliningTarget__ = this;
                            // This node serves as the inlining target, so every inlined profile
                            // and helper passed here stores into this node's fields.
                            return CommonGeneratorBuiltins.ThrowNode.sendThrow(frameValue, genericSelf__, typValue, valValue, tbValue, inliningTarget__, INLINED_HAS_TB_PROFILE_, INLINED_HAS_VAL_PROFILE_, INLINED_STARTED_PROFILE_, INLINED_INVALID_TB_PROFILE_, INLINED_RUNNING_PROFILE_, prepareExceptionNode__, INLINED_RESUME_GENERATOR_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_SET_TRACEBACK_NODE_, warnNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Invalidates compiled code before specializing, since specialization rewrites the
                // children and state compiled code depends on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, receiverValue, typValue, valValue, tbValue);
            }

            /**
             * Builds both children, publishes them and sets bit 0, then performs the throw; a
             * receiver that is not a PGenerator makes it throw UnsupportedSpecializationException
             * with all four arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,Object receiverValue,Object typValue,Object valValue,Object tbValue) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (receiverValue instanceof PGenerator) {
                    PGenerator genericSelf__ = (PGenerator) receiverValue;
                    inliningTarget__ = this;
                    // Each pass through this method inserts a new child, replacing any child
                    // stored before.
                    PrepareExceptionNode prepareExceptionNode__ = ((PrepareExceptionNode) (this.insert((PrepareExceptionNodeGen.create()))));
                    Objects.requireNonNull(prepareExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's initialization before the field write, so a
                    // reader that sees the reference sees a constructed node.
                    VarHandle.storeStoreFence();
                    this.prepareExceptionNode_ = prepareExceptionNode__;
                    WarningsModuleBuiltins.WarnNode warnNode__ = ((WarningsModuleBuiltins.WarnNode) (this.insert((WarningsModuleBuiltins.WarnNode.create()))));
                    Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.warnNode_ = warnNode__;
                    // Bit 0 is set only after both children are stored, so the fast path's bit
                    // check never passes with an unset child unless the null checks catch it.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return CommonGeneratorBuiltins.ThrowNode.sendThrow(frameValue, genericSelf__, typValue, valValue, tbValue, inliningTarget__, INLINED_HAS_TB_PROFILE_, INLINED_HAS_VAL_PROFILE_, INLINED_STARTED_PROFILE_, INLINED_INVALID_TB_PROFILE_, INLINED_RUNNING_PROFILE_, prepareExceptionNode__, INLINED_RESUME_GENERATOR_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_SET_TRACEBACK_NODE_, warnNode__, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, receiverValue, typValue, valValue, tbValue);
            }

    
            /**
             * state_0_ layout for throw: bit 0 specialization active, bits 1-2 hasTb, 3-4 hasVal,
             * 5-6 started, 7 invalidTb, 8 running, 9-10 resume node, 11-15 get traceback, 16-19
             * set traceback, 20 raise, 21 bits in total.
             */
            private static final InlineSupport.StateField STATE_0_ThrowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Condition profiles take two bits each, one per observed outcome, so hasTb occupies
             * bits 1 and 2.
             */
            private static final InlinedConditionProfile INLINED_HAS_TB_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(1, 2)}));
            private static final InlinedConditionProfile INLINED_HAS_VAL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(3, 2)}));
            private static final InlinedConditionProfile INLINED_STARTED_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(5, 2)}));
            /**
             * Branch profiles take one bit, set once the branch has been seen; here bit 7.
             */
            private static final InlinedBranchProfile INLINED_INVALID_TB_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(7, 1)}));
            private static final InlinedBranchProfile INLINED_RUNNING_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(8, 1)}));
            /**
             * subUpdater(9, 2) gives the resume node bits 9 and 10, with its list head and generic
             * holder in the two named resume fields below.
             */
            private static final CommonGeneratorBuiltins.ResumeGeneratorNode INLINED_RESUME_GENERATOR_NODE_ = ResumeGeneratorNodeGen.inline(InlineSupport.InlineTarget.create(CommonGeneratorBuiltins.ResumeGeneratorNode.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(9, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field2_", Node.class)}));
            /**
             * The traceback getter needs bits 11 to 15 plus a long, an int and a node field of
             * this class, looked up by name.
             */
            private static final ExceptionNodes.GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = ExceptionNodesFactory.GetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetTracebackNode.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(11, 5), InlineSupport.LongField.create(MethodHandles.lookup(), "getTracebackNode__field1_"), InlineSupport.IntField.create(MethodHandles.lookup(), "getTracebackNode__field2_"), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTracebackNode__field3_", Node.class)}));
            /**
             * The traceback setter uses bits 16 to 19 and one node field.
             */
            private static final ExceptionNodes.SetTracebackNode INLINED_SET_TRACEBACK_NODE_ = ExceptionNodesFactory.SetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetTracebackNode.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(16, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setTracebackNode__field1_", Node.class)}));
            /**
             * Raise node on bit 20, the last used bit of state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {STATE_0_ThrowNode_UPDATER.subUpdater(20, 1)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field2_;
            /**
             * Backing storage for the inlined GetTracebackNode; its meaning is defined by that
             * node, and it is declared CompilationFinal like the state word.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long getTracebackNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getTracebackNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getTracebackNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setTracebackNode__field1_;
        
        }
        }

    /**
     * Singleton factory for the close built-in; the execution signature has a single entry, the
     * receiver, and nodes take no constructor arguments.
     */
    @GeneratedBy(CommonGeneratorBuiltins.CloseNode.class)
    public static final class CloseNodeFactory implements NodeFactory<CommonGeneratorBuiltins.CloseNode> {

        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        private CloseNodeFactory() {
        }

        @Override
        public Class<CommonGeneratorBuiltins.CloseNode> getNodeClass() {
            return CommonGeneratorBuiltins.CloseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, matching execute's single receiver parameter.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CommonGeneratorBuiltins.CloseNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CommonGeneratorBuiltins.CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CommonGeneratorBuiltins.CloseNode create() {
            return new CloseNodeGen();
        }

        /**
         * Node for close: all of its state lives in inlined helpers spread over two int state
         * words and eight named child fields.
         */
        @GeneratedBy(CommonGeneratorBuiltins.CloseNode.class)
        public static final class CloseNodeGen extends CommonGeneratorBuiltins.CloseNode {

            private CloseNodeGen() {
            }

            /**
             * Any PGenerator receiver goes straight to CloseNode.close with this node as the
             * inlining target; anything else deoptimizes and throws
             * UnsupportedSpecializationException.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,Object receiverValue) {
                if (receiverValue instanceof PGenerator) {
                    PGenerator genericSelf__ = (PGenerator) receiverValue;
                    Node inliningTarget__ = this;
                    return CommonGeneratorBuiltins.CloseNode.close(frameValue, genericSelf__, inliningTarget__, INLINED_IS_GENERATOR_EXIT_, INLINED_IS_STOP_ITERATION_, INLINED_RESUME_GENERATOR_NODE_, INLINED_IS_STARTED_PORFILE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, receiverValue);
            }

    
            /**
             * state_0_ layout for close: bits 0-16 GeneratorExit profile, 17-18 resume node, 19-20
             * isStarted profile, 21 raise node.
             */
            private static final InlineSupport.StateField STATE_0_CloseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_GENERATOR_EXIT_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[] {STATE_0_CloseNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isGeneratorExit__field3_", IsSubtypeNode.class)}));
            /**
             * A second state word is needed because the helpers need 17+17+2+2+1 = 39 bits, more
             * than one int holds; the StopIteration profile takes bits 0 to 16 of state_1_.
             */
            private static final InlineSupport.StateField STATE_1_CloseNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_STOP_ITERATION_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[] {STATE_1_CloseNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isStopIteration__field3_", IsSubtypeNode.class)}));
            /**
             * subUpdater(17, 2) places the resume node right after the GeneratorExit profile's 17
             * bits.
             */
            private static final CommonGeneratorBuiltins.ResumeGeneratorNode INLINED_RESUME_GENERATOR_NODE_ = ResumeGeneratorNodeGen.inline(InlineSupport.InlineTarget.create(CommonGeneratorBuiltins.ResumeGeneratorNode.class, new InlineSupport.InlinableField[] {STATE_0_CloseNode_UPDATER.subUpdater(17, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resumeGeneratorNode__field2_", Node.class)}));
            /**
             * Condition profile on bits 19 and 20 of state_0_.
             */
            private static final InlinedConditionProfile INLINED_IS_STARTED_PORFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[] {STATE_0_CloseNode_UPDATER.subUpdater(19, 2)}));
            /**
             * Raise node on bit 21 of state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {STATE_0_CloseNode_UPDATER.subUpdater(21, 1)}));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * The three isGeneratorExit fields and the three isStopIteration fields back the two
             * builtin-object profiles and must keep these exact names for the by-name lookups
             * above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isGeneratorExit__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isGeneratorExit__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode isGeneratorExit__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isStopIteration__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isStopIteration__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode isStopIteration__field3_;
            /**
             * Cached list head and generic holder of the inlined resume node, in that order.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node resumeGeneratorNode__field2_;
        
        }
        }
}
