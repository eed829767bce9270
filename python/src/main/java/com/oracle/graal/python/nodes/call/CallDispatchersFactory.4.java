/*
 * Holds the per-specialization storage and the uncached entry points for two call dispatch nodes,
 * one calling a PBuiltinFunction and one calling a PBuiltinMethod. A function dispatcher keeps
 * three kinds of data nodes: a linked chain of entries that each remember one callee, a linked
 * chain of entries that each remember a RootNode, and a single megamorphic entry that calls
 * indirectly. Each entry carries the inlined storage of an argument-building helper and of an
 * invoke helper. For the method dispatcher, static field handles bind those helpers to the private
 * fields of its data classes, so the helpers read and write state directly in the owning data
 * node. Uncached variants skip all caching and go straight to the megamorphic path with uncached
 * helpers, while inline(...) returns a node that keeps its state in fields of a host node.
 */
package com.oracle.graal.python.nodes.call;

import com.oracle.graal.python.builtins.objects.function.PBuiltinFunction;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.method.PBuiltinMethod;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNode;
import com.oracle.graal.python.nodes.argument.CreateArgumentsNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.IndirectCallNode;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.RootNode;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

/**
 * Container only: it has no state of its own, and its nested holders group the pieces for each
 * dispatcher.
 */
@GeneratedBy(CallDispatchers.class)
public final class CallDispatchersFactory {
    /**
     * Pieces for the builtin-function dispatcher: three kinds of specialization data and an
     * uncached node.
     */
    @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
    public static final class BuiltinFunctionCachedCallNodeGen {
        /**
         * One entry in a chain of entries for specific callees; it remembers one PBuiltinFunction
         * in cachedCallee_ and owns the call node and helper state used for that callee.
         */
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
        private static final class CallBuiltinFunctionCachedData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Link to the next entry; as a child field it keeps every later entry adopted into the
             * tree beneath the one before it.
             */
            @Node.Child CallBuiltinFunctionCachedData next_;
            /**
             * Packed state bits for this entry's inlined helpers; the method holder below splits
             * the same kind of word, giving bits 0 to 26 to argument creation and bits 27 to 29 to
             * the invoke helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCached_state_0_;
            /**
             * Compilation-final, so compiled code treats the remembered callee as a constant;
             * changing it later would require invalidating that code.
             */
            @CompilerDirectives.CompilationFinal PBuiltinFunction cachedCallee_;
            /**
             * These three int words and the seven node references below form the storage of the
             * inlined CreateArgumentsNode, in the same order the method holder passes such fields
             * to CreateArgumentsNodeGen.inline.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCached_createArgs__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCached_createArgs__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCached_createArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCached_createArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCached_createArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCached_createArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCached_createArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCached_createArgs__field8_;
            /**
             * The last two helper slots are typed more narrowly than the five plain Node slots
             * before them, matching the GetRegisteredClassNode and IsSubtypeNode handles used for
             * method entries.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callBuiltinFunctionCached_createArgs__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callBuiltinFunctionCached_createArgs__field10_;
            /**
             * Direct call node for this entry's target; a fixed target at this site is what lets
             * the runtime optimize the call.
             */
            @Node.Child DirectCallNode callNode_;
            /**
             * Call context slot used by the inlined direct-invoke helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callBuiltinFunctionCached_invoke__field1_;

            /**
             * Puts a new entry in front of an existing chain; passing null starts a chain of one.
             */
            CallBuiltinFunctionCachedData(CallBuiltinFunctionCachedData next_) {
                this.next_ = next_;
            }

            /**
             * Lookup with private access to this class; InlineSupport needs it to build handles on
             * the private fields above by name, so each name string must match its field exactly.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Same layout as the callee entry, but the key is a RootNode held in rootNode_ rather than
         * a function object.
         */
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
        private static final class CallBuiltinFunctionCachedCtData extends Node implements DSLSupport.SpecializationDataNode {
            @Node.Child CallBuiltinFunctionCachedCtData next_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCachedCt_state_0_;
            /**
             * Key for this entry in place of cachedCallee_; compilation-final, so compiled code
             * treats it as a constant.
             */
            @CompilerDirectives.CompilationFinal RootNode rootNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCachedCt_createArgs__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCachedCt_createArgs__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionCachedCt_createArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCachedCt_createArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCachedCt_createArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCachedCt_createArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCachedCt_createArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionCachedCt_createArgs__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callBuiltinFunctionCachedCt_createArgs__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callBuiltinFunctionCachedCt_createArgs__field10_;
            @Node.Child DirectCallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callBuiltinFunctionCachedCt_invoke__field1_;

