/*
 * Builds the nodes behind five StringIO attribute builtins, each taking one argument that must be
 * a PStringIO. Each node class keeps a bitmask of the cases it has seen. Its execute method tests
 * those cases against the object's isOK and isClosed state and calls the matching static method on
 * StringIOBuiltins. On a miss it drops to the interpreter, and executeAndSpecialize sets the bit
 * for the matching case before making the same call. Each factory is a singleton that can only
 * create its node with no arguments; the newlines node also lazily allocates a child holding the
 * state of an inlined attribute lookup.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {

    @GeneratedBy(StringIOBuiltins.ReadableNode.class)
    static final class ReadableNodeFactory implements NodeFactory<StringIOBuiltins.ReadableNode> {

        /**
         * The only instance, handed out by getInstance; the private constructor prevents any
         * other.
         */
        private static final ReadableNodeFactory READABLE_NODE_FACTORY_INSTANCE = new ReadableNodeFactory();

        @GeneratedBy(StringIOBuiltins.ReadableNode.class)
        static final class ReadableNodeGen extends StringIOBuiltins.ReadableNode {

            // one bit per specialization already in use
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Private, so nodes come only from the factory's create method, which starts them with
             * an empty mask.
             */
            private ReadableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // The field is read once into a local, so every guard in this call tests the same
                // mask even if the slow path updates the field meanwhile.
                int state_0 = state_0_;
                // A zero mask means no case has been seen yet, as on the first call, so all guards
                // are skipped and control goes straight to the slow path.
                if (state_0 != 0) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        // Init status is tested before closed status, so an object that is not OK
                        // reports the init error even if it is also closed.
                        if ((state_0 & 0b1) != 0 && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 && (arg0Value_.isClosed())) {
                            Node inliningTarget__1 = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                        }
                        // Bit 0b100 only records that an OK, open object was seen before, so the
                        // current object is re-tested; a closed one with mask 0b100 falls to the
                        // slow path, which sets 0b10 and leaves 0b110.
                        if ((state_0 & 0b100) != 0 && (arg0Value_.isOK()) && !(arg0Value_.isClosed())) {
                            return StringIOBuiltins.ReadableNode.readable(arg0Value_);
                        }
                    }
                }
                {
                    // Invalidating any compiled code here means the next compilation includes the
                    // case about to be added to the mask.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Also reached when the argument is not a PStringIO at all, since no fast-path
                    // guard matches.
                    return executeAndSpecialize(arg0Value);
                }
            }

            /**
             * Tests the same conditions in the same order as the fast path, records the case that
             * matched and calls the same target, so both paths agree on every input.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    // The node itself is passed to the error helper as the inlining target.
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = (this);
                        // The bit is stored in the field before the error is produced, so later
                        // calls with an uninitialized object take the fast path even though this
                        // one ends in an error.
                        state_0 = state_0_ = state_0 | 0b1;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if ((arg0Value_.isClosed())) {
                        inliningTarget__1 = (this);
                        state_0 = state_0_ = state_0 | 0b10;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                    }
                    // Given the two returns above, any PStringIO reaching this test is OK and
                    // open.
                    if (((arg0Value_.isOK())) && !(arg0Value_.isClosed())) {
                        state_0 = state_0_ = state_0 | 0b100;
                        return StringIOBuiltins.ReadableNode.readable(arg0Value_);
                    }
                }
                // Any argument that is not a PStringIO, for example a plain string, ends here with
                // an exception naming this node and the argument.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private ReadableNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.ReadableNode> getNodeClass() {
            // Reports the abstract node type this factory builds.
            return StringIOBuiltins.ReadableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution argument, described as a Node.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, which is the only form createNode
            // accepts.
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.ReadableNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; createNode("x") throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.ReadableNode> getInstance() {
            return READABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.ReadableNode create() {
            // Each call returns a fresh node whose mask is zero, so specialization is per node and
            // never shared.
            return new ReadableNodeGen();
        }
    }

    @GeneratedBy(StringIOBuiltins.WritableNode.class)
    static final class WritableNodeFactory implements NodeFactory<StringIOBuiltins.WritableNode> {

        /**
         * The only instance, handed out by getInstance.
         */
        private static final WritableNodeFactory WRITABLE_NODE_FACTORY_INSTANCE = new WritableNodeFactory();

        @GeneratedBy(StringIOBuiltins.WritableNode.class)
        static final class WritableNodeGen extends StringIOBuiltins.WritableNode {

            // one bit per specialization already in use
            @CompilerDirectives.CompilationFinal private int state_0_;

            private WritableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // Same guard order as the readable node: init error, then closed error, then the
                // writable call.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        if ((state_0 & 0b1) != 0 && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 && (arg0Value_.isClosed())) {
                            Node inliningTarget__1 = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                        }
                        // Both conditions are re-tested because the bit alone says nothing about
                        // the current object.
                        if ((state_0 & 0b100) != 0 && (arg0Value_.isOK()) && !(arg0Value_.isClosed())) {
                            return StringIOBuiltins.WritableNode.writable(arg0Value_);
                        }
                    }
                }
                {
                    // Any mask change happens after this invalidation, so compiled code never runs
                    // with a stale mask.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value);
                }
            }

            /**
             * Mirrors the fast path; the first matching condition sets its bit and returns.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = (this);
                        // Bit 0b1 marks that an uninitialized object has been seen by this node.
                        state_0 = state_0_ = state_0 | 0b1;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if ((arg0Value_.isClosed())) {
                        inliningTarget__1 = (this);
                        // Bit 0b10 marks that a closed object has been seen.
                        state_0 = state_0_ = state_0 | 0b10;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                    }
                    if (((arg0Value_.isOK())) && !(arg0Value_.isClosed())) {
                        // Bit 0b100 marks that an OK, open object has been seen; later such calls
                        // go straight to writable.
                        state_0 = state_0_ = state_0 | 0b100;
                        return StringIOBuiltins.WritableNode.writable(arg0Value_);
                    }
                }
                // Reached only for an argument that is not a PStringIO.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private WritableNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.WritableNode> getNodeClass() {
            return StringIOBuiltins.WritableNode.class;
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
        public StringIOBuiltins.WritableNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.WritableNode> getInstance() {
            return WRITABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.WritableNode create() {
            // New node with an empty mask.
            return new WritableNodeGen();
        }
    }

    @GeneratedBy(StringIOBuiltins.LineBufferingNode.class)
    static final class LineBufferingNodeFactory implements NodeFactory<StringIOBuiltins.LineBufferingNode> {

        /**
         * The only instance, handed out by getInstance.
         */
        private static final LineBufferingNodeFactory LINE_BUFFERING_NODE_FACTORY_INSTANCE = new LineBufferingNodeFactory();

        @GeneratedBy(StringIOBuiltins.LineBufferingNode.class)
        static final class LineBufferingNodeGen extends StringIOBuiltins.LineBufferingNode {

            // one bit per specialization already in use
            @CompilerDirectives.CompilationFinal private int state_0_;

            private LineBufferingNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // Same three guarded cases as the other check-first nodes, ending in the
                // lineBuffering call.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        if ((state_0 & 0b1) != 0 && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 && (arg0Value_.isClosed())) {
                            Node inliningTarget__1 = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                        }
                        if ((state_0 & 0b100) != 0 && (arg0Value_.isOK()) && !(arg0Value_.isClosed())) {
                            return StringIOBuiltins.LineBufferingNode.lineBuffering(arg0Value_);
                        }
                    }
                }
                {
                    // Leaves compiled code before the mask is changed in executeAndSpecialize.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value);
                }
            }

            private Object executeAndSpecialize(Object arg0Value) {
                // On the first call the mask is zero, and one bit is ORed in per distinct case
                // reached.
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = (this);
                        state_0 = state_0_ = state_0 | 0b1;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if ((arg0Value_.isClosed())) {
                        inliningTarget__1 = (this);
                        state_0 = state_0_ = state_0 | 0b10;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                    }
                    // Reached only by an OK, open object once the earlier branches have returned.
                    if (((arg0Value_.isOK())) && !(arg0Value_.isClosed())) {
                        state_0 = state_0_ = state_0 | 0b100;
                        return StringIOBuiltins.LineBufferingNode.lineBuffering(arg0Value_);
                    }
                }
                // Non-PStringIO arguments have no case and raise here.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private LineBufferingNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.LineBufferingNode> getNodeClass() {
            return StringIOBuiltins.LineBufferingNode.class;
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
        public StringIOBuiltins.LineBufferingNode createNode(Object... arguments) {
            // Only the empty argument form creates a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.LineBufferingNode> getInstance() {
            return LINE_BUFFERING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.LineBufferingNode create() {
            // New node with an empty mask.
            return new LineBufferingNodeGen();
        }
    }

    @GeneratedBy(StringIOBuiltins.NewlinesNode.class)
    static final class NewlinesNodeFactory implements NodeFactory<StringIOBuiltins.NewlinesNode> {

        private static final NewlinesNodeFactory NEWLINES_NODE_FACTORY_INSTANCE = new NewlinesNodeFactory();

        @GeneratedBy(StringIOBuiltins.NewlinesNode.class)
        static final class NewlinesNodeGen extends StringIOBuiltins.NewlinesNode {

            /**
             * A state field over ItData's private it_state_0_ int; subUpdater(0, 2) hands the
             * inlined attribute lookup a two-bit slice of it.
             */
            private static final InlineSupport.StateField IT_NEWLINES_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * One PyObjectGetAttr object shared by every node of this class; it keeps no per-node
             * state itself and reads and writes the fields of the ItData it is given, so doit gets
             * both that ItData and this object.
             */
            private static final PyObjectGetAttr INLINED_IT_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                                            new InlineSupport.InlinableField[]{
                                                            IT_NEWLINES_NODE_IT_STATE_0_UPDATER.subUpdater(0, 2),
                                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getAttr__field1_", Node.class),
                                                            InlineSupport.ReferenceField.create(ItData.lookup_(), "it_getAttr__field2_", Node.class)}));

            // one bit per specialization already in use
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until an OK, open object with a decoder is first seen; it then holds that
             * case's inlined lookup state.
             */
            @Node.Child private ItData it_cache;

            private NewlinesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        // As in the other check-first nodes, the init error takes priority over
                        // the closed error.
                        if ((state_0 & 0b1) != 0 && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 && (arg0Value_.isClosed())) {
                            Node inliningTarget__1 = (this);
                            return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                        }
                        ItData s2_;
                        // An OK, open object without a decoder takes the none case and needs no
                        // cache.
                        if ((state_0 & 0b100) != 0 && (arg0Value_.isOK()) && !(arg0Value_.isClosed()) &&
                                        (!(arg0Value_.hasDecoder()))) {
                            return StringIOBuiltins.NewlinesNode.none(arg0Value_);
                        }
                        // The decoder case also needs the cache to be non-null; loading it into
                        // s2_ inside the condition reads the field only once per call.
                        if ((state_0 & 0b1000) != 0 && (s2_ = (this.it_cache)) != null && (arg0Value_.isOK()) &&
                                        !(arg0Value_.isClosed()) &&
                                        (arg0Value_.hasDecoder())) {
                            // The frame is forwarded along with the cache node and the shared
                            // lookup object.
                            return StringIOBuiltins.NewlinesNode.doit(frameValue, arg0Value_, s2_, INLINED_IT_GET_ATTR_);
                        }
                    }
                }
                {
                    // Any call not matched by the recorded cases falls here, including a first
                    // call with a decoder.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, arg0Value);
                }
            }

            /**
             * Unlike the other nodes this slow path takes the frame, because the doit target needs
             * it.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    Node inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = (this);
                        state_0 = state_0_ = state_0 | 0b1;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if ((arg0Value_.isClosed())) {
                        inliningTarget__1 = (this);
                        state_0 = state_0_ = state_0 | 0b10;
                        return StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(arg0Value_, inliningTarget__1);
                    }
                    // hasDecoder decides between the two success cases: false gives none, true
                    // gives doit.
                    if (((arg0Value_.isOK())) && !(arg0Value_.isClosed()) && (!(arg0Value_.hasDecoder()))) {
                        state_0 = state_0_ = state_0 | 0b100;
                        return StringIOBuiltins.NewlinesNode.none(arg0Value_);
                    }
                    ItData s2_ = null;
                    if (((arg0Value_.isOK())) && !(arg0Value_.isClosed()) && (arg0Value_.hasDecoder())) {
                        // insert adopts the new ItData as a child of this node, so its own child
                        // fields belong to the tree.
                        s2_ = insert(new ItData());
                        // The fence orders the constructor's writes before the publication below,
                        // so a thread that reads a non-null it_cache on the fast path sees a fully
                        // built ItData.
                        VarHandle.storeStoreFence();
                        this.it_cache = s2_;
                        // The bit is set only after the cache is published, and the fast path also
                        // checks for null, so bit 0b1000 is never used without a cache.
                        state_0 = state_0_ = state_0 | 0b1000;
                        // The new cache is used for this call as well, so the first decoder call
                        // already runs doit.
                        return StringIOBuiltins.NewlinesNode.doit(frameValue, arg0Value_, s2_, INLINED_IT_GET_ATTR_);
                    }
                }
                // Only a non-PStringIO argument reaches this throw.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            /**
             * Holds the per-node fields of the inlined attribute lookup; DenyReplace prevents this
             * node from being replaced in the tree.
             */
            @GeneratedBy(StringIOBuiltins.NewlinesNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Backing int for the state field defined above; the lookup uses its low two bits.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
                /**
                 * First reference slot given to the inlined lookup, in the order listed in its
                 * InlinableField array.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getAttr__field1_;
                /**
                 * Second reference slot given to the inlined lookup.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node it_getAttr__field2_;

                ItData() {
                }

                /**
                 * Gives the state and reference field descriptors a lookup with private access to
                 * ItData's fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        private NewlinesNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.NewlinesNode> getNodeClass() {
            return StringIOBuiltins.NewlinesNode.class;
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
        public StringIOBuiltins.NewlinesNode createNode(Object... arguments) {
            // Any argument makes creation fail with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.NewlinesNode> getInstance() {
            return NEWLINES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.NewlinesNode create() {
            // New node with an empty mask and no cache; the cache is created on first decoder use.
            return new NewlinesNodeGen();
        }
    }

    @GeneratedBy(StringIOBuiltins.ClosedNode.class)
    static final class ClosedNodeFactory implements NodeFactory<StringIOBuiltins.ClosedNode> {

        /**
         * The only instance, handed out by getInstance.
         */
        private static final ClosedNodeFactory CLOSED_NODE_FACTORY_INSTANCE = new ClosedNodeFactory();

        @GeneratedBy(StringIOBuiltins.ClosedNode.class)
        static final class ClosedNodeGen extends StringIOBuiltins.ClosedNode {

            // one bit per specialization already in use
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ClosedNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                // This node has only two cases, split on isOK alone; there is no isClosed guard,
                // so an OK object reaches closed whether or not it is closed.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PStringIO) {
                        PStringIO arg0Value_ = (PStringIO) arg0Value;
                        // The OK case is tested first, which is the reverse of the other nodes.
                        if ((state_0 & 0b1) != 0 && (arg0Value_.isOK())) {
                            return StringIOBuiltins.ClosedNode.closed(arg0Value_);
                        }
                        // The not-OK case uses ClosedNode's own initError, not the shared check
                        // helper.
                        if ((state_0 & 0b10) != 0 && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = (this);
                            return StringIOBuiltins.ClosedNode.initError(arg0Value_, inliningTarget__);
                        }
                    }
                }
                {
                    // Same interpreter transfer as the other nodes before the mask changes.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(arg0Value);
                }
            }

            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PStringIO) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    // Bit 0b1 records that an OK object has been seen.
                    if ((arg0Value_.isOK())) {
                        state_0 = state_0_ = state_0 | 0b1;
                        return StringIOBuiltins.ClosedNode.closed(arg0Value_);
                    }
                    Node inliningTarget__ = null;
                    // After the OK branch returns, this test always holds for a PStringIO, so
                    // every PStringIO gets one of the two cases.
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = (this);
                        state_0 = state_0_ = state_0 | 0b10;
                        return StringIOBuiltins.ClosedNode.initError(arg0Value_, inliningTarget__);
                    }
                }
                // Only a non-PStringIO argument ends here.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        private ClosedNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.ClosedNode> getNodeClass() {
            return StringIOBuiltins.ClosedNode.class;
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
        public StringIOBuiltins.ClosedNode createNode(Object... arguments) {
            // Only the empty argument form is valid.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.ClosedNode> getInstance() {
            return CLOSED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.ClosedNode create() {
            // New node with an empty mask.
            return new ClosedNodeGen();
        }
    }

}
