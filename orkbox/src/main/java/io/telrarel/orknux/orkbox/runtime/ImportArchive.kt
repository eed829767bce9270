package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import java.nio.file.Files
import java.nio.file.Path

/** Creates [dir] for an archive import; anything there that is not a directory is an error. */
internal fun importDirectory(dir: Path, path: String, ): Path {
    // createDirectories would throw on an existing non-directory; this reports notDirectory
    // instead.
    if (Files.exists(dir) && !Files.isDirectory(dir)) throw ApiException.notDirectory(path)
    return Files.createDirectories(dir)
}
