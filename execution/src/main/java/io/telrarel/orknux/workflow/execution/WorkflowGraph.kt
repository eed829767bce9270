package io.telrarel.orknux.workflow.execution

/** A loaded, executable workflow graph: its nodes and the edges between them. */
data class WorkflowGraph(val nodes: List<GraphNode>, val edges: List<GraphEdge>)
