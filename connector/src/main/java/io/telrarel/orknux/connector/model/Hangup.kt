package io.telrarel.orknux.connector.model

/**
 * Ends a conversation once, running the close it holds, however the ending
 * is asked for.
 */
class Hangup {
    private val lock = Any()
    private var gone = false
    private var close: (() -> Unit)? = null

    /** True once the conversation was ended, however it came to an end. */
    val hungUp: Boolean get() = synchronized(lock) { gone }

    private var expected = false

    /**
     * True only when the conversation was ended through [hangUpOrdinarily];
     * false when it was ended through [hangUp] or has not ended.
     */
    val ordinary: Boolean get() = synchronized(lock) { gone && expected }

    /**
     * Holds the close that ends the conversation, running it at once if the
     * conversation had already ended before the close was known.
     */
    fun holding(close: () -> Unit) {
        val already = synchronized(lock) {
            this.close = close
            gone
        }
        // The end already happened without a close to run, so it runs here, with failures
        // swallowed.
        if (already) runCatching { close() }
    }

    /** Lets the close go, with nothing left to end. */
    fun letGo() = synchronized(lock) { close = null }

    /** Ends the conversation early. */
    fun hangUp() = end(ordinary = false)

    /** Ends a conversation that came to an end on its own. */
    fun hangUpOrdinarily() = end(ordinary = true)

    private fun end(ordinary: Boolean) {
        val held = synchronized(lock) {
            // Only the first end counts; a later one, of either kind, changes nothing and runs
            // nothing.
            if (gone) return
            gone = true
            expected = ordinary
            // The close is taken out under the lock, so it runs at most once, and then runs
            // outside the lock.
            close.also { close = null }
        }
        held?.runCatching { invoke() }
    }
}
