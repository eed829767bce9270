package io.telrarel.orknux.connector.model

/**
 * Being const, this value is inlined into Kotlin callers at compile time.
 */
const val LLAMA_CPP_OWNER = "llamacpp"
