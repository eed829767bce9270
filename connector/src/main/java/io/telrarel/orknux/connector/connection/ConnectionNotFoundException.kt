/*
 * Unchecked exception whose message carries the connection id that was not found.
 */
package io.telrarel.orknux.connector.connection

class ConnectionNotFoundException(id: Long) : RuntimeException("No connection with id $id")
