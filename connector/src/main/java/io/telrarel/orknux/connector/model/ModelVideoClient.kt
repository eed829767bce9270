/*
 * Makes videos for stored video models through one of two backends: the stable-diffusion.cpp
 * server's own job routes, called with a plain HTTP client, or an OpenAI-style videos API, called
 * through the SDK client. Each public call first resolves the model and its provider through
 * videoModel, and backendOf then picks the backend from the provider type. start hands back an
 * identifier carrying a backend prefix, and poll and cancel use only that prefix to route the
 * follow-up calls. Every stable-diffusion.cpp request follows the same order: build the URL from
 * the provider base, vet it, fetch the credential header, then send. Answers are read only up to a
 * bound taken from the caller's byte limit. During polling, trouble in transport reports the video
 * as still waiting, while a refusal from the server reports it as failed.
 */
package io.telrarel.orknux.connector.model

import com.openai.client.OpenAIClient
import com.openai.core.MultipartField
import com.openai.errors.OpenAIServiceException
import com.openai.models.videos.Video
import com.openai.models.videos.VideoCreateParams
import com.openai.models.videos.VideoDownloadContentParams
import com.openai.models.videos.VideoSeconds
import com.openai.models.videos.VideoSize
import io.telrarel.orknux.connector.Unreachable
import io.telrarel.orknux.connector.connection.ConnectionProbe
import io.telrarel.orknux.connector.proxy.ProxyRouter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import java.util.Base64
import org.slf4j.LoggerFactory
import org.springframework.data.repository.findByIdOrNull
import org.springframework.stereotype.Service
import tools.jackson.databind.JsonNode
import tools.jackson.databind.ObjectMapper

/**
 * Makes videos, through stable-diffusion.cpp's server or a provider's OpenAI
 * `/videos` route. A provider that makes no video is said so rather than tried.
 * Every call is vetted before it leaves and carried on the installation's proxy,
 * and an answer is read no further than the caller's byte limit allows.
 */
