/*
 * Checks the wait that RetryPolicy.waitAfter computes: backoff times the multiplier per attempt
 * after the first, less a jitter share drawn from the Random it is given, floored at the backoff
 * and capped at maxWait and at one hour. A Random fixed at one half makes the jitter exact.
 */
package io.telrarel.orknux.workflow.execution

import java.time.Duration
import kotlin.random.Random
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RetryPolicyTest {
    /** Always draws one half. */
    private val half = object : Random() {
        override fun nextBits(bitCount: Int) = 0
        override fun nextDouble() = 0.5
    }

    private val second = Duration.ofSeconds(1)

    @Test
    fun `waits grow by the multiplier, and jitter takes off its drawn share`() {
        val policy = RetryPolicy(attempts = 5, backoff = second, multiplier = 2.0, jitter = 0.25)
        // Without a Random, 1 s times 2 to the power 3 - 1 gives 4000 ms.
        assertEquals(Duration.ofMillis(4000), policy.waitAfter(3))
        // Jitter 0.25 times the drawn 0.5 takes 12.5 percent off, so 4000 becomes 3500.
        assertEquals(Duration.ofMillis(3500), policy.waitAfter(3, half))
        // With no jitter the drawn value changes nothing.
        assertEquals(Duration.ofMillis(4000), policy.copy(jitter = 0.0).waitAfter(3, half))
    }

    @Test
    fun `attempts zero and one wait the backoff, and a multiplier below one never shrinks it`() {
        val policy = RetryPolicy(attempts = 5, backoff = second, multiplier = 2.0)
        assertEquals(second, policy.waitAfter(0))
        assertEquals(second, policy.waitAfter(1))
        // Multiplier 0.5 at attempt 4 would give 125 ms, but the wait never falls below the
        // backoff.
        assertEquals(second, policy.copy(multiplier = 0.5).waitAfter(4))
    }

    @Test
    fun `waits are capped at maxWait and at an hour, even past what a double holds`() {
        val policy = RetryPolicy(attempts = 5, backoff = second, multiplier = 2.0, maxWait = Duration.ofSeconds(10))
        // Attempt 6 would give 32 s, which is capped at 10 s.
        assertEquals(Duration.ofSeconds(10), policy.waitAfter(6))
        // The cap applies even when the backoff alone, one minute, is already longer.
        assertEquals(Duration.ofSeconds(10), policy.copy(backoff = Duration.ofMinutes(1)).waitAfter(1))
        // 2 to the power 4999 does not fit in a double; the wait is still capped at one hour,
        // below the one-day maxWait.
        assertEquals(Duration.ofHours(1), policy.copy(maxWait = Duration.ofDays(1)).waitAfter(5000))
    }
}
