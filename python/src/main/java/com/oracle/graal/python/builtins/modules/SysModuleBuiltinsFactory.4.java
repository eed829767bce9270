/*
 * Builds the execution nodes for several sys-module builtins: auditing an event, running an audit
 * hook, checking for finalization, and setting or reading the trace function. Each NodeFactory is
 * a singleton that reports its node class and signatures. Its create method wraps a
 * ReadArgumentNode[] in a node whose execute reads arguments from the frame and passes them to a
 * method inherited from the matching SysModuleBuiltins class. AuditNodeGen provides the audit node
 * in two forms: an inlined one whose state lives in a host node's fields, and a shared uncached
 * one. The two audit-related hosts embed the inlined form and split one int of state bits among
 * their inlined helpers by disjoint subUpdater ranges.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.AuditNode;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.GetTrace;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.IsFinalizingNode;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.SetProfile;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.SetTrace;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.SysAuditHookNode;
import com.oracle.graal.python.builtins.modules.SysModuleBuiltins.SysAuditNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.CallNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(SysModuleBuiltins.class)
public final class SysModuleBuiltinsFactory {

    @GeneratedBy(AuditNode.class)
    public static final class AuditNodeGen {
        /**
         * The one Uncached object returned by every getUncached call; it keeps no per-node state,
         * so a single instance serves all callers.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Returns the shared uncached instance.
         *
         * @see AuditNode
         */
        @NeverDefault
        public static AuditNode getUncached() {
            return UNCACHED;
        }

        /**
         * Returns an audit node that keeps its state in the host's fields. The target must supply
         * one state bit and one CallNode reference slot, in the order of the two RequiredField
         * entries.
         */
        @NeverDefault
        public static AuditNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(AuditNode.class)
        @DenyReplace
        private static final class Inlined extends AuditNode implements UnadoptableNode {

            /**
             * Handle to the single state bit the host reserved; the whole bit is handed on to the
             * lazy call node.
             */
            private final InlineSupport.StateField state0;
            /**
             * Handle to the host's CallNode slot, which the lazy call node also uses.
             */
            private final InlineSupport.ReferenceField<CallNode> callNodeField1;

            /**
             * Lazy call node inlined into the same host slots, so its CallNode is the one stored
             * through callNodeField1.
             */
            private final CallNode.Lazy callNode;

            private Inlined(InlineSupport.InlineTarget target) {
                // Ensures the target was built for AuditNode, so the field layout matches what
                // inline declared.
                assert target.getTargetClass().isAssignableFrom(AuditNode.class);
                // Field 0 of the target is the state field, one bit wide; field 1 is the CallNode
                // reference.
                this.state0 = target.getState(0, 1);
                this.callNodeField1 = target.getReference(1, CallNode.class);
                // The call node receives the full one-bit range subUpdater(0, 1) plus the same
                // reference, so the audit node and its call node share both host slots.
                this.callNode = CallNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(CallNode.Lazy.class,
                        new InlineSupport.InlinableField[]{this.state0.subUpdater(0, 1), this.callNodeField1}));
            }

            @Override
            protected void executeInternal(VirtualFrame frame, Node inliningTarget, TruffleString event, Object[] eventArgs) {
                // Context and language are looked up through inliningTarget rather than this,
                // because an inlined node is not attached to a tree and the host node is.
                PythonContext context = PythonContext.get(inliningTarget);
                PythonLanguage language = PythonLanguage.get(inliningTarget);
                // With assertions on, checks that the field handles belong to inliningTarget's
                // class, catching a call made with the wrong host node.
                assert InlineSupport.validate(inliningTarget, state0, callNodeField1);
                // The audit work itself is in AuditNode.doAudit; this method only supplies the
                // context, the language and the inlined lazy call node.
                AuditNode.doAudit(frame, inliningTarget, event, eventArgs, context, language, callNode);
            }

        }

        @GeneratedBy(AuditNode.class)
        @DenyReplace
        private static final class Uncached extends AuditNode implements UnadoptableNode {

            @Override
            protected void executeInternal(VirtualFrame frame, Node inliningTarget, TruffleString event,
                            Object[] eventArgs) {
                // Deoptimizes if reached from compiled code, so this path runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Context and language come from this rather than inliningTarget, and the call
                // goes through the uncached lazy call node.
                AuditNode.doAudit(frame, inliningTarget, event, eventArgs, PythonContext.get(this), PythonLanguage.get(this), CallNodeGen.LazyNodeGen.getUncached());
            }

        }
    }

    /**
     * Factory for SysAuditNode, whose node reads two arguments: an event and an Object[] of event
     * arguments.
     */
    @GeneratedBy(SysAuditNode.class)
    static final class SysAuditNodeFactory implements NodeFactory<SysAuditNode> {
        /**
         * The only instance; the private constructor prevents others, and getInstance hands this
         * one out.
         */
        private static final SysAuditNodeFactory SYS_AUDIT_NODE_FACTORY_INSTANCE = new SysAuditNodeFactory();

        private SysAuditNodeFactory() {
        }

        @Override
        public Class<SysAuditNode> getNodeClass() {
            return SysAuditNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child readers, in this order: the event, then the array of event arguments.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single create shape: one ReadArgumentNode[] holding the argument readers.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SysAuditNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode[]. For example,
            // createNode(readers) succeeds, while createNode() or createNode(readers, extra)
            // throws IllegalArgumentException. A null array leaves every child slot null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysAuditNode> getInstance() {
            return SYS_AUDIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysAuditNode create(ReadArgumentNode[] arguments) {
            // Each call builds a new node; only the factory is shared.
            return new SysAuditNodeGen(arguments);
        }

        @GeneratedBy(SysAuditNode.class)
        static final class SysAuditNodeGen extends SysAuditNode {

            /**
             * Updater for state_0_, found by field name through this class's lookup, so renaming
             * the field breaks it. Bits 0 to 6 go to the string cast, bit 7 to the audit node and
             * bit 8 to the raise node.
             */
            private static final InlineSupport.StateField STATE_0_SysAuditNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * Static and shared by all nodes of this class: its per-node state is held in bits 0
             * to 6 of state_0_ and the three castEventNode__ slots of whichever node runs it.
             */
            private static final CastToTruffleStringNode INLINED_CAST_EVENT_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                    new InlineSupport.InlinableField[]{SysAuditNodeGen.STATE_0_SysAuditNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castEventNode__field1_",
                    TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castEventNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castEventNode__field3_", Node.class)}));
            /**
             * Audit node on state bit 7 and the auditNode__field1_ slot; the one-bit range matches
             * the single bit AuditNodeGen.inline requires.
             */
            private static final AuditNode INLINED_AUDIT_NODE_ = AuditNodeGen.inline(InlineSupport.InlineTarget.create(AuditNode.class,
                    new InlineSupport.InlinableField[]{SysAuditNodeGen.STATE_0_SysAuditNode_UPDATER.subUpdater(7, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)}));
            /**
             * Raise node that needs only state bit 8 and no reference slots.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{SysAuditNodeGen.STATE_0_SysAuditNode_UPDATER.subUpdater(8, 1)}));

            @Child private ReadArgumentNode arguments0;
            @Child private ReadArgumentNode arguments1;
            /**
             * Packed state of all three inlined helpers, accessed through the updaters above;
             * marked CompilationFinal so compiled code reads the current bits as constants.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Slots owned by the inlined string cast; they are touched only through the handles
             * held in INLINED_CAST_EVENT_NODE_.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node castEventNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node castEventNode__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node castEventNode__field3_;
            /**
             * CallNode slot used by the inlined audit node and its lazy call node.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private CallNode auditNode__field1_;

            private SysAuditNodeGen(ReadArgumentNode[] arguments) {
                // Missing entries become null; for example, an array of length 1 sets arguments0
                // and leaves arguments1 null.
                this.arguments0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1 = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                // Both arguments are evaluated, first then second, before any type check, so each
                // reader runs even when the check below fails.
                Object argument0Value = arguments0.execute(frame);
                Object argument1Value = arguments1.execute(frame);
                // The only accepted shape is an Object[] second argument. The event is passed on
                // as it is, together with the inlined cast node.
                if (argument1Value instanceof Object[]) {
                    Object[] argument1Value_ = (Object[]) argument1Value;
                    // The node itself is the inlining target, so the static helpers find their
                    // state in this node's fields.
                    Node inliningTarget = this;
                    return doAudit(frame, argument0Value, argument1Value_, inliningTarget, INLINED_CAST_EVENT_NODE_, INLINED_AUDIT_NODE_, INLINED_RAISE_NODE_);
                }
                // Any other second argument ends here: deoptimize, then report both child nodes
                // and the values they produced in an UnsupportedSpecializationException.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0, arguments1}, argument0Value, argument1Value);
            }
        }
    }

    /**
     * Factory for SysAuditHookNode, whose node reads a single argument.
     */
    @GeneratedBy(SysAuditHookNode.class)
    static final class SysAuditHookNodeFactory implements NodeFactory<SysAuditHookNode> {
        private static final SysAuditHookNodeFactory SYS_AUDIT_HOOK_NODE_FACTORY_INSTANCE = new SysAuditHookNodeFactory();

        private SysAuditHookNodeFactory() {
        }

        @Override
        public Class<SysAuditHookNode> getNodeClass() {
            return SysAuditHookNode.class;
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
        public SysAuditHookNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SysAuditHookNode> getInstance() {
            return SYS_AUDIT_HOOK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SysAuditHookNode create(ReadArgumentNode[] arguments) {
            return new SysAuditHookNodeGen(arguments);
        }

        @GeneratedBy(SysAuditHookNode.class)
        static final class SysAuditHookNodeGen extends SysAuditHookNode {

            /**
             * Updater for this class's state_0_: bit 0 belongs to the audit node and bits 1 to 17
             * to the exception profile.
             */
            private static final InlineSupport.StateField STATE_0_SysAuditHookNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * Audit node on state bit 0 and the auditNode__field1_ slot.
             */
            private static final AuditNode INLINED_AUDIT_NODE_ = AuditNodeGen.inline(InlineSupport.InlineTarget.create(AuditNode.class,
                    new InlineSupport.InlinableField[]{SysAuditHookNodeGen.STATE_0_SysAuditHookNode_UPDATER.subUpdater(0, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "auditNode__field1_", CallNode.class)}));
            /**
             * Builtin-object profile using 17 state bits from bit 1, plus three slots: a node, a
             * registered-class lookup and a subtype check.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_EXCEPTION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                    new InlineSupport.InlinableField[]{SysAuditHookNodeGen.STATE_0_SysAuditHookNode_UPDATER.subUpdater(1, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exceptionProfile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exceptionProfile__field2_",
                    GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exceptionProfile__field3_",
                    IsSubtypeNode.class)}));

            @Child private ReadArgumentNode arguments0;
            /**
             * Packed state shared by the inlined audit node and exception profile, split as the
             * updater comment describes.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private CallNode auditNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node exceptionProfile__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode exceptionProfile__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode exceptionProfile__field3_;

            private SysAuditHookNodeGen(ReadArgumentNode[] arguments) {
                // Only the first reader is kept; further entries in the array are ignored.
                this.arguments0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                // Any value is accepted here; this node applies no type check before doAudit.
                Object argument0Value = arguments0.execute(frame);
                Node inliningTarget = this;
                // Context is taken through this, because this node sits in the tree.
                PythonContext context = PythonContext.get(this);
                return doAudit(frame, argument0Value, inliningTarget, context, INLINED_AUDIT_NODE_, INLINED_EXCEPTION_PROFILE_);
            }
        }
    }

    /**
     * Public factory for IsFinalizingNode, whose node reads no arguments.
     */
    @GeneratedBy(IsFinalizingNode.class)
    public static final class IsFinalizingNodeFactory implements NodeFactory<IsFinalizingNode> {

        private static final IsFinalizingNodeFactory IS_FINALIZING_NODE_FACTORY_INSTANCE = new IsFinalizingNodeFactory();

        private IsFinalizingNodeFactory() {
        }

        @Override
        public Class<IsFinalizingNode> getNodeClass() {
            return IsFinalizingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because the node has no child readers.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The create shape still takes a ReadArgumentNode[], which the node then ignores.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public IsFinalizingNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Public, unlike getInstance on the other factories here, so code outside the package can
         * reach this factory.
         */
        public static NodeFactory<IsFinalizingNode> getInstance() {
            return IS_FINALIZING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsFinalizingNode create(ReadArgumentNode[] arguments) {
            return new IsFinalizingNodeGen(arguments);
        }

        @GeneratedBy(IsFinalizingNode.class)
        public static final class IsFinalizingNodeGen extends IsFinalizingNode {

            /**
             * The argument array is accepted and not stored.
             */
            private IsFinalizingNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                // Returns doGeneric directly; neither the frame nor any argument is read.
                return doGeneric();
            }
        }
    }

    /**
     * Factory for SetTrace, whose node reads one argument and passes it with the current context
     * to settrace.
     */
    @GeneratedBy(SetTrace.class)
    static final class SetTraceFactory implements NodeFactory<SetTrace> {
        private static final SetTraceFactory SET_TRACE_FACTORY_INSTANCE = new SetTraceFactory();

        private SetTraceFactory() {
        }

        @Override
        public Class<SetTrace> getNodeClass() {
            return SetTrace.class;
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
        public SetTrace createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SetTrace> getInstance() {
            return SET_TRACE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetTrace create(ReadArgumentNode[] arguments) {
            return new SetTraceNodeGen(arguments);
        }

        @GeneratedBy(SetTrace.class)
        static final class SetTraceNodeGen extends SetTrace {

            @Child private ReadArgumentNode arguments0;

            private SetTraceNodeGen(ReadArgumentNode[] arguments) {
                // Keeps the first reader only; a null or empty array leaves it null.
                this.arguments0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                Object argument0Value = this.arguments0.execute(frame);
                Node inliningTarget = this;
                PythonContext context = PythonContext.get(this);
                // The value settrace returns becomes the node's result.
                return settrace(argument0Value, inliningTarget, context);
            }
        }
    }

    /**
     * Factory for SetProfile, whose node reads one argument and is built the same way as the
     * SetTrace node.
     */
    @GeneratedBy(SetProfile.class)
    static final class SetProfileFactory implements NodeFactory<SetProfile> {
        private static final SetProfileFactory SET_PROFILE_FACTORY_INSTANCE = new SetProfileFactory();

        private SetProfileFactory() {
        }

        @Override
        public Class<SetProfile> getNodeClass() {
            return SetProfile.class;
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
        public SetProfile createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<SetProfile> getInstance() {
            return SET_PROFILE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetProfile create(ReadArgumentNode[] arguments) {
            return new SetProfileNodeGen(arguments);
        }

        @GeneratedBy(SetProfile.class)
        static final class SetProfileNodeGen extends SetProfile {

            @Child private ReadArgumentNode arguments0;

            private SetProfileNodeGen(ReadArgumentNode[] arguments) {
                // Keeps the first reader only; a null or empty array leaves it null.
                this.arguments0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                Object argument0Value = this.arguments0.execute(frame);
                Node inliningTarget = this;
                PythonContext context = PythonContext.get(this);
                return settrace(argument0Value, inliningTarget, context);
            }
        }
    }

    /**
     * Factory for GetTrace, whose node has no argument readers.
     */
    @GeneratedBy(GetTrace.class)
    static final class GetTraceFactory implements NodeFactory<GetTrace> {
        private static final GetTraceFactory GET_TRACE_FACTORY_INSTANCE = new GetTraceFactory();

        private GetTraceFactory() {
        }

        @Override
        public Class<GetTrace> getNodeClass() {
            return GetTrace.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetTrace createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetTrace> getInstance() {
            return GET_TRACE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetTrace create(ReadArgumentNode[] arguments) {
            return new GetTraceNodeGen(arguments);
        }

        @GeneratedBy(GetTrace.class)
        static final class GetTraceNodeGen extends GetTrace {

            /**
             * The argument array is accepted and not stored.
             */
            private GetTraceNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                Node inliningTarget = this;
                PythonContext context = PythonContext.get(this);
                // gettrace receives only the node and the context; the frame supplies nothing.
                return gettrace(inliningTarget, context);
            }
        }
    }

}
