/*
 * Part of the models stand-in (local runs and tests): video frames drawn with java.awt from prompt, seed, size and
 * start image, encoded with Debian's ffmpeg by one worker that takes jobs from a queue.
 */
package io.telrarel.orknux.stubs.models

import java.awt.AlphaComposite
import java.awt.BasicStroke
import java.awt.Color
import java.awt.GradientPaint
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.awt.image.DataBufferByte
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import javax.imageio.ImageIO
import kotlin.random.Random

/** One video asked for. [format] is an ffmpeg container: webm (VP8) or mp4 (H.264). */
class VideoJob(
    val prompt: String,
    val seed: Long,
    val width: Int,
    val height: Int,
    val frames: Int,
    val fps: Int,
    val start: BufferedImage?,
    val format: String,
    val preview: Boolean = false,
    val model: String = "",
    val seconds: String = "",
    val size: String = "",
) {
    enum class State { QUEUED, RUNNING, DONE, FAILED, CANCELLED }

    val id: String = UUID.randomUUID().toString().replace("-", "")
    val created: Long = System.currentTimeMillis() / 1000

    @Volatile var state = State.QUEUED
    /** Frames drawn so far. */
    @Volatile var step = 0
    @Volatile var video: ByteArray? = null
    @Volatile var firstFrame: BufferedImage? = null
    @Volatile var error: String? = null
    @Volatile var finished: Long? = null
}

/** Draws and encodes [VideoJob]s one at a time, in the order they came. */
class Renderer(name: String, private val frameMillis: Long) : AutoCloseable {
    private val jobs = ConcurrentHashMap<String, VideoJob>()
    private val queue = LinkedBlockingQueue<VideoJob>()
    private val worker = Thread(::work, "$name-renderer").apply { isDaemon = true; start() }

    fun submit(job: VideoJob) {
        jobs[job.id] = job
        queue.put(job)
    }

    fun job(id: String): VideoJob? = jobs[id]

    /** 1 for the next job to be drawn, 0 when [job] is not waiting. */
    fun place(job: VideoJob): Int = queue.toTypedArray().indexOf(job) + 1

    /** Stops [job] if it is waiting or being drawn; false when it has already ended. */
    fun cancel(job: VideoJob): Boolean = synchronized(job) {
        if (job.state != VideoJob.State.QUEUED && job.state != VideoJob.State.RUNNING) return false
        job.state = VideoJob.State.CANCELLED
        job.finished = System.currentTimeMillis() / 1000
        queue.remove(job)
        true
    }

    override fun close() = worker.interrupt()

    private fun work() {
        while (true) {
            val job = try { queue.take() } catch (_: InterruptedException) { return }
            val taken = synchronized(job) {
                (job.state == VideoJob.State.QUEUED).also { if (it) job.state = VideoJob.State.RUNNING }
            }
            if (!taken) continue
            try {
                val video = render(job) ?: continue
                synchronized(job) {
                    if (job.state == VideoJob.State.RUNNING) {
                        job.video = video
                        job.state = VideoJob.State.DONE
                        job.finished = System.currentTimeMillis() / 1000
                    }
                }
            } catch (_: InterruptedException) {
                return
            } catch (failure: Throwable) {
                synchronized(job) {
                    job.error = failure.message ?: failure.toString()
                    job.state = VideoJob.State.FAILED
                    job.finished = System.currentTimeMillis() / 1000
                }
            }
        }
    }

