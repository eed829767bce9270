/*
 * Decides whether a model can be sent video; refusal returns null when it can, otherwise a message
 * for the user naming the cause.
 */
package io.telrarel.orknux.connector.model

/**
 * The keeper of whether a reference takes video.
 */
object VideoInput {

    fun carried(provider: ModelProvider, model: LlmModel): Boolean =
        model.kind == ModelKind.CHAT && ChatParameters.takes(provider, "takesVideo")

    fun refusal(provider: ModelProvider, model: LlmModel): String? = when {
        ChatParameters.takesVideo(provider, model) -> null
        // Runs only after takesVideo fails, so a chat model whose provider carries video but is
        // not switched on falls through to notTaken.
        !carried(provider, model) -> notCarried(model.name, provider.name)
        else -> notTaken(model.name)
    }

    fun notTaken(model: String): String =
        "$model does not take video. Switch on Takes video on its page, or choose a model that does."

    fun notCarried(model: String, provider: String): String =
        "$model is reached through $provider, whose API takes no video. Choose a model on a provider that does."
}
