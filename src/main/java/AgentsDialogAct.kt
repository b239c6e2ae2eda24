import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Runs [cb]: a failure's sentence lands in [errorState]; a success clears it and bumps [revState]. */
fun agentsDialogAct(errorState: MutableState<String>, revState: MutableIntState, cb: () -> Unit) {
    runCatching(cb)
        .onSuccess { errorState.value = ""; revState.intValue++ }
        .onFailure { errorState.value = it.sentence() }
}

/** The agents dialog's act: nothing, as agent features are off in this build. */
object AgentsDialogActCallback : () -> Unit {
    override fun invoke() {}
}
