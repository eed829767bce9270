/*
 * Checks how executions on the local runtime handle request validation, stdin, output capture,
 * signals, timeouts and programs that cannot start. Each test gets a new Orkbox over a fresh
 * temporary root, started before the test and closed after it. Tests reach the session manager
 * through the sessions property. run returns a finished execution, while execute returns at once
 * and await then waits for it a given number of seconds.
 */
package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.model.CreateSessionRequest
import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.runtime.Signal
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/** The execution rules and outcomes SessionManager.execute rests on, on the local runtime. */
class ExecutionRulesTest {

    @TempDir lateinit var root: Path
    private lateinit var orkbox: Orkbox
    /**
     * A getter rather than a stored value, so it always reads the Orkbox of the current test.
     */
    private val sessions get() = orkbox.sessions

    @BeforeEach fun start() { orkbox = startOrkbox(root) }
    @AfterEach fun close() = orkbox.close()

    @Test
    fun `requests are checked before anything runs`() = runBlocking {
        val session = sessions.create(CreateSessionRequest())
        // A request with neither command nor argv is refused, as is one with both or one with an
        // empty argv.
        assertEquals("invalid_command", apiCode { sessions.execute(session, ExecuteRequest()) })
        assertEquals("invalid_command", apiCode { sessions.execute(session, ExecuteRequest(command = "true", argv = listOf("true"))) })
        assertEquals("invalid_command", apiCode { sessions.execute(session, ExecuteRequest(argv = emptyList())) })
        // Fixed stdin is refused for an interactive execution, whose input comes only through
        // writeStdin.
        assertEquals("invalid_stdin", apiCode { sessions.execute(session, ExecuteRequest(command = "cat", stdin = "x", interactive = true)) })
        assertEquals("invalid_timeout", apiCode { sessions.execute(session, ExecuteRequest(command = "true", timeoutSeconds = 0)) })
        assertEquals("path_outside_workspace", apiCode { sessions.execute(session, ExecuteRequest(command = "true", cwd = "../x")) })
        assertEquals("not_directory", apiCode { sessions.execute(session, ExecuteRequest(command = "true", cwd = "missing")) })
        // None of the rejected requests left a running execution behind.
        assertEquals(emptyList<Any>(), session.executions().filter { it.status == "running" })
    }

    @Test
    fun `stdin - end of input without stdin, unread stdin, interactive writes`() = runBlocking {
        val session = sessions.create(CreateSessionRequest())
        // Without stdin, cat must see end of input and exit; the 10-second timeout keeps a hang
        // from blocking the test.
        val cat = sessions.run(session, ExecuteRequest(command = "cat", timeoutSeconds = 10))
        assertEquals("succeeded", cat.status)

        // 2 shl 20 is 2,097,152 bytes, which true never reads. The execution still counts as
        // succeeded with exit code 0.
        val unread = sessions.run(session, ExecuteRequest(command = "true", stdin = "x".repeat(2 shl 20)))
        assertEquals(listOf("succeeded", "0"), listOf(unread.status, "${unread.exitCode}"))

        val interactive = sessions.execute(session, ExecuteRequest(command = "cat", interactive = true))
        sessions.writeStdin(session, interactive, "hi\n".toByteArray(), false)
        eventually { interactive.out == "hi\n" }
        // An empty write with the close flag ends the input, so cat exits.
        sessions.writeStdin(session, interactive, ByteArray(0), true)
        assertTrue(sessions.await(session, interactive, 10))
        assertEquals("succeeded", interactive.status)
        assertEquals("stdin_closed", apiCode { sessions.writeStdin(session, interactive, "x".toByteArray(), false) })
        // Stdin of a finished non-interactive execution is closed as well.
        assertEquals("stdin_closed", apiCode { sessions.writeStdin(session, cat, "x".toByteArray(), false) })
    }

    @Test
    fun `the whole output is in the buffers once an execution is done`() = runBlocking {
        val session = sessions.create(CreateSessionRequest())
        // Each stream of seq 1 20000 is 108,894 bytes: 9×2 + 90×3 + 900×4 + 9000×5 + 10001×6. Ten
        // runs give a race between process exit and the draining of its pipes more chances to
        // show.
        val expected = (1..20_000).joinToString("") { "$it\n" }
        repeat(10) {
            val e = sessions.run(session, ExecuteRequest(command = "seq 1 20000; seq 1 20000 >&2"))
            assertEquals(expected.length.toLong(), e.stdout.total.value)
            assertEquals(expected.length.toLong(), e.stderr.total.value)
        }
    }

    @Test
    fun `signal, timeout and a program that cannot start`() = runBlocking {
        val session = sessions.create(CreateSessionRequest())
        // exec: the login shell would fork sleep, and a signal sent before the fork would miss it.
        val sleeper = sessions.execute(session, ExecuteRequest(command = "exec sleep 30"))
        sessions.signal(session, sleeper, Signal.TERM)
        assertTrue(sessions.await(session, sleeper, 10))
        assertEquals(listOf("killed", "TERM"), listOf(sleeper.status, sleeper.toDto().signal))
        // A second signal to an execution that has already finished is refused.
        assertEquals("execution_finished", apiCode { sessions.signal(session, sleeper, Signal.KILL) })

        val slow = sessions.run(session, ExecuteRequest(command = "sleep 30", timeoutSeconds = 1))
        // A timeout is reported as timed_out with exit code 124, not as failed.
        assertEquals(listOf("timed_out", "124"), listOf(slow.status, "${slow.exitCode}"))

        val missing = sessions.run(session, ExecuteRequest(argv = listOf("no-such-program-orkbox")))
        // A program that cannot start gives failed with exit code 127, and stderr names the
        // program.
        assertEquals(listOf("failed", "127"), listOf(missing.status, "${missing.exitCode}"))
        assertTrue(missing.err.contains("no-such-program-orkbox"), missing.err)
    }
}
