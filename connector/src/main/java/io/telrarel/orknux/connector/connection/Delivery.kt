package io.telrarel.orknux.connector.connection

/**
 * Outcome of one deliver action. [Sent] = delivered to a channel,
 * [NotPossible] = the destination can't accept it, [Refused] = the
 * destination answered and said no.
 */
sealed interface Delivery {
    /**
     * ts is nullable, so a Sent result may carry none.
     */
    data class Sent(val channel: String, val ts: String?) : Delivery

    data class NotPossible(val reason: String) : Delivery

    data class Refused(val reason: String) : Delivery
}
