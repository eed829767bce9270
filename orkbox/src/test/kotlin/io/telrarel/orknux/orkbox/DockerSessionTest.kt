/*
 * Runs session lifecycle tests on the docker runtime, which reaches the engine through the
 * stubs/docker script at the repository root. dockerOrkbox builds an Orkbox from a fixed settings
 * map that a caller can extend. docker runs the same script directly, so a test can inspect and
 * create containers on its own. The tests cover container creation with cache volumes, resource
 * defaults and network modes, and refusals by image or limit. They also cover removal of labelled
 * leftovers at start, git checkout at creation, and how an unreachable engine is reported.
 */
package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.model.CreateSessionRequest
import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.model.GitSource
import io.telrarel.orknux.orkbox.model.Resources
import io.telrarel.orknux.orkbox.model.Source
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assertions.fail
import org.junit.jupiter.api.Test

/** stubs/docker of this repository (tests run in the module directory). */
internal val dockerStub: String = Path.of("").toAbsolutePath().parent.resolve("stubs/docker").toString()

/** Orkbox as Main builds it, from the settings Config.load reads, on the docker runtime through stubs/docker. */
internal fun dockerOrkbox(vararg settings: Pair<String, String>): Orkbox {
    // Pairs in settings come later in the sum, so they replace a default with the same key; a key
    // missing from the map reads as null.
    val values = mapOf(
        "ORKBOX_RUNTIMES" to "docker",
        "ORKBOX_DOCKER_BINARY" to dockerStub,
        "ORKBOX_PUBLISH_HOST" to "127.0.0.1",
    ) + settings
    return Orkbox(Config.load { values[it] }).start()
}

/** Runs the stand-in directly, as the test's own view of the engine. */
internal fun docker(vararg args: String): String {
    // Stderr is merged into stdout, and the output is read to its end before waitFor. check throws
    // an IllegalStateException naming the arguments if the process has not ended within 30
    // seconds.
    val process = ProcessBuilder(listOf(dockerStub) + args).redirectErrorStream(true).start()
    val out = process.inputStream.readAllBytes().decodeToString()
    check(process.waitFor(30, TimeUnit.SECONDS)) { "docker ${args.toList()} hangs" }
    return out
}

/** A host directory containers see as well (each container has a /tmp of its own). */
internal fun hostDir(): Path = Files.createTempDirectory(Path.of("/var/tmp"), "orkbox-docker-test")

class DockerSessionTest {

    @Test
    fun `create runs a container with caches, resource defaults and network, and stop removes it`(): Unit = dockerOrkbox().use { ork ->
        runBlocking {
            // Port 0 lets the system pick a free loopback port. The bash /dev/tcp redirect exits 0
            // only if a connection to that port is accepted.
            ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { hostServer ->
                val reachHost = ExecuteRequest(argv = listOf("bash", "-c", "echo > /dev/tcp/127.0.0.1/${hostServer.localPort}"))
                val full = ork.sessions.create(CreateSessionRequest(caches = listOf("npm"), resources = Resources(cpus = 1.0)))
                assertEquals("ready", full.status)
                // Only cpus was asked for; the memory and pids values are the defaults filled in
                // at creation.
                assertEquals(Resources(cpus = 1.0, memoryMb = 4096, pids = 1024), full.resources)
                assertEquals(0, ork.sessions.run(full, reachHost).exitCode)
                assertEquals(0, ork.sessions.run(full, ExecuteRequest(command = "echo ${full.id} > /root/.npm/last")).exitCode)

                ork.sessions.stop(full, "test")
                assertEquals("stopped", full.status)
                // Empty output from ps --all means no container carries the session's label,
                // whether running or exited.
                assertEquals("", docker("ps", "--all", "--quiet", "--filter", "label=orknux.orkbox.session=${full.id}"))

                // The cache volume outlives the container; the network namespace keeps the host out.
                val none = ork.sessions.create(CreateSessionRequest(network = "none", caches = listOf("npm")))
                // The id written by the first session is read back through the npm cache volume.
                // The connect to the host port fails under network none.
                assertEquals("${full.id}\n", ork.sessions.run(none, ExecuteRequest(command = "cat /root/.npm/last")).out)
                assertNotEquals(0, ork.sessions.run(none, reachHost).exitCode)
            }
        }
    }

