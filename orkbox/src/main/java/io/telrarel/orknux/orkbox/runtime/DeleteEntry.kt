package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import java.nio.file.DirectoryNotEmptyException
import java.nio.file.Files
import java.nio.file.LinkOption

/** Deletes `[path]`; a non-empty directory needs `[recursive]` = true. */
internal fun LocalSandbox.deleteEntry(path: String, recursive: Boolean, ) {
    // An empty path names the workspace root, so it is refused before resolving.
    if (path.isEmpty()) throw ApiException.badRequest("cannot_delete_root", "The workspace root cannot be deleted")
    val target = resolve(path)
    // NOFOLLOW_LINKS lets a dangling symlink count as existing, so it can still be deleted.
    if (!Files.exists(target, LinkOption.NOFOLLOW_LINKS)) throw ApiException.fileNotFound(path)
    // A recursive delete removes a symlink itself, never the directory behind it.
    if (recursive && Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
        deleteTreeOrSay(target, path)
        return
    }
    try {
        // Without recursive, a non-empty directory fails here.
        Files.delete(target)
    } catch (_: DirectoryNotEmptyException) {
        throw ApiException.conflict("directory_not_empty", "$path is not empty; pass recursive=true")
    }
}
