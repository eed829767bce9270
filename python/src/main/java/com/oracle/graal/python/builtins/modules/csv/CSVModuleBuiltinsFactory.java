/*
 * Supplies node factories for the seven csv module builtins, along with the specializing node
 * classes that carry out those builtins. Each factory is a singleton that builds its node from an
 * array of argument readers. On each execute, the node evaluates those readers against the frame
 * and passes the values, its cached child nodes and its inlined helper nodes to a method of the
 * matching CSVModuleBuiltins class. All nodes except the field size limit node follow the same
 * pattern. The first call finds bit 0 of state_0_ clear, leaves compiled code, creates and inserts
 * the cached children, sets the bit and calls through. Later calls go straight to the method while
 * the bit stays set and the argument types match. Inlined helpers are static objects that keep
 * their per-node data in fields of the owning node and in bit ranges of that node's state_0_ word.
 */
package com.oracle.graal.python.builtins.modules.csv;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.csv.CSVModuleBuiltins.CSVFieldSizeLimitNode;
import com.oracle.graal.python.builtins.modules.csv.CSVModuleBuiltins.CSVGetDialectNode;
import com.oracle.graal.python.builtins.modules.csv.CSVModuleBuiltins.CSVListDialectsNode;
import com.oracle.graal.python.builtins.modules.csv.CSVModuleBuiltins.CSVReaderNode;
import com.oracle.graal.python.builtins.modules.csv.CSVModuleBuiltins.CSVRegisterDialectNode;
import com.oracle.graal.python.builtins.modules.csv.CSVModuleBuiltins.CSVUnregisterDialectNode;
import com.oracle.graal.python.builtins.modules.csv.CSVModuleBuiltins.CSVWriterNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyDictDelItem;
import com.oracle.graal.python.lib.PyDictDelItemNodeGen;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.lib.PyLongCheckExactNode;
import com.oracle.graal.python.lib.PyLongCheckExactNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own. All behavior sits in the nested factory classes, one per builtin
 * node, and each one hands out its singleton through getInstance.
 */
@GeneratedBy(CSVModuleBuiltins.class)
public final class CSVModuleBuiltinsFactory {

    /**
     * Returns an immutable list in a fixed order: register, unregister, get, list, reader, writer,
     * field size limit. Each entry is the shared singleton, so repeated calls return the same
     * factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(CSVRegisterDialectNodeFactory.getInstance(), CSVUnregisterDialectNodeFactory.getInstance(), CSVGetDialectNodeFactory.getInstance(), CSVListDialectsNodeFactory.getInstance(), CSVReaderNodeFactory.getInstance(), CSVWriterNodeFactory.getInstance(), CSVFieldSizeLimitNodeFactory.getInstance());
    }

    /**
     * Builds register nodes. These take four argument readers and need the first value to be a
     * module and the last to be a keyword array, while the two middle values may be any object.
     */
    @GeneratedBy(CSVModuleBuiltins.CSVRegisterDialectNode.class)
    public static final class CSVRegisterDialectNodeFactory implements NodeFactory<CSVRegisterDialectNode> {

        /**
         * Single shared instance. The private constructor below keeps it the only one.
         */
        private static final CSVRegisterDialectNodeFactory CS_VREGISTER_DIALECT_NODE_FACTORY_INSTANCE = new CSVRegisterDialectNodeFactory();

        private CSVRegisterDialectNodeFactory() {
        }

