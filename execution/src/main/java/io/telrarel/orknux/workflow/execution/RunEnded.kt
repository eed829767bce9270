/*
 * Holds only an execution id, which as a data class compares by value.
 */
package io.telrarel.orknux.workflow.execution

data class RunEnded(val executionId: Long)
