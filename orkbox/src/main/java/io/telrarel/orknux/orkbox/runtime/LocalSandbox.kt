/*
 * LocalSandbox implements Sandbox on top of a host directory. Every file operation first passes
 * its sandbox path through resolve, which keeps it under root, and then runs blocking java.nio
 * work on Dispatchers.IO. Commands run through Processes.run, with root as the working directory
 * and this sandbox's env. Archive export and import go through the tar program, and search tries
 * ripgrep first, falling back to a tree walk. After destroy deletes root, every later resolve call
 * fails with workspaceMissing.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import io.telrarel.orknux.orkbox.LocalConfig
import io.telrarel.orknux.orkbox.model.FileEntry
import io.telrarel.orknux.orkbox.model.SearchRequest
import io.telrarel.orknux.orkbox.model.SearchResult
import io.telrarel.orknux.orkbox.model.Usage
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import java.nio.file.attribute.PosixFilePermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A sandbox backed by a plain host directory.
 */
class LocalSandbox(
  private val root: Path,
  internal val env: Map<String, String>,
  internal val shell: List<String>,
) : Sandbox {
  override val workdir = root.toString()

  override suspend fun connect(port: Int): Tunnel = withContext(Dispatchers.IO) { connectTunnel(port) }

  /**
   * Resolves a sandbox path to a host path, rejecting anything that escapes the root
   * through `..` or through a symlink chain.
   */
  internal fun resolve(path: String): Path {
    // This check comes first, so every path-based operation fails the same way once the workspace
    // has been removed.
    if (!Files.exists(root)) throw ApiException.workspaceMissing()
    // An empty path means root itself. An absolute path makes root.resolve return that path
    // unchanged, so only the realpath check below can catch it.
    val candidate = if (path.isEmpty()) root else root.resolve(path)

    // Walk up to the nearest existing ancestor; that's all we can realpath.
    // A dangling symlink is followed to its target so the target is what gets checked.
    var probe: Path = candidate
    val seenLinks = mutableSetOf<Path>()
    while (true) {
      // Climbs to the nearest ancestor that exists as a link or an entry, without following links.
      // It stops at a path with no parent.
      while (!Files.exists(probe, LinkOption.NOFOLLOW_LINKS)) {
        probe = probe.parent ?: break
      }
      // The loop stops when probe is not a symlink, when its target exists (toRealPath can then
      // follow it), or when the link was already seen, which ends a cycle. For root/a ->
      // ../out/new with new missing and path "a/x", probe climbs to root/a and follows the link to
      // root/../out/new. It then climbs to root/../out, whose real path lies outside root, so the
      // path is rejected.
      if (!Files.isSymbolicLink(probe) || Files.exists(probe) || !seenLinks.add(probe)) break
      probe = probe.resolveSibling(Files.readSymbolicLink(probe))
    }
    // If no ancestor exists at all, nothing is checked. startsWith compares whole path components,
    // not characters.
    if (Files.exists(probe) && !probe.toRealPath().startsWith(root)) {
      throw ApiException.pathOutsideWorkspace(path)
    }
    // Callers get the joined path, not the real path, so they act on links as written.
    return candidate
  }

  // --- process execution --------------------------------------------------
  override suspend fun spawn(spec: ProcessSpec): SandboxProcess =
    withContext(Dispatchers.IO) { spawnProcess(spec) }

  /** Delivers [signal] to [process]. */
  suspend fun signal(process: Process, signal: Signal): Unit = withContext(Dispatchers.IO) { signalLocal(process, signal) }

  override suspend fun run(argv: List<String>, stdin: ByteArray?): Captured {
    // This path does not go through resolve. Only the working directory and environment tie the
    // command to the sandbox.
    return Processes.run(argv, root.toFile(), env, stdin?.let { ByteArrayInputStream(it) })
  }

  // --- files ----------------------------------------------------------------
  override suspend fun readFile(path: String): ByteArray = withContext(Dispatchers.IO) {
    val p = resolve(path)
    if (Files.isDirectory(p)) throw ApiException.isDirectory(path)
    try { Files.readAllBytes(p) } catch (e: NoSuchFileException) { throw ApiException.fileNotFound(path) }
  }

  override suspend fun writeFile(path: String, content: ByteArray, mode: String?) =
    withContext(Dispatchers.IO) { writeFileContent(path, content, mode) }

  fun setMode(p: Path, mode: String) {
    if (LocalConfig.isWindows) return
    // The mode is parsed as octal, so non-octal text throws NumberFormatException. For example,
    // "755" gives 493, and shifts 6, 3 and 0 yield 7, 5 and 5, which gives "rwxr-xr-x". Bits above
    // 0777 are dropped by the shifts and masks.
    val bits = mode.toInt(8)
    val rwx = buildString {
      for (shift in listOf(6, 3, 0)) {
        val b = (bits shr shift) and 7
        append(if (b and 4 != 0) 'r' else '-'); append(if (b and 2 != 0) 'w' else '-'); append(if (b and 1 != 0) 'x' else '-')
      }
    }
    Files.setPosixFilePermissions(p, PosixFilePermissions.fromString(rwx))
  }

  override suspend fun stat(path: String): FileEntry? = withContext(Dispatchers.IO) {
    val p = resolve(path)
    // NOFOLLOW_LINKS makes a dangling symlink count as present.
    if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) null else entry(p, path)
  }

  private fun entry(p: Path, path: String): FileEntry {
    val link = Files.isSymbolicLink(p)
    // A link to a directory is reported as a symlink, not as a directory.
    val dir = !link && Files.isDirectory(p)
    // Raw mode 0100644 masks to 420, which becomes "644". The result is null where the attribute
    // is unsupported.
    val mode = if (LocalConfig.isWindows) null else runCatching {
      (Files.getAttribute(p, "unix:mode", LinkOption.NOFOLLOW_LINKS) as Int and 0b111_111_111).toString(8)
    }.getOrNull()
    // Links and directories have no size, and link targets use forward slashes.
    return FileEntry(
      path = path,
      type = when {
        link -> "symlink"
        dir -> "directory"
        Files.isRegularFile(p, LinkOption.NOFOLLOW_LINKS) -> "file"
        else -> "other"
      },
      size = if (dir || link) null else Files.size(p),
      mode = mode,
      modifiedAt = Files.getLastModifiedTime(p, LinkOption.NOFOLLOW_LINKS).toInstant().toString(),
      target = if (link) Files.readSymbolicLink(p).toString().replace('\\', '/') else null,
    )
  }

  override suspend fun list(path: String, depth: Int?, includeHidden: Boolean): List<FileEntry> = withContext(Dispatchers.IO) {
    val dir = resolve(path)
    if (!Files.exists(dir)) throw ApiException.fileNotFound(path)
    if (!Files.isDirectory(dir)) throw ApiException.notDirectory(path)
    val out = mutableListOf<FileEntry>()
    fun visit(d: Path, dPath: String, level: Int) {
      // Sorting gives a stable order, and use closes the directory stream.
      val children = Files.list(d).use { it.toList() }.sorted()
      for (child in children) {
        if (!includeHidden && child.fileName.toString().startsWith(".")) continue
        // Child paths are built from the caller's path, so they are never host paths.
        val childPath = WorkspacePath.join(dPath, child.fileName.toString())
        out += entry(child, childPath)
        // A null depth means no limit. Because visit starts at level 1, depth 1 lists only direct
        // children and depth 2 adds grandchildren.
        if (depth == null || level < depth) {
          // Don't recurse through symlinks.
          if (Files.isDirectory(child, LinkOption.NOFOLLOW_LINKS)) visit(child, childPath, level + 1)
        }
      }
    }
    visit(dir, path, 1)
    out
  }

  override suspend fun delete(path: String, recursive: Boolean): Unit =
    withContext(Dispatchers.IO) { deleteEntry(path, recursive) }

  override suspend fun move(from: String, to: String, overwrite: Boolean): Unit =
    withContext(Dispatchers.IO) { moveEntry(from, to, overwrite) }

  // --- search --------------------------------------------------------------
  override suspend fun search(request: SearchRequest, path: String): SearchResult {
    val start = resolve(path)
    if (!Files.exists(start)) throw ApiException.fileNotFound(path)
    // Use ripgrep when it is installed; otherwise walk the tree.
    return try {
      // ripgrep gets the sandbox path and resolves it against root, its working directory.
      val args = Search.ripgrepArgs(request, path)
      val out = run(args)
      Search.parseRipgrep(out, request)
    } catch (e: ProgramNotFoundException) {
      // The fallback runs only when the ripgrep program cannot be started.
      withContext(Dispatchers.IO) { Search.walk(root, start, request) }
    }
  }

  override suspend fun exportArchive(path: String, out: OutputStream) {
    val p = resolve(path)
    if (!Files.exists(p)) throw ApiException.fileNotFound(path)
    // A directory is archived as "." inside itself. A file is archived by name from its parent, so
    // "src/a.txt" runs with -C root/src and the name a.txt.
    val (parent, name) = if (Files.isDirectory(p)) p to "." else p.parent to p.fileName.toString()
    val res = Processes.run(listOf("tar", "-C", parent.toString(), "-czf", "-", name), stdout = out)
    // A tar failure here is reported as an internal error that carries tar's stderr.
    if (!res.ok) throw IllegalStateException("tar failed: ${res.err}")
  }

  override suspend fun importArchive(path: String, input: InputStream, gzip: Boolean) {
    val p = resolve(path)
    withContext(Dispatchers.IO) { importDirectory(p, path) }
    val flag = if (gzip) "-xzf" else "-xf"
    // tar extracts from input into p, and the flag selects gzip decompression.
    val res = Processes.run(listOf("tar", "-C", p.toString(), flag, "-"), stdin = input)
    if (!res.ok) throw ApiException.badRequest("archive_invalid", "tar failed: ${res.err}")
  }

  /**
   * This sandbox never reports usage.
   */
  override suspend fun usage(): Usage? = null

  override suspend fun destroy() {
    withContext(Dispatchers.IO) {
      // The owner file is named after root plus ".owner" and sits in root's parent directory.
      deleteTree(root)
      // Also remove the owner file kept beside the root.
      Files.deleteIfExists(root.resolveSibling("${root.fileName}.owner"))
    }
  }
}
