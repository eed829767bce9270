package io.telrarel.orknux.workflow.execution

/** A failure that tells whether retrying it could help. */
interface PermanentFailure {

    /**
     * True when a retry cannot help; false when one might succeed.
     */
    val permanent: Boolean
}
