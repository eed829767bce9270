package io.telrarel.orknux.connector.model

/**
 * What a caller asks a video model for. Unset settings are left to the provider; [seed] may be -1.
 * [startImage] is a first frame of type [startImageType].
 */
data class VideoAsk(
    val prompt: String,
    val seconds: Int? = null,
    val size: String? = null,
    val frames: Int? = null,
    val fps: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val seed: Long? = null,
    val startImage: ByteArray? = null,
    val startImageType: String? = null,
)
