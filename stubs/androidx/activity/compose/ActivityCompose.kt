// Stand-in for androidx.activity.compose: BackHandler and rememberLauncherForActivityResult on the
// ComponentActivity stand-in that LocalContext holds. Only what this app calls.
package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/** The layout parameters a compose view gets as an activity's content. */
val DefaultActivityContentLayoutParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
)

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBack.value()
        }
    }
    SideEffect { callback.isEnabled = enabled }
    // The dispatcher comes from casting LocalContext to ComponentActivity, so any other context
    // throws ClassCastException. The androidx BackHandler takes it from
    // LocalOnBackPressedDispatcherOwner instead.
    val dispatcher = (LocalContext.current as ComponentActivity).onBackPressedDispatcher
    DisposableEffect(dispatcher) {
        dispatcher.addCallback(callback)
        onDispose { dispatcher.removeCallback(callback) }
    }
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    private val contract: () -> ActivityResultContract<I, O>,
    private val onResult: () -> (O) -> Unit,
) : ActivityResultLauncher<I>() {
    private val requestCodes = mutableListOf<Int>()

    override fun launch(input: I) {
        val launched = contract()
        requestCodes += activity.launchForResult(launched.createIntent(activity, input)) { resultCode, data ->
            onResult()(launched.parseResult(resultCode, data))
        }
    }

    internal fun unregister() = requestCodes.forEach(activity::unregisterForResult)
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    // Callers build a new contract each composition: the launcher, and a launch waiting for its result, stay.
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    // Results are routed through the activity's request codes, not, as in androidx, through an
    // ActivityResultRegistry from LocalActivityResultRegistryOwner.
    val activity = LocalContext.current as ComponentActivity
    val launcher = remember(activity) { ManagedActivityResultLauncher(activity, { currentContract.value }) { currentOnResult.value } }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}
