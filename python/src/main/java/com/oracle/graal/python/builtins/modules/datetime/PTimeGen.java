/*
 * Registers interop behaviour for PTime objects with the Truffle library system, so that callers
 * from other languages can ask whether a PTime is a time or a time zone and convert it to
 * java.time values. The static block hands one InteropLibraryExports instance to
 * LibraryExport.register when the class is initialised. That export then builds either a Cached
 * library bound to a receiver or an Uncached one. Both variants forward isTime, asTime, isTimeZone
 * and asTimeZone straight to the matching PTime methods, and inherit every other interop message
 * from the PythonAbstractObjectGen exports.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.LibraryExport;

import java.time.LocalTime;
import java.time.ZoneId;

@GeneratedBy(PTime.class)
public final class PTimeGen {

    static {
        // Runs once at class initialisation; until then the library system has no PTime export to
        // find.
        LibraryExport.register(PTime.class, new LibraryExport[]{new InteropLibraryExports()});
    }

    /**
     * Private so the holder is never instantiated; only its static registration matters.
     */
    private PTimeGen() {
    }

    /**
     * Factory for the two library flavours; both creation methods assert that the receiver is a
     * PTime, so with assertions enabled a wrong receiver fails here rather than at the first cast.
     */
    @GeneratedBy(PTime.class)
    public static class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PTime.class, false, false, 0);
        }

        @Override
        protected InteropLibrary createUncached(Object receiver) {
            assert receiver instanceof PTime;
            InteropLibrary uncached_ = new Uncached(receiver);
            return uncached_;
        }

        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PTime;
            return new Cached(receiver);
        }

        /**
         * Cached variant, used from inside an AST; before any message runs it also asserts that
         * the library node has been adopted into a tree.
         */
        @GeneratedBy(PTime.class)
        public static class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {

            protected Cached(Object delegate) {
                super(delegate);
            }

            /**
             * The TruffleBoundary keeps the PTime call out of partial evaluation; the cast below
             * is only valid because accepts was asserted first.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isTime(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PTime) receiver).isTime();
            }

            /**
             * Any UnsupportedMessageException thrown by PTime.asTime reaches the interop caller
             * unchanged.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public LocalTime asTime(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PTime) receiver).asTime();
            }

            @Override
            public boolean isTimeZone(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PTime) receiver).isTimeZone();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public ZoneId asTimeZone(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PTime) receiver).asTimeZone();
            }

        }

        /**
         * Uncached variant: it is not part of an AST, so it skips the adoption assertion, and it
         * wraps every entry point, including accepts, in a TruffleBoundary.
         */
        @GeneratedBy(PTime.class)
        public static class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object delegate) {
                super(delegate);
            }

            /**
             * Overridden only to put the inherited acceptance check behind a TruffleBoundary; the
             * answer is whatever the superclass returns.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isTime(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PTime) receiver).isTime();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public LocalTime asTime(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PTime) receiver).asTime();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isTimeZone(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PTime) receiver).isTimeZone();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public ZoneId asTimeZone(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PTime) receiver).asTimeZone();
            }

        }

    }

}
