package io.telrarel.orknux.connector.connection

import org.springframework.stereotype.Component

/** Reads the credentials stored on a workspace connection; a blank value counts as none. */
@Component
class ConnectionCredentials {
    /** The connection's stored secret (for Slack, its bot token). */
    fun secretOf(connection: WorkspaceConnection): HeldCredential = HeldCredential(connection.secret?.ifBlank { null })

    /** The connection's stored user token. */
    fun userTokenOf(connection: WorkspaceConnection): HeldCredential = HeldCredential(connection.userToken?.ifBlank { null })
}

/** A stored credential, or null when none is held. */
data class HeldCredential(val credential: String?)
