package io.telrarel.orknux.connector.connection

/** How a mail connection is secured on the wire. */
enum class MailSecurity { NONE, STARTTLS, TLS }