    @Test
    fun `a refused image or an over-limit resource is a 400 with its code`(): Unit =
        dockerOrkbox("ORKBOX_DOCKER_IMAGES" to "toolchain", "ORKBOX_DOCKER_MAX_MEMORY_MB" to "1024").use { ork ->
            runBlocking {
                suspend fun refusal(request: CreateSessionRequest) =
                    try { ork.sessions.create(request); fail("created") } catch (e: ApiException) { "${e.status} ${e.code}" }
                // Only the toolchain image is allowed and memory is capped at 1024 MB. So 2048 is
                // refused, while exactly 1024 passes.
                assertEquals("400 image_not_allowed", refusal(CreateSessionRequest(image = "other")))
                assertEquals("400 limit_exceeded", refusal(CreateSessionRequest(image = "toolchain", resources = Resources(memoryMb = 2048))))
                assertEquals("ready", ork.sessions.create(CreateSessionRequest(image = "toolchain", resources = Resources(memoryMb = 1024))).status)
            }
        }

    @Test
    fun `containers left by an earlier run are removed at start`() {
        // The orknux.orkbox=true label marks a container as one orkbox leaves behind. The second
        // container has no label and must survive start.
        val orphan = docker("run", "--detach", "--name", "orkbox-orphan-${System.nanoTime()}", "--label", "orknux.orkbox=true", "img", "sleep", "infinity").trim()
        val other = docker("run", "--detach", "--name", "other-${System.nanoTime()}", "img", "sleep", "infinity").trim()
        try {
            dockerOrkbox().use {
                val left = docker("ps", "--all", "--quiet")
                // ps --quiet prints 12-character short ids, so the full ids printed by run are cut
                // to that length before the search.
                assertFalse(orphan.take(12) in left)
                assertTrue(other.take(12) in left)
            }
        } finally {
            // Both containers are removed by force whatever the test outcome, so none remains
            // after a failure.
            docker("rm", "--force", orphan, other)
        }
    }

    @Test
    fun `a git source is checked out at creation by branch or by commit`(): Unit = dockerOrkbox().use { ork ->
        val repo = hostDir()
        fun git(vararg args: String): String {
            val process = ProcessBuilder(listOf("git", "-c", "user.name=test", "-c", "user.email=test@localhost") + args)
                .directory(repo.toFile()).redirectErrorStream(true).start()
            // A non-zero git exit throws, with the git output as the message.
            return process.inputStream.readAllBytes().decodeToString().also { check(process.waitFor() == 0) { it } }
        }
        try {
            git("init", "--quiet", "--initial-branch=main")
            Files.writeString(repo.resolve("README"), "first\n"); git("add", "README"); git("commit", "--quiet", "-m", "first")
            val first = git("rev-parse", "HEAD").trim()
            Files.writeString(repo.resolve("README"), "second\n"); git("commit", "--quiet", "-am", "second")
            // The file URI points at a host directory that containers also see, so the clone
            // inside the container can reach it.
            val url = repo.toUri().toString()
            runBlocking {
                suspend fun checkout(ref: String) = ork.sessions.create(CreateSessionRequest(source = Source(GitSource(url, ref, depth = 1))))
                assertEquals("second\n", checkout("main").requireReady().readFile("README").decodeToString())
                // Even with depth 1, a commit id that is not the branch tip is checked out, giving
                // the first README.
                assertEquals("first\n", checkout(first).requireReady().readFile("README").decodeToString())
                val missing = checkout("no-such-branch")
                assertEquals("failed", missing.status)
                assertTrue(missing.failure!!.startsWith("git clone failed"), missing.failure)
            }
        } finally {
            repo.toFile().deleteRecursively()
        }
    }

    @Test
    fun `runtime info tells whether the engine is reachable`(): Unit = runBlocking {
        suspend fun info(binary: String) = dockerOrkbox("ORKBOX_DOCKER_BINARY" to binary).use { ork ->
            ork.sessions.runtimes.getValue("docker").let { it.info(it.unavailableReason()) }
        }
        val reachable = info(dockerStub)
        assertTrue(reachable.available)
        assertEquals(listOf("full", "none"), reachable.network)
        assertEquals("/workspace", reachable.workdir)
        // false runs but exits non-zero, which is reported as an unreachable daemon. A path that
        // does not exist cannot be started at all and gets a different reason.
        val unreachable = info("false")
        assertFalse(unreachable.available)
        assertTrue(unreachable.reason!!.startsWith("Docker daemon not reachable"), unreachable.reason)
        val missing = info("/nonexistent/docker")
        assertFalse(missing.available)
        assertTrue(missing.reason!!.startsWith("Cannot run /nonexistent/docker"), missing.reason)
    }
}
