package io.telrarel.orknux.connector.connection

/** A created connection and the number of workspaces it was added to. */
data class CreatedConnectionView(
    val connection: ConnectionView,
    val addedToWorkspaces: Int,
)
