/*
 * Adapts LoggingPosixSupport to the PosixSupportLibrary message protocol through a cached library
 * node. Every override in Cached runs the same three steps. It asserts that the receiver's runtime
 * class is exactly receiverClass_ and casts it with castExact. It then calls the same-named method
 * on LoggingPosixSupport, passing the arguments in their original order plus the child library
 * stored in receiverDelegatePosixSupportLibrary_. Results and any PosixException or
 * UnsupportedPosixFeatureException reach the caller unchanged, because no override catches, wraps
 * or transforms anything; the two fields of Cached are the only state, read by every override and
 * written by none.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;

/*
 * Generated library export of LoggingPosixSupport. The cached export forwards each
 * PosixSupportLibrary call to a LoggingPosixSupport receiver.
 */
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Export of PosixSupportLibrary for receivers of type LoggingPosixSupport; the library logic
     * lives in the nested Cached class, and this outer class only groups it under the
     * LibraryExport type parameterised with PosixSupportLibrary.
     */
    @com.oracle.truffle.api.dsl.GeneratedBy(com.oracle.graal.python.runtime.LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Subclasses PosixSupportLibrary so it can be called wherever the library is expected;
         * each override keeps the library signature, with the receiver as an untyped Object first
         * parameter, and narrows it to LoggingPosixSupport before delegating.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Cached extends PosixSupportLibrary {
            /**
             * Library instance handed as the trailing argument to every LoggingPosixSupport method
             * below; it carries the Node.Child annotation so Truffle treats it as part of this
             * node's tree, and Truffle child fields must not be final, which is why it lacks that
             * modifier.
             */
            @Node.Child
            private PosixSupportLibrary receiverDelegatePosixSupportLibrary_;
            /**
             * The single concrete receiver class this node accepts; every override compares
             * against it with an exact class check, so it must equal the receiver's runtime class,
             * not merely a superclass of it.
             */
            private final Class<? extends LoggingPosixSupport> receiverClass_;

            /**
             * Forwards sysconf; the int argument passes through untouched and the long returned by
             * LoggingPosixSupport becomes this method's result.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public long sysconf(Object receiver, int arg0) throws PosixException {
                // Runs only when Java assertions are enabled; isExact is true only for the
                // identical class, so a receiver that is a subclass of LoggingPosixSupport fails
                // here even though an instanceof test would accept it, catching use of this node
                // with a receiver it was not built for.
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                // castExact lets the compiler assume the precise receiver class, so the following
                // call to LoggingPosixSupport binds to one known implementation; the plain Java
                // cast around it only gives the value its static type.
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                // Reads the child field into a local once, so the value passed on is the one
                // present at this moment even though the field itself is not final.
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                // Delegates with the caller's argument first and the child library last; a
                // PosixException thrown by LoggingPosixSupport propagates straight out of this
                // method.
                return receiver_.sysconf(arg0, dispatch_);
            }

            /**
             * Forwards fstatat with its int, Object and boolean arguments in the same order and
             * returns the long array produced by LoggingPosixSupport as is.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public long[] fstatat(Object receiver, int arg0, Object arg1, boolean arg2) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                // No copy or check is made of the returned array, so callers see the exact array
                // instance LoggingPosixSupport returns.
                return receiver_.fstatat(arg0, arg1, arg2, dispatch_);
            }

            /**
             * Same pattern as fstatat but with just the int argument; the long array result is
             * returned unchanged.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public long[] fstat(Object receiver, int arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.fstat(arg0, dispatch_);
            }

            /**
             * Forwards statvfs, whose single argument is an untyped Object; its concrete type is
             * not checked here and is left to LoggingPosixSupport.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public long[] statvfs(Object receiver, Object arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.statvfs(arg0, dispatch_);
            }

            /**
             * Forwards fstatvfs, the int-argument counterpart of statvfs, returning the long array
             * from LoggingPosixSupport unchanged.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public long[] fstatvfs(Object receiver, int arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.fstatvfs(arg0, dispatch_);
            }

            /**
             * Forwards uname, which takes no argument beyond the receiver, so the child library is
             * the only value passed on; the Object array result goes back as returned.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public Object[] uname(Object receiver) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.uname(dispatch_);
            }

            /**
             * Forwards unlinkat; as a void message it returns nothing, and failure is reported
             * only through a PosixException thrown by LoggingPosixSupport.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void unlinkat(Object receiver, int arg0, Object arg1, boolean arg2) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.unlinkat(arg0, arg1, arg2, dispatch_);
            }

            /**
             * Forwards linkat, whose five arguments alternate int, Object, int, Object, int; they
             * are passed in exactly this order, so reordering parameters here would silently swap
             * the values LoggingPosixSupport receives.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void linkat(Object receiver, int arg0, Object arg1, int arg2, Object arg3, int arg4) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.linkat(arg0, arg1, arg2, arg3, arg4, dispatch_);
            }

            /**
             * Forwards symlinkat with Object, int, Object ordering, which differs from linkat's
             * leading int; each argument keeps its position.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void symlinkat(Object receiver, Object arg0, int arg1, Object arg2) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.symlinkat(arg0, arg1, arg2, dispatch_);
            }

            /**
             * Forwards mkdirat, passing the int, Object and int arguments through unchanged before
             * the child library.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void mkdirat(Object receiver, int arg0, Object arg1, int arg2) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.mkdirat(arg0, arg1, arg2, dispatch_);
            }

            /**
             * Forwards getcwd with no extra arguments and returns whatever Object
             * LoggingPosixSupport produces.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public Object getcwd(Object receiver) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.getcwd(dispatch_);
            }

            /**
             * Forwards chdir with its single Object argument; the void result means only an
             * exception signals failure.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void chdir(Object receiver, Object arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.chdir(arg0, dispatch_);
            }

            /**
             * Forwards fchdir, the int-argument form of chdir, in the same way.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void fchdir(Object receiver, int arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.fchdir(arg0, dispatch_);
            }

            /**
             * Forwards isatty; unlike most messages here it declares no checked exception, so
             * LoggingPosixSupport's method can only fail with unchecked throwables, and the
             * boolean result is returned directly.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public boolean isatty(Object receiver, int arg0) {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.isatty(arg0, dispatch_);
            }

            /**
             * Forwards opendir and returns the Object produced by LoggingPosixSupport; the same
             * object is later accepted by closedir, readdir and rewinddir below, and this node
             * passes it along without inspecting it.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public Object opendir(Object receiver, Object arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.opendir(arg0, dispatch_);
            }

            /**
             * Forwards fdopendir, the int-argument way to obtain the same kind of Object that
             * opendir returns.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public Object fdopendir(Object receiver, int arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.fdopendir(arg0, dispatch_);
            }

            /**
             * Forwards closedir, handing the Object argument straight through; no state is kept
             * here about which values have already been passed to it.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void closedir(Object receiver, Object arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.closedir(arg0, dispatch_);
            }

            /**
             * Forwards readdir and returns its Object result unchanged; the dirEntry methods below
             * take that kind of Object as their first argument.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public Object readdir(Object receiver, Object arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.readdir(arg0, dispatch_);
            }

            /**
             * Forwards rewinddir; like isatty it declares no checked exception and returns
             * nothing.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void rewinddir(Object receiver, Object arg0) {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.rewinddir(arg0, dispatch_);
            }

            /**
             * Forwards dirEntryGetName with one Object argument and returns the Object from
             * LoggingPosixSupport.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public Object dirEntryGetName(Object receiver, Object arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.dirEntryGetName(arg0, dispatch_);
            }

            /**
             * Forwards dirEntryGetPath, which takes two Object arguments; both pass through in
             * order before the child library.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public Object dirEntryGetPath(Object receiver, Object arg0, Object arg1) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.dirEntryGetPath(arg0, arg1, dispatch_);
            }

            /**
             * Forwards dirEntryGetInode, returning a primitive long rather than an Object, so no
             * boxing occurs in this forwarder.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public long dirEntryGetInode(Object receiver, Object arg0) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.dirEntryGetInode(arg0, dispatch_);
            }

            /**
             * Forwards dirEntryGetType, which returns an int and declares no checked exception, so
             * any error must be conveyed through the return value or an unchecked exception.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public int dirEntryGetType(Object receiver, Object arg0) {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                return receiver_.dirEntryGetType(arg0, dispatch_);
            }

            /**
             * Forwards utimensat with int, Object, long array and boolean arguments; the array is
             * passed by reference, so any change LoggingPosixSupport makes to it is visible to the
             * caller.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void utimensat(Object receiver, int arg0, Object arg1, long[] arg2, boolean arg3) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.utimensat(arg0, arg1, arg2, arg3, dispatch_);
            }

            /**
             * Forwards futimens with an int and a long array, using the same by-reference array
             * passing as utimensat.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void futimens(Object receiver, int arg0, long[] arg1) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.futimens(arg0, arg1, dispatch_);
            }

            /**
             * Forwards futimes, whose second argument is a Timeval array rather than a long array;
             * the array reference is handed on without copying.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void futimes(Object receiver, int arg0, Timeval[] arg1) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.futimes(arg0, arg1, dispatch_);
            }

            /**
             * Forwards lutimes, which differs from futimes only in taking an Object first argument
             * instead of an int.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void lutimes(Object receiver, Object arg0, Timeval[] arg1) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.lutimes(arg0, arg1, dispatch_);
            }

            /**
             * Forwards utimes with the same Object and Timeval array parameter list as lutimes, so
             * the two are told apart only by the method invoked on LoggingPosixSupport.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void utimes(Object receiver, Object arg0, Timeval[] arg1) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.utimes(arg0, arg1, dispatch_);
            }

            /**
             * Forwards renameat; the two int and Object pairs are passed in their original order,
             * so keeping the argument positions intact is what keeps the first pair distinct from
             * the second.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void renameat(Object receiver, int arg0, Object arg1, int arg2, Object arg3) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.renameat(arg0, arg1, arg2, arg3, dispatch_);
            }

            /**
             * Forwards replaceat with the same int, Object, int, Object parameter list as
             * renameat, delegating to the separate replaceat method of LoggingPosixSupport.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public void replaceat(Object receiver, int arg0, Object arg1, int arg2, Object arg3) throws PosixException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                receiver_.replaceat(arg0, arg1, arg2, arg3, dispatch_);
            }

            /**
             * Forwards faccessat and returns its boolean result; it is the only override here that
             * declares UnsupportedPosixFeatureException instead of PosixException, so that is the
             * only checked exception it can pass on.
             */
            @Override
            @com.oracle.truffle.api.HostCompilerDirectives.InliningRoot
            public boolean faccessat(Object receiver, int arg0, Object arg1, int arg2, boolean arg3, boolean arg4) throws UnsupportedPosixFeatureException {
                assert com.oracle.truffle.api.CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                com.oracle.graal.python.runtime.LoggingPosixSupport receiver_ = (com.oracle.graal.python.runtime.LoggingPosixSupport) com.oracle.truffle.api.CompilerDirectives.castExact(receiver, receiverClass_);
                com.oracle.graal.python.runtime.PosixSupportLibrary dispatch_ = receiverDelegatePosixSupportLibrary_;
                // Passes all five caller arguments in order and the child library last, matching
                // the pattern used by every other forwarder in this class.
                return receiver_.faccessat(arg0, arg1, arg2, arg3, arg4, dispatch_);
            }
        }
    }
}
