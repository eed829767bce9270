/*
 * Unchecked exception whose fixed message says that a connection url is required.
 */
package io.telrarel.orknux.connector.connection

class ConnectionUrlInvalidException : RuntimeException("A connection url is required")
