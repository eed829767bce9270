/*
 * Holds the input for updating an MCP server: name and address are required, and every other field
 * defaults to null.
 */
package io.telrarel.orknux.connector.connection

data class UpdateMcpServerInput(
    val name: String,
    val address: String,
    val description: String? = null,
    val authType: AuthType? = null,
    val secret: String? = null,
    val secretVariableId: Long? = null,
    val headers: List<HttpHeaderInput>? = null,
)
