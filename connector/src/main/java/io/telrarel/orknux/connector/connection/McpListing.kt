package io.telrarel.orknux.connector.connection

/** Outcome of listing a server's tools. */
sealed interface McpListing {
    /**
     * An empty tools list is still a success, distinct from Failed.
     */
    data class Tools(
        val tools: List<McpTool>,
        val resources: Boolean = false,
    ) : McpListing
    data class Failed(val reason: String) : McpListing
}
