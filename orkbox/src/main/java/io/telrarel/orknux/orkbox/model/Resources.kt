/*
 * Serializable data holder for optional CPU, memory, disk and pid values, each defaulting to null.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class Resources(
    val cpus: Double? = null,
    val memoryMb: Long? = null,
    val diskMb: Long? = null,
    val pids: Long? = null,
)
