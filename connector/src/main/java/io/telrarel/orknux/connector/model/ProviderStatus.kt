/*
 * The states a provider's connection can be in, before and after a check.
 */
package io.telrarel.orknux.connector.model

enum class ProviderStatus {
    NOT_CONFIGURED,
    NOT_CHECKED,
    CONNECTED,
    FAILED
}
