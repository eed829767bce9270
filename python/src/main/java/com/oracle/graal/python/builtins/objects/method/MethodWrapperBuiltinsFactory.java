/*
 * Provides the node factories for two unary builtins on method wrappers, the objclass getter and
 * repr; getFactories lists them in that order. Each factory is a stateless singleton that only
 * builds a node when given no arguments. The objclass node accepts only a PBuiltinMethod. The repr
 * node specializes lazily: it starts with an empty state word, and the first call of each receiver
 * kind goes through executeAndSpecialize. That path creates the cached child nodes, which both
 * kinds share, and sets that kind's bit so later calls of that kind take the fast path in execute.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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

@GeneratedBy(MethodWrapperBuiltins.class)
public final class MethodWrapperBuiltinsFactory {

    /**
     * The order here is objclass first, then repr; callers that register these builtins receive
     * them in this order.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(ObjclassNodeFactory.getInstance(), ReprNodeFactory.getInstance());
    }

    @GeneratedBy(MethodWrapperBuiltins.ObjclassNode.class)
    public static final class ObjclassNodeFactory implements NodeFactory<MethodWrapperBuiltins.ObjclassNode> {

        /**
         * Held as a single instance because the factory keeps no state; getInstance hands out this
         * same object.
         */
        private static final ObjclassNodeFactory OBJCLASS_NODE_FACTORY_INSTANCE = new ObjclassNodeFactory();

        private ObjclassNodeFactory() {
        }

        @Override
        public Class<MethodWrapperBuiltins.ObjclassNode> getNodeClass() {
            return MethodWrapperBuiltins.ObjclassNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MethodWrapperBuiltins.ObjclassNode createNode(Object... arguments) {
            // The node takes no construction parameters, so an empty argument array is the only
            // valid call; one or more arguments fall through to the exception.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodWrapperBuiltins.ObjclassNode> getInstance() {
            return OBJCLASS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodWrapperBuiltins.ObjclassNode create() {
            return new ObjclassNodeGen();
        }

        @GeneratedBy(MethodWrapperBuiltins.ObjclassNode.class)
        public static final class ObjclassNodeGen extends MethodWrapperBuiltins.ObjclassNode {

            private ObjclassNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfArgument) {
                // The only supported receiver is a PBuiltinMethod; it is cast and handed to
                // objclass, which computes the result.
                if (selfArgument instanceof PBuiltinMethod) {
                    PBuiltinMethod castSelfArgument_ = (PBuiltinMethod) selfArgument;
                    return objclass(castSelfArgument_);
                }
                // Any other receiver drops out of compiled code and invalidates it before the
                // exception is thrown, so the failing case is handled in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {selfArgument});
            }
        }
    }

    @GeneratedBy(MethodWrapperBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<MethodWrapperBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<MethodWrapperBuiltins.ReprNode> getNodeClass() {
            return MethodWrapperBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MethodWrapperBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<MethodWrapperBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodWrapperBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(MethodWrapperBuiltins.ReprNode.class)
        static final class ReprNodeGen extends MethodWrapperBuiltins.ReprNode {

            /**
             * A single int field named state holds all of this node's state bits. Bits 0 and 1
             * mark the two active specializations, bits 2 to 13 belong to the inlined GetClassNode
             * and bits 14 to 16 to the inlined GetNameNode, so the ranges must never overlap.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * Inlined {@link GetClassNode}; uses 12 state bits starting at bit 2.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));
            /**
             * Inlined {@link TypeNodes.GetNameNode}; uses 3 state bits starting at bit 14.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_TYPE_NAME_NODE = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, STATE_0_UPDATER.subUpdater(14, 3), InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "getTypeNameNode_field1_", Node.class)));
            /**
             * Starts at zero, meaning no specialization is active yet, so the first call always
             * goes through executeAndSpecialize. It is compilation-final, so compiled code treats
             * the bits it has seen as constants until it is invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            /**
             * These reference fields, like getTypeNameNode_field1_ below, are not read directly
             * here. The inlined nodes reach them by name through the ReferenceField handles above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
            /**
             * Shared by both specializations: whichever kind arrives first creates it, and the
             * other kind reuses it.
             */
            @Node.Child private GetFixedAttributeNode getNameNode;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getTypeNameNode_field1_;
            /**
             * Shared between the two specializations in the same way as getNameNode.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode formatter;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfArgument) {
                // Read once into a local, so both checks below test the same snapshot of the bits.
                int state_ = state;
                // Checking both bits together first lets the common case skip the per-kind tests
                // when nothing has been specialized yet.
                if ((state_ & 0b11) != 0 /* is-active PBuiltinMethod || PMethod specialization */) {
                    // The fast path needs three things: the PBuiltinMethod bit set, a matching
                    // receiver and both shared children already installed. If any is missing,
                    // control falls through to the next case.
                    if ((state_ & 0b1) != 0 /* is-active PBuiltinMethod specialization */ && selfArgument instanceof PBuiltinMethod) {
                        PBuiltinMethod castSelfArgument_ = (PBuiltinMethod) selfArgument;
                        GetFixedAttributeNode getNameNode__ = this.getNameNode;
                        if (getNameNode__ != null) {
                            StringUtils.SimpleTruffleStringFormatNode formatter__ = this.formatter;
                            if (formatter__ != null) {
                                // The inlined nodes keep their state in this node's fields, so the
                                // node itself is passed as the inlining target.
                                Node inliningTarget = this;
                                return reprBuiltinMethod(frameValue, castSelfArgument_, inliningTarget, INLINED_GET_CLASS_NODE, getNameNode__, INLINED_GET_TYPE_NAME_NODE, formatter__);
                            }
                        }
                    }
                    // Same checks for the PMethod kind. A PBuiltinMethod whose bit is not yet set
                    // also ends up here, then falls through to specialization.
                    if ((state_ & 0b10) != 0 /* is-active PMethod specialization */ && selfArgument instanceof PMethod) {
                        PMethod castSelfArgument1_ = (PMethod) selfArgument;
                        GetFixedAttributeNode getNameNode_1 = this.getNameNode;
                        if (getNameNode_1 != null) {
                            StringUtils.SimpleTruffleStringFormatNode formatter_1 = this.formatter;
                            if (formatter_1 != null) {
                                Node inliningTarget1 = this;
                                return reprBuiltinMethod(frameValue, castSelfArgument1_, inliningTarget1, INLINED_GET_CLASS_NODE, getNameNode_1, INLINED_GET_TYPE_NAME_NODE, formatter_1);
                            }
                        }
                    }
                }
                // No active specialization matched. Compiled code for this node is invalidated
                // before the slow path changes state, so it can be recompiled with the new bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfArgument);
            }

            /**
             * Slow path: tries PBuiltinMethod first, then PMethod. For the matching kind it makes
             * sure both shared children exist, sets that kind's bit and computes the result. For
             * example, a first call with a PMethod leaves state at 0b10; a later PBuiltinMethod
             * call lands here again, reuses both children and raises state to 0b11.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object selfArgument) {
                int state_ = state;
                Node inliningTarget;
                {
                    // Reset before each kind is tried; it is set to this node only once the
                    // receiver's type has matched.
                    inliningTarget = null;
                    if (selfArgument instanceof PBuiltinMethod) {
                        PBuiltinMethod castSelfArgument_ = (PBuiltinMethod) selfArgument;
                        inliningTarget = this;
                        GetFixedAttributeNode getNameNode__shared = this.getNameNode;
                        GetFixedAttributeNode getNameNode__;
                        if (getNameNode__shared != null) {
                            getNameNode__ = getNameNode__shared;
                        } else {
                            // insert adopts the new child into this node's tree, so it gets a
                            // parent before it is used.
                            getNameNode__ = (GetFixedAttributeNode) insert(createGetAttributeNode());
                            // A null result cannot be cached here, because null in the shared
                            // field is what marks the child as not yet created.
                            if (getNameNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Publishes the child only if no one has stored one yet. The store-store
                        // fence makes the child's construction visible to other threads before its
                        // reference is.
                        if (this.getNameNode == null) {
                            VarHandle.storeStoreFence();
                            this.getNameNode = getNameNode__;
                        }
                        // Formatter setup follows the same reuse-or-create, adopt and publish
                        // steps as getNameNode.
                        StringUtils.SimpleTruffleStringFormatNode formatter__shared = this.formatter;
                        StringUtils.SimpleTruffleStringFormatNode formatter__;
                        if (formatter__shared != null) {
                            formatter__ = formatter__shared;
                        } else {
                            formatter__ = (StringUtils.SimpleTruffleStringFormatNode) insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatter__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatter__;
                        }
                        // The bit is written back to the field only after both children are in
                        // place, so the fast path never sees this bit set while a child is still
                        // missing.
                        state_ = state_ | 0b1 /* add-active PBuiltinMethod specialization */;
                        state = state_;
                        // The result is computed with the children just ensured, not re-read from
                        // the fields.
                        return reprBuiltinMethod(frameValue, castSelfArgument_, inliningTarget, INLINED_GET_CLASS_NODE, getNameNode__, INLINED_GET_TYPE_NAME_NODE, formatter__);
                    }
                }
                {
                    inliningTarget = null;
                    // Reached only if the receiver is not a PBuiltinMethod. The steps mirror the
                    // block above, and the children may already exist from an earlier
                    // PBuiltinMethod call.
                    if (selfArgument instanceof PMethod) {
                        PMethod castSelfArgument1_ = (PMethod) selfArgument;
                        inliningTarget = this;
                        GetFixedAttributeNode getNameNode_2_shared = this.getNameNode;
                        GetFixedAttributeNode getNameNode_2;
                        if (getNameNode_2_shared != null) {
                            getNameNode_2 = getNameNode_2_shared;
                        } else {
                            getNameNode_2 = (GetFixedAttributeNode) insert(createGetAttributeNode());
                            if (getNameNode_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.getNameNode == null) {
                            VarHandle.storeStoreFence();
                            this.getNameNode = getNameNode_2;
                        }
                        StringUtils.SimpleTruffleStringFormatNode formatter_2_shared = this.formatter;
                        StringUtils.SimpleTruffleStringFormatNode formatter_2;
                        if (formatter_2_shared != null) {
                            formatter_2 = formatter_2_shared;
                        } else {
                            formatter_2 = (StringUtils.SimpleTruffleStringFormatNode) insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                            if (formatter_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.formatter == null) {
                            VarHandle.storeStoreFence();
                            this.formatter = formatter_2;
                        }
                        // Bit 1 marks the PMethod kind; any bit already set for PBuiltinMethod is
                        // kept by the OR.
                        state_ = state_ | 0b10 /* add-active PMethod specialization */;
                        state = state_;
                        return reprBuiltinMethod(frameValue, castSelfArgument1_, inliningTarget, INLINED_GET_CLASS_NODE, getNameNode_2, INLINED_GET_TYPE_NAME_NODE, formatter_2);
                    }
                }
                // Neither kind matched; no state bit or child has been changed by this call.
                throw new UnsupportedSpecializationException(this, null, new Object[] {selfArgument});
            }
        }
    }
}
