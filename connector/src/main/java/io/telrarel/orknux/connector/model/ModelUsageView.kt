package io.telrarel.orknux.connector.model

import java.math.BigDecimal
import java.time.LocalDate

/** The whole usage view of one model: KPIs for the selected window and the full chart series. */
data class ModelUsageView(
    val modelId: Long,
    val days: Int,
    val from: LocalDate,
    val to: LocalDate,
    val requests: Int,
    val inputTokens: Long,
    val outputTokens: Long,
    val cachedInputTokens: Long,
    val totalTokens: Long,
    val averageLatencyMillis: Double,
    /** The estimated cost of the window; may be null. */
    val costEstimate: BigDecimal?,
    /** This window compared with the one before; may be null. */
    val requestsChange: Double?,
    val tokensChange: Double?,
    val latencyChange: Double?,
    val series: List<ModelUsageDayView>,
    /** The start of the current token period — its own start, not [from], which the chart window sets. */
    val periodStart: LocalDate,
    /** The tokens counted inside the current token period. */
    val periodTokens: Long,
) {
    /**
     * Both counters must be zero; a window with requests but no tokens, or the reverse, is not
     * empty. 0L is needed because Kotlin won't compare a Long with an Int literal.
     */
    val empty get() = requests == 0 && totalTokens == 0L
}
