package io.telrarel.orknux.connector.model

import java.time.Duration

/** How long to wait before repeating a rate-limited request that named no end. */
fun interface RateLimitBackoff {
    fun unsaid(): Duration

    companion object {
        /**
         * A five-second wait an implementation of unsaid may return.
         */
        val DEFAULT: Duration = Duration.ofSeconds(5)
    }
}
