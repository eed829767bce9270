package io.telrarel.orknux.workflow.execution

/**
 * A loaded, executable graph node.
 */
data class GraphNode(
    val key: String,
    val kind: NodeKind,
    val name: String,
    val description: String? = null,
    val agentId: Long? = null,
    val actionId: Long? = null,
    val conditionId: Long? = null,
    val imageModelId: Long? = null,
    val imageSize: String? = null,
    val imageQuality: String? = null,
    val imageStyle: String? = null,
    val calledWorkflowId: Long? = null,
    val decisionModelId: Long? = null,
    val decisionSpec: String? = null,
    val outputObjectId: Long? = null,

    /** The trigger driving this graph. */
    val triggerId: Long? = null,
    /** The output name. */
    val outputName: String? = null,
    /** The node's mappings; see [NodeBinding]. */
    val mappings: Map<String, NodeBinding> = emptyMap(),
    val retryAttempts: Int? = null,

    /** Whether to stream the model's output (default on). */
    val streamOutput: Boolean = true,

    /** Retry tuning (all optional). */
    val retryBackoffSeconds: Int? = null,
    val retryMultiplier: Double? = null,
    val retryMaxWaitSeconds: Int? = null,
    val retryJitter: Double? = null,
    val retryBudgetSeconds: Int? = null,

    /** How many times to run the node. */
    val repeatTimes: Int? = null,

    /** Max execution time for this node, in seconds. */
    val timeoutSeconds: Int? = null,

    val enabled: Boolean = true,
    val x: Double = 0.0,
    val y: Double = 0.0,
)
