package io.telrarel.orknux.workflow.execution

/** Which graph version a run executes: the last published one, or the editable draft. */
enum class GraphVersion { PUBLISHED, DRAFT }
