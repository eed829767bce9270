/*
 * Builds Truffle nodes for the StringIO write and tell builtins through two singleton factories,
 * each with a nested node class that specializes itself as it runs. Each node keeps a bit set in
 * state_0_: 0b1 records that a receiver failing isOK was seen, 0b10 a closed receiver, and 0b100
 * the normal path. The execute method tests only the cases whose bit is already set. Anything else
 * drops to the interpreter and runs executeAndSpecialize, which sets the matching bit and produces
 * the result; for write it first builds a cache of helper nodes. Only PStringIO receivers are
 * accepted, and any other receiver ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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

/**
 * Node factories for the StringIO builtins, here for the write and tell operations.
 */
@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {

    /**
     * Factory for write nodes: one shared instance, and creation takes no arguments.
     */
    @GeneratedBy(StringIOBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<StringIOBuiltins.WriteNode> {

        /**
         * Returned by getInstance; the private constructor keeps this the only instance.
         */
        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        private WriteNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.WriteNode> getNodeClass() {
            return StringIOBuiltins.WriteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for each execution argument: the receiver and the written
            // object.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no parameters, matching createNode and create.
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.WriteNode createNode(Object... arguments) {
            // Only an empty argument list is valid; passing any argument raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells callers that the result is never null; each call builds a new,
         * unspecialized node.
         */
        @NeverDefault
        public static StringIOBuiltins.WriteNode create() {
            return new WriteNodeGen();
        }

        @GeneratedBy(StringIOBuiltins.WriteNode.class)
        static final class WriteNodeGen extends StringIOBuiltins.WriteNode {

            /**
             * Handle to write_state_0_ inside WriteData; lookup_ supplies a Lookup from within
             * WriteData so the private field can be reached.
             */
            private static final InlineSupport.StateField WRITE_WRITE_NODE_WRITE_STATE_0_UPDATER = InlineSupport.StateField.create(WriteNodeGen.WriteData.lookup_(), "write_state_0_");
            /**
             * The raise node has no object of its own. Its state lives in bit 0, one bit wide, of
             * write_state_0_ in whatever WriteData is passed as the inlining target, which is why
             * doWrite receives s2_ as inliningTarget.
             */
            private static final PRaiseNode INLINED_WRITE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class
            , WRITE_WRITE_NODE_WRITE_STATE_0_UPDATER.subUpdater(0, 1)));

            /**
             * CompilationFinal means compiled code folds this value as a constant, so every change
             * is preceded by transferToInterpreterAndInvalidate in the execute method.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Helper nodes for doWrite. The field stays null until the first successful write and
             * is published only after the store fence.
             */
            @Node.Child private WriteData write_cache;

            private WriteNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue,
                    Object objValue) {
                // The state is read once, so every test below sees the same bits.
                int state = state_0_;
                // Check if we have all relevant node specializations
                if (state == 0 || !(selfValue instanceof PStringIO selfValue_)) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(frameValue, selfValue, objValue);
                }
                int state_0 = state;
                // Error states of an uninitialized or closed StringIO
                if ((state_0 & 0b11) != 0) {
                    // Each error bit is tested before the flag it guards. With only 0b100 set, an
                    // object failing isOK also fails the doWrite guard and reaches the slow path,
                    // which sets 0b1 and returns initError, giving state 0b101.
                    if ((state_0 & 0b1) != 0 && !selfValue_.isOK()) {
                        Node inliningTarget = this;
                        return ((StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(selfValue_, objValue, inliningTarget)));
                    }
                    if ((state_0 & 0b10) != 0 && selfValue_.isClosed()) {
                        Node inliningTarget1 = this;
                        return ((StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(selfValue_, objValue, inliningTarget1)));
                    }
                }
                // The written object must already be a TruffleString; any other value reaches the
                // slow path and ends in UnsupportedSpecializationException.
                if ((state_0 & 0b100) != 0 /* is-state_0 doWrite(VirtualFrame, PStringIO, TruffleString, Node, IncrementalNewlineDecoderBuiltins.DecodeNode, StringReplaceNode, CodePointLengthNode, SubstringNode, AppendStringNode, AppendCodePointNode, ToStringNode, PRaiseNode) */ && objValue instanceof TruffleString objValue_) {
                    WriteData s2_ = write_cache;
                    // The guard repeats the isOK and closed tests, so one node can serve open and
                    // closed receivers once both bits are set. The null test covers the case where
                    // the bit is set but no cache is visible.
                    if (s2_ != null && selfValue_.isOK() && !selfValue_.isClosed()) {
                        Node inliningTarget2 = s2_;
                        return StringIOBuiltins.WriteNode.doWrite(frameValue, selfValue_, objValue_, inliningTarget2, s2_.decodeNode_, s2_.replaceNode_, s2_.codePointLengthNode_, s2_.substringNode_, s2_.appendStringNode_, s2_.appendCodePointNode_, s2_.toStringNode_, INLINED_WRITE_RAISE_NODE_);
                    }
                }
                // A guard failed for a case that has not been specialized, so compiled code is
                // invalidated before the slow path adds that case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, objValue);
            }

            /**
             * Runs in the interpreter and tests the cases in a fixed order: init error, then
             * closed error, then write. A receiver that both fails isOK and is closed therefore
             * gets initError.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue,
                    Object objValue) {
                int state = state_0_;
                // Specialization 'doWrite(VirtualFrame, PStringIO, TruffleString, Node, IncrementalNewlineDecoderBuiltins.DecodeNode, StringReplaceNode, CodePointLengthNode, SubstringNode, AppendStringNode, AppendCodePointNode, ToStringNode, PRaiseNode)'
                if (selfValue instanceof PStringIO) {
                    PStringIO selfValue_ = (PStringIO) selfValue;
                    // The target stays null unless this branch is taken; the error helpers receive
                    // this node itself.
                    Node inliningTarget = null;
                    if (!(selfValue_.isOK())) {
                        inliningTarget = this;
                        state_0_ = state = state | 0b1;
                        return ((StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(selfValue_, objValue, inliningTarget)));
                    }
                    Node inliningTarget1 = null;
                    if (selfValue_.isClosed()) {
                        inliningTarget1 = this;
                        state_0_ = state = state | 0b10;
                        return ((StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(selfValue_, objValue, inliningTarget1)));
                    }
                    if (objValue instanceof TruffleString) {
                        TruffleString objValue_ = (TruffleString) objValue;
                        Node inliningTarget2 = null;
                        // After the two earlier returns this is always true; it is kept as the
                        // guard of the write case.
                        if (selfValue_.isOK() && !selfValue_.isClosed()) {
                            {
                                // insert adopts the cache as a child of this node, and each helper
                                // below is adopted by the cache.
                                WriteData s2_ = (WriteData) this.insert(new WriteData());
                                inliningTarget2 = s2_;
                                IncrementalNewlineDecoderBuiltins.DecodeNode decodeNode__ = s2_.insert(IncrementalNewlineDecoderBuiltinsFactory.DecodeNodeFactory.create());
                                // Fails fast with a NullPointerException if a factory returns
                                // null, as the message explains.
                                decodeNode__ = Objects.requireNonNull(decodeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.decodeNode_ = decodeNode__;
                                StringNodes.StringReplaceNode replaceNode__ = s2_.insert(StringNodesFactory.StringReplaceNodeGen.create());
                                replaceNode__ = Objects.requireNonNull(replaceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.replaceNode_ = replaceNode__;
                                TruffleString.CodePointLengthNode codePointLengthNode__ = s2_.insert(TruffleString.CodePointLengthNode.create());
                                codePointLengthNode__ = Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.codePointLengthNode_ = codePointLengthNode__;
                                TruffleString.SubstringNode substringNode__ = s2_.insert(TruffleString.SubstringNode.create());
                                substringNode__ = Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.substringNode_ = substringNode__;
                                TruffleStringBuilder.AppendStringNode appendStringNode__ = s2_.insert(TruffleStringBuilder.AppendStringNode.create());
                                appendStringNode__ = Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.appendStringNode_ = appendStringNode__;
                                TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = s2_.insert(TruffleStringBuilder.AppendCodePointNode.create());
                                appendCodePointNode__ = Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.appendCodePointNode_ = appendCodePointNode__;
                                TruffleStringBuilder.ToStringNode toStringNode__ = s2_.insert(TruffleStringBuilder.ToStringNode.create());
                                toStringNode__ = Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s2_.toStringNode_ = toStringNode__;
                                // Orders every helper store before write_cache is published, so a
                                // thread that sees a non-null cache in the fast path also sees its
                                // helpers.
                                VarHandle.storeStoreFence();
                                write_cache = s2_;
                                // The bit is set after the cache is published, and the same call
                                // then performs the write.
                                state_0_ = state = state | 0b100;
                                return StringIOBuiltins.WriteNode.doWrite(frameValue, selfValue_, objValue_, inliningTarget2, s2_.decodeNode_, s2_.replaceNode_, s2_.codePointLengthNode_, s2_.substringNode_, s2_.appendStringNode_, s2_.appendCodePointNode_, s2_.toStringNode_, INLINED_WRITE_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Reached for a receiver that is not a PStringIO, or for an open, valid StringIO
                // given a value that is not a TruffleString.
                throw new UnsupportedSpecializationException(this, null, selfValue, objValue);
            }

            /**
             * Holds the write helpers and the state word used by the inlined raise node.
             * DenyReplace stops the node from being swapped out of the tree.
             */
            @GeneratedBy(StringIOBuiltins.WriteNode.class)
            @DenyReplace
            private static final class WriteData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Written through the StateField handle rather than by direct field access; bit 0
                 * belongs to the inlined raise node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int write_state_0_;
                @Node.Child IncrementalNewlineDecoderBuiltins.DecodeNode decodeNode_;
                @Node.Child StringNodes.StringReplaceNode replaceNode_;
                @Node.Child TruffleString.CodePointLengthNode codePointLengthNode_;
                @Node.Child TruffleString.SubstringNode substringNode_;
                @Node.Child TruffleStringBuilder.AppendStringNode appendStringNode_;
                @Node.Child TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
                @Node.Child TruffleStringBuilder.ToStringNode toStringNode_;

                WriteData() {
                }

                /**
                 * The Lookup is created inside WriteData so that StateField.create can reach the
                 * private write_state_0_.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }
    }

    /**
     * Factory for tell nodes, with the same shape as the write factory but a single execution
     * argument, the receiver.
     */
    @GeneratedBy(StringIOBuiltins.TellNode.class)
    static final class TellNodeFactory implements NodeFactory<StringIOBuiltins.TellNode> {

        private static final TellNodeFactory TELL_NODE_FACTORY_INSTANCE = new TellNodeFactory();

        private TellNodeFactory() {
        }

        @Override
        public Class<StringIOBuiltins.TellNode> getNodeClass() {
            return StringIOBuiltins.TellNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the single receiver argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StringIOBuiltins.TellNode createNode(Object... arguments) {
            // Only an empty argument list is valid; passing any argument raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<StringIOBuiltins.TellNode> getInstance() {
            return TELL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StringIOBuiltins.TellNode create() {
            return new TellNodeGen();
        }

        /**
         * tell needs only the receiver, so this node has no helper cache and state_0_ holds just
         * the three case bits.
         */
        @GeneratedBy(StringIOBuiltins.TellNode.class)
        static final class TellNodeGen extends StringIOBuiltins.TellNode {

            @CompilerDirectives.CompilationFinal private int state_0_;

            private TellNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // The state is read once, so all the checks below use the same bits.
                int state = state_0_;
                // Check if we have all relevant node specializations
                if (state == 0 || !(selfValue instanceof PStringIO selfValue_)) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return executeAndSpecialize(selfValue);
                }
                int state_0 = state;
                // Unlike write, each error bit is tested on its own, with no combined 0b11
                // pre-check.
                if ((state_0 & 0b1) != 0 && !selfValue_.isOK()) {
                    Node inliningTarget = this;
                    return ((StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(selfValue_, inliningTarget)));
                }
                if ((state_0 & 0b10) != 0 && selfValue_.isClosed()) {
                    Node inliningTarget1 = this;
                    return ((StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(selfValue_, inliningTarget1)));
                }
                // tell is guarded again by isOK and closed. With state 0b100, a closed receiver
                // reaches the slow path, which sets 0b10 and returns closedError, giving state
                // 0b110.
                if ((state_0 & 0b100) != 0 /* is-state_0 tell(PStringIO) */ && selfValue_.isOK() && !selfValue_.isClosed()) {
                    return StringIOBuiltins.TellNode.tell(selfValue_);
                }
                // A case that has not been specialized yet invalidates compiled code before the
                // slow path records it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * Interpreter path that tests the cases in the same order as write: init error, closed
             * error, then tell. It sets the bit for the case taken.
             */
            private Object executeAndSpecialize(Object selfValue) {
                int state = state_0_;
                // Specialization 'tell(PStringIO)'
                if (selfValue instanceof PStringIO) {
                    PStringIO selfValue_ = (PStringIO) selfValue;
                    Node inliningTarget = null;
                    if (!(selfValue_.isOK())) {
                        inliningTarget = this;
                        state_0_ = state = state | 0b1;
                        return ((StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.initError(selfValue_, inliningTarget)));
                    }
                    Node inliningTarget1 = null;
                    if (selfValue_.isClosed()) {
                        inliningTarget1 = this;
                        state_0_ = state = state | 0b10;
                        return ((StringIOBuiltins.ClosedCheckPythonUnaryBuiltinNode.closedError(selfValue_, inliningTarget1)));
                    }
                    // Always true once the two earlier returns are passed; it serves as the guard
                    // of the tell case.
                    if (selfValue_.isOK() && !selfValue_.isClosed()) {
                        state_0_ = state = state | 0b100;
                        return StringIOBuiltins.TellNode.tell(selfValue_);
                    }
                }
                // Only reached when the receiver is not a PStringIO.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

}
