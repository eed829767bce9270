/*
 * Supplies the factories and specialized nodes for three CSV writer operations: reading the
 * dialect, writing one row and writing many rows. getFactories hands out one shared factory per
 * operation, and each factory builds new nodes that take no constructor arguments. Each execute
 * first tests an active bit in its state word and its cached children, and if all are present it
 * calls the static logic in CSVWriterBuiltins directly. Otherwise it leaves compiled code, creates
 * and publishes the children, sets the bit and runs the same logic. The multi-row node owns its
 * own single-row node and hands each row to it.
 */
package com.oracle.graal.python.builtins.modules.csv;

import com.oracle.graal.python.builtins.modules.csv.CSVWriterBuiltins.GetDialectNode;
import com.oracle.graal.python.builtins.modules.csv.CSVWriterBuiltins.WriteRowNode;
import com.oracle.graal.python.builtins.modules.csv.CSVWriterBuiltins.WriteRowsNode;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyNumberCheckNode;
import com.oracle.graal.python.lib.PyNumberCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectStrAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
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
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringBuilderUTF32;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static members; the nested factories and nodes are reached through getFactories or
 * through their own static getInstance and create methods.
 */
@GeneratedBy(CSVWriterBuiltins.class)
@SuppressWarnings("unused")
public final class CSVWriterBuiltinsFactory {

    /**
     * Returns the three factories in a fixed order: single-row writing, multi-row writing, then
     * dialect access. Each element is the shared singleton of its factory, so every call yields
     * the same three instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(WriteRowNodeFactory.getInstance(), WriteRowsNodeFactory.getInstance(), GetDialectNodeFactory.getInstance());
    }

    /**
     * Factory for the dialect accessor, which takes only the receiver. Its getInstance is
     * package-private, so outside code reaches it through getFactories.
     */
    @GeneratedBy(CSVWriterBuiltins.GetDialectNode.class)
    static final class GetDialectNodeFactory implements NodeFactory<GetDialectNode> {

        /**
         * Single shared instance; the private constructor below prevents any other from being
         * made.
         */
        private static final GetDialectNodeFactory GET_DIALECT_NODE_FACTORY_INSTANCE = new GetDialectNodeFactory();

        private GetDialectNodeFactory() {
        }

        @Override
        public Class<GetDialectNode> getNodeClass() {
            return GetDialectNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry because the dialect accessor consumes a single argument, the writer
            // itself.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: nodes are built with no constructor arguments, which is
            // the only form createNode accepts.
            return List.of(
                    List.of());
        }

