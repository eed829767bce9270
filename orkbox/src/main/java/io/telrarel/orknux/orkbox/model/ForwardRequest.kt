/*
 * Serializable payload holding one port number for kotlinx.serialization encoding and decoding.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class ForwardRequest(val port: Int)
