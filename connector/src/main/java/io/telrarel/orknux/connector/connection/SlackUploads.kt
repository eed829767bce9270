package io.telrarel.orknux.connector.connection

import com.slack.api.methods.SlackFilesUploadV2Exception
import org.slf4j.LoggerFactory
import org.springframework.data.repository.findByIdOrNull
import org.springframework.stereotype.Component

/**
 * Sends files to Slack: `files.uploadV2` for bytes we already hold, and
 * `files.remote.add` for a file that lives at a url Slack fetches for itself.
 *
 * Both [upload] and [remote] speak with the connection's bot token.
 */
@Component
class SlackUploads(
    private val connections: WorkspaceConnectionRepository,
    /** Reads the bot token stored for a connection. */
    private val credentials: ConnectionCredentials,
    slackClients: SlackClients,
) {
    private val log = LoggerFactory.getLogger(javaClass)
    private val slack = slackClients.webApi

    /**
     * Upload bytes to Slack on [connectionId]'s bot-token authority.
     *
     * [on] pins the caller's workspace: a connection id from
     * another workspace must NOT be able to spend anyone else's bot token.
     */
    fun upload(
        connectionId: Long,
        filename: String,
        bytes: ByteArray,
        title: String? = null,
        channel: String? = null,
        comment: String? = null,
        threadTs: String? = null,
        on: Long? = null,
    ): Upload {
        // The connection is checked before the arguments, so a bad connection is reported even
        // when the filename or bytes are also bad.
        val token = when (val held = tokenFor(connectionId, on)) {
            is Held.Token -> held.token
            is Held.Not -> return held.why
        }
        if (filename.isBlank()) return Upload.Refused("an upload needs a filename")
        if (bytes.isEmpty()) return Upload.Refused("there is nothing to upload")

        return try {
            val uploaded = slack.methods(token).filesUploadV2 { request ->
                request
                    .filename(filename)
                    .title(title?.takeIf(String::isNotBlank) ?: filename)
                    .fileData(bytes)
                // Without a channel the file is uploaded unshared, and any comment or thread
                // timestamp is dropped along with it.
                if (!channel.isNullOrBlank()) {
                    request.channel(channel)
                    // Blank comments and thread timestamps are left out.
                    if (!comment.isNullOrBlank()) request.initialComment(comment)
                    if (!threadTs.isNullOrBlank()) request.threadTs(threadTs)
                }
                request
            }
            // The uploaded file may be reported in `file` or in `files`.
            val first = uploaded.file ?: uploaded.files?.firstOrNull()
            // An ok answer that names no file still counts as a refusal, since there is no file id
            // to hand back.
            if (uploaded.isOk && first != null) {
                Upload.Hosted(fileId = first.id, permalink = first.permalink)
            } else {
                Upload.Refused(uploaded.error ?: "Slack refused the upload")
            }
        } catch (failure: SlackFilesUploadV2Exception) {
            // This catch must stay ahead of the general one so the failing step can be named;
            // these refusals are not logged.
            Upload.Refused(refusalOf(failure))
        } catch (failure: Exception) {
            log.warn("Could not upload to Slack on connection {}", connectionId, failure)
            Upload.Refused(failure.message ?: "Slack could not be reached")
        }
    }

    /**
     * Register a file that Slack fetches from [url] for itself, then share it
     * to [channel] when one is given. Nothing is downloaded here.
     */
    fun remote(
        connectionId: Long,
        url: String,
        title: String? = null,
        filetype: String? = null,
        channel: String? = null,
        on: Long? = null,
    ): Upload {
        val token = when (val held = tokenFor(connectionId, on)) {
            is Held.Token -> held.token
            is Held.Not -> return held.why
        }
        // Only http(s) urls are accepted.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return Upload.Refused("a remote file needs the http(s) url it lives at")
        }

        return try {
            // One client serves both the add and the share, so both calls use the same bot token.
            val methods = slack.methods(token)

            // The url doubles as external_id, so the share below finds the
            // file by it.
            val added = methods.filesRemoteAdd { request ->
                request
                    .externalId(url)
                    .externalUrl(url)
                    .title(title?.takeIf(String::isNotBlank) ?: url)
                if (!filetype.isNullOrBlank()) request.filetype(filetype)
                request
            }
            if (!added.isOk) {
                return Upload.Refused(added.error ?: "Slack refused the remote file")
            }

            // The share runs only after the add succeeded; if the share fails, the file stays
            // registered in Slack but the result is still Refused.
            if (!channel.isNullOrBlank()) {
                val shared = methods.filesRemoteShare { request ->
                    request.externalId(url).channels(listOf(channel))
                }
                if (!shared.isOk) {
                    return Upload.Refused(shared.error ?: "Slack refused to share the remote file")
                }
            }
            // Hosted may carry a null id and permalink when the add response holds no file.
            val file = added.file
            Upload.Hosted(
                fileId = file?.id,
                permalink = file?.permalink,
            )
        } catch (failure: Exception) {
            log.warn("Could not add a remote file to Slack on connection {}", connectionId, failure)
            Upload.Refused(failure.message ?: "Slack could not be reached")
        }
    }

    /**
     * Where we stopped, and WHICH step. Three different things go wrong
     * across a three-call upload, and "upload failed" leaves somebody
     * guessing where to look.
     */
    private fun refusalOf(failure: SlackFilesUploadV2Exception): String =
        failure.getURLResponses.orEmpty()
            .firstOrNull { !it.isOk }
            ?.let { it.error ?: "Slack refused to open an upload" }
            ?: failure.uploadResponses.orEmpty()
                .values.firstOrNull { it.code >= 400 }
                ?.let { "Slack's upload url answered ${it.code}" }
            ?: failure.completeResponse
                ?.takeIf { !it.isOk }
                ?.let { it.error ?: "Slack refused to complete the upload" }
            ?: (failure.message ?: "Slack refused the upload")

    /** Resolve the connection to the bot token it should speak with, or the refusal. */
    private fun tokenFor(connectionId: Long, on: Long?): Held {
        // A connection in another workspace gets the same refusal as a deleted one, so a caller
        // cannot learn whether the id exists elsewhere.
        val connection = connections.findByIdOrNull(connectionId)
            ?.takeIf { on == null || it.workspaceId == on }
            ?: return Held.Not(Upload.NotPossible("the connection it would upload through has been deleted"))

        if (connection.type != ConnectionType.SLACK) {
            return Held.Not(Upload.NotPossible("${connection.type} connections hold no files"))
        }
        // A missing token becomes a typed refusal rather than a failing call.
        val token = credentials.secretOf(connection).credential
            ?: return Held.Not(Upload.NotPossible("${connection.name} has no bot token stored"))
        // An app-level (xapp-) token stored where the bot token (xoxb-)
        // belongs; say which token the field needs.
        if (token.startsWith(APP_TOKEN_PREFIX)) {
            return Held.Not(
                Upload.Refused("${connection.name} has an app-level token where its bot token belongs; uploading needs the xoxb- token"),
            )
        }
        return Held.Token(token)
    }

    /**
     * Lets tokenFor return either the token or a ready-made Upload that callers return unchanged.
     */
    private sealed interface Held {
        data class Token(val token: String) : Held
        data class Not(val why: Upload) : Held
    }

    private companion object {
        const val APP_TOKEN_PREFIX = "xapp-"
    }
}
