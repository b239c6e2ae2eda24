/** The relay stand-in (`stubs/relay`) run for a test as a subprocess on a free loopback port. */
class RelayStandIn : AutoCloseable {
    private val process = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/relay/Relay.java", "0")
        .redirectErrorStream(true).start()

    /** The address to give `startSync`, read from the line the relay prints. */
    val url: String = process.inputStream.bufferedReader().readLine().orEmpty().let { line ->
        "http://127.0.0.1:" + (Regex(":(\\d+)$").find(line)?.groupValues?.get(1) ?: error("the relay did not start: $line"))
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
