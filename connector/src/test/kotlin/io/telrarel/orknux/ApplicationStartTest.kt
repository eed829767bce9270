/*
 * Starts the full application context and checks that the settings classes of both services load
 * with their expected values.
 */
package io.telrarel.orknux

import io.telrarel.orknux.connector.connection.ConnectionProperties
import io.telrarel.orknux.workflow.execution.InlineExecutionProperties
import io.telrarel.orknux.workflow.execution.ParkedRunSweepProperties
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.context.ApplicationContext

@SpringBootTest
class ApplicationStartTest(@Autowired private val context: ApplicationContext) {

    @Test
    fun `the start registers the settings of both services`() {
        assertEquals(
            "https://login.microsoftonline.com",
            context.getBean(ConnectionProperties::class.java).entraAuthority,
        )
        // getBean throws when the bean is absent, so these bare calls assert that it is
        // registered.
        context.getBean(InlineExecutionProperties::class.java)
        context.getBean(ParkedRunSweepProperties::class.java)
        // The environment sees only configured properties, not the @Value fallback in
        // SlackClients, so this checks the configuration itself.
        assertEquals("https://slack.com/api/", context.environment.getProperty("orknux.slack.methods-url"))
    }
}
