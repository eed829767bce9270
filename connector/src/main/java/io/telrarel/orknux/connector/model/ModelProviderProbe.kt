/*
 * Builds authentication for model providers and asks them what they offer. credentials and
 * sdkCredential turn a provider's workspace secret, or an Entra ID client-credentials token, into
 * a raw HTTP header or an OpenAI SDK credential. list sends that header on a GET for a model or
 * upscaler listing, using a shared HttpClient that never follows redirects. Entra tokens come from
 * entraToken and are cached in a concurrent map that all three paths share, so repeated probes
 * reuse one token until shortly before it expires. Problems are returned as Failed values with a
 * readable reason, except when a later refresh inside the SDK token supplier fails.
 */
package io.telrarel.orknux.connector.model

import com.openai.azure.credential.AzureApiKeyCredential
import com.openai.credential.BearerTokenCredential
import io.telrarel.orknux.connector.Unreachable
import io.telrarel.orknux.connector.connection.ConnectionProbe
import io.telrarel.orknux.connector.connection.ConnectionProperties
import io.telrarel.orknux.connector.connection.HttpHeader
import io.telrarel.orknux.connector.proxy.ProxyRouter
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Supplier
import org.springframework.data.repository.findByIdOrNull
import org.springframework.stereotype.Component
import tools.jackson.databind.ObjectMapper

/**
 * Being const, this value is inlined into Kotlin callers at compile time.
 */
const val LLAMA_CPP_OWNER = "llamacpp"

/**
 * Reads a provider's credentials and asks it what it offers. The secret is the workspace variable
 * the provider names; an Entra ID provider trades it for a client-credentials token.
 */
