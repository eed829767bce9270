/*
 * Maps daily usage totals per model onto the model_usage_day table, where the unique constraint on
 * model_id and day allows only one row per pair. The counters are vars that start at zero and can
 * be changed in place, while modelId and day are fixed once built.
 */
package io.telrarel.orknux.connector.model

import jakarta.persistence.Column
import jakarta.persistence.Entity
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id
import jakarta.persistence.Table
import jakarta.persistence.UniqueConstraint
import java.time.LocalDate

/**
 * One row of usage totals per model and day.
 */
@Entity
@Table(
    name = "model_usage_day",
    uniqueConstraints = [UniqueConstraint(columnNames = ["model_id", "day"])],
)
/**
 * id stays null until the row is inserted, because IDENTITY has the database assign it.
 */
class ModelUsageDay(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long? = null,

    @Column(name = "model_id", nullable = false)
    val modelId: Long,

    @Column(nullable = false)
    val day: LocalDate,

    @Column(nullable = false)
    var requests: Int = 0,

    @Column(name = "input_tokens", nullable = false)
    var inputTokens: Long = 0,

    @Column(name = "output_tokens", nullable = false)
    var outputTokens: Long = 0,

    @Column(name = "cached_tokens", nullable = false)
    var cachedTokens: Long = 0,

    @Column(name = "cache_write_tokens", nullable = false)
    var cacheWriteTokens: Long = 0,

    @Column(name = "latency_millis_total", nullable = false)
    var latencyMillisTotal: Long = 0,
)