        @Override
        public GetDialectNode createNode(Object... arguments) {
            // Any argument at all is rejected, since the only way to build this node is the
            // no-argument create.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<GetDialectNode> getInstance() {
            return GET_DIALECT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new node, so callers that need separate caches get separate
         * instances; the result is never null.
         */
        @NeverDefault
        public static GetDialectNode create() {
            return new GetDialectNodeGen();
        }

        /**
         * Has no state fields or children; dispatch depends only on the receiver's Java type.
         */
        @GeneratedBy(CSVWriterBuiltins.GetDialectNode.class)
        static final class GetDialectNodeGen extends GetDialectNode {

            private GetDialectNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // A CSVWriter receiver is the only accepted case; the instanceof test both guards
                // and narrows the value before delegating to doIt.
                if (selfValue instanceof CSVWriter) {
                    CSVWriter selfValue_ = (CSVWriter) selfValue;
                    return GetDialectNode.doIt(selfValue_);
                }
                // Any other receiver has no matching case. Compiled code is invalidated before the
                // exception is thrown, so this rare path does not stay in optimized code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }

    /**
     * Public factory for the single-row writer; the multi-row node also uses its create method
     * directly to build its own child.
     */
    @GeneratedBy(CSVWriterBuiltins.WriteRowNode.class)
    @SuppressWarnings({"unused", "cast", "unchecked", "unsafe", "neverDefault", "hiding", "static-method", "this-escape"})
    public static final class WriteRowNodeFactory implements NodeFactory<WriteRowNode> {

        // Single shared instance returned by getInstance and listed by getFactories.
        private static final WriteRowNodeFactory WRITE_ROW_NODE_FACTORY_INSTANCE = new WriteRowNodeFactory();

        private WriteRowNodeFactory() {
        }

        @Override
        public Class<WriteRowNode> getNodeClass() {
            return WriteRowNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the writer receiver and the row object.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public WriteRowNode createNode(Object... arguments) {
            // Only the no-argument form is valid, mirroring the single empty node signature.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<WriteRowNode> getInstance() {
            return WRITE_ROW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WriteRowNode create() {
            return new WriteRowNodeGen();
        }

        @GeneratedBy(CSVWriterBuiltins.WriteRowNode.class)
        @SuppressWarnings("this-escape")
        public static final class WriteRowNodeGen extends WriteRowNode {

            /**
             * Updater over state_0_. Bit 0 marks the doIt case active, and the remaining 31 bits
             * are lent to inlined helpers as the sub-ranges below.
             */
            private static final InlineSupport.StateField STATE_0_WriteRowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(1, 2) gives the iterator lookup bits 1 and 2 of state_0_, right after the
             * active bit; its one child reference lives in getIter__field1_.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_WriteRowNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            /**
             * The class lookup takes 12 bits starting at bit 3, that is bits 3 through 14, plus
             * two reference fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_WriteRowNode_UPDATER.subUpdater(3, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field2_", GetRegisteredClassNode.class)));
            /**
             * The error-type profile takes 17 bits from bit 15, ending exactly at bit 31, so
             * state_0_ is fully used: 1 + 2 + 12 + 17 = 32.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_WriteRowNode_UPDATER.subUpdater(15, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field3_", IsSubtypeNode.class)));
            private static final InlineSupport.StateField STATE_1_WriteRowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * state_1_ is shared by four helpers: the str check uses bits 0 to 3, the str
             * conversion bits 4 and 5, and the number check bits 6 through 13.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_1_WriteRowNode_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            private static final PyObjectStrAsTruffleStringNode INLINED_OBJECT_STR_AS_TRUFFLE_STRING_NODE_ = PyObjectStrAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsTruffleStringNode.class, STATE_1_WriteRowNode_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectStrAsTruffleStringNode__field1_", Node.class)));
            private static final PyNumberCheckNode INLINED_PY_NUMBER_CHECK_NODE_ = PyNumberCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberCheckNode.class, STATE_1_WriteRowNode_UPDATER.subUpdater(6, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyNumberCheckNode__field1_", Node.class)));
            private static final InlineSupport.StateField STATE_2_WriteRowNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The iterator-next helper needs more state than one word can spare. It gets the 24
             * low bits of state_2_ and 17 bits of state_1_ from bit 14 (bits 14 to 30), plus ten
             * reference fields. Any change to these widths must keep the ranges from overlapping.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, STATE_2_WriteRowNode_UPDATER.subUpdater(0, 24), STATE_1_WriteRowNode_UPDATER.subUpdater(14, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
            /**
             * The raise helper takes bit 31 of state_1_, the one bit left over: 14 + 17 = 31.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_1_WriteRowNode_UPDATER.subUpdater(31, 1)));

            /**
             * Compilation-final state words let compiled code fold the bit tests to constants.
             * Changing them therefore requires leaving compiled code, which is why this node's
             * specialization path runs only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Child slots used by the inlined helpers through the reference fields named in the
             * static initializers above; their names must stay in step with those strings.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getClass__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClass__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node errorProfile__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode errorProfile__field2_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode errorProfile__field3_;
            /**
             * Ordinary children, null until executeAndSpecialize fills them; the fast path treats
             * any null here as not yet specialized.
             */
            @Child private CallUnaryMethodNode callNode_;
            @Child private CSVWriterBuiltins.JoinAppendData joinAppendData_;
            @Child private TruffleString.CodePointLengthNode codePointLengthNode_;
            @Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Child private TruffleStringBuilder.ToStringNode toStringNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node unicodeCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node objectStrAsTruffleStringNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node pyNumberCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            /**
             * Held as a compilation-final value rather than an adopted child because its declared
             * type is Object, not Node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;

            /**
             * Private so that nodes come only from the factory's create.
             */
            private WriteRowNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object selfValue, Object rowValue) {
                // Reads the state word once into a local so the bit test sees one consistent
                // value.
                int state_0 = this.state_0_;
                // The fast path needs both the active bit and a CSVWriter receiver. Each cached
                // child is then re-read and null-checked, so if any child is still null the call
                // falls through to specialization instead of using it.
                if ((state_0 & 0b1) != 0 /* is-active doIt(CSVWriter, Object)*/ && selfValue instanceof CSVWriter) {
                    CSVWriter selfValue_ = (CSVWriter) selfValue;
                    CallUnaryMethodNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        CSVWriterBuiltins.JoinAppendData joinAppendData__ = this.joinAppendData_;
                        if (joinAppendData__ != null) {
                            TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                            if (codePointLengthNode__ != null) {
                                TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                                if (appendStringNode__ != null) {
                                    TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                                    if (toStringNode__ != null) {
                                        // The node itself is the inlining target through which the
                                        // inlined helpers reach their state bits and reference
                                        // fields.
                                        Node inliningTarget = this;
                                        // Passes the shared inlined helper singletons together
                                        // with the cached children. doIt takes all of its helper
                                        // nodes from these arguments.
                                        return CSVWriterBuiltins.WriteRowNode.doIt(frame, selfValue_, rowValue, inliningTarget, INLINED_GET_ITER_, INLINED_GET_CLASS_, INLINED_ERROR_PROFILE_, callNode__, joinAppendData__, codePointLengthNode__, appendStringNode__, toStringNode__, INLINED_UNICODE_CHECK_NODE_, INLINED_OBJECT_STR_AS_TRUFFLE_STRING_NODE_, INLINED_PY_NUMBER_CHECK_NODE_, INLINED_NEXT_NODE_, INLINED_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reaching here means the receiver is not a CSVWriter or the caches are not ready.
                // Leaving compiled code first allows the state and children to be changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, selfValue, rowValue);
            }

            /**
             * Creates and publishes every cached child, then marks doIt active and runs it for
             * this call. Example: on the first call with a CSVWriter, state_0_ goes from 0 to 1
             * and the five child fields go from null to new nodes, so the next call takes the fast
             * path. A receiver of any other type throws and leaves the state unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object selfValue, Object rowValue) {
                int state_0 = this.state_0_;
                // Stays null unless the receiver matches; it is only read inside that branch.
                Node inliningTarget = null;
                if (selfValue instanceof CSVWriter) {
                    CSVWriter selfValue_ = (CSVWriter) selfValue;
                    inliningTarget = this;
                    {
                        // insert adopts the new node into this tree so it has a parent before it
                        // is executed.
                        CallUnaryMethodNode callNode__ = this.insert((CallUnaryMethodNode.create()));
                        // Null is the fast path's marker for a missing cache. A null result here
                        // therefore becomes an immediate error instead of leaving the node stuck
                        // on the slow path.
                        callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the stores that build the child before the store that publishes
                        // it, so another thread reading the field sees a fully built node.
                        VarHandle.storeStoreFence();
                        this.callNode_ = callNode__;
                        CSVWriterBuiltins.JoinAppendData joinAppendData__ = this.insert((JoinAppendDataNodeGen.create()));
                        joinAppendData__ = Objects.requireNonNull(joinAppendData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.joinAppendData_ = joinAppendData__;
                        TruffleString.CodePointLengthNode codePointLengthNode__ = this.insert((TruffleString.CodePointLengthNode.create()));
                        codePointLengthNode__ = Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.codePointLengthNode_ = codePointLengthNode__;
                        TruffleStringBuilder.AppendStringNode appendStringNode__ = this.insert((TruffleStringBuilder.AppendStringNode.create()));
                        appendStringNode__ = Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.appendStringNode_ = appendStringNode__;
                        TruffleStringBuilder.ToStringNode toStringNode__ = this.insert((TruffleStringBuilder.ToStringNode.create()));
                        toStringNode__ = Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toStringNode_ = toStringNode__;
                        // The active bit is set only after all five children are stored, so the
                        // fast path never sees the bit without its caches.
                        state_0 = state_0 | 0b1 /* add-active doIt(CSVWriter, Object) */;
                        this.state_0_ = state_0;
                        // Uses the local references just created rather than re-reading the
                        // fields.
                        return CSVWriterBuiltins.WriteRowNode.doIt(frame, selfValue_, rowValue, inliningTarget, INLINED_GET_ITER_, INLINED_GET_CLASS_, INLINED_ERROR_PROFILE_, callNode__, joinAppendData__, codePointLengthNode__, appendStringNode__, toStringNode__, INLINED_UNICODE_CHECK_NODE_, INLINED_OBJECT_STR_AS_TRUFFLE_STRING_NODE_, INLINED_PY_NUMBER_CHECK_NODE_, INLINED_NEXT_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // There is no case for a receiver that is not a CSVWriter; the exception carries
                // both arguments.
                throw new UnsupportedSpecializationException(this, null, selfValue, rowValue);
            }

        }
    }

    /**
     * Node for the helper that appends one field to a row's UTF-32 builder. It caches four
     * string-handling nodes of its own and borrows the raise and append-string nodes from its
     * caller.
     */
    @GeneratedBy(CSVWriterBuiltins.JoinAppendData.class)
    protected static final class JoinAppendDataNodeGen extends CSVWriterBuiltins.JoinAppendData {

        /**
         * Only bit 0 is ever set, so any non-zero value means the four children have been created.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Child private TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode_;
        @Child private TruffleStringIterator.NextNode nextNode_;
        @Child private TruffleString.ByteIndexOfCodePointNode byteIndexOfCodePointNode_;
        @Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;

        private JoinAppendDataNodeGen() {
        }

        /**
         * Has no type guard: every call either takes the cached path or specializes, so it never
         * throws UnsupportedSpecializationException itself. inliningTarget, raiseNode and
         * appendStringNode come from the calling row writer, and the boolean result is whatever
         * joinAppendData returns.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        boolean execute(Node inliningTarget, TruffleStringBuilderUTF32 sb, CSVDialect dialect, TruffleString field, boolean quoted, boolean quoteEmpty, PRaiseNode raiseNode, TruffleStringBuilder.AppendStringNode appendStringNode) {
            int state_0 = this.state_0_;
            // Tests the whole word rather than bit 0 alone, which is equivalent because no other
            // bit is ever set.
            if (state_0 != 0 /* is-active joinAppendData */) {
                TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode__ = this.createCodePointIteratorNode_;
                if (createCodePointIteratorNode__ != null) {
                    TruffleStringIterator.NextNode nextNode__ = this.nextNode_;
                    if (nextNode__ != null) {
                        TruffleString.ByteIndexOfCodePointNode byteIndexOfCodePointNode__ = this.byteIndexOfCodePointNode_;
                        if (byteIndexOfCodePointNode__ != null) {
                            TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                            if (appendCodePointNode__ != null) {
                                return CSVWriterBuiltins.JoinAppendData.joinAppendData(inliningTarget, sb, dialect, field, quoted, quoteEmpty, raiseNode, appendStringNode, createCodePointIteratorNode__, nextNode__, byteIndexOfCodePointNode__, appendCodePointNode__);
                            }
                        }
                    }
                }
            }
            // Any missing child sends the call to the interpreter so the caches can be built.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, sb, dialect, field, quoted, quoteEmpty, raiseNode, appendStringNode);
        }

        /**
         * Unlike the row writer's version this cannot fail on type. It creates the four children
         * in order, publishes each after a fence, sets the active bit last and calls
         * joinAppendData with them.
         */
        private boolean executeAndSpecialize(Node inliningTarget, TruffleStringBuilderUTF32 sb, CSVDialect dialect, TruffleString field, boolean quoted, boolean quoteEmpty, PRaiseNode raiseNode, TruffleStringBuilder.AppendStringNode appendStringNode) {
            int state_0 = this.state_0_;
            // Adopted into this helper node, so the child belongs to the helper's subtree rather
            // than to the calling row writer.
            TruffleString.CreateCodePointIteratorNode createCodePointIteratorNode__ = this.insert((TruffleString.CreateCodePointIteratorNode.create()));
            createCodePointIteratorNode__ = Objects.requireNonNull(createCodePointIteratorNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.createCodePointIteratorNode_ = createCodePointIteratorNode__;
            TruffleStringIterator.NextNode nextNode__ = this.insert((TruffleStringIterator.NextNode.create()));
            nextNode__ = Objects.requireNonNull(nextNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.nextNode_ = nextNode__;
            TruffleString.ByteIndexOfCodePointNode byteIndexOfCodePointNode__ = this.insert((TruffleString.ByteIndexOfCodePointNode.create()));
            byteIndexOfCodePointNode__ = Objects.requireNonNull(byteIndexOfCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.byteIndexOfCodePointNode_ = byteIndexOfCodePointNode__;
            TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.insert((TruffleStringBuilder.AppendCodePointNode.create()));
            appendCodePointNode__ = Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.appendCodePointNode_ = appendCodePointNode__;
            // Setting the bit after all four stores keeps the fast path from running with a
            // missing child.
            state_0 = state_0 | 0b1 /* add-active joinAppendData */;
            this.state_0_ = state_0;
            return CSVWriterBuiltins.JoinAppendData.joinAppendData(inliningTarget, sb, dialect, field, quoted, quoteEmpty, raiseNode, appendStringNode, createCodePointIteratorNode__, nextNode__, byteIndexOfCodePointNode__, appendCodePointNode__);
        }

        /**
         * Called by the row writer's specialization, giving each row writer a helper of its own.
         */
        @NeverDefault
        public static CSVWriterBuiltins.JoinAppendData create() {
            return new JoinAppendDataNodeGen();
        }

    }

    /**
     * Public factory for the multi-row writer, whose nodes take the writer and an iterable of
     * rows.
     */
    @GeneratedBy(CSVWriterBuiltins.WriteRowsNode.class)
    @SuppressWarnings({"unused", "cast", "unchecked", "unsafe", "neverDefault", "hiding", "static-method", "this-escape"})
    public static final class WriteRowsNodeFactory implements NodeFactory<WriteRowsNode> {

        // Single shared instance returned by getInstance and listed by getFactories.
        private static final WriteRowsNodeFactory WRITE_ROWS_NODE_FACTORY_INSTANCE = new WriteRowsNodeFactory();

        private WriteRowsNodeFactory() {
        }

        @Override
        public Class<WriteRowsNode> getNodeClass() {
            return WriteRowsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the writer receiver and the rows object.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public WriteRowsNode createNode(Object... arguments) {
            // Rejects any arguments, matching the single empty node signature.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<WriteRowsNode> getInstance() {
            return WRITE_ROWS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WriteRowsNode create() {
            return new WriteRowsNodeGen();
        }

        // Iterates over the rows argument with two inlined helpers and hands each row to one
        // cached single-row node; the iteration logic itself lives in WriteRowsNode's doIt.
        @GeneratedBy(CSVWriterBuiltins.WriteRowsNode.class)
        @SuppressWarnings("this-escape")
        public static final class WriteRowsNodeGen extends WriteRowsNode {

            /**
             * Bit 0 of state_0_ marks doIt active, and bits 1 and 2 go to the iterator lookup.
             */
            private static final InlineSupport.StateField STATE_0_WriteRowsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_WriteRowsNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            private static final InlineSupport.StateField STATE_1_WriteRowsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The iterator-next helper takes 24 bits of state_0_ from bit 3, that is bits 3 to 26,
             * plus the 17 low bits of state_1_. The widths match the row writer's use of the same
             * helper, but the offsets differ.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, STATE_0_WriteRowsNode_UPDATER.subUpdater(3, 24), STATE_1_WriteRowsNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
            /**
             * Row-writer node owned by this node alone, so its caches specialize on the rows
             * written through this node, independently of other row-writer nodes.
             */
            @Child private CSVWriterBuiltins.WriteRowNode writeRow_;

            private WriteRowsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object selfValue, Object rowsValue) {
                // Single read of the state word. The fast path needs bit 0 set, a CSVWriter
                // receiver and a non-null row-writer child.
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doIt(CSVWriter, Object)*/ && selfValue instanceof CSVWriter) {
                    CSVWriter selfValue_ = (CSVWriter) selfValue;
                    CSVWriterBuiltins.WriteRowNode writeRow__ = this.writeRow_;
                    if (writeRow__ != null) {
                        Node inliningTarget = this;
                        // Calls WriteRowsNode's doIt with the inlined iteration helpers and the
                        // cached row writer.
                        return doIt(frame, selfValue_, rowsValue, inliningTarget, INLINED_GET_ITER_, INLINED_NEXT_NODE_, writeRow__);
                    }
                }
                // A missing child or a receiver that is not a writer leaves compiled code before
                // any state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, selfValue, rowsValue);
            }

            /**
             * Builds the row-writer child through its factory, publishes it after a fence, sets
             * bit 0 and runs doIt. A receiver that is not a CSVWriter throws without changing
             * state.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object selfValue, Object rowsValue) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                if (selfValue instanceof CSVWriter) {
                    CSVWriter selfValue_ = (CSVWriter) selfValue;
                    inliningTarget = this;
                    {
                        // create returns a new WriteRowNodeGen, so this node's row writer starts
                        // unspecialized and specializes itself on the first row it writes.
                        CSVWriterBuiltins.WriteRowNode writeRow__ = this.insert((WriteRowNodeFactory.create()));
                        writeRow__ = Objects.requireNonNull(writeRow__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.writeRow_ = writeRow__;
                        // Set after writeRow_ is published, the same order the row writer uses, so
                        // the fast path never sees the bit without the child.
                        state_0 = state_0 | 0b1 /* add-active doIt(CSVWriter, Object)*/;
                        this.state_0_ = state_0;
                        return doIt(frame, selfValue_, rowsValue, inliningTarget, INLINED_GET_ITER_, INLINED_NEXT_NODE_, writeRow__);
                    }
                }
                // Same failure as the row writer for a receiver of the wrong type, carrying both
                // arguments.
                throw new UnsupportedSpecializationException(this, null, selfValue, rowsValue);
            }

        }
    }
}
