package io.telrarel.orknux.connector.connection

/** A file attached to a thread message, as the provider reports it. */
data class ThreadFile(val id: String, val name: String, val mimetype: String, val size: Int)
