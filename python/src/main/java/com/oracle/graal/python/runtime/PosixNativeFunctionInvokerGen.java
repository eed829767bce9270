/*
 * Routes Java calls to functions in a native library. Each overriding method fetches a function
 * address by a fixed slot number and symbol name, then calls it through a static MethodHandle
 * built from that function's native signature, passing the address as the first argument. On a
 * cache miss, control runs from the method to lookup, then loadFunction, then ensureLibrary, which
 * loads the library with the stored context the first time any symbol is needed. All threads using
 * one instance share the address cache (cachedFunctions) and the library reference
 * (nativeLibrary). A Throwable raised by the native invocation becomes the error returned by
 * shouldNotReachHere, while a failure during lookup propagates unchanged.
 */
package com.oracle.graal.python.runtime;

import static com.oracle.truffle.api.CompilerDirectives.shouldNotReachHere;

import com.oracle.graal.python.annotations.NativeSimpleType;
import com.oracle.graal.python.runtime.nativeaccess.NativeAccessSupport;
import com.oracle.graal.python.runtime.nativeaccess.NativeLibrary;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;

import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Implementation of
 * {@link com.oracle.graal.python.runtime.NativePosixSupport.PosixNativeFunctionInvoker} that
 * resolves each native function lazily and invokes it through a static downcall handle.
 */
final class PosixNativeFunctionInvokerGen extends NativePosixSupport.PosixNativeFunctionInvoker {
    /**
     * Held only so ensureLibrary can pass it to loadNativeLibrary on the first cache miss; the
     * constructor itself does no native work.
     */
    private final PythonContext context;
    /**
     * Cache of resolved function addresses, indexed by the slot id each method passes to lookup,
     * where 0 means not yet resolved. The ids used here run from 0 to 149, so the length of 150
     * must grow with any new method. Otherwise AtomicLongArray.get throws
     * IndexOutOfBoundsException, which is raised before the method's try block and escapes without
     * being wrapped. Atomic element access lets threads publish addresses to each other without a
     * lock.
     */
    private final AtomicLongArray cachedFunctions = new AtomicLongArray(150);
    /**
     * Null until ensureLibrary first runs. Because the field is volatile, a thread that reads a
     * non-null reference also sees the library object as it was when it was stored.
     */
    private volatile NativeLibrary nativeLibrary;

    /**
     * Each handle is built once, at class initialization. The first NativeSimpleType is the return
     * type and the rest are the parameters. At the call site the function address comes first as
     * an extra long, so this handle takes only that address and returns nothing.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_INITIALIZE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID);
    /**
     * SINT32 result with POINTER and SINT32 parameters, so init_constants passes (long, int) after
     * the address and reads back an int. Across this class, POINTER parameters are carried as Java
     * long values.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_INIT_CONSTANTS = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32);
    /**
     * Only the four error getters (this one and the next three) pass true as the first flag to
     * createDowncallHandle; every other handle passes false for both flags. Each of the four takes
     * no parameters and returns SINT32.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_ERRNO = NativeAccessSupport.createDowncallHandle(true, false, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_WINERROR = NativeAccessSupport.createDowncallHandle(true, false, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_WSAERROR = NativeAccessSupport.createDowncallHandle(true, false, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_ERROR_SOURCE = NativeAccessSupport.createDowncallHandle(true, false, NativeSimpleType.SINT32);
    /**
     * SINT64 result from six parameters, the last a POINTER, so call_mmap invokes it with (long,
     * int, int, int, long, long) after the address, and the final long carries the pointer.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_MMAP = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT64, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_MUNMAP = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_MSYNC = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT64);
    /**
     * VOID result, so the Java method returns nothing; it passes errnum, a buffer address typed as
     * POINTER, and bufsize.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_STRERROR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_UMASK = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_OPENAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_CLOSE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_READ = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WRITE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GET_WINDOWS_CONSOLE_TYPE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WRITE_WINDOWS_CONSOLE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_DUP = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_DUP2 = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GET_OSFHANDLE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_OPEN_OSFHANDLE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SETMODE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_MSVCRT_LOCKING = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_PIPE2 = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    /**
     * Ten parameters, in this order: three POINTER/SINT32 pairs, two SINT64 values and a trailing
     * POINTER. invokeExact needs the Java arguments after the address to be exactly (int, long,
     * int, long, int, long, int, long, long, long).
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SELECT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_POLL = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_LSEEK = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FTRUNCATE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_TRUNCATE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FSYNC = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FLOCK = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FCNTL_LOCK = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT64, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FSTATAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FSTAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_STATVFS = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FSTATVFS = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_UNAME = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GET_WINDOWS_VERSION = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_UNLINKAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_LINKAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SYMLINKAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_MKDIRAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETCWD = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_CHDIR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FCHDIR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_ISATTY = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_OPENDIR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FDOPENDIR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_CLOSEDIR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_READDIR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_REWINDDIR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_UTIMENSAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FUTIMENS = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FUTIMES = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_LUTIMES = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_UTIMES = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_RENAMEAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_REPLACEAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FACCESSAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FCHMODAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FCHMOD = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FCHOWNAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64, NativeSimpleType.SINT64, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FCHOWN = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_READLINKAT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_INHERITABLE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_SET_INHERITABLE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_BLOCKING = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_SET_BLOCKING = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_TERMINAL_SIZE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_RAISE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_ALARM = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETITIMER = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SETITIMER = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_SIGNAL_SELF = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_KILL = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_KILLPG = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WAITPID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT64,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WCOREDUMP = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WIFCONTINUED = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WIFSTOPPED = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WIFSIGNALED = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WIFEXITED = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WEXITSTATUS = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WTERMSIG = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_WSTOPSIG = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETUID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETEUID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETGID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETEGID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPPID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPGID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SETPGID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPGRP = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETSID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SETSID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETGROUPS = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETRUSAGE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_OPENPTY = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_CTERMID = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SETENV = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_UNSETENV = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    /**
     * Twenty-one parameters: two POINTERs, seventeen SINT32, then a POINTER and a SINT64. The Java
     * fork_exec signature lists the same seventeen ints between offsets and fdsToKeep, and any
     * reordering on either side breaks the exact type match.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_FORK_EXEC = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_EXECV = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SYSTEM = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPWUID_R = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT64,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPWNAME_R = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SETPWENT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_ENDPWENT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID);
    /**
     * One of two handles with a POINTER result; the other is sem_open. The Java caller casts the
     * result to long, so POINTER results are also handled as long.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPWENT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_GETPWENT_DATA = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    /**
     * No parameters and a SINT64 result, read back as a Java long.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_SYSCONF_GETPW_R_SIZE_MAX = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SOCKET = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_ACCEPT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_BIND = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_CONNECT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_LISTEN = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETPEERNAME = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETSOCKNAME = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEND = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SENDTO = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_RECV = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_RECVFROM = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SHUTDOWN = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETSOCKOPT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SETSOCKOPT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_INET_ADDR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_INET_ATON = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_INET_NTOA = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_INET_PTON = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_INET_NTOP = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETHOSTNAME = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETNAMEINFO = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GETADDRINFO = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_FREEADDRINFO = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID, NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_GAI_STRERROR = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.VOID, NativeSimpleType.SINT32,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_GET_ADDRINFO_MEMBERS = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT64, NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.POINTER);
    /**
     * POINTER result from a POINTER name and three SINT32 values; call_sem_open returns it to Java
     * as a long handle, which the semaphore methods below take as a POINTER argument.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_OPEN = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.POINTER, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_CLOSE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_UNLINK = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SHM_OPEN = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SHM_UNLINK = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_GETVALUE = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_POST = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_WAIT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_TRYWAIT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SEM_TIMEDWAIT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT64);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_IOCTL_BYTES = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT64, NativeSimpleType.POINTER);
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_IOCTL_INT = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT32);
    /**
     * Last handle, used by slot 149: one SINT32 parameter and a SINT64 result.
     */
    private static final java.lang.invoke.MethodHandle NATIVE_METHOD_HANDLE_CALL_SYSCONF = NativeAccessSupport.createDowncallHandle(false, false, NativeSimpleType.SINT64, NativeSimpleType.SINT32);

