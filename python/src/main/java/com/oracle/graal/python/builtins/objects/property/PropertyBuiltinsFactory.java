/*
 * Supplies the node factories and the specialized node classes behind the property builtins
 * declared in PropertyBuiltins. getFactories hands out one singleton factory per builtin, each
 * factory's create builds a node subclass, and that node's execute checks a PProperty receiver and
 * any value guards before calling a static or inherited method of the matching PropertyBuiltins
 * node. Most nodes keep an int state_0_ bitfield whose set bits mark specializations already
 * activated. A fast path runs only those specializations; any other input leaves compiled code and
 * enters executeAndSpecialize, which creates cached children, sets a bit and runs the chosen case.
 * Several nodes embed inlined helper nodes whose state is packed into slices of their own int
 * fields, and the get and error nodes also offer uncached singletons.
 */
package com.oracle.graal.python.builtins.objects.property;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.getsetdescriptor.DescriptorDeleteMarker;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; it only groups the factories and node classes below so callers can
 * reach them by name.
 */
@GeneratedBy(PropertyBuiltins.class)
public final class PropertyBuiltinsFactory {

    /**
     * Returns an immutable list of fourteen singleton factories, one per builtin node. List.of
     * over the raw NodeFactory array makes the list unmodifiable and rejects null elements, so
     * every getInstance listed must return a non-null instance. PropertyFuncNodeGen and
     * PropertyErrorNodeGen have no factory in this list; the error node is instead built through
     * PropertyErrorNodeGen.create by the get and set nodes further down.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{
                PropertyNodeFactory.getInstance(),
                PropertyInitNodeFactory.getInstance(),
                PropertyFGetNodeFactory.getInstance(),
                PropertyFSetNodeFactory.getInstance(),
                PropertyFDelNodeFactory.getInstance(),
                PropertyDocNodeFactory.getInstance(),
                PropertyNameNodeFactory.getInstance(),
                PropertyGetterNodeFactory.getInstance(),
                PropertySetterNodeFactory.getInstance(),
                PropertyDeleterNodeFactory.getInstance(),
                PropertyGetNodeFactory.getInstance(),
                DescrSetFactory.getInstance(),
                PropertyIsAbstractMethodNodeFactory.getInstance(),
                SetNameNodeFactory.getInstance()});
    }

    /**
     * Factory for the node whose doit produces a PProperty from a class, a positional argument
     * array and keywords. It is the only factory in this file declared public, together with its
     * getInstance.
     */
    @GeneratedBy(PropertyBuiltins.PropertyNode.class)
    public static final class PropertyNodeFactory implements NodeFactory<PropertyBuiltins.PropertyNode> {

        /**
         * Single shared instance; the private constructor keeps it the only one, and both
         * getFactories and getInstance hand out this object.
         */
        private static final PropertyNodeFactory PROPERTY_NODE_FACTORY_INSTANCE = new PropertyNodeFactory();

        private PropertyNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyNode> getNodeClass() {
            return PropertyBuiltins.PropertyNode.class;
        }

        /**
         * Three Node entries stand for the three operands execute takes after the frame: the
         * class, the positional arguments and the keywords.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature with no parameters, which is why createNode accepts only
            // an empty argument array.
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, since the node takes nothing at
            // construction time.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PropertyBuiltins.PropertyNode> getInstance() {
            return PROPERTY_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells callers that cache this result that it is never null; each call
         * builds a fresh node that has no parent until someone inserts it.
         */
        @NeverDefault
        public static PropertyBuiltins.PropertyNode create() {
            return new PropertyNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyNode.class)
        public static final class PropertyNodeGen extends PropertyBuiltins.PropertyNode {

            /**
             * Bit 0 is set once executeAndSpecialize has created getInstanceShape; zero means no
             * call has completed yet. CompilationFinal lets compiled code treat the value as a
             * constant, which is why every change to it is preceded by
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached child handed to doit on every call; it is created lazily on the first call
             * rather than in the constructor.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape;

            private PropertyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object clsValue, Object[] argsValue, PKeyword[] keywordsValue) {
                // Reads the state once into a local so that the guard and the call below work on
                // one consistent value.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShapeNode_ = getInstanceShape;
                    // The null check covers a state bit seen before the child it refers to; only a
                    // published child lets the fast path run.
                    if (getInstanceShapeNode_ != null) {
                        return PropertyBuiltins.PropertyNode.doit(clsValue, argsValue, keywordsValue, getInstanceShapeNode_);
                    }
                }
                // Leaves compiled code and invalidates it before the state changes, so compiled
                // code never keeps running on the old constant value of state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(clsValue, argsValue, keywordsValue);
            }

            /**
             * Slow path: creates and caches the GetInstanceShape child, marks the single
             * specialization, then runs doit with the same operands the fast path would have used.
             */
            private PProperty executeAndSpecialize(Object clsValue, Object[] argsValue, PKeyword[] keywordsValue) {
                int state_0 = state_0_;
                // insert adopts the new GetInstanceShape node as a child of this node, giving it a
                // parent in the tree before it is used.
                TypeNodes.GetInstanceShape getInstanceShapeNode_ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // A null cache would look exactly like the uninitialized field that the fast path
                // tests for, so a null result is rejected here instead of being stored.
                Objects.requireNonNull(getInstanceShapeNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction writes before the store that publishes
                // it, so a thread that reads getInstanceShape sees a fully built node.
                VarHandle.storeStoreFence();
                getInstanceShape = getInstanceShapeNode_;
                // The state bit is stored after the child field; the fast path still checks the
                // child for null before using it.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return PropertyBuiltins.PropertyNode.doit(clsValue, argsValue, keywordsValue, getInstanceShapeNode_);
            }
        }
    }

    /**
     * Factory for the init node, whose five operands come from ReadArgumentNode children evaluated
     * against the frame rather than from direct execute parameters.
     */
    @GeneratedBy(PropertyBuiltins.PropertyInitNode.class)
    static final class PropertyInitNodeFactory implements NodeFactory<PropertyBuiltins.PropertyInitNode> {

        private static final PropertyInitNodeFactory PROPERTY_INIT_NODE_FACTORY_INSTANCE = new PropertyInitNodeFactory();

