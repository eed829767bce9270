package io.telrarel.orknux.connector.connection

/** One prompt the server advertises. */
data class McpPrompt(
    val name: String,
    /** The friendly name, when the server gives the prompt one separate from [name]. */
    val title: String?,
    val description: String,
    val arguments: List<McpParameter>,
)
