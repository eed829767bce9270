/*
 * Describes a search match as a kotlinx-serializable value; the before and after lists default to
 * empty.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchMatch(
    val path: String,
    val line: Int,
    val column: Int,
    val text: String,
    val before: List<String> = emptyList(),
    val after: List<String> = emptyList(),
)
