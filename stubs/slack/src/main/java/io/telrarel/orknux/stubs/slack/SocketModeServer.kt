// Stand-in for Slack (see SlackStandIn.kt): the Socket Mode WebSocket. A client connects with a one-use ticket from
// apps.connections.open, is greeted with a hello, gets event envelopes and answers each with an ack.
package io.telrarel.orknux.stubs.slack

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Serves Socket Mode on a local port: a client connects with a ticketUrl address and gets the
 * hello, send pushes envelopes to it, and replies that ackOf maps to a value are kept as acks.
 */
internal class SocketModeServer(
    port: Int,
    private val hello: (connections: Int) -> String,
    private val ackOf: (frame: String) -> String?,
) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val started = CountDownLatch(1)
    private val tickets = Collections.synchronizedSet(mutableSetOf<String>())
    private val live = Collections.synchronizedSet(mutableSetOf<WebSocket>())
    private val acks = Collections.synchronizedList(mutableListOf<String>())
    private val sent = Collections.synchronizedList(mutableListOf<String>())

    init {
        isReuseAddr = true
    }

    fun begin() {
        start()
        check(started.await(10, TimeUnit.SECONDS)) { "the Socket Mode server did not start" }
    }

    fun end() = stop(1000)

    /** A new one-use address for apps.connections.open. */
    fun ticketUrl(): String {
        val ticket = UUID.randomUUID().toString()
        tickets += ticket
        // Plain ws on loopback, unlike Slack, which hands out wss addresses.
        return "ws://127.0.0.1:$port/link/?ticket=$ticket"
    }

    /** Sends one envelope to each open socket; returns the envelope ids. */
    fun send(envelope: (id: String) -> String): List<String> = live.toList().map { socket ->
        val id = UUID.randomUUID().toString()
        frame(socket, envelope(id))
        id
    }

    fun acks(): List<String> = synchronized(acks) { acks.toList() }

    fun sent(): List<String> = synchronized(sent) { sent.toList() }

    fun open(): Int = live.size

    private fun frame(socket: WebSocket, text: String) {
        sent += text
        socket.send(text)
    }

    override fun onStart() {
        connectionLostTimeout = 30
        started.countDown()
    }

    override fun onOpen(socket: WebSocket, handshake: ClientHandshake) {
        val ticket = handshake.resourceDescriptor.substringAfter("ticket=", "").substringBefore('&')
        if (!tickets.remove(ticket)) {
            socket.close(1008, "invalid ticket")
            return
        }
        live += socket
        frame(socket, hello(live.size))
    }

    override fun onMessage(socket: WebSocket, message: String) {
        ackOf(message)?.let { acks += it }
    }

    override fun onClose(socket: WebSocket, code: Int, reason: String?, remote: Boolean) {
        live -= socket
    }

    override fun onError(socket: WebSocket?, failure: Exception) {
        if (socket == null) started.countDown()
    }
}
