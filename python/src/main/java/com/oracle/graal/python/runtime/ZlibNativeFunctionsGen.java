/*
 * Binds the helper functions of a native zlib library to Java methods through downcall method
 * handles. Each override asks lookup for the function address in its own slot of a 29-entry cache.
 * It then calls invokeExact on a static handle, passing that address ahead of the real arguments.
 * When a slot is still empty, lookup resolves the address through loadFunction, which first loads
 * the library through ensureLibrary and keeps it in a volatile field. Native pointers travel as
 * Java long values, and any Throwable raised by a call is turned into an internal error through
 * shouldNotReachHere.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.annotations.NativeSimpleType;
import com.oracle.graal.python.runtime.nativeaccess.NativeAccessSupport;
import com.oracle.truffle.api.CompilerDirectives;

import java.lang.invoke.MethodHandle;

final class ZlibNativeFunctionsGen extends NativeZlibSupport.ZlibNativeFunctions {

    /**
     * Used only when the library is first needed, as the argument to loadNativeLibrary.
     */
    private final PythonContext context;
    /**
     * Holds one slot per native function, indexed by the constant each method passes to lookup;
     * indices 0 through 28 are all used. A value of 0 marks a function that is not yet resolved,
     * and a slot changes only from 0 to an address, through compareAndSet.
     */
    private final java.util.concurrent.atomic.AtomicLongArray cachedFunctions = new java.util.concurrent.atomic.AtomicLongArray(29);
    /**
     * Volatile, so a library loaded by one thread is visible to other threads without locking; it
     * stays null until ensureLibrary first runs.
     */
    private volatile com.oracle.graal.python.runtime.nativeaccess.NativeLibrary nativeLibrary;
    /**
     * In every handle in this class, the first NativeSimpleType is the return type and the rest
     * are the parameter types, while the function address is passed separately as the leading
     * invokeExact argument. This handle takes no arguments and returns an address.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_VERSION = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_RUNTIME_VERSION = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.POINTER);

    /**
     * Returns SINT64 and takes a 64-bit crc, a buffer address and a 32-bit length, which matches
     * the long, long, int parameters of zlib_crc32; invokeExact needs exactly this match.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_CRC32 = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT64, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32);

    /**
     * Has the same shape as the crc32 handle, so the two methods differ only in their cache slot
     * and symbol.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_ADLER32 = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT64, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_CREATE_ZLIB_STREAM = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.POINTER);

    /**
     * This is the only handle that returns DOUBLE, which is why zlib_get_timeElapsed casts its
     * result to double.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_TIMEELAPSED = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.DOUBLE, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_FREE_STREAM = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.VOID, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GC_HELPER = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.VOID, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_ERROR_TYPE = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_STREAM_MSG = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.POINTER, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_HAS_STREAM_MSG = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_EOF = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_IS_INITIALISED = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_BUFFER_SIZE = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32);

    /**
     * Takes a stream address, a 32-bit option and a destination address, and returns void.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_GET_OFF_HEAP_BUFFER = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.VOID, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_CREATE_COMPOBJECT = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.POINTER);

    /**
     * Takes six parameters in the order zst, in, inLen, bufSize, level, wbits: two addresses, two
     * 64-bit sizes and two 32-bit ints.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_DEFLATE_OFF_HEAP = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_INFLATE_OFF_HEAP = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT32);

    /**
     * Takes eight parameters: the stream address, five 32-bit settings, then a dictionary address
     * and its 64-bit length; the no-dict variant below drops the last two.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_INIT = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT64);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_INIT_NO_DICT = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32, NativeSimpleType.SINT32,
                    NativeSimpleType.SINT32);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_OBJ = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_FLUSH = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64, NativeSimpleType.SINT32);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_COPY = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_INIT = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT64);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_INIT_NO_DICT = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.SINT32);

    /**
     * After the stream and input addresses come three 64-bit values, which receive inLen, bufSize
     * and maxLength in that order.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_OBJ = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64, NativeSimpleType.SINT64);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_FLUSH = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.SINT64);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_COPY = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER, NativeSimpleType.POINTER);

    private static final MethodHandle NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS = NativeAccessSupport.createDowncallHandle(false, false,
                    NativeSimpleType.SINT32, NativeSimpleType.POINTER,
                    NativeSimpleType.POINTER, NativeSimpleType.SINT64,
                    NativeSimpleType.SINT64);

    /**
     * Only stores the context; no symbol is resolved and the library is not loaded here, so
     * constructing the object never touches native code.
     */
    ZlibNativeFunctionsGen(PythonContext context) {
        this.context = context;
    }

    /**
     * Resolves slot 0 and returns the address produced by the native call as a long. The (long)
     * cast must match the POINTER return type for invokeExact to link; a mismatch would throw
     * WrongMethodTypeException, which the catch turns into an internal error.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long zlib_get_version() {
        long functionPointer = lookup(0, "zlib_get_version");
        try {
            return (long) NATIVE_METHOD_HANDLE_ZLIB_GET_VERSION.invokeExact(functionPointer);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Works like zlib_get_version, but uses slot 1 and its own symbol.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long zlib_get_runtime_version() {
        long functionPointer = lookup(1, "zlib_get_runtime_version");
        try {
            return (long) NATIVE_METHOD_HANDLE_ZLIB_GET_RUNTIME_VERSION.invokeExact(functionPointer);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 2 and returns the 64-bit native result unchanged. buf is a native address rather
     * than a Java array, and len is a 32-bit int, so one call cannot pass a length above
     * Integer.MAX_VALUE.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long zlib_crc32(long crc, long buf, int len) {
        long functionPointer = lookup(2, "zlib_crc32");
        try {
            return (long) NATIVE_METHOD_HANDLE_ZLIB_CRC32.invokeExact(functionPointer, crc, buf, len);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 3 and handles its arguments the same way as zlib_crc32.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long zlib_adler32(long crc, long buf, int len) {
        long functionPointer = lookup(3, "zlib_adler32");
        try {
            return (long) NATIVE_METHOD_HANDLE_ZLIB_ADLER32.invokeExact(functionPointer, crc, buf, len);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 4 and returns the native result as a long address.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long zlib_create_zlib_stream() {
        long functionPointer = lookup(4, "zlib_create_zlib_stream");
        try {
            return (long) NATIVE_METHOD_HANDLE_ZLIB_CREATE_ZLIB_STREAM.invokeExact(functionPointer);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 5 and is the only method whose native result comes back as a double.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    double zlib_get_timeElapsed(long zst) {
        long functionPointer = lookup(5, "zlib_get_timeElapsed");
        try {
            return (double) NATIVE_METHOD_HANDLE_ZLIB_GET_TIMEELAPSED.invokeExact(functionPointer, zst);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 6. Because the handle returns void, invokeExact is called as a statement with no
     * cast.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void zlib_free_stream(long zst) {
        long functionPointer = lookup(6, "zlib_free_stream");
        try {
            NATIVE_METHOD_HANDLE_ZLIB_FREE_STREAM.invokeExact(functionPointer, zst);
            return;
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 7 and follows the same void pattern as zlib_free_stream, with a single address
     * argument.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void zlib_gc_helper(long zst) {
        long functionPointer = lookup(7, "zlib_gc_helper");
        try {
            NATIVE_METHOD_HANDLE_ZLIB_GC_HELPER.invokeExact(functionPointer, zst);
            return;
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 8 and returns the 32-bit native result as it is.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_get_error_type(long zst) {
        long functionPointer = lookup(8, "zlib_get_error_type");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_GET_ERROR_TYPE.invokeExact(functionPointer, zst);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 9 and returns an address as a long; reading the memory at that address is left to
     * the caller.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long zlib_get_stream_msg(long zst) {
        long functionPointer = lookup(9, "zlib_get_stream_msg");
        try {
            return (long) NATIVE_METHOD_HANDLE_ZLIB_GET_STREAM_MSG.invokeExact(functionPointer, zst);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 10 and returns the 32-bit native result unchanged; it is not converted to a
     * boolean here.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_has_stream_msg(long zst) {
        long functionPointer = lookup(10, "zlib_has_stream_msg");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_HAS_STREAM_MSG.invokeExact(functionPointer, zst);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 11 and follows the same pattern: one address argument and an int result.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_get_eof(long zst) {
        long functionPointer = lookup(11, "zlib_get_eof");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_GET_EOF.invokeExact(functionPointer, zst);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 12 and has the same single-address, int-result shape as the three methods before
     * it.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_get_is_initialised(long zst) {
        long functionPointer = lookup(12, "zlib_get_is_initialised");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_GET_IS_INITIALISED.invokeExact(functionPointer, zst);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 13 and passes option through unchanged as a 32-bit argument after the stream
     * address.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_get_buffer_size(long zst, int option) {
        long functionPointer = lookup(13, "zlib_get_buffer_size");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_GET_BUFFER_SIZE.invokeExact(functionPointer, zst,
                            option);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 14 and calls the void handle with the stream, option and dest address. Nothing is
     * returned to Java; the caller supplies dest.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void zlib_get_off_heap_buffer(long zst, int option, long dest) {
        long functionPointer = lookup(14, "zlib_get_off_heap_buffer");
        try {
            NATIVE_METHOD_HANDLE_ZLIB_GET_OFF_HEAP_BUFFER.invokeExact(functionPointer,
                            zst, option, dest);
            return;
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 15 and has the same no-argument, address-result shape as zlib_create_zlib_stream.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long zlib_create_compobject() {
        long functionPointer = lookup(15, "zlib_create_compobject");
        try {
            return (long) NATIVE_METHOD_HANDLE_ZLIB_CREATE_COMPOBJECT.invokeExact(functionPointer);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 16. The arguments must follow the handle's parameter order exactly, because
     * invokeExact neither reorders nor converts them. Swapping inLen and bufSize would still link
     * without error, since both are long.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_deflate_off_heap(long zst, long in, long inLen, long bufSize, int level, int wbits) {
        long functionPointer = lookup(16, "zlib_deflate_off_heap");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_DEFLATE_OFF_HEAP.invokeExact(functionPointer,
                            zst, in, inLen, bufSize, level, wbits);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 17 and works like zlib_deflate_off_heap, but has no level argument.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_inflate_off_heap(long zst, long in, long inLen, long bufSize, int wbits) {
        long functionPointer = lookup(17, "zlib_inflate_off_heap");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_INFLATE_OFF_HEAP.invokeExact(functionPointer,
                            zst, in, inLen, bufSize, wbits);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 18 and passes all eight arguments in declaration order; dict is an address and
     * dictLen a 64-bit count.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Compress_init(long zst, int level, int method, int wbits, int memLevel, int strategy, long dict, long dictLen) {
        long functionPointer = lookup(18, "zlib_Compress_init");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_INIT.invokeExact(functionPointer,
                            zst, level, method, wbits, memLevel, strategy, dict, dictLen);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 19 and is the same as zlib_Compress_init without dict and dictLen.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Compress_init_no_dict(long zst, int level, int method, int wbits, int memLevel, int strategy) {
        long functionPointer = lookup(19, "zlib_Compress_init_no_dict");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_INIT_NO_DICT.invokeExact(functionPointer,
                            zst, level, method, wbits, memLevel, strategy);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 20 and passes zst and in as addresses, followed by inLen and bufSize as 64-bit
     * values.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Compress_obj(long zst, long in, long inLen, long bufSize) {
        long functionPointer = lookup(20, "zlib_Compress_obj");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_OBJ.invokeExact(functionPointer,
                            zst, in, inLen, bufSize);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 21. in goes in the pointer position, bufSize is passed as 64-bit and mode as
     * 32-bit.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Compress_flush(long zst, long in, long bufSize, int mode) {
        long functionPointer = lookup(21, "zlib_Compress_flush");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_FLUSH.invokeExact(functionPointer,
                            zst, in, bufSize, mode);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 22 and passes two addresses, zst and newCopy, returning the 32-bit result.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Compress_copy(long zst, long newCopy) {
        long functionPointer = lookup(22, "zlib_Compress_copy");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_COMPRESS_COPY.invokeExact(functionPointer,
                            zst, newCopy);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 23. wbits is passed as 32-bit, followed by the dictionary address and its 64-bit
     * length.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Decompress_init(long zst, int wbits, long dict, long dictLen) {
        long functionPointer = lookup(23, "zlib_Decompress_init");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_INIT.invokeExact(functionPointer,
                            zst, wbits, dict, dictLen);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 24 and is the same as zlib_Decompress_init without the dictionary arguments.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Decompress_init_no_dict(long zst, int wbits) {
        long functionPointer = lookup(24, "zlib_Decompress_init_no_dict");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_INIT_NO_DICT.invokeExact(functionPointer,
                            zst, wbits);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 25 and passes maxLength as a third 64-bit value after inLen and bufSize.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Decompress_obj(long zst, long in, long inLen, long bufSize, long maxLength) {
        long functionPointer = lookup(25, "zlib_Decompress_obj");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_OBJ.invokeExact(functionPointer,
                            zst, in, inLen, bufSize, maxLength);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 26 and passes length as a 64-bit value after the stream address.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Decompress_flush(long zst, long length) {
        long functionPointer = lookup(26, "zlib_Decompress_flush");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_FLUSH.invokeExact(functionPointer,
                            zst, length);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 27 and has the same two-address shape as zlib_Compress_copy, with its own handle
     * and symbol.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_Decompress_copy(long zst, long newCopy) {
        long functionPointer = lookup(27, "zlib_Decompress_copy");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS_COPY.invokeExact(functionPointer,
                            zst, newCopy);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Uses slot 28, the last cache slot. data and len carry the input address and its 64-bit
     * length, and maxLength follows as a 64-bit value.
     */
    @Override
    @CompilerDirectives.TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int zlib_decompress(long zst, long data, long len, long maxLength) {
        long functionPointer = lookup(28, "zlib_decompress");
        try {
            return (int) NATIVE_METHOD_HANDLE_ZLIB_DECOMPRESS.invokeExact(functionPointer,
                            zst, data, len, maxLength);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Returns the cached address for functionIndex, resolving it on first use. For example, the
     * first call to zlib_crc32 finds slot 2 at 0, loads the symbol and stores it; later calls read
     * slot 2 and skip loading. If two threads miss at once, both load the symbol, but only the
     * first compareAndSet succeeds, and the re-read makes both return the stored value.
     * functionIndex must be below 29, or AtomicLongArray throws IndexOutOfBoundsException.
     */
    @CompilerDirectives.TruffleBoundary
    private long lookup(int functionIndex, String symbolName) {
        long symbol = cachedFunctions.get(functionIndex);
        if (symbol == 0L) {
            // resolve once and cache; if another thread stored a value first, use that one
            symbol = loadFunction(symbolName);
            cachedFunctions.compareAndSet(functionIndex, 0L, symbol);
            symbol = cachedFunctions.get(functionIndex);
        }
        return symbol;
    }

    /**
     * Asks the library, loading it first if needed, for the address of symbolName. It does no
     * caching itself; lookup keeps the result.
     */
    @CompilerDirectives.TruffleBoundary
    private long loadFunction(String symbolName) {
        return ensureLibrary().lookupSymbol(symbolName);
    }

    /**
     * Returns the native library, loading it through loadNativeLibrary with the stored context
     * when it is first needed.
     */
    @CompilerDirectives.TruffleBoundary
    private com.oracle.graal.python.runtime.nativeaccess.NativeLibrary ensureLibrary() {
        // Reads the volatile field once into a local, so the null check and the return see the
        // same value.
        com.oracle.graal.python.runtime.nativeaccess.NativeLibrary library = nativeLibrary;
        if (library == null) {
            library = NativeZlibSupport.ZlibNativeFunctions.loadNativeLibrary(context);
            // The volatile write makes the library visible to other threads; until it happens,
            // they still read null and may load the library themselves.
            nativeLibrary = library;
        }
        return library;
    }
}
