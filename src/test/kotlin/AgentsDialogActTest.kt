import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.test.Test
import kotlin.test.assertEquals
import uniffi.tern_mobile.InternalException

/** The agent files stay inert in this build: an act reports the core's refusal, or bumps the revision. */
class AgentsDialogActTest {
    @Test fun `an act refused keeps the revision and says why`() {
        val error = mutableStateOf("")
        val rev = mutableIntStateOf(0)
        agentsDialogAct(error, rev) { throw InternalException("agent features are off") }
        assertEquals("agent features are off" to 0, error.value to rev.intValue)
        agentsDialogAct(error, rev, AgentsDialogActCallback)
        assertEquals("" to 1, error.value to rev.intValue)
    }
}
