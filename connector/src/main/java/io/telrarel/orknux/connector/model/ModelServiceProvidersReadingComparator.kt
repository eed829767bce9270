/*
 * Orders credential readers by their name alone through compareValues, so readers with equal names
 * compare as equal.
 */
package io.telrarel.orknux.connector.model

import io.telrarel.orknux.connector.CredentialReader

class ModelServiceProvidersReadingComparator() : Comparator<CredentialReader> {

  /** Orders credential readers by name. */
  override fun compare(a: CredentialReader, b: CredentialReader): Int = compareValues(a.name, b.name)
}
