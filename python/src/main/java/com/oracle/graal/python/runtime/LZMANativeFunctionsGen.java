/*
 * Exposes a set of native LZMA helper functions as ordinary Java methods by calling them through
 * downcall method handles built once per class. Each wrapper resolves its native function's
 * address on first use through lookup, which loads the native library via ensureLibrary if needed
 * and then caches the address in a per-function slot. The address is passed as the first argument
 * of the handle, followed by the wrapper's own arguments in declared order. The two shared pieces
 * of state are the address cache and the library reference, and no wrapper needs another to have
 * run first, since each resolves what it needs on demand.
 */
package com.oracle.graal.python.runtime;

import com.oracle.graal.python.annotations.NativeSimpleType;
import com.oracle.graal.python.runtime.nativeaccess.NativeAccessSupport;
import com.oracle.graal.python.runtime.nativeaccess.NativeLibrary;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;

import java.lang.invoke.MethodHandle;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Implements the abstract native functions of LZMANativeFunctions one to one, so every override
 * here is a thin forwarding call whose native behaviour is defined in the library, not in Java.
 */
final class LZMANativeFunctionsGen extends NativeLZMASupport.LZMANativeFunctions {
    /**
     * Used only when the native library is first loaded, as the argument to loadNativeLibrary.
     */
    private final PythonContext context;

    /**
     * One slot per wrapper method, indexed 0 to 28, holding the resolved native address; a value
     * of 0 means the slot has not been filled yet. Adding a native function needs a new unused
     * index and a larger array, or lookup would go out of bounds.
     */
    private final AtomicLongArray cachedFunctions = new AtomicLongArray(29);

    /**
     * Volatile so that a library reference stored by one thread is visible to other threads that
     * later read the field in ensureLibrary.
     */
    private volatile NativeLibrary nativeLibrary;

    /**
     * Each handle lists the native return type first and then the argument types. Every call site
     * passes the function address as an extra leading long before these arguments. For this
     * handle, the six pointer arguments take the six long parameters of get_macros, and the return
     * is void.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_GET_MACROS = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.VOID,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER);
    /**
     * Takes no arguments besides the function address and returns a native pointer, which the Java
     * side receives as a long.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_CREATE_LZMAST_STREAM = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.POINTER);
    /**
     * The only handle with a DOUBLE return, so its wrapper must cast the invokeExact result to
     * double, not long.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_GET_TIMEELAPSED = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.DOUBLE,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_FREE_STREAM = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.VOID,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_GC_HELPER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.VOID,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_GET_NEXT_IN_INDEX = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT64,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_GET_LZS_AVAIL_IN = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT64,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_GET_LZS_AVAIL_OUT = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT64,
            NativeSimpleType.POINTER);
    /**
     * A SINT32 return is read back as a Java int; the wrapper's (int) cast has to match this type
     * for invokeExact to accept the call.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_GET_CHECK = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    /**
     * Pairs the pointer with a SINT64 value, so the Java long v passes through unchanged.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_SET_LZS_AVAIL_IN = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.VOID,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT64);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_GET_OUTPUT_BUFFER_SIZE = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT64,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_GET_OUTPUT_BUFFER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.VOID,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_CHECK_IS_SUPPORTED = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.SINT32);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_SET_FILTER_SPEC_LZMA = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_SET_FILTER_SPEC_DELTA = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_SET_FILTER_SPEC_BCJ = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_ENCODE_FILTER_SPEC = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER);
    /**
     * Unlike the other filter-spec handles, the first argument here is a SINT64 rather than a
     * pointer; the wrapper supplies filterId there, then a pointer, an int length and another
     * pointer.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_DECODE_FILTER_SPEC = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.SINT64,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_EASY_ENCODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT32,
            NativeSimpleType.SINT32);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_STREAM_ENCODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT32);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_ALONE_ENCODER_PRESET = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT32);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_ALONE_ENCODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_RAW_ENCODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    /**
     * The argument order pointer, pointer, SINT64, SINT32, SINT64 must match the wrapper
     * parameters lzmast, data, len, iaction, bufsize exactly, because invokeExact performs no
     * reordering or conversion.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_COMPRESS = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT64,
            NativeSimpleType.SINT32,
            NativeSimpleType.SINT64);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_RAW_DECODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_AUTO_DECODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT64,
            NativeSimpleType.SINT32);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_STREAM_DECODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT64,
            NativeSimpleType.SINT32);
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_LZMA_ALONE_DECODER = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT64);
    /**
     * Six arguments follow the function address: two pointers and four 64-bit values, matching
     * lzmast, inputBuffer, offset, maxLength, bufsize and lzsAvailIn in that order.
     */
    private static final MethodHandle NATIVE_METHOD_HANDLE_LZMA_DECOMPRESS = NativeAccessSupport.createDowncallHandle(
            false, false, NativeSimpleType.SINT32,
            NativeSimpleType.POINTER,
            NativeSimpleType.POINTER,
            NativeSimpleType.SINT64,
            NativeSimpleType.SINT64,
            NativeSimpleType.SINT64,
            NativeSimpleType.SINT64);

