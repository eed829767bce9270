/*
 * Makes OpenAI SDK clients for a provider and retries calls that were refused for rate. Each
 * client is sent through the proxy chosen for the provider's API base. Azure providers get legacy
 * deployment paths on the main client and the unified path on the responses client, while others
 * use their OpenAI-compatible base. Callers wrap each SDK call in again, which sleeps between
 * tries on the calling thread.
 */
package io.telrarel.orknux.connector.model

import com.openai.azure.AzureOpenAIServiceVersion
import com.openai.azure.AzureUrlPathMode
import com.openai.client.OpenAIClient
import com.openai.client.okhttp.OpenAIOkHttpClient
import com.openai.credential.Credential
import com.openai.errors.RateLimitException
import io.telrarel.orknux.connector.proxy.ProxyRouter
import java.net.URI
import java.time.Duration
import org.springframework.stereotype.Component

/**
 * Builds the SDK clients for a provider, carried on the installation's proxy, and repeats calls
 * the provider turned away for their rate.
 */
@Component
class ModelClients(
    private val proxies: ProxyRouter,
    private val backoff: RateLimitBackoff = RateLimitBackoff { RateLimitBackoff.DEFAULT },
) {

    /**
     * Runs [call], and after a 429 waits as long as the provider said (or [RateLimitBackoff.unsaid])
     * and runs it again, at most [TRIES] times in all. Any other failure passes through untouched.
     */
    fun <T> again(call: () -> T): T {
        // Counts failed tries: with TRIES at 3 the call runs at most three times, and the third
        // 429 is rethrown.
        var tried = 0
        while (true) {
            try {
                return call()
            } catch (limited: RateLimitException) {
                if (++tried >= TRIES) throw limited
                // Blocks the current thread for the wait; an interrupt throws out of the loop.
                Thread.sleep(waitAfter(limited).toMillis())
            }
        }
    }

    /** A client on the provider's deployment-style paths for Azure, its OpenAI base otherwise. */
    fun clientFor(provider: ModelProvider, credential: Credential): OpenAIClient =
        if (provider.type == ProviderType.AZURE_OPENAI) {
            // Azure's legacy mode builds paths from the bare endpoint, so only the trailing slash
            // is cut; a blank api version sets no version.
            builder(provider, credential, provider.endpoint.trimEnd('/'))
                .azureUrlPathMode(AzureUrlPathMode.LEGACY)
                .apply { provider.apiVersion?.ifBlank { null }?.let { azureServiceVersion(AzureOpenAIServiceVersion.fromString(it)) } }
                .build()
        } else {
            builder(provider, credential, provider.openAiBase()).build()
        }

    /** A client on the provider's OpenAI base, Azure's unified `/openai/v1` included, which serves `/videos`. */
    fun responsesClientFor(provider: ModelProvider, credential: Credential): OpenAIClient =
        builder(provider, credential, provider.openAiBase())
            .apply { if (provider.type == ProviderType.AZURE_OPENAI) azureUrlPathMode(AzureUrlPathMode.UNIFIED) }
            .build()

    // The proxy is always picked from the OpenAI base, whatever base the client calls; both share
    // the endpoint's host.
    private fun builder(provider: ModelProvider, credential: Credential, base: String) =
        OpenAIOkHttpClient.builder()
            .baseUrl(base)
            .credential(credential)
            .proxy(proxies.proxyFor(URI(provider.openAiBase())))

    /** The wait the answer names in retry-after-ms or retry-after (seconds), or else the unsaid one. */
    private fun waitAfter(limited: RateLimitException): Duration {
        val headers = limited.headers()
        // A retry-after-ms of 1500.7 waits 1500 ms, and a negative value waits zero.
        headers.values("retry-after-ms").firstOrNull()?.trim()?.toDoubleOrNull()
            ?.let { return Duration.ofMillis(it.toLong().coerceAtLeast(0)) }
        // Seconds may be fractional, so 2.5 waits 2500 ms; a date form does not parse and falls
        // through to the unsaid wait.
        headers.values("retry-after").firstOrNull()?.trim()?.toDoubleOrNull()
            ?.let { return Duration.ofMillis((it * 1000).toLong().coerceAtLeast(0)) }
        return backoff.unsaid()
    }

    private companion object {
        const val TRIES = 3
    }
}
