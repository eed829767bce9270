/*
 * Holds one authentication mode string in a data class that kotlinx.serialization can encode and
 * decode.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthInfo(val mode: String)
