package io.telrarel.orknux.connector.model

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ModelRulesTest {

    private fun provider(type: ProviderType) = ModelProvider(workspaceId = 1, name = "p", type = type, endpoint = "http://127.0.0.1:1")

    @Test
    fun `decisions come only from System One and upscaling only from an SD WebUI`() {
        requireKindOffered(provider(ProviderType.SYSTEM_ONE), ModelKind.DECISION)
        requireKindOffered(provider(ProviderType.STABLE_DIFFUSION_WEBUI), ModelKind.UPSCALE)
        requireKindOffered(provider(ProviderType.OPENAI), ModelKind.SPEECH)
        val refused = assertThrows<ModelKindNotOfferedException> { requireKindOffered(provider(ProviderType.SYSTEM_ONE), ModelKind.CHAT) }
        assertEquals("p is a SYSTEM_ONE provider, which offers no CHAT models", refused.message)
        assertThrows<ModelKindNotOfferedException> { requireKindOffered(provider(ProviderType.OPENAI), ModelKind.UPSCALE) }
        assertThrows<ModelKindNotOfferedException> { requireKindOffered(provider(ProviderType.STABLE_DIFFUSION_WEBUI), ModelKind.CHAT) }
    }

    @Test
    fun `a negative prompt goes only to a provider that takes one, a pinned one before the model's`() {
        val model = LlmModel(providerId = 1, name = "m", modelId = "m", negativePrompt = " blur ")
        val webUi = provider(ProviderType.STABLE_DIFFUSION_WEBUI)
        val openAi = provider(ProviderType.OPENAI)

        assertEquals(NegativePrompts.Resolved.Sent("noise"), NegativePrompts.resolved(webUi, model, " noise "))
        assertEquals(NegativePrompts.Resolved.Sent("blur"), NegativePrompts.resolved(webUi, model, "  "))
        assertEquals(NegativePrompts.Resolved.Sent(null), NegativePrompts.resolved(openAi, model, null))
        assertInstanceOf(NegativePrompts.Resolved.Refused::class.java, NegativePrompts.resolved(openAi, model, "noise"))

        assertNull(NegativePrompts.held(openAi, "m", " "))
        assertThrows<NegativePromptNotTakenException> { NegativePrompts.held(openAi, "m", "noise") }
        assertEquals(
            "cat <sd_cpp_extra_args>{\"negative_prompt\":\"a \\\"b\\\"\"}</sd_cpp_extra_args>",
            NegativePrompts.carried("cat", "a \"b\""),
        )
        assertEquals("cat", NegativePrompts.carried("cat", null))
    }
}
