/*
 * Turns a Spring Data page of connections into views plus paging numbers.
 */
package io.telrarel.orknux.connector.connection

import org.springframework.data.domain.Page

/** One page of the connection library. */
data class ConnectionPage(
    val items: List<ConnectionView>,
    val page: Int,
    val size: Int,
    val total: Long,
) {
    /**
     * Spring Data numbers pages from zero, so page is zero-based.
     */
    constructor(found: Page<Connection>) : this(
        found.content.map(::ConnectionView), found.number, found.size, found.totalElements,
    )
}
