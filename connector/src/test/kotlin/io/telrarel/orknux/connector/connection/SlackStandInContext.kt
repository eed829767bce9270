package io.telrarel.orknux.connector.connection

import io.telrarel.orknux.stubs.slack.SlackStandIn
import org.junit.jupiter.api.Assertions.assertTrue
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.test.context.DynamicPropertyRegistry
import org.springframework.test.context.DynamicPropertySource

/** The application context, pointed at one Slack stand-in on 127.0.0.1 shared by the Slack tests. */
@SpringBootTest
abstract class SlackStandInContext {
    @Autowired
    lateinit var held: WorkspaceConnectionRepository

    /** A Slack connection of [workspaceId] holding the given tokens; its id. */
    fun slackConnection(secret: String? = slack.botToken, userToken: String? = slack.userToken, workspaceId: Long = 1): Long =
        held.save(
            WorkspaceConnection(
                workspaceId = workspaceId, name = "Stand-in Slack", type = ConnectionType.SLACK,
                url = "https://slack.com/api", secret = secret, userToken = userToken,
            ),
        ).id!!

    fun waitUntil(what: String, done: () -> Boolean) {
        val until = System.nanoTime() + 15_000_000_000
        while (!done() && System.nanoTime() < until) java.lang.Thread.sleep(50)
        assertTrue(done(), what)
    }

    companion object {
        val slack: SlackStandIn = SlackStandIn().start()

        @JvmStatic
        @DynamicPropertySource
        fun slackSettings(registry: DynamicPropertyRegistry) {
            registry.add("orknux.slack.methods-url") { slack.methodsUrl }
        }
    }
}
