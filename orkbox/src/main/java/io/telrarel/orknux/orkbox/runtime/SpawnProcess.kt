package io.telrarel.orknux.orkbox.runtime

/**
 * Runs the process described by [spec] in the container as the leader of a new session, so its
 * whole process group can be signalled at once. The leader's pid is recorded at
 * `/tmp/.orkbox/<executionId>.pid`.
 */
internal fun DockerSandbox.spawnProcess(spec: ProcessSpec): SandboxProcess {
  // Either argv as given, or the command line run through bash where available, else sh.
  val argv =
    spec.argv
      ?: listOf(
        "sh",
        "-c",
        "if command -v bash >/dev/null 2>&1; then exec bash -c \"\$0\"; else exec sh -c \"\$0\"; fi",
        spec.command!!,
      )

  // setsid makes the recorded pid the leader of a new session and process group
  val wrapped =
    listOf(
      "setsid",
      "-w",
      "sh",
      "-c",
      "mkdir -p /tmp/.orkbox && echo \$\$ > \"/tmp/.orkbox/\$0.pid\" && exec \"\$@\"",
      spec.executionId,
    ) + argv

  // In the wrapper `$0` is the executionId and `"$@"` the argv, so `exec` keeps the pid that was
  // written to the file.
  val exec = exec(wrapped, abs(spec.cwd), spec.env)
  val process = Processes.start(Processes.builder(exec))
  // Signals are addressed by executionId, the name under which the leader's pid was recorded.
  return SandboxProcess(process) { signal(spec.executionId, it) }
}
