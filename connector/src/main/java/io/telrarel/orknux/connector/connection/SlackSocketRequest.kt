package io.telrarel.orknux.connector.connection

import com.slack.api.bolt.App

/** What a socket is opened with: the tokens, the handlers to register on the app, and who hears each frame. */
class SlackSocketRequest(
    val botToken: String,
    val appToken: String,
    val register: (App) -> Unit,
    val heard: (String) -> Unit,
)
