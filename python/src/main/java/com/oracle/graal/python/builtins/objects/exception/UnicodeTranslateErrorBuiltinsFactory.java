/*
 * Supplies the node factories for two UnicodeTranslateError builtins: instance initialization and
 * str conversion. getFactories hands out one shared factory per builtin, and each factory checks
 * the shape of the createNode arguments before building its node subclass. Both node classes work
 * the same way. execute takes a fast path when bit 0 of state_0_ is set, the argument types match
 * and the cached children are present. Otherwise it drops to the interpreter, and
 * executeAndSpecialize inserts the children, publishes them, sets the bit and runs the same
 * specialization method. The inlined helper nodes keep their own state in other bit ranges of the
 * same state_0_ int.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(UnicodeTranslateErrorBuiltins.class)
public final class UnicodeTranslateErrorBuiltinsFactory {

    /**
     * Returns an immutable list with the init factory first and the str factory second; both
     * entries are the shared singletons.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(UnicodeTranslateErrorInitNodeFactory.getInstance(), UnicodeTranslateErrorStrNodeFactory.getInstance());
    }

    @GeneratedBy(UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode.class)
    public static final class UnicodeTranslateErrorInitNodeFactory implements NodeFactory<UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode> {

        private UnicodeTranslateErrorInitNodeFactory() {
        }

        @Override
        public Class<UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode> getNodeClass() {
            return UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument readers, matching the three values execute evaluates: the exception
            // object, the positional argument array and the keyword array.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One construction form only: a single ReadArgumentNode array, which createNode checks
            // for.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode createNode(Object... arguments) {
            // A null array is accepted here, like a real array, and passed on to create; any other
            // count or type of arguments is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * The factory holds no per-node state, so every caller receives the same instance.
         */
        public static NodeFactory<UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode> getInstance() {
            return UNICODE_TRANSLATE_ERROR_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode create(ReadArgumentNode[] arguments) {
            // Each call builds a new node, so nodes are never shared between call sites.
            return new UnicodeTranslateErrorInitNodeGen(arguments);
        }

        private static final UnicodeTranslateErrorInitNodeFactory UNICODE_TRANSLATE_ERROR_INIT_NODE_FACTORY_INSTANCE = new UnicodeTranslateErrorInitNodeFactory();

        /**
         * Specialized node for UnicodeTranslateError initialization; its only specialization is
         * initNoArgs, selected by bit 0 of state_0_.
         */
        @GeneratedBy(UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode.class)
        public static final class UnicodeTranslateErrorInitNodeGen extends UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode {

            /**
             * Readers for the exception object, positional args and keywords, taken from the
             * constructor array in that order.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Bit 0 marks initNoArgs as active. Bits 1-7, 8-17 and 18 belong to the inlined
             * string-cast, long-cast and raise nodes. Compiled code treats this value as constant,
             * so changes must go with invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Extra child slots owned by the inlined string-cast node; they are reached only
             * through the reference fields built further down and are looked up by name.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field3_;
            /**
             * Stays null until the first specialization; the fast path checks for null before
             * using it.
             */
            @Node.Child private BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode_;

            private UnicodeTranslateErrorInitNodeGen(ReadArgumentNode[] arguments) {
                // A position beyond the array's length, or every position when the array is null,
                // is left null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All three arguments are evaluated before any type check, so they run once per
                // call whichever path is taken.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path needs the active bit, the three expected argument types and a
                // cached base init node. For example, a PBaseException with an Object[] and a
                // PKeyword[] after the first specialization goes straight to initNoArgs.
                if ((state_0 & 0b1) != 0 /* is-active initNoArgs */ && arguments0Value_ instanceof PBaseException) {
                    PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                    if (arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        if (arguments2Value_ instanceof PKeyword[]) {
                            PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                            BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = this.baseInitNode_;
                            if (baseInitNode__ != null) {
                                // The node itself is the inlining target, so the inlined helpers
                                // read and write state on this object.
                                Node inliningTarget__ = this;
                                return UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode.initNoArgs(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_LONG_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Any miss invalidates compiled code, so the recompiled version sees the updated
                // state_0_ and cached child.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Runs in the interpreter on the first call and after a miss. It re-checks the
             * argument types and, if they match, installs a new base init node before taking
             * initNoArgs.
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
                            // insert adopts the new child into this node's tree before it is
                            // stored in the field.
                            BaseExceptionBuiltins.BaseExceptionInitNode baseInitNode__ = (BaseExceptionBuiltins.BaseExceptionInitNode) this.insert((BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create()));
                            Objects.requireNonNull(baseInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the child's initialization before its publication,
                            // so a thread reading baseInitNode_ on the fast path never sees a
                            // partly built node.
                            VarHandle.storeStoreFence();
                            this.baseInitNode_ = baseInitNode__;
                            // The active bit is set only after the child is stored; the fast path
                            // also checks the child for null, so the order is covered both ways.
                            state_0 = state_0 | 0b1 /* add-active initNoArgs */;
                            state_0_ = state_0;
                            return UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorInitNode.initNoArgs(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_TO_STRING_NODE_, INLINED_TO_JAVA_LONG_EXACT_NODE_, baseInitNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Arguments of the wrong types leave no matching specialization. The exception
                // carries the three reader nodes and the received values so the failing
                // combination can be reported.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

            /**
             * Gives the inlined nodes bit-level access to state_0_; the field is found by its
             * name, so renaming it breaks this lookup.
             */
            private static final InlineSupport.StateField STATE_0_UnicodeTranslateErrorInitNode_UPDATER = InlineSupport.StateField.create(UnicodeTranslateErrorInitNodeGen.lookup_(), "state_0_");

            /**
             * The string-cast node is inlined into bits 1-7 (offset 1, length 7) and three
             * reference fields, which takes away the need for a separate child node object.
             */
            private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_UnicodeTranslateErrorInitNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(lookup_(), "toStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(lookup_(), "toStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(lookup_(), "toStringNode__field3_", Node.class)));

            /**
             * The exact long cast uses ten bits starting at offset 8, covering bits 8 to 17.
             */
            private static final CastToJavaLongExactNode INLINED_TO_JAVA_LONG_EXACT_NODE_ = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class, STATE_0_UnicodeTranslateErrorInitNode_UPDATER.subUpdater(8, 10)));

            /**
             * The raise node needs one state bit, at offset 18, just above the long cast's range.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UnicodeTranslateErrorInitNode_UPDATER.subUpdater(18, 1)));

            /**
             * A lookup created inside this class gives the field handles above access to its
             * private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }

    @GeneratedBy(UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode.class)
    public static final class UnicodeTranslateErrorStrNodeFactory implements NodeFactory<UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode> {

        private UnicodeTranslateErrorStrNodeFactory() {
        }

        @Override
        public Class<UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode> getNodeClass() {
            return UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The single entry is the argument evaluated by callers and passed to execute as
            // arg0Value.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only node signature is empty, so createNode accepts only a call with zero
            // arguments.
            return List.of(List.of());
        }

        @Override
        public UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode> getInstance() {
            return UNICODE_TRANSLATE_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode create() {
            return new UnicodeTranslateErrorStrNodeGen();
        }

        private static final UnicodeTranslateErrorStrNodeFactory UNICODE_TRANSLATE_ERROR_STR_NODE_FACTORY_INSTANCE = new UnicodeTranslateErrorStrNodeFactory();

        /**
         * Specialized node for UnicodeTranslateError str; its one specialization is str, flagged
         * by bit 0 of state_0_.
         */
        @GeneratedBy(UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode.class)
        public static final class UnicodeTranslateErrorStrNodeGen extends UnicodeTranslateErrorBuiltins.UnicodeTranslateErrorStrNode {

            /**
             * Bit 0 flags str as active. Bits 1-7 belong to the inlined string-cast node, and bits
             * 8-9 to the inlined object-to-string node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toStringNode__field3_;
            /**
             * These cached children are all created together on the first specialization and stay
             * null until then.
             */
            @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
            @Node.Child private BaseExceptionAttrNode attrNode_;
            @Node.Child private TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_;
            /**
             * The reference slot for the inlined object-to-string node, bound by name in the
             * inlined-node setup below.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node strNode__field1_;
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private UnicodeTranslateErrorStrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Unlike the init node, this node receives its argument from the caller rather
                // than evaluating child readers.
                if ((state_0 & 0b1) != 0 /* is-active str */ && arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    BaseExceptionAttrNode attrNode__ = this.attrNode_;
                    // The fast path is taken only when all four cached children are non-null and
                    // the argument is a PBaseException. If any check fails, control falls through
                    // to specialization.
                    if (attrNode__ != null) {
                        TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                        if (codePointLengthNode__ != null) {
                            TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = this.codePointAtIndexNode_;
                            if (codePointAtIndexNode__ != null) {
                                StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                                if (simpleTruffleStringFormatNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return str(frameValue, arg0Value_, inliningTarget__, attrNode__, INLINED_TO_STRING_NODE_, codePointLengthNode__, codePointAtIndexNode__, INLINED_STR_NODE_, simpleTruffleStringFormatNode__);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before respecializing, for the same reason as in the
                // init node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Returns TruffleString because str is the only result it can produce; any other
             * argument type ends in an exception.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    inliningTarget__ = this;
                    // Each of the four children is adopted with insert, checked for non-null and
                    // then published behind its own fence before its field is written.
                    BaseExceptionAttrNode attrNode__ = (BaseExceptionAttrNode) this.insert((BaseExceptionAttrNodeGen.create()));
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.attrNode_ = attrNode__;
                    TruffleString.CodePointLengthNode codePointLengthNode__ = (TruffleString.CodePointLengthNode) this.insert((TruffleString.CodePointLengthNode.create()));
                    Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointLengthNode_ = codePointLengthNode__;
                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode__ = (TruffleString.CodePointAtIndexUTF32Node) this.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                    Objects.requireNonNull(codePointAtIndexNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.codePointAtIndexNode_ = codePointAtIndexNode__;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    // The bit is set only after all four child fields are stored, so the fast path
                    // finds them complete.
                    state_0 = state_0 | 0b1 /* add-active str */;
                    state_0_ = state_0;
                    return str(frameValue, arg0Value_, inliningTarget__, attrNode__, INLINED_TO_STRING_NODE_, codePointLengthNode__, codePointAtIndexNode__, INLINED_STR_NODE_, simpleTruffleStringFormatNode__);
                }
                // No child argument nodes exist to report, so null is passed in their place along
                // with the value that did not match.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            private static final InlineSupport.StateField STATE_0_UnicodeTranslateErrorStrNode_UPDATER = InlineSupport.StateField.create(UnicodeTranslateErrorStrNodeGen.lookup_(), "state_0_");

            /**
             * Same layout as in the init node: bits 1-7 plus three named reference fields for the
             * inlined string cast.
             */
            private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_UnicodeTranslateErrorStrNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(lookup_(), "toStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(lookup_(), "toStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(lookup_(), "toStringNode__field3_", Node.class)));

            /**
             * The object-to-string node takes two state bits from offset 8 and one reference
             * field, strNode__field1_.
             */
            private static final PyObjectStrAsTruffleStringNode INLINED_STR_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, STATE_0_UnicodeTranslateErrorStrNode_UPDATER.subUpdater(8, 2), InlineSupport.ReferenceField.create(lookup_(), "strNode__field1_", Node.class)));

            /**
             * The lookup must come from this class so the private fields named above can be
             * resolved.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }

}
