package io.telrarel.orknux.connector.connection

/** A kind of incoming event a connection can deliver. */
enum class IncomingAction { MENTION, MESSAGE, REPLY }
