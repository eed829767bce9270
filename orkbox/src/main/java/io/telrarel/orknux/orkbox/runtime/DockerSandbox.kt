/*
 * Carries out the sandbox's file, process and tunnel operations on one Docker container by
 * building `docker exec` argument lists and running short POSIX shell scripts inside it. Paths and
 * flags reach each script as positional arguments through `sh`, never spliced into the script
 * text. The scripts report outcomes as agreed exit codes (2, 17, 20, 21, 39), and `check` turns
 * these into ApiException errors. `stat` and `list` share one NUL-separated find format, which
 * `parseEntries` decodes. `search` prefers ripgrep and falls back to grep.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import io.telrarel.orknux.orkbox.model.FileEntry
import io.telrarel.orknux.orkbox.model.SearchMatch
import io.telrarel.orknux.orkbox.model.SearchRequest
import io.telrarel.orknux.orkbox.model.SearchResult
import io.telrarel.orknux.orkbox.model.Usage
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A sandbox in a Docker container, driven through the runtime's CLI. */
class DockerSandbox(private val runtime: DockerRuntime, private val container: String) : Sandbox {

    /**
     * Relative workspace paths are resolved against this directory, and exec uses it as the
     * default working directory.
     */
    override val workdir = DockerRuntime.WORKDIR

    /**
     * The empty path means the workspace root itself; "src/a.kt" becomes "$workdir/src/a.kt".
     */
    internal fun abs(path: String) = if (path.isEmpty()) workdir else "$workdir/$path"

    // Each stat-shaped column is followed by a NUL, names included, so odd filenames survive.
    private val format = "%y\\0%s\\0%m\\0%T@\\0%l\\0%P\\0"

    /**
     * Starting an OS process blocks, so the start runs on the IO dispatcher.
     */
    override suspend fun spawn(spec: ProcessSpec): SandboxProcess = withContext(Dispatchers.IO) {
        spawnProcess(spec)
    }

    internal suspend fun signal(executionId: String, signal: Signal) {
        // Reads the pid stored for this execution id and signals the negative pid, which is the
        // whole process group. If the pid file is absent, cat fails and `&&` skips the kill. The
        // exit code is not checked.
        sh("p=\$(cat \"/tmp/.orkbox/\$2.pid\" 2>/dev/null) && kill -s \"\$1\" -- \"-\$p\"",
            signal.name, executionId)
    }

    /**
     * Relays `port` inside the container over the stdio of a `docker exec`. Tries `socat`, `nc`,
     * bash's `/dev/tcp` and `python3` in that order, and exits 127 when none of them is there.
     */
    override suspend fun connect(port: Int): Tunnel = withContext(Dispatchers.IO) {
        // Each branch uses exec, so the relay replaces the shell and the docker exec stdio becomes
        // the connection. In the bash branch the port is passed again and arrives as the inner
        // script's $0.
        val relay = """
            p="${'$'}1"
            if command -v socat >/dev/null 2>&1; then exec socat - TCP:127.0.0.1:"${'$'}p"; fi
            if command -v nc >/dev/null 2>&1; then exec nc 127.0.0.1 "${'$'}p"; fi
            if command -v bash >/dev/null 2>&1; then
              exec bash -c 'exec 3<>/dev/tcp/127.0.0.1/"${'$'}0" || exit 1; cat <&3 & cat >&3; wait' "${'$'}p"
            fi
            if command -v python3 >/dev/null 2>&1; then
              exec python3 -c 'import socket,sys,threading as t;s=socket.create_connection(("127.0.0.1",int(sys.argv[1])))
            def o():
             while (b:=sys.stdin.buffer.read1(65536)):s.sendall(b)
             s.shutdown(socket.SHUT_WR)
            t.Thread(target=o,daemon=True).start()
            while (b:=s.recv(65536)):sys.stdout.buffer.write(b);sys.stdout.buffer.flush()' "${'$'}p"
            fi
            echo 'no socat, nc, bash or python3 to relay with' >&2
            exit 127
        """.trimIndent()

        // "relay" becomes the script's $0 and the port its $1.
        val process = Processes.start(
            ProcessBuilder(exec(listOf("sh", "-c", relay, "relay", port.toString())))
                .redirectError(ProcessBuilder.Redirect.DISCARD)
        )

        // endOutput closes only the write side, so the far end sees EOF while replies can still be
        // read. closer kills the docker exec process and ends both directions.
        Tunnel(
            input = process.inputStream,
            output = process.outputStream,
            endOutput = { process.outputStream.close() },
            closer = { process.destroyForcibly() },
        )
    }

