package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.LocalConfig
import io.telrarel.orknux.orkbox.model.RuntimeInfo
import java.nio.file.Files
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
      Files.writeString(config.root.resolve("${spec.sessionId}.owner"), config.owner)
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
          val marker = root.resolve("${dir.name}.owner")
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
      status = reason,
      workspace = config.root.toString(),
      shell = config.shell,
      os = System.getProperty("os.name"),
      capabilities = listOf("full"),
      limitations = emptyList(),
    )
}
