package io.telrarel.orknux.connector.connection

import java.util.Base64

/** What a send or health probe needs to know about one endpoint. */
data class ConnectionTarget(
    val url: String,
    /** How [secret] is presented to the endpoint. */
    val authType: AuthType,
    /** The credential for this endpoint -- `null` where none is stored. */
    val secret: String?,
    val headers: List<HttpHeader>,
) {
    /**
     * The header lines to send: the custom headers verbatim, then the credential in its wire form
     * for the auth type. BEARER_TOKEN prepends the scheme word, API_KEY uses the secret as the whole
     * `Authorization` value, and BASIC sends the base64 form of the credential. A blank secret adds
     * no credential header.
     */
    fun requestHeaders(): List<Pair<String, String>> {
        val credential: Pair<String, String>? = when {
            // Checked first, so the later branches see a non-null, non-blank secret.
            secret.isNullOrBlank() -> null
            authType == AuthType.BEARER_TOKEN -> "Authorization" to "Bearer $secret"
            authType == AuthType.API_KEY -> "Authorization" to secret
            authType == AuthType.BASIC -> "Authorization" to "Basic ${basicCredential(secret)}"
            else -> null
        }
        // Custom headers are not filtered, so a custom Authorization header is sent alongside the
        // credential one.
        return headers.map { it.name to it.value } + listOfNotNull(credential)
    }

    /**
     * A basic secret in its base64 wire form: a secret that is already a base64-encoded
     * user:password pair is kept as it is, anything else is encoded once.
     */
    private fun basicCredential(secret: String): String {
        // Only the basic form trims; bearer and API key values go out untrimmed.
        val typed = secret.trim()
        // A colon marks a raw user:password, which is always encoded: "ann:pw" becomes "YW5uOnB3".
        if (!typed.contains(':')) {
            // Invalid base64 yields null and falls through to encoding. "YW5uOnB3" decodes to
            // "ann:pw" and is kept as it is.
            val decoded = runCatching { String(Base64.getDecoder().decode(typed), Charsets.UTF_8) }.getOrNull()
            if (decoded != null && decoded.contains(':')) return typed
        }
        return Base64.getEncoder().encodeToString(typed.toByteArray(Charsets.UTF_8))
    }
}
