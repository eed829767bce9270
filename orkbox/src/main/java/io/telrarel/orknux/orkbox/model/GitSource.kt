/*
 * Serializable url; when omitted, ref and depth decode as null and env as an empty map.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class GitSource(
    val url: String,
    val ref: String? = null,
    val depth: Int? = null,
    val env: Map<String, String> = emptyMap(),
)
