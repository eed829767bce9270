package io.telrarel.orknux.orkbox.session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A bounded, append-only record of everything a session has written. A reader names the position
 * it has already seen and gets back only what arrived after it.
 *
 * Positions are byte offsets measured from the first byte the session ever produced. They keep
 * advancing once the retained window starts rolling over, so an offset saved earlier either still
 * points where expected or says plainly that the stretch between then and now was discarded.
 */
class OutputBuffer(private val capacity: Int) {

    /**
     * Starts small and grows on demand in ensure, so a large capacity costs memory only once that
     * much output has arrived.
     */
    private var data = ByteArray(minOf(capacity, 8 * 1024))

    /** Retained bytes; the [retainedFrom] bytes discarded so far sit before index zero. */
    private var used = 0
    /**
     * Count of bytes discarded from the front. Offset of data[i] is dropped + i, and total is
     * always dropped + used.
     */
    private var dropped = 0L

    private val _total = MutableStateFlow(0L)

    /** Offset one past the last byte produced. Use it as the starting point of an empty read. */
    val total: StateFlow<Long> = _total.asStateFlow()

    /** The oldest position still read-able; anything before it has left the window. */
    val retainedFrom: Long
        @Synchronized get() = dropped

    @Synchronized
    fun append(bytes: ByteArray, off: Int = 0, len: Int = bytes.size) {
        if (len == 0) return
        if (len >= capacity) {
            // The whole window is replaced by the tail of this write.
            dropped += used + (len - capacity)
            System.arraycopy(bytes, off + len - capacity, ensure(capacity), 0, capacity)
            used = capacity
        } else {
            if (used + len > capacity) {
                // Drop to 75% of the window including this write (never more than what was there).
                val keep = minOf(used, capacity * 3 / 4 - len).coerceAtLeast(0)
                val shed = used - keep
                System.arraycopy(data, shed, data, 0, keep)
                used = keep
                dropped += shed
            }
            System.arraycopy(bytes, off, ensure(used + len), used, len)
            used += len
        }
        // Published last, under the lock, so a reader woken by it finds the bytes already in
        // place.
        _total.value = dropped + used
    }

    /** The backing array, grown geometrically up to [capacity] to hold at least [size] bytes. */
    private fun ensure(size: Int): ByteArray {
        if (data.size < size) data = data.copyOf(minOf(capacity, maxOf(size, data.size * 2)))
        return data
    }

    /**
     * Reads forward from [offset]. A caught-up reader gets an empty region at the caller's own
     * position. A read from before [retainedFrom] starts at [retainedFrom] instead.
     */
    @Synchronized
    fun read(offset: Long, limit: Int = Int.MAX_VALUE): Chunk {
        // A reader that fell behind is moved forward, and Chunk.offset reports where it actually
        // starts, so the gap is visible.
        val from = maxOf(offset, dropped)
        val start = ((from - dropped).toInt()).coerceAtMost(used)
        val len = minOf(limit, used - start)
        return Chunk(from, data.copyOfRange(start, start + len))
    }

    /**
     * The retained window, at most [max] bytes of it, keeping half its budget from the head and
     * the rest from the newest bytes. An omission marker is placed whenever anything was cut.
     */
    @Synchronized
    fun excerpt(max: Int): Excerpt {
        val window = dropped + used
        if (used <= max) {
            val text = String(data, 0, used, Charsets.UTF_8)
            return if (dropped == 0L) Excerpt(text, truncated = false)
            else Excerpt("… [$dropped bytes omitted] …\n$text", truncated = true)
        }
        // With max 100, used 300 and dropped 50: head 50, tail 50, and 250 bytes are reported
        // omitted, counting the dropped ones.
        val head = minOf(max / 2, used)
        val tail = minOf(max - head, used - head)
        val text = String(data, 0, head, Charsets.UTF_8) +
            "\n… [${window - head - tail} bytes omitted] …\n" +
            String(data, used - tail, tail, Charsets.UTF_8)
        return Excerpt(text, truncated = true)
    }

    class Chunk(val offset: Long, val bytes: ByteArray) {
        /** The offset from which reading continues after this chunk. */
        val next: Long get() = offset + bytes.size
    }

    data class Excerpt(val text: String, val truncated: Boolean)
}
