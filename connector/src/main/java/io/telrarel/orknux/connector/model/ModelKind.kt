package io.telrarel.orknux.connector.model

/** What a model is used for. */
enum class ModelKind { CHAT, SPEECH, VIDEO, UPSCALE, DECISION }
