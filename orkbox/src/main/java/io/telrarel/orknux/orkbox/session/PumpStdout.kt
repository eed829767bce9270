/*
 * Copies the process's standard output, which Java exposes as inputStream, into execution.stdout
 * through the manager's pump.
 */
package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.runtime.SandboxProcess

suspend fun pumpStdout(
    manager: SessionManager,
    session: Session,
    execution: Execution,
    process: SandboxProcess,
) {
    manager.pump(session, execution, process.process.inputStream, execution.stdout, "stdout")
}
