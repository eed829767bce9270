/*
 * Builds and runs the nodes behind five pyexpat parser operations: setting the
 * expansion-protection activation threshold, setting the maximum amplification, setting and
 * reading the base, and creating an external-entity parser. Each nested factory is a single shared
 * instance that reports its node class and signatures and hands out new nodes. Each factory's
 * inner subclass implements the execute entry by checking that the receiver is a PXMLParser, plus
 * the argument type for two of them, and then forwards to a static or inherited method. Any other
 * input invalidates compiled code and throws UnsupportedSpecializationException. Nodes that inline
 * helpers keep those helpers' state in their own state_0_ bits and child fields.
 */
package com.oracle.graal.python.builtins.modules.pyexpat;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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
import java.util.List;

/**
 * Holds the five factories; nothing else in this class has state.
 */
@GeneratedBy(XMLParserBuiltins.class)
public final class XMLParserBuiltinsFactory {

    @GeneratedBy(XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode.class)
    static final class SetExpansionProtectionActivationThresholdNodeFactory implements NodeFactory<XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode> {
        /**
         * One shared instance per factory, returned by getInstance; the private constructor keeps
         * others from being built.
         */
        private static final SetExpansionProtectionActivationThresholdNodeFactory SET_EXPANSION_PROTECTION_ACTIVATION_THRESHOLD_NODE_FACTORY_INSTANCE = new SetExpansionProtectionActivationThresholdNodeFactory();

        private SetExpansionProtectionActivationThresholdNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode> getNodeClass() {
            return XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode.class;
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each value operand of execute after the frame: the parser and
            // the threshold.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, meaning a node is built with no constructor arguments,
            // which matches createNode below.
            return List.of(List.of(
            ));
        }

        @Override
        public XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode createNode(Object... arguments) {
            // Only an empty argument array is accepted: createNode() yields a fresh node, while
            // createNode(x) throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode> getInstance() {
            return SET_EXPANSION_PROTECTION_ACTIVATION_THRESHOLD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode create() {
            // Every call allocates a new node; NeverDefault states the result is never null.
            return new SetExpansionProtectionActivationThresholdNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode.class)
        static final class SetExpansionProtectionActivationThresholdNodeGen extends XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode {

            /**
             * Binds to the field named state_0_ through a reflective lookup, so renaming that
             * field breaks initialisation of this class.
             */
            private static final InlineSupport.StateField STATE_0_SetExpansionProtectionActivationThresholdNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One static raise node serves all instances; its state is the single bit at offset 0
             * of state_0_, and the inliningTarget passed at call time picks which instance's bits
             * it reads and writes.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_SetExpansionProtectionActivationThresholdNode_UPDATER.subUpdater(0, 1)}));

