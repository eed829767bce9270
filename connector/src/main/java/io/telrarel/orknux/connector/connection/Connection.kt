package io.telrarel.orknux.connector.connection

import jakarta.persistence.Column
import jakarta.persistence.Entity
import jakarta.persistence.EnumType
import jakarta.persistence.Enumerated
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id
import jakarta.persistence.Table

/** One entry of the shared connection library. */
@Entity
@Table(name = "connections")
class Connection(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long? = null,

    @Column(nullable = false)
    var name: String,

    @Enumerated(EnumType.STRING)
    @Column(nullable = false)
    var type: ConnectionType,

    @Column(nullable = false)
    var url: String,

    @Column(length = DESCRIPTION_LENGTH)
    var description: String? = null,
)
