/*
 * Builds the nodes behind four digest builtins, with one factory per digest size. Each factory is
 * a single shared instance, and getFactories lists all four. A factory's createNode or create
 * takes an array of argument readers and wraps it in a node subclass. When that node runs, it
 * evaluates its three readers in order against the frame and passes the three values, plus two
 * helper nodes, to the inherited newDigest. The helpers are static inlined instances that keep
 * their cached state in the calling node's state_0_ bits and reference fields, so one helper
 * object serves every node of the same class.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holder for the four nested factories. Each is reached through its getInstance, and getFactories
 * gathers them into one list.
 */
@GeneratedBy(Sha2ModuleBuiltins.class)
public final class Sha2ModuleBuiltinsFactory {

    /**
     * Describes and builds nodes for the 256-bit variant. The 224, 384 and 512 factories below
     * follow the same shape line for line and differ only in the node class they name and
     * instantiate.
     */
    @GeneratedBy(Sha2ModuleBuiltins.Sha256FunctionNode.class)
    static final class Sha256FunctionNodeFactory implements NodeFactory<Sha2ModuleBuiltins.Sha256FunctionNode> {

        /**
         * Created eagerly, and the constructor below is private, so getInstance always returns
         * this one object.
         */
        private static final Sha256FunctionNodeFactory SHA256FUNCTION_NODE_FACTORY_INSTANCE = new Sha256FunctionNodeFactory();

        private Sha256FunctionNodeFactory() {
        }

        @Override
        public Class<Sha2ModuleBuiltins.Sha256FunctionNode> getNodeClass() {
            return Sha2ModuleBuiltins.Sha256FunctionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Reports three ReadArgumentNode children, matching the three reader fields and the
            // three execute calls in the node. A change to the argument count has to touch this
            // list, the fields and the constructor together.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Advertises a single constructor shape: one parameter holding an array of argument
            // readers, which is exactly what createNode checks for.
            return List.of(
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public Sha2ModuleBuiltins.Sha256FunctionNode createNode(Object... arguments) {
            // Accepts exactly one argument, and it must be null or a ReadArgumentNode array. A
            // null array is forwarded as is and becomes three null children in the constructor.
            // Any other call, such as createNode() with no arguments or createNode(new Object()),
            // reaches the exception below.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<Sha2ModuleBuiltins.Sha256FunctionNode> getInstance() {
            // Returns the same instance on every call, so identity comparisons between factories
            // obtained here hold.
            return SHA256FUNCTION_NODE_FACTORY_INSTANCE;
        }

        /**
         * Declares to the DSL that the result is never the default null value, which holds because
         * the method always constructs a new node.
         */
        @NeverDefault
        public static Sha2ModuleBuiltins.Sha256FunctionNode create(ReadArgumentNode[] arguments) {
            return new Sha256FunctionNodeGen(arguments);
        }

        /**
         * Node for one call site. It holds three argument readers as children, plus the storage
         * that the two inlined helpers use in place of fields of their own.
         */
        @GeneratedBy(Sha2ModuleBuiltins.Sha256FunctionNode.class)
        static final class Sha256FunctionNodeGen extends Sha2ModuleBuiltins.Sha256FunctionNode {

            /**
             * Updater over this class's state_0_ int. It hands out bit ranges to the helpers
             * below, so both read and write the same int and their ranges must not overlap.
             */
            private static final InlineSupport.StateField STATE_0_Sha256FunctionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Digest-creation helper bound to bits 0 and 1 of state_0_ (subUpdater(0, 2): start 0,
             * length 2) and to the three createNode__field fields, which it finds by name. The
             * names given here must match the fields declared below.
             */
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_DIGEST_NODE = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, STATE_0_Sha256FunctionNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)));
            /**
             * Raise helper bound to bit 2 of state_0_ (start 2, length 1), the bit right after the
             * digest helper's two. Together the helpers occupy bits 0 to 2 without overlapping.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Sha256FunctionNode_UPDATER.subUpdater(2, 1)));

            /**
             * Argument readers taken from the constructor array at positions 0, 1 and 2. execute
             * calls them in that same order.
             */
            @Child private ReadArgumentNode argument0Node__;
            @Child private ReadArgumentNode argument1Node__;
            @Child private ReadArgumentNode argument2Node__;

