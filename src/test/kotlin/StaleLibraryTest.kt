import kotlin.test.Test
import kotlin.test.assertFalse

/** The stale-library screen stays away while the loaded core matches the bindings. */
class StaleLibraryTest {
    @Test fun `the matching core is not stale`() {
        assertFalse(MessengerEmbeddedLibrary.staleNativeLibrarySkew())
    }
}
