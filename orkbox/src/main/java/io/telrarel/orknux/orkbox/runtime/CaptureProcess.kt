package io.telrarel.orknux.orkbox.runtime

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

/**
 * Runs [process] (freshly started) to completion and captures its output.
 *
 * The stdin pump, the two stream drains and the wait each run as a child of one
 * `coroutineScope`, every blocking call inside `runInterruptible` so that cancellation
 * interrupts it. The caller supplies a dispatcher suited to blocking I/O.
 */
internal suspend fun captureProcess(
    process: Process,
    stdin: InputStream?,
    stdout: OutputStream?,
): Captured = coroutineScope {
    // copy stdin into the child, then close its stdin so it sees EOF
    launch {
        runInterruptible {
            try {
                // `use` closes the child's stdin even when [stdin] is null, so the child sees EOF
                // at once.
                process.outputStream.use { sink -> stdin?.copyTo(sink) }
            } catch (_: IOException) {
                // the child may close its stdin before reading everything
            }
        }
    }

    // Both pipes drain concurrently, because a child blocked on a full stderr or stdout buffer
    // would never exit.
    val stderr = async { runInterruptible { process.errorStream.readAllBytes() } }

    // [stdout] is not closed here; it stays the caller's responsibility
    val stdoutBytes = async {
        runInterruptible {
            if (stdout == null) {
                process.inputStream.readAllBytes()
            } else {
                process.inputStream.copyTo(stdout)
                ByteArray(0)
            }
        }
    }

    // The exit code may arrive before the drains finish, and awaiting them keeps trailing output.
    // A failure in any child cancels the rest.
    Captured(
        exitCode = runInterruptible { process.waitFor() },
        stdout = stdoutBytes.await(),
        stderr = stderr.await(),
    )
}
