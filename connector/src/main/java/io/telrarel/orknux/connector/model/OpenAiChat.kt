package io.telrarel.orknux.connector.model

import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

/**
 * Waits on the future [ask] returns, through the clients' [ModelClients.again].
 * While waiting, [hangup] may cancel the future; a cancelled wait gives null.
 * A failed future throws its cause.
 */
internal fun <T> ModelClients.awaited(
    hangup: Hangup?,
    ask: () -> CompletableFuture<T>,
): T? =
    try {
        again {
            val asked = ask()
            // A hangup cancels this future; get then throws CancellationException, which becomes
            // null below.
            hangup?.holding { asked.cancel(true) }
            try {
                asked.get()
            } catch (failed: ExecutionException) {
                // Unwrapped so callers see the real failure, not the ExecutionException wrapper.
                throw failed.cause ?: failed
            } finally {
                hangup?.letGo()
            }
        }
    } catch (cancelled: CancellationException) {
        null
    }
