/*
 * Drives a Frontier through whole runs and checks which nodes ran, were skipped or were left
 * unreached, what halted or failed, and which nodes ran together. drive stands in for a real
 * caller: it gathers the moves from next, settles the oldest running node with the result the test
 * scripted, and loops until nothing runs. The graph helper derives nodes from edges, and frontier
 * wires a BranchGate and ParallelLanes from the same graph, so each test states only its edges,
 * its kinds and its results. The error-path tests call Frontier directly, to settle nodes out of
 * order or to pass in a dead end.
 */
package io.telrarel.orknux.workflow.execution

import io.telrarel.orknux.workflow.execution.EdgeBranch.FAILURE
import io.telrarel.orknux.workflow.execution.EdgeBranch.NO
import io.telrarel.orknux.workflow.execution.EdgeBranch.OPTION
import io.telrarel.orknux.workflow.execution.EdgeBranch.UNSURE
import io.telrarel.orknux.workflow.execution.EdgeBranch.YES
import io.telrarel.orknux.workflow.execution.NodeKind.ACTION
import io.telrarel.orknux.workflow.execution.NodeKind.CONDITION
import io.telrarel.orknux.workflow.execution.NodeKind.DECISION
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Nested
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class FrontierTest {

    /**
     * ran and skipped follow move order, and together holds the set of nodes running after each
     * round of moves.
     */
    private class Trace(val frontier: Frontier, val ran: List<String>, val skipped: List<String>, val together: List<Set<String>>)

    /**
     * Drives one run as a caller would, settling running nodes oldest first; [together] records what ran at each
     * settle. A key mapped to null fails; any other completes with its result (by default a plain exit).
     */
    private fun drive(graph: WorkflowGraph, results: Map<String, StepResult?> = emptyMap(), limit: Int = 4): Trace {
        /**
         * The same frontier sees every move, so what one settle does shows in the next round's
         * moves.
         */
        val frontier = frontier(graph, limit)
        val ran = mutableListOf<String>()
        val skipped = mutableListOf<String>()
        val together = mutableListOf<Set<String>>()
        val running = ArrayDeque<String>()
        while (true) {
            // Each round takes every move the frontier offers now, both Runs and Skips, before
            // settling one node.
            for (move in frontier.next()) when (move) {
                is Frontier.Run -> { ran += move.nodeKey; running += move.nodeKey }
                is Frontier.Skip -> skipped += move.nodeKey
            }
            // Recorded before removing, so each set is everything that was running side by side at
            // that moment.
            together += running.toSet()
            // An empty queue means nothing runs and nothing more can start, so the run is over.
            val key = running.removeFirstOrNull() ?: break
            val result = results[key]
            // key in results separates a key scripted as null, which fails, from an unscripted
            // key, which completes with a plain StepResult.
            if (key in results && result == null) frontier.failed(key, "$key broke")
            else with(result ?: StepResult()) { frontier.completed(key, branch, option, halt, output) }
        }
        /**
         * The last entry is the empty set recorded just before the loop breaks, so it is dropped.
         */
        return Trace(frontier, ran, skipped, together.dropLast(1))
    }

    /**
     * Lanes come from graph.splits(), so only nodes on a split's lanes may overlap; deadEnds
     * default to none.
     */
    private fun frontier(graph: WorkflowGraph, limit: Int = 4, deadEnds: List<DeadEnd> = emptyList()) = Frontier(
        graph.nodes.map { it.key }, graph.edges, BranchGate(graph), ParallelLanes(graph.edges, graph.splits()), limit, deadEnds,
    )

    /** Nodes in order of first appearance in [edges], ACTION unless [kinds] says otherwise. */
    private fun graph(vararg edges: GraphEdge, kinds: Map<String, NodeKind> = emptyMap()) = WorkflowGraph(
        edges.flatMap { listOf(it.source, it.target) }.distinct().map { GraphNode(it, kinds[it] ?: ACTION, it) },
        edges.toList(),
    )

    private fun e(source: String, target: String, branch: EdgeBranch? = null, option: String? = null) =
        GraphEdge(source, target, branch, option)

    @Nested
    inner class SchedulingOneRun {
        @Test
        fun `a condition's untaken branch is skipped, the skip cascades and the branches meet again`() {
            // T to C; C goes YES to A and NO to B; B to B2; A and B2 meet at M.
            val graph = graph(
                e("T", "C"), e("C", "A", YES), e("C", "B", NO), e("B", "B2"), e("A", "M"), e("B2", "M"),
                kinds = mapOf("C" to CONDITION),
            )
            val trace = drive(graph, mapOf("C" to StepResult(branch = YES)))
            // M runs on A's exit alone, because one taken incoming exit is enough.
            assertEquals(listOf("T", "C", "A", "M"), trace.ran)
            // B is skipped on C's untaken NO, and B2 follows because its only source was skipped.
            assertEquals(listOf("B", "B2"), trace.skipped)
            assertEquals(0, trace.frontier.unreachedCount)
        }

        @Test
        fun `a caught failure follows the failure edge and skips the normal successor`() {
            // X is scripted to fail; its failure edge to H catches it.
            val trace = drive(graph(e("T", "X"), e("X", "N"), e("X", "H", FAILURE)), mapOf("X" to null))
            assertEquals(listOf("T", "X", "H"), trace.ran)
            assertEquals(listOf("N"), trace.skipped)
            // A failure that is caught leaves the run with no failure.
            assertNull(trace.frontier.failure)
        }

        @Test
        fun `a split's lanes run side by side up to the limit and the join waits for all`() {
            // T splits into three lanes that join at J.
            val graph = graph(e("T", "A"), e("T", "B"), e("T", "C"), e("A", "J"), e("B", "J"), e("C", "J"))
            val trace = drive(graph, limit = 2)
            // With limit 2, A and B start first; when A settles, C takes its slot next to B; then
            // C runs alone, and J starts only after all three have settled.
            assertEquals(listOf(setOf("T"), setOf("A", "B"), setOf("B", "C"), setOf("C"), setOf("J")), trace.together)
        }

        @Test
        fun `a halt closes the rest as unreached and keeps its output`() {
            // T splits into a lane A, A2 and a lane B, which meet at J.
            val graph = graph(e("T", "A"), e("A", "A2"), e("A2", "J"), e("T", "B"), e("B", "J"))
            val trace = drive(graph, mapOf("A" to StepResult("stop", halt = true)))
            // B was already started alongside A, so it still runs, while A2 and J never start.
            assertEquals(listOf("T", "A", "B"), trace.ran)
            assertEquals("A" to "stop", trace.frontier.halt)
            // The 2 is A2 and J.
            assertEquals(2, trace.frontier.unreachedCount)
        }

        @Test
        fun `an uncaught failure is the dead end reported as the run's failure`() {
            // X fails with no failure edge, so Y behind it can never run.
            val trace = drive(graph(e("T", "X"), e("X", "Y")), mapOf("X" to null))
            assertEquals(listOf("T", "X"), trace.ran)
            // The message is the one drive passes to failed, "X broke".
            assertEquals(DeadEnd("X", "X broke"), trace.frontier.failure)
            // The 1 is Y.
            assertEquals(1, trace.frontier.unreachedCount)
        }
    }

    @Nested
    inner class Rules {
        @Test
        fun `a decision's option picks the one edge with that option`() {
            // D has options x and y and an UNSURE exit.
            val graph = graph(
                e("D", "X", OPTION, "x"), e("D", "Y", OPTION, "y"), e("D", "U", UNSURE),
                kinds = mapOf("D" to DECISION),
            )
            val trace = drive(graph, mapOf("D" to StepResult(branch = OPTION, option = "y")))
            assertEquals(listOf("D", "Y"), trace.ran)
            // Skips follow the order of D's edges.
            assertEquals(listOf("X", "U"), trace.skipped)
        }

        @Test
        fun `an exit nothing follows ends the run there`() {
            // C has only a YES edge, and it is given NO.
            val graph = graph(e("C", "A", YES), kinds = mapOf("C" to CONDITION))
            val trace = drive(graph, mapOf("C" to StepResult("no", branch = NO)))
            // With no edge after the exit it took, C's output is reported as the halt even though
            // halt was not set.
            assertEquals("C" to "no", trace.frontier.halt)
            assertEquals(listOf("C"), trace.ran)
            assertEquals(1, trace.frontier.unreachedCount)
        }

        @Test
        fun `a node that succeeds skips its failure handler`() {
            // X succeeds, so its plain successor N runs and its failure handler H is skipped.
            val trace = drive(graph(e("T", "X"), e("X", "N"), e("X", "H", FAILURE)))
            assertEquals(listOf("T", "X", "N"), trace.ran)
            assertEquals(listOf("H"), trace.skipped)
        }

        @Test
        fun `nodes on no split's lanes never overlap, and a limit below one still runs one node`() {
            // P and Q have no edges and lie on no split, so they run one after another even with
            // limit 4.
            val loose = WorkflowGraph(listOf(GraphNode("P", ACTION, "P"), GraphNode("Q", ACTION, "Q")), emptyList())
            assertEquals(listOf(setOf("P"), setOf("Q")), drive(loose).together)
            val split = graph(e("T", "A"), e("T", "B"))
            // A limit of 0 still lets A and B run, one at a time.
            assertEquals(listOf(setOf("T"), setOf("A"), setOf("B")), drive(split, limit = 0).together)
        }

        @Test
        fun `splits leave out branching nodes, failure edges and unknown targets`() {
            // T has two plain successors, A and B; C branches, and A's second edge is a failure
            // edge.
            val graph = graph(
                e("T", "A"), e("T", "B"), e("C", "A", YES), e("C", "B", NO),
                e("A", "X"), e("A", "H", FAILURE), e("B", "X"), e("B", "Z"),
                kinds = mapOf("C" to CONDITION),
            )
            // With Z removed from the nodes, B has only one known successor, X.
            val known = graph.copy(nodes = graph.nodes.filter { it.key != "Z" })
            // Only T counts: C is a condition, A's failure edge is not a lane, and B's edge to the
            // unknown Z is ignored.
            assertEquals(setOf("T"), known.splits())
        }
    }

    @Nested
    inner class ErrorPaths {
        /**
         * T feeds A and B, which are two lanes of a split.
         */
        private val graph = graph(e("T", "A"), e("T", "B"))

        @Test
        fun `settling a node twice or one never started throws`() {
            val frontier = frontier(graph)
            frontier.next()
            frontier.completed("T", null, null, false, null)
            // T is already settled, so settling it again throws.
            assertThrows<IllegalStateException> { frontier.completed("T", null, null, false, null) }
            // A and B were never handed out, because next was not called after T completed.
            assertThrows<IllegalStateException> { frontier.failed("A", "never started") }
            assertThrows<IllegalStateException> { frontier.stopped("B") }
        }

        @Test
        fun `a stopped node lets nothing new start and its successors stay unreached`() {
            // Limit 1 means A starts alone after T, and B waits.
            val frontier = frontier(graph, limit = 1)
            frontier.next()
            frontier.completed("T", null, null, false, null)
            assertEquals(listOf(Frontier.Run("A")), frontier.next())
            frontier.stopped("A")
            // After a stop, next offers nothing more; B never starts.
            assertEquals(emptyList<Frontier.Move>(), frontier.next())
            // Stopping a node is not a run failure.
            assertNull(frontier.failure)
            // The 1 is B, which never started.
            assertEquals(1, frontier.unreachedCount)
        }

        @Test
        fun `a dead end passed in stays the failure and closes what it feeds`() {
            // Two unconnected chains, X to Y and W to V.
            val graph = graph(e("X", "Y"), e("W", "V"))
            val lanes = ParallelLanes(graph.edges, graph.splits())
            // X is not in the node list and arrives as a dead end reporting "lost".
            val frontier = Frontier(listOf("Y", "W", "V"), graph.edges, BranchGate(graph), lanes, 4, listOf(DeadEnd("X", "lost")))
            // Y, fed only by the dead end, does not start; only W can.
            assertEquals(listOf(Frontier.Run("W")), frontier.next())
            // W has no failure edge, and failed returns false for it.
            assertFalse(frontier.failed("W", "broke"))
            frontier.next()
            // The dead end passed in stays the failure instead of W's own "broke".
            assertEquals(DeadEnd("X", "lost"), frontier.failure)
            // The 2 is Y and V.
            assertEquals(2, frontier.unreachedCount)
        }
    }
}
