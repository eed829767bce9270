/*
 * Builds the Truffle nodes behind the Python traceback builtins. Each node kind has a singleton
 * NodeFactory that creates a specializing subclass, whose execute methods dispatch on argument
 * types and on case bits kept in a compilation-final int. When no recorded bit covers a call,
 * execute drops to the interpreter, invalidates compiled code, and executeAndSpecialize picks the
 * first matching case in a fixed order, sets its bit and calls the static handler in
 * TracebackBuiltins. Traceback materialization is shared through an inlined node whose static
 * instance keeps its state in fields of the host node passed to it.
 */
package com.oracle.graal.python.builtins.objects.traceback;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.frame.PFrame;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.DirNode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.GetTracebackFrameNode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.GetTracebackLastINode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.GetTracebackLinenoNode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.GetTracebackNextNode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.MaterializeTruffleStacktraceNode;
import com.oracle.graal.python.builtins.objects.traceback.TracebackBuiltins.TracebackTypeNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.frame.MaterializeFrameNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder of the six factories. Each nested factory is a stateless singleton, and all
 * per-call-site state lives in the node instances those factories create.
 */
@GeneratedBy(TracebackBuiltins.class)
public final class TracebackBuiltinsFactory {

    @GeneratedBy(TracebackBuiltins.TracebackTypeNode.class)
    @SuppressWarnings("unused")
    public static final class TracebackTypeNodeFactory implements NodeFactory<TracebackTypeNode> {

        /**
         * The single instance handed out by getInstance. The private constructor below keeps any
         * other instance from being made outside this class.
         */
        private static final TracebackTypeNodeFactory TRACEBACK_TYPE_NODE_FACTORY_INSTANCE = new TracebackTypeNodeFactory();

        private TracebackTypeNodeFactory() {
        }

        @GeneratedBy(TracebackBuiltins.TracebackTypeNode.class)
        public static final class TracebackTypeNodeGen extends TracebackTypeNode {

            /**
             * The array first goes through createCasts and is then split into five children. A
             * null array, or one shorter than five, leaves the missing children null, so callers
             * must pass five readers for execute to run.
             */
            private TracebackTypeNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = null;
                if (arguments != null) {
                    arguments_ = createCasts(arguments);
                }
                arguments0_ = arguments_ != null && 0 < arguments_.length ? ((arguments_[0])) : null;
                arguments1_ = arguments_ != null && 1 < arguments_.length ? ((arguments_[1])) : null;
                arguments2_ = arguments_ != null && 2 < arguments_.length ? ((arguments_[2])) : null;
                arguments3_ = arguments_ != null && 3 < arguments_.length ? ((arguments_[3])) : null;
                arguments4_ = arguments_ != null && 4 < arguments_.length ? ((arguments_[4])) : null;
            }

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;

