package io.telrarel.orknux.orkbox.runtime

/**
 * Matches `/`-separated relative paths against a glob: `**` spans any number of directories,
 * `*` and `?` match within a single segment, `[...]` is a class and `{a,b}` an alternation.
 * Patterns without a `/` match against the file name alone.
 */
class Glob(pattern: String) {
  /**
   * Checked before the leading `/` is trimmed, so `/a.txt` matches only at the top level, not any
   * file named `a.txt`.
   */
  private val nameOnly = '/' !in pattern

  private val regex = Regex(translate(pattern.trimStart('/')))

  fun matches(path: String): Boolean =
    regex.matches(if (nameOnly) path.substringAfterLast('/') else path)

  private fun translate(glob: String): String = buildString {
    var i = 0
    var braces = 0

    while (i < glob.length) {
      val c = glob[i]
      when {
        glob.startsWith("**/", i) -> {
          append("(?:.*/)?")
          i += 3
          continue
        }
        glob.startsWith("**", i) -> {
          append(".*")
          i += 2
          continue
        }
        c == '*' -> append("[^/]*")
        c == '?' -> append("[^/]")
        c == '[' ->
          // A `[` without a closing `]` stays literal; otherwise the class is copied through,
          // a leading `!` negating it.
          glob.indexOf(']', startIndex = i + 2).takeIf { it >= 0 }?.let { close ->
            val class_ = glob.substring(i + 1, close)
            val body = if (class_.startsWith('!')) "^" + class_.substring(1) else class_
            // Backslashes are doubled so they stay literal inside the regex class.
            append('[').append(body.replace("\\", "\\\\")).append(']')
            // The shared `i++` then moves past the closing `]`.
            i = close
          } ?: append("\\[")
        c == '{' -> {
          braces++
          append("(?:")
        }
        // A `}` with no open brace is escaped as a literal.
        c == '}' && braces > 0 -> {
          braces--
          append(')')
        }
        c == ',' && braces > 0 -> append('|')
        else -> append(Regex.escape(c.toString()))
      }
      i++
    }
  }
}
