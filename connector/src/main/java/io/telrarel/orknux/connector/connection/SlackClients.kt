/*
 * Builds the Slack clients. One Web API client is made once and shared, and each Socket Mode
 * socket gets its own proxy-routed client; both call the configured methods endpoint.
 */
package io.telrarel.orknux.connector.connection

import com.slack.api.Slack
import com.slack.api.SlackConfig
import io.telrarel.orknux.connector.proxy.ProxyRouter
import jakarta.annotation.PreDestroy
import org.springframework.beans.factory.annotation.Value
import org.springframework.stereotype.Component

/** The Slack clients: one shared for the Web API, and a routed one per Socket Mode socket. */
@Component
class SlackClients(
    /** Where Slack's methods are called; it ends with `/`. */
    @Value("\${orknux.slack.methods-url:https://slack.com/api/}") private val methodsUrl: String,
    private val proxies: ProxyRouter,
) {
    val webApi: Slack = Slack.getInstance(SlackConfig().also { it.methodsEndpointUrlPrefix = methodsUrl })

    /** A new Slack client whose proxy follows the socket it opens; the caller closes it. */
    fun forSocketMode(): SocketModeSlack {
        // Each socket gets a fresh config, since the config's proxy follows that socket's own
        // target.
        val config = RoutedConfig(proxies).also { it.methodsEndpointUrlPrefix = methodsUrl }
        return SocketModeSlack(Slack.getInstance(config), config)
    }

    /**
     * Only the shared client is closed here; socket clients are the caller's to close.
     */
    @PreDestroy
    fun close() = webApi.close()
}
