/*
 * The two ways a provider can be authenticated.
 */
package io.telrarel.orknux.connector.model

enum class ProviderAuthMethod {
    API_KEY,
    ENTRA_ID
}
