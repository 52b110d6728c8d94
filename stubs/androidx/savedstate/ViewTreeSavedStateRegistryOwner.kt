// Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner (Android-only): the saved-state
// registry owner a view tree keeps in a tag.
@file:JvmName("ViewTreeSavedStateRegistryOwner")

package androidx.savedstate

import android.view.View
import androidx.lifecycle.findTagUp
import com.elveno.app.R

@JvmName("get")
fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? = findTagUp(R.id.view_tree_saved_state_registry_owner)
