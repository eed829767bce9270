package io.telrarel.orknux.connector.connection

/**
 * Trims every field and drops rows whose name is left empty.
 */
fun List<HttpHeaderInput>.toHttpHeaders(): MutableList<HttpHeader> =
    this
        .map { HttpHeader(it.name.trim(), it.value.trim()) }
        .filter { it.name.isNotEmpty() }
        .toMutableList()
