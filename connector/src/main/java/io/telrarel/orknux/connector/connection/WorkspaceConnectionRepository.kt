/*
 * Looks up workspace copies of connections.
 */
package io.telrarel.orknux.connector.connection

import org.springframework.data.jpa.repository.JpaRepository

interface WorkspaceConnectionRepository : JpaRepository<WorkspaceConnection, Long> {

    /**
     * Returns every copy made from one library entry.
     */
    fun findByConnectionId(connectionId: Long): List<WorkspaceConnection>

    /**
     * Tells whether a workspace already uses a name.
     */
    fun existsByWorkspaceIdAndName(workspaceId: Long, name: String): Boolean
}
