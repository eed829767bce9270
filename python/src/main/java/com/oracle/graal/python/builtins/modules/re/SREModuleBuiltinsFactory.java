/*
 * Supplies one node factory for each of six builtins of the SRE module, and each factory builds a
 * node subclass that evaluates its ReadArgumentNode children, checks the argument types and calls
 * the matching method on SREModuleBuiltins. Five nodes have a single typed path and throw
 * UnsupportedSpecializationException when the types do not match. TemplateNode instead keeps a
 * bitset in state_0_ that records which of its two paths have run, and it activates a path on
 * first use through executeAndSpecialize. Its inlined helper nodes store their own state in
 * further bit ranges of that same int. getFactories returns the six singleton factories as one
 * immutable list.
 */
package com.oracle.graal.python.builtins.modules.re;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * A holder class with no instance state: every nested factory is stateless, and the only shared
 * data is the six static singleton fields at the bottom.
 */
@GeneratedBy(SREModuleBuiltins.class)
public final class SREModuleBuiltinsFactory {
    /**
     * Factory for the code-size builtin node, whose execution reads three arguments and which uses
     * one inlined raise node.
     */
    @GeneratedBy(SREModuleBuiltins.GetCodeSizeNode.class)
    static final class GetCodeSizeNodeFactory implements NodeFactory<SREModuleBuiltins.GetCodeSizeNode> {
        private GetCodeSizeNodeFactory() {}

        @Override
        public Class<SREModuleBuiltins.GetCodeSizeNode> getNodeClass() {
            return SREModuleBuiltins.GetCodeSizeNode.class;
        }

        /**
         * Lists the three child reader slots in order; they correspond to argument0Node,
         * argument1Node and argument2Node of the created node.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * There is exactly one constructor shape, taking a single ReadArgumentNode array, and
         * createNode enforces it.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SREModuleBuiltins.GetCodeSizeNode createNode(Object... bindings) {
            // Accepts exactly one binding that is either null or a ReadArgumentNode array. For
            // example, two bindings, or one binding holding a String, both end in
            // IllegalArgumentException. A null array is let through, and create then receives
            // null.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                    return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared instance held in the outer class rather than a new factory, so
         * repeated lookups hand back the same object.
         */
        static NodeFactory<SREModuleBuiltins.GetCodeSizeNode> getInstance() {
            return GET_CODE_SIZE_NODE_FACTORY_INSTANCE;
        }

        /**
         * The result is never null, because every call constructs a fresh node, and NeverDefault
         * tells the DSL it may rely on that.
         */
        @NeverDefault
        public static SREModuleBuiltins.GetCodeSizeNode create(ReadArgumentNode[] arguments) {
            return new GetCodeSizeNodeGen(arguments);
        }

        @GeneratedBy(SREModuleBuiltins.GetCodeSizeNode.class)
        static final class GetCodeSizeNodeGen extends SREModuleBuiltins.GetCodeSizeNode {
            /**
             * Gives unsafe-style access to the int field named state_0_ by looking it up through
             * this class's lookup. The string must stay identical to the field name below, or
             * creation fails when the class is initialized.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * One raise node is shared by every instance of this class. Its per-node state lives
             * in bit 0 (offset 0, length 1) of the owning node's state_0_, so the node passed as
             * inlining target decides whose state is used.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(0, 1)));

            @Node.Child
            private ReadArgumentNode argument0Node;
            @Node.Child
            private ReadArgumentNode argument1Node;
            @Node.Child
            private ReadArgumentNode argument2Node;

            /**
             * Holds the inlined raise node's bit. It is compilation-final, so compiled code treats
             * its current value as a constant until invalidation.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Copies the first three array entries into the child fields. A shorter array leaves
             * the missing children null, and extra entries are ignored. For example, a two-element
             * array sets argument0Node and argument1Node and leaves argument2Node null.
             */
            private GetCodeSizeNodeGen(ReadArgumentNode[] arguments) {
                this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.argument1Node = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.argument2Node = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All three children are evaluated in order before any type test, so each reader's
                // side effects happen even when the types turn out wrong.
                Object arg0Value = this.argument0Node.execute(frameValue);
                Object arg1Value = this.argument1Node.execute(frameValue);
                Object arg2Value = this.argument2Node.execute(frameValue);
                // The only accepted shape has an Object[] second argument and a PKeyword[] third
                // argument. The first argument is forwarded untyped.
                if (arg1Value instanceof Object[]) {
                    Object[] arg1Value_ = (Object[]) arg1Value;
                    if (arg2Value instanceof PKeyword[]) {
                        PKeyword[] arg2Value_ = (PKeyword[]) arg2Value;
                        // This node is the inlining target because it owns state_0_, which
                        // INLINED_RAISE_NODE reads and updates through STATE_UPDATER.
                        Node inliningTarget = this;
                        return SREModuleBuiltins.GetCodeSizeNode.getCodeSize(arg0Value, arg1Value_, arg2Value_, inliningTarget, INLINED_RAISE_NODE);
                    }
                }
                // Deoptimizes before throwing, so a compiled caller falls back to the interpreter
                // instead of keeping the error path in compiled code. The exception carries the
                // three children and the values they produced.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0Node, this.argument1Node, this.argument2Node}, arg0Value, arg1Value, arg2Value);
            }
        }
    }

