/*
 * Checks how the video client reports trouble: an address it turns down, a port nothing listens
 * on, a job the server no longer knows, and job answers that are not JSON or that break off. Each
 * test builds a model with videoModel from the shared base and asserts the exact VideoSettings,
 * VideoState or cancel text, so these messages cannot change without the tests changing too.
 */
package io.telrarel.orknux.connector.model

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class VideoErrorsTest : VideoStandInContext() {

    @Test
    fun `a refused address and a server nobody answers at end in Failed with the reason`() {
        // A link-local address ends in Failed, and only the fixed prefix of its reason is
        // asserted; the rest of the text is left open.
        val linkLocal = videoModel(ProviderType.STABLE_DIFFUSION_CPP, "http://169.254.169.254")
        val refused = video.settings(linkLocal) as VideoSettings.Failed
        assertTrue(refused.reason.startsWith("maker cannot be called: "), refused.reason)

        // Binding port 0 picks a free loopback port, and use closes the socket straight away, so
        // the URL built below points at a port nothing listens on.
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val nobody = videoModel(ProviderType.STABLE_DIFFUSION_CPP, "http://127.0.0.1:$closed")
        assertEquals(VideoSettings.Failed("127.0.0.1 refused the connection, or nothing listens there"), video.settings(nobody))
        // A poll that cannot connect reads as Waiting with neither progress nor place, while
        // settings against the same address reads as Failed.
        assertEquals(VideoState.Waiting(null, null), video.poll(nobody, "sdcpp:any", MAX_BYTES))
    }

    @Test
    fun `a job the server no longer has is gone, on either API`() {
        val sdcpp = videoModel(ProviderType.STABLE_DIFFUSION_CPP, standIn.sdcppUrl)
        assertEquals(
            VideoState.Failed("maker no longer has this video; it may have restarted or forgotten it"),
            video.poll(sdcpp, "sdcpp:nonesuch", MAX_BYTES),
        )
        // Cancel gives back text only on an error, here the status and the server's own message;
        // "maker" is the provider name that videoModel sets.
        assertEquals("maker answered 404: There is no job nonesuch", video.cancel(sdcpp, "sdcpp:nonesuch"))
        val openAi = videoModel(ProviderType.OPENAI, standIn.openAiUrl, secret = "stand-in-key")
        // The OpenAI API reports a lost job with a shorter message than the sdcpp one.
        assertEquals(VideoState.Failed("maker no longer has this video"), video.poll(openAi, "openai:video_nonesuch", MAX_BYTES))
    }

    @Test
    fun `a job answer that is not JSON reads as failed, and one that breaks off as waiting`() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/sdcpp/v1/jobs/") { exchange ->
            val broken = exchange.requestURI.path.endsWith("/broken")
            // The plain job declares 8 bytes, exactly the length of "not json", so its body
            // arrives whole and then fails to parse; the broken job declares 1000.
            exchange.sendResponseHeaders(200, if (broken) 1000 else 8)
            exchange.responseBody.write("not json".toByteArray())
            exchange.responseBody.flush()
            // Closed 992 bytes short, the connection is dropped.
            runCatching { exchange.close() }
        }
        server.start()
        try {
            val model = videoModel(ProviderType.STABLE_DIFFUSION_CPP, "http://127.0.0.1:${server.address.port}")
            // This message names the model, "clip", where connection errors name the provider,
            // "maker".
            assertEquals(VideoState.Failed("clip answered something that is not a job status"), video.poll(model, "sdcpp:plain", MAX_BYTES))
            // A body that stops short of its declared length reads as Waiting, not Failed.
            assertEquals(VideoState.Waiting(null, null), video.poll(model, "sdcpp:broken", MAX_BYTES))
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            server.stop(0)
        }
    }
}
