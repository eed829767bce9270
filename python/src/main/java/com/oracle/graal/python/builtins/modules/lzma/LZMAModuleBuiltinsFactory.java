/*
 * Supplies node factories for three LZMA module builtins and the node classes those factories
 * build. getFactories returns the one shared factory for each builtin; each factory accepts only
 * an empty argument list and returns a fresh node. Each node forwards its call to a static method
 * on its builtin class and passes helper nodes along. The check-support node keeps its two helpers
 * as inlined state inside its own int field. The encode and decode nodes create their child
 * helpers on first execution, set a state bit, and reuse the children on every later call.
 */
package com.oracle.graal.python.builtins.modules.lzma;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.lzma.LZMAModuleBuiltins.DecodeFilterPropertiesNode;
import com.oracle.graal.python.builtins.modules.lzma.LZMAModuleBuiltins.EncodeFilterPropertiesNode;
import com.oracle.graal.python.builtins.modules.lzma.LZMAModuleBuiltins.IsCheckSupportedNode;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.DecodeFilterProperties;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.EncodeFilterProperties;
import com.oracle.graal.python.builtins.modules.lzma.LZMANodes.IsCheckSupported;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongLossyNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongLossyNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(LZMAModuleBuiltins.class)
public final class LZMAModuleBuiltinsFactory {

    /**
     * Each entry is the single instance held in that factory's static field, so repeated calls
     * hand out the same factory objects in the same order.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(IsCheckSupportedNodeFactory.getInstance(), EncodeFilterPropertiesNodeFactory.getInstance(), DecodeFilterPropertiesNodeFactory.getInstance());
    }

    @GeneratedBy(LZMAModuleBuiltins.IsCheckSupportedNode.class)
    static final class IsCheckSupportedNodeFactory implements NodeFactory<IsCheckSupportedNode> {

        /**
         * Sole instance; the private constructor prevents any others, and getInstance returns this
         * one.
         */
        private static final IsCheckSupportedNodeFactory IS_CHECK_SUPPORTED_NODE_FACTORY_INSTANCE = new IsCheckSupportedNodeFactory();

        private IsCheckSupportedNodeFactory() {
        }

        @Override
        public Class<IsCheckSupportedNode> getNodeClass() {
            return IsCheckSupportedNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One node-typed slot, matching the single Python argument that execute receives.
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty construction signature: nodes take no constructor arguments, which
            // createNode enforces.
            return List.of(List.of());
        }

        @Override
        public IsCheckSupportedNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException instead of
            // being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<IsCheckSupportedNode> getInstance() {
            return IS_CHECK_SUPPORTED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsCheckSupportedNode create() {
            return new IsCheckSupportedNodeGen();
        }

        @GeneratedBy(LZMAModuleBuiltins.IsCheckSupportedNode.class)
        static final class IsCheckSupportedNodeGen extends IsCheckSupportedNode {

            /**
             * Handle onto state_0_ that lets the inlined helpers read and write slices of that int
             * directly; each helper below receives its own range of bits.
             */
            private static final InlineSupport.StateField STATE_0_IsCheckSupportedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The size-conversion helper owns bits 0 through 4 of state_0_ (offset 0, length 5)
             * and keeps its one node reference in asSizeNode__field1_.
             */
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_IsCheckSupportedNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
            /**
             * The support-check helper takes the next two bits, 5 and 6, so its state never
             * overlaps the size helper's; widening either range means shifting the other's offset.
             */
            private static final IsCheckSupported INLINED_IS_CHECK_SUPPORTED_ = LZMANodesFactory.IsCheckSupportedNodeGen.inline(InlineSupport.InlineTarget.create(IsCheckSupported.class, STATE_0_IsCheckSupportedNode_UPDATER.subUpdater(5, 2)));

