// Stand-in for Slack (its Web API, file download and upload URLs, and Socket Mode), for local runs and tests.
// A small local Slack with real in-memory state: one team, bot, user and app tokens, users, channels, messages and
// files. It serves only what the connector calls. Point the program at it with
// orknux.slack.methods-url=http://127.0.0.1:<port>/api/
package io.telrarel.orknux.stubs.slack

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import tools.jackson.databind.json.JsonMapper
import java.net.InetSocketAddress
import java.net.URLConnection
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * A local Slack. [start] binds it to 127.0.0.1 (port 0 picks a free one); [methodsUrl] is what the program is
 * pointed at. [post] has a user post a message, which reaches the open Socket Mode sockets as an event.
 */
class SlackStandIn(
    val botToken: String = "xoxb-stand-in-bot",
    val userToken: String = "xoxp-stand-in-user",
    val appToken: String = "xapp-stand-in-app",
) : AutoCloseable {
    private enum class Kind { BOT, USER, APP }

    private class Identity(val kind: Kind, val userId: String?)

    private class User(
        val id: String, val name: String, val realName: String, val email: String?, val isBot: Boolean,
    )

    private class Channel(val id: String, val name: String, val isPrivate: Boolean, val members: MutableSet<String>) {
        val created = System.currentTimeMillis() / 1000
        val messages = mutableListOf<Message>()
    }

    private class Message(val ts: String, val user: String, val text: String, val threadTs: String?, val files: List<StoredFile>)

    private class StoredFile(
        val id: String, var title: String, val name: String, val user: String, val bytes: ByteArray?,
        val externalId: String?, var externalUrl: String?, var filetype: String,
    ) {
        val created = System.currentTimeMillis() / 1000
        val channels = linkedSetOf<String>()
    }

    private class Pending(val id: String, val name: String, val length: Long, val user: String) {
        var bytes: ByteArray? = null
    }

    private class SlackError(val error: String) : RuntimeException(error)

    private val mapper = JsonMapper.builder().build()
    private val lock = Any()

    private val teamId = "T0STANDIN"
    private val teamName = "Stand-in"
    private val appId = "A0STANDIN"
    private val botId = "B0STANDIN"
    private val users = linkedMapOf<String, User>()
    private val channels = linkedMapOf<String, Channel>()
    private val files = linkedMapOf<String, StoredFile>()
    private val pending = mutableMapOf<String, Pending>()
    private val uploadUrls = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, Identity>()
    private val ids = AtomicInteger(0)
    private var lastMicros = 0L

    /** The bot's own user, and two people. */
    val botUserId = "U0BOT"
    val aliceId = "U0ALICE"
    val bobId = "U0BOB"

    /** #general (everyone), #random (people only) and the private #team (alice and the bot). */
    val general = "C0GENERAL"
    val random = "C0RANDOM"
    val team = "G0TEAM"

    private var http: HttpServer? = null
    private var sockets: SocketModeServer? = null

    /** Where the server answers, e.g. `http://127.0.0.1:8089/`. */
    lateinit var baseUrl: String
        private set

    /** The methods endpoint, `{baseUrl}api/`. */
    val methodsUrl: String get() = "${baseUrl}api/"

    /** Where file addresses point (Slack serves files from a host of its own); defaults to [baseUrl]. */
    @Volatile
    var filesUrl: String? = null

    init {
        listOf(
            User(botUserId, "orknux", "Orknux", null, true),
            User(aliceId, "alice", "Alice Example", "alice@example.test", false),
            User(bobId, "bob", "Bob Example", "bob@example.test", false),
        ).forEach { users[it.id] = it }
        listOf(
            Channel(general, "general", false, mutableSetOf(botUserId, aliceId, bobId)),
            Channel(random, "random", false, mutableSetOf(aliceId, bobId)),
            Channel(team, "team", true, mutableSetOf(botUserId, aliceId)),
        ).forEach { channels[it.id] = it }
        tokens[botToken] = Identity(Kind.BOT, botUserId)
        tokens[userToken] = Identity(Kind.USER, aliceId)
        tokens[appToken] = Identity(Kind.APP, null)
        post(aliceId, general, "Welcome to the stand-in team")
    }

    fun start(port: Int = 0, socketPort: Int = 0): SlackStandIn {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.executor = Executors.newCachedThreadPool { Thread(it, "slack-stand-in").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        sockets = SocketModeServer(socketPort, ::hello, ::acked).also { it.begin() }
        return this
    }

    override fun close() {
        sockets?.end()
        http?.stop(0)
    }

    /** [user] posts [text] to [channel]; each open socket gets it as an event. The envelope ids sent come back. */
    fun post(user: String, channel: String, text: String, threadTs: String? = null): Posted {
        val (message, payload) = synchronized(lock) {
            val room = channels[channel] ?: throw IllegalArgumentException("channel_not_found")
            if (user !in room.members) throw IllegalArgumentException("not_in_channel")
            val message = Message(nextTs(), user, text, threadTs, emptyList())
            room.messages += message
            message to eventOf(room, message)
        }
        val envelopes = sockets?.let { server -> payload?.let { server.pushEvent(it) } }.orEmpty()
        return Posted(message.ts, envelopes)
    }

    class Posted(val ts: String, val envelopeIds: List<String>)

    /** [user] uploads [bytes] as [name] and shares it in [channel]; the new file's id comes back. */
    fun share(user: String, channel: String, name: String, bytes: ByteArray): String = synchronized(lock) {
        val who = Identity(Kind.USER, users[user]?.id ?: throw IllegalArgumentException("user_not_found"))
        val room = try { member(who, channel) } catch (failure: SlackError) { throw IllegalArgumentException(failure.error) }
        val file = StoredFile(nextId("F"), name, name, user, bytes, null, null, extensionOf(name)).also { files[it.id] = it }
        share(who, room, listOf(file), "", null)
        file.id
    }

    /** Envelope ids the sockets have acknowledged, in order. */
    fun acks(): List<String> = sockets?.acks().orEmpty()

    /** Every frame the sockets were sent, in order. */
    fun framesSent(): List<String> = sockets?.sent().orEmpty()

    /** How many sockets are open now. */
    fun openSockets(): Int = sockets?.open() ?: 0

    // ---- HTTP ----

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        when {
            path.startsWith("/api/") -> api(exchange, path.removePrefix("/api/"))
            path.startsWith("/files-pri/") && exchange.requestMethod == "GET" -> download(exchange, path)
            path.startsWith("/upload/v1/") && exchange.requestMethod == "POST" -> upload(exchange, path.removePrefix("/upload/v1/"))
            path == "/_stub/messages" && exchange.requestMethod == "POST" -> stubPost(exchange)
            else -> reply(exchange, 404, "text/plain", "Not Found".toByteArray())
        }
    }

    private fun api(exchange: HttpExchange, method: String) {
        val fields = fieldsOf(exchange)
        val params = fields.filter { it.filename == null }.associate { it.name to it.text }
        val answer = try {
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                ?: params["token"] ?: throw SlackError("not_authed")
            val identity = synchronized(lock) { tokens[token] } ?: throw SlackError("invalid_auth")
            val run = methods[method] ?: throw SlackError("unknown_method")
            if ((method == "apps.connections.open") != (identity.kind == Kind.APP)) throw SlackError("not_allowed_token_type")
            synchronized(lock) { mapOf("ok" to true) + run(identity, params) }
        } catch (failure: SlackError) {
            mapOf("ok" to false, "error" to failure.error)
        }
        reply(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(answer))
    }

    private fun fieldsOf(exchange: HttpExchange): List<Part> {
        val query = exchange.requestURI.rawQuery?.let(::urlEncoded).orEmpty()
        val body = exchange.requestBody.readAllBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        return query + when {
            type.startsWith("multipart/form-data") -> multipart(body, type)
            type.startsWith("application/json") -> mapper.readTree(body).properties().map { (name, value) ->
                Part(name, null, (if (value.isString) value.asString() else value.toString()).toByteArray())
            }
            else -> urlEncoded(String(body))
        }
    }

    private fun download(exchange: HttpExchange, path: String) {
        // /files-pri/<team>-<file>/<name> or /files-pri/<team>-<file>/download/<name>
        val fileId = path.removePrefix("/files-pri/").substringBefore('/').substringAfter('-')
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val found = synchronized(lock) {
            val identity = token?.let { tokens[it] }?.takeIf { it.kind != Kind.APP }
                ?: return reply(exchange, 403, "text/plain", "Forbidden".toByteArray())
            files[fileId]?.takeIf { it.bytes != null && sees(identity, it) }
        } ?: return reply(exchange, 404, "text/plain", "Not Found".toByteArray())
        reply(exchange, 200, mimetypeOf(found.name), found.bytes!!)
    }

    private fun upload(exchange: HttpExchange, key: String) {
        val bytes = exchange.requestBody.readAllBytes()
        val stored = synchronized(lock) {
            uploadUrls[key]?.let(pending::get)?.also { it.bytes = bytes }
        } ?: return reply(exchange, 404, "text/plain", "Not Found".toByteArray())
        reply(exchange, 200, "text/plain", "OK - ${stored.bytes!!.size}".toByteArray())
    }

    /** Test and local-run control: a user posts a message (form fields user, channel, text, thread_ts). */
    private fun stubPost(exchange: HttpExchange) {
        val params = fieldsOf(exchange).associate { it.name to it.text }
        val answer = try {
            val posted = post(
                params["user"] ?: aliceId, params["channel"] ?: general, params["text"].orEmpty(), params["thread_ts"],
            )
            mapOf("ok" to true, "ts" to posted.ts, "envelope_ids" to posted.envelopeIds)
        } catch (failure: IllegalArgumentException) {
            mapOf("ok" to false, "error" to failure.message)
        }
        reply(exchange, 200, "application/json; charset=utf-8", mapper.writeValueAsBytes(answer))
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }

    // ---- Web API methods (called holding the lock) ----

    private val methods: Map<String, (Identity, Map<String, String>) -> Map<String, Any?>> = mapOf(
        "auth.test" to { who, _ ->
            val user = users.getValue(who.userId!!)
            buildMap {
                put("url", baseUrl); put("team", teamName); put("user", user.name)
                put("team_id", teamId); put("user_id", user.id)
                if (who.kind == Kind.BOT) put("bot_id", botId)
                put("is_enterprise_install", false)
            }
        },
        "conversations.list" to { who, p ->
            val types = typesOf(p)
            val listed = channels.values.filter { typeOf(it) in types && (!it.isPrivate || who.userId in it.members) }
            paged(listed.map { channelJson(it, who) }, p, "channels")
        },
        "users.conversations" to { who, p ->
            val user = p["user"]?.let { users[it] ?: throw SlackError("user_not_found") }?.id ?: who.userId
            val types = typesOf(p)
            val listed = channels.values.filter {
                typeOf(it) in types && user in it.members && (!it.isPrivate || who.userId in it.members)
            }
            paged(listed.map { channelJson(it, who) }, p, "channels")
        },
        "conversations.history" to { who, p ->
            val room = readable(who, p["channel"])
            val oldest = p["oldest"]?.toBigDecimalOrNull()
            val latest = p["latest"]?.toBigDecimalOrNull()
            val inclusive = p["inclusive"] == "true" || p["inclusive"] == "1"
            val top = room.messages.filter { it.threadTs == null || it.threadTs == it.ts }.filter {
                val ts = it.ts.toBigDecimal()
                (oldest == null || ts > oldest || (inclusive && ts.compareTo(oldest) == 0)) &&
                    (latest == null || ts < latest || (inclusive && ts.compareTo(latest) == 0))
            }.asReversed()
            paged(top.map { messageJson(room, it) }, p, "messages")
        },
        "conversations.replies" to { who, p ->
            val room = readable(who, p["channel"])
            val ts = p["ts"] ?: throw SlackError("invalid_arguments")
            val asked = room.messages.firstOrNull { it.ts == ts } ?: throw SlackError("thread_not_found")
            val root = asked.threadTs ?: asked.ts
            val thread = room.messages.filter { it.ts == root || it.threadTs == root }
            paged(thread.map { messageJson(room, it) }, p, "messages")
        },
        "conversations.members" to { who, p ->
            val room = visible(who, p["channel"])
            paged(room.members.toList(), p, "members")
        },
        "users.list" to { _, p -> paged(users.values.map(::userJson), p, "members") },
        "users.lookupByEmail" to { _, p ->
            val user = users.values.firstOrNull { it.email != null && it.email.equals(p["email"], ignoreCase = true) }
                ?: throw SlackError("users_not_found")
            mapOf("user" to userJson(user))
        },
        "files.info" to { who, p ->
            val file = files[p["file"]]?.takeIf { sees(who, it) } ?: throw SlackError("file_not_found")
            mapOf("file" to fileJson(file))
        },
        "files.getUploadURLExternal" to { who, p ->
            val name = p["filename"]?.takeIf { it.isNotBlank() } ?: throw SlackError("invalid_arguments")
            val length = p["length"]?.toLongOrNull()?.takeIf { it > 0 } ?: throw SlackError("invalid_arguments")
            val id = nextId("F")
            val key = UUID.randomUUID().toString()
            pending[id] = Pending(id, name, length, who.userId!!)
            uploadUrls[key] = id
            mapOf("upload_url" to "${baseUrl}upload/v1/$key", "file_id" to id)
        },
        "files.completeUploadExternal" to { who, p ->
            val listed = runCatching { mapper.readTree(p["files"].orEmpty()) }.getOrNull()?.takeIf { it.isArray }
                ?.values()?.takeIf { it.isNotEmpty() } ?: throw SlackError("invalid_arguments")
            val uploads = listed.map { entry ->
                val upload = pending[entry.path("id").asString("")]?.takeIf { it.user == who.userId && it.bytes != null }
                    ?: throw SlackError("file_not_found")
                upload to entry.path("title").asString("").ifBlank { upload.name }
            }
            val rooms = (listOfNotNull(p["channel_id"]) + p["channels"]?.split(',').orEmpty())
                .filter { it.isNotBlank() }.distinct().map { member(who, it) }
            val stored = uploads.map { (upload, title) ->
                pending.remove(upload.id)
                uploadUrls.values.remove(upload.id)
                StoredFile(upload.id, title, upload.name, upload.user, upload.bytes, null, null, extensionOf(upload.name))
                    .also { files[it.id] = it }
            }
            for (room in rooms) share(who, room, stored, p["initial_comment"].orEmpty(), p["thread_ts"])
            mapOf("files" to stored.map(::fileJson))
        },
        "files.remote.add" to { who, p ->
            val externalId = p["external_id"]?.takeIf { it.isNotBlank() } ?: throw SlackError("invalid_arguments")
            val url = p["external_url"]?.takeIf { it.isNotBlank() } ?: throw SlackError("invalid_arguments")
            val title = p["title"]?.takeIf { it.isNotBlank() } ?: throw SlackError("invalid_arguments")
            val file = files.values.firstOrNull { it.externalId == externalId }?.also {
                it.title = title; it.externalUrl = url; it.filetype = p["filetype"] ?: it.filetype
            } ?: StoredFile(nextId("F"), title, title, who.userId!!, null, externalId, url, p["filetype"] ?: "")
                .also { files[it.id] = it }
            mapOf("file" to fileJson(file))
        },
        "files.remote.share" to { who, p ->
            val file = (p["file"]?.let { files[it] } ?: files.values.firstOrNull { it.externalId != null && it.externalId == p["external_id"] })
                ?.takeIf { it.externalId != null } ?: throw SlackError("file_not_found")
            val rooms = p["channels"]?.split(',')?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
                ?.map { member(who, it) } ?: throw SlackError("invalid_arguments")
            for (room in rooms) share(who, room, listOf(file), "", null)
            mapOf("file" to fileJson(file))
        },
        "apps.connections.open" to { _, _ ->
            mapOf("url" to sockets!!.ticketUrl())
        },
    )

    private fun typesOf(p: Map<String, String>) =
        p["types"]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet() ?: setOf("public_channel")

    private fun typeOf(room: Channel) = if (room.isPrivate) "private_channel" else "public_channel"

    /** A channel the caller can see: public ones, and private ones it is in. */
    private fun visible(who: Identity, id: String?): Channel =
        channels[id]?.takeIf { !it.isPrivate || who.userId in it.members } ?: throw SlackError("channel_not_found")

    /** A bot reads only channels it is in; a person reads any it can see. */
    private fun readable(who: Identity, id: String?): Channel =
        visible(who, id).also { if (who.kind == Kind.BOT && who.userId !in it.members) throw SlackError("not_in_channel") }

    /** A channel the caller posts or shares into: it must be a member. */
    private fun member(who: Identity, id: String): Channel =
        visible(who, id).also { if (who.userId !in it.members) throw SlackError("not_in_channel") }

    private fun sees(who: Identity, file: StoredFile) =
        file.user == who.userId || file.channels.any { id -> channels[id]?.let { !it.isPrivate || who.userId in it.members } == true }

    private fun share(who: Identity, room: Channel, shared: List<StoredFile>, text: String, threadTs: String?) {
        shared.forEach { it.channels += room.id }
        room.messages += Message(nextTs(), who.userId!!, text, threadTs?.ifBlank { null }, shared)
    }

    /** Cursor pages of [items] under [key], as Slack's `limit` / `cursor` / `response_metadata.next_cursor`. */
    private fun paged(items: List<Any>, p: Map<String, String>, key: String): Map<String, Any?> {
        val from = p["cursor"]?.takeIf { it.isNotBlank() }?.let {
            runCatching { String(Base64.getDecoder().decode(it)).removePrefix("next:").toInt() }.getOrNull()
                ?: throw SlackError("invalid_cursor")
        } ?: 0
        val limit = p["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: 100
        val page = items.drop(from).take(limit)
        val next = if (from + limit < items.size) Base64.getEncoder().encodeToString("next:${from + limit}".toByteArray()) else ""
        return mapOf(key to page, "has_more" to next.isNotEmpty(), "response_metadata" to mapOf("next_cursor" to next))
    }

    private fun channelJson(room: Channel, who: Identity) = mapOf(
        "id" to room.id, "name" to room.name, "is_channel" to !room.isPrivate, "is_group" to false,
        "is_im" to false, "is_private" to room.isPrivate, "is_archived" to false, "is_general" to (room.id == general),
        "is_member" to (who.userId in room.members), "created" to room.created, "num_members" to room.members.size,
    )

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "team_id" to teamId, "name" to user.name, "real_name" to user.realName,
        "deleted" to false, "is_bot" to user.isBot, "is_app_user" to false,
        "profile" to buildMap {
            put("real_name", user.realName); put("display_name", user.name)
            user.email?.let { put("email", it) }
        },
    )

    private fun messageJson(room: Channel, message: Message): Map<String, Any?> = buildMap {
        put("type", "message"); put("ts", message.ts); put("user", message.user); put("text", message.text)
        message.threadTs?.let { put("thread_ts", it) }
        val replies = room.messages.filter { it.threadTs == message.ts && it.ts != message.ts }
        if (message.threadTs == null && replies.isNotEmpty()) {
            put("thread_ts", message.ts); put("reply_count", replies.size)
            put("reply_users", replies.map { it.user }.distinct()); put("latest_reply", replies.last().ts)
        }
        if (message.files.isNotEmpty()) {
            put("files", message.files.map(::fileJson)); put("upload", true)
        }
    }

    private fun fileJson(file: StoredFile): Map<String, Any?> = buildMap {
        val base = filesUrl ?: baseUrl
        put("id", file.id); put("created", file.created); put("timestamp", file.created)
        put("name", file.name); put("title", file.title); put("user", file.user); put("user_team", teamId)
        put("editable", false); put("is_public", file.channels.any { channels[it]?.isPrivate == false })
        put("channels", file.channels.filter { channels[it]?.isPrivate == false })
        put("groups", file.channels.filter { channels[it]?.isPrivate == true })
        put("ims", emptyList<String>())
        put("permalink", "${baseUrl}files/${file.user}/${file.id}/${file.name}")
        if (file.bytes != null) {
            put("mimetype", mimetypeOf(file.name)); put("filetype", file.filetype); put("size", file.bytes.size)
            put("mode", "hosted"); put("is_external", false)
            put("url_private", "${base}files-pri/$teamId-${file.id}/${file.name}")
            put("url_private_download", "${base}files-pri/$teamId-${file.id}/download/${file.name}")
        } else {
            put("mimetype", "application/vnd.slack-remote"); put("filetype", file.filetype); put("size", 0)
            put("mode", "external"); put("is_external", true); put("external_type", "app")
            put("external_id", file.externalId); put("external_url", file.externalUrl)
        }
    }

    private fun mimetypeOf(name: String) = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"

    private fun extensionOf(name: String) = name.substringAfterLast('.', "").lowercase().ifEmpty { "binary" }

    private fun nextId(prefix: String) = "%s0%07X".format(prefix, ids.incrementAndGet())

    /** Message timestamps are unique and increasing, like Slack's. */
    private fun nextTs(): String {
        lastMicros = maxOf(System.currentTimeMillis() * 1000, lastMicros + 1)
        return "%d.%06d".format(lastMicros / 1_000_000, lastMicros % 1_000_000)
    }

    // ---- Socket Mode ----

    private fun hello(connections: Int): String = mapper.writeValueAsString(
        mapOf(
            "type" to "hello", "num_connections" to connections,
            "debug_info" to mapOf("host" to "applink-stand-in", "approximate_connection_time" to 18060),
            "connection_info" to mapOf("app_id" to appId),
        ),
    )

    private fun acked(frame: String): String? =
        runCatching { mapper.readTree(frame).path("envelope_id").takeIf { it.isString }?.asString() }.getOrNull()

    /** The events_api payload for a new message: an app_mention when it names the bot, else a message the bot sees. */
    private fun eventOf(room: Channel, message: Message): String? {
        val mentioned = "<@$botUserId>" in message.text
        if (!mentioned && botUserId !in room.members) return null
        val event = buildMap {
            put("type", if (mentioned) "app_mention" else "message")
            put("user", message.user); put("text", message.text); put("ts", message.ts)
            put("channel", room.id); put("event_ts", message.ts)
            if (!mentioned) put("channel_type", if (room.isPrivate) "group" else "channel")
            message.threadTs?.let { put("thread_ts", it) }
        }
        return mapper.writeValueAsString(
            mapOf(
                "token" to "stand-in", "team_id" to teamId, "api_app_id" to appId, "event" to event,
                "type" to "event_callback", "event_id" to nextId("Ev"), "event_time" to message.ts.substringBefore('.').toLong(),
                "authorizations" to listOf(
                    mapOf("team_id" to teamId, "user_id" to botUserId, "is_bot" to true, "is_enterprise_install" to false),
                ),
                "is_ext_shared_channel" to false,
            ),
        )
    }

    internal fun envelope(id: String, payload: String): String =
        """{"envelope_id":${mapper.writeValueAsString(id)},"payload":$payload,"type":"events_api","accepts_response_payload":false,"retry_attempt":0,"retry_reason":""}"""

    private fun SocketModeServer.pushEvent(payload: String): List<String> = send { id -> envelope(id, payload) }
}

