/*
 * Keeps an in-memory map of sessions keyed by id, each backed by a sandbox from one of the named
 * runtimes, and carries them from creation through stop or failure to removal. create validates
 * the request, reserves a slot under the map's lock, asks the runtime for a sandbox and may run
 * git steps through execute. execute spawns a process in the sandbox and hands its streams,
 * timeout and completion to a coroutine on the manager's own scope, where finish records the
 * outcome and completes the execution's done signal. start must run before sessions are served: it
 * clears leftover sandboxes and then launches a reaper every five seconds. shutdown stops the
 * active sessions in parallel and then cancels the scope, and each state change also appends an
 * event to the session's log.
 */
package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.ApiException
import io.telrarel.orknux.orkbox.Config
import io.telrarel.orknux.orkbox.model.CreateSessionRequest
import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.model.GitSource
import io.telrarel.orknux.orkbox.model.PublishedPort
import io.telrarel.orknux.orkbox.model.Resources
import io.telrarel.orknux.orkbox.model.UpdateSessionRequest
import io.telrarel.orknux.orkbox.runtime.DockerRuntime
import io.telrarel.orknux.orkbox.runtime.ProcessSpec
import io.telrarel.orknux.orkbox.runtime.ProgramNotFoundException
import io.telrarel.orknux.orkbox.runtime.Runtime
import io.telrarel.orknux.orkbox.runtime.SandboxSpec
import io.telrarel.orknux.orkbox.runtime.Signal
import io.telrarel.orknux.orkbox.runtime.WorkspacePath
import java.io.InputStream
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.slf4j.LoggerFactory

/**
 * Session lifecycle and command execution.
 */
class SessionManager(val config: Config, val runtimes: Map<String, Runtime>) {

    /**
     * Internal rather than private, so other code in the module can write to the same logger.
     */
    internal val log = LoggerFactory.getLogger(SessionManager::class.java)
    /**
     * SupervisorJob keeps one failing child, such as an execution watcher, from cancelling the
     * reaper loop or the other executions. Dispatchers.IO suits children that block on process
     * streams.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Besides holding the sessions, this map is the lock that create and execute take, so counting
     * busy sessions and reserving a slot happen as one step. The reaper removes entries while
     * iterating, which the weakly consistent ConcurrentHashMap iterator permits.
     */
    private val sessions = ConcurrentHashMap<String, Session>()

    fun start() {
        // Sandboxes left over from an earlier run are cleaned up first, before start returns, so
        // the cleanup cannot take a session created after it for a leftover.
        runBlocking(Dispatchers.IO) {
            // Each runtime is cleaned on its own, and a failure is only logged, so one broken
            // runtime does not stop the others or abort start.
            for (runtime in runtimes.values) {
                runCatching { runtime.cleanupOrphans() }.onFailure { log.warn("Cleanup failed", it) }
            }
        }
        // The reaper sleeps 5 seconds before each pass and keeps looping until shutdown cancels
        // the scope. A failing pass is logged and the loop goes on.
        scope.launch {
            while (isActive) {
                delay(5000)
                runCatching { reap() }.onFailure { log.warn("Reaper failed", it) }
            }
        }
    }

    /** Graceful shutdown: stop every active session, waiting for its own cleanup. */
    suspend fun shutdown() {
        // The filter takes a snapshot of the active sessions. Each stop is launched on the scope,
        // so they run in parallel. The scope is cancelled only after joinAll, so the reaper and
        // execution watchers outlive the stops.
        sessions.values.filter { it.isActive }
            .map { scope.launch { stop(it, "server_shutdown") } }
            .joinAll()
        scope.cancel()
    }

    /**
     * Removed sessions, dropped by the reaper after retention, are reported as not found here too.
     */
    fun get(id: String): Session = sessions[id] ?: throw ApiException.sessionNotFound(id)

