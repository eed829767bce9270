package io.telrarel.orknux.connector.connection

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

class SlackReadTest(@Autowired private val webApi: SlackWebApi) : SlackStandInContext() {

    @Test
    fun `a listed method reads on the bot token and on the user token`() {
        val id = slackConnection()
        val history = webApi.read(id, "conversations.history", mapOf("channel" to slack.general), asUser = false)
        assertEquals(
            "Welcome to the stand-in team",
            (history as SlackRead.Answered).json.path("messages").values().last().path("text").asString(),
        )
        val me = webApi.read(id, "auth.test", mapOf("token" to "xoxb-not-this-one"), asUser = true)
        assertEquals(slack.aliceId, (me as SlackRead.Answered).json.path("user_id").asString())
        // The bot is not in #random; Slack's refusal comes back with its reason and answer.
        val refused = webApi.read(id, "conversations.history", mapOf("channel" to slack.random), asUser = false)
        assertEquals("not_in_channel", (refused as SlackRead.Refused).reason)
        assertEquals(false, refused.json?.path("ok")?.asBoolean())
    }

    @Test
    fun `reads that cannot be made say why`() {
        val id = slackConnection()
        val offList = webApi.read(id, "chat.postMessage", mapOf("channel" to slack.general), asUser = false)
        assertTrue((offList as SlackRead.NotPossible).reason.startsWith("chat.postMessage is not a Slack method this reads"))

        val appToken = webApi.read(slackConnection(secret = slack.appToken), "auth.test", emptyMap(), asUser = false)
        assertTrue((appToken as SlackRead.NotPossible).reason.contains("app-level token where its bot token belongs"))

        val noUser = webApi.read(slackConnection(userToken = " "), "auth.test", emptyMap(), asUser = true)
        assertEquals(SlackRead.NotPossible("Stand-in Slack has no user token stored"), noUser)

        val gone = SlackRead.NotPossible("the connection it would read through has been deleted")
        assertEquals(gone, webApi.read(-1, "auth.test", emptyMap(), asUser = false))
        assertEquals(gone, webApi.read(id, "auth.test", emptyMap(), asUser = false, on = 2))

        val wrong = webApi.read(slackConnection(secret = "xoxb-revoked"), "auth.test", emptyMap(), asUser = false)
        assertEquals("invalid_auth", (wrong as SlackRead.Refused).reason)
    }
}
