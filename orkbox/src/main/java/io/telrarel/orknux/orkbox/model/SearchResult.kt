/*
 * Serializable search output pairing the list of matches with a truncated flag.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchResult(
    val matches: List<SearchMatch>,
    val truncated: Boolean
)
