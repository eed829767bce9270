/*
 * Probes an image provider's capabilities path to learn whether it is a stable-diffusion.cpp
 * server. The probe is skipped for OpenAI's own service, for addresses the connection vetting
 * refuses, and for credentials other than a header. Any error counts as no.
 */
package io.telrarel.orknux.connector.model

import io.telrarel.orknux.connector.connection.ConnectionProbe
import io.telrarel.orknux.connector.proxy.ProxyRouter
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.springframework.stereotype.Component
import tools.jackson.databind.ObjectMapper

/** Tells which server stands behind an image provider. */
@Component
class ModelImageClient(
    private val probe: ModelProviderProbe,
    private val connections: ConnectionProbe,
    private val mapper: ObjectMapper,
    proxies: ProxyRouter,
) {
    /**
     * Redirects are not followed, so the vetted address is the only one asked.
     */
    private val http: HttpClient = proxies.builder().version(HttpClient.Version.HTTP_1_1)
        .connectTimeout(Duration.ofSeconds(CONNECT_SECONDS)).followRedirects(HttpClient.Redirect.NEVER).build()

    /** Whether the provider is stable-diffusion.cpp's server: it answers its capabilities with the modes it offers. */
    fun servesStableDiffusionCpp(provider: ModelProvider): Boolean {
        if (ChatParameters.isOpenAiItself(provider)) return false
        // The absolute path replaces the base's path: a base ending in /v1 resolves to the host's
        // root plus the capabilities path.
        val url = runCatching { URI(provider.openAiBase()).resolve(CAPABILITIES).toString() }.getOrNull() ?: return false
        if (connections.vet(url) != null) return false
        // Only a header credential can be sent on this plain request; any other kind answers
        // false.
        val header = (probe.credentials(provider) as? ModelProviderProbe.Credential.Header)?.header ?: return false
        return runCatching {
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(Duration.ofSeconds(ASK_SECONDS))
                    .header(header.name, header.value).GET().build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            // The sign is a 2xx answer whose body is a JSON object holding supported_modes; a body
            // that is not JSON throws and becomes false.
            response.statusCode() in 200..299 && mapper.readTree(response.body()).let { it.isObject && it.has("supported_modes") }
        }.getOrDefault(false)
    }

    private companion object {
        const val CAPABILITIES = "/sdcpp/v1/capabilities"
        const val CONNECT_SECONDS = 10L
        const val ASK_SECONDS = 30L
    }
}
