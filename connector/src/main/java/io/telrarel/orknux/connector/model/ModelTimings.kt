/*
 * Reads prompt and generation timing figures from the "timings" entry of a JSON property map into
 * a typed record. ofNumber checks every field, dropping missing, non-numeric, non-finite or
 * negative values. The two token counts and two millisecond fields are required, so one bad value
 * makes of return null, while either per-second rate may simply be null.
 */
package io.telrarel.orknux.connector.model

import com.openai.core.JsonValue

data class ModelTimings(
    val promptTokens: Long,
    val promptMillis: Double,
    val promptPerSecond: Double?,
    val generatedTokens: Long,
    val generatedMillis: Double,
    val generatedPerSecond: Double?,
) {
    companion object {
        /**
         * Returns null when the timings object is missing, malformed, or lacks required fields.
         */
        fun of(properties: Map<String, JsonValue>?): ModelTimings? {
            // Returns null when the map is null, has no such entry, or the entry is not a JSON
            // object.
            val raw = properties?.get(FIELD)?.asObject()?.orElse(null) ?: return null
            // Counts go through toLong, which truncates, so 12.7 becomes 12.
            return ModelTimings(
                promptTokens = ofNumber(raw, "prompt_n")?.toLong() ?: return null,
                promptMillis = ofNumber(raw, "prompt_ms") ?: return null,
                promptPerSecond = ofNumber(raw, "prompt_per_second"),
                generatedTokens = ofNumber(raw, "predicted_n")?.toLong() ?: return null,
                generatedMillis = ofNumber(raw, "predicted_ms") ?: return null,
                generatedPerSecond = ofNumber(raw, "predicted_per_second"),
            )
        }

        // Only finite, non-negative numbers are accepted.
        private fun ofNumber(raw: Map<String, JsonValue>, name: String): Double? =
            raw[name]?.asNumber()?.orElse(null)?.toDouble()?.takeIf { it.isFinite() && it >= 0 }

        const val FIELD = "timings"
    }
}
