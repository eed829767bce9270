package io.telrarel.orknux.connector.model

/** Raised when a negative prompt is resolved against a model that does not take one. */
class NegativePromptNotTakenException(modelName: String) :
    RuntimeException(NegativePrompts.notTaken(modelName))
