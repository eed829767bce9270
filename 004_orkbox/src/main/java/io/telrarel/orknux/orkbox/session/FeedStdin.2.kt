package io.telrarel.orknux.orkbox.session

import java.io.IOException
import java.io.OutputStream

private fun feedStdin(
    stdin: OutputStream,
    input: String?,
) {
    try {
        // use closes stdin even when input is null, so the process sees end of input.
        stdin.use { out -> if (input != null) out.write(input.toByteArray()) }
    } catch (_: IOException) {
        // Write failures on stdin are ignored.
    }
}
