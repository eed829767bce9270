package io.telrarel.orknux.orkbox

/**
 * Error carrying an HTTP status, a machine-readable code, a title and an optional detail.
 * The exception message is the detail, or the title when there is none.
 */
class ApiException(
    val status: Int,
    val code: String,
    val title: String,
    val detail: String? = null,
    val extra: Map<String, String> = emptyMap(),
) : RuntimeException(detail ?: title) {
    /**
     * Every factory here passes a detail, so the exception message is always that detail, and
     * extra is always left empty.
     */
    companion object {
        /**
         * The caller picks the code, while the title is fixed for the status and carries no
         * case-specific text.
         */
        fun badRequest(code: String, detail: String) =
            ApiException(400, code, "Bad request", detail)

        fun notFound(code: String, detail: String) =
            ApiException(404, code, "Not found", detail)

        fun conflict(code: String, detail: String) =
            ApiException(409, code, "Conflict", detail)

        /**
         * The id is placed in the detail as given, while the code stays constant.
         */
        fun sessionNotFound(id: String) =
            ApiException(404, "session_not_found", "Session not found", "No session $id")

        fun executionNotFound(id: String) =
            ApiException(404, "execution_not_found", "Execution not found", "No execution $id")

        fun fileNotFound(path: String) =
            ApiException(404, "file_not_found", "File not found", "No such file or directory: $path")

        /**
         * A path of the wrong kind is reported as 409, as in notDirectory below, not as 404.
         */
        fun isDirectory(path: String) =
            ApiException(409, "is_directory", "Is a directory", "$path is a directory")

        fun notDirectory(path: String) =
            ApiException(409, "not_directory", "Not a directory", "$path is not a directory")

        /**
         * The session's workspace directory is no longer on disk.
         * Reported as 409 with `code: workspace_missing`, not as a 404.
         */
        fun workspaceMissing() =
            ApiException(
                409,
                "workspace_missing",
                "Workspace missing",
                "This session's workspace is no longer on disk - something outside the session removed it. Open a new session.",
            )

        /**
         * A path argument that resolves outside the session workspace.
         */
        fun pathOutsideWorkspace(path: String) =
            ApiException(
                400,
                "path_outside_workspace",
                "Path outside workspace",
                "$path resolves outside the session workspace",
            )
    }
}