    /** The encoded video, or null when the job was cancelled on the way. */
    private fun render(job: VideoJob): ByteArray? {
        val out = Files.createTempFile("stand-in-video", ".${job.format}")
        try {
            val codec = when (job.format) {
                "mp4" -> listOf("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-movflags", "+faststart")
                else -> listOf("-c:v", "libvpx", "-b:v", "1M", "-deadline", "realtime", "-cpu-used", "8", "-pix_fmt", "yuv420p")
            }
            val ffmpeg = ProcessBuilder(
                listOf("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "rawvideo", "-pix_fmt", "bgr24",
                    "-s", "${job.width}x${job.height}", "-r", "${job.fps}", "-i", "pipe:0") + codec +
                    listOf("-f", job.format, out.toString()),
            ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            try {
                val scene = Scene(job.prompt, job.seed, job.width, job.height, job.start)
                ffmpeg.outputStream.use { feed ->
                    for (index in 0 until job.frames) {
                        if (job.state != VideoJob.State.RUNNING) return null
                        val frame = scene.frame(index, job.frames)
                        if (index == 0) job.firstFrame = frame
                        feed.write((frame.raster.dataBuffer as DataBufferByte).data)
                        if (frameMillis > 0) Thread.sleep(frameMillis)
                        job.step = index + 1
                    }
                }
                check(ffmpeg.waitFor() == 0) { "ffmpeg could not encode the video" }
            } finally {
                ffmpeg.destroy()
            }
            return Files.readAllBytes(out)
        } finally {
            Files.deleteIfExists(out)
        }
    }
}

/** The picture a prompt and seed make: a background (the start image, or a gradient) with shapes moving over it. */
class Scene(prompt: String, seed: Long, private val width: Int, private val height: Int, start: BufferedImage?) {
    private val random = Random(seed * 31 + prompt.trim().lowercase().hashCode())
    private val started = start != null
    private val background = BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR).also { picture ->
        val g = picture.createGraphics()
        if (start != null) {
            // The start image covers the frame, cut to its middle.
            val scale = maxOf(width.toDouble() / start.width, height.toDouble() / start.height)
            val w = (start.width * scale).toInt().coerceAtLeast(width)
            val h = (start.height * scale).toInt().coerceAtLeast(height)
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC)
            g.drawImage(start, (width - w) / 2, (height - h) / 2, w, h, null)
        } else {
            g.paint = GradientPaint(0f, 0f, colour(), width.toFloat(), height.toFloat(), colour())
            g.fillRect(0, 0, width, height)
        }
        g.dispose()
    }

    private class Shape(val colour: Color, val x: Double, val y: Double, val r: Double, val dx: Double, val dy: Double, val round: Boolean)

    private val shapes = List(3 + prompt.split(Regex("\\s+")).size.coerceAtMost(6)) {
        val side = minOf(width, height).toDouble()
        Shape(
            colour(), random.nextDouble() * width, random.nextDouble() * height, side * (0.05 + random.nextDouble() * 0.15),
            (random.nextDouble() - 0.5) * side * 0.08, (random.nextDouble() - 0.5) * side * 0.08, random.nextBoolean(),
        )
    }

    /** Frame [index] of [count]: with a start image, frame 0 is that image and the shapes come in over it. */
    fun frame(index: Int, count: Int): BufferedImage {
        val frame = BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR)
        val g = frame.createGraphics()
        g.drawImage(background, 0, 0, null)
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        val opacity = if (started) 0.7f * index / maxOf(1, count - 1) else 0.7f
        g.composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity)
        g.stroke = BasicStroke(2f)
        for (shape in shapes) {
            val x = bounce(shape.x + shape.dx * index, width.toDouble())
            val y = bounce(shape.y + shape.dy * index, height.toDouble())
            g.color = shape.colour
            val d = (shape.r * 2).toInt()
            if (shape.round) g.fillOval((x - shape.r).toInt(), (y - shape.r).toInt(), d, d)
            else g.fillRect((x - shape.r).toInt(), (y - shape.r).toInt(), d, d)
        }
        g.dispose()
        return frame
    }

    private fun colour() = Color.getHSBColor(random.nextFloat(), 0.5f + random.nextFloat() * 0.5f, 0.5f + random.nextFloat() * 0.5f)

    private fun bounce(position: Double, size: Double): Double {
        val folded = Math.floorMod(position.toLong(), (2 * size).toLong().coerceAtLeast(1)).toDouble()
        return if (folded > size) 2 * size - folded else folded
    }
}

/** [picture] as PNG bytes. */
internal fun png(picture: BufferedImage): ByteArray =
    ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()

/** [picture] as WebP, through ffmpeg. */
internal fun webp(picture: BufferedImage): ByteArray =
    run(listOf("ffmpeg", "-hide_banner", "-loglevel", "error", "-f", "png_pipe", "-i", "pipe:0", "-frames:v", "1",
        "-c:v", "libwebp", "-f", "webp", "pipe:1"), png(picture))
