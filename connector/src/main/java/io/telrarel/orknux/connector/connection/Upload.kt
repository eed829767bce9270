/*
 * Three results of sending a file to Slack: hosted with an optional id and link, not possible, or
 * refused.
 */
package io.telrarel.orknux.connector.connection

/** What became of a file sent to Slack. */
sealed interface Upload {
    data class Hosted(val fileId: String?, val permalink: String?) : Upload
    data class NotPossible(val reason: String) : Upload
    data class Refused(val reason: String) : Upload
}
