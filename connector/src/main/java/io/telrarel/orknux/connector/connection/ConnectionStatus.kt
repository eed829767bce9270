package io.telrarel.orknux.connector.connection

/** Where a connection stands on its health light. */
enum class ConnectionStatus {
    /** Not configured for use yet. */
    NOT_CONFIGURED,
    /** Configured, awaiting its first reachability check. */
    NOT_CHECKED,
    /**
     * Ordinals follow declaration order, so reordering constants changes ordinal() and compareTo
     * results.
     */
    CONNECTED,
    /** A check ran and the connection was refused or could not be reached. */
    FAILED,
    ;
}
