/*
 * Declares the operations a sandbox offers: running commands and long-lived processes, reading,
 * writing, moving and deleting files, archive transfer, search, usage and tunnels. Every member
 * except workdir suspends, so callers need a coroutine.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.model.FileEntry
import io.telrarel.orknux.orkbox.model.SearchRequest
import io.telrarel.orknux.orkbox.model.SearchResult
import io.telrarel.orknux.orkbox.model.Usage

import java.io.InputStream
import java.io.OutputStream

interface Sandbox {
    val workdir: String

    /**
     * stdin defaults to null, so callers with no input can pass only argv.
     */
    suspend fun run(argv: List<String>, stdin: ByteArray? = null): Captured

    suspend fun readFile(path: String): ByteArray

    suspend fun writeFile(path: String, content: ByteArray, mode: String?)

    suspend fun stat(path: String): FileEntry?

    suspend fun list(path: String, depth: Int?, includeHidden: Boolean): List<FileEntry>

    suspend fun delete(path: String, recursive: Boolean)

    /**
     * Writes the archive for path into the caller's stream instead of returning bytes.
     */
    suspend fun exportArchive(path: String, out: OutputStream)

    suspend fun importArchive(path: String, input: InputStream, gzip: Boolean)

    suspend fun move(from: String, to: String, overwrite: Boolean)

    suspend fun search(request: SearchRequest, path: String): SearchResult

    /** Resource utilization of the sandbox. */
    suspend fun usage(): Usage?

    suspend fun spawn(spec: ProcessSpec): SandboxProcess

    /** Opens a tunnel to a sandbox server port, or null when unsupported. */
    suspend fun connect(port: Int): Tunnel?

    suspend fun destroy()
}
