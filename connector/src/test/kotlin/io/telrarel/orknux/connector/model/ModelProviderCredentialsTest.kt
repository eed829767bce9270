package io.telrarel.orknux.connector.model

import com.openai.azure.credential.AzureApiKeyCredential
import com.openai.core.http.Headers
import com.openai.credential.BearerTokenCredential
import com.openai.errors.RateLimitException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class ModelProviderCredentialsTest(
    @Autowired private val probe: ModelProviderProbe,
    @Autowired private val variables: SecretVariableRepository,
    @Autowired private val clients: ModelClients,
) {
    private fun provider(type: ProviderType, secret: String?, auth: ProviderAuthMethod = ProviderAuthMethod.API_KEY) =
        ModelProvider(
            workspaceId = 7, name = "p", type = type, endpoint = "http://127.0.0.1:1", authMethod = auth,
            secretVariableId = secret?.let { variables.save(SecretVariable(workspaceId = 7, value = it)).id },
        )

    private fun header(provider: ModelProvider): Pair<String, String> =
        (probe.credentials(provider) as ModelProviderProbe.Credential.Header).header.let { it.name to it.value }

    @Test
    fun `each provider type gets its key in its own header, and one without a key a harmless one`() {
        assertEquals("api-key" to "k1", header(provider(ProviderType.AZURE_OPENAI, "k1")))
        assertEquals("x-api-key" to "k2", header(provider(ProviderType.ANTHROPIC, "k2")))
        assertEquals("Authorization" to "Basic YW5uOnB3", header(provider(ProviderType.STABLE_DIFFUSION_WEBUI, "ann:pw")))
        assertEquals("Authorization" to "Bearer k3", header(provider(ProviderType.OPENAI, "k3")))
        assertEquals("Accept" to "application/json", header(provider(ProviderType.OLLAMA, null)))

        val noKey = probe.credentials(provider(ProviderType.AZURE_OPENAI, " "))
        assertEquals(ModelProviderProbe.Credential.Failed("p has no key set"), noKey)
        // A variable of another workspace is not read.
        val foreign = provider(ProviderType.ANTHROPIC, null)
            .apply { secretVariableId = variables.save(SecretVariable(workspaceId = 8, value = "k4")).id }
        assertInstanceOf(ModelProviderProbe.Credential.Failed::class.java, probe.credentials(foreign))
    }

    @Test
    fun `the SDK gets an Azure key, a bearer token otherwise, and Entra ID needs a tenant and client`() {
        val azure = probe.sdkCredential(provider(ProviderType.AZURE_OPENAI, "k1")) as ModelProviderProbe.SdkCredential.Ready
        assertEquals("k1", (azure.credential as AzureApiKeyCredential).apiKey())
        val local = probe.sdkCredential(provider(ProviderType.LLAMA_CPP, null)) as ModelProviderProbe.SdkCredential.Ready
        assertEquals("none", (local.credential as BearerTokenCredential).token())
        assertInstanceOf(ModelProviderProbe.SdkCredential.Failed::class.java, probe.sdkCredential(provider(ProviderType.AZURE_OPENAI, null)))

        val entra = probe.credentials(provider(ProviderType.AZURE_OPENAI, "s", ProviderAuthMethod.ENTRA_ID))
        assertEquals(ModelProviderProbe.Credential.Failed("p needs a tenant and a client id for Entra ID"), entra)
    }

    @Test
    fun `again repeats a rate-limited call after the wait the answer names, three times at most`() {
        fun limited() = RateLimitException.builder().headers(Headers.builder().put("retry-after-ms", "20").build()).build()
        var calls = 0
        assertEquals("done", clients.again { if (++calls < 3) throw limited() else "done" })
        assertEquals(3, calls)

        calls = 0
        assertThrows<RateLimitException> { clients.again<String> { calls++; throw limited() } }
        assertEquals(3, calls)

        val other = IllegalStateException("no")
        calls = 0
        assertSame(other, assertThrows<IllegalStateException> { clients.again<String> { calls++; throw other } })
        assertEquals(1, calls)
    }
}
