package io.telrarel.orknux.connector.connection

import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class SlackReconnectRequestsTest(
    @Autowired private val requests: SlackReconnectRequests,
    @Autowired private val repository: SlackReconnectRequestRepository,
) {

    @BeforeEach
    fun clean() = repository.deleteAll()

    @Test
    fun `each request raises the connection's generation`() {
        assertEquals(listOf(1L, 2L, 1L), listOf(requests.request(5), requests.request(5), requests.request(6)))
        assertEquals(mapOf(5L to 2L, 6L to 1L), requests.generations())
    }

    @Test
    fun `two racing first requests both count`() {
        val pool = Executors.newFixedThreadPool(2)
        try {
            (100L..119L).forEach { id ->
                val start = CyclicBarrier(2)
                val answers = List(2) { pool.submit<Long> { start.await(10, TimeUnit.SECONDS); requests.request(id) } }
                    .map { it.get(30, TimeUnit.SECONDS) }
                assertEquals(2L, answers.max(), "connection $id")
            }
            assertEquals((100L..119L).associateWith { 2L }, requests.generations())
        } finally {
            pool.shutdownNow()
        }
    }
}
