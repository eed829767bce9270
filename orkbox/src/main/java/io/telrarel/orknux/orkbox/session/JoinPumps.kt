/*
 * Suspends until every given pump job has finished.
 */
package io.telrarel.orknux.orkbox.session

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

suspend fun joinPumps(pumps: List<Job>) {
    pumps.joinAll()
}
