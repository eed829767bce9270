/*
 * Opens a TCP connection to the port on the loopback address and wraps the socket as a Tunnel.
 */
package io.telrarel.orknux.orkbox.runtime

import java.net.Socket

internal fun connectTunnel(port: Int, ): Tunnel {
    val socket = Socket("127.0.0.1", port)
    // endOutput only half-closes the socket, so the peer sees end of input while replies stay
    // readable.
    return Tunnel(input = socket.getInputStream(), output = socket.getOutputStream(), endOutput = { socket.shutdownOutput() }, closer = { socket.close() })
}
