/*
 * Supplies node factories for the OSError built-ins: object creation, initialization, six
 * attribute accessors, str conversion and reduce. Each factory is a singleton that checks the
 * arguments passed to createNode and builds a specializing node subclass. Each node starts with
 * empty state. On its first call it leaves compiled code, creates and publishes its cached child
 * nodes, sets a state bit, and delegates to the matching method of OsErrorBuiltins; later calls
 * take a fast path while the bit is set and the children are present. Inlined helper nodes are
 * static and shared across instances, and keep their state in disjoint bit ranges of the host
 * node's state ints and its reference fields.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyArgCheckPositionalNode;
import com.oracle.graal.python.lib.PyArgCheckPositionalNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberCheckNode;
import com.oracle.graal.python.lib.PyNumberCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder with no instances or state; callers reach the node classes only through
 * getFactories and the nested factory types.
 */
@GeneratedBy(OsErrorBuiltins.class)
public final class OsErrorBuiltinsFactory {

    /**
     * Builds an immutable List.of from each factory's singleton, starting with the constructor and
     * init factories and ending with str and reduce. Repeated calls return lists of the same
     * factory objects. List.of rejects null elements, which cannot occur because every singleton
     * is assigned at class initialization.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // OSErrorNewNodeFactory and its getInstance are protected, unlike the others; they are
        // reachable here because nested classes share access with the outer class.
        return List.of(OSErrorNewNodeFactory.getInstance(), OSErrorInitNodeFactory.getInstance(),
                        OSErrorErrnoNodeFactory.getInstance(), OSErrorStrerrorNodeFactory.getInstance(),
                        OSErrorFilenameNodeFactory.getInstance(), OSErrorFilename2NodeFactory.getInstance(),
                        OSErrorWinerrorNodeFactory.getInstance(), OSErrorCharsWrittenNodeFactory.getInstance(),
                        OSErrorStrNodeFactory.getInstance(), OSErrorReduceNodeFactory.getInstance());
    }

    /**
     * Factory for the str node. It takes no construction arguments, because the node gets its
     * operand from the caller through execute(frame, arg) rather than from argument-reading
     * children.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorStrNode.class)
    public static final class OSErrorStrNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorStrNode> {

        /**
         * Private, so the static singleton below is the only instance of this factory.
         */
        private OSErrorStrNodeFactory() {
        }

