package io.telrarel.orknux.orkbox.model

import kotlinx.serialization.Serializable

/**
 * A single command execution within a session, including its status, exit information,
 * timing and (optionally) captured output.
 */
@Serializable
data class ExecutionDto(
  val id: String,
  val sessionId: String,
  val status: String,
  val command: String?,
  val argv: List<String>?,
  val cwd: String,
  val exitCode: Int?,
  val signal: String?,
  val startedAt: String,
  val finishedAt: String?,
  val durationMs: Long?,
  /** Optional; null when the payload does not include the captured output. */
  val stdout: String? = null,
  val stderr: String? = null,
  val stdoutBytes: Long,
  val stderrBytes: Long,
  val truncated: Boolean? = null,
)
