/*
 * Builds and specializes the Truffle nodes behind UnicodeDecodeError: an initializer node that
 * reads three call arguments, a string-conversion node, and helper nodes that create or update a
 * decode exception and read its object, start, end and encoding. Each node keeps a bit set in an
 * int state field. Its fast path runs the target method only when the needed bit is set and its
 * cached children are non-null. Otherwise it deoptimizes and calls executeAndSpecialize, which
 * creates, inserts and publishes the children and then sets the bit. Helper nodes come in an
 * Inlined form, whose state and children live in fields of a host node reached through
 * inliningTarget, and an Uncached form that passes uncached children on every call. Nested inlined
 * nodes are given disjoint bit windows of one state int, so any change to a window size shifts
 * every window after it.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the two registered builtin factories (initializer and string conversion) and the classes
 * for the helper nodes; it keeps no state of its own.
 */
@GeneratedBy(UnicodeDecodeErrorBuiltins.class)
public final class UnicodeDecodeErrorBuiltinsFactory {

    /**
     * Factory for the initializer node; getInstance returns one shared instance, and it builds
     * nodes from an array of argument-reading children.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.class)
    public static final class UnicodeDecodeErrorInitNodeFactory implements NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode> {

        /**
         * Private, so the static instance below is the only one.
         */
        private UnicodeDecodeErrorInitNodeFactory() {
        }

        @Override
        public Class<UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode> getNodeClass() {
            return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.class;
        }

        /**
         * One accepted creation signature: a single ReadArgumentNode array, matching
         * create(ReadArgumentNode[]).
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return java.util.List.of(
                    java.util.List.of(ReadArgumentNode[].class));
        }

        /**
         * Three argument-reading children, which the node's constructor takes from array positions
         * 0, 1 and 2.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return java.util.List.of(
                    ReadArgumentNode.class,
                    ReadArgumentNode.class,
                    ReadArgumentNode.class);
        }

        @Override
        public UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode createNode(Object... bindings) {
            // The explicit null test lets a null element pass and reach create with a null array;
            // any other count or type, for example two bindings or a String, ends in
            // IllegalArgumentException.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode> getInstance() {
            return UNICODE_DECODE_ERROR_INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created during class initialization, so getInstance never returns null.
         */
        private static final UnicodeDecodeErrorInitNodeFactory UNICODE_DECODE_ERROR_INIT_NODE_FACTORY_INSTANCE = new UnicodeDecodeErrorInitNodeFactory();

        /**
         * NeverDefault: each call returns a new node, so callers may cache the result without null
         * standing for not yet created.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode create(ReadArgumentNode[] arguments) {
            return new UnicodeDecodeErrorInitNodeGen(arguments);
        }

        /**
         * Specialized initializer node. Its one specialization needs a PBaseException, an Object[]
         * and a PKeyword[]. The cached base-exception initializer is created on first use, and
         * four helper nodes are inlined into bit windows of state_0_ and reference fields of this
         * node.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.class)
        public static final class UnicodeDecodeErrorInitNodeGen extends UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode {

            /**
             * Shared accessor for state_0_; each inlined helper gets a subUpdater window (bit
             * offset, bit count), and bit 0 stays reserved for this node's own specialization
             * flag.
             */
            private static final InlineSupport.StateField STATE_0_UnicodeDecodeErrorInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Byte-argument helper inlined into state bits 1 to 4 and two child fields of this
             * node; the windows are laid end to end, so 1 + 4 = 5 is where the next helper starts.
             */
            private static final UnicodeErrorBuiltins.GetArgAsBytesNode INLINED_GET_ARG_AS_BYTES_NODE_ = UnicodeErrorBuiltinsFactory.GetArgAsBytesNodeGen.inline(InlineSupport.InlineTarget.create(
                    UnicodeErrorBuiltins.GetArgAsBytesNode.class,
                    new InlineSupport.InlinableField[]{
                                    STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(1, 4),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgAsBytesNode__field1_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgAsBytesNode__field2_", Node.class)}));
            /**
             * String cast inlined into bits 5 to 11 (offset 5, seven bits) and three reference
             * fields, the first typed for the UTF-32 native-pointer conversion node.
             */
            private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(
                    CastToTruffleStringNode.class,
                    new InlineSupport.InlinableField[]{
                                    STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(5, 7),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field2_", Node.class),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field3_", Node.class)}));
            /**
             * The exact long cast uses state bits 12 to 21 (offset 12, ten bits) and no child
             * fields, so everything it caches lives in the state int.
             */
            private static final CastToJavaLongExactNode INLINED_TO_JAVA_LONG_EXACT_NODE_ = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(
                    CastToJavaLongExactNode.class,
                    new InlineSupport.InlinableField[]{
                                    STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(12, 10)}));
            /**
             * The raise helper takes the single bit 22, the last of the 23 bits used in state_0_;
             * any added helper would need bits from 23 upward.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(
                    PRaiseNode.class,
                    new InlineSupport.InlinableField[]{
                                    STATE_0_UnicodeDecodeErrorInitNode_UPDATER.subUpdater(22, 1)}));

            /**
             * Children that read the three call arguments; the three-argument execute skips the
             * first two because it receives those values directly.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Bit set of the active specialization and of the inlined helpers' state. It is
             * CompilationFinal, so compiled code folds it, and every change must come after
             * invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage owned by the inlined byte-argument helper and reached only through the
             * ReferenceField built for INLINED_GET_ARG_AS_BYTES_NODE_; this class never reads it
             * directly.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getArgAsBytesNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getArgAsBytesNode__field2_;
            /**
             * Storage of the inlined string cast, likewise written and read only through its
             * ReferenceField accessors.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field3_;
            /**
             * Cached base-exception initializer. It is stored before bit 0 of state_0_ is set, so
             * a set bit means the field was already written.
             */
            @Child private BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode_;

