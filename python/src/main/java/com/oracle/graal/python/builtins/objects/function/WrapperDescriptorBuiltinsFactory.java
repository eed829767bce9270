/*
 * Supplies the node factories for two wrapper-descriptor builtins: a repr node for builtin
 * functions, and a get node that binds a function to an object or hands it back unbound. Each
 * factory is a shared singleton that builds nodes only from an empty argument list. Each
 * specializing node keeps an int bitmask of enabled cases. Its execute method takes a fast path
 * when a matching bit is set, and otherwise calls executeAndSpecialize, which sets the bit,
 * installs any cached child node, and runs the case. GetNode also has an uncached singleton that
 * re-tests the same guards on every call and keeps no state.
 */
package com.oracle.graal.python.builtins.objects.function;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.WrapperDescriptorBuiltins.GetNode;
import com.oracle.graal.python.builtins.objects.function.WrapperDescriptorBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils.SimpleTruffleStringFormatNode;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory.SimpleTruffleStringFormatNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.DescriptorCheckNode;
import com.oracle.graal.python.nodes.object.DescriptorCheckNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(WrapperDescriptorBuiltins.class)
public final class WrapperDescriptorBuiltinsFactory {

    /**
     * Returns an immutable list with the Get factory first and the Repr factory second.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(GetNodeFactory.getInstance(), ReprNodeFactory.getInstance());
    }

    @GeneratedBy(WrapperDescriptorBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            // Only the empty argument list is valid; passing even one argument, such as a string,
            // raises IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, matching the single value that execute receives after the frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new instance of the builtin node {@link ReprNode}.
         */
        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(WrapperDescriptorBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * Bit 0b1 means reprClassFunction is enabled; 0 means no call has specialized yet.
             */
            @CompilationFinal private int state;
            /**
             * Stays null until the first PBuiltinFunction argument arrives, then holds the format
             * node inserted at that point.
             */
            @Child private SimpleTruffleStringFormatNode formatNode;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object function) {
                {
                    int state_ = this.state;
                    // The fast path needs both the enabled bit and a PBuiltinFunction argument,
                    // and it also checks formatNode for null. A thread that sees the bit before
                    // the child store therefore falls through instead of using an empty field.
                    if (state_ != 0 /* is-active reprClassFunction(PBuiltinFunction, SimpleTruffleStringFormatNode) */ && function instanceof PBuiltinFunction) {
                        PBuiltinFunction function_ = (PBuiltinFunction) function;
                        SimpleTruffleStringFormatNode formatNode_ = this.formatNode;
                        if (formatNode_ != null) {
                            return WrapperDescriptorBuiltins.ReprNode.reprClassFunction(function_, formatNode_);
                        }
                    }
                }
                // Reached on the first call and on any non-PBuiltinFunction argument; compiled
                // code is invalidated so specialization runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(function);
            }

            private TruffleString executeAndSpecialize(Object function) {
                int state_ = this.state;
                if (function instanceof PBuiltinFunction) {
                    PBuiltinFunction function_ = (PBuiltinFunction) function;
                    // insert adopts the new format node as a child of this node before it is
                    // cached.
                    SimpleTruffleStringFormatNode formatNode_ = (SimpleTruffleStringFormatNode) this.insert(SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(formatNode_,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the store of the child before the store of the state bit, so readers
                    // of the bit will find the field already set.
                    VarHandle.storeStoreFence();
                    this.formatNode = formatNode_;
                    state_ = state_ | 0b1 /* add-active reprClassFunction(PBuiltinFunction, SimpleTruffleStringFormatNode) */;
                    this.state = state_;
                    return WrapperDescriptorBuiltins.ReprNode.reprClassFunction(function_, formatNode_);
                }
                // Any other argument type, for example a PFunction, throws; state is left
                // unchanged, so the next call tries to specialize again.
                throw new UnsupportedSpecializationException(this, null, function);
            }
        }
    }

