package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/**
 * Every field is optional; unset ones take the configured defaults.
 */
@Serializable
data class CreateSessionRequest(
    val runtime: String? = null,
    val image: String? = null,
    val env: Map<String, String> = emptyMap(),
    val resources: Resources? = null,
    val network: String? = null,
    val caches: List<String> = emptyList(),
    val labels: Map<String, String> = emptyMap(),
    val ttlSeconds: Long? = null,
    val idleTimeoutSeconds: Long? = null,
    val source: Source? = null,
)
