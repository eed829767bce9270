/*
 * Part of the models stand-in (local runs and tests): the Stable Diffusion WebUI API (/sdapi/v1). Pictures are
 * really scaled (Lanczos-3 or nearest neighbour) and reworked by img2img with java.awt: resized, then blended
 * toward a pattern made from prompt, negative prompt, checkpoint and seed as far as the denoising strength says.
 */
package io.telrarel.orknux.stubs.models

import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.random.Random
import tools.jackson.databind.JsonNode

class WebUi(checkpoints: List<String>, private val auth: String?, private val stepMillis: Long) {
    /** Titles as the WebUI writes them: file name and a short hash. */
    private val titles = checkpoints.map { "$it [${hash(it)}]" }

    /**
     * Nothing shown here changes this after it starts as the first title. GET /sdapi/v1/options
     * answers with it alone, where the WebUI answers with all of its settings.
     */
    @Volatile private var loaded = titles.firstOrNull()

    private class Job(val steps: Int) {
        @Volatile var step = 0
        @Volatile var interrupted = false
    }

    /** One picture is worked on at a time, as on the WebUI. */
    private val turn = ReentrantLock()
    @Volatile private var current: Job? = null

    fun handle(exchange: HttpExchange) {
        if (auth != null && !authorised(exchange)) {
            return exchange.json(401, mapOf("detail" to "Incorrect username or password"), mapOf("WWW-Authenticate" to "Basic"))
        }
        val route = exchange.requestMethod + " " + exchange.requestURI.path
        when (route) {
            "GET /sdapi/v1/upscalers" -> exchange.json(200, UPSCALERS.map { mapOf("name" to it, "model_name" to null, "model_path" to null, "model_url" to null, "scale" to 4) })
            "POST /sdapi/v1/extra-single-image" -> single(exchange)
            "POST /sdapi/v1/extra-batch-images" -> batch(exchange)
            "GET /sdapi/v1/sd-models" -> exchange.json(200, titles.map { title ->
                val file = title.substringBeforeLast(" [")
                mapOf("title" to title, "model_name" to file.substringBeforeLast('.'), "hash" to hash(file), "filename" to file, "config" to null)
            })
            "GET /sdapi/v1/options" -> exchange.json(200, mapOf("sd_model_checkpoint" to loaded))
            "POST /sdapi/v1/img2img" -> img2img(exchange)
            "POST /sdapi/v1/interrupt" -> {
                current?.interrupted = true
                exchange.json(200, emptyMap<String, Any>())
            }
            "GET /sdapi/v1/progress" -> progress(exchange)
            else -> exchange.json(404, mapOf("detail" to "Not Found"))
        }
    }

    private fun authorised(exchange: HttpExchange): Boolean {
        val given = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Basic ") } ?: return false
        val pair = runCatching { String(Base64.getDecoder().decode(given.removePrefix("Basic ").trim()), Charsets.UTF_8) }.getOrNull()
        return pair != null && MessageDigest.isEqual(pair.toByteArray(), auth!!.toByteArray())
    }

    /** The scale and upscaler an extras request names, or why they cannot be used. */
    private fun extras(ask: JsonNode): Pair<Double, String>? {
        // The WebUI also takes resize_mode 1, which scales to upscaling_resize_w by
        // upscaling_resize_h. Here any mode but 0 is refused with 422.
        if (ask.path("resize_mode").asInt(0) != 0) return null
        val scale = ask.path("upscaling_resize").takeIf { it.isNumber }?.asDouble() ?: 2.0
        if (scale !in 1.0..8.0) return null
        return scale to (ask.text("upscaler_1") ?: "None")
    }

    private fun single(exchange: HttpExchange) {
        val ask = exchange.jsonBody() ?: return invalid(exchange, "The body is not a JSON object")
        val (scale, upscaler) = extras(ask) ?: return invalid(exchange, "upscaling_resize must be 1 to 8, with resize_mode 0")
        // When upscaler_1 is absent the name defaults to None, which UPSCALERS lacks, so such
        // requests get 422. The WebUI lists None, along with its model upscalers, among its
        // upscalers.
        if (upscaler !in UPSCALERS) return invalid(exchange, "Upscaler $upscaler is not one of $UPSCALERS")
        val source = ask.text("image")?.let(::picture) ?: return invalid(exchange, "image is not a picture")
        exchange.json(200, mapOf("html_info" to "", "image" to encoded(upscaled(source, scale, upscaler))))
    }

