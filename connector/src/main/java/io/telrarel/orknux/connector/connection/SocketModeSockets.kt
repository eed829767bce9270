package io.telrarel.orknux.connector.connection

import com.slack.api.bolt.App
import com.slack.api.bolt.AppConfig
import com.slack.api.bolt.socket_mode.SocketModeApp
import com.slack.api.socket_mode.SocketModeClient
import org.springframework.stereotype.Component

/** [SlackSockets] backed by the Java SDK's Socket Mode client. */
@Component
class SocketModeSockets(
    private val slackClients: SlackClients,
) : SlackSockets {

    override fun open(request: SlackSocketRequest): SlackSocket {
        val routed = slackClients.forSocketMode()
        // Held outside the try so that the failure path can close a socket that was already built.
        var socket: SocketModeApp? = null
        return try {
            val bolt = App(AppConfig.builder().singleTeamBotToken(request.botToken).slack(routed.slack).build())
            request.register(bolt)
            val opened = SocketModeApp(request.appToken, SocketModeClient.Backend.Tyrus, bolt)
            socket = opened
            // The client's `wss://` URI is only known once it connects, so it is resolved lazily.
            routed.routeAgainst { opened.client?.wssUri?.toString() }
            opened.startAsync()
            // Every inbound socket frame is reported back to the request.
            opened.client?.addWebSocketMessageListener { request.heard(it) }
            OpenSocket(opened, routed.slack)
        } catch (failed: Exception) {
            // Cleanup errors are swallowed so the original exception is the one rethrown; the
            // routed Slack client is closed too, since no OpenSocket takes it over.
            socket?.let { runCatching { it.close() } }
            runCatching { routed.slack.close() }
            throw failed
        }
    }
}
