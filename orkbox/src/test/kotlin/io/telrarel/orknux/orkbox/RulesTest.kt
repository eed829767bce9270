/*
 * Checks the rules orkbox keeps at its edges: API error statuses and codes, ORKBOX_RUNTIMES
 * validation, workspace path normalization, the bounded output buffer and event log, and that the
 * file walk agrees with ripgrep. Only the first test starts an orkbox, on the local runtime under
 * a JUnit temp dir and closed by use; the other tests drive the classes directly and share no
 * state.
 */
package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.model.CreateSessionRequest
import io.telrarel.orknux.orkbox.model.SearchRequest
import io.telrarel.orknux.orkbox.runtime.Captured
import io.telrarel.orknux.orkbox.runtime.Search
import io.telrarel.orknux.orkbox.runtime.WorkspacePath
import io.telrarel.orknux.orkbox.session.EventLog
import io.telrarel.orknux.orkbox.session.OutputBuffer
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

/** Rules and error paths that sessions, executions and files rest on. */
class RulesTest {

    @Test
    fun `api errors carry their status and code`(@TempDir root: Path, @TempDir outside: Path) = runBlocking {
        startOrkbox(root).use { orkbox ->
            val sessions = orkbox.sessions
            // An unknown id is expected to throw 404 session_not_found, not to return null.
            val e = assertThrows<ApiException> { sessions.get("ses_none") }
            assertEquals(listOf("404", "session_not_found"), listOf("${e.status}", e.code))
            val session = sessions.create(CreateSessionRequest())
            assertEquals("execution_not_found", assertThrows<ApiException> { session.execution("exe_none") }.code)

            val sb = session.requireReady()
            // The write also makes dir a directory, which the is_directory and not_directory cases
            // below rest on.
            sb.writeFile("dir/f.txt", "x".toByteArray(), null)
            // The test takes root/<session id> as the session's workspace. Reading through this
            // link to the other temp dir must fail with path_outside_workspace, so the check is
            // expected to follow links, not just read the path text.
            Files.createSymbolicLink(root.resolve(session.id).resolve("escape"), outside)
            // Writing f.txt/g asks to use a file as a directory, and the empty path names the
            // workspace root, which delete refuses.
            val errors = listOf(
                apiCode { sb.readFile("dir") } to 409,
                apiCode { sb.readFile("nothing") } to 404,
                apiCode { sb.writeFile("dir/f.txt/g", ByteArray(0), null) } to 409,
                apiCode { sb.readFile("escape/secret") } to 400,
                apiCode { sb.delete("", true) } to 400,
            )
            assertEquals(listOf("is_directory", "file_not_found", "not_directory", "path_outside_workspace", "cannot_delete_root"), errors.map { it.first })

            sessions.stop(session, "done")
            val notReady = assertThrows<ApiException> { session.requireReady() }
            assertEquals(listOf("409", "session_not_ready"), listOf("${notReady.status}", notReady.code))
        }
    }

    @Test
    fun `a commas-only ORKBOX_RUNTIMES gets validate's message`() {
        // Config.load reads settings through the given lookup instead of the environment. " , ,"
        // holds only blanks, so it is expected to count as naming no runtime, not as naming
        // unknown ones.
        val e = assertThrows<IllegalArgumentException> { Config.load { if (it == "ORKBOX_RUNTIMES") " , ," else null } }
        assertEquals("ORKBOX_RUNTIMES must name at least one runtime", e.message)
        assertEquals("Unknown runtimes in ORKBOX_RUNTIMES: [podman]",
            assertThrows<IllegalArgumentException> { Config.load { if (it == "ORKBOX_RUNTIMES") "podman" else null } }.message)
    }

    @Test
    fun `workspace paths are normalized inside the workspace`() {
        assertEquals("", WorkspacePath.normalize(null, "/ws"))
        assertEquals("b/c", WorkspacePath.normalize("./a/../b//c/", "/ws"))
        assertEquals("b", WorkspacePath.normalize("/ws/a/../b", "/ws"))
        // With caseInsensitive, backslashes count as separators and C:\Work matches the root
        // c:/work, which leaves x.
        assertEquals("x", WorkspacePath.normalize("C:\\Work\\x", "c:/work", caseInsensitive = true))
        // /wsx/a shares only a text prefix with /ws, and /ws/../x leaves the root after entering
        // it. Each escape is also the assertion message.
        for (escape in listOf("..", "a/../../b", "/wsx/a", "/ws/../x", "/etc/passwd")) {
            assertEquals("path_outside_workspace", assertThrows<ApiException> { WorkspacePath.normalize(escape, "/ws") }.code, escape)
        }
    }

