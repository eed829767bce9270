package io.telrarel.orknux.connector.connection

/** The outcome of reading a thread. */
sealed interface Thread {
    /** The thread's [messages] and its [replies] count. */
    data class Read(val messages: List<ThreadMessage>, val replies: Int) : Thread

    /** The thread can't be read, for the given [reason]. */
    data class NotPossible(val reason: String) : Thread

    /** Reading the thread was refused, for the given [reason]. */
    data class Refused(val reason: String) : Thread
}
