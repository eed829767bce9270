/*
 * Supplies node factories for the seven builtin nodes of LZMADecompressorBuiltins, and the node
 * classes that run their handlers. Each factory is a stateless singleton that reports its node
 * class and child signature and builds nodes through create, and getFactories hands all seven out
 * together. The nodes with several handlers keep a compilation-final bit set: execute first tries
 * each active handler whose guards hold, and otherwise invalidates compiled code and calls
 * executeAndSpecialize. That method picks the first matching handler in a fixed order, records its
 * bit, inserts any cached child it needs and runs it. Inlined helper nodes keep their own state in
 * reserved bit ranges of the same int fields.
 */
package com.oracle.graal.python.builtins.modules.lzma;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one nested factory per builtin node; it holds no state of its own.
 */
@GeneratedBy(LZMADecompressorBuiltins.class)
public final class LZMADecompressorBuiltinsFactory {

    /**
     * Returns an immutable list of the seven factory singletons, one per builtin node; since each
     * getInstance returns a static final instance, repeated calls give lists holding the same
     * factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(LZMADecompressorNodeFactory.getInstance(), InitNodeFactory.getInstance(),
                DecompressNodeFactory.getInstance(), EofNodeFactory.getInstance(), NeedsInputNodeFactory.getInstance(),
                CheckNodeFactory.getInstance(), UnusedDataNodeFactory.getInstance());
    }

    /**
     * Factory for the node that evaluates its own two arguments through ReadArgumentNode children
     * instead of receiving them as parameters, which is why it alone takes an argument in
     * createNode.
     */
    @GeneratedBy(LZMADecompressorBuiltins.LZMADecompressorNode.class)
    @SuppressWarnings("unused")
    static final class LZMADecompressorNodeFactory implements NodeFactory<LZMADecompressorBuiltins.LZMADecompressorNode> {

        private LZMADecompressorNodeFactory() {
        }

