/*
 * Acts as a no-argument function that passes its stored error and revision states, plus
 * AgentsDialogActCallback, to agentsDialogAct on each call.
 */
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class AgentsDialogOnAct(
    private val errorState: MutableState<String>,
    private val revState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        agentsDialogAct(errorState, revState, AgentsDialogActCallback)
    }
}
