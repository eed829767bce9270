package io.telrarel.orknux.connector.connection

/** An SMTP server that mail is sent through. */
data class SmtpServer(
    val host: String,
    val port: Int,
    val username: String?,
    val password: String?,
    val from: String,
    val security: MailSecurity,
)
