package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.util.Comparator

private const val OWNER_SUFFIX = ".owner"

/**
 * Deletes a tree and, if it could not be fully cleared, throws a conflict instead
 * of returning normally. Reports how many files survived and the first of them.
 */
fun deleteTreeOrSay(path: Path, asked: String) {
    deleteTree(path)
    if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) return
    // Only regular files are counted, capped at 1000, so the reported count never exceeds 1000.
    val left = Files.walk(path).use { s ->
        s.filter { Files.isRegularFile(it, LinkOption.NOFOLLOW_LINKS) }.limit(1000).toList()
    }
    // Backslashes become '/' so the example path reads the same on every platform.
    val example = left.firstOrNull()?.let { path.relativize(it).toString().replace('\\', '/') }
    throw ApiException.conflict(
        "delete_incomplete",
        "$asked was not fully deleted: ${left.size} file(s) remain" +
            (example?.let { ", e.g. $it" } ?: "") +
            ". A running process may be holding them open - stop it and delete again.",
    )
}

fun deleteTree(path: Path) {
    if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) return
    // Reverse path order visits children before their parent, so each directory is already empty
    // when its own delete is attempted.
    Files.walk(path).use { walk ->
        walk.sorted(Comparator.reverseOrder()).forEach { p ->
            // Make each entry writable before deleting it; failures are ignored
            // here and surface later as leftovers.
            runCatching {
                p.toFile().setWritable(true)
                Files.deleteIfExists(p)
            }
        }
    }
}
