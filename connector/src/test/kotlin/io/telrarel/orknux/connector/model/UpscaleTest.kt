package io.telrarel.orknux.connector.model

import io.telrarel.orknux.stubs.models.ModelsConfig
import io.telrarel.orknux.stubs.models.ModelsStandIn
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class UpscaleTest(
    @Autowired private val upscaler: ModelUpscaleClient,
    @Autowired private val providers: ModelProviderRepository,
    @Autowired private val models: LlmModelRepository,
    @Autowired private val variables: SecretVariableRepository,
    @Autowired private val usage: ModelUsageRepository,
) {
    companion object {
        private val standIn = ModelsStandIn.start(ModelsConfig(webUiAuth = "ann:pw", stepMillis = 100))

        @JvmStatic
        @AfterAll
        fun stop() = standIn.close()
    }

    private fun upscaleModel(kind: ModelKind = ModelKind.UPSCALE, key: String = "ann:pw"): Long {
        val secret = variables.save(SecretVariable(workspaceId = 3, value = key))
        val provider = providers.save(
            ModelProvider(
                workspaceId = 3, name = "webui", type = ProviderType.STABLE_DIFFUSION_WEBUI,
                endpoint = standIn.webUiUrl, secretVariableId = secret.id,
            ),
        )
        return models.save(LlmModel(providerId = provider.id!!, name = "upscaler", modelId = "Lanczos", kind = kind)).id!!
    }

    private fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 1, 0xff8800) }, "png", it)
    }.toByteArray()

    private fun size(bytes: ByteArray) = ImageIO.read(ByteArrayInputStream(bytes)).let { it.width to it.height }

    @Test
    fun `an UPSCALE model of a WebUI upscales, harmonizes, interrupts and tells its progress, recording each picture call`() {
        val model = upscaleModel()

        val algorithms = upscaler.algorithms(model) as ModelUpscaleClient.Algorithms.Offered
        assertEquals("Lanczos", algorithms.preferred)
        assertEquals("Lanczos", algorithms.names.first())
        assertTrue("Nearest" in algorithms.names)

        val one = upscaler.upscale(model, png(10, 8), null, 2.0) as Picture.Drawn
        assertEquals(20 to 16, size(one.image))
        val batch = upscaler.upscaleBatch(model, listOf(png(4, 4), png(6, 2)), "Nearest", 3.0) as ModelUpscaleClient.Pictures.Drawn
        assertEquals(listOf(12 to 12, 18 to 6), batch.images.map(::size))

        val checkpoints = upscaler.checkpoints(model) as ModelUpscaleClient.Checkpoints.Offered
        assertTrue(checkpoints.preferred!!.startsWith("stand-in-base.safetensors ["))
        assertEquals(2, checkpoints.titles.size)

        assertNull(upscaler.progress(model, Duration.ofSeconds(5)))
        val reworked = CompletableFuture.supplyAsync {
            upscaler.harmonize(model, png(12, 9), "a cat", 0.5, "stand-in-refiner.safetensors", negativePrompt = "blur")
        }
        var progress: ModelUpscaleClient.Progress? = null
        val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (progress == null && !reworked.isDone && System.nanoTime() < until) {
            progress = upscaler.progress(model, Duration.ofSeconds(5))
            Thread.sleep(20)
        }
        assertNotNull(progress)
        assertNull(upscaler.interrupt(model))
        val harmonized = reworked.get(30, TimeUnit.SECONDS) as Picture.Drawn
        assertEquals(12 to 9, size(harmonized.image))

        val days = usage.findByModelIdAndDayBetweenOrderByDayAsc(model, LocalDate.now().minusDays(1), LocalDate.now().plusDays(1))
        assertEquals(3, days.sumOf { it.requests })
    }

    @Test
    fun `an unknown upscaler, an unknown checkpoint, a wrong kind and a wrong key end in Failed with the reason`() {
        val model = upscaleModel()
        val unknown = upscaler.upscale(model, png(4, 4), "Nonesuch", 2.0)
        assertInstanceOf(Picture.Failed::class.java, unknown)
        assertTrue((unknown as Picture.Failed).reason.startsWith("upscaler answered 422: "), unknown.reason)
        assertInstanceOf(Picture.Failed::class.java, upscaler.harmonize(model, png(4, 4), "a cat", 0.5, "nonesuch.ckpt"))

        val chat = upscaleModel(ModelKind.CHAT)
        assertEquals(ModelUpscaleClient.Algorithms.Failed("upscaler is not an upscale model"), upscaler.algorithms(chat))

        val wrongKey = upscaleModel(key = "ann:nope")
        assertTrue((upscaler.checkpoints(wrongKey) as ModelUpscaleClient.Checkpoints.Failed).reason.startsWith("webui answered 401"))
    }
}
