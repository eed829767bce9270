package io.telrarel.orknux.workflow.execution

/**
 * Where and why execution got stuck.
 */
data class DeadEnd(
    /** Key of the node where execution got stuck. */
    val nodeKey: String,
    /** Short human-readable reason. */
    val reason: String,
)
