/*
 * Checks how Payloads.carry merges a carried JSON payload with a produced one: top-level keys of
 * the produced payload win, and a blank side or a side that is not an object falls back as shown.
 */
package io.telrarel.orknux.workflow.execution

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PayloadsTest {
    @Test
    fun `the produced payload's top-level keys replace the carried ones whole`() {
        // "b" is replaced whole, so its "x" does not survive next to "y".
        assertEquals("""{"a":1,"b":{"y":2}}""", Payloads.carry("""{"a":1,"b":{"x":1}}""", """{"b":{"y":2}}"""))
    }

    @Test
    fun `a blank side yields the other, and a side that is no object yields the produced payload`() {
        // A blank produced payload keeps the carried one.
        assertEquals("""{"a":1}""", Payloads.carry("""{"a":1}""", " "))
        assertEquals("""{"b":2}""", Payloads.carry(null, """{"b":2}"""))
        // A produced array is returned as it is, and the carried object is dropped.
        assertEquals("[1]", Payloads.carry("""{"a":1}""", "[1]"))
        // A carried value that is not JSON is ignored.
        assertEquals("""{"b":2}""", Payloads.carry("not json", """{"b":2}"""))
    }
}
