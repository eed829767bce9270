/*
 * Supplies the node-factory list for KeyError's built-in methods, which holds a single factory for
 * the str node, along with that node's specializing implementation. The factory takes no creation
 * arguments and returns a fresh KeyErrorStrNodeGen on each call. On execute, the node checks one
 * state bit and whether its cached base str child is present. If both hold for a PBaseException
 * receiver, it calls the shared str routine directly. Otherwise it drops to the interpreter,
 * builds and installs the child, sets the bit and then calls str. The args getter, item getter and
 * repr helper are inlined descriptors that keep their state in this node's fields.
 */
package com.oracle.graal.python.builtins.objects.exception;

import static java.lang.invoke.MethodHandles.lookup;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.GetItemScalarNodeGen;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetArgsNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory.GetArgsNodeGen;
import com.oracle.graal.python.builtins.objects.exception.KeyErrorBuiltins.KeyErrorStrNode;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes.DefaultObjectReprNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(KeyErrorBuiltins.class)
public final class KeyErrorBuiltinsFactory {

    /**
     * Registry entry point; returns an immutable one-element list because only the str node
     * factory is listed here.
     */
    public static List<NodeFactory<KeyErrorStrNode>> getFactories() {
        return List.of(KeyErrorStrNodeFactory.getInstance());
    }

    @GeneratedBy(KeyErrorStrNode.class)
    static final class KeyErrorStrNodeFactory implements NodeFactory<KeyErrorStrNode> {

        /**
         * Single shared factory instance; the private constructor prevents any others, and
         * getInstance returns this one.
         */
        private static final KeyErrorStrNodeFactory KEY_ERROR_STR_NODE_FACTORY_INSTANCE = new KeyErrorStrNodeFactory();

        private KeyErrorStrNodeFactory() {
        }

