package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/**
 * One command to run: exactly one of command and argv; stdin and interactive exclude each other.
 */
@Serializable
data class ExecuteRequest(
    val command: String? = null,
    val argv: List<String>? = null,
    val cwd: String? = null,
    val env: Map<String, String> = emptyMap(),
    val stdin: String? = null,
    val interactive: Boolean = false,
    val timeoutSeconds: Long? = null,
    val wait: Boolean = false,
)
