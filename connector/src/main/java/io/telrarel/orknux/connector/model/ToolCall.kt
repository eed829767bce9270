/*
 * One tool invocation, holding its id, the tool name and the arguments as text.
 */
package io.telrarel.orknux.connector.model

data class ToolCall(val id: String, val name: String, val arguments: String)
