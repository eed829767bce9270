/*
 * Stand-in for the model servers and the sign-in service the model clients of connector call, for local runs and
 * tests. A plain stand-in of renderers and a sign-in service: no model is run, every answer is computed from the
 * request. One program, each API on its own loopback port:
 *  - a Stable Diffusion WebUI API (/sdapi/v1): pictures scaled and reworked with java.awt;
 *  - an OpenAI-compatible API (/v1 and /openai/v1): speech spoken by espeak-ng and encoded by ffmpeg, videos drawn
 *    with java.awt and encoded by ffmpeg;
 *  - the stable-diffusion.cpp server API (/sdcpp/v1): video jobs on a queue, drawn with java.awt, encoded by ffmpeg;
 *  - an Entra ID token endpoint (client-credentials grant), whose HMAC-signed tokens the OpenAI-compatible API takes.
 */
package io.telrarel.orknux.stubs.models

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tools.jackson.databind.JsonNode
import tools.jackson.databind.json.JsonMapper

/** What the stand-in serves with. Port 0 takes a free port. */
data class ModelsConfig(
    val webUiPort: Int = 0,
    val openAiPort: Int = 0,
    val sdcppPort: Int = 0,
    val entraPort: Int = 0,
    /** Keys the OpenAI-compatible API takes, as `Authorization: Bearer <key>` or `api-key: <key>`; none takes every request. */
    val apiKeys: Set<String> = setOf("stand-in-key"),
    /** Entra ID applications: client id to client secret. */
    val entraClients: Map<String, String> = mapOf("stand-in-client" to "stand-in-secret"),
    val entraTokenSeconds: Long = 3599,
    /** `user:password` the WebUI asks for (its --api-auth), or null for none. */
    val webUiAuth: String? = null,
    /** Checkpoint file names the WebUI holds; the first is loaded. */
    val checkpoints: List<String> = listOf("stand-in-base.safetensors", "stand-in-refiner.safetensors"),
    /** Time each img2img step takes, so a running job can be watched and interrupted. */
    val stepMillis: Long = 0,
    /** Time each video frame takes to draw, on top of the drawing itself. */
    val frameMillis: Long = 0,
    /** The OpenAI-compatible API answers this many video creates with 429 before it takes one. */
    val videoRateLimits: Int = 0,
    val retryAfterSeconds: Int = 1,
)

/** The running stand-in. [start] it, point providers at its base URLs, [close] it. */
class ModelsStandIn private constructor(config: ModelsConfig) : AutoCloseable {
    private val pool: ExecutorService = Executors.newCachedThreadPool { Thread(it, "models-stand-in").apply { isDaemon = true } }
    val entra = Entra(config.entraClients, config.entraTokenSeconds)
    val webUi = WebUi(config.checkpoints, config.webUiAuth, config.stepMillis)
    val sdcpp = SdCpp(Renderer("sdcpp", config.frameMillis))
    val openAi = OpenAiApi(config.apiKeys, entra, Renderer("videos", config.frameMillis), config.videoRateLimits, config.retryAfterSeconds)

    private val servers = listOf(
        serve(config.webUiPort, webUi::handle),
        serve(config.openAiPort, openAi::handle),
        serve(config.sdcppPort, sdcpp::handle),
        serve(config.entraPort, entra::handle),
    )

    /** Base of the Stable Diffusion WebUI API: a STABLE_DIFFUSION_WEBUI provider's endpoint. */
    val webUiUrl: String get() = url(0)

    /** Base of the OpenAI-compatible API: an OPENAI or AZURE_OPENAI provider's endpoint. */
    val openAiUrl: String get() = url(1)

    /** Base of the stable-diffusion.cpp API: a STABLE_DIFFUSION_CPP (or OPENAI) provider's endpoint. */
    val sdcppUrl: String get() = url(2)

    /** The Entra ID authority: `orknux.connection.entra-authority`. */
    val entraUrl: String get() = url(3)

    private fun url(index: Int) = "http://127.0.0.1:${servers[index].address.port}"

