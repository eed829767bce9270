/*
 * Unchecked exception whose fixed message says that a connection name is required.
 */
package io.telrarel.orknux.connector.connection

class ConnectionNameInvalidException : RuntimeException("A connection name is required")
