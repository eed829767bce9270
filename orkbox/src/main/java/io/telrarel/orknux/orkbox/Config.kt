/*
 * Builds the service settings from a name-to-string lookup, falling back to a built-in default for
 * each missing key, and then checks the runtime choices. The load function reads every key through
 * the private helpers on the lookup function, so a blank value counts as unset and a malformed
 * number or boolean throws. The default lookup tries a system property first, so ORKBOX_MAX_PORTS
 * is read as orkbox.max.ports before the environment. The load function calls validate itself, but
 * a Config built through its constructor is not checked until a caller runs validate.
 */
package io.telrarel.orknux.orkbox

import java.nio.file.Paths

/** Central configuration. Each field mirrors an `ORKBOX_*` env var. */
data class Config(
    val runtimes: Set<String> = setOf(Config.RUNTIME_DOCKER),
    val defaultRuntime: String = Config.RUNTIME_DOCKER,
    val defaultTtlSeconds: Long = 7_200,
    val maxTtlSeconds: Long = 86_400,
    val defaultIdleTimeoutSeconds: Long = 900,
    val retentionSeconds: Long = 86_400,
    val maxSessions: Int = 50,
    val maxOutputBytes: Int = 4_194_304,
    val maxEvents: Int = 20_000,
    val killGraceSeconds: Long = 10,
    val maxPorts: Int = 5,
    val publishHost: String = "0.0.0.0",
    val docker: DockerConfig = DockerConfig(),
    val local: LocalConfig = LocalConfig(),
) {
    /**
     * Fails with IllegalArgumentException through require, checking in order: at least one
     * runtime, only known names, and the default among them. For example, runtimes {docker,
     * podman} fails the second check with [podman].
     */
    fun validate() {
        require(runtimes.isNotEmpty()) { "ORKBOX_RUNTIMES must name at least one runtime" }
        val unknown = runtimes - setOf(RUNTIME_DOCKER, RUNTIME_LOCAL)
        require(unknown.isEmpty()) { "Unknown runtimes in ORKBOX_RUNTIMES: $unknown" }
        require(defaultRuntime in runtimes) {
            "ORKBOX_DEFAULT_RUNTIME '$defaultRuntime' is not enabled"
        }
    }

    companion object {
        /**
         * These two names are the only runtimes that validate accepts.
         */
        const val RUNTIME_DOCKER = "docker"
        const val RUNTIME_LOCAL = "local"

        /** Loads via [lookup] by default; another [source] can be injected. */
        fun load(source: (String) -> String? = ::lookup): Config {
            // A value of "," is not treated as unset: it splits into blanks that are filtered
            // away, which leaves an empty set, so validate rejects it instead of falling back to
            // docker.
            val runtimes = source.list("ORKBOX_RUNTIMES")?.toSet() ?: setOf(RUNTIME_DOCKER)
            val config = Config(
                runtimes = runtimes,
                defaultRuntime = source.str("ORKBOX_DEFAULT_RUNTIME") ?: runtimes.firstOrNull() ?: RUNTIME_DOCKER,
                defaultTtlSeconds = source.long("ORKBOX_DEFAULT_TTL_SECONDS", 7_200),
                maxTtlSeconds = source.long("ORKBOX_MAX_TTL_SECONDS", 86_400),
                defaultIdleTimeoutSeconds = source.long("ORKBOX_DEFAULT_IDLE_TIMEOUT_SECONDS", 900),
                retentionSeconds = source.long("ORKBOX_RETENTION_SECONDS", 86_400),
                maxSessions = source.int("ORKBOX_MAX_SESSIONS", 50),
                maxOutputBytes = source.int("ORKBOX_MAX_OUTPUT_BYTES", 4_194_304),
                maxEvents = source.int("ORKBOX_MAX_EVENTS", 20_000),
                killGraceSeconds = source.long("ORKBOX_KILL_GRACE_SECONDS", 10),
                maxPorts = source.int("ORKBOX_MAX_PORTS", 5),
                publishHost = source.str("ORKBOX_PUBLISH_HOST") ?: "0.0.0.0",
                docker = DockerConfig(
                    binary = source.str("ORKBOX_DOCKER_BINARY") ?: "docker",
                    defaultImage = source.str("ORKBOX_DOCKER_DEFAULT_IMAGE") ?: DockerConfig.DEFAULT_IMAGE,
                    images = source.list("ORKBOX_DOCKER_IMAGES")?.toSet() ?: setOf("*"),
                    containerRuntime = source.str("ORKBOX_DOCKER_RUNTIME"),
                    defaultCpus = source.str("ORKBOX_DOCKER_DEFAULT_CPUS")?.toDouble() ?: 2.0,
                    maxCpus = source.str("ORKBOX_DOCKER_MAX_CPUS")?.toDouble() ?: 8.0,
                    defaultMemoryMb = source.long("ORKBOX_DOCKER_DEFAULT_MEMORY_MB", 4_096),
                    maxMemoryMb = source.long("ORKBOX_DOCKER_MAX_MEMORY_MB", 16_384),
                    defaultPids = source.long("ORKBOX_DOCKER_DEFAULT_PIDS", 1_024),
                    maxPids = source.long("ORKBOX_DOCKER_MAX_PIDS", 4_096),
                    diskLimit = source.bool("ORKBOX_DOCKER_DISK_LIMIT"),
                    defaultDiskMb = source.long("ORKBOX_DOCKER_DEFAULT_DISK_MB", 10_240),
                    maxDiskMb = source.long("ORKBOX_DOCKER_MAX_DISK_MB", 51_200),
                    cacheVolumePrefix = source.str("ORKBOX_DOCKER_CACHE_VOLUME_PREFIX") ?: "orkbox-cache-",
                    cleanupOnStart = source.str("ORKBOX_DOCKER_CLEANUP_ON_START")?.toBooleanStrict() ?: true,
                ),
                local = LocalConfig(
                    root = Paths.get(source.str("ORKBOX_LOCAL_ROOT")
                        ?: Paths.get(System.getProperty("java.io.tmpdir"), "orkbox").toString()),
                    shell = source.str("ORKBOX_LOCAL_SHELL")?.split(' ')?.filter { it.isNotEmpty() }
                        ?: LocalConfig.defaultShell(),
                    owner = source.str("ORKBOX_LOCAL_OWNER") ?: "orkbox",
                ),
            )
            // Validating here makes a bad runtime combination fail at load time, not when a
            // session first asks for a runtime.
            config.validate()
            return config
        }

        /** System property first, then process environment. */
        fun lookup(name: String): String? =
            System.getProperty(name.lowercase().replace('_', '.')) ?: System.getenv(name)

        /**
         * Trimming before the emptiness test means a whitespace-only value behaves like an absent
         * key.
         */
        private fun ((String) -> String?).str(name: String): String? =
            this(name)?.trim()?.takeIf { it.isNotEmpty() }

        /**
         * A present but non-numeric value throws NumberFormatException and does not fall back to
         * the default.
         */
        private fun ((String) -> String?).long(name: String, default: Long): Long =
            str(name)?.toLong() ?: default

        private fun ((String) -> String?).int(name: String, default: Int): Int =
            str(name)?.toInt() ?: default

        /**
         * An absent key gives false. Any text other than exactly "true" or "false" throws.
         */
        private fun ((String) -> String?).bool(name: String): Boolean =
            str(name)?.toBooleanStrict() ?: false

        /**
         * Returns null only when the key is unset or blank. Otherwise it returns the trimmed,
         * non-empty comma-separated items, in order.
         */
        private fun ((String) -> String?).list(name: String): List<String>? =
            str(name)?.split(',')?.map(String::trim)?.filter(String::isNotEmpty)
    }
}
