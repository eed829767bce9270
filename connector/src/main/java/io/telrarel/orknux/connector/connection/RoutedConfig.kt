/*
 * Gives a Slack client the proxy that the installation's routing picks for its socket's target.
 * The proxy is worked out each time it is read, not fixed when the config is built.
 */
package io.telrarel.orknux.connector.connection

import com.slack.api.SlackConfig
import io.telrarel.orknux.connector.proxy.ProxyRouter
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI

/** A [SlackConfig] whose proxy is the one [ProxyRouter] routes the socket's target through. */
class RoutedConfig(private val proxies: ProxyRouter) : SlackConfig() {
    // Nullable: the super constructor may read the proxy before this field is set.
    @Volatile
    private var target: (() -> String?)? = null

    fun setTarget(wssUri: () -> String?) {
        // The supplier is read on every proxy lookup, so it may name a target that is known only
        // later.
        target = wssUri
    }

    /** The proxy address for the socket's target (or the methods endpoint before it is known); null when direct. */
    override fun getProxyUrl(): String? {
        // A null target falls back to the methods endpoint; with neither set, the client goes
        // direct.
        val aim = target?.invoke() ?: methodsEndpointUrlPrefix ?: return null
        // Socket schemes become HTTP ones so the selector treats the target like a web call: a wss
        // target is looked up as https.
        val uri = URI(aim.replaceFirst(Regex("^wss:"), "https:").replaceFirst(Regex("^ws:"), "http:"))
        val proxy = proxies.proxyFor(uri)
        if (proxy.type() == Proxy.Type.DIRECT) return null
        val address = proxy.address() as? InetSocketAddress ?: return null
        return "http://${address.hostString}:${address.port}"
    }
}
