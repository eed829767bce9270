package io.telrarel.orknux.connector.model

import com.openai.errors.OpenAIServiceException
import io.telrarel.orknux.connector.Unreachable
import io.telrarel.orknux.connector.connection.ConnectionProbe
import io.telrarel.orknux.connector.proxy.ProxyRouter
import org.slf4j.LoggerFactory
import org.springframework.data.repository.findByIdOrNull
import org.springframework.stereotype.Service
import java.net.URI
import java.net.http.HttpClient
import java.time.Duration

/**
 * Turns text into spoken words through an OpenAI compatible engine. Vets every
 * endpoint through [ConnectionProbe] and asks the model for MP3 bytes.
 *
 * It never throws: a model turned off, a provider removed, a call refused or an
 * engine that answers nothing comes back as [Speech.Failed].
 */
@Service
class ModelSpeechClient(
    private val providers: ModelProviderRepository,
    private val models: LlmModelRepository,
    private val media: OpenAiMedia,
    private val connections: ConnectionProbe,
    private val proxies: ProxyRouter,
) {

    private val http: HttpClient = proxies.builder()
        .version(HttpClient.Version.HTTP_1_1)
        .connectTimeout(Duration.ofSeconds(CONNECT_SECONDS))
        .followRedirects(HttpClient.Redirect.NEVER)
        .build()

    /**
     * Speak [text] with [modelId], full blocking. [voice] names a speaker and
     * [speed] paces the delivery. Anything that says nothing usable - a model
     * turned off, an endpoint that cannot be called, a call refused, an engine
     * that answers nothing - reads back as [Speech.Failed] rather than throwing.
     */
    fun speak(modelId: Long, text: String, voice: String?, speed: Double? = null): Speech {
        val model = models.findByIdOrNull(modelId) ?: return Speech.Failed("That model no longer exists")
        if (model.kind != ModelKind.SPEECH) return Speech.Failed("${model.name} is not a speech model")
        if (!model.enabled) return Speech.Failed("${model.name} is turned off")

        val said = text.trim()
        if (said.isEmpty()) return Speech.Failed("There is nothing to read")

        val provider = providers.findByIdOrNull(model.providerId)
            ?: return Speech.Failed("The provider ${model.name} belongs to has been removed")

        val endpoint = "${provider.openAiBase()}/audio/speech"
        try {
            // Parsed only to reject a malformed endpoint early; a bad URL returns Failed before
            // the probe or the model is ever called.
            URI(endpoint)
        } catch (e: Exception) {
            return Speech.Failed("The provider endpoint is not a usable URL")
        }
        // A non-null result from vet is the reason the call is refused, and it is shown to the
        // user as is.
        connections.vet(endpoint)?.let { problem -> return Speech.Failed("${provider.name} cannot be called: $problem") }

        // The clock starts after all checks, so the reported millis cover only the model call.
        val started = System.currentTimeMillis()
        return try {
            when (val spoken = media.speak(provider, model, said, voice, speed)) {
                is OpenAiMedia.Spoken.Failed -> Speech.Failed(spoken.reason)
                is OpenAiMedia.Spoken.Audio -> {
                    val millis = System.currentTimeMillis() - started
                    // An empty body counts as a failure, not as silent audio.
                    if (spoken.bytes.isEmpty()) Speech.Failed("${model.name} answered nothing")
                    else Speech.Spoke(spoken.bytes, "audio/mp3", millis)
                }
            }
        } catch (refused: OpenAIServiceException) {
            log.warn("Speech by {} at {} answered {}", model.name, endpoint, refused.statusCode())
            // If the refusal has no message, the reply falls back to the HTTP status, such as
            // "answered 429".
            Speech.Failed(refused.message ?: "${model.name} answered ${refused.statusCode()}")
        } catch (failure: Exception) {
            // The failure as the last argument makes SLF4J log its stack trace.
            log.warn("Speech by {} at {} could not be done", model.name, endpoint, failure)
            Speech.Failed(Unreachable.describe(endpoint, failure))
        }
    }

    private companion object {
        val log = LoggerFactory.getLogger(ModelSpeechClient::class.java)
        const val FORMAT = "mp3"
        const val CONNECT_SECONDS = 10L
        const val REQUEST_SECONDS = 120L
    }
}
