/*
 * Exposes one factory for a repr node on capsule objects. The factory accepts no creation
 * arguments and builds ReprNodeGen. ReprNodeGen checks on each call that the receiver is a
 * PyCapsule and forwards it to CapsuleBuiltins.ReprNode.repr. Any other receiver raises
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.tuple;

import com.oracle.graal.python.builtins.objects.capsule.PyCapsule;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.util.List;

@GeneratedBy(CapsuleBuiltins.class)
public final class CapsuleBuiltinsFactory {

    public static List<NodeFactory<CapsuleBuiltins.ReprNode>> getFactories() {
        return List.of(ReprNodeFactory.getInstance());
    }

    @GeneratedBy(CapsuleBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<CapsuleBuiltins.ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<CapsuleBuiltins.ReprNode> getNodeClass() {
            return CapsuleBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, matching the single self argument of execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public CapsuleBuiltins.ReprNode createNode(Object... arguments) {
            // Only an empty argument array is accepted. For example, createNode("x") throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<CapsuleBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CapsuleBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(CapsuleBuiltins.ReprNode.class)
        static final class ReprNodeGen extends CapsuleBuiltins.ReprNode {

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self) {
                // There is no state field, so the instanceof test is repeated on every call rather
                // than cached.
                if (self instanceof PyCapsule) {
                    PyCapsule self_cast_0 = (PyCapsule) self;
                    return CapsuleBuiltins.ReprNode.repr(self_cast_0);
                }
                // Compiled code is invalidated before the throw, so the rejected type is handled
                // in the interpreter from then on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }

    }

}
