package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.model.RuntimeInfo

/**
 * Sandbox provisioning backend.
 */
interface Runtime {
    val name: String

    /**
     * Null means the backend can be used; otherwise the text says why not.
     */
    suspend fun unavailableReason(): String?

    /** Removes sandboxes left over from earlier runs. Does nothing by default. */
    suspend fun cleanupOrphans() {}

    suspend fun create(spec: SandboxSpec): Sandbox

    fun info(reason: String?): RuntimeInfo
}
