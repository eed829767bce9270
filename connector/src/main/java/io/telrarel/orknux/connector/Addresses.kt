/*
 * Normalises typed addresses by trimming them and adding a default scheme.
 */
package io.telrarel.orknux.connector

/** Shapes the addresses users type in. */
object Addresses {
    private val SCHEME = Regex("^[A-Za-z][A-Za-z0-9+.-]*://")

    /** The url trimmed, with `https://` in front when it names no scheme; an empty url stays empty. */
    fun withScheme(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.isEmpty() || SCHEME.containsMatchIn(trimmed)) trimmed else "https://$trimmed"
    }
}
