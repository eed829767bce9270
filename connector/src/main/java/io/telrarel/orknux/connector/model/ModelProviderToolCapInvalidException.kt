package io.telrarel.orknux.connector.model

/** Thrown when a tool cap lies outside the allowed range. */
class ModelProviderToolCapInvalidException(count: Int) :
  RuntimeException(
    "$count is not a number of tools a request can carry. " +
      "Choose between ${ModelProviderToolCaps.FEWEST} and ${ModelProviderToolCaps.MOST}, or leave it unset"
  )