    /**
     * Creating an instance loads nothing; the library and every symbol are resolved only when the
     * first native call needs them.
     */
    PosixNativeFunctionInvokerGen(PythonContext context) {
        this.context = context;
    }

    /**
     * Under Truffle, the boundary keeps partial evaluation from compiling into this method,
     * allowInlining lets the host compiler still inline it, and transferToInterpreterOnException =
     * false means an exception thrown through it does not deoptimize the caller. Each native
     * wrapper below carries the same annotation.
     */
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_initialize() {
        // Slot 0. lookup may load the library here, so the first call made through this invoker
        // pays the loading cost.
        long function = lookup(0, "call_initialize");
        try {
            // Used as a statement, invokeExact gets a void call-site type, which matches the VOID
            // handle; a return-value cast here would cause a type mismatch.
            NATIVE_METHOD_HANDLE_CALL_INITIALIZE.invokeExact(function);
            return;
        } catch (Throwable t) {
            // invokeExact is declared to throw Throwable, so the catch is required. Every failure,
            // including WrongMethodTypeException from a signature mismatch, becomes the error
            // returned by shouldNotReachHere, which is thrown here.
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int init_constants(long constantsOut, int constantsOutLen) {
        // Slot 1. The Java int length is passed unchanged as the SINT32 parameter, and
        // constantsOut is the long that the handle types as POINTER.
        long function = lookup(1, "init_constants");
        try {
            // The (int) cast is not a value conversion. It fixes the call-site return type to int
            // so that it matches SINT32, and (long) here would fail the exact match at run time.
            return (int) NATIVE_METHOD_HANDLE_INIT_CONSTANTS.invokeExact(function, constantsOut, constantsOutLen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_errno() {
        // Slot 2. Takes no arguments beyond the address and uses the handle built with the first
        // flag set to true.
        long function = lookup(2, "get_errno");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_ERRNO.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_winerror() {
        // Slot 3. Same no-argument, int-returning shape as get_errno, with its own handle and
        // cache slot.
        long function = lookup(3, "get_winerror");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_WINERROR.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_wsaerror() {
        // Slot 4. Same shape as the other error getters; the value is returned to Java as an int.
        long function = lookup(4, "get_wsaerror");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_WSAERROR.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_error_source() {
        // Slot 5. Last of the four getters whose handles set the first flag to true.
        long function = lookup(5, "get_error_source");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_ERROR_SOURCE.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_mmap(long length, int prot, int flags, int fd, long offset, long tagname) {
        // Slot 6. Returns the native SINT64 result unchanged as a long; this method does not
        // interpret it.
        long function = lookup(6, "call_mmap");
        try {
            // The argument order (length, prot, flags, fd, offset, tagname) must follow the
            // handle's parameter list, because invokeExact checks types by position.
            return (long) NATIVE_METHOD_HANDLE_CALL_MMAP.invokeExact(function, length, prot, flags, fd, offset, tagname);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_munmap(long address, long length) {
        // Slot 7. Both arguments are SINT64, so address and length pass as plain longs and the
        // SINT32 result comes back as an int.
        long function = lookup(7, "call_munmap");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_MUNMAP.invokeExact(function, address, length);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_msync(long addr, long length, long flags) {
        // Slot 8. Three SINT64 arguments and no result, so nothing the native side reports can
        // reach the caller through a return value.
        long function = lookup(8, "call_msync");
        try {
            NATIVE_METHOD_HANDLE_CALL_MSYNC.invokeExact(function, addr, length, flags);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_strerror(int errnum, long buf, int bufsize) {
        // Slot 9. VOID handle taking errnum, buf and bufsize. The buffer address is the POINTER
        // argument.
        long function = lookup(9, "call_strerror");
        try {
            NATIVE_METHOD_HANDLE_CALL_STRERROR.invokeExact(function, errnum, buf, bufsize);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getpid() {
        // Slot 10. No arguments; the SINT64 result is returned as a long.
        long function = lookup(10, "call_getpid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETPID.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_umask(int mask) {
        // Slot 11. One int in and one int out; mask passes through unchanged.
        long function = lookup(11, "call_umask");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_UMASK.invokeExact(function, mask);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_openat(int dirFd, long pathname, int flags, int mode) {
        // Slot 12. (int, POINTER, int, int) maps to (dirFd, pathname, flags, mode), with pathname
        // passed as the address of memory the caller prepared.
        long function = lookup(12, "call_openat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_OPENAT.invokeExact(function, dirFd, pathname, flags, mode);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_close(int fd) {
        // Slot 13. int fd in and int result out, with no conversion.
        long function = lookup(13, "call_close");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_CLOSE.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_read(int fd, long buf, long count) {
        // Slot 14. The count and the result are both SINT64, so a byte count above the int range
        // passes through without truncation.
        long function = lookup(14, "call_read");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_READ.invokeExact(function, fd, buf, count);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_write(int fd, long buf, long count) {
        // Slot 15. Same (int, POINTER, SINT64) to SINT64 shape as call_read, with its own slot and
        // handle.
        long function = lookup(15, "call_write");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_WRITE.invokeExact(function, fd, buf, count);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_get_windows_console_type(int fd) {
        // Slot 16. Takes one int and returns an int.
        long function = lookup(16, "call_get_windows_console_type");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GET_WINDOWS_CONSOLE_TYPE.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_write_windows_console(int fd, long buf, long count) {
        // Slot 17. Shares the call_write signature but resolves its own symbol, so it can fail to
        // resolve independently of call_write.
        long function = lookup(17, "call_write_windows_console");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_WRITE_WINDOWS_CONSOLE.invokeExact(function, fd, buf, count);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_dup(int fd) {
        // Slot 18. One SINT32 in, SINT32 out.
        long function = lookup(18, "call_dup");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_DUP.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_dup2(int fd, int fd2, int inheritable) {
        // Slot 19. Three SINT32 arguments in the order fd, fd2, inheritable.
        long function = lookup(19, "call_dup2");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_DUP2.invokeExact(function, fd, fd2, inheritable);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_get_osfhandle(int fd, long handle) {
        // Slot 20. handle is the address of caller-owned memory (typed POINTER), not a value, and
        // the result is an int.
        long function = lookup(20, "call_get_osfhandle");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GET_OSFHANDLE.invokeExact(function, fd, handle);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_open_osfhandle(long handle, int flags) {
        // Slot 21. Here handle is typed SINT64 rather than POINTER and passed first, followed by
        // the int flags.
        long function = lookup(21, "call_open_osfhandle");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_OPEN_OSFHANDLE.invokeExact(function, handle, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_setmode(int fd, int flags) {
        // Slot 22. Two SINT32 arguments, SINT32 result.
        long function = lookup(22, "call_setmode");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SETMODE.invokeExact(function, fd, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_msvcrt_locking(int fd, int mode, long nbytes) {
        // Slot 23. The third argument, nbytes, is SINT64, so it stays a long while fd and mode are
        // ints.
        long function = lookup(23, "call_msvcrt_locking");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_MSVCRT_LOCKING.invokeExact(function, fd, mode, nbytes);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_pipe2(long fds) {
        // Slot 24. A single POINTER argument, fds, which is the address of caller memory.
        long function = lookup(24, "call_pipe2");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_PIPE2.invokeExact(function, fds);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_select(int nfds, long readfds, int readFdsLen, long writefds, int writefdsLen, long errorfds, int errorfdsLen, long timeoutSec, long timeoutUsec, long status) {
        // Slot 25. Each descriptor-set address is followed by its int length, and the timeout is
        // split into two longs before the status address.
        long function = lookup(25, "call_select");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SELECT.invokeExact(function, nfds, readfds, readFdsLen, writefds, writefdsLen, errorfds, errorfdsLen, timeoutSec, timeoutUsec, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_poll(long pollFdArray, int nfds, int timeout) {
        // Slot 26. (POINTER, SINT32, SINT32) maps to the poll array address, nfds and timeout.
        long function = lookup(26, "call_poll");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_POLL.invokeExact(function, pollFdArray, nfds, timeout);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_lseek(int fd, long pos, int how) {
        // Slot 27. pos and the result are SINT64, with int fd and int how on either side of pos.
        long function = lookup(27, "call_lseek");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_LSEEK.invokeExact(function, fd, pos, how);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_ftruncate(int fd, long length) {
        // Slot 28. int fd and a SINT64 length, returning SINT32.
        long function = lookup(28, "call_ftruncate");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FTRUNCATE.invokeExact(function, fd, length);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_truncate(long path, long length) {
        // Slot 29. Unlike call_ftruncate, the first argument is a POINTER path instead of an int
        // descriptor.
        long function = lookup(29, "call_truncate");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_TRUNCATE.invokeExact(function, path, length);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fsync(int fd) {
        // Slot 30. One int in, one int out.
        long function = lookup(30, "call_fsync");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FSYNC.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_flock(int fd, int operation) {
        // Slot 31. fd and operation are both SINT32.
        long function = lookup(31, "call_flock");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FLOCK.invokeExact(function, fd, operation);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fcntl_lock(int fd, int lockNum, int op, int whence, long start, long length) {
        // Slot 32. Four ints followed by two SINT64 values for start and length, returning an int.
        long function = lookup(32, "call_fcntl_lock");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FCNTL_LOCK.invokeExact(function, fd, lockNum, op, whence, start, length);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fstatat(int dirFd, long pathname, int flags, long result) {
        // Slot 33. (int, POINTER, int, POINTER): the final result address receives output and is
        // typed like the path address.
        long function = lookup(33, "call_fstatat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FSTATAT.invokeExact(function, dirFd, pathname, flags, result);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fstat(int fd, long result) {
        // Slot 34. int fd and the result address.
        long function = lookup(34, "call_fstat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FSTAT.invokeExact(function, fd, result);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_statvfs(long path, long result) {
        // Slot 35. Two POINTER arguments, path and result.
        long function = lookup(35, "call_statvfs");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_STATVFS.invokeExact(function, path, result);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fstatvfs(int fd, long result) {
        // Slot 36. Like call_statvfs, but the first argument is an int descriptor.
        long function = lookup(36, "call_fstatvfs");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FSTATVFS.invokeExact(function, fd, result);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_uname(long sysnameBuf, long nodenameBuf, long releaseBuf, long versionBuf, long machineBuf, int len) {
        // Slot 37. Five buffer addresses share the single int len that follows them.
        long function = lookup(37, "call_uname");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_UNAME.invokeExact(function, sysnameBuf, nodenameBuf, releaseBuf, versionBuf, machineBuf, len);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_get_windows_version(long result, long lengthResult) {
        // Slot 38. Both arguments are POINTER; lengthResult is an address, not a length value.
        long function = lookup(38, "call_get_windows_version");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GET_WINDOWS_VERSION.invokeExact(function, result, lengthResult);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_unlinkat(int dirFd, long pathname, int flag) {
        // Slot 39. (int, POINTER, int) carries dirFd, pathname and flag.
        long function = lookup(39, "call_unlinkat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_UNLINKAT.invokeExact(function, dirFd, pathname, flag);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_linkat(int olddirfd, long oldpath, int newdirfd, long newpath, int flags) {
        // Slot 40. Directory/path pairs for the old and new locations, then int flags.
        long function = lookup(40, "call_linkat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_LINKAT.invokeExact(function, olddirfd, oldpath, newdirfd, newpath, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_symlinkat(long oldpath, int newdirfd, long newpath) {
        // Slot 41. oldpath comes first with no directory descriptor of its own; newdirfd goes with
        // newpath.
        long function = lookup(41, "call_symlinkat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SYMLINKAT.invokeExact(function, oldpath, newdirfd, newpath);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_mkdirat(int dirfd, long pathname, int mode) {
        // Slot 42. dirfd, pathname address and int mode.
        long function = lookup(42, "call_mkdirat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_MKDIRAT.invokeExact(function, dirfd, pathname, mode);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getcwd(long buf, long bufsize) {
        // Slot 43. bufsize is SINT64 even though the result is SINT32.
        long function = lookup(43, "call_getcwd");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETCWD.invokeExact(function, buf, bufsize);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_chdir(long path) {
        // Slot 44. A single POINTER path.
        long function = lookup(44, "call_chdir");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_CHDIR.invokeExact(function, path);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fchdir(int fd) {
        // Slot 45. A single int descriptor.
        long function = lookup(45, "call_fchdir");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FCHDIR.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_isatty(int fd) {
        // Slot 46. int in, int out; the result is returned as-is.
        long function = lookup(46, "call_isatty");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_ISATTY.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_opendir(long name) {
        // Slot 47. The SINT64 result is returned as a long and is the value the directory methods
        // below accept as dirp.
        long function = lookup(47, "call_opendir");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_OPENDIR.invokeExact(function, name);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_fdopendir(int fd) {
        // Slot 48. Same SINT64 result type as call_opendir, but from an int descriptor.
        long function = lookup(48, "call_fdopendir");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_FDOPENDIR.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_closedir(long dirp) {
        // Slot 49. dirp is passed as SINT64, matching the result type of call_opendir and
        // call_fdopendir.
        long function = lookup(49, "call_closedir");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_CLOSEDIR.invokeExact(function, dirp);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_readdir(long dirp, long nameResult, long nameCapacity, long isDirResult) {
        // Slot 50. dirp and nameCapacity are SINT64, while nameResult and isDirResult are POINTER
        // addresses for output.
        long function = lookup(50, "call_readdir");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_READDIR.invokeExact(function, dirp, nameResult, nameCapacity, isDirResult);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_rewinddir(long dirp) {
        // Slot 51. VOID handle taking the SINT64 dirp.
        long function = lookup(51, "call_rewinddir");
        try {
            NATIVE_METHOD_HANDLE_CALL_REWINDDIR.invokeExact(function, dirp);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_utimensat(int dirFd, long pathname, long times, int flag) {
        // Slot 52. (int, POINTER, POINTER, int): times is an address, flag is an int.
        long function = lookup(52, "call_utimensat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_UTIMENSAT.invokeExact(function, dirFd, pathname, times, flag);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_futimens(int fd, long times) {
        // Slot 53. int fd and a times address.
        long function = lookup(53, "call_futimens");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FUTIMENS.invokeExact(function, fd, times);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_futimes(int fd, long times) {
        // Slot 54. Same (int, POINTER) shape as call_futimens, under a different symbol.
        long function = lookup(54, "call_futimes");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FUTIMES.invokeExact(function, fd, times);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_lutimes(long filename, long times) {
        // Slot 55. filename and times are both POINTER arguments.
        long function = lookup(55, "call_lutimes");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_LUTIMES.invokeExact(function, filename, times);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_utimes(long filename, long times) {
        // Slot 56. Same shape as call_lutimes, with its own slot.
        long function = lookup(56, "call_utimes");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_UTIMES.invokeExact(function, filename, times);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_renameat(int olddirfd, long oldpath, int newdirfd, long newpath) {
        // Slot 57. Old directory and path, then new directory and path, as int/POINTER pairs.
        long function = lookup(57, "call_renameat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_RENAMEAT.invokeExact(function, olddirfd, oldpath, newdirfd, newpath);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_replaceat(int olddirfd, long oldpath, int newdirfd, long newpath) {
        // Slot 58. Same four-argument layout as call_renameat, resolved from a separate symbol.
        long function = lookup(58, "call_replaceat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_REPLACEAT.invokeExact(function, olddirfd, oldpath, newdirfd, newpath);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_faccessat(int dirFd, long pathname, int mode, int effectiveIds, int followSymlinks) {
        // Slot 59. After the int/POINTER pair come three ints in this order: mode, effectiveIds,
        // followSymlinks.
        long function = lookup(59, "call_faccessat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FACCESSAT.invokeExact(function, dirFd, pathname, mode, effectiveIds, followSymlinks);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fchmodat(int dirFd, long pathname, int mode, int flags) {
        // Slot 60. dirFd, pathname, then int mode and int flags.
        long function = lookup(60, "call_fchmodat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FCHMODAT.invokeExact(function, dirFd, pathname, mode, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fchmod(int fd, int mode) {
        // Slot 61. Two ints: fd and mode.
        long function = lookup(61, "call_fchmod");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FCHMOD.invokeExact(function, fd, mode);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fchownat(int dirFd, long pathname, long owner, long group, int flags) {
        // Slot 62. owner and group are SINT64, so they stay longs between pathname and flags.
        long function = lookup(62, "call_fchownat");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FCHOWNAT.invokeExact(function, dirFd, pathname, owner, group, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_fchown(int fd, long owner, long group) {
        // Slot 63. int fd followed by SINT64 owner and group.
        long function = lookup(63, "call_fchown");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_FCHOWN.invokeExact(function, fd, owner, group);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_readlinkat(int dirFd, long pathname, long buf, long bufsize) {
        // Slot 64. bufsize and the result are SINT64, so the result comes back as a long.
        long function = lookup(64, "call_readlinkat");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_READLINKAT.invokeExact(function, dirFd, pathname, buf, bufsize);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_inheritable(int fd) {
        // Slot 65. One int in, one int out.
        long function = lookup(65, "get_inheritable");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_INHERITABLE.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int set_inheritable(int fd, int inheritable) {
        // Slot 66. fd and inheritable both travel as SINT32.
        long function = lookup(66, "set_inheritable");
        try {
            return (int) NATIVE_METHOD_HANDLE_SET_INHERITABLE.invokeExact(function, fd, inheritable);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_blocking(int fd) {
        // Slot 67. One int argument and an int result.
        long function = lookup(67, "get_blocking");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_BLOCKING.invokeExact(function, fd);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int set_blocking(int fd, int blocking) {
        // Slot 68. fd and blocking are both SINT32.
        long function = lookup(68, "set_blocking");
        try {
            return (int) NATIVE_METHOD_HANDLE_SET_BLOCKING.invokeExact(function, fd, blocking);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_terminal_size(int fd, long result) {
        // Slot 69. int fd and the result address.
        long function = lookup(69, "get_terminal_size");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_TERMINAL_SIZE.invokeExact(function, fd, result);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_raise(int signum) {
        // Slot 70. One int signum.
        long function = lookup(70, "call_raise");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_RAISE.invokeExact(function, signum);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_alarm(int seconds) {
        // Slot 71. seconds is passed as a SINT32 int.
        long function = lookup(71, "call_alarm");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_ALARM.invokeExact(function, seconds);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getitimer(int which, long oldValue) {
        // Slot 72. int which and the oldValue address.
        long function = lookup(72, "call_getitimer");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETITIMER.invokeExact(function, which, oldValue);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_setitimer(int which, long newValue, long oldValue) {
        // Slot 73. int which, then the newValue and oldValue addresses in that order.
        long function = lookup(73, "call_setitimer");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SETITIMER.invokeExact(function, which, newValue, oldValue);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int signal_self(int signum) {
        // Slot 74. Same int-to-int shape as call_raise, with a separate symbol.
        long function = lookup(74, "signal_self");
        try {
            return (int) NATIVE_METHOD_HANDLE_SIGNAL_SELF.invokeExact(function, signum);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_kill(long pid, int signal) {
        // Slot 75. pid is SINT64 and signal is SINT32.
        long function = lookup(75, "call_kill");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_KILL.invokeExact(function, pid, signal);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_killpg(long pgid, int signal) {
        // Slot 76. pgid is SINT64 and signal is SINT32, the same layout as call_kill.
        long function = lookup(76, "call_killpg");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_KILLPG.invokeExact(function, pgid, signal);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_waitpid(long pid, long status, int options) {
        // Slot 77. pid is SINT64 and status is an address; the SINT64 result is returned as a
        // long.
        long function = lookup(77, "call_waitpid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_WAITPID.invokeExact(function, pid, status, options);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wcoredump(int status) {
        // Slot 78. The status word goes in as an int and the int result comes back unchanged.
        long function = lookup(78, "call_wcoredump");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WCOREDUMP.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wifcontinued(int status) {
        // Slot 79. Same int-to-int shape as the other status helpers; each helper has its own
        // slot.
        long function = lookup(79, "call_wifcontinued");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WIFCONTINUED.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wifstopped(int status) {
        // Slot 80. int status in, int result out.
        long function = lookup(80, "call_wifstopped");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WIFSTOPPED.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wifsignaled(int status) {
        // Slot 81. int status in, int result out.
        long function = lookup(81, "call_wifsignaled");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WIFSIGNALED.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wifexited(int status) {
        // Slot 82. int status in, int result out.
        long function = lookup(82, "call_wifexited");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WIFEXITED.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wexitstatus(int status) {
        // Slot 83. int status in, int result out.
        long function = lookup(83, "call_wexitstatus");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WEXITSTATUS.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wtermsig(int status) {
        // Slot 84. int status in, int result out.
        long function = lookup(84, "call_wtermsig");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WTERMSIG.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_wstopsig(int status) {
        // Slot 85. Last of the int-to-int status helpers.
        long function = lookup(85, "call_wstopsig");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_WSTOPSIG.invokeExact(function, status);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getuid() {
        // Slot 86. No arguments; the SINT64 result is returned as a long.
        long function = lookup(86, "call_getuid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETUID.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_geteuid() {
        // Slot 87. Same no-argument, long-returning shape as call_getuid.
        long function = lookup(87, "call_geteuid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETEUID.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getgid() {
        // Slot 88. No arguments, long result.
        long function = lookup(88, "call_getgid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETGID.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getegid() {
        // Slot 89. No arguments, long result.
        long function = lookup(89, "call_getegid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETEGID.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getppid() {
        // Slot 90. No arguments, long result.
        long function = lookup(90, "call_getppid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETPPID.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getpgid(long pid) {
        // Slot 91. SINT64 pid in, SINT64 result out.
        long function = lookup(91, "call_getpgid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETPGID.invokeExact(function, pid);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_setpgid(long pid, long pgid) {
        // Slot 92. Two SINT64 arguments, but the result is SINT32 and cast to int.
        long function = lookup(92, "call_setpgid");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SETPGID.invokeExact(function, pid, pgid);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getpgrp() {
        // Slot 93. No arguments, long result.
        long function = lookup(93, "call_getpgrp");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETPGRP.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getsid(long pid) {
        // Slot 94. One SINT64 argument, long result.
        long function = lookup(94, "call_getsid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETSID.invokeExact(function, pid);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_setsid() {
        // Slot 95. No arguments; the result is SINT64, not SINT32.
        long function = lookup(95, "call_setsid");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_SETSID.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getgroups(long size, long list) {
        // Slot 96. size is SINT64 and list is a POINTER; the result is an int.
        long function = lookup(96, "call_getgroups");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETGROUPS.invokeExact(function, size, list);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getrusage(int who, long result) {
        // Slot 97. int who and the result address.
        long function = lookup(97, "call_getrusage");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETRUSAGE.invokeExact(function, who, result);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_openpty(long ptsp) {
        // Slot 98. A single address argument.
        long function = lookup(98, "call_openpty");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_OPENPTY.invokeExact(function, ptsp);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_ctermid(long buf) {
        // Slot 99. A single buffer address.
        long function = lookup(99, "call_ctermid");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_CTERMID.invokeExact(function, buf);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_setenv(long name, long value, int overwrite) {
        // Slot 100. name and value are addresses and overwrite is an int.
        long function = lookup(100, "call_setenv");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SETENV.invokeExact(function, name, value, overwrite);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_unsetenv(long name) {
        // Slot 101. A single name address.
        long function = lookup(101, "call_unsetenv");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_UNSETENV.invokeExact(function, name);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int fork_exec(long data, long offsets, int offsetsLen, int argsPos, int envPos, int cwdPos, int stdinRdFd, int stdinWrFd, int stdoutRdFd, int stdoutWrFd, int stderrRdFd, int stderrWrFd,
                    int errPipeRdFd, int errPipeWrFd, int closeFds, int restoreSignals, int callSetsid, int pgidToSet, int allowVFork, long fdsToKeep, long fdsToKeepLen) {
        // Slot 102. Has the longest argument list in the class; every argument is forwarded in
        // declaration order, and the int result is returned unchanged.
        long function = lookup(102, "fork_exec");
        try {
            // The order here must match both the Java parameter list and the handle's parameter
            // types position by position, because invokeExact does no reordering or conversion.
            return (int) NATIVE_METHOD_HANDLE_FORK_EXEC.invokeExact(function, data, offsets, offsetsLen, argsPos, envPos, cwdPos, stdinRdFd, stdinWrFd, stdoutRdFd, stdoutWrFd, stderrRdFd,
                            stderrWrFd, errPipeRdFd, errPipeWrFd, closeFds, restoreSignals, callSetsid, pgidToSet, allowVFork, fdsToKeep, fdsToKeepLen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_execv(long executable, long args, int argc) {
        // Slot 103. VOID handle: executable and args are addresses and argc is an int, so nothing
        // is returned to the caller.
        long function = lookup(103, "call_execv");
        try {
            NATIVE_METHOD_HANDLE_CALL_EXECV.invokeExact(function, executable, args, argc);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_system(long command) {
        // Slot 104. A single command address, with an int result.
        long function = lookup(104, "call_system");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SYSTEM.invokeExact(function, command);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getpwuid_r(long uid, long buffer, int bufferSize, long output) {
        // Slot 105. uid is SINT64 and bufferSize is an int between the buffer and output
        // addresses.
        long function = lookup(105, "call_getpwuid_r");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETPWUID_R.invokeExact(function, uid, buffer, bufferSize, output);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getpwname_r(long name, long buffer, int bufferSize, long output) {
        // Slot 106. Same layout as call_getpwuid_r, except that the first argument is a name
        // address.
        long function = lookup(106, "call_getpwname_r");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETPWNAME_R.invokeExact(function, name, buffer, bufferSize, output);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_setpwent() {
        // Slot 107. No arguments and no result.
        long function = lookup(107, "call_setpwent");
        try {
            NATIVE_METHOD_HANDLE_CALL_SETPWENT.invokeExact(function);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_endpwent() {
        // Slot 108. No arguments and no result, like call_setpwent.
        long function = lookup(108, "call_endpwent");
        try {
            NATIVE_METHOD_HANDLE_CALL_ENDPWENT.invokeExact(function);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_getpwent(long p) {
        // Slot 109. One of the two methods whose handle returns POINTER; the (long) cast gives the
        // matching call-site type.
        long function = lookup(109, "call_getpwent");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_GETPWENT.invokeExact(function, p);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_getpwent_data(long p, long buffer, int len, long result) {
        // Slot 110. p, buffer and result are addresses and len is an int.
        long function = lookup(110, "get_getpwent_data");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_GETPWENT_DATA.invokeExact(function, p, buffer, len, result);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long get_sysconf_getpw_r_size_max() {
        // Slot 111. No arguments; the SINT64 result comes back as a long.
        long function = lookup(111, "get_sysconf_getpw_r_size_max");
        try {
            return (long) NATIVE_METHOD_HANDLE_GET_SYSCONF_GETPW_R_SIZE_MAX.invokeExact(function);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_socket(int family, int type, int protocol) {
        // Slot 112. Three SINT32 arguments: family, type and protocol.
        long function = lookup(112, "call_socket");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SOCKET.invokeExact(function, family, type, protocol);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_accept(int sockfd, long addr, long addrLen) {
        // Slot 113. addrLen is an address here, unlike call_bind, where it is an int value.
        long function = lookup(113, "call_accept");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_ACCEPT.invokeExact(function, sockfd, addr, addrLen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_bind(int sockfd, long addr, int addrLen) {
        // Slot 114. addrLen is passed as an int value after the addr address.
        long function = lookup(114, "call_bind");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_BIND.invokeExact(function, sockfd, addr, addrLen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_connect(int sockfd, long addr, int addrLen) {
        // Slot 115. Same (int, POINTER, int) layout as call_bind.
        long function = lookup(115, "call_connect");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_CONNECT.invokeExact(function, sockfd, addr, addrLen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_listen(int sockfd, int backlog) {
        // Slot 116. Two ints: sockfd and backlog.
        long function = lookup(116, "call_listen");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_LISTEN.invokeExact(function, sockfd, backlog);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getpeername(int sockfd, long addr, long addrLen) {
        // Slot 117. addr and addrLen are both addresses.
        long function = lookup(117, "call_getpeername");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETPEERNAME.invokeExact(function, sockfd, addr, addrLen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getsockname(int sockfd, long addr, long addrLen) {
        // Slot 118. Same layout as call_getpeername.
        long function = lookup(118, "call_getsockname");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETSOCKNAME.invokeExact(function, sockfd, addr, addrLen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_send(int sockfd, long buf, int len, int flags) {
        // Slot 119. Lengths and flags are SINT32, so len is limited to the int range.
        long function = lookup(119, "call_send");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SEND.invokeExact(function, sockfd, buf, len, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sendto(int sockfd, long buf, int offset, int len, int flags, long dest_addr, int addrlen) {
        // Slot 120. buf is followed by three ints (offset, len, flags), then the destination
        // address and its int length.
        long function = lookup(120, "call_sendto");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SENDTO.invokeExact(function, sockfd, buf, offset, len, flags, dest_addr, addrlen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_recv(int sockfd, long buf, int len, int flags) {
        // Slot 121. Same (int, POINTER, int, int) layout as call_send.
        long function = lookup(121, "call_recv");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_RECV.invokeExact(function, sockfd, buf, len, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_recvfrom(int sockfd, long buf, int offset, int len, int flags, long src_addr, long addrlen) {
        // Slot 122. Mirrors call_sendto, except that addrlen is an address rather than an int
        // value.
        long function = lookup(122, "call_recvfrom");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_RECVFROM.invokeExact(function, sockfd, buf, offset, len, flags, src_addr, addrlen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_shutdown(int sockfd, int how) {
        // Slot 123. Two ints: sockfd and how.
        long function = lookup(123, "call_shutdown");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SHUTDOWN.invokeExact(function, sockfd, how);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getsockopt(int sockfd, int level, int optname, long optval, long optlenptr) {
        // Slot 124. Three ints, then optval and optlenptr as addresses.
        long function = lookup(124, "call_getsockopt");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETSOCKOPT.invokeExact(function, sockfd, level, optname, optval, optlenptr);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_setsockopt(int sockfd, int level, int optname, long optval, int optlen) {
        // Slot 125. Like call_getsockopt, but optlen is an int value.
        long function = lookup(125, "call_setsockopt");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SETSOCKOPT.invokeExact(function, sockfd, level, optname, optval, optlen);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_inet_addr(long src) {
        // Slot 126. A single src address, with an int result.
        long function = lookup(126, "call_inet_addr");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_INET_ADDR.invokeExact(function, src);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_inet_aton(long src) {
        // Slot 127. Unlike call_inet_addr, the result is SINT64 and returned as a long.
        long function = lookup(127, "call_inet_aton");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_INET_ATON.invokeExact(function, src);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_inet_ntoa(int src, long dst) {
        // Slot 128. src is an int value and dst is an address.
        long function = lookup(128, "call_inet_ntoa");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_INET_NTOA.invokeExact(function, src, dst);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_inet_pton(int family, long src, long dst) {
        // Slot 129. int family, then src and dst addresses.
        long function = lookup(129, "call_inet_pton");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_INET_PTON.invokeExact(function, family, src, dst);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_inet_ntop(int family, long src, long dst, int size) {
        // Slot 130. Like call_inet_pton, with a trailing int size.
        long function = lookup(130, "call_inet_ntop");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_INET_NTOP.invokeExact(function, family, src, dst, size);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_gethostname(long buffer, long size) {
        // Slot 131. size is SINT64 while the result is SINT32.
        long function = lookup(131, "call_gethostname");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETHOSTNAME.invokeExact(function, buffer, size);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getnameinfo(long addr, int addrlen, long host, int hostlen, long serv, int servlen, int flags) {
        // Slot 132. Address/int-length pairs for addr, host and serv, followed by int flags.
        long function = lookup(132, "call_getnameinfo");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETNAMEINFO.invokeExact(function, addr, addrlen, host, hostlen, serv, servlen, flags);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_getaddrinfo(long node, long service, int family, int sockType, int protocol, int flags, long res) {
        // Slot 133. node and service addresses, four ints, then res as a POINTER.
        long function = lookup(133, "call_getaddrinfo");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_GETADDRINFO.invokeExact(function, node, service, family, sockType, protocol, flags, res);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_freeaddrinfo(long res) {
        // Slot 134. VOID handle whose single argument is typed SINT64, whereas call_getaddrinfo
        // passes res as POINTER.
        long function = lookup(134, "call_freeaddrinfo");
        try {
            NATIVE_METHOD_HANDLE_CALL_FREEADDRINFO.invokeExact(function, res);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    void call_gai_strerror(int errnum, long buf, int buflen) {
        // Slot 135. Same (int, POINTER, int) VOID shape as call_strerror.
        long function = lookup(135, "call_gai_strerror");
        try {
            NATIVE_METHOD_HANDLE_CALL_GAI_STRERROR.invokeExact(function, errnum, buf, buflen);
            return;
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int get_addrinfo_members(long ptr, long intData, long longData, long addr) {
        // Slot 136. ptr is SINT64 and the three output arguments are addresses; the result is an
        // int.
        long function = lookup(136, "get_addrinfo_members");
        try {
            return (int) NATIVE_METHOD_HANDLE_GET_ADDRINFO_MEMBERS.invokeExact(function, ptr, intData, longData, addr);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_sem_open(long name, int flags, int mode, int value) {
        // Slot 137. The POINTER result is cast to long, so the returned handle is a plain long
        // that the other sem methods accept.
        long function = lookup(137, "call_sem_open");
        try {
            return (long) NATIVE_METHOD_HANDLE_CALL_SEM_OPEN.invokeExact(function, name, flags, mode, value);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sem_close(long handle) {
        // Slot 138. handle is passed as a POINTER.
        long function = lookup(138, "call_sem_close");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SEM_CLOSE.invokeExact(function, handle);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sem_unlink(long name) {
        // Slot 139. A single name address.
        long function = lookup(139, "call_sem_unlink");
        try {
            return (int) NATIVE_METHOD_HANDLE_CALL_SEM_UNLINK.invokeExact(function, name);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_shm_open(long name, int flags, int mode) {
        long function = lookup(140, "call_shm_open");
        try {
            // Slot 140. Unlike call_sem_open, the result is SINT32 and returned as an int.
            return (int) NATIVE_METHOD_HANDLE_CALL_SHM_OPEN.invokeExact(function, name, flags, mode);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_shm_unlink(long name) {
        long function = lookup(141, "call_shm_unlink");
        try {
            // Slot 141. A single name address.
            return (int) NATIVE_METHOD_HANDLE_CALL_SHM_UNLINK.invokeExact(function, name);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sem_getvalue(long handle, long sval) {
        long function = lookup(142, "call_sem_getvalue");
        try {
            // Slot 142. The handle and the sval output address are both POINTER.
            return (int) NATIVE_METHOD_HANDLE_CALL_SEM_GETVALUE.invokeExact(function, handle, sval);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sem_post(long handle) {
        long function = lookup(143, "call_sem_post");
        try {
            // Slot 143. A single handle address.
            return (int) NATIVE_METHOD_HANDLE_CALL_SEM_POST.invokeExact(function, handle);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sem_wait(long handle) {
        long function = lookup(144, "call_sem_wait");
        try {
            // Slot 144. A single handle address.
            return (int) NATIVE_METHOD_HANDLE_CALL_SEM_WAIT.invokeExact(function, handle);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sem_trywait(long handle) {
        long function = lookup(145, "call_sem_trywait");
        try {
            // Slot 145. A single handle address.
            return (int) NATIVE_METHOD_HANDLE_CALL_SEM_TRYWAIT.invokeExact(function, handle);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_sem_timedwait(long handle, long deadline_ns) {
        long function = lookup(146, "call_sem_timedwait");
        try {
            // Slot 146. deadline_ns is SINT64 after the handle address.
            return (int) NATIVE_METHOD_HANDLE_CALL_SEM_TIMEDWAIT.invokeExact(function, handle, deadline_ns);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_ioctl_bytes(int fd, long request, long buf) {
        long function = lookup(147, "call_ioctl_bytes");
        try {
            // Slot 147. request is SINT64 and buf is an address.
            return (int) NATIVE_METHOD_HANDLE_CALL_IOCTL_BYTES.invokeExact(function, fd, request, buf);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    int call_ioctl_int(int fd, long request, int arg) {
        long function = lookup(148, "call_ioctl_int");
        try {
            // Slot 148. Same as call_ioctl_bytes, except that the last argument is an int value.
            return (int) NATIVE_METHOD_HANDLE_CALL_IOCTL_INT.invokeExact(function, fd, request, arg);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    @Override
    long call_sysconf(int name) {
        long function = lookup(149, "call_sysconf");
        try {
            // Slot 149, the highest id; a new method needs slot 150 and a larger cachedFunctions.
            return (long) NATIVE_METHOD_HANDLE_CALL_SYSCONF.invokeExact(function, name);
        } catch (Throwable t) {
            throw shouldNotReachHere(t);
        }
    }

    // Resolves the symbol once per slot; on a race the first stored address is kept.
    @TruffleBoundary
    private long lookup(int id, String name) {
        // A nonzero slot returns immediately without touching the library, so after the first call
        // each lookup costs one atomic read.
        long function = cachedFunctions.get(id);
        if (function == 0) {
            // Two threads that both see 0 may each reach this line and resolve the symbol. Because
            // 0 marks an empty slot, a resolved address of 0 would not stick, and every call would
            // resolve it again.
            function = loadFunction(name);
            // The compare-and-set succeeds only while the slot still holds 0, so an address that
            // is already stored is never overwritten.
            cachedFunctions.compareAndSet(id, 0, function);
            // Re-reading after the compare-and-set gives every racing caller the same stored
            // address, even the one whose store lost.
            function = cachedFunctions.get(id);
        }
        return function;
    }

    @TruffleBoundary
    private long loadFunction(String name) {
        // Failures from ensureLibrary or lookupSymbol are not caught here, and lookup runs before
        // each caller's try block, so they reach the Java caller unwrapped.
        return ensureLibrary().lookupSymbol(name);
    }

    @TruffleBoundary
    private NativeLibrary ensureLibrary() {
        // Copying the volatile field into a local reads it once, so the value checked is the value
        // returned.
        var lib = nativeLibrary;
        if (lib == null) {
            // There is no lock, so two first callers can each load the library; each returns the
            // instance it made, and the later store is the one kept in the field.
            lib = loadNativeLibrary(context);
            nativeLibrary = lib;
        }
        return lib;
    }
}
