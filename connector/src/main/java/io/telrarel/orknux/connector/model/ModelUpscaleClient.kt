/*
 * Each public call resolves the model and its provider through upscaler, then vets the endpoint
 * URL, fetches a credential header and sends one request over the HTTP client built once in the
 * constructor. Pictures travel as Base64 inside JSON in both directions, and each answer is read
 * through the mapper into a sealed result or a reason string. The three drawing calls (upscale,
 * upscaleBatch and harmonize) time the round trip and record it as usage with zero tokens, while
 * the listing, interrupt and progress calls record nothing. No state is kept between calls.
 */
package io.telrarel.orknux.connector.model

import io.telrarel.orknux.connector.Unreachable
import io.telrarel.orknux.connector.connection.ConnectionProbe
import io.telrarel.orknux.connector.proxy.ProxyRouter
import java.io.ByteArrayInputStream
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.util.Base64
import javax.imageio.ImageIO
import org.slf4j.LoggerFactory
import org.springframework.data.repository.findByIdOrNull
import org.springframework.stereotype.Service
import tools.jackson.databind.ObjectMapper

/**
 * Talks to the Stable Diffusion WebUI behind an [upscale model][ModelKind.UPSCALE]: making pictures larger one at a
 * time or in a batch, harmonizing a picture through image-to-image, listing the algorithms and checkpoints on offer,
 * interrupting the job in hand and reading its progress.
 *
 * Any other kind of provider is declined in plain words. Stateless, so a few calls can be made at once.
 */
