/*
 * Serializable record of a name, version, available runtimes with a default, and time-to-live,
 * idle-timeout and session limits.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class Info(
    val name: String,
    val version: String,
    val defaultRuntime: String,
    val runtimes: List<RuntimeInfo>,
    val defaultTtlSeconds: Long,
    val maxTtlSeconds: Long,
    val defaultIdleTimeoutSeconds: Long,
    val maxSessions: Int,
)
