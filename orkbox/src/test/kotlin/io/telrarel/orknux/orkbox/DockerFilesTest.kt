/*
 * Runs the sandbox file operations against a container started by the docker runtime, each test in
 * its own session. withSandbox creates a session with an optional environment and waits for it to
 * be ready. It runs the block and closes the whole Orkbox afterwards, so nothing outlives a test.
 * The two search tests share searchMain, which writes the same two files and formats each match as
 * path:line:column:text. The fallback test runs searchMain again with a PATH that has no rg.
 */
package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.model.CreateSessionRequest
import io.telrarel.orknux.orkbox.model.SearchRequest
import io.telrarel.orknux.orkbox.runtime.Sandbox
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.fail
import org.junit.jupiter.api.Test

class DockerFilesTest {

    /**
     * use closes the Orkbox even when the block throws, so a failing assertion still stops the
     * session and its container.
     */
    private fun withSandbox(env: Map<String, String> = emptyMap(), block: suspend (Sandbox) -> Unit) = dockerOrkbox().use { ork ->
        runBlocking { block(ork.sessions.create(CreateSessionRequest(env = env)).requireReady()) }
    }

    private suspend fun Sandbox.text(path: String) = readFile(path).decodeToString()

    @Test
    fun `files are written, read, stated, listed, moved and deleted in the container`() = withSandbox { sb ->
        sb.writeFile("src/run.sh", "echo hi\n".toByteArray(), "750")
        sb.writeFile(".hidden/x", "x".toByteArray(), null)
        assertEquals("echo hi\n", sb.text("src/run.sh"))
        val stat = sb.stat("src/run.sh")!!
        // The size 8 is the byte count of "echo hi\n", and the mode comes back as the same octal
        // string that was written.
        assertEquals(listOf("src/run.sh", "file", 8L, "750"), listOf(stat.path, stat.type, stat.size, stat.mode))
        // Without hidden entries .hidden is left out of the listing. With depth 1 and hidden
        // entries let in, src/run.sh drops out as one level too deep.
        assertEquals(listOf("src", "src/run.sh"), sb.list("", null, false).map { it.path })
        assertEquals(listOf(".hidden", "src"), sb.list("", 1, true).map { it.path })

        sb.move("src/run.sh", "bin/run.sh", overwrite = false)
        assertNull(sb.stat("src/run.sh"))
        // Moving a file onto its own parent directory may fail, and the result is ignored. The
        // next line only requires that the file still reads back whole at its old path.
        runCatching { sb.move("bin/run.sh", "bin", overwrite = true) }
        assertEquals("echo hi\n", sb.text("bin/run.sh"))
        sb.delete("bin", recursive = true)
        assertNull(sb.stat("bin"))
        assertNotNull(sb.usage())
    }

    @Test
    fun `archives export a directory and import it elsewhere`() = withSandbox { sb ->
        sb.writeFile("proj/a.txt", "A".toByteArray(), null)
        sb.writeFile("proj/lib/b.txt", "B".toByteArray(), null)
        val archive = ByteArrayOutputStream().also { sb.exportArchive("proj", it) }.toByteArray()
        // The export is read back with gzip set, so the two calls must agree on a compressed
        // stream.
        sb.importArchive("copy", archive.inputStream(), gzip = true)
        assertEquals("A" to "B", sb.text("copy/a.txt") to sb.text("copy/lib/b.txt"))
    }

    private suspend fun searchMain(sb: Sandbox): List<String> {
        sb.writeFile("src/a.kt", "val x = 1\nfun main() = Unit\n".toByteArray(), null)
        sb.writeFile("docs/b.md", "main text\n".toByteArray(), null)
        // The match is case-insensitive and limited to *.kt, so docs/b.md is excluded. Only the
        // second line of src/a.kt counts: main starts at column 5, counting from 1, in "fun main()
        // = Unit".
        return sb.search(SearchRequest("MAIN", caseSensitive = false, glob = "*.kt"), "").matches
            .map { "${it.path}:${it.line}:${it.column}:${it.text.trimEnd()}" }
    }

    @Test
    fun `search runs ripgrep in the container`() = withSandbox { sb ->
        assertEquals(listOf("src/a.kt:2:5:fun main() = Unit"), searchMain(sb))
    }

    @Test
    fun `search falls back to grep where ripgrep is missing`() {
        // A PATH with the tools the file scripts and grep need, and no rg.
        val bin = hostDir()
        try {
            // Only these six tools are linked, so the session cannot find rg and must search with
            // grep. The output must be formatted the same way as with rg.
            for (tool in listOf("sh", "cat", "mkdir", "dirname", "find", "grep")) {
                Files.createSymbolicLink(bin.resolve(tool), Path.of("/usr/bin", tool))
            }
            withSandbox(mapOf("PATH" to bin.toString())) { sb ->
                assertEquals(listOf("src/a.kt:2:5:fun main() = Unit"), searchMain(sb))
                // A search path naming a single file still reports that file's own path and line.
                assertEquals(listOf("src/a.kt:2"), sb.search(SearchRequest("main"), "src/a.kt").matches.map { "${it.path}:${it.line}" })
            }
        } finally {
            bin.toFile().deleteRecursively()
        }
    }

    @Test
    fun `exit codes of the container scripts map to their API errors`() = withSandbox { sb ->
        suspend fun error(block: suspend () -> Unit) =
            try { block(); fail("no error") } catch (e: ApiException) { "${e.status} ${e.code}" }
        // Each call below must throw an ApiException, which error turns into "status code"; it
        // fails the test if nothing is thrown. The trailing number is the exit code the container
        // script ends with in that case.
        sb.writeFile("file", "f".toByteArray(), null)
        sb.writeFile("dir/inner", "i".toByteArray(), null)
        assertEquals("404 file_not_found", error { sb.readFile("missing") })                        // 2
        assertEquals("409 file_exists", error { sb.move("file", "dir/inner", overwrite = false) })  // 17
        assertEquals("409 not_directory", error { sb.writeFile("file/child", ByteArray(0), null) }) // 20
        assertEquals("409 not_directory", error { sb.list("file", null, false) })                   // 20
        assertEquals("409 is_directory", error { sb.readFile("dir") })                              // 21
        assertEquals("409 directory_not_empty", error { sb.delete("dir", recursive = false) })      // 39
    }
}
