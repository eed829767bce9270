/*
 * Supplies the node factories for two builtins: one that takes a type object and one that takes a
 * type object plus flags. Each node creates a BoundaryCallData child on its first execution and
 * marks that in a state bit. From then on it calls the static init or register method of its node
 * class, passing that child. Any call made before that bit and child are both set drops to the
 * interpreter and specializes first. getFactories hands out both singleton factories as one list.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.AbcModuleBuiltins.AbcInitCollectionFlagsNode;
import com.oracle.graal.python.builtins.modules.AbcModuleBuiltins.RegisterCollectionFlagsNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per builtin node, and each factory is a singleton reached through
 * getInstance.
 */
@GeneratedBy(AbcModuleBuiltins.class)
public final class AbcModuleBuiltinsFactory {

    @GeneratedBy(AbcModuleBuiltins.AbcInitCollectionFlagsNode.class)
    static final class AbcInitCollectionFlagsNodeFactory implements NodeFactory<AbcInitCollectionFlagsNode> {

        @GeneratedBy(AbcInitCollectionFlagsNode.class)
        static final class AbcInitCollectionFlagsNodeGen extends AbcInitCollectionFlagsNode {

            /**
             * Bit 0b1 is set only after boundaryCallData_ has been stored, so zero means the node
             * has never run. The field is compilation-final, so compiled code treats its value as
             * a constant.
             */
            private @CompilationFinal int state;
            /**
             * Stays null until the first executeAndSpecialize call creates and adopts it.
             */
            @Node.Child private BoundaryCallData boundaryCallData_;

            private AbcInitCollectionFlagsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object typeObj) {
                int stateValue = state;
                // The fast path needs both the state bit and a non-null child. If either is
                // missing, the call falls through to specialization.
                if (stateValue != 0 /* is-active execute(VirtualFrame, Object) */ && boundaryCallData_ != null) {
                    Node inliningTarget = this;
                    return AbcInitCollectionFlagsNode.init(frameValue, typeObj, inliningTarget, boundaryCallData_);
                }
                // Changing a compilation-final field without invalidating would leave compiled
                // code running on the old state, so execution moves to the interpreter first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, typeObj);
            }

            /**
             * Creates the child for this node and adopts it with insert. It then publishes the
             * child, sets the state bit and delegates to init with the new value.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object typeObj) {
                int stateValue = state;
                Node inliningTarget = null;
                inliningTarget = this;
                BoundaryCallData boundaryCallData_Value = (BoundaryCallData) insert((BoundaryCallData.createFor(this)));
                // A null child would look the same as an uninitialized one in the fast-path check,
                // so a null result fails here with a NullPointerException.
                Objects.requireNonNull(boundaryCallData_Value, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the child's initializing writes visible before the field is published. A
                // thread that sees a non-null boundaryCallData_ on the fast path therefore sees a
                // fully built node.
                VarHandle.storeStoreFence();
                boundaryCallData_ = boundaryCallData_Value;
                // The state bit is set only after the field is stored, keeping the fast path's
                // two-part check consistent.
                state = stateValue = stateValue | 0b1 /* add-active execute(VirtualFrame, Object) */;
                // Uses the local value rather than reading the field again.
                return AbcInitCollectionFlagsNode.init(frameValue, typeObj, inliningTarget, boundaryCallData_Value);
            }
        }

        private static final AbcInitCollectionFlagsNodeFactory INSTANCE = new AbcInitCollectionFlagsNodeFactory();

        private AbcInitCollectionFlagsNodeFactory() {
        }

        @Override
        public Class<AbcInitCollectionFlagsNode> getNodeClass() {
            return AbcInitCollectionFlagsNode.class;
        }

        /**
         * Has one entry, matching the single typeObj argument of execute.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty signature, because create takes no arguments.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AbcInitCollectionFlagsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<AbcInitCollectionFlagsNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static AbcInitCollectionFlagsNode create() {
            return new AbcInitCollectionFlagsNodeGen();
        }
    }

    @GeneratedBy(AbcModuleBuiltins.RegisterCollectionFlagsNode.class)
    static final class RegisterCollectionFlagsNodeFactory implements NodeFactory<RegisterCollectionFlagsNode> {

        @GeneratedBy(RegisterCollectionFlagsNode.class)
        static final class RegisterCollectionFlagsNodeGen extends RegisterCollectionFlagsNode {

            /**
             * Bit 0b1 is set once boundaryCallData_ is stored, and zero means the node has not
             * specialized yet.
             */
            private @CompilationFinal int state;
            @Node.Child private BoundaryCallData boundaryCallData_;

            private RegisterCollectionFlagsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object typeObj, Object flags) {
                int stateValue = state;
                // Both the state bit and a non-null child are needed, as in the type-only node.
                // Otherwise the call invalidates and specializes.
                if (stateValue != 0 /* is-active execute(VirtualFrame, Object, Object) */ && boundaryCallData_ != null) {
                    Node inliningTarget = this;
                    return RegisterCollectionFlagsNode.register(frameValue, typeObj, flags, inliningTarget, boundaryCallData_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, typeObj, flags);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object typeObj, Object flags) {
                int stateValue = state;
                Node inliningTarget = null;
                inliningTarget = this;
                // Creates and adopts the child, then follows the same null check, fence, store and
                // state-bit order as the type-only node.
                BoundaryCallData boundaryCallData_Value = (BoundaryCallData) insert((BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData_Value, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                boundaryCallData_ = boundaryCallData_Value;
                state = stateValue = stateValue | 0b1 /* add-active execute(VirtualFrame, Object, Object) */;
                return RegisterCollectionFlagsNode.register(frameValue, typeObj, flags, inliningTarget, boundaryCallData_Value);
            }
        }

        private static final RegisterCollectionFlagsNodeFactory INSTANCE = new RegisterCollectionFlagsNodeFactory();

        private RegisterCollectionFlagsNodeFactory() {
        }

        @Override
        public Class<RegisterCollectionFlagsNode> getNodeClass() {
            return RegisterCollectionFlagsNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Has two entries, matching the typeObj and flags arguments of execute.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public RegisterCollectionFlagsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<RegisterCollectionFlagsNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static RegisterCollectionFlagsNode create() {
            return new RegisterCollectionFlagsNodeGen();
        }
    }

    /**
     * Lists the type-only factory first, then the register factory.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(AbcInitCollectionFlagsNodeFactory.getInstance(), RegisterCollectionFlagsNodeFactory.getInstance());
    }
}