    @GeneratedBy(WrapperDescriptorBuiltins.GetNode.class)
    public static final class GetNodeFactory implements NodeFactory<GetNode> {

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        @Override
        public GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<GetNode> getNodeClass() {
            return GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one each for descriptor, obj and type.
            return List.of(Node.class,
                    Node.class,
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public GetNode getUncachedInstance() {
            // Every caller receives the same stateless Uncached instance.
            return GetNodeGen.UNCACHED;
        }

        public static NodeFactory<GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new instance of the builtin node {@link GetNode}.
         */
        @NeverDefault
        public static GetNode create() {
            return new GetNodeGen();
        }

        /**
         * Returns the uncached singleton instance of the builtin node {@link GetNode}.
         */
        @NeverDefault
        public static GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

        @GeneratedBy(WrapperDescriptorBuiltins.GetNode.class)
        public static final class GetNodeGen extends GetNode {

            // Field names below are resolved reflectively and must match the fields of BuiltinMethodData.
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(BuiltinMethodData.lookup_(), "builtinMethod_state_0_");
            /**
             * Puts the descriptor check's state in bits 0 to 13 of BuiltinMethodData's int field
             * and its three children in that class's fields. One static instance can then serve
             * every GetNodeGen, with the BuiltinMethodData passed as inliningTarget supplying the
             * actual storage.
             */
            private static final DescriptorCheckNode INLINED_DESCRIPTOR_CHECK_NODE = DescriptorCheckNodeGen.inline(
                            InlineTarget.create(DescriptorCheckNode.class,
                                            STATE_UPDATER.subUpdater(0, 14),
                                            InlineSupport.ReferenceField.create(BuiltinMethodData.lookup_(), "builtinMethod_descriptorCheckNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(BuiltinMethodData.lookup_(), "builtinMethod_descriptorCheckNode__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(BuiltinMethodData.lookup_(), "builtinMethod_descriptorCheckNode__field3_", IsSubtypeNode.class)));
            private static final Uncached UNCACHED = new Uncached();

            /**
             * Bits: 0b1 doMethod, 0b10 doFunction, 0b100 doBuiltinMethod, 0b1000
             * doBuiltinFunction. The code here only sets bits and never clears them.
             */
            @CompilationFinal private int state;
            /**
             * Created on the first PBuiltinFunction descriptor that has a real obj; it holds the
             * inlined descriptor check's state and children.
             */
            @Child private BuiltinMethodData builtinMethodCache;

            private GetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object descriptor, Object obj, Object type) {
                {
                    int state_ = this.state;
                    if (state_ != 0) {
                        // Mask 0b11 covers both PFunction cases, so one instanceof test serves the
                        // pair.
                        if ((state_ & 0b11) != 0 /* is-active doMethod(PFunction, Object, Object, PythonLanguage), doFunction(PFunction, Object, Object) */ && descriptor instanceof PFunction) {
                            PFunction descriptor_ = (PFunction) descriptor;
                            // isNoValue tells apart a call with no object from a call with one.
                            // For example, if state is 0b10 and obj is present, neither branch
                            // matches. The call falls through, specialization adds 0b1, and state
                            // becomes 0b11.
                            if ((state_ & 0b1) != 0 /* is-active doMethod(PFunction, Object, Object, PythonLanguage) */ && !PGuards.isNoValue(obj)) {
                                PythonLanguage language = PythonLanguage.get(this);
                                return WrapperDescriptorBuiltins.GetNode.doMethod(descriptor_, obj, type, language);
                            }
                            if ((state_ & 0b10) != 0 /* is-active doFunction(PFunction, Object, Object) */ && PGuards.isNoValue(obj)) {
                                return WrapperDescriptorBuiltins.GetNode.doFunction(descriptor_, obj, type);
                            }
                        }
                        if ((state_ & 0b1100) != 0 /* is-active doBuiltinMethod(PBuiltinFunction, Object, Object, PythonLanguage, Node, DescriptorCheckNode), doBuiltinFunction(PBuiltinFunction, Object, Object) */ && descriptor instanceof PBuiltinFunction) {
                            PBuiltinFunction descriptor1_ = (PBuiltinFunction) descriptor;
                            if ((state_ & 0b100) != 0 /* is-active doBuiltinMethod(PBuiltinFunction, Object, Object, PythonLanguage, Node, DescriptorCheckNode) */) {
                                BuiltinMethodData s1_ = this.builtinMethodCache;
                                // A null cache means the store of the cache has not been seen yet,
                                // so the call falls through to specialization rather than using an
                                // empty cache.
                                if (s1_ != null) {
                                    if (!PGuards.isNoValue(obj)) {
                                        // Both the language and the inlining target are taken from
                                        // the cache node, so the static inlined check reads and
                                        // writes the fields of that cache.
                                        PythonLanguage builtinLanguage = PythonLanguage.get(s1_);
                                        Node inliningTarget = s1_;
                                        return WrapperDescriptorBuiltins.GetNode.doBuiltinMethod(descriptor1_, obj, type, builtinLanguage, inliningTarget, INLINED_DESCRIPTOR_CHECK_NODE);
                                    }
                                }
                            }
                            if ((state_ & 0b1000) != 0 /* is-active doBuiltinFunction(PBuiltinFunction, Object, Object) */ && PGuards.isNoValue(obj)) {
                                return WrapperDescriptorBuiltins.GetNode.doBuiltinFunction(descriptor1_, obj, type);
                            }
                        }
                    }
                }
                // Reached when no enabled case matches the arguments, including the very first
                // call while state is 0.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(descriptor, obj, type);
            }

            private Object executeAndSpecialize(Object descriptor, Object obj, Object type) {
                int state_ = this.state;
                // Guards are tested in the same order as on the fast path. For a PFunction
                // descriptor exactly one of the two isNoValue guards holds, so this block always
                // returns.
                if (descriptor instanceof PFunction) {
                    PFunction descriptor_ = (PFunction) descriptor;
                    // Stays null on the no-object path, where doFunction does not take a language.
                    PythonLanguage language = null;
                    if (!PGuards.isNoValue(obj)) {
                        language = PythonLanguage.get(this);
                        state_ = state_ | 0b1 /* add-active doMethod(PFunction, Object, Object, PythonLanguage) */;
                        this.state = state_;
                        return WrapperDescriptorBuiltins.GetNode.doMethod(descriptor_, obj, type, language);
                    }
                    if (PGuards.isNoValue(obj)) {
                        state_ = state_ | 0b10 /* add-active doFunction(PFunction, Object, Object) */;
                        this.state = state_;
                        return WrapperDescriptorBuiltins.GetNode.doFunction(descriptor_, obj, type);
                    }
                }
                if (descriptor instanceof PBuiltinFunction) {
                    PBuiltinFunction descriptor1_ = (PBuiltinFunction) descriptor;
                    PythonLanguage builtinLanguage = null;
                    Node inliningTarget = null;
                    if (!PGuards.isNoValue(obj)) {
                        // A fresh data node is adopted as a child; its inlined fields start at
                        // zero and null, which the descriptor check treats as not yet specialized.
                        BuiltinMethodData s1_ = this.insert(new BuiltinMethodData());
                        builtinLanguage = PythonLanguage.get(s1_);
                        inliningTarget = s1_;
                        // Publishes the fields of the new node before the cache reference and the
                        // state bit become visible.
                        VarHandle.storeStoreFence();
                        this.builtinMethodCache = s1_;
                        state_ = state_ | 0b100 /* add-active doBuiltinMethod(PBuiltinFunction, Object, Object, PythonLanguage, Node, DescriptorCheckNode) */;
                        this.state = state_;
                        return WrapperDescriptorBuiltins.GetNode.doBuiltinMethod(descriptor1_, obj, type, builtinLanguage, inliningTarget, INLINED_DESCRIPTOR_CHECK_NODE);
                    }
                    if (PGuards.isNoValue(obj)) {
                        state_ = state_ | 0b1000 /* add-active doBuiltinFunction(PBuiltinFunction, Object, Object) */;
                        this.state = state_;
                        return WrapperDescriptorBuiltins.GetNode.doBuiltinFunction(descriptor1_, obj, type);
                    }
                }
                // A descriptor that is neither PFunction nor PBuiltinFunction, for example a plain
                // integer, throws here and leaves state unchanged.
                throw new UnsupportedSpecializationException(this, null, descriptor, obj, type);
            }

            /**
             * The boundary keeps exception construction out of compiled code; Uncached throws the
             * exception this method returns.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object descriptor, Object obj, Object type) {
                return new UnsupportedSpecializationException(thisNode, null, descriptor, obj, type);
            }

            /**
             * Holds the inlined DescriptorCheckNode's storage for the builtin-method case;
             * DenyReplace stops the node from being replaced during rewriting.
             */
            @GeneratedBy(WrapperDescriptorBuiltins.GetNode.class)
            @DenyReplace
            private static final class BuiltinMethodData extends Node implements SpecializationDataNode {

                /**
                 * The bit layout is owned by the inlined check. Field names must match the strings
                 * passed to the updaters above, or the reflective lookup fails when the class is
                 * initialized.
                 */
                @CompilationFinal @UnsafeAccessedField private int builtinMethod_state_0_;
                @UnsafeAccessedField @Child private Node builtinMethod_descriptorCheckNode__field1_;
                @UnsafeAccessedField @Child private GetRegisteredClassNode builtinMethod_descriptorCheckNode__field2_;
                @UnsafeAccessedField @Child private IsSubtypeNode builtinMethod_descriptorCheckNode__field3_;

                BuiltinMethodData() {
                }

                /**
                 * Gives the static field updaters a lookup that can reach these private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * A single shared node that cannot be adopted into a tree; it keeps no fields and
             * chooses the case again on every call.
             */
            @GeneratedBy(WrapperDescriptorBuiltins.GetNode.class)
            @DenyReplace
            private static final class Uncached extends GetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frame, Object descriptor, Object obj, Object type) {
                    // Invalidates on every entry, so calls through this node run only in the
                    // interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (descriptor instanceof PFunction) {
                        PFunction descriptor_ = (PFunction) descriptor;
                        if (!PGuards.isNoValue(obj)) {
                            return WrapperDescriptorBuiltins.GetNode.doMethod(descriptor_, obj, type, PythonLanguage.get(this));
                        }
                        if (PGuards.isNoValue(obj)) {
                            return WrapperDescriptorBuiltins.GetNode.doFunction(descriptor_, obj, type);
                        }
                    }
                    if (descriptor instanceof PBuiltinFunction) {
                        PBuiltinFunction descriptor1_ = (PBuiltinFunction) descriptor;
                        if (!PGuards.isNoValue(obj)) {
                            // Passes itself as the inlining target and the uncached descriptor
                            // check, so no cached child or state is needed.
                            return WrapperDescriptorBuiltins.GetNode.doBuiltinMethod(descriptor1_, obj, type, PythonLanguage.get(this), this, DescriptorCheckNodeGen.getUncached());
                        }
                        if (PGuards.isNoValue(obj)) {
                            return WrapperDescriptorBuiltins.GetNode.doBuiltinFunction(descriptor1_, obj, type);
                        }
                    }
                    // Builds the exception through the boundary method so its construction is not
                    // compiled inline.
                    throw GetNodeGen.newUnsupportedSpecializationException(this, descriptor, obj, type);
                }
            }
        }
    }
}
