/*
 * Registers an InteropLibrary export for PUnsignedBytesWrapper that implements four array messages
 * by calling the wrapper's own methods, always passing a library for the wrapper's delegate
 * object. The static initializer registers the export when the class loads, and the export then
 * builds one of two libraries: Cached, which is tied to one receiver's delegate, or Uncached,
 * which looks up libraries on each call. Both are wrapped by createDelegate and expose the
 * delegate object and its library through the DelegateExport hooks. Cached readArrayElement
 * creates an element library and a GIL node on its first call and records that in a state bit.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.modules.JavaModuleBuiltins.PUnsignedBytesWrapper;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.InvalidArrayIndexException;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.DynamicDispatchLibrary;
import com.oracle.truffle.api.library.Library;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryExport.DelegateExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.utilities.FinalBitSet;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(JavaModuleBuiltins.PUnsignedBytesWrapper.class)
final class PUnsignedBytesWrapperGen {

    /**
     * Used to create the delegate, element and uncached libraries below; the dynamic dispatch
     * factory on the next line is read only inside accepts assertions.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);
    private static final LibraryFactory<DynamicDispatchLibrary> DYNAMIC_DISPATCH_LIBRARY = LibraryFactory.resolve(DynamicDispatchLibrary.class);

    static {
        // Registration runs once, during class initialization, and it ties the export to the exact
        // wrapper class, not to subclasses or dispatch targets.
        LibraryExport.register(JavaModuleBuiltins.PUnsignedBytesWrapper.class, new InteropLibraryExports());
    }

    private PUnsignedBytesWrapperGen() {
    }

    @GeneratedBy(JavaModuleBuiltins.PUnsignedBytesWrapper.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, JavaModuleBuiltins.PUnsignedBytesWrapper.class, false, false, 0);
        }

        @GeneratedBy(JavaModuleBuiltins.PUnsignedBytesWrapper.class)
        private static final class Cached extends InteropLibrary implements DelegateExport {

            @Child private InteropLibrary delegateInteropLibrary;
            /**
             * Bit 0 is set once readArrayElement has its element library and GIL node; compiled
             * code treats the value as constant, so changing it needs the invalidation done on the
             * slow path.
             */
            @CompilationFinal private int state;
            @Child private InteropLibrary readArrayElementElementLibNode;
            @Child private GilNode readArrayElementGilNode;

            protected Cached(Object receiver) {
                PUnsignedBytesWrapper castReceiver = (PUnsignedBytesWrapper) receiver;
                // The delegate library is specialized to this first receiver's delegate, which is
                // why accepts also checks later delegates against it.
                this.delegateInteropLibrary = INTEROP_LIBRARY.create(castReceiver.delegate);
            }

            @Override
            public FinalBitSet getDelegateExportMessages() {
                return ENABLED_MESSAGES;
            }

            @Override
            public Object readDelegateExport(Object receiver) {
                return ((PUnsignedBytesWrapper) receiver).delegate;
            }

            @Override
            public Library getDelegateExportLibrary(Object delegate) {
                return delegateInteropLibrary;
            }

            @Override
            public boolean accepts(Object receiver) {
                // The export is found by receiver class, so a wrapper that chose a dispatch target
                // dynamically would bypass it; this assertion catches that case.
                assert !(receiver instanceof PUnsignedBytesWrapper) || (DYNAMIC_DISPATCH_LIBRARY.getUncached()).dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                if (!(receiver instanceof PUnsignedBytesWrapper)) {
                    return false;
                }
                // A wrapper whose delegate the cached library cannot handle is rejected here
                // instead of being passed to a library specialized for a different delegate.
                if (!this.delegateInteropLibrary.accepts(((PUnsignedBytesWrapper) receiver).delegate)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasArrayElements(Object wrapperValue) {
                assert wrapperValue instanceof PUnsignedBytesWrapper : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                InteropLibrary delegateLib_ = this.delegateInteropLibrary;
                // The result comes entirely from the wrapper, and the delegate library is the only
                // interop access it is given.
                return wrapper.hasArrayElements(delegateLib_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean isArrayElementReadable(Object wrapperValue, long index) {
                assert wrapperValue instanceof PUnsignedBytesWrapper : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                InteropLibrary delegateLib_ = this.delegateInteropLibrary;
                return wrapper.isArrayElementReadable(index, delegateLib_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getArraySize(Object wrapperValue) throws UnsupportedMessageException {
                assert wrapperValue instanceof PUnsignedBytesWrapper : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                InteropLibrary delegateLib_ = this.delegateInteropLibrary;
                return wrapper.getArraySize(delegateLib_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object readArrayElement(Object wrapperValue, long index) throws UnsupportedMessageException, InvalidArrayIndexException {
                assert wrapperValue instanceof PUnsignedBytesWrapper : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                int state0 = this.state;
                InteropLibrary elementLib_;
                GilNode gil_;
                // The fast path needs the state bit and both cached nodes; if any is missing,
                // control falls to the slow path, which fills them.
                if (state0 != 0 && ((state0 & 0b1) != 0 && (elementLib_ = this.readArrayElementElementLibNode) != null && (gil_ = this.readArrayElementGilNode) != null)) {
                    InteropLibrary delegateLib_ = this.delegateInteropLibrary;
                    return wrapper.readArrayElement(index, delegateLib_, elementLib_, gil_);
                } else {
                    // State is compilation-final, so compiled code must be discarded before it
                    // changes, otherwise it would keep taking the stale branch.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return readArrayElementAndSpecialize(wrapper, index);
                }
            }

            private Object readArrayElementAndSpecialize(PUnsignedBytesWrapper wrapper, long index) throws InvalidArrayIndexException, UnsupportedMessageException {
                int state0 = this.state;
                InteropLibrary elementLib_ = null;
                InteropLibrary delegateLib_ = null;
                GilNode gil_ = null;
                delegateLib_ = this.delegateInteropLibrary;
                // A dispatched library with limit 1 caches one receiver kind for element values;
                // insert adopts it as a child of this node.
                elementLib_ = super.insert((INTEROP_LIBRARY.createDispatched(1)));
                Objects.requireNonNull(elementLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the new node's construction visible before the field write, so
                // another thread that reads a non-null field never sees a half-built node.
                VarHandle.storeStoreFence();
                this.readArrayElementElementLibNode = elementLib_;
                gil_ = super.insert((GilNode.create()));
                Objects.requireNonNull(gil_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readArrayElementGilNode = gil_;
                // The bit is set only after both fields are written, so a reader that sees it also
                // finds both nodes.
                state0 = state0 | 0b1 /* element library and GIL node are cached */;
                this.state = state0;
                // The first call computes its result with the nodes it has just created, rather
                // than going back through the fast path.
                return wrapper.readArrayElement(index, delegateLib_, elementLib_, gil_);
            }
        }

        @GeneratedBy(JavaModuleBuiltins.PUnsignedBytesWrapper.class)
        @DenyReplace
        private static final class Uncached extends InteropLibrary implements DelegateExport, UnadoptableNode {

            protected Uncached() {
            }

            @Override
            public FinalBitSet getDelegateExportMessages() {
                return ENABLED_MESSAGES;
            }

            @Override
            public Object readDelegateExport(Object receiver) {
                return ((PUnsignedBytesWrapper) receiver).delegate;
            }

            @Override
            public Library getDelegateExportLibrary(Object delegate) {
                return INTEROP_LIBRARY.getUncached(delegate);
            }

            @Override
            @TruffleBoundary
            public boolean accepts(Object receiver) {
                assert !(receiver instanceof PUnsignedBytesWrapper) || (DYNAMIC_DISPATCH_LIBRARY.getUncached()).dispatch(receiver) == null : "Invalid library export. Exported receiver with dynamic dispatch found but not expected.";
                // Any wrapper is accepted because no delegate-specific library is stored, unlike
                // Cached, which also checks the delegate.
                if (!(receiver instanceof PUnsignedBytesWrapper)) {
                    return false;
                }
                return true;
            }

            @Override
            @TruffleBoundary
            public boolean hasArrayElements(Object wrapperValue) {
                assert accepts(wrapperValue) : "Invalid library usage. Library does not accept given receiver.";
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                return wrapper.hasArrayElements(INTEROP_LIBRARY.getUncached(wrapper.delegate));
            }

            @Override
            @TruffleBoundary
            public boolean isArrayElementReadable(Object wrapperValue, long index) {
                assert accepts(wrapperValue) : "Invalid library usage. Library does not accept given receiver.";
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                return wrapper.isArrayElementReadable(index, INTEROP_LIBRARY.getUncached(wrapper.delegate));
            }

            @Override
            @TruffleBoundary
            public long getArraySize(Object wrapperValue) throws UnsupportedMessageException {
                assert accepts(wrapperValue) : "Invalid library usage. Library does not accept given receiver.";
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                return wrapper.getArraySize(INTEROP_LIBRARY.getUncached(wrapper.delegate));
            }

            @Override
            @TruffleBoundary
            public Object readArrayElement(Object wrapperValue, long index) throws InvalidArrayIndexException, UnsupportedMessageException {
                assert accepts(wrapperValue) : "Invalid library usage. Library does not accept given receiver.";
                PUnsignedBytesWrapper wrapper = (PUnsignedBytesWrapper) wrapperValue;
                // Uncached element library and GIL node take the place of the child nodes that
                // Cached creates on first use.
                return wrapper.readArrayElement(index, INTEROP_LIBRARY.getUncached(wrapper.delegate), INTEROP_LIBRARY.getUncached(), GilNode.getUncached());
            }
        }

        /**
         * Names the four messages that both Cached and Uncached implement themselves; both return
         * this same set from getDelegateExportMessages.
         */
        static final FinalBitSet ENABLED_MESSAGES = createMessageBitSet(INTEROP_LIBRARY, "hasArrayElements", "isArrayElementReadable", "getArraySize", "readArrayElement");

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PUnsignedBytesWrapper;
            InteropLibrary uncached = new Uncached();
            // The uncached library is not returned directly but wrapped by createDelegate, the
            // same as the cached one.
            uncached = (InteropLibrary) createDelegate(INTEROP_LIBRARY, uncached);
            return uncached;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PUnsignedBytesWrapper;
            return (InteropLibrary) createDelegate(INTEROP_LIBRARY, new Cached(receiver));
        }

    }

}