            /**
             * Specialization bits for both inlined helpers, accessed only through the updater
             * above. Because it is compilation-final, compiled code treats its current value as a
             * constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached children owned by the inlined digest helper and reached through the reference
             * fields declared above, not read directly by this class. They stay null until the
             * helper stores into them.
             */
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;

            /**
             * Copies up to three readers from the array. Positions past the end of the array are
             * left null, and all three are left null when the array itself is null. For an array
             * of length 2, argument0Node__ and argument1Node__ are set and argument2Node__ stays
             * null.
             */
            private Sha256FunctionNodeGen(ReadArgumentNode[] arguments) {
                this.argument0Node__ = arrayCheck(arguments, 0);
                this.argument1Node__ = arrayCheck(arguments, 1);
                this.argument2Node__ = arrayCheck(arguments, 2);
            }

            /**
             * Returns null instead of throwing when the array is null or the index is not below
             * its length. For example, index 2 of a one-element array gives null.
             */
            private static ReadArgumentNode arrayCheck(ReadArgumentNode[] array, int index) {
                return array != null && index < array.length ? array[index] : null;
            }

            /**
             * Marked as a root for host inlining, so the helper calls made from this method are
             * candidates to be inlined into it.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All three arguments are read left to right before any digest work starts, so
                // reads from the frame happen in positional order.
                Object argument0Value_ = argument0Node__.execute(frameValue);
                Object argument1Value_ = argument1Node__.execute(frameValue);
                Object argument2Value_ = argument2Node__.execute(frameValue);
                // Passes this node as the owner so the shared static helpers reach this instance's
                // state_0_ and createNode fields. Without the owner, the helpers would have no
                // per-node storage to use.
                return newDigest(frameValue, argument0Value_, argument1Value_, argument2Value_, this, INLINED_CREATE_DIGEST_NODE, INLINED_RAISE_NODE);
            }

        }

    }

    /**
     * Factory for the 224-bit node, with the same singleton, signature and creation rules as the
     * 256-bit factory above.
     */
    @GeneratedBy(Sha2ModuleBuiltins.Sha224FunctionNode.class)
    static final class Sha224FunctionNodeFactory implements NodeFactory<Sha2ModuleBuiltins.Sha224FunctionNode> {

        private static final Sha224FunctionNodeFactory SHA224FUNCTION_NODE_FACTORY_INSTANCE = new Sha224FunctionNodeFactory();

        private Sha224FunctionNodeFactory() {
        }

        @Override
        public Class<Sha2ModuleBuiltins.Sha224FunctionNode> getNodeClass() {
            return Sha2ModuleBuiltins.Sha224FunctionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public Sha2ModuleBuiltins.Sha224FunctionNode createNode(Object... arguments) {
            // Same one-argument check as before. An array of any length passes here, and its
            // length matters only in the constructor.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<Sha2ModuleBuiltins.Sha224FunctionNode> getInstance() {
            return SHA224FUNCTION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Sha2ModuleBuiltins.Sha224FunctionNode create(ReadArgumentNode[] arguments) {
            return new Sha224FunctionNodeGen(arguments);
        }

        @GeneratedBy(Sha2ModuleBuiltins.Sha224FunctionNode.class)
        static final class Sha224FunctionNodeGen extends Sha2ModuleBuiltins.Sha224FunctionNode {

            private static final InlineSupport.StateField STATE_0_Sha224FunctionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same bit layout: the digest helper uses bits 0 and 1 and the raise helper uses bit
             * 2. The bits live in this class's own state_0_, which is separate from the other node
             * classes.
             */
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_DIGEST_NODE = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, STATE_0_Sha224FunctionNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)));
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Sha224FunctionNode_UPDATER.subUpdater(2, 1)));

