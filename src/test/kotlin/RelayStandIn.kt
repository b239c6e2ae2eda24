import kotlin.test.assertTrue
import uniffi.tern_mobile.TernClient

/** The relay stand-in (`stubs/relay`) run for a test as a subprocess on a free loopback port. */
class RelayStandIn : AutoCloseable {
    private val process = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/relay/Relay.java", "0")
        .redirectErrorStream(true).start()

    /** The address to give `startSync`, read from the line the relay prints. */
    val url: String = process.inputStream.bufferedReader().readLine().orEmpty().let { line ->
        "http://127.0.0.1:" + (Regex(":(\\d+)$").find(line)?.groupValues?.get(1) ?: error("the relay did not start: $line"))
    }

    /**
     * Ann's desk ([Desk]), syncing here (or as [sync] starts it), with the room Kitchen, on which
     * [bob], syncing here, knocks; unless [letIn] is false, Ann lets him in and Bob has the room's
     * channel. The room's id and Bob's waiting room's.
     */
    fun kitchen(bob: TernClient, letIn: Boolean = true, sync: () -> Unit = { Desk.client.startSync(url) }): Pair<String, String> {
        freshDesk()
        Desk.client.setup("Ann")
        sync()
        val room = Desk.client.createSpace("Kitchen").spaceId
        bob.setup("Bob")
        bob.startSync(url)
        val waiting = bob.joinSpace("Kitchen", Desk.rooms().single().inviteCode)
        if (letIn) {
            assertTrue(DeskJoins.approve(eventually { DeskJoins.all().singleOrNull() }))
            eventually { runCatching { bob.channels(room).singleOrNull() }.getOrNull() }
        }
        return room to waiting
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}

/** Polls [value] until it is not null, failing after [seconds]. */
fun <T> eventually(seconds: Int = 15, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "not reached within $seconds s" }
        Thread.sleep(100)
    }
}
