/*
 * Exposes NodeObjectDescriptor objects through InteropLibrary and registers the export in a static
 * initializer. Two implementations, Cached and Uncached, accept only NodeObjectDescriptor
 * instances and pass hasMembers, getMembers, readMember and isMemberReadable on to the receiver's
 * own methods. readMember and isMemberReadable also pass a GilNode. Cached creates one child
 * GilNode per message on that message's first call and marks it with bit 0 or bit 1 of its state.
 * Uncached fetches GilNode.getUncached() on every call, and hasMembers and getMembers use no GIL
 * node on either path.
 */
package com.oracle.graal.python.nodes.instrumentation;

import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnknownIdentifierException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(NodeObjectDescriptor.class)
final class NodeObjectDescriptorGen {

    static {
        // Runs when the class is initialised, so library lookups for NodeObjectDescriptor can find
        // this export.
        LibraryExport.register(NodeObjectDescriptor.class, new com.oracle.graal.python.nodes.instrumentation.NodeObjectDescriptorGen.InteropLibraryExports());
    }

    /**
     * Used only inside assertions, to check that accepted receivers do not use dynamic dispatch.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_FACTORY = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    private NodeObjectDescriptorGen() {}

    @GeneratedBy(NodeObjectDescriptor.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, NodeObjectDescriptor.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiverValue) {
            assert receiverValue instanceof NodeObjectDescriptor;
            // A new Uncached instance is returned on every call; it has no fields, so the
            // instances are interchangeable.
            InteropLibrary generatedLibrary = new Uncached();
            return generatedLibrary;
        }

        @Override
        protected InteropLibrary createCached(Object receiverValue) {
            assert receiverValue instanceof NodeObjectDescriptor;
            // Each cached library starts with state zero and no GIL nodes; they are created lazily
            // by the specialize methods.
            return new Cached();
        }

        @GeneratedBy(NodeObjectDescriptor.class)
        private static final class Cached extends InteropLibrary {

            /**
             * Bit 0 marks that readMemberGil has been created and bit 1 marks isMemberReadableGil;
             * each message specializes on its own.
             */
            @CompilationFinal private int state;
            @Child private GilNode readMemberGil;
            @Child private GilNode isMemberReadableGil;

            protected Cached() {}

            @Override
            public boolean accepts(Object receiverValue) {
                // The assertion is active only when assertions are enabled; acceptance itself is a
                // plain instanceof test.
                assert !(receiverValue instanceof NodeObjectDescriptor) || DYNAMIC_DISPATCH_FACTORY.getUncached().dispatch(receiverValue) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiverValue instanceof NodeObjectDescriptor;
            }

            @Override
            public boolean hasMembers(Object receiverValue) {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                // A cached library must be adopted into a node tree before use; the check runs
                // only with assertions enabled.
                assert assertAdopted();
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                return assertedReceiver.hasMembers();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object readMember(Object receiverValue, String memberValue) throws UnsupportedMessageException, UnknownIdentifierException {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                GilNode node_ = this.readMemberGil;
                int state_ = this.state;
                // Both the state bit and a non-null field are required; if either is missing, the
                // call falls back to specialization.
                if ((state_ & 0b1) != 0 /* is-active readMember(NodeObjectDescriptor, String, GilNode) */ && node_ != null) {
                    return assertedReceiver.readMember(memberValue, node_);
                } else {
                    // The first call, or a call racing with one, invalidates compiled code and
                    // creates the GilNode in the interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return readMemberAndSpecialize(assertedReceiver, memberValue);
                }
            }

            private Object readMemberAndSpecialize(NodeObjectDescriptor assertedReceiver, String memberValue) {
                int state_ = this.state;
                // insert adopts the new GilNode as a child of this library node.
                GilNode readMemberGil__shared = insert(GilNode.create());
                Objects.requireNonNull(readMemberGil__shared, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Ensures the GilNode is fully stored before the field holds it, so a thread that
                // sees a non-null readMemberGil gets an initialised node.
                VarHandle.storeStoreFence();
                this.readMemberGil = (readMemberGil__shared);
                state_ = state_ | 0b1 /* add-active readMember(NodeObjectDescriptor, String, GilNode) */;
                this.state = state_;
                // The first call uses the node it just created directly, without rereading the
                // field.
                return assertedReceiver.readMember(memberValue, readMemberGil__shared);
            }

            @Override
            @TruffleBoundary
            public Object getMembers(Object receiverValue, boolean includeInternalValue) throws UnsupportedMessageException {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                return assertedReceiver.getMembers(includeInternalValue);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isMemberReadable(Object receiverValue, String memberValue) {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                GilNode node_ = this.isMemberReadableGil;
                int state_ = this.state;
                // Uses bit 1, separate from readMember's bit 0, so specializing one message never
                // affects the other.
                if ((state_ & 0b10) != 0 /* is-active isMemberReadable(NodeObjectDescriptor, String, GilNode) */ && node_ != null) {
                    return assertedReceiver.isMemberReadable(memberValue, node_);
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return isMemberReadableAndSpecialize(assertedReceiver, memberValue);
                }
            }

            private boolean isMemberReadableAndSpecialize(NodeObjectDescriptor assertedReceiver, String memberValue) {
                int state_ = this.state;
                GilNode isMemberReadableGil__shared = insert(GilNode.create());
                Objects.requireNonNull(isMemberReadableGil__shared, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Same ordering as in readMember: the GilNode is stored first and the field is
                // published after, so other threads never read a partly built node.
                VarHandle.storeStoreFence();
                this.isMemberReadableGil = (isMemberReadableGil__shared);
                state_ = state_ | 0b10 /* add-active isMemberReadable(NodeObjectDescriptor, String, GilNode) */;
                this.state = state_;
                return assertedReceiver.isMemberReadable(memberValue, isMemberReadableGil__shared);
            }

        }

        @GeneratedBy(NodeObjectDescriptor.class)
        @DenyReplace
        private static final class Uncached extends InteropLibrary implements UnadoptableNode {

            protected Uncached() {}

            @Override
            @TruffleBoundary
            public boolean accepts(Object receiverValue) {
                assert !(receiverValue instanceof NodeObjectDescriptor) || DYNAMIC_DISPATCH_FACTORY.getUncached().dispatch(receiverValue) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                return receiverValue instanceof NodeObjectDescriptor;
            }

            @Override
            @TruffleBoundary
            public boolean hasMembers(Object receiverValue) {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                return assertedReceiver.hasMembers();
            }

            @Override
            @TruffleBoundary
            public Object readMember(Object receiverValue, String memberValue) {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                // The uncached GIL node is fetched on each call rather than stored, since this
                // library holds no children.
                GilNode gil = GilNode.getUncached();
                return assertedReceiver.readMember(memberValue, gil);
            }

            @Override
            @TruffleBoundary
            public Object getMembers(Object receiverValue, boolean includeInternalValue) throws UnsupportedMessageException {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                return assertedReceiver.getMembers(includeInternalValue);
            }

            @Override
            @TruffleBoundary
            public boolean isMemberReadable(Object receiverValue, String memberValue) {
                assert this.accepts(receiverValue) : "Invalid library usage. Library does not accept given receiver.";
                NodeObjectDescriptor assertedReceiver = ((NodeObjectDescriptor) (receiverValue));
                // Uses the same per-call uncached GIL node as readMember, unlike the cached path's
                // separate child nodes.
                GilNode gil = GilNode.getUncached();
                return assertedReceiver.isMemberReadable(memberValue, gil);
            }

        }

    }
}
