/*
 * Describes the sandbox to create: session, optional image and resources, environment, network
 * switch and caches.
 */
package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.model.Resources

data class SandboxSpec(
    val sessionId: String,
    val image: String?,
    val env: Map<String, String>,
    val resources: Resources?,
    val networkEnabled: Boolean,
    val caches: List<String>,
)
