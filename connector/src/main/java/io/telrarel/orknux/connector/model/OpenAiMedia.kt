/*
 * Turns text into MP3 speech through the OpenAI SDK. It fetches the provider's credential, picks a
 * voice, chooses the client by provider type, and runs the call under the rate-limit retry.
 */
package io.telrarel.orknux.connector.model

import com.openai.models.audio.speech.SpeechCreateParams
import org.springframework.stereotype.Component

/** Media calls through the OpenAI SDK: speech. */
@Component
class OpenAiMedia(
    private val probe: ModelProviderProbe,
    private val clients: ModelClients,
) {

    /**
     * Failed carries a reason; Audio is a plain class around the bytes.
     */
    sealed interface Spoken {
        data class Failed(val reason: String) : Spoken
        class Audio(val bytes: ByteArray) : Spoken
    }

    /**
     * [text] spoken by [model] as MP3, in [voice] or else the model's own. A refusal by the server
     * is thrown as the SDK's service exception.
     */
    fun speak(provider: ModelProvider, model: LlmModel, text: String, voice: String?, speed: Double?): Spoken {
        // A credential failure returns as Failed rather than throwing.
        val credential = when (val ready = probe.sdkCredential(provider)) {
            is ModelProviderProbe.SdkCredential.Failed -> return Spoken.Failed(ready.reason)
            is ModelProviderProbe.SdkCredential.Ready -> ready.credential
        }
        // Blank voices count as unset, so a blank argument falls back to the model's voice.
        val speaker = voice?.ifBlank { null } ?: model.voice?.ifBlank { null }
            ?: return Spoken.Failed("${model.name} has no voice set")
        // Azure speaks on its unified /openai/v1 path, the one ModelSpeechClient vets.
        val client = if (provider.type == ProviderType.AZURE_OPENAI) clients.responsesClientFor(provider, credential)
        else clients.clientFor(provider, credential)
        // Speed is sent only when it is given.
        val params = SpeechCreateParams.builder().model(model.modelId).input(text).voice(speaker)
            .responseFormat(SpeechCreateParams.ResponseFormat.MP3)
            .apply { speed?.let { speed(it) } }
            .build()
        // use closes the SDK response after its body has been read in full.
        return clients.again { client.audio().speech().create(params) }.use { Spoken.Audio(it.body().readAllBytes()) }
    }
}
