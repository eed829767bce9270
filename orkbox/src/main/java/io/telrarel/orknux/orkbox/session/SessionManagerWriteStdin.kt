package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.ApiException
import java.io.IOException
import java.io.OutputStream

/**
 * Write one exec's stdin chunk, closing the stream and dropping the handle when [close]
 * is set. If the write fails, the dead handle is dropped and a stdin_closed conflict is
 * thrown instead of the raw IOException.
 */
internal fun writeStdin(stdin: OutputStream, input: ByteArray, close: Boolean, execution: Execution) {
    try {
        stdin.write(input)
        // Flush so each chunk is pushed out before returning.
        stdin.flush()
        if (close) {
            stdin.close()
            execution.stdin = null
        }
    } catch (e: IOException) {
        // Drop the failed handle so later writes don't reuse it; callers get a conflict, not the
        // IOException.
        execution.stdin = null
        throw ApiException.conflict("stdin_closed", "The process closed its stdin: ${e.message}")
    }
}
