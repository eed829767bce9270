/*
 * Serializable pairing of a required path string with a required list of Edit records.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class EditRequest(
    val path: String,
    val edits: List<Edit>,
)