    /** The argv that runs `argv` in this container, in `cwd` and with `env` set. */
    fun exec(argv: List<String>, cwd: String = workdir, env: Map<String, String> = emptyMap()): List<String> =
        buildList {
            add(runtime.binary)
            add("exec")
            // Keeps stdin attached, which stdin payloads, archive import and tunnels all depend
            // on.
            add("--interactive")
            add("--workdir")
            add(cwd)
            for ((k, v) in env) {
                add("--env")
                add("$k=$v")
            }
            // The container name must come after all docker options, because docker treats
            // everything after it as the command to run.
            add(container)
            addAll(argv)
        }

    override suspend fun run(argv: List<String>, stdin: ByteArray?): Captured =
        Processes.run(exec(argv), stdin = stdin?.let(::ByteArrayInputStream))

    /**
     * The literal "sh" fills $0, so the first element of args becomes $1 in the script.
     */
    private suspend fun sh(script: String, vararg args: String, stdin: ByteArray? = null) =
        run(listOf("sh", "-c", script, "sh") + args, stdin)

    /** Maps the exit codes of the container scripts to API errors. */
    private fun check(result: Captured, path: String): Captured = when (result.exitCode) {
        // The nonzero codes follow the Linux errno numbers: ENOENT 2, EEXIST 17, ENOTDIR 20,
        // EISDIR 21, ENOTEMPTY 39.
        0 -> result
        2 -> throw ApiException.fileNotFound(path)
        17 -> throw ApiException.conflict("file_exists", "$path already exists; pass overwrite=true")
        20 -> throw ApiException.notDirectory(path)
        21 -> throw ApiException.isDirectory(path)
        39 -> throw ApiException.conflict("directory_not_empty", "$path is not empty; pass recursive=true")
        else -> error("Container operation on $path failed (${result.exitCode}): ${result.err}")
    }

    override suspend fun readFile(path: String): ByteArray {
        // The directory test comes first, so a directory reports 21 instead of surfacing as a cat
        // error.
        val result = sh("[ -d \"\$1\" ] && exit 21; [ -e \"\$1\" ] || exit 2; exec cat -- \"\$1\"", abs(path))
        return check(result, path).stdout
    }

    override suspend fun writeFile(path: String, content: ByteArray, mode: String?) {
        // Exit 20 when the parent is not a directory or cannot be created.
        val script = """
            [ -d "${'$'}1" ] && exit 21
            d=${'$'}(dirname -- "${'$'}1"); [ -e "${'$'}d" ] && [ ! -d "${'$'}d" ] && exit 20
            mkdir -p -- "${'$'}d" || exit 20
            cat > "${'$'}1" || exit 1
            [ -z "${'$'}2" ] || chmod "${'$'}2" -- "${'$'}1"
        """.trimIndent()

        // An empty mode string makes the script's `-z` test skip chmod.
        val result = sh(script, abs(path), mode ?: "", stdin = content)
        // Exit 20 describes the parent, so that error names the parent path rather than the file.
        check(result, if (result.exitCode == 20) WorkspacePath.parent(path) else path)
    }

    private fun parseEntries(output: ByteArray, base: String, single: Boolean): List<FileEntry> {
        // Each entry ends with six NUL-terminated fields, so the split yields groups of six plus
        // one empty string after the last NUL.
        val fields = output.toString(Charsets.UTF_8).split('\u0000')

        return buildList {
            var i = 0
            // Only complete six-field groups are decoded; the trailing empty string never
            // satisfies this bound.
            while (i + 5 < fields.size) {
                val (type, size, mode, mtime, link) = fields.subList(i, i + 5)
                val name = fields[i + 5]
                val kind = when (type) { "d" -> "directory"; "f" -> "file"; "l" -> "symlink"; else -> "other" }
                val seconds = mtime.substringBefore('.').toLongOrNull() ?: 0
                // For "12.5", seconds is 12 and "5" pads to "500000000" nanoseconds. Without a
                // dot, the default "0" gives zero nanoseconds.
                val nanos = mtime.substringAfter('.', "0").padEnd(9, '0').take(9).toLongOrNull() ?: 0

                add(
                    FileEntry(
                        path = if (single) base else WorkspacePath.join(base, name),
                        type = kind,
                        size = if (kind == "file") size.toLongOrNull() else null,
                        mode = mode,
                        modifiedAt = Instant.ofEpochSecond(seconds, nanos).toString(),
                        target = link.takeIf { kind == "symlink" },
                    ),
                )
                i += 6
            }
        }
    }

