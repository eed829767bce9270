/*
 * Dispatches calls either to a cached direct call per target or to a single indirect fallback,
 * using Truffle nodes that keep their per-site state in plain fields.
 * CallTargetCachedInvokeNodeGen.Inlined is the main path. Its execute method reads a shared state
 * word and walks a linked chain of CallTargetDirectData entries, one per call target seen, and
 * hands a matching entry to doCallTargetDirect. When nothing matches, executeAndSpecialize either
 * prepends a new entry or switches the site permanently to doCallTargetIndirect. The Uncached
 * variants skip all caching. The data classes under FunctionCachedCallNodeGen hold the fields that
 * inlined child nodes read and write by name.
 */
package com.oracle.graal.python.nodes.call;
import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.RootCallTarget;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.RootNode;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;

@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {

    /**
     * Holds the uncached function-call node and the per-case data nodes whose fields back a cached
     * callee, a cached root node and the megamorphic case.
     */
    @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
    public static final class FunctionCachedCallNodeGen {

        @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.FunctionCachedCallNode implements UnadoptableNode {

            /**
             * Keeps no cache, so every call goes through callFunctionMegamorphic with the uncached
             * argument-creation and indirect-invoke nodes.
             */
            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, PFunction callee, Object[] arguments, PKeyword[] keywords) {
                // If this is reached from compiled code, it deoptimizes back to the interpreter
                // before the uncached path runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return CallDispatchers.FunctionCachedCallNode.callFunctionMegamorphic(frameValue, inliningTarget, callee, arguments, keywords, CreateArgumentsNodeGen.getUncached(), CallDispatchers.FunctionIndirectInvokeNode.getUncached());
            }
        }

        /**
         * One entry in a chain linked through next_, keyed by a weakly held callee, holding its
         * own direct call node and the storage for its inlined argument-creation and invoke nodes.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
        @DenyReplace
        private static final class CallFunctionCachedData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallFunctionCachedData next_;
            /**
             * State bits for this entry. Like the other fields marked UnsafeAccessedField, it is
             * located by name through lookup_ rather than read directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCached_state_0_;
            /**
             * Held as a TruffleWeakReference, so a cache entry does not by itself keep the callee
             * function reachable.
             */
            @CompilerDirectives.CompilationFinal TruffleWeakReference<PFunction> weakCachedCalleeGen__;
            /**
             * The int fields hold state bits of the inlined argument-creation node. The Node-typed
             * fields after them hold its child nodes, and each slot is typed by what that node
             * asks for.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCached_createArgs__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCached_createArgs__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCached_createArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCached_createArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCached_createArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCached_createArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCached_createArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCached_createArgs__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callFunctionCached_createArgs__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callFunctionCached_createArgs__field10_;
            @Node.Child DirectCallNode callNode_;
            /**
             * Call context storage used by the inlined invoke step of this entry.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callFunctionCached_invoke__field1_;
            @CompilerDirectives.CompilationFinal Assumption assumption0_;

            CallFunctionCachedData(CallFunctionCachedData next_){
                this.next_ = next_;
            }

            /**
             * Returns a rebuilt copy of the chain from this entry onward with `search` unlinked,
             * leaving the existing nodes untouched. For the chain A->B->C, A.remove(p, B) sees B
             * as next, skips to C and returns A' -> C. A.remove(p, C) recurses into B and returns
             * A' -> B' with no tail. If `search` is absent, the whole chain is copied unchanged.
             */
            CallFunctionCachedData remove(Node parent, CallFunctionCachedData search){
                CallFunctionCachedData newNext = next_;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next_;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                // insert adopts the new entry under parent so it has a proper place in the node
                // tree before its fields are filled.
                CallFunctionCachedData copy = (CallFunctionCachedData) parent.insert(new CallFunctionCachedData(newNext));
                copy.weakCachedCalleeGen__ = this.weakCachedCalleeGen__;
                copy.callFunctionCached_createArgs__field1_ = this.callFunctionCached_createArgs__field1_;
                copy.callFunctionCached_createArgs__field2_ = this.callFunctionCached_createArgs__field2_;
                copy.callFunctionCached_createArgs__field3_ = this.callFunctionCached_createArgs__field3_;
                // Each child is inserted again under the copy so its parent becomes the copy, not
                // the entry being replaced.
                copy.callFunctionCached_createArgs__field4_ = copy.insert(this.callFunctionCached_createArgs__field4_);
                copy.callFunctionCached_createArgs__field5_ = copy.insert(this.callFunctionCached_createArgs__field5_);
                copy.callFunctionCached_createArgs__field6_ = copy.insert(this.callFunctionCached_createArgs__field6_);
                copy.callFunctionCached_createArgs__field7_ = copy.insert(this.callFunctionCached_createArgs__field7_);
                copy.callFunctionCached_createArgs__field8_ = copy.insert(this.callFunctionCached_createArgs__field8_);
                copy.callFunctionCached_createArgs__field9_ = (GetRegisteredClassNode) copy.insert(this.callFunctionCached_createArgs__field9_);
                copy.callFunctionCached_createArgs__field10_ = (IsSubtypeNode) copy.insert(this.callFunctionCached_createArgs__field10_);
                copy.callNode_ = (DirectCallNode) copy.insert(this.callNode_);
                copy.callFunctionCached_invoke__field1_ = (ExecutionContext.CallContext) copy.insert(this.callFunctionCached_invoke__field1_);
                // The assumption is shared by reference. If it is invalidated, the copy is
                // affected in the same way as the original.
                copy.assumption0_ = this.assumption0_;
                return copy;
            }

            /**
             * Gives a Lookup with private access to this class, which InlineSupport needs to find
             * the private state and reference fields by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Same layout as CallFunctionCachedData, but the entry is keyed by a RootNode instead of a
         * callee reference, and it has no assumption and no remove method.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
        @DenyReplace
        private static final class CallFunctionCachedCtData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallFunctionCachedCtData next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCachedCt_state_0_;
            @CompilerDirectives.CompilationFinal RootNode rootNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCachedCt_createArgs__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCachedCt_createArgs__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionCachedCt_createArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCachedCt_createArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCachedCt_createArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCachedCt_createArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCachedCt_createArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionCachedCt_createArgs__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callFunctionCachedCt_createArgs__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callFunctionCachedCt_createArgs__field10_;
            @Node.Child DirectCallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callFunctionCachedCt_invoke__field1_;

            CallFunctionCachedCtData(CallFunctionCachedCtData next_){
                this.next_ = next_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Single data node for the megamorphic case, with no chain link. It stores an
         * IndirectCallNode and call context in addition to the argument-creation storage.
         */
        @GeneratedBy(CallDispatchers.FunctionCachedCallNode.class)
        @DenyReplace
        private static final class CallFunctionMegamorphicData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionMegamorphic_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionMegamorphic_createArgs__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionMegamorphic_createArgs__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callFunctionMegamorphic_createArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionMegamorphic_createArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionMegamorphic_createArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionMegamorphic_createArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionMegamorphic_createArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callFunctionMegamorphic_createArgs__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callFunctionMegamorphic_createArgs__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callFunctionMegamorphic_createArgs__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callFunctionMegamorphic_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callFunctionMegamorphic_invoke__field2_;

            CallFunctionMegamorphicData(){
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

    /**
     * Invokes a RootCallTarget, caching direct call nodes per target until a limit or mismatch
     * forces the indirect path.
     */
    @GeneratedBy(CallDispatchers.CallTargetCachedInvokeNode.class)
    public static final class CallTargetCachedInvokeNodeGen {

        /**
         * State field inside each CallTargetDirectData entry, resolved by field name through that
         * class's lookup.
         */
        private static final InlineSupport.StateField CALL_TARGET_DIRECT_STATE = InlineSupport.StateField.create(CallTargetDirectData.lookup_(), "callTargetDirect_state_0_");
        /**
         * A single static direct-invoke node. It keeps no per-site data because its state bits (0
         * to 2) and its call context live in fields of a CallTargetDirectData entry.
         */
        private static final CallDispatchers.SimpleDirectInvokeNode INLINED_DIRECT_INVOKE = SimpleDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, CALL_TARGET_DIRECT_STATE.subUpdater(0, 3), InlineSupport.ReferenceField.create(CallTargetDirectData.lookup_(), "callTargetDirect_invoke__field1_", ExecutionContext.CallContext.class)));
        /**
         * Stateless, so one shared instance serves every uncached use.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CallDispatchers.CallTargetCachedInvokeNode getUncached() {
            return UNCACHED;
        }

        /**
         * The target must provide a 5-bit state field and three reference slots, in this order:
         * the direct-entry chain head, the indirect call context and the IndirectCallNode.
         */
        @NeverDefault
        public static CallDispatchers.CallTargetCachedInvokeNode inline(@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = ExecutionContext.CallContext.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = IndirectCallNode.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new CallTargetCachedInvokeNodeGen.Inlined(target);
        }

        @GeneratedBy(CallDispatchers.CallTargetCachedInvokeNode.class)
        @DenyReplace
        private static final class Inlined extends CallDispatchers.CallTargetCachedInvokeNode implements UnadoptableNode {

            /**
             * Bit 0 marks the direct path as active and bit 1 the indirect path. Bits 2 to 4
             * belong to indirectInvoke.
             */
            private final InlineSupport.StateField stateField;
            /**
             * Head of the chain of cached targets. It is null before the first call and again
             * after the switch to indirect.
             */
            private final InlineSupport.ReferenceField<CallTargetDirectData> directCache;
            private final InlineSupport.ReferenceField<ExecutionContext.CallContext> indirectCallContext;
            private final InlineSupport.ReferenceField<IndirectCallNode> indirectCallNode;
            private final CallDispatchers.SimpleIndirectInvokeNode indirectInvoke;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CallDispatchers.CallTargetCachedInvokeNode.class);
                this.stateField = target.getState(0, 5);
                this.directCache = target.getReference(1, CallTargetDirectData.class);
                this.indirectCallContext = target.getReference(2, ExecutionContext.CallContext.class);
                this.indirectCallNode = target.getReference(3, IndirectCallNode.class);
                // The indirect invoke is inlined over bits 2 to 4 of the same state word and over
                // the two indirect slots, so all of this node's state fits in one int plus three
                // references.
                this.indirectInvoke = SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, stateField.subUpdater(2, 3), indirectCallContext, indirectCallNode));
            }

            /**
             * Fast path. It reads the state once, returns the first chain entry whose call node
             * has the same target, and uses the indirect call only when bit 1 is set. ExplodeLoop
             * unrolls the chain walk, which stays short because its length is capped by the
             * call-site cache depth option.
             */
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frame, Node inliningTarget, RootCallTarget callTarget, Object[] arguments) {
                int state = stateField.get(inliningTarget);
                // The executeAndSpecialize transitions keep at most one of bits 0 and 1 set, so
                // these branches never both apply to one state.
                if ((state & 0b11) != 0 /* direct or indirect call active */) {
                    if ((state & 0b1) != 0 /* direct call active */) {
                        for (CallTargetDirectData s = directCache.get(inliningTarget); s != null; s = s.next_) {
                            if (CallDispatchers.sameCallTarget(callTarget, s.callNode_)) {
                                return CallDispatchers.CallTargetCachedInvokeNode.doCallTargetDirect(frame, s, callTarget, arguments, s.callNode_, INLINED_DIRECT_INVOKE);
                            }
                        }
                    }
                    if ((state & 0b10) != 0 /* indirect call active */) {
                        assert InlineSupport.validate(inliningTarget, stateField, indirectCallContext, indirectCallNode);
                        return CallDispatchers.CallTargetCachedInvokeNode.doCallTargetIndirect(frame, inliningTarget, callTarget, arguments, indirectInvoke);
                    }
                }
                // Reached on the very first call, or when the direct path is active but the target
                // is not cached yet.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, callTarget, arguments);
            }

            /**
             * Slow path. While the indirect path is off, it looks the target up in the chain, then
             * tries to prepend a new entry. If that cannot be done, it switches the site to the
             * indirect call for good.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Node inliningTarget, RootCallTarget callTarget, Object[] arguments) {
                int state = stateField.get(inliningTarget);
                if ((state & 0b10) == 0 /* indirect call not yet active */) {
                    for (;;) {
                        int count = 0;
                        // A volatile read gives the current head even if another thread has just
                        // published a new entry.
                        CallTargetDirectData s__ = directCache.getVolatile(inliningTarget);
                        CallTargetDirectData s_ = s__;
                        // count ends up as the number of entries passed. When no entry matches,
                        // that is the chain length.
                        while (s__ != null && !CallDispatchers.sameCallTarget(callTarget, s__.callNode_)) {
                            s__ = (s__.next_);
                            count++;
                        }
                        if (s__ == null) {
                            DirectCallNode creatednode__ = (DirectCallNode) inliningTarget.insert((DirectCallNode.create(callTarget)));
                            // An entry is added only if the new node reports the same target and
                            // the chain is under the depth limit. With a limit of 2 and two cached
                            // targets, a third target gives count 2, fails 2 < 2, leaves s__ null
                            // and falls through to the indirect switch.
                            if (CallDispatchers.sameCallTarget(callTarget, creatednode__) && count < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                                // The old head s_ becomes the next link, so new entries are
                                // prepended and the latest target is checked first.
                                s__ = (CallTargetDirectData) inliningTarget.insert(new CallTargetDirectData(s_));
                                s__.callNode_ = (DirectCallNode) s__.insert((creatednode__));
                                // The head is published only if it is still s_. If another thread
                                // changed it, the loop starts over from a fresh read and this new
                                // entry is dropped.
                                if (!directCache.compareAndSet(inliningTarget, s_, s__)) {
                                    continue;
                                }
                                state = state | 0b1 /* activate direct call */;
                                stateField.set(inliningTarget, state);
                            }
                        }
                        // s__ is either an existing match or the entry just added. The state is
                        // written only when bit 0 was not set yet.
                        if (s__ != null) {
                            int oldState = state;
                            state = state | 0b1 /* activate direct call */;
                            if (oldState != state) {
                                stateField.set(inliningTarget, state);
                            }
                            return CallDispatchers.CallTargetCachedInvokeNode.doCallTargetDirect(frame, s__, callTarget, arguments, s__.callNode_, INLINED_DIRECT_INVOKE);
                        }
                        break;
                    }
                }
                // Switches the site to the indirect call. Dropping the chain stops the fast path
                // from scanning it, and because bit 1 stays set, the check above prevents any
                // caching from then on.
                directCache.set(inliningTarget, null);
                // Clearing only bit 0 keeps the indirect invoke's bits 2 to 4 intact.
                state = (state & 0xfffffffe) /* deactivate direct call */;
                state = state | 0b10 /* activate indirect call */;
                stateField.set(inliningTarget, state);
                assert InlineSupport.validate(inliningTarget, stateField, indirectCallContext, indirectCallNode);
                return CallDispatchers.CallTargetCachedInvokeNode.doCallTargetIndirect(frame, inliningTarget, callTarget, arguments, indirectInvoke);
            }

        }

        /**
         * Has no chain or state, so every call goes through doCallTargetIndirect with the uncached
         * indirect invoke node.
         */
        @GeneratedBy(CallDispatchers.CallTargetCachedInvokeNode.class)
        @DenyReplace
        private static final class Uncached extends CallDispatchers.CallTargetCachedInvokeNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Node inliningTarget, RootCallTarget callTarget, Object[] arguments) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The frame is passed through to doCallTargetIndirect unchanged, as on the inlined
                // indirect path.
                return CallDispatchers.CallTargetCachedInvokeNode.doCallTargetIndirect(frameValue, inliningTarget, callTarget, arguments, SimpleIndirectInvokeNodeGen.getUncached());
            }
        }

        /**
         * One cached call target: the DirectCallNode bound to that target plus the storage
         * INLINED_DIRECT_INVOKE uses when it invokes through this entry.
         */
        @GeneratedBy(CallDispatchers.CallTargetCachedInvokeNode.class)
        @DenyReplace
        private static final class CallTargetDirectData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child CallTargetDirectData next_;
            /**
             * Bits 0 to 2 belong to INLINED_DIRECT_INVOKE, through the sub-updater created with
             * CALL_TARGET_DIRECT_STATE.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callTargetDirect_state_0_;
            @Node.Child DirectCallNode callNode_;
            /**
             * Found by name when INLINED_DIRECT_INVOKE is built, so renaming it would break that
             * lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callTargetDirect_invoke__field1_;

            CallTargetDirectData(CallTargetDirectData next_){
                this.next_ = next_;
            }

            /**
             * Lets the static field descriptors of the enclosing class reach this class's private
             * fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }
}
