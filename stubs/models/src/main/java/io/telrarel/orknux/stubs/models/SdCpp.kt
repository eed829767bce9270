/*
 * Part of the models stand-in (local runs and tests): stable-diffusion.cpp's server API for videos (/sdcpp/v1).
 * Jobs wait on a queue with their true place, are drawn frame by frame with java.awt and encoded as webm by ffmpeg.
 */
package io.telrarel.orknux.stubs.models

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.random.Random

class SdCpp(val renderer: Renderer) {
    fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        val job = Regex("^/sdcpp/v1/jobs/([^/]+)(/cancel)?$").find(path)
        when {
            method == "GET" && path == "/sdcpp/v1/capabilities" -> exchange.json(200, CAPABILITIES)
            method == "POST" && path == "/sdcpp/v1/vid_gen" -> start(exchange)
            job != null && method == "GET" && job.groupValues[2].isEmpty() -> status(exchange, job.groupValues[1])
            job != null && method == "POST" && job.groupValues[2].isNotEmpty() -> cancel(exchange, job.groupValues[1])
            else -> exchange.json(404, mapOf("error" to "Nothing is served at $method $path"))
        }
    }

    private fun start(exchange: HttpExchange) {
        val ask = exchange.jsonBody() ?: return refuse(exchange, "The body is not a JSON object")
        val prompt = ask.text("prompt")?.takeIf { it.isNotBlank() } ?: return refuse(exchange, "A prompt is needed")

        fun number(field: String, fallback: Long, range: LongRange): Long? {
            val node = ask.path(field)
            if (node.isMissingNode || node.isNull) return fallback
            return node.takeIf { it.isIntegralNumber }?.asLong()?.takeIf { it in range }
        }
        val frames = number("video_frames", FRAMES, 1L..MOST_FRAMES) ?: return refuse(exchange, "video_frames must be 1 to $MOST_FRAMES")
        val fps = number("fps", FPS, 1L..MOST_FPS) ?: return refuse(exchange, "fps must be 1 to $MOST_FPS")
        val width = number("width", SIDE, SMALLEST..LARGEST)?.takeIf { it % 8 == 0L }
            ?: return refuse(exchange, "width must be a multiple of 8 from $SMALLEST to $LARGEST")
        val height = number("height", SIDE, SMALLEST..LARGEST)?.takeIf { it % 8 == 0L }
            ?: return refuse(exchange, "height must be a multiple of 8 from $SMALLEST to $LARGEST")
        val seed = number("seed", -1, Long.MIN_VALUE..Long.MAX_VALUE) ?: return refuse(exchange, "seed must be a whole number")
        val start = when (val image = ask.text("init_image")) {
            null -> null
            else -> picture(image) ?: return refuse(exchange, "init_image is not a picture")
        }
        val format = ask.text("output_format") ?: FORMATS.first()
        if (format !in FORMATS) return refuse(exchange, "output_format $format is not one of $FORMATS")
        val preview = ask.text("preview")
        if (preview != null && preview != "proj") return refuse(exchange, "preview $preview is not offered")
        val job = VideoJob(
            prompt, if (seed < 0) Random.nextLong(Long.MAX_VALUE) else seed, width.toInt(), height.toInt(),
            frames.toInt(), fps.toInt(), start, format, preview != null,
        )
        renderer.submit(job)
        exchange.json(202, mapOf("id" to job.id, "status" to "queued", "queue_position" to renderer.place(job)))
    }

    private fun status(exchange: HttpExchange, id: String) {
        val job = renderer.job(id) ?: return exchange.json(404, mapOf("error" to "There is no job $id"))
        val answer = linkedMapOf<String, Any?>("id" to job.id, "created" to job.created)
        when (job.state) {
            VideoJob.State.QUEUED -> answer += mapOf("status" to "queued", "queue_position" to renderer.place(job))
            VideoJob.State.RUNNING -> {
                answer["status"] = "generating"
                if (job.preview) answer["preview"] = mapOf("mode" to "proj", "step" to job.step, "total_steps" to job.frames)
            }
            VideoJob.State.DONE -> answer += mapOf(
                "status" to "completed",
                "result" to mapOf(
                    "b64_json" to Base64.getEncoder().encodeToString(job.video), "mime_type" to "video/${job.format}",
                    "fps" to job.fps, "frame_count" to job.frames, "width" to job.width, "height" to job.height, "seed" to job.seed,
                ),
            )
            VideoJob.State.FAILED -> answer += mapOf("status" to "failed", "error" to mapOf("message" to job.error))
            VideoJob.State.CANCELLED -> answer["status"] = "cancelled"
        }
        exchange.json(200, answer)
    }

    private fun cancel(exchange: HttpExchange, id: String) {
        val job = renderer.job(id) ?: return exchange.json(404, mapOf("error" to "There is no job $id"))
        if (!renderer.cancel(job)) return exchange.json(409, mapOf("error" to "Job $id has already ended"))
        exchange.json(200, mapOf("id" to id, "status" to "cancelled"))
    }

    private fun refuse(exchange: HttpExchange, reason: String) = exchange.json(400, mapOf("error" to reason))

    companion object {
        private const val FRAMES = 16L
        private const val FPS = 8L
        private const val SIDE = 256L
        private const val SMALLEST = 64L
        private const val LARGEST = 1024L
        private const val MOST_FRAMES = 257L
        private const val MOST_FPS = 60L
        private val FORMATS = listOf("webm")

        private val CAPABILITIES = mapOf(
            "supported_modes" to listOf("vid_gen"),
            "defaults_by_mode" to mapOf("vid_gen" to mapOf("video_frames" to FRAMES, "fps" to FPS, "width" to SIDE, "height" to SIDE, "seed" to -1)),
            "features_by_mode" to mapOf("vid_gen" to mapOf("init_image" to true)),
            "limits" to mapOf("min_width" to SMALLEST, "max_width" to LARGEST, "min_height" to SMALLEST, "max_height" to LARGEST),
            "output_formats_by_mode" to mapOf("vid_gen" to FORMATS),
            "preview_modes" to listOf("proj"),
        )
    }
}

/** A picture sent as Base64 or as a data URL, or null when it is none. */
internal fun picture(encoded: String) =
    runCatching { ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(encoded.substringAfter("base64,")))) }.getOrNull()
