/*
 * Checks that pageRequest clamps the page number and page size, and fills in missing values,
 * before it builds a Spring PageRequest with the given sort.
 */
package io.telrarel.orknux.workflow.execution

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.data.domain.PageRequest
import org.springframework.data.domain.Sort

class PagingTest {
    private val sort = Sort.by("name")

    @Test
    fun `page and size are clamped, and missing ones fall back to the first page of twenty`() {
        // Page -3 is raised to 0, and size 500 is lowered to 100.
        assertEquals(PageRequest.of(0, 100, sort), pageRequest(-3, 500, sort))
        // Size 0 is raised to 1, and page 2 is kept.
        assertEquals(PageRequest.of(2, 1, sort), pageRequest(2, 0, sort))
        // When both are missing, the result is page 0 with 20 items.
        assertEquals(PageRequest.of(0, 20, sort), pageRequest(null, null, sort))
    }
}
