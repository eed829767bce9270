package io.telrarel.orknux.connector.connection

/** Input for creating or updating a library connection. */
data class ConnectionInput(
    val name: String,
    val type: ConnectionType,
    val url: String? = null,
    val description: String? = null,
    /** When true, a created connection is also added to every existing workspace. */
    val addToExistingWorkspaces: Boolean? = null,
)
