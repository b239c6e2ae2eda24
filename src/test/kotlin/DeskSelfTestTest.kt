/*
 * This test starts a local HttpServer on a free port that acts as both the relay and the call
 * server, and points tern.relay.url at it. The /sfu/token endpoint grants token t-1 and alias a-1
 * only when the query holds callId=c1, and names /sfu/join as the URL. The /sfu/join endpoint
 * accepts only that bearer token together with that alias. The test feeds good and bad inputs to
 * fetchToken and sfuHandshake.
 */
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull

/** The call engine self-test against a relay and call server on this machine. */
class DeskSelfTestTest {
    /**
     * Port 0 lets the system pick a free port, and base is built from the port actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        val base = "ws://127.0.0.1:${address.port}"
        createContext("/sfu/token") { x ->
            val ok = x.requestURI.rawQuery.contains("callId=c1")
            val body = if (ok) """{"token": "t-1", "alias": "a-1", "url": "$base/sfu/join"}""" else "no"
            // A length of 0 makes HttpServer send a chunked body of any length.
            x.sendResponseHeaders(if (ok) 200 else 403, 0)
            x.responseBody.use { it.write(body.toByteArray()) }
        }
        createContext("/sfu/join") { x ->
            val ok = x.requestHeaders.getFirst("Authorization") == "Bearer t-1" && x.requestURI.query == "alias=a-1"
            x.sendResponseHeaders(if (ok) 200 else 401, 0)
            x.responseBody.use { it.write((if (ok) "OK joined a-1" else "bad pass").toByteArray()) }
        }
        start()
        // The property is set while this instance's field is built, before the test runs.
        System.setProperty("tern.relay.url", base)
    }

    /**
     * Stopping the server and clearing the property keeps them from reaching later tests.
     */
    @AfterTest fun stop() { server.stop(0); System.clearProperty("tern.relay.url") }

    /** A pass minted by the relay connects to the call server it names; a refused one never does. */
    @Test fun `a minted pass connects`() {
        val (token, alias) = DeskSelfTest.fetchToken("selftest:c1", "c1", "Smoke")!!
        assertEquals("OK joined a-1", DeskSelfTest.sfuHandshake(token, alias))
        // A wrong alias gets a 401, and sfuHandshake reports the status and body instead of "OK".
        assertEquals("HTTP 401 bad pass", DeskSelfTest.sfuHandshake(token, "other"))
        // The c2 query gets a 403, so no token comes back.
        assertNull(DeskSelfTest.fetchToken("selftest:c2", "c2", "Smoke"))
        assertFalse(DeskSelfTest.sfuHandshake("forged", alias).startsWith("OK"))
    }
}
