/*
 * Serializable from/to string pair; overwrite may be omitted when decoding, and is then false.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class MoveRequest(
    val from: String,
    val to: String,
    val overwrite: Boolean = false
)
