package io.telrarel.orknux.connector.connection

/** One message of a thread, as the provider reports it. */
data class ThreadMessage(
    val ts: String,
    val user: String?,
    val text: String,
    val parent: Boolean,
    val files: List<ThreadFile> = emptyList(),
)
