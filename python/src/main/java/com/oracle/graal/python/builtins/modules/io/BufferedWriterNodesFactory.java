/*
 * Builds the executable nodes behind buffered-writer writes and flushes: a write node, an
 * inlinable raw-write node and a flush node. Each node packs its specialization flags and the
 * state bits of its inlined helper nodes into int state fields. On a call it takes a fast path
 * when those flags and its cached children are set, and otherwise drops to the interpreter,
 * creates and installs the children, sets the flag and runs the operation. The write node owns a
 * flush node and a raw seek node and embeds a raw-write node, and the flush node embeds its own
 * raw-write node. The raw-write node chooses, per call, between a file-IO route run with a GIL
 * node and a generic route using method-call and size-conversion helpers, based on hasFileIORaw().
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.io.AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError;
import com.oracle.graal.python.builtins.modules.io.BufferedIONodes.RawSeekNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIONodesFactory.RawSeekNodeGen;
import com.oracle.graal.python.builtins.modules.io.BufferedWriterNodes.FlushUnlockedNode;
import com.oracle.graal.python.builtins.modules.io.BufferedWriterNodes.RawWriteNode;
import com.oracle.graal.python.builtins.modules.io.BufferedWriterNodes.WriteNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes.GetArgsNode;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode.Lazy;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node classes; it has no instances, only nested classes and one shared library
 * factory.
 */
@GeneratedBy(BufferedWriterNodes.class)
public final class BufferedWriterNodesFactory {

    /**
     * Resolved once and shared by every write node; each write node makes its own dispatched
     * library from it on first specialization.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Write node with a single specialization whose work is done by the inherited
     * bufferedWriterWrite; this class only caches the children and inlined helpers that method
     * needs.
     */
    @GeneratedBy(BufferedWriterNodes.WriteNode.class)
    static final class WriteNodeGen extends WriteNode {

