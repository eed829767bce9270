/*
 * Copies a process stream into an execution chunk by chunk until end of stream or a read error,
 * then closes it. Each chunk goes to the stream's own buffer and to the shared combined output,
 * then out as an execution.output event tagged with the stream name.
 */
package io.telrarel.orknux.orkbox.session

import kotlinx.coroutines.runInterruptible
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.IOException
import java.io.InputStream

// runInterruptible lets cancellation interrupt a blocked read.
private suspend fun pumpStream(
    input: InputStream,
    execution: Execution,
    session: Session,
    chunk: ByteArray,
    buffer: OutputBuffer,
    stream: String,
) {
    input.use {
        while (true) {
            val n =
                try {
                    runInterruptible { input.read(chunk) }
                } catch (e: IOException) {
                    -1 // a read error ends the pump
                }
            if (n < 0) break
            if (n == 0) continue // read() == 0 is legal; not an error
            // Holding the execution lock keeps both appends together, so another pump cannot
            // interleave its bytes between them.
            synchronized(execution) {
                buffer.append(chunk, 0, n)
                execution.combined.append(chunk, 0, n)
            }
            session.events.append(
                "execution.output",
                buildJsonObject {
                    put("executionId", execution.id)
                    put("stream", stream)
                    put("text", String(chunk, 0, n))
                },
            )
        }
    }
}
