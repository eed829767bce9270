package io.telrarel.orknux.connector.model

/** The video settings a model takes, or why they could not be read. */
sealed interface VideoSettings {

    /** The settings. */
    data class Taken(val settings: List<VideoSetting>) : VideoSettings

    /** The settings could not be read, for [reason]. */
    data class Failed(val reason: String) : VideoSettings
}
