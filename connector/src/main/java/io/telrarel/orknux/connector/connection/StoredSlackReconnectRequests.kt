/*
 * Keeps one reconnect generation per Slack connection: request bumps the stored row or inserts
 * generation 1, and generations reports every stored row. Each write runs in its own transaction,
 * and a failed insert from a concurrent writer falls back to a second bump.
 */
package io.telrarel.orknux.connector.connection

import java.time.OffsetDateTime
import org.springframework.dao.DataIntegrityViolationException
import org.springframework.stereotype.Component
import org.springframework.transaction.PlatformTransactionManager
import org.springframework.transaction.support.TransactionTemplate

/** Durable reconnect requests for Slack connections. */
@Component
class StoredSlackReconnectRequests(
    private val repository: SlackReconnectRequestRepository,
    transactionManager: PlatformTransactionManager,
) : SlackReconnectRequests {
    private val transactions = TransactionTemplate(transactionManager)

    override fun generations(): Map<Long, Long> =
        repository.findAll().associate { it.connectionId to it.generation }

    override fun request(connectionId: Long): Long {
        val at = OffsetDateTime.now()
        val bumped = transactions.execute { repository.bump(connectionId, at) } ?: 0
        // A bump result of 0, or null from the template, means no row was updated, so a first row
        // is inserted.
        if (bumped == 0) {
            try {
                transactions.execute { repository.saveAndFlush(SlackReconnectRequest(connectionId, generation = 1, requestedAt = at)) }!!
            } catch (concurrent: DataIntegrityViolationException) {
                // The row was created concurrently by another writer; bump that row instead.
                transactions.execute { repository.bump(connectionId, at) }!!
            }
        }
        // Read back after the writes and outside any transaction; if no row is found, 1 is
        // returned.
        return repository.findById(connectionId).map { it.generation }.orElse(1L)
    }
}
