package io.telrarel.orknux.workflow.execution

class Frontier(
    order: List<String>,
    edges: List<GraphEdge>,
    private val gate: BranchGate,
    private val lanes: ParallelLanes,
    limit: Int,
    deadEnds: Collection<DeadEnd> = emptyList(),
) {
    sealed interface Move {
        val nodeKey: String
    }

    data class Run(override val nodeKey: String) : Move

    data class Skip(override val nodeKey: String, val reason: String) : Move

    /**
     * A limit of zero or less still lets one node run at a time.
     */
    private val limit = limit.coerceAtLeast(1)
    /**
     * Keeps the given order for scanning; a repeated key is kept once.
     */
    private val waiting = LinkedHashSet(order)
    private val running = LinkedHashSet<String>()
    private val done = HashSet<String>()
    private val closed = HashSet<String>()
    private val unreached = HashSet<String>()
    var failure: DeadEnd? = deadEnds.firstOrNull()
        private set

    // Dead ends count as done and closed, so nodes fed by them can close out as unreached;
    // the first one stays the reported failure.
    init {
        for (fault in deadEnds) {
            done += fault.nodeKey
            closed += fault.nodeKey
        }
    }

    /** Feeders of each waiting node among the known nodes; a node runs only once all of them are done. */
    private val before =
        edges
            .filter { it.target in waiting && (it.source in waiting || it.source in done) }
            .groupBy({ it.target }) { it.source }
            .mapValues { (_, feeders) -> feeders.distinct() }

    var halt: Pair<String, String?>? = null
        private set
    val idle get() = running.isEmpty()
    /**
     * Nodes never settled plus those closed out as unreached.
     */
    val unreachedCount get() = waiting.size + unreached.size

    /** Collects the moves that have become possible, repeating until no further node settles. */
    fun next(): List<Move> {
        val moves = mutableListOf<Move>()
        var moved = true
        // Settling a node as unreached or skipped marks it done, which can unblock nodes earlier
        // in the order, so the scan repeats; starting a node does not, since it is not done yet.
        while (moved) {
            moved = false
            for (key in waiting.toList()) {
                val feeders = before[key] ?: emptyList()

                if (feeders.any { it !in done }) {
                    continue
                } else if (feeders.any { it in closed }) {
                    waiting -= key
                    done += key
                    closed += key
                    unreached += key
                    moved = true
                } else if (!gate.mayRun(key)) {
                    waiting -= key
                    done += key
                    moves += Skip(key, gate.refusal(key))
                    moved = true
                } else if (!stopping && running.size < limit && running.all { lanes.mayOverlap(it, key) }) {
                    waiting -= key
                    running += key
                    moves += Run(key)
                }
            }
        }
        return moves
    }

    fun completed(
        key: String,
        branch: EdgeBranch?,
        option: String?,
        halt: Boolean,
        output: String?,
    ) {
        finish(key)
        gate.follow(key, branch, option)

        // An ending node closes its branch; only the first end's output is kept.
        if (gate.ends(key, halt, branch)) {
            closed += key
            if (this.halt == null) this.halt = key to output
        }
    }

    /** A caught failure follows the failure branch; otherwise the node closes and the failure is recorded. */
    fun failed(
        key: String,
        reason: String,
    ): Boolean {
        finish(key)
        if (gate.catchesFailure(key)) {
            gate.follow(key, EdgeBranch.FAILURE)
            return true
        }

        closed += key
        // Only the first failure is kept, including one passed in as a dead end.
        if (failure == null) failure = DeadEnd(key, reason)
        return false
    }

    /** A cancelled node is not an error: it closes its branch and lets nothing else start. */
    fun stopped(key: String) {
        finish(key)
        closed += key
        stopping = true
    }

    /** Lets no further node start. */
    fun stop() {
        stopping = true
    }

    var stopping = false
        private set

    private fun finish(key: String) {
        // Settling a node twice, or one never started, throws IllegalStateException.
        check(running.remove(key)) { "$key was not running" }
        done += key
    }
}

/** Keys of non-branching nodes whose non-failure edges lead to at least two distinct known nodes. */
fun WorkflowGraph.splits(): Set<String> {
    // Edges to keys that are not nodes are ignored.
    val known = nodes.mapTo(HashSet()) { it.key }
    return nodes
        .filter { it.kind != NodeKind.CONDITION && it.kind != NodeKind.DECISION }
        .filter { node ->
            edges
                .asSequence()
                .filter { it.source == node.key && it.branch != EdgeBranch.FAILURE && it.target in known }
                .map { it.target }
                .distinct()
                .count() >= 2
        }
        .mapTo(LinkedHashSet()) { it.key }
}
