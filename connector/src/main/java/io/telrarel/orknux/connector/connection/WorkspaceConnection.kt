package io.telrarel.orknux.connector.connection

import jakarta.persistence.Column
import jakarta.persistence.Entity
import jakarta.persistence.EnumType
import jakarta.persistence.Enumerated
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id
import jakarta.persistence.Table

/** A workspace's copy of a connection; [connectionId] is null once the library entry is gone. */
@Entity
@Table(name = "workspace_connections")
class WorkspaceConnection(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long? = null,

    @Column(name = "workspace_id", nullable = false)
    val workspaceId: Long,

    @Column(name = "connection_id")
    var connectionId: Long? = null,

    @Column(nullable = false)
    var name: String,

    @Enumerated(EnumType.STRING)
    @Column(nullable = false)
    var type: ConnectionType,

    @Column(nullable = false)
    var url: String,

    @Column(length = DESCRIPTION_LENGTH)
    var description: String? = null,

    /** The stored credential: a Slack connection's bot token. */
    var secret: String? = null,

    @Column(name = "user_token")
    var userToken: String? = null,
)
