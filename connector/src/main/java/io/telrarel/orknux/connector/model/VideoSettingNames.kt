/*
 * Fixed string names for individual video settings; startImage is the only camel-case name, the
 * rest are single lowercase words.
 */
package io.telrarel.orknux.connector.model

/**
 * The names of the video settings.
 */
object VideoSettingNames {
    const val SECONDS = "seconds"
    const val SIZE = "size"
    const val FRAMES = "frames"
    const val FPS = "fps"
    const val WIDTH = "width"
    const val HEIGHT = "height"
    const val SEED = "seed"
    const val START_IMAGE = "startImage"
}
