/*
 * Holds serializable execution counts: the total and how many are running.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class ExecutionCounts(
    val total: Int,
    val running: Int,
)
