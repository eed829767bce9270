/*
 * Names the three kinds of value a model generation parameter can hold.
 */
package io.telrarel.orknux.connector.model

enum class ChatParameterKind { NUMBER, CHOICE, SWITCH }
