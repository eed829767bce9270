/*
 * Supplies the factories and node classes that run the AttributeError builtins: initialisation,
 * the name and obj accessors, building the instance state, reduction, and a helper that attaches
 * context to an exception. Each builtin node starts unspecialised. Its first call on a
 * PBaseException receiver creates and adopts the child nodes it needs, publishes them, sets bit 0
 * of its stateBits field, and then calls the superclass method; later calls take that cached path
 * directly. Any other receiver ends in UnsupportedSpecializationException. The reduce node holds a
 * GetStateNode made by this file's own factory, and inlined helpers keep their data in the host
 * node's fields and in the higher bit ranges of its stateBits.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one singleton factory per builtin node, plus a separate inline and uncached holder for
 * SetAttributeErrorContext; apart from those singletons the class keeps no state.
 */
@GeneratedBy(AttributeErrorBuiltins.class)
public final class AttributeErrorBuiltinsFactory {

    /**
     * Returns the five builtin factories in a fixed order: init, name, obj, state, reduce.
     * SetAttributeErrorContext is not in the list because its holder is not a NodeFactory. List.of
     * yields an immutable list, so callers cannot add or drop entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(InitNodeFactory.getInstance(), NameNodeFactory.getInstance(), ObjNodeFactory.getInstance(), GetStateNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }

    /**
     * Factory to create AttributeErrorBuiltins.InitNode.
     */
    @GeneratedBy(AttributeErrorBuiltins.InitNode.class)
    static final class InitNodeFactory implements NodeFactory<AttributeErrorBuiltins.InitNode> {
        
        /**
         * The only instance, because the constructor is private; getInstance hands out this
         * object, so every caller shares one factory.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();
        
        private InitNodeFactory() {
        }
        
        @Override
        public Class<AttributeErrorBuiltins.InitNode> getNodeClass() {
            return AttributeErrorBuiltins.InitNode.class;
        }
        
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each executed value besides the frame: receiver,
            // positional arguments and keyword arguments, matching the execute signature of the
            // node below.
            return List.of(Node.class, Node.class, Node.class);
        }
        
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature: the node takes no construction arguments, which is why
            // createNode accepts only an empty array.
            return List.of(List.of());
        }
        
        @Override
        public AttributeErrorBuiltins.InitNode createNode(java.lang.Object... arguments) {
            // A non-empty array is rejected rather than ignored; for example, createNode(x) throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }
        
        /**
         * @return the singleton instance of the node & factory
         */
        static NodeFactory<AttributeErrorBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }
        
        /**
         * @return a new node instance
         */
        @NeverDefault
        public static AttributeErrorBuiltins.InitNode create() {
            // Every call builds a fresh, unspecialised node whose children are still null; only
            // the factory object is shared, never the node.
            return new InitNodeGen();
        }
        
        @GeneratedBy(AttributeErrorBuiltins.InitNode.class)
        static final class InitNodeGen extends AttributeErrorBuiltins.InitNode {

