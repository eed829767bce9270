/*
 * Carries a nullable provider type together with two boolean flags.
 */
package io.telrarel.orknux.connector.model

data class ToolLoading(
    val type: ProviderType?,
    val offersAll: Boolean,
    val joinsLoaded: Boolean,
)
