package io.telrarel.orknux.connector.model

enum class ProviderType {
    OPENAI,
    ANTHROPIC,
    AZURE_OPENAI,
    OLLAMA,
    SYSTEM_ONE,
    LLAMA_CPP,
    STABLE_DIFFUSION_CPP,
    STABLE_DIFFUSION_WEBUI;

    /**
     * Only stable-diffusion.cpp gets a white edit mask; every other type gets a transparent one.
     */
    val editMask: EditMask
        get() = if (this == STABLE_DIFFUSION_CPP) EditMask.WHITE else EditMask.TRANSPARENT

    /** The protocol takes a negative prompt. */
    val takesNegativePrompt: Boolean
        get() = this == STABLE_DIFFUSION_CPP || this == STABLE_DIFFUSION_WEBUI

    /** Whether this provider joins the loaded tools at all; llama.cpp does not. */
    val joinsLoadedTools: Boolean
        get() = this != LLAMA_CPP

    /** The tool count this provider permits, or `0` where none is set. */
    val toolLimit: Int
        get() = when (this) {
            AZURE_OPENAI -> 128
            OPENAI -> 200
            ANTHROPIC -> 256
            OLLAMA, LLAMA_CPP -> 300
            // Zero means these types set no limit, not that no tools may be sent.
            SYSTEM_ONE, STABLE_DIFFUSION_CPP, STABLE_DIFFUSION_WEBUI -> 0
        }
}
