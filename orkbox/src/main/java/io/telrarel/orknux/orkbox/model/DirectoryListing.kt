/*
 * Serializable snapshot of one path's file entries, plus a flag saying whether the listing is
 * truncated.
 */
package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

@Serializable
data class DirectoryListing(
    val path: String,
    val entries: List<FileEntry>,
    val truncated: Boolean,
)
