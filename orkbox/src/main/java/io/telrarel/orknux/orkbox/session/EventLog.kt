package io.telrarel.orknux.orkbox.session

import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.JsonObject

/**
 * The append-only session event log, kept in memory and bounded by [capacity]; the oldest
 * events are dropped once it is exceeded.
 * A `since=N` replay returns events with `seq > N` matching the requested types, up to a limit.
 */
class EventLog(private val capacity: Int) {
    private val events = ArrayDeque<Event>()
    private var seq = 0L

    private val _latest = MutableStateFlow(0L)

    /** Highest appended sequence number; emits on every append. */
    val latest: StateFlow<Long> = _latest.asStateFlow()

    @Synchronized
    fun append(type: String, data: JsonObject): Event {
        // Incremented before use, so the first event gets seq 1; since latest starts at 0, a
        // replay from since=0 returns every retained event.
        seq += 1
        val event = Event(seq = seq, at = Instant.now().toString(), type = type, data = data)
        events.addLast(event)
        // Trimming happens after the add, so a capacity of 0 or less still returns the event but
        // keeps none of it.
        while (events.size > capacity) events.removeFirst()
        // Published only after the event is stored, so a collector woken by this value finds it
        // via after().
        _latest.value = seq
        return event
    }

    /** Events with `seq > since` whose type passes [include], capped at [limit]. */
    @Synchronized
    fun after(since: Long, limit: Int, include: (String) -> Boolean): List<Event> {
        val out = mutableListOf<Event>()
        for (e in events) {
            if (e.seq <= since) continue
            if (!include(e.type)) continue
            out.add(e)
            // Checked after adding, so a limit of 0 or less still yields one match.
            if (out.size >= limit) break
        }
        return out
    }
}
