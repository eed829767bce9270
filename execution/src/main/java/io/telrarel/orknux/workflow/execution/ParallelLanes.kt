package io.telrarel.orknux.workflow.execution

/**
 * For each split, which of its outgoing (non-failure) branches alone reaches each node.
 * Nodes reached from more than one branch of a split belong to no branch of it.
 * Two nodes may overlap when some split puts them on different branches.
 */
class ParallelLanes(edges: List<GraphEdge>, splits: Collection<String>) {
    private val lanes: List<Map<String, Int>>

    init {
        val outgoing = edges.groupBy { it.source }
        // distinct() stops two edges to one target forming two lanes that mark everything shared.
        lanes = splits.map { split ->
            val starts = outgoing[split].orEmpty()
                .filter { it.branch != EdgeBranch.FAILURE }
                .map { it.target }
                .distinct()
            val owner = HashMap<String, Int>()
            val shared = HashSet<String>()
            starts.forEachIndexed { lane, start ->
                reach(start, outgoing).forEach { node ->
                    val previous = owner.putIfAbsent(node, lane)
                    // putIfAbsent keeps the first lane, so nodes seen from another lane are
                    // recorded separately.
                    if (previous != null && previous != lane) shared += node
                }
            }
            owner - shared
        }
    }

    fun mayOverlap(a: String, b: String): Boolean = lanes.any { laneOf ->
        val laneA = laneOf[a]
        val laneB = laneOf[b]
        // Shared or unreached nodes are absent, so they never overlap under that split.
        laneA != null && laneB != null && laneA != laneB
    }

    private fun reach(start: String, outgoing: Map<String, List<GraphEdge>>): Set<String> {
        val seen = LinkedHashSet<String>()
        val queue = ArrayDeque(listOf(start))
        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()
            // seen.add skips revisits, so cycles terminate.
            if (seen.add(node)) outgoing[node].orEmpty().forEach { queue.add(it.target) }
        }
        return seen
    }
}
