@file:JvmName("ConnectionServiceKt")

package io.telrarel.orknux.connector.connection

import io.telrarel.orknux.connector.Addresses

/** Maximum length of a stored description. */
const val DESCRIPTION_LENGTH = 500

/**
 * The URL a connection row carries: a Slack provider always records the fixed Slack API endpoint,
 * whatever url arrived with it; any other type gets its url shaped by [typedUrl].
 */
internal fun slackAwareUrl(input: ConnectionInput): String =
    if (input.type == ConnectionType.SLACK) "https://slack.com/api" else typedUrl(input.type, input.url)

/**
 * A connection's url, canonicalised to the shape its type travels as: an SMTP url is a host, so it
 * is only trimmed; every other type gets a scheme via [Addresses.withScheme].
 */
fun typedUrl(type: ConnectionType, url: String?): String =
    if (type == ConnectionType.SMTP) {
        (url ?: "").trim()
    } else {
        // A null url is passed on as an empty string. Create and update reject the result only
        // when it comes back empty.
        Addresses.withScheme(url ?: "")
    }

/** The description as the stores hold it: trimmed, bounded, an empty one kept as absence. */
fun described(description: String?): String? =
    description?.trim()?.take(DESCRIPTION_LENGTH)?.ifEmpty { null }
