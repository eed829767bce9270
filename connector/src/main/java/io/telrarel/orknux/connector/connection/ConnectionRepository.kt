/*
 * Spring Data JPA repository for Connection rows keyed by Long ids, adding lookup by name and
 * paged listing.
 */
package io.telrarel.orknux.connector.connection

import org.springframework.data.domain.Page
import org.springframework.data.domain.Pageable
import org.springframework.data.jpa.repository.JpaRepository

interface ConnectionRepository : JpaRepository<Connection, Long> {

    /**
     * Returns null when no row has this name, so the service can reject duplicate names on create
     * and rename.
     */
    fun findByName(name: String): Connection?

    /** Admin listing, one page at a time. */
    override fun findAll(pageable: Pageable): Page<Connection>
}
