package io.telrarel.orknux.workflow.execution

import java.time.Duration
import kotlin.math.pow
import kotlin.random.Random

/** How often and how long the engine waits when retrying a node. */
data class RetryPolicy(

    /** The attempts allowed. */
    val attempts: Int,

    /** The wait before the first retry. */
    val backoff: Duration,

    /** What each wait is multiplied by over the last. [NO_GROWTH] keeps the wait constant. */
    val multiplier: Double = NO_GROWTH,

    /** The longest any single wait is allowed to be, no matter how far the multiplier carries it. */
    val maxWait: Duration = MAX_WAIT,

    /** The fraction of each wait that may be taken off at random. */
    val jitter: Double = NO_JITTER,

    /** An optional overall budget. */
    val budget: Duration? = null,
) {
    /** The smaller of [maxWait] and [MAX_WAIT]. */
    private val ceiling: Duration
        get() = if (maxWait < MAX_WAIT) maxWait else MAX_WAIT

    /**
     * The wait after `attemptsSpent` attempts: the backoff grown by the multiplier, capped at the ceiling.
     * A result too large to represent falls back to the ceiling.
     */
    fun waitAfter(attemptsSpent: Int): Duration {
        // A backoff at or above the ceiling makes every wait the ceiling, whatever the multiplier.
        if (backoff >= ceiling) return ceiling
        // A multiplier below one also gives a constant wait, never a shrinking one.
        if (multiplier <= NO_GROWTH) return backoff
        // Attempts zero and one both wait the plain backoff. With a 1s backoff and multiplier 2,
        // three attempts spent give 4000 ms.
        val millis = backoff.toMillis() * multiplier.pow((attemptsSpent - 1).coerceAtLeast(0))
        return when {
            !millis.isFinite() || millis >= ceiling.toMillis() -> ceiling
            else -> Duration.ofMillis(millis.toLong())
        }
    }

    /** The wait after `attemptsSpent` attempts, shortened by up to the configured share of itself. */
    fun waitAfter(attemptsSpent: Int, random: Random): Duration {
        val full = waitAfter(attemptsSpent)
        if (jitter <= NO_JITTER || full.isZero) return full
        // The draw is below one, so kept lies in (1 - jitter, 1]. Jitter 0.25 with a draw of 0.5
        // keeps 87.5%.
        val kept = 1.0 - jitter.coerceIn(0.0, FULL_JITTER) * random.nextDouble()
        return Duration.ofMillis((full.toMillis() * kept).toLong())
    }

    companion object {
        /** The default multiplier: every wait equals the backoff. */
        const val NO_GROWTH = 1.0

        /** No jitter: every wait is taken in full. */
        const val NO_JITTER = 0.0

        /** Every wait drawn at random from zero up to its full length. */
        const val FULL_JITTER = 1.0

        /** An hour. */
        val MAX_WAIT: Duration = Duration.ofHours(1)
    }
}
