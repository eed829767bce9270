package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.StandardCopyOption

/**
 * Renames or moves `[from]` to `[to]` within the workspace. With [overwrite] off a
 * destination that exists is a `file_exists` conflict.
 */
internal fun LocalSandbox.moveEntry(from: String, to: String, overwrite: Boolean, ) {
    // An empty path on either side names the workspace root.
    if (from.isEmpty() || to.isEmpty()) throw ApiException.badRequest("cannot_move_root", "The workspace root cannot be moved")
    val source = resolve(from)
    val target = resolve(to)
    if (!Files.exists(source, LinkOption.NOFOLLOW_LINKS)) throw ApiException.fileNotFound(from)
    // NOFOLLOW_LINKS: a symlink at the destination is itself the thing replaced.
    if (Files.exists(target, LinkOption.NOFOLLOW_LINKS)) {
        if (!overwrite) throw ApiException.conflict("file_exists", "$to already exists; pass overwrite=true")
        // A directory in the way is deleted with its contents first, unless it holds the source.
        if (Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS) && !source.startsWith(target)) deleteTreeOrSay(target, to)
    }
    // Missing parents of the destination are created, so moves into new folders work.
    Files.createDirectories(target.parent)
    // Without REPLACE_EXISTING, a destination created after the check makes Files.move throw.
    val options = if (overwrite) arrayOf(StandardCopyOption.REPLACE_EXISTING) else emptyArray()
    Files.move(source, target, *options)
}
