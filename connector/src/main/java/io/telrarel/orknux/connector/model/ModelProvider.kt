/*
 * Stores one workspace's model server with its type, auth settings and per-provider limits. It
 * also derives the OpenAI-compatible API base that the clients and the image probe call.
 */
package io.telrarel.orknux.connector.model

import jakarta.persistence.Entity
import jakarta.persistence.EnumType
import jakarta.persistence.Enumerated
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id
import jakarta.persistence.Table

/**
 * A server that runs models for one workspace. Its secret is the workspace variable
 * [secretVariableId] names.
 */
@Entity
@Table(name = "model_provider")
class ModelProvider(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long? = null,
    var workspaceId: Long,
    var name: String,
    @Enumerated(EnumType.STRING)
    var type: ProviderType,
    var endpoint: String,
    @Enumerated(EnumType.STRING)
    var authMethod: ProviderAuthMethod = ProviderAuthMethod.API_KEY,
    var apiVersion: String? = null,
    var deploymentName: String? = null,
    var region: String? = null,
    var tenantId: String? = null,
    var clientId: String? = null,
    var scope: String? = null,
    var secretVariableId: Long? = null,
    var checkEnabled: Boolean = true,
    var throttleTokensPerSecond: Long? = null,
    var throttleRequestsPerSecond: Double? = null,
    var acceptRetryAfter: Boolean? = null,
    @Enumerated(EnumType.STRING)
    var chatApi: ChatApi? = null,
    var sendsReasoning: Boolean = false,
    var offerAllTools: Boolean? = null,
    var joinLoadedTools: Boolean? = null,
    @Enumerated(EnumType.STRING)
    var editMask: EditMask? = null,
    var maxTools: Int? = null,
) {
    /**
     * The OpenAI-compatible API base, without a trailing slash: the endpoint with `/v1`, or
     * `/openai/v1` for Azure, appended unless it is already there.
     */
    fun openAiBase(): String {
        // Only trailing slashes are cut, so an endpoint ending in /api/ becomes …/api before the
        // suffix is checked.
        val base = endpoint.trimEnd('/')
        // The suffix depends only on the type, not on the auth method or api version.
        val suffix = if (type == ProviderType.AZURE_OPENAI) "/openai/v1" else "/v1"
        // Nothing is added when the suffix is already there: …/v1/ gives …/v1, an Azure
        // …/openai/v1 stays as it is, and a bare Azure host gains /openai/v1.
        return if (base.endsWith(suffix)) base else base + suffix
    }
}
