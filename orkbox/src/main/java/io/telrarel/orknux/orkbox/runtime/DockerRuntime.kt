/*
 * Runs sandboxes as Docker containers by calling the docker CLI. create turns a spec into a
 * `docker run` command line. It fills in resources, caches, environment and image, then keeps the
 * container alive with `sleep infinity`. unavailableReason checks that the daemon answers, and
 * cleanupOrphans uses that check before it removes labelled containers. Every docker call goes
 * through docker(), which puts config.binary first.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.DockerConfig
import io.telrarel.orknux.orkbox.model.Resources
import io.telrarel.orknux.orkbox.model.RuntimeInfo
import org.slf4j.LoggerFactory

/**
 * Runs each sandbox as a long-lived Docker container, driven through the docker CLI.
 */
class DockerRuntime(private val config: DockerConfig) : Runtime {

  override val name = "docker"
  private val log = LoggerFactory.getLogger(javaClass)

  internal val binary: String get() = config.binary

  /**
   * The argv is config.binary followed by args, and stdin bytes, if any, are fed as a stream.
   * Callers read ok, out and err from the returned Captured.
   */
  suspend fun docker(
    vararg args: String,
    stdin: ByteArray? = null,
  ): Captured =
    Processes.run(argv = listOf(config.binary) + args, stdin = stdin?.inputStream())

  /**
   * diskMb is null unless diskLimit is on, so info never reports a disk size that create would not
   * enforce.
   */
  fun defaults() = Resources(
    cpus = config.defaultCpus,
    memoryMb = config.defaultMemoryMb,
    diskMb = if (config.diskLimit) config.defaultDiskMb else null,
    pids = config.defaultPids,
  )

  fun limits() = Resources(
    cpus = config.maxCpus,
    memoryMb = config.maxMemoryMb,
    diskMb = if (config.diskLimit) config.maxDiskMb else null,
    pids = config.maxPids,
  )

  override suspend fun create(spec: SandboxSpec): Sandbox {
    // Naming the container up front lets a failed run be removed by name; session "abc" gives
    // "orkbox-abc".
    val container = "orkbox-${spec.sessionId}"
    // Resources from the spec replace the defaults as a whole, not field by field, so a null field
    // in spec.resources adds no flag.
    val resources = spec.resources ?: defaults()

    val args = buildList {
      add("run")
      add("--detach")
      add("--init")
      add("--name")
      add(container)
      add("--label"); add("$LABEL=true")
      add("--label"); add("$SESSION_LABEL=${spec.sessionId}")
      add("--hostname"); add("orkbox")
      add("--workdir"); add(WORKDIR)
      resources.cpus?.let { addAll(listOf("--cpus", it.toString())) }
      resources.memoryMb?.let {
        // Swap equals memory, so the container gets no swap beyond its memory; 512 gives "--memory
        // 512m --memory-swap 512m".
        addAll(listOf("--memory", "${it}m", "--memory-swap", "${it}m"))
      }
      resources.pids?.let { addAll(listOf("--pids-limit", it.toString())) }
      // Even a diskMb set in the spec is ignored unless diskLimit is on.
      if (config.diskLimit) {
        resources.diskMb?.let { addAll(listOf("--storage-opt", "size=${it}m")) }
      }
      if (!spec.networkEnabled) addAll(listOf("--network", "none"))
      config.containerRuntime?.let { addAll(listOf("--runtime", it)) }
      for (cache in spec.caches) {
        // getValue throws for a name not in CACHES. With prefix P, "npm" mounts volume "Pnpm" at
        // /root/.npm.
        val dir = CACHES.getValue(cache)
        addAll(listOf("--volume", "${config.cacheVolumePrefix}$cache:$dir"))
      }
      for ((key, value) in spec.env) addAll(listOf("--env", "$key=$value"))
      add(spec.image ?: config.defaultImage)
      // The container runs no work of its own and stays up until it is removed.
      add("sleep")
      add("infinity")
    }

    val started = docker(*args.toTypedArray())
    if (!started.ok) {
      // docker run can leave a created container behind even when it fails to start. The result of
      // this removal is ignored.
      docker("rm", "--force", container)
      error("Container failed to start: ${started.err}")
    }
    return DockerSandbox(this, container)
  }

