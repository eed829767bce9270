package io.telrarel.orknux.connector.model

/** How far a video task has come. */
sealed interface VideoState {

    /**
     * The video is not made yet. [progress] is the percent reported, if any. [place] is the
     * number of tasks ahead of this one in the queue, if known.
     */
    data class Waiting(val progress: Int?, val place: Int?) : VideoState

    /**
     * The finished video. [posterBytes] is a picture that stands for it, if any.
     *
     * Equality and hash code are by identity.
     */
    data class Made(
        val bytes: ByteArray,
        val type: String,
        val posterBytes: ByteArray?,
        val posterType: String?,
        val seconds: Double?,
    ) : VideoState {
        /**
         * Arrays compare by reference anyway; identity makes two Made with equal bytes unequal
         * outright.
         */
        override fun equals(other: Any?): Boolean = this === other
        /**
         * Matches equals, so a Made is found as a key only by the same object.
         */
        override fun hashCode(): Int = System.identityHashCode(this)
    }

    /** The task did not finish, for [reason]. */
    data class Failed(val reason: String) : VideoState
}