@Service
class ModelUpscaleClient(
    private val providers: ModelProviderRepository,
    private val models: LlmModelRepository,
    private val probe: ModelProviderProbe,
    private val connections: ConnectionProbe,
    private val mapper: ObjectMapper,
    private val usage: ModelUsageRecorder,
    proxies: ProxyRouter,
    private val limits: ModelCallLimits = ModelCallLimits.FRESH,
) {
    // HTTP/1.1 only, and redirects are never followed.
    private val http: HttpClient =
        proxies.builder().version(HttpClient.Version.HTTP_1_1).connectTimeout(Duration.ofSeconds(CONNECT_SECONDS))
            .followRedirects(HttpClient.Redirect.NEVER).build()

    /**
     * The algorithms [modelId] names, first the one it was set up to use, then the rest the machine says it carries.
     *
     * [Failed] when the model or its provider cannot be used, or asking the machine for its list could not be done.
     */
    fun algorithms(modelId: Long): Algorithms {
        // A Found.No ends the call with its reason. Every public method opens this way, so the
        // model and provider rules live only in upscaler.
        val target = when (val found = upscaler(modelId)) {
            is Found.Yes -> found
            is Found.No -> return Algorithms.Failed(found.reason)
        }
        val provider = target.provider
        // The listing is either Failed or Models, and the cast two lines down relies on Failed
        // having been returned already.
        val listed = probe.list(provider)
        if (listed is ModelProviderProbe.Listing.Failed) return Algorithms.Failed(listed.reason)
        listed as ModelProviderProbe.Listing.Models
        // The configured id comes first, and distinct keeps each name's first place, so an id the
        // machine also lists is not repeated. Blanks are dropped afterwards. For example,
        // configured "X" with the listing ["Y", "X", ""] gives ["X", "Y"].
        val names = (listOf(target.model.modelId) + listed.ids).distinct().filter { it.isNotBlank() }
        return Algorithms.Offered(names, target.model.modelId)
    }

    /** One picture, [image] the bytes of, asked to be [scale] times larger with [algorithm] doing it. */
    fun upscale(modelId: Long, image: ByteArray, algorithm: String?, scale: Double): Picture {
        val target = when (val found = upscaler(modelId)) {
            is Found.Yes -> found
            is Found.No -> return Picture.Failed(found.reason)
        }
        val model = target.model
        val provider = target.provider
        // The bounds are inclusive, so 1.0 and 8.0 pass and 8.01 fails. A NaN scale lies in no
        // range and fails as well.
        if (scale !in MIN_SCALE..MAX_SCALE) return Picture.Failed("A picture can be made 1.0 to 8.0 times larger")

        // Trailing slashes are cut so that an endpoint ending in "/" joins the path without a
        // double slash.
        val base = provider.endpoint.trimEnd('/')
        val url = "$base$EXTRA_SINGLE_IMAGE"
        // vet answers with a reason when the URL may not be called. It runs before credentials are
        // fetched, so no header is built for a refused URL.
        connections.vet(url)?.let { return Picture.Failed("${provider.name} cannot be called: $it") }
        val credential = probe.credentials(provider)
        if (credential is ModelProviderProbe.Credential.Failed) return Picture.Failed(credential.reason)
        // Failed was returned above, so the only credential left is taken as a header.
        credential as ModelProviderProbe.Credential.Header
        val header = credential.header

        // With no algorithm named, the model's own id is the one asked for.
        val algorithmName = algorithm?.takeIf { it.isNotBlank() } ?: model.modelId
        // The picture is sent as bare Base64 with no data-URL prefix, and the scale is sent as the
        // raw factor.
        val body = mapper.writeValueAsString(
            mapOf(
                "image" to Base64.getEncoder().encodeToString(image),
                "resize_mode" to 0,
                "upscaling_resize" to scale,
                "upscaler_1" to algorithmName,
            ),
        )

        // The clock starts before the send, so millis covers the request, the wait and the
        // decoding of the answer.
        val start = System.currentTimeMillis()
        return try {
            // limits.answer() bounds the whole exchange, and the same duration is handed to
            // Unreachable.describe when the call fails.
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(limits.answer())
                    .header(header.name, header.value).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            val status = response.statusCode()
            if (status !in 200..299) {
                log.warn("Upscaling by {} at {} answered {}", model.name, base, status)
                // detail adds ": " and the error text, or nothing. For example, a 422 whose body
                // is {"detail":"bad"} gives "name answered 422: bad".
                return Picture.Failed("${model.name} answered $status${detail(response.body())}")
            }
            // A missing "image" field or one that is not a string becomes null through
            // runCatching. substringAfter strips a "data:...base64," prefix when one is present
            // and keeps the whole string when none is.
            val encoded = runCatching { mapper.readTree(response.body()).path("image").stringValue() }.getOrNull()
                ?.substringAfter("base64,")
                ?.takeIf { it.isNotBlank() }
                ?: return Picture.Failed("${model.name} answered without a picture")
            // Text that is not valid Base64 makes the decoder throw, which becomes null here and
            // so a failure.
            val bytes = runCatching { Base64.getDecoder().decode(encoded) }.getOrNull()
                ?: return Picture.Failed("${model.name} answered a picture that could not be read")
            val millis = System.currentTimeMillis() - start
            // The recording is wrapped so that a failing recorder cannot turn a drawn picture into
            // a failure.
            runCatching { usage.record(modelId, inputTokens = 0, outputTokens = 0, millis = millis) }
            // The content type is PNG whatever format the bytes are actually in.
            Picture.Drawn(bytes, PNG, millis)
        } catch (failure: Exception) {
            // The catch covers a malformed URL from URI(), network and timeout errors, and the
            // checked exceptions of send.
            log.warn("Upscaling by {} at {} could not be done", model.name, base, failure)
            Picture.Failed(Unreachable.describe(base, failure, limits.answer()))
        }
    }

    /**
     * Every picture of [images] made [scale] times larger with [algorithm], sent in one call, the answers handed back
     * in the order the pictures were sent.
     */
    fun upscaleBatch(modelId: Long, images: List<ByteArray>, algorithm: String?, scale: Double): Pictures {
        val target = when (val found = upscaler(modelId)) {
            is Found.Yes -> found
            is Found.No -> return Pictures.Failed(found.reason)
        }
        // An empty batch succeeds with zero millis once the model checks pass. The scale is not
        // checked, no request is sent and no usage is recorded.
        if (images.isEmpty()) return Pictures.Drawn(emptyList(), PNG, 0)
        val model = target.model
        val provider = target.provider
        if (scale !in MIN_SCALE..MAX_SCALE) return Pictures.Failed("A picture can be made 1.0 to 8.0 times larger")

        val base = provider.endpoint.trimEnd('/')
        val url = "$base$EXTRA_BATCH_IMAGES"
        connections.vet(url)?.let { return Pictures.Failed("${provider.name} cannot be called: $it") }
        val credential = probe.credentials(provider)
        if (credential is ModelProviderProbe.Credential.Failed) return Pictures.Failed(credential.reason)
        credential as ModelProviderProbe.Credential.Header
        val header = credential.header

        // One entry per frame, named by its place in the list.
        val imageList = images.mapIndexed { index, bytes ->
            mapOf("data" to Base64.getEncoder().encodeToString(bytes), "name" to "frame-$index.png")
        }
        // Falls back to the model's own id exactly as upscale does.
        val algorithmName = algorithm?.takeIf { it.isNotBlank() } ?: model.modelId
        val body = mapper.writeValueAsString(
            mapOf(
                "imageList" to imageList,
                "resize_mode" to 0,
                "upscaling_resize" to scale,
                "upscaler_1" to algorithmName,
            ),
        )

        val start = System.currentTimeMillis()
        return try {
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(limits.answer())
                    .header(header.name, header.value).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            val status = response.statusCode()
            if (status !in 200..299) {
                log.warn("Upscaling {} pictures by {} at {} answered {}", images.size, model.name, base, status)
                return Pictures.Failed("${model.name} answered $status${detail(response.body())}")
            }
            // An unparseable body becomes null. An absent "images" field gives a missing node,
            // which is not an array, so both cases fail on the next line.
            val drawn = runCatching { mapper.readTree(response.body()).path("images") }.getOrNull()
            if (drawn == null || !drawn.isArray) return Pictures.Failed("${model.name} answered without pictures")
            // An element that is not a string becomes null rather than being dropped, so positions
            // stay aligned for the count check and the decoding below.
            val encoded = (0 until drawn.size()).map { index ->
                drawn[index]?.takeIf { it.isString }?.stringValue()
            }
            // A count that differs from what was sent fails the call rather than pairing pictures with the wrong frames.
            if (encoded.size != images.size) {
                // For example, 3 frames sent and 2 answered fails with "answered 2 pictures for
                // the 3 it was sent".
                return Pictures.Failed("${model.name} answered ${encoded.size} pictures for the ${images.size} it was sent")
            }
            // The return inside map leaves the whole method, so the first null, blank or
            // undecodable entry fails the batch and no partial list is handed back.
            val decoded = encoded.map { one ->
                one?.substringAfter("base64,")?.takeIf { it.isNotBlank() }
                    ?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
                    ?: return Pictures.Failed("${model.name} answered a picture that could not be read")
            }
            val millis = System.currentTimeMillis() - start
            // Usage is recorded once for the whole batch.
            runCatching { usage.record(modelId, inputTokens = 0, outputTokens = 0, millis = millis) }
            Pictures.Drawn(decoded, PNG, millis)
        } catch (failure: Exception) {
            log.warn("Upscaling {} pictures by {} at {} could not be done", images.size, model.name, base, failure)
            Pictures.Failed(Unreachable.describe(base, failure, limits.answer()))
        }
    }

    /**
     * The checkpoints the machine holds, first the one it has loaded, or [Checkpoints.Failed] when it would not say.
     */
    fun checkpoints(modelId: Long): Checkpoints {
        val target = when (val found = upscaler(modelId)) {
            is Found.Yes -> found
            is Found.No -> return Checkpoints.Failed(found.reason)
        }
        // Checkpoint listing needs the model to pass the same upscale checks as drawing does.
        val provider = target.provider
        val base = provider.endpoint.trimEnd('/')
        // Only the sd-models URL is vetted, and the options request below uses the same base.
        connections.vet("$base$SD_MODELS")?.let {
            return Checkpoints.Failed("${provider.name} cannot be called: $it")
        }
        val credential = probe.credentials(provider)
        if (credential is ModelProviderProbe.Credential.Failed) return Checkpoints.Failed(credential.reason)
        credential as ModelProviderProbe.Credential.Header
        val header = credential.header

        // The local function captures base and header, so both requests share one timeout. Its
        // exceptions reach the try that follows.
        fun ask(path: String): HttpResponse<String> =
            http.send(
                HttpRequest.newBuilder(URI("$base$path")).timeout(limits.answer())
                    .header(header.name, header.value).GET().build(),
                HttpResponse.BodyHandlers.ofString(),
            )

        return try {
            val answer = ask(SD_MODELS)
            if (answer.statusCode() !in 200..299) {
                return Checkpoints.Failed("${provider.name} answered ${answer.statusCode()}${detail(answer.body())}")
            }
            // The root's children are iterated. A child without a string title is dropped, and so
            // is a blank one.
            val titles = mapper.readTree(answer.body()).mapNotNull { model ->
                runCatching { model.path("title").stringValue() }.getOrNull()
            }.filter { it.isNotBlank() }
            // The checkpoint loaded now, kept only when it is among the titles listed.
            val loaded = runCatching {
                // This request sits inside its own runCatching, so a failed or non-2xx options
                // call loses only the loaded name, not the list.
                val current = ask(SD_OPTIONS)
                if (current.statusCode() in 200..299) {
                    mapper.readTree(current.body()).path("sd_model_checkpoint").stringValue()
                } else {
                    null
                }
            }.getOrNull()?.takeIf { titles.contains(it) }
            // With titles [A, B] and B loaded, this gives [B, A] with B preferred. An unlisted
            // loaded name is discarded, giving [A, B] with A preferred. With no titles, it gives
            // an empty list and null preferred.
            Checkpoints.Offered(titles = (listOfNotNull(loaded) + titles).distinct(), preferred = loaded ?: titles.firstOrNull())
        } catch (failure: Exception) {
            // Only toString is logged here, with no stack trace, unlike the drawing calls.
            log.warn("Asking {} for its checkpoints failed: {}", base, failure.toString())
            Checkpoints.Failed(Unreachable.describe(base, failure, limits.answer()))
        }
    }

    /**
     * [image] sent to [modelId] through image-to-image, [prompt] saying what the picture is and [strength] how much of
     * it may change. A non-blank [checkpoint] overrides the one the machine has loaded.
     */
    fun harmonize(
        modelId: Long,
        image: ByteArray,
        prompt: String,
        strength: Double,
        checkpoint: String?,
        negativePrompt: String? = null,
    ): Picture {
        val target = when (val found = upscaler(modelId)) {
            is Found.Yes -> found
            is Found.No -> return Picture.Failed(found.reason)
        }
        val model = target.model
        val provider = target.provider
        // A refusal ends the call before the strength or the picture is checked. Sent may carry
        // null, in which case no negative prompt is put in the body.
        val negative = when (val resolved = NegativePrompts.resolved(provider, model, negativePrompt)) {
            is NegativePrompts.Resolved.Refused -> return Picture.Failed(resolved.reason)
            is NegativePrompts.Resolved.Sent -> resolved.value
        }
        // The bounds are inclusive, so 0.0 and 1.0 both pass, while NaN fails.
        if (strength !in 0.0..1.0) return Picture.Failed("A strength is between 0 and 1")

        // The source is read for its size, which the answer is asked to keep.
        val source = runCatching { ImageIO.read(ByteArrayInputStream(image)) }.getOrNull()
            ?: return Picture.Failed("The picture could not be read")

        // By this point the source has been decoded. ImageIO returns null for a format it has no
        // reader for, so such a picture has already failed before any URL is vetted.
        val base = provider.endpoint.trimEnd('/')
        val url = "$base$IMG2IMG"
        connections.vet(url)?.let { return Picture.Failed("${provider.name} cannot be called: $it") }
        val credential = probe.credentials(provider)
        if (credential is ModelProviderProbe.Credential.Failed) return Picture.Failed(credential.reason)
        credential as ModelProviderProbe.Credential.Header
        val header = credential.header

        // The map is serialized inside the try below, so a serialization error is caught there
        // too.
        val body = buildMap<String, Any> {
            put("init_images", listOf(Base64.getEncoder().encodeToString(image)))
            put("prompt", prompt)
            // Sent only when one was resolved.
            negative?.let { put("negative_prompt", it) }
            put("denoising_strength", strength)
            // For example, a 640 by 480 source asks for a 640 by 480 answer.
            put("width", source.width)
            put("height", source.height)
            if (!checkpoint.isNullOrBlank()) put("override_settings", mapOf("sd_model_checkpoint" to checkpoint))
        }

        val start = System.currentTimeMillis()
        return try {
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(limits.answer())
                    .header(header.name, header.value).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(body))).build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            val status = response.statusCode()
            if (status !in 200..299) {
                log.warn("Harmonizing by {} at {} answered {}", model.name, base, status)
                // Failures from here name the provider, whereas upscale names the model.
                return Picture.Failed("${provider.name} answered $status${detail(response.body())}")
            }
            // Only the first entry of "images" is used. path(0) on an absent or empty array gives
            // a missing node, which ends up as "answered without a picture".
            val encoded = runCatching { mapper.readTree(response.body()).path("images").path(0).stringValue() }.getOrNull()
                ?.substringAfter("base64,")?.takeIf { it.isNotBlank() }
                ?: return Picture.Failed("${provider.name} answered without a picture")
            val bytes = runCatching { Base64.getDecoder().decode(encoded) }.getOrNull()
                ?: return Picture.Failed("${provider.name} answered a picture that could not be read")
            val millis = System.currentTimeMillis() - start
            runCatching { usage.record(modelId, inputTokens = 0, outputTokens = 0, millis = millis) }
            Picture.Drawn(bytes, PNG, millis)
        } catch (failure: Exception) {
            log.warn("Harmonizing by {} at {} could not be done", model.name, base, failure)
            Picture.Failed(Unreachable.describe(base, failure, limits.answer()))
        }
    }

    /** Asks the machine to stop the picture it is drawing: [null] when it did, otherwise why it could not. */
    fun interrupt(modelId: Long): String? {
        // The result is null only after a 2xx answer. Every other outcome is a reason string.
        val target = when (val found = upscaler(modelId)) {
            is Found.Yes -> found
            is Found.No -> return found.reason
        }
        val provider = target.provider
        val base = provider.endpoint.trimEnd('/')
        val url = "$base$INTERRUPT"
        connections.vet(url)?.let { return "${provider.name} cannot be called: $it" }
        val credential = probe.credentials(provider)
        if (credential is ModelProviderProbe.Credential.Failed) return credential.reason
        credential as ModelProviderProbe.Credential.Header
        val header = credential.header
        return try {
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(limits.answer())
                    .header(header.name, header.value).POST(HttpRequest.BodyPublishers.noBody()).build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            val status = response.statusCode()
            if (status in 200..299) null else "${provider.name} answered $status${detail(response.body())}"
        } catch (failure: Exception) {
            log.warn("Interrupting {} could not be done: {}", base, failure.toString())
            Unreachable.describe(base, failure, limits.answer())
        }
    }

    /**
     * Where [modelId]'s machine is with the job it is on, or [null] when it is idle, unreachable, or cannot be asked.
     *
     * [timeout] bounds the whole request.
     */
    fun progress(modelId: Long, timeout: Duration): Progress? {
        // Every failure, including a model that fails the checks, collapses to null, so a caller
        // cannot tell an idle machine from an unreachable one.
        val target = when (val found = upscaler(modelId)) {
            is Found.Yes -> found
            is Found.No -> return null
        }
        val provider = target.provider
        val base = provider.endpoint.trimEnd('/')
        val url = "$base$PROGRESS"
        // The vet reason is discarded, because progress reports only what it can read.
        if (connections.vet(url) != null) return null
        val credential = probe.credentials(provider)
        if (credential is ModelProviderProbe.Credential.Failed) return null
        credential as ModelProviderProbe.Credential.Header
        val header = credential.header
        return try {
            val response = http.send(
                HttpRequest.newBuilder(URI(url)).timeout(timeout)
                    .header(header.name, header.value).GET().build(),
                HttpResponse.BodyHandlers.ofString(),
            )
            if (response.statusCode() !in 200..299) return null
            val body = mapper.readTree(response.body())
            // A progress that is not a number, or is NaN or infinite, reads as nothing to report.
            val fraction = body.path("progress").takeIf { it.isNumber }
                ?.asDouble()?.takeIf { it.isFinite() } ?: return null
            // Zero or negative progress is read as an idle machine.
            if (fraction <= 0.0) return null
            // The estimate is kept only when it is a finite positive number, so 0 gives null
            // secondsLeft.
            val eta = body.path("eta_relative").takeIf { it.isNumber }?.asDouble()?.takeIf { it.isFinite() }?.takeIf { it > 0 }
            // Truncation, clamping and rounding shape the result. For example, 0.456 gives 45, 1.3
            // gives 130 clamped to 100, and an eta of 12.6 rounds to 13.
            Progress(percent = ((fraction * 100).toInt()).coerceIn(0, 100), secondsLeft = eta?.let { Math.round(it).toInt() })
        } catch (failure: Exception) {
            // Any failure reads as there being nothing to report.
            log.debug("Asking {} for its progress could not be done: {}", base, failure.toString())
            null
        }
    }

    /**
     * The private outcome of upscaler: the model and provider to call, or the reason why not.
     */
    private sealed interface Found {
        data class Yes(val model: LlmModel, val provider: ModelProvider) : Found
        data class No(val reason: String) : Found
    }

    /**
     * The checks run in a fixed order, and the first failure is the reason given. For example, a
     * model that is both disabled and not an upscaler is reported as not an upscale model.
     */
    private fun upscaler(modelId: Long): Found {
        val model = models.findByIdOrNull(modelId) ?: return Found.No("That model no longer exists")
        if (model.kind != ModelKind.UPSCALE) return Found.No("${model.name} is not an upscale model")
        if (!model.enabled) return Found.No("${model.name} is turned off")
        val provider = providers.findByIdOrNull(model.providerId)
            ?: return Found.No("The provider ${model.name} belongs to has been removed")
        if (provider.type != ProviderType.STABLE_DIFFUSION_WEBUI) {
            return Found.No("${provider.name} is not a Stable Diffusion WebUI, the one kind of server that upscales here")
        }
        return Found.Yes(model, provider)
    }

    /** The error an answer carries, after ": " and cut to 300 characters, or blank when it carries none. */
    private fun detail(body: String): String {
        // The fields detail, errors and error are tried in that order, and the first one present
        // and non-null wins. A string value is taken bare and anything else as JSON text. A body
        // that is not JSON gives "".
        val text = runCatching {
            val tree = mapper.readTree(body)
            listOf("detail", "errors", "error").firstNotNullOfOrNull { field ->
                tree.path(field).takeIf { !it.isMissingNode && !it.isNull }?.let {
                    if (it.isString) it.stringValue() else it.toString()
                }
            }
        }.getOrNull()?.takeIf { it.isNotBlank() } ?: return ""
        // A 500-character error keeps only its first 300 characters.
        return ": ${text.take(300)}"
    }

    sealed interface Algorithms {
        /**
         * preferred is the configured id as stored, even when it was blank and so filtered out of
         * names.
         */
        data class Offered(val names: List<String>, val preferred: String) : Algorithms
        data class Failed(val reason: String) : Algorithms
    }

    sealed interface Checkpoints {
        /**
         * preferred is null only when no titles were listed.
         */
        data class Offered(val titles: List<String>, val preferred: String?) : Checkpoints
        data class Failed(val reason: String) : Checkpoints
    }

    /** How far a job has got, and the seconds thought left for it when the machine says. */
    data class Progress(val percent: Int, val secondsLeft: Int?)

    /**
     * The batch result, sized and ordered like the input on success.
     */
    sealed interface Pictures {
        // One image out for each image in, in the order they went in.
        data class Drawn(val images: List<ByteArray>, val contentType: String, val millis: Long) : Pictures
        data class Failed(val reason: String) : Pictures
    }

    private companion object {
        val log = LoggerFactory.getLogger(ModelUpscaleClient::class.java)

        const val PNG = "image/png"
        /**
         * This bounds only connecting. Each request sets its own answer timeout.
         */
        const val CONNECT_SECONDS = 10L

        /** The bounds a scale must lie within. */
        const val MIN_SCALE = 1.0
        const val MAX_SCALE = 8.0

        const val EXTRA_SINGLE_IMAGE = "/sdapi/v1/extra-single-image"
        const val EXTRA_BATCH_IMAGES = "/sdapi/v1/extra-batch-images"
        const val IMG2IMG = "/sdapi/v1/img2img"
        const val INTERRUPT = "/sdapi/v1/interrupt"
        /**
         * The query string is part of the constant, so both vet and the request see the full URL.
         */
        const val PROGRESS = "/sdapi/v1/progress?skip_current_image=true"
        const val SD_MODELS = "/sdapi/v1/sd-models"
        const val SD_OPTIONS = "/sdapi/v1/options"
    }
}
