/*
 * Supplies the Truffle node classes and factories behind a set of codec builtins. getFactories
 * hands seven factories to the builtin registry, and each one builds a node with no constructor
 * arguments. On its first run a node checks that the receiver is a PythonObject, creates any child
 * node it needs, sets a bit in its state word, and then forwards to the builtin's own method along
 * with the helper nodes. The helper nodes are stored inline: each owns a fixed bit range in this
 * node's int state fields plus a set of reference fields. Three further node classes are built
 * through create() or reused through a shared uncached instance, and are not part of the factory
 * list.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargs;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotVarargsFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CreateCodePointIteratorNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.AppendCodePointNode;
import com.oracle.truffle.api.strings.TruffleStringBuilder.ToStringNode;
import com.oracle.truffle.api.strings.TruffleStringIterator.NextNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the builtin node factories and node classes. It has no instance state; everything is
 * reached through static members and nested classes.
 */
@GeneratedBy(CodecsTruffleModuleBuiltins.class)
public final class CodecsTruffleModuleBuiltinsFactory {

    /**
     * Returns the seven factories in a fixed order: init, call, encode, decode, incremental
     * encode, incremental decode and stream decode. List.of makes the list immutable, so callers
     * cannot register extra factories through it. LookupTextEncoding, GetEncodingNode and
     * MakeIncrementalcodecNode are left out because they are built directly with create() or
     * getUncached().
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CodecInitNodeFactory.getInstance(), CallApplyNodeFactory.getInstance(), EncodeNodeFactory.getInstance(), CodecDecodeNodeFactory.getInstance(), IncrementalEncodeNodeFactory.getInstance(), IncrementalDecodeNodeFactory.getInstance(), StreamDecodeNodeFactory.getInstance());
    }

    /**
     * Factory for CodecInitNode. Each factory in this class follows the same pattern: a single
     * private instance, a fixed node class, an execution signature with one Node slot per
     * argument, and one empty node signature.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.CodecInitNode.class)
    protected static final class CodecInitNodeFactory implements NodeFactory<CodecsTruffleModuleBuiltins.CodecInitNode> {

        /**
         * Eagerly created singleton. The constructor is private, so getInstance always returns
         * this same object.
         */
        private static final CodecInitNodeFactory CODEC_INIT_NODE_FACTORY_INSTANCE = new CodecInitNodeFactory();

        private CodecInitNodeFactory() {
        }

