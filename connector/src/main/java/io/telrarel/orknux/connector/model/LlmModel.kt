package io.telrarel.orknux.connector.model

import jakarta.persistence.Entity
import jakarta.persistence.EnumType
import jakarta.persistence.Enumerated
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id
import jakarta.persistence.Table
import java.math.BigDecimal

/** A model of one provider, with the settings its calls carry. [modelId] is the provider's name for it. */
@Entity
@Table(name = "llm_model")
class LlmModel(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    val id: Long? = null,
    var providerId: Long,
    var name: String,
    var modelId: String,
    @Enumerated(EnumType.STRING)
    var kind: ModelKind = ModelKind.CHAT,
    var contextWindow: Int? = null,
    var maxOutput: Int? = null,
    var parallelToolCalls: Boolean? = null,
    var reasoningEffort: String? = null,
    var temperature: Double? = null,
    var topP: Double? = null,
    var topK: Int? = null,
    var minP: Double? = null,
    var repeatPenalty: Double? = null,
    var enabled: Boolean = true,
    var tokenLimit: Long? = null,
    @Enumerated(EnumType.STRING)
    var resetInterval: ResetInterval = ResetInterval.MONTHLY,
    var requestsPerMinute: Int? = null,
    var throttleTokensPerSecond: Long? = null,
    var throttleRequestsPerSecond: Double? = null,
    var acceptRetryAfter: Boolean? = null,
    var answerLimitMinutes: Int? = null,
    var inputCostPerMillion: BigDecimal? = null,
    var outputCostPerMillion: BigDecimal? = null,
    var cachedInputCostPerMillion: BigDecimal? = null,
    var cacheWriteCostPerMillion: BigDecimal? = null,
    var voice: String? = null,
    var skipEmptyLines: Boolean = false,
    var imageCostPerImage: BigDecimal? = null,
    var takesVideo: Boolean = false,
    var takesAudio: Boolean = false,
    var negativePrompt: String? = null,
)
