package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import io.telrarel.orknux.orkbox.LocalConfig
import io.telrarel.orknux.orkbox.model.RuntimeInfo
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.util.Comparator
import kotlin.io.path.name
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/** Confines nothing: an isolated workspace and nothing more. */
class LocalRuntime(private val config: LocalConfig) : Runtime {

  override val name = "local"

  private val log = LoggerFactory.getLogger(LocalRuntime::class.java)

  override suspend fun create(spec: SandboxSpec): Sandbox =
    withContext(Dispatchers.IO) {
      val dir = config.root.resolve(spec.sessionId)
      Files.createDirectories(dir)
      // The marker sits beside the workspace, not inside it, and is what `cleanupOrphans` checks
      // before deleting.
      Files.writeString(config.root.resolve("${spec.sessionId}$OWNER_SUFFIX"), config.owner)
      // Symlinks in the root are resolved, so the sandbox sees the real path.
      LocalSandbox(dir.toRealPath(), spec.env, config.shell)
    }

  override suspend fun unavailableReason(): String? =
    withContext(Dispatchers.IO) {
      // Null means the root exists or was created, so the runtime is available.
      runCatching { Files.createDirectories(config.root) }
        .exceptionOrNull()
        ?.let { "Cannot create ${config.root}: ${it.message}" }
    }

  /** Removes workspaces left by a previous run: only `ses_` directories whose `.owner` marker
   *  names this instance's owner, so a sibling instance sharing the root keeps its workspaces. */
  override suspend fun cleanupOrphans() = withContext(Dispatchers.IO) {
    val root = config.root
    if (!Files.exists(root)) return@withContext

    Files.list(root).use { entries ->
      entries
        .filter { it.name.startsWith("ses_") && Files.isDirectory(it) }
        .forEach { dir ->
          val marker = root.resolve("${dir.name}$OWNER_SUFFIX")
          // A missing or unreadable marker gives null, so that directory is kept.
          val owner = runCatching { Files.readString(marker).trim() }.getOrNull()
          if (owner == config.owner) {
            log.info("Removing workspace {} left by a previous run", dir)
            deleteTree(dir)
            Files.deleteIfExists(marker)
          }
        }
    }
  }

  override fun info(reason: String?) =
    RuntimeInfo(
      name = name,
      available = reason == null,
      reason = reason,
      workdir = config.root.toString(),
      shell = config.shell,
      os = System.getProperty("os.name"),
      capabilities = listOf("full"),
      limitations = emptyList(),
    )
}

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
            // Make each entry and the directory holding it writable before deleting it; failures
            // are ignored here and surface later as leftovers.
            runCatching {
                if (p != path) p.parent.toFile().setWritable(true)
                p.toFile().setWritable(true)
                Files.deleteIfExists(p)
            }
        }
    }
}