            CallBuiltinFunctionCachedCtData(CallBuiltinFunctionCachedCtData next_) {
                this.next_ = next_;
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Fallback entry that caches no target: it has no next_ link and no key, and its invoke
         * helper holds an IndirectCallNode so that any callee can be called through it.
         */
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
        private static final class CallBuiltinFunctionMegamorphicData extends Node implements DSLSupport.SpecializationDataNode {
            /**
             * Besides the helper fields below, this state word is all that the megamorphic entry
             * holds.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionMegamorphic_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionMegamorphic_createArgs__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionMegamorphic_createArgs__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int callBuiltinFunctionMegamorphic_createArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionMegamorphic_createArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionMegamorphic_createArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionMegamorphic_createArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionMegamorphic_createArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callBuiltinFunctionMegamorphic_createArgs__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode callBuiltinFunctionMegamorphic_createArgs__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode callBuiltinFunctionMegamorphic_createArgs__field10_;
            /**
             * Call context and indirect call node of the inlined SimpleIndirectInvokeNode, in the
             * order that helper expects (context first), as the method holder's megamorphic handle
             * shows.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callBuiltinFunctionMegamorphic_invoke__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallNode callBuiltinFunctionMegamorphic_invoke__field2_;

            /**
             * Takes no chain link, so this entry stands alone.
             */
            CallBuiltinFunctionMegamorphicData() {
            }

            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Being an UnadoptableNode, it cannot be inserted into a tree, and DenyReplace keeps it
         * from being swapped out, so one instance can be shared across call sites.
         */
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinFunctionCachedCallNode.class)
        private static final class Uncached extends CallDispatchers.BuiltinFunctionCachedCallNode implements UnadoptableNode {
            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, PBuiltinFunction callee, Object[] arguments,
                            PKeyword[] keywords) {
                // Uncached calls belong to the interpreter; if compiled code reaches this point,
                // it deoptimizes and invalidates that code rather than compiling the slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Goes straight to the megamorphic specialization with uncached argument-creation
                // and indirect-invoke helpers, so every callee takes the same path and nothing is
                // cached between calls.
                return CallDispatchers.BuiltinFunctionCachedCallNode.callBuiltinFunctionMegamorphic(frame, inliningTarget, callee, arguments, keywords, CreateArgumentsNodeGen.getUncached(), SimpleIndirectInvokeNodeGen.getUncached());
            }

        }
    }
    /**
     * Pieces for the builtin-method dispatcher: an uncached node, field handles that place inlined
     * helpers inside the method data classes, and the factory methods.
     */
    @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
    public static final class BuiltinMethodCachedCallNodeGen {
        @DenyReplace
        @GeneratedBy(CallDispatchers.BuiltinMethodCachedCallNode.class)
        private static final class Uncached extends CallDispatchers.BuiltinMethodCachedCallNode implements UnadoptableNode {
            @Override
            public Object execute(VirtualFrame frame, Node inliningTarget, PBuiltinMethod callee, Object[] arguments,
                            PKeyword[] keywords) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Mirrors the function case: a PBuiltinMethod goes through
                // callBuiltinMethodMegamorphic with uncached helpers and never touches the
                // callee-keyed or root-keyed paths.
                return CallDispatchers.BuiltinMethodCachedCallNode.callBuiltinMethodMegamorphic(frame, inliningTarget, callee, arguments, keywords, CreateArgumentsNodeGen.getUncached(), SimpleIndirectInvokeNodeGen.getUncached());
            }

        }

