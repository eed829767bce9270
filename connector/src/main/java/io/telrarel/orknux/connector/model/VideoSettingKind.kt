package io.telrarel.orknux.connector.model

/**
 * What a [VideoSetting] lets the caller choose.
 */
enum class VideoSettingKind {

    /** One word out of [VideoSetting.choices]. */
    CHOICE,

    /** A number between two bounds. */
    NUMBER,

    /** Takes a picture. */
    PICTURE,
}
