/*
 * Writes bytes to a workspace path, creating any missing parent directories and optionally setting
 * a mode.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import java.nio.file.FileAlreadyExistsException
import java.nio.file.Files

internal suspend fun LocalSandbox.writeFileContent(path: String, content: ByteArray, mode: String?) {
    // An empty path is reported as the root directory.
    if (path.isEmpty()) throw ApiException.isDirectory("/")
    val file = resolve(path)
    if (Files.isDirectory(file)) throw ApiException.isDirectory(path)

    try {
        Files.createDirectories(file.parent)
    } catch (e: FileAlreadyExistsException) {
        throw ApiException.notDirectory(WorkspacePath.parent(path))
    }
    Files.write(file, content)
    if (mode != null) setMode(file, mode)
}
