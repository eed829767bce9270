package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.runtime.Sandbox
import io.telrarel.orknux.orkbox.runtime.Tunnel

/** Connects to a container-published [port]. */
internal suspend fun connectPublishedPort(
    sandbox: Sandbox,
    port: Int,
): Tunnel = sandbox.connect(port)
