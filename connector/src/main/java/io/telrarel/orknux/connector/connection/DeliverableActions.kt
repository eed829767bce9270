package io.telrarel.orknux.connector.connection

/** The incoming actions published as deliverable. */
object DeliverableActions {
    /**
     * Only mentions, messages and replies count; other incoming actions are left out.
     */
    val published: Set<IncomingAction> =
        setOf(IncomingAction.MENTION, IncomingAction.MESSAGE, IncomingAction.REPLY)
}
