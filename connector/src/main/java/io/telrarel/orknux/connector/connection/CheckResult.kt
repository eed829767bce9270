package io.telrarel.orknux.connector.connection

/** Outcome of a health check. */
data class CheckResult(val status: ConnectionStatus, val message: String? = null)
