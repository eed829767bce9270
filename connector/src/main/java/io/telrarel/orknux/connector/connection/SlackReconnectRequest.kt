/*
 * Stores one reconnect generation per connection, keyed by connection id, and controls whether a
 * save inserts or merges.
 */
package io.telrarel.orknux.connector.connection

import jakarta.persistence.Column
import jakarta.persistence.Entity
import jakarta.persistence.Id
import jakarta.persistence.PostLoad
import jakarta.persistence.PostPersist
import jakarta.persistence.Table
import jakarta.persistence.Transient
import java.time.OffsetDateTime
import org.springframework.data.domain.Persistable

/**
 * A connection's reconnect generation. A freshly built row counts as new, so saving it inserts
 * (and fails on a row written meanwhile) rather than merging over it.
 */
@Entity
@Table(name = "slack_reconnect_requests")
class SlackReconnectRequest(
    @Id
    @Column(name = "connection_id")
    val connectionId: Long,

    @Column(nullable = false)
    var generation: Long,

    @Column(name = "requested_at", nullable = false)
    var requestedAt: OffsetDateTime,
) : Persistable<Long> {
    /**
     * Not a column; it is true only until the row is loaded or first stored.
     */
    @Transient
    private var fresh = true

    override fun getId(): Long = connectionId

    /**
     * Spring Data asks this to choose between insert and merge, so a second object for an existing
     * id fails instead of overwriting it.
     */
    override fun isNew(): Boolean = fresh

    @PostLoad
    @PostPersist
    private fun stored() {
        fresh = false
    }
}
