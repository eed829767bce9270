/*
 * Picks proxies for outgoing calls from the JVM's default proxy selector, either per address or
 * built into an HTTP client.
 */
package io.telrarel.orknux.connector.proxy

import java.net.Proxy
import java.net.ProxySelector
import java.net.URI
import java.net.http.HttpClient
import org.springframework.stereotype.Component

/** Carries outgoing calls on the installation's proxy (the JVM's proxy settings). */
@Component
class ProxyRouter {
    /**
     * Captured once at construction; a default selector set later is not seen.
     */
    private val selector: ProxySelector = ProxySelector.getDefault()

    /** A fresh client builder that routes through the installation's proxy. */
    fun builder(): HttpClient.Builder = HttpClient.newBuilder().proxy(selector)

    /** The proxy a call to [uri] goes through; [Proxy.NO_PROXY] for a direct one. */
    fun proxyFor(uri: URI): Proxy = selector.select(uri).firstOrNull() ?: Proxy.NO_PROXY
}