    override suspend fun stat(path: String): FileEntry? {
        // The -L test lets a dangling symlink be reported. Plain find does not follow links, so
        // the link itself is described.
        val result = sh("[ -e \"\$1\" ] || [ -L \"\$1\" ] || exit 2; exec find \"\$1\" -maxdepth 0 -printf '$format'", abs(path))
        // A missing path is an ordinary null result here, not an error.
        if (result.exitCode == 2) return null

        return parseEntries(check(result, path).stdout, path, single = true).firstOrNull()
    }

    override suspend fun list(path: String, depth: Int?, includeHidden: Boolean): List<FileEntry> {
        val target = abs(path)
        val args = buildList {
            // -mindepth 1 leaves the listed directory itself out of the results.
            add(target); add("-mindepth"); add("1")
            depth?.let { addAll(listOf("-maxdepth", it.toString())) }
            // Names starting with a dot are pruned, so hidden directories are not descended into;
            // `-o` applies printf only to the other entries.
            if (!includeHidden) addAll(listOf("(", "-name", ".*", "-prune", ")", "-o"))
            addAll(listOf("-printf", format))
        }

        // The first argument becomes $d, the rest is the find tail it forwards. Distinguishing a
        // missing target from an empty one is the point of the probe: without it both print nothing.
        val script = """
            d=${'$'}1; shift
            [ -e "${'$'}d" ] || exit 2
            [ -d "${'$'}d" ] || exit 20
            exec find "${'$'}d" "${'$'}@"
        """.trimIndent()

        val result = sh(script, *args.toTypedArray())
        // find emits entries in directory order, and sorting by path makes the listing
        // deterministic.
        return parseEntries(check(result, path).stdout, path, single = false).sortedBy { it.path }
    }

    override suspend fun delete(path: String, recursive: Boolean) {
        if (path.isEmpty()) throw ApiException.badRequest("cannot_delete_root", "The workspace root cannot be deleted")

        // A non-empty directory without recursion exits 39. A symlink is removed as the link.
        val script = """
            [ -e "${'$'}1" ] || [ -L "${'$'}1" ] || exit 2
            if [ -d "${'$'}1" ] && [ ! -L "${'$'}1" ]; then
              if [ "${'$'}2" = 1 ]; then rm -rf -- "${'$'}1"; else rmdir -- "${'$'}1" 2>/dev/null || exit 39; fi
            else rm -f -- "${'$'}1"; fi
        """.trimIndent()

        // The recursive flag reaches the script as the literal "1" or "0" in $2.
        val result = sh(script, abs(path), if (recursive) "1" else "0")
        check(result, path)
    }

    override suspend fun move(from: String, to: String, overwrite: Boolean) {
        if (from.isEmpty() || to.isEmpty()) throw ApiException.badRequest("cannot_move_root", "The workspace root cannot be moved")

        // The existence test includes symlinks, so a dangling one at the destination still conflicts.
        val script = """
            [ -e "${'$'}1" ] || [ -L "${'$'}1" ] || exit 2
            if [ -e "${'$'}2" ] || [ -L "${'$'}2" ]; then
              [ "${'$'}3" = 1 ] || exit 17
              [ -d "${'$'}2" ] && [ ! -L "${'$'}2" ] && case "${'$'}1/" in "${'$'}2"/*) ;; *) rm -rf -- "${'$'}2" ;; esac
            fi
            mkdir -p -- "${'$'}(dirname -- "${'$'}2")" && mv -f -- "${'$'}1" "${'$'}2"
        """.trimIndent()

        val result = sh(script, abs(from), abs(to), if (overwrite) "1" else "0")
        // Only exit 17 concerns the destination; every other code is reported against the source.
        check(result, if (result.exitCode == 17) to else from)
    }

    override suspend fun search(request: SearchRequest, path: String): SearchResult {
        // Probing first means a missing path yields file-not-found instead of whatever error the
        // search tool prints.
        stat(path) ?: throw ApiException.fileNotFound(path)

        val rg = run(Search.ripgrepArgs(request, path))
        // 126 or 127 means rg is missing or cannot run; fall back to grep then.
        return if (rg.exitCode != 126 && rg.exitCode != 127) {
            Search.parseRipgrep(rg, request)
        } else {
            grep(request, path)
        }
    }

