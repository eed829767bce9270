package io.telrarel.orknux.connector.model

/**
 * A tool the connector offers, declared once. [readOnly] = the tool inspects and never mutates.
 * [summary], when present, is a plain-language action sentence; tools whose [description] is
 * already a fit one-liner omit it.
 */
data class ToolSpec(
    val name: String,
    val description: String,
    val parameters: List<ToolParameterSpec> = emptyList(),
    val summary: String? = null,
    val readOnly: Boolean = false,
)
