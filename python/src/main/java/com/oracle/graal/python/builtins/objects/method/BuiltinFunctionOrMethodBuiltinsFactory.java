/*
 * Supplies node factories and self-specializing node classes for two unary builtins of builtin
 * functions and methods: repr and signature. ReprNodeGen chooses one of four repr paths from the
 * argument's class (PMethod or PBuiltinMethod) and from whether ReprNode.isBuiltinFunction holds
 * for it. It records each chosen path as a bit in state_0_, and all four paths share one
 * attribute-lookup child and one formatter child. SignatureNodeGen has a single path that needs a
 * BoundaryCallData child. getFactories exposes both factory singletons for registration.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.method.BuiltinFunctionOrMethodBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.method.BuiltinFunctionOrMethodBuiltins.SignatureNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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
import java.util.Objects;

@GeneratedBy(BuiltinFunctionOrMethodBuiltins.class)
public final class BuiltinFunctionOrMethodBuiltinsFactory {

    /**
     * Stateless factory for ReprNode. It accepts no constructor arguments and hands out one shared
     * instance through getInstance.
     */
    @GeneratedBy(BuiltinFunctionOrMethodBuiltins.ReprNode.class)
    @SuppressWarnings("unused")
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * Only an empty argument array is accepted, matching the single empty signature that
         * getNodeSignatures reports. For example, createNode("x") throws IllegalArgumentException.
         */
        @Override
        public ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a fresh uninitialized ReprNodeGen with state 0, so its first execute
         * always goes through executeAndSpecialize.
         */
        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(BuiltinFunctionOrMethodBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ReprNode {

            /**
             * These two children are created lazily and shared by all four repr paths. Once set,
             * they are reused whichever path later activates.
             */
            @SuppressWarnings("FieldMayBeFinal") @Child private GetFixedAttributeNode getNameNode;
            @SuppressWarnings("FieldMayBeFinal") @Child private StringUtils.SimpleTruffleStringFormatNode formatter;

            /**
             * Bits 0 to 3 of state_0_ flag the active repr paths. The inlined nodes below keep
             * their own state in the higher bit ranges of the same int.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The GetClassNode is inlined into this node: its 12 state bits sit at positions 4 to
             * 15 of state_0_, and its two child references live in the getClassNode fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.class,
                                            STATE_0_UPDATER.subUpdater(4, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

            /**
             * The type-name node is inlined the same way, using 3 state bits at positions 16 to 18
             * and one child field. Its bits therefore never overlap the class node's range.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_TYPE_NAME_NODE = TypeNodesFactory.GetNameNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class,
                                            STATE_0_UPDATER.subUpdater(16, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTypeNameNode_field1_", Node.class)));

            /**
             * Marked compilation-final, so compiled code treats the current bits as constant. Any
             * change to them must be preceded by invalidation, as execute does.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node getTypeNameNode_field1_;

            private ReprNodeGen() {
            }

            /**
             * Fast path: each active path is tried in the same order executeAndSpecialize uses,
             * and a path runs only if its bit is set, the argument's class matches and its guard
             * holds.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The mask covers only the four path bits, so a node whose only set bits belong to
                // the inlined nodes still counts as uninitialized here.
                if ((state_0 & 0b1111) != 0 /* is-active any specialization */) {
                    if ((state_0 & 0b1) != 0 /* is-active reprBuiltinFunction(PMethod) */ && arg0Value instanceof PMethod) {
                        GetFixedAttributeNode getNameNode_ = this.getNameNode;
                        StringUtils.SimpleTruffleStringFormatNode formatter_ = this.formatter;
                        // The null checks and isBuiltinFunction are re-evaluated on every call. A
                        // PMethod that fails this guard falls through to the bit 3 check below, or
                        // to specialization.
                        if (getNameNode_ != null && formatter_ != null && ReprNode.isBuiltinFunction((PMethod) arg0Value)) {
                            return ReprNode.reprBuiltinFunction(frameValue, (PMethod) arg0Value, getNameNode_, formatter_);
                        }
                    }
                    // Both PBuiltinMethod paths are gated by one combined test of bits 1 and 2
                    // before each is checked on its own.
                    if ((state_0 & 0b110) != 0 /* is-active reprBuiltinFunction(PBuiltinMethod) || reprBuiltinMethod(PBuiltinMethod) */ && arg0Value instanceof PBuiltinMethod) {
                        PBuiltinMethod arg0Value_ = (PBuiltinMethod) arg0Value;
                        if ((state_0 & 0b10) != 0 /* is-active reprBuiltinFunction(PBuiltinMethod) */) {
                            GetFixedAttributeNode getNameNode_1 = this.getNameNode;
                            StringUtils.SimpleTruffleStringFormatNode formatter_1 = this.formatter;
                            if (getNameNode_1 != null && formatter_1 != null && ReprNode.isBuiltinFunction(arg0Value_)) {
                                return ReprNode.reprBuiltinFunction(frameValue, arg0Value_, getNameNode_1, formatter_1);
                            }
                        }
                        // Example: after a first call with a PBuiltinMethod that is not a builtin
                        // function, state is 0b100. A repeat call passes the 0b110 test, skips bit
                        // 1 and runs reprBuiltinMethod here.
                        if ((state_0 & 0b100) != 0 /* is-active reprBuiltinMethod(PBuiltinMethod) */) {
                            GetFixedAttributeNode getNameNode_2 = this.getNameNode;
                            StringUtils.SimpleTruffleStringFormatNode formatter_2 = this.formatter;
                            if (getNameNode_2 != null && formatter_2 != null && !(ReprNode.isBuiltinFunction(arg0Value_))) {
                                return ReprNode.reprBuiltinMethod(frameValue, arg0Value_, this, INLINED_GET_CLASS_NODE, getNameNode_2, INLINED_GET_TYPE_NAME_NODE, formatter_2);
                            }
                        }
                    }
                    // The non-builtin-function PMethod path is checked last, mirroring its
                    // position in executeAndSpecialize.
                    if ((state_0 & 0b1000) != 0 /* is-active reprBuiltinMethod(PMethod) */ && arg0Value instanceof PMethod) {
                        PMethod arg0Value_1 = (PMethod) arg0Value;
                        GetFixedAttributeNode getNameNode_3 = this.getNameNode;
                        StringUtils.SimpleTruffleStringFormatNode formatter_3 = this.formatter;
                        if (getNameNode_3 != null && formatter_3 != null && !(ReprNode.isBuiltinFunction(arg0Value_1))) {
                            return ReprNode.reprBuiltinMethod(frameValue, arg0Value_1, this, INLINED_GET_CLASS_NODE, getNameNode_3, INLINED_GET_TYPE_NAME_NODE, formatter_3);
                        }
                    }
                }
                // Reached when no active path fits. Compiled code is invalidated before the
                // compilation-final state is changed, so stale constant-folded bits are not kept.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Picks the first matching path in a fixed order: builtin-function PMethod,
             * builtin-function PBuiltinMethod, other PBuiltinMethod, then other PMethod. It makes
             * sure the shared children exist, sets that path's bit and returns its result straight
             * away.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMethod) {
                    PMethod arg0Value_ = (PMethod) arg0Value;
                    if (ReprNode.isBuiltinFunction(arg0Value_)) {
                        // the cached nodes are shared between all specializations
                        GetFixedAttributeNode getNameNode__shared = this.getNameNode;
                        GetFixedAttributeNode getNameNode__;
                        if (getNameNode__shared != null) {
                            getNameNode__ = getNameNode__shared;
                        } else {
                            getNameNode__ = (GetFixedAttributeNode) super.insert(createGetAttributeNode());
                            // A null from the initializer is rejected because null in the field
                            // means "not yet created" for every path sharing it.
                            if (getNameNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The store-store fence makes the inserted child fully visible before the
                        // field that publishes it. The field is written only if still null, so the
                        // first created node stays shared.
                        if (this.getNameNode == null) {
                            VarHandle.storeStoreFence();
                            this.getNameNode = getNameNode__;
                        }
                        StringUtils.SimpleTruffleStringFormatNode formatter__shared = this.formatter;
                        StringUtils.SimpleTruffleStringFormatNode formatter__;
                        if (formatter__shared != null) {
                            formatter__ = formatter__shared;
                        } else {
                            formatter__ = (StringUtils.SimpleTruffleStringFormatNode) super.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatter__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatter__;
                        }
                        // The state bit is written after the children are stored, so a later
                        // fast-path read that sees the bit also finds the fields set.
                        state_0 = state_0 | 0b1 /* add-active reprBuiltinFunction(PMethod) */;
                        state_0_ = state_0;
                        return ReprNode.reprBuiltinFunction(frameValue, arg0Value_, getNameNode__, formatter__);
                    }
                }
                if (arg0Value instanceof PBuiltinMethod) {
                    PBuiltinMethod arg0Value_1 = (PBuiltinMethod) arg0Value;
                    if (ReprNode.isBuiltinFunction(arg0Value_1)) {
                        GetFixedAttributeNode getNameNode__1_shared = this.getNameNode;
                        GetFixedAttributeNode getNameNode__1;
                        if (getNameNode__1_shared != null) {
                            getNameNode__1 = getNameNode__1_shared;
                        } else {
                            getNameNode__1 = (GetFixedAttributeNode) super.insert(createGetAttributeNode());
                            if (getNameNode__1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.getNameNode == null) {
                            VarHandle.storeStoreFence();
                            this.getNameNode = getNameNode__1;
                        }
                        StringUtils.SimpleTruffleStringFormatNode formatter__1_shared = this.formatter;
                        StringUtils.SimpleTruffleStringFormatNode formatter__1;
                        if (formatter__1_shared != null) {
                            formatter__1 = formatter__1_shared;
                        } else {
                            formatter__1 = (StringUtils.SimpleTruffleStringFormatNode) super.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatter__1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatter__1;
                        }
                        state_0 = state_0 | 0b10 /* add-active reprBuiltinFunction(PBuiltinMethod) */;
                        state_0_ = state_0;
                        return ReprNode.reprBuiltinFunction(frameValue, arg0Value_1, getNameNode__1, formatter__1);
                    }
                    // The inlining target is this node because the inlined class and type-name
                    // nodes keep their state and children in this node's fields.
                    Node inliningTarget__ = null;
                    if (!(ReprNode.isBuiltinFunction(arg0Value_1))) {
                        inliningTarget__ = this;
                        GetFixedAttributeNode getNameNode__2_shared = this.getNameNode;
                        GetFixedAttributeNode getNameNode__2;
                        if (getNameNode__2_shared != null) {
                            getNameNode__2 = getNameNode__2_shared;
                        } else {
                            getNameNode__2 = (GetFixedAttributeNode) super.insert(createGetAttributeNode());
                            if (getNameNode__2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.getNameNode == null) {
                            VarHandle.storeStoreFence();
                            this.getNameNode = getNameNode__2;
                        }
                        StringUtils.SimpleTruffleStringFormatNode formatter__2_shared = this.formatter;
                        StringUtils.SimpleTruffleStringFormatNode formatter__2;
                        if (formatter__2_shared != null) {
                            formatter__2 = formatter__2_shared;
                        } else {
                            formatter__2 = (StringUtils.SimpleTruffleStringFormatNode) super.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatter__2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatter__2;
                        }
                        state_0 = state_0 | 0b100 /* add-active reprBuiltinMethod(PBuiltinMethod) */;
                        state_0_ = state_0;
                        return ReprNode.reprBuiltinMethod(frameValue, arg0Value_1, inliningTarget__, INLINED_GET_CLASS_NODE, getNameNode__2, INLINED_GET_TYPE_NAME_NODE, formatter__2);
                    }
                }
                Node inliningTarget__1 = null;
                // Only a PMethod whose isBuiltinFunction is false reaches this path; the
                // builtin-function PMethod case was taken above.
                if (arg0Value instanceof PMethod && !(ReprNode.isBuiltinFunction((PMethod) arg0Value))) {
                    PMethod arg0Value_2 = (PMethod) arg0Value;
                    inliningTarget__1 = this;
                    GetFixedAttributeNode getNameNode__3_shared = this.getNameNode;
                    GetFixedAttributeNode getNameNode__3;
                    if (getNameNode__3_shared != null) {
                        getNameNode__3 = getNameNode__3_shared;
                    } else {
                        getNameNode__3 = (GetFixedAttributeNode) super.insert(createGetAttributeNode());
                        if (getNameNode__3 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.getNameNode == null) {
                        VarHandle.storeStoreFence();
                        this.getNameNode = getNameNode__3;
                    }
                    StringUtils.SimpleTruffleStringFormatNode formatter__3_shared = this.formatter;
                    StringUtils.SimpleTruffleStringFormatNode formatter__3;
                    if (formatter__3_shared != null) {
                        formatter__3 = formatter__3_shared;
                    } else {
                        formatter__3 = (StringUtils.SimpleTruffleStringFormatNode) super.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                        if (formatter__3 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.formatter == null) {
                        VarHandle.storeStoreFence();
                        this.formatter = formatter__3;
                    }
                    // Example: a node that first saw a builtin-function PMethod has state 0b1. A
                    // later non-builtin PMethod makes it 0b1001, so both PMethod paths stay
                    // active.
                    state_0 = state_0 | 0b1000 /* add-active reprBuiltinMethod(PMethod) */;
                    state_0_ = state_0;
                    return ReprNode.reprBuiltinMethod(frameValue, arg0Value_2, inliningTarget__1, INLINED_GET_CLASS_NODE, getNameNode__3, INLINED_GET_TYPE_NAME_NODE, formatter__3);
                }
                // Any argument that is neither a PMethod nor a PBuiltinMethod, or that matches no
                // guard, ends here with no state change.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Stateless factory for SignatureNode. It has the same zero-argument contract and singleton
     * access as the repr factory.
     */
    @GeneratedBy(BuiltinFunctionOrMethodBuiltins.SignatureNode.class)
    @SuppressWarnings("unused")
    static final class SignatureNodeFactory implements NodeFactory<SignatureNode> {

        private SignatureNodeFactory() {
        }

        @Override
        public Class<SignatureNode> getNodeClass() {
            return SignatureNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public SignatureNode createNode(Object... arguments) {
            // As with ReprNodeFactory, any non-empty argument array is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final SignatureNodeFactory SIGNATURE_NODE_FACTORY_INSTANCE = new SignatureNodeFactory();

        static NodeFactory<SignatureNode> getInstance() {
            return SIGNATURE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SignatureNode create() {
            return new SignatureNodeGen();
        }

        @GeneratedBy(BuiltinFunctionOrMethodBuiltins.SignatureNode.class)
        static final class SignatureNodeGen extends SignatureNode {

            /**
             * Bit 0 marks the single doIt path as active, and zero means uninitialized. The
             * BoundaryCallData child is created together with that bit.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private SignatureNodeGen() {
            }

            /**
             * Once doIt is active and the boundary data exists, every call goes straight to doIt
             * with this node as inlining target. Otherwise it invalidates and specializes.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active doIt */) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return doIt(frameValue, arg0Value, inliningTarget__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * There is no argument guard, so any value activates doIt. The method inserts a
             * BoundaryCallData created for this node, publishes it and sets bit 0 before making
             * the call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) super.insert(IndirectCallData.BoundaryCallData.createFor(this));
                // A null from BoundaryCallData.createFor is turned into a NullPointerException
                // with this message. A null there would leave the fast path unable to see the
                // child as initialized.
                boundaryCallData__ = Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction before its publication in the field,
                // as in ReprNodeGen.
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 = state_0 | 0b1 /* add-active doIt */;
                state_0_ = state_0;
                return doIt(frameValue, arg0Value, inliningTarget__, boundaryCallData__);
            }
        }

    }

    /**
     * Returns the repr and signature factory singletons in that order, typed as factories of unary
     * builtin nodes.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(
                ReprNodeFactory.getInstance(),
                SignatureNodeFactory.getInstance());
    }
}
