/*
 * Exposes PFloat receivers to Truffle interop as numbers by registering an InteropLibrary export
 * for PFloat when the class is initialized. The export builds one of two library flavours. Cached
 * is a node holding a child InteropLibrary specialized on the receiver's value field. Uncached
 * looks up an uncached library for that value on each call. Both answer isNumber, fitsInDouble and
 * asDouble by calling PFloat directly. For the byte, short, int, long and float checks and
 * conversions, both pass the value's library to the matching PFloat method. Messages not
 * overridden here go to the PythonAbstractObject export classes these extend.
 */
package com.oracle.graal.python.builtins.objects.floats;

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
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(PFloat.class)
@SuppressWarnings("javadoc")
public final class PFloatGen {
    /**
     * Resolved once and shared by both flavours. Cached uses it to create a library specialized
     * for a receiver's value, and Uncached uses it to fetch the uncached library for a value on
     * each message.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    static {
        // Registration runs in the static initializer, once per class initialization, linking
        // PFloat to the export class below.
        LibraryExport.register(PFloat.class, new InteropLibraryExports());
    }
    /**
     * Never instantiated; the class only holds the shared factory and the registration.
     */
    private PFloatGen() {
    }
    /**
     * Factory for the library instances. LibraryExport calls createCached for a node that
     * specializes on its receiver, or createUncached for a library not tied to one.
     */
    @GeneratedBy(PFloat.class)
    public static class InteropLibraryExports extends LibraryExport<InteropLibrary> {
        private InteropLibraryExports() {
            super(InteropLibrary.class, PFloat.class, false, false, 0);
        }
        /**
         * The assertion states the precondition that only PFloat receivers reach this export. With
         * assertions off, a wrong receiver would surface later as a ClassCastException in the
         * message methods.
         */
        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PFloat;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }
        /**
         * Each call returns a new Cached node bound to the given receiver's value, not a shared
         * instance.
         */
        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PFloat;
            return new Cached(receiver);
        }
        /**
         * Node-based flavour. Its value library is fixed at construction, so one Cached instance
         * serves only receivers whose value that library accepts, as checked in accepts.
         */
        @GeneratedBy(PFloat.class)
        public static class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {
            /**
             * Specialized on the value of the receiver this node was built for, and handed to
             * PFloat's narrowing fits and as methods.
             */
            @Node.Child private InteropLibrary receiverValueInteropLibrary_;
            @Node.Child private PForeignToPTypeNode convert;
            @Node.Child private GetInteropBehaviorNode getBehavior;
            @Node.Child private GetInteropBehaviorValueNode getValue;
            @Node.Child private TruffleString.FromJavaStringNode js2ts;
            @Node.Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;
            @Node.Child private GetClassNode getClass;
            @Node.Child private PythonBufferAccessLibrary bufferLib;

            protected Cached(Object receiver) {
                super(receiver);
                PFloat castReceiver = (PFloat) receiver;
                // Specializes the value library on the constructor's receiver. A later receiver
                // whose value this library does not accept is turned away by accepts.
                receiverValueInteropLibrary_ = (InteropLibrary) PFloatGen.INTEROP_LIBRARY_.create(castReceiver.value);
            }
            /**
             * A receiver passes only if the parent export accepts it and the value library accepts
             * its value field. For example, if the child was created for receiver A's value,
             * receiver B is rejected when the child's accepts returns false for B's value, even if
             * the parent check passes.
             */
            @Override
            public boolean accepts(Object receiver) {
                if (!super.accepts(receiver)) return false;
                if (!receiverValueInteropLibrary_.accepts(((PFloat) receiver).value)) {
                    return false;
                }
                return true;
            }
            /**
             * Answered by PFloat alone, with no library, so no per-value specialization is
             * involved. The assertions check the receiver precondition and that the node has been
             * adopted into a node tree.
             */
            @Override
            public boolean isNumber(Object receiver) {
                assert super.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PFloat) receiver).isNumber();
            }
            /**
             * Narrowing checks need the value's library, so the cached child is passed to
             * PFloat.fitsInByte. The short, int, long and float checks below repeat this shape.
             * InliningRoot marks the method as a root for host inlining.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInByte(Object arg0Value_) {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.fitsInByte(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInShort(Object arg0Value_) {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.fitsInShort(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInInt(Object arg0Value_) {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.fitsInInt(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInLong(Object arg0Value_) {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.fitsInLong(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInFloat(Object arg0Value_) {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.fitsInFloat(interop__);
            }
            /**
             * Unlike the narrowing checks, fitsInDouble takes no value library: PFloat answers it
             * alone, as with isNumber and asDouble.
             */
            @Override
            public boolean fitsInDouble(Object receiver) {
                assert super.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PFloat) receiver).fitsInDouble();
            }
            /**
             * Conversion counterpart of fitsInByte: PFloat.asByte receives the cached value
             * library, and any UnsupportedMessageException it throws propagates unchanged to the
             * interop caller. asShort through asFloat follow the same pattern.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public byte asByte(Object arg0Value_) throws UnsupportedMessageException {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.asByte(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public short asShort(Object arg0Value_) throws UnsupportedMessageException {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.asShort(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public int asInt(Object arg0Value_) throws UnsupportedMessageException {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.asInt(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public long asLong(Object arg0Value_) throws UnsupportedMessageException {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.asLong(interop__);
            }
            @HostCompilerDirectives.InliningRoot
            @Override
            public float asFloat(Object arg0Value_) throws UnsupportedMessageException {
                assert super.accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PFloat arg0Value = (PFloat) arg0Value_;
                InteropLibrary interop__ = receiverValueInteropLibrary_;
                return arg0Value.asFloat(interop__);
            }
            /**
             * Calls PFloat without a library argument, but it may still throw
             * UnsupportedMessageException as declared.
             */
            @Override
            public double asDouble(Object receiver) throws UnsupportedMessageException {
                assert super.accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PFloat) receiver).asDouble();
            }
        }
        /**
         * Flavour used without a specialized node. It keeps no child libraries, so each narrowing
         * message fetches an uncached InteropLibrary for the value at call time. Every method is a
         * TruffleBoundary, so partial evaluation stops at these calls instead of compiling through
         * them.
         */
        @GeneratedBy(PFloat.class)
        public static class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {
            protected Uncached(Object receiver) {
                super(receiver);
            }
            /**
             * Only the parent check applies; with no per-value library stored, there is no second
             * condition as in Cached.accepts.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isNumber(Object receiver) {
                // Checks the precondition through this class's own accepts and omits
                // assertAdopted, since an uncached library is not adopted into a node tree.
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PFloat) receiver).isNumber();
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInByte(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                // The uncached library is looked up for this receiver's value on every call, so
                // any value is handled, at the cost of a lookup each time; the other narrowing
                // messages below do the same.
                return arg0Value.fitsInByte((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInShort(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.fitsInShort((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInInt(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.fitsInInt((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInLong(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.fitsInLong((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInFloat(Object arg0Value_) {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.fitsInFloat((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInDouble(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PFloat) receiver).fitsInDouble();
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public byte asByte(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.asByte((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public short asShort(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.asShort((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public int asInt(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.asInt((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public long asLong(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.asLong((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            @CompilerDirectives.TruffleBoundary
            @Override
            public float asFloat(Object arg0Value_) throws UnsupportedMessageException {
                assert accepts(arg0Value_) : "Invalid library usage. Library does not accept given receiver.";
                PFloat arg0Value = (PFloat) arg0Value_;
                return arg0Value.asFloat((InteropLibrary) PFloatGen.INTEROP_LIBRARY_.getUncached(arg0Value.value));
            }
            /**
             * As in the cached flavour, the call goes straight to PFloat with no library lookup.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public double asDouble(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PFloat) receiver).asDouble();
            }
        }
    }
}
