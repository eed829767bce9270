package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.runtime.Sandbox
import io.telrarel.orknux.orkbox.runtime.Tunnel
import java.io.IOException

/** Connects to a container-published [port]. */
internal suspend fun connectPublishedPort(
    sandbox: Sandbox,
    port: Int,
): Tunnel = sandbox.connect(port) ?: throw IOException("The sandbox cannot forward port $port")
