package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.runtime.SandboxProcess

suspend fun feedStdin(manager: SessionManager, process: SandboxProcess, request: ExecuteRequest) {
    // Process.outputStream is the child's stdin, so request.stdin is written into the running
    // process.
    manager.feed(process.process.outputStream, request.stdin)
}
