package io.telrarel.orknux.connector.model

/**
 * The result of a speech-to-text pass, typed so a real transcription and a failure stay
 * distinct cases.
 */
sealed interface Transcription {
    /** The words that were heard, with [millis] the duration of the pass. */
    data class Heard(val text: String, val millis: Long) : Transcription

    /** The pass produced no usable transcript; [reason] says why. */
    data class Failed(val reason: String) : Transcription
}
