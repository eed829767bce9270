package io.telrarel.orknux.connector.model

/**
 * A discovered model: its id, whether it was added, and, when known, its
 * context window and whether it runs on your own machine.
 */
data class DiscoveredModelView(
    val modelId: String,
    val added: Boolean,
    /** The model's context window in tokens, when known. */
    val contextWindow: Int? = null,
    /** True when the model runs on your own machine rather than a hosted service. */
    val selfHosted: Boolean = false,
)