    private fun serve(port: Int, handle: (HttpExchange) -> Unit): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            executor = pool
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (failure: Exception) {
                    // A failure in any handler, such as a failed espeak-ng or ffmpeg run, is
                    // answered as a flat {"error": text}. This is not the OpenAI error object or
                    // the Entra error and error_description pair that the handlers send
                    // themselves.
                    runCatching { exchange.json(500, mapOf("error" to (failure.message ?: failure.toString()))) }
                } finally {
                    exchange.close()
                }
            }
            start()
        }

    override fun close() {
        servers.forEach { it.stop(0) }
        sdcpp.renderer.close()
        openAi.renderer.close()
        pool.shutdownNow()
    }

    companion object {
        fun start(config: ModelsConfig = ModelsConfig()): ModelsStandIn = ModelsStandIn(config)
    }
}

/** Starts the stand-in from `--name=value` arguments, or `MODELS_NAME` environment variables, and prints its URLs. */
fun main(args: Array<String>) {
    System.setProperty("java.awt.headless", "true")
    val given = args.mapNotNull { arg -> arg.removePrefix("--").split("=", limit = 2).takeIf { it.size == 2 } }
        .associate { it[0] to it[1] }

    fun opt(name: String): String? = given[name] ?: System.getenv("MODELS_" + name.uppercase().replace('-', '_'))
    fun list(name: String): List<String>? = opt(name)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
    val plain = ModelsConfig()
    val config = ModelsConfig(
        webUiPort = opt("webui-port")?.toInt() ?: 7860,
        openAiPort = opt("openai-port")?.toInt() ?: 8000,
        sdcppPort = opt("sdcpp-port")?.toInt() ?: 8001,
        entraPort = opt("entra-port")?.toInt() ?: 8002,
        apiKeys = list("api-keys")?.toSet() ?: plain.apiKeys,
        entraClients = list("entra-clients")?.associate { it.substringBefore(':') to it.substringAfter(':') } ?: plain.entraClients,
        webUiAuth = opt("webui-auth")?.ifBlank { null },
        checkpoints = list("checkpoints") ?: plain.checkpoints,
        stepMillis = opt("step-millis")?.toLong() ?: plain.stepMillis,
        frameMillis = opt("frame-millis")?.toLong() ?: plain.frameMillis,
        videoRateLimits = opt("video-rate-limits")?.toInt() ?: plain.videoRateLimits,
        retryAfterSeconds = opt("retry-after-seconds")?.toInt() ?: plain.retryAfterSeconds,
    )
    val standIn = ModelsStandIn.start(config)
    Runtime.getRuntime().addShutdownHook(Thread { standIn.close() })
    println("Stable Diffusion WebUI API: ${standIn.webUiUrl}")
    println("OpenAI-compatible API:      ${standIn.openAiUrl}  (keys: ${config.apiKeys.joinToString()})")
    println("stable-diffusion.cpp API:   ${standIn.sdcppUrl}")
    println("Entra ID authority:         ${standIn.entraUrl}  (clients: ${config.entraClients.keys.joinToString()})")
    Thread.currentThread().join()
}

internal val mapper: JsonMapper = JsonMapper.builder().build()

internal fun HttpExchange.send(status: Int, body: ByteArray, type: String, headers: Map<String, String> = emptyMap()) {
    responseHeaders.set("Content-Type", type)
    headers.forEach { (name, value) -> responseHeaders.set(name, value) }
    sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) responseBody.write(body)
}

internal fun HttpExchange.json(status: Int, value: Any?, headers: Map<String, String> = emptyMap()) =
    send(status, mapper.writeValueAsBytes(value), "application/json", headers)

/** The request body as JSON, or null when it is none. */
internal fun HttpExchange.jsonBody(): JsonNode? =
    runCatching { mapper.readTree(requestBody.readAllBytes()) }.getOrNull()?.takeIf { it.isObject }

/** A text field, or null when it is missing, null or not text. */
internal fun JsonNode.text(field: String): String? = path(field).takeIf { it.isString }?.stringValue()

/** Runs [command] with [input] on its stdin; its stdout, or a failure naming its stderr. */
internal fun run(command: List<String>, input: ByteArray): ByteArray {
    val process = ProcessBuilder(command).start()
    val feed = Thread {
        runCatching { process.outputStream.use { it.write(input) } }
    }.apply { isDaemon = true; start() }
    val errors = StringBuilder()
    val drain = Thread { errors.append(process.errorStream.bufferedReader().readText()) }.apply { isDaemon = true; start() }
    val out = process.inputStream.readAllBytes()
    val code = process.waitFor()
    feed.join()
    drain.join()
    check(code == 0) { "${command.first()} failed ($code): ${errors.toString().trim().take(300)}" }
    return out
}
