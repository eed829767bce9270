/*
 * Holds an edit's outcome as a kotlinx-serializable record: path, size, etag and replacement
 * integers.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class EditResult(
    val path: String,
    val size: Long,
    val etag: String,
    val replacements: List<Int>,
)