            /**
             * The loop profile is inlined: its counters live in this node's loopProfileField0
             * (long) and loopProfileField1 (int) rather than in a child node. The names given here
             * must match those declared fields, because the lookup finds them by name.
             */
            private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, 
                InlineSupport.LongField.create(MethodHandles.lookup(), "loopProfileField0"), 
                InlineSupport.IntField.create(MethodHandles.lookup(), "loopProfileField1")
            ));
            /**
             * Updater over stateBits. Bit 0 marks the init specialisation as active, and the
             * higher bits are lent to the inlined raise node.
             */
            private static final InlineSupport.StateField STATE_INIT_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");
            /**
             * The raise node gets exactly one bit at offset 1, so its state never overlaps the
             * specialisation flag in bit 0.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, 
                STATE_INIT_NODE_UPDATER.subUpdater(1, 1)
            ));

            /**
             * Compiled code treats this value as a constant, so it changes only on the interpreter
             * path, after transferToInterpreterAndInvalidate has discarded the compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int stateBits;
            
            /**
             * Cached children, written once by executeAndSpecialize. A null child sends the call
             * back to specialisation even if the flag bit is already set.
             */
            @Child private BaseExceptionBuiltins.BaseExceptionInitNode baseExceptionInitNode_;
            @Child private TruffleString.EqualNode equalNameNode_;
            @Child private TruffleString.EqualNode equalObjNode_;
            
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private long loopProfileField0;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int loopProfileField1;
            
            private InitNodeGen() {
            }
            
            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object selfValue, java.lang.Object[] argsValue, PKeyword[] kwArgsValue) {
                {
                    // Read once into a local, so the flag test works on a single snapshot even if
                    // another thread updates the field.
                    int stateBits_ = stateBits;
                    // The fast path needs bit 0 set and a PBaseException receiver. Each child is
                    // still null-checked because the three are published one at a time.
                    if ((stateBits_ & 0b1) != 0 && selfValue instanceof PBaseException) {
                        PBaseException selfValue_ = (PBaseException) selfValue;
                        BaseExceptionBuiltins.BaseExceptionInitNode s1_baseExceptionInitNode__ = this.baseExceptionInitNode_;
                        if (s1_baseExceptionInitNode__ != null) {
                            TruffleString.EqualNode s1_equalNameNode__ = this.equalNameNode_;
                            if (s1_equalNameNode__ != null) {
                                TruffleString.EqualNode s1_equalObjNode__ = this.equalObjNode_;
                                if (s1_equalObjNode__ != null) {
                                    return init(selfValue_, argsValue, kwArgsValue, this, s1_baseExceptionInitNode__, s1_equalNameNode__, s1_equalObjNode__, INLINED_LOOP_PROFILE, INLINED_RAISE_NODE);
                                }
                            }
                        }
                    }
                }
                // Reached when the node is unspecialised, a child is missing, or the receiver is
                // not a PBaseException. Compiled code is invalidated so it can be rebuilt against
                // the new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, argsValue, kwArgsValue);
            }

            /**
             * Creates and publishes the children, sets bit 0, and runs init in the same call, so
             * the first call returns a normal result instead of only setting up.
             */
            private java.lang.Object executeAndSpecialize(java.lang.Object selfValue, java.lang.Object[] argsValue, PKeyword[] kwArgsValue) {
                int stateBits_ = stateBits;
                Node inliningTarget_ = null;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    {
                        // The node itself serves as the inlining target, because the inlined loop
                        // profile and raise node keep their data in this node's fields.
                        inliningTarget_ = this;
                        // insert adopts the new child into this tree, giving it a parent before it
                        // is executed.
                        BaseExceptionBuiltins.BaseExceptionInitNode s1_baseExceptionInitNode__ = (BaseExceptionBuiltins.BaseExceptionInitNode) this.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                        // Rejects a null cache value, because execute reads a null child as
                        // uninitialised and would fall back to specialisation on every call.
                        Objects.requireNonNull(s1_baseExceptionInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the child's construction writes before the field write,
                        // so a thread that reads a non-null child also sees it fully built.
                        VarHandle.storeStoreFence();
                        this.baseExceptionInitNode_ = s1_baseExceptionInitNode__;
                        // The name and obj comparisons use two separate equal nodes, so each one
                        // specialises on its own inputs without affecting the other.
                        TruffleString.EqualNode s1_equalNameNode__ = (TruffleString.EqualNode) this.insert((TruffleString.EqualNode.create()));
                        Objects.requireNonNull(s1_equalNameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.equalNameNode_ = s1_equalNameNode__;
                        TruffleString.EqualNode s1_equalObjNode__ = (TruffleString.EqualNode) this.insert((TruffleString.EqualNode.create()));
                        Objects.requireNonNull(s1_equalObjNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.equalObjNode_ = s1_equalObjNode__;
                        // The flag is set only after all three children are stored; the result is
                        // returned directly, without another pass through execute.
                        this.stateBits = stateBits_ = stateBits_ | 0b1;
                        return init(selfValue_, argsValue, kwArgsValue, inliningTarget_, s1_baseExceptionInitNode__, s1_equalNameNode__, s1_equalObjNode__, INLINED_LOOP_PROFILE, INLINED_RAISE_NODE);
                    }
                }
                // Only PBaseException receivers are handled; passing a plain object as self raises
                // this exception, carrying all three argument values.
                throw new UnsupportedSpecializationException(this, null, selfValue, argsValue, kwArgsValue);
            }
            
        }
        
    }
    
    /**
     * Factory to create AttributeErrorBuiltins.NameNode.
     */
    @GeneratedBy(AttributeErrorBuiltins.NameNode.class)
    public static final class NameNodeFactory implements NodeFactory<AttributeErrorBuiltins.NameNode> {
        
        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();
        
        private NameNodeFactory() {
        }
        
        @Override
        public Class<AttributeErrorBuiltins.NameNode> getNodeClass() {
            return AttributeErrorBuiltins.NameNode.class;
        }
        
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }
        
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
        
        @Override
        public AttributeErrorBuiltins.NameNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }
        
        /**
         * @return the singleton instance of the node & factory
         */
        public static NodeFactory<AttributeErrorBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }
        
        /**
         * @return a new node instance
         */
        @NeverDefault
        public static AttributeErrorBuiltins.NameNode create() {
            return new NameNodeGen();
        }
        
        @GeneratedBy(AttributeErrorBuiltins.NameNode.class)
        public static final class NameNodeGen extends AttributeErrorBuiltins.NameNode {

            /**
             * Only bit 0 is ever set here, so the fast path can compare the whole int with zero.
             */
            @CompilerDirectives.CompilationFinal
            private int stateBits;
            
            /**
             * Attribute node passed to generic; stays null until the first call with a
             * PBaseException receiver.
             */
            @Child private BaseExceptionAttrNode attrNode_;
            
            private NameNodeGen(
                    ) {
                
            }
            
            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object selfValue, java.lang.Object valueValue) {
                {
                    int stateBits_ = stateBits;
                    // The receiver is checked only for type. valueValue is not checked at all and
                    // goes to generic unchanged.
                    if (stateBits_ != 0 && selfValue instanceof PBaseException) {
                        PBaseException selfValue_ = (PBaseException) selfValue;
                        BaseExceptionAttrNode s1_attrNode__ = this.attrNode_;
                        if (s1_attrNode__ != null) {
                            return generic(selfValue_, valueValue, s1_attrNode__);
                        }
                    }
                }
                // Leaves compiled code before the child is created, because the cached state is
                // about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, valueValue);
            }

            /**
             * Same steps as the init node's specialisation, with just one child to create.
             */
            private java.lang.Object executeAndSpecialize(java.lang.Object selfValue, java.lang.Object valueValue) {
                int stateBits_ = stateBits;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    {
                        // The new attr node is adopted by this node before it is stored and used.
                        BaseExceptionAttrNode s1_attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                        Objects.requireNonNull(s1_attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Publishes the fully built child before its reference becomes visible to
                        // other threads.
                        VarHandle.storeStoreFence();
                        this.attrNode_ = s1_attrNode__;
                        this.stateBits = stateBits_ = stateBits_ | 0b1;
                        return generic(selfValue_, valueValue, s1_attrNode__);
                    }
                }
                // Non-exception receivers fail here; for example, calling the accessor with an int
                // receiver raises this exception with both values.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
            
        }
        
    }
    
    /**
     * Factory to create AttributeErrorBuiltins.ObjNode.
     */
    @GeneratedBy(AttributeErrorBuiltins.ObjNode.class)
    public static final class ObjNodeFactory implements NodeFactory<AttributeErrorBuiltins.ObjNode> {
        
        private static final ObjNodeFactory OBJ_NODE_FACTORY_INSTANCE = new ObjNodeFactory();
        
        private ObjNodeFactory() {
        }
        
        @Override
        public Class<AttributeErrorBuiltins.ObjNode> getNodeClass() {
            return AttributeErrorBuiltins.ObjNode.class;
        }
        
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }
        
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
        
        @Override
        public AttributeErrorBuiltins.ObjNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }
        
        /**
         * @return the singleton instance of the node & factory
         */
        public static NodeFactory<AttributeErrorBuiltins.ObjNode> getInstance() {
            return OBJ_NODE_FACTORY_INSTANCE;
        }
        
        /**
         * @return a new node instance
         */
        @NeverDefault
        public static AttributeErrorBuiltins.ObjNode create() {
            return new ObjNodeGen();
        }
        
        /**
         * Has the same layout as the name node, with its own attr node and flag; only the
         * inherited generic method it calls differs.
         */
        @GeneratedBy(AttributeErrorBuiltins.ObjNode.class)
        public static final class ObjNodeGen extends AttributeErrorBuiltins.ObjNode {

            @CompilerDirectives.CompilationFinal
            private int stateBits;
            
            @Child private BaseExceptionAttrNode attrNode_;
            
            private ObjNodeGen(
                    ) {
                
            }
            
            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object selfValue, java.lang.Object valueValue) {
                {
                    int stateBits_ = stateBits;
                    // The fast path checks the flag, the receiver type and the cached attr node,
                    // then calls generic with the value as given.
                    if (stateBits_ != 0 && selfValue instanceof PBaseException) {
                        PBaseException selfValue_ = (PBaseException) selfValue;
                        BaseExceptionAttrNode s1_attrNode__ = this.attrNode_;
                        if (s1_attrNode__ != null) {
                            return generic(selfValue_, valueValue, s1_attrNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, valueValue);
            }

            private java.lang.Object executeAndSpecialize(java.lang.Object selfValue, java.lang.Object valueValue) {
                int stateBits_ = stateBits;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    {
                        // Creates a separate attr node for this node; nothing is shared with the
                        // name node.
                        BaseExceptionAttrNode s1_attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                        Objects.requireNonNull(s1_attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.attrNode_ = s1_attrNode__;
                        // The flag is set after the child is stored, so a reader that sees the
                        // flag but a null child simply respecialises.
                        this.stateBits = stateBits_ = stateBits_ | 0b1;
                        return generic(selfValue_, valueValue, s1_attrNode__);
                    }
                }
                // Rejects any receiver that is not a PBaseException, carrying both values.
                throw new UnsupportedSpecializationException(this, null, selfValue, valueValue);
            }
            
        }
        
    }
    
    /**
     * Factory to create AttributeErrorBuiltins.GetStateNode.
     */
    @GeneratedBy(AttributeErrorBuiltins.GetStateNode.class)
    public static final class GetStateNodeFactory implements NodeFactory<AttributeErrorBuiltins.GetStateNode> {
        
        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();
        
        private GetStateNodeFactory() {
        }
        
        @Override
        public Class<AttributeErrorBuiltins.GetStateNode> getNodeClass() {
            return AttributeErrorBuiltins.GetStateNode.class;
        }
        
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }
        
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
        
        @Override
        public AttributeErrorBuiltins.GetStateNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }
        
        /**
         * @return the singleton instance of the node & factory
         */
        public static NodeFactory<AttributeErrorBuiltins.GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }
        
        /**
         * @return a new node instance
         */
        @NeverDefault
        public static AttributeErrorBuiltins.GetStateNode create() {
            return new GetStateNodeGen();
        }
        
        @GeneratedBy(AttributeErrorBuiltins.GetStateNode.class)
        public static final class GetStateNodeGen extends AttributeErrorBuiltins.GetStateNode {

            /**
             * Splits stateBits: bit 0 is the specialisation flag, bits 1 to 7 go to the set-item
             * helper and bits 8 to 15 to the copy helper.
             */
            private static final InlineSupport.StateField STATE_GET_STATE_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");
            /**
             * Inlined set-item helper: 7 state bits starting at bit 1, backed by the seven
             * setHashingStorageItemField fields below, whose names and types must match these
             * entries.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_HASHING_STORAGE_ITEM = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, 
                STATE_GET_STATE_NODE_UPDATER.subUpdater(1, 7), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItemField1", Node.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItemField2", Node.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItemField3", DynamicObject.PutNode.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItemField4", DynamicObject.SetShapeFlagsNode.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItemField5", Node.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItemField6", Node.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setHashingStorageItemField7", Node.class)
            ));
            /**
             * The copy helper starts at bit 8, right after the set-item range (1 + 7 = 8), and
             * uses 8 bits, ending at bit 15 with no overlap.
             */
            private static final HashingStorageNodes.HashingStorageCopy INLINED_COPY_STORAGE_NODE = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class, 
                STATE_GET_STATE_NODE_UPDATER.subUpdater(8, 8), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyStorageNodeField1", DynamicObject.CopyPropertiesNode.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "copyStorageNodeField2", Node.class)
            ));

            /**
             * Shared by the specialisation flag and both inlined helpers, so the fast path must
             * test bit 0 with a mask rather than test the whole value.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int stateBits;
            
            @Child private BaseExceptionAttrNode attrNode_;
            @Child private GetDictIfExistsNode getDictIfExistsNode_;
            
            @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItemField1;
            @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItemField2;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setHashingStorageItemField3;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setHashingStorageItemField4;
            @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItemField5;
            @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItemField6;
            @Child @InlineSupport.UnsafeAccessedField private Node setHashingStorageItemField7;
            /**
             * Backing storage for the inlined copy helper, whose two reference slots are named
             * copyStorageNodeField1 and copyStorageNodeField2.
             */
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.CopyPropertiesNode copyStorageNodeField1;
            @Child @InlineSupport.UnsafeAccessedField private Node copyStorageNodeField2;
            
            private GetStateNodeGen(
                    ) {
                
            }
            
            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object selfValue) {
                {
                    int stateBits_ = stateBits;
                    // Only bit 0 is tested, because the inlined helpers may set higher bits while
                    // the specialisation itself is inactive.
                    if ((stateBits_ & 0b1) != 0 && selfValue instanceof PBaseException) {
                        PBaseException selfValue_ = (PBaseException) selfValue;
                        BaseExceptionAttrNode s1_attrNode__ = this.attrNode_;
                        if (s1_attrNode__ != null) {
                            GetDictIfExistsNode s1_getDictIfExistsNode__ = this.getDictIfExistsNode_;
                            if (s1_getDictIfExistsNode__ != null) {
                                // The language object is looked up on each fast-path call rather
                                // than stored in a field; the node itself is passed as the
                                // inlining target for both inlined helpers.
                                return get(selfValue_, this, s1_attrNode__, s1_getDictIfExistsNode__, INLINED_SET_HASHING_STORAGE_ITEM, INLINED_COPY_STORAGE_NODE, PythonLanguage.get(this));
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            private java.lang.Object executeAndSpecialize(java.lang.Object selfValue) {
                int stateBits_ = stateBits;
                Node inliningTarget_ = null;
                PythonLanguage s1_asPythonLanguageWithState__ = null;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    {
                        inliningTarget_ = this;
                        // The attr node and the dict lookup node are regular children, created and
                        // published one after another, each behind its own fence.
                        BaseExceptionAttrNode s1_attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                        Objects.requireNonNull(s1_attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.attrNode_ = s1_attrNode__;
                        GetDictIfExistsNode s1_getDictIfExistsNode__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                        Objects.requireNonNull(s1_getDictIfExistsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.getDictIfExistsNode_ = s1_getDictIfExistsNode__;
                        // Looked up once for this first call, then passed to get together with the
                        // freshly built children.
                        s1_asPythonLanguageWithState__ = PythonLanguage.get(this);
                        this.stateBits = stateBits_ = stateBits_ | 0b1;
                        return get(selfValue_, inliningTarget_, s1_attrNode__, s1_getDictIfExistsNode__, INLINED_SET_HASHING_STORAGE_ITEM, INLINED_COPY_STORAGE_NODE, s1_asPythonLanguageWithState__);
                    }
                }
                // Only PBaseException receivers are supported; anything else raises this exception
                // carrying the receiver.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
            
        }
        
    }
    
    /**
     * Factory to create AttributeErrorBuiltins.ReduceNode.
     */
    @GeneratedBy(AttributeErrorBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<AttributeErrorBuiltins.ReduceNode> {
        
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();
        
        private ReduceNodeFactory() {
        }
        
        @Override
        public Class<AttributeErrorBuiltins.ReduceNode> getNodeClass() {
            return AttributeErrorBuiltins.ReduceNode.class;
        }
        
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }
        
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }
        
        @Override
        public AttributeErrorBuiltins.ReduceNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }
        
        /**
         * @return the singleton instance of the node & factory
         */
        public static NodeFactory<AttributeErrorBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }
        
        /**
         * @return a new node instance
         */
        @NeverDefault
        public static AttributeErrorBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }
        
        @GeneratedBy(AttributeErrorBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends AttributeErrorBuiltins.ReduceNode {

            /**
             * Splits stateBits: bit 0 is the flag, bits 1 to 12 (12 bits) belong to the get-class
             * helper and bits 13 to 19 (7 bits, since 1 + 12 = 13) to the get-args helper.
             */
            private static final InlineSupport.StateField STATE_REDUCE_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, 
                STATE_REDUCE_NODE_UPDATER.subUpdater(1, 12), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNodeField1", Node.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNodeField2", GetRegisteredClassNode.class)
            ));
            /**
             * Inlined args helper with four reference slots, held in the getArgsNodeField fields
             * below in the same order and with the same types.
             */
            private static final ExceptionNodes.GetArgsNode INLINED_GET_ARGS_NODE = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class, 
                STATE_REDUCE_NODE_UPDATER.subUpdater(13, 7), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNodeField1", TruffleString.FromJavaStringNode.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNodeField2", Node.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNodeField3", InteropLibrary.class), 
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNodeField4", TruffleString.SwitchEncodingNode.class)
            ));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int stateBits;
            
            /**
             * Backing storage for the inlined get-class helper: one plain node slot and one
             * registered-class node slot.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNodeField1;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNodeField2;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsNodeField1;
            @Child @InlineSupport.UnsafeAccessedField private Node getArgsNodeField2;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary getArgsNodeField3;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsNodeField4;
            /**
             * A regular child rather than an inlined helper. It is built with
             * GetStateNodeFactory.create, so reduction uses the same state-building node that the
             * state builtin uses.
             */
            @Child private AttributeErrorBuiltins.GetStateNode getStateNode_;
            
            private ReduceNodeGen(
                    ) {
                
            }
            
            @Override
            @HostCompilerDirectives.InliningRoot
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object selfValue) {
                {
                    int stateBits_ = stateBits;
                    // Masks bit 0 because bits 1 to 19 belong to the inlined helpers.
                    if ((stateBits_ & 0b1) != 0 && selfValue instanceof PBaseException) {
                        PBaseException selfValue_ = (PBaseException) selfValue;
                        AttributeErrorBuiltins.GetStateNode s1_getStateNode__ = this.getStateNode_;
                        if (s1_getStateNode__ != null) {
                            // Unlike the other nodes in this file, this one forwards the frame,
                            // since reduce takes it as its first argument.
                            return reduce(frameValue, selfValue_, this, INLINED_GET_CLASS_NODE, INLINED_GET_ARGS_NODE, s1_getStateNode__, PythonLanguage.get(this));
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            private java.lang.Object executeAndSpecialize(VirtualFrame frameValue, java.lang.Object selfValue) {
                int stateBits_ = stateBits;
                Node inliningTarget_ = null;
                PythonLanguage s1_context__ = null;
                if (selfValue instanceof PBaseException) {
                    PBaseException selfValue_ = (PBaseException) selfValue;
                    {
                        inliningTarget_ = this;
                        // Creates an unspecialised GetStateNode; it specialises itself the first
                        // time reduce runs it.
                        AttributeErrorBuiltins.GetStateNode s1_getStateNode__ = (AttributeErrorBuiltins.GetStateNode) this.insert((AttributeErrorBuiltinsFactory.GetStateNodeFactory.create()));
                        Objects.requireNonNull(s1_getStateNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.getStateNode_ = s1_getStateNode__;
                        // Despite its local name, this holds the PythonLanguage object returned by
                        // PythonLanguage.get.
                        s1_context__ = PythonLanguage.get(this);
                        this.stateBits = stateBits_ = stateBits_ | 0b1;
                        return reduce(frameValue, selfValue_, inliningTarget_, INLINED_GET_CLASS_NODE, INLINED_GET_ARGS_NODE, s1_getStateNode__, s1_context__);
                    }
                }
                // Non-exception receivers are rejected with this exception instead of being
                // reduced.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
            
        }
        
    }
    
    /**
     * Factory to create AttributeErrorBuiltins.SetAttributeErrorContext.
     */
    @GeneratedBy(AttributeErrorBuiltins.SetAttributeErrorContext.class)
    public static final class SetAttributeErrorContextNodeGen {
        
        /**
         * A shared instance with no state; its execute uses uncached profiles and nodes, so it can
         * run without being adopted into a tree.
         */
        private static final Uncached UNCACHED = new Uncached();
        
        /**
         * @return a statically shared, stateless instance of the node for uncached use
         */
        @NeverDefault
        public static AttributeErrorBuiltins.SetAttributeErrorContext getUncached() {
            return UNCACHED;
        }
        
        /**
         * @return an instance of the node inlined into the given target
         */
        @NeverDefault
        public static AttributeErrorBuiltins.SetAttributeErrorContext inline(@com.oracle.truffle.api.dsl.InlineSupport.RequiredField(bits = 20, value = com.oracle.truffle.api.dsl.InlineSupport.StateField.class) @com.oracle.truffle.api.dsl.InlineSupport.RequiredField(type = Node.class, value = com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.class) @com.oracle.truffle.api.dsl.InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.class) @com.oracle.truffle.api.dsl.InlineSupport.RequiredField(type = IsSubtypeNode.class, value = com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.class) @com.oracle.truffle.api.dsl.InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.class) com.oracle.truffle.api.dsl.InlineSupport.InlineTarget target) {
            // The returned wrapper holds only field accessors. The caller must declare a 20-bit
            // state field and four reference fields of the listed types, because the constructor
            // fetches them by position.
            return new Inlined(target);
        }
        
        /**
         * Keeps no per-use data of its own. All state lives in the inlining target's fields, which
         * is why it is unadoptable, cannot be replaced, and reads everything through
         * inliningTarget.
         */
        @GeneratedBy(AttributeErrorBuiltins.SetAttributeErrorContext.class)
        @DenyReplace
        private static final class Inlined extends AttributeErrorBuiltins.SetAttributeErrorContext implements UnadoptableNode {

            /**
             * Accessor for the 20 state bits held in the target; bit 0 is this helper's own
             * specialisation flag.
             */
            private final InlineSupport.StateField stateBits;
            private final InlineSupport.ReferenceField<Node> errorProfileField1;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> errorProfileField2;
            private final InlineSupport.ReferenceField<IsSubtypeNode> errorProfileField3;
            /**
             * Accessor for the target field that caches the attr node; that field is null until
             * the first execute.
             */
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode;
            private final BuiltinClassProfiles.IsBuiltinObjectProfile errorProfile;
            private final InlinedConditionProfile writeAttrsProfile;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checks that the target was requested for this node type, so the indexes below
                // refer to the expected fields.
                assert target.getTargetClass().isAssignableFrom(AttributeErrorBuiltins.SetAttributeErrorContext.class);
                // Index 0 is the state field and indexes 1 to 4 are the references, in the same
                // order as the RequiredField annotations on inline.
                this.stateBits = target.getState(0, 20);
                this.errorProfileField1 = target.getReference(1, Node.class);
                this.errorProfileField2 = target.getReference(2, GetRegisteredClassNode.class);
                this.errorProfileField3 = target.getReference(3, IsSubtypeNode.class);
                this.attrNode = target.getReference(4, BaseExceptionAttrNode.class);
                // The builtin-object profile gets 17 bits starting at bit 1 (bits 1 to 17) and the
                // first three references; bit 0 stays the flag.
                this.errorProfile = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, this.stateBits.subUpdater(1, 17), this.errorProfileField1, this.errorProfileField2, this.errorProfileField3));
                // The condition profile takes the last two bits, 18 and 19; since 18 + 2 = 20, the
                // state is filled exactly.
                this.writeAttrsProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, this.stateBits.subUpdater(18, 2)));
            }

            @Override
            public PException execute(Node inliningTarget, PException exception, Object obj, Object name) {
                // The state is read from the target node passed in, not from this wrapper, so each
                // host node keeps its own specialisation.
                int state = stateBits.get(inliningTarget);
                // Fast path: the flag is set and the target's attr node exists. There is no
                // argument type check, so any obj and name values are accepted.
                if ((state & 0b1) != 0) {
                    BaseExceptionAttrNode s0_ = attrNode.get(inliningTarget);
                    if (s0_ != null) {
                        assert InlineSupport.validate(inliningTarget, stateBits, errorProfileField1, errorProfileField2, errorProfileField3, stateBits);
                        return set(inliningTarget, exception, obj, name, errorProfile, s0_, writeAttrsProfile);
                    }
                }
                // Leaves compiled code before writing the target's fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, exception, obj, name);
            }

            /**
             * No type guard applies, so this path always specialises and never throws
             * UnsupportedSpecializationException.
             */
            private PException executeAndSpecialize(Node inliningTarget, PException exception, Object obj, Object name) {
                int state;
                state = stateBits.get(inliningTarget);
                BaseExceptionAttrNode s0_;
                // The attr node is inserted into inliningTarget rather than into this wrapper,
                // because the unadoptable wrapper has no place in the tree and the target owns the
                // child.
                s0_ = (BaseExceptionAttrNode) inliningTarget.insert((BaseExceptionAttrNodeGen.create()));
                Objects.requireNonNull(s0_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                // Stored through the accessor into the target's field, after the fence, so other
                // threads see a fully built node.
                this.attrNode.set(inliningTarget, s0_);
                // Sets bit 0 and keeps the higher bits, which belong to the two inlined profiles.
                this.stateBits.set(inliningTarget, state = state | 0b1);
                assert InlineSupport.validate(inliningTarget, stateBits, errorProfileField1, errorProfileField2, errorProfileField3, stateBits);
                return set(inliningTarget, exception, obj, name, errorProfile, s0_, writeAttrsProfile);
            }
            
        }
        
        /**
         * Shared fallback used when no inlining target is set up; it caches nothing between calls.
         */
        @GeneratedBy(AttributeErrorBuiltins.SetAttributeErrorContext.class)
        @DenyReplace
        private static final class Uncached extends AttributeErrorBuiltins.SetAttributeErrorContext implements UnadoptableNode {

            /**
             * TruffleBoundary keeps this call from being partially evaluated into compiled code.
             * It passes the uncached profile, attr node and condition profile, so no call records
             * anything for later calls.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public PException execute(Node inliningTarget, PException exception, Object obj, Object name) {
                return set(inliningTarget, exception, obj, name, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached(), BaseExceptionAttrNodeGen.getUncached(), InlinedConditionProfile.getUncached());
            }
            
        }
        
    }
    
}
