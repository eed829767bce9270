/*
 * Checks which addresses the connection probe accepts: vet returns null for an accepted address
 * and something non-null for a refused one.
 */
package io.telrarel.orknux.connector.connection

import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.context.SpringBootTest

@SpringBootTest
class ConnectionProbeTest(@Autowired private val probe: ConnectionProbe) {

    @Test
    fun `local and private servers pass, link-local ones do not`() {
        // Loopback by address and by name, a private range and IPv6 loopback all pass.
        listOf("http://127.0.0.1:8080/v1", "https://localhost/x", "http://10.1.2.3:11434", "http://[::1]:7860")
            .forEach { assertNull(probe.vet(it), it) }
        listOf("http://169.254.169.254/latest/meta-data", "http://[fe80::1]/")
            .forEach { assertNotNull(probe.vet(it), it) }
    }

    @Test
    fun `unusable addresses are refused`() {
        // Refused for not parsing, a non-HTTP scheme, a missing scheme, a missing host, the
        // unspecified address and a multicast one.
        listOf("not a url", "ftp://127.0.0.1/file", "localhost:8080", "http:///path", "http://0.0.0.0/", "http://224.0.0.1/")
            .forEach { assertNotNull(probe.vet(it), it) }
    }

    @Test
    fun `link-local passes when the setting allows it`() {
        // Built directly with the setting on, outside Spring, so only that property changes.
        assertNull(ConnectionProbe(ConnectionProperties(allowLinkLocal = true)).vet("http://169.254.169.254/"))
    }
}
