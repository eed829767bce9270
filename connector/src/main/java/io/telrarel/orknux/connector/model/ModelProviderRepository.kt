/*
 * Spring Data JPA derives each declared query from its method name, and every declared query
 * filters by workspace id.
 */
package io.telrarel.orknux.connector.model

import org.springframework.data.domain.Sort
import org.springframework.data.jpa.repository.JpaRepository

interface ModelProviderRepository : JpaRepository<ModelProvider, Long> {

  fun findByWorkspaceId(workspaceId: Long, sort: Sort): List<ModelProvider>

  /**
   * Returns null when that workspace has no provider with this name.
   */
  fun findByWorkspaceIdAndName(workspaceId: Long, name: String): ModelProvider?

  fun findByWorkspaceIdAndSecretVariableId(workspaceId: Long, secretVariableId: Long): List<ModelProvider>
}
