/*
 * Builds the nodes behind three builtins of method objects: a text signature lookup, a name lookup
 * and a qualified-name lookup. Each factory is a singleton that creates its node with no
 * arguments, and getFactories hands all three out together. Each node checks whether its receiver
 * is a PBuiltinMethod or a PMethod and records each kind it has accepted as a bit in its state
 * field. A later call takes the fast path in execute only when the matching bit is set. Otherwise
 * it drops to the interpreter and goes through executeAndSpecialize, which sets the bit, lazily
 * creates the child nodes both receiver kinds share, and calls the matching method.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.method.AbstractBuiltinMethodBuiltins.MethodName;
import com.oracle.graal.python.builtins.objects.method.AbstractBuiltinMethodBuiltins.MethodQualName;
import com.oracle.graal.python.builtins.objects.method.AbstractBuiltinMethodBuiltins.TextSignatureNode;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.SpecialAttributeNames;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

@GeneratedBy(AbstractBuiltinMethodBuiltins.class)
public final class AbstractBuiltinMethodBuiltinsFactory {

    /**
     * The list holds exactly one factory per builtin node, each as its shared singleton, so
     * callers get the same factory objects on every call.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                TextSignatureNodeFactory.getInstance(),
                MethodNameFactory.getInstance(),
                MethodQualNameFactory.getInstance());
    }

    @GeneratedBy(AbstractBuiltinMethodBuiltins.TextSignatureNode.class)
    public static final class TextSignatureNodeFactory implements NodeFactory<TextSignatureNode> {

        /**
         * There is one instance per class loader, and the private constructor keeps it that way;
         * getInstance returns it.
         */
        private static final TextSignatureNodeFactory TEXT_SIGNATURE_NODE_FACTORY_INSTANCE = new TextSignatureNodeFactory();

        private TextSignatureNodeFactory() {
        }

        @Override
        public Class<TextSignatureNode> getNodeClass() {
            return TextSignatureNode.class;
        }

        /**
         * The two entries line up with the two operands that execute receives after the frame: the
         * receiver and the second object.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class,
                    Node.class);
        }

        /**
         * Only one creation signature exists and it takes no arguments, which is why createNode
         * rejects any non-empty argument array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public TextSignatureNode createNode(Object... arguments) {
            // For example, createNode() yields a fresh node, while createNode(x) throws
            // IllegalArgumentException whatever x is.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TextSignatureNode> getInstance() {
            return TEXT_SIGNATURE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TextSignatureNode create() {
            return new TextSignatureNodeGen();
        }

        @GeneratedBy(AbstractBuiltinMethodBuiltins.TextSignatureNode.class)
        public static final class TextSignatureNodeGen extends TextSignatureNode {

            /**
             * Bit 0b1 means a PBuiltinMethod receiver has been accepted and bit 0b10 means a
             * PMethod receiver has been accepted; zero means the node has not run yet. Because the
             * field is compilation-final, compiled code treats it as a constant, so every change
             * is preceded by invalidation.
             */
            @CompilationFinal private int state_0_;

            private TextSignatureNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfJavaObject, Object objJavaObject) {
                // The field is read once into a local so that both bit tests see the same value.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && selfJavaObject instanceof PBuiltinMethod selfCastValue) {
                        return getTextSignature(frameValue, selfCastValue, objJavaObject);
                    }
                    if ((state_0 & 0b10) != 0 && selfJavaObject instanceof PMethod selfCastValue1) {
                        return getTextSignature(frameValue, selfCastValue1, objJavaObject);
                    }
                }
                // This is reached when no bit is set yet, or when the receiver's kind has not been
                // accepted before. Compiled code is invalidated here because executeAndSpecialize
                // is about to change the state it was compiled against.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfJavaObject, objJavaObject);
            }

            /**
             * The receiver's bit is ORed into the existing state, so accepted kinds only
             * accumulate. For example, the state 0b01 followed by a PMethod receiver becomes 0b11,
             * and from then on both kinds take the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfJavaObject, Object objJavaObject) {
                int state_0 = state_0_;
                if (selfJavaObject instanceof PBuiltinMethod selfCastValue) {
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return getTextSignature(frameValue, selfCastValue, objJavaObject);
                }
                if (selfJavaObject instanceof PMethod selfCastValue) {
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return getTextSignature(frameValue, selfCastValue, objJavaObject);
                }
                // Any other receiver, such as a plain string, leaves the state unchanged and is
                // reported together with the second object, with no child nodes listed.
                throw new UnsupportedSpecializationException(this, null, selfJavaObject, objJavaObject);
            }

        }
    }

    @GeneratedBy(AbstractBuiltinMethodBuiltins.MethodName.class)
    public static final class MethodNameFactory implements NodeFactory<MethodName> {

        private static final MethodNameFactory METHOD_NAME_FACTORY_INSTANCE = new MethodNameFactory();

        private MethodNameFactory() {
        }

        @Override
        public Class<MethodName> getNodeClass() {
            return MethodName.class;
        }

        /**
         * Only the receiver operand follows the frame here, so the signature has a single entry.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * The rule is the same as for the text signature factory: only an empty argument array is
         * accepted.
         */
        @Override
        public MethodName createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodName> getInstance() {
            return METHOD_NAME_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodName create() {
            return new MethodNameNodeGen();
        }

        @GeneratedBy(AbstractBuiltinMethodBuiltins.MethodName.class)
        public static final class MethodNameNodeGen extends MethodName {

            /**
             * The bits mean the same as in the text signature node: 0b1 for PBuiltinMethod and
             * 0b10 for PMethod.
             */
            @CompilationFinal private int state_0_;
            /**
             * Both receiver kinds share this one lookup node for the __name__ attribute, so it is
             * created at most once per node.
             */
            @Child private GetFixedAttributeNode getNameAttrNode;

            private MethodNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfJavaObject) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && selfJavaObject instanceof PBuiltinMethod selfCastValue) {
                        // A null child sends the call to the slow path, which creates the child;
                        // the bit alone is not trusted here.
                        GetFixedAttributeNode getAttrNodeValue_ = this.getNameAttrNode;
                        if (getAttrNodeValue_ != null) {
                            return getName(frameValue, selfCastValue, getAttrNodeValue_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 && selfJavaObject instanceof PMethod selfCastValue1) {
                        GetFixedAttributeNode getAttrNodeValue1_ = this.getNameAttrNode;
                        if (getAttrNodeValue1_ != null) {
                            return getName(frameValue, selfCastValue1, getAttrNodeValue1_);
                        }
                    }
                }
                // Both a missing bit and a missing child lead here, so executeAndSpecialize must
                // be able to run again when the state is already set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfJavaObject);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfJavaObject) {
                int state_0 = state_0_;
                if (selfJavaObject instanceof PBuiltinMethod selfCastValue) {
                    GetFixedAttributeNode getAttrNodeValue_ = this.getNameAttrNode;
                    if (getAttrNodeValue_ == null) {
                        // Calling insert adopts the new lookup node into this node's tree before
                        // it is used.
                        getAttrNodeValue_ = insert(GetFixedAttributeNode.create(SpecialAttributeNames.T___NAME__));
                        // A null result here raises IllegalStateException, because null in this
                        // field is what marks the uninitialized state.
                        if (getAttrNodeValue_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // The fence makes the fully built child visible before the field that
                        // publishes it, so a thread that reads the field in execute never sees a
                        // partly built node.
                        VarHandle.storeStoreFence();
                        this.getNameAttrNode = getAttrNodeValue_;
                    }
                    // The state is written only after the child is stored.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return getName(frameValue, selfCastValue, getAttrNodeValue_);
                }
                if (selfJavaObject instanceof PMethod selfCastValue1) {
                    // If a PBuiltinMethod call already created the lookup node, this branch reuses
                    // it and only adds bit 0b10.
                    GetFixedAttributeNode getAttrNodeValue1_ = this.getNameAttrNode;
                    if (getAttrNodeValue1_ == null) {
                        getAttrNodeValue1_ = insert(GetFixedAttributeNode.create(SpecialAttributeNames.T___NAME__));
                        if (getAttrNodeValue1_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.getNameAttrNode = getAttrNodeValue1_;
                    }
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return getName(frameValue, selfCastValue1, getAttrNodeValue1_);
                }
                // Receivers of any other kind raise this exception and are never cached.
                throw new UnsupportedSpecializationException(this, null, selfJavaObject);
            }

        }
    }

    @GeneratedBy(AbstractBuiltinMethodBuiltins.MethodQualName.class)
    public static final class MethodQualNameFactory implements NodeFactory<MethodQualName> {

        private static final MethodQualNameFactory METHOD_QUAL_NAME_FACTORY_INSTANCE = new MethodQualNameFactory();

        private MethodQualNameFactory() {
        }

        @Override
        public Class<MethodQualName> getNodeClass() {
            return MethodQualName.class;
        }

        /**
         * As with the name node, there is a single receiver operand after the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                    Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        /**
         * Again, any non-empty argument array is rejected.
         */
        @Override
        public MethodQualName createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<MethodQualName> getInstance() {
            return METHOD_QUAL_NAME_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MethodQualName create() {
            return new MethodQualNameNodeGen();
        }

        @GeneratedBy(AbstractBuiltinMethodBuiltins.MethodQualName.class)
        public static final class MethodQualNameNodeGen extends MethodQualName {

            /**
             * The updater lets the embedded helper nodes keep their own state in bit ranges of
             * state_0_ instead of in separate objects. Bits 0 and 1 are the receiver kinds. The
             * helpers then use bits 2 to 6 for the type check, 7 to 13 for the string cast, 14 and
             * 15 for the profile, 16 to 27 for the class lookup and bit 28 for raising, which
             * makes 29 bits of the int.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(2, 5) gives this helper the five bits that start at bit 2. Its one child
             * node is kept in isTypeNode_field1_ of each node instance.
             */
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode_field1_", Node.class)));
            /**
             * The string cast helper gets seven bits that start at bit 7 and keeps its three
             * children in the castToStringNode fields.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_UPDATER.subUpdater(7, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode_field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode_field3_", Node.class)));
            /**
             * The profile needs only two state bits and has no child fields.
             */
            private static final InlinedConditionProfile INLINED_IS_GLOBAL_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(14, 2)));
            /**
             * The class lookup gets twelve bits that start at bit 16 and keeps its children in the
             * two getClassNode fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(16, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));
            /**
             * The raise helper uses a single bit, bit 28.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(28, 1)));

            /**
             * Besides the plain reads and writes in this class, the inlined helpers also read and
             * write this field through the updater.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * This name lookup and the qualified-name lookup below are shared by both receiver
             * kinds.
             */
            @Child private GetFixedAttributeNode getNameAttrNode;
            @Child private GetFixedAttributeNode getQualNameAttrNode;
            @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToStringNode_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node castToStringNode_field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;
            /**
             * This format node is created on the first specialization and is shared by both
             * receiver kinds.
             */
            @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode;

            private MethodQualNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfJavaObject) {
                int state_0 = state_0_;
                // Only the low two bits are tested, because the higher bits belong to the inlined
                // helpers and may be set even when neither receiver kind has been accepted.
                if ((state_0 & 0b11) != 0) {
                    // In this node bit 0b1 stands for PMethod and bit 0b10 for PBuiltinMethod, the
                    // reverse of the other two nodes.
                    if ((state_0 & 0b1) != 0 && selfJavaObject instanceof PMethod selfCastValue) {
                        GetFixedAttributeNode getAttrNodeValue_ = this.getNameAttrNode;
                        if (getAttrNodeValue_ != null) {
                            GetFixedAttributeNode getQualNameAttrNodeValue_ = this.getQualNameAttrNode;
                            if (getQualNameAttrNodeValue_ != null) {
                                StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeValue_ = this.simpleTruffleStringFormatNode;
                                if (simpleTruffleStringFormatNodeValue_ != null) {
                                    // The inlined helpers are static and shared by all instances,
                                    // so passing this node as the inlining target is what ties
                                    // their state and child fields to this instance.
                                    Node inliningTarget = this;
                                    return getQualName(frameValue, selfCastValue, inliningTarget, getAttrNodeValue_, getQualNameAttrNodeValue_, INLINED_IS_TYPE_NODE, INLINED_CAST_TO_STRING_NODE, INLINED_IS_GLOBAL_PROFILE, INLINED_GET_CLASS_NODE, simpleTruffleStringFormatNodeValue_, INLINED_RAISE_NODE);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 && selfJavaObject instanceof PBuiltinMethod selfCastValue1) {
                        GetFixedAttributeNode getAttrNodeValue1_ = this.getNameAttrNode;
                        if (getAttrNodeValue1_ != null) {
                            GetFixedAttributeNode getQualNameAttrNodeValue1_ = this.getQualNameAttrNode;
                            if (getQualNameAttrNodeValue1_ != null) {
                                StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeValue1_ = this.simpleTruffleStringFormatNode;
                                if (simpleTruffleStringFormatNodeValue1_ != null) {
                                    Node inliningTarget1 = this;
                                    return getQualName(frameValue, selfCastValue1, inliningTarget1, getAttrNodeValue1_, getQualNameAttrNodeValue1_, INLINED_IS_TYPE_NODE, INLINED_CAST_TO_STRING_NODE, INLINED_IS_GLOBAL_PROFILE, INLINED_GET_CLASS_NODE, simpleTruffleStringFormatNodeValue1_, INLINED_RAISE_NODE);
                                }
                            }
                        }
                    }
                }
                // Any missing bit or still-null cached child leads here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfJavaObject);
            }

            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object selfJavaObject) {
                int state_0 = state_0_;
                // The target stays null until a receiver kind has matched, and it is reset before
                // the second test.
                Node inliningTarget = null;
                if (selfJavaObject instanceof PMethod) {
                    PMethod selfCastValue = (PMethod) selfJavaObject;
                    inliningTarget = this;
                    GetFixedAttributeNode getAttrNodeValue_ = this.getNameAttrNode;
                    if (getAttrNodeValue_ == null) {
                        // The three cached children are created in the same order on both paths,
                        // and each one is reused if the other receiver kind already created it.
                        getAttrNodeValue_ = insert(GetFixedAttributeNode.create(SpecialAttributeNames.T___NAME__));
                        if (getAttrNodeValue_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // Each child is published behind a fence, as in the name node.
                        VarHandle.storeStoreFence();
                        this.getNameAttrNode = getAttrNodeValue_;
                    }
                    GetFixedAttributeNode getQualNameAttrNodeValue_ = this.getQualNameAttrNode;
                    if (getQualNameAttrNodeValue_ == null) {
                        getQualNameAttrNodeValue_ = insert(GetFixedAttributeNode.create(SpecialAttributeNames.T___QUALNAME__));
                        if (getQualNameAttrNodeValue_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.getQualNameAttrNode = getQualNameAttrNodeValue_;
                    }
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeValue_ = this.simpleTruffleStringFormatNode;
                    if (simpleTruffleStringFormatNodeValue_ == null) {
                        // The format node is created and cast to its declared type before it is
                        // adopted.
                        simpleTruffleStringFormatNodeValue_ = insert((StringUtils.SimpleTruffleStringFormatNode) StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                        if (simpleTruffleStringFormatNodeValue_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.simpleTruffleStringFormatNode = simpleTruffleStringFormatNodeValue_;
                    }
                    // Setting bit 0b1 while keeping every other bit leaves the helpers' ranges as
                    // they were read at the start of the method.
                    this.state_0_ = state_0 = state_0 | 0b1;
                    // The method receives every cached child and inlined helper in one call, and
                    // its result is returned as the qualified name.
                    return getQualName(frameValue, selfCastValue, inliningTarget, getAttrNodeValue_, getQualNameAttrNodeValue_, INLINED_IS_TYPE_NODE, INLINED_CAST_TO_STRING_NODE, INLINED_IS_GLOBAL_PROFILE, INLINED_GET_CLASS_NODE, simpleTruffleStringFormatNodeValue_, INLINED_RAISE_NODE);
                }
                inliningTarget = null;
                if (selfJavaObject instanceof PBuiltinMethod) {
                    PBuiltinMethod selfCastValue1 = (PBuiltinMethod) selfJavaObject;
                    inliningTarget = this;
                    GetFixedAttributeNode getAttrNodeValue1_ = this.getNameAttrNode;
                    if (getAttrNodeValue1_ == null) {
                        getAttrNodeValue1_ = insert(GetFixedAttributeNode.create(SpecialAttributeNames.T___NAME__));
                        if (getAttrNodeValue1_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.getNameAttrNode = getAttrNodeValue1_;
                    }
                    GetFixedAttributeNode getQualNameAttrNodeValue1_ = this.getQualNameAttrNode;
                    if (getQualNameAttrNodeValue1_ == null) {
                        getQualNameAttrNodeValue1_ = insert(GetFixedAttributeNode.create(SpecialAttributeNames.T___QUALNAME__));
                        if (getQualNameAttrNodeValue1_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.getQualNameAttrNode = getQualNameAttrNodeValue1_;
                    }
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeValue1_ = this.simpleTruffleStringFormatNode;
                    if (simpleTruffleStringFormatNodeValue1_ == null) {
                        simpleTruffleStringFormatNodeValue1_ = insert((StringUtils.SimpleTruffleStringFormatNode) StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                        if (simpleTruffleStringFormatNodeValue1_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        VarHandle.storeStoreFence();
                        this.simpleTruffleStringFormatNode = simpleTruffleStringFormatNodeValue1_;
                    }
                    // The PBuiltinMethod kind is recorded in bit 0b10, after all three children
                    // exist.
                    this.state_0_ = state_0 = state_0 | 0b10;
                    return getQualName(frameValue, selfCastValue1, inliningTarget, getAttrNodeValue1_, getQualNameAttrNodeValue1_, INLINED_IS_TYPE_NODE, INLINED_CAST_TO_STRING_NODE, INLINED_IS_GLOBAL_PROFILE, INLINED_GET_CLASS_NODE, simpleTruffleStringFormatNodeValue1_, INLINED_RAISE_NODE);
                }
                // Receivers that are neither kind leave every bit untouched and are reported
                // without child nodes.
                throw new UnsupportedSpecializationException(this, null, selfJavaObject);
            }

        }
    }

}
