/*
 * Connects PException to the Truffle interop protocol: a static initializer registers an
 * InteropLibrary export whose eleven listed messages are answered by methods of PException, while
 * messages outside that set are forwarded to the object held in the receiver's pythonException
 * field. There are two implementations. The uncached one passes uncached helper nodes and profiles
 * into each call behind a boundary. The cached node lazily creates and adopts its helper nodes on
 * the first use of each message. The cached node records which messages are set up as bits of one
 * int, state_0_, which inlined helper nodes and profiles also use for their own state; each fast
 * path reads that int and otherwise falls back to a specialize method that fills fields, sets the
 * bit and then performs the call.
 */
package com.oracle.graal.python.runtime.exception;

import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.interop.ExceptionType;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.Library;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.source.SourceSection;
import com.oracle.truffle.api.utilities.FinalBitSet;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PException.class)
final class PExceptionGen {

    /**
     * Resolved once and reused to build the message bit set, to wrap both exports as delegates,
     * and to create the libraries for the delegate object and for getExceptionType and
     * getExceptionExitStatus.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);
    /**
     * Used only inside assertions, to check that an accepted PException receiver has no dynamic
     * dispatch.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    static {
        // Registration runs when this class is initialized, binding the export below to PException
        // receivers so that interop lookups on a PException find it.
        LibraryExport.register(PException.class, new InteropLibraryExports());
    }

    /**
     * Never instantiated; the class only carries the static registration and the nested export.
     */
    private PExceptionGen() {
    }

