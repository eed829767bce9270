/*
 * Holds one session's state as a serializable record: status, runtime settings, timestamps, idle
 * timeout, execution counts, usage and published ports.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/**
 * Only ports has a default, so input without it decodes to an empty list, while every other field
 * must be present.
 */
@Serializable
data class SessionDto(
    val id: String,
    val status: String,
    val runtime: String,
    val image: String?,
    val workdir: String?,
    val env: Map<String, String>,
    val resources: Resources?,
    val network: String,
    val caches: List<String>,
    val labels: Map<String, String>,
    val createdAt: String,
    val lastActivityAt: String,
    val expiresAt: String,
    val idleTimeoutSeconds: Long,
    val stoppedAt: String?,
    val stopReason: String?,
    val failure: String?,
    val executions: ExecutionCounts,
    val usage: Usage?,
    val ports: List<PublishedPort> = emptyList(),
)
