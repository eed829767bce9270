package io.telrarel.orknux.connector.model

/**
 * A model-specific generation parameter a backend's settings can offer.
 *
 * [kind] decides how the value is rendered and edited; [choices] lists the allowed values, if any.
 */
data class ChatParameterSpec(
    val name: String,
    val kind: ChatParameterKind,
    val choices: List<String> = emptyList(),
)