    /**
     * Hands out the two InteropLibrary implementations for PException; both are wrapped through
     * createDelegate so that messages absent from ENABLED_MESSAGES are sent to the pythonException
     * delegate instead of to InteropLibrary defaults.
     */
    @GeneratedBy(PException.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        /**
         * Names exactly the messages implemented by Uncached and Cached; a message overridden
         * below but left out of this set would be routed to the delegate rather than to the
         * override.
         */
        static final FinalBitSet ENABLED_MESSAGES = createMessageBitSet(INTEROP_LIBRARY_, "isException", "throwException", "hasSourceLocation", "getSourceLocation", "getExceptionType",
                        "isExceptionIncompleteSource",
                        "hasExceptionMessage", "getExceptionMessage", "getExceptionExitStatus", "hasExceptionCause", "getExceptionCause");

        private InteropLibraryExports() {
            // Binds this export to InteropLibrary as the library and PException as the receiver
            // class.
            super(InteropLibrary.class, PException.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // The receiver is only checked, not kept, so the resulting uncached library serves any
            // PException.
            assert receiver instanceof PException;
            InteropLibrary uncached = (InteropLibrary) createDelegate(INTEROP_LIBRARY_, new Uncached());
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PException;
            // The receiver is handed to Cached so that it can build a library for this receiver's
            // pythonException, which later limits what the cached instance accepts.
            return (InteropLibrary) createDelegate(INTEROP_LIBRARY_, new Cached(receiver));
        }

        /**
         * Holds no per-receiver or per-call state: every message runs behind a TruffleBoundary
         * with getUncached helpers, and DenyReplace plus UnadoptableNode keep the instance from
         * being replaced or adopted into a node tree.
         */
        @GeneratedBy(PException.class)
        @DenyReplace
        private static final class Uncached extends InteropLibrary implements LibraryExport.DelegateExport, UnadoptableNode {

            protected Uncached() {
            }

            @Override
            public FinalBitSet getDelegateExportMessages() {
                return ENABLED_MESSAGES;
            }

            @Override
            public Object readDelegateExport(Object receiver) {
                // Messages outside ENABLED_MESSAGES are answered by this field's object rather
                // than by the PException itself.
                return ((PException) receiver).pythonException;
            }

            @Override
            public Library getDelegateExportLibrary(Object delegate) {
                // A fresh uncached lookup per delegate, so no assumption is made about which
                // delegate type arrives.
                return INTEROP_LIBRARY_.getUncached(delegate);
            }

            @Override
            @TruffleBoundary
            public boolean accepts(Object receiver) {
                // The export assumes static dispatch, so a PException that also reports a dynamic
                // dispatch target is treated as a setup error in assertion-enabled runs.
                assert !(receiver instanceof PException) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Any PException is accepted because nothing here depends on a particular
                // receiver.
                return receiver instanceof PException;
            }

            @Override
            @TruffleBoundary
            public boolean isException(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PException) receiver).isException();
            }

            @Override
            @TruffleBoundary
            public RuntimeException throwException(Object value) {
                assert accepts(value) : "Invalid library usage. Library does not accept given receiver.";
                PException exception = ((PException) value);
                // This uncached node serves as the location node, and an uncached GilNode takes
                // the place of the cached one that Cached inserts.
                return exception.throwException(this, GilNode.getUncached());
            }

            @Override
            @TruffleBoundary
            public boolean hasSourceLocation(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PException) receiver).hasSourceLocation();
            }

            @Override
            @TruffleBoundary
            public SourceSection getSourceLocation(Object value) throws UnsupportedMessageException {
                assert accepts(value) : "Invalid library usage. Library does not accept given receiver.";
                PException exception = ((PException) value);
                // An uncached branch profile records nothing, so the unsupported path costs no
                // profiling state here.
                return exception.getExceptionSourceLocation(this, InlinedBranchProfile.getUncached());
            }

            @Override
            @TruffleBoundary
            public ExceptionType getExceptionType(Object value) throws UnsupportedMessageException {
                assert accepts(value) : "Invalid library usage. Library does not accept given receiver.";
                PException exception = ((PException) value);
                // The uncached InteropLibrary is handed to PException, which uses it for whatever
                // interop query getExceptionType needs.
                return exception.getExceptionType(INTEROP_LIBRARY_.getUncached());
            }

            @Override
            @TruffleBoundary
            public boolean isExceptionIncompleteSource(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PException) receiver).isExceptionIncompleteSource();
            }

            @Override
            @TruffleBoundary
            public boolean hasExceptionMessage(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PException) receiver).hasExceptionMessage();
            }

            @Override
            @TruffleBoundary
            public Object getExceptionMessage(Object value) {
                assert accepts(value) : "Invalid library usage. Library does not accept given receiver.";
                PException exception = ((PException) value);
                return exception.getExceptionMessage(GilNode.getUncached());
            }

            @Override
            @TruffleBoundary
            public int getExceptionExitStatus(Object value) throws UnsupportedMessageException {
                assert accepts(value) : "Invalid library usage. Library does not accept given receiver.";
                PException exception = ((PException) value);
                // Same inputs as the cached path, except the library and profile are uncached
                // instances instead of fields and inlined state.
                return exception.getExceptionExitStatus(this, INTEROP_LIBRARY_.getUncached(), InlinedBranchProfile.getUncached());
            }

            @Override
            @TruffleBoundary
            public boolean hasExceptionCause(Object value) {
                assert accepts(value) : "Invalid library usage. Library does not accept given receiver.";
                PException exception = ((PException) value);
                // The three exception helpers are the uncached forms of the nodes that Cached
                // inlines into its state_0_ bits and reference fields.
                return exception.hasExceptionCause(this, ExceptionNodesFactory.GetContextNodeGen.getUncached(), ExceptionNodesFactory.GetSuppressContextNodeGen.getUncached(),
                                ExceptionNodesFactory.GetCauseNodeGen.getUncached(),
                                GilNode.getUncached());
            }

            @Override
            @TruffleBoundary
            public Object getExceptionCause(Object value) throws UnsupportedMessageException {
                assert accepts(value) : "Invalid library usage. Library does not accept given receiver.";
                PException exception = ((PException) value);
                // Adds an uncached branch profile to the helpers used by hasExceptionCause,
                // matching the cached version's extra inlined profile.
                return exception.getExceptionCause(this, ExceptionNodesFactory.GetContextNodeGen.getUncached(), ExceptionNodesFactory.GetSuppressContextNodeGen.getUncached(),
                                ExceptionNodesFactory.GetCauseNodeGen.getUncached(), InlinedBranchProfile.getUncached(),
                                GilNode.getUncached());
            }

        }

        /**
         * Per-call-site node: it starts with no helpers and, on the first call of each stateful
         * message, inserts the needed child nodes and sets that message's bit in state_0_, so
         * later calls take the fast path without creating anything.
         */
        @GeneratedBy(PException.class)
        private static final class Cached extends InteropLibrary implements LibraryExport.DelegateExport {

            protected Cached(Object receiver) {
                PException castReceiver = (PException) receiver;
                // The library is built for this receiver's pythonException only; accepts uses it
                // to refuse receivers whose delegate it cannot serve, and delegated messages run
                // through it.
                this.receiverPythonExceptionInteropLibrary_ = (InteropLibrary) (INTEROP_LIBRARY_.create(castReceiver.pythonException));
            }

            /**
             * A child field, so the delegate library is adopted into this node's tree along with
             * this node.
             */
            @Child private InteropLibrary receiverPythonExceptionInteropLibrary_;

            @Override
            public FinalBitSet getDelegateExportMessages() {
                return ENABLED_MESSAGES;
            }

            @Override
            public Object readDelegateExport(Object receiver) {
                return ((PException) receiver).pythonException;
            }

            @Override
            public Library getDelegateExportLibrary(Object delegate) {
                // Returns the one cached library whatever delegate is passed, which is only
                // correct because accepts already checked that this library accepts the receiver's
                // pythonException.
                return receiverPythonExceptionInteropLibrary_;
            }

            @Override
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof PException) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Type check first; the cast in the next check depends on it.
                if (!(receiver instanceof PException)) {
                    return false;
                }
                // A PException whose delegate the cached library does not accept is refused, since
                // delegated messages would otherwise run through a library cached for a different
                // delegate.
                if (!receiverPythonExceptionInteropLibrary_.accepts(((PException) receiver).pythonException)) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean isException(Object receiver) {
                assert receiver instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                // assertAdopted checks this node sits in a tree, which the lazy insert calls below
                // rely on to adopt their children.
                assert assertAdopted();
                return ((PException) receiver).isException();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public RuntimeException throwException(Object value) throws UnsupportedMessageException {
                assert value instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PException exception = ((PException) value);
                int state_0 = state_0_;
                // Bit 0 marks throwException as set up; the field is null-checked as well, and
                // either check failing leads to the specialize path.
                if ((state_0 & 0x1) != 0  /* is-active throwException(PException, GilNode) */) {
                    GilNode gil__ = this.throwExceptionNode__throwException_gil_;
                    if (gil__ != null) {
                        Node location__ = this;
                        return exception.throwException(location__, gil__);
                    }
                }
                // state_0_ is compilation-final, so any compiled code that relied on the old bits
                // must be invalidated before the specialize step changes them.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return throwExceptionNode_AndSpecialize(exception);
            }

            /**
             * Runs in the interpreter only; creates the throwException GilNode, publishes it, sets
             * bit 0 and then makes the call.
             */
            private RuntimeException throwExceptionNode_AndSpecialize(final PException exception) {
                int state_0 = state_0_;
                Node location__ = (Node) null;
                location__ = this;
                // insert adopts the new GilNode as a child of this node, so it joins the tree
                // before being stored.
                GilNode gil__ = (GilNode) insert((GilNode.create()));
                // A null node is refused because the fast path treats a null field as not yet set
                // up and would keep returning here.
                Objects.requireNonNull(gil__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the new node's construction before its publication, so a thread
                // reading the field never sees a partly built node.
                VarHandle.storeStoreFence();
                this.throwExceptionNode__throwException_gil_ = gil__;
                // The bit is set only after the field is stored; for example a state of 0x0
                // becomes 0x1.
                state_0 = state_0 | 0x1;  /* add-active throwException(PException, GilNode) */
                state_0_ = state_0;
                return exception.throwException(location__, gil__);
            }

            /**
             * Needs no cached helpers, so there is no state bit or specialize step for this
             * message.
             */
            @Override
            public boolean hasSourceLocation(Object receiver) {
                assert receiver instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PException) receiver).hasSourceLocation();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public SourceSection getSourceLocation(Object value) throws UnsupportedMessageException {
                assert value instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PException exception = ((PException) value);
                // The node itself is the inlining target, so the inlined unsupported profile keeps
                // its single bit, bit 6, inside this node's state_0_.
                Node inliningTarget__ = this;
                return exception.getExceptionSourceLocation(inliningTarget__, INLINED_GET_EXCEPTION_SOURCE_LOCATION_NODE__GET_EXCEPTION_SOURCE_LOCATION_UNSUPPORTED_PROFILE_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public ExceptionType getExceptionType(Object value) throws UnsupportedMessageException {
                assert value instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PException exception = ((PException) value);
                int state_0 = state_0_;
                // Bit 1 marks getExceptionType as set up; the lib field it reads is shared with
                // getExceptionExitStatus, so either message may have created it.
                if ((state_0 & 0x2) != 0  /* is-active getExceptionType(PException, InteropLibrary) */) {
                    InteropLibrary lib_ = this.lib;
                    if (lib_ != null) {
                        return exception.getExceptionType(lib_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getExceptionTypeNode_AndSpecialize(exception);
            }

            /**
             * Reuses lib if getExceptionExitStatus already created it, otherwise inserts a
             * dispatched InteropLibrary with a cache limit of one.
             */
            private ExceptionType getExceptionTypeNode_AndSpecialize(final PException exception) throws UnsupportedMessageException {
                int state_0 = state_0_;
                InteropLibrary lib_shared = this.lib;
                InteropLibrary lib_;
                if (lib_shared != null) {
                    lib_ = lib_shared;
                } else {
                    lib_ = insert((INTEROP_LIBRARY_.createDispatched(1)));
                    if (lib_ == null) {
                        // Null is the uninitialized marker for a shared field, so a null library
                        // could not be told apart from one not yet created.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores only when still unset, so a library already published for the other
                // sharing message is not replaced; the call below still uses the local instance.
                if (lib == null) {
                    VarHandle.storeStoreFence();
                    this.lib = lib_;
                }
                // Example: after throwException has run, state_0_ is 0x1, and this step turns it
                // into 0x3.
                state_0 = state_0 | 0x2;  /* add-active getExceptionType(PException, InteropLibrary) */
                state_0_ = state_0;
                return exception.getExceptionType(lib_);
            }

            @Override
            public boolean isExceptionIncompleteSource(Object receiver) throws UnsupportedMessageException {
                assert receiver instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PException) receiver).isExceptionIncompleteSource();
            }

            /**
             * Like hasSourceLocation, this message needs no cached helpers and calls PException
             * directly.
             */
            @Override
            public boolean hasExceptionMessage(Object receiver) {
                assert receiver instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PException) receiver).hasExceptionMessage();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getExceptionMessage(Object value) throws UnsupportedMessageException {
                assert value instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PException exception = ((PException) value);
                int state_0 = state_0_;
                // Bit 2 guards getExceptionMessage; the gil field is shared with hasExceptionCause
                // and getExceptionCause, unlike the separate GilNode kept for throwException.
                if ((state_0 & 0x4) != 0  /* is-active getExceptionMessage(PException, GilNode) */) {
                    GilNode gil_ = this.gil;
                    if (gil_ != null) {
                        return exception.getExceptionMessage(gil_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getExceptionMessageNode_AndSpecialize(exception);
            }

            /**
             * Same create-or-reuse steps as the other shared-field paths, with gil in place of lib
             * and bit 2 as the state flag.
             */
            private String getExceptionMessageNode_AndSpecialize(final PException exception) {
                int state_0 = state_0_;
                GilNode gil_shared = this.gil;
                GilNode gil_;
                if (gil_shared != null) {
                    gil_ = gil_shared;
                } else {
                    gil_ = insert((GilNode.create()));
                    if (gil_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (gil == null) {
                    VarHandle.storeStoreFence();
                    this.gil = gil_;
                }
                state_0 = state_0 | 0x4;  /* add-active getExceptionMessage(PException, GilNode) */
                state_0_ = state_0;
                return exception.getExceptionMessage(gil_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int getExceptionExitStatus(Object value) throws UnsupportedMessageException {
                assert value instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PException exception = ((PException) value);
                int state_0 = state_0_;
                // Bit 3 guards getExceptionExitStatus; its unsupported profile lives at bit 6 and
                // its own bit 7 of state_0_, so only lib has to be created.
                if ((state_0 & 0x8) != 0  /* is-active getExceptionExitStatus(PException, InteropLibrary) */) {
                    InteropLibrary lib_ = this.lib;
                    if (lib_ != null) {
                        Node inliningTarget__ = this;
                        return exception.getExceptionExitStatus(inliningTarget__, lib_, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_UNSUPPORTED_PROFILE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getExceptionExitStatusNode_AndSpecialize(exception);
            }

            /**
             * Shares lib with getExceptionType: a call to either message first leaves the field
             * set, and the other then only has to set its own bit.
             */
            private int getExceptionExitStatusNode_AndSpecialize(final PException exception) throws UnsupportedMessageException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                InteropLibrary lib_shared = this.lib;
                InteropLibrary lib_;
                if (lib_shared != null) {
                    lib_ = lib_shared;
                } else {
                    lib_ = insert((INTEROP_LIBRARY_.createDispatched(1)));
                    if (lib_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (lib == null) {
                    VarHandle.storeStoreFence();
                    this.lib = lib_;
                }
                // Example: if getExceptionType already ran and left state_0_ at 0x2, this yields
                // 0xA while reusing the same library.
                state_0 = state_0 | 0x8;  /* add-active getExceptionExitStatus(PException, InteropLibrary) */
                state_0_ = state_0;
                return exception.getExceptionExitStatus(inliningTarget__, lib_, INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_UNSUPPORTED_PROFILE_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasExceptionCause(Object value) {
                assert value instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PException exception = ((PException) value);
                int state_0 = state_0_;
                // Bit 4 guards hasExceptionCause; the three exception helpers are inlined, keeping
                // their state in state_0_ bits and reference fields, so only gil is created.
                if ((state_0 & 0x10) != 0  /* is-active hasExceptionCause(PException, GetContextNode, GetSuppressContextNode, GetCauseNode, GilNode) */) {
                    GilNode gil_ = this.gil;
                    if (gil_ != null) {
                        Node inliningTarget__ = this;
                        return exception.hasExceptionCause(inliningTarget__, INLINED_GET_CONTEXT_NODE, INLINED_GET_SUPPRESS_CONTEXT_NODE, INLINED_GET_CAUSE_NODE, gil_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return hasExceptionCauseNode_AndSpecialize(exception);
            }

            /**
             * Only the shared gil needs creating; the inlined helper nodes are static handles and
             * need no setup before use.
             */
            private boolean hasExceptionCauseNode_AndSpecialize(final PException exception) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                GilNode gil_shared = this.gil;
                GilNode gil_;
                if (gil_shared != null) {
                    gil_ = gil_shared;
                } else {
                    gil_ = insert((GilNode.create()));
                    if (gil_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (gil == null) {
                    VarHandle.storeStoreFence();
                    this.gil = gil_;
                }
                // Example: after getExceptionMessage set 0x4, this step gives 0x14 and reuses the
                // same gil.
                state_0 = state_0 | 0x10;  /* add-active hasExceptionCause(PException, GetContextNode, GetSuppressContextNode, GetCauseNode, GilNode) */
                state_0_ = state_0;
                return exception.hasExceptionCause(inliningTarget__, INLINED_GET_CONTEXT_NODE, INLINED_GET_SUPPRESS_CONTEXT_NODE, INLINED_GET_CAUSE_NODE, gil_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object getExceptionCause(Object value) throws UnsupportedMessageException {
                assert value instanceof PException : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PException exception = ((PException) value);
                int state_0 = state_0_;
                // Bit 5 guards getExceptionCause, which uses the same inlined helpers as
                // hasExceptionCause plus the unsupported profile at bit 21.
                if ((state_0 & 0x20) != 0  /* is-active getExceptionCause(PException, GetContextNode, GetSuppressContextNode, GetCauseNode, InlinedBranchProfile, GilNode) */) {
                    GilNode gil_ = this.gil;
                    if (gil_ != null) {
                        Node inliningTarget__ = this;
                        return exception.getExceptionCause(inliningTarget__, INLINED_GET_CONTEXT_NODE, INLINED_GET_SUPPRESS_CONTEXT_NODE, INLINED_GET_CAUSE_NODE, INLINED_UNSUPPORTED_PROFILE,
                                        gil_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return getExceptionCauseNode_AndSpecialize(exception);
            }

            /**
             * As with hasExceptionCause, only gil has to be created; the helpers and profile are
             * static inlined handles.
             */
            private Object getExceptionCauseNode_AndSpecialize(final PException exception) throws UnsupportedMessageException {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                GilNode gil_shared = this.gil;
                GilNode gil_;
                if (gil_shared != null) {
                    gil_ = gil_shared;
                } else {
                    gil_ = insert((GilNode.create()));
                    if (gil_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (gil == null) {
                    VarHandle.storeStoreFence();
                    this.gil = gil_;
                }
                // Example: once all six messages are set up, bits 0 to 5 are set and the low six
                // bits read 0x3F.
                state_0 = state_0 | 0x20;  /* add-active getExceptionCause(PException, GetContextNode, GetSuppressContextNode, GetCauseNode, InlinedBranchProfile, GilNode) */
                state_0_ = state_0;
                return exception.getExceptionCause(inliningTarget__, INLINED_GET_CONTEXT_NODE, INLINED_GET_SUPPRESS_CONTEXT_NODE, INLINED_GET_CAUSE_NODE, INLINED_UNSUPPORTED_PROFILE, gil_);
            }

            /**
             * Handle on state_0_ from which the subUpdater calls carve bit ranges, given as offset
             * and length, for the inlined helpers and the unsupported profile.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 5 flag the six stateful messages (0x1 throwException up to 0x20
             * getExceptionCause). Bits 6 and 7 hold the source-location and exit-status profiles.
             * Bits 8 to 10 hold GetContextNode, bits 11 to 17 GetSuppressContextNode and bits 18
             * to 20 GetCauseNode, with bit 21 the unsupported profile. Any new range must not
             * overlap these.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            /**
             * Kept apart from gil, so setting up throwException does not also set up the three
             * messages that share gil.
             */
            @Child private GilNode throwExceptionNode__throwException_gil_;
            /**
             * Shared by getExceptionType and getExceptionExitStatus; whichever is set up first
             * creates it.
             */
            @Child private InteropLibrary lib;
            /**
             * Shared by getExceptionMessage, hasExceptionCause and getExceptionCause; whichever is
             * set up first creates it.
             */
            @Child private GilNode gil;
            /**
             * The inlined GetContextNode keeps three state bits at offset 8 of state_0_ and one
             * child reference in getContextNode_field1_.
             */
            private static final ExceptionNodes.GetContextNode INLINED_GET_CONTEXT_NODE = ExceptionNodesFactory.GetContextNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetContextNode.class,
                            STATE_0_UPDATER.subUpdater(8, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getContextNode_field1_", Node.class)));
            /**
             * Looked up by name through the reference field above, so renaming it breaks that
             * lookup.
             */
            @Child @UnsafeAccessedField private Node getContextNode_field1_;
            /**
             * The inlined GetSuppressContextNode uses two ranges of state_0_, three bits at offset
             * 11 and four at offset 14, plus one child reference field.
             */
            private static final ExceptionNodes.GetSuppressContextNode INLINED_GET_SUPPRESS_CONTEXT_NODE = ExceptionNodesFactory.GetSuppressContextNodeGen.inline(
                            InlineSupport.InlineTarget.create(ExceptionNodes.GetSuppressContextNode.class, STATE_0_UPDATER.subUpdater(11, 3), STATE_0_UPDATER.subUpdater(14, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSuppressContextNode_field2_", Node.class)));
            /**
             * Looked up by name through the reference field of the inlined GetSuppressContextNode.
             */
            @Child @UnsafeAccessedField private Node getSuppressContextNode_field2_;
            /**
             * The inlined GetCauseNode keeps three state bits at offset 18 and one child reference
             * in getCauseNode_field1_.
             */
            private static final ExceptionNodes.GetCauseNode INLINED_GET_CAUSE_NODE = ExceptionNodesFactory.GetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetCauseNode.class,
                            STATE_0_UPDATER.subUpdater(18, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCauseNode_field1_", Node.class)));
            /**
             * Looked up by name through the reference field of the inlined GetCauseNode.
             */
            @Child @UnsafeAccessedField private Node getCauseNode_field1_;
            /**
             * One bit at offset 21; only getExceptionCause uses this profile.
             */
            private static final InlinedBranchProfile INLINED_UNSUPPORTED_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_UPDATER.subUpdater(21, 1)));

            /**
             * A second handle on the same state_0_ field, used only to place the source-location
             * profile.
             */
            private static final InlineSupport.StateField STATE_0_GetExceptionSourceLocationNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Occupies bit 6 of state_0_, next to the six message flags.
             */
            private static final InlinedBranchProfile INLINED_GET_EXCEPTION_SOURCE_LOCATION_NODE__GET_EXCEPTION_SOURCE_LOCATION_UNSUPPORTED_PROFILE_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_GetExceptionSourceLocationNode__UPDATER.subUpdater(6, 1)));

            /**
             * A further handle on the same state_0_ field, used only to place the exit-status
             * profile.
             */
            private static final InlineSupport.StateField STATE_0_GetExceptionExitStatusNode__UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Occupies bit 7 of state_0_, just below the range where GetContextNode begins.
             */
            private static final InlinedBranchProfile INLINED_GET_EXCEPTION_EXIT_STATUS_NODE__GET_EXCEPTION_EXIT_STATUS_UNSUPPORTED_PROFILE_ = InlinedBranchProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_GetExceptionExitStatusNode__UPDATER.subUpdater(7, 1)));
        }
    }

}
