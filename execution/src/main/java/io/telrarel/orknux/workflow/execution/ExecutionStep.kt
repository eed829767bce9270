package io.telrarel.orknux.workflow.execution

/** One node of a run, handed to the [NodeRunner] that supports its kind. */
data class ExecutionStep(val node: GraphNode)
