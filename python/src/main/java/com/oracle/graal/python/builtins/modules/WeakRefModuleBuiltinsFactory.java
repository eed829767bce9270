/*
 * Builds the runtime nodes for five weak-reference builtins. Each factory makes its node from an
 * array of argument readers. Each node runs those readers against the frame in order and passes
 * the values to a method of the class it extends. getFactories returns the five singleton
 * factories as one list. Some nodes keep a CompilationFinal state int: in the count node its bits
 * record which argument kinds have been seen, while in the proxy and descriptor nodes bit 0 is
 * lent to an inlined helper whose child reference sits in a field of the host node.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.weakref.ProxyTypeBuiltins;
import com.oracle.graal.python.builtins.modules.weakref.ProxyTypeBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.referencetype.PReferenceType;
import com.oracle.graal.python.builtins.objects.referencetype.ReferenceTypeBuiltins;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(WeakRefModuleBuiltins.class)
public final class WeakRefModuleBuiltinsFactory {

            /**
             * Reflective entry point for the proxy builtin: it checks a generic argument list and
             * delegates to create, and it reports the class and signatures the node expects.
             */
            @GeneratedBy(WeakRefModuleBuiltins.ProxyNode.class)
            public static final class ProxyNodeFactory implements NodeFactory<WeakRefModuleBuiltins.ProxyNode> {
    
                @Override
                public WeakRefModuleBuiltins.ProxyNode createNode(Object... arguments) {
                    // Exactly one argument is accepted, and it must be null or a ReadArgumentNode
                    // array; a null passes this check and reaches the constructor, which then
                    // leaves both reader fields null.
                    if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                        return create((ReadArgumentNode[]) arguments[0]);
                    } else {
                        // Any other shape, such as two arguments or a single String, is rejected
                        // before any node is built.
                        throw new IllegalArgumentException("Invalid create signature.");
                    }
                }
    
                @Override
                public Class<WeakRefModuleBuiltins.ProxyNode> getNodeClass() {
                    return WeakRefModuleBuiltins.ProxyNode.class;
                }
    
                @Override
                public List<List<Class<?>>> getNodeSignatures() {
                    // The only construction signature is a single ReadArgumentNode array, matching
                    // create.
                    return List.of(List.of(ReadArgumentNode[].class));
                }
    
                @Override
                public List<Class<? extends Node>> getExecutionSignature() {
                    // Execution takes two evaluated values, one from each reader child.
                    return List.of(ReadArgumentNode.class,ReadArgumentNode.class);
                }
    
                public static NodeFactory<WeakRefModuleBuiltins.ProxyNode> getInstance() {
                    return INSTANCE;
                }
    
                /**
                 * One shared instance with no fields, handed out by getInstance and collected by
                 * getFactories.
                 */
                private static final ProxyNodeFactory INSTANCE = new ProxyNodeFactory();
    
                @NeverDefault
                public static WeakRefModuleBuiltins.ProxyNode create(ReadArgumentNode[] arguments) {
                    // Each call builds a new node around the given readers and never returns null.
                    return new com.oracle.graal.python.builtins.modules.WeakRefModuleBuiltinsFactory.ProxyNodeFactory.ProxyNodeGen(arguments);
                }
    
            @GeneratedBy(WeakRefModuleBuiltins.ProxyNode.class)
            public static final class ProxyNodeGen extends WeakRefModuleBuiltins.ProxyNode {
    
                @Child private ReadArgumentNode argument0Node;
                @Child private ReadArgumentNode argument1Node;
                /**
                 * Bit 0 of this int, selected by subUpdater(0, 1), holds the inlined proxy
                 * helper's own state; CompilationFinal lets compiled code treat it as a constant,
                 * so any change must go through deoptimization.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
    
                private ProxyNodeGen(ReadArgumentNode[] arguments) {
                    // A null or short array leaves the missing reader null instead of throwing;
                    // for example, a one-element array sets argument0Node and leaves argument1Node
                    // null.
                    this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                    this.argument1Node = arguments != null && 1 < arguments.length ? arguments[1] : null;
                }
    
                @HostCompilerDirectives.InliningRoot
                @Override
                public Object execute(VirtualFrame frameValue) {
                    // Both readers run before the call and in this order, so any effects of the
                    // first argument's evaluation happen before the second's.
                    Object argument0Value_ = argument0Node.execute(frameValue);
                    Object argument1Value_ = argument1Node.execute(frameValue);
                    {
                        // The node itself is the inlining target, which the shared helper uses to
                        // find its state bit and child field on this particular node.
                        Node inliningTarget = this;
                        return WeakRefModuleBuiltins.ProxyNode.proxy(frameValue, argument0Value_, argument1Value_, inliningTarget, INLINED_NEW_NODE);
                    }
                }
    
                // storage of the inlined NewProxyTypeNode, accessed by name through INLINED_NEW_NODE
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private ReferenceTypeBuiltins.ReferenceTypeNode newNode;
    
                private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
    
                /**
                 * The helper is one static instance shared by every proxy node; its per-node data
                 * lives in bit 0 of state and in newNode, both reached by field name, so the
                 * strings "state" and "newNode" must keep matching those fields.
                 */
                private static final ProxyTypeBuiltins.NewProxyTypeNode INLINED_NEW_NODE = ProxyTypeBuiltinsFactory.NewProxyTypeNodeGen.inline(InlineSupport.InlineTarget.create(ProxyTypeBuiltins.NewProxyTypeNode.class, STATE_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode", ReferenceTypeBuiltins.ReferenceTypeNode.class)));
    
            }
            }
    
            /**
             * Factory for the builtin that removes dead weak references from a dict; it follows
             * the same construction and lookup pattern as the proxy factory, with two reader
             * arguments.
             */
            @GeneratedBy(WeakRefModuleBuiltins.RemoveDeadWeakRefsNode.class)
            public static final class RemoveDeadWeakRefsNodeFactory implements NodeFactory<WeakRefModuleBuiltins.RemoveDeadWeakRefsNode> {
    
                @Override
                public WeakRefModuleBuiltins.RemoveDeadWeakRefsNode createNode(Object... arguments) {
                    if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                        return create((ReadArgumentNode[]) arguments[0]);
                    } else {
                        throw new IllegalArgumentException("Invalid create signature.");
                    }
                }
    
                @Override
                public Class<WeakRefModuleBuiltins.RemoveDeadWeakRefsNode> getNodeClass() {
                    return WeakRefModuleBuiltins.RemoveDeadWeakRefsNode.class;
                }
    
                @Override
                public List<List<Class<?>>> getNodeSignatures() {
                    return List.of(List.of(ReadArgumentNode[].class));
                }
    
                @Override
                public List<Class<? extends Node>> getExecutionSignature() {
                    return List.of(ReadArgumentNode.class,ReadArgumentNode.class);
                }
    
                public static NodeFactory<WeakRefModuleBuiltins.RemoveDeadWeakRefsNode> getInstance() {
                    return INSTANCE;
                }
    
                private static final RemoveDeadWeakRefsNodeFactory INSTANCE = new RemoveDeadWeakRefsNodeFactory();
    
                @NeverDefault
                public static WeakRefModuleBuiltins.RemoveDeadWeakRefsNode create(ReadArgumentNode[] arguments) {
                    return new com.oracle.graal.python.builtins.modules.WeakRefModuleBuiltinsFactory.RemoveDeadWeakRefsNodeFactory.RemoveDeadWeakRefsNodeGen(arguments);
                }
    
            /**
             * Node with a single dict case and no state; it never specializes, it either matches
             * or throws.
             */
            @GeneratedBy(WeakRefModuleBuiltins.RemoveDeadWeakRefsNode.class)
            public static final class RemoveDeadWeakRefsNodeGen extends WeakRefModuleBuiltins.RemoveDeadWeakRefsNode {
    
                @Child private ReadArgumentNode argument0Node;
                @Child private ReadArgumentNode argument1Node;
    
                private RemoveDeadWeakRefsNodeGen(ReadArgumentNode[] arguments) {
                    this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                    this.argument1Node = arguments != null && 1 < arguments.length ? arguments[1] : null;
                }
    
                @HostCompilerDirectives.InliningRoot
                @Override
                public Object execute(VirtualFrame frameValue) {
                    Object argument0Value_ = argument0Node.execute(frameValue);
                    Object argument1Value_ = argument1Node.execute(frameValue);
                    // Only the first value is type-checked; the second goes to removeDeadRefs as a
                    // plain Object, whatever its type.
                    if (argument0Value_ instanceof PDict argument0Value_1_) {
                        return removeDeadRefs(argument0Value_1_, argument1Value_);
                    }
                    {
                        // A first value that is not a PDict, for example a list or null, lands
                        // here; compiled code is invalidated first, then the exception reports
                        // both reader nodes and both values.
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        throw new UnsupportedSpecializationException(this, new Node[] {argument0Node, argument1Node}, argument0Value_, argument1Value_);
                    }
                }
    
            }
            }
    
            /**
             * Factory for the node that reads an object's weak-reference descriptor; it takes one
             * reader argument.
             */
            @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefDescriptorNode.class)
            public static final class GetWeakRefDescriptorNodeFactory implements NodeFactory<WeakRefModuleBuiltins.GetWeakRefDescriptorNode> {
    
                @Override
                public WeakRefModuleBuiltins.GetWeakRefDescriptorNode createNode(Object... arguments) {
                    if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                        return create((ReadArgumentNode[]) arguments[0]);
                    } else {
                        throw new IllegalArgumentException("Invalid create signature.");
                    }
                }
    
                @Override
                public Class<WeakRefModuleBuiltins.GetWeakRefDescriptorNode> getNodeClass() {
                    return WeakRefModuleBuiltins.GetWeakRefDescriptorNode.class;
                }
    
                @Override
                public List<List<Class<?>>> getNodeSignatures() {
                    return List.of(List.of(ReadArgumentNode[].class));
                }
    
                @Override
                public List<Class<? extends Node>> getExecutionSignature() {
                    return List.of(ReadArgumentNode.class);
                }
    
                public static NodeFactory<WeakRefModuleBuiltins.GetWeakRefDescriptorNode> getInstance() {
                    return INSTANCE;
                }
    
                private static final GetWeakRefDescriptorNodeFactory INSTANCE = new GetWeakRefDescriptorNodeFactory();
    
                @NeverDefault
                public static WeakRefModuleBuiltins.GetWeakRefDescriptorNode create(ReadArgumentNode[] arguments) {
                    return new com.oracle.graal.python.builtins.modules.WeakRefModuleBuiltinsFactory.GetWeakRefDescriptorNodeFactory.GetWeakRefDescriptorNodeGen(arguments);
                }
    
            @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefDescriptorNode.class)
            public static final class GetWeakRefDescriptorNodeGen extends WeakRefModuleBuiltins.GetWeakRefDescriptorNode {
    
                @Child private ReadArgumentNode argument0Node;
                /**
                 * Bit 0 belongs to the inlined HiddenAttr.ReadNode; this node has no cases of its
                 * own to track.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
    
                private GetWeakRefDescriptorNodeGen(ReadArgumentNode[] arguments) {
                    this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                }
    
                @HostCompilerDirectives.InliningRoot
                @Override
                public Object execute(VirtualFrame frameValue) {
                    Object argument0Value_ = argument0Node.execute(frameValue);
                    // Only PythonAbstractObject values reach get; anything else, null included,
                    // falls through to the exception below.
                    if (argument0Value_ instanceof PythonAbstractObject argument0Value_1_) {
                        {
                            Node inliningTarget = this;
                            return WeakRefModuleBuiltins.GetWeakRefDescriptorNode.get(argument0Value_1_, inliningTarget, INLINED_READ_WEAKLIST_NODE);
                        }
                    }
                    {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        // The exception carries the single reader and its value so the caller can
                        // report the unsupported argument type.
                        throw new UnsupportedSpecializationException(this, new Node[] {argument0Node}, argument0Value_);
                    }
                }
    
                // storage of the inlined HiddenAttr.ReadNode, accessed by name through INLINED_READ_WEAKLIST_NODE
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private DynamicObject.GetNode readWeaklistNode;
    
                private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
    
                /**
                 * A single static read helper shared by all descriptor nodes; its per-node state
                 * is bit 0 of state and its child lives in readWeaklistNode, both found by name
                 * through the lookup.
                 */
                private static final HiddenAttr.ReadNode INLINED_READ_WEAKLIST_NODE = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class, STATE_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readWeaklistNode", DynamicObject.GetNode.class)));
    
            }
            }
    
            /**
             * Factory for the node that lists the weak references of an object; one reader
             * argument, no type check.
             */
            @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefsNode.class)
            public static final class GetWeakRefsNodeFactory implements NodeFactory<WeakRefModuleBuiltins.GetWeakRefsNode> {
    
                @Override
                public WeakRefModuleBuiltins.GetWeakRefsNode createNode(Object... arguments) {
                    if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                        return create((ReadArgumentNode[]) arguments[0]);
                    } else {
                        throw new IllegalArgumentException("Invalid create signature.");
                    }
                }
    
                @Override
                public Class<WeakRefModuleBuiltins.GetWeakRefsNode> getNodeClass() {
                    return WeakRefModuleBuiltins.GetWeakRefsNode.class;
                }
    
                @Override
                public List<List<Class<?>>> getNodeSignatures() {
                    return List.of(List.of(ReadArgumentNode[].class));
                }
    
                @Override
                public List<Class<? extends Node>> getExecutionSignature() {
                    return List.of(ReadArgumentNode.class);
                }
    
                public static NodeFactory<WeakRefModuleBuiltins.GetWeakRefsNode> getInstance() {
                    return INSTANCE;
                }
    
                private static final GetWeakRefsNodeFactory INSTANCE = new GetWeakRefsNodeFactory();
    
                @NeverDefault
                public static WeakRefModuleBuiltins.GetWeakRefsNode create(ReadArgumentNode[] arguments) {
                    return new com.oracle.graal.python.builtins.modules.WeakRefModuleBuiltinsFactory.GetWeakRefsNodeFactory.GetWeakRefsNodeGen(arguments);
                }
    
            @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefsNode.class)
            public static final class GetWeakRefsNodeGen extends WeakRefModuleBuiltins.GetWeakRefsNode {
    
                @Child private ReadArgumentNode argument0Node;
    
                private GetWeakRefsNodeGen(ReadArgumentNode[] arguments) {
                    this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                }
    
                @HostCompilerDirectives.InliningRoot
                @Override
                public Object execute(VirtualFrame frameValue) {
                    Object argument0Value_ = argument0Node.execute(frameValue);
                    {
                        // Every value, null included, is passed straight to getRefs, so this node
                        // itself never raises a type error.
                        return getRefs(argument0Value_);
                    }
                }
    
            }
            }
    
            /**
             * Factory for the weak-reference count builtin, the only node here that tracks which
             * argument kinds it has seen.
             */
            @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefCountNode.class)
            public static final class GetWeakRefCountNodeFactory implements NodeFactory<WeakRefModuleBuiltins.GetWeakRefCountNode> {
    
                @Override
                public WeakRefModuleBuiltins.GetWeakRefCountNode createNode(Object... arguments) {
                    if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                        return create((ReadArgumentNode[]) arguments[0]);
                    } else {
                        throw new IllegalArgumentException("Invalid create signature.");
                    }
                }
    
                @Override
                public Class<WeakRefModuleBuiltins.GetWeakRefCountNode> getNodeClass() {
                    return WeakRefModuleBuiltins.GetWeakRefCountNode.class;
                }
    
                @Override
                public List<List<Class<?>>> getNodeSignatures() {
                    return List.of(List.of(ReadArgumentNode[].class));
                }
    
                @Override
                public List<Class<? extends Node>> getExecutionSignature() {
                    return List.of(ReadArgumentNode.class);
                }
    
                public static NodeFactory<WeakRefModuleBuiltins.GetWeakRefCountNode> getInstance() {
                    return INSTANCE;
                }
    
                private static final GetWeakRefCountNodeFactory INSTANCE = new GetWeakRefCountNodeFactory();
    
                @NeverDefault
                public static WeakRefModuleBuiltins.GetWeakRefCountNode create(ReadArgumentNode[] arguments) {
                    return new com.oracle.graal.python.builtins.modules.WeakRefModuleBuiltinsFactory.GetWeakRefCountNodeFactory.GetWeakRefCountNodeGen(arguments);
                }
    
            @GeneratedBy(WeakRefModuleBuiltins.GetWeakRefCountNode.class)
            public static final class GetWeakRefCountNodeGen extends WeakRefModuleBuiltins.GetWeakRefCountNode {
    
                @Child private ReadArgumentNode argument0Node;
                /**
                 * Bit 0b1 means the PReferenceType case has been used, bit 0b10 the generic case;
                 * bits are only ever set, never cleared.
                 */
                @CompilerDirectives.CompilationFinal private int state;
    
                private GetWeakRefCountNodeGen(ReadArgumentNode[] arguments) {
                    this.argument0Node = arguments != null && 0 < arguments.length ? arguments[0] : null;
                }
    
                @HostCompilerDirectives.InliningRoot
                @Override
                public Object execute(VirtualFrame frameValue) {
                    // State is read once before the argument runs so both checks below test the
                    // same snapshot.
                    int stateValue = state;
                    Object argument0Value_ = argument0Node.execute(frameValue);
                    // A state of 0 means no value has been seen yet, so the first call always goes
                    // to executeAndSpecialize.
                    if (stateValue != 0) {
                        // For example, state 0b01 with a PReferenceType value takes the typed
                        // getCount directly.
                        if ((stateValue & 0b1) != 0 && argument0Value_ instanceof PReferenceType argument0Value_1_) {
                            return getCount(argument0Value_1_);
                        }
                        // For example, state 0b01 with an int fails the first test and, with 0b10
                        // clear, drops to specialization, which sets state to 0b11.
                        if ((stateValue & 0b10) != 0 && fallbackGuard_(stateValue, argument0Value_)) {
                            return getCount(argument0Value_);
                        }
                    }
                    // Compiled code must be invalidated before state changes, because compiled
                    // code treats state as a constant.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(argument0Value_);
                }
    
                /**
                 * Picks the case for the value, ORs its bit into state and calls the matching
                 * getCount; a PReferenceType always takes the typed case even when the generic bit
                 * is already set.
                 */
                private Object executeAndSpecialize(Object argument0Value) {
                    int stateValue = state;
                    if (argument0Value instanceof PReferenceType argument0Value_1_) {
                        stateValue |= 0b1;
                        state = stateValue;
                        return getCount(argument0Value_1_);
                    } else {
                        stateValue |= 0b10;
                        state = stateValue;
                        return getCount(argument0Value);
                    }
                }
    
                // the generic case applies unless the PReferenceType specialization is active and matches
                private static boolean fallbackGuard_(int state, Object argument0Value) {
                    // With 0b1 clear a PReferenceType is refused so it goes on to enable the typed
                    // case; for example, state 0b10 with a reference returns false here, and
                    // specialization then sets state to 0b11.
                    if ((state & 0b1) == 0 && argument0Value instanceof PReferenceType) {
                        return false;
                    }
                    return true;
                }
    
            }
        }
    
    
            /**
             * Lists all five factories in a fixed order, typed as PythonBuiltinNode factories so
             * callers can register them together.
             */
            public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
                return List.of(GetWeakRefCountNodeFactory.getInstance(), GetWeakRefsNodeFactory.getInstance(), GetWeakRefDescriptorNodeFactory.getInstance(), RemoveDeadWeakRefsNodeFactory.getInstance(), ProxyNodeFactory.getInstance());
            }
    }