    /** Filtered by status, runtime and labels (AND semantics, exact match), newest first. */
    fun list(status: String?, runtime: String?, labels: Map<String, String>): List<Session> =
        sessions.values
            .filter { status == null || it.status == status }
            .filter { runtime == null || it.runtime == runtime }
            .filter { s -> labels.all { (k, v) -> s.labels[k] == v } }
            .sortedWith(compareByDescending<Session> { it.createdAt }.thenBy { it.id })

    // ---- session lifecycle --------------------------------------------------

    suspend fun create(request: CreateSessionRequest): Session {
        // A request without a runtime uses the configured default, which must still be among the
        // enabled runtimes.
        val runtimeName = request.runtime ?: config.defaultRuntime
        val runtime = runtimes[runtimeName] ?: throw ApiException.badRequest(
            "runtime_not_enabled", "Runtime '$runtimeName' is not enabled; enabled: ${runtimes.keys}",
        )
        // Image, caches, resources and disabling the network are handled only for the docker
        // runtime; other runtimes get null or empty values for them.
        val docker = runtimeName == Config.RUNTIME_DOCKER

        // The network defaults to "full"; "none" is the only other accepted value.
        val network = request.network ?: "full"
        if (network !in listOf("full", "none")) throw ApiException.badRequest("invalid_network", "network must be 'full' or 'none'")
        if (!docker && network == "none") throw ApiException.badRequest("unsupported_for_runtime", "The local runtime cannot disable networking")

        // For docker a missing image falls back to the configured default before the allowlist
        // check.
        val image = if (docker) request.image ?: config.docker.defaultImage else null
        if (docker && !config.docker.allows(image!!)) {
            throw ApiException.badRequest("image_not_allowed", "Image '$image' is not on the allowlist")
        }
        if (!docker && request.image != null) throw ApiException.badRequest("unsupported_for_runtime", "The local runtime does not use images")

        // Repeated cache names collapse to one entry. The first name missing from the keys of
        // DockerRuntime.CACHES is reported.
        val caches = if (docker) request.caches.distinct() else emptyList()
        caches.firstOrNull { it !in DockerRuntime.CACHES }?.let {
            throw ApiException.badRequest("unknown_cache", "Unknown cache '$it'; available: ${DockerRuntime.CACHES.keys}")
        }

        // Every check up to the git url runs before the session exists, so a bad request leaves
        // nothing behind.
        val resources = if (docker) resources(request.resources) else null
        val ttl = request.ttlSeconds ?: config.defaultTtlSeconds
        checkTtl(ttl)
        val idle = request.idleTimeoutSeconds ?: config.defaultIdleTimeoutSeconds
        // The idle timeout only has to be positive; unlike the TTL it has no configured upper
        // bound.
        if (idle <= 0) throw ApiException.badRequest("invalid_idle_timeout", "idleTimeoutSeconds must be positive")
        request.source?.git?.let { if (it.url.isBlank()) throw ApiException.badRequest("invalid_source", "source.git.url is required") }

        val session = Session(
            Ids.session(), runtimeName, image, request.env,
            resources, network, caches, request.labels,
            ttl, idle,
            EventLog(config.maxEvents),
        )
        // The forwarder publishes ports on the configured host.
        session.forwards = PortForwarder(config.publishHost)

        // Check and insert atomically — otherwise concurrent creates slip past the limit.
        synchronized(sessions) {
            // requireRoom throws while the lock is held, so a rejected create never inserts its
            // session.
            requireRoom()
            // From here on, get, list and stop can already see the session while its sandbox is
            // still being created.
            sessions[session.id] = session
        }
        session.events.append("session.created", buildJsonObject {
            put("runtime", runtimeName)
            image?.let { put("image", it) }
        })

        // Taken after the slot is reserved, so startupMs covers sandbox creation and any clone.
        val started = Instant.now()
        try {
            // Sandbox creation runs outside the lock, so a slow runtime does not block other
            // creates or executes.
            val sandbox = runtime.create(SandboxSpec(session.id, image, request.env, resources, network == "full", caches))
            session.sandbox = sandbox
            // Any status other than creating means stop ran while runtime.create was in progress.
            // The new sandbox is destroyed here and the session is returned unchanged.
            if (session.status != "creating") { // stopped while starting
                sandbox.destroy()
                return session
            }
            // Set before cloning because clone runs through execute, and execute starts with
            // session.requireReady().
            session.status = "ready"
            request.source?.git?.let { clone(session, it) }
            session.events.append("session.ready", buildJsonObject {
                put("startupMs", Duration.between(started, Instant.now()).toMillis())
            })
        } catch (e: Exception) {
            // A failure, clone errors included, is not thrown to the caller. The session is
            // returned in the failed state with its reason.
            log.warn("Session {} failed to start: {}", session.id, e.message)
            fail(session, e.message ?: e.toString())
        }
        // Counts as activity, so the idle timer starts from the end of creation.
        session.touch()
        return session
    }

