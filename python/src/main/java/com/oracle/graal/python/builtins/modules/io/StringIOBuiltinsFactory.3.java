/*
 * Builds and runs the node behind StringIO readline calls. The factory hands out ReadlineNodeGen
 * instances. Each instance records in state_0_ which cases it has met: the init error, the closed
 * error, and the readline case with an int limit. The readline case runs through a lazily created
 * ReadlineData holder of cached string nodes. executeWithoutClinic serves inputs that match an
 * active bit, and anything else drops to executeAndSpecialize, which sets the bit, builds caches
 * and runs the case, or throws UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.io;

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
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {
    @GeneratedBy(StringIOBuiltins.ReadlineNode.class)
    static final class ReadlineNodeFactory implements NodeFactory<StringIOBuiltins.ReadlineNode> {

        private ReadlineNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.ReadlineNode> getNodeClass() {
            return StringIOBuiltins.ReadlineNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no arguments, which matches createNode accepting only an
            // empty argument array.
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public StringIOBuiltins.ReadlineNode createNode(Object... arguments) {
            // Only zero-argument creation is accepted; for example createNode(5) throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.ReadlineNode> getInstance() {
            return READLINE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.ReadlineNode create() {
            return new ReadlineNodeGen();
        }

        private static final ReadlineNodeFactory READLINE_NODE_FACTORY_INSTANCE = new ReadlineNodeFactory();

        @GeneratedBy(StringIOBuiltins.ReadlineNode.class)
        static final class ReadlineNodeGen extends StringIOBuiltins.ReadlineNode {

            /**
             * Updater over ReadlineData.readline_state_0_; the inlined find-line-ending node gets
             * a three-bit slice of it starting at bit 0.
             */
            private static final InlineSupport.StateField READLINE_READLINE_NODE_READLINE_STATE_0_UPDATER = InlineSupport.StateField.create(ReadlineData.lookup_(), "readline_state_0_");
            /**
             * The find-line-ending node is inlined, so it has no node object of its own. Its state
             * bits and four child nodes live in ReadlineData fields, so this one static instance
             * is shared by all ReadlineNodeGen nodes, each passing its own ReadlineData as
             * inlining target.
             */
            private static final TextIOWrapperNodes.FindLineEndingNode INLINED_READLINE_FIND_LINE_ENDING_NODE_ = TextIOWrapperNodesFactory.FindLineEndingNodeGen.inline(InlineSupport.InlineTarget.create(TextIOWrapperNodes.FindLineEndingNode.class, READLINE_READLINE_NODE_READLINE_STATE_0_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(ReadlineData.lookup_(),  "readline_findLineEndingNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(ReadlineData.lookup_(),  "readline_findLineEndingNode__field2_", TruffleString.IndexOfCodePointNode.class), InlineSupport.ReferenceField.create(ReadlineData.lookup_(),  "readline_findLineEndingNode__field3_", TruffleString.IndexOfStringNode.class), InlineSupport.ReferenceField.create(ReadlineData.lookup_(),  "readline_findLineEndingNode__field4_", TruffleString.CodePointAtIndexUTF32Node.class)));

            /**
             * Bit 0 means the init error case has been seen, bit 1 the closed case, and bit 2 the
             * readline cache. Zero means nothing is specialized yet. It is compilation-final, so
             * compiled code treats it as a constant, and every change goes through the slow path
             * after invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Stays null until the first int-limit readline on an initialized, open object. It is
             * published only after the store fence in executeAndSpecialize.
             */
            @Node.Child private ReadlineData readline_cache;

            private ReadlineNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // With state zero, or a first argument that is not a PStringIO, the node goes
                // straight to the slow path.
                if (state_0 != 0 /* is-active ClosedCheckPythonBinaryClinicBuiltinNode */ && (arg0Value instanceof PStringIO)) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    // The error checks run before readline, so readline never runs on an
                    // uninitialized or closed object whose error bit is active.
                    if ((state_0 & 0b11) != 0 /* is-active ClosedCheckPythonBinaryClinicBuiltinNode.initError(PStringIO, Object, Node) || ClosedCheckPythonBinaryClinicBuiltinNode.closedError(PStringIO, Object, Node) */) {
                        if ((state_0 & 0b1) != 0 /* is-active ClosedCheckPythonBinaryClinicBuiltinNode.initError(PStringIO, Object, Node) */ && !(arg0Value_.isOK())) {
                            Node inliningTarget__ = this;
                            return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                        }
                        if ((state_0 & 0b10) != 0 /* is-active ClosedCheckPythonBinaryClinicBuiltinNode.closedError(PStringIO, Object, Node) */ && arg0Value_.isClosed()) {
                            Node inliningTarget__1 = this;
                            return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__1);
                        }
                    }
                    // Only an Integer limit is handled. Another type, such as a Long, reaches the
                    // slow path, which accepts only Integer and throws.
                    if ((state_0 & 0b100) != 0 /* is-active ReadlineNode.readline(PStringIO, int, Node, FindLineEndingNode, SubstringNode, ToStringNode) */ && (arg1Value instanceof Integer)) {
                        int arg1Value_ = (int) arg1Value;
                        ReadlineData s2_ = this.readline_cache;
                        // The guard rechecks isOK and isClosed because the error bits may be
                        // inactive. Suppose the first call came on an open object and set only bit
                        // 2. A later call after close fails this guard, and the slow path then
                        // sets bit 1.
                        if (s2_ != null && arg0Value_.isOK() && !arg0Value_.isClosed()) {
                            // The holder is the inlining target, so the inlined find-line-ending
                            // node reads its fields from this ReadlineData.
                            Node inliningTarget__2 = s2_;
                            return StringIOBuiltins.ReadlineNode.readline(arg0Value_, arg1Value_, inliningTarget__2, INLINED_READLINE_FIND_LINE_ENDING_NODE_, s2_.substringNode_, s2_.toStringNode_);
                        }
                    }
                }
                // Invalidates compiled code, since the slow path is about to change state_0_ or
                // the cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tests the cases in the same order as the fast path. Each branch writes its bit to
             * state_0_ before running, so the next matching call stays on the fast path.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PStringIO)) {
                    PStringIO arg0Value_ = (PStringIO) arg0Value;
                    Node inliningTarget__ = null;
                    // The init check comes before the closed check, so an object that is both
                    // uninitialized and closed reports the init error.
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    Node inliningTarget__1 = null;
                    if (arg0Value_.isClosed()) {
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(arg0Value_, arg1Value, inliningTarget__1);
                    }
                    Node inliningTarget__2 = null;
                    if ((arg1Value instanceof Integer)) {
                        int arg1Value_ = (int) arg1Value;
                        if (arg0Value_.isOK() && !arg0Value_.isClosed()) {
                            // A fresh holder, inserted so that it is adopted as a child of this
                            // node before its own children are inserted under it.
                            ReadlineData s2_ = (ReadlineData) this.insert((new ReadlineData()));
                            inliningTarget__2 = s2_;
                            TruffleString.SubstringNode substringNode__ = (TruffleString.SubstringNode) s2_.insert((TruffleString.SubstringNode.create()));
                            // Enforces the never-default contract: a null cached node would look
                            // like an uninitialized cache.
                            Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.substringNode_ = substringNode__;
                            TruffleStringBuilder.ToStringNode toStringNode__ = (TruffleStringBuilder.ToStringNode) s2_.insert((TruffleStringBuilder.ToStringNode.create()));
                            Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.toStringNode_ = toStringNode__;
                            // Makes the writes to the holder's children visible before
                            // readline_cache is published, so a thread that sees a non-null cache
                            // also sees its children filled in.
                            VarHandle.storeStoreFence();
                            this.readline_cache = s2_;
                            state_0 = state_0 | 0b100;
                            state_0_ = state_0;
                            return StringIOBuiltins.ReadlineNode.readline(arg0Value_, arg1Value_, inliningTarget__2, INLINED_READLINE_FIND_LINE_ENDING_NODE_, substringNode__, toStringNode__);
                        }
                    }
                }
                // Reached when the first argument is not a PStringIO, or when the limit is not an
                // Integer on an initialized, open object.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            @DenyReplace
            @GeneratedBy(StringIOBuiltins.ReadlineNode.class)
            private static final class ReadlineData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Backing bits for the inlined node; they are read and written only through the
                 * StateField updater, not directly.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int readline_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode readline_findLineEndingNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.IndexOfCodePointNode readline_findLineEndingNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.IndexOfStringNode readline_findLineEndingNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node readline_findLineEndingNode__field4_;

                @Node.Child TruffleString.SubstringNode substringNode_;
                @Node.Child TruffleStringBuilder.ToStringNode toStringNode_;

                ReadlineData() {
                }

                /**
                 * Gives the StateField and ReferenceField factories access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }
    }

}
