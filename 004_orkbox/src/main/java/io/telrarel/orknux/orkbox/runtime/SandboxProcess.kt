package io.telrarel.orknux.orkbox.runtime

/**
 * Signals go through the supplied function rather than directly through the Process.
 */
class SandboxProcess(val process: Process, private val signaller: suspend (Signal) -> Unit) {
    suspend fun signal(signal: Signal) = signaller(signal)
}
