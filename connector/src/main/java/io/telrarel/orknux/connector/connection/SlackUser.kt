package io.telrarel.orknux.connector.connection

/**
 * What a Slack connection can say about one user.
 */
sealed interface SlackUser {
    /**
     * Only the handle is required; real and display names are nullable, so callers need a
     * fallback.
     */
    data class Found(
        val id: String,
        /** The user's `@handle`. */
        val name: String,
        val realName: String?,
        val displayName: String?,
        /** Whether the user is a bot. */
        val bot: Boolean,
    ) : SlackUser

    /** The lookup was not possible. */
    data class NotPossible(val reason: String) : SlackUser

    /** Slack answered, and the answer was no. */
    data class Refused(val reason: String) : SlackUser
}