        private PropertyInitNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyInitNode> getNodeClass() {
            return PropertyBuiltins.PropertyInitNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Five ReadArgumentNode entries, one per value the node reads from the frame: the
            // receiver first, then four further arguments.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // The sole constructor signature takes one ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PropertyBuiltins.PropertyInitNode createNode(Object... arguments) {
            // A single null argument is accepted and passes a null array to create; any other
            // count or element type throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Package-private, like every getInstance here except the PropertyNode one; outside the
         * package the factory is reached through getFactories.
         */
        static NodeFactory<PropertyBuiltins.PropertyInitNode> getInstance() {
            return PROPERTY_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyInitNode create(ReadArgumentNode[] arguments) {
            return new PropertyInitNodeGen(arguments);
        }

        @GeneratedBy(PropertyBuiltins.PropertyInitNode.class)
        static final class PropertyInitNodeGen extends PropertyBuiltins.PropertyInitNode {

            /**
             * Children filled from the constructor's array by position; index 0 supplies the
             * receiver that must be a PProperty.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            /**
             * Bit 0 marks that the doGeneric case has been set up and boundaryCallData_ has been
             * stored.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Call data passed to doGeneric; it is created on the first call with a PProperty
             * receiver and reused afterwards.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private PropertyInitNodeGen(ReadArgumentNode[] arguments) {
                // Copies at most five entries by index: for an array of length 3, children 3 and 4
                // stay null, entries past index 4 are ignored, and a null array leaves all five
                // null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All five argument nodes run before any state check, so each is evaluated exactly
                // once per call even when the slow path is taken; executeAndSpecialize then
                // receives the values instead of reading the frame again.
                Object argument0Value_ = this.arguments0_.execute(frameValue);
                Object argument1Value_ = this.arguments1_.execute(frameValue);
                Object argument2Value_ = this.arguments2_.execute(frameValue);
                Object argument3Value_ = this.arguments3_.execute(frameValue);
                Object argument4Value_ = this.arguments4_.execute(frameValue);
                // Only a PProperty first argument qualifies; any other receiver goes to
                // executeAndSpecialize, which throws for it.
                if (state_0 != 0 && argument0Value_ instanceof PProperty argument0Value_1_) {
                    IndirectCallData.BoundaryCallData doGenericBoundaryCallData__ = this.boundaryCallData_;
                    // The call data must also be visible, since it is published before the state
                    // bit but read without a lock.
                    if (doGenericBoundaryCallData__ != null) {
                        return PropertyBuiltins.PropertyInitNode.doGeneric(frameValue, argument0Value_1_, argument1Value_, argument2Value_, argument3Value_, argument4Value_, doGenericBoundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, argument0Value_, argument1Value_, argument2Value_, argument3Value_, argument4Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object argument0Value, Object argument1Value, Object argument2Value, Object argument3Value, Object argument4Value) {
                int state_0 = state_0_;
                if (argument0Value instanceof PProperty argument0Value_) {
                    // BoundaryCallData.createFor receives this node as its owner, and insert then
                    // adopts the result as a child.
                    IndirectCallData.BoundaryCallData doGenericBoundaryCallData__ = (IndirectCallData.BoundaryCallData) this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    Objects.requireNonNull(doGenericBoundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = doGenericBoundaryCallData__;
                    // The bit is set after the call data is stored, so a later fast-path read
                    // finds both.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return PropertyBuiltins.PropertyInitNode.doGeneric(frameValue, argument0Value_, argument1Value, argument2Value, argument3Value, argument4Value, doGenericBoundaryCallData__);
                }
                // Reached only when the first argument is not a PProperty; the exception carries
                // all five child nodes and their values so the failure can be reported.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, new Object[] {argument0Value, argument1Value, argument2Value, argument3Value, argument4Value});
            }
        }
    }

    /**
     * Node with one guarded path and no state field: a PProperty receiver together with any value
     * other than NO_VALUE goes to PropertyFuncNode.doSet, with this node as inlining target.
     */
    @GeneratedBy(PropertyBuiltins.PropertyFuncNode.class)
    static final class PropertyFuncNodeGen extends PropertyBuiltins.PropertyFuncNode {

        private PropertyFuncNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
            // Since there is only one case and no cache, nothing is remembered between calls and
            // the guard is checked afresh each time.
            if (selfValue instanceof PProperty selfValue_ && !PGuards.isNoValue(valueValue)) {
                Node inliningTarget__ = this;
                return PropertyBuiltins.PropertyFuncNode.doSet(selfValue_, valueValue, inliningTarget__);
            }
            // Leaves compiled code before building the exception, so the failing path only ever
            // runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
        }

        /**
         * Public create is the only way to build this node from the code shown; it has no factory
         * in getFactories.
         */
        @NeverDefault
        public static PropertyBuiltins.PropertyFuncNode create() {
            return new PropertyFuncNodeGen();
        }
    }

    /**
     * Factory for the fget node, which dispatches to PropertyFGetNode.doGet when the value is
     * NO_VALUE and to the shared PropertyFuncNode.doSet for any other value.
     */
    @GeneratedBy(PropertyBuiltins.PropertyFGetNode.class)
    static final class PropertyFGetNodeFactory implements NodeFactory<PropertyBuiltins.PropertyFGetNode> {

        private static final PropertyFGetNodeFactory PROPERTY_FGET_NODE_FACTORY_INSTANCE = new PropertyFGetNodeFactory();

        private PropertyFGetNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyFGetNode> getNodeClass() {
            return PropertyBuiltins.PropertyFGetNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, matching the self and value operands of execute.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyFGetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyFGetNode> getInstance() {
            return PROPERTY_FGET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyFGetNode create() {
            return new PropertyFGetNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyFGetNode.class)
        static final class PropertyFGetNodeGen extends PropertyBuiltins.PropertyFGetNode {

            /**
             * Bit 0 marks the doGet case and bit 1 the doSet case; both can be set once the node
             * has seen both kinds of value.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private PropertyFGetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                // state_0 != 0 means at least one case is active; each case below then tests its
                // own bit.
                if (state_0 != 0 && selfValue instanceof PProperty selfValue_) {
                    // The PNone instanceof test lets doGet receive a typed PNone, and isNoValue
                    // must still hold, so a PNone that isNoValue rejects belongs to the doSet case
                    // instead.
                    if ((state_0 & 0b1) != 0 && valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        return PropertyBuiltins.PropertyFGetNode.doGet(selfValue_, valueValue_);
                    }
                    // Checked second: any value that isNoValue rejects, PNone or not, is handled
                    // by doSet once bit 1 is active.
                    if ((state_0 & 0b10) != 0 && !PGuards.isNoValue(valueValue)) {
                        // This node itself serves as the inlining target, since doSet's helpers
                        // need no separate cache node here.
                        Node inliningTarget__ = this;
                        return PropertyBuiltins.PropertyFuncNode.doSet(selfValue_, valueValue, inliningTarget__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, valueValue);
            }

            private Object executeAndSpecialize(Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                // Cases are tried in the same order as on the fast path, so a value that fits the
                // first guard never reaches doSet.
                if (selfValue instanceof PProperty selfValue_) {
                    if (valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyFGetNode.doGet(selfValue_, valueValue_);
                    }
                    // inliningTarget__ stays null unless the doSet branch is chosen, where it
                    // becomes this node.
                    Node inliningTarget__ = null;
                    if (!PGuards.isNoValue(valueValue)) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyFuncNode.doSet(selfValue_, valueValue, inliningTarget__);
                    }
                }
                // Reached when the receiver is not a PProperty, or when neither value guard above
                // accepts the value.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
        }
    }

    /**
     * Factory for the fset node; it reads through its own doGet and writes through the same
     * PropertyFuncNode.doSet that the fget and fdel nodes use.
     */
    @GeneratedBy(PropertyBuiltins.PropertyFSetNode.class)
    static final class PropertyFSetNodeFactory implements NodeFactory<PropertyBuiltins.PropertyFSetNode> {

        private static final PropertyFSetNodeFactory PROPERTY_FSET_NODE_FACTORY_INSTANCE = new PropertyFSetNodeFactory();

        private PropertyFSetNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyFSetNode> getNodeClass() {
            return PropertyBuiltins.PropertyFSetNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and value operands.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyFSetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyFSetNode> getInstance() {
            return PROPERTY_FSET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyFSetNode create() {
            return new PropertyFSetNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyFSetNode.class)
        static final class PropertyFSetNodeGen extends PropertyBuiltins.PropertyFSetNode {

            /**
             * Bit 0 marks the PropertyFSetNode.doGet case, bit 1 the shared doSet case.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private PropertyFSetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (state_0 != 0 && selfValue instanceof PProperty selfValue_) {
                    // A NO_VALUE argument, which must also be a PNone, selects doGet; other PNone
                    // values fall to the next check.
                    if ((state_0 & 0b1) != 0 && valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        return PropertyBuiltins.PropertyFSetNode.doGet(selfValue_, valueValue_);
                    }
                    // Any value rejected by isNoValue is passed to PropertyFuncNode.doSet rather
                    // than to a method of this node's own class.
                    if ((state_0 & 0b10) != 0 && !PGuards.isNoValue(valueValue)) {
                        Node inliningTarget__ = this;
                        return PropertyBuiltins.PropertyFuncNode.doSet(selfValue_, valueValue, inliningTarget__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, valueValue);
            }

            private Object executeAndSpecialize(Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PProperty selfValue_) {
                    // First case tried on the slow path, mirroring the fast path's order so both
                    // paths choose the same case for the same value.
                    if (valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyFSetNode.doGet(selfValue_, valueValue_);
                    }
                    Node inliningTarget__ = null;
                    // Only values that isNoValue rejects reach doSet; bit 1 is set before the
                    // call.
                    if (!PGuards.isNoValue(valueValue)) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyFuncNode.doSet(selfValue_, valueValue, inliningTarget__);
                    }
                }
                // Thrown for a receiver that is not a PProperty or for a value neither guard
                // accepts.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
        }
    }

    /**
     * Factory for the fdel node, built like the fget and fset nodes: its own doGet for NO_VALUE
     * and the shared PropertyFuncNode.doSet for everything else.
     */
    @GeneratedBy(PropertyBuiltins.PropertyFDelNode.class)
    static final class PropertyFDelNodeFactory implements NodeFactory<PropertyBuiltins.PropertyFDelNode> {

        private static final PropertyFDelNodeFactory PROPERTY_FDEL_NODE_FACTORY_INSTANCE = new PropertyFDelNodeFactory();

        private PropertyFDelNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyFDelNode> getNodeClass() {
            return PropertyBuiltins.PropertyFDelNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and value operands.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyFDelNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyFDelNode> getInstance() {
            return PROPERTY_FDEL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyFDelNode create() {
            return new PropertyFDelNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyFDelNode.class)
        static final class PropertyFDelNodeGen extends PropertyBuiltins.PropertyFDelNode {

            /**
             * Bit 0 marks the PropertyFDelNode.doGet case, bit 1 the doSet case.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private PropertyFDelNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (state_0 != 0 && selfValue instanceof PProperty selfValue_) {
                    // doGet runs only for a PNone that isNoValue accepts, and only after bit 0 has
                    // been set.
                    if ((state_0 & 0b1) != 0 && valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        return PropertyBuiltins.PropertyFDelNode.doGet(selfValue_, valueValue_);
                    }
                    // Other values go to the shared doSet once bit 1 is active.
                    if ((state_0 & 0b10) != 0 && !PGuards.isNoValue(valueValue)) {
                        Node inliningTarget__ = this;
                        return PropertyBuiltins.PropertyFuncNode.doSet(selfValue_, valueValue, inliningTarget__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, valueValue);
            }

            private Object executeAndSpecialize(Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PProperty selfValue_) {
                    // The slow path tries the NO_VALUE case first, exactly as the fast path does.
                    if (valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyFDelNode.doGet(selfValue_, valueValue_);
                    }
                    Node inliningTarget__ = null;
                    // A value that isNoValue rejects selects doSet and activates bit 1.
                    if (!PGuards.isNoValue(valueValue)) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyFuncNode.doSet(selfValue_, valueValue, inliningTarget__);
                    }
                }
                // Thrown for a receiver that is not a PProperty or for a value no guard accepts.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
        }
    }

    /**
     * Factory for the doc node; unlike the fget, fset and fdel nodes, its write case calls
     * PropertyDocNode.doSet, which takes no inlining target.
     */
    @GeneratedBy(PropertyBuiltins.PropertyDocNode.class)
    static final class PropertyDocNodeFactory implements NodeFactory<PropertyBuiltins.PropertyDocNode> {

        private static final PropertyDocNodeFactory PROPERTY_DOC_NODE_FACTORY_INSTANCE = new PropertyDocNodeFactory();

        private PropertyDocNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyDocNode> getNodeClass() {
            return PropertyBuiltins.PropertyDocNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and value operands.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyDocNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyDocNode> getInstance() {
            return PROPERTY_DOC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyDocNode create() {
            return new PropertyDocNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyDocNode.class)
        static final class PropertyDocNodeGen extends PropertyBuiltins.PropertyDocNode {

            /**
             * Bit 0 marks the doGet case, bit 1 the doSet case.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private PropertyDocNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (state_0 != 0 && selfValue instanceof PProperty selfValue_) {
                    // NO_VALUE, tested as a PNone first, selects PropertyDocNode.doGet.
                    if ((state_0 & 0b1) != 0 && valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        return PropertyBuiltins.PropertyDocNode.doGet(selfValue_, valueValue_);
                    }
                    // Any other value goes to PropertyDocNode.doSet with just the receiver and the
                    // value.
                    if ((state_0 & 0b10) != 0 && !PGuards.isNoValue(valueValue)) {
                        return PropertyBuiltins.PropertyDocNode.doSet(selfValue_, valueValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, valueValue);
            }

            private Object executeAndSpecialize(Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PProperty selfValue_) {
                    // Same order as the fast path: the NO_VALUE case is tried before the set case.
                    if (valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyDocNode.doGet(selfValue_, valueValue_);
                    }
                    // The complementary guard: every value isNoValue rejects selects doSet and
                    // activates bit 1.
                    if (!PGuards.isNoValue(valueValue)) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyDocNode.doSet(selfValue_, valueValue);
                    }
                }
                // Thrown for a receiver that is not a PProperty or for a value neither guard
                // accepts.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
        }
    }

    /**
     * Factory for the name node, which has three cases: get for NO_VALUE, set for ordinary values
     * and delete for a DescriptorDeleteMarker.
     */
    @GeneratedBy(PropertyBuiltins.PropertyNameNode.class)
    static final class PropertyNameNodeFactory implements NodeFactory<PropertyBuiltins.PropertyNameNode> {

        private static final PropertyNameNodeFactory PROPERTY_NAME_NODE_FACTORY_INSTANCE = new PropertyNameNodeFactory();

        private PropertyNameNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyNameNode> getNodeClass() {
            return PropertyBuiltins.PropertyNameNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and value operands.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyNameNode> getInstance() {
            return PROPERTY_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyNameNode create() {
            return new PropertyNameNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyNameNode.class)
        static final class PropertyNameNodeGen extends PropertyBuiltins.PropertyNameNode {

            /**
             * Field updater over GetData.get_state_0_; the inlined nodes below keep their state in
             * that field of the GetData cache, not in this node.
             */
            private static final InlineSupport.StateField GET_PROPERTY_NAME_NODE_GET_STATE_0_UPDATER = InlineSupport.StateField.create(GetData.lookup_(), "get_state_0_");
            /**
             * Inlined attribute lookup whose 17 state bits occupy bits 0 to 16 of get_state_0_ and
             * whose ten child slots are the get_lookup__field1_ to get_lookup__field10_ fields of
             * GetData. The instance is static and shared, and it reaches its data through the
             * inlining target passed at call time.
             */
            private static final PyObjectLookupAttr INLINED_GET_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[]{
                    PropertyNameNodeGen.GET_PROPERTY_NAME_NODE_GET_STATE_0_UPDATER.subUpdater(0, 17),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field1_", ReadAttributeFromObjectNode.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field2_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field4_", Node.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field5_", Node.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field6_", Node.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field7_", Node.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field8_", Node.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field9_", Node.class),
                    InlineSupport.ReferenceField.create(GetData.lookup_(), "get_lookup__field10_", GetRegisteredClassNode.class)}));
            /**
             * Inlined raise node using one bit at offset 17 of the same get_state_0_, directly
             * after the lookup's bits 0 to 16, so the two slices never overlap.
             */
            private static final PRaiseNode INLINED_GET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{
                    PropertyNameNodeGen.GET_PROPERTY_NAME_NODE_GET_STATE_0_UPDATER.subUpdater(17, 1)}));

            /**
             * Bit 0 marks the get case, bit 1 the set case and bit 2 the delete case.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cache node for the get case; it is the inlining target handed to doGet, so the
             * inlined lookup and raise nodes find their fields inside it.
             */
            @Node.Child private GetData get_cache;

            private PropertyNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (state_0 != 0 && selfValue instanceof PProperty selfValue_) {
                    // The get case needs bit 0, a PNone value and a published GetData; NO_VALUE
                    // itself is tested only after the cache has been loaded.
                    if ((state_0 & 0b1) != 0 && valueValue instanceof PNone valueValue_) {
                        GetData s0_ = this.get_cache;
                        if (s0_ != null && PGuards.isNoValue(valueValue_)) {
                            // GetData, not this node, is the inlining target, because the fields
                            // that the inlined nodes use are declared in GetData.
                            Node inliningTarget__ = s0_;
                            return PropertyBuiltins.PropertyNameNode.doGet(frameValue, selfValue_, valueValue_, inliningTarget__, INLINED_GET_LOOKUP_, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    // The set case excludes both NO_VALUE and delete markers, so a delete marker
                    // falls through to the delete check instead of being passed to doSet.
                    if ((state_0 & 0b10) != 0 && !PGuards.isNoValue(valueValue) && !PGuards.isDeleteMarker(valueValue)) {
                        return PropertyBuiltins.PropertyNameNode.doSet(selfValue_, valueValue);
                    }
                    // The delete case is matched by type, so only a DescriptorDeleteMarker
                    // instance reaches doDelete.
                    if ((state_0 & 0b100) != 0 && valueValue instanceof DescriptorDeleteMarker valueValue_1) {
                        return PropertyBuiltins.PropertyNameNode.doDelete(selfValue_, valueValue_1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, valueValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object valueValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PProperty selfValue_) {
                    // inliningTarget__ is assigned only in the get branch, where the new GetData
                    // takes that role.
                    Node inliningTarget__ = null;
                    if (valueValue instanceof PNone valueValue_ && PGuards.isNoValue(valueValue_)) {
                        // A new GetData is created and adopted as a child; all its inlined-node
                        // state starts at zero.
                        GetData s0_ = (GetData) this.insert(new GetData());
                        inliningTarget__ = s0_;
                        // The fence makes the fully built GetData visible before get_cache points
                        // to it, matching the null check on the fast path.
                        VarHandle.storeStoreFence();
                        this.get_cache = s0_;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyNameNode.doGet(frameValue, selfValue_, valueValue_, inliningTarget__, INLINED_GET_LOOKUP_, INLINED_GET_RAISE_NODE_);
                    }
                    // Worked order for a value v: NO_VALUE goes to get; a v that isDeleteMarker
                    // accepts skips set; if that v is a DescriptorDeleteMarker, delete runs;
                    // anything left over reaches the exception below.
                    if (!PGuards.isNoValue(valueValue) && !PGuards.isDeleteMarker(valueValue)) {
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyNameNode.doSet(selfValue_, valueValue);
                    }
                    if (valueValue instanceof DescriptorDeleteMarker valueValue_1) {
                        state_0 = state_0 | 0b100;
                        state_0_ = state_0;
                        return PropertyBuiltins.PropertyNameNode.doDelete(selfValue_, valueValue_1);
                    }
                }
                // Thrown for a receiver that is not a PProperty, or for a value matching none of
                // the three cases.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }

            /**
             * Separate cache node holding the inlined lookup's and raise node's state and children
             * for the get case; DenyReplace keeps it from being replaced, and it is allocated only
             * when the get case is first needed.
             */
            @GeneratedBy(PropertyBuiltins.PropertyNameNode.class)
            @DenyReplace
            private static final class GetData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared by both inlined nodes, bits 0 to 16 for the lookup and bit 17 for the
                 * raise node; UnsafeAccessedField marks it as reached through the updaters rather
                 * than by name.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int get_state_0_;
                /**
                 * Child slots filled and read only through the ReferenceField descriptors built
                 * above; they start null.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode get_lookup__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode get_lookup__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node get_lookup__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_lookup__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_lookup__field5_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_lookup__field6_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_lookup__field7_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_lookup__field8_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node get_lookup__field9_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode get_lookup__field10_;

                GetData() {
                }

                /**
                 * Returns a lookup whose lookup class is GetData, so the field descriptors built
                 * in the enclosing class resolve against GetData's own fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the getter node; the node has no state and overrides executeImpl, so every call
     * with a PProperty receiver goes straight to doGeneric.
     */
    @GeneratedBy(PropertyBuiltins.PropertyGetterNode.class)
    static final class PropertyGetterNodeFactory implements NodeFactory<PropertyBuiltins.PropertyGetterNode> {

        private static final PropertyGetterNodeFactory PROPERTY_GETTER_NODE_FACTORY_INSTANCE = new PropertyGetterNodeFactory();

        private PropertyGetterNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyGetterNode> getNodeClass() {
            return PropertyBuiltins.PropertyGetterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and value operands.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyGetterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyGetterNode> getInstance() {
            return PROPERTY_GETTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyGetterNode create() {
            return new PropertyGetterNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyGetterNode.class)
        static final class PropertyGetterNodeGen extends PropertyBuiltins.PropertyGetterNode {

            private PropertyGetterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            Object executeImpl(Object selfValue, Object valueValue) {
                // No value guard applies: doGeneric receives any value, NO_VALUE included.
                if (selfValue instanceof PProperty selfValue_) {
                    return PropertyBuiltins.PropertyGetterNode.doGeneric(selfValue_, valueValue);
                }
                // Leaves compiled code before throwing, since the failing receiver case has no
                // specialization to fall back to.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
        }
    }

    /**
     * Factory for the setter node, shaped like the getter node: no state, one PProperty check,
     * then doGeneric.
     */
    @GeneratedBy(PropertyBuiltins.PropertySetterNode.class)
    static final class PropertySetterNodeFactory implements NodeFactory<PropertyBuiltins.PropertySetterNode> {

        private static final PropertySetterNodeFactory PROPERTY_SETTER_NODE_FACTORY_INSTANCE = new PropertySetterNodeFactory();

        private PropertySetterNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertySetterNode> getNodeClass() {
            return PropertyBuiltins.PropertySetterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and value operands.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertySetterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertySetterNode> getInstance() {
            return PROPERTY_SETTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertySetterNode create() {
            return new PropertySetterNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertySetterNode.class)
        static final class PropertySetterNodeGen extends PropertyBuiltins.PropertySetterNode {

            private PropertySetterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            Object executeImpl(Object selfValue, Object valueValue) {
                // Every PProperty receiver goes to PropertySetterNode.doGeneric whatever the value
                // is.
                if (selfValue instanceof PProperty selfValue_) {
                    return PropertyBuiltins.PropertySetterNode.doGeneric(selfValue_, valueValue);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
        }
    }

    /**
     * Factory for the deleter node, shaped like the getter and setter nodes.
     */
    @GeneratedBy(PropertyBuiltins.PropertyDeleterNode.class)
    static final class PropertyDeleterNodeFactory implements NodeFactory<PropertyBuiltins.PropertyDeleterNode> {

        private static final PropertyDeleterNodeFactory PROPERTY_DELETER_NODE_FACTORY_INSTANCE = new PropertyDeleterNodeFactory();

        private PropertyDeleterNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyDeleterNode> getNodeClass() {
            return PropertyBuiltins.PropertyDeleterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries for the self and value operands.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyDeleterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyDeleterNode> getInstance() {
            return PROPERTY_DELETER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyDeleterNode create() {
            return new PropertyDeleterNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyDeleterNode.class)
        static final class PropertyDeleterNodeGen extends PropertyBuiltins.PropertyDeleterNode {

            private PropertyDeleterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            Object executeImpl(Object selfValue, Object valueValue) {
                // Every PProperty receiver goes to PropertyDeleterNode.doGeneric whatever the
                // value is; anything else throws.
                if (selfValue instanceof PProperty selfValue_) {
                    return PropertyBuiltins.PropertyDeleterNode.doGeneric(selfValue_, valueValue);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
        }
    }

    /**
     * Error-building node with no specializations: execute always calls the inherited error method
     * with five inlined helper nodes and returns the PException that method produces. Its state
     * fields exist only to hold those helpers' bits.
     */
    @GeneratedBy(PropertyBuiltins.PropertyErrorNode.class)
    static final class PropertyErrorNodeGen extends PropertyBuiltins.PropertyErrorNode {

        /**
         * Updater over state_0_, which is split among four inlined nodes: bits 0 to 11 for the
         * class lookup, 12 to 13 for the qualified name, 14 to 30 for the attribute lookup and bit
         * 31 for raising, so 12 + 2 + 17 + 1 = 32 bits fill the int exactly.
         */
        private static final InlineSupport.StateField STATE_0_PropertyErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * GetClassNode takes 12 bits from offset 0 plus two child slots.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{
                PropertyErrorNodeGen.STATE_0_PropertyErrorNode_UPDATER.subUpdater(0, 12),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
        /**
         * The qualified-name node takes 2 bits starting at offset 12 and one child slot.
         */
        private static final TypeNodes.GetQualNameNode INLINED_GET_QUAL_NAME_NODE_ = TypeNodesFactory.GetQualNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetQualNameNode.class, new InlineSupport.InlinableField[]{
                PropertyErrorNodeGen.STATE_0_PropertyErrorNode_UPDATER.subUpdater(12, 2),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getQualNameNode__field1_", Node.class)}));
        /**
         * The attribute lookup takes 17 bits starting at offset 14, ending at bit 30, and ten
         * child slots named lookupName__field1_ to lookupName__field10_.
         */
        private static final PyObjectLookupAttr INLINED_LOOKUP_NAME_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[]{
                PropertyErrorNodeGen.STATE_0_PropertyErrorNode_UPDATER.subUpdater(14, 17),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field1_", ReadAttributeFromObjectNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field2_", TruffleString.CodePointLengthNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field5_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field6_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field7_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field8_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field9_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupName__field10_", GetRegisteredClassNode.class)}));
        /**
         * state_0_ is already full, so the repr node below gets two more int fields of its own.
         */
        private static final InlineSupport.StateField STATE_1_PropertyErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_2_PropertyErrorNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        /**
         * The repr node needs 40 state bits: all 32 of state_1_ plus the low 8 of state_2_.
         * Besides its node slots it also keeps reprNode__field4_, an Object-typed CompilationFinal
         * slot rather than a child.
         */
        private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{
                PropertyErrorNodeGen.STATE_1_PropertyErrorNode_UPDATER.subUpdater(0, 32),
                PropertyErrorNodeGen.STATE_2_PropertyErrorNode_UPDATER.subUpdater(0, 8),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));
        /**
         * The raise node uses only the last bit of state_0_, at offset 31.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{
                PropertyErrorNodeGen.STATE_0_PropertyErrorNode_UPDATER.subUpdater(31, 1)}));

        /**
         * Shared stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * These ints are never written by name in this class; only the updaters above read and
         * change them.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        /**
         * Child slots for the inlined helpers; they start null and are reached only through the
         * ReferenceField descriptors above.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getQualNameNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookupName__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookupName__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupName__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupName__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupName__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupName__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupName__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupName__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupName__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookupName__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field13_;

        private PropertyErrorNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        PException execute(VirtualFrame frameValue, PProperty selfValue, Object objValue, String typeValue) {
            // This node is the inlining target because it declares every field the inlined helpers
            // use.
            Node inliningTarget__ = this;
            return error(frameValue, selfValue, objValue, typeValue, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_QUAL_NAME_NODE_, INLINED_LOOKUP_NAME_, INLINED_REPR_NODE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyErrorNode create() {
            return new PropertyErrorNodeGen();
        }

        /**
         * Returns the one shared Uncached instance rather than a new node, so callers must not
         * insert it into a tree.
         */
        @NeverDefault
        public static PropertyBuiltins.PropertyErrorNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless variant that cannot be adopted into a tree (UnadoptableNode) and passes the
         * uncached version of each helper, with itself as inlining target.
         */
        @GeneratedBy(PropertyBuiltins.PropertyErrorNode.class)
        @DenyReplace
        private static final class Uncached extends PropertyBuiltins.PropertyErrorNode implements UnadoptableNode {

            @Override
            PException execute(VirtualFrame frameValue, PProperty selfValue, Object objValue, String typeValue) {
                // Every uncached call leaves compiled code before running the error method.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return error(frameValue, selfValue, objValue, typeValue, this, GetClassNode.getUncached(), TypeNodesFactory.GetQualNameNodeGen.getUncached(), PyObjectLookupAttr.getUncached(), PyObjectReprAsTruffleStringNodeGen.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Factory for the get node; besides cached nodes it also exposes an uncached instance through
     * getUncachedInstance and getUncached.
     */
    @GeneratedBy(PropertyBuiltins.PropertyGetNode.class)
    static final class PropertyGetNodeFactory implements NodeFactory<PropertyBuiltins.PropertyGetNode> {

        private static final PropertyGetNodeFactory PROPERTY_GET_NODE_FACTORY_INSTANCE = new PropertyGetNodeFactory();

        private PropertyGetNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyGetNode> getNodeClass() {
            return PropertyBuiltins.PropertyGetNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries for the self, obj and type operands.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyGetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Overrides the factory method so generic callers can reach the same uncached singleton
         * that getUncached returns.
         */
        @Override
        public PropertyBuiltins.PropertyGetNode getUncachedInstance() {
            return PropertyGetNodeGen.UNCACHED;
        }

        static NodeFactory<PropertyBuiltins.PropertyGetNode> getInstance() {
            return PROPERTY_GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyGetNode create() {
            return new PropertyGetNodeGen();
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyGetNode getUncached() {
            return PropertyGetNodeGen.UNCACHED;
        }

        @GeneratedBy(PropertyBuiltins.PropertyGetNode.class)
        static final class PropertyGetNodeGen extends PropertyBuiltins.PropertyGetNode {

            /**
             * Updater over state_0_: bit 0 marks the cached specialization, and bits 1 to 2 hold
             * the inlined condition profile.
             */
            private static final InlineSupport.StateField STATE_0_PropertyGetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Condition profile stored in two bits at offset 1 of state_0_, passed to get on every
             * call.
             */
            private static final InlinedConditionProfile INLINED_OBJ_IS_PNONE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{
                    PropertyGetNodeGen.STATE_0_PropertyGetNode_UPDATER.subUpdater(1, 2)}));

            private static final Uncached UNCACHED = new Uncached();

            /**
             * Written by name for bit 0 and through the updater for the profile bits, so both
             * users share one int.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child private CallUnaryMethodNode callNode_;
            /**
             * Error node owned by this get node, created together with callNode_ on the first
             * call.
             */
            @Node.Child private PropertyBuiltins.PropertyErrorNode propertyErrorNode_;

            private PropertyGetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object objValue, Object typeValue) {
                int state_0 = state_0_;
                // Tests bit 0 alone, because bits 1 and 2 of the same field belong to the profile.
                if ((state_0 & 0b1) != 0 && selfValue instanceof PProperty selfValue_) {
                    CallUnaryMethodNode callNode__ = this.callNode_;
                    // Both cached children must be visible before the fast path may call get.
                    if (callNode__ != null) {
                        PropertyBuiltins.PropertyErrorNode propertyErrorNode__ = this.propertyErrorNode_;
                        if (propertyErrorNode__ != null) {
                            Node inliningTarget__ = this;
                            return PropertyBuiltins.PropertyGetNode.get(frameValue, selfValue_, objValue, typeValue, inliningTarget__, INLINED_OBJ_IS_PNONE_PROFILE_, callNode__, propertyErrorNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, objValue, typeValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object objValue, Object typeValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PProperty selfValue_) {
                    inliningTarget__ = this;
                    // The call node is created and adopted first; a null result is rejected
                    // because null marks the uncached state.
                    CallUnaryMethodNode callNode__ = (CallUnaryMethodNode) this.insert(CallUnaryMethodNode.create());
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // Each cached get node builds its own error node here; nothing is shared with
                    // other nodes.
                    PropertyBuiltins.PropertyErrorNode propertyErrorNode__ = (PropertyBuiltins.PropertyErrorNode) this.insert(PropertyErrorNodeGen.create());
                    Objects.requireNonNull(propertyErrorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.propertyErrorNode_ = propertyErrorNode__;
                    // Bit 0 is set only after both children are stored; the profile bits in the
                    // same field are kept.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return PropertyBuiltins.PropertyGetNode.get(frameValue, selfValue_, objValue, typeValue, inliningTarget__, INLINED_OBJ_IS_PNONE_PROFILE_, callNode__, propertyErrorNode__);
                }
                // Thrown when the receiver is not a PProperty.
                throw new UnsupportedSpecializationException(this, null, selfValue, objValue, typeValue);
            }

            /**
             * TruffleBoundary keeps the exception allocation out of compiled code for the uncached
             * path.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object selfValue, Object objValue, Object typeValue) {
                return new UnsupportedSpecializationException(thisNode_, null, selfValue, objValue, typeValue);
            }

            /**
             * Stateless get node that is never adopted; each call rebuilds the argument list from
             * uncached helpers.
             */
            @GeneratedBy(PropertyBuiltins.PropertyGetNode.class)
            @DenyReplace
            private static final class Uncached extends PropertyBuiltins.PropertyGetNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object selfValue, Object objValue, Object typeValue) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (selfValue instanceof PProperty selfValue_) {
                        // Passes uncached helpers only, including PropertyErrorNodeGen's uncached
                        // error node, with itself as inlining target.
                        return PropertyBuiltins.PropertyGetNode.get(frameValue, selfValue_, objValue, typeValue, this, InlinedConditionProfile.getUncached(), CallUnaryMethodNode.getUncached(), PropertyErrorNodeGen.getUncached());
                    }
                    // Non-PProperty receivers are rejected through the boundary method above.
                    throw PropertyGetNodeGen.newUnsupportedSpecializationException3(this, selfValue, objValue, typeValue);
                }
            }
        }
    }

    /**
     * Factory for the descriptor-set node, which handles both writing a value and deleting it
     * through one executeVoid entry point.
     */
    @GeneratedBy(PropertyBuiltins.DescrSet.class)
    static final class DescrSetFactory implements NodeFactory<PropertyBuiltins.DescrSet> {

        private static final DescrSetFactory DESCR_SET_FACTORY_INSTANCE = new DescrSetFactory();

        private DescrSetFactory() {
        }

        @Override
        public Class<PropertyBuiltins.DescrSet> getNodeClass() {
            return PropertyBuiltins.DescrSet.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries for the self, instance and value operands.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.DescrSet createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.DescrSet> getInstance() {
            return DESCR_SET_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.DescrSet create() {
            return new DescrSetNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.DescrSet.class)
        static final class DescrSetNodeGen extends PropertyBuiltins.DescrSet {

            /**
             * Bit 0 marks the set case and bit 1 the delete case.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Error node used by both cases; whichever case specializes first creates it, and the
             * other reuses it.
             */
            @Node.Child private PropertyBuiltins.PropertyErrorNode propertyErrorNode;
            /**
             * Call node used only by the set case.
             */
            @Node.Child private CallBinaryMethodNode genericSet_callNode_;
            /**
             * Call node used only by the delete case.
             */
            @Node.Child private CallUnaryMethodNode genericDel_callNode_;

            private DescrSetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeVoid(VirtualFrame frameValue, Object selfValue, Object instanceValue, Object valueValue) {
                int state_0 = state_0_;
                // Each case below is tried only if its own bit is set and its cached nodes are
                // visible.
                if (state_0 != 0 && selfValue instanceof PProperty selfValue_) {
                    if ((state_0 & 0b1) != 0) {
                        CallBinaryMethodNode genericSet_callNode__field1_ = this.genericSet_callNode_;
                        if (genericSet_callNode__field1_ != null) {
                            PropertyBuiltins.PropertyErrorNode propertyErrorNode_ = this.propertyErrorNode;
                            // The set case takes any value except NO_VALUE.
                            if (propertyErrorNode_ != null && !PGuards.isNoValue(valueValue)) {
                                doGenericSet(frameValue, selfValue_, instanceValue, valueValue, genericSet_callNode__field1_, propertyErrorNode_);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        CallUnaryMethodNode genericDel_callNode__field1_ = this.genericDel_callNode_;
                        if (genericDel_callNode__field1_ != null) {
                            PropertyBuiltins.PropertyErrorNode propertyErrorNode_1 = this.propertyErrorNode;
                            // The delete case is chosen when the value is NO_VALUE.
                            if (propertyErrorNode_1 != null && PGuards.isNoValue(valueValue)) {
                                doGenericDel(frameValue, selfValue_, instanceValue, valueValue, genericDel_callNode__field1_, propertyErrorNode_1);
                                return;
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, selfValue, instanceValue, valueValue);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object instanceValue, Object valueValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PProperty selfValue_) {
                    if (!PGuards.isNoValue(valueValue)) {
                        // The set case gets its own binary call node; it is created and published
                        // before the shared error node is looked at.
                        CallBinaryMethodNode genericSet_callNode__field1_ = (CallBinaryMethodNode) this.insert(CallBinaryMethodNode.create());
                        Objects.requireNonNull(genericSet_callNode__field1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.genericSet_callNode_ = genericSet_callNode__field1_;
                        // the error node is shared between both specializations
                        PropertyBuiltins.PropertyErrorNode propertyErrorNode__shared = this.propertyErrorNode;
                        // Filled either with the error node already stored by the delete case or
                        // with a new one.
                        PropertyBuiltins.PropertyErrorNode propertyErrorNode_;
                        // Reuses the error node if the delete case already created it. Example: a
                        // first delete creates it and sets bit 1; a later set finds it non-null,
                        // reuses it, and the state becomes 0b11.
                        if (propertyErrorNode__shared != null) {
                            propertyErrorNode_ = propertyErrorNode__shared;
                        } else {
                            propertyErrorNode_ = (PropertyBuiltins.PropertyErrorNode) this.insert(PropertyErrorNodeGen.create());
                            // Null is reserved for the unset shared field, so a null result is
                            // refused with IllegalStateException instead of requireNonNull.
                            if (propertyErrorNode_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Stores the error node only if none is published yet, so an existing
                        // shared node is never overwritten.
                        if (this.propertyErrorNode == null) {
                            VarHandle.storeStoreFence();
                            this.propertyErrorNode = propertyErrorNode_;
                        }
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        doGenericSet(frameValue, selfValue_, instanceValue, valueValue, genericSet_callNode__field1_, propertyErrorNode_);
                        return;
                    }
                    // The exact complement of the set guard, so for a PProperty receiver one of
                    // the two cases always matches.
                    if (PGuards.isNoValue(valueValue)) {
                        // The delete case gets its own unary call node, separate from the set
                        // case's binary one.
                        CallUnaryMethodNode genericDel_callNode__field1_ = (CallUnaryMethodNode) this.insert(CallUnaryMethodNode.create());
                        Objects.requireNonNull(genericDel_callNode__field1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.genericDel_callNode_ = genericDel_callNode__field1_;
                        PropertyBuiltins.PropertyErrorNode propertyErrorNode_1_shared = this.propertyErrorNode;
                        PropertyBuiltins.PropertyErrorNode propertyErrorNode_1;
                        // Reuses the error node if the set case already created it.
                        if (propertyErrorNode_1_shared != null) {
                            propertyErrorNode_1 = propertyErrorNode_1_shared;
                        } else {
                            propertyErrorNode_1 = (PropertyBuiltins.PropertyErrorNode) this.insert(PropertyErrorNodeGen.create());
                            if (propertyErrorNode_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Publishes the error node only when the field is still empty.
                        if (this.propertyErrorNode == null) {
                            VarHandle.storeStoreFence();
                            this.propertyErrorNode = propertyErrorNode_1;
                        }
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        doGenericDel(frameValue, selfValue_, instanceValue, valueValue, genericDel_callNode__field1_, propertyErrorNode_1);
                        return;
                    }
                }
                // Only a non-PProperty receiver can reach this point, since the two value guards
                // cover every value.
                throw new UnsupportedSpecializationException(this, null, selfValue, instanceValue, valueValue);
            }
        }
    }

    /**
     * Factory for the node that runs doGeneric with an inlined attribute lookup and a
     * PyObjectIsTrueNode on a PProperty receiver.
     */
    @GeneratedBy(PropertyBuiltins.PropertyIsAbstractMethodNode.class)
    static final class PropertyIsAbstractMethodNodeFactory implements NodeFactory<PropertyBuiltins.PropertyIsAbstractMethodNode> {

        private static final PropertyIsAbstractMethodNodeFactory PROPERTY_IS_ABSTRACT_METHOD_NODE_FACTORY_INSTANCE = new PropertyIsAbstractMethodNodeFactory();

        private PropertyIsAbstractMethodNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.PropertyIsAbstractMethodNode> getNodeClass() {
            return PropertyBuiltins.PropertyIsAbstractMethodNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry: the self operand.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.PropertyIsAbstractMethodNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.PropertyIsAbstractMethodNode> getInstance() {
            return PROPERTY_IS_ABSTRACT_METHOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.PropertyIsAbstractMethodNode create() {
            return new PropertyIsAbstractMethodNodeGen();
        }

        @GeneratedBy(PropertyBuiltins.PropertyIsAbstractMethodNode.class)
        static final class PropertyIsAbstractMethodNodeGen extends PropertyBuiltins.PropertyIsAbstractMethodNode {

            /**
             * Updater over state_0_: bit 0 marks the specialization, and bits 1 to 17 hold the
             * inlined lookup's state.
             */
            private static final InlineSupport.StateField STATE_0_PropertyIsAbstractMethodNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined lookup taking 17 bits from offset 1 and ten child slots named
             * lookup__field1_ to lookup__field10_.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[]{
                    PropertyIsAbstractMethodNodeGen.STATE_0_PropertyIsAbstractMethodNode_UPDATER.subUpdater(1, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)}));

            /**
             * Shared by the specialization bit and the lookup's bits; only the updater touches
             * bits 1 to 17.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            /**
             * Ordinary cached child, created on the first call, unlike the lookup, which is
             * inlined.
             */
            @Node.Child private PyObjectIsTrueNode isTrueNode;

            private PropertyIsAbstractMethodNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Tests bit 0 alone, because the lookup's bits share the same field.
                if ((state_0 & 0b1) != 0 && selfValue instanceof PProperty selfValue_) {
                    PyObjectIsTrueNode isTrueNode_ = this.isTrueNode;
                    // isTrueNode must be visible too, since it is published before the state bit.
                    if (isTrueNode_ != null) {
                        Node inliningTarget__ = this;
                        return PropertyBuiltins.PropertyIsAbstractMethodNode.doGeneric(frameValue, selfValue_, inliningTarget__, INLINED_LOOKUP_, isTrueNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Typed boolean, so doGeneric yields a boolean here, which execute returns boxed as an
             * Object.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PProperty selfValue_) {
                    inliningTarget__ = this;
                    // The truth-test node is created and adopted on the first PProperty call and
                    // reused afterwards.
                    PyObjectIsTrueNode isTrueNode_ = (PyObjectIsTrueNode) this.insert(PyObjectIsTrueNode.create());
                    Objects.requireNonNull(isTrueNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.isTrueNode = isTrueNode_;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return PropertyBuiltins.PropertyIsAbstractMethodNode.doGeneric(frameValue, selfValue_, inliningTarget__, INLINED_LOOKUP_, isTrueNode_);
                }
                // Thrown when the receiver is not a PProperty.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
        }
    }

    /**
     * Factory for the node that passes a PProperty receiver, an object and a name to the inherited
     * setName.
     */
    @GeneratedBy(PropertyBuiltins.SetNameNode.class)
    static final class SetNameNodeFactory implements NodeFactory<PropertyBuiltins.SetNameNode> {

        private static final SetNameNodeFactory SET_NAME_NODE_FACTORY_INSTANCE = new SetNameNodeFactory();

        private SetNameNodeFactory() {
        }

        @Override
        public Class<PropertyBuiltins.SetNameNode> getNodeClass() {
            return PropertyBuiltins.SetNameNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries for the self, obj and name operands.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PropertyBuiltins.SetNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PropertyBuiltins.SetNameNode> getInstance() {
            return SET_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PropertyBuiltins.SetNameNode create() {
            return new SetNameNodeGen();
        }

        /**
         * No state is kept: every PProperty receiver goes to setName, and any other receiver
         * throws.
         */
        @GeneratedBy(PropertyBuiltins.SetNameNode.class)
        static final class SetNameNodeGen extends PropertyBuiltins.SetNameNode {

            private SetNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object objValue, Object nameValue) {
                if (selfValue instanceof PProperty selfValue_) {
                    // setName is inherited from PropertyBuiltins.SetNameNode and receives obj and
                    // name unchecked.
                    return setName(selfValue_, objValue, nameValue);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue, objValue, nameValue);
            }
        }
    }
}
