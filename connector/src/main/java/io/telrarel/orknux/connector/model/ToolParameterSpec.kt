package io.telrarel.orknux.connector.model

/**
 * One declared parameter of a [ToolSpec].
 *
 * By default the schema is plain `string` typed, with [description] the sole hint. A spec that
 * needs a typed, enumerated or constrained schema supplies [schema], the full JSON-Schema object;
 * [declared] then returns it, adding [description] when the schema has none of its own.
 */
data class ToolParameterSpec(
    val name: String,
    val description: String,
    val required: Boolean = false,
    val schema: Map<String, Any>? = null,
) {
    /** The argument as the provider's tool declaration sees it. */
    fun declared(): Map<String, Any> {
        val own = schema
        return when {
            // A blank description is never added, and a description already in the schema always
            // wins.
            own != null -> if ("description" !in own && description.isNotBlank()) {
                // Map plus pair builds a new map, so the supplied schema stays unchanged.
                own + ("description" to description)
            } else own
            else -> mapOf("type" to "string", "description" to description)
        }
    }
}
