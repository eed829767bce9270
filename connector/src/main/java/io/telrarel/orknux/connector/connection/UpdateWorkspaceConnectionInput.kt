/*
 * Holds the input for updating a workspace connection, where every field is nullable and defaults
 * to null, so a caller can set any subset.
 */
package io.telrarel.orknux.connector.connection

/**
 * Secret, app token and user token each sit beside a matching variable id field.
 */
data class UpdateWorkspaceConnectionInput(
    val name: String? = null,
    val type: ConnectionType? = null,
    val pluginType: String? = null,
    val url: String? = null,
    val description: String? = null,
    val urlOverride: String? = null,
    val grantNewAgents: Boolean? = null,
    val authType: AuthType? = null,
    val secret: String? = null,
    val secretVariableId: Long? = null,
    val appToken: String? = null,
    val appTokenVariableId: Long? = null,
    val userToken: String? = null,
    val userTokenVariableId: Long? = null,
    val smtpPort: Int? = null,
    val smtpUsername: String? = null,
    val smtpFrom: String? = null,
    val smtpSecurity: MailSecurity? = null,
    val headers: List<HttpHeaderInput>? = null,
)
