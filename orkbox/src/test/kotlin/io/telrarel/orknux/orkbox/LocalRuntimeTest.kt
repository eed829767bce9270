/*
 * Drives the local runtime end to end through Orkbox as Main builds it, over a temporary root
 * directory. It covers startup cleanup, the reaper and shutdown, creation rules and listing, git
 * checkout, command execution and its events, port forwarding, workspace files and runtime info.
 * Most tests open the Orkbox with use, so it is closed after the block. The first test closes it
 * itself to check what close does. Each session is a directory named by its id under the root, and
 * the tests check that it appears and vanishes with the session.
 */
package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.model.CreateSessionRequest
import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.model.ExecutionCounts
import io.telrarel.orknux.orkbox.model.GitSource
import io.telrarel.orknux.orkbox.model.SearchRequest
import io.telrarel.orknux.orkbox.model.Source
import io.telrarel.orknux.orkbox.model.UpdateSessionRequest
import io.telrarel.orknux.orkbox.runtime.Signal
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.ConnectException
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

/** What the sandbox host does on the local runtime, each through Orkbox as Main builds it. */
class LocalRuntimeTest {

    @TempDir lateinit var root: Path

    @Test
    fun `start cleans leftovers, the reaper stops and drops sessions, close stops the rest`() = runBlocking {
        // Of the two leftover session directories, only the one whose .owner file holds orkbox
        // must be removed at start.
        Files.createDirectories(root.resolve("ses_old")); Files.writeString(root.resolve("ses_old.owner"), "orkbox")
        Files.createDirectories(root.resolve("ses_other")); Files.writeString(root.resolve("ses_other.owner"), "someone")
        // A retention of 0 lets the reaper drop stopped sessions from the list at once, so kept is
        // the only session left listed.
        val orkbox = startOrkbox(root, "ORKBOX_RETENTION_SECONDS" to "0")
        val sessions = orkbox.sessions
        // A TTL of 1 second and an idle timeout of 1 second each let the reaper stop a session
        // within the test; kept has neither.
        val expiring = sessions.create(CreateSessionRequest(ttlSeconds = 1))
        val idle = sessions.create(CreateSessionRequest(idleTimeoutSeconds = 1))
        val kept = sessions.create(CreateSessionRequest())
        try {
            assertFalse(Files.exists(root.resolve("ses_old")))
            assertTrue(Files.exists(root.resolve("ses_other")))

            eventually { expiring.status == "stopped" && idle.status == "stopped" }
            assertEquals("ttl_expired", expiring.stopReason)
            assertEquals("idle_timeout", idle.stopReason)
            // Stopping a session removes its directory under root.
            assertFalse(Files.exists(root.resolve(expiring.id)))
            eventually { sessions.list(null, null, emptyMap()) == listOf(kept) }
        } finally {
            orkbox.close()
        }
        // close stops the sessions still running, with the reason server_shutdown, and removes
        // their directories.
        assertEquals("stopped", kept.status)
        assertEquals("server_shutdown", kept.stopReason)
        assertFalse(Files.exists(root.resolve(kept.id)))
    }

