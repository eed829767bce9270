package io.telrarel.orknux.workflow.execution

/** Carrier of an exit from a node, optionally qualified by a branch and an option. */
internal data class CarriedExit(val nodeKey: String, val branch: EdgeBranch? = null, val option: String? = null)
