package io.telrarel.orknux.connector.connection

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

class SlackUploadTest(
    @Autowired private val uploads: SlackUploads,
    @Autowired private val webApi: SlackWebApi,
) : SlackStandInContext() {

    @Test
    fun `bytes are uploaded and shared to a channel thread with a comment`() {
        val id = slackConnection()
        val root = slack.post(slack.aliceId, slack.general, "send me the report").ts
        val hosted = uploads.upload(
            id, "report.csv", "a,b\n1,2\n".toByteArray(), title = "Report", channel = slack.general,
            comment = "here it is", threadTs = root,
        ) as Upload.Hosted
        assertNotNull(hosted.permalink)
        val thread = webApi.read(id, "conversations.replies", mapOf("channel" to slack.general, "ts" to root), asUser = false)
        val reply = (thread as SlackRead.Answered).json.path("messages").values().last()
        assertEquals("here it is", reply.path("text").asString())
        assertEquals(hosted.fileId, reply.path("files").path(0).path("id").asString())
        assertEquals("Report", reply.path("files").path(0).path("title").asString())
    }

    @Test
    fun `a remote file is added and shared`() {
        val id = slackConnection()
        val url = "https://files.example.test/plan.pdf"
        val hosted = uploads.remote(id, url, title = "Plan", filetype = "pdf", channel = slack.general) as Upload.Hosted
        val info = webApi.read(id, "files.info", mapOf("file" to hosted.fileId!!), asUser = false) as SlackRead.Answered
        assertEquals(url, info.json.path("file").path("external_url").asString())
        assertEquals(listOf(slack.general), info.json.path("file").path("channels").values().map { it.asString() })
    }

    @Test
    fun `a failing step is refused with the step's reason`() {
        val id = slackConnection()
        val bytes = "x".toByteArray()
        assertEquals(Upload.Refused("channel_not_found"), uploads.upload(id, "x.txt", bytes, channel = "C0NONE"))
        assertEquals(Upload.Refused("not_in_channel"), uploads.remote(id, "https://example.test/x", channel = slack.random))
        assertEquals(Upload.Refused("invalid_auth"), uploads.upload(slackConnection(secret = "xoxb-revoked"), "x.txt", bytes))
    }
}
