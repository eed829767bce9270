/*
 * Status strings that Execution.status holds; RUNNING is its initial value.
 */
package io.telrarel.orknux.orkbox.session

object ExecutionStatus {
    const val RUNNING = "running"
    const val SUCCEEDED = "succeeded"
    const val FAILED = "failed"
    const val TIMED_OUT = "timed_out"
    const val KILLED = "killed"
}
