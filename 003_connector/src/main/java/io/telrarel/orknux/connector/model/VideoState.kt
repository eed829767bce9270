package io.telrarel.orknux.connector.model

/** How far a video task has come. */
sealed interface VideoState {

    /**
     * The video is not made yet. [progress] is the percent reported, if any. [ahead] is the
     * number of tasks ahead of this one in the queue, if known.
     */
    data class Waiting(val progress: Int?, val ahead: Int?) : VideoState

    /**
     * The finished video. [poster] is a picture that stands for it, if any.
     *
     * Equality and hash code are by identity.
     */
    data class Made(
        val video: ByteArray,
        val contentType: String,
        val poster: ByteArray?,
        val posterType: String?,
        val durationSeconds: Double?,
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
