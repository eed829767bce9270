package io.telrarel.orknux.connector.model

/**
 * Audio as a completion's input: which providers carry it to the model and
 * which formats they read.
 */
object AudioInput {

    /** The formats a body carries as `input_audio`. */
    const val MP3 = "mp3"
    const val WAV = "wav"
    /**
     * FLAC is read by every provider except OpenAI's own server; see formats.
     */
    const val FLAC = "flac"

    /** What OpenAI's own server reads. */
    private val OPENAI_FORMATS = listOf(WAV, MP3)

    /** What every other provider's API reads. */
    private val SHAPED_FORMATS = listOf(WAV, MP3, FLAC)

    /**
     * The `input_audio.format` a content type earns, or null for one it does
     * not know. Parameters after a `;` are ignored.
     */
    fun formatOf(contentType: String): String? =
        when (contentType.substringBefore(';').trim().lowercase()) {
            "audio/mpeg", "audio/mp3" -> MP3
            "audio/wav", "audio/wave", "audio/x-wav", "audio/vnd.wave" -> WAV
            "audio/flac", "audio/x-flac" -> FLAC
            else -> null
        }

    /** Would this provider's API carry the audio to a chat model? */
    fun carried(provider: ModelProvider, model: LlmModel): Boolean =
        model.kind == ModelKind.CHAT && ChatParameters.takes(provider, "takesAudio")

    /** The formats a provider's API reads. */
    fun formats(provider: ModelProvider): List<String> = when {
        // Only OpenAI itself is narrowed to WAV and MP3, and every other provider also gets FLAC.
        ChatParameters.isOpenAiItself(provider) -> OPENAI_FORMATS
        else -> SHAPED_FORMATS
    }

    /**
     * The one reason audio cannot be sent to this model over this provider, or
     * null when it can: a clip in a format the provider does not read, a model
     * that does not take audio, or a provider whose API carries no audio.
     */
    fun refusal(provider: ModelProvider, model: LlmModel, clips: List<AudioClip>): String? = when {
        // When audio is taken, only the first clip in an unread format gives the reason. An empty
        // clip list, or clips all in read formats, yields null.
        ChatParameters.takesAudio(provider, model) -> clips.firstOrNull { it.format !in formats(provider) }
            ?.let { formatNotTaken(it.format, provider.name, formats(provider)) }
        // This is checked only after takesAudio fails. A chat model on a provider that carries
        // audio lands here. Anything else falls through to notCarried.
        carried(provider, model) -> notTaken(model.name)
        else -> notCarried(model.name, provider.name)
    }

    /** The model's audio switch is off. */
    fun notTaken(model: String): String = "$model does not take audio. Switch on Takes audio on " +
        "its page, or choose a model that does."

    /** The provider's API carries no audio to any of its models. */
    fun notCarried(model: String, provider: String): String = "$model is reached through " +
        "$provider, whose API takes no audio. Choose a model on a provider that does."

    /** The provider does not read the clip's format. */
    fun formatNotTaken(format: String, provider: String, formats: List<String>): String = "$provider " +
        "takes ${formats.joinToString(" and ")} audio, not $format. " +
        "Send it as one of those, or choose a model on a server that reads $format."
}
