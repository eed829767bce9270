package io.telrarel.orknux.connector.connection

/** One tool the server advertises. */
data class McpTool(
    val name: String,
    val title: String?,
    val description: String,
    val parameters: List<McpParameter>,
)