        /**
         * Bit 0 of state0 marks the write specialization as active; the higher bits are handed out
         * to the inlined helpers declared below.
         */
        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state0");
        /**
         * Uses bit 1 of state0 (offset 1, width 1) and keeps its node in raiseBlockingIOErrorNode.
         */
        private static final LazyRaiseBlockingIOError INLINED_RAISE_BLOCKING_IO_ERROR = AbstractBufferedIOBuiltinsFactory.LazyRaiseBlockingIOErrorNodeGen.inline(InlineTarget.create(LazyRaiseBlockingIOError.class, STATE_0_UPDATER.subUpdater(1, 1), ReferenceField.create(MethodHandles.lookup(), "raiseBlockingIOErrorNode", Node.class)));
        /**
         * Takes 17 bits, from bit 2 through bit 18, and three reference fields of this class, so
         * the field names here must match the declarations below exactly.
         */
        private static final IsBuiltinObjectProfile INLINED_IS_BUILTIN_CLASS_PROFILE = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, STATE_0_UPDATER.subUpdater(2, 17), ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfileNode", Node.class), ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfileRegisteredClassNode", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfileIsSubtypeNode", IsSubtypeNode.class)));
        /**
         * Takes the 5 bits from 19 through 23, the width that RawWriteNodeGen.inline demands, plus
         * the three reference fields the inlined raw-write node reads by index.
         */
        private static final RawWriteNode INLINED_RAW_WRITE_NODE = RawWriteNodeGen.inline(InlineTarget.create(RawWriteNode.class, STATE_0_UPDATER.subUpdater(19, 5), ReferenceField.create(MethodHandles.lookup(), "rawWriteGilNode", GilNode.class), ReferenceField.create(MethodHandles.lookup(), "rawWriteConstructAndRaiseNode", PConstructAndRaiseNode.class), ReferenceField.create(MethodHandles.lookup(), "rawWriteExtraNode", Node.class)));
        /**
         * Takes bits 24 through 30; 24 + 7 = 31, so state0 has one spare bit and any new inlined
         * helper must go into state1.
         */
        private static final GetArgsNode INLINED_GET_ARGS_NODE = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineTarget.create(GetArgsNode.class, STATE_0_UPDATER.subUpdater(24, 7), ReferenceField.create(MethodHandles.lookup(), "getArgsStringNode", TruffleString.FromJavaStringNode.class), ReferenceField.create(MethodHandles.lookup(), "getArgsNode", Node.class), ReferenceField.create(MethodHandles.lookup(), "getArgsInteropLibrary", InteropLibrary.class), ReferenceField.create(MethodHandles.lookup(), "getArgsSwitchEncodingNode", TruffleString.SwitchEncodingNode.class)));
        /**
         * A second state word is needed because state0 is nearly full.
         */
        private static final StateField STATE_1_UPDATER = StateField.create(MethodHandles.lookup(), "state1");
        /**
         * Takes the low 10 bits of state1.
         */
        private static final GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineTarget.create(GetItemScalarNode.class, STATE_1_UPDATER.subUpdater(0, 10), ReferenceField.create(MethodHandles.lookup(), "getItemScalarFirstNode", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItemScalarSecondNode", Node.class)));

        /**
         * Read once per call and written only on the interpreter path, which is why it is
         * compilation-final.
         */
        @CompilationFinal @UnsafeAccessedField private int state0;
        @CompilationFinal @UnsafeAccessedField private int state1;

        /**
         * Set by executeAndSpecialize; a null value sends the call back to specialization.
         */
        @Child private PythonBufferAccessLibrary bufferLib;
        @Child @UnsafeAccessedField private Node raiseBlockingIOErrorNode;
        @Child @UnsafeAccessedField private Node isBuiltinClassProfileNode;
        @Child @UnsafeAccessedField private GetRegisteredClassNode isBuiltinClassProfileRegisteredClassNode;
        @Child @UnsafeAccessedField private IsSubtypeNode isBuiltinClassProfileIsSubtypeNode;
        /**
         * Shared with the inherited write method, which receives it as an argument rather than
         * reading the field.
         */
        @Child private RawSeekNode rawSeekNode;
        @Child @UnsafeAccessedField private GilNode rawWriteGilNode;
        @Child @UnsafeAccessedField private PConstructAndRaiseNode rawWriteConstructAndRaiseNode;
        @Child @UnsafeAccessedField private Node rawWriteExtraNode;
        /**
         * A separate flush node child, distinct from the one a standalone FlushUnlockedNodeGen
         * would be.
         */
        @Child private FlushUnlockedNode flushUnlockedNode;
        @Child @UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsStringNode;
        @Child @UnsafeAccessedField private Node getArgsNode;
        @Child @UnsafeAccessedField private InteropLibrary getArgsInteropLibrary;
        @Child @UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsSwitchEncodingNode;
        @Child @UnsafeAccessedField private Node getItemScalarFirstNode;
        @Child @UnsafeAccessedField private Node getItemScalarSecondNode;

        private WriteNodeGen() {
        }

        /**
         * Runs the cached specialization only when the active bit is set and all three cached
         * children are non-null; any of them missing means specialization has not finished, so the
         * call falls through to the slow path.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public int execute(VirtualFrame frameValue, Node inliningTarget, PBuffered selfValue, Object objValue) {
            int state_0 = state0;
            if ((state_0 & 0b1) != 0 /* is-active bufferedWriterWrite */) {
                PythonBufferAccessLibrary bufferLibUnshared = this.bufferLib;
                if (bufferLibUnshared != null) {
                    RawSeekNode rawSeekNodeShared = this.rawSeekNode;
                    if (rawSeekNodeShared != null) {
                        FlushUnlockedNode flushUnlockedNodeShared = this.flushUnlockedNode;
                        if (flushUnlockedNodeShared != null) {
                            int result;
                            // Passes this node along with inliningTarget because the inlined
                            // helpers keep their state and children in this node's fields.
                            result = bufferedWriterWrite(frameValue, inliningTarget, selfValue, objValue, this, bufferLibUnshared, INLINED_RAISE_BLOCKING_IO_ERROR, INLINED_IS_BUILTIN_CLASS_PROFILE, rawSeekNodeShared, INLINED_RAW_WRITE_NODE, flushUnlockedNodeShared, INLINED_GET_ARGS_NODE, INLINED_GET_ITEM_SCALAR_NODE);
                            return result;
                        }
                    }
                }
            }
            // Discards compiled code before specializing, since the state word and children are
            // about to change and compiled code assumed the old values.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, selfValue, objValue);
        }