    @Test
    fun `session lifecycle - create with its rules, get, list, update, stop, toDto`() = runBlocking {
        // One session is allowed and TTLs are capped at 7200 seconds, so 7201 is rejected below.
        startOrkbox(root, "ORKBOX_MAX_SESSIONS" to "1", "ORKBOX_MAX_TTL_SECONDS" to "7200").use { orkbox ->
            val sessions = orkbox.sessions
            assertEquals("runtime_not_enabled", apiCode { sessions.create(CreateSessionRequest(runtime = "docker")) })
            assertEquals("invalid_network", apiCode { sessions.create(CreateSessionRequest(network = "wifi")) })
            // wifi is not a network name at all. none is a valid name, but the local runtime does
            // not support it, nor an image.
            assertEquals("unsupported_for_runtime", apiCode { sessions.create(CreateSessionRequest(network = "none")) })
            assertEquals("unsupported_for_runtime", apiCode { sessions.create(CreateSessionRequest(image = "alpine")) })
            assertEquals("invalid_ttl", apiCode { sessions.create(CreateSessionRequest(ttlSeconds = 7201)) })
            assertEquals("invalid_idle_timeout", apiCode { sessions.create(CreateSessionRequest(idleTimeoutSeconds = 0)) })

            // The local runtime ignores caches.
            val a = sessions.create(CreateSessionRequest(labels = mapOf("team" to "a"), caches = listOf("npm")))
            assertEquals("ready", a.status)
            // Caches are dropped on the local runtime, so the session reports an empty list.
            assertEquals(emptyList<String>(), a.caches)

            // A running execution makes the session busy, and one busy session is the limit.
            // exec: the login shell would fork sleep, and a signal sent before the fork would miss it.
            val sleeper = sessions.execute(a, ExecuteRequest(command = "exec sleep 30"))
            // While the sleeper runs, a is busy, so a second create hits the limit with status
            // 429. Once the sleeper is killed and awaited, b can be created even though a is still
            // ready.
            assertEquals(429, assertThrows<ApiException> { runBlocking { sessions.create(CreateSessionRequest()) } }.status)
            sessions.signal(a, sleeper, Signal.KILL)
            assertTrue(sessions.await(a, sleeper, 10))
            val b = sessions.create(CreateSessionRequest(labels = mapOf("team" to "b")))

            assertEquals(a, sessions.get(a.id))
            // Listing gives the newest session first, so b comes before a.
            assertEquals(listOf(b, a), sessions.list(null, "local", emptyMap()))
            assertEquals(listOf(a), sessions.list("ready", null, mapOf("team" to "a")))
            assertEquals(emptyList<Any>(), sessions.list(null, "docker", emptyMap()))

            // A null label value removes that label, so team goes and env is added.
            sessions.update(a, UpdateSessionRequest(ttlSeconds = 60, idleTimeoutSeconds = 30, labels = mapOf("team" to null, "env" to "dev")))
            assertEquals(mapOf("env" to "dev"), a.labels)
            assertEquals(30, a.idleTimeoutSeconds)
            // A TTL of 60 seconds counted from the update puts the expiry before now plus 61
            // seconds.
            assertTrue(a.expiresAt.isBefore(Instant.now().plusSeconds(61)))

            sessions.stop(b, "done")
            assertEquals("done", b.stopReason)
            // The stopped b is still listed under status stopped, though its directory is already
            // gone.
            assertEquals(listOf(b), sessions.list("stopped", null, emptyMap()))
            assertFalse(Files.exists(root.resolve(b.id)))

            val dto = a.toDto()
            assertEquals(a.id, dto.id)
            assertEquals("ready", dto.status)
            // workdir holds the real path of root, which differs from root when the temporary
            // directory lies behind a symbolic link.
            assertEquals(root.toRealPath().resolve(a.id).toString(), dto.workdir)
            assertEquals(mapOf("env" to "dev"), dto.labels)
            // The one execution counted is the killed sleeper.
            assertEquals(ExecutionCounts(total = 1, running = 0), dto.executions)
        }
    }

    @Test
    fun `git checkout at creation - a branch, a commit id, and a missing ref`(@TempDir repo: Path) = runBlocking {
        fun git(vararg args: String): String {
            val p = ProcessBuilder(listOf("git", "-c", "user.name=t", "-c", "user.email=t@example.com") + args)
                .directory(repo.toFile()).redirectErrorStream(true).start()
            val out = p.inputStream.readAllBytes().decodeToString()
            check(p.waitFor() == 0) { out }
            return out.trim()
        }
        // main gets two commits changing a.txt, then a feature branch adds f.txt; first holds the
        // id of the earliest commit.
        git("init", "--quiet", "-b", "main")
        Files.writeString(repo.resolve("a.txt"), "one")
        git("add", "."); git("commit", "--quiet", "-m", "one")
        val first = git("rev-parse", "HEAD")
        Files.writeString(repo.resolve("a.txt"), "two")
        git("commit", "--quiet", "-am", "two")
        git("checkout", "--quiet", "-b", "feature")
        Files.writeString(repo.resolve("f.txt"), "feature")
        git("add", "."); git("commit", "--quiet", "-m", "feature")
        val url = repo.toUri().toString()

        startOrkbox(root).use { orkbox ->
            suspend fun checkout(ref: String) = orkbox.sessions.create(CreateSessionRequest(source = Source(GitSource(url, ref))))

            val branch = checkout("feature")
            assertEquals("ready", branch.status, branch.failure)
            assertEquals("two", branch.requireReady().readFile("a.txt").decodeToString())
            assertEquals("feature", branch.requireReady().readFile("f.txt").decodeToString())

            // Checking out the first commit gives the first a.txt and no f.txt, which only came
            // later on feature.
            val commit = checkout(first)
            assertEquals("ready", commit.status, commit.failure)
            assertEquals("one", commit.requireReady().readFile("a.txt").decodeToString())
            assertNull(commit.requireReady().stat("f.txt"))

            val missing = checkout("no-such-branch")
            assertEquals("failed", missing.status)
            // The failure text starts with the git clone prefix and carries the missing ref name.
            assertTrue(missing.failure!!.startsWith("git clone failed: "), missing.failure)
            assertTrue(missing.failure!!.contains("no-such-branch"), missing.failure)
        }
    }

