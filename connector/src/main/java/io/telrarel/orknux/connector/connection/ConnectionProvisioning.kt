/*
 * Copies a library connection into each workspace that lacks a connection of the same name, and
 * counts the copies.
 */
package io.telrarel.orknux.connector.connection

import org.springframework.stereotype.Component

/** Adds a library connection to the workspaces that exist. */
@Component
class ConnectionProvisioning(
    private val workspaces: WorkspaceDirectory,
    private val held: WorkspaceConnectionRepository,
) {
    /**
     * Saves a copy of [connection] in every workspace that holds no connection of that name yet,
     * in the caller's transaction. Returns how many copies were saved.
     */
    fun provisionToExistingWorkspaces(connection: Connection): Int =
        workspaces.workspaceIds().distinct()
            .filterNot { held.existsByWorkspaceIdAndName(it, connection.name) }
            .onEach {
                // distinct keeps a repeated workspace id from getting two copies. All existence
                // checks run before the first save, because filterNot builds the whole list first.
                // Each copy takes the library entry's id as connectionId, along with its other
                // fields.
                held.save(
                    WorkspaceConnection(
                        workspaceId = it, connectionId = connection.id, name = connection.name,
                        type = connection.type, url = connection.url, description = connection.description,
                    ),
                )
            }
            .size
}
