package io.telrarel.orknux.connector.model

/** What kind of answer a [DecisionQuestion] expects. */
enum class DecisionQuestionKind(val wire: String) {
    /**
     * Each wire value is the constant's name in lower case.
     */
    CHOICE("choice"),
    SCORE("score"),
    NOUL("noul"),
}
