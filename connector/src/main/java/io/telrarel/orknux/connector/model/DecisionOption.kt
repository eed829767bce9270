package io.telrarel.orknux.connector.model

/** One fixed answer a decision question offers. */
data class DecisionOption(val value: String)
