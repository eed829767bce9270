package io.telrarel.orknux.workflow.execution

import tools.jackson.databind.ObjectMapper
import tools.jackson.databind.node.ObjectNode

/** Combines the payload a node produced with the payload carried in, preferring the node's own fields. */
object Payloads {

    private val mapper = ObjectMapper()

    /**
     * Merges the produced payload over the previous one, object over object. A blank side yields the other
     * side, and when either side is not a JSON object the produced payload is returned unchanged.
     */
    fun carry(previous: String?, produced: String?): String? {
        // A blank produced payload keeps the previous one, and two blanks give back previous as it
        // is.
        if (produced.isNullOrBlank()) return previous
        if (previous.isNullOrBlank()) return produced
        val carried = parse(previous) ?: return produced
        val fresh = parse(produced) ?: return produced
        val merged = carried.deepCopy()
        // Top-level keys only: a produced key replaces the old value whole. {"a":1,"b":{"x":1}}
        // then {"b":{"y":2}} gives {"a":1,"b":{"y":2}}.
        fresh.propertyNames().forEach { merged.set(it, fresh[it]) }
        return mapper.writeValueAsString(merged)
    }

    /**
     * Invalid JSON, arrays and scalars all give null.
     */
    private fun parse(json: String): ObjectNode? = runCatching { mapper.readTree(json) as? ObjectNode }.getOrNull()
}
