/*
 * Serializable record in which only newText is required; oldText and both line bounds default to
 * null, and both flags default to false.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class Edit(
    val oldText: String? = null,
    val newText: String,
    val replaceAll: Boolean = false,
    val startLine: Int? = null,
    val endLine: Int? = null,
    val regex: Boolean = false,
)
