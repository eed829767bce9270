/*
 * The outcome of producing speech: either the audio bytes with their content type and millis, or a
 * failure reason.
 */
package io.telrarel.orknux.connector.model

sealed interface Speech {

    data class Spoke(val audio: ByteArray, val contentType: String, val millis: Long) : Speech {
        /**
         * A spoken result is equal only to itself.
         */
        override fun equals(other: Any?): Boolean = this === other

        override fun hashCode(): Int = System.identityHashCode(this)
    }

    data class Failed(val reason: String) : Speech
}
