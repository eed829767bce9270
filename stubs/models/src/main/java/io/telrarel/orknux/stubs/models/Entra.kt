/*
 * Stand-in for an Entra ID token endpoint (client-credentials grant), for local runs and tests: tokens are
 * HMAC-signed here and checked by the stand-in's OpenAI-compatible API.
 */
package io.telrarel.orknux.stubs.models

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** `POST /{tenant}/oauth2/v2.0/token`, form `grant_type=client_credentials&client_id&client_secret&scope`. */
class Entra(private val clients: Map<String, String>, private val tokenSeconds: Long) {
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val issued = AtomicInteger()

    /** How many tokens have been handed out. */
    val tokensIssued: Int get() = issued.get()

    fun handle(exchange: HttpExchange) {
        val tenant = Regex("^/([^/]+)/oauth2/v2\\.0/token$").find(exchange.requestURI.path)?.groupValues?.get(1)
        if (tenant == null || exchange.requestMethod != "POST") {
            return refuse(exchange, 404, "invalid_request", "There is no token endpoint at ${exchange.requestURI.path}")
        }
        val form = String(exchange.requestBody.readAllBytes(), Charsets.UTF_8).split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        val client = form["client_id"].orEmpty()
        val scope = form["scope"].orEmpty()
        when {
            form["grant_type"] != "client_credentials" ->
                return refuse(exchange, 400, "unsupported_grant_type", "Only the client_credentials grant is served here")
            client !in clients ->
                return refuse(exchange, 400, "unauthorized_client", "Application '$client' was not found in the directory '$tenant'")
            // Only a client_secret is taken here, while Entra ID also accepts a signed client
            // assertion in its place.
            !MessageDigest.isEqual(clients.getValue(client).toByteArray(), form["client_secret"].orEmpty().toByteArray()) ->
                return refuse(exchange, 401, "invalid_client", "Invalid client secret provided for application '$client'")
            !scope.endsWith("/.default") ->
                return refuse(exchange, 400, "invalid_scope", "The scope '$scope' is not valid: a client-credentials scope ends in /.default")
        }
        val now = System.currentTimeMillis() / 1000
        val claims = mapOf(
            "aud" to scope.removeSuffix("/.default"), "tid" to tenant, "appid" to client,
            "iat" to now, "nbf" to now, "exp" to now + tokenSeconds,
        )
        // Tokens are HS256-signed with a key made when this instance starts, so only this instance
        // can check them. Entra ID signs with RS256 and publishes its keys so any resource can
        // check its tokens.
        val token = sign(encode(mapper.writeValueAsBytes(mapOf("alg" to "HS256", "typ" to "JWT"))) + "." + encode(mapper.writeValueAsBytes(claims)))
        issued.incrementAndGet()
        exchange.json(200, mapOf("token_type" to "Bearer", "expires_in" to tokenSeconds, "ext_expires_in" to tokenSeconds, "access_token" to token))
    }

    /** Whether [token] was signed here and has not expired. */
    fun accepts(token: String): Boolean {
        val signed = token.substringBeforeLast('.', "")
        if (signed.isEmpty() || !MessageDigest.isEqual(sign(signed).toByteArray(), token.toByteArray())) return false
        val claims = runCatching { mapper.readTree(Base64.getUrlDecoder().decode(signed.substringAfter('.'))) }.getOrNull() ?: return false
        return claims.path("exp").asLong(0) > System.currentTimeMillis() / 1000
    }

    private fun sign(signed: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return signed + "." + encode(mac.doFinal(signed.toByteArray()))
    }

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun refuse(exchange: HttpExchange, status: Int, error: String, description: String) =
        exchange.json(status, mapOf("error" to error, "error_description" to description))
}
