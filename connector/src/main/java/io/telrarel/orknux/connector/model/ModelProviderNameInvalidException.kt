package io.telrarel.orknux.connector.model

/** A provider name is always required. */
class ModelProviderNameInvalidException : RuntimeException("A provider name is required")
