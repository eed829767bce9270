package io.telrarel.orknux.workflow.execution

/** Severity of a log entry. */
enum class LogLevel { INFO, SUCCESS, ERROR }