            /**
             * Holds the bits of both inlined helpers; it is changed through the updater handle,
             * not by code in this class.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node asSizeNode__field1_;

            private IsCheckSupportedNodeGen() {

            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // This node is the inlining target, because the inlined helpers keep their state
                // in this node's fields.
                Node inliningTarget__ = this;
                // There is no specialization check here: the one path is always taken, with the
                // static helper instances working on this node's fields.
                return IsCheckSupportedNode.doInt(frameValue, arg0Value, inliningTarget__, INLINED_AS_SIZE_NODE_, INLINED_IS_CHECK_SUPPORTED_);
            }

        }
    }
    @GeneratedBy(LZMAModuleBuiltins.EncodeFilterPropertiesNode.class)
    static final class EncodeFilterPropertiesNodeFactory implements NodeFactory<EncodeFilterPropertiesNode> {

        private static final EncodeFilterPropertiesNodeFactory ENCODE_FILTER_PROPERTIES_NODE_FACTORY_INSTANCE = new EncodeFilterPropertiesNodeFactory();

        private EncodeFilterPropertiesNodeFactory() {
        }

        @Override
        public Class<EncodeFilterPropertiesNode> getNodeClass() {
            return EncodeFilterPropertiesNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public EncodeFilterPropertiesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<EncodeFilterPropertiesNode> getInstance() {
            return ENCODE_FILTER_PROPERTIES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EncodeFilterPropertiesNode create() {
            return new EncodeFilterPropertiesNodeGen();
        }

        @GeneratedBy(LZMAModuleBuiltins.EncodeFilterPropertiesNode.class)
        static final class EncodeFilterPropertiesNodeGen extends EncodeFilterPropertiesNode {

            /**
             * Bit 0 set means encodeFilterProperties_ has been created and the encode path is
             * active; zero means the node has not yet executed.
             */
            @CompilationFinal private int state_0_;
            /**
             * Created on first execution and then reused for every later call.
             */
            @Child private EncodeFilterProperties encodeFilterProperties_;

