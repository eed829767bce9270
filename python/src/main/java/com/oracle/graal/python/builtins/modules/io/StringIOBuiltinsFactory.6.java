/*
 * Supplies node factories and self-specializing nodes for three StringIO operations: seeking by
 * position and whence, reading the buffered value, and getting the object's state. Each factory is
 * a singleton whose createNode accepts no arguments and returns a fresh node. Each node keeps an
 * int bit set of the cases it has already met, and execute tries only those cases. On a miss it
 * drops to the interpreter, invalidates compiled code and runs executeAndSpecialize, which tests
 * the same guards in the same order, sets the matching bit and calls that case's static method in
 * StringIOBuiltins. Bits are only ever added; the state node builds a GetValueNode through
 * GetValueNodeFactory and passes it to its own case.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Node factories and specialized node implementations for the StringIO builtins.
 */
@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {

    /**
     * Singleton factory for the seek node, which takes three argument nodes: the StringIO object,
     * the position and the whence value.
     */
    @GeneratedBy(StringIOBuiltins.SeekNode.class)
    static final class SeekNodeFactory implements NodeFactory<StringIOBuiltins.SeekNode> {

        /**
         * Private so that SEEK_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private SeekNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.SeekNode> getNodeClass() {
            return StringIOBuiltins.SeekNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry per executed argument, so the three entries match the three
            // Object parameters of executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, meaning the node is only ever built with no constructor
            // arguments.
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.SeekNode createNode(Object... arguments) {
            // Only the empty argument list is accepted; passing anything, even one null, ends in
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.SeekNode> getInstance() {
            return SEEK_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created when the class is initialised and shared by every caller of getInstance.
         */
        private static final SeekNodeFactory SEEK_NODE_FACTORY_INSTANCE = new SeekNodeFactory();

        /**
         * Returns a new node on each call, never null, so each call site gets its own
         * specialization state.
         */
        @NeverDefault
        public static StringIOBuiltins.SeekNode create() {
            return new SeekNodeGen();
        }

        @GeneratedBy(StringIOBuiltins.SeekNode.class)
        static final class SeekNodeGen extends StringIOBuiltins.SeekNode {

            /**
             * Bit set of active cases: 0b1 seek, 0b10 whenceError, 0b100 largePos1, 0b1000 negPos,
             * 0b10000 initError and 0b100000 closedError. Compiled code treats it as a constant,
             * so it must only change after compiled code has been invalidated.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private SeekNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Read once into a local so that every guard below tests the same snapshot of the
                // state.
                int state_0 = state_0_;
                // A state of zero means no case has run yet, so the node goes straight to
                // specialization.
                if (state_0 != 0 /* fast-path: is-active */) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        // Only boxed Integer position and whence values are handled; a Long or any
                        // other type falls through to executeAndSpecialize, which then throws.
                        if (arg1Value instanceof Integer) {
                            int arg1Value_ = (int) arg1Value;
                            if (arg2Value instanceof Integer) {
                                int arg2Value_ = (int) arg2Value;
                                // The normal seek runs first whenever the object is initialised,
                                // open, the whence is supported and validPos accepts the pair, so
                                // the error cases below only see calls that this guard rejected.
                                if ((state_0 & 0b1) != 0 /* is-active seek(PStringIO, int, int) */
                                                && arg0Value_.isOK() && !(arg0Value_.isClosed()) && StringIOBuiltins.SeekNode.isSupportedWhence(arg2Value_) && StringIOBuiltins.SeekNode.validPos(arg1Value_, arg2Value_)) {
                                    return StringIOBuiltins.SeekNode.seek(arg0Value_, arg1Value_, arg2Value_);
                                }
                                // An unsupported whence on an initialised, open object is reported
                                // before any position check.
                                if ((state_0 & 0b10) != 0 /* is-active whenceError(PStringIO, int, int, Node) */
                                                && arg0Value_.isOK() && !(arg0Value_.isClosed()) && !(StringIOBuiltins.SeekNode.isSupportedWhence(arg2Value_))) {
                                    Node inliningTarget__ = (this);
                                    return StringIOBuiltins.SeekNode.whenceError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__);
                                }
                                // Reached with a supported whence and a nonzero whence together
                                // with a nonzero position when the seek guard did not pass, so a
                                // position of 0 with any supported whence never lands here.
                                if ((state_0 & 0b100) != 0 /* is-active largePos1(PStringIO, int, int, Node) */
                                                && arg0Value_.isOK() && !(arg0Value_.isClosed()) && StringIOBuiltins.SeekNode.isSupportedWhence(arg2Value_) && ((arg1Value_ != 0 && arg2Value_ != 0))) {
                                    Node inliningTarget__1 = (this);
                                    return StringIOBuiltins.SeekNode.largePos1(arg0Value_, arg1Value_, arg2Value_, inliningTarget__1);
                                }
                                // Negative position with whence 0. Example: for (-3, 0), if
                                // validPos rejects it and whence 0 is supported, largePos1 is
                                // skipped because whence is 0, and this case handles it.
                                if ((state_0 & 0b1000) != 0 /* is-active negPos(PStringIO, int, int, Node) */
                                                && arg0Value_.isOK() && !(arg0Value_.isClosed()) && arg1Value_ < 0 && arg2Value_ == 0) {
                                    Node inliningTarget__2 = (this);
                                    return StringIOBuiltins.SeekNode.negPos(arg0Value_, arg1Value_, arg2Value_, inliningTarget__2);
                                }
                                // Uninitialised objects are matched by isOK alone, whatever the
                                // position and whence.
                                if ((state_0 & 0b10000) != 0 /* is-active initError(PStringIO, int, int, Node) */
                                                && !(arg0Value_.isOK())) {
                                    Node inliningTarget__3 = (this);
                                    return StringIOBuiltins.SeekNode.initError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__3);
                                }
                                // Closed objects are matched by isClosed alone; in
                                // executeAndSpecialize this test follows the isOK one.
                                if ((state_0 & 0b100000) != 0 /* is-active closedError(PStringIO, int, int, Node) */
                                                && arg0Value_.isClosed()) {
                                    Node inliningTarget__4 = (this);
                                    return StringIOBuiltins.SeekNode.closedError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__4);
                                }
                            }
                        }
                    }
                }
                // Must come before executeAndSpecialize writes state_0_, so no compiled code keeps
                // running on the old constant state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Runs in the interpreter only; it tests the guards in the same order as the fast
             * path, adds the bit of the first match and calls its method. Example: after one plain
             * seek and one call on a closed object, state_0_ is 0b100001, or 33.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg2Value instanceof Integer) {
                            int arg2Value_ = (int) arg2Value;
                            if (arg0Value_.isOK() && !(arg0Value_.isClosed()) && StringIOBuiltins.SeekNode.isSupportedWhence(arg2Value_) && StringIOBuiltins.SeekNode.validPos(arg1Value_, arg2Value_)) {
                                // The bit is stored before the call, so a later call with matching
                                // guards takes the fast path even if this seek throws.
                                this.state_0_ = state_0 = state_0 | 0b1 /* add(seek(PStringIO, int, int)) */;
                                return StringIOBuiltins.SeekNode.seek(arg0Value_, arg1Value_, arg2Value_);
                            }
                            // Each error case receives this node as its inlining target, set only
                            // when its guard matches.
                            Node inliningTarget__ = null;
                            if (arg0Value_.isOK() && !(arg0Value_.isClosed()) && !(StringIOBuiltins.SeekNode.isSupportedWhence(arg2Value_))) {
                                inliningTarget__ = (this);
                                this.state_0_ = state_0 = state_0 | 0b10 /* add(whenceError(PStringIO, int, int, Node)) */;
                                return StringIOBuiltins.SeekNode.whenceError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__);
                            }
                            Node inliningTarget__1 = null;
                            if (arg0Value_.isOK() && !(arg0Value_.isClosed()) && StringIOBuiltins.SeekNode.isSupportedWhence(arg2Value_) && ((arg1Value_ != 0 && arg2Value_ != 0))) {
                                inliningTarget__1 = (this);
                                this.state_0_ = state_0 = state_0 | 0b100 /* add(largePos1(PStringIO, int, int, Node)) */;
                                return StringIOBuiltins.SeekNode.largePos1(arg0Value_, arg1Value_, arg2Value_, inliningTarget__1);
                            }
                            Node inliningTarget__2 = null;
                            if (arg0Value_.isOK() && !(arg0Value_.isClosed()) && arg1Value_ < 0 && arg2Value_ == 0) {
                                inliningTarget__2 = (this);
                                this.state_0_ = state_0 = state_0 | 0b1000 /* add(negPos(PStringIO, int, int, Node)) */;
                                return StringIOBuiltins.SeekNode.negPos(arg0Value_, arg1Value_, arg2Value_, inliningTarget__2);
                            }
                            Node inliningTarget__3 = null;
                            if (!(arg0Value_.isOK())) {
                                inliningTarget__3 = (this);
                                this.state_0_ = state_0 = state_0 | 0b10000 /* add(initError(PStringIO, int, int, Node)) */;
                                return StringIOBuiltins.SeekNode.initError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__3);
                            }
                            Node inliningTarget__4 = null;
                            if (arg0Value_.isClosed()) {
                                inliningTarget__4 = (this);
                                this.state_0_ = state_0 = state_0 | 0b100000 /* add(closedError(PStringIO, int, int, Node)) */;
                                return StringIOBuiltins.SeekNode.closedError(arg0Value_, arg1Value_, arg2Value_, inliningTarget__4);
                            }
                        }
                    }
                }
                // Reached when the first argument is not a PStringIO, when position or whence is
                // not an Integer, or when no guard holds for the given values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }

    }

    /**
     * Singleton factory for the node that returns a StringIO object's value; it takes one argument
     * node.
     */
    @GeneratedBy(StringIOBuiltins.GetValueNode.class)
    static final class GetValueNodeFactory implements NodeFactory<StringIOBuiltins.GetValueNode> {

        private GetValueNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.GetValueNode> getNodeClass() {
            return StringIOBuiltins.GetValueNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry for the single StringIO argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.GetValueNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, matching the single empty node signature.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.GetValueNode> getInstance() {
            return GET_VALUE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Shared instance returned by getInstance.
         */
        private static final GetValueNodeFactory GET_VALUE_NODE_FACTORY_INSTANCE = new GetValueNodeFactory();

        /**
         * Also used by the state node below to build its cached GetValueNode child, so every call
         * must return a distinct node.
         */
        @NeverDefault
        public static StringIOBuiltins.GetValueNode create() {
            return new GetValueNodeGen();
        }

        @GeneratedBy(StringIOBuiltins.GetValueNode.class)
        static final class GetValueNodeGen extends StringIOBuiltins.GetValueNode {

            /**
             * Gives field-level access to state_0_ so that the inlined buffer-to-string node can
             * keep its own bits inside this node's int.
             */
            private static final InlineSupport.StateField STATE_0_GetValueNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined PStringIOBufToStringNode is one shared static object with no fields of
             * its own; it reads and writes bits 4 and 5 of state_0_ (subUpdater(4, 2)) and the
             * child field it_bufToStringNode__field1_ of whichever node is passed as its inlining
             * target.
             */
            private static final PStringIO.PStringIOBufToStringNode INLINED_IT_BUF_TO_STRING_NODE_ = PStringIOFactory.PStringIOBufToStringNodeGen.inline(InlineSupport.InlineTarget.create(PStringIO.PStringIOBufToStringNode.class,
                            new InlineSupport.InlinableField[]{GetValueNodeGen.STATE_0_GetValueNode_UPDATER.subUpdater(4, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_bufToStringNode__field1_", TruffleStringBuilder.ToStringNode.class)}));

            /**
             * Bits 0 to 3 mark this node's cases: 0b1 initError, 0b10 closedError, 0b100 copy and
             * 0b1000 doit. Bits 4 and 5 belong to the inlined buffer node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached builder-to-string node for the copy case, filled in the first time an
             * accumulating object is seen.
             */
            @Node.Child private TruffleStringBuilder.ToStringNode copy_toStringNode_;
            /**
             * Storage owned by the inlined buffer node; this class never reads it directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode it_bufToStringNode__field1_;

            private GetValueNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Masks with 0b1111 rather than testing for nonzero, because the inlined node's
                // bits 4 and 5 can be set while none of this node's cases are. Example: state
                // 0b110100 gives 0b0100, so only copy is active.
                if ((state_0 & 0b1111) != 0 /* is-active */) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active initError(PStringIO, Node) */
                                        && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = (this);
                            // initError and closedError are shared with other unary StringIO
                            // operations through ClosedCheckPythonUnaryBuiltinNode.
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active closedError(PStringIO, Node) */
                                        && arg0Value_.isClosed()) {
                            Node inliningTarget__1 = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                        }
                        if ((state_0 & 0b100) != 0 /* is-active copy(PStringIO, ToStringNode) */) {
                            // Read into a local so that the null check and the call below use the
                            // same reference.
                            TruffleStringBuilder.ToStringNode toStringNode__ = this.copy_toStringNode_;
                            // The null check covers a call that finds the copy bit set before this
                            // field is visible; the copy case applies only while the object is
                            // accumulating.
                            if (toStringNode__ != null && arg0Value_.isOK() && !(arg0Value_.isClosed()) && arg0Value_.isAccumulating()) {
                                return StringIOBuiltins.GetValueNode.copy(arg0Value_, toStringNode__);
                            }
                        }
                        // Non-accumulating objects take doit, which converts the buffer through
                        // the inlined node, using this node as the storage target.
                        if ((state_0 & 0b1000) != 0 /* is-active doit(PStringIO, Node, PStringIOBufToStringNode) */
                                        && arg0Value_.isOK() && !(arg0Value_.isClosed()) && !(arg0Value_.isAccumulating())) {
                            Node inliningTarget__2 = (this);
                            return StringIOBuiltins.GetValueNode.doit(arg0Value_, inliningTarget__2, INLINED_IT_BUF_TO_STRING_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Tests uninitialised, then closed, then accumulating, then not accumulating, so one
             * of the four cases always matches a PStringIO and the exception below is only thrown
             * for other types.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = (this);
                        this.state_0_ = state_0 = state_0 | 0b1 /* add(initError(PStringIO, Node)) */;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isClosed()) {
                        inliningTarget__1 = (this);
                        this.state_0_ = state_0 = state_0 | 0b10 /* add(closedError(PStringIO, Node)) */;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                    }
                    if (arg0Value_.isOK() && !(arg0Value_.isClosed()) && arg0Value_.isAccumulating()) {
                        // The child is inserted into the tree before it is stored, so it is
                        // adopted with this node as its parent.
                        TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) (this.insert((TruffleStringBuilder.ToStringNode.create())));
                        // ToStringNode.create must not return null, since a null field is what the
                        // fast path reads as "not yet cached".
                        Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's construction before its publication, so a thread that
                        // sees copy_toStringNode_ sees a complete node.
                        VarHandle.storeStoreFence();
                        this.copy_toStringNode_ = toStringNode__;
                        // The bit is set after the field is stored, so the fast path never finds
                        // the bit without the node behind it.
                        this.state_0_ = state_0 = state_0 | 0b100 /* add(copy(PStringIO, ToStringNode)) */;
                        return StringIOBuiltins.GetValueNode.copy(arg0Value_, toStringNode__);
                    }
                    Node inliningTarget__2 = null;
                    if (arg0Value_.isOK() && !(arg0Value_.isClosed()) && !(arg0Value_.isAccumulating())) {
                        inliningTarget__2 = (this);
                        this.state_0_ = state_0 = state_0 | 0b1000 /* add(doit(PStringIO, Node, PStringIOBufToStringNode)) */;
                        return StringIOBuiltins.GetValueNode.doit(arg0Value_, inliningTarget__2, INLINED_IT_BUF_TO_STRING_NODE_);
                    }
                }
                // Reached only when the argument is not a PStringIO.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Singleton factory for the state node, which takes one argument node for the StringIO object.
     */
    @GeneratedBy(StringIOBuiltins.GetStateNode.class)
    static final class GetStateNodeFactory implements NodeFactory<StringIOBuiltins.GetStateNode> {

        private GetStateNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.GetStateNode> getNodeClass() {
            return StringIOBuiltins.GetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry for the single StringIO argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.GetStateNode createNode(Object... arguments) {
            // Only the empty argument list builds a node; any other array is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Shared instance returned by getInstance.
         */
        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();

        @NeverDefault
        public static StringIOBuiltins.GetStateNode create() {
            // Each call builds a new node with its own ItData cache, which stays empty until first
            // use.
            return new GetStateNodeGen();
        }

        @GeneratedBy(StringIOBuiltins.GetStateNode.class)
        static final class GetStateNodeGen extends StringIOBuiltins.GetStateNode {

            /**
             * Uses ItData's own lookup because the inlined dict node keeps its state in ItData's
             * private it_state_0_, not in this class's state_0_.
             */
            private static final InlineSupport.StateField IT_GET_STATE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * The inlined GetOrCreateDictNode uses bits 0 to 8 of ItData.it_state_0_
             * (subUpdater(0, 9)) plus four child fields in ItData. It is shared statically and
             * finds its storage through the ItData instance passed as inlining target.
             */
            private static final GetOrCreateDictNode INLINED_IT_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class,
                            new InlineSupport.InlinableField[]{GetStateNodeGen.IT_GET_STATE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field1_", GetDictIfExistsNode.class),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field2_", DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getDict__field4_", Node.class)}));

            /**
             * Only this node's three case bits live here: 0b1 initError, 0b10 closedError and
             * 0b100 doit. The inlined dict node's bits live in ItData, so a plain nonzero test
             * works on the fast path.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Holds the doit case's cached GetValueNode and the inlined dict node's fields; it
             * stays null until that case first runs.
             */
            @Node.Child private ItData it_cache;

            private GetStateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* fast-path: is-active */) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active initError(PStringIO, Node) */
                                        && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active closedError(PStringIO, Node) */
                                        && arg0Value_.isClosed()) {
                            Node inliningTarget__1 = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                        }
                        if ((state_0 & 0b100) != 0 /* is-active doit(VirtualFrame, PStringIO, Node, GetValueNode, GetOrCreateDictNode, PythonLanguage) */) {
                            // Read once so the null check and every later use see the same ItData.
                            ItData s2_ = this.it_cache;
                            // A null cache sends the call to specialization even when the 0b100
                            // bit is set.
                            if (s2_ != null && arg0Value_.isOK() && !(arg0Value_.isClosed())) {
                                // ItData, not this node, is the inlining target, because the
                                // inlined dict node's fields are declared in ItData.
                                Node inliningTarget__2 = (s2_);
                                // The language is looked up on each call through the cache node
                                // rather than stored in a field.
                                PythonLanguage language__ = PythonLanguage.get(s2_);
                                return StringIOBuiltins.GetStateNode.doit(frameValue, arg0Value_, inliningTarget__2, s2_.getValueNode_, INLINED_IT_GET_DICT_, language__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Runs in the interpreter; it checks uninitialised, then closed, then the open and
             * initialised case, so only a non-PStringIO argument reaches the exception.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = (this);
                        this.state_0_ = state_0 = state_0 | 0b1 /* add(initError(PStringIO, Node)) */;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isClosed()) {
                        inliningTarget__1 = (this);
                        this.state_0_ = state_0 = state_0 | 0b10 /* add(closedError(PStringIO, Node)) */;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__2 = null;
                    if (arg0Value_.isOK() && !(arg0Value_.isClosed())) {
                        // The new ItData is inserted into the tree first so that the GetValueNode
                        // inserted under it below gets a parent that is already adopted.
                        ItData s2_ = (ItData) (this.insert(new ItData()));
                        inliningTarget__2 = (s2_);
                        // Built through GetValueNodeFactory.create, so it carries its own
                        // specialization state, separate from any other GetValueNode.
                        StringIOBuiltins.GetValueNode getValueNode__ = (StringIOBuiltins.GetValueNode) (s2_.insert((GetValueNodeFactory.create())));
                        // create must not return null, since a null child would fail inside doit.
                        Objects.requireNonNull(getValueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.getValueNode_ = getValueNode__;
                        language__ = PythonLanguage.get(s2_);
                        // Makes the fully set-up ItData, with its child stored, visible before it
                        // is published in it_cache.
                        VarHandle.storeStoreFence();
                        this.it_cache = s2_;
                        // The doit bit is set only after it_cache is stored, so the fast path sees
                        // the cache whenever it sees the bit.
                        this.state_0_ = state_0 = state_0 | 0b100 /* add(doit(VirtualFrame, PStringIO, Node, GetValueNode, GetOrCreateDictNode, PythonLanguage)) */;
                        return StringIOBuiltins.GetStateNode.doit(frameValue, arg0Value_, inliningTarget__2, getValueNode__, INLINED_IT_GET_DICT_, language__);
                    }
                }
                // Reached only when the argument is not a PStringIO.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            @GeneratedBy(StringIOBuiltins.GetStateNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits owned by the inlined GetOrCreateDictNode and reached only through
                 * IT_GET_STATE_NODE_IT_STATE_0_UPDATER.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
                /**
                 * Package-private so the enclosing node can assign it while building the cache and
                 * read it on the fast path.
                 */
                @Node.Child StringIOBuiltins.GetValueNode getValueNode_;
                /**
                 * The four child fields that follow are the reference storage handed to the
                 * inlined dict node, in the order listed when INLINED_IT_GET_DICT_ is built.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode it_getDict__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode it_getDict__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode it_getDict__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getDict__field4_;

                ItData() {
                }

                /**
                 * Gives the static field descriptors a lookup with access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }
}
