/*
 * Session counts plus CPU and memory figures, decodable with kotlinx.serialization.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/**
 * Missing busy or idle decode as zero; every other field must be present.
 */
@Serializable
data class SystemSessions(
    val active: Int,
    val busy: Int = 0,
    val idle: Int = 0,
    val maxSessions: Int,
    val total: Int,
    val byStatus: Map<String, Int>,
    val cpus: Double,
    val memoryMb: Long,
)