            /**
             * Bit storage for the inlined raise node; CompilationFinal lets compiled code treat
             * the value as constant, so any change must come with invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private SetExpansionProtectionActivationThresholdNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object thresholdValue) {
                {
                    // Only the parser type is checked here; the threshold reaches set as an
                    // untyped Object.
                    if (xmlParserValue instanceof PXMLParser xmlParser0) {
                        // This node is the inlining target, so the static raise node works on this
                        // instance's state_0_.
                        Node inliningTarget = this;
                        return XMLParserBuiltins.SetExpansionProtectionActivationThresholdNode.set(xmlParser0, thresholdValue, inliningTarget, INLINED_RAISE_NODE_);
                    }
                }
                // Invalidating first drops any compiled code that reached this point, so the
                // failing path runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Carries this node and the raw operand values for error reporting; null means no
                // per-operand node is given.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, thresholdValue);
            }
        }
    }

    @GeneratedBy(XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode.class)
    static final class SetExpansionProtectionMaximumAmplificationNodeFactory implements NodeFactory<XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode> {
        private static final SetExpansionProtectionMaximumAmplificationNodeFactory SET_EXPANSION_PROTECTION_MAXIMUM_AMPLIFICATION_NODE_FACTORY_INSTANCE = new SetExpansionProtectionMaximumAmplificationNodeFactory();

        private SetExpansionProtectionMaximumAmplificationNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode> getNodeClass() {
            return XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode.class;
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for the parser and the maximum amplification operands.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode> getInstance() {
            return SET_EXPANSION_PROTECTION_MAXIMUM_AMPLIFICATION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode create() {
            return new SetExpansionProtectionMaximumAmplificationNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode.class)
        static final class SetExpansionProtectionMaximumAmplificationNodeGen extends XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode {

            private SetExpansionProtectionMaximumAmplificationNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object xmlParserValue, Object maxAmplificationValue) {
                {
                    if (xmlParserValue instanceof PXMLParser xmlParser0) {
                        // Only a boxed Double matches: an Integer 3 or a Long fails instanceof
                        // Double and falls through to the exception below.
                        if (maxAmplificationValue instanceof Double) {
                            double maxAmplification1 = (double) maxAmplificationValue;
                            // No inlined helpers exist in this node, so inliningTarget is passed
                            // only to satisfy the set signature.
                            Node inliningTarget = this;
                            return XMLParserBuiltins.SetExpansionProtectionMaximumAmplificationNode.set(xmlParser0, maxAmplification1, inliningTarget);
                        }
                    }
                }
                // Same invalidate-then-throw fallback as the threshold node, covering a non-parser
                // receiver or a non-Double amplification.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, maxAmplificationValue);
            }
        }
    }

    @GeneratedBy(XMLParserBuiltins.SetBaseNode.class)
    static final class SetBaseNodeFactory implements NodeFactory<XMLParserBuiltins.SetBaseNode> {
        private static final SetBaseNodeFactory SET_BASE_NODE_FACTORY_INSTANCE = new SetBaseNodeFactory();

        private SetBaseNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.SetBaseNode> getNodeClass() {
            return XMLParserBuiltins.SetBaseNode.class;
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, for the parser and the base operands.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // No constructor arguments, matching the zero-argument createNode check below.
            return List.of(List.of(
            ));
        }

        @Override
        public XMLParserBuiltins.SetBaseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.SetBaseNode> getInstance() {
            return SET_BASE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.SetBaseNode create() {
            return new SetBaseNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.SetBaseNode.class)
        static final class SetBaseNodeGen extends XMLParserBuiltins.SetBaseNode {

            private SetBaseNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object xmlParserValue, Object baseValue) {
                {
                    if (xmlParserValue instanceof PXMLParser xmlParser0) {
                        // The base must already be a TruffleString; any other object, including a
                        // plain Java String, ends in UnsupportedSpecializationException.
                        if (baseValue instanceof TruffleString) {
                            TruffleString base1 = (TruffleString) baseValue;
                            // set takes no inlining target because this node inlines no helpers.
                            return XMLParserBuiltins.SetBaseNode.set(xmlParser0, base1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached for a non-parser receiver or a base that is not a TruffleString.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, baseValue);
            }
        }
    }

    @GeneratedBy(XMLParserBuiltins.GetBaseNode.class)
    static final class GetBaseNodeFactory implements NodeFactory<XMLParserBuiltins.GetBaseNode> {
        private static final GetBaseNodeFactory GET_BASE_NODE_FACTORY_INSTANCE = new GetBaseNodeFactory();

        private GetBaseNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.GetBaseNode> getNodeClass() {
            return XMLParserBuiltins.GetBaseNode.class;
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, because the getter takes only the parser operand.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public XMLParserBuiltins.GetBaseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                // As with the other factories, only a call with no arguments builds a node.
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.GetBaseNode> getInstance() {
            return GET_BASE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.GetBaseNode create() {
            return new GetBaseNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.GetBaseNode.class)
        static final class GetBaseNodeGen extends XMLParserBuiltins.GetBaseNode {

            private GetBaseNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object xmlParserValue) {
                {
                    if (xmlParserValue instanceof PXMLParser xmlParser1) {
                        // Returns whatever GetBaseNode.get yields for this parser, with no further
                        // conversion here.
                        return XMLParserBuiltins.GetBaseNode.get(xmlParser1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only the receiver check can fail, so the exception lists just that one value.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue);
            }
        }
    }

    @GeneratedBy(XMLParserBuiltins.ExternalEntityParserCreateNode.class)
    static final class ExternalEntityParserCreateNodeFactory implements NodeFactory<XMLParserBuiltins.ExternalEntityParserCreateNode> {
        private static final ExternalEntityParserCreateNodeFactory EXTERNAL_ENTITY_PARSER_CREATE_NODE_FACTORY_INSTANCE = new ExternalEntityParserCreateNodeFactory();

        private ExternalEntityParserCreateNodeFactory() {
        }

        @Override
        public Class<XMLParserBuiltins.ExternalEntityParserCreateNode> getNodeClass() {
            return XMLParserBuiltins.ExternalEntityParserCreateNode.class;
        }

        @Override
        @SuppressWarnings({"unchecked"})
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, for the parser, context and encoding operands.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(
            ));
        }

        @Override
        public XMLParserBuiltins.ExternalEntityParserCreateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<XMLParserBuiltins.ExternalEntityParserCreateNode> getInstance() {
            return EXTERNAL_ENTITY_PARSER_CREATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static XMLParserBuiltins.ExternalEntityParserCreateNode create() {
            // A fresh node whose inlined create-parser state starts with state_0_ at zero and the
            // child fields at null.
            return new ExternalEntityParserCreateNodeGen();
        }

        @GeneratedBy(XMLParserBuiltins.ExternalEntityParserCreateNode.class)
        static final class ExternalEntityParserCreateNodeGen extends XMLParserBuiltins.ExternalEntityParserCreateNode {

            private static final InlineSupport.StateField STATE_0_ExternalEntityParserCreateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The create-parser helper is inlined with 13 bits starting at offset 0 of state_0_
             * and five reference fields looked up by name. Their order and types must match what
             * CreateParserNodeGen.inline expects, so renaming or reordering the fields below
             * breaks it.
             */
            private static final XMLParserBuiltins.CreateParserNode INLINED_CREATE_PARSER_NODE_ = CreateParserNodeGen.inline(InlineSupport.InlineTarget.create(XMLParserBuiltins.CreateParserNode.class, new InlineSupport.InlinableField[]{STATE_0_ExternalEntityParserCreateNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field2_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createParserNode__field5_", TruffleString.CodePointLengthNode.class)}));

            /**
             * Holds the 13 state bits of the inlined create-parser helper; no other helper in this
             * node uses it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * First of five child slots owned by the inlined create-parser helper and reached only
             * through the ReferenceFields above; Node.Child makes them part of the node tree.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node createParserNode__field1_;
            /**
             * Typed slot for the helper's conversion of native UTF-32 pointers to TruffleStrings,
             * as its declared type shows.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node createParserNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node createParserNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node createParserNode__field4_;
            /**
             * Typed slot for the helper's code-point length node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode createParserNode__field5_;

            private ExternalEntityParserCreateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object xmlParserValue, Object contextValue, Object encodingValue) {
                {
                    // Context and encoding are not checked here and reach create as untyped
                    // Objects.
                    if (xmlParserValue instanceof PXMLParser xmlParser0) {
                        Node inliningTarget = this;
                        // The create method comes from the parent ExternalEntityParserCreateNode;
                        // this node is passed as the inlining target so the static helper uses its
                        // fields.
                        return create(xmlParser0, contextValue, encodingValue, inliningTarget, INLINED_CREATE_PARSER_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Lists all three raw operands, though only a receiver that is not a PXMLParser
                // leads here.
                throw new UnsupportedSpecializationException(this, null, xmlParserValue, contextValue, encodingValue);
            }
        }
    }
}
