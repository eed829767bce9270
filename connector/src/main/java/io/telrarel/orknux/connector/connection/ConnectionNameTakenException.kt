/*
 * Unchecked exception whose message quotes the connection name that is already in use.
 */
package io.telrarel.orknux.connector.connection

class ConnectionNameTakenException(name: String) : RuntimeException("A connection named \"$name\" already exists")
