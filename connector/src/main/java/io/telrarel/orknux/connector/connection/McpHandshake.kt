package io.telrarel.orknux.connector.connection

/** Outcome of the handshake with an MCP server. */
sealed interface McpHandshake {
    /**
     * server and protocol may be null; resources and prompts default to false.
     */
    data class Open(
        val session: String,
        val server: String?,
        val protocol: String?,
        val resources: Boolean = false,
        val prompts: Boolean = false,
    ) : McpHandshake
    data class Refused(val reason: String) : McpHandshake
}
