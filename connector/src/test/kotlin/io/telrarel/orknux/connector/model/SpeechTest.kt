package io.telrarel.orknux.connector.model

import io.telrarel.orknux.stubs.models.ModelsStandIn
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class SpeechTest(
    @Autowired private val speech: ModelSpeechClient,
    @Autowired private val providers: ModelProviderRepository,
    @Autowired private val models: LlmModelRepository,
    @Autowired private val variables: SecretVariableRepository,
) {
    companion object {
        private val standIn = ModelsStandIn.start()

        @JvmStatic
        @AfterAll
        fun stop() = standIn.close()
    }

    private fun speaker(
        key: String = "stand-in-key",
        kind: ModelKind = ModelKind.SPEECH,
        voice: String? = "alloy",
        enabled: Boolean = true,
        type: ProviderType = ProviderType.OPENAI,
    ): Long {
        val secret = variables.save(SecretVariable(workspaceId = 4, value = key))
        val provider = providers.save(
            ModelProvider(workspaceId = 4, name = "speaker", type = type, endpoint = standIn.openAiUrl, secretVariableId = secret.id),
        )
        return models.save(
            LlmModel(providerId = provider.id!!, name = "voice", modelId = "tts-1", kind = kind, voice = voice, enabled = enabled),
        ).id!!
    }

    @Test
    fun `a SPEECH model speaks text as MP3`() {
        val spoke = speech.speak(speaker(), "Hello from the stand-in.", null) as Speech.Spoke
        assertEquals("audio/mp3", spoke.contentType)
        // An MP3 starts with an ID3 tag or a frame sync.
        val head = spoke.audio
        assertTrue(head.size > 1000)
        assertTrue(String(head, 0, 3, Charsets.ISO_8859_1) == "ID3" || (head[0].toInt() and 0xff == 0xff && head[1].toInt() and 0xe0 == 0xe0))
        // Azure speaks on its unified path, with its api-key header.
        assertTrue(speech.speak(speaker(type = ProviderType.AZURE_OPENAI), "Hello.", "nova") is Speech.Spoke)
    }

    @Test
    fun `a disabled model, a wrong kind, blank text, no voice or a refused key end in Failed with the reason`() {
        assertEquals(Speech.Failed("voice is turned off"), speech.speak(speaker(enabled = false), "Hi", null))
        assertEquals(Speech.Failed("voice is not a speech model"), speech.speak(speaker(kind = ModelKind.CHAT), "Hi", null))
        assertEquals(Speech.Failed("There is nothing to read"), speech.speak(speaker(), "  ", null))
        assertEquals(Speech.Failed("voice has no voice set"), speech.speak(speaker(voice = null), "Hi", " "))
        val refused = speech.speak(speaker(key = "wrong"), "Hi", null) as Speech.Failed
        assertTrue(refused.reason.contains("401"), refused.reason)
    }
}
