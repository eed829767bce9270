/*
 * Ties a Socket Mode app to the Slack client it runs on, so that one close ends both.
 */
package io.telrarel.orknux.connector.connection

import com.slack.api.Slack
import com.slack.api.bolt.socket_mode.SocketModeApp

/** A socket opened through a Bolt Socket Mode app on its own routed Slack client. */
class OpenSocket(private val app: SocketModeApp, private val slack: Slack) : SlackSocket {
    override fun close() {
        // Each close is caught on its own, so a failing app close still closes the client.
        runCatching { app.close() }
        runCatching { slack.close() }
    }
}
