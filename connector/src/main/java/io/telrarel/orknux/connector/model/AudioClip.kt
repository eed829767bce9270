package io.telrarel.orknux.connector.model

/** One clip off the wire, already base64 in the shape it leaves in. */
data class AudioClip(val base64: String, val format: String)
