/*
 * Provides node factories for two builtins: one closes a handle, and one reads no arguments and
 * returns getacp for the current PythonContext. Each factory checks a generic argument list,
 * builds its node from an array of argument readers, and reports the signatures the node expects.
 * Both factories and their getInstance methods are package-private, and getFactories is the public
 * way to reach them.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.util.List;

@GeneratedBy(WinapiModuleBuiltins.class)
public final class WinapiModuleBuiltinsFactory {

            /**
             * Factory for the handle-closing node, taking a single reader argument.
             */
            @GeneratedBy(WinapiModuleBuiltins.CloseHandleNode.class)
            static final class CloseHandleNodeFactory implements NodeFactory<WinapiModuleBuiltins.CloseHandleNode> {
    
                @Override
                public WinapiModuleBuiltins.CloseHandleNode createNode(Object... arguments) {
                    // Only one argument that is null or a ReadArgumentNode array is accepted;
                    // anything else falls to the exception below.
                    if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                        return create((ReadArgumentNode[]) arguments[0]);
                    } else {
                        throw new IllegalArgumentException("Invalid create signature.");
                    }
                }
    
                @Override
                public Class<WinapiModuleBuiltins.CloseHandleNode> getNodeClass() {
                    return WinapiModuleBuiltins.CloseHandleNode.class;
                }
    
                @Override
                public List<List<Class<?>>> getNodeSignatures() {
                    return List.of(List.of(ReadArgumentNode[].class));
                }
    
                @Override
                public List<Class<? extends Node>> getExecutionSignature() {
                    // Execution evaluates exactly one argument.
                    return List.of(ReadArgumentNode.class);
                }
    
                static NodeFactory<WinapiModuleBuiltins.CloseHandleNode> getInstance() {
                    return INSTANCE;
                }
    
                private static final CloseHandleNodeFactory INSTANCE = new CloseHandleNodeFactory();
    
                @NeverDefault
                public static WinapiModuleBuiltins.CloseHandleNode create(ReadArgumentNode[] arguments) {
                    return new CloseHandleNodeGen(arguments);
                }
    
            @GeneratedBy(WinapiModuleBuiltins.CloseHandleNode.class)
            static final class CloseHandleNodeGen extends WinapiModuleBuiltins.CloseHandleNode {
    
                @Child private ReadArgumentNode argument0Node;
    
                private CloseHandleNodeGen(ReadArgumentNode[] arguments) {
                    // A null or empty array leaves the reader null instead of failing here.
                    this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                }
    
                @HostCompilerDirectives.InliningRoot
                @Override
                public Object execute(VirtualFrame frameValue) {
                    Object argument0Value_ = argument0Node.execute(frameValue);
                    {
                        // The value goes on as a plain Object with no type check, so closeHandle
                        // alone decides how to handle each type.
                        return WinapiModuleBuiltins.CloseHandleNode.closeHandle(argument0Value_);
                    }
                }
    
            }
            }
    
            /**
             * Factory for the node that returns getacp for the current context.
             */
            @GeneratedBy(WinapiModuleBuiltins.GetfullpathnameNode.class)
            static final class GetfullpathnameNodeFactory implements NodeFactory<WinapiModuleBuiltins.GetfullpathnameNode> {
    
                @Override
                public WinapiModuleBuiltins.GetfullpathnameNode createNode(Object... arguments) {
                    if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                        return create((ReadArgumentNode[]) arguments[0]);
                    } else {
                        throw new IllegalArgumentException("Invalid create signature.");
                    }
                }
    
                @Override
                public Class<WinapiModuleBuiltins.GetfullpathnameNode> getNodeClass() {
                    return WinapiModuleBuiltins.GetfullpathnameNode.class;
                }
    
                @Override
                public List<List<Class<?>>> getNodeSignatures() {
                    return List.of(List.of(ReadArgumentNode[].class));
                }
    
                @Override
                public List<Class<? extends Node>> getExecutionSignature() {
                    // An empty execution signature: this node evaluates no argument readers.
                    return List.of();
                }
    
                static NodeFactory<WinapiModuleBuiltins.GetfullpathnameNode> getInstance() {
                    return INSTANCE;
                }
    
                private static final GetfullpathnameNodeFactory INSTANCE = new GetfullpathnameNodeFactory();
    
                @NeverDefault
                public static WinapiModuleBuiltins.GetfullpathnameNode create(ReadArgumentNode[] arguments) {
                    return new GetfullpathnameNodeGen(arguments);
                }
    
            @GeneratedBy(WinapiModuleBuiltins.GetfullpathnameNode.class)
            static final class GetfullpathnameNodeGen extends WinapiModuleBuiltins.GetfullpathnameNode {
    
                /**
                 * The reader array is ignored entirely, so any readers passed in are dropped and
                 * never evaluated.
                 */
                private GetfullpathnameNodeGen(ReadArgumentNode[] arguments) {
                }
    
                @HostCompilerDirectives.InliningRoot
                @Override
                public Object execute(VirtualFrame frameValue) {
                    // The context is looked up from this node on every execution rather than being
                    // cached in a field.
                    PythonContext contextValue = PythonContext.get(this);
                    {
                        // The node's result is whatever getacp returns for that context.
                        return getacp(contextValue);
                    }
                }
    
            }
            }
    
    
            public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
                // Both factories in a fixed order, as the package's exported list of builtin node
                // factories.
                return List.of(GetfullpathnameNodeFactory.getInstance(), CloseHandleNodeFactory.getInstance());
            }
}
