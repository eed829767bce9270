package io.telrarel.orknux.connector.connection

/** One custom header as entered. */
data class HttpHeaderInput(val name: String, val value: String)
