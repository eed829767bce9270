/*
 * Reads every connection's reconnect generation and raises one on request.
 */
package io.telrarel.orknux.connector.connection

/** Per-connection reconnect generations for Slack sockets. */
interface SlackReconnectRequests {
    /**
     * Keyed by connection id.
     */
    fun generations(): Map<Long, Long>

    /** Asks the connection's socket to reconnect; returns the new generation. */
    fun request(connectionId: Long): Long
}
