/*
 * Serializable record for one file, identified by path and type; the remaining fields are optional
 * and default to null.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class FileEntry(
    val path: String,
    val type: String,
    val size: Long? = null,
    val mode: String? = null,
    val modifiedAt: String? = null,
    val target: String? = null,
)
