/*
 * Serializable record holding an integer container value, a host string and an integer host port.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class PublishedPort(
    val container: Int,
    val host: String,
    val hostPort: Int
)
