/*
 * Names five session lifecycle statuses as lowercase compile-time string constants, with no
 * behavior attached.
 */
package io.telrarel.orknux.orkbox.session

/**
 * Session lifecycle status values.
 */
object SessionStatus {
    const val CREATING = "creating"
    const val READY = "ready"
    const val STOPPING = "stopping"
    const val STOPPED = "stopped"
    const val FAILED = "failed"
}
