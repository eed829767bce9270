package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.LocalConfig

/**
 * Signals [process] and every process it has spawned.
 *
 * - POSIX: any signal but KILL is sent with `kill -s <NAME>`; failures are ignored.
 * - Windows, or KILL anywhere: each process is destroyed, forcibly for KILL.
 */
internal suspend fun LocalSandbox.signalLocal(process: Process, signal: Signal, ) {
    val handle = process.toHandle()
    // Children before ancestors.
    val tree = (handle.descendants().toList().reversed() + handle)
    if (LocalConfig.isWindows || signal == Signal.KILL) {
        tree.forEach { if (signal == Signal.KILL) it.destroyForcibly() else it.destroy() }
        return
    }
    // runCatching keeps one failed kill from skipping the remaining members.
    tree.forEach { member -> runCatching { Processes.run(listOf("kill", "-s", signal.name, member.pid().toString())) } }
}
