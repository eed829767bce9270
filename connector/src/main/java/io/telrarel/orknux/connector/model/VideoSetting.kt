package io.telrarel.orknux.connector.model

/**
 * One setting a provider lets a caller choose when making a video.
 *
 * [rangeFrom] and [rangeTo] bound a [VideoSettingKind.NUMBER] setting.
 */
data class VideoSetting(
    val name: String,
    val kind: VideoSettingKind,
    val choices: List<String> = emptyList(),
    val rangeFrom: Long? = null,
    val rangeTo: Long? = null,
    val defaultValue: String? = null,
)
