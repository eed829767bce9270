/*
 * Tracks one command run within a session: its identity, its start time, three bounded output
 * buffers, and volatile lifecycle fields that are written as the run progresses and read from
 * other threads. Callers can await completion through done. Because isRunning and toDto read each
 * volatile field separately without locking, a DTO built during a concurrent update may mix old
 * and new values.
 */
package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.model.ExecutionDto
import io.telrarel.orknux.orkbox.runtime.SandboxProcess
import io.telrarel.orknux.orkbox.runtime.Signal
import java.io.OutputStream
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CompletableDeferred

/**
 * A single run inside a sandbox session.
 *
 * Lifecycle fields are `@Volatile`. Output is accumulated into bounded buffers.
 */
class Execution(
    val id: String,
    val sessionId: String,
    val command: String?,
    val argv: List<String>?,
    val cwd: String,
    outputCapacity: Int,
) {
    val startedAt: Instant = Instant.now()

    val stdout = OutputBuffer(outputCapacity)
    val stderr = OutputBuffer(outputCapacity)
    val combined = OutputBuffer(outputCapacity)

    /**
     * A plain String rather than an enum; isRunning compares it against ExecutionStatus.RUNNING,
     * so any other value counts as not running.
     */
    @Volatile var status: String = ExecutionStatus.RUNNING
    @Volatile var exitCode: Int? = null
    @Volatile var signal: Signal? = null
    @Volatile var timedOut: Boolean = false
    @Volatile var finishedAt: Instant? = null
    @Volatile var process: SandboxProcess? = null
    @Volatile var stdin: OutputStream? = null

    /** Completed when the execution is done. */
    val done: CompletableDeferred<Unit> = CompletableDeferred()

    val isRunning: Boolean get() = status == ExecutionStatus.RUNNING

    /** Wire view. Stream text and the truncation flag are only included when [maxOutputBytes] is given. */
    fun toDto(maxOutputBytes: Int? = null): ExecutionDto {
        val out = maxOutputBytes?.let { stdout.excerpt(it) }
        val err = maxOutputBytes?.let { stderr.excerpt(it) }
        // Null until finishedAt is set; a run that finishes 2.5 s after startedAt yields 2500.
        val durationMs = finishedAt?.let { Duration.between(startedAt, it).toMillis() }
        // Byte totals are always reported, while truncated stays null unless both excerpts were
        // taken, that is, unless maxOutputBytes was passed.
        return ExecutionDto(
            id = id,
            sessionId = sessionId,
            status = status,
            command = command,
            argv = argv,
            cwd = cwd,
            exitCode = exitCode,
            signal = signal?.name,
            startedAt = startedAt.toString(),
            finishedAt = finishedAt?.toString(),
            durationMs = durationMs,
            stdout = out?.text,
            stderr = err?.text,
            stdoutBytes = stdout.total.value,
            stderrBytes = stderr.total.value,
            truncated = if (out != null && err != null) out.truncated || err.truncated else null,
        )
    }
}
