package io.telrarel.orknux.connector.connection

/** An open Socket Mode socket; closing it ends the connection. */
interface SlackSocket : AutoCloseable