            @Child private ReadArgumentNode argument0Node__;
            @Child private ReadArgumentNode argument1Node__;
            @Child private ReadArgumentNode argument2Node__;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;

            /**
             * A null or short array leaves the missing readers null, just as in the 256-bit node.
             */
            private Sha224FunctionNodeGen(ReadArgumentNode[] arguments) {
                this.argument0Node__ = arrayCheck(arguments, 0);
                this.argument1Node__ = arrayCheck(arguments, 1);
                this.argument2Node__ = arrayCheck(arguments, 2);
            }

            private static ReadArgumentNode arrayCheck(ReadArgumentNode[] array, int index) {
                return array != null && index < array.length ? array[index] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object argument0Value_ = argument0Node__.execute(frameValue);
                Object argument1Value_ = argument1Node__.execute(frameValue);
                Object argument2Value_ = argument2Node__.execute(frameValue);
                // The owner argument ties the static helpers to this instance's fields for the
                // duration of the call.
                return newDigest(frameValue, argument0Value_, argument1Value_, argument2Value_, this, INLINED_CREATE_DIGEST_NODE, INLINED_RAISE_NODE);
            }

        }

    }

    /**
     * Factory for the 384-bit node, with the same singleton, signature and creation rules as the
     * two factories above.
     */
    @GeneratedBy(Sha2ModuleBuiltins.Sha384FunctionNode.class)
    static final class Sha384FunctionNodeFactory implements NodeFactory<Sha2ModuleBuiltins.Sha384FunctionNode> {

        private static final Sha384FunctionNodeFactory SHA384FUNCTION_NODE_FACTORY_INSTANCE = new Sha384FunctionNodeFactory();

        private Sha384FunctionNodeFactory() {
        }

        @Override
        public Class<Sha2ModuleBuiltins.Sha384FunctionNode> getNodeClass() {
            return Sha2ModuleBuiltins.Sha384FunctionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public Sha2ModuleBuiltins.Sha384FunctionNode createNode(Object... arguments) {
            // Rejects any call that does not pass a single null or ReadArgumentNode array,
            // throwing IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<Sha2ModuleBuiltins.Sha384FunctionNode> getInstance() {
            return SHA384FUNCTION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Sha2ModuleBuiltins.Sha384FunctionNode create(ReadArgumentNode[] arguments) {
            return new Sha384FunctionNodeGen(arguments);
        }

        @GeneratedBy(Sha2ModuleBuiltins.Sha384FunctionNode.class)
        static final class Sha384FunctionNodeGen extends Sha2ModuleBuiltins.Sha384FunctionNode {

            /**
             * The updater is built from this class's own lookup, so it targets this class's
             * state_0_ and not the same-named field in the other node classes.
             */
            private static final InlineSupport.StateField STATE_0_Sha384FunctionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_DIGEST_NODE = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, STATE_0_Sha384FunctionNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)));
            /**
             * Takes bit 2 of this class's state_0_. Bits 0 and 1 are already held by the digest
             * helper above.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Sha384FunctionNode_UPDATER.subUpdater(2, 1)));

            @Child private ReadArgumentNode argument0Node__;
            @Child private ReadArgumentNode argument1Node__;
            @Child private ReadArgumentNode argument2Node__;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;

            private Sha384FunctionNodeGen(ReadArgumentNode[] arguments) {
                this.argument0Node__ = arrayCheck(arguments, 0);
                this.argument1Node__ = arrayCheck(arguments, 1);
                this.argument2Node__ = arrayCheck(arguments, 2);
            }

            private static ReadArgumentNode arrayCheck(ReadArgumentNode[] array, int index) {
                return array != null && index < array.length ? array[index] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Readers run in positions 0, 1, 2, and their values are passed to newDigest in
                // that same order.
                Object argument0Value_ = argument0Node__.execute(frameValue);
                Object argument1Value_ = argument1Node__.execute(frameValue);
                Object argument2Value_ = argument2Node__.execute(frameValue);
                return newDigest(frameValue, argument0Value_, argument1Value_, argument2Value_, this, INLINED_CREATE_DIGEST_NODE, INLINED_RAISE_NODE);
            }

        }

    }

    /**
     * Factory for the 512-bit node, with the same singleton, signature and creation rules as the
     * factories above.
     */
    @GeneratedBy(Sha2ModuleBuiltins.Sha512FunctionNode.class)
    static final class Sha512FunctionNodeFactory implements NodeFactory<Sha2ModuleBuiltins.Sha512FunctionNode> {

        private static final Sha512FunctionNodeFactory SHA512FUNCTION_NODE_FACTORY_INSTANCE = new Sha512FunctionNodeFactory();

        private Sha512FunctionNodeFactory() {
        }

        @Override
        public Class<Sha2ModuleBuiltins.Sha512FunctionNode> getNodeClass() {
            return Sha2ModuleBuiltins.Sha512FunctionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of(ReadArgumentNode[].class));
        }

        @Override
        public Sha2ModuleBuiltins.Sha512FunctionNode createNode(Object... arguments) {
            // As in the other factories, a null array is accepted here, and the constructor then
            // leaves all three readers null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<Sha2ModuleBuiltins.Sha512FunctionNode> getInstance() {
            return SHA512FUNCTION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Sha2ModuleBuiltins.Sha512FunctionNode create(ReadArgumentNode[] arguments) {
            return new Sha512FunctionNodeGen(arguments);
        }

        @GeneratedBy(Sha2ModuleBuiltins.Sha512FunctionNode.class)
        static final class Sha512FunctionNodeGen extends Sha2ModuleBuiltins.Sha512FunctionNode {

            private static final InlineSupport.StateField STATE_0_Sha512FunctionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The digest helper's two state bits (start 0, length 2) and its three reference
             * fields are resolved against this class alone.
             */
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_DIGEST_NODE = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, STATE_0_Sha512FunctionNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)));
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Sha512FunctionNode_UPDATER.subUpdater(2, 1)));

            @Child private ReadArgumentNode argument0Node__;
            @Child private ReadArgumentNode argument1Node__;
            @Child private ReadArgumentNode argument2Node__;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;

            /**
             * Copies readers 0 to 2 through arrayCheck, leaving null wherever the array has no
             * entry.
             */
            private Sha512FunctionNodeGen(ReadArgumentNode[] arguments) {
                this.argument0Node__ = arrayCheck(arguments, 0);
                this.argument1Node__ = arrayCheck(arguments, 1);
                this.argument2Node__ = arrayCheck(arguments, 2);
            }

            private static ReadArgumentNode arrayCheck(ReadArgumentNode[] array, int index) {
                return array != null && index < array.length ? array[index] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object argument0Value_ = argument0Node__.execute(frameValue);
                Object argument1Value_ = argument1Node__.execute(frameValue);
                Object argument2Value_ = argument2Node__.execute(frameValue);
                // The helpers are static but use this node's state through the owner argument, so
                // separate call sites keep separate specialization state.
                return newDigest(frameValue, argument0Value_, argument1Value_, argument2Value_, this, INLINED_CREATE_DIGEST_NODE, INLINED_RAISE_NODE);
            }

        }

    }

    /**
     * Lists the factories in ascending digest size (224, 256, 384, 512), which differs from their
     * declaration order. List.of returns an unmodifiable list, so callers cannot add or remove
     * entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(
                Sha224FunctionNodeFactory.getInstance(),
                Sha256FunctionNodeFactory.getInstance(),
                Sha384FunctionNodeFactory.getInstance(),
                Sha512FunctionNodeFactory.getInstance());
    }

}
