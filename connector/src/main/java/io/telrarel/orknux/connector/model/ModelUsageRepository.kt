package io.telrarel.orknux.connector.model

import java.time.LocalDate

import org.springframework.data.jpa.repository.JpaRepository
import org.springframework.data.jpa.repository.Modifying
import org.springframework.data.jpa.repository.Query
import org.springframework.data.repository.query.Param

/**
 * A row exists only for a day that had one written, so the window finder may return fewer rows
 * than days; Between includes both ends.
 */
interface ModelUsageRepository : JpaRepository<ModelUsageDay, Long> {

    /** The recorded days of one model within a window, oldest first. */
    fun findByModelIdAndDayBetweenOrderByDayAsc(
        modelId: Long,
        from: LocalDate,
        to: LocalDate,
    ): List<ModelUsageDay>

    /** Reads one day of one model, if any. */
    fun findByModelIdAndDay(modelId: Long, day: LocalDate): ModelUsageDay?

    /**
     * Adds one completed call's usage to its day as a single atomic database statement: the counters
     * accumulate in place, so concurrent calls never lose an update.
     */
    @Modifying(flushAutomatically = true, clearAutomatically = true)
    @Query(
        value = """
            INSERT INTO model_usage_day (model_id, day, requests, input_tokens, output_tokens, cached_tokens, cache_write_tokens, latency_millis_total)
            VALUES (:modelId, :day, 1, :inputTokens, :outputTokens, :cachedTokens, :cacheWriteTokens, :millis)
            ON CONFLICT (model_id, day) DO UPDATE SET
                requests = model_usage_day.requests + 1,
                input_tokens = model_usage_day.input_tokens + excluded.input_tokens,
                output_tokens = model_usage_day.output_tokens + excluded.output_tokens,
                cached_tokens = model_usage_day.cached_tokens + excluded.cached_tokens,
                cache_write_tokens = model_usage_day.cache_write_tokens + excluded.cache_write_tokens,
                latency_millis_total = model_usage_day.latency_millis_total + excluded.latency_millis_total
        """,
        nativeQuery = true,
    )
    /**
     * ON CONFLICT needs a unique key on (model_id, day). Example: a row at requests 3, input 100
     * plus a 40-input-token call becomes requests 4, input 140. clearAutomatically detaches
     * entities loaded earlier in the context, so re-read them after this call.
     */
    fun addCall(
        @Param("modelId") modelId: Long,
        @Param("day") day: LocalDate,
        @Param("inputTokens") inputTokens: Long,
        @Param("outputTokens") outputTokens: Long,
        @Param("millis") millis: Long,
        @Param("cachedTokens") cachedTokens: Long = 0,
        @Param("cacheWriteTokens") cacheWriteTokens: Long = 0,
    ): Int
}
