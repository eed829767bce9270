package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.runtime.DockerRuntime
import io.telrarel.orknux.orkbox.runtime.LocalRuntime
import io.telrarel.orknux.orkbox.runtime.Runtime
import io.telrarel.orknux.orkbox.session.FileService
import io.telrarel.orknux.orkbox.session.SessionManager
import kotlinx.coroutines.runBlocking
import java.time.Instant

/**
 * The sandbox facade: owns the session table and file service, built from a [Config] and its
 * runtimes.
 *
 * [start] starts the session manager; [close] shuts the sessions down.
 */
class Orkbox(
    val config: Config,
    runtimes: Map<String, Runtime> = defaultRuntimes(config),
) : AutoCloseable {
    /**
     * Property initializers run in declaration order, so an invalid config throws here before any
     * SessionManager exists. An unknown runtime name fails even earlier, inside the default
     * [runtimes] argument.
     */
    init {
        config.validate()
    }

    /** Session table. */
    val sessions: SessionManager = SessionManager(config, runtimes)

    /** File service. */
    val files: FileService = FileService()

    /** Construction instant, for uptime reporting. */
    val startedAt: Instant = Instant.now()

    /** Start the session manager and return this sandbox. */
    fun start(): Orkbox {
        // Returning this allows `Orkbox(config).start()` in one expression.
        sessions.start()
        return this
    }

    /** Shuts the sessions down, blocking until done. */
    override fun close(): Unit = runBlocking {
        sessions.shutdown()
    }

    /**
     * Runtimes are built in config.runtimes order; a repeated name leaves a single entry.
     */
    companion object {
        /** The runtimes [config] asks for, by name. */
        fun defaultRuntimes(config: Config): Map<String, Runtime> =
            config.runtimes.associateWith { name ->
                when (name) {
                    Config.RUNTIME_DOCKER -> DockerRuntime(config.docker)
                    Config.RUNTIME_LOCAL -> LocalRuntime(config.local)
                    else -> throw IllegalArgumentException("Unknown runtime $name")
                }
            }
    }
}
