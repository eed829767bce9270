/*
 * Supplies singleton node factories and specialized nodes for two built-ins: one reads four call
 * arguments and the other reads two. Each factory's createNode accepts a single ReadArgumentNode
 * array and passes it to a node constructor, which keeps the readers as child nodes. On each call
 * the four-argument node evaluates its readers, then tests bits of an int state field to see which
 * handler cases are already enabled. If none fits, it leaves compiled code and runs
 * executeAndSpecialize, which creates the shared helper nodes, sets the matching bit and calls the
 * handler, so later calls with the same argument shapes stay on the fast path. The two-argument
 * node packs the state of three inlined helpers into bit ranges of its own int fields.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.traceback.PTraceback;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltinsFactory;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Groups the per-builtin factories; both nested factories are package-private and are reached
 * through their static getInstance methods.
 */
@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    @GeneratedBy(SysModuleBuiltins.ExceptHookNode.class)
    static final class ExceptHookNodeFactory implements NodeFactory<SysModuleBuiltins.ExceptHookNode> {

        /**
         * The one shared instance; the private constructor below prevents any other, so
         * getInstance always returns this object.
         */
        private static final ExceptHookNodeFactory EXCEPT_HOOK_NODE_FACTORY_INSTANCE = new ExceptHookNodeFactory();

        private ExceptHookNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.ExceptHookNode> getNodeClass() {
            return SysModuleBuiltins.ExceptHookNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four readers, one per execution argument, evaluated in this order by execute; the
            // first must yield a PythonModule and the fourth decides between the two handler
            // cases.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only one constructor shape exists: a single ReadArgumentNode array, which matches
            // the check in createNode.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.ExceptHookNode createNode(Object... arguments) {
            // A null first element passes the check and becomes a null array, which the
            // constructor turns into four null readers; any other argument count or element type
            // raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysModuleBuiltins.ExceptHookNode> getInstance() {
            return EXCEPT_HOOK_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, so callers can use it as a cached initializer; each call builds a
         * fresh node with no cases enabled.
         */
        @NeverDefault
        public static SysModuleBuiltins.ExceptHookNode create(ReadArgumentNode[] arguments) {
            return new ExceptHookNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.ExceptHookNode.class)
        static final class ExceptHookNodeGen extends SysModuleBuiltins.ExceptHookNode {

            /**
             * Reflective handle on state_0_ so inlined helpers can read and write slices of that
             * int.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The stack-trace materializer keeps no node of its own: its state lives in bits 2 and
             * 3 of state_0_ (offset 2, length 2) and its one child in materializeStNode_field1_.
             * One static instance therefore serves every node, with this node passed as the
             * inlining target. Bits 0 and 1 stay free for the two handler flags.
             */
            private static final TracebackBuiltins.MaterializeTruffleStacktraceNode INLINED_MATERIALIZE_ST_NODE = TracebackBuiltinsFactory.MaterializeTruffleStacktraceNodeGen.inline(InlineSupport.InlineTarget.create(TracebackBuiltins.MaterializeTruffleStacktraceNode.class, STATE_0_UPDATER.subUpdater(2, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "materializeStNode_field1_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;

            /**
             * Bit 0 marks the traceback case as enabled and bit 1 the non-traceback case, so 0b11
             * means both. CompilationFinal lets compiled code fold these checks, so any change
             * must be preceded by a deoptimization, as execute does.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * The three cached helpers here are shared by both cases: whichever case is enabled
             * first creates them and the other reuses them.
             */
            @Node.Child private TracebackBuiltins.GetTracebackFrameNode getTbFrameNode;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node materializeStNode_field1_;

            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData;
            @Node.Child private IteratorNodes.ToArrayNode toArrayNode;

            /**
             * Takes at most the first four array entries; a shorter array or null leaves the
             * remaining readers null, and extra entries are ignored. Example: an array of length 3
             * fills arguments0_ to arguments2_ and leaves arguments3_ null.
             */
            private ExceptHookNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments == null || 0 >= arguments.length ? null : arguments[0];
                this.arguments1_ = arguments == null || 1 >= arguments.length ? null : arguments[1];
                this.arguments2_ = arguments == null || 2 >= arguments.length ? null : arguments[2];
                this.arguments3_ = arguments == null || 3 >= arguments.length ? null : arguments[3];
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so every check below sees the same snapshot
                // even if another thread specializes meanwhile.
                int state_0 = state_0_;
                // All four arguments are evaluated before any guard, so their side effects happen
                // once and in order whether the fast or the slow path runs.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // Both cases need a module as the first argument; if neither bit is set or the
                // first value is not a PythonModule, control goes to the slow path.
                if ((state_0 & 0b11) != 0 /* is-active doHookWithTb(Frame, PythonModule, Object, Object, PTraceback, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode, CallData, ToArrayNode) || doHookWithoutTb(Frame, PythonModule, Object, Object, Object, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode, CallData, ToArrayNode) */ && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    if ((state_0 & 0b1) != 0 /* is-active doHookWithTb(Frame, PythonModule, Object, Object, PTraceback, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode, CallData, ToArrayNode) */ && arguments3Value_ instanceof PTraceback) {
                        PTraceback arguments3Value__ = (PTraceback) arguments3Value_;
                        TracebackBuiltins.GetTracebackFrameNode getTbFrameNode__ = (getTbFrameNode);
                        // These null checks keep a handler from ever receiving a helper that is
                        // not yet published; on null, control falls through to the other case or
                        // the slow path.
                        if (getTbFrameNode__ != null) {
                            IndirectCallData.BoundaryCallData boundaryCallData__ = (boundaryCallData);
                            if (boundaryCallData__ != null) {
                                IteratorNodes.ToArrayNode toArrayNode__ = (toArrayNode);
                                if (toArrayNode__ != null) {
                                    // The node itself is the inlining target, whose fields hold
                                    // the inlined materializer's state.
                                    Node inliningTarget__ = this;
                                    return doHookWithTb(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value__, inliningTarget__, getTbFrameNode__, INLINED_MATERIALIZE_ST_NODE, boundaryCallData__, toArrayNode__);
                                }
                            }
                        }
                    }
                    // Reached when the traceback case is disabled, the fourth value is not a
                    // PTraceback, or a helper is still null; this case accepts any fourth value
                    // for which PGuards.isPTraceback is false.
                    if ((state_0 & 0b10) != 0 /* is-active doHookWithoutTb(Frame, PythonModule, Object, Object, Object, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode, CallData, ToArrayNode) */ && !(PGuards.isPTraceback(arguments3Value_))) {
                        TracebackBuiltins.GetTracebackFrameNode getTbFrameNode1__ = (getTbFrameNode);
                        if (getTbFrameNode1__ != null) {
                            IndirectCallData.BoundaryCallData boundaryCallData1__ = (boundaryCallData);
                            if (boundaryCallData1__ != null) {
                                IteratorNodes.ToArrayNode toArrayNode1__ = (toArrayNode);
                                if (toArrayNode1__ != null) {
                                    Node inliningTarget1__ = this;
                                    return doHookWithoutTb(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget1__, getTbFrameNode1__, INLINED_MATERIALIZE_ST_NODE, boundaryCallData1__, toArrayNode1__);
                                }
                            }
                        }
                    }
                }
                // No enabled case fits, so compiled code that relies on the current state is
                // discarded before the state changes; otherwise it would keep assuming the old
                // bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Runs only in the interpreter and mirrors execute: a PythonModule first argument is
             * required, then the traceback case is tried before the non-traceback case. Each
             * branch obtains the three shared helpers, sets its bit and calls its handler with the
             * values already evaluated, so the readers are not run twice.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    // Stays null unless a branch matches; each branch sets it to this node before
                    // calling its handler.
                    Node inliningTarget__ = null;
                    if (arguments3Value instanceof PTraceback) {
                        PTraceback arguments3Value_ = (PTraceback) arguments3Value;
                        inliningTarget__ = this;
                        // cached nodes are shared between both specializations; reuse them once created
                        TracebackBuiltins.GetTracebackFrameNode getTbFrameNode__shared = this.getTbFrameNode;
                        TracebackBuiltins.GetTracebackFrameNode getTbFrameNode__;
                        if (getTbFrameNode__shared != null) {
                            getTbFrameNode__ = getTbFrameNode__shared;
                        } else {
                            // insert adopts the new node into this tree, so it has a parent before
                            // first use.
                            getTbFrameNode__ = (TracebackBuiltins.GetTracebackFrameNode) super.insert((TracebackBuiltins.GetTracebackFrameNode.create()));
                            // Null marks a helper as not yet created, so a factory returning null
                            // would leave the field looking uninitialized forever; failing here
                            // keeps that rule.
                            if (getTbFrameNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Publishes only while the field is still empty, so a helper created
                        // earlier by the other case is never replaced. The fence orders the
                        // helper's construction writes before the reference store, so a thread
                        // that reads the field sees a complete node.
                        if (this.getTbFrameNode == null) {
                            VarHandle.storeStoreFence();
                            this.getTbFrameNode = getTbFrameNode__;
                        }
                        IndirectCallData.BoundaryCallData boundaryCallData__shared = this.boundaryCallData;
                        IndirectCallData.BoundaryCallData boundaryCallData__;
                        if (boundaryCallData__shared != null) {
                            boundaryCallData__ = boundaryCallData__shared;
                        } else {
                            // Built through createFor with this node as its argument, unlike the
                            // other two helpers, which come from plain factory methods.
                            boundaryCallData__ = (IndirectCallData.BoundaryCallData) super.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                            if (boundaryCallData__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.boundaryCallData == null) {
                            VarHandle.storeStoreFence();
                            this.boundaryCallData = boundaryCallData__;
                        }
                        IteratorNodes.ToArrayNode toArrayNode__shared = this.toArrayNode;
                        IteratorNodes.ToArrayNode toArrayNode__;
                        if (toArrayNode__shared != null) {
                            toArrayNode__ = toArrayNode__shared;
                        } else {
                            toArrayNode__ = (IteratorNodes.ToArrayNode) super.insert((IteratorNodesFactory.ToArrayNodeGen.create()));
                            if (toArrayNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.toArrayNode == null) {
                            VarHandle.storeStoreFence();
                            this.toArrayNode = toArrayNode__;
                        }
                        // The bit reaches state_0_ only after all three helpers are stored.
                        // Example: starting from 0b00 this stores 0b01; if the other case was
                        // enabled first, the state goes from 0b10 to 0b11.
                        state_0 = state_0 | 0b1 /* add-active doHookWithTb(Frame, PythonModule, Object, Object, PTraceback, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode, CallData, ToArrayNode) */;
                        state_0_ = state_0;
                        return doHookWithTb(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value_, inliningTarget__, getTbFrameNode__, INLINED_MATERIALIZE_ST_NODE, boundaryCallData__, toArrayNode__);
                    }
                    Node inliningTarget1__ = null;
                    // Reached when the fourth value failed the instanceof PTraceback test above;
                    // this guard repeats the execute check, so both paths enable this case for the
                    // same inputs.
                    if ((!(PGuards.isPTraceback(arguments3Value)))) {
                        inliningTarget1__ = this;
                        TracebackBuiltins.GetTracebackFrameNode getTbFrameNode1__shared = this.getTbFrameNode;
                        TracebackBuiltins.GetTracebackFrameNode getTbFrameNode1__;
                        if (getTbFrameNode1__shared != null) {
                            getTbFrameNode1__ = getTbFrameNode1__shared;
                        } else {
                            getTbFrameNode1__ = (TracebackBuiltins.GetTracebackFrameNode) super.insert((TracebackBuiltins.GetTracebackFrameNode.create()));
                            if (getTbFrameNode1__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.getTbFrameNode == null) {
                            VarHandle.storeStoreFence();
                            this.getTbFrameNode = getTbFrameNode1__;
                        }
                        IndirectCallData.BoundaryCallData boundaryCallData1__shared = this.boundaryCallData;
                        IndirectCallData.BoundaryCallData boundaryCallData1__;
                        if (boundaryCallData1__shared != null) {
                            boundaryCallData1__ = boundaryCallData1__shared;
                        } else {
                            boundaryCallData1__ = (IndirectCallData.BoundaryCallData) super.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                            if (boundaryCallData1__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.boundaryCallData == null) {
                            VarHandle.storeStoreFence();
                            this.boundaryCallData = boundaryCallData1__;
                        }
                        IteratorNodes.ToArrayNode toArrayNode1__shared = this.toArrayNode;
                        IteratorNodes.ToArrayNode toArrayNode1__;
                        if (toArrayNode1__shared != null) {
                            toArrayNode1__ = toArrayNode1__shared;
                        } else {
                            toArrayNode1__ = (IteratorNodes.ToArrayNode) super.insert((IteratorNodesFactory.ToArrayNodeGen.create()));
                            if (toArrayNode1__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.toArrayNode == null) {
                            VarHandle.storeStoreFence();
                            this.toArrayNode = toArrayNode1__;
                        }
                        // Sets bit 1 while keeping any bit 0 already set, so the traceback case
                        // stays enabled.
                        state_0 = state_0 | 0b10 /* add-active doHookWithoutTb(Frame, PythonModule, Object, Object, Object, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode, CallData, ToArrayNode) */;
                        state_0_ = state_0;
                        return doHookWithoutTb(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value, inliningTarget1__, getTbFrameNode1__, INLINED_MATERIALIZE_ST_NODE, boundaryCallData1__, toArrayNode1__);
                    }
                }
                // Thrown when the first argument is not a PythonModule or neither guard holds for
                // the fourth; the state is left unchanged, so the next call takes the slow path
                // again.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }

        }
    }

    @GeneratedBy(SysModuleBuiltins.DisplayHookNode.class)
    static final class DisplayHookNodeFactory implements NodeFactory<SysModuleBuiltins.DisplayHookNode> {

        private static final DisplayHookNodeFactory DISPLAY_HOOK_NODE_FACTORY_INSTANCE = new DisplayHookNodeFactory();

        private DisplayHookNodeFactory() {
        }

        @Override
        public Class<SysModuleBuiltins.DisplayHookNode> getNodeClass() {
            return SysModuleBuiltins.DisplayHookNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers, evaluated in this order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysModuleBuiltins.DisplayHookNode createNode(Object... arguments) {
            // Same contract as the four-argument factory: exactly one argument, which is null or a
            // ReadArgumentNode array; anything else raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysModuleBuiltins.DisplayHookNode> getInstance() {
            return DISPLAY_HOOK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysModuleBuiltins.DisplayHookNode create(ReadArgumentNode[] arguments) {
            // Returns a new node on every call and never null.
            return new DisplayHookNodeGen(arguments);
        }

        @GeneratedBy(SysModuleBuiltins.DisplayHookNode.class)
        static final class DisplayHookNodeGen extends SysModuleBuiltins.DisplayHookNode {

            /**
             * Handles on three int state fields; the inlined helpers below get disjoint bit slices
             * of them instead of child nodes of their own.
             */
            private static final InlineSupport.StateField STATE_0_DisplayHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_DisplayHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Attribute setting uses bits 1 to 23 of state_0_ (offset 1, length 23) plus bits 0 to
             * 12 of state_1_ (length 13). That makes 36 bits, more than one int holds, hence the
             * split. Eleven reference fields, setAttr__field2_ to setAttr__field12_, hold its
             * children, and bit 0 of state_0_ is not part of its slice.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, STATE_0_DisplayHookNode_UPDATER.subUpdater(1, 23), STATE_1_DisplayHookNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field8_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field12_", Node.class)));
            /**
             * Uses bits 13 to 29 of state_1_, directly after the attribute-setting slice: 13 plus
             * 17 gives 30 of the 32 bits. Its three children live in the
             * unicodeEncodeErrorProfile__ fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_UNICODE_ENCODE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_1_DisplayHookNode_UPDATER.subUpdater(13, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeEncodeErrorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeEncodeErrorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeEncodeErrorProfile__field3_", IsSubtypeNode.class)));
            /**
             * A third state word is needed because state_1_ has only 2 bits left and the next
             * helper needs 17.
             */
            private static final InlineSupport.StateField STATE_2_DisplayHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Attribute lookup takes bits 0 to 16 of state_2_ and ten reference fields,
             * lookupAttr__field1_ to lookupAttr__field10_, for its children. As with the other
             * inlined helpers, one static instance serves every node and works on the fields of
             * the node passed as inlining target.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_2_DisplayHookNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)));

        }
    }

}
