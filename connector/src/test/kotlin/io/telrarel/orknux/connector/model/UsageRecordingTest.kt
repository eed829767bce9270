package io.telrarel.orknux.connector.model

import java.time.LocalDate
import kotlin.random.Random
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class UsageRecordingTest(
    @Autowired private val recorder: ModelUsageRecorder,
    @Autowired private val usage: ModelUsageRepository,
) {
    @Test
    fun `two calls on one model and day add up in one row`() {
        val modelId = Random.nextLong(1_000_000, Long.MAX_VALUE)
        recorder.record(modelId, inputTokens = 20, outputTokens = 5, millis = 100)
        recorder.record(modelId, inputTokens = 30, outputTokens = 7, millis = 200, cachedTokens = 4)

        val today = LocalDate.now()
        val rows = usage.findByModelIdAndDayBetweenOrderByDayAsc(modelId, today.minusDays(1), today.plusDays(1))
        assertEquals(1, rows.size)
        with(rows.single()) {
            assertEquals(2, requests)
            assertEquals(50, inputTokens)
            assertEquals(12, outputTokens)
            assertEquals(4, cachedTokens)
            assertEquals(300, latencyMillisTotal)
        }
    }
}
