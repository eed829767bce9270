/*
 * Copies a saved connection's fields into a read-only view.
 */
package io.telrarel.orknux.connector.connection

/** A library connection as the Connections screen shows it. */
data class ConnectionView(
    val id: Long,
    val name: String,
    val type: ConnectionType,
    val url: String,
    val description: String?,
) {
    /**
     * The !! throws NullPointerException for a connection without an id, such as one not yet
     * persisted.
     */
    constructor(connection: Connection) : this(
        connection.id!!, connection.name, connection.type, connection.url, connection.description,
    )
}
