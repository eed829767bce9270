/*
 * Holds one outgoing mail; cc defaults to empty and replyTo to null.
 */
package io.telrarel.orknux.connector.connection

data class MailMessage(
    val to: List<String>,
    val subject: String,
    val body: String,
    val cc: List<String> = emptyList(),
    val replyTo: String? = null,
)
