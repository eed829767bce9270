/*
 * Holds either a value or a failure reason as its outcome.
 */
package io.telrarel.orknux.connector.connection

sealed interface McpAnswer<out T> {
    data class Got<T>(val value: T) : McpAnswer<T>
    /**
     * Because T is out and this is Nothing, one Failed fits any McpAnswer type.
     */
    data class Failed(val reason: String) : McpAnswer<Nothing>
}