    /**
     * Callers must hold the sessions lock. For example, with maxSessions 4 and four busy sessions,
     * the fifth request gets 429.
     */
    private fun requireRoom() {
        val busy = sessions.values.count { it.isBusy }
        if (busy >= config.maxSessions) {
            throw ApiException(
                429, "too_many_sessions", "Too many sessions",
                "At most ${config.maxSessions} sessions may be working at once; try again when one finishes",
            )
        }
    }

    /**
     * Each value is the requested one or the configured default, and is rejected above its
     * maximum; disk is limited only when diskLimit is set. For example, with default cpus 2 and
     * max 4, a null request gives 2, while 8 fails with limit_exceeded.
     */
    private fun resources(requested: Resources?) = with(config.docker) {
        fun <T : Comparable<T>> capped(name: String, value: T?, fallback: T, max: T): T {
            val v = value ?: fallback
            if (v > max) throw ApiException.badRequest("limit_exceeded", "resources.$name may be at most $max")
            return v
        }
        Resources(
            cpus = capped("cpus", requested?.cpus, defaultCpus, maxCpus),
            memoryMb = capped("memoryMb", requested?.memoryMb, defaultMemoryMb, maxMemoryMb),
            diskMb = if (diskLimit) capped("diskMb", requested?.diskMb, defaultDiskMb, maxDiskMb) else null,
            pids = capped("pids", requested?.pids, defaultPids, maxPids),
        )
    }

    /**
     * Accepts 1 through maxTtlSeconds inclusive.
     */
    private fun checkTtl(ttl: Long) {
        if (ttl <= 0 || ttl > config.maxTtlSeconds) {
            throw ApiException.badRequest("invalid_ttl", "ttlSeconds must be between 1 and ${config.maxTtlSeconds}")
        }
    }

