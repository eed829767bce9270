/*
 * Starts a sandboxed process from a spec after checking its working directory, and wraps it so
 * that signals are relayed to it.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import java.nio.file.Files

internal suspend fun LocalSandbox.spawnProcess(spec: ProcessSpec): SandboxProcess {
    // A null argv requires a non-null command.
    val argv = spec.argv ?: (shell + spec.command!!)
    val workdir = resolve(spec.cwd)
    if (!Files.isDirectory(workdir)) throw ApiException.notDirectory(spec.cwd.ifEmpty { "." })

    val process = Processes.start(
        Processes.builder(argv, workdir.toFile(), env + spec.env),
    )
    return SandboxProcess(process) { relaySignal(process, it) }
}