    @Test
    fun `output buffers keep a window with offsets and excerpts`() {
        val buffer = OutputBuffer(10)
        buffer.append("abcdef".toByteArray())
        assertEquals("cdef", buffer.read(2).bytes.decodeToString())
        assertEquals(OutputBuffer.Excerpt("abcdef", false), buffer.excerpt(100))

        // Overflow sheds from the front down to 75% of the window, and offsets keep counting.
        buffer.append("ghijk".toByteArray())
        // The 6 + 5 = 11 bytes overflow the 10-byte window, which sheds down to 7 bytes (75%,
        // rounded down), so the first 4 bytes go.
        assertEquals(11, buffer.total.value)
        assertEquals(4, buffer.retainedFrom)
        val late = buffer.read(0)
        assertEquals(4, late.offset)
        assertEquals("efghijk", late.bytes.decodeToString())
        assertEquals(11, late.next)
        assertEquals(0, buffer.read(11).bytes.size)
        assertEquals("… [4 bytes omitted] …\nefghijk", buffer.excerpt(100).text)
        // A 4-byte excerpt keeps 2 bytes from each end. The 7 omitted bytes are the 4 already shed
        // plus ghi, and true marks the excerpt as cut.
        assertEquals(OutputBuffer.Excerpt("ef\n… [7 bytes omitted] …\njk", true), buffer.excerpt(4))

        // A write as large as the window replaces it.
        buffer.append("0123456789AB".toByteArray())
        // The total is now 11 + 12 = 23, and only the last 10 bytes stay, starting at offset 13.
        assertEquals("23456789AB", buffer.read(0).bytes.decodeToString())
        assertEquals(13, buffer.retainedFrom)
    }

    @Test
    fun `the event log replays after a sequence number, filtered, limited and bounded`() {
        val log = EventLog(3)
        (1..5).forEach { log.append(if (it % 2 == 0) "even" else "odd", buildJsonObject { put("n", it) }) }
        // latest counts all 5 appends, though the log keeps only 3 entries.
        assertEquals(5, log.latest.value)
        // Seqs 1 and 2 have already fallen out of the 3-entry log.
        assertEquals(listOf(3L, 4L, 5L), log.after(0, 10) { true }.map { it.seq })
        // after is exclusive, so after 3 leaves seqs 4 and 5, and the odd filter keeps only 5.
        assertEquals(listOf(5L), log.after(3, 10) { it == "odd" }.map { it.seq })
        assertEquals(listOf(3L), log.after(0, 1) { true }.map { it.seq })
        assertTrue(log.after(5, 10) { true }.isEmpty())
        assertFalse(log.after(0, 10) { it == "even" }.any { it.type != "even" })
    }

    @Test
    fun `the search walk gives ripgrep's matches and context, with and without a final newline`(@TempDir root: Path) {
        Files.writeString(root.resolve("notes.txt"), "alpha\nbeta\n")
        Files.writeString(root.resolve("plain.txt"), "alpha\n\nbeta")
        // notes.txt ends in a newline and plain.txt does not. ^$ matches plain.txt's empty middle
        // line, and the walk must treat a final newline the way ripgrep does.
        for (request in listOf(SearchRequest("beta", contextLines = 2), SearchRequest("^$", regex = true, contextLines = 1))) {
            val rg = ProcessBuilder(Search.ripgrepArgs(request, "")).directory(root.toFile()).start()
            val ripgrep = Search.parseRipgrep(Captured(rg.waitFor(), rg.inputStream.readBytes(), ByteArray(0)), request)
            // ripgrep gives files in no fixed order, so its matches are sorted by path first. The
            // walk's matches are expected in that order already.
            assertEquals(ripgrep.matches.sortedBy { it.path }, Search.walk(root, root, request).matches, request.pattern)
        }
    }
}
