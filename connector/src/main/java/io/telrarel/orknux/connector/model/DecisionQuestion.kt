package io.telrarel.orknux.connector.model

/**
 * One question a decision asks: its [key], what [kind] of answer it expects,
 * the [instructions] for answering it and any fixed [options].
 */
data class DecisionQuestion(
    val key: String,
    val kind: DecisionQuestionKind,
    val instructions: String,
    /** Fixed answers offered; empty where there are none to offer. */
    val options: List<DecisionOption> = emptyList(),
)
