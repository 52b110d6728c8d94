// Stand-in for androidx.activity.result: the launcher type and the visual-media request. Only what
// this app calls.
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}

class PickVisualMediaRequest(val mediaType: PickVisualMedia.VisualMediaType)
