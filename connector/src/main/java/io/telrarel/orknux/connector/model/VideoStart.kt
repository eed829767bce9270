package io.telrarel.orknux.connector.model

/** Whether making a video started. */
sealed interface VideoStart {

    /** The remote id of the started task. */
    data class Started(val remoteId: String) : VideoStart

    /**
     * Starting the video did not happen, for [reason].
     */
    data class Failed(val reason: String) : VideoStart
}
