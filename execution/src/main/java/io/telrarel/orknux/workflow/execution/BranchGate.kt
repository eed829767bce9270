/*
 * Keeps the exits taken so far in a run and answers, from the edges between known nodes, whether a
 * node may run, why it may not, whether a node ends its branch and whether a node has a failure
 * edge. follow adds to the shared taken set, and every query compares edges against it through
 * exitOf, which normalises an edge the same way follow normalises an exit.
 */
package io.telrarel.orknux.workflow.execution

/**
 * Decides from the exits taken so far which nodes of a graph may run. A node with no incoming edge may
 * always run; any other runs once at least one of its incoming edges carries a taken exit.
 * Edges from or to keys that are not nodes are ignored.
 */
class BranchGate(graph: WorkflowGraph) {
    /**
     * Node keys are gathered into a set once; any edge with an unknown source or target is then
     * dropped from every question below.
     */
    private val edges = graph.nodes.mapTo(HashSet()) { it.key }.let { known ->
        graph.edges.filter { it.source in known && it.target in known }
    }
    /**
     * Grows with each follow and is never cleared, so one gate serves one run.
     */
    private val taken = HashSet<CarriedExit>()

    /**
     * For example, a join M fed by A and B2 may run once A has taken its plain exit, even if B2
     * never ran.
     */
    fun mayRun(key: String): Boolean {
        val incoming = edges.filter { it.target == key }
        return incoming.isEmpty() || incoming.any { exitOf(it) in taken }
    }

    /**
     * Lists each source once, even when several edges from it lead to the key.
     */
    fun refusal(key: String): String =
        "No taken exit of ${edges.filter { it.target == key }.map { it.source }.distinct().joinToString()} leads to $key"

    /** Records the exit [key] took; [option] only qualifies an OPTION exit. */
    fun follow(key: String, branch: EdgeBranch?, option: String? = null) {
        // Any option is dropped unless the branch is OPTION, so a YES exit compares equal to
        // exitOf of a YES edge whatever option either one carries.
        taken += CarriedExit(key, branch, option.takeIf { branch == EdgeBranch.OPTION })
    }

    /** A node ends its branch when it halts, or when no edge follows the exit it just took. */
    fun ends(key: String, halt: Boolean, branch: EdgeBranch?): Boolean =
        halt || edges.none { it.source == key && it.branch == branch && exitOf(it) in taken }

    /**
     * Only edges between known nodes count.
     */
    fun catchesFailure(key: String): Boolean = edges.any { it.source == key && it.branch == EdgeBranch.FAILURE }

    /**
     * Mirrors follow: the option counts only on OPTION edges, otherwise set membership would miss.
     */
    private fun exitOf(edge: GraphEdge) =
        CarriedExit(edge.source, edge.branch, edge.option.takeIf { edge.branch == EdgeBranch.OPTION })
}
