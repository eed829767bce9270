package io.telrarel.orknux.connector.connection

/** Sends a message through, or checks, an [SmtpServer]. */
interface MailTransport {
    /**
     * The server is passed per call, so one transport serves many servers.
     */
    fun deliver(server: SmtpServer, message: MailMessage): MailDelivery
    fun check(server: SmtpServer): CheckResult
}
