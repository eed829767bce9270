/*
 * Opens a Socket Mode socket from tokens and handlers.
 */
package io.telrarel.orknux.connector.connection

/** Opens Slack Socket Mode sockets. */
interface SlackSockets {
    fun open(request: SlackSocketRequest): SlackSocket
}
