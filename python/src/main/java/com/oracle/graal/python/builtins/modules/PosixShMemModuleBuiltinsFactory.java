/*
 * Builds and hands out the Truffle nodes for two Python builtins: one takes a string and two ints
 * and calls shmOpen, the other takes one string and calls shmUnlink. Each builtin has a single
 * NodeFactory instance that reports the node class and signatures and creates the concrete node,
 * and getFactories lists both. The concrete nodes test the runtime types of their arguments, then
 * call the parent method with the current PythonContext and two inlined helper nodes. In each node
 * those helpers share one int state field: bits 0 to 3 for the C-string helper and bit 4 for the
 * raise helper. Arguments of any other type end in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory;
import com.oracle.graal.python.runtime.PythonContext;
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

@GeneratedBy(PosixShMemModuleBuiltins.class)
public final class PosixShMemModuleBuiltinsFactory {

    /**
     * Factory for the three-argument builtin; its one instance is held in
     * SHM_OPEN_NODE_FACTORY_INSTANCE and reached through getInstance.
     */
    @GeneratedBy(PosixShMemModuleBuiltins.ShmOpenNode.class)
    public static final class ShmOpenNodeFactory implements NodeFactory<PosixShMemModuleBuiltins.ShmOpenNode> {

        /**
         * Private so that the static instance below stays the only one.
         */
        private ShmOpenNodeFactory() {
        }

        @Override
        public Class<PosixShMemModuleBuiltins.ShmOpenNode> getNodeClass() {
            return PosixShMemModuleBuiltins.ShmOpenNode.class;
        }

        @Override
        public List<Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // One argument reader per Python parameter, in the order execute runs them.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single create signature is one array of readers, which is what createNode checks
            // for.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PosixShMemModuleBuiltins.ShmOpenNode createNode(Object... arguments) {
            // Exactly one argument is accepted, either a ReadArgumentNode array or a null element;
            // for example createNode(new ReadArgumentNode[3]) builds a node, while createNode() or
            // a call with two arguments throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PosixShMemModuleBuiltins.ShmOpenNode> getInstance() {
            return SHM_OPEN_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created eagerly when the class loads, so getInstance never returns null.
         */
        private static final ShmOpenNodeFactory SHM_OPEN_NODE_FACTORY_INSTANCE = new ShmOpenNodeFactory();

        /**
         * Always returns a new node, never null.
         */
        @NeverDefault
        public static PosixShMemModuleBuiltins.ShmOpenNode create(ReadArgumentNode[] arguments) {
            return new ShmOpenNodeGen(arguments);
        }

        @GeneratedBy(PosixShMemModuleBuiltins.ShmOpenNode.class)
        public static final class ShmOpenNodeGen extends PosixShMemModuleBuiltins.ShmOpenNode {

            /**
             * Readers for the first, second and third parameter; each stays null when the array
             * given to the constructor is null or too short.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * Updater for state_0_, split by subUpdater below so that each inlined helper owns its
             * own bit range.
             */
            private static final InlineSupport.StateField STATE_0_ShmOpenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 3 hold the C-string helper's state and bit 4 the raise helper's; being
             * compilation-final, compiled code treats the value as constant until it is
             * invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage for the inlined C-string helper: its own node plus four string nodes,
             * reached through the ReferenceField handles built below by field name, so renaming
             * these fields breaks the lookup.
             */
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.CreateCStringFromStringNode createCStringFromStringNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode createCStringFromStringNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode createCStringFromStringNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CopyToByteArrayNode createCStringFromStringNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.ToJavaStringNode createCStringFromStringNode__field5_;
            /**
             * Storage for the inlined raise helper, also reached by name.
             */
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private ShmOpenNodeGen(ReadArgumentNode[] arguments) {
                {
                    // The array goes through createCasts from the parent class before its slots
                    // are read.
                    ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                    // Missing slots become null: an array of length 2 fills arguments0_ and
                    // arguments1_ and leaves arguments2_ null.
                    this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                    this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                    this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                }
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All three readers run before any type test, so every argument is read even when
                // the first one has the wrong type.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                {
                    // The only accepted shape is (TruffleString, Integer, Integer); for example
                    // (name, 0, 384) reaches shmOpen, but (name, 0L, 384) falls through because a
                    // boxed Long is not an Integer.
                    if (arguments0Value_ instanceof TruffleString) {
                        TruffleString arguments0Value__ = (TruffleString) arguments0Value_;
                        if (arguments1Value_ instanceof Integer) {
                            int arguments1Value__ = (int) arguments1Value_;
                            if (arguments2Value_ instanceof Integer) {
                                int arguments2Value__ = (int) arguments2Value_;
                                // The node itself serves as the inlining target, so the static
                                // helpers find their state and children in this instance's fields.
                                Node inliningTarget__ = this;
                                PythonContext context__ = PythonContext.get(this);
                                return shmOpen(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, context__, INLINED_CREATE_CSTRING_FROM_STRING_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before throwing; the exception carries the three
                // reader nodes and the values they produced.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * A single static helper shared by all instances of this class; it gets 4 state bits
             * starting at bit 0 plus the five reference fields above.
             */
            private static final PosixSupportNodes.CreateCStringFromStringNode INLINED_CREATE_CSTRING_FROM_STRING_NODE_ = PosixSupportNodesFactory.CreateCStringFromStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.CreateCStringFromStringNode.class, STATE_0_ShmOpenNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field1_", PosixSupportNodes.CreateCStringFromStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field2_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field3_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field4_", TruffleString.CopyToByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field5_", TruffleString.ToJavaStringNode.class)));

            /**
             * The raise helper gets the one bit at offset 4 and its node field, so its range does
             * not overlap bits 0 to 3.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_ShmOpenNode_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
        }

    }

    /**
     * Factory for the one-argument builtin; it has no argument readers, and its node receives its
     * value directly through executeWithoutClinic.
     */
    @GeneratedBy(PosixShMemModuleBuiltins.ShmUnlinkNode.class)
    public static final class ShmUnlinkNodeFactory implements NodeFactory<PosixShMemModuleBuiltins.ShmUnlinkNode> {

        private ShmUnlinkNodeFactory() {
        }

        @Override
        public Class<PosixShMemModuleBuiltins.ShmUnlinkNode> getNodeClass() {
            return PosixShMemModuleBuiltins.ShmUnlinkNode.class;
        }

        @Override
        public List<Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // The signature lists a plain Node, and the empty node signature below means
            // createNode accepts only zero arguments.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PosixShMemModuleBuiltins.ShmUnlinkNode createNode(Object... arguments) {
            // Any argument at all, even null, is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PosixShMemModuleBuiltins.ShmUnlinkNode> getInstance() {
            return SHM_UNLINK_NODE_FACTORY_INSTANCE;
        }

        private static final ShmUnlinkNodeFactory SHM_UNLINK_NODE_FACTORY_INSTANCE = new ShmUnlinkNodeFactory();

        @NeverDefault
        public static PosixShMemModuleBuiltins.ShmUnlinkNode create() {
            return new ShmUnlinkNodeGen();
        }

        @GeneratedBy(PosixShMemModuleBuiltins.ShmUnlinkNode.class)
        public static final class ShmUnlinkNodeGen extends PosixShMemModuleBuiltins.ShmUnlinkNode {

            /**
             * Same state layout as ShmOpenNodeGen: bits 0 to 3 for the C-string helper and bit 4
             * for the raise helper.
             */
            private static final InlineSupport.StateField STATE_0_ShmUnlinkNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage for the inlined helpers, bound by name in the static fields at the end of
             * this class.
             */
            @Child @InlineSupport.UnsafeAccessedField private PosixSupportNodes.CreateCStringFromStringNode createCStringFromStringNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.IsValidNode createCStringFromStringNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode createCStringFromStringNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CopyToByteArrayNode createCStringFromStringNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.ToJavaStringNode createCStringFromStringNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private ShmUnlinkNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                {
                    if (arg0Value instanceof TruffleString) {
                        TruffleString arg0Value_ = (TruffleString) arg0Value;
                        Node inliningTarget__ = this;
                        // The context is looked up on every call rather than cached in a field.
                        PythonContext context__ = PythonContext.get(this);
                        return shmUnlink(frameValue, arg0Value_, inliningTarget__, context__, INLINED_CREATE_CSTRING_FROM_STRING_NODE_, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // No child nodes are passed because this node has none; only the rejected value is
                // reported.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Bound to this class's own fields and updater, with the same 4-bit range at offset 0
             * as the three-argument node.
             */
            private static final PosixSupportNodes.CreateCStringFromStringNode INLINED_CREATE_CSTRING_FROM_STRING_NODE_ = PosixSupportNodesFactory.CreateCStringFromStringNodeGen.inline(InlineSupport.InlineTarget.create(PosixSupportNodes.CreateCStringFromStringNode.class, STATE_0_ShmUnlinkNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field1_", PosixSupportNodes.CreateCStringFromStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field2_", TruffleString.IsValidNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field3_", TruffleString.SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field4_", TruffleString.CopyToByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode__field5_", TruffleString.ToJavaStringNode.class)));

            /**
             * One bit at offset 4 for the raise helper, mirroring the three-argument node.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_ShmUnlinkNode_UPDATER.subUpdater(4, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
        }

    }

    /**
     * Returns an immutable list of both factory instances, the shmOpen one first.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ShmOpenNodeFactory.getInstance(), ShmUnlinkNodeFactory.getInstance());
    }
}
