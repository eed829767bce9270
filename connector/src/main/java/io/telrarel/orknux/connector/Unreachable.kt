/*
 * Turns a failed connection attempt into a one-line message naming the host and the kind of
 * failure.
 */
package io.telrarel.orknux.connector

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.UnknownHostException
import java.net.http.HttpTimeoutException
import java.time.Duration
import javax.net.ssl.SSLException

/** Says in one line why an address could not be reached. */
object Unreachable {

    fun describe(address: String, failure: Throwable, timeout: Duration? = null): String {
        // Falls back to the raw address when it does not parse as a URI or has no host part.
        val where = runCatching { URI(address).host }.getOrNull() ?: address
        // Clients wrap the I/O failure, so the first cause of a known kind decides.
        for (cause in generateSequence(failure) { it.cause }.take(16)) {
            when (cause) {
                is HttpTimeoutException, is SocketTimeoutException ->
                    return "$where did not answer" + (timeout?.let { " within ${it.toSeconds()} s" } ?: " in time")
                is ConnectException -> return "$where refused the connection, or nothing listens there"
                is UnknownHostException -> return "$where is not a known host"
                is SSLException -> return "A secure connection to $where could not be made: ${cause.message}"
            }
        }
        // For example, a bare IOException with no message reads "host could not be reached:
        // IOException".
        return "$where could not be reached: ${failure.message?.takeIf { it.isNotBlank() } ?: failure.javaClass.simpleName}"
    }
}
