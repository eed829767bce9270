package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/**
 * Snapshot of the host system and JVM.
 *
 * All optional fields are nullable and default to null when no value is available.
 */
@Serializable
data class HostInfo(
    val os: String,
    val architecture: String,
    val java: String,
    val cpuCores: Int,
    val loadAverage: Double? = null,
    val memoryTotalMb: Long? = null,
    val memoryUsedMb: Long? = null,
    val swapTotalMb: Long? = null,
    val swapUsedMb: Long? = null,
    val diskTotalMb: Long? = null,
    val diskUsedMb: Long? = null,
    val jvmUsedMb: Long? = null,
    val jvmMaxMb: Long? = null,
)
