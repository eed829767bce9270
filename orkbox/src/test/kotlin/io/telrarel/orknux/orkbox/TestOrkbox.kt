/*
 * Helpers the orkbox tests share. startOrkbox builds and starts an Orkbox from a map of settings
 * in place of the environment. run and eventually wait with a time bound. out, err and apiCode
 * read an execution's output and the code of an expected error.
 */
package io.telrarel.orknux.orkbox

import io.telrarel.orknux.orkbox.model.ExecuteRequest
import io.telrarel.orknux.orkbox.session.Execution
import io.telrarel.orknux.orkbox.session.Session
import io.telrarel.orknux.orkbox.session.SessionManager
import java.nio.file.Path
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.assertThrows

/** Orkbox as Main builds it (Config.load), on the local runtime under [root], ports bound to 127.0.0.1. */
fun startOrkbox(root: Path, vararg settings: Pair<String, String>): Orkbox {
    val values = mapOf(
        "ORKBOX_RUNTIMES" to "local",
        "ORKBOX_LOCAL_ROOT" to root.toString(),
        "ORKBOX_PUBLISH_HOST" to "127.0.0.1",
    ) + settings
    return Orkbox(Config.load { values[it] }).start()
}

/** Runs [request] and waits (bounded) for it to finish. */
suspend fun SessionManager.run(session: Session, request: ExecuteRequest): Execution {
    val execution = execute(session, request)
    // withTimeout fails the test after 20 s instead of letting a hung execution block it.
    withTimeout(20_000) { execution.done.await() }
    return execution
}

val Execution.out: String get() = stdout.excerpt(1 shl 20).text
val Execution.err: String get() = stderr.excerpt(1 shl 20).text

suspend fun eventually(seconds: Long = 20, check: () -> Boolean) =
    withTimeout(seconds * 1000) { while (!check()) delay(50) }

/** The code of the [ApiException] [block] throws. */
fun apiCode(block: suspend () -> Unit): String = assertThrows<ApiException> { runBlocking { block() } }.code