        /**
         * Handle on the 32-bit state word of a cached-method entry; each of the two helpers below
         * receives a slice of it through subUpdater(offset, count).
         */
        private static final InlineSupport.StateField CALL_BUILTIN_METHOD_CACHED_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_CACHED_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_state_0_");
        /**
         * Argument helper for cached-method entries: it gets bits 0 to 26 (subUpdater(0, 27) means
         * offset 0, 27 bits), then three int fields, five Node fields, a GetRegisteredClassNode
         * field and an IsSubtypeNode field, in that order. Because it is static, one helper object
         * serves every entry and works on whichever data node it is given.
         */
        private static final CreateArgumentsNode INLINED_CALL_BUILTIN_METHOD_CACHED_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class, new InlineSupport.InlinableField[]{CALL_BUILTIN_METHOD_CACHED_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_CACHED_STATE_0_UPDATER.subUpdater(0, 27), InlineSupport.IntField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field1_"), InlineSupport.IntField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field2_"), InlineSupport.IntField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field3_"), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field4_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field5_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field6_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field7_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field8_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field9_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_createArgs__field10_", IsSubtypeNode.class)}));
        /**
         * Direct-invoke helper bound to subUpdater(27, 3), which starts where the argument bits
         * end (0 + 27) and spans 3 bits, so 27 + 3 = 30 bits are used without overlap; bits 30 and
         * 31 are left to neither helper.
         */
        private static final CallDispatchers.SimpleDirectInvokeNode INLINED_CALL_BUILTIN_METHOD_CACHED_INVOKE_ = SimpleDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, new InlineSupport.InlinableField[]{CALL_BUILTIN_METHOD_CACHED_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_CACHED_STATE_0_UPDATER.subUpdater(27, 3), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedData.lookup_(), "callBuiltinMethodCached_invoke__field1_", ExecutionContext.CallContext.class)}));
        /**
         * Same bit split and field order for the root-keyed entries, using
         * CallBuiltinMethodCachedCtData's fields.
         */
        private static final InlineSupport.StateField CALL_BUILTIN_METHOD_CACHED_CT_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_CACHED_CT_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_state_0_");
        private static final CreateArgumentsNode INLINED_CALL_BUILTIN_METHOD_CACHED_CT_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class, new InlineSupport.InlinableField[]{CALL_BUILTIN_METHOD_CACHED_CT_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_CACHED_CT_STATE_0_UPDATER.subUpdater(0, 27), InlineSupport.IntField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field1_"), InlineSupport.IntField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field2_"), InlineSupport.IntField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field3_"), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field4_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field5_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field6_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field7_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field8_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field9_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_createArgs__field10_", IsSubtypeNode.class)}));
        private static final CallDispatchers.SimpleDirectInvokeNode INLINED_CALL_BUILTIN_METHOD_CACHED_CT_INVOKE_ = SimpleDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleDirectInvokeNode.class, new InlineSupport.InlinableField[]{CALL_BUILTIN_METHOD_CACHED_CT_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_CACHED_CT_STATE_0_UPDATER.subUpdater(27, 3), InlineSupport.ReferenceField.create(CallBuiltinMethodCachedCtData.lookup_(), "callBuiltinMethodCachedCt_invoke__field1_", ExecutionContext.CallContext.class)}));
        /**
         * State handle for the megamorphic entry; its argument helper again takes bits 0 to 26.
         */
        private static final InlineSupport.StateField CALL_BUILTIN_METHOD_MEGAMORPHIC_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_MEGAMORPHIC_STATE_0_UPDATER = InlineSupport.StateField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_state_0_");
        private static final CreateArgumentsNode INLINED_CALL_BUILTIN_METHOD_MEGAMORPHIC_CREATE_ARGS_ = CreateArgumentsNodeGen.inline(InlineSupport.InlineTarget.create(CreateArgumentsNode.class, new InlineSupport.InlinableField[]{CALL_BUILTIN_METHOD_MEGAMORPHIC_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_MEGAMORPHIC_STATE_0_UPDATER.subUpdater(0, 27), InlineSupport.IntField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field1_"), InlineSupport.IntField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field2_"), InlineSupport.IntField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field3_"), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field4_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field5_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field6_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field7_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field8_", Node.class), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field9_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_createArgs__field10_", IsSubtypeNode.class)}));
        /**
         * Indirect-invoke helper for the megamorphic path: it gets bits 27 to 29 plus both the
         * call context field and the IndirectCallNode field, so any callee can be invoked without
         * a call node for each target.
         */
        private static final CallDispatchers.SimpleIndirectInvokeNode INLINED_CALL_BUILTIN_METHOD_MEGAMORPHIC_INVOKE_ = SimpleIndirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.SimpleIndirectInvokeNode.class, new InlineSupport.InlinableField[]{CALL_BUILTIN_METHOD_MEGAMORPHIC_BUILTIN_METHOD_CACHED_CALL_NODE_CALL_BUILTIN_METHOD_MEGAMORPHIC_STATE_0_UPDATER.subUpdater(27, 3), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_invoke__field1_", ExecutionContext.CallContext.class), InlineSupport.ReferenceField.create(CallBuiltinMethodMegamorphicData.lookup_(), "callBuiltinMethodMegamorphic_invoke__field2_", IndirectCallNode.class)}));
        /**
         * A single shared uncached instance, created when this holder class is initialized.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Always returns the same instance; NeverDefault marks the result as never being the
         * default value, so callers can cache it without treating null as unset.
         */
        @NeverDefault
        public static CallDispatchers.BuiltinMethodCachedCallNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host described by target must supply exactly what RequiredFields lists, in this
         * order: one 3-bit state field and then three Node reference fields.
         */
        @NeverDefault
        public static CallDispatchers.BuiltinMethodCachedCallNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // A fresh node for each inline request, built from the given target.
            return new Inlined(target);
        }
    }
}
