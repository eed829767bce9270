package io.telrarel.orknux.connector.model

/**
 * The outcome of one model round.
 *
 * Each outcome carries only what it means:
 *  - [Answered]: no tools were requested, [Answered.content] is the final text.
 *  - [CalledTools]: the model asked for the tools in [CalledTools.calls], together with the [CalledTools.turn]
 *    that produced them.
 *  - [Failed]: this backend or its model could not complete, with the classification of what went wrong.
 */
sealed interface ChatCompletion {

    /** The model answered without asking for tools. */
    data class Answered(
        val content: String,
        val millis: Long,
        /** Input (prompt) tokens this round, cumulative over its internal round-trip. */
        val inputTokens: Long = 0,
        /** Output (completion) tokens this round, cumulative over its internal round-trip. */
        val outputTokens: Long = 0,
        /** The model's thinking. Empty for a backend without thinking, or a turn that thought nothing. */
        val reasoning: String = "",
        /** The model's time spent thinking, summed over its internal round-trip. */
        val reasoningMillis: Long = 0,
        /** Input tokens the provider served from its prompt cache this round. */
        val cachedInputTokens: Long = 0,
        /** Input tokens the provider wrote into its prompt cache this round. */
        val cacheWriteTokens: Long = 0,
        /** Speed figures for this round; null whenever they are absent. */
        val timings: ModelTimings? = null,
    ) : ChatCompletion

    /**
     * The model asked for one or more tools. [calls] is every tool call in the turn.
     */
    data class CalledTools(
        val calls: List<ToolCall>,
        val turn: ChatTurn,
        val millis: Long,
        val inputTokens: Long = 0,
        val outputTokens: Long = 0,
        /** Input tokens served from the provider's prompt cache this turn. */
        val cachedInputTokens: Long = 0,
        /** Input tokens written into the cache this turn (see [Answered.cacheWriteTokens]). */
        val cacheWriteTokens: Long = 0,
        /** The model's thinking this turn; see [Answered.reasoning]. */
        val reasoning: String = "",
        /** The model's time spent thinking this round-trip; see [Answered.reasoningMillis]. */
        val reasoningMillis: Long = 0,
        /** Speed figures for this turn's round-trip; see [Answered.timings]. */
        val timings: ModelTimings? = null,
    ) : ChatCompletion

    /** The backend could not complete the turn. */
    data class Failed(
        /** A one-line judgment on what happened. */
        val reason: String,
        /** Whether a later attempt has no chance of succeeding. */
        val permanent: Boolean = true,
        /** Whether the failure is the agent's own mistake in its reply rather than a fault of the server. */
        val replyFault: Boolean = false,
        /** Whether the provider ended its turn without finishing the answer. */
        val outOfRounds: Boolean = false,
        /** The full error body; null when the error had no body worth showing. */
        val detail: String? = null,
        /** Whether the backend was never reached: no response at all, a timeout, or a dead connection. */
        val unreachable: Boolean = false,
    ) : ChatCompletion
}
