package io.telrarel.orknux.workflow.execution

/** What a [NodeRunner] gives back: the node's output and the exit it takes, or whether it halts the run. */
data class StepResult(
    val output: String? = null,
    val branch: EdgeBranch? = null,
    val option: String? = null,
    val halt: Boolean = false,
)