@Component
class ModelProviderProbe(
    private val variables: SecretVariableRepository,
    private val connections: ConnectionProbe,
    private val mapper: ObjectMapper,
    private val properties: ConnectionProperties,
    proxies: ProxyRouter,
) {
    /**
     * The client comes from the proxy router's builder and is pinned to HTTP/1.1; the probe
     * timeout limits connecting here and, separately, each request below.
     */
    private val http: HttpClient = proxies.builder().version(HttpClient.Version.HTTP_1_1)
        .connectTimeout(Duration.ofSeconds(properties.probeTimeoutSeconds))
        .followRedirects(HttpClient.Redirect.NEVER).build()

    /** Entra ID tokens by tenant, client, scope and secret, kept until shortly before they expire. */
    private val tokens = ConcurrentHashMap<List<String>, Token>()

    /**
     * until is already moved EARLY_SECONDS ahead of the real expiry when stored, and a cached
     * token is served only while until is still after now.
     */
    private class Token(val value: String, val until: Instant)

    sealed interface Credential {
        data class Failed(val reason: String) : Credential
        data class Header(val header: HttpHeader) : Credential
    }

    sealed interface SdkCredential {
        data class Failed(val reason: String) : SdkCredential
        data class Ready(val credential: com.openai.credential.Credential) : SdkCredential
    }

    sealed interface Listing {
        data class Failed(val reason: String) : Listing
        data class Models(val ids: List<String>) : Listing
    }

    /**
     * The header a raw request carries. A provider that needs no secret and has none gets a
     * harmless one, since callers always set it.
     */
    fun credentials(provider: ModelProvider): Credential {
        // Entra ID is checked before the provider type, so a provider of any type set to Entra ID
        // sends a bearer token.
        if (provider.authMethod == ProviderAuthMethod.ENTRA_ID) {
            return when (val token = entraToken(provider)) {
                is Got.No -> Credential.Failed(token.reason)
                is Got.Yes -> Credential.Header(HttpHeader("Authorization", "Bearer ${token.value}"))
            }
        }
        // A missing variable, one from another workspace and a blank value all count as no secret.
        val secret = secret(provider)
        if (secret == null) {
            // Only Azure OpenAI and Anthropic require a key here; any other type goes ahead
            // without one and sends an Accept header in place of authentication.
            return if (provider.type == ProviderType.AZURE_OPENAI || provider.type == ProviderType.ANTHROPIC) {
                Credential.Failed(noKey(provider))
            } else {
                Credential.Header(HttpHeader("Accept", "application/json"))
            }
        }
        return Credential.Header(
            when (provider.type) {
                ProviderType.AZURE_OPENAI -> HttpHeader("api-key", secret)
                ProviderType.ANTHROPIC -> HttpHeader("x-api-key", secret)
                // WebUI secrets pass through basic(), so a typed "user:pass" and its Base64 form
                // produce the same header.
                ProviderType.STABLE_DIFFUSION_WEBUI -> HttpHeader("Authorization", "Basic ${basic(secret)}")
                else -> HttpHeader("Authorization", "Bearer $secret")
            },
        )
    }

    /** The credential the OpenAI SDK sends for the provider. */
    fun sdkCredential(provider: ModelProvider): SdkCredential {
        if (provider.authMethod == ProviderAuthMethod.ENTRA_ID) {
            // The first token is fetched now, so a refusal is reported here; later ones as they expire.
            return when (val token = entraToken(provider)) {
                is Got.No -> SdkCredential.Failed(token.reason)
                is Got.Yes -> SdkCredential.Ready(BearerTokenCredential.create(Supplier {
                    // The supplier calls entraToken each time the SDK asks, getting the cached
                    // token until it nears expiry and a new one after that; a refusal at that
                    // point surfaces as an IllegalStateException inside the SDK call.
                    when (val next = entraToken(provider)) {
                        is Got.Yes -> next.value
                        is Got.No -> throw IllegalStateException(next.reason)
                    }
                }))
            }
        }
        val secret = secret(provider)
        // Without Entra ID, Azure OpenAI must have a key, and the SDK gets it as an Azure API-key
        // credential rather than a bearer token.
        if (provider.type == ProviderType.AZURE_OPENAI) {
            return secret?.let { SdkCredential.Ready(AzureApiKeyCredential.create(it)) } ?: SdkCredential.Failed(noKey(provider))
        }
        // The SDK refuses an empty token, so a provider that needs no secret and has none sends a harmless one.
        return SdkCredential.Ready(BearerTokenCredential.create(secret ?: "none"))
    }

    /** What the provider offers: a WebUI's upscalers, otherwise the models its OpenAI base lists. */
    fun list(provider: ModelProvider): Listing {
        val webUi = provider.type == ProviderType.STABLE_DIFFUSION_WEBUI
        // A trailing slash on the endpoint is trimmed so the upscalers path is not doubled.
        val url = if (webUi) "${provider.endpoint.trimEnd('/')}$UPSCALERS" else "${provider.openAiBase()}/models"
        // The URL is vetted before credentials are built, so a refused target never leads to a
        // secret being read or an Entra token being fetched.
        connections.vet(url)?.let { return Listing.Failed("${provider.name} cannot be called: $it") }
        val header = when (val credential = credentials(provider)) {
            is Credential.Failed -> return Listing.Failed(credential.reason)
            is Credential.Header -> credential.header
        }
        val timeout = Duration.ofSeconds(properties.probeTimeoutSeconds)
        return try {
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(timeout).header(header.name, header.value).GET().build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            // Any non-2xx status is reported together with whatever error detail the body carries.
            if (response.statusCode() !in 200..299) {
                return Listing.Failed("${provider.name} answered ${response.statusCode()}${detail(response.body())}")
            }
            val tree = mapper.readTree(response.body())
            // A WebUI answers with a bare array of objects keyed by name, while OpenAI-style
            // answers wrap entries under data keyed by id. Entries without a string value are
            // dropped, and a missing data node yields an empty list.
            val entries = if (webUi) tree else tree.path("data")
            Listing.Models(entries.mapNotNull { it.path(if (webUi) "name" else "id").stringValue(null) })
        } catch (failure: Exception) {
            // Bad URIs, connection errors, timeouts and unparseable JSON all end up here.
            Listing.Failed(Unreachable.describe(url, failure, timeout))
        }
    }

    /**
     * The variable is used only if its workspace matches the provider's, which keeps one workspace
     * from reaching another's secret by id.
     */
    private fun secret(provider: ModelProvider): String? =
        provider.secretVariableId?.let { variables.findByIdOrNull(it) }
            ?.takeIf { it.workspaceId == provider.workspaceId }?.value?.ifBlank { null }

    private fun noKey(provider: ModelProvider) = "${provider.name} has no key set"

    /** A WebUI's user:password in its Basic form; a value already in that form is kept. */
    private fun basic(secret: String): String {
        val typed = secret.trim()
        // A trimmed secret with no colon that decodes from Base64 to text containing a colon is
        // taken as already encoded and kept. Anything else is encoded. For example, "admin:pw" has
        // a colon and is encoded, while its Base64 form decodes back to "admin:pw" and is passed
        // through unchanged.
        if (!typed.contains(':')) {
            val decoded = runCatching { String(Base64.getDecoder().decode(typed), Charsets.UTF_8) }.getOrNull()
            if (decoded != null && decoded.contains(':')) return typed
        }
        return Base64.getEncoder().encodeToString(typed.toByteArray(Charsets.UTF_8))
    }

    private sealed interface Got {
        data class Yes(val value: String) : Got
        data class No(val reason: String) : Got
    }

    /** A client-credentials token from the Entra authority, cached until a minute before it expires. */
    private fun entraToken(provider: ModelProvider): Got {
        // A blank tenant or client id counts as missing.
        val tenant = provider.tenantId?.trim()?.ifEmpty { null }
        val client = provider.clientId?.trim()?.ifEmpty { null }
        if (tenant == null || client == null) return Got.No("${provider.name} needs a tenant and a client id for Entra ID")
        val secret = secret(provider) ?: return Got.No("${provider.name} has no client secret set")
        val scope = provider.scope?.trim()?.ifEmpty { null } ?: DEFAULT_SCOPE
        // The secret is part of the cache key, so a changed variable value fetches a new token
        // instead of reusing one issued for the old secret.
        val key = listOf(tenant, client, scope, secret)
        tokens[key]?.takeIf { it.until.isAfter(Instant.now()) }?.let { return Got.Yes(it.value) }

        val url = "${properties.entraAuthority.trimEnd('/')}/${enc(tenant)}/oauth2/v2.0/token"
        connections.vet(url)?.let { return Got.No("The Entra ID authority cannot be called: $it") }
        // Each form value is URL-encoded, so a secret containing & or = cannot split the form.
        val form = "grant_type=client_credentials&client_id=${enc(client)}&client_secret=${enc(secret)}&scope=${enc(scope)}"
        val timeout = Duration.ofSeconds(properties.probeTimeoutSeconds)
        return try {
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(timeout)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form)).build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            // An unparseable body becomes null, so the refusal message falls back to the status
            // code.
            val tree = runCatching { mapper.readTree(response.body()) }.getOrNull()
            val token = tree?.path("access_token")?.stringValue(null)?.ifBlank { null }
            if (response.statusCode() !in 200..299 || token == null) {
                return Got.No("Entra ID refused a token for ${provider.name}: " +
                    (tree?.path("error_description")?.stringValue(null) ?: "answered ${response.statusCode()}"))
            }
            // With expires_in 3600 the token is kept until now plus 3540 seconds. A missing field
            // defaults to 3600. A lifetime of 60 or less is clamped to 0, so the token serves this
            // call only and is stale for the next.
            val seconds = tree.path("expires_in").asLong(DEFAULT_TOKEN_SECONDS)
            tokens[key] = Token(token, Instant.now().plusSeconds((seconds - EARLY_SECONDS).coerceAtLeast(0)))
            Got.Yes(token)
        } catch (failure: Exception) {
            Got.No(Unreachable.describe(url, failure, timeout))
        }
    }

    /**
     * UTF-8 form encoding, used for the form body and for the tenant path segment.
     */
    private fun enc(value: String) = URLEncoder.encode(value, Charsets.UTF_8)

    /** The error an answer carries, after ": ", or blank. */
    private fun detail(body: String): String = runCatching {
        val tree = mapper.readTree(body)
        // The first of detail, error and errors that is present and not null wins. A string is
        // kept as text, and an object or array as its JSON. The result is cut to 300 characters,
        // and a parse failure or blank result yields "".
        listOf("detail", "error", "errors").firstNotNullOfOrNull { field ->
            tree.path(field).takeIf { !it.isMissingNode && !it.isNull }?.let { if (it.isString) it.stringValue() else it.toString() }
        }
    }.getOrNull()?.takeIf { it.isNotBlank() }?.let { ": ${it.take(300)}" } ?: ""

    /**
     * EARLY_SECONDS is the margin taken off each token's lifetime, and DEFAULT_TOKEN_SECONDS
     * applies when the authority omits expires_in.
     */
    private companion object {
        const val UPSCALERS = "/sdapi/v1/upscalers"
        const val DEFAULT_SCOPE = "https://cognitiveservices.azure.com/.default"
        const val DEFAULT_TOKEN_SECONDS = 3600L
        const val EARLY_SECONDS = 60L
    }
}
