package io.telrarel.orknux.orkbox.runtime

/** Exit code and raw output captured from a finished process. */
class Captured(
    val exitCode: Int,
    val stdout: ByteArray,
    val stderr: ByteArray,
) {
    val out: String get() = stdout.decodeToString()
    /**
     * Trimmed, unlike out, so surrounding whitespace and newlines drop away.
     */
    val err: String get() = stderr.decodeToString().trim()
    val ok: Boolean get() = exitCode == 0
}
