/*
 * Suspends the caller until the execution's done signal has completed.
 */
package io.telrarel.orknux.orkbox.session

suspend fun awaitFinished(execution: Execution) {
    execution.done.await()
}
