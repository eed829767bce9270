/*
 * Builds the Truffle nodes for two method-descriptor builtins: a get operation that dispatches a
 * `PFunction` or `PBuiltinFunction` to one of five static handlers on
 * `MethodDescriptorBuiltins.GetNode`, and a repr operation for `PBuiltinFunction` values.
 * `getFactories` exposes both factories, and each factory creates cached nodes. The get factory
 * also hands out one shared uncached node. Each cached node keeps an int bitmask of the
 * specializations it has seen. `execute` takes the fast path for set bits and otherwise
 * invalidates and calls `executeAndSpecialize`, which sets the matching bit and calls the same
 * handler. The get node inlines a `DescriptorCheckNode` whose state shares the same int.
 */
package com.oracle.graal.python.builtins.objects.function;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.MethodDescriptorBuiltins.GetNode;
import com.oracle.graal.python.builtins.objects.function.MethodDescriptorBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.DescriptorCheckNode;
import com.oracle.graal.python.nodes.object.DescriptorCheckNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import java.lang.invoke.VarHandle;
import java.util.List;

@GeneratedBy(MethodDescriptorBuiltins.class)
@SuppressWarnings("unused")
public final class MethodDescriptorBuiltinsFactory {

    /**
     * The list holds exactly the get factory followed by the repr factory, so registering it
     * installs both builtins.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(GetNodeFactory.getInstance(), ReprNodeFactory.getInstance());
    }

    @GeneratedBy(MethodDescriptorBuiltins.GetNode.class)
    public static final class GetNodeFactory implements NodeFactory<GetNode> {

        private GetNodeFactory() {
        }

        @Override
        public Class<GetNode> getNodeClass() {
            return GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The three node children line up with the `function`, `obj` and `type` arguments of
            // `execute`.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature means nodes are created without arguments, which `createNode`
            // enforces.
            return List.of(List.of());
        }

        @Override
        public GetNode createNode(Object... arguments) {
            // Only the zero-argument form is accepted; passing any argument throws
            // `IllegalArgumentException` instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }

            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public GetNode getUncachedInstance() {
            // The uncached node holds no per-site state, so the single static instance serves
            // every caller.
            return GetNodeGen.UNCACHED;
        }

        public static NodeFactory<GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetNode create() {
            return new GetNodeGen();
        }

        @NeverDefault
        public static GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        @GeneratedBy(MethodDescriptorBuiltins.GetNode.class)
        @SuppressWarnings("javadoc")
        public static final class GetNodeGen extends GetNode {

            /**
             * Bits 0 to 4 of `state` mark `doMethod`, `doFunction`, `doBuiltinMethod`,
             * `doBuiltinMethodWithDeclaringClass` and `doBuiltinFunction` in that order.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * The inlined descriptor check stores its own state in a sub-range of `state` starting
             * at bit 5, so it never overlaps the mask `0b11111`. It keeps its children in the
             * three reference fields below and is always passed `this` as the inlining target.
             */
            private static final DescriptorCheckNode INLINED_DESCRIPTOR_CHECK_NODE = DescriptorCheckNodeGen.inline(InlineSupport.InlineTarget.create(DescriptorCheckNode.class,
                            STATE_0_UPDATER.subUpdater(5, 14),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode1", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode2", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode3", IsSubtypeNode.class)));
            private static final Uncached UNCACHED = new Uncached();

            /**
             * Compiled code treats this mask as a constant. Each change is preceded by
             * `transferToInterpreterAndInvalidate`, which discards code built on the old value.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            /**
             * These children are reached only through `INLINED_DESCRIPTOR_CHECK_NODE` by field
             * name, so renaming them breaks the lookups above.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node descriptorCheckNode1;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode descriptorCheckNode2;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode descriptorCheckNode3;

            private GetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object function, Object obj, Object type) {
                {
                    // Reading the field once gives every guard below the same snapshot of the
                    // mask.
                    int state = this.state;
                    // Example: if only `doFunction` has run, `state` is `0b10`. A `PFunction` with
                    // a no-value `obj` returns at the `doFunction` check. A `PFunction` with a
                    // real `obj` matches nothing, falls through to respecialization and leaves
                    // `state` at `0b11`.
                    if ((state & 0b11111) != 0 /* is-active doMethod || doFunction || doBuiltinMethod || doBuiltinMethodWithDeclaringClass || doBuiltinFunction */) {
                        // A single `instanceof` check covers both `PFunction` handlers, which are
                        // then split only by whether `obj` is the no-value marker.
                        if ((state & 0b11) != 0 /* is-active doMethod || doFunction */ && function instanceof PFunction) {
                            PFunction function1 = (PFunction) function;
                            if ((state & 0b1) != 0 /* is-active doMethod */ && (!(PGuards.isNoValue(obj)))) {
                                {
                                    PythonLanguage language = PythonLanguage.get(this);
                                    return MethodDescriptorBuiltins.GetNode.doMethod(function1, obj, type, language);
                                }
                            }
                            if ((state & 0b10) != 0 /* is-active doFunction */ && (PGuards.isNoValue(obj))) {
                                return MethodDescriptorBuiltins.GetNode.doFunction(function1, obj, type);
                            }
                        }
                        if ((state & 0b11100) != 0 /* is-active doBuiltinMethod || doBuiltinMethodWithDeclaringClass || doBuiltinFunction */ && function instanceof PBuiltinFunction) {
                            PBuiltinFunction function1 = (PBuiltinFunction) function;
                            // `needsDeclaringType` splits builtin calls with a real `obj` between
                            // two complementary handlers, so exactly one of them can match a given
                            // call.
                            if ((state & 0b100) != 0 /* is-active doBuiltinMethod */ && (!(PGuards.isNoValue(obj))) && (!(function1.needsDeclaringType()))) {
                                {
                                    PythonLanguage language = PythonLanguage.get(this);
                                    Node inliningTarget = this;
                                    return MethodDescriptorBuiltins.GetNode.doBuiltinMethod(function1, obj, type, language, inliningTarget, INLINED_DESCRIPTOR_CHECK_NODE);
                                }
                            }
                            if ((state & 0b1000) != 0 /* is-active doBuiltinMethodWithDeclaringClass */ && (!(PGuards.isNoValue(obj))) && (function1.needsDeclaringType())) {
                                {
                                    PythonLanguage language = PythonLanguage.get(this);
                                    Node inliningTarget = this;
                                    return MethodDescriptorBuiltins.GetNode.doBuiltinMethodWithDeclaringClass(function1, obj, type, language, inliningTarget, INLINED_DESCRIPTOR_CHECK_NODE);
                                }
                            }
                            // A no-value `obj` selects the plain function handler whatever
                            // `needsDeclaringType` returns.
                            if ((state & 0b10000) != 0 /* is-active doBuiltinFunction */ && (PGuards.isNoValue(obj))) {
                                return MethodDescriptorBuiltins.GetNode.doBuiltinFunction(function1, obj, type);
                            }
                        }
                    }
                }
                // Control reaches here only when no active specialization accepts the arguments.
                // Compiled code is dropped first so that the later write to `state` is not hidden
                // behind stale constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(function, obj, type);
            }

            /**
             * This method checks the guards in the same order as `execute`, sets the first
             * matching bit and calls the handler. Bits are only ever added, so a node that has
             * seen every case ends at `0b11111` and never respecializes again.
             */
            private Object executeAndSpecialize(Object function, Object obj, Object type) {
                int state = this.state;
                if (function instanceof PFunction) {
                    PFunction function1 = (PFunction) function;
                    // The language is looked up only inside the branch that needs it.
                    PythonLanguage language = null;
                    if ((!(PGuards.isNoValue(obj)))) {
                        {
                            language = PythonLanguage.get(this);
                            state = state | 0b1; /* add-active doMethod */
                            this.state = state;

                            return MethodDescriptorBuiltins.GetNode.doMethod(function1, obj, type, language);
                        }
                    }
                    if ((PGuards.isNoValue(obj))) {
                        state = state | 0b10; /* add-active doFunction */
                        this.state = state;

                        return MethodDescriptorBuiltins.GetNode.doFunction(function1, obj, type);
                    }
                }
                if (function instanceof PBuiltinFunction) {
                    PBuiltinFunction function1 = (PBuiltinFunction) function;
                    Node inliningTarget = null;
                    PythonLanguage language = null;
                    if ((!(PGuards.isNoValue(obj))) && (!(function1.needsDeclaringType()))) {
                        {
                            language = PythonLanguage.get(this);
                            inliningTarget = this;

                            state = state | 0b100; /* add-active doBuiltinMethod */
                            this.state = state;

                            return MethodDescriptorBuiltins.GetNode.doBuiltinMethod(function1, obj, type, language, inliningTarget, INLINED_DESCRIPTOR_CHECK_NODE);
                        }
                    }
                    // Separate locals per specialization mirror the cached-value layout; each is
                    // assigned only in its own branch.
                    Node inliningTarget1 = null;
                    PythonLanguage language1 = null;
                    if ((!(PGuards.isNoValue(obj))) && (function1.needsDeclaringType())) {
                        {
                            language1 = PythonLanguage.get(this);
                            inliningTarget1 = this;

                            state = state | 0b1000; /* add-active doBuiltinMethodWithDeclaringClass */
                            this.state = state;

                            return MethodDescriptorBuiltins.GetNode.doBuiltinMethodWithDeclaringClass(function1, obj, type, language1, inliningTarget1, INLINED_DESCRIPTOR_CHECK_NODE);
                        }
                    }
                    if ((PGuards.isNoValue(obj))) {
                        state = state | 0b10000; /* add-active doBuiltinFunction */
                        this.state = state;

                        return MethodDescriptorBuiltins.GetNode.doBuiltinFunction(function1, obj, type);
                    }
                }
                // For `PFunction` and `PBuiltinFunction`, the guards together cover every `obj`
                // and `needsDeclaringType` combination. This throw is therefore reached only for
                // other `function` types, and it reports all three arguments.
                throw new UnsupportedSpecializationException(this, null, function, obj, type);
            }

            /**
             * The boundary keeps exception construction out of compiled code; only the uncached
             * path uses this helper.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object function, Object obj, Object type) {
                return new UnsupportedSpecializationException(thisNode_, null, function, obj, type);
            }

            @DenyReplace
            @GeneratedBy(MethodDescriptorBuiltins.GetNode.class)
            @SuppressWarnings("unused")
            private static final class Uncached extends GetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frame, Object function, Object obj, Object type) {
                    // The uncached path is meant for the interpreter, so it leaves compiled code
                    // before doing any work.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (function instanceof PFunction) {
                        PFunction function1 = (PFunction) function;
                        if ((!(PGuards.isNoValue(obj)))) {
                            return MethodDescriptorBuiltins.GetNode.doMethod(function1, obj, type, PythonLanguage.get(this));
                        }
                        if ((PGuards.isNoValue(obj))) {
                            return MethodDescriptorBuiltins.GetNode.doFunction(function1, obj, type);
                        }
                    }
                    if (function instanceof PBuiltinFunction) {
                        PBuiltinFunction function1 = (PBuiltinFunction) function;
                        if ((!(PGuards.isNoValue(obj))) && (!(function1.needsDeclaringType()))) {
                            // The uncached path passes itself as the inlining target together with
                            // the uncached `DescriptorCheckNode` in place of the inlined one.
                            return MethodDescriptorBuiltins.GetNode.doBuiltinMethod(function1, obj, type, PythonLanguage.get(this), this, DescriptorCheckNodeGen.getUncached());
                        }
                        if ((!(PGuards.isNoValue(obj))) && (function1.needsDeclaringType())) {
                            return MethodDescriptorBuiltins.GetNode.doBuiltinMethodWithDeclaringClass(function1, obj, type, PythonLanguage.get(this), this, DescriptorCheckNodeGen.getUncached());
                        }
                        if ((PGuards.isNoValue(obj))) {
                            return MethodDescriptorBuiltins.GetNode.doBuiltinFunction(function1, obj, type);
                        }
                    }
                    // The exception is built through the boundary helper rather than inline,
                    // unlike the cached `executeAndSpecialize`.
                    throw newUnsupportedSpecializationException3(this, function, obj, type);
                }

            }
        }
    }

    /**
     * This factory is package-private and provides no uncached instance, so repr always runs
     * through a cached node.
     */
    @GeneratedBy(MethodDescriptorBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // There is one node child, for the single function argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            // As with the get factory, any arguments are rejected.
            if (arguments.length == 0) {
                return create();
            }

            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        @GeneratedBy(MethodDescriptorBuiltins.ReprNode.class)
        @SuppressWarnings("javadoc")
        static final class ReprNodeGen extends ReprNode {

            /**
             * Both repr specializations share this one formatter child. It stays null until the
             * first specialization creates it.
             */
            @Child private StringUtils.SimpleTruffleStringFormatNode formatter;
            /**
             * Bit 0 marks `reprModuleFunction` and bit 1 marks `reprClassFunction`.
             */
            @CompilerDirectives.CompilationFinal private int state;

            private ReprNodeGen() {
                this.formatter = null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object function_) {
                {
                    int state = this.state;
                    // The `formatter != null` checks below keep the fast path from using a
                    // formatter that has not been published yet, even when a bit is already set.
                    if (state != 0 /* is-active reprModuleFunction || reprClassFunction */ && function_ instanceof PBuiltinFunction) {
                        PBuiltinFunction function = (PBuiltinFunction) function_;
                        // A null enclosing type selects `reprModuleFunction` and a non-null one
                        // selects `reprClassFunction`. The two guards are complementary, so every
                        // `PBuiltinFunction` matches one.
                        if ((state & 0b1) != 0 /* is-active reprModuleFunction */ && formatter != null && (function.getEnclosingType() == null)) {
                            StringUtils.SimpleTruffleStringFormatNode formatterValue = this.formatter;
                            return reprModuleFunction(function, formatterValue);
                        }
                        if ((state & 0b10) != 0 /* is-active reprClassFunction */ && formatter != null && (function.getEnclosingType() != null)) {
                            StringUtils.SimpleTruffleStringFormatNode formatterValue_ = this.formatter;
                            return reprClassFunction(function, formatterValue_);
                        }
                    }
                }
                // Without a matching active case, the node invalidates and specializes before it
                // changes `formatter` or `state`.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(function_);
            }

            private TruffleString executeAndSpecialize(Object function_) {
                int state = this.state;
                if (function_ instanceof PBuiltinFunction) {
                    PBuiltinFunction function = (PBuiltinFunction) function_;
                    if (function.getEnclosingType() == null) {
                        StringUtils.SimpleTruffleStringFormatNode formatterValue;
                        // If the other specialization already created the formatter, it is reused
                        // so both handlers share one child node.
                        if (this.formatter != null) {
                            formatterValue = this.formatter;
                        } else {
                            formatterValue = this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            // A null result would look the same as the uninitialized field, so it
                            // is refused rather than stored.
                            if (formatterValue == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.formatter == null) {
                            // The fence orders the inserted node's initialization before
                            // publication of the reference, so a thread that reads a non-null
                            // `formatter` sees a fully built node.
                            VarHandle.storeStoreFence();
                            this.formatter = formatterValue;
                        }
                        // The bit is set only after the formatter is stored, so the fast path
                        // never sees an active case without its formatter.
                        state = state | 0b1; /* add-active reprModuleFunction */
                        this.state = state;

                        return reprModuleFunction(function, formatterValue);
                    }
                    // Reaching here means the enclosing type is non-null. The shared formatter is
                    // obtained the same way as above, then bit 1 is set.
                    if (function.getEnclosingType() != null) {
                        StringUtils.SimpleTruffleStringFormatNode formatterValue_;
                        if (this.formatter != null) {
                            formatterValue_ = this.formatter;
                        } else {
                            formatterValue_ = this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatterValue_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatterValue_;
                        }
                        state = state | 0b10; /* add-active reprClassFunction */
                        this.state = state;

                        return reprClassFunction(function, formatterValue_);
                    }
                }
                // Only `PBuiltinFunction` arguments are supported; any other value raises this
                // exception, carrying that argument.
                throw new UnsupportedSpecializationException(this, null, function_);
            }
        }
    }
}