            private EncodeFilterPropertiesNodeGen() {

            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs both the state bit and a non-null child, since storing the
                // child and storing the bit are separate steps.
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, Object, EncodeFilterProperties, PythonLanguage) */) {
                    EncodeFilterProperties encodeFilterProperties__ = this.encodeFilterProperties_;
                    if (encodeFilterProperties__ != null) {
                        // The language is looked up from this node on each call and is not kept in
                        // a field.
                        PythonLanguage language__ = (PythonLanguage.get(this));
                        return EncodeFilterPropertiesNode.encode(frameValue, arg0Value, encodeFilterProperties__, language__);
                    }
                }
                // Reaching this point means the node is not yet specialized; compiled code is
                // invalidated before the tree is changed so it does not keep running on outdated
                // assumptions.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            @SuppressWarnings("static-method")
            private PBytes executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                // insert adopts the new child under this node, giving it a parent before it
                // executes.
                EncodeFilterProperties encodeFilterProperties__ = (EncodeFilterProperties) insert(LZMANodesFactory.EncodeFilterPropertiesNodeGen.create());
                Objects.requireNonNull(encodeFilterProperties__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the " + "cache initializer never returns the default value.");
                // The fence orders the child's construction before the store that publishes it, so
                // a thread reading the field on the fast path does not see a partly built node.
                VarHandle.storeStoreFence();
                /* called once by this specialization */
                this.encodeFilterProperties_ = encodeFilterProperties__;
                language__ = (PythonLanguage.get(this));
                // The bit is set only after the child is stored; for example, state 0 becomes 0b1,
                // and from then on execute takes the fast path.
                state_0 = state_0 | 0b1 /* add-active encode(VirtualFrame, Object, EncodeFilterProperties, PythonLanguage) */;
                this.state_0_ = state_0;
                // The first call's result comes from the same static method the fast path uses,
                // with the newly created child.
                return EncodeFilterPropertiesNode.encode(frameValue, arg0Value, encodeFilterProperties__, language__);
            }

        }
    }
    @GeneratedBy(LZMAModuleBuiltins.DecodeFilterPropertiesNode.class)
    static final class DecodeFilterPropertiesNodeFactory implements NodeFactory<DecodeFilterPropertiesNode> {

        private static final DecodeFilterPropertiesNodeFactory DECODE_FILTER_PROPERTIES_NODE_FACTORY_INSTANCE = new DecodeFilterPropertiesNodeFactory();

        private DecodeFilterPropertiesNodeFactory() {
        }

        @Override
        public Class<DecodeFilterPropertiesNode> getNodeClass() {
            return DecodeFilterPropertiesNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DecodeFilterPropertiesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DecodeFilterPropertiesNode> getInstance() {
            return DECODE_FILTER_PROPERTIES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DecodeFilterPropertiesNode create() {
            return new DecodeFilterPropertiesNodeGen();
        }

        @GeneratedBy(LZMAModuleBuiltins.DecodeFilterPropertiesNode.class)
        static final class DecodeFilterPropertiesNodeGen extends DecodeFilterPropertiesNode {

            /**
             * Handle onto state_0_ through which the inlined cast helper reads and writes its own
             * bits.
             */
            private static final InlineSupport.StateField STATE_0_DecodeFilterPropertiesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The lossy long-cast helper gets bits 1 through 9 (offset 1, length 9); bit 0 stays
             * reserved for this node's own active flag, so the two never collide.
             */
            private static final CastToJavaLongLossyNode INLINED_TO_LONG_ = CastToJavaLongLossyNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongLossyNode.class, STATE_0_DecodeFilterPropertiesNode_UPDATER.subUpdater(1, 9)));

            /**
             * Bit 0 marks the specialization as active; bits 1 to 9 belong to the inlined cast
             * helper.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Created together with decodeFilterProperties_ on first execution and reused
             * afterwards.
             */
            @Child private ToBytesNode toBytes_;
            @Child private DecodeFilterProperties decodeFilterProperties_;

            private DecodeFilterPropertiesNodeGen() {

            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Bit 0 and both children must all be present; if either child is null, control
                // falls through to specialization.
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, Object, Object, Node, PythonLanguage, CastToJavaLongLossyNode, ToBytesNode, DecodeFilterProperties) */) {
                    ToBytesNode toBytes__ = this.toBytes_;
                    if (toBytes__ != null) {
                        DecodeFilterProperties decodeFilterProperties__ = this.decodeFilterProperties_;
                        if (decodeFilterProperties__ != null) {
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = (PythonLanguage.get(this));
                            // Passes both Python arguments, this node as inlining target, the
                            // language, the inlined cast helper and the two cached children to the
                            // builtin's static method.
                            return DecodeFilterPropertiesNode.encode(frameValue, arg0Value, arg1Value, inliningTarget__, language__, INLINED_TO_LONG_, toBytes__, decodeFilterProperties__);
                        }
                    }
                }
                // Not yet specialized: compiled code is invalidated before the children are
                // created and the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            @SuppressWarnings("static-method")
            private PDict executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reading the current value keeps any bits 1 to 9 already written by the cast
                // helper when bit 0 is ORed in below; for example, 0b110 becomes 0b111.
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                language__ = (PythonLanguage.get(this));
                // The bytes-conversion child is created, checked for null and published before the
                // second child is made.
                ToBytesNode toBytes__ = (ToBytesNode) insert(ToBytesNode.create());
                Objects.requireNonNull(toBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the " + "cache initializer never returns the default value.");
                // Orders construction of the bytes child before its field store, for threads
                // reading it on the fast path.
                VarHandle.storeStoreFence();
                /* called once by this specialization */
                this.toBytes_ = toBytes__;
                // Second cached child, built and adopted the same way; it too must be non-null
                // before it is stored.
                DecodeFilterProperties decodeFilterProperties__ = (DecodeFilterProperties) insert(LZMANodesFactory.DecodeFilterPropertiesNodeGen.create());
                Objects.requireNonNull(decodeFilterProperties__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the " + "cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                /* called once by this specialization */
                this.decodeFilterProperties_ = decodeFilterProperties__;
                // OR rather than plain assignment, so the cast helper's bits survive the update.
                state_0 = state_0 | 0b1 /* add-active encode(VirtualFrame, Object, Object, Node, PythonLanguage, CastToJavaLongLossyNode, ToBytesNode, DecodeFilterProperties) */;
                this.state_0_ = state_0;
                // Computes the first call's result with the newly cached children, just as the
                // fast path will on later calls.
                return DecodeFilterPropertiesNode.encode(frameValue, arg0Value, arg1Value, inliningTarget__, language__, INLINED_TO_LONG_, toBytes__, decodeFilterProperties__);
            }

        }
    }
}
