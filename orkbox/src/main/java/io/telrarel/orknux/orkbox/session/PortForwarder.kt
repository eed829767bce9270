package io.telrarel.orknux.orkbox.session

import io.telrarel.orknux.orkbox.model.PublishedPort
import io.telrarel.orknux.orkbox.runtime.Tunnel
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap

/**
 * Publishes a session's ports on the server, so a service inside the container is reachable as
 * `host:published` from outside.
 *
 * Each published port is a [ServerSocket] on an ephemeral port of the chosen host address,
 * serviced on its own virtual thread: accept, open a fresh tunnel into the session per connection,
 * and pipe the two directions until either side hangs up.
 */
class PortForwarder(private val host: String) {

    private val log = LoggerFactory.getLogger(PortForwarder::class.java)
    /**
     * Keyed by the container port, not the published one.
     */
    private val listeners = ConcurrentHashMap<Int, Listener>()

    private class Listener(
        val server: ServerSocket,
        val published: PublishedPort,
    ) {
        // Tracked so close can also end connections that are still in flight, not just stop
        // accepting.
        val connections: MutableSet<Socket> = ConcurrentHashMap.newKeySet()
    }

    fun list(): List<PublishedPort> = listeners.values.map { it.published }.sortedBy { it.container }

    fun find(port: Int): PublishedPort? = listeners[port]?.published

    /**
     * Publishes [port] from the session. [connect] opens a tunnel to it, called once per inbound
     * connection. Publishing an already-published port returns the existing binding.
     *
     * Each connection is carried on its own virtual thread rather than the accept loop's.
     */
    @Synchronized
    fun open(port: Int, connect: suspend (Int) -> Tunnel): PublishedPort {
        listeners[port]?.let { return it.published }
        // Port 0 asks for an ephemeral port, bound to the host address only, with a backlog of 50.
        val server = ServerSocket(0, 50, InetAddress.getByName(host))
        val listener = Listener(server, PublishedPort(port, host, server.localPort))
        // Registered before the accept thread starts, so a close issued right away still finds the
        // server to close.
        listeners[port] = listener
        Thread.ofVirtual().name("orkbox-forward-$port").start {
            while (!server.isClosed) {
                // accept throws once the server is closed, and any failure ends the loop.
                val client = runCatching { server.accept() }.getOrNull() ?: break
                listener.connections.add(client)
                Thread.ofVirtual().start { carry(listener, client, port, connect) }
            }
        }
        return listener.published
    }

    fun close(port: Int): Boolean {
        val listener = listeners.remove(port) ?: return false
        runCatching { listener.server.close() }
        listener.connections.forEach { runCatching { it.close() } }
        return true
    }

    fun closeAll() = listeners.keys.toList().forEach { close(it) }

    private fun carry(listener: Listener, client: Socket, port: Int, connect: suspend (Int) -> Tunnel) {
        val tunnel = try {
            // runBlocking bridges the suspend connect, which blocks only this connection's virtual
            // thread.
            runBlocking { connect(port) }
        } catch (e: Exception) {
            log.debug("Could not reach port {} in the session", port, e)
            listener.connections.remove(client)
            runCatching { client.close() }
            return
        }
        try {
            // Client→session on its own thread, session→client on this one, so the two
            // directions end independently.
            val inward = Thread.ofVirtual().start {
                pump(client.getInputStream(), tunnel.output)
                // Half-close: the request is over, but the reply may still be in flight.
                tunnel.closeOutput()
            }
            pump(tunnel.input, client.getOutputStream())
            // The reply is over too; the inward direction gets a bounded wait before everything
            // is closed below.
            runCatching { client.shutdownOutput() }
            // If the inward pump is still running after the wait, closing the tunnel and client in
            // the finally ends it.
            inward.join(1_000)
        } finally {
            tunnel.close()
            listener.connections.remove(client)
            runCatching { client.close() }
        }
    }

    /** Copies [from] to [to] until either side ends. Failing to reach the other end just ends it. */
    private fun pump(from: InputStream, to: OutputStream) {
        val buffer = ByteArray(16 * 1024)
        // Failures are swallowed, so a socket closed from the other side or by close simply ends
        // the copy.
        runCatching {
            while (true) {
                val read = from.read(buffer)
                if (read < 0) break
                to.write(buffer, 0, read)
                // Flushed per read, so small interactive exchanges aren't held back waiting for a
                // full buffer.
                to.flush()
            }
        }
    }
}