        @Override
        public Class<KeyErrorStrNode> getNodeClass() {
            return KeyErrorStrNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One signature with no parameters, which is the only shape createNode accepts.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public KeyErrorStrNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected; for example, createNode(x) throws
            // IllegalArgumentException rather than ignoring x.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<KeyErrorStrNode> getInstance() {
            return KEY_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static KeyErrorStrNode create() {
            return new KeyErrorStrNodeGen();
        }

        @GeneratedBy(KeyErrorStrNode.class)
        static final class KeyErrorStrNodeGen extends KeyErrorStrNode {

            /**
             * state_0_ is split by offset and width: bit 0 marks the str specialization as active,
             * bits 1-7 go to the args getter, 8-17 to the item getter and 18-25 to the repr
             * helper.
             */
            private static final InlineSupport.StateField STATE_0_KeyErrorStrNode_UPDATER = InlineSupport.StateField.create(
                            lookup(), "state_0_");
            private static final GetArgsNode INLINED_ARGS_NODE_ = GetArgsNodeGen.inline(
                            InlineTarget.create(GetArgsNode.class,
                                            STATE_0_KeyErrorStrNode_UPDATER.subUpdater(1, 7),
                                            ReferenceField.create(lookup(), "argsNode__field1_", FromJavaStringNode.class),
                                            ReferenceField.create(lookup(), "argsNode__field2_", Node.class),
                                            ReferenceField.create(lookup(), "argsNode__field3_", InteropLibrary.class),
                                            ReferenceField.create(lookup(), "argsNode__field4_", SwitchEncodingNode.class)));
            private static final GetItemScalarNode INLINED_GET_ITEM_NODE_ = GetItemScalarNodeGen.inline(
                            InlineTarget.create(GetItemScalarNode.class,
                                            STATE_0_KeyErrorStrNode_UPDATER.subUpdater(8, 10),
                                            ReferenceField.create(lookup(), "getItemNode__field1_", Node.class),
                                            ReferenceField.create(lookup(), "getItemNode__field2_", Node.class)));
            private static final InlineSupport.StateField STATE_1_KeyErrorStrNode_UPDATER = InlineSupport.StateField.create(
                            lookup(), "state_1_");
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(
                            InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                                            STATE_1_KeyErrorStrNode_UPDATER.subUpdater(0, 32),
                                            STATE_0_KeyErrorStrNode_UPDATER.subUpdater(18, 8),
                                            ReferenceField.create(lookup(), "reprNode__field2_", Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                                            ReferenceField.create(lookup(), "reprNode__field4_", Object.class),
                                            ReferenceField.create(lookup(), "reprNode__field5_", Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field6_", Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field7_", Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field8_", Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field9_", DefaultObjectReprNode.class),
                                            ReferenceField.create(lookup(), "reprNode__field10_", Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field11_", FromNativePointerWithCompactionUTF32Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field12_", Node.class),
                                            ReferenceField.create(lookup(), "reprNode__field13_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @Child @UnsafeAccessedField private FromJavaStringNode argsNode__field1_;
            @Child @UnsafeAccessedField private Node argsNode__field2_;
            @Child @UnsafeAccessedField private InteropLibrary argsNode__field3_;
            @Child @UnsafeAccessedField private SwitchEncodingNode argsNode__field4_;
            @Child @UnsafeAccessedField private Node getItemNode__field1_;
            @Child @UnsafeAccessedField private Node getItemNode__field2_;
            /**
             * The only cache this class fills itself; it is null until the first specialization,
             * and nothing in this class clears it afterwards.
             */
            @Child private BaseExceptionBuiltins.StrNode baseStrNode_;
            @Child @UnsafeAccessedField private Node reprNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
            @CompilationFinal @UnsafeAccessedField private Object reprNode__field4_;
            @Child @UnsafeAccessedField private Node reprNode__field5_;
            @Child @UnsafeAccessedField private Node reprNode__field6_;
            @Child @UnsafeAccessedField private Node reprNode__field7_;
            @Child @UnsafeAccessedField private Node reprNode__field8_;
            @Child @UnsafeAccessedField private DefaultObjectReprNode reprNode__field9_;
            @Child @UnsafeAccessedField private Node reprNode__field10_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Child @UnsafeAccessedField private Node reprNode__field12_;
            @Child @UnsafeAccessedField private Node reprNode__field13_;

            private KeyErrorStrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Reading the state once into a local gives a consistent view for the checks
                // below.
                int state_0 = this.state_0_;
                // The fast path needs both the bit and a PBaseException receiver; a receiver of
                // any other type always falls through to specialization.
                if ((state_0 & 0b1) != 0 && selfValue instanceof PBaseException) {
                    PBaseException selfCast = (PBaseException) selfValue;
                    BaseExceptionBuiltins.StrNode baseStrNode = this.baseStrNode_;
                    // Checked separately because the field is read apart from the state; a null
                    // here also falls through to specialization.
                    if (baseStrNode != null) {
                        Node inliningTarget = this;
                        return str(frameValue, selfCast, inliningTarget, INLINED_ARGS_NODE_, INLINED_GET_ITEM_NODE_, baseStrNode, INLINED_REPR_NODE_);
                    }
                }
                // Leaving compiled code also invalidates it, so once the state changes, the next
                // compilation picks up the new bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Reached when the fast path fails. For a PBaseException it installs the child and
             * runs str; any other receiver, such as an int, raises
             * UnsupportedSpecializationException and leaves the state unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfCast = (PBaseException) selfValue;
                    inliningTarget = this;
                    // insert adopts the new StrNode as a child of this node, so it has a parent
                    // before it is stored.
                    BaseExceptionBuiltins.StrNode baseStrNode = super.insert((BaseExceptionBuiltinsFactory.StrNodeFactory.create()));
                    // The cache may not hold null, because a null in baseStrNode_ is what execute
                    // reads as not yet initialized.
                    Objects.requireNonNull(baseStrNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the writes made while building the child before its
                    // publication in baseStrNode_, so a thread that reads the field sees a fully
                    // built node.
                    VarHandle.storeStoreFence();
                    this.baseStrNode_ = baseStrNode;
                    // Bit 0 is set only after the child is stored; execute still checks the child
                    // for null as well.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    // The first call returns the str result directly rather than going through
                    // execute again.
                    return str(frameValue, selfCast, inliningTarget, INLINED_ARGS_NODE_, INLINED_GET_ITEM_NODE_, baseStrNode, INLINED_REPR_NODE_);
                }
                // Null is passed for the node array, and the receiver is the single value reported
                // as unsupported.
                throw new UnsupportedSpecializationException(this, null, new Object[] {selfValue});
            }

        }
    }
}