            /**
             * Private: nodes come from create. A null or short array leaves the matching children
             * null; for example, a two-element array gives a null arguments2_.
             */
            private UnicodeDecodeErrorInitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            /**
             * Entry for callers that already hold the exception object and the positional
             * arguments; only the keyword array is read from the frame, through arguments2_.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, PBaseException arguments0Value, Object[] arguments1Value) {
                int state_0 = state_0_;
                // Read before the state test so the slow path can receive the same value without
                // reading it a second time.
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path needs the specialization bit and a PKeyword[]. Any other keyword
                // value, null included, goes to executeAndSpecialize, which cannot match it either
                // and throws.
                if ((state_0 & 0b1) != 0 /* is-active baseInitNode */ && arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                    BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                    // The field is read separately from the state int and checked again; if it is
                    // null, the slow path runs.
                    if (baseInitNode__ != null) {
                        // This node serves as the inlining target, because the inlined helpers
                        // keep their fields in this instance.
                        Node inliningTarget__ = this;
                        return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.initNoArgs(frameValue, arguments0Value, arguments1Value, arguments2Value__, inliningTarget__, INLINED_GET_ARG_AS_BYTES_NODE_, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_LONG_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Invalidates compiled code before state_0_ can change, since that field is
                // compilation-final.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value_);
            }

            /**
             * Generic entry that evaluates all three argument children in order 0, 1, 2, so the
             * reads take place even when specialization later fails.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // All three values must have the expected types and the specialization must
                // already be active; one mismatch sends all three raw values to
                // executeAndSpecialize.
                if ((state_0 & 0b1) != 0 /* is-active baseInitNode */ && arguments0Value_ instanceof PBaseException arguments0Value__ && arguments1Value_ instanceof Object[] arguments1Value__ && arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                    BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                    if (baseInitNode__ != null) {
                        Node inliningTarget__ = this;
                        return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.initNoArgs(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_GET_ARG_AS_BYTES_NODE_, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_LONG_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Slow path. With matching types it creates the base initializer, publishes it, marks
             * bit 0 active and runs initNoArgs. With any other types it throws
             * UnsupportedSpecializationException, naming the three children and their values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PBaseException arguments0Value_ && arguments1Value instanceof Object[] arguments1Value_ && arguments2Value instanceof PKeyword[] arguments2Value_) {
                    inliningTarget__ = this;
                    // insert adopts the new node as a child of this one, placing it in the node
                    // tree.
                    BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                    // A null cache would look the same as not yet created on the fast path, so it
                    // is rejected at once.
                    baseInitNode__ = Objects.requireNonNull(baseInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the node's construction before the field store, so a thread that sees
                    // the reference also sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.baseInitNode_ = baseInitNode__;
                    // The bit is set after the field store; fast paths test the bit and then the
                    // field, and fall back to this method when either is missing.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active baseInitNode */;
                    return UnicodeDecodeErrorBuiltins.UnicodeDecodeErrorInitNode.initNoArgs(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_GET_ARG_AS_BYTES_NODE_, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_LONG_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                }
                // Reached when any value has the wrong type; the exception carries the children
                // and values for the error report.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_}, new Object[]{arguments0Value, arguments1Value, arguments2Value});
            }

        }
    }

    /**
     * Lists the two factories exposed for registration, initializer first; the helper nodes below
     * are not listed and are obtained through inline or getUncached.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return java.util.List.of(
                UnicodeDecodeErrorInitNodeFactory.getInstance(), UnicodeEncodeErrorStrNodeFactory.getInstance());
    }

    /**
     * Factory for the string-conversion node; it takes no creation arguments and keeps one shared
     * instance.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode.class)
    public static final class UnicodeEncodeErrorStrNodeFactory implements NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode> {

        private UnicodeEncodeErrorStrNodeFactory() {
        }

        @Override
        public Class<UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode> getNodeClass() {
            return UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode.class;
        }

        /**
         * One signature with no parameters, matching create().
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return java.util.List.of(
                    java.util.List.of());
        }

        /**
         * A single child slot, typed only as Node.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return java.util.List.<Class<? extends Node>>of(Node.class);
        }

        @Override
        public UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode createNode(Object... bindings) {
            // Accepts only an empty bindings array; anything else ends in
            // IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode> getInstance() {
            return UNICODE_ENCODE_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Singleton created during class initialization and returned by getInstance.
         */
        private static final UnicodeEncodeErrorStrNodeFactory UNICODE_ENCODE_ERROR_STR_NODE_FACTORY_INSTANCE = new UnicodeEncodeErrorStrNodeFactory();

        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode create() {
            return new UnicodeEncodeErrorStrNodeGen();
        }

        /**
         * Specialized string-conversion node for a PBaseException argument. Three child nodes are
         * cached on first use, and a str-conversion helper is inlined into state bits 1 and 2.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode.class)
        public static final class UnicodeEncodeErrorStrNodeGen extends UnicodeDecodeErrorBuiltins.UnicodeEncodeErrorStrNode {

            /**
             * State accessor: bit 0 marks the one specialization active, and bits 1 to 2 are lent
             * to the inlined str helper.
             */
            private static final InlineSupport.StateField STATE_0_UnicodeEncodeErrorStrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined str helper with offset 1, two bits, and one Node reference field,
             * strNode__field1_.
             */
            private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(
                    PyObjectStrAsTruffleStringNode.class,
                    new InlineSupport.InlinableField[]{
                                    STATE_0_UnicodeEncodeErrorStrNode_UPDATER.subUpdater(1, 2),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", Node.class)}));

            /**
             * Bit 0 is set after all three cached children have been stored.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached children for attribute access, sequence item reads and string formatting;
             * executeAndSpecialize creates all three together.
             */
            @Child private BaseExceptionAttrNode attrNode_;
            @Child private SequenceStorageNodes.GetItemNode getitemNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node strNode__field1_;
            @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private UnicodeEncodeErrorStrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Non-exception arguments skip this block and then fail in the slow path.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PBaseException arg0Value_) {
                    BaseExceptionAttrNode attrNode__ = this.attrNode_;
                    if (attrNode__ != null) {
                        SequenceStorageNodes.GetItemNode getitemNode__ = this.getitemNode_;
                        if (getitemNode__ != null) {
                            StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                            if (simpleTruffleStringFormatNode__ != null) {
                                Node inliningTarget__ = this;
                                // Passes this node as the inlining target so the str helper finds
                                // strNode__field1_ and its state bits here.
                                return str(frameValue, arg0Value_, inliningTarget__, attrNode__, getitemNode__, INLINED_STR_NODE_, simpleTruffleStringFormatNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates and publishes the three cached children one at a time, each behind its own
             * fence, then sets bit 0 and runs str. A non-PBaseException argument causes
             * UnsupportedSpecializationException with no child array.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException arg0Value_) {
                    inliningTarget__ = this;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // A fence before each store keeps each node fully built before its reference
                    // becomes visible.
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    SequenceStorageNodes.GetItemNode getitemNode__ = this.insert(SequenceStorageNodes.GetItemNode.create());
                    getitemNode__ = Objects.requireNonNull(getitemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getitemNode_ = getitemNode__;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__;
                    simpleTruffleStringFormatNode__ = this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                    simpleTruffleStringFormatNode__ = Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    // Set only after all three fields are stored, so a fast path that sees the bit
                    // finds them written; it still null-checks each one.
                    state_0 = state_0_ = state_0 | 0b1;
                    return str(frameValue, arg0Value_, inliningTarget__, attrNode__, getitemNode__, INLINED_STR_NODE_, simpleTruffleStringFormatNode__);
                }
                // Passes null for the children because this node has no argument-reading children.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    /**
     * Holds the decode-exception builder in inlined and uncached forms; whether the exception
     * argument is null decides between building a new exception (createNew) and updating the given
     * one (updateProvided).
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class)
    public static final class MakeDecodeExceptionNodeGen {

        /**
         * Kept behind a TruffleBoundary so that building the seven-element value array stays out
         * of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException7LLLLIIL(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, int arg4Value, int arg5Value, Object arg6Value) {
            return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value});
        }

        /**
         * Returns the one shared uncached instance, which works without a node tree.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode getUncached() {
            return MakeDecodeExceptionNodeGen.UNCACHED;
        }

        /**
         * Creates an inlined instance bound to the host's fields. The order of RequiredFields
         * fixes the indexes: a 3-bit state window at 0, a CallNode field at 1 and a
         * BaseExceptionAttrNode field at 2, matching the constructor's getState and getReference
         * calls.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new MakeDecodeExceptionNodeGen.Inlined(target);
        }

        /**
         * Shared uncached instance, created during class initialization.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form. It holds only field accessors, while cached values and state live in the
         * host node passed as inliningTarget on each call; DenyReplace and UnadoptableNode keep it
         * out of tree replacement and adoption.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode implements UnadoptableNode {

            /**
             * Three-bit window: bit 0 marks createNew active, bit 1 updateProvided active, and bit
             * 2 is lent to the raise helper.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CallNode> createNew_callNode_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> updateProvided_attrNode_;
            /**
             * Raise helper for the creation path, inlined into bit 2 of the same window.
             */
            private final PRaiseNode createNew_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Assertion that the target was declared for this node class before any field is
                // bound.
                assert target.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class);
                state_0_ = target.getState(0, 3);
                createNew_callNode_ = target.getReference(1, CallNode.class);
                updateProvided_attrNode_ = target.getReference(2, BaseExceptionAttrNode.class);
                // The raise helper shares this node's state field through a one-bit sub-window at
                // offset 2, so its state needs no host field of its own.
                createNew_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(
                        PRaiseNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 1)}));
            }

            /**
             * Fast path. With createNew active and no exception given, it builds a new one with
             * the cached CallNode; with updateProvided active and an exception given, it updates
             * that exception. A state with both bits set serves either case without further
             * specialization.
             */
            @Override
            public PBaseException execute(VirtualFrame frameValue, Node inliningTarget, PBaseException arg1ExceptionValue, TruffleString arg2EncodingValue, Object arg3ObjectValue, int arg4StartValue, int arg5EndValue, TruffleString arg6ReasonValue) {
                int state_0 = state_0_.get(inliningTarget);
                // One combined test skips both branches while nothing is active yet, for example
                // with state 0b000.
                if ((state_0 & 0b11) != 0 /* is-active createNew, updateProvided */) {
                    if ((state_0 & 0b1) != 0 /* is-active createNew */) {
                        CallNode callNode__ = createNew_callNode_.get(inliningTarget);
                        // The null test is the guard that selects creation; a non-null exception
                        // goes on to the update check.
                        if (callNode__ != null && arg1ExceptionValue == null) {
                            // Assertion-only check that the host's state field belongs to this
                            // inlined layout.
                            assert InlineSupport.validate(inliningTarget, state_0_);
                            return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.createNew(frameValue, inliningTarget, arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue, callNode__, createNew_raiseNode_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active updateProvided */) {
                        BaseExceptionAttrNode attrNode__ = updateProvided_attrNode_.get(inliningTarget);
                        if (attrNode__ != null && arg1ExceptionValue != null) {
                            return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.updateProvided(arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue, attrNode__);
                        }
                    }
                }
                // Neither active branch matched, for example state 0b01 with a non-null exception,
                // so compiled code is invalidated before the second specialization is added.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue);
            }

            /**
             * Adds one specialization per call, chosen by the exception argument, and keeps bits
             * already set; after one call of each kind the low two bits are 0b11.
             */
            private PBaseException executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PBaseException arg1ExceptionValue, TruffleString arg2EncodingValue, Object arg3ObjectValue, int arg4StartValue, int arg5EndValue, TruffleString arg6ReasonValue) {
                int state_0 = state_0_.get(inliningTarget);
                if (arg1ExceptionValue == null) {
                    // inliningTarget.insert adopts the CallNode under the host node, because this
                    // inlined object is not part of the tree.
                    CallNode callNode__ = inliningTarget.insert((CallNode.create()));
                    callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    createNew_callNode_.set(inliningTarget, callNode__);
                    // The local copy is updated and written back, keeping bit 1 and the raise
                    // helper's bit 2 as they were.
                    state_0 = state_0 | 0b1 /* add-active createNew */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_);
                    return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.createNew(frameValue, inliningTarget, arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue, callNode__, createNew_raiseNode_);
                }
                // Guard of updateProvided; the null case returned above, so every call reaching
                // this point takes this branch.
                if (arg1ExceptionValue != null) {
                    // The attribute node is adopted by the host and stored in its field before bit
                    // 1 is set.
                    BaseExceptionAttrNode attrNode__ = inliningTarget.insert(BaseExceptionAttrNodeGen.create());
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    updateProvided_attrNode_.set(inliningTarget, attrNode__);
                    state_0 = state_0 | 0b10 /* add-active updateProvided */;
                    state_0_.set(inliningTarget, state_0);
                    return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.updateProvided(arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue, attrNode__);
                }
                throw MakeDecodeExceptionNodeGen.newUnsupportedSpecializationException7LLLLIIL(this, inliningTarget, arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue);
            }

        }

        /**
         * Uncached form. It uses the same choice on null but passes uncached CallNode, PRaiseNode
         * and attribute nodes on each call instead of caching them.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.class)
        @DenyReplace
        private static final class Uncached extends UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode implements UnadoptableNode {

            @Override
            public PBaseException execute(VirtualFrame frameValue, Node inliningTarget, PBaseException arg1ExceptionValue, TruffleString arg2EncodingValue, Object arg3ObjectValue, int arg4StartValue, int arg5EndValue, TruffleString arg6ReasonValue) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Same guard as the inlined form: a null exception means a new exception is built,
                // otherwise the given one is updated.
                if (arg1ExceptionValue == null) {
                    return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.createNew(frameValue, inliningTarget, arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue, CallNode.getUncached(), PRaiseNode.getUncached());
                }
                if (arg1ExceptionValue != null) {
                    return UnicodeDecodeErrorBuiltins.MakeDecodeExceptionNode.updateProvided(arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue, BaseExceptionAttrNodeGen.getUncached());
                }
                throw MakeDecodeExceptionNodeGen.newUnsupportedSpecializationException7LLLLIIL(this, inliningTarget, arg1ExceptionValue, arg2EncodingValue, arg3ObjectValue, arg4StartValue, arg5EndValue, arg6ReasonValue);
            }
        }
    }

    /**
     * Holds the node that reads the object stored in a decode exception, in inlined and uncached
     * forms; doIt does the work, given an attribute reader, a class lookup, a subtype check and a
     * raise helper.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class)
    public static final class PyUnicodeDecodeErrorGetObjectNodeGen {

        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode getUncached() {
            return PyUnicodeDecodeErrorGetObjectNodeGen.UNCACHED;
        }

        /**
         * Required fields: a 14-bit state window, an attribute node, the class lookup's two
         * reference fields and an IsSubtypeNode, in that order, matching indexes 0 to 4 in the
         * constructor.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new PyUnicodeDecodeErrorGetObjectNodeGen.Inlined(target);
        }

        /**
         * Shared uncached instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode implements UnadoptableNode {

            /**
             * Fourteen-bit window: bit 0 marks doIt active, bits 1 to 12 belong to the class
             * lookup and bit 13 to the raise helper, 1 + 12 + 1 = 14.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final GetClassNode getClassNode_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> isSubtypeNode_;
            private final PRaiseNode raiseNode_;

            /**
             * Builds the nested inlined class lookup from a slice of this window plus two host
             * reference fields, so its cache also lives in the host.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class);
                state_0_ = target.getState(0, 14);
                attrNode_ = target.getReference(1, BaseExceptionAttrNode.class);
                getClassNode__field1_ = target.getReference(2, Node.class);
                getClassNode__field2_ = target.getReference(3, GetRegisteredClassNode.class);
                isSubtypeNode_ = target.getReference(4, IsSubtypeNode.class);
                getClassNode_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(
                        GetClassNode.class,
                        new InlineSupport.InlinableField[]{
                                        state_0_.subUpdater(1, 12),
                                        getClassNode__field1_,
                                        getClassNode__field2_}));
                // Raise helper takes bit 13, the last bit of the window.
                raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(
                        PRaiseNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(13, 1)}));
            }

            /**
             * The fast path needs bit 0 and both cached nodes (attribute and subtype); the class
             * lookup and the raise helper are inlined and need no null check.
             */
            @Override
            public Object execute(Node inliningTarget, PBaseException arg1ExceptionValue) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    BaseExceptionAttrNode attrNode__ = attrNode_.get(inliningTarget);
                    if (attrNode__ != null) {
                        IsSubtypeNode isSubtypeNode__ = isSubtypeNode_.get(inliningTarget);
                        if (isSubtypeNode__ != null) {
                            // Assertion-only check that the state and the class lookup's fields
                            // belong to the host.
                            assert InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_);
                            return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.doIt(inliningTarget, arg1ExceptionValue, attrNode__, getClassNode_, isSubtypeNode__, raiseNode_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, arg1ExceptionValue);
            }

            /**
             * There is no guard on the argument because the one specialization always applies; it
             * creates both cached nodes, sets bit 0 and calls doIt.
             */
            private Object executeAndSpecialize(Node inliningTarget, PBaseException arg1ExceptionValue) {
                int state_0 = state_0_.get(inliningTarget);
                BaseExceptionAttrNode attrNode__ = inliningTarget.insert(BaseExceptionAttrNodeGen.create());
                attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                attrNode_.set(inliningTarget, attrNode__);
                // The subtype check is stored after the attribute node and before bit 0, so the
                // fast path's two null checks pass once the bit is seen.
                IsSubtypeNode isSubtypeNode__ = inliningTarget.insert((IsSubtypeNode.create()));
                isSubtypeNode__ = Objects.requireNonNull(isSubtypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                isSubtypeNode_.set(inliningTarget, isSubtypeNode__);
                state_0 = state_0 | 0b1 /* add-active doIt */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, getClassNode__field1_, getClassNode__field2_, state_0_);
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.doIt(inliningTarget, arg1ExceptionValue, attrNode__, getClassNode_, isSubtypeNode__, raiseNode_);
            }

        }

