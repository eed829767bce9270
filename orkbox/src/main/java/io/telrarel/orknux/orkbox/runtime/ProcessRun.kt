package io.telrarel.orknux.orkbox.runtime

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/**
 * Runs [argv] in [cwd] and captures its output. The process is killed when the call ends
 * or when the surrounding job fails or is cancelled.
 */
internal suspend fun CoroutineScope.runProcess(
    argv: List<String>, cwd: File, env: Map<String, String>,
    stdin: InputStream, stdout: OutputStream,
): Captured {
    val process = Processes.start(Processes.builder(argv, cwd, env))
    // Kills the process as soon as the surrounding job fails or is cancelled, even while pumping
    // is still blocked on its streams.
    coroutineContext.job.invokeOnCompletion { cause ->
        if (cause != null) process.destroyForcibly()
    }
    try {
        return coroutineScope { captureProcess(process, stdin, stdout) }
    } finally {
        // Also kills the process when pumping ends, normally or by exception, so no child outlives
        // the call.
        if (process.isAlive) process.destroyForcibly()
    }
}
