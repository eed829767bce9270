/*
 * Provides a node that turns one argument into a TruffleString path by calling
 * BytesNodes.DecodeUTF8FSPathNode.doit with a set of cached helper nodes and buffer libraries.
 * execute takes a fast path when state bit 0 is set and all five cached children are present.
 * Otherwise it drops to the interpreter, and executeAndSpecialize creates, inserts and publishes
 * each child, sets the bit, then calls doit. The string cast and fs-path helpers are inlined:
 * their state lives in bit ranges of this node's state_0_ and in its own reference fields rather
 * than in separate child nodes.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyOSFSPathNode;
import com.oracle.graal.python.lib.PyOSFSPathNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {

    /**
     * Resolved once per class and shared by all instances; executeAndSpecialize uses these
     * factories to build the dispatched library children.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    @GeneratedBy(BytesNodes.DecodeUTF8FSPathNode.class)
    public static final class DecodeUTF8FSPathNodeGen extends BytesNodes.DecodeUTF8FSPathNode {

        /**
         * Handle on state_0_: bit 0 marks doit as active, and sub-updaters lend other bit ranges
         * to the inlined helpers.
         */
        private static final InlineSupport.StateField STATE_0_DecodeUTF8FSPathNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The inlined cast gets subUpdater(1, 7), meaning bits 1 through 7, plus three reference
         * fields that are looked up by name, so each string must match a field declared below
         * exactly.
         */
        private static final CastToTruffleStringNode INLINED_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_DecodeUTF8FSPathNode_UPDATER.subUpdater(1, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toString__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toString__field3_", Node.class)}));
        /**
         * The inlined fs-path helper gets bits 8 through 15 and 16 through 22, which stay clear of
         * bit 0 and the cast's bits 1 through 7, plus three reference fields, again matched by
         * name.
         */
        private static final PyOSFSPathNode INLINED_FS_PATH_ = PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(PyOSFSPathNode.class,
                        new InlineSupport.InlinableField[]{STATE_0_DecodeUTF8FSPathNode_UPDATER.subUpdater(8, 8), STATE_0_DecodeUTF8FSPathNode_UPDATER.subUpdater(16, 7),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fsPath__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fsPath__field3_", BuiltinClassProfiles.IsBuiltinObjectProfile.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fsPath__field4_", Node.class)}));

        /**
         * Compiled code treats this value as a constant, so it may only change after
         * transferToInterpreterAndInvalidate has discarded that code, as in execute.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private IndirectCallData.InteropCallData callData_;
        @Node.Child private PythonBufferAcquireLibrary bufferAcquireLib_;
        @Node.Child private PythonBufferAccessLibrary bufferLib_;
        /**
         * Only the inlined helpers read and write these fields, through the handles above; nothing
         * here touches them directly.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toString__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toString__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toString__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fsPath__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile fsPath__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fsPath__field4_;
        @Node.Child private TruffleString.FromByteArrayNode fromByteArrayNode_;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode_;

        /**
         * Private, so create is the only way to get an instance.
         */
        private DecodeUTF8FSPathNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public TruffleString execute(VirtualFrame frameValue, Object arg0Value) {
            // Read once into a local so the bit test and later decisions use one consistent value.
            int state_0 = state_0_;
            // The fast path needs bit 0 and each cached child to be non-null; any miss falls
            // through to the specializing slow path.
            if ((state_0 & 0b1) != 0 /* is-active doit */) {
                IndirectCallData.InteropCallData callData__ = this.callData_;
                if (callData__ != null) {
                    PythonBufferAcquireLibrary bufferAcquireLib__ = this.bufferAcquireLib_;
                    if (bufferAcquireLib__ != null) {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            TruffleString.FromByteArrayNode fromByteArrayNode__ = this.fromByteArrayNode_;
                            if (fromByteArrayNode__ != null) {
                                TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                                if (switchEncodingNode__ != null) {
                                    // The inlined helpers keep their state in this node's fields,
                                    // so this node itself is passed as their target.
                                    Node inliningTarget__ = this;
                                    return BytesNodes.DecodeUTF8FSPathNode.doit(frameValue, arg0Value, inliningTarget__, callData__, bufferAcquireLib__, bufferLib__, INLINED_TO_STRING_, INLINED_FS_PATH_, fromByteArrayNode__, switchEncodingNode__);
                                }
                            }
                        }
                    }
                }
            }
            // Specializing writes compilation-final state, so compiled code must be invalidated
            // before the slow path runs.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        /**
         * Builds a fresh instance of every cache on each call, then records doit as active and
         * delegates to it.
         */
        private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new child into this node's tree before it is stored.
            IndirectCallData.InteropCallData callData__ = this.insert((IndirectCallData.InteropCallData.createFor(this)));
            // A null cache is rejected here, so the fast path's null checks only fail before
            // specialization, never for a stored null.
            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the child's construction before the field store, so another thread that sees
            // the field also sees a fully built child.
            VarHandle.storeStoreFence();
            this.callData_ = callData__;
            // A dispatched library built with a limit of 3 caches specializations for up to three
            // receiver kinds before falling back to a generic one.
            PythonBufferAcquireLibrary bufferAcquireLib__ = this.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferAcquireLib_ = bufferAcquireLib__;
            PythonBufferAccessLibrary bufferLib__ = this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib__;
            TruffleString.FromByteArrayNode fromByteArrayNode__ = this.insert((TruffleString.FromByteArrayNode.create()));
            Objects.requireNonNull(fromByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromByteArrayNode_ = fromByteArrayNode__;
            TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert((TruffleString.SwitchEncodingNode.create()));
            Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode_ = switchEncodingNode__;
            // The bit is set only after all five children are stored, so a fast path that sees the
            // bit also finds the children.
            state_0 = state_0 | 0b1 /* add-active doit */;
            state_0_ = state_0;
            // The first call gets its result from the same doit with the newly built caches, so
            // the result matches what the fast path returns on later calls.
            return BytesNodes.DecodeUTF8FSPathNode.doit(frameValue, arg0Value, inliningTarget__, callData__, bufferAcquireLib__, bufferLib__, INLINED_TO_STRING_, INLINED_FS_PATH_, fromByteArrayNode__, switchEncodingNode__);
        }

        /**
         * Marked NeverDefault because it always returns a new instance and never null.
         */
        @NeverDefault
        public static BytesNodes.DecodeUTF8FSPathNode create() {
            return new DecodeUTF8FSPathNodeGen();
        }
    }
}
