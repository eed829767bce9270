/*
 * Copies the process's error stream into execution.stderr through the manager's pump, tagged
 * "stderr".
 */
package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.runtime.SandboxProcess

suspend fun pumpStderr(
    manager: SessionManager,
    session: Session,
    execution: Execution,
    process: SandboxProcess,
) {
    manager.pump(session, execution, process.process.errorStream, execution.stderr, "stderr")
}
