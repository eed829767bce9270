package io.telrarel.orknux.orkbox.runtime

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Environment-aware constructor for the shell's external processes.
 *
 * A child process starts from the inherited environment with every `ORKBOX_*` variable
 * removed, then gets whatever the caller passed explicitly on top.
 *
 * A process runs in the JVM's working directory unless the caller names one.
 *
 * A process that cannot be started throws [ProgramNotFoundException].
 */
object Processes {

    /**
     * Evaluated once, when the object initializes.
     */
    private val isWindows =
        System.getProperty("os.name").lowercase().startsWith("windows")

    /** True for variable names starting with `ORKBOX_`, compared case-insensitively. */
    internal fun isPrivate(name: String): Boolean = name.uppercase().startsWith("ORKBOX_")

    /** A [ProcessBuilder] with the scrubbed environment: start from the inherited one, drop private variables, overlay [env]. */
    fun builder(
        argv: List<String>,
        cwd: File? = null,
        env: Map<String, String> = emptyMap(),
    ): ProcessBuilder {
        val builder = ProcessBuilder(
            if (isWindows) windowsArgv(argv) else argv,
        )
        cwd?.let { builder.directory(it) }
        val environment = builder.environment()
        // Removing through the key view deletes the entries from the child's environment. This
        // runs before the overlay, so a caller can still pass an `ORKBOX_` variable explicitly.
        environment.keys.removeIf(::isPrivate)
        // Explicit values replace inherited ones with the same name.
        environment += env
        return builder
    }

    /** On Windows, quotes every argument after the program so the C runtime parses it back verbatim; an argv for `cmd` passes through unchanged. */
    internal fun windowsArgv(argv: List<String>): List<String> {
        // Both separators are stripped and case ignored, so `C:\Windows\System32\CMD.EXE` also
        // matches. An empty argv throws here.
        val program = argv.first().substringAfterLast('\\').substringAfterLast('/').lowercase()
        if (program == "cmd" || program == "cmd.exe") return argv

        return listOf(argv.first()) + argv.drop(1).map { quoteWindowsArg(it) }
    }

    /** Escapes one argument under Microsoft's C-runtime rules: runs of backslashes are doubled only before a quote or the closing quote, and a quote itself becomes `\"`. */
    internal fun quoteWindowsArg(arg: String): String {
        // An empty argument is still quoted, otherwise it would vanish from the command line.
        if (arg.isNotEmpty() && arg.none { it == ' ' || it == '\t' || it == '"' }) return arg
        val out = StringBuilder("\"")
        var backslashes = 0
        for (c in arg) when {
            c == '\\' -> backslashes++
            c == '"' -> {
                // Each pending backslash doubles and one more escapes the quote: `a\"b` becomes
                // `"a\\\"b"`.
                out.append("\\".repeat(backslashes * 2 + 1)).append('"')
                backslashes = 0
            }
            else -> {
                // Backslashes not followed by a quote are literal to the parser and stay single.
                out.append("\\".repeat(backslashes)).append(c)
                backslashes = 0
            }
        }
        // Trailing backslashes double so the closing quote is not escaped: `a b\` becomes `"a
        // b\\"`.
        return out.append("\\".repeat(backslashes * 2)).append('"').toString()
    }

    /** Starts [builder]'s process, translating an [IOException] into [ProgramNotFoundException]. */
    fun start(builder: ProcessBuilder): Process =
        try {
            builder.start()
        } catch (exception: IOException) {
            // Every start failure, such as a missing working directory, surfaces as this
            // exception, named after the program.
            throw ProgramNotFoundException(builder.command().first(), exception)
        }

    /**
     * Runs [argv] to completion and captures its output.
     *
     * [stdin] is copied into the process and its stdin closed; `null` closes it immediately.
     * When [stdout] is given, stdout streams there instead of being captured ([Captured.stdout]
     * stays empty). Stderr is always captured.
     */
    suspend fun run(
        argv: List<String>,
        cwd: File? = null,
        env: Map<String, String> = emptyMap(),
        stdin: InputStream? = null,
        stdout: OutputStream? = null,
    ): Captured = withContext(Dispatchers.IO) {
        val process = start(builder(argv, cwd, env))
        captureProcess(process, stdin, stdout)
    }

    /** Convenience for piping a byte payload into [argv]. */
    suspend fun run(argv: List<String>, stdin: ByteArray, cwd: File? = null): Captured =
        run(argv, cwd = cwd, stdin = ByteArrayInputStream(stdin))
}
