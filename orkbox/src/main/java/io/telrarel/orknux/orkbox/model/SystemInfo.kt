/*
 * Serializable aggregate of five fields, none with a default, so decoding fails if any is absent.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemInfo(
    val info: Info,
    val startedAt: String,
    val uptimeSeconds: Long,
    val host: HostInfo,
    val sessions: SystemSessions
)