    /** Clones into the work directory through the session's own execution path. */
    private suspend fun clone(session: Session, source: GitSource) {
        // The map on the right wins, so a caller's GIT_TERMINAL_PROMPT is replaced by 0, which
        // makes git fail instead of waiting for credentials.
        val env = source.env + ("GIT_TERMINAL_PROMPT" to "0")
        val depth = source.depth?.let { listOf("--depth", it.toString()) } ?: emptyList()
        // A ref of 7 to 40 hex digits is treated as a commit id. A branch name made only of such
        // digits takes the fetch path too.
        val fetch = source.ref?.matches(Regex("[0-9a-fA-F]{7,40}")) == true

        // A commit id cannot be shallow-cloned by name, so it is fetched by id instead.
        val steps = if (fetch) listOf(
            listOf("git", "init", "--quiet", "."),
            // Otherwise the checkout rewrites the upstream line endings and the
            // working tree comes out with a diff of its own.
            listOf("git", "config", "core.autocrlf", "false"),
            listOf("git", "remote", "add", "origin", source.url),
            listOf("git", "fetch", "--quiet") + depth + listOf("origin", source.ref!!),
            listOf("git", "checkout", "--quiet", "FETCH_HEAD"),
        ) else listOf(
            listOf("git", "-c", "core.autocrlf=false", "clone", "--quiet") + depth +
                (source.ref?.let { listOf("--branch", it) } ?: emptyList()) + listOf("--", source.url, "."),
            // Keeps the setting for later commands run in the clone.
            listOf("git", "config", "core.autocrlf", "false"),
        )

        // Steps run one after another, each as a normal non-interactive execution with the default
        // timeout. The first step whose status is not succeeded stops the clone.
        for (argv in steps) {
            val execution = execute(session, ExecuteRequest(null, argv, null, env, null, false, DEFAULT_TIMEOUT_SECONDS, false))
            execution.done.await()
            if (execution.status != "succeeded") {
                // At most 2000 bytes of stderr go into the message; empty stderr falls back to the
                // exit code.
                val stderr = execution.stderr.excerpt(2000).text.trim()
                val reason = stderr.ifEmpty { "exit code ${execution.exitCode}" }
                // Picks the git subcommand for the message, skipping options and the value after
                // -c. The index i belongs to the dropped list, so argv[i] is the word just before
                // it. For [git, -c, core.autocrlf=false, clone, ...], "-c" starts with a dash,
                // "core.autocrlf=false" follows "-c" and is skipped, and "clone" is picked.
                val step = argv.drop(1).filterIndexed { i, s -> !s.startsWith("-") && (i == 0 || argv[i] != "-c") }.firstOrNull() ?: argv[1]
                // error throws IllegalStateException, which create catches and passes to fail.
                error("git $step failed: $reason")
            }
        }
    }

    /**
     * Runs executions down first, then destroys the sandbox, which is still null if runtime.create
     * threw. A destroy failure is ignored, so the session is always marked failed.
     */
    private suspend fun fail(session: Session, reason: String) {
        session.failure = reason
        killExecutions(session)
        runCatching { session.sandbox?.destroy() }
        session.status = "failed"; session.stopReason = "failed"; session.stoppedAt = Instant.now()
        session.events.append("session.failed", buildJsonObject { put("failure", reason) })
    }

    /** Extends lifetimes and edits labels; limits (image, resources, network) are fixed. */
    fun update(session: Session, request: UpdateSessionRequest): Session {
        // Stopped, failed or stopping sessions cannot be extended.
        if (!session.isActive) {
            throw ApiException(409, "session_not_ready", "Session not ready", "Session ${session.id} is ${session.status}")
        }
        val now = Instant.now()
        // The new TTL counts from now, but the whole life is capped from createdAt. With
        // maxTtlSeconds 3600 and a session 1000 s old, ttl 2600 is accepted and ends at exactly
        // 3600 s, while 2700 is rejected.
        request.ttlSeconds?.let { ttl ->
            if (ttl <= 0 || Duration.between(session.createdAt, now).seconds + ttl > config.maxTtlSeconds) {
                throw ApiException.badRequest("invalid_ttl", "A session may live at most ${config.maxTtlSeconds} seconds in total")
            }
            session.expiresAt = now.plusSeconds(ttl)
        }
        request.idleTimeoutSeconds?.let { idle ->
            if (idle <= 0) throw ApiException.badRequest("invalid_idle_timeout", "idleTimeoutSeconds must be positive")
            session.idleTimeoutSeconds = idle
        }
        // Only sent fields change; a request without labels keeps the current ones.
        request.labels?.let(session::updateLabels)
        session.touch()
        session.events.append("session.updated", buildJsonObject {
            put("expiresAt", session.expiresAt.toString()); put("idleTimeoutSeconds", session.idleTimeoutSeconds)
        })
        return session
    }

    suspend fun stop(session: Session, reason: String) {
        // The check and the move to stopping happen under the session's lock, so of two concurrent
        // stops only one goes on. The other returns at once without waiting for the cleanup.
        synchronized(session) {
            if (!session.isActive) return
            session.status = "stopping"
        }
        session.events.append("session.stopping", buildJsonObject { put("reason", reason) })
        // Cleanup runs to completion even if the caller is cancelled.
        withContext(NonCancellable) {
            stopSession(session)
        }
        // These fields are set only after stopSession completes, and the reaper skips stopping
        // sessions until then.
        session.status = "stopped"; session.stopReason = reason; session.stoppedAt = Instant.now()
        session.events.append("session.stopped", buildJsonObject { put("reason", reason) })
    }

