package io.telrarel.orknux.connector.model

/**
 * Which convention an edit mask follows for the pixels of an edited image
 * that are preserved or changed.
 */
enum class EditMask {
    /** Transparent pixels keep their underlying picture; opaque ones change. */
    TRANSPARENT,

    /** White pixels keep their underlying picture; black ones change. */
    WHITE,
}
