package io.telrarel.orknux.orkbox.session

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A single session event in the append-only log. */
@Serializable
data class Event(
    val seq: Long,
    /** ISO-8601 instant. */
    val at: String,
    val type: String,
    val data: JsonObject,
)
