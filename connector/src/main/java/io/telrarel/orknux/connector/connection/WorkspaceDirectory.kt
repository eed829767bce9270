/*
 * Declares one contract that yields workspace ids as a list of longs, with no promise about their
 * order or uniqueness.
 */
package io.telrarel.orknux.connector.connection

interface WorkspaceDirectory { fun workspaceIds(): List<Long> }
