/*
 * Serializable model holding one signal string, encoded as a single-field object by
 * kotlinx.serialization.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class SignalRequest(val signal: String)
