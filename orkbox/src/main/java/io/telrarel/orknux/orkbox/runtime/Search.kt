package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException
import io.telrarel.orknux.orkbox.model.SearchMatch
import io.telrarel.orknux.orkbox.model.SearchRequest
import io.telrarel.orknux.orkbox.model.SearchResult
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.io.path.name

/** Content search over the workspace, either from ripgrep output or by walking the files. */
object Search {
    /** argv (starting at the binary) for a ripgrep run; an empty `path` searches ".". */
    fun ripgrepArgs(request: SearchRequest, path: String): List<String> {
        val args = mutableListOf("rg", "--json")
        if (!request.regex) args += "--fixed-strings"
        args += if (request.caseSensitive) "--case-sensitive" else "--ignore-case"
        if (request.contextLines > 0) {
            args += "--context"
            args += request.contextLines.toString()
        }
        request.glob?.let { args += listOf("--glob", it) }
        // "--" ends the options, so a pattern or path starting with "-" is never read as a flag.
        args += "--"
        args += request.pattern
        args += path.ifEmpty { "." }
        return args
    }

    /**
     * Parse ripgrep's `--json` output (one object per line) into matches relative to the
     * workspace. Context lines come through as `context` events; ripgrep's per-match column
     * is a byte offset, converted here to 1-based UTF-16 units.
     */
    fun parseRipgrep(result: Captured, request: SearchRequest): SearchResult {
        // An exit code of 2 with nothing on stdout is reported as a failed search; when there is
        // output, the events in it are still parsed.
        if (result.exitCode == 2 && result.stdout.isEmpty()) {
            throw ApiException.badRequest("search_failed", result.err)
        }
        val matches = mutableListOf<SearchMatch>()
        var truncated = false
        val before = ArrayDeque<Pair<Int, String>>() // (line number, text) candidates
        var currentPath: String? = null
        val contextLines = request.contextLines // lines of context around a match

        for (raw in result.out.lineSequence()) {
            if (raw.isBlank()) continue
            val message = Json.parseToJsonElement(raw).jsonObject
            val data = message["data"]?.jsonObject ?: continue
            when (message["type"]?.jsonPrimitive?.contentOrNull) {
                "begin" -> {
                    // Each file starts afresh, so lines from the previous file never become
                    // before-context.
                    currentPath = data.text("path")?.let { normalizeRgPath(it) }
                    before.clear()
                }
                "match" -> {
                    // Checked before adding, so truncated is set only when a match beyond
                    // maxResults exists; a limit of 0 marks the first match truncated.
                    if (matches.size >= request.maxResults) {
                        truncated = true
                        break
                    }
                    val lineNumber = data["line_number"]!!.jsonPrimitive.int
                    val lineText = data.text("lines")?.trimEnd('\n', '\r') ?: continue
                    val byteStart =
                        data["submatches"]?.jsonArray?.firstOrNull()?.jsonObject
                            ?.get("start")?.jsonPrimitive?.int ?: 0
                    // Byte offset to 1-based UTF-16 column: for "héllo x" the match at byte 7
                    // decodes a 6-char prefix, giving column 7. No submatch gives column 1; an
                    // offset past the line is clamped.
                    val lineBytes = lineText.toByteArray()
                    val column = String(lineBytes, 0, minOf(byteStart, lineBytes.size)).length + 1
                    // The "before" context is exactly the recent candidate lines.
                    val beforeLines = before
                        .filter { (n, _) -> n >= lineNumber - contextLines && n < lineNumber }
                        .map { it.second }
                    // The match itself becomes the only candidate, so a following match within
                    // range lists it as before-context.
                    before.clear()
                    before.addLast(lineNumber to lineText)
                    matches += SearchMatch(
                        path = currentPath ?: normalizeRgPath(data.text("path") ?: ""),
                        line = lineNumber,
                        column = column,
                        text = lineText,
                        before = beforeLines,
                    )
                }
                "context" -> {
                    val lineNumber = data["line_number"]!!.jsonPrimitive.int
                    val lineText = data.text("lines")?.trimEnd('\n', '\r') ?: continue
                    val last = matches.lastOrNull()
                    // Only context lines after the latest match in the same file, and at most
                    // contextLines below it, become after-context.
                    if (last != null && last.path == currentPath &&
                        lineNumber > last.line && lineNumber <= last.line + contextLines
                    ) {
                        matches[matches.lastIndex] = last.copy(after = last.after + lineText)
                    }
                    before.addLast(lineNumber to lineText)
                    while (before.size > contextLines) before.removeFirst()
                }
                else -> Unit
            }
        }
        return SearchResult(matches, truncated = truncated)
    }

    /** ripgrep prints relative paths with a leading `./`; the api wants clean relative ones. */
    private fun normalizeRgPath(path: String): String =
        path.replace('\\', '/').removePrefix("./")

    /** The `text` field of the object under [key], if any. */
    private fun JsonObject.text(key: String): String? =
        this[key]?.jsonObject?.get("text")?.jsonPrimitive?.contentOrNull

    /**
     * A direct scan of the files under [start]. Paths are relative to [root]; hidden
     * entries (any dot-component) are skipped, as are binary-looking files (a NUL in the
     * first 8 KiB).
     */
    fun walk(root: Path, start: Path, request: SearchRequest): SearchResult {
        // A non-regex pattern is escaped so it matches literally.
        val literal = if (request.regex) request.pattern else Regex.escape(request.pattern)
        val regex = Regex(literal, if (request.caseSensitive) emptySet() else setOf(RegexOption.IGNORE_CASE))
        val glob = request.glob?.let { Glob(it) }
        val matches = mutableListOf<SearchMatch>()
        var truncated = false

        val files = if (Files.isDirectory(start)) {
            Files.walk(start).use { stream ->
                stream
                    .filter { Files.isRegularFile(it) }
                    .filter { root.relativize(it).none { part -> part.name.startsWith('.') } }
                    .toList()
            }
        } else {
            // A single file is searched even if hidden; the dot filter applies only to the
            // directory walk.
            listOf(start)
        }

        // Sorted so results and the truncation point are the same on every run.
        for (file in files.sorted()) {
            val relative = root.relativize(file).joinToString("/")
            if (glob != null && !glob.matches(relative)) continue
            val bytes = runCatching { Files.readAllBytes(file) }.getOrNull() ?: continue
            if (bytes.take(8192).any { it.toInt() == 0 }) continue // binary
            // A final newline ends the last line; it starts no new one.
            val lines = String(bytes).let { text -> text.lines().let { if (text.endsWith('\n')) it.dropLast(1) else it } }
            for ((index, lineText) in lines.withIndex()) {
                // Only the first hit per line counts; its column is a 1-based UTF-16 index.
                val hit = regex.find(lineText) ?: continue
                if (matches.size >= request.maxResults) {
                    truncated = true
                    break
                }
                // With contextLines 2 and a hit at index 1: before is line 0, after is lines 2..3,
                // clipped to the end of the file.
                val from = maxOf(0, index - request.contextLines)
                val to = minOf(lines.size, index + 1 + request.contextLines)
                matches += SearchMatch(
                    path = relative,
                    line = index + 1,
                    column = hit.range.first + 1,
                    text = lineText,
                    before = lines.subList(from, index),
                    after = lines.subList(index + 1, to),
                )
            }
            if (truncated) break
        }
        return SearchResult(matches, truncated = truncated)
    }
}