  override suspend fun unavailableReason(): String? {
    return try {
      // A failed probe means the CLI ran but the daemon did not answer. A missing binary instead
      // throws ProgramNotFoundException, whose message becomes the reason.
      val probe = docker("version", "--format", "{{.Server.Version}}")
      if (probe.ok) null
      else "Docker daemon not reachable: ${probe.err}"
    } catch (e: ProgramNotFoundException) {
      e.message
    }
  }

  override suspend fun cleanupOrphans() {
    if (!config.cleanupOnStart) return
    if (unavailableReason() != null) return

    // docker ps prints one ID per line. Blank lines are dropped so that empty output returns
    // before rm is called with no IDs.
    val ids = docker("ps", "--all", "--quiet", "--filter", "label=$LABEL=true")
      .out.lines().filter(String::isNotBlank)
    if (ids.isEmpty()) return

    log.info("Removing {} container(s) left by a previous run", ids.size)
    docker("rm", "--force", *ids.toTypedArray())
  }

  /**
   * Availability comes from the reason the caller passes in, and enforces mirrors diskLimit.
   */
  override fun info(reason: String?) = RuntimeInfo(
    name = name,
    available = reason == null,
    reason = reason,
    workdir = WORKDIR,
    shell = SHELL,
    os = "linux",
    images = config.images.toList(),
    defaultImage = config.defaultImage,
    defaults = defaults(),
    limits = limits(),
    enforces = config.diskLimit,
    network = listOf("full", "none"),
    caches = CACHES.keys.toList(),
  )

  companion object {
    const val WORKDIR = "/workspace"
    // cleanupOrphans removes every container whose LABEL is true, whichever session it belonged
    // to.
    const val LABEL = "orknux.orkbox"
    const val SESSION_LABEL = "orknux.orkbox.session"
    val SHELL = listOf("bash", "-c")

    /**
     * Cache volumes by name, mounted in the home of the *default container user*.
     */
    val CACHES = mapOf(
      "maven" to "/root/.m2",
      "gradle" to "/root/.gradle",
      "npm" to "/root/.npm",
      "pnpm" to "/root/.local/share/pnpm/store",
      "yarn" to "/usr/local/share/.cache/yarn",
      "pip" to "/root/.cache/pip",
    )

    /**
     * Relays stdin/stdout to the port given as the first argument on the container's
     * localhost, using the first of socat, nc, bash's /dev/tcp or python3 that is present.
     */
    const val RELAY =
      """p="$1"; """ +
        "if command -v socat >/dev/null 2>&1; then exec socat - TCP:127.0.0.1:\"\$p\"; fi; " +
        "if command -v nc >/dev/null 2>&1; then exec nc 127.0.0.1 \"\$p\"; fi; " +
        "if command -v bash >/dev/null 2>&1; then " +
        "exec bash -c 'exec 3<>/dev/tcp/127.0.0.1/\"${'$'}0\" || exit 1; cat <&3 & cat >&3; wait' \"\$p\"; fi; " +
        "if command -v python3 >/dev/null 2>&1; then " +
        "exec python3 -c 'import socket,sys,threading as t;" +
        "s=socket.create_connection((\"127.0.0.1\",int(sys.argv[1])))\n" +
        "def o():\n" +
        " while (b:=sys.stdin.buffer.read1(65536)):s.sendall(b)\n" +
        " s.shutdown(socket.SHUT_WR)\n" +
        "t.Thread(target=o,daemon=True).start()\n" +
        "while (b:=s.recv(65536)):sys.stdout.buffer.write(b);sys.stdout.buffer.flush()' \"\$p\"; fi; " +
        "echo 'no socat, nc, bash or python3 to relay with' >&2; exit 127"
  }
}
