import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The call engine self-test over plain HTTP. The relay is [RELAY_URL], or the `tern.relay.url`
 * system property or `TERN_RELAY_URL` environment variable when set; a ws(s) address is asked
 * as http(s).
 *
 * - Pass: `GET <relay>/sfu/token?identity=…&callId=…&name=…` answers 200 with
 *   `{"token": "…", "alias": "…", "url": "<call server address, http(s) or ws(s)>"}`.
 * - Connect: `GET <url>?alias=<alias>` with `Authorization: Bearer <token>` answers 200 with one
 *   text line, starting "OK" when the call server admits the pass.
 */
object DeskSelfTest {
    // The call server each pass named.
    private val servers = java.util.concurrent.ConcurrentHashMap<String, String>()

    private fun http(address: String) = address.replaceFirst(Regex("^ws"), "http").trimEnd('/')

    private fun relay() = http(System.getProperty("tern.relay.url") ?: System.getenv("TERN_RELAY_URL") ?: RELAY_URL)

    private fun enc(v: String) = URLEncoder.encode(v, Charsets.UTF_8)

    // The status code and the body (the error body on a refusal).
    private fun get(url: String, token: String? = null): Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        c.connectTimeout = 5_000
        c.readTimeout = 5_000
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        try {
            val body = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText()
            return c.responseCode to body.orEmpty().trim()
        } finally { c.disconnect() }
    }

    /** A call pass for [identity] in [callId] from the relay, as (token, alias); null when none came. */
    fun fetchToken(identity: String, callId: String, name: String): Pair<String, String>? = runCatching {
        val (code, body) = get("${relay()}/sfu/token?identity=${enc(identity)}&callId=${enc(callId)}&name=${enc(name)}")
        val token = DeskUpdate.field(body, "token")
        val alias = DeskUpdate.field(body, "alias")
        val url = DeskUpdate.field(body, "url")
        if (code != 200 || token == null || alias == null || url == null) return null
        servers[token] = http(url)
        token to alias
    }.getOrNull()

    /** Connects to the call server [token] names; its answer, "OK …" when admitted, else why not. */
    fun sfuHandshake(token: String, alias: String): String {
        val server = servers[token] ?: return "no call server known for this pass"
        return runCatching {
            val (code, body) = get("$server?alias=${enc(alias)}", token)
            if (code == 200) body else "HTTP $code $body"
        }.getOrElse { "unreachable: ${it.sentence()}" }
    }
}
