package io.telrarel.orknux.connector.model

/** Which API a chat model is reached through. */
enum class ChatApi {
    /** The Responses API. */
    RESPONSES,

    /** The Chat Completions API. */
    CHAT_COMPLETIONS,
}