    // ---- port forwarding -----------------------------------------------------

    /**
     * Publishes a sandbox port on the host; a port that is already forwarded
     * returns its existing forward.
     */
    fun forward(session: Session, port: Int): PublishedPort {
        // The port refers to the sandbox side; the host port comes from the forwarder.
        if (port !in 1..65535) throw ApiException.badRequest("invalid_port", "Port $port is not between 1 and 65535")
        val sandbox = session.requireReady()
        // Returning an existing forward makes repeated calls idempotent and keeps them out of the
        // maxPorts count.
        session.forwards.find(port)?.let { return it }
        if (session.forwards.list().size >= config.maxPorts) {
            throw ApiException.badRequest("too_many_ports", "At most ${config.maxPorts} ports may be forwarded per session")
        }
        // The forwarder gets a connector that reaches the sandbox port for each use.
        val published = session.forwards.open(port) { connectPublishedPort(sandbox, it) }
        session.events.append("port.opened", buildJsonObject { put("port", port); put("hostPort", published.hostPort) })
        return published
    }

    fun unforward(session: Session, port: Int) {
        // An unknown port gives 404 and logs no event.
        if (!session.forwards.close(port)) throw ApiException.notFound("port_not_forwarded", "Port $port is not forwarded")
        session.events.append("port.closed", buildJsonObject { put("port", port) })
    }

    /**
     * Kills every running execution of the session without waiting for its
     * output to drain.
     */
    internal suspend fun killExecutions(session: Session) {
        // The signal field is set before killing, so finish reports these executions as killed.
        // Errors from delivering the signal are ignored.
        session.executions().filter { it.isRunning }.forEach {
            it.signal = Signal.KILL
            runCatching { it.process?.signal(Signal.KILL) }
            // Also force-destroys the host process directly.
            it.process?.process?.destroyForcibly()
        }
    }

    // ---- retention reaper ----------------------------------------------------

    private suspend fun reap() {
        // One timestamp is used for the whole pass. Each stop is awaited in turn, so a slow stop
        // delays the sessions after it.
        val now = Instant.now()
        val iterator = sessions.values.iterator()
        while (iterator.hasNext()) {
            val session = iterator.next()
            when {
                // The TTL is checked before idleness; continue skips the retention check for the
                // session just stopped.
                session.status == "ready" && now.isAfter(session.expiresAt) -> {
                    stop(session, "ttl_expired")
                    continue
                }
                // A session with a running execution never idles out. With idleTimeoutSeconds 300
                // and last activity 400 s ago, it is stopped.
                session.status == "ready" && session.executions().none { it.isRunning } &&
                        now.isAfter(session.lastActivityAt.plusSeconds(session.idleTimeoutSeconds)) -> {
                    stop(session, "idle_timeout")
                    continue
                }
            }
            // Stopped and failed sessions are kept for retentionSeconds after stoppedAt and then
            // removed. A session whose stoppedAt is null is kept.
            if (!session.isActive && session.status != "stopping") {
                if (session.stoppedAt?.plusSeconds(config.retentionSeconds)?.isBefore(now) == true) sessions.remove(session.id)
            }
        }
    }

    // ---- executions ----------------------------------------------------------

