package io.telrarel.orknux.connector.model

/** The provider's type offers no models of the kind asked for. */
class ModelKindNotOfferedException(providerName: String, kind: ModelKind, type: ProviderType) :
    RuntimeException("$providerName is a $type provider, which offers no $kind models")
