/*
 * Supplies the node factories and specializing node classes behind the UnicodeEncodeError
 * built-ins: an init node that reads three arguments, a str node, and inlinable helpers that build
 * or update an encode exception and read its object, start, end and encoding. Each node keeps a
 * state int whose low bit marks its single path as active; the exception maker has two such bits.
 * The first call runs in the interpreter, inserts the needed child nodes, sets the bit and then
 * calls the logic in UnicodeEncodeErrorBuiltins. Later calls take the fast path while the bit is
 * set and the cached children are non-null. Otherwise they drop back to the interpreter and
 * specialize again. Inlined helpers hold only field handles: their state bits and child references
 * live in the host node passed as the first argument, split by bit offsets so that nested helpers
 * share one state word.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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

@GeneratedBy(UnicodeEncodeErrorBuiltins.class)
public final class UnicodeEncodeErrorBuiltinsFactory {

    /**
     * Lists the two factories this class exposes for built-in registration, init first, then str;
     * both are held in static fields, so repeated calls hand out the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(UnicodeEncodeErrorInitNodeFactory.getInstance(), UnicodeEncodeErrorStrNodeFactory.getInstance());
    }

    /**
     * Factory for the init node; it has no instance fields and its one instance is shared through
     * getInstance, while each createNode call builds a fresh node bound to the given argument
     * readers.
     */
    @GeneratedBy(UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode.class)
    public static final class UnicodeEncodeErrorInitNodeFactory implements NodeFactory<UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode> {

        private UnicodeEncodeErrorInitNodeFactory() {
        }

        @Override
        public Class<UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode> getNodeClass() {
            return UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares three argument readers as the node's inputs, matching the three child
            // fields that execute reads in order: the exception, the positional arguments and the
            // keyword arguments.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode createNode(Object... arguments) {
            // Accepts exactly one argument, a ReadArgumentNode array or null; a null is let
            // through to create, where it leaves all three children unset. Any other count or type
            // ends in IllegalArgumentException rather than a ClassCastException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode> getInstance() {
            return UNICODE_ENCODE_ERROR_INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Single shared instance; the factory has no fields, so all callers can use the same
         * object.
         */
        private static final UnicodeEncodeErrorInitNodeFactory UNICODE_ENCODE_ERROR_INIT_NODE_FACTORY_INSTANCE = new UnicodeEncodeErrorInitNodeFactory();

        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode create(ReadArgumentNode[] arguments) {
            // Always returns a new node, so the NeverDefault promise holds and callers caching
            // this result never see null.
            return new UnicodeEncodeErrorInitNodeGen(arguments);
        }

        @GeneratedBy(UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode.class)
        public static final class UnicodeEncodeErrorInitNodeGen extends UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode {

            /**
             * Handle onto the state_0_ int below; its sub-updaters split that one int among the
             * inlined helpers, so each helper sees only its own bit range, numbered from 0.
             */
            private static final InlineSupport.StateField STATE_0_UnicodeEncodeErrorInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined string cast using state bits 1 to 7 plus three reference fields of this
             * node; bit 0 stays reserved for the initNoArgs active flag. Example: the cast's own
             * bit 0 maps to bit 1 of state_0_ and its bit 6 maps to bit 7.
             */
            private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_UnicodeEncodeErrorInitNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field3_", Node.class)));
            /**
             * Inlined exact long cast using state bits 8 to 17 (offset 8, length 10) and no
             * reference fields; its range starts right where the string cast's range ends.
             */
            private static final CastToJavaLongExactNode INLINED_TO_JAVA_LONG_EXACT_NODE_ = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, STATE_0_UnicodeEncodeErrorInitNode_UPDATER.subUpdater(8, 10)));
            /**
             * Inlined raise node taking the single bit 18, the last one used in state_0_; if any
             * width above changes, the later offsets must move with it so that no two ranges
             * overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UnicodeEncodeErrorInitNode_UPDATER.subUpdater(18, 1)));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Bit 0 flags the initNoArgs path as active, and bits 1 to 18 belong to the inlined
             * helpers. The field is compilation-final, so compiled code treats it as a constant;
             * that is why each change here happens on the interpreter path after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage for the inlined string cast, reached by name through the ReferenceField
             * handles above; renaming these fields breaks those lookups when the class is
             * initialized.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field3_;
            /**
             * Cached base exception init node, null until the first call specializes; the fast
             * path checks it for null as well as checking the state bit.
             */
            @Node.Child private BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode_;

            private UnicodeEncodeErrorInitNodeGen(ReadArgumentNode[] arguments) {
                // Missing readers stay null: a shorter or null array leaves the later children
                // unset. Example: a two-element array fills arguments0_ and arguments1_ and leaves
                // arguments2_ null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local so that every check below sees one consistent
                // value.
                int state_0 = state_0_;
                // All three arguments are evaluated in order before any type check, so their side
                // effects happen on every call, whichever path is taken.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path runs only when the bit is set, the arguments are an exception, an
                // Object array and a PKeyword array, and the base init node is already cached. The
                // inlined helpers get this node as their inlining target because their state lives
                // in this node's fields.
                if ((state_0 & 0b1) != 0 /* is-active initNoArgs */) {
                    if (arguments0Value_ instanceof PBaseException arguments0Value__) {
                        if (arguments1Value_ instanceof Object[] arguments1Value__) {
                            if (arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                                BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                                if (baseInitNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode.initNoArgs(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_LONG_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Any miss invalidates compiled code and retries in the interpreter; the values
                // already read are passed on, so the readers are not executed a second time.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Slow path: checks the same three types as the fast path, installs a new base init
             * node, publishes it, sets bit 0 and runs initNoArgs. Any other combination ends in
             * UnsupportedSpecializationException, which names the three reader children and the
             * offending values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    if (arguments1Value instanceof Object[]) {
                        Object[] arguments1Value_ = (Object[]) arguments1Value;
                        if (arguments2Value instanceof PKeyword[]) {
                            PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                            inliningTarget__ = this;
                            // insert adopts the new child under this node, so it is part of this
                            // node's tree before it is used.
                            BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                            baseInitNode__ = Objects.requireNonNull(baseInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The store-store fence makes the child's construction visible before
                            // the field write that publishes it, so another thread reading
                            // baseInitNode_ never sees a half-built node.
                            VarHandle.storeStoreFence();
                            this.baseInitNode_ = baseInitNode__;
                            // The bit is set only after the child is stored; the fast path tests
                            // both, so even a reader that sees bit 0 set still checks the child
                            // for null.
                            state_0 = state_0_ = state_0 | 0b1 /* add-active initNoArgs */;
                            return UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorInitNode.initNoArgs(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_LONG_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached when a type check fails, for example when the second value is not an
                // Object array; the error carries the reader nodes along with the values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for the str node, which takes one input and has no constructor arguments; like the
     * init factory, it has no instance fields and is shared as a single instance.
     */
    @GeneratedBy(UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode.class)
    public static final class UnicodeEncodeErrorStrNodeFactory implements NodeFactory<UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode> {

        private UnicodeEncodeErrorStrNodeFactory() {
        }

        @Override
        public Class<UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode> getNodeClass() {
            return UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One input node, matching the single arg0Value parameter of execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; passing any argument leads to
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode> getInstance() {
            return UNICODE_ENCODE_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        private static final UnicodeEncodeErrorStrNodeFactory UNICODE_ENCODE_ERROR_STR_NODE_FACTORY_INSTANCE = new UnicodeEncodeErrorStrNodeFactory();

        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode create() {
            return new UnicodeEncodeErrorStrNodeGen();
        }

        @GeneratedBy(UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode.class)
        public static final class UnicodeEncodeErrorStrNodeGen extends UnicodeEncodeErrorBuiltins.UnicodeEncodeErrorStrNode {

            /**
             * Handle on state_0_: bit 0 flags str as active, bits 1 to 7 go to the string cast and
             * bits 8 to 9 go to the inlined str conversion.
             */
            private static final InlineSupport.StateField STATE_0_UnicodeEncodeErrorStrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined cast over bits 1 to 7 and three reference fields of this node, laid out the
             * same way as the cast in the init node.
             */
            private static final CastToTruffleStringNode INLINED_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_UnicodeEncodeErrorStrNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toTruffleStringNode__field3_", Node.class)));
            /**
             * Inlined str conversion using bits 8 and 9 (offset 8, length 2) and one reference
             * field; it ends at bit 9, so state_0_ uses 10 bits in all.
             */
            private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, STATE_0_UnicodeEncodeErrorStrNode_UPDATER.subUpdater(8, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached children, all null until the first specialization; the fast path checks each
             * of them for null, so a partly published set never reaches str.
             */
            @Node.Child private BaseExceptionAttrNode attrNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toTruffleStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toTruffleStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toTruffleStringNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node strNode__field1_;
            @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child private TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private UnicodeEncodeErrorStrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs bit 0, an exception argument and all four cached children;
                // each child is read into a local once, so a concurrent store cannot change it
                // partway through the call.
                if ((state_0 & 0b1) != 0 /* is-active str */) {
                    if (arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        BaseExceptionAttrNode attrNode__ = this.attrNode_;
                        if (attrNode__ != null) {
                            TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                            if (codePointLengthNode__ != null) {
                                TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = this.codePointAtIndexNode_;
                                if (codePointAtIndexNode__ != null) {
                                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                                    if (simpleTruffleStringFormatNode__ != null) {
                                        Node inliningTarget__ = this;
                                        // str is the method inherited from
                                        // UnicodeEncodeErrorStrNode; the two inlined helpers are
                                        // passed as static objects and find their state through
                                        // inliningTarget, which is this node.
                                        return str(frameValue, arg0Value_, inliningTarget__, attrNode__, INLINED_TO_TRUFFLE_STRING_NODE_, INLINED_STR_NODE_, codePointLengthNode__, codePointAtIndexNode__, simpleTruffleStringFormatNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                // Any miss, including a non-exception argument, invalidates compiled code and goes
                // to the interpreter slow path, which either specializes or throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path: for an exception argument it installs four children in a fixed order,
             * makes each visible with a store-store fence before its field write, then sets bit 0
             * and calls str. A non-exception argument gets UnsupportedSpecializationException with
             * no child list, since this node has no argument children.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    inliningTarget__ = this;
                    BaseExceptionAttrNode attrNode__ = this.insert((BaseExceptionAttrNodeGen.create()));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.insert(TruffleString.CodePointLengthNode.create());
                    codePointLengthNode__ = Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode_ = codePointLengthNode__;
                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = this.insert(TruffleString.CodePointAtIndexUTF32Node.create());
                    codePointAtIndexNode__ = Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointAtIndexNode_ = codePointAtIndexNode__;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                    simpleTruffleStringFormatNode__ = Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    // Setting the bit last means the fast path is entered only after all four
                    // children are stored.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active str */;
                    return str(frameValue, arg0Value_, inliningTarget__, attrNode__, INLINED_TO_TRUFFLE_STRING_NODE_, INLINED_STR_NODE_, codePointLengthNode__, codePointAtIndexNode__, simpleTruffleStringFormatNode__);
                }
                // The child array is null because the single value arrives as a parameter, not
                // from a child node of this node.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Entry points for the encode-exception helper: an uncached instance for calls made without a
     * cached node, and inline for embedding the helper's state in a host node.
     */
    @GeneratedBy(UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.class)
    public static final class MakeEncodeExceptionNodeGen {

        /**
         * Shared uncached instance; it holds no fields, so one object serves all callers.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode getUncached() {
            return MakeEncodeExceptionNodeGen.UNCACHED;
        }

        /**
         * Requires 3 state bits and two reference fields from the host, one for a CallNode and one
         * for an attribute node; the order of the RequiredField annotations fixes the indices 1
         * and 2 that the Inlined constructor reads back.
         */
        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 3) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = CallNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = BaseExceptionAttrNode.class) InlineSupport.InlineTarget target) {
            return new MakeEncodeExceptionNodeGen.Inlined(target);
        }

        @GeneratedBy(UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode implements UnadoptableNode {

            /**
             * Host state bits: bit 0 flags createNew, bit 1 flags updateProvided and bit 2 belongs
             * to the inlined raise node; both path flags can be set at the same time.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Handles to fields of the host node, not the values themselves; every read and write
             * passes the host node, arg0Value, so the cached children live in the host rather than
             * in this object.
             */
            private final InlineSupport.ReferenceField<CallNode> createNew_callNode_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> updateProvided_attrNode_;
            private final PRaiseNode createNew_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Under Java assertions, checks that the target was made for this node type.
                assert target.getTargetClass().isAssignableFrom(UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.class);
                // Takes the first required field as a 3-bit state; references 1 and 2 are the
                // CallNode and attribute node slots.
                this.state_0_ = target.getState(0, 3);
                this.createNew_callNode_ = target.getReference(1, CallNode.class);
                this.updateProvided_attrNode_ = target.getReference(2, BaseExceptionAttrNode.class);
                // The raise node owns bit 2 of this node's 3 bits, above the two path flags.
                this.createNew_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(2, 1)));
            }

            @Override
            public PBaseException execute(VirtualFrame frameValue, Node arg0Value, PBaseException arg1Value, TruffleString arg2Value, TruffleString arg3Value, int arg4Value, int arg5Value, TruffleString arg6Value) {
                int state_0 = state_0_.get(arg0Value);
                // Checks whether either path flag is set before testing each one; with neither
                // set, the call goes straight to specialization.
                if ((state_0 & 0b11) != 0 /* is-active createNew(VirtualFrame, Node, PBaseException, TruffleString, TruffleString, int, int, TruffleString, CallNode, PRaiseNode) || updateProvided(PBaseException, TruffleString, TruffleString, int, int, TruffleString, BaseExceptionAttrNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active createNew(VirtualFrame, Node, PBaseException, TruffleString, TruffleString, int, int, TruffleString, CallNode, PRaiseNode) */) {
                        CallNode callNode__ = (CallNode) this.createNew_callNode_.get(arg0Value);
                        // createNew applies when no exception is supplied (arg1Value is null) and
                        // its CallNode is cached in the host.
                        if (callNode__ != null && arg1Value == null) {
                            // Under assertions, checks that the host node matches the state field
                            // that the raise node also shares.
                            assert InlineSupport.validate(arg0Value, state_0_);
                            return UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.createNew(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, callNode__, createNew_raiseNode_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active updateProvided(PBaseException, TruffleString, TruffleString, int, int, TruffleString, BaseExceptionAttrNode) */) {
                        BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.updateProvided_attrNode_.get(arg0Value);
                        // updateProvided applies when an existing exception is passed in, and it
                        // uses the cached attribute node; that path needs neither the frame nor
                        // the host node.
                        if (attrNode__ != null && arg1Value != null) {
                            return UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.updateProvided(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, attrNode__);
                        }
                    }
                }
                // Neither path matched with its child cached, so execution leaves compiled code
                // and specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
            }

            /**
             * Slow path: a null exception installs a CallNode into the host and activates
             * createNew, and a non-null one installs an attribute node and activates
             * updateProvided. Example: a first call with null sets the low two bits to 0b01; a
             * later call with an exception makes them 0b11, after which both paths run from the
             * fast path.
             */
            private PBaseException executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, PBaseException arg1Value, TruffleString arg2Value, TruffleString arg3Value, int arg4Value, int arg5Value, TruffleString arg6Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value == null) {
                    // arg0Value.insert adopts the CallNode under the host node, since this inlined
                    // node is unadoptable and cannot hold children of its own.
                    CallNode callNode__ = arg0Value.insert((CallNode.create()));
                    callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.createNew_callNode_.set(arg0Value, callNode__);
                    state_0 |= 0b1 /* add-active createNew(VirtualFrame, Node, PBaseException, TruffleString, TruffleString, int, int, TruffleString, CallNode, PRaiseNode) */;
                    // The flag is written after the child is published; the fast path still checks
                    // the child for null, so the order of the two writes only decides when the
                    // fast path can first be taken.
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_);
                    return UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.createNew(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, callNode__, createNew_raiseNode_);
                }
                if (arg1Value != null) {
                    BaseExceptionAttrNode attrNode__ = arg0Value.insert((BaseExceptionAttrNodeGen.create()));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.updateProvided_attrNode_.set(arg0Value, attrNode__);
                    state_0 |= 0b10 /* add-active updateProvided(PBaseException, TruffleString, TruffleString, int, int, TruffleString, BaseExceptionAttrNode) */;
                    state_0_.set(arg0Value, state_0);
                    return UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.updateProvided(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, attrNode__);
                }
                throw MakeEncodeExceptionNodeGen.newUnsupportedSpecializationException7LLLLIIL(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
            }

        }

        /**
         * Fallback with no cached state: it picks the path by whether arg1Value is null and uses
         * the uncached CallNode, PRaiseNode and attribute node on every call.
         */
        @GeneratedBy(UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.class)
        @DenyReplace
        private static final class Uncached extends UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode implements UnadoptableNode {

            @Override
            public PBaseException execute(VirtualFrame frameValue, Node arg0Value, PBaseException arg1Value, TruffleString arg2Value, TruffleString arg3Value, int arg4Value, int arg5Value, TruffleString arg6Value) {
                // Moves execution to the interpreter and invalidates the calling compiled code, if
                // there is any.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg1Value == null) {
                    return UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.createNew(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, CallNode.getUncached(), PRaiseNode.getUncached());
                }
                if (arg1Value != null) {
                    return UnicodeEncodeErrorBuiltins.MakeEncodeExceptionNode.updateProvided(arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value, BaseExceptionAttrNodeGen.getUncached());
                }
                throw MakeEncodeExceptionNodeGen.newUnsupportedSpecializationException7LLLLIIL(this, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
            }

        }

        /**
         * Builds the exception behind a Truffle boundary, so that its creation and the boxing of
         * the two int arguments stay out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException7LLLLIIL(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value, int arg4Value, int arg5Value, Object arg6Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value, arg3Value, arg4Value, arg5Value, arg6Value);
        }

    }

    /**
     * Inlined accessor for the exception's object attribute; it needs 12 state bits and four
     * reference slots from the host.
     */
    @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode.class)
    public static final class PyUnicodeEncodeOrTranslateErrorGetObjectNodeGen {

        /**
         * Layout of the 12 bits: bit 0 flags doIt, bits 1 to 10 go to the checked string cast and
         * bit 11 goes to the raise node. Reference 1 holds the attribute node, and references 2 to
         * 4 hold the cast's fields.
         */
        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 12) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = BaseExceptionAttrNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromNativePointerWithCompactionUTF32Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new PyUnicodeEncodeOrTranslateErrorGetObjectNodeGen.Inlined(target);
        }

        @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToStringNode__field1_;
            private final InlineSupport.ReferenceField<Node> castToStringNode__field2_;
            private final InlineSupport.ReferenceField<Node> castToStringNode__field3_;
            /**
             * Built once in the constructor over the host's bits 1 to 10 and the three cast
             * reference handles, so the cast's cached state also lives in the host.
             */
            private final StringNodes.CastToTruffleStringChecked1Node castToStringNode_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode.class);
                this.state_0_ = target.getState(0, 12);
                this.attrNode_ = target.getReference(1, BaseExceptionAttrNode.class);
                this.castToStringNode__field1_ = target.getReference(2, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.castToStringNode__field2_ = target.getReference(3, Node.class);
                this.castToStringNode__field3_ = target.getReference(4, Node.class);
                this.castToStringNode_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class, state_0_.subUpdater(1, 10), castToStringNode__field1_, castToStringNode__field2_, castToStringNode__field3_));
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(11, 1)));
            }

            @Override
            public TruffleString execute(Node arg0Value, PBaseException arg1Value) {
                {
                    int state_0 = state_0_.get(arg0Value);
                    // There is only one path: the fast path runs when its bit is set and the
                    // attribute node is cached in the host, and arg1Value is passed through
                    // without a check.
                    if ((state_0 & 0b1) != 0 /* is-active doIt(Node, PBaseException, BaseExceptionAttrNode, CastToTruffleStringChecked1Node, PRaiseNode) */) {
                        {
                            BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.attrNode_.get(arg0Value);
                            if (attrNode__ != null) {
                                // Under assertions, checks that the host carries the state and
                                // cast fields this node was built for.
                                assert InlineSupport.validate(arg0Value, state_0_, castToStringNode__field1_, new InlineSupport.InlinableField[]{castToStringNode__field2_, castToStringNode__field3_, state_0_});
                                return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode.doIt(arg0Value, arg1Value, attrNode__, castToStringNode_, raiseNode_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Slow path: installs the attribute node into the host, sets bit 0 and calls doIt; it
             * has no failing branch, because no check is made on the exception value.
             */
            private TruffleString executeAndSpecialize(Node arg0Value, PBaseException arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                {
                    BaseExceptionAttrNode attrNode__ = arg0Value.insert((BaseExceptionAttrNodeGen.create()));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(arg0Value, attrNode__);
                    state_0 |= (0b1 /* add-active doIt(Node, PBaseException, BaseExceptionAttrNode, CastToTruffleStringChecked1Node, PRaiseNode) */ );
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_, castToStringNode__field1_, new InlineSupport.InlinableField[]{castToStringNode__field2_, castToStringNode__field3_, state_0_});
                    return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode.doIt(arg0Value, arg1Value, attrNode__, castToStringNode_, raiseNode_);
                }
            }

        }

    }

    /**
     * Inlined accessor for start, layered over the object accessor: it needs 13 state bits, one
     * more than the object accessor, plus six reference slots.
     */
    @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetStartNode.class)
    public static final class PyUnicodeEncodeOrTranslateErrorGetStartNodeGen {

        /**
         * Bit 0 flags doIt, and bits 1 to 12 hold the nested object accessor's full 12-bit state.
         * Example: the nested node's own bit 0 is host bit 1, its cast bits 1 to 10 are host bits
         * 2 to 11 and its raise bit 11 is host bit 12. References 1 to 4 belong to the nested
         * node, 5 is the attribute node and 6 is the length node.
         */
        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetStartNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 13) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = BaseExceptionAttrNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromNativePointerWithCompactionUTF32Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = BaseExceptionAttrNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.CodePointLengthNode.class) InlineSupport.InlineTarget target) {
            return new PyUnicodeEncodeOrTranslateErrorGetStartNodeGen.Inlined(target);
        }

        @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetStartNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetStartNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> getObjectNode__field1_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> getObjectNode__field2_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field3_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field4_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
            /**
             * Nested object accessor, built once over offset 1, width 12 and references 1 to 4, so
             * its state and children live in the same host as this node's.
             */
            private final UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode getObjectNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetStartNode.class);
                this.state_0_ = target.getState(0, 13);
                this.getObjectNode__field1_ = target.getReference(1, BaseExceptionAttrNode.class);
                this.getObjectNode__field2_ = target.getReference(2, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.getObjectNode__field3_ = target.getReference(3, Node.class);
                this.getObjectNode__field4_ = target.getReference(4, Node.class);
                this.attrNode_ = target.getReference(5, BaseExceptionAttrNode.class);
                this.codePointLengthNode_ = target.getReference(6, TruffleString.CodePointLengthNode.class);
                this.getObjectNode_ = PyUnicodeEncodeOrTranslateErrorGetObjectNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode.class, state_0_.subUpdater(1, 12), getObjectNode__field1_, getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_));
            }

            @Override
            public int execute(Node arg0Value, PBaseException arg1Value) {
                {
                    int state_0 = state_0_.get(arg0Value);
                    // The fast path needs bit 0 plus both cached children in the host; the nested
                    // object accessor handles its own specialization when doIt uses it.
                    if ((state_0 & 0b1) != 0 /* is-active doIt(Node, PBaseException, PyUnicodeEncodeOrTranslateErrorGetObjectNode, BaseExceptionAttrNode, CodePointLengthNode) */) {
                        {
                            BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.attrNode_.get(arg0Value);
                            if (attrNode__ != null) {
                                {
                                    TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) this.codePointLengthNode_.get(arg0Value);
                                    if (codePointLengthNode__ != null) {
                                        assert InlineSupport.validate(arg0Value, state_0_, getObjectNode__field1_, new InlineSupport.InlinableField[]{getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_});
                                        return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetStartNode.doIt(arg0Value, arg1Value, getObjectNode_, attrNode__, codePointLengthNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Slow path: installs the attribute node and then the code point length node into the
             * host, publishes each after a fence, then sets bit 0 and calls doIt.
             */
            private int executeAndSpecialize(Node arg0Value, PBaseException arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                {
                    BaseExceptionAttrNode attrNode__ = arg0Value.insert((BaseExceptionAttrNodeGen.create()));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(arg0Value, attrNode__);
                    TruffleString.CodePointLengthNode codePointLengthNode__ = arg0Value.insert(TruffleString.CodePointLengthNode.create());
                    codePointLengthNode__ = Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode_.set(arg0Value, codePointLengthNode__);
                    state_0 |= (0b1 /* add-active doIt(Node, PBaseException, PyUnicodeEncodeOrTranslateErrorGetObjectNode, BaseExceptionAttrNode, CodePointLengthNode) */ );
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_, getObjectNode__field1_, new InlineSupport.InlinableField[]{getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_});
                    return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetStartNode.doIt(arg0Value, arg1Value, getObjectNode_, attrNode__, codePointLengthNode__);
                }
            }

        }

    }

    /**
     * Inlined accessor for end, with the same layout as the start accessor: bit 0 for its own
     * path, bits 1 to 12 for the nested object accessor, references 1 to 4 for the nested node, 5
     * for the attribute node and 6 for the length node.
     */
    @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetEndNode.class)
    public static final class PyUnicodeEncodeOrTranslateErrorGetEndNodeGen {

        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetEndNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 13) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = BaseExceptionAttrNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromNativePointerWithCompactionUTF32Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = BaseExceptionAttrNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.CodePointLengthNode.class) InlineSupport.InlineTarget target) {
            return new PyUnicodeEncodeOrTranslateErrorGetEndNodeGen.Inlined(target);
        }

        @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetEndNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetEndNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> getObjectNode__field1_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> getObjectNode__field2_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field3_;
            private final InlineSupport.ReferenceField<Node> getObjectNode__field4_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode_;
            private final UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode getObjectNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetEndNode.class);
                this.state_0_ = target.getState(0, 13);
                this.getObjectNode__field1_ = target.getReference(1, BaseExceptionAttrNode.class);
                this.getObjectNode__field2_ = target.getReference(2, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.getObjectNode__field3_ = target.getReference(3, Node.class);
                this.getObjectNode__field4_ = target.getReference(4, Node.class);
                this.attrNode_ = target.getReference(5, BaseExceptionAttrNode.class);
                this.codePointLengthNode_ = target.getReference(6, TruffleString.CodePointLengthNode.class);
                // Uses the same offset 1 and width 12 as the start accessor; if the object
                // accessor's required bits change, this range and the 13-bit request above must
                // change with it.
                this.getObjectNode_ = PyUnicodeEncodeOrTranslateErrorGetObjectNodeGen.inline(InlineSupport.InlineTarget.create(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetObjectNode.class, state_0_.subUpdater(1, 12), getObjectNode__field1_, getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_));
            }

            @Override
            public int execute(Node arg0Value, PBaseException arg1Value) {
                {
                    int state_0 = state_0_.get(arg0Value);
                    if ((state_0 & 0b1) != 0 /* is-active doIt(Node, PBaseException, PyUnicodeEncodeOrTranslateErrorGetObjectNode, BaseExceptionAttrNode, CodePointLengthNode) */) {
                        {
                            BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.attrNode_.get(arg0Value);
                            if (attrNode__ != null) {
                                {
                                    TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) this.codePointLengthNode_.get(arg0Value);
                                    if (codePointLengthNode__ != null) {
                                        assert InlineSupport.validate(arg0Value, state_0_, getObjectNode__field1_, new InlineSupport.InlinableField[]{getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_});
                                        // Calls the end logic; the only difference from the start
                                        // accessor is which doIt is called.
                                        return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetEndNode.doIt(arg0Value, arg1Value, getObjectNode_, attrNode__, codePointLengthNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Uses the same install order and fencing as the start accessor, then runs the end
             * logic.
             */
            private int executeAndSpecialize(Node arg0Value, PBaseException arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                {
                    BaseExceptionAttrNode attrNode__ = arg0Value.insert((BaseExceptionAttrNodeGen.create()));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(arg0Value, attrNode__);
                    TruffleString.CodePointLengthNode codePointLengthNode__ = arg0Value.insert(TruffleString.CodePointLengthNode.create());
                    codePointLengthNode__ = Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode_.set(arg0Value, codePointLengthNode__);
                    state_0 |= (0b1 /* add-active doIt(Node, PBaseException, PyUnicodeEncodeOrTranslateErrorGetObjectNode, BaseExceptionAttrNode, CodePointLengthNode) */ );
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_, getObjectNode__field1_, new InlineSupport.InlinableField[]{getObjectNode__field2_, getObjectNode__field3_, getObjectNode__field4_});
                    return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeOrTranslateErrorGetEndNode.doIt(arg0Value, arg1Value, getObjectNode_, attrNode__, codePointLengthNode__);
                }
            }

        }

    }

    /**
     * Inlined accessor for the encoding attribute, with the same 12-bit layout as the object
     * accessor: bit 0 is the path flag, bits 1 to 10 are the string cast and bit 11 is the raise
     * node.
     */
    @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeErrorGetEncodingNode.class)
    public static final class PyUnicodeEncodeErrorGetEncodingNodeGen {

        @NeverDefault
        public static UnicodeEncodeErrorBuiltins.PyUnicodeEncodeErrorGetEncodingNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 12) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = BaseExceptionAttrNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromNativePointerWithCompactionUTF32Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
            return new PyUnicodeEncodeErrorGetEncodingNodeGen.Inlined(target);
        }

        @GeneratedBy(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeErrorGetEncodingNode.class)
        @DenyReplace
        private static final class Inlined extends UnicodeEncodeErrorBuiltins.PyUnicodeEncodeErrorGetEncodingNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BaseExceptionAttrNode> attrNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castToStringNode__field1_;
            private final InlineSupport.ReferenceField<Node> castToStringNode__field2_;
            private final InlineSupport.ReferenceField<Node> castToStringNode__field3_;
            private final StringNodes.CastToTruffleStringChecked1Node castToStringNode_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(UnicodeEncodeErrorBuiltins.PyUnicodeEncodeErrorGetEncodingNode.class);
                this.state_0_ = target.getState(0, 12);
                this.attrNode_ = target.getReference(1, BaseExceptionAttrNode.class);
                this.castToStringNode__field1_ = target.getReference(2, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.castToStringNode__field2_ = target.getReference(3, Node.class);
                this.castToStringNode__field3_ = target.getReference(4, Node.class);
                // The cast and raise nodes share the host's state int through their sub-ranges, so
                // the raise node needs no reference slot of its own.
                this.castToStringNode_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class, state_0_.subUpdater(1, 10), castToStringNode__field1_, castToStringNode__field2_, castToStringNode__field3_));
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(11, 1)));
            }

            @Override
            public TruffleString execute(Node arg0Value, PBaseException arg1Value) {
                {
                    int state_0 = state_0_.get(arg0Value);
                    // The fast path runs when bit 0 is set and the attribute node is cached;
                    // otherwise the slow path installs the node.
                    if ((state_0 & 0b1) != 0 /* is-active doIt(Node, PBaseException, BaseExceptionAttrNode, CastToTruffleStringChecked1Node, PRaiseNode) */) {
                        {
                            BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.attrNode_.get(arg0Value);
                            if (attrNode__ != null) {
                                assert InlineSupport.validate(arg0Value, state_0_, castToStringNode__field1_, new InlineSupport.InlinableField[]{castToStringNode__field2_, castToStringNode__field3_, state_0_});
                                return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeErrorGetEncodingNode.doIt(arg0Value, arg1Value, attrNode__, castToStringNode_, raiseNode_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Slow path: installs the attribute node into the host, sets bit 0 and runs the
             * encoding doIt; like the object accessor, it has no unsupported-specialization
             * branch.
             */
            private TruffleString executeAndSpecialize(Node arg0Value, PBaseException arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                {
                    BaseExceptionAttrNode attrNode__ = arg0Value.insert((BaseExceptionAttrNodeGen.create()));
                    attrNode__ = Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_.set(arg0Value, attrNode__);
                    state_0 |= (0b1 /* add-active doIt(Node, PBaseException, BaseExceptionAttrNode, CastToTruffleStringChecked1Node, PRaiseNode) */ );
                    state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, state_0_, castToStringNode__field1_, new InlineSupport.InlinableField[]{castToStringNode__field2_, castToStringNode__field3_, state_0_});
                    return UnicodeEncodeErrorBuiltins.PyUnicodeEncodeErrorGetEncodingNode.doIt(arg0Value, arg1Value, attrNode__, castToStringNode_, raiseNode_);
                }
            }

        }

    }

}
