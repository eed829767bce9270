/*
 * Serializable session update body; every field defaults to null, and label values may themselves
 * be null.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSessionRequest(
    val ttlSeconds: Long? = null,
    val idleTimeoutSeconds: Long? = null,
    val labels: Map<String, String?>? = null,
)
