package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.ApiException
import io.telrarel.orknux.orkbox.model.ExecutionCounts
import io.telrarel.orknux.orkbox.model.Resources
import io.telrarel.orknux.orkbox.model.SessionDto
import io.telrarel.orknux.orkbox.model.Usage
import io.telrarel.orknux.orkbox.runtime.Sandbox
import java.time.Instant

/** One session: metadata plus execution registry plus event log. Labels and executions are guarded by the instance monitor. */
class Session(
    val id: String,
    val runtime: String,
    val image: String?,
    val env: Map<String, String>,
    val resources: Resources?,
    val network: String,
    val caches: List<String>,
    labels: Map<String, String>,
    ttlSeconds: Long,
    @Volatile var idleTimeoutSeconds: Long,
    val events: EventLog,
) {
    // Held behind the instance lock; readers get a copy.
    private val _labels: MutableMap<String, String> = LinkedHashMap(labels)

    val labels: Map<String, String>
        @Synchronized get() = LinkedHashMap(_labels)

    /** Set/delete labels under the lock; a null value deletes the key. */
    @Synchronized
    fun updateLabels(changes: Map<String, String?>) {
        changes.forEach { (k, v) -> if (v == null) _labels.remove(k) else _labels[k] = v }
    }

    /**
     * Must stay declared above lastActivityAt and expiresAt, which are derived from it during
     * construction; for example, a ttlSeconds of 3600 gives an expiry one hour after creation.
     */
    val createdAt: Instant = Instant.now()

    @Volatile var status: String = "creating"
    @Volatile var sandbox: Sandbox? = null
    @Volatile var lastActivityAt: Instant = createdAt
    @Volatile var expiresAt: Instant = createdAt.plusSeconds(ttlSeconds)
    @Volatile var stoppedAt: Instant? = null
    @Volatile var stopReason: String? = null
    @Volatile var failure: String? = null
    /** Port-forward registry (bind host pinned to all-interfaces). */
    var forwards: PortForwarder = PortForwarder("0.0.0.0")

    private val executions = LinkedHashMap<String, Execution>()

    @Synchronized fun add(execution: Execution) {
        // A duplicate id replaces the old execution but keeps its original insertion position.
        executions[execution.id] = execution
    }

    @Synchronized fun executions(): List<Execution> = executions.values.toList()

    /**
     * Look up under the lock but throw outside it; an unknown id becomes an execution-not-found
     * error.
     */
    fun execution(id: String): Execution =
        synchronized(this) { executions[id] } ?: throw ApiException.executionNotFound(id)

    fun touch() {
        lastActivityAt = Instant.now()
    }

    val isActive: Boolean get() =
        status == "creating" || status == "ready"

    /** True while the session is being created, or while it is ready and some execution is running. */
    val isBusy: Boolean get() {
        if (status == "creating") return true
        if (status != "ready") return false
        // Iterates a copy, so isRunning is checked without holding the lock.
        return executions().any { it.isRunning }
    }

    /** The live sandbox, or a 409 when the session is not yet ready. Touches activity. */
    fun requireReady(): Sandbox {
        // Read the volatile field once so the null check and the returned value see the same
        // sandbox, even if it changes concurrently.
        val live = sandbox
        if (status != "ready" || live == null) {
            throw ApiException(409, "session_not_ready", "Session not ready", "Session $id is $status")
        }
        // Activity is refreshed only after the check passes; a rejected call leaves the idle clock
        // unchanged.
        touch()
        return live
    }

    fun toDto(usage: Usage? = null) = SessionDto(
        id = id,
        status = status,
        runtime = runtime,
        image = image,
        workdir = sandbox?.workdir,
        env = env,
        resources = resources,
        network = network,
        caches = caches,
        labels = labels,
        createdAt = createdAt.toString(),
        lastActivityAt = lastActivityAt.toString(),
        expiresAt = expiresAt.toString(),
        idleTimeoutSeconds = idleTimeoutSeconds,
        stoppedAt = stoppedAt?.toString(),
        stopReason = stopReason,
        failure = failure,
        executions = executions().let {
            // Counted from one snapshot, so total and running agree.
            ExecutionCounts(total = it.size, running = it.count { e -> e.status == "running" })
        },
        usage = usage,
        ports = forwards.list(),
    )
}
