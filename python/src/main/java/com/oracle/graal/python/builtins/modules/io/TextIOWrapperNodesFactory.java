/*
 * Truffle nodes for two text-wrapper operations: checking whether a PTextIO is closed, and
 * flushing its pending written bytes. Each node keeps a bit set of the cases it has seen, and
 * execute tests only those cases. On a miss, execute leaves compiled code, invalidates it, and
 * executeAndSpecialize picks the matching case, records its bit and runs it. The closed-check node
 * keeps its state in its own fields. The flush node is inlined: its state bits and cache reference
 * live in a host node reached through an InlineTarget, so every call must pass that same host as
 * inliningTarget.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.io.TextIOWrapperNodes.CheckClosedNode;
import com.oracle.graal.python.builtins.modules.io.TextIOWrapperNodes.WriteFlushNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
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
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(TextIOWrapperNodes.CheckClosedNode.class)
    static final class CheckClosedNodeGen extends TextIOWrapperNodes.CheckClosedNode {

        /**
         * Updater over CheckGenericData's checkGeneric_state_0_; subUpdater(0, 2) hands the
         * inlined getattr helper the low two bits of that int.
         */
        private static final InlineSupport.StateField CHECK_GENERIC_CHECK_CLOSED_NODE_CHECK_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(CheckClosedNodeGen.CheckGenericData.lookup_(),
                        "checkGeneric_state_0_");
        /**
         * One static, stateless helper serves every node, because its state and two child
         * references are read from whichever CheckGenericData is passed as inliningTarget; passing
         * any other node would make it look up fields that node lacks.
         */
        private static final PyObjectGetAttr INLINED_CHECK_GENERIC_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectGetAttr.class, CHECK_GENERIC_CHECK_CLOSED_NODE_CHECK_GENERIC_STATE_0_UPDATER.subUpdater(0, 2),
                        InlineSupport.ReferenceField.create(CheckClosedNodeGen.CheckGenericData.lookup_(), "checkGeneric_getAttr__field1_", Node.class),
                        InlineSupport.ReferenceField.create(CheckClosedNodeGen.CheckGenericData.lookup_(), "checkGeneric_getAttr__field2_", Node.class)));

        /**
         * Seen-case bits: 0b1 open file-backed, 0b10 closed file-backed, 0b100 not file-backed.
         * Bits are only ever added, never cleared.
         */
        @CompilationFinal private int state_0_;
        /**
         * Stays null until the first call with a non-file textIO.
         */
        @Child private CheckGenericData checkGeneric_cache;

        private CheckClosedNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(VirtualFrame frame, PTextIO textIO) {
            // Read once into a local so all guards test one snapshot of the bits.
            int state_0 = state_0_;
            if (state_0 != 0) {
                // A set bit only says the case occurred before, so the guard is re-evaluated
                // against this textIO before taking the branch.
                if ((state_0 & 0b1) != 0 && (textIO.isFileIO() && !textIO.getFileIO().isClosed())) {
                    CheckClosedNode.ideal(textIO);
                    return;
                }
                if ((state_0 & 0b10) != 0 && (textIO.isFileIO() && textIO.getFileIO().isClosed())) {
                    Node inliningTarget = this;
                    CheckClosedNode.error(textIO, inliningTarget);
                    return;
                }
                if ((state_0 & 0b100) != 0) {
                    // The cache is read once and null-checked, so a missing data node falls
                    // through to specialization instead of failing.
                    CheckGenericData s2_ = checkGeneric_cache;
                    if (((s2_ != null))) {
                        if ((!textIO.isFileIO())) {
                            Node inliningTarget1 = s2_;
                            // The data node, not this node, is the inliningTarget, because the
                            // inlined getattr keeps its fields there.
                            CheckClosedNode.checkGeneric(frame, textIO, inliningTarget1, INLINED_CHECK_GENERIC_GET_ATTR_, s2_.isTrueNode_);
                            return;
                        }
                    }
                }
            }
            // Any guard miss lands here; invalidating drops compiled code so a recompile includes
            // the newly added case.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frame, textIO);
        }

        private void executeAndSpecialize(VirtualFrame frame, PTextIO textIO) {
            int state_0 = state_0_;
            // Cases are tried in the same order as in execute. A file-backed textIO is either open
            // or closed, so it always matches one of the first two cases.
            if (textIO.isFileIO() && !textIO.getFileIO().isClosed()) {
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                CheckClosedNode.ideal(textIO);
                return;
            }
            Node inliningTarget = null;
            if (textIO.isFileIO() && textIO.getFileIO().isClosed()) {
                inliningTarget = this;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                CheckClosedNode.error(textIO, inliningTarget);
                return;
            }
            Node inliningTarget1 = null;
            if ((!textIO.isFileIO())) {
                // insert adopts the data node as a child of this node, so its own children join
                // the tree and PythonLanguage and similar lookups resolve from it.
                CheckGenericData s1_ = (CheckGenericData) insert(new CheckGenericData());
                inliningTarget1 = s1_;
                PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) s1_.insert((PyObjectIsTrueNode.create()));
                // The cache initializer is declared never to return null; a null here would break
                // the null-check fast path.
                Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s1_.isTrueNode_ = isTrueNode__;
                // Fence orders the isTrueNode_ store before publishing checkGeneric_cache, so
                // another thread that sees the cache never sees a null child.
                VarHandle.storeStoreFence();
                checkGeneric_cache = s1_;
                // The bit is set only after the cache is published, so any reader that sees 0b100
                // finds either a complete data node or the null check above.
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                CheckClosedNode.checkGeneric(frame, textIO, inliningTarget1, INLINED_CHECK_GENERIC_GET_ATTR_, isTrueNode__);
                return;
            }
            // The guards split on isFileIO and isClosed, so this is reached only if those answers
            // change between the checks.
            throw new UnsupportedSpecializationException(this, null, textIO);
        }

        @NeverDefault
        public static CheckClosedNode create() {
            return new CheckClosedNodeGen();
        }

        /**
         * Holds the non-file case's per-node caches. DenyReplace keeps node rewriting from
         * swapping it out while static updaters point into its fields.
         */
        @GeneratedBy(TextIOWrapperNodes.CheckClosedNode.class)
        @DenyReplace
        private static final class CheckGenericData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * The field names must match the strings given to the updaters above, since fields are
             * located by name through lookup_.
             */
            @CompilationFinal @UnsafeAccessedField private int checkGeneric_state_0_;
            @Child @UnsafeAccessedField private Node checkGeneric_getAttr__field1_;
            @Child @UnsafeAccessedField private Node checkGeneric_getAttr__field2_;
            @Child PyObjectIsTrueNode isTrueNode_;

            CheckGenericData() {
            }

            /**
             * Returns a lookup with private access, letting the inline updaters read and write
             * these private fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }

    /**
     * Holds only the inlined form of the flush node; there is no standalone node class for it.
     */
    @GeneratedBy(TextIOWrapperNodes.WriteFlushNode.class)
    protected static final class WriteFlushNodeGen {

        /**
         * Updater over WriteflushData's writeflush_state_0_, of which the call-method helper gets
         * bits 0 to 8.
         */
        private static final InlineSupport.StateField WRITEFLUSH_WRITE_FLUSH_NODE_WRITEFLUSH_STATE_0_UPDATER = InlineSupport.StateField.create(WriteFlushNodeGen.WriteflushData.lookup_(),
                        "writeflush_state_0_");
        /**
         * Call-method helper whose nine references, including the unary to quaternary call nodes,
         * are stored in the WriteflushData passed as inliningTarget.
         */
        private static final PyObjectCallMethodObjArgs INLINED_WRITEFLUSH_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                        InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, WRITEFLUSH_WRITE_FLUSH_NODE_WRITEFLUSH_STATE_0_UPDATER.subUpdater(0, 9),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field1_", Node.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field2_", Node.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field3_", Node.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field4_", Node.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field5_", CallUnaryMethodNode.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field6_", CallBinaryMethodNode.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field7_", CallTernaryMethodNode.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field8_",
                                        CallQuaternaryMethodNode.class),
                        InlineSupport.ReferenceField.create(WriteFlushNodeGen.WriteflushData.lookup_(), "writeflush_callMethod__field9_", Node.class)));

        /**
         * The host must supply two state bits and one Node reference; each call returns a new
         * Inlined bound to that target.
         */
        @NeverDefault
        public static WriteFlushNode inline(@RequiredFields({@RequiredField(bits = 2, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TextIOWrapperNodes.WriteFlushNode.class)
        @DenyReplace
        private static final class Inlined extends WriteFlushNode implements UnadoptableNode {

            /**
             * View over the host's bits: 0b1 means no pending bytes seen, 0b10 means pending bytes
             * seen.
             */
            private final StateField state_0_;
            /**
             * Host slot for the WriteflushData, empty until the first flush with pending bytes.
             */
            private final ReferenceField<WriteFlushNodeGen.WriteflushData> writeflush_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(WriteFlushNode.class);
                // Index 0 claims the two-bit state field and index 1 the reference field, in the
                // order declared on inline.
                state_0_ = target.getState(0, 2);
                writeflush_cache = target.getReference(1, WriteFlushNodeGen.WriteflushData.class);
            }

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, PTextIO textIO) {
                // State lives in inliningTarget, so one Inlined carries no per-call data and the
                // same host must be passed on every call.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && (!textIO.hasPendingBytes())) {
                        WriteFlushNode.nothingTodo(textIO);
                        return;
                    }
                    if ((state_0 & 0b10) != 0) {
                        WriteFlushNodeGen.WriteflushData s4_ = ((WriteFlushNodeGen.WriteflushData) (writeflush_cache.get(inliningTarget)));
                        if (s4_ != null) {
                            if ((textIO.hasPendingBytes())) {
                                // The language is resolved from the adopted data node, which sits
                                // in the host's tree.
                                PythonLanguage language = PythonLanguage.get(s4_);
                                WriteFlushNode.writeflush(frame, s4_, textIO, language, INLINED_WRITEFLUSH_CALL_METHOD_);
                                return;
                            }
                        }
                    }
                }
                // Reached on a first call or an unseen case; the specialization below runs in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, textIO);
            }

            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PTextIO textIO) {
                int state_0 = state_0_.get(inliningTarget);
                // Example: a first call with no pending bytes sets state to 0b1. A later call with
                // pending bytes misses that guard, sets 0b10 giving 0b11, and both cases then stay
                // on the fast path.
                if ((!textIO.hasPendingBytes())) {
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);
                    WriteFlushNode.nothingTodo(textIO);
                    return;
                }
                PythonLanguage language = null;
                if (textIO.hasPendingBytes()) {
                    // Inserted under inliningTarget, because this Inlined node is unadoptable and
                    // cannot parent children.
                    WriteFlushNodeGen.WriteflushData s2_ = ((WriteFlushNodeGen.WriteflushData) (inliningTarget.insert(new WriteFlushNodeGen.WriteflushData())));
                    language = PythonLanguage.get(s2_);
                    // Fence makes the new node's construction visible before its reference is
                    // stored in the host.
                    VarHandle.storeStoreFence();
                    writeflush_cache.set(inliningTarget, s2_);
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    WriteFlushNode.writeflush(frame, s2_, textIO, language, INLINED_WRITEFLUSH_CALL_METHOD_);
                    return;
                }
                // The two guards are complementary, so this is reached only if hasPendingBytes
                // answers differently between them.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, textIO);
            }
        }

        @GeneratedBy(TextIOWrapperNodes.WriteFlushNode.class)
        @DenyReplace
        private static final class WriteflushData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * These names must match the strings passed to the updaters above; fields of different
             * types keep the call nodes typed.
             */
            @CompilationFinal @UnsafeAccessedField private int writeflush_state_0_;
            @Child @UnsafeAccessedField private Node writeflush_callMethod__field1_;
            @Child @UnsafeAccessedField private Node writeflush_callMethod__field2_;
            @Child @UnsafeAccessedField private Node writeflush_callMethod__field3_;
            @Child @UnsafeAccessedField private Node writeflush_callMethod__field4_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode writeflush_callMethod__field5_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode writeflush_callMethod__field6_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode writeflush_callMethod__field7_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode writeflush_callMethod__field8_;
            @Child @UnsafeAccessedField private Node writeflush_callMethod__field9_;

            WriteflushData() {
            }

            /**
             * Private-access lookup that lets the inline updaters reach these private fields by
             * name.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }

}
