package io.telrarel.orknux.connector.model

import tools.jackson.databind.json.JsonMapper

/**
 * Decides whether a negative prompt may go to a model, and how it travels.
 *
 * A prompt the model cannot take is refused; no prompt changes nothing.
 * [resolved] decides which negative prompt a call sends: the one it pinned,
 * or else the model's default. [held] only asks whether one may be pinned at all.
 *
 * [carried] puts the negative prompt into the prompt text, where sd.cpp reads
 * its extra args out of a tag.
 */
object NegativePrompts {
    /**
     * What may be sent, and what must not be. The reason comes back with the
     * decision, so call sites neither match it nor repeat its message.
     */
    sealed interface Resolved {
        /** Carry this negative prompt — null simply when there is none. */
        data class Sent(val value: String?) : Resolved

        data class Refused(val reason: String) : Resolved
    }

    fun resolved(
        provider: ModelProvider,
        model: LlmModel,
        given: String?,
    ): Resolved {
        // A blank or whitespace-only prompt counts as none, so it is never refused.
        val asked = given?.trim()?.ifEmpty { null }
        if (!provider.type.takesNegativePrompt) {
            // Without a pinned prompt this sends null, even when the model has a default; a
            // default is never refused.
            return when (asked) {
                null -> Resolved.Sent(null)
                else -> Resolved.Refused(notTaken(model.name))
            }
        }
        // A pinned prompt wins over the model's default, which is trimmed too; a blank default
        // sends null.
        return Resolved.Sent(asked ?: model.negativePrompt?.trim()?.ifEmpty { null })
    }

    /**
     * What a route may hold on to: [given], trimmed, or null if there is nothing
     * to carry. Throws [NegativePromptNotTakenException] when there is one but the
     * provider cannot take it.
     */
    fun held(
        provider: ModelProvider,
        modelName: String,
        given: String?,
    ): String? {
        // Blank input returns null before the provider is checked, so it never throws.
        val negative = given?.trim()?.ifEmpty { null } ?: return null
        if (!provider.type.takesNegativePrompt) throw NegativePromptNotTakenException(modelName)
        return negative
    }

    /** The prompt with sd.cpp's extra-args tag appended, or the prompt alone when there is no negative prompt. */
    fun carried(
        prompt: String,
        negative: String?,
    ): String {
        val negative = negative?.trim()?.ifEmpty { null } ?: return prompt
        // JSON escaping keeps quotes and newlines from breaking the tag; "cat" with "blur" gives
        // cat <sd_cpp_extra_args>{"negative_prompt":"blur"}</sd_cpp_extra_args>.
        val args = json.writeValueAsString(mapOf(FIELD to negative))
        return "$prompt $OPEN$args$CLOSE"
    }

    fun notTaken(modelName: String): String = "$modelName does not take a negative prompt; leave it out"

    private val json = JsonMapper.builder().build()

    const val FIELD = "negative_prompt"

    private const val OPEN = "<sd_cpp_extra_args>"

    private const val CLOSE = "</sd_cpp_extra_args>"
}
