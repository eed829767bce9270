package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.runtime.SandboxProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Pumps process output into the execution buffer and session events, runs
 * the non-interactive monitor and the watchdog, waits for exit, gives the
 * pumps a bounded time to drain, and emits the result via
 * [SessionManager.finish].
 */
private suspend fun CoroutineScope.runExecution(
    request: ExecuteRequest,
    sessionManager: SessionManager,
    session: Session,
    execution: Execution,
    process: SandboxProcess,
    timeout: Long,
) {
    // Both pumps start before waitFor so the child never blocks writing to a full output pipe.
    val pumps: List<Job> =
        listOf(
            launch { pumpStdout(sessionManager, session, execution, process) },
            launch { pumpStderr(sessionManager, session, execution, process) },
        )
    if (!request.interactive) {
        launch { feedStdin(sessionManager, process, request) }
    }
    val watchdog = launch { watchdog(sessionManager, timeout, execution, process) }
    // runInterruptible lets cancelling this scope interrupt the blocking waitFor.
    val code =
        runInterruptible { process.process.waitFor() }
    // The process has exited, so the watchdog is stopped before it can act on it.
    watchdog.cancel()
    // Wait at most 5 s for the pumps to drain.
    withTimeoutOrNull(5_000L) { pumps.joinAll() }
    // This runs even if the pumps missed the 5 s limit, so late output may be absent.
    sessionManager.finish(session, execution, code)
}
