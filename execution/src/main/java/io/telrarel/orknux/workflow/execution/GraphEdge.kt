/*
 * Directed edge between node keys; targets wait on sources, optionally tagged with branch and
 * option.
 */
package io.telrarel.orknux.workflow.execution

data class GraphEdge(
    val source: String,
    val target: String,
    val branch: EdgeBranch? = null,
    val option: String? = null,
)
