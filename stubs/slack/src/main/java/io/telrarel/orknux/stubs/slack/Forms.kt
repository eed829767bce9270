// Stand-in for Slack (see SlackStandIn.kt): reading the form and multipart bodies Slack's Web API takes.
package io.telrarel.orknux.stubs.slack

import java.net.URLDecoder
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8

/** One field of a form; [filename] is set for a file part. */
internal class Part(val name: String, val filename: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, UTF_8)
}

/** `a=1&b=2` into its fields, in order. */
internal fun urlEncoded(text: String): List<Part> = text.split('&').filter { it.isNotEmpty() }.map {
    val name = URLDecoder.decode(it.substringBefore('='), UTF_8)
    val value = if ('=' in it) URLDecoder.decode(it.substringAfter('='), UTF_8) else ""
    Part(name, null, value.toByteArray(UTF_8))
}

/** A `multipart/form-data` body into its parts; bytes are kept as sent. */
internal fun multipart(body: ByteArray, contentType: String): List<Part> {
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
    // ISO-8859-1 maps every byte to one char and back, so file parts survive the split unchanged.
    val whole = String(body, ISO_8859_1)
    return whole.split("--$boundary").drop(1).filterNot { it.startsWith("--") }.mapNotNull { raw ->
        val part = raw.removePrefix("\r\n")
        val split = part.indexOf("\r\n\r\n")
        if (split < 0) return@mapNotNull null
        val disposition = part.substring(0, split).split("\r\n")
            .firstOrNull { it.startsWith("content-disposition", ignoreCase = true) } ?: return@mapNotNull null
        val name = Regex("(?:^|[;\\s])name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
        val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        Part(name, filename, part.substring(split + 4).removeSuffix("\r\n").toByteArray(ISO_8859_1))
    }
}
