package io.telrarel.orknux.connector.connection

import io.telrarel.orknux.workflow.execution.pageRequest
import org.springframework.data.domain.Sort
import org.springframework.data.repository.findByIdOrNull
import org.springframework.stereotype.Service
import org.springframework.transaction.annotation.Transactional

/**
 * The shared connection library.
 *
 * The back end for the Connections screen: the domain rules plus thin transactional persistence.
 * A connection is one named provider that workspaces hold copies of; edits to the library entry
 * are carried over to those copies.
 */
@Service
class ConnectionService(
    private val connections: ConnectionRepository,
    private val workspaceConnections: WorkspaceConnectionRepository,
    private val provisioning: ConnectionProvisioning,
) {

    /** Listing sort keys, each mapped to its columns (with name as the tie-breaker). */
    private val orders = mapOf(
        "NAME" to listOf("name"),
        "TYPE" to listOf("type", "name"),
        "URL" to listOf("url", "name"),
    )

    /**
     * The library, one page. [order] names the sort key (NAME, TYPE, URL); an unknown or blank one
     * falls back to name. [ascending] defaults to `true`.
     */
    fun connections(
        page: Int?,
        size: Int?,
        order: String? = null,
        ascending: Boolean? = null,
    ): ConnectionPage {
        // Trimmed and upper-cased before lookup, so " type " sorts by type then name; any other
        // key falls back to NAME.
        val key = order?.trim()?.uppercase()?.takeIf { it in orders } ?: "NAME"
        val fields = orders.getValue(key)
        val direction = if (ascending ?: true) Sort.Direction.ASC else Sort.Direction.DESC
        val sort = Sort.by(direction, *fields.toTypedArray())
        return ConnectionPage(connections.findAll(pageRequest(page, size, sort)))
    }

    fun connection(id: Long): ConnectionView? =
        connections.findByIdOrNull(id)?.let(::ConnectionView)

    @Transactional
    fun createConnection(input: ConnectionInput): CreatedConnectionView {
        val name = input.name.trim()
        // Normalised the same way as on update: a Slack provider always gets the fixed API
        // endpoint, any other type its canonical url shape.
        val url = slackAwareUrl(input)
        // Name is checked before url, and both before the name lookup, so a blank name never
        // reaches the repository.
        when {
            name.isEmpty() -> throw ConnectionNameInvalidException()
            url.isEmpty() -> throw ConnectionUrlInvalidException()
            connections.findByName(name) != null -> throw ConnectionNameTakenException(name)
        }

        // Saved first so provisioning receives the persisted row.
        val saved = connections.save(
            Connection(name = name, type = input.type, url = url, description = described(input.description)),
        )

        // Optional fan-out: attach the fresh connection to every workspace already on the platform
        // in the same step, only when explicitly asked for.
        val backfilled = if (input.addToExistingWorkspaces == true) {
            // Returns the backfill count. It runs in this transaction, so a runtime exception here
            // also rolls back the save.
            provisioning.provisionToExistingWorkspaces(saved)
        } else {
            0
        }

        return CreatedConnectionView(ConnectionView(saved), backfilled)
    }

    @Transactional
    fun updateConnection(id: Long, input: ConnectionInput): ConnectionView {
        val name = input.name.trim()
        val url = slackAwareUrl(input)
        // Validated before the id lookup, so invalid input for an unknown id reports invalid
        // rather than not-found.
        when {
            name.isEmpty() -> throw ConnectionNameInvalidException()
            url.isEmpty() -> throw ConnectionUrlInvalidException()
        }

        val existing = connections.findByIdOrNull(id) ?: throw ConnectionNotFoundException(id)
        // Keeping the current name skips the taken check, which would otherwise find this row
        // itself.
        if (name != existing.name && connections.findByName(name) != null) {
            throw ConnectionNameTakenException(name)
        }

        // No save call: the loaded entity and the workspace copies are managed in this transaction
        // and written at commit.
        existing.name = name
        existing.type = input.type
        existing.url = url
        existing.description = described(input.description)

        // Keep every workspace copy of this connection in step with the library entry.
        workspaceConnections.findByConnectionId(id).forEach { held ->
            held.name = name
            held.type = input.type
            held.url = url
            // Copies the already normalised description rather than deriving it again from the
            // input.
            held.description = existing.description
        }

        return ConnectionView(existing)
    }

    /**
     * Removes a connection from the library. Every workspace copy of it is *detached* first (its
     * `connection_id` cleared), never deleted -- deleting a library entry leaves the workspaces'
     * own configuration in place.
     *
     * @return `true` if the connection existed and was deleted, `false` if it was unknown.
     */
    @Transactional
    fun deleteConnection(id: Long): Boolean {
        // An unknown id returns false rather than throwing, unlike update.
        val existing = connections.findByIdOrNull(id) ?: return false
        workspaceConnections.findByConnectionId(id).forEach { it.connectionId = null }
        connections.delete(existing)
        return true
    }

}
