package io.telrarel.orknux.workflow.execution

import java.time.Duration

import org.springframework.boot.context.properties.ConfigurationProperties

/**
 * Knobs for the sweeper that closes parked runs.
 */
@ConfigurationProperties(prefix = "orknux.execution.inline.sweep")
data class ParkedRunSweepProperties(
    /** How often the sweeper runs. */
    val interval: Duration = Duration.ofSeconds(30),
    /** Slack before the sweeper steps in. */
    val grace: Duration = Duration.ofSeconds(30),
    /** Wait before the first pass. */
    val initialDelay: Duration = Duration.ofSeconds(20),
    /** Whether the sweeper runs at all. */
    val enabled: Boolean = true,
)
