/*
 * Serializable usage figures; every field is nullable and takes null when left out.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class Usage(
    val cpuSeconds: Double? = null,
    val memoryPeakMb: Long? = null,
    val memoryCurrentMb: Long? = null,
)
