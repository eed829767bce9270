package io.telrarel.orknux.connector.model

/** The result of saving a model provider. */
data class ModelProviderSaved(val providerId: Long)
