/*
 * Builds the nodes that invoke a Python call target, either through an IndirectCallNode with a
 * RootCallTarget or through a DirectCallNode the caller supplies. Each node keeps a small int
 * state word: bit 0 marks the call path as active, and bits 1 and 2 hold a condition profile that
 * the call helper gets. The first execution reaches executeAndSpecialize, which creates and
 * inserts the cached call-context node, plus the indirect call node when one is needed, and then
 * sets bit 0; later executions read those caches and call the helper directly. Inlined variants
 * keep the same state and references in fields of the inlining target node, and an uncached
 * indirect variant uses shared uncached helpers and keeps no state.
 */
package com.oracle.graal.python.nodes.call;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.ExecutionContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.RootCallTarget;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Generated node factories for the call dispatchers: the direct and indirect
 * invoke nodes, their inlined variants and the uncached indirect variant.
 */
@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {

    /**
     * Cached indirect invoker that owns its state and its two child nodes; create, getUncached and
     * inline return the three forms of it.
     */
    @GeneratedBy(CallDispatchers.SimpleIndirectInvokeNode.class)
    public static final class SimpleIndirectInvokeNodeGen extends CallDispatchers.SimpleIndirectInvokeNode {

        /**
         * Updater over this class's state_0_ field, so the inlined profile can read and write a
         * slice of it.
         */
        private static final InlineSupport.StateField STATE_0_SimpleIndirectInvokeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * The profile covers two bits starting at bit 1 of state_0_, so it never overlaps the
         * activation bit 0.
         */
        private static final InlinedConditionProfile INLINED_PROFILE_IS_NULL_FRAME_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_SimpleIndirectInvokeNode_UPDATER.subUpdater(1, 2)));
    
        /**
         * Bit 0 set means doIndirect is active and both children are present; for example, a fresh
         * node holds 0, and after the first call it holds 0b001, with the profile's own updates
         * stored in bits 0b110.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private ExecutionContext.CallContext callContext_;
        @Node.Child private IndirectCallNode callNode_;

        private SimpleIndirectInvokeNodeGen() {
        }
        
        /**
         * Fast path: it runs only when bit 0 is set and both children are non-null; otherwise it
         * falls through to specialization.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Frame frame, Node inliningTarget, RootCallTarget target, Object[] arguments) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doIndirect */) {
                ExecutionContext.CallContext callContext__ = this.callContext_;
                if (callContext__ != null) {
                    IndirectCallNode callNode_1 = this.callNode_;
                    if (callNode_1 != null) {
                        // A null frame passes the VirtualFrame cast unchanged, so the helper can
                        // still take the profile meant for that case.
                        return CallDispatchers.SimpleIndirectInvokeNode.doIndirect((VirtualFrame) frame, this, target, arguments, INLINED_PROFILE_IS_NULL_FRAME_, callContext__, callNode_1);
                    }
                }
            }
            // Leaves compiled code and invalidates it, because specialization changes the state
            // that compiled code treated as constant.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, inliningTarget, target, arguments);
        }
        
        /**
         * Creates both cached children, adopts them with insert so they become children of this
         * node, then marks the path active and performs the call.
         */
        private Object executeAndSpecialize(Frame frame, Node inliningTarget, RootCallTarget target, Object[] arguments) {
            int state_0 = state_0_;
            ExecutionContext.CallContext callContext__ = this.insert(ExecutionContextFactory.CallContextNodeGen.create());
            // The call-context factory is declared never to return null; a null here fails at once
            // instead of leaving a cache that looks uninitialised.
            Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the child's construction before its publication, so another thread
            // that reads a non-null field sees a fully built node.
            VarHandle.storeStoreFence();
            this.callContext_ = callContext__;
            IndirectCallNode callNode__ = this.insert(IndirectCallNode.create());
            VarHandle.storeStoreFence();
            this.callNode_ = callNode__;
            // The bit is set only after both children are stored, so the fast path never sees an
            // active state with missing caches.
            state_0 = state_0 | 0b1 /* add-active doIndirect */;
            state_0_ = state_0;
            return CallDispatchers.SimpleIndirectInvokeNode.doIndirect((VirtualFrame) frame, this, target, arguments, INLINED_PROFILE_IS_NULL_FRAME_, callContext__, callNode_);
        }
        
        @NeverDefault
        public static CallDispatchers.SimpleIndirectInvokeNode create() {
            return new SimpleIndirectInvokeNodeGen();
        }
        
        @NeverDefault
        public static CallDispatchers.SimpleIndirectInvokeNode getUncached() {
            return UNCACHED;
        }
        
        /**
         * The annotations state what the host must reserve: three state bits plus one reference
         * slot each for the call context and the call node.
         */
        @NeverDefault
        public static CallDispatchers.SimpleIndirectInvokeNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 3) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = ExecutionContext.CallContext.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = IndirectCallNode.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
        
        /**
         * One shared instance serves every uncached caller, because it holds no per-site state.
         */
        private static final Uncached UNCACHED = new Uncached();
        
        /**
         * Inlined form: it holds no state of its own and instead reads and writes fields on
         * whichever inliningTarget node is passed to execute.
         */
        @GeneratedBy(CallDispatchers.SimpleIndirectInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.SimpleIndirectInvokeNode implements UnadoptableNode {
        
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ExecutionContext.CallContext> callContext_;
            private final InlineSupport.ReferenceField<IndirectCallNode> callNode_;
            private final InlinedConditionProfile profileIsNullFrame_;
        
            /**
             * The slot indices follow the order of the RequiredField annotations on inline: 0 for
             * the three state bits, 1 for the call context and 2 for the call node.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.SimpleIndirectInvokeNode.class);
                this.state_0_ = target.getState(0, 3);
                this.callContext_ = target.getReference(1, ExecutionContext.CallContext.class);
                this.callNode_ = target.getReference(2, IndirectCallNode.class);
                this.profileIsNullFrame_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(1, 2)));
            }
        
            @Override
            public Object execute(Frame frame, Node inliningTarget, RootCallTarget target, Object[] arguments) {
                // Each read goes through the field accessor on inliningTarget, so one Inlined
                // instance can serve many host nodes.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active doIndirect */) {
                    ExecutionContext.CallContext callContext__ = this.callContext_.get(inliningTarget);
                    if (callContext__ != null) {
                        IndirectCallNode callNode_1 = this.callNode_.get(inliningTarget);
                        if (callNode_1 != null) {
                            // A check that only runs with assertions enabled, confirming that
                            // inliningTarget is a node whose fields match these accessors.
                            assert InlineSupport.validate(inliningTarget, this.state_0_);
                            return CallDispatchers.SimpleIndirectInvokeNode.doIndirect((VirtualFrame) frame, inliningTarget, target, arguments, profileIsNullFrame_, callContext__, callNode_1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, target, arguments);
            }
            
            private Object executeAndSpecialize(Frame frame, Node inliningTarget, RootCallTarget target, Object[] arguments) {
                int state_0 = state_0_.get(inliningTarget);
                // Children are adopted by the host node rather than by this unadoptable object.
                ExecutionContext.CallContext callContext__ = inliningTarget.insert(ExecutionContextFactory.CallContextNodeGen.create());
                Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callContext_.set(inliningTarget, callContext__);
                IndirectCallNode callNode__ = inliningTarget.insert(IndirectCallNode.create());
                VarHandle.storeStoreFence();
                this.callNode_.set(inliningTarget, callNode__);
                state_0 = state_0 | 0b1 /* add-active doIndirect */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_);
                // The call node is read back from the host field just written, which yields the
                // same node stored on the previous line.
                return CallDispatchers.SimpleIndirectInvokeNode.doIndirect((VirtualFrame) frame, inliningTarget, target, arguments, profileIsNullFrame_, callContext__, callNode_.get(inliningTarget));
            }
            
        }
        /**
         * Uncached form for callers without a specialised node; each call uses the uncached
         * profile, call context and indirect call node.
         */
        @GeneratedBy(CallDispatchers.SimpleIndirectInvokeNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.SimpleIndirectInvokeNode implements UnadoptableNode {
        
            @Override
            public Object execute(Frame frame, Node inliningTarget, RootCallTarget target, Object[] arguments) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return CallDispatchers.SimpleIndirectInvokeNode.doIndirect((VirtualFrame) frame, inliningTarget, target, arguments, InlinedConditionProfile.getUncached(), ExecutionContextFactory.CallContextNodeGen.getUncached(), IndirectCallNode.getUncached());
            }
        
        }
    }

    /**
     * Holds only an inline factory for the direct invoker; the caller owns the DirectCallNode and
     * passes it to each execute.
     */
    @GeneratedBy(CallDispatchers.SimpleDirectInvokeNode.class)
    public static final class SimpleDirectInvokeNodeGen  {

        @GeneratedBy(CallDispatchers.SimpleDirectInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.SimpleDirectInvokeNode implements UnadoptableNode {
        
            /**
             * The state field again holds three bits: bit 0 for doDirect and bits 1 and 2 for the
             * profile.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ExecutionContext.CallContext> callContext_;
            private final InlinedConditionProfile profileIsNullFrame_;
        
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.SimpleDirectInvokeNode.class);
                this.state_0_ = target.getState(0, 3);
                this.callContext_ = target.getReference(1, ExecutionContext.CallContext.class);
                this.profileIsNullFrame_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(1, 2)));
            }
        
            /**
             * Fast path for the direct call; only the call context is cached, because the call
             * node comes in as an argument.
             */
            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, DirectCallNode callNode, Object[] arguments) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active doDirect */) {
                    ExecutionContext.CallContext callContext__ = this.callContext_.get(inliningTarget);
                    if (callContext__ != null) {
                        assert InlineSupport.validate(inliningTarget, this.state_0_);
                        return CallDispatchers.SimpleDirectInvokeNode.doDirect(frame, inliningTarget, callNode, arguments, profileIsNullFrame_, callContext__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, callNode, arguments);
            }
            
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, DirectCallNode callNode, Object[] arguments) {
                int state_0 = state_0_.get(inliningTarget);
                // The call context is inserted into the host node, and the fence that follows
                // publishes it before the activation bit is set.
                ExecutionContext.CallContext callContext__ = inliningTarget.insert(ExecutionContextFactory.CallContextNodeGen.create());
                Objects.requireNonNull(callContext__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callContext_.set(inliningTarget, callContext__);
                state_0 = state_0 | 0b1 /* add-active doDirect */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_);
                return CallDispatchers.SimpleDirectInvokeNode.doDirect(frame, inliningTarget, callNode, arguments, profileIsNullFrame_, callContext__);
            }
            
        }
        
        /**
         * The host must supply three state bits and one reference slot for the call context; there
         * is no cached or uncached direct form here.
         */
        @NeverDefault
        public static CallDispatchers.SimpleDirectInvokeNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 3) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = ExecutionContext.CallContext.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }
    }
}
