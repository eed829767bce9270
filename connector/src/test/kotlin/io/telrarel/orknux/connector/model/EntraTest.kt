package io.telrarel.orknux.connector.model

import java.awt.Color
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EntraTest : VideoStandInContext() {

    private fun entraModel(secret: String) = videoModel(
        ProviderType.AZURE_OPENAI, standIn.openAiUrl, secret = secret, auth = ProviderAuthMethod.ENTRA_ID,
        tenant = "contoso", client = "stand-in-client",
    )

    @Test
    fun `an ENTRA_ID provider fetches a token once, keeps it, and is let in with it`() {
        val model = entraModel("stand-in-secret")
        val issued = standIn.entra.tokensIssued
        // The stand-in's API takes no call without a key or a token it signed.
        val started = video.start(model, VideoAsk("a harbour", seconds = 4, size = "1280x720", startImage = png(Color.GREEN)))
        assertTrue(started is VideoStart.Started, "$started")
        assertTrue(pollToEnd(model, (started as VideoStart.Started).remoteId) is VideoState.Made)
        assertEquals(issued + 1, standIn.entra.tokensIssued)
    }

    @Test
    fun `a wrong client secret ends in Failed with the token endpoint's reason`() {
        assertEquals(
            VideoStart.Failed("Entra ID refused a token for maker: Invalid client secret provided for application 'stand-in-client'"),
            video.start(entraModel("not-the-secret"), VideoAsk("a harbour")),
        )
    }
}
