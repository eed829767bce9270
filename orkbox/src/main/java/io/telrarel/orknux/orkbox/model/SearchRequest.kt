/*
 * Holds the parameters of a text search as a kotlinx-serializable value; every field except
 * pattern has a default.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchRequest(
    val pattern: String,
    val regex: Boolean = false,
    val path: String? = null,
    val glob: String? = null,
    val caseSensitive: Boolean = true,
    val contextLines: Int = 0,
    val maxResults: Int = 200
)
