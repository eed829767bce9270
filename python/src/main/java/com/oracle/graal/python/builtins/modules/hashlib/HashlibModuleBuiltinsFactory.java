/*
 * Hashlib module builtins are turned into executable nodes that pick a code path from the runtime
 * types of their arguments and cache the helper nodes that path needs. Each builtin gets a node
 * class with an int of state bits, where low bits mark the active paths and higher bits are lent
 * to inlined helper nodes, plus a singleton factory that describes and builds it. On a call, the
 * fast path is taken only when the needed state bit is set and every cached child is non-null.
 * Otherwise the call drops to the interpreter, where executeAndSpecialize creates the caches,
 * publishes them, sets the bit and performs the call. NewNodeGen embeds the inline-only
 * digest-creation helper, and HmacDigestNodeGen holds a full HmacNewNode as a child.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one NodeFactory per exposed builtin, plus CreateDigestNodeGen, which has no factory and
 * is only reached through inlining into NewNodeGen. The nested node classes share the two library
 * factories below and nothing else.
 */
@GeneratedBy(HashlibModuleBuiltins.class)
public final class HashlibModuleBuiltinsFactory {

    /**
     * Resolved once when the class initializes and shared by every node in this file.
     * Specializations call createDispatched(n) on these, which gives a library that specializes
     * for up to n receiver kinds, or create(receiver) and getUncached() for the per-receiver and
     * generic forms.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * The list has six entries, in the order CompareDigest, HmacDigest, HmacNew, New, GetFips,
     * Pbkdf2Hmac. CreateDigestNode is absent because it has no standalone factory and exists only
     * inside NewNodeGen.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CompareDigestNodeFactory.getInstance(), HmacDigestNodeFactory.getInstance(), HmacNewNodeFactory.getInstance(), NewNodeFactory.getInstance(), GetFipsNodeFactory.getInstance(), Pbkdf2HmacNodeFactory.getInstance());
    }

    @GeneratedBy(HashlibModuleBuiltins.CreateDigestNode.class)
    static final class CreateDigestNodeGen {

        /**
         * The host node must supply exactly these slots, in this order: two state bits, then
         * reference fields for the interop call data, the acquire library and the access library.
         * The indices 0 to 3 passed to getState and getReference in the constructor rely on this
         * order, so reordering the annotation would bind the wrong fields.
         */
        @NeverDefault
        public static HashlibModuleBuiltins.CreateDigestNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = IndirectCallData.InteropCallData.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = PythonBufferAcquireLibrary.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = PythonBufferAccessLibrary.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(HashlibModuleBuiltins.CreateDigestNode.class)
        @DenyReplace
        private static final class Inlined extends HashlibModuleBuiltins.CreateDigestNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<IndirectCallData.InteropCallData> callData_;
            private final InlineSupport.ReferenceField<PythonBufferAcquireLibrary> acquireLib_;
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> bufferLib_;
            private final PRaiseNode raise_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(HashlibModuleBuiltins.CreateDigestNode.class);
                // The two lent bits split as bit 0, the doIt-active flag, and bit 1, which
                // subUpdater(1, 1) hands to the inlined raise node. Changing the width requested
                // in the inline annotation would shift this split.
                this.state_0_ = target.getState(0, 2);
                this.callData_ = target.getReference(1, IndirectCallData.InteropCallData.class);
                this.acquireLib_ = target.getReference(2, PythonBufferAcquireLibrary.class);
                this.bufferLib_ = target.getReference(3, PythonBufferAccessLibrary.class);
                this.raise_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(1, 1)));
            }

            @Override
            Object execute(VirtualFrame frameValue, Node arg0Value, PythonBuiltinClassType arg1Value, String arg2Value, String arg3Value, Object arg4Value) {
                // State and caches are read from the host node passed in, not from this object,
                // which is why every accessor call takes arg0Value.
                int state_0 = this.state_0_.get(arg0Value);
                // The fast path needs the active bit and all three cached references to be
                // non-null. If any check fails, control falls through to specialization rather
                // than passing a null cache into doIt.
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    IndirectCallData.InteropCallData callData__ = this.callData_.get(arg0Value);
                    if (callData__ != null) {
                        PythonBufferAcquireLibrary acquireLib__ = this.acquireLib_.get(arg0Value);
                        if (acquireLib__ != null) {
                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib_.get(arg0Value);
                            if (bufferLib__ != null) {
                                assert InlineSupport.validate(arg0Value, this.state_0_);
                                return HashlibModuleBuiltins.CreateDigestNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, callData__, acquireLib__, bufferLib__, this.raise_);
                            }
                        }
                    }
                }
                // Leaves compiled code before any cached state changes, so machine code built on
                // the old state is discarded and recompiled later with the new fields treated as
                // constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value);
            }

            /**
             * Runs only in the interpreter. Because doIt is the only path and has no type guard,
             * this method always ends in the doIt call and never throws an
             * unsupported-specialization error. Children are inserted under the host node because
             * this inlined object cannot adopt them.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PythonBuiltinClassType arg1Value, String arg2Value, String arg3Value, Object arg4Value) {
                int state_0 = this.state_0_.get(arg0Value);
                // Creates the interop call data for the host node. The requireNonNull check
                // follows because null in the reference slot is reserved to mean not yet
                // initialized, so a null here would make the fast path fail on every call.
                IndirectCallData.InteropCallData callData__ = arg0Value.insert(IndirectCallData.InteropCallData.createFor(arg0Value));
                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence makes the new child's construction writes visible before
                // its reference is published. A thread that reads a non-null field on the fast
                // path therefore sees a fully built node.
                VarHandle.storeStoreFence();
                this.callData_.set(arg0Value, callData__);
                // The dispatched limit of 2 lets the acquire library specialize for up to two
                // receiver kinds before it uses generic dispatch. The access library below uses
                // the same limit.
                PythonBufferAcquireLibrary acquireLib__ = arg0Value.insert((PythonBufferAcquireLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(2));
                Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.acquireLib_.set(arg0Value, acquireLib__);
                PythonBufferAccessLibrary bufferLib__ = arg0Value.insert((PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.bufferLib_.set(arg0Value, bufferLib__);
                // The active bit is set only after all three references are stored. This keeps a
                // set bit from pointing at missing caches, and the fast path's null checks guard
                // the same case again.
                state_0 = state_0 | 0b1 /* add-active doIt */;
                this.state_0_.set(arg0Value, state_0);
                assert InlineSupport.validate(arg0Value, this.state_0_);
                return HashlibModuleBuiltins.CreateDigestNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, callData__, acquireLib__, bufferLib__, this.raise_);
            }

        }
    }

    /**
     * Describes NewNode to the builtin registry and builds instances that read their four
     * arguments through ReadArgumentNode children.
     */
    @GeneratedBy(HashlibModuleBuiltins.NewNode.class)
    static final class NewNodeFactory implements NodeFactory<HashlibModuleBuiltins.NewNode> {

        @GeneratedBy(HashlibModuleBuiltins.NewNode.class)
        static final class NewNodeGen extends HashlibModuleBuiltins.NewNode {

            /**
             * Gives the inlined helpers get and set access to the private state_0_ field through a
             * method-handle lookup. This is why that field carries UnsafeAccessedField.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One shared inlined digest creator for all NewNodeGen instances. It is bound to state
             * bits 1 and 2 and to the three createNode__field slots. Each call passes the current
             * node as host, so the caches live in that node's own fields.
             */
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_NODE_ = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, STATE_0_NewNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)));
            /**
             * The raise node gets state bit 3, just past the two bits lent to the digest creator.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_NewNode_UPDATER.subUpdater(3, 1)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            /**
             * Compiled code treats this as a constant, which is why each change to it happens only
             * after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * These three slots belong to the inlined digest creator. They are filled through its
             * reference accessors and are never read directly in this class.
             */
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;
            @Child private CastToJavaStringNode castStr_;

            /**
             * The readers pass through createCasts before they are stored. A shorter array leaves
             * the trailing reader fields null, and a null array leaves all four null.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All four arguments are evaluated exactly once, before any guard is checked. The
                // same values then go to executeAndSpecialize, so a slow-path call does not
                // evaluate any argument a second time.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path needs the newDigest bit, a TruffleString in slot 0 and a Boolean
                // in slot 2. For example, a Java String in slot 0 or an Integer in slot 2 fails
                // these checks and goes to executeAndSpecialize, which then throws.
                if ((state_0 & 0b1) != 0 /* is-active newDigest */) {
                    if ((arguments0Value_ instanceof TruffleString)) {
                        TruffleString arguments0Value__ = (TruffleString) arguments0Value_;
                        if ((arguments2Value_ instanceof Boolean)) {
                            boolean arguments2Value__ = (boolean) arguments2Value_;
                            CastToJavaStringNode castStr__ = this.castStr_;
                            if (castStr__ != null) {
                                // The current node is passed as the inlining host, so
                                // INLINED_CREATE_NODE_ and INLINED_RAISE_NODE_ read and write this
                                // instance's state bits and fields.
                                return HashlibModuleBuiltins.NewNode.newDigest(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value_, this, INLINED_CREATE_NODE_, castStr__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Repeats the type checks of the fast path. On a match it creates the
             * CastToJavaStringNode, publishes it behind a fence, sets bit 0 and calls newDigest.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof TruffleString) {
                    TruffleString arguments0Value_ = (TruffleString) arguments0Value;
                    if (arguments2Value instanceof Boolean) {
                        boolean arguments2Value_ = (boolean) arguments2Value;
                        {
                            CastToJavaStringNode castStr__ = this.insert(CastToJavaStringNodeGen.create());
                            Objects.requireNonNull(castStr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.castStr_ = castStr__;
                            state_0 = state_0 | 0b1 /* add-active newDigest */;
                            state_0_ = state_0;
                            return HashlibModuleBuiltins.NewNode.newDigest(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value, this, INLINED_CREATE_NODE_, castStr__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // The error carries the four reader nodes along with the values, so the failure
                // can be tied to the child that produced each argument.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }

        }
        /**
         * One factory instance is shared. getInstance returns it and getFactories lists it.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public Class<HashlibModuleBuiltins.NewNode> getNodeClass() {
            return HashlibModuleBuiltins.NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four ReadArgumentNode children supply the arguments, in the same order in which
            // execute evaluates them.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only one constructor form is advertised, which takes a single ReadArgumentNode
            // array.
            return List.of(
            List.of(ReadArgumentNode[].class));
        }

        @Override
        public HashlibModuleBuiltins.NewNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode array.
            // For example, createNode() or createNode(a, b) throws IllegalArgumentException, while
            // createNode((Object) null) builds a node with no readers.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<HashlibModuleBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashlibModuleBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

    }

    /**
     * Describes HmacNewNode, whose four arguments come straight from the caller rather than from
     * reader children.
     */
    @GeneratedBy(HashlibModuleBuiltins.HmacNewNode.class)
    static final class HmacNewNodeFactory implements NodeFactory<HashlibModuleBuiltins.HmacNewNode> {

        @GeneratedBy(HashlibModuleBuiltins.HmacNewNode.class)
        static final class HmacNewNodeGen extends HashlibModuleBuiltins.HmacNewNode {

            /**
             * This updater covers the int inside HmacNewFromFunctionData. Bits 0 to 3 go to the
             * hashing-storage get-item node, bits 4 to 10 to the TruffleString cast and bit 11 to
             * the raise node. The data class's own lookup is needed because those fields are
             * private to it.
             */
            private static final InlineSupport.StateField HMAC_NEW_FROM_FUNCTION_HMAC_NEW_NODE_HMAC_NEW_FROM_FUNCTION_STATE_0_UPDATER = InlineSupport.StateField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_state_0_");
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_HMAC_NEW_FROM_FUNCTION_GET_ITEM_NODE_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, HMAC_NEW_FROM_FUNCTION_HMAC_NEW_NODE_HMAC_NEW_FROM_FUNCTION_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_getItemNode__field2_", Node.class), InlineSupport.ReferenceField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_getItemNode__field3_", Node.class), InlineSupport.ReferenceField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_getItemNode__field4_", Node.class)));
            private static final CastToTruffleStringNode INLINED_HMAC_NEW_FROM_FUNCTION_CAST_STR_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, HMAC_NEW_FROM_FUNCTION_HMAC_NEW_NODE_HMAC_NEW_FROM_FUNCTION_STATE_0_UPDATER.subUpdater(4, 7), InlineSupport.ReferenceField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_castStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_castStr__field2_", Node.class), InlineSupport.ReferenceField.create(HmacNewFromFunctionData.lookup_(), "hmacNewFromFunction_castStr__field3_", Node.class)));
            private static final PRaiseNode INLINED_HMAC_NEW_FROM_FUNCTION_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, HMAC_NEW_FROM_FUNCTION_HMAC_NEW_NODE_HMAC_NEW_FROM_FUNCTION_STATE_0_UPDATER.subUpdater(11, 1)));

            /**
             * This updater covers the int inside HmacNewData. Bits 0 to 6 go to the TruffleString
             * cast and bit 7 to the raise node, so the hmacNew path keeps profiling state apart
             * from the function path.
             */
            private static final InlineSupport.StateField HMAC_NEW_HMAC_NEW_NODE_HMAC_NEW_STATE_0_UPDATER = InlineSupport.StateField.create(HmacNewData.lookup_(), "hmacNew_state_0_");
            private static final CastToTruffleStringNode INLINED_HMAC_NEW_CAST_STR_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, HMAC_NEW_HMAC_NEW_NODE_HMAC_NEW_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(HmacNewData.lookup_(), "hmacNew_castStr__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(HmacNewData.lookup_(), "hmacNew_castStr__field2_", Node.class), InlineSupport.ReferenceField.create(HmacNewData.lookup_(), "hmacNew_castStr__field3_", Node.class)));
            private static final PRaiseNode INLINED_HMAC_NEW_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, HMAC_NEW_HMAC_NEW_NODE_HMAC_NEW_STATE_0_UPDATER.subUpdater(7, 1)));

            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * These three children are shared by hmacNewFromFunction and hmacNew. Whichever path
             * specializes first creates them, and the other reuses them, so one node never holds
             * two concat or library instances.
             */
            @Child private TruffleString.ConcatNode concatStr;
            @Child private PythonBufferAcquireLibrary acquireLib;
            @Child private PythonBufferAccessLibrary bufferLib;
            /**
             * Each data node is a child holding one path's private inlined state and its
             * CastToJavaStringNode. It is non-null only after that path has been published.
             */
            @Child private HmacNewFromFunctionData hmacNewFromFunction_cache;
            @Child private HmacNewData hmacNew_cache;

            private HmacNewNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                // A zero state means nothing has been specialized yet. Combining that test with
                // the module check sends any non-module slot 0 straight to executeAndSpecialize,
                // which throws.
                if (state_0 != 0 /* is-active hmacNewError || hmacNewFromFunction || hmacNew */ && (arg0Value instanceof PythonModule)) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    if ((state_0 & 0b1) != 0 /* is-active hmacNewError */) {
                        if ((arg3Value instanceof PNone)) {
                            PNone arg3Value_ = (PNone) arg3Value;
                            // The error path needs no caches and passes only the current node, so
                            // its bit alone is enough for the fast path.
                            return HashlibModuleBuiltins.HmacNewNode.hmacNewError(arg0Value_, arg1Value, arg2Value, arg3Value_, this);
                        }
                    }
                    if ((state_0 & 0b110) != 0 /* is-active hmacNewFromFunction || hmacNew */) {
                        if ((state_0 & 0b10) != 0 /* is-active hmacNewFromFunction */) {
                            HmacNewFromFunctionData s1_ = this.hmacNewFromFunction_cache;
                            if (s1_ != null) {
                                TruffleString.ConcatNode concatStr_ = this.concatStr;
                                if (concatStr_ != null) {
                                    PythonBufferAcquireLibrary acquireLib_ = this.acquireLib;
                                    if (acquireLib_ != null) {
                                        PythonBufferAccessLibrary bufferLib_ = this.bufferLib;
                                        if (bufferLib_ != null) {
                                            if (!PGuards.isString(arg3Value)) {
                                                // The data node s1_ is passed as the host for the
                                                // inlined get-item, cast and raise nodes. Their
                                                // state is read from that node's fields, not from
                                                // this node's state_0_.
                                                return HashlibModuleBuiltins.HmacNewNode.hmacNewFromFunction(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, s1_, INLINED_HMAC_NEW_FROM_FUNCTION_GET_ITEM_NODE_, INLINED_HMAC_NEW_FROM_FUNCTION_CAST_STR_, s1_.castJStr_, concatStr_, acquireLib_, bufferLib_, INLINED_HMAC_NEW_FROM_FUNCTION_RAISE_NODE_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active hmacNew */) {
                            HmacNewData s2_ = this.hmacNew_cache;
                            if (s2_ != null) {
                                TruffleString.ConcatNode concatStr_1 = this.concatStr;
                                if (concatStr_1 != null) {
                                    PythonBufferAcquireLibrary acquireLib_1 = this.acquireLib;
                                    if (acquireLib_1 != null) {
                                        PythonBufferAccessLibrary bufferLib_1 = this.bufferLib;
                                        if (bufferLib_1 != null) {
                                            if (PGuards.isString(arg3Value)) {
                                                // Like the function path but without a get-item
                                                // node, and without the frame, which the hmacNew
                                                // call does not take. s2_ hosts the inlined cast and
                                                // raise nodes.
                                                return HashlibModuleBuiltins.HmacNewNode.hmacNew(arg0Value_, arg1Value, arg2Value, arg3Value, s2_, INLINED_HMAC_NEW_CAST_STR_, s2_.castJStr_, concatStr_1, acquireLib_1, bufferLib_1, INLINED_HMAC_NEW_RAISE_NODE_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * The paths are tried in a fixed order: PNone goes to the error path, then a
             * non-string to the function path, then a string to hmacNew. Since PNone is tested
             * first, it takes the error path here. When slot 0 is not a PythonModule, no branch
             * applies.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PythonModule)) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    if ((arg3Value instanceof PNone)) {
                        PNone arg3Value_ = (PNone) arg3Value;
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active hmacNewError */;
                        return HashlibModuleBuiltins.HmacNewNode.hmacNewError(arg0Value_, arg1Value, arg2Value, arg3Value_, this);
                    }
                    if (!PGuards.isString(arg3Value)) {
                        // The data node is inserted first so that its own children get adopted as
                        // they are created. It is published to the field only after everything is
                        // filled in.
                        HmacNewFromFunctionData hmacNewFromFunction_cache = insert(new HmacNewFromFunctionData());
                        CastToJavaStringNode castJStr__ = hmacNewFromFunction_cache.insert(CastToJavaStringNodeGen.create());
                        Objects.requireNonNull(castJStr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        hmacNewFromFunction_cache.castJStr_ = castJStr__;
                        TruffleString.ConcatNode concatStr__ = concatStr;
                        // A shared cache is created only when still null. Here a null result
                        // throws IllegalStateException instead of failing requireNonNull, because
                        // null is the marker for a shared cache that nobody has created yet.
                        if (concatStr__ == null) {
                            concatStr__ = hmacNewFromFunction_cache.insert(TruffleString.ConcatNode.create());
                            if (concatStr__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            this.concatStr = concatStr__;
                        }
                        PythonBufferAcquireLibrary acquireLib__ = acquireLib;
                        if (acquireLib__ == null) {
                            acquireLib__ = hmacNewFromFunction_cache.insert((PythonBufferAcquireLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(2));
                            if (acquireLib__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            this.acquireLib = acquireLib__;
                        }
                        PythonBufferAccessLibrary bufferLib__ = bufferLib;
                        if (bufferLib__ == null) {
                            bufferLib__ = hmacNewFromFunction_cache.insert((PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                            if (bufferLib__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            this.bufferLib = bufferLib__;
                        }
                        // The fence makes the data node's filled fields, and the shared caches
                        // stored above, visible before the data node reference appears.
                        VarHandle.storeStoreFence();
                        this.hmacNewFromFunction_cache = hmacNewFromFunction_cache;
                        // Clearing and then setting bit 1 leaves bits 0 and 2 as they were, so
                        // paths that are already active stay active.
                        state_0 = state_0 & 0xfffffffd | 0b10 /* add-active hmacNewFromFunction */;
                        this.state_0_ = state_0;
                        return HashlibModuleBuiltins.HmacNewNode.hmacNewFromFunction(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, hmacNewFromFunction_cache, INLINED_HMAC_NEW_FROM_FUNCTION_GET_ITEM_NODE_, INLINED_HMAC_NEW_FROM_FUNCTION_CAST_STR_, castJStr__, concatStr__, acquireLib__, bufferLib__, INLINED_HMAC_NEW_FROM_FUNCTION_RAISE_NODE_);
                    }
                    if (PGuards.isString(arg3Value)) {
                        // This branch mirrors the function path but builds HmacNewData. The shared
                        // caches are created only if the function path has not already stored
                        // them.
                        HmacNewData hmacNew_cache = insert(new HmacNewData());
                        CastToJavaStringNode castJStr__1 = hmacNew_cache.insert(CastToJavaStringNodeGen.create());
                        Objects.requireNonNull(castJStr__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        hmacNew_cache.castJStr_ = castJStr__1;
                        TruffleString.ConcatNode concatStr__1 = concatStr;
                        if (concatStr__1 == null) {
                            concatStr__1 = hmacNew_cache.insert(TruffleString.ConcatNode.create());
                            if (concatStr__1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            this.concatStr = concatStr__1;
                        }
                        PythonBufferAcquireLibrary acquireLib__1 = acquireLib;
                        if (acquireLib__1 == null) {
                            acquireLib__1 = hmacNew_cache.insert((PythonBufferAcquireLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(2));
                            if (acquireLib__1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            this.acquireLib = acquireLib__1;
                        }
                        PythonBufferAccessLibrary bufferLib__1 = bufferLib;
                        if (bufferLib__1 == null) {
                            bufferLib__1 = hmacNew_cache.insert((PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                            if (bufferLib__1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            this.bufferLib = bufferLib__1;
                        }
                        VarHandle.storeStoreFence();
                        this.hmacNew_cache = hmacNew_cache;
                        state_0 = state_0 & 0xfffffffb | 0b100 /* add-active hmacNew */;
                        this.state_0_ = state_0;
                        return HashlibModuleBuiltins.HmacNewNode.hmacNew(arg0Value_, arg1Value, arg2Value, arg3Value, hmacNew_cache, INLINED_HMAC_NEW_CAST_STR_, castJStr__1, concatStr__1, acquireLib__1, bufferLib__1, INLINED_HMAC_NEW_RAISE_NODE_);
                    }
                }
                // The node array is null because these arguments come from the caller directly,
                // with no child nodes to report.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            @GeneratedBy(HashlibModuleBuiltins.HmacNewNode.class)
            @DenyReplace
            private static final class HmacNewData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int hmacNew_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node hmacNew_castStr__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNew_castStr__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNew_castStr__field3_;
                @Child CastToJavaStringNode castJStr_;

                HmacNewData() {
                    super();
                }

                /**
                 * Lets the static updaters in the enclosing class reach this class's private
                 * fields through method handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
            @GeneratedBy(HashlibModuleBuiltins.HmacNewNode.class)
            @DenyReplace
            private static final class HmacNewFromFunctionData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int hmacNewFromFunction_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNewFromFunction_getItemNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNewFromFunction_getItemNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNewFromFunction_getItemNode__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNewFromFunction_getItemNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node hmacNewFromFunction_castStr__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNewFromFunction_castStr__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node hmacNewFromFunction_castStr__field3_;
                @Child CastToJavaStringNode castJStr_;

                HmacNewFromFunctionData() {
                    super();
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
        private static final HmacNewNodeFactory HMAC_NEW_NODE_FACTORY_INSTANCE = new HmacNewNodeFactory();

        private HmacNewNodeFactory() {
        }

        @Override
        public Class<HashlibModuleBuiltins.HmacNewNode> getNodeClass() {
            return HashlibModuleBuiltins.HmacNewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The four execution slots are plain Node types because the caller passes values in
            // directly, and the empty node signature matches the no-argument constructor.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public HashlibModuleBuiltins.HmacNewNode createNode(Object... arguments) {
            // Only a call with zero arguments is accepted. Any argument makes this throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<HashlibModuleBuiltins.HmacNewNode> getInstance() {
            return HMAC_NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashlibModuleBuiltins.HmacNewNode create() {
            return new HmacNewNodeGen();
        }

    }

    /**
     * Describes Pbkdf2HmacNode, which reads five arguments through ReadArgumentNode children.
     */
    @GeneratedBy(HashlibModuleBuiltins.Pbkdf2HmacNode.class)
    static final class Pbkdf2HmacNodeFactory implements NodeFactory<HashlibModuleBuiltins.Pbkdf2HmacNode> {

        @GeneratedBy(HashlibModuleBuiltins.Pbkdf2HmacNode.class)
        static final class Pbkdf2HmacNodeGen extends HashlibModuleBuiltins.Pbkdf2HmacNode {

            /**
             * This state lives in each Pbkdf20Data entry. Bits 0 to 13 go to the long conversion,
             * bits 14 and 15 to the dklen profile and bit 16 to the raise node. Each cached pair
             * therefore profiles on its own.
             */
            private static final InlineSupport.StateField PBKDF20_PBKDF2HMAC_NODE_PBKDF20_STATE_0_UPDATER = InlineSupport.StateField.create(Pbkdf20Data.lookup_(), "pbkdf20_state_0_");
            private static final PyLongAsLongNode INLINED_PBKDF20_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class, PBKDF20_PBKDF2HMAC_NODE_PBKDF20_STATE_0_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(Pbkdf20Data.lookup_(), "pbkdf20_asLongNode__field1_", Node.class)));
            private static final InlinedConditionProfile INLINED_PBKDF20_NO_DKLEN_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, PBKDF20_PBKDF2HMAC_NODE_PBKDF20_STATE_0_UPDATER.subUpdater(14, 2)));
            private static final PRaiseNode INLINED_PBKDF20_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PBKDF20_PBKDF2HMAC_NODE_PBKDF20_STATE_0_UPDATER.subUpdater(16, 1)));

            /**
             * This node's own layout is bits 0 and 1 for the two path flags, bits 2 to 15 for the
             * uncached path's long conversion, bits 16 and 17 for its dklen profile and bit 18 for
             * its raise node.
             */
            private static final InlineSupport.StateField STATE_0_Pbkdf2HmacNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyLongAsLongNode INLINED_PBKDF21_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class, STATE_0_Pbkdf2HmacNode_UPDATER.subUpdater(2, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pbkdf21_asLongNode__field1_", Node.class)));
            private static final InlinedConditionProfile INLINED_PBKDF21_NO_DKLEN_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_Pbkdf2HmacNode_UPDATER.subUpdater(16, 2)));
            private static final PRaiseNode INLINED_PBKDF21_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Pbkdf2HmacNode_UPDATER.subUpdater(18, 1)));

            /**
             * Gives volatile reads and compareAndSet on the head of the cache list, which
             * executeAndSpecialize needs to add entries without losing one that another thread
             * added.
             */
            static final InlineSupport.ReferenceField<Pbkdf20Data> PBKDF20_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pbkdf20_cache", Pbkdf20Data.class);

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * The head of a singly linked list of cache entries, newest first, with at most three
             * entries.
             */
            @Child @InlineSupport.UnsafeAccessedField private Pbkdf20Data pbkdf20_cache;
            @Child @InlineSupport.UnsafeAccessedField private Node pbkdf21_asLongNode__field1_;
            @Child private TruffleString.ToJavaStringNode pbkdf21_toJavaStringNode_;

            /**
             * Same reader handling as NewNodeGen, but for five arguments. Any missing reader stays
             * null.
             */
            private Pbkdf2HmacNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
                this.arguments4_ = arguments_ != null && 4 < arguments_.length ? arguments_[4] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                // As in NewNodeGen, all five arguments are evaluated once, up front, and the
                // values are reused on the slow path.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                if ((state_0 & 0b11) != 0 /* is-active pbkdf20 || pbkdf21 */) {
                    if ((arguments0Value_ instanceof TruffleString)) {
                        TruffleString arguments0Value__ = (TruffleString) arguments0Value_;
                        if ((arguments3Value_ instanceof Long)) {
                            long arguments3Value__ = (long) arguments3Value_;
                            if ((state_0 & 0b1) != 0 /* is-active pbkdf20 */) {
                                // Returns on the first entry whose two libraries both accept the
                                // current password and salt. ExplodeLoop unrolls this walk in
                                // compiled code, and the walk is at most three entries long. The
                                // entry is also the host node for its inlined helpers and for
                                // PythonLanguage.get.
                                for (Pbkdf20Data s0_ = this.pbkdf20_cache; s0_ != null; s0_ = s0_.next_) {
                                    if (s0_.passwordLib_.accepts(arguments1Value_) && s0_.saltLib_.accepts(arguments2Value_)) {
                                        return HashlibModuleBuiltins.Pbkdf2HmacNode.pbkdf2(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value__, arguments4Value_, s0_, PythonLanguage.get(s0_), s0_.passwordLib_, s0_.saltLib_, INLINED_PBKDF20_AS_LONG_NODE_, INLINED_PBKDF20_NO_DKLEN_PROFILE_, s0_.toJavaStringNode_, INLINED_PBKDF20_RAISE_NODE_);
                                    }
                                }
                            }
                            // The uncached branch runs only when no cached entry matched, or when
                            // the list was dropped after the switch to pbkdf21.
                            if ((state_0 & 0b10) != 0 /* is-active pbkdf21 */) {
                                TruffleString.ToJavaStringNode toJavaStringNode__ = this.pbkdf21_toJavaStringNode_;
                                if (toJavaStringNode__ != null) {
                                    // Uncached libraries have no node of their own, so this node
                                    // is set as the current encapsulating node while they run. The
                                    // finally block puts back the previous node even when pbkdf2
                                    // raises.
                                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                    Node prev_ = encapsulating_.set(this);
                                    try {
                                        PythonLanguage language_ = PythonLanguage.get(this);
                                        // Both locals hold the same uncached access library.
                                        // Separate names are kept only to fill the password and
                                        // salt parameters.
                                        PythonBufferAccessLibrary passwordLib_ = (PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                        PythonBufferAccessLibrary saltLib_ = (PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                        return HashlibModuleBuiltins.Pbkdf2HmacNode.pbkdf2(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value__, arguments4Value_, this, language_, passwordLib_, saltLib_, INLINED_PBKDF21_AS_LONG_NODE_, INLINED_PBKDF21_NO_DKLEN_PROFILE_, toJavaStringNode__, INLINED_PBKDF21_RAISE_NODE_);
                                    } finally {
                                        encapsulating_.set(prev_);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

            /**
             * Takes the cached path while it can. The uncached path is reached when pbkdf21 is
             * already active or when the list holds three entries and none of them matches.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof TruffleString) {
                    TruffleString arguments0Value_ = (TruffleString) arguments0Value;
                    if (arguments3Value instanceof Long) {
                        long arguments3Value_ = (long) arguments3Value;
                        // Once pbkdf21 has been activated, the cached list is never consulted or
                        // grown again, so the node stays on uncached libraries.
                        if ((state_0 & 0b10) == 0 /* is-not pbkdf21 */) {
                            // Up to three cached library pairs; beyond that the uncached libraries are used.
                            while (true) {
                                int count0_ = 0;
                                // s0_original keeps the head seen at the start of this attempt.
                                // The compareAndSet below succeeds only if the head is still that
                                // node.
                                Pbkdf20Data s0_ = (Pbkdf20Data) PBKDF20_CACHE_UPDATER.getVolatile(this);
                                Pbkdf20Data s0_original = s0_;
                                // If no entry matches, count0_ ends up equal to the list length.
                                // For example, with entries A and B where neither accepts the
                                // arguments, s0_ becomes null and count0_ is 2.
                                while (s0_ != null) {
                                    if (s0_.passwordLib_.accepts(arguments1Value) && s0_.saltLib_.accepts(arguments2Value)) {
                                        break;
                                    }
                                    count0_++;
                                    s0_ = s0_.next_;
                                }
                                // A new entry is added only while fewer than three exist. With
                                // count0_ at 2 a third entry is built. With count0_ at 3 nothing
                                // is added, s0_ stays null and control falls to the uncached path.
                                if (s0_ == null && count0_ < 3) {
                                    // The new entry links to the old head, so a successful swap
                                    // puts it at the front and the older entries remain reachable.
                                    s0_ = insert(new Pbkdf20Data(s0_original));
                                    // create(argument) gives a library specialized to that
                                    // receiver's kind, so this entry later accepts only values the
                                    // library accepts.
                                    PythonBufferAccessLibrary passwordLib__ = s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory<?>) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_).create(arguments1Value));
                                    Objects.requireNonNull(passwordLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.passwordLib_ = passwordLib__;
                                    PythonBufferAccessLibrary saltLib__ = s0_.insert((PythonBufferAccessLibrary) ((LibraryFactory<?>) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_).create(arguments2Value));
                                    Objects.requireNonNull(saltLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.saltLib_ = saltLib__;
                                    TruffleString.ToJavaStringNode toJavaStringNode__ = s0_.insert(TruffleString.ToJavaStringNode.create());
                                    Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.toJavaStringNode_ = toJavaStringNode__;
                                    // The swap fails if another thread changed the head after the
                                    // volatile read. The prepared entry is then dropped and the
                                    // walk repeats, which may now find an entry that thread added.
                                    if (!PBKDF20_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                }
                                // s0_ here is either a matching entry that already existed or the
                                // newly installed one. Setting bit 0 again is harmless when it was
                                // already set.
                                if (s0_ != null) {
                                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active pbkdf20 */;
                                    return HashlibModuleBuiltins.Pbkdf2HmacNode.pbkdf2(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value_, arguments4Value, s0_, PythonLanguage.get(s0_), s0_.passwordLib_, s0_.saltLib_, INLINED_PBKDF20_AS_LONG_NODE_, INLINED_PBKDF20_NO_DKLEN_PROFILE_, s0_.toJavaStringNode_, INLINED_PBKDF20_RAISE_NODE_);
                                }
                                // Reached only when no entry matched and the list was full, and
                                // leads to the uncached block below.
                                break;
                            }
                        }
                        {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                PythonLanguage language_ = PythonLanguage.get(this);
                                PythonBufferAccessLibrary passwordLib_ = (PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                PythonBufferAccessLibrary saltLib_ = (PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                TruffleString.ToJavaStringNode toJavaStringNode__ = this.insert(TruffleString.ToJavaStringNode.create());
                                Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.pbkdf21_toJavaStringNode_ = toJavaStringNode__;
                                // Drops the cached list and clears bit 0 as bit 1 is set. After
                                // this, execute skips the cached walk and goes straight to the
                                // uncached branch, and the discarded entries are no longer
                                // referenced from this node.
                                this.pbkdf20_cache = null;
                                state_0 = state_0 & 0xfffffffe | 0b10 /* add-active pbkdf21, remove pbkdf20 */;
                                this.state_0_ = state_0;
                                return HashlibModuleBuiltins.Pbkdf2HmacNode.pbkdf2(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value_, arguments4Value, this, language_, passwordLib_, saltLib_, INLINED_PBKDF21_AS_LONG_NODE_, INLINED_PBKDF21_NO_DKLEN_PROFILE_, toJavaStringNode__, INLINED_PBKDF21_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                // Reached when slot 0 is not a TruffleString or slot 3 is not a Long. The five
                // readers are reported along with the values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value);
            }

            @GeneratedBy(HashlibModuleBuiltins.Pbkdf2HmacNode.class)
            @DenyReplace
            private static final class Pbkdf20Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Points to the next older entry and is null for the oldest. The list is prepended
                 * only by the compareAndSet in executeAndSpecialize.
                 */
                @Child Pbkdf20Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int pbkdf20_state_0_;
                @Child PythonBufferAccessLibrary passwordLib_;
                @Child PythonBufferAccessLibrary saltLib_;
                @Child @InlineSupport.UnsafeAccessedField private Node pbkdf20_asLongNode__field1_;
                @Child TruffleString.ToJavaStringNode toJavaStringNode_;

                Pbkdf20Data(Pbkdf20Data next_) {
                    super();
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
        private static final Pbkdf2HmacNodeFactory PBKDF2HMAC_NODE_FACTORY_INSTANCE = new Pbkdf2HmacNodeFactory();

        private Pbkdf2HmacNodeFactory() {
        }

        @Override
        public Class<HashlibModuleBuiltins.Pbkdf2HmacNode> getNodeClass() {
            return HashlibModuleBuiltins.Pbkdf2HmacNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five reader children, evaluated in this order by execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of(ReadArgumentNode[].class));
        }

        @Override
        public HashlibModuleBuiltins.Pbkdf2HmacNode createNode(Object... arguments) {
            // Same rule as the other reader-based factories: exactly one argument, which is null
            // or a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<HashlibModuleBuiltins.Pbkdf2HmacNode> getInstance() {
            return PBKDF2HMAC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashlibModuleBuiltins.Pbkdf2HmacNode create(ReadArgumentNode[] arguments) {
            return new Pbkdf2HmacNodeGen(arguments);
        }

    }

    /**
     * Describes GetFipsNode, which takes no arguments at run time.
     */
    @GeneratedBy(HashlibModuleBuiltins.GetFipsNode.class)
    static final class GetFipsNodeFactory implements NodeFactory<HashlibModuleBuiltins.GetFipsNode> {

        @GeneratedBy(HashlibModuleBuiltins.GetFipsNode.class)
        static final class GetFipsNodeGen extends HashlibModuleBuiltins.GetFipsNode {

            /**
             * The reader array is accepted only to match the shared constructor form and is not
             * stored, so this node has no children.
             */
            private GetFipsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // There are no guards, state or caches. Each execution calls getFips directly.
                return HashlibModuleBuiltins.GetFipsNode.getFips();
            }

        }
        private static final GetFipsNodeFactory GET_FIPS_NODE_FACTORY_INSTANCE = new GetFipsNodeFactory();

        private GetFipsNodeFactory() {
        }

        @Override
        public Class<HashlibModuleBuiltins.GetFipsNode> getNodeClass() {
            return HashlibModuleBuiltins.GetFipsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The empty execution signature reflects that nothing is read, even though createNode
            // still requires the one-array form.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of(ReadArgumentNode[].class));
        }

        @Override
        public HashlibModuleBuiltins.GetFipsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<HashlibModuleBuiltins.GetFipsNode> getInstance() {
            return GET_FIPS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashlibModuleBuiltins.GetFipsNode create(ReadArgumentNode[] arguments) {
            return new GetFipsNodeGen(arguments);
        }

    }

    /**
     * Describes HmacDigestNode, whose four arguments come straight from the caller.
     */
    @GeneratedBy(HashlibModuleBuiltins.HmacDigestNode.class)
    static final class HmacDigestNodeFactory implements NodeFactory<HashlibModuleBuiltins.HmacDigestNode> {

        @GeneratedBy(HashlibModuleBuiltins.HmacDigestNode.class)
        static final class HmacDigestNodeGen extends HashlibModuleBuiltins.HmacDigestNode {

            private static final InlineSupport.StateField STATE_0_HmacDigestNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_HmacDigestNode_UPDATER.subUpdater(1, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * A complete HmacNewNode built by HmacNewNodeFactory.create. It carries its own
             * specialization state, separate from this node's.
             */
            @Child private HashlibModuleBuiltins.HmacNewNode newNode_;
            @Child private DigestObjectBuiltins.DigestNode digestNode_;

            private HmacDigestNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                // The fast path needs the bit, a PythonModule in slot 0 and both child nodes
                // present. Any other slot-0 value ends in the exception in executeAndSpecialize.
                if ((state_0 & 0b1) != 0 /* is-active hmacDigest */ && (arg0Value instanceof PythonModule)) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    HashlibModuleBuiltins.HmacNewNode newNode__ = this.newNode_;
                    if (newNode__ != null) {
                        DigestObjectBuiltins.DigestNode digestNode__ = this.digestNode_;
                        if (digestNode__ != null) {
                            // Passes the two cached children and this node as the inlining host
                            // for the raise node.
                            return HashlibModuleBuiltins.HmacDigestNode.hmacDigest(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, this, newNode__, digestNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Only slot 0 is type-checked. On a module, both children are created, each is
             * published behind a fence, and only then is the bit set.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PythonModule)) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    {
                        HashlibModuleBuiltins.HmacNewNode newNode__ = this.insert(HashlibModuleBuiltinsFactory.HmacNewNodeFactory.create());
                        Objects.requireNonNull(newNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.newNode_ = newNode__;
                        DigestObjectBuiltins.DigestNode digestNode__ = this.insert(DigestObjectBuiltinsFactory.DigestNodeFactory.create());
                        Objects.requireNonNull(digestNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.digestNode_ = digestNode__;
                        state_0 = state_0 | 0b1 /* add-active hmacDigest */;
                        state_0_ = state_0;
                        return HashlibModuleBuiltins.HmacDigestNode.hmacDigest(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, this, newNode__, digestNode__, INLINED_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
            }

        }
        private static final HmacDigestNodeFactory HMAC_DIGEST_NODE_FACTORY_INSTANCE = new HmacDigestNodeFactory();

        private HmacDigestNodeFactory() {
        }

        @Override
        public Class<HashlibModuleBuiltins.HmacDigestNode> getNodeClass() {
            return HashlibModuleBuiltins.HmacDigestNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two caller-supplied arguments with no reader children, matching the no-argument
            // constructor advertised below.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public HashlibModuleBuiltins.HmacDigestNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<HashlibModuleBuiltins.HmacDigestNode> getInstance() {
            return HMAC_DIGEST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashlibModuleBuiltins.HmacDigestNode create() {
            return new HmacDigestNodeGen();
        }

    }

    /**
     * Describes CompareDigestNode, which takes two caller-supplied arguments.
     */
    @GeneratedBy(HashlibModuleBuiltins.CompareDigestNode.class)
    static final class CompareDigestNodeFactory implements NodeFactory<HashlibModuleBuiltins.CompareDigestNode> {

        @GeneratedBy(HashlibModuleBuiltins.CompareDigestNode.class)
        static final class CompareDigestNodeGen extends HashlibModuleBuiltins.CompareDigestNode {

            private static final InlineSupport.StateField STATE_0_CompareDigestNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The two inlined casts use bits 2 to 8 and bits 9 to 15. The raise nodes for the
             * string and buffer paths take bits 16 and 17, so all lent ranges sit above the two
             * path flags.
             */
            private static final CastToTruffleStringNode INLINED_CMP_STRINGS_CAST_A_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_CompareDigestNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpStrings_castA__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpStrings_castA__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpStrings_castA__field3_", Node.class)));
            private static final CastToTruffleStringNode INLINED_CMP_STRINGS_CAST_B_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_CompareDigestNode_UPDATER.subUpdater(9, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpStrings_castB__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpStrings_castB__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpStrings_castB__field3_", Node.class)));
            private static final PRaiseNode INLINED_CMP_STRINGS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CompareDigestNode_UPDATER.subUpdater(16, 1)));
            private static final PRaiseNode INLINED_CMP_BUFFERS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CompareDigestNode_UPDATER.subUpdater(17, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * These two nodes exist only for cmpStrings and are created together when that path
             * first specializes.
             */
            @Child private TruffleString.CopyToByteArrayNode cmpStrings_getByteArrayNode_;
            @Child private TruffleString.GetCodeRangeNode cmpStrings_getCodeRangeNode_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cmpStrings_castA__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmpStrings_castA__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmpStrings_castA__field3_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cmpStrings_castB__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmpStrings_castB__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmpStrings_castB__field3_;
            /**
             * These three nodes exist only for cmpBuffers and are created together when that path
             * first specializes.
             */
            @Child private IndirectCallData.InteropCallData cmpBuffers_callData_;
            @Child private PythonBufferAcquireLibrary cmpBuffers_acquireLib_;
            @Child private PythonBufferAccessLibrary cmpBuffers_accessLib_;

            private CompareDigestNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The two guards complement each other, so for any pair of values exactly one path
                // applies. Two strings go to cmpStrings, while a string paired with a non-string,
                // or two non-strings, go to cmpBuffers.
                if ((state_0 & 0b11) != 0 /* is-active cmpStrings || cmpBuffers */) {
                    if ((state_0 & 0b1) != 0 /* is-active cmpStrings */) {
                        TruffleString.CopyToByteArrayNode getByteArrayNode__ = this.cmpStrings_getByteArrayNode_;
                        if (getByteArrayNode__ != null) {
                            TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.cmpStrings_getCodeRangeNode_;
                            if (getCodeRangeNode__ != null) {
                                // Both arguments must pass PGuards.isString. A single non-string
                                // sends the call to the buffer path below.
                                if (PGuards.isString(arg0Value) && PGuards.isString(arg1Value)) {
                                    return HashlibModuleBuiltins.CompareDigestNode.cmpStrings(arg0Value, arg1Value, this, getByteArrayNode__, getCodeRangeNode__, INLINED_CMP_STRINGS_CAST_A_, INLINED_CMP_STRINGS_CAST_B_, INLINED_CMP_STRINGS_RAISE_NODE_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active cmpBuffers */) {
                        IndirectCallData.InteropCallData callData__ = this.cmpBuffers_callData_;
                        if (callData__ != null) {
                            PythonBufferAcquireLibrary acquireLib__ = this.cmpBuffers_acquireLib_;
                            if (acquireLib__ != null) {
                                PythonBufferAccessLibrary accessLib__ = this.cmpBuffers_accessLib_;
                                if (accessLib__ != null) {
                                    // True when at least one argument fails PGuards.isString,
                                    // which is the exact negation of the string guard above.
                                    if ((!PGuards.isString(arg0Value) || !PGuards.isString(arg1Value))) {
                                        return HashlibModuleBuiltins.CompareDigestNode.cmpBuffers(frameValue, arg0Value, arg1Value, this, callData__, acquireLib__, accessLib__, INLINED_CMP_BUFFERS_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the matching path's bit is not yet set or its caches are still
                // null.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tests the string guard first and otherwise its negation, then builds and publishes
             * only the caches for the chosen path before setting its bit.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (PGuards.isString(arg0Value) && PGuards.isString(arg1Value)) {
                    {
                        TruffleString.CopyToByteArrayNode getByteArrayNode__ = this.insert(TruffleString.CopyToByteArrayNode.create());
                        Objects.requireNonNull(getByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.cmpStrings_getByteArrayNode_ = getByteArrayNode__;
                        TruffleString.GetCodeRangeNode getCodeRangeNode__ = this.insert(TruffleString.GetCodeRangeNode.create());
                        Objects.requireNonNull(getCodeRangeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.cmpStrings_getCodeRangeNode_ = getCodeRangeNode__;
                        state_0 = state_0 | 0b1 /* add-active cmpStrings */;
                        state_0_ = state_0;
                        return HashlibModuleBuiltins.CompareDigestNode.cmpStrings(arg0Value, arg1Value, this, getByteArrayNode__, getCodeRangeNode__, INLINED_CMP_STRINGS_CAST_A_, INLINED_CMP_STRINGS_CAST_B_, INLINED_CMP_STRINGS_RAISE_NODE_);
                    }
                } else if (!PGuards.isString(arg0Value) || !PGuards.isString(arg1Value)) {
                    {
                        IndirectCallData.InteropCallData callData__ = this.insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.cmpBuffers_callData_ = callData__;
                        // The acquire library may specialize for up to three receiver kinds, while
                        // the access library below is limited to one.
                        PythonBufferAcquireLibrary acquireLib__ = this.insert((PythonBufferAcquireLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3));
                        Objects.requireNonNull(acquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.cmpBuffers_acquireLib_ = acquireLib__;
                        PythonBufferAccessLibrary accessLib__ = this.insert((PythonBufferAccessLibrary) HashlibModuleBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                        Objects.requireNonNull(accessLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.cmpBuffers_accessLib_ = accessLib__;
                        state_0 = state_0 | 0b10 /* add-active cmpBuffers */;
                        state_0_ = state_0;
                        return HashlibModuleBuiltins.CompareDigestNode.cmpBuffers(frameValue, arg0Value, arg1Value, this, callData__, acquireLib__, accessLib__, INLINED_CMP_BUFFERS_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final CompareDigestNodeFactory COMPARE_DIGEST_NODE_FACTORY_INSTANCE = new CompareDigestNodeFactory();

        private CompareDigestNodeFactory() {
        }

        @Override
        public Class<HashlibModuleBuiltins.CompareDigestNode> getNodeClass() {
            return HashlibModuleBuiltins.CompareDigestNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node slots with no reader children. The empty node signature matches the
            // no-argument constructor.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
            List.of());
        }

        @Override
        public HashlibModuleBuiltins.CompareDigestNode createNode(Object... arguments) {
            // Only a call with zero arguments creates a node. Any argument makes this throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<HashlibModuleBuiltins.CompareDigestNode> getInstance() {
            return COMPARE_DIGEST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashlibModuleBuiltins.CompareDigestNode create() {
            return new CompareDigestNodeGen();
        }

    }
}
