package io.telrarel.orknux.connector.model

import jakarta.persistence.Entity
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id
import jakarta.persistence.Table

/** A workspace variable holding a secret, such as a provider's key ([ModelProvider.secretVariableId]). */
@Entity
@Table(name = "secret_variable")
class SecretVariable(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long? = null,
    var workspaceId: Long,
    var value: String,
)
