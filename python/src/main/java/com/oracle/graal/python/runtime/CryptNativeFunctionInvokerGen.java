/*
 * Calls the native crypt function from Java through a downcall handle. The symbol is resolved
 * lazily: the library is loaded on first use and the function address is cached in slot 0 of
 * cachedFunctions. Each call then passes that address, the calling thread's captured call state
 * and the two pointers to the handle.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.annotations.NativeSimpleType;
import com.oracle.graal.python.runtime.nativeaccess.NativeAccessSupport;
import com.oracle.graal.python.runtime.nativeaccess.NativeLibrary;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;

import java.lang.invoke.MethodHandle;
import java.util.concurrent.atomic.AtomicLongArray;

final class CryptNativeFunctionInvokerGen extends NativePosixSupport.CryptNativeFunctionInvoker {

    private final PythonContext context;
    private final AtomicLongArray cachedFunctions = new AtomicLongArray(1);
    private volatile NativeLibrary nativeLibrary;

    private final ThreadLocal<Object> callState;

    CryptNativeFunctionInvokerGen(PythonContext context) {
        this.context = context;
        // Each thread gets its own call-state object, taken from the native context the first time
        // that thread makes a call.
        this.callState = ThreadLocal.withInitial(() -> context.ensureNativeContext().getCapturedCallStateTL().get());
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long crypt(long wordPtr, long saltPtr) {
        // Slot 0 is reserved for crypt, the only function this invoker calls.
        long functionPointer = lookup(0, "crypt");
        try {
            return (long) NATIVE_METHOD_HANDLE_CRYPT.invokeExact(functionPointer, callState.get(), wordPtr, saltPtr);
        } catch (Throwable t) {
            // Any throwable from the native call is turned into an internal error rather than
            // being rethrown to the caller.
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @TruffleBoundary
    private long lookup(int idx, String name) {
        long functionPointer = cachedFunctions.get(idx);
        // Zero means the address has not been resolved yet.
        if (functionPointer == 0L) {
            functionPointer = loadFunction(name);
            // If two threads resolve at once, only the first nonzero address is stored, and the
            // reread makes both threads return that stored value.
            cachedFunctions.compareAndSet(idx, 0L, functionPointer);
            functionPointer = cachedFunctions.get(idx);
        }
        return functionPointer;
    }

    @TruffleBoundary
    private long loadFunction(String name) {
        NativeLibrary lib = ensureLibrary();
        return lib.lookupSymbol(name);
    }

    @TruffleBoundary
    private NativeLibrary ensureLibrary() {
        NativeLibrary cached = nativeLibrary;
        // nativeLibrary is volatile, so other threads see a loaded library once it is assigned.
        if (cached == null) {
            cached = loadNativeLibrary(context);
            nativeLibrary = cached;
        }
        return cached;
    }

    private static final MethodHandle NATIVE_METHOD_HANDLE_CRYPT = NativeAccessSupport.createDowncallHandle(false, true,
            NativeSimpleType.POINTER, NativeSimpleType.POINTER, NativeSimpleType.POINTER);

}
