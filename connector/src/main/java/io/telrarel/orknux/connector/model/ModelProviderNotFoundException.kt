package io.telrarel.orknux.connector.model

/** No model provider exists with the given id. */
class ModelProviderNotFoundException(id: Long) : RuntimeException("No model provider with id $id")
