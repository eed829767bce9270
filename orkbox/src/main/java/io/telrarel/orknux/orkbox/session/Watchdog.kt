/*
 * After the timeout, marks the execution timed out, sends TERM, waits the configured grace period,
 * then sends KILL and destroys the process.
 */
package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.runtime.SandboxProcess
import io.telrarel.orknux.orkbox.runtime.Signal
import kotlinx.coroutines.delay

suspend fun watchdog(
    manager: SessionManager,
    timeout: Long,
    execution: Execution,
    process: SandboxProcess,
) {
    // Both delays are in seconds, so a timeout of 30 waits 30000 ms.
    delay(timeout * 1000)
    execution.timedOut = true
    runCatching { process.signal(Signal.TERM) }
    delay(manager.config.killGraceSeconds * 1000)
    runCatching { process.signal(Signal.KILL) }
    process.process.destroyForcibly()
}
