/*
 * Specializes PyLongFromUnicodeObject into three executable forms. Each form ends in the static
 * doString routine. The cached node creates its child nodes on its first execution. A shared
 * uncached singleton passes uncached helpers behind a Truffle boundary. An inlined form keeps its
 * state bits and children in fields of a host node. The cached and inlined forms share one
 * protocol: bit 0 of a state word marks the only specialization active, higher bits of that word
 * belong to an inlined cast and a condition profile, and the first call must pass through
 * executeAndSpecialize before the fast path can succeed. The nested GenericIntParserNodeGen
 * applies the same scheme to doGeneric and is passed to doString as its fallback parser child.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form, one instance per call site, whose children are adopted through insert and whose
 * inlined helpers keep their state in this object's own fields.
 */
@GeneratedBy(PyLongFromUnicodeObject.class)
public final class PyLongFromUnicodeObjectNodeGen extends PyLongFromUnicodeObject {

    /**
     * Finds state_0_ by name through the lookup; its sub-updaters split bit ranges of that one int
     * among the inlined helpers.
     */
    private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The inlined cast owns bits 1 to 7 of state_0_ (7 bits, mask 0b11111110) plus the three
     * fields cast__field1_ to cast__field3_, so it needs no node object of its own.
     */
    private static final CastToTruffleStringNode INLINED_CAST = CastToTruffleStringNodeGen.inline(
                    InlineTarget.create(CastToTruffleStringNode.class,
                                    STATE_0_UPDATER.subUpdater(1, 7),
                                    ReferenceField.create(MethodHandles.lookup(), "cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "cast__field2_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "cast__field3_", Node.class)));
    /**
     * The profile takes bits 8 and 9. With bit 0 and the cast's bits, this fills exactly the low
     * 10 bits, the same width that inline demands from a host.
     */
    private static final InlinedConditionProfile INLINED_INT_OR_LONG_RESULT = InlinedConditionProfile.inline(
                    InlineTarget.create(InlinedConditionProfile.class,
                                    STATE_0_UPDATER.subUpdater(8, 2)));

    // the following field names are looked up reflectively by the inline updaters above
    @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cast__field1_;
    @Child @UnsafeAccessedField private Node cast__field2_;
    @Child @UnsafeAccessedField private Node cast__field3_;
    /**
     * Null until the first execution. The fast path tests it as well as the state bit, so a set
     * bit alone never sends a call to doString with a missing child.
     */
    @Child private TruffleString.ParseLongNode parseLongNodeChild;
    @Child private GenericIntParserNode genericParserChild;

    private PyLongFromUnicodeObjectNodeGen() {
    }

    @Override
    @InliningRoot
    public Object execute(Node inliningTarget, Object s, int base, byte[] wrapper, int wrapperOffset) {
        int state_0 = state_0_;
        // Needs the active bit and both children; any miss, including the very first call, falls
        // through to the slow path.
        if ((state_0 & 0b1) != 0 /* is doString active */ && parseLongNodeChild != null && genericParserChild != null) {
            return PyLongFromUnicodeObject.doString(this, s, base, wrapper, wrapperOffset, INLINED_CAST, parseLongNodeChild, INLINED_INT_OR_LONG_RESULT, genericParserChild);
        }
        // Drops compiled code that reached this point, so that later compilation sees the newly
        // activated specialization. The slow path then runs in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, s, base, wrapper, wrapperOffset);
    }