    @Test
    fun `command execution - command with cwd, env and stdin, argv, events and the dto`() = runBlocking {
        startOrkbox(root).use { orkbox ->
            val sessions = orkbox.sessions
            val session = sessions.create(CreateSessionRequest(env = mapOf("GREETING" to "hello")))
            // Writing sub/.keep creates the sub directory that the command below uses as its cwd.
            session.requireReady().writeFile("sub/.keep", ByteArray(0), null)

            // GREETING comes from the session env and NAME from the request env. cwd sub makes pwd
            // print the real path of the session's sub directory, and cat copies the piped stdin
            // to stderr.
            val shell = sessions.run(session, ExecuteRequest(
                command = "echo \"\$GREETING \$NAME\"; pwd; cat >&2",
                cwd = "sub", env = mapOf("NAME" to "you"), stdin = "piped",
            ))
            assertEquals("succeeded", shell.status)
            assertEquals(0, shell.exitCode)
            assertEquals("hello you\n${root.toRealPath().resolve(session.id).resolve("sub")}\n", shell.out)
            assertEquals("piped", shell.err)
            // The execution has already finished, so await returns true within its 1 second.
            assertTrue(sessions.await(session, shell, 1))

            val argv = sessions.run(session, ExecuteRequest(argv = listOf("sh", "-c", "echo out; exit 3")))
            assertEquals("failed", argv.status)
            assertEquals(3, argv.exitCode)

            // Events are read from position 0, up to 100, kept by type and then narrowed to this
            // execution by its id. No stderr.chunk appears because the command wrote nothing to
            // stderr.
            val events = session.events.after(0, 100) { it.startsWith("execution.") || it.endsWith(".chunk") }
                .filter { it.data["executionId"].toString().contains(argv.id) }
            assertEquals(listOf("execution.started", "stdout.chunk", "execution.finished"), events.map { it.type })

            val dto = argv.toDto(100)
            assertEquals("failed", dto.status)
            assertEquals(3, dto.exitCode)
            assertEquals("out\n", dto.stdout)
            // 4 is the byte count of "out\n", and the output is not marked truncated.
            assertEquals(4, dto.stdoutBytes)
            assertEquals(false, dto.truncated)
            assertNotNull(dto.durationMs)
        }
    }

    @Test
    fun `port forwarding reaches a server in the session through 127_0_0_1`() = runBlocking {
        startOrkbox(root, "ORKBOX_MAX_PORTS" to "1").use { orkbox ->
            val sessions = orkbox.sessions
            val session = sessions.create(CreateSessionRequest())
            session.requireReady().writeFile("hello.txt", "hi there".toByteArray(), null)
            // The socket is closed as soon as its port is known, so python can bind that free
            // port.
            val port = ServerSocket(0).use { it.localPort }
            sessions.execute(session, ExecuteRequest(argv = listOf("python3", "-m", "http.server", "$port", "--bind", "127.0.0.1")))

            val published = sessions.forward(session, port)
            assertEquals("127.0.0.1", published.host)
            // Forwarding the same port again returns the same published value. With
            // ORKBOX_MAX_PORTS at 1, a second port is refused.
            assertEquals(published, sessions.forward(session, port))
            assertEquals("too_many_ports", apiCode { sessions.forward(session, port + 1) })

            var reply = ""
            // The server may not be listening yet, so the request is retried every 200 ms for up
            // to 20 seconds until the reply holds 200.
            withTimeout(20_000) {
                while ("200" !in reply) {
                    reply = runCatching { get(published.hostPort, "/hello.txt") }.getOrDefault("")
                    if ("200" !in reply) delay(200)
                }
            }
            assertTrue(reply.endsWith("hi there"), reply)

            sessions.unforward(session, port)
            assertEquals(emptyList<Any>(), session.forwards.list())
            // After unforward, connections to the published host port must eventually be refused.
            eventually(10) { runCatching { Socket("127.0.0.1", published.hostPort).close() }.exceptionOrNull() is ConnectException }
            assertEquals("port_not_forwarded", apiCode { sessions.unforward(session, port) })
        }
    }

