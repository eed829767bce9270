package io.telrarel.orknux.connector.connection

import com.slack.api.Slack
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.slf4j.LoggerFactory
import org.springframework.data.repository.findByIdOrNull
import org.springframework.stereotype.Component
import tools.jackson.databind.JsonNode
import tools.jackson.databind.ObjectMapper

/**
 * Calls Slack's web API on a connection's behalf, on its bot or user token.
 *
 * It is also where the host of a file address Slack handed back is compared with Slack's own before a
 * token is sent to it.
 */
@Component
class SlackWebApi(
    private val connections: WorkspaceConnectionRepository,
    private val credentials: ConnectionCredentials,
    private val mapper: ObjectMapper,
    slackClients: SlackClients,
) {
    private val log = LoggerFactory.getLogger(javaClass)

    private val slack: Slack = slackClients.webApi

    /** Calls a Slack web method on a connection's token and returns what it said, whatever it said. */
    fun read(
        connectionId: Long, method: String, args: Map<String, String>, asUser: Boolean, on: Long? = null,
    ): SlackRead {
        // A method outside the list is refused before any token is looked up or any request is
        // sent.
        if (method !in READ_METHODS) {
            return SlackRead.NotPossible(
                "${method.ifBlank { "that" }} is not a Slack method this reads; it reads ${READ_METHODS.joinToString(", ")}",
            )
        }
        val token = when (val held = tokenFor(connectionId, asUser, on)) {
            is Held.Token -> held.token
            is Held.Not -> return SlackRead.NotPossible(held.why)
        }
        return call(connectionId, method, args, token)
    }

    /**
     * Downloads a Slack file by its id.
     *
     * The file is first described through `files.info`; the address that comes back is only fetched
     * when it is on Slack's own host, and no more than `mostBytes` of it are taken.
     */
    fun download(connectionId: Long, fileId: String, mostBytes: Long, on: Long? = null): SlackDownload {
        if (fileId.isBlank()) return SlackDownload.NotPossible("a download needs the file's id")
        // Downloads always go through the bot token, never the user token.
        val token = when (val held = tokenFor(connectionId, asUser = false, on)) {
            is Held.Token -> held.token
            is Held.Not -> return SlackDownload.NotPossible(held.why)
        }
        val described = when (val read = call(connectionId, "files.info", mapOf("file" to fileId), token)) {
            is SlackRead.Answered -> read
            is SlackRead.Refused -> return SlackDownload.Refused(read.reason)
            is SlackRead.NotPossible -> return SlackDownload.NotPossible(read.reason)
        }
        val file = described.json.path("file")
        val size = file.path("size").takeIf { it.isNumber }?.asLong()
        // A missing or non-numeric size skips this early refusal; the byte count below still
        // enforces the limit.
        if (size != null && size > mostBytes) return SlackDownload.Refused(tooLarge(size, mostBytes))
        // `textField` treats blank or non-text values as absent, so an empty download address
        // falls back to url_private.
        val address = file.textField("url_private_download") ?: file.textField("url_private")
            ?: return SlackDownload.NotPossible("Slack gave no address to download that file from")
        if (!fromSlack(address)) return SlackDownload.Refused("a file is only fetched from Slack's own host")
        return try {
            slack.httpClient.get(address, null, token).use { answer ->
                if (answer.code != 200) return SlackDownload.Refused("Slack answered ${answer.code} for that file")
                // The declared size is Slack's word about a file; the bytes are counted as they arrive.
                val cap = readableOf(mostBytes)
                // One byte beyond the cap is asked for, so a body longer than the limit shows up
                // as cap + 1 bytes. `readableOf` keeps cap + 1 within Int range. For example, a
                // 10485760 limit reads at most 10485761 bytes.
                val bytes = answer.body?.byteStream()?.use { it.readNBytes(cap + 1) } ?: ByteArray(0)
                if (bytes.size > cap) return SlackDownload.Refused(tooLarge(null, mostBytes))
                // "text/plain; charset=utf-8" becomes "text/plain", and an empty value becomes
                // null.
                val said = answer.header("content-type")?.substringBefore(';')?.trim()?.ifEmpty { null }
                // The record's mimetype wins; the header only fills in when the record has none.
                SlackDownload.Fetched(bytes, file.textField("mimetype") ?: said, file)
            }
        } catch (failure: Exception) {
            log.warn("A Slack file could not be downloaded on connection {}", connectionId, failure)
            // Failures while fetching are returned as a refusal rather than thrown.
            SlackDownload.Refused(failure.message ?: "Slack could not be reached")
        }
    }

    private fun call(connectionId: Long, method: String, args: Map<String, String>, token: String): SlackRead {
        val form = FormBody.Builder()
        for ((name, value) in args) {
            // A "token" entry in the args is dropped, so the token given here is always the one
            // sent.
            if (name != "token") form.add(name, value)
        }
        return try {
            slack.methods(token).runPostFormWithToken(form, method, token).use { answer ->
                val body = answer.body?.string().orEmpty()
                // A body that parses but is not a JSON object, such as an array, is treated the
                // same as one that is not JSON.
                val json = runCatching { mapper.readTree(body) }.getOrNull()?.takeIf { it.isObject }
                    ?: return SlackRead.Refused("Slack answered ${answer.code} to $method, and not in JSON")
                // A missing or non-boolean "ok" counts as failure. The parsed answer is kept
                // alongside the reason.
                return if (json.path("ok").asBoolean(false)) SlackRead.Answered(json) else SlackRead.Refused(
                    json.path("error").takeIf { it.isTextual }?.asString() ?: "Slack answered ${answer.code} to $method",
                    json,
                )
            }
        } catch (failure: Exception) {
            log.warn("Could not call Slack's {} on connection {}", method, connectionId, failure)
            SlackRead.Refused(failure.message ?: "Slack could not be reached")
        }
    }

    /** Resolves what a Slack read reaches through, and why there is nothing to reach through when not. */
    private fun tokenFor(connectionId: Long, asUser: Boolean, on: Long?): Held {
        // When `on` is given, a connection from another workspace is reported just as if it were
        // missing.
        val connection = connections.findByIdOrNull(connectionId)?.takeIf { on == null || it.workspaceId == on }
            ?: return Held.Not("the connection it would read through has been deleted")
        if (connection.type != ConnectionType.SLACK) return Held.Not("${connection.type} connections are not Slack")

        if (asUser) {
            val user = credentials.userTokenOf(connection).credential
                ?: return Held.Not("${connection.name} has no user token stored")
            return Held.Token(user)
        }
        val bot = credentials.secretOf(connection).credential
            ?: return Held.Not("${connection.name} has no bot token stored")
        // The bot token slot is checked for an app-level token, which is refused before any call
        // is made.
        if (bot.startsWith(APP_TOKEN_PREFIX)) return Held.Not(
            "${connection.name} has an app-level token where its bot token belongs; reading needs the xoxb- token",
        )
        return Held.Token(bot)
    }

    /** Whether `url` names Slack itself, and so is a place a Slack token may be spent. */
    private fun fromSlack(url: String): Boolean {
        val address = url.toHttpUrlOrNull() ?: return false
        val host = address.host.lowercase()
        // Slack's hosts pass only over https. The leading dot makes files.slack.com match while
        // notslack.com does not.
        if (address.scheme == "https" && SLACK_HOSTS.any { host == it || host.endsWith(".$it") }) return true
        // An address on the configured methods endpoint also passes, but only when its scheme,
        // host and port all equal the endpoint's.
        slack.config.methodsEndpointUrlPrefix?.toHttpUrlOrNull()?.let { api ->
            if (address.scheme == api.scheme && host == api.host.lowercase() && address.port == api.port) return true
        }
        return false
    }

    private fun tooLarge(size: Long?, mostBytes: Long): String {
        // Whole megabytes, rounded down: 5242880 gives "5 MB", and a limit under 1048576 gives "0
        // MB".
        val most = "${mostBytes / (1024 * 1024)} MB"
        return if (size != null) "that file is $size bytes, and at most $most are fetched"
        else "that file is larger than $most"
    }

    /** The token a read goes through, or the reason there is none. */
    private sealed interface Held {
        data class Token(val token: String) : Held
        data class Not(val why: String) : Held
    }

    companion object {
        /** The methods the agent may read through. */
        val READ_METHODS: List<String> = listOf(
            "auth.test", "conversations.list", "users.conversations", "conversations.history",
            "conversations.replies", "conversations.members", "users.list", "users.lookupByEmail",
            "files.info",
        )

        // The prefix of an app-level token, which cannot stand in for a bot token when reading.
        private const val APP_TOKEN_PREFIX = "xapp-"

        // The hosts a file address may sit on, matched exactly or as a parent domain.
        private val SLACK_HOSTS = setOf("slack.com", "slack-edge.com", "slack-files.com")

        /**
         * The most bytes a download reads, kept inside what one byte array can hold with one to spare,
         * so that a body longer than the limit can be told apart from one exactly at it.
         */
        fun readableOf(mostBytes: Long): Int = mostBytes.coerceIn(0, Int.MAX_VALUE.toLong() - 9).toInt()

        private fun JsonNode.textField(field: String): String? = path(field).takeIf { it.isTextual }?.asString()?.ifBlank { null }
    }
}
