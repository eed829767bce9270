/*
 * Stores and loads secret variables by their generated id.
 */
package io.telrarel.orknux.connector.model

import org.springframework.data.jpa.repository.JpaRepository

interface SecretVariableRepository : JpaRepository<SecretVariable, Long>
