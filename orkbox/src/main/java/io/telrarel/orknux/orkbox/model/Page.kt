/*
 * Serializable list of items of type T with an optional cursor, which is null when omitted.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class Page<T>(
    val items: List<T>,
    val nextCursor: String? = null
)
