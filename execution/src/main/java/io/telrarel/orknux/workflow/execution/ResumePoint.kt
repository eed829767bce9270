package io.telrarel.orknux.workflow.execution

/** The node a stopped run is resumed at, with the answer it was given, if any. */
data class ResumePoint(

    val executionId: Long,

    val nodeKey: String,

    /** The answer handed to the node on resuming, if any. */
    val answer: String? = null,

    /** Whether the node had only partly completed. */
    val partial: Boolean = false,
)