    /**
     * Activates doString unconditionally, since it is the only specialization. It creates both
     * children on every run and calls doString with the local references instead of re-reading the
     * fields.
     */
    private Object executeAndSpecialize(Node inliningTarget, Object s, int base, byte[] wrapper, int wrapperOffset) {
        int state_0 = state_0_;
        // insert makes this node the parent of the new child, so the child joins this node's tree.
        TruffleString.ParseLongNode parseLongNodeChild1 = insert(TruffleString.ParseLongNode.create());
        // A null here would look like an uncreated child to the fast-path test and force the slow
        // path forever, so it fails at once instead.
        Objects.requireNonNull(parseLongNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Orders the writes that built the child before the store that publishes it, so a thread
        // reading a non-null field sees a fully built node.
        VarHandle.storeStoreFence();
        this.parseLongNodeChild = parseLongNodeChild1;
        GenericIntParserNode genericParserChild1 = insert(GenericIntParserNodeGen.create());
        Objects.requireNonNull(genericParserChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.genericParserChild = genericParserChild1;
        // The OR keeps the bits of the cast and profile. For example, 0b0100000000 becomes
        // 0b0100000001.
        state_0 = state_0 | 0b1 /* activate doString */;
        state_0_ = state_0;
        return PyLongFromUnicodeObject.doString(this, s, base, wrapper, wrapperOffset, INLINED_CAST, parseLongNodeChild1, INLINED_INT_OR_LONG_RESULT, genericParserChild1);
    }

    @NeverDefault
    public static PyLongFromUnicodeObject create() {
        return new PyLongFromUnicodeObjectNodeGen();
    }

    /**
     * Returns the one shared instance for all callers; it holds no per-call-site state.
     */
    @NeverDefault
    public static PyLongFromUnicodeObject getUncached() {
        return UNCACHED;
    }

    /**
     * A host must supply six fields in this order: a 10-bit state field, then five references, the
     * last typed Node and holding the generic parser. The Inlined constructor reads them by
     * indices 0 to 5 in the same order.
     */
    @NeverDefault
    public static PyLongFromUnicodeObject inline(
                    @RequiredField(bits = 10, value = StateField.class) @RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = TruffleString.ParseLongNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Stateless form for callers without a node tree. UnadoptableNode and DenyReplace stop it from
     * being adopted as a child or replaced.
     */
    @GeneratedBy(PyLongFromUnicodeObject.class)
    @DenyReplace
    private static final class Uncached extends PyLongFromUnicodeObject implements UnadoptableNode {

        @Override
        @TruffleBoundary
        public Object execute(Node inliningTarget, Object s, int base, byte[] wrapper, int wrapperOffset) {
            // Runs behind a Truffle boundary, so compiled callers make a real call. The caller's
            // inliningTarget is passed on unchanged, and every helper is its uncached variant.
            return PyLongFromUnicodeObject.doString(inliningTarget, s, base, wrapper, wrapperOffset, CastToTruffleStringNode.getUncached(), TruffleString.ParseLongNode.getUncached(), InlinedConditionProfile.getUncached(),
                            GenericIntParserNodeGen.getUncached());
        }
    }

    /**
     * Holds only field descriptors. All mutable state lives in the host node passed as
     * inliningTarget, so the same descriptors work for any host that lays out the required fields.
     */
    @GeneratedBy(PyLongFromUnicodeObject.class)
    @DenyReplace
    private static final class Inlined extends PyLongFromUnicodeObject implements UnadoptableNode {

        private final StateField state0;
        private final ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> castChild1;
        private final ReferenceField<Node> castChild2;
        private final ReferenceField<Node> castChild3;
        private final ReferenceField<TruffleString.ParseLongNode> parseLongNodeChild;
        private final ReferenceField<GenericIntParserNode> genericParserChild;
        private final CastToTruffleStringNode cast;
        private final InlinedConditionProfile intOrLongResult;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyLongFromUnicodeObject.class);
            // Takes 10 bits of the host's state: bit 0 for activation, and the sub-ranges that the
            // cast and profile claim below.
            this.state0 = target.getState(0, 10);
            this.castChild1 = target.getReference(1, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
            this.castChild2 = target.getReference(2, Node.class);
            this.castChild3 = target.getReference(3, Node.class);
            this.parseLongNodeChild = target.getReference(4, TruffleString.ParseLongNode.class);
            this.genericParserChild = target.getReference(5, GenericIntParserNode.class);
            // Mirrors INLINED_CAST, but over sub-range 1 to 7 of the host's state and the host's
            // reference fields rather than this class's own.
            this.cast = CastToTruffleStringNodeGen.inline(
                            InlineTarget.create(CastToTruffleStringNode.class,
                                            state0.subUpdater(1, 7),
                                            castChild1,
                                            castChild2,
                                            castChild3));
            this.intOrLongResult = InlinedConditionProfile.inline(
                            InlineTarget.create(InlinedConditionProfile.class,
                                            state0.subUpdater(8, 2)));
        }

        @Override
        public Object execute(Node inliningTarget, Object s, int base, byte[] wrapper, int wrapperOffset) {
            // State and children are read from the host on every call; this object keeps no copy.
            int state_0 = state0.get(inliningTarget);
            if ((state_0 & 0b1) != 0 /* is doString active */ && parseLongNodeChild.get(inliningTarget) != null && genericParserChild.get(inliningTarget) != null) {
                // Checks the field descriptors against the given host; it runs only with
                // assertions enabled.
                assert InlineSupport.validate(inliningTarget, state0, castChild1, castChild2, castChild3, state0);
                return PyLongFromUnicodeObject.doString(inliningTarget, s, base, wrapper, wrapperOffset, cast, parseLongNodeChild.get(inliningTarget), intOrLongResult, genericParserChild.get(inliningTarget));
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, s, base, wrapper, wrapperOffset);
        }

        private Object executeAndSpecialize(Node inliningTarget, Object s, int base, byte[] wrapper, int wrapperOffset) {
            int state_0 = state0.get(inliningTarget);
            // The host node adopts the children because this Inlined object cannot take children
            // itself.
            TruffleString.ParseLongNode parseLongNodeChild1 = inliningTarget.insert(TruffleString.ParseLongNode.create());
            Objects.requireNonNull(parseLongNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            // Written to the host's field after the fence, the same publication order as in the
            // cached form.
            this.parseLongNodeChild.set(inliningTarget, parseLongNodeChild1);
            GenericIntParserNode genericParserChild1 = inliningTarget.insert(GenericIntParserNodeGen.create());
            Objects.requireNonNull(genericParserChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.genericParserChild.set(inliningTarget, genericParserChild1);
            state_0 = state_0 | 0b1 /* activate doString */;
            // The state is written last, after both children, keeping the cast and profile bits by
            // the OR above.
            state0.set(inliningTarget, state_0);
            assert InlineSupport.validate(inliningTarget, state0, castChild1, castChild2, castChild3, state0);
            return PyLongFromUnicodeObject.doString(inliningTarget, s, base, wrapper, wrapperOffset, cast, parseLongNodeChild1, intOrLongResult, genericParserChild1);
        }
    }

    /**
     * Cached form of the fallback parser that doString receives. It has one specialization,
     * doGeneric, activated lazily with the same child-then-state protocol as the outer class.
     */
    @GeneratedBy(GenericIntParserNode.class)
    static final class GenericIntParserNodeGen extends GenericIntParserNode {

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The three branch profiles each take one bit of state_0_, at bits 1, 2 and 3, which
         * leaves bit 0 for activation.
         */
        private static final InlinedBranchProfile INLINED_INVALID_BASE = InlinedBranchProfile.inline(
                        InlineTarget.create(InlinedBranchProfile.class,
                                        STATE_0_UPDATER.subUpdater(1, 1)));
        private static final InlinedBranchProfile INLINED_NOT_SIMPLE_DECIMAL_LITERAL_PROFILE = InlinedBranchProfile.inline(
                        InlineTarget.create(InlinedBranchProfile.class,
                                        STATE_0_UPDATER.subUpdater(2, 1)));
        private static final InlinedBranchProfile INLINED_INVALID_VALUE_PROFILE = InlinedBranchProfile.inline(
                        InlineTarget.create(InlinedBranchProfile.class,
                                        STATE_0_UPDATER.subUpdater(3, 1)));
        /**
         * The raise helper takes bit 4 of state_0_.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(
                        InlineTarget.create(PRaiseNode.class,
                                        STATE_0_UPDATER.subUpdater(4, 1)));
        /**
         * A second state word is needed because the bytes repr helper wants 28 bits (0 to 27),
         * more than the 27 bits left in state_0_ after bits 0 to 4.
         */
        private static final StateField STATE_1_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * The bytes repr helper owns all of state_1_'s low 28 bits plus six reference fields,
         * bytesReprNode__field1_ to bytesReprNode__field6_, declared below.
         */
        private static final BytesNodes.BytesReprNode INLINED_BYTES_REPR_NODE = BytesNodesFactory.BytesReprNodeGen.inline(
                        InlineTarget.create(BytesNodes.BytesReprNode.class,
                                        STATE_1_UPDATER.subUpdater(0, 28),
                                        ReferenceField.create(MethodHandles.lookup(), "bytesReprNode__field1_", BytesNodes.GetNativeBytesStorage.class),
                                        ReferenceField.create(MethodHandles.lookup(), "bytesReprNode__field2_", Node.class),
                                        ReferenceField.create(MethodHandles.lookup(), "bytesReprNode__field3_", Node.class),
                                        ReferenceField.create(MethodHandles.lookup(), "bytesReprNode__field4_", Node.class),
                                        ReferenceField.create(MethodHandles.lookup(), "bytesReprNode__field5_", TruffleStringBuilder.AppendCodePointNode.class),
                                        ReferenceField.create(MethodHandles.lookup(), "bytesReprNode__field6_", TruffleStringBuilder.ToStringNode.class)));

        // the following field names are looked up reflectively by the inline updaters above
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Created on first execution. Together with stringReprNodeChild, it gates the fast path
         * exactly as the outer class's children do.
         */
        @Child private TruffleString.ToJavaStringNode toJavaStringNodeChild;
        @Child private StringNodes.StringReprNode stringReprNodeChild;
        @Child @UnsafeAccessedField private BytesNodes.GetNativeBytesStorage bytesReprNode__field1_;
        @Child @UnsafeAccessedField private Node bytesReprNode__field2_;
        @Child @UnsafeAccessedField private Node bytesReprNode__field3_;
        @Child @UnsafeAccessedField private Node bytesReprNode__field4_;
        @Child @UnsafeAccessedField private TruffleStringBuilder.AppendCodePointNode bytesReprNode__field5_;
        @Child @UnsafeAccessedField private TruffleStringBuilder.ToStringNode bytesReprNode__field6_;

        private GenericIntParserNodeGen() {
        }

        @Override
        @InliningRoot
        public Object execute(TruffleString src, int base, byte[] wrapper, int wrapperOffset) {
            int state_0 = state_0_;
            // Runs doGeneric only when bit 0 is set and both created children exist; otherwise it
            // goes to the slow path.
            if ((state_0 & 0b1) != 0 /* is doGeneric active */ && toJavaStringNodeChild != null && stringReprNodeChild != null) {
                // This node serves as its own inliningTarget, because the inlined profiles, raise
                // helper and bytes repr helper keep their state in its fields.
                Node inliningTarget = this;
                return GenericIntParserNode.doGeneric(src, base, wrapper, wrapperOffset, inliningTarget, toJavaStringNodeChild, INLINED_INVALID_BASE, INLINED_NOT_SIMPLE_DECIMAL_LITERAL_PROFILE,
                                INLINED_INVALID_VALUE_PROFILE, INLINED_RAISE_NODE, stringReprNodeChild, INLINED_BYTES_REPR_NODE);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(src, base, wrapper, wrapperOffset);
        }

        /**
         * Creates both children, publishes each behind a store fence, sets bit 0 and then calls
         * doGeneric with the local references.
         */
        private Object executeAndSpecialize(TruffleString src, int base, byte[] wrapper, int wrapperOffset) {
            int state_0 = state_0_;
            Node inliningTarget = this;
            inliningTarget = this;
            TruffleString.ToJavaStringNode toJavaStringNodeChild1 = insert(TruffleString.ToJavaStringNode.create());
            Objects.requireNonNull(toJavaStringNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.toJavaStringNodeChild = toJavaStringNodeChild1;
            StringNodes.StringReprNode stringReprNodeChild1 = insert(StringNodesFactory.StringReprNodeGen.create());
            Objects.requireNonNull(stringReprNodeChild1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.stringReprNodeChild = stringReprNodeChild1;
            // Sets only bit 0, leaving profile and raise bits 1 to 4 as they were. For example,
            // 0b10110 becomes 0b10111.
            state_0 = state_0 | 0b1 /* activate doGeneric */;
            state_0_ = state_0;
            return GenericIntParserNode.doGeneric(src, base, wrapper, wrapperOffset, inliningTarget, toJavaStringNodeChild1, INLINED_INVALID_BASE, INLINED_NOT_SIMPLE_DECIMAL_LITERAL_PROFILE,
                            INLINED_INVALID_VALUE_PROFILE, INLINED_RAISE_NODE, stringReprNodeChild1, INLINED_BYTES_REPR_NODE);
        }

        @NeverDefault
        public static GenericIntParserNode create() {
            return new GenericIntParserNodeGen();
        }

        /**
         * Returns the single shared uncached instance, which serves all callers.
         */
        @NeverDefault
        public static GenericIntParserNode getUncached() {
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Stateless fallback parser. It passes itself as inliningTarget and gives doGeneric
         * uncached profiles, raise, repr and string-conversion helpers.
         */
        @GeneratedBy(GenericIntParserNode.class)
        @DenyReplace
        private static final class Uncached extends GenericIntParserNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public Object execute(TruffleString src, int base, byte[] wrapper, int wrapperOffset) {
                // Behind a Truffle boundary, like the outer uncached form. Each of the three
                // branch profiles is a separate uncached profile argument.
                return GenericIntParserNode.doGeneric(src, base, wrapper, wrapperOffset, this, TruffleString.ToJavaStringNode.getUncached(), InlinedBranchProfile.getUncached(),
                                InlinedBranchProfile.getUncached(),
                                InlinedBranchProfile.getUncached(), PRaiseNode.getUncached(), StringNodes.StringReprNode.getUncached(), BytesNodesFactory.BytesReprNodeGen.getUncached());
            }
        }
    }
}
