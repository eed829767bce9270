/*
 * Three results of a Slack file download: the bytes with their type and the file's JSON, a
 * refusal, or a reason it could not be done.
 */
package io.telrarel.orknux.connector.connection

import tools.jackson.databind.JsonNode

/** What came of downloading a Slack file. */
sealed interface SlackDownload {
    class Fetched(val bytes: ByteArray, val mimetype: String?, val file: JsonNode) : SlackDownload
    data class Refused(val reason: String) : SlackDownload
    data class NotPossible(val reason: String) : SlackDownload
}
