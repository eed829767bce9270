/*
 * Builds the Truffle nodes behind the function-object builtins: module, annotations, type
 * parameters, dict, text signature, call, closure and globals. Each nested factory reports its
 * node class and signatures, checks the arguments passed to createNode, and hands out one shared
 * instance. Each node class keeps an int state word, one bit per active specialization. execute
 * tries only the active cases. On a miss it leaves compiled code and calls executeAndSpecialize,
 * which picks the first case whose guards match, creates any cached child nodes, sets the bit and
 * dispatches. getFactories returns all eight factories for registration.
 */
package com.oracle.graal.python.builtins.objects.function;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.CallNode;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.DictNode;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.GetAnnotationsNode;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.GetClosureNode;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.GetGlobalsNode;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.GetModuleNode;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.GetTypeParamsNode;
import com.oracle.graal.python.builtins.objects.function.AbstractFunctionBuiltins.TextSignatureNode;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory.BuiltinFunctionCachedCallNodeGen;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory.FunctionCachedCallNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject.PutNode;
import com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the per-builtin factories. It has no instance state; everything is reached through
 * the static getInstance methods and getFactories.
 */
@GeneratedBy(AbstractFunctionBuiltins.class)
public final class AbstractFunctionBuiltinsFactory {

    /**
     * Factory for GetModuleNode, whose node takes the function and an optional value from two
     * argument-reading child nodes.
     */
    @GeneratedBy(AbstractFunctionBuiltins.GetModuleNode.class)
    static final class GetModuleNodeFactory implements NodeFactory<GetModuleNode> {

