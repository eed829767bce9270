/*
 * Parses the address, allows only http and https with a host, and resolves every address of that
 * host. It refuses the host when any address is link-local (unless allowed), the wildcard address
 * or multicast.
 */
package io.telrarel.orknux.connector.connection

import java.net.InetAddress
import java.net.URI
import java.net.UnknownHostException
import org.springframework.stereotype.Component

/**
 * Vets an address before anything is sent to it. Loopback and private addresses pass (local model
 * servers are ordinary providers); link-local ones, where cloud metadata services live, do not,
 * unless `orknux.connection.allow-link-local` is set.
 */
@Component
class ConnectionProbe(private val properties: ConnectionProperties) {

    /** The reason [url] may not be called, or null when it may. */
    fun vet(url: String): String? {
        val uri = try {
            // Any parse failure, not only URISyntaxException, counts as an invalid URL.
            URI(url.trim())
        } catch (e: Exception) {
            return "the address is not a valid URL"
        }
        // Lower-casing lets HTTPS and Http pass; a relative address has no scheme and is refused.
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") return "only http and https addresses can be called"
        // A URI with an empty or unparsable authority yields a null host.
        val host = uri.host ?: return "the address names no host"
        // An unknown host is left to the call itself, which fails and says why.
        val addresses = try {
            InetAddress.getAllByName(host)
        } catch (e: UnknownHostException) {
            return null
        }
        // One refused address among several is enough to refuse the host.
        for (address in addresses) {
            if (address.isLinkLocalAddress && !properties.allowLinkLocal) {
                return "$host is a link-local address (${address.hostAddress}), which is not allowed"
            }
            if (address.isAnyLocalAddress) return "$host is not a destination (${address.hostAddress})"
            if (address.isMulticastAddress) return "$host is a multicast address (${address.hostAddress})"
        }
        return null
    }
}