/** Runs the stand-in: `[port] [socket port]`, or SLACK_STAND_IN_PORT / SLACK_STAND_IN_SOCKET_PORT; tokens from env. */
fun main(args: Array<String>) {
    val env = System.getenv()
    val standIn = SlackStandIn(
        botToken = env["SLACK_STAND_IN_BOT_TOKEN"] ?: "xoxb-stand-in-bot",
        userToken = env["SLACK_STAND_IN_USER_TOKEN"] ?: "xoxp-stand-in-user",
        appToken = env["SLACK_STAND_IN_APP_TOKEN"] ?: "xapp-stand-in-app",
    ).start(
        port = args.getOrNull(0)?.toInt() ?: env["SLACK_STAND_IN_PORT"]?.toInt() ?: 0,
        socketPort = args.getOrNull(1)?.toInt() ?: env["SLACK_STAND_IN_SOCKET_PORT"]?.toInt() ?: 0,
    )
    Runtime.getRuntime().addShutdownHook(Thread { standIn.close() })
    println("Slack stand-in at ${standIn.baseUrl}")
    println("orknux.slack.methods-url=${standIn.methodsUrl}")
    println("bot token ${standIn.botToken}, user token ${standIn.userToken}, app token ${standIn.appToken}")
    println("post as a user: curl -d user=${standIn.aliceId} -d channel=${standIn.general} -d text=hi ${standIn.baseUrl}_stub/messages")
    Thread.currentThread().join()
}