        /**
         * Uncached form behind a TruffleBoundary, using uncached variants of all four helpers.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class)
        @DenyReplace
        private static final class Uncached extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, PBaseException arg1ExceptionValue) {
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.doIt(inliningTarget, arg1ExceptionValue, BaseExceptionAttrNodeGen.getUncached(), GetClassNode.getUncached(), IsSubtypeNode.getUncached(), PRaiseNode.getUncached());
            }
        }
    }

    /**
     * Holds the node that reads a decode exception's start position as an int; doIt is given the
     * object reader, an attribute node and a size node.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.class)
    public static final class PyUnicodeDecodeErrorGetStartNodeGen {

        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode getUncached() {
            return PyUnicodeDecodeErrorGetStartNodeGen.UNCACHED;
        }

        /**
         * A 22-bit state holds bit 0 plus the 14-bit window of the nested object reader and the
         * 7-bit window of the size node, 1 + 14 + 7 = 22. Reference fields follow in order: four
         * for the object reader, one attribute node and four for the size node.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 22, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = StringNodes.StringLenNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new PyUnicodeDecodeErrorGetStartNodeGen.Inlined(target);
        }

        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode implements UnadoptableNode {

            /**
             * Nested inlined helpers; their state lives in sub-windows of state_0_ and their
             * children in the host fields listed below.
             */
            private final UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode getObjectNode_;
            private final PyObjectSizeNode sizeNode_;
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> getObjectNode__field1_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field2_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getObjectNode__field3_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> getObjectNode__field4_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> sizeNode__field1_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field2_;
            private final InlineSupport.ReferenceField<StringNodes.StringLenNode> sizeNode__field3_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field4_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.class);
                // Index 0 is the state window; indexes 1 to 4 feed the object reader, 5 is this
                // node's own attribute node, and 6 to 9 feed the size node.
                state_0_ = target.getState(0, 22);
                getObjectNode__field1_ = target.getReference(1, BaseExceptionAttrNode.class);
                getObjectNode__field2_ = target.getReference(2, Node.class);
                getObjectNode__field3_ = target.getReference(3, GetRegisteredClassNode.class);
                getObjectNode__field4_ = target.getReference(4, IsSubtypeNode.class);
                attrNode_ = target.getReference(5, BaseExceptionAttrNode.class);
                sizeNode__field1_ = target.getReference(6, TruffleString.CodePointLengthNode.class);
                sizeNode__field2_ = target.getReference(7, Node.class);
                sizeNode__field3_ = target.getReference(8, StringNodes.StringLenNode.class);
                sizeNode__field4_ = target.getReference(9, Node.class);
                // The object reader gets bits 1 to 14, exactly the 14 bits its own inline method
                // requires.
                getObjectNode_ = PyUnicodeDecodeErrorGetObjectNodeGen.inline(InlineSupport.InlineTarget.create(
                        UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class,
                        new InlineSupport.InlinableField[]{
                                        state_0_.subUpdater(1, 14),
                                        getObjectNode__field1_,
                                        getObjectNode__field2_,
                                        getObjectNode__field3_,
                                        getObjectNode__field4_}));
                // The size node gets bits 15 to 21 (offset 15, seven bits), ending at the 22-bit
                // limit.
                sizeNode_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(
                        PyObjectSizeNode.class,
                        new InlineSupport.InlinableField[]{
                                        state_0_.subUpdater(15, 7),
                                        sizeNode__field1_,
                                        sizeNode__field2_,
                                        sizeNode__field3_,
                                        sizeNode__field4_}));
            }

            /**
             * The fast path checks bit 0 and the cached attribute node; the two nested helpers
             * manage their own state inside their windows.
             */
            @Override
            public int execute(Node inliningTarget, PBaseException arg1ExceptionValue) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    BaseExceptionAttrNode attrNode__ = attrNode_.get(inliningTarget);
                    if (attrNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_, getObjectNode__field1_, getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_, state_0_, sizeNode__field1_, sizeNode__field2_, sizeNode__field3_, sizeNode__field4_);
                        // This execute receives no VirtualFrame, and null is passed as doIt's
                        // first argument.
                        return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.doIt(null, inliningTarget, arg1ExceptionValue, getObjectNode_, attrNode__, sizeNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, arg1ExceptionValue);
            }

            /**
             * Creates the attribute node, publishes it, sets bit 0 and computes the result; this
             * slow path has no argument guard and no UnsupportedSpecializationException branch.
             */
            private int executeAndSpecialize(Node inliningTarget, PBaseException arg1ExceptionValue) {
                int state_0 = state_0_.get(inliningTarget);
                BaseExceptionAttrNode attrNode__ = inliningTarget.insert(BaseExceptionAttrNodeGen.create());
                attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                attrNode_.set(inliningTarget, attrNode__);
                state_0 = state_0 | 0b1 /* add-active doIt */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, getObjectNode__field1_, getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_, state_0_, sizeNode__field1_, sizeNode__field2_, sizeNode__field3_, sizeNode__field4_);
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.doIt(null, inliningTarget, arg1ExceptionValue, getObjectNode_, attrNode__, sizeNode_);
            }

        }

        /**
         * Uncached variant that passes the uncached object reader, attribute node and size node,
         * behind a TruffleBoundary.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.class)
        @DenyReplace
        private static final class Uncached extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public int execute(Node inliningTarget, PBaseException arg1ExceptionValue) {
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetStartNode.doIt(null, inliningTarget, arg1ExceptionValue, PyUnicodeDecodeErrorGetObjectNodeGen.getUncached(), BaseExceptionAttrNodeGen.getUncached(), PyObjectSizeNode.getUncached());
            }
        }
    }

    /**
     * Holds the node that reads a decode exception's end position; its layout and flow match the
     * start reader, but it dispatches to the end node's doIt.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.class)
    public static final class PyUnicodeDecodeErrorGetEndNodeGen {

        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode getUncached() {
            return PyUnicodeDecodeErrorGetEndNodeGen.UNCACHED;
        }

        /**
         * Same required fields as the start reader: 22 state bits and nine reference fields in the
         * same order.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 22, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = StringNodes.StringLenNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new PyUnicodeDecodeErrorGetEndNodeGen.Inlined(target);
        }

        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode implements UnadoptableNode {

            /**
             * Nested object reader and size node, inlined as in the start reader.
             */
            private final UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode getObjectNode_;
            private final PyObjectSizeNode sizeNode_;
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> getObjectNode__field1_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field2_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getObjectNode__field3_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> getObjectNode__field4_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> sizeNode__field1_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field2_;
            private final InlineSupport.ReferenceField<StringNodes.StringLenNode> sizeNode__field3_;
            private final InlineSupport.ReferenceField<Node> sizeNode__field4_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.class);
                // Index 0 is the state window; 1 to 4 feed the object reader, 5 is the attribute
                // node, and 6 to 9 feed the size node.
                state_0_ = target.getState(0, 22);
                getObjectNode__field1_ = target.getReference(1, BaseExceptionAttrNode.class);
                getObjectNode__field2_ = target.getReference(2, Node.class);
                getObjectNode__field3_ = target.getReference(3, GetRegisteredClassNode.class);
                getObjectNode__field4_ = target.getReference(4, IsSubtypeNode.class);
                attrNode_ = target.getReference(5, BaseExceptionAttrNode.class);
                sizeNode__field1_ = target.getReference(6, TruffleString.CodePointLengthNode.class);
                sizeNode__field2_ = target.getReference(7, Node.class);
                sizeNode__field3_ = target.getReference(8, StringNodes.StringLenNode.class);
                sizeNode__field4_ = target.getReference(9, Node.class);
                // The object reader takes bits 1 to 14 of the window.
                getObjectNode_ = PyUnicodeDecodeErrorGetObjectNodeGen.inline(InlineSupport.InlineTarget.create(
                        UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetObjectNode.class,
                        new InlineSupport.InlinableField[]{
                                        state_0_.subUpdater(1, 14),
                                        getObjectNode__field1_,
                                        getObjectNode__field2_,
                                        getObjectNode__field3_,
                                        getObjectNode__field4_}));
                // The size node takes bits 15 to 21, the rest of the 22-bit window.
                sizeNode_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(
                        PyObjectSizeNode.class,
                        new InlineSupport.InlinableField[]{
                                        state_0_.subUpdater(15, 7),
                                        sizeNode__field1_,
                                        sizeNode__field2_,
                                        sizeNode__field3_,
                                        sizeNode__field4_}));
            }

            /**
             * The fast path runs doIt once bit 0 is set and the attribute node is cached;
             * otherwise it invalidates and specializes.
             */
            @Override
            public int execute(Node inliningTarget, PBaseException arg1ExceptionValue) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    BaseExceptionAttrNode attrNode__ = attrNode_.get(inliningTarget);
                    if (attrNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_, getObjectNode__field1_, getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_, state_0_, sizeNode__field1_, sizeNode__field2_, sizeNode__field3_, sizeNode__field4_);
                        // No frame is available in this execute, so null is passed as doIt's first
                        // argument.
                        return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.doIt(null, inliningTarget, arg1ExceptionValue, getObjectNode_, attrNode__, sizeNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, arg1ExceptionValue);
            }

            /**
             * Creates and publishes the attribute node, sets bit 0 and computes the result; there
             * is no guard and no failure branch.
             */
            private int executeAndSpecialize(Node inliningTarget, PBaseException arg1ExceptionValue) {
                int state_0 = state_0_.get(inliningTarget);
                BaseExceptionAttrNode attrNode__ = inliningTarget.insert(BaseExceptionAttrNodeGen.create());
                attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                attrNode_.set(inliningTarget, attrNode__);
                state_0 = state_0 | 0b1 /* add-active doIt */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, getObjectNode__field1_, getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_, state_0_, sizeNode__field1_, sizeNode__field2_, sizeNode__field3_, sizeNode__field4_);
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.doIt(null, inliningTarget, arg1ExceptionValue, getObjectNode_, attrNode__, sizeNode_);
            }

        }

        /**
         * Uncached variant that passes uncached object reader, attribute node and size node,
         * behind a TruffleBoundary.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.class)
        @DenyReplace
        private static final class Uncached extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public int execute(Node inliningTarget, PBaseException arg1ExceptionValue) {
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEndNode.doIt(null, inliningTarget, arg1ExceptionValue, PyUnicodeDecodeErrorGetObjectNodeGen.getUncached(), BaseExceptionAttrNodeGen.getUncached(), PyObjectSizeNode.getUncached());
            }
        }
    }

    /**
     * Holds the node that reads a decode exception's encoding as a TruffleString; doIt is given an
     * attribute node, a checked string cast and a raise helper.
     */
    @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.class)
    public static final class PyUnicodeDecodeErrorGetEncodingNodeGen {

        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode getUncached() {
            return PyUnicodeDecodeErrorGetEncodingNodeGen.UNCACHED;
        }

        /**
         * A 12-bit state holds bit 0, ten bits for the string cast and one for the raise helper, 1
         * + 10 + 1 = 12. Then come the attribute node and the cast's three reference fields.
         */
        @NeverDefault
        public static UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = BaseExceptionAttrNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new PyUnicodeDecodeErrorGetEncodingNodeGen.Inlined(target);
        }

        /**
         * Shared uncached instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode implements UnadoptableNode {

            /**
             * Inlined checked string cast and raise helper; neither needs a null check, since both
             * are built in the constructor.
             */
            private final StringNodes.CastToTruffleStringChecked1Node castToStringNode_;
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToStringNode__field1_;
            private final InlineSupport.ReferenceField<Node> castToStringNode__field2_;
            private final InlineSupport.ReferenceField<Node> castToStringNode__field3_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.class);
                // Index 0 is the 12-bit state window, index 1 the attribute node, and 2 to 4 the
                // cast's fields.
                state_0_ = target.getState(0, 12);
                attrNode_ = target.getReference(1, BaseExceptionAttrNode.class);
                castToStringNode__field1_ = target.getReference(2, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                castToStringNode__field2_ = target.getReference(3, Node.class);
                castToStringNode__field3_ = target.getReference(4, Node.class);
                // The cast gets bits 1 to 10 and three host fields, the first typed for the UTF-32
                // native-pointer conversion node.
                castToStringNode_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(
                        StringNodes.CastToTruffleStringChecked1Node.class,
                        new InlineSupport.InlinableField[]{
                                        state_0_.subUpdater(1, 10),
                                        castToStringNode__field1_,
                                        castToStringNode__field2_,
                                        castToStringNode__field3_}));
                // The raise helper takes bit 11, the last of the window.
                raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(
                        PRaiseNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(11, 1)}));
            }

            /**
             * The fast path needs bit 0 and the cached attribute node; otherwise it invalidates
             * compiled code and specializes.
             */
            @Override
            public TruffleString execute(Node inliningTarget, PBaseException arg1ObjectValue) {
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    BaseExceptionAttrNode attrNode__ = attrNode_.get(inliningTarget);
                    if (attrNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_, castToStringNode__field1_, castToStringNode__field2_, castToStringNode__field3_, state_0_);
                        return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.doIt(inliningTarget, arg1ObjectValue, attrNode__, castToStringNode_, raiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, arg1ObjectValue);
            }

            /**
             * Creates and publishes the attribute node, sets bit 0 and runs doIt; as in the other
             * readers, no argument guard applies.
             */
            private TruffleString executeAndSpecialize(Node inliningTarget, PBaseException arg1ObjectValue) {
                int state_0 = state_0_.get(inliningTarget);
                BaseExceptionAttrNode attrNode__ = inliningTarget.insert(BaseExceptionAttrNodeGen.create());
                attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                attrNode_.set(inliningTarget, attrNode__);
                state_0 = state_0 | 0b1 /* add-active doIt */;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, castToStringNode__field1_, castToStringNode__field2_, castToStringNode__field3_, state_0_);
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.doIt(inliningTarget, arg1ObjectValue, attrNode__, castToStringNode_, raiseNode_);
            }

        }

        /**
         * Uncached form behind a TruffleBoundary, passing uncached attribute node, checked string
         * cast and raise helper.
         */
        @GeneratedBy(UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.class)
        @DenyReplace
        private static final class Uncached extends UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TruffleString execute(Node inliningTarget, PBaseException arg1ObjectValue) {
                return UnicodeDecodeErrorBuiltins.PyUnicodeDecodeErrorGetEncodingNode.doIt(inliningTarget, arg1ObjectValue, BaseExceptionAttrNodeGen.getUncached(), StringNodesFactory.CastToTruffleStringChecked1NodeGen.getUncached(), PRaiseNode.getUncached());
            }
        }
    }
}
