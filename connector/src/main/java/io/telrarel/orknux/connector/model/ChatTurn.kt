package io.telrarel.orknux.connector.model

/** The model turn that produced a round's tool calls. */
class ChatTurn
