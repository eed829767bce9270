package io.telrarel.orknux.orkbox.runtime

/** A spawn request: either [argv] or a shell [command], run in [cwd] with extra [env] variables. */
data class ProcessSpec(
    val executionId: String,
    val command: String?,
    val argv: List<String>?,
    val cwd: String,
    val env: Map<String, String>,
)
