/*
 * Spring order value ranking 100 slots below the highest precedence.
 */
@file:JvmName("NodeRunnerKt")

package io.telrarel.orknux.workflow.execution

import org.springframework.core.Ordered

const val KIND_RUNNER_ORDER: Int = Ordered.HIGHEST_PRECEDENCE + 100
