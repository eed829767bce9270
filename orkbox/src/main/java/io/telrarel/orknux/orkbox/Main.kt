/*
 * Starts the sandbox host from loaded settings, closes it from a shutdown hook, and keeps the main
 * thread parked until the JVM stops.
 */
package io.telrarel.orknux.orkbox

/** Starts the sandbox host from the `ORKBOX_*` settings and runs until the JVM is stopped. */
fun main() {
    val orkbox = Orkbox(Config.load()).start()
    // The hook is the only place the host is closed.
    Runtime.getRuntime().addShutdownHook(Thread { orkbox.close() })
    // A thread joining itself never returns, so main blocks until the JVM shuts down.
    Thread.currentThread().join()
}
