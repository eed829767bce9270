package io.telrarel.orknux.orkbox.session

/**
 * Stop [session]: tear its forwards down, kill every tracked execution, then destroy the
 * sandbox. Returns the destroy [Result], or null when the session has no sandbox.
 * Destroy errors are logged and returned as [Result.failure] rather than thrown.
 */
internal suspend fun SessionManager.stopSession(session: Session): Result<Unit>? {
    session.forwards.closeAll()
    killExecutions(session)
    // Forwards and executions are torn down even without a sandbox; only after that does a missing
    // sandbox return null.
    val sandbox = session.sandbox ?: return null
    return try {
        sandbox.destroy()
        Result.success(Unit)
    } catch (e: Throwable) {
        log.warn("Destroying session {} failed", session.id, e)
        Result.failure(e)
    }
}
