/*
 * Holds connection settings, with defaults for timeouts in seconds, link-local permission and the
 * Entra sign-in authority.
 */
package io.telrarel.orknux.connector.connection

import org.springframework.boot.context.properties.ConfigurationProperties

/**
 * When bound, fields take values from properties under orknux.connection; unset properties keep
 * these defaults.
 */
@ConfigurationProperties(prefix = "orknux.connection")
data class ConnectionProperties(
    val probeTimeoutSeconds: Long = 5,
    val allowLinkLocal: Boolean = false,
    val requestTimeoutSeconds: Long = 30,
    val entraAuthority: String = "https://login.microsoftonline.com",
    val mailTimeoutSeconds: Long = 20,
)
