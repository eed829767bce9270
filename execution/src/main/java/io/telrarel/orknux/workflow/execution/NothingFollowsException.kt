package io.telrarel.orknux.workflow.execution

/**
 * The step finished with an answer, but nothing is wired behind it to hand that answer to.
 */
class NothingFollowsException(nodeKey: String) : RuntimeException(
    "Nothing follows $nodeKey, so there is nowhere to hand its answer",
)
