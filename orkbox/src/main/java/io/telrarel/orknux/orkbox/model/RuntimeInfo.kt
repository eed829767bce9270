package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/**
 * What a runtime offers; a null reason means it is available. Fields only one runtime fills
 * default to empty.
 */
@Serializable
data class RuntimeInfo(
    val name: String,
    val available: Boolean,
    val reason: String? = null,
    val workdir: String,
    val shell: List<String>,
    val os: String,
    val images: List<String> = emptyList(),
    val defaultImage: String? = null,
    val defaults: Resources? = null,
    val limits: Resources? = null,
    val enforces: Boolean = false,
    val network: List<String> = emptyList(),
    val caches: List<String> = emptyList(),
    val capabilities: List<String> = emptyList(),
    val limitations: List<String> = emptyList(),
)
