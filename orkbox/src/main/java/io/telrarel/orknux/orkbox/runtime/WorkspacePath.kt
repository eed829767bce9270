package io.telrarel.orknux.orkbox.runtime

import io.telrarel.orknux.orkbox.ApiException

/**
 * Normalizes a client-supplied workspace path to a root-relative, '/'-separated form:
 * forward slashes, "." and empty segments dropped, ".." resolved against what precedes
 * it WITHIN the request and never above the root. Absolute paths (posix or windows,
 * slashes either way) are accepted when they point inside the workspace; anything that
 * would escape it is rejected with path_outside_workspace.
 */
object WorkspacePath {
    fun normalize(input: String?, workdir: String, caseInsensitive: Boolean = false): String {
        // Null or empty means the workspace root, returned as "".
        if (input.isNullOrEmpty()) return ""
        var candidate = input.replace('\\', '/')
        val rootNorm = workdir.replace('\\', '/').trimEnd('/')

        // An absolute path must already point at the workspace root; reduce it to the
        // relative remainder. Anything else is rejected.
        if (isAbsolute(candidate)) {
            // Requiring "$rootNorm/" keeps "/wsx" from passing as inside "/ws"; case is ignored
            // only when asked.
            val inside = if (candidate.length == rootNorm.length) {
                candidate.equals(rootNorm, ignoreCase = caseInsensitive)
            } else {
                candidate.startsWith("$rootNorm/", ignoreCase = caseInsensitive)
            }
            if (!inside) throw ApiException.pathOutsideWorkspace(input)
            // The remainder is empty or starts with '/', and that leading empty segment is dropped
            // below; "/ws/a/../b" becomes "b".
            candidate = candidate.substring(rootNorm.length)
        }

        // Resolve dot segments against the preceding SURVIVING segments, so "../" cannot
        // reach above the root.
        val out = ArrayList<String>()
        for (segment in candidate.split('/')) {
            when (segment) {
                "", "." -> Unit
                ".." -> {
                    // Rejected rather than clamped: "a/../../b" fails, as does "/ws/../x".
                    if (out.isEmpty()) throw ApiException.pathOutsideWorkspace(input)
                    out.removeLast()
                }
                else -> out += segment
            }
        }
        return out.joinToString("/")
    }

    /** posix absolute, or windows drive ("C:..."), after '\' -> '/'. */
    private fun isAbsolute(path: String): Boolean =
        path.startsWith('/') || (path.length >= 2 && path[1] == ':' && path[0].isLetter())

    /** Parent of a relative path ("" for a root-level entry). */
    fun parent(path: String): String = path.substringBeforeLast('/', "")

    /**
     * An empty base is the root, so no leading '/' is added.
     */
    fun join(base: String, child: String): String = if (base.isEmpty()) child else "$base/$child"
}
