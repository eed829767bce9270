/*
 * Wraps one answer deadline behind an accessor; FRESH is the shared default.
 */
package io.telrarel.orknux.connector.model

import java.time.Duration

/** How long one model request may take to answer. */
class ModelCallLimits(private val answer: Duration) {
    fun answer(): Duration = answer

    companion object {
        /** Ten minutes: upscaling and image-to-image on a CPU take minutes. */
        val FRESH = ModelCallLimits(Duration.ofMinutes(10))
    }
}
