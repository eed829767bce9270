/*
 * Makes PythonLanguage.ForeignLanguageView answer the interop messages toDisplayString,
 * hasLanguageId and getLanguageId itself, while other interop messages go to the object in its
 * delegate field. The static initializer registers InteropLibraryExports, which returns either the
 * shared Uncached instance or a new Cached node per receiver, each wrapped by createDelegate. Both
 * variants report the same enabled-message set and read the same delegate field. They differ in
 * how they get the delegate's library: Uncached looks it up on every call, while Cached builds one
 * child node at construction and keeps it. The view's toDisplayString receives that delegate
 * library so it can query the wrapped object.
 */
package com.oracle.graal.python;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.TruffleLanguage;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.Library;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.utilities.FinalBitSet;

@GeneratedBy(PythonLanguage.ForeignLanguageView.class)
final class ForeignLanguageViewGen {

    private ForeignLanguageViewGen() {
    }

    /**
     * Resolved once and reused to build the enabled-message set, the delegate wrappers and every
     * library looked up for a delegate.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);
    /**
     * Used only inside assertions, to check that a ForeignLanguageView receiver does not also
     * declare dynamic dispatch, which would bypass this static export.
     */
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY_ = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    @GeneratedBy(PythonLanguage.ForeignLanguageView.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            // Binds this export to InteropLibrary for receivers of exactly the ForeignLanguageView
            // class.
            super(InteropLibrary.class, PythonLanguage.ForeignLanguageView.class, false, false, 0);
        }

        /**
         * Only these three messages are served by the view itself; for any message not named here
         * the delegation reads the delegate through readDelegateExport and sends the message to
         * the library from getDelegateExportLibrary.
         */
        static final FinalBitSet ENABLED_MESSAGES = createMessageBitSet(
            INTEROP_LIBRARY_,
            "toDisplayString",
            "hasLanguageId",
            "getLanguageId"
        );

        @Override
        @SuppressWarnings("unchecked")
        protected InteropLibrary createUncached(Object receiver_) {
            assert receiver_ instanceof PythonLanguage.ForeignLanguageView;
            // One shared UNCACHED serves every receiver because it keeps no per-receiver state;
            // wrapping it with createDelegate is what routes the non-enabled messages to the
            // delegate.
            InteropLibrary uncached = (InteropLibrary) createDelegate(INTEROP_LIBRARY_, UNCACHED);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver_) {
            assert receiver_ instanceof PythonLanguage.ForeignLanguageView;
            // A new Cached per receiver, because each one holds a library node created for that
            // receiver's particular delegate.
            return createDelegate(INTEROP_LIBRARY_, new Cached(receiver_));
        }

        /**
         * Stateless, so a single instance is reused by every createUncached call.
         */
        private static final Uncached UNCACHED = new Uncached();

        @DenyReplace
        @GeneratedBy(PythonLanguage.ForeignLanguageView.class)
        private static final class Uncached extends InteropLibrary implements DelegateExport, UnadoptableNode {

            protected Uncached() {
            }

            @Override
            public FinalBitSet getDelegateExportMessages() {
                return ENABLED_MESSAGES;
            }

            @Override
            public Object readDelegateExport(Object receiver) {
                return ((PythonLanguage.ForeignLanguageView) receiver).delegate;
            }


            @Override
            public Library getDelegateExportLibrary(Object delegate) {
                // Looked up anew on each call, so any delegate works, at the cost of a lookup
                // every time.
                return INTEROP_LIBRARY_.getUncached(delegate);
            }

            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean accepts(Object receiver_) {
                assert !(receiver_ instanceof PythonLanguage.ForeignLanguageView) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Accepts every view whatever its delegate, since the delegate's library is
                // fetched fresh on each use.
                return receiver_ instanceof PythonLanguage.ForeignLanguageView;
            }



            @Override
            @CompilerDirectives.TruffleBoundary
            public Object toDisplayString(Object receiver_, boolean allowSideEffects) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;

                // Passes the delegate's uncached library so the view can build its display string
                // with help from the wrapped object.
                return receiverCasted.toDisplayString(allowSideEffects, INTEROP_LIBRARY_.getUncached(receiverCasted.delegate));
            }