    /**
     * Performs no native work; the library and function addresses are resolved lazily on the first
     * wrapper call.
     */
    LZMANativeFunctionsGen(PythonContext context) {
        this.context = context;
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void get_macros(long formats, long checks, long filters, long mfs, long modes, long preset) {
        // Slot 0 is reserved for this function. Each wrapper uses its own fixed index, and the
        // symbol name is only used when that slot is still empty.
        long functionPointer = lookup(0, "get_macros");

        try {
            // invokeExact requires the call site's static types to equal the handle's type, so all
            // arguments stay long and the void result is not assigned. Any Throwable from the
            // native call or from a type mismatch is rethrown as an internal error by
            // shouldNotReachHere.
            NATIVE_METHOD_HANDLE_GET_MACROS.invokeExact(functionPointer, formats, checks, filters, mfs, modes, preset);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long lzma_create_lzmast_stream() {
        // The only wrapper with no arguments besides the address.
        long functionPointer = lookup(1, "lzma_create_lzmast_stream");

        try {
            // The (long) cast gives the call site a long return type matching the POINTER handle;
            // without it invokeExact would see an Object return and fail.
            return (long) NATIVE_METHOD_HANDLE_LZMA_CREATE_LZMAST_STREAM.invokeExact(functionPointer);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    double lzma_get_timeElapsed(long lzmast) {
        long functionPointer = lookup(2, "lzma_get_timeElapsed");

        try {
            // The cast must be (double) to match the DOUBLE return of the handle.
            return (double) NATIVE_METHOD_HANDLE_LZMA_GET_TIMEELAPSED.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void lzma_free_stream(long lzmast) {
        long functionPointer = lookup(3, "lzma_free_stream");

        try {
            // A void native function, so the result of invokeExact is discarded without a cast.
            NATIVE_METHOD_HANDLE_LZMA_FREE_STREAM.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void lzma_gc_helper(long lzmast) {
        long functionPointer = lookup(4, "lzma_gc_helper");

        try {
            NATIVE_METHOD_HANDLE_LZMA_GC_HELPER.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long lzma_get_next_in_index(long lzmast) {
        long functionPointer = lookup(5, "lzma_get_next_in_index");

        try {
            // The SINT64 result comes back as a Java long via the (long) cast.
            return (long) NATIVE_METHOD_HANDLE_LZMA_GET_NEXT_IN_INDEX.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long lzma_get_lzs_avail_in(long lzmast) {
        long functionPointer = lookup(6, "lzma_get_lzs_avail_in");

        try {
            return (long) NATIVE_METHOD_HANDLE_LZMA_GET_LZS_AVAIL_IN.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long lzma_get_lzs_avail_out(long lzmast) {
        long functionPointer = lookup(7, "lzma_get_lzs_avail_out");

        try {
            return (long) NATIVE_METHOD_HANDLE_LZMA_GET_LZS_AVAIL_OUT.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_get_check(long lzmast) {
        long functionPointer = lookup(8, "lzma_lzma_get_check");

        try {
            // Narrowing here is only a cast of the returned SINT32, which already fits an int.
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_GET_CHECK.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void lzma_set_lzs_avail_in(long lzmast, long v) {
        long functionPointer = lookup(9, "lzma_set_lzs_avail_in");

        try {
            // Both arguments are longs, matching POINTER and SINT64.
            NATIVE_METHOD_HANDLE_LZMA_SET_LZS_AVAIL_IN.invokeExact(functionPointer, lzmast, v);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    long lzma_get_output_buffer_size(long lzmast) {
        long functionPointer = lookup(10, "lzma_get_output_buffer_size");

        try {
            return (long) NATIVE_METHOD_HANDLE_LZMA_GET_OUTPUT_BUFFER_SIZE.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    void lzma_get_output_buffer(long lzmast, long dest) {
        long functionPointer = lookup(11, "lzma_get_output_buffer");

        try {
            // dest is passed as a raw address.
            NATIVE_METHOD_HANDLE_LZMA_GET_OUTPUT_BUFFER.invokeExact(functionPointer, lzmast, dest);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_check_is_supported(int checkId) {
        long functionPointer = lookup(12, "lzma_lzma_check_is_supported");

        try {
            // The only wrapper whose sole argument is an int rather than a pointer; it matches the
            // SINT32 parameter of its handle.
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_CHECK_IS_SUPPORTED.invokeExact(functionPointer, checkId);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_set_filter_spec_lzma(long lzmast, int fidx, long opts) {
        long functionPointer = lookup(13, "lzma_set_filter_spec_lzma");

        try {
            // The three filter-spec setters at indices 13, 14 and 15 share the same signature,
            // pointer, int, pointer returning int. Each still has its own handle and cache slot,
            // so their addresses are resolved independently.
            return (int) NATIVE_METHOD_HANDLE_LZMA_SET_FILTER_SPEC_LZMA.invokeExact(functionPointer, lzmast, fidx, opts);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_set_filter_spec_delta(long lzmast, int fidx, long opts) {
        long functionPointer = lookup(14, "lzma_set_filter_spec_delta");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_SET_FILTER_SPEC_DELTA.invokeExact(functionPointer, lzmast, fidx, opts);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_set_filter_spec_bcj(long lzmast, int fidx, long opts) {
        long functionPointer = lookup(15, "lzma_set_filter_spec_bcj");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_SET_FILTER_SPEC_BCJ.invokeExact(functionPointer, lzmast, fidx, opts);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_encode_filter_spec(long lzmast, long opts) {
        long functionPointer = lookup(16, "lzma_encode_filter_spec");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_ENCODE_FILTER_SPEC.invokeExact(functionPointer, lzmast, opts);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_decode_filter_spec(long filterId, long encodedProps, int len, long opts) {
        long functionPointer = lookup(17, "lzma_decode_filter_spec");

        try {
            // filterId is a long and len an int, which follows the SINT64 and SINT32 positions in
            // the handle.
            return (int) NATIVE_METHOD_HANDLE_LZMA_DECODE_FILTER_SPEC.invokeExact(functionPointer, filterId, encodedProps, len, opts);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_easy_encoder(long lzmast, int preset, int check) {
        long functionPointer = lookup(18, "lzma_lzma_easy_encoder");

        try {
            // preset and check are both ints, passed in the order the handle declares them.
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_EASY_ENCODER.invokeExact(functionPointer, lzmast, preset, check);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_stream_encoder(long lzmast, int check) {
        long functionPointer = lookup(19, "lzma_lzma_stream_encoder");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_STREAM_ENCODER.invokeExact(functionPointer, lzmast, check);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_alone_encoder_preset(long lzmast, int preset) {
        long functionPointer = lookup(20, "lzma_lzma_alone_encoder_preset");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_ALONE_ENCODER_PRESET.invokeExact(functionPointer, lzmast, preset);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_alone_encoder(long lzmast) {
        long functionPointer = lookup(21, "lzma_lzma_alone_encoder");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_ALONE_ENCODER.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_raw_encoder(long lzmast) {
        long functionPointer = lookup(22, "lzma_lzma_raw_encoder");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_RAW_ENCODER.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_compress(long lzmast, long data, long len, int iaction, long bufsize) {
        long functionPointer = lookup(23, "lzma_compress");

        try {
            // iaction is the one int among the arguments and sits in the SINT32 position between
            // len and bufsize.
            return (int) NATIVE_METHOD_HANDLE_LZMA_COMPRESS.invokeExact(functionPointer, lzmast, data, len, iaction, bufsize);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_raw_decoder(long lzmast) {
        long functionPointer = lookup(24, "lzma_lzma_raw_decoder");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_RAW_DECODER.invokeExact(functionPointer, lzmast);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_auto_decoder(long lzmast, long memlimit, int decoderFlags) {
        long functionPointer = lookup(25, "lzma_lzma_auto_decoder");

        try {
            // memlimit is 64-bit and decoderFlags 32-bit; the stream decoder at index 26 uses the
            // same argument layout.
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_AUTO_DECODER.invokeExact(functionPointer, lzmast, memlimit, decoderFlags);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_stream_decoder(long lzmast, long memlimit, int decoderFlags) {
        long functionPointer = lookup(26, "lzma_lzma_stream_decoder");

        try {
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_STREAM_DECODER.invokeExact(functionPointer, lzmast, memlimit, decoderFlags);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_lzma_alone_decoder(long lzmast, long memlimit) {
        long functionPointer = lookup(27, "lzma_lzma_alone_decoder");

        try {
            // Takes a memory limit but no flags, so its handle has only two arguments after the
            // address.
            return (int) NATIVE_METHOD_HANDLE_LZMA_LZMA_ALONE_DECODER.invokeExact(functionPointer, lzmast, memlimit);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    @Override
    @TruffleBoundary(allowInlining = true, transferToInterpreterOnException = false)
    int lzma_decompress(long lzmast, long inputBuffer, long offset, long maxLength, long bufsize, long lzsAvailIn) {
        long functionPointer = lookup(28, "lzma_decompress");

        try {
            // The last wrapper uses index 28, the highest slot in cachedFunctions.
            return (int) NATIVE_METHOD_HANDLE_LZMA_DECOMPRESS.invokeExact(functionPointer, lzmast, inputBuffer, offset, maxLength, bufsize, lzsAvailIn);
        } catch (Throwable t) {
            throw CompilerDirectives.shouldNotReachHere(t);
        }
    }

    /**
     * Resolves and caches a native address by slot. For example, the first lzma_compress call
     * finds slot 23 at 0, loads the symbol and stores it; later calls return the stored value
     * without touching the library. If the loaded address is itself 0, the slot stays 0 and the
     * next call resolves the symbol again.
     */
    @TruffleBoundary
    private long lookup(int functionIndex, String symbolName) {
        long symbol = cachedFunctions.get(functionIndex);
        if (symbol == 0) {
            symbol = loadFunction(symbolName);
            // If another thread raced with us and loaded the function before we did, use that
            // answer.
            cachedFunctions.compareAndSet(functionIndex, 0, symbol);
            // Reading the slot again after compareAndSet returns whichever value was stored first,
            // so concurrent callers all get the same address even if each resolved the symbol
            // separately.
            symbol = cachedFunctions.get(functionIndex);
        }
        return symbol;
    }

    @TruffleBoundary
    private long loadFunction(String symbolName) {
        // Loads the library first if needed, then asks it for the named symbol; the address is
        // returned as a long.
        return ensureLibrary().lookupSymbol(symbolName);
    }

    @TruffleBoundary
    private NativeLibrary ensureLibrary() {
        // The volatile field is read once into a local, so the null check and the returned value
        // refer to the same reference.
        NativeLibrary library = nativeLibrary;
        if (library == null) {
            // loadNativeLibrary receives the stored context; the result is then published through
            // the volatile field for later callers.
            library = loadNativeLibrary(context);
            nativeLibrary = library;
        }
        return library;
    }
}
