/*
 * Builds executable nodes for two sys-module builtins, a breakpoint hook and a recursion limit
 * reader, each through a singleton NodeFactory that checks its create arguments and wraps a
 * ReadArgumentNode array. The breakpoint hook node reads a positional array and a keyword array
 * from the frame. On its first call it creates and caches its helper child nodes, then sets a
 * state bit so that later calls with the same argument types go straight to doHook. The recursion
 * limit node keeps no state: it reads one argument and passes it to getRecLim when it is a
 * PythonModule.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyImportImport;
import com.oracle.graal.python.lib.PyImportImportNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectIsInstanceNode;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    /**
     * Stateless factory for the breakpoint hook node; callers reach it only through getInstance,
     * because the constructor is private.
     */
    @GeneratedBy(SysModuleBuiltins.BreakpointHookNode.class)
    static final class BreakpointHookNodeFactory implements NodeFactory<SysModuleBuiltins.BreakpointHookNode> {

        /**
         * Sole instance, created when the class initializes and shared by every caller of
         * getInstance.
         */
        private static final BreakpointHookNodeFactory BREAKPOINT_HOOK_NODE_FACTORY_INSTANCE = new BreakpointHookNodeFactory();

        private BreakpointHookNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.BreakpointHookNode> getNodeClass() {
            return SysModuleBuiltins.BreakpointHookNode.class;
        }

        /**
         * Two argument children, matching arguments0_ and arguments1_ in the node; execute treats
         * the first as an Object[] of positional values and the second as a PKeyword[] of
         * keywords.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Exactly one create signature exists: a single ReadArgumentNode array, which createNode
         * checks for and create accepts.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.BreakpointHookNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode[]; for
            // example createNode(new ReadArgumentNode[]{a, b}) succeeds, while createNode(a, b)
            // has length 2 and throws. A null array passes through to the constructor, which then
            // leaves both child fields null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysModuleBuiltins.BreakpointHookNode> getInstance() {
            return BREAKPOINT_HOOK_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a newly constructed node and never null,
         * so callers caching its result need no default-value check.
         */
        @NeverDefault
        public static SysModuleBuiltins.BreakpointHookNode create(ReadArgumentNode[] arguments) {
            return new BreakpointHookNodeGen(arguments);
        }

        /**
         * Concrete breakpoint hook node: holds the two argument children, two int state words, the
         * cached helper nodes, and the fields that back three inlined helper nodes.
         */
        @GeneratedBy(SysModuleBuiltins.BreakpointHookNode.class)
        static final class BreakpointHookNodeGen extends SysModuleBuiltins.BreakpointHookNode {

            /**
             * Updater over state_0_. Bit 0 marks the single doHook specialization as active, and
             * subUpdater carves further bit ranges out of the same int for inlined nodes: offset 1
             * length 2 for the attribute lookup, offset 3 length 26 for the import, covering bits
             * 0 through 28.
             */
            private static final InlineSupport.StateField STATE_0_BreakpointHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static attribute-lookup node shared by all instances; its per-node data lives in
             * this node's state bits and in the getAttr__field fields, which are located by name
             * and type through MethodHandles.lookup, so renaming or retyping those fields breaks
             * class initialization.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_BreakpointHookNode_UPDATER.subUpdater(1, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
            /**
             * Inlined import node, built the same way: 26 state bits in state_0_ plus fourteen
             * reference fields, whose names and types here must match the importNode__field
             * declarations below one for one.
             */
            private static final PyImportImport INLINED_IMPORT_NODE_ = PyImportImportNodeGen.inline(InlineSupport.InlineTarget.create(PyImportImport.class, STATE_0_BreakpointHookNode_UPDATER.subUpdater(3, 26),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field1_", DictBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field2_", ListBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field3_", TupleBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field4_", DictBuiltins.GetItemNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field8_", CallNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field9_", AbstractImportNode.PyImportImportModuleLevelObject.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field10_", GetDictIfExistsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field11_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field12_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field13_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "importNode__field14_", ReadFrameNode.class)));
            /**
             * Second state word, needed because state_0_ already uses 29 bits and the error
             * profile below needs 17 more; 29 + 17 = 46 would not fit in one 32-bit int.
             */
            private static final InlineSupport.StateField STATE_1_BreakpointHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Inlined profile for recognising attribute errors, using bits 0 through 16 of
             * state_1_ and three reference fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ATTR_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                            STATE_1_BreakpointHookNode_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "attrErrorProfile__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "attrErrorProfile__field2_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "attrErrorProfile__field3_", IsSubtypeNode.class)));

            /**
             * Child that yields the positional argument array; execute evaluates it on every call
             * before any state check.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            /**
             * Child that yields the keyword array; it is evaluated right after arguments0_,
             * keeping that order on every call.
             */
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * CompilationFinal lets compiled code treat the state as constant; it changes only on
             * the slow path, after the compiled code has been invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Cached helper nodes below stay null until executeAndSpecialize fills them, and the
             * fast path checks each for null before using it.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;
            @Node.Child private CallNode callNode_;
            /**
             * Backing storage for the inlined helper nodes; this class never reads these fields
             * directly, since the static inlined nodes access them through the references built
             * above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode importNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode importNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode importNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode importNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node importNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node importNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node importNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode importNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private AbstractImportNode.PyImportImportModuleLevelObject importNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode importNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode importNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode importNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node importNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadFrameNode importNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node attrErrorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode attrErrorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode attrErrorProfile__field3_;
            /**
             * Remaining cached helpers passed as arguments to doHook: the instance check, the
             * warning node and four TruffleString operations.
             */
            @Node.Child private PyObjectIsInstanceNode isInstanceNode_;
            @Node.Child private WarningsModuleBuiltins.WarnNode warnNode_;
            @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child private TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;
            @Node.Child private TruffleString.LastIndexOfCodePointNode lastIndexOfCodePointNode_;
            @Node.Child private TruffleString.SubstringNode substringNode_;

            /**
             * Missing entries become null and entries beyond the second are ignored; for a
             * one-element array, arguments1_ stays null.
             */
            private BreakpointHookNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // State is read once into a local so every check in this call sees the same value.
                int state0Value = state_0_;
                // Both arguments are evaluated before the state check, so each is evaluated once
                // per call even when control falls through to the slow path, which receives the
                // values already computed.
                Object argument0Value = this.arguments0_.execute(frameValue);
                Object argument1Value = this.arguments1_.execute(frameValue);
                // Fast path only when bit 0 is set and the arguments are an Object[] and a
                // PKeyword[]; any other combination goes to the slow path.
                if ((state0Value & 0b1) != 0)  {
                    if (argument0Value instanceof Object[] && (argument1Value instanceof PKeyword[])) {
                        Object[] argument0Value_ = (Object[]) argument0Value;
                        PKeyword[] argument1Value_ = (PKeyword[]) argument1Value;
                        IndirectCallData.BoundaryCallData boundaryCallDataCached = this.boundaryCallData_;
                        // Each cached helper must be non-null; if any is still null the call takes
                        // the slow path rather than passing null into doHook.
                        if (boundaryCallDataCached != null) {
                            CallNode callNodeCached = this.callNode_;
                            if (callNodeCached != null) {
                                PyObjectIsInstanceNode isInstanceNodeCached = this.isInstanceNode_;
                                if (isInstanceNodeCached != null) {
                                    WarningsModuleBuiltins.WarnNode warnNodeCached = this.warnNode_;
                                    if (warnNodeCached != null) {
                                        TruffleString.CodePointLengthNode codePointLengthNodeCached = this.codePointLengthNode_;
                                        if (codePointLengthNodeCached != null) {
                                            TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeCached = this.codePointAtIndexNode_;
                                            if (codePointAtIndexNodeCached != null) {
                                                TruffleString.LastIndexOfCodePointNode lastIndexOfCodePointNodeCached = this.lastIndexOfCodePointNode_;
                                                if (lastIndexOfCodePointNodeCached != null) {
                                                    TruffleString.SubstringNode substringNodeCached = this.substringNode_;
                                                    if (substringNodeCached != null) {
                                                        // The node itself is the inlining target because the
                                                        // inlined helpers keep their state in this node's
                                                        // fields.
                                                        Node inliningTarget = this;
                                                        // doHook gets the cached child nodes together with
                                                        // the three static inlined nodes, which work on this
                                                        // node's state through inliningTarget.
                                                        return doHook(frameValue, argument0Value_, argument1Value_, inliningTarget, boundaryCallDataCached, callNodeCached, INLINED_GET_ATTR_, INLINED_IMPORT_NODE_, INLINED_ATTR_ERROR_PROFILE_, isInstanceNodeCached, warnNodeCached, codePointLengthNodeCached, codePointAtIndexNodeCached, lastIndexOfCodePointNodeCached, substringNodeCached);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code and returns to the interpreter before the state
                // changes, so no compiled code keeps running on an assumption the slow path is
                // about to alter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, argument0Value, argument1Value);
            }

            /**
             * Slow path, reached on the first call and whenever a fast-path check fails: it
             * creates all helper nodes, stores them, sets bit 0 and then calls doHook with the new
             * instances.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object argument0Value,
                            Object argument1Value) {
                int state0Value = this.state_0_;
                Node inliningTarget = null;
                // Only the (Object[], PKeyword[]) combination is handled; for example a null
                // keyword value fails the instanceof test and ends in the exception at the bottom.
                if (argument0Value instanceof Object[] && (argument1Value instanceof PKeyword[])) {
                    Object[] argument0Value_ = (Object[]) argument0Value;
                    PKeyword[] argument1Value_ = (PKeyword[]) argument1Value;
                    {
                        inliningTarget = this;
                        // insert adopts the new node as a child of this node; requireNonNull
                        // enforces that a cache initializer never yields null.
                        IndirectCallData.BoundaryCallData boundaryCallDataCached1 = this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                        Objects.requireNonNull(boundaryCallDataCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The store-store fence makes the node's construction visible before the
                        // field that publishes it, so a thread that sees a non-null field also
                        // sees a fully built node; the same pattern repeats for each helper below.
                        VarHandle.storeStoreFence();
                        this.boundaryCallData_ = boundaryCallDataCached1;
                        CallNode callNodeCached1 = this.insert((CallNode.create()));
                        Objects.requireNonNull(callNodeCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.callNode_ = callNodeCached1;
                        PyObjectIsInstanceNode isInstanceNodeCached1 = this.insert((PyObjectIsInstanceNode.create()));
                        Objects.requireNonNull(isInstanceNodeCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.isInstanceNode_ = isInstanceNodeCached1;
                        WarningsModuleBuiltins.WarnNode warnNodeCached1 = this.insert((WarningsModuleBuiltins.WarnNode.create()));
                        Objects.requireNonNull(warnNodeCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.warnNode_ = warnNodeCached1;
                        TruffleString.CodePointLengthNode codePointLengthNodeCached1 = this.insert((TruffleString.CodePointLengthNode.create()));
                        Objects.requireNonNull(codePointLengthNodeCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.codePointLengthNode_ = codePointLengthNodeCached1;
                        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNodeCached1 = this.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                        Objects.requireNonNull(codePointAtIndexNodeCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.codePointAtIndexNode_ = codePointAtIndexNodeCached1;
                        TruffleString.LastIndexOfCodePointNode lastIndexOfCodePointNodeCached1 = this.insert((TruffleString.LastIndexOfCodePointNode.create()));
                        Objects.requireNonNull(lastIndexOfCodePointNodeCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.lastIndexOfCodePointNode_ = lastIndexOfCodePointNodeCached1;
                        TruffleString.SubstringNode substringNodeCached1 = this.insert((TruffleString.SubstringNode.create()));
                        Objects.requireNonNull(substringNodeCached1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.substringNode_ = substringNodeCached1;
                        // The specialization bit is stored only after every cache field has been
                        // written, so the fast path can take bit 0 as meaning all helpers are in
                        // place.
                        state0Value = state0Value | 0b1;
                        state_0_ = state0Value;
                        return doHook(frameValue, argument0Value_, argument1Value_, inliningTarget, boundaryCallDataCached1, callNodeCached1, INLINED_GET_ATTR_, INLINED_IMPORT_NODE_, INLINED_ATTR_ERROR_PROFILE_, isInstanceNodeCached1, warnNodeCached1, codePointLengthNodeCached1, codePointAtIndexNodeCached1, lastIndexOfCodePointNodeCached1, substringNodeCached1);
                    }
                }
                // Reports the two argument children and the values they produced, for inputs that
                // are not an Object[] with a PKeyword[].
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, argument0Value, argument1Value);
            }

        }
    }

    /**
     * Stateless factory for the recursion limit node, built the same way as the breakpoint hook
     * factory but with a single argument child.
     */
    @GeneratedBy(SysModuleBuiltins.GetRecursionLimitNode.class)
    static final class GetRecursionLimitNodeFactory implements NodeFactory<SysModuleBuiltins.GetRecursionLimitNode> {

        /**
         * Sole shared instance, returned by getInstance.
         */
        private static final GetRecursionLimitNodeFactory GET_RECURSION_LIMIT_NODE_FACTORY_INSTANCE = new GetRecursionLimitNodeFactory();

        private GetRecursionLimitNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.GetRecursionLimitNode> getNodeClass() {
            return SysModuleBuiltins.GetRecursionLimitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One argument child, which the node evaluates and expects to be a PythonModule.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.GetRecursionLimitNode createNode(Object... arguments) {
            // Same rule as the other factory: exactly one argument, null or a ReadArgumentNode[],
            // otherwise IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysModuleBuiltins.GetRecursionLimitNode> getInstance() {
            return GET_RECURSION_LIMIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a new node, never null.
         */
        @NeverDefault
        public static SysModuleBuiltins.GetRecursionLimitNode create(ReadArgumentNode[] arguments) {
            return new GetRecursionLimitNodeGen(arguments);
        }

        /**
         * Recursion limit node with a single child and no state word or caches, so nothing is
         * recorded between calls.
         */
        @GeneratedBy(SysModuleBuiltins.GetRecursionLimitNode.class)
        static final class GetRecursionLimitNodeGen extends SysModuleBuiltins.GetRecursionLimitNode {

            @Node.Child private ReadArgumentNode arguments0_;

            private GetRecursionLimitNodeGen(ReadArgumentNode[] arguments) {
                // A null or empty array leaves arguments0_ null; entries after the first are
                // ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object argument0Value = this.arguments0_.execute(frameValue);
                // Only a PythonModule is accepted, and the value is handed to getRecLim unchanged.
                if (argument0Value instanceof PythonModule) {
                    PythonModule argument0Value_ = (PythonModule) argument0Value;
                    return getRecLim(argument0Value_);
                }
                // With no specialization to add, the slow path just invalidates compiled code and
                // reports the unsupported value with its child node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, argument0Value);
            }

        }
    }

}
