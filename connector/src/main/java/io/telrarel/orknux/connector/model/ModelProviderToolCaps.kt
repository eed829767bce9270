package io.telrarel.orknux.connector.model

/**
 * The range of tool counts a route can carry.
 */
object ModelProviderToolCaps {
  /**
   * The invalid-cap message quotes both bounds, so changing them changes that text.
   */
  const val FEWEST = 8
  const val MOST = 1024
}
