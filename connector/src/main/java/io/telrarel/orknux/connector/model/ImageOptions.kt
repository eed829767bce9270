package io.telrarel.orknux.connector.model

/**
 * Per-request tweaks for image generation, all optional and all plain
 * strings, handed over as written.
 */
data class ImageOptions(
    /** The requested image size. */
    val size: String? = null,
    /** The requested rendering quality. */
    val quality: String? = null,
    /** The requested style. */
    val style: String? = null,
    /** What the picture should avoid. */
    val negativePrompt: String? = null,
) {
    /**
     * Shared instance; with only read-only fields it equals ImageOptions() and cannot be changed.
     */
    companion object {
        /** No options set. */
        val NONE = ImageOptions()
    }
}
