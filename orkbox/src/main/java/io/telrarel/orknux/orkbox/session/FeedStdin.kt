/*
 * Writes the request's stdin text, if any, into the sandboxed process and then closes that stream.
 */
package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.runtime.SandboxProcess
import java.io.IOException
import java.io.OutputStream

suspend fun feedStdin(manager: SessionManager, process: SandboxProcess, request: ExecuteRequest) {
    feedStdin(process.process.outputStream, request.stdin)
}

private fun feedStdin(
    stdin: OutputStream,
    input: String?,
) {
    try {
        // use closes the stream even when input is null, so the process sees end of input; text is
        // encoded as UTF-8.
        stdin.use { out -> if (input != null) out.write(input.toByteArray()) }
    } catch (_: IOException) {
        // Write failures on stdin are ignored.
    }
}
