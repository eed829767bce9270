/*
 * Three outcomes of one mail delivery: sent with an optional message id, not possible, or refused.
 */
package io.telrarel.orknux.connector.connection

/** Outcome of one mail delivery. */
sealed interface MailDelivery {
    data class Sent(val messageId: String?) : MailDelivery

    data class NotPossible(val reason: String) : MailDelivery

    data class Refused(val reason: String) : MailDelivery
}
