/*
 * Generates prefixed random ids by drawing characters from a 36-character lowercase alphabet with
 * SecureRandom.
 */
package io.telrarel.orknux.orkbox.session

import java.security.SecureRandom

/** Opaque resource-id generator. */
object Ids {
    private val random = SecureRandom()
    private const val ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz"

    /** `ses_` + 16 lowercase chars. */
    fun session(): String = "ses_" + token(16)

    /** `exe_` + 12 lowercase chars. */
    fun execution(): String = "exe_" + token(12)

    /**
     * Each character is drawn independently and uniqueness is never checked, so repeated ids are
     * possible though unlikely at these lengths.
     */
    private fun token(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(ALPHABET[random.nextInt(ALPHABET.length)]) }
        return sb.toString()
    }
}
