package io.telrarel.orknux.orkbox

import java.nio.file.Path
import java.nio.file.Paths
import java.util.Locale

/** Local-runtime settings: the host directory worktrees live in and how `exec` runs commands. */
data class LocalConfig(
    /** Directory each worktree becomes a child of. */
    val root: Path = Paths.get(System.getProperty("java.io.tmpdir"), "orkbox"),
    /**
     * Program and leading arguments `exec` runs a command under. POSIX `sh` by default; on
     * Windows it is `cmd.exe /d /s /c`.
     */
    val shell: List<String> = defaultShell(),
    /** Owner name. */
    val owner: String = "orkbox",
) {
    /**
     * isWindows is read once, when the companion loads, so every LocalConfig in the process gets
     * the same default shell. `-lc` runs sh as a login shell, with the command as the next
     * argument.
     */
    companion object {
        /** Whether the host OS is Windows. */
        val isWindows: Boolean =
            System.getProperty("os.name").lowercase(Locale.ROOT).startsWith("windows")

        /** POSIX `sh` by default; on Windows, `cmd.exe /d /s /c`. */
        fun defaultShell(): List<String> =
            if (isWindows) listOf("cmd.exe", "/d", "/s", "/c") else listOf("/bin/sh", "-lc")
    }
}
