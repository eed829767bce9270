/*
 * Results of a Slack read: the answered JSON, a refusal that may keep the JSON, or a reason it
 * could not run.
 */
package io.telrarel.orknux.connector.connection

import tools.jackson.databind.JsonNode

/** What a Slack read method answered. */
sealed interface SlackRead {
    data class Answered(val json: JsonNode) : SlackRead
    data class Refused(val reason: String, val json: JsonNode? = null) : SlackRead
    data class NotPossible(val reason: String) : SlackRead
}
