/*
 * The choices of reset period, with NEVER meaning no reset.
 */
package io.telrarel.orknux.connector.model

enum class ResetInterval {
    DAILY,
    WEEKLY,
    MONTHLY,
    NEVER
}
