package io.telrarel.orknux.orkbox.runtime

import java.io.InputStream
import java.io.OutputStream

/**
 * A two-way byte channel: bytes written to [output] go out, bytes received come from
 * [input]. [endOutput] ends only the writing direction; [closer] tears it down entirely.
 * Failures of either are ignored.
 */
class Tunnel(
    val input: InputStream,
    val output: OutputStream,
    private val endOutput: () -> Unit,
    private val closer: () -> Unit,
) {
    /** Ends the writing direction while [input] stays readable. */
    fun closeOutput() {
        // Failures are swallowed, so repeated or late calls never throw.
        runCatching { endOutput() }
    }

    fun close() {
        // Unlike closeOutput, this ends both directions; failures are swallowed too.
        runCatching { closer() }
    }
}
