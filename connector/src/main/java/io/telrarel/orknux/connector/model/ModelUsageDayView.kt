package io.telrarel.orknux.connector.model

import java.time.LocalDate

/** Request and token totals for one day. */
data class ModelUsageDayView(
    val day: LocalDate,
    val requests: Int,
    val tokens: Long,
)
