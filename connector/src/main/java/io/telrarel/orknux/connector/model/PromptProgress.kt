/*
 * Builds prompt progress counts from a loosely typed map whose values may be any Number.
 */
package io.telrarel.orknux.connector.model

data class PromptProgress(val total: Long, val cached: Long, val processed: Long) {

    companion object {
        fun of(field: Map<String, Any>?): PromptProgress? {
            if (field == null) return null
            // A missing or non-numeric total or processed gives null, while a missing cache counts
            // as 0.
            val total = field.ofNumber("total") ?: return null
            val processed = field.ofNumber("processed") ?: return null
            return PromptProgress(total, field.ofNumber("cache") ?: 0, processed)
        }

        private fun Map<String, Any>.ofNumber(name: String): Long? = (get(name) as? Number)?.toLong()
    }
}