        @Override
        public Class<LZMADecompressorBuiltins.LZMADecompressorNode> getNodeClass() {
            return LZMADecompressorBuiltins.LZMADecompressorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode children, matching the two values the node evaluates and hands
            // to doNew.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape is accepted: a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public LZMADecompressorBuiltins.LZMADecompressorNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode array.
            // For example createNode(new ReadArgumentNode[]{a, b}) yields a node whose children
            // are a and b, while createNode(a, b) has length two and throws
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * NeverDefault states that this method never returns null, so callers caching its result
         * need no null handling; the array goes unchanged to the node constructor.
         */
        @NeverDefault
        public static LZMADecompressorBuiltins.LZMADecompressorNode create(ReadArgumentNode[] arguments) {
            return new LZMADecompressorNodeGen(arguments);
        }

        static NodeFactory<LZMADecompressorBuiltins.LZMADecompressorNode> getInstance() {
            return LZ_MA_DECOMPRESSOR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Single shared instance; the factory holds no state, so one object per class serves every
         * caller.
         */
        private static final LZMADecompressorNodeFactory LZ_MA_DECOMPRESSOR_NODE_FACTORY_INSTANCE = new LZMADecompressorNodeFactory();

        /**
         * Node with the single doNew handler, whose only cached value is a GetInstanceShape child.
         */
        @GeneratedBy(LZMADecompressorBuiltins.LZMADecompressorNode.class)
        @SuppressWarnings("unused")
        static final class LZMADecompressorNodeGen extends LZMADecompressorBuiltins.LZMADecompressorNode {

            @Child private ReadArgumentNode argumentNode0_;
            @Child private ReadArgumentNode argumentNode1_;
            /**
             * Bit 0 set means doNew is active. It is compilation-final, so compiled code folds it
             * as a constant, and each change is preceded by transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Written once by executeAndSpecialize before the state bit, then reused by every
             * later call.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape;

            /**
             * Children are taken by position; a null or shorter array leaves the missing children
             * null.
             */
            private LZMADecompressorNodeGen(ReadArgumentNode[] arguments) {
                this.argumentNode0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.argumentNode1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Both arguments are evaluated exactly once, before any dispatch, so the slow path
                // receives these already computed values instead of evaluating the children a
                // second time.
                int state_ = this.state_0_;
                Object argument0Value_ = this.argumentNode0_.execute(frameValue);
                Object argument1Value_ = this.argumentNode1_.execute(frameValue);
                // The fast path needs both the active bit and a non-null cached child; if either
                // is missing it falls through to specialization.
                if (state_ != 0 /* is-active doNew(Object, Object, GetInstanceShape) */) {
                    TypeNodes.GetInstanceShape getInstanceShapeCast2_ = this.getInstanceShape;
                    if (getInstanceShapeCast2_ != null) {
                        return doNew(argument0Value_, argument1Value_, getInstanceShapeCast2_);
                    }
                }
                // Compiled code is discarded before the state changes, so no compiled version
                // keeps relying on the old constant state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(argument0Value_, argument1Value_);
            }

            /**
             * Creates the GetInstanceShape child, adopts it into the tree with insert, and stores
             * it before setting bit 0, so any reader that sees the bit also finds the child. The
             * return type is LZMAObject, narrower than the Object of execute.
             */
            private LZMAObject executeAndSpecialize(Object object, Object format) {
                int state_ = this.state_0_;
                TypeNodes.GetInstanceShape getInstanceShapeCast2_;
                getInstanceShapeCast2_ = this.insert((TypeNodes.GetInstanceShape) TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShapeCast2_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders the fully built child before the field write that
                // makes it visible to other threads.
                VarHandle.storeStoreFence();
                this.getInstanceShape = getInstanceShapeCast2_;
                state_ = state_ | 0b1 /* add-active doNew(Object, Object, GetInstanceShape) */;
                this.state_0_ = state_;
                return doNew(object, format, getInstanceShapeCast2_);
            }
        }
    }

    /**
     * Factory for the initializer node; it and its node class are public, unlike the other
     * factories here, and create takes no arguments because the four values arrive as parameters
     * of executeWithoutClinic.
     */
    @GeneratedBy(LZMADecompressorBuiltins.InitNode.class)
    @SuppressWarnings("unused")
    public static final class InitNodeFactory implements NodeFactory<LZMADecompressorBuiltins.InitNode> {

        private InitNodeFactory() {
        }

        @Override
        public Class<LZMADecompressorBuiltins.InitNode> getNodeClass() {
            return LZMADecompressorBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four child positions, one each for self, format, memlimit and filters.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so createNode accepts only a call with no arguments.
            return List.of(List.of());
        }

        @Override
        public LZMADecompressorBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static LZMADecompressorBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        /**
         * Public, unlike the other getInstance methods, so code outside this package can reach the
         * initializer factory.
         */
        public static NodeFactory<LZMADecompressorBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        /**
         * Seven handlers share state_0_: bit 0 notRaw with memlimit, bit 1 notRaw without
         * memlimit, bit 2 raw, bit 3 rawError, bit 4 rawFilterError with filters as PNone, bit 5
         * rawFilterError with other filters, bit 6 invalidFormat. Bits 7 to 20 belong to the
         * inlined cast node, bit 21 to the inlined raise node and bits 22 to 26 to the inlined raw
         * init node, so 27 of the 32 bits are in use.
         */
        @GeneratedBy(LZMADecompressorBuiltins.InitNode.class)
        @SuppressWarnings("unused")
        public static final class InitNodeGen extends LZMADecompressorBuiltins.InitNode {

            /**
             * Updater over state_0_; its subUpdater slices give each inlined node a private bit
             * range of that one field.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Cast node inlined into fourteen bits starting at bit 7; only the notRaw variant with
             * memlimit receives it, together with the raise node below.
             */
            private static final CastToJavaIntExactNode CAST_NOT_RAW_CAST_ = CastToJavaIntExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_InitNode_UPDATER.subUpdater(7, 14)}));
            /**
             * Raise node inlined into the single bit 21; like the cast node, it is passed only to
             * notRaw with memlimit.
             */
            private static final PRaiseNode RAISE_NOT_RAW_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_InitNode_UPDATER.subUpdater(21, 1)}));
            /**
             * Raw init node inlined into five bits starting at bit 22, plus one child reference
             * kept in raw_decompressInit__field1_; only the raw handler receives it.
             */
            private static final LZMANodes.LZMARawDecompressInit INLINED_RAW_DECOMPRESS_INIT_ = LZMANodesFactory.LZMARawDecompressInitNodeGen.inline(InlineSupport.InlineTarget.create(LZMANodes.LZMARawDecompressInit.class,
                    new InlineSupport.InlinableField[]{STATE_0_InitNode_UPDATER.subUpdater(22, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raw_decompressInit__field1_", Node.class)}));

            /**
             * Holds both the handler bits and the bits of the three inlined nodes, which update it
             * through their updaters rather than plain field access, hence UnsafeAccessedField.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Shared by both notRaw handlers: whichever activates first inserts it and the other
             * reuses it.
             */
            @Child private LZMANodes.LZMADecompressInit decompressInit;
            /**
             * Child slot owned by the inlined raw init node and reached only through its
             * ReferenceField.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node raw_decompressInit__field1_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object formatValue, Object memlimitValue, Object filtersValue) {
                int state_ = this.state_0_;
                // The mask 0b1111111 covers only the seven handler bits, so bits held by inlined
                // nodes cannot make this test pass on their own.
                if ((state_ & 0b1111111) != 0 /* is-active notRaw || raw || rawError || rawFilterError || invalidFormat */
                        && (selfValue instanceof LZMAObject.LZMADecompressor)) {
                    LZMAObject.LZMADecompressor selfCast10_ = (LZMAObject.LZMADecompressor) selfValue;
                    if (formatValue instanceof Integer) {
                        int format = (int) formatValue;
                        // Both notRaw variants need filters to be PNone, so bits 0 and 1 are
                        // tested together before either set of guards.
                        if ((state_ & 0b11) != 0 /* is-active notRaw */
                                && filtersValue instanceof PNone) {
                            PNone filtersCast14_ = (PNone) filtersValue;
                            if ((state_ & 0b1) != 0 /* is-active notRaw with memlimit */) {
                                LZMANodes.LZMADecompressInit decompressInitCast11_ = this.decompressInit;
                                // A null cached child means the shared node has not been stored
                                // yet, so the call defers to specialization. Here memlimit is any
                                // non-PNone value and is handed on unconverted, along with the
                                // cast and raise nodes.
                                if (decompressInitCast11_ != null && !isRaw(format) && validFormat(format) && !PGuards.isPNone(memlimitValue)) {
                                    Node inliningTarget = this;
                                    return notRaw(frameValue, selfCast10_, format, memlimitValue, filtersCast14_, inliningTarget, CAST_NOT_RAW_CAST_, decompressInitCast11_, RAISE_NOT_RAW_RAISE_NODE);
                                }
                            }
                            // With memlimit as PNone, the handler gets the PNone itself and needs
                            // neither the cast nor the raise node.
                            if ((state_ & 0b10) != 0 /* is-active notRaw without memlimit */) {
                                if (memlimitValue instanceof PNone) {
                                    PNone memlimitCast20_ = (PNone) memlimitValue;
                                    LZMANodes.LZMADecompressInit decompressInitCast19_ = this.decompressInit;
                                    if (decompressInitCast19_ != null && !isRaw(format) && validFormat(format)) {
                                        return notRaw(frameValue, selfCast10_, format, memlimitCast20_, filtersCast14_, decompressInitCast19_);
                                    }
                                }
                            }
                        }
                        // Raw format with memlimit as PNone and filters given runs raw; raw format
                        // with memlimit given runs rawError whatever filters holds.
                        if ((state_ & 0b1100) != 0 /* is-active raw || rawError */) {
                            if ((state_ & 0b100) != 0 /* is-active raw */) {
                                if (memlimitValue instanceof PNone && isRaw(format) && !PGuards.isPNone(filtersValue)) {
                                    PNone memlimitCast30_ = (PNone) memlimitValue;
                                    Node inliningTarget = this;
                                    return raw(frameValue, selfCast10_, format, memlimitCast30_, filtersValue, inliningTarget, INLINED_RAW_DECOMPRESS_INIT_);
                                }
                            }
                            if ((state_ & 0b1000) != 0 /* is-active rawError */) {
                                if (isRaw(format) && !PGuards.isPNone(memlimitValue)) {
                                    Node inliningTarget = this;
                                    return rawError(selfCast10_, format, memlimitValue, filtersValue, inliningTarget);
                                }
                            }
                        }
                        if ((state_ & 0b1110000) != 0 /* is-active rawFilterError || invalidFormat */) {
                            // Raw format with filters as PNone; if rawError is also active, a call
                            // that also gives memlimit has already been taken by rawError above.
                            if ((state_ & 0b10000) != 0 /* is-active rawFilterError without filters */) {
                                if (filtersValue instanceof PNone && isRaw(format)) {
                                    PNone filtersCast22_ = (PNone) filtersValue;
                                    Node inliningTarget = this;
                                    return rawFilterError(selfCast10_, format, memlimitValue, filtersCast22_, inliningTarget);
                                }
                            }
                            if ((state_ & 0b1100000) != 0 /* is-active rawFilterError with filters || invalidFormat */) {
                                if ((state_ & 0b100000) != 0 /* is-active rawFilterError with filters */) {
                                    // Non-raw format with filters given; tested before
                                    // invalidFormat, so a non-raw format that also fails
                                    // validFormat lands here when filters is given.
                                    if (!isRaw(format) && !PGuards.isPNone(filtersValue)) {
                                        Node inliningTarget = this;
                                        return rawFilterError(selfCast10_, format, memlimitValue, filtersValue, inliningTarget);
                                    }
                                }
                                // Reached for a format failing validFormat only when no earlier
                                // active handler matched.
                                if ((state_ & 0b1000000) != 0 /* is-active invalidFormat */) {
                                    if (!validFormat(format)) {
                                        Node inliningTarget = this;
                                        return invalidFormat(selfCast10_, format, memlimitValue, filtersValue, inliningTarget);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when self or format has another type, or no active handler's guards
                // hold.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, formatValue, memlimitValue, filtersValue);
            }

            /**
             * Tries the seven cases in fixed order and activates the first that matches. Example:
             * a non-raw format failing validFormat, with memlimit and filters both PNone, fails
             * both notRaw guards, is not raw, fails the filters-given case and so activates bit 6,
             * invalidFormat; with filters given instead, the same format activates bit 5.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object self, Object format, Object memlimit, Object filters) {
                int state_ = this.state_0_;
                if ((self instanceof LZMAObject.LZMADecompressor)) {
                    LZMAObject.LZMADecompressor selfCast39_ = (LZMAObject.LZMADecompressor) self;
                    if (format instanceof Integer) {
                        int formatCast38_ = (int) format;
                        if (filters instanceof PNone) {
                            PNone filtersCast35_ = (PNone) filters;
                            // inliningTarget stays null unless a branch is taken; each taken
                            // branch sets it to this node before the handler call.
                            Node inliningTarget = null;
                            if (!isRaw(formatCast38_) && validFormat(formatCast38_) && !PGuards.isPNone(memlimit)) {
                                inliningTarget = this;
                                // Reuses the child if the other notRaw variant already inserted
                                // it, so both share one LZMADecompressInit node.
                                LZMANodes.LZMADecompressInit decompressInitNode__shared = this.decompressInit;
                                LZMANodes.LZMADecompressInit decompressInitNode__;
                                if (decompressInitNode__shared != null) {
                                    decompressInitNode__ = decompressInitNode__shared;
                                } else {
                                    decompressInitNode__ = this.insert((LZMANodes.LZMADecompressInit) LZMANodesFactory.LZMADecompressInitNodeGen.create());
                                    if (decompressInitNode__ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                // Stores the child only while the field is still empty, with a
                                // fence so the fully built node is visible before the reference.
                                if (this.decompressInit == null) {
                                    VarHandle.storeStoreFence();
                                    this.decompressInit = decompressInitNode__;
                                }
                                // The bit is stored before the handler runs, so it stays set even
                                // if the handler throws, and later calls of the same shape take
                                // the fast path.
                                state_ = state_ | 0b1 /* add-active notRaw with memlimit */;
                                this.state_0_ = state_;
                                return notRaw(frameValue, selfCast39_, formatCast38_, memlimit, filtersCast35_, inliningTarget, CAST_NOT_RAW_CAST_, decompressInitNode__, RAISE_NOT_RAW_RAISE_NODE);
                            }
                            // Only reached with memlimit as PNone, because the branch above takes
                            // every other memlimit for a valid non-raw format.
                            if (memlimit instanceof PNone) {
                                PNone memlimitCast40_ = (PNone) memlimit;
                                if (!isRaw(formatCast38_) && validFormat(formatCast38_)) {
                                    LZMANodes.LZMADecompressInit decompressInitNode__12_shared = this.decompressInit;
                                    LZMANodes.LZMADecompressInit decompressInitNode__12_;
                                    if (decompressInitNode__12_shared != null) {
                                        decompressInitNode__12_ = decompressInitNode__12_shared;
                                    } else {
                                        decompressInitNode__12_ = this.insert((LZMANodes.LZMADecompressInit) LZMANodesFactory.LZMADecompressInitNodeGen.create());
                                        if (decompressInitNode__12_ == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (this.decompressInit == null) {
                                        VarHandle.storeStoreFence();
                                        this.decompressInit = decompressInitNode__12_;
                                    }
                                    state_ = state_ | 0b10 /* add-active notRaw without memlimit */;
                                    this.state_0_ = state_;
                                    return notRaw(frameValue, selfCast39_, formatCast38_, memlimitCast40_, filtersCast35_, decompressInitNode__12_);
                                }
                            }
                        }
                        // From here filters may be anything, since the filters-PNone block above
                        // either returned or found no notRaw match.
                        Node inliningTarget = null;
                        if (memlimit instanceof PNone) {
                            PNone memlimitCast41_ = (PNone) memlimit;
                            if (isRaw(formatCast38_) && !PGuards.isPNone(filters)) {
                                inliningTarget = this;
                                // raw gets the inlined raw init node and no cached child, so
                                // nothing needs inserting.
                                state_ = state_ | 0b100 /* add-active raw */;
                                this.state_0_ = state_;
                                return raw(frameValue, selfCast39_, formatCast38_, memlimitCast41_, filters, inliningTarget, INLINED_RAW_DECOMPRESS_INIT_);
                            }
                        }
                        inliningTarget = null;
                        // Raw format with memlimit given always goes to rawError, whatever filters
                        // holds.
                        if (isRaw(formatCast38_) && !PGuards.isPNone(memlimit)) {
                            inliningTarget = this;
                            state_ = state_ | 0b1000 /* add-active rawError */;
                            this.state_0_ = state_;
                            return rawError(selfCast39_, formatCast38_, memlimit, filters, inliningTarget);
                        }
                        inliningTarget = null;
                        // Raw format with memlimit and filters both PNone ends here, since the raw
                        // and rawError checks above both failed.
                        if (filters instanceof PNone) {
                            PNone filtersCast47_ = (PNone) filters;
                            if (isRaw(formatCast38_)) {
                                inliningTarget = this;
                                state_ = state_ | 0b10000 /* add-active rawFilterError without filters */;
                                this.state_0_ = state_;
                                return rawFilterError(selfCast39_, formatCast38_, memlimit, filtersCast47_, inliningTarget);
                            }
                        }
                        inliningTarget = null;
                        if (!isRaw(formatCast38_) && !PGuards.isPNone(filters)) {
                            inliningTarget = this;
                            state_ = state_ | 0b100000 /* add-active rawFilterError with filters */;
                            this.state_0_ = state_;
                            return rawFilterError(selfCast39_, formatCast38_, memlimit, filters, inliningTarget);
                        }
                        inliningTarget = null;
                        // Only a non-raw format with filters as PNone that fails validFormat
                        // reaches this check.
                        if (!validFormat(formatCast38_)) {
                            inliningTarget = this;
                            state_ = state_ | 0b1000000 /* add-active invalidFormat */;
                            this.state_0_ = state_;
                            return invalidFormat(selfCast39_, formatCast38_, memlimit, filters, inliningTarget);
                        }
                    }
                }
                // For a decompressor self with an Integer format one case always matches: a raw
                // format takes rawError, raw or rawFilterError by memlimit and filters, and a
                // non-raw format takes notRaw, rawFilterError or invalidFormat. So this throw is
                // reached only when self is not an LZMADecompressor or format is not a Java
                // Integer.
                throw new UnsupportedSpecializationException(this, null, self, format, memlimit, filters);
            }
        }
    }

    /**
     * Factory for the decompress node; its three child positions carry self, data and the maximum
     * length.
     */
    @GeneratedBy(LZMADecompressorBuiltins.DecompressNode.class)
    @SuppressWarnings("unused")
    static final class DecompressNodeFactory implements NodeFactory<LZMADecompressorBuiltins.DecompressNode> {

        private DecompressNodeFactory() {
        }

        @Override
        public Class<LZMADecompressorBuiltins.DecompressNode> getNodeClass() {
            return LZMADecompressorBuiltins.DecompressNode.class;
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
        public LZMADecompressorBuiltins.DecompressNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static LZMADecompressorBuiltins.DecompressNode create() {
            return new DecompressNodeGen();
        }

        static NodeFactory<LZMADecompressorBuiltins.DecompressNode> getInstance() {
            return DECOMPRESS_NODE_FACTORY_INSTANCE;
        }

        private static final DecompressNodeFactory DECOMPRESS_NODE_FACTORY_INSTANCE = new DecompressNodeFactory();

        /**
         * Handlers doBytes, doObject and err use bits 0 to 2 of state_0_. Bits 3 to 27 and three
         * child fields belong to the inlined byte-array node, while state_1_ gives each of the two
         * inlined decompress nodes its own seven bits, so doBytes and doObject never share that
         * node's state.
         */
        @GeneratedBy(LZMADecompressorBuiltins.DecompressNode.class)
        @SuppressWarnings("unused")
        static final class DecompressNodeGen extends LZMADecompressorBuiltins.DecompressNode {

            private static final InlineSupport.StateField STATE_0_DecompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Byte-array access node inlined into 25 bits of state_0_ starting at bit 3, with
             * three child fields of its own; only doBytes receives it.
             */
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_0_BYTES_TO_BYTES_ = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_DecompressNode_UPDATER.subUpdater(3, 25),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytes_toBytes__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytes_toBytes__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytes_toBytes__field3_", Node.class)}));
            private static final InlineSupport.StateField STATE_1_DecompressNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Decompress helper for doBytes, in bits 0 to 6 of state_1_.
             */
            private static final LZMANodes.DecompressNode INLINED_0_BYTES_DECOMPRESS_ = LZMANodesFactory.DecompressNodeGen.inline(InlineSupport.InlineTarget.create(LZMANodes.DecompressNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_DecompressNode_UPDATER.subUpdater(0, 7)}));
            /**
             * A second, separate decompress helper for doObject, in bits 7 to 13 of state_1_.
             */
            private static final LZMANodes.DecompressNode INLINED_OBJECT_DECOMPRESS_ = LZMANodesFactory.DecompressNodeGen.inline(InlineSupport.InlineTarget.create(LZMANodes.DecompressNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_DecompressNode_UPDATER.subUpdater(7, 7)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node bytes_toBytes__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node bytes_toBytes__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node bytes_toBytes__field3_;
            /**
             * ToBytesNode inserted when doObject is activated; the fast path treats a null value
             * as not ready.
             */
            @Child private BytesNodes.ToBytesNode objectToBytes;

            private DecompressNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object dataValue, Object maxLengthValue) {
                int stateA_ = this.state_0_;
                // Only bits 0 to 2 are tested; the higher bits of state_0_ belong to the inlined
                // byte-array node.
                if ((stateA_ & 0b111) != 0 /* is-active doBytes(LZMADecompressor, PBytesLike, int, Node, PythonLanguage, GetInternalByteArrayNode, DecompressNode) || doObject(LZMADecompressor, Object, int, Node, PythonLanguage, ToBytesNode, DecompressNode) || err(LZMADecompressor, Object, int, Node) */
                        && (selfValue instanceof LZMAObject.LZMADecompressor)) {
                    LZMAObject.LZMADecompressor selfCast51_ = (LZMAObject.LZMADecompressor) selfValue;
                    if (maxLengthValue instanceof Integer) {
                        int maxLengthCast52_ = (int) maxLengthValue;
                        if ((stateA_ & 0b1) != 0 /* is-active doBytes(LZMADecompressor, PBytesLike, int, Node, PythonLanguage, GetInternalByteArrayNode, DecompressNode) */
                                && (dataValue instanceof PBytesLike)) {
                            PBytesLike dataCast53_ = (PBytesLike) dataValue;
                            // isEOF is read on every call, not cached, so a decompressor that
                            // reaches its end between calls moves from doBytes or doObject to err
                            // without any respecialization.
                            if ((!selfCast51_.isEOF())) {
                                Node inliningTarget = this;
                                // doBytes also receives the language, looked up from this node on
                                // each call.
                                PythonLanguage language = PythonLanguage.get(inliningTarget);
                                return doBytes(selfCast51_, dataCast53_, maxLengthCast52_, inliningTarget, language, INLINED_0_BYTES_TO_BYTES_, INLINED_0_BYTES_DECOMPRESS_);
                            }
                        }
                        // doObject has no guard on data beyond the EOF check, so while doBytes is
                        // inactive, bytes-like data arriving here is handled by doObject too.
                        if ((stateA_ & 0b110) != 0 /* is-active doObject(LZMADecompressor, Object, int, Node, PythonLanguage, ToBytesNode, DecompressNode) || err(LZMADecompressor, Object, int, Node) */) {
                            if ((stateA_ & 0b10) != 0 /* is-active doObject(LZMADecompressor, Object, int, Node, PythonLanguage, ToBytesNode, DecompressNode) */) {
                                BytesNodes.ToBytesNode objectToBytesCast55_ = this.objectToBytes;
                                if (objectToBytesCast55_ != null && (!selfCast51_.isEOF())) {
                                    Node inliningTarget = this;
                                    PythonLanguage language = PythonLanguage.get(inliningTarget);
                                    return doObject(frameValue, selfCast51_, dataValue, maxLengthCast52_, inliningTarget, language, objectToBytesCast55_, INLINED_OBJECT_DECOMPRESS_);
                                }
                            }
                            // err matches only a decompressor whose isEOF is true, for any data.
                            if ((stateA_ & 0b100) != 0 /* is-active err(LZMADecompressor, Object, int, Node) */) {
                                if (selfCast51_.isEOF()) {
                                    Node inliningTarget = this;
                                    return err(selfCast51_, dataValue, maxLengthCast52_, inliningTarget);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, dataValue, maxLengthValue);
            }

            /**
             * Order is doBytes, then doObject, then err. Example: a decompressor not at EOF fed a
             * bytes-like value activates bit 0; the same node later fed some other object
             * activates bit 1 as well; once isEOF is true, the next call activates bit 2 and runs
             * err.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object data, Object maxLength) {
                int stateA_ = this.state_0_;
                if ((self instanceof LZMAObject.LZMADecompressor)) {
                    LZMAObject.LZMADecompressor selfCast58_ = (LZMAObject.LZMADecompressor) self;
                    if (maxLength instanceof Integer) {
                        int maxLengthCast59_ = (int) maxLength;
                        Node inliningTarget = null;
                        PythonLanguage language = null;
                        if (data instanceof PBytesLike) {
                            PBytesLike dataCast54_ = (PBytesLike) data;
                            if ((!selfCast58_.isEOF())) {
                                inliningTarget = this;
                                language = PythonLanguage.get(inliningTarget);
                                stateA_ = stateA_ | 0b1 /* add-active doBytes(LZMADecompressor, PBytesLike, int, Node, PythonLanguage, GetInternalByteArrayNode, DecompressNode) */;
                                this.state_0_ = stateA_;
                                return doBytes(selfCast58_, dataCast54_, maxLengthCast59_, inliningTarget, language, INLINED_0_BYTES_TO_BYTES_, INLINED_0_BYTES_DECOMPRESS_);
                            }
                        }
                        // Resets the locals left by the failed doBytes check before trying
                        // doObject.
                        inliningTarget = null;
                        language = null;
                        if ((!selfCast58_.isEOF())) {
                            inliningTarget = this;
                            language = PythonLanguage.get(inliningTarget);
                            // Each activation of doObject creates and adopts a new ToBytesNode;
                            // the fence orders its construction before the field write, and the
                            // field is written before the state bit.
                            BytesNodes.ToBytesNode objectToBytesNode__ = this.insert((BytesNodes.ToBytesNode.create()));
                            Objects.requireNonNull(objectToBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.objectToBytes = objectToBytesNode__;
                            stateA_ = stateA_ | 0b10 /* add-active doObject(LZMADecompressor, Object, int, Node, PythonLanguage, ToBytesNode, DecompressNode) */;
                            this.state_0_ = stateA_;
                            return doObject(frameValue, selfCast58_, data, maxLengthCast59_, inliningTarget, language, objectToBytesNode__, INLINED_OBJECT_DECOMPRESS_);
                        }
                        inliningTarget = null;
                        if (selfCast58_.isEOF()) {
                            inliningTarget = this;
                            stateA_ = stateA_ | 0b100 /* add-active err(LZMADecompressor, Object, int, Node) */;
                            this.state_0_ = stateA_;
                            return err(selfCast58_, data, maxLengthCast59_, inliningTarget);
                        }
                    }
                }
                // With a decompressor self and an Integer maxLength one case always matches, since
                // not-EOF is taken by doBytes or doObject and EOF by err; the throw covers only
                // other self or maxLength types.
                throw new UnsupportedSpecializationException(this, null, self, data, maxLength);
            }
        }
    }

    /**
     * Factory for a node that takes only self and calls doEof.
     */
    @GeneratedBy(LZMADecompressorBuiltins.EofNode.class)
    @SuppressWarnings("unused")
    static final class EofNodeFactory implements NodeFactory<LZMADecompressorBuiltins.EofNode> {

        private EofNodeFactory() {
        }

        @Override
        public Class<LZMADecompressorBuiltins.EofNode> getNodeClass() {
            return LZMADecompressorBuiltins.EofNode.class;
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
        public LZMADecompressorBuiltins.EofNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static LZMADecompressorBuiltins.EofNode create() {
            return new EofNodeGen();
        }

        static NodeFactory<LZMADecompressorBuiltins.EofNode> getInstance() {
            return EOF_NODE_FACTORY_INSTANCE;
        }

        private static final EofNodeFactory EOF_NODE_FACTORY_INSTANCE = new EofNodeFactory();

        /**
         * No state field: self is type-checked on every call and the node never changes shape.
         */
        @GeneratedBy(LZMADecompressorBuiltins.EofNode.class)
        @SuppressWarnings("unused")
        static final class EofNodeGen extends LZMADecompressorBuiltins.EofNode {

            private EofNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if ((selfValue instanceof LZMAObject.LZMADecompressor)) {
                    LZMAObject.LZMADecompressor selfCast64_ = (LZMAObject.LZMADecompressor) selfValue;
                    return doEof(selfCast64_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any self other than an LZMADecompressor leaves compiled code and raises
                // UnsupportedSpecializationException carrying that value.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
        }
    }

    /**
     * Factory for the one-argument node that calls doNeedsInput on self.
     */
    @GeneratedBy(LZMADecompressorBuiltins.NeedsInputNode.class)
    @SuppressWarnings("unused")
    static final class NeedsInputNodeFactory implements NodeFactory<LZMADecompressorBuiltins.NeedsInputNode> {

        private NeedsInputNodeFactory() {
        }

        @Override
        public Class<LZMADecompressorBuiltins.NeedsInputNode> getNodeClass() {
            return LZMADecompressorBuiltins.NeedsInputNode.class;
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
        public LZMADecompressorBuiltins.NeedsInputNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static LZMADecompressorBuiltins.NeedsInputNode create() {
            return new NeedsInputNodeGen();
        }

        static NodeFactory<LZMADecompressorBuiltins.NeedsInputNode> getInstance() {
            return NEEDS_INPUT_NODE_FACTORY_INSTANCE;
        }

        private static final NeedsInputNodeFactory NEEDS_INPUT_NODE_FACTORY_INSTANCE = new NeedsInputNodeFactory();

        /**
         * Same shape as the node above: one type check, no state, and doNeedsInput on success.
         */
        @GeneratedBy(LZMADecompressorBuiltins.NeedsInputNode.class)
        @SuppressWarnings("unused")
        static final class NeedsInputNodeGen extends LZMADecompressorBuiltins.NeedsInputNode {

            private NeedsInputNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if ((selfValue instanceof LZMAObject.LZMADecompressor)) {
                    LZMAObject.LZMADecompressor selfCast67_ = (LZMAObject.LZMADecompressor) selfValue;
                    return doNeedsInput(selfCast67_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
        }
    }

    /**
     * Factory for the node that dispatches on the concrete decompressor kind, Native or Java.
     */
    @GeneratedBy(LZMADecompressorBuiltins.CheckNode.class)
    @SuppressWarnings("unused")
    static final class CheckNodeFactory implements NodeFactory<LZMADecompressorBuiltins.CheckNode> {

        private CheckNodeFactory() {
        }

        @Override
        public Class<LZMADecompressorBuiltins.CheckNode> getNodeClass() {
            return LZMADecompressorBuiltins.CheckNode.class;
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
        public LZMADecompressorBuiltins.CheckNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static LZMADecompressorBuiltins.CheckNode create() {
            return new CheckNodeGen();
        }

        static NodeFactory<LZMADecompressorBuiltins.CheckNode> getInstance() {
            return CHECK_NODE_FACTORY_INSTANCE;
        }

        private static final CheckNodeFactory CHECK_NODE_FACTORY_INSTANCE = new CheckNodeFactory();

        /**
         * Bit 0 of state_ marks the Native handler active and bit 1 the Java handler; both are set
         * once one node has seen both kinds.
         */
        @GeneratedBy(LZMADecompressorBuiltins.CheckNode.class)
        @SuppressWarnings("unused")
        static final class CheckNodeGen extends LZMADecompressorBuiltins.CheckNode {

            @CompilerDirectives.CompilationFinal private int state_;

            private CheckNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_ = this.state_;
                // A zero state means no handler is active yet, so the type tests are skipped and
                // specialization follows.
                if (state_ != 0) {
                    if ((state_ & 0b1) != 0 /* is-active doCheck(LZMADecompressor$Native) */
                            && (selfValue instanceof LZMAObject.LZMADecompressor.Native)) {
                        LZMAObject.LZMADecompressor.Native selfCast70_ = (LZMAObject.LZMADecompressor.Native) selfValue;
                        return doCheck(selfCast70_);
                    }
                    if ((state_ & 0b10) != 0 /* is-active doCheck(LZMADecompressor$Java, Node) */
                            && (selfValue instanceof LZMAObject.LZMADecompressor.Java)) {
                        LZMAObject.LZMADecompressor.Java selfCast71_ = (LZMAObject.LZMADecompressor.Java) selfValue;
                        // Only the Java variant receives this node as inlining target.
                        Node inliningTarget = this;
                        return doCheck(selfCast71_, inliningTarget);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * Native is tested before Java; a self that is neither subclass throws
             * UnsupportedSpecializationException. The int result is boxed when execute returns it
             * as Object.
             */
            private int executeAndSpecialize(Object self) {
                int state_ = this.state_;
                if ((self instanceof LZMAObject.LZMADecompressor.Native)) {
                    LZMAObject.LZMADecompressor.Native selfCast73_ = (LZMAObject.LZMADecompressor.Native) self;
                    state_ = state_ | 0b1 /* add-active doCheck(LZMADecompressor$Native) */;
                    this.state_ = state_;
                    return doCheck(selfCast73_);
                }
                Node inliningTarget = null;
                if ((self instanceof LZMAObject.LZMADecompressor.Java)) {
                    LZMAObject.LZMADecompressor.Java selfCast74_ = (LZMAObject.LZMADecompressor.Java) self;
                    inliningTarget = this;
                    state_ = state_ | 0b10 /* add-active doCheck(LZMADecompressor$Java, Node) */;
                    this.state_ = state_;
                    return doCheck(selfCast74_, inliningTarget);
                }
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }
    }

    /**
     * Factory for the one-argument node that calls doUnusedData.
     */
    @GeneratedBy(LZMADecompressorBuiltins.UnusedDataNode.class)
    @SuppressWarnings("unused")
    static final class UnusedDataNodeFactory implements NodeFactory<LZMADecompressorBuiltins.UnusedDataNode> {

        private UnusedDataNodeFactory() {
        }

        @Override
        public Class<LZMADecompressorBuiltins.UnusedDataNode> getNodeClass() {
            return LZMADecompressorBuiltins.UnusedDataNode.class;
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
        public LZMADecompressorBuiltins.UnusedDataNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @NeverDefault
        public static LZMADecompressorBuiltins.UnusedDataNode create() {
            return new UnusedDataNodeGen();
        }

        static NodeFactory<LZMADecompressorBuiltins.UnusedDataNode> getInstance() {
            return UNUSED_DATA_NODE_FACTORY_INSTANCE;
        }

        private static final UnusedDataNodeFactory UNUSED_DATA_NODE_FACTORY_INSTANCE = new UnusedDataNodeFactory();

        /**
         * Stateless node: checks self on each call and passes it to doUnusedData with the current
         * PythonLanguage.
         */
        @GeneratedBy(LZMADecompressorBuiltins.UnusedDataNode.class)
        @SuppressWarnings("unused")
        static final class UnusedDataNodeGen extends LZMADecompressorBuiltins.UnusedDataNode {

            private UnusedDataNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if ((selfValue instanceof LZMAObject.LZMADecompressor)) {
                    LZMAObject.LZMADecompressor selfCast78_ = (LZMAObject.LZMADecompressor) selfValue;
                    // The language is looked up from this node on every call instead of being
                    // cached in a field.
                    PythonLanguage language = PythonLanguage.get(this);
                    return doUnusedData(selfCast78_, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }
        }
    }
}
