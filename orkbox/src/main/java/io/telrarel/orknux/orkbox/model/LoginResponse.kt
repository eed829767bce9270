/*
 * Serializable wrapper holding one token string, which must be present when decoding.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val token: String
)
