package io.telrarel.orknux.workflow.execution

/**
 * How nodes of a particular kind get executed. [supports] tells whether a runner accepts
 * a step's kind.
 */
interface NodeRunner {
    /**
     * Returning true means run() may be called for steps of this kind.
     */
    fun supports(kind: NodeKind): Boolean

    /**
     * Run the node. [trigger] is the workflow's trigger payload, if any.
     */
    fun run(step: ExecutionStep, input: String?, trigger: String? = null): StepResult

    /**
     * Whether running this step again after a server restart would ask the outside world the
     * same question a second time. Defaults to false.
     */
    fun asksAgainAfterRestart(step: ExecutionStep): Boolean = false
}
