package io.telrarel.orknux.connector.connection

/** What a connection talks to. */
enum class ConnectionType { SLACK, SMTP }
