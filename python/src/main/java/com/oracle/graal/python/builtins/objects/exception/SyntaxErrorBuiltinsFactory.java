/*
 * Builds and registers the nodes that run a set of SyntaxError builtins. These are one initializer
 * taking an object, a positional-argument array and a keyword array, eight two-argument accessors
 * that dispatch on whether a second value is supplied, and one string conversion. getFactories
 * hands out one singleton NodeFactory per builtin, and each factory's create wraps the
 * argument-reading children in a node subclass. At run time a node reads its arguments, checks a
 * bitmask of specializations already taken, and calls the matching inherited method with cached
 * helper nodes. On a miss it drops to the interpreter, creates and publishes the helpers, sets the
 * bit and calls the method through the slow path; the code here only ever sets bits, never clears
 * them.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.ReadObjectNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteObjectNewRefNode;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemNode;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionBuiltins.BaseExceptionInitNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorEndColumnNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorEndLineNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorFilenameNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorInitNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorLinenoNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorMsgNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorOffsetNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorPrintFileAndLineNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorStrNode;
import com.oracle.graal.python.builtins.objects.exception.SyntaxErrorBuiltins.SyntaxErrorTextNode;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes.ConstructTupleNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SyntaxErrorBuiltins.class)
public final class SyntaxErrorBuiltinsFactory {

    /**
     * Returns an immutable list, built with List.of, of the ten factories in a fixed order. Each
     * entry is the singleton from getInstance, so repeated calls yield the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
            SyntaxErrorInitNodeFactory.getInstance(),
            SyntaxErrorMsgNodeFactory.getInstance(),
            SyntaxErrorFilenameNodeFactory.getInstance(),
            SyntaxErrorLinenoNodeFactory.getInstance(),
            SyntaxErrorOffsetNodeFactory.getInstance(),
            SyntaxErrorTextNodeFactory.getInstance(),
            SyntaxErrorEndLineNodeFactory.getInstance(),
            SyntaxErrorEndColumnNodeFactory.getInstance(),
            SyntaxErrorPrintFileAndLineNodeFactory.getInstance(),
            SyntaxErrorStrNodeFactory.getInstance());
    }

    /**
     * Factory for the initializer node, whose execution reads three values: the object being
     * initialized, an Object array of positional arguments and a PKeyword array. It holds no
     * mutable state beyond its singleton instance.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorInitNode.class)
    public static final class SyntaxErrorInitNodeFactory implements NodeFactory<SyntaxErrorInitNode> {

        /**
         * The only instance; the private constructor below keeps other code from creating more.
         */
        private static final SyntaxErrorInitNodeFactory SYNTAX_ERROR_INIT_NODE_FACTORY_INSTANCE = new SyntaxErrorInitNodeFactory();

        private SyntaxErrorInitNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorInitNode> getNodeClass() {
            return SyntaxErrorInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode children, in the order the node's constructor stores them.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature, one ReadArgumentNode array, which matches create
            // below.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorInitNode createNode(Object... arguments) {
            // Accepts exactly one argument, and it must be null or a ReadArgumentNode array; null
            // passes the first alternative and reaches create as a null array. Any other count or
            // type, such as two arrays or a String, throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorInitNode> getInstance() {
            return SYNTAX_ERROR_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorInitNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorInitNodeGen(arguments);
        }

        /**
         * Initializer node. In state_0_, bit 0 marks the PBaseException specialization and bit 1
         * the native-object one, and bit 2 is lent to the inlined raise node of the PBaseException
         * path. The helpers for the first path are fields of this node, and those for the native
         * path live together in one InitNativeData holder.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorInitNode.class)
        public static final class SyntaxErrorInitNodeGen extends SyntaxErrorInitNode {

            /**
             * Updater that lets inlined nodes read and write bits of state_0_ through
             * InlineSupport. It is created with this class's own Lookup because the field is
             * private.
             */
            private static final InlineSupport.StateField STATE_0_SyntaxErrorInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise node inlined into this node. Its one state bit is bit 2 of state_0_ (offset 2,
             * width 1), which is why the specialization bits stop at bit 1. The static object
             * holds no per-node data; its state lives in whatever host node is passed as inlining
             * target.
             */
            private static final PRaiseNode INLINED_INIT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_SyntaxErrorInitNode_UPDATER.subUpdater(2, 1)}));
            /**
             * Updater over the holder's initNative_state_0_ field, built from the holder's own
             * Lookup so it can reach that private field.
             */
            private static final InlineSupport.StateField INIT_NATIVE_SYNTAX_ERROR_INIT_NODE_INIT_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(InitNativeData.lookup_(), "initNative_state_0_");
            /**
             * Raise node inlined into the native path, keeping its one bit at bit 0 of the
             * holder's field. For that reason the native path must pass the InitNativeData
             * instance, not this node, as inlining target.
             */
            private static final PRaiseNode INLINED_INIT_NATIVE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{INIT_NATIVE_SYNTAX_ERROR_INIT_NODE_INIT_NATIVE_STATE_0_UPDATER.subUpdater(0, 1)}));

            /**
             * Children that produce the three argument values; execute runs each exactly once per
             * call, in order 0, 1, 2, before any dispatch.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Cached helpers for the PBaseException path. Each stays null until that path is first
             * taken, and the fast path checks all four for null before using them.
             */
            @Child private CastToJavaStringNode init_castToJavaStringNode_;
            @Child private ConstructTupleNode init_constructTupleNode_;
            @Child private GetItemNode init_getItemNode_;
            @Child private BaseExceptionInitNode init_baseExceptionInitNode_;
            /**
             * Holder for the native path's helpers. It is published by a single write only after
             * all of its children are set.
             */
            @Child private InitNativeData initNative_cache;

            /**
             * Copies the first three array elements; a shorter or null array leaves the remaining
             * children null.
             */
            private SyntaxErrorInitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            /**
             * Fast path, marked as an inlining root for host compilation. The outer test requires
             * at least one specialization bit plus an Object array and a PKeyword array for the
             * second and third values; inside, the first value's type picks the branch. Example:
             * with state 0b01 and a native first value neither branch matches, so the call
             * specializes, sets bit 1, and later native calls take the second branch.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read once into a local so every test in this call sees the same state, even if
                // specialization changes the field meanwhile.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The 0b11 mask tests both specialization bits at once and ignores bit 2, which
                // belongs to the inlined raise node.
                if ((state_0 & 0b11) != 0 && arguments1Value_ instanceof Object[] arguments1Value__ && arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException arguments0Value__) {
                        CastToJavaStringNode castToJavaStringNode__ = this.init_castToJavaStringNode_;
                        if (castToJavaStringNode__ != null) {
                            ConstructTupleNode constructTupleNode__ = this.init_constructTupleNode_;
                            if (constructTupleNode__ != null) {
                                GetItemNode getItemNode__ = this.init_getItemNode_;
                                if (getItemNode__ != null) {
                                    BaseExceptionInitNode baseExceptionInitNode__ = this.init_baseExceptionInitNode_;
                                    if (baseExceptionInitNode__ != null) {
                                        // The PBaseException path's inlined raise node keeps its
                                        // bit in this node, so this node is passed as inlining
                                        // target.
                                        Node inliningTarget__ = this;
                                        return SyntaxErrorInitNode.init(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, castToJavaStringNode__, constructTupleNode__, getItemNode__, baseExceptionInitNode__, INLINED_INIT_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    // Only reached if the first branch did not return, either because bit 0 is
                    // clear, the value is not a PBaseException, or a helper is still null.
                    if ((state_0 & 0b10) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject arguments0Value__1) {
                        InitNativeData s1_ = this.initNative_cache;
                        if (s1_ != null) {
                            // The holder is passed as inlining target because this path's raise
                            // node stores its bit in the holder's field.
                            Node inliningTarget__1 = s1_;
                            return SyntaxErrorInitNode.initNative(frameValue, arguments0Value__1, arguments1Value__, arguments2Value__, inliningTarget__1, s1_.castToJavaStringNode_, s1_.constructTupleNode_, s1_.getItemNode_, s1_.baseExceptionInitNode_, INLINED_INIT_NATIVE_RAISE_NODE_, s1_.writeObjectNode_);
                        }
                    }
                }
                // No active specialization matched. Compiled code built for the current state is
                // invalidated before the slow path changes that state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Slow path. It checks the same guards in the same order as execute, creates the
             * helpers of the first specialization that fits, publishes them, sets its bit and
             * calls the method. No bit is ever removed, so both paths can be active together.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                // Both array types are required by either specialization; if either test fails,
                // control falls straight through to the exception.
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    if (arguments2Value instanceof PKeyword[]) {
                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                        // Stays null unless the PBaseException branch below is taken.
                        Node inliningTarget__ = null;
                        // The PBaseException test runs before the native one, so a value passing
                        // both tests would take this path.
                        if (arguments0Value instanceof PBaseException) {
                            PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                            inliningTarget__ = this;
                            // insert adopts the new helper as a child of this node before it is
                            // used.
                            CastToJavaStringNode castToJavaStringNode__ = this.insert(CastToJavaStringNodeGen.create());
                            // A null from the helper's create throws NullPointerException here,
                            // before any field or bit is written.
                            Objects.requireNonNull(castToJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Orders the helper's construction before the field write, so a thread
                            // that reads the non-null field also sees a fully built node.
                            VarHandle.storeStoreFence();
                            this.init_castToJavaStringNode_ = castToJavaStringNode__;
                            ConstructTupleNode constructTupleNode__ = this.insert(ConstructTupleNode.create());
                            Objects.requireNonNull(constructTupleNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.init_constructTupleNode_ = constructTupleNode__;
                            GetItemNode getItemNode__ = this.insert(GetItemNode.create());
                            Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.init_getItemNode_ = getItemNode__;
                            BaseExceptionInitNode baseExceptionInitNode__ = this.insert(BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create());
                            Objects.requireNonNull(baseExceptionInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.init_baseExceptionInitNode_ = baseExceptionInitNode__;
                            // The bit is set only after all four helpers are stored, so a
                            // fast-path call that sees bit 0 finds them; the null checks in
                            // execute cover the window between those writes.
                            state_0 |= 0b1;
                            state_0_ = state_0;
                            return SyntaxErrorInitNode.init(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, castToJavaStringNode__, constructTupleNode__, getItemNode__, baseExceptionInitNode__, INLINED_INIT_RAISE_NODE_);
                        }
                        Node inliningTarget__1 = null;
                        if (arguments0Value instanceof PythonAbstractNativeObject) {
                            PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                            // A fresh holder is adopted first, and each helper is inserted under
                            // the holder rather than this node, so the holder is their parent.
                            InitNativeData s1_ = this.insert(new InitNativeData());
                            inliningTarget__1 = s1_;
                            CastToJavaStringNode castToJavaStringNode__1 = s1_.insert(CastToJavaStringNodeGen.create());
                            Objects.requireNonNull(castToJavaStringNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Holder fields take plain writes without a fence each, because the
                            // holder cannot be reached from this node until the publish below.
                            s1_.castToJavaStringNode_ = castToJavaStringNode__1;
                            ConstructTupleNode constructTupleNode__1 = s1_.insert(ConstructTupleNode.create());
                            Objects.requireNonNull(constructTupleNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.constructTupleNode_ = constructTupleNode__1;
                            GetItemNode getItemNode__1 = s1_.insert(GetItemNode.create());
                            Objects.requireNonNull(getItemNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.getItemNode_ = getItemNode__1;
                            BaseExceptionInitNode baseExceptionInitNode__1 = s1_.insert(BaseExceptionBuiltinsFactory.BaseExceptionInitNodeFactory.create());
                            Objects.requireNonNull(baseExceptionInitNode__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.baseExceptionInitNode_ = baseExceptionInitNode__1;
                            WriteObjectNewRefNode writeObjectNode__ = s1_.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                            Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.writeObjectNode_ = writeObjectNode__;
                            // One fence orders every holder write above before the holder becomes
                            // reachable through initNative_cache.
                            VarHandle.storeStoreFence();
                            this.initNative_cache = s1_;
                            // Example: after a managed call left the state at 0b01, a native call
                            // raises it to 0b11, and from then on both branches of execute are
                            // live.
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return SyntaxErrorInitNode.initNative(frameValue, arguments0Value_1, arguments1Value_, arguments2Value_, inliningTarget__1, castToJavaStringNode__1, constructTupleNode__1, getItemNode__1, baseExceptionInitNode__1, INLINED_INIT_NATIVE_RAISE_NODE_, writeObjectNode__);
                        }
                    }
                }
                // Thrown when the first value is neither kind or either array has the wrong type.
                // It carries the three child nodes and the three values for the error report.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

            @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorInitNode.class)
            @DenyReplace
            private static final class InitNativeData extends Node implements SpecializationDataNode {

                /**
                 * Backing field for the native-path raise node's single bit, written only through
                 * the updater built from lookup_.
                 */
                @CompilationFinal @UnsafeAccessedField private int initNative_state_0_;

                @Child CastToJavaStringNode castToJavaStringNode_;
                @Child ConstructTupleNode constructTupleNode_;
                @Child GetItemNode getItemNode_;
                @Child BaseExceptionInitNode baseExceptionInitNode_;
                @Child WriteObjectNewRefNode writeObjectNode_;

                InitNativeData() {
                }

                /**
                 * Returns a Lookup created inside this class, which carries the private access
                 * that the StateField updater needs.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Factory for a two-argument accessor node: a private singleton that makes nodes from a
     * ReadArgumentNode array.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorMsgNode.class)
    public static final class SyntaxErrorMsgNodeFactory implements NodeFactory<SyntaxErrorMsgNode> {

        private static final SyntaxErrorMsgNodeFactory SYNTAX_ERROR_MSG_NODE_FACTORY_INSTANCE = new SyntaxErrorMsgNodeFactory();

        private SyntaxErrorMsgNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorMsgNode> getNodeClass() {
            return SyntaxErrorMsgNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two children: the object first, then a second value that may be the no-value marker.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorMsgNode createNode(Object... arguments) {
            // Same rule as the initializer factory: one argument, null or a ReadArgumentNode
            // array, otherwise IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorMsgNode> getInstance() {
            return SYNTAX_ERROR_MSG_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorMsgNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorMsgNodeGen(arguments);
        }

        /**
         * Accessor node with three specializations in state_0_: bit 0 for a PBaseException with
         * any second value, bit 1 for a native object without a second value, bit 2 for a native
         * object with one. Each specialization owns one cached helper field.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorMsgNode.class)
        public static final class SyntaxErrorMsgNodeGen extends SyntaxErrorMsgNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Bitmask of specializations taken; zero means none, so the first call always
             * specializes.
             */
            @CompilationFinal private int state_0_;

            /**
             * Helper for the PBaseException path; generic receives the second value unchanged,
             * whether or not it is the no-value marker.
             */
            @Child private BaseExceptionAttrNode generic_attrNode_;
            /**
             * Helper for the native path without a second value. It stays null until that path is
             * first taken, as does the write helper below for its own path.
             */
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            /**
             * Stores the first two array elements; missing ones become null.
             */
            private SyntaxErrorMsgNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Fast path. A PBaseException goes to generic. A native object goes to getNative when
             * the second value is a PNone that isNoValue accepts, and otherwise to setNative when
             * isNoValue fails. Every branch also needs its bit set and its helper non-null.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // A zero state skips every test, since no helper exists yet.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    // The 0b110 mask lets a native object in if either native path is active,
                    // before checking which of the two fits.
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        // Worked case: with state 0b100 alone, a native object with no second
                        // value fails here on the bit and fails the next test because isNoValue
                        // holds, so it reaches the slow path, which adds bit 1.
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        // isNoValue is applied to the un-narrowed Object, so every value it
                        // rejects, including any PNone it rejects, goes to setNative.
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // No live branch matched; compiled code is invalidated before the slow path
                // changes state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Checks the guards in execute's order and takes the first specialization that fits,
             * creating only its one helper. Earlier bits are kept, so the state can only grow, up
             * to 0b111.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                // Example: a PBaseException with a second value of 3 takes this branch; the second
                // value is never inspected here.
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // The read branch needs both the PNone type and the isNoValue guard; if either
                // fails, control moves on to the write branch.
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Orders the helper's construction before its publication in the
                            // field.
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // A native object whose second value failed the read guard is checked here
                    // again with isNoValue on the un-narrowed value.
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // Reached for an object of neither kind, or a native object whose second value
                // fails both native guards; it reports both child nodes and both values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for another two-argument accessor. Its structure matches the previous factory, and
     * only the node class it names and builds differs.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorFilenameNode.class)
    public static final class SyntaxErrorFilenameNodeFactory implements NodeFactory<SyntaxErrorFilenameNode> {

        private static final SyntaxErrorFilenameNodeFactory SYNTAX_ERROR_FILENAME_NODE_FACTORY_INSTANCE = new SyntaxErrorFilenameNodeFactory();

        private SyntaxErrorFilenameNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorFilenameNode> getNodeClass() {
            return SyntaxErrorFilenameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The object's child comes first and the second value's second; the node constructor
            // keeps this order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorFilenameNode createNode(Object... arguments) {
            // Rejects any call that does not pass exactly one argument that is null or a
            // ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorFilenameNode> getInstance() {
            return SYNTAX_ERROR_FILENAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorFilenameNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorFilenameNodeGen(arguments);
        }

        /**
         * Node with the same three bit positions as the previous accessor. Which generic,
         * getNative and setNative bodies run is set by its superclass SyntaxErrorFilenameNode.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorFilenameNode.class)
        public static final class SyntaxErrorFilenameNodeGen extends SyntaxErrorFilenameNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            @CompilationFinal private int state_0_;

            @Child private BaseExceptionAttrNode generic_attrNode_;
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            private SyntaxErrorFilenameNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Both arguments are evaluated before the state check, so their side effects happen on
             * every call, including calls that end up specializing.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // With no bits yet set, control goes straight to specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    // Entered for a native object when either native bit is set; the inner tests
                    // then pick read or write.
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        // Write branch: requires bit 2 and a second value that isNoValue rejects.
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // Invalidates compiled code before any state change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Example trace: a first call with a native object and no value sets 0b010; a later
             * call with a PBaseException adds 0b001 for 0b011; nothing here resets the state.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                // A PBaseException always lands here, whatever the second value is.
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        // Only the no-value marker selects the read path; other PNone values
                        // continue to the write test below.
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // The guard is repeated on the original Object, so non-PNone values reach this
                    // test too.
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // Both child nodes and both values go into the error.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for a further two-argument accessor node, built like the previous ones around a
     * ReadArgumentNode array.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorLinenoNode.class)
    public static final class SyntaxErrorLinenoNodeFactory implements NodeFactory<SyntaxErrorLinenoNode> {

        private static final SyntaxErrorLinenoNodeFactory SYNTAX_ERROR_LINENO_NODE_FACTORY_INSTANCE = new SyntaxErrorLinenoNodeFactory();

        private SyntaxErrorLinenoNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorLinenoNode> getNodeClass() {
            return SyntaxErrorLinenoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode children, the object and an optional second value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorLinenoNode createNode(Object... arguments) {
            // A null array is accepted and passed on; anything other than a single array or null
            // throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorLinenoNode> getInstance() {
            return SYNTAX_ERROR_LINENO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorLinenoNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorLinenoNodeGen(arguments);
        }

        /**
         * Accessor node whose three specializations are bit 0 generic, bit 1 getNative and bit 2
         * setNative; the bodies come from SyntaxErrorLinenoNode.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorLinenoNode.class)
        public static final class SyntaxErrorLinenoNodeGen extends SyntaxErrorLinenoNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            @CompilationFinal private int state_0_;

            @Child private BaseExceptionAttrNode generic_attrNode_;
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            private SyntaxErrorLinenoNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Evaluates both children, then tries the managed branch, then the two native
             * branches, each only if its bit is set and its helper is non-null.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Zero state means nothing cached yet, so every test is skipped.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    // The native block is entered if bit 1 or bit 2 is set.
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        // Example: a native object with a second value of 7 passes here once bit 2
                        // is set, because isNoValue rejects 7.
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // Unmatched call: invalidate compiled code, then specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * First matching specialization wins: managed object first, then the native read case,
             * then the native write case.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // Not a PBaseException; the native cases are tried next.
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // The write case's guard is the negation of the no-value test.
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // Neither a PBaseException nor a native object, or no native guard passed.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for another accessor node; apart from the class it names, it matches the earlier
     * two-argument factories.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorOffsetNode.class)
    public static final class SyntaxErrorOffsetNodeFactory implements NodeFactory<SyntaxErrorOffsetNode> {

        private static final SyntaxErrorOffsetNodeFactory SYNTAX_ERROR_OFFSET_NODE_FACTORY_INSTANCE = new SyntaxErrorOffsetNodeFactory();

        private SyntaxErrorOffsetNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorOffsetNode> getNodeClass() {
            return SyntaxErrorOffsetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Object child, then second-value child.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorOffsetNode createNode(Object... arguments) {
            // One argument, null or a ReadArgumentNode array; otherwise IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorOffsetNode> getInstance() {
            return SYNTAX_ERROR_OFFSET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorOffsetNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorOffsetNodeGen(arguments);
        }

        /**
         * Node with bits 0b001 generic, 0b010 native read and 0b100 native write; the methods run
         * are those of SyntaxErrorOffsetNode.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorOffsetNode.class)
        public static final class SyntaxErrorOffsetNodeGen extends SyntaxErrorOffsetNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            @CompilationFinal private int state_0_;

            @Child private BaseExceptionAttrNode generic_attrNode_;
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            private SyntaxErrorOffsetNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Fast dispatch over the cached specializations; a call that matches none falls
             * through to the slow path.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0) {
                    // The managed branch needs only bit 0, a PBaseException and a non-null helper.
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            // The native read case requires the value to be the no-value marker,
                            // not merely a PNone.
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // Invalidates compiled code before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Creates the helper of the first fitting specialization. The state only gains bits,
             * for example 0b000 to 0b100 on a first native write.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // Native objects reach the read and write tests in that order.
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // Reached by native objects with a second value other than the no-value
                    // marker.
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // Reports both children and both values when nothing fits.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for another two-argument accessor, identical in shape to the preceding ones.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorTextNode.class)
    public static final class SyntaxErrorTextNodeFactory implements NodeFactory<SyntaxErrorTextNode> {

        private static final SyntaxErrorTextNodeFactory SYNTAX_ERROR_TEXT_NODE_FACTORY_INSTANCE = new SyntaxErrorTextNodeFactory();

        private SyntaxErrorTextNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorTextNode> getNodeClass() {
            return SyntaxErrorTextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument children: the object, then the optional second value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorTextNode createNode(Object... arguments) {
            // Exactly one argument, either null or a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorTextNode> getInstance() {
            return SYNTAX_ERROR_TEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorTextNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorTextNodeGen(arguments);
        }

        /**
         * Accessor node using state bits 0 (generic), 1 (native read) and 2 (native write), with
         * bodies from SyntaxErrorTextNode.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorTextNode.class)
        public static final class SyntaxErrorTextNodeGen extends SyntaxErrorTextNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            @CompilationFinal private int state_0_;

            @Child private BaseExceptionAttrNode generic_attrNode_;
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            private SyntaxErrorTextNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Both arguments are read first; then the bit tests pick generic, getNative or
             * setNative.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    // Native branch: either native bit admits the object before the narrower
                    // tests.
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // Nothing matched; compiled code is invalidated so the new state can take effect.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Slow path. Each branch creates one helper, fences, stores it, sets its bit and calls
             * the method.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        // The read branch is taken only for the no-value marker.
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // Any other second value makes this a native write.
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // No specialization fits; both values are reported.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for another two-argument accessor, built exactly like the previous ones.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorEndLineNode.class)
    public static final class SyntaxErrorEndLineNodeFactory implements NodeFactory<SyntaxErrorEndLineNode> {

        private static final SyntaxErrorEndLineNodeFactory SYNTAX_ERROR_END_LINE_NODE_FACTORY_INSTANCE = new SyntaxErrorEndLineNodeFactory();

        private SyntaxErrorEndLineNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorEndLineNode> getNodeClass() {
            return SyntaxErrorEndLineNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Object child, then second-value child.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorEndLineNode createNode(Object... arguments) {
            // Anything but a single null or ReadArgumentNode array argument throws
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorEndLineNode> getInstance() {
            return SYNTAX_ERROR_END_LINE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorEndLineNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorEndLineNodeGen(arguments);
        }

        /**
         * Accessor node with bit 0 for PBaseException, bit 1 for a native read and bit 2 for a
         * native write, running SyntaxErrorEndLineNode's methods.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorEndLineNode.class)
        public static final class SyntaxErrorEndLineNodeGen extends SyntaxErrorEndLineNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            @CompilationFinal private int state_0_;

            @Child private BaseExceptionAttrNode generic_attrNode_;
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            private SyntaxErrorEndLineNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Dispatches on the cached bits. A fresh node with state 0 always goes to the slow
             * path on its first call.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            // The read branch applies only when the second value is the no-value
                            // marker.
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // Invalidates compiled code ahead of the state change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Picks the first fitting specialization, creates its helper, and adds its bit to the
             * existing state.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                // Native objects are routed to read or write by the second value.
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // Thrown for unsupported value combinations, with both children and both values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for another two-argument accessor, with the same structure as the others.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorEndColumnNode.class)
    public static final class SyntaxErrorEndColumnNodeFactory implements NodeFactory<SyntaxErrorEndColumnNode> {

        private static final SyntaxErrorEndColumnNodeFactory SYNTAX_ERROR_END_COLUMN_NODE_FACTORY_INSTANCE = new SyntaxErrorEndColumnNodeFactory();

        private SyntaxErrorEndColumnNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorEndColumnNode> getNodeClass() {
            return SyntaxErrorEndColumnNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument children: the object and the optional second value.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorEndColumnNode createNode(Object... arguments) {
            // Accepts only one argument that is null or a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorEndColumnNode> getInstance() {
            return SYNTAX_ERROR_END_COLUMN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorEndColumnNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorEndColumnNodeGen(arguments);
        }

        /**
         * Accessor node using the same three-bit layout; its generic, getNative and setNative come
         * from SyntaxErrorEndColumnNode.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorEndColumnNode.class)
        public static final class SyntaxErrorEndColumnNodeGen extends SyntaxErrorEndColumnNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            @CompilationFinal private int state_0_;

            @Child private BaseExceptionAttrNode generic_attrNode_;
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            private SyntaxErrorEndColumnNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Reads both arguments, then tries the managed branch, then the native read and write
             * branches.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    // 0b110 admits a native object when either native path has been taken.
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // A miss invalidates compiled code before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Example: a native object first read with no value, then written with a value, ends
             * with state 0b110, and both helpers are cached.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        // The no-value marker alone selects the read helper.
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // Neither object kind matched, or no native guard held.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for the last two-argument node. Despite the name, its dispatch and signatures match
     * the accessor factories.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorPrintFileAndLineNode.class)
    public static final class SyntaxErrorPrintFileAndLineNodeFactory implements NodeFactory<SyntaxErrorPrintFileAndLineNode> {

        private static final SyntaxErrorPrintFileAndLineNodeFactory SYNTAX_ERROR_PRINT_FILE_AND_LINE_NODE_FACTORY_INSTANCE = new SyntaxErrorPrintFileAndLineNodeFactory();

        private SyntaxErrorPrintFileAndLineNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorPrintFileAndLineNode> getNodeClass() {
            return SyntaxErrorPrintFileAndLineNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument children, in the same order as the accessors.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SyntaxErrorPrintFileAndLineNode createNode(Object... arguments) {
            // A single null or ReadArgumentNode array is required.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorPrintFileAndLineNode> getInstance() {
            return SYNTAX_ERROR_PRINT_FILE_AND_LINE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SyntaxErrorPrintFileAndLineNode create(ReadArgumentNode[] arguments) {
            return new SyntaxErrorPrintFileAndLineNodeGen(arguments);
        }

        /**
         * Node with bits 0 to 2 for the PBaseException, native-read and native-write cases,
         * running SyntaxErrorPrintFileAndLineNode's methods.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorPrintFileAndLineNode.class)
        public static final class SyntaxErrorPrintFileAndLineNodeGen extends SyntaxErrorPrintFileAndLineNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            @CompilationFinal private int state_0_;

            @Child private BaseExceptionAttrNode generic_attrNode_;
            @Child private ReadObjectNode getNative_readObjectNode_;
            @Child private WriteObjectNewRefNode setNative_writeObjectNode_;

            private SyntaxErrorPrintFileAndLineNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Both arguments are evaluated first; the cached bits then choose among the three
             * inherited methods.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arguments0Value_ instanceof PBaseException) {
                        PBaseException arguments0Value__ = (PBaseException) arguments0Value_;
                        BaseExceptionAttrNode attrNode__ = this.generic_attrNode_;
                        if (attrNode__ != null) {
                            return generic(arguments0Value__, arguments1Value_, attrNode__);
                        }
                    }
                    if ((state_0 & 0b110) != 0 && arguments0Value_ instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arguments0Value__1 = (PythonAbstractNativeObject) arguments0Value_;
                        if ((state_0 & 0b10) != 0 && arguments1Value_ instanceof PNone) {
                            PNone arguments1Value__ = (PNone) arguments1Value_;
                            if (PGuards.isNoValue(arguments1Value__)) {
                                ReadObjectNode readObjectNode__ = this.getNative_readObjectNode_;
                                if (readObjectNode__ != null) {
                                    Node inliningTarget__ = this;
                                    return getNative(arguments0Value__1, arguments1Value__, inliningTarget__, readObjectNode__);
                                }
                            }
                        }
                        // Native write branch, guarded by bit 2 and a second value that isNoValue
                        // rejects.
                        if ((state_0 & 0b100) != 0 && !PGuards.isNoValue(arguments1Value_)) {
                            WriteObjectNewRefNode writeObjectNode__ = this.setNative_writeObjectNode_;
                            if (writeObjectNode__ != null) {
                                Node inliningTarget__1 = this;
                                return setNative(arguments0Value__1, arguments1Value_, inliningTarget__1, writeObjectNode__);
                            }
                        }
                    }
                }
                // Invalidate compiled code, then specialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_);
            }

            /**
             * Adds one bit per first use of a specialization; a node used all three ways ends at
             * 0b111.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PBaseException) {
                    PBaseException arguments0Value_ = (PBaseException) arguments0Value;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.generic_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return generic(arguments0Value_, arguments1Value, attrNode__);
                }
                if (arguments0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arguments0Value_1 = (PythonAbstractNativeObject) arguments0Value;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                            Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.getNative_readObjectNode_ = readObjectNode__;
                            state_0 |= 0b10;
                            state_0_ = state_0;
                            return getNative(arguments0Value_1, arguments1Value_, inliningTarget__, readObjectNode__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // Taken for native objects whose second value is not the no-value marker.
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        WriteObjectNewRefNode writeObjectNode__ = this.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                        Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.setNative_writeObjectNode_ = writeObjectNode__;
                        state_0 |= 0b100;
                        state_0_ = state_0;
                        return setNative(arguments0Value_1, arguments1Value, inliningTarget__1, writeObjectNode__);
                    }
                }
                // No specialization applies to these values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }
    }

    /**
     * Factory for the string-conversion node. Unlike the others it takes no argument children and
     * creates nodes with no arguments.
     */
    @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorStrNode.class)
    public static final class SyntaxErrorStrNodeFactory implements NodeFactory<SyntaxErrorStrNode> {

        private static final SyntaxErrorStrNodeFactory SYNTAX_ERROR_STR_NODE_FACTORY_INSTANCE = new SyntaxErrorStrNodeFactory();

        private SyntaxErrorStrNodeFactory() {
        }

        @Override
        public Class<SyntaxErrorStrNode> getNodeClass() {
            return SyntaxErrorStrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single execution parameter typed only as Node, matching execute's one value
            // argument; the node keeps no argument children.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only constructor signature is the empty one.
            return List.of(List.of());
        }

        @Override
        public SyntaxErrorStrNode createNode(Object... arguments) {
            // Only a zero-length argument list is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SyntaxErrorStrNode> getInstance() {
            return SYNTAX_ERROR_STR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, so caches filled from it need no default-value check.
         */
        @NeverDefault
        public static SyntaxErrorStrNode create() {
            return new SyntaxErrorStrNodeGen();
        }

        /**
         * String node with bit 0 for a PBaseException and bit 1 for a native object; each path
         * caches one helper.
         */
        @GeneratedBy(SyntaxErrorBuiltins.SyntaxErrorStrNode.class)
        public static final class SyntaxErrorStrNodeGen extends SyntaxErrorStrNode {

            /**
             * Bitmask of taken paths; zero until the first call specializes.
             */
            @CompilationFinal private int state_0_;

            /**
             * Helper for the PBaseException path, and below it the helper for the native path;
             * each stays null until its path is taken.
             */
            @Child private BaseExceptionAttrNode str_attrNode_;
            @Child private ReadObjectNode strNative_readObjectNode_;

            private SyntaxErrorStrNodeGen() {
            }

            /**
             * Fast path. The caller supplies the value directly instead of a child node, and the
             * frame is passed on to both str and strNative.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A zero state skips both branches and goes straight to specialization.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PBaseException) {
                        PBaseException arg0Value_ = (PBaseException) arg0Value;
                        BaseExceptionAttrNode attrNode__ = this.str_attrNode_;
                        if (attrNode__ != null) {
                            Node inliningTarget__ = this;
                            return str(frameValue, arg0Value_, inliningTarget__, attrNode__);
                        }
                    }
                    // Native branch, used once bit 1 is set and its helper is stored.
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        ReadObjectNode readObjectNode__ = this.strNative_readObjectNode_;
                        if (readObjectNode__ != null) {
                            Node inliningTarget__1 = this;
                            return strNative(frameValue, arg0Value_1, inliningTarget__1, readObjectNode__);
                        }
                    }
                }
                // Invalidates compiled code before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Declared to return TruffleString, so both str and strNative produce TruffleStrings
             * here, while execute widens the result to Object.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Stays null unless the PBaseException branch is taken.
                Node inliningTarget__ = null;
                if (arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    inliningTarget__ = this;
                    BaseExceptionAttrNode attrNode__ = this.insert(BaseExceptionAttrNodeGen.create());
                    Objects.requireNonNull(attrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.str_attrNode_ = attrNode__;
                    state_0 |= 0b1;
                    state_0_ = state_0;
                    return str(frameValue, arg0Value_, inliningTarget__, attrNode__);
                }
                // Set only when the native branch below is taken.
                Node inliningTarget__1 = null;
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    inliningTarget__1 = this;
                    ReadObjectNode readObjectNode__ = this.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                    Objects.requireNonNull(readObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.strNative_readObjectNode_ = readObjectNode__;
                    // Example: a managed call then a native call leaves the state at 0b11, and
                    // both fast-path branches stay live.
                    state_0 |= 0b10;
                    state_0_ = state_0;
                    return strNative(frameValue, arg0Value_1, inliningTarget__1, readObjectNode__);
                }
                // A null node array is passed because this node has no argument children to
                // report.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

}
