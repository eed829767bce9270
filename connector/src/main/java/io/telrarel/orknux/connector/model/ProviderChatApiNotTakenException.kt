package io.telrarel.orknux.connector.model

/** A provider speaks chat-completions only, but was given a chat API it has no use of. */
class ProviderChatApiNotTakenException(type: ProviderType) : RuntimeException(
    "A $type provider speaks chat completions only; the chat API is chosen on Azure OpenAI providers. Leave it unset"
)