@Service
class ModelVideoClient(
    private val providers: ModelProviderRepository,
    private val models: LlmModelRepository,
    private val probe: ModelProviderProbe,
    private val connections: ConnectionProbe,
    private val clients: ModelClients,
    private val pictures: ModelImageClient,
    private val mapper: ObjectMapper,
    private val usage: ModelUsageRecorder,
    proxies: ProxyRouter,
    private val limits: ModelCallLimits = ModelCallLimits.FRESH,
) {
    /**
     * Built once and shared by every raw request, from the proxy router's builder so those calls
     * go through the configured proxy. Redirects are never followed, so a 3xx answer reaches the
     * status checks below and is handled as a non-2xx answer. The 10-second timeout covers
     * connecting only; each request sets its own answer timeout from limits.
     */
    private val http: HttpClient =
        proxies
            .builder()
            .version(HttpClient.Version.HTTP_1_1)
            .connectTimeout(Duration.ofSeconds(CONNECT_SECONDS))
            .followRedirects(HttpClient.Redirect.NEVER)
            .build()

    /** The settings the named model takes. */
    fun settings(modelId: Long): VideoSettings {
        // The model itself is not needed here, so only the provider is kept; a Found.No reason is
        // handed straight back as the failed settings.
        val (_, provider) =
            when (val found = videoModel(modelId)) {
                is Found.No -> return VideoSettings.Failed(found.reason)
                is Found.Yes -> found.model to found.provider
            }
        // The generic message is used only when cannotMake gives no reason of its own for a
        // provider whose type has no backend.
        return when (backendOf(provider)) {
            null -> VideoSettings.Failed(cannotMake(provider) ?: "${provider.name} makes no video")
            // The OpenAI route offers a fixed list and makes no call to the provider.
            Backend.OPENAI -> VideoSettings.Taken(OPENAI_SETTINGS)
            // The stable-diffusion.cpp route makes a network round trip on every settings call,
            // because the offered knobs depend on what the server has loaded.
            Backend.SDCPP ->
                when (val asked = capabilities(provider)) {
                    is Capabilities.Failed -> VideoSettings.Failed(asked.reason)
                    is Capabilities.Known -> VideoSettings.Taken(asked.settings)
                }
        }
    }

    /** Asks for a video and is not kept waiting: the answer is an identifier to
     * poll with. */
    fun start(
        modelId: Long,
        ask: VideoAsk,
    ): VideoStart {
        val (model, provider) =
            when (val found = videoModel(modelId)) {
                is Found.No -> return VideoStart.Failed(found.reason)
                is Found.Yes -> found.model to found.provider
            }
        // The blank-prompt check comes after the model lookup, so a missing or disabled model is
        // reported ahead of an empty prompt.
        if (ask.prompt.isBlank()) return VideoStart.Failed("There is nothing to make a video of")
        return when (backendOf(provider)) {
            null -> VideoStart.Failed(cannotMake(provider) ?: "${provider.name} makes no video")
            Backend.SDCPP -> startSdcpp(model, provider, ask)
            Backend.OPENAI -> startOpenAi(model, provider, ask)
        }
    }

    /** Asks whether [remoteId] is made, fails, or is still going; a made video
     * is recorded as usage. */
    fun poll(
        modelId: Long,
        remoteId: String,
        maxBytes: Long,
        millis: Long = 0,
    ): VideoState {
        val (model, provider) =
            when (val found = videoModel(modelId)) {
                is Found.No -> return VideoState.Failed(found.reason)
                is Found.Yes -> found.model to found.provider
            }
        // The backend comes from the prefix that start put on the id, not from the provider's
        // current type, and the prefix is stripped before the backend sees the id.
        val state =
            when {
                remoteId.startsWith(SDCPP_PREFIX) ->
                    pollSdcpp(model, provider, remoteId.removePrefix(SDCPP_PREFIX), maxBytes)
                remoteId.startsWith(OPENAI_PREFIX) ->
                    pollOpenAi(model, provider, remoteId.removePrefix(OPENAI_PREFIX), maxBytes)
                else -> VideoState.Failed("$remoteId is not a video this server asked for")
            }
        // Usage is recorded with zero token counts and the caller's millis on every call that
        // returns Made. A failure to record is swallowed, so the made video is still returned.
        if (state is VideoState.Made) runCatching { usage.record(modelId, 0, 0, millis) }
        return state
    }

    /** Asks stable-diffusion.cpp to stop a video. Says why when it cannot, and
     * says nothing when it stopped or when the video is not one this can cancel. */
    fun cancel(
        modelId: Long,
        remoteId: String,
    ): String? {
        // Only ids made by the stable-diffusion.cpp backend can be cancelled; any other id gets
        // null, the same answer as a successful stop.
        if (!remoteId.startsWith(SDCPP_PREFIX)) return null
        val provider =
            when (val found = videoModel(modelId)) {
                is Found.No -> return found.reason
                is Found.Yes -> found.provider
            }
        // Cancelling posts to jobs/{id}/cancel on the same server that took the job.
        val url =
            sdcppUrl(provider, "$JOBS/${remoteId.removePrefix(SDCPP_PREFIX)}/cancel")
                ?: return "The provider endpoint is not a usable URL"
        // The URL is vetted before any credential is fetched, so a provider that is barred from
        // being called never has its credential read.
        connections.vet(url)?.let { return "${provider.name} cannot be called: $it" }
        val header =
            when (val credential = probe.credentials(provider)) {
                is ModelProviderProbe.Credential.Failed -> return credential.reason
                is ModelProviderProbe.Credential.Header -> credential.header
            }
        // The request is a POST with no body, authenticated only by the provider's credential
        // header.
        return try {
            val answer =
                http.send(
                    HttpRequest
                        .newBuilder(URI(url))
                        .timeout(limits.answer())
                        .header(header.name, header.value)
                        .POST(HttpRequest.BodyPublishers.noBody())
                        .build(),
                    HttpResponse.BodyHandlers.ofString(),
                )
            // A 409 is taken as nothing left to cancel.
            if (answer.statusCode() in 200..299 || answer.statusCode() == 409) {
                // Null means success to the caller; any other status comes back as text that
                // includes the server's message when detail can extract one.
                null
            } else {
                "${provider.name} answered ${answer.statusCode()}${detail(answer.body())}"
            }
        } catch (failure: Exception) {
            // Only the exception's text is logged here, not its stack trace.
            log.warn("Cancelling a video at {} could not be done: {}", provider.endpoint, "$failure")
            Unreachable.describe(url, failure, limits.answer())
        }
    }

    /** What stable-diffusion.cpp will make with what it has loaded. */
    private sealed interface Capabilities {
        /**
         * settings is what callers are offered, format is sent as output_format when a job starts,
         * and preview says whether the server offers the "proj" preview mode.
         */
        data class Known(
            val settings: List<VideoSetting>,
            val format: String,
            val preview: Boolean,
        ) : Capabilities

        /**
         * Carries text that can be shown to the caller as it stands.
         */
        data class Failed(
            val reason: String,
        ) : Capabilities
    }

    /** Asked each time rather than cached. */
    private fun capabilities(provider: ModelProvider): Capabilities {
        val url =
            sdcppUrl(provider, CAPABILITIES)
                ?: return Capabilities.Failed("The provider endpoint is not a usable URL")
        connections.vet(url)?.let { return Capabilities.Failed("${provider.name} cannot be called: $it") }
        val header =
            when (val credential = probe.credentials(provider)) {
                is ModelProviderProbe.Credential.Failed -> return Capabilities.Failed(credential.reason)
                is ModelProviderProbe.Credential.Header -> credential.header
            }
        // An answer body that is not JSON throws inside the try and lands in the same catch as a
        // transport failure.
        val tree =
            try {
                val answer =
                    http.send(
                        HttpRequest
                            .newBuilder(URI(url))
                            .timeout(limits.answer())
                            .header(header.name, header.value)
                            .GET()
                            .build(),
                        HttpResponse.BodyHandlers.ofString(),
                    )
                if (answer.statusCode() !in 200..299) {
                    // A non-2xx answer fails before any parsing, keeping at most 300 characters of
                    // the server's message.
                    return Capabilities.Failed("${provider.name} answered ${answer.statusCode()}${detail(answer.body())}")
                }
                mapper.readTree(answer.body())
            } catch (failure: Exception) {
                log.warn("Asking {} what it makes failed: {}", provider.endpoint, "$failure")
                return Capabilities.Failed(Unreachable.describe(url, failure, limits.answer()))
            }
        // Only a server with a video model loaded lists the video mode.
        if (VID_GEN !in tree.path("supported_modes").mapNotNull(::text)) {
            // Without vid_gen in supported_modes, no settings are offered at all, even if other
            // sections of the answer name video fields.
            return Capabilities.Failed(
                "${provider.name} has no video model loaded; load one there, such as a Wan recipe",
            )
        }
        // path never returns null, so a missing section yields a missing node; the lookups below
        // then find no numbers and fall back to the built-in bounds.
        val defaults = tree.path("defaults_by_mode").path(VID_GEN)
        val features = tree.path("features_by_mode").path(VID_GEN)
        val serverLimits = tree.path("limits")
        // A missing or non-array section iterates as empty, so formats is then an empty list.
        val formats = tree.path("output_formats_by_mode").path(VID_GEN).mapNotNull(::text)
        // E.g. with formats ["mp4","webp"] this picks webp, with ["mp4"] it picks mp4, and with
        // none at all it picks webm.
        val format = PLAYABLE.firstOrNull { it in formats } ?: formats.firstOrNull() ?: WEBM
        val settings =
            buildList {
                // The frames range is fixed at 1 to 1024. The default is the server's video_frames
                // only when that field is numeric; otherwise no default is offered.
                add(VideoSetting("frames", VideoSettingKind.NUMBER, rangeFrom = 1, rangeTo = MOST_FRAMES, defaultValue = number(defaults, "video_frames")))
                add(VideoSetting("fps", VideoSettingKind.NUMBER, rangeFrom = 1, rangeTo = MOST_FPS, defaultValue = number(defaults, "fps")))
                // The server's own min_width and max_width win when they are numbers; otherwise
                // the range is 64 to 4096.
                add(
                    VideoSetting(
                        "width",
                        VideoSettingKind.NUMBER,
                        rangeFrom = long(serverLimits, "min_width") ?: SMALLEST_SIDE,
                        rangeTo = long(serverLimits, "max_width") ?: LARGEST_SIDE,
                        defaultValue = number(defaults, "width"),
                    ),
                )
                // Height takes its bounds the same way as width, from min_height and max_height.
                add(
                    VideoSetting(
                        "height",
                        VideoSettingKind.NUMBER,
                        rangeFrom = long(serverLimits, "min_height") ?: SMALLEST_SIDE,
                        rangeTo = long(serverLimits, "max_height") ?: LARGEST_SIDE,
                        defaultValue = number(defaults, "height"),
                    ),
                )
                // The seed range starts at -1 and is capped only by Long.MAX_VALUE.
                add(VideoSetting("seed", VideoSettingKind.NUMBER, rangeFrom = -1, rangeTo = Long.MAX_VALUE, defaultValue = number(defaults, "seed")))
                // A start image is offered only when the server says it takes one.
                if (features.path("init_image").asBoolean(false)) {
                    // A PICTURE setting carries no range or default.
                    add(VideoSetting("startImage", VideoSettingKind.PICTURE))
                }
            }
        // Preview is enabled only when preview_modes lists "proj" exactly.
        val preview = PREVIEW in tree.path("preview_modes").mapNotNull(::text)
        return Capabilities.Known(settings, format, preview)
    }

    private fun startSdcpp(
        model: LlmModel,
        provider: ModelProvider,
        ask: VideoAsk,
    ): VideoStart {
        // Every start first asks for capabilities, which also vets the provider base. A server
        // that has no video model loaded is therefore refused here, before anything is posted.
        val known =
            when (val asked = capabilities(provider)) {
                is Capabilities.Failed -> return VideoStart.Failed(asked.reason)
                is Capabilities.Known -> asked
            }
        val url =
            sdcppUrl(provider, VID_GEN_PATH)
                ?: return VideoStart.Failed("The provider endpoint is not a usable URL")
        val header =
            when (val credential = probe.credentials(provider)) {
                is ModelProviderProbe.Credential.Failed -> return VideoStart.Failed(credential.reason)
                is ModelProviderProbe.Credential.Header -> credential.header
            }
        // Only the knobs the caller set are sent, so the server applies its own defaults for every
        // other knob.
        val body =
            buildMap<String, Any> {
                put("prompt", ask.prompt)
                ask.frames?.let { put("video_frames", it) }
                ask.fps?.let { put("fps", it) }
                ask.width?.let { put("width", it) }
                ask.height?.let { put("height", it) }
                ask.seed?.let { put("seed", it) }
                ask.startImage?.let {
                    // The start image travels inline as a data URI. Its MIME type is taken from
                    // the ask, or image/png when the ask gives none.
                    put("init_image", "data:${ask.startImageType ?: PNG};base64,${Base64.getEncoder().encodeToString(it)}")
                }
                // The format picked from what the server said it writes.
                put("output_format", known.format)
                // Previews are asked for only where the server offers them.
                if (known.preview) {
                    put("preview", PREVIEW)
                    // A preview is asked for after every step, so that polling can report a step
                    // count.
                    put("preview_interval", 1)
                }
            }
        return try {
            val answer =
                http.send(
                    HttpRequest
                        .newBuilder(URI(url))
                        .timeout(limits.answer())
                        .header(header.name, header.value)
                        .header("Content-Type", "application/json")
                        .POST(HttpRequest.BodyPublishers.ofString(mapper.writeValueAsString(body)))
                        .build(),
                    HttpResponse.BodyHandlers.ofString(),
                )
            if (answer.statusCode() !in 200..299) {
                log.warn("A video by {} at {} was refused: {}", model.name, provider.endpoint, answer.statusCode())
                // The failure message names the model, where the transport failures name the URL.
                return VideoStart.Failed("${model.name} answered ${answer.statusCode()}${detail(answer.body())}")
            }
            // The id must be a non-blank string; a number, a missing field or a body that is not
            // JSON all end as a failure, the last of them through the catch.
            val id =
                text(mapper.readTree(answer.body()).path("id"))?.takeIf { it.isNotBlank() }
                    ?: return VideoStart.Failed("${model.name} took the video without saying what it is called")
            log.info("A video by {} started at {} as {}", model.name, provider.endpoint, id)
            // The prefix is what later lets poll and cancel send this id back to this backend.
            VideoStart.Started("$SDCPP_PREFIX$id")
        } catch (failure: Exception) {
            // With the exception as the last argument, SLF4J logs its stack trace here.
            log.warn("A video by {} at {} could not be asked for", model.name, provider.endpoint, failure)
            VideoStart.Failed(Unreachable.describe(url, failure, limits.answer()))
        }
    }

    // A job the server no longer has answers 404 or 410, which is told apart
    // from a job that is still running.
    private fun pollSdcpp(
        model: LlmModel,
        provider: ModelProvider,
        id: String,
        maxBytes: Long,
    ): VideoState {
        // Job status is read from jobs/{id} on the provider's server.
        val url = sdcppUrl(provider, "$JOBS/$id") ?: return VideoState.Failed("The provider endpoint is not a usable URL")
        connections.vet(url)?.let { return VideoState.Failed("${provider.name} cannot be called: $it") }
        val header =
            when (val credential = probe.credentials(provider)) {
                is ModelProviderProbe.Credential.Failed -> return VideoState.Failed(credential.reason)
                is ModelProviderProbe.Credential.Header -> credential.header
            }
        val answer =
            try {
                // The body is taken as a stream, so that how much of it is read can be bounded
                // below.
                http.send(
                    HttpRequest
                        .newBuilder(URI(url))
                        .timeout(limits.answer())
                        .header(header.name, header.value)
                        .GET()
                        .build(),
                    HttpResponse.BodyHandlers.ofInputStream(),
                )
            } catch (failure: Exception) {
                log.warn("Asking {} about video {} failed: {}", provider.endpoint, id, "$failure")
                // A failed send returns Waiting with nothing known, so the poller keeps trying
                // instead of losing the job.
                return VideoState.Waiting(progress = null, place = null)
            }
        // Reading stops one byte past what a job answer may carry, so an
        // oversized answer is seen as such.
        val bytes =
            try {
                answer.body().use {
                    // Base64 grows data by 4/3, so for maxBytes of 30 MiB the bound is 40 MiB plus
                    // 2 MiB of slack, i.e. 44040192 bytes, and reading stops at 44040193. The
                    // bound is capped near Int.MAX_VALUE before the extra byte is added.
                    it.readNBytes((maxBytes * 4 / 3 + ANSWER_SLACK).coerceAtMost(Int.MAX_VALUE - 8L).toInt() + 1)
                }
            } catch (failure: IOException) {
                // An answer that breaks off is transport trouble too: still waiting.
                log.warn("Reading {} about video {} failed: {}", provider.endpoint, id, "$failure")
                // Nothing about the job is known yet, since the status line has not been acted on.
                return VideoState.Waiting(progress = null, place = null)
            }
        // The body is read before the status is checked, so error answers are bounded in the same
        // way.
        if (answer.statusCode() == 404 || answer.statusCode() == 410) {
            return VideoState.Failed("${provider.name} no longer has this video; it may have restarted or forgotten it")
        }
        if (answer.statusCode() !in 200..299) {
            // The error body is decoded as UTF-8, and detail keeps at most 300 characters of it.
            return VideoState.Failed("${model.name} answered ${answer.statusCode()}${detail(bytes.toString(Charsets.UTF_8))}")
        }
        // A size past the bound means the answer was cut off, so it is rejected rather than parsed
        // as truncated JSON.
        if (bytes.size > maxBytes * 4 / 3 + ANSWER_SLACK) return VideoState.Failed(tooLarge(model, maxBytes))
        // Any parse failure, including an empty body, becomes a failure that names the model.
        val job =
            runCatching { mapper.readTree(bytes) }.getOrNull()
                ?: return VideoState.Failed("${model.name} answered something that is not a job status")
        // A status that is missing or not a string reads as null and falls into the else branch,
        // so it is treated as still waiting.
        return when (text(job.path("status"))) {
            "queued" -> {
                // A position of 0, a negative number or a missing field gives no place; e.g. 3
                // gives place 3.
                val place = job.path("queue_position").asInt(0)
                VideoState.Waiting(progress = 0, place = place.takeIf { it > 0 })
            }
            "generating" -> {
                val preview = job.path("preview")
                val step = preview.path("step").asInt(0)
                val total = preview.path("total_steps").asInt(0)
                // E.g. step 7 of 20 gives 35. Step 20 of 20 would give 100 but is capped at 99, so
                // only Made stands for done. With no total, progress is null.
                VideoState.Waiting(progress = if (total > 0) (step * 100 / total).coerceIn(0, 99) else null, place = null)
            }
            "completed" -> {
                val result = job.path("result")
                // The video comes back inline as Base64; a missing field or Base64 that cannot be
                // decoded gives the same failure.
                val video = text(result.path("b64_json"))
                val made =
                    video
                        ?.let { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
                        ?: return VideoState.Failed("${model.name} answered a video that could not be read")
                // The decoded video is checked against the caller's exact limit, as well as the
                // answer against its looser bound.
                if (made.size > maxBytes) return VideoState.Failed(tooLarge(model, maxBytes))
                val fps = result.path("fps").asInt(0)
                val frames = result.path("frame_count").asInt(0)
                // Duration is frames divided by fps, e.g. 33 frames at 16 fps gives 2.0625
                // seconds; if either is 0 or missing, it is null. A missing mime_type is taken as
                // video/webm.
                VideoState.Made(
                    bytes = made,
                    type = text(result.path("mime_type"))?.takeIf { it.isNotBlank() } ?: WEBM_TYPE,
                    posterBytes = null,
                    posterType = null,
                    seconds = if (fps > 0 && frames > 0) frames.toDouble() / fps else null,
                )
            }
            "failed" ->
                VideoState.Failed(
                    text(job.path("error").path("message"))?.takeIf { it.isNotBlank() } ?: "${model.name} gave no reason",
                )
            "cancelled" -> VideoState.Failed("${provider.name} cancelled it")
            else -> VideoState.Waiting(progress = null, place = null)
        }
    }

    /** The path resolved against the provider's OpenAI base, or null when that
     * is not a usable URI. */
    private fun sdcppUrl(
        provider: ModelProvider,
        path: String,
    ): String? = runCatching { URI(provider.openAiBase()).resolve(path).toString() }.getOrNull()

    private fun startOpenAi(
        model: LlmModel,
        provider: ModelProvider,
        ask: VideoAsk,
    ): VideoStart {
        // Vetting and credentials are checked once, outside the retried block.
        val client =
            when (val ready = openAiClient(provider)) {
                is Ready.No -> return VideoStart.Failed(ready.reason)
                is Ready.Yes -> ready.client
            }
        // The builder is kept open, so optional fields can be added before each try builds the
        // request.
        val params =
            VideoCreateParams
                .builder()
                .prompt(ask.prompt)
                .model(model.modelId)
        // E.g. seconds 8 becomes the value "8", which is passed to VideoSeconds.of as it stands.
        ask.seconds?.let { params.seconds(VideoSeconds.of(it.toString())) }
        ask.size?.let { params.size(VideoSize.of(it)) }
        return try {
            val video =
                clients.again {
                    // The start image gets a fresh stream on every try: a repeated call after a 429
                    // would otherwise send the stream the first try emptied.
                    ask.startImage?.let { picture ->
                        val type = ask.startImageType ?: PNG
                        // The file name comes from the MIME type: image/jpeg gives start.jpeg,
                        // "image/png;x" gives start.png, and a blank subtype falls back to png.
                        params.inputReference(
                            MultipartField
                                .builder<VideoCreateParams.InputReference>()
                                .value(VideoCreateParams.InputReference.ofStream(ByteArrayInputStream(picture)))
                                .filename("start.${type.substringAfter('/').substringBefore(';').ifBlank { "png" }}")
                                .contentType(type)
                                .build(),
                        )
                    }
                    // The request is built inside the retried block, so each try sends the input
                    // reference it has just set.
                    client.videos().create(params.build())
                }
            log.info("A video by {} started at {} as {}", model.name, provider.endpoint, video.id())
            // As on the stable-diffusion.cpp path, the prefix routes later polls back to this
            // backend.
            VideoStart.Started("$OPENAI_PREFIX${video.id()}")
        } catch (refused: OpenAIServiceException) {
            log.warn("A video by {} at {} was refused: {}", model.name, provider.endpoint, refused.statusCode())
            // The SDK's message is preferred; the status code is shown only when the exception has
            // no message.
            VideoStart.Failed(refused.message ?: "${model.name} answered ${refused.statusCode()}")
        } catch (failure: Exception) {
            log.warn("A video by {} at {} could not be asked for", model.name, provider.endpoint, failure)
            // The failure is described against the provider endpoint, since the SDK does not
            // expose the request URL here.
            VideoStart.Failed(Unreachable.describe(provider.endpoint, failure, limits.answer()))
        }
    }

    private fun pollOpenAi(
        model: LlmModel,
        provider: ModelProvider,
        id: String,
        maxBytes: Long,
    ): VideoState {
        val client =
            when (val ready = openAiClient(provider)) {
                is Ready.No -> return VideoState.Failed(ready.reason)
                is Ready.Yes -> ready.client
            }
        return try {
            // The status is fetched through the same retry wrapper as start.
            val video = clients.again { client.videos().retrieve(id) }
            when (video.status()) {
                // Queued progress is passed on as reported, with no cap.
                Video.Status.QUEUED -> VideoState.Waiting(progress = video.progress().toInt(), place = null)
                // In-progress reports are capped at 99, so that 100 never shows before the content
                // has been downloaded.
                Video.Status.IN_PROGRESS ->
                    VideoState.Waiting(progress = video.progress().toInt().coerceIn(0, 99), place = null)
                Video.Status.FAILED ->
                    VideoState.Failed(video.error().orElse(null)?.message()?.takeIf { it.isNotBlank() } ?: "${model.name} gave no reason")
                Video.Status.COMPLETED -> {
                    // Reading at most maxBytes + 1 bytes is enough to tell an oversized video
                    // apart: with maxBytes 10, getting 11 bytes means it was too large. Both the
                    // response and its stream are closed after the read.
                    val bytes =
                        clients
                            .again { client.videos().downloadContent(id) }
                            .use { it.body().use { stream -> stream.readNBytes((maxBytes + 1).coerceAtMost(Int.MAX_VALUE - 8L).toInt()) } }
                    if (bytes.size > maxBytes) return VideoState.Failed(tooLarge(model, maxBytes))
                    // A download that read no bytes at all counts as a failure, not as a made
                    // video.
                    if (bytes.isEmpty()) return VideoState.Failed("${model.name} answered an empty video")
                    // A poster that cannot be fetched is left out rather than
                    // failing the clip.
                    val poster =
                        runCatching {
                            // The thumbnail is fetched as a second download of the same id, with
                            // the THUMBNAIL variant.
                            clients
                                .again {
                                    client.videos().downloadContent(
                                        id,
                                        VideoDownloadContentParams
                                            .builder()
                                            .variant(VideoDownloadContentParams.Variant.THUMBNAIL)
                                            .build(),
                                    )
                                }.use { it.body().use { stream -> stream.readNBytes(MOST_POSTER_BYTES) } }
                        }.getOrNull()?.takeIf { it.isNotEmpty() && it.size < MOST_POSTER_BYTES }
                    // The type is always video/mp4, and a poster is always labelled image/webp. A
                    // seconds value that cannot be parsed as a number leaves the duration unknown.
                    VideoState.Made(
                        bytes = bytes,
                        type = MP4_TYPE,
                        posterBytes = poster,
                        posterType = if (poster != null) WEBP_TYPE else null,
                        seconds = runCatching { video.seconds().toString().toDouble() }.getOrNull(),
                    )
                }
                else -> VideoState.Waiting(progress = null, place = null)
            }
        } catch (refused: OpenAIServiceException) {
            // A 404 is final and is not logged; other refusals are logged and become failures.
            if (refused.statusCode() == 404) return VideoState.Failed("${provider.name} no longer has this video")
            log.warn("Asking {} about video {} was refused: {}", provider.endpoint, id, refused.statusCode())
            VideoState.Failed(refused.message ?: "${model.name} answered ${refused.statusCode()}")
        } catch (failure: Exception) {
            log.warn("Asking {} about video {} failed: {}", provider.endpoint, id, "$failure")
            // Any other exception, including one thrown while reading the download, reads as still
            // waiting, so a later poll tries again.
            VideoState.Waiting(progress = null, place = null)
        }
    }

    /** An OpenAI client for the provider, or why there is none. */
    private sealed interface Ready {
        data class Yes(
            val client: OpenAIClient,
        ) : Ready

        data class No(
            val reason: String,
        ) : Ready
    }

    private fun openAiClient(provider: ModelProvider): Ready {
        // The OpenAI base is vetted before the SDK credential is asked for, so a barred provider
        // gets no client at all.
        connections.vet(provider.openAiBase())?.let { return Ready.No("${provider.name} cannot be called: $it") }
        return when (val credential = probe.sdkCredential(provider)) {
            is ModelProviderProbe.SdkCredential.Failed -> Ready.No(credential.reason)
            is ModelProviderProbe.SdkCredential.Ready ->
                Ready.Yes(
                    if (provider.type ==
                        ProviderType.AZURE_OPENAI
                    ) {
                        // Azure providers get their client from responsesClientFor; every other
                        // type gets its client from clientFor.
                        clients.responsesClientFor(provider, credential.credential)
                    } else {
                        clients.clientFor(provider, credential.credential)
                    },
                )
        }
    }

    private enum class Backend { SDCPP, OPENAI }

    /** Which API makes the provider's videos, or null when none does. */
    private fun backendOf(provider: ModelProvider): Backend? =
        when (provider.type) {
            // Providers typed as stable-diffusion.cpp use the job routes without being probed.
            ProviderType.STABLE_DIFFUSION_CPP -> Backend.SDCPP
            // An OpenAI-typed provider may be stable-diffusion.cpp's server;
            // the image client tells which.
            ProviderType.OPENAI -> if (pictures.servesStableDiffusionCpp(provider)) Backend.SDCPP else Backend.OPENAI
            // Azure always goes through the SDK's videos API.
            ProviderType.AZURE_OPENAI -> Backend.OPENAI
            else -> null
        }

    /**
     * The when has no else branch, so adding a ProviderType fails to compile until that type is
     * given a reason or a null here.
     */
    private fun cannotMake(provider: ModelProvider): String? =
        when (provider.type) {
            // Null means the type has a backend; whether a given server really makes video is
            // found only later.
            ProviderType.STABLE_DIFFUSION_CPP, ProviderType.OPENAI, ProviderType.AZURE_OPENAI -> null
            ProviderType.ANTHROPIC ->
                provider.name + " generates text, not video. Add a provider that makes video."
            ProviderType.OLLAMA, ProviderType.LLAMA_CPP ->
                provider.name +
                    " runs a language model server, which makes no video. Run " +
                    "stable-diffusion.cpp's server beside it and add that as a provider."
            ProviderType.SYSTEM_ONE ->
                provider.name + " is a decision model: it answers questions with probabilities and makes nothing."
            ProviderType.STABLE_DIFFUSION_WEBUI ->
                provider.name +
                    " is a Stable Diffusion WebUI, which is held here for upscaling. Add stable-diffusion.cpp's server to make video."
        }

    /**
     * The checks run in order: existence, kind, enabled, provider present, provider type. The
     * first one that fails supplies the reason.
     */
    private fun videoModel(modelId: Long): Found {
        val model = models.findByIdOrNull(modelId) ?: return Found.No("That model no longer exists")
        if (model.kind != ModelKind.VIDEO) return Found.No("${model.name} is not a video model")
        if (!model.enabled) return Found.No("${model.name} is turned off")
        val provider =
            providers.findByIdOrNull(model.providerId)
                ?: return Found.No("The provider ${model.name} belongs to has been removed")
        cannotMake(provider)?.let { return Found.No(it) }
        return Found.Yes(model, provider)
    }

    /** A usable video model and its provider, or why there is none. */
    private sealed interface Found {
        data class Yes(
            val model: LlmModel,
            val provider: ModelProvider,
        ) : Found

        data class No(
            val reason: String,
        ) : Found
    }

    /**
     * Megabytes use whole-number division, e.g. 31457280 bytes shows as 30 MB, and any limit under
     * 1 MiB shows as 0 MB.
     */
    private fun tooLarge(
        model: LlmModel,
        maxBytes: Long,
    ): String = "The video ${model.name} made is larger than this installation keeps (${maxBytes / (1024 * 1024)} MB)"

    /**
     * Any node on which stringValue throws reads as null, so the callers above can test with ?.
     * instead of catching.
     */
    private fun text(node: JsonNode): String? = runCatching { node.stringValue() }.getOrNull()

    /** A knob's default, if the server named one. */
    private fun number(
        node: JsonNode,
        field: String,
    ): String? = node.path(field).takeIf { it.isNumber }?.asLong()?.toString()

    /**
     * Only numeric nodes count; a quoted "512" gives null, and the caller's built-in bound is used
     * instead.
     */
    private fun long(
        node: JsonNode,
        field: String,
    ): Long? = node.path(field).takeIf { it.isNumber }?.asLong()

    /**
     * Tries "message" first, then "error". A string node is taken as its text and any other node
     * as its JSON, e.g. {"error":{"code":1}} gives ": {"code":1}". A body that is not JSON, or
     * that has neither field, gives the empty string.
     */
    private fun detail(body: String): String =
        runCatching {
            mapper
                .readTree(body)
                .let { tree ->
                    listOf("message", "error").firstNotNullOfOrNull {
                        // Missing and JSON-null fields are skipped, so an explicit "message": null
                        // falls through to "error".
                        tree.path(it).takeIf { node -> !node.isMissingNode && !node.isNull }?.let { node -> if (node.isString) node.stringValue() else node.toString() }
                    }
                }
        }.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { ": ${it.take(300)}" } ?: ""

    companion object {
        /** Marks which backend a remote id belongs to. */
        const val SDCPP_PREFIX = "sdcpp:"

        /**
         * Public, as is SDCPP_PREFIX, so the same strings can be recognized wherever these remote
         * ids are kept.
         */
        const val OPENAI_PREFIX = "openai:"
        /**
         * Read before every settings call and every start on the stable-diffusion.cpp path.
         */
        private const val CAPABILITIES = "/sdcpp/v1/capabilities"

        /** Where a video is asked for. */
        private const val VID_GEN_PATH = "/sdcpp/v1/vid_gen"
        /**
         * Polling reads jobs/{id}; cancelling posts to jobs/{id}/cancel.
         */
        private const val JOBS = "/sdcpp/v1/jobs"

        /** stable-diffusion.cpp's name for the video mode in its capabilities answer. */
        private const val VID_GEN = "vid_gen"

        /** The preview mode asked for while a video is made, where the server offers it. */
        private const val PREVIEW = "proj"

        /** The format used when the server names none. */
        private const val WEBM = "webm"

        /** Formats preferred, in order, when the server offers them. */
        private val PLAYABLE = listOf(WEBM, "webp")

        /**
         * Every poster from the OpenAI path is labelled with this type.
         */
        private const val WEBP_TYPE = "image/webp"
        /**
         * The type assumed for a stable-diffusion.cpp video whose answer names none.
         */
        private const val WEBM_TYPE = "video/webm"
        /**
         * Every video from the OpenAI path is labelled with this type.
         */
        private const val MP4_TYPE = "video/mp4"
        /**
         * The start image type assumed when the ask names none, on both backends.
         */
        private const val PNG = "image/png"

        /** What a job answer may carry beyond the Base64 of the video. */
        private const val ANSWER_SLACK = 2L * 1024 * 1024
        /**
         * A poster that fills this whole 8 MiB read is dropped along with an empty one, since it
         * may have been cut off.
         */
        private const val MOST_POSTER_BYTES = 8 * 1024 * 1024

        /** Bounds offered for the knobs when the server names none of its own. */
        private const val MOST_FRAMES = 1024L
        /**
         * Used as the upper bound of the fps range; the server gives no limit for fps.
         */
        private const val MOST_FPS = 120L
        /**
         * Used only when the server's limits omit a minimum width or height.
         */
        private const val SMALLEST_SIDE = 64L
        private const val LARGEST_SIDE = 4096L
        /**
         * Applies only to opening a connection; answers are timed by limits.answer().
         */
        private const val CONNECT_SECONDS = 10L

        /** What an OpenAI `/videos` route is offered with. */
        val OPENAI_SETTINGS: List<VideoSetting> =
            listOf(
                VideoSetting("seconds", VideoSettingKind.CHOICE, listOf(VideoSeconds._4, VideoSeconds._8, VideoSeconds._12).map { it.toString() }),
                VideoSetting(
                    "size",
                    VideoSettingKind.CHOICE,
                    listOf(VideoSize._720X1280, VideoSize._1280X720, VideoSize._1024X1792, VideoSize._1792X1024).map { it.toString() },
                ),
                // Sent as the video's input reference.
                VideoSetting("startImage", VideoSettingKind.PICTURE),
            )
        /**
         * Shared by every method here; failures are logged at warn level and started videos at
         * info level.
         */
        private val log = LoggerFactory.getLogger(ModelVideoClient::class.java)
    }
}
