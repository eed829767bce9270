/*
 * Orders file entries by their path values, using the paths' natural ordering.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.model.FileEntry

private class FileEntryPathComparator : Comparator<FileEntry> {
  override fun compare(a: FileEntry, b: FileEntry): Int = compareValues(a.path, b.path)
}
