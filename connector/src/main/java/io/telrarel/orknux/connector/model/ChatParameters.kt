/*
 * Decides, per provider type, which chat parameters and media inputs a model may send, and whether
 * a provider is OpenAI's own service. Every check goes through one exhaustive mapping from type to
 * list, matched by parameter name.
 */
package io.telrarel.orknux.connector.model

import java.net.URI

/**
 * Which chat parameters a provider's API carries. The names are [LlmModel]'s fields; a provider
 * type takes a parameter when its list holds the name.
 */
object ChatParameters {

    private val sampling = listOf(
        ChatParameterSpec("temperature", ChatParameterKind.NUMBER),
        ChatParameterSpec("topP", ChatParameterKind.NUMBER),
    )
    /**
     * Local servers take the sampling pair plus three more numeric settings.
     */
    private val local = sampling + listOf(
        ChatParameterSpec("topK", ChatParameterKind.NUMBER),
        ChatParameterSpec("minP", ChatParameterKind.NUMBER),
        ChatParameterSpec("repeatPenalty", ChatParameterKind.NUMBER),
    )
    /**
     * These are switches, not numbers; they are read against the model's takesAudio and takesVideo
     * flags.
     */
    private val audio = ChatParameterSpec("takesAudio", ChatParameterKind.SWITCH)
    private val video = ChatParameterSpec("takesVideo", ChatParameterKind.SWITCH)

    /** The parameters each provider type's API offers. */
    private fun specs(type: ProviderType): List<ChatParameterSpec> = when (type) {
        // OpenAI input_audio is carried by OpenAI, Azure and llama.cpp; video_url only by
        // OpenAI-compatible servers.
        ProviderType.OPENAI -> sampling + audio + video
        ProviderType.AZURE_OPENAI -> sampling + audio
        ProviderType.LLAMA_CPP -> local + audio
        ProviderType.OLLAMA -> local
        ProviderType.ANTHROPIC -> sampling
        // These types take no chat parameter, so every check answers false for them.
        ProviderType.SYSTEM_ONE, ProviderType.STABLE_DIFFUSION_CPP, ProviderType.STABLE_DIFFUSION_WEBUI -> emptyList()
    }

    /**
     * A name must match a spec exactly; an unknown name is simply not taken.
     */
    fun takes(provider: ModelProvider, name: String): Boolean = specs(provider.type).any { it.name == name }

    /** OpenAI's own server, not just an OpenAI-compatible one. */
    fun isOpenAiItself(provider: ModelProvider): Boolean =
        provider.type == ProviderType.OPENAI &&
            runCatching { URI(provider.endpoint.trim()).host }.getOrNull().equals("api.openai.com", ignoreCase = true)

    /**
     * All three conditions must hold: a model of an OLLAMA provider with its audio flag set still
     * answers false, because that type's list lacks audio.
     */
    fun takesAudio(provider: ModelProvider, model: LlmModel): Boolean =
        model.kind == ModelKind.CHAT && takes(provider, "takesAudio") && model.takesAudio

    fun takesVideo(provider: ModelProvider, model: LlmModel): Boolean =
        model.kind == ModelKind.CHAT && takes(provider, "takesVideo") && model.takesVideo
}
