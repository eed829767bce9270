/*
 * Holds three optional throttle settings, each null unless given.
 */
package io.telrarel.orknux.connector.model

data class ModelThrottleInput(
    val throttleTokensPerSecond: Long? = null,
    val throttleRequestsPerSecond: Double? = null,
    val acceptRetryAfter: Boolean? = null,
)
