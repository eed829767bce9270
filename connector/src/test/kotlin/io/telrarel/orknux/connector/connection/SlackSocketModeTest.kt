package io.telrarel.orknux.connector.connection

import com.slack.api.model.event.AppMentionEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

class SlackSocketModeTest(@Autowired private val sockets: SlackSockets) : SlackStandInContext() {

    @Test
    fun `a socket hears an event, its handler acks it, and it closes`() {
        val mentions = CopyOnWriteArrayList<String>()
        val heard = CopyOnWriteArrayList<String>()
        val request = SlackSocketRequest(
            botToken = slack.botToken,
            appToken = slack.appToken,
            register = { app -> app.event(AppMentionEvent::class.java) { event, context -> mentions += event.event.text; context.ack() } },
            heard = { heard += it },
        )
        sockets.open(request).use {
            waitUntil("the socket is open") { slack.openSockets() == 1 }
            val posted = slack.post(slack.aliceId, slack.general, "<@${slack.botUserId}> status?")
            waitUntil("the handler ran") { mentions == listOf("<@${slack.botUserId}> status?") }
            waitUntil("the ack reached Slack") { slack.acks() == posted.envelopeIds }
            waitUntil("every frame was heard") { heard == slack.framesSent() }
        }
        waitUntil("the socket is closed") { slack.openSockets() == 0 }
    }
}