    private fun batch(exchange: HttpExchange) {
        val ask = exchange.jsonBody() ?: return invalid(exchange, "The body is not a JSON object")
        val (scale, upscaler) = extras(ask) ?: return invalid(exchange, "upscaling_resize must be 1 to 8, with resize_mode 0")
        if (upscaler !in UPSCALERS) return invalid(exchange, "Upscaler $upscaler is not one of $UPSCALERS")
        val sources = ArrayList<BufferedImage>()
        for (entry in ask.path("imageList")) {
            sources += entry.text("data")?.let(::picture) ?: return invalid(exchange, "${entry.text("name") ?: "An entry"} is not a picture")
        }
        // One picture after the other, in the order they came.
        exchange.json(200, mapOf("html_info" to "", "images" to sources.map { encoded(upscaled(it, scale, upscaler)) }))
    }

    private fun img2img(exchange: HttpExchange) {
        val ask = exchange.jsonBody() ?: return invalid(exchange, "The body is not a JSON object")
        val source = ask.path("init_images").path(0).takeIf { it.isString }?.stringValue()?.let(::picture)
            ?: return invalid(exchange, "init_images must hold a picture")
        val width = ask.path("width").asInt(512)
        val height = ask.path("height").asInt(512)
        if (width !in 1..MOST_SIDE || height !in 1..MOST_SIDE) return invalid(exchange, "width and height must be 1 to $MOST_SIDE")
        val strength = ask.path("denoising_strength").takeIf { it.isNumber }?.asDouble() ?: 0.75
        if (strength !in 0.0..1.0) return invalid(exchange, "denoising_strength must be 0 to 1")
        val steps = ask.path("steps").asInt(20)
        if (steps !in 1..150) return invalid(exchange, "steps must be 1 to 150")
        val asked = ask.path("override_settings").text("sd_model_checkpoint")
        val checkpoint = if (asked == null) loaded else titles.firstOrNull { it == asked || it.substringBeforeLast(" [") == asked || it.substringBeforeLast('.') == asked }
            ?: return invalid(exchange, "Checkpoint $asked is not one of $titles")
        val prompt = ask.text("prompt").orEmpty()
        val negative = ask.text("negative_prompt").orEmpty()
        val seed = ask.path("seed").asLong(-1).let { if (it < 0) Random.nextLong(Long.MAX_VALUE) else it }

        val job = Job(steps)
        val picture = turn.withLock {
            current = job
            try {
                while (job.step < steps && !job.interrupted) {
                    if (stepMillis > 0) Thread.sleep(stepMillis)
                    job.step++
                }
            } finally {
                current = null
            }
            // An interrupted job answers the picture as far as it got.
            reworked(source, width, height, strength * job.step / steps, Random(seed * 31 + "$prompt\u0000$negative\u0000$checkpoint".hashCode()))
        }
        val info = mapOf("prompt" to prompt, "negative_prompt" to negative, "seed" to seed, "sd_model_checkpoint" to checkpoint,
            "denoising_strength" to strength, "steps" to steps, "steps_done" to job.step, "interrupted" to job.interrupted)
        exchange.json(200, mapOf("images" to listOf(encoded(picture)), "parameters" to info - "steps_done" - "interrupted", "info" to mapper.writeValueAsString(info)))
    }

    private fun progress(exchange: HttpExchange) {
        val job = current
        val fraction = if (job == null) 0.0 else job.step.toDouble() / job.steps
        val eta = if (job == null) 0.0 else (job.steps - job.step) * stepMillis / 1000.0
        exchange.json(200, mapOf(
            "progress" to fraction, "eta_relative" to eta,
            "state" to mapOf("interrupted" to (job?.interrupted ?: false), "job_count" to if (job == null) 0 else 1,
                "sampling_step" to (job?.step ?: 0), "sampling_steps" to (job?.steps ?: 0)),
            "current_image" to null, "textinfo" to null,
        ))
    }

    private fun invalid(exchange: HttpExchange, reason: String) = exchange.json(422, mapOf("detail" to reason))

    private fun encoded(picture: BufferedImage) = Base64.getEncoder().encodeToString(png(picture))

