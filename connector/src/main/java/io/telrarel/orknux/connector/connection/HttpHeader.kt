package io.telrarel.orknux.connector.connection

/** One custom header sent to an endpoint. */
data class HttpHeader(val name: String, val value: String)
