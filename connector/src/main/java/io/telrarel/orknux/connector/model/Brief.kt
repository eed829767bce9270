package io.telrarel.orknux.connector.model

/**
 * A short request: the model's output is clamped and its reasoning effort
 * lowered.
 */
data class Brief(
    /** The ceiling the model's own advertised output is clamped to. */
    val maxOutput: Int,
    /** Whether a model that lets the caller choose its reasoning takes the least. */
    val leastReasoning: Boolean = true,
    /** Whether a model that can stop thinking entirely is told to. */
    val noThinking: Boolean = false,
) {
    /** The value that says not to think, and the one that says to think least. */
    private companion object {
        @Deprecated("Ship a Brief: every route that picks a model sends its own copy of this until one sends no words at all.")
        const val NO_EFFORT = "none"

        @Deprecated("Ship a Brief: every route that picks a model sends its own copy of this until one sends no words at all.")
        const val LEAST_EFFORT = "minimal"
    }

    fun applied(model: LlmModel, efforts: List<String> = emptyList()) = model.copied(model.providerId, model.name).apply {
        // The smaller ceiling wins. A model advertising 8192 under a Brief of 1024 gets 1024, and
        // one advertising none also gets 1024.
        maxOutput = model.maxOutput?.coerceAtMost(this@Brief.maxOutput) ?: this@Brief.maxOutput
        // Not thinking is asked only when the model declares that effort;
        // otherwise a model with an effort set gets the least one.
        if (noThinking && NO_EFFORT in efforts) {
            // When both apply, noThinking outranks leastReasoning.
            reasoningEffort = NO_EFFORT
        } else if (leastReasoning && model.reasoningEffort != null) {
            // A model with no effort set keeps none, because leastReasoning never adds one.
            reasoningEffort = LEAST_EFFORT
        }
    }
}
