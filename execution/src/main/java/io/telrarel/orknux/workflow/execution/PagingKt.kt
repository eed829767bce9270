/*
 * Turns optional paging inputs into a Spring Data PageRequest, filling nulls with defaults and
 * clamping bad values.
 */
@file:JvmName("PagingKt")

package io.telrarel.orknux.workflow.execution

import org.springframework.data.domain.PageRequest
import org.springframework.data.domain.Sort

// Pages offset from zero; size is clamped to 1..MAX_PAGE_SIZE.
fun pageRequest(page: Int?, size: Int?, sort: Sort): PageRequest =
    PageRequest.of(
        (page ?: 0).coerceAtLeast(0),
        (size ?: DEFAULT_PAGE_SIZE).coerceIn(1, MAX_PAGE_SIZE),
        sort,
    )

/**
 * Null size gives 20; explicit 0 gives 1.
 */
private const val DEFAULT_PAGE_SIZE = 20

private const val MAX_PAGE_SIZE = 100
