package io.telrarel.orknux.orkbox.runtime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/**
 * Signals go through the supplied function rather than directly through the Process.
 */
class SandboxProcess(val process: Process, private val signaller: suspend (Signal) -> Unit) {
    suspend fun signal(signal: Signal) = signaller(signal)

    /** Waits for the process to exit and returns its exit code; cancellation interrupts the wait. */
    suspend fun await(): Int = runInterruptible(Dispatchers.IO) { process.waitFor() }

    /** Exit code of the finished process. */
    val exitCode: Int get() = process.exitValue()
}
