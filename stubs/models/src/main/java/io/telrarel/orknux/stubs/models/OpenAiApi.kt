/*
 * Part of the models stand-in (local runs and tests): an OpenAI-compatible API under /v1, mirrored under /openai/v1
 * as Azure's unified path. Speech is spoken by Debian's espeak-ng and encoded as MP3 by ffmpeg; videos are drawn
 * with java.awt from prompt and start image and encoded as MP4 by ffmpeg. Keys and Entra ID tokens are checked.
 */
package io.telrarel.orknux.stubs.models

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

class OpenAiApi(
    private val keys: Set<String>,
    private val entra: Entra,
    val renderer: Renderer,
    rateLimits: Int,
    private val retryAfterSeconds: Int,
) {
    private val limitsLeft = AtomicInteger(rateLimits)
    private val limitsServed = AtomicInteger()

    /** The next [count] video creates are answered 429 with retry-after. */
    fun rateLimitVideoCreates(count: Int) = limitsLeft.set(count)

    /** How many video creates were answered 429. */
    val rateLimitsServed: Int get() = limitsServed.get()

    fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val rest = listOf("/openai/v1", "/v1").firstOrNull { path.startsWith("$it/") }?.let { path.removePrefix(it) }
            ?: return error(exchange, 404, "Nothing is served at $path")
        if (!authorised(exchange)) return error(exchange, 401, "Incorrect API key or token provided", code = "invalid_api_key")
        val video = Regex("^/videos/([^/]+)(/content)?$").find(rest)
        // Only speech, video create, video retrieve and video content are served. OpenAI's other
        // calls, such as listing or deleting videos, get 404 here.
        when {
            exchange.requestMethod == "POST" && rest == "/audio/speech" -> speech(exchange)
            exchange.requestMethod == "POST" && rest == "/videos" -> create(exchange)
            exchange.requestMethod == "GET" && video != null -> {
                val job = video.groupValues[1].removePrefix(ID_PREFIX).let(renderer::job)
                    ?: return error(exchange, 404, "There is no video ${video.groupValues[1]}")
                if (video.groupValues[2].isEmpty()) exchange.json(200, described(job)) else content(exchange, job)
            }
            else -> error(exchange, 404, "Nothing is served at ${exchange.requestMethod} $path")
        }
    }

    private fun authorised(exchange: HttpExchange): Boolean {
        if (keys.isEmpty()) return true
        val key = exchange.requestHeaders.getFirst("api-key")
            ?: exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
            ?: return false
        return keys.any { MessageDigest.isEqual(it.toByteArray(), key.toByteArray()) } ||
            (exchange.requestHeaders.getFirst("api-key") == null && entra.accepts(key))
    }

    private fun speech(exchange: HttpExchange) {
        val ask = exchange.jsonBody() ?: return error(exchange, 400, "The body is not a JSON object")
        // Any non-blank model name is taken here, while OpenAI rejects a model it does not have.
        if (ask.text("model").isNullOrBlank()) return error(exchange, 400, "model is required", "model")
        val input = ask.text("input")?.takeIf { it.isNotBlank() } ?: return error(exchange, 400, "input is required", "input")
        if (input.length > 4096) return error(exchange, 400, "input is longer than 4096 characters", "input")
        val voice = ask.text("voice")
        val espeakVoice = VOICES[voice] ?: return error(exchange, 400, "Voice $voice is not one of ${VOICES.keys}", "voice")
        val format = ask.text("response_format") ?: "mp3"
        // Only mp3 is offered here, while OpenAI's speech endpoint also gives opus, aac, flac, wav
        // and pcm.
        if (format != "mp3") return error(exchange, 400, "response_format $format is not offered here; mp3 is", "response_format")
        val speed = ask.path("speed").takeIf { it.isNumber }?.asDouble() ?: 1.0
        if (speed !in 0.25..4.0) return error(exchange, 400, "speed must be 0.25 to 4", "speed")
        val wav = run(listOf("espeak-ng", "-v", espeakVoice, "-s", "${(175 * speed).toInt().coerceIn(80, 700)}", "--stdout", "--stdin"), input.toByteArray())
        val mp3 = run(listOf("ffmpeg", "-hide_banner", "-loglevel", "error", "-f", "wav", "-i", "pipe:0", "-c:a", "libmp3lame", "-b:a", "64k", "-f", "mp3", "pipe:1"), wav)
        exchange.send(200, mp3, "audio/mpeg")
    }

    private fun create(exchange: HttpExchange) {
        if (limitsLeft.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) {
            limitsServed.incrementAndGet()
            exchange.requestBody.readAllBytes()
            return error(exchange, 429, "Too many video requests; try again later", code = "rate_limit_exceeded",
                headers = mapOf("retry-after" to "$retryAfterSeconds"))
        }
        val parts = parts(exchange) ?: return error(exchange, 400, "The body is not multipart/form-data")
        fun field(name: String) = parts.firstOrNull { it.name == name }?.let { String(it.bytes, Charsets.UTF_8) }
        val prompt = field("prompt")?.takeIf { it.isNotBlank() } ?: return error(exchange, 400, "prompt is required", "prompt")
        val seconds = field("seconds") ?: "4"
        if (seconds !in SECONDS) return error(exchange, 400, "seconds must be one of $SECONDS", "seconds")
        val size = field("size") ?: SIZES.first()
        if (size !in SIZES) return error(exchange, 400, "size must be one of $SIZES", "size")
        // Any readable picture is taken and scaled to cover the frame, while OpenAI asks that the
        // reference match the chosen size.
        val start = parts.firstOrNull { it.name == "input_reference" }?.let { reference ->
            runCatching { ImageIO.read(ByteArrayInputStream(reference.bytes)) }.getOrNull()
                ?: return error(exchange, 400, "input_reference (${reference.bytes.size} bytes) is not a picture", "input_reference")
        }
        val job = VideoJob(
            prompt, prompt.hashCode().toLong(), size.substringBefore('x').toInt(), size.substringAfter('x').toInt(),
            seconds.toInt() * FPS, FPS, start, "mp4", model = field("model") ?: "sora-2", seconds = seconds, size = size,
        )
        renderer.submit(job)
        exchange.json(200, described(job))
    }

    private fun content(exchange: HttpExchange, job: VideoJob) {
        val video = job.video
        if (job.state != VideoJob.State.DONE || video == null) return error(exchange, 404, "Video video_${job.id} is not ready")
        // Only the video and thumbnail variants are given here. OpenAI also offers a spritesheet,
        // which gets 400 here.
        when (val variant = exchange.requestURI.query?.split('&')?.firstOrNull { it.startsWith("variant=") }?.substringAfter('=') ?: "video") {
            "video" -> exchange.send(200, video, "video/mp4")
            "thumbnail" -> exchange.send(200, webp(job.firstFrame!!), "image/webp")
            else -> error(exchange, 400, "variant $variant is not offered here", "variant")
        }
    }

    private fun described(job: VideoJob): Map<String, Any?> {
        val state = job.state
        val done = state == VideoJob.State.DONE
        return linkedMapOf(
            "id" to "$ID_PREFIX${job.id}", "object" to "video", "model" to job.model,
            "status" to when (state) {
                VideoJob.State.QUEUED -> "queued"
                VideoJob.State.RUNNING -> "in_progress"
                VideoJob.State.DONE -> "completed"
                else -> "failed"
            },
            "progress" to when (state) {
                VideoJob.State.DONE -> 100
                VideoJob.State.RUNNING -> (job.step * 100 / job.frames).coerceAtMost(99)
                else -> 0
            },
            "created_at" to job.created,
            "completed_at" to if (done) job.finished else null,
            "expires_at" to if (done) job.finished!! + 3600 else null,
            "error" to if (state == VideoJob.State.FAILED || state == VideoJob.State.CANCELLED) {
                mapOf("code" to "video_generation_failed", "message" to (job.error ?: "The video was cancelled"))
            } else null,
            "remixed_from_video_id" to null, "prompt" to job.prompt, "seconds" to job.seconds, "size" to job.size,
        )
    }

    private fun error(
        exchange: HttpExchange, status: Int, message: String, param: String? = null, code: String? = null,
        headers: Map<String, String> = emptyMap(),
    ) = exchange.json(status, mapOf("error" to mapOf("message" to message, "type" to "invalid_request_error", "param" to param, "code" to code)), headers)

    private class Part(val name: String, val bytes: ByteArray)

    /** The parts of a multipart/form-data body, or null when it is none. */
    private fun parts(exchange: HttpExchange): List<Part>? {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: return null
        if (!type.startsWith("multipart/form-data")) return null
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1) ?: return null
        val body = exchange.requestBody.readAllBytes()
        val delimiter = "--$boundary".toByteArray()
        val marks = generateSequence(find(body, delimiter, 0)) { at -> find(body, delimiter, at + delimiter.size) }.toList()
        return marks.zipWithNext().mapNotNull { (from, to) ->
            val section = body.copyOfRange(from + delimiter.size, to)
            val split = find(section, "\r\n\r\n".toByteArray(), 0) ?: return@mapNotNull null
            val headers = String(section, 0, split, Charsets.UTF_8)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            // The content ends before the line break that precedes the next delimiter.
            Part(name, section.copyOfRange(split + 4, (section.size - 2).coerceAtLeast(split + 4)))
        }
    }

    private fun find(haystack: ByteArray, needle: ByteArray, from: Int): Int? {
        outer@ for (i in from..haystack.size - needle.size) {
            for (j in needle.indices) if (haystack[i + j] != needle[j]) continue@outer
            return i
        }
        return null
    }

    private companion object {
        const val ID_PREFIX = "video_"
        const val FPS = 8
        val SECONDS = listOf("4", "8", "12")
        val SIZES = listOf("720x1280", "1280x720", "1024x1792", "1792x1024")

        /** OpenAI's voice names, each given to one espeak-ng voice and variant. */
        val VOICES = mapOf(
            "alloy" to "en-us", "ash" to "en-us+m3", "ballad" to "en-gb+m2", "coral" to "en-us+f3", "echo" to "en-gb+m1",
            "fable" to "en-gb+f2", "nova" to "en-us+f2", "onyx" to "en-us+m7", "sage" to "en-us+f4", "shimmer" to "en-us+f1",
            "verse" to "en-us+m4", "marin" to "en-us+f5", "cedar" to "en-us+m5",
        )
    }
}
