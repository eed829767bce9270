package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/** Result of writing a file: its path, size and etag. */
@Serializable
data class WriteResult(
    val path: String,
    val size: Long,
    val etag: String,
)