    /**
     * Factory for the Unicode "is cased" builtin node, which takes two arguments and has no
     * inlined helpers or state field.
     */
    @GeneratedBy(SREModuleBuiltins.UnicodeIsCasedNode.class)
    static final class UnicodeIsCasedNodeFactory implements NodeFactory<SREModuleBuiltins.UnicodeIsCasedNode> {
        private UnicodeIsCasedNodeFactory() {}

        @Override
        public Class<SREModuleBuiltins.UnicodeIsCasedNode> getNodeClass() {
            return SREModuleBuiltins.UnicodeIsCasedNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SREModuleBuiltins.UnicodeIsCasedNode createNode(Object... bindings) {
            // Applies the same single-binding check as the other factories: one element that is
            // null or a ReadArgumentNode array.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                    return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SREModuleBuiltins.UnicodeIsCasedNode> getInstance() {
            return UNICODE_IS_CASED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SREModuleBuiltins.UnicodeIsCasedNode create(ReadArgumentNode[] arguments) {
            return new UnicodeIsCasedNodeGen(arguments);
        }

        @GeneratedBy(SREModuleBuiltins.UnicodeIsCasedNode.class)
        static final class UnicodeIsCasedNodeGen extends SREModuleBuiltins.UnicodeIsCasedNode {
            @Node.Child
            private ReadArgumentNode argument0Node;
            @Node.Child
            private ReadArgumentNode argument1Node;

            /**
             * Before storing the readers, runs them through createCasts, which is inherited from
             * the builtin node's supertype and may replace or wrap them. A null array skips the
             * call and leaves both children null.
             */
            private UnicodeIsCasedNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.argument0Node = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.argument1Node = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arg0Value = this.argument0Node.execute(frameValue);
                Object arg1Value = this.argument1Node.execute(frameValue);
                // The second argument must arrive as a boxed Integer. Any other boxed type, such
                // as a Long holding 65, does not match and reaches the throw below. The first
                // argument is passed through as is.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    return SREModuleBuiltins.UnicodeIsCasedNode.isCased(arg0Value, arg1Value_);
                }
                // There is no state to update here, so invalidation only forces the interpreter to
                // take over before the exception is raised.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0Node, this.argument1Node}, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the Unicode lower-casing builtin node. It mirrors the Unicode "is cased"
     * factory: two arguments, createCasts on construction, and an Integer second argument.
     */
    @GeneratedBy(SREModuleBuiltins.UnicodeToLowerNode.class)
    static final class UnicodeToLowerNodeFactory implements NodeFactory<SREModuleBuiltins.UnicodeToLowerNode> {
        private UnicodeToLowerNodeFactory() {}

        @Override
        public Class<SREModuleBuiltins.UnicodeToLowerNode> getNodeClass() {
            return SREModuleBuiltins.UnicodeToLowerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SREModuleBuiltins.UnicodeToLowerNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                    return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SREModuleBuiltins.UnicodeToLowerNode> getInstance() {
            return UNICODE_TO_LOWER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SREModuleBuiltins.UnicodeToLowerNode create(ReadArgumentNode[] arguments) {
            return new UnicodeToLowerNodeGen(arguments);
        }

        @GeneratedBy(SREModuleBuiltins.UnicodeToLowerNode.class)
        static final class UnicodeToLowerNodeGen extends SREModuleBuiltins.UnicodeToLowerNode {
            @Node.Child
            private ReadArgumentNode argument0Node;
            @Node.Child
            private ReadArgumentNode argument1Node;

            private UnicodeToLowerNodeGen(ReadArgumentNode[] arguments) {
                // Uses the same createCasts step as the other case-handling nodes, so the readers
                // stored here may not be the exact objects passed in.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.argument0Node = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.argument1Node = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arg0Value = this.argument0Node.execute(frameValue);
                Object arg1Value = this.argument1Node.execute(frameValue);
                // Only an Integer second argument reaches toLower. Mismatches throw and do not
                // fall back to another path.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    return SREModuleBuiltins.UnicodeToLowerNode.toLower(arg0Value, arg1Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0Node, this.argument1Node}, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the ASCII "is cased" builtin node. It has the same two-argument, Integer-checked
     * shape as the Unicode variant but calls AsciiIsCasedNode.isCased.
     */
    @GeneratedBy(SREModuleBuiltins.AsciiIsCasedNode.class)
    static final class AsciiIsCasedNodeFactory implements NodeFactory<SREModuleBuiltins.AsciiIsCasedNode> {
        private AsciiIsCasedNodeFactory() {}

        @Override
        public Class<SREModuleBuiltins.AsciiIsCasedNode> getNodeClass() {
            return SREModuleBuiltins.AsciiIsCasedNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SREModuleBuiltins.AsciiIsCasedNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                    return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SREModuleBuiltins.AsciiIsCasedNode> getInstance() {
            return ASCII_IS_CASED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SREModuleBuiltins.AsciiIsCasedNode create(ReadArgumentNode[] arguments) {
            return new AsciiIsCasedNodeGen(arguments);
        }

        @GeneratedBy(SREModuleBuiltins.AsciiIsCasedNode.class)
        static final class AsciiIsCasedNodeGen extends SREModuleBuiltins.AsciiIsCasedNode {
            @Node.Child
            private ReadArgumentNode argument0Node;
            @Node.Child
            private ReadArgumentNode argument1Node;

            private AsciiIsCasedNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.argument0Node = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.argument1Node = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arg0Value = this.argument0Node.execute(frameValue);
                Object arg1Value = this.argument1Node.execute(frameValue);
                // The type test is identical to the Unicode variant, so the two differ only in the
                // static method they call.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    return SREModuleBuiltins.AsciiIsCasedNode.isCased(arg0Value, arg1Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0Node, this.argument1Node}, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the ASCII lower-casing builtin node, built with the same pattern and calling
     * AsciiToLowerNode.toLower.
     */
    @GeneratedBy(SREModuleBuiltins.AsciiToLowerNode.class)
    static final class AsciiToLowerNodeFactory implements NodeFactory<SREModuleBuiltins.AsciiToLowerNode> {
        private AsciiToLowerNodeFactory() {}

        @Override
        public Class<SREModuleBuiltins.AsciiToLowerNode> getNodeClass() {
            return SREModuleBuiltins.AsciiToLowerNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SREModuleBuiltins.AsciiToLowerNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                    return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SREModuleBuiltins.AsciiToLowerNode> getInstance() {
            return ASCII_TO_LOWER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SREModuleBuiltins.AsciiToLowerNode create(ReadArgumentNode[] arguments) {
            return new AsciiToLowerNodeGen(arguments);
        }

        @GeneratedBy(SREModuleBuiltins.AsciiToLowerNode.class)
        static final class AsciiToLowerNodeGen extends SREModuleBuiltins.AsciiToLowerNode {
            @Node.Child
            private ReadArgumentNode argument0Node;
            @Node.Child
            private ReadArgumentNode argument1Node;

            private AsciiToLowerNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.argument0Node = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.argument1Node = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arg0Value = this.argument0Node.execute(frameValue);
                Object arg1Value = this.argument1Node.execute(frameValue);
                // A non-Integer second argument deoptimizes and throws, exactly as in the other
                // three case-handling nodes.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    return SREModuleBuiltins.AsciiToLowerNode.toLower(arg0Value, arg1Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0Node, this.argument1Node}, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the template builtin node. Unlike the other five, its node keeps specialization
     * state and has a fallback path for arbitrary arguments.
     */
    @GeneratedBy(SREModuleBuiltins.TemplateNode.class)
    static final class TemplateNodeFactory implements NodeFactory<SREModuleBuiltins.TemplateNode> {
        private TemplateNodeFactory() {}

        @Override
        public Class<SREModuleBuiltins.TemplateNode> getNodeClass() {
            return SREModuleBuiltins.TemplateNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SREModuleBuiltins.TemplateNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                    return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SREModuleBuiltins.TemplateNode> getInstance() {
            return TEMPLATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SREModuleBuiltins.TemplateNode create(ReadArgumentNode[] arguments) {
            return new TemplateNodeGen(arguments);
        }

        @GeneratedBy(SREModuleBuiltins.TemplateNode.class)
        static final class TemplateNodeGen extends SREModuleBuiltins.TemplateNode {
            /**
             * All of TemplateNodeGen's bit-packed state lives in this one int. Bits 0 and 1 are
             * the two path flags, and the inlined helpers take the ranges assigned below.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The raise node gets bit 2 (offset 2, length 1), which sits just above the two path
             * flags so the ranges do not overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(2, 1)));
            /**
             * The item-getter takes 10 bits starting at offset 3, so bits 3 to 12. It also takes
             * two child reference fields, whose names must match the template_getItem fields
             * declared below.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, STATE_UPDATER.subUpdater(3, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "template_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "template_getItem__field2_", Node.class)));
            /**
             * The size converter takes 5 bits starting at offset 13, so bits 13 to 17, plus one
             * reference field. Together the layout uses bits 0 to 17 of the int, with no overlap
             * between ranges.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_UPDATER.subUpdater(13, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "template_asSizeNode__field1_", Node.class)));

            @Node.Child
            private ReadArgumentNode argument0Node;
            @Node.Child
            private ReadArgumentNode argument1Node;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * These Node fields are adopted as children but are read and written only through the
             * inlined helpers' ReferenceField accessors, never directly by this class.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node template_getItem__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node template_getItem__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node template_asSizeNode__field1_;

            /**
             * Unlike the case-handling nodes, this constructor stores the readers without
             * createCasts. A null or short array leaves children null.
             */
            private TemplateNodeGen(ReadArgumentNode[] arguments) {
                this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.argument1Node = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local, so every guard in this call sees a consistent
                // snapshot even if another execution updates the field.
                int state_0 = this.state_0_;
                Object arg0Value = this.argument0Node.execute(frameValue);
                Object arg1Value = this.argument1Node.execute(frameValue);
                // When neither path bit is set, the node has never run, and control goes straight
                // to executeAndSpecialize.
                if ((state_0 & 0b11) != 0 /* is-active template(VirtualFrame, PPattern, PList) || template(Object, Object) */) {
                    // The pattern path is taken only if bit 0 is already active and the arguments
                    // are a PPattern and a PList. It passes the language and all three inlined
                    // helpers, with this node as the owner of their state.
                    if ((state_0 & 0b1) != 0 /* is-active template(VirtualFrame, PPattern, PList) */ && arg0Value instanceof PPattern) {
                        PPattern arg0Value_ = (PPattern) arg0Value;
                        if (arg1Value instanceof PList) {
                            PList arg1Value_ = (PList) arg1Value;
                            Node inliningTarget = this;
                            PythonLanguage language = PythonLanguage.get(this);
                            return template(frameValue, arg0Value_, arg1Value_, inliningTarget, language, INLINED_RAISE_NODE, INLINED_GET_ITEM, INLINED_AS_SIZE_NODE);
                        }
                    }
                    // The fallback runs only if bit 1 is active and the guard confirms these
                    // arguments do not belong to an inactive pattern path. For example, with state
                    // 0b10 and arguments (PPattern, PList), the guard fails and specialization
                    // activates bit 0.
                    if ((state_0 & 0b10) != 0 /* is-active template(Object, Object) */ && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        Node fallbackInliningTarget = this;
                        return template(arg0Value, arg1Value, fallbackInliningTarget);
                    }
                }
                // Reached on the first call or on a type combination whose path is not yet active.
                // Invalidation discards compiled code that assumed the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks the path from the argument types, records it in state_0_ and runs it. For
             * example, the first call with (PPattern, PList) sets state to 0b01. A later call with
             * (str, int) fails both fast checks, comes here, and sets 0b11.
             */
            private PTemplate executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                if (arg0Value instanceof PPattern) {
                    PPattern arg0Value_ = (PPattern) arg0Value;
                    if (arg1Value instanceof PList) {
                        PList arg1Value_ = (PList) arg1Value;
                        inliningTarget = this;
                        language = PythonLanguage.get(this);
                        // The flag is written before template runs, so if template throws, the
                        // path still stays active for later calls.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active template(VirtualFrame, PPattern, PList) */;
                        return template(frameValue, arg0Value_, arg1Value_, inliningTarget, language, INLINED_RAISE_NODE, INLINED_GET_ITEM, INLINED_AS_SIZE_NODE);
                    }
                }
                // Any other combination of types activates the fallback, so after specialization
                // no argument pair can reach an unsupported-specialization error.
                Node fallbackInliningTarget = null;
                fallbackInliningTarget = this;
                // Setting bit 1 keeps bit 0 if it was already present, so both paths can be active
                // together and each is checked in turn.
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active template(Object, Object) */;
                return template(arg0Value, arg1Value, fallbackInliningTarget);
            }

            /**
             * Returns false only when the pattern path is not yet active and the arguments are a
             * PPattern and a PList, which forces them through specialization so that bit 0 gets
             * set. In every other case the fallback may handle them. With bit 0 active, such pairs
             * already return at the pattern check.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (((state_0 & 0b1) == 0 /* is-not-active template(VirtualFrame, PPattern, PList) */ && (arg0Value instanceof PPattern)) && (arg1Value instanceof PList)) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * One stateless instance per factory is created when the class initializes, and the
     * getInstance methods and getFactories return these shared objects.
     */
    private static final GetCodeSizeNodeFactory GET_CODE_SIZE_NODE_FACTORY_INSTANCE = new GetCodeSizeNodeFactory();
    private static final UnicodeIsCasedNodeFactory UNICODE_IS_CASED_NODE_FACTORY_INSTANCE = new UnicodeIsCasedNodeFactory();
    private static final UnicodeToLowerNodeFactory UNICODE_TO_LOWER_NODE_FACTORY_INSTANCE = new UnicodeToLowerNodeFactory();
    private static final AsciiIsCasedNodeFactory ASCII_IS_CASED_NODE_FACTORY_INSTANCE = new AsciiIsCasedNodeFactory();
    private static final AsciiToLowerNodeFactory ASCII_TO_LOWER_NODE_FACTORY_INSTANCE = new AsciiToLowerNodeFactory();
    private static final TemplateNodeFactory TEMPLATE_NODE_FACTORY_INSTANCE = new TemplateNodeFactory();

    /**
     * Returns an immutable list in a fixed order: code size, Unicode is-cased, Unicode lower,
     * ASCII is-cased, ASCII lower, then template.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(GET_CODE_SIZE_NODE_FACTORY_INSTANCE, UNICODE_IS_CASED_NODE_FACTORY_INSTANCE, UNICODE_TO_LOWER_NODE_FACTORY_INSTANCE, ASCII_IS_CASED_NODE_FACTORY_INSTANCE, ASCII_TO_LOWER_NODE_FACTORY_INSTANCE, TEMPLATE_NODE_FACTORY_INSTANCE);
    }
}
