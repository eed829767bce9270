/*
 * Reads and changes reconnect generations, with a bulk increment that needs no loaded row.
 */
package io.telrarel.orknux.connector.connection

import java.time.OffsetDateTime
import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.data.jpa.repository.Modifying
import org.springframework.data.jpa.repository.Query

interface SlackReconnectRequestRepository : JpaRepository<SlackReconnectRequest, Long> {

    /** Raises the connection's generation by one; the count of rows changed (0 when none exists). */
    @Modifying
    @Query(
        "update SlackReconnectRequest r set r.generation = r.generation + 1, r.requestedAt = :at " +
            "where r.connectionId = :connectionId",
    )
    /**
     * Runs as one update statement in the database, so entities already loaded do not see the
     * change; a return of 0 means the row is absent.
     */
    fun bump(connectionId: Long, at: OffsetDateTime): Int
}
