// Stand-in for androidx.activity.OnBackPressedDispatcher and OnBackPressedCallback: the last enabled
// callback added handles a back press; with none, the fallback (the activity's own back) runs.
package androidx.activity

class OnBackPressedDispatcher(private val fallbackOnBackPressed: () -> Unit) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.addLast(callback)
    }

    fun removeCallback(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
    }

    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallbackOnBackPressed()
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
