package io.telrarel.orknux.connector.model

import java.time.Clock
import java.time.LocalDate

import org.springframework.stereotype.Service
import org.springframework.transaction.annotation.Propagation
import org.springframework.transaction.annotation.Transactional

/**
 * Posts model usage as a single atomic SQL upsert — the counters accumulate in the database, so
 * concurrent LLM calls never read-modify-write the same daily row and never lose an increment.
 *
 * It runs in its own `REQUIRES_NEW` transaction, so the count is committed independently of the
 * caller's transaction and survives that transaction rolling back.
 */
@Service
class ModelUsageRecorder(
    private val usage: ModelUsageRepository,
    private val clock: Clock = Clock.systemDefaultZone(),
) {

    /**
     * The caller's transaction is suspended while this runs, and the upsert commits before
     * returning.
     */
    @Transactional(propagation = Propagation.REQUIRES_NEW)
    fun record(
        modelId: Long,
        inputTokens: Long,
        outputTokens: Long,
        millis: Long,
        cachedTokens: Long = 0,
        cacheWriteTokens: Long = 0,
    ) {
        // The day comes from the injected clock's zone, so calls at 23:59 and 00:01 land on two
        // rows; a fixed Clock pins the day.
        usage.addCall(modelId, LocalDate.now(clock), inputTokens, outputTokens, millis, cachedTokens, cacheWriteTokens)
    }
}
