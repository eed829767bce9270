/*
 * Forwards PosixSupportLibrary messages whose receiver is a LoggingPosixSupport to that object's
 * own instance methods. The nested Cached library holds two fields, the exact receiver class and a
 * child library for the delegate, and every override reads both. Each override follows the same
 * sequence: assert the receiver's exact class, cast it without a checked cast, load the delegate
 * child into a local, then call the same-named LoggingPosixSupport method. That call gets the
 * message arguments in their original order with the delegate appended last. Return values and
 * declared exceptions pass straight back to the caller, since no override catches, wraps or
 * changes them.
 */
package com.oracle.graal.python.runtime;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Generated library export for LoggingPosixSupport: forwards PosixSupportLibrary calls made on a
 * LoggingPosixSupport receiver to it, together with its delegate library.
 */
@GeneratedBy(LoggingPosixSupport.class)
public final class LoggingPosixSupportGen {

    /**
     * Export that binds PosixSupportLibrary to LoggingPosixSupport receivers; all its behaviour
     * lives in the nested Cached library below.
     */
    @GeneratedBy(LoggingPosixSupport.class)
    public static class PosixSupportLibraryExports extends LibraryExport<PosixSupportLibrary> {

        /**
         * Library instance tied to one exact receiver class. Every message it implements
         * dispatches by casting to that class, so a receiver of any other class, including a
         * subclass, breaks the contract checked by the assertions.
         */
        @GeneratedBy(LoggingPosixSupport.class)
        public static class Cached extends PosixSupportLibrary {
            /**
             * Library passed to every LoggingPosixSupport method as its final argument. As a
             * Node.Child field it is part of the node tree under this library, and each override
             * reads it into a local just before the call.
             */
            @Node.Child private PosixSupportLibrary receiverDelegatePosixSupportLibrary_;
            /**
             * Class compared by isExact and used by castExact in every override. Because the field
             * is final, all calls on one instance check against the same class.
             */
            private final Class<? extends LoggingPosixSupport> receiverClass_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public long getsid(Object receiver, long pid) throws PosixException {
                // The assertion demands an exact class match, not instanceof, and only runs when
                // Java assertions are enabled. It is the only check here that the receiver fits
                // receiverClass_.
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                // castExact converts to the exact class recorded in receiverClass_ rather than
                // doing a plain checked cast. It relies on the precondition asserted above.
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                // Reading the child field into a local gives the forwarded call one fixed delegate
                // for its whole duration.
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The pid comes first and the delegate last. The long returned by
                // LoggingPosixSupport reaches the caller unchanged, and a PosixException it throws
                // propagates uncaught.
                return posixSupport.getsid(pid, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long setsid(Object receiver) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // setsid takes no message arguments, so the delegate is the only value passed
                // along.
                return posixSupport.setsid(delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long[] getgroups(Object receiver) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The array comes back exactly as LoggingPosixSupport returns it; this override
                // neither copies nor inspects it.
                return posixSupport.getgroups(delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public RusageResult getrusage(Object receiver, int arg0) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The int argument is forwarded as-is, and the RusageResult object is returned
                // without change.
                return posixSupport.getrusage(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int mmapReadBytes(Object receiver, Object arg0, long arg1, byte[] arg2, int arg3) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The four message arguments keep their order (arg0, arg1, arg2, arg3) ahead of
                // the delegate. The byte array is passed by reference, so whatever the callee
                // writes into it is visible to the caller.
                return posixSupport.mmapReadBytes(arg0, arg1, arg2, arg3, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public OpenPtyResult openpty(Object receiver) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // No message arguments; the OpenPtyResult from LoggingPosixSupport is returned
                // directly.
                return posixSupport.openpty(delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public TruffleString ctermid(Object receiver) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The TruffleString result is returned without any conversion at this level.
                return posixSupport.ctermid(delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void setenv(Object receiver, Object arg0, Object arg1, boolean arg2) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // setenv returns nothing. The two objects and the boolean flag go through in
                // order, followed by the delegate.
                posixSupport.setenv(arg0, arg1, arg2, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void unsetenv(Object receiver, Object arg0) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Only the single object argument and the delegate are forwarded; a PosixException
                // propagates uncaught.
                posixSupport.unsetenv(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void mmapWriteBytes(Object receiver, Object arg0, long arg1, byte[] arg2, int arg3) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Same argument layout as mmapReadBytes, with the buffer passed by reference, but
                // nothing is returned.
                posixSupport.mmapWriteBytes(arg0, arg1, arg2, arg3, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int forkExec(Object receiver, Object[] arg0, Object[] arg1, Object arg2, Object[] arg3, int arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10, int arg11, boolean arg12, boolean arg13, boolean arg14, int arg15, int[] arg16, boolean arg17) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // All eighteen message arguments, arg0 through arg17, are forwarded in identical
                // positions before the delegate. Many share the types int or boolean, so swapping
                // two of them here would still compile but pass wrong values.
                return posixSupport.forkExec(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void mmapFlush(Object receiver, Object arg0, long arg1, long arg2) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The mapping object and the two longs keep their order; nothing is returned.
                posixSupport.mmapFlush(arg0, arg1, arg2, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long mmapGetPointer(Object receiver, Object arg0) throws UnsupportedPosixFeatureException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Unlike most messages here, this one declares UnsupportedPosixFeatureException
                // instead of PosixException. Whatever the callee throws of that type reaches the
                // caller unchanged.
                return posixSupport.mmapGetPointer(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void execv(Object receiver, Object arg0, Object[] arg1) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The object and the object array go through in order. Any PosixException the
                // callee throws escapes this override uncaught.
                posixSupport.execv(arg0, arg1, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void mmapUnmap(Object receiver, Object arg0, long arg1) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The mapping object and the long go through in order before the delegate; nothing
                // is returned.
                posixSupport.mmapUnmap(arg0, arg1, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PwdResult getpwuid(Object receiver, long arg0) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The long argument is forwarded and the PwdResult is returned as-is.
                return posixSupport.getpwuid(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PwdResult getpwnam(Object receiver, Object arg0) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The object argument is forwarded untouched, so any conversion of it happens
                // inside LoggingPosixSupport.
                return posixSupport.getpwnam(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean hasGetpwentries(Object receiver) {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The boolean answer comes straight from LoggingPosixSupport, which receives only
                // the delegate.
                return posixSupport.hasGetpwentries(delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PwdResult[] getpwentries(Object receiver) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The PwdResult array is returned exactly as produced, with no copying at this
                // level.
                return posixSupport.getpwentries(delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int ioctlBytes(Object receiver, int arg0, long arg1, byte[] arg2) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The int, the long and the byte array keep their order, and the array is shared
                // by reference with the callee.
                return posixSupport.ioctlBytes(arg0, arg1, arg2, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int ioctlInt(Object receiver, int arg0, long arg1, int arg2) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Same leading int and long as ioctlBytes, but the third argument is an int value
                // instead of a buffer; the int result is returned.
                return posixSupport.ioctlInt(arg0, arg1, arg2, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int system(Object receiver, Object arg0) {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Like hasGetpwentries, system declares no checked exception, so any failure
                // reaches the caller only through the int result or an unchecked exception.
                return posixSupport.system(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int socket(Object receiver, int arg0, int arg1, int arg2) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The three int arguments are forwarded in the same order; swapping them would
                // still compile because they share a type.
                return posixSupport.socket(arg0, arg1, arg2, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public AcceptResult accept(Object receiver, int arg0) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The int argument and the AcceptResult pass through unchanged.
                return posixSupport.accept(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void bind(Object receiver, int arg0, UniversalSockAddr arg1) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The UniversalSockAddr object is handed on by reference after the int; nothing is
                // returned.
                posixSupport.bind(arg0, arg1, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void connect(Object receiver, int arg0, UniversalSockAddr arg1) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Same argument layout as bind, forwarded to the callee's connect method.
                posixSupport.connect(arg0, arg1, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void listen(Object receiver, int arg0, int arg1) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Both int arguments go through in their original order, then the delegate.
                posixSupport.listen(arg0, arg1, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public UniversalSockAddr getpeername(Object receiver, int arg0) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The UniversalSockAddr returned by the callee reaches the caller unchanged.
                return posixSupport.getpeername(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public UniversalSockAddr getsockname(Object receiver, int arg0) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // Same shape as getpeername, forwarded to the callee's getsockname method.
                return posixSupport.getsockname(arg0, delegate_);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int send(Object receiver, int arg0, byte[] arg1, int arg2, int arg3, int arg4) throws PosixException {
                assert CompilerDirectives.isExact(receiver, receiverClass_) : "Invalid library usage. Library does not accept given receiver.";
                LoggingPosixSupport posixSupport = CompilerDirectives.castExact(receiver, receiverClass_);
                PosixSupportLibrary delegate_ = this.receiverDelegatePosixSupportLibrary_;
                // The five message arguments, including the byte array passed by reference, keep
                // their order before the delegate. The int result is returned unchanged.
                return posixSupport.send(arg0, arg1, arg2, arg3, arg4, delegate_);
            }
        }
    }
}
