/*
 * Serializable wrapper that holds a list of published ports under a single items field.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class PortForwards(
    val items: List<PublishedPort>
)
