package io.telrarel.orknux.workflow.execution

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * A per-field value bound to a node. [variables] is kept out of JSON.
 */
data class NodeBinding(
    val expression: String,
    val reference: Boolean = false,
    val from: String? = null,
    val type: String? = null,
    @get:JsonIgnore val variables: Map<String, String> = emptyMap(),
)
