/*
 * Exercises the connection library service against the real context and database. It covers input
 * shaping on create and update, spreading new entries to workspace copies, paging and sorting,
 * detaching copies on delete, and the order of validation errors. Model providers a test adds are
 * removed by the test itself.
 */
package io.telrarel.orknux.connector.connection

import io.telrarel.orknux.connector.model.ModelProvider
import io.telrarel.orknux.connector.model.ModelProviderRepository
import io.telrarel.orknux.connector.model.ProviderType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class ConnectionServiceTest(
    @Autowired private val service: ConnectionService,
    @Autowired private val connections: ConnectionRepository,
    @Autowired private val held: WorkspaceConnectionRepository,
    @Autowired private val workspaces: WorkspaceDirectory,
    @Autowired private val providers: ModelProviderRepository,
) {

    @BeforeEach
    fun clean() {
        // Copies are removed before the entries they point to through connectionId.
        held.deleteAll()
        connections.deleteAll()
    }

    /**
     * Saves an SMTP copy straight into a workspace without the service, optionally tied to a
     * library entry.
     */
    private fun copy(workspaceId: Long, name: String, connectionId: Long? = null) = held.save(
        WorkspaceConnection(
            workspaceId = workspaceId, connectionId = connectionId, name = name,
            type = ConnectionType.SMTP, url = "mail.example.org",
        ),
    )

    @Test
    fun `create shapes the entry and adds it to the existing workspaces that lack the name`() {
        // Workspace 9001 holds another name, 9002 already holds Team, and 9005 is known only
        // through a model provider.
        copy(9001, "Other")
        copy(9002, "Team")
        val provider = providers.save(ModelProvider(workspaceId = 9005, name = "p", type = ProviderType.OPENAI, endpoint = "http://127.0.0.1:1"))

        // The name and description arrive padded and the description is overlong; the Slack url
        // given here is not the one kept.
        val created = service.createConnection(
            ConnectionInput(
                name = "  Team ", type = ConnectionType.SLACK, url = "https://example.org/hooks",
                description = "  " + "d".repeat(600), addToExistingWorkspaces = true,
            ),
        )

        assertEquals("Team", created.connection.name)
        // A Slack entry's url becomes the Slack API base without a trailing slash, whatever url
        // was given.
        assertEquals("https://slack.com/api", created.connection.url)
        // The description is trimmed, then cut to DESCRIPTION_LENGTH characters.
        assertEquals("d".repeat(DESCRIPTION_LENGTH), created.connection.description)
        // Every known workspace but 9002, which already holds a "Team".
        assertEquals(workspaces.workspaceIds().count { it != 9002L }, created.addedToWorkspaces)
        val copies = held.findByConnectionId(created.connection.id)
        assertTrue(copies.any { it.workspaceId == 9001L && it.url == "https://slack.com/api" })
        // A workspace known only by its model provider still gets a copy.
        assertTrue(copies.any { it.workspaceId == 9005L })
        assertTrue(copies.none { it.workspaceId == 9002L })
        // clean() leaves model providers alone, so the test removes its own.
        providers.delete(provider)

        // Without addToExistingWorkspaces no copy is made; the url is trimmed and a blank
        // description becomes null.
        val plain = service.createConnection(ConnectionInput(name = "Mail", type = ConnectionType.SMTP, url = " smtp.local ", description = "  "))
        assertEquals("smtp.local", plain.connection.url)
        assertNull(plain.connection.description)
        assertEquals(0, plain.addedToWorkspaces)
        assertTrue(held.findByConnectionId(plain.connection.id).isEmpty())
    }

    @Test
    fun `the library pages sorted by name, type or url`() {
        // Entry c is Slack, so its url is the Slack API base, which sorts before the two .local
        // hosts.
        listOf(
            ConnectionInput("b", ConnectionType.SMTP, "z.local"),
            ConnectionInput("a", ConnectionType.SMTP, "y.local"),
            ConnectionInput("c", ConnectionType.SLACK),
        ).forEach { service.createConnection(it) }

        fun names(page: ConnectionPage) = page.items.map { it.name }
        // With both page arguments null, the result is the first page sorted by name ascending.
        assertEquals(listOf("a", "b", "c"), names(service.connections(null, null)))
        assertEquals(listOf("c", "b", "a"), names(service.connections(0, 10, "name", false)))
        // Sort keys are trimmed and case-blind; by type, SLACK comes ahead of SMTP, and the two
        // SMTP entries follow in name order.
        assertEquals(listOf("c", "a", "b"), names(service.connections(0, 10, " type ")))
        assertEquals(listOf("b", "a", "c"), names(service.connections(0, 10, "URL", false)))
        // An unknown key falls back to name ascending.
        assertEquals(listOf("a", "b", "c"), names(service.connections(0, 10, "unknown")))

        // Pages count from zero: page 1 of size 2 holds only the third entry, while total still
        // counts all three.
        val second = service.connections(1, 2)
        assertEquals(listOf("c"), names(second))
        assertEquals(1, second.page)
        assertEquals(3, second.total)
    }

    @Test
    fun `page numbers and sizes are clamped`() {
        repeat(3) { service.createConnection(ConnectionInput("n$it", ConnectionType.SMTP, "h$it")) }

        // A negative page clamps to 0 and a size of 0 to 1, so one item comes back.
        val smallest = service.connections(-4, 0)
        assertEquals(0, smallest.page)
        assertEquals(1, smallest.size)
        assertEquals(1, smallest.items.size)
        // Sizes above 100 clamp to 100, and a null size means 20.
        assertEquals(100, service.connections(0, 500).size)
        assertEquals(20, service.connections(null, null).size)
    }

    @Test
    fun `an update is carried over to the workspace copies and read back by id`() {
        val id = service.createConnection(ConnectionInput("Team", ConnectionType.SMTP, "old.local")).connection.id
        val copy = copy(9003, "Team", id)

        // The padded name, url and description are trimmed before they are stored.
        service.updateConnection(id, ConnectionInput(" Mail ", ConnectionType.SMTP, " new.local ", " kept "))

        val read = service.connection(id)!!
        assertEquals(ConnectionView(id, "Mail", ConnectionType.SMTP, "new.local", "kept"), read)
        // The workspace copy takes the new name, url and description too.
        val updated = held.findById(copy.id!!).get()
        assertEquals(listOf("Mail", "new.local", "kept"), listOf(updated.name, updated.url, updated.description))
        // An unknown id reads as null rather than throwing.
        assertNull(service.connection(id + 1000))
    }

    @Test
    fun `a delete detaches the copies, and an unknown id is refused quietly`() {
        val id = service.createConnection(ConnectionInput("Team", ConnectionType.SMTP, "h.local")).connection.id
        val copy = copy(9004, "Team", id)

        // The copy survives the delete, losing only its link to the entry.
        assertTrue(service.deleteConnection(id))

        assertNull(service.connection(id))
        assertNull(held.findById(copy.id!!).get().connectionId)
        // A second delete of the same id answers false instead of throwing.
        assertFalse(service.deleteConnection(id))
    }

    @Test
    fun `invalid input is refused in the order name, url, name taken`() {
        service.createConnection(ConnectionInput("Team", ConnectionType.SMTP, "h.local"))
        val other = service.createConnection(ConnectionInput("Other", ConnectionType.SMTP, "o.local")).connection.id

        // Name and url are both blank, and the name error wins.
        assertThrows<ConnectionNameInvalidException> { service.createConnection(ConnectionInput(" ", ConnectionType.SMTP, " ")) }
        assertThrows<ConnectionUrlInvalidException> { service.createConnection(ConnectionInput("Team", ConnectionType.SMTP, null)) }
        val taken = assertThrows<ConnectionNameTakenException> {
            // The name is matched after trimming, and the message quotes the trimmed name.
            service.createConnection(ConnectionInput(" Team ", ConnectionType.SMTP, "x.local"))
        }
        assertEquals("A connection named \"Team\" already exists", taken.message)

        // For update the order is name, then url, then existence, so an unknown id still reports a
        // bad name or url first.
        assertThrows<ConnectionNameInvalidException> { service.updateConnection(other + 1000, ConnectionInput("", ConnectionType.SMTP)) }
        assertThrows<ConnectionUrlInvalidException> { service.updateConnection(other + 1000, ConnectionInput("x", ConnectionType.SMTP)) }
        assertThrows<ConnectionNotFoundException> { service.updateConnection(other + 1000, ConnectionInput("x", ConnectionType.SMTP, "h")) }
        // Renaming onto another entry's name is refused, and the entry keeps its old name.
        assertThrows<ConnectionNameTakenException> { service.updateConnection(other, ConnectionInput("Team", ConnectionType.SMTP, "h")) }
        assertEquals("Other", service.connection(other)!!.name)
    }
}