            /**
             * Bit set of the cases already seen: 0b1 is traceback next, 0b10 is PNone next, 0b100
             * is errorNext and 0b1000 is errorFrame. Being CompilationFinal, compiled code treats
             * it as a constant, which is why executeAndSpecialize is reached only after
             * transferToInterpreterAndInvalidate.
             */
            @CompilationFinal private int state_0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // All five arguments are evaluated up front, in slot order, before any type check.
                // The readers' effects therefore happen even when the call later ends in an error
                // case or an exception.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                Object arguments2Value_ = arguments2_.execute(frameValue);
                Object arguments3Value_ = arguments3_.execute(frameValue);
                Object arguments4Value_ = arguments4_.execute(frameValue);
                // Zero state means no case has been specialized yet, so the whole dispatch is
                // skipped and the call goes straight to specialization.
                if ((state_0 != 0)) {
                    // The frame check and both Integer checks are shared by the two success cases
                    // and done once. If slot 3 or slot 4 is not a boxed Integer, neither success
                    // case can match in this block.
                    if ((state_0 & 0b11) != 0 /* is-state_0 createTraceback(Object, PTraceback, PFrame, int, int, PythonLanguage) || createTraceback(Object, PNone, PFrame, int, int, PythonLanguage) */) {
                        if (arguments2Value_ instanceof PFrame) {
                            PFrame arguments2Value__ = (PFrame) arguments2Value_;
                            if (arguments3Value_ instanceof Integer) {
                                int arguments3Value__ = (int) arguments3Value_;
                                if (arguments4Value_ instanceof Integer) {
                                    int arguments4Value__ = (int) arguments4Value_;
                                    // Example: after a first call with a PTraceback as next, state
                                    // is 0b1. A later call with None as next fails this test and
                                    // the next one, because bit 0b10 is not set yet. It falls
                                    // through to executeAndSpecialize, state becomes 0b11, and
                                    // from then on both kinds of call succeed here.
                                    if ((state_0 & 0b1) != 0 /* is-state_0 createTraceback(Object, PTraceback, PFrame, int, int, PythonLanguage) */) {
                                        if (arguments1Value_ instanceof PTraceback) {
                                            PTraceback arguments1Value__ = (PTraceback) arguments1Value_;
                                            PythonLanguage language__ = (PythonLanguage.get(this));
                                            return TracebackTypeNode.createTraceback(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, language__);
                                        }
                                    }
                                    if ((state_0 & 0b10) != 0 /* is-state_0 createTraceback(Object, PNone, PFrame, int, int, PythonLanguage) */) {
                                        if (arguments1Value_ instanceof PNone) {
                                            PNone arguments1Value__ = (PNone) arguments1Value_;
                                            PythonLanguage language__1 = (PythonLanguage.get(this));
                                            return TracebackTypeNode.createTraceback(arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value__, language__1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Error cases are tried only after both success cases. errorNext is checked
                    // before errorFrame, so when both the next value and the frame are bad, the
                    // next-value error is the one that runs.
                    if ((state_0 & 0b1100) != 0 /* is-state_0 errorNext(Object, Object, Object, Object, Object, Node) || errorFrame(Object, Object, Object, Object, Object, Node) */) {
                        if ((state_0 & 0b100) != 0 /* is-state_0 errorNext(Object, Object, Object, Object, Object, Node) */) {
                            if (!PGuards.isPTraceback(arguments1Value_) && !PGuards.isNone(arguments1Value_)) {
                                Node inliningTarget__ = (this);
                                return TracebackTypeNode.errorNext(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, inliningTarget__);
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-state_0 errorFrame(Object, Object, Object, Object, Object, Node) */) {
                            if (!isPFrame(arguments2Value_)) {
                                Node inliningTarget__1 = (this);
                                return TracebackTypeNode.errorFrame(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, inliningTarget__1);
                            }
                        }
                    }
                }
                // Reaching here means no enabled case matched. Compiled code is invalidated before
                // state_0_ changes, so no compiled version keeps running against the old bit set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

            /**
             * Runs the guards in the same order as execute but ignores the state bits. It records
             * the first case that matches by OR-ing its bit into state_0_ and then calls that
             * case's handler. Bits are only ever added, so the node's set of cases grows and never
             * shrinks.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value) {
                int state_0 = state_0_;
                if (arguments2Value instanceof PFrame) {
                    PFrame arguments2Value_ = (PFrame) arguments2Value;
                    if (arguments3Value instanceof Integer) {
                        int arguments3Value_ = (int) arguments3Value;
                        if (arguments4Value instanceof Integer) {
                            int arguments4Value_ = (int) arguments4Value;
                            // The language is looked up through PythonLanguage.get only after a
                            // success case has been chosen, so the error paths never fetch it.
                            PythonLanguage language__ = null;
                            if (arguments1Value instanceof PTraceback) {
                                PTraceback arguments1Value_ = (PTraceback) arguments1Value;
                                language__ = (PythonLanguage.get(this));
                                this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 createTraceback(Object, PTraceback, PFrame, int, int, PythonLanguage) */;
                                return TracebackTypeNode.createTraceback(arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, language__);
                            }
                            PythonLanguage language__1 = null;
                            if (arguments1Value instanceof PNone) {
                                PNone arguments1Value_1 = (PNone) arguments1Value;
                                language__1 = (PythonLanguage.get(this));
                                this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 createTraceback(Object, PNone, PFrame, int, int, PythonLanguage) */;
                                return TracebackTypeNode.createTraceback(arguments0Value, arguments1Value_1, arguments2Value_, arguments3Value_, arguments4Value_, language__1);
                            }
                        }
                    }
                }
                // Reached when slot 2 is not a PFrame, when slot 3 or slot 4 is not an Integer, or
                // when next is neither a PTraceback nor a PNone.
                Node inliningTarget__ = null;
                if (!PGuards.isPTraceback(arguments1Value) && !PGuards.isNone(arguments1Value)) {
                    inliningTarget__ = (this);
                    this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 errorNext(Object, Object, Object, Object, Object, Node) */;
                    return TracebackTypeNode.errorNext(arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, inliningTarget__);
                }
                Node inliningTarget__1 = null;
                // Checked only after the next-value guard failed, which means next is a PTraceback
                // or is None at this point.
                if (!isPFrame(arguments2Value)) {
                    inliningTarget__1 = (this);
                    this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 errorFrame(Object, Object, Object, Object, Object, Node) */;
                    return TracebackTypeNode.errorFrame(arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, inliningTarget__1);
                }
                // Reached when the arguments fit neither a success case nor an error guard.
                // Example: next is None and slot 2 is a PFrame, but slot 3 is a string. The
                // success path fails on the Integer check, and both error guards are false because
                // None passes isNone and the frame passes isPFrame.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_, arguments1_, arguments2_, arguments3_, arguments4_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value);
            }

        }
        @Override
        public Class<TracebackTypeNode> getNodeClass() {
            return TracebackTypeNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Lists the five child readers in slot order, matching arguments0_ through
            // arguments4_.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @SuppressWarnings("rawtypes")
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape, taking a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public TracebackTypeNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either a ReadArgumentNode array or null. Null
            // passes through to the constructor, which then leaves every child null. Any other
            // shape is rejected.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TracebackTypeNode> getInstance() {
            return TRACEBACK_TYPE_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault marks that this factory method does not return null, so callers that cache
         * its result need no default-value check.
         */
        @NeverDefault
        public static TracebackTypeNode create(ReadArgumentNode[] arguments) {
            return new TracebackTypeNodeGen(arguments);
        }

    }

    @GeneratedBy(TracebackBuiltins.DirNode.class)
    @SuppressWarnings("unused")
    public static final class DirNodeFactory implements NodeFactory<DirNode> {

        private static final DirNodeFactory DIR_NODE_FACTORY_INSTANCE = new DirNodeFactory();

        private DirNodeFactory() {
        }

        @GeneratedBy(TracebackBuiltins.DirNode.class)
        public static final class DirNodeGen extends DirNode {

            private DirNodeGen(ReadArgumentNode[] arguments) {
                // Only the first reader of the array is kept. A null or empty array leaves
                // arguments0_ null.
                arguments0_ = arguments != null && 0 < arguments.length ? ((arguments[0])) : null;
            }

            @Child private ReadArgumentNode arguments0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PTraceback) {
                    PTraceback arguments0Value__ = (PTraceback) arguments0Value_;
                    PythonLanguage language__ = (PythonLanguage.get(this));
                    return DirNode.dir(arguments0Value__, language__);
                }
                // Any non-traceback argument ends here. Compiled code is invalidated before the
                // exception is built, so the failing call continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_}, arguments0Value_);
            }

        }
        @Override
        public Class<DirNode> getNodeClass() {
            return DirNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @SuppressWarnings("rawtypes")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public DirNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DirNode> getInstance() {
            return DIR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DirNode create(ReadArgumentNode[] arguments) {
            return new DirNodeGen(arguments);
        }

    }

    @GeneratedBy(TracebackBuiltins.MaterializeTruffleStacktraceNode.class)
    @SuppressWarnings("unused")
    public static final class MaterializeTruffleStacktraceNodeGen {

        /**
         * Accessor for materialize_state_0_ inside MaterializeData. Its low two bits are lent to
         * the nested lazy-traceback node declared next.
         */
        private static final InlineSupport.StateField MATERIALIZE_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_MATERIALIZE_STATE_0_UPDATER = InlineSupport.StateField.create(MaterializeData.lookup_(),
                        "materialize_state_0_");

        /**
         * The nested MaterializeLazyTracebackNode is inlined into MaterializeData rather than into
         * the host. Its state takes bits 0-1 of materialize_state_0_ and its data the long and int
         * fields, so this state exists only once doMaterialize has been specialized and a
         * MaterializeData has been allocated.
         */
        private static final MaterializeLazyTracebackNode INLINED_MATERIALIZE_MATERIALIZE_LAZY_TRACEBACK_NODE_ = MaterializeLazyTracebackNodeGen.inline(
                        InlineTarget.create(MaterializeLazyTracebackNode.class,
                                        MATERIALIZE_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_MATERIALIZE_STATE_0_UPDATER.subUpdater(0, 2),
                                        InlineSupport.LongField.create(MaterializeData.lookup_(), "materialize_materializeLazyTracebackNode__field1_"),
                                        InlineSupport.IntField.create(MaterializeData.lookup_(), "materialize_materializeLazyTracebackNode__field2_")));

        @GeneratedBy(TracebackBuiltins.MaterializeTruffleStacktraceNode.class)
        @DenyReplace
        @SuppressWarnings("unused")
        private static final class MaterializeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int materialize_state_0_;
            @Child MaterializeFrameNode materializeFrameNode_;
            @CompilationFinal @UnsafeAccessedField private long materialize_materializeLazyTracebackNode__field1_;
            @CompilationFinal @UnsafeAccessedField private int materialize_materializeLazyTracebackNode__field2_;

            MaterializeData() {
                super();
            }

            /**
             * Lookup used to build the field accessors above, which gives InlineSupport access to
             * this class's private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
        @GeneratedBy(TracebackBuiltins.MaterializeTruffleStacktraceNode.class)
        @DenyReplace
        @SuppressWarnings("unused")
        private static final class Inlined extends TracebackBuiltins.MaterializeTruffleStacktraceNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<MaterializeData> materialize_cache;

            private Inlined(InlineTarget target) {
                // The target's class must be this node type or a supertype of it. Otherwise the
                // field layout the host supplies would not match what this node expects.
                assert target.getTargetClass().isAssignableFrom(TracebackBuiltins.MaterializeTruffleStacktraceNode.class);
                // Slot 0 of the target is the 2-bit state field and slot 1 the reference field, in
                // the same order as the RequiredFields on inline().
                state_0_ = target.getState(0, 2);
                materialize_cache = target.getReference(1, MaterializeData.class);
            }

            @Override
            public void execute(Node arg0Value, PTraceback arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if ((state_0 != 0)) {
                    // Bit 0b1 handles tracebacks that are already materialized, and bit 0b10
                    // handles the rest. The two guards are exact opposites, so for a given
                    // traceback at most one of them applies.
                    if ((state_0 & 0b1) != 0 /* is-state_0 doExisting(PTraceback) */) {
                        if (arg1Value.isMaterialized()) {
                            TracebackBuiltins.MaterializeTruffleStacktraceNode.doExisting(arg1Value);
                            return;
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 doMaterialize(MaterializeData, PTraceback, PythonLanguage, MaterializeFrameNode, MaterializeLazyTracebackNode) */) {
                        MaterializeData s1_ = this.materialize_cache.get(arg0Value);
                        // Checked for null before use, even though the state bit is set only after
                        // the reference is stored.
                        if (s1_ != null) {
                            if (!arg1Value.isMaterialized()) {
                                PythonLanguage language__ = (PythonLanguage.get(s1_));
                                TracebackBuiltins.MaterializeTruffleStacktraceNode.doMaterialize(s1_, arg1Value, language__, s1_.materializeFrameNode_, INLINED_MATERIALIZE_MATERIALIZE_LAZY_TRACEBACK_NODE_);
                                return;
                            }
                        }
                    }
                }
                // No enabled case matched, so compiled code is invalidated before the host's state
                // is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * State is read and written through the host's field accessor, not through a field of
             * this shared object.
             */
            private void executeAndSpecialize(Node arg0Value, PTraceback arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value.isMaterialized()) {
                    state_0 = state_0 | 0b1 /* add-state_0 doExisting(PTraceback) */;
                    state_0_.set(arg0Value, state_0);
                    TracebackBuiltins.MaterializeTruffleStacktraceNode.doExisting(arg1Value);
                    return;
                }
                PythonLanguage language__ = null;
                // Only non-materialized tracebacks get here, because the materialized case has
                // already returned above.
                if (!arg1Value.isMaterialized()) {
                    // A fresh MaterializeData is inserted under the host, so it joins the host's
                    // tree and can adopt the MaterializeFrameNode child.
                    MaterializeData s1_ = arg0Value.insert(new MaterializeData());
                    language__ = (PythonLanguage.get(s1_));
                    MaterializeFrameNode materializeFrameNode__ = s1_.insert((MaterializeFrameNode.create()));
                    // MaterializeFrameNode.create must not yield null, because the cached field
                    // doubles as the marker that this case is set up.
                    Objects.requireNonNull(materializeFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.materializeFrameNode_ = materializeFrameNode__;
                    // The store-store fence makes sure MaterializeData and its child are fully
                    // written before another thread can see the reference through
                    // materialize_cache.
                    VarHandle.storeStoreFence();
                    this.materialize_cache.set(arg0Value, s1_);
                    state_0 = state_0 | 0b10 /* add-state_0 doMaterialize(MaterializeData, PTraceback, PythonLanguage, MaterializeFrameNode, MaterializeLazyTracebackNode) */;
                    state_0_.set(arg0Value, state_0);
                    // Uses the local materializeFrameNode__ instead of reading the holder field
                    // again.
                    TracebackBuiltins.MaterializeTruffleStacktraceNode.doMaterialize(s1_, arg1Value, language__, materializeFrameNode__, INLINED_MATERIALIZE_MATERIALIZE_LAZY_TRACEBACK_NODE_);
                    return;
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        /**
         * The host must provide a 2-bit state field and a Node reference field, in that order.
         * Every host in this document does so with two bits of its own state word at a chosen
         * offset plus a Node child field.
         */
        @NeverDefault
        public static TracebackBuiltins.MaterializeTruffleStacktraceNode inline(@RequiredFields({@RequiredField(bits = 2, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }
    }

    @GeneratedBy(TracebackBuiltins.GetTracebackFrameNode.class)
    @SuppressWarnings("unused")
    public static final class GetTracebackFrameNodeFactory implements NodeFactory<GetTracebackFrameNode> {

        private static final GetTracebackFrameNodeFactory GET_TRACEBACK_FRAME_NODE_FACTORY_INSTANCE = new GetTracebackFrameNodeFactory();

        private GetTracebackFrameNodeFactory() {
        }

        @GeneratedBy(TracebackBuiltins.GetTracebackFrameNode.class)
        public static final class GetTracebackFrameNodeGen extends GetTracebackFrameNode {

            /**
             * Bits 0-3 of state_0_ mark the four cases. Bits 4-5 are lent to the inlined
             * materialize node below, which keeps its MaterializeData under
             * fromTruffle_materializeTruffleStacktraceNode__field1_.
             */
            private static final StateField STATE_0_GetTracebackFrameNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            private static final MaterializeTruffleStacktraceNode INLINED_FROM_TRUFFLE_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_ = MaterializeTruffleStacktraceNodeGen.inline(
                            InlineTarget.create(TracebackBuiltins.MaterializeTruffleStacktraceNode.class,
                                            STATE_0_GetTracebackFrameNode_UPDATER.subUpdater(4, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromTruffle_materializeTruffleStacktraceNode__field1_", Node.class)));

            @Child private ReadArgumentNode arguments0_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Set only when doOnStack is first specialized and null before that.
             */
            @Child private ReadFrameNode onStack_readCallerFrame_;
            @Child @UnsafeAccessedField private Node fromTruffle_materializeTruffleStacktraceNode__field1_;

            private GetTracebackFrameNodeGen(ReadArgumentNode[] arguments) {
                arguments0_ = arguments != null && 0 < arguments.length ? ((arguments[0])) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PFrame execute(VirtualFrame frameValue, Object arguments0Value) {
                int state_0 = state_0_;
                // 0b1111 covers all four cases. Any argument that is not a PTraceback skips the
                // block and reaches specialization, which throws for it.
                if ((state_0 & 0b1111) != 0 /* is-state_0 getExisting(PTraceback) || doMaterializedFrame(PTraceback) || doOnStack(VirtualFrame, PTraceback, ReadFrameNode) || doFromTruffle(PTraceback, Node, MaterializeTruffleStacktraceNode) */) {
                    if (arguments0Value instanceof PTraceback) {
                        PTraceback arguments0Value_ = (PTraceback) arguments0Value;
                        if ((state_0 & 0b1) != 0 /* is-state_0 getExisting(PTraceback) */) {
                            if (GetTracebackFrameNode.hasPFrame(arguments0Value_)) {
                                return GetTracebackFrameNode.getExisting(arguments0Value_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 doMaterializedFrame(PTraceback) */) {
                            if (!GetTracebackFrameNode.hasPFrame(arguments0Value_)) {
                                if (GetTracebackFrameNode.hasFrameInfo(arguments0Value_)) {
                                    // doMaterializedFrame and doOnStack share every guard except
                                    // this one. Whether the frame info is already materialized
                                    // decides which of the two runs.
                                    if (GetTracebackFrameNode.isMaterialized(arguments0Value_.getFrameInfo())) {
                                        if (GetTracebackFrameNode.hasVisibleFrame(arguments0Value_)) {
                                            return GetTracebackFrameNode.doMaterializedFrame(arguments0Value_);
                                        }
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 doOnStack(VirtualFrame, PTraceback, ReadFrameNode) */) {
                            ReadFrameNode readCallerFrame__ = this.onStack_readCallerFrame_;
                            // Checked for null because the cached reader exists only after
                            // doOnStack has been specialized.
                            if (readCallerFrame__ != null) {
                                if (!GetTracebackFrameNode.hasPFrame(arguments0Value_)) {
                                    if (GetTracebackFrameNode.hasFrameInfo(arguments0Value_)) {
                                        if (!GetTracebackFrameNode.isMaterialized(arguments0Value_.getFrameInfo())) {
                                            if (GetTracebackFrameNode.hasVisibleFrame(arguments0Value_)) {
                                                return GetTracebackFrameNode.doOnStack(frameValue, arguments0Value_, readCallerFrame__);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-state_0 doFromTruffle(PTraceback, Node, MaterializeTruffleStacktraceNode) */) {
                            // This case needs only the absence of a visible frame. A traceback
                            // with no PFrame and no frame info but with a visible frame matches
                            // none of the four cases.
                            if (!GetTracebackFrameNode.hasVisibleFrame(arguments0Value_)) {
                                Node inliningTarget__ = (this);
                                return GetTracebackFrameNode.doFromTruffle(arguments0Value_, inliningTarget__, INLINED_FROM_TRUFFLE_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = arguments0_.execute(frameValue);
                // Same guards and order as the execute above; only the source of the argument
                // differs.
                if ((state_0 & 0b1111) != 0 /* is-state_0 getExisting(PTraceback) || doMaterializedFrame(PTraceback) || doOnStack(VirtualFrame, PTraceback, ReadFrameNode) || doFromTruffle(PTraceback, Node, MaterializeTruffleStacktraceNode) */) {
                    if (arguments0Value_ instanceof PTraceback) {
                        PTraceback arguments0Value__ = (PTraceback) arguments0Value_;
                        if ((state_0 & 0b1) != 0 /* is-state_0 getExisting(PTraceback) */) {
                            if (GetTracebackFrameNode.hasPFrame(arguments0Value__)) {
                                return GetTracebackFrameNode.getExisting(arguments0Value__);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 doMaterializedFrame(PTraceback) */) {
                            if (!GetTracebackFrameNode.hasPFrame(arguments0Value__)) {
                                if (GetTracebackFrameNode.hasFrameInfo(arguments0Value__)) {
                                    if (GetTracebackFrameNode.isMaterialized(arguments0Value__.getFrameInfo())) {
                                        if (GetTracebackFrameNode.hasVisibleFrame(arguments0Value__)) {
                                            return GetTracebackFrameNode.doMaterializedFrame(arguments0Value__);
                                        }
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 doOnStack(VirtualFrame, PTraceback, ReadFrameNode) */) {
                            ReadFrameNode readCallerFrame__ = this.onStack_readCallerFrame_;
                            if (readCallerFrame__ != null) {
                                if (!GetTracebackFrameNode.hasPFrame(arguments0Value__)) {
                                    if (GetTracebackFrameNode.hasFrameInfo(arguments0Value__)) {
                                        if (!GetTracebackFrameNode.isMaterialized(arguments0Value__.getFrameInfo())) {
                                            if (GetTracebackFrameNode.hasVisibleFrame(arguments0Value__)) {
                                                return GetTracebackFrameNode.doOnStack(frameValue, arguments0Value__, readCallerFrame__);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-state_0 doFromTruffle(PTraceback, Node, MaterializeTruffleStacktraceNode) */) {
                            if (!GetTracebackFrameNode.hasVisibleFrame(arguments0Value__)) {
                                Node inliningTarget__ = (this);
                                return GetTracebackFrameNode.doFromTruffle(arguments0Value__, inliningTarget__, INLINED_FROM_TRUFFLE_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_);
            }

            /**
             * Serves both execute methods and returns a PFrame. The order sets priority, so a
             * stored PFrame wins even when frame info is also present. Example: a traceback with
             * no PFrame, unmaterialized frame info and a visible frame fails the first two tests,
             * caches a new ReadFrameNode, sets 0b100 and returns what doOnStack gives.
             */
            private PFrame executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value) {
                int state_0 = state_0_;
                if (arguments0Value instanceof PTraceback) {
                    PTraceback arguments0Value_ = (PTraceback) arguments0Value;
                    if (GetTracebackFrameNode.hasPFrame(arguments0Value_)) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 getExisting(PTraceback) */;
                        return GetTracebackFrameNode.getExisting(arguments0Value_);
                    }
                    if (!GetTracebackFrameNode.hasPFrame(arguments0Value_)) {
                        if (GetTracebackFrameNode.hasFrameInfo(arguments0Value_)) {
                            if (GetTracebackFrameNode.isMaterialized(arguments0Value_.getFrameInfo())) {
                                if (GetTracebackFrameNode.hasVisibleFrame(arguments0Value_)) {
                                    this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 doMaterializedFrame(PTraceback) */;
                                    return GetTracebackFrameNode.doMaterializedFrame(arguments0Value_);
                                }
                            }
                        }
                    }
                    if (!GetTracebackFrameNode.hasPFrame(arguments0Value_)) {
                        if (GetTracebackFrameNode.hasFrameInfo(arguments0Value_)) {
                            if (!GetTracebackFrameNode.isMaterialized(arguments0Value_.getFrameInfo())) {
                                if (GetTracebackFrameNode.hasVisibleFrame(arguments0Value_)) {
                                    // The ReadFrameNode is inserted as this node's child and
                                    // checked for null, then fenced before it is stored. The state
                                    // bit is written last, so a reader that sees the bit also sees
                                    // the child.
                                    ReadFrameNode readCallerFrame__ = (ReadFrameNode) insert((ReadFrameNode.create()));
                                    Objects.requireNonNull(readCallerFrame__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    VarHandle.storeStoreFence();
                                    this.onStack_readCallerFrame_ = readCallerFrame__;
                                    this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 doOnStack(VirtualFrame, PTraceback, ReadFrameNode) */;
                                    return GetTracebackFrameNode.doOnStack(frameValue, arguments0Value_, readCallerFrame__);
                                }
                            }
                        }
                    }
                    // Only tracebacks with no visible frame reach doFromTruffle, whether or not
                    // they carry frame info.
                    Node inliningTarget__ = null;
                    if (!GetTracebackFrameNode.hasVisibleFrame(arguments0Value_)) {
                        inliningTarget__ = (this);
                        this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 doFromTruffle(PTraceback, Node, MaterializeTruffleStacktraceNode) */;
                        return GetTracebackFrameNode.doFromTruffle(arguments0Value_, inliningTarget__, INLINED_FROM_TRUFFLE_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_);
                    }
                }
                // Non-traceback arguments, and tracebacks that match none of the four cases, end
                // here.
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_}, arguments0Value);
            }

        }
        @Override
        public Class<GetTracebackFrameNode> getNodeClass() {
            return GetTracebackFrameNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @SuppressWarnings("rawtypes")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetTracebackFrameNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetTracebackFrameNode> getInstance() {
            return GET_TRACEBACK_FRAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetTracebackFrameNode create(ReadArgumentNode[] arguments) {
            return new GetTracebackFrameNodeGen(arguments);
        }

    }

    @GeneratedBy(TracebackBuiltins.GetTracebackNextNode.class)
    @SuppressWarnings("unused")
    public static final class GetTracebackNextNodeFactory implements NodeFactory<GetTracebackNextNode> {

        private static final GetTracebackNextNodeFactory GET_TRACEBACK_NEXT_NODE_FACTORY_INSTANCE = new GetTracebackNextNodeFactory();

        private GetTracebackNextNodeFactory() {
        }

        @GeneratedBy(TracebackBuiltins.GetTracebackNextNode.class)
        public static final class GetTracebackNextNodeGen extends GetTracebackNextNode {

            /**
             * Bits 0-3 of state_0_ mark get, set, clear and setError. Bits 4-5 are lent to the
             * materialize node that get and clear share.
             */
            private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Used by get and clear only. set has its own materialize node inside SetData.
             */
            private static final MaterializeTruffleStacktraceNode INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE = MaterializeTruffleStacktraceNodeGen.inline(
                            InlineTarget.create(TracebackBuiltins.MaterializeTruffleStacktraceNode.class,
                                            STATE_0_UPDATER.subUpdater(4, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "materializeTruffleStacktraceNode_field1_", Node.class)));

            /**
             * Loop profile for set. It lives entirely in SetData's long and int fields, so it
             * exists only after set has first been specialized.
             */
            private static final InlinedLoopConditionProfile INLINED_SET_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(
                            InlineTarget.create(InlinedLoopConditionProfile.class,
                                            InlineSupport.LongField.create(SetData.lookup_(), "set_loopProfile__field0_"),
                                            InlineSupport.IntField.create(SetData.lookup_(), "set_loopProfile__field1_")));
            /**
             * SetData's own state word: bits 0-1 belong to set's materialize node and bit 2 to its
             * raise node.
             */
            private static final StateField SET_GET_TRACEBACK_NEXT_NODE_SET_STATE_0_UPDATER = StateField.create(SetData.lookup_(), "set_state_0_");

            private static final MaterializeTruffleStacktraceNode INLINED_SET_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_ = MaterializeTruffleStacktraceNodeGen.inline(
                            InlineTarget.create(TracebackBuiltins.MaterializeTruffleStacktraceNode.class,
                                            SET_GET_TRACEBACK_NEXT_NODE_SET_STATE_0_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(SetData.lookup_(), "set_materializeTruffleStacktraceNode__field1_", Node.class)));

            /**
             * Raise node for set, which needs one state bit and no other fields.
             */
            private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            SET_GET_TRACEBACK_NEXT_NODE_SET_STATE_0_UPDATER.subUpdater(2, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node materializeTruffleStacktraceNode_field1_;
            /**
             * Holder for set's cached data, null until set is first specialized. It is also used
             * as the inlining target, so every inlined helper of set resolves its fields against
             * this holder rather than the outer node.
             */
            @Child private SetData set_cache;

            /**
             * No children: both arguments reach execute as values.
             */
            private GetTracebackNextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1111) != 0 /* is-state_0 get(PTraceback, Object, Node, MaterializeTruffleStacktraceNode) || set(PTraceback, PTraceback, Node, InlinedLoopConditionProfile, MaterializeTruffleStacktraceNode, PRaiseNode) || clear(PTraceback, PNone, Node, MaterializeTruffleStacktraceNode) || setError(PTraceback, Object, Node) */) {
                    if (arg0Value instanceof PTraceback) {
                        PTraceback arg0Value_ = (PTraceback) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-state_0 get(PTraceback, Object, Node, MaterializeTruffleStacktraceNode) */) {
                            // get and clear both accept a PNone, and the isNoValue and isNone
                            // guards tell them apart. A PNone that is neither would match no case
                            // at all, not even setError, which excludes every PNone.
                            if (arg1Value instanceof PNone) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                if (PGuards.isNoValue(arg1Value_)) {
                                    Node inliningTarget__ = (this);
                                    return GetTracebackNextNode.get(arg0Value_, arg1Value_, inliningTarget__, INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 set(PTraceback, PTraceback, Node, InlinedLoopConditionProfile, MaterializeTruffleStacktraceNode, PRaiseNode) */) {
                            if (arg1Value instanceof PTraceback) {
                                PTraceback arg1Value_ = (PTraceback) arg1Value;
                                SetData s1_ = this.set_cache;
                                if (s1_ != null) {
                                    if (!PGuards.isNoValue(arg1Value_)) {
                                        // The SetData holder, not this node, is the inlining
                                        // target, matching where set's inlined fields live.
                                        Node inliningTarget__1 = s1_;
                                        return GetTracebackNextNode.set(arg0Value_, arg1Value_, inliningTarget__1, INLINED_SET_LOOP_PROFILE_, INLINED_SET_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_, INLINED_SET_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-state_0 clear(PTraceback, PNone, Node, MaterializeTruffleStacktraceNode) */) {
                            if (arg1Value instanceof PNone) {
                                PNone arg1Value_1 = (PNone) arg1Value;
                                if (PGuards.isNone(arg1Value_1)) {
                                    Node inliningTarget__2 = (this);
                                    return GetTracebackNextNode.clear(arg0Value_, arg1Value_1, inliningTarget__2, INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE);
                                }
                            }
                        }
                        if ((state_0 & 0b1000) != 0 /* is-state_0 setError(PTraceback, Object, Node) */) {
                            // setError requires both exclusions, so it never overlaps get, set or
                            // clear.
                            if (!PGuards.isPNone(arg1Value)) {
                                if (!PGuards.isPTraceback(arg1Value)) {
                                    Node inliningTarget__3 = (this);
                                    return GetTracebackNextNode.setError(arg0Value_, arg1Value, inliningTarget__3);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * A first argument that is not a PTraceback always throws. Example: a first call with
             * a PTraceback value allocates SetData, fences, publishes it in set_cache, sets 0b10
             * and calls set. A later call with None adds 0b100, making the state 0b110.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTraceback) {
                    PTraceback arg0Value_ = (PTraceback) arg0Value;
                    Node inliningTarget__ = null;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            inliningTarget__ = (this);
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 get(PTraceback, Object, Node, MaterializeTruffleStacktraceNode) */;
                            return GetTracebackNextNode.get(arg0Value_, arg1Value_, inliningTarget__, INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE);
                        }
                    }
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof PTraceback) {
                        PTraceback arg1Value_1 = (PTraceback) arg1Value;
                        if (!PGuards.isNoValue(arg1Value_1)) {
                            // SetData is inserted as a child and fully built before the fence and
                            // the store to set_cache, so the fast path never sees a partly set-up
                            // holder.
                            SetData s1_ = insert(new SetData());
                            inliningTarget__1 = (s1_);
                            VarHandle.storeStoreFence();
                            this.set_cache = s1_;
                            this.state_0_ = state_0 = state_0 | 0b10 /* add-state_0 set(PTraceback, PTraceback, Node, InlinedLoopConditionProfile, MaterializeTruffleStacktraceNode, PRaiseNode) */;
                            return GetTracebackNextNode.set(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_SET_LOOP_PROFILE_, INLINED_SET_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_, INLINED_SET_RAISE_NODE_);
                        }
                    }
                    Node inliningTarget__2 = null;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_2 = (PNone) arg1Value;
                        if (PGuards.isNone(arg1Value_2)) {
                            inliningTarget__2 = (this);
                            this.state_0_ = state_0 = state_0 | 0b100 /* add-state_0 clear(PTraceback, PNone, Node, MaterializeTruffleStacktraceNode) */;
                            return GetTracebackNextNode.clear(arg0Value_, arg1Value_2, inliningTarget__2, INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE);
                        }
                    }
                    Node inliningTarget__3 = null;
                    if (!PGuards.isPNone(arg1Value)) {
                        if (!PGuards.isPTraceback(arg1Value)) {
                            inliningTarget__3 = (this);
                            this.state_0_ = state_0 = state_0 | 0b1000 /* add-state_0 setError(PTraceback, Object, Node) */;
                            return GetTracebackNextNode.setError(arg0Value_, arg1Value, inliningTarget__3);
                        }
                    }
                }
                // Reached for a non-traceback first argument, or for a PNone second argument that
                // is neither the no-value marker nor None.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            @GeneratedBy(TracebackBuiltins.GetTracebackNextNode.class)
            @DenyReplace
            @SuppressWarnings("unused")
            private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int set_state_0_;
                @CompilationFinal @UnsafeAccessedField private long set_loopProfile__field0_;
                @CompilationFinal @UnsafeAccessedField private int set_loopProfile__field1_;
                @Child @UnsafeAccessedField private Node set_materializeTruffleStacktraceNode__field1_;

                SetData() {
                    super();
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
        @Override
        public Class<GetTracebackNextNode> getNodeClass() {
            return GetTracebackNextNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value slots with no fixed child type, because the node reads no arguments
            // itself.
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("rawtypes")
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape taking no arguments.
            return List.of(List.of());
        }

        @Override
        public GetTracebackNextNode createNode(Object... arguments) {
            // Only a call with zero arguments is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetTracebackNextNode> getInstance() {
            return GET_TRACEBACK_NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetTracebackNextNode create() {
            return new GetTracebackNextNodeGen();
        }

    }

    @GeneratedBy(TracebackBuiltins.GetTracebackLastINode.class)
    @SuppressWarnings("unused")
    public static final class GetTracebackLastINodeFactory implements NodeFactory<GetTracebackLastINode> {

        private static final GetTracebackLastINodeFactory GET_TRACEBACK_LAST_INODE_FACTORY_INSTANCE = new GetTracebackLastINodeFactory();

        private GetTracebackLastINodeFactory() {
        }

        @GeneratedBy(TracebackBuiltins.GetTracebackLastINode.class)
        public static final class GetTracebackLastINodeGen extends GetTracebackLastINode {

            /**
             * Bit 0 of state_0_ marks the single case, and bits 1-2 are lent to the materialize
             * node.
             */
            private static final StateField STATE_0_GetTracebackLastINode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            private static final MaterializeTruffleStacktraceNode INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_ = MaterializeTruffleStacktraceNodeGen.inline(
                            InlineTarget.create(TracebackBuiltins.MaterializeTruffleStacktraceNode.class,
                                            STATE_0_GetTracebackLastINode_UPDATER.subUpdater(1, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "materializeTruffleStacktraceNode__field1_", Node.class)));

            @Child private ReadArgumentNode arguments0_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Made by GetTracebackFrameNode.create() and inserted on first specialization; null
             * before that.
             */
            @Child private GetTracebackFrameNode getTracebackFrameNode_;
            @Child @UnsafeAccessedField private Node materializeTruffleStacktraceNode__field1_;

            private GetTracebackLastINodeGen(ReadArgumentNode[] arguments) {
                arguments0_ = arguments != null && 0 < arguments.length ? ((arguments[0])) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = arguments0_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* is-state_0 get(VirtualFrame, PTraceback, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode) */) {
                    if (arguments0Value_ instanceof PTraceback) {
                        PTraceback arguments0Value__ = (PTraceback) arguments0Value_;
                        GetTracebackFrameNode getTracebackFrameNode__ = this.getTracebackFrameNode_;
                        // Checked for null before use, since the field is written only during
                        // specialization.
                        if (getTracebackFrameNode__ != null) {
                            Node inliningTarget__ = (this);
                            return get(frameValue, arguments0Value__, inliningTarget__, getTracebackFrameNode__, INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_);
            }

            /**
             * A non-traceback argument throws. Otherwise the frame node is created, checked,
             * fenced and stored before state bit 0b1 is set, and then get runs.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arguments0Value instanceof PTraceback) {
                    PTraceback arguments0Value_ = (PTraceback) arguments0Value;
                    inliningTarget__ = (this);
                    GetTracebackFrameNode getTracebackFrameNode__ = (GetTracebackFrameNode) insert((GetTracebackFrameNode.create()));
                    Objects.requireNonNull(getTracebackFrameNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getTracebackFrameNode_ = getTracebackFrameNode__;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 get(VirtualFrame, PTraceback, Node, GetTracebackFrameNode, MaterializeTruffleStacktraceNode) */;
                    return get(frameValue, arguments0Value_, inliningTarget__, getTracebackFrameNode__, INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_}, arguments0Value);
            }

        }
        @Override
        public Class<GetTracebackLastINode> getNodeClass() {
            return GetTracebackLastINode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @SuppressWarnings("rawtypes")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetTracebackLastINode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetTracebackLastINode> getInstance() {
            return GET_TRACEBACK_LAST_INODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetTracebackLastINode create(ReadArgumentNode[] arguments) {
            return new GetTracebackLastINodeGen(arguments);
        }

    }

    @GeneratedBy(TracebackBuiltins.GetTracebackLinenoNode.class)
    @SuppressWarnings("unused")
    public static final class GetTracebackLinenoNodeFactory implements NodeFactory<GetTracebackLinenoNode> {

        private static final GetTracebackLinenoNodeFactory GET_TRACEBACK_LINENO_NODE_FACTORY_INSTANCE = new GetTracebackLinenoNodeFactory();

        private GetTracebackLinenoNodeFactory() {
        }

        @GeneratedBy(TracebackBuiltins.GetTracebackLinenoNode.class)
        public static final class GetTracebackLinenoNodeGen extends GetTracebackLinenoNode {

            private static final StateField STATE_0_GetTracebackLinenoNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            private static final MaterializeTruffleStacktraceNode INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_ = MaterializeTruffleStacktraceNodeGen.inline(
                            InlineTarget.create(TracebackBuiltins.MaterializeTruffleStacktraceNode.class,
                                            STATE_0_GetTracebackLinenoNode_UPDATER.subUpdater(0, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "materializeTruffleStacktraceNode__field1_", Node.class)));

            @Child private ReadArgumentNode arguments0_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node materializeTruffleStacktraceNode__field1_;

            private GetTracebackLinenoNodeGen(ReadArgumentNode[] arguments) {
                arguments0_ = arguments != null && 0 < arguments.length ? ((arguments[0])) : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = arguments0_.execute(frameValue);
                // There is no specialization step here, so every call with a non-traceback
                // argument invalidates compiled code and throws.
                if (arguments0Value_ instanceof PTraceback) {
                    PTraceback arguments0Value__ = (PTraceback) arguments0Value_;
                    Node inliningTarget__ = (this);
                    return get(arguments0Value__, inliningTarget__, INLINED_MATERIALIZE_TRUFFLE_STACKTRACE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {arguments0_}, arguments0Value_);
            }

        }
        @Override
        public Class<GetTracebackLinenoNode> getNodeClass() {
            return GetTracebackLinenoNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @SuppressWarnings("rawtypes")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public GetTracebackLinenoNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<GetTracebackLinenoNode> getInstance() {
            return GET_TRACEBACK_LINENO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetTracebackLinenoNode create(ReadArgumentNode[] arguments) {
            return new GetTracebackLinenoNodeGen(arguments);
        }

    }

    /**
     * Returns the six factories as one list in a fixed order. Each entry is its class's singleton,
     * so repeated calls yield lists with the same contents.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                TracebackTypeNodeFactory.getInstance(),
                DirNodeFactory.getInstance(),
                GetTracebackFrameNodeFactory.getInstance(),
                GetTracebackNextNodeFactory.getInstance(),
                GetTracebackLastINodeFactory.getInstance(),
                GetTracebackLinenoNodeFactory.getInstance());
    }
}
