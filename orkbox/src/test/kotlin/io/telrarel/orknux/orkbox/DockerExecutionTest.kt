/*
 * Runs real commands through Orkbox sessions in Docker containers, built by dockerOrkbox, and
 * checks their output, status and exit code. The tests cover a command string and an argv with
 * session and execution env, cwd and stdin, interactive stdin written in pieces, a TERM signal, a
 * timeout, and a port forwarded out of a container that has no network. Waits are bounded by
 * withTimeout or repeated through eventually, because executions finish on their own schedule.
 */
package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.model.CreateSessionRequest
import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.runtime.Signal
import java.net.URI
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DockerExecutionTest {

    @Test
    fun `a command or an argv runs in the container with env, cwd, stdin and its exit code`(): Unit = dockerOrkbox().use { ork ->
        runBlocking {
            // GREETING is set on the session, and NAME below is set only on the execution; the
            // output shows that both reach the shell.
            val session = ork.sessions.create(CreateSessionRequest(env = mapOf("GREETING" to "hi")))
            // The container's hostname prints as "orkbox", and exit 3 makes the status "failed"
            // with code 3.
            val command = ork.sessions.run(session, ExecuteRequest(command = "echo \"\$GREETING \$NAME from \$(hostname)\"; exit 3", env = mapOf("NAME" to "you")))
            assertEquals("hi you from orkbox\n", command.out)
            assertEquals("failed" to 3, command.status to command.exitCode)

            // Writing an empty file creates the sub directory that the next execution uses as its
            // cwd.
            session.requireReady().writeFile("sub/.keep", ByteArray(0), null)
            val argv = ork.sessions.run(session, ExecuteRequest(argv = listOf("sh", "-c", "pwd; cat"), cwd = "sub", stdin = "input"))
            // A cwd of "sub" resolves under /workspace, and cat echoes the stdin, which has no
            // newline.
            assertEquals("/workspace/sub\ninput", argv.out)
            assertEquals("succeeded" to 0, argv.status to argv.exitCode)
        }
    }

    @Test
    fun `interactive stdin reaches the process`(): Unit = dockerOrkbox().use { ork ->
        runBlocking {
            val session = ork.sessions.create(CreateSessionRequest())
            val execution = ork.sessions.execute(session, ExecuteRequest(argv = listOf("cat"), interactive = true))
            // close = false keeps stdin open, so cat waits for the second write.
            ork.sessions.writeStdin(session, execution, "hello ".toByteArray(), close = false)
            // Closing stdin lets cat reach end of input and exit with code 0.
            ork.sessions.writeStdin(session, execution, "there".toByteArray(), close = true)
            withTimeout(30_000) { execution.done.await() }
            assertEquals("hello there", execution.out)
            assertEquals("succeeded", execution.status)
        }
    }

    @Test
    fun `a signal reaches the process group through its pid file`(): Unit = dockerOrkbox().use { ork ->
        runBlocking {
            val session = ork.sessions.create(CreateSessionRequest())
            val execution = ork.sessions.execute(session, ExecuteRequest(command = "echo started; sleep 60"))
            // The pid file is written before the command starts.
            eventually { "started" in execution.out }
            ork.sessions.signal(session, execution, Signal.TERM)
            withTimeout(30_000) { execution.done.await() }
            // 143 is 128 plus 15, the number of TERM, the code a shell reports for a process ended
            // by that signal.
            assertEquals("killed" to 143, execution.status to execution.exitCode)
        }
    }

    @Test
    fun `an execution past its timeout is killed with 124`(): Unit = dockerOrkbox().use { ork ->
        runBlocking {
            val session = ork.sessions.create(CreateSessionRequest())
            // A 1 s timeout against a 60 s sleep ends as "timed_out" with code 124.
            val execution = ork.sessions.run(session, ExecuteRequest(argv = listOf("sleep", "60"), timeoutSeconds = 1))
            assertEquals("timed_out" to 124, execution.status to execution.exitCode)
        }
    }

    @Test
    fun `a published port reaches a server in a container without network`(): Unit = dockerOrkbox().use { ork ->
        runBlocking {
            // network "none" gives the container no network, so the port can only be reached
            // through forward.
            val session = ork.sessions.create(CreateSessionRequest(network = "none"))
            session.requireReady().writeFile("hello.txt", "hello from the container".toByteArray(), null)
            ork.sessions.execute(session, ExecuteRequest(argv = listOf("python3", "-m", "http.server", "8000", "--bind", "127.0.0.1")))
            val published = ork.sessions.forward(session, 8000)
            // container and host describe the two ends of the forward; the host port is picked
            // separately.
            assertEquals(8000 to "127.0.0.1", published.container to published.host)
            val url = URI("http://127.0.0.1:${published.hostPort}/hello.txt").toURL()
            var body: String? = null
            // Each connection opens its own relay; retried until the server listens.
            eventually { body = runCatching { url.readText() }.getOrNull(); body != null }
            // The body is the file written above, which shows that the request reached the
            // container's workspace.
            assertEquals("hello from the container", body)
        }
    }
}
