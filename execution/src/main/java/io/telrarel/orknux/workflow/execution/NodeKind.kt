package io.telrarel.orknux.workflow.execution

/** The shapes a node can be, from the executor's point of view. */
enum class NodeKind {
    /**
     * Each runner's supports() is asked about one of these kinds.
     */
    TRIGGER, AGENT, ACTION, CONDITION, OBJECT, IMAGE, DECISION, WORKFLOW
}