            @CompilerDirectives.TruffleBoundary
            public boolean hasLanguageId(Object receiver_) {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;

                return receiverCasted.hasLanguageId();

            }



            @Override
            @CompilerDirectives.TruffleBoundary
            public String getLanguageId(Object receiver_) throws UnsupportedMessageException {
                assert this.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;

                return receiverCasted.getLanguageId();

            }



            @Override
            public boolean hasLanguage(Object receiver) {
                // Answered by InteropLibrary's hasLanguageLegacy helper, not by the view or its
                // delegate.
                return hasLanguageLegacy(receiver);
            }

            @Override
            public Class<? extends TruffleLanguage<?>> getLanguage(Object receiver) throws UnsupportedMessageException {
                return getLanguageLegacy(receiver);
            }

        }

        @GeneratedBy(PythonLanguage.ForeignLanguageView.class)
        private static final class Cached extends InteropLibrary implements DelegateExport {

            /**
             * Library for the delegate of the receiver this node was created for; it stays correct
             * only while accepts keeps rejecting views whose delegate it cannot handle.
             */
            @Child private InteropLibrary receiverDelegateInteropLibrary_;

            protected Cached(Object receiver_) {
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;
                // Created from the delegate, not from the view, because it serves the delegated
                // messages and the toDisplayString argument.
                receiverDelegateInteropLibrary_ = INTEROP_LIBRARY_.create(receiverCasted.delegate);
            }

            @Override
            public FinalBitSet getDelegateExportMessages() {
                return ENABLED_MESSAGES;
            }

            @Override
            public Object readDelegateExport(Object receiver) {
                return ((PythonLanguage.ForeignLanguageView) receiver).delegate;
            }


            @Override
            public Library getDelegateExportLibrary(Object delegate) {
                // Ignores its argument and returns the child built at construction; the delegate
                // check in accepts guarantees it matches.
                return receiverDelegateInteropLibrary_;
            }

            @Override
            public boolean accepts(Object receiver_) {
                assert !(receiver_ instanceof PythonLanguage.ForeignLanguageView) || DYNAMIC_DISPATCH_LIBRARY_.getUncached().dispatch(receiver_) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                if (!(receiver_ instanceof PythonLanguage.ForeignLanguageView)) {
                    return false;
                }
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;
                // A view whose delegate this node's library cannot handle is rejected, so the
                // caller takes another node instead of sending messages through a mismatched
                // library.
                if (!this.receiverDelegateInteropLibrary_.accepts(receiverCasted.delegate)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object toDisplayString(Object receiver_, boolean allowSideEffects) {
                // Only a type check, unlike Uncached, which calls accepts: a caller of a cached
                // node has already checked accepts, which includes the delegate test.
                assert receiver_ instanceof PythonLanguage.ForeignLanguageView : "Invalid library usage. Library does not accept given receiver.";
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;
                InteropLibrary receiverDelegateInteropLibrary_ = this.receiverDelegateInteropLibrary_;

                return receiverCasted.toDisplayString(allowSideEffects, receiverDelegateInteropLibrary_);
            }

            public boolean hasLanguageId(Object receiver_) {
                assert receiver_ instanceof PythonLanguage.ForeignLanguageView : "Invalid library usage. Library does not accept given receiver.";
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;

                return receiverCasted.hasLanguageId();

            }



            @Override
            public String getLanguageId(Object receiver_) throws UnsupportedMessageException {
                assert receiver_ instanceof PythonLanguage.ForeignLanguageView : "Invalid library usage. Library does not accept given receiver.";
                PythonLanguage.ForeignLanguageView receiverCasted = (PythonLanguage.ForeignLanguageView) receiver_;

                return receiverCasted.getLanguageId();

            }



            @Override
            public boolean hasLanguage(Object receiver) {
                return hasLanguageLegacy(receiver);
            }

            @Override
            public Class<? extends TruffleLanguage<?>> getLanguage(Object receiver) throws UnsupportedMessageException {
                return getLanguageLegacy(receiver);
            }

        }
    }

    static {
        // Runs when the class is initialised; after this, LibraryFactory finds these exports for
        // ForeignLanguageView receivers.
        LibraryExport.register(PythonLanguage.ForeignLanguageView.class, new InteropLibraryExports());

    }

}
