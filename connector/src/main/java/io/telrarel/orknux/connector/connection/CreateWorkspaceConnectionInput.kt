package io.telrarel.orknux.connector.connection

/** Input for creating a connection in a workspace. */
data class CreateWorkspaceConnectionInput(
    val workspaceId: Long,
    val name: String,
    val type: ConnectionType,
    val pluginType: String? = null,
    val url: String? = null,
    val description: String? = null,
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
    val grantNewAgents: Boolean? = null,
)
