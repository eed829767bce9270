package io.telrarel.orknux.connector.connection

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

class SlackDownloadTest(@Autowired private val webApi: SlackWebApi) : SlackStandInContext() {
    private val bytes = "minutes of the meeting\n".repeat(100).toByteArray()

    @Test
    fun `a file is fetched within its size cap`() {
        val id = slackConnection()
        val fileId = slack.share(slack.aliceId, slack.general, "minutes.txt", bytes)
        val fetched = webApi.download(id, fileId, 1024 * 1024) as SlackDownload.Fetched
        assertArrayEquals(bytes, fetched.bytes)
        assertEquals("text/plain", fetched.mimetype)
        assertEquals(
            SlackDownload.Refused("that file is ${bytes.size} bytes, and at most 0 MB are fetched"),
            webApi.download(id, fileId, 100),
        )
        assertEquals(SlackDownload.Refused("file_not_found"), webApi.download(id, "F0NONE", 1024))
    }

    @Test
    fun `a file address off Slack's hosts is not fetched`() {
        val id = slackConnection()
        val fileId = slack.share(slack.aliceId, slack.general, "elsewhere.txt", bytes)
        // The same server under another host name is not the configured endpoint.
        slack.filesUrl = slack.baseUrl.replace("127.0.0.1", "localhost")
        try {
            assertEquals(
                SlackDownload.Refused("a file is only fetched from Slack's own host"),
                webApi.download(id, fileId, 1024 * 1024),
            )
        } finally {
            slack.filesUrl = null
        }
    }
}
