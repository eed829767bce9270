/*
 * Lists the workspace ids found in connection copies or model providers.
 */
package io.telrarel.orknux.connector.connection

import jakarta.persistence.EntityManager
import org.springframework.stereotype.Component

/** The workspaces known from stored rows: those holding a connection or a model provider. */
@Component
class StoredWorkspaceDirectory(private val entities: EntityManager) : WorkspaceDirectory {
    /**
     * The union drops duplicates, so a workspace holding both appears once; the order is not
     * fixed.
     */
    override fun workspaceIds(): List<Long> =
        entities.createQuery(
            "select c.workspaceId from WorkspaceConnection c union select p.workspaceId from ModelProvider p",
            Long::class.javaObjectType,
        ).resultList
}