    /**
     * HTTP/1.0 makes the server close the connection after its reply, so readAllBytes returns. The
     * 5-second read timeout bounds a server that stalls.
     */
    private fun get(hostPort: Int, path: String): String = Socket("127.0.0.1", hostPort).use { socket ->
        socket.soTimeout = 5_000
        socket.getOutputStream().write("GET $path HTTP/1.0\r\nHost: localhost\r\n\r\n".toByteArray())
        socket.getInputStream().readAllBytes().decodeToString()
    }

    @Test
    fun `workspace files through the session sandbox`() = runBlocking {
        startOrkbox(root).use { orkbox ->
            val session = orkbox.sessions.create(CreateSessionRequest())
            val sb = session.requireReady()
            sb.writeFile("src/main.txt", "alpha\nneedle here\nomega\n".toByteArray(), "640")
            sb.writeFile(".hidden/x.txt", "needle".toByteArray(), null)

            assertEquals("alpha\nneedle here\nomega\n", sb.readFile("src/main.txt").decodeToString())
            val stat = sb.stat("src/main.txt")!!
            assertEquals(listOf("file", "640"), listOf(stat.type, stat.mode))
            // 24 bytes: "alpha\n" is 6, "needle here\n" is 12 and "omega\n" is 6.
            assertEquals(24L, stat.size)
            assertNull(sb.stat("nothing"))
            assertEquals(listOf("src", "src/main.txt"), sb.list("", null, false).map { it.path })
            assertEquals(listOf(".hidden", "src"), sb.list("", 1, true).map { it.path })

            // ripgrep when installed, else the walk; both skip hidden paths.
            val found = sb.search(SearchRequest("needle", contextLines = 1), "")
            // There is only one match because the copy under .hidden is skipped. With one context
            // line, the line before the match is alpha.
            assertEquals(1, found.matches.size)
            val match = found.matches.single()
            assertEquals(listOf("src/main.txt", "2", "1", "needle here"), listOf(match.path, "${match.line}", "${match.column}", match.text))
            assertEquals(listOf("alpha"), match.before)

            sb.move("src/main.txt", "docs/readme.txt", false)
            assertNull(sb.stat("src/main.txt"))
            sb.writeFile("other.txt", "x".toByteArray(), null)
            // The target now exists, so the move without overwrite is refused.
            assertEquals("file_exists", apiCode { sb.move("other.txt", "docs/readme.txt", false) })

            val archive = ByteArrayOutputStream().also { sb.exportArchive("docs", it) }.toByteArray()
            sb.importArchive("copy", ByteArrayInputStream(archive), true)
            // Moving copy onto itself with overwrite must leave its content in place.
            sb.move("copy", "copy", true)
            assertEquals("alpha\nneedle here\nomega\n", sb.readFile("copy/readme.txt").decodeToString())

            assertEquals("directory_not_empty", apiCode { sb.delete("docs", false) })
            sb.delete("docs", true)
            sb.delete("other.txt", false)
            // docs and other.txt are gone, and src remains as an empty directory after its only
            // file was moved out.
            assertEquals(listOf("copy", "copy/readme.txt", "src"), sb.list("", null, false).map { it.path })
        }
    }

    @Test
    fun `runtime info and availability`(@TempDir other: Path) = runBlocking {
        startOrkbox(root).use { orkbox ->
            val local = orkbox.sessions.runtimes.getValue("local")
            assertNull(local.unavailableReason())
            val info = local.info(null)
            // The info workdir is root exactly as given, not its real path.
            assertEquals(listOf("local", "true", root.toString()), listOf(info.name, "${info.available}", info.workdir))
            assertEquals(listOf("/bin/sh", "-lc"), info.shell)
        }
        val file = Files.writeString(other.resolve("file"), "x")
        // A root below a regular file cannot be created. The Orkbox still starts, and the local
        // runtime reports itself unavailable with that reason.
        startOrkbox(file.resolve("root")).use { orkbox ->
            val local = orkbox.sessions.runtimes.getValue("local")
            val reason = local.unavailableReason()
            assertTrue(reason!!.startsWith("Cannot create "), reason)
            val info = local.info(reason)
            assertFalse(info.available)
            assertEquals(reason, info.reason)
        }
    }
}
