/*
 * Runs one full stable-diffusion cpp video job and checks what gets recorded for it. It reads the
 * server's settings, starts a job from a PNG, and watches it leave the queue and draw. A second
 * job queued behind the first is cancelled. The first job is then polled until it ends as WebM,
 * and the usage repository is checked for the single request it records.
 */
package io.telrarel.orknux.connector.model

import java.awt.Color
import java.time.LocalDate
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

class VideoSdcppTest(@Autowired private val usage: ModelUsageRepository) : VideoStandInContext() {

    @Test
    fun `a video through stable-diffusion cpp is set up, started from a picture, waited for, made and recorded, and one behind it cancelled`() {
        val model = videoModel(ProviderType.STABLE_DIFFUSION_CPP, standIn.sdcppUrl)
        val settings = (video.settings(model) as VideoSettings.Taken).settings
        // The settings come from the server, in this order, with frames first.
        assertEquals(listOf("frames", "fps", "width", "height", "seed", "startImage"), settings.map { it.name })
        assertEquals("16", settings.first().defaultValue)
        // rangeTo is the upper bound of width's range.
        assertEquals(1024L, settings.first { it.name == "width" }.rangeTo)

        val ask = VideoAsk("a lighthouse at dusk", frames = 10, fps = 5, width = 64, height = 64, seed = 3, startImage = png(Color.RED), startImageType = "image/png")
        val made = video.start(model, ask) as VideoStart.Started
        assertTrue(made.remoteId.startsWith("sdcpp:"))
        // Waiting, first perhaps in the queue, then drawn frame by frame.
        val drawing = pollWhile(model, made.remoteId) { it is VideoState.Waiting && it.place != null }
        // Once place is null the job is drawing, and its progress must still be under 100 for the
        // second job to queue behind it.
        assertTrue(drawing is VideoState.Waiting && drawing.progress!! < 100, "$drawing")
        val behind = video.start(model, VideoAsk("rain", frames = 4, width = 64, height = 64)) as VideoStart.Started
        // The second job sits first in the queue, place 1, with nothing drawn yet.
        assertEquals(VideoState.Waiting(progress = 0, place = 1), video.poll(model, behind.remoteId, MAX_BYTES))
        // A successful cancel returns null; an error would come back as text.
        assertNull(video.cancel(model, behind.remoteId))
        assertEquals(VideoState.Failed("maker cancelled it"), video.poll(model, behind.remoteId, MAX_BYTES))

        val done = pollToEnd(model, made.remoteId) as VideoState.Made
        // A WebM (Matroska) file starts with the EBML magic.
        assertArrayEquals(byteArrayOf(0x1a, 0x45, 0xdf.toByte(), 0xa3.toByte()), done.bytes.copyOf(4))
        assertEquals("video/webm", done.type)
        // This path yields no poster.
        assertNull(done.posterBytes)
        assertEquals(2.0, done.seconds)
        // A made job has nothing left to cancel.
        assertNull(video.cancel(model, made.remoteId))

        // The window runs from yesterday to tomorrow, so the day the usage is filed under does not
        // matter; the model is new, so every row belongs to this test.
        val recorded = usage.findByModelIdAndDayBetweenOrderByDayAsc(model, LocalDate.now().minusDays(1), LocalDate.now().plusDays(1))
        assertEquals(1, recorded.sumOf { it.requests })
        // pollWhile passes millis = 1234 on each poll, and the total equals exactly one such
        // value, so one of those polls recorded the single request.
        assertEquals(1234L, recorded.sumOf { it.latencyMillisTotal })
    }
}
