/*
 * Runs one SSL operation on a socket object and chooses between two strategies. If the object
 * wraps a real socket, it uses the socket path with a GIL node; otherwise it works through
 * in-memory buffers. The node is inlined into its caller, so all of its state lives in fields the
 * caller owns and is reached through `inliningTarget`. Four state bits are used: bit 0 marks the
 * socket path as used, bit 1 the memory path, and bits 2 and 3 go to the two inlined raise
 * helpers. The first call of each kind goes through `executeAndSpecialize`, which sets the bit and
 * creates the GIL node when needed.
 */
package com.oracle.graal.python.builtins.objects.ssl;

import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.util.Objects;

@GeneratedBy(SSLOperationNode.class)
public final class SSLOperationNodeGen {

    @NeverDefault
    public static SSLOperationNode inline(@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 4) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = PConstructAndRaiseNode.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GilNode.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(SSLOperationNode.class)
    @DenyReplace
    private static final class Inlined extends SSLOperationNode implements UnadoptableNode {

        /**
         * The slice of the caller's state bits (4 bits) reserved for this node.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<PConstructAndRaiseNode> constructAndRaiseNode_field1_;
        /**
         * Caller-owned slot holding the GIL node used only by the socket path; it stays null until
         * that path is first taken.
         */
        private final InlineSupport.ReferenceField<GilNode> socket_gil_;
        private final PConstructAndRaiseNode.Lazy constructAndRaiseNode;
        private final PRaiseNode raiseNode;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(SSLOperationNode.class);
            // Claims state bits 0 to 3. The ordering matters, because the two raise helpers below
            // are assigned sub-slices 2 and 3 of this same field.
            this.state_0_ = target.getState(0, 4);
            this.constructAndRaiseNode_field1_ = target.getReference(1, PConstructAndRaiseNode.class);
            this.socket_gil_ = target.getReference(2, GilNode.class);
            // Bit 2 records whether the construct-and-raise node has been created, and reference
            // index 1 stores it.
            this.constructAndRaiseNode = PConstructAndRaiseNodeGen.LazyNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            state_0_.subUpdater(2, 1),
                            constructAndRaiseNode_field1_));
            // Bit 3 is the only state this raise helper needs, so it uses no reference field.
            this.raiseNode = PRaiseNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PRaiseNode.class,
                            state_0_.subUpdater(3, 1)));
        }

        @Override
        protected void execute(VirtualFrame frameValue, Node inliningTarget, PSSLSocket arg1Value, ByteBuffer arg2Value, ByteBuffer arg3Value, SSLOperation arg4Value) {
            // The state is read from the caller's node, not from this object, because the same
            // `Inlined` instance serves through whatever `inliningTarget` is passed.
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b11) != 0 /* is-active doSocket(VirtualFrame, Node, PSSLSocket, ByteBuffer, ByteBuffer, SSLOperation) || doMemory(VirtualFrame, Node, PSSLSocket, ByteBuffer, ByteBuffer, SSLOperation) */) {
                if ((state_0 & 0b1) != 0 /* is-active doSocket(VirtualFrame, Node, PSSLSocket, ByteBuffer, ByteBuffer, SSLOperation) */) {
                    // A null GIL node means the socket path was never set up for this target, so
                    // the call goes on to the memory check or to specialization.
                    GilNode gil__ = (GilNode) this.socket_gil_.get(inliningTarget);
                    if (gil__ != null) {
                        // `getSocket()` is checked again on each call, since one node can see both
                        // socket-backed and memory-backed objects.
                        if (arg1Value.getSocket() != null) {
                            SSLOperationNode.doSocket(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value, arg4Value, gil__, constructAndRaiseNode, raiseNode);
                            return;
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doMemory(VirtualFrame, Node, PSSLSocket, ByteBuffer, ByteBuffer, SSLOperation) */) {
                    // The memory path runs only for objects without a socket and needs no cached
                    // node.
                    if (arg1Value.getSocket() == null) {
                        SSLOperationNode.doMemory(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value, arg4Value, constructAndRaiseNode, raiseNode);
                        return;
                    }
                }
            }
            // Reached on the first call, or when the object's kind has no active bit yet; it
            // invalidates compiled code before specializing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value, arg4Value);
        }

        private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PSSLSocket arg1Value, ByteBuffer arg2Value, ByteBuffer arg3Value, SSLOperation arg4Value) {
            int state_0 = state_0_.get(inliningTarget);
            // Socket-backed objects take priority, which mirrors the order of the checks on the
            // fast path.
            if (arg1Value.getSocket() != null) {
                // The GIL node is adopted as a child of the caller's node, since this inlined node
                // cannot own children.
                GilNode gil__ = (GilNode) inliningTarget.insert((GilNode.create()));
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes sure the new node is fully stored before its reference, and then the state
                // bit, become visible to other readers of the fast path.
                VarHandle.storeStoreFence();
                this.socket_gil_.set(inliningTarget, gil__);
                // The bit is set only after the GIL node is stored, so a fast-path reader that
                // sees bit 0 also finds a non-null GIL node.
                state_0 = state_0 | 0b1 /* add-active doSocket(VirtualFrame, Node, PSSLSocket, ByteBuffer, ByteBuffer, SSLOperation) */;
                state_0_.set(inliningTarget, state_0);
                SSLOperationNode.doSocket(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value, arg4Value, gil__, constructAndRaiseNode, raiseNode);
                return;
            }
            // Setting bit 1 leaves bit 0 in place, so a node that has seen both kinds keeps both
            // paths active.
            if (arg1Value.getSocket() == null) {
                state_0 = state_0 | 0b10 /* add-active doMemory(VirtualFrame, Node, PSSLSocket, ByteBuffer, ByteBuffer, SSLOperation) */;
                state_0_.set(inliningTarget, state_0);
                SSLOperationNode.doMemory(frameValue, inliningTarget, arg1Value, arg2Value, arg3Value, arg4Value, constructAndRaiseNode, raiseNode);
                return;
            }
            // Raised only if neither `getSocket()` check matched.
            throw new UnsupportedSpecializationException(this, null, inliningTarget, arg1Value, arg2Value, arg3Value, arg4Value);
        }

    }

}