    suspend fun execute(session: Session, request: ExecuteRequest): Execution {
        // requireReady returns the sandbox, so every check below runs against a session that has
        // one.
        val sandbox = session.requireReady()
        // Sending both command and argv, or neither, is rejected.
        if ((request.command == null) == (request.argv == null)) {
            throw ApiException.badRequest("invalid_command", "Exactly one of 'command' and 'argv' is required")
        }
        if (request.argv?.isEmpty() == true) throw ApiException.badRequest("invalid_command", "argv must not be empty")
        if (request.stdin != null && request.interactive) {
            throw ApiException.badRequest("invalid_stdin", "'stdin' and 'interactive' cannot be combined")
        }
        // Zero or negative timeouts are rejected; null takes DEFAULT_TIMEOUT_SECONDS.
        val timeout = request.timeoutSeconds ?: DEFAULT_TIMEOUT_SECONDS
        if (timeout <= 0) throw ApiException.badRequest("invalid_timeout", "timeoutSeconds must be positive")

        // Validated before any process starts.
        val cwd = WorkspacePath.normalize(request.cwd, sandbox.workdir, session.runtime == Config.RUNTIME_LOCAL)

        // The execution gets its own output limit from config.maxOutputBytes.
        val execution = Execution(Ids.execution(), session.id, request.command, request.argv, cwd, config.maxOutputBytes)
        // Check and reserve atomically: a session that is not yet working needs a free slot.
        synchronized(sessions) {
            // Only the first execution of an idle session takes a slot; a session that is already
            // busy adds more without another check.
            if (!session.isBusy) requireRoom()
            session.add(execution)
        }

        session.events.append("execution.started", buildJsonObject {
            put("executionId", execution.id)
            request.command?.let { put("command", it) }
            request.argv?.let { argv -> putJsonArray("argv") { argv.forEach { add(JsonPrimitive(it)) } } }
            put("cwd", cwd)
        })

        // A ProgramNotFoundException becomes a finished execution with exit code 127. Any other
        // exception marks the execution failed and completes done, so awaiters return, and is then
        // rethrown to the caller.
        val process = try {
            sandbox.spawn(ProcessSpec(execution.id, request.command, request.argv, cwd, request.env))
        } catch (e: ProgramNotFoundException) {
            // Same outcome as a shell reporting "command not found": the
            // execution exists, ran, and failed — it is not a request error.
            val line = "${e.message}\n".toByteArray()
            execution.stderr.append(line); execution.combined.append(line)
            finish(session, execution, 127)
            return execution
        } catch (e: Exception) {
            session.events.append("execution.finished", buildJsonObject { put("executionId", execution.id); put("status", "failed"); put("error", e.message) })
            execution.status = "failed"; execution.finishedAt = Instant.now(); execution.done.complete(Unit)
            throw e
        }
        // With interactive set, stdin stays open for writeStdin until finish closes it.
        execution.process = process
        if (request.interactive) execution.stdin = process.process.outputStream

        // The watcher runs on the manager's scope, so it outlives the request; execute returns
        // while the process is still running.
        scope.launch {
            try {
                val pumps = listOf(
                    launch { pump(session, execution, process.process.inputStream, execution.stdout, "stdout") },
                    launch { pump(session, execution, process.process.errorStream, execution.stderr, "stderr") },
                )
                // Closes stdin even without input, so the process sees end of input.
                if (!request.interactive) launch { feedStdin(this@SessionManager, process, request) }
                // The timeout is in milliseconds here: 1800 s gives 1,800,000 ms.
                val exited = withTimeoutOrNull(timeout * 1000) { process.await() } != null
                // On timeout the process is killed and finished with 124 without waiting for the
                // pumps; timedOut makes its status timed_out.
                if (!exited) {
                    execution.timedOut = true
                    execution.signal = Signal.KILL
                    process.signal(Signal.KILL)
                    process.process.destroyForcibly()
                    finish(session, execution, 124)
                } else {
                    // The pumps drain the tail of the output before the execution is marked done.
                    withTimeoutOrNull(5_000) { joinPumps(pumps) }
                    // The pump wait is capped at 5 seconds, so output that stays open past that
                    // does not hold back finish.
                    finish(session, execution, process.exitCode)
                }
            } catch (e: Exception) {
                // An unexpected error kills the process and finishes with 137.
                log.warn("Execution {} failed: {}", execution.id, e.message)
                process.signal(Signal.KILL)
                process.process.destroyForcibly()
                finish(session, execution, 137)
            }
        }
        return execution
    }

