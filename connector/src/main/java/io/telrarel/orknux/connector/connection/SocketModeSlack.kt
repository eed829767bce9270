package io.telrarel.orknux.connector.connection

import com.slack.api.Slack

/**
 * The [Slack] client behind a Socket Mode connection, together with the routing config
 * that decides where its connections go.
 */
class SocketModeSlack(
    val slack: Slack,
    private val config: RoutedConfig,
) {
    /** Routes the client towards the URI [wssUri] supplies. */
    fun routeAgainst(wssUri: () -> String?) = config.setTarget(wssUri)
}
