package io.telrarel.orknux.connector.connection

/** How a connection's secret is presented to its endpoint. */
enum class AuthType { BEARER_TOKEN, API_KEY, BASIC }
