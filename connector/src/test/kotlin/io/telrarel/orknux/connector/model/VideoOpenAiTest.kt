package io.telrarel.orknux.connector.model

import java.awt.Color
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VideoOpenAiTest : VideoStandInContext() {

    @Test
    fun `a video through the OpenAI API is started again after a 429 with its start image whole, and made`() {
        val model = videoModel(ProviderType.OPENAI, standIn.openAiUrl, secret = "stand-in-key")
        // For this API the settings are the client's fixed OPENAI_SETTINGS list, not anything read
        // from the server.
        assertEquals(ModelVideoClient.OPENAI_SETTINGS, (video.settings(model) as VideoSettings.Taken).settings)

        // Three 429s outlast the SDK's own two retries, so ModelClients.again starts it once more. The stand-in refuses
        // a start image it cannot read.
        val served = standIn.openAi.rateLimitsServed
        standIn.openAi.rateLimitVideoCreates(3)
        val ask = VideoAsk("a fox in the snow", seconds = 4, size = "720x1280", startImage = png(Color.BLUE), startImageType = "image/png")
        val started = video.start(model, ask)
        // An OpenAI job id carries the "openai:" prefix ahead of the server's own id.
        assertTrue(started is VideoStart.Started && started.remoteId.startsWith("openai:video_"), "$started")
        assertEquals(served + 3, standIn.openAi.rateLimitsServed)

        val made = pollToEnd(model, (started as VideoStart.Started).remoteId) as VideoState.Made
        // Bytes 4 to 7 of an MP4 file hold the "ftyp" box type.
        assertEquals("ftyp", String(made.bytes, 4, 4, Charsets.ISO_8859_1))
        assertEquals("video/mp4", made.type)
        // A WebP file is a RIFF container with "WEBP" at offset 8.
        assertEquals("WEBP", String(made.posterBytes!!, 8, 4, Charsets.ISO_8859_1))
        assertEquals("image/webp", made.posterType)
        // Four seconds, as the ask requested.
        assertEquals(4.0, made.seconds)
    }

    @Test
    fun `a provider with no key speaks and makes a video through the SDK on a server that takes no key`() {
        // No secret is passed, so the provider has no secret variable and no key is sent.
        val model = videoModel(ProviderType.OPENAI, keyless.openAiUrl)
        // The speech model shares the video model's provider, so both calls go out with the same
        // missing key.
        val voice = LlmModel(providerId = models.findById(model).get().providerId, name = "voice", modelId = "tts-1", kind = ModelKind.SPEECH, voice = "alloy")
        assertTrue(speech.speak(models.save(voice).id!!, "Hello.", null) is Speech.Spoke)
        val started = video.start(model, VideoAsk("a fox", seconds = 4, size = "720x1280")) as VideoStart.Started
        assertEquals("video/mp4", (pollToEnd(model, started.remoteId) as VideoState.Made).type)
    }

    @Test
    fun `a stable-diffusion cpp server under an OPENAI provider is asked as one`() {
        // The provider type says OPENAI, yet the settings include "frames", the job id begins
        // "sdcpp:" and the result is WebM, all of which match the sdcpp path.
        val model = videoModel(ProviderType.OPENAI, standIn.sdcppUrl)
        val settings = (video.settings(model) as VideoSettings.Taken).settings
        assertTrue(settings.any { it.name == "frames" }, "$settings")
        val started = video.start(model, VideoAsk("a kite", frames = 2, width = 64, height = 64))
        assertTrue(started is VideoStart.Started && started.remoteId.startsWith("sdcpp:"), "$started")
        assertEquals("video/webm", (pollToEnd(model, (started as VideoStart.Started).remoteId) as VideoState.Made).type)
    }
}
