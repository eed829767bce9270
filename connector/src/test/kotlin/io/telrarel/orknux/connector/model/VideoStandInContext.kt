package io.telrarel.orknux.connector.model

import io.telrarel.orknux.stubs.models.ModelsConfig
import io.telrarel.orknux.stubs.models.ModelsStandIn
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.jupiter.api.Assertions.assertFalse
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.context.DynamicPropertyRegistry
import org.springframework.test.context.DynamicPropertySource

/** The application context, with the Entra ID authority pointed at one models stand-in shared by the video tests. */
@SpringBootTest
abstract class VideoStandInContext {
    /**
     * The client under test; the repositories below set up the rows it reads.
     */
    @Autowired lateinit var video: ModelVideoClient
    @Autowired lateinit var speech: ModelSpeechClient
    @Autowired lateinit var providers: ModelProviderRepository
    @Autowired lateinit var models: LlmModelRepository
    @Autowired lateinit var variables: SecretVariableRepository

    /** A VIDEO model of a new provider of [type] at [endpoint]; its id. */
    fun videoModel(
        type: ProviderType, endpoint: String, secret: String? = null,
        auth: ProviderAuthMethod = ProviderAuthMethod.API_KEY, tenant: String? = null, client: String? = null,
    ): Long {
        // Every provider lands in workspace 9 under the name "maker", which is the name the error
        // messages use.
        val provider = providers.save(
            ModelProvider(
                workspaceId = 9, name = "maker", type = type, endpoint = endpoint, authMethod = auth, tenantId = tenant, clientId = client,
                secretVariableId = secret?.let { variables.save(SecretVariable(workspaceId = 9, value = it)).id },
            ),
        )
        // The model is named "clip", the name some error messages use; provider.id is filled in by
        // the save.
        return models.save(LlmModel(providerId = provider.id!!, name = "clip", modelId = "sora-2", kind = ModelKind.VIDEO)).id!!
    }

    /** The first state of [remoteId] for which [going] is false, polled for a minute at most. */
    fun pollWhile(model: Long, remoteId: String, going: (VideoState) -> Boolean): VideoState {
        // System.nanoTime is used because it measures elapsed time; 60,000,000,000 ns is one
        // minute.
        val until = System.nanoTime() + 60_000_000_000
        // Each poll reports 1234 ms, the latency VideoSdcppTest sums from usage.
        var state = video.poll(model, remoteId, MAX_BYTES, millis = 1234)
        while (going(state) && System.nanoTime() < until) {
            Thread.sleep(50)
            state = video.poll(model, remoteId, MAX_BYTES, millis = 1234)
        }
        // Past the deadline this fails with the last state rather than returning it.
        assertFalse(going(state), "$remoteId is still $state")
        return state
    }

    /** The state [remoteId] ends in. */
    fun pollToEnd(model: Long, remoteId: String): VideoState = pollWhile(model, remoteId) { it is VideoState.Waiting }

    fun png(colour: Color): ByteArray = ByteArrayOutputStream().also {
        val picture = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { this.color = colour; fillRect(0, 0, 32, 32); dispose() }
        ImageIO.write(picture, "png", it)
    }.toByteArray()

    companion object {
        // 50 MiB, 52,428,800 bytes, passed to poll as the largest video it may take.
        const val MAX_BYTES = 50L * 1024 * 1024

        /** Frames take 100 ms each, so a job can be seen waiting. */
        val standIn: ModelsStandIn = ModelsStandIn.start(ModelsConfig(frameMillis = 100))

        /** A server that takes no key, as a local OpenAI-compatible one. */
        val keyless: ModelsStandIn = ModelsStandIn.start(ModelsConfig(apiKeys = emptySet()))

        // Registered when the context starts, by which time the companion has already started
        // standIn, so entraUrl is known.
        @JvmStatic
        @DynamicPropertySource
        fun entraAuthority(registry: DynamicPropertyRegistry) {
            registry.add("orknux.connection.entra-authority") { standIn.entraUrl }
        }
    }
}