        @Override
        public Class<CodecsTruffleModuleBuiltins.CodecInitNode> getNodeClass() {
            return CodecsTruffleModuleBuiltins.CodecInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node slots, matching the three arguments of execute: the receiver, the
            // positional argument array and the keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no entries: the node takes no constructor arguments, and
            // createNode enforces that.
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument array. Any argument at all, even a single null, throws
         * IllegalArgumentException, because the only constructor takes nothing.
         */
        @Override
        public CodecsTruffleModuleBuiltins.CodecInitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<CodecsTruffleModuleBuiltins.CodecInitNode> getInstance() {
            return CODEC_INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a fresh, unadopted node. The caller has to insert it into a tree
         * before the inlined helpers can use it as their inlining target.
         */
        @NeverDefault
        public static CodecsTruffleModuleBuiltins.CodecInitNode create() {
            return new CodecsTruffleModuleBuiltinsFactory.CodecInitNodeFactory.CodecInitNodeGen();
        }

        /**
         * CodecInitNode with its five helper nodes stored inline. It uses no bit of its own to
         * mark itself active; every bit in its three state ints belongs to a helper.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.CodecInitNode.class)
        protected static final class CodecInitNodeGen extends CodecsTruffleModuleBuiltins.CodecInitNode {

            /**
             * Bit-field handles for state_0_ and state_1_. The inlined helpers below reach their
             * slices of these ints through sub-updaters of the handles.
             */
            private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The PyObjectSetAttr helper spans two state words. It gets bits 0–22 of state_0_
             * (offset 0, length 23) and bits 0–12 of state_1_ (offset 0, length 13), plus eleven
             * reference fields, setAttrNode__field2_ through setAttrNode__field12_. The field
             * names and types passed here must match the declared fields exactly, since they are
             * looked up reflectively through MethodHandles.lookup().
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, CodecInitNodeGen.STATE_0_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER.subUpdater(0, 23), CodecInitNodeGen.STATE_1_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field8_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field12_", Node.class)));
            /**
             * GetPythonObjectClassNode gets bits 23–25 of state_0_, which starts right after the
             * 23 bits held by setAttr, and two reference fields.
             */
            private static final GetClassNode.GetPythonObjectClassNode INLINED_GET_CLASS_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class, CodecInitNodeGen.STATE_0_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER.subUpdater(23, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field1_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field2_", Node.class)));
            /**
             * GetBaseClassNode gets bits 26–30 of state_0_ (offset 26, length 5). With the 23 bits
             * for setAttr and the 3 for getClass, this leaves only bit 31 of state_0_ unused.
             */
            private static final TypeNodes.GetBaseClassNode INLINED_GET_BASE_CLASS_NODE_ = TypeNodesFactory.GetBaseClassNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetBaseClassNode.class, CodecInitNodeGen.STATE_0_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER.subUpdater(26, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBaseClassNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBaseClassNode__field2_", Object.class)));
            /**
             * GetCachedTpSlotsNode gets bits 13–20 of state_1_, directly after the 13 bits setAttr
             * uses there, plus one Object field.
             */
            private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, CodecInitNodeGen.STATE_1_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER.subUpdater(13, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Object.class)));
            /**
             * A third state word is needed because state_0_ has one free bit and state_1_ has
             * eleven, and the init-slot call needs eleven contiguous bits with room to spare
             * elsewhere.
             */
            private static final InlineSupport.StateField STATE_2_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * CallSlotTpInitNode gets bits 0–10 of state_2_ and five reference fields, one of them
             * a CallNode.
             */
            private static final TpSlotVarargs.CallSlotTpInitNode INLINED_CALL_INIT_ = TpSlotVarargsFactory.CallSlotTpInitNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotVarargs.CallSlotTpInitNode.class, CodecInitNodeGen.STATE_2_CodecsTruffleModuleBuiltins_CodecInitNode_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callInit__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callInit__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callInit__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callInit__field4_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callInit__field5_", Node.class)));

            /**
             * Accessed through the StateField updaters instead of directly. CompilationFinal lets
             * compiled code treat the current bits as constants until deoptimization.
             */
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_2_;
            /**
             * This field and those below hold the children and cached values of the inlined
             * helpers. Each helper reads and writes them only through the ReferenceField handles
             * built in the static initializers, never by name.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode setAttrNode__field3_;
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object setAttrNode__field4_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field5_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field6_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field7_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private CallNode setAttrNode__field8_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field9_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field10_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field11_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttrNode__field12_;
            /**
             * Cached value and child for the inlined class lookup, bound to INLINED_GET_CLASS_.
             */
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object getClass__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getClass__field2_;
            /**
             * The base-class helper keeps a CStructAccess read node plus a cached Object in the
             * field after it.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private CStructAccess.ReadObjectNode getBaseClassNode__field1_;
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object getBaseClassNode__field2_;
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object getSlots__field1_;
            /**
             * Five child slots for the inlined init-slot call, bound to INLINED_CALL_INIT_ in the
             * order they are declared.
             */
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callInit__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callInit__field2_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callInit__field3_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private CallNode callInit__field4_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node callInit__field5_;

            /**
             * Private, so instances come only from CodecInitNodeFactory.create.
             */
            private CodecInitNodeGen() {
            }

            /**
             * Passes this node as the inlining target, so every inlined helper stores its state in
             * this instance's fields.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                // The only supported receiver is a PythonObject. There is no cached child to
                // create, so no specialize step is needed, and the call goes straight to init each
                // time.
                if (arg0Value instanceof PythonObject arg0Value_) {
                    Node inliningTarget__ = this;
                    return CodecsTruffleModuleBuiltins.CodecInitNode.init(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.CodecInitNodeFactory.CodecInitNodeGen.INLINED_SET_ATTR_NODE_, CodecsTruffleModuleBuiltinsFactory.CodecInitNodeFactory.CodecInitNodeGen.INLINED_GET_CLASS_, CodecsTruffleModuleBuiltinsFactory.CodecInitNodeFactory.CodecInitNodeGen.INLINED_GET_BASE_CLASS_NODE_, CodecsTruffleModuleBuiltinsFactory.CodecInitNodeFactory.CodecInitNodeGen.INLINED_GET_SLOTS_, CodecsTruffleModuleBuiltinsFactory.CodecInitNodeFactory.CodecInitNodeGen.INLINED_CALL_INIT_);
                }
                // Any receiver that is not a PythonObject ends here. Compiled code is invalidated,
                // and the raw receiver, args and kwargs are reported in the exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

        }

    }

    /**
     * Factory for CallApplyNode, built the same way as the init factory: a singleton, three Node
     * slots, and no constructor arguments.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.CallApplyNode.class)
    protected static final class CallApplyNodeFactory implements NodeFactory<CodecsTruffleModuleBuiltins.CallApplyNode> {

        private static final CallApplyNodeFactory CALL_APPLY_NODE_FACTORY_INSTANCE = new CallApplyNodeFactory();

        private CallApplyNodeFactory() {
        }

        @Override
        public Class<CodecsTruffleModuleBuiltins.CallApplyNode> getNodeClass() {
            return CodecsTruffleModuleBuiltins.CallApplyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsTruffleModuleBuiltins.CallApplyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<CodecsTruffleModuleBuiltins.CallApplyNode> getInstance() {
            return CALL_APPLY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.CallApplyNode create() {
            return new CodecsTruffleModuleBuiltinsFactory.CallApplyNodeFactory.CallApplyNodeGen();
        }

        /**
         * CallApplyNode with an inlined PyObjectGetAttr and a CallNode child that is created on
         * first use.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.CallApplyNode.class)
        protected static final class CallApplyNodeGen extends CodecsTruffleModuleBuiltins.CallApplyNode {

            private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_CallApplyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 of state_0_ marks the call specialization as active, so PyObjectGetAttr starts
             * at offset 1 and takes bits 1–2.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, CallApplyNodeGen.STATE_0_CodecsTruffleModuleBuiltins_CallApplyNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));

            /**
             * Bit 0 is the active flag for the single specialization, and bits 1–2 belong to the
             * inlined getAttr.
             */
            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field2_;
            /**
             * A regular child, not an inlined one. It stays null until executeAndSpecialize
             * inserts a CallNode.
             */
            @Child
            private CallNode callNode_;

            private CallApplyNodeGen() {
            }

            /**
             * Fast path: it runs only when bit 0 is set and the receiver is a PythonObject.
             * Otherwise control drops into the interpreter and goes through specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active call(VirtualFrame, PythonObject, Object[], PKeyword[], Node, PyObjectGetAttr, CallNode) */ && arg0Value instanceof PythonObject arg0Value_) {
                    CallNode callNode__ = this.callNode_;
                    // The null check covers a thread that sees bit 0 before it sees the child
                    // write. In that case the call takes the slow path again instead of
                    // dereferencing null.
                    if (callNode__ != null) {
                        Node inliningTarget__ = this;
                        return call(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.CallApplyNodeFactory.CallApplyNodeGen.INLINED_GET_ATTR_NODE_, callNode__);
                    }
                }
                // Leaves compiled code before the state changes, so that the next compilation
                // picks up the new state bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates and adopts the CallNode, publishes it, sets bit 0, and then runs call. For
             * example, with state_0_ at 0, a PythonObject receiver leaves state_0_ & 1 equal to 1,
             * and later calls take the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonObject arg0Value_) {
                    inliningTarget__ = this;
                    // insert adopts the new CallNode as a child of this node, so it belongs to the
                    // same tree.
                    CallNode callNode__ = (CallNode) insert(CallNode.create());
                    // The cached child must not be null, because a null field is how the fast path
                    // detects that the child has not yet been set.
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the store of callNode_ before the store of the state bit, so a reader
                    // that sees the bit set finds a fully initialized child.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // ORing keeps any bits that PyObjectGetAttr has already written to bits 1–2 of
                    // the same int.
                    state_0 = state_0 | 0b1 /* add-active call(VirtualFrame, PythonObject, Object[], PKeyword[], Node, PyObjectGetAttr, CallNode) */;
                    state_0_ = state_0;
                    return call(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.CallApplyNodeFactory.CallApplyNodeGen.INLINED_GET_ATTR_NODE_, callNode__);
                }
                // Reached only when the receiver is not a PythonObject. No state is changed, so a
                // later call with a valid receiver can still specialize.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Factory for EncodeNode: a singleton with three Node slots, for the receiver and two further
     * Object arguments, and no constructor arguments.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.EncodeNode.class)
    protected static final class EncodeNodeFactory implements NodeFactory<CodecsTruffleModuleBuiltins.EncodeNode> {

        private static final EncodeNodeFactory ENCODE_NODE_FACTORY_INSTANCE = new EncodeNodeFactory();

        private EncodeNodeFactory() {
        }

        @Override
        public Class<CodecsTruffleModuleBuiltins.EncodeNode> getNodeClass() {
            return CodecsTruffleModuleBuiltins.EncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsTruffleModuleBuiltins.EncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<CodecsTruffleModuleBuiltins.EncodeNode> getInstance() {
            return ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.EncodeNode create() {
            return new CodecsTruffleModuleBuiltinsFactory.EncodeNodeFactory.EncodeNodeGen();
        }

        /**
         * EncodeNode with an inlined getAttr in bits 1–2 and a CodecsEncodeNode child, which is
         * created when the node first specializes.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.EncodeNode.class)
        protected static final class EncodeNodeGen extends CodecsTruffleModuleBuiltins.EncodeNode {

            private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_EncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, EncodeNodeGen.STATE_0_CodecsTruffleModuleBuiltins_EncodeNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field2_;
            /**
             * Holds the CodecsEncodeNode created by CodecsEncodeNodeFactory.create. It is null
             * until the first call on a PythonObject receiver.
             */
            @Child
            private CodecsModuleBuiltins.CodecsEncodeNode encode_;

            private EncodeNodeGen() {
            }

            /**
             * Forwards self and the two further arguments to encode, along with the getAttr helper
             * and the cached encode child, but only after bit 0 and the PythonObject check both
             * pass.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsEncodeNode) */ && arg0Value instanceof PythonObject arg0Value_) {
                    CodecsModuleBuiltins.CodecsEncodeNode encode__ = this.encode_;
                    if (encode__ != null) {
                        Node inliningTarget__ = this;
                        return encode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.EncodeNodeFactory.EncodeNodeGen.INLINED_GET_ATTR_NODE_, encode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * On first use it inserts a CodecsEncodeNode, fences, stores it, sets bit 0 and then
             * encodes. A receiver that is not a PythonObject throws and leaves the state
             * unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonObject arg0Value_) {
                    inliningTarget__ = this;
                    // CodecsEncodeNodeFactory.create supplies the child, and insert adopts it
                    // under this node.
                    CodecsModuleBuiltins.CodecsEncodeNode encode__ = (CodecsModuleBuiltins.CodecsEncodeNode) insert(CodecsModuleBuiltinsFactory.CodecsEncodeNodeFactory.create());
                    Objects.requireNonNull(encode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.encode_ = encode__;
                    state_0 = state_0 | 0b1 /* add-active encode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsEncodeNode) */;
                    state_0_ = state_0;
                    return encode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.EncodeNodeFactory.EncodeNodeGen.INLINED_GET_ATTR_NODE_, encode__);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Factory for CodecDecodeNode, laid out like EncodeNodeFactory but building a node around a
     * decode child.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.CodecDecodeNode.class)
    protected static final class CodecDecodeNodeFactory implements NodeFactory<CodecsTruffleModuleBuiltins.CodecDecodeNode> {

        private static final CodecDecodeNodeFactory CODEC_DECODE_NODE_FACTORY_INSTANCE = new CodecDecodeNodeFactory();

        private CodecDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsTruffleModuleBuiltins.CodecDecodeNode> getNodeClass() {
            return CodecsTruffleModuleBuiltins.CodecDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsTruffleModuleBuiltins.CodecDecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<CodecsTruffleModuleBuiltins.CodecDecodeNode> getInstance() {
            return CODEC_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.CodecDecodeNode create() {
            return new CodecsTruffleModuleBuiltinsFactory.CodecDecodeNodeFactory.CodecDecodeNodeGen();
        }

        /**
         * CodecDecodeNode shares EncodeNodeGen's layout: bit 0 is the active flag, bits 1–2 hold
         * the getAttr helper, and a CodecsDecodeNode child is created lazily.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.CodecDecodeNode.class)
        protected static final class CodecDecodeNodeGen extends CodecsTruffleModuleBuiltins.CodecDecodeNode {

            private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_CodecDecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, CodecDecodeNodeGen.STATE_0_CodecsTruffleModuleBuiltins_CodecDecodeNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field2_;
            /**
             * Cached CodecsDecodeNode. The fast path treats a null value as not yet specialized.
             */
            @Child
            private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private CodecDecodeNodeGen() {
            }

            /**
             * Takes the fast path only when bit 0 is set, the receiver is a PythonObject and
             * decode_ is non-null. Failing any of these goes through executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active decode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsDecodeNode) */ && arg0Value instanceof PythonObject arg0Value_) {
                    CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.decode_;
                    if (decode__ != null) {
                        Node inliningTarget__ = this;
                        return decode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.CodecDecodeNodeFactory.CodecDecodeNodeGen.INLINED_GET_ATTR_NODE_, decode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates the decode child once per node, publishes it behind the fence, sets bit 0
             * and calls decode with the same arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonObject arg0Value_) {
                    inliningTarget__ = this;
                    // CodecsDecodeNodeFactory.create supplies the child, which is adopted by
                    // insert before it is stored.
                    CodecsModuleBuiltins.CodecsDecodeNode decode__ = (CodecsModuleBuiltins.CodecsDecodeNode) insert(CodecsModuleBuiltinsFactory.CodecsDecodeNodeFactory.create());
                    Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.decode_ = decode__;
                    state_0 = state_0 | 0b1 /* add-active decode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsDecodeNode) */;
                    state_0_ = state_0;
                    return decode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.CodecDecodeNodeFactory.CodecDecodeNodeGen.INLINED_GET_ATTR_NODE_, decode__);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Factory for IncrementalEncodeNode: a singleton with three Node slots and no constructor
     * arguments.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.IncrementalEncodeNode.class)
    protected static final class IncrementalEncodeNodeFactory implements NodeFactory<CodecsTruffleModuleBuiltins.IncrementalEncodeNode> {

        private static final IncrementalEncodeNodeFactory INCREMENTAL_ENCODE_NODE_FACTORY_INSTANCE = new IncrementalEncodeNodeFactory();

        private IncrementalEncodeNodeFactory() {
        }

        @Override
        public Class<CodecsTruffleModuleBuiltins.IncrementalEncodeNode> getNodeClass() {
            return CodecsTruffleModuleBuiltins.IncrementalEncodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsTruffleModuleBuiltins.IncrementalEncodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<CodecsTruffleModuleBuiltins.IncrementalEncodeNode> getInstance() {
            return INCREMENTAL_ENCODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.IncrementalEncodeNode create() {
            return new CodecsTruffleModuleBuiltinsFactory.IncrementalEncodeNodeFactory.IncrementalEncodeNodeGen();
        }

        /**
         * IncrementalEncodeNode adds an inlined PyTupleGetItem to the encode layout, so its single
         * state word carries three fields.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.IncrementalEncodeNode.class)
        protected static final class IncrementalEncodeNodeGen extends CodecsTruffleModuleBuiltins.IncrementalEncodeNode {

            private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_IncrementalEncodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, IncrementalEncodeNodeGen.STATE_0_CodecsTruffleModuleBuiltins_IncrementalEncodeNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));
            /**
             * PyTupleGetItem gets bits 3–15 of state_0_ (offset 3, length 13). It starts right
             * after getAttr's bits 1–2, so bits 0–15 are in use and bits 16–31 are free.
             */
            private static final PyTupleGetItem INLINED_GET_ITEM_NODE_ = PyTupleGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleGetItem.class, IncrementalEncodeNodeGen.STATE_0_CodecsTruffleModuleBuiltins_IncrementalEncodeNode_UPDATER.subUpdater(3, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field2_;
            /**
             * A plain child, not an inlined one, so it is declared without UnsafeAccessedField and
             * is written directly in executeAndSpecialize.
             */
            @Child
            private CodecsModuleBuiltins.CodecsEncodeNode encode_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemNode__field2_;

            private IncrementalEncodeNodeGen() {
            }

            /**
             * Hands encode both inlined helpers, getAttr and tuple getItem, plus the cached encode
             * child. Bit 0 and the PythonObject check decide whether the fast path applies.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active encode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsEncodeNode, PyTupleGetItem) */ && arg0Value instanceof PythonObject arg0Value_) {
                    CodecsModuleBuiltins.CodecsEncodeNode encode__ = this.encode_;
                    if (encode__ != null) {
                        Node inliningTarget__ = this;
                        return encode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.IncrementalEncodeNodeFactory.IncrementalEncodeNodeGen.INLINED_GET_ATTR_NODE_, encode__, CodecsTruffleModuleBuiltinsFactory.IncrementalEncodeNodeFactory.IncrementalEncodeNodeGen.INLINED_GET_ITEM_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Follows the same publish order as the other nodes: insert the child, check it is
             * non-null, fence, store it, set bit 0, then call encode.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonObject arg0Value_) {
                    inliningTarget__ = this;
                    CodecsModuleBuiltins.CodecsEncodeNode encode__ = (CodecsModuleBuiltins.CodecsEncodeNode) insert(CodecsModuleBuiltinsFactory.CodecsEncodeNodeFactory.create());
                    Objects.requireNonNull(encode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.encode_ = encode__;
                    state_0 = state_0 | 0b1 /* add-active encode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsEncodeNode, PyTupleGetItem) */;
                    state_0_ = state_0;
                    return encode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.IncrementalEncodeNodeFactory.IncrementalEncodeNodeGen.INLINED_GET_ATTR_NODE_, encode__, CodecsTruffleModuleBuiltinsFactory.IncrementalEncodeNodeFactory.IncrementalEncodeNodeGen.INLINED_GET_ITEM_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Factory for IncrementalDecodeNode. It is the only factory in this class whose execute takes
     * four arguments after the frame.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.IncrementalDecodeNode.class)
    protected static final class IncrementalDecodeNodeFactory implements NodeFactory<CodecsTruffleModuleBuiltins.IncrementalDecodeNode> {

        private static final IncrementalDecodeNodeFactory INCREMENTAL_DECODE_NODE_FACTORY_INSTANCE = new IncrementalDecodeNodeFactory();

        private IncrementalDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsTruffleModuleBuiltins.IncrementalDecodeNode> getNodeClass() {
            return CodecsTruffleModuleBuiltins.IncrementalDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node slots, one for each of the four Object arguments to execute.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsTruffleModuleBuiltins.IncrementalDecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<CodecsTruffleModuleBuiltins.IncrementalDecodeNode> getInstance() {
            return INCREMENTAL_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.IncrementalDecodeNode create() {
            return new CodecsTruffleModuleBuiltinsFactory.IncrementalDecodeNodeFactory.IncrementalDecodeNodeGen();
        }

        /**
         * IncrementalDecodeNode: bit 0 is the active flag, bits 1–2 hold the inlined getAttr, and
         * a CodecsDecodeNode child is created on first use.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.IncrementalDecodeNode.class)
        protected static final class IncrementalDecodeNodeGen extends CodecsTruffleModuleBuiltins.IncrementalDecodeNode {

            private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_IncrementalDecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, IncrementalDecodeNodeGen.STATE_0_CodecsTruffleModuleBuiltins_IncrementalDecodeNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field2_;
            @Child
            private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private IncrementalDecodeNodeGen() {
            }

            /**
             * Only arg0Value is checked. The other three are passed unchecked to decode, so their
             * checks, if any, happen there.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active decode(VirtualFrame, PythonObject, Object, Object, Object, Node, PyObjectGetAttr, CodecsDecodeNode) */ && arg0Value instanceof PythonObject arg0Value_) {
                    CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.decode_;
                    if (decode__ != null) {
                        Node inliningTarget__ = this;
                        return decode(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.IncrementalDecodeNodeFactory.IncrementalDecodeNodeGen.INLINED_GET_ATTR_NODE_, decode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Creates and publishes the decode child and then decodes. The exception path lists
             * all four arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonObject arg0Value_) {
                    inliningTarget__ = this;
                    CodecsModuleBuiltins.CodecsDecodeNode decode__ = (CodecsModuleBuiltins.CodecsDecodeNode) insert(CodecsModuleBuiltinsFactory.CodecsDecodeNodeFactory.create());
                    Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.decode_ = decode__;
                    state_0 = state_0 | 0b1 /* add-active decode(VirtualFrame, PythonObject, Object, Object, Object, Node, PyObjectGetAttr, CodecsDecodeNode) */;
                    state_0_ = state_0;
                    return decode(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.IncrementalDecodeNodeFactory.IncrementalDecodeNodeGen.INLINED_GET_ATTR_NODE_, decode__);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
            }
        }
    }

    /**
     * Factory for StreamDecodeNode: a singleton with three Node slots and no constructor
     * arguments.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.StreamDecodeNode.class)
    protected static final class StreamDecodeNodeFactory implements NodeFactory<CodecsTruffleModuleBuiltins.StreamDecodeNode> {

        private static final StreamDecodeNodeFactory STREAM_DECODE_NODE_FACTORY_INSTANCE = new StreamDecodeNodeFactory();

        private StreamDecodeNodeFactory() {
        }

        @Override
        public Class<CodecsTruffleModuleBuiltins.StreamDecodeNode> getNodeClass() {
            return CodecsTruffleModuleBuiltins.StreamDecodeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CodecsTruffleModuleBuiltins.StreamDecodeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        protected static NodeFactory<CodecsTruffleModuleBuiltins.StreamDecodeNode> getInstance() {
            return STREAM_DECODE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.StreamDecodeNode create() {
            return new CodecsTruffleModuleBuiltinsFactory.StreamDecodeNodeFactory.StreamDecodeNodeGen();
        }

        /**
         * StreamDecodeNode has the same shape as CodecDecodeNodeGen: bit 0 is the active flag,
         * getAttr sits in bits 1–2, and a decode child is created on first use.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.StreamDecodeNode.class)
        protected static final class StreamDecodeNodeGen extends CodecsTruffleModuleBuiltins.StreamDecodeNode {

            private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_StreamDecodeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetAttr INLINED_GET_ATTR_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, StreamDecodeNodeGen.STATE_0_CodecsTruffleModuleBuiltins_StreamDecodeNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class)));

            @CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field1_;
            @Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttrNode__field2_;
            @Child
            private CodecsModuleBuiltins.CodecsDecodeNode decode_;

            private StreamDecodeNodeGen() {
            }

            /**
             * Decodes through the cached child when bit 0 is set and the receiver is a
             * PythonObject. Otherwise it invalidates and specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active decode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsDecodeNode) */ && arg0Value instanceof PythonObject arg0Value_) {
                    CodecsModuleBuiltins.CodecsDecodeNode decode__ = this.decode_;
                    if (decode__ != null) {
                        Node inliningTarget__ = this;
                        return decode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.StreamDecodeNodeFactory.StreamDecodeNodeGen.INLINED_GET_ATTR_NODE_, decode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * The first call with a PythonObject receiver creates and adopts a CodecsDecodeNode,
             * publishes it, and sets bit 0 before decoding.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonObject arg0Value_) {
                    inliningTarget__ = this;
                    CodecsModuleBuiltins.CodecsDecodeNode decode__ = (CodecsModuleBuiltins.CodecsDecodeNode) insert(CodecsModuleBuiltinsFactory.CodecsDecodeNodeFactory.create());
                    Objects.requireNonNull(decode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.decode_ = decode__;
                    state_0 = state_0 | 0b1 /* add-active decode(VirtualFrame, PythonObject, Object, Object, Node, PyObjectGetAttr, CodecsDecodeNode) */;
                    state_0_ = state_0;
                    return decode(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, CodecsTruffleModuleBuiltinsFactory.StreamDecodeNodeFactory.StreamDecodeNodeGen.INLINED_GET_ATTR_NODE_, decode__);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * LookupTextEncoding is not built through a NodeFactory. Callers get a cached instance through
     * create() or a shared one through getUncached(), and both forward two TruffleStrings to
     * lookup.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.LookupTextEncoding.class)
    public static final class LookupTextEncodingNodeGen extends CodecsTruffleModuleBuiltins.LookupTextEncoding {

        private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_LookupTextEncoding_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * PyCodecLookupNode takes bits 0–30 of state_0_ (offset 0, length 31) and twelve reference
         * fields, covering boundary call data, unary method calls, type checks, size, and
         * code-point iteration and building.
         */
        private static final CodecsModuleBuiltins.PyCodecLookupNode INLINED_LOOKUP_NODE_ = CodecsModuleBuiltinsFactory.PyCodecLookupNodeGen.inline(InlineSupport.InlineTarget.create(CodecsModuleBuiltins.PyCodecLookupNode.class, LookupTextEncodingNodeGen.STATE_0_CodecsTruffleModuleBuiltins_LookupTextEncoding_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field1_", BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field2_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field5_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field6_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field7_", PyObjectSizeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field8_", CreateCodePointIteratorNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field9_", NextNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field10_", AppendCodePointNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field11_", ToStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupNode__field12_", BoundaryCallData.class)));
        /**
         * A second state word is needed because the lookup helper uses 31 of the 32 bits in
         * state_0_.
         */
        private static final InlineSupport.StateField STATE_1_CodecsTruffleModuleBuiltins_LookupTextEncoding_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * PyObjectGetAttr gets bits 0–1 of state_1_, the only bits used in that word.
         */
        private static final PyObjectGetAttr INLINED_GET_ATTRIBUTE_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, LookupTextEncodingNodeGen.STATE_1_CodecsTruffleModuleBuiltins_LookupTextEncoding_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttributeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttributeNode__field2_", Node.class)));
        /**
         * PRaiseNode takes the last free bit of state_0_, bit 31 (offset 31, length 1), and no
         * reference fields. With it, state_0_ is fully used.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, LookupTextEncodingNodeGen.STATE_0_CodecsTruffleModuleBuiltins_LookupTextEncoding_UPDATER.subUpdater(31, 1)));

        /**
         * One shared uncached instance. It cannot be adopted into a tree, so it is safe to hand
         * out from any caller.
         */
        private static final LookupTextEncodingNodeGen.Uncached UNCACHED = new LookupTextEncodingNodeGen.Uncached();

        @CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_1_;
        /**
         * Reference fields for the inlined codec lookup. Their declared types must match the
         * ReferenceField handles in INLINED_LOOKUP_NODE_, one for one and in the same order.
         */
        @Child
        @InlineSupport.UnsafeAccessedField
        private BoundaryCallData lookupNode__field1_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode lookupNode__field2_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node lookupNode__field3_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode lookupNode__field4_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private InteropLibrary lookupNode__field5_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private IsSubtypeNode lookupNode__field6_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private PyObjectSizeNode lookupNode__field7_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CreateCodePointIteratorNode lookupNode__field8_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private NextNode lookupNode__field9_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private AppendCodePointNode lookupNode__field10_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private ToStringNode lookupNode__field11_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private BoundaryCallData lookupNode__field12_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node getAttributeNode__field1_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node getAttributeNode__field2_;

        private LookupTextEncodingNodeGen() {
        }

        /**
         * There is no state check and no specialize step. The node has a single path, and all of
         * its state lives in the inlined helpers.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Frame frameValue, TruffleString arg0Value, TruffleString arg1Value) {
            Node inliningTarget__ = this;
            // The frame arrives as a Frame and is cast to VirtualFrame. Callers therefore need to
            // pass a VirtualFrame, or null, or the cast throws ClassCastException.
            return lookup((VirtualFrame) frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_LOOKUP_NODE_, INLINED_GET_ATTRIBUTE_NODE_, INLINED_RAISE_NODE_);
        }

        /**
         * Each call returns a new cached node that has to be inserted into a tree before it runs,
         * because the inlined helpers keep their state in this node.
         */
        @NeverDefault
        public static CodecsTruffleModuleBuiltins.LookupTextEncoding create() {
            return new LookupTextEncodingNodeGen();
        }

        /**
         * Returns the one shared UNCACHED object instead of a new node.
         */
        @NeverDefault
        public static CodecsTruffleModuleBuiltins.LookupTextEncoding getUncached() {
            return UNCACHED;
        }

        /**
         * DenyReplace blocks node rewriting, and UnadoptableNode keeps this shared instance from
         * being put into any tree.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.LookupTextEncoding.class)
        @DenyReplace
        private static final class Uncached extends CodecsTruffleModuleBuiltins.LookupTextEncoding implements UnadoptableNode {

            @Override
            public Object execute(Frame frameValue, TruffleString arg0Value, TruffleString arg1Value) {
                // Invalidates on every call so that uncached execution stays out of compiled code.
                // It then passes itself as the inlining target, with uncached versions of the
                // three helpers.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return lookup((VirtualFrame) frameValue, arg0Value, arg1Value, this, CodecsModuleBuiltinsFactory.PyCodecLookupNodeGen.getUncached(), PyObjectGetAttr.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * GetEncodingNode takes only a frame and returns a TruffleString from getpreferredencoding.
     * That call uses a lazily created BoundaryCallData and two inlined helpers.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.GetEncodingNode.class)
    public static final class GetEncodingNodeGen extends CodecsTruffleModuleBuiltins.GetEncodingNode {

        private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_GetEncodingNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bit 0 marks the specialization as active, so PyObjectCallMethodObjArgs starts at offset
         * 1 and takes bits 1–9, along with nine reference fields for its call children.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_NODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, GetEncodingNodeGen.STATE_0_CodecsTruffleModuleBuiltins_GetEncodingNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodNode__field9_", Node.class)));
        /**
         * PyObjectStrAsTruffleStringNode gets bits 10–11, directly after the method-call helper,
         * plus one child field.
         */
        private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, GetEncodingNodeGen.STATE_0_CodecsTruffleModuleBuiltins_GetEncodingNode_UPDATER.subUpdater(10, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", Node.class)));

        private static final GetEncodingNodeGen.Uncached UNCACHED = new GetEncodingNodeGen.Uncached();

        @CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Regular child holding the BoundaryCallData built for this node. It is null until the
         * first call.
         */
        @Child
        private BoundaryCallData boundaryCallData_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethodNode__field1_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethodNode__field2_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethodNode__field3_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethodNode__field4_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode callMethodNode__field5_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallBinaryMethodNode callMethodNode__field6_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallTernaryMethodNode callMethodNode__field7_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallQuaternaryMethodNode callMethodNode__field8_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethodNode__field9_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node strNode__field1_;

        private GetEncodingNodeGen() {
        }

        /**
         * The fast path depends only on bit 0 and on boundaryCallData_ being non-null, because the
         * node takes no argument that could fail a guard.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public TruffleString execute(Frame frameValue) {
            int state_0 = state_0_;
            // Checking bit 0 first avoids reading the child field on nodes that have never run.
            if ((state_0 & 0b1) != 0 /* is-active getpreferredencoding(VirtualFrame, Node, BoundaryCallData, PyObjectCallMethodObjArgs, PyObjectStrAsTruffleStringNode) */) {
                BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                if (boundaryCallData__ != null) {
                    Node inliningTarget__ = this;
                    return getpreferredencoding((VirtualFrame) frameValue, inliningTarget__, boundaryCallData__, GetEncodingNodeGen.INLINED_CALL_METHOD_NODE_, GetEncodingNodeGen.INLINED_STR_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue);
        }

        /**
         * Nothing guards this path, so the first call always specializes. For example, with
         * state_0_ at 0, it leaves bit 0 set while keeping any bits the helpers wrote in 1–11.
         */
        private TruffleString executeAndSpecialize(Frame frameValue) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // BoundaryCallData.createFor(this) ties the call data to this node. insert then adopts
            // it as a child.
            BoundaryCallData boundaryCallData__ = (BoundaryCallData) insert(BoundaryCallData.createFor(this));
            Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.boundaryCallData_ = boundaryCallData__;
            state_0 = state_0 | 0b1 /* add-active getpreferredencoding(VirtualFrame, Node, BoundaryCallData, PyObjectCallMethodObjArgs, PyObjectStrAsTruffleStringNode) */;
            state_0_ = state_0;
            return getpreferredencoding((VirtualFrame) frameValue, inliningTarget__, boundaryCallData__, GetEncodingNodeGen.INLINED_CALL_METHOD_NODE_, GetEncodingNodeGen.INLINED_STR_NODE_);
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.GetEncodingNode create() {
            return new GetEncodingNodeGen();
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.GetEncodingNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CodecsTruffleModuleBuiltins.GetEncodingNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsTruffleModuleBuiltins.GetEncodingNode implements UnadoptableNode {

            @Override
            public TruffleString execute(Frame frameValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getpreferredencoding((VirtualFrame) frameValue, this, BoundaryCallData.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyObjectStrAsTruffleStringNode.getUncached());
            }
        }
    }

    /**
     * MakeIncrementalcodecNode has two specializations of getIncEncoder, split on whether
     * arg1Value is a PNone. Both share one inlined method-call helper.
     */
    @GeneratedBy(CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class)
    public static final class MakeIncrementalcodecNodeGen extends CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode {

        private static final InlineSupport.StateField STATE_0_CodecsTruffleModuleBuiltins_MakeIncrementalcodecNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 0 and 1 are the flags for the two specializations, so PyObjectCallMethodObjArgs
         * starts at offset 2 and takes bits 2–10.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, MakeIncrementalcodecNodeGen.STATE_0_CodecsTruffleModuleBuiltins_MakeIncrementalcodecNode_UPDATER.subUpdater(2, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field9_", Node.class)));

        private static final MakeIncrementalcodecNodeGen.Uncached UNCACHED = new MakeIncrementalcodecNodeGen.Uncached();

        @CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod_field1_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod_field2_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod_field3_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod_field4_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode callMethod_field5_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallBinaryMethodNode callMethod_field6_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallTernaryMethodNode callMethod_field7_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private CallQuaternaryMethodNode callMethod_field8_;
        @Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod_field9_;

        private MakeIncrementalcodecNodeGen() {
        }

        /**
         * The outer mask 0b00011 skips both checks when neither specialization has run. The inner
         * tests then pick the path for this call's arg1Value.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, TruffleString arg2Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b00011) != 0 /* is-active getIncEncoder(VirtualFrame, Object, PNone, TruffleString, Node, PyObjectCallMethodObjArgs), getIncEncoder(VirtualFrame, Object, Object, TruffleString, Node, PyObjectCallMethodObjArgs) */) {
                // Bit 0 path: arg1Value is a PNone and is passed as that type.
                if ((state_0 & 0b00001) != 0 /* is-active getIncEncoder(VirtualFrame, Object, PNone, TruffleString, Node, PyObjectCallMethodObjArgs) */ && arg1Value instanceof PNone arg1Value_) {
                    Node inliningTarget__ = this;
                    return getIncEncoder(frameValue, arg0Value, arg1Value_, arg2Value, inliningTarget__, MakeIncrementalcodecNodeGen.INLINED_CALL_METHOD);
                }
                // Bit 1 path: arg1Value is not a PNone according to PGuards.isPNone, and it is
                // passed as a plain Object.
                if ((state_0 & 0b00010) != 0 /* is-active getIncEncoder(VirtualFrame, Object, Object, TruffleString, Node, PyObjectCallMethodObjArgs) */ && !PGuards.isPNone(arg1Value)) {
                    Node inliningTarget__1 = this;
                    return getIncEncoder(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__1, MakeIncrementalcodecNodeGen.INLINED_CALL_METHOD);
                }
            }
            // Reached when the matching specialization has not been activated yet. For example, a
            // node specialized only for PNone that now gets a non-PNone value comes here once and
            // then sets bit 1.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
        }

        /**
         * Activates whichever specialization matches the current arg1Value. The bits accumulate: a
         * PNone call followed by a non-PNone call leaves state_0_ & 0b11 equal to 0b11, and after
         * that both kinds of argument take the fast path.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, TruffleString arg2Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // PNone is tested first, which mirrors the order in execute, so a PNone value always
            // goes to the bit 0 specialization.
            if (arg1Value instanceof PNone arg1Value_) {
                inliningTarget__ = this;
                state_0 = state_0 | 0b1 /* add-active getIncEncoder(VirtualFrame, Object, PNone, TruffleString, Node, PyObjectCallMethodObjArgs) */;
                state_0_ = state_0;
                return getIncEncoder(frameValue, arg0Value, arg1Value_, arg2Value, inliningTarget__, MakeIncrementalcodecNodeGen.INLINED_CALL_METHOD);
            }
            Node inliningTarget__1 = null;
            // This specialization needs no cached child, so it sets bit 1 without any fence and
            // calls straight through.
            if (!PGuards.isPNone(arg1Value)) {
                inliningTarget__1 = this;
                state_0 = state_0 | 0b10 /* add-active getIncEncoder(VirtualFrame, Object, Object, TruffleString, Node, PyObjectCallMethodObjArgs) */;
                state_0_ = state_0;
                return getIncEncoder(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__1, MakeIncrementalcodecNodeGen.INLINED_CALL_METHOD);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        /**
         * Builds the exception behind a TruffleBoundary, keeping its construction out of compiled
         * code. The uncached execute uses it when neither guard matches.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode create() {
            return new MakeIncrementalcodecNodeGen();
        }

        @NeverDefault
        public static CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode getUncached() {
            return UNCACHED;
        }

        /**
         * Shared uncached version. It checks the same two guards on every call instead of
         * recording them in state bits.
         */
        @GeneratedBy(CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, TruffleString arg2Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Uses the same PNone-first order as the cached node. Both branches go through the
                // uncached PyObjectCallMethodObjArgs, with this node as the inlining target.
                if (arg1Value instanceof PNone arg1Value_) {
                    return getIncEncoder(frameValue, arg0Value, arg1Value_, arg2Value, this, PyObjectCallMethodObjArgs.getUncached());
                }
                if (!PGuards.isPNone(arg1Value)) {
                    return getIncEncoder(frameValue, arg0Value, arg1Value, arg2Value, this, PyObjectCallMethodObjArgs.getUncached());
                }
                throw MakeIncrementalcodecNodeGen.newUnsupportedSpecializationException3(this, arg0Value, arg1Value, arg2Value);
            }
        }
    }
}
