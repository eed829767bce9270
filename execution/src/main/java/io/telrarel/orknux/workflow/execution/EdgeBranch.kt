package io.telrarel.orknux.workflow.execution

/**
 * The kind of qualified edge leaving a node.
 */
enum class EdgeBranch {
    /**
     * An unqualified exit carries a null branch, not an entry here.
     */
    YES, NO, FAILURE,
    OPTION, // qualified by a chosen option key
    UNSURE, // qualified "no / not sure"
}
