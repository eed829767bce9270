/*
 * The outcome of drawing an image: either the image bytes with their content type and millis, or a
 * failure reason.
 */
package io.telrarel.orknux.connector.model

sealed interface Picture {

    data class Drawn(val image: ByteArray, val contentType: String, val millis: Long) : Picture {
        /**
         * A drawn picture is equal only to itself.
         */
        override fun equals(other: Any?): Boolean = this === other

        override fun hashCode(): Int = System.identityHashCode(this)
    }

    data class Failed(val reason: String) : Picture
}
