package io.telrarel.orknux.connector.connection

/**
 * Also used for prompt arguments; schema is optional, defaulting to null.
 */
data class McpParameter(
    val name: String,
    val description: String,
    val required: Boolean,
    /** The parameter's raw JSON schema. */
    val schema: Map<String, Any?>? = null,
)
