/*
 * Serializable model with one optional git field, which decodes to null when absent.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class Source(
    val git: GitSource? = null
)