        @Override
        public Class<CSVRegisterDialectNode> getNodeClass() {
            return CSVRegisterDialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four readers, one per parameter position. The constructor copies them in this order
            // into arguments0_ through arguments3_.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only one construction shape is offered, a single ReadArgumentNode array, and
            // createNode checks for exactly this shape.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVRegisterDialectNode createNode(Object... arguments) {
            // Accepts exactly one argument, which must be a ReadArgumentNode array or null. A null
            // array reaches the constructor and leaves every reader slot null. Any other count or
            // type is rejected with IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CSVRegisterDialectNode> getInstance() {
            return CS_VREGISTER_DIALECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVRegisterDialectNode create(ReadArgumentNode[] arguments) {
            return new CSVRegisterDialectNodeGen(arguments);
        }

        /**
         * Dispatching node for register. The argument readers are fixed at construction, while the
         * cached readNode_ and callNode_ are filled lazily on the first call that reaches the slow
         * path.
         */
        @GeneratedBy(CSVModuleBuiltins.CSVRegisterDialectNode.class)
        public static final class CSVRegisterDialectNodeGen extends CSVRegisterDialectNode {

            /**
             * Field updater over state_0_. Bit 0 marks the register path active, and the
             * sub-updaters below take the higher bits for the inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_CSVRegisterDialectNode_UPDATER = InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * The string cast helper uses bits 1 to 7 of state_0_ (offset 1, length 7) plus the
             * three nameNode__ fields. It holds no data itself and reaches this node's fields
             * through the inlining target passed on each call.
             */
            private static final CastToTruffleStringNode INLINED_NAME_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_CSVRegisterDialectNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nameNode__field3_", Node.class)));
            /**
             * The dict set helper takes bits 8 to 10 and the three setItem__ fields. Two of those
             * fields are ints, which suits state kept as numbers rather than child nodes.
             */
            private static final PyDictSetItem INLINED_SET_ITEM_ = PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class, STATE_0_CSVRegisterDialectNode_UPDATER.subUpdater(8, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", HashingStorageNodes.HashingStorageSetItem.class), InlineSupport.IntField.create(MethodHandles.lookup(), "setItem__field2_"), InlineSupport.IntField.create(MethodHandles.lookup(), "setItem__field3_")));
            /**
             * The raise helper needs a single state bit, bit 11, and no extra fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CSVRegisterDialectNode_UPDATER.subUpdater(11, 1)));

            /**
             * One reader per parameter. Each reader is dereferenced on every execute, so each must
             * be non-null by the time the node runs.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            /**
             * Cached children stay null until executeAndSpecialize inserts them. The fast path
             * tests them for null before use.
             */
            @Node.Child private ReadAttributeFromModuleNode readNode_;
            @Node.Child private CallNode callNode_;

            /**
             * CompilationFinal lets compiled code treat the word as a constant. It is written only
             * after transferToInterpreterAndInvalidate has discarded that code.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Storage owned by INLINED_NAME_NODE_ and reached by field name through the
             * MethodHandles lookup above. Renaming or retyping a field breaks that lookup when the
             * class initializes.
             */
            @Node.Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node nameNode__field1_;

            @Node.Child @UnsafeAccessedField private Node nameNode__field2_;

            @Node.Child @UnsafeAccessedField private Node nameNode__field3_;

            /**
             * Storage for INLINED_SET_ITEM_, bound by name in the same way as the nameNode__
             * fields.
             */
            @Node.Child @UnsafeAccessedField private HashingStorageNodes.HashingStorageSetItem setItem__field1_;

            /**
             * An int slot of the set-item helper. Like state_0_, it is CompilationFinal, so
             * compiled code folds its value until the helper changes it.
             */
            @CompilationFinal @UnsafeAccessedField private int setItem__field2_;

            @CompilationFinal @UnsafeAccessedField private int setItem__field3_;

            /**
             * Copies up to four readers. A null or short array leaves the missing slots null, and
             * extra entries are ignored. For example, a two-element array leaves arguments2_ and
             * arguments3_ null, and execute would then fail on them.
             */
            private CSVRegisterDialectNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local, so the check below works on a single
                // snapshot.
                int state_0 = state_0_;
                // All four readers run first, in order, and only once. The slow path receives the
                // values already computed, so argument evaluation is never repeated.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path needs the active bit and a module as the first value. The keyword
                // array is checked next; the two middle values are passed through untyped.
                if ((state_0 & 0b1) != 0 /* is-active register(PythonModule, Object, Object, PKeyword[]) */ && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    if (arguments3Value_ instanceof PKeyword[]) {
                        PKeyword[] arguments3Value__ = (PKeyword[]) arguments3Value_;
                        ReadAttributeFromModuleNode readNode__ = this.readNode_;
                        // Rechecks the cached nodes for null rather than trusting the bit alone,
                        // so an unfilled cache falls to the slow path instead of passing null on.
                        if (readNode__ != null) {
                            CallNode callNode__ = this.callNode_;
                            if (callNode__ != null) {
                                // This node is the holder whose fields and state bits the static
                                // inlined helpers read and write during the call.
                                Node inliningTarget__ = this;
                                return CSVRegisterDialectNode.register(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value__, inliningTarget__, INLINED_NAME_NODE_, readNode__, callNode__, INLINED_SET_ITEM_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Any mismatch, including the very first call, discards compiled code before
                // specializing, because the slow path rewrites CompilationFinal fields and
                // children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Slow path. It builds both cached children, publishes them, sets bit 0 and then
             * performs the call. Example: on a first call with a module and a keyword array,
             * state_0_ goes from 0 to 0b1, and later matching calls stay on the fast path.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    if (arguments3Value instanceof PKeyword[]) {
                        PKeyword[] arguments3Value_ = (PKeyword[]) arguments3Value;
                        inliningTarget__ = this;
                        // insert adopts the new child into this node's tree. Each pass through
                        // here creates a fresh child and replaces any earlier one.
                        ReadAttributeFromModuleNode readNode__ = (ReadAttributeFromModuleNode) insert((ReadAttributeFromModuleNode.create()));
                        // A null cache would look the same as an uninitialized one, so a null
                        // result is rejected at once rather than stored.
                        Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the child's construction writes before its reference is
                        // published, so a thread that sees readNode_ non-null sees a fully built
                        // node.
                        VarHandle.storeStoreFence();
                        this.readNode_ = readNode__;
                        CallNode callNode__ = (CallNode) insert((CallNode.create()));
                        Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Same publication ordering for callNode_.
                        VarHandle.storeStoreFence();
                        this.callNode_ = callNode__;
                        // The active bit is set only after both children are stored, so the fast
                        // path never sees the bit with neither cache written by this pass.
                        state_0 = state_0 | 0b1 /* add-active register(PythonModule, Object, Object, PKeyword[]) */;
                        state_0_ = state_0;
                        return CSVRegisterDialectNode.register(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value_, inliningTarget__, INLINED_NAME_NODE_, readNode__, callNode__, INLINED_SET_ITEM_, INLINED_RAISE_NODE_);
                    }
                }
                // Reached when the first value is not a module or the last is not a keyword array.
                // The exception carries the readers and the offending values for error reporting.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }

        }
    }

    /**
     * Builds unregister nodes from two argument readers. The first value must be a module, and the
     * second may be any object.
     */
    @GeneratedBy(CSVModuleBuiltins.CSVUnregisterDialectNode.class)
    public static final class CSVUnregisterDialectNodeFactory implements NodeFactory<CSVUnregisterDialectNode> {

        /**
         * Shared singleton, reached through getInstance.
         */
        private static final CSVUnregisterDialectNodeFactory CS_VUNREGISTER_DIALECT_NODE_FACTORY_INSTANCE = new CSVUnregisterDialectNodeFactory();

        private CSVUnregisterDialectNodeFactory() {
        }

        @Override
        public Class<CSVUnregisterDialectNode> getNodeClass() {
            return CSVUnregisterDialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers, copied into arguments0_ and arguments1_.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVUnregisterDialectNode createNode(Object... arguments) {
            // Same contract as the other factories: exactly one argument, a ReadArgumentNode array
            // or null, and anything else raises IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CSVUnregisterDialectNode> getInstance() {
            return CS_VUNREGISTER_DIALECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVUnregisterDialectNode create(ReadArgumentNode[] arguments) {
            return new CSVUnregisterDialectNodeGen(arguments);
        }

        /**
         * Dispatching node for unregister. Its only cached child is readNode_, and three inlined
         * helpers share state_0_.
         */
        @GeneratedBy(CSVModuleBuiltins.CSVUnregisterDialectNode.class)
        public static final class CSVUnregisterDialectNodeGen extends CSVUnregisterDialectNode {

            /**
             * Updater over state_0_. Bit 0 is the unregister activation flag.
             */
            private static final InlineSupport.StateField STATE_0_CSVUnregisterDialectNode_UPDATER = InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * The dict delete helper takes bits 1 to 6 and the five delItem__ fields.
             */
            private static final PyDictDelItem INLINED_DEL_ITEM_ = PyDictDelItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictDelItem.class, STATE_0_CSVUnregisterDialectNode_UPDATER.subUpdater(1, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field5_", Node.class)));
            /**
             * The storage get helper takes bits 7 to 10 and the four getItem__ fields, so its
             * range ends where the raise bit begins.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, STATE_0_CSVUnregisterDialectNode_UPDATER.subUpdater(7, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)));
            /**
             * The raise helper takes bit 11 only.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CSVUnregisterDialectNode_UPDATER.subUpdater(11, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Null until the first slow-path call inserts it.
             */
            @Node.Child private ReadAttributeFromModuleNode readNode_;

            /**
             * Shared state word. The activation bit and the helper bit ranges never overlap, so
             * every helper can update its own bits without disturbing the others.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Storage for INLINED_DEL_ITEM_, bound by field name. Its fields must keep these names
             * and the Node type.
             */
            @Node.Child @UnsafeAccessedField private Node delItem__field1_;

            @Node.Child @UnsafeAccessedField private Node delItem__field2_;

            @Node.Child @UnsafeAccessedField private Node delItem__field3_;

            @Node.Child @UnsafeAccessedField private Node delItem__field4_;

            @Node.Child @UnsafeAccessedField private Node delItem__field5_;

            /**
             * Storage for INLINED_GET_ITEM_, bound by name in the same way.
             */
            @Node.Child @UnsafeAccessedField private Node getItem__field1_;

            @Node.Child @UnsafeAccessedField private Node getItem__field2_;

            @Node.Child @UnsafeAccessedField private Node getItem__field3_;

            @Node.Child @UnsafeAccessedField private Node getItem__field4_;

            /**
             * Copies up to two readers. Missing slots stay null, and both readers are needed once
             * execute runs.
             */
            private CSVUnregisterDialectNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs the active bit and a module. The second value is passed on
                // as it is, whatever its type.
                if ((state_0 & 0b1) != 0 /* is-active unregister(PythonModule, Object) */ && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    ReadAttributeFromModuleNode readNode__ = this.readNode_;
                    // Falls to the slow path if the cache is somehow still empty despite the bit.
                    if (readNode__ != null) {
                        Node inliningTarget__ = this;
                        return CSVUnregisterDialectNode.unregister(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, readNode__, INLINED_DEL_ITEM_, INLINED_GET_ITEM_, INLINED_RAISE_NODE_);
                    }
                }
                // Discards compiled code before the slow path changes the cache and state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Slow path. It creates readNode_, publishes it behind a fence, sets bit 0 and calls
             * unregister. If the first value is not a module, nothing is cached and the exception
             * below is thrown.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    inliningTarget__ = this;
                    // A fresh reader node is adopted into the tree on every slow pass.
                    ReadAttributeFromModuleNode readNode__ = (ReadAttributeFromModuleNode) insert((ReadAttributeFromModuleNode.create()));
                    Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readNode_ = readNode__;
                    // Set after readNode_ is stored, so the fast-path check finds a filled cache.
                    state_0 = state_0 | 0b1 /* add-active unregister(PythonModule, Object) */;
                    state_0_ = state_0;
                    return CSVUnregisterDialectNode.unregister(frameValue, arguments0Value_, arguments1Value, inliningTarget__, readNode__, INLINED_DEL_ITEM_, INLINED_GET_ITEM_, INLINED_RAISE_NODE_);
                }
                // Only a non-module first value ends up here.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Builds get nodes from two argument readers. The first value must be a module, and the node
     * returns a CSVDialect.
     */
    @GeneratedBy(CSVModuleBuiltins.CSVGetDialectNode.class)
    public static final class CSVGetDialectNodeFactory implements NodeFactory<CSVGetDialectNode> {

        /**
         * Shared singleton for getInstance.
         */
        private static final CSVGetDialectNodeFactory CS_VGET_DIALECT_NODE_FACTORY_INSTANCE = new CSVGetDialectNodeFactory();

        private CSVGetDialectNodeFactory() {
        }

        @Override
        public Class<CSVGetDialectNode> getNodeClass() {
            return CSVGetDialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers, in the order module then second value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVGetDialectNode createNode(Object... arguments) {
            // Accepts one ReadArgumentNode array or null, and rejects everything else with
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CSVGetDialectNode> getInstance() {
            return CS_VGET_DIALECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVGetDialectNode create(ReadArgumentNode[] arguments) {
            // Always a new node, never null.
            return new CSVGetDialectNodeGen(arguments);
        }

        /**
         * Dispatching node for get. It has two entry points that share one cache and one slow
         * path: one reads its arguments from the frame, and one takes them already evaluated.
         */
        @GeneratedBy(CSVModuleBuiltins.CSVGetDialectNode.class)
        public static final class CSVGetDialectNodeGen extends CSVGetDialectNode {

            /**
             * Updater over state_0_. Bit 0 marks get active for both execute overloads.
             */
            private static final InlineSupport.StateField STATE_0_CSVGetDialectNode_UPDATER = InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * The dict lookup helper takes bits 1 to 7 and the four getItemNode__ fields.
             */
            private static final PyDictGetItem INLINED_GET_ITEM_NODE_ = PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class, STATE_0_CSVGetDialectNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field4_", Node.class)));
            /**
             * The raise helper takes bit 8 alone.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CSVGetDialectNode_UPDATER.subUpdater(8, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            /**
             * Shared by both overloads. Whichever one specializes first fills it for the other.
             */
            @Node.Child private ReadAttributeFromModuleNode readNode_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Storage for INLINED_GET_ITEM_NODE_, bound by field name.
             */
            @Node.Child @UnsafeAccessedField private Node getItemNode__field1_;

            @Node.Child @UnsafeAccessedField private Node getItemNode__field2_;

            @Node.Child @UnsafeAccessedField private Node getItemNode__field3_;

            @Node.Child @UnsafeAccessedField private Node getItemNode__field4_;

            /**
             * Copies up to two readers. They are used only by the frame-reading overload.
             */
            private CSVGetDialectNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Entry point for callers that already hold the values. The readers are never run
             * here, and because the module parameter is already typed, only the active bit and the
             * cache are checked.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public CSVDialect execute(VirtualFrame frameValue, PythonModule arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                // No type test is needed on the first value, since the parameter type already
                // guarantees a module or null.
                if ((state_0 & 0b1) != 0 /* is-active get(PythonModule, Object) */) {
                    ReadAttributeFromModuleNode readNode__ = this.readNode_;
                    if (readNode__ != null) {
                        Node inliningTarget__ = this;
                        return CSVGetDialectNode.get(frameValue, arguments0Value, arguments1Value, inliningTarget__, INLINED_GET_ITEM_NODE_, readNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Leaves compiled code before the slow path, exactly as the frame overload does.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value);
            }

            /**
             * Entry point used when the node runs as a builtin. It evaluates both readers once and
             * then applies the same checks as the typed overload, plus a module type test.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Both conditions must hold. A non-module value, or a first call, goes to the slow
                // path.
                if ((state_0 & 0b1) != 0 /* is-active get(PythonModule, Object) */ && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    ReadAttributeFromModuleNode readNode__ = this.readNode_;
                    if (readNode__ != null) {
                        Node inliningTarget__ = this;
                        return CSVGetDialectNode.get(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_GET_ITEM_NODE_, readNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Invalidates compiled code so the state and cache writes in the slow path take
                // effect.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Shared slow path for both overloads. It takes plain Objects so that a non-module
             * from the frame, or a null module from the typed overload, fails the instanceof test
             * and reaches the exception rather than being cast.
             */
            private CSVDialect executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    inliningTarget__ = this;
                    // Adopts a new reader child. Because both overloads share readNode_, this
                    // single insert serves them both.
                    ReadAttributeFromModuleNode readNode__ = (ReadAttributeFromModuleNode) insert((ReadAttributeFromModuleNode.create()));
                    Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readNode_ = readNode__;
                    // Setting bit 0 activates the fast path of both overloads at once.
                    state_0 = state_0 | 0b1 /* add-active get(PythonModule, Object) */;
                    state_0_ = state_0;
                    return CSVGetDialectNode.get(frameValue, arguments0Value_, arguments1Value, inliningTarget__, INLINED_GET_ITEM_NODE_, readNode__, INLINED_RAISE_NODE_);
                }
                // Thrown for a first value that is not a module, null included.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Builds list-dialects nodes from a single argument reader, whose value must be a module.
     */
    @GeneratedBy(CSVModuleBuiltins.CSVListDialectsNode.class)
    public static final class CSVListDialectsNodeFactory implements NodeFactory<CSVListDialectsNode> {

        /**
         * Shared singleton for getInstance.
         */
        private static final CSVListDialectsNodeFactory CS_VLIST_DIALECTS_NODE_FACTORY_INSTANCE = new CSVListDialectsNodeFactory();

        private CSVListDialectsNodeFactory() {
        }

        @Override
        public Class<CSVListDialectsNode> getNodeClass() {
            return CSVListDialectsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single reader for the module argument.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVListDialectsNode createNode(Object... arguments) {
            // Accepts one ReadArgumentNode array or null, and rejects any other shape.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CSVListDialectsNode> getInstance() {
            return CS_VLIST_DIALECTS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVListDialectsNode create(ReadArgumentNode[] arguments) {
            // Always a new node.
            return new CSVListDialectsNodeGen(arguments);
        }

        /**
         * Dispatching node for the dialect listing. It uses no inlined helpers, so state_0_ is a
         * plain flag and the call goes to the instance method listDialects with two cached
         * children.
         */
        @GeneratedBy(CSVModuleBuiltins.CSVListDialectsNode.class)
        public static final class CSVListDialectsNodeGen extends CSVListDialectsNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadAttributeFromModuleNode readNode_;
            /**
             * Null until the first slow-path call. It is passed to listDialects together with
             * readNode_.
             */
            @Node.Child private ListNodes.ConstructListNode constructListNode_;

            /**
             * Only bit 0 is ever set here, so any nonzero value means specialized.
             */
            @CompilationFinal private int state_0_;

            private CSVListDialectsNodeGen(ReadArgumentNode[] arguments) {
                // A null or empty array leaves arguments0_ null, and execute then cannot read the
                // module.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // Tests the whole word for nonzero rather than bit 0, which is equivalent here
                // because no other bits are used.
                if (state_0 != 0 /* is-active listDialects(PythonModule, ReadAttributeFromModuleNode, ConstructListNode) */ && arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    ReadAttributeFromModuleNode readNode__ = this.readNode_;
                    if (readNode__ != null) {
                        ListNodes.ConstructListNode constructListNode__ = this.constructListNode_;
                        if (constructListNode__ != null) {
                            // Both cached children must be present. If either is null, the call
                            // falls through to the slow path.
                            return listDialects(frameValue, arguments0Value__, readNode__, constructListNode__);
                        }
                    }
                }
                // Invalidates compiled code before caching the children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_);
            }

            /**
             * Slow path returning a PList. It inserts both children with fences, then sets the
             * flag. A non-module value caches nothing and throws.
             */
            private PList executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    ReadAttributeFromModuleNode readNode__ = (ReadAttributeFromModuleNode) insert((ReadAttributeFromModuleNode.create()));
                    Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readNode_ = readNode__;
                    // The list-building child is created and published the same way as readNode_,
                    // and after it.
                    ListNodes.ConstructListNode constructListNode__ = (ListNodes.ConstructListNode) insert((ListNodes.ConstructListNode.create()));
                    Objects.requireNonNull(constructListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.constructListNode_ = constructListNode__;
                    // Set last, once both children are visible.
                    state_0 = state_0 | 0b1 /* add-active listDialects(PythonModule, ReadAttributeFromModuleNode, ConstructListNode) */;
                    state_0_ = state_0;
                    return listDialects(frameValue, arguments0Value_, readNode__, constructListNode__);
                }
                // Only a non-module value reaches this point.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value);
            }

        }
    }

    /**
     * Builds reader nodes from three argument readers. Only the third value has a required type, a
     * keyword array.
     */
    @GeneratedBy(CSVModuleBuiltins.CSVReaderNode.class)
    public static final class CSVReaderNodeFactory implements NodeFactory<CSVReaderNode> {

        /**
         * Shared singleton for getInstance.
         */
        private static final CSVReaderNodeFactory CS_VREADER_NODE_FACTORY_INSTANCE = new CSVReaderNodeFactory();

        private CSVReaderNodeFactory() {
        }

        @Override
        public Class<CSVReaderNode> getNodeClass() {
            return CSVReaderNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three readers: two untyped values followed by the keyword array.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVReaderNode createNode(Object... arguments) {
            // Accepts one ReadArgumentNode array or null, and rejects anything else with
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CSVReaderNode> getInstance() {
            return CS_VREADER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVReaderNode create(ReadArgumentNode[] arguments) {
            // Always a new node.
            return new CSVReaderNodeGen(arguments);
        }

        /**
         * Dispatching node for reader creation. It caches callNode_ and uses one inlined iterator
         * helper, and the first two values pass through without any type check.
         */
        @GeneratedBy(CSVModuleBuiltins.CSVReaderNode.class)
        public static final class CSVReaderNodeGen extends CSVReaderNode {

            /**
             * Updater over state_0_. Bit 0 marks createReader active.
             */
            private static final InlineSupport.StateField STATE_0_CSVReaderNode_UPDATER = InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * The iterator helper takes bits 1 and 2 and one Node field.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_CSVReaderNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Null until the first slow-path call inserts it.
             */
            @Node.Child private CallNode callNode_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Storage for INLINED_GET_ITER_, bound by field name.
             */
            @Node.Child @UnsafeAccessedField private Node getIter__field1_;

            /**
             * Copies up to three readers. Slots beyond the array stay null and must not be left
             * null when execute runs.
             */
            private CSVReaderNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Only the keyword array is type-tested. The first two values may be any object,
                // including ones the callee itself rejects.
                if ((state_0 & 0b1) != 0 /* is-active createReader(Object, Object, PKeyword[]) */ && arguments2Value_ instanceof PKeyword[]) {
                    PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        Node inliningTarget__ = this;
                        // The language is looked up from this node on each call rather than stored
                        // in a field.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return CSVReaderNode.createReader(frameValue, arguments0Value_, arguments1Value_, arguments2Value__, inliningTarget__, INLINED_GET_ITER_, callNode__, language__);
                    }
                }
                // Invalidates compiled code before the slow path writes the cache and state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Slow path. It inserts callNode_, looks up the language, sets bit 0 and calls
             * createReader. With a non-keyword third value it caches nothing and throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arguments2Value instanceof PKeyword[]) {
                    PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                    inliningTarget__ = this;
                    // Adopts a fresh call node. The fence that follows publishes it fully built
                    // before the field write.
                    CallNode callNode__ = (CallNode) insert((CallNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    language__ = PythonLanguage.get(this);
                    // Set after callNode_ is stored, so the fast-path null check passes afterward.
                    state_0 = state_0 | 0b1 /* add-active createReader(Object, Object, PKeyword[]) */;
                    state_0_ = state_0;
                    return CSVReaderNode.createReader(frameValue, arguments0Value, arguments1Value, arguments2Value_, inliningTarget__, INLINED_GET_ITER_, callNode__, language__);
                }
                // Only a third value that is not a keyword array reaches this point.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Builds writer nodes from three argument readers. As with the reader, only the third value
     * must be a keyword array.
     */
    @GeneratedBy(CSVModuleBuiltins.CSVWriterNode.class)
    public static final class CSVWriterNodeFactory implements NodeFactory<CSVWriterNode> {

        /**
         * Shared singleton for getInstance.
         */
        private static final CSVWriterNodeFactory CS_VWRITER_NODE_FACTORY_INSTANCE = new CSVWriterNodeFactory();

        private CSVWriterNodeFactory() {
        }

        @Override
        public Class<CSVWriterNode> getNodeClass() {
            return CSVWriterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three readers: two untyped values and the keyword array.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVWriterNode createNode(Object... arguments) {
            // Accepts one ReadArgumentNode array or null, and rejects any other shape.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CSVWriterNode> getInstance() {
            return CS_VWRITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVWriterNode create(ReadArgumentNode[] arguments) {
            // Always a new node.
            return new CSVWriterNodeGen(arguments);
        }

        /**
         * Dispatching node for writer creation. Besides callNode_, it passes three inlined helpers
         * for attribute lookup, callable checking and raising to CSVWriterNode.createReader.
         */
        @GeneratedBy(CSVModuleBuiltins.CSVWriterNode.class)
        public static final class CSVWriterNodeGen extends CSVWriterNode {

            /**
             * Updater over state_0_. Bit 0 marks the path active.
             */
            private static final InlineSupport.StateField STATE_0_CSVWriterNode_UPDATER = InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * The attribute lookup helper takes bits 1 to 17 and the ten lookupAttr__ fields,
             * whose declared types must match the classes listed here, position by position.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_0_CSVWriterNode_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)));
            /**
             * The callable check takes bits 18 to 25 and one Node field.
             */
            private static final PyCallableCheckNode INLINED_CHECK_CALLABLE_ = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, STATE_0_CSVWriterNode_UPDATER.subUpdater(18, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkCallable__field1_", Node.class)));
            /**
             * The raise helper takes bit 26, the last bit any helper uses in this word.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CSVWriterNode_UPDATER.subUpdater(26, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Null until the first slow-path call.
             */
            @Node.Child private CallNode callNode_;

            /**
             * The activation bit and three helper ranges, bits 1 to 26 in total, all share this
             * one int.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Storage for INLINED_LOOKUP_ATTR_ through lookupAttr__field10_. Each field is bound
             * by name and type, so renaming or retyping one breaks class initialization.
             */
            @Node.Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookupAttr__field1_;

            @Node.Child @UnsafeAccessedField private TruffleString.CodePointLengthNode lookupAttr__field2_;

            @Node.Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;

            @Node.Child @UnsafeAccessedField private Node lookupAttr__field4_;

            @Node.Child @UnsafeAccessedField private Node lookupAttr__field5_;

            @Node.Child @UnsafeAccessedField private Node lookupAttr__field6_;

            @Node.Child @UnsafeAccessedField private Node lookupAttr__field7_;

            @Node.Child @UnsafeAccessedField private Node lookupAttr__field8_;

            @Node.Child @UnsafeAccessedField private Node lookupAttr__field9_;

            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode lookupAttr__field10_;

            /**
             * Storage for INLINED_CHECK_CALLABLE_.
             */
            @Node.Child @UnsafeAccessedField private Node checkCallable__field1_;

            /**
             * Copies up to three readers. Missing slots stay null.
             */
            private CSVWriterNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Same test as the reader node: the active bit plus a keyword array as the third
                // value, with the other two values left untyped.
                if ((state_0 & 0b1) != 0 /* is-active createReader(Object, Object, PKeyword[]) */ && arguments2Value_ instanceof PKeyword[]) {
                    PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        Node inliningTarget__ = this;
                        // The language is fetched per call here as well and not cached.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return CSVWriterNode.createReader(frameValue, arguments0Value_, arguments1Value_, arguments2Value__, inliningTarget__, callNode__, INLINED_LOOKUP_ATTR_, INLINED_CHECK_CALLABLE_, language__, INLINED_RAISE_NODE_);
                    }
                }
                // Invalidates compiled code before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Slow path. It inserts callNode_ behind a fence, sets bit 0 and calls through. A
             * third value of any other type caches nothing and throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arguments2Value instanceof PKeyword[]) {
                    PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                    inliningTarget__ = this;
                    CallNode callNode__ = (CallNode) insert((CallNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    language__ = PythonLanguage.get(this);
                    // Set only after callNode_ has been published.
                    state_0 = state_0 | 0b1 /* add-active createReader(Object, Object, PKeyword[]) */;
                    state_0_ = state_0;
                    return CSVWriterNode.createReader(frameValue, arguments0Value, arguments1Value, arguments2Value_, inliningTarget__, callNode__, INLINED_LOOKUP_ATTR_, INLINED_CHECK_CALLABLE_, language__, INLINED_RAISE_NODE_);
                }
                // Raised only when the third value is not a keyword array.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Builds field size limit nodes from two readers. The first value must be a module, and the
     * second may be any object.
     */
    @GeneratedBy(CSVModuleBuiltins.CSVFieldSizeLimitNode.class)
    public static final class CSVFieldSizeLimitNodeFactory implements NodeFactory<CSVFieldSizeLimitNode> {

        /**
         * Shared singleton for getInstance.
         */
        private static final CSVFieldSizeLimitNodeFactory CS_VFIELD_SIZE_LIMIT_NODE_FACTORY_INSTANCE = new CSVFieldSizeLimitNodeFactory();

        private CSVFieldSizeLimitNodeFactory() {
        }

        @Override
        public Class<CSVFieldSizeLimitNode> getNodeClass() {
            return CSVFieldSizeLimitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: module, then the second value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public CSVFieldSizeLimitNode createNode(Object... arguments) {
            // Accepts one ReadArgumentNode array or null, and rejects anything else with
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CSVFieldSizeLimitNode> getInstance() {
            return CS_VFIELD_SIZE_LIMIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CSVFieldSizeLimitNode create(ReadArgumentNode[] arguments) {
            // Always a new node.
            return new CSVFieldSizeLimitNodeGen(arguments);
        }

        /**
         * Dispatching node with no cached children and no activation bit. Whenever the first value
         * is a module it calls getOrSetFieldSizeLimit directly, so there is no slow path that
         * caches anything.
         */
        @GeneratedBy(CSVModuleBuiltins.CSVFieldSizeLimitNode.class)
        public static final class CSVFieldSizeLimitNodeGen extends CSVFieldSizeLimitNode {

            /**
             * Updater over state_0_. It is used only to give the inlined helpers their bit ranges.
             */
            private static final InlineSupport.StateField STATE_0_CSVFieldSizeLimitNode_UPDATER = InlineSupport.StateField.create(java.lang.invoke.MethodHandles.lookup(), "state_0_");
            /**
             * The exact-int check starts at bit 0, which is free because this node needs no
             * activation flag, and it takes bits 0 to 3.
             */
            private static final PyLongCheckExactNode INLINED_CHECK_LONG_NODE_ = PyLongCheckExactNodeGen.inline(InlineSupport.InlineTarget.create(PyLongCheckExactNode.class, STATE_0_CSVFieldSizeLimitNode_UPDATER.subUpdater(0, 4)));
            /**
             * The int-to-long conversion takes bits 4 to 17 and one Node field.
             */
            private static final PyLongAsLongNode INLINED_CAST_TO_LONG_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class, STATE_0_CSVFieldSizeLimitNode_UPDATER.subUpdater(4, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToLong__field1_", Node.class)));
            /**
             * The raise helper takes bit 18.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CSVFieldSizeLimitNode_UPDATER.subUpdater(18, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;

            /**
             * Holds only helper state. Nothing in this class reads it directly.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Storage for INLINED_CAST_TO_LONG_, bound by field name.
             */
            @Node.Child @UnsafeAccessedField private Node castToLong__field1_;

            /**
             * Copies up to two readers. Missing slots stay null.
             */
            private CSVFieldSizeLimitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Dispatch depends only on the type of the first value; the state word is not
             * consulted here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    Node inliningTarget__ = this;
                    // The second value is passed on unchanged, and getOrSetFieldSizeLimit works
                    // out what to do with it using the three helpers.
                    return CSVFieldSizeLimitNode.getOrSetFieldSizeLimit(frameValue, arguments0Value__, arguments1Value_, inliningTarget__, INLINED_CHECK_LONG_NODE_, INLINED_CAST_TO_LONG_, INLINED_RAISE_NODE_);
                }
                // A non-module first value invalidates compiled code and throws at once, because
                // this node has no specialization to add.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value_, arguments1Value_);
            }

        }
    }
}
