/*
 * Connects PMethod to Truffle's interop protocol for four messages: whether it has an executable
 * name, that name, and its source location and whether it has one. Each message is answered by
 * PMethod's own method, given an InteropLibrary for the method's underlying function. A static
 * initializer registers the export for PMethod. The uncached variant looks up that function
 * library on every call behind a Truffle boundary. The cached variant creates it once per node and
 * only accepts receivers whose function the stored library still accepts. All other messages come
 * from the PythonAbstractObject exports these classes extend.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.source.SourceSection;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(PMethod.class)
final class PMethodGen {

    /**
     * Resolved once and shared by both variants: the uncached one asks it for uncached libraries,
     * and the cached one creates specialized libraries from it.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    private PMethodGen() {
    }

    static {
        // Runs when this class initializes and registers the export, so interop calls on a PMethod
        // can find these library implementations.
        LibraryExport.register(PMethod.class, new InteropLibraryExports());
    }

    @GeneratedBy(PMethod.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PMethod.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiverValue) {
            // Only PMethod receivers are valid here; the check runs only with assertions enabled.
            assert receiverValue instanceof PMethod;
            InteropLibrary reflectionLibrary = new Uncached(receiverValue);
            return reflectionLibrary;
        }

        @Override
        protected InteropLibrary createCached(Object receiverValue) {
            assert receiverValue instanceof PMethod;
            return new Cached(receiverValue);
        }

        @DenyReplace
        @GeneratedBy(PMethod.class)
        private static final class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiverValue) {
                super(receiverValue);
            }

            /**
             * Each override here sits behind a Truffle boundary, so the partial evaluator does not
             * inline these uncached calls.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver_) {
                return super.accepts(receiver_);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean hasExecutableName(Object receiver_) {
                // The assertion goes through this class's accepts, which adds nothing to the
                // parent's check.
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PMethod reflectionReceiver = (PMethod) receiver_;
                // The uncached library is looked up for the receiver's own function on each call,
                // so one Uncached instance can serve any PMethod.
                return reflectionReceiver.hasExecutableName(INTEROP_LIBRARY_.getUncached(reflectionReceiver.function));
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public Object getExecutableName(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PMethod reflectionReceiver = (PMethod) receiver_;
                return reflectionReceiver.getExecutableName(INTEROP_LIBRARY_.getUncached(reflectionReceiver.function));
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public SourceSection getSourceLocation(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PMethod reflectionReceiver = (PMethod) receiver_;
                return reflectionReceiver.getSourceLocation(INTEROP_LIBRARY_.getUncached(reflectionReceiver.function));
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean hasSourceLocation(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PMethod reflectionReceiver = (PMethod) receiver_;
                return reflectionReceiver.hasSourceLocation(INTEROP_LIBRARY_.getUncached(reflectionReceiver.function));
            }

        }

        @GeneratedBy(PMethod.class)
        private static final class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            /**
             * Created in the constructor for the function of the first receiver, and fixed to it
             * from then on.
             */
            @Node.Child private InteropLibrary receiverFunctionInteropLibrary_;
            @Node.Child private PForeignToPTypeNode convert;
            @Node.Child private GetInteropBehaviorNode getBehavior;
            @Node.Child private GetInteropBehaviorValueNode getValue;
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            @Node.Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;
            @Node.Child private GetClassNode getClass;
            @Node.Child private PythonBufferAccessLibrary bufferLib;

            protected Cached(Object receiverValue) {
                super(receiverValue);
                PMethod reflectionReceiver = (PMethod) receiverValue;
                // Created for the function present at construction; accepts below keeps this
                // library from being used with a function it does not accept.
                receiverFunctionInteropLibrary_ = INTEROP_LIBRARY_.create(reflectionReceiver.function);
            }

            /**
             * A receiver is accepted only if the parent accepts it and the stored function library
             * also accepts that receiver's function. If the function changes in a way the library
             * rejects, this cached instance no longer matches.
             */
            @Override
            public boolean accepts(Object receiver_) {
                if (!super.accepts(receiver_)) {
                    return false;
                }
                if (!receiverFunctionInteropLibrary_.accepts(((PMethod) receiver_).function)) {
                    return false;
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean hasExecutableName(Object receiver_) {
                // The assertion uses only the parent's accepts, not the stricter override above.
                assert super.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                // Checks, with assertions enabled, that this cached library has been adopted into
                // a node tree before it is used.
                assert assertAdopted();
                PMethod reflectionReceiver = (PMethod) receiver_;
                // The stored function library is used directly, with no lookup. accepts has
                // already checked that it fits this receiver's function.
                InteropLibrary reflectionLibrary = receiverFunctionInteropLibrary_;
                return reflectionReceiver.hasExecutableName(reflectionLibrary);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object getExecutableName(Object receiver_) throws UnsupportedMessageException {
                assert super.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PMethod reflectionReceiver = (PMethod) receiver_;
                InteropLibrary reflectionLibrary = receiverFunctionInteropLibrary_;
                return reflectionReceiver.getExecutableName(reflectionLibrary);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public SourceSection getSourceLocation(Object receiver_) throws UnsupportedMessageException {
                assert super.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PMethod reflectionReceiver = (PMethod) receiver_;
                InteropLibrary reflectionLibrary = receiverFunctionInteropLibrary_;
                return reflectionReceiver.getSourceLocation(reflectionLibrary);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean hasSourceLocation(Object receiver_) {
                assert super.accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PMethod reflectionReceiver = (PMethod) receiver_;
                InteropLibrary reflectionLibrary = receiverFunctionInteropLibrary_;
                return reflectionReceiver.hasSourceLocation(reflectionLibrary);
            }

        }
    }
}
