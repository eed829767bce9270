package io.telrarel.orknux.connector.model

/**
 * One setting a provider lets a caller choose when making a video.
 *
 * [least] and [most] bound a [VideoSettingKind.NUMBER] setting.
 */
data class VideoSetting(
    val name: String,
    val kind: VideoSettingKind,
    val choices: List<String> = emptyList(),
    val least: Long? = null,
    val most: Long? = null,
    val preset: String? = null,
)
