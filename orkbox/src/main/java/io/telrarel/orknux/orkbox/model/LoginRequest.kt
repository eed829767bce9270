/*
 * Serializable credentials pair holding a user name and password.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val user: String,
    val password: String,
)