        @Override
        public Class<GetModuleNode> getNodeClass() {
            return GetModuleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries: one for the function object, one for the value that
            // selects get, delete or set.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetModuleNode createNode(Object... arguments) {
            // The only accepted form is a single argument that is null or a ReadArgumentNode
            // array; anything else, including zero or two arguments, is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * One stateless factory is enough, because createNode builds a fresh node on every call.
         */
        private static final GetModuleNodeFactory GET_MODULE_NODE_FACTORY_INSTANCE = new GetModuleNodeFactory();

        static NodeFactory<GetModuleNode> getInstance() {
            return GET_MODULE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetModuleNode create(ReadArgumentNode[] arguments) {
            return new GetModuleNodeGen(arguments);
        }

        /**
         * Node with four specializations keyed by bits of state_0_: bit 0 reads the module of a
         * PFunction, bit 1 deletes it, bit 2 sets it, and bit 3 handles any PBuiltinFunction. Bits
         * 0 to 2 share one WriteAttributeToObjectNode child.
         */
        @GeneratedBy(AbstractFunctionBuiltins.GetModuleNode.class)
        static final class GetModuleNodeGen extends GetModuleNode {

            /**
             * Updater for the state int inside GetModule0Data, so the inlined item lookup can keep
             * its own bits in the cache node rather than in this node.
             */
            private static final InlineSupport.StateField GET_MODULE0_GET_MODULE_NODE_GET_MODULE0_STATE_0_UPDATER = InlineSupport.StateField.create(GetModule0Data.lookup_(), "getModule0_state_0_");
            /**
             * Inlined PyObjectGetItem whose state takes bits 0 to 3 of getModule0_state_0_, with
             * four child slots in GetModule0Data. Because its storage lives there, callers must
             * pass the GetModule0Data instance, not this node, as its inlining target.
             */
            private static final PyObjectGetItem INLINED_GET_MODULE0_GET_ITEM_ = PyObjectGetItemNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetItem.class,
                                            GET_MODULE0_GET_MODULE_NODE_GET_MODULE0_STATE_0_UPDATER.subUpdater(0, 4),
                                            InlineSupport.ReferenceField.create(GetModule0Data.lookup_(), "getModule0_getItem__field1_", ListBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(GetModule0Data.lookup_(), "getModule0_getItem__field2_", TupleBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(GetModule0Data.lookup_(), "getModule0_getItem__field3_", DictBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(GetModule0Data.lookup_(), "getModule0_getItem__field4_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Bit set of active specializations. It is compilation-final, so any change must go
             * through transferToInterpreterAndInvalidate first so that compiled code does not keep
             * a stale value.
             */
            @CompilationFinal private int state_0_;
            /**
             * Shared by the get, delete and set specializations. The first of them to specialize
             * creates it, and the others reuse it.
             */
            @Node.Child private WriteAttributeToObjectNode writeObject;
            /**
             * Holds the read nodes and inlined lookup state for the bit 0 case. It is null until
             * that case is first specialized.
             */
            private @Node.Child GetModule0Data getModule0_cache;

            /**
             * Copies the first two array entries into the child slots. A shorter or null array
             * leaves the missing slots null.
             */
            private GetModuleNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local so that every check in this call sees the
                // same bits.
                int state_0 = state_0_;
                // Both arguments are evaluated exactly once, before any dispatch.
                // executeAndSpecialize receives the values instead of evaluating the children
                // again.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // A state of zero means nothing is specialized yet, so the call goes straight to
                // specialization.
                if (state_0 != 0) {
                    // Bits 0 to 2 all need a PFunction receiver, so a single instanceof test
                    // covers the three of them.
                    if ((state_0 & 0b111) != 0 && (arguments0Value_ instanceof PFunction)) {
                        PFunction arguments0Value__ = (PFunction) arguments0Value_;
                        if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            GetModule0Data s0_ = this.getModule0_cache;
                            // The cache and the shared write node are checked for null even when
                            // the bit is set, because they are published separately from the state
                            // write.
                            if (s0_ != null) {
                                WriteAttributeToObjectNode writeObject_ = this.writeObject;
                                // The guards are not cached, so they are checked again on each
                                // call. A PNone that fails isNoValue falls through to the delete
                                // and set checks.
                                if ((writeObject_ != null) && !PGuards.isBuiltinFunction(arguments0Value__) && PGuards.isNoValue(arguments1Value__)) {
                                    return getModule(frameValue, arguments0Value__, arguments1Value__, s0_, s0_.readObject_, s0_.readGlobals_, INLINED_GET_MODULE0_GET_ITEM_, writeObject_);
                                }
                            }
                        }
                        // These two cases take any second argument and only use the shared write
                        // node, so no data node is needed.
                        if ((state_0 & 0b110) != 0) {
                            if ((state_0 & 0b10) != 0) {
                                WriteAttributeToObjectNode writeObject_1 = this.writeObject;
                                // The delete case is chosen when the second argument passes
                                // isDeleteMarker.
                                if ((writeObject_1 != null) && !PGuards.isBuiltinFunction(arguments0Value__) && PGuards.isDeleteMarker(arguments1Value_)) {
                                    return delModule(arguments0Value__, arguments1Value_, writeObject_1);
                                }
                            }
                            if ((state_0 & 0b100) != 0) {
                                WriteAttributeToObjectNode writeObject_2 = this.writeObject;
                                // The set case takes whatever is neither no-value nor a delete
                                // marker, so exactly one of the three PFunction cases can match a
                                // given value.
                                if ((writeObject_2 != null) && !PGuards.isBuiltinFunction(arguments0Value__) && !PGuards.isNoValue(arguments1Value_) && !PGuards.isDeleteMarker(arguments1Value_)) {
                                    return setModule(arguments0Value__, arguments1Value_, writeObject_2);
                                }
                            }
                        }
                    }
                    // Builtin functions take a separate path that is handed the node itself and
                    // needs no cached children.
                    if ((state_0 & 0b1000) != 0 && (arguments0Value_ instanceof PBuiltinFunction)) {
                        PBuiltinFunction arguments0Value__1 = (PBuiltinFunction) arguments0Value_;
                        return getModule(arguments0Value__1, arguments1Value_, this);
                    }
                }
                // No active case matched. The compiled code is invalidated before the state
                // changes, and the slow path runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue,arguments0Value_,arguments1Value_);
            }

            /**
             * Tries the cases in a fixed order: get, delete, set, then builtin. The first one
             * whose guards hold is activated and run. Earlier bits stay set, so the node grows
             * monotonically.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        // Example: a PFunction with a second argument that passes isNoValue
                        // activates bit 0. The same function with a delete marker skips this block
                        // and activates bit 1.
                        if (!PGuards.isBuiltinFunction(arguments0Value_) && PGuards.isNoValue(arguments1Value_)) {
                            // The data node is inserted first so that its children get a parent
                            // before they are assigned.
                            GetModule0Data s0_ = this.insert(new GetModule0Data());
                            ReadAttributeFromObjectNode readObject__ = s0_.insert(ReadAttributeFromObjectNode.create());
                            // A null cached node would be indistinguishable from "not yet
                            // created", so it is rejected here.
                            Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.readObject_ = readObject__;
                            ReadAttributeFromObjectNode readGlobals__ = s0_.insert(ReadAttributeFromObjectNode.create());
                            Objects.requireNonNull(readGlobals__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.readGlobals_ = readGlobals__;
                            // The shared write node is reused if a sibling case already created
                            // it. Otherwise a new one is made here.
                            WriteAttributeToObjectNode writeObject__shared = this.writeObject;
                            WriteAttributeToObjectNode writeObject_;
                            if (writeObject__shared != null) {
                                writeObject_ = writeObject__shared;
                            } else {
                                writeObject_ = s0_.insert(WriteAttributeToObjectNodeGen.create());
                                if (writeObject_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // The shared field is written only when it is empty, so an instance
                            // that another case already installed is never replaced.
                            if (this.writeObject == null) {
                                this.writeObject = writeObject_;
                            }
                            // A single fence orders all writes to the data node and the shared
                            // field before getModule0_cache is published. A fast-path reader that
                            // sees the cache therefore also sees its children.
                            VarHandle.storeStoreFence();
                            this.getModule0_cache = s0_;
                            // The state bit is written last, after the cache and the children are
                            // in place.
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return getModule(frameValue, arguments0Value_, arguments1Value_, s0_, readObject__, readGlobals__, INLINED_GET_MODULE0_GET_ITEM_, writeObject_);
                        }
                    }
                }
                // Delete specialization. It needs only the shared write node.
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    if (!PGuards.isBuiltinFunction(arguments0Value_) && PGuards.isDeleteMarker(arguments1Value)) {
                        WriteAttributeToObjectNode writeObject_1_shared = this.writeObject;
                        WriteAttributeToObjectNode writeObject_1;
                        if (writeObject_1_shared != null) {
                            writeObject_1 = writeObject_1_shared;
                        } else {
                            writeObject_1 = this.insert(WriteAttributeToObjectNodeGen.create());
                            if (writeObject_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The fence sits inside the check because only a new publication of the
                        // shared node needs ordering. Reusing an existing node needs none.
                        if (this.writeObject == null) {
                            VarHandle.storeStoreFence();
                            this.writeObject = writeObject_1;
                        }
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return delModule(arguments0Value_, arguments1Value, writeObject_1);
                    }
                }
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    // Set specialization for any remaining value of a non-builtin PFunction.
                    if (!PGuards.isBuiltinFunction(arguments0Value_) && !PGuards.isNoValue(arguments1Value) && !PGuards.isDeleteMarker(arguments1Value)) {
                        WriteAttributeToObjectNode writeObject_2_shared = this.writeObject;
                        WriteAttributeToObjectNode writeObject_2;
                        if (writeObject_2_shared != null) {
                            writeObject_2 = writeObject_2_shared;
                        } else {
                            writeObject_2 = this.insert(WriteAttributeToObjectNodeGen.create());
                            if (writeObject_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.writeObject == null) {
                            VarHandle.storeStoreFence();
                            this.writeObject = writeObject_2;
                        }
                        state_0 = state_0 | 0b100;
                        this.state_0_ = state_0;
                        return setModule(arguments0Value_, arguments1Value, writeObject_2);
                    }
                }
                // A PBuiltinFunction is accepted for any second argument, with no guards and no
                // cache.
                if (arguments0Value instanceof PBuiltinFunction) {
                    PBuiltinFunction arguments0Value_1 = (PBuiltinFunction) arguments0Value;
                    state_0 = state_0 | 0b1000;
                    this.state_0_ = state_0;
                    return getModule(arguments0Value_1, arguments1Value, this);
                }
                // Reached when the first argument is neither a matching PFunction nor a
                // PBuiltinFunction. The exception carries the child nodes and the values for
                // diagnostics.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            @GeneratedBy(AbstractFunctionBuiltins.GetModuleNode.class)
            @DenyReplace
            private static final class GetModule0Data extends Node implements SpecializationDataNode {

                /**
                 * Bits 0 to 3 belong to the inlined PyObjectGetItem. It is accessed through the
                 * updater, not by name.
                 */
                @CompilationFinal @UnsafeAccessedField private int getModule0_state_0_;
                @Node.Child ReadAttributeFromObjectNode readObject_;
                @Node.Child ReadAttributeFromObjectNode readGlobals_;
                /**
                 * The four field slots are filled lazily by the inlined lookup as it specializes
                 * on list, tuple, dict or other receivers.
                 */
                @Node.Child @UnsafeAccessedField private ListBuiltins.GetItemNode getModule0_getItem__field1_;
                @Node.Child @UnsafeAccessedField private TupleBuiltins.GetItemNode getModule0_getItem__field2_;
                @Node.Child @UnsafeAccessedField private DictBuiltins.GetItemNode getModule0_getItem__field3_;
                @Node.Child @UnsafeAccessedField private Node getModule0_getItem__field4_;

                GetModule0Data() {
                }

                /**
                 * Gives the enclosing node class a lookup with access to these private fields,
                 * which the static field updaters need.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for GetAnnotationsNode, which has two argument children for the function and an
     * optional value.
     */
    @GeneratedBy(AbstractFunctionBuiltins.GetAnnotationsNode.class)
    static final class GetAnnotationsNodeFactory implements NodeFactory<GetAnnotationsNode> {

        @Override
        public Class<GetAnnotationsNode> getNodeClass() {
            return GetAnnotationsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetAnnotationsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final GetAnnotationsNodeFactory GET_ANNOTATIONS_NODE_FACTORY_INSTANCE = new GetAnnotationsNodeFactory();

        static NodeFactory<GetAnnotationsNode> getInstance() {
            return GET_ANNOTATIONS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetAnnotationsNode create(ReadArgumentNode[] arguments) {
            return new GetAnnotationsNodeGen(arguments);
        }

        /**
         * Three specializations: bit 0 for reading from a non-builtin PFunction, bit 1 for setting
         * on it, and bit 2 for a PBuiltinFunction. Bit 3 of the same int belongs to an inlined
         * branch profile.
         */
        @GeneratedBy(AbstractFunctionBuiltins.GetAnnotationsNode.class)
        static final class GetAnnotationsNodeGen extends GetAnnotationsNode {

            /**
             * Gives the inlined profile write access to state_0_, which is why that field is
             * marked for unsafe access.
             */
            private static final InlineSupport.StateField STATE_0_GetAnnotationsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Branch profile stored in one bit, bit 3, of state_0_. It is passed to the read case
             * together with this node as its target.
             */
            private static final InlinedBranchProfile INLINED_GET_MODULE0_CREATE_ANNOTATIONS_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                                            STATE_0_GetAnnotationsNode_UPDATER.subUpdater(3, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Layout example: after a first read, the state is 0b0001. If the profiled branch is
             * later taken, bit 3 is added, giving 0b1001.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child private WriteAttributeToObjectNode writeObject;
            /**
             * Read node used only by the bit 0 case. It is created on first specialization.
             */
            @Node.Child private ReadAttributeFromObjectNode getModule0_readObject_;

            private GetAnnotationsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The test masks with 0b111 instead of comparing to zero, because bit 3 is profile
                // state and does not mean a case is active.
                if ((state_0 & 0b111) != 0) {
                    if ((state_0 & 0b11) != 0 && (arguments0Value_ instanceof PFunction)) {
                        PFunction arguments0Value__ = (PFunction) arguments0Value_;
                        // The read case requires a PNone that passes isNoValue. Any other value is
                        // routed to the set case below.
                        if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            ReadAttributeFromObjectNode readObject__ = this.getModule0_readObject_;
                            if ((readObject__ != null)) {
                                WriteAttributeToObjectNode writeObject_ = this.writeObject;
                                if ((writeObject_ != null) && !PGuards.isBuiltinFunction(arguments0Value__) && PGuards.isNoValue(arguments1Value__)) {
                                    return getModule(arguments0Value__, arguments1Value__, this, readObject__, writeObject_, INLINED_GET_MODULE0_CREATE_ANNOTATIONS_);
                                }
                            }
                        }
                        // The set case reuses the shared write node. Unlike the module node, it
                        // has no separate delete case, so every value that is not no-value lands
                        // here.
                        if ((state_0 & 0b10) != 0) {
                            WriteAttributeToObjectNode writeObject_1 = this.writeObject;
                            if ((writeObject_1 != null) && !PGuards.isBuiltinFunction(arguments0Value__) && !PGuards.isNoValue(arguments1Value_)) {
                                return getModule(arguments0Value__, arguments1Value_, writeObject_1);
                            }
                        }
                    }
                    // Builtin functions are handled without any cached child.
                    if ((state_0 & 0b100) != 0 && (arguments0Value_ instanceof PBuiltinFunction)) {
                        PBuiltinFunction arguments0Value__1 = (PBuiltinFunction) arguments0Value_;
                        return getModule(arguments0Value__1, arguments1Value_, this);
                    }
                }
                // Every miss, including the first call at state zero, ends up here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_,arguments1Value_);
            }

            /**
             * Cases are tried in order: read, set, builtin. Any other first argument raises
             * UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (!PGuards.isBuiltinFunction(arguments0Value_) && PGuards.isNoValue(arguments1Value_)) {
                            // The read node is published behind a fence, so a fast-path reader
                            // that sees it non-null sees it fully built.
                            ReadAttributeFromObjectNode readObject__ = this.insert(ReadAttributeFromObjectNode.create());
                            Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getModule0_readObject_ = readObject__;
                            WriteAttributeToObjectNode writeObject__shared = this.writeObject;
                            WriteAttributeToObjectNode writeObject_;
                            if (writeObject__shared != null) {
                                writeObject_ = writeObject__shared;
                            } else {
                                writeObject_ = this.insert(WriteAttributeToObjectNodeGen.create());
                                if (writeObject_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.writeObject == null) {
                                VarHandle.storeStoreFence();
                                this.writeObject = writeObject_;
                            }
                            // Example: a first read call turns state 0b0000 into 0b0001. A later
                            // set call ORs in 0b10, giving 0b0011.
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return getModule(arguments0Value_, arguments1Value_, this, readObject__, writeObject_, INLINED_GET_MODULE0_CREATE_ANNOTATIONS_);
                        }
                    }
                }
                // Set case for a non-builtin PFunction with a value that fails isNoValue. It
                // reuses or creates the shared write node.
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    if (!PGuards.isBuiltinFunction(arguments0Value_) && !PGuards.isNoValue(arguments1Value)) {
                        WriteAttributeToObjectNode writeObject_1_shared = this.writeObject;
                        WriteAttributeToObjectNode writeObject_1;
                        if (writeObject_1_shared != null) {
                            writeObject_1 = writeObject_1_shared;
                        } else {
                            writeObject_1 = this.insert(WriteAttributeToObjectNodeGen.create());
                            if (writeObject_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.writeObject == null) {
                            VarHandle.storeStoreFence();
                            this.writeObject = writeObject_1;
                        }
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return getModule(arguments0Value_, arguments1Value, writeObject_1);
                    }
                }
                // Builtin case. Only the state bit is recorded, since nothing needs caching.
                if (arguments0Value instanceof PBuiltinFunction) {
                    PBuiltinFunction arguments0Value_ = (PBuiltinFunction) arguments0Value;
                    state_0 = state_0 | 0b100;
                    this.state_0_ = state_0;
                    return getModule(arguments0Value_, arguments1Value, this);
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for GetTypeParamsNode, which has two argument children.
     */
    @GeneratedBy(AbstractFunctionBuiltins.GetTypeParamsNode.class)
    static final class GetTypeParamsNodeFactory implements NodeFactory<GetTypeParamsNode> {

        @Override
        public Class<GetTypeParamsNode> getNodeClass() {
            return GetTypeParamsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetTypeParamsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final GetTypeParamsNodeFactory GET_TYPE_PARAMS_NODE_FACTORY_INSTANCE = new GetTypeParamsNodeFactory();

        static NodeFactory<GetTypeParamsNode> getInstance() {
            return GET_TYPE_PARAMS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetTypeParamsNode create(ReadArgumentNode[] arguments) {
            return new GetTypeParamsNodeGen(arguments);
        }

        /**
         * Four specializations: bit 0 reads from a PFunction, bit 1 sets a value that passes the
         * tuple check, bit 2 handles a value that fails it, and bit 3 handles PBuiltinFunction.
         * Bits 1 and 2 each own a separate inlined tuple check.
         */
        @GeneratedBy(AbstractFunctionBuiltins.GetTypeParamsNode.class)
        static final class GetTypeParamsNodeGen extends GetTypeParamsNode {

            /**
             * Updater for the state int inside SetTypeParamsData. The tuple check and the
             * managed-tuple node used by bit 1 keep their bits there.
             */
            private static final InlineSupport.StateField SET_TYPE_PARAMS_GET_TYPE_PARAMS_NODE_SET_TYPE_PARAMS_STATE_0_UPDATER = InlineSupport.StateField.create(SetTypeParamsData.lookup_(),
                            "setTypeParams_state_0_");
            /**
             * Tuple check for the bit 1 case, using bits 0 to 2 of setTypeParams_state_0_. Its
             * target must be the SetTypeParamsData instance.
             */
            private static final PyTupleCheckNode INLINED_SET_TYPE_PARAMS_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                                            SET_TYPE_PARAMS_GET_TYPE_PARAMS_NODE_SET_TYPE_PARAMS_STATE_0_UPDATER.subUpdater(0, 3)));
            /**
             * Inlined EnsureManagedTupleNode that uses bits 3 to 14 of setTypeParams_state_0_ and
             * two child slots in the data node.
             */
            private static final TupleNodes.EnsureManagedTupleNode INLINED_SET_TYPE_PARAMS_ENSURE_MANAGED_TUPLE_NODE_ = TupleNodesFactory.EnsureManagedTupleNodeGen.inline(
                            InlineSupport.InlineTarget.create(TupleNodes.EnsureManagedTupleNode.class,
                                            SET_TYPE_PARAMS_GET_TYPE_PARAMS_NODE_SET_TYPE_PARAMS_STATE_0_UPDATER.subUpdater(3, 12),
                                            InlineSupport.ReferenceField.create(SetTypeParamsData.lookup_(), "setTypeParams_ensureManagedTupleNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(SetTypeParamsData.lookup_(), "setTypeParams_ensureManagedTupleNode__field2_", Node.class)));
            /**
             * Updater for state_1_, which is used only by the tuple check of the bit 2 case, so
             * that check needs no data node.
             */
            private static final InlineSupport.StateField STATE_1_GetTypeParamsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Tuple check for the non-tuple case, with bits 0 to 2 of state_1_ and this node as
             * its target.
             */
            private static final PyTupleCheckNode INLINED_SET_NOT_TUPLE_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                                            STATE_1_GetTypeParamsNode_UPDATER.subUpdater(0, 3)));

            /**
             * Volatile access to setTypeParams_cache, so executeAndSpecialize can read it with
             * getVolatile and publish it with compareAndSet.
             */
            static final InlineSupport.ReferenceField<SetTypeParamsData> SET_TYPE_PARAMS_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "setTypeParams_cache", SetTypeParamsData.class);

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Only the four specialization bits live here. Inlined state is kept in state_1_ and
             * in the data node.
             */
            @CompilationFinal private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Read node for the bit 0 case. The language object is looked up on each call rather
             * than cached.
             */
            @Node.Child private ReadAttributeFromObjectNode getTypeParams_readObject_;
            /**
             * Single cached instance for the bit 1 case, installed by compare-and-set.
             */
            @Node.Child @UnsafeAccessedField private SetTypeParamsData setTypeParams_cache;

            private GetTypeParamsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Zero means nothing is active yet. Bits 0 to 2 require a PFunction, so they are
                // grouped under one type test.
                if (state_0 != 0) {
                    if ((state_0 & 0b111) != 0 && (arguments0Value_ instanceof PFunction)) {
                        PFunction arguments0Value__ = (PFunction) arguments0Value_;
                        if ((state_0 & 0b1) != 0 && (arguments1Value_ instanceof PNone)) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            ReadAttributeFromObjectNode readObject__ = this.getTypeParams_readObject_;
                            // The read node is checked for null because it is published separately
                            // from the state bit.
                            if ((readObject__ != null) && !PGuards.isBuiltinFunction(arguments0Value__) && PGuards.isNoValue(arguments1Value__)) {
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return getTypeParams(arguments0Value__, arguments1Value__, language__, readObject__);
                            }
                        }
                        if ((state_0 & 0b110) != 0) {
                            if ((state_0 & 0b10) != 0) {
                                // The data node is read in plain mode here. It was published by
                                // compareAndSet before the state bit was set.
                                SetTypeParamsData s1_ = this.setTypeParams_cache;
                                if ((s1_ != null) && !PGuards.isBuiltinFunction(arguments0Value__)) {
                                    // The tuple check runs on each call as a guard. If it fails,
                                    // control moves on to the non-tuple case rather than straight
                                    // to specialization.
                                    if (INLINED_SET_TYPE_PARAMS_TUPLE_CHECK_NODE_.execute(s1_, arguments1Value_)) {
                                        return setTypeParams(arguments0Value__, arguments1Value_, s1_, INLINED_SET_TYPE_PARAMS_TUPLE_CHECK_NODE_, INLINED_SET_TYPE_PARAMS_ENSURE_MANAGED_TUPLE_NODE_,
                                                        s1_.writeObject_);
                                    }
                                }
                            }
                            // Non-tuple case: a non-builtin PFunction with a value that passes
                            // neither isNoValue nor the tuple check.
                            if ((state_0 & 0b100) != 0 && !PGuards.isBuiltinFunction(arguments0Value__) && !PGuards.isNoValue(arguments1Value_)) {
                                if (!INLINED_SET_NOT_TUPLE_TUPLE_CHECK_NODE_.execute(this, arguments1Value_)) {
                                    return setNotTuple(arguments0Value__, arguments1Value_, this, INLINED_SET_NOT_TUPLE_TUPLE_CHECK_NODE_);
                                }
                            }
                        }
                    }
                    // Builtin functions go to builtin for any second argument.
                    if ((state_0 & 0b1000) != 0 && (arguments0Value_ instanceof PBuiltinFunction)) {
                        PBuiltinFunction arguments0Value__1 = (PBuiltinFunction) arguments0Value_;
                        return builtin(arguments0Value__1, arguments1Value_, this);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_,arguments1Value_);
            }

            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                // Order: read, tuple set, non-tuple set, builtin. All the PFunction cases share
                // the one instanceof block, so a PFunction that matches none of them drops to the
                // builtin test and then to the exception.
                int state_0 = state_0_;
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (!PGuards.isBuiltinFunction(arguments0Value_) && PGuards.isNoValue(arguments1Value_)) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            ReadAttributeFromObjectNode readObject__ = this.insert(ReadAttributeFromObjectNode.create());
                            Objects.requireNonNull(readObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getTypeParams_readObject_ = readObject__;
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return getTypeParams(arguments0Value_, arguments1Value_, language__, readObject__);
                        }
                    }
                    // Loop for the single-instance cache of bit 1. It reuses an existing instance
                    // if its guards pass, gives up once one instance has been rejected, and
                    // otherwise builds one and publishes it with compareAndSet, retrying if
                    // another thread published first.
                    SetTypeParamsData s1_;
                    for (int count1_ = 0;;) {
                        // A volatile read is used so that a node installed by another thread is
                        // seen together with its fields.
                        s1_ = SET_TYPE_PARAMS_CACHE_UPDATER.getVolatile(this);
                        SetTypeParamsData s1_original = s1_;
                        // An existing instance is reused only if the receiver is not a builtin
                        // function and the value passes the tuple check run against that
                        // instance's state.
                        if (s1_ != null) {
                            if (!PGuards.isBuiltinFunction(arguments0Value_)) {
                                if (INLINED_SET_TYPE_PARAMS_TUPLE_CHECK_NODE_.execute(s1_, arguments1Value)) {
                                    break;
                                }
                            }
                            // A rejected instance counts against the limit of one. Clearing s1_
                            // makes the next test leave the loop with no match.
                            count1_++;
                            s1_ = null;
                        }
                        // Example: a tuple arrives first with no cache, so count1_ is 0 and a node
                        // is built. A later non-tuple finds the cache, fails the check, reaches
                        // count1_ = 1 and leaves with s1_ null, which routes it to the non-tuple
                        // case.
                        if (s1_ != null || count1_ >= 1) {
                            break;
                        }
                        // A builtin-function receiver can never match this case, so nothing is
                        // allocated for it.
                        if (PGuards.isBuiltinFunction(arguments0Value_)) {
                            s1_ = null;
                            break;
                        }
                        // The candidate is inserted before the tuple check runs, because the check
                        // writes its state into the candidate's fields.
                        s1_ = this.insert(new SetTypeParamsData());
                        // If the value is not a tuple, the candidate is dropped without being
                        // published. Its partly written state is simply discarded.
                        if (!INLINED_SET_TYPE_PARAMS_TUPLE_CHECK_NODE_.execute(s1_, arguments1Value)) {
                            s1_ = null;
                            break;
                        }
                        // The write node is attached to the candidate before publication, so
                        // readers never see a data node without it.
                        WriteAttributeToObjectNode writeObject__ = s1_.insert(WriteAttributeToObjectNodeGen.create());
                        Objects.requireNonNull(writeObject__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.writeObject_ = writeObject__;
                        // Publishes only if the field still holds the value read at the start of
                        // this pass. On failure another thread won, and the loop reads the cache
                        // again.
                        if (SET_TYPE_PARAMS_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                            break;
                        }
                    }
                    // The state is written only when the bit is new, which avoids rewriting a
                    // compilation-final field with the same value.
                    if (s1_ != null) {
                        int state_0_before_ = state_0;
                        state_0 = state_0 | 0b10;
                        if (state_0_before_ != state_0) {
                            this.state_0_ = state_0;
                        }
                        return setTypeParams(arguments0Value_, arguments1Value, s1_, INLINED_SET_TYPE_PARAMS_TUPLE_CHECK_NODE_, INLINED_SET_TYPE_PARAMS_ENSURE_MANAGED_TUPLE_NODE_, s1_.writeObject_);
                    }
                    // The flag records that the non-tuple case is either already active or has
                    // just been activated, and that its guards hold for these arguments.
                    boolean SetNotTuple_duplicateFound_ = false;
                    // If bit 2 is already active and its guards pass, the case is reused without
                    // touching the state.
                    if ((state_0 & 0b100) != 0 && !PGuards.isBuiltinFunction(arguments0Value_) && !PGuards.isNoValue(arguments1Value) && !INLINED_SET_NOT_TUPLE_TUPLE_CHECK_NODE_.execute(this, arguments1Value)) {
                        SetNotTuple_duplicateFound_ = true;
                    }
                    if (!SetNotTuple_duplicateFound_) {
                        // The guards are evaluated again here because the first test is skipped
                        // when bit 2 is not yet set. Running the tuple check also records its
                        // outcome in state_1_.
                        if (!PGuards.isBuiltinFunction(arguments0Value_) && !PGuards.isNoValue(arguments1Value) && !INLINED_SET_NOT_TUPLE_TUPLE_CHECK_NODE_.execute(this, arguments1Value)) {
                            if ((state_0 & 0b100) == 0) {
                                state_0 = state_0 | 0b100;
                                this.state_0_ = state_0;
                                SetNotTuple_duplicateFound_ = true;
                            }
                        }
                    }
                    // The bit is set at most once. On the duplicate path the OR changes nothing,
                    // so no write happens.
                    if (SetNotTuple_duplicateFound_) {
                        int state_0_before_ = state_0;
                        state_0 = state_0 | 0b100;
                        if (state_0_before_ != state_0) {
                            this.state_0_ = state_0;
                        }
                        return setNotTuple(arguments0Value_, arguments1Value, this, INLINED_SET_NOT_TUPLE_TUPLE_CHECK_NODE_);
                    }
                }
                // Builtin case, taken for a PBuiltinFunction with any second argument.
                if (arguments0Value instanceof PBuiltinFunction) {
                    PBuiltinFunction arguments0Value_1 = (PBuiltinFunction) arguments0Value;
                    state_0 = state_0 | 0b1000;
                    this.state_0_ = state_0;
                    return builtin(arguments0Value_1, arguments1Value, this);
                }
                // Reached for receivers that are neither type, or for a PFunction that matched
                // none of its three cases.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            @GeneratedBy(AbstractFunctionBuiltins.GetTypeParamsNode.class)
            @DenyReplace
            private static final class SetTypeParamsData extends Node implements SpecializationDataNode {

                /**
                 * Bits 0 to 2 are used by the tuple check and bits 3 to 14 by the managed-tuple
                 * node.
                 */
                @CompilationFinal @UnsafeAccessedField private int setTypeParams_state_0_;
                @Node.Child @UnsafeAccessedField private Node setTypeParams_ensureManagedTupleNode__field1_;
                @Node.Child @UnsafeAccessedField private Node setTypeParams_ensureManagedTupleNode__field2_;
                /**
                 * Write node owned by this data node. It is set before the data node is published.
                 */
                @Node.Child WriteAttributeToObjectNode writeObject_;

                SetTypeParamsData() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for DictNode. Its node receives both values as execute parameters, so it has no
     * argument children.
     */
    @GeneratedBy(AbstractFunctionBuiltins.DictNode.class)
    static final class DictNodeFactory implements NodeFactory<DictNode> {

        @Override
        public Class<DictNode> getNodeClass() {
            return DictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two generic Node entries: the values come in through execute, not from
            // ReadArgumentNode children.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // An empty signature matches the no-argument create below.
            return List.of(List.of());
        }

        @Override
        public DictNode createNode(Object... arguments) {
            // Only a call with zero arguments is valid, because the node has nothing to configure.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new DictNodeFactory();

        static NodeFactory<DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictNode create() {
            return new DictNodeGen();
        }

        /**
         * Four specializations: bit 0 stores a PDict, bit 1 reads when the value passes isNoValue,
         * bit 2 takes any other value, and bit 3 handles PBuiltinFunction. Bits 4 to 9 of state_0_
         * belong to the inlined SetDictNode.
         */
        @GeneratedBy(AbstractFunctionBuiltins.DictNode.class)
        static final class DictNodeGen extends DictNode {

            private static final InlineSupport.StateField STATE_0_DictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * SetDictNode inlined into bits 4 to 9 of state_0_, with three child slots on this
             * node. Its target is this node.
             */
            private static final SetDictNode INLINED_DICT0_SET_DICT_ = SetDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(SetDictNode.class,
                                            STATE_0_DictNode_UPDATER.subUpdater(4, 6),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field1_", PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field2_", SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict0_setDict__field3_", Node.class)));
            /**
             * Updater for the state int of Dict1Data, which holds the lookup for the bit 1 case.
             */
            private static final InlineSupport.StateField DICT1_DICT_NODE_DICT1_STATE_0_UPDATER = InlineSupport.StateField.create(Dict1Data.lookup_(), "dict1_state_0_");
            /**
             * GetOrCreateDictNode inlined into bits 0 to 8 of dict1_state_0_ and four slots of
             * Dict1Data. Callers pass the Dict1Data instance as its target.
             */
            private static final GetOrCreateDictNode INLINED_DICT1_GET_DICT_ = GetOrCreateDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetOrCreateDictNode.class,
                                            DICT1_DICT_NODE_DICT1_STATE_0_UPDATER.subUpdater(0, 9),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field1_", GetDictIfExistsNode.class),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field2_", PutNode.class),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field3_", SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(Dict1Data.lookup_(), "dict1_getDict__field4_", Node.class)));

            /**
             * Example layout: after a PDict store the low nibble is 0b0001, while bits 4 to 9 may
             * also be set by SetDictNode, so tests mask with 0b1111.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private PutNode dict0_setDict__field1_;
            @Node.Child @UnsafeAccessedField private SetShapeFlagsNode dict0_setDict__field2_;
            @Node.Child @UnsafeAccessedField private Node dict0_setDict__field3_;
            /**
             * Created only when the bit 1 case is first specialized, and published behind a fence.
             */
            @Node.Child private Dict1Data dict1_cache;

            private DictNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Masks out the inlined SetDictNode bits so that they do not count as active
                // cases.
                if ((state_0 & 0b1111) != 0) {
                    if ((state_0 & 0b111) != 0 && (arg0Value instanceof PFunction)) {
                        PFunction arg0Value_ = (PFunction) arg0Value;
                        // PDict values are stored through the inlined SetDictNode and need no
                        // other cache.
                        if ((state_0 & 0b1) != 0 && (arg1Value instanceof PDict)) {
                            PDict arg1Value_ = (PDict) arg1Value;
                            return dict(arg0Value_, arg1Value_, this, INLINED_DICT0_SET_DICT_);
                        }
                        // The bit 1 case needs both its data node and a PNone that passes
                        // isNoValue. A PNone that fails isNoValue goes to the bit 2 case.
                        if ((state_0 & 0b10) != 0 && (arg1Value instanceof PNone)) {
                            PNone arg1Value_1 = (PNone) arg1Value;
                            Dict1Data s1_ = this.dict1_cache;
                            if ((s1_ != null) && PGuards.isNoValue(arg1Value_1)) {
                                return dict(arg0Value_, arg1Value_1, s1_, INLINED_DICT1_GET_DICT_);
                            }
                        }
                        // The catch-all for a PFunction excludes no-value and dict values, so it
                        // never overlaps with the two cases above.
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arg1Value) && !PGuards.isDict(arg1Value)) {
                            return dict(arg0Value_, arg1Value, this);
                        }
                    }
                    // Builtin functions go to builtinCode for any value.
                    if ((state_0 & 0b1000) != 0 /* is-active BuiltinCode, Object */ && (arg0Value instanceof PBuiltinFunction)) {
                        PBuiltinFunction arg0Value_1 = (PBuiltinFunction) arg0Value;
                        return builtinCode(arg0Value_1, arg1Value, this);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value,arg1Value);
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Order: PDict, no-value, other, builtin. A PDict always takes bit 0, because the
                // isDict guard keeps it out of bit 2.
                if (arg0Value instanceof PFunction) {
                    PFunction arg0Value_ = (PFunction) arg0Value;
                    // Activating the PDict case only sets a bit. The inlined SetDictNode
                    // initializes its own state on first use.
                    if (arg1Value instanceof PDict) {
                        PDict arg1Value_ = (PDict) arg1Value;
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return dict(arg0Value_, arg1Value_, this, INLINED_DICT0_SET_DICT_);
                    }
                    // For a PNone that passes isNoValue, a Dict1Data is created so the inlined
                    // GetOrCreateDictNode has somewhere to keep its state.
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_1 = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_1)) {
                            // The fence orders the insertion of the data node before it becomes
                            // visible through dict1_cache.
                            Dict1Data s1_ = this.insert(new Dict1Data());
                            VarHandle.storeStoreFence();
                            this.dict1_cache = s1_;
                            state_0 = state_0 | 0b10;
                            this.state_0_ = state_0;
                            return dict(arg0Value_, arg1Value_1, s1_, INLINED_DICT1_GET_DICT_);
                        }
                    }
                    // Anything else that is neither no-value nor a dict activates bit 2.
                    if (!PGuards.isNoValue(arg1Value) && !PGuards.isDict(arg1Value)) {
                        state_0 = state_0 | 0b100;
                        this.state_0_ = state_0;
                        return dict(arg0Value_, arg1Value, this);
                    }
                }
                // A PBuiltinFunction is accepted with any value and no cache.
                if (arg0Value instanceof PBuiltinFunction) {
                    PBuiltinFunction arg0Value_1 = (PBuiltinFunction) arg0Value;
                    state_0 = state_0 | 0b1000 /* add-active BuiltinCode, Object */;
                    this.state_0_ = state_0;
                    return builtinCode(arg0Value_1, arg1Value, this);
                }
                // There are no child nodes to report, so null is passed along with the two values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            @GeneratedBy(AbstractFunctionBuiltins.DictNode.class)
            @DenyReplace
            private static final class Dict1Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int dict1_state_0_;
                @Node.Child @UnsafeAccessedField private GetDictIfExistsNode dict1_getDict__field1_;
                @Node.Child @UnsafeAccessedField private PutNode dict1_getDict__field2_;
                @Node.Child @UnsafeAccessedField private SetShapeFlagsNode dict1_getDict__field3_;
                @Node.Child @UnsafeAccessedField private Node dict1_getDict__field4_;

                Dict1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for TextSignatureNode, whose node, like the dict node, takes both values through
     * execute and needs no construction arguments.
     */
    @GeneratedBy(AbstractFunctionBuiltins.TextSignatureNode.class)
    public static final class TextSignatureNodeFactory implements NodeFactory<TextSignatureNode> {

        @Override
        public Class<TextSignatureNode> getNodeClass() {
            return TextSignatureNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TextSignatureNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final TextSignatureNodeFactory TEXT_SIGNATURE_NODE_FACTORY_INSTANCE = new TextSignatureNodeFactory();

        public static NodeFactory<TextSignatureNode> getInstance() {
            return TEXT_SIGNATURE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TextSignatureNode create() {
            return new TextSignatureNodeGen();
        }

        /**
         * Four specializations on bits 0 to 3: getFunction and setFunction for a non-builtin
         * PFunction, and getBuiltin and setBuiltin for PBuiltinFunction. Bit 4 holds an inlined
         * PRaiseNode.
         */
        @GeneratedBy(AbstractFunctionBuiltins.TextSignatureNode.class)
        public static final class TextSignatureNodeGen extends TextSignatureNode {

            private static final InlineSupport.StateField STATE_0_TextSignatureNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * PRaiseNode inlined into a single bit, bit 4, of state_0_ and passed to getFunction
             * together with this node as its target.
             */
            private static final PRaiseNode INLINED_GET_FUNCTION_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_TextSignatureNode_UPDATER.subUpdater(4, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Read node owned only by getFunction. It is not shared with the setter.
             */
            @Node.Child private ReadAttributeFromObjectNode getFunction_readNode_;
            /**
             * Write node owned only by setFunction. It is created on that case's first use.
             */
            @Node.Child private WriteAttributeToObjectNode setFunction_writeNode_;

            private TextSignatureNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The 0b1111 mask leaves out bit 4, which is raise-node state and not an active
                // case.
                if ((state_0 & 0b1111) != 0 /* is-active GetFunction, SetFunction, GetBuiltin, SetBuiltin */) {
                    if ((state_0 & 0b11) != 0 /* is-active GetFunction, SetFunction */ && (arg0Value instanceof PFunction)) {
                        PFunction arg0Value_ = (PFunction) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active GetFunction */ && (arg1Value instanceof PNone)) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            ReadAttributeFromObjectNode readNode__ = this.getFunction_readNode_;
                            // The read node is checked for null because it is published before,
                            // but separately from, the state bit.
                            if ((readNode__ != null) && !PGuards.isBuiltinFunction(arg0Value_) && PGuards.isNoValue(arg1Value_)) {
                                return getFunction(arg0Value_, arg1Value_, this, readNode__, INLINED_GET_FUNCTION_RAISE_NODE_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active SetFunction */) {
                            WriteAttributeToObjectNode writeNode__ = this.setFunction_writeNode_;
                            // The setter takes any value that fails isNoValue. There is no
                            // separate delete case here.
                            if ((writeNode__ != null) && !PGuards.isBuiltinFunction(arg0Value_) && !PGuards.isNoValue(arg1Value)) {
                                return setFunction(arg0Value_, arg1Value, writeNode__);
                            }
                        }
                    }
                    // Bits 2 and 3 both need a PBuiltinFunction, so a single type test covers
                    // them.
                    if ((state_0 & 0b1100) != 0 /* is-active GetBuiltin, SetBuiltin */ && (arg0Value instanceof PBuiltinFunction)) {
                        PBuiltinFunction arg0Value_1 = (PBuiltinFunction) arg0Value;
                        if ((state_0 & 0b100) != 0 /* is-active GetBuiltin */ && (arg1Value instanceof PNone)) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if (PGuards.isNoValue(arg1Value_)) {
                                return getBuiltin(arg0Value_1, arg1Value_, this);
                            }
                        }
                        // The builtin setter takes any value that fails isNoValue, without caching
                        // anything.
                        if ((state_0 & 0b1000) != 0 /* is-active SetBuiltin */ && !PGuards.isNoValue(arg1Value)) {
                            return setBuiltin(arg0Value_1, arg1Value, this);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value,arg1Value);
            }

            /**
             * Order: function read, function write, builtin read, builtin write. Whether an
             * argument counts as a read or a write is decided by isNoValue on the second argument.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PFunction) {
                    PFunction arg0Value_ = (PFunction) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Example: a PFunction with a second argument that passes isNoValue sets
                        // bit 0. Passing a string to the same node afterwards adds bit 1, giving
                        // 0b0011.
                        if (!PGuards.isBuiltinFunction(arg0Value_) && PGuards.isNoValue(arg1Value_)) {
                            ReadAttributeFromObjectNode readNode__ = this.insert(ReadAttributeFromObjectNode.create());
                            Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getFunction_readNode_ = readNode__;
                            state_0 = state_0 | 0b1 /* add-active GetFunction */;
                            this.state_0_ = state_0;
                            return getFunction(arg0Value_, arg1Value_, this, readNode__, INLINED_GET_FUNCTION_RAISE_NODE_);
                        }
                    }
                    // The write node is created and published behind a fence before bit 1 becomes
                    // visible.
                    if (!PGuards.isBuiltinFunction(arg0Value_) && !PGuards.isNoValue(arg1Value)) {
                        WriteAttributeToObjectNode writeNode__ = this.insert(WriteAttributeToObjectNodeGen.create());
                        Objects.requireNonNull(writeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setFunction_writeNode_ = writeNode__;
                        state_0 = state_0 | 0b10 /* add-active SetFunction */;
                        this.state_0_ = state_0;
                        return setFunction(arg0Value_, arg1Value, writeNode__);
                    }
                }
                // Builtin receivers need no cached nodes, so only the state bit changes.
                if (arg0Value instanceof PBuiltinFunction) {
                    PBuiltinFunction arg0Value_1 = (PBuiltinFunction) arg0Value;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            state_0 = state_0 | 0b100 /* add-active GetBuiltin */;
                            this.state_0_ = state_0;
                            return getBuiltin(arg0Value_1, arg1Value_, this);
                        }
                    }
                    // Any value that fails isNoValue activates the builtin setter.
                    if (!PGuards.isNoValue(arg1Value)) {
                        state_0 = state_0 | 0b1000 /* add-active SetBuiltin */;
                        this.state_0_ = state_0;
                        return setBuiltin(arg0Value_1, arg1Value, this);
                    }
                }
                // Reached for receivers that are neither kind, or for a PFunction that fails the
                // isBuiltinFunction guard.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Factory for CallNode. Its node reads the callee, the positional argument array and the
     * keyword array from three children.
     */
    @GeneratedBy(AbstractFunctionBuiltins.CallNode.class)
    public static final class CallNodeFactory implements NodeFactory<CallNode> {

        @Override
        public Class<CallNode> getNodeClass() {
            return CallNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument children: the callee, an Object[] of positional values and a
            // PKeyword[] of keywords.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CallNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final CallNodeFactory CALL_NODE_FACTORY_INSTANCE = new CallNodeFactory();

        public static NodeFactory<CallNode> getInstance() {
            return CALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CallNode create(ReadArgumentNode[] arguments) {
            return new CallNodeGen(arguments);
        }

        /**
         * Two specializations: bit 0 calls a PFunction and bit 1 calls a PBuiltinFunction. Each
         * has its own inlined cached-call node, whose state uses bits 2 to 4 and 5 to 7 of
         * state_0_.
         */
        @GeneratedBy(AbstractFunctionBuiltins.CallNode.class)
        public static final class CallNodeGen extends CallNode {

            private static final InlineSupport.StateField STATE_0_CallNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Cached call node for PFunction callees, inlined into bits 2 to 4 of state_0_ and
             * three child slots on this node.
             */
            private static final CallDispatchers.FunctionCachedCallNode INLINED_IT0_CALL_NODE_ = FunctionCachedCallNodeGen.inline(
                            InlineSupport.InlineTarget.create(CallDispatchers.FunctionCachedCallNode.class,
                                            STATE_0_CallNode_UPDATER.subUpdater(2, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_callNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_callNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it0_callNode__field3_", Node.class)));
            /**
             * Cached call node for PBuiltinFunction callees, inlined into bits 5 to 7 and three
             * other slots, so the two call paths never share state.
             */
            private static final CallDispatchers.BuiltinFunctionCachedCallNode INLINED_IT1_CALL_NODE_ = BuiltinFunctionCachedCallNodeGen.inline(
                            InlineSupport.InlineTarget.create(CallDispatchers.BuiltinFunctionCachedCallNode.class,
                                            STATE_0_CallNode_UPDATER.subUpdater(5, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_callNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_callNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it1_callNode__field3_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These six generic slots are filled lazily by the two inlined call nodes as they
             * specialize.
             */
            @Node.Child @UnsafeAccessedField private Node it0_callNode__field1_;
            @Node.Child @UnsafeAccessedField private Node it0_callNode__field2_;
            @Node.Child @UnsafeAccessedField private Node it0_callNode__field3_;
            @Node.Child @UnsafeAccessedField private Node it1_callNode__field1_;
            @Node.Child @UnsafeAccessedField private Node it1_callNode__field2_;
            @Node.Child @UnsafeAccessedField private Node it1_callNode__field3_;

            /**
             * Copies up to three argument children. Any missing entries stay null.
             */
            private CallNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The 0b11 mask ignores the call-node bits above bit 1. The array type tests come
                // before the callee test because both cases need them.
                if ((state_0 & 0b11) != 0 /* is-active Function, Builtin */ && (arguments1Value_ instanceof Object[])) {
                    Object[] arguments1Value__ = (Object[]) arguments1Value_;
                    // Keywords must arrive as a PKeyword array. Any other shape falls through to
                    // the slow path and ends in an exception.
                    if ((arguments2Value_ instanceof PKeyword[])) {
                        PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                        // For a PFunction callee, the frame is passed so that the cached call node
                        // can perform the call.
                        if ((state_0 & 0b1) != 0 /* is-active Function */ && (arguments0Value_ instanceof PFunction)) {
                            PFunction arguments0Value__ = (PFunction) arguments0Value_;
                            return doIt(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, this, INLINED_IT0_CALL_NODE_);
                        }
                        // Builtin callees use the separate inlined call node, with this node as
                        // the target for both.
                        if ((state_0 & 0b10) != 0 /* is-active Builtin */ && (arguments0Value_ instanceof PBuiltinFunction)) {
                            PBuiltinFunction arguments0Value__1 = (PBuiltinFunction) arguments0Value_;
                            return doIt(frameValue, arguments0Value__1, arguments1Value__, arguments2Value__, this, INLINED_IT1_CALL_NODE_);
                        }
                    }
                }
                // A callee of a type that is not yet active, or wrongly typed arrays, lead here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue,arguments0Value_,arguments1Value_,arguments2Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value,
                            Object arguments2Value) {
                int state_0 = state_0_;
                // Example: a PFunction with an Object[] and a PKeyword[] sets bit 0. Passing a
                // list instead of Object[] matches nothing and raises
                // UnsupportedSpecializationException.
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    if (arguments2Value instanceof PKeyword[]) {
                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                        if (arguments0Value instanceof PFunction) {
                            PFunction arguments0Value_ = (PFunction) arguments0Value;
                            state_0 = state_0 | 0b1 /* add-active Function */;
                            this.state_0_ = state_0;
                            return doIt(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, this, INLINED_IT0_CALL_NODE_);
                        }
                        if (arguments0Value instanceof PBuiltinFunction) {
                            PBuiltinFunction arguments0Value_1 = (PBuiltinFunction) arguments0Value;
                            state_0 = state_0 | 0b10 /* add-active Builtin */;
                            this.state_0_ = state_0;
                            return doIt(frameValue, arguments0Value_1, arguments1Value_, arguments2Value_, this, INLINED_IT1_CALL_NODE_);
                        }
                    }
                }
                // All three child nodes and values are reported so that the failing argument can
                // be identified.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for GetClosureNode, which has one argument child for the function.
     */
    @GeneratedBy(AbstractFunctionBuiltins.GetClosureNode.class)
    public static final class GetClosureNodeFactory implements NodeFactory<GetClosureNode> {

        @Override
        public Class<GetClosureNode> getNodeClass() {
            return GetClosureNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single ReadArgumentNode for the object whose closure is requested.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetClosureNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final GetClosureNodeFactory GET_CLOSURE_NODE_FACTORY_INSTANCE = new GetClosureNodeFactory();

        public static NodeFactory<GetClosureNode> getInstance() {
            return GET_CLOSURE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetClosureNode create(ReadArgumentNode[] arguments) {
            return new GetClosureNodeGen(arguments);
        }

        /**
         * Two cases: bit 0 for a non-builtin PFunction, which gets the language object, and bit 1
         * as a fallback for every other value. The node therefore never throws
         * UnsupportedSpecializationException.
         */
        @GeneratedBy(AbstractFunctionBuiltins.GetClosureNode.class)
        public static final class GetClosureNodeGen extends GetClosureNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @CompilationFinal private int state_0_;

            private GetClosureNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Exact complement of the bit 0 guard. It is true unless the value is a PFunction that
             * fails isBuiltinFunction, so the two cases never overlap.
             */
            private boolean fallbackGuard_(Object arguments0Value_) {
                if ((arguments0Value_ instanceof PFunction)) {
                    PFunction arguments0Value__ = (PFunction) arguments0Value_;
                    if (!PGuards.isBuiltinFunction(arguments0Value__)) {
                        return false;
                    }
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The comparison with zero works here because state_0_ holds only the two case
                // bits and no inlined state.
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active Function */ && (arguments0Value_ instanceof PFunction)) {
                        PFunction arguments0Value__ = (PFunction) arguments0Value_;
                        if (!PGuards.isBuiltinFunction(arguments0Value__)) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return getClosure(arguments0Value__, language__);
                        }
                    }
                    // The fallback is reached only when its guard confirms that the bit 0 case
                    // does not apply, even if both bits are set.
                    if ((state_0 & 0b10) != 0 /* is-active Fallback */) {
                        if (fallbackGuard_(arguments0Value_)) {
                            return getClosure(arguments0Value_, this);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_);
            }

            /**
             * A non-builtin PFunction activates bit 0. Everything else, including null, activates
             * the fallback.
             */
            private Object executeAndSpecialize(Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    if (!PGuards.isBuiltinFunction(arguments0Value_)) {
                        PythonLanguage language__ = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1 /* add-active Function */;
                        this.state_0_ = state_0;
                        return getClosure(arguments0Value_, language__);
                    }
                }
                // Example: calling with an int first gives state 0b10. A later non-builtin
                // PFunction adds bit 0, giving 0b11.
                state_0 = state_0 | 0b10 /* add-active Fallback */;
                this.state_0_ = state_0;
                return getClosure(arguments0Value, this);
            }

        }
    }

    /**
     * Factory for GetGlobalsNode, which has one argument child.
     */
    @GeneratedBy(AbstractFunctionBuiltins.GetGlobalsNode.class)
    public static final class GetGlobalsNodeFactory implements NodeFactory<GetGlobalsNode> {

        @Override
        public Class<GetGlobalsNode> getNodeClass() {
            return GetGlobalsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetGlobalsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final GetGlobalsNodeFactory GET_GLOBALS_NODE_FACTORY_INSTANCE = new GetGlobalsNodeFactory();

        public static NodeFactory<GetGlobalsNode> getInstance() {
            return GET_GLOBALS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetGlobalsNode create(ReadArgumentNode[] arguments) {
            return new GetGlobalsNodeGen(arguments);
        }

        /**
         * Bit 0 handles a non-builtin PFunction using an inlined dict lookup and condition
         * profile. Bit 1 is the fallback for all other values, chosen through the same complement
         * guard as the closure node.
         */
        @GeneratedBy(AbstractFunctionBuiltins.GetGlobalsNode.class)
        public static final class GetGlobalsNodeGen extends GetGlobalsNode {

            private static final InlineSupport.StateField STATE_0_GetGlobalsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetOrCreateDictNode inlined into bits 2 to 10 of state_0_ and four slots on this
             * node.
             */
            private static final GetOrCreateDictNode INLINED_GET_GLOBALS_GET_DICT_ = GetOrCreateDictNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetOrCreateDictNode.class,
                                            STATE_0_GetGlobalsNode_UPDATER.subUpdater(2, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGlobals_getDict__field1_", GetDictIfExistsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGlobals_getDict__field2_", PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGlobals_getDict__field3_", SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGlobals_getDict__field4_", Node.class)));
            /**
             * Two-bit condition profile at bits 11 and 12 of state_0_, passed alongside the dict
             * lookup.
             */
            private static final InlinedConditionProfile INLINED_GET_GLOBALS_MODULE_GLOBALS_ = InlinedConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                            STATE_0_GetGlobalsNode_UPDATER.subUpdater(11, 2)));

            @Node.Child private ReadArgumentNode arguments0_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * The slots of the inlined dict lookup. They start empty and are filled as it
             * specializes.
             */
            @Node.Child @UnsafeAccessedField private GetDictIfExistsNode getGlobals_getDict__field1_;
            @Node.Child @UnsafeAccessedField private PutNode getGlobals_getDict__field2_;
            @Node.Child @UnsafeAccessedField private SetShapeFlagsNode getGlobals_getDict__field3_;
            @Node.Child @UnsafeAccessedField private Node getGlobals_getDict__field4_;

            private GetGlobalsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            private boolean fallbackGuard_(Object arguments0Value_) {
                if ((arguments0Value_ instanceof PFunction)) {
                    PFunction arguments0Value__ = (PFunction) arguments0Value_;
                    if (!PGuards.isBuiltinFunction(arguments0Value__)) {
                        return false;
                    }
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // Only bits 0 and 1 mark active cases. The higher bits belong to the inlined dict
                // lookup and profile.
                if ((state_0 & 0b11) != 0 /* is-active Function, Fallback */) {
                    if ((state_0 & 0b1) != 0 /* is-active Function */ && (arguments0Value_ instanceof PFunction)) {
                        PFunction arguments0Value__ = (PFunction) arguments0Value_;
                        if (!PGuards.isBuiltinFunction(arguments0Value__)) {
                            return getGlobals(arguments0Value__, this, INLINED_GET_GLOBALS_GET_DICT_, INLINED_GET_GLOBALS_MODULE_GLOBALS_);
                        }
                    }
                    // The fallback guard makes sure a non-builtin PFunction never takes this path.
                    if ((state_0 & 0b10) != 0 /* is-active Fallback */) {
                        if (fallbackGuard_(arguments0Value_)) {
                            return getGlobals(arguments0Value_, this);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_);
            }

            /**
             * Same selection as in the closure node: a non-builtin PFunction sets bit 0 and
             * anything else sets bit 1, so no input is rejected.
             */
            private Object executeAndSpecialize(Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PFunction) {
                    PFunction arguments0Value_ = (PFunction) arguments0Value;
                    if (!PGuards.isBuiltinFunction(arguments0Value_)) {
                        state_0 = state_0 | 0b1 /* add-active Function */;
                        this.state_0_ = state_0;
                        return getGlobals(arguments0Value_, this, INLINED_GET_GLOBALS_GET_DICT_, INLINED_GET_GLOBALS_MODULE_GLOBALS_);
                    }
                }
                // Activating the fallback leaves the inlined dict and profile bits untouched,
                // because that path does not use them.
                state_0 = state_0 | 0b10 /* add-active Fallback */;
                this.state_0_ = state_0;
                return getGlobals(arguments0Value, this);
            }

        }
    }

    /**
     * Returns the eight factory singletons in a fixed, immutable list. Adding a builtin node means
     * adding its factory here as well.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                CallNodeFactory.getInstance(),
                GetClosureNodeFactory.getInstance(),
                GetGlobalsNodeFactory.getInstance(),
                GetModuleNodeFactory.getInstance(),
                GetAnnotationsNodeFactory.getInstance(),
                GetTypeParamsNodeFactory.getInstance(),
                DictNodeFactory.getInstance(),
                TextSignatureNodeFactory.getInstance());
    }
}