        /**
         * Reports the abstract node type rather than the concrete OSErrorStrNodeGen subclass that
         * create returns.
         */
        @Override
        public Class<OsErrorBuiltins.OSErrorStrNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorStrNode.class;
        }

        /**
         * A single Node entry: the node is driven by a caller that hands it the value. It has no
         * ReadArgumentNode children.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One empty signature, meaning the only supported construction takes no arguments;
         * createNode below enforces exactly that.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Reflective creation path. createNode() returns a fresh node, while any non-empty array,
         * such as createNode(x), throws IllegalArgumentException.
         */
        @Override
        public OsErrorBuiltins.OSErrorStrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory. Only the factory is shared: every node it produces is a
         * separate instance with its own state.
         */
        public static NodeFactory<OsErrorBuiltins.OSErrorStrNode> getInstance() {
            return OSErrorStrNodeFactory.OS_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorStrNode create() {
            return new OSErrorStrNodeFactory.OSErrorStrNodeGen();
        }

        /**
         * Assigned during class initialization, so getInstance cannot observe an unset value.
         */
        private static final OSErrorStrNodeFactory OS_ERROR_STR_NODE_FACTORY_INSTANCE = new OSErrorStrNodeFactory();

        /**
         * Specializing node for str with a single specialization, recorded in bit 0 of state_0_,
         * that accepts any PBaseException receiver.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorStrNode.class)
        public static final class OSErrorStrNodeGen extends OsErrorBuiltins.OSErrorStrNode {

            /**
             * Field handles over the two state ints. The inlined helpers below read and write
             * through sub-ranges of these, so a change to any range must keep all ranges disjoint.
             */
            private static final InlineSupport.StateField STATE_0_OSErrorStrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_OSErrorStrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Inlined str-conversion helper with no node instance of its own. Its two state bits
             * occupy positions 1 and 2 of state_0_, and strNode__field1_ is its only child slot.
             * Because it is static, every OSErrorStrNodeGen instance shares it, and it acts on
             * whichever node is passed as the inlining target.
             */
            private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class,
                                            STATE_0_OSErrorStrNode_UPDATER.subUpdater(1, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", Node.class)
                            ));
            /**
             * Inlined repr helper. It owns all 32 bits of state_1_ and bits 3 to 10 of state_0_
             * (an 8-bit range starting at 3), plus the twelve slots reprNode__field2_ through
             * reprNode__field13_. Bit 0 stays free for this node's own specialization flag.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                                            STATE_1_OSErrorStrNode_UPDATER.subUpdater(0, 32),
                                            STATE_0_OSErrorStrNode_UPDATER.subUpdater(3, 8),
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
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)
                            ));

                        /**
                         * Bit 0 marks the str specialization as active. Bits 1 and 2 belong to the
                         * str helper and bits 3 to 10 to the repr helper.
                         */
                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
                        /**
                         * Written only through the repr helper's updater; this class never touches
                         * it directly.
                         */
                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

                        /**
                         * Regular cached children. They are null until the first specialization
                         * creates them, and the fast path treats null as not yet specialized.
                         */
                        @Node.Child private BaseExceptionAttrNode attrNode_;
                        @Node.Child private BaseExceptionBuiltins.StrNode baseStrNode_;
                            /**
                             * Slots owned by the inlined helpers and accessed through the
                             * ReferenceField handles declared above. Their names encode helper and
                             * index, so renaming one breaks the matching handle lookup.
                             */
                            @Node.Child @InlineSupport.UnsafeAccessedField private Node strNode__field1_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
                            /**
                             * A cached value rather than a child node, kept for the repr helper.
                             * Being compilation-final, compiled code may treat its current content
                             * as a constant.
                             */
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
                        @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

                        private OSErrorStrNodeGen() {
                        }

                        /**
                         * Fast path. If bit 0 is set, arg is a PBaseException and all three cached
                         * children are present, str runs with this node as the inlining target.
                         * Any other combination, including a non-exception arg, goes to the slow
                         * path.
                         */
                        @Override
                        @HostCompilerDirectives.InliningRoot
                        public Object execute(VirtualFrame frameValue, Object arg) {
                            int state_0 = state_0_;
                            if ((state_0 & 0b1) != 0 && arg instanceof PBaseException) {
                                PBaseException arg_ = (PBaseException) arg;
                                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                                // Each child is re-read into a local and null-checked. A missing
                                // child routes the call to specialization instead of failing.
                                if (attrNode__ != null) {
                                    BaseExceptionBuiltins.StrNode baseStrNode__ = this.baseStrNode_;
                                    if (baseStrNode__ != null) {
                                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                                        if (simpleTruffleStringFormatNode__ != null) {
                                            // The node itself is the inlining target, which is how
                                            // the static inlined helpers find their state bits and
                                            // reference slots on this instance.
                                            Node inliningTarget__ = this;
                                            return str(frameValue, arg_, inliningTarget__, attrNode__, baseStrNode__, INLINED_STR_NODE_, INLINED_REPR_NODE_, simpleTruffleStringFormatNode__);
                                        }
                                    }
                                }
                            }
                            // Drops out of compiled code and invalidates it, because the slow path
                            // is about to insert children and change the state that compiled code
                            // assumed.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            return executeAndSpecialize(frameValue, arg);
                        }

                        /**
                         * Slow path. It creates the three children, publishes each, sets bit 0,
                         * and computes the result within the same call, so the first call still
                         * returns a proper value.
                         */
                        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg) {
                            int state_0 = state_0_;
                            Node inliningTarget__ = null;
                            if (arg instanceof PBaseException) {
                                PBaseException arg_ = (PBaseException) arg;
                                inliningTarget__ = this;
                                // insert adopts the new child into this node's tree, giving it a
                                // parent before it is stored and used.
                                BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                                // Enforces the never-default contract: a null child would be
                                // indistinguishable from the unspecialized state that the fast
                                // path checks for.
                                Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                // Orders the writes that built the child before the field store,
                                // so another thread that reads attrNode_ sees a fully constructed
                                // node.
                                VarHandle.storeStoreFence();
                                this.attrNode_ = attrNode__;
                                BaseExceptionBuiltins.StrNode baseStrNode__ = this.insert((BaseExceptionBuiltinsFactory.StrNodeFactory.create()));
                                Objects.requireNonNull(baseStrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.baseStrNode_ = baseStrNode__;
                                StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                                Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                                // The state bit is written last, after all three children have
                                // been stored.
                                this.state_0_ = state_0 = state_0 | 0b1;
                                // The first call goes through the same str method and helpers as
                                // the fast path, so first and later calls produce the same result.
                                return str(frameValue, arg_, inliningTarget__, attrNode__, baseStrNode__, INLINED_STR_NODE_, INLINED_REPR_NODE_, simpleTruffleStringFormatNode__);
                            }
                            // Reached for any arg that is not a PBaseException, including null.
                            // The exception reports this node and the offending value.
                            throw new UnsupportedSpecializationException(this, null, arg);
                        }

            
        }
    }

    /**
     * Factory for the reduce node. Like the str factory, it has a single no-argument create and a
     * caller-supplied operand.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorReduceNode.class)
    public static final class OSErrorReduceNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorReduceNode> {

        private OSErrorReduceNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorReduceNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorReduceNode.class;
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
        public OsErrorBuiltins.OSErrorReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorReduceNode> getInstance() {
            return OSErrorReduceNodeFactory.OS_ERROR_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorReduceNode create() {
            return new OSErrorReduceNodeFactory.OSErrorReduceNodeGen();
        }

        private static final OSErrorReduceNodeFactory OS_ERROR_REDUCE_NODE_FACTORY_INSTANCE = new OSErrorReduceNodeFactory();

        /**
         * Node for reduce with one specialization on PBaseException receivers. It combines three
         * inlined helpers with two regular cached children.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorReduceNode.class)
        public static final class OSErrorReduceNodeGen extends OsErrorBuiltins.OSErrorReduceNode {

            /**
             * Single state handle; all three inlined helpers take sub-ranges of state_0_.
             */
            private static final InlineSupport.StateField STATE_0_OSErrorReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined args getter. It uses 7 bits at positions 1 to 7 of state_0_ and the four
             * slots getArgsNode__field1_ through getArgsNode__field4_.
             */
            private static final ExceptionNodes.GetArgsNode INLINED_GET_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class,
                                            STATE_0_OSErrorReduceNode_UPDATER.subUpdater(1, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field1_", TruffleString.FromJavaStringNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field3_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field4_", TruffleString.SwitchEncodingNode.class)
                            ));
            /**
             * Inlined class getter. It uses 12 bits at positions 8 to 19 and two slots.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.class,
                                            STATE_0_OSErrorReduceNode_UPDATER.subUpdater(8, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)
                            ));
            /**
             * Inlined scalar item getter. It uses 10 bits at positions 20 to 29 and two slots.
             * Together with bit 0, bits 0 through 29 of state_0_ are in use, which leaves two bits
             * free for any new helper.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(
                            InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class,
                                            STATE_0_OSErrorReduceNode_UPDATER.subUpdater(20, 10),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class)
                            ));

                        /**
                         * Holds bit 0 for the reduce specialization and the bit ranges of all
                         * three inlined helpers.
                         */
                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsNode__field1_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgsNode__field2_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getArgsNode__field3_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsNode__field4_;
                        /**
                         * Created on the first call and never replaced afterwards, since the fast
                         * path keeps using it while bit 0 stays set.
                         */
                        @Node.Child private BaseExceptionAttrNode attrNode_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
                        /**
                         * Second regular cached child. Together with attrNode_, it must be
                         * non-null for the fast path to run.
                         */
                        @Node.Child private GetDictIfExistsNode getDictNode_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
                            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;

                        private OSErrorReduceNodeGen() {
                        }

                        /**
                         * Fast path, mirroring the str node. It also fetches the PythonLanguage
                         * for this node on every call and passes it to the static reduce method
                         * with all helpers and children.
                         */
                        @Override
                        @HostCompilerDirectives.InliningRoot
                        public Object execute(VirtualFrame frameValue, Object arg) {
                            int state_0 = state_0_;
                            if ((state_0 & 0b1) != 0 && arg instanceof PBaseException) {
                                PBaseException arg_ = (PBaseException) arg;
                                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                                if (attrNode__ != null) {
                                    GetDictIfExistsNode getDictNode__ = this.getDictNode_;
                                    if (getDictNode__ != null) {
                                        Node inliningTarget__ = this;
                                        // Looked up per call rather than stored in a field; the
                                        // slow path looks it up the same way, so both paths pass
                                        // the same kind of value.
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        return OsErrorBuiltins.OSErrorReduceNode.reduce(arg_, inliningTarget__, INLINED_GET_ARGS_NODE_, attrNode__, INLINED_GET_CLASS_NODE_, getDictNode__, INLINED_GET_ITEM_NODE_, language__);
                                    }
                                }
                            }
                            // Invalidates compiled code before specializing, because the slow path
                            // changes state_0_ and inserts children.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            return executeAndSpecialize(arg);
                        }

                        /**
                         * Slow path. It takes no frame because reduce receives none. It creates
                         * attrNode_ and then getDictNode_, publishes each behind a fence, sets bit
                         * 0, and returns reduce's result for this first call.
                         */
                        private Object executeAndSpecialize(Object arg) {
                            int state_0 = state_0_;
                            PythonLanguage language__ = null;
                            Node inliningTarget__ = null;
                            if (arg instanceof PBaseException) {
                                PBaseException arg_ = (PBaseException) arg;
                                inliningTarget__ = this;
                                BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                                Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.attrNode_ = attrNode__;
                                // Built through the node's own static create rather than a
                                // separate factory; the never-null check still applies to it.
                                GetDictIfExistsNode getDictNode__ = this.insert((GetDictIfExistsNode.create()));
                                Objects.requireNonNull(getDictNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.getDictNode_ = getDictNode__;
                                language__ = PythonLanguage.get(this);
                                // Setting bit 0 after both children are stored means that later
                                // fast-path calls find everything they check.
                                this.state_0_ = state_0 = state_0 | 0b1;
                                return OsErrorBuiltins.OSErrorReduceNode.reduce(arg_, inliningTarget__, INLINED_GET_ARGS_NODE_, attrNode__, INLINED_GET_CLASS_NODE_, getDictNode__, INLINED_GET_ITEM_NODE_, language__);
                            }
                            // Thrown only when the receiver is not a PBaseException; no state is
                            // changed in that case.
                            throw new UnsupportedSpecializationException(this, null, arg);
                        }

            
        }
    }

    /**
     * Factory for the characters-written accessor. Unlike the str and reduce factories, it builds
     * nodes whose operands come from ReadArgumentNode children passed in as an array.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorCharsWrittenNode.class)
    public static final class OSErrorCharsWrittenNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorCharsWrittenNode> {

        private OSErrorCharsWrittenNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorCharsWrittenNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorCharsWrittenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode entries: the node evaluates two operands from the frame itself
            // on each call.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with a single ReadArgumentNode[] parameter, which is what createNode
            // accepts.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorCharsWrittenNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode[]. null is
            // forwarded, so the constructor's null handling decides the children. For example,
            // createNode(new ReadArgumentNode[2]) succeeds, while createNode(a, b) throws
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorCharsWrittenNode> getInstance() {
            return OSErrorCharsWrittenNodeFactory.OS_ERROR_CHARS_WRITTEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorCharsWrittenNode create(ReadArgumentNode[] arguments) {
            return new OSErrorCharsWrittenNodeFactory.OSErrorCharsWrittenNodeGen(arguments);
        }

        private static final OSErrorCharsWrittenNodeFactory OS_ERROR_CHARS_WRITTEN_NODE_FACTORY_INSTANCE = new OSErrorCharsWrittenNodeFactory();

        /**
         * Node with two specializations on the first operand, chosen by the inherited guard
         * isInvalid. Bit 0b1 is set when the guard holds, and bit 0b10 when it does not.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorCharsWrittenNode.class)
        public static final class OSErrorCharsWrittenNodeGen extends OsErrorBuiltins.OSErrorCharsWrittenNode {

                    /**
                     * Operand readers. Index 0 must yield the PBaseException; the value from index
                     * 1 is passed through to generic unchanged.
                     */
                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;

                    /**
                     * Bits 0 and 1 record which specializations have been seen. Both can be set
                     * once each case has occurred.
                     */
                    @CompilerDirectives.CompilationFinal private int state_0_;

                        /**
                         * Cached child used only by the second specialization, where isInvalid is
                         * false.
                         */
                        @Node.Child private BaseExceptionAttrNode generic1_attrNode_;

                    /**
                     * A missing entry becomes null: with a null array both readers are null, and
                     * with a one-element array only arguments1_ is.
                     */
                    private OSErrorCharsWrittenNodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        int state_0 = this.state_0_;
                        // Both operands are evaluated before any state check, so each call runs
                        // both readers exactly once, whichever path follows.
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        // Zero state means no specialization has been activated yet, so all checks
                        // are skipped and the call specializes.
                        if (state_0 != 0) {
                            if (arguments0Value instanceof PBaseException) {
                                PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                                // The first case is tried first. It passes the node as
                                // inliningTarget rather than an attr node, so it needs no cached
                                // child.
                                if ((state_0 & 0b1) != 0 && isInvalid(arguments0Value_)) {
                                    Node inliningTarget_ = this;
                                    return OsErrorBuiltins.OSErrorCharsWrittenNode.generic(arguments0Value_, arguments1Value, inliningTarget_);
                                }
                                // The second case tests the negated guard, so for any given
                                // exception at most one branch matches. Example: with state 0b11
                                // and isInvalid false, the first branch is skipped and the second
                                // runs with generic1_attrNode_.
                                if ((state_0 & 0b10) != 0) {
                                    BaseExceptionAttrNode attrNode__ = this.generic1_attrNode_;
                                    if (attrNode__ != null && !isInvalid(arguments0Value_)) {
                                        return OsErrorBuiltins.OSErrorCharsWrittenNode.generic(arguments0Value_, arguments1Value, attrNode__);
                                    }
                                }
                            }
                        }
                        // Reached when neither active case fits the current operands, for example
                        // when bit 0b10 is not yet set and isInvalid is false.
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(arguments0Value, arguments1Value);
                    }

                    /**
                     * Chooses the specialization by evaluating isInvalid on the operand. The two
                     * conditions are complementary, so any PBaseException activates one of them.
                     */
                    private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                        int state_0 = this.state_0_;
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0_ = (PBaseException) arguments0Value;
                            Node inliningTarget_ = null;
                            if (isInvalid(arguments0_)) {
                                inliningTarget_ = this;
                                // No child has to be built, so the bit is recorded and generic is
                                // called at once.
                                this.state_0_ = state_0 = state_0 | 0b1;
                                return OsErrorBuiltins.OSErrorCharsWrittenNode.generic(arguments0_, arguments1Value, inliningTarget_);
                            }
                            if (!isInvalid(arguments0_)) {
                                // Creates a fresh attr node each time this branch runs and
                                // overwrites generic1_attrNode_. After bit 0b10 is set, the fast
                                // path normally prevents reaching this again.
                                BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                                Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.generic1_attrNode_ = attrNode__;
                                this.state_0_ = state_0 = state_0 | 0b10;
                                return OsErrorBuiltins.OSErrorCharsWrittenNode.generic(arguments0_, arguments1Value, attrNode__);
                            }
                        }
                        // Only for a first operand that is not a PBaseException. The reader nodes
                        // are passed along so the failure can be traced to its arguments.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
                    }

            
        }
    }

    /**
     * Factory for the winerror accessor. It has the same shape as the characters-written factory:
     * one ReadArgumentNode[] argument, two operands and no guard-based split.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorWinerrorNode.class)
    public static final class OSErrorWinerrorNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorWinerrorNode> {

        private OSErrorWinerrorNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorWinerrorNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorWinerrorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorWinerrorNode createNode(Object... arguments) {
            // Same contract as the other accessor factories: exactly one argument, which is null
            // or a ReadArgumentNode[].
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorWinerrorNode> getInstance() {
            return OSErrorWinerrorNodeFactory.OS_ERROR_WINERROR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorWinerrorNode create(ReadArgumentNode[] arguments) {
            return new OSErrorWinerrorNodeFactory.OSErrorWinerrorNodeGen(arguments);
        }

        private static final OSErrorWinerrorNodeFactory OS_ERROR_WINERROR_NODE_FACTORY_INSTANCE = new OSErrorWinerrorNodeFactory();

        /**
         * Single-specialization accessor: any PBaseException first operand, one cached attr node,
         * and bit 0 of state_0_.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorWinerrorNode.class)
        public static final class OSErrorWinerrorNodeGen extends OsErrorBuiltins.OSErrorWinerrorNode {

                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;

                    @CompilerDirectives.CompilationFinal private int state_0_;

                        /**
                         * Set once on the first call that receives a PBaseException, and reused by
                         * every later fast-path call.
                         */
                        @Node.Child private BaseExceptionAttrNode attrNode_;

                    /**
                     * Copies up to two readers; absent positions stay null.
                     */
                    private OSErrorWinerrorNodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        // Reads the state before evaluating the operands, then evaluates both
                        // readers unconditionally.
                        int state_0 = this.state_0_;
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        // Nonzero state can only be bit 0 here, so this check is equivalent to
                        // testing that bit.
                        if (state_0 != 0) {
                            if (arguments0Value instanceof PBaseException) {
                                PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                                if (attrNode__ != null) {
                                    // Hands the exception, the untouched second operand and the
                                    // cached attr node to the inherited generic method.
                                    return generic(arguments0Value_, arguments1Value, attrNode__);
                                }
                            }
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(arguments0Value, arguments1Value);
                    }

                    /**
                     * Creates and publishes the attr node, sets bit 0, and answers the first call
                     * through the same generic method as the fast path.
                     */
                    private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                        int state_0 = this.state_0_;
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0_ = (PBaseException) arguments0Value;
                            BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                            Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.attrNode_ = attrNode__;
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return generic(arguments0_, arguments1Value, attrNode__);
                        }
                        // Thrown when the first operand is not a PBaseException. The state stays
                        // zero, so the next call tries to specialize again.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
                    }

            
        }
    }

    /**
     * Factory for the filename2 accessor, following the same one-array construction contract as
     * the winerror factory.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorFilename2Node.class)
    public static final class OSErrorFilename2NodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorFilename2Node> {

        private OSErrorFilename2NodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorFilename2Node> getNodeClass() {
            return OsErrorBuiltins.OSErrorFilename2Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorFilename2Node createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorFilename2Node> getInstance() {
            return OSErrorFilename2NodeFactory.OS_ERROR_FILENAME2NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorFilename2Node create(ReadArgumentNode[] arguments) {
            return new OSErrorFilename2NodeFactory.OSErrorFilename2NodeGen(arguments);
        }

        private static final OSErrorFilename2NodeFactory OS_ERROR_FILENAME2NODE_FACTORY_INSTANCE = new OSErrorFilename2NodeFactory();

        /**
         * Accessor node with a single specialization for PBaseException first operands, backed by
         * one cached attr node.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorFilename2Node.class)
        public static final class OSErrorFilename2NodeGen extends OsErrorBuiltins.OSErrorFilename2Node {

                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;

                    @CompilerDirectives.CompilationFinal private int state_0_;

                        @Node.Child private BaseExceptionAttrNode attrNode_;

                    /**
                     * Null-safe copy of the first two readers; extra entries in a longer array are
                     * ignored.
                     */
                    private OSErrorFilename2NodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        // Both operands are computed before the state is examined, so their
                        // evaluation happens even on the specialization path.
                        int state_0 = this.state_0_;
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        if (state_0 != 0) {
                            if (arguments0Value instanceof PBaseException) {
                                PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                                // A null attr node means the first call has not finished
                                // specializing, so the call goes to the slow path.
                                if (attrNode__ != null) {
                                    return generic(arguments0Value_, arguments1Value, attrNode__);
                                }
                            }
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(arguments0Value, arguments1Value);
                    }

                    /**
                     * Specializes on the first PBaseException seen. The node and bit are set
                     * before generic runs, so an exception thrown by generic still leaves the node
                     * specialized.
                     */
                    private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                        int state_0 = this.state_0_;
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0_ = (PBaseException) arguments0Value;
                            BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                            Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.attrNode_ = attrNode__;
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return generic(arguments0_, arguments1Value, attrNode__);
                        }
                        // A non-exception first operand ends here without changing state.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
                    }

            
        }
    }

    /**
     * Factory for the filename accessor. Its construction and signatures match the filename2
     * factory.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorFilenameNode.class)
    public static final class OSErrorFilenameNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorFilenameNode> {

        private OSErrorFilenameNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorFilenameNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorFilenameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorFilenameNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorFilenameNode> getInstance() {
            return OSErrorFilenameNodeFactory.OS_ERROR_FILENAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorFilenameNode create(ReadArgumentNode[] arguments) {
            return new OSErrorFilenameNodeFactory.OSErrorFilenameNodeGen(arguments);
        }

        private static final OSErrorFilenameNodeFactory OS_ERROR_FILENAME_NODE_FACTORY_INSTANCE = new OSErrorFilenameNodeFactory();

        /**
         * Accessor node with one specialization: any PBaseException receiver, a cached attr node,
         * and bit 0 as the active flag.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorFilenameNode.class)
        public static final class OSErrorFilenameNodeGen extends OsErrorBuiltins.OSErrorFilenameNode {

                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;

                    @CompilerDirectives.CompilationFinal private int state_0_;

                        @Node.Child private BaseExceptionAttrNode attrNode_;

                    /**
                     * With an array longer than two, only indices 0 and 1 are used.
                     */
                    private OSErrorFilenameNodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        // Local copy of the state, so the checks below see one consistent value
                        // for this call.
                        int state_0 = this.state_0_;
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        if (state_0 != 0) {
                            if (arguments0Value instanceof PBaseException) {
                                PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                                if (attrNode__ != null) {
                                    // The second operand goes to generic as read, without type
                                    // checks, so any value it produces is accepted here.
                                    return generic(arguments0Value_, arguments1Value, attrNode__);
                                }
                            }
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(arguments0Value, arguments1Value);
                    }

                    /**
                     * First-call path: creates the attr node behind a store fence, records bit 0,
                     * then delegates.
                     */
                    private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                        int state_0 = this.state_0_;
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0_ = (PBaseException) arguments0Value;
                            BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                            Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.attrNode_ = attrNode__;
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return generic(arguments0_, arguments1Value, attrNode__);
                        }
                        // Reports both readers and both values when the receiver type is
                        // unsupported.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
                    }

            
        }
    }

    /**
     * Factory for the strerror accessor; like the other accessor factories, it expects one
     * ReadArgumentNode[].
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorStrerrorNode.class)
    public static final class OSErrorStrerrorNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorStrerrorNode> {

        private OSErrorStrerrorNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorStrerrorNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorStrerrorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorStrerrorNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorStrerrorNode> getInstance() {
            return OSErrorStrerrorNodeFactory.OS_ERROR_STRERROR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorStrerrorNode create(ReadArgumentNode[] arguments) {
            return new OSErrorStrerrorNodeFactory.OSErrorStrerrorNodeGen(arguments);
        }

        private static final OSErrorStrerrorNodeFactory OS_ERROR_STRERROR_NODE_FACTORY_INSTANCE = new OSErrorStrerrorNodeFactory();

        /**
         * Accessor node sharing the pattern used by the filename and winerror nodes: one cached
         * attr node and one state bit.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorStrerrorNode.class)
        public static final class OSErrorStrerrorNodeGen extends OsErrorBuiltins.OSErrorStrerrorNode {

                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;

                    @CompilerDirectives.CompilationFinal private int state_0_;

                        @Node.Child private BaseExceptionAttrNode attrNode_;

                    /**
                     * Missing reader positions are left null rather than rejected at construction.
                     */
                    private OSErrorStrerrorNodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        // Evaluates the exception reader, then the value reader, in that fixed
                        // order.
                        int state_0 = this.state_0_;
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        if (state_0 != 0) {
                            if (arguments0Value instanceof PBaseException) {
                                PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                                // Fast path once the attr node has been published and bit 0 is
                                // set.
                                if (attrNode__ != null) {
                                    return generic(arguments0Value_, arguments1Value, attrNode__);
                                }
                            }
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(arguments0Value, arguments1Value);
                    }

                    /**
                     * Runs after invalidation. It builds the attr node, publishes it, sets bit 0
                     * and delegates.
                     */
                    private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                        int state_0 = this.state_0_;
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0_ = (PBaseException) arguments0Value;
                            BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                            Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.attrNode_ = attrNode__;
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return generic(arguments0_, arguments1Value, attrNode__);
                        }
                        // Reached only when operand 0 is not a PBaseException.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
                    }

            
        }
    }

    /**
     * Factory for the errno accessor, the last of the accessor factories with the two-reader
     * shape.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorErrnoNode.class)
    public static final class OSErrorErrnoNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorErrnoNode> {

        private OSErrorErrnoNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorErrnoNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorErrnoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorErrnoNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorErrnoNode> getInstance() {
            return OSErrorErrnoNodeFactory.OS_ERROR_ERRNO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorErrnoNode create(ReadArgumentNode[] arguments) {
            return new OSErrorErrnoNodeFactory.OSErrorErrnoNodeGen(arguments);
        }

        private static final OSErrorErrnoNodeFactory OS_ERROR_ERRNO_NODE_FACTORY_INSTANCE = new OSErrorErrnoNodeFactory();

        /**
         * Accessor node for errno with one specialization keyed on a PBaseException receiver and a
         * cached attr node.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorErrnoNode.class)
        public static final class OSErrorErrnoNodeGen extends OsErrorBuiltins.OSErrorErrnoNode {

                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;

                    @CompilerDirectives.CompilationFinal private int state_0_;

                        @Node.Child private BaseExceptionAttrNode attrNode_;

                    /**
                     * Keeps references to the first two readers, or null where the array is null
                     * or too short.
                     */
                    private OSErrorErrnoNodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        // Snapshot of the state taken before the operands are evaluated.
                        int state_0 = this.state_0_;
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        if (state_0 != 0) {
                            if (arguments0Value instanceof PBaseException) {
                                PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                                BaseExceptionAttrNode attrNode__ = this.attrNode_;
                                if (attrNode__ != null) {
                                    // Delegates with the cached attr node once specialization has
                                    // completed.
                                    return generic(arguments0Value_, arguments1Value, attrNode__);
                                }
                            }
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(arguments0Value, arguments1Value);
                    }

                    /**
                     * Specializes on the first PBaseException. Subsequent calls reuse the node
                     * stored in attrNode_.
                     */
                    private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                        int state_0 = this.state_0_;
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0_ = (PBaseException) arguments0Value;
                            BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                            Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.attrNode_ = attrNode__;
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return generic(arguments0_, arguments1Value, attrNode__);
                        }
                        // Unsupported first operand. The state stays zero and no child is
                        // inserted.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
                    }

            
        }
    }

    /**
     * Factory for the init node. It expects three readers supplying the exception, the positional
     * array and the keyword array.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorInitNode.class)
    public static final class OSErrorInitNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorInitNode> {

        private OSErrorInitNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorInitNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode entries, one per operand evaluated by the frame-driven
            // execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorInitNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<OsErrorBuiltins.OSErrorInitNode> getInstance() {
            return OSErrorInitNodeFactory.OS_ERROR_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorInitNode create(ReadArgumentNode[] arguments) {
            return new OSErrorInitNodeFactory.OSErrorInitNodeGen(arguments);
        }

        private static final OSErrorInitNodeFactory OS_ERROR_INIT_NODE_FACTORY_INSTANCE = new OSErrorInitNodeFactory();

        /**
         * Init node with a single specialization keyed on bit 0. It has two entry points: one
         * takes typed self, args and kwargs from a caller, and one reads them through its argument
         * nodes.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorInitNode.class)
        public static final class OSErrorInitNodeGen extends OsErrorBuiltins.OSErrorInitNode {

            /**
             * Handle over state_0_, shared by five of the six inlined helpers and this node's own
             * bit 0.
             */
            private static final InlineSupport.StateField STATE_0_OSErrorInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Handle over state_1_, used only by the size-conversion helper.
             */
            private static final InlineSupport.StateField STATE_1_OSErrorInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Inlined class getter using 12 bits at positions 1 to 12 of state_0_ and two
             * reference slots.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.class,
                                            STATE_0_OSErrorInitNode_UPDATER.subUpdater(1, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)
                            ));
            /**
             * Inlined cached-slot lookup using 8 bits at positions 13 to 20 and one Object slot.
             */
            private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                                            STATE_0_OSErrorInitNode_UPDATER.subUpdater(13, 8),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Object.class)
                            ));
            /**
             * Inlined number check using 8 bits at positions 21 to 28 and one child slot.
             */
            private static final PyNumberCheckNode INLINED_PY_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyNumberCheckNode.class,
                                            STATE_0_OSErrorInitNode_UPDATER.subUpdater(21, 8),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyNumberCheckNode__field1_", Node.class)
                            ));
            /**
             * Size conversion needs 5 bits, which no longer fit after bit 28 alongside the one-bit
             * helpers, so it uses bits 0 to 4 of state_1_.
             */
            private static final PyNumberAsSizeNode INLINED_PY_NUMBER_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                                            STATE_1_OSErrorInitNode_UPDATER.subUpdater(0, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyNumberAsSizeNode__field1_", Node.class)
                            ));
            /**
             * One bit each for the positional-count check (bit 29) and the raise helper (bit 30)
             * below; neither uses reference fields.
             */
            private static final PyArgCheckPositionalNode INLINED_CHECK_POSITIONAL_NODE_ = PyArgCheckPositionalNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyArgCheckPositionalNode.class,
                                            STATE_0_OSErrorInitNode_UPDATER.subUpdater(29, 1)
                            ));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_OSErrorInitNode_UPDATER.subUpdater(30, 1)
                            ));

                        /**
                         * Bit 0 is the init specialization flag; bits 1 to 30 hold the inlined
                         * helpers' state.
                         */
                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
                        /**
                         * Holds only the size-conversion helper's 5 bits.
                         */
                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

                        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
                        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

                        /**
                         * Cached value for the slot lookup, kept compilation-final so compiled
                         * code can fold it.
                         */
                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field1_;

                        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyNumberCheckNode__field1_;

                        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyNumberAsSizeNode__field1_;

                        /**
                         * The only regular cached child. Together with bit 0, its presence enables
                         * the fast path of both execute methods.
                         */
                        @Node.Child private BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode_;


                    /**
                     * Readers used only by the frame-driven execute; the typed execute ignores
                     * them.
                     */
                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;
                    @Node.Child private ReadArgumentNode arguments2_;

                    /**
                     * Copies up to three readers, leaving any missing position null.
                     */
                    private OSErrorInitNodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                            this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

                    /**
                     * Typed entry. The parameters already carry the required types, so only bit 0
                     * and the cached base init node are checked. The slow path it may fall back to
                     * re-checks the types, and that check always passes for this entry.
                     */
                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue, PBaseException self, Object[] args, PKeyword[] kwargs) {
                        int state_0 = this.state_0_;
                        if ((state_0 & 0b1) != 0) {
                            BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                            if (baseInitNode__ != null) {
                                Node inliningTarget__ = this;
                                // Passes self, args and kwargs unchanged, with this node as the
                                // inlining target for all six helpers.
                                return OsErrorBuiltins.OSErrorInitNode.initNoArgs(frameValue, self, args, kwargs, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_SLOTS_, INLINED_PY_NUMBER_CHECK_NODE_, INLINED_PY_NUMBER_AS_SIZE_NODE_, INLINED_CHECK_POSITIONAL_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                            }
                        }
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(frameValue, self, args, kwargs);
                    }

                    /**
                     * Frame-driven entry. It reads three operands and requires exactly
                     * PBaseException, Object[] and PKeyword[] before taking the fast path.
                     */
                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        int state_0 = this.state_0_;
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        Object arguments2Value = this.arguments2_.execute(frameValue);
                        if ((state_0 & 0b1) != 0) {
                            if (arguments0Value instanceof PBaseException) {
                                PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                                // A positional value of any other type, such as a Python tuple
                                // object, fails this check and ends in
                                // UnsupportedSpecializationException via the slow path.
                                if (arguments1Value instanceof Object[]) {
                                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                                    if (arguments2Value instanceof PKeyword[]) {
                                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                                        BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                                        if (baseInitNode__ != null) {
                                            Node inliningTarget__ = this;
                                            return OsErrorBuiltins.OSErrorInitNode.initNoArgs(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_SLOTS_, INLINED_PY_NUMBER_CHECK_NODE_, INLINED_PY_NUMBER_AS_SIZE_NODE_, INLINED_CHECK_POSITIONAL_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                                        }
                                    }
                                }
                            }
                        }
                        // Also reached on the very first call, when bit 0 is clear and
                        // baseInitNode_ is still null.
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value);
                    }

                    /**
                     * Shared slow path for both entry points. It type-checks the three operands,
                     * inserts the base init node, sets bit 0, and delegates to initNoArgs with all
                     * helpers.
                     */
                    private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                        int state_0 = this.state_0_;
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0_ = (PBaseException) arguments0Value;
                            if (arguments1Value instanceof Object[]) {
                                Object[] arguments1_ = (Object[]) arguments1Value;
                                if (arguments2Value instanceof PKeyword[]) {
                                    PKeyword[] arguments2_ = (PKeyword[]) arguments2Value;
                                    Node inliningTarget__ = this;
                                    // The base init node comes from its own factory's create,
                                    // which is also marked never-default.
                                    BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                                    Objects.requireNonNull(baseInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    VarHandle.storeStoreFence();
                                    this.baseInitNode_ = baseInitNode__;
                                    // Set after the child store, so both entry points' fast paths
                                    // find a non-null child once the bit is visible.
                                    this.state_0_ = state_0 = state_0 | 0b1;
                                    return OsErrorBuiltins.OSErrorInitNode.initNoArgs(frameValue, arguments0_, arguments1_, arguments2_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_SLOTS_, INLINED_PY_NUMBER_CHECK_NODE_, INLINED_PY_NUMBER_AS_SIZE_NODE_, INLINED_CHECK_POSITIONAL_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                        // Thrown when any operand has the wrong type. The three readers are
                        // reported even if the typed entry was used.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
                    }

            
        }
    }

    /**
     * Factory for the object-creation node. It is declared protected, unlike the other factories,
     * yet getFactories still includes it.
     */
    @GeneratedBy(OsErrorBuiltins.OSErrorNewNode.class)
    protected static final class OSErrorNewNodeFactory implements NodeFactory<OsErrorBuiltins.OSErrorNewNode> {

        private OSErrorNewNodeFactory() {
        }

        @Override
        public Class<OsErrorBuiltins.OSErrorNewNode> getNodeClass() {
            return OsErrorBuiltins.OSErrorNewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public OsErrorBuiltins.OSErrorNewNode createNode(Object... arguments) {
            // Same single-argument rule as the init factory: one argument that is null or a
            // ReadArgumentNode[].
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Protected accessor for the singleton, matching the reduced visibility of the factory
         * class.
         */
        protected static NodeFactory<OsErrorBuiltins.OSErrorNewNode> getInstance() {
            return OSErrorNewNodeFactory.OS_ERROR_NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OsErrorBuiltins.OSErrorNewNode create(ReadArgumentNode[] arguments) {
            return new OSErrorNewNodeFactory.OSErrorNewNodeGen(arguments);
        }

        private static final OSErrorNewNodeFactory OS_ERROR_NEW_NODE_FACTORY_INSTANCE = new OSErrorNewNodeFactory();

        /**
         * Creation node with one specialization. It type-checks only the second and third operands
         * and passes the first operand to newCData as an unchecked Object.
         */
        @GeneratedBy(OsErrorBuiltins.OSErrorNewNode.class)
        protected static final class OSErrorNewNodeGen extends OsErrorBuiltins.OSErrorNewNode {

            /**
             * One state handle covers bit 0 and all six inlined helpers of this node.
             */
            private static final InlineSupport.StateField STATE_0_OSErrorNewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined cached-slot lookup using 8 bits at positions 1 to 8 and one Object slot.
             */
            private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                                            STATE_0_OSErrorNewNode_UPDATER.subUpdater(1, 8),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Object.class)
                            ));
            /**
             * Inlined number check using bits 9 to 16 and one child slot.
             */
            private static final PyNumberCheckNode INLINED_PY_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyNumberCheckNode.class,
                                            STATE_0_OSErrorNewNode_UPDATER.subUpdater(9, 8),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyNumberCheckNode__field1_", Node.class)
                            ));
            /**
             * Inlined size conversion using bits 17 to 21. Unlike in the init node, it fits in
             * state_0_ because there is no class getter here.
             */
            private static final PyNumberAsSizeNode INLINED_PY_NUMBER_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class,
                                            STATE_0_OSErrorNewNode_UPDATER.subUpdater(17, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyNumberAsSizeNode__field1_", Node.class)
                            ));
            /**
             * Exact-class profile using 5 bits at 22 to 26 and no reference fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_IS_OS_ERROR_EXACT_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(
                            InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class,
                                            STATE_0_OSErrorNewNode_UPDATER.subUpdater(22, 5)
                            ));
            /**
             * One bit each for the positional-count check (bit 27) and the raise helper (bit 28)
             * below.
             */
            private static final PyArgCheckPositionalNode INLINED_CHECK_POSITIONAL_NODE_ = PyArgCheckPositionalNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyArgCheckPositionalNode.class,
                                            STATE_0_OSErrorNewNode_UPDATER.subUpdater(27, 1)
                            ));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_OSErrorNewNode_UPDATER.subUpdater(28, 1)
                            ));

                        /**
                         * Bit 0 flags the newCData specialization; bits 1 to 28 belong to the
                         * helpers.
                         */
                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

                        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field1_;

                        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyNumberCheckNode__field1_;

                        @Node.Child @InlineSupport.UnsafeAccessedField private Node pyNumberAsSizeNode__field1_;

                        /**
                         * First regular cached child, created on the first call and required by
                         * the fast path.
                         */
                        @Node.Child private BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode_;

                        /**
                         * Second cached child, created after the language lookup in the slow path,
                         * and also required by the fast path.
                         */
                        @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;


                    @Node.Child private ReadArgumentNode arguments0_;
                    @Node.Child private ReadArgumentNode arguments1_;
                    @Node.Child private ReadArgumentNode arguments2_;

                    /**
                     * Copies up to three readers. The class operand reader at index 0 is never
                     * type-checked by this node.
                     */
                    private OSErrorNewNodeGen(ReadArgumentNode[] arguments) {
                            this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                            this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                            this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

                    /**
                     * Fast path. It requires bit 0, an Object[] second operand, a PKeyword[] third
                     * operand and both cached children. The PythonLanguage is fetched on each call
                     * rather than stored.
                     */
                    @Override
                    @HostCompilerDirectives.InliningRoot
                    public Object execute(VirtualFrame frameValue) {
                        int state_0 = this.state_0_;
                        Object arguments0Value = this.arguments0_.execute(frameValue);
                        Object arguments1Value = this.arguments1_.execute(frameValue);
                        Object arguments2Value = this.arguments2_.execute(frameValue);
                        if ((state_0 & 0b1) != 0) {
                            // The first operand is not checked at all, so any value read at
                            // position 0 reaches newCData.
                            if (arguments1Value instanceof Object[]) {
                                Object[] arguments1Value_ = (Object[]) arguments1Value;
                                if (arguments2Value instanceof PKeyword[]) {
                                    PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                                    BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                                    if (baseInitNode__ != null) {
                                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                                        if (getInstanceShape__ != null) {
                                            Node inliningTarget__ = this;
                                            PythonLanguage language__ = PythonLanguage.get(this);
                                            return OsErrorBuiltins.OSErrorNewNode.newCData(frameValue, arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_GET_SLOTS_, INLINED_PY_NUMBER_CHECK_NODE_, INLINED_PY_NUMBER_AS_SIZE_NODE_, INLINED_IS_OS_ERROR_EXACT_, INLINED_CHECK_POSITIONAL_NODE_, baseInitNode__, language__, getInstanceShape__, INLINED_RAISE_NODE_);
                                        }
                                    }
                                }
                            }
                        }
                        // Handles the first call as well as operands of unexpected types; the slow
                        // path decides whether to specialize or throw.
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value);
                    }

                    /**
                     * Slow path. It checks the two array operands, creates baseInitNode_ and then
                     * getInstanceShape_, publishes each behind a fence, fetches the language and
                     * sets bit 0.
                     */
                    private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                        int state_0 = this.state_0_;
                        PythonLanguage language__ = null;
                        Node inliningTarget__ = null;
                        if (arguments1Value instanceof Object[]) {
                            Object[] arguments1_ = (Object[]) arguments1Value;
                            if (arguments2Value instanceof PKeyword[]) {
                                PKeyword[] arguments2_ = (PKeyword[]) arguments2Value;
                                inliningTarget__ = this;
                                BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                                Objects.requireNonNull(baseInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.baseInitNode_ = baseInitNode__;
                                // Fetched at the point of specialization, the same way the fast
                                // path fetches it per call.
                                language__ = PythonLanguage.get(this);
                                TypeNodes.GetInstanceShape getInstanceShape__ = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.getInstanceShape_ = getInstanceShape__;
                                // Recorded only after both children are stored, so later calls see
                                // a complete set of cached nodes.
                                this.state_0_ = state_0 = state_0 | 0b1;
                                // The first call's result comes from newCData with exactly the
                                // same helpers and children that later fast-path calls use.
                                return OsErrorBuiltins.OSErrorNewNode.newCData(frameValue, arguments0Value, arguments1_, arguments2_, inliningTarget__, INLINED_GET_SLOTS_, INLINED_PY_NUMBER_CHECK_NODE_, INLINED_PY_NUMBER_AS_SIZE_NODE_, INLINED_IS_OS_ERROR_EXACT_, INLINED_CHECK_POSITIONAL_NODE_, baseInitNode__, language__, getInstanceShape__, INLINED_RAISE_NODE_);
                            }
                        }
                        // Thrown when the second operand is not an Object[] or the third is not a
                        // PKeyword[]; the first operand never causes this.
                        throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
                    }

            
        }
    }
}
