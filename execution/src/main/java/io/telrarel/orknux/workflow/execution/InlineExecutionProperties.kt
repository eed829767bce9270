package io.telrarel.orknux.workflow.execution

import java.time.Duration

import org.springframework.boot.context.properties.ConfigurationProperties

/**
 * Configuration for the inline (backend-side) executor.
 *
 * `max-wait` is how long a single step node is allowed to wait before the run gives up.
 */
@ConfigurationProperties(prefix = "orknux.execution.inline")
data class InlineExecutionProperties(
    val maxWait: Duration = Duration.ofMinutes(5),
)