    /** The fallback search with grep, for containers without ripgrep. */
    private suspend fun grep(request: SearchRequest, path: String): SearchResult {
        val args = buildList {
            // -r recurses, -H always prints file names, -n adds line numbers, -I skips binary
            // files, and -Z ends each name with a NUL. -F treats the pattern literally.
            add("grep"); add("-rHnIZ"); add(if (request.regex) "-E" else "-F")
            if (!request.caseSensitive) add("-i")
            request.glob?.let { add("--include=${it.substringAfterLast('/')}") }
            // "--" keeps a path starting with a dash from being read as an option. An empty path
            // searches ".", which is the workdir set by exec.
            addAll(listOf("-e", request.pattern, "--", path.ifEmpty { "." }))
        }

        val result = run(args)
        // grep exits 1 when nothing matched, which still counts as success; 2 or higher means an
        // error.
        if (result.exitCode > 1) throw ApiException.badRequest("search_failed", result.err)

        // grep reports no columns, so the pattern is recompiled in Kotlin to locate the first
        // match on each line. If it does not compile, the column falls back to 0.
        val pattern = runCatching {
            val options = if (request.caseSensitive) emptySet() else setOf(RegexOption.IGNORE_CASE)
            Regex(if (request.regex) request.pattern else Regex.escape(request.pattern), options)
        }.getOrNull()

        val matches = mutableListOf<SearchMatch>()
        var truncated = false

        for (line in result.out.lineSequence()) {
            // -Z ends the file name with a NUL instead of a colon.
            val file = line.substringBefore('\u0000', "")
            val rest = line.substringAfter('\u0000', "")
            // Lines lacking the NUL or a numeric line number are skipped.
            val num = rest.substringBefore(':').toIntOrNull() ?: continue

            // The limit is checked before adding, so truncated is set only when a match beyond
            // maxResults actually exists.
            if (matches.size >= request.maxResults) { truncated = true; break }

            val text = rest.substringAfter(':')
            // The column is 0-based here, and the +1 below makes it 1-based, so a match at the
            // line start reports column 1.
            val column = pattern?.find(text)?.range?.first ?: 0
            // Searching "." makes grep prefix names with "./", which is removed to keep paths
            // workspace-relative.
            val clean = file.removePrefix("./")

            matches.add(SearchMatch(clean, num, column + 1, text))
        }

        return SearchResult(matches, truncated)
    }

    override suspend fun exportArchive(path: String, out: OutputStream) {
        val script = """
            [ -e "${'$'}1" ] || exit 2
            if [ -d "${'$'}1" ]; then exec tar -C "${'$'}1" -czf - .; else exec tar -C "${'$'}(dirname -- "${'$'}1")" -czf - "${'$'}(basename -- "${'$'}1")"; fi
        """.trimIndent()

        // tar writes straight into out with no buffering. A directory is archived as its contents
        // ("."), and a file by its base name relative to its parent.
        val result = Processes.run(exec(listOf("sh", "-c", script, "sh", abs(path))), stdout = out)
        check(result, path)
    }

    override suspend fun importArchive(path: String, input: InputStream, gzip: Boolean) {
        val script = """
            [ -e "${'$'}1" ] && [ ! -d "${'$'}1" ] && exit 20
            mkdir -p -- "${'$'}1" && exec tar -C "${'$'}1" -x${'$'}2f -
        """.trimIndent()

        // $2 is "z" or empty, which gives either `-xzf` or `-xf`.
        val result = Processes.run(
            exec(listOf("sh", "-c", script, "sh", abs(path), if (gzip) "z" else "")),
            stdin = input,
        )
        if (result.exitCode == 20) throw ApiException.notDirectory(path)
        // Any other failure, including a corrupt stream, is reported as an invalid archive.
        if (!result.ok) throw ApiException.badRequest("archive_invalid", "tar failed: ${result.err}")
    }

    override suspend fun usage(): Usage? {
        // Reads the cgroup v2 accounting; a missing file leaves its value null.
        val script = """
            echo "cpu=${'$'}(awk '/^usage_usec/ {print ${'$'}2}' /sys/fs/cgroup/cpu.stat 2>/dev/null)"
            echo "peak=${'$'}(cat /sys/fs/cgroup/memory.peak 2>/dev/null)"
            echo "current=${'$'}(cat /sys/fs/cgroup/memory.current 2>/dev/null)"
        """.trimIndent()

        // A failure to run the script gives null instead of an exception.
        val result = runCatching { sh(script) }.getOrNull() ?: return null
        if (!result.ok) return null

        val values = result.out.lines().filter { '=' in it }.associate {
            it.substringBefore('=') to it.substringAfter('=').trim().toLongOrNull()
        }

        // Converts bytes to whole MiB by integer division; 3,145,728 becomes 3.
        fun mib(key: String) = values[key]?.let { it / 1_048_576L }

        // usage_usec is in microseconds, so 2,500,000 becomes 2.5 seconds.
        return Usage(
            cpuSeconds = values["cpu"]?.let { it / 1_000_000.0 },
            memoryPeakMb = mib("peak"),
            memoryCurrentMb = mib("current"),
        )
    }

    override suspend fun destroy() {
        // --force removes a running container, and --volumes also removes its anonymous volumes.
        runtime.docker("rm", "--force", "--volumes", container)
    }
}