        /**
         * Creates fresh children on every call, even if some were already set, then sets the
         * active bit; with a single specialization there is no guard to check. The outcome is the
         * same as the fast path but on newly installed nodes.
         */
        private int executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PBuffered selfValue, Object objValue) {
            int state_0 = state0;
            // A dispatched library with limit 3 caches up to three receiver kinds before switching
            // to a generic lookup.
            PythonBufferAccessLibrary bufferLibInstance__0 = (PythonBufferAccessLibrary) insert((PYTHON_BUFFER_ACCESS_LIBRARY.createDispatched(3)));
            Objects.requireNonNull(bufferLibInstance__0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the writes that set up the new child before the field store that
            // publishes it, so a thread reading a non-null field sees a complete node.
            VarHandle.storeStoreFence();
            this.bufferLib = bufferLibInstance__0;
            RawSeekNode rawSeekNodeInstance__0 = (RawSeekNode) insert((RawSeekNodeGen.create()));
            Objects.requireNonNull(rawSeekNodeInstance__0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.rawSeekNode = rawSeekNodeInstance__0;
            FlushUnlockedNode flushUnlockedNodeInstance__0 = (FlushUnlockedNode) insert((FlushUnlockedNodeGen.create()));
            Objects.requireNonNull(flushUnlockedNodeInstance__0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.flushUnlockedNode = flushUnlockedNodeInstance__0;
            // The state bit is written only after all three children are stored, so a fast-path
            // reader that sees the bit also finds the children, and the null checks there cover
            // the remaining window.
            state_0 = state_0 | 0b1 /* add-active bufferedWriterWrite */;
            state0 = state_0;
            int result = bufferedWriterWrite(frameValue, inliningTarget, selfValue, objValue, this, bufferLibInstance__0, INLINED_RAISE_BLOCKING_IO_ERROR, INLINED_IS_BUILTIN_CLASS_PROFILE, rawSeekNodeInstance__0, INLINED_RAW_WRITE_NODE, flushUnlockedNodeInstance__0, INLINED_GET_ARGS_NODE, INLINED_GET_ITEM_SCALAR_NODE);
            return result;
        }

        /**
         * Each call returns a new, unadopted node; the caller must insert it into a tree before
         * executing it.
         */
        @NeverDefault
        public static WriteNode create() {
            return new WriteNodeGen();
        }
    }

    /**
     * Provides only an inlined form of the raw-write node, whose state lives in fields of the node
     * that embeds it.
     */
    @GeneratedBy(BufferedWriterNodes.RawWriteNode.class)
    static final class RawWriteNodeGen {

        /**
         * State word of the per-node data object used by the generic route, not the host's state.
         */
        private static final StateField BUFFEREDWRITER_RAW_WRITE_STATE_0_UPDATER = StateField.create(BufferedwriterRawWriteData.lookup(), "state0");
        /**
         * Takes bits 0 through 8 of the data object's state0 and its nine callMethodNode fields.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD = PyObjectCallMethodObjArgsNodeGen.inline(InlineTarget.create(PyObjectCallMethodObjArgs.class, BUFFEREDWRITER_RAW_WRITE_STATE_0_UPDATER.subUpdater(0, 9), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode1", Node.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode2", Node.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode3", Node.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode4", Node.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode5", CallUnaryMethodNode.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode6", CallBinaryMethodNode.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode7", CallTernaryMethodNode.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode8", CallQuaternaryMethodNode.class), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "callMethodNode9", Node.class)));
        private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class, BUFFEREDWRITER_RAW_WRITE_STATE_0_UPDATER.subUpdater(9, 5), ReferenceField.create(BufferedwriterRawWriteData.lookup(), "asSizeNode1", Node.class)));
        /**
         * Uses bit 14, after the size node's bits 9 through 13, so the data object's state0 uses
         * 15 bits.
         */
        private static final PRaiseNode INLINED_LAZY_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, BUFFEREDWRITER_RAW_WRITE_STATE_0_UPDATER.subUpdater(14, 1)));

        /**
         * The host must supply a 5-bit state field and references typed GilNode,
         * PConstructAndRaiseNode and Node, in that order, because Inlined reads them by index.
         */
        @NeverDefault
        public static RawWriteNode inline(@RequiredField(bits = 5, value = StateField.class) @RequiredField(value = ReferenceField.class, type = GilNode.class) @RequiredField(value = ReferenceField.class, type = PConstructAndRaiseNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Extra child holder for the generic route, kept in the host's third reference field so
         * that the route's many helper nodes do not each need a field in the host.
         */
        @GeneratedBy(BufferedWriterNodes.RawWriteNode.class)
        @DenyReplace
        private static final class BufferedwriterRawWriteData extends Node implements SpecializationDataNode {

            /**
             * Holds the state bits of the helpers declared in RawWriteNodeGen, not the host's
             * raw-write bits.
             */
            @CompilationFinal @UnsafeAccessedField private int state0;
            @Child @UnsafeAccessedField private Node callMethodNode1;
            @Child @UnsafeAccessedField private Node callMethodNode2;
            @Child @UnsafeAccessedField private Node callMethodNode3;
            @Child @UnsafeAccessedField private Node callMethodNode4;
            @Child @UnsafeAccessedField private CallUnaryMethodNode callMethodNode5;
            @Child @UnsafeAccessedField private CallBinaryMethodNode callMethodNode6;
            @Child @UnsafeAccessedField private CallTernaryMethodNode callMethodNode7;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodNode8;
            @Child @UnsafeAccessedField private Node callMethodNode9;
            @Child @UnsafeAccessedField private Node asSizeNode1;

            BufferedwriterRawWriteData() {
            }

            /**
             * Gives the static field accessors access to this class's private fields.
             */
            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * One instance is stored in a static field and shared by every host node, so it must hold
         * no per-call data; all mutable state is read and written through the host passed as
         * inliningTarget.
         */
        @GeneratedBy(BufferedWriterNodes.RawWriteNode.class)
        @DenyReplace
        private static final class Inlined extends RawWriteNode implements UnadoptableNode {

            /**
             * Five host bits: bit 0 file-IO route, bit 1 generic route, bit 2 error profile, bit 3
             * lazy construct-and-raise, bit 4 raise node.
             */
            private final StateField state0;
            private final ReferenceField<GilNode> fileIOGil;
            private final ReferenceField<PConstructAndRaiseNode> fileIOConstructAndRaiseNode;
            /**
             * Null until the generic route is first specialized for this host.
             */
            private final ReferenceField<BufferedwriterRawWriteData> rawWriteCache;
            private final InlinedBranchProfile fileIOErrorProfile;
            private final Lazy fileIOConstructAndRaiseLazy;
            private final PRaiseNode fileIORaiseNode;

            /**
             * Index 0 of the target is the state field, so the three references start at index 1.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(RawWriteNode.class);
                this.state0 = target.getState(0, 5);
                this.fileIOGil = target.getReference(1, GilNode.class);
                this.fileIOConstructAndRaiseNode = target.getReference(2, PConstructAndRaiseNode.class);
                this.rawWriteCache = target.getReference(3, BufferedwriterRawWriteData.class);
                // The nested helpers get bits 2, 3 and 4 of the same 5-bit field.
                this.fileIOErrorProfile = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state0.subUpdater(2, 1)));
                this.fileIOConstructAndRaiseLazy = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(Lazy.class, state0.subUpdater(3, 1), fileIOConstructAndRaiseNode));
                this.fileIORaiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state0.subUpdater(4, 1)));
            }

            /**
             * Both routes can be active at once, so each call checks hasFileIORaw() again and runs
             * the route whose cached pieces exist and whose guard holds; otherwise it specializes.
             */
            @Override
            public int execute(VirtualFrame frameValue, Node inliningTarget, PBuffered selfValue, byte[] data, int dataLen) {
                int state_0 = state0.get(inliningTarget);
                // If neither route bit is set, the call goes straight to specialization.
                if ((state_0 & 0b11) != 0 /* is-active bufferedwriterRawWriteFileIO || bufferedwriterRawWrite */) {
                    if ((state_0 & 0b1) != 0 /* is-active bufferedwriterRawWriteFileIO */) {
                        GilNode fileIOGilValue = this.fileIOGil.get(inliningTarget);
                        // The null check covers a reader that sees the route bit before the GIL
                        // node is visible.
                        if (fileIOGilValue != null && selfValue.hasFileIORaw()) {
                            PythonContext contextValue = PythonContext.get(inliningTarget);
                            // Checks, when assertions are on, that the state and reference fields
                            // really belong to this host.
                            assert InlineSupport.validate(inliningTarget, state0, state0, new InlinableField[]{this.fileIOConstructAndRaiseNode, this.state0});
                            int result;
                            result = bufferedwriterRawWriteFileIO(frameValue, inliningTarget, selfValue, data, dataLen, contextValue, fileIOErrorProfile, fileIOGilValue, fileIOConstructAndRaiseLazy, fileIORaiseNode);
                            return result;
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active bufferedwriterRawWrite */) {
                        BufferedwriterRawWriteData s1_ = ((BufferedwriterRawWriteData) rawWriteCache.get(inliningTarget));
                        if (s1_ != null) {
                            // This guard is the opposite of the file-IO guard, so for a given
                            // buffer only one route applies.
                            if (!selfValue.hasFileIORaw()) {
                                // The language comes from the data node because that node sits in
                                // the tree.
                                PythonLanguage languageValue = PythonLanguage.get(s1_);
                                int result;
                                result = bufferedwriterRawWrite(frameValue, s1_, selfValue, data, dataLen, languageValue, INLINED_CALL_METHOD, INLINED_AS_SIZE_NODE, INLINED_LAZY_RAISE_NODE);
                                return result;
                            }
                        }
                    }
                }
                // Reached when the needed route is not yet active or its cached node is missing,
                // so compiled code is dropped before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, selfValue, data, dataLen);
            }

            /**
             * Adds the route matching the buffer, keeping the route bit already set. For example,
             * a write on a file-IO buffer followed by one on another buffer leaves state bits
             * 0b11.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PBuffered selfValue, byte[] data, int dataLen) {
                int state_0 = state0.get(inliningTarget);
                if (selfValue.hasFileIORaw()) {
                    PythonContext contextValue = PythonContext.get(inliningTarget);
                    // The GIL node is inserted under the host, since Inlined cannot adopt children
                    // itself.
                    GilNode fileIOGilInstance__0 = (GilNode) inliningTarget.insert((GilNode.create()));
                    Objects.requireNonNull(fileIOGilInstance__0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    fileIOGil.set(inliningTarget, fileIOGilInstance__0);
                    state_0 = state_0 | 0b1 /* add-active bufferedwriterRawWriteFileIO */;
                    state0.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state0, state0, new InlinableField[]{this.fileIOConstructAndRaiseNode, this.state0});
                    return bufferedwriterRawWriteFileIO(frameValue, inliningTarget, selfValue, data, dataLen, contextValue, fileIOErrorProfile, fileIOGilInstance__0, fileIOConstructAndRaiseLazy, fileIORaiseNode);
                }
                // Reached only when the buffer has no file-IO raw.
                PythonLanguage languageValue = null;
                if (!selfValue.hasFileIORaw()) {
                    // A new data node is created on each specialization of this route, replacing
                    // any earlier one in the host's reference field.
                    BufferedwriterRawWriteData s1_ = (BufferedwriterRawWriteData) inliningTarget.insert(new BufferedwriterRawWriteData());
                    languageValue = PythonLanguage.get(s1_);
                    VarHandle.storeStoreFence();
                    rawWriteCache.set(inliningTarget, s1_);
                    // As in the file-IO branch, the reference is stored before the bit, and the
                    // fast path's null check covers the gap.
                    state_0 = state_0 | 0b10 /* add-active bufferedwriterRawWrite */;
                    state0.set(inliningTarget, state_0);
                    return bufferedwriterRawWrite(frameValue, s1_, selfValue, data, dataLen, languageValue, INLINED_CALL_METHOD, INLINED_AS_SIZE_NODE, INLINED_LAZY_RAISE_NODE);
                }
                // Thrown when neither route's guard holds for the arguments.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, selfValue, data, dataLen);
            }
        }
    }

    /**
     * Flush node with one specialization; the inherited bufferedwriterFlushUnlocked does the work
     * using the inlined helpers and a cached raw seek node.
     */
    @GeneratedBy(BufferedWriterNodes.FlushUnlockedNode.class)
    static final class FlushUnlockedNodeGen extends FlushUnlockedNode {

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state0");
        /**
         * Bit 0 of state0 marks the flush specialization; this helper uses bit 1.
         */
        private static final LazyRaiseBlockingIOError INLINED_RAISE_BLOCKING_IO_ERROR = AbstractBufferedIOBuiltinsFactory.LazyRaiseBlockingIOErrorNodeGen.inline(InlineTarget.create(LazyRaiseBlockingIOError.class, STATE_0_UPDATER.subUpdater(1, 1), ReferenceField.create(MethodHandles.lookup(), "raiseBlockingIOErrorNode", Node.class)));
        /**
         * Takes bits 2 through 6, the 5 bits the raw-write node needs, so this class's state0 uses
         * 7 bits.
         */
        private static final RawWriteNode INLINED_RAW_WRITE_NODE = RawWriteNodeGen.inline(InlineTarget.create(RawWriteNode.class, STATE_0_UPDATER.subUpdater(2, 5), ReferenceField.create(MethodHandles.lookup(), "rawWriteGilNode", GilNode.class), ReferenceField.create(MethodHandles.lookup(), "rawWriteConstructAndRaiseNode", PConstructAndRaiseNode.class), ReferenceField.create(MethodHandles.lookup(), "rawWriteExtraNode", Node.class)));

        @CompilationFinal @UnsafeAccessedField private int state0;

        @Child @UnsafeAccessedField private Node raiseBlockingIOErrorNode;
        @Child @UnsafeAccessedField private GilNode rawWriteGilNode;
        @Child @UnsafeAccessedField private PConstructAndRaiseNode rawWriteConstructAndRaiseNode;
        @Child @UnsafeAccessedField private Node rawWriteExtraNode;
        /**
         * The only cached child that specialization creates; the inlined helpers need no setup.
         */
        @Child private RawSeekNode rawSeekNode;

        private FlushUnlockedNodeGen() {
        }

        /**
         * Unlike the write node, flush takes no inlining target and always passes itself to the
         * helpers that store their state here.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(VirtualFrame frameValue, PBuffered selfValue) {
            int state_0 = state0;
            // Needs both the active bit and the seek node; if either is missing, the call
            // specializes.
            if ((state_0 & 0b1) != 0 /* is-active bufferedwriterFlushUnlocked */) {
                RawSeekNode rawSeekNodeShared = this.rawSeekNode;
                if (rawSeekNodeShared != null) {
                    bufferedwriterFlushUnlocked(frameValue, selfValue, this, INLINED_RAISE_BLOCKING_IO_ERROR, INLINED_RAW_WRITE_NODE, rawSeekNodeShared);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, selfValue);
        }

        /**
         * Replaces the seek node on every slow-path call, then marks the specialization active and
         * flushes with the new node.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, PBuffered selfValue) {
            int state_0 = state0;
            RawSeekNode rawSeekNodeInstance__0 = (RawSeekNode) insert((RawSeekNodeGen.create()));
            Objects.requireNonNull(rawSeekNodeInstance__0, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.rawSeekNode = rawSeekNodeInstance__0;
            // Set after the seek node is published, matching the order the fast path checks.
            state_0 = state_0 | 0b1 /* add-active bufferedwriterFlushUnlocked */;
            state0 = state_0;
            bufferedwriterFlushUnlocked(frameValue, selfValue, this, INLINED_RAISE_BLOCKING_IO_ERROR, INLINED_RAW_WRITE_NODE, rawSeekNodeInstance__0);
        }

        /**
         * Each call returns a new unadopted node, which the write node inserts as its
         * flushUnlockedNode child.
         */
        @NeverDefault
        public static FlushUnlockedNode create() {
            return new FlushUnlockedNodeGen();
        }
    }
}
