package io.telrarel.orknux.connector.model

/**
 * What is known about an offered model: its context window, if any, and
 * whether it is self-hosted.
 */
data class OfferedModel(
    val contextWindow: Int?,
    val selfHosted: Boolean,
)
