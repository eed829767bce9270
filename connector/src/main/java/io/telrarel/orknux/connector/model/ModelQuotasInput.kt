package io.telrarel.orknux.connector.model

/**
 * The quota settings of a model. Each limit can be left unset.
 */
data class ModelQuotasInput(
  val tokenLimit: Long? = null,
  val resetInterval: ResetInterval = ResetInterval.MONTHLY,
  val requestsPerMinute: Int? = null,
  val answerLimitMinutes: Int? = null,
)