    companion object {
        private val UPSCALERS = listOf("Lanczos", "Nearest")
        private const val MOST_SIDE = 4096

        // The WebUI takes a checkpoint's short hash from the first ten hex digits of the SHA-256
        // of the file's contents. This takes it from the SHA-256 of the file name, so the hashes
        // here differ from those a WebUI shows for the same files.
        private fun hash(name: String) =
            MessageDigest.getInstance("SHA-256").digest(name.toByteArray()).joinToString("") { "%02x".format(it) }.take(10)

        private fun upscaled(source: BufferedImage, scale: Double, upscaler: String): BufferedImage {
            val width = (source.width * scale).roundToInt().coerceAtLeast(1)
            val height = (source.height * scale).roundToInt().coerceAtLeast(1)
            return if (upscaler == "Nearest") {
                drawn(source, width, height, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR)
            } else {
                lanczos(source, width, height)
            }
        }

        private fun drawn(source: BufferedImage, width: Int, height: Int, interpolation: Any): BufferedImage =
            BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also {
                val g = it.createGraphics()
                g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolation)
                g.drawImage(source, 0, 0, width, height, null)
                g.dispose()
            }

        /** Lanczos-3 resampling, rows then columns, on the four ARGB channels. */
        private fun lanczos(source: BufferedImage, width: Int, height: Int): BufferedImage {
            val sw = source.width
            val sh = source.height
            val pixels = source.getRGB(0, 0, sw, sh, null, 0, sw)
            val across = Array(4) { DoubleArray(width * sh) }
            taps(sw, width).forEachIndexed { x, (at, weight) ->
                for (y in 0 until sh) for (c in 0..3) {
                    var sum = 0.0
                    for (k in at.indices) sum += weight[k] * ((pixels[y * sw + at[k]] ushr (24 - 8 * c)) and 0xff)
                    across[c][y * width + x] = sum
                }
            }
            val out = IntArray(width * height)
            taps(sh, height).forEachIndexed { y, (at, weight) ->
                for (x in 0 until width) {
                    var argb = 0
                    for (c in 0..3) {
                        var sum = 0.0
                        for (k in at.indices) sum += weight[k] * across[c][at[k] * width + x]
                        argb = argb or (sum.roundToInt().coerceIn(0, 255) shl (24 - 8 * c))
                    }
                    out[y * width + x] = argb
                }
            }
            return BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).apply { setRGB(0, 0, width, height, out, 0, width) }
        }

        /** For each output place, the source places it reads (held within the picture) and their weights. */
        private fun taps(from: Int, to: Int): List<Pair<IntArray, DoubleArray>> {
            val scale = to.toDouble() / from
            val stretch = minOf(1.0, scale)
            val support = 3 / stretch
            return List(to) { i ->
                val centre = (i + 0.5) / scale - 0.5
                val first = ceil(centre - support).toInt()
                val last = floor(centre + support).toInt()
                val weight = DoubleArray(last - first + 1) { k -> kernel((first + k - centre) * stretch) }
                val total = weight.sum()
                IntArray(weight.size) { k -> (first + k).coerceIn(0, from - 1) } to DoubleArray(weight.size) { weight[it] / total }
            }
        }

        private fun kernel(x: Double): Double = when {
            x == 0.0 -> 1.0
            abs(x) >= 3 -> 0.0
            else -> 3 * sin(PI * x) * sin(PI * x / 3) / (PI * PI * x * x)
        }

        /** [source] resized to width×height, then blended by [weight] toward a pattern [random] makes. */
        private fun reworked(source: BufferedImage, width: Int, height: Int, weight: Double, random: Random): BufferedImage {
            val picture = drawn(source, width, height, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
            val from = Color.getHSBColor(random.nextFloat(), 0.6f, 0.9f)
            val to = Color.getHSBColor(random.nextFloat(), 0.8f, 0.5f)
            val waves = List(3) { Triple(random.nextDouble() * 0.1, random.nextDouble() * 0.1, random.nextDouble() * 2 * PI) }
            for (y in 0 until height) for (x in 0 until width) {
                val t = (waves.sumOf { (fx, fy, phase) -> sin(fx * x + fy * y + phase) } / 6 + 0.5).coerceIn(0.0, 1.0)
                val argb = picture.getRGB(x, y)
                fun mix(shift: Int, a: Int, b: Int): Int {
                    val was = (argb ushr shift) and 0xff
                    val pattern = a + (b - a) * t
                    return (was + (pattern - was) * weight).roundToInt().coerceIn(0, 255) shl shift
                }
                picture.setRGB(x, y, (argb and 0xff000000.toInt()) or mix(16, from.red, to.red) or mix(8, from.green, to.green) or mix(0, from.blue, to.blue))
            }
            return picture
        }
    }
}