    /**
     * Reads up to 8192 bytes at a time until read returns -1 at end of stream. copyOf is needed
     * because the chunk array is reused. The buffer keeps raw bytes, while each event carries that
     * chunk decoded as UTF-8 on its own.
     */
    internal suspend fun pump(session: Session, execution: Execution, input: InputStream, buffer: OutputBuffer, stream: String) {
        val chunk = ByteArray(8192)
        withContext(Dispatchers.IO) {
            var n: Int
            while (input.read(chunk).also { n = it } > 0) {
                val data = chunk.copyOf(n)
                buffer.append(data)
                session.events.append("${stream}.chunk", buildJsonObject {
                    put("executionId", execution.id); put("data", data.decodeToString())
                })
            }
        }
    }

    /**
     * The status checks go in order: timedOut wins over a signal, and a signal wins over the code.
     * So a killed process that exits 0 is still reported as killed.
     */
    internal fun finish(session: Session, execution: Execution, code: Int) {
        execution.stdin?.let { runCatching { it.close() } } // a program awaiting EOF must not hang forever
        execution.exitCode = code
        execution.finishedAt = Instant.now()
        execution.status = when {
            execution.timedOut -> "timed_out"
            execution.signal != null -> "killed"
            code == 0 -> "succeeded"
            else -> "failed"
        }
        session.events.append("execution.finished", buildJsonObject {
            put("executionId", execution.id); put("status", execution.status); put("exitCode", code)
            put("durationMs", Duration.between(execution.startedAt, execution.finishedAt).toMillis())
        })
        // Completed last, so anyone waiting on done sees the exit code, status and finish time
        // already set.
        execution.done.complete(Unit)
    }

    /** Waits for completion — and marks the session active, so waiting keeps it alive. */
    suspend fun await(session: Session, execution: Execution, seconds: Long): Boolean {
        // Seconds become milliseconds. The session is touched even when the wait times out.
        val completed = withTimeoutOrNull(seconds * 1000) { execution.done.await() } != null
        session.touch()
        return completed
    }

    /** Delivers a signal. Does not wait for the process to actually exit. */
    suspend fun signal(session: Session, execution: Execution, signal: Signal) {
        // Signals are refused on a session that is not ready and on a finished execution.
        session.requireReady()
        if (!execution.isRunning) throw ApiException.conflict("execution_finished", "Execution ${execution.id} has already finished")
        // Recorded before delivery, so finish reports killed even if the process exits 0 after
        // handling the signal.
        execution.signal = signal
        execution.process?.signal(signal)
        // KILL also force-destroys the host process.
        if (signal == Signal.KILL) execution.process?.process?.destroyForcibly()
    }

    /**
     * stdin is null for non-interactive executions and after finish has closed it.
     */
    suspend fun writeStdin(session: Session, execution: Execution, input: ByteArray, close: Boolean) {
        session.requireReady()
        val stdin = execution.stdin
            ?: throw ApiException.conflict("stdin_closed", "Execution ${execution.id} was not started with interactive=true, or its stdin is closed")
        if (!execution.isRunning) throw ApiException.conflict("execution_finished", "Execution ${execution.id} has already finished")
        // Runs on the IO dispatcher because writing to a process pipe can block.
        withContext(Dispatchers.IO) { writeStdin(stdin, input, close, execution) }
    }

    /** Appends a custom event to the session log (e.g. artifacts produced by the agent). */
    fun log(session: Session, type: String, data: JsonObject) {
        // The type and data are appended as given, with no check on the name.
        session.events.append(type, data)
    }

    /**
     * DEFAULT_TIMEOUT_SECONDS is 30 × 60 = 1800 seconds, used by execute and by every git step in
     * clone.
     */
    companion object {
        /** Timeout for executions that do not set one. */
        const val DEFAULT_TIMEOUT_SECONDS: Long = 30 * 60
    }
}
