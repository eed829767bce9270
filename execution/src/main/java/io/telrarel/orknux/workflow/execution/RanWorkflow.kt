package io.telrarel.orknux.workflow.execution

import java.time.OffsetDateTime

/** A workflow that has been executed, and when most recently. */
interface RanWorkflow {

    val workflowId: Long

    val workflowName: String

    /**
     * The time of the most recent run, with its offset.
     */
    val lastRunAt: OffsetDateTime
}
